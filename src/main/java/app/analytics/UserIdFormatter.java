/*
 * Formats user ids as decimal text, so 42 becomes "42", while -1 becomes null.
 */
package app.analytics;

public final class UserIdFormatter {
   public static final UserIdFormatter INSTANCE = new UserIdFormatter();

   private UserIdFormatter() {
   }

   public final String formatUserId(long userId) {
      return userId == -1L ? null : String.valueOf(userId);
   }
}
