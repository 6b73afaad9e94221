/*
 * Instantiator that yields the localized blank-value message for any table, while assign always
 * returns false and touches nothing.
 */
package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

final class BlankValueProvider
    implements Instantiator
{
    public final boolean assign(MutableTable row, Object obj)
    {
        return false;
    }

    public final Object instantiate(MutableTable row)
    {
        return Messages.BLANK_VALUE.format(new String[0]);
    }

    BlankValueProvider(MappingPanel panel)
    {
    }
}
