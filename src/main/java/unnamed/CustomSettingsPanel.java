/*
 * An editor host that shows a grid backed by a composite publisher of PortSelection values. The
 * grid reads a selection publisher over that composite and gets an editable first column, a switch
 * column, a filter and a row listener, each given a reference to this panel. apply records the
 * cell, sets or clears the composite's value and attaches the update helper to the grid editor
 * with a deferred setter for that cell. select then reuses the last recorded cell.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.config.ethernet.erps.PolicerEditorHost;
import portal.publishers.CompositePublisher2;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

/**
 * Editor for the "[Custom]" entry: a grid whose values are kept in a
 * composite publisher.
 */
final class CustomSettingsPanel implements PolicerEditorHost {

   private final JPanel panel = new JPanel( new BorderLayout());

   private final ResultGrid grid = new ResultGrid();

   final CompositePublisher2 publisher = new CompositePublisher2();

   private final WidgetUpdateHelper viewer = new WidgetUpdateHelper();

   private TableCell selection;

   public CustomSettingsPanel() {
      // Inserted at index 0, so the editable column comes before the switch column added next.
      grid.addColumnAt( new EditableColumn( SelectionPublisher.ON_LABEL, true), 0);
      grid.addColumn( new SwitchPublisher( Strings.SELECTION_COLUMN_TITLE, SelectionPublisher.SELECTED));
      grid.setDataPublisher( SelectionPublisher.create( publisher));
      grid.addFilter( new ResourceLookup( this));
      grid.setRowListener( new ApplicabilityFilter4( this));
      
      panel.add( grid.getEditorComponent(), BorderLayout.CENTER);
   }
   
   public final JComponent getEditorComponent() {
      return panel;
   }
   
   private void apply( final PortSelection value, final TableCell selectedCell) {
      selection = selectedCell;

      // Passing a null value goes through setValueOrClear, so it is not stored as a value.
      publisher.setValueOrClear( value);
      // The setter carries the recorded cell, so later updates go back to the cell selected at
      // this call.
      viewer.attach( publisher, grid.getEditorComponent(), new DeferredSetter( this, selectedCell));
   }

   public final ValueCell getValuePublisher() {
      return publisher;
   }

   public final String getSelectedName() {
      return "[Custom]";
   }
   
   public final Map getValueMap() {
      return new HashMap();
   }

   public final void select( Object p0) {
      PortSelection settingsValue;

      settingsValue = ( PortSelection) p0;
      
      // Until setValue or apply has recorded a cell, select ignores the value.
      if( selection != null) {
         apply( settingsValue, selection);
      }
   }
   
   public final Object getSelectedValue() {         
      // Returns a new empty selection on every call, not the publisher's current value.
      return new PortSelection( new TreeSet(), new TreeSet(), new HashMap(), 0, 0, true);
   }

   public final void setValue( Object value, TableCell selected) {
      apply( ( PortSelection) value, selected);
   }
}
