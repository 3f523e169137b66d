/*
 * Shows a two-column grid of courses from ApiUrl.KECHENGLIEBIAOZSB, filtered by the subject id in
 * the fragment arguments and by four tabs. The filters type, is_free and recommend, and the page
 * count mPage, are fields shared by the tab listener, the pull-to-refresh listener and
 * requestClass, which turns them into form fields. A successful reply builds a new
 * CourseListAdapter on page 1 or appends on later pages. It then switches
 * PullToRefreshLayoutRewrite between its content and empty views. A progress dialog starts before
 * each request and is stopped when the reply arrives.
 */
package com.peltetra.fragment.course;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.adapter.CourseListAdapter;
import com.peltetra.kecheng.bean.NewCourseBean;
import com.peltetra.kecheng.utils.WcHLogUtils;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

public class CourseListFragment extends BaseFragment {
    @BindView(R.id.course_recycler)
    RecyclerView courseRecycler;
    @BindView(R.id.course_list_tab)
    TabLayout mTabLayout;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite pulltorefresh;

    private String subject;
    public CourseListAdapter adapter;
    /**
     * Tab labels in tab order; the switch in tabList maps each index to one set of filters.
     */
    private String[] list = {"不限", "限时试听", "线下面授", "线上课程"};
    /**
     * Page last requested. It is raised before a load-more and lowered again when that page comes
     * back empty or with status 203.
     */
    private int mPage = 1;
    /**
     * 0 means no type filter and is sent as an empty string; tab 2 sets it to 3.
     */
    private int type = 0;
    /**
     * Only the value 1 is sent; anything else goes out as an empty parameter, and recommend works
     * the same way.
     */
    private int is_free = 0;
    private int recommend = 0;
    @Override
    public void initData() {
        GloableConstant.getInstance().startProgressDialog(mContext);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        courseRecycler.setLayoutManager(manager);
        // The arguments must hold an "id" string, because requestClass calls subject.equals on it.
        // The value "-1" is sent as an empty subject.
        subject = getArguments().getString("id");
        requestClass(type, subject,is_free,recommend);
        initListeneres();
        tabList();

    }

    private void requestClass(int type, String subject, int is_free,int recommend) {
        GloableConstant.getInstance().startProgressDialog(mContext);
        OkHttpUtils.post()
                .url(ApiUrl.KECHENGLIEBIAOZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("page", mPage + "")
                .addParams("type", (type != 0 ? type : "") + "")
                .addParams("subject", (subject.equals("-1") ? "" : subject) + "")
                .addParams("is_free", (is_free == 1 ? 1 : "") + "")//是否点击限时试听（是否免费）
                .addParams("recommend",(recommend==1?1:"")+"")
                .addParams("p", SPhelper.getString("regionids"))
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext, ApiUrl.KECHENGLIEBIAOZSB) {
                    @Override
                    public void paseData(String s) {
                        Log.d("CourseFragmentES", s);
                        NewCourseBean newCourseBean = JSON.parseObject(s, NewCourseBean.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        // Both the load-more and the refresh indicator are finished on every
                        // reply, whichever gesture started it.
                        pulltorefresh.finishLoadMore();
                        pulltorefresh.finishRefresh();
                        GloableConstant.getInstance().stopProgressDialog1();
                        if (newCourseBean.getStatus_code() == 200) {
                            // The course count is saved in SPhelper under "numberofcourses" on
                            // every 200 reply, whatever the page.
                            SPhelper.save("numberofcourses",newCourseBean.getData().getMy_course_num()+"");

                            if (newCourseBean.getData().getAllcourse() != null && newCourseBean.getData().getAllcourse().size() > 0) {
                                // Page 1 (first load, refresh or tab change) replaces the adapter.
                                // Later pages are appended only when an adapter already exists.
                                if (mPage == 1) {

                                    newCourseBean.getData().getAllcourse();

                                    adapter = new CourseListAdapter(mContext, newCourseBean.getData().getAllcourse(), R.layout.item_course_list);
                                    courseRecycler.setAdapter(adapter);
                                } else {
                                    if (adapter != null) {
                                        adapter.addData(newCourseBean.getData().getAllcourse());

                                        WcHLogUtils.I(adapter.getItemCount());
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                // CONTENT_STATUS shows the list and EMPTY_STATUS the empty view, as
                                // the two branches use them.
                                pulltorefresh.showView(ViewStatus.CONTENT_STATUS);
                            } else {
                                // An empty later page steps mPage back, for example from 3 to 2,
                                // so the next load-more asks for page 3 again. An empty first page
                                // shows the empty view instead.
                                if (mPage > 1) {
                                    mPage--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                } else {
                                    pulltorefresh.showView(ViewStatus.EMPTY_STATUS);
                                }
                            }
                        } else if (newCourseBean.getStatus_code() == 203) {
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

    private void initListeneres() {
        pulltorefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mPage = 1;
                GloableConstant.getInstance().startProgressDialog(mContext);
                requestClass(type, subject,is_free,recommend);

            }

            @Override
            public void loadMore() {
                // The count rises before the request; requestClass lowers it if that page comes
                // back empty.
                mPage++;
                GloableConstant.getInstance().startProgressDialog(mContext);
                requestClass(type, subject,is_free,recommend);
            }
        });
    }

    private void tabList() {
        for (int i = 0; i < list.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(list[i]));
        }
        // The listener is attached after the tabs are added, so selecting the first tab during
        // addTab sends no request beside the one initData made.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case sets all three filters, so a choice from an earlier tab never carries
                // over, and the page restarts at 1.
                mPage = 1;
                switch (tab.getPosition()) {
                    case 0:
                        type = 0;
                        is_free = 0;
                        recommend=0;
                        requestClass(type, subject,is_free,recommend);
                        break;
                    case 1:
                        type = 0;
                        is_free = 1;
                        recommend=0;
                        requestClass(type, subject,is_free,recommend);
                        break;
                    case 2:
                        type = 3;
                        is_free = 0;
                        recommend=0;
                        requestClass(type, subject,is_free,recommend);
                        break;
                    case 3:
                        type = 0;
                        is_free = 0;
                        recommend=1;
                        requestClass(type, subject,is_free,recommend);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Selects the tab at position + 1, so position 0 picks index 1, the second label. While
     * mTabLayout is null the call does nothing.
     */
    public void setTabPosition(int position) {
        Log.d("TAG", "setTabPosition: " + (position));
        if (mTabLayout != null) {
            mTabLayout.getTabAt(position + 1).select();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_course_list;
    }
}
