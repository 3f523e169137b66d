/*
 * Base for fragments. onAttach keeps the host context, and onCreateView inflates the subclass
 * layout without attaching it and binds ButterKnife to that view. onViewCreated then calls
 * initData and initListener, so both can use the bound views. There is no initView hook here,
 * unlike BaseActivity. initRefreshLayout wires a SmartRefreshLayout to the downOnRefresh and
 * loadMore hooks, which are empty by default.
 */
package com.peltetra.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.ButterKnife;

/**
 * 所有 fragment 的基类：加载布局、绑定控件，再调用 initData、initListener
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Taken from onAttach, so it is null until the fragment is attached, and it is not cleared
     * here on detach.
     */
    public Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false keeps the view out of container, since the fragment machinery adds the returned
        // view itself.
        View view = inflater.inflate(getLayoutID(), container, false);
        // Binds to the inflated view rather than to the activity, because the fragment's child
        // views live inside it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned and bound the view, so the fields bound there are
        // ready.
        initData();
        initListener();
    }

    public abstract int getLayoutID();

    public abstract void initData();

    public abstract void initListener();

    /**
     * 初始化刷新控件，下拉调用 downOnRefresh，上拉调用 loadMore
     */
    public void initRefreshLayout(final SmartRefreshLayout smartRefreshLayout, boolean isLoadMore) {
        smartRefreshLayout.setEnableLoadMore(isLoadMore);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                downOnRefresh();
                // The indicator closes once downOnRefresh returns, whatever work that hook
                // started.
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 下拉刷新
     */
    public void downOnRefresh() {
    }

    /**
     * 上拉加载更多
     */
    public void loadMore() {
    }
}
