/*
 * Reads the fields of a platform back event through plain accessors; callers must check for API 34
 * first, as @RequiresApi marks.
 */
package androidx.activity

import android.window.BackEvent
import androidx.annotation.RequiresApi

/** Reads a [BackEvent] (API 34) for [BackEventCompat]; activity 1.2.4 has no such helper. */
@RequiresApi(34)
internal object Api34Impl {
    fun touchX(backEvent: BackEvent): Float = backEvent.touchX

    fun touchY(backEvent: BackEvent): Float = backEvent.touchY

    fun progress(backEvent: BackEvent): Float = backEvent.progress

    fun swipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge
}
