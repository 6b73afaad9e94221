/*
 * Accepts every DeviceType except noneType; other input fails the cast.
 */
package unnamed;

import wmt.common.framework.DeviceType;

final class NotSentinelFilter implements ObjectFilter {

   public boolean applies(Object target) {
      DeviceType t = (DeviceType)target;
      if (t != DeviceType.noneType) {
         return true;
      }
      return false;
   }

}
