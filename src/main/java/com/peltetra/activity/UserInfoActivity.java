/*
 * Implements the user profile screen: it loads the signed-in user's details into editable fields,
 * lets the user pick a school, a major and a graduation year from fetched lists, replace the
 * avatar by gallery or camera, and save or deactivate the account. initData starts three
 * independent list fetches and the profile fetch in parallel, so each picker shows whatever its
 * backing field holds when it is opened. Picks land in the text views and in the year field, and
 * tv_save reads them back from there for postData. Each server call sends the user id and token
 * kept in SPhelper. On success the returned values are written back to SPhelper and a MsgEvent is
 * posted on EventBus so other listeners can refresh.
 */
package com.peltetra.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CleanUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.kecheng.utils.GlideEngine;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.AvatarResultBean;
import com.peltetra.beans.ClockBan;
import com.peltetra.beans.SchoolBean;
import com.peltetra.beans.SchoolYearBean;
import com.peltetra.beans.SpecialtyNameBean;
import com.peltetra.beans.StatusBean;
import com.peltetra.beans.UcenterBean;
import com.peltetra.kecheng.utils.PictureSelectorConfig;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.FileUtils;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.PermissionDialog;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ToastUtil;
import com.peltetra.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the picker data as mutable fields shared between the network callbacks that fill them and
 * the dialogs that read them. The year field keeps the graduation time to submit separately from
 * the text shown in mTvTime.
 */
public class UserInfoActivity extends BaseActivity
{

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_zhuxiao)
    TextView mTvZhuxiao;
    @BindView(R.id.et_qq)
    EditText mEtQq;
    @BindView(R.id.et_school)
    TextView mEtSchool;
    @BindView(R.id.et_major)
    TextView mEtMajor;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.ll_major)
    LinearLayout mLlMajor;
    private int mMeasuredHeight;
    private int mMeasuredWidth;
    /**
     * Explanation popup shown while the storage permission request (code 1) is pending.
     */
    private PopupWindow mPopWidow;
    /**
     * Explanation popup shown while the camera permission request (code 2) is pending. It is
     * dismissed in onRequestPermissionsResult.
     */
    private PopupWindow camearPopWidow;
    private PopupWindow mPopupWindow;
    /**
     * Full school list, replaced wholesale by getSchool once a non-empty response arrives. It
     * stays an empty list until then.
     */
    private List<SchoolBean.DataBean> schoolList = new ArrayList<>();
    /**
     * Reused buffer of search hits for the school dialog. It is cleared and refilled on every
     * keystroke, so only the most recently typed dialog's results are valid.
     */
    private List<SchoolBean.DataBean> schoolListData;
    /**
     * Full major list from getSpecialtyName, replaced only by a non-empty response.
     */
    private List<String> beanData = new ArrayList<>();
    /**
     * Reused buffer of major search hits, refilled on every keystroke in the major dialog.
     */
    private List<String> list;
    /**
     * Graduation-year choices from getSchoolYear. It is null until that response arrives, which
     * the adapter's getItemCount turns into an empty list.
     */
    private List<String> shoolYearList;

    @Override
    public int getLayoutID()
    {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initView()
    {
        setImmBar(true);


    }

    @Override
    public void initData()
    {
        // Both filter buffers must exist before any dialog's TextWatcher runs, because
        // afterTextChanged clears them without a null check.
        schoolListData = new ArrayList<>();
        list = new ArrayList<>();
        // These three requests run asynchronously and are not ordered against each other. A picker
        // opened before its response lands shows an empty list.
        getSchool();
        getSpecialtyName(1);
        getSchoolYear();

        // Empties the app-specific external files directory on every visit, and the next line
        // recreates the pic folder inside it. Files left there by an earlier capture or crop are
        // removed at this point.
        CleanUtils.cleanCustomDir(getExternalFilesDir(null).getAbsolutePath());
        createFolderInPrivateDirectory("pic");
        getucenter();
        // The tv_zhuxiao view opens the account deactivation confirmation, not a nickname editor.
        mTvZhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditNickDialog();
            }
        });
        mLlSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh bottom-sheet dialog on every tap, so each opening gets a new
                // adapter and a new search box. The school_layout view is shared with the major
                // picker.
                Dialog dialog = new Dialog(UserInfoActivity.this, R.style.DialogTheme);
                View inflate = View.inflate(UserInfoActivity.this, R.layout.school_layout, null);
                dialog.getWindow().getAttributes().windowAnimations = R.style.Popupwindow;
                RecyclerView school_recy = inflate.findViewById(R.id.school_recy);
                EditText school_edit = inflate.findViewById(R.id.school_edit);
                TextView school_text = inflate.findViewById(R.id.school_text);
                TextView school_title = inflate.findViewById(R.id.school_title);
                dialog.setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                school_title.setText("请选择院校");
                school_edit.setHint("请输入想搜索的院校");
                school_recy.setLayoutManager(new LinearLayoutManager(UserInfoActivity.this));
                SChoolAdapter sChoolAdapter = new SChoolAdapter(UserInfoActivity.this);
                school_recy.setAdapter(sChoolAdapter);
                // The adapter receives the schoolList object current at this moment. If getSchool
                // later assigns a new list, this dialog keeps showing the old one until the user
                // types, because the filter reads the field afresh.
                sChoolAdapter.setData(schoolList);
                school_edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String data = s.toString();
                        schoolListData.clear();
                        // A blank or whitespace-only query restores the full list. Otherwise the
                        // match is a case-sensitive substring test on the trimmed query. For
                        // example, typing "Tech " keeps a title containing "Tech" and drops one
                        // containing only "tech".
                        if (data == null || data.trim().length() == 0) {
                            schoolListData.addAll(schoolList);
                        } else {
                            for (int i = 0; i < schoolList.size(); i++) {
                                if (schoolList.get(i).getTitle().contains(data.trim())) {
                                    schoolListData.add(schoolList.get(i));
                                }
                            }
                        }
                        // The adapter now points at the shared schoolListData buffer, so later
                        // keystrokes mutate the list it displays before notifyDataSetChanged runs
                        // in setData.
                        sChoolAdapter.setData(schoolListData);
                    }
                });
                school_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Choosing a row copies its title into the school field and closes the dialog. The
                // value is not sent to the server until tv_save is pressed.
                sChoolAdapter.getClick(new SChoolAdapter.getName() {
                    @Override
                    public void setName(String title) {
                        mEtSchool.setText(title);
                        dialog.dismiss();
                    }
                });
            }
        });
        mLlMajor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(UserInfoActivity.this, R.style.DialogTheme);
                View inflate = View.inflate(UserInfoActivity.this, R.layout.school_layout, null);
                dialog.getWindow().getAttributes().windowAnimations = R.style.Popupwindow;
                RecyclerView school_recy = inflate.findViewById(R.id.school_recy);
                EditText school_edit = inflate.findViewById(R.id.school_edit);
                TextView school_title = inflate.findViewById(R.id.school_title);
                TextView school_text = inflate.findViewById(R.id.school_text);
                dialog.setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                school_title.setText("请选择专业");
                school_edit.setHint("请输入想搜索的专业");
                school_recy.setLayoutManager(new LinearLayoutManager(UserInfoActivity.this));
                SpecialtyNameAdapter schoolAdapter = new SpecialtyNameAdapter(UserInfoActivity.this);
                school_recy.setAdapter(schoolAdapter);
                // Starts with an empty query string. The adapter stores the second argument
                // alongside the list.
                schoolAdapter.setData(beanData, "");
                school_edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        String data = s.toString();
                        // Same filtering rule as the school picker, but over plain strings from
                        // beanData into the shared list buffer. The raw, untrimmed query is handed
                        // to the adapter with the results.
                        list.clear();
                        if (data == null || data.trim().length() == 0)
                        {
                            list.addAll(beanData);
                        } else
                        {
                            for (int i = 0; i < beanData.size(); i++)
                            {
                                if (beanData.get(i).contains(data.trim()))
                                {
                                    list.add(beanData.get(i));
                                }
                            }
                        }
                        schoolAdapter.setData(list, data);
                    }
                });
                school_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The selected major only updates mEtMajor; postData later reads it from that
                // view.
                schoolAdapter.getClick(new SpecialtyNameAdapter.getName() {
                    @Override
                    public void setName(String title) {
                        mEtMajor.setText(title);
                        dialog.dismiss();
                    }
                });

            }
        });
    }


//    账号注销弹框
    private void showEditNickDialog() {
        // Asks for confirmation before deactivating the account. It uses the MyDialog style and a
        // fixed centered size.
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        View dialogWindowView = LayoutInflater.from(mContext).inflate(R.layout.dl_zhanghaozhuxiao, null);
        dialog.setContentView(dialogWindowView);
        EditText et_nick = dialogWindowView.findViewById(R.id.et_nick);
        TextView tv_cancel = dialogWindowView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogWindowView.findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Deactivation is sent as a profile update with status 9 to the same endpoint postData
        // uses. On a non-200 reply nothing happens and the dialog stays open.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkHttpUtils.post()
                        .url(ApiUrl.MYUSERUPDATE)
                        .addParams("user_id",SPhelper.getString("userid"))
                        .addParams("status","9")
                        .addHeader("token",SPhelper.getString("token"))
                        .build()
                        .execute(new MyCallback(mContext) {
                            @Override
                            public void paseData(String str) {
                                Log.d("UserInfoActivity账号注销",str);
                                ClockBan bean = JSON.parseObject(str,ClockBan.class);
                                if(bean.getStatus_code()==200){
                                    Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                                    // Wipes every stored preference, including the user id and
                                    // token, before notifying listeners. Any code reacting to the
                                    // events below therefore sees a logged-out state.
                                    SPhelper.clearAll();
                                    // Two events are posted: a bare String and a MsgEvent carrying
                                    // the same text. Subscribers to either form receive it.
                                    EventBus.getDefault().post("OneKeyLogin");
                                    EventBus.getDefault().post(new MsgEvent("OneKeyLogin"));
                                    dialog.dismiss();
                                    finish();
                                }
                            }
                        });
            }
        });
        // Below KitKat the dialog window goes fullscreen. From KitKat on, it instead gets
        // translucent status and navigation bars.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // With cancel disabled, Back and outside taps do not close the dialog; only the two
        // buttons do.
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 275 by 151 dp is converted to pixels for the current screen density through
        // DensityUtil.dip2px.
        lp.width = DensityUtil.dip2px(mContext, 275); // 宽度
        lp.height = DensityUtil.dip2px(mContext, 151); // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);   //添加动画
        dialog.show();
    }

    /**
     * Loads the profile and mirrors it into both SPhelper and the views. Unlike the update calls,
     * it authenticates with an authorization header of the form "bearer <token>".
     */
    private void getucenter() {
        OkHttpUtils.post()
                .url(ApiUrl.MYUCENTER)
                .addParams("user_id",SPhelper.getString("userid"))
                .addHeader("authorization","bearer "+SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String str) {
                        Log.d("UserInfoES", str);
                        UcenterBean bean = JSON.parseObject(str, UcenterBean.class);
                        // Every field is saved to SPhelper even when empty, but a view is only
                        // overwritten when the value is non-empty. Placeholder or layout text
                        // therefore survives missing fields.
                        if(bean.getStatus_code()==200){
                            String mobile = bean.getData().getMobile();
                            SPhelper.save("phone",mobile);
                            if(!TextUtils.isEmpty(mobile)){
                                mTvMobile.setText(mobile);
                            }
                            String nick_name = bean.getData().getNick_name();
                            SPhelper.save("name",nick_name);
                            if(!TextUtils.isEmpty(nick_name)){
                                mEtName.setText(nick_name);
                            }
                            String qq = bean.getData().getQq();
                            SPhelper.save("qq",qq);
                            if(!TextUtils.isEmpty(qq)){
                                mEtQq.setText(qq);
                            }
                            String school = bean.getData().getSchool();
                            SPhelper.save("school",school);

                            if(!TextUtils.isEmpty(school)){
                                mEtSchool.setText(school);
                            }
                            String major = bean.getData().getMajor();
                            SPhelper.save("profession",major);

                            if(!TextUtils.isEmpty(major)){
                                mEtMajor.setText(major);
                            }
                            String graduationtime = bean.getData().getGraduationtime();
                            SPhelper.save("graduateTime",graduationtime);

                            if(!TextUtils.isEmpty(graduationtime)){
                                mTvTime.setText(""+graduationtime);
                                // Seeds the year field from the server so that saving without
                                // reopening the year picker resubmits the stored graduation time.
                                year=graduationtime;
                            }
                            String avatar = bean.getData().getAvatar();
                            SPhelper.save("avatar",avatar);
                            if(!TextUtils.isEmpty(avatar)){
                                // GlideUtils.showUrlCircle loads the avatar URL into a circular
                                // image, using default_avatar as the placeholder.
                                GlideUtils.showUrlCircle(mContext,avatar,mIvAvatar,R.mipmap.default_avatar);

                            }
                        }else {
                            Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }
                });
    }

    @Override
    public void initListener()
    {

    }


    /**
     * Butter Knife binds these four views to a single handler, dispatched by view id.
     */
    @OnClick({R.id.rl_avatar,R.id.tv_save, R.id.tv_pwd, R.id.rl_time})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_avatar:
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_photo, null);
                // Shows the avatar source menu anchored to the avatar row. Each option first
                // dismisses the menu.
                CommonPopupWindow popupWindow = new CommonPopupWindow(mContext, inflate, mRlAvatar);
                popupWindow.showPop();
                inflate.findViewById(R.id.takephoto).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (popupWindow != null) {
                            popupWindow.dismissPop();
                        }
                        // 用户未授权访问相机，
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            //请求授权
                            ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
                            // The system request is issued first, then an explanation popup is
                            // anchored to the clicked avatar row. The popup is closed when the
                            // result for code 2 arrives.
                            camearPopWidow = new PermissionDialog().PopupWindow(UserInfoActivity.this, view, "相机权限使用说明",
                                    "用于更换头像拍照使用");
                        } else {
                            // Launches the system camera without an output URI. The result
                            // therefore carries only a small thumbnail Bitmap in the data extra,
                            // which is handled under code 231 in onActivityResult.
                            Intent it = new Intent();
                            it.setAction("android.media.action.IMAGE_CAPTURE");//动作：图像捕获
                            startActivityForResult(it, 231);
                        }

                    }
                });

                inflate.findViewById(R.id.select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismissPop();
                        }
                        // 用户未授权访问存储，
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //请求授权
                            mPopWidow = new PermissionDialog().PopupWindow(UserInfoActivity.this, view, "媒体权限使用说明",
                                    "用于更换头像访问图库使用");
                            // Code 1 routes the outcome to the album branch of
                            // onRequestPermissionsResult, which opens the album only if the first
                            // result is granted.
                            ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            openAlbum();
                        }

                    }
                });
                inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismissPop();
                        }
                    }
                });




                break;
            case R.id.tv_save:
                String realname = mEtName.getText().toString().trim();
                String qq = mEtQq.getText().toString().trim();
                String school = mEtSchool.getText().toString().trim();
                String profession = mEtMajor.getText().toString().trim();
                // The graduation time comes from the year field, set by getucenter or the year
                // picker, not from the text in mTvTime. It is an empty string if neither has set
                // it.
                String graduateTime = year;
                postData(realname, qq, school, profession, graduateTime);
                break;
            case R.id.tv_pwd:

                // Passes the mobile number as currently displayed, which may be layout text if the
                // profile fetch has not filled it yet.
                Intent intent=new Intent(mContext, ResetPwdActivity.class);
                intent.putExtra("phone",mTvMobile.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_time:
                getDialog();
                break;
        }
    }


    /**
     * Opens the picker for one image, optionally from the camera, with a fixed 1:1 crop under a
     * circular mask. The result arrives as request code PictureConfig.CHOOSE_REQUEST.
     */
    private void takePhoto()
    {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Builds a folder path under the shared external storage root and tries to create it. The
     * mkdirs result is ignored and the path, with a trailing slash, is returned either way.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/peltetra/avatar/";
        File file = new File(path);
        if (file.mkdirs()) {//创建文件夹
        }
        return path;
    }
    /**
     * Picker setup is delegated to PictureSelectorConfig. onActivityResult handles a picker result
     * only when it arrives with PictureConfig.CHOOSE_REQUEST.
     */
    private void openAlbum() {

        PictureSelectorConfig.initMultiConfigss(this);

    }
    /**
     * Codes 1 and 2 match the storage and camera requests made from the avatar menu. Each case
     * first closes its explanation popup.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                //使用相册
                if (mPopWidow != null && mPopWidow.isShowing()){
                    mPopWidow.dismiss();
                }
                // An empty grantResults array means the request was interrupted, and it is treated
                // the same as a denial. Only index 0 is checked because a single permission was
                // requested.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();

                } else {
                    //如果用户拒绝权限，
                    Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                //拍照
                if (camearPopWidow != null && camearPopWidow.isShowing()){
                    camearPopWidow.dismiss();
                }
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //获取相机权限，拍照
                    Intent it = new Intent();
                    it.setAction("android.media.action.IMAGE_CAPTURE");//动作：图像捕获
                    // Uses the same request code as the direct camera launch, so both paths meet
                    // in the 231 branch of onActivityResult.
                    startActivityForResult(it, 231);
                } else {
                    //如果用户拒绝权限，
                    Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
    /**
     * Cancelled or failed picks are ignored. The all-files-access branch below is checked whatever
     * the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(resultCode==RESULT_OK){
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

                    // Only the first selected item is used, which matches maxSelectNum(1).
                    if(result!=null&&result.size()>0){
                        String path="";
                        // Chooses the most processed file available. Cropped and compressed gives
                        // the compress path, cropped only gives the cut path, neither gives the
                        // original path. For example, isCut true and isCompressed false yields
                        // getCutPath.
                        if (result.get(0).isCut()) path = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getCutPath();
                        else  path = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getPath();
                        if( !TextUtils.isEmpty(path)){

                            File file = new File(path);
                            Log.d("UserInfoActivityES", "file:"+file);
                            // The preview is shown before the upload starts, so a failed upload
                            // still leaves the new image on screen until the next profile load.
                            GlideUtils.showUrlCircle(mContext,path,mIvAvatar,R.mipmap.default_avatar);
                            upload(file);
                        }

                        }
                    break;
                case 231:


                    // The camera app returns its thumbnail under the data extra. A null intent or
                    // missing extra skips the upload entirely.
                    if (data != null && data.hasExtra("data")) {
                        Bitmap bitmap = data.getParcelableExtra("data");
                        // The same thumbnail is written twice: to a file for upload and into the
                        // media store for a displayable URI.
                        File file = FileUtils.saveBitmapPicFile(this, bitmap);//保存到文件
                        Uri uri = convertBitmapToUri(this, bitmap); //保存到uri
                        if (file != null) {
                            Log.d("UserInfoActivityES", "file:"+file);
                            upload(file);

                            // The preview appears only when both the file save and the media store
                            // insert succeed. The upload needs only the file.
                            if (uri != null) {
                                GlideUtils.showUrlCircle(mContext,uri.toString(),mIvAvatar,R.mipmap.default_avatar);
                            }
                        }
                    }

                    break;

            }
        }

        // On API 30 and above, returning from the all-files-access settings screen without the
        // grant sends the user straight back there. This repeats until access is granted.
        if(requestCode==MANAGE_APP_ALL_FILES_ACCESS_PERMISSION) {
           if(Build.VERSION.SDK_INT>=30){
               if (!Environment.isExternalStorageManager()) {
                   requestManagerPermission();//用于申请所有文件管理权限
               }
           }

        }


    }


    /**
     * Inserts the bitmap into the shared image collection titled BitmapImage with no description,
     * so each camera capture adds a gallery entry. The content URI of that entry is returned.
     */
    public static Uri convertBitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "BitmapImage", null);
        // insertImage returns null when the image could not be stored
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Sends the editable profile fields in one update, with exam_area always empty. On success
     * they are mirrored into SPhelper, and the message is toasted whatever the status.
     */
    private void postData(String realname, String qq, String school, String profession, String graduateTime) {


        OkHttpUtils.post()
                .url(ApiUrl.MYUSERUPDATE)
                .addParams("user_id",SPhelper.getString("userid"))
                .addParams("exam_area","")
                .addParams("nick_name",realname)
                .addParams("qq",qq)
                .addParams("school",school)
                .addParams("major",profession)
                .addParams("graduationtime",graduateTime)
                .addHeader("token",SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String str) {

                        StatusBean bean = JSON.parseObject(str, StatusBean.class);
                        if(bean.getStatus_code()==200){
                            ToastUtil.showShortToast(mContext,bean.getMessage());
                            // The name is stored under both nick and name keys, so readers of
                            // either key see the new value.
                            SPhelper.save("nick",realname);
                            SPhelper.save("name",realname);
                            SPhelper.save("graduateTime",""+graduateTime);
                            SPhelper.save("school",school);
                            SPhelper.save("qq",qq);
                            SPhelper.save("profession",profession);
                            // Only a 200 reply triggers the userinfoset event; on failure the
                            // stored values stay as they were.
                            EventBus.getDefault().post(new MsgEvent("userinfoset"));

                        }else {
                            ToastUtil.showShortToast(mContext,bean.getMessage());

                        }

                    }
                });
    }

    /**
     * Uploads the image as a multipart avatar part named after the local file. The server's
     * returned head_img URL, not the local path, is what gets saved.
     */
    private void upload(File file) {

        OkHttpUtils.post()
                .url(ApiUrl.MYAVATR)
                .addParams("user_id",SPhelper.getString("userid"))
                .addFile("avatar",file.getName(),file)
                .addHeader("token",SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("上传头像",s);
                        AvatarResultBean bean = JSON.parseObject(s, AvatarResultBean.class);
                        if(bean.getStatus_code()==200){
                            ToastUtil.showShortToast(mContext,"头像上传成功");
                            // The avatar key and the avatarset event are updated only when the
                            // server returns a non-empty image URL. A 200 reply without one still
                            // shows the success toast.
                            if(!TextUtils.isEmpty(bean.getData().getHead_img())) {
                                SPhelper.save("avatar",bean.getData().getHead_img());
                                EventBus.getDefault().post(new MsgEvent("avatarset"));
                            }
                        }else {
                            ToastUtil.showShortToast(mContext,bean.getMessage());
                        }
                    }
                });
    }


    /**
     * Shows the graduation-year list in a popup anchored to the time row. It reuses
     * SpecialtyNameAdapter for its plain string rows.
     */
    private void getDialog() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_xuanzebiye, null);
        RecyclerView school_year_recy = inflate.findViewById(R.id.school_year_recy);
        View view_layput = inflate.findViewById(R.id.view_layput);
        school_year_recy.setLayoutManager(new LinearLayoutManager(this));
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(mContext, inflate, mRlTime);
        commonPopupWindow.showPop();
        SpecialtyNameAdapter adapter = new SpecialtyNameAdapter(this);
        school_year_recy.setAdapter(adapter);
        // shoolYearList may still be null here, in which case the list simply shows no rows.
        adapter.setData(shoolYearList, "");
        adapter.getClick(new SpecialtyNameAdapter.getName() {
            @Override
            public void setName(String title) {
                mTvTime.setText(title);
                // Storing the title in year is what tv_save submits as the graduation time.
                year = title;
                commonPopupWindow.dismissPop();
            }
        });
        // Tapping this view outside the list closes the popup without changing the selection.
        view_layput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismissPop();
            }
        });
    }

    /**
     * Request code that marks a return from the all-files-access settings screen in
     * onActivityResult.
     */
    private static final int MANAGE_APP_ALL_FILES_ACCESS_PERMISSION = 111;
    /**
     * Opens the per-app all-files-access settings page, on API 30 and above only, when that access
     * is not yet held.
     */
    private void requestManagerPermission() {
        if(Build.VERSION.SDK_INT>=30) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // The package URI makes the settings screen open for this app rather than as a
                // generic list.
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                startActivityForResult(intent, MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            }
        }
    }


    /**
     * Ensures a named folder exists inside the app-specific external files directory, which needs
     * no storage permission. The outcome is only logged.
     */
    public void createFolderInPrivateDirectory(String folderName) {
        // 获取应用的私有目录
        File privateDir = getExternalFilesDir(null);

        // 创建文件夹的 File 对象
        File folder = new File(privateDir, folderName);

        // 检查文件夹是否已经存在，如果不存在则创建
        if (!folder.exists()) {
            // mkdirs also creates missing parents; a false result here is logged and otherwise
            // ignored.
            boolean success = folder.mkdirs();
            if (success) {
                Log.d("FileManager", "文件夹创建成功");
            } else {
                Log.e("FileManager", "文件夹创建失败");
            }
        } else {
            Log.d("FileManager", "文件夹已经存在"+folder.getAbsolutePath());

        }
    }


    /**
     * Fetches the major list for the given list number. initData passes 1.
     */
    private void getSpecialtyName(int shoolyear) {
        OkHttpUtils.post()
                .url(ApiUrl.SPECIALTNAME)
                .addParams("list", "" + shoolyear)
                .build()
                .execute(new MyCallback(mContext,ApiUrl.SPECIALTNAME) {
                    @Override
                    public void paseData(String str) {
                        // Each check guards a failure mode: null body, unparsable or non-200
                        // reply, missing or empty data. In every one of these cases the previous
                        // beanData is kept.
                        if (str != null) {
                            SpecialtyNameBean bean = new Gson().fromJson(str, SpecialtyNameBean.class);
                            if (bean != null && bean.getStatus_code() == 200) {
                                if (bean.getData() != null && bean.getData().size() != 0) {
                                    beanData = bean.getData();


                                }
                            }
                        }


                    }
                });
    }

    /**
     * Fetches all schools with a GET that carries no parameters or auth headers.
     */
    private void getSchool() {
        OkHttpUtils.get()
                .url(ApiUrl.SCHOOLNAME)
                .build()
                .execute(new MyCallback(mContext,ApiUrl.SCHOOLNAME) {
                    @Override
                    public void paseData(String str) {
                        if (str != null) {
                            // The endpoint returns a bare JSON array, so it is wrapped as an
                            // object with a data key to fit SchoolBean. For example, [ ... ]
                            // becomes {"data":[ ... ]}.
                            String s = ""+"{"+"\"data\":" +str+"}";
                            SchoolBean schoolBean = new Gson().fromJson(s, SchoolBean.class);
                            if (schoolBean != null) {

                                if (schoolBean.getData() != null&&schoolBean.getData().size() != 0) {
                                    // No status code is checked for this endpoint; any non-empty
                                    // parsed array replaces the list.
                                    schoolList = schoolBean.getData();

                                }
                            }
                        }

                    }
                });
    }


    /**
     * Fetches the graduation-year choices. This reply, unlike the school one, is parsed directly
     * and must carry status_code 200.
     */
    private void getSchoolYear() {
        OkHttpUtils.get()
                .url(ApiUrl.SCHOOLYEAR)
                .build()
                .execute(new MyCallback(mContext,ApiUrl.SCHOOLNAME) {
                    @Override
                    public void paseData(String str) {
                        if (str != null) {

                            SchoolYearBean bean = new Gson().fromJson(str, SchoolYearBean.class);
                            if (bean != null && bean.getStatus_code() == 200) {
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    shoolYearList = bean.getData();


                                }
                            }
                        }


                    }
                });
    }

    /**
     * List adapter for school entries. It keeps the caller's list object rather than a copy, so
     * changes the caller makes to that list show after the next notify.
     */
    private static class SChoolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<SchoolBean.DataBean> list;
        private Context context;


        public SChoolAdapter(Context context) {
            this.context = context;
        }

        /**
         * Any list, including null or a shared buffer, is accepted, and a full rebind is
         * triggered.
         */
        public void setData(List<SchoolBean.DataBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.school_adapter_layout, parent, false);
            SChoolAdapter.MySchoolAdapter holder = new SChoolAdapter.MySchoolAdapter(inflate);
            return holder;
        }

        /**
         * The row text prefixes an empty string, so a null title displays as the text null. The
         * click handler captures this bind's position and reads the list at click time.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (holder instanceof SChoolAdapter.MySchoolAdapter) {
                ((SChoolAdapter.MySchoolAdapter) holder).mName.setText("" + list.get(position).getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getName != null) {
                            getName.setName(list.get(position).getTitle());

                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields zero rows, so the dialog can open before data arrives.
            if (list == null || list.size() <= 0) {
                return 0;
            } else return list.size();
        }

        private getName getName;

        /**
         * Registers the single selection callback; a later call replaces the earlier one. Rows
         * tapped with none set do nothing.
         */
        private void getClick(getName getName) {
            this.getName = getName;
        }

        /**
         * Callback that receives the title of the tapped row.
         */
        public interface getName {
            void setName(String title);
        }

        /**
         * Holds the single text view of a school row.
         */
        private class MySchoolAdapter extends RecyclerView.ViewHolder {
            private final TextView mName;

            public MySchoolAdapter(View itemView) {
                super(itemView);
                mName = itemView.findViewById(R.id.school_adapter_name);
            }
        }
    }
    /**
     * String-list adapter used for both majors and graduation years. It follows the same binding
     * and click rules as SChoolAdapter.
     */
    private static class SpecialtyNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> list;
        private Context context;
        private String name;

        public SpecialtyNameAdapter(Context context) {
            this.context = context;
        }

        /**
         * Stores the list reference and the accompanying text, then triggers a full rebind.
         */
        public void setData(List<String> list, String name) {
            this.list = list;
            this.name = name;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.school_adapter_layout, parent, false);
            MySchoolAdapter holder = new MySchoolAdapter(inflate);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Rows show the string itself; a tap passes that same string to the registered
            // callback.
            if (holder instanceof MySchoolAdapter) {
                ((MySchoolAdapter) holder).mName.setText("" + list.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getName != null) {
                            getName.setName(list.get(position));

                        }
                    }
                });
            }
        }

        /**
         * Null-tolerant count, which covers the graduation-year list before its fetch completes.
         */
        @Override
        public int getItemCount() {
            if (list == null || list.size() <= 0) {
                return 0;
            } else return list.size();
        }

        private getName getName;

        private void getClick(getName getName) {
            this.getName = getName;
        }

        public interface getName {
            void setName(String title);
        }

        /**
         * Row holder reusing the school row layout and its text view.
         */
        private class MySchoolAdapter extends RecyclerView.ViewHolder {
            private final TextView mName;

            public MySchoolAdapter(View itemView) {
                super(itemView);
                mName = itemView.findViewById(R.id.school_adapter_name);

            }
        }


    }

    /**
     * Graduation time to submit. It is written by getucenter and by the year picker and read only
     * when saving.
     */
    private String year = "";
}
