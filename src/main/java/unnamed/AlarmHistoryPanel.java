/*
 * Builds an alarm-history view: a main event grid, an optional occurrences pane for the selected
 * alarm and an optional details pane, beside a column of toggles and help controls. Rows go from
 * the scope's event table through an info predicate into sourceTable, then through the shared
 * show-all setting into the main grid; the occurrences grid filters sourceTable by the main grid's
 * selection. That selection also drives the titles, help button and details HTML through
 * WidgetUpdateHelper bindings. The static settingsPublisher and autoSelectLatest are shared by
 * every instance, so those choices carry over to panels built later.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import portal.publishers.CompositePublisher2;
import portal.publishers.FilteredTable;
import portal.publishers.OperationNode;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.app.HelpManager;
import wmt.common.app.HelpSubsystem;
import wmt.common.app.UserAccount;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.EventOID;
import wmt.common.framework.AbstractStatusIcon;
import wmt.common.framework.ZonedDate;
import wmt.common.gui.utilities.HtmlBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.FileFilters;
import wmt.common.gui.views.MessagePanel;
import wmt.common.gui.views.OptionsView;
import syviza.definition.MibDefinitions;

public final class AlarmHistoryPanel implements PanelProvider, ActionListener {
    /**
     * Root component returned by getPanel; the constructor puts the status row North, tablesPanel
     * in the Center and the side column East.
     */
    JPanel mainPanel = new JPanel(new BorderLayout());
    final ResultGrid alarmTable;
    final ResultGrid occurrencesTable;
    /**
     * Emptied and refilled by updateSplitLayout on every toggle or close-button change.
     */
    private final JPanel tablesPanel = new JPanel();
    private final IconButton filterControl = new IconButton(Strings.filterLabel, 'x');
    /**
     * Selecting this box adds bottomPanel, the details pane, under the main grid;
     * bottomCloseButton clears it again.
     */
    private ActionToggleButton hideAcknowledgedBox = new ActionToggleButton();
    /**
     * Selecting this box adds topPanel, the occurrences grid, under the main grid; topCloseButton
     * clears it again. It is also the widget the occurrences selection binding is attached to.
     */
    ActionToggleButton hideSilencedBox = new ActionToggleButton();
    /**
     * Holds a title label, a close button and the occurrences grid, laid out in two rows.
     */
    private JPanel topPanel = new JPanel();
    /**
     * Holds a title label, a close button and the scrollable details HTML.
     */
    private JPanel bottomPanel = new JPanel();
    final JLabel topLabel = new JLabel();
    final JLabel bottomLabel = new JLabel();
    private final JButton topCloseButton = new JButton();
    private final JButton bottomCloseButton = new JButton();
    /**
     * Starts from the static autoSelectLatest; selectLatestRows checks it before moving the
     * selection.
     */
    final ActionToggleButton autoSelectLatestBox = new ActionToggleButton();
    /**
     * Its selected state is stored inverted as the ShowAllFilter flag in settingsPublisher.
     */
    private final ActionToggleButton showAllBox = new ActionToggleButton();
    /**
     * Each binder ties one set of publishers to one widget and an action that reruns when any of
     * them changes.
     */
    private final WidgetUpdateHelper mainDisplayBinder = new WidgetUpdateHelper();
    private final WidgetUpdateHelper topTitleBinder = new WidgetUpdateHelper();
    private final WidgetUpdateHelper bottomTitleBinder = new WidgetUpdateHelper();
    private final WidgetUpdateHelper bottomTableBinder = new WidgetUpdateHelper();
    private final WidgetUpdateHelper helpButtonBinder = new WidgetUpdateHelper();
    private final WidgetUpdateHelper showAllBinder = new WidgetUpdateHelper();
    private final WidgetUpdateHelper detailsBinder = new WidgetUpdateHelper();
    private JPanel bottomDetailsPanel = new JPanel();
    JLabel detailsLabel = new JLabel();
    HelpSubsystem helpSubsystem;
    /**
     * Message shown in helpView when a help set exists but has no topic for the selected event;
     * fixed once in the static block.
     */
    static final String helpTopic;
    MessagePanel helpView;
    final ActionButton helpButton;
    /**
     * Shared by all panels; its ShowAllFilter value is the predicate applied to sourceTable for
     * the main grid, starting as ShowAllFilter(true).
     */
    private static final CompositePublisher2 settingsPublisher;
    /**
     * Carries the auto-select choice across panels; true until a user clears the box.
     */
    private static boolean autoSelectLatest;
    final HighlightedTextPanel historyResetControl;
    final CheckBoxField statusBar;
    private final Scope client;
    
    /**
     * Order matters: the filtered tables and both grids must exist before the bindings that
     * subscribe to them, and widgets are configured and laid out last, ending with
     * updateSplitLayout to give tablesPanel its first content.
     */
    public AlarmHistoryPanel(final Scope scope) {
        this.helpView = new MessagePanel();
        this.helpButton = new ActionButton();
        this.historyResetControl = new HighlightedTextPanel(Icons.historyReset.getIcon(), "DiagHistoryReset");
        this.statusBar = new CheckBoxField(Strings.statusLabel.format(new String[0]), (String) null);
        this.client = scope;
        // One cached value feeds both the info predicate below and the licence-status binding.
        final ValueCell cachedSource = BytesBinding.createCachedSource(scope);
        this.autoSelectLatestBox.setSelected(AlarmHistoryPanel.autoSelectLatest);
        final OperationNode infoFilter = new OperationNode(new InfoWrapperOperation(this, cachedSource), cachedSource);
        // Base table for both grids; rows failing the info predicate reach neither.
        final Table sourceTable = FilteredTable.filterByPredicate(EventTableBuilder.buildSourceNode(scope, false), infoFilter);
        this.helpSubsystem = HelpManager.getHelpSubsystem(scope);
        // Inverse of the stored flag: with the initial ShowAllFilter(true) the box starts
        // unselected.
        this.showAllBox.setSelected(!((ShowAllFilter)AlarmHistoryPanel.settingsPublisher.peekValue())._showAll);
        // RefreshTask4 is posted to the Swing event queue and runs later, not inside this
        // constructor.
        this.scheduleRefresh();
        final Table shownTable = FilteredTable.filterByPredicate(sourceTable, AlarmHistoryPanel.settingsPublisher);
        this.alarmTable = this.createAlarmTable(shownTable);
        // The main grid's selection publisher; every selection-dependent binding below subscribes
        // to this one value.
        final ValueCell selectedAlarms = this.alarmTable.getSelectedPublisher();
        this.bindLabel(selectedAlarms, this.topTitleBinder, this.topLabel);
        this.bindLabel(selectedAlarms, this.bottomTitleBinder, this.bottomLabel);
        // Occurrences come from sourceTable, not shownTable, so the show-all setting does not
        // filter them.
        final OperationNode occurrenceFilter = new OperationNode(new ListWrapperOperation(this, selectedAlarms), selectedAlarms);
        final Table occurrencesSource = FilteredTable.filterByPredicate(sourceTable, occurrenceFilter);
        this.occurrencesTable = this.createAlarmTable(occurrencesSource);
        final ValueCell shownRows = EventTableBuilder.wrapSource(shownTable);
        // RefreshAction7 reruns whenever the shown rows change.
        this.mainDisplayBinder.attachAll(new Subscribable[] { shownRows }, this.mainPanel, new RefreshAction7(this, shownRows));
        // Reruns on row changes and on re-sorting of the main grid.
        this.showAllBinder.attachAll(new Subscribable[] { shownRows, this.alarmTable.getSortSource() }, this.showAllBox, new ApplyIfSelectedAction(this, shownRows));
        final ValueCell radioName = this.client.scalarAll(MibDefinitions.sysDetailsInfoRadioName);
        final ValueCell siteName = this.client.scalarAll(MibDefinitions.sysDetailsInfoSiteName);
        // Radio and site names are combined into one source for the filter control button.
        final RunBothPublishers nameListener = new RunBothPublishers(this, radioName, siteName);
        this.filterControl.bindSource(nameListener);
        this.statusBar.bindValue(OptionsView.falseFlag);
        // Read once here and passed to LicenceStatusAction as a plain boolean, so a later change
        // to the account is not seen by this panel.
        final boolean hasFlag = UserAccount.create().hasFlag(UserAccount.licenceFlag);
        this.detailsBinder.attachAll(new Subscribable[] { cachedSource, infoFilter, OptionsView.falseFlag }, this.mainPanel, new LicenceStatusAction(this, cachedSource, hasFlag));
        this.helpButtonBinder.attachAll(new Subscribable[] { selectedAlarms }, this.helpButton, new ReloadAction3(this, selectedAlarms));
        // Built with the same predicate as occurrencesSource but as its own table, and used only
        // by the TableSelectionSync binding below.
        final Table occurrencesRows = FilteredTable.filterByPredicate(sourceTable, occurrenceFilter);
        final WidgetUpdateHelper occurrencesBinder = new WidgetUpdateHelper();
        // The binder is local and attached to hideSilencedBox; it reruns on selection,
        // occurrence-row or occurrence-sort changes.
        occurrencesBinder.attachAll(new Subscribable[] { selectedAlarms, occurrencesRows, this.occurrencesTable.getSortSource() }, this.hideSilencedBox, new TableSelectionSync(this, selectedAlarms, occurrencesRows));
        final JLabel detailsLabel = this.detailsLabel;
        final ValueCell detailsSelection = selectedAlarms;
        final AlarmHistoryPanel view = this;
        this.bottomTableBinder.attachAll(new Subscribable[] { detailsSelection }, view.bottomPanel, new LabelUpdater3(view, detailsSelection));
        // Blank until LabelUpdater3 first fills it.
        detailsLabel.setText(null);
        final ValueCell helpSelection = selectedAlarms;
        final JPanel sidePanel = new JPanel(new FormLayout());
        final JPanel spacerPanel = new JPanel();
        view.alarmTable.getTable().getTableHeader().setReorderingAllowed(true);
        view.occurrencesTable.getTable().getTableHeader().setReorderingAllowed(true);
        view.alarmTable.getTable().setName("MainAlarmsTable");
        view.occurrencesTable.getTable().setName("OccurencesTable");
        view.autoSelectLatestBox.setText(Strings.autoSelectLabel.format(new String[0]));
        view.autoSelectLatestBox.setIcon(Icons.autoSelect.getIcon());
        view.autoSelectLatestBox.setToolTipText(Strings.autoSelectTip.format(new String[0]));
        view.autoSelectLatestBox.setMnemonic('S');
        // The panel itself handles this box, the other toggles and both close buttons in
        // actionPerformed.
        view.autoSelectLatestBox.addActionListener(view);
        view.showAllBox.setMnemonic('A');
        view.showAllBox.setText(Strings.showAllLabel.format(new String[0]));
        view.showAllBox.setIcon(Icons.showAll.getIcon());
        view.showAllBox.setToolTipText(Strings.showAllTip.format(new String[0]));
        view.showAllBox.addActionListener(view);
        view.filterControl.getButton().setToolTipText(Strings.filterTip.format(new String[0]));
        view.helpButton.setText(Strings.helpLabel.format(new String[0]));
        view.helpButton.setToolTipText(Strings.helpTip.format(new String[0]));
        view.helpButton.setMnemonic('l');
        view.helpButton.addActionListener(new OpenItemListener(view, helpSelection));
        // Hidden until updateHelpButton finds help unavailable for the selection.
        view.helpView.setVisible(false);
        view.helpView.setFont(PortalLookAndFeel.getMessageFont());
        view.hideAcknowledgedBox.setText(Strings.hideAcknowledgedLabel.format(new String[0]));
        view.hideAcknowledgedBox.setMnemonic('W');
        view.hideAcknowledgedBox.setSelected(false);
        view.hideAcknowledgedBox.addActionListener(view);
        view.detailsLabel.setFont(PortalLookAndFeel.getLabelFont());
        final JPanel comp = new JPanel(new BorderLayout());
        comp.add(view.detailsLabel, "North");
        comp.setBackground(Color.WHITE);
        final JScrollPane detailsScroll = new JScrollPane(comp);
        // A 10x10 preferred size keeps the details text from setting the pane's size, leaving that
        // to the surrounding layout.
        detailsScroll.setPreferredSize(new Dimension(10, 10));
        view.bottomDetailsPanel.setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)));
        view.bottomDetailsPanel.setLayout(new FormLayout());
        view.bottomDetailsPanel.setBackground(Color.WHITE);
        view.bottomDetailsPanel.add(detailsScroll, new LayoutSpec(0, 0, 1, 1, 1.0, 1.0, 18, 1, new Insets(3, 3, 3, 3), 0, 0));
        view.hideSilencedBox.setText(Strings.hideSilencedLabel.format(new String[0]));
        view.hideSilencedBox.setMnemonic('O');
        view.hideSilencedBox.setSelected(false);
        view.hideSilencedBox.addActionListener(view);
        view.topCloseButton.setIcon(Icons.close.getIcon());
        view.topCloseButton.setBorder(null);
        view.topCloseButton.addActionListener(view);
        view.bottomCloseButton.setIcon(Icons.close.getIcon());
        view.bottomCloseButton.setBorder(null);
        view.bottomCloseButton.addActionListener(view);
        view.historyResetControl.setVisible(false);
        view.historyResetControl.setFont(PortalLookAndFeel.getLabelFont());
        view.tablesPanel.setLayout(new BorderLayout());
        view.topPanel.setLayout(new FormLayout());
        view.topPanel.add(view.topLabel, new LayoutSpec(0, 0, 1, 1, 1.0, 0.0, 18, 2, new Insets(6, 0, 6, 0), 0, 0));
        view.topPanel.add(view.topCloseButton, new LayoutSpec(1, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(6, 12, 6, 0), 0, 0));
        view.topPanel.add(view.occurrencesTable.getEditorComponent(), new LayoutSpec(0, 1, 2, 1, 1.0, 1.0, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
        view.bottomPanel.setLayout(new FormLayout());
        view.bottomPanel.add(view.bottomLabel, new LayoutSpec(0, 0, 1, 1, 1.0, 0.0, 18, 2, new Insets(6, 0, 6, 0), 0, 0));
        view.bottomPanel.add(view.bottomCloseButton, new LayoutSpec(1, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(6, 12, 6, 0), 0, 0));
        view.bottomPanel.add(view.bottomDetailsPanel, new LayoutSpec(0, 1, 2, 1, 1.0, 1.0, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
        sidePanel.setBorder(BorderFactory.createEmptyBorder(0, 12, 0, 0));
        sidePanel.add(view.showAllBox, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 18, 2, new Insets(0, 0, 6, 0), 0, 0));
        sidePanel.add(view.autoSelectLatestBox, new LayoutSpec(0, 1, 1, 1, 0.0, 0.0, 18, 2, new Insets(0, 0, 6, 0), 0, 0));
        sidePanel.add(view.filterControl.getComponent(), new LayoutSpec(0, 4, 1, 1, 0.0, 0.0, 18, 2, new Insets(0, 0, 6, 0), 0, 0));
        sidePanel.add(view.helpButton, new LayoutSpec(0, 5, 1, 1, 0.0, 0.0, 18, 2, new Insets(24, 0, 6, 0), 0, 0));
        sidePanel.add(view.helpView, new LayoutSpec(0, 6, 1, 1, 0.0, 0.0, 18, 2, new Insets(0, 0, 6, 0), 0, 0));
        sidePanel.add(view.hideSilencedBox, new LayoutSpec(0, 8, 1, 1, 0.0, 0.0, 18, 2, new Insets(0, 0, 6, 0), 0, 0));
        sidePanel.add(view.hideAcknowledgedBox, new LayoutSpec(0, 9, 1, 1, 0.0, 0.0, 18, 2, new Insets(0, 0, 0, 0), 0, 0));
        // The spacer in row 7 is the only entry with a nonzero second weight, sitting between the
        // help rows above and the two split toggles in rows 8 and 9.
        sidePanel.add(spacerPanel, new LayoutSpec(0, 7, 1, 1, 0.0, 1.0, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
        view.mainPanel.setLayout(new BorderLayout());
        view.historyResetControl.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
        // The north row stacks the status bar and the history-reset control at the west edge.
        view.mainPanel.add(PanelFactory.createWestPanel((Component)PanelFactory.createFormGrid(new JComponent[] { view.statusBar.getComponent(), view.historyResetControl })), "North");
        view.mainPanel.add(view.tablesPanel, "Center");
        view.mainPanel.add(sidePanel, "East");
        // Both split toggles start unselected, so this first pass shows the main grid alone.
        view.updateSplitLayout();
    }
    
    /**
     * Posts RefreshTask4 to the Swing event queue so it runs after the current event finishes;
     * used at construction and after the show-all setting changes.
     */
    private void scheduleRefresh() {
        SwingUtilities.invokeLater(new RefreshTask4(this));
    }
    
    /**
     * Gives each title label its own binder so its ListRefresher2 reruns whenever the selection
     * changes.
     */
    private void bindLabel(final ValueCell selection, final WidgetUpdateHelper binder, final JLabel widget) {
        binder.attachAll(new Subscribable[] { selection }, widget, new ListRefresher2(this, selection));
    }
    
    /**
     * Both grids are built here, so they share one column set: seven visible columns plus dateFlag
     * and linkFlag kept only as model columns.
     */
    private ResultGrid createAlarmTable(final Table source) {
        final ResultGrid grid = new ResultGrid(null, source, true, 0, true, true);
        grid.addColumn(new ConfigurableTable(Strings.flagColumnTitle.format(new String[0]), EventTableBuilder.falseFlag, false).sorted(85, false));
        grid.addColumn(new RendererColumn2("", EventTableBuilder.portFlag).freeze().sorted(20, false));
        grid.addModelColumn(EventTableBuilder.dateFlag);
        grid.addColumn(new RendererColumn2("", EventTableBuilder.typeFlag).freeze().sorted(20, false));
        grid.addColumn(new ColumnEditorRenderer("", EventTableBuilder.stateFlag, (byte) 0).freeze().sorted(20, false));
        grid.addColumn(new ConfigurableTable(Strings.enabledColumnTitle.format(new String[0]), EventTableBuilder.enabledFlag, false).sorted(140, true));
        // The time column gets DateCellRenderer; exportReport reads the same column as a
        // ZonedDate.
        grid.addColumn(new ConfigurableTable(Strings.timeColumnTitle.format(new String[0]), EventTableBuilder.speedColumn, false, new DateCellRenderer(), true).freeze().sorted(140, true));
        grid.addColumn(new ConfigurableTable(Strings.nameColumnTitle.format(new String[0]), EventTableBuilder.nameColumn, false).sorted(100, false));
        // IntegerKeyComparator is named nowhere else: read as the rows' integer key, the event index
        // (linkFlag, the one EventTableBuilder column not yet added), kept as a model column like dateFlag.
        grid.addModelColumn(EventTableBuilder.linkFlag);
        grid.disableMinimumSize();
        grid.selectRow(5);
        return grid;
    }
    
    /**
     * Always the same mainPanel instance, built once in the constructor.
     */
    public final JPanel getPanel() {
        return this.mainPanel;
    }
    
    /**
     * Four layouts come from the two toggles: both selected nests main-grid-over-topPanel inside a
     * split over bottomPanel; hideSilencedBox alone puts topPanel under the grid;
     * hideAcknowledgedBox alone puts bottomPanel under it; neither shows the grid alone.
     */
    private void updateSplitLayout() {
        final boolean selected = this.hideSilencedBox.isSelected();
        final boolean selected2 = this.hideAcknowledgedBox.isSelected();
        // Old split panes are dropped on each call and new ones built, so divider positions the
        // user dragged are lost after a toggle.
        this.tablesPanel.removeAll();
        if (selected && selected2) {
            final JSplitPane nestedSplitPane = createSplitPane(createSplitPane(this.alarmTable.getEditorComponent(), this.topPanel), this.bottomPanel);
            // Added with no constraint, which BorderLayout treats as Center like the other
            // branches.
            this.tablesPanel.add(nestedSplitPane);
        }
        else if (selected) {
            final JSplitPane splitPane = createSplitPane(this.alarmTable.getEditorComponent(), this.topPanel);
            this.tablesPanel.add(splitPane, "Center");
        }
        else if (selected2) {
            final JSplitPane splitPane2 = createSplitPane(this.alarmTable.getEditorComponent(), this.bottomPanel);
            this.tablesPanel.add(splitPane2, "Center");
        }
        else {
            this.tablesPanel.add(this.alarmTable.getEditorComponent(), "Center");
        }
        // Needed after removeAll and add so Swing lays out the new children.
        this.tablesPanel.revalidate();
    }
    
    /**
     * The split is vertical, so top sits above bottom. Resize weight 0.8
     * gives the top component 80% of any extra height, e.g. 100 extra pixels become 80 on top and
     * 20 below.
     */
    private static JSplitPane createSplitPane(final JComponent top, final JComponent bottom) {
        final JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, top, bottom);
        splitPane.setOneTouchExpandable(false);
        splitPane.setBorder(null);
        splitPane.setResizeWeight(0.8);
        return splitPane;
    }
    
    /**
     * Dispatches on the identity of the event source among the six controls that registered this
     * panel as listener.
     */
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        final Object source;
        if ((source = actionEvent.getSource()) == this.hideSilencedBox || source == this.hideAcknowledgedBox) {
            this.updateSplitLayout();
            // RefreshRunnable2 is queued to run after this event, once the new layout is in place.
            SwingUtilities.invokeLater(new RefreshRunnable2(this));
        }
        else if (source == this.topCloseButton) {
            // Clearing the box and rebuilding here closes the occurrences pane; bottomCloseButton
            // does the same for the details pane.
            this.hideSilencedBox.setSelected(false);
            this.updateSplitLayout();
        }
        else if (source == this.bottomCloseButton) {
            this.hideAcknowledgedBox.setSelected(false);
            this.updateSplitLayout();
        }
        else if (source == this.showAllBox) {
            final AlarmHistoryPanel alarmHistoryPanel = this;
            // The static setting changes for every panel that filters on settingsPublisher, not
            // only this one, and a refresh is then queued.
            AlarmHistoryPanel.settingsPublisher.setValueOrClear(new ShowAllFilter(!alarmHistoryPanel.showAllBox.isSelected()));
            alarmHistoryPanel.scheduleRefresh();
        }
        else if (source == this.autoSelectLatestBox) {
            // Saved in the static so panels built later start with the same state.
            AlarmHistoryPanel.autoSelectLatest = this.autoSelectLatestBox.isSelected();
        }
    }
    
    /**
     * Writes a CSV report of the main grid in its current sort order: a title, two blank rows, the
     * export date (medium style) and time (full style), site name, radio name and connection
     * address, two more blank rows, a header, then one row per grid row.
     */
    private void exportReport(final File file, final ValueCell radioNameSource, final ValueCell siteNameSource) throws IOException {
        Checks.requireNonNull(file);
        final CsvExporter exporter = new CsvExporter();
        final List rows = this.alarmTable.getSortedRows();
        exporter.addRow(new Object[] { Strings.exportTitle.format(new String[0]) });
        exporter.addEmptyRow();
        exporter.addEmptyRow();
        exporter.addRow(new Object[] { Strings.dateLabel.format(new String[0]), DateFormat.getDateInstance(2).format(new Date(System.currentTimeMillis())) });
        exporter.addRow(new Object[] { Strings.timeLabel.format(new String[0]), DateFormat.getTimeInstance(0).format(new Date(System.currentTimeMillis())) });
        exporter.addRow(new Object[] { Strings.siteNameLabel.format(new String[0]), siteNameSource.getValue() });
        exporter.addRow(new Object[] { Strings.radioNameLabel.format(new String[0]), radioNameSource.getValue() });
        exporter.addRow(new Object[] { Strings.addressLabel.format(new String[0]), ConnectionManager.getInstance().getCurrentAddress() });
        exporter.addEmptyRow();
        exporter.addEmptyRow();
        // Header columns match the per-row cells below one for one, from INDEX to state.
        exporter.addRow(new String[] { "INDEX", Strings.flagHeader.format(new String[0]), Strings.portHeader.format(new String[0]), Strings.typeHeader.format(new String[0]), Strings.enabledHeader.format(new String[0]), "DATE/TIME", Strings.nameColumnTitle.format(new String[0]).toUpperCase(), Strings.stateHeader.format(new String[0]) });
        // Rows are numbered from 1 in display order: three sorted rows get indexes "1", "2" and
        // "3".
        for (int j = 0; j < rows.size(); ++j) {
            final RowValues row = (RowValues)rows.get(j);
            // The date cell uses the pattern in the row's own ZonedDate time zone, not the local
            // zone.
            exporter.addRow(new Object[] { Integer.toString(j + 1), row.getValue2(EventTableBuilder.falseFlag), row.getValue2(EventTableBuilder.portFlag), row.getValue2(EventTableBuilder.typeFlag), row.getValue2(EventTableBuilder.enabledFlag), DateFormatter2.formatDate(((ZonedDate)row.getValue2(EventTableBuilder.speedColumn)).getDate(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", ((ZonedDate)row.getValue2(EventTableBuilder.speedColumn)).getTimeZone(), false), row.getValue2(EventTableBuilder.nameColumn), (!((String)row.getValue2(EventTableBuilder.stateFlag)).equals("")) ? ((String)row.getValue2(EventTableBuilder.stateFlag)) : "" });
        }
        exporter.save(file);
        // Reached only if save did not throw, so a failed export leaves the remembered directory
        // as it was.
        FileDialogs.rememberDirectory(file);
    }
    
    // Selects the newest alarm row when automatic selection is switched on.
    static void selectLatestRows(final AlarmHistoryPanel panel, final ValueCell rows) {
        // Nothing happens while the rows publisher has no value or the box is off; with four
        // sorted rows last is 3, and an empty grid gives -1, which is skipped.
        if (rows.hasValue() && panel.autoSelectLatestBox.isSelected()) {
            final JTable table = panel.alarmTable.getTable();
            final List list = panel.alarmTable.getSortedRows();
            final int last = list.size() - 1;
            if (last >= 0) {
                // The grid scrolls to the newest (last sorted) row before only that row is
                // selected.
                panel.alarmTable.scrollToRow(last);
                table.getSelectionModel().setSelectionInterval(last, last);
            }
        }
    }
    
    /**
     * Opens a save dialog in the last remembered directory, if any, limited to the export filter.
     */
    static void exportWithDialog(final AlarmHistoryPanel panel, final ValueCell radioNameSource, final ValueCell siteNameSource) {
        final File lastDirectory = FileDialogs.lastDirectory();
        final JFileChooser chooser = new JFileChooser();
        chooser.setName("FileChooserDialog");
        chooser.resetChoosableFileFilters();
        chooser.setFileFilter(FileFilters.exportFilter);
        if (lastDirectory != null) {
            chooser.setCurrentDirectory(lastDirectory);
        }
        // 0 is JFileChooser.APPROVE_OPTION; cancel or error returns without exporting.
        if (chooser.showSaveDialog(panel.mainPanel) == 0) {
            final File selectedFile = chooser.getSelectedFile();
            try {
                panel.exportReport(selectedFile, radioNameSource, siteNameSource);
            }
            catch (final Exception e) {
                // Any failure, including I/O errors, is shown in an error dialog that joins the
                // export-failed text and the exception's message.
                JOptionPane.showMessageDialog(panel.mainPanel, HexCodec.wrap(Strings.exportFailedMessage.format(new String[0]) + '\n' + e.getMessage(), 60), Strings.errorTitle.format(new String[0]), 0);
            }
        }
    }
    
    /**
     * Only a non-empty selection changes anything; the first selected row's event id picks the
     * help topic, and an empty selection leaves the button and message as they were.
     */
    static void updateHelpButton(final AlarmHistoryPanel panel, final ValueCell selection) {
        final boolean helpSetExists = panel.helpSubsystem.doesHelpSetExist();
        String toolTip = Strings.helpButtonTip.format(new String[0]);
        if (selection.hasValue() && ((List)selection.getValue()).size() > 0) {
            final EventOID oid = ((wmt.common.framework.AlarmEntry)((RowValues)((List)selection.getValue()).get(0)).getValue2(EventTableBuilder.eventColumn)).getEventId();
            final boolean available;
            // Three outcomes: topic found enables the button with an empty message; help set
            // present but topic missing disables it with helpTopic; no help set disables it with
            // the missing-set message.
            if (helpSetExists) {
                String message = "";
                toolTip = Strings.helpButtonTip.format(new String[0]);
                if (panel.helpSubsystem.doesTopicIdExist(oid)) {
                    available = true;
                }
                else {
                    available = false;
                    message = AlarmHistoryPanel.helpTopic;
                }
                panel.helpView.setMessage(message);
            }
            else {
                available = false;
                panel.helpView.setMessage(Strings.helpSetMissingMessage.format(new String[0]));
            }
            // helpView is visible exactly when the button is disabled.
            panel.helpView.setVisible(!available);
            panel.helpButton.setEnabled(available);
            panel.helpButton.setToolTipText(toolTip);
        }
    }
    
    /**
     * Reloads only the main grid; the occurrences grid is not touched.
     */
    static void refreshAlarmTable(final AlarmHistoryPanel panel) {
        panel.alarmTable.reload();
    }
    
    /**
     * With name X the top title reads the top prefix, then X in double quotes, then the shared
     * suffix; the bottom title differs only in its prefix.
     */
    static void updateTitles(final AlarmHistoryPanel panel, final String name) {
        panel.topLabel.setText(Strings.topTitlePrefix.format(new String[0]) + " \"" + name + "\" " + Strings.titleSuffix.format(new String[0]));
        panel.bottomLabel.setText(Strings.bottomTitlePrefix.format(new String[0]) + " \"" + name + "\" " + Strings.titleSuffix.format(new String[0]));
    }
    
    /**
     * Opens the topic for the event when a help set exists, otherwise shows the subsystem's
     * warning.
     */
    static void showHelp(final AlarmHistoryPanel panel, final EventOID oid) {
        if (panel.helpSubsystem.doesHelpSetExist()) {
            panel.helpSubsystem.showEventOID(oid);
            return;
        }
        panel.helpSubsystem.showWarningMessage();
    }
    
    // Builds the HTML shown in the details area for the first selected alarm.
    static String buildDetailsHtml(final AlarmHistoryPanel panel, final ValueCell selection) {
        final Iterator iterator;
        // A selection with no value or no rows returns the no-selection text instead of HTML.
        if (selection.hasValue() && (iterator = ((List)selection.getValue()).iterator()).hasNext()) {
            final RowValues row = (RowValues)iterator.next();
            final String stateIcon;
            final String stateText;
            // A non-empty state string gets the set icon and its text; an empty one gets the clear
            // icon and a blank cell.
            if (!((String)row.getValue2(EventTableBuilder.stateFlag)).equals("")) {
                stateIcon = HtmlBuilder.imageTag(Icons.stateSet.getIcon().getDescription());
                stateText = (String)row.getValue2(EventTableBuilder.stateFlag);
            }
            else {
                stateIcon = HtmlBuilder.imageTag(Icons.stateClear.getIcon().getDescription());
                stateText = "";
            }
            // Five three-cell rows follow: label, icon or empty cell, and value, for enabled,
            // port, type, state and name.
            final HtmlBuilder html = new HtmlBuilder();
            html.begin();
            html.beginTable();
            html.addRow(new String[] { HtmlBuilder.cell(Strings.enabledRowLabel.format(new String[0])), HtmlBuilder.emptyCell(), HtmlBuilder.cell((String)row.getValue2(EventTableBuilder.enabledFlag)) });
            html.addRow(new String[] { HtmlBuilder.cell(Strings.portRowLabel.formatLabel(new String[0])), HtmlBuilder.cell(HtmlBuilder.image(((AbstractStatusIcon)row.getValue2(EventTableBuilder.portFlag)).getImageIcon())), HtmlBuilder.cell(((AbstractStatusIcon)row.getValue2(EventTableBuilder.portFlag)).getText()) });
            html.addRow(new String[] { HtmlBuilder.cell(Strings.typeRowLabel.format(new String[0])), HtmlBuilder.cell(HtmlBuilder.image(((AbstractStatusIcon)row.getValue2(EventTableBuilder.typeFlag)).getImageIcon())), HtmlBuilder.cell(((AbstractStatusIcon)row.getValue2(EventTableBuilder.typeFlag)).getText()) });
            html.addRow(new String[] { HtmlBuilder.cell(Strings.stateRowLabel.format(new String[0])), HtmlBuilder.cell(stateIcon), HtmlBuilder.cell(stateText) });
            html.addRow(new String[] { HtmlBuilder.cell(Strings.nameColumnTitle.formatLabel(new String[0])), HtmlBuilder.emptyCell(), HtmlBuilder.cell((String)row.getValue2(EventTableBuilder.nameColumn)) });
            html.closeTable();
            html.end();
            return html.toHtml();
        }
        return Strings.noSelectionText.format(new String[0]);
    }
    
    static {
        // Runs once at class load, before any constructor reads settingsPublisher or
        // autoSelectLatest.
        helpTopic = Strings.helpTopicText.format(new String[0]);
        settingsPublisher = new CompositePublisher2(new ShowAllFilter(true));
        AlarmHistoryPanel.autoSelectLatest = true;
    }
    
    /**
     * Same effect as refreshAlarmTable.
     */
    static void refreshPanel(final AlarmHistoryPanel panel) {
        refreshAlarmTable(panel);
    }
}
