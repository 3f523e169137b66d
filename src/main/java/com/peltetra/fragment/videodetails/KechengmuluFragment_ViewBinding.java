/*
 * Binds the lesson RecyclerView into KechengmuluFragment from the inflated view and clears it on
 * unbind. Only one unbind is allowed; a second call throws IllegalStateException, because the
 * target is cleared first.
 */
package com.peltetra.fragment.videodetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class KechengmuluFragment_ViewBinding implements Unbinder {
  private KechengmuluFragment target;

  public KechengmuluFragment_ViewBinding(KechengmuluFragment target, View source) {
    this.target = target;

    // Fails at bind time when videomulu_recy is missing or is not a RecyclerView.
    target.mVideomuluRecy = Utils.findRequiredViewAsType(source, R.id.videomulu_recy, "field 'mVideomuluRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KechengmuluFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideomuluRecy = null;
  }
}
