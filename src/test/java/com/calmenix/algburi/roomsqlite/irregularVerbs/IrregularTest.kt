/*
 * Exercises the irregular-verb drill. For the current verb, the screen builds one letter button
 * per letter of its past form and of its participle, and tapping the buttons fills the matching
 * field. A field turns green only when its letters were tapped in the right order. The reset
 * buttons clear a field and make all its letters tappable again, and Next steps through five verbs
 * before showing Finish.
 */
package com.calmenix.algburi.roomsqlite.irregularVerbs

import android.graphics.Color
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.calmenix.algburi.roomsqlite.R
import com.calmenix.algburi.roomsqlite.opposites.color
import com.calmenix.algburi.roomsqlite.opposites.spell
import com.calmenix.algburi.roomsqlite.start
import com.calmenix.algburi.roomsqlite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IrregularTest {

    @Test
    fun drillSpellsPastAndParticipleResetsAndEndsWithFinish() {
        val drill = start(IrregularActivity::class.java)
        val next = drill.findViewById<Button>(R.id.irregularNextBtn)
        // The test treats the Next listener as the sign that the words have loaded and the screen
        // is ready.
        waitUntil { next.hasOnClickListeners() }
        val past = drill.findViewById<LinearLayout>(R.id.ll_main_layout)
        val participle = drill.findViewById<LinearLayout>(R.id.ll_main_layout2)
        val pastField = drill.findViewById<EditText>(R.id.editText1)
        val participleField = drill.findViewById<EditText>(R.id.editText2)
        // wordsList and pointer are read from the activity itself, so the expected verb follows
        // whatever order the screen chose.
        val verb = drill.wordsList!![drill.pointer]
        assertEquals(verb.present, drill.findViewById<TextView>(R.id.textView30).text.toString())
        assertEquals(verb.meaning, drill.findViewById<TextView>(R.id.textView7).text.toString())
        // Each row has exactly one button per letter of its form.
        assertEquals(listOf(verb.past.length, verb.pp.length), listOf(past.childCount, participle.childCount))

        // Reversed spelling uses the right letters in the wrong order. The field stays grey
        // (#eaeaea) instead of turning green.
        spell(past, verb.past.reversed())
        assertEquals(Color.parseColor("#eaeaea"), color(pastField))
        drill.findViewById<Button>(R.id.resetBTN).performClick()
        assertEquals("", pastField.text.toString())
        spell(past, verb.past)
        assertEquals(Color.GREEN, color(pastField))

        // Getting both forms right shows the Good Job! toast.
        spell(participle, verb.pp)
        assertEquals(Color.GREEN, color(participleField))
        assertEquals("Good Job!", ShadowToast.getTextOfLatestToast())
        drill.findViewById<Button>(R.id.resetBTN2).performClick()
        assertEquals("", participleField.text.toString())
        assertTrue((0 until participle.childCount).all { participle.getChildAt(it).isEnabled })

        // Starting from index 0, four Next taps land on index 4, the fifth verb, and clear the
        // past field. One more tap runs past the end and shows Finish instead.
        repeat(4) { next.performClick() }
        assertEquals(drill.wordsList!![4].present, drill.findViewById<TextView>(R.id.textView30).text.toString())
        assertEquals("", pastField.text.toString())
        next.performClick()
        assertEquals("Finish", ShadowToast.getTextOfLatestToast())
        drill.findViewById<Button>(R.id.irregularBackBtn).performClick()
        assertTrue(drill.isFinishing)
    }
}
