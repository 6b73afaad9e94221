/*
 * Builds the aux port configuration panel: a grid whose rows come from AuxPluginTable's combined
 * columns, with alarm data merged in and per-cell rules answering for each row and column. The
 * async rate is routed through AuxRateBinding. The constructor does all the wiring, and getPanel
 * then returns a help-aware TopicPanel holding an empty-notice label above the titled grid.
 * columns, emptyLabel and contentPanel are package fields so the helper classes can read them.
 * AuxVisibilityUpdater switches between the notice and the grid as the column data loads.
 */
package portal.config.auxcard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.help.HelpTopic;
import portal.help.TopicPanel;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.OverlayTable;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.UnionTable2;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.ActiveAlarmsTable;
import unnamed.ChoiceColumn;
import unnamed.ConfigurableTable;
import unnamed.Decimal;
import unnamed.EntryListPublisher;
import unnamed.EnumBase;
import unnamed.EnumerationSetCellRenderer;
import unnamed.EventFilterPublisher;
import unnamed.EventOidMap;
import unnamed.FilteredCollectionAppender;
import unnamed.ListCellControl;
import unnamed.ModeType2;
import unnamed.ModelStatus;
import unnamed.NumericColumn;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.RendererColumn;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.SwitchPublisher;
import unnamed.AuxPortType;
import unnamed.WrappedHeaderRenderer;

import wmt.common.framework.LinkStatusIcon;
import wmt.common.gui.utilities.Icons;

import syviza.definition.AuxPortRates;
import syviza.definition.ClockPhaseMode;
import syviza.definition.ClockSourceMode;

public class AuxPluginPanel implements PanelProvider {
	private TopicPanel panel;
	/**
	 * Set once in the constructor to the proxied overlay table; AuxMaxRateProvider, the cell rules
	 * and AuxVisibilityUpdater read column handles and row data through it.
	 */
	AuxPluginColumns columns;
	private ResultGrid table;
	private WidgetUpdateHelper widget;
	private Scope context;
	JLabel emptyLabel;
	JPanel contentPanel;

	public AuxPluginPanel(Scope context, HelpTopic helpContext) {
		widget = new WidgetUpdateHelper();
		// The int argument is JLabel's horizontal alignment; 2 is SwingConstants.LEFT.
		emptyLabel = new JLabel(Strings.NO_AUX_PORTS.format(), Icons.NOTICE.getIcon(), 2);
		panel = new TopicPanel(new BorderLayout(), helpContext);
		// Starts hidden; AuxVisibilityUpdater shows it only after loading finds zero rows.
		emptyLabel.setVisible(false);

		this.context = context;

		AuxPluginColumns baseColumns = AuxPluginTable.createColumns(context);
		OverlayTable combined = new OverlayTable(baseColumns);
		// The overlay replaces the async rate cell with AuxRateBinding, so reading and writing the
		// rate depend on the row's function and port type rather than going straight to the
		// channel column.
		combined.putCellRule(baseColumns.asyncPortRate(),
				new AuxRateBinding(this, baseColumns));
		columns = (AuxPluginColumns) TableProxy.getOrCreate(combined, AuxPluginColumns.class);

		ValueCell values = FilteredCollectionAppender
				.fromNode(columns);
		// Filters active alarms against the column values; its highFlag output is what the status
		// column renders further down.
		Table errors = EventFilterPublisher.create(values,
				new ActiveAlarmsTable(this.context, (byte) 0), EventOidMap.VERSION_1_5_FLAGGED, EventFilterPublisher.highFlag);

		// The grid shows and publishes the union of the alarm data and the configuration columns.
		UnionTable2 table = new UnionTable2(errors, columns);

		this.table = new ResultGrid(table);

		this.table.setDataPublisher(table);
		widget.attach(columns, panel, new AuxVisibilityUpdater(this));

		AuxPortType[] modes = { AuxPortType.ASYNC, AuxPortType.SYNC };
		// Function choices depend on the unit model publisher: one branch offers DEFAULT only, the
		// other DEFAULT and NMS_TYPE.
		ValueCell cardModel = ConditionalValue.conditional(ModelStatus.createUnitPublisher(this.context),
				ConstantBinding.ofList(new ModeType2[] { ModeType2.DEFAULT }),
				ConstantBinding.ofList(new ModeType2[] { ModeType2.DEFAULT, ModeType2.NMS_TYPE }));

		ClockSourceMode[] clockSources = { ClockSourceMode.EXTERNAL,
				ClockSourceMode.INTERNAL };
		ClockPhaseMode[] phases = { ClockPhaseMode.FALLING,
				ClockPhaseMode.RISING };

		this.table.addColumnAt(new NumericColumn(Strings.PORT_COLUMN.format(),
				columns.port(), false), 10);
		this.table.addColumnAt(new SwitchPublisher(Strings.COMMISSIONED_COLUMN,
				columns.portCommissioned()), 10);

		this.table.addColumn(new ConfigurableTable(Strings.PORT_NAME_COLUMN.format(),
				columns.portName()));
		this.table.addColumnAt(new ChoiceColumn(Strings.FUNCTION_COLUMN.format(),
				columns.function(), cardModel), 50);
		this.table.addColumnAt(new ChoiceColumn(Strings.PORT_TYPE_COLUMN.format(),
				columns.portType(), modes, true), 50);
		// Options are every AuxPortRates value as a Decimal, and AuxMaxRateProvider gives the
		// control a per-row index taken from the maxRate column.
		this.table.addColumnAt(new ListCellControl(Strings.ASYNC_RATE_COLUMN.format(),
				columns.asyncPortRate(),
				ConstantBinding.of(buildPortRateOptions()), true,
				new AuxMaxRateProvider(this)), 10);
		this.table.addColumnAt(new ChoiceColumn(Strings.SYNC_IN_CLOCK_SOURCE_COLUMN.format(),
				columns.syncInClockSource(), clockSources, true), 60);
		this.table.addColumnAt(new ChoiceColumn(Strings.SYNC_RX_CLOCK_PHASE_COLUMN.format(),
				columns.syncRxClockPhase(), phases, true), 60);
		this.table.addColumnAt(new ChoiceColumn(Strings.SYNC_TX_CLOCK_PHASE_COLUMN.format(),
				columns.syncTxClockPhase(), phases, true), 60);
		this.table.addColumnAt(new ChoiceColumn(Strings.FORMAT_OPTIONS_COLUMN.format(),
				columns.formatOptions(), EntryListPublisher.create(this.context)),
				152);
		// Status is rendered from the alarm filter's highFlag, not from a channel column.
		this.table.addColumnAt(
				new RendererColumn(Strings.STATUS_COLUMN.format(), EventFilterPublisher.highFlag,
						new EnumerationSetCellRenderer(LinkStatusIcon.LINE_LOOPBACK, 1)),
				10);

		WrappedHeaderRenderer.install(this.table.getTable());
		// AuxRateEnabledRule answers for the port type and rate cells, AuxRowEditableRule for the
		// sync clock and format option cells.
		this.table.setRowListener(new AuxRateEnabledRule(this));
		this.table.wrapCellListener(new AuxRowEditableRule(this));
		this.table.setRowSelector(new AuxNoOpFilter(this));

		contentPanel = new JPanel(new BorderLayout());
		contentPanel.add(new JLabel(Strings.AUX_PORTS_TITLE.format()), "North");
		contentPanel.add(this.table.getEditorComponent(), "Center");
		// Notice sits on top and the titled grid fills the rest; AuxVisibilityUpdater keeps at
		// most one of them visible.
		panel.add(PanelFactory.createWestPanel((Component) emptyLabel), "North");
		panel.add(contentPanel);
	}

	/**
	 * Converts each AuxPortRates value to a Decimal, keeping the order of values(); an empty enum
	 * gives an empty list.
	 */
	private static List buildPortRateOptions() {
		List options = new ArrayList();
		EnumBase[] rates = AuxPortRates.auxPortRates.values();
		int count = rates.length;

		for (int i = 0; i < count; ++i) {
			EnumBase rate = rates[i];
			Decimal val = new Decimal(rate.getValue());
			options.add(val);
		}

		return options;
	}

	public final JPanel getPanel() {
		return this.panel;
	}

	/**
	 * Leaves every field null, so getPanel returns null on an instance built this way.
	 */
	public AuxPluginPanel() {
	}
}
