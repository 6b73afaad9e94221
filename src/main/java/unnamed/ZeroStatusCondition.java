/*
 * Probe that is true while the status collector holds no entries; the panel argument is not kept.
 */
package unnamed;

import portal.publishers.ValueCollector2;

final class ZeroStatusCondition implements Probe {
    
    private ValueCollector2 status;
    
    ZeroStatusCondition(SntpSettingsPanel panel, ValueCollector2 status) {
        this.status = status;
    }
    
    public final boolean check() {
        return status.size() == 0;
    }
}
