/*
 * Runs a two-choice quiz on word opposites: a background task loads every Opo row from the bundled
 * english3.db, then each row is shown as a prompt word with its correct opposite and a distractor
 * (r_opposite) on two buttons in random order. Tapping a choice scores it, locks both buttons and
 * reveals Next; Next resets the buttons and calls setNext for the following row, or, after the
 * last row, sends the score to ResultActivity. The true and false counters are fields shared by
 * both answer handlers, and every eighth Next press tries to show an interstitial ad.
 */
package com.calmenix.algburi.roomsqlite.opposites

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
import com.calmenix.algburi.roomsqlite.vocabulary.ResultActivity
import com.mivadex.English3.vocabulary.AppDatabase
import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_opo_exam.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import java.util.Collections
import java.util.Locale

class OpoExamActivity : AppCompatActivity() {
    private var mTTS: TextToSpeech? = null
    private lateinit var mp:MediaPlayer
    var pointer =0
    var lessonList = emptyList<Opo>()
    var trueAnswer =0
    var falseAnswer=0


    private lateinit var mInterstitialAd: InterstitialAd
    lateinit var mAdView : AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opo_exam)

        // Click sound played on every answer tap; it is released in onDestroy.
        mp = MediaPlayer.create(this, R.raw.tiny_button_click)
        // TextToSpeech starts up asynchronously, and US English is set only if start-up did not
        // report ERROR; the speak button relies on mTTS having been assigned here.
        mTTS = TextToSpeech(applicationContext, TextToSpeech.OnInitListener { status ->
            if (status != TextToSpeech.ERROR) {
                mTTS!!.setLanguage(Locale.US)
            }
        })


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
        //AdMob banner
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // The interstitial is requested here so it has time to load before the eighth Next press,
        // where it is first shown.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())


        // The database query runs off the main thread, and the answer, speak and Next handlers are
        // attached only after the list is loaded, so those buttons do nothing until then.
        doAsync {

            //read database
            val db = Room.databaseBuilder(
                    applicationContext,
                    AppDatabase::class.java, "english3.db"
            ).openHelperFactory(AssetSQLiteOpenHelperFactory()).build()




            // This local pointer, not the field, is the index that all the handlers below capture,
            // read and advance.
            var pointer =0
            lessonList = db.opoDao().getAll_opo()
            db.close()
            onComplete {
            textView2.setText("" + pointer.toString() + "..OF.." +  lessonList.size.toString())
            nextBtnOpo2.isEnabled = false
            // The list must not be empty, because get(0) here and get(pointer) below throw on an
            // empty list.
            println("vocabulary activity, lesson_no" + lessonList.get(0).vocabulary)

            // The correct opposite and the distractor are shuffled so the right answer is not
            // always on aButton3.
            var random = mutableListOf<String>(lessonList.get(pointer).opposite_word, lessonList.get(pointer).r_opposite)
            Collections.shuffle(random)
            opoVocaTxt2.setText("ماهي عكس كلمة  " + lessonList.get(pointer).vocabulary)
            aButton3.text=random[0]
            bButton3.text=random[1]

            aButton3.setOnClickListener {

                mp.start()
                // The answer is judged by comparing the button's label with opposite_word, so the
                // two words of a row must differ for the check to tell them apart.
                if (aButton3.text == lessonList.get(pointer).opposite_word) {

                    trueIMG3.visibility= View.VISIBLE
                    aButton3.isEnabled=false
                    bButton3.isEnabled=false
                    nextBtnOpo2.isEnabled=true
                    nextBtnOpo2.visibility=View.VISIBLE
                    trueAnswer++
                    opoTrueTxt.setText("" + trueAnswer.toString())

                } else {
                    wrongIMG3.visibility= View.VISIBLE
                    aButton3.isEnabled=false
                    // Only the button that was pressed turns red on a wrong answer; the Next
                    // handler restores the default color.
                    aButton3.setBackgroundColor(Color.RED);
                    bButton3.isEnabled=false
                    nextBtnOpo2.isEnabled=true
                    nextBtnOpo2.visibility=View.VISIBLE
                    falseAnswer++
                    opoFalseTxt.setText("" + falseAnswer.toString())

                }


            }

            bButton3.setOnClickListener {

                mp.start()
                if (bButton3.text == lessonList.get(pointer).opposite_word) {

                    trueIMG4.visibility= View.VISIBLE
                    aButton3.isEnabled=false
                    bButton3.isEnabled=false
                    nextBtnOpo2.isEnabled=true
                    nextBtnOpo2.visibility=View.VISIBLE
                    trueAnswer++
                    opoTrueTxt.setText("" + trueAnswer.toString())

                } else {
                    wrongIMG4.visibility= View.VISIBLE
                    aButton3.isEnabled=false
                    bButton3.isEnabled=false
                    bButton3.setBackgroundColor(Color.RED)
                    nextBtnOpo2.isEnabled=true
                    nextBtnOpo2.visibility=View.VISIBLE
                    falseAnswer++
                    opoFalseTxt.setText("" + falseAnswer.toString())

                }


            }

            speakBtnOpo2.setOnClickListener {
                mTTS!!.speak(lessonList.get(pointer).vocabulary, TextToSpeech.QUEUE_FLUSH, null)

            }
            var adCounter=0
            // Pressing Next is the only way to re-enable the answer buttons once an answer is
            // given.
            nextBtnOpo2.setOnClickListener {


                adCounter++;
                // adCounter reaches 8 on the eighth press, so an ad is attempted once every eight
                // questions, and a new one is requested whether or not it was shown.
                if(adCounter>7){
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show()
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                    }
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    adCounter=0;
                }


                // With 10 rows, pointer advances from 0 to 9; pressing Next on row 9 (pointer ==
                // size - 1) ends the quiz instead.
                if (pointer < lessonList.size - 1) {
                    pointer++
                    println("pointer is " + "$pointer")
                    println("pointer is " + lessonList.get(pointer).vocabulary)
                    trueIMG3.visibility= View.INVISIBLE
                    trueIMG4.visibility= View.INVISIBLE
                    wrongIMG3.visibility= View.INVISIBLE
                    wrongIMG4.visibility= View.INVISIBLE
                    nextBtnOpo2.isEnabled=false
                    aButton3.isEnabled=true
                    bButton3.isEnabled=true
                    aButton3.setBackgroundColor(Color.parseColor("#73A23C"))
                    bButton3.setBackgroundColor(Color.parseColor("#73A23C"))
                    setNext(pointer)

                } else {
                    nextBtnOpo2.isEnabled = false

                    Toast.makeText(applicationContext, "Finish", Toast.LENGTH_SHORT).show()
                    val intent = Intent(applicationContext, ResultActivity::class.java)
                    // The score is the count of correct answers, and total is the row count, so
                    // ResultActivity receives values such as 7 of 10.
                    intent.putExtra("score", trueAnswer)
                    intent.putExtra("total", lessonList.size)
                    intent.putExtra("backTo", "oppositesPage")

                    finish()
                    startActivity(intent)

                }


            }


            }
        }


        // Back closes the quiz without opening the result screen.
        backBtnOpo2.setOnClickListener {

            finish()

        }


    }


    /**
     * Fills the prompt, both answer labels and the progress text for the given row; the caller
     * resets button state before calling it. With pointer 3 of 10 rows, the progress reads "3
     * ..OF.. 10".
     */
    fun setNext(pointer:Int){
        println("pointer is from setNext  " + pointer )
        var random = mutableListOf<String>( lessonList.get(pointer).opposite_word, lessonList.get(pointer).r_opposite)
        Collections.shuffle(random)
        opoVocaTxt2.setText("ماهي عكس كلمة  " + lessonList.get(pointer).vocabulary)
        aButton3.text=random[0]
        bButton3.text=random[1]
        textView2.setText(pointer.toString()  + " ..OF.. " +lessonList.size.toString())


    }


    override fun onDestroy() {
        super.onDestroy()
        mp.release()
        mTTS?.shutdown()

    }



}
