/*
 * Describes a column set by its code list and turns a config tree into report sections. There is
 * one section for the config node and one optional section for each child, each built by a
 * ReportBuilder with fixed object definitions. The code array decides the title through identity
 * checks against the static tables, and whether the builder is told the set is standard. The
 * SensorProvider methods forward to the title, section, startable and weight methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ProtocolColumnSet implements ColumnSet, SensorProvider {

	private final AdTree config;
	private final PublisherDatabase context;
	private final int[] codes;
	private final int mode;
	private final boolean startable;
	private static final int[] STANDARD_CODES, GROUP_CODES, PRIORITY_CODES, START_CODES; 
	static {
		// The getters return these same arrays, and describeCodes compares by identity, so a
		// caller must pass the returned array itself, not a copy, to get the start or priority
		// titles.
		STANDARD_CODES = new int[] {1, 64, 75, 76, 13, 4, 2, 5, 25, 12, 65};
		GROUP_CODES = new int[] {59, 60, 61, 62, 68, 63, 64, 12, 65};
		PRIORITY_CODES = new int[] {66, 67, 78, 69, 79, 70, 80, 71, 81, 77};
		START_CODES = new int[] {73, 74};
	}

	public ProtocolColumnSet(int mode, AdTree config, PublisherDatabase context,
													 boolean startable, int[] codes) {
		this.mode = mode;
		this.startable = startable;
		this.codes = codes;
		this.context = context;
		this.config = config;
	}

	public static int[] getStandardCodes() {
		return STANDARD_CODES;
	}

	public static int[] getGroupCodes() {
		return GROUP_CODES;
	}

	public static int[] getPriorityCodes() {
		return PRIORITY_CODES;
	}

	public static int[] getStartCodes() {
		return START_CODES;
	}

	public final String describeCodes() {
		// Identity check: only the START_CODES array itself, not an equal copy, gets the start
		// title.
		if (codes == START_CODES) return Strings.START_CODES_TITLE.format(new String[0]);
		StringBuffer buf = new StringBuffer();
		// && binds tighter than ||, so the prefix applies when the first code is 59, or when the
		// array is GROUP_CODES or PRIORITY_CODES itself. Example: a copy of PRIORITY_CODES starts
		// with 66 and gets no prefix, while a copy of GROUP_CODES still gets one.
		boolean prefix = codes != null && codes.length > 0 &&
										 codes[0] == GROUP_CODES[0] ||
										 codes == GROUP_CODES || codes == PRIORITY_CODES;
		String prefix2 = prefix ? Strings.CODES_PREFIX.format(new String[0]) + " " : "";
		return buf.append(prefix2).append(Strings.CODES_TITLE.format(new String[0])).toString();
	}

	public final String describeStartable() {
		StringBuffer buf = new StringBuffer();
		// A set that is not startable gets just the title.
		String prefix = startable ? "Startable" : "";
		return buf.append(prefix).append(Strings.STARTABLE_TITLE.format(new String[0])).toString();
	}

	public final boolean isStartable() {
		return startable;
	}

	public final int getWeight() {
		return 10;
	}

	/**
	 * The column set as a section of a panel (see CombinedSource): its title, its sections, its
	 * startable flag and its weight under the SensorProvider names.
	 */
	public final String getName() {
		return describeCodes();
	}

	public final ArbGroup[] getSensors(ViewSwitcher switcher) {
		return createSections(switcher);
	}

	public final boolean isEnabled() {
		return isStartable();
	}

	public final int getOrder() {
		return getWeight();
	}

	// one section for the config and one for each of its children
	public final ArbGroup[] createSections(ViewSwitcher lw) {
		// The config's own section comes first with optional false, then each child in order with
		// optional true.
		List sections = new ArrayList();
		sections.add(buildSection(config, false, lw));
		final AdTree[] children = config.getChildren();
		final int len = children.length;
		for (int i=0; i < len; i++) {
			sections.add(buildSection(children[i], true, lw));
		}
		return (ArbGroup[]) sections.toArray(new ArbGroup[] {});
	}

	public static Pair createHeader(Scope scope, int record) {
			// Builds a temporary column set over the scope's tree, with mode 0, not startable, and
			// the single record as its code list, then asks its builder for that record's binding.
			final AdTree config = scope.getScope();
			final ProtocolColumnSet pcs =
					new ProtocolColumnSet(0, config, scope.getConnection(), false,
																new int[] {record});
			final ReportBuilder ml = pcs.createBuilder(config, false, new ViewSwitcher());
			return ml.bindingFor(record);
	}

	private ArbGroup buildSection(AdTree section, boolean optional,
																ViewSwitcher lw) {
		final ReportBuilder ml = createBuilder(section, optional, lw);
		return ml.getModel();
	}

	private ReportBuilder createBuilder(AdTree section, boolean optional,
																			ViewSwitcher lw) {
		// The header title comes from describeCodes, so it follows the same code-array rules.
		final GroupHeader ht = new GroupHeader(mode, describeCodes());
		final PublisherDatabase lc = context;
		final ObjectDef def1 = MibDefinitions.PRIMARY_OBJECT;
		final ObjectDef def2 = MibDefinitions.SECONDARY_OBJECT;
		final ObjectDef before = MibDefinitions.BEFORE_OBJECT, after = MibDefinitions.AFTER_OBJECT;
		final ObjectDef type1 = MibDefinitions.TYPE_OBJECT;
		final ObjectDef type2 = MibDefinitions.ALTERNATE_TYPE_OBJECT;
		// The standard flag is true when the first code is 1, the first of STANDARD_CODES; a null
		// array gives false, but an empty one throws ArrayIndexOutOfBoundsException here, although
		// describeCodes accepts it.
		return new ReportBuilder(ht, section, lw, lc, def1, def2, before,
																after, type1, type2, optional, 1500, startable,
																codes != null && codes[0] == STANDARD_CODES[0], codes);
	}

}
