/*
 * Holds a record built in one of two ways: in memory from a name, timestamp and entry array, or
 * from a file's header, which supplies the name, timestamp and digest. The two constructors fill
 * different fields. A file record has null entries, and an in-memory record has null digest and
 * file. Equality compares timestamp, digest, entries and name, while the hash uses only name and
 * timestamp, so equal records always hash alike.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

/**
 * A named record, built either from a list of entries or from the header of a file on disk.
 */
public final class FileRecord {
	private final String name;
	private final Date timestamp;
	private final PathLicense[] entries;
	private final byte[] digest;
	@SuppressWarnings({"FieldCanBeLocal"})
	private final File file;

	public FileRecord(String name, Date timestamp, PathLicense[] entries) {
		Checks.requireNonNull(name, entries);
		this.name = name;
		this.timestamp = timestamp;
		this.entries = entries;
		this.digest = null;
		this.file = null;
	}

	public FileRecord(File file) {
		Checks.requireNonNull(file);
		try {
			final FileHeader fileHeader = new FileHeader(file.getAbsolutePath());
			this.timestamp = fileHeader.getTimestamp().getTime();
			this.name = fileHeader.getLabel();
			this.entries = null;
			this.digest = fileHeader.getData();
			this.file = file;
		}
		catch(Exception ee) {
			// Any exception while building or reading the header is reported as this exception,
			// without a message.
			throw new IllegalArgumentException();
		}
	}

	public final String getName() {
		return name;
	}

	public final Date getTimestamp() {
		return timestamp;
	}

	public final byte[] getDigest() {
		return digest;
	}

	/**
	 * Gives null for records built from entries, because only the file constructor sets file.
	 */
	public final String getFileName() {
		String fileName = null;
		if(file != null)
			fileName = file.getName();
		return fileName;
	}

	public final boolean equals(Object x) {
		if(this == x)
			return true;
		if(!(x instanceof FileRecord))
			return false;

		final FileRecord dVar = (FileRecord) x;

		if(timestamp != null ? !timestamp.equals(dVar.timestamp) : dVar.timestamp != null)
			return false;
		//noinspection RedundantIfStatement
		if(!Arrays.equals(digest, dVar.digest))
			return false;
		//noinspection RedundantIfStatement
		if(!Arrays.equals(entries, dVar.entries))
			return false;
		//noinspection RedundantIfStatement
		if(name != null ? !name.equals(dVar.name) : dVar.name != null)
			return false;

		return true;
	}

	public final int hashCode() {
		// The hash takes only name and timestamp, which equals also checks, so it stays consistent
		// with equality.
		int code = name != null ? name.hashCode() : 0;
		code = 29 * code + (timestamp != null ? timestamp.hashCode() : 0);
		return code;
	}

}
