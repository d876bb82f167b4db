/*
 * Lists the vocabulary of one unit, chosen by the unit_no intent extra, and shows a banner ad. The
 * database is opened and queried on a background thread through doAsync, and the result is stored
 * in vocabularyList. Only then does onComplete build the adapter and layout manager for
 * reAllVocabulary. The back button closes the activity, and onDestroy shuts down the adapter's
 * speech engine.
 */
package com.calmenix.algburi.roomsqlite.vocabulary

import android.arch.persistence.room.Room
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.calmenix.algburi.roomsqlite.R
import com.mivadex.English3.vocabulary.AppDatabase
import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import kotlinx.android.synthetic.main.activity_all_vocabulary.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class AllVocabularyActivity : AppCompatActivity() {
    lateinit var mAdView: AdView
    /**
     * Holds the activity so code inside the doAsync and onComplete lambdas, where this is a
     * different receiver, can pass it as a Context.
     */
    var c = this
    var vocabularyList:List<Vocabulary>? =null

    var adapter : AllVocaListAdapter? =null
    var layoutManager: RecyclerView.LayoutManager ? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_vocabulary)

        // Falls back to unit 1 when the extra is missing.
        val unitNo = intent.getIntExtra("unit_no",1)


        //ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // Room rejects database queries on the main thread by default, so building the database
        // and running the query both happen inside this background block.
        doAsync {
            // To build and read from SQLite file
            val db = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "english3.db")
                .openHelperFactory(AssetSQLiteOpenHelperFactory()).build()

            vocabularyList= db.vocaDao().getVocaByUnit(unitNo )
            db.close()
            onComplete{
                layoutManager = LinearLayoutManager(c)
                // vocabularyList is assigned before onComplete is reached, so the non-null
                // assertion holds here.
                adapter = AllVocaListAdapter(vocabularyList!!,c)
                reAllVocabulary.layoutManager=layoutManager
                reAllVocabulary.adapter = adapter
                adapter!!.notifyDataSetChanged()


            }
        }
        AllVocaBackBtn.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    override fun onDestroy() {
        // Shuts down the adapter's speech engine with the screen.
        adapter?.mTTS?.shutdown()
        super.onDestroy()
    }
}
