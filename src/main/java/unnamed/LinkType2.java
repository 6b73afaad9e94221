/*
 * A fixed set of link type constants, each with a title and a group number from 0 to 6, created
 * once in the static block under a registry titled by LINK_TYPE_LABEL.
 */
package unnamed;

import wmt.common.framework.TransmissionRate;

public final class LinkType2 extends EnumBase
{

	private LinkType2(String title, int group, byte unused)
	{
		this(title, group, null);
	}

	/**
	 * The rate argument is accepted, but only the title and group reach EnumBase.
	 */
	private LinkType2(String title, int group, TransmissionRate rate)
	{
		super(title, group);
	}

	LinkType2(String title, int group)
	{
		this(title, group, (byte) 0);
	}

	public static final EnumRegistry REGISTRY;
	public static final LinkType2 NONE;
	public static final LinkType2 E1_WAYSIDE;
	public static final LinkType2 ETHERNET;

	static 
	{
		String title = Strings.LINK_TYPE_LABEL.format(new String[0]);
		// REGISTRY is assigned before any constant is constructed.
		REGISTRY = new EnumRegistry(title, LinkType2.class, new EntryFactory3());
		NONE = new LinkType2("None", 0, (byte) 0);
		new LinkType2("3xE3/DS3", 1, (byte) 0);
		new LinkType2("E13/M13 Multiplexer", 2, (byte) 0);
		new LinkType2("E3 Transparent (34Mbps)", 3, (byte) 0);
		E1_WAYSIDE = new LinkType2("E1 Wayside", 4, TransmissionRate.E1);
		new LinkType2("Unused", 5, TransmissionRate.E1);
		ETHERNET = new LinkType2("Ethernet", 6, (byte) 0);
	}
}
