/*
 * Assigns NoMasterFragment's gongy and learnRecy from views found by id under the given root,
 * failing if either is missing or of the wrong type. unbind clears both fields and nulls the
 * target, so a second call throws.
 */
package com.peltetra.wordclock.fragment.wordbook;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class NoMasterFragment_ViewBinding implements Unbinder {
  private NoMasterFragment target;

  public NoMasterFragment_ViewBinding(NoMasterFragment target, View source) {
    this.target = target;

    target.gongy = Utils.findRequiredViewAsType(source, R.id.gongy, "field 'gongy'", TextView.class);
    target.learnRecy = Utils.findRequiredViewAsType(source, R.id.learn_recy, "field 'learnRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoMasterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gongy = null;
    target.learnRecy = null;
  }
}
