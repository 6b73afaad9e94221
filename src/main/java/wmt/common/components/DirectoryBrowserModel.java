/*
 * Lists the files of one directory in a two-column, single-selection table and passes the chosen
 * file to a SensorPairModel as its secondary record. The directory comes first from the saved
 * preference, otherwise from fixed install folders. It is later changed through setFile, which
 * also stores it back into preferences. Each change of the pair model rebuilds the name filter
 * from the primary record and reloads the rows. The files array and the table rows are filled in
 * the same order, so a selected row index also indexes files.
 */
package wmt.common.components;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileSystemView;

import unnamed.Checks;
import unnamed.FileRecord;
import unnamed.Messages;
import unnamed.SensorPairModel;

import wmt.common.app.AppPrefs;
import wmt.common.app.BrandingConfig;
import wmt.common.app.PreferenceKey;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.NamedHandler;

public final class DirectoryBrowserModel extends AbstractTableComponent implements FileSource
{
   private final SensorPairModel service;
   private File directory;
   private FileRecord[] files = new FileRecord[0];
   private ConfigFileFilter filter = null;

   public DirectoryBrowserModel(NamedHandler name, SensorPairModel service)
   {
      super(name);

      Checks.requireNonNull(service);

      this.service = service;
      addServiceDependencies(this.service);
      addMonitoredModel(this.service);
      
      // A saved path is used only if it still exists. Otherwise the licenses folder under the
      // install folder is tried, then the install folder itself. That last fallback is kept even
      // if it is missing, and listFiles then returns no files.
      File directory = null;
      //  has a directory been saved in user preferences?
      String directoryPath = AppPrefs.getValue(PreferenceKey.licenseDirectoryPath);
      if (directoryPath != null)
      {
         directory = new File(directoryPath);
         if (!directory.exists())
            directory = null;
      }

      //  otherwise fall back to the program files folder
      if (directory == null)
      {
         directory = new File("C:\\Program Files\\" + BrandingConfig.getApplicationShortName() + "\\licenses\\");
         if (!directory.exists())
            directory = new File("C:\\Program Files\\" + BrandingConfig.getApplicationShortName() + "\\");
      }

      this.directory = directory;
      
      addItem(Messages.fileColumnTitle.format(), false, null);
      addItem(Messages.timestampColumnTitle.format(), false, null);
      
      // Single selection keeps getSelectedRow meaning one file for reset and getDescription.
      getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   }
   
   public final FileFilter getFileFilter()
   {
      return filter;
   }
   
   public final File getFile()
   {
      return directory;
   }

   public final void setFile(File file)
   {
      assert file.exists();

      // A plain file stands for its parent folder, and after the reload it is selected by name.
      directory = file.isDirectory() ? file : file.getParentFile();

      String path = directory.getAbsolutePath();
      AppPrefs.setValue(PreferenceKey.licenseDirectoryPath, path);
         
      reloadFiles();

      // select the file in the list
      if (file.isFile())
         selectFile(file.getName());

      notifyModelChangeListeners();
   }
   
   /**
    * True when some row is selected and that index is below the current row count.
    */
   public final boolean isValid()
   {
      return (getSelectedRow() >= 0) && (getSelectedRow() < this.getTableModel().getRowCount());
   }
   
   /**
    * Requires a valid selection, else IllegalStateException. Hands the selected record to the
    * service as its secondary record.
    */
   public final void reset()
   {
      if (!isValid())
         throw new IllegalStateException();
         
      FileRecord file = files[getSelectedRow()];
      this.service.setSecondary(file);
   }
   
   public final boolean isSelected()
   {
      return this.service.getSecondary() != null;
   }
   
   /**
    * The title names the record held by the service, which can differ from the row selected now.
    */
   public final String getTitle()
   {
      if (!isSelected())
         throw new IllegalStateException();
         
      return service.getSecondary().getFileName();
   }
   
   public final String getDescription()
   {
      if (!isValid())
         throw new IllegalStateException();
         
      FileRecord file = files[getSelectedRow()];
      return file.getName();
   }

   protected final void onMonitoredModelChange(AttributeEvent event)
   {
      // The filter is rebuilt from the primary record's name before reloading, so the list only
      // shows files matching the current primary.
      this.filter = new ConfigFileFilter(this.service.getPrimary().getName());
      reloadFiles();
      
      notifyModelChangeListeners();
   }
   
   protected final Object loadCellValue(int row, int col)
   {
      return getCellValue(row, col);
   }
   
   protected final void refreshData()
   {
      // no implementation, data is refreshed during each onMonitoredModelChange() call.
      assert false;
   }
   
   /**
    * Rows are rebuilt from scratch. The first row is selected whenever any file is listed, so a
    * non-empty list always starts with a selection.
    */
   private void reloadFiles()
   {
      reload();

      // show just the files accepted by the filter
      List list = new ArrayList();
      
      File[] x = listFiles(filter);
      if (x != null)
         for (int i = 0; i < x.length; i++)
            list.add(new FileRecord(x[i]));

      // files is replaced in the same order as the rows added below, keeping row i and files[i]
      // the same file.
      this.files = new FileRecord[list.size()];
      list.toArray(files);

      for (int i = 0; i < files.length; i++)
         addRow(new Object[] { files[i].getFileName(), files[i].getTimestamp() });
      
      // select the first row
      if (getTableModel().getRowCount() > 0)
         selectRow(0);
   }

   private File[] listFiles(ConfigFileFilter filter)
   {
      List list = new ArrayList();

      if (directory != null && directory.exists())
      {
         FileSystemView fsv = FileSystemView.getFileSystemView();
         // Hidden files are included because file hiding is turned off. A null filter accepts
         // every entry.
         File[] files = fsv.getFiles(directory, false);

         for (int i = 0; i < files.length; i++)
            if (filter == null || filter.accept(files[i]))
               list.add(files[i]);

         return (File[])list.toArray(new File[list.size()]);
      }
      else
         return new File[0];
   }
   
   /**
    * The first row whose name column equals the name is selected. With no match, the selection
    * made by reloadFiles stays.
    */
   private void selectFile(String filename)
   {
      for (int i = 0; i < getTableModel().getRowCount(); i++)
         if (getCellValue(i, 0).equals(filename))
         {
            selectRow(i);
            return;
         }
   }
}
