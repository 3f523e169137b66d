/*
 * Lists the classes the server returns for the signed-in user and a fixed cid, and opens
 * MyClassDtailsActivity for a tapped class. initData sends a GET request. In the callback it
 * either fills the RecyclerView with a new MyAdapter or hides it and shows mQuesheng with a hint
 * to check that the logged-in phone number is the one used at enrollment. A tap saves the class id
 * under "videoid" before starting the activity, the key CourseDescriptionFragment and
 * ScheduleFragment read.
 */
package com.peltetra.fragment.myclassdetails;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.activity.MyClassDtailsActivity;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.MyClassBean;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 学员专享
 */

public class StudentsEnjoyOnlyFragment extends BaseFragment {

    @BindView(R.id.schedule_recycler)
    RecyclerView mMyclassrecycler;
    @BindView(R.id.quesheng)
    LinearLayout mQuesheng;
    @BindView(R.id.textv_tv)
    TextView mTextvTv;

    @Override
    public void initData() {
        // cid is always sent as "214"; only uid varies per user, read from "userid".
        OkHttpUtils.get().url(ApiUrl.STUDENTSENJOYONLY)
                .addParams("cid", "214")
                .addParams("uid", SPhelper.getString("userid"))
                .addParams("from", "app")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("MyClassActivity", s);
                MyClassBean myClassBean = JSON.parseObject(s, MyClassBean.class);

                // A non-success message and an empty or null list lead to the same hidden list and
                // the same hint text.
                if (myClassBean.getMessage().equals("数据查询成功")) {
                    if (myClassBean.getResult().getList() != null && myClassBean.getResult().getList().size() != 0) {
                        mMyclassrecycler.setVisibility(View.VISIBLE);

                        List<MyClassBean.ResultBean.ListBean> list = myClassBean.getResult().getList();


                        MyAdapter myAdapter = new MyAdapter(mContext, list, R.layout.myclass_recyclr);

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        mMyclassrecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        mMyclassrecycler.setLayoutManager(linearLayoutManager);

                        mMyclassrecycler.setAdapter(myAdapter);
                        mQuesheng.setVisibility(View.GONE);
                    } else {
                        mMyclassrecycler.setVisibility(View.GONE);
                        mQuesheng.setVisibility(View.VISIBLE);
                        mTextvTv.setText("请确认当前登陆手机号为报班时所用手机号");
                    }
                } else {
                    mMyclassrecycler.setVisibility(View.GONE);
                    mQuesheng.setVisibility(View.VISIBLE);
                    mTextvTv.setText("请确认当前登陆手机号为报班时所用手机号");
                }

            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.schedule_fragment;
    }

    /**
     * Binds one class per row; data is final so the click listener can read the row's own item.
     */
    class MyAdapter extends BaseRecyclerAdapter<MyClassBean.ResultBean.ListBean> {


        public MyAdapter(Context context, List<MyClassBean.ResultBean.ListBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, final MyClassBean.ResultBean.ListBean data, int position) {


            holder.setText(R.id.title, data.getTitle());
            holder.setText(R.id.shiyong, data.getDescription());

            TextView keshi = holder.getView(R.id.keshitime);
            TextView precent = holder.getView(R.id.biaoqian);
            LinearLayout sj = holder.getView(R.id.sjsjncjsnjh);
            // A missing keshi is shown as "课时：0". Both branches make keshi and sj visible, so only
            // the text differs.
            if (!TextUtils.isEmpty(data.getKeshi())) {
                keshi.setText("课时：" + data.getKeshi());
                keshi.setVisibility(View.VISIBLE);
                sj.setVisibility(View.VISIBLE);
            } else {
                keshi.setText("课时：0");
                keshi.setVisibility(View.VISIBLE);
                sj.setVisibility(View.VISIBLE);
            }


            RelativeLayout cover = holder.getView(R.id.myclassdetails);
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DensityUtil.isFastClick()) {

                        Intent intent = new Intent(mContext, MyClassDtailsActivity.class);
                        intent.putExtra("title", data.getTitle());

                        // The keshi extra uses the same "0" fallback as the row, so the details
                        // screen gets the count the row showed.
                        if (!TextUtils.isEmpty(data.getKeshi())) {
                            intent.putExtra("keshi", data.getKeshi());
                        } else {
                            intent.putExtra("keshi", "0");
                        }
                        // The description is passed under "time", the same text the row shows in
                        // R.id.shiyong.
                        intent.putExtra("time", data.getDescription());

                        // Saved before startActivity, so later reads of "videoid" get this class's
                        // id.
                        SPhelper.save("videoid", data.getId());

                        startActivity(intent);
                    }
                }
            });


        }
    }
}
