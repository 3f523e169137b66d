/*
 * Binds the four views that ProfileActivity uses to its fields by resource id, searching the
 * window's decor view when no root view is given. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, and names the field in the message. unbind nulls those fields and
 * drops the activity reference, so a second call throws IllegalStateException.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy_jfzllist, "field 'mRecy'", RecyclerView.class);
    target.recytType = Utils.findRequiredViewAsType(source, R.id.recyttype, "field 'recytType'", RecyclerView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_jfzlname, "field 'mName'", TextView.class);
    target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'pulltorefresh'", PullToRefreshLayoutRewrite.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A cleared target marks this binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.recytType = null;
    target.mName = null;
    target.pulltorefresh = null;
  }
}
