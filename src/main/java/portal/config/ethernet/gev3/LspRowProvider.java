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

/**
 * Builds display rows for local/remote peer settings from the device row table and writes edited
 * rows back into it.
 */
public final class LspRowProvider implements RowProvider
{
    private static final ObjectDef indexObject = MibDefinitions.lspRemotePeerIndex;
    private static final ObjectDef countObject = MibDefinitions.lspLocalPeerIndex;
    private final Table rowTable;
    private final CePortAndChannelTable.PortKeyTable portKeys;
    private final ValueCell portToIndex;
    private final ValueCell channelSource;
    private final CePortAndChannelTable.CePortConfigTable configTable;
    private final ValueCell allPorts;
    private final ValueCell roleSource;
    private final ValueCell excludedPorts;
    private final ValueCell enabledFlag;
    // Marks a row whose shutdown mode is not written back to the device
    private static final LspPportMode defaultShutdown;
    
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
    private List collapsePairs(final List list, final CeLspTable ceLspTable) {
        final ArrayList<RowValues> list2 = new ArrayList<RowValues>();
        final Object o = null;
        RowValues rowValues = (RowValues)o;
        for (final RowValues rowValues2 : (List<RowValues>)list) {
            final RowValues rowValues3 = rowValues2;
            final ProtectedChannel value2 = (ProtectedChannel)rowValues3.getValue2(ceLspTable.port());
            if (value2.isEnabled()) {
                if (value2.getIndex() != 2) {
                    rowValues = rowValues3;
                    continue;
                }
                final ShelfSlot secondary = value2.getSecondary();
                if (rowValues != null && secondary == ((ProtectedChannel)rowValues.getValue2(ceLspTable.port())).getSecondary()) {
                    final ValueRow valueRow = new ValueRow();
                    final TreeSet<Integer> set = new TreeSet<Integer>();
                    set.addAll((Collection<? extends Integer>)rowValues3.getValue2(ceLspTable.srcRows()));
                    set.addAll((Collection<? extends Integer>)rowValues.getValue2(ceLspTable.srcRows()));
                    valueRow.setValue(ceLspTable.srcRows(), set);
                    valueRow.setValue(ceLspTable.port(), ProtectedChannel.fromRole(secondary, (TreeRoleBinding)this.roleSource.getValue()));
                    valueRow.setValue(ceLspTable.applicable(), DisplayFlags.box(((Boolean)rowValues.getValue2(ceLspTable.applicable())).booleanValue() && ((Boolean)rowValues3.getValue2(ceLspTable.applicable())).booleanValue()));
                    valueRow.setValue(ceLspTable.isProtectionPort(), DisplayFlags.box(((Boolean)rowValues.getValue2(ceLspTable.isProtectionPort())).booleanValue() && ((Boolean)rowValues3.getValue2(ceLspTable.isProtectionPort())).booleanValue()));
                    valueRow.setValue(ceLspTable.valid(), new ArrayList(CollectionUtils.mergeAll(new HashSet(), (Collection)rowValues.getValue2(ceLspTable.valid()), (Collection)rowValues3.getValue2(ceLspTable.valid()))));
                    valueRow.setValue(ceLspTable.localPeer(), CollectionUtils.mergeAll(new TreeSet(), (Collection)rowValues.getValue2(ceLspTable.localPeer()), (Collection)rowValues3.getValue2(ceLspTable.localPeer())));
                    // Where the two rows disagree, the merged cell shows an unknown remote peer or
                    // the unset shutdown mode, which refineRows then does not write.
                    valueRow.putIfChanged(ceLspTable.remotePeer(), rowValues, rowValues3, ProtectedChannel.fromRole(ShelfSlot.PORT_UNKNOWN, (TreeRoleBinding)this.roleSource.getValue()));
                    valueRow.putIfChanged(ceLspTable.shutdownMode(), rowValues, rowValues3, LspRowProvider.defaultShutdown);
                    list2.add(new RowValues(valueRow));
                }
                else {
                    // An index 2 row without a matching held row is kept alone, and any held row
                    // is dropped here.
                    list2.add(rowValues3);
                }
                rowValues = null;
            }
            else {
                if (rowValues != null) {
                    list2.add(rowValues);
                }
                // With the flag set, every local peer of a non-protected row is listed in both
                // flag states and the remote peer loses its protection.
                if ((Boolean)this.enabledFlag.getValue()) {
                    final SortedSet localPeers = (SortedSet)rowValues3.getValue2(ceLspTable.localPeer());
                    final ProtectedChannel protectedChannel2 = (ProtectedChannel)rowValues3.getValue2(ceLspTable.remotePeer());
                    final TreeSet set2 = new TreeSet();
                    for (final ProtectedChannel protectedChannel3 : (SortedSet<ProtectedChannel>)localPeers) {
                        set2.add(protectedChannel3.withFlag(true));
                        set2.add(protectedChannel3.withFlag(false));
                    }
                    list2.add(rowValues3.withValue(ceLspTable.localPeer(), set2).withValue(ceLspTable.remotePeer(), protectedChannel2.withoutProtection()));
                }
                else {
                    list2.add(rowValues3);
                }
                rowValues = null;
            }
        }
        // A held first channel with no partner at the end is kept as it is.
        if (rowValues != null) {
            list2.add(rowValues);
        }
        return list2;
    }
    
    /**
     * Resolves a 1-based local peer index to a port. Channel ports count only when their index
     * matches the given port's; non-channel ports always count. 0 or less yields PORT_NONE; an
     * index beyond the candidates yields PORT_UNKNOWN.
     */
    private ShelfSlot portForIndex(final int n, final ShelfSlot shelfSlot) {
        ShelfSlot shelfSlot2 = ShelfSlot.PORT_NONE;
        if (n > 0) {
            final ArrayList<ShelfSlot> candidates = new ArrayList<ShelfSlot>();
            for (int i = 0; i < this.portKeys.size2(); ++i) {
                final ShelfSlot shelfSlot3 = (ShelfSlot)this.portKeys.port().getAt(i);
                if (shelfSlot3.isChannel()) {
                    if (shelfSlot.getIndex() == shelfSlot3.getIndex()) {
                        candidates.add(shelfSlot3);
                    }
                }
                else {
                    candidates.add(shelfSlot3);
                }
            }
            if (n <= candidates.size()) {
                // Candidates are numbered from 1, so index n maps to position n - 1.
                shelfSlot2 = candidates.get(n - 1);
            }
            else {
                shelfSlot2 = ShelfSlot.PORT_UNKNOWN;
            }
        }
        return shelfSlot2;
    }
    
    /**
     * Distinct secondary ports in portKeys order; its size is the offset that separates
     * single-port indexes from portToIndex keys.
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
     * A profile with no primary port counts as 0, otherwise its own count.
     */
    private static Decimal countOf(final ChannelProfile channelProfile) {
        return new Decimal(channelProfile.getPrimary() == ShelfSlot.PORT_NONE ? 0.0 : channelProfile.getCount());
    }
    
    public Subscribable[] getSources() {
        return new Subscribable[] { this.portToIndex, this.rowTable, this.portKeys, this.channelSource, this.configTable, this.allPorts, this.roleSource, this.excludedPorts, this.enabledFlag };
    }
    
    /**
     * Writes each merged row back to every device row listed in its srcRows, so one display row of
     * a collapsed pair updates both device rows. Always returns null.
     */
    public List refineRows(final List list, final Object o) {
        final CeLspTable ceLspTable = (CeLspTable)o;
        final ProtectedChannel unknownPeer = ProtectedChannel.fromRole(ShelfSlot.PORT_UNKNOWN, (TreeRoleBinding)this.roleSource.getValue());
        for (final RowValues rowValues : (List<RowValues>)list) {
            final ProtectedChannel protectedChannel = (ProtectedChannel)rowValues.getValue2(ceLspTable.remotePeer());
            final Iterator iterator2 = ((Set)rowValues.getValue2(ceLspTable.srcRows())).iterator();
            while (iterator2.hasNext()) {
                final int n = (Integer)iterator2.next();
                if (!protectedChannel.equals(unknownPeer)) {
                    this.rowTable.setValue(n, LspRowProvider.indexObject, countOf(protectedChannel));
                }
                Decimal count;
                final Set set = (Set)rowValues.getValue2(ceLspTable.localPeer());
                rowValues.getValue2(ceLspTable.port());
                // 255 selects all ports
                if (set.equals(this.allPorts.getValue()) && !set.isEmpty()) {
                    count = new Decimal(255.0);
                }
                else {
                    final Set set2 = set;
                    if (set.size() == 1) {
                        count = countOf((ChannelProfile)set2.iterator().next());
                    }
                    else {
                        Decimal value = null;
                        // Multi-port sets known in portToIndex are stored as the map key offset by
                        // the number of distinct channels, so they sit above the single-port index
                        // range. Example: key 2 with 4 distinct channels stores 6.
                        final Iterator iterator3 = ((Map)this.portToIndex.getValue()).entrySet().iterator();
                        while (iterator3.hasNext()) {
                            final Map.Entry entry = (Map.Entry)iterator3.next();
                            if (set.equals(entry.getValue())) {
                                value = new Decimal(((Integer)entry.getKey()).intValue() + this.distinctChannels().size());
                                break;
                            }
                        }
                        if (value == null) {
                            // Two peers sharing one secondary port are the two channels of a
                            // single port and are stored as that port's index; any other unmapped
                            // set is stored as 0.
                            if (set.size() == 2) {
                                final Iterator iterator4 = set.iterator();
                                final ProtectedChannel next = (ProtectedChannel)iterator4.next();
                                final ProtectedChannel next2 = (ProtectedChannel)iterator4.next();
                                if (next.getSecondary() == next2.getSecondary()) {
                                    value = countOf(next);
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
                this.rowTable.setValue(n, LspRowProvider.countObject, count);
                final LspPportMode lspPportMode = (LspPportMode)rowValues.getValue2(ceLspTable.shutdownMode());
                // The unset sentinel is skipped so a row with no shutdown mode leaves the device
                // value untouched.
                if (lspPportMode != LspRowProvider.defaultShutdown) {
                    this.rowTable.setValue(n, MibDefinitions.lspShutdownMode, lspPportMode);
                }
            }
        }
        return null;
    }
    
    /**
     * Reads one row per device row, stopping at the shorter of rowTable and portKeys, then merges
     * channel pairs.
     */
    public List lookupRows(final Object o) {
        final CeLspTable ceLspTable = (CeLspTable)o;
        final ArrayList<RowValues> list = new ArrayList<RowValues>();
        // Only active ports get a failure detection mode here, so inactive peers never raise the
        // conflict issue below.
        final HashMap<ShelfSlot, FailureDetectionMode> hashMap = new HashMap<ShelfSlot, FailureDetectionMode>();
        for (int i = 0; i < this.configTable.size2(); ++i) {
            if (((ShelfSlot)this.configTable.port().getAt(i)).isActive()) {
                hashMap.put((ShelfSlot)this.configTable.port().getAt(i), (FailureDetectionMode)this.configTable.tcMode().getAt(i));
            }
        }
        for (int j = 0; j < this.rowTable.size2() && j < this.portKeys.size2(); ++j) {
            final ValueRow valueRow = new ValueRow();
            final ShelfSlot shelfSlot = (ShelfSlot)this.portKeys.port().getAt(j);
            valueRow.setValue(ceLspTable.port(), ProtectedChannel.fromRole(shelfSlot, (TreeRoleBinding)this.roleSource.getValue()));
            valueRow.setValue(ceLspTable.srcRows(), new TreeSet(Arrays.asList(new Integer[] { NumberUtil.boxInt(j) })));
            valueRow.setValue(ceLspTable.isProtectionPort(), this.portKeys.isProtectedPort().getAt(j));
            final int index = ((Decimal)this.rowTable.getValue(j, LspRowProvider.indexObject)).intValue();
            this.portForIndex(index, shelfSlot);
            final Checkable remotePeer = ceLspTable.remotePeer();
            valueRow.setValue(remotePeer, ProtectedChannel.fromRole(index == 0 ? ShelfSlot.PORT_NONE : ShelfSlot.find((ComponentVariant)this.channelSource.getValue(), new ObjectIdentifier2(index)), (TreeRoleBinding)this.roleSource.getValue()));
            final int intValue = ((Decimal)this.rowTable.getValue(j, LspRowProvider.countObject)).intValue();
            final ShelfSlot shelfSlot2 = shelfSlot;
            final TreeSet s = new TreeSet();
            // 255 expands to every port only when the port set is non-empty, matching how
            // refineRows writes it.
            if (intValue == 255 && !((Set)this.allPorts.getValue()).isEmpty()) {
                s.addAll((Collection)this.allPorts.getValue());
            }
            else {
                final ShelfSlot portForIndex = this.portForIndex(intValue, shelfSlot2);
                if (portForIndex != ShelfSlot.PORT_UNKNOWN) {
                    s.add(portForIndex);
                }
                else {
                    // Reverses the offset applied in refineRows: a stored 6 with 4 distinct
                    // channels looks up key 2; a missing key gives an empty set.
                    final int n = intValue - this.distinctChannels().size();
                    s.addAll((Collection)CollectionUtils.getOrDefault((Map)this.portToIndex.getValue(), NumberUtil.boxInt(n), new HashSet()));
                }
            }
            final SortedSet s2 = s;
            valueRow.setValue(ceLspTable.localPeer(), (SortedSet)ProtectedChannel.collectRoles(s2, (TreeRoleBinding)this.roleSource.getValue(), new TreeSet()));
            valueRow.setValue(ceLspTable.shutdownMode(), this.rowTable.getValue(j, MibDefinitions.lspShutdownMode));
            valueRow.setValue(ceLspTable.applicable(), DisplayFlags.box(!OamSettingsPanel.isSpecialMode((EthernetPortUse)this.configTable.mode().getAt(j)) && !((Set)this.excludedPorts.getValue()).contains(shelfSlot)));
            final ArrayList<ValidationIssue> list2 = new ArrayList<ValidationIssue>();
            for (final ShelfSlot shelfSlot3 : (SortedSet<ShelfSlot>)s2) {
                final FailureDetectionMode failureDetectionMode = hashMap.get(shelfSlot3);
                // A peer whose mode is NONE is reported as a critical issue for this row.
                if (FailureDetectionMode.NONE.equals(failureDetectionMode)) {
                    list2.add(new ValidationIssue(Messages.failureDetectionConflict.format(new String[] { FailureDetectionMode.NONE.getLabel(), shelfSlot3.getLabel() }), AlarmSeverity.CRITICAL));
                }
            }
            valueRow.setValue(ceLspTable.valid(), list2);
            // Only non-DPP ports are shown, though every row still went through the steps above.
            if (shelfSlot.isNonDppPort()) {
                list.add(new RowValues(valueRow));
            }
        }
        return this.collapsePairs(list, ceLspTable);
    }
    
    public Integer getLimit() {
        return null;
    }
    
    static {
        // Integer.MIN_VALUE keeps the sentinel apart from any mode read from the device.
        defaultShutdown = (LspPportMode)LspPportMode.lspPportMode.create(Integer.MIN_VALUE, Messages.shutdownModeUnset.format(new String[0]));
    }
}
