/*
 * Operation that picks the map from connectable keys to the panel's indicators. When the flag cell
 * is true it builds a new three-entry map for the panel's current context; otherwise it returns
 * the default map given at construction.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class MapSelector implements portal.publishers.Operation2 {
    private portal.publishers.ValueCell flag;
    private DevicePanel view;
    private HashMap defaults;

    MapSelector(final DevicePanel view, final portal.publishers.ValueCell flag, final HashMap defaultMap) {
        this.view = view;
        this.flag = flag;
        this.defaults = defaultMap;
    }

    @Override
	public Object operate() {
        Object objs;

        // The flag's value must be a Boolean; a null value fails the unboxing here.
        if (((Boolean) flag.getValue()).booleanValue()) {
            Map results = new HashMap();

            // Each key joins the panel's context with a connection type and a mode or device type.
            // The map is rebuilt on every call, so callers get a new instance each time.
            results.put(BundleConnectable.ofMode(view.context.getScope().getAd(), ConnectionType.DPP_0, true), view.mainIndicator);

            results.put(BundleConnectable.ofMode(view.context.getScope().getAd(), ConnectionType.dppForChannel(0), wmt.common.framework.DeviceType.racType), view.pairIndicators[0]);

            results.put(
                    BundleConnectable.ofMode(view.context.getScope().getAd(), ConnectionType.DPP_21, wmt.common.framework.DeviceType.racType),
                    view.extraIndicators[0]);
            objs = results;
        } else {
            objs = defaults;
        }
        return objs;
    }
}
