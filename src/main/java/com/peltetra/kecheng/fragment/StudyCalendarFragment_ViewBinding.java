/*
 * Looks up the fragment's RecyclerView in the given view and stores it in the fragment's field,
 * then nulls that field again when unbind is called.
 */
package com.peltetra.kecheng.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class StudyCalendarFragment_ViewBinding implements Unbinder {
	private StudyCalendarFragment target;

	public StudyCalendarFragment_ViewBinding(StudyCalendarFragment target, View view) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.study_calendar_listview, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		StudyCalendarFragment target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
	}
}
