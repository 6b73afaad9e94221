/*
 * Returns a boxed display flag telling whether the panel's current context is a ring or protection
 * context.
 */
package wmt.common.components;

import portal.publishers.Operation2;

import unnamed.DisplayFlags;

import wmt.common.framework.ContextId;

final class CurrentUserOperation
  implements Operation2
{
  private ProtectPanel owner;
  
  CurrentUserOperation(ProtectPanel owner)
  {
    this.owner = owner;
  }
  
  public final Object operate()
  {
    return DisplayFlags.box(((ContextId)owner.dataSource.getValue()).isRingOrProtection());
  }
}
