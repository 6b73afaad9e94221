/*
 * A ServiceModel that also supplies a configuration list through getConfig.
 */
package unnamed;

import java.util.List;

import wmt.common.framework.ServiceModel;

public interface ItemListSource extends ServiceModel {
   List getConfig();
}
