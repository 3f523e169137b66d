/*
 * Binds TestResultActivity's score, time, list and toolbar views into its fields by resource id
 * and sets them back to null on unbind. The constructors, lookups and unbind follow the same
 * pattern as the test-data binding. Binding must happen after the layout is set, and unbind may
 * run only once afterwards.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.weight.NoScrollListView;

/**
 * TestResultActivity 的控件绑定类
 */

public class TestResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a repeated call.
     */
    private TestResultActivity target;

    public TestResultActivity_ViewBinding(TestResultActivity target) {
        // Uses the decor view as the root, so every id below must be present somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public TestResultActivity_ViewBinding(TestResultActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws here and names the field in the message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTotalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'mTotalScore'", TextView.class);
        target.mUserScore = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'mUserScore'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mObject = Utils.findRequiredViewAsType(source, R.id.objective_score, "field 'mObject'", TextView.class);
        target.mSubject = Utils.findRequiredViewAsType(source, R.id.subjective_score, "field 'mSubject'", TextView.class);
        // The list is checked against the custom NoScrollListView class, so a view of any other
        // class under this id fails the lookup.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", NoScrollListView.class);
        target.mPrasing = Utils.findRequiredViewAsType(source, R.id.prasing, "field 'mPrasing'", TextView.class);
        target.mBackIm = Utils.findRequiredViewAsType(source, R.id.back_im, "field 'mBackIm'", TextView.class);
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarSubmenu = Utils.findRequiredViewAsType(source, R.id.toolbar_submenu, "field 'mToolbarSubmenu'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        TestResultActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTotalScore = null;
        target.mUserScore = null;
        target.mTime = null;
        target.mObject = null;
        target.mSubject = null;
        target.mListView = null;
        target.mPrasing = null;
        target.mBackIm = null;
        target.mToolbarSubtitle = null;
        target.mToolbarTitle = null;
        target.mToolbarSubmenu = null;
        target.mToolbar = null;
    }
}
