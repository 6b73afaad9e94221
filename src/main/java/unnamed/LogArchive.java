/*
 * Exportable item that packs the application's logs into a zip archive named after the
 * application. Its state queries report it as not ready, not open and not empty.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipOutputStream;

public final class LogArchive extends wmt.common.framework.ServiceBase implements Exportable {
   public LogArchive(wmt.common.framework.NamedHandler handler) {
      super(handler);
   }

   public final void close() {
      this.notifyModelChangeListeners();
   }

   public final void getConfig() {
   }

   public final boolean isReady() {
      return false;
   }

   public final boolean isOpen() {
      return false;
   }

   public final String getName2() {
      return null;
   }

   /**
    * The whole archive is built in memory first; closing the zip stream before reading the buffer
    * writes the archive's closing entries, and without that the bytes would not form a complete
    * zip.
    */
   public final void writeTo(OutputStream out) throws IOException {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      ZipOutputStream zip;
      wmt.common.app.Logging.zipLogs(zip = new ZipOutputStream(buffer));
      zip.close();
      out.write(buffer.toByteArray());
   }

   public final String getPath() {
      // Example: a short name of App gives App logs.zip.
      return (new StringBuffer()).append(wmt.common.app.BrandingConfig.getApplicationShortName()).append(" logs.zip").toString();
   }

   public final boolean isEmpty() {
      return false;
   }
}
