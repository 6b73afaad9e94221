/*
 * Two-way mapping between an integer index cell and a tributary item. operate finds the item with
 * IndexOwner.lookup over the owner's item table and the source table. inverse stores the item's
 * index minus one.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.components.TributaryItem;

final class IndexLookupOperation implements Operation {

   IndexLookupOperation(IndexOwner owner, ValueCell target, Table source) {
      _owner = owner;
      _target = target;
      _source = source;
   }

   public Object operate() {
      return IndexOwner.lookup((Integer)_target.getValue(), _owner.itemTable, _source);
   }

   public void inverse(Object parameters) {
      // E.g. an item index of 3 stores 2.
      _target.setValue(NumberUtil.boxInt(((TributaryItem)parameters).getIndex() - 1));
   }

   public Stateful[] getOperands() {
      return new Stateful[]{_target, _owner.itemTable, _source};
   }

   private ValueCell _target;

   private IndexOwner _owner;
   
   private Table _source;

}
