/*
 * Finds the collection fragment's views by resource id in a root view and assigns them to the
 * fragment's fields, then clears them on unbind. All lookups happen in the constructor, so any id
 * missing from the layout, or bound to an incompatible view class, fails immediately instead of
 * leaving a null field. Unbind nulls every bound field and the target reference, so a second call
 * is rejected.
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

public class MyQuestiobBankCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value here means the bindings
   * are already gone.
   */
  private MyQuestiobBankCollectionFragment target;

  /**
   * Each required lookup throws an IllegalStateException naming the quoted field if the id is not
   * found in source or the view cannot be cast to the requested class.
   */
  public MyQuestiobBankCollectionFragment_ViewBinding(MyQuestiobBankCollectionFragment target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", WebView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", NoScrollListView.class);
    target.mCorrectOptions = Utils.findRequiredViewAsType(source, R.id.correct_options, "field 'mCorrectOptions'", TextView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.answer_result, "field 'mResult'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.answer_number, "field 'mNumber'", TextView.class);
    target.mEasyWrong = Utils.findRequiredViewAsType(source, R.id.easy_wrong_option, "field 'mEasyWrong'", TextView.class);
    target.mParse = Utils.findRequiredViewAsType(source, R.id.parse, "field 'mParse'", WebView.class);
    target.mSite = Utils.findRequiredViewAsType(source, R.id.exam_site, "field 'mSite'", TextView.class);
    target.mErrorCorrect = Utils.findRequiredViewAsType(source, R.id.error_correct, "field 'mErrorCorrect'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", TextView.class);
    target.mSubjective = Utils.findRequiredViewAsType(source, R.id.subjective, "field 'mSubjective'", LinearLayout.class);
    // answer_refer_content and pfbz_content are bound here to mAnswerRefer and mPfbz, so the field
    // names differ from the ids they come from.
    target.mAnswerRefer = Utils.findRequiredViewAsType(source, R.id.answer_refer_content, "field 'mAnswerRefer'", WebView.class);
    target.mPfbz = Utils.findRequiredViewAsType(source, R.id.pfbz_content, "field 'mPfbz'", WebView.class);
    target.mCorrect = Utils.findRequiredViewAsType(source, R.id.correct, "field 'mCorrect'", LinearLayout.class);
    target.mErrorEasy = Utils.findRequiredViewAsType(source, R.id.easy_error, "field 'mErrorEasy'", LinearLayout.class);
    target.mParseTitle = Utils.findRequiredViewAsType(source, R.id.parse_title, "field 'mParseTitle'", TextView.class);
    // mExamSite comes from site_name, while the exam_site id above feeds mSite; swapping the two
    // would show each text in the other view.
    target.mExamSite = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'mExamSite'", TextView.class);
    // Bound through the untyped lookup, so any view class is accepted at this id and no cast is
    // checked.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mChoose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'mChoose'", LinearLayout.class);
    target.mTvMoreVideo = Utils.findRequiredViewAsType(source, R.id.tv_more_video, "field 'mTvMoreVideo'", TextView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mIvVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'mIvVideoPlay'", ImageView.class);
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mTvVideoKaodian = Utils.findRequiredViewAsType(source, R.id.tv_video_kaodian, "field 'mTvVideoKaodian'", TextView.class);
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local first lets the fields below be cleared after this.target is
    // set to null.
    MyQuestiobBankCollectionFragment target = this.target;
    // A repeated unbind finds the reference already cleared and fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, in the same order; a field added
    // there needs a matching line here.
    target.mTitle = null;
    target.mListView = null;
    target.mCorrectOptions = null;
    target.mResult = null;
    target.mNumber = null;
    target.mEasyWrong = null;
    target.mParse = null;
    target.mSite = null;
    target.mErrorCorrect = null;
    target.mButton = null;
    target.mSubjective = null;
    target.mAnswerRefer = null;
    target.mPfbz = null;
    target.mCorrect = null;
    target.mErrorEasy = null;
    target.mParseTitle = null;
    target.mExamSite = null;
    target.mView = null;
    target.mChoose = null;
    target.mTvMoreVideo = null;
    target.mIvVideo = null;
    target.mIvVideoPlay = null;
    target.mTvVideoTitle = null;
    target.mTvVideoKaodian = null;
    target.mLlVideo = null;
  }
}
