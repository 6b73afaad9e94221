/*
 * Holds a drawing style (colours, stroke, size, offsets, blur, quality and visibility flags) that
 * callers change only by asking for a modified instance. Each modifier runs the copy constructor
 * and then overwrites one or a few fields on the clone, so the receiver is left as it was. The
 * half-value fields are derived and are recomputed whenever strokeWidth or size is set through
 * these methods. The getters expose the rest of the state to whatever code draws with it.
 */
package unnamed;

import java.awt.Color;

/**
 * Immutable drawing style. Each "with" method returns an altered copy and
 * leaves this instance unchanged.
 */
public final class CeCounterOperation
{
  /**
   * When locked is true, withColor hands back this same instance instead of a recoloured copy.
   */
  private boolean locked, outlined, shadowed;
  private Color color = Color.BLACK;
  /**
   * The default shadow is black with alpha 128 out of 255, about half transparent.
   */
  private Color shadowColor = new Color(0, 0, 0, 128);
  private int alignment;
  private Alignment mode = Alignment.AUTO;
  private float strokeWidth = 3;
  /**
   * Derived from strokeWidth: 3 / 2 gives 1.5 by default.
   */
  float halfStrokeWidth = strokeWidth / 2;
  float gap = 9;
  private float size = 9;
  /**
   * Derived from size: 9 / 2 gives 4.5 by default.
   */
  float halfSize = size / 2;
  float startOffset = 1;
  float endOffset = 2;
  float spread = 0;
  boolean enabled = true;
  int blurRadius;
  private boolean shown = true, filled = false;
  private SizeLevel quality = SizeLevel.MEDIUM;


  public CeCounterOperation() {
  }


  /**
   * Copies every field from the template but recomputes the two halves from strokeWidth and size.
   * A value written straight into the template's halfStrokeWidth or halfSize is therefore not
   * carried over. Colour and enum references are shared, not duplicated.
   */
  public CeCounterOperation(CeCounterOperation template) {
    locked = template.locked;
    outlined = template.outlined;
    shadowed = template.shadowed;
    color = template.color;
    alignment = template.alignment;
    mode = template.mode;
    strokeWidth = template.strokeWidth;
    halfStrokeWidth = strokeWidth / 2;
    gap = template.gap;
    size = template.size;
    halfSize = size / 2;
    startOffset = template.startOffset;
    endOffset = template.endOffset;
    spread = template.spread;
    enabled = template.enabled;
    blurRadius = template.blurRadius;
    shadowColor = template.shadowColor;
    shown = template.shown;
    filled = template.filled;
    quality = template.quality;
  } // CeCounterOperation()


  public final CeCounterOperation withStrokeWidth(float value) {
    CeCounterOperation clone = new CeCounterOperation(this);
    clone.strokeWidth = value;
    clone.halfStrokeWidth = value / 2;

    return (clone);
  } // withStrokeWidth()


  public final CeCounterOperation withQuality(SizeLevel quality) {
    CeCounterOperation clone = new CeCounterOperation(this);
    clone.quality = quality;

    return (clone);
  } // withQuality()


  public final CeCounterOperation withFilled(boolean filled) {
    CeCounterOperation clone = new CeCounterOperation(this);
    clone.filled = filled;

    return (clone);
  } // withFilled()


  /**
   * The flag is inverted: withHidden(true) gives a copy whose isShown() is false.
   */
  public final CeCounterOperation withHidden(boolean value) {
    CeCounterOperation clone = new CeCounterOperation(this);
    clone.shown = !value;

    return (clone);
  } // withHidden()


  /**
   * Keeps the red, green and blue of this instance's colour. The alpha must lie in 0 to 255, or
   * the Color constructor throws IllegalArgumentException.
   */
  public final CeCounterOperation withAlpha(int alpha) {
    CeCounterOperation clone = new CeCounterOperation(this);
    clone.color = new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);

    return (clone);
  } // withAlpha()


  /**
   * Only endOffset is cleared; startOffset keeps its value.
   */
  public final CeCounterOperation withoutOffsetY(int bitMask) {
    CeCounterOperation clone = new CeCounterOperation(this);
    clone.endOffset = 0;

    return (clone);
  } // withoutOffsetY()


  /**
   * Only startOffset is cleared; endOffset keeps its value.
   */
  public final CeCounterOperation withoutOffsetX(int bitMask) {
    CeCounterOperation clone = new CeCounterOperation(this);
    clone.startOffset = 0;

    return (clone);
  } // withoutOffsetX()


  /**
   * Values are read from this instance, not the clone. With the defaults, gap becomes 1
   * (startOffset), size becomes 1.5 (halfStrokeWidth) and halfSize becomes 0.75.
   */
  public final CeCounterOperation withEdge() {
    CeCounterOperation clone = new CeCounterOperation(this);
    clone.gap = startOffset;
    clone.size = halfStrokeWidth;
    // Computed from the new size set on the line above.
    clone.halfSize = clone.size / 2;
    clone.spread = 3;
    clone.enabled = false;

    return (clone);
  } // withEdge()


  /**
   * When locked, the result is the receiver itself, so callers may get back the same reference.
   */
  public final CeCounterOperation withColor(Color value) {
    if (locked) {
      return (this);
    }
    else {
      CeCounterOperation clone = new CeCounterOperation(this);
      clone.color = value;

      return (clone);
    }
  } // withColor()


  public final CeCounterOperation withShadowColor(Color value) {
    CeCounterOperation clone = new CeCounterOperation(this);
    clone.shadowColor = value;

    return (clone);
  } // withShadowColor()


  public final CeCounterOperation withBlur(int radius) {
    CeCounterOperation clone = new CeCounterOperation(this);
    clone.blurRadius = radius;

    return (clone);
  } // withBlur()


  /**
   * A copy with the stroke width and size multiplied by the factor, e.g. 1.2 turns 3 and 9 into
   * 3.6 and 10.8; the halves follow.
   */
  public final CeCounterOperation scaled(float factor) {
    CeCounterOperation clone = new CeCounterOperation(this);
    clone.strokeWidth = strokeWidth * factor;
    clone.halfStrokeWidth = clone.strokeWidth / 2;
    clone.size = size * factor;
    clone.halfSize = clone.size / 2;

    return (clone);
  } // scaled()


  public final CeCounterOperation copy() {
    return (new CeCounterOperation(this));
  } // copy()


  /**
   * A copy drawn with a shadow of the given colour.
   */
  public final CeCounterOperation withHighlight(Color value) {
    // Unlike withShadowColor, this also turns shadowed on.
    CeCounterOperation clone = new CeCounterOperation(this);
    clone.shadowed = true;
    clone.shadowColor = value;

    return (clone);
  } // withHighlight()


  public final boolean isLocked() {
    return (locked);
  } // isLocked()


  public final boolean isOutlined() {
    return (outlined);
  } // isOutlined()


  public final boolean isShadowed() {
    return (shadowed);
  } // isShadowed()


  public final boolean isFilled() {
    return (filled);
  } // isFilled()


  public final Color getColor() {
    return (color);
  } // getColor()


  public final Color getShadowColor() {
    return (shadowColor);
  } // getShadowColor()


  public final boolean isShown() {
    return (shown);
  } // isShown()


  public final int getAlignment() {
    return (alignment);
  } // getAlignment()


  public final SizeLevel getQuality() {
    return (quality);
  } // getQuality()


  public final Alignment getMode() {
    return (mode);
  } // getMode()

} // CeCounterOperation
