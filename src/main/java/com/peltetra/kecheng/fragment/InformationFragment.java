/*
 * Fragment that only inflates information_fragment_layout; its data and listener setup steps do
 * nothing.
 */
package com.peltetra.kecheng.fragment;

import com.peltetra.R;
import com.peltetra.base.BaseFragment;

public class InformationFragment extends BaseFragment {
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.information_fragment_layout;
    }
}
