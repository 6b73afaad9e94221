/*
 * Starts the "wmt" logger once. It resets the global LogManager, logs to rotating files under
 * ./log through CompactLogFormatter, and replaces System.out and System.err with PrintStreams over
 * LogLineStream wrappers of the previous streams. zipLogs copies each regular file in that
 * directory into a caller's zip stream, first flushing the file handler if start created one.
 */
package wmt.common.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Initializes the default logger at startup and redirects
 * System.err and System.out into the log.
 */
public final class Logging {

    private static File workingDir = new File(".");
    private static File logDirectory = new File(workingDir, "log");
    static Formatter formatter = new CompactLogFormatter();
    static Logger logger;
    private static Handler fileHandler;

    public static void start() {
        // A second call only prints a notice. The logger field serves as the started flag, even
        // when the handler setup below failed.
        if (logger != null) {
            System.out.println("Logging already started!");
            return;
        }
        logger = Logger.getLogger("wmt");
        try {
            final PrintStream old_err = System.err;
            final PrintStream old_out = System.out;

            // reset removes and closes the handlers of every registered logger, so afterwards the
            // file handler added below is the only one left.
            LogManager.getLogManager().reset();

            logDirectory.mkdirs();
            // Each file holds up to 100000 bytes, and five generations rotate (%g from 0 to 4). %u
            // keeps the files of concurrent processes apart.
            fileHandler = new FileHandler(logDirectory.getAbsolutePath() + File.separator + "log%u.%g.txt", 100000, 5);
            fileHandler.setFormatter(formatter);
            logger.addHandler(fileHandler);
            System.setOut(wrapStream(old_out));
            System.setErr(wrapStream(old_err));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static PrintStream wrapStream(PrintStream old) {
        return new PrintStream(new LogLineStream(old));
    }

    /**
     * Adds logs to the ZipOutputStream without closing it
     */
    public static void zipLogs(ZipOutputStream os) throws IOException {
        final int bufsize = 64000;
        byte[] buf = new byte[bufsize];
        File file;
        FileInputStream fin;
        int len;

        if (fileHandler != null) {
            fileHandler.flush();
        }

        File[] files = logDirectory.listFiles();

        for (int i = 0; ((files != null) && (i < files.length)); i++) {
            file = files[i];
            if (!(file.isFile())) {
                continue;
            }
            // Entry names keep the log directory prefix, for example ./log/log0.0.txt where the
            // separator is a slash.
            ZipEntry zipEntry = new ZipEntry(logDirectory + File.separator + file.getName());
            os.putNextEntry(zipEntry);

            fin = new FileInputStream(file);
            try {
                // A read error silently ends the copy of this file. The entry is still closed, and
                // the loop goes on with the next file.
                while ((len = fin.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
            } catch (IOException e) {
            } finally {
                fin.close();
                os.closeEntry();
            }
        }
    }
}
