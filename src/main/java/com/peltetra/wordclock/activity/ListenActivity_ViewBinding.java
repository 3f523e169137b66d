/*
 * Connects the views of a ListenActivity layout to that activity's fields and later disconnects
 * them, through Butter Knife's Unbinder interface. The one-argument constructor searches the
 * window's decor view, and the two-argument one assigns each typed view found under the given root
 * to its field. These include four radio buttons and the RadioGroup around them. unbind() clears
 * the stored activity reference first and then nulls every field it assigned, so a second call
 * throws.
 */
package com.peltetra.wordclock.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class ListenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); its null value marks a binding that has already
   * been cleared.
   */
  private ListenActivity target;

  /**
   * The decor view covers the whole window, so this form must run after the activity has set its
   * content view, or required lookups fail.
   */
  public ListenActivity_ViewBinding(ListenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field when the id is absent under
   * source or the view isn't of the stated class. Fields assigned before a failing lookup stay
   * set.
   */
  public ListenActivity_ViewBinding(ListenActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    // hanyu is looked up as an EditText here, so this layout's view with that id must be an
    // EditText. In the HanYiYingActivity binding, the same field name is bound as a TextView.
    target.hanyu = Utils.findRequiredViewAsType(source, R.id.hanyu, "field 'hanyu'", EditText.class);
    target.shoulianzhangwo = Utils.findRequiredViewAsType(source, R.id.shoulianzhangwo, "field 'shoulianzhangwo'", RelativeLayout.class);
    target.chakangengduoshiyi = Utils.findRequiredViewAsType(source, R.id.chakangengduoshiyi, "field 'chakangengduoshiyi'", TextView.class);
    target.dui = Utils.findRequiredViewAsType(source, R.id.dui, "field 'dui'", TextView.class);
    target.cuo = Utils.findRequiredViewAsType(source, R.id.cuo, "field 'cuo'", TextView.class);
    target.chakangengduo = Utils.findRequiredViewAsType(source, R.id.chakangengduo, "field 'chakangengduo'", TextView.class);
    target.xuanxiangss = Utils.findRequiredViewAsType(source, R.id.xuanxiangss, "field 'xuanxiangss'", LinearLayout.class);
    target.danciss = Utils.findRequiredViewAsType(source, R.id.danciss, "field 'danciss'", TextView.class);
    target.duying = Utils.findRequiredViewAsType(source, R.id.duying, "field 'duying'", TextView.class);
    target.dumei = Utils.findRequiredViewAsType(source, R.id.dumei, "field 'dumei'", TextView.class);
    target.duss = Utils.findRequiredViewAsType(source, R.id.duss, "field 'duss'", LinearLayout.class);
    target.shiyiss = Utils.findRequiredViewAsType(source, R.id.shiyiss, "field 'shiyiss'", TextView.class);
    target.weishoucang = Utils.findRequiredViewAsType(source, R.id.weishoucang, "field 'weishoucang'", ImageView.class);
    target.yishoucang = Utils.findRequiredViewAsType(source, R.id.yishoucang, "field 'yishoucang'", ImageView.class);
    target.lijuTv = Utils.findRequiredViewAsType(source, R.id.liju_tv, "field 'lijuTv'", TextView.class);
    target.lijuRecycle = Utils.findRequiredViewAsType(source, R.id.liju_recycle, "field 'lijuRecycle'", RecyclerView.class);
    target.bianxing = Utils.findRequiredViewAsType(source, R.id.bianxing, "field 'bianxing'", TextView.class);
    target.kuozhan = Utils.findRequiredViewAsType(source, R.id.kuozhan, "field 'kuozhan'", TextView.class);
    target.yizhangwoTvss = Utils.findRequiredViewAsType(source, R.id.yizhangwo_tvss, "field 'yizhangwoTvss'", TextView.class);
    target.yizhangwoIvss = Utils.findRequiredViewAsType(source, R.id.yizhangwo_ivss, "field 'yizhangwoIvss'", ImageView.class);
    target.weizhangwoTvss = Utils.findRequiredViewAsType(source, R.id.weizhangwo_tvss, "field 'weizhangwoTvss'", TextView.class);
    target.weizhangwoIvss = Utils.findRequiredViewAsType(source, R.id.weizhangwo_ivss, "field 'weizhangwoIvss'", ImageView.class);
    target.zhengss = Utils.findRequiredViewAsType(source, R.id.zhengss, "field 'zhengss'", LinearLayout.class);
    target.fanyizhangwoTvss = Utils.findRequiredViewAsType(source, R.id.fanyizhangwo_tvss, "field 'fanyizhangwoTvss'", TextView.class);
    target.fanyizhangwoIvss = Utils.findRequiredViewAsType(source, R.id.fanyizhangwo_ivss, "field 'fanyizhangwoIvss'", ImageView.class);
    target.fanweizhangwoTvss = Utils.findRequiredViewAsType(source, R.id.fanweizhangwo_tvss, "field 'fanweizhangwoTvss'", TextView.class);
    target.fanweizhangwoIvss = Utils.findRequiredViewAsType(source, R.id.fanweizhangwo_ivss, "field 'fanweizhangwoIvss'", ImageView.class);
    target.fanss = Utils.findRequiredViewAsType(source, R.id.fanss, "field 'fanss'", LinearLayout.class);
    target.xiayigess = Utils.findRequiredViewAsType(source, R.id.xiayigess, "field 'xiayigess'", TextView.class);
    target.shiyiLin = Utils.findRequiredViewAsType(source, R.id.shiyi_lin, "field 'shiyiLin'", RelativeLayout.class);
    target.fuduying = Utils.findRequiredViewAsType(source, R.id.fuduying, "field 'fuduying'", ImageView.class);
    target.fudumei = Utils.findRequiredViewAsType(source, R.id.fudumei, "field 'fudumei'", ImageView.class);
    // The four radio buttons and their RadioGroup are bound as separate fields. No listener or
    // checked state is set here, which leaves that to the activity.
    target.xuanbutton1 = Utils.findRequiredViewAsType(source, R.id.xuanbutton1, "field 'xuanbutton1'", RadioButton.class);
    target.xuanbutton2 = Utils.findRequiredViewAsType(source, R.id.xuanbutton2, "field 'xuanbutton2'", RadioButton.class);
    target.xuanbutton3 = Utils.findRequiredViewAsType(source, R.id.xuanbutton3, "field 'xuanbutton3'", RadioButton.class);
    target.xuanbutton4 = Utils.findRequiredViewAsType(source, R.id.xuanbutton4, "field 'xuanbutton4'", RadioButton.class);
    // This is the last lookup, so if it fails, every field above has already been assigned.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local so the field can be cleared before the views. The binding
    // then counts as cleared even while the fields below are reset.
    ListenActivity target = this.target;
    // A repeated call finds target null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, one for one, so the activity holds no view
    // references after unbinding. A field added above needs a matching line here.
    target.customToolBar = null;
    target.pbProgressbar = null;
    target.hanyu = null;
    target.shoulianzhangwo = null;
    target.chakangengduoshiyi = null;
    target.dui = null;
    target.cuo = null;
    target.chakangengduo = null;
    target.xuanxiangss = null;
    target.danciss = null;
    target.duying = null;
    target.dumei = null;
    target.duss = null;
    target.shiyiss = null;
    target.weishoucang = null;
    target.yishoucang = null;
    target.lijuTv = null;
    target.lijuRecycle = null;
    target.bianxing = null;
    target.kuozhan = null;
    target.yizhangwoTvss = null;
    target.yizhangwoIvss = null;
    target.weizhangwoTvss = null;
    target.weizhangwoIvss = null;
    target.zhengss = null;
    target.fanyizhangwoTvss = null;
    target.fanyizhangwoIvss = null;
    target.fanweizhangwoTvss = null;
    target.fanweizhangwoIvss = null;
    target.fanss = null;
    target.xiayigess = null;
    target.shiyiLin = null;
    target.fuduying = null;
    target.fudumei = null;
    target.xuanbutton1 = null;
    target.xuanbutton2 = null;
    target.xuanbutton3 = null;
    target.xuanbutton4 = null;
    target.radiogroup = null;
  }
}
