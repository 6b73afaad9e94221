/*
 * Swing helpers for choosing files to save or open, plus small file utilities. Every chooser
 * starts in the directory stored under the export directory preference, and every completed choice
 * writes the chosen file's parent back to that preference, so the next dialog opens where the last
 * one ended. Save choices add the filter's extension and ask before touching an existing file, and
 * chooseSaveFile also lets the user append instead of overwrite. The remaining methods copy a
 * file, read a classpath resource into one string and ask for overwrite confirmation.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;
import wmt.common.gui.views.FileFormatFilter;

public final class FileDialogs
{
    public static File withExtension(final File file, final String s) {
        // The check ignores case, and only the lower-cased extension is added: report.CSV with csv
        // is kept, while report with CSV becomes report.csv with an absolute path.
        final String lowerCase = s.toLowerCase();
        if (!file.getName().toLowerCase().endsWith('.' + lowerCase)) {
            return new File(file.getAbsolutePath() + '.' + lowerCase);
        }
        return file;
    }
    
    public static File getLastDirectory() {
        final String value = AppPrefs.getValue(PreferenceKey.exportDirectoryPath);
        // Stays null when no directory was stored yet; JFileChooser then falls back to its default
        // directory.
        File file = null;
        if (value != null) {
            file = new File(value);
        }
        return file;
    }
    
    public static void rememberDirectory(final File file) {
        // Stores the parent of the given file, not the file itself, so the argument needs a parent
        // path.
        AppPrefs.setValue(PreferenceKey.exportDirectoryPath, file.getParentFile().getAbsolutePath());
    }
    
    /**
     * The same as getLastDirectory, under the name the alarm history uses.
     */
    public static File lastDirectory() {
        return getLastDirectory();
    }

    /**
     * The same as rememberDirectory, under the name the export dialogs use.
     */
    public static void rememberLocation(final File file) {
        rememberDirectory(file);
    }

    /**
     * The same as createFileChooser, under the name the export dialogs use.
     */
    public static JFileChooser createChooser(final FileFilter fileFilter) {
        return createFileChooser(fileFilter);
    }

    public static JFileChooser createFileChooser(final FileFilter fileFilter) {
        final JFileChooser fileChooser = new JFileChooser();
        fileChooser.setName("FileChooserDialog");
        fileChooser.setCurrentDirectory(getLastDirectory());
        // Clears filters left from earlier configuration before the given one is set and selected.
        fileChooser.resetChoosableFileFilters();
        fileChooser.setFileFilter(fileFilter);
        return fileChooser;
    }
    
    public static Pair chooseSaveFile(final FileFormatFilter fileFormatFilter, final String s) {
        final JFileChooser fileChooser = createFileChooser(fileFormatFilter);
        fileChooser.setDialogTitle(s);
        // Any result other than APPROVE_OPTION (0), such as cancel or error, ends the choice with
        // null.
        if (fileChooser.showSaveDialog(fileChooser) != 0) {
            fileChooser.setVisible(false);
            return null;
        }
        final File selectedFile = fileChooser.getSelectedFile();
        final File file = withExtension(selectedFile, fileFormatFilter.getExtension());
        WriteMode mode;
        if (file != null && file.exists()) {
            final WriteMode[] array = { WriteMode.Overwrite, WriteMode.Append, WriteMode.Cancel };
            final int showOptionDialog;
            // The buttons show the three WriteMode values; closing the dialog returns -1, which,
            // like any out-of-range index, maps to Cancel.
            mode = (((showOptionDialog = JOptionPane.showOptionDialog(MainFrame.getMainFrame(), Messages.filePrefix.format(new String[0]) + file.getPath() + Messages.existsAppendQuestion.format(new String[0]), Messages.fileExistsTitle.format(new String[0]), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, array, WriteMode.Cancel)) >= 0 && showOptionDialog < array.length) ? array[showOptionDialog] : WriteMode.Cancel);
        }
        else {
            // A file that does not exist has nothing to append to, so it is written from scratch.
            mode = WriteMode.Overwrite;
        }
        if (mode == WriteMode.Cancel) {
            fileChooser.setVisible(false);
            return null;
        }
        // The directory is stored only after the user has picked a mode.
        rememberDirectory(file);
        if (file == null) {
            return null;
        }
        // The boolean is true for Overwrite and false for Append, e.g. choosing Append on an
        // existing file yields (file, false).
        return Pair.create(file, DisplayFlags.box(mode == WriteMode.Overwrite));
    }
    
    /**
     * Like chooseSaveFile, but an existing file can only be overwritten or refused, and the file
     * alone is returned.
     */
    public static File chooseConfirmedFile(final FileFormatFilter fileFormatFilter, final String s) {
        final JFileChooser fileChooser = createFileChooser(fileFormatFilter);
        fileChooser.setDialogTitle(s);
        if (fileChooser.showSaveDialog(fileChooser) != 0) {
            fileChooser.setVisible(false);
            return null;
        }
        final File selectedFile = fileChooser.getSelectedFile();
        final File file = withExtension(selectedFile, fileFormatFilter.getExtension());
        if (!confirmOverwrite(file)) {
            fileChooser.setVisible(false);
            return null;
        }
        rememberDirectory(file);
        return file;
    }
    
    /**
     * Open choices add no extension and ask no question; the file comes back as picked.
     */
    public static File chooseOpenFile(final FileFormatFilter fileFormatFilter, final String s) {
        final JFileChooser fileChooser = createFileChooser(fileFormatFilter);
        fileChooser.setDialogTitle(s);
        if (fileChooser.showOpenDialog(fileChooser) != 0) {
            fileChooser.setVisible(false);
            return null;
        }
        final File selectedFile = fileChooser.getSelectedFile();
        rememberDirectory(selectedFile);
        return selectedFile;
    }
    
    /**
     * Copies source to target byte for byte; the nested finally blocks close the output and then
     * the input, even when a read or write fails.
     */
    public static void copyFile(final File source, final File target) throws IOException {
        final FileInputStream fileInputStream = new FileInputStream(source);
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(target);
            try {
                // The buffer is sized to the whole file, and each write sends only the bytes that
                // were read.
                final byte[] array = new byte[(int)source.length()];
                // Reading stops once available reports no more bytes, or at end of stream.
                while (fileInputStream.available() > 0) {
                    final int read = fileInputStream.read(array);
                    if (read < 0) {
                        break;
                    }
                    fileOutputStream.write(array, 0, read);
                }
            }
            finally {
                fileOutputStream.close();
            }
        }
        finally {
            fileInputStream.close();
        }
    }
    
    /**
     * Reads the named resource through the class loader of the given object's class and joins its
     * lines with the line breaks removed, e.g. lines a and b give ab; a missing resource gives a
     * null stream, which the reader constructor rejects.
     */
    public static String readResource(final Object o, final String s) throws IOException {
        final InputStream resourceAsStream = o.getClass().getClassLoader().getResourceAsStream(s);
        final BufferedReader in = new BufferedReader(new InputStreamReader(resourceAsStream));
        final StringBuffer sb = new StringBuffer();
        try {
            String line;
            for (line = in.readLine(); line != null; line = in.readLine()) {
                sb.append(line);
            }
        }
        finally {
            // Failures while closing are swallowed, so only read errors reach the caller.
            try {
                in.close();
            }
            catch (IOException ex) {}
        }
        return sb.toString();
    }
    
    /**
     * Returns true with no dialog when the file is null or does not exist yet; for an existing
     * file only Yes allows writing, while No or closing the dialog returns false.
     */
    public static boolean confirmOverwrite(final File file) {
        if (file != null && file.exists()) {
            final int showConfirmDialog;
            if ((showConfirmDialog = JOptionPane.showConfirmDialog(MainFrame.getMainFrame(), Messages.filePrefix.format(new String[0]) + file.getPath() + Messages.existsOverwriteQuestion.format(new String[0]), Messages.fileExistsTitle.format(new String[0]), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE)) == JOptionPane.YES_OPTION) {
                return true;
            }
            return false;
        }
        return true;
    }
    
    static {
        new StringBuffer().append(System.getProperty("user.dir")).append(File.separator).toString();
    }
}
