/*
 * Wraps a back-gesture event as touch coordinates, progress and swipe edge. The secondary
 * constructor copies all four from a platform BackEvent through Api34Impl, and only progress is
 * readable from outside.
 */
package androidx.activity

import android.window.BackEvent

/** Compatibility wrapper for [BackEvent]. */
class BackEventCompat internal constructor(
    private val touchX: Float,
    private val touchY: Float,
    val progress: Float,
    private val swipeEdge: Int
) {
    /** Compatibility wrapper for [BackEvent]. */
    internal constructor(backEvent: BackEvent) : this(
        Api34Impl.touchX(backEvent),
        Api34Impl.touchY(backEvent),
        Api34Impl.progress(backEvent),
        Api34Impl.swipeEdge(backEvent)
    )

    override fun toString(): String {
        return ("BackEventCompat{touchX=$touchX, touchY=$touchY, progress=$progress" +
            ", swipeEdge=$swipeEdge}")
    }
}
