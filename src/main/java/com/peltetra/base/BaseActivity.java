/*
 * Base for screens. onCreate stores the activity in mContext and registers it with
 * ActivityManagerUtil. It then inflates the subclass layout, binds ButterKnife views, and runs
 * initView, initData and initListener in that order; onDestroy removes the registration.
 * initRefreshLayout wires a SmartRefreshLayout so a pull down calls downOnRefresh and a pull up
 * calls loadMore. Both hooks do nothing unless a subclass overrides them.
 */
package com.peltetra.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.peltetra.utils.ActivityManagerUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：设置布局、绑定控件，再依次调用 initView、initData、initListener
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to the activity itself at the start of onCreate, so it is null before that point.
     */
    public Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Paired with removeActivity in onDestroy, so each created instance stays registered until
        // it is destroyed.
        ActivityManagerUtil.getInstance().addActivity(this);
        setContentView(getLayoutID());
        // Binding must follow setContentView, because the bound views exist only once the layout
        // is inflated; the init hooks below may then use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutID();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * true：状态栏透明、内容延伸到状态栏下（深色字体）；false：不修改状态栏
     */
    public void setImmBar(boolean isImmersion) {
        // With false nothing is called, so the status bar keeps the look the theme gives it.
        if (isImmersion) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    /**
     * 初始化刷新控件，下拉调用 downOnRefresh，上拉调用 loadMore
     */
    public void initRefreshLayout(final SmartRefreshLayout smartRefreshLayout, boolean isLoadMore) {
        // With isLoadMore false the pull-up gesture is disabled, so loadMore is not triggered even
        // though its listener is still set below.
        smartRefreshLayout.setEnableLoadMore(isLoadMore);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                downOnRefresh();
                // The indicator closes as soon as downOnRefresh returns, whether or not any work
                // it started has finished.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagerUtil.getInstance().removeActivity(this);
    }
}
