package portal.publishers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AppContext;
import unnamed.ContextPair2;
import unnamed.DisplayFlags;
import unnamed.ItemListModel2;
import unnamed.ItemListSource;
import unnamed.OverriddenAlarm;
import unnamed.PortFlowBuilder;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;
import unnamed.Scope;
import unnamed.SelectionFilter;
import unnamed.SelectionPanel;
import unnamed.ShelfSlot;
import unnamed.TimelineView;
import unnamed.ViewSynchronizer;
import wmt.common.components.BucketMerger;
import wmt.common.components.Combinable;
import wmt.common.components.ComponentKind;
import wmt.common.components.ItemListView;
import wmt.common.components.ListItemSet;
import wmt.common.components.PairedLists;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.Priority;
import wmt.common.components.SensorDataService;
import wmt.common.components.TimelinePeriod;
import wmt.common.framework.AlarmEntry;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.ButtonState;
import wmt.common.framework.ContextId;
import wmt.common.framework.ControlId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.EventOID;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NoOpListener;
import wmt.common.framework.ServiceBase;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.StateCallback;
import wmt.common.framework.ZonedDate;
import wmt.common.gui.views.CalendarPeriod;
import wmt.common.sensormodels.EventRecord;
import wmt.common.sensormodels.ListenerSource;
import wmt.common.sensormodels.TimedDataSource;

/**
 * A view hears of each change to what it shows, and stops listening to it when it closes.
 */
public class ListenerRulesTest {

    private static final Refreshable2 VIEW = new Refreshable2() {
        public void refresh() {
        }
    };

    @BeforeClass
    public static void outsideTheEventThread() {
        PublisherTransactionManager.enableTestMode();
    }

    /**
     * unsubscribe wraps the listener again and must find the wrapper that subscribe stored; were
     * the two never equal, a TableChooser whose key is unread or cleared would also rebind and
     * refresh forever.
     */
    @Test
    public void aViewThatUnsubscribesIsNoLongerTold() {
        CompositePublisher2 value = new CompositePublisher2(Integer.valueOf(1));
        value.subscribe(VIEW);
        assertTrue(value.isReady());
        value.unsubscribe(VIEW);
        assertFalse(value.isReady());
    }

    /** Two views follow one raw value and the later one closes: the earlier is still told of a change. */
    @Test
    public void anEarlierViewIsStillToldAfterALaterOneLeaves() {
        final int[] told = new int[2];
        ValuePublisher amount = new ValuePublisher(Integer.valueOf(1));
        CountingObservable raw = new RawRegistry(new ValueCell[] { amount }).getRaw(amount);
        Refreshable2 later = new Refreshable2() {
            public void refresh() {
                told[1]++;
            }
        };
        raw.subscribe(new Refreshable2() {
            public void refresh() {
                told[0]++;
            }
        });
        raw.subscribe(later);
        raw.unsubscribe(later);
        // The first subscription is told the value it finds; only the change counts here.
        Arrays.fill(told, 0);
        amount.setValue(Integer.valueOf(2));
        assertEquals(1, told[0]);
        assertEquals(0, told[1]);
    }

    /** A list given new items has each view that follows it redrawn. */
    @Test
    public void aViewIsToldWhenItsListGetsNewItems() {
        final int[] told = new int[1];
        ItemListModel2 list = new ItemListModel2(null);
        list.subscribe(new Refreshable2() {
            public void refresh() {
                told[0]++;
            }
        });
        list.setItems(new ArrayList(), 30);
        assertEquals(1, told[0]);
    }

    /** A press on an item of a selection list has each view that follows the list redrawn. */
    @Test
    public void aViewIsToldWhenAnItemIsSelected() {
        final int[] told = new int[1];
        ItemListModel2 series = new ItemListModel2(null);
        DisplayFlags flags = new DisplayFlags(false, false, false, CalendarPeriod.DEFAULT_PERIOD);
        TimelineView right = new TimelineView(series, flags);
        SelectionPanel panel = new SelectionPanel();
        panel.addItem(new ViewSynchronizer(new TimelineView(series, flags), right, null, null), PortFlowBuilder.forDevice(
            new ContextPair2(new Scope(new AppContext().controller, ContextId.SLOT_1), ShelfSlot.PORT_1), DeviceType.ncmType));
        panel.addEntry(new Refreshable2() {
            public void refresh() {
                told[0]++;
            }
        });
        // The right view's canvas, where addItem's press handler listens.
        Component canvas = right.getComponent(1);
        canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
        assertEquals(1, told[0]);
    }

    private static final NamedHandler HANDLER = new NamedHandler() {
        public String getName() {
            return "history";
        }

        public ServiceManager getHandler() {
            return new NoOpListener();
        }
    };

    /** A history of periods, ready as soon as it is asked for. */
    private static final class History extends ServiceBase implements ItemListView {
        private final List items;

        History(TimelinePeriod[] items) {
            super(HANDLER);
            this.items = Arrays.asList(items);
        }

        public int size() {
            return items.size();
        }

        public TimelinePeriod getItem(int index) {
            return index < items.size() ? (TimelinePeriod) items.get(index) : null;
        }

        public int capacity() {
            return 10;
        }

        public void setOwner(Priority owner) {
        }

        public List getItems() {
            return items;
        }
    }

    private static TimelinePeriod period(Priority owner) {
        TimelinePeriod period = new TimelinePeriod(new ZonedDate(new Date(0), TimeZone.getTimeZone("UTC")),
            new ZonedDate(new Date(900000), TimeZone.getTimeZone("UTC")));
        period.addData(new PeriodDataKey(ComponentKind.FIRST_KIND, owner), new ListItemSet(new ArrayList()));
        return period;
    }

    /** Merging the histories of a period joins their data in the merged list, not in a source. */
    @Test
    public void mergedHistoriesLeaveTheirSourcesAsTheyWere() throws Exception {
        TimelinePeriod primary = period(Priority.PROTECTED);
        TimelinePeriod secondary = period(Priority.PRIVATE);
        BucketMerger merged = new BucketMerger(HANDLER, new History(new TimelinePeriod[] { primary }),
            new History(new TimelinePeriod[] { secondary }), new History(new TimelinePeriod[0]));
        merged.registerServiceRequest2(this, event -> { });
        SwingUtilities.invokeAndWait(() -> { });
        TimelinePeriod both = merged.getItem(0);
        assertTrue(both.getData(new PeriodDataKey(ComponentKind.FIRST_KIND, Priority.PRIVATE)) != null);
        assertNull(primary.getData(new PeriodDataKey(ComponentKind.FIRST_KIND, Priority.PRIVATE)));
    }

    /** An event log that selects no times, so it keeps every event it is given. */
    private static final class EventLog extends ServiceBase implements ItemListSource, SelectionFilter {
        private final List events = new ArrayList();

        EventLog() {
            super(HANDLER);
        }

        public List getConfig() {
            return events;
        }

        public boolean accepts(ZonedDate date) {
            return false;
        }

        void add(String name) {
            events.add(new EventRecord(new OverriddenAlarm(new AlarmEntry(new EventOID("1.1"), name, 0, true,
                AlarmSeverity.CLEARED, null), null), ContextId.SLOT_1, "slot", ButtonState.NONE, "", new ZonedDate(
                new Date(60000), TimeZone.getTimeZone("UTC")), 0, 0, null, null, 0, 0));
            notifyModelChangeListeners();
        }
    }

    /** A sensor that has read one period of no data. */
    private static final class Sensor extends ServiceBase implements ListenerSource, TimedDataSource {
        Sensor() {
            super(HANDLER);
        }

        public TimedDataSource[] getItems() {
            return new TimedDataSource[] { this };
        }

        public void addListener(ModelChangeListener listener) {
        }

        public void removeListener(ModelChangeListener listener) {
        }

        public void dispatch(StateCallback callback, ControlId control) {
        }

        public boolean isValidValueAvailable() {
            return true;
        }

        public void updateSensor() {
        }

        public ZonedDate getStartTime() {
            return new ZonedDate(new Date(0), TimeZone.getTimeZone("UTC"));
        }

        public ZonedDate getEndTime() {
            return new ZonedDate(new Date(900000), TimeZone.getTimeZone("UTC"));
        }

        public ComponentKind[] getDataCategories() {
            return new ComponentKind[0];
        }

        public Combinable getData(ComponentKind kind) {
            return null;
        }
    }

    /** New events reach a period's list of all its events and its list of config events. */
    @Test
    public void aPeriodKeepsAllItsEventsAndItsConfigEventsApart() throws Exception {
        EventLog log = new EventLog();
        SensorDataService history = new SensorDataService(HANDLER, new Sensor(), 10, log, log, Priority.PROTECTED);
        history.registerServiceRequest2(this, event -> { });
        SwingUtilities.invokeAndWait(() -> { });
        log.add("Other event");
        log.add(SensorDataService.EVENT_CONFIG_FILTER);
        SwingUtilities.invokeAndWait(() -> { });
        TimelinePeriod period = history.getItem(0);
        assertEquals(2, ((ListItemSet) period.getData(new PeriodDataKey(ComponentKind.FIRST_KIND, Priority.NONE))).getList().size());
        assertEquals(1, ((PairedLists) period.getData(new PeriodDataKey(ComponentKind.SECOND_KIND, Priority.NONE))).getFirst().size());
    }
}
