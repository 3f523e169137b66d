/*
 * A full-width dropdown that lists the titles of the given chapter items and reports a tap to a
 * listener. The constructor copies each item's title into a parallel string list for the
 * ArrayAdapter, so a tapped row's position indexes straight back into the item list.
 * showFilterPopup opens it under a view, and setitemClick registers the receiver.
 */
package com.peltetra.kecheng.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.peltetra.R;
import com.peltetra.kecheng.bean.NoteaWorkChapterResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节筛选弹窗：在按钮下方列出章节标题，点中一项回调 itemClick
 */
public class CommonPopupwindow extends PopupWindow {

    private List<NoteaWorkChapterResponse.mData> mList;
    private itemClick mItemClick;

    public CommonPopupwindow(Context context, List<NoteaWorkChapterResponse.mData> list) {
        super(context);
        // The list is kept by reference and row positions map into it. It must not change after
        // construction, or a tap would return the wrong item or fall out of range.
        this.mList = list;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_common_list, null);
        ListView listView = view.findViewById(R.id.popup_list);
        List<String> titles = new ArrayList<>();
        for (NoteaWorkChapterResponse.mData data : list) {
            titles.add(data.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Taps made before a listener is set are ignored. The popup is not dismissed here.
                if (mItemClick != null) {
                    mItemClick.onitemClick(position, mList.get(position));
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus, outside touch and the background set below together let a tap outside the popup
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    /**
     * 在 anchor 下方弹出
     */
    public void showFilterPopup(View anchor) {
        showAsDropDown(anchor);
    }

    public void setitemClick(itemClick itemClick) {
        this.mItemClick = itemClick;
    }

    public interface itemClick {
        void onitemClick(int position, NoteaWorkChapterResponse.mData data);
    }
}
