package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Checkable;

/**
 * Maps layouts to their replacements; a layout with no entry resolves to itself.
 */
public final class LayoutReplacements
{
    private final Map replacements = new HashMap();

    public final Checkable resolve(Checkable param1)
    {
        Checkable bt = (Checkable)replacements.get(param1);

        if (bt == null)
        {
            return param1;
        }
        else
        {
            return bt;
        }
    }

    public final void addReplacement(Checkable param1, Checkable param2)
    {
        // The key is the second argument: resolve(param2) then returns param1.
        replacements.put(param2, param1);
    }
}
