/*
 * Shows a finished job's summary, which JobDetailsPresenter fills in through the JobDetailsView
 * callbacks once startLoading is called. The presenter is built from the "class_caller_id" intent
 * extra and also handles navigation. The completed and failed task rows stay hidden until their
 * callback fires, and then open the task list through openTaskActivity.
 */
package com.torlelin.view.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.torlelin.R
import com.torlelin.adapter.TaskAdapter
import com.torlelin.binding.InfoPanelBinding
import com.torlelin.cart.JobDetailsPresenter
import com.torlelin.model.Task
import com.torlelin.view.activity.market.BaseActivityMarket

class JobHistorySummaryDetailsActivity : BaseActivityMarket<InfoPanelBinding>(), JobDetailsPresenter.JobDetailsView {
    private lateinit var viewModel : JobDetailsPresenter
    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(),true)
    }

    override fun onCompletedTasks(description: String) {
        bind.rlCompletedTask.visibility = View.VISIBLE
        bind.tvCompletedTaskDesc.setText(description)
        // A click on this row passes 3 to openTaskActivity, while the failed-tasks row passes 4.
        bind.rlCompletedTask.setOnClickListener {
            viewModel.openTaskActivity(3)
        }
    }

    override fun onDescription(description: String) {
        bind.tvDescription.text = description
    }

    override fun onFailedTasks(description: String) {
        bind.rlFailedTasks.visibility = View.VISIBLE
        bind.tvFailedTasksDesc.setText(description)
        bind.rlFailedTasks.setOnClickListener {
            viewModel.openTaskActivity(4)
        }
    }

    /**
     * Only non-retryable errors show a dialog; onGenericErrorRetryable does nothing.
     */
    override fun onGenericError(message: String) {
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String) {

    }

    override fun onLastUpdate(date: String) {
        bind.tvLastUpdate.setText(date)
    }

    override fun onStatus(status: String, drawable: Drawable?) {
        bind.tvStatus.setText(status)
        // A null drawable removes the status background.
        bind.tvStatus.background = drawable
    }

    override fun onType(type: String) {
        bind.tvJobType.setText(type)
    }

    override fun doOnCreated(dataBinding: InfoPanelBinding, savedInstanceState: Bundle?) {
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = JobDetailsPresenter(this,callerId,this)
        val data  = ArrayList<Task>()
        val adapter : TaskAdapter = TaskAdapter(data)
        // Called last, so the presenter field is set before any callback or row click needs it.
        viewModel.startLoading()
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_job_history_summary_details
    }
}
