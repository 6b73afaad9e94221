/*
 * Defines a fixed set of enum-style constants, one per protocol setting, each carrying a column
 * label, an allowed integer range, default text, a color row, a unit and a description. The
 * constants are built in declaration order and gathered into $VALUES in ordinal order. A static
 * block then registers a copy of that array with AbstractEnum, so that block must run after every
 * constant exists. The accessors return the stored values, and getColor derives a tinted palette
 * color from the row.
 */
package unnamed;

import java.awt.Color;
import portal.publishers.NamedColumn;

public final class ProtocolParameter extends AbstractEnum
{
	/**
	 * After the column come the min and max, the default text, an index, the color row, the unit,
	 * an optional label formatter and then the description; INTERFACE may hold 1 to 140 and has no
	 * unit.
	 */
	public static final ProtocolParameter INTERFACE     = new ProtocolParameter("INTERFACE", 0, new NamedColumn(Strings.INTERFACE_LABEL.format(new String[0]), false), 1, 140, "", 0, 0, "", "");
	public static final ProtocolParameter TYPE          = new ProtocolParameter("TYPE", 1, new NamedColumn(Strings.TYPE_LABEL.format(new String[0]), false), 1, 3, "", 1, 0, "", "");
	public static final ProtocolParameter NAME          = new ProtocolParameter("NAME", 2, new NamedColumn(Strings.NAME_LABEL.format(new String[0]), false), 1, 140, "", 3, 0, "", "");
	public static final ProtocolParameter MRRU          = new ProtocolParameter("MRRU", 3, new NamedColumn("MRRU", false), 64, 1525, Strings.SIZE_UNITS.format(new String[0]), 4, 1, "B", "");
	public static final ProtocolParameter FRAGMENT      = new ProtocolParameter("FRAGMENT", 4, new NamedColumn(Strings.FRAGMENT_LABEL.format(new String[0]), false), 0, 1, "", 5, 2, "", "");
	public static final ProtocolParameter FRAGMENT_SIZE = new ProtocolParameter("FRAGMENT_SIZE", 5, new NamedColumn(Strings.FRAGMENT_SIZE_LABEL.format(new String[0]), false), 20, 9000, Strings.SIZE_UNITS.format(new String[0]), 6, 2, "B", "");
	public static final ProtocolParameter SEQUENCE_SIZE = new ProtocolParameter("SEQUENCE_SIZE", 6, new NamedColumn(Strings.SEQUENCE_SIZE_LABEL.format(new String[0]), false), 0, 1, "", 7, 3, "", "");
	/**
	 * ACFC and PFC pass a label formatter, so each localized label is the column name run through
	 * that format rather than the plain name.
	 */
	public static final ProtocolParameter ACFC = new ProtocolParameter("ACFC", 7, new NamedColumn("ACFC", false), 0, 1, "", 8, 4, "", Strings.ACFC_FORMAT, "");
	public static final ProtocolParameter PFC = new ProtocolParameter("PFC", 8, new NamedColumn("PFC", false), 0, 1, "", 9, 5, "", Strings.PFC_FORMAT, "");
	public static final ProtocolParameter MUX_ENABLE = new ProtocolParameter("MUX_ENABLE", 9, new NamedColumn("MUX", false), 0, 1, "", 10, 0, "", "");
	public static final ProtocolParameter TX_FRAME_SIZE = new ProtocolParameter("TX_FRAME_SIZE", 10, new NamedColumn(Strings.TX_FRAME_SIZE_LABEL.format(new String[0]), false), 64, 4000000, Strings.TX_FRAME_SIZE_UNITS.format(new String[0]), 11, 0, "", "");
	public static final ProtocolParameter MAX_MUX_FRAME_SIZE = new ProtocolParameter("MAX_MUX_FRAME_SIZE", 11, new NamedColumn(Strings.MAX_MUX_FRAME_SIZE_LABEL.format(new String[0]), false), 512, 9000, Strings.SIZE_UNITS.format(new String[0]), 12, 0, "B", "");
	public static final ProtocolParameter MAX_SUB_FRAME_SIZE = new ProtocolParameter("MAX_SUB_FRAME_SIZE", 12, new NamedColumn(Strings.MAX_SUB_FRAME_SIZE_LABEL.format(new String[0]), false), 100, 9000, Strings.SIZE_UNITS.format(new String[0]), 13, 0, "B", "");
	public static final ProtocolParameter MAX_SUB_FRAMES = new ProtocolParameter("MAX_SUB_FRAMES", 13, new NamedColumn(Strings.MAX_SUB_FRAMES_LABEL.format(new String[0]), false), 2, 140, "", 14, 0, "", "");
	/**
	 * Although not public or final, these two are listed in $VALUES and are registered like the
	 * other constants.
	 */
	private static ProtocolParameter TRIBS_LOCATION = new ProtocolParameter("TRIBS_LOCATION", 14, new NamedColumn(Strings.TRIBS_LOCATION_LABEL.format(new String[0]), false), 1, 135, "", 15, 0, "", "");
	private static ProtocolParameter TRIBS_NUMBER = new ProtocolParameter("TRIBS_NUMBER", 15, new NamedColumn(Strings.TRIBS_NUMBER_LABEL.format(new String[0]), false), 1, 135, "", 16, 0, "", "");
	
	public static final ProtocolParameter EGRESS_VID_ENABLE = new ProtocolParameter("EGRESS_VID_ENABLE", 16, new NamedColumn(Strings.EGRESS_VID_ENABLE_LABEL.format(new String[0]), false), 0, 1, "", 17, 6, "", "");
	public static final ProtocolParameter EGRESS_VID = new ProtocolParameter("EGRESS_VID", 17, new NamedColumn("Egress VID", false), 0, 4095, "", 18, 6, "", "");

	public static final ProtocolParameter INGRESS_VID_ENABLE = new ProtocolParameter("INGRESS_VID_ENABLE", 18, new NamedColumn(Strings.INGRESS_VID_ENABLE_LABEL.format(new String[0]), false), 0, 1, "", 19, 8, "", "");
	public static final ProtocolParameter INGRESS_VID = new ProtocolParameter("INGRESS_VID", 19, new NamedColumn(Strings.INGRESS_VID_LABEL.format(new String[0]), false), 1, 4095, "", 20, 8, "", "");
	public static final ProtocolParameter PHC_ENABLE = new ProtocolParameter("PHC_ENABLE", 20, new NamedColumn("IP Header Compression", false), 0, 1, "", 21, 6, "", "");
	public static final ProtocolParameter PHC_MAX_HEADER_SIZE = new ProtocolParameter("PHC_MAX_HEADER_SIZE", 21, new NamedColumn("Max Header Size", false), 60, 168, "", 22, 6, "", "");
	public static final ProtocolParameter PHC_MAX_TIME = new ProtocolParameter("PHC_MAX_TIME", 22, new NamedColumn("Max Time", false), 1, 255, "", 23, 6, "", "");
	public static final ProtocolParameter PHC_MAX_PERIOD = new ProtocolParameter("PHC_MAX_PERIOD", 23, new NamedColumn("Max Period", false), 1, 65536, "", 24, 6, "", "Maximum number of sequential packets with compressed headers.");
	public static final ProtocolParameter INGRESS_VID_VALID = new ProtocolParameter("INGRESS_VID_VALID", 24, new NamedColumn("Valid VID", false), 0, 1, "", 25, 6, "", "");

	/**
	 * The array order must match the ordinals 0 through 24 passed as the second constructor
	 * argument. It is declared after every constant, so none of its entries is still null when it
	 * is built.
	 */
	private static final ProtocolParameter $VALUES[] = 
		{
			INTERFACE, TYPE, NAME, MRRU, FRAGMENT, FRAGMENT_SIZE, SEQUENCE_SIZE, ACFC, 
			PFC, MUX_ENABLE, TX_FRAME_SIZE, MAX_MUX_FRAME_SIZE, MAX_SUB_FRAME_SIZE, MAX_SUB_FRAMES, 
			TRIBS_LOCATION, TRIBS_NUMBER, EGRESS_VID_ENABLE, EGRESS_VID, INGRESS_VID_ENABLE, INGRESS_VID, PHC_ENABLE, PHC_MAX_HEADER_SIZE, PHC_MAX_TIME, PHC_MAX_PERIOD, INGRESS_VID_VALID
		};

	private ProtocolParameter(String s, int i, NamedColumn label, int min, 
			int max, String units, int index, int row, String unit, String description)
	{     
		// Delegates with a null formatter, which makes the localized label equal the plain column
		// name.
		this(s, i, label, min, max, units, index, row,unit, null, description);
	}
	
	private ProtocolParameter(String s, int i, NamedColumn label, int min, 
			int max, String units, int index, int row, String unit, LabelFormatter format, String desc) {
		super(s, i);
		this.label = label;
		this.min = min;
		this.max = max;
		defaultText = units;
		// The row argument is stored as the color index, so constants sharing a row share a color;
		// EGRESS_VID and the PHC settings, for example, all use row 6.
		colorIndex = row;
		this.unit = unit;
		description = desc;
		// The localized label is computed once, here, from label.getName().
		if (format != null)
			localizedLabel =format.format(new String[]{ label.getName()});
		else localizedLabel = label.getName();
	}


	public final String getLabel()
	{
		return label.getName();
	}

	public final String getLocalizedLabel() {
		return localizedLabel;
	}
	
	public final int getMin()
	{
		return min;
	}

	public final int getMax()
	{
		return max;
	}

	public final String getDefaultText()
	{
		// Holds the sixth constructor argument: the localized size-units text for byte-sized
		// settings, the TX_FRAME_SIZE units text for that setting, and an empty string otherwise.
		return defaultText;
	}

	public final Color getColor()
	{
		// The modulo wraps rows beyond the palette length, and the rows used here run from 0 to 8,
		// so the index is never negative; each color is tinted by 0.75.
		return LabeledWidget.tint(Palette.COLORS[colorIndex % Palette.COLORS.length], 0.75D);
	}

	public final String getUnit()
	{
		// "B" for MRRU, FRAGMENT_SIZE, MAX_MUX_FRAME_SIZE and MAX_SUB_FRAME_SIZE, and an empty
		// string for every other constant.
		return unit;
	}

	/**
	 * The abridged unit, for cells too narrow for the full text (e.g. "B" for MRRU).
	 */
	public final String getShortUnit()
	{
		return unit;
	}

	public final String getDescription()
	{
		// Empty for every constant except PHC_MAX_PERIOD.
		return description;
	}

	/**
	 * Column whose name backs getLabel and, through the optional formatter, the localized label.
	 */
	private final NamedColumn label;
	private final int min;
	private final int max;
	private final String defaultText;
	private final String description;
	private final String unit;
	private final int colorIndex;
	private final String localizedLabel;

	static
	{
		// Cloning the array gives AbstractEnum its own copy, so $VALUES stays private to this
		// class.
		AbstractEnum.register($VALUES.clone(), ProtocolParameter.class);
	}
}
