package wmt.common.framework;

import unnamed.AbstractConnectorFactory;
import unnamed.ModelSource;
import unnamed.Scope;

/**
 * The plain protected pair: a primary component and, once protected, a secondary one, shown as
 * the terminal type it is named after.
 */
public final class DualComponentImpl extends AbstractLogicalProtectedComponent {

    public DualComponentImpl(String iD, TargetHost target, AbstractConnectorFactory conf, ModelSource modelSource, Scope connect) {
        super(iD, target, conf, modelSource, connect);
    }

    public final DeviceType getType() {
        return DeviceType.ethernetTdmTypeA;
    }
}
