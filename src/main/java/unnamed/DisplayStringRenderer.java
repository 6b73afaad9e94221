package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public final class DisplayStringRenderer extends DefaultListCellRenderer
{
  public final Component getListCellRendererComponent(JList paramJList, Object paramObject, int paramInt, boolean paramBoolean1, boolean paramBoolean2)
  {
    String str;
    // A null entry renders as an empty string rather than failing.
    if ((RangeSelection)paramObject == null)
      str = "";
    else
      str = ((RangeSelection)paramObject).toDisplayString();
    return super.getListCellRendererComponent(paramJList, str, paramInt, paramBoolean1, paramBoolean2);
  }
}
