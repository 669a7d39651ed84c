// Stand-in for the Nokia UI API (com.nokia.mid.ui), which no package registry serves:
// a DirectGraphics that draws through the lcdui Graphics it is given, in the colour's RGB;
// like the Nokia one, it leaves the Graphics' own colour as it was.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DirectUtils {
    public static DirectGraphics getDirectGraphics(final Graphics g) {
        return new DirectGraphics() {
            public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
                // The manipulation argument is ignored here, so images draw unflipped and
                // unrotated; Nokia's DirectGraphics applies the flips and rotations it names.
                g.drawImage(img, x, y, anchor);
            }

            public void drawPolygon(int[] xs, int xOff, int[] ys, int yOff, int n, int argb) {
                int old = g.getColor();
                g.setColor(argb & 0xFFFFFF);
                for (int i = 0; i < n; i++) {
                    int j = (i + 1) % n;
                    g.drawLine(xs[xOff + i], ys[yOff + i], xs[xOff + j], ys[yOff + j]);
                }
                g.setColor(old);
            }

            public void fillPolygon(int[] xs, int xOff, int[] ys, int yOff, int n, int argb) {
                int old = g.getColor();
                g.setColor(argb & 0xFFFFFF);
                for (int i = 1; i + 1 < n; i++) {
                    g.fillTriangle(xs[xOff], ys[yOff], xs[xOff + i], ys[yOff + i], xs[xOff + i + 1], ys[yOff + i + 1]);
                }
                g.setColor(old);
            }

            public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argb) {
                drawPolygon(new int[] {x1, x2, x3}, 0, new int[] {y1, y2, y3}, 0, 3, argb);
            }

            public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argb) {
                fillPolygon(new int[] {x1, x2, x3}, 0, new int[] {y1, y2, y3}, 0, 3, argb);
            }
        };
    }
}
