/*
 * Describes a component variant as a device type plus an optional key, limited flag and version,
 * with shared constants for the known variants. getKey joins all four parts into a text id, while
 * toString shows only the type, so DAC_GEv3, IDU_GEv3 and NCM_ETH print alike. create, unprotect
 * and removeL1LA map between variants, and the last two find their match through equals.
 */
package unnamed;

import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.publishers.ConditionalPublishers;
import portal.publishers.ConstantPublisher;
import portal.publishers.ValuePublisher;
import wmt.common.framework.DeviceType;

public final class ComponentVariant implements Expression2
{
	public static final ComponentVariant DAC_GEv3 = new ComponentVariant(DeviceType.dacGe3Type);

	private static final String L1LA = "L1LA";

	public static final ComponentVariant DAC_GEv3_L1LA = new ComponentVariant(DeviceType.dacGe3Type, L1LA, false);

	public static final ComponentVariant NCM = new ComponentVariant(DeviceType.ncmType);

	public static final ComponentVariant DAC_GE = new ComponentVariant(DeviceType.dacGeLlType);

	private static final int IDU_GE_VERSION = 1;

	/**
	 * The three IDU variants share this version, so their keys end in -v1; IDU_GEv3_LIMITED
	 * differs from IDU_GEv3 only in the limited flag.
	 */
	public static final ComponentVariant IDU_GEv3 = new ComponentVariant(DeviceType.dacGe3Type, "IDU", false, IDU_GE_VERSION);

	public static final ComponentVariant IDU_STACKED_GEv3 = new ComponentVariant(DeviceType.dacGe3Type, "IDU_STACKED", false, IDU_GE_VERSION);

	public static final ComponentVariant IDU_GEv3_LIMITED = new ComponentVariant(DeviceType.dacGe3Type, "IDU", true, IDU_GE_VERSION);

	public static final ComponentVariant NCM_ETH = new ComponentVariant(DeviceType.dacGe3Type, "NCM_ETH", false);

	public static final ComponentVariant NCM_LS = new ComponentVariant(DeviceType.ncmType, "NCM_LS", false);

	public static final ComponentVariant PROTECTED_ETH_FUNCTION = new ComponentVariant(DeviceType.ethernetTypeC);

	public static final ComponentVariant PROTECTED_ETH_FUNCTION_L1LA = new ComponentVariant(DeviceType.ethernetTypeC, L1LA, false);

	public static final ComponentVariant TERMINAL = new ComponentVariant(DeviceType.unspecifiedType);

	public static final ComponentVariant AUX = new ComponentVariant(DeviceType.auxType);

	public static final ComponentVariant RAC = new ComponentVariant(DeviceType.racType);
	
	public static final ComponentVariant DAC = new ComponentVariant(DeviceType.dacType);

	private final DeviceType _componentType;

	private final String _key;

	private final boolean _limited;

	private final int _version;

	public ComponentVariant(final DeviceType dType)
	{
		this(dType, null, false, 0);
	}

	public ComponentVariant(final DeviceType dType, final String key, final boolean limited)
	{
		this(dType, key, limited, 0);
	}

	public ComponentVariant(final DeviceType dType, final String key, final boolean limited, final int version)
	{
		_componentType = dType;
		_key = key;
		_limited = limited;
		_version = version;
	}

	/**
	 * Each optional part adds a dash-led suffix only when it is set: IDU_GEv3_LIMITED gives
	 * <text>-<displayName>-IDU-limited-v1, while DAC_GEv3 gives just <text>-<displayName>.
	 */
	public String getKey()
	{
		final StringBuffer buffer = new StringBuffer();
		buffer.append(_componentType.getText());
		buffer.append("-").append(_componentType.getDisplayName());
		buffer.append(_key == null ? "" : "-" + _key);
		buffer.append(_limited ? "-limited" : "");
		buffer.append(_version == 0 ? "" : "-v" + _version);
		return buffer.toString();
	}

	/**
	 * Both equals and hashCode go through ReflectionUtils; unprotect and removeL1LA use equals,
	 * not ==, so their matches rest on it.
	 */
	public boolean equals(final Object obj)
	{
		return ReflectionUtils.reflectionEquals(this, obj);
	}

	public int hashCode()
	{
		return ReflectionUtils.reflectionHashCode(this);
	}

	public DeviceType getType()
	{
		return _componentType;
	}

	/**
	 * Limited with dacGe3Type returns IDU_GEv3 and ignores l1la. Otherwise limited is dropped: the
	 * result always has limited false and version 0, e.g. (ethernetTypeC, false, true) gives key
	 * L1LA.
	 */
	public static ComponentVariant create(final DeviceType dType, final boolean limited, final boolean l1la)
	{
		if (limited && dType == DeviceType.dacGe3Type)
		{
			return IDU_GEv3;
		}

		final String key = l1la ? L1LA : null;
		return new ComponentVariant(dType, key, false);
	}

	public boolean isLimited()
	{
		return _limited;
	}

	/**
	 * Swaps the two ethernetTypeC constants for their dacGe3Type counterparts, keeping L1LA; any
	 * other variant comes back unchanged.
	 */
	public ComponentVariant unprotect()
	{
		if (PROTECTED_ETH_FUNCTION.equals(this))
		{
			return DAC_GEv3;
		}
		if (PROTECTED_ETH_FUNCTION_L1LA.equals(this))
		{
			return DAC_GEv3_L1LA;
		}

		return this;
	}

	public String toString()
	{
		return _componentType.toString();
	}

	/**
	 * The condition pairs the scope's device type with a constant list of the two types that have
	 * L1LA constants; the outcomes are the scope's ethernet port publisher or a boxed false.
	 */
	public static portal.publishers.ValueCell createIsL1LA(final Scope scope)
	{
		return ConditionalPublishers.ifElse(
			PublisherOps.zipConcat(
				DeviceInfo.forScope(scope).typeValue(), 
				ConstantPublisher.ofList(new DeviceType[] { DeviceType.dacGe3Type, DeviceType.ethernetTypeC })), 
			EthernetPortPublishers.publisherFor(scope), 
			DisplayFlags.box(false));
	}

	/**
	 * Only DAC_GEv3_L1LA is mapped; PROTECTED_ETH_FUNCTION_L1LA comes back as is.
	 */
	public ComponentVariant removeL1LA()
	{
		if (DAC_GEv3_L1LA.equals(this))
		{
			return DAC_GEv3;
		}
		
		return this;
	}
}
