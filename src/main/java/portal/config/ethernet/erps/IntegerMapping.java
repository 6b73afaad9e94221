/*
 * Holds a fixed list of integer (from, to) pairs and can write it into a two-column table, store
 * it in Preferences, or test whether a table already holds it. apply rewrites table rows in place.
 * applies reads the table back through createMappings and compares the two lists. Equality and
 * hashing are computed reflectively from the instance fields.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.RowValues;
import portal.publishers.Table;
import unnamed.Applicator;
import unnamed.Decimal;
import unnamed.Expression2;
import unnamed.NumberUtil;
import unnamed.Pair;
import unnamed.ReflectionUtils;
import syviza.definition.MibDefinitions;

public final class IntegerMapping implements Applicator, Expression2 {
    public static String CUSTOM = "[Custom]";
    private static final String FROM = "from";
    private static final String TO = "to";
    private final Checkable _from;
    private final Checkable _to;
    /**
     * Elements are Pairs with Integer _x as the from value and _y as the to value. The constructor
     * copies the given list's elements in, so later changes to that list don't reach this one.
     */
    private final List _mappings = new ArrayList();
    public static final MappingConfig INGRESS_MAPPING = new MappingConfig(MibDefinitions.INGRESS_MAPPING_FROM, MibDefinitions.INGRESS_MAPPING_TO);
    public static final MappingConfig EGRESS_MAPPING = new MappingConfig(MibDefinitions.EGRESS_MAPPING_FROM, MibDefinitions.EGRESS_MAPPING_TO);

    public IntegerMapping(Checkable from, Checkable to, List list) {
        this._from = from;
        this._to = to;
        this._mappings.addAll(list);
    }

    @Override // unnamed.Applicator
    public final void save(Preferences prefs) {
        // Keys are numbered from zero, so two pairs give from0, to0, from1, to1.
        int i = 0;
        for (Pair pair : (List<Pair>) this._mappings) {
            prefs.putInt(new StringBuffer().append(FROM).append(i).toString(), ((Integer) pair._x).intValue());
            prefs.putInt(new StringBuffer().append(TO).append(i).toString(), ((Integer) pair._y).intValue());
            i++;
        }
    }

    @Override // unnamed.Applicator
    public final void apply(Object value) { ChoosableTable choosableTable = (ChoosableTable) value;
        int i;
        // Table row i receives pair i: existing rows are overwritten and missing rows are
        // appended. When the loop ends, i equals the number of pairs.
        for (i = 0; i < this._mappings.size(); i++) {
            Pair pair = (Pair) this._mappings.get(i);
            RowValues withValue = new RowValues().withValue(this._from, new Decimal(((Integer) pair._x).intValue())).withValue(this._to, new Decimal(((Integer) pair._y).intValue()));
            if (i < choosableTable.size2()) {
                withValue.loadRow(choosableTable, i);
            } else {
                choosableTable.addRow(withValue);
            }
        }
        // Removes surplus rows by deleting index i repeatedly, since each removal shifts the next
        // row down. A four-row table with two pairs loses rows 2 and 3 this way, and an empty pair
        // list empties the table.
        for (int f = choosableTable.size2(); f > i; f--) {
            choosableTable.removeRow(i);
        }
    }

    @Override // unnamed.Applicator
    public final boolean applies(Object value) { ChoosableTable choosableTable = (ChoosableTable) value;
        // List.equals compares position by position, so the same pairs in another row order don't
        // match. Rows that createMappings skips for a null cell don't count against a match.
        return this._mappings.equals(createMappings(choosableTable, this._from, this._to));
    }

    /**
     * Reads every row's from and to Decimal cells as boxed ints, keeping table order.
     */
    static List createMappings(Table table, Checkable from, Checkable to) {
        ArrayList mappings = new ArrayList();
        for (int i = 0; i < table.size2(); i++) {
            Decimal fromValue = (Decimal) table.getValue(i, from);
            Decimal toValue = (Decimal) table.getValue(i, to);
            // A row with a null cell is logged and skipped, since it holds no complete pair.
            if (fromValue == null || toValue == null) {
                System.out.println("IntegerMapping::createMappings ");
                continue;
            }
            mappings.add(Pair.create(NumberUtil.boxInt(fromValue.intValue()), NumberUtil.boxInt(toValue.intValue())));
        }
        return mappings;
    }

    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    /**
     * Renders pairs as (1&rarr;2) (3&rarr;4), separated by single spaces, with an HTML arrow
     * entity between the values. An empty list gives an empty string.
     */
    public final String toDisplayString() {
        StringBuffer stringBuffer = new StringBuffer();
        for (Pair pair : (List<Pair>) this._mappings) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append(" ");
            }
            stringBuffer.append("(");
            stringBuffer.append(pair._x);
            stringBuffer.append("&rarr;");
            stringBuffer.append(pair._y);
            stringBuffer.append(")");
        }
        return stringBuffer.toString();
    }
}
