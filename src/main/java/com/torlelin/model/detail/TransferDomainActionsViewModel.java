/*
 * Drives one domain row inside a transfer. The status given at construction decides which actions
 * are offered: supplying an auth code, or cancelling the transfer. A transfer that is already
 * cancelled offers removal from the transfer instead. Each action is confirmed in a dialog, then
 * submitAction sends it as a one-domain request and toggles the loading state around the call.
 * When the server reports success, the listener is told to remove the domain. Other outcomes go to
 * the inherited generic error handling.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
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
import com.torlelin.view.activity.BaseActivity;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferDomainActionsViewModel extends ApiViewModel {

    /**
     * Receives the domain to drop from the list once an action succeeds. It also serves as the
     * BaseView for error reporting.
     */
    public interface ItemRemoveListener extends BaseView {
        void onItemRemove(String domain);
    }

    private Context context;
    private String domain;
    private String status;
    private boolean needsAuth;
    /**
     * Completed or pending transfers can no longer be cancelled from this row.
     */
    private final boolean settled;
    private ItemRemoveListener listener;
    /**
     * True from the start of submitAction until its callback runs. It hides both action views and
     * shows the progress view.
     */
    private boolean loading;

    public TransferDomainActionsViewModel(Context context, String status, String domain, ItemRemoveListener listener) {
        this.context = context;
        this.status = status;
        this.domain = domain;
        this.listener = listener;
        // Statuses are matched without regard to case. An invalid or missing auth code means the
        // row offers the auth-code action.
        this.needsAuth = "invalid_auth".equalsIgnoreCase(status) || "no_auth".equalsIgnoreCase(status);
        this.settled = "completed".equalsIgnoreCase(status) || "pending_transfer".equalsIgnoreCase(status);
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        // Raises a property-change notification so the bound visibilities are read again.
        notifyPropertyChanged(57);
    }

    public SpannableString getDomainTitle() {
        SpannableString spannableString = new SpannableString(domain);
        TypefaceSpan typefaceSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));
        // For "site.net", end is 4 and ".net" is styled. A name with no dot gets no spans.
        int end = domain.indexOf(".");
        if (end < 0) return spannableString;
        spannableString.setSpan(typefaceSpan, end, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, end, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public int getProgressVisibility() {
        return loading ? View.VISIBLE : View.GONE;
    }


    public int getAuthCodeVisibility() {
        // Example: status "no_auth" while idle shows the auth-code view and hides the cancel view.
        return needsAuth && !loading ? View.VISIBLE : View.GONE;
    }

    public int getCancelVisibility() {
        // The cancel view shows only when idle, not settled and not waiting for an auth code.
        return !loading && !settled && !needsAuth ? View.VISIBLE : View.GONE;
    }

    public void onMoreClick(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        // The menu offers both actions whatever the status.
        popupMenu.inflate(R.menu.pop_up_menu_transfer_registrar_issue_domain);
        popupMenu.setOnMenuItemClickListener(this::onMenuItemClick);
        popupMenu.show();
    }

    private boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_add_auth_code:
                showAuthCodeDialog();
                break;
            case R.id.item_cancel_transfer:
                showCancelDialog();
                break;
        }
        // Returns false for every item.
        return false;
    }

    private void showAuthCodeDialog() {
        JsonArray domainArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("domain", domain);
        // The single domain object is already in the array. The password added in the button
        // handler below lands in the sent request because the array holds this same object.
        domainArray.add(jsonObject);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomThemeDialog);
        builder.setTitle(R.string.update_auth_code);
        builder.setMessage(domain);
        // The context must be a BaseActivity. It is cast here for the layout inflater and again
        // for the keyboard toggle.
        View view = ((BaseActivity) context).getLayoutInflater().inflate(R.layout.view_til_edittext_dialog, null);
        builder.setView(view);
        TextInputLayout inputLayout = (TextInputLayout) view.findViewById(R.id.til);
        inputLayout.setHint(context.getString(R.string.auth_code));
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.update, (dialog, which) -> {
            // An empty code closes the dialog without sending anything.
            if (TextUtils.isEmpty(inputLayout.getEditText().getText().toString())) return;
            String password = inputLayout.getEditText().getText().toString();
            jsonObject.addProperty("password", password);
            submitAction("update_auth",
                    new TransferDomainsActionsRequest.Params("domains", domainArray));
        });
        builder.show();
        AppUtils.toggleKeyboard((BaseActivity) context);
    }

    public void onCancelClick(View view) {
        showCancelDialog();
    }

    private void showCancelDialog() {
        // A transfer already cancelled switches the dialog text, button and action from cancelling
        // to deleting the domain from the transfer.
        boolean isCancelled = "cancelled".equalsIgnoreCase(status);
        String message = isCancelled ? context.getString(R.string.are_you_sure_you_want_to_delete_domain_from_this_transfer, domain) :
                context.getString(R.string.are_you_sure_you_want_to_cancel_the_transfer_of_domain, domain);
        String buttonText = isCancelled ? context.getString(R.string.delete) :
                context.getString(R.string.cancel_transfer);
        String title = isCancelled ? context.getString(R.string.delete_from_transfer) :
                context.getString(R.string.cancel_transfer);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomThemeDialog);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(buttonText, (dialog, which) -> {
            JsonArray domainArray = new JsonArray();
            // This action sends the domain as a plain string, whereas the auth-code action sends
            // an object with domain and password.
            domainArray.add(domain);
            String action = isCancelled ? "delete_transfer_domains" :
                    "cancel_transfer";
            submitAction(action,
                    new TransferDomainsActionsRequest.Params("domains", domainArray));
        });
        builder.setNegativeButton(context.getString(R.string.dialog_cancel), null);
        builder.show();
    }

    private void submitAction(String action, TransferDomainsActionsRequest.Params params) {
        setLoading(true);
        // The request always holds a list with exactly one params entry.
        List<TransferDomainsActionsRequest.Params> transferDomains = new ArrayList<>();
        transferDomains.add(params);

        // The session token is read when the request is sent.
        String token = SessionManager.getInstance().refreshUser().getToken();
        TransferDomainsActionsRequest request = new TransferDomainsActionsRequest(action, transferDomains);
        TorlelinApi.getInstance()
                .createEndpoint().transferDomainsActions(token, request).enqueue(new Callback<TransferActionResponse>() {
            @Override
            public void onResponse(Call<TransferActionResponse> call, Response<TransferActionResponse> response) {
                // Loading is cleared before the response is examined, on every path.
                setLoading(false);
                if (response.isSuccessful()) {
                    List<TransferActionResponse.Params> list = response.body().getResult();
                    // An empty result list ends silently, with neither removal nor an error.
                    if (list.isEmpty()) return;
                    // Branches on the action echoed in the response body. For a delete, only the
                    // first result decides removal, and a failure there returns without an error.
                    if ("delete_transfer_domains".equalsIgnoreCase(response.body().getAction())) {
                        if (response.body().getResult().get(0).isSuccess()) {
                            listener.onItemRemove(domain);
                        }
                        return;
                    }
                    boolean allSuccess = true;
                    for (TransferActionResponse.Params p : list) {
                        // Results with no action list are skipped and count as success. The break
                        // leaves only the inner loop, but allSuccess stays false.
                        if (p.getTransferActionList() != null) {
                            for (TransferAction a : p.getTransferActionList()) {
                                if (!a.isSuccess()) {
                                    allSuccess = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (allSuccess) {
                        listener.onItemRemove(domain);
                        return;
                    }
                }
                // Reached when the HTTP call failed or any nested action failed.
                loadGenericError(response, call.request().toString(), listener);
            }

            @Override
            public void onFailure(Call<TransferActionResponse> call, Throwable t) {
                setLoading(false);
                // A network failure has no response, so the throwable is passed instead.
                loadGenericError(null, call.request().toString(), t, listener);
            }
        });
    }
}
