package portal.publishers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;

/**
 * A view that closes stops listening to the values it showed.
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
}
