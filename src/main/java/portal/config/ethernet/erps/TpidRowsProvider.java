/*
 * Adds a validation column to a table of arbiter groups and weights. getRows2 finds checked
 * arbiter groups that occur in more than one separate run of rows and attaches a critical message
 * to every row of such a group. It returns the rows in reverse order. filterRows reverses edited
 * rows back and loads each into the publisher at its index. wrap is the only way to build one, and
 * it puts the instance inside a CombinedTable.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.CombinedTable;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;

import unnamed.Strings;
import unnamed.ValidationMessage;

import wmt.common.framework.AlarmSeverity;

import syviza.definition.ArbiterGroup;
import syviza.definition.MibDefinitions;

public final class TpidRowsProvider
        implements TableDefinition
{
    private final Table publisher;

    /**
     * Column holding each row's list of ValidationMessage objects; the list is empty when the
     * row's group is not flagged.
     */
    public static final Checkable defaultKey =
            new NamedColumn(false);

    public final Checkable[] getColumns2()
    {
        return new Checkable[] {
            MibDefinitions.arbiterGroup, MibDefinitions.arbiterWeight,
            EthernetConfigPanel.disabledFlag,
            defaultKey
        };
    }

    public final Subscribable[] getItems()
    {
        return new Subscribable[] { this.publisher };
    }

    public final List getRows2(){

        final Set duplicates = new HashSet();
        // Only SHAPED_DWRR_GROUP_1 is checked for split runs.
        final ArbiterGroup[] arbiterGroupArray = new ArbiterGroup[]
        {
            ArbiterGroup.SHAPED_DWRR_GROUP_1
        };

        for (ArbiterGroup arbiterGroup : arbiterGroupArray) {
            if (countOccurrences(arbiterGroup) > 1) {
                duplicates.add(arbiterGroup);
            }
        }

        // Applied to the publisher before its rows are read and counted below.
        QueueConfig.factory.applyTo(this.publisher);

        final List rowValues = new ArrayList();

        int index = 0;

        while (index < this.publisher.size2()) {
            final List list = new ArrayList();

            // Every row of a flagged group gets the message, not only the rows after its first
            // run.
            if (duplicates.contains(this.publisher.getValue(index, MibDefinitions.arbiterGroup))) {
                list.add(new ValidationMessage(Strings.DUPLICATE_GROUP_PREFIX.format(new String[0])
                        + ((ArbiterGroup) this.publisher.getValue(
                        index,
                        MibDefinitions.arbiterGroup)).getName() + Strings.DUPLICATE_GROUP_SUFFIX.format(new String[0]),
                        AlarmSeverity.CRITICAL));
            }

            rowValues.add(new RowValues(this.publisher, index).withValue(defaultKey, list));

            index++;
        }

        // Reversed so the last publisher row comes first; filterRows undoes this order.
        Collections.reverse(rowValues);

        return rowValues;
    }

    /**
     * Counts the separate runs of consecutive rows holding the given arbiter group.
     */
    private int countOccurrences(ArbiterGroup arbiterGroup)
    {
        int i = 0;
        ArbiterGroup prevArbiterGroup = null;

        int j = 0;

        while (j < this.publisher.size2()) {
            final ArbiterGroup armGroup = (ArbiterGroup) this.publisher.getValue(
                    j,
                    MibDefinitions.arbiterGroup);

            final ArbiterGroup iceRow = armGroup;

            // A run is counted on each row where the group follows a different one, so groups G,
            // G, X, G give 2 because rows 0 and 3 start runs; groups are compared by identity.
            if (prevArbiterGroup != iceRow && arbiterGroup == iceRow) {
                i++;
            }

            prevArbiterGroup = iceRow;
            j++;
        }

        return i;
    }

    private TpidRowsProvider(Table publisher)
    {
        this.publisher = publisher;
    }

    public final List filterRows(List res2)
    {
        // Copying keeps the caller's list in its order. Reversing maps back to publisher order, so
        // rows given as r2, r1, r0 load r0 into row 0. The list needs at least as many rows as the
        // publisher, or get throws IndexOutOfBoundsException.
        final List rowValues = new ArrayList(res2);

        Collections.reverse(rowValues);

        int index = 0;

        while (index < this.publisher.size2()) {
            ((RowValues) rowValues.get(index)).loadRow(this.publisher, index);
            index++;
        }

        return null;
    }

    public static ChoosableTable wrap(ChoosableTable table)
    {
        return new CombinedTable(new TpidRowsProvider(table));
    }

    public final Integer getSize2()
    {
        return null;
    }
}
