package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.PortGroup;

/**
 * The port groups of the port list that are in the available set, in list order. While either
 * cell has no value the list holds only an invalid port group.
 */
final class AvailablePortChoices implements Operation2 {
    private final ValueCell ports;
    private final ValueCell available;

    AvailablePortChoices(final ValueCell ports, final ValueCell available) {
        this.ports = ports;
        this.available = available;
    }

    public final Object operate() {
        final List result = new ArrayList();
        if (!ports.hasValue() || !available.hasValue()) {
            result.add(PortGroup.createInvalid());
            return result;
        }
        final Collection set = (Collection) available.getValue();
        for (final Iterator i = ((Collection) ports.getValue()).iterator(); i.hasNext();) {
            final Object group = i.next();
            if (set.contains(group)) {
                result.add(group);
            }
        }
        return result;
    }
}
