package app.tracker;

import dispatchers.AppCoroutineDispatcher;

/**
 * The dispatcher the app's tracked background work (such as the notification-permission state) runs
 * on: the IO dispatcher. The graph provides one.
 */
public class RequestTracker extends AppCoroutineDispatcher {
}
