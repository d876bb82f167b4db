/*
 * Runs a spelling quiz on opposites. A background task loads every Opo row from a Room database
 * opened from a bundled asset. On the UI thread the words are then shuffled, one word is shown,
 * and the letters of its opposite are laid out as shuffled, coloured buttons. Tapping letters
 * builds the answer, and the field turns green once it matches. Reset rebuilds the buttons for the
 * current word, and Next moves pointer on through the shuffled list. The handlers depend on
 * wordsList, so they are only wired up after the load has set it.
 */
package com.calmenix.algburi.roomsqlite.opposites

import android.arch.persistence.room.Room
import android.graphics.Color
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
import com.calmenix.algburi.roomsqlite.R
import com.mivadex.English3.vocabulary.AppDatabase
import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import java.util.Collections

class OpoExam2Activity : AppCompatActivity() {
    private lateinit var mInterstitialAd: InterstitialAd
    lateinit var mAdView : AdView
    /**
     * Null until the background load finishes; every later use dereferences it with !!, which is
     * why all of that code sits inside onComplete.
     */
    var wordsList : MutableList<Opo>? = null
    /**
     * Index into wordsList of the word on screen; it starts at 0 and only grows, stopping at the
     * last index.
     */
    var pointer :Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opo_exam2)

        // The answer field is filled by the letter buttons, so keep the soft keyboard away
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            findViewById<EditText>(R.id.editText1).showSoftInputOnFocus = false;
        } else if (android.os.Build.VERSION.SDK_INT >= 11) {
            findViewById<EditText>(R.id.editText1).setRawInputType(InputType.TYPE_CLASS_TEXT);
            findViewById<EditText>(R.id.editText1).setTextIsSelectable(true);
        } else {
            findViewById<EditText>(R.id.editText1).setRawInputType(InputType.TYPE_NULL);
            findViewById<EditText>(R.id.editText1).setFocusable(true);
        }

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // Room rejects queries on the main thread by default, so the database is built and read
        // here, and onComplete hands control back to the UI thread.
        doAsync{

            val db = Room.databaseBuilder(
                applicationContext,
                AppDatabase::class.java, "english3.db"
            )
                .openHelperFactory(AssetSQLiteOpenHelperFactory())
                .build()
            wordsList = db.opoDao().getAll_opo_Mutable()
            db.close()


            onComplete{

                var ll_main:LinearLayout = findViewById(R.id.ll_main_layout)
                var correct :String=""
                var vocab=""
                var random11 :MutableList<Char>
                // Background colours for the letter buttons; setButtons1 shuffles this list in
                // place and gives button i the colour at index i.
                val colorsArray : MutableList<String> = mutableListOf<String>("#d5ffdc",
                "#d5ffdc",
                "#d5ffdc",
                "#d5ffdc",
                "#d5ffdc",
                "#d5ffdc",
                "#9dc19f",
                "#67a36b",
                "#9dc19f",
                "#67a36b",
                "#9dc19f",
                "#67a36b",
                "#9dc19f",
                "#67a36b",
                "#9dc19f",
                "#67a36b",
                "#d5ffdc",
                "#d5ffdc",
                "#d5ffdc",
                "#d5ffdc",
                "#d5ffdc",
                "#d5ffdc",
                "#d5ffdc",
                "#d8ffbf",
                "#bef28c",
                "#9dc19f",
                "#67a36b",
                "#d5ffdc",
                "#d5ffdc",
                "#bef28c",
                "#bef28c",
                "#9dc19f",
                "#9dc19f",
                "#dfa2f4",
                "#84f006")
                // The shuffle reorders wordsList itself, and Next walks the words in this order.
                Collections.shuffle(wordsList!!)
                vocab = wordsList!![pointer].vocabulary
                correct = wordsList!![pointer].opposite_word
                // For example, the opposite "hot" becomes ['h','o','t'], which might shuffle to
                // ['t','h','o'], giving one button per character.
                random11 = correct.toMutableList()
                Collections.shuffle(random11)

                findViewById<TextView>(R.id.oppoVocaTxt).setText(vocab)

                setButtons1(ll_main, random11, correct, colorsArray)

                val btnreset = findViewById<Button>(R.id.resetBTNOpo)
                btnreset.setOnClickListener{
                    // Old buttons must go before setButtons1 adds new ones, because its second
                    // loop rewires every child of ll_main.
                    ll_main.removeAllViews()
                    findViewById<EditText>(R.id.editText1).getText().clear()
                    findViewById<EditText>(R.id.editText1).setBackgroundColor(Color.parseColor("#34df34"))

                    // The lambda reads the captured vars random11 and correct when clicked, so
                    // after Next it rebuilds the current word, not the first one.
                    setButtons1(ll_main, random11, correct, colorsArray)

                }

                // Counts Next presses: on the fourth press it drops back to 0 and an interstitial
                // is shown if one has loaded, so ads come on presses 4, 8, 12 and so on.
                var clickCount=0
                val btn = findViewById<Button>(R.id.irregularNextBtn)
               btn.setOnClickListener {

                   clickCount++
                    if(clickCount>3)
                    {
                        clickCount=0
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show()
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.")
                        }
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    }
                   findViewById<EditText>(R.id.editText1).getText().clear()
                   findViewById<EditText>(R.id.editText1).setBackgroundColor(Color.parseColor("#eaeaea"))
                   // Advances only while a later word exists; with 5 words the first four presses
                   // move pointer from 0 to 4, and the fifth and later presses only show the
                   // toast.
                   if(pointer<wordsList!!.size-1)
                   {
                       pointer++

                       ll_main.removeAllViews()
                       vocab = wordsList!![pointer].vocabulary
                       correct = wordsList!![pointer].opposite_word
                       // Reassigning the captured var, rather than a local, is what lets the Reset
                       // listener pick up the new word's letters.
                       random11 = correct.toMutableList()
                       Collections.shuffle(random11)

                       findViewById<TextView>(R.id.oppoVocaTxt).setText(vocab)

                       setButtons1(ll_main, random11, correct, colorsArray)
                   }
                    else{
                        val toast = Toast.makeText(
                            this@OpoExam2Activity,
                            "Finish", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    }
                }

                val btnBack = findViewById<Button>(R.id.OpoBackBtn)
                    btnBack.setOnClickListener {

                        this@OpoExam2Activity.finish()
                    }


            }

        }


    }
    fun start(){

    }

    /**
     * Works in two passes: the first creates one button per character of random11, coloured from
     * the freshly shuffled colors. The second sets margins and a click handler on every child of
     * ll_main. Callers therefore clear ll_main before calling, or earlier buttons would be handled
     * again.
     */
    fun setButtons1(ll_main: LinearLayout, random11: MutableList<Char>, correct:String, colors: MutableList<String>) {
        findViewById<EditText>(R.id.editText1).setBackgroundColor(Color.parseColor("#eaeaea"))
        Collections.shuffle(colors)
        for (i in 0..random11.size-1)
        {
            println("booo7:" + random11[i])

            var button = Button(this)
            button.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            button.text = "${random11[i]}"
            // Sets a fixed width of 90 pixels, replacing the WRAP_CONTENT width given just above.
            button.getLayoutParams().width = 90
            button.setBackgroundColor(Color.parseColor(colors[i]))

            ll_main.addView(button)
            println("booo7: will loop")
        }
        for (i in 0..ll_main.childCount-1)
        {
            val button = ll_main.getChildAt(i) as Button
            val param = button.layoutParams as LinearLayout.LayoutParams
            param.setMargins(10,10,10,10) // left, top, right, bottom
            button.layoutParams = param

            button.setOnClickListener {
                // Appends the tapped letter to the answer. Disabling and blanking the button means
                // each letter can be used only once per round.
                findViewById<EditText>(R.id.editText1).setText(""+findViewById<EditText>(R.id.editText1).getText()+button.text)
                button.isEnabled=false
                button.setBackgroundColor(Color.GRAY)
                button.setText("")
                // Only an exact match of the whole text turns the field green. A wrong order
                // leaves it unchanged, and once every button is disabled, Reset is the only way to
                // try again.
                if (findViewById<EditText>(R.id.editText1).getText().toString() == correct) findViewById<EditText>(R.id.editText1).setBackgroundColor(Color.GREEN)
            }

        }
    }
}
