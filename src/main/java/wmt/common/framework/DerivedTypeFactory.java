/*
 * Factory that ignores its argument and returns the given device type's icon scaled to 0.7.
 */
package wmt.common.framework;

import unnamed.Factory;

final class DerivedTypeFactory implements Factory {
    private DeviceType sourceType;

    DerivedTypeFactory(DeviceType sourceType1) {
        sourceType = sourceType1;
    }

    public final Object create(Object object) {
        return sourceType.getScaledIcon(0.7F);
    }
}
