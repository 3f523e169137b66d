/*
 * Shows the user's favourited courses in a pull-to-refresh list and lets a long press remove one
 * of them. initData sets up the list and registers the refresh, load-more and error-retry
 * handlers, and each handler resets or advances the page fields before calling CollectCourse.
 * CollectCourse posts to the favourites-list endpoint and, on a 200 reply with rows, builds a new
 * adapter over that reply's rows. Confirming the long-press dialog stores the row's id in
 * course_id, calls delCollection and removes the row from the list on screen. delCollection posts
 * the removal and, on success, posts a string event on the default EventBus.
 */
package com.peltetra.kecheng.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.activity.CoursesDetialActivity;
import com.peltetra.kecheng.bean.CourseCollectResponse;
import com.peltetra.kecheng.utils.ToolUtils;
import com.peltetra.kecheng.weight.SelfDialog;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.http.SupportResponse;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CoursesFragment extends BaseFragment {
    @BindView(R.id.course_recycler)
    RecyclerView mCourseRecycler;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mPullToRefresh;
    @BindView(R.id.screen_ly)
    LinearLayout mScreenLy;
    /**
     * The string form of mPage. The handlers keep the two in step, and CollectCourse compares this
     * value with "1" to choose between replacing mList and appending to it.
     */
    private String page="1";
    private String pagesize="5";
    /**
     * Set from the tapped or long-pressed row. delCollection reads it as the goods_id to remove,
     * so it must be assigned before that call.
     */
    private int course_id;
    private int mPage=1;
    private Intent intent;
    /**
     * Rows gathered so far. A first-page reply replaces this list, and later pages are appended to
     * it.
     */
    private List<CourseCollectResponse.DataBean> mList;
    private Context mContext;
   private SelfDialog selfDialog;
    View view;
    boolean isPrepared = false;

    @Override
    public void initData() {
        mContext=getActivity();
        // Hides the screen layout, so the list only needs a 10dp top margin.
        mScreenLy.setVisibility(View.GONE);
        // The cast requires the recycler's parent in courses_fragment to be a FrameLayout. Any
        // other parent makes this line throw ClassCastException.
        FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams)mCourseRecycler.getLayoutParams();
        // dip2px converts 10dp into pixels for the current display density.
        layoutParams.setMargins(0,ToolUtils.dip2px(getActivity(),10),0,0);
        mCourseRecycler.setLayoutParams(layoutParams);
        mList=new ArrayList<>();
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                 // Pull-to-refresh always starts again from the first page, so CollectCourse
                 // treats the reply as a replacement.
                 mPage=1;
                page="1";
                CollectCourse();
            }

            @Override
            public void loadMore() {
                // Advances both page fields together. For example, after the first page mPage goes
                // from 1 to 2 and page becomes "2", which sends the reply down the append branch.
                mPage++;
                page=String.valueOf(mPage);
                CollectCourse();
            }
        });
        // A tap on the error view retries from the first page.
        mPullToRefresh.setOnErrorListener(new PullToRefreshLayoutRewrite.onClickCallBackListener() {
            @Override
            public void onCallBackListener(View v) {
                page="1";
                mPage=1;
                CollectCourse();
            }
        });
        // First load when the fragment's data is set up.
        CollectCourse();
    }

    /**
     * Loads the favourites and rebuilds the list from the reply. The request carries the stored
     * user id, type 1 and the token header. The reply is parsed with fastjson into
     * CourseCollectResponse.
     */
    private void CollectCourse(){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPhelper.getString("tiku_id")+"");
        map.put("type", "1");
        map.put("page", page);
        map.put("page_size", pagesize);
        Log.e("*******map", map.toString());
        GloableConstant.getInstance().startProgressDialog(getActivity());
        OkHttpUtils.post().url(ApiUrl.MYcollectlists)
                .addParams("user_id", SPhelper.getString("userid")+"")
                .addParams("type","1")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String string) {
                        Log.d("CoursesFragmentES", string);
                        final CourseCollectResponse result = JSON.parseObject(string, CourseCollectResponse.class);
                        // Ends the progress dialog and both refresh spinners and shows the content
                        // view before the status is checked. The empty-state branches below then
                        // override that view when there is nothing to show.
                        GloableConstant.getInstance().stopProgressDialog1();
                        mPullToRefresh.finishRefresh();
                        mPullToRefresh.finishLoadMore();
                        mPullToRefresh.showView(ViewStatus.CONTENT_STATUS);
                        if (result.getStatus_code()==200){
                            if (result.getData()!=null && result.getData().size()>0){
                                 // Page "1" replaces mList with the reply's list. A later page
                                 // creates mList if it is null and otherwise appends to it.
                                 if (page.equals("1")){
                                    mList.clear();
                                    mList=result.getData();
                                     }else if (mList==null){
                                    mList=result.getData();
                                     }else {
                                    mList.addAll(result.getData());
                                     }
                                // Each successful reply installs a new layout manager and a new
                                // adapter. The adapter is built over this reply's rows, and the
                                // long-press handler below removes rows from that same list.
                                mCourseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mCourseRecycler.setAdapter(new CommonAdapter<CourseCollectResponse.DataBean>(getActivity(),R.layout.item_my_course_fragment,result.getData()) {
                                    @Override
                                    protected void convert(final ViewHolder holder, final CourseCollectResponse.DataBean mData, final int pos) {
                                        holder.setText(R.id.course_name,mData.getName());
                                        holder.setText(R.id.course_price,"￥"+mData.getPrice()+"元");
                                        holder.setText(R.id.student_num,mData.getSale_num()+"人在学习");
                                        // The market price is shown next to the sale price with a
                                        // strike-through.
                                        holder.setText(R.id.original_price,"￥"+mData.getMarket_price()+"元");//原价
                                        TextView tip = holder.getConvertView().findViewById(R.id.original_price);
                                        // setFlags replaces all paint flags with these two, which
                                        // draws the strike-through and keeps anti-aliasing on.
                                        tip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        ImageView imageView = holder.getConvertView().findViewById(R.id.cover_photo);
                                        Glide.with(getActivity()).load(mData.getCover_image()).apply(GloableConstant.getInstance().getDefaultOptionssmall()).into(imageView);
                                       holder.setOnClickListener(R.id.course_item, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // A tap opens the detail screen, passing the course
                                                // id and type as strings.
                                                course_id=mData.getCourse_id();
                                                intent=new Intent(getActivity(), CoursesDetialActivity.class);
                                                intent.putExtra("course_id",mData.getCourse_id()+"");
                                                intent.putExtra("type",mData.getType()+"");
                                                startActivity(intent);
                                            }
                                        });
                                        holder.setOnLongClickListener(R.id.course_item, new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                selfDialog = new SelfDialog(getActivity());
                                                selfDialog.setTitle("是否取消收藏");
                                                selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {

                                                    @Override
                                                    public void onYesClick() {
                                                        // The course id is read by position from the reply's
                                                        // list before that row is removed. The removal
                                                        // request starts first, and the row leaves the
                                                        // screen at once without waiting for the server's
                                                        // answer.
                                                        course_id=result.getData().get(pos).getCourse_id();
                                                        delCollection();
                                                        result.getData().remove(pos);
                                                        // notifyDataSetChanged is called on this adapter, so
                                                        // it redraws from the shortened list.
                                                        notifyDataSetChanged();
                                                        selfDialog.dismiss();
                                                    }
                                                });
                                                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                                                    @Override
                                                    public void onNoClick() {
                                                        Toast.makeText(mContext,"取消", Toast.LENGTH_SHORT).show();
                                                        selfDialog.dismiss();
                                                    }
                                                });
                                                selfDialog.show();
                                                // Returning true consumes the long press.
                                                return true;
                                            }
                                        });
                                    }
                                });
                            }else {
                                // mPage above 1 means a load-more found nothing, so only a
                                // no-more-data toast appears. On the first page the empty view is
                                // shown.
                                if (mPage>1){
                                    Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
                                }else {
                                    mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                                }
                            }
                        }else if (result.getStatus_code()==203){
                            // Status 203 is handled the same way as a 200 reply with no rows.
                            if (mPage>1){
                                Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
                            }else {
                                mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                            }
                        }
                    }
                });
    }
    /**
     * 取消收藏
     */
    private void delCollection() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("goods_id", course_id+"");
        map.put("user_id", SPhelper.getString("tiku_id")+"");
        Log.e("*******map", map.toString());
        GloableConstant.getInstance().startProgressDialog(getActivity());
        // Posts the user id, course_id as goods_id, and type 1, with the token header.
        OkHttpUtils.post().url(ApiUrl.MYcollectdel)
                .addParams("user_id", SPhelper.getString("userid")+"")
                .addParams("goods_id", course_id+"")
                .addParams("type", "1")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String string) {
                        Log.d("CoursesFragmentES", string);
                        final SupportResponse result = JSON.parseObject(string, SupportResponse.class);
                        GloableConstant.getInstance().stopProgressDialog();
                        // SupportResponse carries its status code as a string, so it is compared
                        // with "200" instead of the integer check used for the list reply.
                        if (result.getStatus_code().equals("200")){
                            Toast.makeText(mContext,"取消收藏成功",Toast.LENGTH_SHORT).show();
                            // Sets the shared collect type in GloableConstant to "0" after a
                            // successful removal.
                            GloableConstant.getInstance().setCollectType("0");
                            // Posts a plain String event, which any EventBus subscriber to String
                            // receives.
                            EventBus.getDefault().post("课程取消收藏");//表示已经去掉了收藏
                        }else {
                            Toast.makeText(mContext,result.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    @Override
    public int getLayoutID() {
        return R.layout.courses_fragment;
    }

    @Override
    public void initListener() {

    }

}
