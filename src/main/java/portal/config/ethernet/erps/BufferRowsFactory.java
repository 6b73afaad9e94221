package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;

import unnamed.Applicator;
import unnamed.LookupConverter;
import unnamed.NumberUtil;
import unnamed.Pair;

import syviza.definition.Tables;

/**
 * Joins the port config rows with the buffer profile of each port: the profile column is read
 * through the converter from the (profile table, row) pair of the port's instance, and an edited
 * profile is applied back to that row. The drop-buffer mode column travels in the port rows as it
 * is.
 */
final class BufferRowsFactory implements RowProvider {

    private final Checkable profileColumn;
    private final Checkable modeColumn;
    private final LookupConverter converter;
    private final Tables.BufferProfileTable profiles;
    private final Table ports;

    private BufferRowsFactory(Checkable profileColumn, Checkable modeColumn, LookupConverter converter, Tables.BufferProfileTable profiles, Table ports) {
        this.profileColumn = profileColumn;
        this.modeColumn = modeColumn;
        this.converter = converter;
        this.profiles = profiles;
        this.ports = ports;
    }

    public static RowProvider createRows(Checkable profileColumn, Checkable modeColumn, LookupConverter converter, Tables.BufferProfileTable profiles, Table ports) {
        return new BufferRowsFactory(profileColumn, modeColumn, converter, profiles, ports);
    }

    /**
     * The buffer profile row whose instance is that of the port row, or -1 when there is none.
     */
    private int profileRowOf(int row) {
        Object instance = ports.getValue(row, Table.INSTANCE_COLUMN);
        for (int i = 0; i < profiles.size2(); i++) {
            if (instance != null && instance.equals(profiles.getValue(i, Table.INSTANCE_COLUMN))) {
                return i;
            }
        }
        return -1;
    }

    public final List lookupRows(Object key) {
        List rows = new ArrayList();
        for (int i = 0; i < ports.size2(); i++) {
            Object profile = converter.convert(Pair.create(profiles, NumberUtil.boxInt(profileRowOf(i))));
            rows.add(new RowValues(ports, i).withValue(profileColumn, profile));
        }
        return rows;
    }

    /**
     * Applies each edited profile to its buffer profile row; ports without a profile row are left
     * alone. The rows themselves are written, so no list is returned.
     */
    public final List refineRows(List rows, Object key) {
        for (int i = 0; i < rows.size() && i < ports.size2(); i++) {
            Applicator profile = (Applicator) ((RowValues) rows.get(i)).getValue2(profileColumn);
            int profileRow = profileRowOf(i);
            if (profile != null && profileRow != -1) {
                profile.apply(Pair.create(profiles, NumberUtil.boxInt(profileRow)));
            }
        }
        return null;
    }

    public final Subscribable[] getSources() {
        return new Subscribable[] { ports, profiles };
    }

    public final Integer getLimit() {
        return null;
    }
}
