/*
 * Looks up the activity's views by resource id and stores each one in the matching field of the
 * activity, then clears those fields again on unbind. Every id is searched for under one source
 * view, and a missing view or a view of the wrong class stops the constructor with an exception,
 * so the layout must hold all of them. One instance binds one target once: after unbind its target
 * reference is null, and a second unbind throws.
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

public class YingYiHanActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private YingYiHanActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs, or every lookup fails.
     */
    public YingYiHanActivity_ViewBinding(YingYiHanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view that contains all the ids below works as source; fields are assigned in a fixed
     * order, so when a lookup throws, the fields before it are already set and the ones after it
     * are not.
     */
    public YingYiHanActivity_ViewBinding(YingYiHanActivity target, View source) {
        this.target = target;

        // Each call finds the view by id under source and checks it against the given class; the
        // quoted text names the field in the exception message when either step fails.
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
        target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
        target.danci = Utils.findRequiredViewAsType(source, R.id.danci, "field 'danci'", TextView.class);
        target.du = Utils.findRequiredViewAsType(source, R.id.du, "field 'du'", TextView.class);
        // The type check is against the androidx RecyclerView, so the view in the layout must be
        // that class or a subclass of it.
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
        // Lookup is by the R.id constant, so the id in the layout resource must be spelled exactly
        // as here; nothing matches names at runtime.
        target.duyinsssssss = Utils.findRequiredViewAsType(source, R.id.duyinsssssss, "field 'duyinsssssss'", ImageView.class);
        target.fuduying = Utils.findRequiredViewAsType(source, R.id.fuduying, "field 'fuduying'", ImageView.class);
        target.fudumei = Utils.findRequiredViewAsType(source, R.id.fudumei, "field 'fudumei'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the instance field can be nulled before the view fields are
        // cleared.
        YingYiHanActivity target = this.target;
        // A second call finds target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference here lets the activity be collected even if this binder object
        // outlives it.
        this.target = null;

        // Nulls every view field the constructor set, in the same order, so the activity holds no
        // views after unbind; code that reads these fields afterwards gets null.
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
        target.fudumei = null;
    }
}
