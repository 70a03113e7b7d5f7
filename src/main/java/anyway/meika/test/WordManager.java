package anyway.meika.test;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses word entries from the lines of a lesson file
 */
public class WordManager {


    /**
     * Returns one Word per entry line; when numWord is below 7 the list is empty.
     */
    public List<Word> layNcaungaunghien(String[] dataList, int numWord) {
        List<Word> ds_cauhoi = new ArrayList<Word>();
        // The first four and the last two lines are not word entries
        for (int i = 4; i < numWord - 2; i++) {

            String atu = null;
            String acachdoc = null;
            String anghia = null;

            // Each entry line needs a space, "[", "]" and "/"; "ab [cd] /ef." gives "ab", "cd" and
            // "ef", with the last character dropped.
            atu = dataList[i].substring(0, dataList[i].indexOf(" "));
            acachdoc = dataList[i].substring((dataList[i].indexOf("[")) + 1,
                    dataList[i].indexOf("]"));
            anghia = dataList[i].substring((dataList[i].indexOf("/")) + 1,
                    (dataList[i].length()) - 1);
            Word aword = new Word(atu, acachdoc, anghia);

            ds_cauhoi.add(aword);
        }


        return ds_cauhoi;

    }




}
