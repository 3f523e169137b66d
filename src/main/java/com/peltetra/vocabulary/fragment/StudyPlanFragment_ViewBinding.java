/*
 * Binds StudyPlanFragment's twelve annotated view fields to views under a root view and clears
 * them again; the constructor fills each field, and unbind(), allowed once, sets them back to null
 * so the fragment stops holding its views.
 */
package com.peltetra.vocabulary.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class StudyPlanFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); null marks this binding as already released.
     */
    private StudyPlanFragment target;

    /**
     * Each lookup throws, naming the quoted field, when the id is absent from source or the view
     * has another type, so the inflated layout must hold all twelve ids.
     */
    public StudyPlanFragment_ViewBinding(StudyPlanFragment target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
        target.mStudyword = Utils.findRequiredViewAsType(source, R.id.studyword, "field 'mStudyword'", RelativeLayout.class);
        target.mWordsize = Utils.findRequiredViewAsType(source, R.id.wordsize, "field 'mWordsize'", TextView.class);
        target.mWorddata = Utils.findRequiredViewAsType(source, R.id.worddata, "field 'mWorddata'", TextView.class);
        target.mDatasize = Utils.findRequiredViewAsType(source, R.id.datasize, "field 'mDatasize'", TextView.class);
        target.mStudyplanTimeYear = Utils.findRequiredViewAsType(source, R.id.studyplan_time_year, "field 'mStudyplanTimeYear'", TextView.class);
        target.mStudyplanTimeMonth = Utils.findRequiredViewAsType(source, R.id.studyplan_time_month, "field 'mStudyplanTimeMonth'", TextView.class);
        target.mStudyplanTimeDay = Utils.findRequiredViewAsType(source, R.id.studyplan_time_day, "field 'mStudyplanTimeDay'", TextView.class);
        target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
        target.mZsbwordsize = Utils.findRequiredViewAsType(source, R.id.zsbwordsize, "field 'mZsbwordsize'", TextView.class);
        target.mZsbdaysize = Utils.findRequiredViewAsType(source, R.id.zsbdaysize, "field 'mZsbdaysize'", TextView.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        // Clears this.target before touching the fields so a second call throws instead of nulling
        // an already released fragment.
        StudyPlanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Mirrors the constructor field for field; a view added there needs its null here too.
        target.mTitlebar = null;
        target.mStudyword = null;
        target.mWordsize = null;
        target.mWorddata = null;
        target.mDatasize = null;
        target.mStudyplanTimeYear = null;
        target.mStudyplanTimeMonth = null;
        target.mStudyplanTimeDay = null;
        target.mLlDate = null;
        target.mZsbwordsize = null;
        target.mZsbdaysize = null;
        target.mSubmit = null;
    }
}
