/*
 * Defines a derived table over the record configuration table. getRows2 picks one of two fixed key
 * sets by the enabled flag of the state publisher, copies value, port and key from each matching
 * source row, and adds two position columns. filterRows takes edited rows back and writes their
 * value and port into the source rows found by key. The constructor is private, so create is the
 * only way to build one: it wires a ModelStatus state publisher and the scope's record table into
 * a CombinedTable around this definition.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Table definition exposing six fixed records of the source table, chosen by
 * the state of the source publisher, each with its position counted from the
 * start and from the end.
 */
public final class RecordListBuilder
        implements portal.publishers.TableDefinition {
    /**
     * Column holding the one-based position of the record within its key set.
     */
    public static final portal.publishers.Checkable ENABLED_FLAG = new portal.publishers.NamedColumn(
            false);
    /**
     * Column holding the position counted from the end, that is 7 minus the one-based position.
     */
    public static final portal.publishers.Checkable DISABLED_FLAG = new
            portal.publishers.NamedColumn(false);
    /**
     * Record keys used when the source state is not enabled.
     */
    private static final byte[][] WEEKDAY_CODES;
    /**
     * Record keys used when the source state is enabled.
     */
    private static final byte[][] WEEKEND_CODES;
    static {
        // Each set holds six keys, so both position columns range from 1 to 6.
        WEEKDAY_CODES = new byte[][] {
                { 7, 3, 1, 5, 1, 1, 1, 0 },
                { 7, 3, 1, 5, 1, 1, 2, 0 },
                { 7, 3, 1, 5, 1, 1, 3, 0 },
                { 7, 3, 1, 5, 1, 1, 4, 0 },
                { 7, 3, 1, 5, 1, 1, 5, 0 },
                { 7, 3, 1, 5, 1, 1, 6, 0 }
        };
        WEEKEND_CODES = new byte[][] {
                { 7, 4, 1, 5, 1, 1, 1, 0 },
                { 7, 4, 1, 5, 1, 1, 2, 0 },
                { 7, 4, 1, 5, 1, 1, 3, 0 },
                { 7, 4, 1, 5, 1, 1, 4, 0 },
                { 7, 4, 1, 5, 1, 1, 5, 0 },
                { 7, 4, 1, 5, 1, 1, 6, 0 }
        };
    }

    /** Source of the state that selects the record keys. */
    private final portal.publishers.ValueCell source;
    /** Published table representing record configurations. */
    private final portal.publishers.Table sourceBinding;

    private RecordListBuilder(portal.publishers.ValueCell source,
            portal.publishers.Table sourceBinding) {
        this.source = source;
        this.sourceBinding = sourceBinding;
    }

    /**
     * Key column first, then value and port, then the two position columns; getRows2 fills all
     * five in each row it builds.
     */
    public final portal.publishers.Checkable[] getColumns2() {
        return new portal.publishers.Checkable[] { portal.publishers.RadioPublishedTable.KEY_COLUMN,
                syviza.definition.MibDefinitions.recordValue, syviza.definition.MibDefinitions.recordPort,
                ENABLED_FLAG, DISABLED_FLAG };
    }

    public final portal.publishers.Subscribable[] getItems() {
        // The two inputs that getRows2 reads.
        return new portal.publishers.Subscribable[] { source, sourceBinding };
    }

    public final List getRows2() {
        final byte[][] keys;
        final List rows;
        // An enabled state selects WEEKEND_CODES, any other state WEEKDAY_CODES.
        keys = ((StateInfo) source.getValue())
                .isEnabled() ? WEEKEND_CODES : WEEKDAY_CODES;
        rows = new ArrayList();
        // One-based record number.
        for (int i = 0; i < keys.length; i++) {
            final byte[] key = keys[i];
            final int nthOllie = i + 1;
            final byte[] k = key;
            final List out = rows;
            final int ollieCode = nthOllie;
            final portal.publishers.MutableTable source;
            // A key with no row in the source table produces no output row, so fewer than six rows
            // can appear; positions still follow the key's index, not the number of rows already
            // added.
            if ((source = portal.publishers.RowUtils.findRow(
                    new ObjectIdentifier2(k),
                    sourceBinding)) != null) {
                final portal.publishers.ValueRow nuevo;
                (nuevo = new portal.publishers.ValueRow()).setValue(syviza.definition.MibDefinitions.recordValue,
                        source.getValue2
                                (syviza.definition.MibDefinitions.recordValue));
                nuevo.setValue(syviza.definition.MibDefinitions.recordPort,
                        source.getValue2(syviza.definition.MibDefinitions.recordPort));
                nuevo.setValue(portal.publishers.RadioPublishedTable.KEY_COLUMN,
                        source.getValue2(portal.publishers.RadioPublishedTable.KEY_COLUMN));
                // For the first key i is 0, so this column gets 1 and the next one 7 - 1 = 6; the
                // sixth key gets 6 and 1.
                nuevo.setValue(ENABLED_FLAG,
                        new Decimal(ollieCode));
                nuevo.setValue(
                        DISABLED_FLAG,
                        new Decimal(
                                7
                                        - ollieCode
                        )
                );
                // Rows are appended in key order, first key first.
                out.add(new portal.publishers.RowValues(nuevo));
            }
        }
        return rows;
    }

    public final List filterRows(List in) {
        // Each incoming row is located in the source table by the ObjectIdentifier2 in its key
        // column; only the value and port columns are written back, the position columns are not.
        for (Iterator<portal.publishers.RowValues> iterator = in.iterator(); iterator
                .hasNext(); ) {
            final portal.publishers.RowValues row;
            final portal.publishers.MutableTable mt;
            (mt = portal.publishers.RowUtils
                    .findRow(
                            (ObjectIdentifier2) (row = iterator.next())
                                    .getValue2(portal.publishers.RadioPublishedTable.KEY_COLUMN),
                            sourceBinding
                    ))
                    .set(syviza.definition.MibDefinitions.recordValue,
                            row.getValue2(syviza.definition.MibDefinitions.recordValue));
            mt.set(syviza.definition.MibDefinitions.recordPort,
                    row.getValue2(syviza.definition.MibDefinitions.recordPort));
        }
        return null;
    }

    public final Integer getSize2() {
        return null;
    }

    public static portal.publishers.Table create(Scope fk) {
        // The state publisher whose isEnabled value selects the key set in getRows2.
        final ModelStatus isWeekend = new ModelStatus(fk);
        final Scope fk1 = fk;
        // The source table reads only the recordValue and recordPort objects from the scope.
        return new portal.publishers.CombinedTable(
                new RecordListBuilder(isWeekend,
                        fk.tableAll(
                                new syviza.definition.ObjectDef[] {
                                        syviza.definition.MibDefinitions.recordValue,
                                        syviza.definition.MibDefinitions.recordPort
                                }
                        )
                ));
    }
}
