/*
 * A single setter, and it accepts null as well as a tag.
 */
package base

/**
 * Something that carries a tag naming its owner, used in its log lines.
 */
interface Marker {
    fun setTag(tag: String?)
}
