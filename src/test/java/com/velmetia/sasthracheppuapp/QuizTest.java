/*
 * Robolectric tests of the quiz flows: the quiz list on the dashboard, the local quiz screen, the
 * USS menu with its online quiz, and the result screen. answer reads the revealed correct answer,
 * taps a matching or non-matching button and checks the colour and lock state; quizListRow,
 * ussMenu and prefs set up each flow. The USS tests share state through the sasthraPref
 * preferences, which hold per-medium progress counters and running totals, so values stored before
 * launch decide where a quiz resumes and what the result shows.
 */
package com.velmetia.sasthracheppuapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class QuizTest extends AppTestBase {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the right or a wrong answer of the question shown, and checks its colour and the reveal. */
    static void answer(Activity activity, boolean right) {
        // The canswer view holds the fixed prefix followed by the answer; stripping the prefix
        // leaves the text to match against the buttons.
        String correct = text(activity, R.id.canswer).substring("Correct answer : ".length());
        Button chosen = null;
        for (int id : new int[]{R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4}) {
            Button button = activity.findViewById(id);
            // With right true the button whose text equals the answer is kept; with right false a
            // non-matching one is kept, the last such in button order.
            if (button.getText().toString().equals(correct) == right) {
                chosen = button;
            }
        }
        chosen.performClick();
        // The background must be a plain ColorDrawable: green for a right answer, red for a wrong
        // one.
        assertEquals(right ? Color.GREEN : Color.RED, ((ColorDrawable) chosen.getBackground()).getColor());
        // After a choice the answers are locked (answer1 is checked as representative) and both
        // next and the correct answer are revealed.
        assertFalse(activity.findViewById(R.id.answer1).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.next).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.canswer).getVisibility());
    }

    static Intent quizListRow(int position) throws Exception {
        DashboardActivityRewamp activity = startApp();
        DashboardTest.select(activity, R.id.action_quiz);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Seven rows with ads off; DashboardTest counts 9 with ads on.
        assertEquals(7, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The row must be bound with a non-empty quiz name before it is clicked.
        assertTrue(((TextView) row.findViewById(R.id.quizName)).getText().length() > 0);
        row.performClick();
        return started();
    }

    static Intent ussMenu(int id) throws Exception {
        return tap(launch(tap(startApp(), R.id.uss)), id);
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; sasthraPref is the file whose counters the USS tests seed and
        // read.
        return context().getSharedPreferences("sasthraPref", 0);
    }

    @Test
    public void quizListOpensTheTappedQuiz() throws Exception {
        Intent intent = quizListRow(0);
        assertEquals(NewquizActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 opens the local quiz screen for subject 8.
        assertEquals("8", intent.getStringExtra("subject"));
    }

    @Test
    public void localQuizColoursAnswersAndWrapsAroundItsSet() throws Exception {
        Activity quiz = launch(quizListRow(4));
        Set<String> seen = new HashSet<>();
        // Six rounds against a set of five questions: rounds 0 to 4 each add a new question and
        // round 5 repeats one, so add returns false only then, showing the set wraps around;
        // rounds alternate right and wrong answers.
        for (int round = 0; round < 6; round++) {
            String question = text(quiz, R.id.questionTextview);
            assertTrue(question.length() > 0);
            assertEquals(round < 5, seen.add(question));
            answer(quiz, round % 2 == 0);
            quiz.findViewById(R.id.next).performClick();
            // Next re-enables the answers and hides itself again.
            assertTrue(quiz.findViewById(R.id.answer1).isEnabled());
            assertEquals(View.GONE, quiz.findViewById(R.id.next).getVisibility());
        }
        // Row 5 opens a different set: its first question is none of the five seen.
        assertFalse(seen.contains(text(launch(quizListRow(5)), R.id.questionTextview)));
    }

    @Test
    public void localQuizOfAnUnknownSetStaysBlank() throws Exception {
        // Subject 5 matches no local set, so the scroll view stays invisible and the question text
        // is empty.
        Activity quiz = launch(new Intent(context(), NewquizActivity.class).putExtra("subject", "5"));
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.scrlview).getVisibility());
        assertEquals("", text(quiz, R.id.questionTextview));
    }

    @Test
    public void ussMenuOpensBasicScienceInEitherMedium() throws Exception {
        Intent english = ussMenu(R.id.bsEnglish);
        assertEquals(QuizActivity.class.getName(), english.getComponent().getClassName());
        assertEquals("Basic Science", english.getStringExtra("subject"));
        assertEquals("English", english.getStringExtra("medium"));
        assertEquals("Malayalam", ussMenu(R.id.bsMalayalam).getStringExtra("medium"));
    }

    @Test
    public void ussQuizResumesItsPairCountsAndEndsWithTheResult() throws Exception {
        // Seeds progress of 2 for English and 4 for Malayalam; the English quiz resumes at its
        // question for that count, and answering it raises bsE to 3.
        prefs().edit().putInt("bsE", 2).putInt("bsM", 4).commit();
        final Activity quiz = launch(ussMenu(R.id.bsEnglish));
        // Questions arrive from the local server asynchronously, so the test waits for the
        // expected first question text.
        assertTrue(waitFor(() -> text(quiz, R.id.questionTextview).equals("Which organ pumps blood through the body?")));
        answer(quiz, true);
        assertEquals(3, prefs().getInt("bsE", 0));
        quiz.findViewById(R.id.next).performClick();
        assertEquals("Which planet is nearest to the Sun?", text(quiz, R.id.questionTextview));
        answer(quiz, false);
        quiz.findViewById(R.id.next).performClick();
        answer(quiz, true);
        // Three answers, two right, with no totals seeded: attended becomes 3 and true becomes 2.
        assertEquals(3, prefs().getInt("totalAttended", 0));
        assertEquals(2, prefs().getInt("totalTrue", 0));

        // Next after the last question starts the result screen, resets both medium counters to 0
        // and toasts that the questions are finished.
        Intent result = tap(quiz, R.id.next);
        assertEquals(UssResult.class.getName(), result.getComponent().getClassName());
        assertEquals(0, prefs().getInt("bsE", -1));
        assertEquals(0, prefs().getInt("bsM", -1));
        assertEquals("Questions are finished", ShadowToast.getTextOfLatestToast());
        // Exit also leads to the result screen.
        assertEquals(UssResult.class.getName(), tap(quiz, R.id.exit).getComponent().getClassName());
    }

    @Test
    public void ussQuizWithoutQuestionsOrBackendSaysSo() throws Exception {
        // An empty questions object makes the quiz toast that none are available.
        serve(tempFile("{\"questions\":{}}"));
        launch(ussMenu(R.id.bsMalayalam));
        assertTrue(waitFor(() -> "Questions are not available".equals(ShadowToast.getTextOfLatestToast())));

        // The intent is built while the server runs, then the server is stopped before launch so
        // the fetch fails; the failure toast appears and the latest dialog is no longer showing.
        Intent intent = ussMenu(R.id.bsEnglish);
        server.stop(0);
        launch(intent);
        assertTrue(waitFor(() -> "Opsss..Cant fetch Data..Try Again Later..".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ussResultShowsTotalsAndPercentage() throws Exception {
        // With 9 attended and 7 true, wrong is 9 - 7 = 2 and 7 * 100 / 9 = 77.7, shown as 77, so
        // the percentage is truncated rather than rounded.
        prefs().edit().putInt("totalAttended", 9).putInt("totalTrue", 7).commit();
        Activity result = launch(new Intent(context(), UssResult.class));
        assertEquals("Total : 9", text(result, R.id.total));
        assertEquals("Correct : 7", text(result, R.id.correct));
        assertEquals("Wrong : 2", text(result, R.id.wrong));
        assertEquals("Percentage : 77%", text(result, R.id.percentage));

        // With the totals cleared both read as 0, and the screen shows 0% for 0 of 0.
        prefs().edit().clear().commit();
        assertEquals("Percentage : 0%", text(launch(new Intent(context(), UssResult.class)), R.id.percentage));
    }
}
