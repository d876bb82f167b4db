/*
 * Shows the vocabulary units as a list. A banner ad is requested, then the units are read from a
 * bundled Room database on a background thread. The result is handed to UnitsListAdapter back on
 * the main thread. The back button closes the screen.
 */
package com.calmenix.algburi.roomsqlite.vocabulary

import android.arch.persistence.room.Room
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import com.calmenix.algburi.roomsqlite.R
import com.mivadex.English3.vocabulary.AppDatabase
import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class UnitsActivity : AppCompatActivity() {

    lateinit var mAdView: AdView
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Keeps the activity itself so the async block can pass it as a Context, since inside doAsync
     * `this` refers to the Anko receiver.
     */
    var c=this
    var adapter:UnitsListAdapter?=null
    var unitsList:List<Vocabulary>?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_units)
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()

        mAdView.loadAd(adRequest)
        // Room rejects queries on the main thread, so the database is built and the units are read
        // here. onComplete then posts back to the UI thread before any views are touched.
        doAsync {
            val db = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "english3.db")
                    .openHelperFactory(AssetSQLiteOpenHelperFactory())
                    .build()
            unitsList = db.vocaDao().getUnits()
            db.close()
            onComplete {
                layoutManager = LinearLayoutManager(c)
                // The !! requires the query to have returned a list. Each Vocabulary in it becomes
                // one row.
                adapter=UnitsListAdapter(unitsList!!,c)
                val reUnits = findViewById<RecyclerView>(R.id.reUnits)
                reUnits.layoutManager=layoutManager
                reUnits.adapter=adapter
                adapter!!.notifyDataSetChanged()

            }
        }
        findViewById<Button>(R.id.unitsBackBtn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}
