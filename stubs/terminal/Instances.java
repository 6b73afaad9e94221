/*
 * Stand-in for the radio terminal (not the product): the instance of a transaction as the client
 * writes it (four parts, part 3 first, each a type byte 1 = 7-bit integer, 2 = bytes up to a
 * zero, 3 = four address bytes), kept as its bytes, compared in dotted order.
 */
package terminal;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Instances
{
    private Instances()
    {
    }

    /** The instance whose part 0 is the number and whose other parts are 0. */
    public static byte[] ofInt(int value)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int part = 3; part > 0; part--)
        {
            out.write(1);
            out.write(0);
        }
        out.write(1);
        int count = 1;
        for (int rest = value >>> 7; rest != 0; rest >>>= 7)
        {
            count++;
        }
        for (int i = count - 1; i > 0; i--)
        {
            out.write((value >>> (i * 7)) & 0x7f | 0x80);
        }
        out.write(value & 0x7f);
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

    /** The instance in dotted form, part 3 first (1.2.3.4). */
    public static String toText(byte[] instance)
    {
        StringBuffer text = new StringBuffer();
        List parts = decode(instance);
        for (int i = 0; i < parts.size(); i++)
        {
            List part = (List) parts.get(i);
            text.append(i > 0 ? "." : "");
            for (int j = 0; j < part.size(); j++)
            {
                text.append(j > 0 ? "," : "").append(part.get(j));
            }
        }
        return text.toString();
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
