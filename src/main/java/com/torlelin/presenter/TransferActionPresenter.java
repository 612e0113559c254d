/*
 * Sends a request_transfer action for the domains held in
 * DomainTransferListPresenter.transferDomainNames, paid with the cart's payment profile, and sums
 * the outcome for each domain. requestTransfer builds the parameters and turns the loading state
 * on. submitTransfer posts them through Retrofit, and in either callback it turns loading off
 * before doing anything else.
 */
package com.torlelin.presenter;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.CartManager;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.TransferAction;
import com.torlelin.model.TransferActionResponse;
import com.torlelin.model.TransferDomainsActionsRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferActionPresenter extends ApiViewModel {

    private TransferActionView view;

    public TransferActionPresenter(TransferActionView view) {
        this.view = view;
    }

    /**
     * Takes the action name and an ordered list of named parameters and wraps them into a single
     * request.
     */
    private void submitTransfer(String action, List<TransferDomainsActionsRequest.Params> params) {
        String token = SessionManager.getInstance().refreshUser().getToken();
        TransferDomainsActionsRequest request = new TransferDomainsActionsRequest(action, params);
        TorlelinApi.getInstance().createEndpoint().transferDomainsActions(token, request).enqueue(new Callback<TransferActionResponse>() {
            @Override
            public void onResponse(Call<TransferActionResponse> call, Response<TransferActionResponse> response) {
                view.onLoadingPayment(false);
                if (response.isSuccessful()) {
                    List<TransferActionResponse.Params> params = response.body().getResult();
                    // An empty result list returns quietly: loading is already off, but
                    // onPaymentResult is never called.
                    if (params.isEmpty()) {
                        return;
                    }
                    int successfulItems = 0;
                    int errorItems = 0;
                    List<String> reason = new ArrayList<>();
                    // Actions are counted across every result item, and items with no action list
                    // are skipped. Example: an item with three actions, one of them failed, plus
                    // an item with a null list gives 2 successes and 1 error.
                    for (TransferActionResponse.Params item : params) {
                        if (item.getTransferActionList() != null) {
                            for (TransferAction result : item.getTransferActionList()) {
                                if (!result.isSuccess()) {
                                    errorItems++;
                                    reason.add(result.getReason());
                                } else {
                                    successfulItems++;
                                }
                            }
                        }
                    }
                    // Failure reasons are joined one per line in the order they were met; with no
                    // failures this is an empty string.
                    String errorMsg = TextUtils.join("\n", reason);
                    view.onPaymentResult(successfulItems, errorItems, errorMsg);
                } else {
                    loadGenericError(response, call.request().toString(), view);
                }
            }

            @Override
            public void onFailure(Call<TransferActionResponse> call, Throwable t) {
                view.onLoadingPayment(false);
                loadGenericError(null, call.request().toString(), t, view);
            }
        });
    }

    public void requestTransfer() {
        view.onLoadingPayment(true);
        // The static name list is serialised and parsed back so that it can be sent as a JsonArray
        // parameter value.
        String domainsJson = TorlelinApi.getGson().toJson(DomainTransferListPresenter.transferDomainNames);
        JsonArray jsonArray = new JsonParser().parse(domainsJson).getAsJsonArray();
        TransferDomainsActionsRequest.Params jsonDomains =
                new TransferDomainsActionsRequest.Params("domains", jsonArray);

        // CartManager.getPayment() must already hold a payment, since its id is read directly.
        JsonPrimitive paymentId = new JsonPrimitive(CartManager.getPayment().getId());
        TransferDomainsActionsRequest.Params jsonPayment =
                new TransferDomainsActionsRequest.Params("payment_profile_id", paymentId);
        List<TransferDomainsActionsRequest.Params> params = new ArrayList<>();
        params.add(jsonDomains);
        // Domains go first in the parameter list and the payment profile second.
        params.add(jsonPayment);
        submitTransfer("request_transfer", params);
    }

    public interface TransferActionView extends BaseView {
        void onLoadingPayment(boolean loading);

        void onPaymentResult(int success, int errors, String errorMsg);
    }
}
