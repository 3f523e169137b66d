/*
 * Handles the password step of sign-up or reset. It checks the two entered passwords against each
 * other, then registers the intent's mobile number with an MD5 of the password and a
 * device-derived UUID. Registration waits on the READ_PHONE_STATE permission; if that must be
 * requested, onRequestPermissionsResult finishes the job and falls back to an empty UUID when
 * refused. When the intent carries flag "2", the same click also sends the plain password and the
 * intent's code to the password-update endpoint. Both network callbacks post a "register" MsgEvent
 * and close the screen on success, and onStop registers a push alias from the saved user id.
 */
package com.peltetra.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.MainActivity;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.RegistBean;
import com.peltetra.beans.StatusBean;
import com.peltetra.utils.MD5Util;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class SetPwdActivity extends BaseActivity {

    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_surepwd)
    EditText mEtSurepwd;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    /**
     * Read from the intent's "mobile" extra in initView. It is null if the caller did not supply
     * it, which the click handler rejects.
     */
    private String mobile;

    @Override
    public int getLayoutID() {
        return R.layout.activity_setpwd;
    }

    @Override
    public void initView() {
            setImmBar(false);
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        String pwd = mEtPwd.getText().toString().trim();
        String surepwd = mEtSurepwd.getText().toString().trim();

        // Checks run in order and stop at the first failure, each showing one toast; the two
        // passwords are compared after trimming.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShortToast(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast(mContext, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(surepwd)) {
            ToastUtil.showShortToast(mContext, "请再次输入密码");
            return;
        }
        if (!pwd.equals(surepwd)) {
            ToastUtil.showShortToast(mContext, "两次输入的密码不一致,请重新输入");
            return;
        }
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is what onRequestPermissionsResult matches; registration is put off
            // until that callback.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

            final String tmDevice, androidId, tmSerial;
            // Prefixing with "" turns a null result into the text "null", so hashCode below never
            // runs on null.
            androidId = "" + Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();

            // The high 64 bits come from the ANDROID_ID hash, and the low 64 combine the device id
            // and SIM serial hashes; for example, hashes 1 and 2 give low bits 0x0000000100000002.
            UUID deviceUuid = new UUID(androidId.hashCode(),
                    ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            String uuid = deviceUuid.toString();
            regist(mobile, MD5Util.getMD5Str(pwd), uuid);
        }
        // This runs after either branch above, so with flag "2" one click can both register and
        // update the password.
        String flag = getIntent().getStringExtra("flag");
        String code = getIntent().getStringExtra("code");
        if (!TextUtils.isEmpty(flag) && flag.equals("2")) {
            setPwd(mobile, pwd, surepwd, code);
        }

    }

    /**
     * Sends the password as entered, whereas regist sends its MD5; surepwd is accepted but not
     * sent.
     */
    private void setPwd(String mobile, String pwd, String surepwd, String code) {
        OkHttpUtils.get().url(ApiUrl.MYPASSWORDUPDATE)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("mobile", mobile)
                .addParams("code", code)
                .addParams("new_password", pwd)
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {
                // 密码设置页面，（设置登录密码接口）
                Log.d("SetPwdActivityES", json);
                StatusBean mBean = JSON.parseObject(json, StatusBean.class);
                // Only status_code 200 counts as success; anything else shows the server's message
                // and leaves the screen open.
                if (mBean.getStatus_code() == 200) {
                    EventBus.getDefault().post(new MsgEvent("register"));
                    finish();
                } else {
                    ToastUtil.showShortToast(mContext, mBean.getMessage());
                }
            }
        });
    }


    private void regist(String phone, String pwd, String uuid) {
        OkHttpUtils.post().url(ApiUrl.REGISTER)
                .addParams("appname", "ylzsb")
                .addParams("username", phone)
                .addParams("password", pwd)
                .addParams("ops", "a")
                .addParams("uuid", uuid)
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {
                RegistBean mBean = JSON.parseObject(json, RegistBean.class);
                // Code 1 is success. The returned username and userid are saved before
                // MainActivity opens, so setAlias in onStop can read the id.
                if (mBean.getCode() == 1) {
                    SPhelper.save("phone", mBean.getUsername());
                    SPhelper.save("userid", mBean.getUserid());
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("touserinforss", true);
                    startActivity(intent);
                    EventBus.getDefault().post(new MsgEvent("register"));
                    finish();
                } else {
                    ToastUtil.showShortToast(mContext, mBean.getMessage());
                }

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Re-reads the password field but repeats neither the earlier validation nor the flag "2"
        // update.
        if (requestCode == 1) {
            String pwd = mEtPwd.getText().toString().trim();
            // An empty grantResults array is treated like a denial and registers with an empty
            // uuid.
            if (0 <grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    regist(mobile, MD5Util.getMD5Str(pwd), "");
                } else {
                    TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    final String tmDevice, androidId, tmSerial;
                    androidId = "" + Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);

                    tmDevice = "" + tm.getDeviceId();
                    tmSerial = "" + tm.getSimSerialNumber();

                    UUID deviceUuid = new UUID(androidId.hashCode(),
                            ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
                    String uuid = deviceUuid.toString();
                    regist(mobile, MD5Util.getMD5Str(pwd), uuid);
                }
            }else {
                regist(mobile,MD5Util.getMD5Str(pwd),"");
            }
        }
    }

    @Override
    protected void onStop() {
        // Runs before super.onStop every time the screen stops, including after a successful
        // regist has saved the id.
        setAlias();
        super.onStop();
    }

    private void setAlias() {
        String userid = SPhelper.getString("userid");
        if (userid != null) {
            // Integer.valueOf throws NumberFormatException if the saved userid is not a decimal
            // integer. The same id serves as both the sequence number and the alias.
            JPushInterface.setAlias(this, Integer.valueOf(userid), userid);
        }
    }
}
