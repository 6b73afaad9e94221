/*
 * Static helpers for arrays of any type: copies for resizing and slicing that keep the source's
 * runtime component type, hash codes built with the 31-multiplier fold, and bracketed,
 * comma-separated text forms. The per-type formatters are reused by deepToString, whose recursive
 * helper walks nested object arrays and hands each primitive array to the matching formatter. No
 * method changes its input array.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * Allocates an array of the source's exact runtime type, so a String[] source yields a
     * String[] that callers can cast back. The plain Object[] case skips reflection, and a
     * negative newLength throws NegativeArraySizeException.
     */
    public static Object[] copyOf(Object[] src, int newLength) {
        Class type = src.getClass();
        Object[] reallocated = type == Object[].class ? new Object[newLength]
                : (Object[]) Array.newInstance(type.getComponentType(), newLength);
        // Example: a source of length 3 with newLength 5 copies 3 elements and leaves the last two
        // null, while newLength 2 copies only the first 2.
        System.arraycopy(src, 0, reallocated, 0, src.length < newLength ? src.length : newLength);
        return reallocated;
    }

    /**
     * Byte form of copyOf, where the padding bytes are zero.
     */
    public static byte[] copyOf(byte[] src, int newLength) {
        byte[] reallocated = new byte[newLength];
        System.arraycopy(src, 0, reallocated, 0, src.length < newLength ? src.length : newLength);
        return reallocated;
    }

    /**
     * Returns the elements from index from up to but not including to, and to may exceed
     * src.length. Example: a source of length 4 with from 2 and to 6 gives a result of length 4
     * holding src[2] and src[3], followed by two nulls.
     */
    public static Object[] copyOfRange(Object[] src, int from, int to) {
        Class type = src.getClass();
        int numToCopy = to - from;
        // A to below from is rejected with a message such as "5 > 3" before anything is allocated.
        if (numToCopy < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        Object[] truncated;
        if (type == Object[].class) {
            truncated = new Object[numToCopy];
        } else {
            truncated = (Object[]) Array.newInstance(type.getComponentType(), numToCopy);
        }
        // A from beyond src.length makes the copy length negative, and a negative from is out of
        // range, so System.arraycopy throws IndexOutOfBoundsException in both cases.
        System.arraycopy(src, from, truncated, 0, src.length - from < numToCopy ? src.length - from : numToCopy);
        return truncated;
    }


    /**
     * The hash starts at 1 and folds in each element as result*31 + element, with int overflow
     * wrapping. A null array hashes to 0 and an empty one to 1. Example: {1, 2} gives 1*31+1 = 32,
     * then 32*31+2 = 994.
     */
    public static int hashIntArray(int[] items) {
        int result = 0;
        if (items != null) {
            result = 1;
            for (int i = 0; i < items.length; i++) {
                int element = items[i];
                result = result * 31 + element;
            }
        }
        return result;
    }


    /**
     * Same fold over bytes, except that each byte is sign-extended, so a byte of -1 adds -1 rather
     * than 255.
     */
    public static int hashByteArray(byte[] bs) {
        int h = 0;
        if (bs != null) {
            h = 1;
            for (int i = 0; i < bs.length; i++) {
                byte b = bs[i];
                h = h * 31 + b;
            }
        }
        return h;
    }


    /**
     * Same fold using each element's hashCode, with null elements contributing 0; a nested array
     * contributes its identity hash, not its contents.
     */
    public static int hashObjectArray(Object[] a) {
        int h = 0;
        if (a != null) {
            h = 1;
            for (int i = 0; i < a.length; i++) {
                Object aa = a[i];
                h = h * 31 + (aa == null ? 0 : aa.hashCode());
            }
        }
        return h;
    }


    /**
     * Produces text such as "[1, 2, 3]", writing the first element alone and each later one after
     * ", " so that no trailing separator appears. A null array gives "null" and an empty one gives
     * "[]", and the other formatters below use the same layout.
     */
    public static String longArrayToString(long[] arr) {
        if (arr == null) {
            return "null";
        }

        if (arr.length == 0) {
            return "[]";
        }

        StringBuffer sb = new StringBuffer();
        sb.append('[');

        sb.append(arr[0]);

        for (int i = 1; i < arr.length; i++) {
            sb.append(", ").append(arr[i]);
        }

        sb.append(']');

        return sb.toString();
    }


    public static String intArrayToString(int[] arr) {
        if (arr == null) {
            return "null";
        }

        if (arr.length == 0) {
            return "[]";
        }

        StringBuffer sb = new StringBuffer();
        sb.append('[');

        sb.append(arr[0]);

        for (int i = 1; i < arr.length; i++) {
            sb.append(", ").append(arr[i]);
        }

        sb.append(']');

        return sb.toString();
    }


    public static String shortArrayToString(short[] arr) {
        if (arr == null) {
            return "null";
        }

        if (arr.length == 0) {
            return "[]";
        }

        StringBuffer sb = new StringBuffer();
        sb.append('[');

        sb.append(arr[0]);

        for (int i = 1; i < arr.length; i++) {
            sb.append(", ").append(arr[i]);
        }

        sb.append(']');

        return sb.toString();
    }


    /**
     * Chars are appended as characters, so {'a', 'b'} gives "[a, b]" rather than numeric codes.
     */
    public static String charArrayToString(char[] arr) {
        if (arr == null) {
            return "null";
        }

        if (arr.length == 0) {
            return "[]";
        }

        StringBuffer sb = new StringBuffer();
        sb.append('[');

        sb.append(arr[0]);

        for (int i = 1; i < arr.length; i++) {
            sb.append(", ").append(arr[i]);
        }

        sb.append(']');

        return sb.toString();
    }


    public static String byteArrayToString(byte[] arr) {
        if (arr == null) {
            return "null";
        }

        if (arr.length == 0) {
            return "[]";
        }

        StringBuffer sb = new StringBuffer();
        sb.append('[');

        sb.append(arr[0]);

        for (int i = 1; i < arr.length; i++) {
            sb.append(", ").append(arr[i]);
        }

        sb.append(']');

        return sb.toString();
    }


    public static String booleanArrayToString(boolean[] arr) {
        if (arr == null) {
            return "null";
        }

        if (arr.length == 0) {
            return "[]";
        }

        StringBuffer sb = new StringBuffer();
        sb.append('[');

        sb.append(arr[0]);

        for (int i = 1; i < arr.length; i++) {
            sb.append(", ").append(arr[i]);
        }

        sb.append(']');

        return sb.toString();
    }


    /**
     * Floats use StringBuffer's float formatting, so the value 1 prints as "1.0".
     */
    public static String floatArrayToString(float[] a) {
        if (a == null) {
            return "null";
        }
        if (a.length == 0) {
            return "[]";
        }
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        sb.append(a[0]);
        for (int i = 1; i < a.length; i++) {
            sb.append(", ").append(a[i]);
        }
        sb.append(']');
        return sb.toString();
    }


    public static String doubleArrayToString(double[] a) {
        if (a == null) {
            return "null";
        }
        if (a.length == 0) {
            return "[]";
        }
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        sb.append(a[0]);
        for (int i = 1; i < a.length; i++) {
            sb.append(", ").append(a[i]);
        }
        sb.append(']');
        return sb.toString();
    }


    /**
     * A null element prints "null", and a nested array prints its identity form because
     * StringBuffer.append(Object) is used; deepToString expands nested arrays instead.
     */
    public static String objectArrayToString(Object[] arr) {
        if (arr == null) {
            return "null";
        }
        if (arr.length == 0) {
            return "[]";
        }

        StringBuffer sb = new StringBuffer();
        sb.append('[');

        sb.append(arr[0]);

        for (int i = 1; i < arr.length; i++) {
            sb.append(", ").append(arr[i]);
        }

        sb.append(']');

        return sb.toString();
    }

    /**
     * Example: {1, new int[]{2, 3}, null} gives "[1, [2, 3], null]".
     */
    public static String deepToString(Object[] arr) {
        if (arr == null) {
            return "null";
        }
        StringBuffer sb = new StringBuffer();
        appendDeep(arr, sb, new ArrayList());
        return sb.toString();
    }

    /**
     * visitedArrays holds only the object arrays on the current recursion path, since each call
     * pushes its array on entry and pops it on exit. As a result, an array nested inside itself
     * prints as "[...]", while the same array appearing twice side by side prints in full both
     * times.
     */
    private static void appendDeep(Object[] arr, StringBuffer sb, List visitedArrays) {
        visitedArrays.add(arr);
        sb.append('[');
        for (int i = 0; i < arr.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object ptl = arr[i];
            if (ptl == null) {
                sb.append("null");
            } else if (!ptl.getClass().isArray()) {
                sb.append(ptl.toString());
            } else if (ptl instanceof Object[]) {
                // List.contains uses equals, which for arrays is identity, so only the very same
                // array object counts as a cycle.
                if (visitedArrays.contains(ptl)) {
                    sb.append("[...]");
                } else {
                    appendDeep((Object[]) ptl, sb, visitedArrays);
                }
            } else {
                // Primitive arrays are never recursed into; each of the eight primitive types is
                // handed to its own formatter.
                String s = "";
                if (ptl instanceof byte[]) {
                    s = byteArrayToString((byte[]) ptl);
                } else if (ptl instanceof short[]) {
                    s = shortArrayToString((short[]) ptl);
                } else if (ptl instanceof int[]) {
                    s = intArrayToString((int[]) ptl);
                } else if (ptl instanceof long[]) {
                    s = longArrayToString((long[]) ptl);
                } else if (ptl instanceof char[]) {
                    s = charArrayToString((char[]) ptl);
                } else if (ptl instanceof boolean[]) {
                    s = booleanArrayToString((boolean[]) ptl);
                } else if (ptl instanceof float[]) {
                    s = floatArrayToString((float[]) ptl);
                } else if (ptl instanceof double[]) {
                    s = doubleArrayToString((double[]) ptl);
                }
                sb.append(s);
            }
        }
        sb.append(']');
        visitedArrays.remove(visitedArrays.size() - 1);
    }
}
