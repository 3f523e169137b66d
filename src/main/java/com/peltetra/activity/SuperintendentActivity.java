/*
 * Shows the daily supervision page: one USERFIND request for the stored userid returns a data
 * array, and each element becomes one pager page with its own tab. The pager and the
 * SlidingTabLayout are built only inside the response callback, so the page has no tabs until that
 * request succeeds.
 */
package com.peltetra.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.base.ViewPagerAdapter;
import com.peltetra.fragment.superintendent.CollegeChineseFragment;
import com.peltetra.fragment.superintendent.GeneralEnglishFragment;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日督学（学长监督）：USERFIND 给出用户的督学科目（subjectid、type），type 2 大学语文、type 1 公共英语各一页
 */
public class SuperintendentActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_xue_xi;
    }

    @Override
    public void initView() {
        setImmBar(false);
        ((CustomToolBar) findViewById(R.id.titlebar)).setTitle("每日督学");
    }

    @Override
    public void initData() {
        OkHttpUtils.post().url(ApiUrl.USERFIND).addParams("user_id", "" + SPhelper.getString("userid")).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {
                JSONArray data = JSON.parseObject(json).getJSONArray("data");
                List<Fragment> list = new ArrayList<>();
                String[] titles = new String[data.size()];
                // Element i gives page i and title i, which is why titles is sized to data. Type 2
                // gives a CollegeChineseFragment, and every other type gives a
                // GeneralEnglishFragment, each holding its subjectid. For example, elements
                // {subjectid 5, type 2} then {subjectid 9, type 1} yield the tabs 大学语文 then 公共英语.
                // An empty array yields no pages.
                for (int i = 0; i < data.size(); i++) {
                    String cid = data.getJSONObject(i).getString("subjectid");
                    boolean chinese = data.getJSONObject(i).getIntValue("type") == 2;
                    list.add(chinese ? new CollegeChineseFragment(cid) : new GeneralEnglishFragment(cid));
                    titles[i] = chinese ? "大学语文" : "公共英语";
                }
                ViewPager viewpager = findViewById(R.id.viewpager);
                viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list, titles));
                ((SlidingTabLayout) findViewById(R.id.tab2)).setViewPager(viewpager);
            }
        });
    }

    @Override
    public void initListener() {

    }
}
