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

/**
 * Builds one row per circuit in each bundle, with both endpoints and selection state.
 */
final class CircuitTableModel
    implements TableDefinition
{

    /**
     * The byte argument is unused and only tells this constructor apart from the package-private
     * one.
     */
    private CircuitTableModel(AlarmPanel alarmpanel, ValueCell valuecell, byte byte0)
    {
        config = alarmpanel;
        displaySource = valuecell;
    }

    public final Subscribable[] getItems()
    {
        return (new Subscribable[] {
            config.sourceNode, config.firstValue, config.secondValue, config.thirdValue, config.timeSubject, displaySource
        });
    }

    public final Checkable[] getColumns2()
    {
        return (new Checkable[] {
            AlarmPanel.requiredFlag, AlarmPanel.alarmFlag, AlarmPanel.ackFlag, AlarmPanel.silenceFlag, AlarmPanel.resetFlag, AlarmPanel.enabledFlag, AlarmPanel.readOnlyFlag, AlarmPanel.visibleFlag, AlarmPanel.editableFlag
        });
    }

    public final List getRows2()
    {
        ArrayList arraylist = new ArrayList();
        for(Iterator iterator = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(config.sourceNode)); iterator.hasNext();)
        {
            MutableTable mutabletable = (MutableTable)iterator.next();
            CircuitBundleKey circuitbundlekey = (CircuitBundleKey)mutabletable.getValue2(CircuitPlanner.rawIndexProperty);
            int i = circuitbundlekey.getIndex();
            NamedCircuitSet namedcircuitset = (NamedCircuitSet)mutabletable.getValue2(CircuitPlanner.circuitNameProperty);
            BundleConnectable bundleconnectable = (BundleConnectable)mutabletable.getValue2(CircuitPlanner.endpoints[0].first);
            ConnectionInfo connectioninfo = ConnectionInfo.makeDisplay((Map)displaySource.getValue(), bundleconnectable);
            IntegerRange integerrange = (IntegerRange)mutabletable.getValue2(CircuitPlanner.endpoints[0].second);
            IntegerRange integerrange1 = (IntegerRange)mutabletable.getValue2(CircuitPlanner.endpoints[1].second);
            BundleConnectable bundleconnectable1 = (BundleConnectable)mutabletable.getValue2(CircuitPlanner.endpoints[1].first);
            ConnectionInfo connectioninfo1 = ConnectionInfo.makeDisplay((Map)displaySource.getValue(), bundleconnectable1);
            // The first endpoint's range size sets the circuit count, and the second range is
            // assumed to be at least as long.
            for(int j = 0; j < integerrange.getSize(); j++)
            {
                String s = namedcircuitset.getCircuitName(j);
                // Numbers are 1-based, so with offset 4, j=0 gives circuit 5, and bundle index 2
                // gives bundle 3.
                Decimal decimal = new Decimal(j + 1 + circuitbundlekey.getOffset());
                Decimal decimal1 = new Decimal(i + 1);
                // The row is selected when it matches the currently configured circuit.
                boolean selected = ((Decimal)config.firstValue.getValue()).equals(decimal1) && ((Decimal)config.secondValue.getValue()).equals(decimal) && ((Decimal)config.thirdValue.getValue()).intValue() != 0;
                // isConfigurable read as BundleConnectable.hasContext (an endpoint on a terminal or IDU
                // context, which this tool configures).
                boolean configurable = connectioninfo.getConnectable().hasContext() || connectioninfo1.getConnectable().hasContext();
                ValueRow valuerow;
                (valuerow = new ValueRow()).setValue(AlarmPanel.requiredFlag, configurable ? Strings.CONFIGURABLE_CIRCUIT_FORMAT.format(new String[] {
                    s
                }) : ((Object) (s)));
                valuerow.setValue(AlarmPanel.alarmFlag, s);
                valuerow.setValue(AlarmPanel.enabledFlag, DisplayFlags.box(selected));
                // Shows the endpoint index from its range minimum, so min 10 and j=2 give index
                // 12.
                valuerow.setValue(AlarmPanel.ackFlag, (new StringBuffer()).append((connectioninfo = connectioninfo).getDisplayName()).append(" ").append(Strings.INDEX_LABEL.format(new String[0])).append("  ").append(j + integerrange.getMin()).toString());
                valuerow.setValue(AlarmPanel.silenceFlag, (new StringBuffer()).append((connectioninfo1 = connectioninfo1).getDisplayName()).append(" ").append(Strings.INDEX_LABEL.format(new String[0])).append("  ").append(j + integerrange1.getMin()).toString());
                valuerow.setValue(AlarmPanel.readOnlyFlag, DisplayFlags.box(!configurable));
                valuerow.setValue(AlarmPanel.resetFlag, bundleconnectable.getCircuitType().getDisplayText());
                valuerow.setValue(AlarmPanel.visibleFlag, decimal);
                valuerow.setValue(AlarmPanel.editableFlag, decimal1);
                arraylist.add(new RowValues(valuerow));
            }

        }

        return arraylist;
    }

    public final List filterRows(List list)
    {
        Iterator iterator = list.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            RowValues rowvalues = (RowValues)iterator.next();
            // Clearing a selected row resets all three values to zero and notifies with an empty
            // string.
            boolean flag = ((Decimal)config.firstValue.getValue()).equals(rowvalues.getValue2(AlarmPanel.editableFlag)) && ((Decimal)config.secondValue.getValue()).equals(rowvalues.getValue2(AlarmPanel.visibleFlag)) && ((Decimal)config.thirdValue.getValue()).intValue() != 0;
            if(flag && !((Boolean)rowvalues.getValue2(AlarmPanel.enabledFlag)).booleanValue())
            {
                config.firstValue.setValue(new Decimal(0.0D));
                config.secondValue.setValue(new Decimal(0.0D));
                config.thirdValue.setValue(new Decimal(0.0D));
                config.changeSubject.update("");
                continue;
            }
            // Keeping the current row selected refreshes the time stamp.
            if(flag && ((Boolean)rowvalues.getValue2(AlarmPanel.enabledFlag)).booleanValue())
            {
                config.firstValue.setValue(rowvalues.getValue2(AlarmPanel.editableFlag));
                config.secondValue.setValue(rowvalues.getValue2(AlarmPanel.visibleFlag));
                config.thirdValue.setValue(config.timeSubject.getValue());
                config.changeSubject.update(rowvalues.getValue2(AlarmPanel.alarmFlag));
                continue;
            }
            // The first newly selected row wins and ends the scan.
            if(!flag && ((Boolean)rowvalues.getValue2(AlarmPanel.enabledFlag)).booleanValue())
            {
                config.firstValue.setValue(rowvalues.getValue2(AlarmPanel.editableFlag));
                config.secondValue.setValue(rowvalues.getValue2(AlarmPanel.visibleFlag));
                config.thirdValue.setValue(config.timeSubject.getValue());
                config.changeSubject.update(rowvalues.getValue2(AlarmPanel.requiredFlag));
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

    CircuitTableModel(AlarmPanel alarmpanel, ValueCell valuecell)
    {
        this(alarmpanel, valuecell, (byte)0);
    }
}
