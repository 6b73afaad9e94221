/*
 * Converts between device LSP rows in rowTable and the display rows of a CeLspTable. lookupRows
 * reads each device row and turns its numeric remote peer index into a channel and its local peer
 * number into a peer set. It also sets an applicability flag and validation issues, keeps only
 * non-DPP ports, and hands the list to collapsePairs, which merges the two halves of a protected
 * channel into one row. refineRows does the reverse: it encodes each display row's peers as
 * numbers and writes them to every source device row. The local peer number means all ports at
 * 255, a position in a candidate port list for small values, or a portToIndex key offset by the
 * number of distinct channels.
 */
package portal.config.ethernet.gev3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.config.ethernet.erps.CeLspTable;
import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.config.ethernet.erps.OamSettingsPanel;
import portal.publishers.Checkable;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import unnamed.ObjectIdentifier2;
import unnamed.ComponentVariant;
import unnamed.ChannelProfile;
import unnamed.CollectionUtils;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.FailureDetectionMode;
import unnamed.Messages;
import unnamed.NumberUtil;
import unnamed.ProtectedChannel;
import unnamed.ShelfSlot;
import unnamed.TreeRoleBinding;
import unnamed.ValidationIssue;
import wmt.common.framework.AlarmSeverity;
import syviza.definition.EthernetPortUse;
import syviza.definition.LspPportMode;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class LspRowProvider implements RowProvider
{
    /**
     * rowTable column holding the remote peer index; 0 means no peer.
     */
    private static final ObjectDef indexObject = MibDefinitions.lspRemotePeerIndex;
    /**
     * rowTable column holding the encoded local peer number (255, a candidate position, or an
     * offset portToIndex key).
     */
    private static final ObjectDef countObject = MibDefinitions.lspLocalPeerIndex;
    /**
     * Device rows, addressed by row number; lookupRows reads them and refineRows writes them.
     */
    private final Table rowTable;
    /**
     * Row j here describes the same port as row j of rowTable, which is why lookupRows bounds its
     * loop by both sizes.
     */
    private final CePortAndChannelTable.PortKeyTable portKeys;
    /**
     * Holds a map from integer key to a peer set; keys are stored without the distinct channel
     * offset that the encoded number carries.
     */
    private final ValueCell portToIndex;
    private final ValueCell channelSource;
    private final CePortAndChannelTable.CePortConfigTable configTable;
    /**
     * Holds the peer set that encodes as 255; an empty set never uses that code.
     */
    private final ValueCell allPorts;
    private final ValueCell roleSource;
    /**
     * Holds a set of ports; a port in it makes its row not applicable.
     */
    private final ValueCell excludedPorts;
    /**
     * Holds a Boolean; when true, collapsePairs expands the local peers of non-enabled channel
     * rows.
     */
    private final ValueCell enabledFlag;
    // Marks a row whose shutdown mode is not written back to the device
    private static final LspPportMode defaultShutdown;
    
    /**
     * Only stores the nine inputs; no rows are built until lookupRows is called.
     */
    public LspRowProvider(final CePortAndChannelTable.PortKeyTable portKeys, final ValueCell portToIndex, final Table rowTable, final ValueCell allPorts, final CePortAndChannelTable.CePortConfigTable configTable, final ValueCell channelSource, final ValueCell roleSource, final ValueCell excludedPorts, final ValueCell enabledFlag) {
        this.portKeys = portKeys;
        this.portToIndex = portToIndex;
        this.rowTable = rowTable;
        this.allPorts = allPorts;
        this.configTable = configTable;
        this.channelSource = channelSource;
        this.roleSource = roleSource;
        this.excludedPorts = excludedPorts;
        this.enabledFlag = enabledFlag;
    }
    
    // Merges a channel row with the following second channel of the same port into one row
    private List collapsePairs(final List list, final CeLspTable columns) {
        // held remembers the last enabled row whose channel index is not 2, waiting for the
        // index-2 row of the same secondary slot.
        final ArrayList<RowValues> merged = new ArrayList<RowValues>();
        final Object o = null;
        RowValues held = (RowValues)o;
        // Trace: an enabled index-1 row A for slot S is held; the next enabled index-2 row B for S
        // merges with it into one row covering both source rows, with port set to the role of S.
        for (final RowValues element : (List<RowValues>)list) {
            final RowValues row = element;
            final ProtectedChannel channel = (ProtectedChannel)row.getValue2(columns.port());
            if (channel.isEnabled()) {
                if (channel.getIndex() != 2) {
                    held = row;
                    continue;
                }
                final ShelfSlot secondary = channel.getSecondary();
                // The secondary slots are compared by reference.
                if (held != null && secondary == ((ProtectedChannel)held.getValue2(columns.port())).getSecondary()) {
                    final ValueRow mergedRow = new ValueRow();
                    final TreeSet<Integer> srcRows = new TreeSet<Integer>();
                    srcRows.addAll((Collection<? extends Integer>)row.getValue2(columns.srcRows()));
                    srcRows.addAll((Collection<? extends Integer>)held.getValue2(columns.srcRows()));
                    mergedRow.setValue(columns.srcRows(), srcRows);
                    mergedRow.setValue(columns.port(), ProtectedChannel.fromRole(secondary, (TreeRoleBinding)this.roleSource.getValue()));
                    // The merged row is applicable, and is a protection port, only if both halves
                    // are.
                    mergedRow.setValue(columns.applicable(), DisplayFlags.box(((Boolean)held.getValue2(columns.applicable())).booleanValue() && ((Boolean)row.getValue2(columns.applicable())).booleanValue()));
                    mergedRow.setValue(columns.isProtectionPort(), DisplayFlags.box(((Boolean)held.getValue2(columns.isProtectionPort())).booleanValue() && ((Boolean)row.getValue2(columns.isProtectionPort())).booleanValue()));
                    // Validation issues are pooled through a HashSet, so repeated issues appear
                    // once and order is not kept.
                    mergedRow.setValue(columns.valid(), new ArrayList(CollectionUtils.mergeAll(new HashSet(), (Collection)held.getValue2(columns.valid()), (Collection)row.getValue2(columns.valid()))));
                    mergedRow.setValue(columns.localPeer(), CollectionUtils.mergeAll(new TreeSet(), (Collection)held.getValue2(columns.localPeer()), (Collection)row.getValue2(columns.localPeer())));
                    // The unknown-port peer and the defaultShutdown sentinel are handed to
                    // putIfChanged as the third argument; refineRows skips writing a shutdown mode
                    // equal to that sentinel.
                    mergedRow.putIfChanged(columns.remotePeer(), held, row, ProtectedChannel.fromRole(ShelfSlot.PORT_UNKNOWN, (TreeRoleBinding)this.roleSource.getValue()));
                    mergedRow.putIfChanged(columns.shutdownMode(), held, row, LspRowProvider.defaultShutdown);
                    merged.add(new RowValues(mergedRow));
                }
                else {
                    merged.add(row);
                }
                // Cleared after any index-2 row, whether or not it merged, so one held row never
                // pairs twice.
                held = null;
            }
            else {
                // A pending held row is emitted before a non-enabled row so the output keeps the
                // input order.
                if (held != null) {
                    merged.add(held);
                }
                if ((Boolean)this.enabledFlag.getValue()) {
                    final SortedSet localPeers = (SortedSet)row.getValue2(columns.localPeer());
                    final ProtectedChannel remotePeer = (ProtectedChannel)row.getValue2(columns.remotePeer());
                    final TreeSet peers = new TreeSet();
                    // Each local peer is added once with its flag set and once cleared; the
                    // TreeSet removes repeats.
                    for (final ProtectedChannel peer : (SortedSet<ProtectedChannel>)localPeers) {
                        peers.add(peer.withFlag(true));
                        peers.add(peer.withFlag(false));
                    }
                    merged.add(row.withValue(columns.localPeer(), peers).withValue(columns.remotePeer(), remotePeer.withoutProtection()));
                }
                else {
                    merged.add(row);
                }
                held = null;
            }
        }
        // An enabled row still waiting at the end of the list is emitted unmerged.
        if (held != null) {
            merged.add(held);
        }
        return merged;
    }
    
    /**
     * Decodes a 1-based position: 0 or less gives PORT_NONE. Candidates are every non-channel
     * port, plus channel ports whose index equals port's index, in portKeys order. For candidates
     * [P1, C3], index 2 gives C3 and index 3 gives PORT_UNKNOWN.
     */
    private ShelfSlot portForIndex(final int index, final ShelfSlot port) {
        ShelfSlot result = ShelfSlot.PORT_NONE;
        if (index > 0) {
            final ArrayList<ShelfSlot> candidates = new ArrayList<ShelfSlot>();
            for (int i = 0; i < this.portKeys.size2(); ++i) {
                final ShelfSlot candidate = (ShelfSlot)this.portKeys.port().getAt(i);
                if (candidate.isChannel()) {
                    if (port.getIndex() == candidate.getIndex()) {
                        candidates.add(candidate);
                    }
                }
                else {
                    candidates.add(candidate);
                }
            }
            if (index <= candidates.size()) {
                result = candidates.get(index - 1);
            }
            else {
                result = ShelfSlot.PORT_UNKNOWN;
            }
        }
        return result;
    }
    
    /**
     * Collects the secondary slot of each port once, in first-seen order; its size is the offset
     * between candidate positions and portToIndex keys.
     */
    private List distinctChannels() {
        final ArrayList list = new ArrayList();
        for (int i = 0; i < this.portKeys.size2(); ++i) {
            final ShelfSlot secondary = ((ShelfSlot)this.portKeys.port().getAt(i)).getSecondary();
            if (!list.contains(secondary)) {
                list.add(secondary);
            }
        }
        return list;
    }
    
    /**
     * Encodes a single peer as its count, or 0 when its primary slot is PORT_NONE.
     */
    private static Decimal countOf(final ChannelProfile profile) {
        return new Decimal(profile.getPrimary() == ShelfSlot.PORT_NONE ? 0.0 : profile.getCount());
    }
    
    /**
     * Lists the nine inputs the rows are built from.
     */
    public Subscribable[] getSources() {
        return new Subscribable[] { this.portToIndex, this.rowTable, this.portKeys, this.channelSource, this.configTable, this.allPorts, this.roleSource, this.excludedPorts, this.enabledFlag };
    }
    
    /**
     * Writes the encoded values into rowTable for every source row of every display row, then
     * returns null.
     */
    public List refineRows(final List list, final Object o) {
        final CeLspTable columns = (CeLspTable)o;
        // Built once so each row's remote peer can be compared against the unknown marker.
        final ProtectedChannel unknownPeer = ProtectedChannel.fromRole(ShelfSlot.PORT_UNKNOWN, (TreeRoleBinding)this.roleSource.getValue());
        for (final RowValues row : (List<RowValues>)list) {
            final ProtectedChannel remotePeer = (ProtectedChannel)row.getValue2(columns.remotePeer());
            // A merged row carries several source rows, and each one receives the same values.
            final Iterator rowIt = ((Set)row.getValue2(columns.srcRows())).iterator();
            while (rowIt.hasNext()) {
                final int deviceRow = (Integer)rowIt.next();
                // An unknown remote peer is not written, so the device row keeps its current
                // index.
                if (!remotePeer.equals(unknownPeer)) {
                    this.rowTable.setValue(deviceRow, LspRowProvider.indexObject, countOf(remotePeer));
                }
                Decimal count;
                final Set localPeers = (Set)row.getValue2(columns.localPeer());
                row.getValue2(columns.port());
                // 255 selects all ports
                if (localPeers.equals(this.allPorts.getValue()) && !localPeers.isEmpty()) {
                    count = new Decimal(255.0);
                }
                else {
                    final Set peers = localPeers;
                    // Encoding order: equal to a non-empty allPorts gives 255; a single peer gives
                    // its count; otherwise portToIndex is searched; otherwise a pair sharing a
                    // secondary slot gives the first peer's count; anything else gives 0.
                    if (localPeers.size() == 1) {
                        count = countOf((ChannelProfile)peers.iterator().next());
                    }
                    else {
                        Decimal value = null;
                        // Example: with 3 distinct channels, a peer set stored under key 2 encodes
                        // as 5, which lookupRows turns back into key 2.
                        final Iterator entryIt = ((Map)this.portToIndex.getValue()).entrySet().iterator();
                        while (entryIt.hasNext()) {
                            final Map.Entry entry = (Map.Entry)entryIt.next();
                            if (localPeers.equals(entry.getValue())) {
                                value = new Decimal(((Integer)entry.getKey()).intValue() + this.distinctChannels().size());
                                break;
                            }
                        }
                        if (value == null) {
                            // Two peers on the same secondary slot are the two halves of one
                            // protected channel, so they encode like the first alone.
                            if (localPeers.size() == 2) {
                                final Iterator peerIt = localPeers.iterator();
                                final ProtectedChannel first = (ProtectedChannel)peerIt.next();
                                final ProtectedChannel second = (ProtectedChannel)peerIt.next();
                                if (first.getSecondary() == second.getSecondary()) {
                                    value = countOf(first);
                                }
                                else {
                                    value = new Decimal(0.0);
                                }
                            }
                            else {
                                value = new Decimal(0.0);
                            }
                        }
                        count = value;
                    }
                }
                this.rowTable.setValue(deviceRow, LspRowProvider.countObject, count);
                final LspPportMode shutdownMode = (LspPportMode)row.getValue2(columns.shutdownMode());
                // Compared by reference with the sentinel; rows still carrying it leave the
                // device's shutdown mode untouched.
                if (shutdownMode != LspRowProvider.defaultShutdown) {
                    this.rowTable.setValue(deviceRow, MibDefinitions.lspShutdownMode, shutdownMode);
                }
            }
        }
        return null;
    }
    
    /**
     * Builds one display row per device row that has a matching portKeys row, then merges channel
     * pairs.
     */
    public List lookupRows(final Object o) {
        final CeLspTable columns = (CeLspTable)o;
        final ArrayList<RowValues> list = new ArrayList<RowValues>();
        final HashMap<ShelfSlot, FailureDetectionMode> modes = new HashMap<ShelfSlot, FailureDetectionMode>();
        // Only active ports contribute a failure detection mode; other peers look up as null and
        // raise no issue.
        for (int i = 0; i < this.configTable.size2(); ++i) {
            if (((ShelfSlot)this.configTable.port().getAt(i)).isActive()) {
                modes.put((ShelfSlot)this.configTable.port().getAt(i), (FailureDetectionMode)this.configTable.tcMode().getAt(i));
            }
        }
        // Stops at the shorter of rowTable and portKeys.
        for (int j = 0; j < this.rowTable.size2() && j < this.portKeys.size2(); ++j) {
            final ValueRow row = new ValueRow();
            final ShelfSlot port = (ShelfSlot)this.portKeys.port().getAt(j);
            row.setValue(columns.port(), ProtectedChannel.fromRole(port, (TreeRoleBinding)this.roleSource.getValue()));
            // A fresh row starts with exactly one source row, j; merging may add more.
            row.setValue(columns.srcRows(), new TreeSet(Arrays.asList(new Integer[] { NumberUtil.boxInt(j) })));
            row.setValue(columns.isProtectionPort(), this.portKeys.isProtectedPort().getAt(j));
            final int index = ((Decimal)this.rowTable.getValue(j, LspRowProvider.indexObject)).intValue();
            this.portForIndex(index, port);
            final Checkable remotePeer = columns.remotePeer();
            // Index 0 means no remote peer; other values are resolved as an object identifier
            // within the current channel variant.
            row.setValue(remotePeer, ProtectedChannel.fromRole(index == 0 ? ShelfSlot.PORT_NONE : ShelfSlot.find((ComponentVariant)this.channelSource.getValue(), new ObjectIdentifier2(index)), (TreeRoleBinding)this.roleSource.getValue()));
            final int count = ((Decimal)this.rowTable.getValue(j, LspRowProvider.countObject)).intValue();
            final ShelfSlot rowPort = port;
            final TreeSet peers = new TreeSet();
            // 255 only means all ports while allPorts is non-empty; otherwise 255 is decoded like
            // any other number.
            if (count == 255 && !((Set)this.allPorts.getValue()).isEmpty()) {
                peers.addAll((Collection)this.allPorts.getValue());
            }
            else {
                // A count of 0 or less decodes to PORT_NONE, which is added as a peer.
                final ShelfSlot indexedPort = this.portForIndex(count, rowPort);
                if (indexedPort != ShelfSlot.PORT_UNKNOWN) {
                    peers.add(indexedPort);
                }
                else {
                    // Example: count 5 with 3 distinct channels looks up key 2; a missing key
                    // yields an empty peer set.
                    final int key = count - this.distinctChannels().size();
                    peers.addAll((Collection)CollectionUtils.getOrDefault((Map)this.portToIndex.getValue(), NumberUtil.boxInt(key), new HashSet()));
                }
            }
            final SortedSet localPeers = peers;
            // The decoded peers are mapped to their roles before being stored.
            row.setValue(columns.localPeer(), (SortedSet)ProtectedChannel.collectRoles(localPeers, (TreeRoleBinding)this.roleSource.getValue(), new TreeSet()));
            row.setValue(columns.shutdownMode(), this.rowTable.getValue(j, MibDefinitions.lspShutdownMode));
            // The row is not applicable when the port's use is a special mode or the port is in
            // the excluded set.
            row.setValue(columns.applicable(), DisplayFlags.box(!OamSettingsPanel.isSpecialMode((EthernetPortUse)this.configTable.mode().getAt(j)) && !((Set)this.excludedPorts.getValue()).contains(port)));
            final ArrayList<ValidationIssue> issues = new ArrayList<ValidationIssue>();
            // Adds a critical issue for each local peer whose active failure detection mode is
            // NONE.
            for (final ShelfSlot peer : (SortedSet<ShelfSlot>)localPeers) {
                final FailureDetectionMode mode = modes.get(peer);
                if (FailureDetectionMode.NONE.equals(mode)) {
                    issues.add(new ValidationIssue(Messages.failureDetectionConflict.format(new String[] { FailureDetectionMode.NONE.getLabel(), peer.getLabel() }), AlarmSeverity.CRITICAL));
                }
            }
            row.setValue(columns.valid(), issues);
            // Rows are built for every port, but only non-DPP ports reach the result.
            if (port.isNonDppPort()) {
                list.add(new RowValues(row));
            }
        }
        return this.collapsePairs(list, columns);
    }
    
    public Integer getLimit() {
        return null;
    }
    
    static {
        // The sentinel uses Integer.MIN_VALUE as its value and the unset message as its label.
        defaultShutdown = (LspPportMode)LspPportMode.lspPportMode.create(Integer.MIN_VALUE, Messages.shutdownModeUnset.format(new String[0]));
    }
}
