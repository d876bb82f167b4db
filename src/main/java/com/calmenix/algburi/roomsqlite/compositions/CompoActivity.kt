/*
 * Shows the list of compositions. It loads a banner ad, reads every Compo row from english3.db in
 * the background, and then fills the reCompo RecyclerView on the main thread. The query runs
 * inside doAsync because Room rejects queries on the main thread by default. Only the onComplete
 * block touches views, so the adapter is created after the rows arrive. The back button simply
 * finishes the activity.
 */
package com.calmenix.algburi.roomsqlite.compositions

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

import kotlinx.android.synthetic.main.activity_compo.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class CompoActivity : AppCompatActivity() {

    var compoList: List<Compo>? = null
    /**
     * Holds the activity so that lambdas inside doAsync and onComplete can pass it as a Context.
     */
    var c = this
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var adapter: CompoListAdapter? = null
    private var mInterstitialAd: InterstitialAd? = null
    lateinit var mAdView : AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compo)
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000")
        mAdView= findViewById(R.id.adView)
        var adRequest: AdRequest= AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        val compoList: ArrayList<Compo> = ArrayList()
        for (i in 0..5) {
            val compo = Compo(i, unit_n = i, comp_title = "helllll$i", comp = "why is that ", comp_translate = "aa")
            compoList.add(compo)
        }
        println("www"+compoList.size)
        doAsync {

            // The database is opened through AssetSQLiteOpenHelperFactory, which supplies
            // english3.db from the app's packaged assets rather than an empty new file.
            val db = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "english3.db")
                    .openHelperFactory(AssetSQLiteOpenHelperFactory()).build()
            // This assigns the field rather than the local list declared above. onComplete reads
            // the field back with !!, and onComplete runs only after this assignment.
            this@CompoActivity.compoList = db.compoDao().getAll()
            db.close()
            onComplete {
                println("ggtt hello2" + this@CompoActivity.compoList!!.size)
                layoutManager = LinearLayoutManager(c)
                adapter = CompoListAdapter(this@CompoActivity.compoList!!, c)
                reCompo.layoutManager = layoutManager
                reCompo.adapter = adapter
                adapter!!.notifyDataSetChanged()

                println("ggtt")

            }

        }


        // Finishing returns the user to whichever screen started this one.
        val backComp=findViewById(R.id.compoBackBtn2) as Button
        backComp.setOnClickListener {
            finish()
        }

    }
}
