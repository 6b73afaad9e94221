/*
 * Holds a timestamp, two 32-byte buffers with bounds-checked access, and two masks that grow by
 * OR-ing in other masks. The first mask is 4 bytes long and the second 32, and the getters hand
 * out the internal arrays themselves.
 */
package unnamed;

/**
 * Holds a timestamp, two 32 byte buffers and two masks into which other
 * masks are OR-ed.
 */

public final class ByteStateBuffer
{
  private long timestamp;

  private byte[] firstBuffer = new byte[32];

  /**
   * Only 4 bytes, unlike the 32-byte second mask.
   */
  private byte[] firstMask = new byte[4];

  private byte[] secondBuffer = new byte[32];

  private byte[] secondMask = new byte[32];

  public ByteStateBuffer(long currentTimeMillis)
  {
    timestamp = currentTimeMillis;

    // Zero-out buffers
    for (int i = 0; i < firstBuffer.length; i++)
    {
      firstBuffer[i] = 0;
    }

    for (int i = 0; i < firstMask.length; i++)
    {
      firstMask[i] = 0;
    }

    for (int i = 0; i < secondBuffer.length; i++)
    {
      secondBuffer[i] = 0;
    }

    for (int i = 0; i < secondMask.length; i++)
    {
      secondMask[i] = 0;
    }
  }

  public final long getTimestamp()
  {
    return timestamp;
  }

  public final void setFirstByte(int index, byte b)
  {
    // An index outside 0 to 31 is ignored without error.
    if (index >= 0 && index < firstBuffer.length)
    {
      firstBuffer[index] = b;
    }
  }

  public final byte getFirstByte(int index)
  {
    // Reads outside the buffer yield 0, the same as an unset byte.
    return (index >= 0 && index < firstBuffer.length) ? firstBuffer[index] : 0;
  }

  public final void orFirstMask(byte[] otherFirstMask)
  {
    // The loop runs over this mask's length, so the argument needs at least 4 bytes or an
    // ArrayIndexOutOfBoundsException is thrown.
    for (int i = 0; i < firstMask.length; i++)
    {
      firstMask[i] |= otherFirstMask[i];
    }
  }

  public final byte[] getFirstMask()
  {
    // The internal array is returned, so changes by the caller change this buffer.
    return firstMask;
  }

  public final void setSecondByte(int index, byte b)
  {
    if (index >= 0 && index < secondBuffer.length)
    {
      secondBuffer[index] = b;
    }
  }

  public final byte getSecondByte(int index)
  {
    return (index >= 0 && index < secondBuffer.length) ? secondBuffer[index]
        : 0;
  }

  public final void orSecondMask(byte[] otherSecondMask)
  {
    // The argument needs at least 32 bytes; bits are only ever added, never cleared.
    for (int i = 0; i < secondMask.length; i++)
    {
      secondMask[i] |= otherSecondMask[i];
    }
  }

  public final byte[] getSecondMask()
  {
    return secondMask;
  }

  public final long elapsedSince(long currentTimeMillis)
  {
    return timestamp - currentTimeMillis;
  }
}
