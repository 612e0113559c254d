/*
 * Assigns a ticket hash to a partner and an optional user through the inquiry_action_seller_assign
 * command, and loads the list of assignment targets for the view. Both methods issue one request
 * on the IO scheduler and deliver results on the main thread. A successful assignment also
 * broadcasts INQUIRY_UPDATE on the RxBus for subscribers to that event.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torlelin.listener.BaseView;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.AssignmentTarget;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TicketAssignPresenter extends ApiViewModel {

    public interface TicketAssignView extends BaseView {

        void onLoading(boolean loading);

        void onLoadingSave(boolean loading);

        void onSuccess();

        void onTargetsLoad(List<AssignmentTarget> targets);

    }


    private Context context;

    private TicketAssignView view;

    private String ticketHash;

    public TicketAssignPresenter(Context context, String ticketHash,
                                 TicketAssignView view) {
        this.context = context;
        this.ticketHash = ticketHash;
        this.view = view;
    }

    /**
     * Reads the response's data field as a JSON boolean.
     */
    private Boolean parseBooleanResult(BaseDnsEndpointResponseObject responseObject) {
        return gsonApi.fromJson(responseObject.getData(), Boolean.class);
    }


    public void assignTarget(String notes, String enteredPrimaryPrice, String userId, String partnerId) {
        view.onLoadingSave(true);
        //inquiry_action_seller_assign
        JsonObject object = new JsonObject();
        object.addProperty("ticket_hash", ticketHash);
        object.addProperty("target_partner_id", partnerId);
        // An empty or null userId is sent as the fixed string "-2" rather than left out.
        object.addProperty("target_user_id", TextUtils.isEmpty(userId) ? "-2" : userId);
        // The price field appears only when a price was entered, after conversion by
        // CurrencyTextWatcher.getValueInDollars.
        if (!TextUtils.isEmpty(enteredPrimaryPrice)) {
            object.addProperty("price", CurrencyTextWatcher.getValueInDollars(enteredPrimaryPrice));
        }
        object.addProperty("notes", notes);

        String token = sessionManager.getUser().getToken();
        String command = "inquiry_action_seller_assign";
        service.dnsEndpoint(token, command, new DnsEndpointRequest(object, command))
                .subscribeOn(Schedulers.io())
                .map(responseObject -> parseBooleanResult(responseObject))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        view.onLoadingSave(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingSave(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result counts: it broadcasts INQUIRY_UPDATE and calls
                        // onSuccess. A false result just lets onCompleted clear the save spinner,
                        // with no error shown.
                        if (aBoolean) {
                            RxBus.getDefault().send(new Event(Event.INQUIRY_UPDATE));
                            view.onSuccess();
                        }
                    }
                });
    }

    public void loadTargets() {
        final Type targetType = new TypeToken<List<AssignmentTarget>>() {
        }.getType();
        String command = "partner_get_all_assignment_targets";
        // The command takes an empty JSON object as its body.
        JsonObject object = new JsonObject();

        String token = sessionManager.getUser().getToken();
        service.dnsEndpointList(token, command, new DnsEndpointRequest(object, command))
                .subscribeOn(Schedulers.io())
                .flatMap(response -> Observable.from((List<AssignmentTarget>)
                        gsonApi.fromJson(response.getData(), targetType)))
                .toSortedList((lhs, rhs) -> {
                    // Targets sort by user count ascending, a null user list counting as zero,
                    // with ties broken by case-sensitive partner name. Example: partner B with 0
                    // users and partner A with 2 give B before A, while two partners with 1 user
                    // each sort A then B.
                    int lhsUserCount = lhs.getTargetUsers() != null ? lhs.getTargetUsers().size() : 0;
                    int rhsUserCount = rhs.getTargetUsers() != null ? rhs.getTargetUsers().size() : 0;
                    if (lhsUserCount == rhsUserCount) {
                        return lhs.getPartnerName().compareTo(rhs.getPartnerName());
                    }
                    // Subtracting two non-negative list sizes cannot overflow, so the sign of the
                    // difference gives the order.
                    return lhsUserCount - rhsUserCount;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<AssignmentTarget>>() {
                    @Override
                    public void onCompleted() {
                        view.onLoading(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both onCompleted and onError clear the loading state, since only one of
                        // them runs.
                        loadGenericError(context, e, view);
                        view.onLoading(false);
                    }

                    @Override
                    public void onNext(List<AssignmentTarget> assignmentTargets) {
                        view.onTargetsLoad(assignmentTargets);
                    }
                });
    }
}
