/*
 * Builds extra levels from a title and code, each with a blank icon, disabled, and rank -1, which
 * sorts before every declared level.
 */
package wmt.common.framework;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;
import wmt.common.gui.utilities.Icons;

final class MessageLevelFactory extends AbstractEntryFactory
{
	public final EnumBase create(String title, int number)
	{
		return new MessageLevel(title, number, Icons.ICON_NONE, false, -1);
	}
}
