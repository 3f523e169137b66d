/*
 * An ExpandableListView with only the two standard constructors. Its HeaderAdapter interface lets
 * an adapter report a header state code for a group and child position, then set up a header view
 * for that state.
 */
package com.peltetra.kecheng.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 课程目录的可展开列表；适配器实现 HeaderAdapter 描述分组头的状态
 */
public class CustomExpandListview extends ExpandableListView {

    public CustomExpandListview(Context context) {
        super(context);
    }

    public CustomExpandListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface HeaderAdapter {
        /**
         * 0：不显示分组头；1：显示在顶部；2：正被下一组推上去
         */
        int getHeaderState(int groupPosition, int childPosition);

        void configureHeader(View header, int groupPosition, int childPosition, int headerState);
    }
}
