/*
 * Maps each UserDialogMode ordinal to a case number: add is 1, authPwd is 2, privPwd is 3, and any
 * other mode stays at 0.
 */
package unnamed;

final class ModeSwitchMap
{
	static final int[] $SwitchMap$unnamed$UserDialogMode = new int[UserDialogMode.values().length];

	static
	{
		// If a constant is missing at run time, the NoSuchFieldError is swallowed and that slot
		// stays at 0.
		try
		{
			$SwitchMap$unnamed$UserDialogMode[UserDialogMode.add.ordinal()] = 1;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$unnamed$UserDialogMode[UserDialogMode.authPwd.ordinal()] = 2;
		}
		catch(NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$unnamed$UserDialogMode[UserDialogMode.privPwd.ordinal()] = 3;
		}
		catch(NoSuchFieldError e)
		{
		}
	}
}
