/*
 * Shows a list of image entries, or a placeholder image and text when there are none. The list
 * reaches the fragment through its constructor and is written into the arguments; initData reads
 * it back from there, builds the adapter and switches which views are visible.
 */
package com.peltetra.fragment.fenxiaodetails;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.adapter.FenElegantAdapter;
import com.peltetra.base.BaseFragment;
import com.peltetra.beans.FenxiaoDetialBean;

import java.io.Serializable;
import java.util.List;

public class FenElegantFragment extends BaseFragment {
    @BindView(R.id.image_recy)
    RecyclerView mImageRecy;
    @BindView(R.id.quesheng)
    ImageView mQuesheng;
    @BindView(R.id.zenshi)
    TextView mZenshi;
    /**
     * Set by the constructor, then overwritten in initData from the arguments.
     */
    private List<FenxiaoDetialBean.DataBean.ImagesBean> images;
    /**
     * Leaves images and the arguments unset.
     */
    public FenElegantFragment() {
    }

    public FenElegantFragment(List<FenxiaoDetialBean.DataBean.ImagesBean> images) {
        this.images = images;
        // also kept in the arguments, which the system hands back when it re-creates the fragment
        Bundle args = new Bundle();
        // The cast requires the list passed in to be Serializable at run time, otherwise a
        // ClassCastException is thrown here.
        args.putSerializable("images", (Serializable) images);
        setArguments(args);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        images = (List<FenxiaoDetialBean.DataBean.ImagesBean>) getArguments().getSerializable("images");
        // Both null and an empty list take the placeholder branch; each branch sets all three
        // views, so the result does not depend on their layout defaults.
        if (images!=null&&images.size()>0) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            FenElegantAdapter fenElegantAdapter = new FenElegantAdapter(R.layout.fenelegant_recycle,images);
            mImageRecy.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mImageRecy.setLayoutManager(manager);
            mImageRecy.setAdapter(fenElegantAdapter);
            mImageRecy.setVisibility(View.VISIBLE);
            mQuesheng.setVisibility(View.GONE);
            mZenshi.setVisibility(View.GONE);
        }else {
            mImageRecy.setVisibility(View.GONE);
            mQuesheng.setVisibility(View.VISIBLE);
            mZenshi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fenelegant_fragment;
    }
}
