/*
 * Shows the signed-in user's purchased courses as a paged list with pull-to-refresh. Each resume
 * and each pull-down reloads page 1, and pulling up asks for the next page. requestMineClass posts
 * the page number with the stored user id and token, and its callback replaces or appends the
 * adapter's rows, or rolls the page counter back when nothing more came. The adapter is built
 * lazily when data first arrives, and it draws each row's progress, cover image, live badge and
 * expiry text and picks the screen a tap opens. The refresh listener, onResume and the callback
 * all share the mPage counter.
 */
package com.peltetra.kecheng.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import com.peltetra.kecheng.bean.CourseListBean;
import com.peltetra.kecheng.utils.GifView;
import com.peltetra.tiku.base.CommRecyclerViewAdapter;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.base.ViewHolderZhy;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.tiku.utils.SPKeyValuesUtils;
import com.peltetra.tiku.utils.SPUtils;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class MineCourseActivity extends BaseActivity {
    @BindView(R.id.course_list)
    RecyclerView mCourseList;
    @BindView(R.id.layout)
    PullToRefreshLayoutRewrite mLayout;
    @BindView(R.id.guide_offline)
    LinearLayout mGuideOffline;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    /**
     * Page number sent with the next request; it starts at 1 and only goes above 1 through
     * loadMore.
     */
    private int mPage = 1;
    private CommRecyclerViewAdapter<CourseListBean.DataBean> mAdapter;
    /**
     * Screen width in pixels less 30dp; it is set in initData and used to size each row's cover
     * image.
     */
    private int scwidth;
    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_mine_course;
    }

    @Override
    public void initData() {
        mLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull-down always restarts from the first page, so the callback replaces the
                // rows rather than appending.
                mPage = 1;
                requestMineClass();
            }

            @Override
            public void loadMore() {
                // The page is raised before the request, and the callback lowers it again if that
                // page turns out empty.
                mPage++;
                requestMineClass();
            }
        });
        Display dis =getWindowManager().getDefaultDisplay();
        // For example, a 1080px-wide screen at density 3 gives 1080 - 90 = 990.
        scwidth = dis.getWidth()-dp2px(30);
    }

    @Override
    public void initListener() {

    }

    private void requestMineClass() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", SPUtils.getSpValues(SPKeyValuesUtils.SP_USER_ID, 1));
        map.put("page", mPage);
        GloableConstant.getInstance().startProgressDialog(MineCourseActivity.this);
        // Sends the user id and page as string form params with the stored token as a header; the
        // progress dialog started above stays up until the response is handled.
        OkHttpUtils.post().url(ApiUrl.MYCOURSEZSB).addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("page", mPage + "").addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {

            @Override
            public void paseData(String response) {
                Log.d("MineCourseES", response);
                CourseListBean bean = JSON.parseObject(response, CourseListBean.class);
                // Both the refresh and the load-more indicators are ended, since the same callback
                // serves either gesture.
                mLayout.finishLoadMore();
                mLayout.finishRefresh();
                GloableConstant.getInstance().stopProgressDialog1();
                if (bean.getStatus_code() == 200) {
                    // A page counts as real content only if it is non-empty and its first entry
                    // has a name. Page 1 replaces the rows, and later pages append to them.
                    if (!bean.getData().isEmpty() && bean.getData().get(0).getName() != null) {
                        if (mPage == 1)
                            getAdapter().updateData(bean.getData());
                        else
                            getAdapter().appendData(bean.getData());
                        mLayout.showView(ViewStatus.CONTENT_STATUS);

                    } else if (mPage > 1) {
                        mPage--;
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        mLayout.showView(ViewStatus.EMPTY_STATUS);
                    }
                } else if (bean.getStatus_code() == 203) {
                    if (mPage > 1) {
                        mPage--;
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        mLayout.showView(ViewStatus.EMPTY_STATUS);
                    }
                }
            }
        });
    }

    /**
     * Creates the adapter on its first call with no rows and attaches it with a vertical linear
     * layout manager, so the list is wired up only once, when data first arrives.
     */
    private CommRecyclerViewAdapter<CourseListBean.DataBean> getAdapter() {
        if (mAdapter == null) {
            mAdapter = new CommRecyclerViewAdapter<CourseListBean.DataBean>(MineCourseActivity.this, R.layout.item_class_study_my, null) {
                @Override
                protected void convert(ViewHolderZhy holder, CourseListBean.DataBean mData, int position) {
                    holder.setText(R.id.class_name,mData.getName());
                    holder.setText(R.id.class_time,mData.getKeshi());

                    ImageView class_type = holder.getConvertView().findViewById(R.id.class_type);
                    TextView section_name = holder.getConvertView().findViewById(R.id.section_name);
                    ProgressBar view_bar = holder.getConvertView().findViewById(R.id.view_bar);
                    TextView section_days = holder.getConvertView().findViewById(R.id.section_days);
                    ImageView class_img = holder.getConvertView().findViewById(R.id.class_img);

                    holder.setText(R.id.view_bar_num,mData.getLearn_percent()+"%");
                    int learn_percent = 0;
                    if(mData.getLearn_percent()!=0){
                        learn_percent = mData.getLearn_percent();
                    }
                    view_bar.setProgress(learn_percent);
                    // A zero percentage shows the not-started text in a muted colour with the
                    // picture icon. Otherwise the row names the section reached and shows the
                    // pause icon.
                    if(learn_percent==0){
                        section_name.setText("还没有开始学习");
                        section_name.setTextColor(ContextCompat.getColor(MineCourseActivity.this, R.color.text_color9));
                        class_type.setBackground(ContextCompat.getDrawable(MineCourseActivity.this, R.mipmap.picture));
                    }else {
                        section_name.setText("学习到"+mData.getSection_name());
                        class_type.setBackground(ContextCompat.getDrawable(MineCourseActivity.this, R.mipmap.tmxq_icon_pause));
                    }
                    //设置图片大小
                    RelativeLayout.LayoutParams svp = (RelativeLayout.LayoutParams) class_img.getLayoutParams();
                    // The cover width is two fifths of scwidth with a 16:9 height; with scwidth
                    // 990 that is 396 by 396*9/16 = 222 pixels after integer division.
                    svp.width = scwidth*2/5;
                    svp.height = svp.width*9/16;
                    class_img.setLayoutParams(svp);
                    Glide.with(mContext).load(mData.getImages()).into(class_img);
                    // Only an is_live value of 1 shows the live block and starts its animated
                    // image.
                    if (mData.getIs_live() == 1) {
                        holder.setVisible(R.id.ll_livein, true);
                        GifView open_gif = holder.getView(R.id.open_gif);
                        open_gif.setMovieResource(R.raw.picture);
                    } else {
                        holder.setVisible(R.id.ll_livein, false);
                    }
                    // is_buy 1 means a valid purchase: the row shows the days left and opens the
                    // course study screen, passing goods_id as both id and course_id. is_buy 2
                    // means the course has expired, and the row opens the detail screen to buy
                    // again. Any other value sets no click listener here.
                    if (mData.getIs_buy() == 1) {
                        section_days.setText("有效期剩余："+mData.getEnd_time()+"天");
                        holder.setOnClickListener(R.id.item_mine_class, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.putExtra("id", mData.getGoods_id() + "");
                                intent.putExtra("progress", mData.getLearn_percent() + "");
                                intent.putExtra("name", mData.getName());
                                intent.putExtra("course_id", mData.getGoods_id() + "");
                                intent.putExtra("is_buy", mData.getIs_buy() + "");
                                intent.putExtra("covermap", mData.getImages());
                                intent.putExtra("type", "" + mData.getType());
                                intent.setClass(MineCourseActivity.this, MyNewCoursesActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else if (mData.getIs_buy() == 2) {
                        section_days.setText("课程已到期请重新购买");
                        section_days.setTextColor(Color.parseColor("#FA674A"));
                        holder.setOnClickListener(R.id.item_mine_class, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.putExtra("course_id", mData.getGoods_id() + "");
                                intent.putExtra("type", mData.getType() + "");
                                intent.setClass(MineCourseActivity.this, CoursesDetialActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }
            };
            mCourseList.setLayoutManager(new LinearLayoutManager(this));
            mCourseList.setAdapter(mAdapter);
        }
        return mAdapter;
    }

    /**
     * Converts dp to pixels rounded to the nearest whole pixel, e.g. 30dp at density 2.75 gives
     * 82.5 + 0.5 = 83.
     */
    public int dp2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the list also refreshes when the user
        // returns from a course screen.
        mPage = 1;
        // Because onResume also runs right after creation, this call is the screen's first load as
        // well; initData itself sends no request.
        requestMineClass();
    }
}
