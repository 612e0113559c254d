/*
 * Parses a JSON array into jobs and polls their status through a JobStatusFetcher until none is
 * running, reporting each running job's progress to the view on every round. startJobs must run
 * before stopJobs or any callback, because syncManager stays null until then. Both the finished
 * path and the retry-limit path post Event.BULK_FINISHED on EventBus and on RxBus.
 */
package com.torlelin.jobs;

import com.google.gson.reflect.TypeToken;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.model.Event;
import com.torlelin.model.Job;
import com.torlelin.model.RxBus;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JobPresenter extends ApiViewModel implements JobStatusFetcher.JobResultListener {
  private JobView view;
  private List<Job> jobs;
  private JobStatusFetcher syncManager;

  public JobPresenter(String json, JobView view) {
    // The anonymous TypeToken subclass keeps the full List<Job> type at runtime, so Gson builds
    // Job objects instead of generic maps.
    Type listType = new TypeToken<List<Job>>() {
    }.getType();
    this.jobs = TorlelinApi.getGson().fromJson(json, listType);
    this.view = view;
  }

  /**
   * With nothing running, it reports the final counts and broadcasts Event(BULK_FINISHED) on both buses.
   * Otherwise it reports each running job's progress and polls again.
   */
  @Override public void onJobsCollected(List<Job> processed, List<Job> terminated, List<Job> running) {
    if (running.isEmpty()) {
      view.onCountsUpdated(processed.size(), terminated.size());
      EventBus.getDefault().post(new Event(Event.BULK_FINISHED));
      RxBus.getDefault().send(new Event(Event.BULK_FINISHED));
    } else {
      for (Job job : running) {
        view.onTaskProgress(job.getTaskComplete(), job.getTaskTotal());
      }
      // Each round with running jobs triggers another poll, so the loop ends only when running
      // comes back empty or the retry limit is reached.
      syncManager.pollJobs();
    }
  }

  @Override public void onRetryLimitReached() {
    EventBus.getDefault().post(new Event(Event.BULK_FINISHED));
    RxBus.getDefault().send(new Event(Event.BULK_FINISHED));
    view.onComplete();
    // Polling is cancelled after the view is told it is complete, so no further callbacks start a
    // new round.
    stopJobs();
  }

  public void stopJobs() {
    syncManager.cancelPolling();
  }

  public void startJobs() {
    // Each call builds a new fetcher over the jobs parsed in the constructor and passes 10 as its
    // first argument.
    this.syncManager = new JobStatusFetcher(10, jobs, this);
    syncManager.pollJobs();
  }

  public interface JobView extends BaseView {
    void onTaskProgress(int currentCount, int maxCount);

    void onCountsUpdated(int successCount, int failureCount);

    void onComplete();
  }
}
