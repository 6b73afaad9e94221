/*
 * Exposes per-channel values as an unmodifiable list of ListBinding-wrapped longs and writes
 * edited lists back into the channel table. operate picks one of three sources. The first is
 * TimelineFormatter values when the mode's capacity type is enabled. The second is a single
 * subject-bits value at the index cell when the flag's element type has a category. The third is
 * one subject-bits value per channel row, keyed by the primary-key column. inverse stores
 * reconciled Decimals in that column.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import portal.publishers.IntegerReconciler;
import portal.publishers.MinSizeCondition;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;
import syviza.definition.CapacityType;

final class ChannelValuesOperation implements Operation {

   public ChannelValuesOperation(ValueCell subject, Table channels, ValueCell mode, ValueCell flag, ValueCell index) {
      _subject = subject;
      _channels = channels;
      _mode = mode;
      _flag = flag;
      _index = index;
      _operands = new ValueCell[]{_subject, new MinSizeCondition(_channels, 0), _mode, _flag, _index};
   }

   private ArrayList readChannelValues() {
      ArrayList result = new ArrayList();
      for (int i = 0; i < _channels.size2(); ++i) {
         Decimal key = (Decimal)_channels.getValue(i, ViewModelFactory.primaryKey);
         if (key != null) {
            result.add(ListBinding.valueOf(((TransmissionRate)_subject.getValue()).getBits(key.intValue())));
         } else {
            // A null key throws here when assertions are enabled for ViewModelFactory's class;
            // otherwise that channel reads as 0.
            if (!assertionsDisabled) {
               throw new AssertionError();
            }
            result.add(ListBinding.valueOf(0L));
         }
      }
      return result;
   }
   
   private int channelCount() {
      return _channels.size2();
   }

   public Object operate() {
      ArrayList channels;
      if (TimelineFormatter.isEnabled((CapacityType)_mode.getValue())) {
         channels = new ArrayList();
         CapacityType cap = (CapacityType)_mode.getValue();
         for (int i = 0; i < _channels.size2(); ++i) {
         	channels.add(ListBinding.valueOf(TimelineFormatter.getValueAt(cap, ((Decimal)_channels.getValue(i, ViewModelFactory.primaryKey)).intValue())));
         }
      } else if (((ElementType)_flag.getValue()).hasCategory()) {
         channels = new ArrayList();
         channels.add(ListBinding.valueOf(((TransmissionRate)_subject.getValue()).getBits(((Decimal)_index.getValue()).intValue())));
      } else {
         channels = readChannelValues();
      }
      return Collections.unmodifiableList(channels);
   }

   public void inverse(Object parameters) {
      List newValue = (List)parameters;
      // The list must have exactly one Long per channel row; e.g. 3 rows need 3 elements, and
      // element i is written to row i.
      if (newValue.size() != channelCount()) {
         throw new IllegalArgumentException("incorect number of channels " + newValue.size() + " should be " + channelCount());
      }
      int i;
      Iterator it;
      // Values are reconciled against the capacity offset when the mode is enabled, and against
      // the subject's bit rate otherwise; inverse has no counterpart to operate's single-index
      // branch.
      if (TimelineFormatter.isEnabled((CapacityType)_mode.getValue())) {
         CapacityType cap = (CapacityType)_mode.getValue();
         for (i = 0, it = newValue.iterator(); it.hasNext(); ++i) {
            long value = ((Long)it.next()).longValue();
				_channels.setValue(i, ViewModelFactory.primaryKey, new Decimal(IntegerReconciler.reconcile(TimelineFormatter.getOffset(cap), value)));
         }
      } else {
         for (i = 0, it = newValue.iterator(); it.hasNext(); ++i) {
            long value = ((Long)it.next()).longValue();
            _channels.setValue(i, ViewModelFactory.primaryKey, new Decimal(IntegerReconciler.reconcile(((TransmissionRate)_subject.getValue()).getBitRate(), value)));
            
         }
      }
   }

   public final Stateful[] getOperands() {
      return _operands;
   }

   private final ValueCell _subject;

   final private Table _channels;

   // assertion status is taken from ViewModelFactory
   private static boolean assertionsDisabled = !ViewModelFactory.class.desiredAssertionStatus();

   final private ValueCell _mode;

   final private ValueCell _index;

   private ValueCell _operands[];

   private final ValueCell _flag;

}
