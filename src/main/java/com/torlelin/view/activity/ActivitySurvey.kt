/*
 * Shows a survey loaded through SurveyViewModel, stores the chosen answer, then opens a follow-up
 * screen for a result. The view model reports through the Callback methods (onLoading, onSurvey,
 * onSurveySent, onGenericError), and SurveyView reports the send tap through Listener. doOnCreated
 * must create the lateinit view model before any callback or onDestroy reads it. A send disables
 * the survey actions. They come back on an error or when the follow-up returns anything but
 * RESULT_OK.
 */
package com.torlelin.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.torlelin.R
import com.torlelin.manager.createSurveyIntent
import com.torlelin.manager.database.SurveyDatabase
import com.torlelin.manager.setVisible
import com.torlelin.model.survey.Choice
import com.torlelin.model.survey.Survey
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.survey.SurveyView
import com.torlelin.binding.SurveyBinding2
import com.torlelin.viewmodel.SurveyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivitySurvey : BaseActivityMarket<SurveyBinding2>(), SurveyViewModel.Callback, SurveyView.Listener {

    private val codeRequest = 43707
    private lateinit var viewModel: SurveyViewModel
    /**
     * Holds the save-then-open coroutine so onDestroy can cancel it. It runs in GlobalScope, which
     * does not end with this activity.
     */
    private var sendJob: Job? = null

    override fun loadToolbar() = initializeToolbar(bind.appBar.toolbar(), true)

    override fun layoutToInflate() = R.layout.activity_survey

    /**
     * Only the result code is checked. A RESULT_OK from any activity started here, whatever its
     * request code, finishes this survey. Any other result (e.g. Back from the comment step)
     * re-enables the actions that the send disabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            finish()
        } else {
            bind.surveyView.enableActions(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending save from going on to call startActivityForResult after
        // the activity is gone.
        sendJob?.cancel()
        viewModel.unsubscribeAll()
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
        bind.surveyView.enableActions(true)
    }

    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun onLoading(loading: Boolean) {
        if (loading)
            showLoadingDialog()
        else
            hideLoadingDialog()
    }

    override fun doOnCreated(dataBinding: SurveyBinding2?, savedInstanceState: Bundle?) {
        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // view model unchanged.
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = SurveyViewModel(this, callerId, this)
        bind.surveyView.listener = this
        viewModel.load()
    }

    override fun onSendButtonClick(choice: Choice?, survey: Survey?, openAnswerText: String?) {
        // Actions are disabled before the coroutine starts, so another tap cannot begin a second
        // save while one is running.
        bind.surveyView.enableActions(false)
        sendJob = GlobalScope.launch(Dispatchers.Main) {
            // The activity's hash code, as text, is the key shared by the stored pair and the
            // follow-up intent; a hash of 12345 gives the key "12345".
            val classTag = this@ActivitySurvey.hashCode().toString()

            // Store the response under this activity's tag before opening the follow-up screen
            SurveyDatabase.instance.save(this@ActivitySurvey, classTag, Pair(viewModel.createResponse(choice!!, survey), viewModel.currentSurvey())).await()

            // This runs only after await returns, so the stored pair of response and current
            // survey already exists under classTag when the follow-up opens; choice must be
            // non-null at the save, or the !! throws.
            startActivityForResult(createSurveyIntent(this@ActivitySurvey, classTag), codeRequest)
        }
    }

    override fun onSurvey(survey: Survey) {
        val parent = bind.root as ViewGroup
        // Fade in and fade out run together, each for 200 ms, so the progress bar fades out while
        // the survey view fades in.
        val transitionSet = TransitionSet()
        transitionSet.ordering = TransitionSet.ORDERING_TOGETHER
        transitionSet.interpolator = FastOutSlowInInterpolator()
        transitionSet.addTransition(Fade(Fade.IN).setDuration(200))
        transitionSet.addTransition(Fade(Fade.OUT).setDuration(200))

        // This must come before the visibility changes below so the transition records the
        // starting state and animates them.
        TransitionManager.beginDelayedTransition(parent, transitionSet)

        bind.pbLoading.setVisible(false)
        bind.surveyView.loadSurvey(survey)
        bind.surveyView.setVisible(true)
    }

    override fun onSurveySent() {
        // This swaps the survey for the result message; no result is set here, so the activity
        // stays open until the user leaves.
        bind.surveyView.setVisible(false)
        bind.llSurveyResultMessage.setVisible(true)
        bind.resultLayout.playAnimation()
    }

}
