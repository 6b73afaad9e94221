/*
 * Builds the SNTP settings form for the terminal context. Every widget is bound to a publisher
 * taken from the database, most of them through one Scope. A check box, a server address list, a
 * sync field, a button, a timeout field and a retry widget sit inside a titled ToggleGroupPanel. A
 * name label sits above that group in the outer panel. All wiring happens in the constructor, and
 * getPanel returns the finished panel.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ColumnCondition;
import portal.publishers.FilteredTable2;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ScalarPublisher;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import portal.publishers.WritableColumnView;
import portal.ui.widgets.ActionButton;
import portal.ui.widgets.BoundValueField;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.EditableListWidget;
import portal.ui.widgets.FormattedCellEditor;
import portal.ui.widgets.IpAddressFormat;
import portal.ui.widgets.TableActionWidget;
import portal.ui.widgets.TextValueWidget;
import portal.ui.widgets.ValueLabelWidget;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class SntpSettingsPanel implements PanelProvider
{
    /**
     * The outer panel. It holds the name label and borderPanel, which in turn holds every SNTP
     * widget.
     */
    private final JPanel panel = new JPanel(new FormLayout());
    private final ToggleGroupPanel borderPanel = new ToggleGroupPanel(new FormLayout());
    private final CheckBoxField timeSourceField = new CheckBoxField(
        Strings.sntpTimeSourceLabel.format(new String[0]),
        Strings.sntpTimeSourceDescription.format(new String[0]));
    final ValueLabelWidget nameField = new ValueLabelWidget("");
    final EditableListWidget serverField = new EditableListWidget(
        new IpAddress("0.0.0.0", IpAddressType.ip),
        Strings.sntpServerLabel.format(new String[0]) + ":",
        Strings.sntpServerDescription.format(new String[0]) );
    final TextValueWidget syncField = new TextValueWidget(Strings.sntpSyncLabel.format(new String[0]));
    final ActionButton intervalField = new ActionButton(
        Strings.sntpIntervalLabel.format(new String[0]),
        Strings.sntpIntervalDescription.format(new String[0]) );
    final JLabel statusLabel = new JLabel(Strings.sntpStatusLabel.format(new String[0]));
    /**
     * The one MnemonicRegistry shared by the list, button, label and check box registrations in
     * the constructor.
     */
    private final MnemonicRegistry stateModel = new MnemonicRegistry();
    TableActionWidget retryField = new TableActionWidget(Strings.sntpRetryLabel.format(new String[0]));
    BoundValueField timeoutField = new BoundValueField();

    public SntpSettingsPanel(PublisherDatabase db)
    {
        // All scope-based publishers below come from this single Scope over the database and the
        // terminal context.
        final Scope scope = new Scope(db, new AdTree(ContextId.TERMINAL));
        final ValueCell o = createSyncPublisher(scope);
        final ValueCell lookupPublisher =
            scope.scalarAll(MibDefinitions.timeSourceDef);
        final ValueCell timeoutPublisher
            = scope.scalarAll(MibDefinitions.timeoutDef);
        // The value read for lookupDef is converted through ModeOption3.values before being shown
        // in syncField.
        final PublishedEncodedScalar result =
            new PublishedEncodedScalar(scope.scalarLimited(MibDefinitions.lookupDef, 500),
                new ValueConverter2(ModeOption3.values));
        timeSourceField.bindValue(lookupPublisher);
        nameField.bind(o);
        syncField.bind(result);
        // The address table is wrapped in a ColumnCondition on addressDef, which takes an
        // IpAddress built from four zeros and an AddressEnabledFilter. serverField and retryField
        // both bind to this same view.
        final WritableColumnView tableView =
            new WritableColumnView(
                FilteredTable2.of(
                    scope.tableAll(new ObjectDef[]{MibDefinitions.addressDef}),
                new ColumnCondition(MibDefinitions.addressDef,
                    new IpAddress(
                        new int[]{0,0,0,0},
                            IpAddressType.ip),

                    new AddressEnabledFilter(this))));
        // The IpAddressFormat editor is installed before binding, so edited cells are parsed as IP
        // addresses.
        serverField.setCellEditor(new FormattedCellEditor(new IpAddressFormat()));
        serverField.bind(tableView);
        retryField.bind(
            tableView, 
                new ZeroStatusCondition(
                    this,
                    tableView));
        timeoutField.bind(timeoutPublisher);
        // Unlike the other publishers, this one is obtained from the database directly with a
        // writable key for statusDef, rather than through scope.
        final portal.publishers.ValueCheck statusScalar =
                db.getImmediateScalar(
                    ValueKey2.createWritable(
                            ContextId.TERMINAL,
                                MibDefinitions.statusDef),
                            Decimal.ZERO);
        intervalField.bind(statusScalar);
        // EnabledStateUpdater receives this panel and lookupPublisher. The helper ties it to the
        // server list component and to lookupPublisher.
        new WidgetUpdateHelper().attach(lookupPublisher, serverField.getComponent(),
                new EnabledStateUpdater(this,
                        lookupPublisher));
        serverField.configureButtons(stateModel);
        intervalField.addButtonTo(stateModel);
        nameField.register(stateModel);
        timeSourceField.addTo(stateModel);
        // Fixes the server list at 200 by 200 pixels, so the column beside it stays usable.
        serverField.getComponent().setPreferredSize(new Dimension(200, 200));
        borderPanel.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createTitledBorder("SNTP"),
            BorderFactory.createEmptyBorder(6, 12, 12, 12)));
        borderPanel.add(
                timeSourceField.getComponent(),
                    new GridBagBuilder(0, 0, (byte) 0)
                            .setGridPosition(2, 1)
                                .setInsets(new Insets(0, 0, 0, 36))
                                    .getConstraints());
        // Uses explicit constraints with a NORTHWEST anchor and BOTH fill, unlike the neighbouring
        // widgets, which are placed through GridBagBuilder.
        borderPanel.add(
                serverField.getComponent(),
                    GridBagBuilder.makeConstraints(
                            0, 1, 1, 4, 0.0, 0.0,
                                GridBagConstraints.NORTHWEST,
                                    GridBagConstraints.BOTH,
                                        new Insets(3, 3, 0, 36)));
        borderPanel.add(statusLabel, new GridBagBuilder(1, 1, (byte) 0)
            .setInsets(new Insets(6, 0, 3, 3)).getConstraints());
        borderPanel.add(syncField.getComponent(), new GridBagBuilder(1, 2, (byte) 0)
            .setInsets(new Insets(3, 0, 3, 3)).getConstraints());
        borderPanel.add(intervalField.getComponent(), new GridBagBuilder(1, 3, (byte) 0)
            .setInsets(new Insets(3, 0, 3, 3)).getConstraints());
        borderPanel.add(timeoutField.getComponent(), new GridBagBuilder(1, 4, (byte) 0)
            .setInsets(new Insets(3, 0, 3, 3)).getConstraints());
        borderPanel.add(retryField.getComponent(), new GridBagBuilder(1, 5, (byte) 0)
            .setGridPosition(1, 1).setInsets(new Insets(3, 0, 6, 3)).getConstraints());
        borderPanel.add(new EmptyPanel(), new GridBagBuilder(1, 3, (byte) 0)
            .setInsets(new Insets(0, 0, 0, 240)).fillHorizontalExpand().getConstraints());
        // The name label sits alone in the first row. The bordered group follows with a 12-pixel
        // top gap.
        panel.add(
                nameField.getComponent(),
                    new GridBagBuilder(0, 0, (byte) 0).getConstraints());
        panel.add(borderPanel, new GridBagBuilder(0, 1, (byte) 0)
            .setInsets(new Insets(12, 0, 0, 0)).getConstraints());
        panel.add(new EmptyPanel(), new GridBagBuilder(9, 9, (byte) 0)
            .fillHorizontalExpand().getConstraints());
    }
    
    /**
     * Public and static, so the same publisher can be built from any Scope. It reads hrSystemDate
     * from the scope's root rather than from the scope itself.
     */
    public static ValueCell createSyncPublisher(Scope scope)
    {
        return scope.root().scalarLimited(MibDefinitions.hrSystemDate, 500);
    }

    public final JPanel getPanel() {
        return panel;
    }
}
