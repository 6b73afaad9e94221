package wmt.common.app;

import wmt.radiodist.app.ExtractedAppLoader;

/*
 * Delegates all work to RadioVersionReaderInternal of this package, which is
 * loaded by name at runtime.
 */
public class RadioVersionReader implements CommandLineArgumentAcceptor, Runnable {
    private static ExtractedAppLoader readerFactory;
    private Object reader;

    static {
        StringBuffer buffer;
        buffer = new StringBuffer();
        // The target class name is this package plus ".RadioVersionReaderInternal", so both must
        // stay in the same package.
        readerFactory = new ExtractedAppLoader(
                buffer.append(
                        RadioVersionReader.class.getPackage().getName()).append(".RadioVersionReaderInternal").toString());
    }

    public RadioVersionReader() {
        super();
        // Each wrapper gets its own internal reader instance.
        reader = RadioVersionReader.readerFactory.newInstance();
    }

    public void addCommandLineArgument(final String parameter, final String value) {
        RadioVersionReader.readerFactory.addArgument(this.reader, parameter, value);
    }

    public void setArgs(final String[] args) {
        RadioVersionReader.readerFactory.setArguments(this.reader, args);
    }

    public boolean equals(final Object that) {
        // Another wrapper is compared by its inner reader; any other object is compared with the
        // inner reader directly.
        if (that instanceof RadioVersionReader) {
            return this.reader.equals(((RadioVersionReader) that).reader);
        }
        return this.reader.equals(that);
    }

    public int hashCode() {
        return this.reader.hashCode();
    }

    public void run() {
        RadioVersionReader.readerFactory.invokeRun(this.reader);
    }

    public String toString() {
        return this.reader.toString();
    }
}
