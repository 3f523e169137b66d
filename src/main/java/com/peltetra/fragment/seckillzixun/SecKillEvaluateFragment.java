/*
 * Fragment that only supplies the seckillevaluate_fragment layout; both its data and listener
 * hooks are empty, so nothing is loaded.
 */
package com.peltetra.fragment.seckillzixun;

import com.peltetra.R;
import com.peltetra.base.BaseFragment;

public class SecKillEvaluateFragment extends BaseFragment {
    @Override
    public void initData() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.seckillevaluate_fragment;
    }

    @Override
    public void initListener() {

    }
}
