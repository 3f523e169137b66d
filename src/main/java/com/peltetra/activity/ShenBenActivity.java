/*
 * Shows six content fragments behind a SlidingTabLayout, pairing each fragment with the title at
 * the same index in titles.
 */
package com.peltetra.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.ViewPagerAdapter;
import com.peltetra.fragment.beikao.EnglishFragment;
import com.peltetra.fragment.beikao.ZhuanyeFragment;
import com.peltetra.fragment.shengben.LuQuFenShuFragment;
import com.peltetra.fragment.shengben.ShengBenFragment;
import com.peltetra.fragment.shengben.YuanXiaoFragment;
import com.peltetra.fragment.shengben.ZhaoShengFragment;

import java.util.ArrayList;
import java.util.List;

public class ShenBenActivity extends BaseActivity {

    @BindView(R.id.tab2)
    SlidingTabLayout mTab2;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Must keep the same length and order as the fragment list in initView, since the adapter
     * pairs them by position.
     */
    private String[] titles = new String[]{"升本政策", "招生计划", "上岸分享", "院校信息", "学习资料", "考试资讯"};

    @Override
    public int getLayoutID() {
        return R.layout.activity_shen_ben;
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ShengBenFragment());
        fragments.add(new ZhaoShengFragment());
        fragments.add(new LuQuFenShuFragment());
        fragments.add(new YuanXiaoFragment());
        fragments.add(new EnglishFragment());
        fragments.add(new ZhuanyeFragment());
        // Keeps up to three pages on either side of the current one, so on the first tab the last
        // two pages may be destroyed and rebuilt later.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTab2.setViewPager(mViewpager);

    }

    @Override
    public void initData() {
            // Status bar setup happens here in initData, after initView has built the pager.
            setImmBar(false);
    }

    @Override
    public void initListener() {

    }
}
