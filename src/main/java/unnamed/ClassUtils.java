/*
 * Static helpers that test a class against Expression2 or AbstractEnum, and build a short display
 * name for any class, including array classes.
 */
package unnamed;

public final class ClassUtils
{
    /**
     * <p>Instance creation prevention.</p>
     */
	private ClassUtils()
	{
		// empty
	}

	public static boolean isExpressionType(final Class aClass)
	{
		return Expression2.class.isAssignableFrom(aClass);
	}

	/**
	 * Only the direct superclass is tested. Object, interfaces and primitives have no superclass,
	 * so they return false.
	 */
	public static boolean hasEnumSuperclass(final Class aClass)
	{
		final Class superclass = aClass.getSuperclass();

		if (superclass == null)
		{
			return false;
		}

		return AbstractEnum.class.isAssignableFrom(superclass);
	}

	/**
	 * Array classes recurse on the component type, so String[][] gives "String[][]". Otherwise the
	 * name after the last '$' is used, skipping any digits right after it. For example,
	 * "a.B$1Inner" gives "Inner" and "a.B$1" gives "".
	 */
	public static String getSimpleName(final Class aClass)
	{
		if (aClass.isArray())
		{
			return getSimpleName(aClass.getComponentType()) + "[]";
		}
		
		String name = aClass.getName();
		int index = name.lastIndexOf('$');

		if (index != -1)
		{
			// skip the digits that number anonymous classes
			do 
			{
				index++;
			}
			while (index < name.length() && Character.isDigit(name.charAt(index)));
			name = name.substring(index);
		}
		else
		{
			final int lastDot = name.lastIndexOf('.');
			name = name.substring(lastDot + 1);
		}

		return name;
	}
}
