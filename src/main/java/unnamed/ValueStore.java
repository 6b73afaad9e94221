/*
 * Interface for storing Integer values under string keys and reading int values by key.
 */
package unnamed;

public interface ValueStore {

    int getIntValue(String key);

    void putValue(String key, Integer value);

}
