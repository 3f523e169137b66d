// Written by hand in the form butterknife-compiler generates (the project checks its _ViewBinding classes in).
package com.peltetra.vocabulary.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

/**
 * Binds ReciteWordActivity's views and routes clicks on the answer, sound and cover views to
 * onViewClicked.
 */
public class ReciteWordActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private ReciteWordActivity target;

    /**
     * These four views are kept apart from the target's fields so unbind can still remove their
     * click listeners after those fields are nulled.
     */
    private View viewYesView;

    private View viewNoView;

    private View viewSoundView;

    private View viewCoverView;

    /**
     * Binds against the activity window's decor view, so every id is looked up in the whole
     * window. The activity's content must already be set, or the required lookups throw.
     */
    public ReciteWordActivity_ViewBinding(ReciteWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent, and castView throws if the view has another
     * class. A failure stops binding at that point, and fields bound before it stay set.
     */
    public ReciteWordActivity_ViewBinding(final ReciteWordActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are first fetched as a plain View, so one reference can take the
        // listener and be stored for unbind, and then cast for the typed field.
        view = Utils.findRequiredView(source, R.id.yes_view, "field 'mYesView' and method 'onViewClicked'");
        target.mYesView = Utils.castView(view, R.id.yes_view, "field 'mYesView'", TextView.class);
        viewYesView = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap does not reach onViewClicked twice. All four listeners pass the clicked view
        // to the same onViewClicked, which must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_view, "field 'mNoView' and method 'onViewClicked'");
        target.mNoView = Utils.castView(view, R.id.no_view, "field 'mNoView'", TextView.class);
        viewNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sound_view, "field 'mSoundView' and method 'onViewClicked'");
        target.mSoundView = Utils.castView(view, R.id.sound_view, "field 'mSoundView'", LinearLayout.class);
        viewSoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view takes no click handling, so no reference to it is kept.
        target.mExampleView = Utils.findRequiredViewAsType(source, R.id.example_view, "field 'mExampleView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cover_view, "field 'mCoverView' and method 'onViewClicked'");
        target.mCoverView = Utils.castView(view, R.id.cover_view, "field 'mCoverView'", RelativeLayout.class);
        viewCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views from here on only display data: they get no listener and need no stored reference.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
        target.mWordText = Utils.findRequiredViewAsType(source, R.id.word_text, "field 'mWordText'", TextView.class);
        target.mSoundmarkText = Utils.findRequiredViewAsType(source, R.id.soundmark_text, "field 'mSoundmarkText'", TextView.class);
        target.mExplainText = Utils.findRequiredViewAsType(source, R.id.explain_text, "field 'mExplainText'", TextView.class);
        target.mExampleText = Utils.findRequiredViewAsType(source, R.id.example_text, "field 'mExampleText'", TextView.class);
        target.mTranslateText = Utils.findRequiredViewAsType(source, R.id.translate_text, "field 'mTranslateText'", TextView.class);
        target.mRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'mRoundProgressBar'", ProgressBar.class);
        target.mProportionText = Utils.findRequiredViewAsType(source, R.id.proportion_text, "field 'mProportionText'", TextView.class);
        target.mProportionTextss = Utils.findRequiredViewAsType(source, R.id.proportion_textss, "field 'mProportionTextss'", TextView.class);
        target.mJinduselec = Utils.findRequiredViewAsType(source, R.id.jinduselec, "field 'mJinduselec'", LinearLayout.class);
        target.mRecitewordBottom = Utils.findRequiredViewAsType(source, R.id.reciteword_bottom, "field 'mRecitewordBottom'", LinearLayout.class);
    }

    /**
     * Call at most once. It nulls every bound field on the target and removes the four listeners,
     * so the activity no longer holds these views and the views no longer hold the activity
     * through their listeners.
     */
    @Override
    public void unbind() {
        ReciteWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call fail at the check above instead of touching
        // the views again.
        this.target = null;

        target.mYesView = null;
        target.mNoView = null;
        target.mSoundView = null;
        target.mExampleView = null;
        target.mCoverView = null;
        target.mTitlebar = null;
        target.mWordText = null;
        target.mSoundmarkText = null;
        target.mExplainText = null;
        target.mExampleText = null;
        target.mTranslateText = null;
        target.mRoundProgressBar = null;
        target.mProportionText = null;
        target.mProportionTextss = null;
        target.mJinduselec = null;
        target.mRecitewordBottom = null;

        // Listeners are removed through the stored references, because the target's fields are
        // already null at this point.
        viewYesView.setOnClickListener(null);
        viewYesView = null;
        viewNoView.setOnClickListener(null);
        viewNoView = null;
        viewSoundView.setOnClickListener(null);
        viewSoundView = null;
        viewCoverView.setOnClickListener(null);
        viewCoverView = null;
    }
}
