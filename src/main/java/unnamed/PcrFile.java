package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one PCR file of a single radio in memory, as downloaded from the terminal: a header with
 * the period, source name, site, location, time offset, 16 alarm names and 2 analog signals, then
 * time-stamped records of 2 signal bytes and 2 alarm bytes. The header follows the field order of
 * the MBPCR header (see MbpcrFile), sized for one radio. Multi-byte values are little-endian.
 */
public final class PcrFile {

  /// Indicates if the file has been downloaded and parsed without error.
  private boolean loaded = false;

  /// Logging period.
  private int count = 0;

  /// Source of data (device reporting).
  private String name = "";

  /// Description of source.
  private String site = "";

  /// Location of source.
  private String location = "";

  /// Time offset.
  private short offset = 0;

  /// Names of the 16 alarms.
  private String labels[] = new String[16];

  /// Names of the 2 analog signals.
  private String units[] = new String[2];

  /// Codes of the 2 analog signals.
  private short codes[] = new short[2];

  /// Loaded records (ChannelState).
  private List records = new ArrayList();

  /// Read position while parsing.
  private byte data[];
  private int pos;

  public PcrFile() {
    for (int i = 0; i < labels.length; ++i) {
      labels[i] = "";
    }
    for (int i = 0; i < units.length; ++i) {
      units[i] = "";
    }
  }

  /**
   * Downloads the file at the given URL and parses it. A missing file throws
   * FileNotFoundException; a short or corrupted one IOException.
   */
  public final void download(final String url) throws IOException {
    loaded = false;
    records.clear();

    InputStream in = new URL(url).openStream();
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    try {
      byte chunk[] = new byte[4096];
      int n;
      while ((n = in.read(chunk)) > 0) {
        buffer.write(chunk, 0, n);
      }
    } finally {
      in.close();
    }
    data = buffer.toByteArray();
    pos = 0;

    long expectedSize = readInt32();
    if (expectedSize > data.length) {
      throw new IOException("PCR file is corrupted (incorrect file length).");
    }
    int marker = readUInt8();
    readUInt8(); /* flags */
    count = readUInt16();
    readInt32(); /* start time */
    name = readString(128);
    site = readString(128);
    location = readString(16);
    offset = (short) readUInt16();
    for (int i = 0; i < labels.length; ++i) {
      labels[i] = readString(16);
    }
    for (int i = 0; i < units.length; ++i) {
      units[i] = readString(16);
    }
    for (int i = 0; i < codes.length; ++i) {
      codes[i] = (short) readUInt8();
    }
    long recordCount = readInt32();

    // Same limits as the MBPCR header check.
    if (offset < (-3600 / 5) || offset > (+4125 / 5) || marker != 0XFF || recordCount < 0) {
      throw new IOException("PCR file is corrupted (incorrect header data).");
    }

    for (long r = 0; r < recordCount; ++r) {
      readInt32(); /* record marker word */
      ChannelState state = new ChannelState(readInt32());
      for (int s = 0; s < 2; ++s) {
        state.setPrimary(s, (byte) readUInt8());
      }
      for (int a = 0; a < 2; ++a) {
        state.setSecondary(a, (byte) readUInt8());
      }
      records.add(state);
    }
    data = null;
    loaded = true;
  }

  private int readUInt8() throws IOException {
    if (pos >= data.length) {
      throw new IOException("PCR file is corrupted (unexpected end of file).");
    }
    return data[pos++] & 0xFF;
  }

  private int readUInt16() throws IOException {
    return readUInt8() | (readUInt8() << 8);
  }

  private long readInt32() throws IOException {
    return readUInt8() | (readUInt8() << 8) | (readUInt8() << 16) | ((long) readUInt8() << 24);
  }

  private String readString(int length) throws IOException {
    StringBuffer str = new StringBuffer();
    for (int i = 0; i < length; i++) {
      str.append((char) readUInt8());
    }
    return str.toString().trim();
  }

  public final boolean isLoaded() {
    return loaded;
  }

  public final int getCount() {
    return count;
  }

  public final String getName() {
    return name;
  }

  public final String getSite() {
    return site;
  }

  public final String getLocation() {
    return location;
  }

  public final short getOffset() {
    return offset;
  }

  /**
   * Name of alarm n (0 to 15); empty outside that range.
   */
  public final String getLabel(int n) {
    return n >= 0 && n < labels.length ? labels[n] : "";
  }

  /**
   * Name of analog signal n (0 or 1); empty outside that range.
   */
  public final String getUnit(int n) {
    return n >= 0 && n < units.length ? units[n] : "";
  }

  /**
   * Code of analog signal n (0 or 1); 0 outside that range.
   */
  public final short getCode(int n) {
    return n >= 0 && n < codes.length ? codes[n] : 0;
  }

  /**
   * Record idx, or null once idx is past the last record.
   */
  public final ChannelState getRecord(int idx) {
    return idx >= 0 && idx < records.size() ? (ChannelState) records.get(idx) : null;
  }
}
