/*
 * Shows one practice question taken from a JSON object and grades the learner's choice once.
 * initData reads the question type, fills mKeys with the option keys in order, and shows either
 * the single-choice or the multiple-choice list. judge maps the checked positions back to those
 * keys and builds the answer string. It then locks the question through mDone and reveals the
 * correct answer and the analysis. A single-choice question is graded on tap; a multiple-choice
 * question is graded by the confirm button.
 */
package com.peltetra.kecheng.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.kecheng.activity.PracticeActivity;
import com.peltetra.tiku.weight.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

// 练习中的一道题：单选点选即判，多选点“确认答案”后判；判后显示答案与解析
public class SubjectFragment extends BaseFragment {

    @BindView(R.id.title)
    WebView mTitle;
    @BindView(R.id.list_view)
    NoScrollListView mListView;
    @BindView(R.id.multiple_list_view)
    NoScrollListView mMultipleListview;
    @BindView(R.id.answer)
    WebView mAnswer;
    @BindView(R.id.analysis)
    WebView mAnalysis;
    @BindView(R.id.affirm_answer)
    Button mAffirm;

    private JSONObject mSubject;
    /**
     * Option keys in display order. Position i in the visible list maps to mKeys.get(i), which is
     * how judge turns checked rows into an answer.
     */
    private List<String> mKeys = new ArrayList<>();
    private boolean mIsMultiple;
    /**
     * Set once the question is graded. It blocks further grading even though the listeners stay
     * attached.
     */
    private boolean mDone;

    public SubjectFragment() {
    }

    public SubjectFragment(JSONObject subject) {
        this.mSubject = subject;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_subject;
    }

    @Override
    public void initData() {
        // Without a subject nothing is set up. judge also returns early then, because mKeys stays
        // empty and nothing counts as chosen.
        if (mSubject == null) {
            return;
        }
        // Only type "2" is multiple choice; any other type, or a missing one, is treated as single
        // choice.
        mIsMultiple = "2".equals(mSubject.getString("type"));
        showHtml(mTitle, mSubject.getString("title"));
        List<String> options = new ArrayList<>();
        JSONArray option = mSubject.getJSONArray("option");
        if (option != null) {
            for (int i = 0; i < option.size(); i++) {
                mKeys.add(option.getJSONObject(i).getString("key"));
                // Each row's text is "key. content", e.g. key A with content 5 shows "A. 5".
                options.add(option.getJSONObject(i).getString("key") + ". " + option.getJSONObject(i).getString("content"));
            }
        }
        // Only one list is used. Its choice mode and row layout match the question type, so
        // isItemChecked reports the learner's picks.
        ListView listView = mIsMultiple ? mMultipleListview : mListView;
        listView.setChoiceMode(mIsMultiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(mContext, mIsMultiple ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, options));
        listView.setVisibility(View.VISIBLE);
        (mIsMultiple ? mListView : mMultipleListview).setVisibility(View.GONE);
        mAffirm.setVisibility(mIsMultiple ? View.VISIBLE : View.GONE);
        mAnswer.setVisibility(View.GONE);
        mAnalysis.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        // Only the single-choice list grades on tap. The multiple-choice list gets no item
        // listener, so its ticks just toggle until the confirm button is pressed.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                judge();
            }
        });
        mAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                judge();
            }
        });
    }

    private void showHtml(WebView webView, String html) {
        // A null body is replaced with an empty string, so the WebView loads a blank page instead.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    private void judge() {
        if (mDone) {
            return;
        }
        ListView listView = mIsMultiple ? mMultipleListview : mListView;
        StringBuilder chosen = new StringBuilder();
        // Keys are joined in option order, e.g. checking rows 0 and 2 with keys A, B, C gives
        // "AC". The comparison with the answer field relies on this order.
        for (int i = 0; i < mKeys.size(); i++) {
            if (listView.isItemChecked(i)) {
                chosen.append(mKeys.get(i));
            }
        }
        // With nothing checked, e.g. confirm pressed with no ticks, the question stays open.
        if (chosen.length() == 0) {
            return;
        }
        // From here the question is final: the list and the button are disabled, and later calls
        // return at the mDone check.
        mDone = true;
        listView.setEnabled(false);
        mAffirm.setEnabled(false);
        String answer = mSubject.getString("answer");
        showHtml(mAnswer, "正确答案：" + answer + "　您的答案：" + chosen);
        showHtml(mAnalysis, "解析：" + (mSubject.getString("analysis") == null ? "" : mSubject.getString("analysis")));
        mAnswer.setVisibility(View.VISIBLE);
        mAnalysis.setVisibility(View.VISIBLE);
        // Correctness is an exact string match between the joined keys and the answer field, so
        // "AC" and "CA" differ. The result is reported only when the host is a PracticeActivity.
        if (getActivity() instanceof PracticeActivity) {
            ((PracticeActivity) getActivity()).onAnswered(chosen.toString().equals(answer));
        }
    }
}
