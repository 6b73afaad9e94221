/*
 * Shows the items of a range of periods in a sorted table allowing one selected row. attachView
 * reads, for each index of the half-open range, the period at that index from the data series,
 * takes its FIRST_KIND item set with no priority, joins all sets into one list, sorts it with the
 * sensor comparator and hands it to the table model.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import wmt.common.components.ComponentKind;
import wmt.common.components.ListItemSet;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.Priority;
import wmt.common.components.SensorComparator;
import wmt.common.components.TimelinePeriod;
import wmt.common.gui.views.HalfOpenRange;
import wmt.common.gui.views.SortableTableModel;
import wmt.common.gui.views.SortedTablePanel;

/**
 * Lists the items of the selected periods, sorted.
 */
public final class SelectionController2 implements ComponentProvider
{
    private final JPanel panel;
    private final SortableTableModel selectionModel = new SortableTableModel();
    private final SensorComparator sorter = new SensorComparator(Strings.SENSOR_SORT.format(new String[0]));
    private final DataSeries dataSource;

    public SelectionController2(final DataSeries dataSeries)
    {
        this.panel = new JPanel(new BorderLayout());
        this.dataSource = dataSeries;
        final SortedTablePanel sortedTablePanel = new SortedTablePanel();
        final DefaultListSelectionModel listSelectionModel;
        (listSelectionModel = new DefaultListSelectionModel()).setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        sortedTablePanel.bind(this.selectionModel, listSelectionModel);
        this.panel.add(sortedTablePanel, BorderLayout.CENTER);
    }

    /**
     * Indices run from start up to but not including end: start 2 and end 5 read periods 2, 3 and
     * 4. An empty range sets an empty row list, clearing the table.
     */
    public final void attachView(final HalfOpenRange halfOpenRange)
    {
        final List rows = new ArrayList();

        if (halfOpenRange.isNonEmpty())
        {
            for (int i = halfOpenRange.getStart(); i < halfOpenRange.getEnd(); ++i)
            {
                final ListItemSet set;
                // Each value must be a TimelinePeriod or the cast throws ClassCastException; a
                // period with no data for this key adds nothing.
                if ((set = (ListItemSet) ((TimelinePeriod) this.dataSource.getValue(i)).getData(new PeriodDataKey(ComponentKind.FIRST_KIND, Priority.NONE))) != null) {
                    rows.addAll(set.getList());
                }
            }
            // Collections.sort is stable, so items the comparator ranks equal keep the order of
            // their periods.
            Collections.sort(rows, this.sorter);
        }
        this.selectionModel.setRows(rows);
    }

	public final JComponent getComponent() 
	{
		return this.panel;
	}
}
