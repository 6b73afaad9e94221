package portal.ui.widgets;

import javax.swing.text.Document;

import unnamed.RadixDocument;
import unnamed.RestrictedTextField;

/**
 * Text field whose document follows the owner's radix binding.
 */
final class SmartTextField extends RestrictedTextField {
    private EncodedTextField owner;

    SmartTextField(EncodedTextField field, Character... characters) {
        super(characters);
        // The super constructor already built a document before the owner was set, so the
        // document is built again now that the radix binding can be reached.
        this.owner = field;
        setDocument(createDefaultModel());
    }

    protected final Document createDefaultModel() {
        if (this.owner == null) {
            return super.createDefaultModel();
        }
        return wrapDocument(new RadixDocument(this.owner.radixBinding));
    }
}
