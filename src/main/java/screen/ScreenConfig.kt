/*
 * A screen reports its flags as a single Int; DefaultScreenConfig reports zero.
 */
package screen

/**
 * What a screen tells its delegate about itself.
 */
interface ScreenConfig {
    fun getFlags(): Int
}
