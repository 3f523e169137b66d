/*
 * Shows a paged list of high-scoring entries for one category id, fetched by POST from
 * ApiUrl.HIGHSCORELIST and parsed with fastjson. Category "50" uses a second pull-to-refresh area
 * that lists groups under a dormitory header, each with its own nested two-column grid. Every
 * other category uses one two-column grid. Each area keeps its own page counter: refresh resets it
 * to 1 and rebuilds the adapter, load-more raises it and appends, and an empty page steps it back.
 * Tapping an entry or a group header opens HighScoreDetailsActivity with the category and an id.
 */
package com.peltetra.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.activity.HighScoreDetailsActivity;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.HighScoreBean;
import com.peltetra.beans.SuSheBean;
import com.peltetra.kecheng.utils.WcHLogUtils;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.GlideUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class HighScoreFragment extends BaseFragment {

    /**
     * The four views here are assigned by HighScoreFragment_ViewBinding. The first pair serves the
     * plain grid and the second pair serves the dormitory list.
     */
    @BindView(R.id.recy_highscore)
    RecyclerView mRecyHighscore;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mPulltorefresh;
    @BindView(R.id.recy_highscoreess)
    RecyclerView mRecyHighscoreess;
    @BindView(R.id.pulltorefreshess)
    PullToRefreshLayoutRewrite mPulltorefreshess;
    /**
     * Created only when getData receives a non-empty first page; later pages are appended to it.
     */
    private MyAdapter mMyAdapter;
    private String cid;
    /**
     * Page number sent by getData, starting at 1. It is raised before a load-more request and
     * lowered again if that page turns out empty.
     */
    private int pages = 1;
    /**
     * Page number for getSuShe, kept separately so the two lists never share paging state.
     */
    private int page = 1;
    private MyAdapters mMyAdapters;

    /**
     * Android re-creates fragments through a public no-argument constructor and then restores the
     * arguments Bundle set by the other constructor.
     */
    public HighScoreFragment() {
    }

    public HighScoreFragment(String cid) {
        this.cid = cid;
        // also kept in the arguments, which the system hands back when it re-creates the fragment
        Bundle args = new Bundle();
        args.putString("cid", cid);
        setArguments(args);
    }

    @Override
    public int getLayoutID() {
        return R.layout.highscore_fragment;
    }


    /**
     * Reads cid from the arguments rather than the field, so the value survives re-creation. A
     * null cid returns before any request or listener is set up. Listeners go on both refresh
     * layouts, but only the visible one can be pulled.
     */
    @Override
    public void initData() {
        cid = getArguments().getString("cid");
        if (cid == null) {
            return;
        }
        // category "50" is shown grouped by dormitory, all others as a plain grid
        if (cid.equals("50")) {
            mPulltorefresh.setVisibility(View.GONE);
            mPulltorefreshess.setVisibility(View.VISIBLE);
            getSuShe();
        } else {
            mPulltorefresh.setVisibility(View.VISIBLE);
            mPulltorefreshess.setVisibility(View.GONE);
            getData();
        }
        // Refresh sets pages back to 1 so getData replaces the adapter; load-more raises pages
        // before the request, and the response undoes the raise if nothing comes back.
        mPulltorefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pages = 1;
                getData();
            }

            @Override
            public void loadMore() {
                pages++;
                getData();
            }
        });
        // Same scheme for the dormitory list, driven by the separate page counter and getSuShe.
        mPulltorefreshess.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                getSuShe();
            }

            @Override
            public void loadMore() {
                page++;
                getSuShe();
            }
        });

    }

    @Override
    public void initListener() {

    }

    /**
     * Sends cid and the current page as a string. For example, after two load-mores from a fresh
     * refresh, pages is 3 and "3" is posted. The response either replaces the grid on page 1 or
     * appends to it.
     */
    private void getData() {
        OkHttpUtils.post().url(ApiUrl.HIGHSCORELIST).addParams("cid", cid).addParams("page", pages + "").build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {

                Log.d("HighScoreXueba高分学霸列表", json);
                HighScoreBean mHighScoreBeans = JSON.parseObject(json, HighScoreBean.class);
                // Both indicators are stopped before the status is checked, so the spinner ends
                // whatever the outcome.
                mPulltorefresh.finishLoadMore();
                mPulltorefresh.finishRefresh();
                if (mHighScoreBeans.getStatus_code() == 200) {
                    if (mHighScoreBeans.getData() != null && mHighScoreBeans.getData().size() > 0) {
                        // On the first page a new layout manager and adapter replace whatever the
                        // grid showed before, which is how a refresh discards old rows.
                        if (pages == 1) {
                            GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 2);
                            mMyAdapter = new MyAdapter(mContext, mHighScoreBeans.getData(), R.layout.recycle_highscore);
                            mRecyHighscore.setLayoutManager(mGridLayoutManager);
                            mRecyHighscore.setAdapter(mMyAdapter);
                            // A row whose view type is 0 takes one of the two columns, so such
                            // rows sit two per line. Any other type spans both columns and fills a
                            // line alone.
                            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    Integer itemViewType = mMyAdapter.getItemViewType(position);
                                    if (itemViewType != null && itemViewType == 0) {
                                        return 1;
                                    } else {
                                        return 2;
                                    }
                                }
                            });
                        } else {
                            // Appending needs an adapter from an earlier first page.
                            // notifyDataSetChanged then redraws the whole list rather than only
                            // the new rows.
                            if (mMyAdapter != null) {
                                mMyAdapter.addData(mHighScoreBeans.getData());
                                WcHLogUtils.I(mMyAdapter.getItemCount());
                                mMyAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // An empty page after a load-more steps the counter back; for example, an
                        // empty page 4 leaves pages at 3, so the next load-more asks for 4 again.
                        // An empty first page just leaves the grid as it was.
                        if (pages > 1) {
                            pages--;
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    // Any status other than 200 gets the same rollback and toast as an empty page.
                    if (pages > 1) {
                        pages--;
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
    }

    /**
     * Same endpoint and cid as getData, but the response is parsed as SuSheBean, a list of groups
     * that each carry their own entries, and paged by the page field.
     */
    private void getSuShe() {
        OkHttpUtils.post().url(ApiUrl.HIGHSCORELIST).addParams("cid", cid).addParams("page", page + "").build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {

                Log.d("HighScoreXueba高分学霸列表", json);
                SuSheBean suSheBean = JSON.parseObject(json, SuSheBean.class);
                mPulltorefreshess.finishLoadMore();
                mPulltorefreshess.finishRefresh();
                if (suSheBean.getStatus_code() == 200) {
                    if (suSheBean.getData() != null && suSheBean.getData().size() > 0) {
                        if (page == 1) {

                            // A vertical linear list with one group per row; the two-column layout
                            // lives inside each row.
                            LinearLayoutManager mGridLayoutManager = new LinearLayoutManager(mContext);

                            mMyAdapters = new MyAdapters(mContext, suSheBean.getData(), R.layout.recycle_toweslayout);
                            mRecyHighscoreess.setLayoutManager(mGridLayoutManager);
                            mRecyHighscoreess.setAdapter(mMyAdapters);

                        } else {
                            if (mMyAdapters != null) {
                                mMyAdapters.addData(suSheBean.getData());
                                WcHLogUtils.I(mMyAdapters.getItemCount());
                                mMyAdapters.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (page > 1) {
                            page--;
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else if (suSheBean.getStatus_code() == 203) {
                    if (page > 1) {
                        page--;
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * Binds one entry per grid cell. Title, class and score come from the first element of
     * getType_id, so that list needs at least one element, and two for category "48".
     */
    class MyAdapter extends BaseRecyclerAdapter<HighScoreBean.DataBean> {

        public MyAdapter(Context mContext, List<HighScoreBean.DataBean> mDatasList, int res) {
            super(mContext, mDatasList, res);
        }

        @Override
        protected void bindData(CommonViewHolder holder, final HighScoreBean.DataBean datas, int position) {

            TextView tvHighscorename = holder.getView(R.id.tv_highscorename);
            tvHighscorename.setText("" + datas.getType_id().get(0).getTitle());
            ImageView imgzhanwei = holder.getView(R.id.iv_sstitle);
            GlideUtils.showUrlNormal(mContext, datas.getImages(), imgzhanwei, R.mipmap.imgzhanwei);
            TextView tvJiebie = holder.getView(R.id.tv_jiebie);
            tvJiebie.setText(datas.getType_id().get(0).getFrom());
            TextView tvScore = holder.getView(R.id.tv_score);
            // The author value is shown as the score, followed by the points suffix.
            tvScore.setText(datas.getType_id().get(0).getAuthor() + "分");
            LinearLayout linSsesss = holder.getView(R.id.lin_ssesss);
            // category "48" shows a second entry per item
            if (cid.equals("48")) {
                linSsesss.setVisibility(View.VISIBLE);
                TextView tvHighscorename2 = holder.getView(R.id.tv_highscorename2);
                tvHighscorename2.setText("" + datas.getType_id().get(1).getTitle());
                TextView tvJiebie2 = holder.getView(R.id.tv_jiebie2);
                tvJiebie2.setText(datas.getType_id().get(1).getFrom());
                TextView tvScore2 = holder.getView(R.id.tv_score2);
                tvScore2.setText(datas.getType_id().get(1).getAuthor() + "分");

            } else {
                linSsesss.setVisibility(View.GONE);
            }
            // The tap hands the details screen the category and this entry's id.
            LinearLayout linRelas = holder.getView(R.id.lin_relaes);
            linRelas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, HighScoreDetailsActivity.class);
                    mIntent.putExtra("cid", cid);
                    mIntent.putExtra("id", datas.getId());
                    mContext.startActivity(mIntent);
                }
            });
        }

    }

    ;

    /**
     * Binds one dormitory group per row: a header from the group title plus the dormitory suffix,
     * and a nested grid of that group's entries.
     */
    class MyAdapters extends BaseRecyclerAdapter<SuSheBean.DataBeanX> {

        public MyAdapters(Context mContext, List<SuSheBean.DataBeanX> dataBeanXES, int res) {
            super(mContext, dataBeanXES, res);
        }

        @Override
        protected void bindData(CommonViewHolder holder, final SuSheBean.DataBeanX dataBeanX, int position) {

            TextView tvSushe = holder.getView(R.id.tv_sushe);
            XuebaSushe mXuebaSushe;
            tvSushe.setText("" + dataBeanX.getTitle() + "宿舍");
            RecyclerView mSushe = holder.getView(R.id.recycle_xuebasushe);
            // A fresh layout manager and adapter are made on every bind, so a recycled row always
            // shows the entries of the group it is now bound to.
            GridLayoutManager mSusheGridLayoutManager = new GridLayoutManager(mContext, 2);
            mXuebaSushe = new XuebaSushe(mContext, dataBeanX.getData(), R.layout.recycle_highscore);
            mSushe.setLayoutManager(mSusheGridLayoutManager);
            mSushe.setAdapter(mXuebaSushe);
            // Same span rule as the plain grid: view type 0 takes half a row, anything else a full
            // row.
            mSusheGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Integer itemViewType = mXuebaSushe.getItemViewType(position);
                    if (itemViewType != null && itemViewType == 0) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });


            // Tapping the header passes the group's id, not the id of any entry inside it.
            RelativeLayout relaSushe = holder.getView(R.id.rela_sushe);
            relaSushe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent susheIntent = new Intent(mContext, HighScoreDetailsActivity.class);
                    susheIntent.putExtra("cid", cid);
                    susheIntent.putExtra("id", dataBeanX.getId());
                    mContext.startActivity(susheIntent);
                }
            });
        }
    }


    /**
     * Binds entries inside a dormitory group. The cell layout and the category "48" second entry
     * match MyAdapter, and the same getType_id length rule applies.
     */
    class XuebaSushe extends BaseRecyclerAdapter<SuSheBean.DataBeanX.DataBean> {

        public XuebaSushe(Context mContext, List<SuSheBean.DataBeanX.DataBean> data, int res) {
            super(mContext, data, res);
        }

        @Override
        protected void bindData(CommonViewHolder holder, final SuSheBean.DataBeanX.DataBean dataBeans, int position) {
            TextView tvHighscorename = holder.getView(R.id.tv_highscorename);
            tvHighscorename.setText("" + dataBeans.getType_id().get(0).getTitle());
            ImageView imgzhanwei = holder.getView(R.id.iv_sstitle);
            GlideUtils.showUrlNormal(mContext, dataBeans.getImages(), imgzhanwei, R.mipmap.imgzhanwei);
            TextView tvJiebie = holder.getView(R.id.tv_jiebie);
            tvJiebie.setText(dataBeans.getType_id().get(0).getFrom());
            TextView tvScore = holder.getView(R.id.tv_score);
            tvScore.setText(dataBeans.getType_id().get(0).getAuthor() + "分");
            LinearLayout linSsesss = holder.getView(R.id.lin_ssesss);
            if (cid.equals("48")) {
                linSsesss.setVisibility(View.VISIBLE);
                TextView tvHighscorename2 = holder.getView(R.id.tv_highscorename2);
                tvHighscorename2.setText("" + dataBeans.getType_id().get(1).getTitle());
                TextView tvJiebie2 = holder.getView(R.id.tv_jiebie2);
                tvJiebie2.setText(dataBeans.getType_id().get(1).getFrom());
                TextView tvScore2 = holder.getView(R.id.tv_score2);
                tvScore2.setText(dataBeans.getType_id().get(1).getAuthor() + "分");

            } else {
                linSsesss.setVisibility(View.GONE);
            }
            LinearLayout linRelass = holder.getView(R.id.lin_relaes);
            linRelass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent resses = new Intent(mContext, HighScoreDetailsActivity.class);
                    resses.putExtra("cid", cid);
                    resses.putExtra("id", dataBeans.getId());
                    // Unlike the plain grid, this tap also passes the entry's image on to the
                    // details screen.
                    resses.putExtra("images", dataBeans.getImages());
                    mContext.startActivity(resses);
                }
            });
        }

    }


}
