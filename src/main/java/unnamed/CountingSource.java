package unnamed;

import wmt.common.framework.FrameworkException;
import wmt.common.framework.ServiceModel;

/**
 * A sensor model that counts (such as the seconds a mode has been on).
 */
public interface CountingSource extends ServiceModel {
    int getCount() throws FrameworkException;
}
