package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ReportBuilder;

/**
 * Text helpers: hex encoding of byte arrays, padding, wrapping, counted nouns and the HTML form of
 * tooltips.
 */
public final class HexCodec {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexCodec() {
    }

    /**
     * Two lower case hex digits per byte, e.g. {0x0a, 0xff} gives "0aff"; null gives "".
     */
    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            buffer.append(DIGITS[(bytes[i] >> 4) & 0x0f]);
            buffer.append(DIGITS[bytes[i] & 0x0f]);
        }
        return buffer.toString();
    }

    /**
     * The description of an object: the name of its class without the package.
     */
    public static String encode(Object object) {
        return shortName(object);
    }

    public static String toHex(byte[] bytes) {
        return encode(bytes);
    }

    /**
     * The bytes of a hex text, two digits per byte; null and "" give no bytes, and a text of odd
     * length takes its first digit alone as the first byte.
     */
    public static byte[] decode(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String digits = hex.trim();
        byte[] bytes = new byte[(digits.length() + 1) / 2];
        int start = digits.length() % 2;
        if (start == 1) {
            int first = Character.digit(digits.charAt(0), 16);
            if (first < 0) {
                throw new IllegalArgumentException("Not a hex text: " + hex);
            }
            bytes[0] = (byte) first;
        }
        for (int i = start; i < digits.length(); i += 2) {
            int high = Character.digit(digits.charAt(i), 16);
            int low = Character.digit(digits.charAt(i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex text: " + hex);
            }
            bytes[(i + 1) / 2] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    public static byte[] parse(String hex) {
        return decode(hex);
    }

    /**
     * The class name of the object without its package; "null" for null.
     */
    public static String shortName(Object object) {
        if (object == null) {
            return "null";
        }
        String name = object.getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static String describe(Object object) {
        return shortName(object);
    }

    /**
     * The text filled with the pad character up to the width, in front when left is set, else
     * behind; a longer text is kept whole.
     */
    public static String pad(String text, int width, char pad, boolean left) {
        StringBuffer fill = new StringBuffer();
        for (int i = text.length(); i < width; i++) {
            fill.append(pad);
        }
        return left ? fill.append(text).toString() : text + fill;
    }

    public static String padLeft(String text, int width, char pad) {
        return pad(text, width, pad, true);
    }

    /**
     * The text broken between words into lines of about width characters.
     */
    public static String wrap(String text, int width) {
        return StringUtils.wrapText(text, width, "\n");
    }

    /**
     * The text with its first letter upper case, e.g. "slot" gives "Slot".
     */
    public static String capitalize(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /**
     * The text of the value, or the fallback when there is none.
     */
    public static String toText(Object value, String fallback) {
        return value == null ? fallback : value.toString();
    }

    /**
     * A tooltip text for a unit; null when there is no unit.
     */
    public static String toText(String unit) {
        return StringUtils.isBlank(unit) ? null : formatTooltip(unit);
    }

    /**
     * The text as an HTML tooltip, its line breaks kept.
     */
    public static String formatTooltip(String text) {
        return text == null ? null : "<html>" + StringUtils.toHtml(text) + "</html>";
    }

    public static String formatMultiline(String text) {
        return formatTooltip(text);
    }

    public static String toDisplayText(String text) {
        return formatTooltip(text);
    }

    /**
     * The text with its line breaks made HTML line breaks (the text may already be HTML).
     */
    public static String convert(String text) {
        return StringUtils.toHtmlLines(text);
    }

    /**
     * The noun for a count: as given for one, with an "s" for any other count.
     */
    public static String pluralize(long count, String noun) {
        if (count == 1 || noun == null || noun.length() == 0) {
            return noun;
        }
        return noun + "s";
    }

    public static String pluralSuffix(long count, String noun) {
        return pluralize(count, noun);
    }

    public static String unitSuffix(long count, String noun) {
        return pluralize(count, noun);
    }

    public static String unitFor(long count, String noun) {
        return pluralize(count, noun);
    }

    /**
     * The count followed by its noun, e.g. (3, "port") gives "3 ports"; an empty noun gives the
     * count alone.
     */
    public static String format(long count, String noun) {
        if (noun == null || noun.length() == 0) {
            return String.valueOf(count);
        }
        return count + " " + pluralize(count, noun);
    }

    public static String formatCount(long count, String noun) {
        return format(count, noun);
    }

    /**
     * The lines of a report, one a line; "" when there is no report.
     */
    public static String format(ReportBuilder report) {
        if (report == null) {
            return "";
        }
        String[] lines = report.getLines();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                buffer.append('\n');
            }
            buffer.append(lines[i]);
        }
        return buffer.toString();
    }

    /**
     * The lines with null ones left out and each line break inside a line made a line of its own.
     */
    public static String[] normalize(String[] lines) {
        if (lines == null) {
            return null;
        }
        List result = new ArrayList();
        for (int i = 0; i < lines.length; i++) {
            if (lines[i] == null) {
                continue;
            }
            String[] parts = lines[i].split("\n", -1);
            for (int p = 0; p < parts.length; p++) {
                result.add(parts[p]);
            }
        }
        return (String[]) result.toArray(new String[result.size()]);
    }
}
