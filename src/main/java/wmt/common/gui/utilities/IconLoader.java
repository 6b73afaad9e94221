package wmt.common.gui.utilities;

import javax.swing.ImageIcon;

/**
 * Loads icons by resource name, relative to an anchor object.
 */
public final class IconLoader {

	private IconLoader() {
	}

	public static ImageIcon loadIcon(Object anchor, String name) {
		return loadIcon(anchor, name, false);
	}

	/**
	 * With grayed set, the icon comes back in its disabled (gray) form.
	 */
	public static ImageIcon loadIcon(Object anchor, String name, boolean grayed) {
		return new ImageLoader(name).loadIconFor(anchor, grayed);
	}
}
