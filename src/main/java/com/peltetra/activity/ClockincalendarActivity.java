/*
 * Shows a month calendar of the user's clock-in history and, below it, the clock-in records for
 * one selected day. On start and on every date selection, two POST requests go out keyed by the
 * user id and a day timestamp. getData marks the month's days on the calendar from per-day flags,
 * and getCalenser fills the day panel and RecyclerView. The getCalenser response is kept in
 * mResult and its day timestamp in SPhelper under "rilizeropoint". MyAdapter and getViewcomments
 * later read both, so those views only make sense after a successful getCalenser response. The
 * photo and comment dialogs are built on demand from data in the rows and in mResult.
 */
package com.peltetra.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.CalendarBean;
import com.peltetra.beans.CalenderInRecyBeans;
import com.peltetra.kecheng.utils.RatingBar;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClockincalendarActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener {


    /**
     * Starts this activity with a plain explicit Intent and no extras, so nothing needs to be
     * passed in; all data is fetched after start.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ClockincalendarActivity.class));
    }

    CalendarView mCalendarView;
    RelativeLayout mRelativeTool;
    CalendarLayout mCalendarLayout;
    TextView mTextMonthDay;
    TextView mTextLunar;
    @BindView(R.id.iv_topre)
    ImageView mIvTopre;
    @BindView(R.id.iv_tonext)
    ImageView mIvTonext;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.tv_meiyrenwu)
    TextView mTvMeiyrenwu;
    @BindView(R.id.iv_dakaquesheng)
    ImageView mIvDakaquesheng;
    @BindView(R.id.dakacishu)
    TextView mDakacishu;
    @BindView(R.id.chakanpinglun)
    TextView mChakanpinglun;
    @BindView(R.id.recycle_calender)
    RecyclerView mRecycleCalender;


    @Override
    public int getLayoutID() {
        return R.layout.activity_clockincalendar;
    }

    /**
     * Holds the content view of the latest dialog; showPhoto and getViewcomments each inflate a
     * new layout into it, replacing the previous one.
     */
    private View mView;
    /**
     * Year of the most recently selected calendar day, refreshed in onCalendarSelect and passed on
     * to getData.
     */
    private int mYear;
    /**
     * One-character day flags parsed from the getData response, where index i belongs to day i + 1
     * of the month; it is cleared and refilled on each successful response.
     */
    List<String> dataBeans = new ArrayList<>();
    /**
     * Last parsed getCalenser response; getViewcomments reads the comment info from it, so it must
     * be set before the comment link can be tapped.
     */
    private CalenderInRecyBeans mResult;

    @Override
    public void initView() {
        setImmBar(false);
        mTextMonthDay = findViewById(R.id.tv_month_day);
        mTextLunar = findViewById(R.id.tv_lunar);
        mRelativeTool = findViewById(R.id.rl_tool);
        mCalendarView = findViewById(R.id.calendarView);
        mCalendarLayout = findViewById(R.id.calendarLayout);
        // Registers this activity as the select, year-change and long-click listener, so the
        // callbacks further down are driven by the calendar widget.
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarLongClickListener(this, false);
        // Seeds mYear with the widget's current year before any selection has happened.
        mYear = mCalendarView.getCurYear();
        // The header shows year and month joined by a dot, with no zero padding; month 7 shows as
        // "<year>.7".
        mTextMonthDay.setText(mCalendarView.getCurYear() + "." +
                mCalendarView.getCurMonth());


    }

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        // initData reads mCalendarView, so it depends on initView having assigned that field
        // first.
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        // Builds an unpadded "year-month-day" string for today and converts it to a timestamp,
        // which both requests below send as their date key.
        long timeStamp = DensityUtil.getStringToDate(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay(), "yyyy-MM-dd");
        // Two independent requests: getData fills the month marks and getCalenser fills today's
        // record list.
        getData(timeStamp, year, month);
        getCalenser(timeStamp);

    }

    /**
     * Fetches the records for the day given by timeStamp and drives every view in the lower panel:
     * the count text, the empty-state image and text, the RecyclerView and the comment link. Each
     * call builds a new adapter from the response instead of updating the old one.
     */
    private void getCalenser(long timeStamp) {
        OkHttpUtils.post()
                .url(ApiUrl.CLOCKCALENDARLIST)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("time", "" + timeStamp)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        Log.d("CalendarActivityES", "日历列表：" + result);
                        // The whole response is parsed into CalenderInRecyBeans and kept in the
                        // field, replacing the previous day's result even when the status is not
                        // 200.
                        mResult = JSON.parseObject(result, CalenderInRecyBeans.class);
                        Log.d("CalendarActivityES", "mResult.getStatus_code():" + mResult);
                        if (mResult.getStatus_code() == 200) {
                            // Stores this day's timestamp so MyAdapter can add it to the per-entry
                            // begin and end times when it binds rows.
                            SPhelper.save("rilizeropoint", Integer.valueOf("" + timeStamp));
                            final List<CalenderInRecyBeans.DataBeanX.DataBean> data = mResult.getData().getData();

                            // Default texts are set first; the branches below decide which of
                            // these views stay visible.
                            mTvMeiyrenwu.setText("今日没有打卡任务哦");
                            mDakacishu.setText("今日累计打卡" + mResult.getData().getCount() + "次");
                            // A null or empty record list counts as "no records": the list and
                            // count are hidden, and the empty image and text are shown.
                            if (mResult.getData().getData()==null||!(mResult.getData().getData().size()>0)) {
                                mTvMeiyrenwu.setText("今日没有打卡记录哦");
                                mRecycleCalender.setVisibility(View.GONE);
                                mDakacishu.setVisibility(View.GONE);
                                mIvDakaquesheng.setVisibility(View.VISIBLE);
                                mTvMeiyrenwu.setVisibility(View.VISIBLE);
                            }else {
                                mRecycleCalender.setVisibility(View.VISIBLE);
                                mDakacishu.setVisibility(View.VISIBLE);
                                mIvDakaquesheng.setVisibility(View.GONE);
                                mTvMeiyrenwu.setVisibility(View.GONE);



                            // Only the first record's sub_button list is checked here; if it is
                            // null or empty, the whole day shows the empty state even when later
                            // records have entries.
                            if (data.get(0).getSub_button()==null||!(data.get(0).getSub_button().size()>0)) {
                                mTvMeiyrenwu.setText("今日没有打卡记录哦");
                                mRecycleCalender.setVisibility(View.GONE);
                                mDakacishu.setVisibility(View.GONE);
                                mIvDakaquesheng.setVisibility(View.VISIBLE);
                                mTvMeiyrenwu.setVisibility(View.VISIBLE);
                            }else {
                                mRecycleCalender.setVisibility(View.VISIBLE);


                            // A new layout manager and adapter are attached on every response, so
                            // the list always shows exactly the latest day's records.
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                            MyAdapter myadapter = new MyAdapter(mContext, data, R.layout.calendar_recycle);
                            mRecycleCalender.setLayoutManager(mLayoutManager);
                            mRecycleCalender.setAdapter(myadapter);
                            }
                            }


                            // Commentstatus 0 hides the comment link; any other value shows it and
                            // wires it to the comment dialog, which reads mResult.
                            if (mResult.getData().getCommentinfo().getCommentstatus() == 0) {
                                mChakanpinglun.setVisibility(View.GONE);

                            } else {
                                mChakanpinglun.setVisibility(View.VISIBLE);
                                mChakanpinglun.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getViewcomments();


                                    }
                                });
                            }
                        } else {
                            // On any status other than 200, the comment link and list are hidden
                            // and the empty state is shown.
                            mChakanpinglun.setVisibility(View.GONE);
                            mTvMeiyrenwu.setText("今日没有打卡记录哦");
                            mRecycleCalender.setVisibility(View.GONE);
                            mDakacishu.setVisibility(View.GONE);
                            mIvDakaquesheng.setVisibility(View.VISIBLE);
                            mTvMeiyrenwu.setVisibility(View.VISIBLE);
                        }

                    }


                });
    }

    /**
     * Fetches the month containing timeStamp and puts coloured scheme marks on days whose flag is
     * "1" or "2". year and month come from the caller because the marks are built from them, not
     * from the response.
     */
    private void getData(final long timeStamp, final int year, final int month) {
        OkHttpUtils.post()
                .url(ApiUrl.CLOCKCALENDAR)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("month", "" + timeStamp)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        Log.d("CalendarActivityES", "打卡日历：" + result);
                        // The response is parsed twice: once as CalendarBean for the status and
                        // the monthly count, and once below as raw text split on commas to pull
                        // out the per-day flags.
                        CalendarBean calendarBean = JSON.parseObject(result, CalendarBean.class);
                        if (calendarBean.getStatus_code() == 200) {
                            // The monthly count is only shown after a 200 status; on other
                            // statuses the text and the existing marks are left unchanged.
                            mTextLunar.setText("本月共打卡" + calendarBean.getData().getCount() + "次");

                            // Each day's clock-in flag is the last character of its comma-separated field
                            String[] split = result.split(",");
                            Log.d("CalendarActivityES", "split.length:" + split.length);
                            // The list is cleared before parsing, so a field count that matches
                            // none of the four cases leaves it empty and no day gets a mark.
                            dataBeans.clear();
                            // The number of comma-separated fields sets how many days are read:
                            // fields 2 onward give one flag each. For 31 fields that is indices 2
                            // to 29, or 28 days; 32, 33 and 34 fields give 29, 30 and 31 days.
                            if (split.length == 31) {
                                for (int i = 2; i < 30; i++) {
                                    // The last day's field is read one character earlier (from
                                    // length minus 2 to length minus 1), so its flag is the
                                    // character before the field's final one.
                                    if (i == 29) {
                                        String substring = split[i].substring(split[i].length() - 2, split[i].length() - 1);
                                        dataBeans.add(substring);
                                    } else {
                                        String substring = split[i].substring(split[i].length() - 1, split[i].length());
                                        dataBeans.add(substring);
                                    }

                                }
                            } else if (split.length == 32) {
                                for (int i = 2; i < 31; i++) {
                                    if (i == 30) {
                                        String substring = split[i].substring(split[i].length() - 2, split[i].length() - 1);
                                        dataBeans.add(substring);
                                    } else {
                                        String substring = split[i].substring(split[i].length() - 1, split[i].length());
                                        dataBeans.add(substring);
                                    }
                                }
                            } else if (split.length == 33) {
                                for (int i = 2; i < 32; i++) {
                                    if (i == 31) {
                                        String substring = split[i].substring(split[i].length() - 2, split[i].length() - 1);
                                        dataBeans.add(substring);
                                    } else {
                                        String substring = split[i].substring(split[i].length() - 1, split[i].length());
                                        dataBeans.add(substring);
                                    }
                                }
                            } else if (split.length == 34) {
                                for (int i = 2; i < 33; i++) {
                                    if (i == 32) {
                                        String substring = split[i].substring(split[i].length() - 2, split[i].length() - 1);
                                        dataBeans.add(substring);
                                    } else {
                                        String substring = split[i].substring(split[i].length() - 1, split[i].length());
                                        dataBeans.add(substring);
                                    }

                                }
                            }
                            // Built fresh from dataBeans on each response; list index i becomes
                            // day i + 1 of the given year and month.
                            Map<String, Calendar> map = new HashMap<>();
                            for (int i = 0; i < dataBeans.size(); i++) {
                                // Flag "1" and flag "2" each get their own colour; every other
                                // flag leaves that day unmarked.
                                if (dataBeans.get(i).equals("1")) {

                                    // The key is the string form of a second Calendar built with
                                    // the same year, month, day, colour and text as the value.
                                    map.put(getSchemeCalendar(year, month, i + 1, 0xFF2A4292, "").toString(),
                                            getSchemeCalendar(year, month, i + 1, 0xFF2A4292, ""));
                                } else if (dataBeans.get(i).equals("2")) {
                                    map.put(getSchemeCalendar(year, month, i + 1, 0xFFE87400, "").toString(),
                                            getSchemeCalendar(year, month, i + 1, 0xFFE87400, ""));
                                }
                            }

                            // Hands the whole map to the widget, which replaces the marks it had
                            // before.
                            mCalendarView.setSchemeDate(map);
                        }

                    }
                });

    }


    /**
     * The two arrow images move the calendar one page forward or back through the widget's own
     * scroll methods.
     */
    @OnClick({R.id.iv_tonext,R.id.iv_topre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tonext:
                mCalendarView.scrollToNext();
                break;
            case R.id.iv_topre:
                mCalendarView.scrollToPre();
                break;
        }
    }

    @Override
    public void initListener() {
    }



    /**
     * Builds a marker Calendar for one day; setSchemeColor sets its mark colour, and text becomes
     * the scheme text, which getData always passes as an empty string.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Runs on every selection, whether from a click or not. It updates the header, reloads the
     * month marks for the selected day's month and reloads that day's records.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Restores the "year.month" header, which onYearChange may have replaced with the bare
        // year.
        mTextMonthDay.setText(calendar.getYear() + "." + calendar.getMonth());
        mYear = calendar.getYear();

        long timeStamp = DensityUtil.getStringToDate(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay(), "yyyy-MM-dd");
        // Sends the selected day's timestamp as the month key, so the server gets a day inside the
        // month rather than the month's first day.
        getData(timeStamp, mYear, calendar.getMonth());

        // Both branches call getCalenser with a timestamp built from the same year-month-day
        // string; the click branch also logs the date string, the timestamp and the details from
        // getCalendarText.
        if (isClick) {
            String s = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            long stringToDate = DensityUtil.getStringToDate(s, "yyyy-MM-dd");
            getCalenser(stringToDate);
            Log.d("CalendarActivityES", "s：" + s);
            Log.d("CalendarActivityES", "timeStamp：" + stringToDate);
            Log.d("CalendarActivityES", "点击时间：" + getCalendarText(calendar));
        } else {
            getCalenser(timeStamp);

        }
    }

    /**
     * Formats a multi-line description of a day for logging: Gregorian month and day, lunar month
     * and day, Gregorian festival, traditional festival, solar term, and leap month. Each empty
     * text field prints "无"; leap month 0 prints "否", and 4 prints "闰4月".
     */
    private static String getCalendarText(Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(),
                (calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth())));
    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {
        // Long clicks only write the day and month to the error log; nothing in the UI changes.
        Log.e("onDateLongClick", "  -- " + calendar.getDay() + "  --  " + calendar.getMonth());
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }


    /**
     * Shows only the year in the header while the year view is active; the next onCalendarSelect
     * writes "year.month" again.
     */
    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }
    /**
     * Opens a centred dialog that loads imagUrl through GlideUtils, with a placeholder image while
     * loading. The close image dismisses it, and the window is fixed at 315 by 487 dp.
     */
    private void showPhoto(String imagUrl) {

        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.photo_pop, null);
        dialog.setContentView(mView);
        ImageView ivView = mView.findViewById(R.id.iv_photo);
        GlideUtils.showUrlNormal(mContext, imagUrl, ivView, R.mipmap.imgzhanwei);

        // Below KitKat, the dialog window is made fullscreen; from KitKat on, the status and
        // navigation bars are made translucent instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The close image only dismisses this dialog instance; the dialog itself is not kept in
        // any field.
        ImageView iv_x = mView.findViewById(R.id.iv_xxxxxxx);
        iv_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back-button cancelling is disabled here, while the two setCanceledOnTouchOutside(true)
        // calls below still let a touch outside the window close it.
        dialog.setCancelable(false);
        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //设置布局显示在中间
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dp sizes are converted to pixels with DensityUtil.dip2px before being put into the
        // window attributes, which only apply once setAttributes is called.
        lp.width = DensityUtil.dip2px(mContext, 315);
        lp.height = DensityUtil.dip2px(mContext, 487);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style); //添加窗口动画

        dialog.setCanceledOnTouchOutside(true);//外部触摸是否消失

        dialog.show();

    }

    /**
     * Shows the comment stored in mResult: a content rating, a service rating and the comment
     * text, in a centred dialog 295 dp wide. It must only be reached after a 200 getCalenser
     * response, because it dereferences mResult's data and comment info directly.
     */
    private void getViewcomments() {

        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.viewcomments_pop, null);
        dialog.setContentView(mView);
        RatingBar contentRank = mView.findViewById(R.id.content_rank);
        // Each rank goes through String.valueOf and then Float.parseFloat, so whatever type the
        // getter returns is turned into a float for setStar; a non-numeric value throws
        // NumberFormatException.
        contentRank.setStar(Float.parseFloat(String.valueOf(mResult.getData().getCommentinfo().getContent_rank())));
        RatingBar serviceRank = mView.findViewById(R.id.service_rank);
        serviceRank.setStar(Float.parseFloat(String.valueOf(mResult.getData().getCommentinfo().getService_rank())));
        TextView tvContent = mView.findViewById(R.id.tv_content);
        tvContent.setText(mResult.getData().getCommentinfo().getContent());
        ImageView iv_x = mView.findViewById(R.id.iv_xxxxxx);
        iv_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        dialog.setCancelable(false);
        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //设置布局显示在中间
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only the width is set; the height stays whatever the window attributes already held.
        lp.width = DensityUtil.dip2px(mContext, 295);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style); //添加窗口动画

        dialog.show();

    }
    /**
     * Inner adapter for the day's records; it uses the enclosing activity's mContext, showPhoto
     * and the "rilizeropoint" value saved by getCalenser.
     */
    class MyAdapter extends BaseRecyclerAdapter<CalenderInRecyBeans.DataBeanX.DataBean> {
        public MyAdapter(Context context, List<CalenderInRecyBeans.DataBeanX.DataBean> dataList, int layoutId) {
            super(context, dataList, layoutId);
        }

        /**
         * Binds one record by the size of its sub_button list. Two entries fill a start half and
         * an end half; one entry fills the start half with new margins and hides the whole end
         * half. A null list or any other size only sets the course name.
         */
        @Override
        protected void bindData(final CommonViewHolder holder, final CalenderInRecyBeans.DataBeanX.DataBean data, int position) {


            TextView tv_classname = holder.getView(R.id.punch_in_course_name);
            tv_classname.setText(data.getName());
            // Read on every bind, so rows use the day timestamp from the latest 200 getCalenser
            // response.
            final int rilizeropoint = SPhelper.getInt("rilizeropoint");
                // With two entries, entry 0 fills the start half and entry 1 fills the end half,
                // and the connecting line view is shown.
                if (data.getSub_button() != null && data.getSub_button().size()==2) {
                    holder.getView(R.id.view_beginline).setVisibility(View.VISIBLE);
                    TextView tv_begintime = holder.getView(R.id.tv_begintime);
                    // The start time is entry 0's endtime plus the stored day timestamp, formatted
                    // as "yyyy-MM-dd HH:mm".
                    tv_begintime.setText("上课时间：" + DensityUtil.getTime(data.getSub_button().get(0).getEndtime() + rilizeropoint, "yyyy-MM-dd HH:mm"));
                    final TextView tv_clockbegintime = holder.getView(R.id.tv_clockbegintime);
                    final TextView tv_beginaddresss = holder.getView(R.id.tv_beginaddress);
                    final ImageView iv_beginaddresss = holder.getView(R.id.iv_beginaddress);

                    tv_beginaddresss.setText(data.getSub_button().get(0).getClockname());
                    TextView tv_beginPhoto = holder.getView(R.id.tv_beginphoto);
                    // Clocktype "2" shows a photo link that opens showPhoto with that entry's img;
                    // other types hide the link.
                    if (data.getSub_button().get(0).getClocktype().equals("2")) {
                        tv_beginPhoto.setVisibility(View.VISIBLE);
                        tv_beginPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPhoto(data.getSub_button().get(0).getImg());

                            }
                        });
                    } else {
                        tv_beginPhoto.setVisibility(View.GONE);
                    }

                    View view_begin = holder.getView(R.id.view_begin);
                    TextView tv_beginstate = holder.getView(R.id.tv_beginstate);
                    // Showstatus 1 uses a 44 dp wide badge with the normal text, 2 uses a 64 dp
                    // badge with the late minutes, and 3 shows the missing-card badge and hides
                    // the time, address and photo; any other value leaves these views unchanged.
                    if (data.getSub_button().get(0).getShowstatus() == 1) {
                        view_begin.setBackgroundResource(R.drawable.yuanlan_shape);
                        tv_clockbegintime.setText("打卡时间：" + DensityUtil.getTime(Long.parseLong(data.getSub_button().get(0).getAddtime()), "yyyy-MM-dd HH:mm"));
                        // This branch edits the view's existing LinearLayout params in place, so
                        // only width and height change and any margins set earlier on the same
                        // view are kept.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_beginstate.getLayoutParams();
                        params.width = DensityUtil.dip2px(mContext, 44);
                        params.height = DensityUtil.dip2px(mContext, 21);
                        tv_beginstate.setLayoutParams(params);
                        tv_beginstate.setBackgroundResource(R.drawable.punchinshape);
                        tv_beginstate.setText("正常");
                        tv_clockbegintime.setVisibility(View.VISIBLE);
                        tv_beginaddresss.setVisibility(View.VISIBLE);
                        iv_beginaddresss.setVisibility(View.VISIBLE);
                    } else if (data.getSub_button().get(0).getShowstatus() == 2) {
                        view_begin.setBackgroundResource(R.drawable.clenderrelas1_shape);
                        tv_clockbegintime.setText("打卡时间：" + DensityUtil.getTime(Long.parseLong(data.getSub_button().get(0).getAddtime()), "yyyy-MM-dd HH:mm"));
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_beginstate.getLayoutParams();
                        params.width = DensityUtil.dip2px(mContext, 64);
                        params.height = DensityUtil.dip2px(mContext, 21);
                        tv_beginstate.setLayoutParams(params);
                        tv_beginstate.setBackgroundResource(R.drawable.late_shape);
                        tv_beginstate.setText("迟到" + data.getSub_button().get(0).getUserlatetime() + "分");
                        tv_clockbegintime.setVisibility(View.VISIBLE);
                        tv_beginaddresss.setVisibility(View.VISIBLE);
                        iv_beginaddresss.setVisibility(View.VISIBLE);
                    } else if (data.getSub_button().get(0).getShowstatus() == 3) {
                        view_begin.setBackgroundResource(R.drawable.clenderrelas1_shape);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_beginstate.getLayoutParams();
                        params.width = DensityUtil.dip2px(mContext, 44);
                        params.height = DensityUtil.dip2px(mContext, 21);
                        tv_beginstate.setLayoutParams(params);
                        tv_beginstate.setBackgroundResource(R.drawable.cardshortageshape);
                        tv_beginstate.setText("缺卡");
                        // For a missing card, the photo link is hidden even if the clocktype check
                        // above made it visible.
                        tv_beginPhoto.setVisibility(View.GONE);
                        tv_clockbegintime.setVisibility(View.GONE);
                        tv_beginaddresss.setVisibility(View.GONE);
                        iv_beginaddresss.setVisibility(View.GONE);

                    }


                    TextView tv_overtime = holder.getView(R.id.tv_overtime);
                    tv_overtime.setVisibility(View.VISIBLE);
                    // The end time is entry 1's begintime plus the stored day timestamp, using the
                    // same format as the start time.
                    tv_overtime.setText("下课时间：" + DensityUtil.getTime(data.getSub_button().get(1).getBegintime() + rilizeropoint, "yyyy-MM-dd HH:mm"));
                    final TextView tv_clockovertime = holder.getView(R.id.tv_clockovertime);
                    final TextView tv_overaddresss = holder.getView(R.id.tv_overaddress);
                    final ImageView iv_overaddresss = holder.getView(R.id.iv_overaddress);


                    tv_overaddresss.setText(data.getSub_button().get(1).getClockname());
                    TextView tv_overphoto = holder.getView(R.id.tv_overphoto);
                    // Same photo rule as the start half, but for entry 1's clocktype and img.
                    if (data.getSub_button().get(1).getClocktype().equals("2")) {
                        tv_overphoto.setVisibility(View.VISIBLE);
                        tv_overphoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPhoto(data.getSub_button().get(1).getImg());
                            }
                        });
                    } else {
                        tv_overphoto.setVisibility(View.GONE);
                    }

                    View view_over = holder.getView(R.id.view_over);
                    view_over.setVisibility(View.VISIBLE);
                    TextView tv_overstate = holder.getView(R.id.tv_overstate);
                    tv_overstate.setVisibility(View.VISIBLE);
                    // Same showstatus mapping as the start half, applied to entry 1 and the
                    // end-half views, which are first set to VISIBLE.
                    if (data.getSub_button().get(1).getShowstatus() == 1) {
                        view_over.setBackgroundResource(R.drawable.yuanlan_shape);
                        tv_clockovertime.setText("打卡时间：" + DensityUtil.getTime(Long.parseLong(data.getSub_button().get(1).getAddtime()), "yyyy-MM-dd HH:mm"));
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_overstate.getLayoutParams();
                        params.width = DensityUtil.dip2px(mContext, 44);
                        params.height = DensityUtil.dip2px(mContext, 21);
                        tv_overstate.setLayoutParams(params);
                        tv_overstate.setBackgroundResource(R.drawable.punchinshape);
                        tv_overstate.setText("正常");
                        tv_clockovertime.setVisibility(View.VISIBLE);
                        tv_overaddresss.setVisibility(View.VISIBLE);
                        iv_overaddresss.setVisibility(View.VISIBLE);

                    } else if (data.getSub_button().get(1).getShowstatus() == 2) {
                        view_over.setBackgroundResource(R.drawable.clenderrelas1_shape);
                        tv_clockovertime.setText("打卡时间：" + DensityUtil.getTime(Long.parseLong(data.getSub_button().get(1).getAddtime()), "yyyy-MM-dd HH:mm"));
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_overstate.getLayoutParams();
                        params.width = DensityUtil.dip2px(mContext, 64);
                        params.height = DensityUtil.dip2px(mContext, 21);
                        tv_overstate.setLayoutParams(params);
                        tv_overstate.setBackgroundResource(R.drawable.late_shape);
                        tv_overstate.setText("迟到" + data.getSub_button().get(1).getUserlatetime() + "分");
                        tv_clockovertime.setVisibility(View.VISIBLE);
                        tv_overaddresss.setVisibility(View.VISIBLE);
                        iv_overaddresss.setVisibility(View.VISIBLE);

                    } else if (data.getSub_button().get(1).getShowstatus() == 3) {
                        view_over.setBackgroundResource(R.drawable.clenderrelas1_shape);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_overstate.getLayoutParams();
                        params.width = DensityUtil.dip2px(mContext, 44);
                        params.height = DensityUtil.dip2px(mContext, 21);
                        tv_overstate.setLayoutParams(params);
                        tv_overstate.setBackgroundResource(R.drawable.cardshortageshape);
                        tv_overstate.setText("缺卡");
                        tv_overphoto.setVisibility(View.GONE);
                        tv_clockovertime.setVisibility(View.GONE);
                        tv_overaddresss.setVisibility(View.GONE);
                        iv_overaddresss.setVisibility(View.GONE);
                    }


                }else if (data.getSub_button() != null && data.getSub_button().size()==1){
                    holder.getView(R.id.view_beginline).setVisibility(View.GONE);
                    TextView tv_begintime = holder.getView(R.id.tv_begintime);
                    // Uses entry 0's endtime plus the stored day timestamp, as in the two-entry
                    // case, and logs the raw sum before formatting.
                    String begintime = DensityUtil.getTime(data.getSub_button().get(0).getEndtime() + rilizeropoint, "yyyy-MM-dd HH:mm");
                    Log.d("MyAdapter","begintime:"+data.getSub_button().get(0).getEndtime() + rilizeropoint);
                    tv_begintime.setText("任务时间："+begintime);

                    final TextView tv_clockbegintime = holder.getView(R.id.tv_clockbegintime);
                    // New LayoutParams replace the old ones, so these margins (37 dp left, 8 dp
                    // top) stay on the view even if it is later bound through the two-entry
                    // branch, which keeps existing margins.
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params1.setMargins(DensityUtil.dip2px(mContext,37),DensityUtil.dip2px(mContext,8),0,0);
                    tv_clockbegintime.setLayoutParams(params1);

                    final TextView tv_beginaddresss = holder.getView(R.id.tv_beginaddress);
                    final ImageView iv_beginaddresss = holder.getView(R.id.iv_beginaddress);
                    // The address icon gets a 20 dp left and 3 dp top margin, and the address text
                    // an 8 dp left margin, through two separate new LayoutParams objects.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(DensityUtil.dip2px(mContext,20),DensityUtil.dip2px(mContext,3),0,0);
                    iv_beginaddresss.setLayoutParams(params);
                    tv_beginaddresss.setText(data.getSub_button().get(0).getClockname());
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params2.setMargins(DensityUtil.dip2px(mContext,8),0,0,0);
                    tv_beginaddresss.setLayoutParams(params2);
                    TextView tv_beginPhoto = holder.getView(R.id.tv_beginphoto);
                    // The photo link follows the same clocktype "2" rule; its 37 dp left and 16 dp
                    // top margin is applied whether or not it is visible.
                    if (data.getSub_button().get(0).getClocktype().equals("2")) {
                        tv_beginPhoto.setVisibility(View.VISIBLE);
                        tv_beginPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPhoto(data.getSub_button().get(0).getImg());

                            }
                        });
                    } else {
                        tv_beginPhoto.setVisibility(View.GONE);
                    }
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params3.setMargins(DensityUtil.dip2px(mContext,37),DensityUtil.dip2px(mContext,16),0,0);
                    tv_beginPhoto.setLayoutParams(params3);

                    View view_begin = holder.getView(R.id.view_begin);
                    TextView tv_beginstate = holder.getView(R.id.tv_beginstate);
                    // The same three showstatus cases as the two-entry branch, but each builds new
                    // params with a 37 dp left, 16 dp top and 40 dp bottom margin around the 44 dp
                    // or 64 dp badge.
                    if (data.getSub_button().get(0).getShowstatus() == 1) {
                        view_begin.setBackgroundResource(R.drawable.yuanlan_shape);
                        // Addtime goes through Integer.valueOf here, so a value outside the int
                        // range throws NumberFormatException rather than being shown.
                        tv_clockbegintime.setText("打卡时间："+DensityUtil.getTime(Integer.valueOf(data.getSub_button().get(0).getAddtime()), "yyyy-MM-dd HH:mm"));
                        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params4.setMargins(DensityUtil.dip2px(mContext,37),DensityUtil.dip2px(mContext,16),0,DensityUtil.dip2px(mContext,40));
                        params4.width = DensityUtil.dip2px(mContext, 44);
                        params4.height = DensityUtil.dip2px(mContext, 21);
                        tv_beginstate.setLayoutParams(params4);
                        tv_beginstate.setBackgroundResource(R.drawable.punchinshape);
                        tv_beginstate.setText("正常");
                        tv_clockbegintime.setVisibility(View.VISIBLE);
                        tv_beginaddresss.setVisibility(View.VISIBLE);
                        iv_beginaddresss.setVisibility(View.VISIBLE);
                    } else if (data.getSub_button().get(0).getShowstatus() == 2) {
                        view_begin.setBackgroundResource(R.drawable.clenderrelas1_shape);
                        tv_clockbegintime.setText("打卡时间："+DensityUtil.getTime(Integer.valueOf(data.getSub_button().get(0).getAddtime()), "yyyy-MM-dd HH:mm"));
                        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params5.setMargins(DensityUtil.dip2px(mContext,37),DensityUtil.dip2px(mContext,16),0,DensityUtil.dip2px(mContext,40));
                        params5.width = DensityUtil.dip2px(mContext, 64);
                        params5.height = DensityUtil.dip2px(mContext, 21);
                        tv_beginstate.setLayoutParams(params5);
                        tv_beginstate.setBackgroundResource(R.drawable.late_shape);
                        tv_beginstate.setText("迟到" + data.getSub_button().get(0).getUserlatetime() + "分");
                        tv_clockbegintime.setVisibility(View.VISIBLE);
                        tv_beginaddresss.setVisibility(View.VISIBLE);
                        iv_beginaddresss.setVisibility(View.VISIBLE);
                    } else if (data.getSub_button().get(0).getShowstatus() == 3) {
                        view_begin.setBackgroundResource(R.drawable.clenderrelas1_shape);
                        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params5.setMargins(DensityUtil.dip2px(mContext,37),DensityUtil.dip2px(mContext,16),0,DensityUtil.dip2px(mContext,40));
                        params5.width = DensityUtil.dip2px(mContext, 44);
                        params5.height = DensityUtil.dip2px(mContext, 21);
                        tv_beginstate.setLayoutParams(params5);
                        tv_beginstate.setBackgroundResource(R.drawable.cardshortageshape);
                        tv_beginstate.setText("缺卡");
                        tv_beginPhoto.setVisibility(View.GONE);
                        tv_clockbegintime.setVisibility(View.GONE);
                        tv_beginaddresss.setVisibility(View.GONE);
                        iv_beginaddresss.setVisibility(View.GONE);

                    }


                    // With a single entry, every end-half view is hidden. The paired branch sets
                    // these views back to VISIBLE.
                    TextView tv_overtime = holder.getView(R.id.tv_overtime);
                    tv_overtime.setVisibility(View.GONE);
                    final TextView tv_clockovertime = holder.getView(R.id.tv_clockovertime);
                    tv_clockovertime.setVisibility(View.GONE);
                    final TextView tv_overaddresss = holder.getView(R.id.tv_overaddress);
                    final ImageView iv_overaddresss = holder.getView(R.id.iv_overaddress);
                    tv_overaddresss.setVisibility(View.GONE);
                    iv_overaddresss.setVisibility(View.GONE);
                    TextView tv_overphoto = holder.getView(R.id.tv_overphoto);
                    tv_overphoto.setVisibility(View.GONE);
                    View view_over = holder.getView(R.id.view_over);
                    view_over.setVisibility(View.GONE);
                    TextView tv_overstate = holder.getView(R.id.tv_overstate);
                    tv_overstate.setVisibility(View.GONE);
                }

        }
    }
}
