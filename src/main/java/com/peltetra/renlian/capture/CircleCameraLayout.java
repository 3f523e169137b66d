/*
 * Frame that hosts one CameraPreview and clips everything it draws to a centred circle;
 * setCameraPreview adds the preview at full size, and release removes it again.
 */
package com.peltetra.renlian.capture;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * 圆形取景框：把 CameraPreview 裁成圆形显示
 */
public class CircleCameraLayout extends FrameLayout {

    private CameraPreview mCameraPreview;

    public CircleCameraLayout(Context context) {
        this(context, null);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the shorter side so the circle fits: for a 600×800 view the oval is 600
                // wide, at left 0 and top 100.
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        // Without this the outline would only shape shadows; with it, drawing is clipped to the
        // oval.
        setClipToOutline(true);
    }

    public void setCameraPreview(CameraPreview cameraPreview) {
        this.mCameraPreview = cameraPreview;
        addView(cameraPreview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示取景框
     */
    public void startView() {
        setVisibility(VISIBLE);
    }

    /**
     * 移除预览
     */
    public void release() {
        // Repeat calls do nothing, because the field is cleared after the removal.
        if (mCameraPreview != null) {
            removeView(mCameraPreview);
            mCameraPreview = null;
        }
    }
}
