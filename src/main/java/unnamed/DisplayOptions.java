/*
 * Holds table display settings that are not changed after construction. Factories build common
 * presets, and each with-method returns a copy through the private constructor with one setting
 * changed. The public constructor always sets width to 0 and autoFit to false, so only the
 * with-methods can change those two.
 */
package unnamed;

public final class DisplayOptions {
	final boolean showHeader, showTotals, showSubtotals, showNames, visible, wrap;
	final int indent;
	final String title;
	final int width;

	public DisplayOptions(String title, boolean showHeader,
												boolean showTotals, boolean showSubtotals,
												boolean showNames, int indent,
												boolean visible, boolean wrap) {
		// Width 0 goes before wrap and autoFit false goes last, matching the private constructor's
		// order.
		this(title, showHeader, showTotals, showSubtotals,showNames,indent,
				 visible, 0, wrap, false);
	}

	private boolean autoFit;
	private DisplayOptions(String title, boolean showHeader,
												final boolean showTotals, boolean showSubtotals,
												boolean showNames, int indent,
												boolean visible, int width, boolean wrap,
												boolean autoFit) {
		this.title = title;
		this.showHeader = showHeader;
		this.showTotals = showTotals;
		this.showSubtotals = showSubtotals;
		this.showNames = showNames;
		this.indent = indent;
		this.visible = visible;
		this.width = width;
		this.wrap = wrap;
		this.autoFit = autoFit;
	}

	public static DisplayOptions defaults() {
		// Argument order is title, header, totals, subtotals, names, indent, visible, wrap; this
		// preset turns on header, subtotals, names and visibility.
		return new DisplayOptions(null, true, false, true, true, 0, true, false);
	}

	public static DisplayOptions compact() {
		// Same as defaults, but with subtotals off.
		return new DisplayOptions(null, true, false, false, true, 0, true, false);
	}

	public static DisplayOptions withTitle(String title) {
		// Same as compact, with the given title.
		return new DisplayOptions(title, true, false, false, true, 0, true, false);
	}

	/**
	 * Going through the private constructor keeps width and autoFit.
	 */
	public final DisplayOptions withoutVisibility() {
		// Only visibility changes; it is set to false.
		return new DisplayOptions(title, showHeader,
				showTotals, showSubtotals, showNames, indent, false, width, wrap, autoFit);
	}

	public final DisplayOptions withAutoFit() {
		// Keeps showTotals as it was and sets autoFit to true.
		return new DisplayOptions(title, showHeader, showTotals, showSubtotals, showNames,
															indent, visible, width, wrap, true);
	}

	public final DisplayOptions withWidth(int width) {
		// The copy takes the given width.
		return new DisplayOptions(title, showHeader, showTotals, showSubtotals,
															showNames, indent, visible, width, this.wrap, autoFit);
	}

	public final DisplayOptions withWrap() {
		// Only wrap changes; no method here turns it back off.
		return new DisplayOptions(title, showHeader, showTotals, showSubtotals,
															showNames, indent, visible, width, true, autoFit);
	}
	
}
