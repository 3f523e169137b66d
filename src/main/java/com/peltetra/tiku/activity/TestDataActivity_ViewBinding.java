/*
 * Looks up the views of TestDataActivity's layout by resource id and stores them in the activity's
 * fields, then sets those fields back to null on unbind. The one-argument constructor uses the
 * window's decor view as the search root and passes it to the two-argument one. Either way, the
 * activity's content must already be set when binding runs. The held target reference links the
 * binding to the activity and also records whether unbind may still run, so unbind succeeds only
 * once.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.weight.ArcProgress;

/**
 * TestDataActivity 的控件绑定类
 */
public class TestDataActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; null means the bindings are
     * already gone, and any further unbind call fails.
     */
    private TestDataActivity target;

    public TestDataActivity_ViewBinding(TestDataActivity target) {
        // Searches the whole window hierarchy, so the layout must be inflated first, for example
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public TestDataActivity_ViewBinding(TestDataActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is not found under source or the view
        // is not of the given class, and the description string names the field in that message;
        // binding stops at the first failure, leaving earlier fields already assigned.
        target.mProgress02 = Utils.findRequiredViewAsType(source, R.id.myProgress02, "field 'mProgress02'", ArcProgress.class);
        target.mBackIn = Utils.findRequiredViewAsType(source, R.id.back_im, "field 'mBackIn'", TextView.class);
        target.mShare = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mShare'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.title, "field 'mName'", TextView.class);
        target.mBreakthroughProgress = Utils.findRequiredViewAsType(source, R.id.breakthrough_progress, "field 'mBreakthroughProgress'", TextView.class);
        target.mMoreThan = Utils.findRequiredViewAsType(source, R.id.more_than, "field 'mMoreThan'", TextView.class);
        target.mRanking = Utils.findRequiredViewAsType(source, R.id.schedule_ranking, "field 'mRanking'", TextView.class);
        target.mCrown = Utils.findRequiredViewAsType(source, R.id.get_crown, "field 'mCrown'", TextView.class);
        target.mFullCrown = Utils.findRequiredViewAsType(source, R.id.full_crown, "field 'mFullCrown'", TextView.class);
        target.mRecruitNum = Utils.findRequiredViewAsType(source, R.id.recruit_num, "field 'mRecruitNum'", TextView.class);
        target.mQuantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'mQuantity'", TextView.class);
        target.mCorrect = Utils.findRequiredViewAsType(source, R.id.correct, "field 'mCorrect'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        TestDataActivity target = this.target;
        // A second unbind is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity; nulling the
        // fields below lets the views be released even if the activity object outlives its layout.
        this.target = null;

        target.mProgress02 = null;
        target.mBackIn = null;
        target.mShare = null;
        target.mTitle = null;
        target.mName = null;
        target.mBreakthroughProgress = null;
        target.mMoreThan = null;
        target.mRanking = null;
        target.mCrown = null;
        target.mFullCrown = null;
        target.mRecruitNum = null;
        target.mQuantity = null;
        target.mCorrect = null;
        target.mScrollView = null;
        target.mLlShare = null;
        target.mToolbar = null;
    }
}
