package com.torlelin.manager

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import com.torlelin.view.activity.ActivitySurveyLeaveComment

/** Top-level forms of the ViewUtils and AppUtils helpers, for Kotlin callers. */

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun setGone(view: View, gone: Boolean) = ViewUtils.setGone(view, gone)

fun dpToPx(dp: Float, context: Context): Int = ViewUtils.dpToPx(dp, context)

fun formatDomain(domain: String?): String = ViewUtils.formatDomain(domain)

fun String.beginWithUpperCase(): String = StringFormatter.transform(this)

/** Opens the comment screen of a survey whose answer is stored under classCallerId. */
fun createSurveyIntent(context: Context, classCallerId: String): Intent =
        Intent(context, ActivitySurveyLeaveComment::class.java).putExtra("class_caller_id", classCallerId)

fun String.toLinkText(): CharSequence = SpannableString(this).apply {
    setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun String.toTitleText(): CharSequence = AppUtils.createMediumSpannable(TorlelinApplication.getContext(), this)
