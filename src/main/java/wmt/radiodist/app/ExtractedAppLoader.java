package wmt.radiodist.app;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import unnamed.LzmaInputStream;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Loads an application class, first unpacking the bundled LZMA-compressed jar to disk when that
 * resource exists, and calls its methods by reflection.
 */
public final class ExtractedAppLoader
{

    // Loads the named class, unpacking the bundled compressed jar first when it is present
    public ExtractedAppLoader(String s)
    {
        // Fixed extraction target relative to the working directory; an existing file there is
        // reused without checking its content.
        File file = new File("extracted", "radio8.0.152.jar");
        InputStream inputstream;
        try
        {
            if((inputstream = RadioWmtBuilder.class.getResourceAsStream("/application.jar.lzma")) == null)
            {
                // No compressed resource: load the class straight from the current class loader.
                loadedClass = RadioWmtBuilder.class.getClassLoader().loadClass(s);
                return;
            }
            // The stream was opened only to test for presence; extraction reopens it.
            inputstream.close();
            extractJarIfMissing(file);
            ClassLoader classloader;
            Object obj;
            if((classloader = RadioWmtBuilder.class.getClassLoader()) instanceof URLClassLoader)
            {
                URLClassLoader urlclassloader = (URLClassLoader)classloader;
                URL aurl[] = urlclassloader.getURLs();
                // The extracted jar is placed first so its classes win over same-named classes on
                // the existing path.
                URL aurl1[] = new URL[aurl.length + 1];
                System.arraycopy(aurl, 0, aurl1, 1, aurl.length);
                aurl1[0] = file.toURL();
                // The parent of the original loader is used, so lookups skip the original loader
                // and search the new URL list in order.
                obj = new URLClassLoader(aurl1, classloader.getParent());
            } else
            {
                obj = new URLClassLoader(new URL[] {
                    file.toURL()
                }, classloader);
            }
            // Any failure is only printed, leaving loadedClass null; later calls then fail inside
            // their own catch or throw NullPointerException in callMain.
            loadedClass = ((ClassLoader) (obj)).loadClass(s);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Decompresses the bundled jar into a temp file beside the target and renames it into place,
     * so a partly written jar is never left under the final name.
     */
    private static void extractJarIfMissing(File file)
        throws IOException
    {
        if(!file.exists())
        {
            file.getParentFile().mkdirs();
            // One-megabyte copy buffer, shared across all entries.
            byte abyte0[] = new byte[0x100000];

            PortalLookAndFeel.getInstance();
            JDialog jdialog;
            JLabel jlabel;
            Dimension dimension;
            Point point;
            ZipOutputStream zipoutputstream;
            (jdialog = new JDialog(((Frame) (null)), "Decompressing")).getContentPane().setLayout(new BorderLayout(6, 6));
            (jlabel = new JLabel("Decompressing, Please Wait ...")).setHorizontalAlignment(SwingConstants.CENTER);
            jdialog.getContentPane().add(jlabel);
            jdialog.pack();
            dimension = Toolkit.getDefaultToolkit().getScreenSize();
            // Centres the dialog on screen: for a 1920x1080 screen and a 300x80 dialog the origin
            // is (810, 500).
            point = new Point(((dimension.width - jdialog.getWidth()) + 0) / 2,  ((dimension.height - jdialog.getHeight()) + 0) / 2);
            jdialog.setLocation(point);
            // Shown and hidden via the event thread; the extraction itself runs on the calling
            // thread.
            setProgressVisible(jdialog, true);
            ZipInputStream zipinputstream = new ZipInputStream(new LzmaInputStream(RadioWmtBuilder.class.getResourceAsStream("/application.jar.lzma")));
            File file1 = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
            zipoutputstream = new ZipOutputStream(new FileOutputStream(file1));
            try
            {
                try
                {
                    // Every entry is rewritten uncompressed-to-compressed into a normal zip.
                    for(ZipEntry zipentry = zipinputstream.getNextEntry(); zipentry != null;)
                    {
                        copyEntry(zipentry, zipoutputstream, zipinputstream, abyte0);
                        zipentry = zipinputstream.getNextEntry();
                    }

                }
                catch(IOException ioexception)
                {
                    // On failure the target file is deleted and the error rethrown; the temp file
                    // is not removed here.
                    file.delete();
                    throw ioexception;
                }
            }
            finally
            {
                // Runs on success or failure, so the dialog is always hidden and both streams
                // closed.
                setProgressVisible(jdialog, false);
                zipoutputstream.close();
                zipinputstream.close();
            }
            // Another process may have created the jar meanwhile; keep that one
            if(!file.exists())
            {
                if(!file1.renameTo(file))
                    file1.delete();
            } else
            {
                file1.delete();
            }
        }
    }

    private static void setProgressVisible(JDialog jdialog, boolean flag)
    {
        SwingUtilities.invokeLater(new DialogVisibilityTask(jdialog, flag));
    }

    /**
     * Copies one entry's name, comment, extra field and time, then its bytes; size and CRC are
     * recomputed by the output stream.
     */
    private static void copyEntry(ZipEntry zipentry, ZipOutputStream zipoutputstream, ZipInputStream zipinputstream, byte abyte0[])
        throws IOException
    {
        ZipEntry zipentry1 = new ZipEntry(zipentry.getName());
        zipentry1.setComment(zipentry.getComment());
        zipentry1.setExtra(zipentry.getExtra());
        zipentry1.setTime(zipentry.getTime());
        zipoutputstream.putNextEntry(zipentry1);
        int i;
        for(i = zipinputstream.read(abyte0); i != -1; i = zipinputstream.read(abyte0))
            zipoutputstream.write(abyte0, 0, i);

        zipoutputstream.closeEntry();
        zipinputstream.closeEntry();
    }

    /**
     * Invokes the public no-argument run method on obj; errors are only printed.
     */
    public final void invokeRun(Object obj)
    {
        try
        {
            Method method = loadedClass.getMethod("run");
            method.invoke(obj);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Calls addCommandLineArgument(String, String) on obj; errors are only printed.
     */
    public final void addArgument(Object obj, String name, String value)
    {
        try
        {
            Class aclass[ ] = new Class[2];
            aclass[0] = String.class;
            aclass[1] = String.class;
            Method method = loadedClass.getMethod("addCommandLineArgument", aclass);
            method.invoke(obj, new Object[] {
                name, value
            });
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Calls setArgs(String[]) on obj; errors are only printed.
     */
    public final void setArguments(Object obj, String as[ ])
    {
        try
        {
            Class aclass[ ] = new Class[1];
            aclass[0] = String[].class;
            Method method = loadedClass.getMethod("setArgs", aclass);
            method.invoke(obj, new Object[] {
                as
            });
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Invokes the static main(String[]); unlike the other calls, reflection errors propagate to
     * the caller.
     */
    public final void callMain(String as[ ])
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        Class aclass[ ] = new Class[1];
        aclass[0] = String[].class;
        Method method = loadedClass.getMethod("main", aclass);
        method.invoke(null, new Object[] {
            as
        });
    }

    /**
     * Returns null when instantiation fails, for example with no public no-argument constructor.
     */
    public final Object newInstance()
    {
        try
        {
            return loadedClass.newInstance();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

    private Class loadedClass;
}
