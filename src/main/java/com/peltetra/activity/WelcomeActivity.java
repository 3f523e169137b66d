/*
 * Shows a splash screen that either opens MainActivity after a short delay or, until the user has
 * accepted, holds on a user-agreement dialog first. initData reads the stored "agreement" int and
 * picks the path. For the delayed path it posts a message whose handler starts MainActivity and
 * finishes this screen. Accepting the dialog stores 1 so later launches skip it, posts an event
 * and moves on at once, while declining calls exitSystem. onDestroy removes the pending message so
 * a screen closed early does not open MainActivity afterwards.
 */
package com.peltetra.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.peltetra.MainActivity;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.ActivityManagerUtil;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;

import org.greenrobot.eventbus.EventBus;

public class WelcomeActivity extends BaseActivity {

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity. Any message it receives, whatever its what value, starts MainActivity and
     * finishes the splash, but only what 0 is ever sent or removed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Only a stored 1 counts as accepted. Any other value shows the dialog again, so a user
        // who never pressed OK sees it on every launch.
        if (SPhelper.getInt("agreement") != 1) {
            showEditNickDialoges();
        } else {
            // Delays 2000 ms, so the splash stays two seconds. The what value 0 must match
            // removeMessages(0) in onDestroy, or a closed splash would still launch MainActivity.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    //用户协议弹窗
    private void showEditNickDialoges() {
        // Builds the agreement dialog: two buttons that decide, two link labels that open the full
        // texts, and a fixed-size centered window that cannot be dismissed any other way.
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.yonghuxieyi_layout, null);

        dialog.setContentView(view);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_dltitle = view.findViewById(R.id.tv_dltitle);
        TextView yonghuxiexi = view.findViewById(R.id.yonghuxiexi);
        TextView yinsizhengce = view.findViewById(R.id.yinsizhengce);
        // The body text is set here in code, so it replaces whatever the layout holds for
        // tv_dltitle.
        tv_dltitle.setText("　　我们非常重视您的个人信息和隐私保护，在您使用我们的产品前，请务必审慎阅读《用户协议》与《隐私政策》各条款，为了更好的向您服务，包括我们对您的个人信息的收集/使用/保护等规则条款、如何访问和管理您的隐私条款以及您的用户权利等条款，约定我们的限制责任、免责条款；协议内其他所有条款。");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining leaves "agreement" unsaved, so the dialog appears again on the next
                // launch.
                ActivityManagerUtil.getInstance().exitSystem();
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving 1 before leaving makes initData take the delayed path on later launches.
                // This path skips the two-second wait and goes straight to MainActivity.
                SPhelper.save("agreement", 1);
                // Posted on the default EventBus, so it reaches only subscribers registered when
                // it is posted.
                EventBus.getDefault().post(new MsgEvent("Application"));
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                dialog.dismiss();
            }
        });

        // Both link labels open WebViewActivity with url, urlname, title and isShowShare=false
        // extras. The dialog stays open underneath, so the user comes back to it after reading.
        yonghuxiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.app-site.example/xieyi.html");
                intent.putExtra("urlname", "用户协议");
                intent.putExtra("title", "用户协议");
                intent.putExtra("isShowShare", false);
                startActivity(intent);
            }
        });

        yinsizhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://www.app-site.example/yisi.html");
                intent.putExtra("urlname", "隐私政策");
                intent.putExtra("title", "隐私政策");
                intent.putExtra("isShowShare", false);
                startActivity(intent);
            }
        });

        // The translucent status and navigation flags exist only from API 19, so older devices get
        // a plain fullscreen window instead.
        if (Build.VERSION.SDK_INT < 19) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //透明状态栏
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Turns off the back key and outside taps, leaving the two buttons as the only way out.
        dialog.setCancelable(false);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView()
                .setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // 设置宽高
        lp.width = DensityUtil.dip2px(mContext, 300);
        lp.height = DensityUtil.dip2px(mContext, 420);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed message if the splash is destroyed before the two seconds
        // pass.
        mHandler.removeMessages(0);
    }

}
