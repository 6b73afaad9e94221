/*
 * Extends a selection model's entry list as rows are appended to a table ordered by key. On each
 * refresh, once the table is settled and the current outcome is successful, it finds the rows
 * whose keys are above the key stored in the outcome, asks the row builder for entries for each,
 * appends them and stores a new outcome with the latest key. With no stored key it seeds from the
 * table's last row, building the candidate items from that row when none are stored yet.
 */
package unnamed;

import java.util.List;

final class TableSelectionUpdater
    implements Refreshable2
{
    private portal.publishers.Table                table;
    private portal.publishers.Checkable keyColumn;
    private RowListBuilder                   rowSelector;
    private SelectionList                        model;


    TableSelectionUpdater(SelectionList model, portal.publishers.Table table,
                          portal.publishers.Checkable keyColumn,
                          RowListBuilder rowSelector)
    {
        this.model       = model;
        this.table       = table;
        this.keyColumn   = keyColumn;
        this.rowSelector = rowSelector;
    }


    public final void refresh()
    {
        if (table.isSettled()) {
            if (((Outcome)model.state.getValue()).success) {
                // rowPos defaults to the table size, so when no row is newer than the stored key
                // the append loop below runs zero times.
                int rowPos = table.size2();
                Outcome oldResolution = (Outcome)model.state.getLastValue();
                if (model.state.hasValue() && (((Outcome)model.state.getValue()).value != null)) {
                    EntryList  currentEntries = ((Outcome)model.state.getValue()).status;
                    // Example for the scan below: keys 3, 5, 7, 9 with stored key 5 stop at key 5,
                    // so rowPos is 2 and the rows with keys 7 and 9 are processed.
                    Comparable tableKey0      = (Comparable)((Outcome)model.state.getValue()).value;
                    // first row of the trailing run whose keys are larger than the last known key
                    for (int row = table.size2() - 1;
                         row >= 0 && tableKey0.compareTo(table.getValue(row, keyColumn)) < 0;
                         row--)
                        rowPos = row;
                    Object oldSelection = null;
                    if (currentEntries.size() > 0) // at least one item selected?
                        oldSelection = currentEntries.peek();
                    List possible = ((Outcome)model.state.getLastValue()).items;

                    for (int k = rowPos; k < table.size2(); k++) {
                        // tableKey0 becomes the last row's key whenever any row is processed, and
                        // each built entry becomes the previous selection for the next build call.
                        tableKey0 = (Comparable)table.getValue(table.size2() - 1, keyColumn);
                        for (Object newEntry : rowSelector.build(oldSelection, possible, table, k)) {
                            oldSelection = newEntry;
                            currentEntries = currentEntries.append(newEntry);
                        }
                    }
                    // The success flag and items come from the previous outcome; only the key and
                    // the entries change.
                    model.state.setValue(new Outcome(oldResolution.success,
                            tableKey0,
                            oldResolution.items,
                            currentEntries));
                }
                else if (table.size2() > 0) {
                    // Seeding uses only the last row, so earlier rows present on a first load
                    // produce no entries.
                    rowPos = table.size2() - 1;
                    EntryList currentEntries = oldResolution.status;
                    List possible;
                    if (!model.state.hasValue() || ((Outcome)model.state.getLastValue()).items.isEmpty())
                        possible = rowSelector.build(table,rowPos);
                    else
                        possible = ((Outcome)model.state.getLastValue()).items;
                    Object oldSelection = null;
                    if (currentEntries.size() > 0) // at least one item selected?
                        oldSelection = currentEntries.peek();
                    for (Object newEntry : rowSelector.build(oldSelection,possible,
                                                                     table, rowPos))
                        currentEntries = currentEntries.append(newEntry);
                    model.state.setValue(new Outcome(oldResolution.success,
                                                     table.getValue(rowPos,keyColumn),
                                                     possible,
                                                     currentEntries));
                }
            }
        }
    }
}
