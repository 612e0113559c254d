/*
 * Abstract data-binding base for a survey screen with a toolbar, a Lottie animation view, a result
 * message container, a loading progress bar and a custom SurveyView. The constructor forwards the
 * root to ViewDataBinding and stores all five views, most of them under new names.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.survey.SurveyView;

public abstract class SurveyBinding2 extends ViewDataBinding {
    public final com.torlelin.view.custom.UniToolbarView appBar;
    public final android.widget.LinearLayout llSurveyResultMessage;
    public final androidx.core.widget.ContentLoadingProgressBar pbLoading;
    public final com.torlelin.view.custom.survey.SurveyView surveyView;
    /**
     * Holds the LottieAnimationView passed as animationView.
     */
    public final LottieAnimationView resultLayout;

    protected SurveyBinding2(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, LottieAnimationView animationView, LinearLayout containerLayout,
            ContentLoadingProgressBar progressBar, SurveyView surveyView) {

        super(localBinder, root, localFieldCount);
        this.resultLayout = animationView;
        // The toolbar argument is exposed as appBar, and containerLayout as llSurveyResultMessage.
        this.appBar = toolbar;
        this.llSurveyResultMessage = containerLayout;
        this.pbLoading = progressBar;
        this.surveyView = surveyView;
    }

}
