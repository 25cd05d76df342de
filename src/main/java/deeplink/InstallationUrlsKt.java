/*
 * Static helpers over Android Uri for deep links. The main path is getSubdomain: take the
 * authority, require that it contains the service domain text, split it on dots, and accept only
 * three- or four-label hosts whose first label is not reserved. The key is then the first label,
 * or the first two labels for four-label hosts. hasInstallationId and hasSubdomain build on that
 * key, while hasReservedSubdomain reads the first label directly. The isXUri helpers look only at
 * the first path segment. The only shared state is the constant reserved-name set, filled in the
 * static initializer.
 */
package deeplink;

import kotlin.text.StringsKt;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class InstallationUrlsKt {
    /**
     * Names that may not serve as an installation key. Lookups go through containsMatch, so each
     * check is a case-insensitive linear scan rather than a hash lookup.
     */
    private static final HashSet<String> reservedSubdomains;

    /**
     * Case-sensitive substring test anywhere in the host, so a host that merely contains the
     * domain text inside a longer label also passes.
     */
    private static final boolean containsServiceDomain(String host) {
        return StringsKt.contains(host, "vendor.example", false);
    }

    /**
     * Compares getSubdomain's key with installationId, ignoring case. A null key gives false,
     * because installationId is non-null. For a four-label host the key contains a dot, e.g.
     * team.eu, so installationId must contain it too.
     */
    public static final boolean hasInstallationId(Uri uri, String installationId) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        return StringsKt.equals(InstallationUrlsKt.getSubdomain(uri), installationId, true);
    }

    /**
     * Returns true as soon as any element equals key under ignoreCase; an empty collection gives
     * false.
     */
    private static final boolean containsMatch(Collection values, String key, boolean ignoreCase) {
        if (!Objects.nonNull(values) || !values.isEmpty()) {
            for (Object element : values) {
                String value = (String) element;
                if (StringsKt.equals(value, key, ignoreCase)) return true;
            }
        }
        return false;
    }

    private static final String extractHostKey(String host) {
        final String[] parts = StringsKt.split(host, new String[]{"."}, false, 0).toArray(new String[0]);
        if (!hasNonReservedSubdomain(parts)) return null;
        return InstallationUrlsKt.buildHostKey(parts);
    }

    /**
     * Both sides are lowercased with Locale.ROOT, so the result does not depend on the device
     * locale. A URI with no path has no first segment and yields false. Example: the path /Chat/42
     * checked against chat gives true.
     */
    private static final boolean firstSegmentMatches(Uri uri, String expected, boolean ignoreCase) {
        if (ignoreCase) {
            String lowerCase = expected.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            expected = lowerCase;
        }
        final String firstSegment = InstallationUrlsKt.getFirstPathSegment(uri);
        if (firstSegment == null) return false;
        if (ignoreCase) {
            String lowerCase = firstSegment.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            return Intrinsics.areEqual(lowerCase, expected);
        }
        return Intrinsics.areEqual(firstSegment, expected);
    }

    // ===== Extensions of Uri =====

    /**
     * Makes a copy of the Uri by turning it into text and parsing that again.
     * @return Parsed URI
     */
    public static final Uri cloneUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        final Uri copy = Uri.parse(uri.toString());
        Intrinsics.checkNotNullExpressionValue(copy, "parse(...)");
        return copy;
    }

    /**
     * firstOrNull returns null when the path has no segments.
     */
    private static final String getFirstPathSegment(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "getPathSegments(...)");
        return kotlin.collections.CollectionsKt.firstOrNull(pathSegments);
    }

    /**
     * Expects the caller to have checked for three or four labels. parts[0] always exists, because
     * split returns at least one element.
     */
    private static final String buildHostKey(String[] parts) {
        final String first = parts[0];
        if (isFourPartHost(parts)) {
            return first + "." + parts[1];
        }
        return first;
    }

    /**
     * Returns null when there is no authority, when the domain text is absent, or when the label
     * rules fail. A non-null result can still be blank; see hasSubdomain.
     */
    public static final String getSubdomain(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        final String authority = uri.getAuthority();
        if (authority == null) return null;
        if (!InstallationUrlsKt.containsServiceDomain(authority)) return null;
        return InstallationUrlsKt.extractHostKey(authority);
    }

    /**
     * Like isChatUri, isDeskUri and isSpacesUri, this checks only the first path segment,
     * case-insensitively. The host is ignored, so a link on any domain can match.
     */
    public static final boolean isCrmUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        return InstallationUrlsKt.firstSegmentMatches(uri, "crm", true);
    }

    /** Matches /chat/something links. */
    public static final boolean isChatUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        return InstallationUrlsKt.firstSegmentMatches(uri, "chat", true);
    }

    public static final boolean isDeskUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        return InstallationUrlsKt.firstSegmentMatches(uri, "desk", true);
    }

    private static final boolean isFourPartHost(String[] parts) {
        return parts.length == 4;
    }

    private static final boolean isThreePartHost(String[] parts) {
        return parts.length == 3;
    }

    private static final boolean isReservedSubdomain(String subdomain) {
        return InstallationUrlsKt.containsMatch(reservedSubdomains, subdomain, true);
    }

    /**
     * Installations may not begin with reserved names, such as www or support.
     */
    public static final boolean hasReservedSubdomain(Uri uri) {
        // The first host label is read here, since getSubdomain gives none for a reserved one.
        final String authority = uri.getAuthority();
        // Needs both the domain text and a reserved first label. Unlike getSubdomain, it does not
        // check the label count. substringBefore falls back to the whole authority when there is
        // no dot.
        return authority != null && InstallationUrlsKt.containsServiceDomain(authority)
                && InstallationUrlsKt.isReservedSubdomain(StringsKt.substringBefore(authority, ".", authority));
    }

    /** Matches /spaces/... links. Does not capture the space id. */
    public static final boolean isSpacesUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        return InstallationUrlsKt.firstSegmentMatches(uri, "spaces", true);
    }

    public static final boolean hasSubdomain(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        final String subdomain = InstallationUrlsKt.getSubdomain(uri);
        // The blank check matters: a host starting with a dot, such as .svc.tld, splits into three
        // labels with an empty first one, so extractHostKey returns an empty key and this method
        // gives false.
        return !(subdomain == null || StringsKt.isBlank(subdomain));
    }

    private static final boolean hasNonReservedSubdomain(String[] parts) {
        // Only hosts with exactly three or four labels can carry an installation key.
        if (!InstallationUrlsKt.isThreePartHost(parts) && !InstallationUrlsKt.isFourPartHost(parts)) {
            return false;
        }
        return !InstallationUrlsKt.isReservedSubdomain(parts[0]);
    }

    static {
        // Filled once when the class loads; the set is never changed afterwards.
        reservedSubdomains = kotlin.collections.SetsKt.hashSetOf(new String[]{"blog", "intheworks", "www", "support"});
    }
}
