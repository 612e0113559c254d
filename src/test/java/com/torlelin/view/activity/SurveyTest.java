package com.torlelin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.InputFormBinding2;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.survey.Answers;
import com.torlelin.model.survey.Choice;
import com.torlelin.model.survey.Heading;
import com.torlelin.model.survey.Page;
import com.torlelin.model.survey.Question;
import com.torlelin.model.survey.Survey;
import com.torlelin.model.survey.SurveyResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * A survey as the user answers it: the survey screen (ActivitySurvey) shows the stored survey's choices, the
 * picked choice opens the comment step (ActivitySurveyLeaveComment), whose comment completes the response
 * and closes both screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    @Test
    public void pickedChoiceAndCommentMakeTheResponse() throws Exception {
        Survey survey = new Survey("q1", Collections.singletonList(new Heading("How was checkout?")),
                new Answers(Arrays.asList(new Choice("c1", 1, "Great", true), new Choice("c2", 2, "Poor", true)), null),
                Collections.singletonList(new Page("p1", new java.util.ArrayList<>())));
        DataHolder.INSTANCE.put("caller-1", survey);
        ActivitySurvey first = Robolectric.buildActivity(ActivitySurvey.class,
                new Intent().putExtra("class_caller_id", "caller-1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        InputFormBinding2 choices = binding(first);
        assertEquals("How was checkout?", choices.textView.getText().toString());
        assertEquals(2, choices.llChoices.getChildCount());
        choices.llChoices.getChildAt(0).performClick();
        choices.btDone.performClick();
        ShadowActivity.IntentForResult next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(first).getNextStartedActivityForResult();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull(next);
        assertEquals(ActivitySurveyLeaveComment.class.getName(), next.intent.getComponent().getClassName());

        ActivitySurveyLeaveComment comment = Robolectric.buildActivity(ActivitySurveyLeaveComment.class, next.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        InputFormBinding2 open = binding(comment);
        open.inputEditText.setText("Quick and clear");
        open.btDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());

        Pair<?, ?> stored = (Pair<?, ?>) DataHolder.INSTANCE.load(next.intent.getStringExtra("class_caller_id"));
        List<Question> questions = ((SurveyResponse) stored.getFirst()).getPages().get(0).getQuestions();
        assertEquals(2, questions.size());
        assertEquals("c1", questions.get(0).getAnswers().get(0).getChoiceId());
        assertEquals("Quick and clear", questions.get(1).getAnswers().get(0).getText());

        shadowOf(first).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(first.isFinishing());
    }

    private static InputFormBinding2 binding(Activity screen) {
        ViewGroup surveyView = screen.findViewById(R.id.surveyView);
        InputFormBinding2 bind = DataBindingUtil.getBinding(surveyView.getChildAt(0));
        assertNotNull(bind);
        return bind;
    }
}
