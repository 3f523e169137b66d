/*
 * A screen with four tabs that shows fragment pages in a ViewPager linked to a SlidingTabLayout,
 * plus a row of buttons that control those pages through EventBus. On startup, initData writes 1
 * under four keys, installs the pages and wires the buttons. Each button posts a
 * "yearQuestionRefresh" MessageEvent carrying a code from 1 to 6 and switches which buttons are
 * visible. A "fanhui" event carrying a code from 1 to 4 sets the same visibility from elsewhere.
 * The activity is registered with EventBus only between onResume and onPause.
 */
package com.peltetra.wordclock.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.ViewPagerAdapter;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.fragment.wordbook.CollectFragment;
import com.peltetra.wordclock.fragment.wordbook.LearnFragment;
import com.peltetra.wordclock.fragment.wordbook.MasteredFragment;
import com.peltetra.wordclock.fragment.wordbook.NoMasterFragment;
import com.peltetra.wordclock.util.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DanCiBenActivity extends BaseActivity {

    @BindView(R.id.ceshi)
    TextView ceshi;
    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    @BindView(R.id.yuedu)
    TextView yuedu;
    @BindView(R.id.xianshishiyi)
    TextView xianshishiyi;
    @BindView(R.id.yincangshiyi)
    TextView yincangshiyi;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab1)
    SlidingTabLayout tab1;
    @BindView(R.id.zantingyuedu)
    TextView zantingyuedu;
    @BindView(R.id.jixuyuedu)
    TextView mJixuyuedu;
    /**
     * Tab titles by position; entry i labels the fragment at index i of the list built in
     * initData, so the two orders must stay aligned.
     */
    private String[] titles = {"全部已学", "已掌握", "未掌握", "已收藏"};

    /**
     * The four fragment instances are created once with the activity and passed to the adapter in
     * the order learn, mastered, noMaster, collect.
     */
    private LearnFragment learnFragment = new LearnFragment();
    private MasteredFragment masteredFragment = new MasteredFragment();
    private NoMasterFragment noMasterFragment = new NoMasterFragment();
    private CollectFragment collectFragment = new CollectFragment();
    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_dan_ci_ben;
    }

    @Override
    public void initData() {
        // Each time initData runs, all four keys are set back to 1 before the pages are created.
        SPhelper.save("quanbuyixue",1);
        SPhelper.save("yizhangwo",1);
        SPhelper.save("weizhangwo",1);
        SPhelper.save("yishoucang",1);
        List<Fragment> list = new ArrayList<>();
        list.add(learnFragment);
        list.add(masteredFragment);
        list.add(noMasterFragment);
        list.add(collectFragment);
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list, titles));
        tab1.setViewPager(viewpager);
        // ViewPager treats a limit below 1 as 1, so neighbouring pages are still created and kept
        // in memory.
        viewpager.setOffscreenPageLimit(0);
        // xianshishiyi and yincangshiyi act as a two-state toggle: a click posts code 2 or 1 and
        // swaps which of the pair is visible.
        xianshishiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent("yearQuestionRefresh", "",2));

                yincangshiyi.setVisibility(View.VISIBLE);
                xianshishiyi.setVisibility(View.GONE);
            }
        });
        yincangshiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent("yearQuestionRefresh", "",1));

                yincangshiyi.setVisibility(View.GONE);
                xianshishiyi.setVisibility(View.VISIBLE);
            }
        });
        // ceshi only posts code 3; it changes no visibility here.
        ceshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent("yearQuestionRefresh", "",3));
            }
        });
        // yuedu, zantingyuedu and mJixuyuedu form a three-state control where each click leaves
        // exactly one visible: code 4 moves yuedu to zantingyuedu, code 5 moves zantingyuedu to
        // mJixuyuedu, and code 6 moves mJixuyuedu back to zantingyuedu.
        yuedu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent("yearQuestionRefresh", "",4));
                yuedu.setVisibility(View.GONE);
                zantingyuedu.setVisibility(View.VISIBLE);
                mJixuyuedu.setVisibility(View.GONE);
            }
        });
        zantingyuedu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent("yearQuestionRefresh", "",5));
                yuedu.setVisibility(View.GONE);
                zantingyuedu.setVisibility(View.GONE);
                mJixuyuedu.setVisibility(View.VISIBLE);
            }
        });
        mJixuyuedu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent("yearQuestionRefresh", "",6));
                yuedu.setVisibility(View.GONE);
                zantingyuedu.setVisibility(View.VISIBLE);
                mJixuyuedu.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens only in onResume, so "fanhui" events posted while the activity is
        // paused are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        String name = messageEvent.name;
        if (name.equals("fanhui")){
            int anInt = messageEvent.getAnInt();
            if (anInt == 1){
                yincangshiyi.setVisibility(View.GONE);
                xianshishiyi.setVisibility(View.VISIBLE);
            }else if (anInt == 2){
                yincangshiyi.setVisibility(View.VISIBLE);
                xianshishiyi.setVisibility(View.GONE);
                yuedu.setVisibility(View.GONE);
                zantingyuedu.setVisibility(View.VISIBLE);
                mJixuyuedu.setVisibility(View.GONE);
            }else if (anInt == 3){
                yuedu.setVisibility(View.VISIBLE);
                zantingyuedu.setVisibility(View.GONE);
                mJixuyuedu.setVisibility(View.GONE);
            }else if (anInt == 4){
                yuedu.setVisibility(View.GONE);
                zantingyuedu.setVisibility(View.GONE);
                mJixuyuedu.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here matches the registration in onResume, so each resume starts from an
        // unregistered state.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
