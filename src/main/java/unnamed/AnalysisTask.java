/*
 * Reconciles slot state for a scope by finding every slot whose mode is not consistent and undoing
 * its recorded state. For each such slot it clears that slot's row flag in the source table, has
 * the processors handle its protection contexts, clears the protection, and commits the status. It
 * then removes connectable rows and notifies the processors for the contexts it collected, and
 * shows messages for the contexts it reported. The constructor resolves all collaborators from the
 * scope, getOperands exposes them as Stateful inputs, and run hands them to the static analyze.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.ChoosableTable;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.Table;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

/**
 * Analyze the state of the slot in node context.
 */
public final class AnalysisTask implements OperandRunnable {
   private final Scope context;
   private final ComponentRegistry analyzer;
   private final ChoosableTable collector;
   private final SlotProtectionManager tracker;

   private Table source;
   private ItemProcessor[] processors;

   /**
    * @param context the context
    */
   public AnalysisTask(Scope context) {
      this.context = context;
      this.analyzer = ComponentRegistry.forScope(context);
      this.collector = PublisherUtil.connectablesOf(context);
      this.tracker = SlotProtectionManager.getInstance(context);
      // Row i of this table belongs to slot number i + 1, as analyze uses it.
      this.source = context.root().tableAll(new ObjectDef[] {WeatherPublishers.defaultKey });
      // The processors are built from the scope switched to the TERMINAL framework, not from the
      // scope itself.
      this.processors = OutdoorUnitModel.createProcessors(context.withFramework(ContextId.TERMINAL));
   }

   /**
    * @return list of stateful
    */
   public Stateful[] getOperands() {
      // The operands are the analyzer, collector, tracker and source, followed by each processor
      // in array order.
      List publishers = new ArrayList(Arrays.asList(new Stateful[] {analyzer, collector, tracker, source }));
      publishers.addAll(Arrays.asList(processors));
      return (Stateful[]) publishers.toArray(new Stateful[0]);
   }

   public void run() {
      analyze(analyzer, collector, analyzer.getComponents(), tracker, processors, source, context);
   }

   /**
    * Entries in slots must be ContextId, and entries that are not slots are skipped. Consistent
    * slots are left untouched.
    */
   public static void analyze(ComponentRegistry analyzer, ChoosableTable collector, List slots, SlotProtectionManager tracker,
         ItemProcessor[] processors, Table source, Scope context) {
      // slotContexts holds the contexts to prune, slotsToReport the contexts to show messages for,
      // and slotsToIgnore the exclusions passed to the processors.
      Set slotContexts = new HashSet();
      Set slotsToReport = new HashSet();
      Set slotsToIgnore = new HashSet();
      // This first pass only fills slotsToIgnore, so every processWithExclusions call in the
      // second pass sees exclusions for all inconsistent slots, including slots later in the list.
      for (Iterator it = slots.iterator(); it.hasNext();) {
         ContextId slot = (ContextId) it.next();
         if (slot.isSlot()) {
            StatusPresenter status = analyzer.resolveContext(slot);
            if (status.isModeConsistent()) {
               continue;
            }
            
            // The slot is excluded, and so is its protection primary when a selection exists.
            slotsToIgnore.add(slot);
            ProtectionInfo info = tracker.getProtectionInfoByChild2(slot);
            if (info.hasSelection()) {
               slotsToIgnore.add(info.getPrimaryContext());
            }
         }
      }
      for (Iterator it = slots.iterator(); it.hasNext();) {
         ContextId slot = (ContextId) it.next();
         if (slot.isSlot()) {
            StatusPresenter status = analyzer.resolveContext(slot);
            if (status.isModeConsistent()) {
               continue;
            }

            // Slot numbers start at 1, so slot 3 writes row index 2. A slot whose number is past
            // the table size writes nothing.
            int i = slot.getSlotNumber() - 1;
            if (i < source.size2()) {
               source.setValue(i, WeatherPublishers.defaultKey, DisplayFlags.box(false));
            }

            // Remove disassociated slots from protection manager.
            ProtectionInfo info = tracker.getProtectionInfoByChild2(slot);
            if (info.hasSelection()) {
               for (int j = 0; j < processors.length; j++) {
                  ItemProcessor processor = processors[j];
                  // Each processor gets the primary, parent and root contexts together with the
                  // full exclusion set.
                  processor.processWithExclusions(info.getPrimaryContext(), info.getParentContext(), info.getRootContext(), slotsToIgnore);
               }
               // The primary is read and recorded for pruning before clearProtection runs.
               slotContexts.add(info.getPrimaryContext());
               info.clearProtection();
            }

            // Reporting uses the mode read before commit, while pruning below reads it again after
            // commit.
            if (status.getMode() != ProductType.NONE) {
               slotsToReport.add(status.getContext());
            }

            status.commit();

            if (status.getMode() == ProductType.NONE) {
               slotContexts.add(slot);
            }
         }
      }

      // Pruning runs once, after both passes, so it sees every collected context.
      prune(collector, slotContexts, processors);

      // Perform message related updates.
      HandlerGroup group = new HandlerGroup(analyzer, slotsToReport, context);
      group.showMessage();
   }

   /**
    * Walks the rows from last to first so that removeRow(i) never shifts a row not yet visited. A
    * row is removed when the first column of any connectable pair holds a channel whose context is
    * in slotsToRemove, and break stops further checks on the removed row. Afterwards, every
    * processor gets processOne for every collected context.
    */
   private static void prune(ChoosableTable connectables, Set slotsToRemove, ItemProcessor[] processors) {
      for (int i = connectables.size2() - 1; i >= 0; i--) {
         for (int j = 0; j < PublisherUtil.connectablePairs.length; j++) {
            PublisherPair pair = PublisherUtil.connectablePairs[j];
            BundleConnectable channel = (BundleConnectable) connectables.getValue(i, pair.first);

            if (slotsToRemove.contains(channel.getContextId())) {
               connectables.removeRow(i);
               break;
            }
         }
      }

      for (int i = 0; i < processors.length; i++) {
         ItemProcessor processor = processors[i];
         for (Iterator it = slotsToRemove.iterator(); it.hasNext();) {
            ContextId slot = (ContextId) it.next();
            processor.processOne(slot);
         }
      }
   }
}
