package unnamed;

/**
 * Kind of an entry of the source's list; new entries are STANDARD.
 */
public enum EntryKind {
    STANDARD
}
