/*
 * Walks the vocabulary section from units to lessons, study, exam and result, and also checks
 * PersonListAdapter on its own. Screens are started with the extras their callers send: lesson_no,
 * unit_no and important_Voca. The bundled fixtures give unit 1 lesson 1 three words, two of them
 * marked important, and unit 2 six words. The result tests start ResultActivity directly to check
 * its pass mark and its back routing by backTo.
 */
package com.calmenix.algburi.roomsqlite.vocabulary

import android.app.Activity
import android.arch.persistence.room.Room
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory
import com.calmenix.algburi.roomsqlite.MainActivity
import com.calmenix.algburi.roomsqlite.R
import com.calmenix.algburi.roomsqlite.field
import com.calmenix.algburi.roomsqlite.nextStarted
import com.calmenix.algburi.roomsqlite.opposites.ExamOrStudyActivity
import com.calmenix.algburi.roomsqlite.rows
import com.calmenix.algburi.roomsqlite.start
import com.calmenix.algburi.roomsqlite.waitUntil
import com.mivadex.English3.vocabulary.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VocabularyTest {

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun click(view: View, id: Int) = view.findViewById<View>(id).performClick()

    /**
     * Sends the three ints that the study and exam screens read; important 1 limits the lesson to
     * its marked words.
     */
    private fun <T : Activity> lesson(type: Class<T>, lesson: Int, unit: Int, important: Int) = start(type,
        Intent().putExtra("lesson_no", lesson).putExtra("unit_no", unit).putExtra("important_Voca", important))

    @Test
    fun unitsListsOneRowPerUnitAndOpensItsLessonsAndWords() {
        val units = start(UnitsActivity::class.java)
        val list = rows(units.findViewById(R.id.reUnits), 2)
        assertEquals(listOf("Unit 1", "Unit 2"), list.map { it.findViewById<TextView>(R.id.titleTxtRow).text.toString() })

        // Tapping the title only shows a toast with the unit name. The two buttons start screens
        // carrying that row's unit_no, which is 2 for the second row.
        click(list[0], R.id.titleTxtRow)
        assertEquals("Unit 1", ShadowToast.getTextOfLatestToast())
        click(list[1], R.id.lessonsBtn)
        nextStarted(units).let {
            assertEquals(LessonsActivity::class.java.name, it.component!!.className)
            assertEquals(2, it.getIntExtra("unit_no", 0))
        }
        click(list[1], R.id.allBtn)
        nextStarted(units).let {
            assertEquals(AllVocabularyActivity::class.java.name, it.component!!.className)
            assertEquals(2, it.getIntExtra("unit_no", 0))
        }
        units.findViewById<Button>(R.id.unitsBackBtn).performClick()
        assertTrue(units.isFinishing)
    }

    @Test
    fun lessonsListsTheUnitsLessonsAndStartsStudyAndExam() {
        val lessons = start(LessonsActivity::class.java, Intent().putExtra("unit_no", 1))
        val list = rows(lessons.findViewById(R.id.re), 2)
        assertEquals(listOf("Family", "School"), list.map { it.findViewById<TextView>(R.id.nameTextView).text.toString() })
        // The adapter formats the lesson label as Lesson2, with no space, and the unit label as
        // Unit 1, with one.
        assertEquals("Lesson2", list[1].findViewById<TextView>(R.id.lessonNo).text.toString())
        assertEquals("Unit 1", list[1].findViewById<TextView>(R.id.unitNo).text.toString())

        // An untouched check box sends important_Voca 0.
        click(list[0], R.id.studyBtn)
        nextStarted(lessons).let {
            assertEquals(VocaStudyActivity::class.java.name, it.component!!.className)
            assertEquals(listOf(1, 1, 0), listOf("lesson_no", "unit_no", "important_Voca").map { k -> it.getIntExtra(k, -1) })
        }
        // Ticking the row's check box before Exam makes that row send important_Voca 1.
        list[1].findViewById<CheckBox>(R.id.checkBox1).isChecked = true
        click(list[1], R.id.examBtn)
        nextStarted(lessons).let {
            assertEquals(VocaExamActivity::class.java.name, it.component!!.className)
            assertEquals(listOf(2, 1, 1), listOf("lesson_no", "unit_no", "important_Voca").map { k -> it.getIntExtra(k, -1) })
        }
        // Tapping the row itself also opens study, for that row's lesson.
        list[1].performClick()
        nextStarted(lessons).let {
            assertEquals(VocaStudyActivity::class.java.name, it.component!!.className)
            assertEquals(2, it.getIntExtra("lesson_no", 0))
        }
    }

    @Test
    fun allVocabularyListsTheUnitsWordsAndSpeaksThem() {
        // Built by hand so the controller is kept, which lets the screen be destroyed later in the
        // test.
        val screen = Robolectric.buildActivity(AllVocabularyActivity::class.java, Intent().putExtra("unit_no", 2)).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.reAllVocabulary)
        // Unit 2 holds six words, and bread comes first.
        val first = rows(list, 6)[0]
        assertEquals("bread", first.findViewById<TextView>(R.id.vocaTxt).text.toString())
        assertEquals("خبز", first.findViewById<TextView>(R.id.meaningTxt).text.toString())
        click(first, R.id.allSpeakerBtn)
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertEquals("bread", shadowOf(engine).lastSpokenText)

        // Every row speaks through one engine, which is shut down with the screen.
        list.adapter!!.createViewHolder(list, 0)
        // assertSame compares identity, so a new engine, even an equal one, would fail.
        assertSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance())
        screen.destroy()
        assertTrue(shadowOf(engine).isShutdown)
    }

    @Test
    fun studyStepsThroughTheLessonWrapsAtTheEndAndStopsAtTheStart() {
        val study = lesson(VocaStudyActivity::class.java, 1, 1, 0)
        waitUntil { study.findViewById<Button>(R.id.prevBtn).hasOnClickListeners() }
        // The four values are the word, its meaning, the 1-based position and the word count.
        val shown = { listOf(R.id.vocaExamTxt2, R.id.vocaTxt, R.id.textView, R.id.textView5).map { text(study, it) } }
        assertEquals(listOf("father", "أب", "1", "3"), shown())

        study.findViewById<Button>(R.id.prevBtn).performClick()
        assertEquals(listOf("father", "أب", "1", "3"), shown())
        study.findViewById<Button>(R.id.nextBtn).performClick()
        assertEquals(listOf("mother", "أم", "2", "3"), shown())
        study.findViewById<Button>(R.id.speakBtn).performClick()
        assertEquals("mother", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        // From word 2, two taps pass word 3 and wrap back to father, so the lesson holds three
        // words.
        repeat(2) { study.findViewById<Button>(R.id.nextBtn).performClick() }
        assertEquals(listOf("father", "أب", "1", "3"), shown())
    }

    @Test
    fun studyOfImportantWordsShowsOnlyThose() {
        val study = lesson(VocaStudyActivity::class.java, 1, 1, 1)
        waitUntil { study.findViewById<Button>(R.id.prevBtn).hasOnClickListeners() }
        // With important_Voca 1 the count drops to 2. The second marked word is brother, so mother
        // is not among the marked words.
        assertEquals("2", text(study, R.id.textView5))
        study.findViewById<Button>(R.id.nextBtn).performClick()
        assertEquals("brother", text(study, R.id.vocaExamTxt2))
    }

    @Test
    fun examScoresEachAnswerAndSendsTheResult() {
        // Lets the answer sound reach STARTED, as in the opposites exam.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val exam = lesson(VocaExamActivity::class.java, 1, 1, 0)
        val next = exam.findViewById<Button>(R.id.nextBtn22)
        waitUntil { next.hasOnClickListeners() }
        val buttons = listOf(exam.findViewById<Button>(R.id.aButton), exam.findViewById(R.id.bButton))
        // Chooses by the meaning the test expects to be right for the current word, so the
        // button's side does not matter.
        fun answer(meaning: String, right: Boolean) =
            buttons.first { (it.text == meaning) == right }.apply { performClick() }

        assertEquals("father", text(exam, R.id.vocabulary))
        assertEquals(setOf("أب", "أم"), buttons.map { it.text.toString() }.toSet())
        answer("أب", true)
        assertEquals("1", text(exam, R.id.trueTxt))
        assertTrue(buttons.none { it.isEnabled })
        assertTrue(next.isEnabled && next.visibility == View.VISIBLE)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(field<MediaPlayer>(exam, "mp")).state)

        next.performClick()
        assertEquals("mother", text(exam, R.id.vocabulary))
        assertTrue(buttons.all { it.isEnabled })
        // A wrong pick counts in the false total and turns that button red.
        val wrong = answer("أم", false)
        assertEquals("1", text(exam, R.id.falseTxt))
        assertEquals(Color.RED, (wrong.background as ColorDrawable).color)

        next.performClick()
        // The third word answered right gives 2 right and 1 wrong of 3.
        answer("أخ", true)
        next.performClick()
        val result = nextStarted(exam)
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        // unit_no is passed along so the result screen can return to that unit's lessons.
        assertEquals(listOf(2, 3, 1), listOf("score", "total", "unit_no").map { result.getIntExtra(it, -1) })
        assertEquals("vocabularyPage", result.getStringExtra("backTo"))
        assertTrue(exam.isFinishing)
    }

    /**
     * Every result screen here gets unit_no 2 and a chosen backTo, which may be null.
     */
    private fun result(score: Int, total: Int, backTo: String?) = start(ResultActivity::class.java,
        Intent().putExtra("score", score).putExtra("total", total).putExtra("unit_no", 2).putExtra("backTo", backTo))

    @Test
    fun resultFailsBelowSixtyPercentOnly() {
        // 2 of 5 is 40% and fails, while 3 of 5 is 60% and passes. The cut-off is therefore at
        // 60%, with 60% itself passing.
        val failed = result(2, 5, "vocabularyPage")
        assertEquals("Bad, Try again!!", text(failed, R.id.messageTxt))
        assertEquals(R.drawable.ic_sentiment_dissatisfied_black_24dp,
            shadowOf(failed.findViewById<ImageView>(R.id.imageView2).drawable).createdFromResId)
        assertEquals(R.drawable.ic_thumb_down_red_24dp,
            shadowOf(failed.findViewById<ImageView>(R.id.imageView3).drawable).createdFromResId)

        val passed = result(3, 5, "vocabularyPage")
        assertEquals("Well done!", text(passed, R.id.messageTxt))
        assertEquals(R.drawable.true_mark, shadowOf(passed.findViewById<ImageView>(R.id.imageView2).drawable).createdFromResId)
    }

    @Test
    fun resultGoesBackToTheScreenNamedByBackTo() {
        // A null backTo names no route and falls back to MainActivity.
        val routes = mapOf("vocabularyPage" to LessonsActivity::class.java,
            "oppositesPage" to ExamOrStudyActivity::class.java, null to MainActivity::class.java)
        for ((backTo, screen) in routes) {
            val result = result(4, 5, backTo)
            result.findViewById<Button>(R.id.backBtn3).performClick()
            val back = nextStarted(result)
            assertEquals(screen.name, back.component!!.className)
            assertTrue(result.isFinishing)
            // Only the lessons route carries unit_no back, here the 2 given to the result screen.
            if (backTo == "vocabularyPage") assertEquals(2, back.getIntExtra("unit_no", 0))
        }
    }

    @Test
    fun personListShowsOneRowPerWordAndToastsItOnTap() {
        // A bare Activity gives the adapter a context and a window without any app screen's own
        // loading.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Room opens the same english3.db through the asset factory, which copies the bundled file
        // first if it is missing. Main-thread queries are allowed because the test queries
        // synchronously.
        val db = Room.databaseBuilder(activity, AppDatabase::class.java, "english3.db")
            .openHelperFactory(AssetSQLiteOpenHelperFactory()).allowMainThreadQueries().build()
        // getVoca(2, 2) is expected to return three rows: car, plane and train.
        val words = ArrayList(db.vocaDao().getVoca(2, 2))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = PersonListAdapter(words, activity)
        // The list has to be attached to a window before it lays out its child rows.
        activity.setContentView(list)
        val shown = rows(list, 3)
        assertEquals(listOf("car", "plane", "train"), shown.map { it.findViewById<TextView>(R.id.nameTextView).text.toString() })
        // Tapping a row shows a toast with that row's word.
        shown[1].performClick()
        assertEquals("plane", ShadowToast.getTextOfLatestToast())
    }
}
