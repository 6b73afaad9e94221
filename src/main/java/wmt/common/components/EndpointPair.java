package wmt.common.components;

import unnamed.EnumBase;

/**
 * The values at the two ends of a link, e.g. the modes of the two ports of a VLAN connection.
 */
public final class EndpointPair
{
	private final EnumBase left;
	private final EnumBase right;

	public EndpointPair(EnumBase left, EnumBase right)
	{
		this.left = left;
		this.right = right;
	}

	public final EnumBase getLeft()
	{
		return left;
	}

	public final EnumBase getRight()
	{
		return right;
	}

	/**
	 * The two ends joined by a slash, e.g. "tagged/untagged".
	 */
	public final String toString()
	{
		return left + "/" + right;
	}
}
