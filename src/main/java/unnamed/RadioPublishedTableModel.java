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
     * The group column, group source and key converter must be non-null, while the table, extra
     * sources and set source are not checked.
     */
    public RadioPublishedTableModel(Checkable checkable, ValueCell valuecell, portal.publishers.Table table, List list, Converter converter, 
            ValueCell valuecell1, OperandWrapper... aoperandwrapper)
    {
        extraColumns = new ArrayList();
        keyColumn = new NamedColumn(false);
        indexColumn = new NamedColumn(false);
        rowColumn = new NamedColumn(false);
        extraSources = list;
        Checks.requireNonNull(checkable, valuecell, converter);
        groupColumn = checkable;
        groupSource = valuecell;
        rowSource = table;
        keyFunction = converter;
        sourceSet = valuecell1;
        extraColumns.addAll(Arrays.asList(aoperandwrapper));
    }

    public RadioPublishedTableModel(Checkable checkable, ValueCell valuecell, portal.publishers.Table table, List list, Converter converter, 
            ValueCell valuecell1, Checkable... acheckable)
    {
        this(checkable, valuecell, table, list, converter, valuecell1, toSortedEntries(acheckable));
    }

    /**
     * Wraps each column in its own OperandWrapper, keeping the given order.
     */
    private static OperandWrapper[] toSortedEntries(Checkable acheckable[])
    {
        List list = new ArrayList();
        Checkable acheckable1[];
        int j = (acheckable1 = acheckable).length;
        for(int i = 0; i < j; i++)
        {
            Checkable checkable = acheckable1[i];
            list.add(new OperandWrapper(checkable));
        }

        return (OperandWrapper[])list.toArray(new OperandWrapper[0]);
    }

    /**
     * Order is key, index, group, row, selected, then the table's columns, then extra columns not
     * already present.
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
        List list = new ArrayList();
        // The source set holds lists of keys, each list forming one group.
        Set set = (Set)sourceSet.getValue();
        HashSet hashset = new HashSet();
        HashSet hashset1 = new HashSet();
        HashMap hashmap = new HashMap();
        for(Iterator iterator = set.iterator(); iterator.hasNext();)
        {
            List list1;
            if(!(list1 = (List)iterator.next()).isEmpty())
            {
                // The first key of a group stands for the group; the others get no row of their own.
                Iterator iterator1 = list1.iterator();
                Object key = iterator1.next();
                while(iterator1.hasNext())
                    hashset.add(iterator1.next());
                // The group factory is called with the whole key list, so the group object belongs
                // to the first key.
                hashmap.put(key, ((Factory)groupSource.getValue()).create(list1));
            }
        }

        Map map = buildIndexMap();
        // Keys in no group still get a single-element group of their own.
        for(int i = 0; i < rowSource.size2(); i++)
        {
            RowValues rowvalues = new RowValues(rowSource, i);
            Object key = keyFunction.convert(rowvalues);
            if(hashset.contains(key))
                continue;
            ValueRow valuerow;
            (valuerow = new ValueRow()).copyRowFrom(rowSource, i);
            valuerow.setValue(rowColumn, rowvalues);
            Object group;
            if((group = hashmap.get(key)) == null)
                group = ((Factory)groupSource.getValue()).create(Arrays.asList(new Object[] {
                    key
                }));
            valuerow.setValue(keyColumn, key);
            valuerow.setValue(indexColumn, NumberUtil.boxInt(i));
            // A grouped row's selection lists every source row of its group, and an ungrouped row
            // lists only itself.
            SortedSet sortedset = (SortedSet)map.get(key);
            List selection = new ArrayList();
            if(sortedset == null)
            {
                selection.add(rowvalues);
            } else
            {
                for(Iterator iterator2 = sortedset.iterator(); iterator2.hasNext();)
                {
                    int j = ((Integer)iterator2.next()).intValue();
                    selection.add(new RowValues(rowSource, j));
                }

            }
            valuerow.setValue(selectedColumn, selection);
            Iterator iterator1 = extraColumns.iterator();
            do
            {
                if(!iterator1.hasNext())
                    break;
                OperandWrapper operandwrapper;
                // Extra column values are read with the row's group object as context.
                valuerow.setValue((operandwrapper = (OperandWrapper)iterator1.next()).context, operandwrapper.read(rowSource, i, group));
            } while(true);
            valuerow.setValue(groupColumn, group);
            list.add(new RowValues(valuerow));
        }

        return list;
    }

    /**
     * Writes edited cells back to the source table and always returns null.
     */
    public final List filterRows(List list)
    {
        Map map = buildIndexMap();
        HashMap hashmap = new HashMap();
        for(Iterator iterator = extraColumns.iterator(); iterator.hasNext();)
        {
            OperandWrapper operandwrapper = (OperandWrapper)iterator.next();
            hashmap.put(operandwrapper.context, operandwrapper);
        }

        for(Iterator iterator1 = list.iterator(); iterator1.hasNext();)
        {
            RowValues rowvalues;
            RowValues rowvalues1 = (RowValues)(rowvalues = (RowValues)iterator1.next()).getValue2(rowColumn);
            Object group = rowvalues.getValue2(groupColumn);
            Checkable acheckable[];
            int j = (acheckable = getColumns2()).length;
            for(int i = 0; i < j; i++)
            {
                Checkable checkable = acheckable[i];
                // Only persistent columns whose value differs from the row snapshot are written.
                if(!Checks.equalsNullSafe(rowvalues.getValue2(checkable), rowvalues1.getValue2(checkable)) && checkable.isSatisfied())
                {
                    Set set;
                    if((set = (Set)map.get(rowvalues.getValue2(keyColumn))) != null)
                    {
                        // A changed grouped row is written to every source row of its group.
                        OperandWrapper operandwrapper = (OperandWrapper)hashmap.get(checkable);
                        for(Iterator iterator2 = set.iterator(); iterator2.hasNext();)
                        {
                            Integer integer = (Integer)iterator2.next();
                            // Columns without a wrapper are written directly, and wrapped columns
                            // go through their own write with the group context.
                            if(operandwrapper == null)
                                rowSource.setValue(integer.intValue(), checkable, rowvalues.getValue2(checkable));
                            else
                                operandwrapper.write(rowSource, integer.intValue(), rowvalues.getValue2(checkable), group);
                        }

                        continue;
                    }
                    // An ungrouped row is written only when the table still holds a different
                    // value.
                    Integer integer1 = (Integer)rowvalues.getValue2(indexColumn);
                    if(!Checks.equalsNullSafe(rowvalues.getValue2(checkable), rowSource.getValue(integer1.intValue(), checkable)))
                        rowSource.setValue(integer1.intValue(), checkable, rowvalues.getValue2(checkable));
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
            // If two rows share a key, the later index wins.
            rowByKey.put(key, NumberUtil.boxInt(i));
        }

        for(Iterator iterator = ((Set)sourceSet.getValue()).iterator(); iterator.hasNext();)
        {
            List list1 = (List)iterator.next();
            for(Iterator iterator1 = list1.iterator(); iterator1.hasNext();)
            {
                Object member = iterator1.next();
                for(Iterator iterator3 = list1.iterator(); iterator3.hasNext();)
                    ((Set)CollectionUtils.putIfAbsent(groupKeys, member, new TreeSet())).add(iterator3.next());
            }

        }

        for(int j = 0; j < rowSource.size2(); j++)
        {
            Object key = keyFunction.convert(new RowValues(rowSource, j));
            Set set;
            if((set = (Set)groupKeys.get(key)) != null)
            {
                TreeSet treeset = new TreeSet();
                Iterator iterator2 = set.iterator();
                do
                {
                    if(!iterator2.hasNext())
                        break;
                    Object member = iterator2.next();
                    // Keys without a row in the table are dropped from the index set.
                    if((Integer)rowByKey.get(member) != null)
                        treeset.add(Integer.valueOf(((Integer)rowByKey.get(member)).intValue()));
                } while(true);
                index.put(key, treeset);
            }
        }

        return index;
    }

    /**
     * The set source comes first, then rows, groups and extra sources.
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
        CompositePublisher2 compositepublisher2;
        (compositepublisher2 = new CompositePublisher2(DisplayFlags.box(true))).setEntries(new BoundPair[] {
            new BoundPair(rowSource, new NoopCallback()), new BoundPair(sourceSet, new SetSyncListener(this, compositepublisher2))
        });
        return compositepublisher2;
    }

    // Copies the extra column values of the first row of each group to the group's other rows.
    public final void updateSelections()
    {
        Map map = buildIndexMap();
        int i = 0;
        HashSet hashset = new HashSet();
        // Index i tracks the row position, and visited rows are skipped so that each group is
        // handled once, from its lowest-index row.
        Iterator iterator = RowValues.rowsOf(rowSource).iterator();
        while(iterator.hasNext()) 
        {
            RowValues rowvalues = (RowValues)iterator.next();
            if(hashset.contains(NumberUtil.boxInt(i)))
            {
                i++;
                continue;
            }
            hashset.add(NumberUtil.boxInt(i));
            SortedSet sortedset;
            if((sortedset = (SortedSet)map.get(keyFunction.convert(rowvalues))) != null)
            {
                for(Iterator iterator1 = extraColumns.iterator(); iterator1.hasNext();)
                {
                    OperandWrapper operandwrapper = (OperandWrapper)iterator1.next();
                    OperandWrapper operandwrapper1 = operandwrapper;
                    OperandWrapper operandwrapper2 = operandwrapper;
                    // The column must be persistent and its wrapper enabled.
                    if(!operandwrapper.context.isSatisfied() || !operandwrapper1.isEnabled())
                        continue;
                    if(MibDefinitions.TRACED_OBJECT.equals(operandwrapper1.context))
                        System.out.println("RadioPublishedTable::set ");
                    SortedSet sortedset1 = sortedset;
                    OperandWrapper operandwrapper3 = operandwrapper1;
                    Object firstValue = null;
                    Iterator iterator2;
                    // The value is taken from the lowest row index in the group, and null values
                    // are not copied.
                    if((iterator2 = sortedset1.iterator()).hasNext())
                    {
                        int j = ((Integer)iterator2.next()).intValue();
                        firstValue = rowSource.getValue(j, operandwrapper3.context);
                    }
                    Object value;
                    if((value = firstValue) != null)
                    {
                        for(Iterator iterator3 = sortedset.iterator(); iterator3.hasNext();)
                        {
                            Integer integer = (Integer)iterator3.next();
                            // Rows handled earlier keep their values.
                            if(!hashset.contains(NumberUtil.boxInt(integer.intValue())))
                                rowSource.setValue(integer.intValue(), operandwrapper1.context, value);
                        }

                    }
                }

                hashset.addAll(sortedset);
            }
            i++;
        }
    }

    final ValueCell sourceSet;
    private final Checkable keyColumn;
    private final Checkable indexColumn;
    private final Checkable rowColumn;
    private final ValueCell groupSource;
    private final Checkable groupColumn;
    private final portal.publishers.Table rowSource;
    private final Converter keyFunction;
    private final List extraColumns;
    private final List extraSources;
    public static final Checkable selectedColumn = new NamedColumn(false);

}
