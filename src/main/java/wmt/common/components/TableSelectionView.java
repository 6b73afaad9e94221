/*
 * A named model that pairs a table model with the selection model tracking its selected rows.
 */
package wmt.common.components;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import wmt.common.framework.NamedModel;

public abstract interface TableSelectionView extends NamedModel
{
  public abstract TableModel getTableModel();
  
  public abstract ListSelectionModel getSelectionModel();
}
