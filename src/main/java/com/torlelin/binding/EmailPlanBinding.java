/*
 * Exposes an email plan screen's views as final fields under names that differ from the
 * constructor parameters. The constructor forwards root and count to ViewDataBinding, then assigns
 * each kept argument. Two pairs of fields share one object: footerLayout and llPlanChangeInfo, and
 * priceView and plan. The two ImageViews, linearLayout, the container RelativeLayout and linkView
 * are assigned to no field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.emailplan.EmailPriceView;

public abstract class EmailPlanBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button btChange;
    public final LinearLayout llMainContainer;
    public final RelativeLayout llPlanChangeInfo;
    public final RelativeLayout footerLayout;
    public final LinearLayout llPlanChanged;
    public final ContentLoadingProgressBar progressBar;
    public final EmailPriceView priceView;
    public final ScrollView scrollView;
    public final EmailPriceView plan;
    public final TextView tvCancel;
    public final TextView tvCancellationDate;
    public final TextView tvDescription;
    public final TextView tvPlan;
    public final TextView tvPlanInfo;
    public final android.widget.LinearLayout llCancel;
    public final android.widget.TextView tvPlanSubtitle;

    protected EmailPlanBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, UniToolbarView toolbar, Button primaryButton,
                                ImageView imageView, ImageView imageView2, LinearLayout linearLayout,
                                LinearLayout planContainer, LinearLayout detailsContainer, RelativeLayout footerLayout,
                                LinearLayout statusContainer, ContentLoadingProgressBar progressBar, EmailPriceView priceView,
                                RelativeLayout container, ScrollView scrollView, TextView priceText,
                                TextView titleText, TextView descriptionText, TextView featureText,
                                TextView statusText, TextView noteText, TextView linkView) {
        super(_bindingComponent, _root, _localFieldCount);
        // llCancel takes planContainer and tvPlanSubtitle takes noteText. These two are written
        // before the rest, but that order has no effect because each field is written once.
        this.llCancel = planContainer;
        this.tvPlanSubtitle = noteText;
        this.toolbar = toolbar;
        this.btChange = primaryButton;
        this.llMainContainer = detailsContainer;
        // llPlanChangeInfo and footerLayout both take the footerLayout argument, so they are the
        // same RelativeLayout.
        this.llPlanChangeInfo = footerLayout;
        this.footerLayout = footerLayout;
        this.llPlanChanged = statusContainer;
        this.progressBar = progressBar;
        this.priceView = priceView;
        this.scrollView = scrollView;
        // plan and priceView reference the same EmailPriceView.
        this.plan = priceView;
        // The TextView arguments map by position: priceText goes to tvCancel, titleText to
        // tvCancellationDate, descriptionText to tvDescription, featureText to tvPlan and
        // statusText to tvPlanInfo.
        this.tvCancel = priceText;
        this.tvCancellationDate = titleText;
        this.tvDescription = descriptionText;
        this.tvPlan = featureText;
        this.tvPlanInfo = statusText;
    }
}
