package unnamed;

import java.awt.Color;

/**
 * Helpers of the protection table panel for its cell renderer.
 */
final class ProtectionTablePanel {
  private ProtectionTablePanel() {
  }

  /**
   * Rows are striped: even rows keep the given background, odd rows take a slightly darker
   * shade of it.
   */
  static Color rowBackground(Color background, int row) {
    if (row % 2 == 0) {
      return background;
    }
    return new Color(background.getRed() * 15 / 16, background.getGreen() * 15 / 16, background.getBlue() * 15 / 16);
  }
}
