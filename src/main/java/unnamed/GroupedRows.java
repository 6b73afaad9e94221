/*
 * Groups the slots of a table by their index column and by equal checked column values, and
 * attaches to each group the set of keySource rows whose key column points into it. computeGroups
 * reads the table and renumbers the groups from 1. filterRows writes groups back, giving each
 * member its own slot and repointing that member's key at it. getSize2 subtracts those extra slots
 * from the table size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;

public final class GroupedRows
    implements TableDefinition
{

    private final Table table;
    /**
     * Its key column holds a 1-based slot number into table; these rows are the group members.
     */
    private final Table keySource;
    private final Checkable keyColumn;
    private final Checkable indexColumn;
    /**
     * Receives a 0-based running id for each new group in computeGroups.
     */
    private final Checkable idColumn;
    /**
     * Receives each group's SortedSet of member keySource rows; getColumns2 adds it to the table's
     * own columns.
     */
    private final Checkable setColumn;

    /**
     * filterColumn is not stored, and getRows2 passes no filter, so every keySource row counts as
     * a member.
     */
    public GroupedRows(Table table, Checkable indexColumn, Table keySource, Checkable keyColumn, Checkable filterColumn, Checkable setColumn, Checkable idColumn)
    {
        this.table = table;
        this.indexColumn = indexColumn;
        this.keySource = keySource;
        this.keyColumn = keyColumn;
        this.setColumn = setColumn;
        this.idColumn = idColumn;
    }

    public final Checkable[] getColumns2()
    {
        ArrayList columns = new ArrayList(Arrays.asList(table.getColumns()));
        columns.add(setColumn);
        return (Checkable[])columns.toArray(new Checkable[0]);
    }

    public final List getRows2()
    {
        // The fresh HashMap receives the slot-to-group mapping, which this caller drops.
        return computeGroups(table, indexColumn, keySource, keyColumn, null, new HashMap(), setColumn, idColumn);
    }

    public final List filterRows(List rows)
    {
        int groupNumber = 1;

        HashMap referenceCounts = new HashMap();
        for(int j = 0; j < keySource.size2(); j++)
        {
            int index = ((Decimal)keySource.getValue(j, keyColumn)).intValue() - 1;
            int k = ((Integer)CollectionUtils.putIfAbsent(referenceCounts, NumberUtil.boxInt(index), NumberUtil.boxInt(0))).intValue();
            referenceCounts.put(NumberUtil.boxInt(index), NumberUtil.boxInt(k + 1));
        }

        // nextSlot is the next free table slot; each group with n members spreads into n slots,
        // the first at its own position.
        int nextSlot = rows.size();
        // Worked case with two groups, the first with members {3, 5}. Group 1 is loaded at slot 0
        // and copied to slot 2, and keySource rows 3 and 5 get keys 1 and 3. Group 2 fills slot 1,
        // and slots from 3 on get index zero.
        for(int row = 0; row < rows.size(); row++)
        {
            ((RowValues)rows.get(row)).loadRow(table, row);

            ArrayList slots = new ArrayList();
            // All slots of one group share index groupNumber, 1-based by group order.
            table.setValue(row, indexColumn, new Decimal(groupNumber));
            slots.add(NumberUtil.boxInt(row));
            SortedSet members;
            // A group without a member set keeps only its own slot and changes no keys.
            if((members = (SortedSet)((RowValues)rows.get(row)).getValue2(setColumn)) != null)
            {
                int memberCount = members.size();
                // A group with n members takes n - 1 extra slots; with zero or one member no slot
                // is added.
                for(int extra = 1; extra < memberCount; extra++)
                {
                    slots.add(NumberUtil.boxInt(nextSlot));

                    ((RowValues)rows.get(row)).loadRow(table, nextSlot);

                    table.setValue(nextSlot++, indexColumn, new Decimal(groupNumber));
                }

                int slotIndex = 0;
                // The set is sorted, so the lowest keySource row gets the group's own slot.
                for(Iterator iterator = members.iterator(); iterator.hasNext();)
                {
                    Integer memberKey = (Integer)iterator.next();
                    // Each member key is pointed at its own slot, 1-based: the group's first
                    // member gets row + 1, later ones the extra slots.
                    keySource.setValue(memberKey.intValue(), keyColumn, new Decimal(((Integer)slots.get(slotIndex)).intValue() + 1));
                    slotIndex++;
                }

            }
            groupNumber++;
        }

        // Unused slots get index zero, which computeGroups skips when no key points at them.
        for(int slot = nextSlot; slot < table.size2(); slot++)
            table.setValue(slot, indexColumn, Decimal.ZERO);

        // table and keySource are changed in place; nothing is returned.
        return null;
    }

    public final Subscribable[] getItems()
    {
        // Grouping depends on both tables, so both are listed as sources.
        Subscribable sources[] = new Subscribable[2];
        sources[0] = keySource;
        sources[1] = table;
        return sources;
    }

    public final Integer getSize2()
    {
        List list = getRows2();
        int i = 0;
        RowValues group;
        // Every member beyond the first takes its own slot, so those extras are subtracted. With
        // 10 slots and groups of 3 and 1 members, the size is 10 - 2 = 8.
        for(Iterator iterator = list.iterator(); iterator.hasNext(); i += Math.max(0, ((SortedSet)group.getValue2(setColumn)).size() - 1))
            group = (RowValues)iterator.next();

        return NumberUtil.boxInt(table.size2() - i);
    }

    /**
     * Returns the position of the first group filed under the same index whose checked columns all
     * equal this row's values, or null. The set in map gives the candidates.
     */
    private static Integer findMatchingGroup(ArrayList<RowValues> groups, Decimal index, RowValues row, Map<Decimal, Set<Integer> > map)
    {
        Set set = (Set)map.get(index);
        if(set != null)
        {
            Integer integer;
            int i;
            for(Iterator<Integer> iterator = set.iterator(); iterator.hasNext();)

                if((i = (integer = iterator.next()).intValue()) < groups.size())
                {
                    RowValues candidate = groups.get(i);
                    boolean matches = true;
                    Checkable columns[];
                    int j = (columns = candidate.getColumns()).length;
                    int k = 0;
                    do
                    {
                        if(k >= j)
                            break;
                        Checkable checkable;
                        // Only columns whose isSatisfied() is true are compared, and one unequal
                        // value rejects the candidate.
                        if((checkable = columns[k]).isSatisfied() && !candidate.getValue2(checkable).equals(row.getValue2(checkable)))
                        {
                            matches = false;
                            break;
                        }
                        k++;
                    } while(true);
                    if(matches)
                        return NumberUtil.boxInt(i);
                }

        }
        return null;
    }

    /**
     * map receives, for each included slot, its 1-based slot number mapped to its 1-based group
     * number.
     */
    public static List computeGroups(Table table, Checkable indexColumn, Table keySource, Checkable keyColumn, Checkable filterColumn, Map map, Checkable setColumn, Checkable idColumn)
    {
        HashMap referencesByRow = new HashMap();
        // Collects, per 0-based slot, the keySource rows whose key names it; for example, a
        // keySource row with key 4 goes under slot 3.
        for(int i = 0; i < keySource.size2(); i++)
            if(filterColumn == null || ((Boolean)keySource.getValue(i, filterColumn)).booleanValue())
            {
                ((Set)CollectionUtils.putIfAbsent(referencesByRow, NumberUtil.boxInt(((Decimal)keySource.getValue(i, keyColumn)).intValue() - 1), new HashSet())).add(NumberUtil.boxInt(i));
            }

        ArrayList groups = new ArrayList();
        HashMap groupsByIndex = new HashMap();
        int j = 0;
        for(int k = 0; k < table.size2(); k++)
        {
            Decimal index = (Decimal)table.getValue(k, indexColumn);
            RowValues row = new RowValues(table, k);
            Integer matchingGroup = findMatchingGroup(groups, index, row, groupsByIndex);
            SortedSet members = new TreeSet();
            Set references = (Set)referencesByRow.get(NumberUtil.boxInt(k));
            // A slot counts when its index is non-zero or some key points at it.
            boolean included = (index.intValue() != 0) || (references != null);
            if(included)
            {
                if(references != null)
                    members.addAll(references);
                if(matchingGroup == null)
                {
                    // A new group is the row plus its member set and the next id, and it is filed
                    // under its index for later matching.
                    groups.add(row.withValue(setColumn, members).withValue(idColumn, NumberUtil.boxInt(j++)));
                    ((Set)CollectionUtils.putIfAbsent(groupsByIndex, index, new HashSet())).add(NumberUtil.boxInt(groups.size() - 1));
                    // After the add, groups.size() is the new group's 1-based number.
                    map.put(NumberUtil.boxInt(k + 1), NumberUtil.boxInt(groups.size()));
                } else
                {
                    RowValues group = (RowValues)groups.get(matchingGroup.intValue());
                    // A matching slot merges its members into the existing group, which keeps the
                    // first slot's column values.
                    members.addAll((Collection)group.getValue2(setColumn));
                    groups.set(matchingGroup.intValue(), group.withValue(setColumn, members));
                    map.put(NumberUtil.boxInt(k + 1), NumberUtil.boxInt(matchingGroup.intValue() + 1));
                }
            }
        }

        // Indexes become 1-based group positions; for example, groups read from indexes 5 and 9
        // become 1 and 2.
        for(int groupIndex = 0; groupIndex < groups.size(); groupIndex++)
            groups.set(groupIndex, ((RowValues)groups.get(groupIndex)).withValue(indexColumn, new Decimal(groupIndex + 1)));

        return groups;
    }
}
