/*
 * Formats installation user pairs into one comma-separated string, or null when there is nothing
 * to format.
 */
package app.launchpad.auth;

import app.installation.InstallationUserPair;
import app.util.text.StringUtils;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PairListFormatter {
    // Joins the pairs as "first:second" entries separated by commas.
    public static final String formatPairs(InstallationUserPair pairs) {
        // A null holder or an empty list gives null, not an empty string.
        if (pairs == null || pairs.getPairs().isEmpty()) {
            return null;
        }
        // Limit -1 means no truncation, so the "..." marker never appears; example: pairs (a,1)
        // and (b,2) give "a:1,b:2".
        return StringUtils.nullIfEmpty(CollectionsKt.joinToString(pairs.getPairs(), ",", "", "", -1, "...", element -> formatPair((Pair) element)));
    }

    private static final CharSequence formatPair(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        // String concatenation turns a null first or second into the text null, for example
        // "null:5".
        return pair.getFirst() + ":" + pair.getSecond();
    }
}
