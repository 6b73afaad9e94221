package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The tributary capability table of a plugin: one row for each supported setting, keyed by the
 * tributary rate and the link type. ObjectOperations reads it through getCapacities and call.
 */
final class CapacityDispatcher
{
    /** The rate column of the capability rows (a TransmissionRate). */
    static final ObjectDef RATE = MibDefinitions.rateKey;

    /** The link type column of the capability rows (a LinkType2). */
    static final ObjectDef LINK_TYPE = MibDefinitions.tribConfigCapabilityType;

    /** Every column that is read from the capability rows. */
    static final ObjectDef[] COLUMNS = {
        RATE, LINK_TYPE, MibDefinitions.CAPACITY_SIZE, MibDefinitions.tribConfigImpedance,
        MibDefinitions.tribConfigLineEncoding, MibDefinitions.tribConfigLineLength,
        MibDefinitions.CAPACITY_COMPARISON, MibDefinitions.CAPACITY_NEGATED_COMPARISON
    };

    final Table table;

    CapacityDispatcher(Table table)
    {
        this.table = table;
    }

    /**
     * Groups the rows by their key, a list of [rate, link type], in row order. Each value is the
     * list of the rows stored for that key. Rows that do not name both a rate and a link type
     * are left out, so every key names both.
     */
    final Map getCapacities()
    {
        Map map = new LinkedHashMap();
        for (int i = 0; i < this.table.size2(); i++)
        {
            if (this.table.getValue(i, RATE) == null || this.table.getValue(i, LINK_TYPE) == null)
                continue;
            List key = Arrays.asList(new Object[] {
                this.table.getValue(i, RATE), this.table.getValue(i, LINK_TYPE) });
            List rows = (List) map.get(key);
            if (rows == null)
            {
                rows = new ArrayList();
                map.put(key, rows);
            }
            rows.add(new RowValues(this.table, i, COLUMNS));
        }
        return map;
    }

    /**
     * Reads the column from the first row stored for the key; the fallback is returned when no row
     * is stored for it or the row holds no value in that column.
     */
    final Object call(Checkable column, Object fallback, Object[] key)
    {
        List rows = (List) getCapacities().get(Arrays.asList(key));
        if (rows == null || rows.isEmpty())
            return fallback;
        Object value = ((RowValues) rows.get(0)).getValue2(column);
        return value == null ? fallback : value;
    }

    /**
     * The rows stored for a rate and a link type; an empty list when there are none.
     */
    final List rowsFor(Object rate, Object linkType)
    {
        List rows = (List) getCapacities().get(Arrays.asList(new Object[] { rate, linkType }));
        return rows == null ? new ArrayList() : rows;
    }
}
