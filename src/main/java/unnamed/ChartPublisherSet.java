/*
 * Groups the editable publishers for one context's configuration commit objects and wires them
 * into a ChangeNotifier. The constructor builds five publishers from a single Scope over the
 * database and context. buildPolicy then adds send tasks, timer signals and two handlers to a new
 * notifier in a fixed sequence. Both handlers receive this set, so they can reach the publishers,
 * the controller and the state.
 */
package unnamed;

import portal.publishers.EditableField;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

public final class ChartPublisherSet {
    private final ContextProvider state;
    final EditableField inputPublisher;
    final EditableField levelPublisher;
    final EditableField pulsePublisher;
    final EditableField gatePublisher;
    final EditableField resetPublisher;
    final ResultHandler controller;
    /**
     * The commit level, written as a Decimal together with the save pulse.
     */
    private final int level;

    public ChartPublisherSet(RadioDatabaseImpl database, ContextProvider state, ResultHandler controller, ContextId contextId, int level) {
        super();
        this.state = state;
        this.controller = controller;
        this.level = level;
        Scope factory = new Scope(database, contextId);
        // Input and level come from scalar, while pulse, gate and reset come from
        // createWritablePublisher. All five are cast to EditableField, so both factory calls must
        // return one.
        this.inputPublisher = (EditableField)factory.scalar(MibDefinitions.configCommitRefresh);
        this.pulsePublisher = (EditableField)factory.createWritablePublisher(MibDefinitions.configCommitSave);
        this.levelPublisher = (EditableField)factory.scalar(MibDefinitions.configCommitLevel);
        this.gatePublisher = (EditableField)factory.createWritablePublisher(MibDefinitions.configCommitSwitch);
        this.resetPublisher = (EditableField)factory.createWritablePublisher(MibDefinitions.configStatus);
    }

    public final ChangeNotifier buildPolicy() {
        ChangeNotifier notifier;
        (notifier = new ChangeNotifier()).addListener(new SendRadioObjectTask(this.state, new RoundedValueTask(this.inputPublisher, Decimal.ONE), this.inputPublisher));
        // Each TimerSignal lists the event codes that start and stop it. The refresh timer is
        // given 500, while the other timers are given 1000.
        notifier.addListener(new TimerSignal(this.inputPublisher, 500).addStopEvents(3).addStartEvents(1, 2));
        notifier.addListener(new ForwardingHandler(this));
        // The pulse value 1 and the configured level are sent as one composite task, so the level
        // is written together with the save pulse.
        notifier.addListener(new SendRadioObjectTask(this.state, new CompositeTask(new RoundedValueTask(this.pulsePublisher, new Decimal(1.0)), new RoundedValueTask(this.levelPublisher, new Decimal(this.level))), this.levelPublisher, this.pulsePublisher));
        notifier.addListener(new TimerSignal(this.pulsePublisher, 1000).addStartEvents(1, 2).addStopEvents(3));
        notifier.addListener(new SendRadioObjectTask(this.state, new RoundedValueTask(this.gatePublisher, new Decimal(1.0)), this.gatePublisher));
        notifier.addListener(new TimerSignal(this.gatePublisher, 1000).addStartEvents(1, 2).addStopEvents(3));
        // Only the reset timer starts on event 6, and it stops on event 2 rather than 3.
        notifier.addListener(new TimerSignal(this.resetPublisher, 1000).addStartEvents(new int[] { 6 }).addStopEvents(2));
        notifier.addListener(new ResetHandler(this));
        return notifier;
    }
    
    public final ContextProvider getState() {
        return this.state;
    }
}
