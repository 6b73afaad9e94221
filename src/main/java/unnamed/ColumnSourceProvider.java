/*
 * Describes a table whose first column is the instance column, followed by the caller's columns.
 * Its rows are built by TableBuilder.readRows from the stored scope, primary table, sensor model,
 * schema and flag. The primary table is the only subscription item, so it is what callers listen
 * to for changes.
 */
package unnamed;

import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import wmt.common.sensormodels.FieldGroup;
import syviza.definition.ObjectDef;

final class ColumnSourceProvider implements TableDefinition {
   private Checkable[] inputs;
   private Scope context;
   private Table primary;
   private FieldGroup sensorModel;
   private ObjectDef definition;
   private boolean enabled;

   /**
    * The columns array is kept by reference, not copied. The boolean is stored as the flag passed
    * to readRows.
    */
   ColumnSourceProvider(Checkable[] columns, Scope cellContext, Table primarySource, FieldGroup sensorModel, ObjectDef schema, boolean isMobile) {
      this.inputs = columns;
      this.context = cellContext;
      this.primary = primarySource;
      this.sensorModel = sensorModel;
      this.definition = schema;
      this.enabled = isMobile;
   }

   /**
    * Returns a new array one longer than the inputs, with the instance column at index 0. For
    * example, three inputs give four entries, and input i sits at index i+1.
    */
   public final Checkable[] getColumns2() {
      Checkable[] result = new Checkable[this.inputs.length + 1];
      result[0] = Table.INSTANCE_COLUMN;

      for(int i = 0; i < this.inputs.length; ++i) {
         result[i + 1] = this.inputs[i];
      }

      return result;
   }

   public final List getRows2() {
      return TableBuilder.readRows(this.context, this.primary, this.inputs, this.sensorModel, this.definition, this.primary, this.enabled);
   }

   public final List filterRows(List cols) {
      return null;
   }

   /**
    * Only the primary table is exposed as a dependency, even though rows also draw on the other
    * stored inputs.
    */
   public final Subscribable[] getItems() {
      return new Subscribable[]{this.primary};
   }

   public final Integer getSize2() {
      return null;
   }
}
