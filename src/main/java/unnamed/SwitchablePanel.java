/*
 * Builds a selector panel with two item lists. The left list is fed by a create-context node over
 * the selection, protection manager and registry. The right list is fed by a context-lookup node
 * over the protection manager, registry, account relay and tree view; it sits in a scroll pane
 * handed to a dropdown popup whose content is placed beside the left list. The selection collector
 * is shared state: it drives ContextChangeListener and is one of the sources attached to
 * ContextRefresher. A card layout swaps the left list for a disabled grey placeholder when the
 * panel is disabled. The applies node, built from the lookup node and relay, is published as the
 * output source.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import portal.publishers.CompositePublisher2;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.StandardCollector;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.DropdownPopup;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.ThemeColors;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.views.MouseClickHandler;
import wmt.common.gui.views.ToggleGroupPanel;

public final class SwitchablePanel
	extends ToggleGroupPanel
{
	/**
	 * Starts with the selected and header-only flags; the constructor adds the data source, and
	 * the right list receives withoutResize() of the result.
	 */
	private ComponentOptions options = new ComponentOptions().withSelected().withHeaderOnly();
	final DropdownPopup popup;
	final ItemListPanel leftItems;
	private final ItemListPanel rightItems;
	/**
	 * Refreshables called in insertion order by contextChanged; addListener keeps the list free of
	 * duplicates.
	 */
	final List listeners = new ArrayList();
	private final JScrollPane scrollPane;
	private JPanel cardPanel = new JPanel();
	private CardLayout cardLayout = new CardLayout();
	private JComponent blankPanel = new JPanel();
	private MouseClickHandler clickHandler;
	final SlotProtectionManager protectionManager;
	/**
	 * Holds the current ContextBinding; getSelection returns null while it is unsettled.
	 */
	final CompositePublisher2 selection = new StandardCollector();
	private final ValueCell createContextPublisher;
	final ValueCell contextPublisher;
	final ValueCell dataSource;
	/** The parameter map that a context binding carries (the scope's display map, dataSource). */
	final ValueCell parameterSource;
	private final WidgetUpdateHelper updateHelper = new WidgetUpdateHelper();
	final ComponentRegistry registry;
	private final SelectionController leftSelection = new SelectionController(Messages.leftTitle.format(new String[0]));
	private final SelectionController rightSelection = new SelectionController(Messages.rightTitle.format(new String[0]));
	final WidgetUpdateHelper componentHelper = new WidgetUpdateHelper();
	final Stateful view;
	private OperationNode appliesNode;

	public SwitchablePanel(final Scope scope, final TreeRuleBase treeBuilder)
	{
		super(new FormLayout());
		// The protection manager, registry, data source and view must exist before the operation
		// nodes and helpers below, which take them as operands.
		this.protectionManager = SlotProtectionManager.getInstance(scope);
		this.registry = ComponentRegistry.forScope(scope);
		this.dataSource = DataSourceAdapter.createProvider(scope);
		// The parameter source is the same cell object as dataSource.
		this.parameterSource = this.dataSource;
		this.view = treeBuilder.createView(scope);
		this.options = this.options.withDataSource(treeBuilder, this.view, this.protectionManager, this.registry);
		this.updateHelper.attach(this.selection, this, new ContextChangeListener(this));
		final ValueCell relay = AccountSource.forAccount(scope);
		this.createContextPublisher = new OperationNode(new CreateContextOperation(this), this.selection, this.protectionManager, this.registry);
		// filterNonNull drops any null among the four operands, for example a null view from
		// createView, so the lookup node is built from the rest.
		this.contextPublisher = new OperationNode(new ContextLookupOperation(this, treeBuilder, relay), (Stateful[]) CollectionUtils.filterNonNull(new Stateful[] {this.protectionManager, this.registry, relay, this.view}));
		this.appliesNode = new OperationNode(new AppliesCheck(this, relay), this.contextPublisher, relay);
		// The six sources, minus any nulls, are attached to ContextRefresher through the component
		// helper, so changes in the selection, relay or data source all reach it.
		this.componentHelper.attachAll((Subscribable[]) CollectionUtils.filterNonNull(new Subscribable[] {this.protectionManager, this.registry, this.selection, relay, this.dataSource, this.view}), this, new ContextRefresher(this, treeBuilder));
		(this.clickHandler = new MouseClickHandler()).disableDoubleClick(false);
		// The left list reads the create-context node and the right list reads the lookup node;
		// each reports through its own SelectionController, whose changes go to an ActionRunner2.
		this.leftItems = new ItemListPanel(scope, this.createContextPublisher, new SubscriptionRegistry(this.leftSelection), this.options);
		this.rightItems = new ItemListPanel(scope, this.contextPublisher, new SubscriptionRegistry(this.rightSelection), this.options.withoutResize());
		this.leftSelection.addChangeListener(new ActionRunner2(this, this.leftSelection));
		this.rightSelection.addChangeListener(new ActionRunner2(this, this.rightSelection));
		this.scrollPane = new PreferredSizeScrollPane(this, PanelFactory.createDockedPanel(this.rightItems.getComponent(), "West"));
		// Horizontal scrolling is turned off, and the vertical unit increment is 30 pixels.
		this.scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		this.scrollPane.getVerticalScrollBar().setUnitIncrement(30);
		this.scrollPane.setBorder(null);
		this.popup = new DropdownPopup(this.scrollPane, this);
		// The placeholder shown while disabled has a theme background, a grey rounded border and
		// the default size, so the layout keeps its place.
		this.blankPanel.setBackground(ThemeColors.getColor("SecondaryTwo"));
		final RoundedBorder2 border = new RoundedBorder2(3);
		border.setLineColor(Color.GRAY);
		this.blankPanel.setBorder(border);
		this.blankPanel.setEnabled(false);
		this.blankPanel.setPreferredSize(ComponentOptions.defaultSize);
		this.cardPanel.setLayout(this.cardLayout);
		// These card names must match the ones setEnabled shows.
		this.cardPanel.add(this.leftItems.getComponent(), "TopContainer");
		this.cardPanel.add(this.blankPanel, "BlankComponent");
		this.cardPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(2, 0, 3, 0)));
		this.add(this.cardPanel, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
		this.add(this.popup.getContent(), new LayoutSpec(1, 0, 1, 1, 0.0, 0.0, 14, 3, new Insets(0, 0, 0, 0), 0, 0));
		// F9 starts a refresh.
		WindowUtils.bindKey(this, KeyEvent.VK_F9, new RefreshActionListener(this));
	}

	public final void addListener(final Refreshable listener)
	{
		// Duplicates by equals are ignored, so a listener is refreshed once per change.
		if (!this.listeners.contains(listener)) this.listeners.add(listener);
	}

	public final void removeListener(final Refreshable listener)
	{
		// Removes the first equal entry; a listener that is not registered is ignored.
		this.listeners.remove(listener);
	}

	public final void setSelection(final ContextBinding id)
	{
		// Null is ignored, so the selection cannot be cleared through this method.
		if (id != null) this.selection.setValue(id);
	}

	public final void setEnabled(final boolean enabled)
	{
		super.setEnabled(enabled);
		// The superclass call comes first; the disabled state shows the blank card in place of the
		// left item list.
		if (enabled) this.cardLayout.show(this.cardPanel, "TopContainer");
		else this.cardLayout.show(this.cardPanel, "BlankComponent");
	}

	public final ContextBinding getSelection()
	{
		// Returns null while the collector is unsettled rather than reading its value.
		return (ContextBinding) (this.selection.isSettled() ? this.selection.getValue() : null);
	}

	public final ValueCell getSelectionSource()
	{
		return this.selection;
	}

	public final ValueCell getOutputSource()
	{
		return this.appliesNode;
	}

	static void contextChanged(final SwitchablePanel panel)
	{
		// The list is iterated directly, so a listener must not add or remove listeners from
		// inside refresh or ConcurrentModificationException is thrown.
		for (final Refreshable listener : (List<Refreshable>) panel.listeners)
		{
			listener.refresh();
		}
	}

	// Keeps the contexts of the relay's trees that the tree builder accepts; a tree applies when
	// it or one of its descendants is kept.
	static ObjectFilter findContext(final SwitchablePanel panel, final TreeRuleBase treeBuilder, final ValueCell relay)
	{
		final List contexts = new ArrayList();
		for (final AdTree tree : (List<AdTree>) relay.getValue())
		{
			// Each tree's root id is checked before its descendants, so contexts are collected
			// tree by tree, root first; an id reached from two trees and accepted both times is
			// listed twice.
			final List ids = new ArrayList();
			ids.add(tree.getAd());
			ids.addAll(tree.getDescendants());
			for (final ContextId id : (List<ContextId>) ids)
			{
				if (treeBuilder.canApply(id, panel.protectionManager, panel.registry, panel.view))
				{
					contexts.add(id);
				}
			}
		}
		return new ContextFilter(contexts, false);
	}
}
