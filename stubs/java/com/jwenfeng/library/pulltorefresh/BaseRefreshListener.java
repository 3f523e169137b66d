// Stand-in for PullToRefreshLayout (com.jwenfeng.library.pulltorefresh): pull-down / pull-up listener.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
