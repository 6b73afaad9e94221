/*
 * File-chooser filter that lets through directories and regular files whose names end, ignoring
 * case, in a dot plus a fixed extension. Four shared instances cover csv, backup, dat and prf,
 * each with its own description.
 */
package wmt.common.gui.views;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import unnamed.Strings;

public final class FileFormatFilter extends FileFilter
{
    public static final FileFormatFilter CSV = new FileFormatFilter("csv", "CSV (Comma delimited) (*.csv)");
    public static final FileFormatFilter BACKUP = new FileFormatFilter("backup", Strings.lA.format(new String[0]));
    public static final FileFormatFilter DAT = new FileFormatFilter("dat", Strings.Ba.format(new String[0]));
    public static final FileFormatFilter PRF = new FileFormatFilter("prf", Strings.np.format(new String[0]));
    private final String extension;
    private final String description;

    public FileFormatFilter(String extension, String description)
    {
        this.extension = extension;
        this.description = description;
    }

    /**
     * Directories always pass, so folders stay visible in the chooser. For extension "csv",
     * "Data.CSV" passes after lower-casing, while "data.csv.bak" and a file named just "csv" fail.
     * Because only the file name is lower-cased, an extension given in upper case never matches.
     */
    public final boolean accept(File f)
    {
        if(!f.isDirectory() && (!f.isFile() || !f.getName().toLowerCase().endsWith((new StringBuffer()).append(".").append(extension).toString())))
            return false;
        return true;
    }

    public final String getDescription()
    {
        return description;
    }

    public final String getExtension()
    {
        return extension;
    }
}
