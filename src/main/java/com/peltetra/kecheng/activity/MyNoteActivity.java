/*
 * Shows the user's notes for one course as a paged list that can be filtered by chapter, and opens
 * a note's details or the add-note screen. Launch extras supply the course id, the type and a JSON
 * course bean. initData wires the refresh, load-more, error-retry and filter-popup handlers, while
 * onResume rebuilds the chapter list from the bean and reloads page 1. Every reload goes through
 * requestNoteList, which posts the shared mPage, mCourseId and currCourseId, then replaces the
 * rows on page 1 or appends them on later pages.
 */
package com.peltetra.kecheng.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.umeng.analytics.MobclickAgent;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.bean.NewCourseListBean;
import com.peltetra.kecheng.bean.NoteListResponse;
import com.peltetra.kecheng.bean.NoteaWorkChapterResponse;
import com.peltetra.kecheng.utils.CommonPopupwindow;
import com.peltetra.tiku.base.CommRecyclerViewAdapter;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.base.ViewHolderZhy;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the popup's item listener, so a chosen chapter comes back through
 * onitemClick.
 */
public class MyNoteActivity extends BaseActivity implements CommonPopupwindow.itemClick {


    @BindView(R.id.my_note_list)
    RecyclerView mMyNoteList;
    @BindView(R.id.note_type)
    TextView mNoteTYpe;
    @BindView(R.id.note_switch)
    ToggleButton mNoteSwitch;
    @BindView(R.id.note_type_ly)
    LinearLayout mNoteTypeLy;
    @BindView(R.id.float_action_btn)
    FloatingActionButton mFlaotActionBtn;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mPullToRefresh;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    /**
     * A 1-based page number shared by every request: refresh, retry, filter changes and onResume
     * set it to 1, load-more raises it before requesting, and an empty later page lowers it again.
     */
    private int mPage = 1;
    /**
     * Read from the launch extras, or an empty string when absent; it is sent as course_id and
     * passed on to AddNoteActivity.
     */
    private String mCourseId;
    /**
     * Read from the launch extras, or an empty string when absent, and forwarded to
     * AddNoteActivity.
     */
    private String mType;
    /**
     * Parsed from the JSON "data" extra and left null when that extra is missing; requestShapter
     * reads its first course's catalog.
     */
    private NewCourseListBean.DataBean bean;
    /**
     * Builds the adapter on first use with no rows and attaches it to the RecyclerView with a
     * vertical LinearLayoutManager, so later calls reuse the same instance; every response path
     * reaches the list through here.
     */
    private CommRecyclerViewAdapter<NoteListResponse.mData> getAdapter() {
        if (mAdapter == null) {
            mAdapter = new CommRecyclerViewAdapter<NoteListResponse.mData>(this, R.layout.item_coursera_note, null) {
                @Override
                protected void convert(ViewHolderZhy viewHolderZhy, final NoteListResponse.mData mData, int viewtype) {
                   // Each row shows title, content, author name, creation time and like count, and
                   // Glide loads the avatar with the shared request options.
                   viewHolderZhy.setText(R.id.note_type,mData.getTitle());
                   viewHolderZhy.setText(R.id.note_content,mData.getContent());
                   viewHolderZhy.setText(R.id.author_nickname,mData.getName());
                   viewHolderZhy.setText(R.id.note_time,mData.getCreated_at());
                   viewHolderZhy.setText(R.id.zan_num,mData.getCount_zan());
                    ImageView imageView = viewHolderZhy.getConvertView().findViewById(R.id.author_photo) ;
                    Glide.with(MyNoteActivity.this).load(mData.getAvatar()).apply(GloableConstant.getInstance().getOptions()).into(imageView);
                   // Tapping a row opens CoursesNoteDetialActivity with that row's id under
                   // "note_id"; mData is final so the listener keeps the item it was bound to.
                   viewHolderZhy.setOnClickListener(R.id.item_note, new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent();
                           intent.putExtra("note_id",mData.getId());
                           intent.setClass(MyNoteActivity.this,CoursesNoteDetialActivity.class);
                           startActivity(intent);
                       }
                   });
                }
            };
            mMyNoteList.setLayoutManager(new LinearLayoutManager(this));
            mMyNoteList.setAdapter(mAdapter);
        }
        return mAdapter;
    }

    /**
     * Null until getAdapter first runs, and read only through getAdapter.
     */
    private CommRecyclerViewAdapter<NoteListResponse.mData> mAdapter;
    /**
     * Created on the first tap of the filter bar and reused afterwards.
     */
    private CommonPopupwindow mNoteTypePopUpWindow;
    /**
     * Filter entries for the popup; requestShapter replaces the whole list, and the popup is given
     * whichever list exists when it is first built.
     */
    private ArrayList<NoteaWorkChapterResponse.mData> mChapterList = new ArrayList<>();

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        // The guard prevents a second registration while already registered; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getExtras() is used without a null check, so the activity expects to be started with
        // extras; missing keys fall back to an empty string.
        if (getIntent().getExtras().get("course_id") != null) {
            mCourseId = (String) getIntent().getExtras().get("course_id");
        } else {
            mCourseId = "";
        }
        if (getIntent().getExtras().get("type") != null) {
            mType = (String) getIntent().getExtras().get("type");
        } else {
            mType = "";
        }
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            bean = JSON.parseObject(data,NewCourseListBean.DataBean.class);
        }
        mTitlebar.setTitle("我的笔记");
        // Pulling down restarts at page 1; pulling up moves to the next page before requesting it.
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mPage = 1;
                requestNoteList();
            }

            @Override
            public void loadMore() {
                mPage++;
                requestNoteList();
            }
        });
        // Tapping the error view retries from page 1.
        mPullToRefresh.setOnErrorListener(new PullToRefreshLayoutRewrite.onClickCallBackListener() {
            @Override
            public void onCallBackListener(View v) {
                mPage = 1;
                requestNoteList();
            }
        });
        requestNoteList();
        // The first tap builds the popup from the current mChapterList, sets this activity as its
        // item listener and adds a dismiss listener that unchecks the toggle; later taps only
        // reshow it when hidden, and the toggle stays checked while it is open.
        mNoteTypeLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNoteTypePopUpWindow != null) {
                    if (!mNoteTypePopUpWindow.isShowing()) {
                        mNoteTypePopUpWindow.showFilterPopup(mNoteSwitch);
                        mNoteSwitch.setChecked(true);
                    }
                } else {
                    mNoteTypePopUpWindow = new CommonPopupwindow(MyNoteActivity.this, mChapterList);
                    mNoteTypePopUpWindow.showFilterPopup(mNoteSwitch);
                    mNoteTypePopUpWindow.setitemClick(MyNoteActivity.this);
                    mNoteTypePopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mNoteSwitch.setChecked(false);
                        }
                    });
                    mNoteSwitch.setChecked(true);
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_note;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any posted object is checked through toString; only the add-note success text triggers a
     * reload. The reload starts again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Object event) {
        if (event.toString().equals("添加笔记成功")) {
            mPage = 1;
            requestNoteList();
        }
    }

    /**
     * Hands the same course id, type and re-serialized bean to the add-note screen.
     */
    @OnClick(R.id.float_action_btn)
    public void onActionClick() {
        Intent intent = new Intent();
        intent.putExtra("course_id", mCourseId);
        intent.putExtra("type", mType);
        intent.putExtra("data",JSON.toJSONString(bean));
        intent.setClass(this, AddNoteActivity.class);
        startActivity(intent);
    }

    @Override
    public void onitemClick(int position, NoteaWorkChapterResponse.mData catalogBean) {
        if (catalogBean != null) {
            mNoteTYpe.setText(catalogBean.getTitle());
            // Both branches assign the id, so "0" (all lessons) simply passes through as the
            // chapter filter. mPage is reset to 1 here.
            if(catalogBean.getId().equals("0")){
                currCourseId = "0";
            }else {
                currCourseId = catalogBean.getId();
            }
            mPage = 1;
            requestNoteList();
            if (mNoteTypePopUpWindow != null && mNoteTypePopUpWindow.isShowing()) {
                mNoteTypePopUpWindow.dismiss();
                mNoteSwitch.setChecked(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen rebuilds the chapter filter from bean and reloads from page 1,
        // so the list reflects the latest notes.
        mPage = 1;
        // Page start and end analytics use the same page name in onResume and onPause so the two
        // calls pair up.
        MobclickAgent.onPageStart("我的笔记");
        MobclickAgent.onResume(this);
        requestShapter();
        requestNoteList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的笔记");
        MobclickAgent.onPause(this);
    }
    /**
     * Chapter filter sent as chapter_id; it starts at "0", the all-lessons entry, and onitemClick
     * changes it.
     */
    private String currCourseId = "0";
    // Builds the chapter filter list from the first course's catalog
    public void requestShapter() {
        mChapterList = new ArrayList<>();
        NoteaWorkChapterResponse.mData noteaWorkChapterResponse = new NoteaWorkChapterResponse.mData();
        // A synthetic first entry with id "0" stands for all lessons and always heads the list.
        noteaWorkChapterResponse.setId("0");
        noteaWorkChapterResponse.setTitle("全部课时");
        noteaWorkChapterResponse.setPractices("s");
        mChapterList.add(noteaWorkChapterResponse);

        // Only the first entry of the course list is read; an empty course list is skipped, and a
        // null bean or a null son list throws here, because nothing above guards those cases.
        if(bean.getCourse_list().size()>0&&bean.getCourse_list().get(0).getCatalog()!=null&&bean.getCourse_list().get(0).getCatalog().size()>0){
            for (int i=0;i<bean.getCourse_list().get(0).getCatalog().size();i++) {
                NoteaWorkChapterResponse.mData chapterBean = new NoteaWorkChapterResponse.mData();
                // Top-level chapters get practices "s" and their sub-lessons an empty string, each
                // sub-lesson placed right after its chapter; for example chapter A with sons a1
                // and a2, then chapter B, gives [all, A, a1, a2, B].
                chapterBean.setId(bean.getCourse_list().get(0).getCatalog().get(i).getId()+"");
                chapterBean.setTitle(bean.getCourse_list().get(0).getCatalog().get(i).getTitle());
                chapterBean.setPractices("s");
                mChapterList.add(chapterBean);
                for(int j=0;j<bean.getCourse_list().get(0).getCatalog().get(i).getSon().size();j++){
                    NoteaWorkChapterResponse.mData sonBean = new NoteaWorkChapterResponse.mData();
                    sonBean.setId(bean.getCourse_list().get(0).getCatalog().get(i).getSon().get(j).getId()+"");
                    sonBean.setTitle(bean.getCourse_list().get(0).getCatalog().get(i).getSon().get(j).getTitle());
                    sonBean.setPractices("");
                    mChapterList.add(sonBean);
                }
            }
        }
    }

    /**
     * Sends user_id and the token from SPhelper together with course_id, chapter_id and page; the
     * token goes as a header and the rest as form params.
     */
    private void requestNoteList() {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", mCourseId);
        params.put("page", mPage + "");
        params.put("type", mType);
        OkHttpUtils
                .post()
                .url(ApiUrl.MYCOURSENOTE)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("course_id", mCourseId + "")
                .addParams("chapter_id", currCourseId + "")
                .addParams("page", mPage + "")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("MyNotees",data);
                        // Both refresh indicators are stopped and the content view is shown before
                        // parsing, whatever status comes back.
                        mPullToRefresh.finishRefresh();
                        mPullToRefresh.finishLoadMore();
                        mPullToRefresh.showView(ViewStatus.CONTENT_STATUS);
                        NoteListResponse fromJson = JSON.parseObject(data, NoteListResponse.class);
                        if (fromJson.getStatus_code().equals("200")) {
                            // Page 1 replaces the rows, and later pages append to them.
                            if (mPage == 1) {
                                getAdapter().updateData(fromJson.getData());
                            } else {
                                getAdapter().appendData(fromJson.getData());
                            }
                            // An empty later page steps mPage back so the next pull asks for the
                            // same page again: after page 3, a pull requests 4, and an empty reply
                            // resets mPage to 3 and shows a toast, while an empty page 1 shows the
                            // empty view.
                            if (fromJson.getData() == null || fromJson.getData().size() <= 0) {
                                if (mPage > 1) {
                                    mPage--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                } else {
                                    mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                                }
                            }
                        } else if (fromJson.getStatus_code().equals("203")) {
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
