package unnamed;

import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;

/**
 * The component factory of the trunk role: it builds its models as the base factory does, with
 * every argument passed on unchanged.
 */
public final class SessionFactory extends ComponentFactory6 {
   public SessionFactory(ModelSource modelSource, StateInfo stateInfo, TargetHost targetHost, Locatable hostname, LogicalComponent2 model, ServiceManager services) {
      super(modelSource, stateInfo, targetHost, hostname, model, services);
   }
}
