// Written by hand in the form butterknife-compiler generates (the project checks its _ViewBinding classes in).
package com.peltetra.polyv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.R;

/**
 * Binds PolyvPlayerActivity's header, tab strip, pager and cover views.
 */
public class PolyvPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that the bindings
     * were already cleared.
     */
    private PolyvPlayerActivity target;

    /**
     * Binds against the activity's decor view, so setContentView must already have run or the
     * required lookups fail.
     */
    public PolyvPlayerActivity_ViewBinding(PolyvPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PolyvPlayerActivity_ViewBinding(PolyvPlayerActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, with the quoted
        // field name in the message, instead of leaving the field null.
        target.mIvback = Utils.findRequiredViewAsType(source, R.id.ivback, "field 'mIvback'", ImageView.class);
        target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'mTab2'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        target.mBofang = Utils.findRequiredViewAsType(source, R.id.bofang, "field 'mBofang'", ImageView.class);
        target.mRlBofang = Utils.findRequiredViewAsType(source, R.id.rl_bofang, "field 'mRlBofang'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PolyvPlayerActivity target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's view references; they must not be used after
        // unbind.
        target.mIvback = null;
        target.mTab2 = null;
        target.mViewpager = null;
        target.mIvImage = null;
        target.mBofang = null;
        target.mRlBofang = null;
    }
}
