/*
 * Shows the user's collected courses in a pull-to-refresh list; a tap opens a course and a long
 * press removes it from the collection. initData sets up the layout and refresh callbacks, then
 * makes the first request. CollectCourse posts to the collection-list endpoint and, on a 200 reply
 * with items, merges them into mList and installs a fresh adapter. delCollection posts the removal
 * of the id held in course_id and, on success, resets the collect type and posts an EventBus
 * string. page and mPage together hold the current page; a refresh or an error retry resets both.
 */
package com.peltetra.activity;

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
import com.peltetra.base.BaseActivity;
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

/**
 * 我的收藏
 *
 * @包名com.peltetra.activity
 */
public class CollectionActivity extends BaseActivity {

    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mPullToRefresh;
    @BindView(R.id.course_recycler)
    RecyclerView mCourseRecycler;
    @BindView(R.id.screen_ly)
    LinearLayout mScreenLy;
    View view;

    /**
     * page mirrors mPage as a string, and the two must change together: the reply handler compares
     * page with "1" while the empty-state branches test mPage.
     */
    private String page = "1";
    private String pagesize = "5";
    private int mPage = 1;

    boolean isPrepared = false;


    private SelfDialog selfDialog;

    /**
     * Courses gathered so far: replaced on the first page and appended to on later pages.
     */
    private List<CourseCollectResponse.DataBean> mList;


    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    private Intent intent;//启动其他类的路由
    /**
     * delCollection reads this field instead of taking a parameter, so it has to be set right
     * before each call, as onYesClick does.
     */
    private int course_id;//收藏和取消收藏的课程id

    @Override
    public void initData() {
        // Hides the screen_ly row and gives the list a 10dp top margin in its place.
        mScreenLy.setVisibility(View.GONE);
        // The cast requires the recycler's parent to be a FrameLayout; any other parent makes this
        // throw ClassCastException.
        FrameLayout.LayoutParams llIvParams = (FrameLayout.LayoutParams) mCourseRecycler.getLayoutParams();
        llIvParams.setMargins(0,ToolUtils.dip2px(this,10),0,0);
        mCourseRecycler.setLayoutParams(llIvParams);
        mList = new ArrayList<>();
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A refresh restarts at page 1 so the reply handler clears the list instead of
                // appending.
                mPage = 1;
                page = "1";
                CollectCourse();


            }

            @Override
            public void loadMore() {
                // Load more advances both counters, e.g. mPage 2 to 3 and page to "3", so the
                // reply takes the append branch.
                mPage++;
                page = String.valueOf(mPage);
                CollectCourse();
            }
        });
        mPullToRefresh.setOnErrorListener(new PullToRefreshLayoutRewrite.onClickCallBackListener() {
            @Override
            public void onCallBackListener(View v) {
                // Retrying after an error behaves like a refresh and starts again from the first
                // page.
                page = "1";
                mPage = 1;
                CollectCourse();
            }
        });
        CollectCourse();
    }

    private void CollectCourse() {
        Map<String,String> map = new HashMap<>();
        map.put("user_id", "" + SPhelper.getString("tiku_id"));//用户ID
        map.put("type", "1");//类型
        map.put("page", page);
        map.put("page_size", pagesize);
        Log.e("*******map", map.toString());

        // The progress dialog started here is stopped inside paseData through stopProgressDialog1.
        GloableConstant.getInstance().startProgressDialog(this);//调用加载
        OkHttpUtils
                .post()
                .url(ApiUrl.MYcollectlists)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("type", "1")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("CollectionES", response);
                        CourseCollectResponse result = JSON.parseObject(response, CourseCollectResponse.class);
                        // Both finish calls run on every parsed reply, whichever gesture started
                        // the request, so either spinner stops.
                        mPullToRefresh.finishRefresh();
                        mPullToRefresh.finishLoadMore();
                        // CONTENT_STATUS shows the list content, and EMPTY_STATUS below shows the
                        // empty state.
                        mPullToRefresh.showView(ViewStatus.CONTENT_STATUS);
                        GloableConstant.getInstance().stopProgressDialog1();//取消加载
                        // Only status codes 200 and 203 are handled; any other code leaves the
                        // list and the content view as they are.
                        if (result.getStatus_code() == 200) {
                            if (result.getData() != null && result.getData().size() > 0) {
                                // On page "1" the old list is cleared and replaced by this reply's
                                // items; on later pages the items are appended, or taken as they
                                // are if mList is null.
                                if (page.equals("1")) {
                                    mList.clear();
                                    mList = result.getData();
                                } else {
                                    if (mList == null) {
                                        mList = result.getData();
                                    } else {
                                        mList.addAll(result.getData());
                                    }
                                }

                                // A new layout manager and adapter are installed on each
                                // successful reply; the adapter is built over this reply's item
                                // list, so positions in convert index into result.getData().
                                mCourseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                                mCourseRecycler.setAdapter(new CommonAdapter<CourseCollectResponse.DataBean>(CollectionActivity.this, R.layout.item_my_course_fragment,result.getData()) {
                                    @Override
                                    protected void convert(ViewHolder holder, final CourseCollectResponse.DataBean mData, final int position) {
                                        holder.setText(R.id.course_name, mData.getName());
                                        holder.setText(R.id.course_price, "" + (mData.getPrice()));
                                        holder.getView(R.id.course_price).setVisibility(View.VISIBLE);
                                        // The market price gets a yen sign here and is struck
                                        // through further down.
                                        holder.setText(R.id.original_price, "￥" + (mData.getMarket_price()));
                                        holder.getView(R.id.original_price).setVisibility(View.VISIBLE);
                                        holder.setText(R.id.student_num, (mData.getSale_num() + "人在学习"));
                                        holder.getView(R.id.student_num).setVisibility(View.VISIBLE);

                                        // 原价加删除线并抗锯齿
                                        ((TextView) holder.getConvertView().findViewById(R.id.original_price)).getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

                                        // Glide loads the cover image and uses the shared small
                                        // default options when loading fails.
                                        ImageView cover_photo = holder.getConvertView().findViewById(R.id.cover_photo);
                                        Glide.with(mContext).load(mData.getCover_image()).
                                                apply(GloableConstant.getInstance().getDefaultOptionssmall())//图片加载失败显示
                                                .into(cover_photo);//图片

                                       holder.setOnClickListener(R.id.course_item, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The id and type go to the detail screen as
                                                // strings, e.g. id 42 becomes "42", so that screen
                                                // must read them as String extras.
                                                course_id = mData.getCourse_id();
                                                intent = new Intent(mContext, CoursesDetialActivity.class);
                                                //course_id 从点击的位置获取id列叉换为字符串传到课程详情
                                                intent.putExtra("course_id", "" + mData.getCourse_id());
                                                intent.putExtra("type", "" + mData.getType());
                                                startActivity(intent);
                                            }
                                        });

                                        holder.setOnLongClickListener(R.id.course_item, new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                // A new dialog is made on each long press and kept
                                                // in selfDialog so the yes and no handlers can
                                                // dismiss it.
                                                selfDialog = new SelfDialog(mContext);
                                                selfDialog.setTitle("是否取消收藏");
                                                selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                                                    @Override
                                                    public void onYesClick() {
                                                        // The id is read at the bound position before the
                                                        // item is removed; delCollection runs
                                                        // asynchronously, so the row leaves the list at
                                                        // once, before the server replies.
                                                        course_id = result.getData().get(position).getCourse_id();
                                                        delCollection();
                                                        result.getData().remove(position);
                                                        // notifyDataSetChanged rebinds every row, so later
                                                        // rows get their shifted positions for the next long
                                                        // press.
                                                        notifyDataSetChanged();
                                                        selfDialog.dismiss();


                                                    }
                                                });
                                                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                                                    @Override
                                                    public void onNoClick() {
                                                        Toast.makeText(mContext, "取消", Toast.LENGTH_SHORT).show();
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
                            }else{
                                // An empty page after the first only shows a toast and keeps the
                                // rows already shown, while an empty first page switches to the
                                // empty view.
                                if(mPage>1){
                                    Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
                                }else{
                                    mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                                }

                            }
                        }else if(result.getStatus_code()==203){
                            // A 203 status gets the same handling as an empty item list.
                            if(mPage>1){
                                Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
                            }else{
                                mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                            }
                        }
                    }
                });
    }
    /**
     * 删除收藏
     */
    private void delCollection() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");//课程类型
        map.put("goods_id", course_id);//课程id
        map.put("user_id", "" + SPhelper.getString("tiku_id"));
        Log.e("*******map", map.toString());

        // This dialog is closed in paseData through stopProgressDialog, not the variant used by
        // the list request.
        GloableConstant.getInstance().startProgressDialog(mContext);//调用加载
        OkHttpUtils
                .post()
                .url(ApiUrl.MYcollectdel)
                .addParams("user_id", "" + SPhelper.getString("userid"))//用户ID
                .addParams("goods_id", "" + course_id)
                .addParams("type", "1")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("CoursesFragmentES", response);
                        SupportResponse result = JSON.parseObject(response, SupportResponse.class);
                        GloableConstant.getInstance().stopProgressDialog();//取消加载
                        // The status code is compared with the string "200" here, unlike the int
                        // comparison in CollectCourse.
                        if (result.getStatus_code().equals("200")) {
                            Toast.makeText(mContext, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            // On success the collect type is set to "0" and the string "课程取消收藏" is
                            // posted on the default EventBus for any String subscriber.
                            GloableConstant.getInstance().setCollectType("0");
                            EventBus.getDefault().post("课程取消收藏");

                        } else {
                            // On failure the server's message is shown; the row already taken out
                            // of the list is not put back here.
                            Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }


    @Override
    public int getLayoutID() {
        // The layout must contain pulltorefresh, course_recycler and screen_ly, because the view
        // binding looks them up as required views.
        return R.layout.activity_collection;
    }


}
