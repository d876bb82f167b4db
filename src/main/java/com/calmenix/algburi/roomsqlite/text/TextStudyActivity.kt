/*
 * Lists the distinct text titles from the database in a RecyclerView. The titles are fetched on a
 * background thread with Anko's doAsync. Then onComplete, on the main thread, wraps each title in
 * a Text_study so TextStudyListAdapter can display it. Tapping a row is handled by the adapter,
 * which opens ShowTextStudyActivity. Ads are requested at start, and the back button simply
 * finishes.
 */
package com.calmenix.algburi.roomsqlite.text

import android.arch.persistence.room.Room
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Button
import com.calmenix.algburi.roomsqlite.R
import com.mivadex.English3.vocabulary.AppDatabase
import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class TextStudyActivity : AppCompatActivity() {
    var c = this@TextStudyActivity
    var adapter: TextStudyListAdapter? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    lateinit  var mAdView : AdView
    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * This is written on the background thread and read in onComplete. It stays null until the
     * query returns.
     */
    var textTitleOnly: List<String>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study_text)
        println("wwwwwwwww1")

        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")

        mAdView =findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()

        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        mInterstitialAd.loadAd(AdRequest.Builder().build())



        doAsync {
            val database = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "english3.db")
                    .openHelperFactory(AssetSQLiteOpenHelperFactory())
                    .build()
            textTitleOnly = database.studyDao().getTextOnly()
            database.close()
            println("wwwwww22    " + textTitleOnly!!.size)
            onComplete {
                var textStudy = ArrayList<Text_study>()
                for (i in 0..textTitleOnly!!.size - 1) {
                    // The other constructor arguments are the loop index and fixed filler strings.
                    // The adapter displays only text_title, and ShowTextStudyActivity's query uses
                    // only that field.
                    var temp = Text_study(
                            i,
                            i,
                            textTitleOnly!![i],
                            "",
                            "",
                            "ss",
                            "ddd"
                    )
                    textStudy.add(temp)
                }
                layoutManager = LinearLayoutManager(c)
                // The activity is passed as the context the adapter uses to inflate rows and show
                // toasts.
                adapter = TextStudyListAdapter(textStudy, c)
                val reText = findViewById<RecyclerView>(R.id.reText)
                reText.setLayoutManager(layoutManager)
                reText.setAdapter(adapter)
                // The adapter is created with the complete list, so this call only asks the
                // RecyclerView to bind the rows now present.
                adapter!!.notifyDataSetChanged()
            }
        }
        var backBtn= findViewById<Button>(R.id.textstudyBackBtn)
        backBtn.setOnClickListener {

            finish()
        }
    }
}
