package portal.config.ethernet.erps;

import java.util.Map;
import java.util.SortedSet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Creates the factory for new isolation VLAN groups.
 */
final class IsolationRowFactoryProvider implements Operation2 {

    private final IsolationVlanPanel owner;
    private final ValueCell ports;
    private final ValueCell portToName;

    /**
     * @param panel the owning panel.
     * @param ethPorts the port groups a new group may hold.
     * @param names the mapping to names for the ports.
     */
    IsolationRowFactoryProvider(IsolationVlanPanel panel, ValueCell ethPorts, ValueCell names) {
        owner = panel;
        ports = ethPorts;
        portToName = names;
    }

    /**
     * A new factory is built from the current port and name values each time this operates.
     */
    public final Object operate() {
        return new PortAlarmFactory(owner, (SortedSet) ports.getValue(), (Map) portToName.getValue());
    }
}
