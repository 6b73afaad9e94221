/*
 * Closed set of four view modes, normal, isolations, vlans and normal_small, with ordinals 0 to 3;
 * the private constructor blocks others, and the static block registers a copy of all four.
 */
package portal.diagnostics.ethernet;

import unnamed.AbstractEnum;

public final class ViewMode extends AbstractEnum {
	public static final ViewMode normal = new ViewMode("normal", 0);
	public static final ViewMode isolations = new ViewMode("isolations", 1);
	public static final ViewMode vlans = new ViewMode("vlans", 2);
	public static final ViewMode normal_small = new ViewMode("normal_small", 3);

	private ViewMode(String s, int i) {
		super(s, i);
	}

	static {
		ViewMode[] modes = {
			normal, isolations, vlans, normal_small
		};
		ViewMode[] enumeratorArray = modes.clone();
		register(enumeratorArray, ViewMode.class);
	}
}
