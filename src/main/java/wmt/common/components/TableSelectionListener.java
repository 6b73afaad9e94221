/*
 * On every list selection change, including intermediate adjusting events, copies the dialog's
 * selected type group into its selectedType cell.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class TableSelectionListener
  implements ListSelectionListener
{
  private PartnerLicenseDialog owner;
  
  TableSelectionListener(PartnerLicenseDialog owner)
  {
    this.owner = owner;
  }
  
  public final void valueChanged(ListSelectionEvent evt)
  {
    ItemGroup t = owner.getSelectedType();
    owner.selectedType.setValue(t);
  }
}
