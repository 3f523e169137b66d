/*
 * Shows a course's introduction from the NewCourseDetailBean passed to the constructor: a cover
 * image, the validity period, an HTML description in a WebView, and a short list of promotional
 * activities. initData fills the bound views once, and it hides the description and activity
 * sections when their data is empty. Tapping the "more" icons opens a bottom popup over a dimmed
 * window, and the popup's list lives in mRecycleView. Claiming a coupon from that list posts a
 * request through getCoupons, which marks the coupon in the shared bean as received and refreshes
 * mRecycleView's adapter.
 */
package com.peltetra.kecheng.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.bean.NewCourseDetailBean;
import com.peltetra.tiku.http.SupportResponse;
import com.peltetra.tiku.utils.SPKeyValuesUtils;
import com.peltetra.tiku.utils.SPUtils;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * 描述： 课程介绍页面
 */

public class ClassIntroduceFragment extends BaseFragment {

    @BindView(R.id.service)
    TextView mService;
    @BindView(R.id.ll_service)
    LinearLayout mLlService;
    @BindView(R.id.lv_activity)
    RecyclerView mLvActivity;
    @BindView(R.id.ll_activity)
    LinearLayout mLlActivity;

    @BindView(R.id.validity)
    TextView mValidity;
    @BindView(R.id.techerNum)
    TextView mTecherNum;
    @BindView(R.id.recycle_teacher)
    RecyclerView mRecycleTeacher;
    @BindView(R.id.teacher_ly)
    LinearLayout mTeacherLy;
    @BindView(R.id.class_instroduce)
    WebView mClassInstroduce;
    @BindView(R.id.ll_description)
    LinearLayout mLlDescription;
    /**
     * Shared by initData, showActivity and getCoupons; both popup lists and the coupon state read
     * from and write to this object.
     */
    private NewCourseDetailBean bean;
    @BindView(R.id.iv_moreteacher)
    ImageView mIvmoreTeacher;
    @BindView(R.id.iv_moreservice)
    ImageView ivMoreservice;
    @BindView(R.id.iv_moreactivity)
    ImageView ivMoreactivity;
    /**
     * The list inside the most recently opened popup; each showActivities call replaces it, and
     * getCoupons refreshes whichever adapter it holds at response time.
     */
    private RecyclerView mRecycleView;
    private PopupWindow mPopupWindow;
    private boolean isShowMoreTeacher;
    @BindView(R.id.despic)
    ImageView mDespic;

    public ClassIntroduceFragment() {
    }

    /**
     * Holds the course detail that initData reads; the no-argument constructor leaves it null, and
     * initData then fills nothing, so only this constructor suits a fragment that shows the
     * course.
     */
    public ClassIntroduceFragment(NewCourseDetailBean bean) {
        this.bean = bean;
    }

    @Override
    public int getLayoutID() {
        return R.layout.class_introduce_fragment;
    }

    @Override
    public void initData() {
        // Without a bean nothing is filled, and the views keep their layout defaults.
        if (bean == null) return;
        Glide.with(getActivity()).load(bean.getData().getDespic()).into(mDespic);

        if ("" + bean.getData().getDays() != null) {
            // The day count is turned into text by concatenation, so 365 shows as "报名即学，有效期为365天".
            String validity = "" + bean.getData().getDays();
            mValidity.setText("报名即学，有效期为" + validity + "天");

        }

        // 描述
        if (!TextUtils.isEmpty(bean.getData().getDescription())) {
            // Wide-viewport, single-column layout and enabled JavaScript and DOM storage let the
            // HTML description render at screen width.
            WebSettings settings = mClassInstroduce.getSettings();
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setUseWideViewPort(true);
            settings.setNeedInitialFocus(false);
            Log.e("TAGk",bean.getData().getDescription());
            mClassInstroduce.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A null hit-test result is the case in which this client loads the link
                    // itself rather than deferring to the default handling.
                    WebView.HitTestResult hitTestResult = view.getHitTestResult();
                    if (!TextUtils.isEmpty(url) && (hitTestResult == null)) {
                        if (url.startsWith("http") || url.startsWith("https")) {
                            // Only http(s) links are loaded into this same WebView; other
                            // non-empty URLs are swallowed by returning true.
                            view.loadUrl(url);
                        }
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            mClassInstroduce.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滑动条的风格
            Log.d("TAG", "课程详情图: "+bean.getData().getDescription());
            // loadDataWithBaseURL takes the description string as the page itself, not as a URL;
            // the MIME type and encoding tell the WebView how to read it.
            mClassInstroduce.loadDataWithBaseURL(null, bean.getData().getDescription(), "text/html", "utf-8", null);
            //设置WebView是否应该启用其水平滚动条,true则表示启用,false则表示不启用
            mClassInstroduce.setHorizontalScrollBarEnabled(false);
            //设置WebView是否应该启用其垂直滚动条,true则表示启用,false则表示不启用
            mClassInstroduce.setVerticalScrollBarEnabled(false);
        } else {
            // An empty description removes the whole section so no blank WebView takes space.
            mLlDescription.setVisibility(View.GONE);
        }

        // Html.fromHtml calls this for each image source in the description; it fetches the image
        // synchronously from the URL and returns null on any failure.
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Log.i("ClassIntroduceES", "source---?>>>" + source);
                Drawable drawable = null;
                URL url;
                try {
                    if (source != null) {
                        // Any image in the description hides the separate cover image, so the
                        // picture is not shown twice.
                        mDespic.setVisibility(View.GONE);
                    }
                    url = new URL(source);
                    Log.i("ClassIntroduceES", "url---?>>>" + url);
                    drawable = Drawable.createFromStream(url.openStream(), ""); // 获取网路图片
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                // Bounds equal the image's intrinsic size, so a 300×200 image is laid out as
                // 300×200.
                drawable.setBounds(0, 0,
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());

                Log.i("ClassIntroduceES", "url---?>>>" + url);
                return drawable;
            }
        };
        // Parsing here invokes the image getter above, so cover hiding and image fetching happen
        // during this call; the result itself is only logged.
        Spanned spanned = TextUtils.isEmpty(bean.getData().getDescription()) ? null : Html.fromHtml(bean.getData().getDescription(), imageGetter, null);
        Log.d("ClassIntroduceES", "spanned:" + spanned);
        if (bean.getData().getActivity() != null && bean.getData().getActivity().size() > 0) {
            List<NewCourseDetailBean.DataBean.ActivityBean> data = null;

            // With more than one tag, only the first activity is listed inline; otherwise all are
            // shown. subList is safe because the outer check guarantees at least one activity.
            if (bean.getData().getTag_list().size() > 1) {
                data = bean.getData().getActivity().subList(0, 1);
            } else {
                data = bean.getData().getActivity();
            }
            mLvActivity.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Inline rows show just each activity's type name and icon; details and coupons appear
            // in the popup from showActivity.
            mLvActivity.setAdapter(new CommonAdapter<NewCourseDetailBean.DataBean.ActivityBean>(getActivity(), R.layout.item_courses_detial_tag, data) {
                @Override
                protected void convert(ViewHolder holder, NewCourseDetailBean.DataBean.ActivityBean bean, int position) {
                    holder.setText(R.id.tag_name, bean.getType_name());
                    ImageView imageView = holder.getConvertView().findViewById(R.id.tag_img);
                    Glide.with(getActivity()).load(bean.getIcon()).into(imageView);
                }
            });
        } else {
            mLlActivity.setVisibility(View.GONE);
        }
    }

    /**
     * On response, marks the first coupon of the activity at position as received so the popup row
     * switches to "已领取". The position must index bean's activity list, which is the list
     * showActivity hands to its adapter.
     */
    private void getCoupons(String couponId, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", (String) SPUtils.getSpValues(SPKeyValuesUtils.SP_USER_ID, 1));
        params.put("activity_id", couponId);

        // Identity comes from SPhelper's user id and token; the params map built above is not what
        // is sent.
        OkHttpUtils.post().url(ApiUrl.COLLECTCOUPONSZSB)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("activity_id", "" + couponId)
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {


            @Override
            public void paseData(String result) {
                Log.d("PrivateSchoolES", result);
                SupportResponse response = JSON.parseObject(result, SupportResponse.class);

                if (bean.getData().getActivity() != null && bean.getData().getActivity().size() > 0) {

                    // Only the first coupon of an activity is ever shown or updated, matching
                    // showActivity.
                    if (bean.getData().getActivity().get(position).getCoupons_info() != null && bean.getData().getActivity().get(position).getCoupons_info().size() > 0) {
                        bean.getData().getActivity().get(position).getCoupons_info().get(0).setIs_receive(1);

                        boolean adapterNotNull = mRecycleView != null & mRecycleView.getAdapter() != null;
                        if (adapterNotNull)
                            mRecycleView.getAdapter().notifyDataSetChanged();


                    }
                }


            }
        });
    }

    @OnClick({R.id.iv_moreactivity, R.id.iv_moreservice, R.id.iv_moreteacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_moreservice:
                showActivities(2);
                break;
            case R.id.iv_moreactivity:
                showActivities(1);
                break;
        }
    }

    /**
     * Builds a full-screen popup anchored to the bottom whose list is 3/5 of the screen height,
     * then fills it by type: 1 lists activities, and 2 only sets the title.
     */
    private void showActivities(int showType) {
        //设置contentView
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.activity_layout, null);
        mRecycleView = contentView.findViewById(R.id.recycle_view);
        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        View layoutParent = contentView.findViewById(R.id.view_layout);

        WindowManager wm = getActivity().getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        int width = wm.getDefaultDisplay().getWidth();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecycleView.getLayoutParams();
        // For example, a 1920-pixel-high display gives a list height of 1152.
        params.height = height * 3 / 5;
        params.width = width;
        mRecycleView.setLayoutParams(params);

        mPopupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Focusable is needed for the popup to receive the Back key and close.
        mPopupWindow.setFocusable(true);
        //这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);

        // Dims the host window while the popup is open; poponDismissListener restores full opacity
        // however the popup closes.
        setBackgroundAlpha(0.5f);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        //从底部弹出
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //设置消失监听
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        // Tapping the area outside the list dismisses the popup as well as the cancel button does.
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        switch (showType) {
            case 1:
                tv_title.setText("优惠活动");
                showActivity();
                break;
            case 2:
                tv_title.setText("特色服务");

                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changing the window attributes' alpha fades the whole activity window; FLAG_DIM_BEHIND
        // is added on every call, including the restore to 1f.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Restores the window alpha to 1 after any dismissal, whether by cancel, an outside tap or
     * Back.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // 设置背景颜色变化
            setBackgroundAlpha(1f);
        }

    }

    /**
     * Fills the popup list with every activity, not the truncated inline list. Type 3 rows show a
     * coupon panel, and the other types show the activity name.
     */
    private void showActivity() {
        if (bean == null) return;
        if (bean.getData().getActivity() != null && bean.getData().getActivity().size() > 0) {
            mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecycleView.setAdapter(new CommonAdapter<NewCourseDetailBean.DataBean.ActivityBean>(getActivity(), R.layout.item_activities, bean.getData().getActivity()) {
                @Override
                protected void convert(ViewHolder holder, final NewCourseDetailBean.DataBean.ActivityBean mActivity, final int position) {
                    holder.setText(R.id.tag_name, mActivity.getType_name());
                    ImageView imageView = holder.getConvertView().findViewById(R.id.tag_img);
                    Glide.with(getActivity()).load(mActivity.getIcon()).into(imageView);
                    if (mActivity.getType() == 3) {
                        holder.setVisible(R.id.ll_coupon, true);
                        holder.setVisible(R.id.tag_content, false);
                        if (mActivity.getCoupons_info() != null && mActivity.getCoupons_info().size() > 0) {
                            NewCourseDetailBean.DataBean.ActivityBean.CouponsInfoBean coupon = mActivity.getCoupons_info().get(0);
                            holder.setText(R.id.coupon_price, "" + coupon.getPrice());
                            // With min price 100 and price 20, the label reads "满100减20".
                            holder.setText(R.id.coupon_min_price, "满" + coupon.getMin_price() + "减" + coupon.getPrice());
                            holder.setText(R.id.coupon_name, coupon.getName());
                            holder.setText(R.id.coupon_scope, coupon.getType());
                            holder.setText(R.id.coupon_end_time, coupon.getUse_time());
                            // The button text mirrors is_receive, so getCoupons' update plus
                            // notifyDataSetChanged flips it to "已领取".
                            if (coupon.getIs_receive() == 1) {
                                holder.setText(R.id.coupon_get, "已领取");
                            } else {
                                holder.setText(R.id.coupon_get, "领取");
                            }
                        }
                    } else {
                        holder.setVisible(R.id.ll_coupon, false);
                        holder.setVisible(R.id.tag_content, true);
                        holder.setText(R.id.tag_content, mActivity.getActivity_name());
                    }

                    // A receive flag of 0 triggers the claim request, 1 shows a toast, and any
                    // other value does nothing.
                    holder.setOnClickListener(R.id.coupon_get, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mActivity.getCoupons_info() != null && mActivity.getCoupons_info().size() > 0) {
                                NewCourseDetailBean.DataBean.ActivityBean.CouponsInfoBean coupon = mActivity.getCoupons_info().get(0);
                                if (coupon.getIs_receive() == 0) {
                                    getCoupons("" + coupon.getId(), position);
                                } else if (coupon.getIs_receive() == 1) {
                                    Toast.makeText(mContext, "您已经领取过了！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }

            });
        }
    }

    @Override
    public void initListener() {

    }

}
