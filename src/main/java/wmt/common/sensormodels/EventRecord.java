/*
 * Records one alarm occurrence: the alarm, its context id, slot name, button state, detail text,
 * its own clone of the timestamp, and slot and port indices. Most accessors pass these values
 * through. getSeverity reports CLEARED while the state is LOWERED, and getSlotName builds an
 * ODU-prefixed name when the context id has a suffix. The static decorateName rewrites a "Prot" or
 * "Ring" declaration inside a label into the quoted mapped name followed by the bracketed key.
 */
package wmt.common.sensormodels;

import unnamed.Checks;
import unnamed.HexCodec;
import unnamed.Mapper;
import unnamed.OverriddenAlarm;

import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.ButtonState;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.EventOID;
import wmt.common.framework.LabelProvider;
import wmt.common.framework.ZonedDate;

public final class EventRecord
{
  /**
   * Fixed event id that selects kind 3 in the constructor when the state is not LOWERED.
   */
  private static final EventOID typeOid = new EventOID( "2.1" );

  private final OverriddenAlarm event;
  private final ContextId protocol;
  private final String slotName, detail;
  private final ZonedDate time;
  private String customName;
  private final int index;
  private ButtonState state = ButtonState.NONE;
  private final int slotIndex;
  private final int portIndex;


  public EventRecord( final OverriddenAlarm event,
                      final ContextId protocol, final String slot,
                      final ButtonState state, final String detail,
                      final ZonedDate time, final int index,
                      final int port, final String customName,
                      final String placeholderDecl,
                      final int slotIndex, final int portIndex )
  {
    // The null check covers only these five references; state, customName and placeholderDecl are
    // left out of it.
    Checks.requireNonNullElements(
      new Object[]{event, protocol, slot, detail, time} );

    // The && binds tighter than ||, so any negative index throws, while a negative port throws
    // only when it is not -1. For example, index 0 with port -1 passes, but port -2 throws.
    if ( index < 0 || port < 0 && port != -1 )
    {
      throw new IllegalArgumentException();
    }

    this.event = event;
    this.protocol = protocol;
    this.slotName = slot;
    this.detail = detail;
    // The record keeps its own clone rather than the caller's instance, and getTime hands out that
    // clone.
    this.time = (ZonedDate)time.clone();
    this.index = index;
    // An empty custom name is stored as null, so later checks treat null and empty alike.
    this.customName =
      customName == null || customName.length() < 1 ? null : customName;
    this.slotIndex = slotIndex;
    this.portIndex = portIndex;

    this.state = state;
    // The kind is worked out here but not stored.
    final int kind =
      this.state == ButtonState.LOWERED ? 1 :
      this.event.getEventOID().equals( typeOid ) ? 3 :
      DeviceType.isRegistered( this.event.getEventOID() ) ? 2 :
        0;
  }


  /**
   * Given the string with the label placeholder decl contained therein, rewrite
   * the decl to show both the value of the default setting and its mapped
   * value.
   *
   * @param s the source string
   * @param m the mapper which performs the magic
   *
   * @return the rewritten string all pretty like
   */
  public static String decorateName( final String s, final Mapper m )
  {
    // A null label passes straight through as null.
    if ( s == null )
    {
      return null;
    }

    int index;
    // "Prot" takes precedence, and "Ring" is searched only when "Prot" is absent. Only the first
    // occurrence of whichever matches is rewritten.
    if ( ( index = s.indexOf( "Prot" ) ) == -1 )
    {
      index = s.indexOf( "Ring" );
    }

    if ( index != -1 )
    {
      // Assumes a declaration of 6 characters, for example "Prot12"; a match with fewer than 6
      // characters left before the end throws StringIndexOutOfBoundsException.
      final String decl = s.substring( index, index + 6 ).trim();
      // The lower-cased declaration serves as both the validity check and the mapper key; for
      // example, "Prot12" becomes "prot12".
      final String key = decl.toLowerCase();
      // An invalid key falls through and returns the string unchanged.
      if ( ContextId.isValid( key ) )
      {
        String mapped =
          (String)m.map( ContextId.fromString( key ) );
        // A null mapping and an empty mapping fall back to two different LabelProvider keys.
        if ( mapped == null )
        {
          mapped = LabelProvider.titleKey;
        }
        else if ( mapped.length() == 0 )
        {
          mapped = LabelProvider.labelKey;
        }

        final StringBuffer sb = new StringBuffer();
        sb.append( s.substring( 0, index ) );
        sb.append( "\"" );
        sb.append( mapped );
        sb.append( "\" [" );
        sb.append( key );
        sb.append( "] " );
        // Resumes one character past the key, clamped to the string end. For "Link Prot12 up" with
        // a valid key, index is 5 and the key length is 6, so copying resumes at 12. The result is
        // Link "mapped" [prot12] up.
        sb.append( s.substring( Math.min( index + key.length() + 1, s.length() ) ) );

        return sb.toString();
      }
    }

    return s;
  }


  public final EventOID getEventOid()
  {
    return this.event.getEventOID();
  }


  public final String getName()
  {
    return this.event.getName();
  }


  public final AlarmSeverity getSeverity()
  {
    return this.state == ButtonState.LOWERED ?
      AlarmSeverity.CLEARED : this.event.getSeverity();
  }


  public final int getIndex()
  {
    return this.index;
  }


  public final String getSlotName()
  {
    // An empty suffix returns the stored slot name unchanged.
    if ( this.protocol.getSuffix().equals( "" ) )
    {
      return this.slotName;
    }

    final StringBuffer sb = new StringBuffer();
    final String suffix = this.protocol.getSuffix();
    final String oduName;
    if ( suffix.equals( "a" ) )
    {
      oduName = "ODU 1";
    }
    else if ( suffix.equals( "b" ) )
    {
      oduName = "ODU 2";
    }
    else
    {
      // With assertions enabled, an unknown suffix fails here; without them, the ODU prefix is
      // empty.
      assert false : "unknown subslot id " + suffix;
      oduName = "";
    }

    final String olduName = this.slotName;

    // A name starting with "ODU" loses its first four characters, and the rest goes through
    // HexCodec.convert; other names are appended as they are. No separator is added: suffix "a"
    // with slot "Radio" gives "ODU 1Radio".
    return sb.append( oduName ).append(
      olduName.startsWith( "ODU" ) ? HexCodec.convert( olduName.substring( 4, olduName.length() ) ) : olduName ).
      toString();
  }


  public final String getDetail()
  {
    return this.detail;
  }


  public final ZonedDate getTime()
  {
    return this.time;
  }


  public final boolean hasCustomName()
  {
    return !( this.customName == null || this.customName.equals( "" ) );
  }


  public final String getCustomName()
  {
    return !hasCustomName() ? null : this.customName;
  }


  public final ButtonState getState()
  {
    return this.state;
  }


  /**
   * Gives only the alarm name, the same text getName returns.
   */
  public final String toString()
  {
    return this.event.getName();
  }


  /**
   * Returns the slot index given to the constructor, not the slot name.
   */
  public final int getSlot()
  {
    return this.slotIndex;
  }


  public final ContextId getProtocol()
  {
    return this.protocol;
  }


  public final int getPort()
  {
    return this.portIndex;
  }
}
