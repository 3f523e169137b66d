/*
 * Connects a CalendarActivity to its layout: the constructor finds each required view by id in the
 * source view, casts it and stores it in the activity's fields. It also gives the previous and
 * next arrow images click listeners that forward to the activity's onViewClicked. unbind reverses
 * this by clearing the fields and detaching the listeners, and it may run only once per binding.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class CalendarActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    private CalendarActivity target;

    /**
     * The two arrow views are kept here so unbind can remove their click listeners after the
     * activity's fields are nulled.
     */
    private View topreView;

    private View tonextView;

    public CalendarActivity_ViewBinding(CalendarActivity target) {
        // Without an explicit source view, lookups search the whole window through its decor view,
        // so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
        this.target = target;

        target.mDakacishu = Utils.findRequiredViewAsType(source, R.id.dakacishu, "field 'mDakacishu'", TextView.class);
        target.mRecycleCalender = Utils.findRequiredViewAsType(source, R.id.recycle_calender, "field 'mRecycleCalender'", RecyclerView.class);
        target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
        target.mIvDakaquesheng = Utils.findRequiredViewAsType(source, R.id.iv_dakaquesheng, "field 'mIvDakaquesheng'", ImageView.class);
        target.mTvMeiyrenwu = Utils.findRequiredViewAsType(source, R.id.tv_meiyrenwu, "field 'mTvMeiyrenwu'", TextView.class);
        View view;
        // Looked up as a plain View first because the same view is both cast into a field and
        // given a listener; the description names both uses in any missing-view error.
        view = Utils.findRequiredView(source, R.id.iv_topre, "field 'mIvTopre' and method 'onViewClicked'");
        target.mIvTopre = Utils.castView(view, R.id.iv_topre, "field 'mIvTopre'", ImageView.class);
        topreView = view;
        // Debouncing ignores further clicks until the current one has been handled; both arrows
        // forward to the same onViewClicked, passing the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tonext, "field 'mIvTonext' and method 'onViewClicked'");
        target.mIvTonext = Utils.castView(view, R.id.iv_tonext, "field 'mIvTonext'", ImageView.class);
        tonextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CalendarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDakacishu = null;
        target.mRecycleCalender = null;
        target.mSmartlayout = null;
        target.mIvDakaquesheng = null;
        target.mTvMeiyrenwu = null;
        target.mIvTopre = null;
        target.mIvTonext = null;

        topreView.setOnClickListener(null);
        topreView = null;
        tonextView.setOnClickListener(null);
        tonextView = null;
    }
}
