/*
 * Lists the lessons of one unit. It shows a banner ad, then on a background thread opens the Room
 * database built from a bundled asset file. It queries the lessons for the unit_no extra and
 * attaches, from onComplete, a LessonListAdapter to the RecyclerView. The back button just finishes the activity.
 */
package com.calmenix.algburi.roomsqlite.vocabulary

import android.arch.persistence.room.Room
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.mivadex.English3.vocabulary.AppDatabase
import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.calmenix.algburi.roomsqlite.R
import kotlinx.android.synthetic.main.activity_lessons.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class LessonsActivity : AppCompatActivity() {

    private var adapter: LessonListAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Holds the activity itself so that code inside the doAsync block, whose receiver is not the
     * activity, can pass it as a Context.
     */
    var c: LessonsActivity =this@LessonsActivity
    lateinit var mAdView : AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lessons)

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
        mAdView = findViewById<View>(R.id.adView) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        doAsync {
            val db = Room.databaseBuilder(applicationContext,
                    AppDatabase::class.java, "english3.db").openHelperFactory(AssetSQLiteOpenHelperFactory()).build()

            // When the caller sent no unit_no, unit 1 is shown.
            val unit_no = intent.getIntExtra("unit_no",1)
            println("lessons activity  unit_no from lessons Activity is $unit_no")

            val list = db.vocaDao().getLesson(unit_no)
            db.close()

            println("lessons activity xxxxxx is"+list.size)

            onComplete {
            layoutManager = LinearLayoutManager(c)
            // The adapter gets the same unit_no so that each row shows it and forwards it to the
            // study and exam screens.
            adapter = LessonListAdapter(list, unit_no , c)

            re.layoutManager = layoutManager
            re.adapter = adapter

            adapter!!.notifyDataSetChanged()
            }
        }

        backBtn2.setOnClickListener {
            finish()
        }

    }




}
