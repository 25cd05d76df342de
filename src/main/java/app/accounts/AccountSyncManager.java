/*
 * Adds a registry of sync handlers to the account session. register stores each handler as a
 * service and records which data class it needs. startSync builds a new SyncClient, initialises
 * it, then gives each registered handler the client's data for its class. stopSync sets every
 * handler's data to null.
 */
package app.accounts;

import sync.SyncClient;
import sync.SyncHandler;
import account.AccountDetails;
import credentials.CredentialsProvider;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public abstract class AccountSyncManager extends AccountSessionBase {
	/**
	 * Keyed by service class. LinkedHashMap keeps registration order, so handlers are bound and
	 * cleared in that order. Registering the same class again replaces its entry but keeps its
	 * original place.
	 */
	private final Map registrations = Collections.synchronizedMap(new LinkedHashMap());
	
	public AccountSyncManager(CredentialsProvider credentialsProvider, AccountDetails activeAccountRepo) {
		super(credentialsProvider, activeAccountRepo);
	}
	
	protected void bindAll(SyncClient client) {
		Map registrations = this.getRegistrations();
		Iterator iterator = registrations.keySet().iterator();
		
		while (iterator.hasNext()) {
			Class serviceClass = (Class) iterator.next();
			
			// The handler is fetched through the service lookup rather than from the registration,
			// so it relies on addService having stored it under the same class.
			SyncHandler handler = (SyncHandler) this.getService(serviceClass);
			AccountSyncManager.Registration registration = (AccountSyncManager.Registration) registrations.get(serviceClass);
			Objects.requireNonNull(registration);
			handler.update(client.get(registration.dataClass));
		}
	}
	
	public Map getRegistrations() {
		return this.registrations;
	}
	
	protected void register(Class serviceClass, SyncHandler handler, Class dataClass) {
		this.addService(serviceClass, handler);
		this.getRegistrations().put(serviceClass, new AccountSyncManager.Registration(handler, dataClass));
	}
	
	protected abstract SyncClient createClient();
	
	protected void clearAll() {
		Iterator iterator = this.getRegistrations().values().iterator();
		
		while (iterator.hasNext()) {
			AccountSyncManager.Registration registration = (AccountSyncManager.Registration) iterator.next();
			registration.handler.update(null);
		}
	}
	
	@Override
	protected void startSync() {
		// A fresh client is created on every start, so each activation binds handlers to new data.
		SyncClient client = this.createClient();
		// init runs before bindAll, so handlers only read from an initialised client.
		client.init();
		this.bindAll(client);
	}
	
	@Override
	protected void stopSync() {
		this.clearAll();
	}
	
	private static class Registration {
		final SyncHandler handler;
		final Class dataClass;
		
		private Registration(SyncHandler handler, Class dataClass) {
			this.handler = handler;
			this.dataClass = dataClass;
		}
	}
}
