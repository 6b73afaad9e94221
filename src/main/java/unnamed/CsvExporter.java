/*
 * Collects rows and writes them as a CSV file. addRow stores a copy of each row. save checks the
 * delimiter choice, forces the .csv extension and replaces any existing file. writeRows then
 * writes each row on its own line, every field quoted and joined with the separator from
 * preferences.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;
import wmt.common.gui.utilities.DelimiterChooser;
import wmt.common.gui.views.FileFormatFilter;

/**
 * For exporting rows of information to a CSV file.
 */
public final class CsvExporter {
    private final List rows = new ArrayList();
    private String lineSeparator;

    /**
     * Add a Csv row
     */
    public final void addRow(Object[] values) {
        // The copy keeps later changes to the caller's array out of the stored row.
        Object[] csvRow = new Object[values.length];
        System.arraycopy(values, 0, csvRow, 0, csvRow.length);
        this.rows.add(csvRow);
    }

    /**
     * Save to CSV file.
     */
    public final void save(File selectedFile) throws IOException {
        // If the delimiter is not resolved, save returns without touching the file.
        if (!DelimiterChooser.resolveDelimiter()) {
            return;
        }
        Checks.requireNonNull(selectedFile);
        selectedFile = FileDialogs.withExtension(selectedFile, FileFormatFilter.CSV.getExtension());
        try {
            if (selectedFile.exists() && !selectedFile.canWrite()) {
                throw new IOException("File '" + selectedFile.getName() + "' is read only.");
            }
            if (selectedFile.exists()) {
                selectedFile.delete();
            }
            selectedFile.createNewFile();
        } catch (Exception e) {
            // Any failure, including the read-only case above, is rethrown as an IOException
            // carrying only the message.
            throw new IOException(e.getMessage());
        }

        writeRows(selectedFile);
    }

    private void writeRows(File selectedFile) throws IOException {
        assert selectedFile != null;
        //This exports the rows to the specified file name.
        String pref = AppPrefs.getValue(PreferenceKey.csvSeparator);
        // lineSeparator holds the field separator between values, not between rows. With no
        // preference set it is empty and fields are written back to back.
        this.lineSeparator = pref == null ? "" : pref;

        final BufferedWriter out = new BufferedWriter(new FileWriter(selectedFile));
        try {
            for (Iterator rowsIter = this.rows.listIterator(); rowsIter.hasNext();) {
                out.write(this.formatRow((Object[]) rowsIter.next()));
                // Rows are separated by the platform line break, with none after the last row.
                if (rowsIter.hasNext()) {
                    out.newLine();
                }
            }
        } finally {
            out.close();
        }
    }

    private String formatRow(Object[] csvRow) {
        StringBuffer formattedBuffer = new StringBuffer("");

        for (int i = 0; i < csvRow.length; i++) {
            // A null cell is written as a single space inside quotes.
            String str = csvRow[i] != null ? csvRow[i].toString() : " ";
            //replace infinity symbol
            StringBuffer safeCsv = replaceAll(new StringBuffer(str == null ? "" : str),
                    "\u221e", Strings.INFINITY_TEXT.format(new String[0]));
            // Double quotes become single quotes so each field's surrounding quotes stay paired:
            // say "hi" is written as "say 'hi'".
            replaceAll(safeCsv, "\"", "'");
            formattedBuffer.append('"' + safeCsv.toString() + '"');

            if (i < csvRow.length - 1) {
                formattedBuffer.append(this.lineSeparator);
            }
        }

        return formattedBuffer.toString();
    }

    /**
     * Each match is replaced by overwriting exactly one character at its index, so str must be a
     * single character, as both callers pass.
     */
    private static StringBuffer replaceAll(StringBuffer sb, String str, String nvalue) {
        while (sb.indexOf(str) >= 0) {
            int index = sb.indexOf(str);
            sb.replace(index, index + 1, nvalue);
        }
        return sb;
    }

    public final void addEmptyRow() {
        // An empty row is one empty quoted field.
        this.addRow(new Object[]{""});
    }
}
