/*
 * Binds and clears the two view fields of MasteredFragment. The constructor looks up gongy and
 * learnRecy in the given view and fails if either is missing or of another type. unbind sets both
 * back to null.
 */
package com.peltetra.wordclock.fragment.wordbook;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class MasteredFragment_ViewBinding implements Unbinder {
  private MasteredFragment target;

  public MasteredFragment_ViewBinding(MasteredFragment target, View source) {
    this.target = target;

    target.gongy = Utils.findRequiredViewAsType(source, R.id.gongy, "field 'gongy'", TextView.class);
    target.learnRecy = Utils.findRequiredViewAsType(source, R.id.learn_recy, "field 'learnRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasteredFragment target = this.target;
    // A second unbind throws, because the first one has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gongy = null;
    target.learnRecy = null;
  }
}
