/*
 * Shows two course lists fetched from the same endpoint: initData sends one POST with cid 213 and
 * one with cid 215, both for page 1. Each response is parsed into MianFeiBean, and its result list
 * is handed to an adapter on its own RecyclerView, so neither request depends on the order in
 * which the other returns.
 */
package com.peltetra.fragment.course;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.ConVentionAdapter;
import com.peltetra.adapter.FreeAdapter;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.MianFeiBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class OnLineVideoFragment extends BaseFragment {
    @BindView(R.id.free_recycle)
    RecyclerView mFreeRecycle;
    @BindView(R.id.optimize_recycle)
    RecyclerView mOptimizeRecycle;
    @BindView(R.id.convention_recycle)
    RecyclerView mConventionRecycle;

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        getfree();
        getconvention();
    }

    /**
     * Fills mFreeRecycle with every returned entry, laid out horizontally; the layout manager and
     * adapter are attached only once the response arrives.
     */
    private void getfree() {
        OkHttpUtils.post()
                .url(ApiUrl.JINGXUAN)
                .addParams("cid", "213")
                .addParams("page", "1")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        MianFeiBean mianFeiBean = JSON.parseObject(response, MianFeiBean.class);
                        List<MianFeiBean.ResultBean.ListBean> jlist = mianFeiBean.getResult().getList();
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        FreeAdapter freeAdapter = new FreeAdapter( mContext, jlist, R.layout.free_recycleview);
                        mFreeRecycle.setLayoutManager(manager);
                        mFreeRecycle.setAdapter(freeAdapter);

                    }
                });

    }

    /**
     * Fills mConventionRecycle in the default vertical orientation, giving the adapter a view onto
     * the head of the returned list.
     */
    private void getconvention() {
        OkHttpUtils.post()
                .url(ApiUrl.JINGXUAN)
                .addParams("cid", "215")
                .addParams("page", "1")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        MianFeiBean mianFeiBean = JSON.parseObject(response, MianFeiBean.class);
                        List<MianFeiBean.ResultBean.ListBean> jlist = mianFeiBean.getResult().getList();
                        // Example: with 5 entries subList(0, 3) keeps the first three, with 2
                        // entries it keeps both, and with none it passes an empty list.
                        LinearLayoutManager manager=new LinearLayoutManager(mContext);
                        // show at most the first three entries
                        ConVentionAdapter conVentionAdapter = new ConVentionAdapter(mContext,jlist.subList(0,Math.min(3, jlist.size())), R.layout.convention_recycleview);
                        mConventionRecycle.setLayoutManager(manager);
                        mConventionRecycle.setAdapter(conVentionAdapter);
                    }
                });
    }

    /**
     * Layout resource id handed to BaseFragment for this screen.
     */
    @Override
    public int getLayoutID() {
        return R.layout.onlinevideo_fragment;
    }
}
