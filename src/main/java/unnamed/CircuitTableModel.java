/*
 * Table definition that lists one row per circuit of every bundle under the panel's source node,
 * and writes a ticked row back into the panel's three configuration cells. getRows2 expands each
 * bundle's first endpoint range into circuit rows. It labels both endpoints with names from the
 * display map and marks the row that matches the configured bundle and circuit numbers. filterRows
 * walks the edited rows and updates the configuration cells and the change subject, stopping at
 * the first newly ticked row. getItems returns the cells this table depends on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.PublisherUpdater;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

final class CircuitTableModel
    implements TableDefinition
{

    private CircuitTableModel(AlarmPanel panel, ValueCell source, byte byte0)
    {
        config = panel;
        displaySource = source;
    }

    /**
     * The source node, the three configuration cells, the time subject and the display map are the
     * items this table depends on.
     */
    public final Subscribable[] getItems()
    {
        return (new Subscribable[] {
            config.sourceNode, config.firstValue, config.secondValue, config.thirdValue, config.timeSubject, displaySource
        });
    }

    /**
     * The order of these nine columns is the one getRows2 fills for every row.
     */
    public final Checkable[] getColumns2()
    {
        return (new Checkable[] {
            AlarmPanel.requiredFlag, AlarmPanel.alarmFlag, AlarmPanel.ackFlag, AlarmPanel.silenceFlag, AlarmPanel.resetFlag, AlarmPanel.enabledFlag, AlarmPanel.readOnlyFlag, AlarmPanel.visibleFlag, AlarmPanel.editableFlag
        });
    }

    public final List getRows2()
    {
        ArrayList rows = new ArrayList();
        // Each child bundle of the source node yields one row per position in its first endpoint
        // range.
        for(Iterator iterator = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(config.sourceNode)); iterator.hasNext();)
        {
            MutableTable bundle = (MutableTable)iterator.next();
            // The bundle key supplies the zero-based bundle index and an offset that is added to
            // the circuit numbers.
            CircuitBundleKey bundleKey = (CircuitBundleKey)bundle.getValue2(CircuitPlanner.rawIndexProperty);
            int bundleIndex = bundleKey.getIndex();
            NamedCircuitSet circuitNames = (NamedCircuitSet)bundle.getValue2(CircuitPlanner.circuitNameProperty);
            BundleConnectable firstEnd = (BundleConnectable)bundle.getValue2(CircuitPlanner.endpoints[0].first);
            ConnectionInfo firstInfo = ConnectionInfo.makeDisplay((Map)displaySource.getValue(), firstEnd);
            IntegerRange firstRange = (IntegerRange)bundle.getValue2(CircuitPlanner.endpoints[0].second);
            IntegerRange secondRange = (IntegerRange)bundle.getValue2(CircuitPlanner.endpoints[1].second);
            BundleConnectable secondEnd = (BundleConnectable)bundle.getValue2(CircuitPlanner.endpoints[1].first);
            ConnectionInfo secondInfo = ConnectionInfo.makeDisplay((Map)displaySource.getValue(), secondEnd);
            // The row count comes from the first range only, and the second range is read at the
            // same position j.
            for(int j = 0; j < firstRange.getSize(); j++)
            {
                String circuitName = circuitNames.getCircuitName(j);
                // Circuit and bundle numbers are one-based: for bundle index 2, offset 8 and j =
                // 0, the row shows bundle 3 and circuit 9.
                Decimal circuitNumber = new Decimal(j + 1 + bundleKey.getOffset());
                Decimal bundleNumber = new Decimal(bundleIndex + 1);
                // The row is selected when it matches the currently configured circuit.
                boolean selected = ((Decimal)config.firstValue.getValue()).equals(bundleNumber) && ((Decimal)config.secondValue.getValue()).equals(circuitNumber) && ((Decimal)config.thirdValue.getValue()).intValue() != 0;
                // isConfigurable read as BundleConnectable.hasContext (an endpoint on a terminal or IDU
                // context, which this tool configures).
                boolean configurable = firstInfo.getConnectable().hasContext() || secondInfo.getConnectable().hasContext();
                // Configurable circuits get their name wrapped by the configurable format in the
                // first column, while the second column always holds the plain name.
                ValueRow row;
                (row = new ValueRow()).setValue(AlarmPanel.requiredFlag, configurable ? Strings.CONFIGURABLE_CIRCUIT_FORMAT.format(new String[] {
                    circuitName
                }) : ((Object) (circuitName)));
                row.setValue(AlarmPanel.alarmFlag, circuitName);
                row.setValue(AlarmPanel.enabledFlag, DisplayFlags.box(selected));
                // Endpoint labels read as display name, index label and then j plus the range
                // minimum; a range starting at 5 gives 5, 6, 7 for successive circuits.
                row.setValue(AlarmPanel.ackFlag, (new StringBuffer()).append((firstInfo = firstInfo).getDisplayName()).append(" ").append(Strings.INDEX_LABEL.format(new String[0])).append("  ").append(j + firstRange.getMin()).toString());
                row.setValue(AlarmPanel.silenceFlag, (new StringBuffer()).append((secondInfo = secondInfo).getDisplayName()).append(" ").append(Strings.INDEX_LABEL.format(new String[0])).append("  ").append(j + secondRange.getMin()).toString());
                // Rows whose endpoints have no context are flagged read only.
                row.setValue(AlarmPanel.readOnlyFlag, DisplayFlags.box(!configurable));
                row.setValue(AlarmPanel.resetFlag, firstEnd.getCircuitType().getDisplayText());
                row.setValue(AlarmPanel.visibleFlag, circuitNumber);
                row.setValue(AlarmPanel.editableFlag, bundleNumber);
                rows.add(new RowValues(row));
            }

        }

        return rows;
    }

    /**
     * Returns null, because its effect is the writes to the configuration cells and the change
     * subject.
     */
    public final List filterRows(List list)
    {
        Iterator iterator = list.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            RowValues row = (RowValues)iterator.next();
            // A row is current when it holds the configured bundle and circuit numbers and the
            // third cell is nonzero.
            boolean current = ((Decimal)config.firstValue.getValue()).equals(row.getValue2(AlarmPanel.editableFlag)) && ((Decimal)config.secondValue.getValue()).equals(row.getValue2(AlarmPanel.visibleFlag)) && ((Decimal)config.thirdValue.getValue()).intValue() != 0;
            if(current && !((Boolean)row.getValue2(AlarmPanel.enabledFlag)).booleanValue())
            {
                // Unticking the current row clears all three cells to zero and announces an empty
                // change, and the scan then goes on.
                config.firstValue.setValue(new Decimal(0.0D));
                config.secondValue.setValue(new Decimal(0.0D));
                config.thirdValue.setValue(new Decimal(0.0D));
                config.changeSubject.update("");
                continue;
            }
            // A current row that is still ticked rewrites the same numbers, stamps the third cell
            // from the time subject and announces the plain circuit name.
            if(current && ((Boolean)row.getValue2(AlarmPanel.enabledFlag)).booleanValue())
            {
                config.firstValue.setValue(row.getValue2(AlarmPanel.editableFlag));
                config.secondValue.setValue(row.getValue2(AlarmPanel.visibleFlag));
                config.thirdValue.setValue(config.timeSubject.getValue());
                config.changeSubject.update(row.getValue2(AlarmPanel.alarmFlag));
                continue;
            }
            // A newly ticked row takes over the configuration and announces its first-column text.
            // The scan then ends, so later rows are not considered.
            if(!current && ((Boolean)row.getValue2(AlarmPanel.enabledFlag)).booleanValue())
            {
                config.firstValue.setValue(row.getValue2(AlarmPanel.editableFlag));
                config.secondValue.setValue(row.getValue2(AlarmPanel.visibleFlag));
                config.thirdValue.setValue(config.timeSubject.getValue());
                config.changeSubject.update(row.getValue2(AlarmPanel.requiredFlag));
                break;
            }
        } while(true);
        return null;
    }

    public final Integer getSize2()
    {
        return null;
    }

    private AlarmPanel config;
    private final ValueCell displaySource;

    CircuitTableModel(AlarmPanel panel, ValueCell source)
    {
        this(panel, source, (byte)0);
    }
}
