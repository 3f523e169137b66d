/*
 * Assigns PDFActivity's toolbar and page-container fields from views found by id, searching the
 * window decor view when only the activity is given. unbind nulls both fields, and a second unbind
 * throws IllegalStateException.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class PDFActivity_ViewBinding implements Unbinder {
  private PDFActivity target;

  public PDFActivity_ViewBinding(PDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PDFActivity_ViewBinding(final PDFActivity target, View source) {
    this.target = target;

    // Throws if either view is missing from source or is of another class.
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar.class);
    target.mLinPages = Utils.findRequiredViewAsType(source, R.id.lin_pages, "field 'mLinPages'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolBar = null;
    target.mLinPages = null;
  }
}
