/*
 * File chooser filter that accepts directories, so the user can browse, and files whose name ends
 * in .swpack in any letter case.
 */
package wmt.common.gui.views;

final class SwpackFileFilter
  extends javax.swing.filechooser.FileFilter {
  
  private SwpackFileFilter(final byte unused) {
  }
  
  public final boolean accept(final java.io.File argument) {
    if (argument.getName().toLowerCase().endsWith(".swpack") || argument.isDirectory()) return true;
    else return false;
  }
  
  public final String getDescription() {
    return unnamed.Strings.SWPACK_DESCRIPTION.get(new String[]{});
  }
  
  SwpackFileFilter() {
    this((byte) 0);
  }
  
}
