/*
 * Binds the fragment's annotated view fields by id and routes clicks on the classify row and on
 * note_classify to onViewClicked. The constructor runs against the inflated layout in source; each
 * required view that cannot be found or has the wrong type fails with the field description given.
 * unbind nulls the fields, detaches both click listeners, and a second call throws
 * IllegalStateException.
 */
package com.peltetra.kecheng.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;

public class CourseraNoteFragment_ViewBinding implements Unbinder {
    private CourseraNoteFragment target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View llClassifySwitchView;
    private View noteClassifyView;

    public CourseraNoteFragment_ViewBinding(CourseraNoteFragment target, View source) {
        this.target = target;

        target.mNoteList = Utils.findRequiredViewAsType(source, R.id.note_list, "field 'mNoteList'", RecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mPullToRefresh'", PullToRefreshLayoutRewrite.class);
        target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'NestedScrollView'", NestedScrollView.class);
        View view = Utils.findRequiredView(source, R.id.ll_classify_switch, "field 'mLlClassifySwitch' and method 'onViewClicked'");
        target.mLlClassifySwitch = Utils.castView(view, R.id.ll_classify_switch, "field 'mLlClassifySwitch'", LinearLayout.class);
        llClassifySwitchView = view;
        // DebouncingOnClickListener drops a click that follows another one too closely, so a
        // double tap opens the popup or the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mClassifyTypeName = Utils.findRequiredViewAsType(source, R.id.classify_type_name, "field 'mClassifyTypeName'", TextView.class);
        target.mClassifySwitch = Utils.findRequiredViewAsType(source, R.id.classify_switch, "field 'mClassifySwitch'", ToggleButton.class);
        // note_classify has no field; it is looked up only to receive clicks.
        view = Utils.findRequiredView(source, R.id.note_classify, "method 'onViewClicked'");
        noteClassifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CourseraNoteFragment target = this.target;
        // A null target marks bindings already cleared, so only the first unbind call succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoteList = null;
        target.mPullToRefresh = null;
        target.NestedScrollView = null;
        target.mLlClassifySwitch = null;
        target.mClassifyTypeName = null;
        target.mClassifySwitch = null;

        llClassifySwitchView.setOnClickListener(null);
        llClassifySwitchView = null;
        noteClassifyView.setOnClickListener(null);
        noteClassifyView = null;
    }
}
