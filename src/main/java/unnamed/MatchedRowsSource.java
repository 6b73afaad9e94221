/*
 * Table definition that turns FormField cells into rows, one for each required field, and is
 * published through the CombinedTable that createFilteredTable builds. getItems exposes the source
 * cells plus a status cell so the table depends on all of them, and getRows2 reads those same
 * cells to build its rows. While the status cell holds true, the table is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.CombinedTable;
import portal.publishers.Checkable;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.ui.widgets.FormField;
import wmt.radiodist.app.RadioWmtBuilderInternal;

public final class MatchedRowsSource implements TableDefinition
{
    public static final Checkable SELECTED_FLAG;
    public static final Checkable EMPTY_FLAG;
    private final List sources;
    /**
     * Status holder from RadioWmtBuilderInternal; a true value suppresses every row.
     */
    private final ValueCell enabledFlag;
    
    private MatchedRowsSource(final List sources) {
        this.enabledFlag = RadioWmtBuilderInternal.getStatusHolder();
        this.sources = sources;
    }
    
    @Override
    public final Checkable[] getColumns2() {
        // Column order is context, EMPTY_FLAG, SELECTED_FLAG, title, and getRows2 fills all four
        // for each row.
        return new Checkable[] { AllActiveAlarmsModel.contextColumn, MatchedRowsSource.EMPTY_FLAG, MatchedRowsSource.SELECTED_FLAG, AllActiveAlarmsModel.titleColumn };
    }
    
    @Override
    public final Subscribable[] getItems() {
        // Copied before the status cell is added, so the sources list itself is left unchanged.
        final List list = new ArrayList(this.sources);
        list.add(this.enabledFlag);
        return (Subscribable[])list.toArray(new Subscribable[0]);
    }
    
    @Override
    public final List getRows2() {
        final ArrayList<RowValues> list = new ArrayList<RowValues>();
        if ((Boolean)this.enabledFlag.getValue()) {
            return list;
        }
        for (final ValueCell valueCell : (List<ValueCell>)this.sources) {
            final FormField formField = (FormField)valueCell.getValue();
            // Fields that are not required yield no row; for example, two sources of which one is
            // required give a one-row table.
            if (formField.isRequired()) {
                final Map map = new HashMap();
                map.put(AllActiveAlarmsModel.contextColumn, formField.getFieldType());
                map.put(MatchedRowsSource.SELECTED_FLAG, formField.getName());
                map.put(MatchedRowsSource.EMPTY_FLAG, formField.getTitle());
                map.put(AllActiveAlarmsModel.titleColumn, formField.getDescription());
                list.add(new RowValues(map));
            }
        }
        return list;
    }
    
    @Override
    public final List filterRows(final List list) {
        // No filtered row list is supplied; null is returned here and from getSize2.
        return null;
    }
    
    @Override
    public final Integer getSize2() {
        return null;
    }
    
    public static Table createFilteredTable(final Scope scope) {
        // The condition is the negated port-allocation value while the model status holds and
        // false otherwise; it then chooses between two publishers from the same
        // ConfEditCircuitsAction factory, giving a single source cell.
        final ValueCell condition = ConditionalValue.conditional(ModelStatus.createStatusPublisher(scope), NegationOperator.negate(PortAllocationModel.createPublisher(scope)), ConstantBinding.FALSE);
        final ArrayList list = new ArrayList();
        list.add(ConditionalValue.conditional(condition, ConfEditCircuitsAction.createPublisher(scope), ConfEditCircuitsAction.createPublisher(scope)));
        return new CombinedTable(new MatchedRowsSource(list));
    }
    
    static {
        // Two distinct column instances, used as keys in each row map.
        SELECTED_FLAG = new NamedColumn(false);
        EMPTY_FLAG = new NamedColumn(false);
    }
}
