package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import portal.publishers.IndexedStore;

import unnamed.AdTree;
import unnamed.ByteArrayKey;
import unnamed.ComponentVariant;
import unnamed.MacEntry;
import unnamed.ProtectionRole;
import unnamed.ShelfSlot;
import unnamed.SortedMultiMap;
import unnamed.Strings;
import unnamed.TreeRoleBinding;
import unnamed.ViewMode;

import wmt.common.framework.ContextId;

/**
 * Table model over parsed MAC entries; entries holds everything loaded, listModel holds only the
 * rows currently shown.
 */
public final class MacTableModel implements TableModel {

    private List entries = new ArrayList();
    private DefaultListModel listModel = new DefaultListModel();
    private boolean filterActive = false;

    private static final String[] columnNames =
        new String[]{Strings.VLAN_ID.format(new String[0]),
                     Strings.MAC_ADDRESS.format(new String[0]),
                     Strings.PORT_MEMBERS.format(new String[0]),
                     Strings.STATUS.format(new String[0])};
    private SortedMultiMap listeners = new SortedMultiMap();
    // A DefaultListModel is used to store the displayed data and for dispatching data change events
    
    private DiagnosticType filter = DiagnosticType.DEFAULT_TYPE;
    /**
     * Stored with filter so that loadFrom can reapply the last filter after new data arrives.
     */
    private Object[] filterValues = null;

    public MacTableModel() {
        resetFilter();
        listModel.addListDataListener(new NoOpListDataListener(this));
    }

    /**
     * Filters the list of displayed mac entries based on the filter parameter. If parameter
     * setTableFilter is set to true then the actual table filter is applied, else the table displays all entries.
     * @param filter the filter type
     * @param filterValues the filter values
     * @param setTableFilter true to apply the actual filter, false to display all entries
     */
    public final void applyFilter(DiagnosticType filter, Object[] filterValues,
                                  boolean setTableFilter) {
        // The filter and its values are stored even when setTableFilter is false, so a later
        // reload reapplies them.
        this.filter = filter;
        this.filterValues = filterValues;
        if (setTableFilter) {
            // Values must be Integer ids; an entry is added once per matching id, so a repeated id
            // shows the entry twice.
            if (filter.equals(DiagnosticType.SECONDARY_TYPE)) {
                int[] ids = new int[filterValues.length];
                for (int i=0; i < ids.length; ++i)
                    ids[i] = ((Integer)filterValues[i]).intValue();
                filterActive = true;
                List result = new ArrayList();
                for (int idx=0; idx < entries.size(); ++idx) {
                    MacEntry nxt = (MacEntry)entries.get(idx);
                    for (int i=0; i < ids.length; ++i) {
                        if (nxt.getId() == ids[i])
                            result.add(nxt);
                    }
                }
                setDisplayedEntries((MacEntry[])result.toArray(new MacEntry[0]));
            } else if (filter.equals(DiagnosticType.PORT_TYPE)) {
                MacAddress[] addr = new MacAddress[filterValues.length];
                for (int i=0; i < addr.length; ++i) {
                    addr[i] = (MacAddress)filterValues[i];
                }
                filterActive = true;
                // Only the first MAC address value is used; 17 characters is the full
                // colon-separated form.
                String macString = addr[0].toHexString();
                if (macString.length() == 17) {
                    // This is a complete MAC address so try to filter by complete address
                    if (!filterByMac(macString)) {
                        // no need to retry once it fails, just filter everything out
                        setDisplayedEntries(new MacEntry[0]);
                    }
                } else {
                    // This is a partial MAC address so filter by prefix.
                    boolean ignored = filterByMacPrefix(macString);
                    // With no prefix match the table shows nothing rather than the previous rows.
                    if (!ignored)
                        setDisplayedEntries(new MacEntry[0]);
                }
            } else if (filter.equals(DiagnosticType.CHANNEL_TYPE)) {
                ShelfSlot[] ports = new ShelfSlot[filterValues.length];
                for (int i=0; i< ports.length; ++i) {
                    ports[i] = (ShelfSlot)filterValues[i];
                }
                // An empty port list matches every entry.
                filterByPorts(ports);
            } else if (filter.equals(DiagnosticType.ISOLATION_TYPE)) {
                ViewMode[] types = new ViewMode[filterValues.length];
                for (int i=0; i < types.length; ++i) {
                    types[i] = (ViewMode)filterValues[i];
                }
                // An entry is added once per matching type, so a repeated type duplicates rows.
                filterByTypes(types);
            } else if (filter.equals(DiagnosticType.DEFAULT_TYPE)) {
                resetFilter();
            } else {
                // Any other filter type is rejected.
                throw new IllegalArgumentException("Unknow Filter Type - "+
                                                   filter.getLabel());
            }
        } else {
            resetFilter();
        }
    }

    /** Filter MAC entries by type.
     * @param values the MAC entry types
     */
    private void filterByTypes(ViewMode[] values) {
        // Filtering on an empty list of types shows no rows.
        filterActive = true;
        List result = new ArrayList();
        for (int idx=0; idx < entries.size(); ++idx) {
            MacEntry nxt = (MacEntry)entries.get(idx);
            for (int i=0; i < values.length; ++i) {
                if (nxt.getLocation().equals(values[i]))
                    result.add(nxt);
            }
        }
        setDisplayedEntries((MacEntry[])result.toArray(new MacEntry[0]));
    }

    /** Get the total number of MAC table entries
     * @return the number MAC table entries
     */
    public final int getEntryCount() {
        return entries.size();
    }

    /**
     * Reset the filter to display all MAC table entries
     */
    private void resetFilter() {
        // Shows every loaded entry; with no entries upperPos is -1 and an empty array is shown.
        filterActive = false;
        int upperPos = entries.size() - 1;
        int lowPos = 0;
        // Neither bound can fail here, since upperPos is always size minus one and lowPos is 0.
        if ((upperPos >= getEntryCount()) || (lowPos < 0)) {
            // invalid index
            throw new IllegalArgumentException();
        } else  {
            MacEntry[] displayed = new MacEntry[upperPos-lowPos+1];
            for (int idx=lowPos; idx < (upperPos+ 1); idx++) {
                displayed[idx] = (MacEntry)entries.get(idx);
            }
            setDisplayedEntries(displayed);
        }
    }


    /**
     * Filter the entries by the exact MAC address
     * @param mac the MAC address
     * @return true if a match is found, false otherwise
     */
    private boolean filterByMac(String mac) {
        // Every entry with the address is shown, since several entries may share the address.
        List results = new ArrayList();
        for (int i = 0; i < getEntryCount(); i++) {
            MacEntry nxt = (MacEntry)entries.get(i);
            if (nxt.getMacString().equals(mac)) {
                results.add(nxt);
            }
        }
        if (!results.isEmpty()) {
            setDisplayedEntries((MacEntry[])results.toArray(new MacEntry[0]));
            return true;
        }
        return false;
    }

    /**
     * Filter the entries by a partial MAC address prefix
     * @param macPrefix the partial MAC address
     * @return true if a match is found, false otherwise
     */
    private  boolean filterByMacPrefix(String macPrefix) {
        List results = new ArrayList();
        boolean filteredEntries = false;
        for (int i = 0; i < getEntryCount(); i++) {
            MacEntry nxt = (MacEntry)entries.get(i);
            // The prefix is compared case-sensitively, so it must use the same case as
            // getMacString.
            if (nxt.getMacString().startsWith(macPrefix)) {
                results.add(nxt);
                filteredEntries = true;
            }
        }
        // On no match the displayed rows are left unchanged; the caller clears them.
        if (filteredEntries) {
            MacEntry[] resultsArray =
                (MacEntry[])results.toArray(new MacEntry[0]);
            setDisplayedEntries(resultsArray);
        }
        return filteredEntries;
    }

    /**
     * Returns all MAC entries with matching port entries.
     * @param ports the ports to match
     */
    private void filterByPorts(ShelfSlot[] ports) {
        filterActive = true;
        List results = new ArrayList();
        MacEntry[] allEntries =
            (MacEntry[])entries.toArray(new MacEntry[0]);;
        for (int idx=0; idx < allEntries.length; idx++) {
            boolean matches = matchesPorts(ports,allEntries[idx]);
            if (matches) {
                results.add(allEntries[idx]);
            }
        }
        // Both branches just replace the displayed rows, empty or not.
        if (results.isEmpty()) {
            setDisplayedEntries(new MacEntry[0]);
        } else {
            MacEntry[] resultsArray =
                (MacEntry[])results.toArray(new MacEntry[0]);
            setDisplayedEntries(resultsArray);
        }
    }

    /**
     * Returns true if the MAC entries ports match one of the parameter ports.
     * @param ports the ports to match
     * @param entry the MacEntry with the ports to check
     * @return true if the MacEntry matches at least one of the parameter ports,
     * false otherwise
     */
    private  boolean matchesPorts(ShelfSlot[] ports, MacEntry entry) {
        boolean matches = false;
        // An empty port list means no restriction.
        if (ports.length== 0) {
            matches = true;
        } else {
            for (int portIdx=0; portIdx < ports.length; portIdx++) {
                boolean found = false;
                ShelfSlot nextPort = ports[portIdx];
                ShelfSlot[] macPorts = entry.getPorts();
                for (int macPort=0; macPort < macPorts.length; macPort++) {
                    if (macPorts[macPort].equals(nextPort)) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    matches = true;
                }
            }
        }
        return matches;
    }

    /**
     * Replaces all shown rows, then fires one table change to listeners.
     */
    private void setDisplayedEntries(MacEntry[] entries) {
        listModel.removeAllElements();
        for (int idx=0; idx< entries.length; idx++) {
            listModel.addElement(entries[idx]);
        }
        notifyListeners();
    }

    public final boolean isFiltered() {
        return filterActive;
    }

    public final int getColumnCount() {
        return columnNames.length;
    }

    public final int getRowCount() {
        return listModel.size();
    }

    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    public final Class getColumnClass(int columnIndex) {
        // Always return an object
        return Object.class;
    }

    public final Object getValueAt(int rowIndex, int columnIndex) {
        // A row past the end returns null instead of throwing.
        if (rowIndex >= listModel.size())
            return null;
        MacEntry entry = (MacEntry)listModel.get(rowIndex);
        if (columnIndex==0)
            return String.valueOf(entry.getId());
        else if (columnIndex==1)
            return entry.getMacString();
        else if (columnIndex==2)
            return MacEntry.describePorts(entry.getPorts(), new TreeRoleBinding(new AdTree(ContextId.TERMINAL), ProtectionRole.NO_PROTECTION));
        else if (columnIndex==3)
            return entry.getLocation();
        return null;
    }

    public final void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Values can't be set from the table
        throw new IllegalArgumentException();
    }

    public final  String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    public final void addTableModelListener(TableModelListener l) {
        // Every listener goes in under key 0, so they are kept as one group of values.
        listeners.put(0, l);
    }

    public final void removeTableModelListener(TableModelListener l) {
        listeners.removeValue(l);
    }

    public final void notifyListeners() {
        listeners.forEachValue(new TableChangeNotifier(this));
    }

    public final void loadFrom(IndexedStore s) {
        // The first branch clears entries without notifying listeners or emptying listModel; the
        // other branch clears both.
        if (s.isEmpty() && (s.size2() != 0))
            entries.clear();
        else
            clearAll();
        // Each store row is parsed separately and appended to the collected entries.
        for (int ptr = 0; ptr < s.size2(); ptr++) {
            ByteArrayKey b = (ByteArrayKey)s.getAt(ptr);
            // A null row stops loading, and only clears everything when it is the first row.
            if (b == null) {
                if (ptr == 0)
                    clearAll();
                return;
            }
            // All rows are parsed as the DAC_GE variant with source slot 0.
            MacTableParser d = new MacTableParser(b.getBytes(), ComponentVariant.DAC_GE);
            if (d.isEmpty()) {
                if (ptr == 0)
                    clearAll();
                return;
            }
            MacEntry[] entries = d.getEntries();
            for (int idx=0; idx < entries.length; idx++) {
                this.entries.add(entries[idx]);
            }
            // The filter is reapplied after each row so the display stays current while rows are
            // added.
            if (filterActive)
                applyFilter(filter, filterValues, true);
            else
                setDisplayedEntries((MacEntry[])this.entries.toArray(new MacEntry[0]));
        }
    }

    public final void clearAll() {
        listModel.clear();
        entries.clear();
        notifyListeners();
    }
}
