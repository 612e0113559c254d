/*
 * Abstract data-binding holder for a note editor screen with a toolbar and an EditText input, both
 * stored as passed.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class NoteBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final EditText noteInput;

  protected NoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, EditText noteInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.noteInput = noteInput;
  }
}
