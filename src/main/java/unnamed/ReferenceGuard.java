package unnamed;

import wmt.common.framework.ComponentState;
import wmt.common.framework.ResultListener;

/**
 * Result listener that, with assertions on, checks each result is the service's current physical
 * model.
 */
final class ReferenceGuard implements ResultListener {
    private static boolean assertionsDisabled;
    private OutdoorUnitService holder;

    // Assertions follow the setting of the service class
    static {
        assertionsDisabled = !OutdoorUnitService.class.desiredAssertionStatus();
    }

    /**
     * The byte parameter only sets this constructor apart and is ignored.
     */
    private ReferenceGuard(OutdoorUnitService adeviceservice, byte byte0) {
        holder = adeviceservice;
    }

    public final void onResult(ComponentState state) {
        // Passes when the model is null or is the same object as the result.
        if (!assertionsDisabled && holder.physicalModel != state && holder.physicalModel != null) {
            throw new AssertionError();
        } else {
            return;
        }
    }

    ReferenceGuard(OutdoorUnitService service) {
        this(service, (byte) 0);
    }

}
