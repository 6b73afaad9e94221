package wmt.common.gui.views;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Builds the DHCP mode for a number that none of the modes has.
 */
final class ItemFactory extends AbstractEntryFactory {
    public final EnumBase create(String name, int index) {
        return new DhcpMode(name, index);
    }
}
