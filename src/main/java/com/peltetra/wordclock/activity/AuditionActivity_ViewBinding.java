/*
 * Connects each view field of AuditionActivity to the view with the matching id in a given root
 * view, and releases those references again. The constructor assigns the fields one by one, and
 * unbind later sets the same fields back to null. The target field also marks state: it is
 * non-null while bound and null once unbind has run, so a second unbind fails.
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

/**
 * Implements Butter Knife's Unbinder, so whoever creates it can later release every view reference
 * through unbind.
 */
public class AuditionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null here to detect a repeated
   * call.
   */
  private AuditionActivity target;

  @UiThread
  public AuditionActivity_ViewBinding(AuditionActivity target) {
    // The one-argument form searches the activity's decor view, so setContentView must already
    // have been called or every required lookup below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditionActivity_ViewBinding(AuditionActivity target, View source) {
    // The target is stored before any lookup, so if a lookup throws part way through, the fields
    // already assigned stay set.
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id and casts the result to the
    // given class; a missing view or a view of another type throws IllegalStateException, and the
    // quoted field description is used in that message.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
    target.danci = Utils.findRequiredViewAsType(source, R.id.danci, "field 'danci'", TextView.class);
    target.du = Utils.findRequiredViewAsType(source, R.id.du, "field 'du'", TextView.class);
    target.yizhangwoTv = Utils.findRequiredViewAsType(source, R.id.yizhangwo_tv, "field 'yizhangwoTv'", TextView.class);
    target.yizhangwoIv = Utils.findRequiredViewAsType(source, R.id.yizhangwo_iv, "field 'yizhangwoIv'", ImageView.class);
    target.weizhangwoTv = Utils.findRequiredViewAsType(source, R.id.weizhangwo_tv, "field 'weizhangwoTv'", TextView.class);
    target.weizhangwoIv = Utils.findRequiredViewAsType(source, R.id.weizhangwo_iv, "field 'weizhangwoIv'", ImageView.class);
    // The containers typed LinearLayout here and below must be LinearLayouts in the layout XML
    // too; changing a view's type in XML without changing the class argument fails at bind time,
    // not at compile time.
    target.zheng = Utils.findRequiredViewAsType(source, R.id.zheng, "field 'zheng'", LinearLayout.class);
    target.fanyizhangwoTv = Utils.findRequiredViewAsType(source, R.id.fanyizhangwo_tv, "field 'fanyizhangwoTv'", TextView.class);
    target.fanyizhangwoIv = Utils.findRequiredViewAsType(source, R.id.fanyizhangwo_iv, "field 'fanyizhangwoIv'", ImageView.class);
    target.fanweizhangwoTv = Utils.findRequiredViewAsType(source, R.id.fanweizhangwo_tv, "field 'fanweizhangwoTv'", TextView.class);
    target.fanweizhangwoIv = Utils.findRequiredViewAsType(source, R.id.fanweizhangwo_iv, "field 'fanweizhangwoIv'", ImageView.class);
    target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", LinearLayout.class);
    target.shoulianzhanwo = Utils.findRequiredViewAsType(source, R.id.shoulianzhanwo, "field 'shoulianzhanwo'", LinearLayout.class);
    target.shoulian = Utils.findRequiredViewAsType(source, R.id.shoulian, "field 'shoulian'", LinearLayout.class);
    target.shoulianzhangwo = Utils.findRequiredViewAsType(source, R.id.shoulianzhangwo, "field 'shoulianzhangwo'", TextView.class);
    target.chakangengduoshiyi = Utils.findRequiredViewAsType(source, R.id.chakangengduoshiyi, "field 'chakangengduoshiyi'", TextView.class);
    target.linss1 = Utils.findRequiredViewAsType(source, R.id.linss1, "field 'linss1'", LinearLayout.class);
    target.xiayige = Utils.findRequiredViewAsType(source, R.id.xiayige, "field 'xiayige'", TextView.class);
    target.chakangengduoshiyi2 = Utils.findRequiredViewAsType(source, R.id.chakangengduoshiyi2, "field 'chakangengduoshiyi2'", TextView.class);
    target.linss2 = Utils.findRequiredViewAsType(source, R.id.linss2, "field 'linss2'", LinearLayout.class);
    target.shiyi = Utils.findRequiredViewAsType(source, R.id.shiyi, "field 'shiyi'", TextView.class);
    // pb_progressbar must be a ProgressBar (or subclass) in the layout.
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    target.jindubeijing = Utils.findRequiredViewAsType(source, R.id.jindubeijing, "field 'jindubeijing'", LinearLayout.class);
    target.danciss = Utils.findRequiredViewAsType(source, R.id.danciss, "field 'danciss'", TextView.class);
    target.duying = Utils.findRequiredViewAsType(source, R.id.duying, "field 'duying'", TextView.class);
    target.dumei = Utils.findRequiredViewAsType(source, R.id.dumei, "field 'dumei'", TextView.class);
    target.duss = Utils.findRequiredViewAsType(source, R.id.duss, "field 'duss'", LinearLayout.class);
    target.shiyiss = Utils.findRequiredViewAsType(source, R.id.shiyiss, "field 'shiyiss'", TextView.class);
    target.weishoucang = Utils.findRequiredViewAsType(source, R.id.weishoucang, "field 'weishoucang'", ImageView.class);
    target.yishoucang = Utils.findRequiredViewAsType(source, R.id.yishoucang, "field 'yishoucang'", ImageView.class);
    target.lijuTv = Utils.findRequiredViewAsType(source, R.id.liju_tv, "field 'lijuTv'", TextView.class);
    // The RecyclerView is only located here; its adapter and layout manager are not set in this
    // class.
    target.lijuRecycle = Utils.findRequiredViewAsType(source, R.id.liju_recycle, "field 'lijuRecycle'", RecyclerView.class);
    target.bianxing = Utils.findRequiredViewAsType(source, R.id.bianxing, "field 'bianxing'", TextView.class);
    target.kuozhan = Utils.findRequiredViewAsType(source, R.id.kuozhan, "field 'kuozhan'", TextView.class);
    // The fields ending in "ss" repeat the same TextView/ImageView/LinearLayout pattern as the
    // earlier group but use their own ids, so both groups must exist in the same layout.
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
    // shiyi_lin is the only view bound as a RelativeLayout.
    target.shiyiLin = Utils.findRequiredViewAsType(source, R.id.shiyi_lin, "field 'shiyiLin'", RelativeLayout.class);
    target.duyinsssssss = Utils.findRequiredViewAsType(source, R.id.duyinsssssss, "field 'duyinsssssss'", ImageView.class);
    target.fuduying = Utils.findRequiredViewAsType(source, R.id.fuduying, "field 'fuduying'", ImageView.class);
    // This is the last lookup; any field added to AuditionActivity with a binding must be added
    // both here and in unbind.
    target.fudumei = Utils.findRequiredViewAsType(source, R.id.fudumei, "field 'fudumei'", ImageView.class);
  }

  /**
   * Releases every bound view so the activity no longer holds them after its views are torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditionActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields means any later unbind call, even one
    // that overlaps this one, sees the cleared state.
    this.target = null;

    // Fields are nulled in the same order they were bound; after this the activity's view fields
    // are null, so code using them after unbind gets a NullPointerException.
    target.customToolBar = null;
    target.danci = null;
    target.du = null;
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
    target.shoulianzhanwo = null;
    target.shoulian = null;
    target.shoulianzhangwo = null;
    target.chakangengduoshiyi = null;
    target.linss1 = null;
    target.xiayige = null;
    target.chakangengduoshiyi2 = null;
    target.linss2 = null;
    target.shiyi = null;
    target.pbProgressbar = null;
    target.jindubeijing = null;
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
    target.duyinsssssss = null;
    target.fuduying = null;
    // The list ends with the same field the constructor bound last, so every binding has a
    // matching release.
    target.fudumei = null;
  }
}
