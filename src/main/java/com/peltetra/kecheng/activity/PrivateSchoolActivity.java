/*
 * Shows a paged course list that the user can narrow with a three-group filter shown in a side
 * popup. requestClass posts the page number and the series, type and subject filters, remembers
 * them, and on reply either replaces the list adapter (page 1) or appends to it. Pull-to-refresh
 * and the change event reload page 1 without filters, while load-more advances the page under the
 * last filter. The popup fetches the filter groups and flattens them into title and option items
 * for ChoiceAdapter; its confirm button reads one choice per group, saves names and ids to
 * preferences and restarts the list from page 1, with the activity window dimmed until the popup
 * is dismissed.
 */
package com.peltetra.kecheng.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.guideview.GuideViewHelper;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.adapter.ChangeCourseListAdapter;
import com.peltetra.kecheng.bean.GridItemBean;
import com.peltetra.kecheng.bean.NewCourseBean;
import com.peltetra.kecheng.bean.ScreenBean;
import com.peltetra.kecheng.utils.EventChangeStudy;
import com.peltetra.kecheng.utils.WcHLogUtils;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppresses the lint check about touch listeners that do not call performClick, which the popup's
 * touch listener would raise.
 */
@SuppressLint("ClickableViewAccessibility")
public class PrivateSchoolActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.shurukuang)
    RelativeLayout mShurukuang;
    @BindView(R.id.shousuo)
    RelativeLayout mShousuo;
    @BindView(R.id.shaixuan)
    RelativeLayout mShaixuan;
    @BindView(R.id.course_recycler)
    ListView courseRecycler;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite pulltorefresh;
    @BindView(R.id.rl_mycourse)
    RelativeLayout rlMycourse;
    @BindView(R.id.tv_courseNum)
    TextView tvCourseNum;
    @BindView(R.id.guide_mycourse)
    LinearLayout mGuideMycourse;
    /**
     * Rebuilt from each non-empty page-1 reply and appended to on later pages; it stays null until
     * the first non-empty page-1 reply, and later-page rows that arrive while it is null are
     * dropped.
     */
    public ChangeCourseListAdapter adapter;
    private List<NewCourseBean.DataBean.AllcourseBean> nomajor;
    /**
     * Scratch results written by the adapter's getMultiChoiceItem and getMultiChoiceItems; each
     * call resets its field to "" before filling it, so they hold only the latest answer.
     */
    private String mMultiData;
    private String mMultiDatas;
    private int tabFlag = 0; //tab标志位

    private GuideViewHelper helper;// 引导页帮助类
    private boolean isFirst = false;//是否为第一次请求数据
    private String mPageSize = "10"; //每页多少条
    /**
     * Stepped back by one whenever a later page comes back empty, so the next load-more asks for
     * that same page again.
     */
    private int mPage = 1; //当前页码
    private String mSeries = ""; //当前筛选条件
    /**
     * With mSeries and mSubject, holds the last arguments given to requestClass, which is what
     * loadMore passes back in.
     */
    private String mType = "";
    private String mSubject = "";

    @Override
    public int getLayoutID() {
        return R.layout.activity_private_school;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        //默认加载全部数据
        isFirst = true;
        // mPage is still 1 here, so this first reply builds the adapter rather than appending.
        requestClass("", "", "");
        initListeneres();
        // Opens SearchActivity with the extra "type" set to "1", using request code 1.
        mShurukuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, SearchActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1);
            }
        });
        // Each tap builds a fresh popup and fetches the filter options from the server again.
        mShaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopupWindow();
            }
        });
    }

    private void initListeneres() {
        pulltorefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Resetting the page before the request makes the reply replace the adapter
                // instead of appending to it.
                mPage = 1;
                requestClass("", "", "");
            }
            @Override
            public void loadMore() {
                // The page is advanced before the request; requestClass's reply moves it back if
                // that page has no courses.
                mPage ++;
                requestClass(mSeries, mType, mSubject);
            }
        });
    }

    // 接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventChangeStudy event) {
        // Delivered on the main thread, so the list can be reset and reloaded directly from here.
        mPage = 1;
        requestClass("", "", "");
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_mycourse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mycourse:
                // 点击我的课程
                mGuideMycourse.setVisibility(View.GONE);
                Intent intent = new Intent(mContext, MineCourseActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /*
      请求网络数据
     */
    private void requestClass(String provice, String type, String subject) {
        // Stored before the request so a following loadMore repeats exactly this filter.
        mSeries = provice;
        mType = type;
        mSubject = subject;

        // This map is only written to the log; the parameters actually posted are set on the
        // builder below.
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", SPhelper.getString("tiku_id"));
        param.put("page", mPage);
        WcHLogUtils.I(param.toString());
        GloableConstant.getInstance().startProgressDialog(mContext);
        // Posts the page and the three filter values as form fields with the token header; the
        // reply reaches paseData on the MyCallback.
        OkHttpUtils.post().url(ApiUrl.KECHENGLIEBIAOZSB)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("page", "" + mPage)
                .addParams("series", "" + provice)
                .addParams("type", "" + type)
                .addParams("subject", "" + subject)
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("PrivateSchoolES", data);
                        Log.d("PrivateSchoolES", provice + type + subject);
                        NewCourseBean newCourseBean = JSON.parseObject(data, NewCourseBean.class);
                        // Both finish calls run on every parsed reply, so whichever gesture
                        // started the request stops its spinner.
                        pulltorefresh.finishLoadMore();
                        pulltorefresh.finishRefresh();
                        GloableConstant.getInstance().stopProgressDialog1();
                        // Only codes 200 and 203 change the list; any other code leaves the shown
                        // rows as they were.
                        if (newCourseBean.getStatus_code() == 200) {

                            // The course-count badge is refreshed from every successful reply,
                            // whichever page was asked for.
                            tvCourseNum.setText("" + newCourseBean.getData().getMy_course_num());
                            if (newCourseBean.getData().getAllcourse() != null && newCourseBean.getData().getAllcourse().size() > 0) {
                                // Page 1 swaps in a new adapter, dropping all rows loaded before,
                                // which is how refresh and a new filter start over.
                                if (mPage == 1) {
                                    adapter = new ChangeCourseListAdapter(mContext, newCourseBean.getData().getAllcourse());
                                    courseRecycler.setAdapter(adapter);
                                } else {
                                    // Later pages are added to the existing adapter and the list
                                    // is told to redraw.
                                    if (adapter != null) {
                                        adapter.addAll(newCourseBean.getData().getAllcourse());
                                        WcHLogUtils.I(adapter.getCount());
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Example: load-more moves mPage from 3 to 4, page 4 has no
                                // courses, so mPage returns to 3 and the toast says there is no
                                // more data.
                                if (mPage > 1) {
                                    mPage--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                } else {
                                    // On page 1 an empty result shows the empty-state view instead
                                    // of a toast.
                                    pulltorefresh.showView(ViewStatus.EMPTY_STATUS);
                                }
                            }

                        } else if (newCourseBean.getStatus_code() == 203) {
                            // A 203 reply is handled like an empty course list: roll back on later
                            // pages, empty view on page 1.
                            if (mPage > 1) {
                                mPage--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else {
                                pulltorefresh.showView(ViewStatus.EMPTY_STATUS);
                            }
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFirst = false;
    }

    protected void initPopupWindow() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.kechengshaixuan, null);
        // Passing true makes the popup focusable so it receives key input while shown.
        PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Width is 80% of the display width, multiplied before dividing so integer division loses
        // less; a 1080-pixel display gives 864.
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //显示PopupWindow
        View rootview = getLayoutInflater().inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootview, Gravity.RIGHT, 0, 500);

        // Dims the whole activity window while the popup shows; popupDismissListener sets the
        // alpha back to 1.
        backgroundAlpha(0.5f);
        popupWindow.setClippingEnabled(true);

        popupWindow.setOnDismissListener(new popupDismissListener());
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Returning false leaves each touch unconsumed, so the popup's children still get
                // their normal touch handling.
                return false;
            }
        });

        final RecyclerView recytitle = popupWindow_view.findViewById(R.id.recytitle);
        Button btn_get = popupWindow_view.findViewById(R.id.btn_get);
        Button btn_back = popupWindow_view.findViewById(R.id.btn_back);

        // Filled inside the async callback below, so the grid is only set up once the filter data
        // has arrived.
        final List<GridItemBean> mData = new ArrayList<>();

        GloableConstant.getInstance().startProgressDialog(mContext);
        OkHttpUtils.post().url(ApiUrl.SCREENZSB)

                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("PrivateSchoolES", data);
                        ScreenBean screenBean = JSON.parseObject(data, ScreenBean.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        // Groups are numbered from 1 in server order; the confirm button later
                        // asks for groups 1, 2 and 3 by these numbers.
                        int groupCount = 1; //组计数基于1
                        for (int i = 0; i < screenBean.getData().size(); i++, groupCount++) {

                            // Title item for group groupCount; the adapter's lookups find group n
                            // as the item whose type equals n.
                            mData.add(new GridItemBean(groupCount, screenBean.getData().get(i).getTitle()));

                            // Option items follow their title; the adapter treats type 0 items as
                            // options. Example: groups A with two options and B with one give
                            // title 1, option, option, title 2, option.
                            for (int j = 0; j < screenBean.getData().get(i).getData().size(); j++) {
                                mData.add(new GridItemBean(groupCount, "" + screenBean.getData().get(i).getData().get(j).getId(), "" + screenBean.getData().get(i).getData().get(j).getTitle()));
                            }
                        }


                        // Three columns: options fill one cell each, so three per row.
                        final GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                        final ChoiceAdapter choiceAdapter = new ChoiceAdapter(mContext, mData);
                        recytitle.setLayoutManager(manager);
                        recytitle.setAdapter(choiceAdapter);

                        // Options (type 0) take one span and every other item takes all three, so
                        // each title sits on its own row.
                        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                Integer integer = choiceAdapter.getItemViewType(position);
                                if (integer != null && integer == 0) {
                                    return 1;
                                } else {
                                    return 3;
                                }

                            }
                        });


                        // Clears every choice in all groups without sending a new request.
                        btn_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choiceAdapter.clearChoice();
                            }
                        });

                        // Reads the current choice of groups 1, 2 and 3, stores names and ids in
                        // preferences, then reloads the list with those ids.
                        btn_get.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A group whose chosen name is "不限" is saved as empty; an empty
                                // result, meaning nothing chosen, is also saved as empty, since it
                                // differs from "不限" and is stored as is.
                                if (!choiceAdapter.getMultiChoiceItems(1).equals("不限")) {
                                    SPhelper.save("regionname", choiceAdapter.getMultiChoiceItems(1) + "");
                                    SPhelper.save("regionid", choiceAdapter.getMultiChoiceItem(1) + "");
                                } else {
                                    SPhelper.save("regionname", "");
                                    SPhelper.save("regionid", "");
                                }
                                if (!choiceAdapter.getMultiChoiceItems(2).equals("不限")) {
                                    SPhelper.save("typename", choiceAdapter.getMultiChoiceItems(2) + "");
                                    SPhelper.save("typeid", choiceAdapter.getMultiChoiceItem(2) + "");
                                } else {
                                    SPhelper.save("typename", "");
                                    SPhelper.save("typeid", "");
                                }
                                if (!choiceAdapter.getMultiChoiceItems(3).equals("不限")) {
                                    SPhelper.save("subjectid", "" + choiceAdapter.getMultiChoiceItem(3) + "");
                                    SPhelper.save("subjectname", "" + choiceAdapter.getMultiChoiceItems(3) + "");
                                } else {
                                    SPhelper.save("subjectid", "");
                                    SPhelper.save("subjectname", "");
                                }


                                Log.d("PrivateSchoolActivityES", SPhelper.getString("regionid") + SPhelper.getString("typeid")
                                        + SPhelper.getString("subjectid") + SPhelper.getString("regionname") + SPhelper.getString("typename") +
                                        SPhelper.getString("subjectname"));
                                // The chosen ids are passed as series, type and subject, starting
                                // from page 1. Load-more keeps this filter; refresh and the change
                                // event call requestClass with empty filters.
                                mPage = 1;
                                requestClass(choiceAdapter.getMultiChoiceItem(1), choiceAdapter.getMultiChoiceItem(2), choiceAdapter.getMultiChoiceItem(3));

                                // Dismissing runs popupDismissListener, which restores the window
                                // alpha.
                                popupWindow.dismiss();
                            }
                        });

                    }
                });


    }


    /**
     * Sets the alpha of the activity's whole window; 0.5 dims it behind the popup and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Undoes the dimming from initPopupWindow whenever the popup closes, whether by the confirm
     * button or otherwise.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


    /**
     * Shows the flat filter list in which each title item is followed by its options until the
     * next title; changeStatus and the getters rebuild group bounds by scanning for the nearest
     * non-zero type, so the list order carries the grouping.
     */
    class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        public Context mContext;


        List<GridItemBean> mGridItemBeans;


        public ChoiceAdapter(Context mContext, List<GridItemBean> mGridItemBeans) {
            this.mContext = mContext;

            this.mGridItemBeans = mGridItemBeans;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Type 0 builds an option cell; every other type, meaning any group number, builds a
            // title row.
            if (viewType == 0) {
                View view = View.inflate(mContext, R.layout.item_choice_tab, null);
                holder = new TabHolder(view);
            } else {
                View view = View.inflate(mContext, R.layout.item_choice_title, null);
                holder = new TitleHolders(view);
            }
            return holder;

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

            Log.d("ChoiceAdapterES", "getItemViewType(position):" + getItemViewType(position));
            // Option cells show the selected or normal background from the item's chosen flag, so
            // redrawing an item is enough to show a change.
            if (getItemViewType(position) == 0) {
                TabHolder holder = (TabHolder) viewHolder;
                holder.tv_item_tab.setText(mGridItemBeans.get(position).getName());
                if (mGridItemBeans.get(position).isChoice()) {
                    holder.tv_item_tab.setBackgroundResource(R.mipmap.search_label_bg_sel02);
                } else {
                    holder.tv_item_tab.setBackgroundResource(R.mipmap.search_label_bg_nor);
                }

                // Tapping a chosen option only unselects it; tapping an unchosen one goes through
                // changeStatus so the group's rules are applied.
                holder.tv_item_tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mGridItemBeans.get(position).isChoice()) {
                            mGridItemBeans.get(position).setChoice(false);
                            notifyItemChanged(position);
                        } else {
                            changeStatus(position);
                        }
                    }
                });


            } else {
                TitleHolders holder = (TitleHolders) viewHolder;
                holder.tv_item_title.setText(mGridItemBeans.get(position).getTitle());

            }


        }


        @Override
        public int getItemCount() {
            return mGridItemBeans.size();
        }


        @Override
        public int getItemViewType(final int position) {

            // The view type is the bean's type, so titles carry their group number here and
            // options carry 0.
            return mGridItemBeans.get(position).getType();
        }


        public class TitleHolders extends RecyclerView.ViewHolder {

            private TextView tv_item_title;

            public TitleHolders(View itemView) {
                super(itemView);
                tv_item_title = itemView.findViewById(R.id.tv_item_title);

            }


        }

        public class TabHolder extends RecyclerView.ViewHolder {

            private TextView tv_item_tab;

            public TabHolder(View itemView) {
                super(itemView);
                tv_item_tab = itemView.findViewById(R.id.tv_item_tab);

            }


        }


        /**
         * Marks the option at position as chosen under its group's rule. Example with title 0,
         * options 1 and 2, title 3: clicking 2 gives start 0 and end 3, so only items 0 to 2 are
         * touched.
         */
        public final void changeStatus(int position) {

            int start, end;

            end = mGridItemBeans.size();
            start = position;
            // 向前查找所在组的标题项
            for (int i = position; i >= 0; i--) {
                if (mGridItemBeans.get(i).getType() != 0) {
                    start = i;
                    break;
                } else {
                    start = 0;
                }
            }

            // Walks forward to the next title; without one the group runs to the end of the list.
            for (int i = position + 1; i < mGridItemBeans.size(); i++) {
                if (mGridItemBeans.get(i).getType() != 0) {
                    end = i;
                    break;
                } else {
                    end = mGridItemBeans.size();
                }
            }

            // Guards against an empty or inverted range before any item in it is read.
            if (end <= start) {
                return;
            }


            // The selection mode is read from the item at start, which is the group's title when
            // one was found.
            if (!(mGridItemBeans.get(start).isMultiChoice())) {
                // This loop moves start to the cleared item, so the notifyItemChanged call below
                // redraws that old choice. If nothing in the group was chosen, start ends equal to
                // end and nothing is redrawn.
                for (; start < end; start++) {
                    if (this.mGridItemBeans.get(start).isChoice()) {
                        this.mGridItemBeans.get(start).setChoice(false);
                        break;
                    }
                }
                if (start < end) notifyItemChanged(start);
                //设置当前的选择项 -> 选中
                this.mGridItemBeans.get(position).setChoice(true);
                notifyItemChanged(position);
            } else {
                // When the clicked item is the group's all-choice option, it is marked chosen and
                // the whole list is redrawn.
                if (this.mGridItemBeans.get(position).isAllChoice()) {
                    for (int i = end; i < end; i++) {
                        this.mGridItemBeans.get(i).setChoice(false);
                    }
                    this.mGridItemBeans.get(position).setChoice(true);

                    notifyDataSetChanged();
                } else {
                    //查找全选的选项 -> 设置未选中
                    for (int i = start; i < end; i++) {
                        if (this.mGridItemBeans.get(i).isAllChoice()) {
                            this.mGridItemBeans.get(i).setChoice(false);
                            notifyItemChanged(i);
                            break;
                        }
                    }

                    this.mGridItemBeans.get(position).setChoice(true);
                    notifyItemChanged(position);
                }
            }
        }

        public final void getChoiceItem(int type) {

            int size = mGridItemBeans.size();
            int startIndex = 0;
            int N = mGridItemBeans.size();
            for (int i = 0; i < N; i++) {
                if (mGridItemBeans.get(i).getType() == type) {
                    startIndex = i;
                    break;
                }
            }

            startIndex += 1;
            int endIndex = mGridItemBeans.size();
            //查找该组的结束item索引
            N = mGridItemBeans.size();
            for (int i = startIndex; i < N; i++) {
                if (mGridItemBeans.get(i).getType() != 0) {
                    endIndex = i;
                    break;
                }
            }
        }

        /**
         * Returns the id chosen in group type. Bounds run from the title whose type matches up to
         * the next title; the title item itself is inside the range but only option flags affect
         * the answer.
         */
        public final String getMultiChoiceItem(int type) {
            mMultiData = "";
            int startIndex = 0;
            int endIndex = mGridItemBeans.size();
            boolean isAllChoice = false;
            int N = mGridItemBeans.size();
            // If no title has this type, startIndex stays 0 and the scan covers the first group
            // instead.
            for (int i = 0; i < N; i++) {
                if (mGridItemBeans.get(i).getType() == type) {
                    startIndex = i;
                    break;
                }
            }

            N = mGridItemBeans.size();
            for (int i = startIndex + 1; i < N; i++) {
                if (mGridItemBeans.get(i).getType() != 0) {
                    endIndex = i;

                    break;
                }
            }


            // Only the first all-choice item in the range decides the mode, by whether it is
            // chosen.
            for (int i = startIndex; i < endIndex; i++) {
                if (mGridItemBeans.get(i).isAllChoice()) {
                    isAllChoice = mGridItemBeans.get(i).isChoice();
                    break;
                }
            }


            // With the all-choice item chosen, the result is the id of the last regular option in
            // the group.
            if (isAllChoice) {
                for (int j = startIndex; j < endIndex; j++) {
                    if (mGridItemBeans.get(j).getType() == 0 && !(mGridItemBeans.get(j).isAllChoice())) {
                        mMultiData = (mGridItemBeans.get(j).getId());
                    }
                }
            } else {


                // Otherwise the id of the last chosen item in the range is returned; with nothing
                // chosen the result stays "".
                for (int j = startIndex; j < endIndex; j++) {
                    if (mGridItemBeans.get(j).isChoice()) {

                        mMultiData = (mGridItemBeans.get(j).getId());

                    }
                }
            }
            return mMultiData;
        }


        /**
         * Same group search and rules as getMultiChoiceItem, but returns the item's name; the
         * confirm button compares this name with "不限".
         */
        public final String getMultiChoiceItems(int type) {
            mMultiDatas = "";
            int startIndex = 0;
            int endIndex = mGridItemBeans.size();
            boolean isAllChoice = false;
            int N = mGridItemBeans.size();
            for (int i = 0; i < N; i++) {
                if (mGridItemBeans.get(i).getType() == type) {
                    startIndex = i;
                    break;
                }
            }

            N = mGridItemBeans.size();
            for (int i = startIndex + 1; i < N; i++) {
                if (mGridItemBeans.get(i).getType() != 0) {
                    endIndex = i;

                    break;
                }
            }


            for (int i = startIndex; i < endIndex; i++) {
                if (mGridItemBeans.get(i).isAllChoice()) {
                    isAllChoice = mGridItemBeans.get(i).isChoice();
                    break;
                }
            }


            if (isAllChoice) {
                for (int j = startIndex; j < endIndex; j++) {
                    if (mGridItemBeans.get(j).getType() == 0 && !(mGridItemBeans.get(j).isAllChoice())) {
                        mMultiDatas = (mGridItemBeans.get(j).getName());
                    }
                }
            } else {


                for (int j = startIndex; j < endIndex; j++) {
                    if (mGridItemBeans.get(j).isChoice()) {

                        mMultiDatas = (mGridItemBeans.get(j).getName());

                    }
                }
            }
            return mMultiDatas;
        }


        /**
         * Sets every item, titles included, to unchosen and has the whole list redrawn.
         */
        public final void clearChoice() {
            int size = mGridItemBeans.size();
            for (int i = 0; i < size; i++) {
                mGridItemBeans.get(i).setChoice(false);
                notifyDataSetChanged();
            }
        }


    }


    public enum Location {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

}
