/*
 * Rebuilds the rows of a PortGroupPanel from a map of channels to widgets, one row per group key.
 * refresh first compares the current ports, selection and widget map against copies kept from the
 * last rebuild; in isolations and normal view it also compares the group map. If nothing changed
 * it returns early; otherwise it stores fresh copies, clears rowsPanel and refills it. Row models
 * are reused from groupPanel.rows by position, and addRow creates more when needed. While the
 * content panel is not all enabled, the cached ports and selection are cleared and the rows are
 * removed.
 */
package portal.diagnostics.ethernet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

import portal.publishers.ValueCell;

import unnamed.Checks;
import unnamed.ComponentBuilder2;
import unnamed.ConnectionKind;
import unnamed.EthernetPortSettings;
import unnamed.Messages;
import unnamed.NumberUtil;
import unnamed.ProtectedChannel;
import unnamed.Refreshable2;
import unnamed.Scope;
import unnamed.ShelfSlot;
import unnamed.StackLayout;

final class PortGroupUpdater implements Refreshable2  {
    /**
     * Sorted copy of the ports map from the last rebuild, used to detect change.
     */
    private Map lastPorts;
    private ValueCell portsPublisher;
    private ValueCell selectPublisher;
    /**
     * The scope given to addRow and EthernetPortSettings.create. Its isJoined result decides
     * whether secured channels get grid cells.
     */
    private Scope mode;
    /**
     * Copy of the group map from access; only compared in isolations and normal view.
     */
    private SortedMap lastGroups;
    private ValueCell groupsPublisher;
    /**
     * Holds a SortedMap from group key to the set of channels in that group.
     */
    private ValueCell access;
    /**
     * Selection from the last rebuild. It is null until the first rebuild and again after a
     * disabled refresh.
     */
    private ShelfSlot lastSelection;
    private ValueCell selectedPorts;
    /**
     * Copy of the widget map from groupsPublisher, used to detect change.
     */
    private Map lastWidgets;
    private PortGroupPanel groupPanel;

    PortGroupUpdater( PortGroupPanel groupPanel, ValueCell portsPublisher, ValueCell selectPublisher, ValueCell groupsPublisher, ValueCell access, Scope scope, ValueCell selectedPorts ) {
        this.groupPanel = groupPanel;
        this.portsPublisher = portsPublisher;
        this.selectPublisher = selectPublisher;
        this.groupsPublisher = groupsPublisher;
        this.access = access;
        this.mode = scope;
        this.selectedPorts = selectedPorts;
        this.lastPorts = new TreeMap();
        this.lastGroups = new TreeMap();
        this.lastWidgets = new TreeMap();
        this.lastSelection= null;
    }

    public final void refresh() {
        if ( groupPanel.contentPanel.allEnabled() ) {
            // Copying into a TreeMap orders the entries by channel, so grid cells are added in key
            // order.
            Map map = new TreeMap( (Map)portsPublisher.getValue() );
            boolean unchanged;
            // The group map counts only in isolations and normal view, so in other views a change
            // to it alone does not trigger a rebuild. The selection is compared null-safely.
            unchanged= ( lastPorts.equals( map ) && Checks.equalsNullSafe( lastSelection, selectPublisher.getValue() ) && lastWidgets.equals(groupsPublisher.getValue() ) &&
                    ( !Arrays.asList( ViewMode.isolations, ViewMode.normal ).contains( groupPanel.viewMode ) || lastGroups.equals( access.getValue() ) ) );
            // nothing to rebuild while the inputs are the same as last time
            if ( unchanged ) {
                return;
            }
            // The caches are refilled from the values just compared. The ports cache takes the
            // sorted copy.
            lastPorts.clear();
            lastWidgets.clear();
            lastGroups.clear();
            lastGroups.putAll( (Map)access.getValue() );
            lastPorts.putAll( map );
            lastWidgets.putAll( (Map)groupsPublisher.getValue() );
            lastSelection = ( (ShelfSlot) selectPublisher.getValue() );
            groupPanel.rowsPanel.removeAll();
            groupPanel.rowsPanel.setLayout( new BoxLayout( groupPanel.rowsPanel, BoxLayout.Y_AXIS ) );
            Map widgetModes = new HashMap();
            // Whether any channel is of the dpp_channel kind decides the column layout used
            // further down.
            boolean linkerPanelPresent = PortGroupPanel.containsLink( ConnectionKind.dpp_channel, map.keySet() );
            int rowIndex = 0;
            Set<Integer> set;
            // In isolations and normal view there is one row per key of the group map. Any other
            // view uses the single key 1, so all channels share one row; the group set looked up
            // for it is only read in the two grouped views.
            if ( groupPanel.viewMode == ViewMode.isolations || groupPanel.viewMode == ViewMode.normal ) {
                set = ( (SortedMap<Integer, Set<ProtectedChannel>>) access.getValue() ).keySet();
            } else {
                set = new TreeSet<Integer>( Arrays.asList( new Integer[] { NumberUtil.boxInt( 1 ) } ) );
            }
            Iterator<Integer> iterator = set.iterator();
            while ( iterator.hasNext() ) {
                Integer groupKey = iterator.next();
                int integer = groupKey.intValue();
                Set<ProtectedChannel> groupPorts = ( (SortedMap<Integer, Set<ProtectedChannel>>) access.getValue() ).get( NumberUtil.boxInt( integer ) );
                EthernetPanelModel ethernetPortPanel;
                // rowIndex advances only when a row receives a component. A group with no visible
                // channels therefore leaves its row model to be reused by the next group.
                if ( rowIndex < groupPanel.rows.size() ) {
                    ethernetPortPanel = (EthernetPanelModel) groupPanel.rows.get( rowIndex );
                } else {
                    ethernetPortPanel = groupPanel.addRow( this.mode, portsPublisher, groupsPublisher );
                }
                boolean added = false;
                // Numbering is one-based, so key 0 is titled as group 1. Titles appear only when
                // there is more than one group.
                if ( set.size() > 1 && ( groupPanel.viewMode == ViewMode.isolations || groupPanel.viewMode == ViewMode.normal ) ) {
                    ethernetPortPanel.gridModel.setBorder( BorderFactory.createTitledBorder( Messages.GROUP_TITLE.text() + " " + ( integer + 1 ) ) );
                }
                else {
                    ethernetPortPanel.gridModel.setBorder( BorderFactory.createEmptyBorder( 4, 0, 4, 2 ) );
                }
                ethernetPortPanel.gridModel.removeAll();
                int indexA = 0;
                int indexB = 0;
                // With a link channel in wide layout, columns 0 and 2 are hidden, ports start at
                // column 1 and extras go to column 3. In narrow layout column 1 is hidden, ports
                // start at 0 and extras go to 2. Without a link channel, column 0 is hidden, ports
                // start at 1 and indexA stays 0.
                if ( linkerPanelPresent ) {
                    if ( groupPanel.wide ) {
                        StackLayout column = ethernetPortPanel.panelLayout.groupAt( 2 );
                        column.setOffset( groupPanel.spacer );
                        column.hide( true );
                        StackLayout firstColumn = ethernetPortPanel.panelLayout.groupAt( 0 );
                        firstColumn.setOffset( groupPanel.spacer );
                        firstColumn.hide( true );
                    }
                    else {
                        StackLayout column = ethernetPortPanel.panelLayout.groupAt( 1 );
                        column.setOffset( groupPanel.spacer );
                        column.hide( true );
                    }
                    indexA = groupPanel.wide ? 3 : 2;
                    indexB = groupPanel.wide ? 1 : 0;
                } else {
                    StackLayout column = ethernetPortPanel.panelLayout.groupAt( 0 );
                    column.setOffset( groupPanel.spacer );
                    column.hide( true );
                    indexB= 1;
                }
                Iterator<Map.Entry> iterator1 = ( (Set<Map.Entry>) map.entrySet() ).iterator();
                while ( iterator1.hasNext() ) {
                    Map.Entry mapEntry;
                    ProtectedChannel channel;
                    Map.Entry entry = iterator1.next();
                    channel = (ProtectedChannel) (mapEntry =entry).getKey();
                    // Channels outside this group are skipped before anything else, including the
                    // selection update.
                    if ( ( groupPanel.viewMode == ViewMode.isolations || groupPanel.viewMode == ViewMode.normal ) && !isVisible( groupPorts, (SortedSet<ProtectedChannel>)selectedPorts.getValue(), channel ) ) {
                        continue;
                    }
                    ValueWidget widget;
                    // The selection flag is set on the widget from groupsPublisher's map. This
                    // happens before the secured check, so a secured channel in a joined scope
                    // still gets its flag even though it gets no cell.
                    if ( ( widget = (ValueWidget) ( (Map) groupsPublisher.getValue() ).get( channel ) ) != null ) {
                        widget.setSelected( channel.equals( this.selectPublisher.getValue() ) );
                    }
                    if( channel.isSecured() && this.mode.isJoined() ) {
                        continue;
                    }
                    JComponent component;
                    (component = ((ValueWidget) mapEntry.getValue()).getComponent())
                            .setBorder( BorderFactory.createEmptyBorder( 3, 3, 3, 3 ) );
                    added = true;
                    // Plain ports, meaning ports that are not dpp channels, go in column indexB
                    // and everything else one column to the right. For example, narrow layout with
                    // a link puts ports at 0 and dpp channels at 1.
                    ethernetPortPanel.gridModel.add( component, new ComponentBuilder2( channel.isPort() && !channel.isDppChannel() ? indexB : 1 + indexB ).show() );
                    if ( groupPanel.hasExtra && channel.isVirtual() && widget != null ) {
                        JComponent component1 = widget.getComponent();
                        // In wide layout the extra widget of a locked channel goes to column 0;
                        // all others go to indexA.
                        int rowPosition = groupPanel.wide ? ( channel.isLocked() ? 0 : indexA ) : indexA;
                        ethernetPortPanel.gridModel.add( component1, new ComponentBuilder2( rowPosition ).setComponent( component ) );
                        widgetModes.put( widget, EthernetPortSettings.create( this.mode, null, channel ).getMode() );
                    }
                }
                // A row is added to rowsPanel only if it received at least one component.
                if ( added ) {
                    ++rowIndex;
                    groupPanel.rowsPanel.add( ethernetPortPanel.gridModel );
                }
            }
            return;
        }
        // The next enabled refresh compares ports against an empty map and the selection against
        // null.
        this.lastPorts.clear();
        this.lastSelection = null;
        groupPanel.rowsPanel.removeAll();
    }

    /**
     * A channel is visible if it belongs to the group. The channel from ShelfSlot.getFifthChannel
     * is also shown in a group when any of that group's channels is selected: with group {A, B}
     * and selection {B}, it appears in that group's row.
     */
    private static boolean isVisible( Set<ProtectedChannel> groupPorts, SortedSet<ProtectedChannel> selected, ProtectedChannel channel ) {
        if ( groupPorts.contains( channel ) ) {
            return true;
        }
        if ( channel.equals( ShelfSlot.getFifthChannel() ) ) {
            Iterator<ProtectedChannel> selectedPorts = groupPorts.iterator();
            while ( selectedPorts.hasNext() ) {
                ProtectedChannel port = selectedPorts.next();
                if ( selected.contains( port ) ) {
                    return true;
                }
            }
        }
        return false;
    }

}
