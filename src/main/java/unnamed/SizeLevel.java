package unnamed;

public final class SizeLevel extends AbstractEnum
{

	public static final SizeLevel SMALL;
	public static final SizeLevel MEDIUM;
	public static final SizeLevel LARGE;
	private static Class componentType;

	private SizeLevel(String s, int i)
	{
		super(s, i);
	}

	/**
	 * The ordinals 0 to 2 follow declaration order. The component type is worked out once and
	 * cached before registering all constants.
	 */
	static 
	{
		SMALL = new SizeLevel("SMALL", 0);
		MEDIUM = new SizeLevel("MEDIUM", 1);
		LARGE = new SizeLevel("LARGE", 2);
		SizeLevel asizelevel[] = { 
			SMALL, MEDIUM, LARGE
		};
		Class class1;
		if((class1 = componentType) == null)
		{
			class1 = (new SizeLevel[0]).getClass().getComponentType();
			componentType = class1;
		}
		register(asizelevel, class1);
	}
}
