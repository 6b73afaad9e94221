/*
 * Declares an exportable service model: queries for its open, ready and empty state, close and
 * getConfig calls, a name, a path and writing its content to a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import wmt.common.framework.WritableAccessor;

public interface Exportable extends WritableAccessor, wmt.common.framework.ServiceModel {

    public void close();

    public void getConfig();

    public boolean isReady();

    public boolean isOpen();

    public String getName2();

    public void writeTo(OutputStream outputStream) throws IOException;

    public String getPath();

    public boolean isEmpty();

}
