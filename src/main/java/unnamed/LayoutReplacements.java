/*
 * Maps a layout to the layout that replaces it; resolve returns the registered replacement or,
 * when none exists, the layout it was given.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Checkable;

public final class LayoutReplacements
{
    /**
     * Keys use the Checkable's equals and hashCode, and a later registration for the same layout
     * overwrites the earlier one.
     */
    private final Map replacements = new HashMap();

    public final Checkable resolve(Checkable layout)
    {
        Checkable replacement = (Checkable)replacements.get(layout);

        if (replacement == null)
        {
            return layout;
        }
        else
        {
            return replacement;
        }
    }

    public final void addReplacement(Checkable replacement, Checkable layout)
    {
        // The key is the second argument: resolve(layout) then returns replacement.
        replacements.put(layout, replacement);
    }
}
