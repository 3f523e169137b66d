/*
 * Pages through one level's wrong answers. initData fetches them through buildRequest into mList
 * and calls showList, which rebuilds the pager and the empty state. The collect and remove buttons
 * act on current(), the question at the pager's position, and each page change refreshes the
 * collect label. buildRequest and newFragment are protected hooks, so a subclass can swap the
 * request or the page fragment and keep this flow. A removal edits mList and calls showList again.
 */
package com.peltetra.tiku.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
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
import com.peltetra.tiku.fragment.ErrorTopicDetailFragment;
import com.peltetra.tiku.http.SupportResponse;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 一个关卡的错题（my_error）：逐题看解析，可收藏当前题或把它移出错题本。
 * extras: "id" 关卡 id，"name" 关卡名
 */
public class ErrorTopicDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.nodata)
    RelativeLayout mNoData;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.collection_text)
    TextView mCollectionText;
    @BindView(R.id.collection)
    RelativeLayout mCollection;
    @BindView(R.id.choose_topic)
    RelativeLayout mChooseTopi;
    @BindView(R.id.choose_topic_text)
    TextView mTopicText;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;

    protected String mId;
    protected String mTikuId;
    /**
     * Starts empty rather than null, so showList and current() work before any response arrives
     * and when the server returns no data.
     */
    protected List<QuestionResponse.mData> mList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_error_topic_detail;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mId = getIntent().getStringExtra("id");
        mTikuId = SPhelper.getString("tiku_sid");
        mTitlebar.setTitle(getIntent().getStringExtra("name"));
        mTopicText.setText("移出错题本");
        GloableConstant.getInstance().startProgressDialog(mContext);
        buildRequest().addHeader("Authorization", "Bearer no")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("ErrorTopicDetailES", s);
                GloableConstant.getInstance().stopProgressDialog1();
                QuestionResponse response = JSON.parseObject(s, QuestionResponse.class);
                // Null data keeps the previous list, which starts empty, so showList still runs
                // and shows the empty state.
                if (response.getData() != null) {
                    mList = response.getData();
                }
                showList();
            }
        });
    }

    /**
     * 本界面的题目请求（错题详情）
     */
    protected PostFormBuilder buildRequest() {
        // Posts the user, level and bank ids; a null mId or a null preference becomes the string
        // "null" through the "" + prefix.
        return OkHttpUtils.post().url(ApiUrl.ERRORTOPICDETAIL)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("guanqia_id", "" + mId)
                .addParams("tiku_id", "" + mTikuId);
    }

    protected ErrorTopicDetailFragment newFragment() {
        return new ErrorTopicDetailFragment();
    }

    protected void showList() {
        // An empty list shows the no-data view and hides the bottom bar, so the collect and remove
        // buttons are out of reach when nothing is selected.
        mNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        mBottom.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
        // A fresh adapter on each call; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the
        // visible page resumed.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets its question plus its index and the total, for example position 2
                // of 5 for the third question.
                return ErrorTopicDetailFragment.setData(newFragment(), mList.get(position), position, mList.size());
            }

            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE tells the pager that no existing page keeps its place, so pages
                // are recreated rather than reused when the data changes.
                return PagerAdapter.POSITION_NONE;
            }
        });
        // Refreshes the collect label for the current page; current() is null when the list is
        // empty.
        MyPracticeNoteDetailActivity.showCollect(mCollectionText, current());
    }

    protected QuestionResponse.mData current() {
        // Returns null for an empty list; otherwise the pager's current index picks the item, so
        // mList and the adapter must stay in step.
        return mList.size() > 0 ? mList.get(mViewPager.getCurrentItem()) : null;
    }

    @Override
    public void initListener() {
        mCollection.setOnClickListener(this);
        mChooseTopi.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the collect label in line with the question now shown.
                MyPracticeNoteDetailActivity.showCollect(mCollectionText, current());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collection:
                MyPracticeNoteDetailActivity.collect(mContext, mTikuId, current(), mCollectionText);
                break;
            case R.id.choose_topic:
                removeCurrent();
                break;
        }
    }

    /**
     * 把当前题移出错题本（error_del），成功后从列表中去掉
     */
    private void removeCurrent() {
        // Captured as final, so the callback removes this exact question even if the user has
        // moved to another page before the reply arrives.
        final QuestionResponse.mData data = current();
        if (data == null) {
            return;
        }
        MyPracticeNoteDetailActivity.tikuApi()
                .getREMOVEQUESTION("Bearer no", SPhelper.getString("tiku_id"), mId, data.getId())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        try {
                            SupportResponse result = JSON.parseObject(response.body().string(), SupportResponse.class);
                            // Only status "200" removes the item and rebuilds the pager; the
                            // server's message is toasted either way.
                            if ("200".equals(result.getStatus_code())) {
                                mList.remove(data);
                                showList();
                            }
                            Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            // A null body or unparseable JSON ends up here and shows 操作失败 instead
                            // of crashing.
                            Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        // Transport failures leave the list unchanged.
                        Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
