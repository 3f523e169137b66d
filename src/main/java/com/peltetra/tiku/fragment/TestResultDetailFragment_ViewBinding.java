/*
 * Wires a TestResultDetailFragment to the views of an inflated layout and later releases them. The
 * constructor looks up twenty-one views by resource id under the given root and stores each one,
 * already cast, in a field of the fragment. unbind reverses this by nulling the same fields and
 * can run only once per binding, because a second call throws. Callers therefore construct it
 * after the layout exists and call unbind at most once, when those views should no longer be used.
 */
package com.peltetra.tiku.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.weight.NoScrollListView;

public class TestResultDetailFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind runs; null is the marker that the bindings were
   * already cleared.
   */
  private TestResultDetailFragment target;

  /**
   * Every lookup is required, so a layout under source that lacks one of these ids, or holds a
   * view of another type there, makes Butterknife throw here and leaves later fields unassigned.
   */
  public TestResultDetailFragment_ViewBinding(TestResultDetailFragment target, View source) {
    this.target = target;

    // The quoted text names the field and is used only in the exception message when the lookup
    // fails.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", WebView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", NoScrollListView.class);
    target.mCorrectOptions = Utils.findRequiredViewAsType(source, R.id.correct_options, "field 'mCorrectOptions'", TextView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.answer_result, "field 'mResult'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.answer_number, "field 'mNumber'", TextView.class);
    target.mEasyWrong = Utils.findRequiredViewAsType(source, R.id.easy_wrong_option, "field 'mEasyWrong'", TextView.class);
    target.mParse = Utils.findRequiredViewAsType(source, R.id.parse, "field 'mParse'", WebView.class);
    target.mSite = Utils.findRequiredViewAsType(source, R.id.exam_site, "field 'mSite'", TextView.class);
    target.mErrorCorrect = Utils.findRequiredViewAsType(source, R.id.error_correct, "field 'mErrorCorrect'", TextView.class);
    target.mSubjective = Utils.findRequiredViewAsType(source, R.id.subjective, "field 'mSubjective'", LinearLayout.class);
    target.mAnswerRefer = Utils.findRequiredViewAsType(source, R.id.answer_refer_content, "field 'mAnswerRefer'", WebView.class);
    target.mPfbz = Utils.findRequiredViewAsType(source, R.id.pfbz_content, "field 'mPfbz'", WebView.class);
    target.mChoose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'mChoose'", LinearLayout.class);
    target.myscore = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'myscore'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", TextView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mIvVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'mIvVideoPlay'", ImageView.class);
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mTvVideoKaodian = Utils.findRequiredViewAsType(source, R.id.tv_video_kaodian, "field 'mTvVideoKaodian'", TextView.class);
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
    target.mTvMoreVideo = Utils.findRequiredViewAsType(source, R.id.tv_more_video, "field 'mTvMoreVideo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared, so a
    // repeated call hits the null check and throws instead of clearing twice.
    TestResultDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views found in the
    // constructor.
    target.mTitle = null;
    target.mListView = null;
    target.mCorrectOptions = null;
    target.mResult = null;
    target.mNumber = null;
    target.mEasyWrong = null;
    target.mParse = null;
    target.mSite = null;
    target.mErrorCorrect = null;
    target.mSubjective = null;
    target.mAnswerRefer = null;
    target.mPfbz = null;
    target.mChoose = null;
    target.myscore = null;
    target.mButton = null;
    target.mIvVideo = null;
    target.mIvVideoPlay = null;
    target.mTvVideoTitle = null;
    target.mTvVideoKaodian = null;
    target.mLlVideo = null;
    target.mTvMoreVideo = null;
  }
}
