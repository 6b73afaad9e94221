/*
 * Builds and maintains a Swing panel that shows one group view per tree of contexts. The groups
 * are laid out either as a vertical stack or in a two-row layout with circuit highlighting. The
 * constructor wires many value cells to two update helpers, whose callbacks run when those cells
 * change, and hooks selection, click and hierarchy listeners. rebuildGroups sorts and filters the
 * trees, builds a view for each through the recursive buildGroupRecursive, buildChildren and
 * createLeaf helpers, and registers every view in the two-way map. updateDisplays then collects
 * connection pairs from two tables, grouped by link, and hands them to the highlight manager.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import portal.publishers.ConstantBinding;
import portal.publishers.FilteredTable;
import portal.publishers.MutableTable;
import portal.publishers.NoopCallback;
import portal.publishers.PublisherUpdater;
import portal.publishers.RowFilter;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.Mode;
import wmt.common.gui.utilities.ConstraintsBuilder;
import syviza.definition.MibDefinitions;

public final class ItemListPanel {

	final ComponentPanel3 holder;
	private final WidgetUpdateHelper leftPanel;
	private final WidgetUpdateHelper rightPanel;
	final ValueCell displayPublisher;
	final Scope context;
	final ValueCell sortedPublisher;
	final ComponentOptions layoutOptions;
	final SubscriptionRegistry listener;
	private final Table filterPublisher;
	final CircuitHighlightManager itemPanel;
	final ComponentRegistry groupFilter;
	final SlotProtectionManager typeIndex;
	final ValueCell applicability;
	/**
	 * Maps tree ids to their built views. Each rebuild clears it and fills it again.
	 */
	final TwoWayMap componentMap;
	private final ValueCell displayMap;
	private final Table sortKeys;
	private final ValueCell viewState;
	/**
	 * Key of the context to keep in view. setContext sets it, and so does rebuildGroups when the
	 * panel is dirty and the key matched no shown tree.
	 */
	ConnectableKey context2;
	/**
	 * Group views from the last rebuild. It stays null until the first rebuild, and while it is
	 * null updateDisplays does nothing.
	 */
	List items;
	/**
	 * Set by markDirty. The next rebuild then picks a new context2 if the current one matched no
	 * tree, and clears this flag.
	 */
	boolean dirty;
	private ValueCell headerPublisher;
	private WidgetUpdateHelper headerPanel;
	ValueCell titlePublisher;
	private final RowFilter publisherFactory;
	final ValueCell rootPublisher;

	public ItemListPanel(Scope context,
			SubscriptionRegistry listener) {
		// Uses a constant applicability built from DefaultApplicability, together with default
		// component options.
		this(context, new ConstantBinding(new DefaultApplicability(),
				(byte) 0), listener, new ComponentOptions());
	}

	public ItemListPanel(Scope context,
			ValueCell publisherFactory, SubscriptionRegistry listener,
			ComponentOptions layoutOptions) {
		// AcceptAllFilter2 serves as the row filter for the connectable table.
		this(context, publisherFactory, new AcceptAllFilter2(), listener,
				layoutOptions);
	}

	public ItemListPanel(Scope context,
			ValueCell publisherFactory, RowFilter table,
			SubscriptionRegistry listener, ComponentOptions layoutOptions) {
		super();
		holder = new ComponentPanel3();
		leftPanel = new WidgetUpdateHelper();
		rightPanel = new WidgetUpdateHelper();
		componentMap = new TwoWayMap();
		headerPanel = new WidgetUpdateHelper();
		titlePublisher = DataSourceAdapter.createProvider(context);
		viewState = ModelStatus.createUnitPublisher(context);
		this.publisherFactory = table;
		headerPublisher = CircuitEditPanel.createSourceBundle(context);
		// The header helper watches only the source bundle, and its callback does nothing.
		headerPanel.attachAll(new Subscribable[] { headerPublisher },
				holder.getPanel(), new NoopCallback());
		// Collapsible layouts get 6-pixel side borders with no top or bottom border. Other layouts
		// get 6 pixels on all sides.
		if (layoutOptions.isCollapsible())
			holder.getPanel().setBorder(
					BorderFactory.createEmptyBorder(0, 6, 0, 6));
		else
			holder.getPanel().setBorder(
					BorderFactory.createEmptyBorder(6, 6, 6, 6));
		this.context = context;
		// The value of this cell is cast to ObjectFilter in rebuildGroups to decide which trees
		// are shown.
		applicability = publisherFactory;
		this.listener = listener;
		itemPanel = new CircuitHighlightManager(holder, context,
				layoutOptions);
		this.listener.getSource().addValueListener(new ResultListener(this));
		this.listener.getSource().addChangeListener(
				new ContextUpdateListener(this));
		// Only resizable options install the context menu. Its last flag is the inverse of
		// isSelected.
		if (layoutOptions.isResizable()) {
			SelectionController source = this.listener.getSource();
			ContextMenuBuilder2 contextMenu;
			(contextMenu = new ContextMenuBuilder2(
					holder.getPanel(), this.context.getConnection(),
					ContextMenuBuilder2.diagnosticViews, true, !layoutOptions
							.isSelected())).addContributor(new MenuBuilder(
					holder.getPanel(), this.context));
			source.addClickListener(new ContextMenuHandler(this, contextMenu));
		}
		this.layoutOptions = layoutOptions;
		displayPublisher = AccountSource
				.forAccount(context);
		groupFilter = ComponentRegistry
				.forScope(context);
		typeIndex = SlotProtectionManager
				.getInstance(context);
		rootPublisher = publisherFor(context);
		sortedPublisher = groupFilter.getChangeNotifier();
		// Connectable rows filtered by the RowFilter given to this constructor, and read later by
		// updateDisplays.
		filterPublisher = FilteredTable.filter(
				PublisherUtil.connectablesOf(context), this.publisherFactory);
		sortKeys = PublisherFactory8.createSource(context);
		displayMap = ConnectionInfo
				.createDisplayMap(this.context);
		// The two helpers watch overlapping sets of cells. The right one also watches the
		// connection tables, the display map and the view state that updateDisplays reads.
		leftPanel.attachAll(new Subscribable[] { displayPublisher, groupFilter,
				typeIndex, sortedPublisher, applicability, rootPublisher,
				titlePublisher }, holder.getPanel(),
				new CompletionAction2(this));
		rightPanel.attachAll(new Subscribable[] { displayPublisher,
				groupFilter, typeIndex, rootPublisher, sortedPublisher,
				applicability, filterPublisher, sortKeys, displayMap,
				viewState }, holder.getPanel(), new RefreshAction10(this));
		RevalidatingListener revalidatingListener = new RevalidatingListener(
				this);
		holder.getPanel().addHierarchyListener(
				new VisibilityListener(this, revalidatingListener));
	}

	/**
	 * Unfiltered scalar cell for the status root under the scope's root. rebuildGroups passes it
	 * to buildGroup, and createLeaf and isDefaultView read its value as a Decimal.
	 */
	public static ValueCell publisherFor(Scope context) {
		ValueCell pub;
		pub = context.root().scalarNoFilter(MibDefinitions.statusRoot);
		return pub;
	}

	/**
	 * After dropping the suffix, an ODU id is replaced by its slot. The result is false until the
	 * component registry settles. A slot is applicable when its presenter is mode-consistent. Once
	 * the protection manager settles, a ring or protection id is applicable only if it has a
	 * selection and some member is applicable, checked recursively. Any other id, including a ring
	 * seen before the manager settles, counts as applicable.
	 */
	private boolean hasApplicable(ContextId id) {
		ContextId baseId;
		if ((baseId = id.withoutSuffix()).isOdu())
			baseId = baseId.getSlot();
		if (!groupFilter.isSettled())
			return false;
		if (baseId.isSlot()) {
			StatusPresenter p;
			p = groupFilter.resolveContext(baseId);
			return p.isModeConsistent();
		}
		if (typeIndex.isSettled() && baseId.isRingOrProtection()) {
			ProtectionInfo protection;
			if ((protection = typeIndex
					.getProtectionInfo2(baseId)).hasSelection())
				for (Iterator iterator = protection
						.getItems().iterator(); iterator.hasNext();) {
					ContextId member;
					member = (ContextId) iterator.next();
					if (hasApplicable(member))
						return true;
				}

			return false;
		}
		return true;
	}

	/**
	 * Queues a ValidateRunnable on the event dispatch thread instead of running it during the
	 * current call.
	 */
	final void refreshLater() {
		SwingUtilities.invokeLater(new ValidateRunnable(this));
	}

	final void updateDisplays() {
		// Nothing can be shown before the first rebuild.
		if (items == null)
			return;
		// Maps each link to the list of its connection pairs. In each loop below, the update
		// clause adds the pair through putIfAbsent after the body has built it.
		HashMap map = new HashMap();
		// Both tables need the display map. While the map is unsettled, non-collapsible layouts
		// still receive the current items, with an empty group map.
		if (displayMap.isSettled()) {
			if (filterPublisher.isSettled()) {
				ConnectionPair pair;
				for (Iterator iterator = SendRadioObjectTask
						.iteratorOf(PublisherUpdater
								.createView(filterPublisher)); iterator
						.hasNext(); ((List) CollectionUtils.putIfAbsent(map, pair
						.getLink(), new ArrayList())).add(pair)) {
					MutableTable row;
					BundleConnectable connectable;
					IntegerRange range;
					BundleConnectable connectable1;
					IntegerRange range1;
					row = (MutableTable) iterator.next();
					// Each filtered row holds two endpoints, each made of a connectable and an
					// integer range, in the columns named by PublisherUtil.connectablePairs.
					connectable = (BundleConnectable) row.getValue2(PublisherUtil.connectablePairs[0].first);
					range = (IntegerRange) row.getValue2(PublisherUtil.connectablePairs[0].second);
					connectable1 = (BundleConnectable) row.getValue2(PublisherUtil.connectablePairs[1].first);
					range1 = (IntegerRange) row.getValue2(PublisherUtil.connectablePairs[1].second);
					pair = new ConnectionPair(displayFor(connectable),
							range, displayFor(connectable1), range1, ((Boolean) row.getValue2(CircuitPlanner.universalProperty))
									.booleanValue());
				}
			}
			// This table also needs the view state, because its boolean is passed to createDisplay
			// for endpoints that have no display-map entry.
			if (sortKeys.isSettled() && viewState.isSettled()) {
				ConnectionPair pair;
				for (Iterator iterator = SendRadioObjectTask
						.iteratorOf(PublisherUpdater
								.createView(sortKeys)); iterator.hasNext(); ((List) CollectionUtils
						.putIfAbsent(map, pair.getLink(), new ArrayList()))
						.add(pair)) {
					MutableTable row = (MutableTable) iterator.next();
					BundleConnectable connectable = (BundleConnectable) row
							.getValue2(PublisherFactory8.flagA);
					IpAddressPair address = (IpAddressPair) row
							.getValue2(PublisherFactory8.flagC);
					row.getValue2(PublisherFactory8.flagD);
					ConnectionInfo display = createDisplay(
							connectable,
							address,
							(ContextId) row
									.getValue2(PublisherFactory8.flagE),
							((Boolean) viewState.getValue()).booleanValue());
					// The second endpoint reuses the same address and context-id columns. Only its
					// connectable column differs.
					connectable = (BundleConnectable) row
							.getValue2(PublisherFactory8.flagB);
					address = (IpAddressPair) row
							.getValue2(PublisherFactory8.flagC);
					row.getValue2(PublisherFactory8.flagD);
					// Pairs from this table always carry false as their last flag, while the first
					// table takes that flag from the universal property column.
					pair = new ConnectionPair(
							display,
							createDisplay(
									connectable,
									address,
									(ContextId) row
											.getValue2(PublisherFactory8.flagE),
									((Boolean) viewState.getValue())
											.booleanValue()), false);
				}

			}
		}
		// Only non-collapsible layouts pass the items and the group map to the highlight manager.
		if (!layoutOptions.isCollapsible()) {
			itemPanel.setCircuits(items);
			itemPanel.setGroups(map);
		}
	}

	private ConnectionInfo displayFor(BundleConnectable connectable) {
		return ConnectionInfo
				.makeDisplay((Map) displayMap.getValue(), connectable);
	}

	/**
	 * Uses the display map's entry when there is one. Otherwise, a sub-connectable root gets a
	 * label built from the slot number of id and the address, and any other connectable gets an
	 * unknown display.
	 */
	private ConnectionInfo createDisplay(BundleConnectable connectable,
			IpAddressPair address, ContextId id, boolean unnamed) {
		ConnectionInfo result;
		if ((result = (ConnectionInfo) ((Map) displayMap.getValue())
				.get(connectable)) == null) {
			if (connectable.isSubConnectableRoot()) {

				boolean acCode;
				// A remote or remote-secondary mode selects the RAC prefix, and any other mode
				// selects DAC.
				if (connectable.getMode().isRemote()
						|| connectable.getMode().isRemoteSecondary())
					acCode = true;
				else
					acCode = false;
				String s;
				// For example, a remote root in slot 3 gives "RAC 3 @ " followed by the address
				// presentation.
				s = (new StringBuffer()).append(acCode ? "RAC" : "DAC")
						.append(" ").append(id.getSlotNumber()).append(" @ ")
						.append(address.getPresentation(true)).toString();
				result = new ConnectionInfo(connectable,
						s, connectable.getContextId()
								.getLabel(), "", ListBinding
								.valueOf(-1L), address);
			} else {

				result = ConnectionInfo.makeUnknown(connectable,
						false, unnamed);
			}
		}
		return result;
	}

	/**
	 * The same as buildGroup, under the name the comparison panel uses.
	 */
	public static ViewHost buildTree(
			AdTree tree, Scope context,
			ComponentRegistry componentTree, SlotProtectionManager typeIndex,
			ValueCell publisherFactory, ComponentOptions options,
			SubscriptionRegistry listener, TwoWayMap componentMap) {
		return buildGroup(tree, context, componentTree, typeIndex, publisherFactory, options,
				listener, componentMap);
	}

	/**
	 * Starts the recursion with the tree as its own display tree and with both flags true, so the
	 * top node is always wrapped in a ColorMixer. The result is configured only when listener is
	 * not null.
	 */
	public static ViewHost buildGroup(
			AdTree tree, Scope context,
			ComponentRegistry componentTree, SlotProtectionManager typeIndex,
			ValueCell publisherFactory, ComponentOptions options,
			SubscriptionRegistry listener, TwoWayMap componentMap) {
		ViewHost group;
		group = buildGroupRecursive(tree, tree, true, true,
				context, componentTree, typeIndex, publisherFactory, options,
				componentMap);
		if (listener != null)
			group.configure(tree, listener, options
					.getFrameworkCategories());
		return group;
	}

	/**
	 * Builds the view for one tree node. When the boolean options is false, the size is dropped
	 * from the ComponentOptions held in componentTree. typeIndex is the two-way map where each
	 * built view is registered under the node's id.
	 */
	private static ViewHost buildGroupRecursive(
			AdTree tree, AdTree display, boolean apply, boolean options,
			Scope context, ComponentRegistry vr,
			SlotProtectionManager s, ValueCell applicability,
			ComponentOptions componentTree, TwoWayMap typeIndex) {
		Scope childContext;
		ViewHost result;
		childContext = context.withScope(tree);
		if (!options)
			componentTree = componentTree
					.withSize((Dimension) null);
		// A ring or protection node becomes a ColorMixer over one recursively built view per
		// child. Children are built with options false, and with apply true only when the node's
		// protection selection is hidden or internal.
		if (tree.getAd().isRingOrProtection()) {

			List elements;
			elements = new ArrayList();
			AdTree[] children = tree.getChildren();
			int count = children.length;
			for (int idx = 0; idx < count; idx++) {

				AdTree child;
				child = children[idx];
				MessageLevel level;
				level = s.getProtectionInfo2(
						tree.getAd()).getSelection();
				elements.add(buildGroupRecursive(child,
						display,
						(level.isHidden()
								|| level.isInternal() ? true
								: false), false,
						context, vr, s,
						applicability, componentTree,
						typeIndex));
			}

			boolean noGroup;
			// The last ColorMixer argument is 1 when no node in the subtree has an ODU first
			// child, and 0 otherwise.
			if (!containsGroup(tree))
				noGroup = true;
			else
				noGroup = false;
			result = new ColorMixer(display,
					childContext,
					(ViewHost[]) elements.toArray(new ViewHost[0]),
					componentTree, (noGroup ? 1 : 0));
		} else {

			// Other nodes are built by buildChildren and are wrapped in a ColorMixer only when
			// apply is true. There the flag is 1 when the node's own first child is not an ODU.
			result = buildChildren(tree, display,
					context, vr, applicability,
					componentTree);
			if (apply) {
				boolean noGroupChild;
				if (!hasGroupChild(tree)) {
					noGroupChild = true;
				} else {
					noGroupChild = false;
				}
				result = new ColorMixer(display,
						childContext,
						(new ViewHost[] { result }),
						componentTree, (noGroupChild ? 1 : 0));
			}
		}
		// Every view built here is registered under its node's id, whether wrapped or not,
		// including views built for children during recursion.
		typeIndex.register(tree.getAd(), result);
		return result;
	}

	/**
	 * Collects the node's own leaf, then one leaf per child. When the node is a default view,
	 * children other than IDU are skipped. ODU children are also kept as the top-right leaf, or as
	 * the bottom-right leaf when their suffix is BETA.
	 */
	private static ViewHost buildChildren(
			AdTree tree, AdTree display, Scope context,
			ComponentRegistry vr, ValueCell publisher,
			ComponentOptions componentsHelper) {
		List elements;
		ViewHost leaf;
		elements = new ArrayList();
		if ((leaf = createLeaf(tree, context, vr,
				publisher, componentsHelper)) != null)
			elements.add(leaf);
		ViewHost topRight;
		ViewHost bottomRight;
		topRight = null;
		bottomRight = null;
		AdTree[] children;
		for (int count = (children = tree.getChildren()).length, idx = 0; idx < count; idx++) {

			AdTree child;
			child = children[idx];
			if (!(isDefaultView(publisher, tree.getAd()) && child
					.getAd() != ContextId.IDU)) {

				ViewHost childLeaf;
				childLeaf = createLeaf(child, context, vr,
						publisher, componentsHelper);
				ContextId childId;
				if ((childId = child.getAd()).isOdu())
					if (childId.getSuffixType() == Mode.BETA)
						bottomRight = childLeaf;
					else
						topRight = childLeaf;
				elements.add(childLeaf);
			}
		}

		// When the first child is an ODU and a BETA ODU was seen, the composite gets exactly four
		// cells: the leaf, top-right, an empty cell and bottom-right, any of which may be null.
		// Otherwise it gets all collected leaves.
		if (hasGroupChild(tree))
			if (bottomRight != null)
				return new CompositePanel(tree,
						new ViewHost[] { leaf, topRight, null, bottomRight },
						2, componentsHelper);
			else
				return new CompositePanel(
						tree,
						(ViewHost[]) elements.toArray(new ViewHost[0]),
						2,
						componentsHelper);
		// Without an ODU first child, terminal or IDU nodes become a grid of the collected leaves.
		// Any other node becomes a single leaf made by a fresh createLeaf call.
		if (tree.getAd().isTerminalOrIdu())
			return new GridPanel(
					tree,
					componentsHelper, (ViewHost[]) elements.toArray(new ViewHost[0]));
		else
			return createLeaf(tree, context, vr,
					publisher, componentsHelper);
	}

	/**
	 * Checks only the first child, so a node with no children returns false.
	 */
	private static boolean hasGroupChild(AdTree element) {
		AdTree children[] = element.getChildren();
		if (children.length > 0 && children[0].getAd().isOdu())
			return true;
		else
			return false;
	}

	/**
	 * Depth-first search of the whole subtree for any node whose first child is an ODU.
	 */
	private static boolean containsGroup(AdTree element) {
		if (hasGroupChild(element))
			return true;
		AdTree children[] = element.getChildren();
		int count = children.length;
		for (int idx = 0; idx < count; idx++) {
			AdTree child = children[idx];
			if (containsGroup(child))
				return true;
		}

		return false;
	}

	/**
	 * Terminal nodes get no leaf and return null. A StatusCellView is used when the presenter is
	 * not mode-consistent or its state is remote, when the node is the slot whose number equals
	 * the settled Decimal value of index, or when isDefaultView holds. Otherwise a DevicePanel is
	 * used. For example, an index settled at 4 and slot 4 give a StatusCellView.
	 */
	private static ViewHost createLeaf(
			AdTree tree, Scope context, ComponentRegistry vr,
			ValueCell index, ComponentOptions helper) {
		Scope newContext;
		ContextId id;
		if ((id = tree.getAd()) == ContextId.TERMINAL)
			return null;
		StatusPresenter p;
		newContext = context.withScope(tree);
		if (!(p = vr.resolveContext(id)).isModeConsistent()
				|| p.getState().isRemote())
			return new StatusCellView(newContext, helper);

		if (index.isSettled() && id.isSlot()
				&& ((Decimal) index.getValue()).intValue() == id.getSlotNumber())
			return new StatusCellView(newContext, helper);

		if (isDefaultView(index, id))
			return new StatusCellView(newContext, helper);
		else
			return new DevicePanel(newContext, helper);
	}

	/**
	 * True only for terminal or IDU ids while index is settled at zero. An unsettled index never
	 * counts as default.
	 */
	private static boolean isDefaultView(ValueCell index,
			ContextId id) {

		if (index.isSettled() && id.isTerminalOrIdu()
				&& ((Decimal) index.getValue()).intValue() == 0)
			return true;
		else
			return false;
	}

	public final JComponent getComponent() {
		return holder.getPanel();
	}

	/**
	 * Returns null when no circuit is at the event point. Otherwise the point is converted between
	 * the holder panel and itself.
	 */
	public final Point translatePoint(MouseEvent e) {
		Point point;
		if ((point = itemPanel.locateCircuit(e
				.getSource(), e.getPoint())) == null)
			return null;
		else
			return SwingUtilities.convertPoint(holder.getPanel(), point,
					holder.getPanel());
	}

	public final BundleConnectable getItemAt(MouseEvent e) {
		return itemPanel.findCircuitAt(e.getSource(),
				e.getPoint());
	}

	/**
	 * Uses integer halving. In a 101-pixel-wide panel, x of 49 counts as left and x of 50 does
	 * not.
	 */
	public final boolean isLeftHalf(Point display) {
		if (display.x < holder.getPanel().getWidth() / 2)
			return true;
		else
			return false;
	}

	/**
	 * Stores the key for the next rebuild, then passes it to the registry's release.
	 */
	public final void setContext(ConnectableKey context) {
		this.context2 = context;
		if (listener != null)
			listener.release(context);
	}

	public final void markDirty() {
		dirty = true;
	}

	/**
	 * Shows the given trees, one group view each; the same as rebuildGroups.
	 */
	final void setListValues(List trees) {
		rebuildGroups(this, trees);
	}

	/**
	 * Empties the list: no group views are shown.
	 */
	public final void clear() {
		setListValues(new ArrayList());
	}

	/**
	 * Both static entry points resolve to hasApplicable on the given panel.
	 */
	static boolean containsContext(ItemListPanel panel, ContextId id) {
		return isApplicable(panel, id);
	}

	static boolean isApplicable(ItemListPanel panel, ContextId id) {
		return panel.hasApplicable(id);
	}

	// Builds one group view per applicable tree, then lays the groups out again.
	static void rebuildGroups(ItemListPanel panel, List trees) {
		AdTree[] sorted;
		// The trees are copied into an array and sorted with TreeNodeComparator, so the caller's
		// list keeps its order.
		Arrays.sort(sorted = (AdTree[]) trees.toArray(new AdTree[trees.size()]),
				new TreeNodeComparator());
		List groups = new ArrayList();
		// Old views and subscriptions are cleared first, because buildGroup registers each new
		// view in componentMap and configures the registry again.
		panel.componentMap.clear();
		panel.listener.unsubscribeAll();
		boolean contextFound = false;
		for (int idx = 0; idx < sorted.length; idx++) {
			AdTree tree = sorted[idx];
			if (((ObjectFilter) panel.applicability.getValue()).applies(tree)) {
				// contextFound records whether any shown tree contains the stored context2.
				if (panel.context2 != null
						&& tree.containsContext(panel.context2.getContextId()))
					contextFound = true;
				ViewHost group;
				if ((group = buildGroup(tree, panel.context, panel.groupFilter,
						panel.typeIndex, panel.rootPublisher,
						panel.layoutOptions, panel.listener,
						panel.componentMap)) != null)
					groups.add(group);
			}
		}
		// When the panel is dirty and context2 matched no tree, context2 becomes the first
		// applicable tree's id and dirty is cleared. If no tree applies, both stay unchanged.
		if (panel.dirty && !contextFound) {
			for (int idx = 0; idx < sorted.length; idx++) {
				AdTree tree = sorted[idx];
				if (((ObjectFilter) panel.applicability.getValue()).applies(tree)) {
					panel.context2 = new ConnectableKey(tree.getAd());
					panel.dirty = false;
					break;
				}
			}
		}
		// Each registered context id gets an extra single-node group when its tree applies and its
		// presenter has a device but no secondary device. The presenter is resolved only after the
		// filter accepts the id, and there is no check against the sorted trees above.
		for (Iterator iterator = panel.groupFilter.getContextIds().iterator(); iterator
				.hasNext();) {
			ContextId id = (ContextId) iterator.next();
			StatusPresenter presenter;
			if (((ObjectFilter) panel.applicability.getValue())
					.applies(new AdTree(id))
					&& (presenter = panel.groupFilter.resolveContext(id))
							.getSecondaryDevice() == DeviceType.noneType
					&& presenter.getDevice() != DeviceType.noneType)
				groups.add(buildGroup(new AdTree(id), panel.context,
						panel.groupFilter, panel.typeIndex,
						panel.rootPublisher, panel.layoutOptions,
						panel.listener, panel.componentMap));
		}
		// items is replaced before the layout work, so the updateDisplays call below sees the new
		// groups.
		panel.items = groups;
		panel.holder.clear();
		// With no groups, only the options' empty component is shown, at the north of a border
		// layout, if there is one. updateDisplays is not called in that case.
		if (groups.isEmpty()) {
			panel.holder.setLayout(new BorderLayout(6, 6));
			Component component;
			if ((component = panel.layoutOptions.getEmptyComponent()) != null)
				panel.holder.add(1, component, "North");
		} else {
			// Collapsible mode stacks the groups in rows numbered from 0, with a gap flag on every
			// row after the first. Otherwise each group serves as its own constraint in a
			// TwoRowLayout tied to the highlight manager.
			if (panel.layoutOptions.isCollapsible())
				panel.holder.setLayout(new VerticalStackLayout());
			else
				panel.holder.setLayout(new TwoRowLayout(60, 12,
						panel.itemPanel));
			int row = 0;
			for (Iterator iterator = groups.iterator(); iterator.hasNext();) {
				ViewHost group = (ViewHost) iterator.next();
				if (panel.layoutOptions.isCollapsible()) {
					panel.holder.add(1, group.getComponent(),
							new ConstraintsBuilder(0, row, (byte) 0).withGaps(
									row > 0, false, false, false).build());
					row++;
					continue;
				}
				panel.holder.add(1, group.getComponent(), group);
			}
			panel.updateDisplays();
		}
		// Validation is queued and a repaint is requested whether or not any groups were built.
		panel.refreshLater();
		panel.holder.getPanel().repaint();
	}
}
