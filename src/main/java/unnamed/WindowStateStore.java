/*
 * Saves and restores a window's bounds and an index in a preference as tagged comma-separated
 * tokens, e.g. "s0,x10,y20,w800,h600". getValue adds the offset to the position. It falls back to
 * a centered default when the text is malformed or the window would be nearly off screen. setValue
 * writes the same five-token form without the offset.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.StringTokenizer;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;

public final class WindowStateStore implements ValueHolder7 {
	private final PreferenceKey key;
	private int offset;

	public WindowStateStore(PreferenceKey key, int offset) {
		this.offset = offset;
		assert key != null;
		this.key = key;
	}

	public final RectangleKey getValue() {
		final String pref = AppPrefs.getValue(key, "");
		final StringTokenizer st = new StringTokenizer(pref, ",");
		// Four tokens mean there is no index and five put it first; any other count, including an
		// empty preference, gives the default.
		if (st.countTokens() < 4 || st.countTokens() > 5) {
			return defaultBounds();
		} else {
			try {
				int index = 0;
				if (st.countTokens() == 5) {
					index = parseCoordinate(st.nextToken());
				}

				final int pX = parseCoordinate(st.nextToken()) + offset;
				final int pY = parseCoordinate(st.nextToken()) + offset;
				final int sW = parseCoordinate(st.nextToken());
				final int sH = parseCoordinate(st.nextToken());
				final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

				// ensure that it's at least partially on screen...

				if (pX + sW < 10 || pY + sH < 10 || pX > screenSize.width - 10 ||
						pY > screenSize.height - 10) {
					return defaultBounds();
				} else {
					final Rectangle rect = new Rectangle(pX, pY, sW, sH);

					return new RectangleKey(index, rect);
				}
			} catch (Exception e) {
				return defaultBounds();
			}
		}
	}

	/**
	 * Centers a window of at most 880 by 660; on a 1280 by 1024 screen that puts it at x 200, y
	 * 182.
	 */
	private static RectangleKey defaultBounds() {
		final Toolkit k = Toolkit.getDefaultToolkit();
		final int screenWidth = k.getScreenSize().width;
		final int screenHeight = k.getScreenSize().height;
		int w = screenWidth;
		w = Math.min(w, 880);
		int h = screenHeight;
		h = Math.min(h, 660);
		final int x = screenWidth / 2 - w / 2;
		final int y = screenHeight / 2 - h / 2;

		return new RectangleKey(0, new Rectangle(x, y, w, h));
	}

	// each stored token starts with a one-letter tag ("s", "x", "y", "w", "h")
	private static int parseCoordinate(String s) {
		return Integer.parseInt(s.substring(1));
	}

	public final void setValue(RectangleKey rect) {
		// A null rectangle fails the assertion when assertions are on and otherwise writes
		// nothing.
		if (rect == null) {
			assert false;
			return;
		}

		final StringBuffer buf = new StringBuffer();

		buf.append("s");
		buf.append(rect.index);
		buf.append(",x");
		buf.append(rect.bounds.x);
		buf.append(",y");
		buf.append(rect.bounds.y);
		buf.append(",w");
		buf.append(rect.bounds.width);
		buf.append(",h");
		buf.append(rect.bounds.height);

		AppPrefs.setValue(key, buf.toString());
	}
}
