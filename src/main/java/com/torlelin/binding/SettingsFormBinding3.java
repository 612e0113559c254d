/*
 * Abstract binding base for a listing settings form. It has buyer-email, quoted-prices, syndicate
 * and time-zone rows, each with a text plus a switch or spinner, along with an assign spinner, a
 * save button, a frame layout and containers. The constructor takes 25 views and stores them in 27
 * final fields, because two views are also kept under a second name. The class binds no data
 * itself.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that ListingSettingsBinding binds, under the names its
 * callers use.
 */
public abstract class SettingsFormBinding3 extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    @NonNull
    public final android.widget.Button btSave;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.ImageView ivBrokeredInfo;

    /**
     * Holds the view passed as ivBuyerEmail; no field of that name exists.
     */
    @NonNull
    public final android.widget.ImageView bannerImage;

    /**
     * Holds the view passed as ivQuotedPrices.
     */
    @NonNull
    public final android.widget.ImageView iconImage;

    /**
     * Assigned from the same ivBrokeredInfo argument as the ivBrokeredInfo field, so both names
     * refer to one image view.
     */
    @NonNull
    public final android.widget.ImageView logoImage;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final android.widget.LinearLayout llMainContainer;

    @NonNull
    public final android.widget.FrameLayout pbLoadingExtra;

    @NonNull
    public final android.widget.RelativeLayout rlBuyerEmail;

    @NonNull
    public final android.widget.RelativeLayout rlQuotedPrices;

    @NonNull
    public final android.widget.RelativeLayout rlSyndicate;

    @NonNull
    public final android.widget.RelativeLayout rlTimeZone;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinnerAssignTorlelin;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinnerQuotedPrices;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinnerTimeZone;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchBuyerEmail;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSyndicate;

    @NonNull
    public final android.widget.TextView tvAssign;

    @NonNull
    public final android.widget.TextView tvBuyerEmail;

    @NonNull
    public final android.widget.TextView tvQuotedPrices;

    @NonNull
    public final android.widget.TextView tvSyndicate;

    @NonNull
    public final android.widget.TextView tvTimeZone;
    /**
     * Assigned from the same spinnerAssignTorlelin argument as the field of that name, so both
     * refer to one spinner.
     */
    public final androidx.appcompat.widget.AppCompatSpinner spinnerAssign;
    /**
     * Holds the view passed as ivSyndicate.
     */
    public final android.widget.ImageView thumbImage;

    /**
     * Argument order must match the subclass's slot order exactly. Many neighbours share a type
     * (four image views, five relative layouts, three spinners, two switches, five texts), so a
     * swap still compiles but binds the wrong view.
     */
    protected SettingsFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button btSave,
            android.widget.RelativeLayout rootLayout, android.widget.ImageView ivBrokeredInfo,
            android.widget.ImageView ivBuyerEmail, android.widget.ImageView ivQuotedPrices,
            android.widget.ImageView ivSyndicate, android.widget.LinearLayout llBottomContainer,
            android.widget.LinearLayout llMainContainer, android.widget.FrameLayout pbLoadingExtra,
            android.widget.RelativeLayout rlBuyerEmail,
            android.widget.RelativeLayout rlQuotedPrices, android.widget.RelativeLayout rlSyndicate,
            android.widget.RelativeLayout rlTimeZone,
            androidx.core.widget.NestedScrollView scrollView,
            androidx.appcompat.widget.AppCompatSpinner spinnerAssignTorlelin,
            androidx.appcompat.widget.AppCompatSpinner spinnerQuotedPrices,
            androidx.appcompat.widget.AppCompatSpinner spinnerTimeZone,
            androidx.appcompat.widget.SwitchCompat switchBuyerEmail,
            androidx.appcompat.widget.SwitchCompat switchSyndicate,
            android.widget.TextView tvAssign, android.widget.TextView tvBuyerEmail,
            android.widget.TextView tvQuotedPrices, android.widget.TextView tvSyndicate,
            android.widget.TextView tvTimeZone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerAssign = spinnerAssignTorlelin;
        this.appBar = appBar;
        this.btSave = btSave;
        this.rootLayout = rootLayout;
        this.ivBrokeredInfo = ivBrokeredInfo;
        this.bannerImage = ivBuyerEmail;
        this.iconImage = ivQuotedPrices;
        this.logoImage = ivBrokeredInfo;
        this.thumbImage = ivSyndicate;
        this.llBottomContainer = llBottomContainer;
        this.llMainContainer = llMainContainer;
        this.pbLoadingExtra = pbLoadingExtra;
        this.rlBuyerEmail = rlBuyerEmail;
        this.rlQuotedPrices = rlQuotedPrices;
        this.rlSyndicate = rlSyndicate;
        this.rlTimeZone = rlTimeZone;
        this.scrollView = scrollView;
        this.spinnerAssignTorlelin = spinnerAssignTorlelin;
        this.spinnerQuotedPrices = spinnerQuotedPrices;
        this.spinnerTimeZone = spinnerTimeZone;
        this.switchBuyerEmail = switchBuyerEmail;
        this.switchSyndicate = switchSyndicate;
        this.tvAssign = tvAssign;
        this.tvBuyerEmail = tvBuyerEmail;
        this.tvQuotedPrices = tvQuotedPrices;
        this.tvSyndicate = tvSyndicate;
        this.tvTimeZone = tvTimeZone;
    }
}
