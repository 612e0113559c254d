/*
 * Loads one job for callerId, sends its display fields to a JobDetailsView, and opens a task list
 * for it. startLoading must finish before openTaskActivity, since both use the lateinit jobRar
 * that only startLoading sets. The job comes from the in-memory DataHolder or, failing that, from
 * the stored holder row.
 */
package com.torlelin.cart

import android.content.Context
import android.graphics.drawable.Drawable
import com.torlelin.listener.BaseView
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.model.Job
import com.torlelin.model.registrar.TaskBundle
import com.torlelin.viewmodel.ScopedFormItem
import com.torlelin.ui.domain.JobHistoryItemViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class JobDetailsPresenter(val context: Context, val callerId: String, val listener: JobDetailsView) : ScopedFormItem() {
    init {
        compositeSubscription = CompositeSubscription()
    }

    private lateinit var jobRar: Job

    fun startLoading() = launch {
        dataHolder.apply {
            // Runs on GlobalScope, so the read is not a child of the launched coroutine; await
            // suspends that coroutine until the result is ready.
            jobRar = GlobalScope.async {
                // keep the local holder table small once this caller's row is read
                val dao = UniDatabase.getInstance(context).holderDao()
                val holder = dao.findByCallerId(callerId)
                // The row for callerId is read first, so clearing every row once more than 20 are
                // stored does not lose it for this call.
                if (dao.count() > 20)
                    dao.clear()
                // The in-memory holder wins over the stored row.
                val cached = DataHolder.load(callerId) as? Job
                if (cached != null)
                    return@async cached
                val json = holder?.item
                val gson = JsonHolder.gson
                if (json.isNullOrBlank())
                    null
                else
                    gson.fromJson(json, Job::class.java)
            }.await()!!
            val item = JobHistoryItemViewModel(context, jobRar)
            listener.onDescription(item.idAndTaskCount)
            listener.onType(item.getTypeName())
            listener.onLastUpdate(item.createdAgo)
            listener.onStatus(item.statusText, item.getBackground())
            // Completed and failed lines are sent only when their counts are above zero.
            if (item.successfulTaskCount > 0)
                listener.onCompletedTasks(item.getCompletedTasksText())
            if (item.getJobRar().taskFailed > 0)
                listener.onFailedTasks(item.getFailedTasksText())
        }
    }

    fun openTaskActivity(taskType: Int) {
        val h_code = super.hashCode().toString()
        // Type 3 takes taskComplete, 4 takes taskFailed, any other type 0; the !! below throws if
        // the chosen value is null.
        val error_type = when (taskType) {
            3 -> jobRar.taskComplete
            4 -> jobRar.taskFailed
            else -> 0
        }
        val e_code = error_type!!
        val id = jobRar.id
        // The intent carries only this presenter's identity hash, and the bundle is stored under
        // that key.
        DataHolder.put(h_code, TaskBundle(id, e_code, taskType))
        val intent = IntentFactory.intentForTaskList(context, h_code)
        context.startActivity(intent)
    }

    interface JobDetailsView : BaseView {
        fun onDescription(description: String)

        fun onType(type: String)

        fun onLastUpdate(lastUpdate: String)

        fun onStatus(status: String, background: Drawable?)

        fun onCompletedTasks(completedText: String)

        fun onFailedTasks(failedText: String)
    }
}
