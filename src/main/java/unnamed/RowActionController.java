package unnamed;

import javax.swing.JButton;
import javax.swing.JTable;

import portal.publishers.CompositePublisher2;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.DropdownPopup;
import wmt.common.framework.SortedValueSet;

/**
 * Manages the enabled/disabled status of the various
 * controls that modify table rows.
 */
final class RowActionController implements Refreshable2 {

    /** Current selection */
    private Table selection;

    /** When enabled, every row counts as connectable */
    private final ComponentView status;

    /** Facilitates access to the connectivity state of the selected
        rows */
    private final CircuitConfigView connectionHelper;

    /** Provides access to the table from which actions are to be
        performed */
    private final ResultGrid tableSource;

    /** The details panel toggle button */
    private final DropdownPopup detailsPanel;

    /** The next button */
    private final JButton nextButton;

    /** The merge button */
    private final JButton mergeButton;

    /** The previous button */
    private final JButton previousButton;

    /** The list actions button */
    private final JButton actionButton;

    /** The toggle range button */
    private final DropdownPopup rangeToggle;

    /** The range start column */
    private final TablePanel startSlot;

    /** The range end column */
    private final TablePanel endSlot;

    /** Sink for the selection disconnected status */
    private final CompositePublisher2 statusSink;

    /** Flag that disables all controls while it is true */
    private final ValueCell enabledFlag;

    /**
     * Constructs an instance of <code>RowActionController</code>.
     *
     * @param status when enabled, every row counts as connectable
     * @param connectionHelper provides access to connection
     * state of the selected rows
     * @param tableSource the table from which actions are
     * to be performed
     * @param enabledFlag disables all controls while it is true
     * @param detailsPanel the details panel toggle button
     * @param nextButton the "next" button
     * @param mergeButton the "merge" button
     * @param previousButton the "previous" button
     * @param actionButton the "list actions" button
     * @param rangeToggle the range toggle button
     * @param startSlot the range start column editor
     * @param endSlot the range end column editor
     * @param statusSink indicates whether the selection contains
     * disconnected rows
     */
    public RowActionController(ComponentView status,
                               CircuitConfigView connectionHelper,
                               ResultGrid tableSource,
                               ValueCell enabledFlag,
                               DropdownPopup detailsPanel, JButton nextButton,
                               JButton mergeButton, JButton previousButton,
                               JButton actionButton,
                               DropdownPopup rangeToggle,
                               TablePanel startSlot, TablePanel endSlot,
                               CompositePublisher2 statusSink) {
        this.status = status;
        this.connectionHelper = connectionHelper;
        this.tableSource = tableSource;
        this.enabledFlag = enabledFlag;
        this.detailsPanel = detailsPanel;
        this.nextButton = nextButton;
        this.mergeButton = mergeButton;
        this.previousButton = previousButton;
        this.actionButton = actionButton;
        this.rangeToggle = rangeToggle;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.statusSink = statusSink;
    }

    /**
     * Sets the input table from which options are to be derived.
     *
     * @param selection the current table selection
     */
    public final void setSelection(Table selection) {
        this.selection = selection;
        refresh();
    }

    /**
     * Updates each of the controls based on the contents and selection of
     * the source table.
     */
    public final void refresh() {
        // Every control is turned off and the disconnected flag is cleared until the selection
        // exists, is ready and settled, the circuit state has settled, and the enabled flag has
        // settled to false. A null enabled flag also keeps everything off.
        if (selection == null || !selection.isReady() || !selection.isSettled() ||
                !connectionHelper.getCircuitState().isSettled() ||
                (enabledFlag == null || !enabledFlag.isSettled() || ((Boolean) enabledFlag.getValue()).booleanValue())) {
            detailsPanel.setEnabled2(false);
            actionButton.setEnabled(false);
            previousButton.setEnabled(false);
            mergeButton.setEnabled(false);
            nextButton.setEnabled(false);
            rangeToggle.setEnabled2(false);
            statusSink.setValueOrClear(DisplayFlags.box(false));
            return;
        }
        // The selected row index is used as a model index into selection with no view-to-model
        // conversion, so this relies on the view and the model sharing row order.
        JTable table = tableSource.getTable();
        int selectedRowCount = table.getSelectedRowCount();
        int rowIndex = table.getSelectedRow();
        // With no selection getSelectedRow returns -1, so these helpers must accept -1 and
        // rowIndex + 1 past the end. Both helpers return false outside 0..size2()-1, except
        // isRowConnectable while status is enabled.
        boolean rowConnectable = isRowConnectable(rowIndex);
        boolean selectedRowValid = isRowValid(rowIndex);
        boolean previousValid = isRowValid(rowIndex - 1);
        boolean previousXConnectable = isRowConnectable(rowIndex - 1);
        boolean nextValid = isRowValid(rowIndex + 1);
        boolean nextXConnectable = isRowConnectable(rowIndex + 1);

        // Search for a connectable row that is not connected
        boolean unconnected = false;
        // This scans every row of the table, not just the selected ones. The status sink reports
        // whether any connectable row anywhere is unconnected.
        for (int i = 0; i < selection.size2(); i++) {
            ConnectionInfo connected = (ConnectionInfo) selection.
                    getValue(i, ModuleCircuitTable.remoteConnectableKey);
            if (!connected.isNotConnectable() &&
                    connected.isNotConnected()) {
                unconnected = true;
                break;
            }
        }

        // Perform some additional calculations if there is
        // a selection and the table has settled
        boolean groupPermitted = false;
        if (selectedRowCount > 0) {
            int[] selectedRows = table.getSelectedRows();
            boolean someConnectable = false;
            if (selection.isSettled()) {
                for (int i : selectedRows) {
                    // Selected view rows can exceed the model size while the table is changing, so
                    // out-of-range indices are skipped rather than read.
                    if (i < selection.size2()) {
                        ConnectionInfo item = (ConnectionInfo) selection.
                                getValue(i, ModuleCircuitTable.remoteConnectableKey);
                        BundleConnectable connectable = item.getConnectable();
                        // A row counts as connectable here only if its connectable value is
                        // neither the sentinel nor the standard value.
                        if (connectable != BundleConnectable.sentinel && connectable !=
                                BundleConnectable.standardConnectable) {
                            someConnectable = true;
                            break;
                        }
                    }
                }
            }

            // Grouping needs a connectable selection while the selected row is not connectable
            groupPermitted = someConnectable && !rowConnectable;
        }

        // Manage the toggle range for columns
        if (selectedRowCount == 1 && rowIndex < selection.size2()) {
            // A range editor is only meaningful for exactly one selected row that exists in the
            // model.
            RowValues rowValues = new RowValues(selection, rowIndex);
            RangeSelection rangeSelection = (RangeSelection) rowValues.
                    getValue2(ModuleCircuitTable.rangeInfoKey);
            // Read from the details dropdown editing the row's range (startSlot): available while
            // the row holds a valid range.
            detailsPanel.setEnabled2(rangeSelection != null && rangeSelection.isValid());
            // Both range editors get the same range, so the start and end choices come from one
            // set of values.
            if (rangeSelection != null) {
                startSlot.setData(rangeSelection.getRange());
                endSlot.setData(rangeSelection.getRange());
            }
            // The range can only be toggled when grouping is allowed and there is more than one
            // value to choose from.
            rangeToggle.setEnabled2(groupPermitted && rangeSelection != null &&
                    rangeSelection.getRange().getSize() > 1);
        } else {
            rangeToggle.setEnabled2(false);
            detailsPanel.setEnabled2(false);
        }
        actionButton.setEnabled(CircuitGrouper.
                hasGroups(selection, AlarmCircuitPanel.circuitGroupsOf(selection)));
        // Moving to the previous or next row needs exactly one selected row. Both that row and its
        // neighbour must pass validation, and neither may be connectable. At the first or last row
        // the neighbour index is out of range, so the button is disabled.
        previousButton.setEnabled(selectedRowCount == 1 &&
                previousValid && selectedRowValid && !rowConnectable &&
                !previousXConnectable);
        nextButton.setEnabled(selectedRowCount == 1 && nextValid &&
                selectedRowValid && !rowConnectable && !nextXConnectable);
        mergeButton.setEnabled(groupPermitted);
        statusSink.setValueOrClear(DisplayFlags.box(unconnected));
    }

    /** Helper method to determine if the row at index can be connected
     * @param currentIndex the model index of the row to be tested
     * @return true if it can be connected, false otherwise.
     */
    private boolean isRowConnectable(int currentIndex) {
        boolean rowConnectable;
        // While status is enabled this returns true for any index, even one outside the table.
        if (status.isEnabled()) {
            rowConnectable = true;
        } else if (currentIndex < 0 || currentIndex >=
                selection.size2()) {
            rowConnectable = false;
        } else {
            ConnectionInfo connected =
                    (ConnectionInfo) selection.getValue(currentIndex,
                                                        ModuleCircuitTable.
                                                        remoteConnectableKey);
            BundleConnectable connectable = connected.getConnectable();
            rowConnectable = CircuitConfigView.isPrimaryCircuit(connectable);
        }
        return rowConnectable;
    }

    /** Helper method to determine if the row referenced by modelIndex
     * is valid (for placing into another row).
     * @param modelIndex the model index to test
     * @return true if valid, false otherwise.
     */
    private boolean isRowValid(int modelIndex) {
        // Out-of-range indices, including -1 from an empty selection, count as invalid instead of
        // failing.
        if (modelIndex < 0 || modelIndex >= selection.size2()) {
            return false;
        } else {
            SortedValueSet validationErrors =
                    (SortedValueSet) selection.getValue(modelIndex,
                                                        ModuleCircuitTable.
                                                        validKey);
            // A row is valid only when its set of validation errors is empty.
            return validationErrors.isEmpty();
        }
    }

}
