/*
 * Keeps the attached view, arguments and a tag for a presenter, and hands interactor binding and
 * state to an InteractorManager at fixed lifecycle points. onCreate binds interactors through
 * setupInteractors, then tags, attaches and configures the manager. attachView stores the view and
 * prepares, resumes and starts the interactors, while onViewDestroyed reverses this with detach,
 * unbind, pause and release. An atomic resumed flag tells a first onResume from a later one.
 */
package app.presenter

import android.os.Bundle
import base.Marker
import host.InteractorManager
import host.ListenerHost
import interactor.Cancelable
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

abstract class BasePresenter(
    private val interactorManager: InteractorManager = InteractorManager()
) : Presenter, ListenerHost, Marker {

    private val className = javaClass.simpleName
    private var view: Any? = null
    /**
     * False until the first onResume after creation or view destruction; later resumes find it
     * true.
     */
    private val resumed = AtomicBoolean()
    private var arguments: Bundle? = null

    private var tag: String? = null

    open fun getView(): Any {
        // Throws NullPointerException before attachView or after onViewDestroyed.
        return view!!
    }

    protected open fun resetResumeFlag() {
        resumed.set(false)
    }

    override fun onCreate(arguments: Bundle?) {
        if (logEnabled) {
            Logger.instance.info("$className ($tag) - onCreate()")
        }
        beforeCreate()

        // Interactors are bound here before the manager receives the tag and is attached.
        setupInteractors()

        interactorManager.setTag(tag)
        onAttach()
        // shouldStayAlive is read only once, at creation.
        interactorManager.setStayAlive(shouldStayAlive())
    }

    private fun beforeCreate() {

    }

    open fun getArguments(): Bundle? {
        return arguments
    }

    fun requireArguments(): Bundle {
        // Throws with the class name in the message when no arguments were set.
        return getArguments()
            ?: throw NullPointerException("Parameters were null in $className")
    }

    override fun setArguments(arguments: Bundle?) {
        this.arguments = arguments
    }

    protected open fun requireView(): Any {
        return view!!
    }

    protected open fun shouldStayAlive(): Boolean {
        return false
    }

    protected open fun shouldReloadOnResume(): Boolean {
        return false
    }

    protected abstract fun setupInteractors()

    open fun bindInteractor(interactor: Cancelable, listener: Listener) {
        interactorManager.bind(interactor, listener)
    }

    protected open fun afterUnbind() {}

    open fun setInteractorsActive(active: Boolean) {
        interactorManager.setActive(active)
    }

    override fun onStart() {
        if (logEnabled) Logger.instance.debug("$className ($tag) - onStart()")
    }

    override fun onAttach() {
        interactorManager.attach()
    }

    override fun onStop() {
        if (logEnabled) Logger.instance.debug("$className ($tag) - onStop()")
    }

    /**
     * Final, so subclasses cannot change how the manager is cleared; onDestroy calls it after
     * resetting the resume flag.
     */
    final override fun clear() {
        interactorManager.clear()
    }

    override fun onResume() {
        if (logEnabled) Logger.instance.debug("$className ($tag) - onResume()")
        // compareAndSet succeeds only when the flag was false, so the first resume just sets it
        // and every later resume goes to onResumeAfterBackground until a reset; for example
        // create, resume, pause, resume runs the background path once.
        if (!resumed.compareAndSet(false, true)) {
            onResumeAfterBackground()
        }
    }

    protected open fun onResumeAfterBackground() {
        if (logEnabled) Logger.instance.verbose("$className ($tag) - onResumeAfterBackground()")

        if (shouldReloadOnResume()) {
            interactorManager.reloadInteractors()
        }
    }

    override fun onPause() {
        if (logEnabled) Logger.instance.debug("$className ($tag) - onPause()")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (logEnabled) {
            Logger.instance.warn("$className ($tag) - onSaveInstanceState($outState)")
        }
    }

    override fun onDestroy() {
        if (logEnabled) Logger.instance.info("$className ($tag) - onDestroy()")
        resetResumeFlag()
        clear()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (logEnabled) {
            Logger.instance.warn("$className ($tag) - onRestoreInstanceState($savedInstanceState)")
        }
    }

    override fun attachView(view: Any) {
        this.view = view

        if (logEnabled) Logger.instance.verbose("$className ($tag) - onViewCreated()")
        // onViewCreated runs with the view already set but before any interactor is prepared or
        // started.
        onViewCreated()

        interactorManager.prepare()
        interactorManager.resumeAll()
        interactorManager.startAll()
    }

    protected open fun onViewCreated() {

    }

    override fun onViewDestroyed() {
        // Interactors are detached while the view is still set.
        interactorManager.detachAll()

        // The view is cleared before unbinding, so afterUnbind and onViewDetach run without a view;
        // requireView throws there.
        view = null

        if (logEnabled) Logger.instance.verbose("$className ($tag) - onViewDestroyed()")

        interactorManager.unbindAll()

        afterUnbind()

        interactorManager.pauseAll()
        interactorManager.releaseAll()

        onViewDetach()

        // Resetting here means the next onResume counts as a first resume and skips
        // onResumeAfterBackground.
        resetResumeFlag()
    }

    protected open fun onViewDetach() {

    }

    override fun setTag(tag: String?) {
        this.tag = tag
    }

    companion object {

        /**
         * Shared by every instance; each lifecycle log call in this class checks it first.
         */
        private var logEnabled = false
    }

}
