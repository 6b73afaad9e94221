package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import wmt.common.framework.EventOID;
import wmt.common.framework.LinkStatusIcon;

/**
 * The events a DAC diagnostics panel watches for a trib: its basic map names the NSM events of
 * both trees.
 */
public class EventOidMapTest {

    @Test
    public void theBasicMapNamesTheNsmEventsOfBothTrees() {
        EventOID[] events = EventOidMap.BASIC.getEvents(LinkStatusIcon.LINE_AIS, 0);
        assertEquals(new EventOID(EventOID.INU_NSM_PREFIX + ".3.1.1.1.1"), events[0]);
        assertEquals(new EventOID(EventOID.IDU_NSM_PREFIX + ".3.1.1.1.1"), events[1]);
    }
}
