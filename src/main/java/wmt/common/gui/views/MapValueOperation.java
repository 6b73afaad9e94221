/*
 * Builds a fresh map on each call that links both AUTOMATIC and ENABLED to the cell's current
 * value; DISABLED gets no entry, so looking it up yields null.
 */
package wmt.common.gui.views;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class MapValueOperation implements Operation2 {
    private ValueCell valueSource;
    
    MapValueOperation(IpSettingsPanel panel, ValueCell source) {
        this.valueSource = source;
    }
    public final Object operate() {
        final Map answer = new HashMap();
        answer.put(DhcpMode.AUTOMATIC, valueSource.getValue());
        answer.put(DhcpMode.ENABLED, valueSource.getValue());
        return answer;
    }
}
