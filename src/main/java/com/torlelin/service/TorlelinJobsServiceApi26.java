/*
 * Runs the same job batches as a JobIntentService. onStartCommand stores the extras, posts a
 * low-priority foreground progress notification and enqueues work that carries the jobs string.
 * onHandleWork then builds a JobPresenter on the work thread. Progress callbacks update
 * progressBuilder under notificationId. Completion callbacks post a separate result notification
 * and stop the service, while errors clear all notifications and stop it. onDestroy stops any
 * running presenter.
 */
package com.torlelin.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.jobs.JobPresenter;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.IntentFactory;

import java.util.UUID;

public class TorlelinJobsServiceApi26 extends JobIntentService implements JobPresenter.JobView {

    /**
     * Built in startJobNotification and reused by onTaskProgress, so each update keeps the
     * settings already made.
     */
    private NotificationCompat.Builder progressBuilder;

    private NotificationManager notificationManager;
    private int notificationId;

    /**
     * Copied from the start intent so that startJobNotification can forward it in the enqueued
     * work intent.
     */
    private String jobs;
    private String jobsIntentType;
    private int invoiceId;

    private boolean isCheckout;

    private JobPresenter jobsRunner;

    /**
     * Posts a result notification on the "general" channel with fixed id 0, so each new result
     * replaces the previous one. Its pending intent uses request code 0 and FLAG_ONE_SHOT, so it
     * can be sent only once.
     */
    private void showNotification(String title, String message, Intent pushIntent) {


        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, pushIntent, PendingIntent.FLAG_ONE_SHOT);

        Uri soundUri = Uri.parse("android.resource://" + getBaseContext()
                .getPackageName() + "/" + R.raw.notification_sound);

        NotificationCompat.Builder mNotifyBuilder;

        mNotifyBuilder = new NotificationCompat.Builder(this, "general");

        mNotifyBuilder.setSmallIcon(R.drawable.ic_status_bar)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentText(message)
                .setSound(soundUri);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);

        mNotifyBuilder.setStyle(bigTextStyle);
        mNotifyBuilder.setContentIntent(contentIntent);
        mNotifyBuilder.setColor(ContextCompat.getColor(this, R.color.main));
        mNotifyBuilder.setPriority(Notification.PRIORITY_HIGH);

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, mNotifyBuilder.build());
    }

    private void startJobNotification() {

        // Random int from the UUID's low bits; it is used both as the notification id and as the
        // pending intent request code.
        notificationId = (int) UUID.randomUUID().getLeastSignificantBits();
        int resId;
        if (isCheckout) {
            resId = R.string.processing_your_payment;
        } else {
            resId = R.string.updating_domains;
        }

        String contentText = getString(resId);

        // The "background" channel, low priority and an indeterminate bar keep the progress
        // notification quiet until the first progress callback changes it.
        progressBuilder = new NotificationCompat.Builder(this, "background");

        progressBuilder.setSmallIcon(R.drawable.ic_status_bar);
        progressBuilder.setContentTitle("");
        progressBuilder.setContentText(contentText);
        progressBuilder.setProgress(0, 0, true);
        // This second setSmallIcon overrides the one above, so the animated icon is the one shown.
        progressBuilder.setSmallIcon(R.drawable.notification_animation);
        progressBuilder.setPriority(Notification.PRIORITY_LOW);
        progressBuilder.setColor(ContextCompat.getColor(this, R.color.main));

        Intent pushIntent;
        if (isCheckout) {
            pushIntent = IntentFactory.intentForOrderHistory(this);
        } else {
            pushIntent = IntentFactory.intentForJobHistory(this);
        }

        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, pushIntent, 0);
        progressBuilder.setContentIntent(contentIntent);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // All of the app's notifications are cleared before the service is promoted to the
        // foreground with the progress notification.
        notificationManager.cancelAll();
        startForeground(notificationId, progressBuilder.build());

        // The same job id must be used for every enqueue of this class. onHandleWork reads the
        // jobs extra of the enqueued intent.
        TorlelinJobsServiceApi26.enqueueWork(this, TorlelinJobsServiceApi26.class, 56026, new Intent().putExtra("jobs", jobs));
    }

    /**
     * setInterruptIfStopped(true) makes JobIntentService interrupt the code in onHandleWork once
     * the service is stopped.
     */
    private void stopJob() {
        stopSelf();
        setInterruptIfStopped(true);
    }

    @Override
    public void onComplete() {
        String title = getString(R.string.job_history);
        String message = getString(R.string.there_has_been_a_problem_check_your_job_history);

        Intent pushIntent = IntentFactory.intentForJobHistory(this);
        // The result goes out as a separate notification with id 0, and the service is then
        // stopped.
        showNotification(title, message, pushIntent);
        stopJob();
    }

    @Override
    public void onTaskProgress(int progress, int pendingCount) {
        // Plural phrase for the job count; for example pendingCount 3 selects the numberOfDomains
        // form for 3.
        String domains = getResources().getQuantityString(R.plurals.numberOfDomains, pendingCount, pendingCount);
        String message;
        int resId;
        if (isCheckout) {
            resId = R.string.processing_x_of_y;
            message = getString(resId, progress, String.valueOf(pendingCount));
        } else {
            resId = R.string.updating_x_of_y;
            message = getString(resId, progress, domains);
        }

        if (isCheckout) {
            // A single job, or progress equal to the total (for example 4 of 4), shows the generic
            // text instead of the x-of-y message.
            progressBuilder.setContentText(pendingCount == 1 || progress == pendingCount ? getString(R.string.checking_domains) : message);
        } else {
            progressBuilder.setContentText(pendingCount == 1 || progress == pendingCount ? getString(R.string.updating_domains) : message);
        }
        // Indeterminate is true, so the bar animates and does not show progress as a fraction.
        progressBuilder.setProgress(pendingCount, progress, true);
        notificationManager.notify(notificationId, progressBuilder.build());
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Runs on the work thread. It reads the jobs value carried by the enqueued intent.
        jobsRunner = new JobPresenter(intent.getStringExtra("jobs"), this);
        jobsRunner.startJobs();
    }

    @Override
    public void onCountsUpdated(int successCount, int failureCount) {
        String message;
        if (isCheckout) {
            message = getString(R.string.checkout_complete_tap_to_see);
        } else {
            message = getString(R.string.update_complete_tap_to_see);
        }

        Intent pushIntent;

        // Only a checkout with a known invoice id opens the receipt; every other case opens job
        // history.
        if (isCheckout && invoiceId != -1) {
            pushIntent = IntentFactory.intentForReceipt(this, invoiceId, true, false);
        } else {
            pushIntent = IntentFactory.intentForJobHistory(this);
        }

        String title = getString(R.string.job_history);

        // The summary is shown as its own sound-playing notification before the service and its
        // work are stopped.
        showNotification(title, message, pushIntent);
        stopJob();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // jobsRunner is still null if onHandleWork never ran, and this check skips stopJobs in
        // that case.
        if (jobsRunner != null) {
            jobsRunner.stopJobs();
        }
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    public void onGenericError(String message) {
        AppLogger.reportError(getClass().getSimpleName(), new Throwable(message), message);
        // Removes all of the app's notifications, including the foreground one, before stopping.
        notificationManager.cancelAll();
        stopJob();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no jobs, so the method returns without posting a notification or
        // enqueuing work.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        jobs = intent.getStringExtra("jobs");
        jobsIntentType = intent.getStringExtra("jobs_intent_type");
        invoiceId = intent.getIntExtra("invoice_id", -1);
        isCheckout = "checkout".equalsIgnoreCase(jobsIntentType);
        // The foreground notification is posted and the work is enqueued before control passes to
        // JobIntentService.
        startJobNotification();
        return super.onStartCommand(intent, flags, startId);
    }
}
