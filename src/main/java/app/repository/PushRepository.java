/*
 * Keeps the device's FCM token in SharedPreferences and sends it to the push API in a registration
 * request. Each public method only builds a Task that captures the work. Nothing runs until
 * Task.start, which runs the work inline or, after inBackground, on the background executor. The
 * work reads or refreshes the cached token, asks FCM only when none is stored, runs the
 * registration call and yields the token. Success and failure callbacks are handed to the callback
 * executor, so callers set onSuccess and onError before calling start.
 */
package app.repository;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalvalin.desk.data.push.api.request.PutRegisterDevice;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import push.PushNotificationsApi;

/**
 * The device's FCM token and its registration with the help-desk API of the signed-in user
 * (PutRegisterDevice through the PushNotificationsApi the user session binds).
 */
public final class PushRepository {
    /**
     * Preferences key of the last token; when it has no value, token() asks FCM.
     */
    static final String KEY_FCM_TOKEN = "key_fcm_token";

    private final PushNotificationsApi pushNotificationsApi;
    private final SharedPreferences preferences;
    private final Executor backgroundExecutor;
    private final Executor callbackExecutor;

    public PushRepository(PushNotificationsApi pushNotificationsApi, SharedPreferences preferences, Executor backgroundExecutor, Executor callbackExecutor) {
        // Null arguments fail here, with the parameter's name, rather than later inside a Task.
        Intrinsics.checkNotNullParameter(pushNotificationsApi, "pushNotificationsApi");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(backgroundExecutor, "backgroundExecutor");
        Intrinsics.checkNotNullParameter(callbackExecutor, "callbackExecutor");
        this.pushNotificationsApi = pushNotificationsApi;
        this.preferences = preferences;
        this.backgroundExecutor = backgroundExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    /**
     * Registers the device's token: the one FCM gave last, else one asked of FCM.
     */
    public Task registerDevice() {
        // token() is called inside the task, so even reading the cache waits for start().
        return new Task(() -> register(token()));
    }

    /**
     * Keeps a new token from FCM and registers it.
     */
    public Task registerDevice(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return new Task(() -> {
            // Stored before the call, so the token is kept even when registration fails, and the
            // next registerDevice() reuses it instead of asking FCM.
            preferences.edit().putString(KEY_FCM_TOKEN, token).apply();
            return register(token);
        });
    }

    /**
     * Asks FCM for the current token again and registers it.
     */
    public Task refresh() {
        return new Task(() -> {
            // Dropping the cached value makes token() ask FCM instead of reusing it.
            preferences.edit().remove(KEY_FCM_TOKEN).apply();
            return register(token());
        });
    }

    private String token() throws Exception {
        String token = preferences.getString(KEY_FCM_TOKEN, null);
        if (token == null) {
            // Blocks the calling thread until FCM answers; a failed FCM task throws out of here
            // and reaches Task.run's catch.
            token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            // Cached so that later registerDevice() calls skip FCM.
            preferences.edit().putString(KEY_FCM_TOKEN, token).apply();
        }
        return token;
    }

    private String register(String token) throws Exception {
        // The value execute() returns is not read; only an exception thrown from it makes the task
        // fail.
        pushNotificationsApi.registerDevice(new PutRegisterDevice(token)).execute();
        Logger.INSTANCE.info("Device registered for push");
        // The token becomes the task's result, which onSuccess receives.
        return token;
    }

    /**
     * One run of a repository call: inline on start(), or on the background executor after
     * inBackground(); its callbacks run on the callback executor.
     */
    public final class Task {
        private final Callable<Object> work;
        private boolean background;
        /**
         * Both callbacks are optional. Without onError a failure is only logged, and without
         * onSuccess the result is dropped.
         */
        private Consumer<Object> onSuccess;
        private Consumer<Throwable> onError;

        Task(Callable<Object> work) {
            this.work = work;
        }

        /**
         * Has to come before start(), which reads the flag once.
         */
        public Task inBackground() {
            background = true;
            return this;
        }

        public Task onSuccess(Consumer<Object> callback) {
            onSuccess = callback;
            return this;
        }

        public Task onError(Consumer<Throwable> callback) {
            onError = callback;
            return this;
        }

        /**
         * Nothing guards against a second start(), so starting a task twice runs the registration
         * twice.
         */
        public void start() {
            if (background) {
                backgroundExecutor.execute(this::run);
            } else {
                run();
            }
        }

        private void run() {
            try {
                Object result = work.call();
                if (onSuccess != null) {
                    // The result is captured and handed over, so onSuccess runs on the callback
                    // executor, not on the thread that did the work.
                    callbackExecutor.execute(() -> onSuccess.accept(result));
                }
            } catch (Exception e) {
                // Every failure is logged, whether or not onError is set.
                Logger.INSTANCE.warn(e, "Push registration failed");
                if (onError != null) {
                    callbackExecutor.execute(() -> onError.accept(e));
                }
            }
        }
    }
}
