/*
 * Binds a course's catalog rows (exercises, recorded videos, practice sets, image-text pages and
 * live sessions) into a RecyclerView. Each row shows a learning-progress icon, a download or
 * live-status label computed from the row's "type" code, and a highlight when that row is the one
 * playing. A click builds learn-record models: video-like rows are handed to a statically
 * registered listener, while practice and image-text rows open their own activities. For a live
 * session that has started but has no replay URL, the row's stream details are stored in adapter
 * fields first, and then an online check is run whose callback opens the live screen from those
 * fields.
 */
package com.peltetra.kecheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.activity.ImageTextActivity;
import com.peltetra.kecheng.activity.MyNewCoursesActivity;
import com.peltetra.kecheng.activity.PracticeActivity;
import com.peltetra.kecheng.bean.AddLearnRecordModel;
import com.peltetra.kecheng.bean.CatalogShowBean;
import com.peltetra.kecheng.bean.OnLineResponse;
import com.peltetra.kecheng.player.PolyvDownloadInfo;
import com.peltetra.kecheng.player.PolyvDownloadSQLiteHelper;
import com.peltetra.live.activity.LiveActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row data comes from the caller's list. The adapter never changes that list, so the caller must
 * notify the adapter after editing it.
 */
public class SanJiDeLeiBiaoAdapter extends RecyclerView.Adapter<SanJiDeLeiBiaoAdapter.ViewHolder> {
    /**
     * Backing list; its size is the item count and each position indexes it directly.
     */
    private List<CatalogShowBean> catalogShowBeans;
    /**
     * Scratch label shared by every bind. Each bind of a type "1" row, or of a live row that has
     * ended, overwrites it before reading it, so no value carries over between rows.
     */
    private String state = "";//下载状态
    private int progress = 0;//下载进度
    private Context ctx;
    /**
     * Static, so one listener serves every adapter instance and stays set until replaced through
     * setOnItemVideoPlayListener.
     */
    private static OnItemVideoPlayListener videoPlayListener;
    /**
     * Static and reassigned by each constructor from the singleton getter, so all instances use
     * the last helper fetched.
     */
    private static PolyvDownloadSQLiteHelper mDownloadSQLiteHelper;
    /**
     * Bitrate index passed with the video id when looking up the Polyv downloader for a row.
     */
    private int bitrate = 2;
    PolyvDownloadInfo downloadInfo;
    /**
     * Course-level type code. When it is "1", a row's chapter id becomes the class id on click;
     * every listener model parses it into its class_id.
     */
    private String mType;
    /**
     * Course id copied into each learn-record model; it also becomes the class id when mType is
     * not "1".
     */
    private String mCourseId;
    /**
     * Stored from the constructor; none of the methods here read it.
     */
    private int mIsBuy;
    /**
     * When true, each row shows a learning-progress icon; when false, the icon is hidden.
     */
    private boolean isshow;
    /**
     * Receives setOnLine for any live row whose current time falls inside its start–end window
     * during binding.
     */
    private MyNewCoursesActivity activity;

    public SanJiDeLeiBiaoAdapter(Context ctx, List<CatalogShowBean> catalogShowBeans, String type, String mCourseId, int mIsBuy, boolean isshow, MyNewCoursesActivity activity) {
        this.ctx = ctx;
        this.catalogShowBeans = catalogShowBeans;
        // Fetched here, before any bind, because onBindViewHolder reads download progress through
        // it for every row.
        mDownloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(ctx);
        this.mIsBuy = mIsBuy;
        this.mCourseId = mCourseId;
        this.mType = type;
        this.isshow = isshow;
        this.activity = activity;
    }

    /**
     * Inflates one catalog row without attaching it to the parent; the RecyclerView attaches it
     * itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_catalog_content, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Labels written into the download-status view. DOWNLOADING is also used for rows whose
     * progress is -1.
     */
    private static final String DOWNLOADING = "下载中";
    private static final String PAUSEED = "暂停下载";
    private static final String WAITED = "等待下载";
    private static final String DOWNLOADED = "已缓存";
    /**
     * Video id of the row being bound, rewritten on each bind. The click handler reads the bean
     * directly instead of this field.
     */
    private String vid;

    /**
     * Views are recycled, so every branch resets the visibility and colours it touches. Title
     * colour and status-label visibility are reset first for that reason.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CatalogShowBean catalogShowBean = catalogShowBeans.get(position);
        holder.mContentTitle.setText(catalogShowBean.getTitle());
        holder.mTvDownType.setVisibility(View.GONE);
        holder.mContentTitle.setTextColor(ctx.getResources().getColor(R.color.text_color3));
        final String type = catalogShowBean.getType();

        // Progress icon thresholds on learn_percent: "0" gives unfinished, "0.5" gives underway,
        // and "1" or anything above gives finished. A missing value counts as unfinished.
        if (isshow) {
            holder.mIvLearnPro.setVisibility(View.VISIBLE);
            if (catalogShowBean.getLearn_percent() != null) {
                if (Double.parseDouble(catalogShowBean.getLearn_percent()) == 0) {
                    holder.mIvLearnPro.setImageResource(R.mipmap.icon_unfinished);
                } else if (Double.parseDouble(catalogShowBean.getLearn_percent()) > 0 && Double.parseDouble(catalogShowBean.getLearn_percent()) < 1) {
                    holder.mIvLearnPro.setImageResource(R.mipmap.icon_underway);
                } else {
                    holder.mIvLearnPro.setImageResource(R.mipmap.icon_finish);
                }
            } else {
                holder.mIvLearnPro.setImageResource(R.mipmap.icon_unfinished);
            }
        } else {
            holder.mIvLearnPro.setVisibility(View.GONE);
        }

        // The video id comes from the bean's own video first, then from the live info's video_url
        // (a live replay), and is otherwise empty.
        if (TextUtils.isEmpty(catalogShowBean.getVideo())) {
            if (catalogShowBean.getLive_info() != null && !TextUtils.isEmpty(catalogShowBean.getLive_info().getVideo_url())) {
                vid = catalogShowBean.getLive_info().getVideo_url();

            } else {
                vid = "";

            }
        } else {
            vid = catalogShowBean.getVideo();

        }

        // The downloader and stored progress are looked up for every row, even exercise rows that
        // never use them.
        PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate);
        // The stored progress drives the labels below: 100 means cached and -1 means queued. Any
        // other value shows no label unless the downloader reports an active download.
        int downloadProgress = mDownloadSQLiteHelper.getProgree(vid);
        // Type codes: "0" exercise, "1" recorded video, "2" practice, "3" image-text, "4" live.
        // Any other code keeps only the resets made above.
        switch (type) {
            case "0":
                holder.mContentType.setBackgroundResource(R.mipmap.exercise_type_pre);
                holder.mTvDownType.setVisibility(View.GONE);
                holder.mTvTime.setVisibility(View.GONE);
                break;
            case "1":
                holder.mContentType.setBackgroundResource(R.mipmap.study_icon_lubo);
                holder.mTvDownType.setVisibility(View.VISIBLE);
                holder.mTvTime.setVisibility(View.VISIBLE);
                // Only type "1" shows a duration label, built from learn_time followed by the
                // minutes suffix.
                holder.mTvTime.setText("时长: " + catalogShowBean.getLearn_time() + "分钟");

                // An active download takes precedence over stored progress, so a row at 100 that
                // is downloading again still reads as downloading.
                if (polyvDownloader.isDownloading()) {
                    state = DOWNLOADING;
                    holder.mTvDownType.setTextColor(ctx.getResources().getColor(R.color.submitbtn_color));
                } else if (downloadProgress == 100) {
                    // 下载完成
                    state = DOWNLOADED;
                    holder.mTvDownType.setTextColor(ctx.getResources().getColor(R.color.text_color3));
                } else if (downloadProgress == -1) {
                    // 加入等待队列
                    state = DOWNLOADING;
                    holder.mTvDownType.setTextColor(ctx.getResources().getColor(R.color.submitbtn_color));
                } else {
                    state = "";
                }
                // An empty state hides the label entirely rather than showing blank text.
                if (state.equals(""))
                    holder.mTvDownType.setVisibility(View.GONE);
                else {
                    holder.mTvDownType.setText(state);
                }

                break;
            case "2":
                holder.mContentType.setBackgroundResource(R.mipmap.exercise_pre);
                holder.mTvTime.setVisibility(View.GONE);
                holder.mTvDownType.setVisibility(View.GONE);

                break;
            case "3":
                holder.mContentType.setBackgroundResource(R.mipmap.image_text_pre);
                holder.mTvDownType.setVisibility(View.GONE);
                holder.mTvTime.setVisibility(View.GONE);
                break;
            case "4":
                // A live row without live info is drawn like a recorded video, with learn_time as
                // the time text.
                if (catalogShowBean.getLive_info() == null) {
                    holder.mContentType.setBackgroundResource(R.mipmap.study_icon_lubo);
                    holder.mTvDownType.setVisibility(View.GONE);
                    holder.mTvTime.setText(catalogShowBean.getLearn_time());
                } else {
                    holder.mContentType.setBackgroundResource(R.mipmap.study_icon_zhibo);
                    // Times are compared in epoch seconds, matching the start_time and end_time
                    // strings from the live info.
                    long currentTime = System.currentTimeMillis() / 1000L;
                    String end_time2 = catalogShowBean.getLive_info().getEnd_time();
                    long end_time;
                    try {
                        // An empty end time leaves this case here. The playing highlight and the
                        // click listener further down are still set on this bind.
                        if (TextUtils.isEmpty(end_time2)) {
                            break;
                        } else {
                            end_time = Long.parseLong(end_time2);
                        }


                        Log.d("time", "end_time:" + end_time + "currentTime:" + currentTime + "startime:" + catalogShowBean.getLive_info().getStart_time());
                        // Worked example with start 1000 and end 2000. Now 1500 shows "live now"
                        // and reports the row to the activity; now 2500 falls through to the
                        // download-status logic for the replay; now 500 greys the row as not yet
                        // started. At exactly 1000 the check is strict, so the row also counts as
                        // not started.
                        if (currentTime > Long.parseLong(catalogShowBean.getLive_info().getStart_time())) {
                            if (currentTime < end_time) {
                                holder.mTvDownType.setText("直播中");
                                holder.mTvDownType.setVisibility(View.VISIBLE);
                                holder.mContentType.setBackgroundResource(R.mipmap.study_icon_zhibo);
                                holder.mTvDownType.setTextColor(ctx.getResources().getColor(R.color.yellow));
                                holder.mTvDownType.setBackgroundResource(R.drawable.shapr_yellow_line);
                                // Each bind of an in-window row calls this again, so the activity
                                // is told on every rebind and not only once.
                                activity.setOnLine(catalogShowBean);
                            } else {
                                holder.mContentType.setBackgroundResource(R.mipmap.study_icon_zhibo);
                                holder.mTvDownType.setVisibility(View.VISIBLE);
                                if (polyvDownloader.isDownloading()) {
                                    state = DOWNLOADING;
                                    holder.mTvDownType.setTextColor(ctx.getResources().getColor(R.color.submitbtn_color));
                                } else if (downloadProgress == 100) {
                                    // 下载完成
                                    state = DOWNLOADED;
                                    holder.mTvDownType.setTextColor(ctx.getResources().getColor(R.color.text_color3));
                                } else if (downloadProgress == -1) {
                                    // 加入等待队列
                                    state = DOWNLOADING;
                                    holder.mTvDownType.setTextColor(ctx.getResources().getColor(R.color.submitbtn_color));
                                } else {
                                    state = "";
                                }
                                if (state.equals(""))
                                    holder.mTvDownType.setVisibility(View.GONE);
                                else {
                                    holder.mTvDownType.setText(state);
                                }
                            }
                        } else {
                            // Not-started rows get a grey title and the "not broadcast" icon; this
                            // title colour is overridden only if the row is also marked playing.
                            holder.mTvDownType.setVisibility(View.GONE);
                            holder.mContentTitle.setTextColor(ctx.getResources().getColor(R.color.text_color9));
                            holder.mContentType.setBackgroundResource(R.mipmap.study_icon_weikaibo);
                        }
                        holder.mTvTime.setText(catalogShowBean.getLearn_time());
                    } catch (Exception e) {
                        // Parse failures in the start or end time land here, leaving whatever
                        // views were already set on this bind.
                        e.printStackTrace();
                    }
                }

                // Runs for both live branches, so the time text is visible for every type "4" row.
                holder.mTvTime.setVisibility(View.VISIBLE);
                break;
        }
        // The playing row gets a purple title and a highlighted background. All other rows reset
        // to a white background so recycled views lose an old highlight.
        if (catalogShowBean.isIsplaying()) {
            holder.mContentTitle.setTextColor(ctx.getResources().getColor(R.color.purple4));
            holder.mLlParent.setBackgroundColor(ctx.getResources().getColor(R.color.mycourse_class_check_bg));
        } else
            holder.mLlParent.setBackgroundColor(ctx.getResources().getColor(R.color.white));

        // A fresh listener is attached on each bind so it captures this row's bean; the type it
        // uses was read at bind time.
        holder.mCourseItemLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row that is already playing does nothing unless it is also marked
                // checked.
                if (catalogShowBean.isIsplaying() && !catalogShowBean.isIscheck()) {

                } else {
                    Intent intent = new Intent();

                    Log.e("OPOPswww", catalogShowBean.getChapter_id());

                    // Fills the adapter-wide model field, which is the model the practice,
                    // image-text and live paths pass along. The video-like branches below declare
                    // a local model that shadows this field inside their if blocks.
                    model.setGroup_id(catalogShowBean.getChapter_id());

                    // With mType "1" the chapter id is parsed as the class id, and a non-numeric
                    // chapter id throws here. Otherwise the course id is parsed instead.
                    if ("1".equals(mType)) {
                        model.setClass_id(Integer.valueOf(catalogShowBean.getChapter_id()));
                    } else {
                        model.setClass_id(Integer.valueOf(mCourseId));
                    }

                    model.setClassname(catalogShowBean.getChapter());
                    model.setChapter(catalogShowBean.getTitle());
                    model.setChapter_id(String.valueOf(catalogShowBean.getSession_id()));

                    model.setCourse_name(catalogShowBean.getChapter());
                    model.setCourse_id(mCourseId);
                    model.setChapter_name(catalogShowBean.getTitle());
                    model.setSection_id(String.valueOf(catalogShowBean.getSession_id()));
                    model.setSection_name(catalogShowBean.getTitle());
                    model.setLearn_time(String.valueOf(catalogShowBean.getLearn_time()));
                    model.setType(mType);

                    Log.d("SanJiDeLeiBiaoES", "type：" + type);

                    // Dispatches on the bean's own type code, read when the row was bound.
                    switch (type) {
                        case "1"://录播
                            // Recorded video plays only when a listener is registered and the bean
                            // has a non-empty video id; otherwise the click has no effect for this
                            // type.
                            if (videoPlayListener != null && !TextUtils.isEmpty(catalogShowBean.getVideo())) {
                                AddLearnRecordModel model = new AddLearnRecordModel();
                                model.setCourse_id(mCourseId);
                                model.setLearn_percent("" + catalogShowBean.getLearn_percent());
                                model.setChapter_name(catalogShowBean.getChapter());
                                model.setChapter_id(catalogShowBean.getChapter_id());
                                model.setCourse_name(catalogShowBean.getChapter());

                                model.setSection_id(String.valueOf(catalogShowBean.getSession_id()));
                                model.setSection_name(catalogShowBean.getTitle());
                                model.setType(String.valueOf(catalogShowBean.getType()));
                                model.setVid(catalogShowBean.getVideo());
                                // This model's class id is the parsed course type code, unlike the
                                // field model, which holds a chapter or course id.
                                model.setClass_id(Integer.parseInt(mType));

                                videoPlayListener.startPlay(model);
                            }

                            break;

                        case "2"://练习
                            if (videoPlayListener != null) {
                                AddLearnRecordModel model = new AddLearnRecordModel();
                                model.setCourse_id(mCourseId);
                                model.setChapter_name(catalogShowBean.getChapter());
                                model.setChapter_id(catalogShowBean.getChapter_id());
                                model.setCourse_name(catalogShowBean.getChapter());

                                model.setSection_id(String.valueOf(catalogShowBean.getSession_id()));
                                model.setSection_name(catalogShowBean.getTitle());
                                model.setType(String.valueOf(catalogShowBean.getType()));
                                model.setVid(catalogShowBean.getVideo());
                                model.setClass_id(Integer.parseInt(mType));
                                model.setPractice(catalogShowBean.getPractice());

                                videoPlayListener.startPlay(model);
                            }
                            // The practice screen opens whether or not a listener exists. The
                            // listener call above only records the selection.
                            intent.setClass(ctx, PracticeActivity.class);
                            intent.putExtra("mPaperId", "" + catalogShowBean.getPractice() + "");
                            // After the if block the local model is out of scope, so this extra is
                            // the shared field model filled earlier.
                            intent.putExtra("model", model);
                            ctx.startActivity(intent);

                            break;

                        case "3"://图文
                            if (videoPlayListener != null) {
                                AddLearnRecordModel model = new AddLearnRecordModel();
                                model.setCourse_id(mCourseId);
                                model.setChapter_name(catalogShowBean.getChapter());
                                model.setChapter_id(catalogShowBean.getChapter_id());
                                model.setCourse_name(catalogShowBean.getChapter());
                                model.setSection_id(String.valueOf(catalogShowBean.getSession_id()));
                                model.setSection_name(catalogShowBean.getTitle());
                                model.setType(String.valueOf(catalogShowBean.getType()));
                                model.setVid(catalogShowBean.getVideo());
                                model.setClass_id(Integer.parseInt(mType));
                                model.setPractice(catalogShowBean.getPractice());
                                model.setContent(catalogShowBean.getContent());

                                videoPlayListener.startPlay(model);
                            }

                            // As with practice, the image-text page opens regardless of the
                            // listener, carrying the content, title, chapter id and the shared
                            // field model.
                            intent.setClass(ctx, ImageTextActivity.class);
                            intent.putExtra("content", catalogShowBean.getContent());
                            intent.putExtra("title", catalogShowBean.getTitle());
                            intent.putExtra("id", catalogShowBean.getChapter_id());
                            intent.putExtra("model", model);
                            Log.e("********time", model.getLearn_time() + "*********");
                            ctx.startActivity(intent);
                            break;
                        case "4"://直播数据获取接口
                            // Live rows without live info ignore the click.
                            if (catalogShowBean.getLive_info() != null) {
                                // A live row with a replay URL is treated as a video and goes only
                                // to the listener, with its section name taken from the live
                                // info's name.
                                if (!TextUtils.isEmpty(catalogShowBean.getLive_info().getVideo_url())) {
                                    if (videoPlayListener != null) {
                                        AddLearnRecordModel model = new AddLearnRecordModel();
                                        model.setCourse_id(mCourseId);
                                        model.setChapter_name(catalogShowBean.getChapter());
                                        model.setChapter_id(catalogShowBean.getChapter_id());

                                        model.setCourse_name(catalogShowBean.getChapter());

                                        model.setSection_id(String.valueOf(catalogShowBean.getSession_id()));
                                        model.setSection_name(catalogShowBean.getLive_info().getName());
                                        model.setType(String.valueOf(catalogShowBean.getType()));
                                        model.setVid(catalogShowBean.getLive_info().getVideo_url());
                                        model.setClass_id(Integer.parseInt(mType));
                                        model.setLearnPro(catalogShowBean.getLearn_percent());

                                        videoPlayListener.startPlay(model);
                                    }

                                } else {
                                    // start_time is in seconds
                                    if (System.currentTimeMillis() / 1000L > Long.parseLong(catalogShowBean.getLive_info().getStart_time())) {
                                        // Stream URL, token and chat room are stashed in fields
                                        // because the asynchronous online check reads them when
                                        // its response arrives. A later click before that response
                                        // would replace them.
                                        mPushUrl = catalogShowBean.getLive_info().getPush_url();
                                        Log.e("***********mPushUrl", mPushUrl + "++++++++++++++");

                                        mToken = catalogShowBean.getLive_info().getToken();
                                        model.setStartTime(catalogShowBean.getLive_info().getStart_time());
                                        model.setEnd_time(catalogShowBean.getLive_info().getEnd_time());
                                        mChatRoom = String.valueOf(catalogShowBean.getLive_info().getChat_room_id());
                                        // The live screen is not opened here; it opens only if the
                                        // online check for this app name says the stream is up.
                                        onLine(catalogShowBean.getLive_info().getApp_name());
                                    } else {
                                        Toast.makeText(ctx, "直播还未开始", Toast.LENGTH_SHORT).show();
                                    }


                                }

                            }

                            break;
                    }
                }

            }
        });

    }

    /**
     * Item count is read from the list on each call, so it reflects whatever the list holds at
     * that moment.
     */
    @Override
    public int getItemCount() {
        return catalogShowBeans.size();
    }

    /**
     * Replaces the single static listener for all adapter instances; passing null makes the click
     * paths skip their listener calls.
     */
    public static void setOnItemVideoPlayListener(OnItemVideoPlayListener listener) {
        videoPlayListener = listener;
    }

    /**
     * Implemented by the screen that plays or records content; it receives a learn-record model
     * built from the clicked row.
     */
    public interface OnItemVideoPlayListener {
        /**
         * 点击音频或则视频播放
         *
         * @param model
         */
        void startPlay(AddLearnRecordModel model);
    }

    /**
     * Holds direct references to the row's views so that binding does not repeat findViewById for
     * each item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView mIvLearnPro;
        public TextView mContentType;
        public TextView mContentTitle;
        public TextView mTvTime;
        public LinearLayout mCourseItemLy;
        public TextView mTvDownType;
        public LinearLayout mLlParent;

        /**
         * Every id is looked up in the item_catalog_content layout; the bind code relies on all of
         * them being present.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.mIvLearnPro = rootView.findViewById(R.id.iv_learnPro);
            this.mContentType = rootView.findViewById(R.id.content_type);
            this.mContentTitle = rootView.findViewById(R.id.content_title);
            this.mTvTime = rootView.findViewById(R.id.tv_time);
            this.mCourseItemLy = rootView.findViewById(R.id.course_item_ly);
            this.mTvDownType = rootView.findViewById(R.id.tv_downType);
            this.mLlParent = rootView.findViewById(R.id.ll_parent);

        }

    }

    private long time;
    private String mChatRoom;
    private String mToken;
    private String name;
    /**
     * Shared learn-record model, rewritten on every accepted click and passed in the intents for
     * practice, image-text and live.
     */
    AddLearnRecordModel model = new AddLearnRecordModel();
    private String mPushUrl;
    private long mTotal;
    long nowtime = 0;


    /**
     * Asks the server whether a live stream for the given app name is online and, if it is, opens
     * LiveActivity using the stream fields stored just before the call.
     */
    private void onLine(final String appname) {
        Map<String, String> map = new HashMap<>();
        map.put("app_name", appname);
        Log.e("OPOP", appname);
        // GET request with app_name as a query parameter; the response body is handed to paseData
        // by the project's callback wrapper.
        OkHttpUtils.get().url(ApiUrl.ONLINE).addParams("app_name", "" + appname).addHeader("Authorization", "Bearer no").build().execute(new MyCallback(ctx) {

            @Override
            public void paseData(String str) {
                Log.d("SanJiDeleiBiaoES", str);
                // The body is parsed with fastjson into OnLineResponse, and the checks below read
                // its status and data fields.
                OnLineResponse onLineResponse = JSON.parseObject(str, OnLineResponse.class);
                // Only a "200" status code continues; any other status, or a null is_online, ends
                // silently without a toast.
                if (onLineResponse.getStatus_code().equals("200")) {

                    if (onLineResponse.getData().getIs_online() != null) {

                        // An is_online of "0" shows an offline toast; any other non-null value
                        // counts as online.
                        if (onLineResponse.getData().getIs_online().equals("0")) {
                            Toast.makeText(ctx, "直播不在线", Toast.LENGTH_SHORT).show();

                        } else {
                            // The intent carries the push URL, chat room id, token and shared
                            // model captured at click time, plus the app name as the display name.
                            Intent intent = new Intent();
                            intent.putExtra("url", mPushUrl);
                            intent.putExtra("chat_room_id", mChatRoom);
                            intent.putExtra("token", mToken);
                            intent.putExtra("model", model);
                            intent.putExtra("name", appname);
                            intent.setClass(ctx, LiveActivity.class);
                            ctx.startActivity(intent);

                        }

                    }
                }
            }
        });
    }
}
