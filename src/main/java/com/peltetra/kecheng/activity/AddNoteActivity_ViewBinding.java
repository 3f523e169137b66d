/*
 * Connects the five view fields of AddNoteActivity to views looked up by id in a source view. A
 * lookup that finds no view fails in the constructor. The one-argument constructor searches the
 * activity's decor view. unbind sets the fields back to null and can run only once per binding.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class AddNoteActivity_ViewBinding implements Unbinder {
  private AddNoteActivity target;

  public AddNoteActivity_ViewBinding(AddNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNoteActivity_ViewBinding(AddNoteActivity target, View source) {
    this.target = target;

    target.mNoteTYpe = Utils.findRequiredViewAsType(source, R.id.note_type, "field 'mNoteTYpe'", TextView.class);
    target.mNoteSwitch = Utils.findRequiredViewAsType(source, R.id.note_switch, "field 'mNoteSwitch'", ToggleButton.class);
    target.mNoteTypeLy = Utils.findRequiredViewAsType(source, R.id.note_type_ly, "field 'mNoteTypeLy'", LinearLayout.class);
    target.mAddNote = Utils.findRequiredViewAsType(source, R.id.add_note, "field 'mAddNote'", EditText.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    AddNoteActivity target = this.target;
    // A cleared target marks this binding as spent, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoteTYpe = null;
    target.mNoteSwitch = null;
    target.mNoteTypeLy = null;
    target.mAddNote = null;
    target.mTitlebar = null;
  }
}
