package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The version file is parsed on every logon, and the Commander's first request logs on from two
 * threads at once (its reconnect and its own connect): parses must not trip over each other.
 */
public class XmlParserTest {

    @Test
    public void parsesFromSeveralThreadsAtOnceAllSucceed() throws Exception {
        final List failures = new ArrayList();
        Thread[] threads = new Thread[4];
        for (int i = 0; i < threads.length; i++) {
            threads[i] = new Thread() {
                public void run() {
                    for (int j = 0; j < 200; j++) {
                        try {
                            XmlParser.parseXml("<version number=\"1.2.3\" embedded=\"4\"/>").getAttribute("number");
                        } catch (Exception e) {
                            synchronized (failures) {
                                failures.add(e.toString());
                            }
                        }
                    }
                }
            };
            threads[i].start();
        }
        for (int i = 0; i < threads.length; i++) {
            threads[i].join();
        }
        assertEquals("[]", failures.subList(0, Math.min(1, failures.size())).toString());
    }
}
