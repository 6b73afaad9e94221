/*
 * Loads a custom mouse cursor from an image resource on first use and then returns the same cursor
 * each time.
 */
package wmt.common.gui.utilities;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

public final class CustomCursor {
	
	private final String imagePath;
	private final Point hotSpot;
	private Cursor cursor;
	
	public CustomCursor(String imagePath, Point hotSpot) {
		this.imagePath = imagePath;
		this.hotSpot = hotSpot;
	}
	
	/**
	 * The cursor is built once, when first requested, and cached. The hot spot marks the click
	 * point inside the image, and the image path is also used as the cursor's name.
	 */
	public final Cursor getCursor() {
		if (this.cursor == null) {
			Toolkit tk = Toolkit.getDefaultToolkit();
			Image image = new ImageLoader(this.imagePath).loadIcon().getImage();
			this.cursor = tk.createCustomCursor(image, this.hotSpot, this.imagePath);
		}
		return this.cursor;
	}
}
