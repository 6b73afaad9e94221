/*
 * Global integer bounds, one and one hundred by default; the fields are static and writable by any
 * code.
 */
package unnamed;

public final class Limits {
    public static int MIN_VALUE = 1;
    public static int MAX_VALUE = 100;
}
