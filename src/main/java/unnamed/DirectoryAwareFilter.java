/*
 * Adapts a java.io file filter to the Swing chooser filter type.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class DirectoryAwareFilter extends FileFilter
{
  private final java.io.FileFilter delegate;

  public DirectoryAwareFilter(java.io.FileFilter filter)
  {
    super();
    this.delegate = filter;
  }

  public boolean accept(File file)
  {
    // Directories pass regardless of the delegate, so the user can still browse into them.
    return file.isDirectory() || this.delegate.accept(file);
  }

  public String getDescription()
  {
    // The description text comes from the string table with no arguments.
    return Strings.FILE_FILTER_DESCRIPTION.format(new String[0]);
  }
}
