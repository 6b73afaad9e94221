package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the whole MBPCR file in memory.
 * Files can be loaded, merged from PCR files, appended and stored.
 */
public class MbpcrFile {

  // ===========================================

  /// Indicates if file data is valid (not corrupted).
  private boolean valid = false;

  /// Path to file (may be empty for new dynamically created files).
  private String filePath = "";

  /// Number of records loaded in memory.
  private long recordCount = 0;

  /// Expected size of file.
  private long expectedSize = 0;

  /// Loaded data records list.
  private List records = new LinkedList();

  // ===========================================

  /// Fields of header.

  /// Marker signature.
  private short marker = 0;

  /// Header flags.
  private short flags = 0;

  /// Period taken from the first input file.
  private int period = 0;

  /// Timestamp of log created.
  private long startTime = 0;

  /// Source of data (device reporting)
  private String sourceName = "";

  /// Description of source.
  private String description = "";

  /// Location of source.
  private String label = "";

  /// Time offset.
  private short offset = 0;

  /// Number of alarms logged.
  private int alarmCount = 0;

  /// List of alarm names.
  private String alarmNames[] = new String[256];

  /// Bit-mask of alarms active (logged).
  private byte alarmBits[] = new byte[32];

  /// Format revision number.
  private int formatRevision = 0;

  /// Number of analog signals supported.
  private int signalCount = 0;

  /// Names of analog signals.
  private String signalNames[] = new String[32];

  /// Bit-mask of analog signals (logged).
  private byte signalBits[] = new byte[4];

  /// Codes of analog signals.
  private short signalValues[] = new short[32];

  /// First available record time of log.
  private long minTime = 0;

  /// Last available record time of log.
  private long maxTime = 0;

  // ===========================================

  /// Number of files to be merged.
  private int fileCount = 0;

  /// Array of PCR input files.
  private PcrFile inputs[] = new PcrFile[16];

  // ===========================================

  /**
   * Default constructor. Creates new empty file object.
   */
  public MbpcrFile() {

    this("");
  }

  // ===========================================

  /**
   * Creates new empty file object with the given path.
   */
  public MbpcrFile(final String path) {

    // Reset file data members (but don't forget explicit path spec).

    valid = false;
    filePath = path;

    // Free loaded data (for memory recover).

    fileCount = 0;

    expectedSize = 0;
    recordCount = 0;
    records.clear();

    reset();
  }

  // ===========================================

  /**
   * Sets name of source of measured data.
   * This attribute is used when creating new logs.
   */
  public final void setSourceName(final String name) {

    sourceName = name;
  }

  // ===========================================

  /**
   * Sets description of source of measured data.
   * This attribute is used when creating new logs.
   */
  public final void setDescription(final String descr) {

    description = descr;
  }

  // ===========================================

  /**
   * Sets location of source of measured data.
   * This attribute is used when creating new logs.
   */
  public final void setLabel(final String location) {

    label = location;
  }

  // ===========================================

  /**
   * Returns name of specific alarm from list.
   */
  private String alarmName(final int idx) {

    if (idx >= 0 && idx < alarmNames.length) {

      return alarmNames[idx];
    }
    return "";
  }

  // ===========================================

  /**
   * Returns name of specific signal from list.
   */
  private String signalName(final int idx) {

    if (idx >= 0 && idx < signalNames.length) {

      return signalNames[idx];
    }
    return "";
  }

  // ===========================================

  /**
   * Resets all header data.
   */
  private void reset() {

    marker = 0XFF;
    flags = 0;

    period = 0;

    startTime = 0;

    sourceName = "";
    description = "";
    label = "";

    offset = 0;

    alarmCount = 0;
    for (int i = 0; i < alarmNames.length; ++i) {

      alarmNames[i] = "";
    }
    for (int i = 0; i < alarmBits.length; ++i) {

      alarmBits[i] = 0;
    }

    formatRevision = 0;

    signalCount = 0;
    for (int i = 0; i < signalNames.length; ++i) {

      signalNames[i] = "";
      signalValues[i] = 0;
    }
    for (int i = 0; i < signalBits.length; ++i) {

      signalBits[i] = 0;
    }
    for (int i = 0; i < signalValues.length; ++i) {

      signalValues[i] = 0;
    }

    minTime = 0;
    maxTime = 0;
  }

  // ===========================================

  /**
   * Calculates expected size of whole file and returns it.
   * If data is not valid nothing is calculated.
   */
  private long estimateSize() {

    if (!valid) {

      return 0;
    }

    // Estimate the size of one data record.

    long size = 0;

    size += 4; /* record marker word */
    size += 4; /* time stamp */

    // Number of bytes needed to store bit-masks
    // (rounded up to the next byte).

    size += signalCount; /* bytes used by signal values */
    // Masks hold one bit per entry rounded up to whole bytes, e.g. 5 signals need (5+7)/8 = 1
    // byte.
    size += (signalCount + 7) / 8; /* bytes used by signals bit-mask */
    size += (alarmCount + 7) / 8; /* bytes used by alarms byte values */
    size += (alarmCount + 7) / 8; /* bytes used by alarms bit-mask */

    // Header size plus all records.

    long frameSize = size; /* bytes needed for one record */
    // Fixed header size in bytes; the size that store() writes is taken from here, not counted
    // while writing.
    long headerSize = 5376; /* bytes needed for the header */

    // With 4 signals, 32 alarms and 10 records: 8+4+1+4+4 = 21 bytes per record, 5376+210 = 5586
    // in all.
    return headerSize + recordCount * frameSize;
  }

  // ===========================================

  /**
   * Adds a loaded PCR file to list of input files.
   */
  public final boolean addInput(final PcrFile source) {

    // At most 16 inputs, the size of the inputs array; extra inputs are refused, not queued.
    if (fileCount >= inputs.length) {

      return false;
    }
    if (!source.isLoaded()) {

      return false; // inputs without loaded data are rejected
    }

    (inputs[fileCount]) = source;
    ++fileCount;

    return true;
  }

  // ==========================================

  /**
   * Merges the input .PCR files in order of their records time-stamps.
   * Both header and body parts are populated.
   * The old image is destroyed.
   */
  public final void mergeInputs() throws IOException {

    if (fileCount == 0) {

      throw
        new IOException("No PCR files have been specified to merge.");
    }

    // Mark file invalid until below steps complete.

    valid = false;

    reset();

    // Now move blocks of input files into output file.

    marker = 0xFF; /* Set marker signature. */
    flags = 0; /* Set default flags. */

    // Period, source name, site, location and offset come only from the first input.
    period = inputs[0].getCount();

    sourceName = inputs[0].getName();
    description = inputs[0].getSite();
    label = inputs[0].getLocation();

    // Each input owns 16 alarm slots and 2 signal slots, so 16 inputs fill all 256 alarm names and
    // 32 signal names.
    alarmCount = (fileCount << 4);
    signalCount = (fileCount << 1);

    offset = inputs[0].getOffset();

    formatRevision = 0x0001;

    // Fill the both lists by the corresponding names taken from input files.
    // The mask bit is set only for a non-empty name.

    for (int i = 0; i < fileCount; ++i) {

      for (int n = 0; n < 16; ++n) {

        // Input i owns alarm indexes 16*i to 16*i+15, e.g. input 2 uses 32..47.
        int idx = (i << 4) + n;

        alarmNames[idx] = inputs[i].getLabel(n);

        if (alarmNames[idx].length() != 0) {

          alarmBits[idx / 8] |= (1 << (idx % 8));
        } else {

          alarmBits[idx / 8] &= (~(1 << (idx % 8)));
        }
      }

      for (int n = 0; n < 2; ++n) {

        int idx = (i << 1) + n;

        signalNames[idx] = inputs[i].getUnit(n);

        if (signalNames[idx].length() != 0) {

          signalBits[idx / 8] |= (1 << (idx % 8));
        } else {

          signalBits[idx / 8] &= (~(1 << (idx % 8)));
        }

        signalValues[idx] = inputs[i].getCode(n);
      }
    }

    // Process measurements.

    // The buffers should be reset first.

    final int[] idx = new int[this.fileCount];
    for (int i = 0; i < idx.length; ++i) {

      idx[i] = 0;
    }

    recordCount = 0;
    records.clear();

    expectedSize = 0;

    // Step forward in all buffers merging records
    //  with the same time stamps.
    // Each input gets masks limited to its own bits.

    byte[][] signalBits1 = new byte[16][this.signalBits.length];
    byte[][] alarmBits1 = new byte[16][this.alarmBits.length];

    for (int i = 0; i < 16; ++i) {

      for (int n = 0; n < alarmBits1[i].length; ++n) {

        alarmBits1[i][n] = alarmBits[n];
      }
      for (int n = 0; n < signalBits1[i].length; ++n) {

        signalBits1[i][n] = signalBits[n];
      }

      for (int n = 0; n < 256; ++n) {

        // Clear every bit outside input i's own block, so each input only adds its own alarms to a
        // merged record.
        if (n < (i << 4) || n >= ((i + 1) << 4)) {

          alarmBits1[i][n / 8] &= (~(1 << (n % 8)));
        }
      }
      for (int n = 0; n < 32; ++n) {

        if (n < (i << 1) || n >= ((i + 1) << 1)) {

          signalBits1[i][n / 8] &= (~(1 << (n % 8)));
        }
      }
    }

    boolean over = false;
    while (!over) {

      over = true;

      // Search out earliest record in buffers and remember the time stamp.

      long holdup = Long.MAX_VALUE;
      for (int i = 0; i < this.fileCount; ++i) {

        // Ask for current pending record in corresponding buffer.

        ChannelState state = null;
        // A null record means input i is used up; it takes no further part in the merge.
        if ((state = inputs[i].getRecord(idx[i])) != null) {

          if (state.diff(holdup) < 0) {

            holdup = state.getBaseValue();
            over = false; // some data remains
          }
        }
      }
      // When no input has any pending record left, the loop ends here.
      if (over) {

        continue; // no data anymore
      }

      // Allocate buffer for the merged record.

      ByteStateBuffer mergedState = new ByteStateBuffer(holdup);

      // Scan buffers one by one and put byte values of channels
      //  into a corresponding positions relative to zero index.

      for (int i = 0; i < this.fileCount; ++i) {

        ChannelState state = null;

        // Ask for current pending record in corresponding buffer.

        if ((state = inputs[i].getRecord(idx[i])) != null) {

          // Only inputs whose pending record has the earliest time stamp add data to this record
          // and move forward; the rest wait for a later pass.
          if (state.diff(holdup) == 0) {

            /*
             To keep data stored in order 0:0, 0:1, 1:0, 1:1, 2:0, 2:1 etc.
             the bytes should be put into corresponding positions
             relative to the original zero index. */

            for (int signIdx = 0; signIdx < 2; ++signIdx) {

              mergedState.setFirstByte(
                (i << 1) + signIdx,
                state.getPrimary(signIdx));
            }
            for (int alrIdx = 0; alrIdx < 2; ++alrIdx) {

              mergedState.setSecondByte(
                (i << 1) + alrIdx,
                state.getSecondary(alrIdx));
            }

            mergedState.orFirstMask(signalBits1[i]);
            mergedState.orSecondMask(alarmBits1[i]);

            // Proceed with next record.

            ++idx[i];
          }
        }
      }

      // Put collected state into buffer.

      records.add(mergedState);
      ++recordCount;
    }

    // Near the end so we can estimate the size of resulting document.

    valid = true;
    expectedSize = estimateSize();
  }

  // ==========================================

  /**
   * Reads entire MBPCR file at once.
   */
  public final void load() throws IOException {

    // Mark file invalid until below steps complete.

    valid = false;

    reset();

    // Free loaded data (for memory recover).

    recordCount = 0;
    records.clear();

    expectedSize = 0;

    // Open file indicated by name.
    BinaryFile sourceFile;
    File RC;
    sourceFile = new BinaryFile(RC = (new File(filePath)));

    sourceFile.openReader();
    try {

    // Read expected file length.
    expectedSize = sourceFile.readInt32();

    // A stored length larger than the real file marks it as corrupted before any header field is
    // read.
    if (expectedSize > RC.length()) {

      throw new IOException("MBPCR file is corrupted (incorrect file length).");
    }

    marker = sourceFile.readUInt8();
    flags = sourceFile.readUInt8();

    period = sourceFile.readUInt16();

    startTime = sourceFile.readInt32();

    sourceName = sourceFile.readString(128);
    description = sourceFile.readString(128);
    label = sourceFile.readString(16);

    offset = sourceFile.readInt16();

    alarmCount = sourceFile.readUInt16();

    for (int i = 0; i < alarmNames.length; ++i) {
      alarmNames[i] = sourceFile.readString(16);
    }
    for (int i = 0; i < alarmBits.length; ++i) {
      alarmBits[i] = sourceFile.readSignedByte();
    }

    recordCount = sourceFile.readInt32();

    formatRevision = sourceFile.readUInt16();

    signalCount = sourceFile.readUInt16();

    for (int i = 0; i < signalNames.length; ++i) {
      signalNames[i] = sourceFile.readString(16);
    }
    for (int i = 0; i < signalBits.length; ++i) {
      signalBits[i] = sourceFile.readSignedByte();
    }
    for (int i = 0; i < signalValues.length; ++i) {
      signalValues[i] = sourceFile.readUInt8();
    }

    minTime = sourceFile.readInt32();
    maxTime = sourceFile.readInt32();

    // Read out Padding...
    int padding = 220 + 176;
    // Header padding, mirrored by store(), so the header length stays the same in both directions.
    sourceFile.skipBytes(padding);

    // Offset must stay within -720..825 and the counts within the name arrays; otherwise loading
    // stops.
    if (offset < (-3600 / 5) || offset > (+4125 / 5) ||
        marker != 0XFF ||
        alarmCount > alarmNames.length ||
        signalCount > signalNames.length ||
        recordCount < 0) {

      throw new IOException("PCR file is corrupted (incorrect header data).");
    }

    // Load data record at a time...
    for (int r = 0; r < recordCount; ++r) {
      // Skip marker
      sourceFile.skipBytes(4);

      // Read stamp word
      ByteStateBuffer state = new ByteStateBuffer(sourceFile.readInt32());
      // Read signals
      for (int s = 0; s < signalCount; ++s) {
        state.setFirstByte(s, sourceFile.readSignedByte());
      }
      byte[] signalBitsI = state.getFirstMask();
      // Read signal mask
      for (int s = 0; s < (signalCount + 7) / 8; ++s) {
        // The mask array is filled in place, then OR-ed back so the record's mask holds the bits
        // read.
        signalBitsI[s] = sourceFile.readSignedByte();
      }
      state.orFirstMask(signalBitsI);

      // Read alarms
      for (int a = 0; a < (alarmCount + 7) / 8; ++a) {
        state.setSecondByte(a, sourceFile.readSignedByte());
      }
      byte[] alarmBitsI = state.getSecondMask();
      // Read alarm mask
      for (int a = 0; a < (alarmCount + 7) / 8; ++a) {
        alarmBitsI[a] = sourceFile.readSignedByte();
      }
      state.orSecondMask(alarmBitsI);

      // Append new state object to the array.
      records.add(state);
    }

    valid = true;
    } finally {
      sourceFile.closeReader();
    }
  }

  // ===========================================

  /**
   * Appends given MBPCR file to end of data.
   * Data header is checked to match; the size estimation is recalculated.
   */
  public final void append(final MbpcrFile appended) throws IOException {

    if (!appended.valid) {

      throw
        new IOException("Data of MBPCR file to append is not valid.");
    }

    if (!valid) {

      // Just reuse the same data for output.

      marker = appended.marker;
      flags = appended.flags;

      period = appended.period;

      startTime = appended.startTime;

      sourceName = appended.sourceName;
      description = appended.description;
      label = appended.label;

      offset = appended.offset;

      alarmCount = appended.alarmCount;
      for (int i = 0; i < alarmNames.length; ++i) {

        alarmNames[i] = appended.alarmName(i);
      }
      // The mask arrays and record list are copied from the appended object, not shared.
      alarmBits = appended.alarmBits.clone();

      formatRevision = appended.formatRevision;

      signalCount = appended.signalCount;
      for (int i = 0; i < signalNames.length; ++i) {

        signalNames[i] = appended.signalName(i);
      }
      signalBits = appended.signalBits.clone();
      for (int i = 0; i < signalValues.length; ++i) {

        signalValues[i] = appended.signalValues[i];
      }

      minTime = appended.minTime;
      maxTime = appended.maxTime;

      recordCount = appended.recordCount;
      records = new LinkedList(appended.records);

    } else {

      // Check if appended file has compatible set of signals / alarms.
      //   Exception is thrown for any irregularities found.

      if (marker != appended.marker ||
          flags != appended.flags) {

        throw new IOException("Incompatible structure of MBPCR file to append.");
      }
      if (alarmCount != appended.alarmCount) {

        throw new IOException("Incompatible data MBPCR file to append (different list of alarms stored).");
      }
      for (int i = 0; i < alarmNames.length; ++i) {

        if (alarmNames[i].compareTo(appended.alarmName(i)) != 0) {

          throw new IOException("Incompatible data MBPCR file to append (different list of alarms stored).");
        }
      }
      if (signalCount != appended.signalCount) {

        throw new IOException("Incompatible data MBPCR file to append (different list of analog signals stored).");
      }
      for (int i = 0; i < signalNames.length; ++i) {

        if (signalNames[i].compareTo(appended.signalName(i)) != 0) {

          throw new IOException("Incompatible data MBPCR file to append (different list of analog signals stored).");
        }
      }

      // Append records.

      ByteStateBuffer[] src = (ByteStateBuffer[])
        appended.records.toArray(new ByteStateBuffer[0]);

      long minStamp = 0;
      if (recordCount != 0) {

        minStamp =
          ((ByteStateBuffer)records.get((int)recordCount - 1)).getTimestamp();
      }

      for (int i = 0; i < src.length; ++i) {

        // A record with a zero time stamp is always kept; a stamped record no newer than the last
        // stamp is dropped.
        if (src[i].getTimestamp() != 0 &&
            src[i].elapsedSince(minStamp) <= 0) {

          // Record is not newer than the last one: it is skipped
          // and trailing empty records are removed.

          while (records.isEmpty() == false) {

            int sz = records.size();
            if (((ByteStateBuffer)
                  records.get(sz - 1)).getTimestamp() == 0) {

              records.remove(sz - 1);
              --recordCount;
            } else {

              break; // non-empty found
            }
          }
        } else {

          records.add(src[i]);
          ++recordCount;

          if (src[i].getTimestamp() != 0) {

            minStamp = src[i].getTimestamp();
          }
        }
      }
    }

    // Near the end so we can estimate the size of resulting document.

    valid = true;
    expectedSize = estimateSize();
  }

  // ==========================================

  /**
   * Writes current data to file.
   */
  public final void store() throws IOException {

    if (!valid) {

      throw new IOException("MBPCR data is not valid and cannot be stored.");
    }

    BinaryFile destFile;
    File RC;
    destFile = new BinaryFile(RC = (new File(filePath)));

    destFile.openWriter();
    try {

    // The size written first is the value that load() later checks against the real file length.
    destFile.writeInt32(expectedSize);

    destFile.writeByte(marker);
    destFile.writeByte(flags);

    destFile.writeInt16(period);

    destFile.writeInt32(startTime);

    destFile.writeString(sourceName, 128);
    destFile.writeString(description, 128);
    destFile.writeString(label, 16);

    destFile.writeInt16(offset);

    destFile.writeInt16(alarmCount);

    for (int i = 0; i < alarmNames.length; ++i) {
      destFile.writeString(alarmNames[i], 16);
    }
    for (int i = 0; i < alarmBits.length; ++i) {
      destFile.writeByte(alarmBits[i]);
    }

    destFile.writeInt32(recordCount);

    // Format revision is always written as 1.
    destFile.writeInt16(1);

    destFile.writeInt16(signalCount);

    for (int i = 0; i < signalNames.length; ++i) {
      destFile.writeString(signalNames[i], 16);
    }
    for (int i = 0; i < signalBits.length; ++i) {
      destFile.writeByte(signalBits[i]);
    }
    for (int i = 0; i < signalValues.length; ++i) {
      destFile.writeByte(signalValues[i]);
    }

    destFile.writeInt32(minTime);
    destFile.writeInt32(maxTime);

    // Write out padding...

    int padding = 220 + 176;
    destFile.writePadding(padding);

    // Data body.

    ByteStateBuffer[] states =
      (ByteStateBuffer[])
      records.toArray(new ByteStateBuffer[0]);

    // Each record starts with the same fixed marker word, which load() skips without checking.
    for (int r = 0; r < recordCount; ++r) {
      // Marker word.
      destFile.writeInt32(-1342570496L);
      // Time stamp.
      destFile.writeInt32(states[r].getTimestamp());

      // Analog numbers.
      for (int s = 0; s < signalCount; ++s) {
        destFile.writeByte(states[r].getFirstByte(s));
      }
      byte[] signalBitsI = states[r].getFirstMask();
      // Signal mask
      for (int s = 0; s < (signalCount + 7) / 8; ++s) {
        destFile.writeByte(signalBitsI[s]);
      }

      // Alarms.
      for (int a = 0; a < (alarmCount + 7) / 8; ++a) {
        destFile.writeByte(states[r].getSecondByte(a));
      }
      byte[] alarmBitsI = states[r].getSecondMask();
      // Alarm mask
      for (int a = 0; a < (alarmCount + 7) / 8; ++a) {
        destFile.writeByte(alarmBitsI[a]);
      }
    }

    } finally {
      destFile.closeWriter();
    }
  }
}
