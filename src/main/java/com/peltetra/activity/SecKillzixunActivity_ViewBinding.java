/*
 * Binds the image view and RecyclerView of a SecKillzixunActivity into its fields by id, and nulls
 * those fields again on unbind.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class SecKillzixunActivity_ViewBinding implements Unbinder {
  private SecKillzixunActivity target;

  /**
   * Uses the activity window's decor view as the root, so the ids are found anywhere in the
   * activity's content tree.
   */
  public SecKillzixunActivity_ViewBinding(SecKillzixunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecKillzixunActivity_ViewBinding(SecKillzixunActivity target, View source) {
    this.target = target;

    // Fails at once if the id is missing from the layout or the view there is not an ImageView.
    target.mIvSeckillimage = Utils.findRequiredViewAsType(source, R.id.iv_seckillimage, "field 'mIvSeckillimage'", ImageView.class);
    target.mRecycleSeckill = Utils.findRequiredViewAsType(source, R.id.recycle_seckill, "field 'mRecycleSeckill'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SecKillzixunActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSeckillimage = null;
    target.mRecycleSeckill = null;
  }
}
