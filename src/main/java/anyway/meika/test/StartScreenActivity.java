/*
 * Lesson menu screen: it shows the current lesson number and offers four buttons that open the
 * vocabulary list, the grammar notes, the conversation screen and the test screen. Unity Ads is
 * initialized in onCreate with this activity as its listener. The vocabulary, grammar and
 * conversation buttons may show a Unity ad before navigating, but the test button never does.
 */
package anyway.meika.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class StartScreenActivity extends Activity implements
        IUnityAdsListener {
    Button vocabularyBtn, grammarBtn, conversationBtn, testBtn;
    TextView lessonNoText;
    public static int lessonNo = 0;

    Random rando;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_startscreen);
        // Initialize Unity Ads

        UnityAds.initialize(StartScreenActivity.this /* Activity */, "YOUR_UNITY_GAME_ID"/* gameId */, this /* IUnityAdsListener */);
        // One generator is shared by all three ad-gated buttons.
        rando=new Random();

        vocabularyBtn = (Button) findViewById(R.id.vocabularyBtn);
        grammarBtn = (Button) findViewById(R.id.grammarBtn);
        conversationBtn = (Button) findViewById(R.id.conversationBtn);
        testBtn = (Button) findViewById(R.id.testBtn);
        lessonNoText = (TextView) findViewById(R.id.textView2);
        // Shows AndroidGridLayoutActivity.lessonNo plus one, the same index the opened screens
        // read to pick their files.
        lessonNoText.setText("第"+(AndroidGridLayoutActivity.lessonNo+1)+"課");
        lessonNoText.setTextColor(Color.RED);

        vocabularyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // nextInt(10) yields 0 to 9 and only 6 to 9 pass, so an ad is attempted on about 4
                // clicks in 10, and only if one is ready.
                if(rando.nextInt(10) > 5) {
                    if (UnityAds.isReady()) {
                        // Show an advertisement
                        UnityAds.show(StartScreenActivity.this);
                    }
                }
                    // startActivity runs whether or not an ad was shown, right after the show
                    // call, without waiting for the ad to finish.
                    Intent i = new Intent(getApplicationContext(),
                            ShowListWordActivity.class);
                    startActivity(i);

            }
        });

        grammarBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Same 4-in-10 ad chance as the vocabulary button.
                if(rando.nextInt(10) > 5) {
                    if (UnityAds.isReady()) {
                        // Show an advertisement
                        UnityAds.show(StartScreenActivity.this);
                    }
                }


                    Intent i = new Intent(getApplicationContext(),
                            ShowListGrammarActivity.class);
                    startActivity(i);

            }
        });
        conversationBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if(rando.nextInt(10) > 5) {
                    if (UnityAds.isReady()) {
                        // Show an advertisement
                        UnityAds.show(StartScreenActivity.this);
                    }
                }

                Intent i = new Intent(getApplicationContext(),
                        PlayKaiwaActivity.class);
                startActivity(i);

            }
        });

        // The test screen opens without any ad attempt.
        testBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),
                        MainActivity.class);
                startActivity(i);

            }
        });

    }

    /**
     * The listener callbacks take no action, so navigation never depends on ad ready, start,
     * finish or error events.
     */
    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
