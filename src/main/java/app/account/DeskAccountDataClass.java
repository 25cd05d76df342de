/*
 * Keeps the account-data Class object in a static field and returns it, so the converter can pass
 * it to its superclass constructor.
 */
package app.account;

import com.zalvalin.launchpad.entity.account.application.desk.DeskAccountData;

public abstract class DeskAccountDataClass {
    private static final Class deskAccountDataClass = DeskAccountData.class;

    public static final Class getDeskAccountDataClass() {
        return deskAccountDataClass;
    }
}
