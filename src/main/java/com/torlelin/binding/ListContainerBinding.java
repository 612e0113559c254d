/*
 * Base data binding for a list whose single LinearLayout is exposed as issuesContainer, even
 * though the parameter is named container. It binds an IssuesAtRegistrarItem.
 */
package com.torlelin.binding;

public abstract class ListContainerBinding extends androidx.databinding.ViewDataBinding {
  protected ListContainerBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.issuesContainer = container;
  }

  public final android.widget.LinearLayout issuesContainer;

  public abstract void setItem(com.torlelin.transfer.actions.IssuesAtRegistrarItem item);

  protected com.torlelin.transfer.actions.IssuesAtRegistrarItem item;
}
