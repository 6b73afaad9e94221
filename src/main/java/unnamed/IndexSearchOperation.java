/*
 * Treats the selected-flag column of an index table as a single choice. operate returns the first
 * row within the limit whose flag is nonzero, or -1 when there is none. inverse sets the chosen
 * row's flag to -1 and the others to 0, then hands the index to the owner.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class IndexSearchOperation implements Operation {

   IndexSearchOperation(IndexOwner owner, Table indexValues, ValueCell limit, Table resultTarget) {
      _owner = owner;
      _indexValues = indexValues;
      _limit = limit;
      _resultTarget = resultTarget;
   }

   public Stateful[] getOperands() {
      return new Stateful[]{_indexValues, _limit, _resultTarget};
   }

   public Object operate() {
      // Only rows below min(table size, limit) count; e.g. a limit of 4 on 10 rows checks rows 0
      // to 3.
      for (int i = 0; i < _indexValues.size2() && i < ((Decimal)_limit.getValue()).intValue(); i++) {
         Decimal item = (Decimal)_indexValues.getValue(i, MibDefinitions.selectedFlag);
         if (item.intValue() != 0) {
            return NumberUtil.boxInt(i);
         }
      }
      return NumberUtil.boxInt(-1);
   }

   public void inverse(Object parameters) {
      Integer index = (Integer)parameters;
      for (int i = 0; i < _indexValues.size2() && i < ((Decimal)_limit.getValue()).intValue(); i++) {
         _indexValues.setValue(i, MibDefinitions.selectedFlag, index.intValue() == i? Decimal.NEG_1 : Decimal.ZERO);
      }
      
      // An index of -1 clears every flag inside the limit without calling the owner.
      if (index.intValue() != -1) {
         _owner.selectIndex(_resultTarget, index);
      }
   }

   private ValueCell _limit;
   
   private Table _indexValues;

   private Table _resultTarget;
   
   private IndexOwner _owner;

}
