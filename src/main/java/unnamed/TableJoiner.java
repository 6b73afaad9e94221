/*
 * Joins tables on a key that a Converter computes per row, and writes edits on joined rows back to
 * the source tables. getRows2 indexes the right table by key, then walks the left table in order,
 * merging each row with its match or the fallback row. Hidden L and R columns record source row
 * indexes, which filterRows later uses to copy changed values back. combine reduces any number of
 * tables to nested pairwise joins; union keeps unmatched left rows and intersect drops them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TableJoiner
implements portal.publishers.TableDefinition {

  private portal.publishers.Table left;
  private Converter leftKey;
  private portal.publishers.Table right;
  private Converter rightKey;
  // Hidden columns holding each joined row's index in its source table.
  private portal.publishers.Checkable leftMarker;
  private portal.publishers.Checkable rightMarker;
  /**
   * Row merged into a left row that has no right match; null means such rows are dropped. Its R
   * value is -1, so filterRows never writes it back to the right table.
   */
  private portal.publishers.RowValues fallback;

  private TableJoiner(
      portal.publishers.Table left,
      Converter leftKey,
      portal.publishers.Table right,
      Converter rightKey,
      portal.publishers.RowValues defaults) {
    leftMarker = new portal.publishers.NamedColumn("L", false);
    rightMarker = new portal.publishers.NamedColumn("R", false);
    this.left = left;
    this.leftKey = leftKey;
    this.right = right;
    this.rightKey = rightKey;
    // Null defaults give inner-join behaviour; combine passes null when intersecting.
    if (defaults == null) {
      fallback = null;
      return;
    }
    fallback = defaults.withValue(
                 rightMarker, NumberUtil.boxInt(-1)
               );
  }

  /**
   * The result is a CombinedTable driven by this definition; combine passes the same converter for
   * both sides.
   */
  public static portal.publishers.Table join(
      portal.publishers.Table left,
      Converter leftKey,
      portal.publishers.Table right,
      Converter rightKey,
      portal.publishers.RowValues defaults
  ) {
    return new portal.publishers.CombinedTable(
             new TableJoiner(left, leftKey, right, rightKey, defaults));
  }

  /**
   * The rows of the left table with the matching right row's columns added, matched on the
   * instance column; a left row without a match keeps empty right columns.
   */
  public static portal.publishers.Table join(
      portal.publishers.Table left,
      portal.publishers.Table right
  ) {
    return union(left, right);
  }

  /**
   * Binds the object rows of a scope to the columns read for the same instances, so each column
   * row also carries the object values of its instance.
   */
  public static portal.publishers.Table bindColumns(
      portal.publishers.Table columns,
      portal.publishers.Table rows
  ) {
    return union(columns, rows);
  }

  /**
   * Rows survive only when their instance appears in every table, because each nested join drops
   * unmatched rows.
   */
  public static portal.publishers.Table intersect(
      portal.publishers.Table... tables
  ) {
    return combine(
             new PublisherHelper(portal.publishers.Table.INSTANCE_COLUMN),
             true,
             tables
           );
  }

  /**
   * Every row of the first table is kept, padded with an empty RowValues when unmatched; instances
   * found only in later tables are not added.
   */
  public static portal.publishers.Table union(
      portal.publishers.Table... tables
  ) {
    return combine(
             new PublisherHelper(portal.publishers.Table.INSTANCE_COLUMN),
             false,
             tables
           );
  }

  /**
   * Five tables split into 2 and 3, and the 3 into 1 and 2, giving join(join(t0,t1), join(t2,
   * join(t3,t4))). A single table is returned as is.
   */
  public static portal.publishers.Table combine(
      Converter converter,
      boolean intersect,
      portal.publishers.Table... tables
  ) {
    portal.publishers.Table[] firstHalf;
    portal.publishers.Table[] secondHalf;
    // Splits the tables in halves until pairs remain, then joins each pair.
    while (tables.length != 1) {
      if (tables.length == 2) {
        return join(
                 tables[0],
                 converter,
                 tables[1],
                 converter,
                 intersect ? null : new portal.publishers.RowValues()
               );
      }
      firstHalf = (portal.publishers.Table[]) ArrayUtils.copyOfRange(
                    tables, 0, tables.length / 2);
      secondHalf = (portal.publishers.Table[]) ArrayUtils.copyOfRange(
                     tables, tables.length / 2, tables.length);
      tables = new portal.publishers.Table[]{
        combine(converter, intersect, firstHalf),
        combine(converter, intersect, secondHalf)
      };
    }
    return tables[0];
  }

  /**
   * Lists the left columns first, then the right, each in its own order. The L and R marker
   * columns are not included, and a column present in both tables appears twice.
   */
  @Override
  public final portal.publishers.Checkable[] getColumns2() {
    portal.publishers.Checkable[][] columnGroups;
    portal.publishers.Checkable[] columns = new portal.publishers.Checkable[
        (columnGroups = new portal.publishers.Checkable[][]{
          left.getColumns(), right.getColumns()
        })[0].length + columnGroups[1].length];
    int index = 0;
    portal.publishers.Checkable[][] groups = columnGroups;
    int groupCount = columnGroups.length;
    for (int g = 0; g < groupCount; g++) {
      portal.publishers.Checkable[] group = groups[g];
      for (int k = 0; k < group.length; k++) {
        columns[index] = group[k];
        index++;
      }
    }
    return columns;
  }

  @Override
  public final portal.publishers.Subscribable[] getItems() {
    return new portal.publishers.Subscribable[]{
             left, right
           };
  }

  @Override
  public final List getRows2() {
    System.currentTimeMillis();
    List list = new ArrayList();
    Map map = new HashMap();
    // The right side goes into a HashMap keyed by converter output. When two right rows share a
    // key, the later index replaces the earlier, so only it can be joined.
    for (int i = 0; i < right.size2(); i++) {
      portal.publishers.RowValues row = new portal.publishers.RowValues(
                                          right, i).withValue(rightMarker, NumberUtil.boxInt(i));
      map.put(rightKey.convert(row), row);
    }
    // Output keeps left table order. Each left row appears at most once, merged with its match or
    // the fallback, and it is dropped when both are null.
    for (int i = 0; i < left.size2(); i++) {
      portal.publishers.RowValues row = new portal.publishers.RowValues(
                                          left, i).withValue(leftMarker, NumberUtil.boxInt(i));
      portal.publishers.RowValues match;
      if ((match =
             (portal.publishers.RowValues) map.get(leftKey.convert(row)))
          == null) {
        match = fallback;
      }
      if (match != null) {
        list.add(row.merge(match));
      }
    }
    return list;
  }

  /**
   * Write-back path: each joined row's values go to the left row named by its L marker and the
   * right row named by its R marker. Always returns null.
   */
  @Override
  public final List filterRows(List rows) {
    for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
      portal.publishers.RowValues row;
      copyRow(
          row = (portal.publishers.RowValues) iterator.next(),
          left,
          (Integer) row.getValue2(leftMarker)
      );
      copyRow(row, right, (Integer) row.getValue2(rightMarker));
    }
    return null;
  }

  private static void copyRow(
      portal.publishers.RowValues source,
      portal.publishers.Table table,
      Integer index
  ) {
    // A missing marker or an index outside the table, including the -1 fallback marker, skips that
    // side. Only columns whose isSatisfied() holds and whose value differs are written, so
    // unchanged cells trigger no setValue.
    if ((index != null) && (index.intValue() >= 0)
        && (index.intValue() < table.size2())) {
      portal.publishers.RowValues target =
        new portal.publishers.RowValues(table, index.intValue());
      portal.publishers.Checkable[] columns;
      for (int i = 0, length = (columns = table.getColumns()).length; i < length; i++) {
        portal.publishers.Checkable column;
        if (((column = columns[i]).isSatisfied())
            && (!Checks.equalsNullSafe(target.getValue2(column),
                                       source.getValue2(column)))) {
          table.setValue(index.intValue(), column, source.getValue2(column));
        }
      }
    }
  }

  @Override
  public final Integer getSize2() {
    return null;
  }

  public TableJoiner() {}

  public static portal.publishers.Table renameColumn(
      portal.publishers.Table t, portal.publishers.Checkable col,
      portal.publishers.Checkable alias
  ) {
    return new portal.publishers.CombinedTable(
             new StatusTableModel(t, alias, col));
  }

  /**
   * Resolves the same resolver against the scope and its cached form, then compares the two
   * resulting tables in a ComparisonTableModel using the given columns.
   */
  public static portal.publishers.Table joinOn(
      Scope scope,
      FkResolver2 resolver,
      portal.publishers.Checkable flagColumn,
      portal.publishers.Checkable leftColumn,
      portal.publishers.Checkable diffColumn) {
    portal.publishers.Table left = (portal.publishers.Table) resolver.resolve(
        scope);
    portal.publishers.Table right =
      (portal.publishers.Table) resolver.resolve(scope.cached());
    return new portal.publishers.CombinedTable(
             new ComparisonTableModel(left, leftColumn, right, diffColumn,
                                      flagColumn));
  }
}
