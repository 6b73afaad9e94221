/*
 * An AbstractEnum with the three constants SMALL, MEDIUM and LARGE, registered together as one
 * group.
 */
package unnamed;

public final class SizeLevel extends AbstractEnum
{

	public static final SizeLevel SMALL;
	public static final SizeLevel MEDIUM;
	public static final SizeLevel LARGE;

	private SizeLevel(String s, int i)
	{
		super(s, i);
	}

	/**
	 * The ordinals 0 to 2 follow declaration order.
	 */
	static 
	{
		SMALL = new SizeLevel("SMALL", 0);
		MEDIUM = new SizeLevel("MEDIUM", 1);
		LARGE = new SizeLevel("LARGE", 2);
		SizeLevel levels[] = { 
			SMALL, MEDIUM, LARGE
		};
		// register runs only after all three constants exist, so the array it receives holds no
		// nulls.
		register(levels, SizeLevel.class);
	}
}
