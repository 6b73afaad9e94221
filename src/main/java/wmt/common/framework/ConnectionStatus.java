/*
 * Models a small ordered set of connection states, each with a label, an optional StatusType that
 * supplies text and icon, and active and terminal flags. Instances are ordered by creation
 * sequence, and combineWith and min choose between two states by that order.
 */
package wmt.common.framework;

import javax.swing.Icon;

import unnamed.Strings;

public final class ConnectionStatus
    implements Comparable, AvailabilityDetails
{

    private ConnectionStatus(String labelText, StatusType type, boolean activeFlag, boolean terminalFlag)
    {
        label = labelText;
        source = type;
        active = activeFlag;
        terminal = terminalFlag;
        // Ordinals follow creation order: NONE 0, UNKNOWN_STATE 1, the unnamed not-ready state 2,
        // READY 3. This is because instanceCount keeps its default zero until its own initializer
        // runs after all of them.
        ordinal = instanceCount++;
    }

    public final boolean isActive()
    {
        return active;
    }

    public final boolean isTerminal()
    {
        return terminal;
    }

    public final String getText()
    {
        return source != null ? source.getText() : label;
    }

    public final Icon getIcon()
    {
        return source != null ? source.getIcon() : null;
    }

    /**
     * An active state on either side yields NONE, the only active one. Otherwise the higher
     * ordinal wins, so UNKNOWN_STATE combined with READY gives READY.
     */
    public final ConnectionStatus combineWith(ConnectionStatus other)
    {
        if(active || other.active)
            return NONE;
        else
            return min(other);
    }

    /**
     * Returns whichever state has the higher ordinal, and this one on a tie.
     */
    public final ConnectionStatus min(ConnectionStatus other)
    {
        if(compareTo(other) >= 0)
            return this;
        else
            return other;
    }

    public final String toString()
    {
        return label;
    }

    public final int compareTo(Object other)
    {
        // Anything that is not a ConnectionStatus, null included, ranks below this one.
        if(!(other instanceof ConnectionStatus))
        {
            return 1;
        } else
        {
            ConnectionStatus that = (ConnectionStatus)other;
            return ordinal - that.ordinal;
        }
    }

    public static final ConnectionStatus NONE = new ConnectionStatus(Strings.CONNECTION_STATUS_NONE.format(new String[0]), null, true, false);
    public static final ConnectionStatus UNKNOWN_STATE = new ConnectionStatus(Strings.CONNECTION_STATUS_UNKNOWN.format(new String[0]), StatusType.STANDBY, false, false);

    static
    {
        // Created only to take its place in the ordering; no reference is kept.
        new ConnectionStatus("Not ready", StatusType.MAINTENANCE, false, true);
    }

    public static final ConnectionStatus READY = new ConnectionStatus(Strings.CONNECTION_STATUS_READY.format(new String[0]), StatusType.UNKNOWN, false, true);
    private static int instanceCount = 1;
    private final boolean active;
    private final boolean terminal;
    private final String label;
    private final StatusType source;
    private final int ordinal;

}
