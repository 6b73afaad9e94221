/*
 * Models shelf slots (ports, channels, the DPP channel and the cpu) as values with a kind, label,
 * zero-based index, one-based position, linked index and protection role (0 none, 1 primary, 2
 * secondary). Fixed constants describe a six-slot layout with lists of related slots given by
 * index. `create` builds slots for other variants and keeps them in a cache, which lets `equals`
 * compare by identity. `slotTemplates` and `getSlotsFor` list the slots of each component variant.
 * `find`, `fromCode` and `fromIndex` map identifiers and numbers back to slots, and the protection
 * helpers move a slot between its primary, secondary and unprotected forms.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

public final class ShelfSlot implements ChannelProfile, Comparable
{
	public static final EnumRegistry NONE = new EnumRegistry(Messages.ve.resolve(new String[0]), syviza.definition.EthernetPortDuplex.class, null);

	/**
	 * The three arrays hold indexes that `fromIndex` resolves: 0 to 3 are ports 1 to 4, 4 is
	 * channel 6 and 5 is channel 7. PORT_1's primary list {1,2,3,4,5} therefore gives the other
	 * five fixed slots, and its secondary list {4} gives CHANNEL_6.
	 */
	public static final ShelfSlot PORT_1 = new ShelfSlot(
			ConnectionKind.port,
			Messages.WE.resolve(new String[0]),
			1 - 1,
			1,
			new int[]{1, 2, 3, 4, 5},
			new int[]{4},
			new int[]{4}
	);

	public static final ShelfSlot PORT_2 = new ShelfSlot(
			ConnectionKind.port,
			Messages.WF.resolve(new String[0]),
			2 - 1,
			2,
			new int[]{0, 2, 3, 4, 5},
			new int[]{2, 3, 5},
			new int[]{5}
	);

	public static final ShelfSlot PORT_3 = new ShelfSlot(
			ConnectionKind.port,
			Messages.WG.resolve(new String[0]),
			3 - 1,
			3,
			new int[]{0, 1, 3, 4, 5},
			new int[]{1, 3, 5},
			new int[]{5}
	);

	public static final ShelfSlot PORT_4 = new ShelfSlot(
			ConnectionKind.port,
			Messages.WH.resolve(new String[0]),
			4 - 1,
			4,
			new int[]{0, 1, 2, 4, 5},
			new int[]{1, 2, 5},
			new int[]{5}
	);

	/**
	 * Channels take position minus two because no fixed slot sits at position 5, which keeps the
	 * fixed indexes at 0..5 with no gap: 6 - 2 = 4.
	 */
	public static final ShelfSlot CHANNEL_6 = new ShelfSlot(
			ConnectionKind.channel,
			Messages.hA.resolve(new String[0]),
			6 - 2,
			6,
			new int[]{0, 1, 2, 3, 5},
			new int[]{0},
			new int[]{0}
	);

	public static final ShelfSlot CHANNEL_7 = new ShelfSlot(
			ConnectionKind.channel,
			Messages.hB.resolve(new String[0]),
			7 - 2,
			7,
			new int[]{0, 1, 2, 3, 4},
			new int[]{1, 2, 3},
			new int[]{1, 2, 3}
	);

	/**
	 * Index 7 and position 0 match none of the checks in `fromIndex` or `fromCode`, so those never
	 * return this slot.
	 */
	public static final ShelfSlot CHANNEL_SPECIAL = new ShelfSlot(
			ConnectionKind.channel,
			Messages.aO.resolve(new String[0]),
			7,
			0,
			new int[]{0, 1, 2, 3, 5},
			new int[]{0},
			new int[]{0}
	);

	/**
	 * The special channel: its index 7 is that of the channel at site 8 (created slots take the
	 * site less one as index).
	 */
	public static final ShelfSlot CHANNEL_8 = CHANNEL_SPECIAL;

	/**
	 * Assigned in the static block at the end of the class.
	 */
	public static final ShelfSlot PORT_UNKNOWN;

	/**
	 * Index and position -1 keep this placeholder out of `fromIndex`, `fromCode` and `find`'s
	 * position match.
	 */
	public static final ShelfSlot PORT_NONE = new ShelfSlot(
			ConnectionKind.port,
			Messages.QI.resolve(new String[0]),
			-1,
			-1,
			new int[]{0, 1, 2, 3, 5},
			new int[]{0},
			new int[]{0}
	);

	/**
	 * Declared after the constants, which use the constructor directly; `create` needs this map,
	 * so it cannot be called from any static initializer above this line.
	 */
	private static final Map cache = new HashMap();

	private final String label;
	private final int index;
	private final int position;
	// {1,2} => {primary, secondary}; 0 => none
	private final int protection;
	private final int[] primarySlots;
	private final int[] secondarySlots;
	private final int[] otherSlots;

	private final ConnectionKind kind;
	/**
	 * -1 for the fixed constants; `create` sets it to the linked position index.
	 */
	private final int linkedIndex;

	private ShelfSlot(ConnectionKind kind, String label, int index, int position, int[] primarySlots, int[] secondarySlots, int[] otherSlots)
	{
		// Fixed slots have no linked index (-1) and no protection. getChannelIndex falls back to
		// index - 4 when the linked index is -1.
		this(kind, label, index, position, -1, 0, primarySlots, secondarySlots, otherSlots, null);
	}

	private ShelfSlot(ConnectionKind kind, String label, int index, int position, int linkedIndex, int protection, int[] primarySlots, int[] secondarySlots, int[] otherSlots, int[] unused)
	{
		this.kind = kind;
		this.index = index;
		this.label = label;
		this.position = position;
		this.linkedIndex = linkedIndex;
		this.primarySlots = primarySlots;
		this.secondarySlots = secondarySlots;
		this.otherSlots = otherSlots;
		this.protection = protection;
	}

	/**
	 * Throws `IllegalArgumentException` for any index outside 0..5; an empty array, as created
	 * slots have, gives an empty result.
	 */
	private static ShelfSlot[] fromIndices(int[] indices)
	{
		ShelfSlot[] desc = new ShelfSlot[indices.length];
		for (int i = 0; i < indices.length; i++)
		{
			int slot = indices[i];
			desc[i] = fromIndex(slot);
		}
		return desc;
	}

	public final boolean isChannel()
	{
		return kind == ConnectionKind.channel;
	}

	public final String getLabel()
	{
		return this.label;
	}

	/** The slot's label, as the callers that name it getName read it. */
	public final String getName()
	{
		return this.label;
	}

	/**
	 * The DPP channel shows a fixed message; every other slot shows its label.
	 */
	public final String getDisplayName()
	{
		if (this.kind == ConnectionKind.dpp_channel)
			return Messages.hJ.resolve(new String[0]);
		else
			return this.getLabel();
	}

	public final int getIndex2()
	{
		return index;
	}

	public final int getCount()
	{
		return position;
	}

	/**
	 * For created slots this equals the index (site - 1), but not for the fixed channels:
	 * CHANNEL_6 gives 5 here while its index is 4.
	 */
	public final int getWidth2()
	{
		return position - 1;
	}

	/**
	 * Any protection value other than 1 or 2 reads as no protection.
	 */
	public final ProtectionRole getLayout()
	{
		return (this.protection == 1
				? ProtectionRole.PRIMARY
				: (protection == 2
				? ProtectionRole.SECONDARY
				: ProtectionRole.NO_PROTECTION));
	}

	/**
	 * The label is the kind name with underscores turned into spaces, passed through `capitalize`,
	 * then a space and `linkedPositionIndex` + 1. A channel requested at site 7 with linked index
	 * 0 becomes the DPP channel with a fixed label. The cache key uses the resulting kind, so that
	 * request and an explicit `dpp_channel` request for site 7, linked 0 share one instance. The
	 * new slot gets index site - 1, position site and empty related-slot lists.
	 */
	public static ShelfSlot create(ConnectionKind kind, int siteIndex, int linkedPositionIndex, int protection)
	{
		String code = kind.name();
		String label = HexCodec.capitalize(code.replace('_', ' ')) + " " + (linkedPositionIndex + 1);
		// channel 7 at position 0 is the DPP channel
		ConnectionKind kind2 = (kind == ConnectionKind.channel && siteIndex == 7 && linkedPositionIndex == 0)
				? ConnectionKind.dpp_channel
				: kind;
		if (kind2 == ConnectionKind.dpp_channel)
			label = Messages.qk.resolve(new String[0]);

		ShelfSlot slot;
		MibSlotKey key = new MibSlotKey(kind2, siteIndex, linkedPositionIndex, protection);
		// On a cache miss, `putIfAbsent` decides which instance is returned, so callers always get
		// the one held in the cache.
		if ((slot = (ShelfSlot) cache.get(key)) != null)
			return slot;
		else
			return (ShelfSlot) CollectionUtils.putIfAbsent(cache, key, new ShelfSlot(kind2,
				label,
				(siteIndex - 1),
				siteIndex,
				linkedPositionIndex,
				protection,
				new int[]{},
				new int[]{},
				new int[]{},
				new int[]{siteIndex - 1,siteIndex - 1 + 11}));
	}

	/**
	 * Pair identifiers are matched against each template's `toKey`; other identifiers are matched
	 * by their first int against the position. For example, identifier 3 with an unlisted variant
	 * finds PORT_3. With no match the result is PORT_UNKNOWN rather than null.
	 */
	public static ShelfSlot find(ComponentVariant func, ObjectIdentifier2 id)
	{
		ShelfSlot[] definition = slotTemplates(func);
		for (int i = 0, len = definition.length; i < len; i++)
		{
			ShelfSlot slot = definition[i];
			if (id.isPair())
			{
				if (slot.toKey().equals(id))
					return slot;
			}
			else
			{
				if (slot.position == id.getInt(0))
					return slot;
			}
		}
		return PORT_UNKNOWN;
	}

	/**
	 * Maps indexes 0..5 to the six fixed slots; anything else, including -1 and 7, throws.
	 */
	public static ShelfSlot fromIndex(int index)
	{
		if (index == PORT_1.index)
			return PORT_1;
		else if (index == PORT_2.index)
			return PORT_2;
		else if (index == PORT_3.index)
			return PORT_3;
		else if (index == PORT_4.index)
			return PORT_4;
		else if (index == CHANNEL_6.index)
			return CHANNEL_6;
		else if (index == CHANNEL_7.index)
			return CHANNEL_7;
		else
			throw new IllegalArgumentException();
	}

	public static ShelfSlot fromKey(ObjectIdentifier2 key)
	{
		return fromCode(key.getInt(0));
	}

	/**
	 * Maps positions 1, 2, 3, 4, 6 and 7; position 5 has no fixed slot and throws, as does any
	 * other value.
	 */
	public static ShelfSlot fromCode(int code)
	{
		if (code == PORT_1.position)
			return PORT_1;
		else if (code == PORT_2.position)
			return PORT_2;
		else if (code == PORT_3.position)
			return PORT_3;
		else if (code == PORT_4.position)
			return PORT_4;
		else if (code == CHANNEL_6.position)
			return CHANNEL_6;
		else if (code == CHANNEL_7.position)
			return CHANNEL_7;
		else
			throw new IllegalArgumentException();
	}

	/**
	 * OCTONARY shares the primary list; every type other than PRIMARY, OCTONARY and SECONDARY gets
	 * the other list.
	 */
	public final ShelfSlot[] getSlots(ElementType elementType)
	{
		if (elementType.equals(ElementType.PRIMARY) || elementType == ElementType.OCTONARY)
			return fromIndices(this.primarySlots);
		else if (elementType.equals(ElementType.SECONDARY))
			return fromIndices(this.secondarySlots);
		else
			return fromIndices(this.otherSlots);
	}

	/**
	 * Collects the fixed slots at indexes 0..5 that are neither this slot nor in its list for the
	 * type. Example: PORT_2 with SECONDARY has list {2,3,5}, so the array holds 5 - 3 = 2 entries.
	 * Index 1 (itself) and 2, 3, 5 are skipped, which leaves PORT_1 and CHANNEL_6. The size is
	 * right only when this slot is one of the six fixed slots and its list excludes itself.
	 */
	public final ShelfSlot[] getOtherSlots(ElementType elementType)
	{
		ShelfSlot[] others = new ShelfSlot[5 - getSlots(elementType).length];
		int index = 0;

		for (int i = 0; i < 6; i++)
		{
			if (!fromIndex(i).equals(this))
			{
				boolean has2 = false;

				for (int j = 0; j < getSlots(elementType).length; j++)
				{
					if (getSlots(elementType)[j].equals(fromIndex(i)))
						has2 = true;
				}

				if (!has2)
					others[index++] = fromIndex(i);
			}
		}

		return others;
	}

	public final int getPortIndex()
	{
		// Checked only when assertions are enabled; otherwise any slot returns its index.
		assert !isChannel();
		return index;
	}

	/**
	 * A created channel returns its linked index, e.g. site 8, linked 2 gives 2. Fixed channels
	 * fall back to index - 4: CHANNEL_6 gives 0, CHANNEL_7 gives 1.
	 */
	public final int getChannelIndex()
	{
		assert isChannel();
		if (linkedIndex != -1)
			return linkedIndex;
		return index - 4;
	}

	/**
	 * `isChannel` is true only for the plain channel kind. Cpu and DPP slots therefore count here,
	 * and so does PORT_NONE; only PORT_UNKNOWN is excluded.
	 */
	public final boolean isPhysicalPort()
	{
		return (!isChannel() && this != PORT_UNKNOWN);
	}

	/**
	 * Gives label, position and index joined by commas, with P or S appended for protection 1 or
	 * 2: PORT_1 becomes "<label>,1,0".
	 */
	public final String toString()
	{
		return "" +
				label +
				"," +
				position +
				"," +
				index +
				(protection == 0
						? ""
						: (protection == 1
						? "P"
						: "S"
				));
	}

	public final boolean isSpecialChannel()
	{
		return this == CHANNEL_SPECIAL;
	}

	public final ObjectIdentifier2 toHd()
	{
		return new ObjectIdentifier2(this.position);
	}

	/**
	 * Unprotected slots use their position alone; a protected slot uses {protection, position, 0,
	 * 0}, so secondary port 3 is {2,3,0,0}.
	 */
	public final ObjectIdentifier2 toKey()
	{
		return protection == 0
				? toHd()
				: new ObjectIdentifier2(new int[]{protection,position,0,0});
	}

	/**
	 * Site 12 gives position 12 and index 11.
	 */
	public static ShelfSlot getCpu()
	{
		return ShelfSlot.create(ConnectionKind.cpu, 12, 0, 0);
	}

	/**
	 * DAC_GEv3 and IDU_GEv3 add the cpu to their templates; DAC_GEv3_L1LA also adds the fifth
	 * channel (site 10). The two protected variants are rebuilt for protection 1 and then 2. Each
	 * pass has ports 1-5, channels 6-11 and the cpu, giving 12 slots per group and 24 in all; the
	 * L1LA variant has 11 and 22. Every other variant returns its templates unchanged.
	 */
	public static ShelfSlot[] getSlotsFor(ComponentVariant func)
	{
		if (ComponentVariant.DAC_GEv3.equals(func))
			return (ShelfSlot[]) CollectionUtils.concatArrays(slotTemplates(func), new ShelfSlot[]{create(ConnectionKind.cpu, 12, 0, 0)});
		else if (ComponentVariant.DAC_GEv3_L1LA.equals(func))
			return (ShelfSlot[]) CollectionUtils.concatArrays(slotTemplates(func), new ShelfSlot[]{getChannel(5), create(ConnectionKind.cpu, 12, 0, 0)});
		else if (ComponentVariant.IDU_GEv3.equals(func))
			return (ShelfSlot[]) CollectionUtils.concatArrays(slotTemplates(func), new ShelfSlot[]{create(ConnectionKind.cpu, 12, 0, 0)});

		boolean l1la = ComponentVariant.PROTECTED_ETH_FUNCTION_L1LA.equals(func);
		if (!ComponentVariant.PROTECTED_ETH_FUNCTION.equals(func) && !l1la)
			return slotTemplates(func);

		List list = new ArrayList();
		int[] protections = new int[]{1,2};
		for (int p = 0; p < protections.length; p++)
		{
			int protection = protections[p];

			int[] ports = new int[]{1,2,3,4,5};
			for (int i = 0; i < ports.length; i++)
			{
				int idx1 = ports[i];
				// Ports take linked index site - 1, e.g. site 4 gives 3.
				list.add(ShelfSlot.create(ConnectionKind.port, idx1, idx1 - 1, protection));
			}

			int[] channels = new int[]{6,7,8,9,10,11};
			for (int i = 0; i < channels.length; i++)
			{
				int idx2 = channels[i];
				// the L1LA variant has no slot 11
				if (!l1la || idx2 != 11)
					list.add(ShelfSlot.create(ConnectionKind.channel, idx2, idx2 - 6, protection));
			}

			list.add(ShelfSlot.create(ConnectionKind.cpu, 12, 0, protection));
		}

		return (ShelfSlot[]) list.toArray(new ShelfSlot[0]);
	}

	public static ValueCell wrapWithListOperator(ValueCell publisher)
	{
		return OperationNode.of(new ItemListOperator2(publisher), publisher);
	}

	/**
	 * Builds a new array on each call, though the slots come from the `create` cache. Variants not
	 * listed get the six fixed constants. In the protected variants, ports 1-4 come in
	 * primary/secondary pairs while port 5 and the channels stay unprotected. In the IDU variants,
	 * site 7 is the DPP channel.
	 */
	public static ShelfSlot[] slotTemplates(ComponentVariant func)
	{
		if (ComponentVariant.DAC_GEv3.equals(func))
			return new ShelfSlot[]{
					create(ConnectionKind.port, 1, 0, 0),
					create(ConnectionKind.port, 2, 1, 0),
					create(ConnectionKind.port, 3, 2, 0),
					create(ConnectionKind.port, 4, 3, 0),
					getPort5(),
					create(ConnectionKind.channel, 6, 0, 0),
					create(ConnectionKind.channel, 7, 1, 0),
					create(ConnectionKind.channel, 8, 2, 0),
					create(ConnectionKind.channel, 9, 3, 0),
					create(ConnectionKind.channel, 10, 4, 0),
					create(ConnectionKind.channel, 11, 5, 0),
			};
		else if (ComponentVariant.DAC_GEv3_L1LA.equals(func))
			return new ShelfSlot[]{
					create(ConnectionKind.port, 1, 0, 0),
					create(ConnectionKind.port, 2, 1, 0),
					create(ConnectionKind.port, 3, 2, 0),
					create(ConnectionKind.port, 4, 3, 0),
					getPort5(),
					create(ConnectionKind.channel, 6, 0, 0),
					create(ConnectionKind.channel, 7, 1, 0),
					create(ConnectionKind.channel, 8, 2, 0),
					create(ConnectionKind.channel, 9, 3, 0),
			};
		else if (ComponentVariant.NCM.equals(func))
			return new ShelfSlot[]{
					create(ConnectionKind.port, 1, 0, 0),
					create(ConnectionKind.port, 2, 1, 0),
			};
		else if (ComponentVariant.IDU_GEv3.equals(func))
			return new ShelfSlot[]{
					create(ConnectionKind.port, 1, 0, 0),
					create(ConnectionKind.port, 2, 1, 0),
					create(ConnectionKind.port, 3, 2, 0),
					create(ConnectionKind.port, 4, 3, 0),
					getPort5(),
					create(ConnectionKind.port, 6, 5, 0),
					create(ConnectionKind.dpp_channel, 7, 0, 0),
					create(ConnectionKind.channel, 8, 1, 0),
			};
		else if (ComponentVariant.IDU_STACKED_GEv3.equals(func))
			return new ShelfSlot[]{
					create(ConnectionKind.port, 1, 0, 1),
					create(ConnectionKind.port, 2, 1, 1),
					create(ConnectionKind.port, 3, 2, 1),
					create(ConnectionKind.port, 4, 3, 1),
					create(ConnectionKind.port, 5, 4, 1),
					create(ConnectionKind.port, 6, 5, 1),
					create(ConnectionKind.dpp_channel, 7, 0, 1),
					create(ConnectionKind.channel, 8, 1, 1),
					create(ConnectionKind.port, 1, 0, 2),
					create(ConnectionKind.port, 2, 1, 2),
					create(ConnectionKind.port, 3, 2, 2),
					create(ConnectionKind.port, 4, 3, 2),
					create(ConnectionKind.port, 5, 4, 2),
					create(ConnectionKind.port, 6, 5, 2),
					create(ConnectionKind.dpp_channel, 7, 0, 2),
					create(ConnectionKind.channel, 8, 1, 2),

			};
		else if (ComponentVariant.PROTECTED_ETH_FUNCTION.equals(func))
			return new ShelfSlot[]{
					create(ConnectionKind.port, 1, 0, 1),
					create(ConnectionKind.port, 1, 0, 2),
					create(ConnectionKind.port, 2, 1, 1),
					create(ConnectionKind.port, 2, 1, 2),
					create(ConnectionKind.port, 3, 2, 1),
					create(ConnectionKind.port, 3, 2, 2),
					create(ConnectionKind.port, 4, 3, 1),
					create(ConnectionKind.port, 4, 3, 2),
					getPort5(),
					create(ConnectionKind.channel, 6, 0, 0),
					create(ConnectionKind.channel, 7, 1, 0),
					create(ConnectionKind.channel, 8, 2, 0),
					create(ConnectionKind.channel, 9, 3, 0),
					create(ConnectionKind.channel, 10, 4, 0),
					create(ConnectionKind.channel, 11, 5, 0),
			};
		else if (ComponentVariant.PROTECTED_ETH_FUNCTION_L1LA.equals(func))
			return new ShelfSlot[]{
					create(ConnectionKind.port, 1, 0, 1),
					create(ConnectionKind.port, 1, 0, 2),
					create(ConnectionKind.port, 2, 1, 1),
					create(ConnectionKind.port, 2, 1, 2),
					create(ConnectionKind.port, 3, 2, 1),
					create(ConnectionKind.port, 3, 2, 2),
					create(ConnectionKind.port, 4, 3, 1),
					create(ConnectionKind.port, 4, 3, 2),
					getPort5(),
					create(ConnectionKind.channel, 6, 0, 0),
					create(ConnectionKind.channel, 7, 1, 0),
					create(ConnectionKind.channel, 8, 2, 0),
					create(ConnectionKind.channel, 9, 3, 0),
			};
		else
			return new ShelfSlot[]{
					PORT_1,
					PORT_2,
					PORT_3,
					PORT_4,
					CHANNEL_6,
					CHANNEL_7
			};
	}

	/**
	 * Unprotected port at site 5 with linked index 4.
	 */
	public static ShelfSlot getPort5()
	{
		ShelfSlot i = ShelfSlot.create(ConnectionKind.port, 5, 4, 0);
		return i;
	}

	/**
	 * Ports, channels and the DPP channel; the cpu is left out.
	 */
	public final boolean isCircuitKind()
	{
		return kind == ConnectionKind.channel || kind == ConnectionKind.port || kind == ConnectionKind.dpp_channel;
	}

	public final boolean isCircuitOrCpuKind()
	{
		return kind == ConnectionKind.channel || kind == ConnectionKind.port || kind == ConnectionKind.cpu || kind == ConnectionKind.dpp_channel;
	}

	/**
	 * Compares identities with the cached channels at sites 10 and 11; this works only because
	 * `create` returns the cached instance, so the fixed constants never match.
	 */
	public final boolean isFifthOrSixthChannel()
	{
		return this == getChannel(6) || this == getChannel(5);
	}

	public final ShelfSlot getPrimary()
	{
		return this;
	}

	/**
	 * `ShelfSlot.getPrimary` returns this, so two slots are equal only when they are the same
	 * instance.
	 */
	public final boolean equals(Object o)
	{
		if (o instanceof ChannelProfile)
			return this == ((ChannelProfile) o).getPrimary();
		return this == o;
	}

	/**
	 * Orders by position, then by protection: port 3 primary (3,1) sorts after port 3 unprotected
	 * (3,0) and before channel 6 (6,0).
	 */
	public final int compareSlot(ChannelProfile other)
	{
		ShelfSlot otherSlot = other.getPrimary();
		return this.position == otherSlot.position? this.protection - otherSlot.protection : this.position - otherSlot.position;
	}

	public final int getLinkedIndex()
	{
		return linkedIndex;
	}

	public final int getLinkedIndexPlusOne()
	{
		return this.getLinkedIndex() + 1;
	}

	/**
	 * Returns the protection value 0, 1 or 2, not an index.
	 */
	public final int getIndex()
	{
		return protection;
	}

	public final ConnectionKind getKind()
	{
		return this.kind;
	}

	public final boolean isDpp()
	{
		return kind == ConnectionKind.dpp_channel;
	}

	public final boolean isEnabled()
	{
		return protection != 0;
	}

	public final boolean isPlainPort()
	{
		return isPhysicalPort() && !isEnabled();
	}

	public final boolean isPortOrDpp()
	{
		return kind == ConnectionKind.port || isDpp();
	}

	public final boolean isNonDppPort()
	{
		return this.isPhysicalPort() && !this.isDpp();
	}

	/**
	 * Passes the zero-based index as the linked index. For a created port at site 3 (index 2,
	 * linked 2) this gives the same port with the new protection.
	 */
	public final ShelfSlot withProtectionGroup(int flag)
	{
		return create(kind, position, index, flag);
	}

	public static ValueCell wrapWithListPublisher(ValueCell publisher)
	{
		return new OperationNode(new ItemListOperator2(publisher), publisher);
	}

	public final ShelfSlot getSecondary()
	{
		// Returns the unprotected slot with the same kind, position and linked index; an
		// unprotected slot, including every fixed constant, returns itself.
		return protection == 0? this : create(kind, position, linkedIndex, 0);
	}

	public static ShelfSlot getSixthChannel()
	{
		return getChannel(6);
	}

	public static ShelfSlot getFifthChannel()
	{
		return getChannel(5);
	}

	/**
	 * Channel n sits at site n + 5 with linked index n - 1: `getChannel(5)` gives site 10, linked
	 * 4, and `getChannel(6)` gives site 11, linked 5.
	 */
	public static ShelfSlot getChannel(int site)
	{
		int siteIndex = site + 5;
		int siteOffset = site - 1;
		return ShelfSlot.create(ConnectionKind.channel, siteIndex, siteOffset, 0);
	}

	public final boolean isChannelOrDpp()
	{
		return this.isChannel() || isDpp();
	}

	public final boolean isCpuKind()
	{
		return kind == ConnectionKind.cpu;
	}

	@Override
	public final ShelfSlot withFlag(boolean enabled)
	{
		// True gives protection 1 and false gives 2, so the result is never unprotected.
		return create(kind, position, linkedIndex, enabled? 1 : 2);
	}

	public static int toSlotNumber(int siteNumber)
	{
		// Site 25 gives slot 1, 26 gives 2.
		return siteNumber - 25 + 1;
	}

	public static ShelfSlot ofProtection(ProtectionRole layout, ShelfSlot primary)
	{
		// Any layout other than PRIMARY, including NO_PROTECTION, builds a secondary key. A
		// position outside the stacked variant's templates gives PORT_UNKNOWN.
		ShelfSlot key = ShelfSlot.find(ComponentVariant.IDU_STACKED_GEv3, new ObjectIdentifier2(new int[]{layout == ProtectionRole.PRIMARY? 1 : 2, primary.toHd().getInt(0),0, 0}));
		return key;
	}

	public static boolean isValidIndex(int index, boolean trueishUnprotected, int defaultValue)
	{
		// Only 12..24 are checked, as sites 1..13 against default 5. So 16 (site 5) and 17..22
		// (sites 6..11) pass, while 12..15, 23 and 24 fail, as does every other value.
		if (index >= 12 && index < 25)
			return isAllowed(index - 12 + 1, false, 5);
		return false;
	}

	/**
	 * A site passes when it is below 12 and either equals `defaultTarget` or is at least 6 (7 with
	 * `relayNcm`). With `relayNcm` false and target 5, sites 5..11 pass and 1..4 fail.
	 */
	public static boolean isAllowed(int siteIndex, boolean relayNcm, int defaultTarget)
	{
		if (siteIndex >= 12)
			return false;

		if (siteIndex != defaultTarget && siteIndex < (relayNcm? 7 : 6))
			return false;

		return true;
	}

	public final boolean isUnprotected()
	{
		return protection == 0;
	}

	/**
	 * Whether ranks and chains of this slot grow towards higher columns (RankMap, LinkRouter):
	 * ports do, channels grow the other way.
	 */
	public final boolean isIncreasing()
	{
		return !isChannel();
	}

	/** The side of the link grid the slot is routed on; the same split as isIncreasing. */
	public final boolean isRightSide()
	{
		return isIncreasing();
	}

	/**
	 * Whether the slot's shown state comes from its state cell rather than its disable cell:
	 * channels have no disable objects of their own (SummaryPanel).
	 */
	public final boolean usesState()
	{
		return isChannel();
	}

	/**
	 * Whether the slot names a real port or channel: the placeholders PORT_NONE (no port set) and
	 * PORT_UNKNOWN (a value that maps to no slot) are not active (LspRowProvider).
	 */
	public final boolean isActive()
	{
		return this != PORT_NONE && this != PORT_UNKNOWN;
	}

	/** The cpu port is reserved for the terminal's own traffic: no port group may take it. */
	public final boolean isReserved()
	{
		return isCpuKind();
	}

	/**
	 * Whether the slot's row has a VLAN mode to describe in a detail section: physical ports do,
	 * channels hide that column (NotHiddenFilter, ApplicabilityRule).
	 */
	public final boolean hasDetails()
	{
		return isPhysicalPort();
	}

	/** Whether a row of this slot can be configured: ports and channels, not the cpu. */
	public final boolean isConfigurable()
	{
		return isCircuitKind();
	}

	/** Whether the slot can carry the DPP use (TdmBandTable): the DPP channel. */
	public final boolean supportsDpp()
	{
		return isDpp();
	}

	/** Whether the slot is one of a protected pair (protection 1 or 2). */
	public final boolean isPaired()
	{
		return isEnabled();
	}

	/** The slot's place in its protected pair: 1 primary, 2 secondary, 0 unpaired. */
	public final int getPairIndex()
	{
		return getIndex();
	}

	/** The slot's number on the shelf (its position, 1 for port 1). */
	public final int getNumber()
	{
		return position;
	}

	/** The zero-based slot index (0..3 ports, 4 and 5 the fixed channels). */
	public final int getSlotIndex()
	{
		return index;
	}

	/** The same slot without protection, the one the port tables key the base rows by. */
	public final ShelfSlot getBaseSlot()
	{
		return getSecondary();
	}

	/** The first of the two channels that TDM mode keeps fixed: the fifth channel. */
	public static ShelfSlot firstFixedSlot()
	{
		return getFifthChannel();
	}

	/** The second of the two channels that TDM mode keeps fixed: the sixth channel. */
	public static ShelfSlot secondFixedSlot()
	{
		return getSixthChannel();
	}

	// single identifiers from 25 upward map to zero-based numbers
	public static int indexOf(ObjectIdentifier2 hd)
	{
		// Non-singleton identifiers and values below 25 give -1; 27 gives 2.
		if (!hd.isSingleton())
			return -1;
		int value = hd.getInt(0);
		if (value < 25)
			return -1;

		return value - 25;
	}

	public final int getSequenceNumber()
	{
		// Unprotected and primary slots both use group 0 and secondary uses group 1, with 11
		// numbers per group. Port 3 primary gives 3, port 3 secondary gives 14, and the secondary
		// cpu (position 12) gives 23.
		return (protection == 0? 0 : protection - 1) * 11 + (this.position-1) + 1;
	}

	public final ShelfSlot toggleProtection()
	{
		// Unprotected slots are returned unchanged; otherwise 1 and 2 swap.
		if (!isEnabled())
			return this;
		return create(kind, position, linkedIndex, protection == 1? 2 : 1);
	}

	public final int compareTo(Object o)
	{
		// Throws `ClassCastException` for anything that is not a `ChannelProfile`.
		return compareSlot((ChannelProfile) o);
	}

	@Override
	public ChannelProfile copy()
	{
		// Returns the unprotected form, not a separate instance of this slot.
		return this.getSecondary();
	}

	static
	{
		// Runs after every static field above, including the cache, since static initializers run
		// in textual order.
		PORT_UNKNOWN = new ShelfSlot(ConnectionKind.port,
				Messages.lm.resolve(new String[0]),
				-1,
				-1,
				new int[]{0, 1, 2, 3, 5},
				new int[]{0},
				new int[]{0}
		);
	}
}
