/*
 * Finds six views of one screen inside a source view and stores them in the fragment's fields,
 * then clears every one of them when unbind is called; each lookup is required, so a missing id or
 * a wrong view type stops construction.
 */
package com.peltetra.kecheng.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.weight.NoScrollListView;

public class SubjectFragment_ViewBinding implements Unbinder {
	private SubjectFragment target;

	public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
		this.target = target;

		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", WebView.class);
		// The two lists share the NoScrollListView type and differ only by id, list_view versus
		// multiple_list_view.
		target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", NoScrollListView.class);
		target.mMultipleListview = Utils.findRequiredViewAsType(source, R.id.multiple_list_view, "field 'mMultipleListview'", NoScrollListView.class);
		target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", WebView.class);
		target.mAnalysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'mAnalysis'", WebView.class);
		target.mAffirm = Utils.findRequiredViewAsType(source, R.id.affirm_answer, "field 'mAffirm'", Button.class);
	}

	@Override
	public void unbind() {
		SubjectFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind throw, while the fragment's own view fields
		// are released below.
		this.target = null;

		target.mTitle = null;
		target.mListView = null;
		target.mMultipleListview = null;
		target.mAnswer = null;
		target.mAnalysis = null;
		target.mAffirm = null;
	}
}
