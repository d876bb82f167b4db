/*
 * Shows every question and answer stored under one text title. The launching intent carries a
 * Text_study whose text_title selects the rows. A background Room query fetches those rows, and
 * the UI thread joins them into one HTML page that is loaded into a WebView. Banner and
 * interstitial ads are requested before the query starts. The back button shows the interstitial
 * only if it has already loaded, and then closes the screen.
 */
package com.calmenix.algburi.roomsqlite.text

import android.arch.persistence.room.Room
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.webkit.WebView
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

class ShowTextStudyActivity : AppCompatActivity() {
    lateinit    var mAdView : AdView
    private lateinit var mInterstitialAd: InterstitialAd

    var c = this@ShowTextStudyActivity

    var textTitleOnly: List<String>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_text_study)

        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")

        mAdView =findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()

        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        mInterstitialAd.loadAd(AdRequest.Builder().build())


        // The "textStudy" extra is required. It is dereferenced with !! on the background thread
        // and again inside onComplete, so launching without it throws.
        val textStudy = intent.getSerializableExtra("textStudy") as Text_study?





        doAsync {
            // The database is built inside doAsync because Room rejects queries on the main thread
            // by default. The open helper comes from AssetSQLiteOpenHelperFactory instead of
            // Room's default.
            val database = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "english3.db")
                    .openHelperFactory(AssetSQLiteOpenHelperFactory())
                    .build()

            val studyDao = database.studyDao()

            // This returns every row whose text_title equals the passed title. An empty list
            // produces an empty page, while the header title is still set.
            val textOnly = studyDao.getOneText(textStudy!!.text_title)
            database.close()
            var htmlDocument: String = ""
            var question: String

            // Anko posts this block to the main thread, so the views below can be touched here. It
            // reads textOnly, which the background part has already filled.
            onComplete {

                // Build one HTML card per question/answer pair
                var divHead =
                        "<div style='" +
                                "margin-bottom:5px;" +
                                "background-color:white;" +
                                "border:2px solid #424242;" +
                                "0 px;" +
                                "'>"
                var divQuestion = "<div style='" +
                        "text-align:left;" +
                        "font-size:120%;" +
                        "color:White;" +
                        "padding:7px;" +
                        "border-left: 6px solid red;" +
                        "background-color:#4caf50;" +
                        "margin:2px;" +
                        "font-weight: bold;" +
                        "'>"
                var divAnswer = "<div style='" +
                        "font-size:120%;" +
                        "color:White;" +
                        "padding:7px;" +
                        "background-color:#4caf50;" +
                        "margin:2px;" +
                        "font-weight: bold;" +
                        "'>"
                // Meaning blocks are grey, right-aligned and have no background, so each
                // translation sits under its green question or answer block.
                var divMeaning = "<div style='" +
                        "color:#646E65;" +
                        "padding:7px;" +
                        "margin:2px;" +
                        "text-align:right;" +
                        "'>"
                for (i in 0..textOnly.size - 1) {
                    // Each row becomes one outer card holding the question, its meaning, the
                    // answer and its meaning, in that order. Two rows give two cards, appended in
                    // query order.
                    question = "$divHead$divQuestion${textOnly[i].q}</div>$divMeaning${textOnly[i].q_meaning}</div>" +
                            "$divAnswer${textOnly[i].answer}</div>$divMeaning${textOnly[i].answer_meaning}</div></div>"
                    htmlDocument += question
                }
                var mv = findViewById<WebView>(R.id.myWebViewText)
                // A null base URL and history URL are passed, and the concatenated string is
                // declared as UTF-8 HTML.
                mv.loadDataWithBaseURL(null, htmlDocument, "text/html", "utf-8", null)

                var title=findViewById<TextView>(R.id.compoShowTitleTxt)
                // The header uses the title from the incoming extra, not from the queried rows.
                title.setText(textStudy.text_title)
            }

        }

        val backBtn = findViewById<Button>(R.id.textBackBtn)
        backBtn.setOnClickListener {
            // If the interstitial has not finished loading, only a log line is written. The
            // activity finishes either way.
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
            }
            finish()
        }
    }
}
