/*
 * Android fragment base whose lifecycle callbacks forward to a ScreenDelegate and to a
 * PresenterHost. The delegate handles the fragment, its config and the child manager, while the
 * host holds the registered presenters. The screen name starts as the class's simple name and may
 * switch to the fragment tag during onAttach. The context id used to attach presenters is derived
 * from that name, so presenters registered before onAttach get the class-name id. initPresenters
 * is not called by any lifecycle method here.
 */
package app.ui.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import component.FragmentComponent;

import feature.FeatureScreen;

import logging.Logger;

import mvp.Presenter;

import app.presenter.PresenterHost;

import screen.DefaultScreenConfig;
import screen.ScreenConfig;
import screen.ScreenDelegate;

import view.ScreenHost;
import view.ScreenView;

/**
 * Fragment base that forwards lifecycle calls to a screen delegate and a presenter host.
 * Subclasses provide the config through createScreenConfig.
 */
public abstract class PresenterFragment extends Fragment implements FragmentComponent, FeatureScreen, ScreenView, ScreenHost, ScreenConfig {
    /**
     * Shared default config that only supplies getFlags; the config from createScreenConfig goes
     * to the delegate instead.
     */
    private final DefaultScreenConfig defaultConfig;
    private final ScreenDelegate screenDelegate;
    private final PresenterHost presenters;
    /**
     * Stays fixed for logging even after screenName switches to the tag.
     */
    private final String defaultScreenName;
    private String screenName;

    public PresenterFragment(ScreenDelegate delegate, PresenterHost presenters) {
        this.defaultConfig = DefaultScreenConfig.INSTANCE;
        this.screenDelegate = delegate;
        this.presenters = presenters;
        String simpleName = getClass().getSimpleName();
        this.defaultScreenName = simpleName;
        this.screenName = simpleName;
    }

    private void bindPresenter(Presenter presenter) {
        this.screenDelegate.attachPresenter(presenter, getScreenContextId());
    }

    /**
     * The delegate gets the fragment before the superclass call and its config after it. The name
     * from getTag() replaces the default only if the delegate has a screen by that name.
     */
    @Override
    public void onAttach(Context context) {
        this.screenDelegate.attachFragment(this);
        super.onAttach(context);
        this.screenDelegate.setConfig(createScreenConfig());
        this.screenDelegate.onAttach(context);
        String name = getTag();
        // For a tag "details", the name becomes "details" only if the delegate knows that screen;
        // otherwise it stays the class name.
        if (hasScreen(name)) {
            setScreenName(name);
        }
        Logger.instance.log("Registering screen context id '" + getScreenId() + "' for fragment '" + this.defaultScreenName + "'");
    }

    @Override
    public String getScreenContextId() {
        // getScreenId also returns the current name, so unless a subclass overrides one of them
        // the delegate receives the same string twice.
        return this.screenDelegate.getContextId(getScreenId(), getCurrentScreenName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.screenDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.screenDelegate.onDestroy();
        // Presenters are reset only after the superclass and the delegate have handled
        // destruction.
        this.presenters.reset();
    }

    @Override
    public void onDestroyView() {
        // The delegate tears down before the superclass, the reverse of onViewCreated, and
        // presenters are destroyed last.
        this.screenDelegate.onDestroyView();
        super.onDestroyView();
        this.presenters.destroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.screenDelegate.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.presenters.setHidden(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.screenDelegate.onPause();
        this.presenters.pause();
    }

    public FragmentManager getChildManager() {
        return this.screenDelegate.getManager();
    }

    public String getScreenId() {
        return getCurrentScreenName();
    }

    protected String getCurrentScreenName() {
        return this.screenName;
    }

    @Override
    public void onResume() {
        // The delegate resumes before the superclass, and presenters resume after both.
        this.screenDelegate.onResume();
        super.onResume();
        this.presenters.onResume();
    }

    protected boolean hasScreen(String screenName) {
        return this.screenDelegate.hasScreen(screenName);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter state is written after the superclass has saved its own state into the same
        // bundle.
        this.presenters.saveState(outState);
    }

    protected void initPresenters(Bundle savedInstanceState) {
        // Binding happens before create, and this runs only when a subclass calls it.
        this.presenters.bindLifecycle(getLifecycle());
        this.presenters.create(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenters.onStart();
    }

    public void registerPresenter(Object view, Class viewClass, Presenter presenter) {
        this.presenters.registerPresenter(view, viewClass, presenter);
        // The presenter is attached with the context id for the current screen name, so the name
        // at registration time decides the id.
        bindPresenter(presenter);
    }

    protected abstract ScreenConfig createScreenConfig();

    @Override
    public int getFlags() {
        // Flags always come from the default config, never from createScreenConfig.
        return this.defaultConfig.getFlags();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenters.stop();
    }

    public PresenterFragment(ScreenDelegate delegate) {
        // Each fragment built through this constructor gets its own PresenterHost.
        this(delegate, new PresenterHost());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.screenDelegate.onViewCreated(view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        // The view is attached and state restored only after the delegate and the superclass have
        // processed the new view.
        this.presenters.attachView(this);
        this.presenters.restoreState(savedInstanceState);
    }

    protected void setScreenName(String name) {
        this.screenName = name;
    }
}
