/*
 * Shows the daily study article for one study plan beside a month calendar and lets the user clock
 * in for it. A nonzero begintime from the intent scrolls the calendar to that date; otherwise
 * today's date is loaded. In both cases getData posts the date to the article endpoint and fills
 * the title, date and HTML body, or shows a placeholder when the title is empty. It also turns the
 * per-day info list in the same response into coloured marks for the month. Selecting a day calls
 * getData again for that day, and the clock-in button goes through getdata, which on success
 * reloads today's data; mArticle, read by the button handlers, holds the article from the latest
 * successful load.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.ArticelinfosBean;
import com.peltetra.utils.CustomToolBar2;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：打卡日历新页面
 * <p>
 */
public class CalendarEsActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener,
        CalendarView.OnYearChangeListener {
    @BindView(R.id.customToolBar)
    CustomToolBar2 mCustomToolBar;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    @BindView(R.id.tv_showtim)
    TextView mTvShowtim;
    @BindView(R.id.class_instroduce)
    WebView mClassInstroduce;
    @BindView(R.id.tv_addclock)
    TextView mTvAddclock;
    @BindView(R.id.tv_zhangweitues)
    TextView mTvZhangweitues;
    /**
     * Set together from each response whose status_code is 200 and left unchanged otherwise; the
     * button handlers read mArticle's clock status and id, so they need one successful load first.
     */
    private ArticelinfosBean.DataBean mData;
    private ArticelinfosBean.DataBean.ArticleBean mArticle;
    /**
     * Study plan id from the intent, defaulting to 0, sent with every request made here.
     */
    private int mStudyid;
    /**
     * Start date from the intent as a timestamp; 0 means none was given and the calendar opens on
     * today.
     */
    private int mBegintime;
    /**
     * One status character per day of the shown month, where index i is day i + 1; rebuilt on
     * every successful load.
     */
    List<String> dataBeans = new ArrayList<>();
    /**
     * Date last selected in the calendar, used by the record shortcut when a begintime was given;
     * all three stay 0 until onCalendarSelect first runs.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    public void initView() {
        setImmBar(true);
        // This activity handles day selection, long clicks and year changes itself, but only day
        // selection does any work.
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarLongClickListener(this, false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mStudyid = intent.getIntExtra("studyid", 0);
        mBegintime = intent.getIntExtra("begintime", 0);
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        // Today's date is joined without zero padding, so a fifth day appears as 5 rather than 05;
        // the timestamp is used only when no begintime was given.
        String s = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay();
        long timeStamp = DensityUtil.getStringToDate(s, "yyyy-MM-dd");
        Log.d("CalendarActivityES", "timeStamp:" + timeStamp);
        if (mBegintime != 0) {
            // The begintime is split into year, month and day so the calendar can scroll to that
            // date and the marks are placed in that month; the begintime itself is sent unchanged
            // as showtime.
            String year1 = DensityUtil.getTime(mBegintime, "yyyy");
            String month1 = DensityUtil.getTime(mBegintime, "MM");
            String day = DensityUtil.getTime(mBegintime, "dd");
            mCalendarView.scrollToCalendar(Integer.parseInt(year1), Integer.parseInt(month1), Integer.parseInt(day));
            getData(mBegintime, Integer.parseInt(year1), Integer.parseInt(month1));
            // With a begintime, the record shortcut forwards the currently selected date, rebuilt
            // from mYear, mMonth and mDay, as its own begintime.
            mCustomToolBar.setOnRightClickListener(new CustomToolBar2.OnRightClickListener() {
                @Override
                public void onRight() {
                    String s2 = mYear + "-" + mMonth + "-" + mDay;
                    long timeStamp2 = DensityUtil.getStringToDate(s2, "yyyy-MM-dd");
                    Intent intent = new Intent(mContext, PunhInRecordActivity.class);
                    intent.putExtra("studyid", mStudyid);
                    // The long timestamp is turned into an int through its string form, which
                    // succeeds only while the value fits in an int.
                    intent.putExtra("begintime", Integer.parseInt(String.valueOf(timeStamp2)));
                    startActivity(intent);
                }
            });
        } else {
            // Today's timestamp and month are loaded, and the record shortcut then forwards only
            // the study id.
            getData(timeStamp, year, month);
            mCustomToolBar.setOnRightClickListener(new CustomToolBar2.OnRightClickListener() {
                @Override
                public void onRight() {
                    Intent intent = new Intent(mContext, PunhInRecordActivity.class);
                    intent.putExtra("studyid", mStudyid);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Posts the user id, study id, the day's timestamp as showtime and type 1 to the article
     * endpoint. year and month are not sent; they only place the returned per-day statuses on the
     * calendar, so they must name the month that showtime falls in.
     */
    private void getData(long timeStamps, int year, int month) {
        OkHttpUtils
                .post()
                .url(ApiUrl.ARTICELINFO)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("studyid", mStudyid + "")
                .addParams("showtime", timeStamps + "")
                .addParams("type", "1")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("CalendarActivityES", response);
                        // The response is read twice: here into ArticelinfosBean for the article,
                        // and below as raw JSON for the info string. Any status_code other than
                        // 200 leaves the screen and the marks as they were.
                        ArticelinfosBean articelinfosBean = JSON.parseObject(response, ArticelinfosBean.class);
                        if (articelinfosBean.getStatus_code() == 200) {
                            mData = articelinfosBean.getData();
                            mArticle = mData.getArticle();
                            // Cleared before refilling so statuses from a previously loaded month
                            // do not carry over.
                            dataBeans.clear();
                            // An empty title means there is no article for that day, so the
                            // article views are hidden and the placeholder text is shown; the
                            // month marks are refreshed either way.
                            if (!mArticle.getTitle().equals("")) {
                                mTvTitles.setVisibility(View.VISIBLE);
                                mTvShowtim.setVisibility(View.VISIBLE);
                                mClassInstroduce.setVisibility(View.VISIBLE);
                                mTvZhangweitues.setVisibility(View.GONE);
                                mCustomToolBar.setTitle(mArticle.getClockname());
                                mTvTitles.setText(mArticle.getTitle());
                                // showtime arrives as a numeric string and is reformatted as a
                                // year-month-day date for display.
                                String time = DensityUtil.getTime(Long.parseLong(mArticle.getShowtime()), "yyyy-MM-dd");
                                mTvShowtim.setText(time);
                                // Settings are reapplied on every load; script and DOM storage are
                                // enabled for the article HTML, which is laid out in a single
                                // column with a wide viewport.
                                WebSettings ws = mClassInstroduce.getSettings();
                                ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                ws.setJavaScriptEnabled(true);
                                ws.setDomStorageEnabled(true);
                                ws.setBlockNetworkImage(false);
                                ws.setUseWideViewPort(true);
                                ws.setNeedInitialFocus(false);
                                mClassInstroduce.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                                // The content is HTML text, not a URL, so it is loaded inline with
                                // no base URL or history URL.
                                mClassInstroduce.loadDataWithBaseURL(null, mArticle.getContent(), "text/html", "utf-8", null);
                                mClassInstroduce.setHorizontalScrollBarEnabled(false);
                                mClassInstroduce.setVerticalScrollBarEnabled(false);
                                mTvAddclock.setVisibility(View.VISIBLE);
                                Log.d("CalendarActivityES", "不空");
                                // The clock status picks the button's label and background: 2
                                // gives the style that the click handler turns into a clock-in
                                // request, while 3 and 1 share another style; any other value
                                // keeps the previous label and background.
                                if (mArticle.getClockstatus().equals("2")) {
                                    //未打卡
                                    mTvAddclock.setText("打卡");
                                    mTvAddclock.setBackgroundResource(R.drawable.gengduoshiyishape);
                                } else if (mArticle.getClockstatus().equals("3")) {
                                    //已打卡
                                    mTvAddclock.setText("已打卡");
                                    mTvAddclock.setBackgroundResource(R.drawable.genghuishape);
                                } else if (mArticle.getClockstatus().equals("1")) {
                                    //未打卡
                                    mTvAddclock.setText("未打卡");
                                    mTvAddclock.setBackgroundResource(R.drawable.genghuishape);
                                }
                            } else {
                                mTvZhangweitues.setVisibility(View.VISIBLE);
                                mTvAddclock.setVisibility(View.GONE);
                                mTvTitles.setVisibility(View.GONE);
                                mTvShowtim.setVisibility(View.GONE);
                                mClassInstroduce.setVisibility(View.GONE);
                                Log.d("CalendarActivityES", "空");
                            }
                            // data.info is a comma-separated list with one entry per day; a
                            // JSONException here is only logged, and the calendar keeps its
                            // previous marks because setSchemeDate is skipped.
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String infodata = jsonObject1.getString("info");
                                Log.d("JSONObjectdata", "data:" + infodata);
                                String[] split = infodata.split(",");
                                Log.d("CalendarActivityES", "split.length:" + split.length);
                                // Only lists of 28 to 31 entries, the possible month lengths, are
                                // used; any other count leaves dataBeans empty, so the empty map
                                // set below removes every mark.
                                if (split.length == 28) {
                                    for (int i = 0; i < 28; i++) {
                                        // Only the last character of each entry is kept as that
                                        // day's status, so every entry must be non-empty; an entry
                                        // ending in 3 at index 4 becomes status 3 for day 5.
                                        String substring = split[i].substring(split[i].length() - 1, split[i].length());
                                        dataBeans.add(substring);
                                    }
                                } else if (split.length == 29) {
                                    for (int i = 0; i < 29; i++) {
                                        String substring = split[i].substring(split[i].length() - 1, split[i].length());
                                        dataBeans.add(substring);
                                    }
                                } else if (split.length == 30) {
                                    for (int i = 0; i < 30; i++) {
                                        String substring = split[i].substring(split[i].length() - 1, split[i].length());
                                        dataBeans.add(substring);
                                    }
                                } else if (split.length == 31) {
                                    for (int i = 0; i < 31; i++) {
                                        String substring = split[i].substring(split[i].length() - 1, split[i].length());
                                        dataBeans.add(substring);
                                    }
                                }
                                // Days with status 3 or 2 get a marked Calendar in one of two
                                // colours, keyed by the Calendar's toString(); every other status,
                                // 1 included, gets no mark.
                                Map<String, Calendar> map = new HashMap<>();
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    if (dataBeans.get(i).equals("3")) {
                                        // Two equal Calendar objects are built: one supplies the
                                        // key string and the other is stored as the value.
                                        map.put(getSchemeCalendar(year, month, i + 1, 0xFF245CFF, "").toString(),
                                                getSchemeCalendar(year, month, i + 1, 0xFF245CFF, ""));
                                    } else if (dataBeans.get(i).equals("2")) {
                                        map.put(getSchemeCalendar(year, month, i + 1, 0xFFCCCCCC, "").toString(),
                                                getSchemeCalendar(year, month, i + 1, 0xFFCCCCCC, ""));
                                    }
                                }
                                // Replaces the calendar's marks with this map, so any day missing
                                // from it shows unmarked.
                                mCalendarView.setSchemeDate(map);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }


    @Override
    public void initListener() {
        // Acts on the clock status from the last load: 2 sends the clock-in request, 3 and 1 only
        // show a toast, and any other value does nothing.
        mTvAddclock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mArticle.getClockstatus().equals("2")) {
                    //未打卡
                    getdata();
                } else if (mArticle.getClockstatus().equals("3")) {
                    //已打卡
                    Toast.makeText(mContext, "已打卡", Toast.LENGTH_SHORT).show();
                } else if (mArticle.getClockstatus().equals("1")) {
                    //未打卡
                    Toast.makeText(mContext, "未打卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the clock-in for the current article as a GET with the user, study and article ids. On
     * status_code 200 the button switches at once to the done label and style, then getData
     * reloads, which also refreshes the day marks; on failure the server's message is shown and
     * nothing else changes.
     */
    private void getdata() {
        OkHttpUtils
                .get()
                .url(ApiUrl.ADDCLOCK)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("studyid", mStudyid + "")
                .addParams("articleid", mArticle.getId() + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        AddclockBean addclockBean = JSON.parseObject(response, AddclockBean.class);
                        if (addclockBean.getStatus_code() == 200) {
                            Toast.makeText(mContext, "打卡成功", Toast.LENGTH_SHORT).show();
                            mTvAddclock.setText("已打卡");
                            mTvAddclock.setBackgroundResource(R.drawable.genghuishape);
                            // Built from the calendar's current date rather than the selected day,
                            // so the article area shows today's data afterwards, whichever day was
                            // selected.
                            String s = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay();
                            long timeStamp = DensityUtil.getStringToDate(s, "yyyy-MM-dd");
                            getData(timeStamp, mCalendarView.getCurYear(), mCalendarView.getCurMonth());
                        } else {
                            Toast.makeText(mContext, addclockBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds a Calendar for one day that carries a scheme colour and text; callers pass empty
     * text, so only the colour tells the marks apart.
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
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Remembered for the record shortcut set up in initData.
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();
        // Every selection, by click or otherwise, reloads the article and month marks for that
        // day; the click branch only adds logging of the date, its timestamp and its descriptive
        // text.
        String s = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        long timeStamp = DensityUtil.getStringToDate(s, "yyyy-MM-dd");
        if (isClick) {
            String s1 = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            long s2 = DensityUtil.getStringToDate(s1, "yyyy-MM-dd");
            Log.d("CalendarActivityES", "s：" + s1);
            Log.d("CalendarActivityES", "timeStamp：" + s2);
            Log.d("CalendarActivityES", "点击时间：" + getCalendarText(calendar));
            getData(timeStamp, mYear, calendar.getMonth());
        } else {
            getData(timeStamp, mYear, calendar.getMonth());
        }
    }

    /**
     * Out-of-range selections, long clicks and year changes are accepted but ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {

    }

    /**
     * Formats a multi-line description of a day: solar and lunar month and day, Gregorian and
     * traditional festivals, solar term and leap month. Empty festival and term fields and a leap
     * month of 0 are replaced by fixed placeholder text, and the result feeds only the click log.
     */
    private static String getCalendarText(Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(),
                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through CalendarEsActivity_ViewBinding after the superclass
        // setup, looking views up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_calendar_es;
    }
}
