/*
 * Text field for entering an IPv4 or IPv6 address, optionally with a prefix length, which checks
 * its text and shows invalid input in red. The constructor sizes the field from a widest-case
 * sample, binds the period, keypad decimal and slash keys to navigation actions, and installs
 * focus and document listeners. checkText parses the text and applies the MatchRule held in
 * validator. It then recolors the field and, when the parsed address differs from currentAddress,
 * stores it and calls the onAddressChanged hook that subclasses may override.
 */
package unnamed;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.Document;

import portal.status.ip.CidrAddress;

public class IpAddressField extends JTextField {

    /**
     * Holds the MatchRule that checkText applies after the syntax check; setChecker replaces it.
     */
    final ValueHolder5 validator;
    final boolean withPrefix;

    private boolean valid = true;
    Addressable currentAddress = null;
    final IpAddressType addressType;

    public IpAddressField(MatchRule checker, IpAddressType addressType, boolean withPrefix) {
        super();
        validator = new ValueHolder5(checker);
        this.addressType = addressType;
        this.withPrefix = withPrefix;

        if (addressType == IpAddressType.ipV6) {
            // This sample text only sets the width that setMinimumSize fixes below. The document
            // listener is added at the very end, so this text is never checked and currentAddress
            // stays null.
            setText("255::" + (withPrefix ? "/32" : ""));
        } else {
            setText("255.255.255.255" + (withPrefix ? "/32" : ""));
        }
        setMargin(new Insets(0, 1, 0, 3));
        // For example, IPv6 with a prefix gives 24 + 2 = 26 columns, and IPv4 without one gives 9.
        setColumns((this.addressType == IpAddressType.ipV4 ? 9 : 24) + (withPrefix? 2 : 0));
        applyValidity(true);

        // Fixes the minimum at the preferred size computed from the column count, so layouts
        // cannot shrink the field below it.
        this.setMinimumSize(getPreferredSize());
        InputMap inputMap = getInputMap(JComponent.WHEN_FOCUSED);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SLASH, 0), "SlashAction");
        // Shifted and unshifted period and the keypad decimal key all map to the same dot action.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, 0), "DotAction");
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, KeyEvent.SHIFT_DOWN_MASK), "DotAction");
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DECIMAL, 0), "DotAction");
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DECIMAL, KeyEvent.SHIFT_DOWN_MASK), "DotAction");

        ActionMap map = getActionMap();
        map.put("DotAction", new WordBoundarySelectAction(this, "DotAction") );
        map.put("SlashAction", new SlashNavigationAction(this, "SlashAction"));

        addFocusListener(new FocusHandler2( this));

        getDocument().addDocumentListener(new DocumentChangeListener3( this));

    }

    public final Addressable getCurrentAddress() {
        return currentAddress;
    }

    public final void setCurrentAddress(Addressable currentAddress) {
        // Null is rejected; setting the text fires the same document events as typing does.
        if (currentAddress == null) throw new NullPointerException();
        this.currentAddress = currentAddress;
        setText(currentAddress.toString());
    }

    /**
     * The address, field value and validity under the names the table cells and labeled fields
     * use.
     */
    public final Addressable getFieldValue() {
        return getCurrentAddress();
    }

    public final void setFieldValue(Addressable address) {
        setCurrentAddress(address);
    }

    public final void setAddress(Addressable address) {
        setCurrentAddress(address);
    }

    public final boolean isFieldValid() {
        return isValidAddress();
    }

    public final void setMatchRule(MatchRule checker) {
        setChecker(checker);
    }

    public final boolean isValidAddress() {
        return valid;
    }

    protected void selectFirstOctet() {
        String text = getText();
        int pos = text.indexOf('.',0);
        if (pos == -1) {
            pos = text.length();
        }
        select(0, pos);
    }

    protected void onEditStart() {
        
    }
    
    protected final Document createDefaultModel() {
        // JTextField calls this from its own constructor, before this class's fields are assigned,
        // so FilteredDocument receives a field whose validator and addressType are still null.
        return new FilteredDocument(this);
    }

    protected void onAddressChanged() {
        
    }

    private void applyValidity(boolean valid) {
        this.valid = valid;
        if (valid) {
            setForeground(Color.black);
        } else {
            setForeground(new Color(255,0,0));
        }
    }

    public final void setChecker(MatchRule checker) {
        validator.setValue(checker);
    }

    /**
     * Checks the current text, shows whether it is valid and takes over a newly entered address.
     */
    static void checkText(IpAddressField field) {
        String text = field.getText();
        // Syntax is checked first, and only parsable text is built into an address and offered to
        // the rule.
        boolean valid = field.withPrefix ? CidrAddress.isValidDotString(text, field.addressType) : IpAddress.isParsable(text, field.addressType);
        if (valid) {
            Addressable address = field.withPrefix ? new CidrAddress(text, field.addressType) : new IpAddress(text, field.addressType);
            // A disabled field accepts any parsable address whatever the rule says; the held value
            // is cast, so it must be a MatchRule.
            valid = ((MatchRule)field.validator.getValue()).matches(address, field.addressType) || !field.isEnabled();
        }
        field.applyValidity(valid);
        if (valid) {
            // The text is parsed again here. Since currentAddress starts as null, the first valid
            // text always counts as a change and calls onAddressChanged.
            Addressable address = field.withPrefix ? new CidrAddress(text, field.addressType) : IpAddress.parse(text, field.addressType);
            if (!address.equals(field.currentAddress)) {
                field.currentAddress = address;
                field.onAddressChanged();
            }
        }
    }

    /**
     * Whether the text has all the separators of a full IPv4, IPv6 or mixed address.
     */
    static boolean isValidText(String text) {
        int dots = StringUtils.countChar('.', text);
        int colons = StringUtils.countChar(':', text);
        if (colons == 0) {
            return dots >= 3;
        } else if (dots == 0) {
            return colons >= 7;
        } else {
            return dots >= 3 && colons >= 6;
        }
    }
}
