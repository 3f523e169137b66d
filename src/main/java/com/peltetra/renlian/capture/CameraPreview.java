/*
 * Owns one camera and shows its preview on this surface. startPreview opens the front camera and
 * registers this view for frames. surfaceCreated attaches a surface that becomes valid later, and
 * surfaceDestroyed releases the camera. Frames are throttled through mLastFrameTime, which
 * startPreview and onPreviewFrame share, and then turned into a Bitmap for the listener.
 */
package com.peltetra.renlian.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.ByteArrayOutputStream;

/**
 * 前置摄像头预览；开始预览约 1 秒后，每秒把一帧转成 Bitmap 交给 OnPreviewFrameListener
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final long FRAME_INTERVAL = 1000;

    private Camera mCamera;
    private OnPreviewFrameListener mListener;
    private int mCameraId;
    /**
     * Reset by startPreview so the first delivery waits a full interval; it moves forward only
     * when a frame is delivered.
     */
    private long mLastFrameTime;

    public CameraPreview(Context context, OnPreviewFrameListener listener) {
        super(context);
        this.mListener = listener;
        getHolder().addCallback(this);
    }

    public void startPreview() {
        try {
            // Reuses a camera that is already open; after releaseCamera the field is null and the
            // next call opens one again.
            if (mCamera == null) {
                mCameraId = findFrontCamera();
                mCamera = Camera.open(mCameraId);
            }
            mCamera.setDisplayOrientation(90);
            // If the surface isn't valid yet, surfaceCreated attaches it once it is, because
            // mCamera is already set by then.
            if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
                mCamera.setPreviewDisplay(getHolder());
            }
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
            mLastFrameTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int findFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    public void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared before stop and release, so no more frames reach this view
            // from the closing camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        long now = System.currentTimeMillis();
        // For example, with a start at t=0, frames at 400 and 900 ms are dropped; the frame at
        // 1000 ms is delivered and moves the mark, so the next one is due at 2000.
        if (now - mLastFrameTime < FRAME_INTERVAL || mListener == null) {
            return;
        }
        mLastFrameTime = now;
        Camera.Size size = camera.getParameters().getPreviewSize();
        YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The NV21 bytes go to JPEG at quality 90 and are decoded back; this round trip is how a
        // Bitmap is obtained here.
        image.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, out);
        byte[] bytes = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(270);
            // After the 270-degree turn, the horizontal flip mirrors the image.
            matrix.postScale(-1, 1);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // Receives null when decoding fails.
        mListener.onPreviewFrame(bitmap);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public interface OnPreviewFrameListener {
        void onPreviewFrame(Bitmap bitmap);
    }
}
