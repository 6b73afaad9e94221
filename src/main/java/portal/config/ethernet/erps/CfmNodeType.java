/*
 * Enum-style set of nine CFM tree node kinds, each constant built from a subclass of its own with
 * a fixed ordinal, an array of attribute pairs and an optional icon loaded once at construction.
 * The attribute pairs link a table row to a context: matches tests a row against a context, and
 * buildSnapshot copies a row's values into a new context, both keyed by the pairs. Subclasses
 * supply descriptions and filters and report found rows through publishResult. collect turns
 * whichever of the four CFM tables are present into list bindings.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;
import portal.publishers.ColumnValueGetter;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueRow;

import unnamed.AbstractEnum;
import unnamed.Decimal;
import unnamed.ListBinding;
import unnamed.ObjectFilter;
import unnamed.PairHolder;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ImageLoader;

import syviza.definition.Tables;

public abstract class CfmNodeType extends AbstractEnum {
	public static final CfmNodeType root = new MaintDomainType("root", 0);
	public static final CfmNodeType domain = new MaintAssociationType("domain",
			1, EthernetOamFactory.domainJoinKey());
	public static final CfmNodeType domainAssociation = new EndPointType(
			"domainAssociation", 2, EthernetOamFactory.associationListKeys());
	public static final CfmNodeType maintEndPointList = new EndPointColumn(
			"maintEndPointList", 3, EthernetOamFactory.endPointKeys());
	public static final CfmNodeType maintEndPoint = new PortColumn(
			"maintEndPoint", 4);
	public static final CfmNodeType loopback = new CountColumn("loopback", 5,
			Icons.loopbackIcon);
	public static final CfmNodeType linkTrace = new StatusColumn("linkTrace",
			6, Icons.linkTraceIcon);
	public static final CfmNodeType frameLossStats = new ModeColumn(
			"frameLossStats", 7, Icons.statisticsIcon);
	public static final CfmNodeType delayStats = new StateColumn("delayStats",
			8, Icons.statisticsIcon);

	private final PairHolder attributes[];
	private final Icon icon;

	// Registers the constants with the enum base class.
	static {
		// The static block runs after the field initializers above it, so every constant exists
		// when this array is built; the array lists them in ordinal order, 0 to 8.
		AbstractEnum.registerValues(new CfmNodeType[] { root, domain,
				domainAssociation, maintEndPointList, maintEndPoint, loopback,
				linkTrace, frameLossStats, delayStats }, CfmNodeType.class);
	}

	CfmNodeType(String name, int ordinal, PairHolder attributes[]) {
		this(name, ordinal, null, attributes);
	}

	CfmNodeType(String name, int ordinal, ImageLoader imageLoader,
			PairHolder attributes[]) {
		super(name, ordinal);
		this.attributes = attributes;
		icon = imageLoader == null ? null : imageLoader.loadIcon();
	}

	/**
	 * A null table adds no entry, so the list holds zero to four bindings in domain, association,
	 * end point list, end point order. Each binding pins its own index column plus the second
	 * columns of the previous constant's attributes, all set to zero; the domain binding has none.
	 * The parameter domain hides the constant of that name, hence the qualified
	 * CfmNodeType.domain.
	 */
	protected final List collect(Tables.Dot1AGCfmMaintDomain domain,
			Tables.Dot1AGCfmMaintAssociationCfg association,
			Tables.Dot1AGCfmMaintEndPointList endPointList,
			Tables.Dot1AGCfmMaintEndPointCfg endPoint) {
		final ArrayList result = new ArrayList();
		addEntry(result, domain, domain == null ? null : domain.index(),
				Decimal.ZERO);
		addEntry(result, association, association == null ? null : association
				.index(), Decimal.ZERO, CfmNodeType.domain.attributes);
		addEntry(result, endPointList, endPointList == null ? null
				: endPointList.identifier(), Decimal.ZERO,
				domainAssociation.attributes);
		addEntry(result, endPoint, endPoint == null ? null : endPoint
				.ifindex(), Decimal.ZERO, maintEndPointList.attributes);
		return result;
	}

	private static void addEntry(ArrayList dst, Table table, ColumnRow index,
			Decimal instance, PairHolder... extraColumns) {
		if (table != null) {
			final List columns = new ArrayList();
			final ValueRow context = new ValueRow();
			for (final PairHolder x : extraColumns) {
				context.setValue(x.getSecond(), Decimal.ZERO);
				columns.add(x.getSecond());
			}
			context.setValue(index, instance);
			columns.add(index);
			dst.add(new ListBinding(table, new RowValues(context), columns));
		}
	}

	ValueRow createContext(ColumnValueGetter parentContext) {
		return null;
	}

	abstract String describe(boolean writable, RowValues context);

	String describeWithPeer(boolean writable, RowValues context,
			RowValues peerContext) {
		return describe(writable, context);
	}

	abstract ObjectFilter createFilter(RowValues context,
			ChoosableTable choosable, List columns, RowValues result[]);

	/**
	 * Every pair must agree: the row's Decimal in the pair's second column must equal the
	 * context's value for the first. An empty attribute array matches any row; a null or
	 * non-Decimal table cell throws instead of returning false.
	 */
	public final boolean matches(Table table, RowValues context, int row) {
		for (PairHolder attribute : attributes)
			if (!((Decimal) table.getValue(row, attribute.getSecond()))
					.equals(context.getValue2(attribute.getFirst())))
				return false;
		return true;
	}

	/**
	 * Reads each pair's first column and writes its second, so the snapshot is keyed the way
	 * matches reads table rows.
	 */
	public final ValueRow buildSnapshot(ColumnValueGetter tableRow) {
		final ValueRow context = new ValueRow();
		for (final PairHolder attribute : attributes)
			context.setValue(attribute.getSecond(), tableRow
					.getValue2(attribute.getFirst()));
		return context;
	}

	/**
	 * result serves as an out-parameter: when it is null the context is added to the choosable
	 * table as a new row, otherwise it needs at least one slot and the context goes into slot 0.
	 */
	protected static void publishResult(ChoosableTable choosable,
			RowValues context, RowValues result[]) {
		if (result == null)
			choosable.addRow(context);
		else
			result[0] = context;
	}

	public abstract List evaluate(Tables.Dot1AGCfmMaintDomain domain,
			Tables.Dot1AGCfmMaintAssociationCfg association,
			Tables.Dot1AGCfmMaintEndPointList endPointList,
			Tables.Dot1AGCfmMaintEndPointCfg endPoint);

	/**
	 * The name of the card that shows nodes of this type: the constant's name.
	 */
	public final String cardName() {
		return name();
	}

	/**
	 * Returns the array itself, not a copy, so a change made by a caller is seen by every user of
	 * this constant.
	 */
	public final PairHolder[] getAttributes() {
		return attributes;
	}

	public Icon getIcon(RowValues context) {
		return icon;
	}
}
