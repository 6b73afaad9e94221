/*
 * Describes a named link between two connection endpoints, each with a port. ValuePair decides the
 * order of the two underlying connectables, and the ports and display connectables are stored in
 * that same order, so index 0 always matches getFirst. equals and hashCode compare fields
 * reflectively. createBundleList builds a publisher that CircuitMapUpdater fills from the circuit
 * table and the display map.
 */
package unnamed;

import java.util.HashMap;

import portal.publishers.ChoosableTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

/**
 *
 * Holds the information about a connection between two ports and the
 * connectables used to display it.
 *
 */
public final class ConnectionLink implements Expression2 {
    private ValuePair _connectables;
    private int[] _ports = new int[2];
    private ConnectionInfo[] _displayConnectables = new ConnectionInfo[2];
    private String _name;

    public ConnectionLink(String name, ConnectionInfo connectable1, int port1, ConnectionInfo connectable2, int port2, boolean copyFromFirst) {
        this._name = name;

        _connectables = new ValuePair(connectable1.getConnectable(), connectable2.getConnectable(), copyFromFirst);

        // Identity comparison: if the pair put connectable2's connectable first, idx1 becomes 1
        // and idx2 becomes 0, so _ports[0] holds port2 and lines up with getFirst().
        int idx1 = 0;
        int idx2 = 1;
        if (_connectables.getFirst() != connectable1.getConnectable()) {
            idx1 = 1;
            idx2 = 0;
        }

        this._ports[idx1] = port1;
        this._ports[idx2] = port2;

        this._displayConnectables[idx1] = connectable1;
        this._displayConnectables[idx2] = connectable2;
    }

    public boolean equals(final Object other) {
        return ReflectionUtils.reflectionEquals(this, other);
    }

    public int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public BundleConnectable[] getConnectables() {
        return _connectables.toArray();
    }

    /**
     * The internal array is returned, not a copy, so writes through it change this link.
     */
    public ConnectionInfo[] getDisplayConnectables() {
        return _displayConnectables;
    }

    public String[] getIds() {
        return new String[]{_displayConnectables[0].getId(), _displayConnectables[1].getId()};
    }

    public String getName() {
        return _name;
    }

    /**
     * Index 0 is the first endpoint of the pair and 1 the second; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getPort(int index) {
        return _ports[index];
    }

    public ConnectionInfo getPoint1Connectable() {
        return _displayConnectables[0];
    }

    public ConnectionInfo getPoint2Connectable() {
        return _displayConnectables[1];
    }

    public String getPoint1ContextId() {
        return _connectables.getFirst().getContextId().getId();
    }

    public String getPoint2ContextId() {
        return _connectables.getSecond().getContextId().getId();
    }

    public static CompositePublisher2 createBundleList(final Scope scope) {
        // the list is refilled whenever the connections or the display map change
        CompositePublisher2 subject = new CompositePublisher2();

        ChoosableTable connHol = CircuitPlanner.create(scope);
        ValueCell displayMap = ConnectionInfo.createDisplayMap(scope);
        // Starts empty and is handed to the filler, which keeps it across refills.
        HashMap indexById = new HashMap();

        CircuitMapUpdater filler = new CircuitMapUpdater(connHol, displayMap, indexById, subject);
        // Binding to both sources lets the filler run when either the circuit table or the display
        // map publishes.
        subject.bind(new Subscribable[]{connHol, displayMap}, filler);

        return subject;
    }
}
