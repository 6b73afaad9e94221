package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;

/**
 * Tracks mnemonic keys in use, by upper case key, so components get distinct mnemonics, and
 * re-assigns them on refresh.
 */
public final class MnemonicRegistry  {


    /**
     * Holds upper case keys; lower and upper case letters count as the same mnemonic.
     */
    private Set usedMnemonics = new HashSet();

    /**
     * Weak keys let disposed components drop out without explicit removal.
     */
    private WeakHashMap componentMnemonics = new WeakHashMap();

    public MnemonicRegistry() {
        registerMenuMnemonics();
    }

    public MnemonicRegistry(MnemonicRegistry source) {
        this();
        // Copies the other registry's used keys on top of the menu mnemonics; component actions
        // are not copied.
        usedMnemonics.addAll(source.usedMnemonics);
    }

    /**
     * Register all mnemonics of the top-level menus of the main frame.
     */
    private void registerMenuMnemonics() {
        JFrame frame;
        // With no main frame or menu bar nothing is reserved.
        if ((frame = MainFrame.getMainFrame()) != null) {
            JMenuBar menuBar;
            if ((menuBar = frame.getJMenuBar()) != null) {
                for (int i = 0; i < menuBar.getMenuCount(); i++) {
                    JMenuItem menu = menuBar.getMenu(i);
                    if (null != menu) {
                        // register mnemonic of the top-level menu
                        addMnemonic(menu.getMnemonic());
                    }
                }
            }
        }
    }

    /**
     * Register the specified mnemonic.
     *
     * @param mnemonic the character that indicates a mnemonic shortcut
     */
    public final void addMnemonic(int mnemonic) {
        usedMnemonics.add(new Integer(toUpperKey(mnemonic)));
    }

    /**
     * Check if the specified mnemonic cannot be used, either because it is
     * already registered or because it is not a letter or digit.
     *
     * @param mnemonic the character that indicates a mnemonic shortcut
     */
    final boolean isMnemonicUsed(int mnemonic) {
        // Values above 16 bits, non letters and non digits all count as used, so they are never
        // allocated.
        return (mnemonic >> 16 != 0 || !Character.isLetterOrDigit((char) mnemonic) || usedMnemonics.contains(new Integer(toUpperKey(mnemonic))));
    }

    /**
     * Convert the specified mnemonic from lower case to upper case.
     *
     * @param mnemonic the character that indicates a mnemonic shortcut
     */
    static int toUpperKey(int mnemonic) {
        // Only ASCII a to z are folded; for example 'q' (113) becomes 'Q' (81), other characters
        // are unchanged.
        return (mnemonic >= 'a' && mnemonic <= 'z' ? mnemonic + ('A' - 'a') : mnemonic);
    }

    /**
     * Sets a label and its mnemonic character index.
     */
    public final void setLabelMnemonic(JLabel label, int index) {
        int mnemonic = label.getDisplayedMnemonic();
        // Frees the label's current mnemonic first so it may be reassigned to the same label.
        usedMnemonics.remove(new Integer(toUpperKey(mnemonic)));
        attach(label, new DeferredAction(this, label, label.getText(), index, new LabelMnemonicSetter(this, label), true));
    }

    /**
     * Sets a button and its mnemonic character index.
     */
    public final void setButtonMnemonic(JButton button, int index) {
        attach(button, new DeferredAction(this, button, button.getText(), index, new ButtonMnemonicSetter(this, button), true));
    }

    /**
     * Sets a check box and its mnemonic character index.
     */
    public final void setCheckBoxMnemonic(JCheckBox checkBox, int index, boolean allocateMnemonic) {
        // With allocateMnemonic false the requested key is kept even if taken, and no substitute
        // is searched for.
        attach(checkBox, new DeferredAction(this, checkBox, checkBox.getText(), index, new CheckBoxMnemonicSetter(this, checkBox), allocateMnemonic));
    }

    /**
     * Sets a radio button and its mnemonic character index.
     */
    public final void setRadioButtonMnemonic(JRadioButton radioButton, int index) {
        attach(radioButton, new DeferredAction(this, radioButton, radioButton.getText(), index, new RadioButtonMnemonicSetter(this, radioButton), true));
    }

    /**
     * Attach a deferred action to its component, and fire the event once.
     *
     * @param component the Swing component that has the mnemonic shortcut
     * @param action    the action to perform in order to set the mnemonic
     */
    private void attach(JComponent component, DeferredAction action) {
        componentMnemonics.put(component, action);
        // Fired once now; refresh fires it again later.
        action.fire();
    }

    /**
     * Runs thru all the components, and re-generates the mnemonics that can be
     * used.
     */
    public final void refresh() {
        // All keys are released and re-allocated, so the order of the weak map decides which
        // component keeps a contested key.
        usedMnemonics.clear();
        registerMenuMnemonics();
        Iterator iter = componentMnemonics.values().iterator();
        DeferredAction action;
        while (iter.hasNext()) {
            // Hidden components are skipped and lose their mnemonic claim until shown again.
            if ((action = (DeferredAction) iter.next()) != null && action.getComponent().isShowing()) {
                action.fire();
            }
        }
    }

    /**
     * Allocates a mnemonic for the specified text. When the requested
     * mnemonic is taken and allocation is enabled, the first free character
     * of the text is used instead.
     *
     * @param registry the registry to allocate from
     * @param text     the text of the component
     * @param mnemonic the requested mnemonic
     * @param allocate whether another character may be chosen
     * @return the mnemonic, or 0 if none could be allocated
     */
    static int allocateMnemonic(MnemonicRegistry registry, String text, int mnemonic, boolean allocate) {
        // A zero mnemonic means none was requested and yields 0.
        if (mnemonic != 0) {
            int key = toUpperKey(mnemonic);
            if (!registry.isMnemonicUsed(key)) {
                // A free key missing from the text is still granted, but reported when allocation
                // is enabled.
                if (text.toUpperCase().indexOf(key) == -1 && allocate) {
                    System.err.println(Messages.MNEMONIC_NOT_IN_TEXT.format(new String[0]) + (char) key
                            + Messages.MNEMONIC_NOT_IN_TEXT_DETAIL.format(new String[0]) + text + "'");
                }
                registry.addMnemonic(key);
                return key;
            }
            if (!allocate) {
                // Without allocation a taken key is returned anyway and not registered again.
                return key;
            }
            // The first free character of the text wins; for "Save" with 'S' taken, 'A' is
            // registered and 'a' is returned.
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if (!registry.isMnemonicUsed(ch)) {
                    registry.addMnemonic(ch);
                    if (key != -1 && key != 0) {
                        System.err.println(Messages.MNEMONIC_REPLACED.format(new String[0]) + (char) key
                                + Messages.MNEMONIC_IN_TEXT.format(new String[0]) + text
                                + Messages.MNEMONIC_REPLACED_BY.format(new String[0]) + (char) toUpperKey(ch) + "'");
                    }
                    // Returns the character as found, lower case included, while the registry
                    // stores it in upper case.
                    return ch;
                }
            }
            // Reached only when every character of the text is taken; 0 is returned.
            System.err.println(Messages.MNEMONIC_UNAVAILABLE.format(new String[0]) + (char) key
                    + Messages.MNEMONIC_IN_TEXT.format(new String[0]) + text + "'");
        }
        return 0;
    }
}
