/*
 * Base data binding for a list screen inside a CoordinatorLayout. It exposes a toolbar, a Button,
 * a content LinearLayout, a loader footer, a RecyclerView, two TextViews and a ViewError. The
 * constructor fills the primary fields from its parameters, then assigns six views a second time
 * under alias names. Each alias is final and set from the same argument as its primary field, so
 * both names always point to one view.
 */
package com.torlelin.binding;

public abstract class ToolbarCoordinatorBinding extends androidx.databinding.ViewDataBinding {
  protected ToolbarCoordinatorBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button button,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      android.widget.ImageView imageView, android.widget.LinearLayout llContentView,
      android.widget.LinearLayout llLoaderFooter, android.widget.RelativeLayout relativeLayout,
      androidx.recyclerview.widget.RecyclerView recyclerViewList, android.widget.TextView tvTitle,
      android.widget.TextView tvValueTitle, com.torlelin.view.custom.ViewError viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.button = button;
    this.coordinatorLayout = coordinatorLayout;
    this.llContentView = llContentView;
    this.llLoaderFooter = llLoaderFooter;
    this.relativeLayout = relativeLayout;
    this.recyclerViewList = recyclerViewList;
    this.tvTitle = tvTitle;
    this.tvValueTitle = tvValueTitle;
    this.viewEmpty = viewEmpty;
    // toolbarBinding is the appBar view itself, not a nested binding object, despite its name.
    this.toolbarBinding = appBar;
    // recyclerView and recyclerViewList are the same RecyclerView, so adapters or layout managers
    // set through either name apply to both.
    this.recyclerView = recyclerViewList;
    this.footerLayout = llLoaderFooter;
    // errorView is viewEmpty. Showing or hiding it through one name changes the view seen through
    // the other.
    this.errorView = viewEmpty;
    this.contentLayout = llContentView;
    // subtitleView is tvValueTitle, not tvTitle.
    this.subtitleView = tvValueTitle;
  }

  public final com.torlelin.view.custom.UniToolbarView appBar;

  public final android.widget.Button button;

  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  public final android.widget.LinearLayout llContentView;

  public final android.widget.LinearLayout llLoaderFooter;

  public final android.widget.RelativeLayout relativeLayout;

  public final androidx.recyclerview.widget.RecyclerView recyclerViewList;

  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvValueTitle;

  public final com.torlelin.view.custom.ViewError viewEmpty;

  // The same views under the names the transfers screen reads.
  public final com.torlelin.view.custom.UniToolbarView toolbarBinding;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.LinearLayout footerLayout;
  public final com.torlelin.view.custom.ViewError errorView;
  public final android.widget.LinearLayout contentLayout;
  public final android.widget.TextView subtitleView;
}
