/*
 * A stub that returns fixed answers: accessors give null or false, isDebug gives false and
 * isEnabled gives true. logException prints the stack trace.
 */
package unnamed;

public final class CharBufferStub {
    private static boolean verbose = false;

    public final char[] getChars() {
        return null;
    }
    public final String getText() {
        return null;
    }
    public final boolean isEmpty() {
        return false;
    }

    public final void clearBuffer() {
        for (char achar : (char[]) null) {
            achar = 0;
        }
    }

    public static boolean isDebug() {
        return (false);
    }

    public static void logException(Exception e) {
        e.printStackTrace();
    }

    public static boolean isEnabled() {
        return(true);
    }
    
}
