/*
 * Shows KaoShi2Bean names in a list built on BaseRecyclerAdapter, highlights the optional search
 * keyword, and opens YuanXiaoChaActivity when a row is tapped. bindData writes the name text and
 * attaches a click listener for each row. The tapped name is handed over by saving it through
 * SPhelper under specialtyname before the activity starts.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetra.R;
import com.peltetra.activity.YuanXiaoChaActivity;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.KaoShi2Bean;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;

import java.util.List;

public class ZhuanYeChaAdapter extends BaseRecyclerAdapter<KaoShi2Bean> {


    /**
     * Null when the three-argument constructor is used, which turns highlighting off.
     */
    private String keyword;

    public ZhuanYeChaAdapter(Context context, List<KaoShi2Bean> mData, int layoutId) {
        super(context, mData, layoutId);
    }


    public ZhuanYeChaAdapter(Context context, List<KaoShi2Bean> mData, int layoutId, String keyword) {
        super(context, mData, layoutId);
        this.keyword = keyword;
    }

    @Override
    protected void bindData(CommonViewHolder holder, KaoShi2Bean o, int position) {
        final KaoShi2Bean data = o;

        TextView textView = holder.getView(R.id.zhuantename);
        // TextUtils.isEmpty also covers null; an empty name leaves the text view as it is.
        if (!TextUtils.isEmpty(data.getName())) {

            if (!TextUtils.isEmpty(keyword)) {
                String name = data.getName();
                // Only the first occurrence is coloured, and a matching row loses its number
                // prefix.
                if (name.contains(keyword)) {
                    int index = name.indexOf(keyword);
                    SpannableStringBuilder builder = new SpannableStringBuilder(name);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#245CFF")),
                            index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                } else {
                    // %02d pads to at least two digits: position 0 gives "01.   Name", and
                    // position 99 gives "100.   Name".
                    textView.setText(String.format("%02d", position + 1) + ".   " + data.getName());

                }
            } else {
                textView.setText(String.format("%02d", position + 1) + ".   " + data.getName());
            }

        }

        LinearLayout linearLayout= holder.getView(R.id.dianjizhankai);
        // The listener is set on every bind so that it captures this row's data, not the data of
        // the row the recycled view last held.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is opened only when DensityUtil.isFastClick() returns true.
                if (DensityUtil.isFastClick()) {
                    Intent intent = new Intent(mContext, YuanXiaoChaActivity.class);

                    SPhelper.save("specialtyname",data.getName());
                    mContext.startActivity(intent);
                }
            }
        });


    }


}
