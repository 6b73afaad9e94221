/*
 * Prepares the NCM configuration data. The constructor queues loads from the unwrapped scope for
 * several column sets, scalar objects and tables, and queues the operating-mode holder last. run
 * executes that queue and then sets the operating mode to loopSwitch. getOperands exposes the
 * queue's operands, and getFilter supplies a NonFdFilter.
 */
package portal.config.ncm;

import portal.config.ethernet.erps.NonFdFilter;
import portal.publishers.HasFilter;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueHolder;

import unnamed.ActionQueue;
import unnamed.ObjectFilter;
import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.NcmOperatingMode;
import syviza.definition.ObjectDef;
import syviza.definition.Tables;

public final class NcmInitializer implements HasFilter, OperandRunnable {
  public NcmInitializer(final Scope fkSource) {
    // Every task is built on the unwrapped scope rather than on the one passed in.
    final Scope descriptor = fkSource.unwrapped();

    this.tasks = new ActionQueue();

    this.tasks.addTask(descriptor.columns(Tables.TribPortMap.class));
    this.tasks.addTask(descriptor.scalarAll(MibDefinitions.va));
    this.tasks.addTask(descriptor.scalarAll(MibDefinitions.vt));

    this.tasks.addTask(descriptor.scalarAll(MibDefinitions.uR));

    this.tasks.addTask(descriptor.columns(Tables.NcmLsConfig.class));

    this.tasks.addTask(descriptor.scalarAll(MibDefinitions.vb));
    this.tasks.addTask(descriptor.scalarAll(MibDefinitions.vd));
    this.tasks.addTask(descriptor.scalarAll(MibDefinitions.vr));

    // The three table objects vj, vc and vi are loaded together as a single tableAll task.
    this.tasks.addTask(descriptor.tableAll(new ObjectDef[]{MibDefinitions.vj,
                                       MibDefinitions.vc,
                                       MibDefinitions.vi}));

    this.tasks.addTask(descriptor.scalarAll(MibDefinitions.oZ));
    this.tasks.addTask(descriptor.scalarAll(MibDefinitions.vB));

    this.tasks.addTask(descriptor.scalarAll(MibDefinitions.ve));
    this.tasks.addTask(descriptor.scalarAll(MibDefinitions.vf));
    this.tasks.addTask(descriptor.scalarAll(MibDefinitions.vg));
    this.tasks.addTask(descriptor.scalarAll(MibDefinitions.vh));

    this.tasks.addTask(descriptor.tableAll(new ObjectDef[]{MibDefinitions.U}));

    this.tasks.addTask(descriptor.columns(Tables.BasicTribTable.class));
    this.tasks.addTask(descriptor.columns(Tables.DacPluginConfTable.class));

    // The mode holder is queued last, which puts it among the queue's operands; it is also kept in
    // a field for run to write to.
    this.mode = NcmMappings.operatingMode(descriptor);
    this.tasks.addTask(mode);

  }

  public void run() {
    this.tasks.run();
    // The mode is set only after the queue's run call returns.
    this.mode.setValue(NcmOperatingMode.loopSwitch);
  }

  public ObjectFilter getFilter() {
    // A new filter instance is returned on every call.
    return new NonFdFilter();
  }

  public Stateful[] getOperands() {
    return this.tasks.getOperands();
  }

  final private ActionQueue tasks;
  private ValueHolder mode;
}
