/*
 * Lists the signed-in user's courses and opens the player for a tapped one. getData posts the user
 * id. Inside the callback it either fills the RecyclerView with a new MyCoursesAdapter or hides it
 * and shows mQuesheng with a no-courses text. A tap saves the chosen course's fields under
 * SPhelper keys, including its position, and later EventBus messages use that saved position to
 * update the same row in the adapter. initListener registers for those messages and onDestroy
 * unregisters.
 */
package com.peltetra.fragment.myclassdetails;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.MyCoursesAdapter;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.MyCoursesBean;
import com.peltetra.polyv.activity.PolyvPlayerActivity;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCoursesFragment extends BaseFragment {
    @BindView(R.id.schedule_recycler)
    RecyclerView mScheduleRecycler;
    @BindView(R.id.quesheng)
    LinearLayout mQuesheng;
    @BindView(R.id.textv_tv)
    TextView mTextvTv;
    /**
     * Null until a response yields a non-empty list; both the event handler and the click setup
     * depend on it.
     */
    private MyCoursesAdapter mMyCoursesAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.schedule_fragment;
    }

    @Override
    public void initData() {
        getData();


    }

    private void getData() {
        mScheduleRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        OkHttpUtils.post().url(ApiUrl.MYCLASS)
                .addParams("uid", SPhelper.getString("userid"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                MyCoursesBean myCoursesBean = JSON.parseObject(s, MyCoursesBean.class);
                // Read before the message check; a null result object yields a null list.
                List<MyCoursesBean.ResultBean.ListBean> list = myCoursesBean.getResult() == null ? null : myCoursesBean.getResult().getList();

                // Only the exact success message (data query succeeded) counts; any other message
                // shows the same empty state as an empty list.
                if (myCoursesBean.getMessage().equals("数据查询成功")) {
                    if (list != null && list.size() != 0) {
                        mScheduleRecycler.setVisibility(View.VISIBLE);
                        mQuesheng.setVisibility(View.GONE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        // A new adapter is made for each non-empty response, replacing any earlier
                        // one on the RecyclerView.
                        mMyCoursesAdapter = new MyCoursesAdapter(R.layout.mianfei_recycleview, list);
                        mScheduleRecycler.setLayoutManager(linearLayoutManager);
                        mScheduleRecycler.setAdapter(mMyCoursesAdapter);
                    } else {
                        mQuesheng.setVisibility(View.VISIBLE);
                        mScheduleRecycler.setVisibility(View.GONE);
                        mTextvTv.setText("暂无课程");
                    }
                } else {
                    mQuesheng.setVisibility(View.VISIBLE);
                    mScheduleRecycler.setVisibility(View.GONE);
                    mTextvTv.setText("暂无课程");
                }

                // The empty branches never assign an adapter, so when no response has produced a
                // list yet, there is nothing to attach a listener to.
                if (mMyCoursesAdapter == null) {
                    return;
                }

                mMyCoursesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (DensityUtil.isFastClick()) {
                            // The tapped row's fields are saved before the activity starts.
                            // "videoid" is what CourseDescriptionFragment and ScheduleFragment
                            // send as the course id, and "videoposition" is what onMsgEvent reads
                            // to find this row again.
                            Intent intent = new Intent(mContext, PolyvPlayerActivity.class);
                            SPhelper.save("videoid", mMyCoursesAdapter.getData().get(position).getId());
                            SPhelper.save("videocatid", mMyCoursesAdapter.getData().get(position).getCatid());
                            SPhelper.save("videocoursename", mMyCoursesAdapter.getData().get(position).getTitle());
                            intent.putExtra("thumb", mMyCoursesAdapter.getData().get(position).getThumb());
                            SPhelper.save("tuijian", mMyCoursesAdapter.getData().get(position).getCatid());
                            SPhelper.save("videoleixings", "我的课程");
                            SPhelper.save("videoposition", position);

                            startActivity(intent);
                        }
                    }
                });

            }
        });
    }

    @Override
    public void initListener() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initListener call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread because it changes adapter data. Each branch edits the row at the
     * saved "videoposition", which is the row last tapped in this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        if (event.getObject().equals("countrefresh")) {
            int position = SPhelper.getInt("videoposition");
            String option = event.getOption();
            if (mMyCoursesAdapter != null && !TextUtils.isEmpty(option)){

                // The option text is parsed and formatted back, so "007" is stored as "7". Only
                // this branch calls notifyItemChanged; the collection branches change the data
                // without redrawing the row.
                mMyCoursesAdapter.getData().get(position).setNow_counts(String.valueOf(Integer.parseInt(option)));
                mMyCoursesAdapter.notifyItemChanged(position);
            }

        } else if (event.getObject().equals("addcollection")) {
            int position = SPhelper.getInt("videoposition");

            if (mMyCoursesAdapter != null) {
                mMyCoursesAdapter.getData().get(position).setCollection("1");
            }

        } else if (event.getObject().equals("delcollection")) {
            int position = SPhelper.getInt("videoposition");
            if (mMyCoursesAdapter != null) {
                mMyCoursesAdapter.getData().get(position).setCollection("0");
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener.
        EventBus.getDefault().unregister(this);
    }
}
