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

    public JarClassPath(String s, String as[])
    {
        name = "";
        entries = new String[0];
        name = s == null ? "" : s;
        entries = as;
        // Drops non-jar names and jars that cannot be opened. Jars are opened relative to the
        // working directory, not to the listed directory.
        entries = toStringArray(filterJarFiles(entries));
        String as1[] = copyArray(entries);
        // The names are encoded so that a plain string sort orders versions numerically, and then
        // the encoding is undone. Both steps must run as mirrored pairs: rewrite then pad going
        // in, unpad then rewrite coming out.
        rewriteJarNames(true, as1);
        normalizeNumbers(true, as1);
        Arrays.sort(as1);
        normalizeNumbers(false, as1);
        rewriteJarNames(false, as1);
        // Reversing the sorted list puts the newest version first.
        reverseArray(as1);
        entries = as1;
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
    private static void rewriteJarNames(boolean flag, String as[])
    {
        for(int i = 0; i < as.length; i++)
        {
            String s = as[i];
            int j = s.indexOf("_");
            int k = s.indexOf("_", j + 1);
            int l = s.indexOf(".jar", k);
            int i1 = s.indexOf(".", j);
            if(j < 0 || k < 0 || l < 0 || i1 < 0 || i1 > k)
                continue;
            String s1 = s.substring(0, j + 1);
            String s2 = s.substring(j + 1, k);
            String s3 = "_";
            String s4 = s.substring(k + 1, l);
            String s5 = s.substring(l);
            s2 = normalizeVersion(s2, flag);
            s4 = normalizeVersion(s4, flag);
            s = s1 + s4 + s3 + s2 + s5;
            as[i] = s;
        }

    }

    private static String removeTrailingZeros(String s)
    {
        int i;
        // Strips every ".0$" marker that normalizeVersion added.
        for(; (i = s.indexOf(".0$")) > 0; s = s.substring(0, i) + s.substring(i + ".0$".length()));
        return s;
    }

    private static String normalizeVersion(String s, boolean flag)
    {
        if(flag)
        {
            String s1 = s;
            String s2 = s;
            int j = s2.indexOf(".", s2.indexOf(".") + 1);
            int k = s2.indexOf(".", j + 2);
            if(j > 0 && k < 0)
                s1 = s1 + ".0$";
            return s1;
        } else
        {
            return removeTrailingZeros(s);
        }
    }

    private static String[] copyArray(String as[])
    {
        String as1[] = new String[as.length];
        System.arraycopy(as, 0, as1, 0, as.length);
        return as1;
    }

    /**
     * When encoding, each run of 1 to 9 digits is left-padded to 9 characters and suffixed with
     * its length. For example "12" becomes "000000012" + "2" (10 characters). When decoding, a
     * 10-digit run is cut back using its last digit. Digits at the very end of a name are never
     * closed off and so are never changed.
     */
    private static void normalizeNumbers(boolean flag, String as[])
    {
        for(int i = 0; i < as.length; i++)
        {
            String s;
            for(s = as[i]; ;)
            {
                int j = 0;
                int k = 0;
                String s1 = s;
                char ac[] = s1.toCharArray();
                s = null;
                for(int l = 0; l < ac.length; l++)
                {
                    char c = ac[l];
                    boolean flag1 = Character.isDigit(c);
                    if(!flag1 && j == 0)
                        continue;
                    if(flag1 && j == 0)
                    {
                        j = 1;
                        k = l;
                        continue;
                    }
                    if(!flag1 && j == 1)
                    {
                        j = 0;
                        int i1 = l;
                        int j1 = l - k;
                        if(j1 <= 9)
                            if(flag)
                            {
                                String s2 = s1.substring(0, k);
                                String s3 = s1.substring(k, i1);
                                String s4 = s1.substring(i1, s1.length());
                                String s5 = "00000000000000000000" + s3 + s3.length();
                                // Keeps the last 10 characters: 9 padded digits plus the one
                                // length digit.
                                s5 = s5.substring(s5.length() - 9 - 1);
                                s = s2 + s5 + s4;
                                break;
                            }
                        if(j1 != 10)
                            continue;
                        if(flag)
                            j = 0;
                        if(!flag)
                        {
                            String s6 = s1.substring(0, k);
                            String s7 = s1.substring(k, i1);
                            String s8 = s1.substring(i1, s1.length());
                            int k1 = Integer.parseInt(s7.substring(s7.length() - 1));
                            int l1 = s7.length() - 1;
                            String s9 = s7.substring(l1 - k1, l1);
                            s = s6 + s9 + s8;
                            break;
                        }
                    }
                }

                if(s == null)
                {
                    as[i] = s1;
                    break;
                }
            }

        }

    }

    private static String[] toStringArray(List list)
    {
        Object aobj[] = list.toArray();
        String as[] = new String[aobj.length];
        for(int i = 0; i < as.length; i++)
            as[i] = aobj[i].toString();

        return as;
    }

    public final String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(name);
        for(int i = 0; i < entries.length; i++)
        {
            stringbuffer.append(";");
            stringbuffer.append(entries[i]);
        }

        return stringbuffer.toString();
    }

    private static void reverseArray(String as[])
    {
        for(int i = 0; i < as.length / 2; i++)
        {
            int j = (as.length - i) - 1;
            String s = as[i];
            as[i] = as[j];
            as[j] = s;
        }

    }

    private ArrayList filterJarFiles(String as[])
    {
        ArrayList arraylist = new ArrayList();
        for(int i = 0; i < as.length; i++)
        {
            String s;
            String s1;
            boolean flag;
            // A candidate must be longer than 4 characters once trimmed and end in ".jar"; null
            // entries are skipped.
            flag = (s = as[i]) != null && (flag = (s1 = s.trim()).length() > 4 && s1.endsWith(".jar"));
            if(flag && !isBrokenJar(as[i]))
                arraylist.add(as[i].trim());
        }

        return arraylist;
    }

    private static boolean isBrokenJar(String s)
    {
        Checks.requireNonNull(s);
        try
        {
            // Mode 1 means read-only. The ZipFile is opened just to test the jar and is never
            // closed.
            new ZipFile(new File(s), 1);
            return false;
        }
        catch(IOException ioexception)
        {
            return true;
        }
    }

    private String name;
    private String entries[];
}
