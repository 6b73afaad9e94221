package wmt.common.app;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

import unnamed.Checks;

/**
 * Keeps the readable .jar names from one directory, sorted highest version first.
 */
public final class JarClassPath
{

    private JarClassPath()
    {
        name = "";
        entries = new String[0];
    }

    public JarClassPath(String dirName, String jarNames[])
    {
        name = "";
        entries = new String[0];
        name = dirName == null ? "" : dirName;
        entries = jarNames;
        // Drops non-jar names and jars that cannot be opened. Jars are opened relative to the
        // working directory, not to the listed directory.
        entries = toStringArray(filterJarFiles(entries));
        String sorted[] = copyArray(entries);
        // The names are encoded so that a plain string sort orders versions numerically, and then
        // the encoding is undone. Both steps must run as mirrored pairs: rewrite then pad going
        // in, unpad then rewrite coming out.
        rewriteJarNames(true, sorted);
        normalizeNumbers(true, sorted);
        Arrays.sort(sorted);
        normalizeNumbers(false, sorted);
        rewriteJarNames(false, sorted);
        // Reversing the sorted list puts the newest version first.
        reverseArray(sorted);
        entries = sorted;
    }

    public JarClassPath(File file)
    {
        this("", requireDirectory(file).list());
    }

    private static File requireDirectory(File file)
    {
        if(file == null)
            throw new IllegalArgumentException(BrandingConfig.getApplicationShortName() + " has detected an internal error.\n" + "Please contact customer support representative.\n" + "No directory specified.");
        if(!file.isDirectory())
            throw new IllegalArgumentException(BrandingConfig.getApplicationShortName() + " has detected an internal error.\n" + "Please contact customer support representative.\n" + "Directory does not exist (" + file + ").");
        return file;
    }

    public final String[] getEntries()
    {
        return copyArray(entries);
    }

    /**
     * For names shaped like a_X_Y.jar, where the first dot comes after the second underscore, the
     * two middle fields are swapped and version-normalised, giving a_Y_X.jar. Running it twice
     * restores the order, with the marker added or removed.
     */
    private static void rewriteJarNames(boolean encode, String names[])
    {
        for(int i = 0; i < names.length; i++)
        {
            String name = names[i];
            int firstUnderscore = name.indexOf("_");
            int secondUnderscore = name.indexOf("_", firstUnderscore + 1);
            int extension = name.indexOf(".jar", secondUnderscore);
            int firstDot = name.indexOf(".", firstUnderscore);
            if(firstUnderscore < 0 || secondUnderscore < 0 || extension < 0 || firstDot < 0 || firstDot > secondUnderscore)
                continue;
            String prefix = name.substring(0, firstUnderscore + 1);
            String firstField = name.substring(firstUnderscore + 1, secondUnderscore);
            String separator = "_";
            String secondField = name.substring(secondUnderscore + 1, extension);
            String suffix = name.substring(extension);
            firstField = normalizeVersion(firstField, encode);
            secondField = normalizeVersion(secondField, encode);
            name = prefix + secondField + separator + firstField + suffix;
            names[i] = name;
        }

    }

    private static String removeTrailingZeros(String version)
    {
        int i;
        // Strips every ".0$" marker that normalizeVersion added.
        for(; (i = version.indexOf(".0$")) > 0; version = version.substring(0, i) + version.substring(i + ".0$".length()));
        return version;
    }

    private static String normalizeVersion(String text, boolean addMarker)
    {
        if(addMarker)
        {
            String result = text;
            String version = text;
            int secondDot = version.indexOf(".", version.indexOf(".") + 1);
            int thirdDot = version.indexOf(".", secondDot + 2);
            if(secondDot > 0 && thirdDot < 0)
                result = result + ".0$";
            return result;
        } else
        {
            return removeTrailingZeros(text);
        }
    }

    private static String[] copyArray(String source[])
    {
        String copy[] = new String[source.length];
        System.arraycopy(source, 0, copy, 0, source.length);
        return copy;
    }

    /**
     * When encoding, each run of 1 to 9 digits is left-padded to 9 characters and suffixed with
     * its length. For example "12" becomes "000000012" + "2" (10 characters). When decoding, a
     * 10-digit run is cut back using its last digit. Digits at the very end of a name are never
     * closed off and so are never changed.
     */
    private static void normalizeNumbers(boolean encode, String names[])
    {
        for(int i = 0; i < names.length; i++)
        {
            String rewritten;
            for(rewritten = names[i]; ;)
            {
                int inDigits = 0;
                int runStart = 0;
                String name = rewritten;
                char chars[] = name.toCharArray();
                rewritten = null;
                for(int l = 0; l < chars.length; l++)
                {
                    char c = chars[l];
                    boolean isDigit = Character.isDigit(c);
                    if(!isDigit && inDigits == 0)
                        continue;
                    if(isDigit && inDigits == 0)
                    {
                        inDigits = 1;
                        runStart = l;
                        continue;
                    }
                    if(!isDigit && inDigits == 1)
                    {
                        inDigits = 0;
                        int runEnd = l;
                        int runLength = l - runStart;
                        if(runLength <= 9)
                            if(encode)
                            {
                                String before = name.substring(0, runStart);
                                String digits = name.substring(runStart, runEnd);
                                String after = name.substring(runEnd, name.length());
                                String padded = "00000000000000000000" + digits + digits.length();
                                // Keeps the last 10 characters: 9 padded digits plus the one
                                // length digit.
                                padded = padded.substring(padded.length() - 9 - 1);
                                rewritten = before + padded + after;
                                break;
                            }
                        if(runLength != 10)
                            continue;
                        if(encode)
                            inDigits = 0;
                        if(!encode)
                        {
                            String before = name.substring(0, runStart);
                            String digits = name.substring(runStart, runEnd);
                            String after = name.substring(runEnd, name.length());
                            int digitCount = Integer.parseInt(digits.substring(digits.length() - 1));
                            int lengthPos = digits.length() - 1;
                            String unpadded = digits.substring(lengthPos - digitCount, lengthPos);
                            rewritten = before + unpadded + after;
                            break;
                        }
                    }
                }

                if(rewritten == null)
                {
                    names[i] = name;
                    break;
                }
            }

        }

    }

    private static String[] toStringArray(List list)
    {
        Object items[] = list.toArray();
        String strings[] = new String[items.length];
        for(int i = 0; i < strings.length; i++)
            strings[i] = items[i].toString();

        return strings;
    }

    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(name);
        for(int i = 0; i < entries.length; i++)
        {
            buffer.append(";");
            buffer.append(entries[i]);
        }

        return buffer.toString();
    }

    private static void reverseArray(String names[])
    {
        for(int i = 0; i < names.length / 2; i++)
        {
            int j = (names.length - i) - 1;
            String swapped = names[i];
            names[i] = names[j];
            names[j] = swapped;
        }

    }

    private ArrayList filterJarFiles(String candidates[])
    {
        ArrayList jars = new ArrayList();
        for(int i = 0; i < candidates.length; i++)
        {
            String entry;
            String trimmed;
            boolean isJar;
            // A candidate must be longer than 4 characters once trimmed and end in ".jar"; null
            // entries are skipped.
            isJar = (entry = candidates[i]) != null && (isJar = (trimmed = entry.trim()).length() > 4 && trimmed.endsWith(".jar"));
            if(isJar && !isBrokenJar(candidates[i]))
                jars.add(candidates[i].trim());
        }

        return jars;
    }

    private static boolean isBrokenJar(String path)
    {
        Checks.requireNonNull(path);
        try
        {
            // The ZipFile is opened read-only just to test the jar and is never closed.
            new ZipFile(new File(path), ZipFile.OPEN_READ);
            return false;
        }
        catch(IOException e)
        {
            return true;
        }
    }

    private String name;
    private String entries[];
}
