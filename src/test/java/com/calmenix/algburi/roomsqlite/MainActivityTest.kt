/*
 * Drives MainActivity under Robolectric and checks three things: starting it leaves the bundled
 * database file at the app's database path, each menu button starts its own screen, and the about
 * screen shows the app name. Each test starts its own activity through the shared start and
 * nextStarted helpers. The tests read the database file directly with SQLiteDatabase instead of
 * going through Room, so they see exactly what is on disk.
 */
package com.calmenix.algburi.roomsqlite

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.calmenix.algburi.roomsqlite.about.AboutActivity
import com.calmenix.algburi.roomsqlite.compositions.CompoActivity
import com.calmenix.algburi.roomsqlite.irregularVerbs.IrregularActivity
import com.calmenix.algburi.roomsqlite.malazim.MalazimActivity
import com.calmenix.algburi.roomsqlite.opposites.ExamOrStudyActivity
import com.calmenix.algburi.roomsqlite.text.TextStudyActivity
import com.calmenix.algburi.roomsqlite.vocabulary.UnitsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startCopiesTheDatabaseAndEachButtonOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent is looked up from the manifest of the running package, so this also
        // checks that MainActivity is the entry point and not some other screen.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val main = start(MainActivity::class.java, launch)

        // Opening the file read-only at the app's database path fails if the start did not put it
        // there. The test expects this copy to hold 13 Vocabulary rows.
        val copied = SQLiteDatabase.openDatabase(main.getDatabasePath("english3.db").path, null, SQLiteDatabase.OPEN_READONLY)
        assertEquals(13L, DatabaseUtils.queryNumEntries(copied, "Vocabulary"))
        copied.close()

        val targets = mapOf(
            R.id.vocabularyBtn to UnitsActivity::class.java,
            R.id.OppositeBtn to ExamOrStudyActivity::class.java,
            R.id.irregularBtn to IrregularActivity::class.java,
            R.id.compoBtn to CompoActivity::class.java,
            R.id.textBtn to TextStudyActivity::class.java,
            R.id.malazimBtn to MalazimActivity::class.java,
            R.id.aboutBtn to AboutActivity::class.java)
        // nextStarted takes intents off the activity's started queue one at a time. Each click is
        // therefore matched with exactly the intent that this click started.
        for ((button, screen) in targets) {
            main.findViewById<Button>(button).performClick()
            assertEquals(screen.name, nextStarted(main).component!!.className)
        }

        // The grammar button is checked through its toast text instead of through a started
        // screen.
        main.findViewById<Button>(R.id.grammerBtn).performClick()
        assertEquals("سيتم اضافة القواعد بالتحديث القادم", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSecondStartKeepsWhatWasWrittenToTheLocalDatabase() {
        val path = start(MainActivity::class.java).getDatabasePath("english3.db").path
        // Deletes one Malazim row straight in the file, outside the app, before the second start.
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("DELETE FROM Malazim WHERE id = ?", arrayOf(2))
            close()
        }
        start(MainActivity::class.java)
        val local = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)
        // One row left means the second start kept the edited file and did not copy the asset over
        // it again.
        assertEquals(1L, DatabaseUtils.queryNumEntries(local, "Malazim"))
        local.close()
    }

    @Test
    fun aboutShowsTheAppName() {
        val main = start(MainActivity::class.java)
        main.findViewById<Button>(R.id.aboutBtn).performClick()
        // The intent captured from the about button is reused, so AboutActivity starts with
        // whatever MainActivity put in it.
        val about = start(AboutActivity::class.java, nextStarted(main))
        // The first child of android.R.id.content is the inflated layout root. The test expects
        // that root's first child to be the TextView holding the name.
        val screen = about.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(about.getString(R.string.app_name), (screen.getChildAt(0) as TextView).text.toString())
    }
}
