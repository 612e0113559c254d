/*
 * Lists the domains of a transfer and prices them. loadDomains either asks for a transfer's
 * transfer_ready domains or for active domains matching the criteria parsed in the constructor. On
 * success it sets the header from the count and passes the names to loadPricing. The pricing reply
 * fills the view's list and then the total, which updateTotal sums from per-domain prices as
 * hundredths and formats in US currency. The names from the latest listing are also kept in a
 * static list.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.listener.BaseView;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.DomainsTransfer;
import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.model.TransferPricingRequest;
import com.torlelin.model.TransferToTorlelinPricingResponse;
import com.torlelin.network.TransferListCallback;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.text.NumberFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DomainTransferListPresenter extends ApiViewModel {
    private final Context context;
    private final int transferId;
    private CriteriaDetail criteria;
    private TransferListView view;
    private Call<TransferListDomainsResponse> transferCall;

    /**
     * Static, so it is shared by all instances and overwritten by each successful listing.
     */
    public static List<String> transferDomainNames;

    public DomainTransferListPresenter(Context context, String criteriaString, int transferId, TransferListView view) {
        this.context = context;

        // Criteria stays null unless a non-empty string is given. The transferId -1 branch of
        // loadDomains reads it, so that case needs a non-empty criteriaString.
        if (!TextUtils.isEmpty(criteriaString))
            criteria = TorlelinApi.getGson().fromJson(criteriaString, CriteriaDetail.class);

        this.transferId = transferId;
        this.view = view;
    }

    public void cancel() {
        // Cancels the listing call stored by the latest loadDomains.
        transferCall.cancel();
    }

    public void updateTotal(List<DomainsTransfer> transferDomains) {
        // An empty list calls onEmptyDomains and leaves the total unchanged.
        if (transferDomains.isEmpty()) {
            view.onEmptyDomains();
            return;
        }

        // Prices are summed as integers and divided by 100 when formatted. For example, 1299 and
        // 850 give 2149, shown as $21.49.
        int intTotal = 0;
        for (DomainsTransfer transferDomain : transferDomains)
            intTotal += transferDomain.getPrice();

        NumberFormat nf = AppUtils.getUsCurrencyFormat();
        String total = nf.format((double) intTotal / 100);
        view.onTotalChanged(total);
    }

    public void loadDomains() {
        // The listing's failure callbacks and the pricing callbacks turn the indicator off, so it
        // stays on across both requests.
        view.onLoading(true);

        TorlelinApi.EndpointInterface service = TorlelinApi.getInstance().createEndpoint();
        String token = SessionManager.getInstance().refreshUser().getToken();

        // A transferId of -1 selects the active-domains query by criteria instead of one
        // transfer's ready domains.
        if (transferId != -1)
            transferCall = service.transferDetailsDomainsList(token, transferId, "transfer_ready", null);
        else
            transferCall = service.transferActiveDomainsList(token, criteria.getCriteria(), null, null);

        TransferListCallback readyDomainsCallback = new TransferListCallback(new TransferListCallback.Listener() {
            @Override
            public void onTransferListLoaded(TransferListDomainsResponse body) {
                int size = body.getTransferDomains().size();

                // The names are stored before pricing starts, so they are available even if
                // pricing fails.
                transferDomainNames = body.getTransferDomains();
                // The domain count selects the plural form and is also formatted into the header
                // text.
                String desc = context.getResources().getQuantityString(R.plurals.domains_ready_plural, size, size);

                view.onHeaderDescription(context.getString(R.string.begin_transfer_in_title, desc));
                loadPricing(body.getTransferDomains());
            }

            @Override
            public void onTransferListFatalError(Call<TransferListDomainsResponse> call, Throwable t) {
                view.onLoading(false);
                loadGenericError(null, call.request().toString(), t, view);
            }

            @Override
            public void onTransferListRequestError(Call<TransferListDomainsResponse> call, Response<TransferListDomainsResponse> response, TransferListDomainsResponse errorBody) {
                view.onLoading(false);
                loadGenericError(response, call.request().toString(), view);
            }

            // A cancelled listing only turns the loading indicator off.
            @Override
            public void onTransferListCancel(Call<TransferListDomainsResponse> call) {
                view.onLoading(false);
            }
        });
        transferCall.enqueue(readyDomainsCallback);
    }

    public void loadPricing(List<String> domainNames) {
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.EndpointInterface loadPricingService = TorlelinApi.getInstance().createEndpoint();

        // Unlike the CSV flow, this request sends no type with the names.
        TransferPricingRequest request = new TransferPricingRequest(null, domainNames);

        loadPricingService.transferToTorlelinPricing(token, request)
                .enqueue(new Callback<TransferToTorlelinPricingResponse>() {
                    @Override
                    public void onFailure(Call<TransferToTorlelinPricingResponse> call, Throwable t) {
                        view.onLoading(false);
                        loadGenericError(null, call.request().toString(), t, view);
                    }

                    @Override
                    public void onResponse(Call<TransferToTorlelinPricingResponse> call, Response<TransferToTorlelinPricingResponse> response) {
                        view.onLoading(false);

                        if (response.isSuccessful()) {
                            // The same list goes to the view and then to updateTotal, so the shown
                            // total matches the shown rows.
                            List<DomainsTransfer> transferDomains = response.body().getTransferDomains();
                            view.onDomainsLoad(transferDomains);
                            updateTotal(transferDomains);
                        } else {
                            loadGenericError(response, call.request().toString(), view);
                        }
                    }
                });
    }

    public interface TransferListView extends BaseView {

        void onLoading(boolean on);
        void onTotalChanged(String total);
        void onEmptyDomains();
        void onDomainsLoad(List<DomainsTransfer> transferDomains);
        void onHeaderDescription(CharSequence description);

    }
}
