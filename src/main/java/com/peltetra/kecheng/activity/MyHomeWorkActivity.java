/*
 * Shows the user's homework for one course as a pull-to-refresh list, fetched ten items per page.
 * initData reads the course id, binds an adapter over mList, wires refresh and load-more to mPage,
 * and then requests the first page. myHomeWork posts the user, course, page and token. Its
 * callback stops the spinners, then either replaces or extends mList and notifies the adapter. A
 * tap on a row opens YYHomeWorkDetailActivity for that work id.
 */
package com.peltetra.kecheng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

// 我的作业
public class MyHomeWorkActivity extends BaseActivity {

    @BindView(R.id.my_homework_list)
    RecyclerView mMyHomeWorkList;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mPullToRefresh;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;

    private String mCourseId;
    /**
     * Page numbers start at 1. refresh resets the page to 1 and loadMore increments it before
     * requesting. If a later page comes back empty, the callback steps it back, so the next
     * load-more asks for the same page again: an empty page 3 leaves mPage at 2.
     */
    private int mPage = 1;
    /**
     * The adapter shares this list. It is changed only in the request callback, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<JSONObject> mList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_home_work;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("我的作业");
        mCourseId = getIntent().getStringExtra("course_id");
        mMyHomeWorkList.setLayoutManager(new LinearLayoutManager(this));
        mMyHomeWorkList.setAdapter(new CommonAdapter<JSONObject>(this, R.layout.item_my_homework, mList) {
            @Override
            protected void convert(ViewHolder holder, final JSONObject item, int position) {
                holder.setText(R.id.title, item.getString("title"));
                holder.setText(R.id.time, item.getString("created_at"));
                // The listener is set again on every bind because rows are recycled, and it
                // captures the item currently shown in that row.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(MyHomeWorkActivity.this, YYHomeWorkDetailActivity.class);
                        it.putExtra("work_id", item.getString("id"));
                        // This list always opens the detail screen with is_done set to "1".
                        it.putExtra("is_done", "1");
                        it.putExtra("course_id", mCourseId);
                        startActivity(it);
                    }
                });
            }
        });
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mPage = 1;
                myHomeWork();
            }

            @Override
            public void loadMore() {
                mPage++;
                myHomeWork();
            }
        });
        myHomeWork();
    }

    @Override
    public void initListener() {

    }

    private void myHomeWork() {
        // page_size is fixed at 10 and goes with the current mPage.
        OkHttpUtils.post().url(ApiUrl.MYCOURSEMYWORK)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("course_id", mCourseId + "")
                .addParams("page", mPage + "")
                .addParams("page_size", "10")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                // Both finish calls are made because either a refresh or a load-more may have
                // started this request.
                mPullToRefresh.finishRefresh();
                mPullToRefresh.finishLoadMore();
                mPullToRefresh.showView(ViewStatus.CONTENT_STATUS);
                JSONObject result = JSON.parseObject(s);
                // A response with no "data" array counts as an empty page.
                List<JSONObject> data = result.getJSONArray("data") == null ? new ArrayList<JSONObject>()
                        : result.getJSONArray("data").toJavaList(JSONObject.class);
                // Page 1 replaces the old rows; any later page appends to them.
                if (mPage == 1) {
                    mList.clear();
                }
                mList.addAll(data);
                mMyHomeWorkList.getAdapter().notifyDataSetChanged();
                // An empty page past the first means there is no more data. An empty first page
                // replaces the content view set above with the empty view.
                if (data.isEmpty()) {
                    if (mPage > 1) {
                        mPage--;
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                    }
                }
            }
        });
    }
}
