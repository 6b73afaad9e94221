/*
 * A named column that ignores its flag argument and whose isSatisfied check always fails.
 */
package unnamed;

import portal.publishers.NamedColumn;

final class DisabledEntry extends NamedColumn {

    DisabledEntry(String name, boolean flag) {
        super(name, false);
    }

    public final boolean isSatisfied() {
        return false;
    }
}
