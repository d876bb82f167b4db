/*
 * Checks the reading screens: compositions, study texts and handouts. Each lists two rows from the
 * bundled data, a tap starts the detail screen with the row's object or URL, and the detail
 * screens show it. Lists are read through rows and waitUntil because their data arrives after
 * setup. WebView content is read back from Robolectric's record of the last loadDataWithBaseURL
 * call, not from any rendering, so the assertions compare the exact HTML string handed to the
 * view.
 */
package com.calmenix.algburi.roomsqlite

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.calmenix.algburi.roomsqlite.compositions.Compo
import com.calmenix.algburi.roomsqlite.compositions.CompoActivity
import com.calmenix.algburi.roomsqlite.compositions.ShowCompoActivity
import com.calmenix.algburi.roomsqlite.malazim.MalazimActivity
import com.calmenix.algburi.roomsqlite.malazim.MalazimViewPdfActivity
import com.calmenix.algburi.roomsqlite.text.ShowTextStudyActivity
import com.calmenix.algburi.roomsqlite.text.TextStudyActivity
import com.calmenix.algburi.roomsqlite.text.Text_study
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Compositions, texts and handouts. */
@RunWith(RobolectricTestRunner::class)
class ReadingTest {

    /**
     * Reads a row's title by default; passing an id reads any other TextView in that row.
     */
    private fun title(row: android.view.View, id: Int = R.id.titleTxtRow) = row.findViewById<TextView>(id).text.toString()

    private fun html(web: WebView): String {
        // The HTML is only loaded after the background work ends, so a null record means nothing
        // has been loaded yet.
        waitUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        return shadowOf(web).lastLoadDataWithBaseURL.data
    }

    @Test
    fun compositionsListOpensTheTappedComposition() {
        val compos = start(CompoActivity::class.java)
        val list = rows(compos.findViewById(R.id.reCompo), 2)
        assertEquals(listOf("My Family", "My School"), list.map { title(it) })
        assertEquals("Unit 2", title(list[1], R.id.unitTxtRow))

        list[1].performClick()
        assertEquals("My School", ShadowToast.getTextOfLatestToast())
        val opened = nextStarted(compos)
        assertEquals(ShowCompoActivity::class.java.name, opened.component!!.className)
        // The Compo is taken from the extra so the page can be compared with the object exactly as
        // it was sent.
        val compo = opened.getSerializableExtra("compo") as Compo

        val show = start(ShowCompoActivity::class.java, opened)
        assertEquals("My School", show.findViewById<TextView>(R.id.compoTitleTxt).text.toString())
        // The page must be the composition text followed directly by its translation, with nothing
        // between or around them.
        assertEquals(compo.comp + compo.comp_translate, html(show.findViewById(R.id.myWebView1)))
        assertTrue(compo.comp_translate.contains("مدرستي"))
        show.findViewById<Button>(R.id.compBackBtn).performClick()
        assertTrue(show.isFinishing)
    }

    @Test
    fun textsListEachTitleOnceAndShowOneCardPerQuestion() {
        val texts = start(TextStudyActivity::class.java)
        val list = rows(texts.findViewById(R.id.reText), 2)
        assertEquals(listOf("A Day at School", "The Market"), list.map { title(it) })

        list[1].performClick()
        val opened = nextStarted(texts)
        assertEquals(ShowTextStudyActivity::class.java.name, opened.component!!.className)
        val show = start(ShowTextStudyActivity::class.java, opened)
        val page = html(show.findViewById(R.id.myWebViewText))
        assertEquals("The Market", show.findViewById<TextView>(R.id.compoShowTitleTxt).text.toString())
        // Counts question cards by their border style. Splitting on the style gives one piece more
        // than it occurs, so 3 pieces mean 2 cards.
        assertEquals(2, page.split("border:2px solid #424242").size - 1)
        // Within a card the English question comes before its Arabic line, and likewise for the
        // answer below.
        assertTrue(page.indexOf("What does Sara buy?") < page.indexOf("ماذا تشتري سارة؟"))
        assertTrue(page.indexOf("She buys bread and apples.") < page.indexOf("تشتري خبزاً وتفاحاً."))
        // The page must hold no rows from the other text; the test uses "Ali" as its marker for
        // that text.
        assertFalse(page.contains("Ali"))
        show.findViewById<Button>(R.id.textBackBtn).performClick()
        assertTrue(show.isFinishing)
    }

    @Test
    fun textWithNoRowsGivesAnEmptyPageButKeepsItsTitle() {
        // Built by hand with id 0, which the test expects to match no rows. The page is therefore
        // empty, while the title still comes from the object that was passed in.
        val show = start(ShowTextStudyActivity::class.java,
            Intent().putExtra("textStudy", Text_study(0, 0, "No such text", "", "", "", "")))
        assertEquals("", html(show.findViewById(R.id.myWebViewText)))
        assertEquals("No such text", show.findViewById<TextView>(R.id.compoShowTitleTxt).text.toString())
    }

    @Test
    fun handoutsListOpensTheTappedHandoutsUrl() {
        val handouts = start(MalazimActivity::class.java)
        val list = rows(handouts.findViewById(R.id.reMalazim), 2)
        assertEquals(listOf("Unit 1 handout", "Unit 2 handout"), list.map { title(it, R.id.malazimTitleTxtRow) })
        // A handout row does not open the in-app viewer. It sends an ACTION_VIEW intent for that
        // row's URL.
        list[1].performClick()
        val view = nextStarted(handouts)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("https://example.com/handouts/unit2.pdf"), view.data)
    }

    @Test
    fun handoutViewerLoadsTheUrlWithJavaScript() {
        val url = "https://example.com/handouts/unit1.pdf"
        // The viewer is started directly with the URL in the pdf extra. It must load that URL as
        // it is and have JavaScript switched on.
        val viewer = start(MalazimViewPdfActivity::class.java, Intent().putExtra("pdf", url))
        val web = viewer.findViewById<WebView>(R.id.malazimWebView)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }
}
