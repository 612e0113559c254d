/*
 * Base for the transfer detail screens. It loads the domain names behind one criteria entry, fills
 * the screen header from abstract getters that each subclass supplies, and sends domain actions
 * such as cancel, reset, delete and resend to the API. The constructor fills the header from
 * criteria.getQty() and starts the load. When TransferListCallback reports the list, domainNames
 * is replaced and the header is rebuilt from its size. Every action goes through performAction,
 * which wraps one Params entry in a request and reports success or failure to the TransferView.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferAction;
import com.torlelin.model.TransferActionResponse;
import com.torlelin.model.TransferDomainsActionsRequest;
import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.network.TransferListCallback;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class TransferPresenter extends ApiViewModel implements TransferListCallback.Listener {

    /**
     * Supplies the criteria, entity and qty for the header and for the domain query; the shown
     * code only reads it after construction.
     */
    public CriteriaDetail criteria;
    /**
     * Starts empty and is replaced by each loaded list, which may be null. Actions and dialogs
     * send whatever it holds when they run.
     */
    public List<String> domainNames = new ArrayList<>();
    public TransferView view;
    public Context context;

    /**
     * A value of -1 means no specific transfer, and it selects the active-domains query in
     * loadDomains.
     */
    int transferId;

    public TransferPresenter(int transferId, CriteriaDetail criteria, Context context, TransferView view) {
        this.transferId = transferId;
        this.criteria = criteria;
        this.view = view;
        this.context = context;
        // Both calls run during super(), so subclass overrides of the getters run before any
        // subclass field initializers or constructor body.
        setupHeader(criteria.getQty());
        loadDomains();
    }


    /**
     * A null or empty button text skips that view call entirely. The toolbar shows a
     * plural count, e.g. qty 3 picks the plural form for 3. The subclasses shown ignore qty in
     * getHeaderDescription and use criteria.getQty().
     */
    private void setupHeader(int qty) {
        if (!TextUtils.isEmpty(getRedButtonDescription()))
            view.redButtonDescription(getRedButtonDescription());
        if (!TextUtils.isEmpty(getYellowButtonDescription()))
            view.yellowButtonDescription(getYellowButtonDescription());
        if (!TextUtils.isEmpty(getGreenButtonDescription()))
            view.greenButtonDescription(getGreenButtonDescription());

        // The qty fills the number placeholder as well as choosing the plural form.
        view.onToolbarTitle(context.getResources().getQuantityString(R.plurals.numberOfNames, qty, qty));
        view.onTitle(getTitle());
        view.onHeaderDescription(getHeaderDescription(qty));
    }

    public abstract String getTitle();

    public abstract CharSequence getHeaderDescription(int qty);

    public abstract String getRedButtonDescription();

    public abstract String getYellowButtonDescription();

    public abstract String getGreenButtonDescription();

    public abstract boolean isCancelVisible();

    public abstract boolean isShareVisible();

    public abstract int getIconRes();

    public abstract void notifyFormChanged();

    public abstract void onSecondaryAction();

    public abstract void onPrimaryAction();

    public void loadDomains() {

        view.onLoading(true);
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().getEndpointInterface();
        String authToken = SessionManager.getInstance().refreshUser().getToken();

        // Both calls are built but only one is enqueued; criteria.getCriteria() and getEntity()
        // narrow either list.
        Call<TransferListDomainsResponse> domainsActive = api.transferActiveDomainsList(authToken, criteria.getCriteria(), null, criteria.getEntity());
        Call<TransferListDomainsResponse> domainsDetails = api.transferDetailsDomainsList(authToken, transferId, criteria.getCriteria(), criteria.getEntity());

        // Without a transfer id, the active domains are listed
        if (transferId == -1)
            domainsActive.enqueue(new TransferListCallback(this));
        else
            domainsDetails.enqueue(new TransferListCallback(this));

    }

    public abstract void onDomainsLoaded(TransferListDomainsResponse domains);

    /**
     * Sends resend_foa with the entity as a one-element array under admin_emails; domainNames is
     * not used.
     */
    public void resendFoa(String entity) {
        JsonArray foaEntity = new JsonArray();
        foaEntity.add(entity);
        performAction("resend_foa", new TransferDomainsActionsRequest.Params("admin_emails", foaEntity));
    }

    public void resetTransfer() {
        // domainNames goes through Gson and back so that each name becomes a JSON string element
        // of the array sent under domains.
        JsonArray transferInside = new JsonArray();
        String domainsJson = TorlelinApi.getGson().toJson(domainNames);
        transferInside.addAll(new JsonParser().parse(domainsJson).getAsJsonArray());
        performAction("reset_transfer", new TransferDomainsActionsRequest.Params("domains", transferInside));
    }

    /**
     * Confirming runs cancelTransfer, which sends cancel_transfer for all of domainNames. The count in
     * the message is domainNames.size() at the time the dialog is built.
     */
    public void showCancelDialog() {

        String domainsText = context.getResources().getQuantityString(R.plurals.numberOfNames, domainNames.size(), domainNames.size());
        String message = context.getString(R.string.are_you_sure_you_want_to_cancel_the_transfer_of_domain, domainsText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomThemeDialog);
        builder.setTitle(context.getString(R.string.cancel_transfer));
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.cancel_transfer), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                cancelTransfer();

            }
        });
        builder.setNegativeButton(context.getString(R.string.dialog_cancel), null);
        builder.show();
    }

    /**
     * As in the cancel dialog, the message counts domainNames when it is built, while the delete
     * request serializes domainNames when the button is pressed.
     */
    public void showDeleteDialog() {
        String domainsText = context.getResources().getQuantityString(R.plurals.numberOfNames, domainNames.size(), domainNames.size());
        String message = context.getString(R.string.are_you_sure_you_want_to_delete_domain_from_this_transfer, domainsText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomThemeDialog);
        builder.setTitle(context.getString(R.string.delete_from_transfer));
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                JsonArray transferInside = new JsonArray();
                String domainsJson = TorlelinApi.getGson().toJson(domainNames);
                transferInside.addAll(new JsonParser().parse(domainsJson).getAsJsonArray());
                performAction("delete_transfer_domains", new TransferDomainsActionsRequest.Params("domains", transferInside));
            }
        });
        builder.setNegativeButton(context.getString(R.string.dialog_cancel), null);
        builder.show();
    }

    @Override
    public void onTransferListLoaded(TransferListDomainsResponse data) {
        onDomainsLoaded(data);
        domainNames = data.getTransferDomains();
        view.onDomainsList(domainNames);
        view.onLoading(false);
        // A null list skips the header rebuild, leaving the counts that came from
        // criteria.getQty().
        if (domainNames != null) {
            // For exactly one domain the toolbar shows that domain's name in place of the count
            // setupHeader just set.
            if (domainNames.size() == 1) {
                setupHeader(domainNames.size());
                view.onToolbarTitle(domainNames.get(0));
            } else {
                setupHeader(domainNames.size());
            }
        }
    }

    @Override
    public void onTransferListFatalError(Call<TransferListDomainsResponse> call, Throwable error) {
        // Loading is cleared on every ending of the list request: fatal error, cancel and request
        // error.
        view.onLoading(false);
        loadGenericError(null, call.request().toString(), error, view);
    }

    @Override
    public void onTransferListCancel(Call<TransferListDomainsResponse> call) {
        view.onLoading(false);
    }

    @Override
    public void onTransferListRequestError(Call<TransferListDomainsResponse> call, Response<TransferListDomainsResponse> response, TransferListDomainsResponse transferIssuesReponse) {
        view.onLoading(false);
        loadGenericError(null, call.request().toString(), view);
    }

    /**
     * Uses the same serialization as resetTransfer and sends it as cancel_transfer.
     */
    public void cancelTransfer() {

        JsonArray transferInside = new JsonArray();
        String domainsJson = TorlelinApi.getGson().toJson(domainNames);
        transferInside.addAll(new JsonParser().parse(domainsJson).getAsJsonArray());
        performAction("cancel_transfer", new TransferDomainsActionsRequest.Params("domains", transferInside));

    }

    /**
     * Maps an action name to its success text by exact, case-sensitive match; any unknown name
     * gets the generic action_set text.
     */
    public String getActionMessage(String action) {
        String response;
        switch (action) {
            case "cancel_transfer":
                response = context.getString(R.string.transfer_cancelled);
                break;
            case "reset_transfer":
                response = context.getString(R.string.transfer_rescanned);
                break;
            case "delete_transfer_domains":
                response = context.getString(R.string.deleted_with_success);
                break;
            case "resend_foa":
                response = context.getString(R.string.form_of_authorization_sent);
                break;
            case "update_auth":
                response = context.getString(R.string.auth_code_updated);
                break;
            default:
                response = context.getString(R.string.action_set);
                break;
        }
        return response;
    }


    /**
     * Sends a single Params entry per request and shows the loading dialog until either callback
     * hides it.
     */
    public void performAction(String action, TransferDomainsActionsRequest.Params params) {

        view.onLoadingDialog(true);
        List<TransferDomainsActionsRequest.Params> paramsList = new ArrayList<>();
        paramsList.add(params);

        String authToken = SessionManager.getInstance().refreshUser().getToken();

        TransferDomainsActionsRequest requestTransferAction = new TransferDomainsActionsRequest(action, paramsList);
        TorlelinApi.getInstance().getEndpointInterface().transferDomainsActions(authToken, requestTransferAction).enqueue(new Callback<TransferActionResponse>() {
            @Override
            public void onResponse(Call<TransferActionResponse> call, Response<TransferActionResponse> response) {

                view.onLoadingDialog(false);

                if (response.isSuccessful()) {

                    // A delete reply whose first result is successful ends here; otherwise the
                    // general checks below also run for deletes.
                    if ("delete_transfer_domains".equalsIgnoreCase(response.body().getAction())
                            && !response.body().getResult().isEmpty()) {
                        boolean isSuccess = response.body().getResult().get(0).isSuccess();

                        if (isSuccess) {
                            view.onActionSuccess(getActionMessage(action));
                            return;
                        }
                    }

                    List<TransferActionResponse.Params> params = response.body().getResult();
                    boolean successfullyTransferred = true;
                    // An empty result list counts as a failure and shows the generic retry
                    // message.
                    if (params.isEmpty()) {
                        view.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));
                        return;
                    }
                    for (TransferActionResponse.Params param : params) {
                        List<TransferAction> transferList = param.getTransferActionList();
                        for (TransferAction transferAction : transferList) {
                            if (!transferAction.isSuccess()) {
                                successfullyTransferred = false;
                                view.onGenericError(transferAction.getReason());
                                // break leaves only the inner loop, so each Params entry can
                                // report its first failure. For example, two entries with one
                                // failed action each give two error messages and no success.
                                break;
                            }
                        }
                    }
                    // Success is reported only if no action in any entry failed.
                    if (successfullyTransferred) {
                        view.onActionSuccess(getActionMessage(action));
                    }

                } else {
                    // Replies that are not successful go to loadGenericError along with the
                    // response.
                    loadGenericError(response, call.request().toString(), view);

                }
            }

            @Override
            public void onFailure(Call<TransferActionResponse> call, Throwable error) {
                view.onLoadingDialog(false);
                loadGenericError(null, call.request().toString(), error, view);
            }
        });
    }

    /**
     * Callbacks the presenter drives. Button-description methods are called only for non-empty
     * texts, and onHeaderDescription and onToolbarTitle can be called several times per load.
     */
    public interface TransferView extends BaseView {
        void onDomainsList(List<String> domains);

        void onTitle(String title);

        void onToolbarTitle(String title);

        void onHeaderDescription(CharSequence description);

        void redButtonDescription(String text);

        void yellowButtonDescription(String text);

        void greenButtonDescription(String text);

        void onLoading(boolean isLoading);

        void onActionSuccess(String message);

        void onLoadingDialog(boolean isLoading);

    }


}
