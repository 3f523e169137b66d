/*
 * Fragment that shows the introduce_fragment layout, where tapping the group-building row opens
 * GroupbuildingActivity.
 */
package com.peltetra.fragment.seckillzixun;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.activity.GroupbuildingActivity;
import com.peltetra.base.BaseFragment;

public class SecKillIntroduceFragment extends BaseFragment {


    /**
     * Package-private so the binding class in this package can assign it, and it must be bound
     * before initData sets its click listener.
     */
    @BindView(R.id.lin_groupbuilding)
    LinearLayout mLinGroupbuilding;

    @Override
    public void initData() {
        mLinGroupbuilding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, GroupbuildingActivity.class));
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.introduce_fragment;
    }

    @Override
    public void initListener() {

    }

}
