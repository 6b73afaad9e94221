/*
 * Converts between plain sorted sets of values and EnabledValueSet, which adds the set of enabled
 * options and an applicability flag. merge wraps an incoming sorted set while keeping the enabled
 * options and applicability of the previous EnabledValueSet, and apply pushes the values and then
 * the enabled state into a SelectionPanel.
 */
package portal.config.ethernet.erps;

import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

import javax.swing.JComponent;

final class EnabledSetAdapter extends IntSetConverter
{
    private EnabledSetAdapter(byte b) {}

    public final Object merge(Object a, Object b)
    {
        boolean enabled;
        Set enabledValues;

        // An incoming EnabledValueSet already carries its own enabled state, so it replaces the
        // previous value as it is.
        if (b instanceof EnabledValueSet)
        {
            return b;
        }
        if (b instanceof SortedSet)
        {
            enabledValues = null;
            enabled = true;
            // Without a previous EnabledValueSet, the new set is applicable and, through the empty
            // set below, has no enabled options.
            if (a instanceof EnabledValueSet)
            {
                EnabledValueSet vs = (EnabledValueSet) a;
                enabledValues = vs.getEnabled();
                enabled = vs.isApplicable();
            }

            // Also covers a previous set whose getEnabled returned null, so the constructor always
            // gets a set.
            if (enabledValues == null)
            {
                enabledValues = new HashSet();
            }
            return new EnabledValueSet((SortedSet) b, enabledValues, enabled);
        }
        // Anything else, including null, passes through unchanged.
        return b;
    }

    public final void apply(JComponent container, SelectionPanel panel, Object obj)
    {
        EnabledValueSet evs = (EnabledValueSet) obj;
        panel.setValue(container, evs.getValues(), obj);
        panel.setOptionsEnabled(evs.getEnabled(), evs.isApplicable());
    }

    EnabledSetAdapter()
    {
        this((byte) 0);
    }
}
