/*
 * Connects ShengCiBenActivity's annotated view fields to the views in its layout, and disconnects
 * them again. The constructor looks up each id under a root view and stores the cast view in the
 * matching field. unbind later sets every one of those fields to null, and it may run only once
 * per instance.
 */
package com.peltetra.wordclock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class ShengCiBenActivity_ViewBinding implements Unbinder {
  private ShengCiBenActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public ShengCiBenActivity_ViewBinding(ShengCiBenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view is not of the given class,
   * and the quoted field name is what appears in that error.
   */
  public ShengCiBenActivity_ViewBinding(ShengCiBenActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
    target.danci = Utils.findRequiredViewAsType(source, R.id.danci, "field 'danci'", TextView.class);
    target.duying = Utils.findRequiredViewAsType(source, R.id.duying, "field 'duying'", TextView.class);
    target.dumei = Utils.findRequiredViewAsType(source, R.id.dumei, "field 'dumei'", TextView.class);
    target.du = Utils.findRequiredViewAsType(source, R.id.du, "field 'du'", LinearLayout.class);
    target.shiyi = Utils.findRequiredViewAsType(source, R.id.shiyi, "field 'shiyi'", TextView.class);
    target.weishoucang = Utils.findRequiredViewAsType(source, R.id.weishoucang, "field 'weishoucang'", ImageView.class);
    target.yishoucang = Utils.findRequiredViewAsType(source, R.id.yishoucang, "field 'yishoucang'", ImageView.class);
    target.lijuTv = Utils.findRequiredViewAsType(source, R.id.liju_tv, "field 'lijuTv'", TextView.class);
    target.lijuRecycle = Utils.findRequiredViewAsType(source, R.id.liju_recycle, "field 'lijuRecycle'", RecyclerView.class);
    target.bianxing = Utils.findRequiredViewAsType(source, R.id.bianxing, "field 'bianxing'", TextView.class);
    target.kuozhan = Utils.findRequiredViewAsType(source, R.id.kuozhan, "field 'kuozhan'", TextView.class);
    target.shiyiLin = Utils.findRequiredViewAsType(source, R.id.shiyi_lin, "field 'shiyiLin'", RelativeLayout.class);
    target.duYing = Utils.findRequiredViewAsType(source, R.id.du_ying, "field 'duYing'", ImageView.class);
    target.duMei = Utils.findRequiredViewAsType(source, R.id.du_mei, "field 'duMei'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShengCiBenActivity target = this.target;
    // target is cleared before the fields are, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on its views; this list must name the same
    // fields the constructor assigns.
    target.customToolBar = null;
    target.danci = null;
    target.duying = null;
    target.dumei = null;
    target.du = null;
    target.shiyi = null;
    target.weishoucang = null;
    target.yishoucang = null;
    target.lijuTv = null;
    target.lijuRecycle = null;
    target.bianxing = null;
    target.kuozhan = null;
    target.shiyiLin = null;
    target.duYing = null;
    target.duMei = null;
  }
}
