/*
 * Enumeration of three pointer directions, right, left and none, with codes 0, 1 and 2, built on
 * AbstractEnum. The private constructor limits instances to these constants. The static block
 * registers them with AbstractEnum under this class; it comes after the field initializers, so the
 * constants already exist when they are registered.
 */
package unnamed;

public final class PointerDirection extends AbstractEnum
{
	// ======================================================================
	// Class Data
	// ======================================================================

	public static final PointerDirection pointRight =
		new PointerDirection("pointRight", 0);
	public static final PointerDirection pointLeft =
		new PointerDirection("pointLeft", 1);
	public static final PointerDirection none =
		new PointerDirection("none", 2);

	// ======================================================================
	// Constructors And Initializers
	// ======================================================================

	/** Creates a new instance of PointerDirection */
	private PointerDirection(final String mName, final int type)
	{ super(mName, type); }

	// ======================================================================
	// Static and Class Initializers
	// ======================================================================

	static
	{
		AbstractEnum.register(new PointerDirection[]
							{ pointRight, pointLeft, none }, PointerDirection.class);
	}
}
