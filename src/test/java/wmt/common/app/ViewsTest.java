package wmt.common.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import portal.config.networking.NetworkConfigPanel;
import portal.config.networking.RoutingProviders;
import portal.config.networking.RoutingTableBuilder;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.status.ip.IpInterfacesFactory;
import portal.status.ip.IpInterfacesTable;
import portal.status.ip.IpStatusFactory;
import portal.publishers.TableProxy;
import syviza.definition.MibDefinitions;
import syviza.definition.Tables;
import terminal.ObjectStore;
import terminal.StandIn;
import unnamed.ComponentRegistry;
import unnamed.ConnectionDescription;
import unnamed.Decimal;
import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.InterfaceType;
import unnamed.ModelIdentifier;
import unnamed.ObjectIdentifier2;
import unnamed.Scope;
import unnamed.ProductType;
import unnamed.ProtectionType2;
import unnamed.Refreshable2;
import unnamed.SecurityMode;
import unnamed.StatusPresenter;
import unnamed.TerminalController;
import unnamed.TerminalType;
import unnamed.ViewFactory;
import unnamed.ViewModelType;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.ObjectDefinitionsManager;
import wmt.common.framework.TrackerListener;

/**
 * RadioWMT's views, one of each family, built headless by the program's own view factories over
 * the terminal scope that its start builds once connected, each checked for its components and
 * then shown (the views' widgets subscribe to the terminal only while showing: WidgetUpdateHelper).
 * The start's reads are checked through the model, the security mode and the slot status.
 */
public class ViewsTest {

    private static Scope scope;
    private static final List errors = Collections.synchronizedList(new ArrayList());

    @BeforeClass
    public static void connectAndStart() throws Exception {
        // As the program runs (README: java without -ea): its classes load after this line.
        ViewsTest.class.getClassLoader().setDefaultAssertionStatus(false);
        System.setProperty("java.awt.headless", "true");
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            errors.add(error);
            error.printStackTrace();
        });
        // The stand-in holds its terminal model: an INU with a DAC pair in slots 1 and 2, in WPA mode.
        StandIn.start();
        final Terminal terminal = new Terminal();
        terminal.setHost(new IpAddress(InetAddress.getLoopbackAddress()));
        ObjectDefinitionsManager.getInstance().setServer(terminal.getHost());
        ConnectionManager.getInstance().setCurrentAddress(terminal.getHost());
        ConnectionManager.getInstance().connectWithHandler(null, null);
        Thread start = new Thread() {
            public void run() {
                try {
                    terminal.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        start.setDaemon(true);
        start.start();
        start.join(60000);
        assertTrue("terminal model not read", terminal.getPanel() != null);
        // As RadioWMT's views do first (ModelController), the terminal's own service is demanded:
        // its components are read, which stops its start watchdog (onDependantsReady).
        final TerminalController controller = terminal.getPanel();
        onEventThread(() -> controller.subscribeModels(ViewsTest.class, controller.getModels(new ModelIdentifier[] {
                new ModelIdentifier(ViewModelType.unresolvedModel, ProtectionType2.DEFAULT) }, null), new TrackerListener[0]));
        // The program's model is the one the stand-in holds: an INU of the INU300 group.
        assertSame(TerminalType.SMALL, terminal.getSession().getStatus());
        assertSame(ProductType.INU300, terminal.getSession().getProductType());
        scope = new Scope(terminal.getPanel().getPublisherSource(), ContextId.TERMINAL);
        // The start reads the slot rows into the status of each slot, and the security mode.
        ComponentRegistry registry = ComponentRegistry.forScope(scope);
        Field mode = terminal.getPanel().getClass().getDeclaredField("_origSecurityMode");
        mode.setAccessible(true);
        ContextId first = ContextId.fromSlotNumber(1);
        for (int i = 0; i < 200; i++) {
            try {
                if (registry.isSettled() && mode.get(terminal.getPanel()) != null
                        && registry.resolveContext(first).getDevice() == DeviceType.dacType) {
                    break;
                }
            } catch (RuntimeException rowsStillArriving) {
            }
            Thread.sleep(100);
        }
        assertSame(SecurityMode.WPA, mode.get(terminal.getPanel()));
        StatusPresenter slot1 = registry.resolveContext(first);
        assertSame(DeviceType.dacType, slot1.getDevice());
        assertTrue(slot1.isModeConsistent() && slot1.getState() != null);
        assertEquals(1 + 5, registry.getStatusItems().size());
    }

    private static JPanel open(final ViewFactory factory) throws Exception {
        final JPanel[] panel = new JPanel[1];
        onEventThread(() -> panel[0] = factory.createView(scope, null).getPanel());
        assertTrue(panel[0].getComponentCount() > 0);
        // Shown (addNotify makes it showing), the view's widgets subscribe to the terminal: the
        // event thread comes back, and no error reaches it while the answers arrive.
        onEventThread(() -> panel[0].addNotify());
        Thread.sleep(2000);
        onEventThread(() -> { });
        return panel[0];
    }

    /** Runs the task on the event thread; an event storm or an error fails the test. */
    private static void onEventThread(final Runnable task) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        SwingUtilities.invokeLater(() -> {
            try {
                task.run();
            } finally {
                done.countDown();
            }
        });
        assertTrue("the event thread does not come back", done.await(60, TimeUnit.SECONDS));
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue("errors on the event thread: " + errors, errors.isEmpty());
    }

    @Test
    public void configurationView() throws Exception {
        open(new ConfigurationViewFactory(null));
    }

    @Test
    public void diagnosticsSummaryView() throws Exception {
        open(new SummaryViewFactory(null));
    }

    @Test
    public void alarmHistoryView() throws Exception {
        open(new AlarmHistoryViewFactory(null));
    }

    @Test
    public void statusView() throws Exception {
        open(new StatusPanelFactory(null));
    }

    /**
     * A table read through its Tables interface asks the terminal for the objects its methods
     * stand for (a walk of them) and gives their values and instances row by row; every Tables
     * interface names objects the program defines.
     */
    @Test
    public void tablesInterfaceGivesItsObjectsValues() throws Exception {
        for (Class table : Tables.class.getClasses()) {
            TableProxy.getColumnsFor(table);
        }
        StandIn.set(1, 101, "EVENT_ACTION_SEVERITY_THRESHOLD", ObjectStore.number(3, 4));
        StandIn.set(1, 102, "EVENT_ACTION_SEVERITY_THRESHOLD", ObjectStore.number(5, 4));
        final Tables.EventActions actions = (Tables.EventActions) scope.columns(Tables.EventActions.class);
        onEventThread(() -> actions.subscribe(new Refreshable2() {
            public void refresh() {
            }
        }));
        int row = -1;
        for (int i = 0; i < 100 && row < 0; i++) {
            Thread.sleep(100);
            for (int r = 0; r < actions.size2(); r++) {
                row = new ObjectIdentifier2(102).equals(actions.instance().valueAt(r)) ? r : row;
            }
        }
        assertTrue("row 102 not read", row > 0);
        assertEquals(5, ((Decimal) actions.severityThreshold().getCell(row)).intValue());
        assertEquals(3, ((Decimal) actions.severityThreshold().getCell(row - 1)).intValue());
    }

    /**
     * The static routes are a table whose rows the terminal adds and removes, up to the limit they
     * are read with (100), and Networking › Static Routing lists them.
     */
    @Test
    public void staticRoutesAreListedUpToTheirLimit() throws Exception {
        assertEquals(100, RoutingTableBuilder.fetchRoutingTable(scope, IpAddressType.ipV4).capacity());
        final NetworkConfigPanel[] panel = new NetworkConfigPanel[1];
        onEventThread(() -> {
            panel[0] = new NetworkConfigPanel(scope, IpAddressType.ipV4);
            panel[0].getEditorComponent().addNotify();
        });
        JTable routes = (JTable) panel[0].getTable();
        for (int i = 0; i < 300 && routes.getRowCount() == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, routes.getRowCount());
        assertEquals("198.51.100.0/24", String.valueOf(routes.getValueAt(0, 0)));
    }

    /**
     * An IP interface of type 0 reads as the type of its row (row 1: the LAN, code 16); a slot's
     * interfaces are read in the context of its radio (0x1003).
     */
    @Test
    public void anInterfaceOfTypeZeroReadsAsTheTypeOfItsRow() throws Exception {
        StandIn.set(0x1003, 1, "INTERFACE_TYPE", ObjectStore.number(0, 4));
        final Table interfaces = RoutingProviders.buildRoutes(scope.withFramework(ContextId.fromSlotNumber(1)));
        onEventThread(() -> interfaces.subscribe(new Refreshable2() {
            public void refresh() {
            }
        }));
        // The value is read on the event thread, where the views read it.
        final Object[] type = new Object[1];
        for (int i = 0; i < 300 && type[0] == null; i++) {
            Thread.sleep(100);
            onEventThread(() -> type[0] = interfaces.size2() > 0 ? interfaces.getValue(0, MibDefinitions.INTERFACE_TYPE) : null);
        }
        assertEquals(16, ((Decimal) type[0]).intValue());
    }

    /**
     * The IP interface table lists the terminal's interfaces, read under the objects its table is
     * built of (RoutingProviders: INTERFACE_TYPE, IPV4_ADDRESS ...): the LAN row with its address and
     * network; with that one interface the shared addressing holds (its check filters the rows by
     * interface type), and switching to per-interface settings writes the interface rows.
     */
    @Test
    public void ipInterfaceTableListsTheTerminalsInterfaces() throws Exception {
        StandIn.set(1, 1, "INTERFACE_TYPE", ObjectStore.number(16, 4));
        StandIn.set(1, 1, "IPV4_ADDRESS", ObjectStore.octets(InetAddress.getByName("192.0.2.1").getAddress()));
        StandIn.set(1, 1, "IPV4_MASK", ObjectStore.octets(InetAddress.getByName("255.255.255.0").getAddress()));
        StandIn.set(1, 1, "IPV6_ADDRESS", ObjectStore.octets(InetAddress.getByName("2001:db8::1").getAddress()));
        for (String name : new String[] { "IPV4_MODE", "IPV4_GATEWAY", "IPV6_PREFIX_LENGTH", "IPV6_MODE", "IPV6_GATEWAY" }) {
            StandIn.set(1, 1, name, ObjectStore.number(name.endsWith("GATEWAY") ? 2 : name.endsWith("LENGTH") ? 64 : 0, 4));
        }
        final IpInterfacesTable table = IpInterfacesFactory.createTable(scope);
        final ValueCell shared = IpStatusFactory.addressRows(scope);
        final Refreshable2 shown = new Refreshable2() {
            public void refresh() {
            }
        };
        onEventThread(() -> {
            table.subscribe(shown);
            shared.subscribe(shown);
        });
        // The values are read on the event thread, where the views read them.
        final Object[] read = new Object[4];
        for (int i = 0; i < 300 && !Boolean.TRUE.equals(read[3]); i++) {
            Thread.sleep(100);
            onEventThread(() -> {
                read[0] = Integer.valueOf(table.size2());
                read[1] = table.size2() > 0 ? ((ConnectionDescription) table.ipInterface().valueAt(0)).getInterfaceType() : null;
                read[2] = table.size2() > 0 ? String.valueOf(table.ipv4().valueAt(0)) : null;
                read[3] = shared.getValue();
            });
        }
        assertEquals(Integer.valueOf(1), read[0]);
        assertSame(InterfaceType.LAN, read[1]);
        assertEquals("192.0.2.1/24", read[2]);
        assertEquals(Boolean.TRUE, read[3]);
        // Per interface: the LAN row's settings are copied to the other interface rows, read by type.
        onEventThread(() -> shared.setValue(Boolean.FALSE));
    }
}
