/*
 * Binds LexiconActivity's toolbar, book list, confirm button and current-book label to its fields
 * by id, and clears them in unbind(), which throws if it is called twice. The one-argument
 * constructor searches the activity's decor view, while the two-argument one accepts any view that
 * contains the ids. Each lookup throws IllegalStateException naming the field when an id is
 * missing or its view is of the wrong class.
 */
package com.peltetra.wordclock.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class LexiconActivity_ViewBinding implements Unbinder {
  private LexiconActivity target;

  public LexiconActivity_ViewBinding(LexiconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LexiconActivity_ViewBinding(LexiconActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
    target.sses = Utils.findRequiredViewAsType(source, R.id.sses, "field 'sses'", RecyclerView.class);
    target.queren = Utils.findRequiredViewAsType(source, R.id.queren, "field 'queren'", TextView.class);
    target.dangqianciku = Utils.findRequiredViewAsType(source, R.id.dangqianciku, "field 'dangqianciku'", TextView.class);
  }

  @Override
  public void unbind() {
    LexiconActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.sses = null;
    target.queren = null;
    target.dangqianciku = null;
  }
}
