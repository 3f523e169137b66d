// Written by hand in the form butterknife-compiler generates (the project checks its _ViewBinding classes in).
package com.peltetra.kecheng.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.kecheng.utils.CustomExpandListview;

/**
 * Binds NewCourseCatalogFragmnet's catalogue list and its empty view.
 */
public class NewCourseCatalogFragmnet_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind. Its being null afterwards is what makes a second
     * unbind fail.
     */
    private NewCourseCatalogFragmnet target;

    public NewCourseCatalogFragmnet_ViewBinding(NewCourseCatalogFragmnet target, View source) {
        this.target = target;

        // Both lookups throw if the layout lacks the id or the view has a different type. A layout
        // change therefore fails when the fragment binds, not later as a null field.
        target.ex_list = Utils.findRequiredViewAsType(source, R.id.ex_list, "field 'ex_list'", CustomExpandListview.class);
        target.mCourseNoData = Utils.findRequiredViewAsType(source, R.id.course_no_data, "field 'mCourseNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewCourseCatalogFragmnet target = this.target;
        // unbind may run only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the views. Code that touches ex_list or mCourseNoData
        // after unbind sees null.
        target.ex_list = null;
        target.mCourseNoData = null;
    }
}
