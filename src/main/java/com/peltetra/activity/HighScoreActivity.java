/*
 * Builds a tabbed pager of categories. One request to HIGHSCORECAT returns the category list, and
 * each entry becomes a HighScoreFragment built from its id, plus a tab titled with its title. The
 * pager and the SlidingTabLayout are wired up only after that response arrives, so no pages show
 * until then.
 */
package com.peltetra.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.base.ViewPagerAdapter;
import com.peltetra.beans.SbsdCatBean;
import com.peltetra.fragment.HighScoreFragment;
import com.peltetra.utils.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 高分学霸：HIGHSCORECAT 的每个分类一页 HighScoreFragment（分类与升本书单分类同形：id、title）
 */
public class HighScoreActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_xue_xi;
    }

    @Override
    public void initView() {
        setImmBar(false);
        ((CustomToolBar) findViewById(R.id.titlebar)).setTitle("高分学霸");
    }

    @Override
    public void initData() {
        OkHttpUtils.post().url(ApiUrl.HIGHSCORECAT).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {
                List<SbsdCatBean.DataBean> data = JSON.parseObject(json, SbsdCatBean.class).getData();
                List<Fragment> list = new ArrayList<>();
                // Each title is stored at the same index as its fragment, so tab i always labels
                // page i. An empty category list gives a pager with no pages.
                String[] titles = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    list.add(new HighScoreFragment(data.get(i).getId()));
                    titles[i] = data.get(i).getTitle();
                }
                ViewPager viewpager = findViewById(R.id.viewpager);
                // The adapter is set before the tab strip is attached, because SlidingTabLayout
                // builds its tabs from the pager's adapter and needs one to be present.
                viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list, titles));
                ((SlidingTabLayout) findViewById(R.id.tab2)).setViewPager(viewpager);
            }
        });
    }

    @Override
    public void initListener() {

    }
}
