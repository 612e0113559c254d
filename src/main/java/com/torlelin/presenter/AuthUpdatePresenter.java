/*
 * Sends updated transfer auth codes for a set of domains and reports which ones the server
 * refused. updateAuthCodes builds a JSON array of domain and password pairs on a new thread,
 * either from the selected entries or, when none are selected, from newline-separated text, and
 * then calls performTransferAction with "update_auth". The response is scanned for failed actions,
 * which are styled, sorted and handed to the view; with no failures the view gets onSuccessUpdate
 * instead. Loading is switched on in updateAuthCodes and off in both callbacks.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TypefaceSpan;
import com.torlelin.model.TransferAction;
import com.torlelin.model.TransferActionResponse;
import com.torlelin.model.TransferDomainsActionsRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthUpdatePresenter extends ApiViewModel {
    private AuthUpdateView view;
    private Context context;

    public AuthUpdatePresenter(Context context, AuthUpdateView view) {
        this.context = context;
        this.view = view;
    }

    public interface AuthUpdateView extends BaseView {

        void onDomainsWithIssues(SpannableString issues);

        void onLoadingAuth(boolean loading);

        void onSuccessUpdate();

    }

    /**
     * Wraps the single param in a one-item list and enqueues the action; it does not switch
     * loading on itself, so any other caller must do that first.
     */
    public void performTransferAction(String action, TransferDomainsActionsRequest.Params param) {
        List<TransferDomainsActionsRequest.Params> params = new ArrayList<>();
        params.add(param);
        final String accessToken = SessionManager.getInstance().refreshUser().getToken();
        TransferDomainsActionsRequest request = new TransferDomainsActionsRequest(action, params);
        TorlelinApi.EndpointInterface endpoint = TorlelinApi.getInstance().createEndpoint();
        endpoint.transferDomainsActions(accessToken, request).enqueue(new Callback<TransferActionResponse>() {
            @Override
            public void onResponse(Call<TransferActionResponse> call, Response<TransferActionResponse> response) {
                view.onLoadingAuth(false);
                if (response.isSuccessful()) {
                    List<TransferActionResponse.Params> result = response.body().getResult();
                    List<CharSequence> domainsWithIssues = new ArrayList<>();
                    // Each result carries its own action list; every action that did not succeed
                    // becomes one "domain: reason" line, with the domain in medium typeface and
                    // content color and the reason in italics.
                    for (TransferActionResponse.Params objectParams : result) {
                        List<TransferAction> allActions = objectParams.getTransferActionList();
                        for (TransferAction action : allActions) {
                            if (!action.isSuccess()) {
                                SpannableString spanDomain = new SpannableString(action.getDomain());
                                SpannableString spanReason = new SpannableString(action.getReason());

                                StyleSpan italicSpan = new StyleSpan(Typeface.ITALIC);
                                TypefaceSpan mediumSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
                                ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));

                                spanDomain.setSpan(mediumSpan, 0, spanDomain.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanDomain.setSpan(blueSpan, 0, spanDomain.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanReason.setSpan(italicSpan, 0, spanReason.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Add domain : reason to list
                                domainsWithIssues.add(TextUtils.concat(spanDomain, ": ", spanReason));
                            }
                        }
                    }
                    // When there is any failure, onSuccessUpdate is not called; the view sees only
                    // the issues.
                    if (!domainsWithIssues.isEmpty()) {
                        // Return domains with issues to user
                        SpannableString number = new SpannableString("");
                        // number is empty, so each entry is just the styled line followed by a
                        // newline; the sort compares plain text, ignoring spans, so "a.com: x"
                        // comes before "b.com: y".
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // Sort list alphabetically
                        Collections.sort(domainsWithIssues, (s1, s2) -> s1.toString().compareTo(s2.toString()));
                        // Loop through list
                        for (CharSequence charSequence : domainsWithIssues) {
                            // Append item to string builder
                            builder.append(TextUtils.concat(number, charSequence, "\n"));
                        }
                        // Return string
                        view.onDomainsWithIssues(SpannableString.valueOf(builder));
                    } else {
                        // No issues! Return success
                        view.onSuccessUpdate();
                    }
                } else {
                    loadGenericError(response, call.request().toString(), view);
                }
            }

            @Override
            public void onFailure(Call<TransferActionResponse> call, Throwable t) {
                view.onLoadingAuth(false);
                loadGenericError(null, call.request().toString(), t, view);
            }
        });
    }

    /**
     * The JSON is built on a new thread, and performTransferAction is called from that thread;
     * selectedDomains and domainsText are read there, so they should not change before it runs.
     */
    public void updateAuthCodes(List<String> selectedDomains, String domainsText) {
        view.onLoadingAuth(true);
        Thread objectThread = new Thread(new Runnable() {
            public void run() {
                // Create array
                JsonArray domains = new JsonArray();
                // The text is used only when no domains are selected and the text is non-empty; if
                // both are empty, the request carries an empty array.
                if (selectedDomains.isEmpty() && !TextUtils.isEmpty(domainsText)) {
                    String[] domainArray = domainsText.split("\n");
                    for (int i = 0; i < domainArray.length; i++) {
                        String domainWithAuth = domainArray[i];
                        // Blank lines, such as the one after a trailing newline, are skipped;
                        // selected entries get no such check.
                        if (!TextUtils.isEmpty(domainWithAuth)) {
                            JsonObject json = new JsonObject();
                            // Each entry holds a domain and its code, which AppUtils splits into
                            // the "domain" and "password" fields.
                            json.addProperty("domain", AppUtils.cleanFirstToken(domainWithAuth));
                            json.addProperty("password", AppUtils.getSecondToken(domainWithAuth));
                            domains.add(json);
                        }
                    }
                } else {
                    // Loop through domains
                    for (String domainWithAuth : selectedDomains) {
                        JsonObject json = new JsonObject();
                        json.addProperty("domain", AppUtils.cleanFirstToken(domainWithAuth));
                        json.addProperty("password", AppUtils.getSecondToken(domainWithAuth));
                        domains.add(json);
                    }
                }
                // Add json to params
                TransferDomainsActionsRequest.Params restoreParams = new TransferDomainsActionsRequest.Params("domains", domains);

                performTransferAction("update_auth", restoreParams);
            }
        });
        objectThread.start();
    }
}
