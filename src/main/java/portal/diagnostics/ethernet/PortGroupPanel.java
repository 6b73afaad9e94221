package portal.diagnostics.ethernet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.config.ethernet.erps.IsolationGroupingModel;
import portal.config.ethernet.erps.TagPublishers;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.CeCounterOperation;
import unnamed.ColorBlinkPublisher;
import unnamed.ConnectionKind;
import unnamed.Factory;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;
import unnamed.ProtectionModeController;
import unnamed.Scope;

/**
 * The port grid of the Ethernet views: one row panel per port group with the port widgets in
 * columns, and a side list of the group labels.
 */
public final class PortGroupPanel implements PanelProvider {
    /**
     * Link colours, taken in turn by the link layout.
     */
    static final Color[] PALETTE_COLORS = { new Color( 0x33, 0x66, 0xcc ), new Color( 0x33, 0x99, 0x33 ),
            new Color( 0xcc, 0x66, 0x00 ), new Color( 0x99, 0x33, 0x99 ), new Color( 0x00, 0x99, 0x99 ) };
    /**
     * Group fill colours; they repeat once the groups outnumber them.
     */
    static final Color[] GROUP_COLORS = { Color.BLUE, Color.GREEN, Color.ORANGE, Color.MAGENTA, Color.CYAN,
            Color.PINK };

    final ViewMode viewMode;
    final CeCounterOperation portModel;
    final boolean hasExtra;
    final boolean wide;
    final int spacer;
    final boolean compact;
    private final boolean selectable;
    private final ColorBlinkPublisher blinker;
    private final Factory portFactory;
    private final Factory extraFactory;

    final JPanel mainPanel = new JPanel( new BorderLayout() );
    final JPanel sidePanel = new JPanel( new GridBagLayout() );
    final JPanel rowsPanel = new JPanel();
    /**
     * The row models, reused in order when the groups are rebuilt.
     */
    final List rows = new ArrayList();
    final WidgetUpdateHelper linkPanel = new WidgetUpdateHelper();
    final WidgetUpdateHelper contentPanel = new WidgetUpdateHelper();
    private Runnable updateCallback;

    public PortGroupPanel( ColorBlinkPublisher blinker, Factory portFactory, Factory extraFactory,
            CeCounterOperation portModel, boolean hasExtra, boolean wide, int spacer, boolean compact,
            ViewMode viewMode ) {
        this( blinker, portFactory, extraFactory, portModel, hasExtra, wide, spacer, compact, viewMode, true );
    }

    public PortGroupPanel( ColorBlinkPublisher blinker, Factory portFactory, Factory extraFactory,
            CeCounterOperation portModel, boolean hasExtra, boolean wide, int spacer, boolean compact,
            ViewMode viewMode, boolean selectable ) {
        this.blinker = blinker;
        this.portFactory = portFactory;
        this.extraFactory = extraFactory;
        this.portModel = portModel;
        this.hasExtra = hasExtra;
        this.wide = wide;
        this.spacer = spacer;
        this.compact = compact;
        this.viewMode = viewMode;
        this.selectable = selectable;
        this.mainPanel.add( this.rowsPanel, BorderLayout.CENTER );
        this.mainPanel.add( this.sidePanel, compact ? BorderLayout.EAST : BorderLayout.WEST );
        this.sidePanel.setVisible( false );
    }

    /**
     * The task run when the panel asks for its ports to be edited.
     */
    public void setUpdateCallback( Runnable updateCallback ) {
        this.updateCallback = updateCallback;
    }

    /**
     * Binds the rows and the group labels to the port tables of the scope.
     */
    public void populate( Scope scope ) {
        CePortAndChannelTable.CePortConfigTable table = EthernetPortPublishers.portConfigTable( scope );
        ValueCell ports = OperationNode.of( new PortWidgetMapper( table, this.portFactory ), table );
        ValueCell widgets = this.hasExtra ? (ValueCell) OperationNode.of( new PortWidgetMapper( table, this.extraFactory ), table )
                : new ConstantBinding( Collections.EMPTY_MAP, (byte) 0 );
        ValueCell selection = OperationNode.of( new FirstAvailablePort( this, table ), table );
        ValueCell access = IsolationGroupingModel.createRowsPublisher( scope );
        ValueCell selectedPorts = TagPublishers.createLinked( scope );
        ValueCell groups = createPortGroups( scope );
        this.contentPanel.attachAll( new Subscribable[] { ports, selection, widgets, access, selectedPorts },
                this.rowsPanel,
                new PortGroupUpdater( this, ports, selection, widgets, access, scope, selectedPorts ) );
        this.linkPanel.attach( groups, this.sidePanel, new GroupLabelUpdater( this, groups ) );
    }

    public JPanel getPanel() {
        return this.mainPanel;
    }

    /**
     * Makes a row model for one more group and keeps it for reuse.
     */
    EthernetPanelModel addRow( Scope scope, ValueCell ports, ValueCell widgets ) {
        EthernetPanelModel row = new EthernetPanelModel( this, scope, ports, widgets );
        this.rows.add( row );
        return row;
    }

    /**
     * Adds a label at row position y of the side panel and gives the position of the next row.
     */
    static int addLabelRow( PortGroupPanel panel, JLabel label, int y, int height ) {
        PanelFactory.addLabelRow( panel.sidePanel, label, y );
        return y + height;
    }

    /**
     * True when any of the channels is of the given kind.
     */
    static boolean containsLink( ConnectionKind kind, Set channels ) {
        for ( Iterator iterator = channels.iterator(); iterator.hasNext(); ) {
            if ( kind.equals( ( (ProtectedChannel) iterator.next() ).getChannelType() ) ) {
                return true;
            }
        }
        return false;
    }

    /**
     * The port groups of the scope: the Y-cable groups, then the Aricent and L1LA groups.
     */
    static ValueCell createPortGroups( Scope scope ) {
        CePortAndChannelTable.CePortConfigTable table = EthernetPortPublishers.portConfigTable( scope );
        ValueCell sorted = PortGroup.createAllPortGroups( scope );
        ValueCell extraGroups = OperationNode.of( new AricentGroupCollector( sorted ), sorted );
        ValueCell enabled = ConstantBinding.TRUE;
        ValueCell role = ProtectionModeController.createSelectedPublisher( scope );
        return OperationNode.of( new PortChannelCollector( table, enabled, role, extraGroups ), table, enabled, role, extraGroups );
    }
}
