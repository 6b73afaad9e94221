/*
 * Sort-order constants on EnumBase with names localized through Strings, valued 0 to 5 plus -1 for
 * unspecified. defaultType is an EnumRegistry named by sortOrderText over SortOrder.class.
 */
package unnamed;

/**
 * Sort types.
 */
public final class SortOrder extends EnumBase {

	public static final EnumRegistry defaultType = new EnumRegistry(
			Strings.sortOrderText
					.format(new String[0]), SortOrder.class,
			new ElementFactory3());

	public static final SortOrder ASCENDING = new SortOrder(Strings.ascendingText
			.format(new String[0]), 0);

	// Values created without being kept in a field.
	static {
		// Static initializers run in textual order, so values 1 and 2 are built after ASCENDING
		// and before DESCENDING, and value 5 is built after ALTERNATE.
		new SortOrder(Strings.nameText
				.format(new String[0]), 1);

		new SortOrder(Strings.valueText
				.format(new String[0]), 2);
	}

	public static final SortOrder DESCENDING = new SortOrder(Strings.descendingText
			.format(new String[0]),
			3);

	public static final SortOrder ALTERNATE = new SortOrder(Strings.alternateText
			.format(new String[0]),
			4);

	static {
		new SortOrder(
				Strings.reverseAlternateText.format(new String[0]), 5);
	}

	public static final SortOrder UNSPECIFIED = new SortOrder(
			Strings.unspecifiedText
					.format(new String[0]), -1);

	public SortOrder(final String name1, final int value2) {
		super(name1, value2);
	}
}
