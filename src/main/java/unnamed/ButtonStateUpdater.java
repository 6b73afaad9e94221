/*
 * On refresh, enables the editor's text field only while the publisher is settled, and only then
 * copies its value, cast to String, into the field.
 */
package unnamed;

final class ButtonStateUpdater implements Refreshable2 {
    private InlineTextEditor owner;

    ButtonStateUpdater(final InlineTextEditor owner) {
        this.owner = owner;
    }

    public final void refresh() {
        owner.textField.setEnabled(owner.publisher.isSettled());

        if (owner.publisher.isSettled()) {
            owner.textField.setText((String) owner.publisher.getValue());
        }
    }
}
