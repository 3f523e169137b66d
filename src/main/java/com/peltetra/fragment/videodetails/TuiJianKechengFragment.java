/*
 * Lists courses recommended for the current course. A tap switches the player to the chosen course
 * by rewriting the stored course preferences and restarting PolyvPlayerActivity. initData posts
 * the course id, the "tuijian" category and the user id to TUIJIANKECHNEG, and it builds the
 * adapter and the tap listener only inside the reply handler.
 */
package com.peltetra.fragment.videodetails;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.TuiJianAdapter;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.TuiJianBean;
import com.peltetra.polyv.activity.PolyvPlayerActivity;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class TuiJianKechengFragment extends BaseFragment {
    @BindView(R.id.tuijian_recycler)
    RecyclerView mTuijianRecycler;
    private TuiJianAdapter mTuiJianAdapter;

    @Override
    public void initData() {
        OkHttpUtils.post()
                .url(ApiUrl.TUIJIANKECHNEG)
                .addParams("id", SPhelper.getString("videoid"))
                .addParams("cid", SPhelper.getString("tuijian"))
                .addParams("userid", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {

                            Gson gson=new Gson();
                            TuiJianBean tuiJianBean = gson.fromJson(response, TuiJianBean.class);
                            List<TuiJianBean.ResultBean> result = tuiJianBean.getResult();

                            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
                            // The adapter gets the extra true flag only when the stored
                            // "videoleixings" value equals this label; both variants use the same
                            // row layout.
                            if (SPhelper.getString("videoleixings").equals("免费试听")){
                                mTuiJianAdapter = new TuiJianAdapter(R.layout.mianfei_recycleview, result,true);
                            }else{
                                mTuiJianAdapter = new TuiJianAdapter(R.layout.mianfei_recycleview, result);

                            }
                            mTuijianRecycler.setLayoutManager(mLinearLayoutManager);
                            mTuijianRecycler.setAdapter(mTuiJianAdapter);

                            mTuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                                    // The tap is handled only when isFastClick returns true.
                                    if (DensityUtil.isFastClick()) {
                                        Intent intent = new Intent(mContext, PolyvPlayerActivity.class);
                                        // The new course id, category id, name and collection
                                        // value must be saved before startActivity, because the
                                        // new player reads them from preferences; for example,
                                        // KechengmuluFragment loads its list from "videoid". The
                                        // thumbnail goes in the intent instead.
                                        SPhelper.save("videoid", mTuiJianAdapter.getData().get(position).getId());
                                        SPhelper.save("videocatid", mTuiJianAdapter.getData().get(position).getCatid());
                                        SPhelper.save("videocoursename", mTuiJianAdapter.getData().get(position).getTitle());
                                        intent.putExtra("thumb",mTuiJianAdapter.getData().get(position).getThumb());
                                        SPhelper.save("collection",mTuiJianAdapter.getData().get(position).getCollection());
                                        startActivity(intent);
                                        // Finishing the current player means the back stack does
                                        // not grow with each recommendation the user follows.
                                        getActivity().finish();
                                    }
                                }
                            });

                        }
                });
    }

    @Override
    public int getLayoutID() {
        return R.layout.tuijiankecheng_fragment;
    }

    @Override
    public void initListener() {

    }
}
