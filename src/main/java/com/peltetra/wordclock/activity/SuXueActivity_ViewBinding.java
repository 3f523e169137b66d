/*
 * Binds SuXueActivity's view fields to the views in its layout, and clears them again. The
 * constructor looks up each view by id under a root view, casts it to the field's declared type
 * and stores it in the activity. unbind later nulls the same fields and drops the activity
 * reference. The two must run in that order on the UI thread. A lookup that finds no view, or a
 * view of the wrong type, throws, and a second unbind throws too.
 */
package com.peltetra.wordclock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

@UiThread
public class SuXueActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is null once unbind has run, and that null is how a
   * repeated unbind is detected.
   */
  private SuXueActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * attached or every required lookup fails.
   */
  @UiThread
  public SuXueActivity_ViewBinding(SuXueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuXueActivity_ViewBinding(SuXueActivity target, View source) {
    this.target = target;

    // Each lookup is required. If R.id.customToolBar is absent under source, or is not a
    // CustomToolBar, it throws IllegalStateException with the quoted field text in the message,
    // and every field after it stays unassigned.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    target.danci = Utils.findRequiredViewAsType(source, R.id.danci, "field 'danci'", TextView.class);
    target.du = Utils.findRequiredViewAsType(source, R.id.du, "field 'du'", TextView.class);
    // Only the RecyclerView reference is stored; nothing here sets an adapter or layout manager,
    // and the same holds for lijuRecycle further down.
    target.recycleSuxue = Utils.findRequiredViewAsType(source, R.id.recycle_suxue, "field 'recycleSuxue'", RecyclerView.class);
    target.dui = Utils.findRequiredViewAsType(source, R.id.dui, "field 'dui'", TextView.class);
    target.cuo = Utils.findRequiredViewAsType(source, R.id.cuo, "field 'cuo'", TextView.class);
    target.chakangengduo = Utils.findRequiredViewAsType(source, R.id.chakangengduo, "field 'chakangengduo'", TextView.class);
    target.xuanxiangss = Utils.findRequiredViewAsType(source, R.id.xuanxiangss, "field 'xuanxiangss'", LinearLayout.class);
    target.danciss = Utils.findRequiredViewAsType(source, R.id.danciss, "field 'danciss'", TextView.class);
    target.duying = Utils.findRequiredViewAsType(source, R.id.duying, "field 'duying'", TextView.class);
    target.dumei = Utils.findRequiredViewAsType(source, R.id.dumei, "field 'dumei'", TextView.class);
    target.duss = Utils.findRequiredViewAsType(source, R.id.duss, "field 'duss'", LinearLayout.class);
    target.shiyi = Utils.findRequiredViewAsType(source, R.id.shiyi, "field 'shiyi'", TextView.class);
    // weishoucang and yishoucang have separate ids and are both required, so the layout must
    // contain both views at bind time.
    target.weishoucang = Utils.findRequiredViewAsType(source, R.id.weishoucang, "field 'weishoucang'", ImageView.class);
    target.yishoucang = Utils.findRequiredViewAsType(source, R.id.yishoucang, "field 'yishoucang'", ImageView.class);
    target.lijuTv = Utils.findRequiredViewAsType(source, R.id.liju_tv, "field 'lijuTv'", TextView.class);
    target.lijuRecycle = Utils.findRequiredViewAsType(source, R.id.liju_recycle, "field 'lijuRecycle'", RecyclerView.class);
    target.bianxing = Utils.findRequiredViewAsType(source, R.id.bianxing, "field 'bianxing'", TextView.class);
    target.kuozhan = Utils.findRequiredViewAsType(source, R.id.kuozhan, "field 'kuozhan'", TextView.class);
    target.yizhangwoTv = Utils.findRequiredViewAsType(source, R.id.yizhangwo_tv, "field 'yizhangwoTv'", TextView.class);
    target.yizhangwoIv = Utils.findRequiredViewAsType(source, R.id.yizhangwo_iv, "field 'yizhangwoIv'", ImageView.class);
    target.weizhangwoTv = Utils.findRequiredViewAsType(source, R.id.weizhangwo_tv, "field 'weizhangwoTv'", TextView.class);
    target.weizhangwoIv = Utils.findRequiredViewAsType(source, R.id.weizhangwo_iv, "field 'weizhangwoIv'", ImageView.class);
    target.zheng = Utils.findRequiredViewAsType(source, R.id.zheng, "field 'zheng'", LinearLayout.class);
    target.fanyizhangwoTv = Utils.findRequiredViewAsType(source, R.id.fanyizhangwo_tv, "field 'fanyizhangwoTv'", TextView.class);
    target.fanyizhangwoIv = Utils.findRequiredViewAsType(source, R.id.fanyizhangwo_iv, "field 'fanyizhangwoIv'", ImageView.class);
    target.fanweizhangwoTv = Utils.findRequiredViewAsType(source, R.id.fanweizhangwo_tv, "field 'fanweizhangwoTv'", TextView.class);
    target.fanweizhangwoIv = Utils.findRequiredViewAsType(source, R.id.fanweizhangwo_iv, "field 'fanweizhangwoIv'", ImageView.class);
    target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", LinearLayout.class);
    target.xiayige = Utils.findRequiredViewAsType(source, R.id.xiayige, "field 'xiayige'", TextView.class);
    target.shiyiLin = Utils.findRequiredViewAsType(source, R.id.shiyi_lin, "field 'shiyiLin'", RelativeLayout.class);
    target.duyinsssssss = Utils.findRequiredViewAsType(source, R.id.duyinsssssss, "field 'duyinsssssss'", ImageView.class);
    target.fuduying = Utils.findRequiredViewAsType(source, R.id.fuduying, "field 'fuduying'", ImageView.class);
    // Last lookup. Once it returns, every field above holds a view that passed its type check.
    target.fudumei = Utils.findRequiredViewAsType(source, R.id.fudumei, "field 'fudumei'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local so the fields can still be cleared after this.target is
    // set to null.
    SuXueActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views of its old layout. Any later read
    // of these fields in the activity sees null.
    target.customToolBar = null;
    target.pbProgressbar = null;
    target.danci = null;
    target.du = null;
    target.recycleSuxue = null;
    target.dui = null;
    target.cuo = null;
    target.chakangengduo = null;
    target.xuanxiangss = null;
    target.danciss = null;
    target.duying = null;
    target.dumei = null;
    target.duss = null;
    target.shiyi = null;
    target.weishoucang = null;
    target.yishoucang = null;
    target.lijuTv = null;
    target.lijuRecycle = null;
    target.bianxing = null;
    target.kuozhan = null;
    target.yizhangwoTv = null;
    target.yizhangwoIv = null;
    target.weizhangwoTv = null;
    target.weizhangwoIv = null;
    target.zheng = null;
    target.fanyizhangwoTv = null;
    target.fanyizhangwoIv = null;
    target.fanweizhangwoTv = null;
    target.fanweizhangwoIv = null;
    target.fan = null;
    target.xiayige = null;
    target.shiyiLin = null;
    target.duyinsssssss = null;
    target.fuduying = null;
    // This list must mirror the constructor. A field bound above but not nulled here keeps its
    // view after unbind.
    target.fudumei = null;
  }
}
