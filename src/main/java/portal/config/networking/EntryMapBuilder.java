/*
 * Turns every row of the source table into a HashMap entry that maps the context for the row's
 * slot to the pair of its first and second addresses; the slot is the first component of the row's
 * instance index.
 */
package portal.config.networking;

import java.util.HashMap;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.IpAddress;
import unnamed.IpAddressPair;
import unnamed.ObjectIdentifier2;

import wmt.common.framework.ContextId;

import syviza.definition.MibDefinitions;

final class EntryMapBuilder implements Operation2 {
    private Table source;

    EntryMapBuilder(Table table) {
        source = table;
    }

    public final Object operate() {
        EntryMapBuilder entryMapBuilder = this;
        HashMap hashMap = new HashMap();
        for (int i = 0; i < entryMapBuilder.source.size2(); i++) {
            // Rows with the same slot number overwrite each other, so the last such row wins; both
            // address columns must hold IpAddress values or the cast fails.
            hashMap.put(ContextId.fromSlotNumber(((ObjectIdentifier2) entryMapBuilder.source.getValue(i, Table.INSTANCE_COLUMN)).getInt(0)), new IpAddressPair((IpAddress) entryMapBuilder.source.getValue(i, MibDefinitions.firstAddress), (IpAddress) entryMapBuilder.source.getValue(i, MibDefinitions.secondAddress)));
        }
        return hashMap;
    }
}
