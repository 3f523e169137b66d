/*
 * Shows the lesson list of the course saved under "videoid" and plays a lesson when its row is
 * tapped. initData posts the id with isapp set to "1", parses the reply with Gson and puts the
 * result list into a new MyAdapter. Each row is drawn according to whether its vu value is empty.
 * The same test decides whether a tap opens PolyvPlayerActivity2 or shows a toast.
 */
package com.peltetra.fragment.myclassdetails;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.VideoMuLuBean;
import com.peltetra.polyv.activity.PolyvPlayerActivity2;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class ScheduleFragment extends BaseFragment {

    @BindView(R.id.schedule_recycler)
    RecyclerView mScheduleRecycler;

    @Override
    public int getLayoutID() {
        return R.layout.schedule_fragment;
    }

    @Override
    public void initData() {
        OkHttpUtils.post().url(ApiUrl.KECHENMULU)
                .addParams("id",SPhelper.getString("videoid"))//视频的ID
                .addParams("isapp","1")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        // Gson maps the reply onto VideoMuLuBean, and only its result list is
                        // kept.
                        List<VideoMuLuBean.ResultBean> result = new Gson().fromJson(response, VideoMuLuBean.class).getResult();
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        MyAdapter myAdapter = new MyAdapter(mContext, result, R.layout.schedule_recycler);
                        mScheduleRecycler.setLayoutManager(manager);
                        mScheduleRecycler.setAdapter(myAdapter);
                        mScheduleRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);

                    }
                });
    }
    @Override
    public void initListener() {

    }

    /**
     * Row adapter that binds one VideoMuLuBean.ResultBean per row; the bound item is final so the
     * click listener can read it.
     */
    class MyAdapter extends BaseRecyclerAdapter<VideoMuLuBean.ResultBean>{


        public MyAdapter(Context context, List<VideoMuLuBean.ResultBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, final VideoMuLuBean.ResultBean data, int position) {
            RelativeLayout relative = holder.getView(R.id.relative);

            TextView textView1 = holder.getView(R.id.names);
            ImageView bofang = holder.getView(R.id.lubo_iv);
            TextView textView2 = holder.getView(R.id.name);

            // A non-empty vu marks a playable lesson, whose title goes in R.id.name with the play
            // icon shown. Otherwise the title goes in R.id.names with the "not started" suffix.
            if (!TextUtils.isEmpty(data.getVu())){
                textView1.setVisibility(View.GONE);
                textView2.setVisibility(View.VISIBLE);
                bofang.setVisibility(View.VISIBLE);
                textView2.setText(data.getTitle());
            }else {
                textView1.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the play icon's space reserved in rows that
                // cannot be played.
                bofang.setVisibility(View.INVISIBLE);
                textView1.setText(data.getTitle()+"  (未开始)");
            }
            relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DensityUtil.isFastClick()){

                        // The vu test is repeated at click time; playMode 3, the vu value and the
                        // title are passed to the player as extras.
                        if (!TextUtils.isEmpty(data.getVu())){
                            Intent intent = new Intent(mContext, PolyvPlayerActivity2.class);
                            intent.putExtra("playMode",3);
                            intent.putExtra("value",data.getVu());
                            intent.putExtra("text",data.getTitle());
                            startActivity(intent);
                        }else {
                            Toast.makeText(mContext, "此视频暂无", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            });
        }
    }

}
