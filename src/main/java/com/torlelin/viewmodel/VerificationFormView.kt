/*
 * Extends the registration form for the domain verification flow. buildForm adds the current
 * verification status to the header and passes it to the first file-upload field. When the status
 * is AUDIT_PENDING or AUDIT_SUCCESS, buildForm also locks the form. submitForm sends the collected
 * extension data for the status's id in one bulk request and hands the returned jobs to a
 * JobStatusFetcher, which reports back through onJobsCollected. Pending jobs are polled again;
 * once none remain, loading stops and update events are posted. Each Rx subscription is added to
 * the inherited compositeSubscription.
 */
package com.torlelin.viewmodel

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.torlelin.R
import com.torlelin.binding.InputLayoutBinding
import com.torlelin.binding.ViewFileUploadBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.JobStatusFetcher
import com.torlelin.model.BulkRegDomainsChange
import com.torlelin.model.DomainRequirements
import com.torlelin.model.Event
import com.torlelin.model.Job
import com.torlelin.model.VerificationStatus
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Class to handle the form during the domain verification flow
 */

class VerificationFormView(context: Context, layoutInflater: LayoutInflater, domainsId: ArrayList<String>, image: String?, requirements: DomainRequirements?,
                           private val callerId: String,
                           private val listenerVerification: VerificationFormListener):RegistrationFormView(context, layoutInflater, domainsId, image, requirements, listenerVerification), JobStatusFetcher.JobResultListener {

    /**
     * Read from dataHolder under callerId in buildForm. submitForm uses its id, so if buildForm
     * has not set it the payload carries a null id.
     */
    private var verificationStatus: VerificationStatus? = null
    /**
     * Set only when a job list arrives and replaced each time a new fetcher is created; reading it
     * before that throws.
     */
    private lateinit var jobsManager: JobStatusFetcher

    override fun buildForm() {
        // The base form is built before the status is applied to the header and fields below.
        super.buildForm()

        // Apppend current status with description
        verificationStatus = dataHolder.get(callerId) as VerificationStatus?
        val formStatus = verificationStatus?.getStatusDescription(context)?.first
        val fullDescription = context.getString(R.string.current_status, formStatus)
        // The status line is rendered medium-weight and followed by a blank line before the detail
        // text.
        val statusLine = AppUtils.createMediumSpannable(context, fullDescription + "\n\n")
        val statusDetail = verificationStatus
                ?.getStatusDescription(context)
                ?.second

        val description = TextUtils.concat(statusLine, statusDetail)
        headerBinding.model?.setDescription(description.toString())

        // Input
        val files = bindings
                .filterIsInstance<ViewFileUploadBinding>()
                .firstOrNull()

        // Only the first file-upload binding gets the status; its upload visibility depends on it.
        files?.item?.setVerificationStatus(verificationStatus)

        // Lock down form after it has been submited
        when(verificationStatus?.status) {
            // Any other status, or a null status, leaves the form editable.
            VerificationStatus.AUDIT_PENDING,
            VerificationStatus.AUDIT_SUCCESS -> {
                listenerVerification.onFormLocked()

                // Remove address & whois sections
                addressBinding?.root?.visibility = View.GONE
                whoisBinding?.root?.visibility = View.GONE

                // Remove questions
                val form = bottomBinding.viewModel?.getForm()
                // Clearing formText and setting the form back removes the question text from the
                // bottom section.
                form?.formText = ""
                bottomBinding.viewModel?.setForm(form)

                // Disabled all bindings, and hide all blank input
                for (viewDataBinding in bindings) {
                    if (viewDataBinding.root is ViewGroup) {
                        // Only bindings whose root is a ViewGroup are disabled, and they are
                        // disabled recursively.
                        AppUtils.setEnabledRecursive(false, viewDataBinding.root as ViewGroup)
                    }
                    if (viewDataBinding is InputLayoutBinding) {
                        // Throws if an input's text is null.
                        val text = viewDataBinding.editText.text!!
                        // Blank fields are hidden because they can no longer be filled in; fields
                        // with text stay visible for reading.
                        viewDataBinding.inputLayout.visibility = if (text.isBlank()) View.GONE else View.VISIBLE

                    }
                }
            }
        }
    }

    override fun onJobsCollected(completedJobs: MutableList<Job>?, failedJobs: MutableList<Job>?, pendingJobs: MutableList<Job>?) {
        // Polling continues while jobs are pending; otherwise loading stops and events CONTACT_INFORMATION_TLD_SUCCESS and REGISTERED_DOMAIN_UPDATE
        // are posted.
        if(!pendingJobs.isNullOrEmpty()) {
            // Emits each pending job after a 300 ms delay. For example, three pending jobs produce
            // three onNext calls, and each call starts a fetcher with 5 over all three jobs.
            val jobSubscription = Observable.from(pendingJobs)
                    .delay(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<Job>() {
                        override fun onCompleted() {
                        }

                        override fun onNext(job: Job) {
                            // Each emitted job creates a new fetcher over the whole pendingJobs
                            // list and replaces jobsManager.
                            jobsManager = JobStatusFetcher(5, pendingJobs, this@VerificationFormView)
                            jobsManager.pollJobs()
                        }

                        override fun onError(e: Throwable) {
                            loadGenericError(context, e, listener)
                        }
                    })

            // Kept in compositeSubscription alongside the submit request's subscription.
            compositeSubscription.add(jobSubscription)
        } else {
            // Reached with null or empty pendingJobs. A submission whose jobs all completed or all
            // failed therefore ends the same way and posts the same two events.
            listener.onLoading(false)
            EventBus.getDefault().post(Event(Event.CONTACT_INFORMATION_TLD_SUCCESS))
            EventBus.getDefault().post(Event(Event.REGISTERED_DOMAIN_UPDATE))
        }
    }

    /**
     * No action is taken when the fetcher stops retrying.
     */
    override fun onRetryLimitReached() { }

    override fun submitForm(submitValue: String?) {
        // Loading is switched off in onJobsCollected once no job is pending.
        listener.onLoading(true)

        // The user's token is sent as the request headers; with no user, null is sent.
        val user = sessionManager.refreshUser()
        val headers = user?.token

        val extensions = JsonObject()
        extensions.add("extensions", collectFormData())
        // Only one domain id is sent: the verification status's id, which is null if buildForm
        // found no status.
        val payload = BulkRegDomainsChange(extensions, listOf(verificationStatus?.id))

        val responseSubscription = service
                .bulkRegDomainsRx(headers, payload)
                .subscribeOn(Schedulers.io())
                .map { bulkRegDomainsResponse -> bulkRegDomainsResponse.jobs }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<List<Job>>() {
                    override fun onCompleted() {
                    }

                    override fun onNext(jobs: List<Job>) {
                        // Uses the two-argument fetcher, unlike the re-poll in onJobsCollected,
                        // which passes 5.
                        jobsManager = JobStatusFetcher(jobs, this@VerificationFormView)
                        jobsManager.pollJobs()
                    }

                    override fun onError(e: Throwable) {
                        loadGenericError(context, e, listener)
                    }
                })

        compositeSubscription.add(responseSubscription)
    }

    // Alter save button text
    fun updateBottomBinding() {
        // Only the save label changes. setForm is called again so the bottom view model picks up
        // the edited form.
        val form = bottomBinding.viewModel?.getForm()
        form?.saveLabel = context.getString(R.string.save)
        bottomBinding.viewModel?.setForm(form)
    }

    /**
     * Adds onFormLocked, which buildForm calls when the status is AUDIT_PENDING or AUDIT_SUCCESS.
     */
    interface VerificationFormListener: RegistrationFormView.FormListener {
        fun onFormLocked()
    }
}
