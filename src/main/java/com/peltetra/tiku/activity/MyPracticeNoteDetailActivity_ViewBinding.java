/*
 * Finds the activity's views by ID under one root view and stores each one directly in a field of
 * the activity, then clears them all on unbind. The constructor fills the fields and remembers the
 * activity. Unbind drops that reference and nulls the same fields. It may run only once per
 * binding; a second call throws.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class MyPracticeNoteDetailActivity_ViewBinding implements Unbinder {
    private MyPracticeNoteDetailActivity target;

    public MyPracticeNoteDetailActivity_ViewBinding(MyPracticeNoteDetailActivity target) {
        // The window's decor view is the search root, so every view in the activity's content can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public MyPracticeNoteDetailActivity_ViewBinding(MyPracticeNoteDetailActivity target, View source) {
        this.target = target;

        // A missing ID or a view of another class throws an exception naming the field, so these
        // layout IDs and view types must stay in step with the layout.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mWrong = Utils.findRequiredViewAsType(source, R.id.wrong_topic, "field 'mWrong'", RelativeLayout.class);
        target.mSheet = Utils.findRequiredViewAsType(source, R.id.sheet, "field 'mSheet'", RelativeLayout.class);
        target.mCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'mCollection'", RelativeLayout.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNoData'", RelativeLayout.class);
        target.mWrongText = Utils.findRequiredViewAsType(source, R.id.wrong_topic_text, "field 'mWrongText'", TextView.class);
        target.mCollectionText = Utils.findRequiredViewAsType(source, R.id.collection_text, "field 'mCollectionText'", TextView.class);
        target.mWrongPager = Utils.findRequiredViewAsType(source, R.id.wrong_pager, "field 'mWrongPager'", ViewPager.class);
        // Looked up without a type check, so any View subclass is accepted here.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    }

    @Override
    public void unbind() {
        MyPracticeNoteDetailActivity target = this.target;
        // Clearing target just below makes a repeated unbind fail here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The nulled fields stop the activity from holding views it no longer uses.
        target.mViewPager = null;
        target.mWrong = null;
        target.mSheet = null;
        target.mCollection = null;
        target.mNoData = null;
        target.mWrongText = null;
        target.mCollectionText = null;
        target.mWrongPager = null;
        target.mView = null;
        target.mBottom = null;
        target.mTitlebar = null;
    }
}
