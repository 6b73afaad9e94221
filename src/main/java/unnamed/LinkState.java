/*
 * Named link states with codes 0 to 7, each carrying an icon, created in the static block;
 * fromCode delegates to lookup with the class and a code. LINK_STATE_TYPE is built after all eight
 * states exist. Invalid, Down, Not Present and Lower Layer Down share the down icon, and Testing
 * and Dormant share the testing icon.
 */
package unnamed;

import javax.swing.Icon;

import wmt.common.gui.utilities.Icons;

public final class LinkState extends EnumBase
{
    public static final EnumRegistry                   LINK_STATE_TYPE;
    
    protected LinkState(final String s, final int n, final Icon icon) {
        super(s, n, icon);
    }
    
    public static LinkState fromCode(final int n) {
        return (LinkState)lookup(LinkState.class, n);
    }
    
    static {
        new LinkState("Invalid", 0, Icons.DOWN_ICON.getIcon());
        new LinkState("Up", 1, Icons.UP_ICON.getIcon());
        new LinkState("Down", 2, Icons.DOWN_ICON.getIcon());
        new LinkState("Testing", 3, Icons.TESTING_ICON.getIcon());
        new LinkState("Unknown", 4, Icons.UNKNOWN_ICON.getIcon());
        new LinkState("Dormant", 5, Icons.TESTING_ICON.getIcon());
        new LinkState("Not Present", 6, Icons.DOWN_ICON.getIcon());
        new LinkState("Lower Layer Down", 7, Icons.DOWN_ICON.getIcon());
        LINK_STATE_TYPE = new EnumRegistry("LinkState", LinkState.class, new ComponentFactory9());
    }
}
