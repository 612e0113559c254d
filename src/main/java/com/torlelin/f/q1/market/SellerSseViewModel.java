/*
 * Presents one transaction on the seller's side and launches follow-up screens. The constructor
 * formats the cleared paid amount and the amount due as US currency. It builds an SseState from
 * those and the transaction state and keeps its seller entry for labels, colors and warning. A row
 * click opens the seller transaction screen with the serialized transaction, the inquiry hash, the
 * serialized contact bundle and the amount. The button opens cancellation with a serialized
 * payload.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.inquiry.CancelTransactionPayload;
import com.torlelin.model.market.sse.SseState;
import com.torlelin.model.market.sse.SseStateInfo;
import com.torlelin.model.market.sse.SseTransaction;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Observable;
import rx.Subscriber;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class SellerSseViewModel extends ApiViewModel {
    private Context context;
    private SseTransaction transaction;
    private SseStateInfo stateInfo;
    /**
     * Set by the caller; together with the transaction state it decides whether the cancel button
     * shows.
     */
    private boolean cancellable;
    private final String hash;
    private final ContactBundle contactBundle;
    private final double amount;

    public SellerSseViewModel(Context context, SseTransaction transaction, String inquiryHash, ContactBundle contactBundle, double amount, boolean cancellable) {
        this.context = context;
        this.hash = inquiryHash;
        this.contactBundle = contactBundle;
        this.amount = amount;
        this.cancellable = cancellable;
        // Amounts are formatted before SseState is built, so the state text receives ready-made
        // currency strings.
        String paidAmount = AppUtils.getUsCurrencyFormat().format(transaction.getPaymentAmountToDateCleared());
        String dueAmount = AppUtils.getUsCurrencyFormat().format(transaction.getPaymentDue());
        SseState sseState = new SseState(transaction.getState(), paidAmount, dueAmount, context);
        this.stateInfo = sseState.getStateInfoGroup().getSeller();
        this.transaction = transaction;
    }

    /**
     * Used inside the onItemClick chain rather than called directly on a click.
     */
    private String serializeTransaction(SseTransaction transaction) {
        return gsonApi.toJson(transaction);
    }

    public void onItemClick(View view) {
        // Because observeOn comes before map, serialization runs on the main thread along with the
        // activity start; only the emission of the transaction is subscribed on io.
        Observable.just(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::serializeTransaction)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Do Nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are ignored
                    }

                    @Override
                    public void onNext(String serializedTransaction) {
                        // The contact bundle is serialized on each click, while the transaction
                        // arrives already serialized from the chain.
                        context.startActivity(IntentFactory.intentForSellerTransaction(
                                context,
                                serializedTransaction,
                                hash,
                                gsonApi.toJson(contactBundle),
                                amount
                        ));
                    }
                });
    }

    public void onButtonClick(View view) {
        // The cancellable flag only affects visibility through getButtonVisibility. The click
        // builds the payload from the whole transaction and passes it as JSON.
        CancelTransactionPayload payload = new CancelTransactionPayload(transaction);
        context.startActivity(IntentFactory.intentForCancelTransaction(context, gsonApi.toJson(payload)));
    }

    public Drawable getBackground() {
        // The null check must come before the switch, which unboxes the Integer color and would
        // throw on null.
        if (stateInfo.getColor() == null) {
            return ContextCompat.getDrawable(context, R.drawable.touch_feedback_secondary_button_white_gray_border);
        }

        int resId;
        // Warning, error and main map to white buttons with yellow, red and green borders; any
        // other color keeps the gray border.
        switch (stateInfo.getColor()) {
            case R.color.warning:
                resId = R.drawable.touch_feedback_secondary_button_white_yellow_border;
                break;
            case R.color.error:
                resId = R.drawable.touch_feedback_secondary_button_white_red_border;
                break;
            case R.color.main:
                resId = R.drawable.touch_feedback_secondary_button_white_green_border;
                break;
            default:
                resId = R.drawable.touch_feedback_secondary_button_white_gray_border;
        }
        return ContextCompat.getDrawable(context, resId);
    }

    public int getStatusColor() {
        // A state without its own color uses the content color resource.
        return ContextCompat.getColor(context, stateInfo.getColor() != null ? stateInfo.getColor() : R.color.content);
    }

    public String getLabel() {
        return stateInfo.getTitle();
    }

    public String getDescription() {
        return stateInfo.getDescription();
    }

    public String getWarningText() {
        return stateInfo.getWarning();
    }

    public int getWarningVisibility() {
        return TextUtils.isEmpty(stateInfo.getWarning()) ? View.GONE : View.VISIBLE;
    }

    public int getButtonVisibility() {
        // The comparison ignores case, so a state equal to SseState.COMPLETED in any casing hides
        // the button even when cancellable.
        if (cancellable && !SseState.COMPLETED.equalsIgnoreCase(transaction.getState())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }
}
