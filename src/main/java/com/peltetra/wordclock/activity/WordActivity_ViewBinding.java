/*
 * Binds WordActivity's radio group and its four buttons by id, and clears them in unbind. Each
 * lookup is required and throws if the view is missing or of another type. The single-argument
 * constructor searches the decor view, so the content must be attached first, and a second unbind
 * throws.
 */
package com.peltetra.wordclock.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

@UiThread
public class WordActivity_ViewBinding implements Unbinder {
  private WordActivity target;

  @UiThread
  public WordActivity_ViewBinding(WordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordActivity_ViewBinding(WordActivity target, View source) {
    this.target = target;

    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    target.homepagebutton = Utils.findRequiredViewAsType(source, R.id.homepagebutton, "field 'homepagebutton'", RadioButton.class);
    target.coursebutton = Utils.findRequiredViewAsType(source, R.id.coursebutton, "field 'coursebutton'", RadioButton.class);
    target.branchbutton = Utils.findRequiredViewAsType(source, R.id.branchbutton, "field 'branchbutton'", RadioButton.class);
    target.mybutton = Utils.findRequiredViewAsType(source, R.id.mybutton, "field 'mybutton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields match the five bound in the constructor; a button added there needs a
    // line here too.
    target.mRadiogroup = null;
    target.homepagebutton = null;
    target.coursebutton = null;
    target.branchbutton = null;
    target.mybutton = null;
  }
}
