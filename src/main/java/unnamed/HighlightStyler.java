package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import wmt.common.framework.DeviceType;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.ThemeColors;

/**
 * Shows hover and press feedback on a component, as a border on oduType devices and as a
 * background colour otherwise.
 */
final class HighlightStyler implements Highlighter {
	private final JComponent target;
	private final boolean darkened;
	private final SlotPanel refresher;
	private boolean pressed;
	private boolean hovered;
	private final boolean useLineBorder;
	private static Color transparent = new Color(0, 0, 0, 0);

	public HighlightStyler(JComponent target, boolean darkened, DeviceType deviceType, SlotPanel refresher) {
		this.target = target;
		this.darkened = darkened;
		this.refresher = refresher;
		// Fixed at construction, so the style cannot switch later.
		this.useLineBorder = deviceType == DeviceType.oduType;
		this.updateAppearance();
	}

	public final void setHovered(boolean value) {
		// Repaints only on an actual change.
		if (hovered != value) {
			hovered = value;
			updateAppearance();
		}
	}

	public final void setPressed(boolean value) {
		if (pressed != value) {
			pressed = value;
			updateAppearance();
		}
	}

	private void updateAppearance() {
		if (useLineBorder) {
			Color color = (hovered || pressed) ? ThemeColors.getColor("PrimaryTwo") : transparent;
			target.setBorder(BorderFactory.createLineBorder(color, 2));
		} else {
			// Hover wins over press; the background is white when neither is set.
			Color color = hovered ? ThemeColors.getColor("PrimaryTwo")
					: (pressed ? ThemeColors.getColor("PrimaryThree") : Color.WHITE);
			if (darkened) {
				color = color.darker();
			}

			target.setBackground(color);
		}

		// The owning panel is refreshed after every appearance change.
		refresher.refresh();
	}

	/**
	 * Listeners are attached to the target and all its children for clicks and motion.
	 */
	public final void addMouseListener(ClickHandler listener) {
		ComponentUtils.addMouseListenerRecursive(target, listener);
		ComponentUtils.addMouseMotionListenerRecursive(target, listener);
	}

	public final void removeMouseListener(ClickHandler listener) {
		ComponentUtils.removeMouseListenerRecursive(target, listener);
		ComponentUtils.removeMouseMotionListenerRecursive(target, listener);
	}
}
