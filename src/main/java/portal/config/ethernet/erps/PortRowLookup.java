package portal.config.ethernet.erps;

import java.util.HashMap;

import portal.publishers.Operation2;

import unnamed.Decimal;
import unnamed.Factory;

/**
 * Maps each ring id of the ERPS table to the id shown with the ring's name; an id with no ring
 * row is made by the given factory.
 */
final class PortRowLookup implements Operation2 {

    private final CeErpsTable table;
    private final Factory factory;

    PortRowLookup(CeErpsTable table, Factory factory) {
        this.table = table;
        this.factory = factory;
    }

    public final Object operate() {
        HashMap names = new HashMap();
        for (int i = 0; i < table.size2(); i++) {
            Decimal id = (Decimal) table.ringId().getCell(i);
            names.put(id, new NamedIdentifier(id, (String) table.name().getCell(i)));
        }
        return new DefaultingMap(names, factory);
    }
}
