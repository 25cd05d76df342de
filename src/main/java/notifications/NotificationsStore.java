package notifications;

/**
 * Where the desk user's data for notifications is loaded from.
 */
public interface NotificationsStore {
}
