/*
 * Supplies the coin-package grid: every position except the last shows one package's coins and
 * price, and the last is a free-entry cell with an EditText. clickTemp holds the selected
 * position, which the activity sets through setSelection, and it drives each cell's selected
 * state. Typed text is kept in editAmount; while the last cell is selected, it is also passed to
 * TeacherCoinActivity.showEditCoin, so the activity's coin count and price label follow the input.
 */
package com.peltetra.live.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetra.R;
import com.peltetra.live.activity.bean.TeacherCoinResponse;
import com.peltetra.tiku.base.MBaseAdapter;

/**
 * 教师币
 */
public class TeacherCoinAdapter extends MBaseAdapter<TeacherCoinResponse.mData> {

    private LayoutInflater mLayoutInflater;
    /**
     * -1 means no cell is selected.
     */
    private int clickTemp = -1;
    private TeacherCoinActivity mActivity;
    /**
     * Lives in the adapter rather than a view, so the typed amount can be put back when the
     * free-entry cell is redrawn from a reused view.
     */
    private String editAmount = "";

    public TeacherCoinAdapter(Context context,TeacherCoinActivity teacherCoinActivity) {
        super(context);
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mActivity = teacherCoinActivity;
    }

    class ViewHolder {
        TextView coin_num;
        TextView coin_money;
        LinearLayout item;
        LinearLayout choice;
        LinearLayout write;
        EditText editText;
        TextView other;
        LinearLayout other_write;
        TextView hot;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_bugcoin, null);
            holder = new ViewHolder();
            holder.coin_num = convertView.findViewById(R.id.coin_num);
            holder.coin_money = convertView.findViewById(R.id.coin_money);
            holder.item = convertView.findViewById(R.id.item);
            holder.choice = convertView.findViewById(R.id.choice);
            holder.write = convertView.findViewById(R.id.write);
            holder.editText = convertView.findViewById(R.id.editText);
            holder.other = convertView.findViewById(R.id.other);
            holder.other_write = convertView.findViewById(R.id.other_write);
            holder.hot = convertView.findViewById(R.id.hot);
            // One watcher is added when the view is created, so watchers do not pile up on reused
            // views.
            holder.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is recorded, but the activity is told only while the free-entry
                    // cell is selected; blank or spaces-only input is sent as "0", which keeps
                    // payment blocked.
                    editAmount = s.toString();
                    if (clickTemp == mList.size() - 1) {
                        String trim = s.toString().trim();
                        if (!TextUtils.isEmpty(trim)){
                            mActivity.showEditCoin(trim);

                        }else {
                            mActivity.showEditCoin("0");
                        }

                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // In the last position the package views are hidden and the edit area is shown. Its text
        // is cleared whenever the cell is not selected, and that fires the watcher, which resets
        // editAmount to "" without telling the activity.
        if (position == mList.size() - 1) {
            holder.choice.setVisibility(View.GONE);
            holder.write.setVisibility(View.VISIBLE);
            if (clickTemp != position) {
                holder.editText.setText("");
            }
            holder.other.setVisibility(View.VISIBLE);
            holder.other_write.setVisibility(View.GONE);
        } else {
            // Only position 1 gets the hot label shown.
            if (position ==1) {
                holder.hot.setVisibility(View.VISIBLE);
            }
            holder.choice.setVisibility(View.VISIBLE);
            holder.write.setVisibility(View.GONE);
            holder.coin_money.setText("￥"+mList.get(position).getPay_price());
            holder.coin_num.setText(mList.get(position).getTeacher_coin()+"币");
        }
        // The item's selected flag marks the current choice; the value is set for every cell, so a
        // reused view never keeps an old selection.
        if (clickTemp == position) {
            holder.item.setSelected(true);
        } else {
            holder.item.setSelected(false);
        }

        // This block runs only for the free-entry cell while it is selected.
        if (clickTemp == position && position == mList.size() - 1) {
            holder.other.setVisibility(View.GONE);
            holder.other_write.setVisibility(View.VISIBLE);
            // The typed amount is restored only when the view does not already hold it, so the
            // watcher is not fired needlessly.
            if (!editAmount.equals(holder.editText.getText().toString())) {
                holder.editText.setText(editAmount);
            }
        } else {
            // When another cell is selected, a view still showing the edit area goes back to its
            // "other" label.
            if(holder.other_write.getVisibility()== View.VISIBLE){
                holder.other.setVisibility(View.VISIBLE);
                holder.other_write.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    /**
     * Only stores the position; the caller must call notifyDataSetChanged afterwards for the grid
     * to redraw, and both callers in the activity do so.
     */
    public void setSelection(int position) {
        this.clickTemp = position;
    }
}
