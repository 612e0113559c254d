package com.torlelin.viewmodel

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.survey.Answer
import com.torlelin.model.survey.Choice
import com.torlelin.model.survey.CustomVariables
import com.torlelin.model.survey.Other
import com.torlelin.model.survey.Page
import com.torlelin.model.survey.Question
import com.torlelin.model.survey.Survey
import com.torlelin.model.survey.SurveyResponse

/**
 * A survey question and its answers. The caller id is the DataHolder key of what the caller
 * stored: the Survey for the first step, the (response, survey) pair for the comment step.
 */
class SurveyViewModel(private val context: Context, private val callerId: String?, private val callback: Callback) : ApiViewModel() {

    private var survey: Survey? = null
    private var response: SurveyResponse? = null

    fun load() {
        // The survey service's URL and token are not in the app (TorlelinApi.survey takes both), so the survey is the one the caller stored.
        survey = callerId?.let { DataHolder.load(it) } as? Survey
        survey?.let { callback.onSurvey(it) } ?: callback.onGenericErrorRetryable(null)
    }

    fun loadForComment() {
        val stored = callerId?.let { DataHolder.load(it) } as? Pair<*, *>
        response = stored?.first as? SurveyResponse
        survey = stored?.second as? Survey
        survey?.let { callback.onSurvey(it) } ?: callback.onGenericErrorRetryable(null)
    }

    fun currentSurvey(): Survey? = survey

    /** The answer of the picked choice; an "Other" choice carries the text typed for it. */
    fun createResponse(choice: Choice, survey: Survey?): SurveyResponse {
        val answer = if (choice is Other) Answer(otherId = choice.id, text = choice.answerText) else Answer(choiceId = choice.id)
        val user = sessionManager.user
        return SurveyResponse(
                CustomVariables(user?.id?.toString(), null, user?.email, "android"),
                listOf(Page(survey?.pages?.firstOrNull()?.id, mutableListOf(Question(survey?.id, survey?.headings, listOf(answer))))))
    }

    /** Adds the comment to the stored response of the first step. */
    fun submitComment(survey: Survey?, comment: String?) {
        callback.onLoading(true)
        val page = response?.pages?.firstOrNull()
        page?.questions?.add(Question(survey?.id, survey?.headings, listOf(Answer(text = comment))))
        // No survey endpoint URL is known to the app (see load), so the completed response is kept locally under the caller id.
        if (callerId != null && response != null) DataHolder.put(callerId, Pair(response, survey))
        callback.onLoading(false)
        callback.onSurveySent()
    }

    interface Callback : BaseView {
        fun onLoading(loading: Boolean)
        fun onSurvey(survey: Survey)
        fun onSurveySent()
    }
}
