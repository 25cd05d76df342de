package app.local;

import storage.KeyValueStore;

/**
 * The app's own small key-value store on the device.
 */
public interface LocalStore extends KeyValueStore {
}
