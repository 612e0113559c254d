/*
 * Runs a batch of jobs given as the "jobs" extra inside a legacy IntentService and reports their
 * progress in one foreground notification. onHandleIntent copies the extras into fields, starts a
 * JobPresenter and then posts the foreground notification. The presenter reports back through the
 * JobView callbacks, and each callback edits the shared notificationBuilder and reposts it under
 * notificationId. A "checkout" intent type switches the texts and the tap targets to payment,
 * order and receipt screens.
 */
package com.torlelin.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.jobs.JobPresenter;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.IntentFactory;

import java.util.UUID;

public class TorlelinJobsService extends IntentService implements JobPresenter.JobView {

    /**
     * Created in startJobNotification and reused by every callback, so each update keeps the
     * title, color and tap intent already set.
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    /**
     * Random per run; it serves as the notification id and as the request code of every pending
     * intent built here.
     */
    private int notificationId;
    /**
     * Set to -1 when the start intent has no invoice id, which sends a finished checkout to job
     * history instead of a receipt.
     */
    private int invoiceId;

    private JobPresenter jobsRunner;
    private boolean isCheckout;

    public TorlelinJobsService() {
        super("TorlelinJobsService");
    }

    private void startJobNotification() {


        // Casting the UUID's low 64 bits to int gives a random int that may be negative.
        notificationId = (int) UUID.randomUUID().getLeastSignificantBits();
        int messageId;
        if (isCheckout) {
            messageId = R.string.processing_your_payment;
        } else {
            messageId = R.string.updating_domains;
        }

        String message = getString(messageId);
        notificationBuilder = new NotificationCompat.Builder(this, "default");
        notificationBuilder.setContentTitle("Torlelin");
        notificationBuilder.setContentText(message);
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.main));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.notification_animation);

        Intent pushIntent;
        if (isCheckout) {
            pushIntent = IntentFactory.intentForOrderHistory(this);
        } else {
            pushIntent = IntentFactory.intentForJobHistory(this);
        }

        // Flags 0 means a matching existing pending intent is returned unchanged.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, pushIntent, 0);
        notificationBuilder.setContentIntent(contentIntent);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app has posted before the progress notification appears.
        notificationManager.cancelAll();
        // Promotes the service to the foreground with this notification visible.
        startForeground(notificationId, notificationBuilder.build());
    }

    @Override
    public void onComplete() {
        // Points the tap at job history, shows the problem message, swaps the animated icon for a
        // static one and removes the progress bar.
        Intent pushIntent = IntentFactory.intentForJobHistory(this);
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, pushIntent, 0);

        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setContentText(getString(R.string.there_has_been_a_problem_check_your_job_history));
        notificationBuilder.setSmallIcon(R.drawable.logo4);
        notificationBuilder.setProgress(0, 0, false);
        notificationManager.notify(notificationId, notificationBuilder.build());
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
            // Checkout fills the second placeholder with the bare count and update mode fills it
            // with the plural phrase; for example progress 2 of 5 gives processing_x_of_y with 2
            // and "5".
            message = getString(resId, progress, String.valueOf(pendingCount));
        } else {
            resId = R.string.updating_x_of_y;
            message = getString(resId, progress, domains);
        }

        if (isCheckout) {
            // With a single job, or once progress equals the total, a generic text replaces the
            // x-of-y message; for example 5 of 5 shows checking_domains.
            notificationBuilder.setContentText(pendingCount == 1 || progress == pendingCount ? getString(R.string.checking_domains) : message);
        } else {
            notificationBuilder.setContentText(pendingCount == 1 || progress == pendingCount ? getString(R.string.updating_domains) : message);
        }
        // Indeterminate is true, so the bar animates and does not show progress as a fraction of
        // pendingCount.
        notificationBuilder.setProgress(pendingCount, progress, true);
        notificationManager.notify(notificationId, notificationBuilder.build());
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

        // A checkout with a known invoice id opens that receipt; every other case opens job
        // history.
        if (isCheckout && invoiceId != -1) {
            pushIntent = IntentFactory.intentForReceipt(this, invoiceId, true, false);
        } else {
            pushIntent = IntentFactory.intentForJobHistory(this);
        }

        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, pushIntent, 0);

        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setContentText(message);
        notificationBuilder.setSmallIcon(R.drawable.logo4);
        notificationBuilder.setProgress(0, 0, false);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    public void onGenericError(String message) {
        // Reports the message wrapped in a Throwable, removes all of the app's notifications and
        // stops the service.
        AppLogger.reportError(getClass().getSimpleName(), new Throwable(message), message);
        notificationManager.cancelAll();
        stopSelf();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The extras are stored in fields before the presenter starts, because the callbacks read
        // isCheckout and invoiceId.
        String jobs = intent.getStringExtra("jobs");
        String jobsIntentType = intent.getStringExtra("jobs_intent_type");
        invoiceId = intent.getIntExtra("invoice_id", -1);
        isCheckout = "checkout".equalsIgnoreCase(jobsIntentType);
        jobsRunner = new JobPresenter(jobs, this);
        jobsRunner.startJobs();
        startJobNotification();
    }
}
