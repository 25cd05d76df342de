/*
 * Only declares the callbacks a presenter receives; the order they come in is left to the code
 * that drives them.
 */
package app.presenter

import android.os.Bundle

/**
 * The lifecycle of a presenter, named after the screen callbacks that drive it.
 */
interface Presenter {
    fun setArguments(arguments: Bundle?)

    fun onCreate(savedInstanceState: Bundle?)

    fun onRestoreInstanceState(savedInstanceState: Bundle?)

    /**
     * The view arrives as Any, so a presenter that needs its own view type has to cast it.
     */
    fun attachView(view: Any)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onSaveInstanceState(outState: Bundle)

    fun onViewDestroyed()

    fun onDestroy()
}
