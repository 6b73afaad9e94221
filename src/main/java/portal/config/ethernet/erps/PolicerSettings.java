/*
 * Holds one immutable set of policer parameters: an enabled flag, a colour mode, committed and
 * peak rates and burst sizes, and the actions for yellow and red traffic. apply writes the rates,
 * sizes, colour mode and actions into a PolicerScheduleTable, either at a row index given in a
 * Pair or into a ValueRow. applies converts a Pair through FACTORY and compares the result with
 * equals. Equality and hashing look only at the enabled flag of a disabled instance, so every
 * disabled instance equals DISABLED. The class also saves itself to Preferences, builds the green
 * and yellow legend and value strings, and supplies the default and disabled presets per variant.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import portal.publishers.TableProxy;
import portal.publishers.ValueRow;
import unnamed.Applicator;
import unnamed.Checks;
import unnamed.ComponentVariant;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.Expression2;
import unnamed.LookupConverter;
import unnamed.NumberUtil;
import unnamed.Pair;
import unnamed.Strings;
import wmt.common.framework.DeviceType;
import syviza.definition.PolicerAction;
import syviza.definition.PolicerColorMode;
import syviza.definition.Tables;

public final class PolicerSettings implements Applicator, Expression2 {

    /**
     * DEFAULT uses this value for both its committed and peak burst sizes.
     */
    public static final int BURST_SIZE_MIN = 1520;

    /**
     * save writes several of these keys as literal strings, so a key renamed here must be renamed
     * there as well.
     */
    private static final String REMARK_QO_S_YELLOW = "remarkQoSYellow";
    private static final String REMARK_QO_S_RED = "remarkQoSRed";
    private static final String RED_COMMAND = "redCommand";
    private static final String YELLOW_COMMAND = "yellowCommand";
    private static final String PEAK_BURST_SIZE = "peakBurstSize";
    private static final String PEAK_INFORMATION_RATE = "peakInformationRate";
    private static final String COMMITED_EXCESS_BURST_SIZE = "commitedExcessBurstSize";
    private static final String COMMITED_BURST_SIZE = "commitedBurstSize";
    private static final String COMMITED_INFORMATION_RATE = "commitedInformationRate";
    private static final String COLOR_AWARE = "colorAware";
    private static final String SCHEDULER = "scheduler";
    public static final int NUM_QUEUES = 8;
    private static final String DATA = Strings.data.get(new String[0]);
    public static final String CUSTOM_NAME = Strings.customName.get(new String[0]);

    /**
     * The rates and sizes given here never affect equality, because equals looks only at the
     * enabled flag of a disabled instance.
     */
    static final PolicerSettings DISABLED = new PolicerSettings(false, PolicerColorMode.BLIND, 1, 1, 1, 1, PolicerAction.DROP,
            PolicerAction.DROP);

    /**
     * Enabled and colour blind, with rates of 1, both burst sizes at BURST_SIZE_MIN, yellow
     * traffic remarked and red traffic dropped.
     */
    static final PolicerSettings DEFAULT = new PolicerSettings(true, PolicerColorMode.BLIND, 1, BURST_SIZE_MIN, 1,
            BURST_SIZE_MIN, PolicerAction.REMARK, PolicerAction.DROP);

    /**
     * Converts a table-row Pair back into a PolicerSettings for applies; the field is public and
     * static but not final.
     */
    public static LookupConverter FACTORY = new PolicerConverter();
    private final boolean _enabled;
    private final PolicerColorMode _colorAware;
    private final int _commitedInformationRate;
    private final int _commitedBurstSize;
    private final int _peakInformationRate;
    private final int _peakBurstSize;
    private final PolicerAction _yellowCommand;
    private final PolicerAction _redCommand;

    public static Map createPredefined() {
        final SortedMap sortedMap = new TreeMap();
        // The TreeMap orders the presets by their localised name strings.
        sortedMap.put(Strings.defaultPreset.get(new String[0]), PolicerSettings.DEFAULT);
        sortedMap.put(Strings.disabledPreset.get(new String[0]), PolicerSettings.DISABLED);
        final HashMap<ComponentVariant, SortedMap> hashMap = new HashMap<ComponentVariant, SortedMap>();
        // Both variants share one SortedMap instance, so a change to it shows for both; other
        // variants get no entry, and lookups for them return null.
        hashMap.put(ComponentVariant.DAC_GEv3, sortedMap);
        hashMap.put(ComponentVariant.IDU_GEv3, sortedMap);
        return hashMap;
    }

    public PolicerSettings(final boolean enabled, final PolicerColorMode colorAware, final int commitedInformationRate, final int commitedBurstSize, final int peakInformationRate, final int peakBurstSize,
            final PolicerAction yellowCommand, final PolicerAction redCommand) {
        // Only the three object arguments are checked; rates and sizes are stored without any
        // range check.
        Checks.requireNonNull(colorAware, yellowCommand, redCommand);
        this._enabled = enabled;
        this._colorAware = colorAware;
        this._commitedInformationRate = commitedInformationRate;
        this._commitedBurstSize = commitedBurstSize;
        this._peakInformationRate = peakInformationRate;
        this._peakBurstSize = peakBurstSize;
        this._yellowCommand = yellowCommand;
        this._redCommand = redCommand;
    }

    public final void apply(final Pair pair) {
        // _y is unboxed as the row index and _x is taken as the table; a null index fails when it
        // is unboxed.
        final int intValue = (int) pair._y;
        final Tables.PolicerScheduleTable tables$PolicerScheduleTable = (Tables.PolicerScheduleTable) pair._x;
        // Both apply methods write the same seven columns: the two rates, the two burst sizes, the
        // colour mode and the two actions.
        tables$PolicerScheduleTable.trTcmCir().setValueAt(intValue, new Decimal(this._commitedInformationRate));
        tables$PolicerScheduleTable.trTcmCbs().setValueAt(intValue, new Decimal(this._commitedBurstSize));
        tables$PolicerScheduleTable.trTcmPir().setValueAt(intValue, new Decimal(this._peakInformationRate));
        tables$PolicerScheduleTable.trTcmPbs().setValueAt(intValue, new Decimal(this._peakBurstSize));
        tables$PolicerScheduleTable.colorMode().setValueAt(intValue, this._colorAware);
        tables$PolicerScheduleTable.yellowCmd().setValueAt(intValue, this._yellowCommand);
        tables$PolicerScheduleTable.redCmd().setValueAt(intValue, this._redCommand);
    }

    public final void apply(final ValueRow valueRow) {
        // The proxy is used only to name the columns passed to setValue.
        final Tables.PolicerScheduleTable tables$PolicerScheduleTable = (Tables.PolicerScheduleTable) TableProxy.createProxy(Tables.PolicerScheduleTable.class);
        valueRow.setValue(tables$PolicerScheduleTable.trTcmCir(), new Decimal(this._commitedInformationRate));
        valueRow.setValue(tables$PolicerScheduleTable.trTcmCbs(), new Decimal(this._commitedBurstSize));
        valueRow.setValue(tables$PolicerScheduleTable.trTcmPir(), new Decimal(this._peakInformationRate));
        valueRow.setValue(tables$PolicerScheduleTable.trTcmPbs(), new Decimal(this._peakBurstSize));
        valueRow.setValue(tables$PolicerScheduleTable.colorMode(), this._colorAware);
        valueRow.setValue(tables$PolicerScheduleTable.yellowCmd(), this._yellowCommand);
        valueRow.setValue(tables$PolicerScheduleTable.redCmd(), this._redCommand);
    }

    public final boolean applies(final Pair pair) {
        // A Pair whose converted settings are disabled therefore matches any disabled instance,
        // whatever its rates.
        return this.equals(PolicerSettings.FACTORY.convert(pair));
    }

    @Override
    public final boolean equals(final Object o) {
        // && short-circuits, so the cast runs only after sameClass succeeds.
        return Checks.sameClass(this, o) && this.getRelevant().equals(((PolicerSettings) o).getRelevant());
    }

    // values compared by equals and hashCode; the rates only count while enabled
    private List getRelevant() {
        final ArrayList<Object> list = new ArrayList<Object>();
        list.add(DisplayFlags.box(this._enabled));
        // Example: DISABLED and a disabled instance with a rate of 5000 both give [false], so they
        // are equal and hash alike; an enabled instance adds seven more values.
        if (this._enabled) {
            list.add(NumberUtil.boxInt(this._commitedInformationRate));
            list.add(NumberUtil.boxInt(this._commitedBurstSize));
            list.add(this._yellowCommand);
            list.add(this._redCommand);
            list.add(this._colorAware);
            list.add(NumberUtil.boxInt(this._peakBurstSize));
            list.add(NumberUtil.boxInt(this._peakInformationRate));
        }
        return list;
    }

    @Override
    public final int hashCode() {
        return this.getRelevant().hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuffer().append("(enabled = ").append(this._enabled).append(" ,colorAware = ").append(this._colorAware).append(",)").toString();
    }

    public final void save(final Preferences preferences) {
        // Enums are stored through intValue, and rates and sizes as plain ints.
        preferences.putInt("colorAware", this._colorAware.intValue());
        preferences.putInt("commitedInformationRate", this._commitedInformationRate);
        preferences.putInt("commitedBurstSize", this._commitedBurstSize);
        preferences.putInt("peakInformationRate", this._peakInformationRate);
        preferences.putInt("peakBurstSize", this._peakBurstSize);
        preferences.putInt("yellowCommand", this._yellowCommand.intValue());
        preferences.putInt("redCommand", this._redCommand.intValue());
    }

    public static PolicerSettings createDisabled(final DeviceType deviceType) {
        // Returns the shared DISABLED instance for every device type.
        return PolicerSettings.DISABLED;
    }

    public final boolean isEnabled() {
        return this._enabled;
    }

    public static String getGreenLegend() {
        // Builds "(" + committed-rate label + "," + committed-burst label + ")".
        return new StringBuffer().append("(").append(Strings.committedInformationRate.get(new String[0])).append(",").append(Strings.committedBurstSize.get(new String[0])).append(")").toString();
    }

    public final String getGreenText() {
        // Example for DEFAULT: "(1 Kbps,1520 Bytes)".
        return new StringBuffer().append("(").append(this._commitedInformationRate).append(" Kbps,").append(this._commitedBurstSize).append(" Bytes)").toString();
    }

    public static String getYellowLegend() {
        return new StringBuffer().append("(").append(Strings.peakInformationRate.get(new String[0])).append(",").append(Strings.peakBurstSize.get(new String[0])).append(" )").toString();
    }

    public final String getYellowText() {
        // Same format using the peak values; DEFAULT also gives "(1 Kbps,1520 Bytes)".
        return new StringBuffer().append("(").append(this._peakInformationRate).append(" Kbps,").append(this._peakBurstSize).append(" Bytes)").toString();
    }

    public final PolicerAction getYellowCommand() {
        return this._yellowCommand;
    }

    public final PolicerAction getRedCommand() {
        return this._redCommand;
    }

    public final PolicerColorMode getColorMode() {
        return this._colorAware;
    }

    @Override
    public final boolean applies(Object o) {
        // Object overloads required by the implemented interfaces; an argument that is not a Pair
        // throws ClassCastException.
        return this.applies((Pair) o);
    }

    @Override
    public final void apply(Object o) {
        this.apply((Pair) o);
    }
}
