/*
 * Accepts only AdTree objects that contain the given owner context; the dialog argument is not
 * kept.
 */
package wmt.common.components;

import unnamed.AdTree;
import unnamed.ObjectFilter;

import wmt.common.framework.ContextId;

final class OwnerFilter
  implements ObjectFilter
{
  private ContextId owner;
  
  OwnerFilter(PartnerLicenseDialog dialog, ContextId owner)
  {
    this.owner = owner;
  }
  
  public final boolean applies(Object target)
  {
    return ((AdTree)target).containsAd(owner);
  }
}
