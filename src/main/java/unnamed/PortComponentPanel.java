/*
 * Builds a panel of component tiles for a scope and keeps highlight subscriptions for them. The
 * constructor attaches the model status, the ComponentRegistry and the account selection cell to
 * the toggle group through one WidgetUpdateHelper with a PanelRefresher callback.
 * buildComponentGrid walks the registry's status items, makes an icon-and-label tile for each
 * shown component, subscribes a HighlightStyler under ConnectableKeys for its context and the
 * ancestors found through the selected AdTrees, and binds the tile into a SlotPanel. Each icon
 * tile has its own WidgetUpdateHelper driving a ColorTipUpdater.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.PortGroupType;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

/**
 * Displays a panel for each component in the registry of a {@link Scope}.
 */
public final class PortComponentPanel {
  final ToggleGroupPanel toggleGroup =
      new ToggleGroupPanel(new BorderLayout());
  final WidgetUpdateHelper updater =
      new WidgetUpdateHelper();
  final ModelStatus status;
  final ComponentRegistry registry;
  static final Cursor handCursor =
      Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
  final Scope scope;
  final SubscriptionRegistry subscriptions;
  /**
   * Holds the list of AdTree records that subscribeAncestors searches; it is read again each time
   * the grid is built.
   */
  ValueCell selection;

  public PortComponentPanel(Scope m, SubscriptionRegistry _subscriptions) {
    this.scope = m;
    this.subscriptions = _subscriptions;

    this.status = new ModelStatus(m);
    this.registry =
        ComponentRegistry.forScope(m);
    this.selection =
        AccountSource.forAccount(this.scope);

    this.updater.attachAll(new Subscribable[] { status, registry, selection },
                           toggleGroup, new PanelRefresher(this));
  }

  /**
   * Subscribes the highlighter to every context except the given one on
   * the first non-empty path found from the given context to one of the
   * given trees.
   */
  private void subscribeAncestors(List trees, ContextId context,
      Highlighter highlighter) {
    // Starting empty makes the loop try the first tree; it stops at the first tree whose path is
    // non-empty, and an empty tree list subscribes nothing.
    List trail = Collections.EMPTY_LIST;

    for (Iterator it = trees.iterator(); it.hasNext() && trail.isEmpty(); ) {
      AdTree frame =
        new AdTree(context);

      final AdTree navigationRecord =
          (AdTree) it.next();
      // findPath runs from a fresh AdTree of the context to each record in turn.
      trail = frame.findPath(navigationRecord);

      for (Iterator j = trail.iterator(); j.hasNext(); ) {
        final ContextId parent = (ContextId) j.next();
        // The starting context is skipped because buildComponentGrid has already subscribed the
        // highlighter under that same key.
        if (! parent.equals(context)) {
          subscriptions.subscribe(new ConnectableKey(parent,
                                                     PortGroupType.ETHERNET_TDM,
                                                     ConnectionType.UNKNOWN),
                                  highlighter);
        }
      }
    }
  }

  /**
   * Builds the icon tile for a device type; errorMessage and enabled are handed with the panel and
   * label to a ColorTipUpdater, and enabled may be null.
   */
  private JPanel createDevicePanel(DeviceType deviceType,
                                   ValueCell errorMessage,
                                   ValueCell enabled) {
    TooltipLabel deviceLabel =
        new TooltipLabel(deviceType.getCachedIcon());
    TooltipAwarePanel deviceIconPanel =
        new TooltipAwarePanel(this, new FormLayout());
    deviceIconPanel.add(deviceLabel,
        new LayoutSpec(0, 0, 1, 1, 0d, 0d, GridBagConstraints.NORTHWEST,
                       GridBagConstraints.NONE,
                       new Insets(0, 0, 0, 0), 0, 0));

    final WidgetUpdateHelper helper = new WidgetUpdateHelper();
    // filterNonNull drops absent cells, so the IDU tile, which passes no enabled cell, is attached
    // to its error message only.
    helper.attachAll((Subscribable[]) CollectionUtils.filterNonNull(new Subscribable[] {
      errorMessage, enabled
    }), deviceIconPanel, new ColorTipUpdater(this, errorMessage,
                                              deviceIconPanel, enabled,
                                              deviceLabel));

    return deviceIconPanel;
  }

  public final JComponent getComponent() {
    return this.toggleGroup;
  }

  /**
   * Builds a grid with a panel for each component in the registry and
   * subscribes each panel to its context.
   */
  SlotPanel buildComponentGrid() {
    final SlotPanel grid = new SlotPanel(status.getLevel());

    for (Iterator it = registry.getStatusItems().iterator(); it.hasNext(); ) {
      final ModuleComponentInfo item = (ModuleComponentInfo) it.next();
      final DeviceType anyComponentType = item.getAnyComponentType();

      // Only an expandable level gives IDU contexts their own tile and hides other contexts
      // without a suffix; otherwise every item goes on to the generic branch below.
      if (status.getLevel().isExpandable()) {
        final ContextId contextId = item.getContextId();
        if (contextId.isIdu()) {
          // The IDU tile uses the node-wide error message, a 30 by 30 icon and an IDU caption, and
          // is bound without any highlight subscription.
          JPanel iduPanel = new JPanel(new FormLayout());
          iduPanel.setOpaque(false);
          JPanel devicePanel =
              createDevicePanel(DeviceType.iduType,
                                ErrorMessageSource.forNode(scope), null);
          devicePanel.setOpaque(true);
          devicePanel.setPreferredSize(new Dimension(30, 30));
          iduPanel.add(devicePanel,
              new LayoutSpec(0, 0, 1, 1, 0d, 0d, GridBagConstraints.NORTHWEST,
                             GridBagConstraints.NONE,
                             new Insets(1, 1, 1, 1), 4, 4));
          JLabel label = new JLabel("IDU");
          label.setFont(PortalLookAndFeel.getCaptionFont());
          iduPanel.add(label,
              new LayoutSpec(1, 0, 1, 1, 1d, 0d, GridBagConstraints.NORTHWEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 2, 0, 0), 0, 0));
          CursorUtils.setCursor(iduPanel, handCursor);
          grid.bindComponent(iduPanel);
          // Skipping here keeps an IDU item from also getting a generic tile.
          continue;
        }
        if (!contextId.hasSuffix()) {
          continue;
        }
      }

      // Items of hiddenType get no tile at all, whatever the level.
      if (anyComponentType != DeviceType.hiddenType) {
        // Each tile gets its own Scope on the item's context, which feeds its error message and
        // enabled cells.
        final Scope componentScope =
            new Scope(scope.getSession(), item.getContextId());
        final ConstantBinding statusBinding =
            new ConstantBinding(item.getStatus(), (byte) 0);
        final String id = item.getId();
        JPanel devicePanel =
            createDevicePanel(anyComponentType,
                              new ErrorMessageSource(componentScope).getMessage(),
                              PortPublishers.buildEnabledSource(componentScope));
        JLabel label = new JLabel(id);
        label.setFont(PortalLookAndFeel.getLabelFont());
        JPanel componentPanel = new JPanel(new FormLayout());
        // Card and module tiles stack the label under the icon; other types put it to the right
        // and let the icon fill its cell.
        if (anyComponentType != DeviceType.cardType &&
            anyComponentType != DeviceType.moduleType) {
          componentPanel.add(devicePanel,
              new LayoutSpec(0, 0, 1, 1, 0d, 0d, GridBagConstraints.CENTER,
                             GridBagConstraints.BOTH,
                             new Insets(0, 0, 0, 0), 0, 0));
          // iconOnlyType tiles show the icon without a label.
          if (anyComponentType != DeviceType.iconOnlyType) {
            componentPanel.add(label,
                new LayoutSpec(1, 0, 1, 1, 1d, 0d, GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(0, 2, 0, 0), 0, 0));
          }
        } else {
          componentPanel.add(devicePanel,
              new LayoutSpec(0, 0, 1, 1, 0d, 0d, GridBagConstraints.CENTER,
                             GridBagConstraints.NONE,
                             new Insets(1, 0, 0, 0), 0, 0));
          componentPanel.add(label,
              new LayoutSpec(0, 1, 1, 1, 0d, 0d, GridBagConstraints.NORTHWEST,
                             GridBagConstraints.NONE,
                             new Insets(0, 0, 0, 0), 0, 0));
        }
        CursorUtils.setCursor(componentPanel, handCursor);

        final HighlightStyler highlighter =
            new HighlightStyler(componentPanel, item.isGhosted(),
                                 anyComponentType, grid);
        final ContextId contextId = item.getContextId();
        // A context with a suffix is highlighted through its parent, so it lights up under the
        // parent's key and the parent's ancestors; a context without one uses its own.
        if (contextId.hasSuffix()) {
          subscriptions.subscribe(new ConnectableKey(contextId.getParent(),
                                                     PortGroupType.ETHERNET_TDM,
                                                     ConnectionType.UNKNOWN),
                                  highlighter);
          // selection must hold a List of AdTree records, or the casts in subscribeAncestors fail.
          subscribeAncestors((List) selection.getValue(),
                             contextId.getParent(), highlighter);
        } else {
          subscriptions.subscribe(new ConnectableKey(contextId,
                                                     PortGroupType.ETHERNET_TDM,
                                                     ConnectionType.UNKNOWN),
                                  highlighter);
          subscribeAncestors((List) selection.getValue(),
                             contextId, highlighter);
        }
        // Generic tiles are bound with their context, type and status binding; IDU tiles go
        // through bindComponent instead.
        grid.bind(item.getContextId(), anyComponentType,
                          statusBinding, componentPanel);
      }
    }

    return grid;
  }
}
