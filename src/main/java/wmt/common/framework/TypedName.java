/*
 * Pairs a Level2 type with a name: equality and hashing use both, while ordering compares only the
 * types, so two different names of one type compare as 0. toString and getDescription return the
 * name, getLevel the type.
 */
package wmt.common.framework;

import unnamed.Checks;

public final class TypedName implements Comparable
{
	private final Level2 type;
	private final String name;

	public TypedName(Level2 type, String nodeName)
	{
		Checks.requireNonNull(type, nodeName);
		this.type = type;
		this.name = nodeName;
	}

	public final String getName()
	{
		return name;
	}

	public final Level2 getType()
	{
		return type;
	}

	public final boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		else if(o == null || getClass() != o.getClass())
		{
			return false;
		}
		else
		{
			TypedName typedName = (TypedName)o;

			if(!name.equals(typedName.name))
			{
				return false;
			}
			else if(!type.equals(typedName.type))
			{
				return false;
			}
			else
			{
				return true;
			}
		}
	}

	public final int hashCode()
	{
		int result;
		result = type.hashCode();
		// Combines the type hash and then the name hash with multiplier 29, using the same two
		// fields as equals.
		result = 29 * result + name.hashCode();
		return result;
	}

	public final String toString()
	{
		return name;
	}

	public final int compareTo(Object o)
	{
		TypedName typedName = (TypedName)o;
		// A null argument passes the cast and returns 1; an object of any other class fails at the
		// cast with ClassCastException.
		return (typedName instanceof TypedName? type.compareTo(typedName.type): 1);
	}

	/**
	 * The message text, as shown in a validity list.
	 */
	public final String getDescription()
	{
		return name;
	}

	public final Level2 getLevel()
	{
		return type;
	}
}
