/*
 * Shows four study-material pages in a swipeable ViewPager with a sliding tab strip on top.
 * initData() builds the fragments, pairs them with the titles array by position and hands the
 * pager to the tabs.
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
import com.peltetra.fragment.beikao.LinianzhentiFragment;
import com.peltetra.fragment.beikao.MoniFragment;
import com.peltetra.fragment.beikao.ZhuanyeFragment;

import java.util.ArrayList;
import java.util.List;

public class BeiKaoActivity extends BaseActivity {



    @BindView(R.id.tab2)
    SlidingTabLayout mTab2;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * The order must match the fragment list in initData(), because the first title labels the
     * first fragment, and so on.
     */
    private String[] titles={"学习资料","答疑解惑","模拟真题","历年真题"};


    @Override
    public int getLayoutID() {
        return R.layout.activity_bei_kao;
    }


    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {

        List<Fragment> list=new ArrayList<>();
        list.add(new EnglishFragment());
        list.add(new ZhuanyeFragment());
        list.add(new MoniFragment());
        list.add(new LinianzhentiFragment());
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),list,titles));
        // A limit of 3 keeps the other three pages alive beside the visible one, so all four
        // fragments stay loaded while swiping.
        mViewpager.setOffscreenPageLimit(3);
        // Comes after setAdapter() because the tab strip builds its tabs from the pager's adapter.
        mTab2.setViewPager(mViewpager);

    }

    @Override
    public void initListener() {

    }


}
