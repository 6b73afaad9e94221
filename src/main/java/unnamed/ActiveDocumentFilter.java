package unnamed;

import wmt.common.framework.DeviceType;

/**
 * Applies to the auxiliary devices, the ones whose alarm levels the aux alarm override (the
 * AlarmLevelModel settings) covers. Expects a DeviceType.
 */
final class ActiveDocumentFilter implements ObjectFilter {

    public final boolean applies(Object obj) {
        DeviceType deviceType = (DeviceType) obj;
        return deviceType.isAux();
    }

    ActiveDocumentFilter() {
    }
}
