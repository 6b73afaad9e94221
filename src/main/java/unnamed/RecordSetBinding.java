/*
 * Ties a ChangeBatch of managed objects to a request handled in phases. Phase one adds each
 * object's protocol object under a write slot, and phase two adds it under a read slot. onValues
 * stores the returned values back into the objects in the same order, then calls finish.
 * onStateChanged marks every object written only when both of its flags are set.
 */
package unnamed;

import wmt.common.framework.Locatable;
import wmt.common.framework.TargetHost;
import wmt.common.framework.ValueException;

public final class RecordSetBinding extends AbstractRequestHandler {

    private final ChangeBatch bindingSource;
    private boolean dirty = false;

    public RecordSetBinding(String input, TargetHost host, Locatable authority, ChangeBatch binding) {
        super(input, host, authority);
        // The batch is required, since every callback reads its objects.
        Checks.requireNonNull(binding);
        this.bindingSource = binding;
    }
    
    protected final void onStateChanged(boolean needsRewite, boolean needsRead) {
        if (needsRewite && needsRead) {
            ManagedObject[] editor = bindingSource.getObjects();
            for (int j = 0; j < editor.length; j++) {
                final ManagedObject aByte = editor[j];
                aByte.wrote();
            }
        }
    }

    public final void onPhaseOne(ConnectionContext o) {
        ManagedObject[] editor = bindingSource.getObjects();
        for (int j = 0; j < editor.length; j++) {
            final ManagedObject aByte = editor[j];
            // A fresh write slot is taken for each object, so each object is read through its own
            // slot.
            final SlotContext method = lockWrite();
            final ProtocolObject instance = aByte.getDaBase(method);
            o.addEntry(instance);
        }
    }

    public final void onPhaseTwo(ConnectionContext o) {
        ManagedObject[] aByte = bindingSource.getObjects();
        for (int i = 0; i < aByte.length; i++) {
            final ManagedObject editor = aByte[i];
            final SlotContext key = lockRead();
            final ProtocolObject instance = editor.getDaBase(key);
            o.addEntry(instance);
        }
    }    

    public final void onValues(Object[] aByte) {
        ManagedObject[] bindingSourceSnapshot = bindingSource.getObjects();
        // Values must line up with the batch's objects by index.
        assert bindingSourceSnapshot.length == aByte.length;
        bindingSource.beginUpdate();
        try {
            for (int j = 0; j < bindingSourceSnapshot.length; j++) {
                ManagedObject bindingSourceSnapshotElement = bindingSourceSnapshot[j];
                // A ValueException stops only the current object; the loop goes on with the next
                // one.
                try {
                    bindingSourceSnapshotElement.setDaBase((ProtocolObject) aByte[j]);
                } catch (ValueException failure) {
                    // A value the editor rejects is reported as an error of the batch for writable
                    // editors; for read-only editors it is only printed.
                    if (!bindingSourceSnapshotElement.isReadOnly()) {
                        addResult(failure.getValue());
                    } else {
                        failure.printStackTrace(System.out);
                    }
                }
            }
        }
        finally {
            // endUpdate runs even when another exception escapes, though finish is then skipped.
            bindingSource.endUpdate();
        }
        finish();
    }

}
