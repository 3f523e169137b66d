/*
 * Shows a list of strings, held in the inherited mList, as rows built from item_grid_search, each
 * with the text and a delete icon. Rows reuse their views through a ViewHolder kept in the view
 * tag. Tapping the icon passes the row position to the registered onDelItem callback, and that
 * callback handles the removal.
 */
package com.peltetra.kecheng.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltetra.R;
import com.peltetra.tiku.base.MBaseAdapter;

public class SearchLatelyAdapter extends MBaseAdapter<String> {

    public SearchLatelyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The holder is created and tagged only when a row is inflated fresh. A recycled view
        // brings back the same holder from its tag, so findViewById runs once per inflated row.
        ViewHolder mHolder = null;

        if (convertView == null) {

            mHolder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.item_grid_search, null);

            mHolder.mItemSearch = convertView.findViewById(R.id.item_search);
            mHolder.cancle = convertView.findViewById(R.id.cancle);

            convertView.setTag(mHolder);

        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // The guard stops get() from failing when the list is null or empty. In that case a
        // recycled row keeps the text from its earlier bind.
        if (mList != null && mList.size() > 0) {
            mHolder.mItemSearch.setText(mList.get(position));
        }

        //删除
        mHolder.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on every bind, so the captured position always matches
                // the row now shown. With no callback registered, a tap does nothing.
                if (mOnDelItem != null) {
                    mOnDelItem.delItem(position);
                }
            }
        });

        return convertView;
    }


    public static class ViewHolder {
        TextView mItemSearch;
        ImageView cancle;
    }

    /**
     * This stays null until setOnDelItem is called.
     */
    private onDelItem mOnDelItem;

    public interface onDelItem {
        void delItem(int itemId);
    }

    public void setOnDelItem(onDelItem onDelItem) {
        this.mOnDelItem = onDelItem;
    }
}
