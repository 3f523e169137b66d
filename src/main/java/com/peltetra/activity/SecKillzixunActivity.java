/*
 * Shows a two-column grid of five locally built title strings through SecKillzixunAdapter, with no
 * network call. Tapping any item opens SecKillzixunDetialActivity.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltetra.R;
import com.peltetra.adapter.SecKillzixunAdapter;
import com.peltetra.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SecKillzixunActivity extends BaseActivity {


    @BindView(R.id.iv_seckillimage)
    ImageView mIvSeckillimage;
    @BindView(R.id.recycle_seckill)
    RecyclerView mRecycleSeckill;

    @Override
    public int getLayoutID() {
        return R.layout.activity_sec_killzixun;
    }

    @Override
    public void initData() {
        List<String> strings = new ArrayList<>();
        // The index is appended to each title, so the items end in 0 through 4.
        for (int i = 0; i <5 ; i++) {
            strings.add("公共英语——语法解析（更新中）"+i);

        }
        // With 2 columns, the five items fill rows of 2, 2 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        SecKillzixunAdapter  secKillzixunAdapter  = new SecKillzixunAdapter(R.layout.recycle_seckillzixun2, strings);
        mRecycleSeckill.setLayoutManager(gridLayoutManager);
        mRecycleSeckill.setAdapter(secKillzixunAdapter);
        secKillzixunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is ignored and no extras are passed, so every item opens the same
                // detail screen.
                startActivity(new Intent(mContext,SecKillzixunDetialActivity.class));
            }
        });
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initListener() {

    }
}
