/*
 * Builds a port configuration view: a ResultGrid table whose columns edit a port's association,
 * name, VLAN mode, index, rate and label, placed above a detail section that describes the first
 * selected row's media endpoints. Two binders drive updates: one is attached to the grid's
 * selection publisher with a DetailsRefreshTask, the other to a status source with a
 * ToggleVisibilityTask. Columns are added first, then the row filter and listeners, then the
 * layout, and only then is the port table created and made the grid's data publisher.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import wmt.common.gui.utilities.PortalLookAndFeel;
import portal.ui.widgets.WidgetUpdateHelper;

public final class ConfigPanel
    implements PanelProvider
{

    private final JPanel mainPanel;
    /**
     * Package-visible, like the labels and panels below, so the static refreshDetails can reach
     * them through a panel reference.
     */
    final ResultGrid eventHub;
    /**
     * Starts hidden; the constructor gives it a notice icon, a title font and padding but does not
     * show it.
     */
    JLabel iconLabel;
    private final JLabel titleLabel;
    final JLabel leftIcon;
    final JLabel rightIcon;
    final wmt.common.gui.views.MessagePanel rightValue;
    final wmt.common.gui.views.MessagePanel leftValue;
    final JLabel descriptionLabel;
    final JPanel detailPanel;
    final wmt.common.gui.views.ToggleGroupPanel sectionPanel;
    private final WidgetUpdateHelper primaryBinder;
    private final WidgetUpdateHelper secondaryBinder;
    /**
     * Choices for the rate column: priorities 0 to 7, where only priority 0 carries an explicit
     * label, the default-priority message.
     */
    private static final Priority entries[] = {
        new Priority(0, Messages.DEFAULT_PRIORITY_LABEL.format(new String[0])), new Priority(1), new Priority(2), new Priority(3), new Priority(4), new Priority(5), new Priority(6), new Priority(7)
    };

    public ConfigPanel(final Scope scope)
    {
        eventHub = new ResultGrid(DisplayOptions.defaults());
        mainPanel = PanelFactory.createBorderPanel();
        iconLabel = new JLabel(Messages.NOTICE_TEXT.format(new String[0]));
        titleLabel = new JLabel(Messages.TABLE_TITLE.format(new String[0]));
        leftIcon = new JLabel();
        rightIcon = new JLabel();
        rightValue = new wmt.common.gui.views.MessagePanel();
        leftValue = new wmt.common.gui.views.MessagePanel();
        descriptionLabel = new JLabel();
        detailPanel = new JPanel();
        sectionPanel = new wmt.common.gui.views.ToggleGroupPanel(new FormLayout());
        primaryBinder = new WidgetUpdateHelper();
        secondaryBinder = new WidgetUpdateHelper();
        // Kept in a local because the row filter set below needs this same column instance.
        CollectionColumnDefinition associationColumn = new CollectionColumnDefinition(PortTable.portAssociation);
        eventHub.addColumnAt(associationColumn, 20);
        eventHub.addColumn(new ConfigurableTable(Messages.PORT_NAME_HEADER.format(new String[0]), PortTable.portName, false));
        portal.publishers.ValueCell modeChoices = VlanOperator.buildChooser(scope);
        eventHub.addColumnAt(ChoiceColumn.create(Messages.VLAN_MODE_HEADER.format(new String[0]), PortTable.vlanPortMode, modeChoices, new NonDefaultFilter(this)).reset(), 155);
        // The index column is built with bounds 0 and 4095.
        eventHub.addColumnAt(new NumericColumn(Messages.PORT_INDEX_HEADER.format(new String[0]), PortTable.portIndex, 0, 4095), 20);
        eventHub.addColumnAt(ChoiceColumn.create(Messages.PORT_RATE_HEADER.format(new String[0]), PortTable.portRate, entries).reset(), 20);
        // Row filtering is given the association column created above, so that column must be
        // built before this call.
        eventHub.setRowFilter(new EqualityRule(this, associationColumn));
        // Built with a row height taken from the port-label parameter, a text format, and a
        // charset validator with its charset.
        ConfigurableTable labelColumn = new ConfigurableTable(Messages.PORT_LABEL_HEADER.format(new String[0]), PortTable.portLabel, true, ConfigurableTable.rowHeightFor(syviza.definition.ParameterIds.PORT_LABEL), new
TextFormat()
        , new portal.config.ethernet.erps.CharsetValidator(), portal.config.ethernet.erps.CharsetValidator.CHARSET);
        labelColumn.withToolTip(VlanRangeField.buildToolTip());
        eventHub.addColumnAt(labelColumn, 20);
        eventHub.setRowListener(new ApplicabilityRule(this));
        eventHub.wrapCellListener(new NotHiddenFilter(this));
        // Ties the title label to the grid's table so the mnemonic moves focus there.
        titleLabel.setLabelFor(eventHub.getTable());
        titleLabel.setDisplayedMnemonic(86);
        iconLabel.setIcon(wmt.common.gui.utilities.Icons.NOTICE.loadIconFor(this, false));
        iconLabel.setFont(PortalLookAndFeel.getTitleFont());
        iconLabel.setVerticalAlignment(SwingConstants.TOP);
        iconLabel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        iconLabel.setVisible(false);
        detailPanel.setLayout(new FormLayout());
        detailPanel.add(titleLabel, new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(6, 6, 6, 6), 0, 0));
        detailPanel.add(eventHub.getEditorComponent(), new LayoutSpec(0, 1, 1, 1, 1.0D, 0.0D, 18, 2, new Insets(6, 6, 6, 6), 0, 0));
        // The two framed sections share one builder and differ only in the icon label, message
        // panel and title they receive.
        wmt.common.gui.views.ToggleGroupPanel leftSection = createLabeledSection(leftIcon, leftValue, Messages.LEFT_SECTION_TITLE.format(new String[0]));
        wmt.common.gui.views.ToggleGroupPanel rightSection = createLabeledSection(rightIcon, rightValue, Messages.RIGHT_SECTION_TITLE.format(new String[0]));
        sectionPanel.add(descriptionLabel, new LayoutSpec(0, 0, 2, 1, 0.0D, 0.0D, 18, 0, new Insets(6, 6, 6, 0), 0, 0));
        sectionPanel.add(leftSection, new LayoutSpec(0, 1, 1, 1, 1.0D, 1.0D, 18, 2, new Insets(0, 6, 12, 0), 0, 0));
        sectionPanel.add(rightSection, new LayoutSpec(1, 1, 1, 1, 1.0D, 1.0D, 18, 2, new Insets(0, 24, 12, 6), 0, 0));
        detailPanel.add(sectionPanel, new LayoutSpec(0, 2, 1, 1, 1.0D, 0.0D, 18, 1, new Insets(12, 0, 0, 0), 0, 0));
        detailPanel.add(new EmptyPanel(), new LayoutSpec(0, 10, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
        mainPanel.setLayout(new FormLayout());
        mainPanel.add(iconLabel, new LayoutSpec(0, 0, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 6, 0), 0, 0));
        mainPanel.add(detailPanel, new LayoutSpec(0, 1, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 6, 0), 0, 0));
        primaryBinder.attach(eventHub.getSelectedPublisher(), mainPanel, new DetailsRefreshTask(this));
        // The port table comes from the same scope as the VLAN mode choices and the status source.
        // It feeds the grid both through FilteredCollectionAppender publishers and as the data
        // publisher.
        portal.publishers.Table portTable = PortTable.createPortTable(scope);
        eventHub.addPublishers(FilteredCollectionAppender.fromNode(portTable));
        eventHub.setDataPublisher(portTable);
        portal.publishers.ValueCell statusSource = PortPublishers.buildStatusSource(scope);
        secondaryBinder.attach(statusSource, mainPanel, new ToggleVisibilityTask(this, statusSource));
    }

    public final JPanel getPanel()
    {
        return mainPanel;
    }

    /**
     * Frames an icon label and a message panel in a titled group with 6-pixel inner padding, with
     * the label placed first. The message panel's preferred size is fixed at 50 by 10 before it is
     * added, whatever message is set later.
     */
    private static wmt.common.gui.views.ToggleGroupPanel createLabeledSection(JLabel label, wmt.common.gui.views.MessagePanel messagePanel, String s)
    {
        messagePanel.setPreferredSize(new Dimension(50, 10));
        wmt.common.gui.views.ToggleGroupPanel section = new wmt.common.gui.views.ToggleGroupPanel(new FormLayout());
        section.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(s), BorderFactory.createEmptyBorder(6, 6, 6, 6)));
        section.add(label, new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        section.add(messagePanel, new LayoutSpec(1, 0, 1, 1, 1.0D, 0.0D, 18, 1, new Insets(12, 12, 0, 0), 0, 0));
        return section;
    }

    // Shows the detail section only when the first selected row's slot has details to describe.
    static void refreshDetails(ConfigPanel panel)
    {
        // The && chain short-circuits, so an unavailable selection or an empty list never reaches
        // get(0). With several rows selected, only the first is checked and described.
        portal.publishers.ValueCell selection = panel.eventHub.getSelectedPublisher();
        boolean visible = selection.isAvailable() && ((List)selection.getValue()).size() > 0
            && ((ShelfSlot)((portal.publishers.RowValues)((List)selection.getValue()).get(0)).get(PortTable.portKey)).hasDetails();
        panel.sectionPanel.setVisible(visible);
        if(visible)
        {
            portal.publishers.RowValues row = (portal.publishers.RowValues)((List)selection.getValue()).get(0);
            // The vlanPortMode cell of the row holds the port's media type; its class and kind are
            // the two ends described.
            wmt.common.components.MediaType mode = (wmt.common.components.MediaType)row.get(PortTable.vlanPortMode);
            // The pair's left and right ends each supply an icon and a description for one of the
            // two sections.
            wmt.common.components.EndpointPair pair = new wmt.common.components.EndpointPair(mode.getMediaClass(), mode.getMediaKind());
            panel.leftIcon.setIcon(pair.getLeft().getIcon());
            panel.leftValue.setMessage(pair.getLeft().getDescription());
            panel.rightIcon.setIcon(pair.getRight().getIcon());
            panel.rightValue.setMessage(pair.getRight().getDescription());
            // The heading is the description prefix, the pair's string form, and then the literal
            // text "' Description:".
            panel.descriptionLabel.setText(new StringBuffer().append(Messages.DESCRIPTION_PREFIX.format(new String[0])).append(pair).append("' Description:").toString());
        }
    }
}
