/*
 * Looks up a fixed set of views by resource id inside a given root view and stores each one in a
 * field of the target fragment, then clears those fields again on unbind. The constructor does
 * every lookup up front, so each id must exist in the layout with a compatible view class. Unbind
 * nulls the same fields and drops the target reference, so it can succeed only once per binding
 * object.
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

public class MyPricaticeNoteDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses its null state to detect a
   * repeated call.
   */
  private MyPricaticeNoteDetailFragment target;

  /**
   * ButterKnife's required-view helper searches source for each id and casts to the given class,
   * throwing an IllegalStateException that quotes the field text when the id is absent or the
   * class does not match, so a broken layout fails here rather than later as a null field.
   */
  public MyPricaticeNoteDetailFragment_ViewBinding(MyPricaticeNoteDetailFragment target,
      View source) {
    this.target = target;

    // The layout must supply WebView at title, parse, answer_refer_content and pfbz_content, and
    // NoScrollListView at list_view.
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
    target.mUserScore = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'mUserScore'", TextView.class);
    target.mAnswerReferContent = Utils.findRequiredViewAsType(source, R.id.answer_refer_content, "field 'mAnswerReferContent'", WebView.class);
    target.mPfbzContent = Utils.findRequiredViewAsType(source, R.id.pfbz_content, "field 'mPfbzContent'", WebView.class);
    target.mSubjective = Utils.findRequiredViewAsType(source, R.id.subjective, "field 'mSubjective'", LinearLayout.class);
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
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    MyPricaticeNoteDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor's assignments; a field bound there but not cleared
    // here would keep its view alive after unbind.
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
    target.mUserScore = null;
    target.mAnswerReferContent = null;
    target.mPfbzContent = null;
    target.mSubjective = null;
    target.mChoose = null;
    target.mTvMoreVideo = null;
    target.mIvVideo = null;
    target.mIvVideoPlay = null;
    target.mTvVideoTitle = null;
    target.mTvVideoKaodian = null;
    target.mLlVideo = null;
  }
}
