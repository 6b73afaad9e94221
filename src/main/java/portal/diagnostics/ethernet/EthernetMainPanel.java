/*
 * Builds, entirely in its constructor, a Swing panel for Ethernet diagnostics, and getPanel hands
 * it out. A port list is bound to the published ETHERNET_PORT_TABLE. A test panel is bound to two
 * reads of ETHERNET_TEST_SETTING, and a filter panel is built around the same list. All of these
 * sit inside a LabelledPanel whose header value comes from the ETHERNET_STATE scalar passed
 * through a BooleanConverter. That panel's view fills the centre of the root panel.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.EditableField;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.RadioPublishedTable;
import portal.publishers.ConstantBinding;
import portal.publishers.ValueCheck;
import portal.ui.widgets.ListPanel;

import unnamed.AccountSource;
import unnamed.AdTree;
import unnamed.ComponentVariant;
import unnamed.Decimal;
import unnamed.FormLayout;
import unnamed.LabelledPanel;
import unnamed.ObjectIdentifier2;
import unnamed.PanelProvider;
import unnamed.PublisherDatabase;
import unnamed.Scope;
import unnamed.SpacerPanel;
import unnamed.Strings;
import unnamed.ValueKey2;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class EthernetMainPanel implements PanelProvider {
    ListPanel portView;
    private EthernetFilterPanel tableView;
    private TestPanel summary;
    StatusPanel sectionTitle;
    private PublisherDatabase connection;
    private AdTree context;
    private ToggleGroupPanel root = new ToggleGroupPanel(new BorderLayout());
    private LabelledPanel tabs;

    public EthernetMainPanel(PublisherDatabase connection, AdTree context) {
        this.connection = connection;
        this.context = context;
        portView = new ListPanel();
        tableView = new EthernetFilterPanel(portView,
                                             ConstantBinding.of(ComponentVariant.DAC_GE),
                                             AccountSource.forDefault(new Scope(connection, context)), 
                                             context.getAd());
        summary = new TestPanel(portView);
        sectionTitle = new StatusPanel(Strings.STATUS_TITLE.format(new String[0]));
        // Registered after the child panels are built; the listener is given this panel rather
        // than the list.
        portView.getModel().addTableModelListener(new TableChangeListener(this));

        Scope dac = new Scope(this.connection, this.context);

        // Reads instance index 0 of ETHERNET_STATE under the primary key; the cast throws
        // ClassCastException if the database returns a scalar that is not an EditableField.
        EditableField enabledScalar = (EditableField)this.connection.getScalar(
            ValueKey2.createPrimary(this.context.getAd(), MibDefinitions.ETHERNET_STATE, new ObjectIdentifier2(0)));
        PublishedEncodedScalar label = new PublishedEncodedScalar(enabledScalar, new BooleanConverter(this));
        tabs = new LabelledPanel(label, Strings.PANEL_TITLE.format(new String[0]), Strings.PANEL_MESSAGE.format(new String[0]));

        // Cast to RadioPublishedTable, which fails at once for any other table kind; the list then
        // shows rows of ETHERNET_PORT_TABLE.
        RadioPublishedTable segmentOptions = (RadioPublishedTable)dac.tableAt(500, new ObjectDef[] { MibDefinitions.ETHERNET_PORT_TABLE});
        portView.bind(segmentOptions, MibDefinitions.ETHERNET_PORT_TABLE);

        // ETHERNET_TEST_SETTING is fetched twice: as a limited editable field here, and as an
        // immediate check seeded with Decimal.ZERO below; bind takes the check first, then the
        // field.
        EditableField maxPorts = (EditableField)dac.scalarLimited(MibDefinitions.ETHERNET_TEST_SETTING, 500);
        ValueCheck policyName = dac.immediateScalar(MibDefinitions.ETHERNET_TEST_SETTING,
                                                  Decimal.ZERO);
        summary.bind(policyName, maxPorts);

        // One grid row holds the test panel at column 0, the filter panel at column 1 set 24
        // pixels to its right, and a stretching spacer at column 2 that takes the spare width so
        // both stay packed to the west.
        ToggleGroupPanel horizontalStrut = new ToggleGroupPanel(new FormLayout());
        horizontalStrut.add(summary.getEditorComponent(),
                             new GridBagBuilder(0, 0, (byte)0).anchorWest().setInsetsValues(0, 0, 0, 0).build());
        horizontalStrut.add(tableView.getEditorComponent(),
                             new GridBagBuilder(1, 0, (byte)0).anchorWest().setInsetsValues(0, 24, 0, 0).build());
        horizontalStrut.add(new SpacerPanel(),
                             new GridBagBuilder(2, 0, (byte)0).anchorWest().stretchHorizontally().build());

        // Three rows go into the labelled panel's empty panel: the strip at top-left, the port
        // list filling both directions 6 pixels below it, and the status line stretched across the
        // bottom.
        ToggleGroupPanel l = tabs.getEmptyPanel();
        l.setLayout(new FormLayout());
        l.add(horizontalStrut, new GridBagBuilder(0, 0, (byte)0).anchorNorthWest().build());
        l.add(portView.getEditorComponent(), new GridBagBuilder(0, 1, (byte)0).fillBoth().setInsetsValues(6, 0, 0, 0).build());
        l.add(sectionTitle, new GridBagBuilder(0, 2, (byte)0).stretchHorizontally().setInsetsValues(0, 0, 0, 0).build());

        root.add(tabs.getView(), "Center");
        root.validate();
    }

    public final JPanel getPanel() {
        return root;
    }
}
