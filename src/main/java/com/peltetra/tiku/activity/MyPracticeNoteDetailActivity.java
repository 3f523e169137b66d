/*
 * Shows a finished record question by question, using two ViewPagers: one over every question and
 * one over only the wrong ones, with only one visible at a time. Subclasses change the data source
 * through buildRequest, newFragment and sheetClass, which initData and the adapters call.
 * mOnlyWrong decides which list and pager current() reads, and that in turn drives the collect
 * label and the collect action. The static helpers showCollect, tikuApi and collect are
 * package-visible, so other screens in this package can call them.
 */
package com.peltetra.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiService;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.bean.QuestionResponse;
import com.peltetra.tiku.fragment.ErrorTopicDetailFragment;
import com.peltetra.tiku.fragment.MyPricaticeNoteDetailFragment;
import com.peltetra.tiku.http.SupportResponse;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 闯关记录详情：逐题查看作答和解析，可只看错题、打开答题卡跳题、收藏当前题。
 * extras: "id" 记录 id，"name" 标题，"tiku_id" 题库 id
 */
public class MyPracticeNoteDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.wrong_topic)
    RelativeLayout mWrong;
    @BindView(R.id.sheet)
    RelativeLayout mSheet;
    @BindView(R.id.collection)
    RelativeLayout mCollection;
    @BindView(R.id.nodata)
    RelativeLayout mNoData;
    @BindView(R.id.wrong_topic_text)
    TextView mWrongText;
    @BindView(R.id.collection_text)
    TextView mCollectionText;
    @BindView(R.id.wrong_pager)
    ViewPager mWrongPager;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;

    /**
     * Protected so subclasses' buildRequest can send them. Both are read from the intent at the
     * start of initData.
     */
    protected String mId;
    protected String mTikuId;
    /**
     * Starts empty, so current(), the adapters and the size checks still work when the response
     * has no data.
     */
    protected List<QuestionResponse.mData> mList = new ArrayList<>();
    /**
     * Filled once from mList and holds the same objects. A collect flag changed on either pager is
     * therefore also seen on the other.
     */
    private List<QuestionResponse.mData> mWrongList = new ArrayList<>();
    /**
     * true while the wrong-only pager is shown. It selects the list and pager in current(), and it
     * is flipped only by the wrong_topic click.
     */
    private boolean mOnlyWrong;

    @Override
    public int getLayoutID() {
        return R.layout.activity_question_record_detail;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mId = getIntent().getStringExtra("id");
        mTikuId = getIntent().getStringExtra("tiku_id");
        mTitlebar.setTitle(getIntent().getStringExtra("name"));
        // The dialog stays up until the response arrives.
        GloableConstant.getInstance().startProgressDialog(mContext);
        buildRequest().addHeader("Authorization", "Bearer no")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("QuestionRecordES", s);
                GloableConstant.getInstance().stopProgressDialog1();
                QuestionResponse response = JSON.parseObject(s, QuestionResponse.class);
                // A null data field keeps the empty list, so the pagers are built with zero pages
                // and the no-data view appears.
                if (response.getData() != null) {
                    mList = response.getData();
                }
                for (QuestionResponse.mData data : mList) {
                    // Anything other than "1", including null, counts as wrong.
                    if (!"1".equals(data.getIs_right())) {
                        mWrongList.add(data);
                    }
                }
                // The no-data view depends only on the full list; an empty wrong-only list is not
                // flagged here.
                mNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                mViewPager.setAdapter(new QuestionPagerAdapter(mList));
                mWrongPager.setAdapter(new QuestionPagerAdapter(mWrongList));
                // Labels the collect button for the first question now that the pages exist.
                showCollect(mCollectionText, current());
            }
        });
    }

    /**
     * 本界面的记录详情请求（闯关记录）
     */
    protected PostFormBuilder buildRequest() {
        return OkHttpUtils.post().url(ApiUrl.PRACTICERECORDS)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("id", "" + mId);
    }

    protected ErrorTopicDetailFragment newFragment() {
        return new MyPricaticeNoteDetailFragment();
    }

    protected Class<? extends Activity> sheetClass() {
        return MoniRecordSheetActivity.class;
    }

    @Override
    public void initListener() {
        mWrong.setOnClickListener(this);
        mSheet.setOnClickListener(this);
        mCollection.setOnClickListener(this);
        // One listener serves both pagers. It calls current() again, so it always reports the
        // pager that mOnlyWrong says is visible.
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCollect(mCollectionText, current());
            }
        };
        mViewPager.addOnPageChangeListener(listener);
        mWrongPager.addOnPageChangeListener(listener);
    }

    /**
     * Returns the question on the visible pager's current page, or null when that pager's list is
     * empty. showCollect and collect both handle null.
     */
    private QuestionResponse.mData current() {
        List<QuestionResponse.mData> list = mOnlyWrong ? mWrongList : mList;
        ViewPager pager = mOnlyWrong ? mWrongPager : mViewPager;
        return list.size() > 0 ? list.get(pager.getCurrentItem()) : null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wrong_topic:
                // Each pager keeps its own position, so switching back returns to the page last
                // seen there.
                mOnlyWrong = !mOnlyWrong;
                mWrongText.setText(mOnlyWrong ? "全部题目" : "只看错题");
                mWrongPager.setVisibility(mOnlyWrong ? View.VISIBLE : View.GONE);
                mViewPager.setVisibility(mOnlyWrong ? View.GONE : View.VISIBLE);
                showCollect(mCollectionText, current());
                break;
            case R.id.sheet:
                Intent intent = new Intent(mContext, sheetClass());
                // The full list is always sent, even in wrong-only mode, so positions returned by
                // the sheet index mList.
                intent.putExtra("list", (Serializable) mList);
                // Request code 1 is the one onActivityResult matches.
                startActivityForResult(intent, 1);
                break;
            case R.id.collection:
                collect(mContext, mTikuId, current(), mCollectionText);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The returned position indexes mList, so wrong-only mode is turned off first. This
            // reuses the toggle in onClick, which also updates the label, the visibility and the
            // collect text.
            if (mOnlyWrong) {
                onClick(mWrong);
            }
            // If the sheet returns no "position" extra, this falls back to the first question.
            mViewPager.setCurrentItem(data.getIntExtra("position", 0));
        }
    }

    static void showCollect(TextView textView, QuestionResponse.mData data) {
        // Only "1" shows 已收藏; null data or any other value shows 收藏.
        textView.setText(data != null && "1".equals(data.getIs_collect()) ? "已收藏" : "收藏");
    }

    static ApiService tikuApi() {
        // Builds a new Retrofit instance on the ApiUrl.URLTI base URL on every call.
        return new Retrofit.Builder().baseUrl(ApiUrl.URLTI).build().create(ApiService.class);
    }

    /**
     * 收藏或取消收藏一道题（shiti_collect / shiti_collect_del）
     */
    static void collect(final Context context, String tikuId, final QuestionResponse.mData data, final TextView textView) {
        // current() gives null when the visible list is empty, and then nothing is sent.
        if (data == null) {
            return;
        }
        // The state is captured before the request, and the response flips from that captured
        // value. For example, "1" sends the cancel call and becomes "0" on success.
        final boolean collected = "1".equals(data.getIs_collect());
        String userId = SPhelper.getString("tiku_id");
        Call<ResponseBody> call = collected
                ? tikuApi().getSHITICANCELCOLLECTION("Bearer no", userId, data.getId())
                : tikuApi().getSHITICOLLECTION("Bearer no", userId, "" + tikuId, data.getId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // A null body or unparsable JSON throws here and lands in the catch below,
                    // which shows 操作失败.
                    SupportResponse result = JSON.parseObject(response.body().string(), SupportResponse.class);
                    // Only status "200" changes the flag and the label. The server message is
                    // shown whatever the status.
                    if ("200".equals(result.getStatus_code())) {
                        data.setIs_collect(collected ? "0" : "1");
                        showCollect(textView, data);
                    }
                    Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Serves one fragment per question from the list it is given; mList and mWrongList each get
     * their own instance.
     */
    class QuestionPagerAdapter extends FragmentStatePagerAdapter {
        private final List<QuestionResponse.mData> mData;

        QuestionPagerAdapter(List<QuestionResponse.mData> data) {
            // With this behaviour only the page on screen reaches the resumed state.
            // FragmentStatePagerAdapter also saves the state of pages that leave the window and
            // destroys them.
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mData = data;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // newFragment() is called for every page, so the subclass decides the fragment type.
            // The fragment also receives the page index and the total, to number the question.
            return ErrorTopicDetailFragment.setData(newFragment(), mData.get(position), position, mData.size());
        }

        @Override
        public int getCount() {
            return mData.size();
        }
    }
}
