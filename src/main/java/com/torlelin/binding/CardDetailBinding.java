/*
 * Abstract data binding holder for a card layout that exposes the card's image, layout and text
 * views as public final fields and holds one DomainPrivacyViewModel variable. Concrete subclasses
 * supply setDetail. The getViewModel and setViewModel pair forwards to getDetail and setDetail, so
 * both pairs read and write the same detail field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.DomainPrivacyViewModel;

public abstract class CardDetailBinding extends ViewDataBinding {

    // views
    public final ImageView ivIconInfo;
    public final ImageView ivCard;
    public final RelativeLayout layoutBottom;
    public final RelativeLayout layoutTop;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final TextView secondPrivacyOption;
    public final TextView thirdPrivacyOption;
    // variables
    protected DomainPrivacyViewModel detail;

    // the second image view is not kept as a field
    protected CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIconInfo, android.widget.ImageView imageView, android.widget.ImageView ivCard, android.widget.RelativeLayout layoutBottom, android.widget.RelativeLayout layoutTop, android.widget.TextView tvTitle, android.widget.TextView tvDescription, android.widget.TextView tvStatus, android.widget.TextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIconInfo = ivIconInfo;
        this.ivCard = ivCard;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        // The last two text views are stored under names that differ from their constructor
        // parameters: tvStatus becomes secondPrivacyOption and tvAction becomes
        // thirdPrivacyOption.
        this.secondPrivacyOption = tvStatus;
        this.thirdPrivacyOption = tvAction;
    }

    public DomainPrivacyViewModel getDetail() {
        return detail;
    }

    public abstract void setDetail(DomainPrivacyViewModel detail);

    /** The WHOIS screen's names for getDetail and setDetail. */
    public DomainPrivacyViewModel getViewModel() {
        return getDetail();
    }

    public void setViewModel(DomainPrivacyViewModel viewModel) {
        // Goes through the abstract setDetail, so whatever a subclass does with a new detail also
        // happens when the value arrives under this name.
        setDetail(viewModel);
    }

}
