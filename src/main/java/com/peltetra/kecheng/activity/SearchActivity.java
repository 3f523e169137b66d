/*
 * Lets the user search for courses. It shows hot search tags fetched from the server and a locally
 * stored list of recent searches, and it switches to a pull-to-refresh result list whenever a
 * search runs. initData reads the type extra to prefill the search box, installs the listeners and
 * then calls requestSearch, whose reply fills the hot tags and then calls getRecord for the
 * history panel. Each way of starting a search calls getData, which sends the keyword with mPage
 * and either replaces or extends the result adapter. Recent searches are kept as one JSON string
 * array under SpKeyParmaUtils.SEARCHLIST, which addRecord, getRecord, delRecord and clearRecord
 * read and rewrite.
 */
package com.peltetra.kecheng.activity;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.adapter.ChangeCourseListAdapter;
import com.peltetra.kecheng.adapter.SearchLatelyAdapter;
import com.peltetra.kecheng.bean.NewCourseBean;
import com.peltetra.kecheng.bean.SearchResponse;
import com.peltetra.kecheng.utils.CancelOrOkDialog;
import com.peltetra.kecheng.utils.ClearEditText;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.tiku.utils.SPKeyValuesUtils;
import com.peltetra.tiku.utils.SPUtils;
import com.peltetra.tiku.weight.NoScrollListView;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.SetTooBarHeightUtil;
import com.peltetra.utils.SpKeyParmaUtils;
import com.peltetra.wordclock.util.WarpLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements SearchLatelyAdapter.onDelItem so the history adapter can report a row to delete
 * through delItem.
 */
public class SearchActivity extends BaseActivity implements SearchLatelyAdapter.onDelItem {


    @BindView(R.id.search_content)
    ClearEditText mSearchContent;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.hotlist)
    WarpLinearLayout mHotlist;
    @BindView(R.id.ll_hotlist)
    LinearLayout mLlHotlist;
    @BindView(R.id.dele_lately_search)
    TextView mDeleLatelySearch;
    @BindView(R.id.nearlist)
    NoScrollListView mNearlist;
    @BindView(R.id.ll_nearlist)
    LinearLayout mLlNearlist;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.course_recycler)
    ListView mCourseRecycler;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mPulltorefresh;
    @BindView(R.id.tobarss)
    LinearLayout mTobarss;
    /**
     * One-based page of the current search. It is reset to 1 on refresh and when the box is
     * emptied, raised by loadMore, and rolled back by getData when that page comes back empty.
     */
    private int mPage = 1;
    /**
     * Only the value "1" selects the course tag below; every other value selects the book tag.
     */
    private String mType;

    @Override
    public void initView() {
        setImmBar(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //把状态栏高度加入title布局中的顶部高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTobarss.getLayoutParams();
            // The layout params are replaced with a fixed top margin, so any top margin set in the
            // layout XML is overwritten.
            layoutParams.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            mTobarss.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // A missing type extra becomes an empty string, which takes the book-tag branch.
        if (getIntent().getExtras().get("type") != null) {
            mType = (String) getIntent().getExtras().get("type");
        } else {
            mType = "";
        }
        // Setting the text here only prefills the box. No getData call is made until the user
        // acts.
        if (mType.equals("1")) {
            mSearchContent.setText(GloableConstant.getInstance().getSearchCourseTag());
        } else {
            mSearchContent.setText(GloableConstant.getInstance().getSearchBookTag());
        }
        mNearlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The history adapter's items are the stored keyword strings, so the tapped
                // keyword is put back in the box and searched again. It is already in history, so
                // it is not recorded again.
                String string = (String) adapterView.getAdapter().getItem(i);
                mSearchContent.setText(string);
                getData(string);
            }
        });
        mSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 0 is EditorInfo.IME_NULL, as sent for an Enter key, and 3 is
                // EditorInfo.IME_ACTION_SEARCH. The search runs only when a KeyEvent comes with
                // the action and the trimmed text is not blank.
                if (actionId == 0 || actionId == 3) {
                    if (event != null) {
                        String s = mSearchContent.getText().toString().trim();
                        if (!TextUtils.isEmpty(s)) {
                            // The keyword is saved to history before the request is sent, whatever
                            // the server later returns.
                            addRecord(s);
                            getData(s);
                        }
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box resets paging to page 1, hides the result list and brings back
                // the hot-tag and history panel, with the history re-read from storage.
                if (TextUtils.isEmpty(s)) {
                    mPage = 1;
                    mPulltorefresh.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.VISIBLE);
                    getRecord();
                }
            }
        });
        mPulltorefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull-down refresh restarts at page 1 with the current text. If the text is
                // blank, no request is sent.
                mPage = 1;
                String s = mSearchContent.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    getData(s);
                }
            }

            @Override
            public void loadMore() {
                // mPage is advanced before the request. If that page comes back empty, getData
                // rolls it back: for example, an empty page 3 leaves mPage at 2, so the next
                // load-more asks for page 3 again.
                mPage++;
                String s = mSearchContent.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    getData(s);
                }
            }
        });
        // Hot tags are requested once here. Every tag in the reply is appended to mHotlist.
        requestSearch();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.cancel, R.id.dele_lately_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                GloableConstant.getInstance().setSearchBookTag("");
                finish();
                break;
            case R.id.dele_lately_search:
                // When the user confirms, ok runs the base ok, wipes the stored history, rebuilds
                // the panel and dismisses the dialog.
                CancelOrOkDialog cancelOrOkDialog = new CancelOrOkDialog(SearchActivity.this, "确定要删除搜索记录吗?") {
                    @Override
                    public void ok() {
                        super.ok();
                        clearRecord();
                        dismiss();
                    }
                };
                cancelOrOkDialog.show();
                break;
        }
    }

    /**
     * 结束的时候清空保存的书籍搜索标签
     */
    @Override
    public void finish() {
        super.finish();
        GloableConstant.getInstance().setSearchBookTag("");
    }

    /**
     * Fetches the hot tags, sending the saved user id and token with type fixed to 1. The tag list
     * is filled and getRecord called only when status_code equals the string "200". With any other
     * code, the history panel is left as it was.
     */
    private void requestSearch() {
        GloableConstant.getInstance().startProgressDialog(mContext);
        OkHttpUtils
                .get()
                .url(ApiUrl.MYSEARCHTAG)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("type", 1 + "")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(this.mContext) {
                    @Override
                    public void paseData(String str) {
                        Log.d("SearchES", str);
                        SearchResponse response = JSON.parseObject(str, SearchResponse.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        if (response.getStatus_code().equals("200")) {
                            final List<SearchResponse.mHotTag> hot_tag = response.getData().getHot_tag();
                            if (hot_tag != null && hot_tag.size() > 0) {
                                mLlHotlist.setVisibility(View.VISIBLE);
                                // Each tag becomes its own TextView, appended to mHotlist in
                                // server order. The keyword is held in a final local so each click
                                // listener searches its own tag.
                                for (int i = 0; i < hot_tag.size(); i++) {
                                    final String keywoed = hot_tag.get(i).getKeyword();
                                    TextView textView = new TextView(SearchActivity.this);
                                    textView.setText(keywoed);
                                    textView.setTextSize(12);
                                    textView.setTextColor(getResources().getColor(R.color.text_color6));
                                    // For example, at density 1.5 the vertical padding is 12 px
                                    // and the horizontal padding is 23 px.
                                    int padding_V = dp2px(8);
                                    int padding_h = dp2px(15);
                                    textView.setPadding(padding_h, padding_V, padding_h, padding_V);
                                    //把加过背景色和获取焦点的背景添加上去
                                    textView.setBackgroundResource(R.drawable.hotsearch_selector_pressed);
                                    mHotlist.addView(textView);
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mSearchContent.setText(keywoed);
                                            // A tag tap searches directly, without adding the
                                            // keyword to the recent list.
                                            getData(keywoed);
                                        }
                                    });

                                }
                            } else {
                                mLlHotlist.setVisibility(View.GONE);
                            }
                            // The history panel is filled only after the hot tags have been
                            // placed.
                            getRecord();
                        }
                    }
                });
    }

    /**
     * Converts dp to pixels, adding 0.5 before truncating so positive values round to the nearest
     * pixel. At density 1.5, 15 dp gives 22.5 + 0.5 = 23.
     */
    private int dp2px(float v) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (v * metrics.density + .5f);
    }

    /**
     * Appends key to the end of the stored array unless an equal string is already there. A
     * missing store, an empty store, or one that parses to an empty list is replaced by a new
     * one-item array. For example, ["java"] plus "java" stays unchanged, while ["java"] plus
     * "math" becomes ["java","math"].
     */
    private void addRecord(String key) {
        String searchList = SPhelper.getString(SpKeyParmaUtils.SEARCHLIST);
        if (TextUtils.isEmpty(searchList)) {
            List<String> data = new ArrayList<>();
            data.add(key);
            SPhelper.save(SpKeyParmaUtils.SEARCHLIST, JSON.toJSONString(data));
        } else {
            List<String> keys = JSON.parseArray(searchList, String.class);
            if (keys != null && keys.size() > 0) {
                boolean result = false;
                // The scan covers the whole list without stopping at the first match; only whether
                // any match exists decides the save.
                for (int i = 0; i < keys.size(); i++) {
                    if (key.equals(keys.get(i))) {
                        result = true;
                    }
                }
                if (!result) {
                    keys.add(key);
                    SPhelper.save(SpKeyParmaUtils.SEARCHLIST, JSON.toJSONString(keys));
                }
            } else {
                List<String> data = new ArrayList<>();
                data.add(key);
                SPhelper.save(SpKeyParmaUtils.SEARCHLIST, JSON.toJSONString(data));
            }

        }
    }

    /**
     * Shows the history panel only when the stored array holds at least one keyword, and hides it
     * otherwise. A new adapter is built on every call, so the list always matches what is in
     * storage at that moment.
     */
    private void getRecord() {
        String searchList = SPhelper.getString(SpKeyParmaUtils.SEARCHLIST);
        if (!TextUtils.isEmpty(searchList)) {
            List<String> keys = JSON.parseArray(searchList, String.class);
            if (keys != null && keys.size() > 0) {
                mLlNearlist.setVisibility(View.VISIBLE);
                mLatelyAdapter = new SearchLatelyAdapter(this);
                // Registering the activity lets the adapter call delItem with the tapped row's
                // position.
                mLatelyAdapter.setOnDelItem(this);
                mNearlist.setAdapter(mLatelyAdapter);
                mLatelyAdapter.setmList(keys);
            } else {
                mLlNearlist.setVisibility(View.GONE);
            }
        } else {
            mLlNearlist.setVisibility(View.GONE);
        }
    }

    /**
     * Overwrites the stored list with empty text instead of an empty array. getRecord treats both
     * the same way and hides the panel.
     */
    private void clearRecord() {
        SPhelper.save(SpKeyParmaUtils.SEARCHLIST, "");
        getRecord();
    }

    /**
     * position is used as an index into the stored array; this matches the rows because getRecord
     * gives the adapter that list in stored order. For example, removing position 1 from [a,b,c]
     * saves [a,c]. The panel is then rebuilt, and it hides once the last keyword is removed.
     */
    private void delRecord(int position) {
        String searchList = SPhelper.getString(SpKeyParmaUtils.SEARCHLIST);
        if (!TextUtils.isEmpty(searchList)) {
            List<String> keys = JSON.parseArray(searchList, String.class);
            if (keys != null && keys.size() > 0) {
                keys.remove(position);
            }
            SPhelper.save(SpKeyParmaUtils.SEARCHLIST, JSON.toJSONString(keys));
        }
        getRecord();
    }

    /**
     * Switches from the hot-tag and history panel to the result list before the reply arrives. The
     * request posts the keyword as name together with the current mPage, and the reply decides
     * whether the adapter is replaced or extended.
     */
    private void getData(String key) {
        mPulltorefresh.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SPUtils.getSpValues(SPKeyValuesUtils.SP_USER_ID, 1));
        params.put("course_name", key);
        params.put("page", mPage);
        GloableConstant.getInstance().startProgressDialog(mContext);
        OkHttpUtils.post()
                .url(ApiUrl.KECHENGLIEBIAOZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("name", key + "")
                .addParams("page", mPage + "")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(this.mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("SearchES", data);
                        NewCourseBean tikuAppResponse = JSON.parseObject(data, NewCourseBean.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        // Both the load-more and refresh indicators are stopped, whichever gesture
                        // started the request.
                        mPulltorefresh.finishLoadMore();
                        mPulltorefresh.finishRefresh();
                        // CONTENT_STATUS is set before the result is examined. An empty first page
                        // then replaces it with EMPTY_STATUS.
                        mPulltorefresh.showView(ViewStatus.CONTENT_STATUS);
                        if (tikuAppResponse.getStatus_code() == 200) {
                            if (tikuAppResponse.getData().getAllcourse() != null && tikuAppResponse.getData().getAllcourse().size() > 0) {
                                // Page 1 builds a new adapter, which drops earlier results. A
                                // later page appends only when an adapter already exists.
                                if (mPage == 1) {
                                    adapter = new ChangeCourseListAdapter(SearchActivity.this, tikuAppResponse.getData().getAllcourse());
                                    mCourseRecycler.setAdapter(adapter);
                                } else {
                                    if (adapter != null) {
                                        adapter.addAll(tikuAppResponse.getData().getAllcourse());
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // An empty later page undoes loadMore's increment and shows a
                                // no-more-data toast. An empty first page shows the empty view
                                // instead.
                                if (mPage > 1) {
                                    mPage--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    mPulltorefresh.finishLoadMore();
                                    mPulltorefresh.finishRefresh();
                                } else {
                                    mPulltorefresh.showView(ViewStatus.EMPTY_STATUS);
                                }
                            }
                        } else if (tikuAppResponse.getStatus_code() == 203) {
                            // Status 203 is handled like an empty list: mPage is rolled back on
                            // later pages, and page 1 shows the empty view. Any other status code
                            // leaves the content view shown.
                            if (mPage > 1) {
                                mPage--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                mPulltorefresh.finishLoadMore();
                                mPulltorefresh.finishRefresh();
                            } else {
                                mPulltorefresh.showView(ViewStatus.EMPTY_STATUS);
                            }
                        }
                    }
                });
    }

    // 近搜适配器
    private SearchLatelyAdapter mLatelyAdapter;
    // 搜索适配器
    private ChangeCourseListAdapter adapter;
    /**
     * Called by SearchLatelyAdapter with the position of the history row to remove.
     */
    @Override
    public void delItem(int position) {
        // 删除一条记录
        delRecord(position);
    }
}
