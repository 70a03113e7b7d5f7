/*
 * Checks that WordManager turns only the lines between four header lines and two trailing lines
 * into words, each split into its text, bracketed reading and slashed meaning.
 */
package anyway.meika.test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class WordManagerTest {

    @Test
    public void entriesAreTheLinesBetweenFourHeaderAndTwoTrailingLines() {
        String[] lines = {"第1課", "h2", "h3", "h4", "猫 [ねこ] /cat/", "見ます [みます] /to see/", "t1", "t2",
                null, null};

        // The count 8, not the array's length of 10, leaves the two null slots outside the counted
        // lines.
        List<Word> words = new WordManager().layNcaungaunghien(lines, 8);

        assertEquals(2, words.size());
        assertEquals("猫", words.get(0).tu);
        assertEquals("ねこ", words.get(0).cachdoc);
        assertEquals("cat", words.get(0).nghia);
        assertEquals("to see", words.get(1).nghia);
    }
}
