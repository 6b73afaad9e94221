/*
 * Builds a new list with one IndexOwner.lookup result per row index of the owner's item table, in
 * row order, resolved against the source table; an empty table gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.Table;

final class ListBuilderOperation implements Operation2 {

   ListBuilderOperation(IndexOwner owner, Table source) {
      _owner = owner;
      _source = source;
   }

   public Object operate() {
      List result = new ArrayList();
      for (int i = 0; i < _owner.itemTable.size2(); i++) {
         result.add(IndexOwner.lookup(i, _owner.itemTable, _source));
      }
      return result;
   }

   private Table _source;

   private IndexOwner _owner;
   
}
