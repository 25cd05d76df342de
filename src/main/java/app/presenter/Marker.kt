package app.presenter

/**
 * Something that takes a tag naming who it works for (used in its log lines and requests).
 */
interface Marker {
    fun setTag(tag: String?)
}
