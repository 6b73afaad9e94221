/*
 * Holder that groups an exportable entry, its label and a file format filter in package-visible
 * fields assigned by the constructor.
 */
package unnamed;

import wmt.common.gui.views.FileFormatFilter;

public final class ViewLabelEntry
{
  Exportable entry;
  String label;
  FileFormatFilter view;

  public ViewLabelEntry(Exportable paramExportable, String paramString, FileFormatFilter paramFileFormatFilter)
  {
    this.entry = paramExportable;
    this.label = paramString;
    this.view = paramFileFormatFilter;
  }
}
