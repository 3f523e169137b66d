/*
 * Shows a paged list of notes for one course inside a pull-to-refresh layout, with a popup that
 * filters the list by chapter. initData reads the course id and type from the arguments, wires
 * refresh, load-more and error retry to requestNoteList, then calls requestShapter, which fetches
 * the course catalog to fill the chapter choices and also starts the first note request. mPage and
 * currCourseId are shared by every note request: refresh, retry, a chapter pick, a matching event
 * and changeChapter reset mPage to 1, while load-more raises it and the response handler lowers it
 * again when a later page comes back empty. A first-page response replaces the adapter's data and
 * later pages append to it. EventBus registration happens in initListener and is undone in
 * onDestroy.
 */
package com.peltetra.kecheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.peltetra.kecheng.activity.CoursesNoteDetialActivity;
import com.peltetra.kecheng.activity.MyNoteActivity;
import com.peltetra.kecheng.bean.NewCourseListBean;
import com.peltetra.kecheng.bean.NoteListResponse;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the popup's item callback, so a chapter picked in CommonPopupwindow arrives in
 * onitemClick.
 */
public class CourseraNoteFragment extends BaseFragment implements CommonPopupwindow.itemClick {
    @BindView(R.id.note_list)
    RecyclerView mNoteList;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mPullToRefresh;
    /**
     * Sent as the page_size parameter of every note request.
     */
    private String mPageSize = "10";
    /**
     * One-based number of the page most recently requested; a failed or empty later page steps it
     * back so the next load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Outer scroller that holds the list; its scroll position decides whether pull-to-refresh is
     * allowed.
     */
    @BindView(R.id.scroll)
    NestedScrollView NestedScrollView;
    @BindView(R.id.ll_classify_switch)
    LinearLayout mLlClassifySwitch;
    @BindView(R.id.classify_type_name)
    TextView mClassifyTypeName;
    @BindView(R.id.classify_switch)
    ToggleButton mClassifySwitch;
    /**
     * Created on the first tap of the classify row and reused on later taps.
     */
    private CommonPopupwindow mAllPopUpWindowHomeWork;

    /**
     * Chapter choices for the popup; requestShapter replaces it with a new list whose first entry
     * is the "all" choice with id "0".
     */
    private ArrayList<NoteaWorkChapterResponse.mData> mChapterList = new ArrayList<>();
    /**
     * "0" means no chapter filter; any other value is the id of the picked chapter and is sent as
     * chapter_id.
     */
    private String currCourseId = "0";
    private String mCourseId;
    private String mType;
    /**
     * Last parsed catalog response; mData is its data part, serialized into the intent for
     * MyNoteActivity.
     */
    private NewCourseListBean beans;
    private NewCourseListBean.DataBean mData;

    /**
     * Used when the system re-creates the fragment; initData then reads the course id and type
     * back from the saved arguments.
     */
    public CourseraNoteFragment() {

    }

    /**
     * Only the course id goes into the arguments here, so initData reads null for "type".
     */
    public CourseraNoteFragment(String courseId) {
        mCourseId = courseId;
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        setArguments(args);
    }

    public CourseraNoteFragment(String mCourseId, String mType) {
        this.mCourseId = mCourseId;
        this.mType = mType;
        // also kept in the arguments, which the system hands back when it re-creates the fragment
        Bundle args = new Bundle();
        args.putString("course_id", mCourseId);
        args.putString("type", mType);
        setArguments(args);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Object object) {
        // Only an event whose toString matches this exact text reloads the list; any other posted
        // object is ignored. The reload starts again from page one and keeps the chapter filter.
        if (object.toString().equals("添加笔记成功")) {
            mPage = 1;
            requestNoteList();
        }
    }


    @Override
    public void initListener() {
        // The check keeps repeated initListener calls from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.coursera_note_fragment;
    }


    @Override
    public void initData() {
        // Arguments win over the values the constructors stored, so a re-created fragment ends up
        // with the same course id and type.
        mCourseId = getArguments().getString("course_id");
        mType = getArguments().getString("type");

        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mPage = 1;
                requestNoteList();
            }

            @Override
            public void loadMore() {
                // Asks for the next page; the response handler undoes this step if that page is
                // empty or reports status 203.
                mPage++;
                requestNoteList();

            }
        });

        // Retry from the error view always starts over from page one.
        mPullToRefresh.setOnErrorListener(new PullToRefreshLayoutRewrite.onClickCallBackListener() {
            @Override
            public void onCallBackListener(View view) {
                mPage = 1;
                requestNoteList();
            }
        });
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        mNoteList.setNestedScrollingEnabled(false);
        NestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only while the outer scroller sits at the very top,
                // so a downward drag in mid-list scrolls the content instead of refreshing.
                mPullToRefresh.setEnabled(NestedScrollView.getScrollY() == 0);
            }
        });
        // The first note request is started from inside requestShapter.
        requestShapter();
    }

    /**
     * Replaces the course id used by later requests and reloads from page one with the current
     * chapter filter.
     */
    public void changeChapter(String courseId) {
        mCourseId = courseId;
        mPage = 1;
        requestNoteList();
    }


    /**
     * Posts the user id, course id, selected chapter id, page and page size with the stored token;
     * the response fills or extends the list through getAdapter.
     */
    private void requestNoteList() {
        Map<String, String> map = new HashMap<>();

        if (currCourseId.equals("0")) {
            map.put("course_id", mCourseId);
            map.put("type", mType);
        } else {
            map.put("course_id", currCourseId);
            map.put("type", "1");
        }
        map.put("page", mPage + "");
        map.put("page_size", mPageSize);
        Log.e("TAGmap", map.toString());
        Log.e("TAG", "3");
        OkHttpUtils
                .post()
                .url(ApiUrl.MYCOURSENOTE)
                .addParams("user_id",SPhelper.getString("userid")+"")
                .addParams("course_id",mCourseId+"")
                .addParams("chapter_id",currCourseId+"")
                .addParams("page",mPage+"")
                .addParams("page_size",mPageSize+"")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String json) {
                        Log.d("CourseraNoteES", json);
                        // Both indicators are stopped on every response, since the same handler
                        // serves refresh, load-more and retry.
                        mPullToRefresh.finishRefresh();
                        mPullToRefresh.finishLoadMore();
                        mPullToRefresh.showView(ViewStatus.CONTENT_STATUS);
                        NoteListResponse courseNoteResponse = JSON.parseObject(json, NoteListResponse.class);
                        if (courseNoteResponse.getStatus_code().equals("200")) {
                            // Page one replaces the rows, for example after a new chapter filter;
                            // any later page is added after the rows already shown.
                            if (mPage == 1) getAdapter().updateData(courseNoteResponse.getData());
                            else getAdapter().appendData(courseNoteResponse.getData());
                            // Example: load-more on page 3 gets an empty list, so mPage falls back
                            // to 2 and a toast is shown; on page 1 the empty view is shown
                            // instead.
                            if (courseNoteResponse.getData() == null || courseNoteResponse.getData().size() <= 0) {
                                if (mPage > 1) {
                                    mPage--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                } else mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                            }
                        } else if (courseNoteResponse.getStatus_code().equals("203")) {
                            // Status 203 is handled like an empty page: step back and toast after
                            // page one, empty view on page one.
                            if (mPage > 1) {
                                mPage--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                        }
                    }
                });

    }

    private CommRecyclerViewAdapter<NoteListResponse.mData> mAdapter;

    /**
     * Builds the adapter on first use and attaches it with a vertical LinearLayoutManager, so the
     * list is set up by the first successful response.
     */
    private CommRecyclerViewAdapter<NoteListResponse.mData> getAdapter() {
        if (mAdapter == null) {
            mAdapter = new CommRecyclerViewAdapter<NoteListResponse.mData>(getActivity(), R.layout.item_coursera_note, null) {
                @Override
                protected void convert(ViewHolderZhy holder, NoteListResponse.mData mData, int position) {
                    holder.setText(R.id.note_type, mData.getTitle());
                    holder.setText(R.id.note_content, mData.getContent());
                    holder.setText(R.id.author_nickname, mData.getName());
                    holder.setText(R.id.note_time, mData.getCreated_at());
                    holder.setText(R.id.zan_num, mData.getCount_zan());
                    ImageView author_photo = holder.getConvertView().findViewById(R.id.author_photo);
                    // Avatar is loaded into the row with the shared request options from
                    // GloableConstant.
                    Glide.with(getActivity()).load(mData.getAvatar()).apply(GloableConstant.getInstance().getOptions()).into(author_photo);
                    holder.setOnClickListener(R.id.item_note, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // The detail screen gets the note id and the fragment's course id, not
                            // the selected chapter.
                            intent.putExtra("note_id", mData.getId());
                            intent.putExtra("course_id", mCourseId);
                            intent.setClass(getActivity(), CoursesNoteDetialActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            };
            mNoteList.setLayoutManager(new LinearLayoutManager(getActivity()));
            mNoteList.setAdapter(mAdapter);
        }
        return mAdapter;
    }

    @OnClick({R.id.ll_classify_switch, R.id.note_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_classify_switch:
                if (mAllPopUpWindowHomeWork != null) {
                    // An existing popup is shown again only when it is closed; the toggle is
                    // checked to mirror the open popup.
                    if (!mAllPopUpWindowHomeWork.isShowing()) {
                        mAllPopUpWindowHomeWork.showFilterPopup(mLlClassifySwitch);
                        mClassifySwitch.setChecked(true);
                    }
                } else {
                    mAllPopUpWindowHomeWork = new CommonPopupwindow(getActivity(), mChapterList);
                    mAllPopUpWindowHomeWork.showFilterPopup(mLlClassifySwitch);
                    mAllPopUpWindowHomeWork.setitemClick(this);
                    mClassifySwitch.setChecked(true);
                    // However the popup closes, this listener unchecks the toggle.
                    mAllPopUpWindowHomeWork.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mClassifySwitch.setChecked(false);
                        }
                    });
                }
                break;
            case R.id.note_classify:
                Intent intent = new Intent();
                intent.putExtra("course_id", mCourseId);
                intent.putExtra("type", mType);
                // Carries the data part of the last catalog response, which is null until that
                // response arrives.
                intent.putExtra("data", JSON.toJSONString(mData));
                intent.setClass(getActivity(), MyNoteActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Rebuilds the chapter list with the "all" entry first, shows a progress dialog and posts the
     * catalog request. Each top-level catalog entry is added with practices "s" and is followed by
     * its son entries with practices "". Example: catalog [A with sons a1, a2; B] gives [all, A,
     * a1, a2, B].
     */
    public void requestShapter() {
        mChapterList = new ArrayList<>();
        NoteaWorkChapterResponse.mData mChapter = new NoteaWorkChapterResponse.mData();
        mChapter.setId("0");
        mChapter.setTitle("全部课时");
        mChapter.setPractices("s");
        mChapterList.add(mChapter);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPhelper.getString("tiku_id"));
        map.put("goods_id", mCourseId);
        map.put("type", mType);
        GloableConstant.getInstance().showmeidialog(mContext);
        OkHttpUtils.post().url(ApiUrl.MYCATALOGS)
                .addParams("user_id",SPhelper.getString("userid")+"")
                .addParams("goods_id",mCourseId+"")
                .addParams("type",mType+"")
        .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String json) {
                        Log.d("MyNewCoursesES", json);
                        beans = JSON.parseObject(json, NewCourseListBean.class);
                        mData = beans.getData();
                        // The dialog is stopped before the status check, so it closes on any
                        // parsed response.
                        GloableConstant.getInstance().stopProgressDialog1();
                        if (beans != null && beans.getStatus_code() == 200) {
                            // Only the first course in course_list supplies chapters; an empty
                            // course_list is skipped.
                            if (mData.getCourse_list().size() > 0 && mData.getCourse_list().get(0).getCatalog() != null && mData.getCourse_list().get(0).getCatalog().size() > 0) {
                                for (int i = 0; i < mData.getCourse_list().get(0).getCatalog().size(); i++) {
                                    NoteaWorkChapterResponse.mData mChapter = new NoteaWorkChapterResponse.mData();
                                    mChapter.setId(mData.getCourse_list().get(0).getCatalog().get(i).getId() + "");
                                    mChapter.setTitle(mData.getCourse_list().get(0).getCatalog().get(i).getTitle());
                                    mChapter.setPractices("s");
                                    mChapterList.add(mChapter);
                                    for (int j = 0; j < mData.getCourse_list().get(0).getCatalog().get(i).getSon().size(); j++) {
                                        NoteaWorkChapterResponse.mData mmChapter = new NoteaWorkChapterResponse.mData();
                                        mmChapter.setId(mData.getCourse_list().get(0).getCatalog().get(i).getSon().get(j).getId() + "");
                                        mmChapter.setTitle(mData.getCourse_list().get(0).getCatalog().get(i).getSon().get(j).getTitle());
                                        mmChapter.setPractices("");
                                        mChapterList.add(mmChapter);
                                    }
                                }
                            }
                        }
                    }
                });
        // Runs right after the catalog request is sent, not in its callback, so notes load while
        // chapters are still on the way.
        requestNoteList();
    }


    @Override
    public void onitemClick(int pos, NoteaWorkChapterResponse.mData mData) {
        if (mData != null) {
            mClassifyTypeName.setText(mData.getTitle());
            // The "all" entry maps back to the no-filter value, so requestNoteList sends
            // chapter_id "0".
            if (mData.getId().equals("0")) currCourseId = "0";
            else currCourseId = mData.getId();
            // The page is reset here, so a new filter reloads from page one.
            mPage = 1;
            requestNoteList();
            // Closes the popup only if it is still open, and unchecks the toggle to match.
            if (mAllPopUpWindowHomeWork != null && mAllPopUpWindowHomeWork.isShowing()) {
                mAllPopUpWindowHomeWork.dismiss();
                mClassifySwitch.setChecked(false);
            }
        }
    }
}
