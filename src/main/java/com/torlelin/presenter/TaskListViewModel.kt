/*
 * Pages through the tasks of one job for a view, using a TaskBundle that DataHolder returns for
 * callerId when the view model is built. The init block turns the bundle's status into a status_id
 * filter inside a 30-per-page Pagination and may publish a title. loadTasks then raises the page
 * number, requests that page on the io scheduler and hands the tasks to the listener on the main
 * thread. The total page count from each response is stored in the shared pagination, which
 * controls whether later calls fetch anything. Every request subscription is collected in the
 * CompositeSubscription created here.
 */
package com.torlelin.presenter

import android.content.Context
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.Task
import com.torlelin.model.registrar.Condition
import com.torlelin.model.registrar.Field
import com.torlelin.model.registrar.Filter
import com.torlelin.model.registrar.Pagination
import com.torlelin.model.registrar.TaskBundle
import com.torlelin.viewmodel.ScopedFormItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class TaskListViewModel(val context: Context, private val callerId: String,
                        val listener: TaskListView): ScopedFormItem() {

    private var pagination: Pagination
    private var taskBundle: TaskBundle?

    init {
        compositeSubscription = CompositeSubscription()

        // The newest entry for this caller wins. load reads it before pruning the shared holder
        // (past 20 entries its five oldest go), under the holder's lock.
        this.taskBundle = DataHolder.load(callerId) as? TaskBundle

        // A null bundle or status becomes the string "null" through Kotlin's nullable toString, so
        // the filter still gets one value.
        val field = Field("status_id", listOf(Condition("equal", listOf(this.taskBundle?.status.toString()))))

        val filter = Filter(listOf(field))
        this.pagination = Pagination(filter = filter.filter, perPage = 30)

        // Update view title according to task bundle.
        this.taskBundle?.totalTasks?.let {
            val totalTasks = it.toInt()
            val title =
                    when (this.taskBundle?.status) {
                        3 -> "${context.getString(R.string.completed_tasks)} ($totalTasks)"
                        4 -> "${context.getString(R.string.failed_tasks)} ($totalTasks)"
                        else -> context.getString(R.string.job_history)
                    }
            listener.onTitle(title)
        }
    }

    fun loadTasks(): Job {
        return launch {

            // Do not try to fetch tasks once the last page has been loaded.
            if (pagination.page > 0 && pagination.page >= (pagination.totalPages ?: 0)) {
                return@launch
            }

            listener.onLoading(true)

            val token = sessionManager.user?.token
            // The throw comes before the page is raised, so the pagination is left unchanged.
            val jobId = taskBundle?.jobId ?: throw NullPointerException()

            // The raised value is the page sent to the service.
            pagination.page += 1

            val subscription = service.tasks(token, jobId, pagination)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        pagination.totalPages = response.paginationHeader.totalPages
                        listener.onTasks(response.tasks)
                        listener.onLoading(false)
                    }, { e ->
                        loadGenericError(context, e, listener)
                        listener.onLoading(false)
                    })
            compositeSubscription.add(subscription)
        }
    }

    interface TaskListView: BaseView {
        fun onTasks(tasks: List<Task>)
        fun onLoading(show: Boolean)
        fun onTitle(message: String)
    }

}
