/*
 * Collects a free-text comment on a survey: it loads through loadForComment, shows the survey in
 * open-answer mode, and submits the text with submitComment. Like ActivitySurvey, it passes the
 * class_caller_id extra to SurveyViewModel and gets the same Callback and Listener calls. A
 * successful submit sets RESULT_OK, which is what a caller using startActivityForResult receives.
 * Leaving before that returns the default RESULT_CANCELED.
 */
package com.torlelin.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.torlelin.R
import com.torlelin.manager.setVisible
import com.torlelin.model.survey.Choice
import com.torlelin.model.survey.Survey
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.survey.SurveyView
import com.torlelin.binding.SurveyBinding2
import com.torlelin.viewmodel.SurveyViewModel
class ActivitySurveyLeaveComment : BaseActivityMarket<SurveyBinding2>(), SurveyViewModel.Callback, SurveyView.Listener {

    private lateinit var viewModel: SurveyViewModel

    override fun loadToolbar() = initializeToolbar(bind.appBar.toolbar(), true)

    override fun layoutToInflate() = R.layout.activity_survey

    override fun onDestroy() {
        super.onDestroy()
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
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = SurveyViewModel(this, callerId, this)
        bind.surveyView.listener = this
        viewModel.loadForComment()
    }

    override fun onSendButtonClick(choice: Choice?, survey: Survey?, openAnswerText: String?) {
        // choice is ignored here. Only the survey and the open answer text are submitted.
        viewModel.submitComment(survey, openAnswerText)
    }

    override fun onSurvey(survey: Survey) {
        val parent = bind.root as ViewGroup
        val transitionSet = TransitionSet()
        transitionSet.ordering = TransitionSet.ORDERING_TOGETHER
        transitionSet.interpolator = FastOutSlowInInterpolator()
        transitionSet.addTransition(Fade(Fade.IN).setDuration(200))
        transitionSet.addTransition(Fade(Fade.OUT).setDuration(200))

        TransitionManager.beginDelayedTransition(parent, transitionSet)

        bind.pbLoading.setVisible(false)
        // isOpenAnswer = true loads the survey in the mode whose typed text comes back as
        // openAnswerText in onSendButtonClick.
        bind.surveyView.loadSurvey(survey, isOpenAnswer = true)
        bind.surveyView.setVisible(true)
        // Actions are enabled once the survey is visible, so the send is usable however the view
        // started.
        bind.surveyView.enableActions(true)
    }

    override fun onSurveySent() {
        // The result is set before the success message shows, so closing the screen at any point
        // after this still returns RESULT_OK.
        setResult(Activity.RESULT_OK)
        bind.surveyView.setVisible(false)
        bind.llSurveyResultMessage.setVisible(true)
        bind.resultLayout.playAnimation()
    }

}
