package wmt.common.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The rule RadioWMT's start rests on: a service with dependants prepares once they are all ready
 * (the terminal's services wait for its model services this way; when they never became ready,
 * the start-up watchdog logged the terminal off).
 */
public class ServiceReadinessTest {

    private static final NamedHandler HANDLER = new NamedHandler() {
        public String getName() {
            return "service";
        }

        public ServiceManager getHandler() {
            return new NoOpListener();
        }
    };

    /** A service that is ready when prepared, or only when told (as a model waiting for values). */
    private static final class Service extends ServiceBase {
        private final boolean waits;

        Service(boolean waits) {
            super(HANDLER);
            this.waits = waits;
        }

        protected void onPrepareService() {
            if (!waits) {
                super.onPrepareService();
            }
        }

        void ready() {
            onServiceReady();
        }

        void dependOn(ServiceModel dependant) {
            addServiceDependencies(dependant);
        }
    }

    @Test
    public void aServiceIsReadyOnceEachOfItsDependantsIs() throws Exception {
        Service first = new Service(true);
        Service second = new Service(true);
        Service service = new Service(false);
        service.dependOn(first);
        service.dependOn(second);
        service.registerServiceRequest2(this, event -> { });
        first.ready();
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(service.isServiceReady());
        second.ready();
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(service.isServiceReady());
    }

    @Test
    public void aServiceWhoseLastClientLeftIsNotMadeReadyByALateCompletion() throws Exception {
        Service service = new Service(true);
        service.registerServiceRequest2(this, event -> { });
        service.deregisterServiceRequest2(this);
        service.ready();
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(service.isServiceReady());
        service.registerServiceRequest2(this, event -> { });
        service.ready();
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(service.isServiceReady());
    }

    /** A tracker flushed again keeps the entries already removed done, so it still completes. */
    @Test
    public void aTrackerFlushedAgainCompletesOnceItsNewEntryIsDone() {
        TrackerEventSupport tracker = new TrackerEventSupport();
        tracker.add("first");
        tracker.flush();
        tracker.remove("first");
        tracker.add("second");
        tracker.flush();
        tracker.remove("second");
        assertTrue(tracker.isComplete());
    }

    /** A listener still reading one removal's event sees that removal's figures, not a later one's. */
    @Test
    public void aTrackerEventKeepsItsFiguresWhileAnotherRemovalIsSent() throws Exception {
        final TrackerEventSupport tracker = new TrackerEventSupport();
        tracker.add("first");
        tracker.add("second");
        tracker.flush();
        final CountDownLatch reading = new CountDownLatch(1);
        final CountDownLatch sent = new CountDownLatch(1);
        final int[] completed = { -1 };
        tracker.addTrackerListener(event -> {
            if (Thread.currentThread().getName().equals("reader")) {
                reading.countDown();
                try {
                    sent.await();
                } catch (InterruptedException e) {
                }
                completed[0] = event.getCompleted();
            }
        });
        Thread reader = new Thread(() -> tracker.remove("first"), "reader");
        reader.start();
        reading.await();
        tracker.remove("second");
        sent.countDown();
        reader.join();
        assertEquals(1, completed[0]);
    }
}
