/*
 * A horizontal strip of equal-width tabs, one per evaluation label in a response. Each tab shows
 * the label name and count and reports its label id when tapped. bindData rebuilds the tabs from
 * scratch and returns the view for chaining. The listener is read at tap time, so it can be set
 * before or after binding.
 */
package com.peltetra.kecheng.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetra.kecheng.bean.EvaluateResponse;

import java.util.List;

/**
 * 课程评价列表的头部：服务端给出的评价标签（带条数），点击按标签筛选
 */
public class HeadViewCourseEvaluateList extends LinearLayout {

    private onEvaluateTabClick mOnEvaluateTabClick;

    public HeadViewCourseEvaluateList(Context context) {
        this(context, null);
    }

    public HeadViewCourseEvaluateList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public HeadViewCourseEvaluateList bindData(EvaluateResponse response) {
        removeAllViews();
        // Missing data or a null label list leaves the strip empty, since the old views were
        // already removed.
        List<EvaluateResponse.DataBean.LabelBean> labels = response.getData() != null ? response.getData().getLabel() : null;
        for (int i = 0; labels != null && i < labels.size(); i++) {
            // Captured in each iteration, so every tab reports its own label id.
            final String tagId = labels.get(i).getId();
            TextView tab = new TextView(getContext());
            // For example, a label named A with count 12 reads "A(12)".
            tab.setText(labels.get(i).getName() + "(" + labels.get(i).getCount() + ")");
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            int p = (int) (6 * getResources().getDisplayMetrics().density);
            tab.setPadding(p, p, p, p);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnEvaluateTabClick != null) {
                        mOnEvaluateTabClick.onTabClick(v, tagId);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among all tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    public void setOnEvaluateTabClick(onEvaluateTabClick listener) {
        this.mOnEvaluateTabClick = listener;
    }

    public interface onEvaluateTabClick {
        void onTabClick(View tabView, String id);
    }
}
