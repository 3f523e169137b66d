/*
 * Binds MyPracticeNoteActivity's three annotated fields to the list, the no-data layout and the
 * custom title bar, and nulls them in unbind. A second unbind throws because the first one clears
 * the target reference.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class MyPracticeNoteActivity_ViewBinding implements Unbinder {
    private MyPracticeNoteActivity target;

    public MyPracticeNoteActivity_ViewBinding(MyPracticeNoteActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyPracticeNoteActivity_ViewBinding(MyPracticeNoteActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mCourseNoData = Utils.findRequiredViewAsType(source, R.id.course_no_data, "field 'mCourseNoData'", LinearLayout.class);
        // The titlebar id must resolve to a CustomToolBar, or the type check throws.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    }

    @Override
    public void unbind() {
        MyPracticeNoteActivity target = this.target;
        // The null target left by an earlier unbind is what makes this call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mCourseNoData = null;
        target.mTitlebar = null;
    }
}
