/*
 * Declares a view that exposes an AWT component, an enabled flag and a ConnectionCallback model,
 * and is initialized with a scope, table and connectable.
 */
package unnamed;

import java.awt.Component;

import portal.publishers.Table;

public interface ComponentView {
    public abstract boolean isEnabled();

    public abstract Component getComponent();

    public abstract ConnectionCallback getModel();

    public abstract void initialize(Scope scope, Table table, BundleConnectable connectable);
}
