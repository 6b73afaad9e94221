/*
 * Pairs a value sink that refreshes each Refreshable2 it receives with a static helper that
 * computes a file's CRC-32 checksum.
 */
package wmt.common.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import unnamed.Refreshable2;
import unnamed.ValueSink;

public class Crc32Checker implements ValueSink {
    Crc32Checker(CallbackRelay relay) {}

    /**
     * Any other object type fails with ClassCastException.
     */
    public final void accept(Object comp) { ((Refreshable2)comp).refresh(); }

    private Crc32Checker() {}

	/**
	 * Reads the whole file through a checksumming stream in 128-byte chunks until read returns -1.
	 * A missing or unreadable file gives -1, a value a CRC-32 never takes, since it lies between 0
	 * and 2^32-1.
	 */
	public static long computeCrc32(File focus) {
        try (FileInputStream in = new FileInputStream(focus)) {
            CheckedInputStream check = new CheckedInputStream(in, new CRC32());
            byte[] inData = new byte[128];
            while (check.read(inData) >= 0);

            return check.getChecksum().getValue();
        } catch (FileNotFoundException e) {
            return -1;
        } catch (IOException e) {
            return -1;
        }
    }
}
