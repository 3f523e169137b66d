// Stand-in for CalendarView (com.haibin.calendarview): a month grid; tap selects a day, long press reports it,
// a horizontal fling or scrollToNext/scrollToPre changes the month; marked days (setSchemeDate) are drawn
// in their scheme colour.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mShowYear;
    private int mShowMonth;
    private Calendar mSelected;
    private int mMinDate = 0;
    private int mMaxDate = Integer.MAX_VALUE;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarLongClickListener mLongClickListener;
    private boolean mPreventLongPressedSelect;
    private OnYearChangeListener mYearChangeListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private final float mDensity;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go to View only and none are read in this stub, unlike CalendarView, which
     * takes its colours, text sizes and month or week view classes from XML.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mShowYear = mCurYear;
        mShowMonth = mCurMonth;
        mSelected = make(mCurYear, mCurMonth, mCurDay);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * mDensity);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    if (isInRange(day)) {
                        select(day, true);
                    } else if (mSelectListener != null) {
                        mSelectListener.onCalendarOutOfRange(day);
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day == null || mLongClickListener == null) {
                    return;
                }
                if (!isInRange(day)) {
                    mLongClickListener.onCalendarLongClickOutOfRange(day);
                    return;
                }
                if (!mPreventLongPressedSelect) {
                    select(day, true);
                }
                mLongClickListener.onCalendarLongClick(day);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX < 0) {
                        scrollToNext();
                    } else {
                        scrollToPre();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelect) {
        mLongClickListener = listener;
        mPreventLongPressedSelect = preventLongPressedSelect;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        mSchemes.putAll(schemes);
        invalidate();
    }

    public void setSelectCalendarRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinDate = minYear * 10000 + minMonth * 100 + minDay;
        mMaxDate = maxYear * 10000 + maxMonth * 100 + maxDay;
        invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(make(year, month, day), false);
    }

    public void scrollToNext() {
        showMonth(mShowMonth == 12 ? mShowYear + 1 : mShowYear, mShowMonth == 12 ? 1 : mShowMonth + 1);
    }

    public void scrollToPre() {
        showMonth(mShowMonth == 1 ? mShowYear - 1 : mShowYear, mShowMonth == 1 ? 12 : mShowMonth - 1);
    }

    private void showMonth(int year, int month) {
        boolean current = year == mCurYear && month == mCurMonth;
        select(make(year, month, current ? mCurDay : 1), false);
    }

    private void select(Calendar day, boolean isClick) {
        int oldYear = mShowYear;
        mSelected = day;
        mShowYear = day.getYear();
        mShowMonth = day.getMonth();
        invalidate();
        if (oldYear != mShowYear && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(mShowYear);
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(day, isClick);
        }
    }

    private boolean isInRange(Calendar c) {
        int v = c.getYear() * 10000 + c.getMonth() * 100 + c.getDay();
        return v >= mMinDate && v <= mMaxDate;
    }

    private static Calendar make(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float headerHeight() {
        return 30 * mDensity;
    }

    private float cellHeight() {
        return (getHeight() - headerHeight()) / 6f;
    }

    private Calendar dayAt(float x, float y) {
        if (y < headerHeight()) {
            return null;
        }
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - headerHeight()) / cellHeight());
        int day = row * 7 + col - firstWeekday() + 1;
        if (col < 0 || col > 6 || day < 1 || day > daysInMonth()) {
            return null;
        }
        return make(mShowYear, mShowMonth, day);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (30 * mDensity + 6 * 44 * mDensity);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = cellHeight();
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        mTextPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, headerHeight() / 2 - textOffset, mTextPaint);
        }
        int first = firstWeekday();
        int days = daysInMonth();
        float radius = Math.min(cellW, cellH) / 2 - 2 * mDensity;
        for (int d = 1; d <= days; d++) {
            int index = first + d - 1;
            float cx = cellW * (index % 7) + cellW / 2;
            float cy = headerHeight() + cellH * (index / 7) + cellH / 2;
            Calendar day = make(mShowYear, mShowMonth, d);
            Calendar scheme = mSchemes.get(day.toString());
            int textColor = isInRange(day) ? Color.BLACK : Color.LTGRAY;
            if (scheme != null) {
                mFillPaint.setStyle(Paint.Style.FILL);
                mFillPaint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, mFillPaint);
                textColor = Color.WHITE;
            }
            if (day.equals(mSelected)) {
                mFillPaint.setStyle(Paint.Style.STROKE);
                mFillPaint.setStrokeWidth(2 * mDensity);
                mFillPaint.setColor(scheme != null ? Color.BLACK : Color.GRAY);
                canvas.drawCircle(cx, cy, radius, mFillPaint);
            }
            if (scheme == null && mShowYear == mCurYear && mShowMonth == mCurMonth && d == mCurDay) {
                textColor = Color.RED;
            }
            mTextPaint.setColor(textColor);
            canvas.drawText(String.valueOf(d), cx, cy - textOffset, mTextPaint);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
