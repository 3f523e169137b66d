/*
 * Connects the ten view fields of ConfirmResultActivity to views found by id under a root view,
 * the window's decor view unless one is given, and unbind sets them back to null. Binding must
 * happen before ConfirmResultActivity.initData touches the views.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class ConfirmResultActivity_ViewBinding implements Unbinder {
  private ConfirmResultActivity target;

  public ConfirmResultActivity_ViewBinding(ConfirmResultActivity target) {
    // The one-argument form searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmResultActivity_ViewBinding(ConfirmResultActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type; the
    // message names the field.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    // The star fields are bound from ids start1 to start3.
    target.mStar1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'mStar1'", ImageView.class);
    target.mStar2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'mStar2'", ImageView.class);
    target.mStar3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'mStar3'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheck'", TextView.class);
    target.mRepaly = Utils.findRequiredViewAsType(source, R.id.repaly, "field 'mRepaly'", TextView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call to unbind throws because the first one nulls target.
    ConfirmResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the references to the views once bindings are released.
    target.mTop = null;
    target.mImage = null;
    target.mStar1 = null;
    target.mStar2 = null;
    target.mStar3 = null;
    target.mContent = null;
    target.mShare = null;
    target.mCheck = null;
    target.mRepaly = null;
    target.mNext = null;
  }
}
