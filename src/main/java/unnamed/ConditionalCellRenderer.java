/*
 * Renders a table cell through a delegate renderer, but first asks the grid's cell filter whether
 * the cell's row publisher and column apply. When they do not and publishing is on, a centred dash
 * label with a not-applicable tooltip is shown instead. Otherwise a ValidatingCellRenderer
 * delegate also receives a status set built by the row source's SeriesFactory. Cells whose pair of
 * column config and row number is in the grid's selection set are wrapped in a panel with an
 * error-coloured border, and the text is greyed whenever the grid has a filter.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import portal.publishers.MutableTable;
import wmt.common.app.AppPrefs;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ConditionalCellRenderer implements TableCellRenderer {

    private final TableCellRenderer delegate;
    private final ValueHolder5 rowSource;
    private final TableCellRenderer defaultRenderer = new DefaultTableCellRenderer();
    private final ResultGrid settings;

    public ConditionalCellRenderer(
            TableCellRenderer argDelegate, ValueHolder5 argConnectablePublisher, ResultGrid argFilter) {
        super();
        delegate = argDelegate;
        rowSource = argConnectablePublisher;
        settings = argFilter;
    }

    public final Component getTableCellRendererComponent(
        JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component result;
        // A null row publisher skips both the applicability check and the selection border,
        // because componentColumn then stays null.
        MutableTable cachedSlot  = settings.getRowPublisher(row);
        PublisherContext componentColumn = null;
        if (cachedSlot != null) {
            try {
                componentColumn = new PublisherContext(cachedSlot,
                        settings.getColumn2(column));
                // The dash replaces the cell only when both hold: the filter rejects this
                // publisher and column, and the application is publishing.
                if (!(settings.cellListener.applies(componentColumn)) && AppPrefs.isPublishing()) {
                    result = defaultRenderer.getTableCellRendererComponent(
                        table, "-", isSelected, hasFocus, row, column);
                    // The default renderer runs only so its background and border can be copied,
                    // making the dash label look like an ordinary selected or unselected cell.
                    final Color backgroundColor = result.getBackground();
                    JLabel label = new JLabel("-", null, SwingConstants.CENTER);
                    label.setToolTipText(Strings.NOT_APPLICABLE_TOOLTIP.get());
                    applyForeground(label, isSelected);
                    label.setBackground(backgroundColor);
                    label.setOpaque(true);
                    label.setBorder(((JComponent) result).getBorder());
                    return label;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The status set is built only when the row source holds a value and the delegate can
        // accept it; any other delegate renders plainly.
        if (rowSource.getValue() != null && delegate instanceof ValidatingCellRenderer) {
        	ValidatingCellRenderer liveRenderer = (ValidatingCellRenderer) delegate;
            wmt.common.framework.SortedValueSet connectionStatus = null;
            connectionStatus = ((SeriesFactory) rowSource.getValue()).create(
                    settings.getDataPublisher(), row, column);            
            result = liveRenderer.renderCell(table, value, isSelected, hasFocus, row, column, connectionStatus);
        }
        else {
        	result = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        // Applied on this path as well as to the dash label, so a filtered grid greys every cell
        // it draws.
        applyForeground(result, isSelected);
        // Draw a border around the cell if its entry is in the selection set
        if (settings.getDataPublisher() != null && componentColumn != null) {

        	// The lookup key pairs the column's config with the row expression's Decimal truncated
        	// to int, e.g. a value of 4.0 gives Pair(config, 4).
        	if (settings.getSelectionSet() != null && settings.getSelectionSet().contains(
        			new Pair(componentColumn.getConfig(), 
        				NumberUtil.boxInt(((Decimal) cachedSlot.getExpression().getValue()).intValue())
        					))) {        
	            JPanel borderedPanel = new JPanel(new BorderLayout());
	            borderedPanel.setBorder(
	                BorderFactory.createLineBorder(PortalLookAndFeel.errorColor));
	            borderedPanel.add(result);
	            return borderedPanel;
        	}
        }
        return result;
    }

    /**
     * Selected cells get a darker grey so the selection stays visible; with no filter the
     * renderer's own foreground is left unchanged.
     */
    private void applyForeground(Component result, boolean isSelected) {
        if (settings.hasFilter()) {
			if (isSelected) {
			    result.setForeground(Color.lightGray.darker());
			} else {
			    result.setForeground(Color.lightGray);
			}
		}
    }

}
