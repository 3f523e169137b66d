// Stand-in for PullToRefreshLayout (com.jwenfeng.library.pulltorefresh): the states showView() takes.
package com.jwenfeng.library.pulltorefresh;

public class ViewStatus {
    public static final int CONTENT_STATUS = 0;
    public static final int LOADING_STATUS = 1;
    public static final int EMPTY_STATUS = 2;
    public static final int ERROR_STATUS = 3;
}
