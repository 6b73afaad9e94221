/*
 * Translates an operation result into calls on the owning ModelService. Success and partial
 * success share handleResult, and the partial case also records the warning details. Failure
 * reports the details and clears the renewable state with false. A timeout records warnings,
 * cancels the owner's subscriber and reports that the service is not responding.
 */
package wmt.common.framework;

final class ServiceEventHandler implements ResultHandler {
    private static boolean assertionsDisabled;
    private ModelService owner;

    static {
        // Assertion status comes from ModelService, so the check on unknown results follows that
        // class's setting.
        assertionsDisabled = !ModelService.class.desiredAssertionStatus();
    }

    private ServiceEventHandler(ModelService owner, byte variant) {
        this.owner = owner;
    }

    public final void onResult(OperationResult result, String[] details) {
        if (result == OperationResult.SUCCESS) {
            handleResult(null);
            return;
        }
        if (result == OperationResult.PARTIAL) {
            handleResult(details);
            return;
        }
        if (result == OperationResult.FAILURE) {
            owner.notifyChanged(false);
            owner.onServiceFailed(details);
            owner.clearRenewable(false);
            return;
        }
        if (result == OperationResult.TIMEOUT) {
            owner.addWarningMessages(details);
            owner.subscriber.cancel();
            owner.onServiceNotResponding();
            return;
        }
        // Any other result fails only when assertions are enabled and is otherwise ignored.
        if (!assertionsDisabled)
            throw new AssertionError();
        else
            return;
    }

    private void handleResult(String entries[]) {
        boolean isPartial = entries != null;
        if (isPartial) {
            // A partial result passes true for both flags and a full success false for both. All
            // later steps are the same for both cases.
            ModelService.applyChangedState(owner, true, true);
            owner.addWarningMessages(entries);
        } else {
            ModelService.applyChangedState(owner, false, false);
        }
        owner.clearRenewable(true);
        owner.notifyChanged(true);
        owner.notifyModelChangeListeners(null, null);
        owner.onLoadStart();
        owner.discardPending();
    }

    ServiceEventHandler(ModelService owner) {
        this(owner, (byte)0);
    }
}
