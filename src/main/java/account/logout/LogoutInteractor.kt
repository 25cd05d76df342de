/*
 * Coordinates account deactivation and logout as RxJava Single chains that move between the main
 * thread and the IO scheduler. At each stage the chains notify every registered
 * AccountLifecycleListener and wait for the asynchronous actions those listeners hand back. Logout
 * first runs the whole deactivation sequence without clearing the account. It then runs the logout
 * callbacks and actions, clears and removes the account on IO, reloads the remaining accounts and
 * activates the first one. Two atomic flags admit one action at a time: deactivating is cleared
 * when its chain ends, while loggingOut stays set for a delay after a successful logout.
 */
package account.logout

import account.AccountController
import store.RepoBinding
import activation.AccountActivation
import android.os.Handler
import asyncaction.AsyncActionCallback
import com.zalvalin.data.repository.request.exception.UnsatisfiableCacheOnlyException
import com.zalvalin.launchpad.entity.account.AccountEntity
import app.concurrent.MainThreadHandler
import app.concurrent.ThreadUtils
import credentials.CredentialsRepositoryImpl
import lifecycle.AccountLifecycleListener
import logging.Logger
import logoutdata.LogoutRepository
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import dagger.Lazy
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

public abstract class LogoutInteractor : LogoutContract {

    // Runs the listeners' async actions on the executor and waits until each one reports
    // completion or the timeout elapses.
    private inner class AsyncActionRunner(
        private val executor: Executor,
        private val asyncActions: List<(AsyncActionCallback) -> Unit>
    ) : AsyncActionCallback {

        /**
         * One count per action; the wait ends early only once every action has called onActionDone
         * or thrown.
         */
        private val latch: CountDownLatch = CountDownLatch(asyncActions.size)

        private fun runAsyncAction(action: (AsyncActionCallback) -> Unit, callback: AsyncActionRunner) {
            // An action that throws is counted as done, so the latch is not left waiting out the
            // full timeout. Actions that succeed must call onActionDone themselves, possibly later
            // and from another thread.
            try {
                action.invoke(callback)
            } catch (e: Exception) {
                Logger.warn(e, "Exception while executing account async action")
                callback.onActionDone()
            }
        }

        override fun onActionDone() {
            latch.countDown()
        }

        /**
         * Waits at most getTimeoutMillis(). The result is true when all actions finished in time
         * and false on timeout, and an interruption is logged and yields Unit, so in every case
         * the caller carries on.
         */
        fun awaitCompletion(): Any {
            try {
                return latch.await(getTimeoutMillis(), TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                Logger.error(e, "Account action interrupted! Continuing operation...")
                return Unit
            }
        }

        /**
         * Each action is handed to the executor and may run alongside the others; this method
         * returns without waiting for them.
         */
        fun startAll() {
            for (action in asyncActions) {
                executor.execute { runAsyncAction(action, this) }
            }
        }
    }

    private val ioExecutor: Executor

    private val ioScheduler: Scheduler

    private val mainHandler: Handler

    private val mainThreadScheduler: Scheduler

    private val manageAccountsRepository: AccountController

    private val accountsRepository: RepoBinding

    private val logoutRepository: LogoutRepository

    private val credentialsRepository: CredentialsRepositoryImpl

    private val accountActivationInteractor: Lazy<AccountActivation>

    /**
     * Set while the deactivateAccount chain runs; compareAndSet in tryStartDeactivation lets only
     * one caller start it.
     */
    private val deactivating: AtomicBoolean

    /**
     * Set for the whole logout and, after a success, for a further getRetryDelayMillis() until
     * resetLoggingOutTask runs.
     */
    private val loggingOut: AtomicBoolean

    @Volatile
    private var deactivateDisposable: Disposable? = null

    @Volatile
    private var logoutDisposable: Disposable? = null

    /**
     * A single shared Runnable instance, so removeCallbacks in cancelPendingReset finds the copy
     * that was posted.
     */
    private val resetLoggingOutTask: Runnable

    /**
     * Copy-on-write list: listeners may be added or removed while a chain iterates, and each loop
     * sees the list as it was when the loop started.
     */
    private val listeners: MutableList<AccountLifecycleListener>

    constructor(
        mainThreadHandler: Handler,
        logoutRepo: LogoutRepository,
        accountsRepo: RepoBinding,
        manageAccountsRepo: AccountController,
        credentialsRepo: CredentialsRepositoryImpl,
        accountActivationInteractor: Lazy<AccountActivation>,
        ioExecutor: Executor,
        mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
        ioScheduler: Scheduler = Schedulers.io()
    ) {
        this.mainHandler = mainThreadHandler
        this.logoutRepository = logoutRepo
        this.accountsRepository = accountsRepo
        this.manageAccountsRepository = manageAccountsRepo
        this.credentialsRepository = credentialsRepo
        this.accountActivationInteractor = accountActivationInteractor
        this.deactivating = AtomicBoolean(false)
        this.loggingOut = AtomicBoolean(false)
        this.resetLoggingOutTask = Runnable { loggingOut.set(false) }
        this.listeners = CopyOnWriteArrayList()
        this.ioExecutor = ioExecutor
        this.mainThreadScheduler = mainThreadScheduler
        this.ioScheduler = ioScheduler
    }

    /**
     * Uses a new MainThreadHandler together with the default main-thread and IO schedulers.
     */
    protected constructor(
        logoutRepo: LogoutRepository,
        accountsRepo: RepoBinding,
        manageAccountsRepo: AccountController,
        credentialsRepo: CredentialsRepositoryImpl,
        accountActivationInteractor: Lazy<AccountActivation>,
        ioExecutor: Executor
    ) : this(
        MainThreadHandler(),
        logoutRepo,
        accountsRepo,
        manageAccountsRepo,
        credentialsRepo,
        accountActivationInteractor,
        ioExecutor
    )

    /**
     * The active key is cleared before requests are cancelled; a failure while cancelling is only
     * logged.
     */
    private fun clearAccount(accountKey: String) {
        manageAccountsRepository.setActiveAccountKey(null)
        cancelRequestsSafely(accountKey)
    }

    private fun removeAccountFromRepo(accountKey: String) {
        manageAccountsRepository.removeAccount(accountKey)
    }

    private fun cancelRequestsSafely(accountKey: String) {
        try {
            cancelDataRequests(accountKey)
        } catch (e: Exception) {
            Logger.warn(e, "Exception while cancelling data requests")
        }
    }

    /**
     * Logs as critical and throws IllegalStateException when no account is active. Both callers do
     * this before setting their flag, so a missing account leaves no flag set.
     */
    private fun requireActiveAccountKey(actionDescription: String): String {
        val accountKey = manageAccountsRepository.getAccountKey()
        if (accountKey == null) {
            val message = "$actionDescription requested, but there is no active account!"
            Logger.critical(message)
            throw IllegalStateException(message)
        }
        return accountKey
    }

    private fun tryStartDeactivation(): Boolean {
        return deactivating.compareAndSet(false, true)
    }

    /**
     * onAccountCleared runs before the flag drops, so no new action can start while subclass
     * cleanup is still running.
     */
    private fun finishDeactivation(accountKey: String) {
        onAccountCleared(accountKey)
        deactivating.set(false)
    }

    private fun tryStartLogout(): Boolean {
        return loggingOut.compareAndSet(false, true)
    }

    /**
     * Runs on the main thread once the logout chain emits the remaining accounts: subclass
     * cleanup, then activation of the first remaining account, then the loggingOut reset.
     */
    private fun completeLogoutCallback(remainingAccounts: List<*>, accountKey: String, success: Boolean) {
        onAccountCleared(accountKey)
        updateAccountStatus(remainingAccounts)
        scheduleReset(success)
    }

    /**
     * On success, loggingOut stays true for the retry delay (5000 ms by default), so logout or
     * deactivation requests in that window fail as pending. On failure, it is cleared at once.
     */
    private fun scheduleReset(success: Boolean) {
        if (success) {
            mainHandler.postDelayed(resetLoggingOutTask, getRetryDelayMillis())
        } else {
            resetLoggingOutTask.run()
        }
    }

    private fun pendingActionException(): IllegalStateException {
        return IllegalStateException("Another action is pending in LogoutInteractor")
    }

    private fun deactivateAccountObservable(): Single<List<(AsyncActionCallback) -> Unit>> {
        // The early flag check rejects without touching the repository. The compareAndSet below
        // repeats it atomically, because another thread may start between the check and the set.
        val alreadyPending = pendingActionException()
        if (isLoggingOut() || isDeactivating()) throw alreadyPending
        val accountKey = requireActiveAccountKey("Account deactivation")
        if (!tryStartDeactivation()) throw alreadyPending
        // clearAccount is the final IO step, so the active key is cleared and requests cancelled
        // only after every listener has seen onDeactivationFinished.
        val deactivationChain = createDeactivateObservable(accountKey) { clearAccount(accountKey) }
            .observeOn(mainThreadScheduler)
        // finishDeactivation runs on the main thread. On any error in the chain only the flag is
        // reset, and onAccountCleared is not called.
        return deactivationChain.doOnSuccess { finishDeactivation(accountKey) }.doOnError { deactivating.set(false) }
    }

    /**
     * Stage order: onDeactivationStarted and action gathering on main; running the actions and
     * onDeactivationActionsDone on IO; onDeactivationCompleting and onDeactivationFinished on
     * main; asyncStep on IO; emission on main. The emitted value is the gathered action list.
     */
    private fun createDeactivateObservable(
        accountKey: String,
        asyncStep: (List<(AsyncActionCallback) -> Unit>) -> Unit = {}
    ): Single<List<(AsyncActionCallback) -> Unit>> {
        disposeDeactivation()
        return Single.just(Unit).observeOn(mainThreadScheduler).doOnSuccess(
            FunctionListenerAdapter { _ ->
                for (listener in listeners) {
                    // Each listener call is guarded, so a failing listener is logged and neither
                    // skips the remaining listeners nor fails the chain.
                    try {
                        listener.onDeactivationStarted(accountKey)
                    } catch (e: Exception) {
                        Logger.error(
                            e,
                            "Exception while executing listener callback in class '${listener.javaClass}'"
                        )
                    }
                }
            }
        ).map { gatherDeactivationActions(accountKey) }
            .observeOn(ioScheduler)
            .doOnSuccess { runAsyncActions(it) }
            .doOnSuccess(
                FunctionListenerAdapter { _ ->
                    for (listener in listeners) {
                        try {
                            listener.onDeactivationActionsDone(accountKey)
                        } catch (e: Exception) {
                            Logger.error(
                                e,
                                "Exception while executing listener callback in class '${listener.javaClass}'"
                            )
                        }
                    }
                }
            ).observeOn(mainThreadScheduler).doOnSuccess(
                FunctionListenerAdapter { _ ->
                    for (listener in listeners) {
                        try {
                            listener.onDeactivationCompleting(accountKey)
                        } catch (e: Exception) {
                            Logger.error(
                                e,
                                "Exception while executing listener callback in class '${listener.javaClass}'"
                            )
                        }
                    }
                }
            ).doOnSuccess(
                FunctionListenerAdapter { _ ->
                    for (listener in listeners) {
                        try {
                            listener.onDeactivationFinished(accountKey)
                        } catch (e: Exception) {
                            Logger.error(
                                e,
                                "Exception while executing listener callback in class '${listener.javaClass}'"
                            )
                        }
                    }
                }
            ).observeOn(ioScheduler)
            .doOnSuccess { asyncStep(it) }
            .observeOn(mainThreadScheduler)
    }

    /**
     * success is only passed on to scheduleReset; logout() uses the default true.
     */
    private fun logoutCallbackObservable(success: Boolean = true): Single<List<*>> {
        val alreadyPending = pendingActionException()
        if (isLoggingOut() || isDeactivating()) throw alreadyPending
        // The key is resolved before the flag is set, so a missing account throws without leaving
        // loggingOut set.
        val accountKey = requireActiveAccountKey("Logout")
        if (!tryStartLogout()) throw alreadyPending
        val logoutChain = createLogoutObservable(accountKey).observeOn(mainThreadScheduler)
        // On error, the flag is reset at once and neither onAccountCleared nor account activation
        // takes place.
        return logoutChain.doOnSuccess { completeLogoutCallback(it, accountKey, success) }.doOnError { scheduleReset(false) }
    }

    private fun createLogoutObservable(accountKey: String): Single<List<*>> {
        // Removes any delayed reset still queued, so it cannot clear loggingOut while this logout
        // runs.
        cancelPendingReset()
        // Disposes the previous subscription that logout() stored.
        disposeLogout()
        // Runs the full deactivation sequence with the default no-op final step, so the account is
        // not cleared here and deactivating is never set. Clearing happens later in
        // clearAccountData.
        val deactivationChain = createDeactivateObservable(accountKey).observeOn(mainThreadScheduler)
        // The map below replaces the emitted deactivation action list with the logout actions.
        // Each of the two action batches may wait up to getTimeoutMillis(), so by default a logout
        // can hold an IO thread for up to 20000 ms.
        return deactivationChain.doOnSuccess(
            FunctionListenerAdapter { _ ->
                for (listener in listeners) {
                    try {
                        listener.onLogoutStarted(accountKey)
                    } catch (e: Exception) {
                        Logger.error(
                            e,
                            "Exception while executing listener callback in class '${listener.javaClass}'"
                        )
                    }
                }
            }
        ).map { gatherLogoutActions(accountKey) }
            .observeOn(ioScheduler)
            .doOnSuccess { runAsyncActions(it) }
            .doOnSuccess(
                FunctionListenerAdapter { _ ->
                    for (listener in listeners) {
                        try {
                            listener.onLogoutActionsDone(accountKey)
                        } catch (e: Exception) {
                            Logger.error(
                                e,
                                "Exception while executing listener callback in class '${listener.javaClass}'"
                            )
                        }
                    }
                }
            ).observeOn(mainThreadScheduler).doOnSuccess(
                FunctionListenerAdapter { _ ->
                    for (listener in listeners) {
                        try {
                            listener.onLogoutCompleting(accountKey)
                        } catch (e: Exception) {
                            Logger.error(
                                e,
                                "Exception while executing listener callback in class '${listener.javaClass}'"
                            )
                        }
                    }
                }
            ).observeOn(ioScheduler)
            .doOnSuccess { clearAccountData(accountKey) }
            .map { loadCachedAccounts() }
            .observeOn(mainThreadScheduler)
            .doOnSuccess(
                FunctionListenerAdapter { _ ->
                    for (listener in listeners) {
                        // onLogoutFinished is sent after the account data is cleared and the
                        // remaining accounts are loaded on IO. That loaded list passes unchanged
                        // to completeLogoutCallback.
                        try {
                            listener.onLogoutFinished(accountKey)
                        } catch (e: Exception) {
                            Logger.error(
                                e,
                                "Exception while executing listener callback in class '${listener.javaClass}'"
                            )
                        }
                    }
                }
            )
    }

    /**
     * Flattens the per-listener lists in listener order. For example, listeners returning two
     * actions and one action give three actions and a latch count of three. This is called on the
     * main thread.
     */
    private fun gatherDeactivationActions(accountKey: String): List<(AsyncActionCallback) -> Unit> {
        val out = ArrayList<List<(AsyncActionCallback) -> Unit>>(listeners.size)
        for (listener in listeners) {
            out.add(listener.getDeactivationActions(accountKey))
        }

        return out.flatten()
    }

    /**
     * Same as gatherDeactivationActions, but asks each listener for its logout actions.
     */
    private fun gatherLogoutActions(accountKey: String): List<(AsyncActionCallback) -> Unit> {
        val out = ArrayList<List<(AsyncActionCallback) -> Unit>>(listeners.size)
        for (listener in listeners) {
            out.add(listener.getLogoutActions(accountKey))
        }

        return out.flatten()
    }

    private fun runAsyncActions(actions: List<(AsyncActionCallback) -> Unit>) {
        // No runner is built for an empty list.
        if (actions.isEmpty()) return
        val runner = AsyncActionRunner(ioExecutor, actions)
        runner.startAll()
        // Blocks the calling IO-scheduler thread, and the chain continues whether the actions
        // finished or the wait timed out.
        runner.awaitCompletion()
    }

    private fun loadCachedAccounts(): List<*> {
        // An UnsatisfiableCacheOnlyException yields an empty list, so no account is activated
        // afterwards; any other exception fails the logout chain.
        try {
            return accountsRepository.getAccountRecords().execute().get() as List<*>
        } catch (e: UnsatisfiableCacheOnlyException) {
            return emptyList<Any>()
        }
    }

    /**
     * Logs instead of throwing, so a failed removal does not fail the logout chain.
     */
    private fun removeAccountSafely(accountKey: String) {
        try {
            removeAccountFromRepo(accountKey)
        } catch (e: Exception) {
            Logger.warn(e, "Exception while removing the user account from the repository")
        }
    }

    private fun updateAccountStatus(remainingAccounts: List<*>) {
        // An empty list returns without activating anything; a non-null first element must be an
        // AccountEntity, or the cast throws.
        val cachedAccount = remainingAccounts.firstOrNull() as AccountEntity? ?: return
        val accountId = cachedAccount.getId()
        // The lazy interactor is resolved here, and only when an account remains to activate.
        accountActivationInteractor.get().activateAccount(accountId)
    }

    private fun disposeDeactivation() {
        deactivateDisposable?.dispose()
        deactivateDisposable = null
    }

    private fun disposeLogout() {
        logoutDisposable?.dispose()
        logoutDisposable = null
    }

    private fun cancelPendingReset() {
        mainHandler.removeCallbacks(resetLoggingOutTask)
    }

    final override fun addListener(listener: AccountLifecycleListener) {
        listeners.add(listener)
    }

    override fun deactivateAccount() {
        // The chain switches to the main-thread scheduler while blockingAwait holds the caller, so
        // calling this on the main thread would block the very thread the chain needs.
        ThreadUtils.assertNotMainThread()
        // Rethrows to the caller both the synchronous failures (a pending action, no active
        // account) and any error from the chain.
        Completable.fromSingle(deactivateAccountObservable()).blockingAwait()
    }

    override fun logout(): Boolean {
        return try {
            // The result is kept so the next logout can dispose it. Any exception, such as another
            // action pending or no active account, is reported and yields false; a failure of the
            // running chain is reported too.
            logoutDisposable = logoutCallbackObservable().subscribe({}, { Logger.report(it, "Logout failed") })
            // true only means the chain was started; completion happens later, on the main thread.
            true
        } catch (e: Exception) {
            Logger.report(e, "Exception while attempting to logging out")
            false
        }
    }

    final override fun removeListener(listener: AccountLifecycleListener) {
        listeners.remove(listener)
    }

    /**
     * Called through cancelRequestsSafely, so anything it throws is logged and ignored.
     */
    protected open fun cancelDataRequests(accountKey: String) {
        logoutRepository.clear()
    }

    /**
     * Runs on the IO scheduler during logout, after onLogoutCompleting. It clears the active key,
     * cancels requests and removes the account; failures in cancelling or removal are only logged.
     */
    protected open fun clearAccountData(accountKey: String) {
        clearAccount(accountKey)
        removeAccountSafely(accountKey)
    }

    /**
     * Called on the main thread after a successful deactivation or logout, before the matching
     * flag is reset.
     */
    protected abstract fun onAccountCleared(accountKey: String)

    /**
     * How long loggingOut stays set after a successful logout.
     */
    open fun getRetryDelayMillis(): Long {
        return DELAY_MILLIS
    }

    /**
     * Upper bound for each wait in AsyncActionRunner, read once per wait.
     */
    open fun getTimeoutMillis(): Long {
        return TIMEOUT_MS
    }

    /**
     * Open, so an override also changes the pending-action checks in both the deactivation and
     * logout flows.
     */
    open fun isDeactivating(): Boolean {
        return deactivating.get()
    }

    override fun isLoggingOut(): Boolean {
        return loggingOut.get()
    }

    companion object {

        private const val DELAY_MILLIS: Long = 5000

        private const val TIMEOUT_MS: Long = 10000

    }
}
