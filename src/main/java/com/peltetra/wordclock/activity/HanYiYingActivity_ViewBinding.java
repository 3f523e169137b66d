/*
 * Connects the views of a HanYiYingActivity layout to that activity's fields, and later
 * disconnects them, through Butter Knife's Unbinder interface. The one-argument constructor picks
 * the window's decor view as the search root and passes it to the two-argument one. That
 * constructor looks up each id under the root and assigns the typed view to the matching activity
 * field. unbind() then drops the binding's own reference and sets each of those fields back to
 * null. The binding holds the activity in target between the two calls, and unbind() can succeed
 * only once per instance.
 */
package com.peltetra.wordclock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class HanYiYingActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(), and null after that; the null value is how a second
   * unbind() call is detected.
   */
  private HanYiYingActivity target;

  /**
   * The decor view is the root of the whole window, so every id is searched across all content the
   * activity has set. It must run after the content view exists, or the first required lookup
   * fails.
   */
  public HanYiYingActivity_ViewBinding(HanYiYingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id isn't under source
   * or the view isn't of the given class. A failure partway leaves the fields assigned before it
   * set and the rest untouched. source can be any view that contains these ids.
   */
  public HanYiYingActivity_ViewBinding(HanYiYingActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    // recycleSuxue and lijuRecycle both come from this layout as RecyclerViews, so this screen
    // holds two separate lists under different ids.
    target.recycleSuxue = Utils.findRequiredViewAsType(source, R.id.recycle_suxue, "field 'recycleSuxue'", RecyclerView.class);
    target.dui = Utils.findRequiredViewAsType(source, R.id.dui, "field 'dui'", TextView.class);
    target.cuo = Utils.findRequiredViewAsType(source, R.id.cuo, "field 'cuo'", TextView.class);
    target.chakangengduo = Utils.findRequiredViewAsType(source, R.id.chakangengduo, "field 'chakangengduo'", TextView.class);
    target.hanyu = Utils.findRequiredViewAsType(source, R.id.hanyu, "field 'hanyu'", TextView.class);
    target.danci = Utils.findRequiredViewAsType(source, R.id.danci, "field 'danci'", TextView.class);
    target.duying = Utils.findRequiredViewAsType(source, R.id.duying, "field 'duying'", TextView.class);
    target.dumei = Utils.findRequiredViewAsType(source, R.id.dumei, "field 'dumei'", TextView.class);
    target.du = Utils.findRequiredViewAsType(source, R.id.du, "field 'du'", LinearLayout.class);
    target.shiyi = Utils.findRequiredViewAsType(source, R.id.shiyi, "field 'shiyi'", TextView.class);
    target.weishoucang = Utils.findRequiredViewAsType(source, R.id.weishoucang, "field 'weishoucang'", ImageView.class);
    target.yishoucang = Utils.findRequiredViewAsType(source, R.id.yishoucang, "field 'yishoucang'", ImageView.class);
    target.shiyiLin = Utils.findRequiredViewAsType(source, R.id.shiyi_lin, "field 'shiyiLin'", RelativeLayout.class);
    target.xuanxiangss = Utils.findRequiredViewAsType(source, R.id.xuanxiangss, "field 'xuanxiangss'", LinearLayout.class);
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
    target.lijuRecycle = Utils.findRequiredViewAsType(source, R.id.liju_recycle, "field 'lijuRecycle'", RecyclerView.class);
    target.kuozhan = Utils.findRequiredViewAsType(source, R.id.kuozhan, "field 'kuozhan'", TextView.class);
    target.bianxing = Utils.findRequiredViewAsType(source, R.id.bianxing, "field 'bianxing'", TextView.class);
    target.lijuTv = Utils.findRequiredViewAsType(source, R.id.liju_tv, "field 'lijuTv'", TextView.class);
    // fuduying and fudumei are looked up as ImageView, while duying and dumei above are TextView.
    // The class passed to each lookup has to match both the layout's view and the field's declared
    // type.
    target.fuduying = Utils.findRequiredViewAsType(source, R.id.fuduying, "field 'fuduying'", ImageView.class);
    target.fudumei = Utils.findRequiredViewAsType(source, R.id.fudumei, "field 'fudumei'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local so the field can be cleared first. The instance is then
    // already marked as cleared while the view fields are reset below.
    HanYiYingActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here, one for one, so the activity keeps no view
    // references after unbinding. Any field added to the constructor needs a matching line in this
    // list.
    target.customToolBar = null;
    target.pbProgressbar = null;
    target.recycleSuxue = null;
    target.dui = null;
    target.cuo = null;
    target.chakangengduo = null;
    target.hanyu = null;
    target.danci = null;
    target.duying = null;
    target.dumei = null;
    target.du = null;
    target.shiyi = null;
    target.weishoucang = null;
    target.yishoucang = null;
    target.shiyiLin = null;
    target.xuanxiangss = null;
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
    target.lijuRecycle = null;
    target.kuozhan = null;
    target.bianxing = null;
    target.lijuTv = null;
    target.fuduying = null;
    target.fudumei = null;
  }
}
