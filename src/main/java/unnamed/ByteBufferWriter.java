package unnamed;

public final class ByteBufferWriter
{
    byte[] buffer = new byte[64];
    int    position = 0;

    public final ByteBufferWriter writeByte(int num)
    {
        int offset;

        if((offset  = this.position) + 1 > buffer.length)
        {
            ensureCapacity(1);
        }
        buffer[offset++] = (byte)num;
        this.position = offset;
        return(this);
    }

    final ByteBufferWriter writeBytePair(int num1, int num2)
    {
        int offset;

        if((offset  = this.position) + 2 > this.buffer.length)
        {
            ensureCapacity(2);
        }
        this.buffer[offset++] = (byte)num1;
        this.buffer[offset++] = (byte)num2;
        this.position = offset;
        return(this);
    }

    public final ByteBufferWriter writeShort(int num)
    {
        int offset;

        if((offset  = this.position) + 2 > this.buffer.length)
        {
            ensureCapacity(2);
        }
        this.buffer[offset++] = (byte)(num >>> 8);
        this.buffer[offset++] = (byte)num;
        this.position = offset;
        return(this);
    }

    final ByteBufferWriter writeMedium(int num1, int num2)
    {
        int offset;

        if((offset  = this.position) + 3 > this.buffer.length)
        {
            ensureCapacity(3);
        }
        this.buffer[offset++] = (byte)num1;
        this.buffer[offset++] = (byte)(num2 >>> 8);
        this.buffer[offset++] = (byte)num2;
        this.position = offset;
        return(this);
    }

    public final ByteBufferWriter writeInt(int num)
    {
        int offset;

        if((offset  = this.position) + 4 > this.buffer.length)
        {
            ensureCapacity(4);
        }
        this.buffer[offset++] = (byte)(num >> 24);
        this.buffer[offset++] = (byte)(num >>> 16);
        this.buffer[offset++] = (byte)(num >>> 8);
        this.buffer[offset++] = (byte)num;
        this.position = offset;
        return(this);
    }

    public final ByteBufferWriter writeLong(long num)
    {
        int offset;

        if((offset  = this.position) + 8 > this.buffer.length)
        {
            ensureCapacity(8);
        }
        this.buffer[offset++] = (byte)((int)(num >>> 32) >> 24);
        this.buffer[offset++] = (byte)((int)(num >>> 32) >>> 16);
        this.buffer[offset++] = (byte)((int)(num >>> 32) >>> 8);
        this.buffer[offset++] = (byte)(int)(num >>> 32);
        this.buffer[offset++] = (byte)((int)num >> 24);
        this.buffer[offset++] = (byte)((int)num >>> 16);
        this.buffer[offset++] = (byte)((int)num >>> 8);
        this.buffer[offset++] = (byte)(int)num;
        this.position = offset;
        return(this);
    }

    public final ByteBufferWriter writeUTF(String str)
    {
        int br;

        {
            char c;
            int offset2 = (br = str.length());
            if(this.position + 2 + offset2 > this.buffer.length)
            {
                ensureCapacity(2 + offset2);
            }
            int offset = this.position;
            byte[] bytes = this.buffer;
            bytes[offset++] = (byte)(br >>> 8);
            bytes[offset++] = (byte)br;
            offset2 = 0;
            while(offset2 < br)
            {
                if((c = str.charAt(offset2)) < '\u0001' || c > '\u007f')
                {
                    break;
                }
                bytes[offset++] = (byte)c;
                offset2++;
            }
            if(offset2 < br)
            {
                // non-ASCII content: compute the encoded length and rewrite the length prefix
                int utflen = offset2;
                for(int i = offset2; i < br; i++)
                {
                    if((c = str.charAt(i)) >= '\u0001' && c <= '\u007f')
                    {
                        utflen++;
                    }
                    else if(c > '\u07ff')
                    {
                        utflen += 3;
                    }
                    else
                    {
                        utflen += 2;
                    }
                }
                this.buffer[this.position] = (byte)(utflen >>> 8);
                this.buffer[this.position + 1] = (byte)utflen;
                if(this.position + 2 + utflen > this.buffer.length)
                {
                    this.position = offset;
                    ensureCapacity(2 + utflen);
                    bytes = this.buffer;
                }
                for(int i = offset2; i < br; i++)
                {
                    if((c = str.charAt(i)) >= '\u0001' && c <= '\u007f')
                    {
                        bytes[offset++] = (byte)c;
                    }
                    else if(c > '\u07ff')
                    {
                        bytes[offset++] = (byte)(0xe0 | c >> 12 & 0xf);
                        bytes[offset++] = (byte)(0x80 | c >> 6 & 0x3f);
                        bytes[offset++] = (byte)(0x80 | c >> 0 & 0x3f);
                    }
                    else
                    {
                        bytes[offset++] = (byte)(0xc0 | c >> 6 & 0x1f);
                        bytes[offset++] = (byte)(0x80 | c >> 0 & 0x3f);
                    }
                }
            }
            this.position = offset;
            return(this);
        }
    }

    private void ensureCapacity(int offset)
    {
        int i = 2 * this.buffer.length;
        int j = this.position + offset;
        byte[] bytes = new byte[i > j ? i : j];
        System.arraycopy(this.buffer, 0, bytes, 0, this.position);
        this.buffer = bytes;
    }
}
