/*
 * Binds FaceCaptureActivity's three @BindView fields by id from a view tree and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the source. A lookup fails
 * if an id is missing or the view has a different type. unbind may run only once.
 */
package com.peltetra.renlian.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.renlian.capture.CircleCameraLayout;

public class FaceCaptureActivity_ViewBinding implements Unbinder {
  private FaceCaptureActivity target;

  public FaceCaptureActivity_ViewBinding(FaceCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceCaptureActivity_ViewBinding(FaceCaptureActivity target, View source) {
    this.target = target;

    target.mActivityCameraTitleBackView = Utils.findRequiredViewAsType(source, R.id.activity_camera_title_back_view, "field 'mActivityCameraTitleBackView'", ImageView.class);
    target.mCircleCameraLayout = Utils.findRequiredViewAsType(source, R.id.activity_camera_layout, "field 'mCircleCameraLayout'", CircleCameraLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FaceCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second unbind call hits the check above
    // and throws IllegalStateException.
    this.target = null;

    target.mActivityCameraTitleBackView = null;
    target.mCircleCameraLayout = null;
    target.mImage = null;
  }
}
