package portal.diagnostics.ethernet;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.config.ethernet.erps.ErpsUtil;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.publishers.MutableTable;
import portal.publishers.ValueCell;
import portal.publishers.ConstantBinding;
import portal.publishers.PublishedTableScalar;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.Scope;
import unnamed.ConditionalBinding;
import unnamed.PortContextKey;
import unnamed.ProtectedChannel;
import unnamed.Factory;
import unnamed.StatusCellPanel;
import unnamed.ColorBlinkPublisher;
import unnamed.ShelfSlot;

import syviza.definition.MibDefinitions;

/**
 * Creates Ethernet channel widgets.
 */
public final class EthernetComponentFactory implements Factory {
    
    /**
     * Cache of existing channel components.
     */
    private final Map components = new HashMap();

    /**
     * Stores previously constructed component bundles.
     */
    private final Map cachedViews = new HashMap();

    /**
     * Used to show details about a particular channel in the context of the
     * larger component.
     */
    private final Map detailViews = new HashMap();

    /**
     * Tracking bundle for the channel state binding of each channel.
     */
    private final Map bindings = new HashMap();

    /**
     * Context used to build the state binding.
     */
    private Scope connection;

    private ColorBlinkPublisher settings = new ColorBlinkPublisher(StatusCellPanel.orangeColor, StatusCellPanel.grayColor);

    /**
     * Used to indicate if we are using this factory to build the
     * compact view.
     */
    private final boolean compactMode;

    public EthernetComponentFactory(boolean isCompact) {
        new HashMap();
        // The flag passed here selects whether this factory builds the compact view.
        compactMode = isCompact;
    }

    public EthernetComponentFactory() {
        new HashMap();
        compactMode = false;
    }

    /**
     * Creates and attaches the binding used to track the status for the
     * specified {@link ProtectedChannel}.
     *
     * @param channel The channel object identifying the channel of interest.
     */
    private void attachBinding(final ProtectedChannel channel) {
        // At most one state binding is made per channel, keyed by its cache key.
        if (bindings.containsKey(channel.getCacheKey()))
            return;

        // Without a connection nothing is bound; setConnection later binds every channel already
        // cached.
        if (connection == null)
            return;

        final JComponent targetView = (JComponent)components.get(channel.getCacheKey());
        final LabeledSeparator detailView = (LabeledSeparator)detailViews.get(channel.getCacheKey());
        final MutableTable source = EthernetPortPublishers.rowView(connection, channel.getPrimary());
        final WidgetUpdateHelper updater = new WidgetUpdateHelper();
        // The updater is stored before it is attached, so the channel counts as bound from this
        // point on.
        bindings.put(channel.getCacheKey(), updater);

        final PublishedTableScalar stateValue =
            new PublishedTableScalar(source, MibDefinitions.portState);
        updater.attach(stateValue, targetView, new StatusVisibilityUpdater(this, stateValue, detailView));
    }

    /**
     * Insures that the view cache has a reference to the view component or
     * adds a new cache entry for the specified component.
     * <p>
     * Returns the cached value stored on behalf of the key.
     *
     * @param view The new view component.
     * @param tag The tooltip text set on a newly cached view.
     * @param channel The ProtectedChannel definition of the view component.
     * @param target The cache to update.
     *
     * @return The cached view (either the current component or the prior
     * cache entry).
     */
    private static JComponent cacheComponent(final JComponent view, final String tag,
                      final ProtectedChannel channel, final Map target) {
        final JComponent priorValue = (JComponent)target.get(channel.getCacheKey());
        // A cached entry wins, so a view passed for a key that is already cached is discarded and
        // its tooltip is not applied.
        if (priorValue != null)
            return priorValue;

        final JComponent newValue = view;
        newValue.setToolTipText(tag);
        target.put(channel.getCacheKey(), newValue);
        return newValue;
    }

    // IF - Factory.
    public void setConnection(final Scope scope) {
        connection = scope;

        // This assumes every key in the components map is a PortContextKey.
        for (PortContextKey key : (Set<PortContextKey>) components.keySet()) {
            final ProtectedChannel channel = key.getPort();
            attachBinding(channel);
        }
    }

    // IF - Factory.
    public Object create(final Object channel_p) {
        final ProtectedChannel targetChannel = (ProtectedChannel)channel_p;

        // Repeated calls for the same channel return the same pair without building new widgets.
        final ValueWidget priorWidget = (ValueWidget)cachedViews.get(targetChannel.getCacheKey());
        if (priorWidget != null)
            return priorWidget;


        final Icon baseIcon = targetChannel.getIcon();
        final JLabel label = new JLabel(baseIcon);

        // These values are built from the current connection, so it should be set before create is
        // called.
        final ValueCell dataSourceStatus = EthernetPortPublishers.matchedMode(connection,
                                                                   targetChannel.getPrimary());
        final ValueCell ringValue = ErpsUtil.buildRingTopologyValue(connection);
        // The label is two pixels taller than its icon, and both its preferred and minimum size
        // are pinned to that.
        final Dimension size = new Dimension(baseIcon.getIconWidth(), baseIcon.getIconHeight() + 2);
        label.setPreferredSize(size);
        label.setMinimumSize(size);

        if (targetChannel.isDppChannel()) {
            // DPP channels switch between the channel-6 icon of the same protection and their own
            // icon, following the data source status.
            IconUpdater dppUpdater = new IconUpdater(this, dataSourceStatus, label, ProtectedChannel.of(targetChannel.getProtection(), ShelfSlot.CHANNEL_6).getIcon(), targetChannel.getIcon());

            WidgetUpdateHelper updateHelper = new WidgetUpdateHelper();
            updateHelper.attach(dataSourceStatus, label, dppUpdater);
        }
        else if (targetChannel.equals(ShelfSlot.getFifthChannel())) { 
            // The fifth channel switches between its own icon and the default icon, following the
            // ring topology value.
            IconUpdater dppUpdater = new IconUpdater(this, ringValue, label, targetChannel.getIcon(), ProtectedChannel.getDefaultIcon());

            WidgetUpdateHelper updateHelper = new WidgetUpdateHelper();
            updateHelper.attach(ringValue, label, dppUpdater);
        }

        // In compact mode the condition is always true; otherwise it is built from the channel's
        // primary port.
        final ValueCell isConditional = compactMode ? ConstantBinding.TRUE :
            ConditionalBinding.buildCondition(connection, targetChannel.getPrimary());
        WidgetUpdateHelper.create(isConditional, label);

        // Cache component.
        final JLabel finalLabel = label;
        final String toolTipText = targetChannel.getName();
        final JComponent cachedComponent = cacheComponent(finalLabel, toolTipText,
                                                          targetChannel, components);
        final Map target = detailViews;
        final ProtectedChannel finalTargetChannel = targetChannel;
        final String tag = null;
        // Detail views are cached with a null tooltip.
        final JComponent view = new LabeledSeparator(targetChannel.isDppChannel(), false);
        final JComponent cachedDetailView = cacheComponent(view, tag,
                                                           finalTargetChannel, target);
        // Attach the state binding.
        attachBinding(targetChannel);

        final ComponentPair pair = new ComponentPair(this, cachedComponent, cachedDetailView);
        cachedViews.put(targetChannel.getCacheKey(), pair);
        return pair;
    }
}
