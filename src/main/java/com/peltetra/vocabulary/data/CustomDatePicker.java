/*
 * Builds a bottom-anchored dialog with cancel and confirm buttons above five NumberPicker columns
 * for year, month, day, hour and minute, and reports the chosen time in milliseconds to a
 * Callback. All state lives in mSelectedTime. A column change writes one field into it through
 * setField; then updatePickers clamps it to the begin and end times and rebuilds every column's
 * range and value from it. show must be called to open the dialog. The flag setters take effect at
 * the next show, except setCancelable, which applies at once.
 */
package com.peltetra.vocabulary.data;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 底部弹出的日期（可选时分）选择框，可选范围为构造时给出的起止时间戳
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private Context mContext;
    private Callback mCallback;
    /**
     * Fixed in the constructor; updatePickers clamps the selection to these bounds.
     */
    private Calendar mBeginTime = Calendar.getInstance();
    private Calendar mEndTime = Calendar.getInstance();
    /**
     * The one source of truth for the picked time; confirm reports its millis.
     */
    private Calendar mSelectedTime = Calendar.getInstance();
    private Dialog mPickerDialog;
    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;
    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;
    /**
     * Read only in show: when false, the hour and minute columns are hidden.
     */
    private boolean mCanShowPreciseTime = true;
    /**
     * Applied by setRange, so a change takes effect the next time the columns are rebuilt.
     */
    private boolean mScrollLoop = true;
    private boolean mCanShowAnim = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBeginTime.setTimeInMillis(beginTimestamp);
        mEndTime.setTimeInMillis(endTimestamp);
        // Builds the views and dialog once. The columns have no ranges until show calls
        // updatePickers.
        initView();
    }

    private void initView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton("取消");
        TextView confirm = createButton("确定");
        // Zero width with weight 1 splits the row evenly between the two buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout pickers = new LinearLayout(mContext);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        // The columns appear on screen left to right in the order they are created here.
        mYearPicker = createPicker(pickers, Calendar.YEAR);
        mMonthPicker = createPicker(pickers, Calendar.MONTH);
        mDayPicker = createPicker(pickers, Calendar.DAY_OF_MONTH);
        mHourPicker = createPicker(pickers, Calendar.HOUR_OF_DAY);
        mMinutePicker = createPicker(pickers, Calendar.MINUTE);
        root.addView(pickers);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog. mSelectedTime keeps the scrolled value until the
                // next show overwrites it.
                mPickerDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the already-clamped selection. If callback is null, nothing is reported
                // and the dialog just closes.
                mPickerDialog.dismiss();
                if (mCallback != null) {
                    mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
                }
            }
        });

        mPickerDialog = new Dialog(mContext);
        // Must come before setContentView, because window features can only be requested before
        // content is added.
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(root);
        Window window = mPickerDialog.getWindow();
        // If getWindow returns null, gravity and width are left at their defaults.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    private TextView createButton(String text) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        // Converts 12dp to pixels, and the cast drops any fraction: at density 2.0 this gives 24,
        // while at 1.33 it gives 15.96, which becomes 15.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private NumberPicker createPicker(LinearLayout parent, final int field) {
        NumberPicker picker = new NumberPicker(mContext);
        // Blocks focus on the picker's inner text field, so values can only be scrolled, not
        // typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The month column shows 1 to 12 while Calendar.MONTH counts from 0, so picking 3
                // stores 2. Each listener captures its own field, so one listener shape serves all
                // five columns.
                setField(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                // Every change rebuilds all columns, because a new year, month, day or hour can
                // change which later values are allowed.
                updatePickers();
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Changing year or month keeps the day inside the new month, so 31 January moved to February
     * becomes the last day of February.
     */
    private void setField(int field, int value) {
        // The day is parked at 1 before the change so a lenient Calendar does not roll over into
        // the next month. For example, 29 February 2024 with the year changed to 2023 becomes
        // min(29, 28) = 28 February 2023.
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedTime.set(field, value);
            mSelectedTime.set(Calendar.DAY_OF_MONTH,
                    Math.min(day, mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            // Day, hour and minute are set directly; the column ranges already keep them valid.
            mSelectedTime.set(field, value);
        }
    }

    /**
     * Keeps the selection inside the allowed range and narrows each column to the values that
     * the columns before it allow.
     */
    private void updatePickers() {
        // Clamping comes first so the fields read below describe an in-range time. For example,
        // with begin at 10:30 and a selection at 11:05 on that day, scrolling the hour to 10 gives
        // 10:05, which is clamped to the full begin time, 10:30.
        if (mSelectedTime.before(mBeginTime)) {
            mSelectedTime.setTimeInMillis(mBeginTime.getTimeInMillis());
        } else if (mSelectedTime.after(mEndTime)) {
            mSelectedTime.setTimeInMillis(mEndTime.getTimeInMillis());
        }
        int year = mSelectedTime.get(Calendar.YEAR);
        int month = mSelectedTime.get(Calendar.MONTH);
        int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
        int hour = mSelectedTime.get(Calendar.HOUR_OF_DAY);

        // Limits chain from left to right: a column is narrowed by a bound only while every column
        // to its left sits exactly on that bound's value.
        boolean beginYear = year == mBeginTime.get(Calendar.YEAR);
        boolean endYear = year == mEndTime.get(Calendar.YEAR);
        setRange(mYearPicker, mBeginTime.get(Calendar.YEAR), mEndTime.get(Calendar.YEAR), year);

        boolean beginMonth = beginYear && month == mBeginTime.get(Calendar.MONTH);
        boolean endMonth = endYear && month == mEndTime.get(Calendar.MONTH);
        // With begin 2020-03-15 and end 2021-08-01, a selection in 2020 allows months 3 to 12, and
        // a selection in 2021 allows months 1 to 8.
        setRange(mMonthPicker, beginYear ? mBeginTime.get(Calendar.MONTH) + 1 : 1,
                endYear ? mEndTime.get(Calendar.MONTH) + 1 : 12, month + 1);

        boolean beginDay = beginMonth && day == mBeginTime.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == mEndTime.get(Calendar.DAY_OF_MONTH);
        // Outside a bounding month, the day column runs to the selected month's real length, from
        // 28 to 31.
        setRange(mDayPicker, beginMonth ? mBeginTime.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? mEndTime.get(Calendar.DAY_OF_MONTH) : mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH), day);

        boolean beginHour = beginDay && hour == mBeginTime.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && hour == mEndTime.get(Calendar.HOUR_OF_DAY);
        setRange(mHourPicker, beginDay ? mBeginTime.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? mEndTime.get(Calendar.HOUR_OF_DAY) : 23, hour);
        // Minutes are limited only when the day and the hour both match a bound.
        setRange(mMinutePicker, beginHour ? mBeginTime.get(Calendar.MINUTE) : 0,
                endHour ? mEndTime.get(Calendar.MINUTE) : 59, mSelectedTime.get(Calendar.MINUTE));
    }

    /**
     * The limits are set before the value so the value lands inside the new range. Wrapping is set
     * last because changing the limits can reset it.
     */
    private void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mScrollLoop);
    }

    /**
     * Opens the picker on the given time. Without precise time only year, month and day can be
     * changed; the hour and minute of the given time are kept.
     */
    public void show(long timestamp) {
        // Seeds the selection from the caller. updatePickers then clamps it, so a timestamp
        // outside the range opens on the nearest bound.
        mSelectedTime.setTimeInMillis(timestamp);
        // Hidden columns still hold values, so confirm reports the hour and minute taken from the
        // timestamp after clamping.
        int visibility = mCanShowPreciseTime ? View.VISIBLE : View.GONE;
        mHourPicker.setVisibility(visibility);
        mMinutePicker.setVisibility(visibility);
        updatePickers();
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            // 0 means no window animation.
            window.setWindowAnimations(mCanShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
        mPickerDialog.show();
    }

    /**
     * Acts on the dialog immediately. When false, the back key and taps outside do not close it.
     */
    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }
}
