package unnamed;

/**
 * Small helpers for texts shown in labels and tooltips.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * True for null and for text of white space only.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * True for null and for the empty text.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static String blankToNull(String text) {
        return isBlank(text) ? null : text;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * How many times the character stands in the text; none in null.
     */
    public static int countChar(char c, String text) {
        int count = 0;
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == c) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The two texts joined by the separator; a blank one is left out with its separator.
     */
    public static String joinNonBlank(String first, String separator, String second) {
        if (isBlank(first)) {
            return isBlank(second) ? "" : second;
        }
        if (isBlank(second)) {
            return first;
        }
        return new StringBuffer().append(first).append(separator).append(second).toString();
    }

    /**
     * The text led by pad characters up to the width, e.g. ('0', "7", 2) gives "07"; a longer
     * text is kept whole.
     */
    public static String padLeftZeros(char pad, String text, int width) {
        StringBuffer buffer = new StringBuffer();
        for (int i = text.length(); i < width; i++) {
            buffer.append(pad);
        }
        return buffer.append(text).toString();
    }

    public static String repeat(String text, int count) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < count; i++) {
            buffer.append(text);
        }
        return buffer.toString();
    }

    /**
     * Replaces the characters that XML gives a meaning: &amp; &lt; &gt; &quot; and &#39;.
     */
    public static String escapeXml(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    buffer.append("&amp;");
                    break;
                case '<':
                    buffer.append("&lt;");
                    break;
                case '>':
                    buffer.append("&gt;");
                    break;
                case '"':
                    buffer.append("&quot;");
                    break;
                case '\'':
                    buffer.append("&#39;");
                    break;
                default:
                    buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * The text with each line break made an HTML line break.
     */
    public static String toHtmlLines(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                buffer.append("<br>");
            } else if (c != '\r') {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * The text made fit for an HTML label: XML characters escaped and line breaks kept.
     */
    public static String toHtml(String text) {
        return toHtmlLines(escapeXml(text));
    }

    /**
     * Breaks the text between words into lines of at most width characters (a longer word
     * stands alone), joined by lineBreak; line breaks already in the text are kept.
     */
    public static String wrapText(String text, int width, String lineBreak) {
        if (text == null) {
            return null;
        }
        StringBuffer result = new StringBuffer();
        String[] paragraphs = text.split("\n", -1);
        for (int p = 0; p < paragraphs.length; p++) {
            if (p > 0) {
                result.append(lineBreak);
            }
            String[] words = paragraphs[p].split(" ");
            int lineLength = 0;
            for (int w = 0; w < words.length; w++) {
                String word = words[w];
                if (word.length() == 0) {
                    continue;
                }
                if (lineLength > 0 && lineLength + 1 + word.length() > width) {
                    result.append(lineBreak);
                    lineLength = 0;
                } else if (lineLength > 0) {
                    result.append(' ');
                    lineLength++;
                }
                result.append(word);
                lineLength += word.length();
            }
        }
        return result.toString();
    }
}
