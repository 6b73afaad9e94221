/*
 * Menu created with a title and a keyboard mnemonic character.
 */
package unnamed;

import javax.swing.JMenu;

public final class MnemonicMenu extends JMenu
{
	public MnemonicMenu(String title, char shortcut)
	{
		super(title);
		super.setMnemonic(shortcut);
	}
}
