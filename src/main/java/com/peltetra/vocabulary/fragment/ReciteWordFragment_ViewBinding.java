/*
 * Binds the views of a ReciteWordFragment layout to that fragment's fields and clears them again.
 * The constructor looks up each id under the given root view and stores the typed view in the
 * matching field. unbind() nulls the same fields so the fragment stops holding views after its
 * layout is gone, and it may run only once per instance.
 */
package com.peltetra.vocabulary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class ReciteWordFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind() sets this to null, which marks the binding as
     * spent.
     */
    private ReciteWordFragment target;

    /**
     * source is the root view holding every id below; each lookup throws with a message naming the
     * quoted field when its id is missing or the view has another type, so the layout must contain
     * all nineteen views.
     */
    public ReciteWordFragment_ViewBinding(ReciteWordFragment target, View source) {
        this.target = target;

        target.mShareBt = Utils.findRequiredViewAsType(source, R.id.share_bt, "field 'mShareBt'", ImageView.class);
        target.mRecitewordBt = Utils.findRequiredViewAsType(source, R.id.reciteword_bt, "field 'mRecitewordBt'", ImageView.class);
        target.mRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'mRoundProgressBar'", ProgressBar.class);
        target.mYetNumOfDay = Utils.findRequiredViewAsType(source, R.id.yet_numOfDay, "field 'mYetNumOfDay'", TextView.class);
        target.mPlanNum = Utils.findRequiredViewAsType(source, R.id.plan_num, "field 'mPlanNum'", TextView.class);
        target.mAa = Utils.findRequiredViewAsType(source, R.id.aa, "field 'mAa'", LinearLayout.class);
        target.mSurplusNum = Utils.findRequiredViewAsType(source, R.id.surplus_num, "field 'mSurplusNum'", TextView.class);
        target.mBb = Utils.findRequiredViewAsType(source, R.id.bb, "field 'mBb'", LinearLayout.class);
        target.mXuexiDate = Utils.findRequiredViewAsType(source, R.id.xuexi_date, "field 'mXuexiDate'", TextView.class);
        target.mCc = Utils.findRequiredViewAsType(source, R.id.cc, "field 'mCc'", LinearLayout.class);
        target.mPlanDate = Utils.findRequiredViewAsType(source, R.id.plan_date, "field 'mPlanDate'", TextView.class);
        target.mDd = Utils.findRequiredViewAsType(source, R.id.dd, "field 'mDd'", LinearLayout.class);
        target.mTopBottom = Utils.findRequiredViewAsType(source, R.id.top_bottom, "field 'mTopBottom'", RelativeLayout.class);
        target.mSssssssss = Utils.findRequiredViewAsType(source, R.id.sssssssss, "field 'mSssssssss'", RelativeLayout.class);
        target.mLeiji = Utils.findRequiredViewAsType(source, R.id.leiji, "field 'mLeiji'", TextView.class);
        target.mLianxu = Utils.findRequiredViewAsType(source, R.id.lianxu, "field 'mLianxu'", TextView.class);
        target.mEditZhuanye = Utils.findRequiredViewAsType(source, R.id.edit_zhuanye, "field 'mEditZhuanye'", LinearLayout.class);
        target.mEditZhuanyesss = Utils.findRequiredViewAsType(source, R.id.edit_zhuanyesss, "field 'mEditZhuanyesss'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local first so the field can be cleared before the views are
        // released; a second call finds null and throws instead of working on an already released
        // fragment.
        ReciteWordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so a view added there needs a
        // matching line here.
        target.mShareBt = null;
        target.mRecitewordBt = null;
        target.mRoundProgressBar = null;
        target.mYetNumOfDay = null;
        target.mPlanNum = null;
        target.mAa = null;
        target.mSurplusNum = null;
        target.mBb = null;
        target.mXuexiDate = null;
        target.mCc = null;
        target.mPlanDate = null;
        target.mDd = null;
        target.mTopBottom = null;
        target.mSssssssss = null;
        target.mLeiji = null;
        target.mLianxu = null;
        target.mEditZhuanye = null;
        target.mEditZhuanyesss = null;
        target.mBack = null;
    }
}
