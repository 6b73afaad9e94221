/*
 * Defines the connection state values used by the Ethernet views, each with a localized name, a
 * numeric id and an icon, under one EnumRegistry that is set up in the static block.
 */
package portal.diagnostics.ethernet;

import javax.swing.Icon;

import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.Strings;

import wmt.common.gui.utilities.Icons;

public final class ConnectionStateType extends EnumBase {
    public final static EnumRegistry stateType;
    public static final ConnectionStateType unknownState;

    static {
        // The registry, with its localized title and an EthernetColumnFactory, is assigned before
        // any state instance is constructed.
        stateType = new EnumRegistry(Strings.stateTypeTitle.format(new String[0]),
                ConnectionStateType.class,
                new EthernetColumnFactory());
        new ConnectionStateType(Strings.firstStateName.format(new String[0]), 0, Icons.firstStateIcon.getIcon());
        new ConnectionStateType(Strings.secondStateName.format(new String[0]), 1, Icons.secondStateIcon
                .getIcon());
        // The ids are 0, 1 and -1. Only the -1 state is kept in a field of this class.
        unknownState = new ConnectionStateType(Strings.unknownStateName.format(new String[0]),
                -1, Icons.unknownStateIcon.getIcon());
    }

    /**
     * Package-private, so states can only be created from within this package.
     */
    ConnectionStateType(final String _name, final int _id, final Icon _icon) {
        super(_name, _id, _icon);
    }
}
