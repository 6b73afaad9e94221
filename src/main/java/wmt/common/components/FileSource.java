/*
 * Contract for a table-selection view that holds one file matched by its file filter, reports
 * whether it is valid and selected, can be reset, and supplies a title and description.
 */
package wmt.common.components;

import java.io.File;
import java.io.FileFilter;

public interface FileSource extends TableSelectionView {

    public abstract FileFilter getFileFilter();

    public abstract File getFile();

    public abstract void setFile(File file);

    public abstract boolean isValid();

    public abstract void reset();

    public abstract boolean isSelected();

    public abstract String getTitle();

    public abstract String getDescription();

}
