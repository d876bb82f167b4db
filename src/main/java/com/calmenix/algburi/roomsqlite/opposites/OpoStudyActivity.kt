/*
 * Shows a bundled list of word and opposite pairs one entry at a time, with banner and
 * interstitial ads and spoken playback. onCreate sets up the ads and the speech engine. It then
 * opens the asset-backed Room database in a doAsync block, loads every row into lessonList, shows
 * the first entry from onComplete and wires the speak, next and previous buttons. Those listeners share the local
 * myPointer index and a next-click counter, so the current position lives only inside that block
 * rather than in a field. onDestroy stops and shuts down the speech engine created in onCreate.
 */
package com.calmenix.algburi.roomsqlite.opposites

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.arch.persistence.room.Room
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

class OpoStudyActivity : AppCompatActivity() {
    lateinit var mAdView : AdView
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Nullable because it is only created in onCreate; onDestroy checks it before releasing it.
     */
    private var mTTS: TextToSpeech? = null
    /**
     * Starts empty and is replaced by the full query result inside the background block; every
     * button handler indexes into it.
     */
    var lessonList = listOf<Opo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opo_study)

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // Loaded once here and requested again after every show attempt in the next handler, so an
        // ad can be pending for the following cycle.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())


        // The listener runs after construction; the language is set to US English only when status
        // is not ERROR, otherwise the engine keeps its default.
        mTTS = TextToSpeech(applicationContext, TextToSpeech.OnInitListener { status ->
            if(status != TextToSpeech.ERROR){
                //if there is no error then set language
                mTTS!!.language = Locale.US
            }
        })

        //BackBtn
        val viewBackBtn = findViewById<Button>(R.id.backBtnOpo)
        viewBackBtn.setOnClickListener {
            finish()
        }

        doAsync {

            // Index of the entry on screen, captured by every click listener below; all of them
            // read and write this one variable.
            var myPointer = 0
            // open the bundled database
            val db = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "english3.db")
                .openHelperFactory(AssetSQLiteOpenHelperFactory())
                .build()
            // load all words
            lessonList =db.opoDao().getAll_opo()
            db.close()
            // Writes the number of loaded rows to standard output.
            System.out.println("xxxxxx is" + lessonList.size)

            onComplete {
            // show the first word
            val viewTxt = findViewById<TextView>(R.id.OpoVocaTxt)
            // Display always starts at entry zero; no position is kept across activity restarts.
            viewTxt.text = lessonList[myPointer].vocabulary

            val viewSyn = findViewById<TextView>(R.id.opoTxt22)
            viewSyn.text = lessonList[myPointer].opposite_word

            // show its position
            val viewIndexPanel = findViewById<TextView>(R.id.opo_textView)
            // The index panel is one-based, so pointer 0 shows "1" beside a total such as "40".
            viewIndexPanel.text = (myPointer + 1).toString()

            val viewAllListSize = findViewById<TextView>(R.id.opo_textView5)
            viewAllListSize.text = lessonList.size.toString()

            //speak
            val speakBtn = findViewById<Button>(R.id.speakBtnOpo)
            speakBtn.setOnClickListener {
                // QUEUE_FLUSH drops any utterance still playing, so only the current word is
                // heard.
                mTTS!!.speak(lessonList[myPointer].vocabulary, TextToSpeech.QUEUE_FLUSH, null)
            }

            // next word
            var count = 0
            val nextBtn = findViewById<Button>(R.id.nextBtnOpo)
            // Each click raises count; on the eighth click count exceeds 7, the interstitial is
            // shown if loaded, a new one is requested and count resets to 0, so the cycle repeats
            // every eight clicks.
            nextBtn.setOnClickListener {
                count++

                when{
                    count > 7 ->{run {
                        if (mInterstitialAd.isLoaded) {
                            mInterstitialAd.show()
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.")
                        }
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                        count = 0
                        Toast.makeText(applicationContext, count.toString(), Toast.LENGTH_SHORT).show()
                    }}
                }

                // Advances while not on the last entry; from the last entry it wraps to 0, e.g.
                // with 40 entries pointer 39 goes to 0 and the panel shows 1.
                if (myPointer < lessonList.size -1){
                    myPointer++

                    val viewTxt = findViewById<TextView>(R.id.OpoVocaTxt)
                    viewTxt.text = lessonList[myPointer].vocabulary

                    val viewSyn = findViewById<TextView>(R.id.opoTxt22)
                    viewSyn.text = lessonList[myPointer].opposite_word

                    val viewIndexPanel = findViewById<TextView>(R.id.opo_textView)
                    viewIndexPanel.text = (myPointer + 1).toString()

                }else{
                    myPointer = 0

                    val viewTxt = findViewById<TextView>(R.id.OpoVocaTxt)
                    viewTxt.text = lessonList[myPointer].vocabulary

                    val viewSyn = findViewById<TextView>(R.id.opoTxt22)
                    viewSyn.text = lessonList[myPointer].opposite_word

                    val viewIndexPanel = findViewById<TextView>(R.id.opo_textView)
                    viewIndexPanel.text = (myPointer + 1).toString()

                }
            }

            // previous word

            val prevBtn = findViewById<Button>(R.id.prevBtnOpo)
            prevBtn.setOnClickListener {

                // Moves back one entry; at entry zero it stays at zero instead of wrapping to the
                // end, unlike the next button.
                if (myPointer > 0){
                    myPointer--

                    val viewTxt = findViewById<TextView>(R.id.OpoVocaTxt)
                    viewTxt.text = lessonList[myPointer].vocabulary

                    val viewSyn = findViewById<TextView>(R.id.opoTxt22)
                    viewSyn.text = lessonList[myPointer].opposite_word

                    val viewIndexPanel = findViewById<TextView>(R.id.opo_textView)
                    viewIndexPanel.text = (myPointer + 1).toString()


                }else{
                    myPointer = 0

                    val viewTxt = findViewById<TextView>(R.id.OpoVocaTxt)
                    viewTxt.text = lessonList[myPointer].vocabulary

                    val viewSyn = findViewById<TextView>(R.id.opoTxt22)
                    viewSyn.text = lessonList[myPointer].opposite_word

                    val viewIndexPanel = findViewById<TextView>(R.id.opo_textView)
                    viewIndexPanel.text = (myPointer + 1).toString()
                }
            }

            }
        }
    }

    public override fun onDestroy() {
        // Shutdown TTS
        if (mTTS != null) {
            // stop halts any speech in progress before shutdown releases the engine, and both run
            // before the superclass teardown.
            mTTS!!.stop()
            mTTS!!.shutdown()
        }
        super.onDestroy()
    }

}
