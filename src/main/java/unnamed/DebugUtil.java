/*
 * Writes throwables and their stack frames to standard output. printChain walks a throwable and
 * each of its causes in turn, while printTrimmedTrace prints a header and at most four frames.
 * Labels and the banner text come from the Strings table.
 */
package unnamed;

public final class DebugUtil
{

    private DebugUtil()
    {
    }

    public static void logObject(String message, Object target, String additional)
    {
        Class clazz = target.getClass();
        String className = clazz.getName();
        String structured = (new StringBuffer("<")).append(className).append("@").append(Integer.toHexString(target.hashCode())).append(">").toString();
        (new StringBuffer(String.valueOf(message))).append(" ").append(structured).append(" ").append(additional).toString();
    }

    public static void debugThrowable(Throwable t)
    {
        // A null throwable prints nothing.
        if(t == null)
            return;
        printChain("Debugging caught throwable", t);
    }

    public static void printChain(String label, Throwable t)
    {
        // The first throwable is labelled with the caller's label and every cause after it with
        // the CAUSE_PREFIX text. The loop ends once getCause returns null, so a chain of three
        // throwables prints three labelled blocks.
        for(String prefix = label; t != null;)
        {
            System.out.println((new StringBuffer(String.valueOf(prefix))).append(" - ").append(t.getClass()).append(": ").append(t.getMessage()).toString());
            // Each frame goes on its own line after a tab and "at".
            StackTraceElement trace[] = t.getStackTrace();
            for(int i = 0; i < trace.length; i++)
            {
                StackTraceElement e = trace[i];
                System.out.println((new StringBuffer("\tat")).append(e.toString()).toString());
            }

            prefix = Strings.CAUSE_PREFIX.get(new String[0]);
            t = t.getCause();
        }

    }

    public static void printTrimmedTrace(Throwable t)
    {
        int maxElements = 4;
        if(t == null)
        {
            return;
        } else
        {
            // The header states four parts, the same number as the limit set above.
            System.out.println((new StringBuffer(String.valueOf(Strings.TRIMMED_TRACE_HEADER.get(new String[0])))).append(" ").append(4).append(" parts)").toString());
            StackTraceElement trace[] = t.getStackTrace();
            // frames of this class are skipped and do not count towards the limit
            for(int i = 0; i < trace.length && maxElements > 0; i++)
            {
                StackTraceElement e = trace[i];
                String name = e.getClassName();
                if(name.equals(DebugUtil.class.getName()))
                    continue;
                // maxElements counts only printed frames. Example: if the first two frames are in
                // this class and six more follow, the third to sixth frames are printed.
                System.out.println((new StringBuffer("\tat")).append(e.toString()).toString());
                maxElements--;
            }
            return;
        }
    }

    public static final String banner;

    static 
    {
        (new StringBuffer(String.valueOf(Strings.DEBUG_PREFIX_1.get(new String[0])))).append(" ").toString();
        Strings.DEBUG_TEXT_1.get(new String[0]);
        (new StringBuffer(String.valueOf(Strings.DEBUG_PREFIX_2.get(new String[0])))).append(" ").toString();
        (new StringBuffer(String.valueOf(Strings.DEBUG_PREFIX_3.get(new String[0])))).append(" ").toString();
        (new StringBuffer(String.valueOf(Strings.DEBUG_PREFIX_4.get(new String[0])))).append(" ").toString();
        Strings.DEBUG_TEXT_2.get(new String[0]);
        Strings.DEBUG_TEXT_3.get(new String[0]);
        Strings.DEBUG_TEXT_4.get(new String[0]);
        (new StringBuffer(String.valueOf(Strings.DEBUG_PREFIX_5.get(new String[0])))).append(" ").toString();
        (new StringBuffer(String.valueOf(Strings.DEBUG_PREFIX_6.get(new String[0])))).append(" ").toString();
        // banner is the DEBUG_BANNER text followed by one space.
        banner = (new StringBuffer(String.valueOf(Strings.DEBUG_BANNER.get(new String[0])))).append(" ").toString();
        Strings.DEBUG_TEXT_5.get(new String[0]);
        (new StringBuffer(String.valueOf(Strings.DEBUG_PREFIX_7.get(new String[0])))).append(" ").toString();
        Strings.DEBUG_TEXT_6.get(new String[0]);
        Strings.DEBUG_TEXT_7.get(new String[0]);
    }
}
