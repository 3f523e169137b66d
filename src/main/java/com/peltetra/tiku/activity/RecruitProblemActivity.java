/*
 * Runs a level quiz. It loads the questions, shows each as a page built by AnswerAdapter, and
 * records answers in mAnswers keyed by question id. The answer sheet (MoNiSheetActivity) gets the
 * same list and map, and returns either a position to jump to or a submit flag. buildRequest and
 * onQuestions are hooks for subclasses. submit posts mAnswers as JSON, and on success it
 * broadcasts, opens ConfirmResultActivity and closes this screen.
 */
package com.peltetra.tiku.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.bean.QuestionResponse;
import com.peltetra.tiku.bean.RecruitPostAnswerResponse;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 闯关答题：逐题作答（选择题勾选项，主观题填写），最后一题交卷（chuangguan_post），
 * 通知关卡列表刷新并打开闯关结果。extras: "id" 关卡 id，"name" 关卡名
 */
public class RecruitProblemActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.previous)
    TextView mPrevious;
    @BindView(R.id.answer_sheet)
    TextView mAnswerSheet;
    @BindView(R.id.next)
    TextView mNext;

    /**
     * The level id from the intent. It is used for the question request, for the submit, and in
     * the success broadcast.
     */
    protected String mId;
    /**
     * Replaced by the response data when present. Both the pager page count and the last-page
     * tests read its size.
     */
    protected List<QuestionResponse.mData> mList = new ArrayList<>();
    /**
     * 题目 id → 作答内容（选项字母或文字）
     */
    protected HashMap<String, String> mAnswers = new HashMap<>();
    protected long mStartTime;

    @Override
    public int getLayoutID() {
        return R.layout.activity_answer_question;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mId = getIntent().getStringExtra("id");
        mTitlebar.setTitle(getIntent().getStringExtra("name"));
        mStartTime = System.currentTimeMillis();
        GloableConstant.getInstance().startProgressDialog(mContext);
        buildRequest().addHeader("Authorization", "Bearer no")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("RecruitProblemES", s);
                GloableConstant.getInstance().stopProgressDialog1();
                QuestionResponse response = JSON.parseObject(s, QuestionResponse.class);
                // The hook receives the whole response before mList is replaced, so a subclass can
                // read other fields; it is called even when data is null.
                onQuestions(response);
                // A null data field keeps the empty list, which gives zero pages; the 交卷 button
                // then submits at once.
                if (response.getData() != null) {
                    mList = response.getData();
                }
                mViewPager.setAdapter(new AnswerAdapter());
                // onPageSelected does not fire for the first page, so the buttons for page 0 are
                // set here.
                showButtons(0);
            }
        });
    }

    /**
     * 本界面的出题请求（闯关题目）
     */
    protected PostFormBuilder buildRequest() {
        return OkHttpUtils.post().url(ApiUrl.RECRUITPROBLEM)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("guanqia_id", "" + mId);
    }

    /**
     * Does nothing in this class; subclasses may override it.
     */
    protected void onQuestions(QuestionResponse response) {
    }

    @Override
    public void initListener() {
        mPrevious.setOnClickListener(this);
        mAnswerSheet.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showButtons(position);
            }
        });
    }

    private void showButtons(int position) {
        // INVISIBLE keeps the button's space, so the other bottom buttons do not shift on the
        // first page.
        mPrevious.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        // The last page shows 交卷. With 5 questions, position 4 meets 4 >= 4. With no questions, 0
        // >= -1, so 交卷 shows straight away.
        mNext.setText(position >= mList.size() - 1 ? "交卷" : "下一题");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previous:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.answer_sheet:
                Intent intent = new Intent(mContext, MoNiSheetActivity.class);
                intent.putExtra("list", (Serializable) mList);
                // The sheet uses this map only to colour answered cells.
                intent.putExtra("answers", mAnswers);
                startActivityForResult(intent, 1);
                break;
            case R.id.next:
                // This is the same last-page test as showButtons, so the label and the action
                // always agree.
                if (mViewPager.getCurrentItem() >= mList.size() - 1) {
                    submit();
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The submit flag is checked before any position, so 交卷 on the sheet hands in the
            // paper instead of jumping.
            if (data.getBooleanExtra("submit", false)) {
                submit();
            } else {
                mViewPager.setCurrentItem(data.getIntExtra("position", 0));
            }
        }
    }

    /**
     * 交卷：提交本关答案，成功后通知关卡列表并显示结果
     */
    protected void submit() {
        GloableConstant.getInstance().startProgressDialog(mContext);
        OkHttpUtils.post().url(ApiUrl.POSTANSWERT)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("guanqia_id", "" + mId)
                .addParams("tiku_id", "" + SPhelper.getString("tiku_sid"))
                .addParams("answer", JSON.toJSONString(mAnswers))
                .addHeader("Authorization", "Bearer no")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("RecruitPostAnswerES", s);
                GloableConstant.getInstance().stopProgressDialog1();
                RecruitPostAnswerResponse response = JSON.parseObject(s, RecruitPostAnswerResponse.class);
                // Only status "200" counts as success. Otherwise the server's message is shown and
                // the quiz stays open, so the user can submit again.
                if ("200".equals(response.getStatus_code())) {
                    Intent broadcast = new Intent("action.success");
                    // The package restriction keeps the broadcast inside this app.
                    broadcast.setPackage(getPackageName());
                    // The level id lets the receiving list tell which level was passed.
                    broadcast.putExtra("id", mId);
                    sendBroadcast(broadcast);
                    Intent intent = new Intent(mContext, ConfirmResultActivity.class);
                    intent.putExtra("id", mId);
                    intent.putExtra("data", response.getData());
                    startActivity(intent);
                    // Finishing here means Back from the result screen does not return to the
                    // finished quiz.
                    finish();
                } else {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds plain views, not fragments. Each page is rebuilt from mAnswers whenever it is
     * instantiated, so answers survive pages being destroyed and recreated.
     */
    class AnswerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final QuestionResponse.mData data = mList.get(position);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_answer_question, container, false);
            ((TextView) view.findViewById(R.id.question_type)).setText(data.getTixing() + "  " + (position + 1) + "/" + mList.size());
            ((TextView) view.findViewById(R.id.question_title)).setText(Html.fromHtml(data.getTitle() == null ? "" : data.getTitle()));
            LinearLayout options = view.findViewById(R.id.options);
            EditText edit = view.findViewById(R.id.answer_edit);
            // The saved answer restores the page's state; it is null if the question was never
            // answered.
            String answer = mAnswers.get(data.getId());
            if (data.getOptions() != null && data.getOptions().size() > 0) {
                edit.setVisibility(View.GONE);
                final List<CheckBox> boxes = new ArrayList<>();
                for (int i = 0; i < data.getOptions().size(); i++) {
                    // Option index i maps to the letter 'A' + i, so the third option is "C".
                    final String letter = String.valueOf((char) ('A' + i));
                    CheckBox box = new CheckBox(mContext);
                    box.setText(data.getOptions().get(i));
                    // A box is ticked if its letter appears in the saved answer, so "AC" ticks A
                    // and C. This runs before the listener is attached, so restoring does not
                    // write back.
                    box.setChecked(answer != null && answer.contains(letter));
                    box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // When tixing id is "1", the options act as single choice. Ticking one
                            // unticks the others, and each untick fires this listener again, which
                            // rebuilds the same answer.
                            if (isChecked && "1".equals(data.getTixing_id())) {
                                for (CheckBox other : boxes) {
                                    if (other != buttonView) {
                                        other.setChecked(false);
                                    }
                                }
                            }
                            // The answer is rebuilt from every box in index order, so the letters
                            // are always sorted. For example, ticking C then A stores "AC", and
                            // unticking all stores "".
                            StringBuilder chosen = new StringBuilder();
                            for (int j = 0; j < boxes.size(); j++) {
                                if (boxes.get(j).isChecked()) {
                                    chosen.append((char) ('A' + j));
                                }
                            }
                            mAnswers.put(data.getId(), chosen.toString());
                        }
                    });
                    boxes.add(box);
                    options.addView(box);
                }
            } else {
                edit.setVisibility(View.VISIBLE);
                // The text is set before the watcher is added, so restoring does not re-save; a
                // null answer shows an empty field.
                edit.setText(answer);
                edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit stores the whole current text, so clearing the field stores
                        // "".
                        mAnswers.put(data.getId(), s.toString());
                    }
                });
            }
            // The view itself is the page key, which isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the view is enough to free the page, because its answer already lives in
            // mAnswers.
            container.removeView((View) object);
        }
    }
}
