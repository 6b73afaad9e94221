package portal.config.ethernet.erps;

import java.util.HashMap;

import portal.publishers.Operation2;
import portal.publishers.RowValues;
import portal.publishers.Table;

import unnamed.Decimal;
import unnamed.Factory;

/**
 * Maps each maintenance association index of the selected domain to the index shown with the
 * association's name; an index with no association row is shown by its number alone.
 */
final class AssociationOperation implements Operation2, Factory {

    private final Table associations;
    private final CeOamTables.DomainAssociation columns;

    AssociationOperation(IsolationPanel owner, Table associations, CeOamTables.DomainAssociation columns) {
        this.associations = associations;
        this.columns = columns;
    }

    public final Object operate() {
        HashMap names = new HashMap();
        for (int i = 0; i < associations.size2(); i++) {
            Decimal index = (Decimal) associations.getValue(i, columns.index());
            names.put(index, new NamedIdentifier(index, OamTreeItem.createDomainAssociationName(new RowValues(associations, i))));
        }
        return new DefaultingMap(names, this);
    }

    public final Object create(Object index) {
        return new NamedIdentifier((Decimal) index, "");
    }
}
