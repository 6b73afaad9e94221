package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.BinaryToggle;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import portal.publishers.ValuePublisher;
import syviza.definition.ObjectDef;

/**
 * The ports of one scope's switch, each as a PublisherGraph: the four ports (P1 to P4) and the two
 * channels (C1, C2) of the fixed slots, then the special channel (AP1), with the cells that the
 * whole bank shares. One bank is kept per scope (forContext).
 */
public final class PortBank {
    private static final ObjectDef PORT_BANK_STATE = ObjectDefinitions.getInstance().getObject("PORT_BANK_STATE");
    private static final ObjectDef PORT_BANK_LABEL = ObjectDefinitions.getInstance().getObject("PORT_BANK_LABEL");
    private static final ObjectDef PORT_BANK_TOGGLE = ObjectDefinitions.getInstance().getObject("PORT_BANK_TOGGLE");
    private static final ObjectDef PORT_SPLIT_MODE = ObjectDefinitions.getInstance().getObject("PORT_SPLIT_MODE");

    /**
     * One shared instance is passed on every registration of a bank with a scope.
     */
    private static final ResultFactory lock = new ResultFactory();

    private final PublisherGraph[] ports;
    private final PublisherGraph[] primaryPorts;
    private final PublisherGraph[] secondaryPorts;
    final ValueCell baseValue;
    final ValueCell portValues;
    private final ValueCell counterA;
    private final ValueCell counterB;
    private final ValueCell counterC;
    private final ValueCell configValueBound;

    public static PortBank create(AdTree tree, PublisherDatabase db) {
        return forContext(new Scope(db, tree));
    }

    public static PortBank forContext(Scope scope) {
        PortBank bank = (PortBank) scope.registered(lock);
        if (bank != null) {
            return bank;
        }
        return (PortBank) scope.register(new PortBank(scope), lock);
    }

    private PortBank(Scope scope) {
        // The fixed slots run 0..5: PORT_1 to PORT_4, then CHANNEL_6 and CHANNEL_7.
        List primary = new ArrayList();
        List secondary = new ArrayList();
        for (int i = 0; i < 6; i++) {
            ShelfSlot slot = ShelfSlot.fromIndex(i);
            if (slot.isChannel()) {
                secondary.add(graphFor(scope, slot));
            } else {
                primary.add(graphFor(scope, slot));
            }
        }
        this.primaryPorts = (PublisherGraph[]) primary.toArray(new PublisherGraph[0]);
        this.secondaryPorts = (PublisherGraph[]) secondary.toArray(new PublisherGraph[0]);
        List all = new ArrayList(primary);
        all.addAll(secondary);
        all.add(graphFor(scope, ShelfSlot.CHANNEL_SPECIAL));
        this.ports = (PublisherGraph[]) all.toArray(new PublisherGraph[0]);

        this.baseValue = VlanOperator.buildVlanInput(scope);
        this.portValues = scope.scalarAll(PORT_BANK_STATE);
        this.counterA = new OperationNode(new StatusCheck(this), this.portValues);
        this.counterB = scope.scalarAll(PORT_BANK_LABEL);
        this.counterC = BinaryToggle.from(scope.scalarAll(PORT_BANK_TOGGLE));
        this.configValueBound = BinaryToggle.from(scope.scalarAll(PORT_SPLIT_MODE));
    }

    /**
     * The graph of one slot, named as PortFlowBuilder names it: channels C, ports P; the special
     * channel is shown only for OCTONARY element types.
     */
    private static PublisherGraph graphFor(Scope scope, ShelfSlot slot) {
        if (slot.isSpecialChannel()) {
            ValueCell allEqual = AllEqualCondition.matchesConstant(ElementType.OCTONARY, VlanOperator.buildVlanInput(scope));
            return new PublisherGraph("AP1", 4, 0, ShelfSlot.CHANNEL_SPECIAL, allEqual, ConstantBinding.TRUE, new ValuePublisher(new Decimal(0.0D)), allEqual, ConstantBinding.FALSE, ConstantBinding.FALSE, ConstantBinding.TRUE, new ConstantBinding(LinkType.RADIO_TRANSPORT, (byte) 0), ConstantBinding.FALSE, ConstantBinding.ZERO, ConstantBinding.TRUE, ProtectionModeController.createSelectedPublisher(scope));
        } else if (slot.isChannel()) {
            return PublisherGraph.create("C" + (slot.getChannelIndex() + 1), 4, 0, slot, scope.getScope(), scope.getConnection());
        } else {
            return PublisherGraph.create("P" + (slot.getPortIndex() + 1), 2, 2, slot, scope.getScope(), scope.getConnection());
        }
    }

    private static PublisherGraph[] active(PublisherGraph[] graphs) {
        List list = new ArrayList();
        for (int i = 0; i < graphs.length; i++) {
            if (graphs[i].isEnabled()) {
                list.add(graphs[i]);
            }
        }
        return (PublisherGraph[]) list.toArray(new PublisherGraph[0]);
    }

    public final PublisherGraph[] getPorts() {
        return this.ports;
    }

    public final int getPortCount() {
        return this.ports.length;
    }

    public final PublisherGraph getPort(int index) {
        return this.ports[index];
    }

    public final PublisherGraph[] getPrimaryPorts() {
        return this.primaryPorts;
    }

    public final PublisherGraph[] getSecondaryPorts() {
        return this.secondaryPorts;
    }

    public final int getPrimaryCount() {
        return this.primaryPorts.length;
    }

    public final PublisherGraph getPrimaryPort(int index) {
        return this.primaryPorts[index];
    }

    /**
     * The channel of the given index (0 for C1, 1 for C2).
     */
    public final PublisherGraph getChannel(int index) {
        return this.secondaryPorts[index];
    }

    public final PublisherGraph[] getActivePorts() {
        return active(this.ports);
    }

    public final PublisherGraph[] getActivePrimaryPorts() {
        return active(this.primaryPorts);
    }

    public final PublisherGraph[] getActiveSecondaryPorts() {
        return active(this.secondaryPorts);
    }

    /**
     * The active ports that are neither ports nor channels: the special channel.
     */
    public final PublisherGraph[] getExtraActivePorts() {
        PublisherGraph[] extra = new PublisherGraph[this.ports.length - this.primaryPorts.length - this.secondaryPorts.length];
        System.arraycopy(this.ports, this.primaryPorts.length + this.secondaryPorts.length, extra, 0, extra.length);
        return active(extra);
    }

    /**
     * The element type of the switch.
     */
    public final ValueCell getBaseValue() {
        return this.baseValue;
    }

    public final ValueCell getState() {
        return this.baseValue;
    }

    /**
     * True while the bank state allows port changes.
     */
    public final ValueCell getCounterA() {
        return this.counterA;
    }

    public final ValueCell getCounterB() {
        return this.counterB;
    }

    public final ValueCell getCounterC() {
        return this.counterC;
    }

    /**
     * True while the ports are split, which enables each port's toggle.
     */
    public final ValueCell getConfigValueBound() {
        return this.configValueBound;
    }

    /**
     * The state cell the view head is drawn from.
     */
    public final ValueCell getHeadMemory() {
        return this.portValues;
    }

    /**
     * The enabled cell of each port, in port order.
     */
    public final ValueCell[] getPortEnums() {
        ValueCell[] cells = new ValueCell[this.ports.length];
        for (int i = 0; i < this.ports.length; i++) {
            cells[i] = this.ports[i].getValueSource();
        }
        return cells;
    }

    /**
     * Every cell of the bank and of its ports, for a model that waits until all are valid.
     */
    public final Stateful[] getAllValues() {
        List list = new ArrayList();
        list.add(this.baseValue);
        list.add(this.portValues);
        list.add(this.counterB);
        list.add(this.counterC);
        list.add(this.configValueBound);
        for (int i = 0; i < this.ports.length; i++) {
            Stateful[] cells = this.ports[i].toArray();
            for (int j = 0; j < cells.length; j++) {
                list.add(cells[j]);
            }
        }
        return (Stateful[]) list.toArray(new Stateful[0]);
    }

    /**
     * Resets each port's state once its state and label cells have settled.
     */
    public final void bindPorts() {
        for (int i = 0; i < this.ports.length; i++) {
            OneShotListener listener = new OneShotListener(this.ports[i]);
            this.ports[i].getStateSource().subscribe(listener);
            this.ports[i].getLabelSource().subscribe(listener);
        }
    }
}
