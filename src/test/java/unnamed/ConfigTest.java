/*
 * Test class that builds a StateInfo once when the class loads and turns on publisher test mode
 * for each instance.
 */
package unnamed;

import junit.framework.TestCase;

public class ConfigTest extends TestCase {
    static {
        new StateInfo(TerminalType.SMALL, ConfigItem.INU300);
    }

    public ConfigTest() {
        PublisherTransactionManager.enableTestMode();
    }
}
