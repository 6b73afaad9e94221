/*
 * View factory that creates a PerformancePanel for the session with the fixed ncmType device type
 * and the StateInfo given at construction; the component argument is not used.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.PerformancePanel;
import unnamed.Scope;
import unnamed.StateInfo;
import unnamed.ViewFactory;

import wmt.common.framework.DeviceType;
import wmt.common.framework.LogicalComponent2;

final class PerformancePanelFactory implements ViewFactory {
    private StateInfo store;

    public PerformancePanelFactory(StateInfo vh) {
        this.store = vh;
    }

    public final PanelProvider createView(Scope session, LogicalComponent2 component) {
        return new PerformancePanel(session, DeviceType.ncmType, store);
    }
}
