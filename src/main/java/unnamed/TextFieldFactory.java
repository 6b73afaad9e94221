package unnamed;

import wmt.common.gui.utilities.Icons;

final class TextFieldFactory extends AbstractEntryFactory {
	/**
	 * Builds a ModeOption3 entry with the mode option icon and false as last argument.
	 */
	public final EnumBase create(String hex, int status) {
		return new ModeOption3(hex, status, Icons.MODE_OPTION_ICON.getIcon(), false);
	}
}
