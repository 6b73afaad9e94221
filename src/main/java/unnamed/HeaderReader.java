/*
 * Reads up to 30 bytes from the stream into a new 30-byte buffer, stopping right after the first
 * zero byte. That zero byte is kept, and any unread slots stay zero.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class HeaderReader extends ObjectIdentifier
{
    final void readFrom(DataInputStream in)
        throws IOException
    {
        bytes = new byte[30];
        for(int i = 0; i < 30; i++)
        {
            bytes[i] = in.readByte();
            if(bytes[i] == 0)
                return;
        }

    }
}
