/*
 * Shows a paged list of courses loaded from the server, with pull-to-refresh and load-more.
 * initData sets the title from the "title" intent extra, installs the refresh listener and fetches
 * page one. Refresh resets mPage to 1 and load-more increments it before each call to
 * requestClass. requestClass posts the current page to the course list endpoint, and its callback
 * either builds or extends the shared nomajor list, or rolls mPage back when a later page comes
 * back empty.
 */
package com.peltetra.kecheng.activity;

import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.adapter.ChangeCourseListAdapter1;
import com.peltetra.kecheng.bean.NomajorBean;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.tiku.utils.SPKeyValuesUtils;
import com.peltetra.tiku.utils.SPUtils;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseCourseTwoActivity extends BaseActivity {
    @BindView(R.id.course_recycler)
    ListView courseRecycler;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    /**
     * A 1-based page number sent with each request; it is advanced before a load-more request and
     * stepped back when that page proves empty.
     */
    private int mPage = 1;
    private ChangeCourseListAdapter1 changeCourseListAdapter;
    /**
     * Holds the rows the adapter shows; later pages are appended to this same list.
     */
    private List<NomajorBean.DataBean> nomajor;

    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite pulltorefresh;


    @Override
    public int getLayoutID() {
        return R.layout.activity_chose_course_two;
    }

    @Override
    public void initView() {
        setImmBar(false);

    }

    @Override
    public void initData() {
        String title1 = getIntent().getStringExtra("title");
        mTitlebar.setTitle(title1);
        pulltorefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Resetting to 1 makes the callback replace the list instead of appending to it.
                mPage = 1;
                requestClass();
            }

            @Override
            public void loadMore() {
                // Incremented before the request and undone by the callback if the page is empty;
                // for example, an empty page 3 drops mPage back to 2, so the next load-more asks
                // for 3 again.
                mPage++;
                requestClass();
            }
        });
        requestClass();
    }


    private void requestClass() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("user_id", SPUtils.getSpValues(SPKeyValuesUtils.SP_USER_ID, 1));
        maps.put("page", mPage);
        // The dialog is stopped in the callback through stopProgressDialog1.
        GloableConstant.getInstance().startProgressDialog(this);
        OkHttpUtils.post()
                .url(ApiUrl.MAJORCOURSELIST)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("page", "" + mPage)
                .addHeader("Authorization", "Bearer " + "no")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String jsonObject) {
                        Log.d("PrivateSchoolES", jsonObject);
                        NomajorBean nomajorBean = JSON.parseObject(jsonObject, NomajorBean.class);
                        // Both finish calls run on each parsed response, so whichever spinner
                        // started the request is ended.
                        pulltorefresh.finishLoadMore();
                        pulltorefresh.finishRefresh();
                        GloableConstant.getInstance().stopProgressDialog1();
                        // Only status 200 and 203 are handled; any other code leaves the list and
                        // mPage as they are.
                        if (nomajorBean.getStatus_code() == 200) {
                            if (nomajorBean.getData() != null && nomajorBean.getData().size() > 0) {
                                // Page one, or the first page to load, replaces the list and adapter; later pages append to
                                // the same list, which the adapter holds, so notifyDataSetChanged
                                // is enough.
                                if (mPage == 1 || nomajor == null) {
                                    nomajor = nomajorBean.getData();
                                    changeCourseListAdapter = new ChangeCourseListAdapter1(ChoseCourseTwoActivity.this, nomajor);
                                    courseRecycler.setAdapter(changeCourseListAdapter);
                                } else {
                                    nomajor.addAll(nomajorBean.getData());
                                    changeCourseListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty 200 response is handled like 203: past page 1 it steps
                                // mPage back and shows a toast, and on page 1 it shows the empty
                                // state view.
                                if (mPage > 1) {
                                    mPage--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                } else {
                                    pulltorefresh.showView(ViewStatus.EMPTY_STATUS);
                                }
                            }
                        } else if (nomajorBean.getStatus_code() == 203) {
                            if (mPage > 1) {
                                mPage--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else {
                                pulltorefresh.showView(ViewStatus.EMPTY_STATUS);
                            }
                        }
                    }
                });
    }

    @Override
    public void initListener() {
    }
}
