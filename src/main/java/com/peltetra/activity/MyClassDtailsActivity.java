/*
 * Shows a class's detail page: the toolbar title, lesson count and time come from the launching
 * intent's title, keshi and time extras. Below them, a two-tab pager holds a course description
 * page and a schedule page. BaseActivity drives the setup through getLayoutID, initView and
 * initData. The pager is filled once in initData, and the tab strip is then linked to it.
 */
package com.peltetra.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.ViewPagerAdapter;
import com.peltetra.fragment.myclassdetails.CourseDescriptionFragment;
import com.peltetra.fragment.myclassdetails.ScheduleFragment;
import com.peltetra.utils.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的班级详情：extras title、keshi、time；课程由 SPhelper 的 videoid 决定
 */
public class MyClassDtailsActivity extends BaseActivity {

    @BindView(R.id.customToolBar)
    CustomToolBar mCustomToolBar;
    @BindView(R.id.tv_keshi)
    TextView mTvKeshi;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Tab labels are matched to fragmentList by index: the first goes to CourseDescriptionFragment
     * and the second to ScheduleFragment, so both lists must keep the same order and length.
     */
    private String[] titles = {"课程介绍", "课程表"};

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_class_details;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        mCustomToolBar.setTitle(getIntent().getStringExtra("title"));
        mTvKeshi.setText(getIntent().getStringExtra("keshi") + "课时");
        mTvTime.setText(getIntent().getStringExtra("time"));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CourseDescriptionFragment());
        fragmentList.add(new ScheduleFragment());
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        mTablayout.setupWithViewPager(mViewpager);
    }

    @Override
    public void initListener() {

    }
}
