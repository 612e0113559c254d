/*
 * Loads the user's job history one page per loadNextPage call and hands each page to a
 * JobHistoryView. currentPage advances with each request, and totalPages is refreshed from the
 * pagination header of each non-empty response. Repeated calls therefore stop once the counter
 * passes the last known page. Requests run on the io scheduler and results arrive on the main
 * thread, where loading state and errors are reported through the view.
 */
package com.torlelin.presenter;

import android.content.Context;

import com.torlelin.listener.BaseView;
import com.torlelin.model.Job;
import com.torlelin.model.JobsHistoryResponse;
import com.torlelin.model.PaginationHeader;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class ErrorViewModel extends ApiViewModel {
    private Context context;
    private JobHistoryView view;

    /**
     * Next page to request, starting at 1; it is incremented when the request is built, not when
     * the request succeeds.
     */
    private int currentPage = 1;
    /**
     * Assumed to be 1 until a response reports the real count, so the first call goes ahead
     * whenever a user is present.
     */
    private int totalPages = 1;

    public ErrorViewModel(Context context, JobHistoryView view) {
        this.context = context;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    /* --------------------------- Requests --------------------------- */

    public void loadNextPage() {
        // e.g. with totalPages 3, the calls for pages 1, 2 and 3 are sent; a fourth call finds
        // currentPage 4 > 3 and does nothing. A missing user also blocks the request.
        if (currentPage <= totalPages && sessionManager.refreshUser() != null) {
            view.onLoading(true);
            // currentPage++ passes the current page and then advances the counter, so a failed
            // page is not requested again by the next call.
            Subscription subscription = service.jobHistory(sessionManager.refreshUser().getToken(), "desc", currentPage++, 25, "id")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<JobsHistoryResponse>() {
                        @Override
                        public void onCompleted() {
                            // The loading indicator is hidden only on completion or error, after
                            // onNext has delivered the page.
                            view.onLoading(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onLoading(false);
                            loadGenericError(context, e, view);
                        }

                        @Override
                        public void onNext(JobsHistoryResponse performTransferResponse) {
                            List<Job> jobs = performTransferResponse.getJobs();
                            // An empty page shows the empty-history state and leaves totalPages
                            // unchanged.
                            if (jobs.isEmpty()) {
                                view.onEmptyHistory();
                            } else {
                                PaginationHeader header = performTransferResponse.getPaginationHeader();
                                totalPages = header.getTotalPages();

                                view.onJobsLoad(jobs);
                            }
                        }
                    });
            compositeSubscription.add(subscription);
        }
    }

    /* --------------------------- Interface --------------------------- */

    public interface JobHistoryView extends BaseView {
        void onLoading(boolean show);
        void onJobsLoad(List<Job> jobs);
        void onEmptyHistory();
    }
}
