/*
 * Shows one VIP series: the name, lesson count, description and cover image come straight from the
 * intent extras, and the lower area hosts a MianFeiFragment built from the id extra. The name
 * fills both the toolbar title and the name label.
 */
package com.peltetra.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.fragment.xuexi.MianFeiFragment;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.GlideUtils;

/**
 * VIP 系列课程：extras id（分类）、name、num、image、description，下方列出该分类的视频
 */
public class VipXiLieActivity extends BaseActivity {

    @BindView(R.id.customToolBar)
    CustomToolBar mCustomToolBar;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_description)
    TextView mTvDescription;

    @Override
    public int getLayoutID() {
        return R.layout.activity_vip_xilie;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        String name = getIntent().getStringExtra("name");
        mCustomToolBar.setTitle(name);
        mTvName.setText(name);
        mTvNum.setText("共" + getIntent().getStringExtra("num") + "节");
        mTvDescription.setText(getIntent().getStringExtra("description"));
        GlideUtils.showUrlNormal(mContext, getIntent().getStringExtra("image"), mIvImage, R.mipmap.zhanweitu);
        // replace swaps out anything already in fl_videos, so only one list fragment sits there.
        // commit does not run the transaction at once but schedules it on the main thread.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_videos, new MianFeiFragment(getIntent().getStringExtra("id")))
                .commit();
    }

    @Override
    public void initListener() {

    }
}
