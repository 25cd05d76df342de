/*
 * Two methods, each returning an AccountTask; load takes a boolean flag.
 */
package app.session;

import tasks.AccountTask;

public interface AccountProvider {
	AccountTask load(boolean requested);
	
	AccountTask getId();
}
