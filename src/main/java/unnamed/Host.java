package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import portal.publishers.ByteRangePublisher;
import portal.publishers.DeltaAccumulator;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.LiveDataLabel;
import syviza.definition.ObjectDef;
import syviza.definition.ProtocolColumns;
import wmt.common.components.ChartStyle;
import wmt.common.gui.views.CalendarPeriod;
import wmt.common.gui.views.SiPrefixFormatter;
import wmt.common.gui.views.ToggleGroupPanel;

/**
 * The host tab of the performance view. The host table gives one row per report of the host: its
 * event counter and its samples (16 bytes each: a count, a load and a time). The samples are drawn
 * on a timeline, each with the time it spans; the host's load and three of its counters are shown
 * beside it, the counters as their change since they were last reset. Refresh, reload and reset
 * buttons act on the samples and the counters; the tab is started, stopped and reset with the
 * source groups of the view it is attached to.
 */
public final class Host implements Lifecycle
{
    /** The mode the tracker returns to on a reload: following new samples. */
    static final boolean DEFAULT_MODE = true;

    /** The state the state holder takes on a reset: following new samples. */
    static final boolean RESET_STATE = true;

    /** The host's status bundle: the load (a double) first, then three 4-byte counters. */
    private static final ObjectDef HOST_STATUS = ObjectDefinitions.getInstance().getObject("HOST_STATUS");

    /** The samples a selection list keeps. */
    private static final int SAMPLE_LIMIT = 900;

    private static final ChartStyle countStyle = new ChartStyle(Strings.COUNT_LABEL.format(new String[0]), new Color(0x147945));
    private static final ChartStyle loadStyle = new ChartStyle(Strings.loadSuffixText.format(new String[0]), new Color(0x8e3600));
    private static final SiPrefixFormatter countFormat = new SiPrefixFormatter(new DecimalFormat("#,##0"), "");
    private static final SiPrefixFormatter loadFormat = new SiPrefixFormatter(new DecimalFormat("#,##0.00"), "");
    private static final SiPrefixFormatter spanFormat = new SiPrefixFormatter(new DecimalFormat("#,##0"), "ms");

    private final ToggleGroupPanel panel = new ToggleGroupPanel(new BorderLayout());
    private final DisplayFlags flags = new DisplayFlags(false, true, true, CalendarPeriod.detail);
    private final ItemListBuilder sampleBuilder;
    private final ResetTask resetTask;

    /** Follows the host samples; the state holder is the same tracker. */
    final SampleTracker tracker;
    final SampleTracker stateHolder;

    /** Whether the charts follow new samples. */
    boolean mode = DEFAULT_MODE;

    /** Each a Pair of a counter's DeltaAccumulator and the LiveLabel that shows it. */
    final Pair firstDeltas;
    final Pair secondDeltas;
    final Pair thirdDeltas;
    final Pair firstAccumulator;
    final Pair secondAccumulator;
    final Pair thirdAccumulator;

    /** The host table; the buttons are offered while it is ready. */
    final Stateful operand;
    final Stateful operandState;

    public Host(Scope scope)
    {
        final Table hostTable = scope.scopedTable(new ObjectDef[] { ProtocolColumns.counterValue,
            ProtocolColumns.sampleBytes });
        operand = hostTable;
        operandState = hostTable;
        // The event counter only grows, so it orders the rows.
        final SelectionList samples = new SelectionList(hostTable, ProtocolColumns.counterValue,
            new SampleListBuilder(this), SAMPLE_LIMIT);
        tracker = new SampleTracker(samples);
        stateHolder = tracker;
        tracker.setMode(mode);

        final ValueCell status = scope.scalarAll(HOST_STATUS);
        firstDeltas = counter(status, 8, Strings.RX_CAPTION);
        secondDeltas = counter(status, 12, Strings.TX_CAPTION);
        thirdDeltas = counter(status, 16, Strings.ERRORS_LABEL);
        firstAccumulator = firstDeltas;
        secondAccumulator = secondDeltas;
        thirdAccumulator = thirdDeltas;
        final LiveDataLabel load = new LiveDataLabel(status, new ValueExtractor(this));
        load.setLabel(Strings.loadSuffixText);
        final Pair loadRow = Pair.create(status, load);

        final List rows = PublisherOps.mapList(Arrays.asList(new Pair[] { loadRow, firstDeltas, secondDeltas,
            thirdDeltas }), new ComponentPairMapper(this));
        final JComponent values = PanelFactory.createFormGrid((JComponent[]) rows.toArray(new JComponent[rows.size()]));

        final IconButton refresh = new IconButton(Strings.REFRESH, 'R');
        refresh.bindSource(new RefreshAction(this));
        final IconButton reload = new IconButton(Strings.RELOAD_SCREEN, 'L');
        reload.bindSource(new ReloadAction(this));
        resetTask = new ResetTask(this);
        final IconButton reset = new IconButton(Strings.RESET_BUTTON, 'S');
        reset.bindSource(resetTask);

        sampleBuilder = new ItemListBuilder(samples, flags);
        // The viewport follows the end of the samples as they arrive.
        samples.subscribe(new ProgressUpdater(this, sampleBuilder, samples));
        SwingUtilities.invokeLater(new RunTask(this, new RangeProvider(),
            new ViewBundle(countStyle, new DoubleSeriesSource(), countFormat),
            new ViewBundle(loadStyle, new PerfValueDescriptor(), loadFormat)));

        panel.add(sampleBuilder.getPanel(), BorderLayout.CENTER);
        panel.add(PanelFactory.createNorthPanel(values), BorderLayout.EAST);
        panel.add(PanelFactory.createRowPanel(new JComponent[] { refresh.getComponent(), reload.getComponent(),
            reset.getComponent() }), BorderLayout.SOUTH);
    }

    public final JComponent getComponent()
    {
        return panel;
    }

    /**
     * The counter at the offset of the status bundle, as its change since the last reset, with
     * the label that shows it.
     */
    private Pair counter(ValueCell status, int offset, LabelFormatter name)
    {
        final DeltaAccumulator deltas = new DeltaAccumulator(new ByteRangePublisher(status, offset, 4));
        final LiveDataLabel label = new LiveDataLabel(deltas);
        label.setLabel(name);
        return Pair.create(deltas, label);
    }

    /**
     * Draws the bundles on the sample timeline, each with the span of its samples as the second
     * value, and sets whether the timeline follows new samples.
     */
    final void process(RangeProvider span, boolean follow, ViewBundle[] bundles)
    {
        final ConfigValue chart = new ConfigValue(Strings.SAMPLE_STATS_LABEL.format(new String[0]), 1.0D,
            ConfigValue.defaultConverter);
        for (int i = 0; i < bundles.length; i++)
        {
            chart.add(new ViewBundle(bundles[i].getHeader(), bundles[i].getPrimary(), bundles[i].getPrimaryView(),
                span, spanFormat));
        }
        final ItemGroup group = new ItemGroup();
        group.addItem(chart);
        sampleBuilder.addEntry(group);
        sampleBuilder.getPanel().setFollowMode(follow);
    }

    /**
     * Draws the rows of the view on a timeline of their own below the samples: each three bundles
     * as one band (the first and third) with a line (the second), and the descriptor as bars.
     */
    final void apply(ValueDescriptor descriptor, ListDataView view, ViewBundle[] bundles)
    {
        final ItemListBuilder builder = new ItemListBuilder(view, flags);
        final Map renderers = new HashMap();
        final ItemGroup group = new ItemGroup();
        for (int i = 0; i + 2 < bundles.length; i += 3)
        {
            final ChartRenderer renderer = new ChartRenderer(bundles[i], bundles[i + 1], bundles[i + 2]);
            renderers.put(bundles[i], renderer);
            final ConfigValue band = new ConfigValue(bundles[i + 1].getHeader().getName(), 0.4D,
                new MapLookup(this, renderers));
            band.updateFrom(bundles[i]);
            band.addItem(bundles[i]);
            band.addItem(bundles[i + 1]);
            band.addItem(bundles[i + 2]);
            group.addItem(band);
        }
        final ConfigValue counts = new ConfigValue(Strings.COUNT_LABEL.format(new String[0]), 0.2D,
            new IndexedVisualBuilder());
        counts.add(new ViewBundle(countStyle, descriptor, countFormat));
        group.addItem(counts);
        builder.addEntry(group);
        panel.add(builder.getPanel(), BorderLayout.NORTH);
        panel.revalidate();
    }

    public final void open()
    {
        mode = true;
        tracker.setMode(mode);
        ((DeltaAccumulator) firstDeltas._x).activate();
        ((DeltaAccumulator) secondDeltas._x).activate();
        ((DeltaAccumulator) thirdDeltas._x).activate();
    }

    public final void close()
    {
        mode = false;
        tracker.setMode(mode);
        ((DeltaAccumulator) firstDeltas._x).deactivate();
        ((DeltaAccumulator) secondDeltas._x).deactivate();
        ((DeltaAccumulator) thirdDeltas._x).deactivate();
    }

    public final void reset()
    {
        resetTask.run();
    }

    public final List getChildren()
    {
        return new ArrayList();
    }
}
