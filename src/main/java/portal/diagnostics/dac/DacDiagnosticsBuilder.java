/*
 * Presents DAC loopback, AIS and optional PRBS diagnostics as one combined table with one row per
 * port. Each static factory builds two DacDiagnostics views, one over the scope's current tables
 * and one over scope.cached(), and hands the builder to CombinedTable as its row provider.
 * lookupRows decodes each port's loopback type, loopback duration and AIS duration into a
 * LoopbackState and flags where they differ from the cached copy. refineRows encodes edited rows
 * back into those columns and into the PRBS enable column. PRBS steps are skipped whenever
 * prbsTable is null.
 */
package portal.diagnostics.dac;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.config.dac.smx.DacSmxBTablePublisher;
import portal.publishers.Checkable;
import portal.publishers.RowProvider;
import portal.publishers.RowListPublisher;
import portal.publishers.RowValues;
import portal.publishers.CombinedTable;
import portal.publishers.TableColumns;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.Subscribable;
import portal.publishers.ValueRow;

import unnamed.CollectionUtils;
import unnamed.Decimal;
import unnamed.DiagnosticDuration;
import unnamed.DisplayFlags;
import unnamed.MappedTableModel;
import unnamed.ModeOption2;
import unnamed.ObjectOperations;
import unnamed.Scope;
import unnamed.TableJoiner;

import wmt.common.app.AppPrefs;

import syviza.definition.Tables;

/**
 * Instances come only from the three static factories, because the constructor is private.
 */
public final class DacDiagnosticsBuilder implements RowProvider {

    /**
     * Diagnostics over the scope's current tables; lookupRows reads from it and refineRows writes
     * into it.
     */
    private final DacDiagnosticsTable.DacDiagnostics diagnostics;
    /**
     * The same diagnostics built over scope.cached(). They are only read, to flag changed
     * durations and to fill the radio duration column.
     */
    private final DacDiagnosticsTable.DacDiagnostics srcDiagnostics;
    /**
     * PRBS test table from the live scope, or null in the createWithoutPrbs and createLoopback
     * variants; every PRBS step checks for null first.
     */
    private Tables.PRBSTestTable prbsTable;

    private DacDiagnosticsBuilder(final DacDiagnosticsTable.DacDiagnostics diagnostics,
            final DacDiagnosticsTable.DacDiagnostics srcDiagnostics, final Tables.PRBSTestTable prbsTable) {
        this.diagnostics = diagnostics;
        this.srcDiagnostics = srcDiagnostics;
        this.prbsTable = prbsTable;
    }

    /**
     * Only the live scope's PRBS table is kept here. The cached diagnostics still join the cached
     * PRBS tables through buildDiagnostics.
     */
    public static DacDiagnosticsColumns createWithPrbs(final Scope scope, final boolean displayResultOption) {
        DacDiagnosticsBuilder builder =
                new DacDiagnosticsBuilder(buildDiagnostics(scope, true, displayResultOption), buildDiagnostics(
                        scope.cached(), true, displayResultOption), (Tables.PRBSTestTable) scope
                        .columns(Tables.PRBSTestTable.class));

        return (DacDiagnosticsColumns) CombinedTable.create(DacDiagnosticsColumns.class, builder);
    }

    public static DacDiagnosticsColumns createWithoutPrbs(final Scope scope, final boolean displayResultOption) {
        DacDiagnosticsBuilder builder =
                new DacDiagnosticsBuilder(buildDiagnostics(scope, false, displayResultOption), buildDiagnostics(scope
                        .cached(), false, displayResultOption), null);

        return (DacDiagnosticsColumns) CombinedTable.create(DacDiagnosticsColumns.class, builder);
    }

    /**
     * Reads the DacSmxB tables, mapped onto the diagnostics column objects, instead of the plain
     * polled/config join, and uses no PRBS table and no row filter.
     */
    public static DacDiagnosticsColumns createLoopback(Scope scope) {
        DacDiagnosticsBuilder builder =
                new DacDiagnosticsBuilder(buildLoopbackDiagnostics(scope), buildLoopbackDiagnostics(scope.cached()),
                        null);

        return (DacDiagnosticsColumns) CombinedTable.create(DacDiagnosticsColumns.class, builder);
    }

    private static DacDiagnosticsTable.DacDiagnostics buildLoopbackDiagnostics(final Scope scope) {
        Tables.DacDiagnosticsPolled polledTable =
                (Tables.DacDiagnosticsPolled) scope.columns(Tables.DacDiagnosticsPolled.class);
        Tables.DacDiagnosticsConfig configTable =
                (Tables.DacDiagnosticsConfig) scope.columns(Tables.DacDiagnosticsConfig.class);
        Tables.DacSmxBTable aisDiagnosticsConfigTable =
                (Tables.DacSmxBTable) scope.columns(Tables.DacSmxBTable.class);
        Tables.DacSmxBDiagTable aisDiagnosticsPolledTable =
                (Tables.DacSmxBDiagTable) scope.columns(Tables.DacSmxBDiagTable.class);

        // Unions the DacSmxB config and diag tables, then maps three diag columns onto the polled
        // and config column objects. The DacDiagnostics proxy can then read aIS, loopbackDuration
        // and loopbackType through the same accessors used in buildDiagnostics.
        MappedTableModel model =
                new MappedTableModel(TableJoiner.union(aisDiagnosticsConfigTable, aisDiagnosticsPolledTable));

        model.mapColumn((Checkable) aisDiagnosticsPolledTable.aIS(), (Checkable) polledTable.aIS());
        model.setExtra(polledTable.aIS(), Decimal.ZERO);
        model.mapColumn((Checkable) aisDiagnosticsPolledTable.loopback(), (Checkable) polledTable.loopbackDuration());
        model.mapColumn((Checkable) aisDiagnosticsPolledTable.loopbackType(), (Checkable) configTable.loopbackType());

        RowListPublisher diagnosticsTable =
                RowListPublisher.of(new CombinedTable(model), DacSmxBTablePublisher.createBinding(scope));
        return (DacDiagnosticsTable.DacDiagnostics) TableProxy.getOrCreate((Table) diagnosticsTable,
                DacDiagnosticsTable.DacDiagnostics.class);
    }

    private static DacDiagnosticsTable.DacDiagnostics buildDiagnostics(final Scope scope, final boolean enablePrbs,
            final boolean displayResultOption) {
        Tables.DacDiagnosticsPolled polledTable =
                (Tables.DacDiagnosticsPolled) scope.columns(Tables.DacDiagnosticsPolled.class);
        Tables.DacDiagnosticsConfig configTable =
                (Tables.DacDiagnosticsConfig) scope.columns(Tables.DacDiagnosticsConfig.class);

        Tables.PRBSTestTable prbsTestTable = null;
        Tables.PRBSData prbsDataTable = null;
        // Without PRBS both tables stay null and filterNonNull drops them, so the union covers
        // only the polled and config tables.
        if (enablePrbs) {
            prbsTestTable = (Tables.PRBSTestTable) scope.columns(Tables.PRBSTestTable.class);
            prbsDataTable = (Tables.PRBSData) scope.columns(Tables.PRBSData.class);
        }

        // join the polled, config and (optional) PRBS tables
        final RowListPublisher diagnosticsTable =
                RowListPublisher.of(TableJoiner.union((Table[]) CollectionUtils.filterNonNull(new TableColumns[] {
                        polledTable, configTable, prbsTestTable, prbsDataTable })),
                        ObjectOperations.rowFilter(scope, displayResultOption));

        return (DacDiagnosticsTable.DacDiagnostics) TableProxy.getOrCreate((Table) diagnosticsTable,
                DacDiagnosticsTable.DacDiagnostics.class);
    }

    /**
     * filterNonNull leaves prbsTable out when it is null, so there are two or three sources.
     */
    public Subscribable[] getSources() {
        return (Subscribable[]) CollectionUtils.filterNonNull(new TableColumns[] { diagnostics, srcDiagnostics,
                                                                                                 prbsTable });
    }

    public Integer getLimit() {
        return null;
    }

    /**
     * Writes each edited row back into the current diagnostics tables and returns null.
     */
    public List refineRows(List changedRows, Object columns) {
        DacDiagnosticsColumns c = (DacDiagnosticsColumns) columns;
        // The position in changedRows is used as the table row index for every set call below.
        int index = 0;
        for (final Iterator iter = changedRows.iterator(); iter.hasNext(); index++) {
            final RowValues r = (RowValues) iter.next();
            final LoopbackState newType = (LoopbackState) r.getValue2(c.diagnosticType());
            final LoopbackState oldType = (LoopbackState) r.getValue2(c.srcDiagnosticType());
            final Decimal duration = (Decimal) r.getValue2(c.diagnosticDuration());

            // Every state except OFF counts as active, MIXED and COMBINED included.
            final boolean valueChanged = !newType.equals(LoopbackState.OFF);
            final ModeOption2 loopbackType = LoopbackState.toLoopbackType(newType);
            Decimal durationOut = duration;

            // An active row gets the preference timeout when its duration is zero or when its
            // state differs from the one lookupRows recorded. For example, changing a port from
            // OFF to INTERNAL with a duration of 30 replaces 30 with the timeout, while a port
            // left at INTERNAL keeps 30.
            if (durationOut.intValue() == 0 && valueChanged) {
                durationOut = new Decimal(AppPrefs.getTimeout());
            } else if (valueChanged && oldType != newType) {
                    durationOut = new Decimal(AppPrefs.getTimeout());
            }

            // OFF clears all three columns. COMBINED puts the duration on AIS only, with no
            // loopback type. INTERNAL and EXTERNAL set the loopback type and duration and clear
            // AIS. MIXED leaves the row's columns as they were.
            if (newType == LoopbackState.OFF) {
                diagnostics.loopbackType().set(index, ModeOption2.NONE_OPTION);
                diagnostics.loopbackDuration().set(index, Decimal.ZERO);
                diagnostics.aIS().set(index, Decimal.ZERO);
            } else if (newType == LoopbackState.COMBINED) {
                diagnostics.loopbackType().set(index, ModeOption2.NONE_OPTION);
                diagnostics.loopbackDuration().set(index, Decimal.ZERO);
                diagnostics.aIS().set(index, durationOut);
            } else if (newType != LoopbackState.MIXED) {
                diagnostics.loopbackDuration().set(index, durationOut);
                diagnostics.loopbackType().set(index, loopbackType);
                diagnostics.aIS().set(index, Decimal.ZERO);
            }

            // Rows past the PRBS table's size are skipped. A checked box is stored as -1 and an
            // unchecked one as 0, and isPrbsEnabled reads any non-zero value as enabled.
            if (prbsTable != null && prbsTable.size2() > index) {
                // write the row's PRBS checkbox back to the test table
                if (((Boolean) r.getValue2(c.prbsEnable())).booleanValue()) {
                    prbsTable.enabled().set(index, new Decimal(-1.0));
                } else {
                    prbsTable.enabled().set(index, Decimal.ZERO);
                }
            }
        }

        return null;
    }

    /**
     * Build the table of diagnostic results using the internal tables.
     *
     * @return The converted rows.
     **/
    public List lookupRows(Object columns) {
        DacDiagnosticsColumns c = (DacDiagnosticsColumns) columns;
        List<RowValues> rowValuesArray = new ArrayList<RowValues>();

        // the status of the button is dependent on the state of the prbs on any table items
        // gather this up front for a test later
        boolean noneAreEnabled = false;
        // noneAreEnabled stays false when there is no PRBS table; with one, it is true only when
        // no row's enabled value is non-zero.
        if (prbsTable != null) {
            noneAreEnabled = true;
            for (int i = 0; i < diagnostics.size2(); i++) {
                if (isPrbsEnabled(i)) {
                    noneAreEnabled = false;
                    break;
                }
            }
        }

        for (int i = 0; i < diagnostics.size2(); i++) {
            ValueRow trv = new ValueRow();

            final ModeOption2 type = (ModeOption2) diagnostics.loopbackType().get(i);
            final Decimal aisCount = (Decimal) diagnostics.aIS().get(i);
            final Decimal loopCount = (Decimal) diagnostics.loopbackDuration().get(i);

            final LoopbackState newValue;
            // AIS 0 with a non-zero loopback gives INTERNAL, EXTERNAL or OFF from the type. When
            // both are zero the state is OFF. Non-zero AIS, non-zero loopback and a type other
            // than NONE give MIXED. Any other non-zero AIS case gives COMBINED, e.g. AIS 60 with
            // loopback 0, or AIS 60 with loopback 30 and type NONE.
            if (aisCount.intValue() == 0 && loopCount.intValue() != 0) {
                newValue = LoopbackState.fromLoopbackType(type);
            } else if ((loopCount.intValue() != 0 && type != ModeOption2.NONE_OPTION)
                    || aisCount.intValue() == 0) {
                if (aisCount.intValue() == 0 && loopCount.intValue() == 0) {
                    newValue = LoopbackState.OFF;
                } else {
                    newValue = LoopbackState.MIXED;
                }
            } else {
                newValue = LoopbackState.COMBINED;
            }

            //Set the current diagnostic type, depending on the combination set in the
            //combined table.
            trv.setValue(c.diagnosticType(), newValue);
            //keep the source type so a later change of the type can be detected
            trv.setValue(c.srcDiagnosticType(), newValue);
            //Set the current time of loop back and time of ais loop back
            trv.setValue(c.diagnosticDuration(), DiagnosticDuration.of(loopCount, aisCount));
            // set flag if they are changed or now
            boolean durationChanged =
                    !((Decimal) srcDiagnostics.loopbackDuration().get(i)).equals(loopCount);
            trv.setValue(c.diagnosticDurationChanged(), DisplayFlags.box(durationChanged));
            // set flag if they are changed or now
            boolean aisDurationChanged =
                    !((Decimal) srcDiagnostics.aIS().get(i)).equals(diagnostics.aIS().get(i));
            // Sets the same column again, now true when either the loopback or the AIS duration
            // differs from the cached table.
            trv.setValue(c.diagnosticDurationChanged(), DisplayFlags.box(aisDurationChanged
                    || durationChanged));
            //durations as held in the cached tables
            trv.setValue(c.radioDiagnosticDuration(), DiagnosticDuration.of((Decimal) srcDiagnostics.aIS().get(i),
                    (Decimal) srcDiagnostics.loopbackDuration().get(i)));
            //1-based port number
            trv.setValue(c.port(), new Decimal(i + 1));

            // Without a PRBS table, neither PRBS column is set on the row.
            if (prbsTable != null) {
                //Set the prbs check box
                final boolean prbsEnabled = isPrbsEnabled(i);
                trv.setValue(c.prbsEnable(), DisplayFlags.box(prbsEnabled));

                //The prbs checkbox is enabled if either (i) there have been no boxes
                //checked yet or (ii) the current box is checked (i.e. it can be un'checked).
                trv.setValue(c.prbsEnableEnabled(), DisplayFlags.box(prbsEnabled
                        || noneAreEnabled));
            }

            rowValuesArray.add(new RowValues(trv));
        }

        return rowValuesArray;
    }

    /**
     * Returns false when there is no PRBS table or the index is past its end, so such rows show
     * unchecked.
     */
    private boolean isPrbsEnabled(int index) {
        return (prbsTable != null) && (index < prbsTable.size2()) &&
                ((Decimal) prbsTable.enabled().get(index)).intValue() != 0;
    }
}
