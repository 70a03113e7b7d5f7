/*
 * Runs a timed multiple-choice word quiz, followed by a review pass and a score screen. onCreate
 * loads the lesson's words through PlayWithRawFiles, shows question index with hienthi and starts
 * a countdown with thoigian. A Next click or the timer running out grades the answer via
 * KiemTraCauDung, advances index and shows the next question. After the last question, index
 * returns to 0 and the Check button replaces Next, stepping through hienthilai and KiemTraLai
 * before the score. Every path shares index, dapan, wordhientai and demThoiGian, so grading must
 * happen before index moves on.
 */
package anyway.meika.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends Activity {
    RadioGroup rdg;
    RadioButton rd0, rd1, rd2, rd3;
    TextView tvCauHoi, tvThongBao, tvThoiGian, tvCachDoc;
    Button btNext, btCheck;
    List<Word> ds_word; // danh sach cau
    /**
     * Word currently on screen; KiemTraLai reads its stored dapan and cautraloi to color and
     * re-check the buttons.
     */
    Word wordhientai;
    /**
     * Holds only the latest timer, because thoigian replaces it for each question, so cancel()
     * stops just the running countdown.
     */
    CountDownTimer demThoiGian;
    /**
     * Number of questions, set once from ds_word.size() after loading; it bounds the quiz, the
     * review, and the socau + 2 exit check.
     */
    int socau;
    /**
     * Besides the quiz position, index walks the review after Check appears and then counts past
     * socau to reach the score and the exit.
     */
    int index = 0; // dem so cau
    /**
     * Button position 0 to 3 holding the correct meaning of the question now shown; hienthi sets
     * it randomly and hienthilai reads it back from the word.
     */
    int dapan = 0; // kiem tra dap an
    /**
     * Count of correctly graded questions; nothing in this class resets it, because a replay
     * leaves through StartScreenActivity and finish().
     */
    int caudung = 0;
    /**
     * Per-question countdown length handed to each new CountDownTimer in thoigian.
     */
    int soMiliGiay = 20000; // 20 giay

    //Khai bao quang cao
    private AdView adView;
    private AdRequest adRequest;

    InterstitialAd mInterstialAd;

    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adView = (AdView) findViewById(R.id.av_banner);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Quang cao toàn màn hình
        mInterstialAd = new InterstitialAd(this);
        mInterstialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loading a fresh ad whenever one closes keeps an interstitial ready for the next
                // tenth question.
                requestNewInterstitial();
            }
        });
        // First load, so an ad may be ready by the time question 10 is answered.
        requestNewInterstitial();


        tvCauHoi = (TextView) findViewById(R.id.question);
        tvThongBao = (TextView) findViewById(R.id.notifyText);
        tvThoiGian = (TextView) findViewById(R.id.timeText);
        tvCachDoc = (TextView) findViewById(R.id.cachdoc);
        rdg = (RadioGroup) findViewById(R.id.radioGroup1);
        rd0 = (RadioButton) findViewById(R.id.radio0);
        rd1 = (RadioButton) findViewById(R.id.radio1);
        rd2 = (RadioButton) findViewById(R.id.radio2);
        rd3 = (RadioButton) findViewById(R.id.radio3);
        btNext = (Button) findViewById(R.id.button1);
        btCheck = (Button) findViewById(R.id.button2);




        tvThongBao.setTextColor(Color.BLUE);
        tvCauHoi.setTextColor(Color.RED);
        tvCachDoc.setTextColor(Color.MAGENTA);
        // Check stays hidden until the quiz ends, when Next and Check swap visibility.
        btCheck.setVisibility(View.GONE); // an nut kiem tra lai

        ds_word = new ArrayList<Word>();

        // An IOException is shown as a toast and leaves ds_word as the empty list created above,
        // since the list is only replaced after reading completes.
        try {
            PlayWithRawFiles(); // goi ham doc file
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(),
                    "Problems: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        socau = ds_word.size();
        // The first question and its timer start right away, before any click.
        hienthi(index);
        thoigian();
        // event click Next
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // kiem tra dap an
                if (rdg.getCheckedRadioButtonId() == View.NO_ID) {
                    Toast.makeText(getBaseContext(), "Please choose an answer", Toast.LENGTH_SHORT).show();
                } else {

                    // Cancelling first keeps the timer's onFinish from grading and advancing this
                    // same question a second time.
                    demThoiGian.cancel(); // cancel dem thoi gian do click va
                    // Grading must come before index++ because KiemTraCauDung stores the answer on
                    // ds_word.get(index).
                    KiemTraCauDung();// kiem tra cau dung
                    index++;
                    // hien thi quang cao sau moi 10 cau
                    if(index % 10 == 0 && mInterstialAd.isLoaded()){
                        mInterstialAd.show();
                    }
                    // vuot qua so cau hoi hien thi
                    if (index < socau) {
                        hienthi(index);
                        thoigian(); // goi dem thoi gian tiep cau tiep theo
                    } else {
                        // Reset to 0 so the Check button's review starts from the first question.
                        index = 0;

                        btNext.setVisibility(View.GONE);
                        btCheck.setVisibility(View.VISIBLE);
                        tvThoiGian.setVisibility(View.GONE);

                    }


                }
            }
        });


        btCheck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                demThoiGian.cancel();
                tvThoiGian.setVisibility(View.GONE);
                // With socau 20, clicks one to twenty review questions 0 to 19 and leave index at
                // 20. The 21st click shows the score and makes index 21. The 22nd click, now
                // labelled RePlay, shows the score again and makes index 22, which triggers the
                // exit below.
                if (index >= socau) {
                    tvThongBao.setText("Result : ");
                    // Each correct answer is worth 10 points: 7 correct out of 20 shows "Your
                    // score 70/200".
                    tvCauHoi.setText("Your score " + caudung*10 + "/" + socau*10);
                    rd0.setVisibility(View.GONE);
                    rd2.setVisibility(View.GONE);
                    rd3.setVisibility(View.GONE);
                    rd1.setVisibility(View.GONE);
                    index++;
                    btCheck.setText("RePlay");
                } else {
                    hienthilai(index);
                    KiemTraLai();
                    index++;
                }

                // Reached only on the click after the score first appears, as counted above;
                // finish() removes this activity from the back stack.
                if (index == socau + 2) {
                    Intent newActivity = new Intent(getApplicationContext(),StartScreenActivity.class);
                    startActivity(newActivity);
                    finish();
                }
            }
        });
        // Client used by the app-indexing calls in onStart and onStop.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }




    /**
     * Builds a request marked with a test device and loads it into the single interstitial;
     * isLoaded() in the Next handler reports when it is ready.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")  // An example device ID
                .build();

        mInterstialAd.loadAd(adRequest); //Load quảng cáo
    }

    public void thoigian() {
        // Ticks every 1000 ms over soMiliGiay; the label shows whole seconds left, so 19999 ms
        // left displays 19.
        demThoiGian = new CountDownTimer(soMiliGiay, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvThoiGian.setText("Time: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Expiry runs the same grade-and-advance steps as Next: the checked button counts
                // as the answer, or none if nothing is checked. No interstitial is shown on this
                // path.
                KiemTraCauDung();
                index++;
                if (index < socau) {
                    hienthi(index);
                    // Each expiry starts a fresh timer for the next question.
                    thoigian(); // goi dem thoi gian tiep cau tiep theo
                } else {
                    // Same end-of-quiz switch as the Next handler, so review starts at question 0.
                    index = 0;
                    btNext.setVisibility(View.GONE);
                    btCheck.setVisibility(View.VISIBLE);
                    tvThoiGian.setVisibility(View.GONE);
                    demThoiGian.cancel();
                }
            }
        };
        demThoiGian.start();
    }

    /**
     * Shows question vitri with its correct meaning in a random button and three other words'
     * meanings in the rest. The chosen button is recorded in both dapan and the word so the review
     * can rebuild it.
     */
    public void hienthi(int vitri) {
        tvThongBao.setText("No: " + (vitri + 1) + "/" + socau);
        wordhientai = ds_word.get(vitri);
        Word wordsai1 = new Word();
        Word wordsai2 = new Word();
        Word wordsai3 = new Word();

        //Viet them khuc ramdom tu sai
        int trandom = new Random().nextInt(6);

        // Up to the midpoint, wrong options come from later words at vitri+trandom+1 to +3,
        // reaching as far as vitri+8. Past it, they come from earlier words at vitri-trandom-1, -2
        // and -4, reaching back to vitri-9. Example with size 20: vitri 10 and trandom 5 pick 18,
        // 16, 17; vitri 11 and trandom 5 pick 5, 2, 4.
        if (vitri <= ds_word.size() / 2) {
            wordsai1 = ds_word.get(vitri + trandom + 3);
            wordsai2 = ds_word.get(vitri + trandom + 1);
            wordsai3 = ds_word.get(vitri + trandom + 2);
        } else if (vitri > ds_word.size() / 2) {
            wordsai1 = ds_word.get(vitri - trandom - 1);
            wordsai2 = ds_word.get(vitri - trandom - 4);
            wordsai3 = ds_word.get(vitri - trandom - 2);
        }

        // Stored on the Word too, because the dapan field is overwritten by each later question
        // while the review needs every question's value.
        dapan = new Random().nextInt(4); // gán trên
        ds_word.get(vitri).dapan = dapan;

        tvCauHoi.setText(wordhientai.tu);
        tvCachDoc.setText("[" + wordhientai.cachdoc + "]");


        // The correct meaning goes into the button numbered dapan and the three wrong ones fill
        // the others; for dapan 2, rd2 is correct and rd1, rd0 and rd3 get wordsai1, wordsai2 and
        // wordsai3.
        switch (dapan) {
            case 0:
                rd0.setText(wordhientai.nghia);
                rd1.setText(wordsai1.nghia);
                rd2.setText(wordsai2.nghia);
                rd3.setText(wordsai3.nghia);
                break;
            case 1:
                rd1.setText(wordhientai.nghia);
                rd0.setText(wordsai1.nghia);
                rd2.setText(wordsai2.nghia);
                rd3.setText(wordsai3.nghia);
                break;
            case 2:
                rd2.setText(wordhientai.nghia);
                rd1.setText(wordsai1.nghia);
                rd0.setText(wordsai2.nghia);
                rd3.setText(wordsai3.nghia);
                break;
            case 3:
                rd3.setText(wordhientai.nghia);
                rd1.setText(wordsai1.nghia);
                rd2.setText(wordsai2.nghia);
                rd0.setText(wordsai3.nghia);
                break;

        }
        // Clearing also means a timer expiry counts as no answer unless the user picks one for
        // this question.
        rdg.clearCheck(); // bo chon radio box
    }


    /**
     * Redisplays question vitri for review in the same layout as hienthi, but the wrong options
     * are the fixed neighbours vitri plus or minus 1 to 3, with no random offset.
     */
    public void hienthilai(int vitri) {
        tvThongBao.setText("No: " + (vitri + 1) + "/" + socau);
        wordhientai = ds_word.get(vitri);
        Word wordsai1 = new Word();
        Word wordsai2 = new Word();
        Word wordsai3 = new Word();

        if (vitri <= ds_word.size() / 2) {
            wordsai1 = ds_word.get(vitri + 1);
            wordsai2 = ds_word.get(vitri + 2);
            wordsai3 = ds_word.get(vitri + 3);
        } else if (vitri > ds_word.size() / 2) {
            wordsai1 = ds_word.get(vitri - 1);
            wordsai2 = ds_word.get(vitri - 2);
            wordsai3 = ds_word.get(vitri - 3);

        }


        // Reading dapan back from the word puts the correct meaning in the same button it had
        // during the quiz, which KiemTraLai then colors.
        dapan = ds_word.get(vitri).dapan; // gán trên

        tvCauHoi.setText(wordhientai.tu);
        tvCachDoc.setText("[" + wordhientai.cachdoc + "]");


        switch (dapan) {
            case 0:
                rd0.setText(wordhientai.nghia);
                rd1.setText(wordsai1.nghia);
                rd2.setText(wordsai2.nghia);
                rd3.setText(wordsai3.nghia);
                break;
            case 1:
                rd1.setText(wordhientai.nghia);
                rd0.setText(wordsai1.nghia);
                rd2.setText(wordsai2.nghia);
                rd3.setText(wordsai3.nghia);
                break;
            case 2:
                rd2.setText(wordhientai.nghia);
                rd1.setText(wordsai1.nghia);
                rd0.setText(wordsai2.nghia);
                rd3.setText(wordsai3.nghia);
                break;
            case 3:
                rd3.setText(wordhientai.nghia);
                rd1.setText(wordsai1.nghia);
                rd2.setText(wordsai2.nghia);
                rd0.setText(wordsai3.nghia);
                break;

        }
        // Clears the group before KiemTraLai re-checks the stored answer.
        rdg.clearCheck(); // bo chon radio box
    }


    // kiem tra dap an dung
    public void KiemTraCauDung() {

        // -1 stands for no button checked, for example after a timer expiry; it never equals dapan
        // 0 to 3, so it scores nothing.
        int cautraloi = -1;
        if (rd0.isChecked())
            cautraloi = 0;
        else if (rd1.isChecked())
            cautraloi = 1;
        else if (rd2.isChecked())
            cautraloi = 2;
        else if (rd3.isChecked())
            cautraloi = 3;

// lưu trữ câu trả lời cua cau hien tai
        ds_word.get(index).cautraloi = cautraloi;

        // dapan still belongs to the question on screen, because hienthi for the next question
        // runs only after this grading.
        if (dapan == cautraloi)
            caudung++;
    }

    //Kiem tra lai.

    public void KiemTraLai() {

        // All four go back to black first, since the previously reviewed question may have painted
        // a different button red.
        rd0.setTextColor(Color.BLACK);
        rd2.setTextColor(Color.BLACK);
        rd3.setTextColor(Color.BLACK);
        rd1.setTextColor(Color.BLACK);

        // Red marks the button holding the correct meaning.
        if (wordhientai.dapan == 0)
            rd0.setTextColor(Color.RED);
        else if (wordhientai.dapan == 1)
            rd1.setTextColor(Color.RED);
        else if (wordhientai.dapan == 2)
            rd2.setTextColor(Color.RED);
        else if (wordhientai.dapan == 3)
            rd3.setTextColor(Color.RED);


        // Re-checks the user's recorded choice; a stored -1 leaves all four unchecked, because
        // hienthilai cleared the group.
        if (wordhientai.cautraloi == 0)
            rd0.setChecked(true);
        else if (wordhientai.cautraloi == 1)
            rd1.setChecked(true);
        else if (wordhientai.cautraloi == 2)
            rd2.setChecked(true);
        else if (wordhientai.cautraloi == 3)
            rd3.setChecked(true);


        // Disabled so the review cannot alter the shown answer; nothing in this class re-enables
        // them, and they stay off through the score screen.
        rd0.setEnabled(false);
        rd1.setEnabled(false);
        rd2.setEnabled(false);
        rd3.setEnabled(false);

    }


    //ham doc file

    public void PlayWithRawFiles() throws IOException {
        String str = "";
        // Fixed array of 100 slots; count records how many were filled and is passed along with
        // it.
        String[] dataList = new String[100];

        int count = 0;


        InputStream is = null;

        // lessonNo values 0 to 49 select raw resources bai1 to bai50, so value n opens lesson n+1.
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
            // Each line of the resource fills the next slot, in file order.
            while ((str = reader.readLine()) != null) {
                dataList[count] = str;
                count++;

            }
        }
        is.close();

        WordManager wordManager = new WordManager();
        // Replaces the empty list from onCreate with the words built from the lines read.
        ds_word = wordManager.layNcaungaunghien(dataList, count);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Connects before starting the view action; onStop ends an equal action before
        // disconnecting.
        client.connect();
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://anyway.meika.test/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://anyway.meika.test/http/host/path")
        );
        // Ends the view started in onStart while the client is still connected, then disconnects
        // it.
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }

    @Override
    protected void onDestroy() {
        // Leaving the quiz cancels the countdown so it stops grading and moving on.
        demThoiGian.cancel();
        super.onDestroy();
    }
}
