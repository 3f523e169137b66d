/*
 * Fetches a list of categories from ApiUrl.XUEXIFEN and builds one tabbed page per category. The
 * MyCallback's paseData parses the body with fastjson into XueXiBean. It then creates a
 * MianFeiFragment for each result carrying its catid and collects each catname as the matching tab
 * title. Finally it sets the pager adapter and binds the SlidingTabLayout to the pager. A null or
 * empty result leaves the pager without an adapter and the tabs empty.
 */
package com.peltetra.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.base.ViewPagerAdapter;
import com.peltetra.beans.XueXiBean;
import com.peltetra.fragment.xuexi.MianFeiFragment;
import com.peltetra.utils.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class XueXiActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.tab2)
    SlidingTabLayout mTab2;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Parallel to list: titles[i] labels the fragment at list index i, and both come from the same
     * result entry.
     */
    private String[] titles;
    private List<Fragment> list = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_xue_xi;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        getdata();

    }

    private void getdata() {
        OkHttpUtils.get().url(ApiUrl.XUEXIFEN).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String data) {
                XueXiBean xueXiBean = JSON.parseObject(data, XueXiBean.class);
                List<XueXiBean.ResultBean> result = xueXiBean.getResult();
                if (result != null && result.size() > 0) {
                    titles = new String[result.size()];
                    for (int i = 0; i < result.size(); i++) {
                        list.add(new MianFeiFragment(result.get(i).getCatid()));
                        String catname = result.get(i).getCatname();
                        titles[i] = catname;
                    }
                    // A limit of size minus one keeps every page alive once created; with 4
                    // categories the limit is 3. For a single category the value is 0, which
                    // ViewPager raises to its minimum of 1.
                    mViewpager.setOffscreenPageLimit(result.size()-1);
                    mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list, titles));
                    // The tab strip is bound only after the adapter is set, so the pages already
                    // exist when the tabs are built.
                    mTab2.setViewPager(mViewpager);
                }

            }
        });
    }
}
