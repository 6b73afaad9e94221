/*
 * Names a ViewFactory and pairs it with a ValueCell publisher, as grouped by
 * CompositeServiceFactory.
 */
package wmt.common.app;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

import unnamed.LabelFormatter;
import unnamed.ViewFactory;

public final class ServiceEntry {
    final String name;
    final ViewFactory factory;
    final ValueCell publisher;

    public ServiceEntry(String name, ViewFactory factory, ValueCell publisher) {
        this.name = name;
        this.factory = factory;
        this.publisher = publisher;
    }

    public ServiceEntry(String name, ViewFactory factory) {
        // The shorter constructors use ConstantBinding.TRUE as the publisher.
        this(name, factory, ConstantBinding.TRUE);
    }

    public ServiceEntry(LabelFormatter label, ViewFactory vf) {
        // The label is formatted once with no arguments, so the name is fixed at construction.
        this(label.format(new String[0]), vf, ConstantBinding.TRUE);
    }

    public final String getName() {
        return name;
    }

    public final ViewFactory getFactory() {
        return factory;
    }
}
