/*
 * Every key goes through String.valueOf, so 1 and "1" name the same entry. Writes use apply(),
 * which updates memory at once and saves to disk in the background.
 */
package app.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A LocalStore on a private SharedPreferences file; keys and values are kept as strings.
 */
public class LocalStoreImpl implements LocalStore {
    private final SharedPreferences preferences;

    public LocalStoreImpl(Context context) {
        this.preferences = context.getSharedPreferences("local_store", Context.MODE_PRIVATE);
    }

    @Override
    public Object load(Object key) {
        // Returns the stored String or null; for example, put(k, 5) makes load(k) return "5".
        return preferences.getString(String.valueOf(key), null);
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }

    @Override
    public boolean contains(Object key) {
        return preferences.contains(String.valueOf(key));
    }

    @Override
    public void put(Object key, Object value) {
        // String.valueOf turns a null value into the text "null".
        preferences.edit().putString(String.valueOf(key), String.valueOf(value)).apply();
    }

    @Override
    public boolean remove(Object key) {
        boolean present = contains(key);
        preferences.edit().remove(String.valueOf(key)).apply();
        return present;
    }
}
