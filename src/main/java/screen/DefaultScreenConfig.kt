/*
 * Singleton config with no flags set; ScreenDelegate uses it until setConfig replaces it.
 */
package screen

/**
 * The config of a screen that sets no flags.
 */
object DefaultScreenConfig : ScreenConfig {
    override fun getFlags(): Int = 0
}
