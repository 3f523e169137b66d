/*
 * Measures an expandable list as tall as all of its rows, so every group and child is laid out at
 * full height and the list can sit inside a scrolling parent without scrolling itself.
 */
package com.peltetra.tiku.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView {

    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新定义高度，以极大的AT_MOST高度测量，使列表完整展开
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 1, MeasureSpec.AT_MOST);
        // MAX_VALUE >> 1 is 2^30 − 1, the largest size that fits beside the two mode bits of a
        // MeasureSpec, so AT_MOST lets the list grow to its full content height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
