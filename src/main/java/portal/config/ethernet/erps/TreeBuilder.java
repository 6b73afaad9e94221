/*
 * Builds a tree of OamTreeItem nodes from four CFM tables and two Boolean cells, and rebuilds it
 * on each operate call. The lower three tables are first indexed by their join keys. Each domain
 * row then becomes a node whose children are its associations, their end point lists and, for
 * lists that have end points, optional loopback, link trace and statistics leaves. Validity flows
 * upward: a node is valid only if its own checks pass and every child is valid. The root wraps all
 * domain nodes, and the operation has no inverse.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import portal.publishers.Operation;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.ui.widgets.LabeledCharField;
import portal.ui.widgets.ValueTree;

import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.PublisherHelper;

import syviza.definition.CfmMaFormat;
import syviza.definition.CfmMdFormat;
import syviza.definition.ClientMEGLevel;
import syviza.definition.MEPDirection;

final class TreeBuilder implements Operation {
	private final CeOamTables.EndPointList endPointList;
	private final CeOamTables.DomainAssociation domainAssociation;
	private final CeOamTables.Domain domain;
	private final CeOamTables.MaintEndPoint maintEndPoint;
	private final boolean showLoopback;
	private final ValueCell enabledSupplier;
	private final ValueCell statsSupplier;

	public TreeBuilder(CeOamTables.EndPointList endPointList,
			CeOamTables.DomainAssociation domainAssociation,
			CeOamTables.Domain domain,
			CeOamTables.MaintEndPoint maintEndPoint, boolean showLoopback,
			ValueCell enabledSupplier, ValueCell statsSupplier) {
		this.endPointList = endPointList;
		this.domainAssociation = domainAssociation;
		this.domain = domain;
		this.maintEndPoint = maintEndPoint;
		this.showLoopback = showLoopback;
		this.enabledSupplier = enabledSupplier;
		this.statsSupplier = statsSupplier;
	}

	/**
	 * Lists every source that operate reads, tables and flag cells alike.
	 */
	public final Stateful[] getOperands() {
		return new Stateful[] { domain, domainAssociation, endPointList,
				maintEndPoint, enabledSupplier, statsSupplier };
	}

	/**
	 * Associations are found by looking up the domain row's join key values in the prebuilt index;
	 * a domain with none gets an empty child list and, since allValid of an empty list is true,
	 * counts as valid.
	 */
	private static ValueTree buildDomainNode(boolean globallyEnabled,
			boolean showLoopback, boolean statsSupplier, RowValues domain,
			Map domainAssociation, Map endPointList, Map maintEndPoint) {
		List children = new ArrayList();
		List associations;
		if ((associations = (List) domainAssociation.get(PublisherHelper
				.collectSources(domain, EthernetOamFactory.domainJoinKey()))) != null)
			for (final RowValues association : (List<RowValues>) associations)
				children.add(buildDomainAssociationNode(globallyEnabled,
						showLoopback, statsSupplier, domain, association,
						endPointList, maintEndPoint));
		return new ValueTree(new OamTreeItem(CfmNodeType.domain, domain,
				allValid(children), globallyEnabled), children);
	}

	private static boolean allValid(List children) {
		for (final ValueTree x : (List<ValueTree>) children)
			if (!((OamTreeItem) x.getValue()).isValid())
				return false;
		return true;
	}

	/**
	 * Association validity combines four checks: names allowed by CfmDomainPanel, the MEG ID
	 * check, the CCM check and the validity of every end point list kept as a child; lists that
	 * come back null are left out.
	 */
	private static ValueTree buildDomainAssociationNode(
			boolean globallyEnabled, boolean showLoopback, boolean statsSupplier,
			RowValues domain, RowValues domainAssociation, Map endPointList,
			Map maintEndPoint) {
		List children = new ArrayList();
		List endPoints;
		if ((endPoints = (List) endPointList.get(PublisherHelper.collectSources(
				domainAssociation, EthernetOamFactory.associationListKeys()))) != null)
			for (final RowValues endPoint : (List<RowValues>) endPoints) {
				ValueTree node;
				if ((node = buildEndPointListNode(globallyEnabled, showLoopback,
						statsSupplier, domain, domainAssociation, endPoint,
						maintEndPoint)) != null)
					children.add(node);
			}
		final CfmMdFormat format = (CfmMdFormat) domain
				.getValue2(EthernetOamFactory.domain.format());
		final CfmMaFormat maFormat = (CfmMaFormat) domainAssociation
				.getValue2(EthernetOamFactory.domainAssociation.format());
		final boolean nameOK = CfmDomainPanel.isAllowed(globallyEnabled,
				format, (ByteArrayKey) domain
						.getValue2(EthernetOamFactory.domain.name()),
				(ByteArrayKey) domainAssociation
						.getValue2(EthernetOamFactory.domainAssociation.name()));
		final ByteArrayKey megIdIcc = (ByteArrayKey) domainAssociation
				.getValue2(EthernetOamFactory.domainAssociation.megIdIcc());
		final ByteArrayKey megIdUmc = (ByteArrayKey) domainAssociation
				.getValue2(EthernetOamFactory.domainAssociation.megIdUmc());
		// Both MEG ID cells must be non-null. Both empty passes and exactly one empty fails. When
		// both are set, each must use only valid field characters and the ICC must start with a
		// letter. For example, ICC set with UMC empty gives false.
		boolean iccEmpty = megIdIcc.getBytes().length == 0;
		boolean umcEmpty = megIdUmc.getBytes().length == 0;
		final boolean megIdOK;
		if (!iccEmpty && !umcEmpty) {
			if (NameValidator.containsAllChars(megIdIcc.getBytes(),
					LabeledCharField.validChars)
					&& NameValidator.containsAllChars(megIdUmc.getBytes(),
							LabeledCharField.validChars)) {
				new NameValidator();
				// new String decodes the ICC bytes with the platform default charset.
				megIdOK = NameValidator.startsWithLetter(new String(megIdIcc
						.getBytes()));
			} else
				megIdOK = false;
		} else
			megIdOK = iccEmpty && umcEmpty;
		// Fails only when the domain format is not none and the association uses the ICC format.
		final boolean ccmSet = format == CfmMdFormat.none
				|| maFormat != CfmMaFormat.ICC;
		return new ValueTree(new OamTreeItem(CfmNodeType.domainAssociation,
				domainAssociation, nameOK && megIdOK && ccmSet
						&& allValid(children), globallyEnabled), children);
	}

	/**
	 * Returns null only when loopback leaves are wanted but the list has no end points, so such
	 * lists drop out of the tree; without loopback they still appear as valid leaves.
	 */
	private static ValueTree buildEndPointListNode(boolean globallyEnabled,
			boolean showLoopback, boolean statsSupplier, RowValues domain,
			RowValues domainAssociation, RowValues endPointList,
			Map maintEndPoint) {
		List children = new ArrayList();
		List endPoints;
		if ((endPoints = (List) maintEndPoint.get(PublisherHelper.collectSources(
				endPointList, EthernetOamFactory.endPointKeys()))) != null) {
			// Loopback and link trace leaves come with loopback display; the two statistics leaves
			// also need both the global flag and the statistics flag.
			if (showLoopback) {
				children.add(new ValueTree(new OamTreeItem(
						CfmNodeType.loopback, endPointList, endPoints, true,
						globallyEnabled)));
				children.add(new ValueTree(new OamTreeItem(
						CfmNodeType.linkTrace, endPointList, endPoints, true,
						globallyEnabled)));
				if (globallyEnabled && statsSupplier) {
					children.add(new ValueTree(new OamTreeItem(
							CfmNodeType.frameLossStats, endPointList,
							endPoints, true, globallyEnabled)));
					children.add(new ValueTree(new OamTreeItem(
							CfmNodeType.delayStats, endPointList, endPoints,
							true, globallyEnabled)));
				}
			}
			boolean nameOK = true;
			final ClientMEGLevel clientMegLevel = (ClientMEGLevel) domain
					.getValue2(EthernetOamFactory.domain.clientMegLevel());
			// AIS warnings apply when the global flag is set and the domain's client MEG level is
			// NotConfigured. VID warnings apply when the association's primary VLAN is 0, which
			// needs a non-null Decimal there.
			final boolean emitAISWarn = globallyEnabled
					&& clientMegLevel == ClientMEGLevel.NotConfigured;
			final boolean emitVIDWarn = ((Decimal) domainAssociation
					.getValue2(EthernetOamFactory.domainAssociation
							.primaryVlanId())).intValue() == 0;
			final CeOamTables.MaintEndPoint proxy = (CeOamTables.MaintEndPoint) TableProxy
					.createProxy(CeOamTables.MaintEndPoint.class);
			for (final RowValues row : (List<RowValues>) endPoints) {
				final Boolean validity = (Boolean) row.getValue2(proxy.valid());
				// A missing valid flag counts as invalid, and once nameOK turns false it stays
				// false for the rest of the loop.
				nameOK = nameOK && validity != null && validity.booleanValue();
				final Boolean ais = (Boolean) row.getValue2(proxy
						.aisCapability());
				final Decimal primaryVid = (Decimal) row.getValue2(proxy
						.primaryVid());
				final MEPDirection direction = (MEPDirection) row
						.getValue2(proxy.direction());
				// Under an AIS warning, any end point with AIS capability on invalidates the list;
				// a missing capability cell is skipped.
				if (emitAISWarn && ais != null)
					nameOK = nameOK && !ais.booleanValue();
				// Under a VID warning, an end point with primary VID 0 must point DOWN; for
				// example, VLAN 0 with an end point at VID 0 facing any other way makes the list
				// invalid.
				if (emitVIDWarn && primaryVid != null
						&& primaryVid.intValue() == 0)
					nameOK = nameOK && direction == MEPDirection.DOWN;
			}
			return new ValueTree(new OamTreeItem(CfmNodeType.maintEndPointList,
					endPointList, endPoints, nameOK, globallyEnabled),
					children);
		}
		return showLoopback ? null : new ValueTree(new OamTreeItem(
				CfmNodeType.maintEndPointList, endPointList, true,
				globallyEnabled), children);
	}

	public final void inverse(Object value) {
	}

	/**
	 * The three indexes are built once per call and shared by all domain nodes. Both flag cells
	 * must hold non-null Booleans. With no domain rows, the root is valid and has no children.
	 */
	public final Object operate() {
		final List children = new ArrayList();
		boolean nameOK = true;
		final Map associationsIndex = PublisherHelper.buildIndex(
				domainAssociation, EthernetOamFactory.domainJoinKey());
		final Map endPointIndex = PublisherHelper.buildIndex(endPointList,
				EthernetOamFactory.associationListKeys());
		final Map maintEndPointIndex = PublisherHelper.buildIndex(maintEndPoint,
				EthernetOamFactory.endPointKeys());
		for (int i = 0; i < domain.size2(); i++) {
			final ValueTree tree = buildDomainNode(
					((Boolean) enabledSupplier.getValue()).booleanValue(),
					showLoopback,
					((Boolean) statsSupplier.getValue()).booleanValue(),
					new RowValues(domain, i), associationsIndex, endPointIndex,
					maintEndPointIndex);
			nameOK = nameOK && ((OamTreeItem) tree.getValue()).isValid();
			children.add(tree);
		}
		return new ValueTree(new OamTreeItem(CfmNodeType.root, null, nameOK,
				((Boolean) enabledSupplier.getValue()).booleanValue()),
				children);
	}
}
