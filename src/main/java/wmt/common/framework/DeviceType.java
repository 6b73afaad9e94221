package wmt.common.framework;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import unnamed.Factory;
import unnamed.Pair;
import unnamed.PortKind;
import unnamed.Strings;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.utilities.Icons;

/**
 * Fixed set of device kinds; every instance is a static constant, so identity comparison with ==
 * is how kinds are told apart.
 */
public final class DeviceType extends AbstractStatusIcon
{
	//*** registry of EventOIDs of device types
	
	private static final Set registeredOids = new HashSet();

	/**
	 * These two labels are read by constants declared below, so they must stay declared above them
	 * or the constants would get null labels.
	 */
	private static String tLabel = Strings.tdmTypeTLabel.format();
	private static String zLabel = Strings.nsmTypeZLabel.format();


	//*** devices

	public static final DeviceType nccType = new DeviceType("NCC", Icons.nccIcon, Strings.nccLabel.format(), SignalType.C2_TYPE, true, PortKind.none, new EventOID("2.2.1"));
	/**
	 * RAC and RAC SPE share icon and label and differ only by event OID; isRac treats both as RAC.
	 */
	public static final DeviceType racType = new DeviceType("RAC", Icons.racIcon, Strings.racLabel.format(), SignalType.S_TYPE, false, PortKind.ethernetAndTdm, new EventOID("2.3.1"));
	public static final DeviceType racSpeType = new DeviceType("RAC SPE", Icons.racIcon, Strings.racLabel.format(), SignalType.S_TYPE, false, PortKind.ethernetAndTdm, new EventOID("2.13.1"));
	public static final DeviceType dacType = new DeviceType("DAC", Icons.dacIcon, Icons.dacFirstIcon, Icons.dacSecondIcon, Icons.dacCombinedIcon, Strings.dacLabel.format(), SignalType.S_TYPE, false, PortKind.tdm, new EventOID("2.4.1"));
	public static final DeviceType ddrType = new DeviceType("DDR", Icons.ddrIcon, Strings.ddrLabel.format(), SignalType.S_TYPE, false, PortKind.none, new EventOID("2.17.1"));
	/**
	 * Five-argument-name form: the first string is the type passed to the superclass, the second
	 * is the display name.
	 */
	public static final DeviceType ncmType = new DeviceType("NCM", "NCM", Icons.dacIcon, Strings.ncmLabel.format(), SignalType.S_TYPE, false, true, PortKind.ethernetAndTdm, new EventOID("2.15.1"));
	public static final DeviceType dacEsType = new DeviceType("DAC", "DAC ES", Icons.dacIcon, Strings.dacEthernetLabel.format(), SignalType.S_TYPE, false, false, PortKind.ethernet, new EventOID("2.7.1"));
	/**
	 * Shares event OID 2.12.1 with dacGe3Type, so the OID registry alone cannot tell the two
	 * apart.
	 */
	public static final DeviceType dacGeLlType = new DeviceType("DAC", "DAC GE/LL", Icons.dacIcon, Strings.dacEthernetLabel.format(), SignalType.S_TYPE, false, false, PortKind.ethernet, new EventOID("2.12.1"), "DAC_GE");
	public static final DeviceType dacGe3Type = new DeviceType("DAC", "DAC GE3", Icons.dacIcon, Icons.dacFirstIcon, Icons.dacSecondIcon, Icons.dacCombinedIcon, Strings.dacEthernetLabel.format(), SignalType.S_TYPE, false, true, PortKind.ethernet, new EventOID("2.12.1"));
	public static final DeviceType dac155xmType = new DeviceType("DAC", "DAC 155xM", Icons.dacIcon, Strings.dac155xmLabel.format(), SignalType.S_TYPE, false, false, PortKind.ethernetAndTdm, new EventOID("2.10.1"));
	/**
	 * No event OID, so this type is never added to the registered OID set.
	 */
	public static final DeviceType oduType = new DeviceType("ODU", Icons.oduIcon, Icons.oduFirstIcon, Icons.oduSecondIcon, Icons.oduCombinedIcon, Strings.oduLabel.format(), SignalType.S_ALT_TYPE, true, PortKind.none, null);
	public static final DeviceType iduType = new DeviceType("IDU", Icons.iduIcon, "IDU", null, false, PortKind.none, null);
	public static final DeviceType npcType = new DeviceType("NPC", Icons.npcIcon, Strings.npcLabel.format(), SignalType.S_TYPE, false, PortKind.none, new EventOID("2.6.1"));
	public static final DeviceType fanType = new DeviceType("FAN", Icons.fanIcon, Strings.fanLabel.format(), SignalType.F_TYPE, false, PortKind.none, new EventOID("2.9.1"));
	/**
	 * Same OID as fanType; the registry holds the OID once since it is a set.
	 */
	public static final DeviceType fan2uType = new DeviceType("2U FAN", Icons.fanIcon, Strings.fanLabel.format(), SignalType.F_TYPE, false, PortKind.none, new EventOID("2.9.1"));


	/**
	 * Type A and type B are built from identical arguments and are told apart only by reference
	 * identity.
	 */
	public static final DeviceType ethernetTdmTypeA = new DeviceType(Strings.terminalName.format(), Icons.terminalIcon, Strings.terminalLabel.format(), null, false, PortKind.ethernetAndTdm, null);
	public static final DeviceType ethernetTdmTypeC = new DeviceType(Strings.tandemName.format(), Icons.tdmLoadableIcon, Strings.ethernetTdmTypeCLabel.format(), null, false, PortKind.ethernetAndTdm, null);
	public static final DeviceType ethernetTdmTypeD = new DeviceType(Strings.ethernetTdmTypeDName.format(), Icons.ethernetTdmIcon, Strings.ethernetTdmTypeDLabel.format(), null, false, PortKind.ethernetAndTdm, null);
	public static final DeviceType ethernetTdmTypeB = new DeviceType(Strings.terminalName.format(), Icons.terminalIcon, Strings.terminalLabel.format(), null, false, PortKind.ethernetAndTdm, null);
	public static final DeviceType tdmTypeT = new DeviceType(Strings.tandemName.format(), Icons.tdmTypeTIcon, tLabel, null, false, PortKind.ethernetAndTdm, null);
	public static final DeviceType tdmTypeU = new DeviceType(Strings.portName.format(), Icons.dacIcon, Strings.tdmTypeULabel.format(), null, false, PortKind.tdm, null);
	public static final DeviceType tdmTypeV = new DeviceType(Strings.portName.format(), Icons.zLoadableIcon, Strings.tdmTypeVLabel.format(), null, false, PortKind.tdm, null);
	public static final DeviceType auxType = new DeviceType("AUX", Icons.auxIcon, Strings.auxLabel.format(), SignalType.S_TYPE, false, PortKind.aux, new EventOID("2.5.1"));


	/**
	 * Port-named NSM variant; only this one and nsmTypeA count as switchable among the NSM types.
	 */
	public static final DeviceType nsmTypeX = new DeviceType(Strings.portName.format(), Icons.dacIcon, "NSM", null, false, PortKind.tdm, null);
	public static final DeviceType nsmTypeY = new DeviceType("NSM", Icons.nsmIcon, Strings.nsmTypeYLabel.format(), null, false, PortKind.tdm, null);
	public static final DeviceType nsmTypeZ = new DeviceType("NSM", Icons.nsmTypeZIcon, zLabel, null, false, PortKind.tdm, null);
	public static final DeviceType nsmTypeA = new DeviceType(Strings.portName.format(), Icons.zLoadableIcon, Strings.nsmTypeALabel.format(), null, false, PortKind.tdm, null);
	public static final DeviceType auxTypeB = new DeviceType("AUX", Icons.auxIcon, Strings.auxTypeBLabel.format(), null, false, PortKind.aux, null);
	public static final DeviceType ethernetTypeC = new DeviceType(Strings.portName.format(), Icons.zLoadableIcon, Strings.ethernetTypeCLabel.format(), null, false, PortKind.ethernet, null);
	public static final DeviceType ncmTypeD = new DeviceType("NCM", Icons.zLoadableIcon, Strings.ncmTypeDLabel.format(), null, false, PortKind.ethernetAndTdm, null);
	public static final DeviceType ethernetTypeE = new DeviceType(Strings.portName.format(), Icons.dacIcon, Strings.ethernetTypeELabel.format(), null, false, PortKind.ethernet, null);


	//*** non device elements

	private static final DeviceType vt100Type = new DeviceType(Strings.vt100Name.format(), Icons.tdmTypeTIcon, Strings.vt100Label.format(), null, false, PortKind.none, null);
	/**
	 * Reuses the NCC icon but registers no OID.
	 */
	public static final DeviceType unspecifiedType = new DeviceType(Strings.unspecifiedName.format(), Icons.nccIcon, Strings.unspecifiedLabel.format(), null, false, PortKind.none, null);
	public static final DeviceType noneType = new DeviceType("NONE", Icons.noneIcon, "None", null, false, PortKind.none, null);
	public static final DeviceType invalidType = new DeviceType("INVALID", Icons.noneIcon, "Invalid", null, false, PortKind.none, null);
	public static final DeviceType NONE = noneType;
	public static final DeviceType UNSPECIFIED = unspecifiedType;
	/** The type of a placeholder that stands for no known component, as RoutingTableBuilder builds one. */
	public static final DeviceType defaultType = unspecifiedType;
	public static final DeviceType ETHERNET_TYPEC = ethernetTypeC;
	/** The NMS link entries of the IP status, as NmsAlarmOperator builds them: detailed at the verbose level, standard otherwise. */
	public static final DeviceType DETAILED = new DeviceType("NMS", Icons.noneIcon, "NMS", null, false, PortKind.none, null);
	public static final DeviceType STANDARD = new DeviceType("NMS", Icons.noneIcon, "NMS", null, false, PortKind.none, null);
	/** A component of this type gets no panel in the component grid: the empty placeholder. */
	public static final DeviceType hiddenType = noneType;
	/** The component grid puts the label under the icon for the card and module types. */
	public static final DeviceType cardType = racType;
	public static final DeviceType moduleType = oduType;
	/** The component grid shows the fans by icon alone (their name carries no index). */
	public static final DeviceType iconOnlyType = fanType;
	/** The performance view of the ethernet type E module (the type the physical performance view is registered for) updates every second, the others every three. */
	public static final DeviceType fastUpdateType = ethernetTypeE;


	//*** sets of elements by kind for enumeration

	private static final DeviceType[] allTypes = new DeviceType[] {oduType, racType, racSpeType, dacType, dacEsType, dacGeLlType, dacGe3Type, dac155xmType, fanType, fan2uType, nccType, npcType, auxType, ncmType};
	/**
	 * dacGe3Type appears twice; the set built from this array drops the duplicate.
	 */
	private static final DeviceType[] secondaryTypes = new DeviceType[] {racType, racSpeType, dacType, dacEsType, dacGeLlType, dacGe3Type, dac155xmType, auxType, dacGe3Type, ncmType};
	/**
	 * Sets allow membership tests that rely on the identity-based equality inherited here.
	 */
	private static final Set allTypesSet = new HashSet(Arrays.asList(allTypes)), secondaryTypesSet = new HashSet(Arrays.asList(secondaryTypes));
	private static final Set fanTypes = new HashSet(Arrays.asList(new DeviceType[] {fanType, fan2uType, npcType}));
	/**
	 * Holds the DAC and NSM variants.
	 */
	private static final Set dacNsmTypes = new HashSet(Arrays.asList(new DeviceType[] {dacType, nsmTypeX, nsmTypeA}));


	// *** labels substituted for some types at high severity levels

	private static String labelForT = Strings.expandedTLabel.format();
	/**
	 * Text shown instead of the normal label for type X when severity is fatal or severe.
	 */
	private static String labelForX = Strings.expandedXLabel.format();

	//*** display strings and icons

	private final String displayName;
	private final boolean selectable;
	private final boolean expandable;
	/** The kind of traffic ports the type carries (none for the types without ports). */
	private final PortKind portKind;
	private final ImageLoader secondIcon, firstIcon, combinedIcon;
	/**
	 * Only slot 0 is ever filled, by getCachedIcon; the other three slots stay empty.
	 */
	private ImageIcon[] iconCache = new ImageIcon[4];


	//*** constructors and accessors

	private DeviceType(String name, ImageLoader icon, ImageLoader firstIcon, ImageLoader secondIcon, ImageLoader combinedIcon, String label, SignalType signalType, boolean statusIconSelectable, PortKind portKind, EventOID eventOid)
	{
		// Uses the name as both type and display name, and the one selectable flag for both
		// selectable and expandable.
		this(name, name, icon, firstIcon, secondIcon, combinedIcon, label, signalType, statusIconSelectable, statusIconSelectable, portKind, eventOid);
	}

	private DeviceType(String name, ImageLoader icon, String label, SignalType signalType, boolean statusIconSelectable, PortKind portKind, EventOID eventOid)
	{
		this(name, name, icon, label, signalType, statusIconSelectable, statusIconSelectable, portKind, eventOid);
	}

	private DeviceType(String type, String name, ImageLoader icon, ImageLoader firstIcon, ImageLoader secondIcon, ImageLoader combinedIcon, String label, SignalType signalType, boolean statusIconSelectable, boolean statusIconExpandable, PortKind portKind, EventOID eventOid)
	{
		this(type, name, icon, firstIcon, secondIcon, combinedIcon, label, signalType, statusIconSelectable, statusIconExpandable, portKind, eventOid, null);
	}

	private DeviceType(String type, String name, ImageLoader icon, String label, SignalType signalType, boolean statusIconSelectable, boolean statusIconExpandable, PortKind portKind, EventOID eventOid)
	{
		this(type, name, icon, label, signalType, statusIconSelectable, statusIconExpandable, portKind, eventOid, null);
	}

	/**
	 * Variant with no first, second or combined icons; those stay null and icon lookups fall back
	 * to the plain image icon.
	 */
	private DeviceType(String type, String name, ImageLoader icon, String label, SignalType signalType, boolean statusIconSelectable, boolean statusIconExpandable, PortKind portKind, EventOID eventOid, String alias)
	{
		this(type, name, icon, null, null, null, label, signalType, statusIconSelectable, statusIconExpandable, portKind, eventOid, alias);
	}

	private DeviceType(String type, String name, ImageLoader icon, ImageLoader firstIcon, ImageLoader secondIcon, ImageLoader combinedIcon, String label, SignalType signalType, boolean statusIconSelectable, boolean statusIconExpandable, PortKind portKind, EventOID eventOid, String alias)
	{
		// Runs before the fields below are set, so the superclass constructor must not depend on
		// them.
		super(type, icon, label);
		displayName = name;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.combinedIcon = combinedIcon;
		selectable = statusIconSelectable;
		expandable = statusIconExpandable;
		this.portKind = portKind;
		// Types with a null OID are not registered, so isRegistered never matches them.
		if(eventOid != null)
		{
			registeredOids.add(eventOid);
		}
	}


	/**
	 * List used for enumeration; unlike allTypes it includes IDU and tandem type T, and it omits
	 * the DAC and NCM extra variants only where they are left out of this list.
	 */
	protected final NamedItem[] getValues()
	{
		return new NamedItem[] {nccType, racType, racSpeType, dacType, dacEsType, dacGeLlType, dacGe3Type, dac155xmType, oduType, iduType, npcType, fanType, fan2uType, tdmTypeT, auxType, ncmType};
	}

	public final boolean isFanGroup()
	{
		return fanTypes.contains(this);
	}

	public final boolean isSelectable()
	{
		return selectable;
	}

	/**
	 * The type's label, the description text it was made with.
	 */
	public final String getLabel()
	{
		return getText();
	}

	/**
	 * The short type name, as in "DAC" for every DAC variant.
	 */
	public final String getShortName()
	{
		return getTitle();
	}

	public final String getDisplayName()
	{
		return displayName;
	}


	//*** get icon for types that have both First and Second icons

	private static ImageIcon shrinkIcon(ImageIcon icon, boolean shrunk)
	{
		if(shrunk)
		{
			return Icons.scaleIcon(0.7F, icon);
		}
		else
		{
			return icon;
		}
	}

	/**
	 * Both flags prefers combined, then first, then second icon; split alone gives the first icon;
	 * okayToSplit alone gives the second; each falls back to the plain image icon when missing.
	 */
	public final ImageIcon getIcon(boolean split, boolean okayToSplit)
	{
		if(split && okayToSplit)
		{
			return firstAvailableIcon(combinedIcon, firstIcon, secondIcon);
		}
		else if(split)
		{
			return firstAvailableIcon(firstIcon);
		}
		else if(okayToSplit)
		{
			return firstAvailableIcon(secondIcon);
		}
		else
		{
			return getImageIcon();
		}
	}

	/**
	 * Returns the first non-null loader's icon, or the plain image icon when all are null or none
	 * are given.
	 */
	private ImageIcon firstAvailableIcon(ImageLoader... imageLoaders)
	{
		for(ImageLoader imageLoader : imageLoaders)
		{
			if(imageLoader != null)
			{
				return imageLoader.loadIcon();
			}
		}
		return getImageIcon();
	}

	/**
	 * Icon is created once through the derived factory and then reused; the factory object is
	 * built even on cache hits.
	 */
	public final ImageIcon getCachedIcon()
	{
		Factory factory = new DerivedTypeFactory(this);
		ImageIcon icon = iconCache[0];
		if(icon == null)
		{
			icon = (ImageIcon)factory.create(null);
			iconCache[0] = icon;
		}
		return icon;
	}

	public final ImageIcon getScaledIcon(float scale)
	{
		return Icons.scaleIcon(scale, getIconInternal());
	}


	//*** registered event OIDs

	public static boolean isRegistered(EventOID deviceId)
	{
		return registeredOids.contains(deviceId);
	}


	//*** find the kind of element

	public final boolean isRac()
	{
		return this == racType || this == racSpeType;
	}

	public final boolean isTerminal()
	{
		return this == ethernetTdmTypeA || this == ethernetTdmTypeB;
	}

	public final boolean isTandem()
	{
		return this == tdmTypeT || this == ethernetTdmTypeC;
	}

	public final boolean isFan()
	{
		return this == fanType || this == fan2uType;
	}

	public final boolean isRacSpe()
	{
		return this == racSpeType;
	}

	/**
	 * The two RAC kinds under the names ItemListPanel uses (it labels either one "RAC"): the plain
	 * RAC, and the RAC SPE as the second kind.
	 */
	public final boolean isRemote()
	{
		return this == racType;
	}

	public final boolean isRemoteSecondary()
	{
		return this == racSpeType;
	}

	/**
	 * Null type is shown as the none type. Tandem type T at fatal, severe or emergency, and type X
	 * at fatal or severe, get the loadable icon and expanded label; otherwise split selects the
	 * cached icon. Only the icon part of the pair is returned.
	 */
	public static Icon getIconFor(DeviceType deviceType, MessageLevel highestSeverityLevel, boolean split)
	{
		if(deviceType == null)
		{
			deviceType = DeviceType.noneType;
		}
		return (Icon)(deviceType == tdmTypeT && 
		                   (highestSeverityLevel == MessageLevel.fatal ||
		                    highestSeverityLevel == MessageLevel.severe ||
		                    highestSeverityLevel == MessageLevel.emergency) ?
		                       Pair.create(shrinkIcon(Icons.tdmLoadableIcon.loadIcon(), split), labelForT) :
			               (deviceType == nsmTypeX && 
			                (highestSeverityLevel == MessageLevel.fatal ||
			                 highestSeverityLevel == MessageLevel.severe)) ?
			                   Pair.create(shrinkIcon(Icons.zLoadableIcon.loadIcon(), split), labelForX) :
			                   split?
			                       Pair.create(deviceType.getCachedIcon(), deviceType.getText()):
			                       Pair.create(deviceType.getImageIcon(), deviceType.getText()))._x;
	}


	//*** utility predicates

	public final boolean isEthernetOrDacEthernet()
	{
		return this == dacEsType || this == ethernetTypeE || this == dacGeLlType || this == dacGe3Type;
	}

	public final boolean isLegacy()
	{
		// Uses equals rather than ==, unlike the other predicates.
		return equals(dac155xmType) || equals(tdmTypeU);
	}

	public final boolean isSwitchable()
	{
		return this == dacType || this == nsmTypeX || this == nsmTypeA || this == dac155xmType;
	}

	public final boolean isAux()
	{
		return this == auxType || this == auxTypeB;
	}

	public final boolean isEs()
	{
		return this == dacEsType || this == dacGeLlType;
	}

	public final boolean isRacOrTandem()
	{
		return isRac() || isTandem();
	}

	public final boolean isExpandable()
	{
		return expandable;
	}


	/**
	 * False only for the placeholder types (none, unspecified, invalid) that stand for no real
	 * equipment.
	 */
	public final boolean isSupported()
	{
		return this != noneType && this != unspecifiedType && this != invalidType;
	}

	/**
	 * True for the types that come in two halves (they have a first and a second icon), whose
	 * ALPHA and BETA sides each have their own state.
	 */
	public final boolean supportsModes()
	{
		return firstIcon != null && secondIcon != null;
	}

	/**
	 * True for the card types that can stand in a protected pair with a secondary card of the
	 * same kind (the secondary types).
	 */
	public final boolean isPairable()
	{
		return secondaryTypesSet.contains(this);
	}

	/**
	 * True for the unspecified type, which stands for any card rather than a particular one.
	 */
	public final boolean isGeneric()
	{
		return this == unspecifiedType;
	}

	/**
	 * True for the placeholder types (none, unspecified, invalid): where one of them stands in a
	 * slot, the status text adds the hint that a card is missing.
	 */
	public final boolean showsHint()
	{
		return !isSupported();
	}

	/**
	 * True for the types that carry traffic ports (ethernet, tdm, aux or both kinds).
	 */
	public final boolean hasPorts()
	{
		return portKind != PortKind.none;
	}

	/**
	 * True for the types drawn with a loadable icon (tandem type C, type V, NSM type A, ethernet
	 * type C, NCM type D): their software is loaded through the ODU.
	 */
	public final boolean isSwLoading()
	{
		return this == ethernetTdmTypeC || this == tdmTypeV || this == nsmTypeA || this == ethernetTypeC || this == ncmTypeD;
	}

	public final boolean isDacOrNsm()
	{
		return this == dacType || this == nsmTypeX;
	}

	/**
	 * True for the NMS link entries of the IP status (the detailed and the standard one).
	 */
	public final boolean isLink()
	{
		return this == DETAILED || this == STANDARD;
	}

	/**
	 * True for the types placed in the local shelf; false for the outdoor unit and the
	 * placeholder types.
	 */
	public final boolean isLocal()
	{
		return this != oduType && isSupported();
	}

	/**
	 * True for the port modules that extend a card (the types named after a port).
	 */
	public final boolean isExtension()
	{
		return this == nsmTypeX || this == nsmTypeA || this == tdmTypeU || this == tdmTypeV || this == ethernetTypeC || this == ethernetTypeE;
	}

	/**
	 * The radio cards carry the wayside channel of the link.
	 */
	public final boolean supportsWayside()
	{
		return isRac();
	}

	/**
	 * The auxiliary cards carry wayside circuits to their ports.
	 */
	public final boolean carriesWayside()
	{
		return isAux();
	}
}
