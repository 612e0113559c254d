/*
 * Drives one domain row of a transfer list through data-bound getters and user actions. The
 * getters turn the domain's status, reason, authorization code, lock flag and
 * form-of-authorization state into visibilities, colours, an icon and a single display message.
 * Menu choices and confirmation dialogs call submitAction, which posts one action request; when
 * every returned action succeeded it calls refresh, which refetches this domain, swaps it in
 * through handleDomainResponse and renotifies the bindings. The shared loading flag is set before
 * each request and cleared in its callback, and it drives spinner, overlay and cancel-button
 * visibility.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Menu;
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
import com.torlelin.model.Event;
import com.torlelin.model.TransferAction;
import com.torlelin.model.TransferActionResponse;
import com.torlelin.model.TransferDomain;
import com.torlelin.model.TransferDomainsActionsRequest;
import com.torlelin.model.TransferDomainsResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.BaseActivity;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance per domain row; it holds the row's domain and replaces it after a refresh, so every
 * getter reads the latest server copy.
 */
public class TransferDomainViewModel2 extends ApiViewModel {

    /**
     * True from the start of a request until its callback runs; only setLoading changes it, so the
     * dependent bindings are always renotified.
     */
    private boolean loading;
    private Context context;
    /**
     * A value of -1 makes refresh search across all transfers instead of within one transfer.
     */
    private int transferId;
    private TransferDomain domain;
    /**
     * Receives success text, error text and the old and new domain pair after a refresh.
     */
    private TransferDomainListener listener;

    /**
     * The context must be a BaseActivity, because the auth-code dialog casts it to inflate its
     * layout and toggle the keyboard.
     */
    public TransferDomainViewModel2(Context context, int transferId, TransferDomain domain, int position, TransferDomainListener listener) {
        this.context = context;
        this.transferId = transferId;
        this.domain = domain;
        this.listener = listener;
    }

    /**
     * Because && binds tighter than ||, empty issue text hides the area only together with a
     * closed status; for example status "submitted" with a valid code, no lock and no pending FOA
     * gives GONE, while status "processing" with the same data gives VISIBLE.
     */
    public int getIssuesVisibility() {
        return isCancelled() || isStatusError() || TextUtils.isEmpty(buildIssueText()) && isClosed() ? View.GONE : View.VISIBLE;
    }

    /**
     * Returns an empty string when there are no issues; callers test that emptiness to fall back
     * to the status text.
     */
    private String buildIssueText() {
        List<String> list = new ArrayList<>();
        // Missing and invalid codes exclude each other through else-if, so at most one auth-code
        // line is added.
        if (TextUtils.isEmpty(domain.getPassword())) {
            list.add(context.getString(R.string.name_is_missing_authorization_code));
        } else if (!domain.isPasswordValid()) {
            list.add(context.getString(R.string.invalid_authorization_code));
        }

        if (domain.isTransferLocked())
            list.add(context.getString(R.string.name_is_locked));

        if (isFoaPending()) {
            // Falls back to generic wording so the FOA line still reads sensibly without an admin
            // address.
            String email = TextUtils.isEmpty(domain.getAdminEmail()) ? "admin email" : domain.getAdminEmail();
            list.add(context.getString(R.string.pending_form_of_authorization_foa_sent_to_admin, email));
        }

        // Each issue goes on its own line of the message.
        return TextUtils.join("\n", list);
    }

    public int getLoadingVisibility() {
        return loading ? View.VISIBLE : View.GONE;
    }

    public Drawable getLockIcon() {
        return domain.isTransferLocked() ? ContextCompat.getDrawable(context, R.drawable.ic_lock_outline_black_18dp) : ContextCompat.getDrawable(context, R.drawable.ic_lock_open_black_18dp);
    }

    public int getCancelButtonVisibility() {
        // The cancel button is also hidden while any request is running, which prevents a second
        // action starting mid-flight.
        return !loading && !"cancelled".equalsIgnoreCase(domain.getStatus()) ? View.VISIBLE : View.GONE;
    }

    /**
     * Keys match the action strings that submitAction is called with; any other key gets the
     * generic confirmation text.
     */
    public String getActionMessage(String action) {
        switch (action) {
            case "resend_foa":
                return context.getString(R.string.form_of_authorization_sent);
            case "update_auth":
                return context.getString(R.string.auth_code_updated);
            case "reset_transfer":
                return context.getString(R.string.transfer_rescanned);
            case "cancel_transfer":
                return context.getString(R.string.transfer_cancelled);
            default:
                return context.getString(R.string.action_set);
        }
    }

    /**
     * An empty result means "no reason" to getDisplayMessage and getMessageColor, both for a
     * missing reason and for an unrecognised one.
     */
    private String getReasonMessage() {
        if (TextUtils.isEmpty(domain.getReason())) {
            return "";
        }
        switch (domain.getReason()) {
            case TransferDomain.TRANSFER_STATUS_FOA_EXPIRED:
                return context.getString(R.string.transfer_status_foa_expired);
            case TransferDomain.TRANSFER_STATUS_FOA_DECLINED:
                // When the admin email is known it is named in the declined message.
                return TextUtils.isEmpty(domain.getAdminEmail()) ? context.getString(R.string.user_declined_foa) : context.getString(R.string.admin_declined_foa_email, domain.getAdminEmail());
            case TransferDomain.TRANSFER_STATUS_REGISTRAR_REJECTED:
                return TextUtils.isEmpty(domain.getRegistrarName()) ? context.getString(R.string.your_registrar_has_rejected_the_transfer) : context.getString(R.string.registrar_has_rejected_the_transfer);
            case TransferDomain.TRANSFER_STATUS_DOMAIN_INVALID:
                return context.getString(R.string.transfer_status_domain_invalid);
            case TransferDomain.TRANSFER_STATUS_DOMAIN_LOCKED:
                // The registrar name is inserted when present; otherwise the generic locked
                // wording is used.
                return TextUtils.isEmpty(domain.getRegistrarName()) ? context.getString(R.string.this_name_is_locked) : context.getString(R.string.this_name_is_locked_at_registrar, domain.getRegistrarName());
            case TransferDomain.TRANSFER_STATUS_REGISTRANT_NOT_FOUND:
                return context.getString(R.string.transfer_status_registrant_not_found);
            case TransferDomain.TRANSFER_STATUS_DOMAIN_OTHER_ACCOUNT:
                return context.getString(R.string.transfer_status_domain_other_account);
            case TransferDomain.TRANSFER_STATUS_INVALID_AUTHCODE:
                return context.getString(R.string.transfer_status_invalid_authcode);
            case TransferDomain.TRANSFER_STATUS_DOMAIN_EXISTS:
                return context.getString(R.string.transfer_status_domain_exists);
            case TransferDomain.TRANSFER_STATUS_TLD_NOT_SUPPORTED:
                return context.getString(R.string.transfer_status_tld_not_supported);
            case TransferDomain.TRANSFER_STATUS_DOMAIN_PENDING_TRANSFER_IN_OTHER_ACCOUNT:
                return context.getString(R.string.transfer_status_domain_pending_transfer_in_other_account);
            case TransferDomain.TRANSFER_STATUS_DOMAIN_UNREGISTERED:
                return context.getString(R.string.this_domain_is_unregistered);
            default:
                return "";
        }
    }

    private String getStatusMessage() {
        // Both "cancelled" and "pending_cancel" share the cancelled text; every other status, such
        // as "submitted", gets the processing-normally text.
        switch (domain.getStatus()) {
            case "complete":
                return context.getString(R.string.this_name_has_completed_successfully);
            case "cancelled":
            case "pending_cancel":
                return context.getString(R.string.cancelled);
            case "error":
                return context.getString(R.string.this_name_has_errors);
            default:
                return context.getString(R.string.this_name_is_processing_normally);
        }
    }

    /**
     * True for an empty or invalid code; this gates the add-auth-code menu item and the auth-code
     * field.
     */
    private boolean isAuthCodeMissing() {
        return TextUtils.isEmpty(domain.getPassword()) || !domain.isPasswordValid();
    }

    private boolean isStatusError() {
        return ("error".equalsIgnoreCase(domain.getStatus()));
    }

    private boolean isFoaPending() {
        return ("pending".equalsIgnoreCase(domain.getFoaStatus()));
    }

    private boolean isCancelled() {
        return ("cancelled".equalsIgnoreCase(domain.getStatus()) || "pending_cancel".equalsIgnoreCase(domain.getStatus()));
    }

    /**
     * Five statuses count as closed; a closed row with no issues shows its status text instead of
     * an empty message.
     */
    private boolean isClosed() {
        return ("cancelled".equalsIgnoreCase(domain.getStatus()) || "submitted".equalsIgnoreCase(domain.getStatus()) || "pending_cancel".equalsIgnoreCase(domain.getStatus()) || "complete".equalsIgnoreCase(domain.getStatus()) || "completed".equalsIgnoreCase(domain.getStatus()));
    }

    /**
     * Priority runs from reason, then status text for cancelled or error, then issues; for example
     * status "error" with a locked reason shows the locked reason, while status "cancelled" with
     * any reason shows the cancelled text.
     */
    public String getDisplayMessage() {
        if (!TextUtils.isEmpty(getReasonMessage()) && !isCancelled()) {
            return getReasonMessage();
        } else if (isCancelled() || isStatusError())
            return getStatusMessage();
        else
            return TextUtils.isEmpty(buildIssueText()) && isClosed() ? getStatusMessage() : buildIssueText();
    }

    /**
     * A non-empty reason always gives the error colour, even on a cancelled row; the content
     * colour appears only for a closed row with no issues.
     */
    public int getMessageColor() {
        int errorColor = ContextCompat.getColor(context, R.color.error);
        int contentColor = ContextCompat.getColor(context, R.color.content);
        if (!TextUtils.isEmpty(getReasonMessage())) {
            return errorColor;
        }
        return TextUtils.isEmpty(buildIssueText()) && isClosed() ? contentColor : errorColor;
    }

    public void showPopupMenu(final View view) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.inflate(R.menu.pop_up_menu_registrar_transfer_domain_item);

        Menu menu = popup.getMenu();
        // On an error status the auth-code and resend-FOA items are hidden, even if the code is
        // missing or the FOA is pending.
        boolean isStatusError = "error".equalsIgnoreCase(domain.getStatus());
        menu.findItem(R.id.item_add_auth_code).setVisible(!isStatusError && isAuthCodeMissing());
        menu.findItem(R.id.item_resend_foa_email).setVisible(!isStatusError && isFoaPending());
        // The rescan item is never hidden here, so it stays available in every state.
        menu.findItem(R.id.item_cancel).setVisible(!isCancelled());

        popup.setOnMenuItemClickListener(this::onMenuItemClicked);

        popup.show();
    }

    /**
     * Wraps the single params object in a list, as the request expects, and fetches the current
     * token from the session before each call.
     */
    public void submitAction(String action, TransferDomainsActionsRequest.Params params) {
        setLoading(true);

        List<TransferDomainsActionsRequest.Params> paramsList = new ArrayList<>();
        paramsList.add(params);
        String token = SessionManager.getInstance().refreshUser().getToken();
        TransferDomainsActionsRequest request = new TransferDomainsActionsRequest(action, paramsList);
        TorlelinApi.getInstance().createEndpoint().transferDomainsActions(token, request).enqueue(new Callback<TransferActionResponse>() {
            @Override
            public void onResponse(Call<TransferActionResponse> call, Response<TransferActionResponse> response) {
                setLoading(false);
                if (response.isSuccessful()) {
                    // Becomes false on the first failed action; the break leaves only the inner
                    // loop, so each params entry can report at most one error.
                    Boolean success = true;
                    List<TransferActionResponse.Params> list = response.body().getResult();

                    // An empty result list is treated as a failure, so no success message is
                    // shown.
                    if (list.isEmpty()) {
                        listener.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));
                        return;
                    } else {
                        for (TransferActionResponse.Params p : list) {
                            for (TransferAction t : p.getTransferActionList()) {
                                if (!t.isSuccess()) {
                                    listener.onGenericError(t.getReason());
                                    success = false;
                                    break;
                                }
                            }
                        }
                        // Refresh runs only after full success; the success message goes out at
                        // once and does not wait for the refetch.
                        if (success) {
                            refresh();
                            listener.onSuccess(getActionMessage(action));
                        }
                    }

                } else
                    loadGenericError(response, call.request().toString(), listener);
            }

            @Override
            public void onFailure(Call<TransferActionResponse> call, Throwable t) {
                setLoading(false);
                loadGenericError(null, call.request().toString(), t, listener);
            }
        });
    }

    /**
     * Resend FOA sends the admin email under "admin_emails" and rescan sends the domain name under
     * "domains"; auth update and cancel open dialogs before any request.
     */
    private boolean onMenuItemClicked(MenuItem item) {
        JsonArray domains = new JsonArray();

        switch (item.getItemId()) {
            case R.id.item_resend_foa_email:
                domains.add(domain.getAdminEmail());
                submitAction("resend_foa", new TransferDomainsActionsRequest.Params("admin_emails", domains));
                break;
            case R.id.item_add_auth_code:
                showUpdateAuthCodeDialog();
                break;
            case R.id.item_rescan_name:
                domains.add(domain.getDomain());
                submitAction("reset_transfer", new TransferDomainsActionsRequest.Params("domains", domains));
                break;
            case R.id.item_cancel:
                showCancelDialog();
                break;
        }

        // Returning false does not mark the click as handled; the popup closes in either case.
        return false;
    }

    /**
     * Sets loading before the request; each callback path clears it, either directly or through
     * handleDomainResponse.
     */
    private void refresh() {
        setLoading(true);
        String token = SessionManager.getInstance().refreshUser().getToken();

        // -1 means the domain is not tied to a single transfer, so search all transfers
        if (transferId != -1) {
            // Uses the domain name and fixed query arguments, so handleDomainResponse takes the
            // first returned domain as the update.
            TorlelinApi.getInstance().createEndpoint().transferDomains(token, transferId, domain.getDomain(), "asc", 1, 1, "domain").enqueue(new Callback<TransferDomainsResponse>() {
                @Override
                public void onResponse(Call<TransferDomainsResponse> call, Response<TransferDomainsResponse> response) {
                    handleDomainResponse(call, response);
                }

                @Override
                public void onFailure(Call<TransferDomainsResponse> call, Throwable t) {
                    setLoading(false);
                    loadGenericError(null, call.request().toString(), t, listener);
                }
            });
        } else {
            TorlelinApi.getInstance().createEndpoint().allTransferDomains(token, domain.getDomain(), "asc", 1, 1, "domain").enqueue(new Callback<TransferDomainsResponse>() {
                @Override
                public void onResponse(Call<TransferDomainsResponse> call, Response<TransferDomainsResponse> response) {
                    handleDomainResponse(call, response);
                }

                @Override
                public void onFailure(Call<TransferDomainsResponse> call, Throwable t) {
                    setLoading(false);
                    loadGenericError(null, call.request().toString(), t, listener);
                }
            });
        }
    }

    /**
     * Notifies the binding property ids for the loading-dependent getters; a new loading-based
     * getter also needs its id here.
     */
    private void setLoading(boolean isLoading) {
        loading = isLoading;
        notifyPropertyChanged(60);
        notifyPropertyChanged(57);
        notifyPropertyChanged(33);
    }

    /**
     * The listener gets the old domain before the swap, so it can still locate the existing list
     * entry.
     */
    private void handleDomainResponse(Call<TransferDomainsResponse> call, Response<TransferDomainsResponse> response) {
        setLoading(false);
        if (response.isSuccessful()) {
            List<TransferDomain> domains = response.body().getTransferDomains();
            if (!domains.isEmpty()) {
                listener.onUpdateTransferDomain(domain, domains.get(0));
                domain = domains.get(0);
                refreshBindings();
            } else
                EventBus.getDefault().post(new Event(Event.UPDATE_TRANSFER_DOMAINS_LISTS));
        } else
            loadGenericError(response, call.request().toString(), listener);
    }

    /**
     * The request object is built before the dialog opens, and the password is added only on
     * confirm, so a blank entry closes the dialog without sending anything.
     */
    private void showUpdateAuthCodeDialog() {
        JsonArray domains = new JsonArray();
        JsonObject param = new JsonObject();
        param.addProperty("domain", domain.getDomain());
        domains.add(param);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomThemeDialog);
        builder.setTitle(R.string.update_auth_code);
        builder.setMessage(domain.getDomain());
        View view = ((BaseActivity) context).getLayoutInflater().inflate(R.layout.view_til_edittext_dialog, null);
        builder.setView(view);

        TextInputLayout layout = view.findViewById(R.id.til);
        layout.setHint(context.getString(R.string.auth_code));

        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.update, (dialogInterface, i) -> {
            if (!TextUtils.isEmpty(layout.getEditText().getText().toString())) {
                String code = layout.getEditText().getText().toString();
                param.addProperty("password", code);
                submitAction("update_auth", new TransferDomainsActionsRequest.Params("domains", domains));
            }
        });
        builder.show();
        // Runs after show so the keyboard opens for the dialog's text field.
        AppUtils.toggleKeyboard((BaseActivity) context);
    }

    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomThemeDialog);
        builder.setTitle(R.string.cancel_transfer);
        builder.setMessage(context.getString(R.string.are_you_sure_you_want_to_cancel_the_transfer_of_domain, domain.getDomain()));
        // The cancel request is sent only after the user confirms in the dialog.
        builder.setPositiveButton(context.getString(R.string.cancel_transfer), (dialog, which) -> {
            JsonArray domains = new JsonArray();
            domains.add(domain.getDomain());
            submitAction("cancel_transfer", new TransferDomainsActionsRequest.Params("domains", domains));
        });
        builder.setNegativeButton(context.getString(R.string.dialog_cancel), null);
        builder.show();
    }

    /**
     * Renotifies the domain-derived binding ids after the domain is replaced; a new domain-based
     * getter also needs its id here.
     */
    private void refreshBindings() {
        notifyPropertyChanged(71);
        notifyPropertyChanged(72);
        notifyPropertyChanged(10);
        notifyPropertyChanged(11);
        notifyPropertyChanged(49);
        notifyPropertyChanged(58);
        notifyPropertyChanged(53);
        notifyPropertyChanged(39);
        notifyPropertyChanged(40);
    }

    public int getLoadingOverlayVisibility() {
        return loading ? View.VISIBLE : View.GONE;
    }

    public int getFoaColor() {
        // The main colour appears only when an FOA status is present and not pending; an empty or
        // pending status gives the error colour.
        return !TextUtils.isEmpty(domain.getFoaStatus()) && !"pending".equalsIgnoreCase(domain.getFoaStatus()) ? ContextCompat.getColor(context, R.color.main) : ContextCompat.getColor(context, R.color.error);
    }

    public int getFoaVisibility() {
        // Shown only while the issues area is visible and an FOA is pending.
        return (getIssuesVisibility() == View.GONE || !isFoaPending()) ? View.GONE : View.VISIBLE;
    }

    public String getDomainName() {
        return domain.getDomain();
    }

    public int getLockColor() {
        return domain.isTransferLocked() ? ContextCompat.getColor(context, R.color.error) : ContextCompat.getColor(context, R.color.main);
    }

    public int getAuthCodeColor() {
        // The colour depends only on isPasswordValid, so an empty code also shows the error colour
        // when it is not marked valid.
        return domain.isPasswordValid() ? ContextCompat.getColor(context, R.color.main) : ContextCompat.getColor(context, R.color.error);
    }

    public int getAuthCodeFieldVisibility() {
        // Shown only while the issues area is visible and the code is missing or invalid.
        return (getIssuesVisibility() == View.GONE || !isAuthCodeMissing()) ? View.GONE : View.VISIBLE;
    }

    /**
     * Implemented by the row's host; the BaseView side receives the generic errors raised from the
     * callbacks.
     */
    public interface TransferDomainListener extends BaseView {
        void onSuccess(String message);

        void onUpdateTransferDomain(TransferDomain oldDomain, TransferDomain newDomain);
    }
}
