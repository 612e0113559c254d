/*
 * Binds a card item with a progress bar, an overlay view, two images, a footer and two labels, and
 * declares an abstract hook that attaches a TransferDomainViewModel2. The constructor copies the
 * views after the ViewDataBinding call; headerContainer is not stored.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.TransferDomainViewModel2;

public abstract class ImageCardItemBinding extends ViewDataBinding {

    public final ContentLoadingProgressBar progressBar;
    public final View overlayView;
    public final ImageView cardImage;
    public final ImageView badgeImage;
    public final RelativeLayout footerContainer;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ImageCardItemBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, ContentLoadingProgressBar progressBar,
                                    View view, ImageView imageView, ImageView cardImage,
                                    LinearLayout headerContainer, RelativeLayout footerContainer,
                                    TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.overlayView = view;
        // The two ImageView arguments cross names: the imageView argument becomes cardImage and
        // the cardImage argument becomes badgeImage. Swapping them at the call site changes which
        // image each field holds.
        this.cardImage = imageView;
        this.badgeImage = cardImage;
        this.footerContainer = footerContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract, so a concrete subclass must implement it; mViewModel below is the protected field
     * available to it.
     */
    public abstract void setViewModel(TransferDomainViewModel2 viewModel);

    protected TransferDomainViewModel2 mViewModel;
}
