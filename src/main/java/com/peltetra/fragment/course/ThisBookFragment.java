/*
 * Shows one remote image: initData has Glide load a fixed address into the mWebview ImageView
 * using mContext, and the screen registers no listeners.
 */
package com.peltetra.fragment.course;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;

public class ThisBookFragment extends BaseFragment {
    @BindView(R.id.webview)
    ImageView mWebview;
    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Glide.with(mContext).load("https://peltetra.oss-cn-beijing.aliyuncs.com/book.png").into(mWebview);
    }

    @Override
    public int getLayoutID() {
        return R.layout.thisbook_fragment;
    }
}
