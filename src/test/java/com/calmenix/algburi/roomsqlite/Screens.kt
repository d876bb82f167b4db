/*
 * Test helpers: start a screen as its caller would and wait for its background load.
 */
package com.calmenix.algburi.roomsqlite

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).setup().get()

/** Idles the main looper until the check holds, as the screen's doAsync load ends on its own thread. */
fun waitUntil(check: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (check()) return
        Thread.sleep(20)
    }
    fail("the screen did not show its data")
}

/** Waits until the list holds the number of rows, then returns the row views on screen. */
fun rows(list: RecyclerView, count: Int): List<View> {
    waitUntil { list.adapter?.itemCount == count && list.childCount > 0 }
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

@Suppress("UNCHECKED_CAST")
fun <T> field(owner: Any, name: String): T =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T
