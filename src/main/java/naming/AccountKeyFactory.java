/*
 * A static helper that joins an email and a domain as "email (domain)"; the class cannot be
 * instantiated.
 */
package naming;

/**
 * Builds the Android account name shown in the system's account list.
 */
public final class AccountKeyFactory {
    private AccountKeyFactory() {
    }

    public static String create(String email, String domain) {
        return email + " (" + domain + ")";
    }
}
