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
        // Set before the super constructor, which already builds the document model.
        this.owner = field;
        super(characters);
    }

    protected final Document createDefaultModel() {
        return wrapDocument(new RadixDocument(this.owner.radixBinding));
    }
}
