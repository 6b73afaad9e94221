/*
 * Form panel with a titled header above a footer that holds two columns of rows. addLeftRow and
 * addRightRow each build a row panel through buildRow and stack it under the previous row in its
 * column, keeping a per-column row counter for grid placement. setTitle borders the footer.
 * removeAll empties the header and both columns and resets the counters, while keeping the header,
 * footer and column panels in place.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

final class FormPanel2 extends ToggleGroupPanel
{
    public FormPanel2()
    {
        super(new FormLayout());
        leftRow = 0;
        rightRow = 0;
        header = new ToggleGroupPanel(new BorderLayout());
        leftColumn = new ToggleGroupPanel(new FormLayout());
        rightColumn = new ToggleGroupPanel(new FormLayout());
        footer = new ToggleGroupPanel(new FormLayout());
        PortalLookAndFeel.applyTitledBorder(header, Messages.HEADER_TITLE.format(new String[0]));
        // The left and right columns sit side by side at grid x 0 and 1 in footer row 1.
        footer.add(leftColumn, (new GridBagBuilder(0, 1, (byte)0)).getConstraints());
        footer.add(rightColumn, (new GridBagBuilder(1, 1, (byte)0)).getConstraints());
        // A 12-pixel bottom inset separates the header from the footer.
        add(header, (new GridBagBuilder(0, 0, (byte)0)).setInsets(new Insets(0, 0, 12, 0)).getConstraints());
        add(footer, (new GridBagBuilder(0, 1, (byte)0)).getConstraints());
        // An empty spacer is placed at grid cell (2,2), diagonally past the header and footer.
        add(new SpacerPanel(), (new GridBagBuilder(2, 2, (byte)0)).fillHorizontalExpand().getConstraints());
    }

    public final void addHeaderComponent(JComponent component)
    {
        header.add(component);
    }

    public final void addLeftRow(String title, String label, JComponent firstComponent, JComponent secondComponent)
    {
        Insets insets;
        // Only the first row has no top inset; later rows get 12 pixels. For example, leftRow 0
        // gives a top inset of 0, and leftRow 1 gives 12.
        leftColumn.add(buildRow(title, label, firstComponent, secondComponent), (new GridBagBuilder(0, leftRow, (byte)0)).setInsets(insets = new Insets(leftRow != 0 ? 12 : 0, 0, 0, 0)).anchorSouthWest().getConstraints());
        leftRow++;
    }

    public final void addRightRow(String title, String label, JComponent firstComponent, JComponent secondComponent)
    {
        Insets insets;
        // Right-column rows also get a 24-pixel left inset, and they are placed at grid x 2.
        rightColumn.add(buildRow(title, label, firstComponent, secondComponent), (new GridBagBuilder(2, rightRow, (byte)0)).setInsets(insets = new Insets(rightRow != 0 ? 12 : 0, 24, 0, 0)).anchorSouthWest().getConstraints());
        rightRow++;
    }

    /**
     * Row label text is wrapped in HTML, so label is read as markup.
     */
    private static ToggleGroupPanel buildRow(String title, String label, JComponent firstComponent, JComponent secondComponent)
    {
        ToggleGroupPanel row = new ToggleGroupPanel(new FormLayout());
        // A null title leaves the row without a border.
        if(title != null)
            PortalLookAndFeel.applyTitledBorder(row, title);
        Insets insets;
        // The first line appears only when its component is given; the second line is always
        // added, so secondComponent is required.
        if(firstComponent != null)
        {
            // The label text gets a trailing colon, so label "Speed" becomes
            // "<html>Speed:</html>".
            row.add(new JLabel((new StringBuffer()).append("<html>").append(label).append(":</html>").toString()), (new GridBagBuilder(0, 0, (byte)0)).setInsets(new Insets(0, 0, 0, 0)).anchorSouthWest().getConstraints());
            row.add(firstComponent, (new GridBagBuilder(1, 0, (byte)0)).setInsets(new Insets(0, 6, 0, 0)).getConstraints());
        }
        // The second label repeats the label, breaks the line, then adds the localized second-line
        // text and a colon.
        row.add(new JLabel((new StringBuffer()).append("<html>").append(label).append("<br>").append(Messages.SECOND_LINE_LABEL.format(new String[0])).append(":</html>").toString()), (new GridBagBuilder(0, 1, (byte)0)).setInsets(insets = new Insets(12, 0, 0, 0)).anchorSouthWest().getConstraints());
        row.add(secondComponent, (new GridBagBuilder(1, 1, (byte)0)).setInsets(insets = new Insets(12, 6, 0, 0)).getConstraints());
        return row;
    }

    public final void setTitle(String title)
    {
        // Only the footer gets this border; removeAll clears it, so setTitle must be called again
        // after a reset.
        PortalLookAndFeel.applyTitledBorder(footer, title);
    }

    /**
     * Container.removeAll is not called, so the header, footer and column panels stay attached;
     * only their contents and the footer border are cleared.
     */
    public final void removeAll()
    {
        rightRow = 0;
        leftRow = 0;
        header.removeAll();
        rightColumn.removeAll();
        leftColumn.removeAll();
        footer.setBorder(null);
    }

    private ToggleGroupPanel header;
    /**
     * Grid row index for the next left-column row; it also decides whether that row gets a top
     * gap.
     */
    private int leftRow;
    private int rightRow;
    private ToggleGroupPanel leftColumn;
    private ToggleGroupPanel footer;
    private ToggleGroupPanel rightColumn;
}
