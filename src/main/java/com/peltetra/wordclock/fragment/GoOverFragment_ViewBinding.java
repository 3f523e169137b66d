/*
 * Finds the fragment's six views by id under a given root view, stores them in the fragment's
 * fields, and clears them again on unbind.
 */
package com.peltetra.wordclock.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class GoOverFragment_ViewBinding implements Unbinder {
    private GoOverFragment target;

    /**
     * There is no single-argument constructor, so the caller supplies the fragment's inflated
     * root; a missing id or a view that is not the named class throws before the remaining fields
     * are set.
     */
    public GoOverFragment_ViewBinding(GoOverFragment target, View source) {
        this.target = target;

        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
        target.biancebianxue = Utils.findRequiredViewAsType(source, R.id.biancebianxue, "field 'biancebianxue'", ImageView.class);
        target.hanyiying = Utils.findRequiredViewAsType(source, R.id.hanyiying, "field 'hanyiying'", ImageView.class);
        target.yingyihan = Utils.findRequiredViewAsType(source, R.id.yingyihan, "field 'yingyihan'", ImageView.class);
        target.tingyinmoxie = Utils.findRequiredViewAsType(source, R.id.tingyinmoxie, "field 'tingyinmoxie'", ImageView.class);
        target.spell = Utils.findRequiredViewAsType(source, R.id.spell, "field 'spell'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoOverFragment target = this.target;
        // A second unbind throws here; the target is nulled before its six view fields, so a
        // repeat call never reaches them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
        target.biancebianxue = null;
        target.hanyiying = null;
        target.yingyihan = null;
        target.tingyinmoxie = null;
        target.spell = null;
    }
}
