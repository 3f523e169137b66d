/*
 * Shows a category-filtered, paged list of study materials. initData loads the category tabs,
 * prepends an all-categories entry, and then requests the first page of the list for the selected
 * category. The shared fields id and mPage carry the current category and page between the tab
 * callback, the pull-to-refresh listener and the list request, so each of those sets them before
 * calling getJfzlList. Page 1 replaces the list adapter, later pages append to it, and an empty
 * later page rolls mPage back. Tapping a list row opens PDFActivity.
 */
package com.peltetra.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.BranchTypeAdapter;
import com.peltetra.adapter.JFZLAdapter;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.JFZLBean;
import com.peltetra.beans.JFZLCatBean;
import com.peltetra.kecheng.utils.WcHLogUtils;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends BaseActivity {

    @BindView(R.id.recy_jfzllist)
    RecyclerView mRecy;
    @BindView(R.id.recyttype)
    RecyclerView recytType;
    @BindView(R.id.tv_jfzlname)
    TextView mName;
    /**
     * Created on each successful page-1 response; later pages append to it, and their rows are
     * dropped while it is still null.
     */
    private JFZLAdapter jfzlAdapter;
    /**
     * Category sent as cid, where -1 stands for the prepended all-categories entry and is sent as
     * an empty cid. It holds the int default 0 until the category response sets it.
     */
    private int id;
    /**
     * Page number of the last requested page. Refresh and category changes reset it to 1, loadMore
     * increments it, and an empty later page decrements it again.
     */
    private int mPage = 1;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite pulltorefresh;


    @Override
    public int getLayoutID() {

        return R.layout.activity_profile;
    }

    @Override
    public void initView() {


        setImmBar(true);

    }


    /**
     * 获取分类数据
     */

    @Override
    public void initData() {


        // Category loading ends by issuing the first list request, so no list call is made here.
        getJfzlCat();








    }

    /**
     * 设置刷新监听
     */

    @Override
    public void initListener() {

        // Both gestures show a progress dialog that the list response closes, and both reuse the
        // currently selected category id.
        pulltorefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mPage = 1;
                GloableConstant.getInstance().startProgressDialog(mContext);
                getJfzlList(id);
            }

            @Override
            public void loadMore() {
                // Incremented before the request; if that page comes back empty, the response
                // handler steps it back.
                mPage++;
                GloableConstant.getInstance().startProgressDialog(mContext);
                getJfzlList(id);
            }
        });


    }


    /**
     * 获取教辅资料列表
     */


    private void getJfzlList(int id) {
        // The request sends the user id and token read from SPhelper, plus page and cid. With id
        // -1 and mPage 2 it sends page=2 and an empty cid; with id 7 and mPage 1 it sends page=1
        // and cid=7.
        OkHttpUtils
                .get()
                .url(ApiUrl.JFZL_LIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .addHeader("token", SPhelper.getString("token"))
                .addParams("page", mPage + "")
                .addParams("cid", (id != -1 ? id : "") + "")
                .build()
                .execute(new MyCallback(mContext, ApiUrl.KECHENGLIEBIAOZSB) {
                    @Override
                    public void paseData(String s) {

                        Log.d("UserInfoES教辅资料", s);
                        // The dialog and both pull indicators are closed first, so they end
                        // whatever the response holds. A null body, or a status other than 200 or
                        // 203, changes nothing else.
                        GloableConstant.getInstance().stopProgressDialog1();
                        pulltorefresh.finishLoadMore();
                        pulltorefresh.finishRefresh();

                        if (s != null) {

                            JFZLBean jfzlBean = new Gson().fromJson(s, JFZLBean.class);
                            if (jfzlBean != null) {

                                if (jfzlBean.getStatus_code() == 200) {


                                    List<JFZLBean.DataDTO> data = jfzlBean.getData();


                                    if (data != null && data.size() > 0) {
                                        // Page 1 builds a new adapter and layout manager, which
                                        // drops the rows from an earlier category or refresh.
                                        if (mPage == 1) {
                                            jfzlAdapter = new JFZLAdapter(mContext, data, R.layout.jfzl_layout);
                                            mRecy.setLayoutManager(new LinearLayoutManager(ProfileActivity.this));
                                            mRecy.setAdapter(jfzlAdapter);
                                            // Row taps open PDFActivity with the files1 value and
                                            // the id, as a string, read at that position from the
                                            // list received in this response.
                                            jfzlAdapter.getOnClick(new JFZLAdapter.setOnClick() {
                                                @Override
                                                public void setPosition(int position) {
                                                    Intent intent = new Intent(mContext, PDFActivity.class);
                                                    intent.putExtra("pdf", data.get(position).getFiles1());
                                                    intent.putExtra("id", data.get(position).getId() + "");
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                        } else {

                                            // Later pages append to the existing adapter and
                                            // redraw the whole list.
                                            if (jfzlAdapter != null) {
                                                jfzlAdapter.addData(data);
                                                WcHLogUtils.I(jfzlAdapter.getItemCount());
                                                jfzlAdapter.notifyDataSetChanged();


                                            }
                                        }

                                        pulltorefresh.showView(ViewStatus.CONTENT_STATUS);
                                    } else {
                                        // Empty data on a later page undoes the increment, so the
                                        // next loadMore asks for the same page again. For example,
                                        // if page 3 returns no rows, mPage falls to 2 and the next
                                        // pull requests page 3 again. On page 1 the empty view is
                                        // shown instead.
                                        if (mPage>1){
                                            mPage--;
                                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                        }else{
                                            pulltorefresh.showView(ViewStatus.EMPTY_STATUS);
                                        }

                                    }
                                } else if (jfzlBean.getStatus_code() == 203) {
                                    if (mPage>1){
                                        mPage--;
                                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    }else{
                                        pulltorefresh.showView(ViewStatus.EMPTY_STATUS);
                                    }
                                }
                            }


                        }

                    }


                });








    }

    /**
     * 获取分类数据
     */


    private void getJfzlCat() {
        // Category tabs are laid out three per row.
        recytType.setLayoutManager(new GridLayoutManager(this, 3));
        OkHttpUtils
                .get()
                .url(ApiUrl.JFZL_CAT)
                .addParams("user_id", SPhelper.getString("userid"))
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext, ApiUrl.KECHENGLIEBIAOZSB) {
                    @Override
                    public void paseData(String s) {

                        Log.d("UserInfoES教辅资料", s);
                        GloableConstant.getInstance().stopProgressDialog1();
                        if (s != null) {
                            JFZLCatBean jfzlCatBean = new Gson().fromJson(s, JFZLCatBean.class);
                            if (jfzlCatBean != null) {
                                List<JFZLCatBean.DataDTO> data = jfzlCatBean.getData() != null
                                        ? jfzlCatBean.getData() : new ArrayList<JFZLCatBean.DataDTO>();
                                // A synthetic "全部" entry with id -1 is prepended and selected by
                                // default. A missing data list is treated as empty, so the entry
                                // can always be added.
                                data.add(0, new JFZLCatBean.DataDTO(-1, "全部"));
                                // Because the prepended entry is at index 0, the first list
                                // request after this goes out with an empty cid.
                                id = data.get(0).getId();
                                mName.setText(data.get(0).getTitle());

                                if (data != null && data.size() > 0) {
                                    JfzlCatAdapter jfzlCatAdapter = new JfzlCatAdapter(ProfileActivity.this, data);
                                    recytType.setAdapter(jfzlCatAdapter);
                                    // Tapping a tab selects it, updates the heading and reloads
                                    // its list. The callback reads the same list object that the
                                    // adapter shows, so positions match.
                                    jfzlCatAdapter.getOnClick(new BranchTypeAdapter.setOnClick() {
                                        @Override
                                        public void setData(int position) {
                                            id = data.get(position).getId();
                                            jfzlCatAdapter.setSelectedIndex(position);
                                            jfzlCatAdapter.notifyDataSetChanged();
                                            mName.setText(data.get(position).getTitle());
                                            // a new category starts again at its first page
                                            mPage = 1;
                                            getJfzlList(id);


                                        }
                                    });
                                }

                                // Runs once per category response, for the prepended entry,
                                // whether or not a tab adapter was set.
                                getJfzlList(id);

                            }
                        }


                    }

                });
    }

    /**
     * Adapter for the category tabs. Each row shows a title; the row at selectedIndex gets the
     * selected background and the others get the normal one. selectedIndex starts at 0, which
     * matches the prepended entry that the activity selects first.
     */
    private static class JfzlCatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<JFZLCatBean.DataDTO> data;
        private BranchTypeAdapter.setOnClick setOnClick;
        private int selectedIndex;

        /**
         * Keeps the given list reference, so the activity's click handler indexes the same list
         * that the tabs display.
         */
        public JfzlCatAdapter(ProfileActivity profileActivity, List<JFZLCatBean.DataDTO> data) {
            this.context = profileActivity;

            this.data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View holder = LayoutInflater.from(context).inflate(R.layout.item_choice_tab, parent, false);
            return new MyCourseTypeAdapter(holder);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            if (holder instanceof MyCourseTypeAdapter) {
                MyCourseTypeAdapter myholder = (MyCourseTypeAdapter) holder;
                myholder.tv_item_tab.setText(data.get(position).getTitle());




                // Both branches set a background, so a recycled row never keeps the highlight from
                // an earlier position.
                if (selectedIndex == position) {
                    myholder.tv_item_tab.setBackgroundResource(R.mipmap.search_label_bg_sel02);


                } else {
                    myholder.tv_item_tab.setBackgroundResource(R.mipmap.search_label_bg_nor);


                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Taps do nothing until getOnClick has registered a callback.
                        if (setOnClick != null) {
                            setOnClick.setData(position);
                        }


                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Redraws every row, so both the old and the new selected tab change background.
         */
        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
            notifyDataSetChanged();
        }

        /**
         * Holds the tab text view, looked up once for each inflated row.
         */
        private class MyCourseTypeAdapter extends RecyclerView.ViewHolder {
            private final TextView tv_item_tab;

            public MyCourseTypeAdapter(View itemView) {
                super(itemView);

                tv_item_tab = itemView.findViewById(R.id.tv_item_tab);
            }
        }

        public interface setOnClick {
            public void setData(int poistion);
        }


        /**
         * Stores a single callback; a later call replaces it.
         */
        public void getOnClick(BranchTypeAdapter.setOnClick onClick) {
            this.setOnClick = onClick;


        }
    }
}
