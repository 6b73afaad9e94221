package unnamed;

/**
 * What to do when a file chosen for writing already exists.
 */
public enum WriteMode {
    Overwrite, Append, Cancel
}
