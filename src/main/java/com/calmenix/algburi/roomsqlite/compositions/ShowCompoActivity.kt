/*
 * Shows one composition passed in through the launching intent: its title goes into a text view,
 * and its body and translation are joined and rendered as HTML in a WebView. A banner ad and an
 * interstitial are requested during creation. The back button shows the interstitial only if it
 * has finished loading, then finishes the activity either way.
 */
package com.calmenix.algburi.roomsqlite.compositions

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.calmenix.algburi.roomsqlite.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class ShowCompoActivity : AppCompatActivity() {
    private lateinit var mInterstitialAd: InterstitialAd
    lateinit var mAdView: AdView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_compo)
        // A missing extra gives null here, and the !! on the next use turns that into a
        // NullPointerException before anything is shown.
        val compoObj: Compo? = intent.getSerializableExtra("compo") as Compo?


        findViewById<TextView>(R.id.compoTitleTxt).text = compoObj!!.comp_title // set title


        // Body and translation are joined with no separator, so any spacing or break between them
        // must come from the markup itself.
        val myText: String = compoObj.comp + compoObj.comp_translate
        var MyWebview: WebView = findViewById(R.id.myWebView1) as WebView
        MyWebview.loadDataWithBaseURL(null, myText, "text/html", "utf-8", null)

        // ads //
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build()) // end ads

        // The interstitial is requested only once, during creation. If it is not ready when the
        // button is pressed, the ad is skipped, and finish() still runs.
        findViewById<Button>(R.id.compBackBtn).setOnClickListener {
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
            }
            finish()
        }

    } // end of Oncreate

} // end of Activity class
