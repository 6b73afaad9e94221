/*
 * Three view-mode constants, DEFAULT, LIST and GRID, with ordinals 0 to 2 and names formatted from
 * Strings entries. values builds a new array on each call, and fromIndex depends on the base
 * class's lookup.
 */
package unnamed;

public final class ViewMode extends EnumBase {

	private static ViewMode DEFAULT;
	public final static ViewMode LIST;
	public final static ViewMode GRID;

	static {
		DEFAULT = new ViewMode(Strings.defaultText.format(new String[0]), 0);
		LIST = new ViewMode(Strings.listText.format(new String[0]), 1);
		GRID = new ViewMode(Strings.gridText.format(new String[0]), 2);
	}

	private ViewMode(String name, int ordinal) {
		super(name, ordinal);
	}

	public static ViewMode[] values() {
		return new ViewMode[] { DEFAULT, LIST, GRID };
	}
	
	/**
	 * Looks up a constant by ordinal through the base class.
	 */
	public static ViewMode fromIndex(int index) {
		return (ViewMode) forValue(ViewMode.class, index);
	}
}
