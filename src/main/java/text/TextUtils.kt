/*
 * A null-or-empty check callable as a Java static; a string of spaces counts as not empty.
 */
package text

object TextUtils {
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text == null || text.isEmpty()
}
