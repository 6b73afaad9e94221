/*
 * Declares an exporter that takes a progress listener, creates an export file from a name, two
 * long bounds, a type, two flags and a buffer, and prepares a given file.
 */
package wmt.common.framework;

import java.io.File;

import unnamed.CharBufferStub;
import wmt.common.app.ProgressListener;
import wmt.common.app.StartupException;

public interface FileExporter
{

    public abstract void setCallback(ProgressListener listener);

    public abstract File createExportFile(String name, long from, long to, String type, boolean firstFlag, boolean secondFlag, 
            CharBufferStub buf)
        throws StartupException;

    public abstract File prepareFile(File file);
}
