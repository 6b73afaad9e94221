/*
 * Computes the port index of a bundle connectable: for ETHERNET_TDM circuits the sub-connectable
 * is looked up in the session's port index map and the Long found is returned; any other circuit
 * type, or a missing entry, yields -1 boxed through ListBinding.valueOf.
 */
package unnamed;

import java.util.Map;

import portal.publishers.Operation2;
import wmt.common.framework.PortGroupType;

final class LookupLongOperation implements Operation2 {
    private BundleConnectable key;
    private ConditionResolver session;

    LookupLongOperation(ModuleTablePanel v, BundleConnectable s, ConditionResolver g) {
        this.key = s;
        this.session = g;
    }

    public final Object operate() {
        LookupLongOperation sq = this;
        final Long port;
        final long result;
        if (key.getCircuitType() == PortGroupType.ETHERNET_TDM) {
            if ((port = (Long) ((Map) sq.session.getPortIndexes().getValue())
                    .get(sq.key.getSubConnectable())) != null) {
                return port;
            }
        }
        result = -1;
        return ListBinding.valueOf(result);
    }
}
