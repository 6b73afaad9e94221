/*
 * Builds a view that shows one of several renderings of the same bytes, chosen by a type key,
 * using a CardLayout. addItem registers a FieldCodec per type. createView turns each codec into a
 * card named by the type's integer value, adds an "unknown" hex card and a "loading" card, and
 * pairs them with a combo box over the keys. The layout and card panel go to a CardSwitcher
 * attached to dataSource.
 */
package portal.ui.widgets;

import java.awt.CardLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import unnamed.ByteArrayKey;
import unnamed.EnumBase;
import unnamed.LabelFormatter;
import unnamed.Pair;
import unnamed.PanelFactory;
import unnamed.PublisherOps;
import unnamed.Strings;

import portal.publishers.ConstantBinding;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

import wmt.common.gui.utilities.Icons;

public class CardSwitcher2 {
  ValueCell dataSource;
  ValueCell fallbackSource;
  /**
   * Codecs by type. A second addItem for the same type replaces the first, and only items present
   * when createView runs get cards.
   */
  Map items = new HashMap();
  int columnCount;
  private ValueCell keySource;

  /**
   * Returns a truncated copy when source is longer than size. Returns a zero-padded copy when
   * fillZeros is set and the length differs. Otherwise returns source itself. E.g. size 4 with 6
   * bytes keeps the first 4; with 2 bytes and fillZeros it gives those 2 bytes and then two zeros.
   */
  public static byte[] resizeBytes(boolean fillZeros, int size, byte[] source) {
    if (source.length > size) {
      byte[] newArray;
      System.arraycopy(source, 0, newArray = new byte[size], 0, size);
      return newArray;
    } else if (fillZeros && source.length != size) {
      byte[] newArray;
      System.arraycopy(source, 0, newArray = new byte[size], 0, source.length);
      return newArray;
    }
    return source;
  }

  public CardSwitcher2(ValueCell keySource, ValueCell source, ValueCell fallbackSource,
      int dataColumns) {
    super();
    new ArrayList();
    this.columnCount = dataColumns;
    this.keySource = keySource;
    this.fallbackSource = fallbackSource;
    this.dataSource = new PublisherWrapper(new CardDataSource(this, source));
  }

  public CardSwitcher2() {}

  public final Pair createView(LabelFormatter messageFormat, ValueCell publisher) {
    CardLayout cardLayout = new CardLayout();
    JPanel panel = new JPanel(cardLayout);
    Iterator iterator = this.items.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry;
      FieldCodec fieldCodec = (FieldCodec) (entry = (Map.Entry) iterator.next()).getValue();
      // Each codec edits fallbackSource through a ValueConverter wrapped in a
      // PublishedEncodedScalar.
      panel.add(PanelFactory.createWestPanel((Component)
              fieldCodec.createComponent(
                  new PublishedEncodedScalar(this.fallbackSource, new ValueConverter(this, fieldCodec)),
                  publisher, null)),
          Integer.toString(((EnumBase) entry.getKey()).intValue()));
    }
    // The fallback card, named "unknown", shows fallbackSource in a SeparatedHexEditor.
    panel.add(PanelFactory.createWestPanel((Component)
            new SeparatedHexEditor(this.columnCount, ' ').createComponent(this.fallbackSource,
                publisher, null)),
        "unknown");
    panel.add(PanelFactory.createWestPanel(new JLabel(Strings.LOADING.format(), Icons.LOADING.getIcon(),
            SwingConstants.LEFT)),
        "loading");
    WidgetUpdateHelper publishers = new WidgetUpdateHelper();
    ComboWidget comboWidget = new ComboWidget(messageFormat);
    // Without a keySource the combo lists the registered types, in HashMap iteration order.
    ValueCell keys = this.keySource != null ? this.keySource : new ConstantBinding(
        new ArrayList(this.items.keySet()));
    comboWidget.configure(comboWidget
        .buildArgs(PublisherOps.liftIndex(keys), this.dataSource)
        .withEntry(comboWidget.optionsKey, publisher));
    JPanel panel2;
    (panel2 = PanelFactory.createBorderPanel()).add(PanelFactory.createNorthPanel(comboWidget.getEditorComponent()),
        "West");
    panel2.add(PanelFactory.createWestPanel(panel));
    JLabel label = comboWidget.getLabel();
    publishers.attach(this.dataSource, label, new CardSwitcher(this, cardLayout, panel));
    return new Pair(comboWidget.getLabel(), panel2);
  }

  public final void addItem(EnumBase type, FieldCodec fieldCodec) {
    this.items.put(type, fieldCodec);
  }

  /**
   * Returns the UNKNOWN_TYPE text when the map has no codec for type; otherwise returns the
   * codec's text for the key's bytes.
   */
  public static String describe(Map map, EnumBase type, ByteArrayKey key) {
    FieldCodec fieldCodec;
    if ((fieldCodec = (FieldCodec) map.get(type)) == null)
      return Strings.UNKNOWN_TYPE.format();
    else
      return fieldCodec.toText(key.getBytes());
  }
}
