/*
 * Loads a named class, first unpacking a jar from an LZMA-compressed resource when that resource
 * is bundled, and otherwise using the ordinary class loader. The constructor does all loading, and
 * the jar is written once under an extracted directory and reused on later runs. The reflective
 * helpers all work on the class the constructor stored, and all of them except callMain print and
 * swallow their failures.
 */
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

public final class ExtractedAppLoader
{

    // Loads the named class, unpacking the bundled compressed jar first when it is present
    public ExtractedAppLoader(String className)
    {
        // The path is relative, so the extracted directory resolves against the process working
        // directory.
        File file = new File("extracted", "radio8.0.152.jar");
        InputStream resource;
        try
        {
            // Opening the resource only tests that it exists; the stream is closed at once and
            // reopened later for decompression.
            if((resource = RadioWmtBuilder.class.getResourceAsStream("/application.jar.lzma")) == null)
            {
                loadedClass = RadioWmtBuilder.class.getClassLoader().loadClass(className);
                return;
            }
            resource.close();
            extractJarIfMissing(file);
            ClassLoader currentLoader;
            Object loader;
            // A URL loader is rebuilt with the jar first and the current loader's parent as
            // parent, so the jar's classes win over classpath copies; otherwise the new loader
            // asks the current one first.
            if((currentLoader = RadioWmtBuilder.class.getClassLoader()) instanceof URLClassLoader)
            {
                URLClassLoader urlLoader = (URLClassLoader)currentLoader;
                URL urls[] = urlLoader.getURLs();
                URL extendedUrls[] = new URL[urls.length + 1];
                // Old URLs fill slots 1 to n and slot 0 is left for the jar, so three old URLs
                // give a four-slot array.
                System.arraycopy(urls, 0, extendedUrls, 1, urls.length);
                extendedUrls[0] = file.toURL();
                loader = new URLClassLoader(extendedUrls, currentLoader.getParent());
            } else
            {
                loader = new URLClassLoader(new URL[] {
                    file.toURL()
                }, currentLoader);
            }
            loadedClass = ((ClassLoader) (loader)).loadClass(className);
        }
        catch(Exception exception)
        {
            // On any failure loadedClass stays null.
            exception.printStackTrace();
        }
    }

    /**
     * Does nothing when the jar already exists. Otherwise it decompresses into a temporary file
     * beside the jar and renames that file into place, so the final name never shows a partly
     * written jar.
     */
    private static void extractJarIfMissing(File file)
        throws IOException
    {
        if(!file.exists())
        {
            file.getParentFile().mkdirs();
            byte buffer[] = new byte[0x100000];

            PortalLookAndFeel.getInstance();
            JDialog dialog;
            JLabel label;
            Dimension screen;
            Point point;
            ZipOutputStream out;
            (dialog = new JDialog(((Frame) (null)), "Decompressing")).getContentPane().setLayout(new BorderLayout(6, 6));
            (label = new JLabel("Decompressing, Please Wait ...")).setHorizontalAlignment(SwingConstants.CENTER);
            dialog.getContentPane().add(label);
            dialog.pack();
            screen = Toolkit.getDefaultToolkit().getScreenSize();
            // Centres the dialog: a 1920-wide screen and a 300-wide dialog give x = 810.
            point = new Point(((screen.width - dialog.getWidth()) + 0) / 2,  ((screen.height - dialog.getHeight()) + 0) / 2);
            dialog.setLocation(point);
            // Through invokeLater the dialog appears on the event thread while this thread keeps
            // unpacking.
            setProgressVisible(dialog, true);
            // The LZMA stream's content is read as a zip archive, one entry at a time.
            ZipInputStream in = new ZipInputStream(new LzmaInputStream(RadioWmtBuilder.class.getResourceAsStream("/application.jar.lzma")));
            File tempFile = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
            out = new ZipOutputStream(new FileOutputStream(tempFile));
            try
            {
                try
                {
                    for(ZipEntry entry = in.getNextEntry(); entry != null;)
                    {
                        copyEntry(entry, out, in, buffer);
                        entry = in.getNextEntry();
                    }

                }
                catch(IOException e)
                {
                    // The target name is deleted before the error is passed on, and the finally
                    // block still hides the dialog and closes both streams.
                    file.delete();
                    throw e;
                }
            }
            finally
            {
                setProgressVisible(dialog, false);
                out.close();
                in.close();
            }
            // Another process may have created the jar meanwhile; keep that one
            if(!file.exists())
            {
                // If the rename fails, the temporary copy is removed and no jar exists under the
                // final name.
                if(!tempFile.renameTo(file))
                    tempFile.delete();
            } else
            {
                tempFile.delete();
            }
        }
    }

    private static void setProgressVisible(JDialog dialog, boolean visible)
    {
        SwingUtilities.invokeLater(new DialogVisibilityTask(dialog, visible));
    }

    /**
     * Only name, comment, extra data and time are carried over, so the output recomputes sizes and
     * checksums. The read loop ends at -1, which ZipInputStream returns at the end of the current
     * entry.
     */
    private static void copyEntry(ZipEntry entry, ZipOutputStream out, ZipInputStream in, byte buffer[])
        throws IOException
    {
        ZipEntry copy = new ZipEntry(entry.getName());
        copy.setComment(entry.getComment());
        copy.setExtra(entry.getExtra());
        copy.setTime(entry.getTime());
        out.putNextEntry(copy);
        int i;
        for(i = in.read(buffer); i != -1; i = in.read(buffer))
            out.write(buffer, 0, i);

        out.closeEntry();
        in.closeEntry();
    }

    /**
     * Invokes the public no-argument run method on target; errors are only printed.
     */
    public final void invokeRun(Object target)
    {
        try
        {
            // getMethod finds only public methods, inherited ones included, and target must be an
            // instance of the loaded class or invoke fails.
            Method method = loadedClass.getMethod("run");
            method.invoke(target);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Calls addCommandLineArgument(String, String) on target; errors are only printed.
     */
    public final void addArgument(Object target, String name, String value)
    {
        try
        {
            Class parameterTypes[ ] = new Class[2];
            parameterTypes[0] = String.class;
            parameterTypes[1] = String.class;
            Method method = loadedClass.getMethod("addCommandLineArgument", parameterTypes);
            method.invoke(target, new Object[] {
                name, value
            });
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Calls setArgs(String[]) on target; errors are only printed.
     */
    public final void setArguments(Object target, String args[ ])
    {
        try
        {
            Class parameterTypes[ ] = new Class[1];
            parameterTypes[0] = String[].class;
            Method method = loadedClass.getMethod("setArgs", parameterTypes);
            method.invoke(target, new Object[] {
                args
            });
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Calls the static main(String[]) with a null receiver; unlike the other helpers, it throws
     * reflection failures to the caller.
     */
    public final void callMain(String args[ ])
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        Class parameterTypes[ ] = new Class[1];
        parameterTypes[0] = String[].class;
        Method method = loadedClass.getMethod("main", parameterTypes);
        method.invoke(null, new Object[] {
            args
        });
    }

    /**
     * Uses the no-argument constructor and returns null after printing the error if that fails.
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
