/*
 * Covers the opposites section: the menu's four buttons, the study pager, the two-choice exam and
 * the spelling quiz. The spell and color helpers are shared with the irregular-verb test. spell
 * taps, for each letter in turn, the first enabled button with that text; color reads a field's
 * flat background colour. The fixtures hold five opposite pairs, starting with big and small. Each
 * test waits for a click listener before touching the screen, because the data arrives after
 * setup.
 */
package com.calmenix.algburi.roomsqlite.opposites

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.calmenix.algburi.roomsqlite.MainActivity
import com.calmenix.algburi.roomsqlite.R
import com.calmenix.algburi.roomsqlite.field
import com.calmenix.algburi.roomsqlite.nextStarted
import com.calmenix.algburi.roomsqlite.start
import com.calmenix.algburi.roomsqlite.vocabulary.ResultActivity
import com.calmenix.algburi.roomsqlite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** Taps the letter buttons of a row in the order of the word's letters. */
fun spell(row: LinearLayout, word: String) = word.forEach { letter ->
    (0 until row.childCount).map { row.getChildAt(it) as Button }
        .first { it.isEnabled && it.text == letter.toString() }.performClick()
}

/**
 * Assumes the field's background is a ColorDrawable; any other drawable makes the cast throw.
 */
fun color(field: EditText) = (field.background as ColorDrawable).color

@RunWith(RobolectricTestRunner::class)
class OppositesTest {

    @Test
    fun menuButtonsStartTheirScreens() {
        val menu = start(ExamOrStudyActivity::class.java)
        // backBtn4 goes back by starting MainActivity, and the test checks that intent like the
        // others.
        val targets = mapOf(R.id.studyBtnOpo to OpoStudyActivity::class.java, R.id.examBtnOpo to OpoExamActivity::class.java,
            R.id.examBtn2Opo to OpoExam2Activity::class.java, R.id.backBtn4 to MainActivity::class.java)
        for ((button, screen) in targets) {
            menu.findViewById<Button>(button).performClick()
            assertEquals(screen.name, nextStarted(menu).component!!.className)
        }
    }

    @Test
    fun studyStepsThroughTheOppositesWrapsAtTheEndAndStopsAtTheStart() {
        val study = start(OpoStudyActivity::class.java)
        val prev = study.findViewById<Button>(R.id.prevBtnOpo)
        val next = study.findViewById<Button>(R.id.nextBtnOpo)
        // The prev listener is only there once the pairs have loaded.
        waitUntil { prev.hasOnClickListeners() }
        val shown = { listOf(R.id.OpoVocaTxt, R.id.opoTxt22, R.id.opo_textView, R.id.opo_textView5)
            .map { study.findViewById<TextView>(it).text.toString() } }
        // The four values shown are the word, its opposite, the 1-based position and the number of
        // pairs.
        assertEquals(listOf("big", "small", "1", "5"), shown())

        // Prev on the first pair leaves everything as it is, with no wrap to the end.
        prev.performClick()
        assertEquals(listOf("big", "small", "1", "5"), shown())
        next.performClick()
        assertEquals(listOf("hot", "cold", "2", "5"), shown())
        study.findViewById<Button>(R.id.speakBtnOpo).performClick()
        assertEquals("hot", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        // From pair 2, four more taps pass pair 5 and wrap back to pair 1, so the list holds five
        // pairs.
        repeat(4) { next.performClick() }
        assertEquals(listOf("big", "small", "1", "5"), shown())
    }

    @Test
    fun examScoresEachAnswerAndSendsTheResult() {
        // Gives every MediaPlayer a 100 ms duration with no preparation delay. This lets the
        // shadow player reach STARTED when the answer sound plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val exam = start(OpoExamActivity::class.java)
        val next = exam.findViewById<Button>(R.id.nextBtnOpo2)
        waitUntil { next.hasOnClickListeners() }
        val buttons = listOf(exam.findViewById<Button>(R.id.aButton3), exam.findViewById(R.id.bButton3))
        var row = 0
        // Picks the button whose text equals the current row's opposite, or differs from it when
        // right is false. The test therefore never needs to know which side holds the right
        // answer.
        fun answer(right: Boolean) =
            buttons.first { (it.text == exam.lessonList[row].opposite_word) == right }.apply { performClick() }
        // row moves with the exam, so answer always reads the matching lessonList entry.
        fun nextRow() = next.performClick().also { row++ }

        // The prompt is the fixed Arabic question, two spaces, then the word.
        assertEquals("ماهي عكس كلمة  big", exam.findViewById<TextView>(R.id.opoVocaTxt2).text.toString())
        assertEquals(setOf("small", "tall"), buttons.map { it.text.toString() }.toSet())
        assertTrue(!next.isEnabled)
        answer(true)
        assertEquals("1", exam.findViewById<TextView>(R.id.opoTrueTxt).text.toString())
        // After any answer both choices lock and Next shows up, so each question can be scored
        // only once.
        assertTrue(buttons.none { it.isEnabled } && next.isEnabled && next.visibility == View.VISIBLE)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(field<MediaPlayer>(exam, "mp")).state)

        nextRow()
        assertEquals("1 ..OF.. 5", exam.findViewById<TextView>(R.id.textView2).text.toString())
        assertTrue(buttons.all { it.isEnabled })
        val wrong = answer(false)
        assertEquals("1", exam.findViewById<TextView>(R.id.opoFalseTxt).text.toString())
        // A wrong pick turns that button red.
        assertEquals(Color.RED, (wrong.background as ColorDrawable).color)

        // Three more rounds answered right give 1 + 3 = 4 right of 5. The Next after the last
        // answer ends the exam.
        repeat(3) { nextRow(); answer(true) }
        next.performClick()
        val result = nextStarted(exam)
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        // ResultActivity gets score 4, total 5 and backTo oppositesPage, and the exam screen
        // finishes itself.
        assertEquals(listOf(4, 5), listOf("score", "total").map { result.getIntExtra(it, -1) })
        assertEquals("oppositesPage", result.getStringExtra("backTo"))
        assertTrue(exam.isFinishing)
    }

    @Test
    fun spellingTurnsGreenOnTheRightOrderOnlyAndEndsWithFinish() {
        val quiz = start(OpoExam2Activity::class.java)
        val next = quiz.findViewById<Button>(R.id.irregularNextBtn)
        waitUntil { next.hasOnClickListeners() }
        val row = quiz.findViewById<LinearLayout>(R.id.ll_main_layout)
        val answer = quiz.findViewById<EditText>(R.id.editText1)
        val word = quiz.wordsList!![quiz.pointer]
        assertEquals(word.vocabulary, quiz.findViewById<TextView>(R.id.oppoVocaTxt).text.toString())
        // The letter buttons hold exactly the opposite's letters in some order, so the two are
        // compared as sorted lists.
        assertEquals(word.opposite_word.toList().sorted(), (0 until row.childCount).map { (row.getChildAt(it) as Button).text[0] }.sorted())

        spell(row, word.opposite_word.reversed())
        assertEquals(word.opposite_word.reversed(), answer.text.toString())
        // Wrong order still types the letters into the field but keeps it grey.
        assertEquals(Color.parseColor("#eaeaea"), color(answer))

        quiz.findViewById<Button>(R.id.resetBTNOpo).performClick()
        assertEquals("", answer.text.toString())
        // Reset clears the field and re-enables every letter button.
        assertTrue((0 until row.childCount).all { row.getChildAt(it).isEnabled })
        spell(row, word.opposite_word)
        assertEquals(Color.GREEN, color(answer))

        // Four Next taps reach the fifth word, whose letter row is rebuilt to that word's length.
        // One more tap shows Finish.
        repeat(4) { next.performClick() }
        val last = quiz.wordsList!![4]
        assertEquals(last.vocabulary, quiz.findViewById<TextView>(R.id.oppoVocaTxt).text.toString())
        assertEquals(last.opposite_word.length, row.childCount)
        next.performClick()
        assertEquals("Finish", ShadowToast.getTextOfLatestToast())
        quiz.findViewById<Button>(R.id.OpoBackBtn).performClick()
        assertTrue(quiz.isFinishing)
    }
}
