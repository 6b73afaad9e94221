/*
 * Serves two roles. As a Refreshable2 bound to a RadioGroup, it updates the group's selection and
 * then its buttons on refresh, but only while all the group's listeners are enabled. Its static
 * helpers combine two cells into an OperationNode, and close objects of the listed closeable
 * types.
 */
package portal.ui.widgets;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.zip.ZipFile;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

import unnamed.CesPortType;
import unnamed.Refreshable2;

public class StreamCloser implements Refreshable2 {
    /**
     * Null when the no-argument constructor is used.
     */
    private RadioGroup cache;

    StreamCloser(RadioGroup parent) {
        cache = parent;
    }
    public final void refresh() {
        if (!cache.listeners.allEnabled()) {
            return;
        }
        cache.updateSelection();
        cache.updateButtons();
    }

    public static ValueCell combine(ValueCell first, ValueCell second) {
        return new OperationNode(first, second, new ValueCombiner(first, second));
    }

    public StreamCloser() {
        super();
    }

    /**
     * Closes each element in order; close2 swallows IOException, so one failure does not stop the
     * rest.
     */
    public static void closeAll(Object[] items) {
        for (int i = 0; i < items.length; ++i) {
            close2(items[i]);
        }
    }

    /**
     * Closes the item by each type it matches; anything else, including null, is ignored. An
     * IOException ends this item's closing and is swallowed.
     */
    public static void close2(Object item) {
        try {
            if (item instanceof InputStream) {
                ((InputStream) item).close();
            }
            if (item instanceof OutputStream) {
                ((OutputStream) item).close();
            }
            if (item instanceof Reader) {
                ((Reader) item).close();
            }
            if (item instanceof Writer) {
                ((Writer) item).close();
            }
            if (item instanceof ZipFile) {
                ((ZipFile) item).close();
            }
            if (item instanceof CesPortType) {
                ((CesPortType) item).close();
            }
        }
        catch (IOException ex) {
            return;
        }
    }
}
