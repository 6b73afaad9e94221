/*
 * Selects all the text of the owner's field when run; an empty field is left as it is.
 */
package unnamed;

final class SelectAllRunnable implements Runnable {
    private FocusSelector owner;

    SelectAllRunnable(FocusSelector editor) {
        this.owner = editor;
    }

    public final void run() {
        String value;
        if ((value = this.owner.field.getText()).length() > 0) {
            this.owner.field.select(0, value.length());
        }

    }
}
