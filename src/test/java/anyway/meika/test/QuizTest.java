/*
 * Drives MainActivity's quiz for lesson 1 through Robolectric. Answers are given by checking a
 * radio button and clicking btNext, and the main looper is idled so the per-question timer fires.
 * After the last question, btCheck steps through a review of every question, then shows the score,
 * then restarts. The second test checks that destroying the activity stops the timer from
 * advancing. Both tests set the static lessonNo first, because the quiz content depends on it.
 */
package anyway.meika.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private MainActivity quiz;

    private RadioButton choice(int slot) {
        // Slots 0 to 3 map to the four radio buttons in order, so a slot number compares directly
        // with quiz.dapan.
        return new RadioButton[] {quiz.rd0, quiz.rd1, quiz.rd2, quiz.rd3}[slot];
    }

    private void answer(int slot) {
        choice(slot).setChecked(true);
        // Clicking btNext grades the checked choice and moves on, so each answer() call raises
        // index by one.
        quiz.btNext.performClick();
    }

    @Test
    public void quizGradesEachAnswerThenReviewsAndScores() throws Exception {
        AndroidGridLayoutActivity.lessonNo = 0;
        quiz = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(17, quiz.socau);
        assertEquals("No: 1/17", quiz.tvThongBao.getText().toString());
        assertEquals(quiz.ds_word.get(0).tu, quiz.tvCauHoi.getText().toString());
        int right = 0;
        // Exactly one of the four choices must carry the first word's meaning, and it must sit in
        // slot dapan.
        for (int slot = 0; slot < 4; slot++) {
            if (choice(slot).getText().toString().equals(quiz.ds_word.get(0).nghia)) {
                assertEquals(quiz.dapan, slot);
                right++;
            }
        }
        assertEquals(1, right);
        assertEquals(View.GONE, quiz.btCheck.getVisibility());

        // With nothing checked, the click only shows a toast and index stays 0.
        quiz.btNext.performClick();
        assertEquals("Please choose an answer", ShadowToast.getTextOfLatestToast());
        assertEquals(0, quiz.index);

        int firstRight = quiz.dapan;
        answer(firstRight);
        // The expression (dapan + 1) % 4 always picks a wrong slot; for example, dapan 3 gives 0.
        int secondWrong = (quiz.dapan + 1) % 4;
        answer(secondWrong);
        assertEquals(1, quiz.caudung);
        assertEquals(2, quiz.index);

        // Question 2 is left unanswered. After 20 simulated seconds the timer moves on by itself
        // and records -1 as that question's answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(3, quiz.index);
        assertEquals(-1, quiz.ds_word.get(2).cautraloi);
        // The rest are answered wrongly until btCheck appears, which marks the end of the quiz;
        // btNext is then gone.
        while (quiz.btCheck.getVisibility() != View.VISIBLE) {
            answer((quiz.dapan + 1) % 4);
        }
        assertEquals(View.GONE, quiz.btNext.getVisibility());

        // Each btCheck click reviews the next question. The correct choice is shown in red and the
        // player's pick is checked and disabled; the timed-out question has nothing checked.
        quiz.btCheck.performClick();
        assertEquals(Color.RED, choice(firstRight).getCurrentTextColor());
        assertTrue(choice(firstRight).isChecked());
        quiz.btCheck.performClick();
        assertEquals(Color.RED, choice(quiz.ds_word.get(1).dapan).getCurrentTextColor());
        assertTrue(choice(secondWrong).isChecked());
        assertFalse(choice(secondWrong).isEnabled());
        quiz.btCheck.performClick();
        assertEquals(-1, quiz.rdg.getCheckedRadioButtonId());

        // These clicks review questions 4 to 17; the click after them shows the score.
        for (int i = 3; i < 17; i++) {
            quiz.btCheck.performClick();
        }
        quiz.btCheck.performClick();
        // One right answer out of 17 gives 10/170, so each question is worth 10 points.
        assertEquals("Your score 10/170", quiz.tvCauHoi.getText().toString());
        assertEquals("RePlay", quiz.btCheck.getText().toString());

        // RePlay finishes the quiz and starts StartScreenActivity.
        quiz.btCheck.performClick();
        assertEquals(StartScreenActivity.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void leavingTheQuizStopsItsTimer() {
        AndroidGridLayoutActivity.lessonNo = 0;
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        quiz = screen.get();
        screen.pause().stop().destroy();

        // The activity is torn down right after start. Sixty idle seconds later, index and the
        // counter text must be unchanged, which fails if the timer still runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(0, quiz.index);
        assertEquals("No: 1/17", quiz.tvThongBao.getText().toString());
    }
}
