package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceNode;
import wmt.common.framework.DeviceType;
import wmt.common.framework.ItemSource;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.SignalType;

/**
 * collects PhysicalComponent elements during enumeration of a framework.
 */
public final class SelectionCollector implements ItemSource {
    private final Scope context;
    private final LabelProvider labeler;
    private List items = new ArrayList();

    /**
     * construct a selection collector.
     * @param labeler formats different types
     * @param context the mib context to initialize.
     */
    public SelectionCollector(LabelProvider labeler, Scope context) {
        this.context = context;
        Checks.requireNonNull(labeler);
        this.labeler = labeler;
    }

    /**
     * find the index-th physical location.
     * @param terminal TerminalType to inspect
     * @param index one-based slot/slot index
     * @throws IllegalArgumentException if the type is not found.
     */
    public PhysicalLocation lookup(TerminalType terminal, int index) {
        // which equip we're looking for is indicated by the base index
        int nf = terminal.getAvailableSlots();
        // Slots 1..nf are S_TYPE and nf+1..nf+reserved are F_TYPE; e.g. with 4 available and 2
        // reserved, index 5 gives F_TYPE. Outside that range the signal stays null.
        int sf = nf + terminal.getReservedSlots();
        SignalType signal = null;
        if (index >= 1 && index <= nf) {
            signal = SignalType.S_TYPE;
        } else if (index > nf && index <= sf) {
            signal = SignalType.F_TYPE;
        }
        int location = PhysicalLocation.globalIndex(terminal, signal, index);
        PhysicalLocation result = terminal.findSlot(signal, location);
        if (result == null) {
            // A slot that cannot be found is an error, not a null result.
            throw new IllegalArgumentException();
        }
        return result;
    }

    /**
     * clear the selection.
     */
    public void clear(TerminalType source) {
        // After clearing, the list always holds the default node for the IDU context; a null
        // source fails after the list is already empty.
        items.clear();
        // add a default node.
        Checks.requireNonNull(source);
        items.addAll(Arrays.asList(
                buildKeys(source, DeviceType.nccType,
                        ContextId.IDU)));
    }

    /**
     * adds the items for the indexed slot.
     * @param type TerminalType to inspect
     * @param deviceNode type of component to select
     * @param index 1-based slot/slot index.
     */
    public void set(TerminalType type, DeviceType deviceNode, int index) {
        PhysicalLocation slot= lookup(type, index);
        ContextId slotKey = slot.toKey();
        // An nccType device is always keyed by the IDU context, whatever slot the index names.
        if (deviceNode == DeviceType.nccType) {
            slotKey = ContextId.IDU;
        }
        DeviceNode[] newTargets = buildKeys(type, deviceNode,
                slotKey);
        items.addAll(Arrays.asList(newTargets));
    }

    /**
     * build the keys for a device and add them to the collection.
     * @return array of key beans
     */
    public DeviceNode[] collectKeys(TerminalType source, DeviceType d,
                                   ContextId parent) {
        DeviceNode[] newItems =  buildKeys(source, d, parent);
        items.addAll(Arrays.asList(newItems));
        return newItems;
    }

    /**
     * return an array of PhysicalComponent built from items in list.
     */
    public DeviceNode[] getItems() {
        return (DeviceNode[])items.toArray(new DeviceNode[items.size()]);
    }

    /**
     * build a set of keys based on device type and id
     * @param d the type of the device
     * @param parent the parent of the device.
     * @return array of items.
     */
    private DeviceNode[] buildKeys(TerminalType source,
                                            DeviceType d,
                                            ContextId parent) {
        DeviceNode[] result;

        // special cases
        if (d == DeviceType.racType) {
            // Both rac types also add their enclosing ODU node, so two nodes come back; noneType
            // adds nothing.
            DeviceNode item = buildKey(source, DeviceType.racType,
                    parent);
            DeviceNode enclosingOdu = buildKey(source, DeviceType.oduType,
                    parent.getOdu());
            result = new DeviceNode[]{item, enclosingOdu};
        } else  if (d == DeviceType.racSpeType) {
            DeviceNode item = buildKey(source,
                    DeviceType.racSpeType, parent);
            DeviceNode fanodu = buildKey(source,
                    DeviceType.oduType, parent.getOdu());
            result = new DeviceNode[]{item, fanodu};
        } else if (d == DeviceType.noneType) {
            result = new DeviceNode[0];
        } else {
            DeviceNode item = buildKey(source, d, parent);
            result = new DeviceNode[]{item};
        }
        return result;
    }

    /**
     * find device nodes / build device key.
     * @param d the type of device required
     * @param parent the context of the parent node. this may be a slot
     * context.
     * @return the device.
     */
    private DeviceNode buildKey(TerminalType source, DeviceType d,
                                               ContextId parent) {
        PhysicalLocation physicalLocation = source.findSlotByLocation(parent);
        if (physicalLocation == null) {
            // A parent with no slot location is an error.
            throw new IllegalArgumentException();
        }
        return createKey(d, physicalLocation);
    }

    /**
     * create a single key item.
     */
    private DeviceNode createKey(DeviceType deviceType,
                                               PhysicalLocation result) {
        DeviceNode item = null;
        try {
            String label = labeler.formatName(deviceType);
            boolean selectable = deviceType.isSelectable();

            // The returned scope is not used.
            context.withFramework(result.toKey());
            item = new PhysicalComponent(deviceType, label, result,
                    selectable);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IllegalStateException(ex);
        }

        return item;
    }
}
