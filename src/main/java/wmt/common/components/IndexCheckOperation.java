/*
 * Reports, as a boxed display flag, whether the parent slot of the panel's protection context
 * takes part in a partner pairing. The result is true when that slot's own row has a nonzero
 * partner slot, or when any row names that slot as its partner. It is false when there is no
 * selection or the parent is not a slot.
 */
package wmt.common.components;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.ProtectionInfo;
import unnamed.SlotProtectionManager;

import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

final class IndexCheckOperation
  implements Operation2
{
  private SlotProtectionManager sourceModel;
  private Table rowSource;
  private ProtectPanel owner;
  
  IndexCheckOperation(ProtectPanel owner, SlotProtectionManager sourceModel, Table rowSource)
  {
    this.owner = owner;
    this.sourceModel = sourceModel;
    this.rowSource = rowSource;
  }
  
  public Object operate()
  {
    ProtectionInfo v;
    boolean result = false;
    if (((v = sourceModel.getProtectionInfo2((ContextId)owner.dataSource.getValue())).hasSelection()) && (v.getParentContext().isSlot()))
    {
      ContextId parent;
      
      int index = (parent = v.getParentContext()).getSlotNumber();
      // Rows are indexed from zero and slots from one, so slot 3 is read from row 2.
      if (((Decimal)rowSource.getValue(index - 1, MibDefinitions.PARTNER_SLOT)).intValue() != 0)
      {
        result = true;
      }
      else
      {
        for (int i = 0; i < rowSource.size2(); i++) {
          if (((Decimal)rowSource.getValue(i, MibDefinitions.PARTNER_SLOT)).intValue() == index)
          {
            result = true;
            break;
          }
        }
      }
    }
    return DisplayFlags.box(result);
  }
}
