/*
 * Seven shared status labels, all created in the static initializer. Each pairs a ComponentKind
 * with a caption fetched from Messages with an empty argument array. ALPHA through DELTA use
 * THIRD_KIND, while EPSILON, ZETA and ETA each use a different kind.
 */
package wmt.common.components;

import unnamed.Messages;

public final class StatusLabel {
  
  public static final StatusLabel ALPHA;
  
  public static final StatusLabel BETA;
  
  public static final StatusLabel GAMMA;
  
  public static final StatusLabel DELTA;
  
  public static final StatusLabel EPSILON;
  
  public static final StatusLabel ZETA;
  
  public static final StatusLabel ETA;
  
  /**
   * Private, so only the static initializer creates instances.
   */
  private StatusLabel(ComponentKind kind, String text) {}
  
  static {
    
    // Statements whose result is not stored still perform their Messages lookups. They run in this
    // exact order, interleaved with the named constants.
    new StatusLabel(ComponentKind.THIRD_KIND, Messages.statusCaption1.get(new String[0]));
    ALPHA   = new StatusLabel(ComponentKind.THIRD_KIND, Messages.statusAlpha.get(new String[0]));
    new StatusLabel(ComponentKind.THIRD_KIND, Messages.statusCaption2.get(new String[0]));
    BETA    = new StatusLabel(ComponentKind.THIRD_KIND, Messages.statusBeta.get(new String[0]));
    GAMMA   = new StatusLabel(ComponentKind.THIRD_KIND, Messages.statusGamma.get(new String[0]));
    new StatusLabel(ComponentKind.THIRD_KIND, Messages.statusCaption3.get(new String[0]));
    DELTA   = new StatusLabel(ComponentKind.THIRD_KIND, Messages.statusDelta.get(new String[0]));
    EPSILON = new StatusLabel(ComponentKind.FIRST_KIND, Messages.statusEpsilon.get(new String[0]));
    ZETA    = new StatusLabel(ComponentKind.SECOND_KIND, Messages.statusZeta.get(new String[0]));
    ETA     = new StatusLabel(ComponentKind.FOURTH_KIND, Messages.statusEta.get(new String[0]));
    new StatusLabel(ComponentKind.FIFTH_KIND, Messages.statusCaption4.get(new String[0]));
  }
  
}
