package portal.publishers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import unnamed.SortedMultiMap;

/**
 * Registers a CountingObservable for each of a set of value cells, and loads property files
 */
public class RawRegistry {
    /**
     * Maps a scalar to its observer
     */
    Map registry;

	SortedMultiMap sortedValues;

    public RawRegistry(ValueCell[] scalars) {
        registry = new HashMap();
        sortedValues = new SortedMultiMap();
        for (int i = 0; i < scalars.length; i++) {
            // Every scalar gets its own observer, keyed by identity or equals through a HashMap; a
            // duplicate scalar keeps only the last peer.
            CountingObservable peer = new CountingObservable(this, scalars[i]);
            registry.put(scalars[i], peer);
        }
    }

    /**
     * @param scalar a scalar that is part of the observed set
     * @return the proxy that was allocated for this scalar to capture it's raw value
     */
    public final CountingObservable getRaw(ValueCell scalar) {
        CountingObservable peer;
        // Only scalars given to the constructor have a peer; the no-argument constructor leaves
        // the registry null.
        if ((peer = (CountingObservable) registry.get(scalar)) == null) throw new IllegalStateException("Raw Not Registered");
        return peer;
    }

    static void captureAll(RawRegistry target) {
        // Has every registered observer capture its scalar's current value.
        for (CountingObservable peer : (Collection<CountingObservable>) target.registry.values()) {
            CountingObservable.captureValue(peer);
        }
    }

    static void dropAll(RawRegistry target) {
        // Has every registered observer drop its captured value.
        for (CountingObservable peer : (Collection<CountingObservable>) target.registry.values()) {
            CountingObservable.dropValue(peer);
        }
    }

    public RawRegistry() {
        super();
    }

    /**
     * Load name value pairs from a file
     * @param pathAndName path and name of the properties file
     * @return property definitions or null
     */
    public static Properties load(String pathAndName) {
        // Any failure, a missing file included, returns null; the file stream is closed by
        // loadStream.
        try {
            return loadStream(new FileInputStream(new File(pathAndName)));
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * @return the properties of a resource found by the class loader of the given class, or null
     */
    public static Properties loadResource(String relativeName, Class relativeTo) {
        try {
            final InputStream in_r;
            // A missing resource gives a null stream, which fails inside load and returns null.
            return loadStream(in_r = relativeTo.getClassLoader().getResourceAsStream(relativeName));
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * @param in_r properties stream, closed after loading
     * @return the loaded properties
     */
    private static Properties loadStream(InputStream in_r) throws IOException {
        final Properties result = new Properties();
        try {
            result.load(in_r);
        } finally {
            // The stream is closed whether or not the load succeeds.
            in_r.close();
        }
        return result;
    }
}
