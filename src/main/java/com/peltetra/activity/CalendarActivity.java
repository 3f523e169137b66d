/*
 * Shows a month calendar whose days are colored by clock-in state, with a list of one day's class
 * clock-in records below it. initView registers the activity as the CalendarView's select,
 * long-click and year listener, and initData loads the current day; after that, each selection in
 * onCalendarSelect runs the same two requests again. getData asks one service for the month, cuts
 * per-day state characters out of the raw reply text into the shared dataBeans list, and turns
 * them into colored scheme marks. getCalenser asks another service for the chosen day's records
 * and either fills the list through MyAdapter or shows the empty-state views.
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
import com.peltetra.ApiService;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.CalendarBean;
import com.peltetra.beans.CalenderInRecyBean;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @desc 日历
 */
public class CalendarActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener {
    /**
     * Header text. It holds "year.month" after initView or a selection, and only the year after
     * onYearChange.
     */
    TextView mTextMonthDay;
    /**
     * Holds the month's total clock-in count text written by getData. No lunar text is set on it
     * anywhere in this class.
     */
    TextView mTextLunar;
    RelativeLayout mRelativeTool;
    CalendarView mCalendarView;
    CalendarLayout mCalendarLayout;
    /**
     * Year of the latest selection. It is set in initView and onCalendarSelect, and
     * onCalendarSelect passes it on to getData.
     */
    private int mYear;

    /**
     * One state character per day of the shown month, with index 0 for day 1. getData clears and
     * refills it on each reply, then reads it to build the scheme marks.
     */
    List<String> dataBeans = new ArrayList<>();
    /**
     * Empty-state text. getCalenser sets its wording from the reply status and switches its
     * visibility against the record list.
     */
    @BindView(R.id.tv_meiyrenwu)
    TextView mTvMeiyrenwu;
    /**
     * Text for the day's clock-in total. getCalenser hides it when the day has no listed records
     * or when the status is not 200.
     */
    @BindView(R.id.dakacishu)
    TextView mDakacishu;
    /**
     * Empty-state image. getCalenser makes it visible whenever it hides the record list, and hides
     * it when the list is shown.
     */
    @BindView(R.id.iv_dakaquesheng)
    ImageView mIvDakaquesheng;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    /**
     * List of the day's records. It gets a new LinearLayoutManager and MyAdapter on every
     * status-200 reply whose first record has clocks.
     */
    @BindView(R.id.recycle_calender)
    RecyclerView mRecycleCalender;
    /**
     * Arrow buttons handled by onViewClicked to page the calendar back and forward.
     */
    @BindView(R.id.iv_topre)
    ImageView mIvTopre;
    @BindView(R.id.iv_tonext)
    ImageView mIvTonext;
    /**
     * Content view of the most recent photo dialog. showPhoto replaces it on each call.
     */
    private View mView;


    /**
     * Starts this screen with a plain Intent and no extras. The screen reads the user id from
     * SPhelper and takes its dates from the calendar itself.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, CalendarActivity.class));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_calendar;
    }

    @Override
    public void initView() {
        // The header, month total and record list all start from today's date read here and in
        // initData.
        setImmBar(false);

        mTextMonthDay = findViewById(R.id.tv_month_day);
        mTextLunar = findViewById(R.id.tv_lunar);
        mRelativeTool = findViewById(R.id.rl_tool);
        mCalendarView = findViewById(R.id.calendarView);
        mCalendarLayout = findViewById(R.id.calendarLayout);
        // All three listeners are this activity. From here on the library calls onCalendarSelect,
        // onYearChange and onCalendarLongClick.
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarLongClickListener(this, false);

        mYear = mCalendarView.getCurYear();
        // The month is not zero-padded, so month 3 of year Y shows as "Y.3".
        mTextMonthDay.setText(mCalendarView.getCurYear() + "." + mCalendarView.getCurMonth());
    }

    @Override
    public void initData() {
        // The load for today follows right after the refresh layout is set up, so the first view
        // opens on the current month.
        initRefreshLayout(mSmartlayout, true);

        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        // Year, month and day are joined without zero padding; for example, month 3 and day 5 give
        // "-3-5". The string is handed to DensityUtil.getStringToDate together with the
        // "yyyy-MM-dd" pattern.
        String thisDate = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay();
        long timeStamp = DensityUtil.getStringToDate(thisDate, "yyyy-MM-dd");

        // Both requests are asynchronous and may finish in either order. This is harmless because
        // they write to separate views: getData writes to the calendar and mTextLunar, and
        // getCalenser writes to the lower panel.
        getData(timeStamp, year, month);
        getCalenser(timeStamp);
    }

    /**
     * Posts the stored user id and a day timestamp to the clock-in list endpoint. The callback
     * parses the reply with fastjson into CalenderInRecyBean and switches the lower panel between
     * the record list and the empty state.
     */
    private void getCalenser(long timeStamp) {
        OkHttpUtils.post()
                .url(ApiUrl.CLOCKINCALENDARLIST)
                .addParams("id", SPhelper.getString("userid") + "")
                .addParams("time", timeStamp + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("CalendarActivityES","日历列表："+data);
                        CalenderInRecyBean bean = JSON.parseObject(data, CalenderInRecyBean.class);
                        // This local list shadows the dataBeans field. It is the list that
                        // MyAdapter receives below; the field filled by getData is not used here.
                        List<CalenderInRecyBean.DataBeanX.DataBean> dataBeans = bean.getData().getData();
                        if (bean.getStatus_code() == 200) {
                            // The empty-state wording is set before the checks, so it is ready in
                            // every status-200 case that ends up showing the empty state.
                            mTvMeiyrenwu.setText("今日没有打卡任务哦");
                            // The count is written even when nothing will be listed; the empty
                            // branches below then hide it.
                            mDakacishu.setText("今日累计打卡" + bean.getData().getCount() + "次");
                            //如果有数据
                            if (bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                                mRecycleCalender.setVisibility(View.VISIBLE);
                                mDakacishu.setVisibility(View.VISIBLE);
                                mIvDakaquesheng.setVisibility(View.GONE);
                                mTvMeiyrenwu.setVisibility(View.GONE);
                                // Only the first record's clock list is checked. If that list is
                                // empty, the whole day is shown as empty, even when later records
                                // have clocks.
                                if (bean.getData().getData().get(0).getClock() != null && bean.getData().getData().get(0).getClock().size() > 0) {
                                    mRecycleCalender.setVisibility(View.VISIBLE);
                                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                    // A new adapter is built for each reply instead of updating an
                                    // old one, so any earlier list is replaced as a whole.
                                    MyAdapter adapter = new MyAdapter(mContext, dataBeans, R.layout.calendar_recycle);
                                    mRecycleCalender.setLayoutManager(manager);
                                    mRecycleCalender.setAdapter(adapter);
                                }else {
                                    mRecycleCalender.setVisibility(View.GONE);
                                    mDakacishu.setVisibility(View.GONE);
                                    mIvDakaquesheng.setVisibility(View.VISIBLE);
                                    mTvMeiyrenwu.setVisibility(View.VISIBLE);
                                }
                            } else {//如果没有数据
                                mRecycleCalender.setVisibility(View.GONE);
                                mDakacishu.setVisibility(View.GONE);
                                mIvDakaquesheng.setVisibility(View.VISIBLE);
                                mTvMeiyrenwu.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // When the status is not 200, only the wording and the count
                            // visibility change. The list and the image keep whatever visibility
                            // the last reply left them with.
                            mTvMeiyrenwu.setText("暂未开通班级");
                            mDakacishu.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fetches the month's per-day clock-in states for the given timestamp, then writes the month
     * total into mTextLunar and repaints the calendar's scheme marks. The callback captures year
     * and month as the month the marks are placed in, so they must belong to the same month as
     * timeStamp.
     */
    private void getData(long timeStamp, int year, int month) {
        // A new Retrofit instance is built on each call. No converter is added, so the reply is
        // taken as a raw ResponseBody and read as text.
        new Retrofit.Builder()
                .baseUrl(ApiUrl.COURSECLOCKINURL)
                .build()
                .create(ApiService.class)
                .getCLOCKINCALENDAR(SPhelper.getString("userid") + "", timeStamp + "")
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body, for example from a non-2xx reply, leaves the text, the
                            // marks and dataBeans as they were.
                            if (response.body() == null) {
                                return;
                            }
                            // The body is read as text once. That same text is then parsed as JSON
                            // for the count and also split by hand for the day states.
                            String string = response.body().string();
                            Log.d("CalendarActivityES","日历状态："+string);
                            CalendarBean bean = JSON.parseObject(string, CalendarBean.class);
                            // Only the month count comes from the parsed bean; the per-day states
                            // below come from the raw text.
                            mTextLunar.setText("本月共打卡" + bean.getData().getCount() + "次");
                            // The reply text is split on every comma, and each day's state
                            // character is taken from near the end of one piece.
                            String[] split = string.split(",");
                            Log.d("CalendarActivityES", "split.length:" + split.length);

                            // Clearing first means that a reply whose piece count matches none of
                            // the cases leaves dataBeans empty. An empty map is then passed to
                            // setSchemeDate.
                            dataBeans.clear();
                            // Each case reads pieces from index 2 up to split.length - 2, which
                            // gives split.length - 3 days: 31 pieces give 28 days, 32 give 29, 33
                            // give 30 and 34 give 31. Pieces 0 and 1 and the final piece are
                            // skipped.
                            if (split.length == 31) {
                                for (int i = 2; i < 30; i++) {
                                    // The last day's piece is read one character further in,
                                    // taking its second-to-last character instead of its last. For
                                    // example, "ab1c" gives "1" here, while an ordinary piece
                                    // "ab1" also gives "1".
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

                            // Only "1" and "2" make a mark, each with its own ARGB color; any
                            // other character leaves that day unmarked. Index i maps to day i + 1,
                            // so the first piece read becomes day 1.
                            Map<String, Calendar> map = new HashMap<>();

                            for (int i = 0; i < dataBeans.size(); i++) {
                                if (dataBeans.get(i).equals("1")) {
                                    // The key is the toString() of a second, equal Calendar built
                                    // with the same arguments, so the key and the value describe
                                    // the same year, month, day and color.
                                    map.put(getSchemeCalendar(year, month, i + 1, 0xFF2A4292, "").toString(),
                                            getSchemeCalendar(year, month, i + 1, 0xFF2A4292, ""));
                                } else if (dataBeans.get(i).equals("2")) {
                                    map.put(getSchemeCalendar(year, month, i + 1, 0xFFE87400, "").toString(),
                                            getSchemeCalendar(year, month, i + 1, 0xFFE87400, ""));
                                }
                            }
                            // Hands the whole map to CalendarView, which draws each entry's scheme
                            // color on its day.
                            mCalendarView.setSchemeDate(map);

                        } catch (IOException e) {
                            // A failed read of the body ends the callback after the stack trace,
                            // so the text, dataBeans and the marks keep their previous state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Builds a library Calendar for one day that carries a scheme color, given as an ARGB int such
     * as 0xFF2A4292, and a scheme text. getData passes an empty text, so only the color marks the
     * day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Runs whenever the calendar reports a selected day, whether from a tap (isClick true) or not.
     * It updates the header and mYear, reloads the marks for the selected day's month, and reloads
     * that day's record list.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        String thisMoth = calendar.getYear() + "." + calendar.getMonth();
        mTextMonthDay.setText(thisMoth);
        // mYear is updated before getData so that the marks are placed in the year of the selected
        // day.
        mYear = calendar.getYear();

        String thisDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        long timeStamp = DensityUtil.getStringToDate(thisDate, "yyyy-MM-dd");//日期转时间戳
        // The month is reloaded on every selection, even within the same month, so the marks and
        // the month total are refreshed on each tap.
        getData(timeStamp, mYear, calendar.getMonth());

        //点击哪天获取到当天的日历信息
        if (isClick) {
            // s is built the same way as thisDate, so both branches fetch the list for the same
            // day; the click branch only adds logging.
            String s = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            long date = DensityUtil.getStringToDate(s, "yyyy-MM-dd");//日期转时间戳
            getCalenser(date);
            Log.d("CalendarActivityES", "s：" + s);
            Log.d("CalendarActivityES", "timeStamp：" + date);
            // getCalendarText is used here only for the log output.
            Log.d("CalendarActivityES", "点击时间：" + getCalendarText(calendar));
        } else {
            getCalenser(timeStamp);
        }
    }

    /**
     * Formats a multi-line description of the day: solar month and day, lunar month and day, both
     * kinds of festival, solar term and leap month. Empty festival or term strings become "无". A
     * leap month of 0 gives "否", and any other value, for example 5, gives "闰5月".
     */
    private static String getCalendarText(Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                !TextUtils.isEmpty(calendar.getSolarTerm()) ? calendar.getSolarTerm() : "无",
                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {
        // Long clicks only log the day and month; nothing else reacts to them.
        Log.e("onDateLongClick", "  -- " + calendar.getDay() + "  --  " + calendar.getMonth());
    }

    @Override
    public void onYearChange(int year) {
        // After a year change the header shows only the year, until the next onCalendarSelect
        // writes "year.month" again.
        mTextMonthDay.setText(String.valueOf(year));
    }

    /**
     * @desc 适配器
     */
    class MyAdapter extends BaseRecyclerAdapter<CalenderInRecyBean.DataBeanX.DataBean> {

        /**
         * The records passed in become the adapter's data, and each row is inflated from the given
         * layout id; bindData fills the rows.
         */
        public MyAdapter(Context context, List<CalenderInRecyBean.DataBeanX.DataBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        /**
         * Fills one course row from its clock list. Two clocks fill both the class-start part and
         * the class-end part; one clock fills the start part and hides the end part. Any other
         * size sets only the course name. For each clock, clockstatus 1, 2 or 3 chooses the dot
         * background, the badge size, drawable and text, and whether the time, address and
         * location icon are shown.
         */
        @Override
        protected void bindData(CommonViewHolder holder, CalenderInRecyBean.DataBeanX.DataBean data, int position) {
            TextView punch_in_course_name = holder.getView(R.id.punch_in_course_name);
            punch_in_course_name.setText(data.getSubjectname());
            //上课+下课打卡
            if (data.getClock().size() == 2) {
                // view_beginline is shown in this branch and hidden in the one-clock branch.
                holder.getView(R.id.view_beginline).setVisibility(View.VISIBLE);
                TextView tv_begintime = holder.getView(R.id.tv_begintime);
                tv_begintime.setText("上课时间：" + DensityUtil.getTime(data.getBegintime(), "yyyy-MM-dd HH:mm"));
                TextView tv_clockbegintime = holder.getView(R.id.tv_clockbegintime);
                tv_clockbegintime.setText("打卡时间：" + DensityUtil.getTime(data.getClock().get(0).getClocktime(), "yyyy-MM-dd HH:mm"));
                TextView tv_beginaddress = holder.getView(R.id.tv_beginaddress);
                ImageView iv_beginaddress = holder.getView(R.id.iv_beginaddress);
                tv_beginaddress.setText(data.getClock().get(0).getClockaddress());
                TextView tv_beginphoto = holder.getView(R.id.tv_beginphoto);
                // Type 2 makes the photo link visible and binds it to this clock's img URL; any
                // other type hides the link.
                if (data.getClock().get(0).getType() == 2) {
                    tv_beginphoto.setVisibility(View.VISIBLE);
                    tv_beginphoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPhoto(data.getClock().get(0).getImg());
                        }
                    });
                } else {
                    tv_beginphoto.setVisibility(View.GONE);
                }
                View view_begin = holder.getView(R.id.view_begin);
                TextView tv_beginstate = holder.getView(R.id.tv_beginstate);

                if (data.getClock().get(0).getClockstatus() == 1) {
                    view_begin.setBackgroundResource(R.drawable.yuanlan_shape);
                    // The badge's existing layout params are edited in place, so only the width
                    // and height change and the margins stay as they are.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_beginstate.getLayoutParams();
                    layoutParams.width = DensityUtil.dip2px(mContext, 44);
                    layoutParams.height = DensityUtil.dip2px(mContext, 21);
                    tv_beginstate.setLayoutParams(layoutParams);
                    tv_beginstate.setBackgroundResource(R.drawable.punchinshape);
                    tv_beginstate.setText("正常");
                    tv_clockbegintime.setVisibility(View.VISIBLE);
                    tv_beginaddress.setVisibility(View.VISIBLE);
                    iv_beginaddress.setVisibility(View.VISIBLE);

                } else if (data.getClock().get(0).getClockstatus() == 2) {
                    view_begin.setBackgroundResource(R.drawable.clenderrelas1_shape);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_beginstate.getLayoutParams();
                    // The late badge is 64dp wide instead of 44dp so that it fits "迟到N分", where N
                    // is the clock's latetime in minutes.
                    layoutParams.width = DensityUtil.dip2px(mContext, 64);
                    layoutParams.height = DensityUtil.dip2px(mContext, 21);
                    tv_beginstate.setLayoutParams(layoutParams);
                    tv_beginstate.setBackgroundResource(R.drawable.late_shape);
                    tv_beginstate.setText("迟到" + data.getClock().get(0).getLatetime() + "分");
                    tv_clockbegintime.setVisibility(View.VISIBLE);
                    tv_beginaddress.setVisibility(View.VISIBLE);
                    iv_beginaddress.setVisibility(View.VISIBLE);
                } else if (data.getClock().get(0).getClockstatus() == 3) {
                    view_begin.setBackgroundResource(R.drawable.clenderrelas1_shape);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_beginstate.getLayoutParams();
                    layoutParams.width = DensityUtil.dip2px(mContext, 44);
                    layoutParams.height = DensityUtil.dip2px(mContext, 21);
                    tv_beginstate.setLayoutParams(layoutParams);
                    tv_beginstate.setBackgroundResource(R.drawable.cardshortageshape);
                    tv_beginstate.setText("缺卡");
                    // A missing clock has no time, address or photo, so all three are hidden,
                    // together with the location icon.
                    tv_beginphoto.setVisibility(View.GONE);
                    tv_clockbegintime.setVisibility(View.GONE);
                    tv_beginaddress.setVisibility(View.GONE);
                    iv_beginaddress.setVisibility(View.GONE);
                }

                TextView tv_overtime = holder.getView(R.id.tv_overtime);
                tv_overtime.setVisibility(View.VISIBLE);
                tv_overtime.setText("下课时间：" + DensityUtil.getTime(data.getEndtime(), "yyyy-MM-dd HH:mm"));
                TextView tv_clockovertime = holder.getView(R.id.tv_clockovertime);
                // get(1) is the class-end clock. The size check of 2 above guarantees that this
                // index exists.
                tv_clockovertime.setText("打卡时间：" + DensityUtil.getTime(data.getClock().get(1).getClocktime(), "yyyy-MM-dd HH:mm"));
                TextView tv_overaddress = holder.getView(R.id.tv_overaddress);
                ImageView iv_overaddress = holder.getView(R.id.iv_overaddress);
                tv_overaddress.setText(data.getClock().get(1).getClockaddress());
                TextView tv_overphoto = holder.getView(R.id.tv_overphoto);
                // The end clock gets the same photo rule as the start clock: type 2 binds the link
                // to get(1)'s img URL.
                if (data.getClock().get(1).getType() == 2) {
                    tv_overphoto.setVisibility(View.VISIBLE);
                    tv_overphoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPhoto(data.getClock().get(1).getImg());
                        }
                    });
                } else {
                    tv_overphoto.setVisibility(View.GONE);
                }
                View view_over = holder.getView(R.id.view_over);
                TextView tv_overstate = holder.getView(R.id.tv_overstate);
                view_over.setVisibility(View.VISIBLE);
                tv_overstate.setVisibility(View.VISIBLE);
                if (data.getClock().get(1).getClockstatus() == 1) {
                    view_over.setBackgroundResource(R.drawable.yuanlan_shape);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_overstate.getLayoutParams();
                    layoutParams.width = DensityUtil.dip2px(mContext, 44);
                    layoutParams.height = DensityUtil.dip2px(mContext, 21);
                    tv_overstate.setLayoutParams(layoutParams);
                    tv_overstate.setBackgroundResource(R.drawable.punchinshape);
                    tv_overstate.setText("正常");
                    tv_clockovertime.setVisibility(View.VISIBLE);
                    tv_overaddress.setVisibility(View.VISIBLE);
                    iv_overaddress.setVisibility(View.VISIBLE);
                } else if (data.getClock().get(1).getClockstatus() == 2) {
                    view_over.setBackgroundResource(R.drawable.clenderrelas1_shape);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_overstate.getLayoutParams();
                    layoutParams.width = DensityUtil.dip2px(mContext, 64);
                    layoutParams.height = DensityUtil.dip2px(mContext, 21);
                    tv_overstate.setLayoutParams(layoutParams);
                    tv_overstate.setBackgroundResource(R.drawable.late_shape);
                    tv_overstate.setText("迟到" + data.getClock().get(1).getLatetime() + "分");
                    tv_clockovertime.setVisibility(View.VISIBLE);
                    tv_overaddress.setVisibility(View.VISIBLE);
                    iv_overaddress.setVisibility(View.VISIBLE);
                } else if (data.getClock().get(1).getClockstatus() == 3) {
                    view_over.setBackgroundResource(R.drawable.clenderrelas1_shape);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_overstate.getLayoutParams();
                    layoutParams.width = DensityUtil.dip2px(mContext, 44);
                    layoutParams.height = DensityUtil.dip2px(mContext, 21);
                    tv_overstate.setLayoutParams(layoutParams);
                    tv_overstate.setBackgroundResource(R.drawable.cardshortageshape);
                    tv_overstate.setText("缺卡");
                    tv_overphoto.setVisibility(View.GONE);
                    tv_clockovertime.setVisibility(View.GONE);
                    tv_overaddress.setVisibility(View.GONE);
                    iv_overaddress.setVisibility(View.GONE);
                }
            }
            //上课打卡
            else if (data.getClock().size() == 1) {
                // Without an end clock the start part is laid out on its own. New params give the
                // clock time a 37dp left margin and an 8dp top margin.
                holder.getView(R.id.view_beginline).setVisibility(View.GONE);
                TextView tv_begintime = holder.getView(R.id.tv_begintime);
                tv_begintime.setText("上课时间：" + DensityUtil.getTime(data.getBegintime(), "yyyy-MM-dd HH:mm"));
                TextView tv_clockbegintime = holder.getView(R.id.tv_clockbegintime);
                tv_clockbegintime.setText("打卡时间：" + DensityUtil.getTime(Integer.valueOf(data.getClock().get(0).getClocktime()), "yyyy-MM-dd HH:mm"));
                LinearLayout.LayoutParams bclp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bclp.setMargins(DensityUtil.dip2px(mContext, 37), DensityUtil.dip2px(mContext, 8), 0, 0);
                tv_clockbegintime.setLayoutParams(bclp);

                TextView tv_beginaddress = holder.getView(R.id.tv_beginaddress);
                ImageView iv_beginaddress = holder.getView(R.id.iv_beginaddress);
                tv_beginaddress.setText(data.getClock().get(0).getClockaddress());
                LinearLayout.LayoutParams baddresslp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The address also gets a 22dp right margin, so long addresses stop short of the
                // row edge.
                baddresslp.setMargins(DensityUtil.dip2px(mContext, 37), DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 22), 0);
                tv_beginaddress.setLayoutParams(baddresslp);
                TextView tv_beginphoto = holder.getView(R.id.tv_beginphoto);
                if (data.getClock().get(0).getType() == 2) {
                    tv_beginphoto.setVisibility(View.VISIBLE);
                    tv_beginphoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPhoto(data.getClock().get(0).getImg());
                        }
                    });
                } else {
                    tv_beginphoto.setVisibility(View.GONE);
                }
                View view_begin = holder.getView(R.id.view_begin);
                TextView tv_beginstate = holder.getView(R.id.tv_beginstate);
                if (data.getClock().get(0).getClockstatus() == 1) {
                    view_begin.setBackgroundResource(R.drawable.yuanlan_shape);
                    // A new params object replaces the badge's params. In the normal and missing
                    // cases it adds margins of 37dp left, 16dp top and 40dp bottom to the 44dp by
                    // 21dp size.
                    LinearLayout.LayoutParams tvblp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tvblp.setMargins(DensityUtil.dip2px(mContext, 37), DensityUtil.dip2px(mContext, 16), 0, DensityUtil.dip2px(mContext, 40));
                    tvblp.width = DensityUtil.dip2px(mContext, 44);
                    tvblp.height = DensityUtil.dip2px(mContext, 21);
                    tv_beginstate.setLayoutParams(tvblp);
                    tv_beginstate.setBackgroundResource(R.drawable.punchinshape);
                    tv_beginstate.setText("正常");
                    tv_clockbegintime.setVisibility(View.VISIBLE);
                    tv_beginaddress.setVisibility(View.VISIBLE);
                    iv_beginaddress.setVisibility(View.VISIBLE);

                } else if (data.getClock().get(0).getClockstatus() == 2) {
                    view_begin.setBackgroundResource(R.drawable.clenderrelas1_shape);
                    LinearLayout.LayoutParams tvblp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tvblp.width = DensityUtil.dip2px(mContext, 64);
                    tvblp.height = DensityUtil.dip2px(mContext, 21);
                    tv_beginstate.setLayoutParams(tvblp);
                    tv_beginstate.setBackgroundResource(R.drawable.late_shape);
                    tv_beginstate.setText("迟到" + data.getClock().get(0).getLatetime() + "分");
                    tv_clockbegintime.setVisibility(View.VISIBLE);
                    tv_beginaddress.setVisibility(View.VISIBLE);
                    iv_beginaddress.setVisibility(View.VISIBLE);
                } else if (data.getClock().get(0).getClockstatus() == 3) {
                    view_begin.setBackgroundResource(R.drawable.clenderrelas1_shape);
                    LinearLayout.LayoutParams tvblp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tvblp.setMargins(DensityUtil.dip2px(mContext, 37), DensityUtil.dip2px(mContext, 16), 0, DensityUtil.dip2px(mContext, 40));
                    tvblp.width = DensityUtil.dip2px(mContext, 44);
                    tvblp.height = DensityUtil.dip2px(mContext, 21);
                    tv_beginstate.setLayoutParams(tvblp);
                    tv_beginstate.setBackgroundResource(R.drawable.cardshortageshape);
                    tv_beginstate.setText("缺卡");
                    tv_beginphoto.setVisibility(View.GONE);
                    tv_clockbegintime.setVisibility(View.GONE);
                    tv_beginaddress.setVisibility(View.GONE);
                    iv_beginaddress.setVisibility(View.GONE);
                }

                TextView tv_overtime = holder.getView(R.id.tv_overtime);
                // Every end-row view is hidden. The two-clock branch sets them back to visible
                // when it reuses a recycled holder.
                tv_overtime.setVisibility(View.GONE);
                TextView tv_clockovertime = holder.getView(R.id.tv_clockovertime);
                tv_clockovertime.setVisibility(View.GONE);
                TextView tv_overaddress = holder.getView(R.id.tv_overaddress);
                ImageView iv_overaddress = holder.getView(R.id.iv_overaddress);
                tv_overaddress.setVisibility(View.GONE);
                iv_overaddress.setVisibility(View.GONE);
                TextView tv_overphoto = holder.getView(R.id.tv_overphoto);
                tv_overphoto.setVisibility(View.GONE);
                View view_over = holder.getView(R.id.view_over);
                view_over.setVisibility(View.GONE);
                TextView tv_overstate = holder.getView(R.id.tv_overstate);
                tv_overstate.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Each arrow pages the CalendarView one step back or forward; the switch ignores any other id.
     */
    @OnClick({R.id.iv_tonext, R.id.iv_topre})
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

    /**
     * Opens a dialog that shows the image at url, loaded through GlideUtils with a placeholder
     * image; a close icon dismisses it. A new Dialog and a newly inflated view are created on each
     * call, and mView is overwritten.
     */
    private void showPhoto(String url) {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.photo_pop, null);
        dialog.setContentView(mView);
        ImageView iv_photo = mView.findViewById(R.id.iv_photo);
        GlideUtils.showUrlNormal(mContext, url, iv_photo, R.mipmap.imgzhanwei);

        // Below API 19 the dialog window is made fullscreen; from API 19 on it gets translucent
        // status and navigation bars instead.
        if (Build.VERSION.SDK_INT < 19) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // iv_xxxxxxx is the close control; tapping it dismisses this dialog.
        ImageView iv_xxxxxxx = mView.findViewById(R.id.iv_xxxxxxx);
        iv_xxxxxxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);  //点击返回键时对话框不关闭
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);  //设置padding为0
        dialog.setCanceledOnTouchOutside(true);  //dialog外部点击消失
        // The 315dp by 487dp size is converted to pixels for the device density before it is
        // written back to the window attributes.
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.width = DensityUtil.dip2px(mContext, 315);
        winParams.height = DensityUtil.dip2px(mContext, 487);
        window.setAttributes(winParams);
        // The window animation style is set before show(), so that the first appearance already
        // uses it.
        window.setWindowAnimations(R.style.popwin_anim_style);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(); //显示dialog
    }
}
