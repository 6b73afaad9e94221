package unnamed;

public final class ClassUtils
{
	/**
	 * <p><strong>Note:</strong> This member is here as a speed enhancement.</p>
	 */
	private static Class componentTypeA;

	/**
	 * <p><strong>Note:</strong> This member is here as a speed enhancement.</p>
	 */
	private static Class componentTypeB;

    /**
     * <p>Instance creation prevention.</p>
     */
	private ClassUtils()
	{
		// empty
	}

	/**
	 * The component type is cached lazily in a static field without synchronisation; concurrent
	 * first calls only compute the same class twice.
	 */
	public static boolean isExpressionType(final Class aClass)
	{
		Class tmp = componentTypeB;

		if (tmp == null)
		{
			tmp = new Expression2[0].getClass().getComponentType();
			componentTypeB = tmp;
		}

		return tmp.isAssignableFrom(aClass);
	}

	/**
	 * Checks only the direct superclass, so the class itself and deeper ancestors are not
	 * considered; classes without a superclass yield false.
	 */
	public static boolean hasEnumSuperclass(final Class aClass)
	{
		final Class superclass = aClass.getSuperclass();

		if (superclass == null)
		{
			return false;
		}

		Class tmp = componentTypeA;

		if (tmp == null)
		{
			tmp = new AbstractEnum[0].getClass().getComponentType();
			componentTypeA = tmp;
		}

		return tmp.isAssignableFrom(superclass);
	}

	/**
	 * Nested names keep the text after the last '$' and drop leading digits, so "a.B$1Local" gives
	 * "Local"; arrays append "[]" per dimension.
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
