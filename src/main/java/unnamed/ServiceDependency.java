package unnamed;

import wmt.common.framework.ServiceModel;

/**
 * A service another model depends on and prepares with: IndexedSelector asks it whether a prepare
 * pass is needed before serving (the RSTP capability setting is the one it is given).
 */
public interface ServiceDependency extends ServiceModel
{
    boolean isPrepareRequired();
}
