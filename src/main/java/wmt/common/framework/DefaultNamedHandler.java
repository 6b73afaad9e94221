/*
 * Pairs a fixed name with a handler that is always a new NoOpListener, so callers get a
 * ServiceManager that ignores every report.
 */
package wmt.common.framework;

public final class DefaultNamedHandler implements NamedHandler {
    private final String         name;
    private final ServiceManager handler = new NoOpListener();

    public DefaultNamedHandler(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final ServiceManager getHandler() {
        return this.handler;
    }
}
