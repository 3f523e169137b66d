/*
 * Connects SpellActivity's view fields to the views in its layout by id, and clears them again.
 * The two-argument constructor fills 36 fields, one lookup each, and checks each view against its
 * declared class. unbind sets the same 36 fields back to null and drops the target, so one
 * instance can be unbound only once.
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

public class SpellActivity_ViewBinding implements Unbinder {
  private SpellActivity target;

  /**
   * Roots the lookups at the window's decor view, which holds the activity's whole content, so the
   * content view must already be set.
   */
  public SpellActivity_ViewBinding(SpellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class makes the constructor throw,
   * naming the field from the quoted text, and fields assigned earlier in the list stay set.
   */
  public SpellActivity_ViewBinding(SpellActivity target, View source) {
    this.target = target;

    // Field names follow the ids in camelCase, so R.id.pb_progressbar becomes pbProgressbar and
    // R.id.liju_tv becomes lijuTv; names such as shiyisss are the ids as written.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    target.jindubeijing = Utils.findRequiredViewAsType(source, R.id.jindubeijing, "field 'jindubeijing'", LinearLayout.class);
    // shiyi and shiyisss are two separate TextViews under different ids, so code in SpellActivity
    // has to pick the intended one.
    target.shiyi = Utils.findRequiredViewAsType(source, R.id.shiyi, "field 'shiyi'", TextView.class);
    target.qingkong = Utils.findRequiredViewAsType(source, R.id.qingkong, "field 'qingkong'", TextView.class);
    target.chankan = Utils.findRequiredViewAsType(source, R.id.chankan, "field 'chankan'", TextView.class);
    target.wenzi = Utils.findRequiredViewAsType(source, R.id.wenzi, "field 'wenzi'", LinearLayout.class);
    target.zimuchafen = Utils.findRequiredViewAsType(source, R.id.zimuchafen, "field 'zimuchafen'", LinearLayout.class);
    target.dui = Utils.findRequiredViewAsType(source, R.id.dui, "field 'dui'", TextView.class);
    target.cuo = Utils.findRequiredViewAsType(source, R.id.cuo, "field 'cuo'", TextView.class);
    target.xuanxiangss = Utils.findRequiredViewAsType(source, R.id.xuanxiangss, "field 'xuanxiangss'", LinearLayout.class);
    // From danci down to kuozhan, the ids and types match those in ShengCiBenActivity_ViewBinding,
    // except that where that class binds shiyi this one binds shiyisss.
    target.danci = Utils.findRequiredViewAsType(source, R.id.danci, "field 'danci'", TextView.class);
    target.duying = Utils.findRequiredViewAsType(source, R.id.duying, "field 'duying'", TextView.class);
    target.dumei = Utils.findRequiredViewAsType(source, R.id.dumei, "field 'dumei'", TextView.class);
    target.du = Utils.findRequiredViewAsType(source, R.id.du, "field 'du'", LinearLayout.class);
    target.shiyisss = Utils.findRequiredViewAsType(source, R.id.shiyisss, "field 'shiyisss'", TextView.class);
    target.weishoucang = Utils.findRequiredViewAsType(source, R.id.weishoucang, "field 'weishoucang'", ImageView.class);
    target.yishoucang = Utils.findRequiredViewAsType(source, R.id.yishoucang, "field 'yishoucang'", ImageView.class);
    target.lijuTv = Utils.findRequiredViewAsType(source, R.id.liju_tv, "field 'lijuTv'", TextView.class);
    target.lijuRecycle = Utils.findRequiredViewAsType(source, R.id.liju_recycle, "field 'lijuRecycle'", RecyclerView.class);
    target.bianxing = Utils.findRequiredViewAsType(source, R.id.bianxing, "field 'bianxing'", TextView.class);
    target.kuozhan = Utils.findRequiredViewAsType(source, R.id.kuozhan, "field 'kuozhan'", TextView.class);
    // Two groups follow, each made of two TextView and ImageView pairs and closed by a
    // LinearLayout. The first holds yizhangwo and weizhangwo with zheng, and the second holds
    // fanyizhangwo and fanweizhangwo with fan.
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
    // fuduying and fudumei are bound as ImageViews, unlike the duying and dumei fields above,
    // which are TextViews.
    target.fuduying = Utils.findRequiredViewAsType(source, R.id.fuduying, "field 'fuduying'", ImageView.class);
    target.fudumei = Utils.findRequiredViewAsType(source, R.id.fudumei, "field 'fudumei'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpellActivity target = this.target;
    // target is read and cleared before any field is touched, so a second unbind throws here
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; adding a bound field means adding both
    // its lookup above and its null line here.
    target.customToolBar = null;
    target.pbProgressbar = null;
    target.jindubeijing = null;
    target.shiyi = null;
    target.qingkong = null;
    target.chankan = null;
    target.wenzi = null;
    target.zimuchafen = null;
    target.dui = null;
    target.cuo = null;
    target.xuanxiangss = null;
    target.danci = null;
    target.duying = null;
    target.dumei = null;
    target.du = null;
    target.shiyisss = null;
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
    target.fuduying = null;
    target.fudumei = null;
  }
}
