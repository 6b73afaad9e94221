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
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import terminal.ObjectStore;
import terminal.StandIn;
import unnamed.ComponentRegistry;
import unnamed.IpAddress;
import unnamed.ProductType;
import unnamed.Scope;
import unnamed.SecurityMode;
import unnamed.SlotContext;
import unnamed.StatusPresenter;
import unnamed.TerminalType;
import unnamed.ViewFactory;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.ObjectDefinitionsManager;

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
        System.setProperty("java.awt.headless", "true");
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            errors.add(error);
            error.printStackTrace();
        });
        // A real terminal reports its model: here an INU (5 slots; the legacy "NCC" name and
        // the INU300 group code, as ModelStatus and TerminalType read them).
        set("MODEL_INDEX", 0, ObjectStore.number(5, 4));
        set("MODEL_CODE", 0, ObjectStore.number(ProductType.INU300.getCode(), 4));
        set("MODEL_NAME", 1, ObjectStore.octets("NCC".getBytes()));
        // Its five slot rows (instances 1 to 5): a DAC (requested and applied, single option) in
        // slot 1, the rest empty; and WPA as the terminal's security mode.
        for (int row = 1; row <= 5; row++) {
            for (String name : new String[] { "PRODUCT_TYPE", "APPLIED_PRODUCT_TYPE", "OPTION_TYPE" }) {
                set(name, row, row == 1 ? (name.startsWith("O") ? 1 : 3) : 0);
            }
            for (String name : new String[] { "PRIMARY_SEVERITY", "SECONDARY_SEVERITY", "LABEL" }) {
                set(name, row, 0);
            }
        }
        set("LOGICAL_SLOT1_INDEX", 1, SecurityMode.WPA.getCode());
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

    private static void set(String name, int row, byte[] value) throws Exception {
        StandIn.set(SlotContext.primary.encode(), row, name, value);
    }

    /** A number of the size the stand-in defines the object with. */
    private static void set(String name, int row, long number) throws Exception {
        set(name, row, ObjectStore.number(number, ObjectStore.emptyValue(StandIn.start().getDefinition(name)).length));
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
}
