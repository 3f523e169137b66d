/*
 * Shows one day's study article for a course next to a month calendar, and lets the user clock in
 * for it. The course is the studyid from the launching intent. initData picks the starting date
 * (begintime if given, else today) and calls getData, and every later date selection calls getData
 * again. getData posts the date to ARTICELINFO and fills the title, date, HTML body and clock
 * button from the reply. It also turns the reply's comma-separated info string into coloured day
 * marks on the calendar. The clock button posts to ADDCLOCK only when the loaded article's status
 * is "2", then reloads today.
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
 * Registers itself in initView as the calendar's select, long-click and year-change listener; only
 * the select callback does any work.
 */
public class CollegeChineseActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener,
        CalendarView.OnYearChangeListener{
    @BindView(R.id.customToolBar)
    CustomToolBar2 mCustomToolBar;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    /**
     * Year of the last selected calendar date, set in onCalendarSelect and passed to getData for
     * placing the day marks.
     */
    private int mYear;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    @BindView(R.id.tv_showtim)
    TextView mTvShowtim;
    @BindView(R.id.class_instroduce)
    WebView mClassInstroduce;
    /**
     * Study id from the intent extra, 0 if absent. It is sent with every article and clock request
     * and forwarded to the punch record screen.
     */
    private int mStudyid;
    /**
     * Data and article of the latest 200 reply from ARTICELINFO, replaced on each such reply and
     * read by the clock button's click handler.
     */
    private ArticelinfosBean.DataBean mData;
    private ArticelinfosBean.DataBean.ArticleBean mArticle;
    @BindView(R.id.tv_addclock)
    TextView mTvAddclock;
    @BindView(R.id.tv_zhangweitues)
    TextView mTvZhangweitues;
    /**
     * Start time from the intent extra; 0 means none was given, so the screen opens on today
     * instead.
     */
    private int mBegintime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's views; until this runs they are null.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_college_chinese;
    }

    @Override
    public void initView() {
        setImmBar(true);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarLongClickListener(this,false);

    }


    /**
     * Clock status digits for the month last requested, with index 0 standing for day 1. It is
     * cleared and refilled on each 200 reply in getData.
     */
    List<String> dataBeans = new ArrayList<>();

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras default to 0 when the launching intent does not carry them.
        mStudyid = intent.getIntExtra("studyid", 0);
        mBegintime = intent.getIntExtra("begintime", 0);
        Log.d("CollegeChineseES", "mBegintime:" +mBegintime);

        // The toolbar's right button opens PunhInRecordActivity with the same studyid and
        // begintime this screen received.
        mCustomToolBar.setOnRightClickListener(new CustomToolBar2.OnRightClickListener() {
            @Override
            public void onRight() {
                Intent intent1 = new Intent(mContext, PunhInRecordActivity.class);
                intent1.putExtra("studyid", mStudyid);
                intent1.putExtra("begintime", mBegintime);
                startActivity(intent1);
            }
        });
        int curYear = mCalendarView.getCurYear();
        int curMonth = mCalendarView.getCurMonth();
        // Today's date as the calendar reports it, turned into a long by parsing a "yyyy-MM-dd"
        // string; it is used as showtime when no begintime was given.
        long stringToDate = DensityUtil.getStringToDate(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" +
                mCalendarView.getCurDay(), "yyyy-MM-dd");

        // With a begintime, the calendar scrolls to that day, and that day's year and month drive
        // the request and the marks; otherwise today's values are used.
        if (mBegintime!=0){
            // Year, month and day are each formatted out of begintime separately and parsed back
            // to ints for scrollToCalendar and getData.
            String year = com.peltetra.utils.DensityUtil.getTime(mBegintime, "yyyy");
            String month = com.peltetra.utils.DensityUtil.getTime(mBegintime, "MM");
            String day = com.peltetra.utils.DensityUtil.getTime(mBegintime, "dd");
            mCalendarView.scrollToCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
            getData(mBegintime,Integer.parseInt(year), Integer.parseInt(month));
        }else {
            getData(stringToDate,curYear, curMonth);
        }
    }

    /**
     * Posts user_id, studyid, showtime and type "2" to ARTICELINFO and renders the reply. year and
     * month are not sent; they only decide which month the day marks are placed in.
     */
    private void getData(final long showTime,final int year, final int month) {
        OkHttpUtils.post()
                .url(ApiUrl.ARTICELINFO)
                .addParams("user_id",""+ SPhelper.getString("userid"))
                .addParams("studyid",""+mStudyid)
                .addParams("showtime",""+showTime)
                .addParams("type","2")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("CollegeChineseES", s);

                        ArticelinfosBean articelinfosBean = JSON.parseObject(s, ArticelinfosBean.class);
                        // Only a status_code of 200 changes the screen; any other reply leaves the
                        // previous article, button and marks in place.
                        if (articelinfosBean.getStatus_code() == 200) {
                            mData = articelinfosBean.getData();
                            mArticle = mData.getArticle();
                            // Cleared here so the marks built below hold only this reply's days.
                            dataBeans.clear();

                            // An empty title means there is no article for the date. In that case
                            // the else branch hides the title, date, body and clock button and
                            // shows the mTvZhangweitues placeholder instead.
                            if (!mArticle.getTitle().equals("")) {
                                mTvTitles.setVisibility(View.VISIBLE);
                                mTvShowtim.setVisibility(View.VISIBLE);
                                mClassInstroduce.setVisibility(View.VISIBLE);
                                mTvZhangweitues.setVisibility(View.GONE);
                                // The toolbar title comes from the article's clock name.
                                mCustomToolBar.setTitle(mArticle.getClockname());
                                mTvTitles.setText(mArticle.getTitle());
                                // showtime arrives as a numeric string and is reformatted as
                                // yyyy-MM-dd for display.
                                String time = com.peltetra.utils.DensityUtil.getTime(Long.parseLong(mArticle.getShowtime()), "yyyy-MM-dd");
                                mTvShowtim.setText(time);
                                // WebView settings are reapplied on each reply, before the article
                                // HTML is loaded.
                                WebSettings settings = mClassInstroduce.getSettings();
                                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                settings.setJavaScriptEnabled(true);
                                settings.setDomStorageEnabled(true);
                                settings.setBlockNetworkImage(false);
                                settings.setUseWideViewPort(true);
                                settings.setNeedInitialFocus(false);
                                mClassInstroduce.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                                // The article body is an HTML string loaded with a null base URL,
                                // so relative links inside it have nothing to resolve against.
                                mClassInstroduce.loadDataWithBaseURL(null, mArticle.getContent(), "text/html", "utf-8", null);
                                mClassInstroduce.setHorizontalScrollBarEnabled(false);
                                mClassInstroduce.setVerticalScrollBarEnabled(false);
                                mTvAddclock.setVisibility(View.VISIBLE);
                                Log.d("CalendarActivityES", "不空");
                                // Clock status decides the button. "2" shows 打卡 (clock in) on the
                                // highlighted background and is the only status the click handler
                                // acts on. "3" (已打卡, clocked in) and "1" (未打卡, not clocked in) use
                                // the grey background. Any other value keeps the text and
                                // background from the previous reply.
                                if (mArticle.getClockstatus().equals("2")){
                                    mTvAddclock.setText("打卡");
                                    mTvAddclock.setBackgroundResource(R.drawable.gengduoshiyishape);
                                }else if (mArticle.getClockstatus().equals("3")){
                                    mTvAddclock.setText("已打卡");
                                    mTvAddclock.setBackgroundResource(R.drawable.genghuishape);
                                }else if (mArticle.getClockstatus().equals("1")){
                                    mTvAddclock.setText("未打卡");
                                    mTvAddclock.setBackgroundResource(R.drawable.genghuishape);
                                }

                            } else {
                                mTvAddclock.setVisibility(View.GONE);
                                mTvTitles.setVisibility(View.GONE);
                                mTvShowtim.setVisibility(View.GONE);
                                mClassInstroduce.setVisibility(View.GONE);
                                mTvZhangweitues.setVisibility(View.VISIBLE);
                                Log.d("CalendarActivityES", "空");
                            }
                            // The reply is parsed again with org.json to reach data.info, a
                            // comma-separated list with one element per day of the month; the last
                            // character of each element is that day's status digit.
                            try {
                                JSONObject jsonObject1 = new JSONObject(s);
                                String data = jsonObject1.getString("data");
                                JSONObject jsonObject2 = new JSONObject(data);
                                String data1 = jsonObject2.getString("info");
                                Log.d("JSONObjectdata", "data:" + data1);
                                String[] split = data1.split(",");
                                Log.d("CollegeChineseES", "split.length:" + split.length);

                                // Only lists of 28 to 31 elements, the possible month lengths, are
                                // copied; any other count leaves dataBeans empty, so an empty map
                                // goes to the calendar below. Example: with 30 elements where
                                // element 4 ends in "3", dataBeans gets "3" at index 4, which
                                // marks day 5.
                                if (split.length ==28){
                                    for (int i = 0; i < 28; i++) {
                                        String substring = split[i].substring(split[i].length() - 1, split[i].length());
                                        dataBeans.add(substring);
                                    }
                                }else if (split.length ==29){
                                    for (int i = 0; i < 29; i++) {
                                        String substring = split[i].substring(split[i].length() - 1, split[i].length());
                                        dataBeans.add(substring);
                                    }
                                }else if (split.length ==30){
                                    for (int i = 0; i < 30; i++) {
                                        String substring = split[i].substring(split[i].length() - 1, split[i].length());
                                        dataBeans.add(substring);
                                    }
                                }else if (split.length ==31){
                                    for (int i = 0; i < 31; i++) {
                                        String substring = split[i].substring(split[i].length() - 1, split[i].length());
                                        dataBeans.add(substring);
                                    }
                                }


                                // Status "3" marks a day blue (0xFF245CFF) and "2" marks it grey
                                // (0xFFCCCCCC); other digits get no mark. The day number is index
                                // + 1 within the requested year and month, and each entry is keyed
                                // by that Calendar's toString().
                                Map<String, Calendar> map = new HashMap<>();
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    if (dataBeans.get(i).equals("3")) {
                                        map.put(getSchemeCalendar(year, month, i + 1, 0xFF245CFF, "").toString(),
                                                getSchemeCalendar(year, month, i + 1, 0xFF245CFF, ""));
                                    } else if (dataBeans.get(i).equals("2")) {
                                        map.put(getSchemeCalendar(year, month, i + 1, 0xFFCCCCCC, "").toString(),
                                                getSchemeCalendar(year, month, i + 1, 0xFFCCCCCC, ""));
                                    }
                                }
                                // Hands this reply's marks to the calendar in one call.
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
        // Reads the clock status of the article last loaded by getData. For any status other than
        // "2" it only toasts the button's current label and sends nothing.
        mTvAddclock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mArticle.getClockstatus().equals("2")) {
                    Toast.makeText(mContext, mTvAddclock.getText(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The clock-in request sends user_id, studyid and the article id as GET parameters
                // to ADDCLOCK.
                OkHttpUtils.get()
                        .url(ApiUrl.ADDCLOCK)
                        .addParams("user_id", SPhelper.getString("userid") + "")
                        .addParams("studyid", mStudyid + "")
                        .addParams("articleid", mArticle.getId() + "")
                        .build()
                        .execute(new MyCallback(mContext) {
                            @Override
                            public void paseData(String response) {
                                // A 200 status updates the button at once, before the reload below
                                // refreshes it; any other status shows the server's message and
                                // leaves the button unchanged.
                                AddclockBean addclockBean = JSON.parseObject(response, AddclockBean.class);
                                if (addclockBean.getStatus_code() == 200) {
                                    Toast.makeText(mContext, "打卡成功", Toast.LENGTH_SHORT).show();
                                    mTvAddclock.setText("已打卡");
                                    mTvAddclock.setBackgroundResource(R.drawable.genghuishape);
                                    // Reloaded for today, as CalendarEsActivity does, so the month
                                    // marks and the clock status refresh.
                                    getData(DensityUtil.getStringToDate(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" +
                                            mCalendarView.getCurDay(), "yyyy-MM-dd"), mCalendarView.getCurYear(), mCalendarView.getCurMonth());
                                } else {
                                    Toast.makeText(mContext, addclockBean.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
    }
    /**
     * Builds a marked Calendar for one day. Every caller here passes empty scheme text, so only
     * the colour tells the marks apart.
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
    /**
     * Dates outside the calendar's range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Year changes are ignored; marks are only rebuilt when a date is selected.
     */
    @Override
    public void onYearChange(int year) {

    }

    /**
     * Fires both for clicks and for other selections (isClick false). Both paths reload the
     * article for the chosen date and use its year and month for the marks; the click path only
     * adds logging of the parsed date and of getCalendarText.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mYear = calendar.getYear();
        long stringToDate = DensityUtil.getStringToDate(calendar.getYear() + "-" + calendar.getMonth() + "-" +
                calendar.getDay(), "yyyy-MM-dd");
        if (isClick) {
            String s = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            long timeStamp = DensityUtil.getStringToDate(s, "yyyy-MM-dd");
            Log.d("CalendarActivityES", "s：" + s);
            Log.d("CalendarActivityES", "timeStamp：" + timeStamp);
            Log.d("CalendarActivityES", "点击时间：" + getCalendarText(calendar));
            getData(stringToDate,mYear, calendar.getMonth());
        } else {
            getData(stringToDate,mYear, calendar.getMonth());
        }
    }

    /**
     * Long clicks, inside or outside the range, are ignored.
     */
    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }


    /**
     * Builds a multi-line log description of a date. It gives the Gregorian and lunar month and
     * day, then the Gregorian festival, traditional festival and solar term, each shown as "无"
     * (none) when empty. The leap month is "否" (no) when 0 and "闰N月" otherwise. Only
     * onCalendarSelect uses it, for logging.
     */
    private static String getCalendarText(Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(),
                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth())
        );
    }
}
