/*
 * Holds final references to the views of a detail screen: a toolbar, a header image, a summary
 * layout, ten rows, five label texts and six value texts, a switch, a progress bar and a scroll
 * view. It also holds the DomainDetailsPresenter that the layout binds to. The constructor
 * receives many views but stores only some of them; the image views other than the header,
 * linearLayout, linearLayout7 and the textViewN parameters are dropped. The presenter is set
 * through the abstract setViewModel and read back through getViewModel.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.DomainDetailsPresenter;

public abstract class DetailBinding extends ViewDataBinding {
  public final LinearLayout summaryLayout;

  public final ImageView headerImage;

  public final ContentLoadingProgressBar pbTransferLock;

  public final RelativeLayout rlTransferLock;

  public final RelativeLayout row10;

  public final RelativeLayout row9;

  public final RelativeLayout row8;

  public final RelativeLayout row7;

  public final RelativeLayout row6;

  public final RelativeLayout row5;

  public final RelativeLayout row4;

  public final RelativeLayout row3;

  public final RelativeLayout row2;

  public final RelativeLayout row1;

  public final NestedScrollView scrollView;

  public final TextView label5;

  public final TextView label4;

  public final TextView label3;

  public final TextView label2;

  public final TextView label1;

  public final TextView value5;

  public final TextView value4;

  public final TextView value3;

  public final TextView value2;

  public final TextView value1;

  public final SwitchCompat switchTransfer;

  public final UniToolbarView toolbar;

  public final TextView value6;

  /**
   * Null until a presenter is stored here, which is why getViewModel is marked nullable.
   */
  protected DomainDetailsPresenter viewModel;

  protected DetailBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, ImageView headerImage, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, LinearLayout linearLayout,
      LinearLayout summaryLayout, ContentLoadingProgressBar loadingBar, RelativeLayout row1,
      LinearLayout linearLayout7, RelativeLayout row2, RelativeLayout row3, RelativeLayout row4,
      RelativeLayout row5, RelativeLayout row6, RelativeLayout row7, RelativeLayout row8,
      RelativeLayout row9, RelativeLayout row10, NestedScrollView scrollView, SwitchCompat toggleSwitch,
      TextView label1, TextView textView2, TextView value1, TextView textView4, TextView label2,
      TextView textView6, TextView value2, TextView textView8, TextView label3, TextView textView10,
      TextView value3, TextView textView12, TextView label4, TextView value4, TextView label5,
      TextView value5, TextView value6, TextView textView18) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.headerImage = headerImage;
    this.summaryLayout = summaryLayout;
    // The progress bar arrives as loadingBar and is kept only under the name pbTransferLock.
    this.pbTransferLock = loadingBar;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    // rlTransferLock and row9 refer to the same RelativeLayout, so a change made through either
    // name affects the one view.
    this.rlTransferLock = row9;
    this.row10 = row10;
    this.scrollView = scrollView;
    // toggleSwitch is kept only as switchTransfer.
    this.switchTransfer = toggleSwitch;
    this.label1 = label1;
    this.value1 = value1;
    this.label2 = label2;
    this.value2 = value2;
    this.label3 = label3;
    this.value3 = value3;
    this.label4 = label4;
    this.value4 = value4;
    this.label5 = label5;
    this.value5 = value5;
    this.value6 = value6;
  }

  /**
   * Declared abstract, so how the presenter is stored and reaches the views is decided by each
   * concrete subclass.
   */
  public abstract void setViewModel(DomainDetailsPresenter viewModel);

  @Nullable
  public DomainDetailsPresenter getViewModel() {
    return viewModel;
  }
}
