/*
 * Subclasses implement the BasePresenter callbacks, and a screen drives them through the mvp
 * Presenter names; the mapping adds no logic of its own.
 */
package app.presenter

import android.os.Bundle
import mvp.Presenter as ScreenPresenter

/**
 * A BasePresenter that a screen binds as an mvp presenter: each screen call goes to the
 * BasePresenter callback of the same step. destroy() is the view going away, reset() the end.
 */
abstract class BaseWebPresenter : BasePresenter(), ScreenPresenter {

    override fun setParameters(parameters: Bundle?) = setArguments(parameters)

    override fun create(savedState: Bundle?) = onCreate(savedState)

    override fun restoreState(state: Bundle?) = onRestoreInstanceState(state)

    override fun pause() = onPause()

    override fun stop() = onStop()

    override fun saveState(state: Bundle) = onSaveInstanceState(state)

    /**
     * Per-view teardown belongs in onViewDestroyed and final teardown in onDestroy, since the
     * screen reaches them through different names.
     */
    override fun destroy() = onViewDestroyed()

    override fun reset() = onDestroy()

    /** Returns true when the presenter consumed the back press. */
    open fun onBackPressed(): Boolean = false
}
