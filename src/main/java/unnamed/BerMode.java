/*
 * Defines a fixed set of BER mode constants, each with a name, an integer value and a localized
 * label, registered through a shared type registry built with a named item factory. The values are
 * 0, 1 and 3, and the third constant's name is itself localized.
 */
package unnamed;

/**
 * Enumeration of BER modes with localized labels.
 */
public final class BerMode extends EnumBase
{
	public static final EnumRegistry typeInfo =
		new EnumRegistry(Messages.BER_MODE_TYPE.format(new String[0]),
			BerMode.class,
			new NamedItemFactory());

	public static final BerMode NORMAL =
		new BerMode("Normal", 0, Messages.BER_MODE_NORMAL.format(new String[0]));

	public static final BerMode BER_10_6 =
		new BerMode("10-6 BER", 1, Messages.BER_MODE_10_6.format(new String[0]));

	public static final BerMode ALTERNATE =
		new BerMode(Messages.BER_MODE_ALTERNATE_NAME.format(new String[0]), 3, Messages.BER_MODE_ALTERNATE.format(new String[0]));

	/** The localized name for this enumeration. */
	private final String label;

	protected BerMode(String name, int value, String label)
	{
		super(name, value);
		this.label = label;
	}

	public String getLabel()
	{
		return label;
	}
}
