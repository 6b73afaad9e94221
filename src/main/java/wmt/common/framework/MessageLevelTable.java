/*
 * Registry of message levels that maps code 0 straight to NONE without a lookup and hands every
 * other code to the inherited lookupOrThrow.
 */
package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.SettingScheme;
import unnamed.UnsupportedMibEncodingException;

final class MessageLevelTable extends EnumRegistry
{
	MessageLevelTable(String title, Class elemType, SettingScheme table)
	{
		super(title, elemType, table);
	}

	public final EnumBase lookupOrThrow(int code) throws UnsupportedMibEncodingException
	{
		if (code == 0)
			return MessageLevel.NONE;

		return super.lookupOrThrow(code);
	}
}
