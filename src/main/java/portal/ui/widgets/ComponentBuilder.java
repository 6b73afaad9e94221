package portal.ui.widgets;

import java.awt.Container;
import java.util.Map;

import portal.publishers.ValueCell;

import unnamed.ProtocolRouter;
import unnamed.Scope;
import unnamed.VisibilityCondition;

/**
 * Builds a block of widgets: createPublisher binds them to a scope, filling the map with the
 * values it made, and attachTo adds them to a panel under a visibility condition.
 */
public interface ComponentBuilder {
    ValueCell createPublisher(Scope scope, ProtocolRouter router, Map values);

    void attachTo(Container panel, VisibilityCondition condition);
}
