/*
 * Component type that passes its model source, state info, target host, locatable, parent and
 * service manager unchanged to ComponentFactory6.
 */
package unnamed;

import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;

public final class FrameworkComponent extends ComponentFactory6 {
   public FrameworkComponent(ModelSource modelSource, StateInfo stateInfo, TargetHost daemon, Locatable component, LogicalComponent2 parent, ServiceManager serviceLocator) {
      super(modelSource, stateInfo, daemon, component, parent, serviceLocator);
   }
}
