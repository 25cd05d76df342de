/*
 * Fans a client's lifecycle calls out to every presenter held in a PresenterRegistry, in
 * registration order. Presenters and their parameters must be set up before create(), and
 * attachView() then needs create() to have run. A repeated onResume() or pause() reaches
 * presenters only once until the opposite call happens. reset() returns the host to its empty,
 * pre-create state so presenters can be registered again; three atomic flags hold this state while
 * the list itself lives in the registry.
 */
package app.presenter;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import mvp.Presenter;

import mvp.PresenterCallbacks;

import lifecycle.LifecycleCallbacks;

/** Manage the interaction between a client and their presenters. */
public class PresenterHost implements PresenterCallbacks {
    /**
     * createdFlag guards registration and parameters. resumedFlag and pausedFlag keep onResume()
     * and pause() from repeating.
     */
    private final AtomicBoolean createdFlag = new AtomicBoolean(false);
    private final AtomicBoolean resumedFlag = new AtomicBoolean(false);
    private final AtomicBoolean pausedFlag = new AtomicBoolean(false);
    /**
     * Holds the presenter list; registration adds to it directly, and every broadcast passes mask
     * 1 to its static helper, which forces first-to-last order.
     */
    private final PresenterRegistry subject;

    public PresenterHost() {
        this(new PresenterRegistry());
    }

    protected PresenterHost(PresenterRegistry subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        this.subject = subject;
    }

    /** Pauses the presenters when true, resumes them otherwise. */
    public final void setHidden(boolean hidden) {
        // Example: setHidden(true) twice, then setHidden(false), pauses presenters once and
        // resumes them once, because of the flag checks in pause() and onResume().
        if (hidden) {
            pause();
        } else {
            onResume();
        }
    }

    public final void registerPresenter(Object view, Class<?> viewClass, Presenter presenter) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewClass, "viewClass");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        // Registration is open only before create(), and reset() reopens it. The view is only
        // type-checked here and not stored, and there is no duplicate check, so a presenter
        // registered twice receives every later call twice.
        if (createdFlag.get()) {
            throw new IllegalStateException("Can't register a presenter after onCreate()!");
        }
        checkViewType(view, viewClass);
        getPresenters().add(presenter);
    }

    private void checkCreated() {
        // An empty list passes even before create(), so attachView() on a host with no presenters
        // does nothing instead of throwing.
        if (!getPresenters().isEmpty() && !createdFlag.get()) {
            throw new IllegalStateException("onCreate() not called. Have you initialized the presenters?");
        }
    }

    private List<Presenter> getPresenters() {
        return subject.getPresenters();
    }

    /**
     * Each helper forwards one call to a single presenter and returns Unit.INSTANCE, the value the
     * lambdas handed to the registry give back.
     */
    private static Unit destroyPresenter(final Presenter presenter) {
        presenter.destroy();
        return Unit.INSTANCE;
    }

    private static Unit stopPresenter(Presenter presenter) {
        presenter.stop();
        return Unit.INSTANCE;
    }

    private static Unit attachPresenter(final Object view, final Presenter presenter) {
        presenter.attachView(view);
        return Unit.INSTANCE;
    }

    private static Unit setPresenterParameters(final Bundle parameters, final Presenter presenter) {
        presenter.setParameters(parameters);
        return Unit.INSTANCE;
    }

    private static Unit pausePresenter(final Presenter presenter) {
        presenter.pause();
        return Unit.INSTANCE;
    }

    private static Unit resetPresenter(final Presenter presenter) {
        presenter.reset();
        return Unit.INSTANCE;
    }

    private static Unit resumePresenter(final Presenter presenter) {
        presenter.onResume();
        return Unit.INSTANCE;
    }

    private static Unit restorePresenter(final Bundle state, final Presenter presenter) {
        presenter.restoreState(state);
        return Unit.INSTANCE;
    }

    private static Unit savePresenter(final Bundle state, final Presenter presenter) {
        presenter.saveState(state);
        return Unit.INSTANCE;
    }

    private static Unit startPresenter(final Presenter presenter) {
        presenter.onStart();
        return Unit.INSTANCE;
    }

    private static Unit createPresenter(final Bundle savedState, final Presenter presenter) {
        presenter.create(savedState);
        return Unit.INSTANCE;
    }

    private void checkViewType(Object view, Class<?> viewClass) {
        // Example: a view of class MyFragment checked against ProfileView fails with the message
        // "MyFragment doesn't implement ProfileView".
        if (!viewClass.isInstance(view)) {
            throw new IllegalArgumentException(
                    String.format("%s doesn't implement %s",
                            view.getClass().getSimpleName(),
                            viewClass.getSimpleName()));
        }
    }

    @Override
    public void pause() {
        // Clearing resumedFlag lets the next onResume() notify presenters again.
        resumedFlag.set(false);
        // Only the first pause() after a resume, construction or reset() reaches presenters; later
        // ones just keep resumedFlag clear.
        if (pausedFlag.compareAndSet(false, true)) {
            PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> pausePresenter((Presenter) presenter), 1, null);
        }
    }

    @Override
    public void restoreState(Bundle state) {
        PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> restorePresenter(state, (Presenter) presenter), 1, null);
    }

    @Override
    public void reset() {
        // Presenters are reset before the list is cleared, since clearing first would leave none
        // to reset; clearing the flags afterwards reopens registration and setParameters and lets
        // the next onResume() and pause() notify again.
        PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> resetPresenter((Presenter) presenter), 1, null);
        getPresenters().clear();
        createdFlag.set(false);
        resumedFlag.set(false);
        pausedFlag.set(false);
    }

    @Override
    public void onStart() {
        PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> startPresenter((Presenter) presenter), 1, null);
    }

    @Override
    public void create(Bundle savedState) {
        PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> createPresenter(savedState, (Presenter) presenter), 1, null);
        // The flag is set only after every presenter's create() returns, so if one throws, the
        // host still counts as not created.
        createdFlag.set(true);
    }

    @Override
    public void onResume() {
        pausedFlag.set(false);
        // Repeated onResume() calls notify presenters once until pause() clears resumedFlag.
        if (resumedFlag.compareAndSet(false, true)) {
            PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> resumePresenter((Presenter) presenter), 1, null);
        }
    }

    @Override
    public void destroy() {
        // The list and flags are left untouched, so registration stays closed until reset().
        PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> destroyPresenter((Presenter) presenter), 1, null);
    }

    @Override
    public void attachView(Object view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Fails if presenters are registered but create() has not run yet.
        checkCreated();
        PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> attachPresenter(view, (Presenter) presenter), 1, null);
    }

    /** The registered presenters that are LifecycleCallbacks observe the given lifecycle. */
    public final void bindLifecycle(final Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // The registry passes only presenters that are LifecycleCallbacks instances, which is what
        // makes the cast below hold.
        subject.executeOnLifecyclePresenters(presenter -> {
            lifecycle.addObserver((LifecycleCallbacks) presenter);
            return Unit.INSTANCE;
        });
    }

    public final void setParameters(final Bundle parameters) {
        // Parameters must reach presenters before create(), the same window as registration.
        if (createdFlag.get()) {
            throw new IllegalStateException("Can't set parameters in a presenter after onCreate()!");
        }
        PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> setPresenterParameters(parameters, (Presenter) presenter), 1, null);
    }

    @Override
    public void stop() {
        PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> stopPresenter((Presenter) presenter), 1, null);
    }

    @Override
    public void saveState(final Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> savePresenter(outState, (Presenter) presenter), 1, null);
    }
}
