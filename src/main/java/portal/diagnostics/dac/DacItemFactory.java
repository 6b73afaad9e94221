package portal.diagnostics.dac;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

import wmt.common.gui.utilities.Icons;

/**
 * Supplies LoopbackState entries created through the registry, each with the new-entry icon.
 */
final class DacItemFactory extends AbstractEntryFactory
{
    /**
     * Creates new items.
     *
     * @param name  the name.
     * @param stamp  (ordinal value) for the new item.
     * @return the new item.
     */
    public EnumBase create(final String name, final int stamp)
    {
        return new LoopbackState(name, stamp, Icons.NEW_ENTRY.getIcon());
    }
}
