package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;

/**
 * Produces a set of reports one after another, either the full or the
 * summary set, and writes all of them into one zip archive.
 */
public final class ReportViewModel extends ServiceBase implements Enableable
{
   /**
   * Reports produced when full mode is selected.
   */
  private final Exportable[] fullReports;
  /**
   * Reports produced when summary mode is selected.
   */
  private final Exportable[] summaryReports;

  /**
   * The set of reports selected by the last call of setEnabled, either the
   * full or the summary reports.
   */
  private Exportable[] activeReports;
  /**
   * Reports still waiting to be produced.
   */
  private final List pending = new LinkedList<>();

  /**
   * The name returned by getPath.
   */
  private final String name;
  /**
   * The report being produced now, or null.
   */
  private Exportable current;
  /**
   * Whether any report of the current run came out empty.
   */
  private boolean failed;

  /**
   * Constructs a fully initialized Report Viewer.
   * @param service
   *  The object this module uses to store and locate
   *  supporting services and models.
   * @param Modules
   *  The reports produced in summary mode.
   * @param list
   *  The reports produced in full mode.
   * @param chartName
   *   The name returned by getPath.
   */
  public ReportViewModel(NamedHandler service,
                     Exportable[] Modules,
		     Exportable[] list, String chartName)
  {
    super(service);

    name = chartName;
    // Note the order: the second array is the summary set and the third the full set.
    summaryReports = Modules;
    fullReports = list;

    registerModels(fullReports);
    registerModels(summaryReports);
  }

  private void registerModels(Exportable[] Modules)
  {
    for (int i = 0; i < Modules.length; i++)
    {
      addServiceDependencies(Modules[i]);
      addMonitoredModel(Modules[i]);
    }
  }

  // Implements Enableable.
  public final void setEnabled(boolean value)
  {
    // Resets the empty flag for the new run; reports already pending stay queued ahead of the new
    // ones.
    failed = false;

    if (value == true)
    {
      activeReports = fullReports;
    }
    else
    {
      activeReports = summaryReports;
    }

    // Add the enabled sets of reports to whatever may already be pending.
    pending.addAll(Arrays.asList(activeReports));

    // Start the first report running, unless one is still being produced.
    if (current == null)
    {
      advance();
    }
  }

  /**
   * Logs the time since the previous call and starts the next pending
   * report, if there is one.
   */
  private void advance()
  {
    // Logs the previous report and the time it took; the first call measures from zero.
    System.out.println("ReportViewModel::produceSelectedReport " + current + " " +
                       (System.currentTimeMillis() - startTime));
    startTime = System.currentTimeMillis();

    if (pending.size() > 0)
    {
      current = (Exportable) pending.remove(0);

      // Start producing this report.
      current.close();
    }
    else
    {
      current = null;
    }
  }
  /**
   * Milliseconds of the previous advance call, used only for the log line.
   */
  private long startTime = 0;

  protected final void onMonitoredModelChange(AttributeEvent event)
  {
    // A change from a model is taken as completion once the current report stops being ready;
    // other changes only notify listeners.
    if ( current!= null && current.isReady() == false)
    {
      // The current report is done, note whether it came out empty.
      failed = failed || current.isEmpty();

      // This report is done, start the next one.
      advance();
    }

    notifyModelChangeListeners();
  }

  /**
   * Drops all pending reports and resets the active ones.
   */
  public final void getConfig()
  {
    // Clearing the queue first stops onMonitoredModelChange from starting a new report while the
    // reports are reset.
    pending.clear();
    current = null;

    if (activeReports != null)
    {
      for (int i = 0; i < activeReports.length; i++)
      {
        Exportable report = activeReports[i];
        report.getConfig();
      }
    }
    notifyModelChangeListeners();
  }

  /**
   * True while a report is being produced.
   */
  public final boolean isReady()
  {
    if (current != null )
    {
      return true;
    }

    return false;
  }

  public final boolean isOpen()
  {
    if (activeReports != null)
    {
      for (int i = 0; i < activeReports.length; i++)
      {
        Exportable report = activeReports[i];

        if (report.isOpen())
        {
          return true;
        }
      }
    }
    return false;
  }

  public final String getName2()
  {
    // Builds the title followed by the names of every open active report, with no separator
    // between them.
    StringBuffer activeName= new StringBuffer(Strings.REPORT_TITLE.format(new String[0]) + " ");

    if (activeReports != null)
    {
      for (int i = 0; i < activeReports.length; i++)
      {
        Exportable report = activeReports[i];

        if (report.isOpen() )
        {
          activeName.append(report.getName2());
        }
      }
    }

    return activeName.toString();
  }

  public final void writeTo(OutputStream outputStream) throws IOException
  {
    // Open Stream of report files for zip collection.
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    // The archive is built in memory first so the target stream only receives a complete zip.
    ZipOutputStream zipOutputStream = new ZipOutputStream(output);

    // Write the report file stream to the zip output stream.
    if (activeReports != null)
    {
      for (int i = 0; i < activeReports.length; i++)
      {
        /** Place the file within the zip file */
        zipOutputStream.putNextEntry(new ZipEntry(activeReports[i].getPath()));

        Exportable report = activeReports[i];

        // Write the report's data.
        report.writeTo(zipOutputStream);

        // Close this zip file entry.
        zipOutputStream.closeEntry();
      }
    }

    zipOutputStream.close();

    // Write the zip file containing all collected reports.
    outputStream.write(output.toByteArray());
  }

  public final String getPath()
  {
    return name;
  }

  public final void close()
  {
    // Starts a run of the summary reports.
    setEnabled(false);
  }

  public final boolean isEmpty()
  {
    // True when any report of the current run came out empty.
    return failed;
  }
}
