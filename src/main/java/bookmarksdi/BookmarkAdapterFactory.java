/*
 * Dagger factory for the bookmark list's JSON adapter; each get() asks Moshi for it again.
 */
package bookmarksdi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import java.util.List;

/**
 * Each get() makes the JSON adapter of a bookmark list on the app's Moshi.
 */
public final class BookmarkAdapterFactory implements Factory<JsonAdapter<List>> {
    private final Provider<Moshi> moshiProvider;

    public BookmarkAdapterFactory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    @Override
    public JsonAdapter<List> get() {
        // The raw List class carries no element type, so no bookmark type is named to Moshi here.
        return moshiProvider.get().adapter(List.class);
    }

    /**
     * Does the same as the constructor, for callers that build factories through create.
     */
    public static BookmarkAdapterFactory create(Provider<Moshi> moshiProvider) {
        return new BookmarkAdapterFactory(moshiProvider);
    }
}
