/*
 * Holds one text with "{i}" placeholders and fills them from arguments. The placeholders can be
 * filled directly with strings or objects, or reactively through a ValueCell that depends on
 * argument cells. Static helpers pick between two fixed labels by condition and attach arguments
 * to a LabelFormatter. Per-language strings are recorded in a map through addTranslation.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

public final class LocalizedText {
    public LocalizedText(String translated) {
        this.translated = translated;
    }

    public final void addTranslation(String language, String text) {
        translations.put(language, text);
    }

    public final String translate(String... args) {
        return format(translated, args);
    }

    // Replaces each "{i}" placeholder with the i-th argument, taken literally.
    static public String format(String text, String... args) {
        // Each placeholder is replaced everywhere it occurs. For example, format("{0} to {1}",
        // "a", "b") gives "a to b". Extra arguments are ignored, and placeholders without an
        // argument stay in the text. quoteReplacement keeps "$" and "\" in arguments literal.
        for (int i = 0; i < args.length; i++) {
            // A null argument is written as the text "null".
            text = text.replaceAll("\\{" + i + "\\}", Matcher.quoteReplacement(String.valueOf(args[i])));
        }

        return text;
    }

    /**
     * With no argument cells, the result is a constant with the placeholders left unfilled.
     * Otherwise it is an OperationNode over the argument cells.
     */
    public final ValueCell translatePublisher(ValueCell... args) {
        if (args.length == 0) {
            return new ConstantBinding(translate(), (byte) 0);
        }

        return new OperationNode(args, new PV(this, args));
    }

    /**
     * Each label is formatted once here, with no arguments. Only the true branch is wrapped in a
     * ConstantBinding; the false branch is passed as a plain string.
     */
    static public ValueCell combine(ValueCell condition, LabelFormatter ifTrue, LabelFormatter ifFalse) {
        return ConditionalValue.ifElse(condition, new ConstantBinding(ifTrue.format(new String[0]), (byte) 0), ifFalse.format(new String[0]));
    }

    public final String translateObjects(Object... args) {
        final String[] strings = new String[args.length];

        int i = 0;

        while (i < args.length) {
            // Null arguments stay null; format writes them as "null".
            strings[i] = args[i] == null ? null : args[i].toString();

            i++;
        }

        return translate(strings);
    }

    public static String localize(String bundle, String key, String text) {
        // An "en" default locale returns the text directly. Otherwise the text goes through
        // fallback, which also returns it unchanged.
        if ("en".equals(Locale.getDefault().getLanguage())) {
            return text;
        }

        return fallback(bundle, key, text);
    }

    private static String fallback(String bundle, String key, String text) {
        return text;
    }

    /**
     * Attaches the arguments by wrapping the formatter in an ArgumentedString.
     */
    static public LabelFormatter withArgs(LabelFormatter string, Object[] args) {
        return new ArgumentedString(string, args);
    }

    private final String translated;
    private final Map translations = new HashMap();

    static {
        new HashMap();
        new HashMap();
    }
}
