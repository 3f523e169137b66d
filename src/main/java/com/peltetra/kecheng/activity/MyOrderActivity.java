/*
 * Shows the signed-in user's course orders as a paged, pull-to-refresh list, and lets the user
 * open, pay, review, confirm receipt of or delete an order. initData connects the refresh,
 * load-more and error-retry callbacks to CourseOrder. CourseOrder posts the current mPage to the
 * order-list endpoint, then replaces or appends the adapter's rows. getAdapter builds the row
 * adapter on first use and sets up each row's views and buttons by the order's status code.
 * deleteOrder and confirm each post a single-order action and, on a "200" reply, update the shown
 * list in place without fetching it again.
 */
package com.peltetra.kecheng.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.peltetra.kecheng.bean.ClassOrderReaponse;
import com.peltetra.kecheng.utils.CancelOrOkDialog;
import com.peltetra.tiku.base.CommRecyclerViewAdapter;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.base.ViewHolderZhy;
import com.peltetra.tiku.http.SupportResponse;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.tiku.utils.SPKeyValuesUtils;
import com.peltetra.tiku.utils.SPUtils;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 我的订单
public class MyOrderActivity extends BaseActivity {

    /**
     * Bound by MyOrderActivity_ViewBinding; the row adapter and its layout manager are attached
     * the first time getAdapter runs.
     */
    @BindView(R.id.class_list)
    RecyclerView mRecyclerView;
    /**
     * Pull-to-refresh wrapper that also switches between the content, empty and error views.
     */
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mLayout;

    /**
     * Page size, sent as text with every list request.
     */
    private String mPagerSize = "10";
    /**
     * 1-based page number. Refresh and error retry reset it to 1, load-more raises it, and an
     * empty later page lowers it again so the next pull-up retries that same page.
     */
    private int mPage = 1;


    private String course_id;
    private String user_id;  //用户的id
    /**
     * Order id of the last clicked row; the click handlers overwrite it just before building their
     * Intents.
     */
    private int order_id;
    /**
     * Order type of the last clicked row, sent as the "flag" extra.
     */
    private int flag;
    /**
     * "1" when an order has give-away books, otherwise "0". Row binding also rewrites it, so the
     * click handlers recompute it from their own row before sending it as the "tag" extra.
     */
    private String tag;
    /**
     * These four view fields are reassigned on every row bind, so each one points at a view of the
     * row most recently bound.
     */
    TextView mCheck;
    TextView mStatus;
    TextView mStatua_bar;
    TextView mDelete;
    private CommRecyclerViewAdapter<ClassOrderReaponse.DataBean> mAdapter;
    /**
     * One Intent is shared by the row click handlers. Each handler sets the class and extras
     * before starting, so keys from an earlier click remain unless overwritten: "status" and "tag"
     * set by a detail click are still present when the review screen is opened.
     */
    private Intent intent;
    private List<ClassOrderReaponse.DataBean> mList;

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        user_id = SPhelper.getString("userid");  //用户的id
        intent = new Intent();
        mList = new ArrayList<>();
        // Pull-down resets to page 1 so the reply replaces the list; pull-up asks for the next
        // page, which the reply appends.
        mLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mPage = 1;
                CourseOrder();
            }

            @Override
            public void loadMore() {
                mPage++;
                CourseOrder();
            }
        });
        // Tapping the error view retries from page 1.
        mLayout.setOnErrorListener(new PullToRefreshLayoutRewrite.onClickCallBackListener() {
            @Override
            public void onCallBackListener(View view) {
                mPage = 1;
                CourseOrder();
            }
        });
        //网络请求
        CourseOrder();
    }

    /**
     * Runs on every return to this screen, so confirm or delete results from other screens show
     * up. On first start it runs right after initData's own request, so page 1 is fetched twice,
     * and since page 1 replaces the data, the list ends up the same. It always reloads from page 1,
     * so later pages are fetched again only on the next pull-up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPage = 1;
        CourseOrder();
    }

    // 课程订单列表
    private void CourseOrder() {
        final Map<String, Object> map = new HashMap<>();
        map.put("user_id", SPUtils.getSpValues(SPKeyValuesUtils.SP_USER_ID, 1));
        map.put("type", 1);
        map.put("page", mPage);
        map.put("page_size", mPagerSize);
        // The progress dialog stays up until paseData stops it.
        GloableConstant.getInstance().startProgressDialog(this);
        // Sends the stored user id, a fixed type "1", the page and the page size as form fields,
        // with the stored token as a header.
        OkHttpUtils
                .post()
                .url(ApiUrl.ORDERLISTZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("type", "1")
                .addParams("page", mPage + "")
                .addParams("page_size", mPagerSize + "")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("OrderCourseES", response);
                        ClassOrderReaponse mClassOrderReaponse = JSON.parseObject(response, ClassOrderReaponse.class);
                        GloableConstant.getInstance().stopProgressDialog();
                        // Both finish calls run whichever gesture started the request. The content
                        // view is shown first and may be switched to the empty view by the status
                        // checks below.
                        mLayout.finishRefresh();
                        mLayout.finishLoadMore();
                        mLayout.showView(ViewStatus.CONTENT_STATUS);
                        // On 200, page 1 replaces the rows and later pages are appended. Example:
                        // if page 3 comes back empty, mPage drops back to 2 and a toast says there
                        // is no more, so the next pull-up asks for page 3 again. An empty page 1
                        // shows the empty view instead.
                        if (mClassOrderReaponse.getStatus_code() == 200) {
                            if (mPage == 1) {
                                getAdapter().updateData(mClassOrderReaponse.getData());
                            } else {
                                getAdapter().appendData(mClassOrderReaponse.getData());
                            }
                            if (mClassOrderReaponse.getData().size() <= 0) {
                                if (mPage > 1) {
                                    mPage--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                } else {
                                    mLayout.showView(ViewStatus.EMPTY_STATUS);
                                }
                            }
                        } else if (mClassOrderReaponse.getStatus_code() == 203) {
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
     * Created once; later calls return the same adapter, whose data CourseOrder replaces or
     * extends.
     */
    private CommRecyclerViewAdapter<ClassOrderReaponse.DataBean> getAdapter() {
        if (mAdapter == null) {
            // Starts with no data; rows arrive through updateData or appendData.
            mAdapter = new CommRecyclerViewAdapter<ClassOrderReaponse.DataBean>(this, R.layout.item_order_class_fragment_layout, null) {
                @Override
                protected void convert(ViewHolderZhy holder, ClassOrderReaponse.DataBean mData, int position) {
                    holder.setText(R.id.time, mData.getCreated_at());
                    holder.setText(R.id.price, mData.getPay_price());
                    holder.setText(R.id.class_title, mData.getGoods_name());
                    holder.setText(R.id.market_price, "￥" + mData.getMarket_price());
                    holder.setText(R.id.class_price, "￥" + mData.getPrice());
                    TextView mPrice = holder.getConvertView().findViewById(R.id.market_price);
                    // Strikes through the market price. The flags are set on every bind because
                    // row views are reused.
                    mPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    RecyclerView mRecycleView = holder.getConvertView().findViewById(R.id.recycle_view);
                    TextView mText = holder.getConvertView().findViewById(R.id.text);
                    Log.e("**********givebook", mData.getGive_books().size() + "");

                    // Tapping the order opens the detail screen with order id, status, gift-book
                    // tag and order type, all as strings.
                    holder.setOnClickListener(R.id.order, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            flag = mData.getType();
                            order_id = mData.getOrder_id();
                            // 按当前订单是否有赠书确定 tag
                            tag = mData.getGive_books().size() > 0 ? "1" : "0";
                            intent.setClass(MyOrderActivity.this, MyCourseOrderDetailActivity.class);
                            intent.putExtra("order_id", order_id + "");
                            intent.putExtra("status", mData.getStatus() + "");
                            intent.putExtra("tag", tag + "");
                            intent.putExtra("flag", flag + "");
                            startActivity(intent);
                        }
                    });
                    // Delete first asks for confirmation; only ok() calls deleteOrder and then
                    // closes the dialog.
                    holder.setOnClickListener(R.id.status_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            order_id = mData.getOrder_id();
                            //提示是否确定删除订单
                            new CancelOrOkDialog(MyOrderActivity.this, "确定要删除此订单吗?") {
                                @Override
                                public void ok() {
                                    super.ok();
                                    deleteOrder(mData);
                                    dismiss();
                                }
                            }.show();
                        }
                    });
                    mCheck = holder.getConvertView().findViewById(R.id.check_logistics);
                    // With gift books, the nested list, its text and the logistics button are
                    // shown. A new layout manager and adapter are set on each bind, since the
                    // reused row may now hold a different order.
                    if (mData.getGive_books().size() > 0) {
                        tag = "1";
                        mRecycleView.setVisibility(View.VISIBLE);
                        mCheck.setVisibility(View.VISIBLE);
                        mText.setVisibility(View.VISIBLE);
                        mRecycleView.setLayoutManager(new LinearLayoutManager(MyOrderActivity.this));
                        // The nested adapter lists this order's gift books with name, price and
                        // image.
                        mRecycleView.setAdapter(new CommonAdapter<ClassOrderReaponse.DataBean.GiveBooksBean>(MyOrderActivity.this, R.layout.item_give_book_layout, mData.getGive_books()) {
                            @Override
                            protected void convert(ViewHolder viewHolder, ClassOrderReaponse.DataBean.GiveBooksBean mData, int position) {
                                viewHolder.setText(R.id.give_name, mData.getBook_name());
                                viewHolder.setText(R.id.give_price, "￥" + mData.getPrice());
                                ImageView mGiveImage = viewHolder.getConvertView().findViewById(R.id.give_image);
                                // Loads the book image with the shared small default options.
                                Glide.with(MyOrderActivity.this).load(mData.getImages()).apply(GloableConstant.getInstance().getDefaultOptionssmall()).into(mGiveImage);
                            }
                        });
                    } else {
                        tag = "0";
                        mRecycleView.setVisibility(View.GONE);
                        mText.setVisibility(View.GONE);
                        mCheck.setVisibility(View.GONE);
                    }
                    ImageView mImage = holder.getConvertView().findViewById(R.id.image_class);
                    Glide.with(MyOrderActivity.this).load(mData.getImages()).into(mImage);

                    // These lookups point the shared fields at this row's views before the status
                    // switch uses them.
                    mStatus = holder.getConvertView().findViewById(R.id.status);
                    mCheck = holder.getConvertView().findViewById(R.id.check_logistics);
                    mStatua_bar = holder.getConvertView().findViewById(R.id.status_bar);
                    mDelete = holder.getConvertView().findViewById(R.id.status_delete);
                    // 订单状态
                    //1 待付款 2 已付款 4 待确认收货 5 交易成功(可评价) 6 交易完成
                    switch (mData.getStatus() + "") {
                        case "1"://待付款
                            holder.setText(R.id.status, "待付款");
                            mStatus.setTextColor(getResources().getColor(R.color.red));
                            holder.setText(R.id.status_bar, "付款");
                            mCheck.setVisibility(View.GONE);
                            mDelete.setVisibility(View.VISIBLE);
                            mStatua_bar.setVisibility(View.VISIBLE);
                            // The pay button opens the same detail screen, with the same extras,
                            // as tapping the order.
                            holder.setOnClickListener(R.id.status_bar, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    flag = mData.getType();
                                    order_id = mData.getOrder_id();
                                    // 按当前订单是否有赠书确定 tag
                                    tag = mData.getGive_books().size() > 0 ? "1" : "0";
                                    Log.d("MyOrderActivityES", "order_id:" + order_id);
                                    intent.setClass(MyOrderActivity.this, MyCourseOrderDetailActivity.class);
                                    intent.putExtra("order_id", order_id + "");
                                    intent.putExtra("status", mData.getStatus() + "");
                                    intent.putExtra("tag", tag + "");
                                    intent.putExtra("flag", flag + "");
                                    startActivity(intent);
                                }
                            });
                            break;
                        case "5"://交易成功，可评价
                            holder.setText(R.id.status, "交易成功");
                            mStatus.setTextColor(getResources().getColor(R.color.green));
                            holder.setText(R.id.status_bar, "点击评价");
                            mDelete.setVisibility(View.VISIBLE);
                            mStatua_bar.setVisibility(View.VISIBLE);
                            mCheck.setVisibility(View.GONE);
                            // The review button opens the comment screen with order id, order type
                            // and goods name.
                            holder.setOnClickListener(R.id.status_bar, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    flag = mData.getType();
                                    Log.d("OrderCourseFragment", "flag:" + flag);
                                    intent.setClass(MyOrderActivity.this, MyOrderCommentActivity.class);
                                    intent.putExtra("order_id", mData.getOrder_id() + "");
                                    intent.putExtra("flag", flag + "");
                                    intent.putExtra("name", mData.getGoods_name());
                                    startActivity(intent);
                                }
                            });
                            break;
                        case "2"://已付款
                            holder.setText(R.id.status, "已付款");
                            mStatus.setTextColor(getResources().getColor(R.color.red));
                            // Paid orders reuse the logistics view to show "未发货" and hide the
                            // status button. The empty listener replaces any handler left on the
                            // reused view.
                            holder.setText(R.id.check_logistics, "未发货");
                            holder.setVisible(R.id.status_bar, false);
                            mStatua_bar.setVisibility(View.GONE);
                            mDelete.setVisibility(View.GONE);
                            holder.setOnClickListener(R.id.status_bar, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            // The logistics button appears only when there are gift books; it
                            // opens the logistics screen with the invoice number, using a new
                            // Intent of its own.
                            if (mData.getGive_books().size() > 0) {
                                mCheck.setVisibility(View.VISIBLE);
                                holder.setOnClickListener(R.id.check_logistics, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(MyOrderActivity.this, LogisticsDetailActivity.class);
                                        intent.putExtra("courier", mData.getInvoice_no());
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                mCheck.setVisibility(View.GONE);
                            }
                            break;
                        case "4"://待确认收货
                            // Shows the same status text as case 5, but the button here calls
                            // confirm instead of opening the review screen.
                            holder.setText(R.id.status, "交易成功");
                            mStatus.setTextColor(getResources().getColor(R.color.green));
                            holder.setText(R.id.status_bar, "确认收货");
                            // Shown here, then hidden by the check below when the order has no
                            // gift books.
                            mCheck.setVisibility(View.VISIBLE);
                            mStatua_bar.setVisibility(View.VISIBLE);
                            mDelete.setVisibility(View.GONE);
                            holder.setOnClickListener(R.id.status_bar, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    order_id = mData.getOrder_id();
                                    confirm(mData);
                                }
                            });
                            if (mData.getGive_books().size() > 0) {
                                mCheck.setVisibility(View.VISIBLE);
                                holder.setOnClickListener(R.id.check_logistics, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(MyOrderActivity.this, LogisticsDetailActivity.class);
                                        intent.putExtra("courier", mData.getInvoice_no());
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                mCheck.setVisibility(View.GONE);
                            }
                            break;
                        case "6"://交易完成
                            holder.setText(R.id.status, "交易完成");
                            // Completed orders keep only the delete button visible.
                            mStatus.setTextColor(getResources().getColor(R.color.text_color9));
                            mDelete.setVisibility(View.VISIBLE);
                            mStatua_bar.setVisibility(View.GONE);
                            mCheck.setVisibility(View.GONE);
                            break;
                    }
                }
            };
            // Runs only on first creation, so the list's layout manager and adapter are set once.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        }
        return mAdapter;
    }

    /**
     * Posts the delete for one order. On a "200" reply the row object is removed from the adapter
     * locally; any other reply only stops the dialog. Here the status code is compared as a
     * string, while the list reply compares an int.
     */
    private void deleteOrder(ClassOrderReaponse.DataBean mData) {
        Map<String, Object> deletemap = new HashMap<>();
        deletemap.put("user_id", user_id); // 用户的id
        deletemap.put("order_id", mData.getOrder_id()); // 订单的id
        // 删除订单
        GloableConstant.getInstance().startProgressDialog(this);
        OkHttpUtils
                .post()
                .url(ApiUrl.ORDERDELETEZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("order_id", mData.getOrder_id() + "")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("OrderCourseES", response);
                        SupportResponse mSupportResponse = JSON.parseObject(response, SupportResponse.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        if (mSupportResponse.getStatus_code().equals("200")) {
                            Toast.makeText(mContext, "删除订单成功", Toast.LENGTH_SHORT).show();
                            mAdapter.removeData(mData);
                        }
                    }
                });
    }


    /**
     * Posts a receipt confirmation. On "200" the server message is shown, the order's status is
     * set to 5 in memory and the list is redrawn, so the row switches to the review button without
     * a refetch.
     */
    private void confirm(ClassOrderReaponse.DataBean mData) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("order_id", mData.getOrder_id());
        Log.e("********confirmmap", map.toString());
        // 确认收货
        GloableConstant.getInstance().startProgressDialog(this);
        OkHttpUtils
                .post()
                .url(ApiUrl.CONFIRMRECEIPTZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("order_id", mData.getOrder_id() + "")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("OrderCourseES", response);
                        SupportResponse mSupportResponse = JSON.parseObject(response, SupportResponse.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        if (mSupportResponse.getStatus_code().equals("200")) {
                            Toast.makeText(mContext, mSupportResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            mData.setStatus(5); //设置状态为5  交易成功，可评价
                            getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    public int getLayoutID() {
        return R.layout.activity_my_order;
    }


}
