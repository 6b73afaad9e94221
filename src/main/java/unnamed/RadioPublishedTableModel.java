/*
 * Table definition that shows each row of a source table together with its group. The key lists in
 * sourceSet name the groups, and only the first key of a group gets a visible row. getRows2 builds
 * rows with hidden key, index, group, snapshot and selection columns. filterRows writes edits back
 * and fans a change out to every source row of a group. buildIndexMap, which those methods and
 * updateSelections share, maps grouped keys to sorted source row indexes. createSelectionScalar
 * builds a publisher that watches the source table and the key sets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.BoundPair;
import portal.publishers.Checkable;
import portal.publishers.CompositePublisher2;
import portal.publishers.NamedColumn;
import portal.publishers.NoopCallback;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import syviza.definition.MibDefinitions;

public final class RadioPublishedTableModel
    implements TableDefinition
{

    /**
     * The extra column wrappers read and write values per row in the context of a group, and the
     * key function maps each source row to the key used to match key lists.
     */
    public RadioPublishedTableModel(Checkable checkable, ValueCell groupFactory, portal.publishers.Table table, List list, Converter converter, 
            ValueCell keySets, OperandWrapper... wrappers)
    {
        extraColumns = new ArrayList();
        keyColumn = new NamedColumn(false);
        indexColumn = new NamedColumn(false);
        rowColumn = new NamedColumn(false);
        extraSources = list;
        // The check column, group factory and converter must not be null; the table, the extra
        // source list and the key-set cell are not checked.
        Checks.requireNonNull(checkable, groupFactory, converter);
        groupColumn = checkable;
        groupSource = groupFactory;
        rowSource = table;
        keyFunction = converter;
        sourceSet = keySets;
        extraColumns.addAll(Arrays.asList(wrappers));
    }

    /**
     * Wraps plain columns in operand wrappers, keeping the given order.
     */
    public RadioPublishedTableModel(Checkable checkable, ValueCell groupFactory, portal.publishers.Table table, List list, Converter converter, 
            ValueCell keySets, Checkable... columns)
    {
        this(checkable, groupFactory, table, list, converter, keySets, toSortedEntries(columns));
    }

    private static OperandWrapper[] toSortedEntries(Checkable columns[])
    {
        List list = new ArrayList();
        Checkable array[];
        int j = (array = columns).length;
        for(int i = 0; i < j; i++)
        {
            Checkable checkable = array[i];
            list.add(new OperandWrapper(checkable));
        }

        return (OperandWrapper[])list.toArray(new OperandWrapper[0]);
    }

    /**
     * Columns come in a fixed order: key, index, group, snapshot row, selection, then the source
     * table's own columns, then each extra column not already listed. An extra column that is also
     * a table column therefore appears once.
     */
    public final Checkable[] getColumns2()
    {
        List list;
        (list = new ArrayList()).add(keyColumn);
        list.add(indexColumn);
        list.add(groupColumn);
        list.add(rowColumn);
        list.add(selectedColumn);
        list.addAll(Arrays.asList(rowSource.getColumns()));
        for(Iterator iterator = extraColumns.iterator(); iterator.hasNext();)
        {
            Checkable checkable = ((OperandWrapper)iterator.next()).context;
            if(!list.contains(checkable))
                list.add(checkable);
        }

        return (Checkable[])list.toArray(new Checkable[0]);
    }

    public final List getRows2()
    {
        // The first pass marks every non-first key of each group as hidden and creates a group
        // object for the first key from all of the group's keys.
        List list = new ArrayList();
        Set set = (Set)sourceSet.getValue();
        HashSet groupedKeys = new HashSet();
        HashMap groupByKey = new HashMap();
        for(Iterator iterator = set.iterator(); iterator.hasNext();)
        {
            List keys;
            // Empty key lists are skipped and produce no group.
            if(!(keys = (List)iterator.next()).isEmpty())
            {
                // The first key of a group stands for the group; the others get no row of their own.
                Iterator keyIterator = keys.iterator();
                Object key = keyIterator.next();
                while(keyIterator.hasNext())
                    groupedKeys.add(keyIterator.next());
                // If two key lists start with the same key, the later put replaces the earlier
                // group.
                groupByKey.put(key, ((Factory)groupSource.getValue()).create(keys));
            }
        }

        Map map = buildIndexMap();
        for(int i = 0; i < rowSource.size2(); i++)
        {
            RowValues sourceRow = new RowValues(rowSource, i);
            Object key = keyFunction.convert(sourceRow);
            // Rows keyed by a non-first group member get no row; for the key list [A, B], the row
            // with key B is skipped.
            if(groupedKeys.contains(key))
                continue;
            ValueRow row;
            (row = new ValueRow()).copyRowFrom(rowSource, i);
            row.setValue(rowColumn, sourceRow);
            Object group;
            // An ungrouped key gets a group of its own, created from a single-key list.
            if((group = groupByKey.get(key)) == null)
                group = ((Factory)groupSource.getValue()).create(Arrays.asList(new Object[] {
                    key
                }));
            row.setValue(keyColumn, key);
            // The index column records the source row position that filterRows writes back to for
            // ungrouped rows.
            row.setValue(indexColumn, NumberUtil.boxInt(i));
            SortedSet groupRows = (SortedSet)map.get(key);
            List selection = new ArrayList();
            // The selection lists the source rows of the whole group, or just this row when the
            // key has no group entry.
            if(groupRows == null)
            {
                selection.add(sourceRow);
            } else
            {
                for(Iterator rowIterator = groupRows.iterator(); rowIterator.hasNext();)
                {
                    int j = ((Integer)rowIterator.next()).intValue();
                    selection.add(new RowValues(rowSource, j));
                }

            }
            row.setValue(selectedColumn, selection);
            Iterator extraIterator = extraColumns.iterator();
            do
            {
                if(!extraIterator.hasNext())
                    break;
                OperandWrapper extra;
                // Each extra column value is read from the source row in the context of its group.
                row.setValue((extra = (OperandWrapper)extraIterator.next()).context, extra.read(rowSource, i, group));
            } while(true);
            row.setValue(groupColumn, group);
            list.add(new RowValues(row));
        }

        return list;
    }

    public final List filterRows(List list)
    {
        // Returns null, because edits are written straight into the source table.
        Map map = buildIndexMap();
        // Lets a changed column be written through its wrapper when it has one, and directly
        // otherwise.
        HashMap wrapperByColumn = new HashMap();
        for(Iterator iterator = extraColumns.iterator(); iterator.hasNext();)
        {
            OperandWrapper wrapper = (OperandWrapper)iterator.next();
            wrapperByColumn.put(wrapper.context, wrapper);
        }

        for(Iterator rowIterator = list.iterator(); rowIterator.hasNext();)
        {
            RowValues row;
            // Each edited row is compared column by column against the snapshot of its source row
            // that getRows2 stored.
            RowValues sourceRow = (RowValues)(row = (RowValues)rowIterator.next()).getValue2(rowColumn);
            Object group = row.getValue2(groupColumn);
            Checkable columns[];
            int j = (columns = getColumns2()).length;
            for(int i = 0; i < j; i++)
            {
                Checkable checkable = columns[i];
                // Only persistent columns whose value differs from the row snapshot are written.
                if(!Checks.equalsNullSafe(row.getValue2(checkable), sourceRow.getValue2(checkable)) && checkable.isSatisfied())
                {
                    Set set;
                    if((set = (Set)map.get(row.getValue2(keyColumn))) != null)
                    {
                        // A changed grouped row is written to every source row of its group.
                        OperandWrapper wrapper = (OperandWrapper)wrapperByColumn.get(checkable);
                        for(Iterator indexIterator = set.iterator(); indexIterator.hasNext();)
                        {
                            Integer index = (Integer)indexIterator.next();
                            if(wrapper == null)
                                rowSource.setValue(index.intValue(), checkable, row.getValue2(checkable));
                            else
                                wrapper.write(rowSource, index.intValue(), row.getValue2(checkable), group);
                        }

                        continue;
                    }
                    // Ungrouped rows are written only when the value also differs from the live
                    // source table, so an unchanged value is not set again.
                    Integer rowIndex = (Integer)row.getValue2(indexColumn);
                    if(!Checks.equalsNullSafe(row.getValue2(checkable), rowSource.getValue(rowIndex.intValue(), checkable)))
                        rowSource.setValue(rowIndex.intValue(), checkable, row.getValue2(checkable));
                }
            }

        }

        return null;
    }

    // Maps each grouped key to the sorted row indexes of all keys in its group.
    private Map buildIndexMap()
    {
        HashMap index = new HashMap();
        HashMap groupKeys = new HashMap();
        HashMap rowByKey = new HashMap();
        for(int i = 0; i < rowSource.size2(); i++)
        {
            Object key = keyFunction.convert(new RowValues(rowSource, i));
            // When two source rows share a key, the later row's index wins.
            rowByKey.put(key, NumberUtil.boxInt(i));
        }

        for(Iterator iterator = ((Set)sourceSet.getValue()).iterator(); iterator.hasNext();)
        {
            List keys = (List)iterator.next();
            for(Iterator memberIterator = keys.iterator(); memberIterator.hasNext();)
            {
                Object member = memberIterator.next();
                for(Iterator otherIterator = keys.iterator(); otherIterator.hasNext();)
                    ((Set)CollectionUtils.putIfAbsent(groupKeys, member, new TreeSet())).add(otherIterator.next());
            }

        }

        // Only keys present in the source table get an entry, and members missing from the table
        // add no index; with A at row 0 and B at row 3, both A and B map to {0, 3}.
        for(int j = 0; j < rowSource.size2(); j++)
        {
            Object key = keyFunction.convert(new RowValues(rowSource, j));
            Set set;
            if((set = (Set)groupKeys.get(key)) != null)
            {
                TreeSet rows = new TreeSet();
                Iterator memberIterator = set.iterator();
                do
                {
                    if(!memberIterator.hasNext())
                        break;
                    Object member = memberIterator.next();
                    if((Integer)rowByKey.get(member) != null)
                        rows.add(Integer.valueOf(((Integer)rowByKey.get(member)).intValue()));
                } while(true);
                index.put(key, rows);
            }
        }

        return index;
    }

    /**
     * Depends on the key sets, the source table, the group factory cell and any extra sources
     * given at construction.
     */
    public final Subscribable[] getItems()
    {
        List list;
        (list = new ArrayList()).add(sourceSet);
        list.add(rowSource);
        list.add(groupSource);
        list.addAll(extraSources);
        return (Subscribable[])list.toArray(new Subscribable[0]);
    }

    public final Integer getSize2()
    {
        return null;
    }

    public final Stateful createSelectionScalar()
    {
        // The selection publisher starts as true and watches the source table with a no-op
        // callback and the key sets through a SetSyncListener bound to this model.
        CompositePublisher2 selection;
        (selection = new CompositePublisher2(DisplayFlags.box(true))).setEntries(new BoundPair[] {
            new BoundPair(rowSource, new NoopCallback()), new BoundPair(sourceSet, new SetSyncListener(this, selection))
        });
        return selection;
    }

    // Copies the extra column values of the first row of each group to the group's other rows.
    public final void updateSelections()
    {
        Map map = buildIndexMap();
        int i = 0;
        // visited holds source row indexes already handled, directly or as members of an earlier
        // group, so each group is processed once.
        HashSet visited = new HashSet();
        Iterator iterator = RowValues.rowsOf(rowSource).iterator();
        while(iterator.hasNext()) 
        {
            RowValues row = (RowValues)iterator.next();
            if(visited.contains(NumberUtil.boxInt(i)))
            {
                i++;
                continue;
            }
            visited.add(NumberUtil.boxInt(i));
            SortedSet groupRows;
            if((groupRows = (SortedSet)map.get(keyFunction.convert(row))) != null)
            {
                for(Iterator extraIterator = extraColumns.iterator(); extraIterator.hasNext();)
                {
                    OperandWrapper extra = (OperandWrapper)extraIterator.next();
                    OperandWrapper column = extra;
                    // The column must be persistent and its wrapper enabled.
                    if(!extra.context.isSatisfied() || !column.isEnabled())
                        continue;
                    if(MibDefinitions.TRACED_OBJECT.equals(column.context))
                        System.out.println("RadioPublishedTable::set ");
                    SortedSet readRows = groupRows;
                    OperandWrapper readColumn = column;
                    // The value comes from the lowest row index of the group, and a null there
                    // leaves the group unchanged for this column.
                    Object firstValue = null;
                    Iterator readIterator;
                    if((readIterator = readRows.iterator()).hasNext())
                    {
                        int j = ((Integer)readIterator.next()).intValue();
                        firstValue = rowSource.getValue(j, readColumn.context);
                    }
                    Object value;
                    if((value = firstValue) != null)
                    {
                        for(Iterator rowIterator = groupRows.iterator(); rowIterator.hasNext();)
                        {
                            Integer index = (Integer)rowIterator.next();
                            // Visited rows, including the current one, are not written; group {0,
                            // 3} handled at row 0 copies row 0's value to row 3 only.
                            if(!visited.contains(NumberUtil.boxInt(index.intValue())))
                                rowSource.setValue(index.intValue(), column.context, value);
                        }

                    }
                }

                // Marks the whole group so that its later rows are skipped.
                visited.addAll(groupRows);
            }
            i++;
        }
    }

    /**
     * Cell holding a set of key lists, one list per group, which getRows2, buildIndexMap and the
     * selection publisher all read.
     */
    final ValueCell sourceSet;
    private final Checkable keyColumn;
    private final Checkable indexColumn;
    private final Checkable rowColumn;
    private final ValueCell groupSource;
    private final Checkable groupColumn;
    private final portal.publishers.Table rowSource;
    private final Converter keyFunction;
    /**
     * OperandWrapper entries, each pairing a column with the logic that reads and writes it.
     */
    private final List extraColumns;
    private final List extraSources;
    /**
     * Static and shared by all instances; per row, it holds the list of source rows in the row's
     * group.
     */
    public static final Checkable selectedColumn = new NamedColumn(false);

}
