/*
 * Builds a stacked timeline of Rx charts, Tx charts and an optional extra statistics chart from
 * one SensorSet, and hooks the timeline to live updates. Each chart is a ConfigValue with a title,
 * a height weight, a TimelineRuler and one ViewBundle per series. The charts are grouped into Rx
 * and Tx ItemGroups and added to one ItemListBuilder, whose panel becomes timelineView. Static
 * ChartStyle and SiPrefixFormatter objects hold the shared legend styles and value formats, so Rx
 * and Tx series of the same kind share a legend.
 */
package unnamed;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.components.ChartStyle;
import wmt.common.gui.views.CalendarPeriod;
import wmt.common.gui.views.HalfOpenRange;
import wmt.common.gui.views.SiPrefixFormatter;

/**
 * Rx and Tx traffic charts built from one sensor set.
 */
public final class TrafficPanel {

	// Tx styles that are created but not kept.
	static {
		new ChartStyle("Tx " + Strings.rateLabel.localize(), new Color(1341765));
		new ChartStyle("Tx Unicast", new Color(9319936));
		new ChartStyle("Tx Multicast", new Color(10833583));
		new ChartStyle("Tx " + Strings.otherCastLabel.localize(), new Color(268166));
		new ChartStyle("Tx " + Strings.statsLabel.localize(), new Color(15666437));
	}

	/**
	 * Legend styles for the chart series, each shared by the Rx and Tx chart of the same kind.
	 */
	private static ChartStyle rateLegend = new ChartStyle(Strings.rateLabel.localize(), new Color(1341765));

	private static ChartStyle unicastLegend = new ChartStyle("Unicast", new Color(9319936));

	private static ChartStyle multicastLegend = new ChartStyle("Multicast", new Color(10833583));

	private static ChartStyle otherCastLegend = new ChartStyle(Strings.otherCastLabel.localize(), new Color(268166));

	private static ChartStyle extraFramesLegend = new ChartStyle(Strings.extraFramesLabel.localize(), new Color(7633706));

	private static ChartStyle statsLegend = new ChartStyle(Strings.statsLabel.localize(), new Color(15666437));

	private static ChartStyle extraStatsLegend = new ChartStyle(Strings.extraStatsLabel.localize(), new Color(15666437));

	private static ChartStyle extraStatsCompanionLegend = new ChartStyle(Strings.extraStatsCompanionLabel.localize(), new Color(9207737));

	/**
	 * Styles for the breakdown rows under the statistics charts; the three leading spaces indent
	 * their labels beneath the statistics legend.
	 */
	private static final ChartStyle statsFirstRow = new ChartStyle("   " + Strings.statsFirstLabel.localize());

	private static final ChartStyle statsSecondRow = new ChartStyle("   " + Strings.statsSecondLabel.localize());

	private static final ChartStyle undersizeRow = new ChartStyle("   Undersize");

	private static final ChartStyle statsFourthRow = new ChartStyle("   " + Strings.statsFourthLabel.localize());

	private static final ChartStyle statsFifthRow = new ChartStyle("   " + Strings.statsFifthLabel.localize());

	private static final ChartStyle statsSixthRow = new ChartStyle("   " + Strings.statsSixthLabel.localize());

	static {
		new ChartStyle("   " + Strings.statsSpareLabel.localize());
	}

	private static final ChartStyle txStatsDetailRow = new ChartStyle("   " + Strings.txStatsDetailLabel.localize());

	/**
	 * Two decimals with grouping, so 1234.56 formats as 1,234.56; integerFormat below drops the
	 * fraction and gives 1,235.
	 */
	private static NumberFormat plainNumberFormat = new DecimalFormat("#,##0.00");

	private static NumberFormat rateFormat = new RoundingNumberFormat();

	private static DecimalFormat integerFormat = new DecimalFormat("#,##0");

	/**
	 * The Mbps and Mb formats pass a factor of 1000.0 to SiPrefixFormatter and percentFormat
	 * passes 0.01; the other formats use the constructor without one.
	 */
	private static SiPrefixFormatter mbpsUnitFormat = new SiPrefixFormatter(plainNumberFormat, 1000.0D, "Mbps");

	private static SiPrefixFormatter mbUnitFormat = new SiPrefixFormatter(integerFormat, 1000.0D, "Mb");

	private static SiPrefixFormatter fpsUnitFormat = new SiPrefixFormatter(rateFormat, "Fps");

	private static SiPrefixFormatter countUnitFormat = new SiPrefixFormatter(integerFormat, Strings.countUnit.localize());

	/**
	 * This public format is also used for both series of the extra statistics chart.
	 */
	public static final SiPrefixFormatter noUnitFormat = new SiPrefixFormatter(integerFormat, "");

	static {
		new SiPrefixFormatter(integerFormat, "");
	}

	private static SiPrefixFormatter percentFormat = new SiPrefixFormatter(integerFormat, 0.01D, "%");

	final TimelineView timelineView;

	private final ItemListBuilder builder;

	ComponentStack rxSection;

	ComponentStack rxPanel;

	ComponentStack txSection;

	ComponentStack txPanel;

	private final SensorSet sensors;

	private final CalendarPeriod period;

	private final DisplayFlags flags;

	private final double statsChartWeight;

	public TrafficPanel(DataSeries timeline, PortFlowBuilder trafficHistories, SensorSet sensorSet, DisplayFlags displayFlags) {
		sensors = sensorSet;
		flags = displayFlags;
		period = displayFlags.getOwner();
		// Disabled display flags double the statistics chart weight from 0.06 to 0.12. They also
		// drop the unit format from the rate and frames rulers below.
		statsChartWeight = displayFlags.isDisabled() ? 0.12D : 0.06D;
		builder = new ItemListBuilder(timeline, displayFlags);
		ItemListBuilder summaryAndChart = builder;
		ConfigValue rxRateModel;
		(rxRateModel = new ConfigValue(Strings.rateChartTitle.localize(), 0.65D, ConfigValue.defaultConverter)).setValue(sensors.getSensorA());
		// Only this Rx rate ruler passes !isDisabled() as its second argument; every other ruler
		// passes false.
		rxRateModel.setValue(new TimelineRuler(period, !flags.isDisabled(), flags.getRowHeight(), flags.isDisabled() ? null : mbpsUnitFormat, 0, sensors.getSensorE()));
		rxRateModel.add(new ViewBundle(rateLegend, sensors.getSensorF(), mbpsUnitFormat, sensors.getSensorB(), mbUnitFormat));
		// The four ComponentStack fields keep the models of the Rx and Tx rate and frames charts;
		// the statistics charts' models are not kept.
		rxSection = rxRateModel.getModel();
		ConfigValue rxTrafficModel;
		(rxTrafficModel = new ConfigValue(Strings.framesChartTitle.localize(), 0.3D, ConfigValue.defaultConverter)).setValue(sensors.getSensorA());
		rxTrafficModel.setValue(new TimelineRuler(period, false, flags.getRowHeight(), flags.isDisabled() ? null : fpsUnitFormat, 0, sensors.getSensorE()));
		// The unicast, multicast and other-cast bundles take percentFormat as a third format, and
		// the extra frames bundle does not.
		rxTrafficModel.add(new ViewBundle(unicastLegend, sensors.getSensorG(), fpsUnitFormat, sensors.getSensorB(), countUnitFormat, percentFormat));
		rxTrafficModel.add(new ViewBundle(multicastLegend, sensors.getSensorH(), fpsUnitFormat, sensors.getSensorB(), countUnitFormat, percentFormat));
		rxTrafficModel.add(new ViewBundle(otherCastLegend, sensors.getSensorI(), fpsUnitFormat, sensors.getSensorB(), countUnitFormat, percentFormat));
		rxTrafficModel.add(new ViewBundle(extraFramesLegend, sensors.getSensorJ(), fpsUnitFormat, sensors.getSensorB(), countUnitFormat));
		rxPanel = rxTrafficModel.getModel();
		ConfigValue rxStatsModel;
		(rxStatsModel = new ConfigValue(Strings.statsLabel.localize(), statsChartWeight, new IndexedVisualBuilder())).setValue(sensors.getSensorA());
		rxStatsModel.setValue(new TimelineRuler(period, false, flags.getRowHeight(), null, 0, sensors.getSensorE()));
		rxStatsModel.add(new ViewBundle(statsLegend, sensors.getSensorQ(), null, sensors.getSensorB(), countUnitFormat));
		// The first bundle goes in through add as the total series. The breakdown rows go through
		// addItem, six for Rx, from sensors K to P.
		rxStatsModel.addItem(new ViewBundle(statsFirstRow, sensors.getSensorK(), null, sensors.getSensorB(), countUnitFormat));
		rxStatsModel.addItem(new ViewBundle(statsSecondRow, sensors.getSensorL(), null, sensors.getSensorB(), countUnitFormat));
		rxStatsModel.addItem(new ViewBundle(undersizeRow, sensors.getSensorM(), null, sensors.getSensorB(), countUnitFormat));
		rxStatsModel.addItem(new ViewBundle(statsFourthRow, sensors.getSensorN(), null, sensors.getSensorB(), countUnitFormat));
		rxStatsModel.addItem(new ViewBundle(statsFifthRow, sensors.getSensorO(), null, sensors.getSensorB(), countUnitFormat));
		rxStatsModel.addItem(new ViewBundle(statsSixthRow, sensors.getSensorP(), null, sensors.getSensorB(), countUnitFormat));
		ItemGroup rxGroup;
		(rxGroup = new ItemGroup("Rx")).addItem(rxRateModel);
		rxGroup.addItem(rxTrafficModel);
		rxGroup.addItem(rxStatsModel);
		// summaryAndChart and legendBuilder are both the same builder, so Rx, Tx and the extra
		// group join one list in that order.
		summaryAndChart.addEntry(rxGroup);
		ItemListBuilder legendBuilder = builder;
		ConfigValue txRateModel;
		(txRateModel = new ConfigValue(Strings.rateChartTitle.localize(), 0.65D, ConfigValue.defaultConverter)).setValue(sensors.getSensorA());
		txRateModel.setValue(new TimelineRuler(period, false, flags.getRowHeight(), flags.isDisabled() ? null : mbpsUnitFormat, 0, sensors.getSensorE()));
		txRateModel.add(new ViewBundle(rateLegend, sensors.getSensorR(), mbpsUnitFormat, sensors.getSensorB(), mbUnitFormat));
		txSection = txRateModel.getModel();
		ConfigValue txTrafficModel;
		(txTrafficModel = new ConfigValue(Strings.framesChartTitle.localize(), 0.3D, ConfigValue.defaultConverter)).setValue(sensors.getSensorA());
		txTrafficModel.setValue(new TimelineRuler(period, false, flags.getRowHeight(), flags.isDisabled() ? null : fpsUnitFormat, 0, sensors.getSensorE()));
		txTrafficModel.add(new ViewBundle(unicastLegend, sensors.getSensorS(), fpsUnitFormat, sensors.getSensorB(), countUnitFormat, percentFormat));
		txTrafficModel.add(new ViewBundle(multicastLegend, sensors.getSensorT(), fpsUnitFormat, sensors.getSensorB(), countUnitFormat, percentFormat));
		txTrafficModel.add(new ViewBundle(otherCastLegend, sensors.getSensorU(), fpsUnitFormat, sensors.getSensorB(), countUnitFormat, percentFormat));
		// Tx gets an extra frames series only when sensor V exists, while Rx always adds sensor
		// J's.
		if (sensors.getSensorV() != null) {
			txTrafficModel.add(new ViewBundle(extraFramesLegend, sensors.getSensorV(), fpsUnitFormat, sensors.getSensorB(), countUnitFormat));
		}

		txPanel = txTrafficModel.getModel();
		ConfigValue txStatsModel;
		(txStatsModel = new ConfigValue(Strings.statsLabel.localize(), statsChartWeight, new IndexedVisualBuilder())).setValue(sensors.getSensorA());
		txStatsModel.setValue(new TimelineRuler(period, false, flags.getRowHeight(), null, 0, sensors.getSensorE()));
		txStatsModel.add(new ViewBundle(statsLegend, sensors.getSensorW(), null, sensors.getSensorB(), countUnitFormat));
		// Tx statistics have a single breakdown row, from sensor X.
		txStatsModel.addItem(new ViewBundle(txStatsDetailRow, sensors.getSensorX(), null, sensors.getSensorB(), countUnitFormat));
		ItemGroup txGroup;
		(txGroup = new ItemGroup("Tx")).addItem(txRateModel);
		txGroup.addItem(txTrafficModel);
		txGroup.addItem(txStatsModel);
		legendBuilder.addEntry(txGroup);
		// The extra stats chart is only shown when the sensor set provides it.
		ValueDescriptor extraStats;
		ItemGroup extraGroup = (extraStats = sensors.getSensorC()) == null ? null : buildExtraStatsGroup(extraStats);
		if (extraGroup != null)
			builder.addEntry(extraGroup);
		timelineView = builder.getPanel();
		timelineView.setViewport(new HalfOpenRange(timeline.getEnd(), timeline.getStart()));
		SummaryPanel summaryPanel = new SummaryPanel(trafficHistories);
		// The summary panel built from trafficHistories becomes the header above the charts.
		timelineView.setHeader(summaryPanel.getPanel());
		final ValueCell updateTable2 = trafficHistories.getCombined();
		// Two update hooks attach to timelineView. StatsUpdater follows the combined traffic
		// history cell and ViewEventAction follows the timeline. Both receive this panel, and by
		// now every field is assigned.
		new WidgetUpdateHelper().attach(updateTable2, timelineView, new StatsUpdater(this, updateTable2));
		new WidgetUpdateHelper().attach(timeline, timelineView, new ViewEventAction(this, timeline));
	}

	/**
	 * Sensor C's bundle and sensor D's companion bundle are added through updateFrom rather than
	 * add, then a SpacerRow is set after them, and the chart goes into an untitled ItemGroup.
	 */
	private ItemGroup buildExtraStatsGroup(ValueDescriptor extraStats) {
		ConfigValue extraConfig;
		(extraConfig = new ConfigValue(Strings.extraStatsLabel.localize(), statsChartWeight, new IndexedVisualBuilder())).setValue(sensors.getSensorA());
		extraConfig.setValue(new TimelineRuler(period, false, flags.getRowHeight(), null, 0, sensors.getSensorE()));
		extraConfig.updateFrom(new ViewBundle(extraStatsLegend, extraStats, null, sensors.getSensorB(), noUnitFormat));
		extraConfig.updateFrom(new ViewBundle(extraStatsCompanionLegend, sensors.getSensorD(), null, sensors.getSensorB(), noUnitFormat));
		extraConfig.setValue(new SpacerRow());
		ItemGroup extraGroup;
		(extraGroup = new ItemGroup()).addItem(extraConfig);
		return extraGroup;
	}

	public final TimelineView getTimelineView() {
		return timelineView;
	}

	/** The chart view, the same as getTimelineView. */
	public final TimelineView getView() {
		return timelineView;
	}

	public final ItemListBuilder getBuilder() {
		return builder;
	}
}
