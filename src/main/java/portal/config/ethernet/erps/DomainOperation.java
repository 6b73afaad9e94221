package portal.config.ethernet.erps;

import java.util.HashMap;

import portal.publishers.Operation2;
import portal.publishers.RowValues;

import unnamed.Decimal;
import unnamed.Factory;

/**
 * Maps each maintenance domain index to the index shown with the domain's name, for the domain
 * combos; an index with no domain row is shown by its number alone.
 */
final class DomainOperation implements Operation2, Factory {

    private final CeOamTables.Domain domain;

    DomainOperation(IsolationPanel owner, CeOamTables.Domain domain) {
        this.domain = domain;
    }

    public final Object operate() {
        HashMap names = new HashMap();
        for (int i = 0; i < domain.size2(); i++) {
            Decimal index = (Decimal) domain.getValue(i, domain.index());
            names.put(index, new NamedIdentifier(index, OamTreeItem.createDomainName(new RowValues(domain, i))));
        }
        return new DefaultingMap(names, this);
    }

    public final Object create(Object index) {
        return new NamedIdentifier((Decimal) index, "");
    }
}
