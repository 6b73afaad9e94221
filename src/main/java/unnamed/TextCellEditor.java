/*
 * Table cell editor built on a LimitedPasswordField that never shows the stored value. setValue
 * fills the field with a fixed mask of six asterisks. getCellEditorValue returns the original
 * value while the mask is left unchanged, and otherwise the typed text converted by the
 * StringConverter. The public no-argument form applies NonBlankValidator2 with no length limit;
 * the other public form takes a maximum length, a converter and a validator.
 */
package unnamed;

import javax.swing.DefaultCellEditor;

public final class TextCellEditor extends DefaultCellEditor {
    private TextCellEditor(final LimitedPasswordField pwf) {
        super(pwf);
        this.field = pwf;
        this.configure(false, 0, new NonBlankValidator2());
    }
    
    public TextCellEditor() {
        this(new LimitedPasswordField());
    }
    
    public TextCellEditor(final int maxLength, final StringConverter conv, final Validator validator) {
        this(new LimitedPasswordField(), maxLength, conv, validator);
    }
    
    private TextCellEditor(final LimitedPasswordField pwf, final int maxLength, final StringConverter conv, final Validator validator) {
        super(pwf);
        this.validator = conv;
        this.field = pwf;
        this.configure(true, maxLength, validator);
    }
    
    private void configure(final boolean limited, final int maxLength, final Validator validator) {
        this.setClickCountToStart(1);
        this.field.addFocusListener(new FocusSelectAdapter(this));
        // The default delegate is detached from the field before being replaced, so Enter reaches
        // only the new PasswordCellEditor.
        this.field.removeActionListener(this.delegate);
        if (limited) {
            this.maxLength = maxLength;
            // A negative maximum length is rejected; 0 is accepted.
            if (maxLength < 0) {
                throw new IllegalArgumentException();
            }
            String tooltip = "<html>";
            // Example: a limit of 20 gives the prefix text followed by " 20 characters." inside
            // html tags.
            tooltip = tooltip + "" + Strings.maxLengthPrefix.format(new String[0]) + " " + this.maxLength + " characters.</html>";
            this.field.setToolTipText(tooltip);
            this.field.setMaxLength(maxLength);
        }
        this.editorComponent = this.field;
        final ValidatedField2 vf = new ValidatedField2(this.field, validator);
        this.delegate = new PasswordCellEditor(this, vf);
        // As the field's action listener, the new delegate handles Enter, which stops editing.
        this.field.addActionListener(this.delegate);
    }
    
    final LimitedPasswordField field;
    private int maxLength;
    StringConverter validator;

    static final class PasswordCellEditor extends DefaultCellEditor.EditorDelegate
    {
        private Object value;
        private ValidatedField2 field;
    
        private TextCellEditor owner;
    
        PasswordCellEditor(TextCellEditor owner, 
                ValidatedField2 field)
        {
            owner.super();
        
            this.owner = owner;
            this.field = field;
        }
    
        public final void setValue(Object value)
        {
            // A null value is kept too, so no earlier cell's value stays behind.
            this.value = value;
        
            if (this.value 
                    == HeaderRowTableModel.HEADER_ROW)
            {
                // The header row gets an empty field and no mask, so nothing is selected for it.
                this.field.setValue("");
            
                return;
            }
        
            this.field.setValue(
                    "******");
        
            // All text is selected so that the first keystroke replaces the mask.
            this.owner.field.selectAll();
        }
    
        public final Object getCellEditorValue()
        {
            // Typing exactly six asterisks also returns the earlier value, since that cannot be
            // told apart from the untouched mask.
            if (this.field.getValue().equals(
                    "******"))
            {
                return this.value;
            }
        
            return this.owner.validator.fromString(
                    this.field.getValue());
        }
    }
}
