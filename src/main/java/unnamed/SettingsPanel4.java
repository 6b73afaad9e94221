/*
 * Builds a priority-settings panel from publishers supplied by the owning scope. The selected mode
 * is one shared binding, built from the mode column of the filtered port table and of the extended
 * table together with PriorityMode.INVALID. A combo box edits that binding and offers the modes
 * decoded from the mode-options scalar. Each section (two 802.1p mapping grids, a DSCP grid and
 * the default-priority grid) is bound to a copy of the binding filtered by the modes listed for
 * that section. binding must be set before the first bindComponent call.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ArrayPublisher;
import portal.publishers.BoundListView;
import portal.publishers.Checkable;
import portal.publishers.IndexedStore;
import portal.publishers.ColumnBinding;
import portal.publishers.ExtendedRows;
import portal.publishers.FilteredTable;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.Table;
import portal.publishers.UnionTable2;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;
import syviza.definition.EthernetInternalPriority;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.PriorityMode;

/**
 * Priority configuration component: selection of the priority mode, the
 * priority mapping tables and the default priority per port. Each section
 * is enabled according to the selected mode.
 *
 */
public final class SettingsPanel4 implements PanelProvider {

   /**
    * A shared key for the row-label column. The port-table overlay and each mapping overlay bind
    * it to the instance column, so every grid shows a label per row.
    */
   private static final Checkable emptyColumn = new NamedColumn(Strings.INDEX_COLUMN_TITLE.format(new String[0]), false);

   private static final Checkable DEFAULT_COLUMN = MibDefinitions.DEFAULT_PRIORITY;

   private final ToggleGroupPanel view = new ToggleGroupPanel( new FormLayout());

   // data publishers
   private final Table model;
   private final ValueCell binding;
   /**
    * The port-table overlay with the label column added; model is derived from it.
    */
   private final OverlayTable dataPublisher;

   private final Scope owner;

   /**
    * Constructs a new {@link SettingsPanel4} instance.
    */
   public SettingsPanel4( Scope owner) {
      this.owner = owner;

      // Must run before model is built, because model unions this overlay with the owner's source
      // and filters the result.
      this.dataPublisher = this.buildDataPublisher();

      this.model = FilteredTable.filter( 
            new UnionTable2( this.dataPublisher, ConditionalOperator.buildSource( this.owner)), new ApplicabilityFilter5( this));

      BoundListView rateVector = new BoundListView( this.model, MibDefinitions.PRIORITY_MODE);
      ExtendedRows extendedData = this.owner.tableAll( new ObjectDef[] {
         MibDefinitions.EXTENDED_PRIORITY_MODE, MibDefinitions.EXTENDED_PRIORITY_ENTRY
      });

      BoundListView extendedTable = new BoundListView( extendedData, MibDefinitions.EXTENDED_PRIORITY_MODE);
      // bindComponent reads this field, so it must be assigned before any section below is
      // created.
      this.binding = new PublisherWrapper( new CommonValueOperation( PriorityMode.INVALID, rateVector, extendedTable));
               
      // The options come from the owner's mode-options scalar, decoded into an array that the
      // combo lists through ArrayPublisher.arrayKey.
      PublishedEncodedScalar etherUtilization = new PublishedEncodedScalar( 
            this.owner.scalarAll( MibDefinitions.PRIORITY_MODE_OPTIONS), new ByteArrayDecoder( this));
            
      ComboWidget etherUtilizationCombo = new ComboWidget( 
            Strings.PRIORITY_MODE_TITLE.format( new String[0]), (IndexedStore) new BoundListView( 
                  new ArrayPublisher( etherUtilization), ArrayPublisher.arrayKey), 
                  this.binding);
      
      this.view.add( etherUtilizationCombo.getComponent(), new GridBagBuilder( 0, 0, (byte) 0).setGridPosition( 4, 1).setDefaultInsets().getConstraints());
      
      // The first 802.1p grid, active for the two modes that begin with 802.1p.
      SelectionPanel2 priority802_1p = createGroupRow(
            PriorityMode.PRIORITY_802_1P,
            PriorityMode.PRIORITY_802_1P_THEN_DIFF_SERV );
      
      this.view.add( priority802_1p.getComponent(), 
            new GridBagBuilder( 0, 1, 0.0, 1.0).setGridPosition( 1, 2).setDefaultInsets().getConstraints());

      // dscp
      SelectionPanel2 dscpPanel = createRow(
         MibDefinitions.DSCP_PRIORITY_MAP,
         Strings.DSCP_ROW_TITLE,
         Strings.DSCP_TABLE_TITLE, 
         64, 
         new DscpArrayCodec(),
         PriorityMode.DIFF_SERV,
         PriorityMode.PRIORITY_802_1P_THEN_DIFF_SERV,
         PriorityMode.DIFF_SERV_THEN_802_1P);
      
      // The DSCP grid is listed for the three modes that involve DiffServ and is the only section
      // that also calls fillBoth.
      this.view.add( dscpPanel.getComponent(),
                        new GridBagBuilder( 1, 1, 0.0, 1.0).setGridPosition( 1, 3).fillBoth().setDefaultInsets().getConstraints());
   
      // dscp8021p
      SelectionPanel2 dscp8021p = createGroupRow(
                  PriorityMode.DIFF_SERV_THEN_802_1P );

      
      // Reads the same 802.1p object as the first grid but is listed only for
      // DiffServ-then-802.1p.
      this.view.add( dscp8021p.getComponent(), 
         new GridBagBuilder( 2, 1, 0.0, 1.0).setGridPosition( 1, 2).setDefaultInsets().getConstraints());

      // defaultQ
      final ResultGrid defaultGrid = new ResultGrid( 
            Strings.DEFAULT_PRIORITY_TABLE_TITLE.format( new String[0]), true, 
            -1 );
      // The default grid shows the filtered port table, with the label column and a choice column
      // over the default-priority column.
      defaultGrid.setDataPublisher( model);
      // provides the label for the first column
      defaultGrid.addColumn( new ConfigurableTable( Strings.DEFAULT_PRIORITY_ROW_TITLE.format( new String[0]), 
               emptyColumn, false));
      //provides the configuration menu for each row's cell
      defaultGrid.addColumn( new ChoiceColumn( Strings.DEFAULT_PRIORITY_COLUMN_TITLE.format( new String[0]), 
                     DEFAULT_COLUMN, EthernetInternalPriority.descriptor));
      // Bound to the filtered table itself and listed only for PORT_DEFAULT mode.
      bindComponent( defaultGrid.getEditorComponent(), model, PriorityMode.PORT_DEFAULT);
      this.view.add( defaultGrid.getEditorComponent(), new GridBagBuilder( 3, 1, (byte) 0).setGridPosition( 1, 1).setDefaultInsets().getConstraints());

      
      this.view.add( new SpacerPanel(), new GridBagBuilder( 4, 4, 0.0001, .0001).getConstraints());

      this.view.setPreferredSize( new Dimension( 0, 0));
   }

   /**
    * Fetches the priority-mode and default-priority columns for all rows from the owner. It
    * overlays the label column, whose values come from each row's instance through
    * HandleConverter.
    */
   private OverlayTable buildDataPublisher() {
      final ExtendedRows dataPublisher = this.owner.tableAll( new ObjectDef[] {
         MibDefinitions.PRIORITY_MODE, MibDefinitions.DEFAULT_PRIORITY
      });
      
      final OverlayTable table = new OverlayTable( dataPublisher);
      
      final ColumnBinding binding = new ColumnBinding( Table.INSTANCE_COLUMN, 
            new HandleConverter( this));
      
      table.setCell( emptyColumn, binding);
      
      return table;
   }
   
   /**
    * Both 802.1p grids share the object, titles, converter and the value 8; only their listed
    * modes differ.
    */
   private SelectionPanel2 createGroupRow( final PriorityMode... options) { 
      return createRow(
         MibDefinitions.DOT1P_PRIORITY_MAP, 
         Strings.DOT1P_ROW_TITLE,
         Strings.DOT1P_TABLE_TITLE,
         8, 
         new CapabilityArrayCodec(),
         options);
   }

   /**
    * Wraps the owner's scalar for oid, decoded by valueConverter, as an array table and overlays
    * the label column over its instance values. It then builds a grid with that label column and a
    * priority choice column keyed by the array index. The grid goes into a selection panel whose
    * button panel fills the same array.
    */
   private SelectionPanel2 createRow(
      final ObjectDef oid,
      final LabelFormatter rowGroupingLabel,
      final LabelFormatter tableLabel,
      final int controlState,
      final ValueConverter valueConverter,
      final PriorityMode... options) {

      final ArrayPublisher tableData;
      final OverlayTable setManager;
      final ResultGrid grid;
      final SelectionPanel2 queueMgrPanel;

      tableData = new ArrayPublisher( 
         new PublishedEncodedScalar( this.owner.scalarAll( oid), valueConverter));
         
      setManager = new OverlayTable( tableData);
      setManager.setCell( emptyColumn, new ColumnBinding( 
            Table.INSTANCE_COLUMN, new IntToStringMapper( this)));
      
      grid = new ResultGrid( tableLabel.format( new String[0]), true, controlState);
      grid.setDataPublisher( setManager);
      grid.addColumn( 
            new ConfigurableTable( rowGroupingLabel.format( new String[0]), 
               emptyColumn, false));
      grid.addColumn( new ChoiceColumn( Strings.PRIORITY_COLUMN_TITLE.format( new String[0]), 
                  ArrayPublisher.arrayKey, EthernetInternalPriority.descriptor));

      queueMgrPanel = new SelectionPanel2( grid, 
                  new DefaultButtonPanel( new ArrayFiller( this, tableData)));
            
      // Binds the panel to the underlying array rather than the overlay, so updates are tracked on
      // the array the buttons fill.
      bindComponent( queueMgrPanel.getComponent(), tableData, options);

      return queueMgrPanel;
   }
   
   /**
    * Each call creates a new filter over the shared mode binding, so every section reacts to the
    * same mode value.
    */
   private void bindComponent( final JComponent aComponent, 
         final Table setManager, final PriorityMode... anArrayOfOptions) {
      final PublishedEncodedScalar settingsDataFilter;
      
      settingsDataFilter = new PublishedEncodedScalar( this.binding,
            new AllowedValueFilter( this, anArrayOfOptions));

      // Attaches the table to the component so changes in the table update it.
      WidgetUpdateHelper.attachTable( setManager, this.view, aComponent);

      new ComponentGroupBinder( settingsDataFilter, this.view, aComponent);
   }
   
   public final JPanel getPanel() {
      return this.view;
   }
}
