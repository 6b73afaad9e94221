package unnamed;

import portal.publishers.Checkable;

/**
 * A read-only column of MAC addresses, each shown as hex pairs joined by the given separator.
 */
public final class MacColumn extends ConfigurableTable {

    public MacColumn(LabelFormatter title, Checkable column, String separator) {
        super(title.format(new String[0]), column, false,
              portal.diagnostics.ethernet.MacAddress.MAX_HEX_STRING_SIZE,
              new MacValueFormatter(separator), new NullValidator2());
    }
}
