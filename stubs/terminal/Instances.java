/*
 * Stand-in for the radio terminal (not the product): the instance of a transaction as the client
 * writes it (four parts, part 3 first, each a type byte 1 = 7-bit integer, 2 = bytes up to a
 * zero, 3 = four address bytes), kept as its bytes, compared in dotted order.
 */
package terminal;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Instances
{
    private Instances()
    {
    }

    /** The instance whose part 0 is the number and whose other parts are 0. */
    public static byte[] ofInt(int value)
    {
        return parse(String.valueOf(value));
    }

    /**
     * The instance in the client's dotted form (its last number is part 0, missing parts are 0:
     * "2.1" is part 1 = 2, part 0 = 1), or its bytes in hex after "0x".
     */
    public static byte[] parse(String text)
    {
        if (text.startsWith("0x"))
        {
            return fromHex(text.substring(2));
        }
        String[] numbers = text.split("\\.");
        if (numbers.length > 4)
        {
            throw new IllegalArgumentException("more than four parts: " + text);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int part = 3; part >= 0; part--)
        {
            int index = numbers.length - 1 - part;
            long value = index >= 0 ? Long.parseLong(numbers[index]) : 0;
            out.write(1);
            int count = 1;
            for (long rest = value >>> 7; rest != 0; rest >>>= 7)
            {
                count++;
            }
            for (int i = count - 1; i > 0; i--)
            {
                out.write((int) (value >>> (i * 7)) & 0x7f | 0x80);
            }
            out.write((int) value & 0x7f);
        }
        return out.toByteArray();
    }

    /** The parts as numbers, part 3 first; a byte or address part gives one number per byte. */
    static List decode(byte[] instance)
    {
        List parts = new ArrayList();
        int pos = 0;
        while (pos < instance.length)
        {
            int type = instance[pos++];
            List part = new ArrayList();
            if (type == 1)
            {
                long value = 0;
                int b;
                do
                {
                    b = instance[pos++];
                    value = (value << 7) | (b & 0x7f);
                }
                while ((b & 0x80) != 0 && pos < instance.length);
                part.add(Long.valueOf(value));
            }
            else if (type == 2)
            {
                while (pos < instance.length && instance[pos] != 0)
                {
                    part.add(Long.valueOf(instance[pos++] & 0xff));
                }
                pos++;
            }
            else
            {
                for (int i = 0; i < 4 && pos < instance.length; i++)
                {
                    part.add(Long.valueOf(instance[pos++] & 0xff));
                }
            }
            parts.add(part);
        }
        return parts;
    }

    /** Part 0 as a number (the row of a table), or -1 when it is not a number part. */
    public static long rowOf(byte[] instance)
    {
        List parts = decode(instance);
        if (parts.size() != 4)
        {
            return -1;
        }
        List last = (List) parts.get(3);
        return last.size() == 1 ? ((Long) last.get(0)).longValue() : -1;
    }

    /**
     * The instance in the client's dotted form (leading zero parts left out, at least part 0), or
     * its bytes in hex after "0x" when a part is not a number.
     */
    public static String toText(byte[] instance)
    {
        StringBuffer text = new StringBuffer();
        List parts = decode(instance);
        for (int i = 0; i < parts.size(); i++)
        {
            List part = (List) parts.get(i);
            long value = part.size() == 1 ? ((Long) part.get(0)).longValue() : -1;
            if (text.length() > 0 || value != 0 || i == parts.size() - 1)
            {
                text.append(text.length() > 0 ? "." : "").append(value);
            }
        }
        String dotted = text.toString();
        return dotted.indexOf('-') < 0 && Arrays.equals(parse(dotted), instance) ? dotted : "0x" + toHex(instance);
    }

    public static int compare(byte[] a, byte[] b)
    {
        List pa = decode(a);
        List pb = decode(b);
        for (int i = 0; i < Math.min(pa.size(), pb.size()); i++)
        {
            List x = (List) pa.get(i);
            List y = (List) pb.get(i);
            for (int j = 0; j < Math.min(x.size(), y.size()); j++)
            {
                int c = ((Long) x.get(j)).compareTo((Long) y.get(j));
                if (c != 0)
                {
                    return c;
                }
            }
            if (x.size() != y.size())
            {
                return x.size() - y.size();
            }
        }
        return pa.size() - pb.size();
    }

    public static String toHex(byte[] bytes)
    {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++)
        {
            String hex = Integer.toHexString(bytes[i] & 0xff);
            buffer.append(hex.length() == 1 ? "0" + hex : hex);
        }
        return buffer.toString();
    }

    public static byte[] fromHex(String hex)
    {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
