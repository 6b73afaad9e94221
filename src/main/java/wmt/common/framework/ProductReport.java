/*
 * Builds the HTML summary of a unit: product line with icon, CLEI code, the first component code,
 * memory size for an IDU, software version, model number and uptime. create wires live cells from
 * a Scope for these values, and the constructor joins them in a CompositePublisher2 so subscribers
 * and isReady treat the report as one source. render reads whatever values are available at call
 * time, writes NO_VALUE for missing ones, and adds one table to the HtmlBuilder, plus a second one
 * for an IDU that is not enabled. Without a CLEI code it emits only the header and a fallback
 * line.
 */
package wmt.common.framework;

import portal.publishers.BasicTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ConstrainedAdaptor;
import portal.publishers.ExtendedRows;
import portal.publishers.OperationNode;
import portal.publishers.PublishedTableScalar;
import portal.publishers.StringConcatOperation;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.ValueCell;

import unnamed.CategoryCounts;
import unnamed.Checks;
import unnamed.ComponentRegistry;
import unnamed.Decimal;
import unnamed.ListContainsCheck;
import unnamed.ModelStatus;
import unnamed.ObjectIdentifier2;
import unnamed.Refreshable2;
import unnamed.Scope;
import unnamed.StringUtils;
import unnamed.Strings;

import wmt.common.gui.utilities.HtmlBuilder;
import wmt.common.gui.utilities.Icons;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ProductReport
  implements Subscribable {

  private final ValueCell cleiCode;
  private final ValueCell modelCode;
  private final ValueCell versionCode;
  private final ValueCell dateCode;
  private final ValueCell productCode;
  /**
   * Combines every value source set in the constructor; subscribe, unsubscribe and isReady
   * delegate to it.
   */
  private final CompositePublisher2 listenerList = new CompositePublisher2();
  private final ContextId reportType;
  private final ValueCell uptimeSeconds;
  private final ValueCell productInfo;
  private final Table componentInfo;
  private final ValueCell memorySize;

  /**
   * Labels are formatted once, when the class initializes.
   */
  private static final String cleiCodeLabel = Strings.CLEI_CODE_LABEL.format();
  private static final String memorySizeLabel = Strings.MEMORY_SIZE_LABEL.format();
  private static final String versionLabel = Strings.VERSION_LABEL.format();
  private static final String modelLabel = Strings.MODEL_LABEL.format();
  private static final String uptimeLabel = Strings.UPTIME_LABEL.format();
  private static final String uptimeFallbackLabel = Strings.UPTIME_FALLBACK_LABEL.format();
  private final ValueCell enabled;

  static public ProductReport create(final Scope scope) {
    // isUnit0 is the TRUE constant outside an ODU framework; on an ODU the categoryEighteen cell
    // supplies it.
    ValueCell isUnit0 = ConstantBinding.TRUE;
    if (scope.getFramework().isOdu()) {
      isUnit0 = new CategoryCounts(scope).categoryEighteen();
    }
    // While isUnit0 holds, the component table comes from the scope; otherwise it is a BasicTable
    // built from only the COMPONENT_CODE column.
    final Table componentPublisher =
      new TableChooser(isUnit0,
                       scope.tableAll(new ObjectDef[]{MibDefinitions.COMPONENT_CODE}),
                       BasicTable.ofColumns(MibDefinitions.COMPONENT_CODE));

    // The date code is read at index 1 while isUnit0 holds and is ConstantBinding.EMPTY_STRING
    // otherwise; render uses it only for the IRU check.
    final ValueCell dateCode = ConditionalValue.conditional(isUnit0,
                                                            scope.scalarForKey(MibDefinitions.DATE_CODE,
                                                                           new ObjectIdentifier2(1)),
                                                            ConstantBinding.EMPTY_STRING);
    final ComponentRegistry registry = ComponentRegistry.forScope(scope);

    final ValueCell productType = new OperationNode(new ServiceOperation(scope, registry), registry);

    final ValueCell productInfo = new OperationNode(new StatusOperation(scope, registry),
                                                    registry);
    // CLEI code, model number and uptime all come from row 0 of this one three-column table.
    final ExtendedRows commonPublisher = getCommonPublisher(scope);
    final ExtendedRows swVersionPublisher = scope.tableAll(new ObjectDef[]{MibDefinitions.SOFTWARE_VERSION});

    final ValueCell enabled = ModelStatus.createUnitPublisher(scope);

    final ValueCell CLEI = new PublishedTableScalar(commonPublisher, 0, MibDefinitions.CLEI_CODE);
    // The software version from row 0 is wrapped with the VERSION_CONSTRAINT text.
    final ValueCell showsSWC = new ConstrainedAdaptor(new PublishedTableScalar(swVersionPublisher,
                                                                               0,
                                                                               MibDefinitions.SOFTWARE_VERSION),
                                                      Strings.VERSION_CONSTRAINT.format());

    final ValueCell modelNumbers = new PublishedTableScalar(commonPublisher, 0, MibDefinitions.MODEL_NUMBER);
    // Memory counters are read from the root scope rather than the unit's own scope.
    final Scope rootScope = scope.root();

    final ValueCell totalMemoryCount = rootScope.scalarAll(MibDefinitions.TOTAL_MEMORY);
    final ValueCell freeMemoryCount = rootScope.scalarAll(MibDefinitions.FREE_MEMORY);

    // ScaleOperation takes free and total memory, and both cells are also passed as the node's
    // inputs.
    final ValueCell memoryCount = new OperationNode(new ScaleOperation(freeMemoryCount,
      totalMemoryCount), totalMemoryCount, freeMemoryCount);

    final ValueCell uptimeSeconds = new PublishedTableScalar(commonPublisher,
                                                             0,
                                                             MibDefinitions.UPTIME);

    return new ProductReport(productType,
                             dateCode,
                             enabled,
                             componentPublisher,
                             CLEI,
                             showsSWC,
                             modelNumbers,
                             memoryCount,
                             uptimeSeconds,
                             productInfo,
                             scope.getFramework());
  }

  /**
   * Table of CLEI code, model number and uptime for every row in the scope; create reads row 0.
   */
  static public ExtendedRows getCommonPublisher(Scope scope) {
    ObjectDef oids[] = {MibDefinitions.CLEI_CODE, MibDefinitions.MODEL_NUMBER, MibDefinitions.UPTIME};
    return scope.tableAll(oids);
  }

  private ProductReport(ValueCell productType,
                        ValueCell dateCode,
                        ValueCell enabled,
                        Table componentPublisher,
                        ValueCell CLEI,
                        ValueCell showsSWC,
                        ValueCell modelNumbers,
                        ValueCell memoryCount,
                        ValueCell uptimeSeconds,
                        ValueCell productInfo,
                        ContextId reportType) {

    this.dateCode = dateCode;
    this.productCode = productType;
    this.enabled = enabled;
    this.componentInfo = componentPublisher;
    // Memory text is the wrapped memory cell followed by " MB".
    this.memorySize = StringConcatOperation.concat(ListContainsCheck.createWrapper(memoryCount),
                                  " MB");
    this.reportType = reportType;

    Checks.requireNonNull(CLEI, showsSWC, modelNumbers, productInfo);
    this.cleiCode = CLEI;
    this.versionCode = showsSWC;
    this.modelCode = modelNumbers;
    this.uptimeSeconds = uptimeSeconds;
    this.productInfo = productInfo;
    // reportType is not a source; render reads it directly.
    listenerList.setSources(this.productCode,
                            this.dateCode,
                            componentInfo,
                            this.enabled,
                            this.memorySize,
                            this.cleiCode,
                            this.versionCode,
                            this.modelCode,
                            this.uptimeSeconds,
                            this.productInfo);
  }

  /**
   * Same output as render.
   */
  public final void appendTo(final HtmlBuilder html) {
    render(html);
  }

  public final void render(final HtmlBuilder html) {

    // productInfo holds a DeviceType; its label heads the report, or NO_VALUE when unavailable.
    String productLine = this.productInfo.isAvailable() ? ((DeviceType) this.productInfo.getValue()).getLabel() :
      Strings.NO_VALUE.format();

    // A suffixed context appends 1 for Mode.ALPHA and 2 for any other suffix type.
    if (this.reportType.hasSuffix()) {
      productLine += " " +
        (this.reportType.getSuffixType() == Mode.ALPHA ? 1 : 2);
    }

    // An ODU whose date code starts with IRU gets the IRU product line instead, discarding any
    // suffix.
    if (productInfo.isAvailable() &&
        productInfo.getValue() == DeviceType.oduType &&
        dateCode.isAvailable() &&
        dateCode.getValue() != null &&
        ((String)dateCode.getValue()).startsWith("IRU")) {
          productLine = Strings.IRU_PRODUCT_LINE.format();
    }

    // Rows follow this order: CLEI code, component 0's code, memory for an IDU only, version,
    // model, uptime.
    if (cleiCode.isAvailable()) {
      String cleiReport =
        "<table align=\"left\" cellpadding=\"0\" cellspacing=\"0\"><tr align=\"left\"><td colspan=\"1\" nowrap=\"nowrap\"><img valign=\"bottom\" src=\"" +
        getImageUrl() + "\"></td>" +
        "<td>&nbsp;</td><td colspan=\"3\" valign=\"top\" nowrap=\"nowrap\"><font face=\"sans-serif\" size=\"5\"><b>" +
        productLine + "</b></font></td><td>&nbsp;</td>" +
        "</tr>" +
        formatRow(cleiCodeLabel, this.cleiCode) +
        formatRow("CLEI:",
                            getComponentPublisher(0));
      if (this.reportType == ContextId.IDU) {
        cleiReport =
          cleiReport + formatRow(memorySizeLabel, this.memorySize);
      }
      cleiReport =
        cleiReport + formatRow(versionLabel,
                               this.versionCode) +
        formatRow(modelLabel, this.modelCode) +
        "<tr align =\"left\">" +
        "<td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">&nbsp;</font></td>" +
        "<td>&nbsp;</td><td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">&nbsp;" +
        uptimeLabel + "</font></td>" +
        "<td width=\"30px\">&nbsp;</td><td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">";

      String uptimeValue = "";
      final ValueCell cell = this.uptimeSeconds;
      if (cell.isAvailable()) {
        final long uptimeSeconds = ( (Decimal) cell.getValue())
          .longValue();
        // uptimeDays holds whole 365-day years; the next two values are the remaining whole days
        // and hours. E.g. 100000 s: 0 years, 100000 / 86400 = 1 day, and (100000 - 86400) / 3600 =
        // 3 hours, shown as 1 day, 3 hours in the unit strings.
        final long uptimeDays = uptimeSeconds / 365 / 24 / 3600;
        final long uptimeDaysincludesTotal =
          (uptimeSeconds - 365 * uptimeDays * 24 * 3600) / 24 / 3600;
        final long uptimeHours =
          (uptimeSeconds - 365 * uptimeDays * 24 * 3600 -
           uptimeDaysincludesTotal * 24 * 3600) / 3600;
        String label1 = "";
        // Singular or plural unit strings are chosen by the count; zero years leaves the part out.
        if (uptimeDays > 1) {
          label1 = uptimeDays + " " +
            Strings.YEARS_UNIT.format();
        }
        else if (uptimeDays == 1) {
          label1 = uptimeDays + " " +
            Strings.YEAR_UNIT.format();
        }

        String label2 = "";
        if (uptimeDaysincludesTotal > 1) {
          label2 = uptimeDaysincludesTotal + " " +
            Strings.DAYS_UNIT.format();
        }
        else if (uptimeDaysincludesTotal == 1) {
          label2 = uptimeDaysincludesTotal + " " +
            Strings.DAY_UNIT.format();
        }
        else if (uptimeDays != 0) {
          label2 = Strings.ZERO_DAYS.format();
        }

        String label3 = "";
        if (uptimeHours > 1) {
          label3 = uptimeHours + " " +
            Strings.HOURS_UNIT.format();
        }
        else if (uptimeHours == 1) {
          label3 = uptimeHours + " " +
            Strings.HOUR_UNIT.format();
        }
        else if (uptimeHours == 0) {
          label3 = uptimeHours + " " +
            Strings.HOURS_UNIT.format();
        }

        // Present parts are joined with ", "; the hours part comes last with no separator after
        // it.
        if (!label1.equals("")) {
          uptimeValue = uptimeValue + label1 + ", ";
        }
        if (!label2.equals("")) {
          uptimeValue = uptimeValue + label2 + ", ";
        }
        uptimeValue += label3;
      }
      else {
        // Missing uptime shows NO_VALUE in place of the whole value.
        uptimeValue = Strings.NO_VALUE.format();
      }
      cleiReport = cleiReport + uptimeValue +
        "</font></td>" +
        "</tr>" +
        "</table>";

      html.addCells(new String[] {
                    cleiReport});

      // For an IDU that is not enabled, also show the CLEI code of the second component.
      if (this.reportType == ContextId.IDU) {
        // An unavailable enabled cell counts as not enabled.
        if (!this.enabled.isAvailable() || !( (Boolean) this.enabled.getValue()).booleanValue()) {
          html.addCells(new String[] {
                        HtmlBuilder.paragraphOpen()
                        });

          // The second table shows only a title and component 1's code.
          cleiReport =
            "<table align=\"left\" cellpadding=\"0\" cellspacing=\"0\"><tr align=\"left\"><td colspan=\"1\" nowrap=\"nowrap\"><img valign=\"bottom\" src=\"" +
            getImageUrl() + "\"></td>" +
            "<td>&nbsp;</td><td colspan=\"3\" valign=\"top\" nowrap=\"nowrap\"><font face=\"sans-serif\" size=\"5\"><b>" +
            Strings.SECOND_COMPONENT_TITLE.format() + "</b></font></td><td>&nbsp;</td>" +
            "</tr>" +
            formatRow("CLEI:",
                      getComponentPublisher(1)) +
            "</table>";

          html.addCells(new String[] {
                        cleiReport});
        }
      }
    }
    else {
      // Without a CLEI code the table has the header and the fallback uptime label, with no
      // values.
      final String cleiReport =
        "<table align=\"left\" cellpadding=\"0\" cellspacing=\"0\"><tr align=\"left\"><td colspan=\"1\" nowrap=\"nowrap\"><img valign=\"bottom\" src=\"" +
        getImageUrl() + "\"></td>" +
        "<td>&nbsp;</td><td colspan=\"3\" valign=\"top\" nowrap=\"nowrap\"><font face=\"sans-serif\" size=\"5\"><b>" +
        productLine + "</b></font></td><td>&nbsp;</td>" +
        "</tr>" +
        "<tr align =\"left\">" +
        "<td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">&nbsp;</font></td>" +
        "<td>&nbsp;</td><td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">&nbsp;" +
        uptimeFallbackLabel + "</font></td>" +
        "</tr>" +
        "</table>";
      html.addCells(new String[] {
                    cleiReport});
    }
  }

  private String getImageUrl() {
    if (this.productInfo.isAvailable()) {
      // The icon description is used as the img src.
      return ( (DeviceType) this.productInfo.getValue()).getImageIcon().getDescription();
    }
    return Icons.DEFAULT_DEVICE.getImageIcon().getDescription();
  }

  private ValueCell getComponentPublisher(final int idx) {
    // Returns a constant cell so formatRow can treat component codes like any other value; a
    // missing table or row yields NO_VALUE, e.g. index 1 on a one-row table.
    if (this.componentInfo != null && this.componentInfo.isAvailable() &&
        this.componentInfo.size2() > idx) {
      String code = (String) this.componentInfo.getValue(idx,
        MibDefinitions.COMPONENT_CODE);
      // The literal code Unknown is shown as NO_VALUE.
      if (code.equals("Unknown")) {
        code = Strings.NO_VALUE.format();
      }
      return new ConstantBinding(code, (byte) 0);
    }
    return new ConstantBinding(Strings.NO_VALUE.format(), (byte) 0);
  }

  private String formatRow(final String label, final ValueCell publisher) {
    // Values are XML-escaped; an unavailable cell shows NO_VALUE.
    return "<tr align =\"left\"><td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">&nbsp;</font></td><td>&nbsp;</td><td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">&nbsp;" +
      label + "</font></td>" +
      "<td width=\"30px\">&nbsp;</td><td colspan=\"1\" nowrap=\"nowrap\" valign=\"middle\"><font face=\"sans-serif\" size=\"3\">" +
      (publisher.isAvailable() ?
       StringUtils.escapeXml( (String) publisher.getValue()) :
       Strings.NO_VALUE.format()) + "</font></td>" +
      "</tr>";
  }

  public final void subscribe(final Refreshable2 refreshable) {
    this.listenerList.subscribe(refreshable);
  }

  public final boolean isReady() {
    return this.listenerList.isReady();
  }

  public final void unsubscribe(final Refreshable2 refreshable) {
    this.listenerList.unsubscribe(refreshable);
  }

}
