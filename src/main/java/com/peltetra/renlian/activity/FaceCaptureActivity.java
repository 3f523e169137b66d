/*
 * Captures a face photo from a circular camera preview and uploads it, either as the user's avatar
 * (classsign 1) or as a class sign-in with attendance data. initData reads the intent extras and
 * requests camera permission if it is missing. onResume or the permission result then starts the
 * camera, which hands frames to onPreviewFrame. The first frame at least 400 px tall stops the
 * camera, is compressed and posted. Success posts a MsgEvent and finishes; a failed sign-in shows
 * a dialog that can restart capture. The hasPermissions and resume flags together decide whether
 * the layout's startView runs.
 */
package com.peltetra.renlian.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.AvatarResultBean;
import com.peltetra.beans.ClockBan;
import com.peltetra.renlian.capture.CameraPreview;
import com.peltetra.renlian.capture.CircleCameraLayout;
import com.peltetra.renlian.capture.ToolsFile;
import com.peltetra.renlian.capture.Util;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class FaceCaptureActivity extends BaseActivity implements CameraPreview.OnPreviewFrameListener {
    @BindView(R.id.activity_camera_title_back_view)
    ImageView mActivityCameraTitleBackView;
    @BindView(R.id.activity_camera_layout)
    CircleCameraLayout mCircleCameraLayout;
    @BindView(R.id.image)
    ImageView mImage;
    private String tempImagePath;
    private CameraPreview cameraPreview;
    /**
     * Set once in initData and never updated after a runtime grant, so the permission-result path
     * starts the camera directly instead of relying on onResume.
     */
    private boolean hasPermissions;
    private String[] mPermissions = {Manifest.permission.CAMERA};
    private static final int PERMISSION_REQUEST_CODE = 10;
    /**
     * Becomes true after the first start from onResume or from the retry dialog; startCamera reads
     * it to decide whether to call startView.
     */
    private boolean resume = false;
    private Dialog mSuccessDialog;
    private Dialog mFailDialog;
    private int mClasssign;
    private String mAddress;
    private int mSign_id;
    private String mAddress_val;


    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mClasssign = intent.getIntExtra("classsign", 0);//1录入头像 其余为签到
        //考勤数据
        mAddress_val = intent.getStringExtra("address_val");
        mAddress = intent.getStringExtra("address");
        // A missing sign_id extra defaults to 0 and is sent to the server as "0".
        mSign_id = intent.getIntExtra("sign_id", 0);
        hasPermissions = Util.checkPermissionAllGranted(this, mPermissions);
        if (!hasPermissions) { // 没有权限
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, so each resume tears down and rebuilds the
        // preview.
        if (hasPermissions) { // 有权限
            startCamera();
            resume = true;
        }
    }

    private void startCamera() {
        // The previous preview is released before a new one is created so that the camera is held
        // by only one preview at a time.
        if (cameraPreview!=null){
            cameraPreview.releaseCamera();
        }
        cameraPreview = new CameraPreview(this, this);
        mCircleCameraLayout.removeAllViews();
        mCircleCameraLayout.setCameraPreview(cameraPreview);
        // Trace: if permission was held at launch, the first onResume has hasPermissions true and
        // resume false, so startView is skipped; later resumes, and starts after a runtime grant,
        // do call it.
        if (!hasPermissions || resume) {
            mCircleCameraLayout.startView();
        }
        // The preview starts 200 ms after it is attached to the layout, on a Handler tied to the
        // calling (main) thread.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                cameraPreview.startPreview();
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_face_capture;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean allGranted = true;
            // An empty result array leaves allGranted true, and the camera is started.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) { // 有权限没有通过
                    allGranted = false;
                    break;
                }
            }

            if (allGranted) {
                startCamera();
            } else {
                // Confirm re-requests the permission, which returns to this method again; cancel
                // closes the activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("拍照需要允许权限, 是否再次开启?")
                        .setTitle("提示")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(FaceCaptureActivity.this, mPermissions, PERMISSION_REQUEST_CODE);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                builder.create().show();
            }
        }
    }

    /**
     * Called for each preview frame. The bitmap is written to a fresh temp file as PNG, which is
     * then rewritten as JPEG. Any exception on that path nulls the bitmap, so the frame is skipped
     * and capture goes on. The file that is uploaded comes from ToolsFile.compressImage on the
     * bitmap, not from tempImagePath.
     */
    @Override
    public void onPreviewFrame(Bitmap bitmap) {
        Log.d("onPreviewFrame", "bitmap:" + bitmap);
        try {
            tempImagePath = ToolsFile.createTempImageFile(this).getPath();
            Log.d("tempImagePath", "tempImagePath:" + tempImagePath);
            saveBitmap(bitmap);
            //压缩图片
            compressPic();
            Log.d("FaceHelper", "bitmap1:" + bitmap + ",Width：" + (bitmap == null ? "0" : bitmap.getWidth()));
        } catch (Exception e) {
            bitmap = null;
        }

        // Frames shorter than 400 px are ignored: a 480 px-high frame is accepted, a 320 px one is
        // not.
        if (bitmap != null && bitmap.getHeight() >= 400) {
            if (cameraPreview != null) {
                // The camera and layout are released here, so a retry has to go back through
                // startCamera.
                cameraPreview.releaseCamera();
            }
            mCircleCameraLayout.release();
            File file = ToolsFile.compressImage(bitmap);
            Log.d("OnFaceCollectedes", "保存file成功：" + file);
            if (mClasssign == 1) {//录入头像
                upload(file);
            } else {//签到
                getClassSign(file);
            }

        }
    }

    /**
     * Decodes the saved PNG at full size (inSampleSize 1) and overwrites the same path with a JPEG
     * at quality 50; if decoding yields null, the file is left as it was.
     */
    private void compressPic() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(tempImagePath, options);

        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(tempImagePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (bitmap != null)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);//质量压缩为原来的50%
    }


    /**
     * Deletes any existing file at tempImagePath before writing. PNG is lossless, so the quality
     * value of 90 has no effect. A null bitmap throws here, and the caller's catch skips the
     * frame.
     */
    public void saveBitmap(Bitmap bm) {
        File f = new File(tempImagePath);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();

            Log.d("OnFaceCollected", "保存成功：" + tempImagePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown after a failed sign-in. The dialog cannot be cancelled, so the user has to pick a
     * button: one restarts capture and the other finishes the activity. The window is widened to
     * full width after show().
     */
    private void showAuthenticationSuccessDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_authentication_success, null);
        TextView dialog_know_tv = view.findViewById(R.id.dialog_know_tv);
        TextView tv_dialog_know = view.findViewById(R.id.tv_dialog_know);
        mSuccessDialog = new Dialog(this, R.style.custom_noActionbar_window_style);
        mSuccessDialog.show();
        mSuccessDialog.setContentView(view);
        mSuccessDialog.setCanceledOnTouchOutside(false);
        mSuccessDialog.setCancelable(false);
        Window window = mSuccessDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialog_know_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A grant made at runtime is read again here, since hasPermissions only holds
                // the state seen at start.
                if (hasPermissions || Util.checkPermissionAllGranted(FaceCaptureActivity.this, mPermissions)) { // 有权限
                    startCamera();
                    resume = true;
                }
                // The dialog is dismissed whether or not the camera could be restarted.
                mSuccessDialog.dismiss();
            }
        });
        tv_dialog_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSuccessDialog.dismiss();
                finish();
            }
        });

    }

    /**
     * Sends a multipart POST with the photo in the trueavatar field and the stored token as a
     * header. On status 200 it shows a toast, posts MsgEvent("trueavatar") and finishes. Otherwise
     * it shows the server message and stays open with the camera already released, so no new
     * capture starts.
     */
    private void upload(File file) {
        OkHttpUtils.post().url(ApiUrl.MYAVATR)
                .addParams("user_id", SPhelper.getString("userid"))
                .addFile("trueavatar", file.getName(), file)
                .addHeader("token",SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        Log.d("FaceCapture录入信息", result);
                        AvatarResultBean avatarResultBean = JSON.parseObject(result, AvatarResultBean.class);
                        if (avatarResultBean.getStatus_code() == 200) {
                            ToastUtil.showShortToast(mContext, "信息录入成功");
                            EventBus.getDefault().post(new MsgEvent("trueavatar"));
                            FaceCaptureActivity.this.finish();
                        } else {
                            ToastUtil.showShortToast(mContext, avatarResultBean.getMessage());
                        }
                    }
                });
    }
/**
 * Posts the sign-in with the stored class id, the intent's sign id and address fields, and the
 * photo in the avatar field. A null address or address_val is sent as the text "null" because of
 * the + "" concatenation. Failure shows the server message and then the retry dialog.
 */
private void getClassSign(File file){
        OkHttpUtils.post().url(ApiUrl.CLASSSIGN)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("class_id", SPhelper.getInt("classids") + "")
                .addParams("sign_id", mSign_id + "")
                .addParams("address", mAddress + "")
                .addFile("avatar", file.getName(), file)
                .addParams("address_val", mAddress_val + "")
                .addHeader("token",SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        Log.d("MyClassSignIn签到", result);
                        ClockBan bean = JSON.parseObject(result, ClockBan.class);
                        if (bean.getStatus_code() == 200){
                            Toast.makeText(mContext, "人脸认证成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new MsgEvent("trueavatares"));
                            FaceCaptureActivity.this.finish();
                        }else {
                            ///显示认证信息
                            Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            showAuthenticationSuccessDialog();
                        }
                    }
                });

}
}
