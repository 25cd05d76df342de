package app.presenter;

import android.os.Bundle;

import c8.J_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import p8.r_2;

import mvp.Presenter;

import mvp.PresenterCallbacks;

/** Manage the interaction between a client and their presenters. */
public class PresenterHost implements PresenterCallbacks {
    /**
     * createdFlag guards registration and parameters. startedFlag and resumedFlag keep onResume()
     * and pause() from repeating.
     */
    private final AtomicBoolean createdFlag = new AtomicBoolean(false);
    private final AtomicBoolean startedFlag = new AtomicBoolean(false);
    private final AtomicBoolean resumedFlag = new AtomicBoolean(false);
    private final PresenterRegistry subject;

    public PresenterHost() {
        this(new PresenterRegistry());
    }

    /**
     * The registry owns the presenter list. This host adds to it and clears it directly.
     */
    protected PresenterHost(PresenterRegistry subject) {
        r_2.e(subject, "subject");
        this.subject = subject;
    }

    /** Pauses the presenters when true, resumes them otherwise. */
    public final void setResumed(boolean isResumed) {
        if (isResumed) {
            pause();
        } else {
            onResume();
        }
    }

    /**
     * The view is only type-checked here and is not kept. attachView() supplies the view that
     * presenters actually receive.
     */
    public final void registerPresenter(Object view, Class<?> viewClass, Presenter presenter) {
        r_2.e(view, "view");
        r_2.e(viewClass, "viewClass");
        r_2.e(presenter, "presenter");
        // Presenters must all be registered before create(). After that, the list is fixed until
        // reset().
        if (createdFlag.get()) {
            throw new IllegalStateException("Can't register a presenter after onCreate()!");
        }
        checkViewType(view, viewClass);
        getPresenters().add(presenter);
    }

    private void checkCreated() {
        // An empty host passes even before create(). This lets attachView() run with no presenters
        // registered.
        if (!getPresenters().isEmpty() && !createdFlag.get()) {
            throw new IllegalStateException("onCreate() not called. Have you initialized the presenters?");
        }
    }

    private List<Presenter> getPresenters() {
        return subject.getPresenters();
    }

    private static J_2 destroyPresenter(final Presenter p) {
        p.destroy();
        return J_2.a;
    }

    private static J_2 stopPresenter(Presenter p) {
        p.stop();
        return J_2.a;
    }

    private static J_2 attachPresenter(final Object view, final Presenter p) {
        p.attachView(view);
        return J_2.a;
    }

    private static J_2 setPresenterParameters(final Bundle parameters, final Presenter p) {
        p.setParameters(parameters);
        return J_2.a;
    }

    private static J_2 pausePresenter(final Presenter p) {
        p.pause();
        return J_2.a;
    }

    private static J_2 resetPresenter(final Presenter p) {
        p.reset();
        return J_2.a;
    }

    private static J_2 resumePresenter(final Presenter p) {
        p.onResume();
        return J_2.a;
    }

    private static J_2 restorePresenter(final Bundle b, final Presenter p) {
        p.restoreState(b);
        return J_2.a;
    }

    private static J_2 savePresenter(final Bundle b, final Presenter p) {
        p.saveState(b);
        return J_2.a;
    }

    private static J_2 startPresenter(final Presenter p) {
        p.onStart();
        return J_2.a;
    }

    private static J_2 createPresenter(final Bundle savedState, final Presenter p) {
        p.create(savedState);
        return J_2.a;
    }

    private void checkViewType(Object view, Class<?> viewClass) {
        if (!viewClass.isInstance(view)) {
            throw new IllegalArgumentException(
                    String.format("%s doesn't implement %s",
                            view.getClass().getSimpleName(),
                            viewClass.getSimpleName()));
        }
    }

    @Override
    public void pause() {
        // Clearing startedFlag lets the next onResume() notify presenters again.
        startedFlag.set(false);
        // Presenters are paused once per onResume(). Repeated pause() calls without an onResume()
        // in between do nothing.
        if (resumedFlag.compareAndSet(false, true)) {
            PresenterRegistry.executeOnPresentersDefault(subject, false, p -> pausePresenter((Presenter) p), 1, null);
        }
    }

    @Override
    public void restoreState(Bundle state) {
        PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> restorePresenter(state, (Presenter) presenter), 1, null);
    }

    @Override
    public void reset() {
        // Presenters are reset before the list is cleared, so each one gets reset() exactly once.
        // Clearing the flags lets the host be reused from registration onwards.
        PresenterRegistry.executeOnPresentersDefault(subject, false, p -> resetPresenter((Presenter) p), 1, null);
        getPresenters().clear();
        createdFlag.set(false);
        startedFlag.set(false);
        resumedFlag.set(false);
    }

    @Override
    public void onStart() {
        PresenterRegistry.executeOnPresentersDefault(subject, false, p -> startPresenter((Presenter) p), 1, null);
    }

    @Override
    public void create(Bundle savedState) {
        PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> createPresenter(savedState, (Presenter) presenter), 1, null);
        // The flag is set only after every presenter's create() returns. If one throws,
        // registration and setParameters stay allowed.
        createdFlag.set(true);
    }

    @Override
    public void onResume() {
        resumedFlag.set(false);
        // Repeated onResume() calls notify presenters once until pause() clears startedFlag.
        if (startedFlag.compareAndSet(false, true)) {
            PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> resumePresenter((Presenter) presenter), 1, null);
        }
    }

    @Override
    public void destroy() {
        PresenterRegistry.executeOnPresentersDefault(subject, false, p -> destroyPresenter((Presenter) p), 1, null);
    }

    @Override
    public void attachView(Object view) {
        r_2.e(view, "view");
        checkCreated();
        PresenterRegistry.executeOnPresentersDefault(subject, false, p -> attachPresenter(view, (Presenter) p), 1, null);
    }

    public final void setParameters(final Bundle parameters) {
        // Parameters must reach presenters before create(), as with registration.
        if (createdFlag.get()) {
            throw new IllegalStateException("Can't set parameters in a presenter after onCreate()!");
        }
        PresenterRegistry.executeOnPresentersDefault(subject, false, p -> setPresenterParameters(parameters, (Presenter) p), 1, null);
    }

    @Override
    public void stop() {
        // Presenters stop in registration order. Every call in this class passes false with mask
        // 1, so nothing runs in reverse.
        PresenterRegistry.executeOnPresentersDefault(subject, false, p -> stopPresenter((Presenter) p), 1, null);
    }

    @Override
    public void saveState(final Bundle state) {
        r_2.e(state, "outState");
        PresenterRegistry.executeOnPresentersDefault(subject, false, presenter -> savePresenter(state, (Presenter) presenter), 1, null);
    }
}
