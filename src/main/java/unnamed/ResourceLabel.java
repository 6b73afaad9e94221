/*
 * Fixed set of seven labels whose text is taken from the Strings formatters when the class
 * initializes; toString returns that text.
 */
package unnamed;

public final class ResourceLabel {
	public static final ResourceLabel FIRST;
	public static final ResourceLabel SECOND;
	public static final ResourceLabel THIRD;
	public static final ResourceLabel FOURTH;
	public static final ResourceLabel FIFTH;
	public static final ResourceLabel SIXTH;
	public static final ResourceLabel SEVENTH;
	private final String text;

	private ResourceLabel(String text) {
		// Rejects null text only when assertions are enabled for this class; otherwise a null is
		// stored.
		if (!assertionsDisabled && text == null) {
			throw new AssertionError();
		} else {
			this.text = text;
		}
	}

	public final String toString() {
		return this.text;
	}

	private static boolean assertionsDisabled;

	static {
		// Must run before the constants below, since each constructor reads this flag; if it ran
		// later, the checks would run as if assertions were on.
		assertionsDisabled = !ResourceLabel.class.desiredAssertionStatus();
		FIRST = new ResourceLabel(Strings.resourceLabelFirst.format(new String[0]));
		SECOND = new ResourceLabel(Strings.resourceLabelSecond.format(new String[0]));
		THIRD = new ResourceLabel(Strings.resourceLabelThird.format(new String[0]));
		FOURTH = new ResourceLabel(Strings.resourceLabelFourth.format(new String[0]));
		FIFTH = new ResourceLabel(Strings.resourceLabelFifth.format(new String[0]));
		SIXTH = new ResourceLabel(Strings.resourceLabelSixth.format(new String[0]));
		SEVENTH = new ResourceLabel(Strings.resourceLabelSeventh.format(new String[0]));
		new ResourceLabel(Strings.resourceLabelSeventh.format(new String[0]));
	}
}
