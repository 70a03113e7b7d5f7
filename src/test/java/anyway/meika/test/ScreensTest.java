/*
 * Checks every screen reachable from the launcher against lesson content. It covers the
 * fifty-lesson grid, the menu's four buttons, the formatting of the word list, the bold grammar
 * headings, and the dialogue player's play, pause and stop states. open() sets the static lessonNo
 * before building, because each screen shows the lesson chosen there. nextScreen() reads the
 * intent Robolectric recorded from startActivity instead of launching that activity.
 */
package anyway.meika.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * setup() runs create, start and resume, so the views are filled in by the time the activity
     * returns.
     */
    private static <T extends Activity> T open(Class<T> screen, int lessonNo) {
        AndroidGridLayoutActivity.lessonNo = lessonNo;
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Class<?> nextScreen(Activity activity) throws ClassNotFoundException {
        // This takes the next started intent off Robolectric's queue, so each call sees exactly
        // one startActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void launcherShowsFiftyLessonsAndATapOpensTheLessonMenu() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("anyway.meika.test");
        assertEquals(AndroidGridLayoutActivity.class.getName(), launch.getComponent().getClassName());
        AndroidGridLayoutActivity grid = open(AndroidGridLayoutActivity.class, 0);
        GridView lessons = (GridView) grid.findViewById(R.id.gridView);
        assertEquals(50, lessons.getCount());
        assertEquals("第50課", lessons.getItemAtPosition(49));

        // Position 2 is the third lesson, so lessonNo becomes 2.
        lessons.performItemClick(null, 2, 2);

        assertEquals(2, AndroidGridLayoutActivity.lessonNo);
        assertEquals(StartScreenActivity.class, nextScreen(grid));
    }

    @Test
    public void lessonMenuShowsTheLessonAndOpensEachScreen() throws Exception {
        // A lessonNo of 2 makes the heading 第3課.
        StartScreenActivity menu = open(StartScreenActivity.class, 2);
        assertEquals("第3課", text(menu, R.id.textView2));
        int[] buttons = {R.id.vocabularyBtn, R.id.grammarBtn, R.id.conversationBtn, R.id.testBtn};
        // Each screens[i] pairs with buttons[i]; the test button opens MainActivity, the quiz.
        Class<?>[] screens = {ShowListWordActivity.class, ShowListGrammarActivity.class,
                PlayKaiwaActivity.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], nextScreen(menu));
        }
    }

    @Test
    public void wordListNumbersEachEntryWithItsReadingAndMeaning() {
        // Index 49 is the last lesson, 第50課.
        ShowListWordActivity words = open(ShowListWordActivity.class, 49);
        assertEquals("第50課", text(words, R.id.tvlessonNo));
        String list = text(words, R.id.fullword);
        // Each entry is a number, the word, its reading in brackets, a newline, the meaning
        // indented four spaces, and a blank line. Lesson 50 ends at entry 17.
        assertTrue(list.startsWith("1. 参ります [まいります]\n    to go, come (humble)\n\n"));
        assertTrue(list.endsWith("17. 拝啓 [はいけい]\n    Dear (letter opening)\n\n"));
    }

    @Test
    public void grammarNotesShowHeadingsBold() {
        ShowListGrammarActivity grammar = open(ShowListGrammarActivity.class, 0);
        assertEquals("第1課", text(grammar, R.id.textView3));
        Spanned notes = (Spanned) ((TextView) grammar.findViewById(R.id.textView)).getText();
        String shown = notes.toString();
        // There are exactly two StyleSpans; the first is bold and covers exactly the first
        // heading's text.
        StyleSpan[] bold = notes.getSpans(0, notes.length(), StyleSpan.class);
        assertEquals(2, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("1. N1 は N2 です",
                shown.substring(notes.getSpanStart(bold[0]), notes.getSpanEnd(bold[0])));
        assertTrue(shown.contains("は marks the topic"));
    }

    @Test
    public void dialoguePlaysPausesAndStops() {
        // Robolectric's MediaPlayer needs media info for a data source before it can prepare. A
        // 400 ms duration with no preparation delay lets playback start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        AndroidGridLayoutActivity.lessonNo = 0;
        ActivityController<PlayKaiwaActivity> screen =
                Robolectric.buildActivity(PlayKaiwaActivity.class).setup();
        PlayKaiwaActivity kaiwa = screen.get();
        assertEquals("第1課", text(kaiwa, R.id.lessonNum));
        assertEquals("はじめまして", text(kaiwa, R.id.txKaiwatitle));
        ImageButton play = (ImageButton) kaiwa.findViewById(R.id.btnplaykaiwa);

        // The first click creates and starts a player, fills in the dialogue text, and swaps the
        // icon to pause.
        play.performClick();
        MediaPlayer first = kaiwa.mp;
        assertTrue(first.isPlaying());
        assertTrue(text(kaiwa, R.id.kaiwafullword).startsWith("A：はじめまして。たなかです。\nB："));
        assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        // The second click pauses the same player and restores the play icon.
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(first).getState());
        assertEquals(R.drawable.play, shadowOf(play.getDrawable()).getCreatedFromResId());

        // Stop releases the player (END state) and clears mp, so the next play builds a new one.
        kaiwa.findViewById(R.id.btnstopkaiwa).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNull(kaiwa.mp);

        play.performClick();
        assertNotNull(kaiwa.mp);
        assertNotSame(first, kaiwa.mp);
        assertTrue(kaiwa.mp.isPlaying());

        MediaPlayer second = kaiwa.mp;
        // Destroying the activity must release whichever player is current.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }
}
