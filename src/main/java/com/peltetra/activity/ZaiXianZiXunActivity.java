/*
 * Shows contact details fetched from the server and turns taps on the contact rows into outside
 * launches: the dialer, a QQ chat or group-join URI, the WeChat app, or a web page in a popup.
 * initData fires the single POST request. Its callback stores the parsed bean and the contact URL,
 * which the click handlers read later, so taps that need them do nothing until a successful reply
 * has arrived. The five tappable views reach onViewClicked through its @OnClick id set, while the
 * back row gets its own listener in initData.
 */
package com.peltetra.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peltetra.ApiUrl;
import com.peltetra.Constant;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.OnlineBean;
import com.peltetra.utils.ToastUtil;
import com.peltetra.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 在线咨询界面
 */
public class ZaiXianZiXunActivity extends BaseActivity {
    @BindView(R.id.joinqq)
    LinearLayout mJoinqq;
    @BindView(R.id.dianhuaes)
    TextView mDianhuaes;
    @BindView(R.id.gzhaoes)
    TextView mGzhaoes;
    @BindView(R.id.qqes)
    TextView mQqes;
    @BindView(R.id.qqqunes)
    TextView mQqqunes;
    @BindView(R.id.customer_service)
    LinearLayout mCustomerService;
    /**
     * mIntent and mUri are written and read only inside QQ(); they hold the last dial or chat
     * intent it started.
     */
    private Intent mIntent;
    private Uri mUri;
    private OnlineBean mBaseBean;
    /**
     * URL for the customer-service popup; it is set only by a status-200 reply, and while it is
     * null a tap on that row does nothing.
     */
    private String contact;
    @BindView(R.id.zaixian_return)
    LinearLayout zaixian_return;
    @BindView(R.id.zaixian_ll)
    LinearLayout zaixian_ll;
    @Override
    public int getLayoutID() {
        return R.layout.activity_zaixianzixun;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        // The request is sent once per initData call and nothing retries it, so a failed request
        // leaves the text views and the stored bean as they were.
        editNick();
        zaixian_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void editNick() {
        OkHttpUtils.post()
                .url(ApiUrl.ONLINECONSULTION)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("ZaiXianZiXunES", response);
                        // mBaseBean is replaced on every response and is read later by the phone,
                        // QQ and QQ-group handlers, so those clicks do nothing until a response
                        // with data has arrived.
                        mBaseBean = JSON.parseObject(response, OnlineBean.class);
                        // Only status 200 fills the four text views and contact; any other code
                        // shows the server's message as a toast, while mBaseBean still holds the
                        // parsed reply.
                        if (mBaseBean.getStatus_code() == 200) {
                            mDianhuaes.setText(mBaseBean.getData().getTel());
                            mGzhaoes.setText(mBaseBean.getData().getWechat());
                            mQqes.setText(mBaseBean.getData().getQQ());
                            mQqqunes.setText(mBaseBean.getData().getQqqun());
                            contact = mBaseBean.getData().getContact();
                        } else {
                            ToastUtil.showShortToast(mContext, mBaseBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.weixin, R.id.qq, R.id.dianhua, R.id.joinqq, R.id.customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weixin:
                //微信
                Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (intent != null) {
                    startActivity(intent);
                    ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", "示例学堂");
                    cm.setPrimaryClip(clip);
                    Toast.makeText(this, "已复制,请前去微信关注示例学堂公众号", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已复制,请前去微信关注示例学堂公众号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qq:
                //QQ
                QQ();
                break;
            case R.id.dianhua:
                //电话
                if (mBaseBean == null || mBaseBean.getData() == null) {
                    break;
                }
                Uri uri = Uri.parse("tel:" + mBaseBean.getData().getTel());
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, uri);
                mContext.startActivity(intent2);
                break;
            case R.id.joinqq:
                //加qq群
                JoinQQ();
                break;
            case R.id.customer_service:
                //在线客服
               if(contact!=null){
                   getDialog(contact);
               }
                break;
        }
    }
    /*
     * 用接口返回的群key唤起手Q客户端申请加群
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    private boolean JoinQQ() {
        // Without a loaded bean there is no group key, so nothing is launched and false is
        // returned.
        if (mBaseBean == null || mBaseBean.getData() == null) {
            return false;
        }
        Intent intent = new Intent();
        // The group key from the reply is appended to the end of a fixed launch URI that is
        // already percent-encoded.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + mBaseBean.getData().getQqqunkey()));
        try {
            // startActivity throws when no installed app handles this URI scheme; the catch turns
            // that into a toast and a false result.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtil.showShortToast(mContext,"未安装QQ或安装的版本不支持");
            return false;
        }
    }

    private void WeiXin() {
        String appId = Constant.WXAPP_ID; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId, false);
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
            req.path = "";//拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            Toast.makeText(mContext, "微信未安装", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException when com.tencent.mobileqq is not installed,
     * which leaves packageInfo null and selects the dialer with a fixed number. If the package
     * exists but no bean has loaded yet, neither branch runs and the tap does nothing.
     */
    public void QQ() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            //跳转电话
            mUri = Uri.parse("tel:4000000000");
            mIntent = new Intent(Intent.ACTION_DIAL, mUri);
            mContext.startActivity(mIntent);
        } else if (mBaseBean != null && mBaseBean.getData() != null) {
            //跳转QQ聊天
            String url ="mqqwpa://im/chat?chat_type=wpa&uin="+mBaseBean.getData().getQQ()+"&version=1";
            mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mContext.startActivity(mIntent);
        }
    }
    /**
     * Inflates pop_zixunss, loads the given contact URL into its WebView with JavaScript, DOM
     * storage and a wide viewport enabled, then shows it through CommonPopupWindow anchored on
     * zaixian_ll.
     */
    private void getDialog(String contact){
       View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_zixunss, null);
        WebView web = popView.findViewById(R.id.zixun_web);
        View view_layput = popView.findViewById(R.id.view_layput);
        ImageView yelulogo_close = popView.findViewById(R.id.yelulogo_close);
        WebSettings settings = web.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings .setDomStorageEnabled(true);
        web.loadUrl(contact);
        web.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        final CommonPopupWindow commonPopupWindow = new CommonPopupWindow(mContext, popView,zaixian_ll);
        commonPopupWindow.showPop();
        // The backdrop view and the close icon both dismiss the same popup instance, which is why
        // that instance is held in a final local.
        view_layput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismissPop();
            }
        });
        yelulogo_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismissPop();
            }
        });
    }
}
