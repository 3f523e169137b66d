/*
 * Lists schools for a specialty and major taken from SPhelper, fetched by POSTing to
 * ApiUrl.MYMASUMOTOALL and shown in mRecyPaixu through SchoollevelAdapter. initData reads the two
 * names, shows the major as the title and sends an unfiltered request. The two header bars each
 * open a drop-down PopupWindow, and each option in it resends the same request with different
 * schoolname, sort and order values. Each response builds a new layout manager and adapter, so the
 * list shows whichever response arrived last. Each header's arrow image switches to R.mipmap.shang
 * while its popup is open and back to R.mipmap.xia when the popup closes.
 */
package com.peltetra.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.SchoollevelAdapter;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.SchoollevelBean;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class SchoolChaActivity extends BaseActivity {


    @BindView(R.id.paixu)
    TextView mPaixu;
    @BindView(R.id.paixu_xia)
    ImageView mPaixuXia;
    @BindView(R.id.rela_paixu)
    RelativeLayout mRelaPaixu;
    @BindView(R.id.pici)
    TextView mPici;
    @BindView(R.id.pici_xia)
    ImageView mPiciXia;
    @BindView(R.id.rela_pici)
    RelativeLayout mRelaPici;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.pop_linear)
    LinearLayout mPopLinear;
    @BindView(R.id.recy_paixu)
    RecyclerView mRecyPaixu;
    /**
     * Specialty name read from the SPhelper key "specialtyname"; sent as the specialtyname
     * parameter of every request.
     */
    private String mZhuanye;
    /**
     * Major name read from the SPhelper key "zhuanyename"; used as the toolbar title and sent as
     * the majorname parameter.
     */
    private String mMajorname;

    public int getLayoutID() {
        return R.layout.activity_school_cha;
    }

    @Override
    public void initData() {

        mZhuanye = SPhelper.getString("specialtyname");
        mMajorname = SPhelper.getString("zhuanyename");
        mTitlebar.setTitle(mMajorname);
        // Copies the major under a second key, so SPhelper.getString("majorname") then returns the
        // major shown on this screen.
        SPhelper.save("majorname", mMajorname);

        // Empty schoolname, sort, order and page give the default listing, the same request the
        // first sort option sends.
        getdata(mZhuanye, mMajorname, "", "", "", "");
    }

    /**
     * Appending "" turns each argument into a String, so a null name is sent as the text "null"
     * rather than being omitted. Every call sends all six parameters, and empty strings stand for
     * "no filter" or "no ordering".
     */
    private void getdata(String specialtyname, String majorname, String schoolname, String sort, String order, String page) {
        OkHttpUtils.post().url(ApiUrl.MYMASUMOTOALL)
                .addParams("specialtyname", specialtyname + "")
                .addParams("majorname", majorname + "")
                .addParams("schoolname", schoolname + "")
                .addParams("sort", sort + "")
                .addParams("order", order + "")
                .addParams("page", page + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String json) {
                        // Only the response body is logged, not the parameters that produced it.
                        Log.d("SchoolChaES", json);
                        Gson gson = new Gson();
                        SchoollevelBean schoollevelBean = gson.fromJson(json, SchoollevelBean.class);
                        List<SchoollevelBean.DataBean> data = schoollevelBean.getData();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        // A new adapter is created for every response instead of updating the old
                        // one, so the rows always come from this response alone.
                        SchoollevelAdapter schoollevelAdapter = new SchoollevelAdapter(mContext, data, R.layout.schoollevel_recyclerview);
                        // Turns off the over-scroll glow at the list edges.
                        mRecyPaixu.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                        mRecyPaixu.setLayoutManager(linearLayoutManager);
                        mRecyPaixu.setAdapter(schoollevelAdapter);
                        // Sets the off-screen view cache to the result count. For example, 30
                        // schools keep up to 30 bound rows cached, so scrolling back does not
                        // rebind them.
                        mRecyPaixu.setItemViewCacheSize(data.size());

                    }
                });
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initListener() {

    }

    /**
     * Each branch opens its popup before setting the arrow to shang. The popup's dismiss listener
     * sets it back to xia.
     */
    @OnClick({R.id.rela_paixu, R.id.rela_pici})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_paixu:
               getpaixu();
                mPaixuXia.setImageResource(R.mipmap.shang);
                break;
            case R.id.rela_pici:
                getbenkepaixu();
                mPiciXia.setImageResource(R.mipmap.shang);

                break;
        }
    }

    /**
     * Builds a new popup on each click. The five options send these values: morenpaixu sends no
     * sort, zhaoshengxu sends plannum/asc, zhaojiangxu sends plannum/desc, luqushengxu sends
     * extscore/asc, and luqujiangxu sends extscore/desc. Each option copies its own label into
     * mPaixu.
     */
    private void getpaixu() {
        //初始化自定义的布局，作为PopupWindow的contentView
        View moreView = View.inflate(mContext, R.layout.pop_fenshupaixu,
                null);
        // The last argument makes the popup focusable, so it takes key events such as back.
        final PopupWindow mPopupWindow = new PopupWindow(moreView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(moreView);
        final TextView morenpaixu = moreView.findViewById(R.id.morenpaixu);
        final TextView zhaoshengxu = moreView.findViewById(R.id.zhaoshengxu);
        final TextView zhaojiangxu = moreView.findViewById(R.id.zhaojiangxu);
        final TextView luqushengxu = moreView.findViewById(R.id.luqushengxu);
        final TextView luqujiangxu = moreView.findViewById(R.id.luqujiangxu);
        // The R.id.xiaoshi area closes the popup without sending a request.
        final LinearLayout piclinear = moreView.findViewById(R.id.xiaoshi);
        morenpaixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaixu.setText(morenpaixu.getText());

                getdata(mZhuanye, mMajorname, "", "", "", "");
                mPaixuXia.setImageResource(R.mipmap.xia);
                mPopupWindow.dismiss();

            }
        });
        zhaoshengxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaixu.setText(zhaoshengxu.getText());
                // For example, this option sends sort=plannum and order=asc with empty schoolname
                // and page.
                getdata(mZhuanye, mMajorname, "", "plannum", "asc", "");
                mPaixuXia.setImageResource(R.mipmap.xia);
                mPopupWindow.dismiss();


            }
        });
        zhaojiangxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaixu.setText(zhaojiangxu.getText());
                getdata(mZhuanye, mMajorname, "", "plannum", "desc", "");
                mPaixuXia.setImageResource(R.mipmap.xia);
                mPopupWindow.dismiss();


            }
        });
        luqushengxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaixu.setText(luqushengxu.getText());
                getdata(mZhuanye, mMajorname, "", "extscore", "asc", "");
                mPaixuXia.setImageResource(R.mipmap.xia);
                mPopupWindow.dismiss();

            }
        });
        luqujiangxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaixu.setText(luqujiangxu.getText());
                getdata(mZhuanye, mMajorname, "", "extscore", "desc", "");
                mPaixuXia.setImageResource(R.mipmap.xia);
                mPopupWindow.dismiss();


            }
        });
        piclinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaixuXia.setImageResource(R.mipmap.xia);
                mPopupWindow.dismiss();
            }
        });


        //下面这三个是 设置点击别处关闭PopupWindow
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // Drops the popup below mRelaPaixu, offset 5 pixels down.
        mPopupWindow.showAsDropDown(mRelaPaixu, 0, 5);
        // Also runs when an option calls dismiss(), so the reset there happens twice. This
        // listener is the only reset for outside touches and back presses.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPaixuXia.setImageResource(R.mipmap.xia);
            }
        });
    }

    /**
     * Builds a new popup on each click. benkepici sends the unfiltered request. erbenyuanxiao and
     * sanbenyuanxiao send "公办" or "民办" as the schoolname parameter with order asc and no sort.
     * Each request carries only that option's values, so it does not combine with a sort chosen in
     * getpaixu. The label goes into mPici.
     */
    private void getbenkepaixu() {
        View bothView = View.inflate(mContext, R.layout.pop_benkepici,
                null);
        final PopupWindow mPopupWindow = new PopupWindow(bothView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(bothView);
        final TextView benkepici = bothView.findViewById(R.id.mbenkepici);
        final TextView erbenyuanxiao = bothView.findViewById(R.id.merbenyuanxiao);
        final TextView sanbenyuanxiao = bothView.findViewById(R.id.msanbenyuanxiao);
        // The R.id.xiaoshi area of this layout closes the popup without a request.
        final LinearLayout bothlinear = bothView.findViewById(R.id.xiaoshi);

        benkepici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPici.setText(benkepici.getText());
                getdata(mZhuanye, mMajorname, "", "", "", "");
                mPopupWindow.dismiss();
                mPiciXia.setImageResource(R.mipmap.xia);
            }
        });
        erbenyuanxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPici.setText(erbenyuanxiao.getText());
                getdata(mZhuanye, mMajorname, "公办", "", "asc", "");
                mPopupWindow.dismiss();
                mPiciXia.setImageResource(R.mipmap.xia);
            }
        });
        sanbenyuanxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPici.setText(sanbenyuanxiao.getText());
                getdata(mZhuanye, mMajorname, "民办", "", "asc", "");
                mPopupWindow.dismiss();
                mPiciXia.setImageResource(R.mipmap.xia);
            }
        });
        bothlinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                mPiciXia.setImageResource(R.mipmap.xia);

            }
        });


        //下面这三个是 设置点击别处关闭PopupWindow
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.showAsDropDown(mRelaPaixu, 0, 5);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the arrow after any dismissal, including outside touches.
                mPiciXia.setImageResource(R.mipmap.xia);
            }
        });
    }

    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
