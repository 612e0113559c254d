/*
 * Holds typed references to a screen's views: toolbar, SmartButton, retry button, FixDnsView, the
 * ipv4Layout and ipv6Layout containers, a progress bar, a scroll view and its content, four
 * numbered relative layouts, many text views, and the binding of an included layout. It is
 * abstract and declares no variables. The constructor only stores references and passes the local
 * field count to ViewDataBinding, leaving lookup and binding logic to a subclass.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.FixDnsView;
import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;

public abstract class FixDnsBinding3 extends ViewDataBinding {
  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final RelativeLayout primaryLayout;

  @NonNull
  public final RelativeLayout ipv6Layout;

  @NonNull
  public final LinearLayout ipv4Layout;

  @NonNull
  public final RelativeLayout dnsLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final SmartButton smartButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout quaternaryLayout;

  @NonNull
  public final FixDnsView fixDnsView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout secondaryLayout;

  /**
   * A binding object for an included layout, not a View. The included layout's views are reached
   * through it rather than through fields of this class.
   */
  @NonNull
  public final ButtonConstraintBinding includedLayout;

  @NonNull
  public final RelativeLayout tertiaryLayout;

  /**
   * contentLayout is filled from the scrollContent argument. Every other field takes the argument
   * of the same name, so the subclass must pass views in this parameter order.
   */
  protected FixDnsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, SmartButton smartButton, Button retryButton, FixDnsView fixDnsView,
      ImageView image, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4,
      LinearLayout ipv4Layout, LinearLayout statusContainer, RelativeLayout ipv6Layout,
      LinearLayout statusLayout, ContentLoadingProgressBar progressBar,
      RelativeLayout dnsLayout, LinearLayout scrollContent, RelativeLayout primaryLayout,
      RelativeLayout secondaryLayout, RelativeLayout tertiaryLayout, RelativeLayout quaternaryLayout,
      ScrollView scrollView, ButtonConstraintBinding includedLayout, TextView titleView,
      TextView subtitleView, TextView firstLabel, TextView footerView, TextView detailView,
      TextView secondLabel, TextView valueView, TextView thirdLabel, TextView captionView,
      TextView statusView, TextView labelView, TextView noteView, TextView fourthLabel) {
    // The local field count tells ViewDataBinding how many observed-object slots to keep.
    // Subclasses with no observed data pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.smartButton = smartButton;
    this.retryButton = retryButton;
    this.fixDnsView = fixDnsView;
    this.ipv4Layout = ipv4Layout;
    this.ipv6Layout = ipv6Layout;
    this.statusLayout = statusLayout;
    this.progressBar = progressBar;
    this.dnsLayout = dnsLayout;
    this.contentLayout = scrollContent;
    this.primaryLayout = primaryLayout;
    this.secondaryLayout = secondaryLayout;
    this.tertiaryLayout = tertiaryLayout;
    this.quaternaryLayout = quaternaryLayout;
    this.scrollView = scrollView;
    this.includedLayout = includedLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.captionView = captionView;
    this.statusView = statusView;
    this.footerView = footerView;
    this.detailView = detailView;
    this.noteView = noteView;
  }
}
