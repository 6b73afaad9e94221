/*
 * Wires the shared objects in dependency order: the provider gets the connection manager singleton
 * and the request queue, the item manager gets the provider, and the radio database gets both.
 */
package unnamed;

import wmt.common.framework.ConnectionManager;

public final class AppContext {
    public final ContextProviderImpl application;
    public final ItemManager registry;
    public final RadioDatabaseImpl controller;

    public final TerminalServicesRequestQueue bus = new TerminalServicesRequestQueue();

    public AppContext() {
        // Организуем схему взаимодействия
        application = new ContextProviderImpl(ConnectionManager.getInstance(), bus);
        registry = new ItemManager(application);
        controller = new RadioDatabaseImpl(application, registry, null);
    }
}
