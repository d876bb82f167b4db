/*
 * Runs a two-choice vocabulary quiz. It loads one lesson's words from a bundled Room database,
 * shows each word with two answer buttons in random order, scores each tap, and after the last
 * word passes the score and total to ResultActivity. onCreate first sets up the click sound, the
 * banner and interstitial ads and text-to-speech. Its background block then loads lessonList,
 * and its onComplete shows the first word and sets up every answer and navigation listener. setNext redraws the word
 * and choices for a given index, and the counters trueAnswer and falseAnswer are shared by both
 * answer buttons.
 */
package com.calmenix.algburi.roomsqlite.vocabulary

import android.arch.persistence.room.Room
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Toast
import com.calmenix.algburi.roomsqlite.R
import com.mivadex.English3.vocabulary.AppDatabase
import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_voca_exam.*
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import java.util.Locale

class VocaExamActivity : AppCompatActivity() {
    /**
     * Each answer tap raises exactly one of these counters, but only trueAnswer is sent on as the
     * score.
     */
    var falseAnswer:Int = 0
    var trueAnswer:Int = 0
    /**
     * Inside onCreate's async block, a local variable of the same name hides this field, so the
     * listeners and setNext calls there use the local index.
     */
    var pointer:Int=0
    /**
     * Starts empty and is replaced once by the database query; every listener and setNext index
     * into it.
     */
    var lessonList:List<Vocabulary> = emptyList()
    /**
     * Nullable because it is assigned in onCreate; the listener sets Locale.US only when
     * initialisation does not report ERROR.
     */
    private var mTTS: TextToSpeech? = null

    //ads
    private lateinit var mInterstitialAd: InterstitialAd
    lateinit var mAdView:AdView
    private lateinit var mp: MediaPlayer



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voca_exam)

        // Played on every answer tap and released in onDestroy, so it must not be started after
        // the activity is destroyed.
        mp = MediaPlayer.create(this, R.raw.tiny_button_click)

        //Ads
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        mAdView = findViewById(R.id.adView)
        var adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        //end

        var c = this

        mTTS = TextToSpeech(applicationContext,TextToSpeech.OnInitListener { status ->
            if (status != TextToSpeech.ERROR){
                mTTS!!.language = Locale.US
            }
        })

        // Runs the database query off the main thread; lessonList stays empty until the query
        // returns.
        doAsync {
            var pointer = 0
            var db = Room.databaseBuilder(
                applicationContext,
                AppDatabase::class.java, "english3.db"
            ).openHelperFactory(AssetSQLiteOpenHelperFactory()).build()

            // Both extras default to 2 when the caller does not supply them.
            var lesson_no = intent.getIntExtra("lesson_no",2)
            val unit_no = intent.getIntExtra("unit_no",2)

        //check important words
            var importantVoca = intent.getIntExtra("important_Voca",0)

            System.out.println("important "+importantVoca)

                // A value of 1 picks the important-words query; any other value, including the
                // default 0, loads the whole lesson.
                if (importantVoca==1){
                    lessonList = db.vocaDao().getVoca_important(unit_no,lesson_no)
                    System.out.println("important "+"from getVoca_important "+"${lessonList.size}")
                }else{
                    lessonList = db.vocaDao().getVoca(unit_no,lesson_no)
                    System.out.println("important "+"from get Voca" + "${lessonList.size}")
                }
                db.close()


            onComplete {
            // A lesson with no (important) words leaves the quiz empty, with only Back working.
            if (lessonList.isEmpty()) return@onComplete
            System.out.println("vocabulary activity, lesson_no"+lessonList[0].vocabulary)
            // The correct meaning and the a field form the pair, and shuffling puts the correct
            // one on either button; for example, meaning "big" and a "small" may show as big/small
            // or small/big.
            var shuffleList = mutableListOf(lessonList[pointer].meaning, lessonList[pointer].A)
            shuffleList.shuffle()

            vocabulary.text = (lessonList[pointer].vocabulary)
            aButton.text = shuffleList[0]
            bButton.text = shuffleList[1]

            // An answer is judged by comparing the button's shown text to meaning. Both buttons
            // are disabled afterwards, so each word is scored only once before Next is enabled.
            aButton.setOnClickListener {
                mp.start()
                if (aButton.text==lessonList[pointer].meaning){
                    trueIMG1.visibility = View.VISIBLE
                    aButton.isEnabled = false
                    bButton.isEnabled = false
                    nextBtn22.isEnabled = true
                    nextBtn22.visibility = View.VISIBLE
                    ++trueAnswer
                    trueTxt.text = trueAnswer.toString()

                }else{
                    wrongIMG1.visibility = View.VISIBLE
                    aButton.isEnabled = false
                    //background red
                    aButton.backgroundColor = Color.RED
                    bButton.isEnabled = false
                    nextBtn22.isEnabled = true
                    nextBtn22.visibility = View.VISIBLE
                    ++falseAnswer
                    falseTxt.text = falseAnswer.toString()
                }
            }
            // Mirrors the first button's logic for the second choice, marking its own tick or
            // cross image.
            bButton.setOnClickListener {
                mp.start()
                if (bButton.text==lessonList[pointer].meaning){
                    trueIMG2.visibility = View.VISIBLE
                    aButton.isEnabled = false
                    bButton.isEnabled = false
                    nextBtn22.isEnabled = true
                    nextBtn22.visibility = View.VISIBLE
                    ++trueAnswer
                    trueTxt.text = trueAnswer.toString()

                }else{
                    wrongIMG2.visibility = View.VISIBLE
                    aButton.isEnabled = false
                    bButton.isEnabled = false
                    //background red
                    bButton.backgroundColor = Color.RED
                    nextBtn22.isEnabled = true
                    nextBtn22.visibility = View.VISIBLE
                    ++falseAnswer
                    falseTxt.text = falseAnswer.toString()
                }
            }
            // QUEUE_FLUSH drops any speech still playing, so repeated taps restart the word rather
            // than queueing it.
            speakBtn2.setOnClickListener {
                mTTS!!.speak(lessonList[pointer].vocabulary, TextToSpeech.QUEUE_FLUSH, null)
            }
            // Counts Next taps; on the ninth tap (more than 8), an interstitial ad is shown if
            // loaded, a fresh one is requested, and the count resets.
            var clickCounter = 0
            nextBtn22.setOnClickListener {
                clickCounter++

                if (clickCounter>8){
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                    }
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    clickCounter=0

                }


                // Advances only while a later word exists; with 10 words, a tap at index 9 goes to
                // the finish branch instead.
                if (pointer<lessonList.size-1){

                    pointer++

                    println("pointer is "+pointer)
                    println("pointer is "+lessonList[pointer].vocabulary)
                    trueIMG1.visibility = View.INVISIBLE
                    trueIMG2.visibility = View.INVISIBLE
                    wrongIMG1.visibility = View.INVISIBLE
                    wrongIMG2.visibility = View.INVISIBLE
                    nextBtn22.isEnabled = false
                    aButton.isEnabled = true
                    bButton.isEnabled = true
                    // Restores the normal green so a red marking from a wrong answer does not
                    // carry over to the next word.
                    aButton.backgroundColor = Color.parseColor("#73A23C")
                    bButton.backgroundColor = Color.parseColor("#73A23C")

                    setNext(pointer)

                }else{
                    // On the last word, the total is the lesson size and backTo tells
                    // ResultActivity where to return; this activity finishes before the result
                    // screen starts.
                    nextBtn22.isEnabled = false
                    Toast.makeText(applicationContext,"Finish",Toast.LENGTH_SHORT).show()
                    val intent = Intent(applicationContext,ResultActivity::class.java)
                    intent.putExtra("score",trueAnswer)
                    intent.putExtra("total",lessonList.size)
                    intent.putExtra("unit_no",unit_no)
                    intent.putExtra("backTo","vocabularyPage")
                    c.finish()
                    startActivity(intent)

                }
            }
            }
        }
        backBtn2.setOnClickListener {
            finish()
        }
    }

    /**
     * Only rewrites the word and the shuffled choices for the index; the caller must first reset
     * the images, the enabled states and the colours. The index must be within lessonList.
     */
    fun setNext(pointer:Int){
        println("pointer is from setNext  "+pointer)
        var shuffleList = mutableListOf(lessonList[pointer].meaning, lessonList[pointer].A)
        shuffleList.shuffle()

        vocabulary.text = (lessonList[pointer].vocabulary)
        aButton.text = shuffleList[0]
        bButton.text = shuffleList[1]


    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the click-sound player and the speech engine created in onCreate.
        mp.release()
        mTTS?.shutdown()
    }
}
