package portal.publishers;

import unnamed.ModuleComponentInfo;
import unnamed.ObjectFilter;
import wmt.common.framework.DeviceType;

/**
* accepts detected and expected components in a slot context whose detected type is not the none type
*/
final class DetectedContextFilter implements ObjectFilter
{
/**
 * The candidate must be a ModuleComponentInfo, or the cast throws ClassCastException.
 */
public final boolean applies(Object candidate)
{
    ModuleComponentInfo moduleComponentInfo = (ModuleComponentInfo) candidate;
	// All three conditions must hold; the type is compared by reference to noneType.
	return (moduleComponentInfo.isDetectedExpected() && moduleComponentInfo.getContextId().isSlot() && moduleComponentInfo.getDetectedComponentType() != DeviceType.noneType ) ;
}
}
