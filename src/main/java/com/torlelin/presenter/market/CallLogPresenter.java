/*
 * Sends one call-log entry for a ticket hash to the inquiry_action_seller_log_call command and
 * reports the outcome to the view. logCall builds the JSON body, then runs the request and the
 * Boolean parsing on the IO scheduler. Loading state and the result reach the view on the main
 * thread. The subscription joins the compositeSubscription inherited from ApiViewModel.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CallLogPresenter extends ApiViewModel {

    public interface CallLogView extends BaseView {

        void onLoading(boolean status);

        void onResult(boolean success);
    }


    private CallLogView view;

    private Context context;

    private String ticketHash;

    public CallLogPresenter(Context context, String ticketHash,
                            CallLogView view) {
        this.context = context;
        this.ticketHash = ticketHash;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * The response's data field is parsed by Gson as a JSON boolean, so the view's result is
     * whatever value the server put there.
     */
    private Boolean parseBooleanResult(BaseDnsEndpointResponseObject responseObject) {
        return gsonApi.fromJson(responseObject.getData(), Boolean.class);
    }

    public void logCall(String note, String enteredPrimaryPrice, int typeId) {
        view.onLoading(true);

        // inquiry_action_seller_log_call
        JsonObject object = new JsonObject();
        object.addProperty("ticket_hash", ticketHash);
        object.addProperty("log_type", "call");
        // Price is optional: an empty entry sends no price field at all. The radio id picks both
        // keys: R.id.rbBuyer gives buyer_offer plus target_type buyer, and any other id gives
        // quoted plus owner.
        if (!TextUtils.isEmpty(enteredPrimaryPrice)) {
            object.addProperty(typeId == R.id.rbBuyer ? "buyer_offer"
                    : "quoted", String.valueOf(CurrencyTextWatcher.getValueInDollars(enteredPrimaryPrice)));
        }
        object.addProperty("target_type", typeId == R.id.rbBuyer ? "buyer" : "owner");
        // Joda's DateTime.toString yields ISO-8601, so the log time goes out as the current UTC
        // instant in that format.
        object.addProperty("log_date_time", new DateTime(DateTimeZone.UTC).toString());
        object.addProperty("notes", note);

        String token = sessionManager.getUser().getToken();
        String command = "inquiry_action_seller_log_call";
        Subscription logSubscription = service.dnsEndpoint(token, command, new DnsEndpointRequest(object, command))
                .subscribeOn(Schedulers.io())
                .map(responseObject -> parseBooleanResult(responseObject))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Rx ends a stream with either onCompleted or onError, never both, so each
                        // of them clears the spinner itself.
                        view.onLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.onResult(aBoolean);
                    }
                });

        compositeSubscription.add(logSubscription);
    }

}
