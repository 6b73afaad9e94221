/*
 * Creates ShaperMode entries named by formatting the given string through ENTRY_NAME_FORMAT,
 * passing the given integer along unchanged.
 */
package portal.config.ethernet.erps;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;
import unnamed.Strings;

final class EthernetNodeFactory extends AbstractEntryFactory
{
    @Override
    public final EnumBase create(final String s, final int n) {
        return new ShaperMode(Strings.ENTRY_NAME_FORMAT.format(new Object[] { s }), n);
    }
}
