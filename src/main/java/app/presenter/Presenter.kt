package app.presenter

import android.os.Bundle

/**
 * The lifecycle calls a screen makes on its presenter.
 */
interface Presenter {
    fun onCreate(arguments: Bundle?)

    fun setArguments(arguments: Bundle?)

    fun onStart()

    fun onAttach() {}

    fun onStop()

    fun clear() {}

    fun onResume()

    fun onPause()

    fun onSaveInstanceState(outState: Bundle)

    fun onDestroy()

    fun onRestoreInstanceState(savedInstanceState: Bundle?)

    fun attachView(view: Any)

    fun onViewDestroyed()
}
