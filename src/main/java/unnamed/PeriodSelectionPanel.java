/*
 * Panel that lets the user pick one of two period modes and lists the items of the matching model.
 * The top radio row chooses mode 1 or 2 for periodSource; refresh pushes that mode and copies the
 * current model's items into listModel, which the central table view is built over. The bottom row
 * holds the refresh button, an optional title checkbox and a status label. Two widget helpers
 * attach a lazy publisher and the data bundle's parts to the content panel, and bind re-runs
 * refresh for matching attribute events.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import portal.publishers.LazyPublisher;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.app.UserAccount;
import wmt.common.components.ComponentKind;
import wmt.common.components.ControlModel;
import wmt.common.framework.AttributeEvent;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public final class PeriodSelectionPanel
    implements ViewComponent
{
    public static final PanelDescriptor sharedFactory =
        new ComponentFactory8();
    private JRadioButton firstRadio =
        new JRadioButton(Strings.FIRST_PERIOD_OPTION.format(new String[0]));
    private JRadioButton secondRadio =
        new JRadioButton(Strings.SECOND_PERIOD_OPTION.format(new String[0]));
    private JComponent radioPanel;
    GuiPanelHolder tableView;
    /**
     * The one list shared by refresh, which fills it, and tableView, which is built over it.
     */
    private ItemListModel listModel = new ItemListModel();
    private final ControlModel periodSource;
    final PublisherBundle dataSource;
    private final MnemonicRegistry model = new MnemonicRegistry();
    private final JButton refreshButton = new JButton(Strings.REFRESH.format(new String[0]));
    final JLabel statusLabel =
        new JLabel(Strings.STATUS_PREFIX.format(new String[0]) + " ");
    private final WidgetUpdateHelper firstWidget =
        new WidgetUpdateHelper();
    private final WidgetUpdateHelper secondWidget =
        new WidgetUpdateHelper();
    final CheckBoxField titleWidget =
        new CheckBoxField(Strings.TITLE_OPTION.format(new String[0]), (String) null);
    private JPanel contentPanel;

    public PeriodSelectionPanel(final ControlModel periodSource, final Scope scope)
    {
        this.periodSource = periodSource;
        // Both radio buttons get the same RefreshAction11 listener built around this panel;
        // createRadioPanel also selects firstRadio.
        this.radioPanel = createRadioPanel(this.firstRadio, this.secondRadio, new RefreshAction11(this));
        this.model.setRadioButtonMnemonic(this.firstRadio, 'M');
        this.model.setRadioButtonMnemonic(this.secondRadio, 'L');
        // refresh needs periodSource, assigned above, and listModel, created with its field; it
        // runs before tableView exists, so the list already holds the mode-1 items when the view
        // is built over it.
        this.refresh();
        this.tableView = new GuiPanelHolder(this.listModel, periodSource.isCompact());
        // dataSource must exist before the last constructor step, which attaches its parts.
        this.dataSource = new PublisherBundle(scope);
        this.contentPanel = PanelFactory.createBorderPanel();
        this.contentPanel.add(this.radioPanel, BorderLayout.NORTH);
        this.contentPanel.add(this.tableView.getView(), BorderLayout.CENTER);
        final JPanel panel2;
        (panel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 6, 6))).add(this.refreshButton);
        // The title checkbox is added only when the user account does not have all flags; the
        // status label always follows.
        if (!UserAccount.create().hasAllFlags()) {
            panel2.add(this.titleWidget.getEditorComponent());
        }
        panel2.add(this.statusLabel);
        final ComponentGroupBinder binder;
        (binder = new ComponentGroupBinder()).bind(new LazyPublisher(new AllMatchPredicate(this, ComponentRegistry.forScope(scope), SlotProtectionManager.getInstance(scope), scope)), panel2);
        final JPanel panel3;
        (panel3 = new JPanel(new BorderLayout())).add(panel2, BorderLayout.EAST);
        this.contentPanel.add(panel3, BorderLayout.SOUTH);
        // The button labelled with the refresh text gets an ExportAction listener, not the
        // RefreshAction11 used by the radio buttons.
        this.refreshButton.addActionListener(new ExportAction(this, scope));
        final LazyPublisher publisher =
            new LazyPublisher(new MinValueCollector(this, ComponentRegistry.forScope(scope), SlotProtectionManager.getInstance(scope), scope));
        // firstWidget follows the lazy MinValueCollector publisher and reports through
        // ProgressLabelUpdater; secondWidget follows every part of dataSource and reports through
        // ActiveStateUpdater, both using contentPanel as their component.
        this.firstWidget.attach(publisher, this.contentPanel, new ProgressLabelUpdater(this, publisher));
        this.secondWidget.attachAll(this.dataSource.getParts(), this.contentPanel, new ActiveStateUpdater(this));
    }
    
    /**
     * Puts both radio buttons in one ButtonGroup, so selecting one clears the other, and
     * preselects rb1; the EmptyPanel added after them fills the third cell of the row.
     */
    public static JPanel createRadioPanel(final JRadioButton rb1, final JRadioButton rb2, final ActionListener actionListener) {
        rb1.setFont(PortalLookAndFeel.getPlainFont());
        rb2.setFont(PortalLookAndFeel.getPlainFont());
        final ToggleGroupPanel panel = new ToggleGroupPanel(new FormLayout());
        final ButtonGroup rbGroup;
        (rbGroup = new ButtonGroup()).add(rb1);
        rbGroup.add(rb2);
        // The listeners are added after this, and setSelected does not fire action events, so
        // setup never calls the listener.
        rb1.setSelected(true);
        rb1.addActionListener(actionListener);
        rb2.addActionListener(actionListener);
        panel.add(rb1, GridBagBuilder.makeConstraints(1, 0, 1, 1, 0.0, 0.0, 17, 0, GridBagBuilder.emptyInsets));
        panel.add(rb2, GridBagBuilder.makeConstraints(2, 0, 1, 1, 0.0, 0.0, 17, 0, GridBagBuilder.emptyInsets));
        panel.add(new EmptyPanel(), GridBagBuilder.makeConstraints(3, 0, 1, 1, 1.0, 1.0, 18, 1, new Insets(0, 0, 0, 0)));
        return panel;
    }
    
    /**
     * A null event always refreshes. Otherwise the periodDataType attribute decides: missing, or
     * containing THIRD_KIND or FIRST_KIND, refreshes; an empty collection, or one holding only
     * other kinds, does not.
     */
    public final void bind(final AttributeEvent attributeEvent) {
        if (attributeEvent == null) {
            this.refresh();
            return;
        }
        final Collection collection;
        // The attribute must be a Collection or this cast throws ClassCastException.
        if ((collection = (Collection) attributeEvent.getAttribute("periodDataType")) == null || collection.contains(ComponentKind.THIRD_KIND) || collection.contains(ComponentKind.FIRST_KIND)) {
            this.refresh();
        }
    }
    
    /**
     * Maps the radio state to a mode, 1 when firstRadio is selected and 2 otherwise, sets it on
     * periodSource before reading its current model, then replaces listModel's items with that
     * model's items.
     */
    final void refresh() {
        this.periodSource.setMode(this.firstRadio.isSelected() ? 1 : 2);
        this.listModel.setItems(this.periodSource.getCurrentModel().getItems());
    }

    public final JComponent getComponent() {
        return this.contentPanel;
    }
}
