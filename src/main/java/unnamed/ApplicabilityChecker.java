/*
 * Filters table cells given as a Pair by their _y column. The secondary action column always
 * applies, and the roles column applies only when UserAccount reports the data flag.
 */
package unnamed;

import wmt.common.app.UserAccount;

final class ApplicabilityChecker implements ObjectFilter
{
  ApplicabilityChecker(SnmpUserPanel2 owner)
  {
  }
  
  public boolean applies(Object obj)
  {
		Pair pair = (Pair) obj;
		if(pair._y == SnmpUserPanel2.ROLES_COLUMN && UserAccount.create().hasDataFlag())
			return true;
		if(pair._y == SnmpUserPanel2.SECONDARY_ACTION_COLUMN)
			return true;
		return false;
	}
}
