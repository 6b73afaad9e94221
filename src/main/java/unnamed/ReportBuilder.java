/*
 * Builds a configuration table model for one context, with one column for each requested statistic
 * id whose row is flagged enabled, plus an optional summary column. The constructor joins a
 * properties table and a flag table into data, subscribes a listener to it and calls rebuild.
 * rebuild does nothing until data is settled; then it unsubscribes, refreshes the model, binds
 * every column and fires a change. Each column value reads the period field from a sample table
 * through the shared component registry, and static maps choose each column's title, number format
 * and enum encoding. bindingFor builds a separate value pair for a single entry id.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ReportBuilder
        implements ResultSupplier {
    private final ConfigurationModel table;
    private final portal.publishers.Table data;
    private final AdTree context;
    private final ViewSwitcher scope;
    private final PublisherDatabase tableFactory;
    private final syviza.definition.ObjectDef keyField,
    flagField,
    nameField,
    periodField,
    valueField,
    codeField;
    private final boolean flagEnabled;
    private final int maxRows;
    private final boolean flagCustom;
    private final int[] requestedIds;
    private final Refreshable2 listener;
    /**
     * Constant binding used as the summary value when the flag is enabled and advanced diagnostics
     * mode is off.
     */
    private static final portal.publishers.ConstantBinding emptyCache = new portal.publishers.ConstantBinding(null, (byte) 0);
    /**
     * Fixed column titles for some statistic ids; any other id takes its title from the name field
     * of its data row.
     */
    private static final Map nameMap;
    /**
     * Ids whose columns use the integer format; chooseFormat gives every other id the decimal
     * format.
     */
    private static final Set decimalIds;
    /**
     * Modifier codes whose values are shown through an enum registry rather than as numbers; a
     * listed modifier also suppresses the " (modifier)" title suffix.
     */
    private static final Map overrideMap;
    private ComponentRegistry cache;
    /**
     * Static, so every instance looks up its flagCustom publishers in the same cache, keyed by
     * context and id.
     */
    private static portal.publishers.LookupCache cacheFactory = new portal.publishers.LookupCache();
    private boolean includeSummary;

    static {
        Map m = new HashMap();
        putLabel(m, 2, Strings.COLUMN_2_NAME.format(new String[0]));
        putLabel(m, 13, Strings.COLUMN_13_NAME.format(new String[0]));
        putLabel(m, 4, Strings.COLUMN_4_NAME.format(new String[0]));
        putLabel(m, 25, Strings.COLUMN_25_NAME.format(new String[0]));
        putLabel(m, 5, Strings.COLUMN_5_NAME.format(new String[0]));
        nameMap = Collections.unmodifiableMap(m);
        Map map = new HashMap();
        map.put("qam", syviza.definition.ModulationType.modulationType);
        overrideMap = Collections.unmodifiableMap(map);
        Set set = new HashSet();
        set.add(NumberUtil.boxInt(62));
        set.add(NumberUtil.boxInt(61));
        set.add(NumberUtil.boxInt(74));
        set.add(NumberUtil.boxInt(73));
        decimalIds = Collections.unmodifiableSet(set);
    }


    private static void putLabel(Map m, int id, String label) {
        m.put(NumberUtil.boxInt(id), label);
    }


    public ReportBuilder(GroupHeader parent,
                         AdTree context, ViewSwitcher scope,
                         PublisherDatabase tableFactory,
                         syviza.definition.ObjectDef keyField, syviza.definition.ObjectDef flagField, syviza.definition.ObjectDef nameField,
                         syviza.definition.ObjectDef periodField, syviza.definition.ObjectDef valueField, syviza.definition.ObjectDef codeField,
                         boolean flagEnabled, int maxRows, boolean flagCustom,
                         boolean includeSummary, int[] requestedIds) {
        this.includeSummary = includeSummary;
        this.context = context;
        this.scope = scope;
        this.tableFactory = tableFactory;
        this.keyField = keyField;
        this.flagField = flagField;
        this.nameField = nameField;
        this.periodField = periodField;
        this.valueField = valueField;
        this.codeField = codeField;
        this.flagEnabled = flagEnabled;
        // maxRows is fixed at 1500 here; it is passed to the sample-table query and to the summary
        // value key.
        this.maxRows = 1500;
        this.flagCustom = flagCustom;
        this.requestedIds = requestedIds;
        // properties holds the name, value, key and code fields for all rows, the flag field comes
        // from a separate table at 60000, and the union lets rebuild read all five fields by row
        // from data.
        Scope table2 = new Scope(tableFactory, context);
        this.cache = ComponentRegistry.forScope(table2);
        portal.publishers.ExtendedRows properties = table2.tableAll(new syviza.definition.ObjectDef[]{
                    nameField, valueField, keyField, codeField
                });
        portal.publishers.Table custom = table2.tableAt(60000, new syviza.definition.ObjectDef[]{
                    flagField
                });
        this.data = new portal.publishers.UnionTable2(properties, custom);
        ((portal.publishers.RadioPublishedTable) custom).reset2();

        // Changes to data notify listener, a RunnableAdapter around this builder; rebuild detaches
        // it once data has settled.
        this.listener = new RunnableAdapter(this);
        this.data.subscribe(listener);
        portal.publishers.CompositePublisher source = new portal.publishers.CompositePublisher();
        source.addSource(data);
        this.table = new ConfigurationModel(parent, context.getLabel(), source);
        rebuild();
    }


    final void rebuild() {
        // While data is not settled the listener stays subscribed and the model is left unchanged.
        if (!this.data.isSettled()) // new statistics polling in progress?
        {
            return;
        }
        data.unsubscribe(listener);
        table.refresh();
        // Only rows whose flag is true enter the map; a later row with the same id replaces an
        // earlier one.
        Map enabledIDs = new HashMap(); // id <-> row in data
        for (int row = 0; row < data.size2(); row++) {
            Object value = data.getValue(row, flagField);
            if ((value != null) && ((Boolean) value).booleanValue()) {
                int id = ((Decimal) data.getValue(row, keyField)).intValue();
                enabledIDs.put(new Integer(id), new Integer(row));
            }
        }
        portal.publishers.ExtendedRows samples = buildTable();
        // Columns follow the order of requestedIds, and the column index passed is i even when
        // earlier ids had no enabled row and were skipped.
        for (int i = 0; i < requestedIds.length; i++) {
            Integer row = (Integer) enabledIDs.get(new Integer(requestedIds[i]));
            if (row != null) {
                int rowi = row.intValue();
                String name = (String) data.getValue(rowi, nameField);
                Decimal thresholds = (Decimal) data.getValue(rowi, valueField);
                String modifier = (String) data.getValue(rowi, codeField);
                String column = (String) nameMap.get(NumberUtil.boxInt(requestedIds[i]));
                if (column == null) {
                    column = name;
                }
                // Example: a row named "Level" with modifier "dB" gets the title "Level (dB)",
                // unless the modifier is in overrideMap or equals the default modifier text
                // ignoring case.
                if (!overrideMap.containsKey(modifier) && !Strings.DEFAULT_MODIFIER.format(new String[0]).equalsIgnoreCase(modifier))
                    column += " (" + modifier + ")";
                ColumnSpec2 spec = new ColumnSpec2(column, chooseFormat(requestedIds[i]), i);
                // Each value reads periodField from the sample table at the same row index the id
                // had in data.
                portal.publishers.ConfiguredValue c = new portal.publishers.ConfiguredValue(context.getAd(), cache,
                        new portal.publishers.PublishedTableScalar(samples, rowi, periodField));
                portal.publishers.ValueCell publisher;
                EnumRegistry encoder = (EnumRegistry) overrideMap.get(modifier);
                // Enum-encoded modifiers pass the sample through the registry; any other modifier
                // falls back to the row's value-field Decimal and, with flagCustom, goes through
                // the shared cache.
                if (encoder != null) {
                    publisher = new portal.publishers.PublishedEncodedScalar(c,
                            new portal.publishers.NumberToRowConverter(encoder));
                } else {
                    publisher = portal.publishers.Operations.withFallback(c, new portal.publishers.ConstantBinding(thresholds, (byte) 0));
                    if (flagCustom)
                        publisher = ReportBuilder.cacheFactory.getOrCreate(context, NumberUtil.boxInt(requestedIds[i]), publisher);
                }
                table.putBinding(spec, publisher, null);
            }
        }
        if (includeSummary) {
            portal.publishers.ValueCell summary;
            ColorProvider controller;
            ColumnSpec2 column;
            // The summary sits after all statistic columns at index requestedIds.length. With the
            // flag enabled and advanced diagnostics off it binds emptyCache with the default view;
            // otherwise it reads SUMMARY_VALUE for this context with a fixed fallback, using the
            // detail view when the flag is enabled and the summary view otherwise.
            if (flagEnabled && !wmt.common.app.AppPrefs.isOn(wmt.common.app.PreferenceKey.advancedDiagnosticsMode)) {
                column = new ColumnSpec2(Strings.SUMMARY_COLUMN_NAME.format(new String[0]),
                        NumberFormats.getInstance().getIntegerFormat(),
                        requestedIds.length);
                summary = emptyCache;
                controller = scope.getDefaultView();
            } else {
                column = new ColumnSpec2(Strings.SUMMARY_COLUMN_NAME.format(new String[0]),
                        NumberFormats.getInstance().getIntegerFormat(),
                        requestedIds.length);
                int operation = 1;
                summary = portal.publishers.Operations.withFallback(new portal.publishers.ConfiguredValue(context.getAd(), cache,
                        tableFactory.getScalar(
                                ValueKey2.of(context, syviza.definition.MibDefinitions.SUMMARY_VALUE, operation, maxRows))),
                        portal.publishers.ConstantBinding.of(new Decimal(1.0E14)));
                controller = flagEnabled ? scope.getDetailView() : scope.getSummaryView();
            }
            table.putBinding(column, summary, controller);
        }
        table.fireChanged();
    }


    /**
     * Requests a new sample table for the period field on every call, passing this context's ad
     * and maxRows.
     */
    private portal.publishers.ExtendedRows buildTable() {
        portal.publishers.ExtendedRows data = tableFactory.getTable(
                TableQuery.contextualFlags(context.getAd(), maxRows, false, -1, new syviza.definition.ObjectDef[]{
                    periodField
                }));
        return data;
    }


    /**
     * Example: id 62 gets the integer format and id 2 the decimal format.
     */
    private static DecimalFormat chooseFormat(int id) {
        return decimalIds.contains(NumberUtil.boxInt(id)) ? NumberFormats.getInstance().getIntegerFormat() : NumberFormats.getInstance().getDecimalFormat();
    }


    public final ConfigurationModel getModel() {
        return table;
    }


    /**
     * Joins data with a new sample table, keeps the rows whose ENTRY_ID equals the given id, and
     * pairs the first such row's ENTRY_VALUE (with ConstantBinding.NONE as the second choice) with
     * that row's registry-bound period value.
     */
    public final Pair bindingFor(int ipcAddress) {
        portal.publishers.ExtendedRows data = buildTable();
        portal.publishers.UnionTable2 both = new portal.publishers.UnionTable2(this.data, data);
        portal.publishers.Table active = portal.publishers.FilteredTable.filter(both, syviza.definition.MibDefinitions.ENTRY_ID,
                new Decimal(ipcAddress));
        portal.publishers.FirstEnabledPublisher aggregated = new portal.publishers.FirstEnabledPublisher(
                new portal.publishers.ValueCell[]{
            new portal.publishers.PublishedTableScalar(active, 0, syviza.definition.MibDefinitions.ENTRY_VALUE),
            portal.publishers.ConstantBinding.NONE
        });
        ColumnSpec2 nameColumn = new ColumnSpec2("",
                chooseFormat(ipcAddress),
                0);
        portal.publishers.ConfiguredValue measured = new portal.publishers.ConfiguredValue(context.getAd(), cache,
                new portal.publishers.PublishedTableScalar(active, 0, periodField));
        return Pair.create(aggregated, measured);
    }


    /**
     * Returns the same model instance as getModel.
     */
    public final ArbGroup supply() {
        return this.table;
    }
}
