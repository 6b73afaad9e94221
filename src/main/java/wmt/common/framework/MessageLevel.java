/*
 * Defines a fixed set of message levels, each with a title, a code, an icon, a default enabled
 * flag and a sort rank, plus a registry that looks levels up by code. Its predicates test identity
 * against the constants to sort levels into overlapping groups, and its label and describe methods
 * build display text from localized strings. Once all the constants exist, the static block
 * derives the list of levels that are neither hidden nor internal.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.Strings;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.utilities.Icons;

public final class MessageLevel extends EnumBase
{
	/**
	 * The registry is built with the table and factory classes of this package, and
	 * MessageLevelTable resolves code 0 to NONE.
	 */
	public static final EnumRegistry registry = new MessageLevelTable(Strings.MESSAGE_LEVELS.format(), MessageLevel.class, new MessageLevelFactory());

	/**
	 * Sort key used by compareTo in place of the code. DETAIL and PROBLEM both have rank 14, so
	 * they compare equal.
	 */
	private final int           rank;
	/**
	 * Starts from the constructor's active flag, and no method here changes it.
	 */
	private       boolean enabled;

	/**
	 * Prevent construction outside this package.
	 *
	 * @param title  title of the level
	 * @param num    the associated index
	 * @param icon   an icon to represent the message level
	 * @param active whether active by default
	 * @param rank   how to order this MessageLevel, lower ranks sort first
	 */
	MessageLevel(String title, int num, final ImageLoader icon, boolean active, int rank)
	{
		// The icon is loaded once, when the level is built, and is handed to EnumBase together
		// with the title and code.
		super(title, num, icon.loadIcon());

		enabled   = active;
		this.rank = rank;
	}

	/**
	 * Ranks do not follow the codes. WARNING (code 0x06, rank 2) sorts before NOTICE (code 0x04,
	 * rank 3), and no declared level has rank 4.
	 */
	public static final MessageLevel INFO      = new MessageLevel(Strings.INFO.format(), 0x02, Icons.ICON_STANDARD, true, 1);
	public static final MessageLevel WARNING   = new MessageLevel(Strings.WARNING.format(), 0x06, Icons.ICON_STANDARD, true, 2);
	public static final MessageLevel NOTICE    = new MessageLevel(Strings.NOTICE.format(), 0x04, Icons.ICON_STANDARD, true, 3);
	public static final MessageLevel ERROR     = new MessageLevel(Strings.ERROR.format(), 0x08, Icons.ICON_ALERT, true, 5);
	public static final MessageLevel FAILURE   = new MessageLevel(Strings.FAILURE.format(), 0x09, Icons.ICON_ALERT, true, 6);
	public static final MessageLevel FATAL     = new MessageLevel(Strings.FATAL.format(), 0x0a, Icons.ICON_ALERT, true, 7);
	public static final MessageLevel SEVERE    = new MessageLevel(Strings.SEVERE.format(), 0x0b, Icons.ICON_ALERT, true, 8);
	public static final MessageLevel EMERGENCY = new MessageLevel(Strings.EMERGENCY.format(), 0x0f, Icons.ICON_ALERT, true, 9);
	/**
	 * DEBUG and NONE are the only declared levels that start disabled.
	 */
	public static final MessageLevel DEBUG     = new MessageLevel(Strings.DEBUG.format(), 0x07, Icons.ICON_WARN, false, 10);
	public static final MessageLevel NONE      = new MessageLevel(Strings.NONE.format(), 0x01, Icons.ICON_NONE, false, 11);
	public static final MessageLevel TRACE     = new MessageLevel(Strings.TRACE.format(), 0x0d, Icons.ICON_ERROR, true, 12);
	public static final MessageLevel VERBOSE   = new MessageLevel(Strings.VERBOSE.format(), 0x0e, Icons.ICON_WARN, true, 13);
	public static final MessageLevel DETAIL    = new MessageLevel(Strings.DETAIL.format(), 0x10, Icons.ICON_STANDARD, true, 14);
	public static final MessageLevel PROBLEM   = new MessageLevel(Strings.PROBLEM.format(), 0x11, Icons.ICON_ALERT, true, 14);
	public static final MessageLevel UNKNOWN   = new MessageLevel(Strings.UNKNOWN.format(), 0x12, Icons.ICON_STANDARD, true, 15);

	/**
	 * The same levels under the lower-case names that most callers use.
	 */
	public static final MessageLevel info = INFO;
	public static final MessageLevel warning = WARNING;
	public static final MessageLevel notice = NOTICE;
	public static final MessageLevel error = ERROR;
	public static final MessageLevel failure = FAILURE;
	public static final MessageLevel fatal = FATAL;
	public static final MessageLevel severe = SEVERE;
	public static final MessageLevel emergency = EMERGENCY;
	public static final MessageLevel debug = DEBUG;
	public static final MessageLevel none = NONE;
	public static final MessageLevel trace = TRACE;
	public static final MessageLevel verbose = VERBOSE;
	public static final MessageLevel detail = DETAIL;
	public static final MessageLevel problem = PROBLEM;
	public static final MessageLevel unknown = UNKNOWN;
	/** The level given to the main slot of a split layout (shown, not hidden). */
	public static final MessageLevel primary = INFO;

	/**
	 * The lettered types name the levels in declaration order (A = INFO, B = WARNING, C = NOTICE,
	 * D = ERROR, E = FAILURE, F = FATAL, G = SEVERE, H = EMERGENCY).
	 */
	public static final MessageLevel TYPE_B = WARNING;
	public static final MessageLevel TYPE_D = ERROR;
	public static final MessageLevel TYPE_G = SEVERE;
	public static final MessageLevel TYPE_H = EMERGENCY;

	public static final List visibleLevels;          // levels that are neither hidden nor internal

	/**
	 * Static initializers run in textual order, so this block must stay below the constants.
	 * Placed above them, it would find the constant fields still null.
	 */
	static
	{
		// establish available levels
		List<MessageLevel> available = new ArrayList<MessageLevel>();

		for (MessageLevel level : (List<MessageLevel>) allLevels())
		{
			if (!level.isHidden())
				available.add(level);
		}
		// Leaves out DEBUG, VERBOSE and TRACE, the hidden and internal levels.
		visibleLevels = visibleLevelsOnly();
	}

	/**
	 * Orders levels by rank. INFO (1) against ERROR (5) gives -4, so INFO sorts first, and levels
	 * made by the factory have rank -1 and sort before every declared level. Objects that are not
	 * MessageLevel instances fall back to EnumBase's comparison.
	 */
	public final int compareTo(Object obj)
	{
		if (obj instanceof MessageLevel)
			return rank - ((MessageLevel) obj).rank;
		else
			return super.compareTo(obj);
	}

	/**
	 * DEBUG and VERBOSE get the hidden label, NONE an empty one, UNKNOWN a capability name, and
	 * every other level the same default label.
	 */
	public final String getLabel()
	{
		if (isHidden()) return Strings.HIDDEN_LABEL.format();
		else
		if (this == NONE)
			return "";
		else
		if (this == UNKNOWN)
			return syviza.definition.RfConfigT1Capability.main.getName();
		else
			return Strings.DEFAULT_LABEL.format();
	}

	/**
	 * Makes the same choice as getLabel, but uses the detail strings and a different capability
	 * name for UNKNOWN.
	 */
	public final String getDetailLabel()
	{
		if (isHidden()) return Strings.HIDDEN_DETAIL_LABEL.format();
		else
		if (this == NONE)
			return "";
		else
		if (this == UNKNOWN)
		{
			return syviza.definition.RfConfigT1Capability.diversity.getName();
		}
		else
			return Strings.DEFAULT_DETAIL_LABEL.format();
	}

	public final String appendLabel(String text)
	{
		String label = getLabel();
		return joinLabel(text, label);
	}

	public final String appendDetailLabel(String text)
	{
		String label = getDetailLabel();
		return joinLabel(text, label);
	}

	/**
	 * Appends the label in parentheses only when it is non-empty. Text "Link" with label "X" gives
	 * "Link (X)", while NONE's empty label leaves "Link" unchanged.
	 */
	private static String joinLabel(String text, String label)
	{
		StringBuffer  result = new StringBuffer();
		result.append(text);
		if (!label.equals(""))
		{
			result.append(" (");
			result.append(label);
			result.append(")");
		}
		return result.toString();
	}

	/**
	 * Because this and the predicates below compare identity with the constants, a level built by
	 * the factory is never one of the listed levels.
	 */
	public final boolean isHighSeverity()
	{
		return this == SEVERE || this == FATAL || this == EMERGENCY;
	}

	/**
	 * True only for INFO and NOTICE, and isSplit below builds on it.
	 */
	public final boolean isUrgent()
	{
		return this == INFO || this == NOTICE;
	}

	public final boolean isActionable()
	{
		return this == INFO || this == NOTICE || this == WARNING;
	}

	/**
	 * Every level gets the first sentence, and a second sentence with a level-specific prefix
	 * follows only for some levels. FATAL, SEVERE, EMERGENCY, NONE, TRACE, DETAIL and UNKNOWN get
	 * the first sentence alone.
	 */
	public final String describe(String header, String particular)
	{
		StringBuffer result = new StringBuffer();
		result.append(Strings.DESCRIBE_PREFIX.format() + " ");
		result.append(particular);
		result.append(Strings.DESCRIBE_SEPARATOR.format() + " ");
		result.append(header);
		result.append(Strings.DESCRIBE_SUFFIX.format());

		// INFO and NOTICE share one prefix, and in both sentences the particular comes before the
		// header.
		if (this == INFO || this == NOTICE)
		{
			result.append(Strings.INFO_PREFIX.format() + " ");
			result.append(particular);
			result.append(Strings.DESCRIBE_JOIN.format() + " ");
			result.append(header);
			result.append(".");
		}
		else
		if (this == WARNING)
		{
			result.append(Strings.WARNING_PREFIX.format() + " ");
			result.append(particular);
			result.append(Strings.DESCRIBE_JOIN.format() + " ");
			result.append(header);
			result.append(".");
		}
		else
		if (this == FAILURE || this == ERROR || this == PROBLEM)
		{
			result.append(Strings.ERROR_PREFIX.format() + " ");
			result.append(particular);
			result.append(Strings.DESCRIBE_JOIN.format() + " ");
			result.append(header);
			result.append(".");
		}
		else
		if (isHidden())
		{
			// Only DEBUG and VERBOSE reach this branch.
			result.append(Strings.HIDDEN_PREFIX.format() + " ");
			result.append(particular);
			result.append(Strings.DESCRIBE_JOIN.format() + " ");
			result.append(header);
			result.append(".");
		}
		return result.toString();
	}

	public final boolean isWarningLike()
	{
		return this == FAILURE || this == ERROR;
	}

	public final boolean isRecoverable()
	{
		return this == WARNING || this == FAILURE;
	}

	/**
	 * getLabel, getDetailLabel, describe and the visible-level list all branch on this test.
	 */
	public final boolean isHidden()
	{
		return this == DEBUG || this == VERBOSE;
	}

	public final boolean isErrorLike()
	{
		return this == WARNING || this == INFO || this == NOTICE;
	}

	/**
	 * Swaps DEBUG for VERBOSE and WARNING for TRACE, and getDemoted undoes exactly these two. So
	 * demoting a promoted level gives back the original, and every other level maps to itself both
	 * ways.
	 */
	public final MessageLevel getPromoted()
	{
		if (this == DEBUG) return VERBOSE;
		else if (this == WARNING) return TRACE;
		else return this;
	}

	public final MessageLevel getDemoted()
	{
		if (this == VERBOSE) return DEBUG;
		else
		if (this == TRACE) return WARNING;
		else
			return this;
	}

	/**
	 * VERBOSE is both internal and hidden, so it is excluded from the visible levels on two
	 * counts.
	 */
	public final boolean isInternal()
	{
		return this == TRACE || this == VERBOSE;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final boolean isNotNone()
	{
		// Identity test, so only the NONE constant itself returns false.
		return this != MessageLevel.NONE;
	}

	/**
	 * True for the levels whose scope is split between a primary and a secondary side: all but
	 * INFO, NOTICE and NONE, which show the whole scope in one panel (as LinkPluginConfigView
	 * shows them).
	 */
	public final boolean isSplit()
	{
		return !isUrgent() && isNotNone();
	}

	public final boolean isStrong()
	{
		return this == INFO || this == WARNING;
	}

	/**
	 * Builds a new list on each call from EnumBase's values for this class. Each entry is cast, so
	 * the registered values must be MessageLevel instances.
	 */
	private static List allLevels()
	{
		List<MessageLevel> levels = new ArrayList<MessageLevel>();
		for (EnumBase level : EnumBase.getValues(MessageLevel.class))
		{
			levels.add((MessageLevel) level);
		}
		return levels;
	}

	/**
	 * Filters allLevels and keeps the order it returns.
	 */
	private static List visibleLevelsOnly()
	{
		List<MessageLevel> levels = new ArrayList<MessageLevel>();
		for (MessageLevel level : (List<MessageLevel>) allLevels())
		{
			if (!level.isHidden() && !level.isInternal())
				levels.add(level);
		}

		return levels;
	}
}
