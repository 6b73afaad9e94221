/*
 * Named model that exposes a BigDecimalSpinnerModel source, MacAddress settings and an active
 * flag.
 */
package wmt.common.components;

import unnamed.BigDecimalSpinnerModel;
import unnamed.MacAddress;
import wmt.common.framework.NamedModel;

public interface SensorComponent extends NamedModel {
  
  BigDecimalSpinnerModel getSource();
  
  MacAddress getSettings();
  
  boolean isActive();
  
}
