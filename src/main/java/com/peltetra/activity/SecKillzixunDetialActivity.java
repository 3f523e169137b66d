/*
 * Shows a seckill course detail screen whose lower part is a three-page ViewPager (introduction,
 * catalog, reviews) driven by a SlidingTabLayout. initData builds the pages once the views are
 * bound. After that, setCommentNum lets other code relabel the reviews tab with a count. Of the
 * three clickable bottom views, only the buy button does anything: it opens GroupOrderActivity.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.ViewPagerAdapter;
import com.peltetra.fragment.seckillzixun.SecKillCatalogFragment;
import com.peltetra.fragment.seckillzixun.SecKillEvaluateFragment;
import com.peltetra.fragment.seckillzixun.SecKillIntroduceFragment;
import com.peltetra.utils.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class SecKillzixunDetialActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.consultation)
    LinearLayout mConsultation;
    @BindView(R.id.collect_img)
    ImageView mCollectImg;
    @BindView(R.id.collection)
    LinearLayout mCollection;
    @BindView(R.id.all_add_buy)
    TextView mAllAddBuy;
    @BindView(R.id.buy_bottom)
    LinearLayout mBuyBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.cover_photo)
    ImageView mCoverPhoto;
    @BindView(R.id.course_name)
    TextView mCourseName;
    @BindView(R.id.course_priceses)
    TextView mCoursePriceses;
    @BindView(R.id.course_price)
    TextView mCoursePrice;
    @BindView(R.id.ll_nowprice)
    LinearLayout mLlNowprice;
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.student_num)
    TextView mStudentNum;
    @BindView(R.id.course_item)
    LinearLayout mCourseItem;
    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.swipe_target)
    CoordinatorLayout mSwipeTarget;
    /**
     * Holds the pages in tab order; the adapter reads them by position, so index i must match
     * title[i].
     */
    private List<Fragment> mFragments;//内容

    @Override
    public int getLayoutID() {
        return R.layout.activity_sec_killzixun_detial;
    }

    @Override
    public void initView() {
            setImmBar(false);
    }

    @Override
    public void initData() {
        initTab();
    }

    @Override
    public void initListener() {

    }

    //初始化Fragment
    private void initTab() {
        // Titles pair with the fragments below by position: introduction, catalog, reviews.
        String[] title = new String[]{"介绍", "目录", "评价"};
        mFragments = new ArrayList<>();
        mFragments.add(new SecKillIntroduceFragment());
        mFragments.add(new SecKillCatalogFragment());
        mFragments.add(new SecKillEvaluateFragment());
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments, title));
        mTab.setViewPager(mViewpager);
        // With three pages and a limit of 2, every page stays built whichever tab is shown, so
        // switching tabs never recreates a fragment.
        mViewpager.setOffscreenPageLimit(2);
    }


    /**
     * Relabels the third tab, so num "12" gives 评价(12). It does nothing before initTab has filled
     * the tabs, and once any tabs exist it assumes there are at least three.
     */
    public void setCommentNum(String num) {
        if (mTab != null && mTab.getTabCount() > 0) {
            TextView titleView = mTab.getTitleView(2);
            titleView.setText("评价(" + num + ")");
        }
    }

    @OnClick({R.id.consultation, R.id.collection, R.id.all_add_buy})
    public void onViewClicked(View view) {
        // Consultation and collection clicks reach the default branch and are ignored.
        switch (view.getId()) {
            case R.id.all_add_buy:
                Intent intent = new Intent(mContext, GroupOrderActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
