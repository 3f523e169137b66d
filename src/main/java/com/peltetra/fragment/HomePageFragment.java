/*
 * Builds the home tab. On first load it sets up the list layouts, enables pull-to-refresh and
 * shows the saved region. It then fires separate requests for the banner, the newest-activity
 * list, the course-type filter and the recommended courses, and builds a seckill grid locally.
 * Each request renders in its own callback, so they finish in any order. The shared state is the
 * region, kept in SPhelper under regionids and regionnames, and the chosen course type, kept in
 * mTypeId. Changing either one reruns getCourses, which feeds one course list to three adapters.
 */
package com.peltetra.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.activity.BeiKaoActivity;
import com.peltetra.activity.BranchIndexActivity;
import com.peltetra.activity.HighScoreActivity;
import com.peltetra.activity.HundredDaysActivity;
import com.peltetra.activity.KaoShiActivity;
import com.peltetra.activity.LoginActivity;
import com.peltetra.activity.MyCourseClockInActivity;
import com.peltetra.activity.NewHuoDongActivity;
import com.peltetra.activity.PromoTionListActivity;
import com.peltetra.activity.SecKillzixunActivity;
import com.peltetra.activity.SecKillzixunDetialActivity;
import com.peltetra.activity.ShenBenActivity;
import com.peltetra.activity.SuperintendentActivity;
import com.peltetra.activity.XueXiActivity;
import com.peltetra.activity.ZuiXinZiXunActivity;
import com.peltetra.adapter.CourseTypeAdapter;
import com.peltetra.adapter.GoodCourseListAdapter;
import com.peltetra.adapter.JingXuanCourseListAdapter;
import com.peltetra.adapter.NewEstAdapter;
import com.peltetra.adapter.ReMenCourseListAdapter;
import com.peltetra.adapter.SecKillzixunAdapter;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.DiQuBean;
import com.peltetra.beans.NewsEstBean;
import com.peltetra.kecheng.bean.NewCourseBean;
import com.peltetra.kecheng.bean.ScreenBean;
import com.peltetra.utils.BannerSetUtil;
import com.peltetra.utils.IsLoginUtil;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ScrrollTextView;
import com.peltetra.utils.ToastUtil;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：轮播图、最新活动、课程推荐和各功能入口
 */
public class HomePageFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.newestrecycle)
    RecyclerView mNewestrecycle;
    @BindView(R.id.jingxuanrecycle)
    RecyclerView courseRecycler;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.ScrrollTextView1)
    ScrrollTextView mScrrollTextView1;
    @BindView(R.id.re_sbbk)
    RelativeLayout mReSbbk;
    @BindView(R.id.re_xxkc)
    RelativeLayout mReXxkc;
    @BindView(R.id.re_kscx)
    RelativeLayout mReKscx;
    @BindView(R.id.re_bkzl)
    RelativeLayout mReBkzl;
    @BindView(R.id.zuixin)
    RelativeLayout mZuixin;
    @BindView(R.id.dingwei)
    TextView mdingwei;
    @BindView(R.id.dingweiss)
    RelativeLayout mdingweiss;
    @BindView(R.id.rela_secondtime)
    RelativeLayout mRelaSecondtime;
    @BindView(R.id.recycle_seckill)
    RecyclerView mRecycleSeckill;
    @BindView(R.id.rela_hundreddays)
    RelativeLayout mRelaHundreddays;
    @BindView(R.id.rela_highscorexueba)
    RelativeLayout mRelaHighscorexueba;
    @BindView(R.id.rela_branchindex)
    RelativeLayout mRelaBranchindex;
    @BindView(R.id.rela_promotionlist)
    RelativeLayout mRelaPromotionlist;
    @BindView(R.id.rela_popularcourses)
    RecyclerView mRelaPopularcourses;
    @BindView(R.id.rela_goodlessons)
    RecyclerView mRelaGoodlessons;
    @BindView(R.id.tv_remenkeces)
    RelativeLayout mTvRemenkeces;
    @BindView(R.id.tv_tiyanhaoke)
    RelativeLayout mTvTiyanhaoke;
    @BindView(R.id.rela_kaoqindakas)
    RelativeLayout mRelaKaoqindakas;
    @BindView(R.id.rela_coursetype)
    RecyclerView mRelaCourseType;
    @BindView(R.id.tv_zhangweitues)
    TextView tv_zhangweitues;
    @BindView(R.id.events_images)
    ImageView eventsImages;
    /**
     * Sent as the type parameter of getCourses. Empty means no type filter: it is the starting
     * value and also what picking the first, locally added entry sets.
     */
    private String mTypeId = "";

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initData() {
        mNewestrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        courseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The popular, good and type rows scroll horizontally; the newest and recommended lists
        // scroll vertically.
        mRelaPopularcourses.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRelaGoodlessons.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRelaCourseType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        initRefreshLayout(mSmartlayout, false);
        // Reads the same SPhelper key, regionnames, that chooseRegion writes, so a region picked
        // in an earlier session shows right away.
        showRegion();
        getBanner();
        getNewest();
        // Both calls are asynchronous, so the first course load always uses the initial empty
        // mTypeId, whatever order the responses come back in.
        getCourseTypes();
        getCourses();
        // The seckill grid needs no network, so it is filled at once and never refreshed.
        showSeckill();
    }

    @Override
    public void initListener() {
        mdingweiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The region picker is the only listener set in code here; the other tiles are
                // routed through onViewClicked.
                chooseRegion();
            }
        });
    }

    /**
     * Reloads the banner, the newest list and the courses. The course-type row and the seckill
     * grid are left as they are, and the current region and mTypeId still apply to getCourses.
     */
    @Override
    public void downOnRefresh() {
        getBanner();
        getNewest();
        getCourses();
    }

    private void showRegion() {
        String regionnames = SPhelper.getString("regionnames");
        // When nothing has been saved, the label keeps whatever text it already had instead of
        // being cleared.
        if (!TextUtils.isEmpty(regionnames)) {
            mdingwei.setText(regionnames);
        }
    }

    //选择地区，保存为 regionids / regionnames
    private void chooseRegion() {
        // Fetches the region list every time the picker opens; nothing is cached between opens.
        OkHttpUtils.get().url(ApiUrl.MYPROVICE).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {
                final List<DiQuBean.DataBean> data = JSON.parseObject(json, DiQuBean.class).getData();
                // A missing or empty list shows no dialog, so the tap has no visible effect.
                if (data == null || data.isEmpty()) {
                    return;
                }
                // names is built in the same order as data, so the dialog index which maps
                // straight back to data.get(which).
                String[] names = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    names[i] = data.get(i).getName();
                }
                new AlertDialog.Builder(mContext)
                        .setTitle("选择地区")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The id is saved as text, for example id 5 becomes "5", because
                                // getCourses sends it as the p parameter string.
                                SPhelper.save("regionids", data.get(which).getId() + "");
                                SPhelper.save("regionnames", data.get(which).getName());
                                // Redraws the label and reloads the courses for the new region.
                                // mTypeId is kept, so the type filter carries over.
                                showRegion();
                                getCourses();
                            }
                        })
                        .show();
            }
        });
    }

    private void getBanner() {
        OkHttpUtils.get().url(ApiUrl.NEWBANNER).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                NewsEstBean bean = JSON.parseObject(response, NewsEstBean.class);
                // With no items the banner keeps its previous images, so a refresh that returns
                // empty data does not blank it.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    List<String> images = new ArrayList<>();
                    // Only each item's thumb URL reaches the banner; the other fields are dropped.
                    for (NewsEstBean.DataBean item : bean.getData()) {
                        images.add(item.getThumb());
                    }
                    BannerSetUtil.setUrlCornerRightImage(mBanner, images);
                }
            }
        });
    }

    //秒杀，同 SecKillzixunActivity 的列表
    private void showSeckill() {
        List<String> strings = new ArrayList<>();
        // Five fixed titles, suffixed 0 to 4, are built locally, so the grid is identical on every
        // load.
        for (int i = 0; i < 5; i++) {
            strings.add("公共英语——语法解析（更新中）" + i);
        }
        SecKillzixunAdapter secKillzixunAdapter = new SecKillzixunAdapter(R.layout.recycle_seckillzixun2, strings);
        // Two columns: the five items fill three rows, and the last row holds one item.
        mRecycleSeckill.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecycleSeckill.setAdapter(secKillzixunAdapter);
        secKillzixunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item opens the same detail screen, and no position or item data is passed
                // in the intent.
                startActivity(new Intent(mContext, SecKillzixunDetialActivity.class));
            }
        });
    }

    //最新活动
    private void getNewest() {
        // Always asks for page 1 with catid 32; no later page is ever requested.
        OkHttpUtils.get().url(ApiUrl.NEWEST)
                .addParams("page", "1")
                .addParams("catid", "32")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                NewsEstBean bean = JSON.parseObject(response, NewsEstBean.class);
                // Each successful load swaps in a new adapter. If data is null, the previous list
                // stays on screen.
                if (bean.getData() != null) {
                    mNewestrecycle.setAdapter(new NewEstAdapter(mContext, bean.getData(), R.layout.item_home_newest));
                }
            }
        });
    }

    //课程类型（筛选中的"类型"），选中后按类型刷新下面的课程
    private void getCourseTypes() {
        OkHttpUtils.post().url(ApiUrl.SCREENZSB).build().execute(new MyCallback(mContext, ApiUrl.SCREENZSB) {
            @Override
            public void paseData(String response) {
                // Only the group whose param is "type" builds the row; every other filter group is
                // skipped.
                for (ScreenBean.DataBeanX group : JSON.parseObject(response, ScreenBean.class).getData()) {
                    if (!"type".equals(group.getParam())) {
                        continue;
                    }
                    final List<ScreenBean.DataBeanX.DataBean> types = group.getData();
                    // Adds an entry with id -1 at index 0 and shifts the server types up by one,
                    // so adapter positions match indices in types and names.
                    types.add(0, new ScreenBean.DataBeanX.DataBean(-1, "不限"));
                    ArrayList<String> names = new ArrayList<>();
                    for (ScreenBean.DataBeanX.DataBean type : types) {
                        names.add(type.getTitle());
                    }
                    final CourseTypeAdapter adapter = new CourseTypeAdapter(getActivity());
                    adapter.setData(names);
                    adapter.getOnClick(new CourseTypeAdapter.setOnClick() {
                        @Override
                        public void setData(int position) {
                            adapter.setSelectedIndex(position);
                            // Position 0 clears the filter rather than sending -1. For example,
                            // position 2 sends the id of the second server type, since index 1
                            // holds the first.
                            mTypeId = position == 0 ? "" : types.get(position).getId() + "";
                            getCourses();
                        }
                    });
                    mRelaCourseType.setAdapter(adapter);
                }
            }
        });
    }

    //推荐课程
    private void getCourses() {
        // user_id, p and type are read when the request is built, so each call uses the latest
        // saved login, region and mTypeId.
        OkHttpUtils.post().url(ApiUrl.KECHENGLIEBIAOZSB)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("page", "1")
                .addParams("p", SPhelper.getString("regionids"))
                .addParams("type", mTypeId)
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext, ApiUrl.KECHENGLIEBIAOZSB) {
            @Override
            public void paseData(String response) {
                NewCourseBean bean = JSON.parseObject(response, NewCourseBean.class);
                List<NewCourseBean.DataBean.AllcourseBean> list = null;
                // A status other than 200, or missing data, leaves list null and falls into the
                // same path as an empty result.
                if (bean.getStatus_code() == 200 && bean.getData() != null) {
                    list = bean.getData().getAllcourse();
                }
                // An empty result hides the recommended list and shows tv_zhangweitues instead.
                // The popular and good rows are not touched, so they keep their previous adapters.
                if (list == null || list.isEmpty()) {
                    courseRecycler.setVisibility(View.GONE);
                    tv_zhangweitues.setVisibility(View.VISIBLE);
                    return;
                }
                courseRecycler.setVisibility(View.VISIBLE);
                tv_zhangweitues.setVisibility(View.GONE);
                // The same list backs three adapters with different item layouts, so all three
                // rows always show the same courses after a successful load.
                courseRecycler.setAdapter(new JingXuanCourseListAdapter(mContext, list, R.layout.item_course_list));
                mRelaPopularcourses.setAdapter(new ReMenCourseListAdapter(mContext, list, R.layout.item_home_remen));
                GoodCourseListAdapter goodCourseListAdapter = new GoodCourseListAdapter(mContext, list, R.layout.item_home_good);
                // A tap in the good-course row switches the host activity to the course tab by
                // checking rb_course in its main_tabs RadioGroup. This needs a host layout that
                // contains main_tabs.
                goodCourseListAdapter.OnClickListener(new GoodCourseListAdapter.setOnClickListener() {
                    @Override
                    public void onClick() {
                        ((RadioGroup) getActivity().findViewById(R.id.main_tabs)).check(R.id.rb_course);
                    }
                });
                mRelaGoodlessons.setAdapter(goodCourseListAdapter);
            }
        });
    }

    /**
     * Routes tile taps by view id. Most tiles just open a screen, two check login first, one
     * switches tabs and one only shows a toast. Ids not listed do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_sbbk://升本百科
                startActivity(new Intent(mContext, ShenBenActivity.class));
                break;
            case R.id.re_xxkc://学习课程
                startActivity(new Intent(mContext, XueXiActivity.class));
                break;
            case R.id.re_kscx://考试查询
                startActivity(new Intent(mContext, KaoShiActivity.class));
                break;
            case R.id.re_bkzl://备考资料
                startActivity(new Intent(mContext, BeiKaoActivity.class));
                break;
            case R.id.zuixin://最新资讯
                startActivity(new Intent(mContext, ZuiXinZiXunActivity.class));
                break;
            case R.id.rela_secondtime://秒杀
                startActivity(new Intent(mContext, SecKillzixunActivity.class));
                break;
            case R.id.rela_branchindex://分校
                startActivity(new Intent(mContext, BranchIndexActivity.class));
                break;
            case R.id.rela_promotionlist://升本书单
                startActivity(new Intent(mContext, PromoTionListActivity.class));
                break;
            case R.id.rela_kaoqindakas://考勤打卡
                // Login is checked at tap time, so a user who has since logged in goes straight to
                // the clock-in screen.
                if (IsLoginUtil.isLogin()) {
                    startActivity(new Intent(mContext, MyCourseClockInActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rela_highscorexueba://高分学霸
                startActivity(new Intent(mContext, HighScoreActivity.class));
                break;
            case R.id.rela_hundreddays://百日冲刺
                startActivity(new Intent(mContext, HundredDaysActivity.class));
                break;
            case R.id.rela_meiriduxue://每日督学
                // Same login gate as attendance: logged-out users are sent to LoginActivity
                // instead.
                if (IsLoginUtil.isLogin()) {
                    startActivity(new Intent(mContext, SuperintendentActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_remenkeces://更多：课程标签
                ((RadioGroup) getActivity().findViewById(R.id.main_tabs)).check(R.id.rb_course);
                break;
            case R.id.events_images://最新活动
                startActivity(new Intent(mContext, NewHuoDongActivity.class));
                break;
            case R.id.rela_jingqing:
                // This tile only shows a short toast and opens nothing.
                ToastUtil.showShortToast(mContext, "敬请期待");
                break;
            default:
                break;
        }
    }
}
