package unnamed;

/**
 * Kind of a record field: a numbered kind with its label.
 */
public final class FieldKind extends EnumBase {

    public FieldKind(int id, String label) {
        super(label, id);
    }
}
