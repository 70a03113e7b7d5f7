/*
 * Shows one conversation lesson, picked by the static lessonNo of AndroidGridLayoutActivity.
 * onCreate loads a banner ad and sets the title and the "第N課" label. The dialogue text and its
 * audio appear only on the first press of play. The play button either calls managerOfSound, which
 * builds a MediaPlayer when none exists and starts it, or pauses the current player. The stop
 * button stops and releases the player, and onDestroy frees any player still held. The fields mp
 * and isPlay are the state that all these paths read and write.
 */
package anyway.meika.test;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PlayKaiwaActivity extends Activity  {
	TextView kaiwaTitle,kaiwafullWordList,kaiwaLessonNum;
	private AdView adView;
	private AdRequest adRequest;
	ImageButton buttonPlay,buttonStop;
	/**
	 * mp is null before the first play, after stop and after onDestroy. managerOfSound treats null
	 * as the signal to build a new player. A paused player stays non-null, so the next play
	 * resumes it instead of creating another.
	 */
	MediaPlayer mp=null;
	/**
	 * Set true only by managerOfSound and reset by pause or stop. The play listener reads it to
	 * choose between starting and pausing.
	 */
	boolean isPlay=false;
	/**
	 * Entry n is the title of lesson n+1. Its 50 entries cover lessonNo 0 to 49, the same range
	 * the audio switch handles.
	 */
	String []kaiwaTitleList=	{
			"はじめまして",
			"ほんのきもちです",
			"これをください",
			"そちらは何時から何時までですか",
			"甲子園へいきますか",	
			"いっしょうにいきませんか",
			"ごめんください",
			"そろそろしつれいします", //8
			"ざんねんです", //9
			"チリソースはありませんか",
			"これおねがいします",
			"お祭りはどうでしたか",
			"べつべつにお願いします",
			"うめだまで行ってください",
			"ご家族は？",
			"使い方を教えてください",
			"どうしましたか",
			"しゅみは何ですか",
			"ダイエットは明日からします",
			"夏安みはどうするの",
			"わたしもそう思います",
			"どんな　アパトーが　いいですか。",
			"どうやって　行きますか。",
			"手伝って　くれますか。",
			"いろいろ　お世話に　なりました",
			"どこに　ごみを出したら　いいですか",
			"何でも　作れるんですね。",
			"お茶でも　飲みながら。。。",
			"忘れ物を　して　しまったんです。",
			"チケットを　予約して　おきます。",
			"インタネットを　始めようと　思っています。",
			"病気かも　しれません。",
			"これは　どういう　意味ですか。",
			"  する　とおりに して　ください。",
			"旅行者へ　行けば　わかります。",
			"あたまと　からだを　使うように　して　います。",
			"海を　埋め立てて　造られました。",
			"片づけるのが　すきなんです。",
			"遅れて、　すみません。",
			"ともだちが　できたかどうか　心配です。",
			"  にもつを　あずかって　いただけませんか",
			"  ボーナスは　何に　使いますか。",
			"やきしそうですね。",
			"この　写真みたいに　して　ください。",
			"いっしょうけんめい　練習したのに",
			"  もうすぐ　着く　はずです。",
			"こんやくしたそうです。",
			"休ませて　いただけませんか。",
			"よろしく　お伝え　ください。",
			"心から　かんしゃいたします。"
			};
	/**
	 * Dialogue texts are indexed like the titles, with the entry at n belonging to lesson n+1.
	 */
	String []kaiwaList=	{
			"A：はじめまして。たなかです。\nB：はじめまして。リンです。中国から 来ました。\nA：どうぞ よろしく。",
			"A：これ、ほんの 気持ちです。\nB：え、いいんですか。ありがとうございます。",
			"A：すみません、この ワインは いくらですか。\nB：2000円です。\nA：じゃ、これを ください。",
			"A：そちらは 何時から 何時までですか。\nB：9時から 6時までです。\nA：ありがとうございました。",
			"A：この 電車は 甲子園へ 行きますか。\nB：いいえ、次の 電車ですよ。\nA：どうも。",
			"A：日曜日、いっしょに 映画を 見ませんか。\nB：いいですね。行きましょう。",
			"A：ごめんください。\nB：いらっしゃい。どうぞ お上がり ください。\nA：しつれいします。",
			"A：もう 9時ですね。そろそろ しつれいします。\nB：そうですか。また 来て ください。",
			"A：あした テニスを しませんか。\nB：あしたは ちょっと 用事が あります。\nA：そうですか。ざんねんです。",
			"A：すみません、チリソースは ありませんか。\nB：あそこの たなの 下に あります。",
			"A：これ、おねがいします。航空便で。\nB：はい、1200円です。",
			"A：お祭りは どうでしたか。\nB：とても にぎやかでした。人が 多かったです。",
			"A：べつべつに お願いします。\nB：はい、お一人 900円です。",
			"A：うめだまで 行って ください。\nB：はい。\nA：あの 信号を 右へ まがって ください。",
			"A：ご家族は？\nB：両親と 姉が います。姉は 大阪に 住んで います。",
			"A：この 機械の 使い方を 教えて ください。\nB：まず カードを 入れて、番号を 押して ください。",
			"A：どうしましたか。\nB：きのうから 熱が あります。\nA：じゃ、この 薬を 飲んで ください。",
			"A：しゅみは 何ですか。\nB：ピアノを 弾く ことです。\nA：いいですね。",
			"A：ケーキ、もう 一つ どうですか。\nB：いただきます。ダイエットは 明日から します。",
			"A：夏休みは どう するの？\nB：国へ 帰るよ。君は？\nA：ずっと アルバイト。",
			"A：この 町は 電車が 便利だと 思います。\nB：わたしも そう 思います。",
			"A：どんな アパートが いいですか。\nB：駅から 近くて、明るい 部屋が いいです。",
			"A：図書館へ どうやって 行きますか。\nB：この 道を まっすぐ 行くと、左に あります。",
			"A：あした 引っ越しを 手伝って くれますか。\nB：いいですよ。何時に 行きましょうか。",
			"A：いろいろ お世話に なりました。\nB：こちらこそ。向こうでも 頑張って ください。",
			"A：どこに ごみを 出したら いいですか。\nB：駐車場の 横に 置き場が あります。",
			"A：この 本棚、自分で 作ったんですか。\nB：ええ。\nA：何でも 作れるんですね。",
			"A：お茶でも 飲みながら 話しませんか。\nB：いいですね。",
			"A：どう しましたか。\nB：電車に 忘れ物を して しまったんです。",
			"A：コンサートの チケットを 予約して おきます。\nB：ありがとう。お願いします。",
			"A：インターネットを 始めようと 思って います。\nB：じゃ、パソコンを 見に 行きましょう。",
			"A：顔色が 悪いですね。\nB：ええ、病気かも しれません。\nA：早く 帰った ほうが いいですよ。",
			"A：これは どういう 意味ですか。\nB：入るなと いう 意味です。",
			"A：わたしが する とおりに して ください。\nB：はい。まず 紙を 半分に 折るんですね。",
			"A：温泉に 行きたいんですが。\nB：旅行社へ 行けば わかりますよ。",
			"A：お元気ですね。\nB：毎日 あたまと からだを 使うように して います。",
			"A：この 空港は 海を 埋め立てて 造られました。\nB：すごいですね。",
			"A：いつも きれいな 部屋ですね。\nB：片づけるのが 好きなんです。",
			"A：遅れて、すみません。\nB：どう したんですか。\nA：事故で 電車が 止まったんです。",
			"A：息子に ともだちが できたか どうか 心配です。\nB：だいじょうぶですよ。",
			"A：すみません、荷物を 預かって いただけませんか。\nB：はい、いいですよ。",
			"A：ボーナスは 何に 使いますか。\nB：旅行に 行く ために 貯金します。",
			"A：この 人、優しそうですね。\nB：ええ、わたしの 兄です。",
			"A：今日は どう しますか。\nB：この 写真みたいに して ください。",
			"A：試合は どうでしたか。\nB：いっしょうけんめい 練習したのに、負けて しまいました。",
			"A：荷物は まだですか。\nB：さっき 出ましたから、もうすぐ 着く はずです。",
			"A：木村さんが 婚約したそうですよ。\nB：本当ですか。",
			"A：あした 休ませて いただけませんか。\nB：いいですよ。お大事に。",
			"A：先生に よろしく お伝え ください。\nB：はい、伝えます。",
			"A：皆様の ご親切に 心から 感謝いたします。\nB：どうぞ お元気で。"
			};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playkaiwa);
		adView = (AdView)this.findViewById(R.id.av_banner);
		// 广告请求
		adRequest = new AdRequest.Builder().build();
		// 开始加载广告
		adView.loadAd(adRequest);

		kaiwafullWordList=(TextView)findViewById(R.id.kaiwafullword);
		kaiwaTitle=(TextView)findViewById(R.id.txKaiwatitle);
		// lessonNo is used directly as an array index, so it must lie in 0..49. For example,
		// lessonNo 3 shows the fourth title.
		kaiwaTitle.setText(kaiwaTitleList[AndroidGridLayoutActivity.lessonNo]);
		kaiwaTitle.setTextColor(Color.MAGENTA);
		kaiwaLessonNum=(TextView)findViewById(R.id.lessonNum);
		// The label is one-based: lessonNo 0 gives "第1課" and lessonNo 49 gives "第50課".
		kaiwaLessonNum.setText("第"+(AndroidGridLayoutActivity.lessonNo+1)+"課");
		kaiwaLessonNum.setTextColor(Color.RED);
		buttonPlay=(ImageButton)findViewById(R.id.btnplaykaiwa);
		buttonStop=(ImageButton)findViewById(R.id.btnstopkaiwa);		
		// One button serves as both play and pause, with isPlay deciding which action a click
		// takes.
		buttonPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// if button is not playing, start audio and set text
				// and change button image
				if (isPlay==false){
					managerOfSound();	
				} else{ // if button is playing, pause the music and change button image
					// Pausing keeps mp and its playback position. The next click finds mp
					// non-null, so managerOfSound skips creation and start() resumes from this
					// point.
					isPlay=false;
					mp.pause();
					// The image returns to the play icon so it matches the state isPlay now holds.
					buttonPlay.setImageResource(R.drawable.play);
				}					
			}
		});
		
		// Stop does nothing when no player exists, so pressing it twice or before any play is
		// harmless.
		buttonStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// if button stop is clicked, stop audio, release the player
				// and reset the play button image
				
				if (mp!=null)
				{
					// The player is stopped before it is released. Nulling mp afterwards makes the
					// next play build a fresh player and write the dialogue text again.
					mp.stop();
					mp.release();
					isPlay=false;
					buttonPlay.setImageResource(R.drawable.play);
					mp=null;
				}
			}
		});
	}

	
	/**
	 * Builds the player only when mp is null, then always starts it. A new player comes from the
	 * raw resource matching lessonNo, while an existing paused player is simply resumed. This
	 * method sets isPlay and the pause icon that the play listener relies on next time.
	 */
	protected void managerOfSound() {

		
		// after to pause but not stop, when click start button, it should play
		if (mp==null)
		{
			// The dialogue text is written only when a new player is built. Resuming after a pause
			// leaves the text already on screen untouched.
			kaiwafullWordList.setText(kaiwaList[AndroidGridLayoutActivity.lessonNo]);
			// Case n loads raw resource k(n+1), matching the one-based lesson number on screen.
			// For example, lessonNo 9 plays k10 and lessonNo 49 plays k50.
			switch (AndroidGridLayoutActivity.lessonNo) {
			case 0:
				mp =MediaPlayer.create(this, R.raw.k1);
				break;
			case 1:
				mp =MediaPlayer.create(this, R.raw.k2);
				break;
			case 2:
				mp =MediaPlayer.create(this, R.raw.k3);
				break;
			case 3:
				mp =MediaPlayer.create(this, R.raw.k4);
				break;
			case 4:
				mp =MediaPlayer.create(this, R.raw.k5);
				break;
			case 5:
				mp =MediaPlayer.create(this, R.raw.k6);
				break;
			case 6:
				mp =MediaPlayer.create(this, R.raw.k7);
				break;
			case 7:
				mp =MediaPlayer.create(this, R.raw.k8);
				break;
			case 8:
				mp =MediaPlayer.create(this, R.raw.k9);
				break;
			case 9:
				mp =MediaPlayer.create(this, R.raw.k10);
				break;
			case 10:
				mp =MediaPlayer.create(this, R.raw.k11);
				break;
			case 11:
				mp =MediaPlayer.create(this, R.raw.k12);
				break;
			case 12:
				mp =MediaPlayer.create(this, R.raw.k13);
				break;
			case 13:
				mp =MediaPlayer.create(this, R.raw.k14);
				break;
			case 14:
				mp =MediaPlayer.create(this, R.raw.k15);
				break;
			case 15:
				mp =MediaPlayer.create(this, R.raw.k16);
				break;
			case 16:
				mp =MediaPlayer.create(this, R.raw.k17);
				break;
			case 17:
				mp =MediaPlayer.create(this, R.raw.k18);
				break;
			case 18:
				mp =MediaPlayer.create(this, R.raw.k19);
				break;
			case 19:
				mp =MediaPlayer.create(this, R.raw.k20);
				break;
			case 20:
				mp =MediaPlayer.create(this, R.raw.k21);
				break;
			case 21:
				mp =MediaPlayer.create(this, R.raw.k22);
				break;
			case 22:
				mp =MediaPlayer.create(this, R.raw.k23);
				break;
			case 23:
				mp =MediaPlayer.create(this, R.raw.k24);
				break;
			case 24:
				mp =MediaPlayer.create(this, R.raw.k25);
				break;
			case 25:
				mp =MediaPlayer.create(this, R.raw.k26);
				break;
			case 26:
				mp =MediaPlayer.create(this, R.raw.k27);
				break;
			case 27:
				mp =MediaPlayer.create(this, R.raw.k28);
				break;			
			case 28:
				mp =MediaPlayer.create(this, R.raw.k29);
				break;
			case 29:
				mp =MediaPlayer.create(this, R.raw.k30);
				break;
			case 30:
				mp =MediaPlayer.create(this, R.raw.k31);
				break;
			case 31:
				mp =MediaPlayer.create(this, R.raw.k32);
				break;
			case 32:
				mp =MediaPlayer.create(this, R.raw.k33);
				break;
			case 33:
				mp =MediaPlayer.create(this, R.raw.k34);
				break;
			case 34:
				mp =MediaPlayer.create(this, R.raw.k35);
				break;
			case 35:
				mp =MediaPlayer.create(this, R.raw.k36);
				break;
			case 36:
				mp =MediaPlayer.create(this, R.raw.k37);
				break;
			case 37:
				mp =MediaPlayer.create(this, R.raw.k38);
				break;
			case 38:
				mp =MediaPlayer.create(this, R.raw.k39);
				break;
			case 39:
				mp =MediaPlayer.create(this, R.raw.k40);
				break;
			case 40:
				mp =MediaPlayer.create(this, R.raw.k41);
				break;
			case 41:
				mp =MediaPlayer.create(this, R.raw.k42);
				break;
			case 42:
				mp =MediaPlayer.create(this, R.raw.k43);
				break;
			case 43:
				mp =MediaPlayer.create(this, R.raw.k44);
				break;
			case 44:
				mp =MediaPlayer.create(this, R.raw.k45);
				break;							
			case 45:
				mp =MediaPlayer.create(this, R.raw.k46);
				break;
			case 46:
				mp =MediaPlayer.create(this, R.raw.k47);
				break;
			case 47:
				mp =MediaPlayer.create(this, R.raw.k48);
				break;
			case 48:
				mp =MediaPlayer.create(this, R.raw.k49);
				break;
			case 49:
				mp =MediaPlayer.create(this, R.raw.k50);
				break;
			default:
				break;
			}			
		}
		
		// For a paused player, start() continues from the saved position. For a newly created one,
		// it plays from the beginning.
		mp.start();
		isPlay=true;
		// Showing the pause icon tells the user that the next click will pause. The play listener
		// uses isPlay, set just above, to take that branch.
		buttonPlay.setImageResource(R.drawable.pause);
	}

	@Override
	protected void onDestroy() {
		// Leaving the screen stops the dialogue and frees its player.
		if (mp!=null)
		{
			// Releasing here frees the audio resources when the screen goes away, whether the
			// player was playing or paused. Nulling mp afterwards leaves no reference to the
			// released player.
			mp.release();
			mp=null;
		}
		super.onDestroy();
	}
}
