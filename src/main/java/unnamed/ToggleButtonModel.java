package unnamed;

import javax.swing.DefaultButtonModel;

/**
 * Button model that ignores <code>setSelected</code>; the selection only changes through
 * <code>setSelectedDirect</code>.
 */
public final class ToggleButtonModel extends DefaultButtonModel {

	/**
	 * Deliberately ignored, so a click cannot change the selection on its own.
	 */
	public final void setSelected(boolean selected) {}

	/**
	 * The only way to change the selection.
	 */
	public final void setSelectedDirect(boolean selected) {
		super.setSelected(selected);
	}
}
