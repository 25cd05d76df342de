/*
 * Ties push registration to account state. Device registration runs in the background when
 * onAppStart finds an account logged in, at most once per presenter through the subscribed flag,
 * and again on every login. Account lifecycle callbacks are passed on to a private
 * AccountKeyStore, which also supplies the account callbacks. The handler it gives out refreshes
 * the push repository and then acknowledges the push event.
 */
package app.push;

import app.login.AccountLoginListener;

import app.accounts.AccountKeyStore;

import lifecycle.AccountLifecycleListener;

import android.content.Context;

import kotlin.Unit;

import java.util.concurrent.atomic.AtomicBoolean;

import app.functions.OneArgFunction;

import app.repository.PushRepository;

import account.info.AccountInfoInteractor;

import app.events.PushEvent;

import app.handlers.EventHandlerProvider;

/**
 * Registers the device for push once a logged-in account is known and
 * acknowledges push events after refreshing the push repository.
 */
public final class PushPresenter extends AccountLoginListener implements AccountLifecycleListener, EventHandlerProvider {

    private final PushRepository pushRepo;

    private final AccountInfoInteractor accountInfo;

    private final AccountKeyStore store = new AccountKeyStore();

    /**
     * Set only by onAppStart; onAccountLoggedIn neither reads nor sets it, so a login after the
     * first start registers the device again.
     */
    private final AtomicBoolean subscribed = new AtomicBoolean(false);

    public PushPresenter(
            PushRepository pushRepo,
            AccountInfoInteractor accountInfo
    ) {
        this.pushRepo = pushRepo;
        this.accountInfo = accountInfo;
    }

    @Override
    public void onAppCreate(Context appContext) {
        // ignore
    }

    @Override
    public void onAppStart(Context appContext) {
        // Returning before compareAndSet leaves the flag false, so a later start after a login can
        // still register.
        if (!accountInfo.isLoggedIn()) {
            return;
        }

        // register only once per presenter
        if (subscribed.compareAndSet(false, true)) {
            syncPush();
        }
    }

    @Override
    public void onAccountAdded(String key) {
        store.onAccountAdded(key);
    }

    @Override
    public void onAccountRemoved(String key) {
        store.onAccountRemoved(key);
    }

    @Override
    public void onAccountLoggedIn(String key) {
        store.onAccountLoggedIn(key);
        syncPush();
    }

    @Override
    public void onAccountLoggedOut(String key) {
        store.onAccountLoggedOut(key);
    }

    @Override
    public void onAccountSelected(String key) {
        store.onAccountSelected(key);
    }

    @Override
    public void onAccountUpdated(String key) {
        store.onAccountUpdated(key);
    }

    @Override
    public void onAccountExpired(String key) {
        store.onAccountExpired(key);
    }

    @Override
    public void onAccountCleared(String key) {
        store.onAccountCleared(key);
    }

    @Override
    public void onAccountRestored(String key) {
        store.onAccountRestored(key);
    }

    @Override
    public java.util.List getEventHandlers(String key) {
        // A new one-element list is built on each call and the key is not used. The event is cast
        // to PushEvent, and Unit is returned because the handler is a Kotlin function value.
        OneArgFunction onEvent = event -> {
            handleEvent((PushEvent) event);
            return Unit.INSTANCE;
        };
        return kotlin.collections.CollectionsKt.listOf(onEvent);
    }

    @Override
    public java.util.List getAccountCallbacks(String key) {
        return store.getAccountCallbacks(key);
    }

    private void syncPush() {
        // Started in the background with no success or error callback attached, so its outcome is
        // not observed here.
        pushRepo.registerDevice().inBackground().start();
    }

    private void handleEvent(PushEvent event) {
        syncAndAck(event);
    }

    // the event is acknowledged whether the refresh succeeds or fails
    private void syncAndAck(PushEvent event) {
        pushRepo.refresh().inBackground().onSuccess(
                ok -> ack(event)
        ).onError(
                error -> ack(event)
        ).start();
    }

    private void ack(PushEvent event) {
        event.acknowledge();
    }
}
