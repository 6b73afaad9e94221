/*
 * Column definition that supplies an address cell renderer and a text cell editor, both built from
 * a match rule and an IP address type.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import portal.publishers.Checkable;
import syviza.definition.DefinitionRegistry;

public final class ButtonPublisher extends AbstractColumnDefinition
{
  private AddressCellRenderer renderer;
  private TableCellEditor editor;

  public ButtonPublisher(String name, Checkable type, boolean value, MatchRule matchRule)
  {
    // The public constructor always uses IpAddressType.ip.
    this(name, type, true, matchRule, IpAddressType.ip);
  }

  private ButtonPublisher(String name, Checkable type, boolean value, MatchRule matchRule, IpAddressType ipVersion)
  {
    super(name, type, value);
    this.renderer = new AddressCellRenderer(matchRule, DefinitionRegistry.isEnabled(type), ipVersion, false);
    this.editor = new TextCellEditor2(matchRule, ipVersion, false);
  }

  /**
   * Each call returns the same editor made in the constructor, so every cell in the column shares
   * one instance; the renderer works the same way.
   */
  public final TableCellEditor createEditor()
  {
    return this.editor;
  }

  public final TableCellRenderer createRenderer()
  {
    return this.renderer;
  }
}
