/*
 * Loads one course's catalog from the server and shows its chapters and sections as a single flat
 * list in a RecyclerView with chapter headers. It also tells a listener which section to play.
 * requestCatalog builds catalogShowBeans and the adapter. upIsPlayingShow, upLearnProData and
 * startNext all read and change that same list, so they depend on a successful response having
 * arrived first. After loading, the callback picks a section that is live right now and has no
 * preview video. If there is none, it picks the first section of the first chapter, and passes the
 * choice to the static listener with isNext false.
 */
package com.peltetra.kecheng.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.activity.MyNewCoursesActivity;
import com.peltetra.kecheng.adapter.SanJiDeLeiBiaoAdapter;
import com.peltetra.kecheng.bean.AddLearnRecordModel;
import com.peltetra.kecheng.bean.CatalogShowBean;
import com.peltetra.kecheng.bean.LiveInfoBean;
import com.peltetra.kecheng.bean.NameBean;
import com.peltetra.kecheng.bean.NewCourseListBean;
import com.peltetra.kecheng.http.SectionDecoration;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Section rows come from CatalogShowBean entries, and the index of each entry is also its adapter
 * position and its nameBeans position.
 */
public class SignalCourseCatalogFragmnet extends BaseFragment {

    private String mCourseId;
    private String mType;
    @BindView(R.id.course_no_data)
    LinearLayout mCourseNoData;
    @BindView(R.id.course_error)
    LinearLayout mCourseError;
    private SanJiDeLeiBiaoAdapter sanJiDeLeiBiaoAdapter;
    /**
     * Passed to the adapter through Integer.valueOf, so it must hold an integer string by the time
     * the response is handled. An empty or null value becomes "1" at that point.
     */
    private String isBuy;
    private boolean isshow;

    /**
     * Counts the matches found across every call to upIsPlayingShow and is never reset. Only the
     * very first match gets ischeck true.
     */
    private int pos;
    /**
     * Index in catalogShowBeans of the section now playing. upIsPlayingShow sets it and startNext
     * moves it forward.
     */
    private int playingchildindex;
    /**
     * One entry per section in chapter order. It stays null until the first response that has a
     * catalog, and each such response replaces it.
     */
    private List<CatalogShowBean> catalogShowBeans;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Static, so every instance of this fragment shares one listener, and the last call to
     * setLastLeanBackListener wins.
     */
    private static LastLeanBackListener lastLeanBackListener;
    /**
     * Set only by the six-argument constructor and handed on to the adapter. The other
     * constructors leave it null.
     */
    private MyNewCoursesActivity activity;
    private List<NewCourseListBean.DataBean.CourseListBean> result;

    /**
     * Leaves result and activity null, so the adapter receives a null activity.
     */
    public SignalCourseCatalogFragmnet(String mCourseId, String mType, String isBuy, boolean isshow) {
        this.mCourseId = mCourseId;
        this.mType = mType;
        this.isBuy = isBuy;
        this.isshow = isshow;
    }

    public SignalCourseCatalogFragmnet(String mCourseId, String mType, String isBuy, boolean isshow, List<NewCourseListBean.DataBean.CourseListBean> result, MyNewCoursesActivity activity) {
        this.mCourseId = mCourseId;
        this.mType = mType;
        this.isBuy = isBuy;
        this.isshow = isshow;
        this.result = result;
        this.activity = activity;
    }

    public SignalCourseCatalogFragmnet() {
    }

    @Override
    public int getLayoutID() {
        return R.layout.course_catalog_fragment;
    }

    @Override
    public void initListener() {

    }

    /**
     * Starts the first load. A tap on the error layout sends the same request again.
     */
    @Override
    public void initData() {
        requestCatalog();
        mCourseError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCatalog();
            }
        });
    }

    /**
     * Registers the receiver on every resume and redraws the rows, so changes made while the
     * fragment was hidden appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.download");
        getActivity().registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        if (sanJiDeLeiBiaoAdapter != null) {
            sanJiDeLeiBiaoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts only on the "action.download" action by redrawing the current rows. Any exception
     * raised here is caught and dropped.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals("action.download")) {
                    if (sanJiDeLeiBiaoAdapter != null) {
                        sanJiDeLeiBiaoAdapter.notifyDataSetChanged();
                    }

                }
            } catch (Exception e) {
                e.toString();
            }
        }
    };


    /**
     * 获取新版数据
     */
    public void requestCatalog() {
        //显示对话框
        GloableConstant.getInstance().showmeidialog(mContext);
        // String concatenation turns a null id or type into the text "null" rather than leaving
        // the parameter out. The token is sent as a header.
        OkHttpUtils.post().addParams("user_id", "" + SPhelper.getString("userid")).
                addParams("goods_id", "" + mCourseId).
                addParams("type", "" + mType).
                addHeader("token", SPhelper.getString("token")).
                url(ApiUrl.MYCATALOGS).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                Log.d("SignalCourseCatalogES", response);
                // The dialog is stopped before the status check, so it closes on every parsed
                // response, including a failed one.
                NewCourseListBean newCourseListBean = JSON.parseObject(response, NewCourseListBean.class);
                GloableConstant.getInstance().stopProgressDialog1();
                // A null body or a status_code other than 200 leaves the current views as they
                // are.
                if (newCourseListBean == null || newCourseListBean.getStatus_code() != 200) {
                    return;
                }
                // Only the first course in course_list is read. A null or empty catalog there
                // shows the no-data layout and stops.
                List<NewCourseListBean.DataBean.CourseListBean> result2 = newCourseListBean.getData().getCourse_list();
                if (result2.get(0).getCatalog() == null || result2.get(0).getCatalog().size() <= 0) {
                    GloableConstant.getInstance().stopProgressDialog1();
                    mCourseNoData.setVisibility(View.VISIBLE);
                    return;
                }
                mCourseNoData.setVisibility(View.GONE);
                mCourseError.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                final List<NewCourseListBean.DataBean.CourseListBean.CatalogBean> catalogEntityList = result2.get(0).getCatalog();
                // The default is applied before the adapter parses isBuy as an integer.
                if (TextUtils.isEmpty(isBuy)) {
                    isBuy = "1";
                }
                //数据准备
                catalogShowBeans = new ArrayList<>();
                final List<NameBean> nameBeans = new ArrayList<>();
                // Flattens chapters into rows. For example, chapter A with two sections and
                // chapter B with one give three rows (A/s1, A/s2, B/s1) and nameBeans A, A, B, so
                // headers line up with positions.
                for (int i = 0; i < catalogEntityList.size(); i++) {
                    NewCourseListBean.DataBean.CourseListBean.CatalogBean catalog = catalogEntityList.get(i);
                    for (NewCourseListBean.DataBean.CourseListBean.CatalogBean.SonBean chaptersEntity : catalog.getSon()) {
                        CatalogShowBean catalogShowBean = new CatalogShowBean();
                        catalogShowBean.setChapter_id("" + catalog.getId());
                        catalogShowBean.setChapter(catalog.getTitle());
                        catalogShowBean.setContent(chaptersEntity.getContent());
                        catalogShowBean.setLearn_percent("" + chaptersEntity.getLearn_percent());
                        catalogShowBean.setLearn_time("" + chaptersEntity.getLearn_time());
                        catalogShowBean.setLive_id("" + chaptersEntity.getLive_id());
                        catalogShowBean.setLive_info(chaptersEntity.getLive_info());
                        catalogShowBean.setPractice("" + chaptersEntity.getPractice());
                        catalogShowBean.setSession_id("" + chaptersEntity.getId());
                        catalogShowBean.setTitle(chaptersEntity.getTitle());
                        catalogShowBean.setType("" + chaptersEntity.getType());
                        catalogShowBean.setVideo(chaptersEntity.getVideo());
                        catalogShowBeans.add(catalogShowBean);
                        NameBean nameBean = new NameBean();
                        nameBean.setName(catalog.getTitle());
                        nameBeans.add(nameBean);

                    }
                }
                // The decoration reads each position's group from nameBeans. A null chapter title
                // maps to group "-1" with an empty header line.
                rvList.addItemDecoration(new SectionDecoration(nameBeans, getActivity(), new SectionDecoration.DecorationCallback() {
                    @Override
                    public String getGroupId(int position) {
                        String groupName = nameBeans.get(position).getName();
                        if (null != groupName) {
                            return groupName;
                        }
                        return "-1";
                    }

                    @Override
                    public String getGroupFirstLine(int position) {
                        String groupName = nameBeans.get(position).getName();
                        if (null != groupName) {
                            return nameBeans.get(position).getName();
                        } else {
                            return "";
                        }
                    }
                }));
                rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The adapter receives the same catalogShowBeans list, so later changes to the
                // entries show after notifyDataSetChanged.
                sanJiDeLeiBiaoAdapter = new SanJiDeLeiBiaoAdapter(getActivity(), catalogShowBeans,
                        mType, mCourseId, Integer.valueOf(isBuy), isshow, activity);
                rvList.setAdapter(sanJiDeLeiBiaoAdapter);
                // The automatic choice of a section to play runs only when a listener is set.
                if (lastLeanBackListener != null) {
                    AddLearnRecordModel model = new AddLearnRecordModel();
                    model.setCourse_id(mCourseId);
                    boolean isFind = false;
                    // Scans every section for a type 4 live whose current time lies strictly
                    // between start_time and end_time. The loop does not stop at a match, so when
                    // several qualify, the last one found fills the model.
                    for (NewCourseListBean.DataBean.CourseListBean.CatalogBean catalog : catalogEntityList) {
                        for (NewCourseListBean.DataBean.CourseListBean.CatalogBean.SonBean son : catalog.getSon()) {
                            if (son.getLive_info() != null && son.getType() == 4) {
                                LiveInfoBean live_info = son.getLive_info();
                                long date = System.currentTimeMillis();
                                String end_time = live_info.getEnd_time();
                                if (end_time != null) {
                                    // end_time is parsed as "yyyy-MM-dd HH:mm:ss" in the device's
                                    // default time zone. start_time is read as a number of epoch
                                    // milliseconds instead.
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    try {
                                        Date end = format.parse(end_time);
                                        long stamp = end.getTime();
                                        // For example, with the current time at 1,000 ms,
                                        // start_time "900" and end_time parsing to 2,000 ms, the
                                        // section counts as live. At 2,000 ms it no longer does.
                                        if (date > Long.parseLong(live_info.getStart_time())
                                                && date < stamp) {//正在直播
                                            if (TextUtils.isEmpty(live_info.getVideo_url())) {//直播无预告
                                                // A live section is chosen only when it has no
                                                // video_url. One with a video_url is skipped here.
                                                isFind = true;
                                                if (catalogEntityList != null && catalogEntityList.size() > 0) {
                                                    model.setChapter_name(catalog.getTitle());
                                                    model.setChapter_id(catalog.getId() + "");
                                                    model.setCourse_name(catalog.getTitle());
                                                }
                                                Log.d("MyNewCoursesES", "ES2:section_id:" + son.getId() + "section_name:" + son.getTitle());
                                                model.setLearn_percent("" + son.getLearn_percent());
                                                model.setSection_id(String.valueOf(son.getId()));
                                                model.setSection_name(son.getTitle());
                                                model.setType(String.valueOf(son.getType()));

                                                model.setLearnPro(son.getLearn_percent() + "");
                                                model.setVid(live_info.getVideo_url());
                                                model.setAppName(live_info.getApp_name());
                                                model.setChatRoomId(live_info.getChat_room_id());
                                                model.setToken(live_info.getToken());
                                                model.setPush_url(live_info.getPush_url());
                                                model.setStartTime(live_info.getStart_time());
                                            }
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                }

                            }
                        }

                    }
                    //如果没有正在直播的课程
                    List<NewCourseListBean.DataBean.CourseListBean.CatalogBean.SonBean> sonBeans = result2.get(0).getCatalog().get(0).getSon();
                    // Fallback when nothing is live: the first section of the first chapter is
                    // chosen.
                    if (!isFind) {
                        if (catalogEntityList != null && catalogEntityList.size() > 0) {
                            model.setChapter_name(catalogEntityList.get(0).getTitle());
                            model.setChapter_id(catalogEntityList.get(0).getId() + "");
                            model.setCourse_name(catalogEntityList.get(0).getTitle());
                        }
                        Log.d("MyNewCoursesES", "ES3:section_id:" + sonBeans.get(0).getId() + "section_name:" + sonBeans.get(0).getTitle());
                        model.setLearn_percent("" + sonBeans.get(0).getLearn_percent());
                        model.setSection_id(String.valueOf(sonBeans.get(0).getId()));
                        model.setSection_name(sonBeans.get(0).getTitle());
                        model.setType(String.valueOf(sonBeans.get(0).getType()));
                        // The first section's video field is played when present or when there is
                        // no live_info. Otherwise the live-room fields come from live_info.
                        if (sonBeans.get(0).getLive_info() == null || !TextUtils.isEmpty(sonBeans.get(0).getVideo())) {
                            //直播有预告 播放预告
                            model.setVid(sonBeans.get(0).getVideo());

                        } else {
                            model.setVid(sonBeans.get(0).getLive_info().getVideo_url());
                            model.setAppName(sonBeans.get(0).getLive_info().getApp_name());
                            model.setChatRoomId(sonBeans.get(0).getLive_info().getChat_room_id());
                            model.setToken(sonBeans.get(0).getLive_info().getToken());
                            model.setPush_url(sonBeans.get(0).getLive_info().getPush_url());
                            model.setStartTime(sonBeans.get(0).getLive_info().getStart_time());
                        }
                        // Content takes the section's video field on both branches above.
                        model.setContent(sonBeans.get(0).getVideo());
                        model.setClass_id(Integer.parseInt(mType));
                    }
                    // Set on both paths, so mType must be an integer string or parseInt throws.
                    model.setClass_id(Integer.parseInt(mType));
                    // The first choice after a load is always reported with isNext false.
                    lastLeanBackListener.backPlay(model, false);
                }
            }
        });


    }


    /**
     * Finds the row whose chapter and section ids both match the model. With isin it marks that
     * row complete as "1". Otherwise it computes videoNum / allNum to two decimals, for example 30
     * of 120 gives "0.25", and stores it only if it is higher than the current value, so progress
     * never goes down. The rows must be loaded first, and each stored learn_percent must parse as
     * a double.
     */
    public void upLearnProData(AddLearnRecordModel model, boolean isin, long allNum, long videoNum) {
        for (CatalogShowBean catalogShowBean : catalogShowBeans) {
            if (catalogShowBean.getChapter_id().equals(model.getChapter_id())
                    && catalogShowBean.getSession_id().equals(model.getSection_id())) {
                if (isin) {
                    catalogShowBean.setLearn_percent("1");
                } else {
                    // Locale.US keeps '.' as the decimal separator, so the Double.parseDouble
                    // calls below can read the formatted text.
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

                    // If allNum is 0, the ratio is taken as 0.
                    String learnPer = df.format(allNum == 0 ? 0d : (double) videoNum / allNum);
                    if (Double.parseDouble(learnPer) > Double.parseDouble(catalogShowBean.getLearn_percent())) {
                        if (Double.parseDouble(catalogShowBean.getLearn_percent()) < Double.parseDouble(learnPer)) {
                            catalogShowBean.setLearn_percent(learnPer.replace("-", ""));
                        }
                    }
                }
            }
        }
        if (sanJiDeLeiBiaoAdapter != null) {
            sanJiDeLeiBiaoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the row that matches the model as playing and marks every other row not playing. It
     * raises a progress below 0.01 to "0.01" so a started section shows some progress, and it
     * scrolls to the matching row. If rvList is null, it returns at the first match, which leaves
     * the later rows unchanged and skips the redraw.
     */
    public void upIsPlayingShow(AddLearnRecordModel model) {
        GloableConstant.getInstance().stopProgressDialog1();
        for (int i = 0; i < catalogShowBeans.size(); i++) {
            CatalogShowBean catalogShowBean = catalogShowBeans.get(i);
            Log.d("SignalCourseES", "catalog" + catalogShowBean.getChapter_id());
            Log.d("SignalCourseES", "model" + model.getChapter_id());
            if (catalogShowBean.getChapter_id().equals(model.getChapter_id())
                    && catalogShowBean.getSession_id().equals(model.getSection_id())) {
                playingchildindex = i;
                if (Double.parseDouble(catalogShowBean.getLearn_percent()) < 0.01) {
                    catalogShowBean.setLearn_percent("0.01");
                }
                if (rvList == null) {
                    return;
                }
                // The first match in this fragment's life gets ischeck true. Every later match
                // gets ischeck false.
                pos++;
                if (pos == 1) {
                    catalogShowBean.setIsplaying(true);
                    catalogShowBean.setIscheck(true);

                } else {
                    catalogShowBean.setIsplaying(true);
                    catalogShowBean.setIscheck(false);
                }
                // The smooth scroll is followed at once by an instant jump, which leaves the row
                // 30dp below the top of the list.
                rvList.smoothScrollToPosition(i);

                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) rvList.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(i, dip2px(getActivity(), 30));

            } else {
                catalogShowBean.setIsplaying(false);
                catalogShowBean.setIscheck(true);
            }
        }

        if (sanJiDeLeiBiaoAdapter != null) {
            sanJiDeLeiBiaoAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Rounds to the nearest pixel. For example, at a density of 3.0, 30dp gives 90.5 and truncates
     * to 90. A null context gives 0.
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Moves to the next row and builds its model from the row's stored fields. After the last row
     * it shows a toast and wraps to row 0. For example, with five rows at index 4, the index
     * becomes 5, wraps to 0, and the listener gets isNext false. Any other index sends true. Rows
     * must be loaded before this is called.
     */
    public void startNext() {
        //播放下一个
        playingchildindex++;
        if (playingchildindex >= catalogShowBeans.size()) {
            //播放完一轮 从第一条开始播放
            Toast.makeText(getActivity(), "当前课程播放完毕", Toast.LENGTH_SHORT).show();
            playingchildindex = 0;
        }
        CatalogShowBean catalogShowBean = catalogShowBeans.get(playingchildindex);
        AddLearnRecordModel model = new AddLearnRecordModel();
        model.setCourse_id(mCourseId);
        model.setChapter_name(catalogShowBean.getChapter());
        model.setChapter_id(catalogShowBean.getChapter_id());
        model.setCourse_name(catalogShowBean.getChapter());
        Log.d("MyNewCoursesES", "ES4:section_id:" + catalogShowBean.getSession_id() + "section_name:" + catalogShowBean.getTitle());
        model.setLearn_percent("" + catalogShowBean.getLearn_percent());
        model.setSection_id(catalogShowBean.getSession_id());
        // A type "4" row takes its name and video from live_info, so it needs a non-null
        // live_info.
        if (catalogShowBean.getType().equals("4")) {
            model.setSection_name(catalogShowBean.getLive_info().getName());
            model.setType(String.valueOf(catalogShowBean.getType()));
            model.setVid(catalogShowBean.getLive_info().getVideo_url());
        } else {
            model.setSection_name(catalogShowBean.getTitle());
            model.setType(String.valueOf(catalogShowBean.getType()));
            model.setVid(catalogShowBean.getVideo());
        }
        model.setClass_id(Integer.parseInt(mType));
        model.setPractice(catalogShowBean.getPractice());
        model.setContent(catalogShowBean.getContent());
        model.setLearnPro(catalogShowBean.getLearn_percent());
        // Live-room fields are copied only for a live section without a video_url, the same
        // condition requestCatalog uses to choose a live section.
        if (catalogShowBean.getLive_info() != null && TextUtils.isEmpty(catalogShowBean.getLive_info().getVideo_url())) {
            model.setAppName(catalogShowBean.getLive_info().getApp_name());
            model.setChatRoomId(catalogShowBean.getLive_info().getChat_room_id());
            model.setToken(catalogShowBean.getLive_info().getToken());
            model.setPush_url(catalogShowBean.getLive_info().getPush_url());
            model.setStartTime(catalogShowBean.getLive_info().getStart_time());
        }
        if (lastLeanBackListener != null) {
            if (playingchildindex == 0) {
                lastLeanBackListener.backPlay(model, false);

            } else {
                lastLeanBackListener.backPlay(model, true);

            }
        }

    }

    /**
     * Replaces the listener shared by every instance, including ones already showing.
     */
    public static void setLastLeanBackListener(LastLeanBackListener lastLeanBackListenerlis) {
        lastLeanBackListener = lastLeanBackListenerlis;
    }

    /**
     * isNext is false for the first choice after a load and when playback wraps to the first row.
     * It is true for every other step made by startNext.
     */
    public interface LastLeanBackListener {
        void backPlay(AddLearnRecordModel model, boolean isNext);
    }

    /**
     * Unregisters the receiver added in onResume, using the activity that hosts the fragment.
     */
    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mRefreshBroadcastReceiver);
        super.onDestroy();
    }
}
