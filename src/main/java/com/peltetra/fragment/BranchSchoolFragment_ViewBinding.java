/*
 * Binds twelve views of a BranchSchoolFragment's layout to its fields and releases them again
 * later. The constructor looks up each id in the given source view and writes it into the matching
 * field. unbind() sets every one of those fields back to null and can run only once.
 */
package com.peltetra.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class BranchSchoolFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind(); a null value here means the bindings were already
     * cleared.
     */
    private BranchSchoolFragment target;

    public BranchSchoolFragment_ViewBinding(BranchSchoolFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source view or the view has
        // another type, and its message quotes the field description, so a layout change fails
        // here at bind time rather than later.
        target.mTvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'mTvSeries'", TextView.class);
        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        target.mLinViewss = Utils.findRequiredViewAsType(source, R.id.lin_viewss, "field 'mLinViewss'", LinearLayout.class);
        target.mRecyClasses = Utils.findRequiredViewAsType(source, R.id.recy_classes, "field 'mRecyClasses'", RecyclerView.class);
        target.mTvZhangweitues = Utils.findRequiredViewAsType(source, R.id.tv_zhangweitues, "field 'mTvZhangweitues'", TextView.class);
        target.mTvXiangshangtiku = Utils.findRequiredViewAsType(source, R.id.tv_xiangshangtiku, "field 'mTvXiangshangtiku'", TextView.class);
        target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
        target.mTypeTab = Utils.findRequiredViewAsType(source, R.id.typetab, "field 'mTypeTab'", TabLayout.class);
        target.mScreenRecy = Utils.findRequiredViewAsType(source, R.id.screen_recy, "field 'mScreenRecy'", RecyclerView.class);
        target.mScreenImage = Utils.findRequiredViewAsType(source, R.id.screen_image, "field 'mScreenImage'", RelativeLayout.class);
        target.mBranchLl = Utils.findRequiredViewAsType(source, R.id.branch_ll, "field 'mBranchLl'", LinearLayout.class);
        target.mBranchrL = Utils.findRequiredViewAsType(source, R.id.branch_rl, "field 'mBranchrL'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled before the views are cleared, so a
        // second unbind() call hits the check and throws instead of running twice.
        BranchSchoolFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSeries = null;
        target.mTvSubject = null;
        target.mLinViewss = null;
        target.mRecyClasses = null;
        target.mTvZhangweitues = null;
        target.mTvXiangshangtiku = null;
        target.mSmartlayout = null;
        target.mTypeTab = null;
        target.mScreenRecy = null;
        target.mScreenImage = null;
        target.mBranchLl = null;
        target.mBranchrL = null;
    }
}
