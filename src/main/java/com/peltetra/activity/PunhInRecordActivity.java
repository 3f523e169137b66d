/*
 * Shows a month calendar for one study item and marks its days from a server reply. initData reads
 * studyid and begintime from the intent, picks the starting month (begintime's month when it is
 * nonzero, else today's) and calls getData, which posts to RILIINFO. On status 200 the reply's
 * clock counts fill two text views, and its comma-separated info string becomes coloured day marks
 * on the calendar. Tapping a day opens another screen with that day's timestamp and closes this
 * one, while other selections reload data for the selected date. mBegintime, set once in initData,
 * decides both the request type and which screen a tap opens.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.RiliinFoBean;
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
 * 打卡记录
 */

public class PunhInRecordActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener {


    @BindView(R.id.iv_topre)
    ImageView mIvTopre;
    @BindView(R.id.tv_month_day)
    TextView mTvMonthDay;
    @BindView(R.id.iv_tonext)
    ImageView mIvTonext;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_frequency)
    TextView mTvFrequency;
    @BindView(R.id.tv_lostclock)
    TextView mTvLostclock;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Holds the last character of each info entry, where index i stands for day i + 1 of the
     * loaded month; it is cleared and refilled on each status-200 reply.
     */
    List<String> dataBeans = new ArrayList<>();
    /**
     * Study id from the intent, 0 when absent; it is sent with every request and passed on to the
     * screen a tap opens.
     */
    private int mStudyid;
    /**
     * Begin time from the intent, 0 when absent; nonzero selects request type 2 and
     * CollegeChineseActivity on tap, zero selects type 1 and CalendarEsActivity.
     */
    private int mBegintime;
    /**
     * Year of the last selected day, used as the year when the reloaded month's marks are placed.
     */
    private int mYear;
    /**
     * Data and clock info from the last status-200 reply; a failed or non-200 reply leaves both as
     * they were.
     */
    private RiliinFoBean.DataBean mData;
    private RiliinFoBean.DataBean.ClockinfoBean mClockinfo;

    @Override
    public int getLayoutID() {
        return R.layout.activity_punh_inrecord;
    }

    @Override
    public void initView() {
        setImmBar(false);
        //选中日期监听
        mCalendarView.setOnCalendarSelectListener(this);
        //年发生变化
        mCalendarView.setOnYearChangeListener(this);
        //长按事件
        mCalendarView.setOnCalendarLongClickListener(this, false);
        // The selectable range runs from today to the 15th of the current month.
        int curYear = mCalendarView.getCurYear();
        int curMonth = mCalendarView.getCurMonth();
        //设置可选的日期范围
        mCalendarView.setSelectCalendarRange(mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(),
                mCalendarView.getCurDay(),
                mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(),
                15);
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras default to 0 when missing, so a caller that omits begintime gets the
        // today-based path below.
        mStudyid = intent.getIntExtra("studyid", 0);
        mBegintime = intent.getIntExtra("begintime", 0);
//获取当前日期
        int curYear = mCalendarView.getCurYear();
        int curMonth = mCalendarView.getCurMonth();
        // Today's year, month and day are joined without zero padding and parsed with the
        // "yyyy-MM-dd" pattern by DensityUtil.getStringToDate to give the showtime for the
        // no-begintime request.
        long showtime = DensityUtil.getStringToDate(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay(), "yyyy-MM-dd");
        // With a begin time, its year, month and day are formatted out as strings, the calendar
        // scrolls to that day, and the raw begintime goes out as showtime with type 2.
        if (mBegintime != 0) {
            String years = DensityUtil.getTime(mBegintime, "yyyy");
            String month = DensityUtil.getTime(mBegintime, "MM");
            String dd = DensityUtil.getTime(mBegintime, "dd");
            mCalendarView.scrollToCalendar(Integer.parseInt(years), Integer.parseInt(month), Integer.parseInt(dd));
            getData(mBegintime, Integer.parseInt(years), Integer.parseInt(month),2);
            mTvMonthDay.setText(years + "年" + month + "月");
        } else {
            // Without a begin time the month loaded is today's, with type 1.
            getData(showtime, curYear, curMonth,1);
            mTvMonthDay.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        }
        // The back arrow closes the screen without starting another one.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Posts user id, studyid, showtime and type; year and month are not sent and are used only to
     * place the marks from the reply. The request is asynchronous, so the views change only when
     * paseData runs.
     */
    private void getData(long showtime, int year, int month, int type) {

        Log.d("PunhInRecordES", SPhelper.getString("userid"));
        Log.d("PunhInRecordES", "type:" + type);
        Log.d("PunhInRecordES", "mStudyid:" + mStudyid);
        Log.d("PunhInRecordES", "mBegintime:" + showtime);
        Log.d("PunhInRecordES", "month:" + month);
        Log.d("PunhInRecordES", "type:" + type);
        OkHttpUtils.post()
                .url(ApiUrl.RILIINFO)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("studyid", mStudyid + "")
                .addParams("showtime", showtime + "")
                .addParams("type", type + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("PunhInRecordES", response);

                        // Only a reply with status 200 replaces mData and mClockinfo.
                        RiliinFoBean foBean = JSON.parseObject(response, RiliinFoBean.class);
                        if (foBean.getStatus_code() == 200) {
                            mData = foBean.getData();
                            Log.d("debugTest", String.valueOf(mData.getInfo()));
                            mClockinfo = mData.getClockinfo();
                            // hasclock is shown as a bare number and lostclock inside a sentence.
                            mTvFrequency.setText(mClockinfo.getHasclock() + "");
                            mTvLostclock.setText("你有" + mClockinfo.getLostclock() + "天未参与打卡");
                            // Clearing first keeps marks from a previously loaded month out of the
                            // new map.
                            dataBeans.clear();
                            try {
                                // The info value is read again from the raw response text with
                                // org.json, giving the string that is split on commas.
                                JSONObject jsonObject = new JSONObject(response);
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String data1 = jsonObject1.getString("info");
                                Log.d("JSONObjectdata", "data:" + data1);
                                String[] split = data1.split(",");
                                Log.d("PunhInRecordES", "split.length:" + split.length);
                                // Only a split of 28 to 31 entries, one per day of a month, fills
                                // dataBeans; any other count leaves it empty, so an empty map is
                                // passed to the calendar.
                                if (split.length == 28) {
                                    for (int i = 0; i < 28; i++) {
                                        String s1 = split[i];
                                        int length = s1.length();
                                        // Keeps only the last character of the entry, so an entry
                                        // ending in "3" adds "3".
                                        s1 = s1.substring(length - 1, length);
                                        dataBeans.add(s1);
                                    }
                                } else if (split.length == 29) {
                                    for (int i = 0; i < 29; i++) {
                                        String s1 = split[i];
                                        int length = s1.length();
                                        s1 = s1.substring(length - 1, length);
                                        dataBeans.add(s1);
                                    }
                                } else if (split.length == 30) {
                                    for (int i = 0; i < 30; i++) {
                                        String s1 = split[i];
                                        int length = s1.length();
                                        s1 = s1.substring(length - 1, length);
                                        dataBeans.add(s1);
                                    }
                                } else if (split.length == 31) {
                                    for (int i = 0; i < 31; i++) {
                                        String s1 = split[i];
                                        int length = s1.length();
                                        s1 = s1.substring(length - 1, length);
                                        dataBeans.add(s1);
                                    }
                                }

                                // Each map key is the mark Calendar's toString and its value a
                                // Calendar with the same fields; "3" is marked with ARGB
                                // 0xFF245CFF, "2" with 0xFFCCCCCC, and any other value is left
                                // unmarked. For example index 0 holding "3" marks day 1 of the
                                // given year and month.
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
                                // Hands the whole set of marks for this reply to the calendar in
                                // one call.
                                mCalendarView.setSchemeDate(map);

                            } catch (JSONException e) {
                                // A malformed data or info value is only logged; the counts set
                                // above stay shown and no marks are applied.
                                e.printStackTrace();
                            }

                        }

                    }
                });

    }

    /**
     * Builds the mark for one day: date fields, scheme colour and scheme text, where every caller
     * here passes an empty text.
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
     * Every selection updates the header and mYear; only a tap (isClick) leaves the screen, any
     * other selection reloads the month of the selected date.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTvMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        mYear = calendar.getYear();
        long showtime = DensityUtil.getStringToDate(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay(), "yyyy-MM-dd");
        if (isClick) {
            String s = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            // The tapped day is parsed the same unpadded way as in initData, and the result is
            // passed on as an int extra.
            long timeStamp = DensityUtil.getStringToDate(s, "yyyy-MM-dd");
            Log.d("PunhInRecordES", "s：" + s);
            Log.d("PunhInRecordES", "timeStamp：" + timeStamp);
            Log.d("PunhInRecordES", "点击时间：" + getCalendarText(calendar));
            if (mBegintime != 0) {

                Intent intent =new Intent(mContext, CollegeChineseActivity.class);
                intent.putExtra("studyid", mStudyid);
                intent.putExtra("begintime", Integer.parseInt(String.valueOf(timeStamp)));
                startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack, so back
                // from the next screen skips it.
                finish();

            } else {
                Intent intent = new Intent(mContext, CalendarEsActivity.class);
                intent.putExtra("studyid", mStudyid);
                intent.putExtra("begintime", Integer.parseInt(String.valueOf(timeStamp)));
                startActivity(intent);
                finish();
            }
        } else {
            // Reloading asks for the selected date's month, with type 2 when a begin time is set.
            if (mBegintime != 0) {
                getData(showtime, mYear, calendar.getMonth(),2);
            } else {
                getData(showtime, mYear, calendar.getMonth(),1);
            }
        }
    }

    /**
     * Formats Gregorian and lunar month and day, both festivals, the solar term and the leap
     * month, printing "无" for each empty text and "否" when getLeapMonth is 0; it is used only for
     * a log line.
     */
    private static String getCalendarText(Calendar calendar) {
        return String.format(
                "新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(),
                (calendar.getLeapMonth() == 0) ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }

    /**
     * Long clicks are registered in initView but only logged here.
     */
    @Override
    public void onCalendarLongClick(Calendar calendar) {
        Log.e("onDateLongClick", "  -- " + calendar.getDay() + "  --  " + calendar.getMonth());
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }


    @Override
    public void onYearChange(int year) {
        // While the year changes, the header shows only the year number.
        mTvMonthDay.setText(String.valueOf(year));
    }

    /**
     * The arrow buttons only page the calendar view; this method fetches nothing itself.
     */
    @OnClick({R.id.iv_topre, R.id.iv_tonext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_topre:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_tonext:
                mCalendarView.scrollToNext();
                break;
        }
    }
}
