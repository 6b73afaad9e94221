package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import portal.publishers.Checkable;
import syviza.definition.DefinitionRegistry;

public final class ButtonPublisher extends AbstractColumnDefinition
{
  private AddressCellRenderer renderer;
  private TableCellEditor editor;

  /**
   * The boolean argument is ignored: the column is always built with true and IP address type.
   */
  public ButtonPublisher(String paramString, Checkable paramCheckable, boolean paramBoolean, MatchRule paramMatchRule)
  {
    this(paramString, paramCheckable, true, paramMatchRule, IpAddressType.ip);
  }

  /**
   * Renderer and editor are built once here and the same instances are returned on every create
   * call, so all cells share them.
   */
  private ButtonPublisher(String paramString, Checkable paramCheckable, boolean paramBoolean, MatchRule paramMatchRule, IpAddressType paramIpAddressType)
  {
    super(paramString, paramCheckable, paramBoolean);
    this.renderer = new AddressCellRenderer(paramMatchRule, DefinitionRegistry.isEnabled(paramCheckable), paramIpAddressType, false);
    this.editor = new TextCellEditor2(paramMatchRule, paramIpAddressType, false);
  }

  public final TableCellEditor createEditor()
  {
    return this.editor;
  }

  public final TableCellRenderer createRenderer()
  {
    return this.renderer;
  }
}
