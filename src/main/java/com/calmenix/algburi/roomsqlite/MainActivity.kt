/*
 * Serves as the app's home screen: it opens the bundled database once through
 * AssetDatabaseOpenHelper, then connects each menu button to its section's activity. Every
 * listener builds an explicit Intent for a fixed target class and starts it, so no data passes
 * between screens here. The grammar button is the exception and only shows a long Toast.
 */
package com.calmenix.algburi.roomsqlite

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.Toast

import com.calmenix.algburi.roomsqlite.about.AboutActivity
import com.calmenix.algburi.roomsqlite.compositions.CompoActivity
import com.calmenix.algburi.roomsqlite.irregularVerbs.IrregularActivity
import com.calmenix.algburi.roomsqlite.malazim.MalazimActivity
import com.calmenix.algburi.roomsqlite.opposites.ExamOrStudyActivity
import com.calmenix.algburi.roomsqlite.text.TextStudyActivity
import com.calmenix.algburi.roomsqlite.vocabulary.UnitsActivity
import com.mivadex.English3.db.AssetDatabaseOpenHelper

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The database is opened on the main thread before any listener is attached, so onCreate
        // does not finish until this call returns.
        val assetHelper = AssetDatabaseOpenHelper(applicationContext)
        assetHelper.openDatabase()

        // Each findViewById result is cast with as. If the layout lacks one of these ids, or holds
        // a different view type under it, the cast throws while the screen is being created.
        val vocabularyBtn = findViewById(R.id.vocabularyBtn) as Button
        vocabularyBtn.setOnClickListener {
            val intent = Intent(this, UnitsActivity::class.java)
            startActivity(intent)
        }
        val oppositeBtn = findViewById(R.id.OppositeBtn) as Button
        oppositeBtn.setOnClickListener {
            val intent = Intent(this, ExamOrStudyActivity::class.java)
            startActivity(intent)
        }
        val irregularBtn = findViewById(R.id.irregularBtn) as Button
        irregularBtn.setOnClickListener {
            val intent = Intent(this, IrregularActivity::class.java)
            startActivity(intent)
        }
        val compoBtn = findViewById(R.id.compoBtn) as Button
        compoBtn.setOnClickListener {
            val intent = Intent(this, CompoActivity::class.java)
            startActivity(intent)
        }
        val textBtn = findViewById(R.id.textBtn) as Button
        textBtn.setOnClickListener {
            val intent = Intent(this, TextStudyActivity::class.java)
            startActivity(intent)
        }
        val malazimBtn = findViewById(R.id.malazimBtn) as Button
        malazimBtn.setOnClickListener {
            val intent = Intent(this, MalazimActivity::class.java)
            startActivity(intent)
        }
        val aboutBtn = findViewById(R.id.aboutBtn) as Button
        aboutBtn.setOnClickListener {
            val intent = Intent(this, AboutActivity::class.java)
            startActivity(intent)
        }
        // Unlike the other buttons, this one starts no activity; a tap only displays a fixed
        // notice.
        val grammerBtn = findViewById(R.id.grammerBtn) as Button
        grammerBtn.setOnClickListener {

            Toast.makeText(this, "سيتم اضافة القواعد بالتحديث القادم", Toast.LENGTH_LONG).show()
        }
    }

}
