package unnamed;

import portal.publishers.Checkable;

/**
 * The key column of a port table: the port each row stands for, under the port column title.
 */
public final class KeyColumn extends ConfigurableTable {

    public KeyColumn(Checkable column) {
        super(Strings.portColumnTitle.format(new String[0]), column, false);
    }
}
