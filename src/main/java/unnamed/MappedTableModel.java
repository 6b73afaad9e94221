/*
 * Exposes a source table as a table definition whose columns pass through a replacement map and
 * are followed by the columns of one shared extra row. getColumns2 and getRows2 both resolve every
 * source column through the map filled by mapColumn, so row values sit under the mapped columns.
 * Each row also receives the entries set with setExtra. filterRows writes edited rows back into
 * the source under the original columns and skips columns the extra row also holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.ColumnRow;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueRow;

/**
 * 
 * Exports an existing {@link Table} model with its columns optionally
 * replaced by mapped columns and with extra entries appended to every row.
 *  
 */

public final class MappedTableModel implements TableDefinition {

   private final Map columnMappings = new HashMap();
   
   private final Table source;
   
   private final ValueRow extraRows = new ValueRow();
   
   public MappedTableModel( final Table source) {
      this.source = source;
   }
   
   public final void mapColumn( final Checkable source, final Checkable target) {
      columnMappings.put( source, target);
   }
   
   public final Checkable[] getColumns2() {
      final ArrayList cols = new ArrayList();
      
      for( final Checkable column : source.getColumns()) {
         cols.add( resolveColumn( column));
      }
      
      cols.addAll( extraRows.columns());
      
      return (Checkable[]) cols.toArray( new Checkable[ 0]);
   }
   
   private Checkable resolveColumn( final Checkable column) {
      final Checkable found;
      
      // A column with no mapping resolves to itself.
      if( ( found = (Checkable) columnMappings.get( column)) == null) {
         return column;
      }
      
      return found;
   }

   public final void setExtra( final ColumnRow entry, final Object toSet) {
      extraRows.addEntry( entry, toSet);
   }

   public final List getRows2() {
      final List list = new ArrayList();

      // Rows follow source order, so list index i matches source row i, which filterRows relies
      // on.
      for( int i = 0; i < source.size2(); i++) {
         final ValueRow row = new ValueRow();

         for( final Checkable column : source.getColumns()) {
            row.setValue( resolveColumn( column), source.getValue( i, column));
         }
         
         row.putAllFrom( extraRows);

         list.add( new RowValues( row));
      }

      return list;
   }

   public final List filterRows( final List rows) {
      // Loops over the source's size, so the given list needs at least that many RowValues, or get
      // throws IndexOutOfBoundsException.
      for( int i = 0; i < source.size2(); i++) {
         final RowValues row = ( RowValues) rows.get( i);

         for( final Checkable column : source.getColumns()) {
            if( extraRows.containsColumn( column)) {
               continue;
            }
            
            // Reads the value under the resolved column, the same key getRows2 wrote, and stores
            // it under the source column.
            source.setValue( i, column, row.getValue2( resolveColumn( column)));
         }
      }
      
      return null;
   }

   public final Subscribable[] getItems() {
      return new Subscribable[] { source};
   }

   public final Integer getSize2() {
      return null;
   }
}
