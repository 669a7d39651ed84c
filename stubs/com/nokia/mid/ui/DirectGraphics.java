// Stand-in for the Nokia UI API (com.nokia.mid.ui), which no package registry serves:
// the drawing calls the game makes, done through an lcdui Graphics (see DirectUtils).
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

/**
 * Unlike Nokia's interface, this one has no pixel methods, no setARGBColor and no manipulation
 * constants.
 */
public interface DirectGraphics {
    void drawImage(Image img, int x, int y, int anchor, int manipulation);

    void drawPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor);

    void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor);

    void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor);

    void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor);
}
