package portal.publishers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.ItemListModel2;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;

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
}
