package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The ports of a bank as the mode panel shows them: one connector per port, in bank order, each
 * labelled with the port's title. getContent is the row of connectors, which the mode panel
 * enables together with its mode choice; getComponent is the whole view, shown in the summary
 * beside the mode panel.
 */
public final class ModeView {

    private final JPanel content = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));

    private final JPanel component = new JPanel(new BorderLayout());

    /**
     * The mnemonics of the mode panel are accepted for the port labels but none is taken here.
     */
    public ModeView(PortBank bank, MnemonicRegistry mnemonics) {
        PublisherGraph[] ports = bank.getPorts();
        for (int i = 0; i < ports.length; i++) {
            content.add(new ConnectorPanel(ports[i]).getComponent());
        }
        content.setOpaque(false);
        component.setOpaque(false);
        component.add(content, BorderLayout.NORTH);
    }

    public final JComponent getContent() {
        return content;
    }

    public final JComponent getComponent() {
        return component;
    }
}
