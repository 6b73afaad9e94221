/*
 * Builds a timeline chart of radio statistics from a data series. For each priority, buildSeries
 * groups RSL and BER minimum, maximum and current values and, in some cases, a counts section. A
 * final unnamed group adds one more configured entry. The assembled ItemListBuilder yields the
 * TimelineView, which goes into a ToggleGroupPanel, and an EventPublisherTask is subscribed to the
 * model. Styles and number formatters are created once in the static initializer and shared by
 * every instance.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.DecimalFormat;

import unnamed.AverageCalculator;
import unnamed.ChartRenderer;
import unnamed.CalendarFactory;
import unnamed.ConfigValue;
import unnamed.DataSeries;
import unnamed.DisplayFlags;
import unnamed.DurationProvider;
import unnamed.EmptyViewBundle;
import unnamed.FieldTypes;
import unnamed.HighlightRenderer;
import unnamed.IndexedVisualBuilder;
import unnamed.ItemGroup;
import unnamed.ItemListBuilder;
import unnamed.RangeAggregator2;
import unnamed.SeriesValueProvider;
import unnamed.SortStrategies;
import unnamed.Strings;
import unnamed.Styles;
import unnamed.ThresholdNumberFormat;
import unnamed.TimelineRuler;
import unnamed.TimelineView;
import unnamed.ViewBundle;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;
import wmt.common.components.ChartStyle;
import wmt.common.components.ComponentKind;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.Priority;

public final class RadioStatsPanel
{
    private static final ChartStyle rslColor;
    private static final ChartStyle berColor;
    private static final ChartStyle rslMinColor;
    private static final ChartStyle berMinColor;
    private static final ChartStyle rslMaxColor;
    private static final ChartStyle berMaxColor;
    private final ToggleGroupPanel layout = new ToggleGroupPanel( new BorderLayout() );
    /**
     * Formatters shared by all instances; each is assigned once in the static initializer.
     */
    private static SiPrefixFormatter decimalFormat;
    private static SiPrefixFormatter countFormat;
    private static SiPrefixFormatter dbmFormat;
    private static SiPrefixFormatter sciFormat;
    private static SiPrefixFormatter sciFormatPlain;
    TimelineView chart;
    private ItemListBuilder renderer;
    private static final ChartStyle rslMinTitle;
    private static final ChartStyle rslMaxTitle;
    private static final ChartStyle rslTitle;
    private static final ChartStyle berMinTitle;
    private static final ChartStyle berMaxTitle;
    private static final ChartStyle berTitle;
    private DisplayFlags settings;

    /**
     * withSubItems picks three groups, private, secondary and protected, over a single group for
     * Priority.NONE.
     */
    public RadioStatsPanel(DataSeries model, DisplayFlags chartSettings, boolean withSubItems)
    {
        settings = chartSettings;
        renderer = new ItemListBuilder(model, settings);
        if(withSubItems)
        {
            renderer.addEntry(buildSeries(Priority.PRIVATE));
            renderer.addEntry(buildSeries(Priority.SECONDARY));
            renderer.addEntry(buildSeries(Priority.PROTECTED));
        }
        else
        {
            renderer.addEntry(buildSeries(Priority.NONE));
        }
        // The trailing group is added after the priority groups, using the settings kept on this
        // instance.
        ItemListBuilder builder = renderer;
        RadioStatsPanel self = this;
        ConfigValue configValue = new ConfigValue(Strings.km.format(new String[0]), 1.0D, new IndexedVisualBuilder());
        configValue.setValue(new HighlightRenderer(new PeriodDataKey(ComponentKind.FIRST_KIND, Priority.NONE)));
        configValue.setValue(new TimelineRuler(self.settings.getOwner(), false, self.settings.getRowHeight(), null, 0, new CalendarFactory()));
        // Two bundles reuse the whole-number format: one sorts ascending with the alert style, the
        // other descending with the notice style.
        configValue.updateFrom(new ViewBundle(Styles.alertStyle, SortStrategies.ASCENDING, null, new DurationProvider(), decimalFormat));
        configValue.updateFrom(new ViewBundle(Styles.noticeStyle, SortStrategies.DESCENDING, null, new DurationProvider(), decimalFormat));
        configValue.setValue(new EmptyViewBundle());
        ItemGroup group = new ItemGroup();
        group.addItem(configValue);
        builder.addEntry(group);
        chart = renderer.getPanel();
        layout.add(chart, "Center");
        // The subscription is made last, when chart is already assigned and every entry has been
        // added.
        model.subscribe(new EventPublisherTask(this, model));
    }

    /**
     * Builds the group for one priority. Its name is null for NONE and "Prot" for PROTECTED. Other
     * priorities use the short name when settings are disabled and the full name otherwise.
     */
    private ItemGroup buildSeries(Priority selectedPriority)
    {
        PeriodDataKey periodDataKey = new PeriodDataKey(ComponentKind.THIRD_KIND, selectedPriority);
        PeriodDataKey periodDataKey2 = new PeriodDataKey(ComponentKind.FOURTH_KIND, selectedPriority);
        PeriodDataKey periodDataKey3 = new PeriodDataKey(ComponentKind.FIFTH_KIND, selectedPriority);
        Priority selected = selectedPriority;
        String groupName = selected == Priority.NONE ? null : selected == Priority.PROTECTED ? "Prot" : settings.isDisabled() ? selected.getShortName() : selected.getName();
        ItemGroup group;
        int i;
        ConfigValue cv;
        ConfigValue sciConfig;
        group = new ItemGroup( groupName );
        // PROTECTED gets no RSL or BER rows. For NONE and PRIVATE, i is 1, which turns on the
        // ruler's boolean unless settings are disabled. SECONDARY always passes false.
        if(selectedPriority != Priority.PROTECTED)
        {
            i = selectedPriority == Priority.NONE || selectedPriority == Priority.PRIVATE ? 1 : 0;
            sciConfig = new ConfigValue("RSL", 8D, ConfigValue.defaultConverter);
            cv = sciConfig;
            // The RSL value range is fixed from -100 to 0.
            sciConfig.getModel().setLimits(-100D, 0.0D);
            cv.setTitle("RSL");
            cv.setValue(new HighlightRenderer(periodDataKey2));
            // With settings disabled the ruler gets no formatter; otherwise it uses the dBm
            // format.
            cv.setValue(new TimelineRuler(settings.getOwner(), i != 0 && !settings.isDisabled(), settings.getRowHeight(), settings.isDisabled() ? null : dbmFormat, 20, new CalendarFactory()));
            // The minimum uses an averaging calculator and the maximum a range aggregator, both on
            // the RSL key. Current reads the plain field. ChartRenderer draws all three, and the
            // same bundles are added as rows below.
            ViewBundle minBundle = new ViewBundle(rslMinTitle, new SeriesValueProvider(FieldTypes.typeB, periodDataKey2, new AverageCalculator()), dbmFormat);
            ViewBundle maxBundle = new ViewBundle(rslMaxTitle, new SeriesValueProvider(FieldTypes.typeA, periodDataKey2, new RangeAggregator2()), dbmFormat);
            ViewBundle currentBundle = new ViewBundle(rslTitle, new SeriesValueProvider(FieldTypes.typeC, periodDataKey2), dbmFormat);
            cv.setValue(new ChartRenderer(minBundle, currentBundle, maxBundle));
            ConfigValue cv2 = sciConfig;
            cv2.addItem(minBundle);
            cv2.addItem(maxBundle);
            cv2.addItem(currentBundle);
            group.addItem(cv2);
            // The BER entry has no visual builder and uses the scientific format with an empty
            // suffix string.
            cv = new ConfigValue(" BER", 8D, null);
            cv.setTitle(" BER");
            cv.addItem(new ViewBundle(berMinTitle, new SeriesValueProvider(FieldTypes.typeE, periodDataKey3, new AverageCalculator()), sciFormatPlain));
            cv.addItem(new ViewBundle(berMaxTitle, new SeriesValueProvider(FieldTypes.typeD, periodDataKey3, new RangeAggregator2()), sciFormatPlain));
            cv.addItem(new ViewBundle(berTitle, new SeriesValueProvider(FieldTypes.typeF, periodDataKey3), sciFormatPlain));
            group.addItem(cv);
        }
        // The counts section is always built for PROTECTED and NONE. Other priorities get it only
        // when advanced diagnostics is on; SECONDARY without that preference gets just the RSL and
        // BER rows.
        if(selectedPriority == Priority.PROTECTED || selectedPriority == Priority.NONE || AppPrefs.isOn(PreferenceKey.advancedDiagnosticsMode))
        {
            cv = new ConfigValue(Strings.YG.format(new String[0]), 4D, new IndexedVisualBuilder());
            cv.setValue(new HighlightRenderer(periodDataKey));
            cv.setValue(new TimelineRuler(settings.getOwner(), false, settings.getRowHeight(), null, 0, new CalendarFactory()));
            cv.add(new ViewBundle(rslColor, new SeriesValueProvider(FieldTypes.typeG, periodDataKey), sciFormat, new DurationProvider(), countFormat));
            cv.add(new ViewBundle(berColor, new SeriesValueProvider(FieldTypes.typeH, periodDataKey), sciFormat, new DurationProvider(), countFormat));
            cv.add(new ViewBundle(rslMinColor, new SeriesValueProvider(FieldTypes.typeI, periodDataKey), sciFormat, new DurationProvider(), countFormat));
            cv.add(new ViewBundle(berMinColor, new SeriesValueProvider(FieldTypes.typeJ, periodDataKey), sciFormat, new DurationProvider(), countFormat));
            group.addItem(cv);
            cv = new ConfigValue(Strings.YE.format(new String[0]), 4D, new IndexedVisualBuilder());
            cv.add(new ViewBundle(rslMaxColor, new SeriesValueProvider(FieldTypes.typeK, periodDataKey), sciFormat));
            cv.add(new ViewBundle(berMaxColor, new SeriesValueProvider(FieldTypes.typeL, periodDataKey), sciFormat));
        }
        return group;
    }

    public final TimelineView getPanel()
    {
        return chart;
    }

    public final ItemListBuilder getRenderer()
    {
        return renderer;
    }

    /**
     * Caption styles pair a caption with a colour; the RSL and BER min and max title styles carry
     * no colour.
     */
    static 
    {
        rslColor = new ChartStyle(Strings.zG.format(new String[0]), new Color(0x747b2a));
        berColor = new ChartStyle(Strings.zJ.format(new String[0]), new Color(0xef0d05));
        rslMinColor = new ChartStyle(Strings.awb.format(new String[0]), new Color(0xa54eaf));
        berMinColor = new ChartStyle(Strings.VG.format(new String[0]), new Color(0x41786));
        rslMaxColor = new ChartStyle(Strings.zF.format(new String[0]), new Color(0x747b2a));
        berMaxColor = new ChartStyle(Strings.es.format(new String[0]), new Color(0xef0d05));
        // "#,##0" gives grouped whole numbers, so 12345.6 formats as "12,346". "0.00E0" below
        // gives two-decimal scientific notation, so 0.000123 formats as "1.23E-4".
        decimalFormat = new SiPrefixFormatter(new DecimalFormat("#,##0"), "");
        countFormat = new SiPrefixFormatter(new DecimalFormat("#,##0"), Strings.kT.format(new String[0]));
        dbmFormat = new SiPrefixFormatter(new DecimalFormat("#,##0"), "dBm");
        sciFormat = new SiPrefixFormatter(new ThresholdNumberFormat("0.00E0", 1E-013D), Strings.abe.format(new String[0]));
        sciFormatPlain = new SiPrefixFormatter(new ThresholdNumberFormat("0.00E0", 1E-013D), "");
        new SiPrefixFormatter(new DecimalFormat("0.00E0"), "");
        rslMinTitle = new ChartStyle("RSL min");
        rslMaxTitle = new ChartStyle("RSL max");
        rslTitle = new ChartStyle(Strings.aeL.format(new String[0]), new Color(0x147945));
        berMinTitle = new ChartStyle("BER min");
        berMaxTitle = new ChartStyle("BER max");
        berTitle = new ChartStyle(Strings.eY.format(new String[0]), new Color(0x8e3600));
    }
}
