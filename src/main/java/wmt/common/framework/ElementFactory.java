/*
 * Supplies entries for the factory base class, building each one as a LineCoding from the given
 * name and code.
 */
package wmt.common.framework;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ElementFactory extends AbstractEntryFactory
{	
	//-----------------------------------------------------------------
	public final EnumBase create(final String name, final int code)
	{
		return new LineCoding(name, code);
	}
}
