/*
 * Base data binding for a single-TextView row bound to a TextElementQuestionItem; the tvText
 * argument is exposed as textView.
 */
package com.torlelin.binding;

public abstract class TextOnlyItemBinding extends androidx.databinding.ViewDataBinding {
  protected TextOnlyItemBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = tvText;
  }

  public final android.widget.TextView textView;

  public abstract void setItem(com.torlelin.viewmodel.TextElementQuestionItem item);

  protected com.torlelin.viewmodel.TextElementQuestionItem item;
}
