/*
 * Edits a published text value in place: show covers a component with a JWindow that holds a
 * length-limited text field. While the window is open, one mouse listener and one container
 * listener are added to every component in the owning frame's tree. These components are tracked
 * in attachedComponents so that close removes exactly the same listeners. commit writes the
 * trimmed text back and closes. close hides the window, detaches the listeners and clears the
 * frame, window and text field, so an editor can be shown only once.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ContainerListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JWindow;

public final class InlineTextEditor {
    /**
     * Records every component that was given listeners; close asserts that the list is empty after
     * detaching.
     */
    private final List attachedComponents = new ArrayList();
    /**
     * Single listener instances, so the removal calls in detachListeners match what was added.
     */
    private final MouseListener mouseListener = new DialogMousePressListener(this);
    private final ContainerListener containerListener = new ChildComponentListener(this);
    private Frame frame;
    private JWindow window;
    RestrictedTextField textField = new RestrictedTextField();
    private portal.ui.widgets.WidgetUpdateHelper popupHelper = new portal.ui.widgets.WidgetUpdateHelper();
    final portal.publishers.ValueCell publisher;

    public InlineTextEditor(portal.publishers.ValueCell sourceValueCell) {
        this.publisher = sourceValueCell;
        // Binds the source cell to the text field through the helper, using a ButtonStateUpdater.
        popupHelper.attach(sourceValueCell, textField, new ButtonStateUpdater(this));
    }

    public final void show(JComponent jComponent) {
        this.frame = wmt.common.gui.utilities.ComponentUtils.getFrame(jComponent);
        this.textField.setFont(jComponent.getFont());
        // Keeps the field's current width but takes the height of the component being covered.
        this.textField.setPreferredSize(new Dimension(this.textField.getWidth(), jComponent.getHeight()));
        this.textField.setBorder(null);
        this.textField.selectAll();
        // The fixed field length must fit both definitions
        assert syviza.definition.MibDefinitions.nameDefinition.getMaxLength() >= 32;
        assert syviza.definition.MibDefinitions.labelDefinition.getMaxLength() >= 32;
        this.textField.setMaxLength(32);
        // The tooltip places the current maximum length between the two localized strings.
        this.textField.setToolTipText(Strings.maxLengthPrefix.format(new String[0]) + " " + this.textField.getMaxLength() + Strings.maxLengthSuffix.format(new String[0]));
        this.window = new JWindow(this.frame);
        this.window.getContentPane().add(this.textField);
        this.window.pack();
        // Giving the window the component's screen location and size lays it over the component;
        // getLocationOnScreen requires the component to be showing.
        this.window.setLocation(jComponent.getLocationOnScreen());
        this.window.setSize(jComponent.getSize());
        this.textField.addActionListener(new ActionRefreshListener(this));
        this.textField.addKeyListener(new EscapeKeyListener(this));
        this.window.show();
        // The JWindow is a separate window and not part of the frame's tree, so it gets none of
        // these listeners.
        attachListeners(this.frame);
        this.textField.grabFocus();
    }

    /**
     * Walks the whole tree depth-first; the container listener lets children added later be
     * attached through attachComponent.
     */
    private void attachListeners(Component component) {
        this.attachedComponents.add(component);
        component.addMouseListener(this.mouseListener);
        if (component instanceof Container) {
            Container container;
            (container = (Container) component).addContainerListener(this.containerListener);
            Component[] components = container.getComponents();
            for (int i = 0; i < components.length; i++) {
                attachListeners(components[i]);
            }
        }
    }

    final void detachListeners(Component component) {
        this.attachedComponents.remove(component);
        component.removeMouseListener(this.mouseListener);
        if (component instanceof Container) {
            Container container;
            (container = (Container) component).removeContainerListener(this.containerListener);
            Component[] components = container.getComponents();
            for (int i = 0; i < components.length; i++) {
                detachListeners(components[i]);
            }
        }
    }

    final void close() {
        // A second call finds window null and does nothing.
        if (this.window != null) {
            this.window.hide();
            detachListeners(this.frame);
            assert this.attachedComponents.isEmpty();
            // Focus returns to the frame before the references are cleared.
            this.frame.requestFocus();
            this.window = null;
            this.textField = null;
            this.frame = null;
        }
    }

    // Writes the trimmed text back if the publisher accepts it, then closes the editor
    static void commit(InlineTextEditor editor) {
        // A read-only publisher leaves the value unchanged, but the editor still closes.
        // (setValue returns false for a publisher that does not accept the value.)
        editor.publisher.setValue(editor.textField.getText().trim());
        editor.close();
    }

    /**
     * Entry point for helper classes to hook up a component added after show.
     */
    static void attachComponent(InlineTextEditor editor, Component component) {
        editor.attachListeners(component);
    }
}
