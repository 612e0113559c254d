/*
 * Turns a buyer checkout summary into display values for the buyer's side of a transaction state.
 * The constructor builds an SseState from the summary and keeps its buyer entry, which most
 * getters read; the two visibility getters at the end also read the checkout and the inquiry. Only
 * the first listed button drives the action, the label and the button background. An empty list
 * hides the button and falls back to defaults.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.model.market.checkout.BuyerCheckoutSummary;
import com.torlelin.model.market.checkout.SseCheckoutResponse;
import com.torlelin.model.market.inquiry.BuyerInquiry;
import com.torlelin.model.market.sse.SseState;
import com.torlelin.model.market.sse.SseStateInfo;
import com.torlelin.viewmodel.ApiViewModel;

public class BuyerSseViewModel extends ApiViewModel {
    private Context context;
    private SseCheckoutResponse.SseCheckout sseCheckout;
    private BuyerInquiry buyerInquiry;
    private SseStateInfo stateInfo;

    public BuyerSseViewModel(Context context, BuyerCheckoutSummary buyerCheckoutSummary) {
        this.context = context;
        this.sseCheckout = buyerCheckoutSummary.getSseCheckout();
        this.buyerInquiry = buyerCheckoutSummary.getBuyerInquiry();
        SseState sseState = new SseState(buyerCheckoutSummary, context);
        // Only the buyer entry is kept; the seller side of the same state group is not used here.
        this.stateInfo = sseState.getStateInfoGroup().getBuyer();
    }

    public int getButtonVisibility() {
        if (stateInfo.getButtonList().isEmpty()) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public String getAction() {
        if (stateInfo.getButtonList().isEmpty()) {
            return "none";
        }
        // Only the first button counts; any further buttons in the list are ignored here.
        return stateInfo.getButtonList().get(0).getAction();
    }

    public String getButtonLabel() {
        if (stateInfo.getButtonList().isEmpty()) {
            return "";
        }
        return stateInfo.getButtonList().get(0).getLabel();
    }

    public int getTextColor() {
        // A state without its own color falls back to the content color resource.
        Integer colorResId = stateInfo.getColor() != null ? stateInfo.getColor() : R.color.content;
         return ContextCompat.getColor(context, colorResId);
    }

    public String getTitle() {
        return stateInfo.getTitle();
    }

    public String getDescription() {
        return stateInfo.getDescription();
    }

    public Drawable getButtonBackground() {
        if (stateInfo.getButtonList().isEmpty()) {
            // With no button the green drawable is still returned, though getButtonVisibility
            // hides the button in that case.
            return ContextCompat.getDrawable(context, R.drawable.touch_feedback_primary_button_green);
        }

        int resId;
        // Warning and error colors map to yellow and red; any other color falls back to green.
        switch (stateInfo.getButtonList().get(0).getColor()) {
            case R.color.warning:
                resId = R.drawable.touch_feedback_primary_button_yellow;
                break;
            case R.color.error:
                resId = R.drawable.touch_feedback_primary_button_red;
                break;
            default:
                resId = R.drawable.touch_feedback_primary_button_green;
        }
        return ContextCompat.getDrawable(context, resId);
    }

    public Drawable getBuyerBackground() {
        // The null check has to run before the switch, because switching on the Integer unboxes it
        // and a null would throw.
        if (stateInfo.getColor() == null) {
            return ContextCompat.getDrawable(context, R.drawable.touch_feedback_secondary_button_white_gray_border);
        }
        int resId;
        switch (stateInfo.getColor()) {
            case R.color.warning:
                resId = R.drawable.shape_yellow_border;
                break;
            case R.color.error:
                resId = R.drawable.shape_red_border_view;
                break;
            case R.color.main:
                resId = R.drawable.shape_green_border;
                break;
            default:
                resId = R.drawable.touch_feedback_secondary_button_white_gray_border;
        }
        return ContextCompat.getDrawable(context, resId);
    }

    public int getCheckoutVisibility() {
        // The checkout block shows only while no checkout exists yet and the state offers at least
        // one button.
        return (sseCheckout == null && !stateInfo.getButtonList().isEmpty()) ? View.VISIBLE : View.GONE;
    }

    public int getPayButtonVisibility() {
        // The pay button needs an existing checkout, an unsold inquiry, and a checkout state other
        // than "paid" in any letter case.
        return (sseCheckout != null && !buyerInquiry.isSold() && !"paid".equalsIgnoreCase(sseCheckout.getCheckoutState()))
                ? View.VISIBLE : View.GONE;
    }
}
