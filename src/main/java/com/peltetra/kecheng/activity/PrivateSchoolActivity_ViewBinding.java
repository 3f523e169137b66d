// Written by hand in the form butterknife-compiler generates (the project checks its _ViewBinding classes in).
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.CustomToolBar;

/**
 * Binds PrivateSchoolActivity's views and routes the my-course entry's click to onViewClicked.
 */
public class PrivateSchoolActivity_ViewBinding implements Unbinder {
    /**
     * Connects a PrivateSchoolActivity's view fields to the views with matching ids and forwards
     * clicks on the my-course row to its onViewClicked. The constructor fills the fields and sets
     * that listener; unbind, allowed once, clears both so nothing here keeps the activity or its
     * views. The row is also kept in its own field, since the activity's copy is nulled before the
     * listener is removed.
     */
    private PrivateSchoolActivity target;

    private View viewRlMycourse;

    /**
     * Searches from the window's decor view, so the content view must already be set or the first
     * lookup throws.
     */
    public PrivateSchoolActivity_ViewBinding(PrivateSchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivateSchoolActivity_ViewBinding(final PrivateSchoolActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is absent or the view has another type, naming the field in
        // the message, so a layout that loses an id fails at bind time.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
        target.mShurukuang = Utils.findRequiredViewAsType(source, R.id.shurukuang, "field 'mShurukuang'", RelativeLayout.class);
        target.mShousuo = Utils.findRequiredViewAsType(source, R.id.shousuo, "field 'mShousuo'", RelativeLayout.class);
        target.mShaixuan = Utils.findRequiredViewAsType(source, R.id.shaixuan, "field 'mShaixuan'", RelativeLayout.class);
        target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.course_recycler, "field 'courseRecycler'", ListView.class);
        target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'pulltorefresh'", PullToRefreshLayoutRewrite.class);
        view = Utils.findRequiredView(source, R.id.rl_mycourse, "field 'rlMycourse' and method 'onViewClicked'");
        target.rlMycourse = Utils.castView(view, R.id.rl_mycourse, "field 'rlMycourse'", RelativeLayout.class);
        viewRlMycourse = view;
        // The debouncing listener ignores clicks that arrive before the previous click's posted
        // reset, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_courseNum, "field 'tvCourseNum'", TextView.class);
        target.mGuideMycourse = Utils.findRequiredViewAsType(source, R.id.guide_mycourse, "field 'mGuideMycourse'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PrivateSchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mShurukuang = null;
        target.mShousuo = null;
        target.mShaixuan = null;
        target.courseRecycler = null;
        target.pulltorefresh = null;
        target.rlMycourse = null;
        target.tvCourseNum = null;
        target.mGuideMycourse = null;

        // Uses the kept view because target.rlMycourse is already null here; left in place, the
        // listener would still reach the activity.
        viewRlMycourse.setOnClickListener(null);
        viewRlMycourse = null;
    }
}
