package unnamed;

/**
 * Kind of a status bar entry: the built-in default one, or one added by an extension.
 */
public final class EntryType extends AbstractEnum {

    public static final EntryType DEFAULT = new EntryType("DEFAULT", 0);
    public static final EntryType EXTENSION = new EntryType("EXTENSION", 1);

    private EntryType(String name, int ordinal) {
        super(name, ordinal);
    }
}
