/*
 * Shows the same keyword-highlighted list of KaoShi2Bean names as ZhuanYeChaAdapter, but rows are
 * unnumbered and a tap reports the name to a caller-supplied AddFriendRequestCallBack instead of
 * starting an activity. The callback is registered through getCallBack and read inside each row's
 * click listener.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.KaoShi2Bean;

import java.util.List;

public class ZhuanYeChaAdapter2 extends BaseRecyclerAdapter<KaoShi2Bean> {


    /**
     * Single-method listener; its argument is the tapped row's name.
     */
    public interface AddFriendRequestCallBack {
        void callBack(String date);
    }


    private AddFriendRequestCallBack addFriendRequestCallBack;

    /**
     * Must be called before the first row tap, because onClick invokes the stored callback
     * directly.
     */
    public void getCallBack(AddFriendRequestCallBack addFriendRequestCallBack) {
        this.addFriendRequestCallBack = addFriendRequestCallBack;
    }

    /**
     * Null with the three-argument constructor, in which case names are shown plainly.
     */
    private String keyword;

    public ZhuanYeChaAdapter2(Context context, List<KaoShi2Bean> mData, int layoutId) {
        super(context, mData, layoutId);
    }


    public ZhuanYeChaAdapter2(Context context, List<KaoShi2Bean> mData, int layoutId, String keyword) {
        super(context, mData, layoutId);
        this.keyword = keyword;
    }

    @Override
    protected void bindData(CommonViewHolder holder, KaoShi2Bean o, int position) {
        final KaoShi2Bean data = o;

        TextView textView = holder.getView(R.id.zhuantename);
        if (!TextUtils.isEmpty(data.getName())) {

            if (!TextUtils.isEmpty(keyword)) {
                String name = data.getName();
                // Highlights only the first match: the keyword "ab" in "xabab" colours indices 1
                // to 3, with the end exclusive.
                if (name.contains(keyword)) {
                    int index = name.indexOf(keyword);
                    SpannableStringBuilder builder = new SpannableStringBuilder(name);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#245CFF")),
                            index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                } else {
                    textView.setText(data.getName());

                }
            } else {
                textView.setText(data.getName());
            }

        }
        LinearLayout linearLayout= holder.getView(R.id.dianjizhankai);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // data is the final copy captured at bind time, so the name reported matches the
                // row that was tapped.
                addFriendRequestCallBack.callBack(data.getName());



            }

        });
    }
}
