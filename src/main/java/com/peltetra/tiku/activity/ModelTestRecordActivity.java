/*
 * Lists the user's mock-exam records page by page in a pull-to-refresh list, and tapping a row
 * opens ModelTestRecordDetailActivity for that record. mPage is the state shared by every path.
 * Refresh and the error-view retry reset it to 1, load-more increments it, and getRecord reads it
 * twice: once to build the request and again in the callback to decide whether the rows replace or
 * extend the adapter's data.
 */
package com.peltetra.tiku.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.tiku.base.CommRecyclerViewAdapter;
import com.peltetra.tiku.base.ViewHolderZhy;
import com.peltetra.tiku.bean.MyPracticeNoteResponse;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 模拟试卷记录（moni_record），下拉刷新、上拉加载更多，点一条看它的逐题详情。
 * extra: "tiku_id" 题库 id
 */
public class ModelTestRecordActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pull_refresh)
    PullToRefreshLayoutRewrite mPullToRefresh;

    private String mTikuId;
    /**
     * 1-based page number. Each request asks for 10 rows.
     */
    private int mPage = 1;
    private CommRecyclerViewAdapter<MyPracticeNoteResponse.mData> mAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_model_test_record;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("模拟记录");
        mTikuId = getIntent().getStringExtra("tiku_id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data, and every row comes from getRecord's callback.
        mAdapter = new CommRecyclerViewAdapter<MyPracticeNoteResponse.mData>(mContext, R.layout.item_practice_note_layout, null) {
            @Override
            protected void convert(ViewHolderZhy holder, final MyPracticeNoteResponse.mData item, int position) {
                holder.setText(R.id.name, item.getName());
                holder.setText(R.id.time, item.getCreated_at());
                // The total_num view shows the total score, and do_num shows the pass score.
                holder.setText(R.id.total_num, item.getTotal_score());
                holder.setText(R.id.do_num, item.getPass_score());
                holder.setOnClickListener(R.id.item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ModelTestRecordDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("name", item.getName());
                        // tiku_id is forwarded so the detail screen can send it when a question is
                        // collected from there.
                        intent.putExtra("tiku_id", mTikuId);
                        // ModelTestRecordDetailActivity copies this value into its request's
                        // is_zhenti parameter.
                        intent.putExtra("is_zhenti", "moni");
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        getRecord();
    }

    private void getRecord() {
        // Sends the page currently held in mPage. The same method serves the first load, refresh,
        // load-more and retry.
        OkHttpUtils.post().url(ApiUrl.MODELTESTRECORD)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("tiku_id", "" + mTikuId)
                .addParams("page", "" + mPage)
                .addParams("page_size", "10")
                .addHeader("Authorization", "Bearer no")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("ModelTestRecordES", s);
                // Both finishers are called whichever action started the request, so the spinner
                // for refresh or load-more always stops.
                mPullToRefresh.finishRefresh();
                mPullToRefresh.finishLoadMore();
                List<MyPracticeNoteResponse.mData> data = JSON.parseObject(s, MyPracticeNoteResponse.class).getData();
                // Page 1 replaces the rows (first load, pull-down, retry), and later pages append.
                // For example, after two load-mores the list holds pages 1, 2 and 3 in that order.
                if (mPage == 1) {
                    mAdapter.updateData(data);
                } else {
                    mAdapter.appendData(data);
                }
                // The status is judged on the adapter's total row count, not on this page. An
                // empty page 3 therefore keeps pages 1 and 2 visible, and the empty view appears
                // only when nothing has loaded at all.
                mPullToRefresh.showView(mAdapter.getItemCount() > 0 ? ViewStatus.CONTENT_STATUS : ViewStatus.EMPTY_STATUS);
            }
        });
    }

    @Override
    public void initListener() {
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mPage = 1;
                getRecord();
            }

            @Override
            public void loadMore() {
                // The page is advanced before the request, so the callback's mPage check sees a
                // value above 1 and appends.
                mPage++;
                getRecord();
            }
        });
        mPullToRefresh.setOnErrorListener(new PullToRefreshLayoutRewrite.onClickCallBackListener() {
            @Override
            public void onCallBackListener(View v) {
                // Retry from the error view restarts at page 1, so the callback replaces whatever
                // rows were shown.
                mPage = 1;
                getRecord();
            }
        });
    }
}
