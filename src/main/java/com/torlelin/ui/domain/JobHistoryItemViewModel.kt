/*
 * Renders one job from the job history list: its status colour, label, type name, task counts and
 * age. The status comes from the job's status, except that a completed job with failed tasks
 * counts as having issues, and that case is checked first everywhere. A tap either shows an
 * in-progress dialog or caches the job and opens its details screen.
 */
package com.torlelin.ui.domain

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.ViewUtils
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.Job
import com.torlelin.viewmodel.ScopedFormItem
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * Runs in the coroutine scope that ScopedFormItem provides, which onItemClick uses to launch.
 */
class JobHistoryItemViewModel(private val context: Context, private val jobRar: Job): ScopedFormItem() {

    private val hasIssues: Boolean
        get() = (Job.STATUS_COMPLETED == jobRar.status && jobRar.taskFailed > 0)

    /**
     * Tints a new rounded shape: warning, then error for failed, then main for completed, then
     * info for every other status. The issue check must come first, because a completed job with
     * failures would otherwise get the completed colour.
     */
    fun getBackground(): Drawable? {
        val d = ContextCompat.getDrawable(context, R.drawable.default_text_round_shape)
        if (hasIssues) {
            d?.let { ViewUtils.tintDrawable(it, context, R.color.warning) }
            return d
        } else if (Job.STATUS_FAILED == jobRar.status) {
            d?.let { ViewUtils.tintDrawable(it, context, R.color.error) }
            return d
        } else if (Job.STATUS_COMPLETED == jobRar.status) {
            d?.let { ViewUtils.tintDrawable(it, context, R.color.main) }
            return d
        } else{
            d?.let { ViewUtils.tintDrawable(it, context, R.color.info) }
            return d
        }
    }

    val idAndTaskCount: String
        get() {
            // The plural form of the task label follows taskTotal, so 1 and 3 can get different
            // words.
            val task = context.resources.getQuantityString(R.plurals.task, jobRar.taskTotal)
            val count = "${jobRar.taskTotal} $task"
            return "ID ${jobRar.id} \u2022 $count"
        }

    val statusText: String
        get() = if (hasIssues) context.getString(R.string.completed_with_issues) else when (jobRar.status) {
            Job.STATUS_COMPLETED -> context.getString(R.string.completed)
            Job.STATUS_FAILED -> context.getString(R.string.failed)
            Job.STATUS_INITIALIZING -> context.getString(R.string.initializing)
            Job.STATUS_SCHEDULED -> context.getString(R.string.scheduled)
            Job.STATUS_SUBMITTED -> context.getString(R.string.submitted)
            Job.STATUS_PROCESSING -> context.getString(R.string.processing)
            Job.STATUS_CANCELLED -> context.getString(R.string.cancelled)
            else -> jobRar.status
        }

    fun getTypeName(): String {
        // A missing type falls back to the unknown-type label; otherwise the "reg_" prefix is
        // stripped before the name is made readable.
        val jobType = jobRar.type?.replace("reg_", "")
        val readableType = AppUtils.toPascalCase(jobType ?: context.getString(R.string.unknown_type))
        return AppUtils.splitCamelCase(readableType)
    }

    fun getCompletedTasksText(): String{
        val completedTasks = successfulTaskCount
        return context.resources.getQuantityString(R.plurals.numberOfItems, completedTasks, completedTasks)
    }

    fun getFailedTasksText(): String{
        val failedTasks = jobRar.taskFailed
        return context.resources.getQuantityString(R.plurals.numberOfItems, failedTasks, failedTasks)
    }

    /**
     * Using completed date if it exists else jobRar.createdDate.
     */
    val createdAgo: String
        get(){
            val current = DateTime().millis
            // Both dates are turned into millis so the relative time is taken from now back to
            // that moment.
            val previous = DateTime(jobRar.completedDate ?: jobRar.createdDate).millis
            return AppUtils.getRelativeTime(current, previous)
        }

    val successfulTaskCount : Int
        get() = (jobRar.taskComplete - jobRar.taskFailed)

    fun onItemClick(view: View) {
        // Jobs that are still initializing or processing have no details yet, so only a dialog is
        // shown.
        if (jobRar.status == Job.STATUS_INITIALIZING || jobRar.status == Job.STATUS_PROCESSING) {
            val title = context.getString(R.string.job_in_progress)
            val message = context.getString(R.string.processing_job_text)
            showInfoDialog(title, message)
        } else {
            launch {
                // The job's hash code is the cache key handed to the details intent.
                val jobGuid = jobRar.hashCode().toString()
                // Awaiting the save before starting the activity means the entry is written before
                // the details screen is opened.
                DataHolder.AccountCache.saveAsync(context, jobGuid, jobRar).await()
                val intent = IntentFactory.intentForJobHistorySummaryDetails(context, jobGuid)
                context.startActivity(intent)
            }
        }
    }

    fun showInfoDialog(title: String, message: CharSequence): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.CustomThemeDialog)
        with(builder) {
            setTitle(title)
            setMessage(message)
            // A null listener means the positive button only closes the dialog.
            setPositiveButton(context.getString(R.string.ok_got_it), null)
        }
        return builder.show()
    }

    fun getJobRar(): Job { return jobRar }

    fun getHostContext(): Context{ return context }

}
