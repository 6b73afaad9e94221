package portal.ui.widgets;

import java.util.Set;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;

/**
 * The set of ports whose rows are checked in a table, sorted; writing a set checks exactly the
 * rows of its ports.
 */
final class CheckedSetBinding implements Operation {
    private Table table;
    private Checkable checked;
    private Checkable port;

    CheckedSetBinding(Table table, Checkable checked, Checkable port) {
        this.table = table;
        this.checked = checked;
        this.port = port;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{this.table};
    }

    public final Object operate() {
        Set ports = new TreeSet();
        for (int i = 0; i < this.table.size2(); i++) {
            if (Boolean.TRUE.equals(this.table.getValue(i, this.checked))) {
                ports.add(this.table.getValue(i, this.port));
            }
        }
        return ports;
    }

    public final void inverse(Object value) {
        Set ports = (Set) value;
        for (int i = 0; i < this.table.size2(); i++) {
            this.table.setValue(i, this.checked, Boolean.valueOf(ports.contains(this.table.getValue(i, this.port))));
        }
    }
}
