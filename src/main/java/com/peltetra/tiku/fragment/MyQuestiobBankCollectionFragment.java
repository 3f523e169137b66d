/*
 * Reuses the base explanation page unchanged except for one visibility change made after the base
 * has filled the views.
 */
package com.peltetra.tiku.fragment;

import android.text.TextUtils;
import android.view.View;

/**
 * 收藏的题目的解析页，与错题解析页相同；只收藏、没有作答记录的题不显示作答结果
 */
public class MyQuestiobBankCollectionFragment extends ErrorTopicDetailFragment {

    @Override
    public void initData() {
        super.initData();
        // Empty or null is_right hides the line; any other value, even "0", keeps it visible.
        if (TextUtils.isEmpty(mData.getIs_right())) {
            mResult.setVisibility(View.GONE);
        }
    }
}
