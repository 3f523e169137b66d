package com.peltetra.tiku.fragment;

/**
 * 收藏的题目的解析页，与错题解析页相同
 */
public class MyQuestiobBankCollectionFragment extends ErrorTopicDetailFragment {
}
