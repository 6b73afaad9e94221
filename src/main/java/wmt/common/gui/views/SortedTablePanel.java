/*
 * A panel that shows a SortableTable in a scroll pane whose vertical scroll bar is always visible.
 * The constructor builds the renderers, each with the "Highlight" stripe colour and an interval of
 * 3, and sets up the table's look and row selection. bind then installs the model and selection
 * model, assigns renderers and widths to fixed column indices, adds change and selection
 * listeners, scrolls to the current selection and repaints the header. scrollToSelection reads the
 * selection model set by bind, so it must not run before bind.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import unnamed.ConfigurableTableModel;
import unnamed.IconCellRenderer;
import unnamed.SortableTable;
import unnamed.StripedCellRenderer;
import unnamed.TooltipCellRenderer;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
  * Displays a table.
  */

public final class SortedTablePanel extends ToggleGroupPanel {
  /**
   * Stays null until bind. scrollToSelection dereferences it, so calling it first throws a
   * NullPointerException.
   */
  private ListSelectionModel selectionModel = null;

  private final JScrollPane scrollPane = new JScrollPane();
  private final SortableTable table = new SortableTable();

  // Core display renderers

  private StripedCellRenderer cellRenderer = null;
  private TooltipCellRenderer highlightRenderer = null;
  private TooltipCellRenderer headerRenderer = null;
  private StripedCellRenderer headerStyle = null;
  private IconCellRenderer tableHeaderPanel = null;

  /**
    * Creates the panel with its renderers and table.
    */

  public SortedTablePanel() {
    // Default renderer for all columns. Later, bind gives columns 1, 2, 3 and 5 their own
    // renderers, which share the same colour and interval so the stripes line up across the row.
    cellRenderer = new StripedCellRenderer(PortalLookAndFeel.getColor("Highlight"), 3);

    headerRenderer = new TooltipCellRenderer();
    headerRenderer.setStripeColor(PortalLookAndFeel.getColor("Highlight"));
    headerRenderer.setStripeInterval(3);

    highlightRenderer = new TooltipCellRenderer();
    highlightRenderer.setStripeColor(PortalLookAndFeel.getColor("Highlight"));
    highlightRenderer.setStripeInterval(3);

    tableHeaderPanel = new IconCellRenderer();
    tableHeaderPanel.setDefaultIcon(Icons.load(this, "edit16.gif"));
    tableHeaderPanel.setNullValueIcon(Icons.load(this, "state_null16.gif"));
    tableHeaderPanel.setStripeColor(PortalLookAndFeel.getColor("Highlight"));
    tableHeaderPanel.setStripeInterval(3);

    // The DateTimeCellRenderer is stored in this field; bind assigns it to column 5.
    headerStyle = new DateTimeCellRenderer();
    headerStyle.setStripeColor(PortalLookAndFeel.getColor("Highlight"));
    headerStyle.setStripeInterval(3);

    table.changeSelection(0, 0, false, false);
    table.setAutoscrolls(true);
    table.setIntercellSpacing(new Dimension(0, 0));
    // Requests a 500 x 70 pixel visible area before the scroll pane adds its scroll bar.
    table.setPreferredScrollableViewportSize(new Dimension(500, 70));
    table.setShowHorizontalLines(false);
    table.setShowVerticalLines(false);
    table.setCellSelectionEnabled(false);
    table.setRowSelectionAllowed(true);
    table.setColumnSelectionAllowed(false);

    // An always-visible vertical bar keeps the viewport width the same whether or not the rows
    // overflow.
    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    scrollPane.getViewport().setBackground(PortalLookAndFeel.getColor("White"));
    scrollPane.getViewport().add(table, null);

    setLayout(new BorderLayout());
    add(scrollPane, BorderLayout.CENTER);
  }

  /**
    * Attaches a table and selection model to display.
    */

  public final void bind(ConfigurableTableModel model, ListSelectionModel selection) {
    // Both arguments are required. If either is null, the method throws before any field or table
    // state changes.
    if ((model == null) || (selection == null)) {
      throw new IllegalArgumentException();
    }

    selectionModel = selection;

    table.setModel(model);
    table.setSelectionModel(selection);

    // Set for Object, the cell renderer becomes the default for every column class.
    table.setDefaultRenderer(Object.class, cellRenderer);

    table.sizeColumnToFit(0, 0, 12, true);
    table.setColumnRenderer(1, highlightRenderer);
    table.sizeColumnToFit(1, 0, 0, false);
    table.setColumnRenderer(2, headerRenderer);
    table.sizeColumnToFit(2, 0, 0, false);
    // Column 5 gets a renderer, but bind does not size it the way it sizes columns 0 to 3.
    table.setColumnRenderer(5, headerStyle);
    table.setColumnRenderer(3, tableHeaderPanel);
    table.sizeColumnToFit(3, 0, 0, false);
    table.setRowHeight(20);
    table.sizeColumnToFitWithHeader(0, 100, 10, true, false);

    // Listen for changes

    model.addTableModelListener(new TableChangeListener(this));

    // Listen for selection changes

    selectionModel.addListSelectionListener(new SelectionChangeListener(this));

    // Initialize visual state

    scrollToSelection();
    // Repaints the header once after the model is installed so it reflects the new columns.
    refreshHeader();
  }

  /**
    * Called to refresh the table header.
    */

  final void refreshHeader() {
    table.getTableHeader().repaint();
  }

  /**
    * Called to scroll to the current selection.
    */

  final void scrollToSelection() {
    int index;

    // A ListSelectionModel reports -1 when nothing is selected, so there is nothing to scroll to.
    if ((index = selectionModel.getMinSelectionIndex()) == -1) {
      return;
    }

    final Rectangle r;

    // Uses the rectangle of the first selected row in column 0. The scroll is queued with
    // invokeLater so it runs after events already waiting on the Swing event thread.
    if ((r = table.getCellRect(index, 0, false)) != null) {
      SwingUtilities.invokeLater(
        new ScrollRunnable(this, table, r)
      );
    }
  }

  /**
    * Sets the name of the panel and derives the name of its table.
    */

  public final void setName(String name) {
    super.setName(name);
    // For example, the name "ports" gives the table the name "portsSortedTable".
    table.setName(name + "SortedTable");
  }
}
