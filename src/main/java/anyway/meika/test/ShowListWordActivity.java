/*
 * Lists the vocabulary of the lesson chosen elsewhere, with a banner ad above it. onCreate loads
 * the banner and labels the lesson from the static AndroidGridLayoutActivity.lessonNo. It then
 * calls PlayWithRawFiles, which opens raw resource bai(lessonNo+1) and collects its lines. Those
 * lines go to WordManager.layNcaungaunghien, which parses them into Word objects that are printed
 * as a numbered plain-text list in fullWordList. An IOException from the read is shown to the user
 * as a toast.
 */
package anyway.meika.test;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ShowListWordActivity extends Activity {


    /**
     * A plain-text target, not HTML: the list is set with setText and relies on \n for line
     * breaks.
     */
    TextView fullWordList;

    TextView lessonNoText;

    private AdView adView;
    private AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listword);
        adView = (AdView) findViewById(R.id.av_banner);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        fullWordList = (TextView) findViewById(R.id.fullword);
        lessonNoText = (TextView) findViewById(R.id.tvlessonNo);
        // Shows the one-based lesson number; for example, lessonNo 0 gives 第1課.
        lessonNoText.setText("第"+(AndroidGridLayoutActivity.lessonNo+1)+"課");
        lessonNoText.setTextColor(Color.RED);


        // Only IOException is caught here. An entry line with no space or no "]" makes substring
        // inside WordManager throw StringIndexOutOfBoundsException, which is not caught by this
        // block.
        try {

            PlayWithRawFiles();
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(),
                    "Problems: " + e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Fills fullWordList for the current lessonNo. The lesson file may have at most 100 lines,
     * because the lines are stored in a fixed-size array before parsing.
     */
    public void PlayWithRawFiles() throws IOException {
        int i = 0;
        String str = "";
        // Holds the raw lines, and count tracks how many slots are filled. A file of more than 100
        // lines would index past the end and throw ArrayIndexOutOfBoundsException.
        String[] ds = new String[100];
        int count = 0;

        StringBuffer buf = new StringBuffer();

        InputStream is = null;

        // Only lessonNo 0 through 49 opens a file (0 gives bai1, 49 gives bai50). Any other value
        // leaves is null.
        switch (AndroidGridLayoutActivity.lessonNo) {
            case 0:
                is = this.getResources().openRawResource(R.raw.bai1);
                break;
            case 1:
                is = this.getResources().openRawResource(R.raw.bai2);
                break;
            case 2:
                is = this.getResources().openRawResource(R.raw.bai3);
                break;
            case 3:
                is = this.getResources().openRawResource(R.raw.bai4);
                break;
            case 4:
                is = this.getResources().openRawResource(R.raw.bai5);
                break;
            case 5:
                is = this.getResources().openRawResource(R.raw.bai6);
                break;
            case 6:
                is = this.getResources().openRawResource(R.raw.bai7);
                break;
            case 7:
                is = this.getResources().openRawResource(R.raw.bai8);
                break;
            case 8:
                is = this.getResources().openRawResource(R.raw.bai9);
                break;
            case 9:
                is = this.getResources().openRawResource(R.raw.bai10);
                break;
            case 10:
                is = this.getResources().openRawResource(R.raw.bai11);
                break;
            case 11:
                is = this.getResources().openRawResource(R.raw.bai12);
                break;
            case 12:
                is = this.getResources().openRawResource(R.raw.bai13);
                break;
            case 13:
                is = this.getResources().openRawResource(R.raw.bai14);
                break;
            case 14:
                is = this.getResources().openRawResource(R.raw.bai15);
                break;
            case 15:
                is = this.getResources().openRawResource(R.raw.bai16);
                break;
            case 16:
                is = this.getResources().openRawResource(R.raw.bai17);
                break;
            case 17:
                is = this.getResources().openRawResource(R.raw.bai18);
                break;
            case 18:
                is = this.getResources().openRawResource(R.raw.bai19);
                break;
            case 19:
                is = this.getResources().openRawResource(R.raw.bai20);
                break;
            case 20:
                is = this.getResources().openRawResource(R.raw.bai21);
                break;
            case 21:
                is = this.getResources().openRawResource(R.raw.bai22);
                break;
            case 22:
                is = this.getResources().openRawResource(R.raw.bai23);
                break;
            case 23:
                is = this.getResources().openRawResource(R.raw.bai24);
                break;
            case 24:
                is = this.getResources().openRawResource(R.raw.bai25);
                break;
            case 25:
                is = this.getResources().openRawResource(R.raw.bai26);
                break;
            case 26:
                is = this.getResources().openRawResource(R.raw.bai27);
                break;
            case 27:
                is = this.getResources().openRawResource(R.raw.bai28);
                break;
            case 28:
                is = this.getResources().openRawResource(R.raw.bai29);
                break;
            case 29:
                is = this.getResources().openRawResource(R.raw.bai30);
                break;
            case 30:
                is = this.getResources().openRawResource(R.raw.bai31);
                break;
            case 31:
                is = this.getResources().openRawResource(R.raw.bai32);
                break;
            case 32:
                is = this.getResources().openRawResource(R.raw.bai33);
                break;
            case 33:
                is = this.getResources().openRawResource(R.raw.bai34);
                break;
            case 34:
                is = this.getResources().openRawResource(R.raw.bai35);
                break;
            case 35:
                is = this.getResources().openRawResource(R.raw.bai36);
                break;
            case 36:
                is = this.getResources().openRawResource(R.raw.bai37);
                break;
            case 37:
                is = this.getResources().openRawResource(R.raw.bai38);
                break;
            case 38:
                is = this.getResources().openRawResource(R.raw.bai39);
                break;
            case 39:
                is = this.getResources().openRawResource(R.raw.bai40);
                break;
            case 40:
                is = this.getResources().openRawResource(R.raw.bai41);
                break;
            case 41:
                is = this.getResources().openRawResource(R.raw.bai42);
                break;
            case 42:
                is = this.getResources().openRawResource(R.raw.bai43);
                break;
            case 43:
                is = this.getResources().openRawResource(R.raw.bai44);
                break;
            case 44:
                is = this.getResources().openRawResource(R.raw.bai45);
                break;
            case 45:
                is = this.getResources().openRawResource(R.raw.bai46);
                break;
            case 46:
                is = this.getResources().openRawResource(R.raw.bai47);
                break;
            case 47:
                is = this.getResources().openRawResource(R.raw.bai48);
                break;
            case 48:
                is = this.getResources().openRawResource(R.raw.bai49);
                break;
            case 49:
                is = this.getResources().openRawResource(R.raw.bai50);
                break;

        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));

        if (is != null) {
            // Every line is stored in order, blank ones included, because WordManager picks
            // entries by position rather than by content.
            while ((str = reader.readLine()) != null) {
                ds[count] = str;
                count++;
            }

        }

        // layNcaungaunghien skips the first four and the last two stored lines and parses the
        // rest. With count 20 it returns 14 words, from indices 4 to 17; with count 6 or fewer it
        // returns an empty list, leaving the text view empty. Each entry is split into the word
        // (up to the first space), the reading (between "[" and "]") and the meaning (from after
        // "/" up to, but not including, the last character).
        WordManager wordManager = new WordManager();
        List<Word> ds_word = wordManager
                .layNcaungaunghien(ds, count);

        for (i = 0; i < ds_word.size(); i++) {

            // For example, tu "水", cachdoc "みず" and nghia "water" at index 0 render as "1. 水
            // [みず]", then a newline, four spaces and "water", then a blank line before the next
            // entry.
            buf.append((i + 1) + ". " + ds_word.get(i).tu + " "
                    + "[" + ds_word.get(i).cachdoc + "]" + "\n" + "    "
                    + ds_word.get(i).nghia + "\n\n");
        }
        is.close();
        // Replaces the layout's text in a single call, after the whole list has been built.
        fullWordList.setText(buf.toString());

    }


}
