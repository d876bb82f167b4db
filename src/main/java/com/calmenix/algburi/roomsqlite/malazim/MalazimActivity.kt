/*
 * Lists every malazim row in a RecyclerView. Creation first requests a banner ad and an
 * interstitial. It then builds the database and reads all rows on a background thread, and hands
 * the list back to the UI thread, where the layout manager and adapter are attached. Until that
 * callback runs, malazimList, adapter and layoutManager stay null. Both the back button and
 * onDestroy try to show the interstitial and then request a new one.
 */
package com.calmenix.algburi.roomsqlite.malazim

import android.arch.persistence.room.Room
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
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

class MalazimActivity : AppCompatActivity() {
    lateinit var mAdView: AdView
    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * Inside doAsync, this refers to the async context rather than the activity, so c keeps the
     * activity for the adapter and layout manager.
     */
    var c = this

    var malazimList: List<Malazim>? = null

    var adapter: MalazimListAdapter? = null
    var layoutManager: RecyclerView.LayoutManager? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_malazim)

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        System.out.println("mmmmmmm" + 0.toString())
        // Room rejects queries on the main thread by default, so the database is built and read
        // inside this background block.
        doAsync {
            val db = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "english3.db")
                .openHelperFactory(AssetSQLiteOpenHelperFactory())
                .build()

            System.out.println("mmmmmmm " + 11.toString())

            malazimList = db.malazimDao().getAll()
            db.close()

            System.out.println("mmmmmmm" + "1".toString() + "    " + malazimList!!.size.toString())
            // onComplete runs its block on the main thread, which is the only thread allowed to
            // touch the RecyclerView.
            onComplete {
                System.out.println("mmmmmmmm size is " + malazimList!!.size.toString())
                layoutManager =
                        LinearLayoutManager(c)
                // The list is non-null here because getAll returned before this callback. An empty
                // table gives an empty list and an empty screen.
                adapter = MalazimListAdapter(malazimList!!.toMutableList(), c)
                findViewById<RecyclerView>(R.id.reMalazim).layoutManager = layoutManager
                findViewById<RecyclerView>(R.id.reMalazim).adapter = adapter
                System.out.println("mmmmmm after adapter 0000000000000")
                adapter!!.notifyDataSetChanged()
                System.out.println("mmmmmmm" + "End")
            }


        }
        var counter = 0
        findViewById<Button>(R.id.malazimBackBtn).setOnClickListener {
            counter += 1
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
            }
            // A new interstitial is requested right away. Since finish() follows, onDestroy gets
            // the next chance to show it if it loads in time.
            mInterstitialAd.loadAd(AdRequest.Builder().build())
            counter = 0
            finish()
        }

    } // end of on create function

    /**
     * Runs however the activity ends, not only after the back button. Unless the activity is only
     * being recreated for a configuration change, it shows any ready interstitial; it then
     * requests another.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mInterstitialAd.isLoaded && !isChangingConfigurations) {
            mInterstitialAd.show()
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.")
        }
        mInterstitialAd.loadAd(AdRequest.Builder().build())
    }

}// end of main class
