/*
 * Two calls: one asks whether the content has history, the other steps it back.
 */
package back

/**
 * A screen whose content keeps its own back history.
 */
interface BackHandler {
    fun canGoBack(): Boolean

    fun goBack()
}
