/*
 * Creates each LinkState entry from a name and a number, giving every entry the shared link-state
 * icon.
 */
package unnamed;

import wmt.common.gui.utilities.Icons;

final class ComponentFactory9 extends AbstractEntryFactory
{

    public final EnumBase create(String s, int i)
    {
        return new LinkState(s, i, Icons.LINK_STATE.getIcon());
    }

    ComponentFactory9()
    {
    }
}
