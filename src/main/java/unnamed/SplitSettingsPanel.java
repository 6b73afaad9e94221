/*
 * Builds a panel with a bold header above a horizontal split pane holding two sorted ResultGrids,
 * one over EventActionTable and one over RowSource2. Each grid has a table-name column plus two
 * switch columns. The six static NamedColumns are the column keys: the first three belong to the
 * top grid and the last three to the bottom grid. The no-argument constructor yields an empty
 * panel with a null context.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import portal.publishers.CombinedTable;
import portal.publishers.ConstantBinding;
import portal.publishers.NamedColumn;
import portal.publishers.PublisherBootstrap;
import portal.publishers.SortedTable2;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class SplitSettingsPanel implements PanelProvider {

    private final JPanel panel;
    private final Scope context;
    private ResultGrid topTable;
    private ResultGrid bottomTable;

    /**
     * Shared by all instances. The first three are built with true and the last three with false.
     */
    static final NamedColumn flagOne = new NamedColumn(true);
    static final NamedColumn flagTwo = new NamedColumn(true);
    static final NamedColumn flagThree = new NamedColumn(true);
    static final NamedColumn flagFour = new NamedColumn(false);
    static final NamedColumn flagFive = new NamedColumn(false);
    static final NamedColumn flagSix = new NamedColumn(false);
    static final ResultFactory nullPublisher = new ResultFactory();
    static final ValueResolver3 defaultItemProvider = new ValueCollector();

    /**
     * Leaves context and both grids null, so getPanel returns only an empty BorderLayout panel.
     */
    public SplitSettingsPanel() {
        this.panel = new JPanel(new BorderLayout());
        new PublisherBootstrap();
        this.context = null;
    }

    public SplitSettingsPanel(Scope panelContext) {
        new PublisherBootstrap();

        // Create the pseudo header
        JPanel headerPanel =
            new JPanel(new GridBagLayout());

        JLabel titleText =
            new JLabel(Strings.TITLE_TEXT.format(new String[] {}));
        GridBagConstraints headerLine1 = new GridBagConstraints();

        JLabel subtitleLabel =
            new JLabel(
                Strings.SUBTITLE_TEXT.format(new String[] {}),
                JLabel.CENTER);
        JLabel detailLabel =
            new JLabel(Strings.DETAIL_TEXT.format(new String[] {}),
                JLabel.CENTER);

        // Subtitle and detail use a 15-point bold font from the look-and-feel's bold base family,
        // in the "PrimaryOne" colour.
        Font boldFont = new Font(
            PortalLookAndFeel.getBoldBaseFont().getFamily(), Font.BOLD, 15);
        titleText.setIcon(
            Icons.loader.loadIconFor(this, false));
        subtitleLabel.setFont(boldFont);
        detailLabel.setFont(boldFont);
        subtitleLabel.setForeground(
            PortalLookAndFeel.getColor("PrimaryOne"));
        detailLabel.setForeground(
            PortalLookAndFeel.getColor("PrimaryOne"));
        // The subtitle and detail labels below differ only in their first builder argument (0 and
        // 1) and both use 0.5, so they sit next to each other under the title.
        headerPanel.add(titleText,
            new GridBagBuilder(0, 0, 0.0, 0.0)
                .setGridPosition(2, 1)
                .build());
        headerPanel.add(subtitleLabel,
            new GridBagBuilder(0, 1, 0.5, 0.0)
                .fillVertical()
                .build());
        headerPanel.add(detailLabel,
            new GridBagBuilder(1, 1, 0.5, 0.0)
                .fillVertical()
                .build());

        // Set up the context reference
        this.context = panelContext;

        // Top table, sorted by the first column
        EventActionTable gr = new EventActionTable(this.context);
        // Sorts the event rows on flagOne, using a sort spec wrapped in a ConstantBinding. The
        // sorted table is then wrapped in a second CombinedTable for the grid.
        SortedTable2 sorted = new SortedTable2(new CombinedTable(gr), new ConstantBinding(SortedTable2.forColumn(flagOne, true), (byte) 0));
        ResultGrid top =
            new ResultGrid(null, new CombinedTable(sorted), true, 0, true, false);
        // The name column is keyed by flagOne. The switch columns are keyed by flagTwo and
        // flagThree and placed with the argument 20.
        top.addColumn(
            new ConfigurableTable(Strings.COLUMN_TITLE_TABLE.format(new String[]{}), flagOne, false));
        top.addColumnAt(
            new SwitchPublisher(Strings.COLUMN_TITLE_ON, flagTwo, true), 20);
        top.addColumnAt(
            new SwitchPublisher(Strings.COLUMN_TITLE_OFF, flagThree, false), 20);
        // Only the top grid gets a header listener, which receives this panel.
        top.setHeaderListener(new HistoryRecordFilter(this));
        this.topTable = top;

        // Bottom table, sorted by its first column
        RowSource2 gr2 = new RowSource2(this.context);
        // Built the same way as the top grid, but keyed by flagFour and with both switch columns
        // placed with the argument 30.
        SortedTable2 sorted2 = new SortedTable2(new CombinedTable(gr2), new ConstantBinding(SortedTable2.forColumn(flagFour, true), (byte) 0));
        ResultGrid bottom =
            new ResultGrid(null, new CombinedTable(sorted2), true, 0, true, false);
        bottom.addColumn(
            new ConfigurableTable(Strings.COLUMN_TITLE_TABLE.format(new String[]{}), flagFour, false));
        bottom.addColumnAt(
            new SwitchPublisher(Strings.COLUMN_TITLE_SECOND, flagFive, false), 30);
        bottom.addColumnAt(
            new SwitchPublisher(Strings.COLUMN_TITLE_ATTR, flagSix, false), 30);
        this.bottomTable = bottom;

        // Create a split pane
        JSplitPane splitPane =
            new JSplitPane(
                JSplitPane.HORIZONTAL_SPLIT,
                this.topTable.getEditorComponent(),
                this.bottomTable.getEditorComponent());

        // HORIZONTAL_SPLIT puts the "top" grid on the left and the "bottom" grid on the right.
        this.panel = new JPanel(new BorderLayout());
        this.panel.add(headerPanel, BorderLayout.NORTH);
        this.panel.add(splitPane, BorderLayout.CENTER);
        // The resize listener gets both this panel and the split pane.
        this.panel.addComponentListener(new SplitPaneResizeListener(this, splitPane));
    }

    public final JPanel getPanel() {
        return this.panel;
    }


}
