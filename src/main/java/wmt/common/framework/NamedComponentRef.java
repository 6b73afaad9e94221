package wmt.common.framework;

/**
 * A name and the service manager that goes with it; a part of another component takes the parent's
 * manager and a name under the parent's.
 */
public final class NamedComponentRef implements NamedHandler {
    private final String         name;
    private final ServiceManager handler;

    public NamedComponentRef(String name, ServiceManager handler) {
        this.name = name;
        this.handler = handler;
    }

    public NamedComponentRef(NamedHandler parent, String name) {
        this(parent.getName() + "." + name, parent.getHandler());
    }

    public final String getName() {
        return this.name;
    }

    public final ServiceManager getHandler() {
        return this.handler;
    }

    public final String toString() {
        return this.name;
    }
}
