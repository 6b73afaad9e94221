/*
 * Builds circuit plan rows from the connection dialog's current choices, appends them to the
 * circuit table, then closes the dialog. run reads the chosen packing rule and looks up the
 * tributaries of the source connectable and the ports of the target connectable in the side-sets
 * map. It collects the names already in the table and asks the rule for pairs of source and target
 * ranges. Each pair becomes one new row under a fresh name built from the dialog's prefix.
 * getOperands returns the dialog cells, the rule publisher and the table that run reads or writes.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.ChoosableTable;
import portal.publishers.OperandRunnable;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.SortedValueSet;

final class CircuitConnectionTask
        implements OperandRunnable
{
    private ValueCell sourceCell;
    private Map sideSets;
    private ChoosableTable rows;
    private CircuitType circuitType;
    private CircuitConnectionDialog dialog;

    CircuitConnectionTask(CircuitConnectionDialog dialog,
            ValueCell selectedValueCell,
            Map sideSets,
            ChoosableTable circuitTable,
            CircuitType circuitType)
    {
        this.dialog = dialog;
        this.sourceCell = selectedValueCell;
        this.sideSets = sideSets;
        this.rows = circuitTable;
        this.circuitType = circuitType;
    }

    public final void run()
    {
        // The chosen packing rule is the value of the rule chooser's publisher.
        ConditionMap packingRule = (ConditionMap)this.dialog.ruleChooser.getPublisher().getValue();

        BundleConnectable sourceComponent = ((ConnectionInfo)this.sourceCell.getValue()).getConnectable();
        // Map.get gives null when the connectable has no entry; that null is passed on to the
        // packing rule unchanged.
        Set availableTribs = (Set)this.sideSets.get(sourceComponent);

        Set availablePorts = (Set)this.sideSets.get(((ConnectionInfo)this.dialog.targetCell.getValue()).getConnectable());

        // Seeded with every name already in the table, so uniqueName below never hands out a name
        // that a row already has.
        HashSet alreadyUsedNames = new HashSet();

        // Walks each table row by index and reads the circuit set stored in the name column.
        for(int name = 0; name < this.rows.size2(); name++)
        {
            String allExistingNames = ((NamedCircuitSet)((Table)this.rows).getValue(
                    name, CircuitPlanner.circuitNameProperty)).getName();

            alreadyUsedNames.add(allExistingNames);
        }

        String prefix = this.dialog.prefixField.getPrefix();

        List tribPortPairs =
             packingRule.getCircuitConnections(
                    (IntegerRange)this.dialog.rangeCell.getValue(),
                    (Integer)this.dialog.countCell.getValue(),
                    availableTribs,
                    availablePorts);

        for(Iterator itr2 = tribPortPairs.iterator(); itr2.hasNext();)

        {
             Pair perTripTypePairs = (Pair)itr2.next();

             // The new name is added to the set before the next pair is handled, so names also
             // stay unique among the rows created in this run.
             String circuitName = ModuleCircuitTable.uniqueName(prefix, alreadyUsedNames);

             alreadyUsedNames.add(circuitName);

             // _x of each pair is the source range and _y the target range; the new circuit set is
             // sized from the source range.
             IntegerRange sourceTribRange = (IntegerRange)perTripTypePairs._x;


            RowValues row =
                    CircuitPlanner.createPlan(
                    sourceComponent,
                    sourceTribRange,
                    ((ConnectionInfo)this.dialog.targetCell.getValue()).getConnectable(),
                    (IntegerRange)perTripTypePairs._y,
                    new NamedCircuitSet(circuitName, sourceTribRange.getSize()),
                    sourceComponent.createCircuit(this.circuitType),
                    new SortedValueSet(),
                    false);

            this.rows.addRow(row);
        }
        // The dialog is closed only after every row has been added; an exception above leaves it
        // open.
        this.dialog.dispose();
    }

    public final Stateful[] getOperands()
    {
        // Lists the three dialog cells, the rule publisher, the table and the source cell, which
        // together hold everything run reads or writes.
        return new Stateful[]{this.dialog.rangeCell,
                    this.dialog.countCell, this.dialog.targetCell, this.rows,
                     this.sourceCell, this.dialog.ruleChooser.getPublisher()};
    }
}
