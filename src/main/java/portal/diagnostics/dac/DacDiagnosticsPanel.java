package portal.diagnostics.dac;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.config.dac.smx.DacSmxBTablePublisher;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Checkable;
import portal.publishers.Table;
import portal.publishers.CombinedTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.ExtendedRows;
import portal.publishers.ValueCell;
import portal.publishers.OperationNode;
import portal.publishers.MappedBinding;
import portal.publishers.ConstantBinding;
import portal.publishers.ColumnPredicate;
import portal.publishers.PublisherWrapper;
import portal.publishers.TableProxy;
import portal.publishers.UnionTable2;
import portal.ui.widgets.ActionButton;
import portal.ui.widgets.TableSelectionBracketPanel;
import portal.ui.widgets.IconLabelWidget;
import portal.ui.widgets.ComponentGroupBinder;

import unnamed.Scope;
import unnamed.EnumerationSetCellRenderer;
import portal.config.dac.smx.BasicTribTableLoader;
import unnamed.Messages;
import unnamed.PanelProvider;
import unnamed.LabelledFieldItem;
import unnamed.MappedTableModel;
import unnamed.RendererColumn;
import unnamed.FormLayout;
import unnamed.FilteredCollectionAppender;
import unnamed.IconListCellRenderer;
import unnamed.DurationColumn;
import unnamed.AllTrueCombiner;
import unnamed.DisplayFlags;
import unnamed.ConfigurableTable;
import unnamed.ChoiceColumn;
import unnamed.EventFilterPublisher;
import unnamed.EventOidMap;
import unnamed.DisplayOptions;
import unnamed.SlotProtectionManager;
import unnamed.ResultGrid;
import unnamed.WrappedHeaderRenderer;
import unnamed.TableFactory;
import unnamed.SpacerPanel;

import wmt.common.framework.LinkStatusIcon;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.Tables;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Provide a DAC Diagnostics panel configuration.
 *
 */
public final class DacDiagnosticsPanel implements PanelProvider
{
  /**
   * Single grid panel that all constructor rows are added to; getPanel returns this same instance.
   */
  private final JPanel panel = new JPanel(new FormLayout());
  /**
   * Next grid row; the constructor pre-increments it before the table row, so the table lands on
   * row 1 and the statistics pane on row 0.
   */
  private int rowIndex = 0;
  private final boolean extended;

  /**
   * Create a DAC Diagnostics panel configuration.
   * @param mf the controller's model factory
   * @param view the diagnostics view model
   * @param tcaPrbsStatus the status of the tca prbs ethernet interfaces (null if not present)
   * @param cePrbsStatus the status of the ce prbs ethernet interfaces (null if not present)
   * @param extended if true, display the full set of forcing operation choices, otherwise display only the first 3
   */
  private DacDiagnosticsPanel(Scope mf,
                             DacDiagnosticsView.TribDiagTable view,
                             Table tcaPrbsStatus,
                             Table cePrbsStatus,
                             boolean extended)
  {
    // Kept as a field but the constructor only reads the parameter; every factory except
    // createSmxTrib passes true.
    this.extended = extended;

    //get another model factory, so that all tables on this pane have the same
    //context indexes, needed for port based filtering
    Scope mf2 = mf.unwrapped();

    // Main diagnostics table; its selected key drives every per-row publisher below.
    final ResultGrid fl = new ResultGrid(DisplayOptions.defaults());

    //define indexer
    fl.setIndexer(view);

    // Selected row key, shared by the statistics table, the action-state scalar and the restart
    // action so they all follow one selection.
    final ValueCell state = fl.getSelectedKey();

    // Starts as false; the restart action and the statistics highlight mapper share this
    // publisher.
    final CompositePublisher2 compositeStates = new CompositePublisher2(DisplayFlags.box(false));
    final ValueCell prbsStatsPred;
    final OperationNode clearStatsOp;
    final ResultGrid statTable;

    // A non-null cePrbsStatus selects the PRBS layout; tcaPrbsStatus is used unchecked in this
    // branch, so both must be given together.
    if (cePrbsStatus != null)
    {
      //there are PRBS statistics, define a second table
      final Tables.PRBSTestTable prbsTable = (Tables.PRBSTestTable) mf2.columns(Tables.PRBSTestTable.class);

      //This is the final state of the displayed icon, based on the stats poller action state
      final PublishedTableScalar actionState = new PublishedTableScalar(cePrbsStatus, state, MibDefinitions.PRBS_TEST_STATE);
      // Recomputed whenever either status table, the selection or the test state changes, since
      // all are listed as inputs.
      clearStatsOp = new OperationNode(new DacStatusOperation(this, state, tcaPrbsStatus, actionState), tcaPrbsStatus, cePrbsStatus, state, actionState);


      // Statistics rows for the selected port, with highlighting taken from the composite state.
      final CombinedTable statCombinedView = new CombinedTable(new EthernetStatisticsTable(state, tcaPrbsStatus, new MappedBinding(compositeStates, new BooleanValueFilter(this))));
      // The statistics pane and PRBS column only show when both the TCA status table and the PRBS
      // test table have the member.
      prbsStatsPred = AllTrueCombiner.allOfTwo(FilteredCollectionAppender.ifPositive(tcaPrbsStatus), FilteredCollectionAppender.ifPositive(prbsTable));

      statTable = new ResultGrid(statCombinedView);

      //add the column group
      statTable.addColumn(new ConfigurableTable(Messages.NAME.format(new String[]{}), EthernetStatisticsTable.nameColumn, false, new HighlightTableCellRenderer(this, false), true).sorted(10, true));
      // Value column is wide and right aligned in blue; the name column stays left aligned.
      statTable.addColumn(new ConfigurableTable(Messages.VALUE.format(new String[]{}), EthernetStatisticsTable.valueColumn, false, new HighlightTableCellRenderer(this, true), true).sorted(70, false));
    }
    else
    {
      // Without PRBS status there is no statistics pane, so these stay null and are only used
      // inside the later non-null check.
      statTable = null;
      // Default predicate keeps the PRBS enable column under its normal rule when no statistics
      // exist.
      prbsStatsPred = ConstantBinding.DEFAULT_PREDICATE;
      clearStatsOp = null;
    }

    // Force options
    final LoopbackState[] fopt = extended ?
        new LoopbackState[]{LoopbackState.OFF, LoopbackState.INTERNAL, LoopbackState.EXTERNAL, LoopbackState.COMBINED} :
        new LoopbackState[]{LoopbackState.OFF, LoopbackState.INTERNAL, LoopbackState.EXTERNAL,};


    // instance
    fl.addColumnAt(new ConfigurableTable(Messages.INSTANCE.format(new String[]{}), view.instance()), 10);
    // name
    fl.addColumn(new ConfigurableTable(Messages.NAME.format(new String[]{}), view.name(),
        false, true));
    // diagnostics stimulus
    fl.addColumnAt(new ChoiceColumn(
        extended ? Messages.EXTENDED_DIAGNOSTIC_TYPE.format(new String[]{}) :
        Messages.DIAGNOSTIC_TYPE.format(new String[]{}),
        view.diagnosticType(),fopt,new IconListCellRenderer()), 10);

    // Diagnostics Duration Choice
    fl.addModelColumn(view.diagnosticDurationChanged()); // Initialise the duration choice/field
    // Duration fields must be added before the DurationColumn that reads them.
    fl.addModelColumn(view.radioDiagnosticDuration());
    fl.addColumnAt(new DurationColumn(Messages.DIAGNOSTIC_DURATION.format(new String[]{}),
        view.diagnosticDuration(),
        view.diagnosticDurationChanged(),
        view.radioDiagnosticDuration()), 90);
    // prbs Enable
    fl.addColumnAt(new LabelledFieldItem(
        Messages.PRBS_ENABLE,
        view.prbsEnable(), true,
        LabelledFieldItem.DEFAULT_OPTIONS.with(
            LabelledFieldItem.TOOLTIP,
            Messages.PRBS_ENABLE_HINT.format(new String[]{}))).withWidth(10, false), 10, prbsStatsPred);

    // add col for the link status of the interface
    fl.addColumnAt(new RendererColumn(Messages.LINK_STATUS.format(new String[]{}), EventFilterPublisher.STATUS,
        new EnumerationSetCellRenderer(LinkStatusIcon.LINE_NORMAL, 5)), 5);

    // install the header renderer
    WrappedHeaderRenderer.install(fl.getTable());
    
    // Rows are shown or hidden by the duration filter built from the view.
    fl.addRowFilter(new DacDiagnosticDurationFilter(this, view));
    
    // Rows are sorted by instance.
    fl.setRowSelector(new InstanceComparator(this, view));

    if (cePrbsStatus != null)
    {
      // restrict editing of the PRBS settings
      fl.addRowFilter(new PrbsEnableFilter(this, view));

      // Using the proxy field, create restart action
      final ActionButton diagnosticRestartButton;

      // Restart depends on the shutdown column of this pane's factory, so it is keyed the same way
      // as the other tables.
      final ColumnPredicate shutdownColPred = mf2.immediateTable(new ObjectDef[]
          {
              MibDefinitions.SHUTDOWN,
          }
      );

      // command visual pipeline for the restart button
      diagnosticRestartButton = new ActionButton(Messages.RESTART.format(new String[]{}));
      // The restart action writes through the same composite state that highlights statistics.
      diagnosticRestartButton.bindValue(new PublisherWrapper(new DiagnosticRestartAction(this, state, compositeStates, shutdownColPred)));

      // Created with the information icon but never added to a container.
      final JLabel icon = new JLabel();
      icon.setIcon(Icons.INFORMATION.getIcon());


      // status value of the current configured active test time index with tracking
      final ExtendedRows selectedActiveTablePointer = mf2.copy().createTracker(new ObjectDef[]
          {
              MibDefinitions.ACTIVE_TEST_INDEX,
          });

      // Active test index taken from a tracker on a copy of the factory, so its polling stays
      // apart from mf2.
      final ActiveIndexBinding activeTestTimeIndex = new ActiveIndexBinding(selectedActiveTablePointer);
      // Re-read whenever the tracked row changes.
      final OperationNode activeTestTimeIndexReadOp = new OperationNode(activeTestTimeIndex, selectedActiveTablePointer);

      // visual pipeline for the index selection drop down/state
      final JPanel clearStatsButtonContainer = new JPanel(new FormLayout());
      clearStatsButtonContainer.setOpaque(false);
      clearStatsButtonContainer.setBorder(
          PortalLookAndFeel.createTitledBorder(Messages.STATISTICS.format(new String[]{})));

      // Statistics selection follows the row whose index equals the active test index for the
      // selected port.
      statTable.setSelection(new OperationNode(new IndexMatchOperation(this, activeTestTimeIndexReadOp, state), state, activeTestTimeIndexReadOp));

      JPanel clearStatsButtonOuter = new JPanel(new BorderLayout());
      final IconLabelWidget clearStatsIcon = new IconLabelWidget();
      clearStatsIcon.bind(clearStatsOp);
      clearStatsButtonOuter.add(clearStatsIcon.getComponent(), BorderLayout.WEST);
      clearStatsButtonOuter.add(diagnosticRestartButton.getComponent(), BorderLayout.EAST);
      clearStatsButtonOuter.setOpaque(false);

      // span(0, 1) is passed to the builder exactly as written.
      clearStatsButtonContainer.add(statTable.getEditorComponent(), new GridBagBuilder(0, 0, (byte) 0).setGridPosition(0, 1).anchorWest().build());

      JPanel clearStatsComponent = new JPanel(new FormLayout());
      clearStatsComponent.add(clearStatsButtonContainer, new GridBagBuilder(0, 0, (byte) 0).fillHorizontal().anchorWest().build());
      clearStatsComponent.add(clearStatsButtonOuter, new GridBagBuilder(0, 1, (byte) 0).setInsetsValues(5, 10, 0, 5).fillHorizontal().anchorWest().build());
      JLabel icon2 = new JLabel(Icons.LEGEND.getIcon());
      icon2.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
      clearStatsComponent.add(icon2, new GridBagBuilder(0, 2, (byte) 0).setInsetsValues(6, 6, 0, 5).anchorNorthWest().build());
      // Spacer at row 4 takes the extra space so the rows above stay packed at the top.
      clearStatsComponent.add(new SpacerPanel(), new GridBagBuilder(1, 4, (byte) 0).fillBoth().setInsetsValues(0, 0, 0, 5).build());
      clearStatsComponent.setOpaque(false);

      final TableSelectionBracketPanel rightPane = new TableSelectionBracketPanel();
      rightPane.setLayout(new BorderLayout());
      // The bracket shows which main table row the statistics pane belongs to.
      rightPane.bind(fl.getTable(), fl.getScrollPane());
      rightPane.add(clearStatsComponent, BorderLayout.CENTER);
      ComponentGroupBinder mainPaneGroupLayoutBinder = new ComponentGroupBinder();

      // The whole right pane shows and hides together with the PRBS membership predicate.
      mainPaneGroupLayoutBinder.bind(prbsStatsPred, panel, rightPane);
      // Uses row 0 because rowIndex has not been incremented yet; spans two rows next to the
      // table.
      panel.add(rightPane, new GridBagBuilder(1, rowIndex, (byte) 0).setGridPosition(1, 2).setInsetsValues(5, 0, 0, 0).fillBoth().weight(0.0d, 1.0d).build());
    }

    // Pre-increment puts the table on row 1, under the right pane's top edge.
    panel.add(fl.getEditorComponent(), new GridBagBuilder(0, ++rowIndex, (byte) 0).anchorWest().setInsetsValues(5, 5, 0, 0).build());
    // Post-increment leaves rowIndex at 2 for anything added later.
    panel.add(new SpacerPanel(), new GridBagBuilder(1, rowIndex++, (byte) 0).fillHorizontalExpand().build());
  }
  
  
  /**
   * Helper for building a basic panel.
   * @param mf The model factory.
   * @return The panel.
   */
  public static DacDiagnosticsPanel createBasic(final Scope mf)
  {
    // Each factory creates its own child factory so the panel's contexts stay apart from the
    // caller's.
    final Scope mf2 = mf.unwrapped();
    return new DacDiagnosticsPanel(mf2,
        buildTable(mf2, false, EventOidMap.BASIC, EventOidMap.BASIC, false),
        null, null, true);
  }


  /**
   * Used to create a PRBS panel with the statistics pane.
   * @param mf The model factory, provides size context and pollers
   * @return a panel fully defined for the configured DAC PRBS presentation
   */
  public static DacDiagnosticsPanel createPrbs(final Scope mf)
  {
    // Both pollers come from this child, so they share the context indexes used for port
    // filtering.
    final Scope mf2 = mf.unwrapped();

    //The selected read options will configure the polling of information for the port.
    final ExtendedRows tcaPrbsPoller = mf2.createTracker(new ObjectDef[]
        {
            MibDefinitions.PRBS_STATUS,
        }
    );

    // Passed as cePrbsStatus; being non-null switches on the statistics pane.
    final ExtendedRows cePrbsPoller = mf2.createTracker(new ObjectDef[]
        {
            MibDefinitions.PRBS_TEST_STATE,
        }
    );


    return new DacDiagnosticsPanel(mf2,
        buildTable(mf2, true, EventOidMap.PRBS_TRIB, EventOidMap.PRBS_CLIENT, true),
        tcaPrbsPoller, cePrbsPoller,
                                  true);
  }
  
  
  /**
   * Helper for building an alternate view panel.
   * The full set of column editors will be used.
   * @param mf The model factory.
   * @return The panel.
   */
  public static DacDiagnosticsPanel createAltView(final Scope mf)
  {
    // Alternate view uses the full extended column set and no statistics.
    final Scope mf2 = mf.unwrapped();
    return new DacDiagnosticsPanel(mf2,
        buildTable(mf2, false, EventOidMap.ALTERNATE, EventOidMap.ALTERNATE, true),
        null, null, true);
  }

  /**
   * Used to create an SMX specific table for display.
   * @param mf The model factory, provides size context and pollers
   * @return a panel fully defined for the configured DAC SMX presentation
   */
  public static DacDiagnosticsPanel createSmxTrib(final Scope mf) {
    // Two levels: the panel uses entMf and the tables use tableMf beneath it.
    final Scope entMf = mf.unwrapped();
    final Scope tableMf = entMf.unwrapped();

    // export only the trib columns
    final DacDiagnosticsColumns baseDiagTable = DacDiagnosticsBuilder.createLoopback(tableMf);

    // SMX rows take the place of the basic trib table loaded in buildTable.
    final Tables.DacSmxBTable dacSmxConfigTable = DacSmxBTablePublisher.create(tableMf);
    final MappedTableModel unionDiagView = new MappedTableModel(dacSmxConfigTable);

    // map the SMX name onto the basic trib name
    final Tables.BasicTribTable basicTribTable = (Tables.BasicTribTable) TableProxy.template(Tables.BasicTribTable.class);
    // Maps the SMX name column onto the trib name so the union presents one name field.
    unionDiagView.mapColumn((Checkable) dacSmxConfigTable.name(), (Checkable) basicTribTable.name());

    // extend the table with the downstream flow state
    final ValueCell smxModule = FilteredCollectionAppender.fromNode(dacSmxConfigTable);
    final ValueCell smxTypePred = SlotProtectionManager.createTypePredicate(tableMf);
    // Instance created and discarded; only the static createTable call that follows uses
    // TableFactory.
    new TableFactory();
    final Table flowTableLink =
        EventFilterPublisher.create(smxModule, TableFactory.createTable(tableMf), smxTypePred, EventOidMap.SMX, EventOidMap.SMX, EventFilterPublisher.STATUS);

    // combine and create table
    final UnionTable2 tributaryFlow = new UnionTable2(baseDiagTable, flowTableLink, new CombinedTable(unionDiagView));

    // create the framing table, for driving a correct pane for a trib entry
    final DacDiagnosticsView.TribDiagTable tribView =
        (DacDiagnosticsView.TribDiagTable) TableProxy.create(tributaryFlow, DacDiagnosticsView.TribDiagTable.class);
    // The only factory that passes extended false, so it gets the three-choice forcing list.
    return new DacDiagnosticsPanel(entMf,
        tribView, null, null, false);
  }


  /**
   * Build the diagnostics table.
   * @param mf The model factory.
   * @param hideHigherPrbs A flag that selects the PRBS column set.
   * @param forcableTribFilter The event filter OID map to use to show diagnostic column.
   * @param forcableClientFilter The event filter OID map to use to show diagnostic column.
   * @param extended A flag to indicate a custom view.
   * @return The completed union table.
   */
  private static DacDiagnosticsView.TribDiagTable buildTable(final Scope mf,
      final boolean hideHigherPrbs,
      final EventOidMap forcableTribFilter,
      final EventOidMap forcableClientFilter,
      final boolean extended)
  {
    // Further child so the columns, trib table and flow table share one context.
    final Scope mf2 = mf.unwrapped();
    
    // build the view fields
    final DacDiagnosticsColumns baseDiagTable = hideHigherPrbs ?
        DacDiagnosticsBuilder.createWithPrbs(mf2, extended) : DacDiagnosticsBuilder.createWithoutPrbs(mf2, extended);

    // Supplies the basic trib columns such as the name.
    final Tables.BasicTribTable basicTribTable = BasicTribTableLoader.load(mf2, extended);

    // extend the table with the downstream flow state
    final ValueCell smxModule = FilteredCollectionAppender.fromNode(baseDiagTable);
    final ValueCell smxTypePred = SlotProtectionManager.createTypePredicate(mf2);
    // Instance created and discarded; only the static createTable call that follows uses
    // TableFactory.
    new TableFactory();
    final Table flowTableLink =
        EventFilterPublisher.create(smxModule, TableFactory.createTable(mf2), smxTypePred, forcableTribFilter, forcableClientFilter, EventFilterPublisher.STATUS);
        
    // Union order is columns, flow state, then trib table.
    final UnionTable2 tributaryFlow = new UnionTable2(baseDiagTable, flowTableLink, basicTribTable);
    // The proxy exposes the union through the TribDiagTable accessors.
    return (DacDiagnosticsView.TribDiagTable) TableProxy.create(tributaryFlow, DacDiagnosticsView.TribDiagTable.class);
  }

  public final JPanel getPanel()
  {
    return panel;
  }
}
