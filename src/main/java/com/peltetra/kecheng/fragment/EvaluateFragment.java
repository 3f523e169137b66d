/*
 * Lists the comments for one course in a pull-to-refresh RecyclerView topped by a tag header, and
 * toggles likes on single comments. The goods id and type come from the constructor. onResume,
 * refresh, load-more and header tab clicks set mPage (and, for tabs, mTagId) and call
 * requestEvaluate, which GETs one page of comments. Page one replaces the adapter's data and can
 * pass the first label's count to the detail activity, while later pages append. Each successful
 * reply builds a new header and sets a HeaderAndFooterWrapper around the shared adapter from
 * getAdapter.
 */
package com.peltetra.kecheng.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.nex3z.flowlayout.FlowLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.activity.CoursesDetialActivity;
import com.peltetra.kecheng.bean.EvaluateResponse;
import com.peltetra.kecheng.bean.GetZanReplyResponse;
import com.peltetra.kecheng.utils.HeadViewCourseEvaluateList;
import com.peltetra.tiku.base.CommRecyclerViewAdapter;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.base.ViewHolderZhy;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.tiku.utils.SPKeyValuesUtils;
import com.peltetra.tiku.utils.SPUtils;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class EvaluateFragment extends BaseFragment {
    FlowLayout mFlowLayout;
    @BindView(R.id.evaluate_list)
    RecyclerView mEvaluateList;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mPullToRefresh;
    /**
     * Created lazily by getAdapter and kept across requests, so every page is added to the same
     * adapter.
     */
    private CommRecyclerViewAdapter<EvaluateResponse.DataBean.CommentBean> mAdapter;
    private HeadViewCourseEvaluateList mEmptyTopEvaluateList;
     /**
      * Sent as page_size on every comment request.
      */
     private String mPageSize = "10";
    private int mPage = 1;
    /**
     * The tag filter, which starts at "1" and is replaced by the id of the header tab that was
     * clicked.
     */
    private String mTagId = "1";
    private String mGoodId;
    private String mTyp;
    private CoursesDetialActivity coursesDetialActivity;

     /**
      * The two-argument and no-argument constructors leave coursesDetialActivity null. In that
      * case the comment count from a first-page response is not passed to the activity.
      */
     public EvaluateFragment(String mGoodId, String mTyp) {
         this.mGoodId = mGoodId;
         this.mTyp = mTyp;
     }

     public EvaluateFragment(String mGoodId, String mTyp, CoursesDetialActivity coursesDetialActivity) {
          this.mGoodId = mGoodId;
          this.mTyp = mTyp;
          this.coursesDetialActivity=coursesDetialActivity;
     }

     /**
      * With this constructor mGoodId and mTyp stay null. requestEvaluate then sends goods_id and
      * type as the text "null" through its + "" concatenation.
      */
     public EvaluateFragment() {

     }

     @BindView(R.id.scroll)
    NestedScrollView NestedScrollView;

    /**
     * Every resume reloads the first page with the current tag filter.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPage = 1;
        requestEvaluate(mGoodId, mTyp);
    }

    @Override
    public void initData() {
        // Turning off the list's own nested scrolling lets it scroll together with the enclosing
        // NestedScrollView.
        mEvaluateList.setNestedScrollingEnabled(false);
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mPage = 1;
                requestEvaluate(mGoodId, mTyp);
            }

            @Override
            public void loadMore() {
                // The page is advanced before the request. A 204 reply steps it back.
                mPage++;
                requestEvaluate(mGoodId, mTyp);
            }
        });
    }

    private int findMax(int[] arrays) {
        int temp = arrays[0];
        for (int i = 0; i < arrays.length; i++) {
            if (arrays[i] > temp) {
                temp = arrays[i];
            }
        }
        return temp;
    }

    /**
     * Reads mPage and mTagId at call time, so callers set those fields before calling. The request
     * sends the stored user id and token along with the goods, type, tag and paging values.
     */
    private void requestEvaluate(String get_id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", get_id);
        map.put("type", type);
        map.put("page", mPage + "");
        map.put("page_size", mPageSize);
        map.put("tag_id", mTagId);
        map.put("user_id", SPhelper.getString("tiku_id") + "");
        Log.e("TGs",map.toString());
        OkHttpUtils.get().url(ApiUrl.MYCOMMENTR)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("goods_id", get_id + "")
                .addParams("type", type + "")
                .addParams("tag_id", mTagId + "")
                .addParams("page", mPage + "")
                .addParams("page_size", mPageSize)
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String string) {
                        Log.d("EvaluateFragmentES", string);
                        final EvaluateResponse response = JSON.parseObject(string, EvaluateResponse.class);
                        // Both spinners are stopped before the status is checked, whatever the
                        // reply holds.
                        mPullToRefresh.finishRefresh();
                        mPullToRefresh.finishLoadMore();
                        if (response.getStatus_code() == 200) {
                            // A 200 reply whose comment list is null or empty leaves the list on
                            // screen as it was.
                            if (response.getData().getComment() != null && response.getData().getComment().size() > 0) {
                                if (mPage == 1) {
                                    // updateData replaces the adapter's rows. Only on this first
                                    // page is the first label's count passed to the activity, and
                                    // only when the activity was given and labels exist.
                                    getAdapter().updateData(response.getData().getComment());
                                    if (coursesDetialActivity!=null && response.getData().getLabel()!=null && response.getData().getLabel().size()>0){
                                        coursesDetialActivity.setCommentNum(response.getData().getLabel().get(0).getCount()+"");
                                    }
                                } else {

                                    if (getAdapter()!=null){
                                        getAdapter().appendData(response.getData().getComment());
                                    }
                                }
                                mPullToRefresh.showView(ViewStatus.CONTENT_STATUS);
                                Log.e("TAGsssw","SSSc22222");
                                // A new header is built from each reply. A tab click resets to
                                // page 1 with the tab's id as the filter and reloads.
                                HeadViewCourseEvaluateList header = new HeadViewCourseEvaluateList(getActivity());
                                header.bindData(response).setOnEvaluateTabClick(new HeadViewCourseEvaluateList.onEvaluateTabClick() {
                                    @Override
                                    public void onTabClick(View tabView, String id) {
                                        mPage = 1;
                                        mTagId = id;
                                        requestEvaluate(mGoodId, mTyp);
                                    }
                                });
                                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                                mEvaluateList.setLayoutManager(layoutManager);
                                header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                // The shared adapter is wrapped again on each reply with the new
                                // header at the top, and the wrapper replaces whatever adapter the
                                // list had.
                                HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(getAdapter());
                                headerAndFooterWrapper.addHeaderView(header);
                                mEvaluateList.setAdapter(headerAndFooterWrapper);
                                headerAndFooterWrapper.notifyDataSetChanged();
                            }
                        }else if (response.getStatus_code()==204){
                             // Undoes the load-more increment so the next load-more asks for the
                             // same page again. For example, a request for page 3 gets 204, mPage
                             // returns to 2, and the next pull asks for 3 again. On the first page
                             // the empty view is shown.
                             if (mPage>1){
                                mPage--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }else {
                                mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                                }
                        }
                    }
                });
    }

    private void showEmpty(EvaluateResponse response) {
    }

    /**
     * Toggles the like on a comment. The returned count string, "1" or "0", decides which icon and
     * toast appear and whether the comment's like total goes up or down. Any other value changes
     * nothing.
     */
    private void requestGetZan(final EvaluateResponse.DataBean.CommentBean t, final ViewHolderZhy holder) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", SPUtils.getSpValues(SPKeyValuesUtils.SP_USER_ID, 1));
        map.put("be_like_id", t.getId());
        map.put("type", "1");
        // Posts the user id, the course id from mGoodId, and the comment id as be_like_id, with
        // the token header.
        OkHttpUtils.post().url(ApiUrl.MYCOURSELIKE)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("course_id", mGoodId + "")
                .addParams("be_like_id", t.getId() + "")
                .addParams("type", "1")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String string) {
                        Log.d("EvaluateFragmentES", string);
                        GetZanReplyResponse response = JSON.parseObject(string, GetZanReplyResponse.class);
                        if (response.getData().getCount().equals("1")) {
                            Toast.makeText(mContext, "点赞成功", Toast.LENGTH_SHORT).show();
                            t.setIs_like(1);
                            // count_zan is held as a string. It is parsed, raised by one and
                            // stored back, so "12" becomes "13". A non-numeric value makes
                            // parseInt throw NumberFormatException.
                            t.setCount_zan(Integer.parseInt(t.getCount_zan()) + 1 + "");
                            holder.setText(R.id.zan_num, t.getCount_zan());
                            // The bound holder is updated directly, so the row changes without
                            // rebinding.
                            holder.setBackgroundRes(R.id.zan, R.mipmap.common_like_pre);
                        } else if (response.getData().getCount().equals("0")) {
                            Toast.makeText(mContext, "取消点赞成功", Toast.LENGTH_SHORT).show();
                            t.setIs_like(0);
                            // Lowers the like total by one, so "13" becomes "12", and switches
                            // back to the plain like icon.
                            t.setCount_zan(Integer.parseInt(t.getCount_zan()) - 1 + "");
                            holder.setText(R.id.zan_num, t.getCount_zan());
                            holder.setBackgroundRes(R.id.zan, R.mipmap.common_like);
                        }
                    }
                });
    }

    /**
     * Builds the adapter once, with no initial data, and sets it on the list with its own layout
     * manager. Later replies replace that adapter on the list with a HeaderAndFooterWrapper around
     * the same object.
     */
    private CommRecyclerViewAdapter<EvaluateResponse.DataBean.CommentBean> getAdapter() {
        if (mAdapter == null) {
            mAdapter = new CommRecyclerViewAdapter<EvaluateResponse.DataBean.CommentBean>(getActivity(), R.layout.item_evaluate_layout, null) {
                @Override
                protected void convert(final ViewHolderZhy holder, final EvaluateResponse.DataBean.CommentBean t, int position) {
                    // A null or empty nickname falls back to the anonymous label.
                    if (t.getNick_name() != null && t.getNick_name().length() > 0) {
                        holder.setText(R.id.nickname, t.getNick_name());
                    } else {
                        holder.setText(R.id.nickname, "匿名");
                    }
                    holder.setText(R.id.time, t.getCreated_at());
                    holder.setText(R.id.content, t.getContent());
                    holder.setText(R.id.zan_num, t.getCount_zan() + "");
                    // is_like 1 shows the filled like icon, and any other value shows the plain
                    // one.
                    if (t.getIs_like() == 1) {
                        holder.setBackgroundRes(R.id.zan, R.mipmap.common_like_pre);
                    } else {
                        holder.setBackgroundRes(R.id.zan, R.mipmap.common_like);
                    }
                    RatingBar ratingBar = holder.getConvertView().findViewById(R.id.ratingbar);
                    // The rank is converted to a float for the star rating.
                    ratingBar.setRating(Float.valueOf(t.getRank()));

                    ImageView imageView = holder.getConvertView().findViewById(R.id.photo);
                    Glide.with(getActivity()).load(t.getAvatar()).apply(GloableConstant.getInstance().getOptions()).into(imageView);
                    LinearLayout mLinearLayout = holder.getConvertView().findViewById(R.id.view_group);
                    if (t.getImage() != null && t.getImage().size() > 0) {
                        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                        int width = wm.getDefaultDisplay().getWidth();
                        int height = wm.getDefaultDisplay().getHeight();
                        for (int i = 0;i < t.getImage().size();i++) {
                            ImageView mImageView = new ImageView(mContext);
                            // Each attached image is a square one fifth of the screen width. On a
                            // 1080-pixel-wide screen that is 216 by 216 pixels.
                            mImageView.setLayoutParams(new ViewGroup.LayoutParams(width / 5, width / 5));
                            Glide.with(getActivity()).load(t.getImage().get(i)).apply(GloableConstant.getInstance().getDefaultOptionssmall()).into(mImageView);
                            mImageView.setPadding(10, 0, 10, 0);
                            mLinearLayout.addView(mImageView);
                        }
                    } else {
                        // A comment without images empties the image row.
                        mLinearLayout.removeAllViews();
                    }
                    holder.setOnClickListener(R.id.get_zan_ly, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the like request for this comment. The notifyDataSetChanged
                            // below runs at once, before the reply arrives, and the reply then
                            // updates this holder itself.
                            requestGetZan(t, holder);
                            notifyDataSetChanged();
                        }
                    });

                }
            };
            mEvaluateList.setLayoutManager(new LinearLayoutManager(getActivity()));
            mEvaluateList.setAdapter(mAdapter);
        }
        return mAdapter;
    }

    @Override
    public int getLayoutID() {
        return R.layout.evaluate_fragment_new;
    }

    @Override
    public void initListener() {

    }
}
