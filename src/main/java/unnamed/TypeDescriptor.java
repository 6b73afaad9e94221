/*
 * Represents a Java type in JVM descriptor syntax, using sort codes 0 to 8 for void and the
 * primitives, 9 for arrays and 10 for object types. Array and object descriptors keep a window
 * (buffer, offset, length) into the parsed character array rather than a copy. For objects the
 * window covers the internal name without the leading L and the trailing semicolon, and for arrays
 * it covers the whole descriptor. Void and the primitives are shared instances with no buffer, and
 * naming, equality and hashing all read the same window.
 */
package unnamed;

public final class TypeDescriptor
{

    private TypeDescriptor(int sortCode)
    {
        // Primitive descriptors have length 1, which getArgumentTypes relies on to step past them.
        this(sortCode, null, 0, 1);
    }

    private TypeDescriptor(int sortCode, char chars[], int start, int count)
    {
        sort = sortCode;
        buf = chars;
        offset = start;
        length = count;
    }

    public static TypeDescriptor getType(String s)
    {
        return parseType(s.toCharArray(), 0);
    }

    public static TypeDescriptor getObjectType(String s)
    {
        char chars[] = s.toCharArray();
        // Expects an internal name such as java/lang/String or an array descriptor such as [I; the
        // whole string becomes the window.
        return new TypeDescriptor(chars[0] != '[' ? 10 : 9, chars, 0, chars.length);
    }

    /**
     * Example: "(I[Ljava/lang/String;J)V" counts three arguments. It then parses int at index 1,
     * the array window "[Ljava/lang/String;" of length 19 at index 2, and long at index 21.
     */
    public static TypeDescriptor[] getArgumentTypes(String s)
    {
        char chars[] = s.toCharArray();
        int i = 1;
        int j = 0;
        char c;
        // count the arguments before parsing them
        while((c = chars[i++]) != ')')
            if(c == 'L')
            {
                while(chars[i++] != ';') ;
                // An object type counts once after skipping to its semicolon. A '[' is not counted
                // itself, because the element type after it is.
                j++;
            } else
            if(c != '[')
                j++;

        TypeDescriptor types[] = new TypeDescriptor[j];
        int k = 1;
        j = 0;
        for(; chars[k] != ')'; j++)
        {
            types[j] = parseType(chars, k);
            // Object windows omit the L and the semicolon, so two is added back; array windows
            // already include every character.
            k += types[j].length + (types[j].sort == 10 ? 2 : 0);
        }

        return types;
    }

    /**
     * Any character not listed below is taken as the start of an object type, with no check that
     * it is L.
     */
    private static TypeDescriptor parseType(char chars[], int i)
    {
        switch(chars[i])
        {
        case 86: // 'V'
            return VOID_TYPE;

        case 90: // 'Z'
            return BOOLEAN_TYPE;

        case 67: // 'C'
            return CHAR_TYPE;

        case 66: // 'B'
            return BYTE_TYPE;

        case 83: // 'S'
            return SHORT_TYPE;

        case 73: // 'I'
            return INT_TYPE;

        case 70: // 'F'
            return FLOAT_TYPE;

        case 74: // 'J'
            return LONG_TYPE;

        case 68: // 'D'
            return DOUBLE_TYPE;

        case 91: // '['
            int j;
            // Skips the leading brackets and, for an object element type, runs on to its
            // semicolon. The length j + 1 includes the final character, so "[[I" gives j = 2 and
            // length 3.
            for(j = 1; chars[i + j] == '['; j++) ;
            if(chars[i + j] == 'L')
            {
                for(j++; chars[i + j] != ';'; j++) ;
            }
            return new TypeDescriptor(9, chars, i, j + 1);

        default:
            int k;
            // For "Ljava/lang/Object;", k stops at 17, giving offset 1 and length 16.
            for(k = 1; chars[i + k] != ';'; k++) ;
            return new TypeDescriptor(10, chars, i + 1, k - 1);
        }
    }

    public final int getSort()
    {
        return sort;
    }

    /**
     * Assumes buf[offset] is '['; "[[I" gives 2.
     */
    private int getDimensions()
    {
        int i;
        for(i = 1; buf[offset + i] == '['; i++) ;
        return i;
    }

    public final String getClassName()
    {
        switch(sort)
        {
        case 0:
            return "void";

        case 1:
            return "boolean";

        case 2:
            return "char";

        case 3:
            return "byte";

        case 4:
            return "short";

        case 5:
            return "int";

        case 6:
            return "float";

        case 7:
            return "long";

        case 8:
            return "double";

        case 9:
            // "[[I" becomes int followed by "[][]", with the element parsed from just past the
            // brackets.
            StringBuffer name = new StringBuffer(parseType(buf, offset + getDimensions()).getClassName());
            for(int i = getDimensions(); i > 0; i--)
                name.append("[]");

            return name.toString();
        }
        // Object sorts turn slashes into dots, so java/lang/String becomes java.lang.String.
        return (new String(buf, offset, length)).replace('/', '.');
    }

    /**
     * Primitive descriptors have a null buffer, so this is meaningful only for sorts 9 and 10. For
     * objects it yields the name without the L and the semicolon.
     */
    public final String getInternalName()
    {
        return new String(buf, offset, length);
    }

    public final String getDescriptor()
    {
        StringBuffer descriptor = new StringBuffer();
        switch(sort)
        {
        case 0:
            descriptor.append('V');
            break;

        case 1:
            descriptor.append('Z');
            break;

        case 2:
            descriptor.append('C');
            break;

        case 3:
            descriptor.append('B');
            break;

        case 4:
            descriptor.append('S');
            break;

        case 5:
            descriptor.append('I');
            break;

        case 6:
            descriptor.append('F');
            break;

        case 7:
            descriptor.append('J');
            break;

        case 8:
            descriptor.append('D');
            break;

        case 9:
            // Array windows already hold the full descriptor, whereas object windows need the L
            // and the semicolon restored below.
            descriptor.append(buf, offset, length);
            break;

        default:
            descriptor.append('L');
            descriptor.append(buf, offset, length);
            descriptor.append(';');
            break;
        }
        return descriptor.toString();
    }

    public static String getClassDescriptor(Class type)
    {
        StringBuffer descriptor = new StringBuffer();
        appendClassDescriptor(descriptor, type);
        return descriptor.toString();
    }

    /**
     * Adds one '[' per array level, then either a primitive letter or L, the class name with dots
     * turned into slashes, and a semicolon. A primitive not matched earlier falls through to long
     * (J), and String[][] gives "[[Ljava/lang/String;".
     */
    private static void appendClassDescriptor(StringBuffer descriptor, Class type)
    {
        Class elementType = type;
        do
        {
            if(elementType.isPrimitive())
            {
                int letter;
                if(elementType == Integer.TYPE)
                    letter = 73;
                else
                if(elementType == Void.TYPE)
                    letter = 86;
                else
                if(elementType == Boolean.TYPE)
                    letter = 90;
                else
                if(elementType == Byte.TYPE)
                    letter = 66;
                else
                if(elementType == Character.TYPE)
                    letter = 67;
                else
                if(elementType == Short.TYPE)
                    letter = 83;
                else
                if(elementType == Double.TYPE)
                    letter = 68;
                else
                if(elementType == Float.TYPE)
                    letter = 70;
                else
                    letter = 74;
                descriptor.append((char)letter);
                return;
            }
            if(!elementType.isArray())
                break;
            descriptor.append('[');
            elementType = elementType.getComponentType();
        } while(true);
        descriptor.append('L');
        String s = elementType.getName();
        for(int j = 0; j < s.length(); j++)
        {
            char c = s.charAt(j);
            descriptor.append(c != '.' ? c : '/');
        }

        descriptor.append(';');
    }

    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!(obj instanceof TypeDescriptor))
            return false;
        TypeDescriptor other = (TypeDescriptor)obj;
        if(sort != other.sort)
            return false;
        // Primitive sorts are equal by sort alone. Array and object windows are compared character
        // by character, even when they lie in different buffers.
        if(sort == 10 || sort == 9)
        {
            if(length != other.length)
                return false;
            for(int i = offset; i < offset + length; i++)
                if(buf[i] != other.buf[i - offset + other.offset])
                    return false;

        }
        return true;
    }

    public final int hashCode()
    {
        // Hashes exactly what equals compares: 13 times the sort, then hash = 17 * (hash + c) for
        // each window character.
        int hash = 13 * sort;
        if(sort == 10 || sort == 9)
        {
            for(int j = offset; j < offset + length; j++)
                hash = 17 * (hash + buf[j]);

        }
        return hash;
    }

    public final String toString()
    {
        return getDescriptor();
    }

    /**
     * parseType returns this instance for every occurrence of its letter, so primitive descriptors
     * are shared.
     */
    private static TypeDescriptor VOID_TYPE = new TypeDescriptor(0);
    private static TypeDescriptor BOOLEAN_TYPE = new TypeDescriptor(1);
    private static TypeDescriptor CHAR_TYPE = new TypeDescriptor(2);
    private static TypeDescriptor BYTE_TYPE = new TypeDescriptor(3);
    private static TypeDescriptor SHORT_TYPE = new TypeDescriptor(4);
    private static TypeDescriptor INT_TYPE = new TypeDescriptor(5);
    private static TypeDescriptor FLOAT_TYPE = new TypeDescriptor(6);
    private static TypeDescriptor LONG_TYPE = new TypeDescriptor(7);
    private static TypeDescriptor DOUBLE_TYPE = new TypeDescriptor(8);
    private final int sort;
    private final char buf[];
    private final int offset;
    private final int length;
}
