/*
 * Event reporting a label item's active and locked flags from a source object; all three values
 * are set once by the constructor and only read through the getters.
 */
package unnamed;

import java.util.EventObject;

public final class GuiStateEvent
    extends EventObject
{
    private ResourceLabel item;
    private final boolean locked;
    private boolean active;

    public GuiStateEvent(final Object source, final ResourceLabel item, final boolean active,
                         final boolean locked) {
        super(source);
        this.item = item;
        this.active = active;
        this.locked = locked;
    }

    public final ResourceLabel getItem() {
        return item;
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    /**
     * The locked flag is not part of this text, so two events differing only in it print the same.
     */
    public final String toString() {
        return "" + "[GuiStateEvent]" +
                " item=" + 
                this.item +
                ", active=" + 
                active;
    }
}
