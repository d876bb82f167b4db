/*
 * Runs a spelling drill for irregular verbs. It loads every verb row from a prebuilt asset
 * database on a background thread and shuffles them. For the current verb it shows the present
 * form and meaning, plus two rows of letter buttons holding the scrambled past and past-participle
 * forms. Tapping a letter appends it to the matching text field and disables the button, and a
 * field turns green once it equals the expected form. All drill listeners are attached only after
 * the query has filled wordsList; Next walks a shared pointer through the shuffled list, and the
 * reset buttons rebuild one row from the same scrambled letters.
 */
package com.calmenix.algburi.roomsqlite.irregularVerbs

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.InputType
import android.util.Log
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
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
import java.util.Collections
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class IrregularActivity : AppCompatActivity() {

    /**
     * Index into the shuffled wordsList of the verb on screen; only Next changes it, and it never
     * passes the last index.
     */
    var pointer = 0
    /**
     * Null until the background query assigns it; shuffled once in the completion block, so the
     * order differs on each launch.
     */
    var wordsList: List<Irregular>? = null
    lateinit var mAdView : AdView
    /**
     * Shown by the Next button from its third press onward, but only if loading has finished by
     * then.
     */
    internal lateinit var mInterstitialAd: InterstitialAd


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_irregular)

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
        mAdView = findViewById(R.id.adView) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        val adRequest2 = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest2)


        // Keep the soft keyboard away; letters are entered with the generated buttons
        if (Build.VERSION.SDK_INT >= 21) {
            val field1 = findViewById<EditText>(R.id.editText1)
            field1.setShowSoftInputOnFocus(false)
            val field2 = findViewById<EditText>(R.id.editText2)
            field2.setShowSoftInputOnFocus(false)
        } else if (Build.VERSION.SDK_INT >= 11) {
            // setShowSoftInputOnFocus exists only from API 21, so API 11–20 sets a raw text input
            // type and makes the text selectable instead.
            val field1 = findViewById<EditText>(R.id.editText1)
            field1.setRawInputType(InputType.TYPE_CLASS_TEXT)
            field1.setTextIsSelectable(true)
            val field2 = findViewById<EditText>(R.id.editText2)
            field2.setRawInputType(InputType.TYPE_CLASS_TEXT)
            field2.setTextIsSelectable(true)
        } else {
            // Below API 11 the raw input type is cleared to TYPE_NULL while the fields stay
            // focusable.
            val field1 = findViewById<EditText>(R.id.editText1)
            field1.setRawInputType(InputType.TYPE_NULL)
            field1.setFocusable(true)
            val field2 = findViewById<EditText>(R.id.editText2)
            field2.setRawInputType(InputType.TYPE_NULL)
            field2.setFocusable(true)
        }



        // The database is opened through AssetSQLiteOpenHelperFactory off the main thread;
        // everything that reads wordsList sits in onComplete, after the assignment.
        doAsync {
            val db = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "english3.db")
                .openHelperFactory(AssetSQLiteOpenHelperFactory())
                .build()
            wordsList = db.irregularDao().getAllIrregular()
            db.close()
            onComplete {
                var ll_main = findViewById<LinearLayout>(R.id.ll_main_layout)
                var ll_main2 = findViewById<LinearLayout>(R.id.ll_main_layout2)
                // Button i of a row takes colors[i], and each setButtons call reshuffles this same
                // list in place, so row colors change on every rebuild.
                var colors = mutableListOf<String>("#d5ffdc","#d8ffbf","#bef28c","#9dc19f","#67a36b","#d5ffdc",
                    "#d5ffdc","#bef28c","#bef28c","#9dc19f","#9dc19f","#dfa2f4","#84f006")
                var word = ""
                var meaning = ""
                var correct = ""
                var correct2 = ""
                var random1: MutableList<Char>? = null
                var random2: MutableList<Char>? = null

                Collections.shuffle(wordsList!!)
                word = wordsList!![pointer].present
                meaning = wordsList!![pointer].meaning
                correct = wordsList!![pointer].past
                correct2 = wordsList!![pointer].pp

                // Scrambling copies the characters and shuffles the copy, for example "went" may
                // become ['t','n','w','e'], giving four buttons.
                random1 = correct.toMutableList()
                random2 = correct2.toMutableList()

                Collections.shuffle(random1)
                Collections.shuffle(random2)

                findViewById<TextView>(R.id.textView7).setText(meaning)
                findViewById<TextView>(R.id.textView30).setText(word)
                setButtons1(ll_main,random1!!,correct,colors)
                setButtons2(ll_main2,random2!!,correct2,colors)

                    // Reset reuses random1 and correct, so the row returns in the same scrambled
                    // order rather than a new one; old buttons are removed first so they don't
                    // pile up.
                    findViewById<Button>(R.id.resetBTN).setOnClickListener({ ll_main.removeAllViews(); findViewById<EditText>(R.id.editText1).text.clear(); findViewById<EditText>(R.id.editText1).setBackgroundColor(Color.parseColor("#34df34")); setButtons1(ll_main,random1!!,correct,colors)})
                    findViewById<Button>(R.id.resetBTN2).setOnClickListener({ ll_main2.removeAllViews(); findViewById<EditText>(R.id.editText2).text.clear(); findViewById<EditText>(R.id.editText2).setBackgroundColor(Color.parseColor("#eaeaea")); setButtons2(ll_main2,random2!!,correct2,colors)})
                // Counts Next presses for this activity's lifetime; it is never reset.
                var counter = 0
                // The field text and colors are cleared before the bounds check, so they reset
                // even on the last verb.
                findViewById<Button>(R.id.irregularNextBtn).setOnClickListener({
                    counter++
                    if (counter>2){
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                        }
                    }

                    findViewById<EditText>(R.id.editText1).text.clear()
                    findViewById<EditText>(R.id.editText2).text.clear()
                    findViewById<EditText>(R.id.editText1).setBackgroundColor(Color.parseColor("#eaeaea"))
                    findViewById<EditText>(R.id.editText2).setBackgroundColor(Color.parseColor("#eaeaea"))
                    // With 50 verbs the pointer stops at 49; every later press only shows the
                    // "Finish" toast and leaves the rows as they are.
                    if (pointer < wordsList!!.size - 1) {
                        pointer++
                        ll_main.removeAllViews()
                        ll_main2.removeAllViews()
                        word = wordsList!![pointer].present
                        meaning = wordsList!![pointer].meaning
                        correct = wordsList!![pointer].past
                        correct2 = wordsList!![pointer].pp
                        random1 = correct.toMutableList()
                        random2 = correct2.toMutableList()
                        Collections.shuffle(random1!!)
                        Collections.shuffle(random2!!)
                        setButtons1(ll_main,random1!!,correct,colors)
                        setButtons2(ll_main2,random2!!,correct2,colors)
                        findViewById<TextView>(R.id.textView7).setText(meaning)
                        findViewById<TextView>(R.id.textView30).setText(word)

                    } else {
                        var toast = Toast.makeText(this@IrregularActivity, "Finish", Toast.LENGTH_SHORT)
                        toast.show()
                    }

                })
                // Closing the activity is the only exit the drill offers once the list is
                // finished.
                findViewById<Button>(R.id.irregularBackBtn).setOnClickListener({
                    this@IrregularActivity.finish()

                })

            }
        }



    }

    /**
     * Builds one 100-pixel-wide button per scrambled character in the first row, then wires each
     * child with margins and a tap handler. Each tap spends one letter, so a row of n buttons can
     * add at most n characters to the field.
     */
    fun setButtons1(ll_main:LinearLayout,random11: MutableList<Char>,correct:String,colors:MutableList<String>){
        findViewById<EditText>(R.id.editText1).setBackgroundColor(Color.parseColor("#eaeaea"))
        Collections.shuffle(colors)
        for (i in 0 until random11.size) {
            System.out.println("booo7:" + random11.get(i))
            val button = Button(this)
            button.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            button.text = random11.get(i).toString()
            button.layoutParams.width = 100
            button.setBackgroundColor(Color.parseColor(colors[i]))

            ll_main.addView(button)
            System.out.println("booo7: will loop")
        }

        // Iterates all children of ll_main, which holds only the buttons just added because
        // callers clear it first.
        for (j in 0 until ll_main.childCount) {
            val button = ll_main.getChildAt(j) as Button

            val params = button.layoutParams as LinearLayout.LayoutParams
            params.setMargins(10, 10, 10, 10)
            button.setLayoutParams(params)
            button.setOnClickListener({
                // The letter is appended by reading the field and writing back the concatenation;
                // button.text must be read here before it is blanked below.
                findViewById<EditText>(R.id.editText1).setText("" + findViewById<EditText>(R.id.editText1).text + button.text)
                button.setEnabled(false)
                button.setBackgroundColor(Color.GRAY)
                button.text = ""
                // The comparison is exact and case-sensitive, and only a full match changes
                // anything; for "went", tapping w, e, n, t turns the field green, while a wrong
                // order leaves it gray with no way back except reset.
                if (findViewById<EditText>(R.id.editText1).text.toString() == correct) {
                    findViewById<EditText>(R.id.editText1).setBackgroundColor(Color.GREEN)
                }
            })

        }

    }
   /**
    * Same construction as setButtons1 for the past-participle row, except that letters are
    * lowercased, each button's id is set to its index, and a full match also shows a "Good Job!"
    * toast.
    */
   fun setButtons2(ll_main2:LinearLayout,random22: MutableList<Char>,correct:String,colors:MutableList<String>){

        findViewById<EditText>(R.id.editText2).setBackgroundColor(Color.parseColor("#eaeaea"))

        Collections.shuffle(colors)
        for (i in 0 until random22.size) {
            var button = Button(this)
            button.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            button.text = random22.get(i).toString().toLowerCase()
            button.layoutParams.width = 100
            button.setBackgroundColor(Color.parseColor(colors[i]))
            button.id = i
            ll_main2.addView(button)
        }
        for (index in 0 until ll_main2.childCount) {
            var nextChild = ll_main2.getChildAt(index) as Button

            var params = nextChild.layoutParams as LinearLayout.LayoutParams
            params.setMargins(10, 10, 10, 10)
            nextChild.layoutParams = params
            nextChild.setOnClickListener({
                // Same append-then-blank order as the first row: nextChild.text is read into the
                // field before it is cleared.
                findViewById<EditText>(R.id.editText2).setText("" + findViewById<EditText>(R.id.editText2).text + nextChild.text)
                nextChild.setEnabled(false)
                nextChild.setBackgroundColor(Color.GRAY)
                nextChild.text = ""
                // A match needs the lowercased letters to spell correct exactly, for example
                // "gone" from the buttons o, g, e, n tapped as g, o, n, e.
                if (findViewById<EditText>(R.id.editText2).text.toString() == correct) {
                    findViewById<EditText>(R.id.editText2).setBackgroundColor(Color.GREEN)
                    var toast = Toast.makeText(applicationContext, "Good Job!", Toast.LENGTH_SHORT)
                    toast.show()
                }
            })
        }
    }
    fun start(){
    }



}
