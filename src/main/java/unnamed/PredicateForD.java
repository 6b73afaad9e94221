package unnamed;

import wmt.common.framework.DeviceType;

/**
 * Filter accepting only the ddr device type.
 */
public final class PredicateForD implements ObjectFilter {
	/**
     * @see ObjectFilter#applies(Object)
     */
    public boolean applies(Object o) {
    	DeviceType deviceType = (DeviceType) o;
    	// Device types are compared by identity with the single ddr instance.
    	if (deviceType == DeviceType.ddrType) {
            return true;
	    } else {
            return false;
	    }
    }
}
