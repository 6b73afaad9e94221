/*
 * Reads a MIB definition XML document through SAX callbacks and passes what it finds to a
 * ProtocolEventListener. Each accepted object element becomes an ObjectDef sent to handleMessage.
 * Each alarm element becomes an AlarmEntry sent to handleEvent, together with the latest
 * alarm_unit and module names. Value elements register codes on the enum opened by the enclosing
 * enum element. State carries across elements: the last accepted object receives later depends
 * names and sets the id for objects that give none, and endElement closes the current enum. Errors
 * inside an object or alarm element are caught for that element only.
 */
package syviza.definition;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.DebugUtil;
import unnamed.EnumRegistry;

import wmt.common.framework.AlarmEntry;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.EventOID;

final class MibXmlHandler extends DefaultHandler
    {
    private final ProtocolEventListener registry;
    /**
     * When true, object elements are skipped and value elements register nothing, but enum lookups
     * still run.
     */
    private boolean ignoreObjects;
    private ObjectDef currentObject = null;
    private EnumRegistry currentEnum;
    private String enumName; // last reported enum name
    private String alarmUnit; // last reported alarm unit name
    private String moduleName; // last reported module name
    
    public MibXmlHandler(ProtocolEventListener registry, boolean ignoreObjects)
      {
      this.ignoreObjects = ignoreObjects;
      this.registry = registry;
      }

    public final void startElement(String uri, String localName, String qName, Attributes attrs) throws SAXException
      {
      super.startElement(uri, localName, qName, attrs);

      if (qName.equals("objects"))
        {
        String version = attrs.getValue("version");
        registry.handleError(version);
        }
      else if (qName.equals("object"))
        {
        if (!ignoreObjects)
          {
          try
            {
            String idStr = attrs.getValue("id");
            int objectId;
            // A missing id follows the last accepted object: after id 10, an id-less object gets
            // 11, and with no earlier object it gets 1. Skipped objects do not move this count.
            if (idStr == null)
              {
              if (currentObject == null)
                objectId = 1;
              else
                objectId = currentObject.getObjectId() + 1;
              }
            else
              objectId = Integer.parseInt(idStr);

            String name = attrs.getValue("name");
            // Only the exact text false clears the flag; an absent attribute or any other text
            // keeps it signed.
            boolean signed = !"false".equals(attrs.getValue("signed"));
            String type = attrs.getValue("type");
            // Enumerated types are stored as INTEGER. A missing type attribute throws here and is
            // caught below.
            if (type.startsWith("ENUM_"))
              type = "INTEGER";
            Byte byteType = SnmpTypes.getTypeCode(type);

            String sizeStr = attrs.getValue("size");
            int size = (sizeStr == null) ? 1 : Integer.parseInt(sizeStr);

            String dimension = attrs.getValue("dimension");
            Boolean scalar   =  SnmpTypes.getObjectFlag(dimension);

	    String domString = attrs.getValue("class");
            ProtocolDomain domain = ProtocolDomain.fromLabel(domString);

	    String access = attrs.getValue("access");
	    String permission = attrs.getValue("permissions");
	    // Read-write unless access is RO in any letter case; an absent access attribute counts as
	    // read-write.
	    boolean read_write = ! "RO".equalsIgnoreCase(access);

            // objects of unknown type or dimension are skipped
            if (byteType != null && scalar != null)
              {
              currentObject = new ObjectDef(objectId, name, byteType.byteValue(), size, scalar.booleanValue(), domain, read_write, permission, signed);
              registry.handleMessage(currentObject);
              }
            }
          catch (Exception ex)
            {
            // A bad number or missing attribute drops only this object, and currentObject keeps
            // its earlier value.
            DebugUtil.debugThrowable(ex);
            }
          }
        }
      else if (qName.equals("enum"))
        {
        enumName = attrs.getValue("name");
        String enumRegName = attrs.getValue("name");
        // Written in full because the imported unnamed.EnumRegistry shadows this package's class
        // of the same simple name. A miss leaves currentEnum null, so that enum's values are
        // ignored.
        currentEnum = syviza.definition.EnumRegistry.findEnum("ENUM_" + enumRegName);
        if (currentEnum == null)
          System.err.println("Warning - can't find enumeration " + enumRegName);
        }
      else if (qName.equals("value"))
        {
        if (!ignoreObjects && currentEnum != null)
          {
          // Unlike object and alarm, a non-numeric encoding is not caught here and propagates out
          // of startElement.
          int code = Integer.parseInt(attrs.getValue("encoding"));
          String display = attrs.getValue("display");
          currentEnum.register(enumName, code, display);
          }
        }
      else if (qName.equals("depends"))
        {
        if (currentObject != null)
          {
          String name = attrs.getValue("name");
          // Attaches to the last accepted object, even when the object element just read was
          // skipped.
          currentObject.getChildCollection().add(name);
          }
        }
      else if (qName.equals("alarm_unit"))
	{
	alarmUnit = attrs.getValue("name");
	}
      else if (qName.equals("module"))
	{
	moduleName = attrs.getValue("name");
	}
      else if (qName.equals("alarm"))
	{
	try
	  {
	  int alarmIndex = Integer.parseInt(attrs.getValue("index"));
		
	  String s_sev = attrs.getValue("severity");
		
	  String oidString = attrs.getValue("oid");
	  String name = attrs.getValue("name");
	  EventOID oid = new EventOID(parseOid(oidString));
		
	  String hiddenString = attrs.getValue("hidden");
	  // Only true, in any letter case, hides the alarm; AlarmEntry receives the negated flag.
	  boolean hidden = (hiddenString != null && "true".equalsIgnoreCase(hiddenString));
	  
	  registry.handleEvent(alarmUnit, moduleName,
	      new AlarmEntry(oid, name, alarmIndex, !hidden,
	         AlarmSeverity.fromName(s_sev),
	 null));
	  }
	catch (Exception ex)
	  {
	  DebugUtil.debugThrowable(ex);
	  }        	
	}
      }
    
    public final void endElement(String uri, String localName, String qName)
      {
      if (qName.equals("enum"))
        currentEnum = null;
      }

	// strips the enterprise prefix and splits the dotted OID into its components
	private static int[] parseOid(String asn) {
		// Example: 1.3.6.1.4.1.2509.5.7 becomes [5, 7], while 1.3.6 keeps all its parts as [1, 3,
		// 6]. An empty component throws NumberFormatException.
		if (asn.startsWith("1.3.6.1.4.1.2509.")) {
			asn = asn.substring("1.3.6.1.4.1.2509.".length());
		}
		String[] components = asn.split("\\.");
		int[] result = new int[components.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = Integer.parseInt(components[i]);
		}
		return result;
	}

}
