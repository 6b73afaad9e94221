/*
 * Builds report text in a string buffer and converts between that text and arrays of lines. Static
 * helpers assemble message lines from Strings templates, a header or destination, and a list of
 * items, ending each result with an empty line. fromLines joins lines with newline terminators and
 * getLines splits the text back at newlines.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;
import unnamed.Strings;

/**
 * Accumulates report text and splits it back into lines.
 */
public class ReportBuilder {
    public ReportBuilder() {
        this(false, null);
    }

    public ReportBuilder(boolean wrapLines) {
        this(true, null);
    }

    public ReportBuilder(boolean wrapLines, String initialValue) {
        this.wrapLines = wrapLines;
        if (initialValue != null)
            appendValue(initialValue);
    }

    private void appendValue(Object value) {
        buffer.append(value);
    }

    public String toString() {
        return buffer.toString();
    }

    /**
     * The first line combines the intro, an optional header followed by a closing apostrophe, and
     * the list intro; each message then becomes a "- " bullet, so two messages give four lines
     * including the trailing empty one.
     */
    public static String[] buildMessageLines(Object header, List messages) {
        StringBuffer buf = new StringBuffer();
        buf.append(Strings.reportIntro.format(new String[0]));
        if (header != null) {
            buf.append(Strings.subjectPrefix.format(new String[0]));
            buf.append(header);
            buf.append("'");
        }
        buf.append(". ");
        buf.append(Strings.listIntro.format(new String[0]));
        List lines = new ArrayList();
        lines.add(buf.toString());
        for (int i = 0; i < messages.size(); i++) {
            String message = (String) messages.get(i);
            lines.add("- " + message);
        }

        lines.add("");
        return (String[]) lines.toArray(new String[lines.size()]);
    }

    public static ReportBuilder fromLines(String[] lines) {
        // Null or empty input yields null rather than an empty builder, so callers must check the
        // result.
        if (lines == null || lines.length == 0) {
            return null;
        }
        ReportBuilder builder = new ReportBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            // A null line trips the assertion when assertions are enabled and is otherwise
            // skipped.
            if (line == null) {
                assert false;
                continue;
            }
            builder.appendValue(line);
            // Every line, the last included, gets a newline: lines "a" and "b" become "a\nb\n",
            // which getLines turns back into "a" and "b".
            builder.buffer.append('\n');
        }

        return builder;
    }

    public final String[] getLines() {
        List lines = new ArrayList();
        String text = buffer.toString();
        int startIndex = 0;
        do {
            // Stopping at the end of the text means a trailing newline adds no empty final line,
            // while "a\n\nb" still gives "a", "", "b"; empty text gives an empty array.
            if (startIndex >= text.length())
                break;
            int newlineIndex = text.indexOf('\n', startIndex);
            if (newlineIndex == -1) {
                lines.add(text.substring(startIndex));
                break;
            }
            lines.add(text.substring(startIndex, newlineIndex));
            startIndex = newlineIndex + 1;
        } while (true);
        return (String[]) lines.toArray(new String[lines.size()]);
    }

    public final boolean isWrapLines() {
        return wrapLines;
    }

    public static String[] buildReadMessage(boolean success, String destination, List fieldNames) {
        ArrayList lines = new ArrayList();
        // Success uses the literal "read from"; failure uses the localized write action text.
        String action = success ? "read from" : Strings.writeAction.format(new String[0]);
        lines.add((new StringBuilder()).append(Strings.operationIntro.format(new String[0])).append(" ").append(action).append(Strings.targetPrefix.format(new String[0])).append(destination).append("'.").toString());
        // The plural intro is used only for more than one field; zero or one field gets the
        // singular intro.
        if (fieldNames.size() > 1)
            lines.add(Strings.pluralItemsIntro.format(new String[0]));
        else
            lines.add(Strings.singleItemIntro.format(new String[0]));
        for (int i = 0; i < fieldNames.size(); i++) {
            String fieldName = (String) fieldNames.get(i);
            lines.add((new StringBuilder()).append("- ").append(fieldName).toString());
        }

        lines.add("");
        return (String[]) lines.toArray(new String[lines.size()]);
    }

    public static ReportBuilder create(String object, String action, String objectType) {
        Checks.requireNonNull(object, action, objectType);
        // The template receives object, action and objectType in that order, and the builder
        // starts with wrapLines false.
        return new ReportBuilder(false, Strings.reportTemplate.format(new String[]{object, action, objectType}));
    }

    private StringBuffer buffer = new StringBuffer();
    private final boolean wrapLines;
}
