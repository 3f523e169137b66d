/*
 * Connects a CalendarEsActivity to its layout by finding each of eight required views by id in the
 * source view, casting it to the field's type and assigning it to the activity's field. It keeps
 * no views of its own and sets no listeners, so unbind only nulls the activity's fields and
 * rejects a second call.
 */
package com.peltetra.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.peltetra.R;
import com.peltetra.utils.CustomToolBar2;

public class CalendarEsActivity_ViewBinding implements Unbinder {
    private CalendarEsActivity target;

    public CalendarEsActivity_ViewBinding(CalendarEsActivity target) {
        // Searches the whole window through its decor view, so the activity's content must already
        // be attached.
        this(target, target.getWindow().getDecorView());
    }

    public CalendarEsActivity_ViewBinding(CalendarEsActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name in its message if the id is absent or the
        // view has another type.
        target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar2.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.mTvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'mTvTitles'", TextView.class);
        target.mTvShowtim = Utils.findRequiredViewAsType(source, R.id.tv_showtim, "field 'mTvShowtim'", TextView.class);
        target.mClassInstroduce = Utils.findRequiredViewAsType(source, R.id.class_instroduce, "field 'mClassInstroduce'", WebView.class);
        target.mTvAddclock = Utils.findRequiredViewAsType(source, R.id.tv_addclock, "field 'mTvAddclock'", TextView.class);
        target.mTvZhangweitues = Utils.findRequiredViewAsType(source, R.id.tv_zhangweitues, "field 'mTvZhangweitues'", TextView.class);
    }

    @Override
    public void unbind() {
        CalendarEsActivity target = this.target;
        // A cleared target makes a repeated unbind fail instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomToolBar = null;
        target.mCalendarView = null;
        target.mCalendarLayout = null;
        target.mTvTitles = null;
        target.mTvShowtim = null;
        target.mClassInstroduce = null;
        target.mTvAddclock = null;
        target.mTvZhangweitues = null;
    }
}
