/*
 * Action listener that hands every event unchanged to the onAction method of its
 * ExportProgressDialog; the package constructor delegates to a private one that takes a byte tag.
 */
package wmt.common.gui.views;

final class DelegatingActionListener2
  implements java.awt.event.ActionListener {
  
  public final void actionPerformed(final java.awt.event.ActionEvent evt) {
    target.onAction(evt);
  }
  
  private DelegatingActionListener2(final wmt.common.gui.views.ExportProgressDialog argument, final byte unused) {
    target = argument;
  }
  
  DelegatingActionListener2(final wmt.common.gui.views.ExportProgressDialog argument) {
    this(argument, (byte) 0);
  }
  
  private wmt.common.gui.views.ExportProgressDialog target;
  
}
