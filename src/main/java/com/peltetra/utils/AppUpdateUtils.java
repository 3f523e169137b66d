/*
 * Downloads an update package to a fixed path and shows progress both in a modal dialog and in a
 * custom notification, then opens the system installer. startDown shows the dialog and posts the
 * notification before it starts the request, because the download callback writes into the
 * dialog's views and the notification's RemoteViews. Progress is redrawn in 5% steps. Completion
 * goes through mHandler, which replaces the notification with a finished one under the same id and
 * calls installApk.
 */
package com.peltetra.utils;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.peltetra.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class AppUpdateUtils {
    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews contentView;
    /**
     * Every notify call in this class uses this id, so the progress, finished and failed
     * notifications replace one another instead of stacking.
     */
    private static int notificationId = 111;
    /**
     * Joined with fileName both for the download target and in installApk; the trailing slash is
     * needed for the two to name the same file.
     */
    private String fileDir = "/sdcard/peltetra/";
    private String fileName = "peltetra.apk";
    /**
     * Last percentage pushed to the UI. It starts at 0 and is never reset, so a second startDown
     * on the same instance begins from the old value.
     */
    private int downProgress = 0;
    /**
     * Minimum gain in percentage points before the dialog and notification are redrawn, which
     * keeps notify calls to about twenty per download.
     */
    private static final int down_step_custom = 5;
    private Dialog mDialog;
    private TextView mTv_jindu;
    private ProgressBar mProgressBar;
    // 下载出错
    private static final int DOWN_ERROR = 1;
    // 下载完毕
    private static final int DOWN_OVER = 2;
    /**
     * Channel id that every Android O+ notification here is built with; the channel is created
     * before each such builder.
     */
    private static String YOUR_CHANNEL_ID = "down";
    private static String YOUR_CHANNEL_NAME = "耶鲁专升本";
    private Context mContext;
    public AppUpdateUtils(Context context) {
        mContext = context;
    }

    /**
     * The order matters: the callback in uploadImg uses mTv_jindu, mProgressBar, contentView and
     * notificationManager, which showDialog and createNotification set up first.
     */
    public void startDown(String versionUrl) {
        showDialog();
        createNotification();
        uploadImg(versionUrl);

    }

    /**
     * Fetches versionUrl with a GET and writes the response body to fileDir + fileName.
     */
    private void uploadImg(final String versionUrl) {
        OkHttpUtils
                .get()
                .url(versionUrl)
                .build()
                .execute(new FileCallBack(fileDir, fileName) {
                    // Set when the server reports no length. inProgress then cannot detect
                    // completion, so onResponse has to start the finish step instead.
                    private boolean totalUnknown = false;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast(mContext, e.getMessage());
                        // Only the dialog is closed; the progress notification is left as it was.
                        mDialog.dismiss();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        ToastUtil.showShortToast(mContext, "下载完成");
                        mDialog.dismiss();
                        // When the length is known, inProgress has already sent DOWN_OVER once
                        // progress reached 1. The message is sent here only in the unknown-length
                        // case, so the install prompt is not raised twice.
                        if (totalUnknown) {
                            AppUpdateUtils.this.mHandler.sendEmptyMessage(DOWN_OVER);
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // A total of 0 or less means no length was given, so no percentage can be
                        // computed.
                        if(total>0){
                            if(progress<1) {
                                int job = (int) (progress * 100);
                                // Example: with downProgress at 35, progress 0.38 gives job 38, a
                                // gain of only 3, so nothing is redrawn. At 0.40 job is 40, the
                                // gain reaches 5, and both views update.
                                if ((job - downProgress) >= down_step_custom) {
                                    downProgress = job;
                                    contentView.setTextViewText(R.id.notificationPercent, job + "%");
                                    contentView.setProgressBar(R.id.notificationProgress, 100, job, false);
                                    // Posting the same Notification object again is what makes the
                                    // edited RemoteViews appear.
                                    notificationManager.notify(notificationId, notification);

                                    mTv_jindu.setText(job + "%");
                                    mProgressBar.setProgress(job);
                                }
                            }else{
                                // Progress of 1 or more means the whole body has arrived; the
                                // handler then shows the finished notification and starts the
                                // install.
                                AppUpdateUtils.this.mHandler.sendEmptyMessage(DOWN_OVER);
                            }
                        }else{
                            totalUnknown = true;
                        }

                    }
                });
    }

    public void createNotification() {
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android O+ a notification needs an existing channel, so the channel is created before
        // the builder that names it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CreateNotificationChannel(notificationManager);
            notification = new Notification.Builder(mContext,YOUR_CHANNEL_ID).build();
        } else {
            notification = new Notification.Builder(mContext).build();
        }

        // The system inflates this custom layout, and it uses the given package name to find the
        // layout resource.
        contentView = new RemoteViews("com.peltetra", R.layout.notification_item);
        contentView.setTextViewText(R.id.notificationTitle, "耶鲁专升本正在下载");
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        notification.icon = R.mipmap.ic_launcher;
        notification.tickerText = "耶鲁专升本";
        notification.when = System.currentTimeMillis();
        // ONGOING_EVENT keeps the progress notification from being swiped away while the download
        // runs.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        notification.contentView = contentView;
        notificationManager.notify(notificationId, notification);

    }

    /**
     * 创建通知通道
     *
     * @param notificationManager
     */
    public void CreateNotificationChannel(NotificationManager notificationManager) {
        // IMPORTANCE_LOW posts without sound. Creating a channel that already exists does not
        // reset its importance, so the repeated calls from the handler leave it as first created.
        NotificationChannel channel = new NotificationChannel(YOUR_CHANNEL_ID, YOUR_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Hands the downloaded file to the system package installer, or shows a toast and returns if
     * nothing is at fileDir + fileName.
     */
    private void installApk() {
        File apkfile = new File(fileDir+fileName);
        if (!apkfile.exists()) {
            ToastUtil.showShortToast(mContext, "文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because mContext may not be an Activity, and starting an activity from any other
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) { // 判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(mContext.getApplicationContext(), "com.peltetra.fileprovider", apkfile);//在AndroidManifest中的android:authorities值
            // Lets the installer read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }
    /**
     * 使用handler 进行界面的更新
     */
    Handler mHandler = new Handler() {
        // Runs on the looper of the thread that constructed this object; the download callback
        // posts DOWN_OVER here instead of acting directly.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_ERROR:// 下载错误
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CreateNotificationChannel(notificationManager);
                        // Replaces the custom progress notification with a plain one that has no
                        // content intent, under the same id.
                        notification = new Notification.Builder(mContext, YOUR_CHANNEL_ID).setAutoCancel(true).setContentText("下载失败").setContentIntent(null)
                                .setSmallIcon(R.mipmap.ic_launcher).setWhen(System.currentTimeMillis()).build();
                    } else {
                        notification = new Notification.Builder(mContext).setAutoCancel(true).setContentTitle("下载失败").setSmallIcon(R.mipmap.ic_launcher).setWhen(System.currentTimeMillis()).build();
                    }
                    notificationManager.notify(notificationId, notification);
                    break;
                case DOWN_OVER:// 下载完成
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CreateNotificationChannel(notificationManager);
                        // The same swap for success. On O+ only the content text is set, while
                        // older versions also get a title.
                        notification = new Notification.Builder(mContext, YOUR_CHANNEL_ID).setAutoCancel(true).setContentIntent(null).setContentText("下载完成").setContentIntent(null)
                                .setSmallIcon(R.mipmap.ic_launcher).setWhen(System.currentTimeMillis()).build();
                    } else {
                        notification = new Notification.Builder(mContext).setAutoCancel(true).setContentTitle("耶鲁专升本")
                                .setContentText("下载完成").setContentIntent(null).setSmallIcon(R.mipmap.ic_launcher).setWhen(System.currentTimeMillis()).build();
                    }
                    notificationManager.notify(notificationId, notification);
                    //调用安装
                    installApk();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Builds the progress dialog, which cannot be cancelled, and keeps references to its progress
     * bar and percentage text for inProgress to update.
     */
    private void showDialog() {
        mDialog = new Dialog(mContext, R.style.MyDialog);
        View viewDialog = LayoutInflater.from(mContext).inflate(R.layout.pop_appupdatees, null);
        mDialog.setContentView(viewDialog);

        mProgressBar = viewDialog.findViewById(R.id.notificationProgress);
        mTv_jindu = viewDialog.findViewById(R.id.tv_jindu);
        mTv_jindu.setText("0%");

        // Below API 19 the dialog window goes full screen; from 19 on it gets translucent status
        // and navigation bars instead.
        if (Build.VERSION.SDK_INT < 19) {
            mDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            mDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The back key cannot close it; only onError or onResponse dismiss it.
        mDialog.setCancelable(false);
        //获取Dialog所在的窗体
        Window dialogWindow = mDialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // Zero padding on the decor view lets the content fill the whole window size set below.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The fixed 272 × 346 size is given in dp and passed through DensityUtil.dip2px before the
        // window attributes are applied.
        lp.width = DensityUtil.dip2px(mContext,272f);//宽度可设置属性
        lp.height = DensityUtil.dip2px(mContext,346f);//高度可设置属性
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);
        mDialog.show();
    }
}
