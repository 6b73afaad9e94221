/*
 * Runs once its sources are ready. It reads the original context id, the message level and the
 * device type, then resolves a derived id through the protection manager. From these it builds a
 * scope over the derived, framework and original ids. An internal message level ends the run
 * there. Otherwise a device-specific runnable, if one matches, is shown in a progress dialog. A
 * ScheduledTaskRunnable is then queued on the Swing thread and ends in processResolved, which
 * passes the resolved id to each operation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import portal.config.dac.smx.SmxDataPublisher;
import portal.config.ethernet.erps.EthernetPortConfigurator;
import portal.config.ethernet.erps.NonFdFilter;
import portal.config.ncm.NcmInitializer;
import portal.publishers.HasFilter;
import portal.publishers.OperandRunnable;
import portal.publishers.Operations;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.MessageLevel;

public final class ResolveTask
  implements HasFilter, OperandRunnable
{
  final ContextId framework;
  private final ValueCell firstSource;
  private final ValueCell secondSource;
  private final ValueCell thirdSource;
  private final SlotProtectionManager engine;
  final ItemProcessor[] operations;
  private final Scope factory;

  public ResolveTask(Scope factory, ContextId framework, ValueCell thirdSource, ValueCell firstSource, ValueCell secondSource, SlotProtectionManager engine, ItemProcessor[] operators)
  {
    this.factory = factory;
    this.framework = framework;
    this.thirdSource = thirdSource;
    this.firstSource = firstSource;
    this.secondSource = secondSource;
    this.engine = engine;
    this.operations = operators;
  }

  /**
   * Operand order: first, third and second sources, the engine, then every operation.
   */
  public final Stateful[] getOperands() {
    ArrayList children = new ArrayList();
    children.add(this.firstSource);
    children.add(this.thirdSource);
    children.add(this.secondSource);
    children.add(this.engine);
    children.addAll(Arrays.asList(this.operations));
    return (Stateful[])children.toArray(new Stateful[0]);
  }

  public final void run() {
    ContextId original = (ContextId)this.firstSource.getValue();
    // Resolution runs before the internal-level check, so it happens even when the run stops
    // early.
    ContextId derived = resolve(this.framework, original, (MessageLevel)this.secondSource.getValue());
    Scope scope = this.factory.withScope(new AdTree(derived, new AdTree(this.framework), new AdTree(original)));
    if (((MessageLevel)this.secondSource.getValue()).isInternal()) {
      return;
    }

    OperandRunnable progress = null;
    // The first matching branch wins; the RAC check comes before the exact device types. With no
    // match progress stays null.
    if (((DeviceType)this.thirdSource.getValue()).isRac())
    {
      progress = PublisherRegistry.decorate(scope, (MessageLevel)this.secondSource.getValue(), new PublisherRegistry().buildResult(scope, (MessageLevel)this.secondSource.getValue()).newListener());
    }
    else if (this.thirdSource.getValue() == DeviceType.dacGe3Type)
      progress = new EthernetPortConfigurator(scope);
    else if (this.thirdSource.getValue() == DeviceType.ncmType)
      progress = new NcmInitializer(scope);
    else if (((DeviceType)this.thirdSource.getValue()).isDacOrNsm())
      progress = new TribTableSource(scope);
    // isEnabled read as ContextId.isLocal: SmxDataPublisher reads its tables in the physical (local) scope.
    else if ((this.thirdSource.getValue() == DeviceType.dac155xmType) && (scope.getFramework().isLocal()))
      progress = new SmxDataPublisher(scope);
    // The populator is built and queued whether or not a progress runnable was chosen.
    ScheduledTaskRunnable populator = new ScheduledTaskRunnable(this, original, derived);

    if (progress != null)
      Operations.showDialog(progress, Strings.PROGRESS_MESSAGE.format(new String[0]), MainFrame.getMainFrame());
    // Queued on the Swing event thread after any progress dialog has been started.
    SwingUtilities.invokeLater(new AsyncDispatchRunnable(this, populator));
  }

  private ContextId resolve(ContextId destination, ContextId resolver, MessageLevel msg)
  {
    // The scope is closed in finally, so it is closed even if protect throws.
    PublisherTransactionManager.beginScope();
    try {
      return this.engine.protect(destination, resolver, msg);
    } finally {
      PublisherTransactionManager.endScope();
    }
  }

  public final ObjectFilter getFilter() {
    return new NonFdFilter();
  }

  // Hands the resolved id to every operation; nothing happens when resolution gave no id.
  static void processResolved(ResolveTask task, ContextId left, ContextId right, ContextId resolved)
  {
    if (resolved != null) {
      for (ItemProcessor operation : task.operations) {
        // Argument order is resolved, then left, then right.
        operation.process(resolved, left, right);
      }
    }
  }
}
