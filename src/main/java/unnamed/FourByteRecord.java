/*
 * Reads exactly four bytes in order from a data stream into a new inherited address array,
 * replacing any previous array. A short stream throws EOFException.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class FourByteRecord extends InstanceIpV4
{
	final void readFrom(final DataInputStream inputStream) throws IOException
	{
		address = new byte[4];
		for (int i = 0; i < 4; i++)
		{
			address[i] = inputStream.readByte();
		}

	}
}
