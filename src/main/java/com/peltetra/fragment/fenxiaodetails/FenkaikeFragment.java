/*
 * Shows a list of entries that each open a web page, or a placeholder when there are none. The
 * entries come only from the constructor; initData builds the adapter, and a click on a row starts
 * WebViewActivity with that entry's URL and title.
 */
package com.peltetra.fragment.fenxiaodetails;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltetra.R;
import com.peltetra.activity.WebViewActivity;
import com.peltetra.adapter.FenkaikeAdapter;
import com.peltetra.base.BaseFragment;
import com.peltetra.beans.FenxiaoDetialBean;
import com.peltetra.utils.DensityUtil;

import java.util.List;

public class FenkaikeFragment extends BaseFragment {
    @BindView(R.id.kaike_recycel)
    RecyclerView mKaikeRecycel;
    @BindView(R.id.quesheng)
    ImageView mQuesheng;
    @BindView(R.id.zenshi)
    TextView mZenshi;
    /**
     * Set only by the one-argument constructor and not stored in the arguments, so it stays null
     * when the no-argument constructor is used.
     */
    private List<FenxiaoDetialBean.DataBean.UrlBean> url;

    public FenkaikeFragment() {
    }

    public FenkaikeFragment(List<FenxiaoDetialBean.DataBean.UrlBean> url) {
        this.url = url;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // Null and an empty list both take the placeholder branch.
        if (url!=null&&url.size()>0) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            mKaikeRecycel.setOverScrollMode(View.OVER_SCROLL_NEVER);
            FenkaikeAdapter fenkaikeAdapterAdapter = new FenkaikeAdapter(R.layout.fenkaike_recyclerview, url);
            mKaikeRecycel.setLayoutManager(manager);
            mKaikeRecycel.setAdapter(fenkaikeAdapterAdapter);
            fenkaikeAdapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The click is ignored unless DensityUtil.isFastClick() returns true.
                    if (DensityUtil.isFastClick()) {
                        String s = url.get(position).getUrl();
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // The suffix is appended as given: "page?id=1" becomes
                        // "page?id=1&type=app", and a URL without a query string gets no '?'
                        // added.
                        intent.putExtra("url", s + ("&type=app"));
                        // urlname is a fixed label, while title comes from the clicked entry.
                        intent.putExtra("urlname", "开课通知");
                        intent.putExtra("title",url.get(position).getTitle());
                        startActivity(intent);
                    }

                }
            });
            mKaikeRecycel.setVisibility(View.VISIBLE);
            mQuesheng.setVisibility(View.GONE);
            mZenshi.setVisibility(View.GONE);
        }else {
            mKaikeRecycel.setVisibility(View.GONE);
            mQuesheng.setVisibility(View.VISIBLE);
            mZenshi.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getLayoutID() {
        return R.layout.fenkaike_fragment;
    }
}
