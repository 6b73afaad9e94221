/*
 * Reads the first 170 bytes of a file and decodes fields from fixed offsets: an 11-byte label
 * starting at offset 7 and a timestamp from offsets 20 to 26.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class FileHeader
{
	private final byte[] header;

	public FileHeader(final String fileName)
		throws IOException
	{
		this.header = new byte[170];
		final FileInputStream file = new FileInputStream(fileName);
		try
		{
			file.read(this.header, 0, 170);
		}
		finally
		{
			file.close();
		}
	}

	public final String getLabel()
	{
		final byte[] b = new byte[11];
		for (int i = 0; i < 11; i++)
		{
			b[i] = this.header[i + 7];
		}
		// The label bytes are decoded with the platform default charset.
		return new String(b);
	}

	public final Calendar getTimestamp()
	{
		// The year is a two-byte big-endian value; for example, bytes 0x01 and 0x00 give 256.
		final int year = ((this.header[20] & 0xFF) << 8) + (this.header[21] & 0xFF);
		final int month = this.header[22] & 0xFF;
		final int day = this.header[23] & 0xFF;
		final int hour = this.header[24] & 0xFF;
		final int min = this.header[25] & 0xFF;
		final int sec = this.header[26] & 0xFF;
		// The month is stored 1-based and converted to Calendar's 0-based month.
		return new GregorianCalendar(year, month - 1, day, hour, min, sec);
	}

	public final byte[] getData()
	{
		// Returns the internal array itself, so changes made by callers alter this header.
		return this.header;
	}
}
