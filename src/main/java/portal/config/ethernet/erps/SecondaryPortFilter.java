/*
 * Accepts only ProtectedChannel objects whose layout is the SECONDARY protection role, compared by
 * identity. Any other object type fails the cast.
 */
package portal.config.ethernet.erps;

import unnamed.ObjectFilter;
import unnamed.ProtectedChannel;
import unnamed.ProtectionRole;

final class SecondaryPortFilter implements ObjectFilter
{
					// ****************************
					// ObjectFilter Implementation
					// ****************************

	public boolean applies( Object o)
	{
		ProtectedChannel c = (ProtectedChannel)o;
		return (c.getLayout() == ProtectionRole.SECONDARY);
	}
}
