/*
 * Loads and saves short code text through a file chooser, and reports each failure in a warning
 * dialog instead of throwing. Loading drops lines that start with "#", strips all whitespace from
 * the rest, joins them and rejects content over 512 characters; every failure or cancel returns
 * null. Saving writes a header, the code and two line separators to a file the user picks, and
 * asks before replacing an existing file. Both paths share one static JFileChooser and block on
 * modal dialogs.
 */
package wmt.common.gui.views;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import unnamed.Strings;

import wmt.common.app.BrandingConfig;

public final class CodeFileIo {
    /**
     * Preselects startFile in the chooser. Returns the cleaned content, or null when the user
     * cancels, the file is missing or unreadable, the content is too long, or reading fails.
     */
    public static String loadFromFile(String startFile) {
        fileChooser.setSelectedFile(new File(startFile));
        final int buttonChosen = fileChooser.showOpenDialog(null);
        if (buttonChosen != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        
        final File inputFile = fileChooser.getSelectedFile();
        if (inputFile.exists() == false || inputFile.canRead() == false) {
            JOptionPane.showMessageDialog(null,
                Strings.noFileMessage.format(),
                Strings.errorTitle.format(),
                JOptionPane.WARNING_MESSAGE);
            return null;
        }
        
        try {
            final InputStream inputStream =
                new FileInputStream(inputFile);
            // readContent returns null only for oversized content, which gets its own dialog; an
            // IOException goes to the read-error dialog below.
            final String content = readContent(inputStream);
            inputStream.close();
            if (content == null) {
                JOptionPane.showMessageDialog(null,
                    Strings.invalidFileMessage.format(),
                    Strings.invalidFileTitle.format(),
                    JOptionPane.WARNING_MESSAGE);
                return null;
            }
            return content;
        } catch (IOException ioEx) {
            JOptionPane.showMessageDialog(null,
                Strings.readErrorMessage.format(),
                Strings.errorTitle.format(),
                JOptionPane.WARNING_MESSAGE);
            return null;
        }
    }
    
    public static void saveToFile(String code) {
        // Suggests the company name plus "_code.txt" as the file name and uses sendFileHeader as
        // the header.
        saveToFile(code, BrandingConfig.getCompanyName() + "_code.txt", sendFileHeader);
    }
    
    private static void saveToFile(String code, String defaultFilename, String header) {
        fileChooser.setSelectedFile(new File(defaultFilename));
        final int buttonChosen = fileChooser.showSaveDialog(null);
        // Cancel returns with no dialog; only the chooser's error result is reported.
        if (buttonChosen == JFileChooser.CANCEL_OPTION) {
            return;
        }
        if (buttonChosen == JFileChooser.ERROR_OPTION) {
            JOptionPane.showMessageDialog(null,
                Strings.saveErrorMessage.format() + Strings.saveErrorSuffix.format(),
                Strings.saveTitle.format(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        final File outputFile = fileChooser.getSelectedFile();
        if (prepareOutputFile(outputFile) == false) {
            return;
        }
            
        try {
            final OutputStream outputStream =
                new FileOutputStream(outputFile);
            // A failed write is turned into an IOException so that it reaches the same write-error
            // dialog as a failed open.
            if (writeText(outputStream, code, header) == false) {
                outputStream.close();
                throw new IOException();
            }
            outputStream.flush();
            outputStream.close();
        } catch (IOException ioEx) {
            JOptionPane.showMessageDialog(null,
                Strings.writeErrorMessage.format(),
                Strings.saveTitle.format(),
                JOptionPane.WARNING_MESSAGE);
        }
    }
    
    private static boolean writeText(OutputStream s, String text, String header) {
        // The text is encoded with the platform default charset.
        final String toWrite = header + text +
            lineSeparator + lineSeparator;
        try {
            s.write(toWrite.getBytes());
        } catch (IOException ioEx) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns true when f exists as a new empty file. For an existing file the user must pick Yes
     * (option 0) in the confirm dialog; No, Cancel or closing the dialog keeps the file and stops
     * the save. A failed delete or create shows a dialog and returns false.
     */
    private static boolean prepareOutputFile(File f) {
        if (f.exists() == true) { // file already exists
            int buttonChosen = JOptionPane.showConfirmDialog(null, 
                Strings.overwriteMessage.format(),
                Strings.overwriteTitle.format(),
                JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE);
            if (buttonChosen != 0) {
                return false; // don't overwrite
            }
            // delete existing file
            if (f.delete() == false) {
                JOptionPane.showMessageDialog(null,
                    Strings.deleteErrorMessage.format(),
                    Strings.errorTitle.format(),
                    JOptionPane.WARNING_MESSAGE);
                return false;
            }
        }
        // create new file
        try {
            f.createNewFile();
        } catch (IOException ioEx) {
            JOptionPane.showMessageDialog(null,
                Strings.createErrorMessage.format(),
                Strings.errorTitle.format(),
                JOptionPane.WARNING_MESSAGE);
            return false;
        }
        return true;
    }
    
    private static String readContent(InputStream s)
    throws IOException
    {
        // Example: the lines "# note", "AB CD" and " EF " give "ABCDEF".
        final StringBuffer content = new StringBuffer();
        final BufferedReader br = new BufferedReader(new InputStreamReader(s));
        String line = br.readLine();
        while (line != null) {
            if (line.startsWith("#") == false) { // ignore comments
                StringBuffer noWhitespace = removeWhitespace(line);
                content.append(noWhitespace);
            }
            line = br.readLine();
            // The limit is checked after each line is appended, so 512 characters are accepted and
            // 513 are rejected.
            if (content.length() > 512) { // file is too big
                return null;
            }
        }
        return content.toString();
    }
        
    private static StringBuffer removeWhitespace(String line) {
        StringBuffer content = new StringBuffer();
        // StringTokenizer with its default delimiters splits on spaces, tabs, newlines, carriage
        // returns and form feeds, so joining the tokens removes them.
        final StringTokenizer st = new StringTokenizer(line);
        while (st.hasMoreTokens()) { // remove all whitespace
            content.append(st.nextToken());
        }
        return content;
    }
    
    /**
     * Must stay declared above the header fields: static initializers run in text order, and the
     * headers read this value while they are built.
     */
    private static final String lineSeparator =
        System.getProperty("line.separator");
    
    /**
     * The first header line starts with "#", which readContent skips when the file is loaded back.
     */
    private static String sendFileHeader =
        "# Send this file to" + BrandingConfig.getCompanyName() + Strings.companyPrefixText.format() +
        lineSeparator + Strings.toText.format() + " " +
        BrandingConfig.getProductName() + Strings.productSuffixText.format() +
        lineSeparator + lineSeparator;
    
    private static String loadFileHeader =
        "# Load this file into" + BrandingConfig.getApplicationShortName() + Strings.loadSuffixText.format() +
        lineSeparator + Strings.toText.format() + " " +
        BrandingConfig.getProductName() + Strings.productSuffixText.format() +
        lineSeparator + lineSeparator;
    
    private static JFileChooser fileChooser =
        new JFileChooser();
}
