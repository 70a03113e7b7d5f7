/*
 * Shows the grammar notes for the lesson chosen elsewhere, with a banner ad and an app-indexing
 * view action. onCreate loads the banner and labels the lesson from the static
 * AndroidGridLayoutActivity.lessonNo. It then calls PlayWithRawFiles, which picks one of fifty raw
 * text resources by that index, turns its lines into simple HTML and puts the result in textView.
 * The GoogleApiClient built at the end of onCreate is connected in onStart, where indexing of the
 * view action begins. Indexing ends in onStop, before the client disconnects.
 */
package anyway.meika.test;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShowListGrammarActivity extends Activity {

    /**
     * Receives the rendered grammar text. It is assigned in onCreate before PlayWithRawFiles
     * writes to it, and that method depends on this order.
     */
    private TextView textView;

    TextView  lessonNoText;

    /**
     * Built at the end of onCreate and used by onStart and onStop, so it exists before either of
     * those lifecycle callbacks runs.
     */
    private GoogleApiClient client;
    private AdView adView;
    private AdRequest adRequest;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listgrammar);
        // The banner request is built with default settings and loaded once each time the activity
        // is created.
        adView = (AdView) findViewById(R.id.av_banner);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        textView = (TextView) findViewById(R.id.textView);
        lessonNoText = (TextView) findViewById(R.id.textView3);
        // lessonNo is zero-based, so the label shows it plus one: lessonNo 4 gives 第5課.
        lessonNoText.setText("第"+(AndroidGridLayoutActivity.lessonNo+1)+"課");
        lessonNoText.setTextColor(Color.RED);

        // A failed read only prints the stack trace. The text view then keeps whatever text its
        // layout set, and the rest of onCreate still runs, so the indexing client is still built.
        try {

            PlayWithRawFiles();
        } catch (IOException e) {
            e.printStackTrace();

        }



        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Maps the zero-based lessonNo to resource grammarbai(lessonNo+1), reads it line by line and
     * renders it as HTML into textView. It must run after textView is assigned.
     */
    public void PlayWithRawFiles() throws IOException {
        String str = "";
        StringBuffer buf = new StringBuffer();
        InputStream is = null;
        // Only values 0 through 49 select a file; for example, 0 opens grammarbai1 and 49 opens
        // grammarbai50. Any other value leaves is null.
        switch (AndroidGridLayoutActivity.lessonNo) {
            case 0:
                is = this.getResources().openRawResource(R.raw.grammarbai1);
                break;
            case 1:
                is = this.getResources().openRawResource(R.raw.grammarbai2);
                break;
            case 2:
                is = this.getResources().openRawResource(R.raw.grammarbai3);
                break;
            case 3:
                is = this.getResources().openRawResource(R.raw.grammarbai4);
                break;
            case 4:
                is = this.getResources().openRawResource(R.raw.grammarbai5);
                break;
            case 5:
                is = this.getResources().openRawResource(R.raw.grammarbai6);
                break;
            case 6:
                is = this.getResources().openRawResource(R.raw.grammarbai7);
                break;
            case 7:
                is = this.getResources().openRawResource(R.raw.grammarbai8);
                break;
            case 8:
                is = this.getResources().openRawResource(R.raw.grammarbai9);
                break;
            case 9:
                is = this.getResources().openRawResource(R.raw.grammarbai10);
                break;
            case 10:
                is = this.getResources().openRawResource(R.raw.grammarbai11);
                break;
            case 11:
                is = this.getResources().openRawResource(R.raw.grammarbai12);
                break;
            case 12:
                is = this.getResources().openRawResource(R.raw.grammarbai13);
                break;
            case 13:
                is = this.getResources().openRawResource(R.raw.grammarbai14);
                break;
            case 14:
                is = this.getResources().openRawResource(R.raw.grammarbai15);
                break;
            case 15:
                is = this.getResources().openRawResource(R.raw.grammarbai16);
                break;
            case 16:
                is = this.getResources().openRawResource(R.raw.grammarbai17);
                break;
            case 17:
                is = this.getResources().openRawResource(R.raw.grammarbai18);
                break;
            case 18:
                is = this.getResources().openRawResource(R.raw.grammarbai19);
                break;
            case 19:
                is = this.getResources().openRawResource(R.raw.grammarbai20);
                break;
            case 20:
                is = this.getResources().openRawResource(R.raw.grammarbai21);
                break;
            case 21:
                is = this.getResources().openRawResource(R.raw.grammarbai22);
                break;
            case 22:
                is = this.getResources().openRawResource(R.raw.grammarbai23);
                break;
            case 23:
                is = this.getResources().openRawResource(R.raw.grammarbai24);
                break;
            case 24:
                is = this.getResources().openRawResource(R.raw.grammarbai25);
                break;
            case 25:
                is = this.getResources().openRawResource(R.raw.grammarbai26);
                break;
            case 26:
                is = this.getResources().openRawResource(R.raw.grammarbai27);
                break;
            case 27:
                is = this.getResources().openRawResource(R.raw.grammarbai28);
                break;
            case 28:
                is = this.getResources().openRawResource(R.raw.grammarbai29);
                break;
            case 29:
                is = this.getResources().openRawResource(R.raw.grammarbai30);
                break;
            case 30:
                is = this.getResources().openRawResource(R.raw.grammarbai31);
                break;
            case 31:
                is = this.getResources().openRawResource(R.raw.grammarbai32);
                break;
            case 32:
                is = this.getResources().openRawResource(R.raw.grammarbai33);
                break;
            case 33:
                is = this.getResources().openRawResource(R.raw.grammarbai34);
                break;
            case 34:
                is = this.getResources().openRawResource(R.raw.grammarbai35);
                break;
            case 35:
                is = this.getResources().openRawResource(R.raw.grammarbai36);
                break;
            case 36:
                is = this.getResources().openRawResource(R.raw.grammarbai37);
                break;
            case 37:
                is = this.getResources().openRawResource(R.raw.grammarbai38);
                break;
            case 38:
                is = this.getResources().openRawResource(R.raw.grammarbai39);
                break;
            case 39:
                is = this.getResources().openRawResource(R.raw.grammarbai40);
                break;
            case 40:
                is = this.getResources().openRawResource(R.raw.grammarbai41);
                break;
            case 41:
                is = this.getResources().openRawResource(R.raw.grammarbai42);
                break;
            case 42:
                is = this.getResources().openRawResource(R.raw.grammarbai43);
                break;
            case 43:
                is = this.getResources().openRawResource(R.raw.grammarbai44);
                break;
            case 44:
                is = this.getResources().openRawResource(R.raw.grammarbai45);
                break;
            case 45:
                is = this.getResources().openRawResource(R.raw.grammarbai46);
                break;
            case 46:
                is = this.getResources().openRawResource(R.raw.grammarbai47);
                break;
            case 47:
                is = this.getResources().openRawResource(R.raw.grammarbai48);
                break;
            case 48:
                is = this.getResources().openRawResource(R.raw.grammarbai49);
                break;
            case 49:
                is = this.getResources().openRawResource(R.raw.grammarbai50);
                break;

        }
        // No charset is given, so the platform default charset decodes the resource bytes.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));

        if (is != null) {
            while ((str = reader.readLine()) != null) {
                // Lines of two characters or fewer are never bolded, so a bare "1." or a blank
                // line stays plain. Every line, bold or not, ends with <br>, because Html.fromHtml
                // treats raw newlines as whitespace and would otherwise run the lines together.
                if (str.length() > 2) {
                    // Lines starting with a digit are headings and are shown in bold
                    if (Character.isDigit(str.charAt(0))) {
                        // For example, "1. Xは" becomes "<b>1. Xは</b><br>". The file text is not
                        // escaped, so any markup-like characters in it are also parsed by
                        // Html.fromHtml.
                        buf.append("<b>" + str + "</b>" + "<br>");
                    } else
                        buf.append(str + "<br>");
                } else buf.append(str + "<br>");
            }
        }
        is.close();


        // Html.fromHtml turns the built string into styled text. The bold tags and <br> breaks are
        // what give the notes their headings and line layout.
        textView.setText(Html.fromHtml(buf.toString()));
    }













    /**
     * Describes this screen for app indexing as a completed VIEW action on a Thing named for the
     * page. A new object is built on each call, and both onStart and onStop call it, so start and
     * end receive equivalent actions.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("ShowListGrammar Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before AppIndexApi.start receives it, so connect comes first.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Indexing is ended while the client is still connected, and only then is the client
        // disconnected, the reverse of the order in onStart.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
