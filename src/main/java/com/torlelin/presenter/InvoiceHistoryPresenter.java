/*
 * Pages through order history 25 invoices at a time, sorted by invoice_id in descending order.
 * nextPage advances when a request is sent and steps back on failure, so the next call retries the
 * same page. totalPages comes from each successful response's pagination header, and calls past
 * that last page do nothing.
 */
package com.torlelin.presenter;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.Invoice;
import com.torlelin.model.OrderHistoryResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceHistoryPresenter extends ApiViewModel {
    private InvoiceHistoryView view;
    /**
     * Both start at 1, so the first call always requests page 1, before any pagination header has
     * been seen.
     */
    private int nextPage = 1, totalPages = 1;

    public InvoiceHistoryPresenter(InvoiceHistoryView view) {
        this.view = view;
    }

    public void loadNextPage() {
        // For example, after page 3 of 3 loads, nextPage is 4 and further calls return at once.
        if (nextPage > totalPages)
            return; // no more pages to load

        view.onLoading(true);
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.getInstance().createEndpoint()
                .orderHistory(token, "desc",
                        nextPage++, 25, "invoice_id")
                .enqueue(new Callback<OrderHistoryResponse>() {
                    @Override
                    public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                        view.onLoading(false);
                        // Steps back so the failed page is requested again on the next call.
                        nextPage--;
                        loadGenericError(null, call.request().toString(), t, view);
                        AppLogger.reportError(InvoiceHistoryPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                    }

                    @Override
                    public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                        view.onLoading(false);

                        if (response.isSuccessful()) {
                            OrderHistoryResponse orderHistoryResponse = response.body();
                            // An empty page calls onEmptyHistory without updating totalPages, and
                            // nextPage stays advanced.
                            if (orderHistoryResponse.getInvoices().isEmpty()) {
                                view.onEmptyHistory();
                                return;
                            }

                            totalPages = orderHistoryResponse.getPaginationHeader().getTotalPages();
                            view.onInvoicesLoad(orderHistoryResponse.getInvoices());
                        } else {
                            nextPage--;
                            loadGenericError(response, call.request().toString(), view);
                        }
                    }
                });
    }

    public interface InvoiceHistoryView extends BaseView {
        void onInvoicesLoad(List<Invoice> invoices);
        void onLoading(boolean on);
        void onEmptyHistory();
    }
}
