/*
 * Binds the two lists and two refresh layouts of a HighScoreFragment to its fields, one pair per
 * display mode, and later clears them. The constructor looks each id up in the source view,
 * failing at once if any is missing or of the wrong type. unbind() nulls the four fields and may
 * run only once.
 */
package com.peltetra.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;

public class HighScoreFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); once it is null, the bindings count as cleared.
     */
    private HighScoreFragment target;

    public HighScoreFragment_ViewBinding(HighScoreFragment target, View source) {
        this.target = target;

        // These assignments must happen before initData runs, since it sets visibility and
        // listeners on these views directly.
        target.mRecyHighscore = Utils.findRequiredViewAsType(source, R.id.recy_highscore, "field 'mRecyHighscore'", RecyclerView.class);
        target.mPulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mPulltorefresh'", PullToRefreshLayoutRewrite.class);
        target.mRecyHighscoreess = Utils.findRequiredViewAsType(source, R.id.recy_highscoreess, "field 'mRecyHighscoreess'", RecyclerView.class);
        target.mPulltorefreshess = Utils.findRequiredViewAsType(source, R.id.pulltorefreshess, "field 'mPulltorefreshess'", PullToRefreshLayoutRewrite.class);
    }

    @Override
    public void unbind() {
        // The field is nulled before the views are cleared, so a repeated unbind() fails the check
        // instead of clearing twice.
        HighScoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyHighscore = null;
        target.mPulltorefresh = null;
        target.mRecyHighscoreess = null;
        target.mPulltorefreshess = null;
    }
}
