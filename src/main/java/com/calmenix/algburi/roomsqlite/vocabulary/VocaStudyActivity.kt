/*
 * Shows a lesson's vocabulary one word at a time with its meaning, lets the user step through the
 * words, speaks the current word aloud, and shows banner and interstitial ads. onCreate sets up
 * text-to-speech and the ads. Inside doAsync it opens the Room database, picks the word query from
 * intent extras, then onComplete shows the first entry and installs the speak, next and previous listeners. Those
 * listeners share the `pointer` index and `lessonList`, and only the next listener uses `count`.
 */
package com.calmenix.algburi.roomsqlite.vocabulary

import android.arch.persistence.room.Room
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.calmenix.algburi.roomsqlite.R
import com.mivadex.English3.vocabulary.AppDatabase
import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import java.util.Locale

class VocaStudyActivity : AppCompatActivity() {

    /**
     * Loaded in onCreate, then loaded again in the next handler after every attempt to show it.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Starts empty and is replaced by the query result inside doAsync; every click listener reads
     * it.
     */
    var lessonList : List<Vocabulary> = emptyList()
    /**
     * Stays null until onCreate builds it, and the speak listener dereferences it with !!.
     */
    private var mTTS: TextToSpeech? = null
    lateinit var mAdView : AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voca_study)
        // The listener runs once the engine finishes starting; US English is set only when the
        // status is not ERROR, otherwise the engine keeps its default language.
        mTTS = TextToSpeech(applicationContext, TextToSpeech.OnInitListener {
            if (it != TextToSpeech.ERROR) {
                mTTS!!.setLanguage(Locale.US)
            }
        })

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        doAsync {
            val db = Room
                    .databaseBuilder(applicationContext, AppDatabase::class.java, "english3.db")
                    .openHelperFactory(AssetSQLiteOpenHelperFactory())
                    .build()

            // With no extras, the query uses unit 2, lesson 2 and the non-important list.
            val lesNo = intent.getIntExtra("lesson_no", 2)
            val unitNo = intent.getIntExtra("unit_no", 2)
            val isImportant = intent.getIntExtra("important_Voca", 0)
            // Current index into lessonList; the three listeners capture the same variable, so a
            // step in one is seen by the others.
            var pointer = 0

            // Only the value 1 selects the important-words query; any other value loads the whole
            // lesson.
            if (isImportant == 1) {
                lessonList = db.vocaDao().getVoca_important(unitNo, lesNo)
                println("important from getVoca_important " + lessonList.size)
            }
            else
            {
                lessonList = db.vocaDao().getVoca(unitNo, lesNo)
                println("important from get Voca" + lessonList.size)
            }
            db.close()

            println("xxxxxx is" + lessonList.size)

            onComplete {
            // A lesson with no (important) words leaves the screen empty, with only Back working.
            if (lessonList.isEmpty()) return@onComplete
            // Shows the first word and meaning, its 1-based position and the total word count.
            findViewById<TextView>(R.id.vocaExamTxt2).text = lessonList[pointer].vocabulary
            findViewById<TextView>(R.id.vocaTxt).text = lessonList[pointer].meaning
            findViewById<TextView>(R.id.textView).text = (pointer+1).toString()
            findViewById<TextView>(R.id.textView5).text = lessonList.size.toString()

            findViewById<Button>(R.id.speakBtn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mTTS!!.speak(lessonList[pointer].vocabulary, TextToSpeech.QUEUE_FLUSH, null)
                }
            })

            // Counts forward steps since the last interstitial attempt.
            var count =0
            findViewById<Button>(R.id.nextBtn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Moves forward until the last index, then wraps; with 5 words, a press at
                    // pointer 4 goes to the else branch and returns to word 1.
                    if (pointer < lessonList.size-1) {
                        pointer++

                        findViewById<TextView>(R.id.vocaExamTxt2).text = lessonList[pointer].vocabulary
                        findViewById<TextView>(R.id.vocaTxt).text = lessonList[pointer].meaning
                        findViewById<TextView>(R.id.textView).text = (pointer+1).toString()

                        // Wrapping back to the start does not add to count, so only real advances
                        // move the user toward an ad.
                        count++

                        if (count > 8) {
                            if (mInterstitialAd.isLoaded) {
                                mInterstitialAd.show()
                            } else {
                                Log.d("TAG", "The interstitial wasn't loaded yet.")
                            }
                            // load next ad
                            mInterstitialAd.loadAd(AdRequest.Builder().build())
                            // Reset whether or not the ad was shown, so the next attempt comes
                            // after another nine advances.
                            count=0
                        }
                    }
                    else{
                        pointer = 0

                        findViewById<TextView>(R.id.vocaExamTxt2).text = lessonList[pointer].vocabulary
                        findViewById<TextView>(R.id.vocaTxt).text = lessonList[pointer].meaning
                        findViewById<TextView>(R.id.textView).text = (pointer+1).toString()
                    }
                }
            })

            findViewById<Button>(R.id.prevBtn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Previous stops at the first word instead of wrapping, and the else branch
                    // just redraws entry 0.
                    if (pointer > 0) {
                        pointer -= 1

                        findViewById<TextView>(R.id.vocaExamTxt2).text = lessonList[pointer].vocabulary
                        findViewById<TextView>(R.id.vocaTxt).text = lessonList[pointer].meaning
                        findViewById<TextView>(R.id.textView).text = (pointer+1).toString()
                    }
                    else {
                        pointer = 0
                        findViewById<TextView>(R.id.vocaExamTxt2).text = lessonList[pointer].vocabulary
                        findViewById<TextView>(R.id.vocaTxt).text = lessonList[pointer].meaning
                        findViewById<TextView>(R.id.textView).text = (pointer+1).toString()
                    }
                }
            })
            }
        }

        // Registered outside doAsync, so finish() is wired up without waiting for the word load.
        findViewById<Button>(R.id.backBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               finish()
            }
        })
    }

    override fun onDestroy() {
        // Shuts down the speech engine created in onCreate.
        mTTS?.shutdown()
        super.onDestroy()
    }
}
