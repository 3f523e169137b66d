/*
 * Shows a paged list of homework for one course, with a popup that filters the list by chapter or
 * lesson. Each onResume reloads page 1 and rebuilds the chapter list. Pull-to-refresh, load-more,
 * the error view and a filter pick all go through reuqestHomeWork, which reads the shared mPage
 * and currCourseId. Its callback replaces or appends rows in the adapter that getAdapter builds on
 * first use, and it steps mPage back when a later page comes back empty. The popup shows the
 * chapter list that requestShapter builds, and a pick there sets currCourseId through onitemClick.
 */
package com.peltetra.kecheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.activity.MyHomeWorkActivity;
import com.peltetra.kecheng.activity.YYHomeWorkDetailActivity;
import com.peltetra.kecheng.bean.HomeWorkListResponse;
import com.peltetra.kecheng.bean.NewCourseListBean;
import com.peltetra.kecheng.bean.NoteaWorkChapterResponse;
import com.peltetra.kecheng.utils.CommonPopupwindow;
import com.peltetra.tiku.base.CommRecyclerViewAdapter;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.base.ViewHolderZhy;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeworkFragment extends BaseFragment implements CommonPopupwindow.itemClick {
    /**
     * Sent as page_size on each homework request.
     */
    private String mPageSize = "15";
    /**
     * Page to request next. It starts at 1 and is reset to 1 by refresh, the error view, onResume
     * and a filter pick. Load-more raises it by one.
     */
    private int mPage = 1;
    private CommRecyclerViewAdapter<HomeWorkListResponse.mData> mAdapter;
    @BindView(R.id.ll_classify_switch)
    LinearLayout mLlClassifySwitch;
    @BindView(R.id.homework_list)
    RecyclerView mHomeWorkList;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mPullToRefresh;
    @BindView(R.id.classify_type_name)
    TextView mClassifyTypeName;
    @BindView(R.id.classify_switch)
    ToggleButton mClassifySwitch;
    //课程id
    private String mCourseId;
    /**
     * Course type sent with the homework and catalog requests. It stays null when the one-argument
     * constructor was used, because that constructor stores no type argument.
     */
    private String mType;
    /**
     * Flattened chapter and lesson entries for the filter popup, headed by an entry with id "0"
     * that stands for all lessons.
     */
    private List<NoteaWorkChapterResponse.mData> mChapterList = new ArrayList<>();
    private NewCourseListBean beans;
    private NewCourseListBean.DataBean mData;
    /**
     * "0" means no chapter filter. Any other value is the id of the chapter or lesson picked in
     * the popup, and it is sent as chapter_id.
     */
    private String currCourseId = "0";
    /**
     * Built on the first tap of the classify switch and reused after that.
     */
    private CommonPopupwindow mAllPopUpWindowHomeWork;
    @BindView(R.id.scroll)
    NestedScrollView NestedScrollView;

    public HomeworkFragment() {
    }

    public HomeworkFragment(String courseId, String type) {
        mCourseId = courseId;
        mType = type;
        // also kept in the arguments, which the system hands back when it re-creates the fragment
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Stores only the course id, so initData later reads a null type from the arguments.
     */
    public HomeworkFragment(String courseId) {
        mCourseId = courseId;
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        setArguments(args);
    }

    @Override
    public void initData() {
        // Takes the ids from the arguments and overwrites what the constructor put in the fields.
        mCourseId = getArguments().getString("course_id");
        mType = getArguments().getString("type");
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh starts again at page 1, so the callback replaces the list.
                mPage = 1;
                reuqestHomeWork();
            }

            @Override
            public void loadMore() {
                // Load-more asks for the next page. If that page comes back empty, the callback
                // steps mPage back.
                mPage++;
                reuqestHomeWork();
            }
        });
        mPullToRefresh.setOnErrorListener(new PullToRefreshLayoutRewrite.onClickCallBackListener() {

            @Override
            public void onCallBackListener(View v) {
                // A retry from the error view also reloads from page 1.
                mPage = 1;
                reuqestHomeWork();
            }
        });

        // The list sits inside the NestedScrollView, so the list hands scrolling to that view
        // instead of scrolling itself.
        mHomeWorkList.setNestedScrollingEnabled(false);
        NestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is allowed only while the scroll view is at the top. At scrollY
                // 40, for example, a downward drag scrolls the content back up instead of starting
                // a refresh.
                mPullToRefresh.setEnabled(NestedScrollView.getScrollY() == 0);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1 and rebuilds the chapter list. The current
        // filter in currCourseId is kept.
        mPage = 1;
        requestShapter();
        reuqestHomeWork();
    }

    /**
     * 获取作业列表
     */
    private void reuqestHomeWork() {
        // This map is only written to the log. The parameters actually sent are the ones added to
        // the request below.
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + mPage);
        map.put("page_size", mPageSize);

        if (currCourseId.equals("0")) {
            map.put("course_id", mCourseId);
            map.put("type", mType);
        } else {
            map.put("course_id", currCourseId);
            map.put("type", "1");
        }
        map.put("user_id", SPhelper.getString("tiku_id"));
        Log.e("HomeworkES", map.toString());
        // course_id always carries mCourseId and the filter goes in chapter_id. type becomes "1"
        // whenever a chapter or lesson is picked. For example, with currCourseId "12" the request
        // sends chapter_id=12 and type=1, while with "0" it sends chapter_id=0 and the fragment's
        // own type.
        OkHttpUtils.get()
                .url(ApiUrl.MYCOURSEWORKLIST)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("page", "" + mPage)
                .addParams("page_size", "" + mPageSize)
                .addParams("course_id", "" + mCourseId)
                .addParams("type", "" + (currCourseId.equals("0") ? mType : "1"))
                .addParams("chapter_id", "" + currCourseId)
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("HomeworkES", s);
                        HomeWorkListResponse homeWorkListResponse = JSON.parseObject(s, HomeWorkListResponse.class);
                        // Both the refresh and load-more indicators stop whatever the status code.
                        // The content view is shown before any empty state replaces it.
                        mPullToRefresh.finishRefresh();
                        mPullToRefresh.finishLoadMore();
                        mPullToRefresh.showView(ViewStatus.CONTENT_STATUS);
                        if (homeWorkListResponse.getStatus_code().equals("200")) {
                            // Page 1 replaces the rows and later pages append to them.
                            if (mPage == 1) {
                                getAdapter().updateData(homeWorkListResponse.getData());
                            } else {
                                getAdapter().appendData(homeWorkListResponse.getData());
                            }
                            // For an empty page past page 1, mPage is stepped back so the next
                            // load-more asks for the same page again; for example, an empty page 3
                            // leaves mPage at 2. An empty page 1 shows the empty view, after the
                            // update above has already cleared the rows.
                            if (homeWorkListResponse.getData() == null || homeWorkListResponse.getData().size() <= 0) {
                                if (mPage > 1) {
                                    mPage--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }else {
                                    mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                                }

                            }

                        } else if (homeWorkListResponse.getStatus_code().equals("203")) {
                            // Status 203 is handled like an empty page, but the adapter is not
                            // touched, so rows from earlier pages stay. Any other status code
                            // leaves both the list and mPage unchanged.
                            if (mPage > 1) {
                                mPage--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }else {
                                mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                            }
                        }
                    }
                });
    }

    /**
     * On the first call this creates the adapter with no rows and attaches it, with a vertical
     * layout manager, to the list once. Later calls return the same adapter.
     */
    private CommRecyclerViewAdapter<HomeWorkListResponse.mData> getAdapter() {
        if (mAdapter == null) {
            mAdapter = new CommRecyclerViewAdapter<HomeWorkListResponse.mData>(getActivity(), R.layout.item_homework_list, null) {
                @Override
                protected void convert(ViewHolderZhy holder, final HomeWorkListResponse.mData mData, int position) {
                    holder.setText(R.id.title, mData.getTitle());
                    holder.setText(R.id.class_teacher, mData.getName());
                    holder.setText(R.id.create_time, mData.getCreated_at());
                    holder.setText(R.id.remark, mData.getRemark());
                    holder.setText(R.id.answer_num, mData.getCount());
                    ImageView cover = holder.getConvertView().findViewById(R.id.cover);
                    Glide.with(getActivity())
                            .load(mData.getImages())
                            .apply(GloableConstant.getInstance().getDefaultOptionssmall())
                            .into(cover);
                    // The completion badge shows only when is_done is "1". Both branches set
                    // visibility because rows are recycled.
                    if (mData.getIs_done().equals("1")) {
                        holder.setVisible(R.id.complete, true);
                    } else {
                        holder.setVisible(R.id.complete, false);
                    }

                    // Opens the homework detail screen for this row, passing its id and done flag
                    // together with the fragment's course id.
                    holder.setOnClickListener(R.id.item_homework, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //  跳转作业详情
                            Intent it = new Intent();
                            it.setClass(getActivity(), YYHomeWorkDetailActivity.class);
                            it.putExtra("work_id", mData.getId());
                            it.putExtra("is_done", mData.getIs_done());
                            it.putExtra("course_id", mCourseId);
                            startActivity(it);
                        }
                    });
                }
            };
            mHomeWorkList.setLayoutManager(new LinearLayoutManager(getActivity()));
            mHomeWorkList.setAdapter(mAdapter);
        }
        return mAdapter;
    }


    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.course_honework_fragment;
    }

    @OnClick({R.id.note_classify, R.id.ll_classify_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The first tap builds the popup over mChapterList and hooks item picks to
            // onitemClick. It also adds a dismiss listener that turns the toggle off. Later taps
            // only reshow the popup when it is hidden.
            case R.id.ll_classify_switch:
                if (mAllPopUpWindowHomeWork != null) {
                    if (!mAllPopUpWindowHomeWork.isShowing()) {
                        mAllPopUpWindowHomeWork.showFilterPopup(mLlClassifySwitch);
                         mClassifySwitch.setChecked(true);
                    }
                } else {
                    // The popup receives the list object that is current at this moment.
                    // requestShapter later assigns a fresh list to mChapterList rather than
                    // filling this one.
                    mAllPopUpWindowHomeWork = new CommonPopupwindow(getActivity(), mChapterList);
                    mAllPopUpWindowHomeWork.showFilterPopup(mLlClassifySwitch);
                    mAllPopUpWindowHomeWork.setitemClick(this);
                     mClassifySwitch.setChecked(true);
                    mAllPopUpWindowHomeWork.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        // 在dismiss中恢复开关状态
                        @Override
                        public void onDismiss() {
                            mClassifySwitch.setChecked(false);
                        }
                    });
                }
                break;
            // Opens the full homework screen for the course.
            case R.id.note_classify:
                Intent it = new Intent();
                it.putExtra("course_id", mCourseId);
                it.setClass(getActivity(), MyHomeWorkActivity.class);
                startActivity(it);
                break;

            default:
                break;
        }
    }

    /**
     * 获取章节目录
     */
    public void requestShapter() {
        // Each call builds a new list, so a repeated call does not append to the old one. The list
        // starts with the id "0" entry, which clears the filter.
        mChapterList = new ArrayList<>();
        NoteaWorkChapterResponse.mData chapterData = new NoteaWorkChapterResponse.mData();
        chapterData.setId("0");
        chapterData.setTitle("全部课时");
        chapterData.setPractices("s");
        mChapterList.add(chapterData);
        // The catalog is requested with goods_id set to the course id.
        OkHttpUtils.post()
                .url(ApiUrl.MYCATALOGS)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("goods_id", "" + mCourseId)
                .addParams("type", "" + mType)
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("MyNewCoursesES", s);
                        beans = JSON.parseObject(s, NewCourseListBean.class);
                        mData = beans.getData();
                        // The progress dialog closes on every parsed response, before the status
                        // check.
                        GloableConstant.getInstance().stopProgressDialog1();
                        if (beans != null && beans.getStatus_code() == 200) {
                            // Only the first course in course_list is read; a course_list that is
                            // empty is skipped.
                            if (mData.getCourse_list().size() > 0 && mData.getCourse_list().get(0).getCatalog() != null && mData.getCourse_list().get(0).getCatalog().size() > 0) {
                                // Flattens chapters and their lessons in order: each chapter entry
                                // (practices "s") is followed by its lessons (practices ""). For
                                // example, chapter A with lessons a1 and a2, followed by chapter B
                                // with none, yields [all, A, a1, a2, B].
                                for (int i = 0; i < mData.getCourse_list().get(0).getCatalog().size(); i++) {
                                    NoteaWorkChapterResponse.mData chapterData = new NoteaWorkChapterResponse.mData();
                                    chapterData.setId("" + mData.getCourse_list().get(0).getCatalog().get(i).getId());
                                    chapterData.setTitle(mData.getCourse_list().get(0).getCatalog().get(i).getTitle());
                                    chapterData.setPractices("s");
                                    mChapterList.add(chapterData);
                                    for (int j = 0; j < mData.getCourse_list().get(0).getCatalog().get(i).getSon().size(); j++) {
                                        NoteaWorkChapterResponse.mData msonData = new NoteaWorkChapterResponse.mData();
                                        msonData.setId("" + mData.getCourse_list().get(0).getCatalog().get(i).getSon().get(j).getId());
                                        msonData.setTitle(mData.getCourse_list().get(0).getCatalog().get(i).getSon().get(j).getTitle());
                                        msonData.setPractices("");
                                        mChapterList.add(msonData);
                                    }
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 设置窗口背景透明度
     *
     * @param f 透明度
     */
    public void setBackgroundAlpha(float f) {
        // Dims or restores the whole host activity window. Window alpha runs from 0, fully
        // transparent, to 1, opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onitemClick(int position, NoteaWorkChapterResponse.mData data) {
        if (data != null) {
            mClassifyTypeName.setText(data.getTitle());
            // Both branches store the picked id, so picking the id "0" entry clears the filter.
            if (data.getId().equals("0")) {
                currCourseId = "0";
            } else {
                currCourseId = data.getId();
            }
            // Resets mPage, so a filter picked after paging asks for page 1, and that page
            // replaces the list.
            mPage = 1;
            reuqestHomeWork();
            // Closing the popup here also turns the toggle off, the same as the dismiss listener
            // does.
            if (mAllPopUpWindowHomeWork != null && mAllPopUpWindowHomeWork.isShowing()) {
                mAllPopUpWindowHomeWork.dismiss();
                mClassifySwitch.setChecked(false);
            }
        }
    }

}
