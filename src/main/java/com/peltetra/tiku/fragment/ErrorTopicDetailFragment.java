/*
 * Shows the full explanation of one question from a question list and serves as the base for the
 * record, paper-result and collection explanation pages. A page is made by passing an instance
 * through setData, which packs the question, its index and the list size into the arguments;
 * initData reads them back and fills the header, stem, either the objective or subjective block,
 * then explanation, knowledge point and optional video. initListener starts the video player after
 * saving the video id and title to preferences. Subclasses override initData and read the
 * protected mData and view fields, which are only filled once the base initData has run.
 */
package com.peltetra.tiku.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.polyv.activity.PolyvPlayerActivity;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.bean.QuestionResponse;
import com.peltetra.tiku.weight.NoScrollListView;
import com.peltetra.utils.SPhelper;

/**
 * 一道题的解析页：题干、选项、正确答案与作答结果（客观题）或参考答案与评分标准（主观题）、解析、考点、讲解视频
 */
public class ErrorTopicDetailFragment extends BaseFragment {
    @BindView(R.id.title)
    WebView mTitle;
    @BindView(R.id.list_view)
    NoScrollListView mListView;
    @BindView(R.id.correct_options)
    TextView mCorrectOptions;
    @BindView(R.id.answer_result)
    TextView mResult;
    @BindView(R.id.answer_number)
    TextView mNumber;
    @BindView(R.id.easy_wrong_option)
    TextView mEasyWrong;
    @BindView(R.id.parse)
    WebView mParse;
    @BindView(R.id.exam_site)
    TextView mSite;
    @BindView(R.id.error_correct)
    TextView mErrorCorrect;
    @BindView(R.id.correct)
    LinearLayout mCorrect;
    @BindView(R.id.easy_error)
    LinearLayout mErrorEasy;
    @BindView(R.id.parse_title)
    TextView mParseTitle;
    @BindView(R.id.site_name)
    TextView mExamSite;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.button)
    TextView mButton;
    @BindView(R.id.subjective)
    LinearLayout mSubjective;
    @BindView(R.id.answer_refer_content)
    WebView mAnswerRefer;
    @BindView(R.id.pfbz_content)
    WebView mPfbz;
    @BindView(R.id.choose)
    LinearLayout mChoose;
    @BindView(R.id.tv_more_video)
    TextView mTvMoreVideo;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.iv_video_play)
    ImageView mIvVideoPlay;
    @BindView(R.id.tv_video_title)
    TextView mTvVideoTitle;
    @BindView(R.id.tv_video_kaodian)
    TextView mTvVideoKaodian;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;

    /**
     * Null until initData runs; set from the arguments, so subclasses read it only after calling
     * super.initData.
     */
    protected QuestionResponse.mData mData;

    /**
     * 把题目和它在列表中的位置放进参数，供各个解析页共用
     */
    public static <T extends ErrorTopicDetailFragment> T setData(T fragment, QuestionResponse.mData data, int position, int total) {
        // The type parameter hands back the subclass passed in, e.g. setData(new
        // TestResultDetailFragment(), q, 2, 10) returns that fragment typed as itself; position is
        // zero-based and shown plus one.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("position", position);
        bundle.putInt("total", total);
        // Arguments must be set before the fragment is added; setting them on an added fragment
        // whose state is saved throws.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_question_parse;
    }

    @Override
    public void initData() {
        // Needs the arguments built by setData; a fragment created any other way has no arguments
        // and this line throws.
        mData = (QuestionResponse.mData) getArguments().getSerializable("data");
        // Header is the tixing label, two spaces and a 1-based index over the total, e.g. position
        // 2 with total 10 ends in "3/10".
        mButton.setText(mData.getTixing() + "  " + (getArguments().getInt("position") + 1) + "/" + getArguments().getInt("total"));
        loadHtml(mTitle, mData.getTitle());
        // A non-empty options list picks the objective layout; null or empty falls to the
        // subjective one.
        if (mData.getOptions() != null && mData.getOptions().size() > 0) {
            mChoose.setVisibility(View.VISIBLE);
            mSubjective.setVisibility(View.GONE);
            // Each option string becomes one row in the platform's simple one-line list item.
            mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mData.getOptions()));
            mCorrectOptions.setText(mData.getAnswer());
            // Empty or null user answer shows "未作答"; the suffix counts only "1" as correct, so any
            // other is_right value shows "回答错误".
            String answer = TextUtils.isEmpty(mData.getUser_answer()) ? "未作答" : mData.getUser_answer();
            mResult.setText("你的答案: " + answer + ("1".equals(mData.getIs_right()) ? "  回答正确" : "  回答错误"));
            mNumber.setText("本题共被作答" + mData.getAnswer_num() + "次");
            mEasyWrong.setText(mData.getEasy_wrong());
        } else {
            mChoose.setVisibility(View.GONE);
            mSubjective.setVisibility(View.VISIBLE);
            loadHtml(mAnswerRefer, mData.getAnswer_refer());
            loadHtml(mPfbz, mData.getPfbz());
        }
        // Explanation and knowledge point are shown for both layouts.
        loadHtml(mParse, mData.getJiexi());
        mSite.setText(mData.getKaodian());
        // Video block is shown only for a non-empty video_id.
        if (TextUtils.isEmpty(mData.getVideo_id())) {
            mLlVideo.setVisibility(View.GONE);
        } else {
            mLlVideo.setVisibility(View.VISIBLE);
            mTvVideoTitle.setText(mData.getVideo_title());
            mTvVideoKaodian.setText("考点: " + mData.getKaodian());
            // Thumbnail uses the shared small Glide options from GloableConstant.
            Glide.with(this).load(mData.getVideo_image()).apply(GloableConstant.getInstance().getDefaultOptionssmall()).into(mIvVideo);
        }
    }

    @Override
    public void initListener() {
        mIvVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video id and title go through SPhelper under "videoid" and "videocoursename"
                // instead of the Intent; only the thumbnail URL travels as an extra, and the saves
                // come before startActivity.
                SPhelper.save("videoid", mData.getVideo_id());
                SPhelper.save("videocoursename", mData.getVideo_title());
                Intent intent = new Intent(mContext, PolyvPlayerActivity.class);
                intent.putExtra("thumb", mData.getVideo_image());
                startActivity(intent);
            }
        });
    }

    /**
     * Used for the stem, explanation, reference answer and scoring standard; null HTML becomes an
     * empty string, so the WebView shows a blank page instead of receiving null.
     */
    protected void loadHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
    }
}
