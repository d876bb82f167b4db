/*
 * Stand-in for the Anko helpers the screens call (Anko is not served): doAsync runs its block on a
 * background thread, onComplete hands a block back to the main thread, and View.backgroundColor
 * sets a view's background colour. An exception in a doAsync block is printed, not lost.
 */
package org.jetbrains.anko

import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View

/** The receiver of a doAsync block; it keeps the object that started the work. */
class AsyncContext<T>(val owner: T)

fun <T> T.doAsync(task: AsyncContext<T>.() -> Unit) {
    val context = AsyncContext(this)
    Thread {
        try {
            context.task()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }.start()
}

fun <T> AsyncContext<T>.onComplete(block: (T) -> Unit) {
    Handler(Looper.getMainLooper()).post { block(owner) }
}

var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(color) = setBackgroundColor(color)
