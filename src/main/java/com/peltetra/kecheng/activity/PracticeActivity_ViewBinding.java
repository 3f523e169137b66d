/*
 * Looks up seven views in a PracticeActivity's layout and assigns them to its fields, then clears
 * those fields on unbind. A binding instance owns its target until unbind runs, and unbind is
 * meant to run once.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.kecheng.utils.HorizonalPrograssBarWithPrograss;
import com.peltetra.utils.CustomToolBar;

public class PracticeActivity_ViewBinding implements Unbinder {
    private PracticeActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups below fail.
     */
    public PracticeActivity_ViewBinding(PracticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PracticeActivity_ViewBinding(PracticeActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is absent or the view has a different
        // type; the quoted string names the field in that error message.
        target.mAllNum = Utils.findRequiredViewAsType(source, R.id.all_topic, "field 'mAllNum'", TextView.class);
        target.mThreeNum = Utils.findRequiredViewAsType(source, R.id.three_topic, "field 'mThreeNum'", TextView.class);
        target.mFourNum = Utils.findRequiredViewAsType(source, R.id.four_topic, "field 'mFourNum'", TextView.class);
        target.mAllTopic = Utils.findRequiredViewAsType(source, R.id.five_topic, "field 'mAllTopic'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", HorizonalPrograssBarWithPrograss.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    }

    @Override
    public void unbind() {
        PracticeActivity target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.mAllNum = null;
        target.mThreeNum = null;
        target.mFourNum = null;
        target.mAllTopic = null;
        target.mProgress = null;
        target.mViewPager = null;
        target.mTitlebar = null;
    }
}
