/*
 * Draws a full-screen profile card for one squad member of one club and runs the manager's six-row
 * option menu about that player. paint reads the club and player records through
 * game.gameData.midlet.game, using playerIndex as the club index and squadIndex (baseIndex plus
 * the browsing offset) as the squad slot, and builds a small portrait from drawKit, drawBeard,
 * drawHair and drawStatusIcon in that order. keyPressed changes offset, optionsOpen or optionIndex
 * and then calls repaint, so each change shows up on the next paint. With the menu open, the right
 * soft key passes the highlighted row to applyMeetingEffect for the user's own club or to
 * handleMeetingChoice for any other club; both close the menu, and their outcomes reach the game
 * as inbox entries, morale changes or list updates. The xPoints/yPoints arrays and the fillcolor
 * field are shared scratch state: paint writes them and later code in the same paint reads them.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * A Nokia FullCanvas, so paint owns the whole screen including the soft-key strip. paint therefore
 * draws its own Select/Back/Options labels, and the keys under them arrive as the negative key
 * codes handled in keyPressed.
 */
public class PlayerCanvas extends FullCanvas {

    /**
     * Divisor for the portrait's horizontal offsets. Each x + k / scale term divides before it
     * adds, so with 13 an offset of 150 becomes 11 pixels, 250 becomes 19 and 60 becomes 4.
     */
    int scale = 13;
    /**
     * paint declares a local rowGap starting at 33, which hides this field for the whole of paint.
     */
    int rowGap = 10;
    /**
     * Shared game context: the fonts, the background image, the display and its screens, the
     * wrapText/trimToWordBoundary helpers and the club data reached via gameData.midlet.game.
     */
    FootballCanvas game;
    /**
     * Source of the random rolls in both meeting handlers, including the luck bonus and the
     * two-way reply choice when criticising.
     */
    Random random = new Random();
    int tab = 0;
    /**
     * Indexes game.clubs, so it picks the club whose player is shown, not a player. Values 20 to
     * 31 also pick fixed title-bar colours in paint in place of the club's own colours.
     */
    int playerIndex = -1;
    /**
     * Four-point scratch arrays shared by every rectangle paint fills. Each block overwrites only
     * the coordinates it needs, so the option menu relies on the full-width x values the title bar
     * left behind.
     */
    int[] xPoints;
    int[] yPoints;
    /**
     * Horizontal centre used to centre titles and the healthy-status lines. centerY is height /
     * 13, the vertical centre for the screen title; on a 208-pixel-high screen it is 16, inside
     * the 30-pixel title bar.
     */
    int centerX;
    int centerY;
    /**
     * Switches paint between the profile view (false) and the option menu (true). keyPressed also
     * uses it to gate browsing and menu navigation, and both meeting handlers set it back to
     * false.
     */
    boolean optionsOpen = false;
    /**
     * Highlighted menu row. keyPressed's wrap-around keeps it in 0 to 5, and every profile paint
     * resets it to 0, so a freshly opened menu always starts on the first row.
     */
    int optionIndex = 0;
    /**
     * Position code of the shown player, stored during paint. Its first two characters choose the
     * stats-table columns and are passed to describeRole for the Type row.
     */
    String position = "";
    /**
     * Browsing step added to baseIndex to get squadIndex. The left and right keys change it, and
     * Back with the menu closed resets it to 0.
     */
    int offset = 0;
    /**
     * Squad slot on show, rebuilt at the start of every paint as baseIndex + offset. keyPressed
     * reads the value left by the last paint for its browsing bounds and passes it to the meeting
     * handlers.
     */
    int squadIndex;
    /**
     * Squad slot the canvas was opened on; browsing moves away from it through offset.
     */
    int baseIndex = -1;
    /**
     * Which screen opened this canvas. Back returns to the screen for modes 0 to 4, browsing works
     * only in modes 0 and 1, and the menu opens only in modes 0, 1, 3 and 4.
     */
    int mode = -1;
    /**
     * Set by paint from playerIndex before anything is drawn. fillcolor colours the title bar and,
     * read as a field by drawKit, the lower shirt front; borderColor colours the screen title and
     * the name.
     */
    int fillcolor = -1;
    int borderColor = -1;

    /**
     * The parameter order differs from the field order: i becomes mode, index becomes playerIndex
     * (the club) and n becomes baseIndex. getWidth and getHeight are read here, so centerX and
     * centerY keep the canvas size at construction time.
     */
    public PlayerCanvas(FootballCanvas footballCanvas, int i, int index, int n) {
        game = footballCanvas;
        baseIndex = n;
        playerIndex = index;
        mode = i;
        xPoints = new int[4];
        yPoints = new int[4];
        centerY = getHeight() / 13;
        centerX = getWidth() / 2;
    }

    /**
     * Fills one 12-point hair polygon. The x offsets from x are in 1/scale steps and the y offsets
     * from y are in pixels. Style 1 uses the first shape, every other nonzero style uses the
     * second, and style 0 draws nothing. color is ARGB, so paint's 0x44000000 lays down a
     * translucent dark shape. For x = 7 the first point is 7 + 150 / 13 = 18.
     */
    public void drawHair(Graphics g, int x, int y, int style_indx, int color) {
        // DirectGraphics supplies the polygon fills with an ARGB colour, which lets the portrait
        // shapes be translucent; the plain Graphics calls elsewhere use opaque RGB.
        DirectGraphics graphics = DirectUtils.getDirectGraphics(g);
        int[] xxPoints = new int[12];
        int[] yyPoints = new int[12];
        if (style_indx == 1) {
            xxPoints[0] = x + 150 / scale;
            yyPoints[0] = y + 20;
            xxPoints[1] = x + 200 / scale;
            yyPoints[1] = y + 22;
            xxPoints[2] = x + 160 / scale;
            yyPoints[2] = y + 24;
            xxPoints[3] = x + 140 / scale;
            yyPoints[3] = y + 24;
            xxPoints[4] = x + 100 / scale;
            yyPoints[4] = y + 22;
            xxPoints[5] = x + 150 / scale;
            yyPoints[5] = y + 20;
            xxPoints[6] = x + 150 / scale;
            yyPoints[6] = y + 19;
            xxPoints[7] = x + 220 / scale;
            yyPoints[7] = y + 22;
            xxPoints[8] = x + 170 / scale;
            yyPoints[8] = y + 26;
            xxPoints[9] = x + 110 / scale;
            yyPoints[9] = y + 26;
            xxPoints[10] = x + 80 / scale;
            yyPoints[10] = y + 22;
            xxPoints[11] = x + 150 / scale;
            yyPoints[11] = y + 19;
        } else {
            xxPoints[0] = x + 150 / scale;
            yyPoints[0] = y + 20;
            xxPoints[1] = x + 190 / scale;
            yyPoints[1] = y + 21;
            xxPoints[2] = x + 160 / scale;
            yyPoints[2] = y + 24;
            xxPoints[3] = x + 140 / scale;
            yyPoints[3] = y + 24;
            xxPoints[4] = x + 110 / scale;
            yyPoints[4] = y + 21;
            xxPoints[5] = x + 150 / scale;
            yyPoints[5] = y + 20;
            xxPoints[6] = x + 150 / scale;
            yyPoints[6] = y + 18;
            xxPoints[7] = x + 250 / scale;
            yyPoints[7] = y + 20;
            xxPoints[8] = x + 170 / scale;
            yyPoints[8] = y + 26;
            xxPoints[9] = x + 110 / scale;
            yyPoints[9] = y + 26;
            xxPoints[10] = x + 50 / scale;
            yyPoints[10] = y + 20;
            xxPoints[11] = x + 150 / scale;
            yyPoints[11] = y + 18;
        }

        // Only this test stops style 0 from being drawn, because the else branch above fills the
        // arrays for it too.
        if (style_indx != 0) {
            graphics.fillPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, color);
        }
    }

    /**
     * Draws a beard polygon in color with a translucent grey outline. Styles 1 to 3 place their 15
     * points in 1/scale steps from x, while styles 4 and 5 use whole-pixel offsets from headX.
     * Repeated points collapse, so some shapes have fewer than 15 distinct corners. Style 0 draws
     * nothing, and a style above 5 leaves every point at 0,0.
     */
    public void drawBeard(Graphics g, int x, int y, int style_indx, int color, int headX, int headY) {
        DirectGraphics graphics = DirectUtils.getDirectGraphics(g);
        int[] xxPoints = new int[15];
        int[] yyPoints = new int[15];
        // Styles 1 and 2 share their outline and differ only in the y of points 2 and 3 (12 and 10
        // for style 1, 7 and 7 for style 2).
        if (style_indx == 1) {
            xxPoints[0] = x + 50 / scale;
            yyPoints[0] = y + 14;
            xxPoints[1] = x + 90 / scale;
            yyPoints[1] = y + 8;
            xxPoints[2] = x + 130 / scale;
            yyPoints[2] = y + 12;
            xxPoints[3] = x + 170 / scale;
            yyPoints[3] = y + 10;
            xxPoints[4] = x + 210 / scale;
            yyPoints[4] = y + 8;
            xxPoints[5] = x + 250 / scale;
            yyPoints[5] = y + 14;
            xxPoints[6] = x + 240 / scale;
            yyPoints[6] = y + 6;
            xxPoints[7] = x + 180 / scale;
            yyPoints[7] = y + 4;
            // Points 7 to 12 all repeat the same corner, so this shape really has ten distinct
            // vertices.
            xxPoints[8] = x + 180 / scale;
            yyPoints[8] = y + 4;
            xxPoints[9] = x + 180 / scale;
            yyPoints[9] = y + 4;
            xxPoints[10] = x + 180 / scale;
            yyPoints[10] = y + 4;
            xxPoints[11] = x + 180 / scale;
            yyPoints[11] = y + 4;
            xxPoints[12] = x + 180 / scale;
            yyPoints[12] = y + 4;
            xxPoints[13] = x + 120 / scale;
            yyPoints[13] = y + 4;
            xxPoints[14] = x + 60 / scale;
            yyPoints[14] = y + 6;
        } else if (style_indx == 2) {
            xxPoints[0] = x + 50 / scale;
            yyPoints[0] = y + 14;
            xxPoints[1] = x + 90 / scale;
            yyPoints[1] = y + 8;
            xxPoints[2] = x + 130 / scale;
            yyPoints[2] = y + 7;
            xxPoints[3] = x + 170 / scale;
            yyPoints[3] = y + 7;
            xxPoints[4] = x + 210 / scale;
            yyPoints[4] = y + 8;
            xxPoints[5] = x + 250 / scale;
            yyPoints[5] = y + 14;
            xxPoints[6] = x + 240 / scale;
            yyPoints[6] = y + 6;
            xxPoints[7] = x + 180 / scale;
            yyPoints[7] = y + 4;
            xxPoints[8] = x + 180 / scale;
            yyPoints[8] = y + 4;
            xxPoints[9] = x + 180 / scale;
            yyPoints[9] = y + 4;
            xxPoints[10] = x + 180 / scale;
            yyPoints[10] = y + 4;
            xxPoints[11] = x + 180 / scale;
            yyPoints[11] = y + 4;
            xxPoints[12] = x + 180 / scale;
            yyPoints[12] = y + 4;
            xxPoints[13] = x + 120 / scale;
            yyPoints[13] = y + 4;
            xxPoints[14] = x + 60 / scale;
            yyPoints[14] = y + 6;
        } else if (style_indx == 3) {
            // Style 3 reaches out to 30/scale and 260/scale, wider than the 50 and 250 of styles 1
            // and 2, and its top runs flatter at y + 2.
            xxPoints[0] = x + 50 / scale;
            yyPoints[0] = y + 14;
            xxPoints[1] = x + 90 / scale;
            yyPoints[1] = y + 8;
            xxPoints[2] = x + 130 / scale;
            yyPoints[2] = y + 11;
            xxPoints[3] = x + 170 / scale;
            yyPoints[3] = y + 10;
            xxPoints[4] = x + 210 / scale;
            yyPoints[4] = y + 8;
            xxPoints[5] = x + 250 / scale;
            yyPoints[5] = y + 14;
            xxPoints[6] = x + 260 / scale;
            yyPoints[6] = y + 8;
            xxPoints[7] = x + 250 / scale;
            yyPoints[7] = y + 4;
            xxPoints[8] = x + 250 / scale;
            yyPoints[8] = y + 3;
            xxPoints[9] = x + 180 / scale;
            yyPoints[9] = y + 2;
            xxPoints[10] = x + 150 / scale;
            yyPoints[10] = y + 2;
            xxPoints[11] = x + 120 / scale;
            yyPoints[11] = y + 2;
            xxPoints[12] = x + 50 / scale;
            yyPoints[12] = y + 3;
            xxPoints[13] = x + 50 / scale;
            yyPoints[13] = y + 4;
            xxPoints[14] = x + 30 / scale;
            yyPoints[14] = y + 8;
        } else if (style_indx == 4) {
            // Pixel offsets from headX, so this shape keeps its size whatever scale is. With
            // paint's headX of 2 it spans x 6 to 30, inside the 30-pixel portrait frame at x 2 to
            // 32.
            xxPoints[0] = headX + 7;
            yyPoints[0] = y + 14;
            xxPoints[1] = headX + 10;
            yyPoints[1] = y + 8;
            xxPoints[2] = headX + 13;
            yyPoints[2] = y + 9;
            xxPoints[3] = headX + 17;
            yyPoints[3] = y + 10;
            xxPoints[4] = headX + 21;
            yyPoints[4] = y + 8;
            xxPoints[5] = headX + 26;
            yyPoints[5] = y + 14;
            xxPoints[6] = headX + 23;
            yyPoints[6] = y + 27;
            xxPoints[7] = headX + 28;
            yyPoints[7] = y + 24;
            xxPoints[8] = headX + 27;
            yyPoints[8] = y + 12;
            xxPoints[9] = headX + 23;
            yyPoints[9] = y + 5;
            xxPoints[10] = headX + 15;
            yyPoints[10] = y + 3;
            xxPoints[11] = headX + 7;
            yyPoints[11] = y + 5;
            xxPoints[12] = headX + 4;
            yyPoints[12] = y + 12;
            xxPoints[13] = headX + 5;
            yyPoints[13] = y + 24;
            xxPoints[14] = headX + 9;
            yyPoints[14] = y + 27;
        } else if (style_indx == 5) {
            // Style 5 is two separate pieces. The left piece is filled and outlined here; the same
            // arrays are then overwritten with the right piece, which the common block at the end
            // of the method draws.
            xxPoints[0] = headX + 6;
            yyPoints[0] = y + 14;
            xxPoints[1] = headX + 11;
            yyPoints[1] = y + 9;
            xxPoints[2] = headX + 15;
            yyPoints[2] = y + 9;
            xxPoints[3] = headX + 15;
            yyPoints[3] = y + 9;
            xxPoints[4] = headX + 15;
            yyPoints[4] = y + 9;
            xxPoints[5] = headX + 15;
            yyPoints[5] = y + 9;
            xxPoints[6] = headX + 15;
            yyPoints[6] = y + 9;
            xxPoints[7] = headX + 7;
            yyPoints[7] = y + 6;
            xxPoints[8] = headX + 6;
            yyPoints[8] = y + 14;
            xxPoints[9] = headX + 6;
            yyPoints[9] = y + 14;
            xxPoints[10] = headX + 6;
            yyPoints[10] = y + 14;
            xxPoints[11] = headX + 6;
            yyPoints[11] = y + 14;
            xxPoints[12] = headX + 6;
            yyPoints[12] = y + 14;
            xxPoints[13] = headX + 6;
            yyPoints[13] = y + 14;
            xxPoints[14] = headX + 6;
            yyPoints[14] = y + 14;
            graphics.fillPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, color);
            graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x22555555);
            // Every one of the 15 slots is rewritten, from index 14 down, so no corner of the left
            // piece carries over into the right one.
            xxPoints[14] = headX + 24;
            yyPoints[14] = y + 13;
            xxPoints[13] = headX + 19;
            yyPoints[13] = y + 9;
            xxPoints[12] = headX + 17;
            yyPoints[12] = y + 9;
            xxPoints[11] = headX + 17;
            yyPoints[11] = y + 9;
            xxPoints[10] = headX + 17;
            yyPoints[10] = y + 9;
            xxPoints[9] = headX + 17;
            yyPoints[9] = y + 9;
            xxPoints[8] = headX + 17;
            yyPoints[8] = y + 9;
            xxPoints[7] = headX + 19;
            yyPoints[7] = y + 9;
            xxPoints[6] = headX + 25;
            yyPoints[6] = y + 14;
            xxPoints[5] = headX + 25;
            yyPoints[5] = y + 14;
            xxPoints[4] = headX + 25;
            yyPoints[4] = y + 14;
            xxPoints[3] = headX + 25;
            yyPoints[3] = y + 14;
            xxPoints[2] = headX + 25;
            yyPoints[2] = y + 14;
            xxPoints[1] = headX + 25;
            yyPoints[1] = y + 14;
            xxPoints[0] = headX + 25;
            yyPoints[0] = y + 14;
        }

        // Common draw for styles 1 to 4 and for the second piece of style 5.
        if (style_indx != 0) {
            graphics.fillPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, color);
            graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x22555555);
        }
    }

    /**
     * Draws a small marker over the portrait corner: three white slanted lines and a
     * two-pixel-thick red cross, but only when flag is not -1. paint passes the player's sortKey,
     * the same field the injury text reads as the return day. The colour is left black at the end,
     * so the caller's next plain drawing starts from black.
     */
    public void drawStatusIcon(Graphics g, int x, int y, int flag) {
        DirectUtils.getDirectGraphics(g);
        // White is set before the flag test, so even when nothing is drawn the method changes the
        // colour, ending on black either way.
        g.setColor(255, 255, 255);
        if (flag != -1) {
            g.drawLine(x + 8, y + 12, x + 24, y + 7);
            g.drawLine(x + 8, y + 13, x + 24, y + 8);
            g.drawLine(x + 7, y + 11, x + 23, y + 6);

            g.setColor(255, 0, 0);
            //draw red cross
            g.drawLine(x + 24, y + 5, x + 29, y + 5);
            g.drawLine(x + 24, y + 6, x + 29, y + 6);
            g.drawLine(x + 26, y + 2, x + 26, y + 9);
            g.drawLine(x + 27, y + 2, x + 27, y + 9);

        }
        g.setColor(0, 0, 0);
    }

    /**
     * Paints the portrait frame, its background and the shirt in back-to-front order: each fill
     * covers what earlier fills drew, so moving a block changes which part shows. Frame and
     * background use headX/headY in pixels, and shirt parts use x plus k / scale and y. The lower
     * shirt front reads the fillcolor field, so paint must set fillcolor before calling this.
     */
    public void drawKit(Graphics g, int x, int y, int jCol, int headX, int headY, int styleIndex) {
        // The frame is 30 by 36 pixels from headX, headY; with paint's 2, 33 it covers x 2 to 32
        // and y 33 to 69. The lines use whatever Graphics colour the caller left set.
        DirectGraphics graphics = DirectUtils.getDirectGraphics(g);

        //picture frame
        g.drawLine(headX, headY, headX + 30, headY);
        g.drawLine(headX, headY, headX, headY + 36);
        g.drawLine(headX, headY + 36, headX + 30, headY + 36);
        g.drawLine(headX + 30, headY, headX + 30, headY + 36);
        int[] xx = new int[4];
        int[] yy = new int[4];

//DRAW BGND FOR PICTURE
        xx[0] = headX + 1;
        yy[0] = headY + 1;
        xx[1] = headX + 1;
        yy[1] = headY + 35;
        xx[2] = headX + 30;
        yy[2] = headY + 35;
        xx[3] = headX + 30;
        yy[3] = headY + 1;
        graphics.fillPolygon(xx, 0, yy, 0, xx.length, 0xFF777799);

//shirt back
        xx[0] = x + 60 / scale;
        yy[0] = y + 18;
        xx[1] = x + 60 / scale;
        yy[1] = y + 36;
        xx[2] = x + 240 / scale;
        yy[2] = y + 36;
        xx[3] = x + 240 / scale;
        yy[3] = y + 18;

        graphics.fillPolygon(xx, 0, yy, 0, xx.length, jCol);
        graphics.drawPolygon(xx, 0, yy, 0, xx.length, 0x66C98E42);
        //shirt front
        xx[0] = x + 50 / scale;
        yy[0] = y + 21;
        xx[1] = x + 120 / scale;
        yy[1] = y + 32;
        xx[2] = x + 170 / scale;
        yy[2] = y + 32;
        xx[3] = x + 250 / scale;
        yy[3] = y + 21;
        graphics.fillPolygon(xx, 0, yy, 0, xx.length, 0x21550000);
        //top edge of front
        xx[0] = x + 50 / scale;
        yy[0] = y + 21;
        xx[1] = x + 120 / scale;
        yy[1] = y + 29;
        xx[2] = x + 170 / scale;
        yy[2] = y + 29;
        xx[3] = x + 250 / scale;
        yy[3] = y + 21;
        graphics.fillPolygon(xx, 0, yy, 0, xx.length, 0x66110000);
//Lower edge shirt front
        int[] xxPoints = new int[7];
        int[] yyPoints = new int[7];
        xxPoints[0] = headX + 0;
        yyPoints[0] = headY + 36;
        xxPoints[1] = headX + 0;
        yyPoints[1] = headY + 33;
        xxPoints[2] = x + 50 / scale;
        yyPoints[2] = headY + 27;
        xxPoints[3] = x + 150 / scale;
        yyPoints[3] = headY + 36;
        xxPoints[4] = x + 250 / scale;
        yyPoints[4] = headY + 27;
        xxPoints[5] = headX + 30;
        yyPoints[5] = headY + 33;
        xxPoints[6] = headX + 30;
        yyPoints[6] = headY + 36;
        graphics.fillPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, fillcolor);
        graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x4400FF00);
        //LINE OUTLINING
        xxPoints[0] = headX + 0;
        yyPoints[0] = headY + 36;
        xxPoints[1] = headX + 0;
        yyPoints[1] = headY + 33;
        xxPoints[2] = x + 50 / scale;
        yyPoints[2] = headY + 31;
        xxPoints[3] = x + 150 / scale;
        yyPoints[3] = headY + 36;
        xxPoints[4] = x + 250 / scale;
        yyPoints[4] = headY + 31;
        xxPoints[5] = headX + 30;
        yyPoints[5] = headY + 33;
        xxPoints[6] = headX + 30;
        yyPoints[6] = headY + 36;
        graphics.fillPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x55000000);

        //sleeves START
        //sleeve back extend edge
        xx[0] = x + 60 / scale;
        xx[1] = x + 20 / scale;
        xx[2] = x + 20 / scale;
        xx[3] = x + 60 / scale;
        yy[0] = y + 14;
        yy[1] = y + 13;
        yy[2] = y + 19;
        yy[3] = y + 18;
        graphics.fillPolygon(xx, 0, yy, 0, xx.length, jCol);
        //right sleeve
        xx[0] = x + 240 / scale;
        xx[1] = x + 280 / scale;
        xx[2] = x + 280 / scale;
        xx[3] = x + 240 / scale;
        yy[0] = y + 14;
        yy[1] = y + 13;
        yy[2] = y + 19;
        yy[3] = y + 18;
        graphics.fillPolygon(xx, 0, yy, 0, xx.length, jCol);

        //neck
        int[] neckX = new int[10];
        int[] neckY = new int[10];
        neckX[0] = x + 50 / scale;
        neckY[0] = y + 14;
        neckX[1] = x + 50 / scale;
        neckY[1] = y + 20;
        neckX[2] = x + 110 / scale;
        neckY[2] = y + 26;
        neckX[3] = x + 190 / scale;
        neckY[3] = y + 26;
        neckX[4] = x + 250 / scale;
        neckY[4] = y + 20;
        neckX[5] = x + 250 / scale;
        neckY[5] = y + 14;
        neckX[6] = x + 240 / scale;
        neckY[6] = y + 6;
        neckX[7] = x + 180 / scale;
        neckY[7] = y + 4;
        neckX[8] = x + 120 / scale;
        neckY[8] = y + 4;
        neckX[9] = x + 60 / scale;
        neckY[9] = y + 6;
        graphics.fillPolygon(neckX, 0, neckY, 0, neckX.length, jCol);
        graphics.drawPolygon(neckX, 0, neckY, 0, neckX.length, 0x66C98E42);
//fold along neck BACK
        xx[0] = x + 90 / scale;
        xx[1] = x + 50 / scale;
        xx[2] = x + 50 / scale;
        xx[3] = x + 110 / scale;
        yy[0] = y + 16;
        yy[1] = y + 15;
        yy[2] = y + 22;
        yy[3] = y + 20;
        graphics.fillPolygon(xx, 0, yy, 0, xx.length, 0x22994922);
        //folds along neck FRONT
        xx[0] = x + 210 / scale;
        xx[1] = x + 250 / scale;
        xx[2] = x + 250 / scale;
        xx[3] = x + 190 / scale;
        yy[0] = y + 16;
        yy[1] = y + 15;
        yy[2] = y + 22;
        yy[3] = y + 20;
        graphics.fillPolygon(xx, 0, yy, 0, xx.length, 0x22994922);
//collar front
        xx[0] = x + 60 / scale;
        xx[1] = x + 50 / scale;
        xx[2] = x + 130 / scale;
        xx[3] = x + 110 / scale;
        yy[0] = y + 6;
        yy[1] = y + 20;
        yy[2] = y + 26;
        yy[3] = y + 14;
        graphics.fillPolygon(xx, 0, yy, 0, xx.length, 0x33994922);

//collar back
        xx[0] = x + 240 / scale;
        xx[1] = x + 250 / scale;
        xx[2] = x + 170 / scale;
        xx[3] = x + 190 / scale;
        yy[0] = y + 6;
        yy[1] = y + 20;
        yy[2] = y + 26;
        yy[3] = y + 14;
        graphics.fillPolygon(xx, 0, yy, 0, xx.length, 0x33994922);
//center of front collar- inner
        xx[0] = x + 100 / scale;
        xx[1] = x + 110 / scale;
        xx[2] = x + 120 / scale;
        xx[3] = x + 90 / scale;
        yy[0] = y + 14;
        yy[1] = y + 14;
        yy[2] = y + 15;
        yy[3] = y + 15;
        xx[0] = x + 190 / scale;
        xx[1] = x + 200 / scale;
        xx[2] = x + 210 / scale;
        xx[3] = x + 180 / scale;
        yy[0] = y + 14;
        yy[1] = y + 14;
        yy[2] = y + 15;
        yy[3] = y + 15;
//button of front of collar
//draw threads
        g.setColor(0x985c5d);
        g.drawLine(x + 120 / scale, y + 21, x + 180 / scale, y + 21);
        g.setColor(0xb97a7a);
        g.drawLine(x + 130 / scale, y + 22, x + 170 / scale, y + 22);
        g.setColor(100, 100, 100);

//draw the button
        g.setColor(210, 210, 210);
        g.drawLine(x + 100 / scale, y + 15, x + 120 / scale, y + 15);
        g.setColor(0x16142c);
        g.drawLine(x + 110 / scale, y + 15, x + 110 / scale, y + 15);
//draw the button
        g.setColor(210, 210, 210);
        g.drawLine(x + 180 / scale, y + 15, x + 200 / scale, y + 15);
        g.setColor(22, 22, 44);
        g.drawLine(x + 190 / scale, y + 15, x + 190 / scale, y + 15);
        // Black is restored here; the collar edge lines below take their own ARGB colours through
        // DirectGraphics, so this colour carries on to the caller.
        g.setColor(0, 0, 0);

        //collar edge behind neck
        xxPoints = new int[2];
        yyPoints = new int[2];
        xxPoints[0] = x + 130 / scale;
        yyPoints[0] = y + 24;
        xxPoints[1] = x + 170 / scale;
        yyPoints[1] = y + 24;
        graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x66eeee55);

        //collar edge front neck
        xxPoints[0] = x + 130 / scale;
        yyPoints[0] = y + 6;
        xxPoints[1] = x + 170 / scale;
        yyPoints[1] = y + 6;
        graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x44EE9999);

        //end of collar front
        xxPoints[0] = x + 130 / scale;
        yyPoints[0] = y + 19;
        xxPoints[1] = x + 170 / scale;
        yyPoints[1] = y + 19;
        graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x77000000);

        //base of collar front
        xxPoints[0] = x + 160 / scale;
        yyPoints[0] = y + 14;
        xxPoints[1] = x + 170 / scale;
        yyPoints[1] = y + 19;
        graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x55000000);

        //end of collar back
        xxPoints[0] = x + 140 / scale;
        yyPoints[0] = y + 14;
        xxPoints[1] = x + 130 / scale;
        yyPoints[1] = y + 19;
        graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x55000000);
        //base of collar back
        xxPoints[0] = x + 140 / scale;
        yyPoints[0] = y + 13;
        xxPoints[1] = x + 100 / scale;
        yyPoints[1] = y + 13;
        graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x77000000);
        //end of collar back right
        xxPoints[0] = x + 170 / scale;
        yyPoints[0] = y + 13;
        xxPoints[1] = x + 210 / scale;
        yyPoints[1] = y + 13;
        graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x77000000);
        //base of collar back right
        xxPoints[0] = x + 140 / scale;
        yyPoints[0] = y + 14;
        xxPoints[1] = x + 80 / scale;
        yyPoints[1] = y + 14;
        graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x55000000);
        //base of collar front right
        xxPoints[0] = x + 160 / scale;
        yyPoints[0] = y + 14;
        xxPoints[1] = x + 230 / scale;
        yyPoints[1] = y + 14;
        graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x55000000);

//collar embroid front
        xxPoints[0] = x + 270 / scale;
        yyPoints[0] = y + 17;
        xxPoints[1] = x + 270 / scale;
        yyPoints[1] = y + 14;
        graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x66000000);

//collar embroid back
        xxPoints[0] = x + 30 / scale;
        yyPoints[0] = y + 17;
        xxPoints[1] = x + 30 / scale;
        yyPoints[1] = y + 14;
        graphics.drawPolygon(xxPoints, 0, yyPoints, 0, xxPoints.length, 0x66000000);
    }

    /**
     * Draws either the profile view or, when optionsOpen is set, the option menu. Both start with
     * the background image, a title bar in fillcolor and squadIndex = baseIndex + offset. The menu
     * depends on whether playerIndex is the user's club: a meeting menu for the user's own
     * players, an options menu for other clubs' players. The profile view needs positions to hold
     * at least two characters.
     */
    public void paint(Graphics g) {
        // Colour 24, 69, 135 set here is not used by drawImage; the title-bar lines set their own
        // colours before any plain drawing.
        DirectGraphics graphics = DirectUtils.getDirectGraphics(g);
        g.setColor(24, 69, 135);
        graphics.drawImage(game.footballImage, 0, 0, Graphics.TOP | Graphics.LEFT, 0);

        // Indexes 20 to 31 take hard-coded colour pairs, with 27 to 29 sharing one; any other
        // index reads primaryColour and accentColor from the club record. Player data is still
        // read from clubs[playerIndex] below, so every index used here must exist in the clubs
        // array.
        if (playerIndex == 20) {
            fillcolor = 0xFF1F2597;
            borderColor = 0xFFFFFFFF;
        } else if (playerIndex == 21) {
            fillcolor = 0xFFFFFFFF;
            borderColor = 0xFF000000;
        } else if (playerIndex == 22) {
            fillcolor = 0xFFEF5710;
            borderColor = 0xFF000000;
        } else if (playerIndex == 23) {
            fillcolor = 0xFF1561B9;
            borderColor = 0xFFFFFFFF;
        } else if (playerIndex == 24) {
            fillcolor = 0xFF812935;
            borderColor = 0xFFE4BB4F;
        } else if (playerIndex == 25) {
            fillcolor = 0xFFC50208;
            borderColor = 0xFFF2AB1F;
        } else if (playerIndex == 26) {
            fillcolor = 0xFFF7FF00;
            borderColor = 0xFF004A7B;
        } else if (playerIndex == 27 || playerIndex == 28 || playerIndex == 29) {
            fillcolor = 0xFFFFFFFF;
            borderColor = 0xFFFF0000;
        } else if (playerIndex == 30) {
            fillcolor = 0xFF000066;
            borderColor = 0xFFFFFFFF;
        } else if (playerIndex == 31) {
            fillcolor = 0xFFFFFFFF;
            borderColor = 0xFFA7ABB4;
        } else {
            fillcolor = game.gameData.midlet.game.clubs[playerIndex].primaryColour;
            borderColor = game.gameData.midlet.game.clubs[playerIndex].accentColor;
        }


        //draw team title bar
        yPoints[0] = 0;
        yPoints[1] = 0;
        yPoints[2] = 30;
        yPoints[3] = 30;
        xPoints[0] = 0;
        xPoints[1] = getWidth();
        xPoints[2] = getWidth();
        xPoints[3] = 0;

        graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, fillcolor);
        g.setColor(255, 255, 255);
        g.drawLine(0, 30, getWidth(), 30);
        g.setColor(0, 0, 0);
        g.drawLine(0, 31, getWidth(), 31);
        //title bar border

        g.setColor(0, 0, 0);
        g.drawLine(0, 0, getWidth(), 0);
        g.setColor(255, 255, 255);
        g.drawLine(0, 1, getWidth(), 1);
        g.setColor(255, 255, 255);
        g.drawLine(getWidth() - 1, 1, getWidth() - 1, 29);
        g.setColor(0, 0, 0);
        g.drawLine(getWidth(), 0, getWidth(), 30);
        g.setColor(255, 255, 255);
        g.drawLine(1, 1, 1, 29);
        g.setColor(0, 0, 0);
        g.drawLine(0, 0, 0, 30);


        String displayName = "";
        String clubName = "";
        // squadIndex is rebuilt from baseIndex and offset on every paint, so keyPressed only ever
        // has to change offset.
        squadIndex = baseIndex;
        squadIndex += offset;
        String firstName = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].firstName;
        String surname = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].surname;
        // abbreviateNameBold gets a 174-pixel limit for the profile title. The options text for
        // other clubs uses the full "first surname" string, while the meeting text for the user's
        // own players uses this shortened name.
        int nameWidth = 174;
        displayName = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].abbreviateNameBold(firstName, surname, nameWidth);
        String playerName = firstName + " " + surname;
        // Local rowGap hides the field. It is the running y position, starting at 33 just below
        // the title bar, and grows as each text row is drawn.
        int rowGap = 33;
        if (optionsOpen) {
            //draw backing
            yPoints[0] = 83;
            yPoints[1] = 83;
            yPoints[2] = 139;
            yPoints[3] = 139;
            graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0x7599FF99);
            yPoints[0] = 139;
            yPoints[1] = 139;
            yPoints[2] = 195;
            yPoints[3] = 195;
            graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0x50C5CE10);
            g.setColor(borderColor);
            g.setFont(game.menuFont);
            // Other clubs' players get the Player Options menu and the user's own players the
            // Player Meeting menu. Both have six rows, and keyPressed maps them to the same
            // optionIndex values 0 to 5.
            if (playerIndex != game.gameData.midlet.game.userClub) {
                // Centred on centerX by taking half the measured width; y is centerY minus half
                // the font height, so the text's middle sits on centerY.
                g.drawString("Player Options", centerX - (game.menuFont.stringWidth("Player Options")) / 2, (centerY) - (game.menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
                g.setColor(0, 0, 0);
                g.setFont(game.headingFont);
                // Select is right-aligned by drawing at the screen width minus its text width.
                // Back uses a RIGHT anchor at x equal to its own width, which puts its left edge
                // at 0. Both are placed 3 pixels below a strict bottom alignment.
                g.drawString("Select", ((getWidth())) - (game.headingFont.stringWidth("Select")), (getHeight()) - (game.headingFont.getHeight()) + 3, Graphics.TOP | Graphics.LEFT);
                g.drawString("Back", (game.headingFont.stringWidth("Back")), (getHeight()) - (game.headingFont.getHeight()) + 3, Graphics.TOP | Graphics.RIGHT);
                String newsMessage = game.gameData.midlet.game.clubs[playerIndex].name + "'s " + playerName + " has caught your attention. What do you wish to do next?";
                String fourth = " ";
                String fifth = "";
                int startIndex = 0;
                int endIndex = newsMessage.length();
                // Wrap width in pixels for the intro text, measured with menuFont.
                int maxWidth = 145;

                // Word-wraps newsMessage to maxWidth, one line per pass at rowGap, 12 pixels
                // apart. endIndex tracks the remaining text length, so substring(fourth.length(),
                // endIndex) keeps the rest. When the rest fits, fifth is set to "|", a
                // one-character marker for the last line; otherwise wrapText cuts a line and
                // trimToWordBoundary adjusts it against the remainder. The non-empty starting
                // value of fourth forces the first pass.
                do {
                    if (fourth.length() != 0) {
                        if (game.menuFont.stringWidth(newsMessage) < maxWidth) {
                            fourth = newsMessage;
                            fifth = "|";
                        } else {
                            fourth = game.wrapText(newsMessage, maxWidth);
                            fifth = newsMessage.substring(fourth.length(), endIndex);
                        }
                        // Last line: a leading space left by the previous cut is dropped before
                        // drawing. endIndex then falls by the shortened length, so a stripped
                        // space leaves it at 1, which is why the loop runs only while endIndex >
                        // 1. For " abc", endIndex 4 minus 3 leaves 1 and the loop stops.
                        if (fifth.length() < 2) {
                            startIndex = fourth.length();
                            if ((fourth.substring(0, 1).compareTo(" ")) == 0) {
                                fourth = fourth.substring(1, startIndex);
                            }
                            g.drawString(fourth, 5, rowGap, Graphics.TOP | Graphics.LEFT);
                        } else {
                            // trimToWordBoundary may shorten the line, and the message is cut by
                            // the trimmed length, so the next pass starts exactly where the drawn
                            // text ended.
                            fourth = game.trimToWordBoundary(fourth, fifth);
                            g.drawString(fourth, 5, rowGap, Graphics.TOP | Graphics.LEFT);
                            newsMessage = newsMessage.substring(fourth.length(), endIndex);
                        }
                        endIndex -= fourth.length();
                        // Lines fall at 33, 45, 57 and 69, so up to four intro lines stay above
                        // the menu backing at 83.
                        rowGap += 12;
                    } else {
                        // If a pass leaves fourth empty, this branch ends the loop instead of
                        // letting it repeat without progress.
                        endIndex = 0;
                    }
                } while (endIndex > 1);

                g.setFont(game.smallFont);
                g.setColor(24, 69, 135);

//highlight the selected option
                int highlightTop = 85;
                if (optionIndex == 0) {
                    yPoints[0] = highlightTop - 2 + 14;
                    yPoints[1] = highlightTop - 2 + 14;
                    yPoints[2] = highlightTop - 2;
                    yPoints[3] = highlightTop - 2;
                    graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFFFACFAF);

                } else if (optionIndex == 1) {
                    yPoints[0] = highlightTop + 12 + 14;
                    yPoints[1] = highlightTop + 12 + 14;
                    yPoints[2] = highlightTop + 12;
                    yPoints[3] = highlightTop + 12;
                    graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFFFACFAF);

                } else if (optionIndex == 2) {
                    yPoints[0] = highlightTop + 26 + 26;
                    yPoints[1] = highlightTop + 26 + 26;
                    yPoints[2] = highlightTop + 26;
                    yPoints[3] = highlightTop + 26;
                    graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFFFACFAF);

                } else if (optionIndex == 3) {
                    yPoints[0] = highlightTop + 54 + 14;
                    yPoints[1] = highlightTop + 54 + 14;
                    yPoints[2] = highlightTop + 54;
                    yPoints[3] = highlightTop + 54;
                    graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFFFACFAF);

                } else if (optionIndex == 4) {
                    yPoints[0] = highlightTop + 68 + 14;
                    yPoints[1] = highlightTop + 68 + 14;
                    yPoints[2] = highlightTop + 68;
                    yPoints[3] = highlightTop + 68;
                    graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFFFACFAF);

                } else {
                    yPoints[0] = highlightTop + 84 + 26;
                    yPoints[1] = highlightTop + 84 + 26;
                    yPoints[2] = highlightTop + 84;
                    yPoints[3] = highlightTop + 84;
                    graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFFFACFAF);

                }
                // Option text starts at y 85. Steps of 12 join the two lines of one option and
                // steps of 14 or 16 start the next one, giving rows at 85, 99, 113/125, 141, 155
                // and 169/181, each inside its highlight band. The order matches optionIndex 0 to
                // 5 in handleMeetingChoice.
                rowGap = 85;
                g.drawString("->Place player on your shortlist.", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 14;
                g.drawString("->Publicly praise the player.", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 14;
                g.drawString("->Tell your chairman that you are", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 12;
                g.drawString("interested in signing this player.", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 16;
                g.drawString("->Ask him to throw his next game.", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 14;
                g.drawString("->Publicly criticise the player.", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 14;
                g.drawString("->Ask the player if he would like", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 12;
                g.drawString("to become part of your revolution.", 3, rowGap, Graphics.TOP | Graphics.LEFT);



                // Frame around the menu area from y 83 to 195 in black.
                g.setColor(0, 0, 0);
                g.drawLine(1, 83, 1, 195);
                g.drawLine(getWidth() - 1, 83, getWidth() - 1, 195);
                g.drawLine(1, 83, getWidth() - 1, 83);
                g.drawLine(1, 195, getWidth() - 1, 195);
                // Local offset hides the field of the same name, so the browsing offset is left
                // untouched. The loop draws a dashed divider at y 138: 21 six-pixel dashes every 9
                // pixels, the last running from x 181 to 186.
                int offset = 1;
                for (int i = 1; i < 190; i += 9) {
                    g.drawLine(offset, 138, offset + 5, 138);
                    offset += 9;
                }

            } else {
                // Meeting menu for the user's own player; its six rows are carried out by
                // applyMeetingEffect.
                g.drawString("Player Meeting", centerX - (game.menuFont.stringWidth("Player Meeting")) / 2, (centerY) - (game.menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
                g.setColor(0, 0, 0);
                g.setFont(game.headingFont);
                g.drawString("Select", ((getWidth())) - (game.headingFont.stringWidth("Select")), (getHeight()) - (game.headingFont.getHeight()) + 3, Graphics.TOP | Graphics.LEFT);
                g.drawString("Back", (game.headingFont.stringWidth("Back")), (getHeight()) - (game.headingFont.getHeight()) + 3, Graphics.TOP | Graphics.RIGHT);

                // This intro uses the abbreviated displayName, so it is shorter than the other
                // club's version that names the full player.
                String newsMessage = "You have summoned " + displayName + " into your office, what do you wish to discuss with him?";
                String fourth = " ";
                String fifth = "";
                int startIndex = 0;
                int endIndex = newsMessage.length();
                int maxWidth = 145;

                do {
                    if (fourth.length() != 0) {
                        if (game.menuFont.stringWidth(newsMessage) < maxWidth) {
                            fourth = newsMessage;
                            fifth = "|";
                        } else {
                            fourth = game.wrapText(newsMessage, maxWidth);
                            fifth = newsMessage.substring(fourth.length(), endIndex);
                        }
                        if (fifth.length() < 2) {
                            startIndex = fourth.length();

                            if ((fourth.substring(0, 1).compareTo(" ")) == 0) {
                                fourth = fourth.substring(1, startIndex);
                            }
                            g.drawString(fourth, 5, rowGap, Graphics.TOP | Graphics.LEFT);
                        } else {
                            fourth = game.trimToWordBoundary(fourth, fifth);
                            g.drawString(fourth, 5, rowGap, Graphics.TOP | Graphics.LEFT);
                            newsMessage = newsMessage.substring(fourth.length(), endIndex);
                        }
                        endIndex -= fourth.length();
                        rowGap += 12;
                    } else {
                        endIndex = 0;
                    }
                } while (endIndex > 1);

                g.setFont(game.smallFont);
                g.setColor(24, 69, 135);

//highlight the selected option
                int highlightTop = 85;
                if (optionIndex == 0) {
                    yPoints[0] = highlightTop - 2 + 14;
                    yPoints[1] = highlightTop - 2 + 14;
                    yPoints[2] = highlightTop - 2;
                    yPoints[3] = highlightTop - 2;
                    graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFFFACFAF);

                } else if (optionIndex == 1) {
                    yPoints[0] = highlightTop + 12 + 14;
                    yPoints[1] = highlightTop + 12 + 14;
                    yPoints[2] = highlightTop + 12;
                    yPoints[3] = highlightTop + 12;
                    graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFFFACFAF);

                } else if (optionIndex == 2) {
                    yPoints[0] = highlightTop + 26 + 26;
                    yPoints[1] = highlightTop + 26 + 26;
                    yPoints[2] = highlightTop + 26;
                    yPoints[3] = highlightTop + 26;
                    graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFFFACFAF);

                } else if (optionIndex == 3) {
                    yPoints[0] = highlightTop + 54 + 14;
                    yPoints[1] = highlightTop + 54 + 14;
                    yPoints[2] = highlightTop + 54;
                    yPoints[3] = highlightTop + 54;
                    graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFFFACFAF);

                } else if (optionIndex == 4) {
                    yPoints[0] = highlightTop + 68 + 14;
                    yPoints[1] = highlightTop + 68 + 14;
                    yPoints[2] = highlightTop + 68;
                    yPoints[3] = highlightTop + 68;
                    graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFFFACFAF);

                } else {
                    yPoints[0] = highlightTop + 84 + 26;
                    yPoints[1] = highlightTop + 84 + 26;
                    yPoints[2] = highlightTop + 84;
                    yPoints[3] = highlightTop + 84;
                    graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFFFACFAF);

                }

                // Same row layout and y positions as the other menu, so the highlight bands above
                // fit both.
                rowGap = 85;
                g.drawString("->Praise him for his performances.", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 14;
                g.drawString("->Make him your new captain.", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 14;
                g.drawString("->Tell him he is coming out on the", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 12;
                g.drawString("town with you tonight.", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 16;
                g.drawString("->Fine him for his performances.", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 14;

                // isSelected marks a transfer-listed player. applyMeetingEffect option 4 sets and
                // clears it, and this row's wording follows it, offering removal when it is set.
                if (!game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].isSelected) {
                    g.drawString("->Inform him he is transfer listed.", 3, rowGap, Graphics.TOP | Graphics.LEFT);

                } else {
                    g.drawString("->Remove him from transfer list.", 3, rowGap, Graphics.TOP | Graphics.LEFT);

                }
                rowGap += 14;

                g.drawString("->If his football doesn't improve", 3, rowGap, Graphics.TOP | Graphics.LEFT);
                rowGap += 12;
                g.drawString("within 3 games, he's out the door.", 3, rowGap, Graphics.TOP | Graphics.LEFT);

                g.setColor(0, 0, 0);
                g.drawLine(1, 83, 1, 195);
                g.drawLine(getWidth() - 1, 83, getWidth() - 1, 195);
                g.drawLine(1, 83, getWidth() - 1, 83);
                g.drawLine(1, 195, getWidth() - 1, 195);
                int offset = 1;
                for (int i = 1; i < 190; i += 9) {
                    g.drawLine(offset, 138, offset + 5, 138);
                    offset += 9;
                }
            }

        } else {
            // Profile view. optionIndex is reset on every profile paint, so the menu always opens
            // on its first row.
            optionIndex = 0;
            //draw backing
            g.setColor(borderColor);
            // Backing band from height/4 + 102 to height/4 + 143, inset 2 pixels from each side;
            // on a 208-pixel screen that is y 154 to 195, the same area as the status box.
            xPoints[0] = 2;
            xPoints[1] = getWidth() - 2;
            xPoints[2] = getWidth() - 2;
            xPoints[3] = 2;
            yPoints[0] = getHeight() / 4 + 102;
            yPoints[1] = getHeight() / 4 + 102;
            yPoints[2] = getHeight() / 4 + 143;
            yPoints[3] = getHeight() / 4 + 143;
            graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0x7599FF99);
            g.setFont(game.menuFont);
            // The player's name in borderColor, centred the same way as the menu titles.
            g.drawString(displayName, centerX - (game.menuFont.stringWidth(displayName)) / 2, (centerY) - (game.menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

            g.setColor(0, 0, 0);
            // The Browse hint appears only in modes 0 and 1, the same modes in which keyPressed
            // lets the left and right keys browse.
            if (mode == 0 || mode == 1) {
                g.setFont(game.smallFont);
                g.drawString("<-Browse->", (getWidth() / 2) - (game.smallFont.stringWidth("<-Browse->")) / 2, (getHeight()) - (game.smallFont.getHeight()) + 3, Graphics.TOP | Graphics.LEFT);


            }
            g.setFont(game.headingFont);
            // Right soft-key label: Meeting for the user's own players outside mode 2, Options for
            // other clubs' players; the user's own player in mode 2 gets no label.
            if (playerIndex == game.gameData.midlet.game.userClub && mode != 2) {
                g.drawString("Meeting", ((getWidth())) - (game.headingFont.stringWidth("Meeting")), (getHeight()) - (game.headingFont.getHeight()) + 3, Graphics.TOP | Graphics.LEFT);

            } else if (playerIndex != game.gameData.midlet.game.userClub) {
                g.drawString("Options", ((getWidth())) - (game.headingFont.stringWidth("Options")), (getHeight()) - (game.headingFont.getHeight()) + 3, Graphics.TOP | Graphics.LEFT);

            }
            g.drawString("Back", (game.headingFont.stringWidth("Back")), (getHeight()) - (game.headingFont.getHeight()) + 3, Graphics.TOP | Graphics.RIGHT);
            g.setColor(24, 69, 135);


            // temp holds the y of the stats table rows and later of the status box lines.
            int temp;
            String soka = "";
            // A shirtNumber of 0 skips the portrait. Otherwise its decimal digits encode the
            // portrait: digit 1 picks jCol, 2 the beard colour, 3 the beard style, 4 the hairstyle
            // and 5 a value passed to drawKit. Any nonzero value needs at least five digits and no
            // minus sign, or substring or parseInt throws. For 12345: jCol 0xFFFFEAA6, beard
            // colour 0xFF2C2905, beard style 3, hairstyle 4.
            if (game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].shirtNumber != 0) {


                String number = "";
                number = "" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].shirtNumber;
                int kitPattern = Integer.parseInt(number.substring(0, 1));
                int textClr = Integer.parseInt(number.substring(1, 2));
                int beardIndx = Integer.parseInt(number.substring(2, 3));
                int hairstyle = Integer.parseInt(number.substring(3, 4));
                int hairclr = Integer.parseInt(number.substring(4, 5));
                int jCol = 0xFFFFEAA6;
                int textCol = 0xFFFFEAA6;

                // A digit of 0 falls to the last branch, which gives the same colour as 7.
                if (1 == kitPattern) {
                    jCol = 0xFFFFEAA6;
                } else if (2 == kitPattern) {
                    jCol = 0xFFD0B883;
                } else if (3 == kitPattern) {
                    jCol = 0xFFD0AB83;
                } else if (4 == kitPattern) {
                    jCol = 0xFFEAB081;
                } else if (5 == kitPattern) {
                    jCol = 0xFFC98E42;
                } else if (6 == kitPattern) {
                    jCol = 0xFFB1762B;
                } else if (7 == kitPattern) {
                    jCol = 0xFF8B5C20;
                } else if (8 == kitPattern) {
                    jCol = 0xFF815217;
                } else if (9 == kitPattern) {
                    jCol = 0xFF764910;
                } else {
                    jCol = 0xFF8B5C20;
                }

//beardcolour
                if (1 == textClr) {
                    textCol = 0xFFFAF078;
                } else if (2 == textClr) {
                    textCol = 0xFF2C2905;
                } else if (3 == textClr) {
                    textCol = 0xFF8B5C20;
                } else if (4 == textClr) {
                    textCol = 0xFF57350B;
                } else if (5 == textClr) {
                    textCol = 0xFFF1740F;
                } else if (6 == textClr) {
                    textCol = 0xFFE2D85E;
                } else if (7 == textClr) {
                    textCol = 0xFFE7E3B4;
                } else if (8 == textClr) {
                    textCol = 0xFFBA5B0E;
                } else if (9 == textClr) {
                    textCol = 0xFFC98E42;
                } else {
                    textCol = 0xff0000FF;
                }

                // Order matters: the kit first, then the beard over it, then the translucent hair,
                // then the marker on top. The scaled shapes share the origin 7,33 and the frame
                // and marker use 2,33.
                drawKit(g, 7, 33, jCol, 2, 33, hairclr);
                drawBeard(g, 7, 33, beardIndx, textCol, 2, 33);
                drawHair(g, 7, 33, hairstyle, 0x44000000);
                drawStatusIcon(g, 2, 33, game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].sortKey);

            }
            // Info rows beside the portrait start at x 34 (3 + 31), just past the frame's right
            // edge at 32, and at rowGap 33. Each label is drawn in headingFont and its value in
            // smallFont, and rowOffset adds the measured widths so each piece follows the last.
            g.setFont(game.headingFont);
            g.drawString("Age:", 3 + 31, rowGap, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            // The age starts 1 pixel after the Age: label; the comma, a 5-pixel gap and Pos: then
            // follow from the measured age width.
            int rowOffset = 1 + game.headingFont.stringWidth("Age:");
            int age = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].age;
            soka = "" + age;
            g.drawString("" + age, 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.headingFont);
            rowOffset += game.smallFont.stringWidth(soka);
            g.drawString(",", 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            rowOffset += 5;
            g.drawString("Pos:", 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            rowOffset += 1 + game.headingFont.stringWidth("Pos:");
            // position is stored in the field here; the later substring(0, 2) calls need it to
            // hold at least two characters.
            position = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].positions;
            soka = position;

            g.setFont(game.smallFont);
            g.drawString(position, 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.headingFont);
            rowOffset += game.smallFont.stringWidth(position);
            g.drawString(",", 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            rowOffset += 1 + game.headingFont.stringWidth(",");
            g.drawString("Abl:", 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            rowOffset += 1 + game.headingFont.stringWidth("Abl:");
            g.setFont(game.smallFont);
            int ability = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].ability;
            g.drawString("" + ability, 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);


            g.setFont(game.headingFont);
            // Second info row, 12 pixels lower, with rowOffset reset so it starts again at x 34.
            rowGap += 12;
            rowOffset = 0;
            g.drawString("Nationality:", 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += 1 + game.headingFont.stringWidth("Nationality:");
            String nationality = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].nationality;
            g.drawString(nationality, 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth(nationality);
            g.setFont(game.headingFont);
            g.drawString(",", 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            int value = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].marketValue;
            // formatMillions turns the marketValue number into the text shown after Val:.
            String fee = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].formatMillions(value);
            rowOffset += 1 + game.headingFont.stringWidth(",");
            g.drawString("Val:", 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += 1 + game.headingFont.stringWidth("Val:");
            g.drawString(fee, 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);

            rowGap += 12;
            rowOffset = 0;
            g.setFont(game.headingFont);
            g.drawString("Morale:", 3 + 31 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            // Here the 31 is folded into rowOffset (32 + label width) and the x adds only 3, which
            // gives 35 plus the label width, the same x the other rows use for their values.
            rowOffset += 32 + game.headingFont.stringWidth("Morale:");
            g.drawString(game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].describeMorale(), 3 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);



            rowGap += 12;
            // Separator line across the width 2 pixels below the next row position, closing the
            // block beside the portrait.
            g.drawLine(2, rowGap + 2, getWidth() - 2, rowGap + 2);

            g.setColor(0, 0, 0);


            // Rows below the portrait start at x 3, each 12 pixels lower than the last.
            rowGap += 5;
            rowOffset = 0;
            g.setFont(game.headingFont);
            g.drawString("Type:", 3 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += 2 + game.headingFont.stringWidth("Type:");
            // Type row: describeRole receives the player's wage field and the two-letter position
            // prefix.
            int lastType = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].wage;

            g.drawString(game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].describeRole(lastType, position.substring(0, 2)), 3 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);

            rowGap += 12;
            rowOffset = 0;
            g.setFont(game.headingFont);
            g.drawString("Bans:", 3 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += game.headingFont.stringWidth("Bans:");
            // getSuspensionText supplies the Bans text right after the label.
            g.drawString(game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].getSuspensionText(), 3 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);

            rowGap += 12;
            rowOffset = 0;
            g.setFont(game.headingFont);
            g.drawString("Media:", 3 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += 3 + game.headingFont.stringWidth("Media:");
            // Media and Fans rows: a description plus a dash, then the percentage in red below 50
            // and in green from 50 up; mediaProfile 49 shows red, 50 green.
            soka = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].describeMediaProfile() + "-";
            g.drawString(soka, 3 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth(soka);
            if (game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].mediaProfile < 50) {
                g.setColor(0xffff0000);
            } else {
                g.setColor(0xFF339933);
            }
            g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].mediaProfile + "%", 3 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            // Colour goes back to black so the Fans label is not drawn in red or green.
            g.setColor(0xff000000);

            rowGap += 12;
            rowOffset = 0;
            g.setFont(game.headingFont);
            g.drawString("Fans:", 3 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += 3 + game.headingFont.stringWidth("Fans:");
            soka = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].describeFanSupport() + "-";
            g.drawString(soka, 3 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth(soka);
            if (game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].fanSupport < 50) {
                g.setColor(0xffff0000);
            } else {
                g.setColor(0xFF339933);
            }
            g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].fanSupport + "%", 3 + rowOffset, rowGap, Graphics.TOP | Graphics.LEFT);


            rowGap += 12;
            // The Fans percentage keeps its red or green until this blue reset.
            g.setColor(24, 69, 135);
            g.drawLine(2, rowGap + 1, getWidth() - 2, rowGap + 1);


            //stats table header
            int pipeWidth = game.smallFont.stringWidth("|");
            yPoints[0] = rowGap + 4;
            yPoints[1] = rowGap + 4;
            yPoints[2] = rowGap + 17;
            yPoints[3] = rowGap + 17;
            xPoints[0] = 2;
            xPoints[1] = getWidth() - 1;
            xPoints[2] = getWidth() - 1;
            xPoints[3] = 2;
            graphics.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, 0xFF184587);
            g.setColor(255, 255, 255);

            temp = rowGap + 5;
            g.setFont(game.smallFont);
            g.drawString("Pla", 3, temp, Graphics.TOP | Graphics.LEFT);
            // Pla runs from x 3, so the first pipe sits at its width + 4, one pixel past the
            // label's end.
            rowOffset = game.smallFont.stringWidth("Pla") + 4;
            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            // compareTo returning 0 means the two-letter prefix equals the text exactly; case and
            // spelling must match.
            if (position.substring(0, 2).compareTo("GK") == 0) {
                g.drawString("Con", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                rowOffset += game.smallFont.stringWidth("Con");
                g.setFont(game.smallFont);
                g.drawString("|", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                g.setFont(game.smallFont);
                rowOffset += pipeWidth;
                g.drawString("Gls", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                rowOffset += game.smallFont.stringWidth("Gls");
            } else if (position.substring(0, 2).compareTo("LB") == 0 || position.substring(0, 2).compareTo("RB") == 0 || position.substring(0, 2).compareTo("CB") == 0) {
                g.drawString("LGT", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                rowOffset += game.smallFont.stringWidth("LGT");
                g.setFont(game.smallFont);
                g.drawString("|", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                g.setFont(game.smallFont);
                rowOffset += pipeWidth;
                g.drawString("Gls", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                rowOffset += game.smallFont.stringWidth("Gls");
            } else {
                // This branch shifts Gls 1 pixel right and adds 2 pixels after it; the value row
                // below adds the same 2 so its columns stay aligned.
                g.drawString("Gls", rowOffset + 1, temp, Graphics.TOP | Graphics.LEFT);
                rowOffset += game.smallFont.stringWidth("Gls");
                rowOffset += 2;
                g.setFont(game.smallFont);
                g.drawString("|", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                g.setFont(game.smallFont);
                rowOffset += pipeWidth;
                g.drawString("Ass", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                rowOffset += game.smallFont.stringWidth("Ass");
            }

            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            g.drawString("MoM", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("MoM");
            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            g.drawString("DoM", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("DoM");
            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            g.drawString("Yel", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("Yel");
            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            g.drawString("Red", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("Red");
            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp, Graphics.TOP | Graphics.LEFT);

            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            g.drawString("Frm", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("Frm");
            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            g.drawString("Avg", rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("Avg");
            g.setFont(game.smallFont);

            //stats table values
            temp += 14;
            // Starting at 3 and adding the Pla width plus 1 puts the first pipe at width + 4, the
            // same x as in the header.
            rowOffset = 3;
            g.setColor(0xFF184587);
            g.setFont(game.smallFont);
            g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].matchesPlayed, 3, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("Pla");
            rowOffset++;
            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp - 1, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            if (position.substring(0, 2).compareTo("GK") == 0) {
                rowOffset += pipeWidth;
                g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].cleanSheets, rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                rowOffset += game.smallFont.stringWidth("Con");
                g.setFont(game.smallFont);
                g.drawString("|", rowOffset, temp - 1, Graphics.TOP | Graphics.LEFT);
                g.setFont(game.smallFont);
                rowOffset += pipeWidth;
                g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].assists, rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                rowOffset += game.smallFont.stringWidth("Gls");
            } else if (position.substring(0, 2).compareTo("LB") == 0 || position.substring(0, 2).compareTo("RB") == 0 || position.substring(0, 2).compareTo("CB") == 0) {
                rowOffset += pipeWidth;
                g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].passes, rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                rowOffset += game.smallFont.stringWidth("LGT");
                g.setFont(game.smallFont);
                g.drawString("|", rowOffset, temp - 1, Graphics.TOP | Graphics.LEFT);
                g.setFont(game.smallFont);
                rowOffset += pipeWidth;
                g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].assists, rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                rowOffset += game.smallFont.stringWidth("Gls");
            } else {
                rowOffset += pipeWidth;
                g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].assists, rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                rowOffset += game.smallFont.stringWidth("Gls");
                rowOffset += 2;
                g.setFont(game.smallFont);
                g.drawString("|", rowOffset, temp - 1, Graphics.TOP | Graphics.LEFT);
                g.setFont(game.smallFont);
                rowOffset += pipeWidth;
                g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].shots, rowOffset, temp, Graphics.TOP | Graphics.LEFT);
                rowOffset += game.smallFont.stringWidth("Ass");
            }


            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp - 1, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].gamesStarted, rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("MoM");
            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp - 1, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].timesSubbed, rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("DoM");
            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp - 1, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].yellowCards, rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("Yel");
            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp - 1, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].goals, rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("Red");
            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp - 1, Graphics.TOP | Graphics.LEFT);

            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].getFormText(), rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("Frm");
            g.setFont(game.smallFont);
            g.drawString("|", rowOffset, temp - 1, Graphics.TOP | Graphics.LEFT);
            g.setFont(game.smallFont);
            rowOffset += pipeWidth;
            g.drawString("" + game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].formatAverageRating(), rowOffset, temp, Graphics.TOP | Graphics.LEFT);
            rowOffset += game.smallFont.stringWidth("Avg");
            g.setFont(game.smallFont);
            g.setColor(0, 0, 0);

            //status box
            String address = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].summary;
            temp = 156;
            g.drawLine(3 - 2, temp - 2, getWidth() - (3 - 1), temp - 2);
            g.drawLine(3 - 2, temp - 2, 3 - 2, 195);
            g.drawLine(getWidth() - (3 - 1), temp - 2, getWidth() - (3 - 1), 195);
            g.drawLine(3 - 2, 195, getWidth() - (3 - 1), 195);

            if (address.length() == 0) {
                if (game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].getConditionFlag(5)) {
                    g.setFont(game.headingFont);
                    g.drawString("Bid made by:", 3, temp, Graphics.TOP | Graphics.LEFT);
                    rowOffset = 3 + 2 + game.smallFont.stringWidth("Bid made by: ");
                    g.setFont(game.smallFont);
                    int counter = 0;
                    // Lists each club index below 20 for which hasTrait is true, one 12-pixel row
                    // each, and shows the user's own club as Continental Team. Setting i to 20
                    // after club 3 ends the loop, so once club 3 is listed, clubs 4 to 19 are not.
                    for (int i = 0; i < 20; i++) {
                        if (game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].hasTrait(i)) {
                            counter++;
                            if (i != game.gameData.midlet.game.userClub) {
                                g.drawString("" + game.gameData.midlet.game.clubs[i].shortName, rowOffset + 10, temp, Graphics.TOP | Graphics.LEFT);
                            } else {
                                g.drawString("Continental Team", rowOffset + 10, temp, Graphics.TOP | Graphics.LEFT);
                            }
                            temp += 12;
                            if (i == 3) {
                                i = 20;
                            }
                        }
                    }
                } else if (game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].getConditionFlag(2)) {
                    g.setFont(game.headingFont);
                    g.drawString("Interested:", 3, temp, Graphics.TOP | Graphics.LEFT);
                    rowOffset = 3 + 2 + game.smallFont.stringWidth("Interested:");
                    g.setFont(game.smallFont);
                    int counter = 0;
                    // Same list for hasTraitFlag, but every club is shown by its shortName with no
                    // special case for the user's club; club 3 again ends the loop.
                    for (int i = 0; i < 20; i++) {
                        if (game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].hasTraitFlag(i)) {
                            counter++;
                            g.drawString("" + game.gameData.midlet.game.clubs[i].shortName, rowOffset + 10, temp, Graphics.TOP | Graphics.LEFT);
                            temp += 12;
                            if (i == 3) {
                                i = 20;
                            }
                        }
                    }
                } else {
                    // No injury and no transfer interest: three fixed lines at 156, 168 and 181,
                    // the last two centred on centerX.
                    g.setFont(game.headingFont);

                    g.drawString("Fitness:", 3 + 10, temp, Graphics.TOP | Graphics.LEFT);
                    rowOffset = 3 + game.headingFont.stringWidth("Fitness:");
                    g.setFont(game.smallFont);
                    g.drawString("Clean bill of health.", 3 + rowOffset + 10, temp, Graphics.TOP | Graphics.LEFT);
                    temp += 12;
                    g.drawString("Hoping for a successful season.", centerX - (game.smallFont.stringWidth("Hoping for a successful season.")) / 2, temp, Graphics.TOP | Graphics.LEFT);
                    temp += 13;
                    g.drawString("100% match fit.", centerX - (game.smallFont.stringWidth("100% match fit.")) / 2, temp, Graphics.TOP | Graphics.LEFT);
                }
            } else {
                // sortKey is read as the day the player returns, and days left = sortKey -
                // getDay() + 1. sortKey 110 on day 100 gives 11, which falls in 7 to 12 and reads
                // 1 week; sortKey 103 gives 4, which matches no band and reads 4 days. Results of
                // 2 to 6, 275 and up, and 0 or less all fall through to the day count.
                int days = game.gameData.midlet.game.getDay();
                int rowOffset2 = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].sortKey - days;
                rowOffset2++;

                g.setFont(game.headingFont);
                g.drawString("Fitness:", 3, temp, Graphics.TOP | Graphics.LEFT);
                String injuryMessage = "suffering from a " + address;
                // Exactly 1 means the return day is today's day + 0, reported as tomorrow.
                if (rowOffset2 == 1) {
                    injuryMessage += ", expected back at training tomorrow.";
                } else if ((rowOffset2 >= 7) && (rowOffset2 < 13)) {
                    injuryMessage += ", expected back at training in 1 week.";
                } else if ((rowOffset2 >= 13) && (rowOffset2 < 20)) {
                    injuryMessage += ", expected back at training in 2 weeks.";
                } else if ((rowOffset2 >= 20) && (rowOffset2 < 27)) {
                    injuryMessage += ", expected back at training in 3 weeks.";
                } else if ((rowOffset2 >= 27) && (rowOffset2 < 36)) {
                    injuryMessage += ", expected back at training in 1 month.";
                } else if ((rowOffset2 >= 36) && (rowOffset2 < 66)) {
                    injuryMessage += ", expected back at training in 2 months.";
                } else if ((rowOffset2 >= 66) && (rowOffset2 < 85)) {
                    injuryMessage += ", expected back at training in 3 months.";
                } else if ((rowOffset2 >= 85) && (rowOffset2 < 125)) {
                    injuryMessage += ", expected back at training in 4 months.";
                } else if ((rowOffset2 >= 125) && (rowOffset2 < 165)) {
                    injuryMessage += ", expected back at training in 5 months.";
                } else if ((rowOffset2 >= 165) && (rowOffset2 < 195)) {
                    injuryMessage += ", expected back at training in 6 months.";
                } else if ((rowOffset2 >= 195) && (rowOffset2 < 215)) {
                    injuryMessage += ", expected back at training in 7 months.";
                } else if ((rowOffset2 >= 215) && (rowOffset2 < 245)) {
                    injuryMessage += ", expected back at training in 8 months.";
                } else if ((rowOffset2 >= 245) && (rowOffset2 < 275)) {
                    injuryMessage += ", expected back at training in 9 months.";
                } else {
                    injuryMessage += ", expected back at training in " + rowOffset2 + " days.";
                }
                // Wraps the injury message under the Fitness label. The first line's width is
                // reduced by the label width plus 3 and it is drawn after the label; later lines
                // get the full 160 pixels at x 3. Unlike the menu loop, the message is cut after
                // every pass, including the last, and endIndex stays equal to its remaining
                // length.
                int counter = 0;
                int j = 0;
                int addedTeam = 0;
                String fourth = " ";
                String fifth = "";
                int startIndex = 0;
                int myFirst = 0;
                int mySecond = 0;
                int fitnessWidth = game.headingFont.stringWidth("Fitness:");
                int endIndex = injuryMessage.length();
                int maxWidth;
                int realOffset;
                do {
                    if (fourth.length() != 0) {
                        // the first line starts after the "Fitness:" label
                        if (myFirst == 0) {
                            // 145 + 15 - label - 3: a 40-pixel Fitness: label leaves 117 pixels
                            // for the first line.
                            maxWidth = 145 + 15 - fitnessWidth - 3;
                        } else {
                            maxWidth = 145 + 15;
                        }
                        // Width is measured with headingFont, the font in use until the first
                        // wrapped line switches to smallFont.
                        if (game.headingFont.stringWidth(injuryMessage) < maxWidth) {
                            fourth = injuryMessage;
                            fifth = "|";
                        } else {
                            fourth = game.wrapText(injuryMessage, maxWidth);
                            fifth = injuryMessage.substring(fourth.length(), endIndex);
                        }
                        if (fifth.length() < 2) {
                            startIndex = fourth.length();
                            if ((fourth.substring(0, 1).compareTo(" ")) == 0) {
                                fourth = fourth.substring(1, startIndex);
                            }
                            // When the rest fits (fifth set to the marker "|"), it is drawn at x 3
                            // in the font currently set.
                            g.drawString(fourth, 3, temp, Graphics.TOP | Graphics.LEFT);
                        } else {
                            fourth = game.trimToWordBoundary(fourth, fifth);
                            g.setFont(game.smallFont);
                            // realOffset is 3 plus the label width, so the first wrapped line
                            // starts at 6 plus the label width, clear of the Fitness: text drawn
                            // at x 3.
                            realOffset = 3 + game.headingFont.stringWidth("Fitness:");
                            if (myFirst == 0) {
                                g.drawString(fourth, 3 + realOffset, temp, Graphics.TOP | Graphics.LEFT);

                                // myFirst records that the label line is done, so later passes use
                                // the wider limit and x 3.
                                myFirst++;
                            } else {
                                g.drawString(fourth, 3, temp, Graphics.TOP | Graphics.LEFT);
                            }
                        }
                        // The cut uses the trimmed length, so the next pass begins where the drawn
                        // text ended; endIndex falls by the same amount to stay in step.
                        injuryMessage = injuryMessage.substring(fourth.length(), endIndex);
                        endIndex -= fourth.length();
                        temp += 12;
                    } else {
                        // An empty fourth ends the loop here rather than repeating a pass that
                        // would make no progress.
                        endIndex = 0;
                    }
                } while (endIndex > 1);
            }
        }
    }

    /**
     * FullCanvas key codes: -3 and -4 are the left and right arrows, -6 and -7 the left and right
     * soft keys, -1 and -2 up and down. Each state change is followed by repaint so paint shows
     * it; Back with the menu closed switches screens instead.
     */
    public void keyPressed(int keyCode) {
        switch (keyCode) {
            case -3:
                if (!optionsOpen && (mode == 0 || mode == 1)) {
                    // squadIndex comes from the last paint, so offset only goes down while the
                    // shown slot is above 0, making slot 0 the lower bound.
                    if (squadIndex > 0) {
                        offset--;
                    } else {
                        offset = offset;
                    }
                    repaint();
                }
                break;
            case -4:
                if (!optionsOpen && (mode == 0 || mode == 1)) {
                    // Stops at slot countStarters() - 1 of this club; with 11 starters, slot 10 is
                    // the last one the right key reaches.
                    if (squadIndex == game.gameData.midlet.game.clubs[playerIndex].countStarters() - 1) {
                        offset = offset;
                    } else {
                        offset++;
                    }
                    repaint();
                }
                break;
            // With the menu open, Back closes it, and for the user's own player it also posts an
            // entry of type 2 to the club inbox saying the player is annoyed, passing the club,
            // the squad slot and 10. With the menu closed, offset and squadIndex are reset and the
            // display returns to the screen for mode 0 to 4; any other mode stays here.
            case -6:
                if (optionsOpen) {
                    if (playerIndex == game.gameData.midlet.game.userClub) {
                        String message = game.gameData.midlet.game.clubs[playerIndex].players[squadIndex].getFullName() + " is annoyed that you have called him into your office for no reason whatsoever. He feels that you are trying to make a fool out of him.";
                        game.gameData.midlet.game.clubs[playerIndex].inbox.addEntry(2, message, "", playerIndex, squadIndex, 10);
                    }
                    optionsOpen = false;
                    repaint();
                } else {
                    offset = 0;
                    squadIndex = 0;
                    if (mode == 0) {
                        game.display.setCurrent(game.squadScreen);
                    } else if (mode == 1) {
                        game.display.setCurrent(game.statsScreen.leagueScreen.playerScreen);
                    } else if (mode == 2) {
                        game.display.setCurrent(game.newsScreen);
                    } else if (mode == 3) {
                        game.display.setCurrent(game.statsScreen.statsScreen);
                    } else if (mode == 4) {
                        game.display.setCurrent(game.optionsScreen.transferScreen);
                    }
                }
                break;
            // First press opens the menu in modes 0, 1, 3 and 4; with the menu open it carries out
            // optionIndex through applyMeetingEffect for the user's club or handleMeetingChoice
            // for any other club, each of which closes the menu. Mode 2 never opens the menu.
            case -7:
                if (!optionsOpen && (mode == 0 || mode == 1 || mode == 3 || mode == 4)) {
                    optionsOpen = true;
                } else if (optionsOpen && (mode == 0 || mode == 1 || mode == 3 || mode == 4)) {
                    if (playerIndex == game.gameData.midlet.game.userClub) {
                        applyMeetingEffect(playerIndex, squadIndex, optionIndex);
                    } else {
                        handleMeetingChoice(playerIndex, squadIndex, optionIndex);
                    }
                }
                repaint();
                break;
            case -1:
                if (optionsOpen) {
                    // Up from row 0 wraps to row 5 and down from row 5 wraps to row 0, matching
                    // the six menu rows; both act only while the menu is open.
                    if (optionIndex != 0) {
                        optionIndex--;
                    } else {
                        optionIndex = 5;
                    }
                    repaint();
                }
                break;
            case -2:
                if (optionsOpen) {
                    if (optionIndex != 5) {
                        optionIndex++;
                    } else {
                        optionIndex = 0;
                    }
                    repaint();
                }
                break;

        }
    }

    /**
     * Carries out an option chosen for another club's player. Here playerIndex is the squad slot
     * and hides the field of the same name, and clubIndex is the player's club. The result is an
     * inbox message to the user, except for a shortlist entry and a bid the chairman can afford,
     * which set keepMeeting so that message is skipped.
     */
    public void handleMeetingChoice(int clubIndex, int playerIndex, int option) {
        int userIndex = game.gameData.midlet.game.userClub;
        Player2 player = game.gameData.midlet.game.clubs[clubIndex].players[playerIndex];
        String message = "";
        int keepMeeting = 0;
        // The club's priceLevel lead over the user's club goes into valuePlayer. The result,
        // offerOrValue, then picks the praise and criticism replies by its range.
        int moraleGap = game.gameData.midlet.game.clubs[clubIndex].priceLevel - game.gameData.midlet.game.clubs[userIndex].priceLevel;
        int offerOrValue = game.gameData.midlet.game.valuePlayer(moraleGap, playerIndex, clubIndex);
        if (option == 0) {
            //add to shortlist
            game.gameData.midlet.game.clubs[userIndex].boardFinances.add(playerIndex, clubIndex, -1);
            game.gameData.midlet.game.clubs[userIndex].boardFinances.compact();
            keepMeeting = 1;
        } else if (option == 1) {
            //publicly praise
            if (offerOrValue < -50) {
                // Bands: below -50 the player is flattered, -50 to 25 silent, above 25 dismissive;
                // -60 is flattered, 25 silent and 26 dismissive. Every value matches one band, so
                // message is always set.
                message = player.getFullName() + " informs you that he appreciates your praise, and states he is a fan of your management style...";
            } else if (offerOrValue >= -50 && offerOrValue <= 25) {
                message = player.getFullName() + " has made no response to your recent praise. ";
            } else if (offerOrValue > 25) {
                message = player.getFullName() + " feels your praise is patronising. He cares about no opinions other than that of his own manager.";
            }
        } else if (option == 2) {
            // Fee the chairman checks: transferFee plus 100000, cut by a tenth when the user's
            // tactics flag 10 is set. A fee of 900000 becomes 1000000, then 900000 after the cut;
            // the integer division rounds the cut down.
            int transferFee = game.gameData.midlet.game.transferFee(playerIndex, clubIndex) + 100000;
            if (game.gameData.midlet.game.clubs[userIndex].tactics.flags[10]) {
                transferFee = transferFee - (transferFee / 10);
            }

            // The check compares against the user's funds as they stand; nothing is deducted here.
            if (transferFee > game.gameData.midlet.game.clubs[userIndex].funds) {
                message = "Your chairman notes your interest in " + player.getFullName() + ", but feels we do not have the funds to bring him to " + game.gameData.midlet.game.clubs[userIndex].shortName;
            } else {
                // With enough funds, an entry of type 5 goes to the selling club's inbox naming
                // the user's club and the player. The amount passed is transferFee + 100000 worked
                // out again here, without the tactics cut.
                game.gameData.midlet.game.clubs[clubIndex].inbox.addEntry(5, game.gameData.midlet.game.clubs[userIndex].name, player.getFullName(), game.gameData.midlet.game.transferFee(playerIndex, clubIndex) + 100000, playerIndex, -1);
                keepMeeting = 1;
            }
        } else if (option == 3) {
            //throw match
            message = "The 'throw next game' feature is " + "not currently available.";
        } else if (option == 4) {
            // myFirst is 0 or 1 and picks between two replies in the upper bands. Tests run in
            // order: below -50 respectful, -50 to 24 silent, exactly 25 the random dismissive
            // pair, above 25 the random hostile pair.
            int myFirst = Math.abs(random.nextInt() % 2);
            if (offerOrValue < -50) {
                message = player.getFullName() + " hopes your critisism of him was a mis-quote, as he has always respected you as a manager. ";
            } else if (offerOrValue >= -50 && offerOrValue < 25) {
                message = player.getFullName() + " has made no responce to your recent critisism. ";
            } else if (offerOrValue >= -25 && offerOrValue <= 25) {
                if (myFirst == 0) {
                    message = player.getFullName() + " dismisses your critism as a joke, saying he has the full confidence of his manager.";
                } else {
                    message = player.getFullName() + " says he couldn't care less about your opinions.";
                }
            } else if (offerOrValue > 25) {
                if (myFirst == 0) {
                    message = player.getFullName() + " says your management style is amateurish and your critisisms will soon backfire.";
                } else {
                    message = player.getFullName() + " says he is looking forward to ramming your critisisms down your throat next time out two teams teams meet.";
                }
            }
        } else if (option == 5) {
            //approach illegally
            message = "The 'approach illegally' feature is " + "not currently available.";
        }

        // The menu closes whatever option was chosen, so the next paint shows the profile again.
        optionsOpen = false;
        if (keepMeeting == 0) {
            game.gameData.midlet.game.clubs[userIndex].inbox.addEntry(0, message, "", 0, 0, 0);
        }
    }

    /**
     * Carries out a meeting option for the user's own player; as called from keyPressed clubIndex
     * is the user's club and playerIndex the squad slot. Four of the six options roll
     * Math.abs(random.nextInt() % 6), giving 0 to 5, add biases and pick a reply and morale change
     * by band: above 11, 1 to 11, exactly 0, -1 to -2, below -2.
     */
    public void applyMeetingEffect(int clubIndex, int playerIndex, int option) {
        Player2 player = game.gameData.midlet.game.clubs[clubIndex].players[playerIndex];
        int coachEffect = 0;
        int randomNumber = 0;
        String message = "";
        // luckFactor 0 adds 1 and 1 subtracts 1 from the later scores; the other four results add
        // nothing.
        int luckFactor = Math.abs(random.nextInt() % 6);
        int randomEffect;
        if (luckFactor == 0) {
            randomEffect = 1;
        } else if (luckFactor == 1) {
            randomEffect = -1;
        } else {
            randomEffect = 0;
        }
        // For praise, good recent form raises the score. With matchesPlayed 0 there is no form bias
        // at all.
        if (option == 0) {
            //praise player
            if (game.gameData.midlet.game.clubs[clubIndex].matchesPlayed == 0) {
                randomNumber = 0;
            } else {
                // recentRatings[0] is the form value; the bands run from below 300 (-5) up to 950
                // and over (+5), with 550 to 649 neutral.
                int rating = player.recentRatings[0];
                if (rating < 300) {
                    randomNumber = -5;
                } else if (rating >= 300 && rating < 450) {
                    randomNumber = -3;
                } else if (rating >= 450 && rating < 550) {
                    randomNumber = -2;
                } else if (rating >= 550 && rating < 650) {
                    randomNumber = 0;
                } else if (rating >= 650 && rating < 800) {
                    randomNumber = 2;
                } else if (rating >= 800 && rating < 950) {
                    randomNumber = 4;
                } else if (rating >= 950) {
                    randomNumber = 5;
                }
            }
            // Score = roll + 2 + form bias + luck, from -4 to 13. A recent rating of 700 (bias 2),
            // a roll of 4 and no luck give 8: morale +3. Only a rating of 800 or more can score
            // above 11, and only one below 300 can score below -2.
            int myFirst = Math.abs(random.nextInt() % 6) + 2 + randomNumber + randomEffect;
            if (myFirst > 0 && myFirst <= 11) {
                player.morale += 3;
                message = player.getFullName() + " appreciates your praise.";
            } else if (myFirst > 11) {
                player.morale += 8;
                message = player.getFullName() + " is delighted you have found time to praise him. He believes you are the best manager he has ever had!";
            } else if (myFirst == 0) {
                message = player.getFullName() + " has not responded to your praise.";
            } else if (myFirst < 0 && myFirst >= -2) {
                player.morale -= 3;
                message = player.getFullName() + " feels your praise is patronising.";
            } else {
                player.morale -= 9;
                message = player.getFullName() + " believes your praise of him highlights your incompetance as manager. He is not impressed.";
            }
        } else if (option == 1) {
            //make captain
            int captainIndex = game.gameData.midlet.game.clubs[clubIndex].captainIndex;
            if (captainIndex == playerIndex) {
                message = player.getFullName() + " is already your captain.";
            } else {
                message = player.getFullName() + " is glad you have made him captain.";
                if (captainIndex != -1) {
                    game.gameData.midlet.game.clubs[clubIndex].players[captainIndex].morale -= 8;
                    message += "Your current captain is not impressed.";
                }
                game.gameData.midlet.game.clubs[clubIndex].captainIndex = playerIndex;
                player.morale += 5;
            }
        } else if (option == 2) {

            player.describeRole(0, "");

            // The night out depends only on getPlayStyle: 0 refuses and costs 5 morale, 1
            // declines, 2 accepts for +2, 3 accepts for +5; any other value leaves message empty.
            int playStyle = player.getPlayStyle();

            //Offer to go out with you
            if (playStyle == 0) {
                message = player.getFullName() + " does not want to 'come out on the town' with you. He feels your actions are inappropriate.";
                player.morale -= 5;
            } else if (playStyle == 1) {
                message = player.getFullName() + " politely rejects your offer of a night out. He says he is otherwise engaged.";
            } else if (playStyle == 2) {
                player.morale += 2;


                message = player.getFullName() + " accepts your offer of a night out. He is looking forward to it..";

            } else if (playStyle == 3) {
                message = player.getFullName() + " accepts your offer of a night on the town, and informs you he has invited all his friends...";
                player.morale += 5;
            }
        } else if (option == 3) {

            if (game.gameData.midlet.game.clubs[clubIndex].matchesPlayed == 0) {
                randomNumber = 0;
            } else {
                int rating = player.recentRatings[0];
                if (rating < 300) {
                    randomNumber = 5;
                } else if (rating >= 300 && rating < 450) {
                    randomNumber = 3;
                } else if (rating >= 450 && rating < 550) {
                    randomNumber = 2;
                } else if (rating >= 550 && rating < 650) {
                    randomNumber = 0;
                } else if (rating >= 650 && rating < 800) {
                    randomNumber = -2;
                } else if (rating >= 800 && rating < 950) {
                    randomNumber = -4;
                } else if (rating >= 950) {
                    randomNumber = -5;
                }
            }

            // Score = roll + bias + luck, with the form bias reversed from praise, so a poor
            // recent rating makes the fine easier to accept. playStyle then adds 5 for 0 and 2 for
            // 1 and takes 3 for 3, giving -9 to 16. A rating of 400 (bias 3), a roll of 2, no luck
            // and playStyle 1 give 7: accepted, no morale change.
            int myFirst = Math.abs(random.nextInt() % 6) + randomNumber + randomEffect;
            player.describeRole(0, "");

            int playStyle = player.getPlayStyle();

            if (playStyle == 0) {
                myFirst += 5;

            } else if (playStyle == 1) {
                myFirst += 2;
            } else if (playStyle == 3) {
                myFirst -= 3;
            }

            //fine player
            if (myFirst > 0 && myFirst <= 11) {
                message = player.getFullName() + " accepts he deserves to be fined.";
            } else if (myFirst > 11) {
                player.morale += 2;
                message = player.getFullName() + " admits he needed to be fined as his performances have been below standard. He will try his best to make amends.";
            } else if (myFirst == 0) {
                message = player.getFullName() + " has accpeted your fine without comment.";
            } else if (myFirst < 0 && myFirst >= -2) {
                player.morale -= 5;
                message = player.getFullName() + " feels your fine was underserved.";
            } else {
                player.morale -= 15;
                message = player.getFullName() + " is appalled that you have fined him, and says he may reconsider his future at the club if you don't change your attitude.";
            }
        } else if (option == 4) {
            //transfer list
            if (game.gameData.midlet.game.clubs[clubIndex].matchesPlayed == 0) {
                randomNumber = 0;
            } else {
                // Listing uses averageRating rather than recent form, then adds a second bias from
                // current morale on the same bands, so a low average and low morale both push the
                // score toward acceptance.
                int rating = player.averageRating;
                if (rating < 300) {
                    randomNumber = 5;
                } else if (rating >= 300 && rating < 450) {
                    randomNumber = 3;
                } else if (rating >= 450 && rating < 550) {
                    randomNumber = 2;
                } else if (rating >= 550 && rating < 650) {
                    randomNumber = 0;
                } else if (rating >= 650 && rating < 800) {
                    randomNumber = -2;
                } else if (rating >= 800 && rating < 950) {
                    randomNumber = -4;
                } else if (rating >= 950) {
                    randomNumber = -5;
                }
            }
            int morale = player.morale;
            if (morale < 300) {
                randomNumber += 5;
            } else if (morale >= 300 && morale < 450) {
                randomNumber += 3;
            } else if (morale >= 450 && morale < 550) {
                randomNumber += 2;
            } else if (morale >= 550 && morale < 650) {
                randomNumber += 0;
            } else if (morale >= 650 && morale < 800) {
                randomNumber -= 2;
            } else if (morale >= 800 && morale < 950) {
                randomNumber -= 4;
            } else if (morale >= 950) {
                randomNumber -= 5;
            }

            int myFirst = Math.abs(random.nextInt() % 6) + randomNumber + randomEffect;

            player.describeRole(0, "");
            int playStyle = player.getPlayStyle();
            if (playStyle == 0) {
                myFirst += 5;

            } else if (playStyle == 1) {
                myFirst += 2;
            } else if (playStyle == 3) {
                myFirst -= 3;
            }

            // isSelected means he is already listed, so the same option removes him: the reply set
            // changes, he is taken off transferList and condition flag 3 is cleared. remove is
            // passed the club then the slot, while add below is passed the slot then the club.
            if (player.isSelected) {
                if (myFirst > 0 && myFirst <= 11) {
                    player.morale -= 3;
                    message = player.getFullName() + " is disappointed that you have removed him from the transfer list.";
                } else if (myFirst > 11) {
                    player.morale -= 3;
                    message = player.getFullName() + " wishes that he was still transfer listed, as he is keen to find a new club.";
                } else if (myFirst == 0) {
                    player.morale -= 2;
                    message = player.getFullName() + " is unsure of your plans for his future in the team now that you have removed him from the transfer list.";
                } else if (myFirst < 0 && myFirst >= -2) {
                    player.morale += 5;
                    message = player.getFullName() + " is pleased to have been removed from the transfer list. He thinks that he can now properly establish himself in the team.";
                } else {
                    player.morale -= 8;
                    message = player.getFullName() + " does not understand your managerial decisions and has no faith in your ability. He is not phased by being removed from the transfer list.";
                }
                game.gameData.midlet.game.transferList.remove(clubIndex, playerIndex);
                player.isSelected = false;
                player.setConditionFlagAndLabel(3, false);
            } else {
                if (myFirst > 0 && myFirst <= 11) {
                    message = player.getFullName() + " accepts your decision to transfer list him.";
                } else if (myFirst > 11) {
                    message = player.getFullName() + " admits he needs to be put on the transfer list to give his career a kick start. He thanks you for your decision.";
                } else if (myFirst == 0) {
                    player.morale -= 2;
                    message = player.getFullName() + " has accepted your decision to transfer list him without comment.";
                } else if (myFirst < 0 && myFirst >= -2) {
                    player.morale -= 5;
                    message = player.getFullName() + " is annoyed you have transfer listed him. He is not keen to leave the club and hopes you will reconsider.";
                } else {
                    player.morale -= 8;
                    message = player.getFullName() + " is appalled that you have transfer listed him, but will be glad to leave as he no longer has confidence in your abilites.";
                }
                game.gameData.midlet.game.transferList.add(playerIndex, clubIndex, -1);
                player.isSelected = true;
                player.setConditionFlagAndLabel(3, true);
            }
        } else if (option == 5) {
            //ultimatum
            if (game.gameData.midlet.game.clubs[clubIndex].matchesPlayed == 0) {
                randomNumber = 0;
            } else {
                int rating = player.recentRatings[0];
                if (rating < 300) {
                    randomNumber = 5;
                } else if (rating >= 300 && rating < 450) {
                    randomNumber = 3;
                } else if (rating >= 450 && rating < 550) {
                    randomNumber = 2;
                } else if (rating >= 550 && rating < 650) {
                    randomNumber = 0;
                } else if (rating >= 650 && rating < 800) {
                    randomNumber = -2;
                } else if (rating >= 800 && rating < 950) {
                    randomNumber = -4;
                } else if (rating >= 950) {
                    randomNumber = -5;
                }
            }
            // Ultimatum scoring is the same as the fine: reversed form bias from recentRatings[0],
            // roll, luck and the playStyle shifts.
            int myFirst = Math.abs(random.nextInt() % 6) + randomNumber + randomEffect;

            player.describeRole(0, "");
            int playStyle = player.getPlayStyle();
            if (playStyle == 0) {
                myFirst += 5;

            } else if (playStyle == 1) {
                myFirst += 2;
            } else if (playStyle == 3) {
                myFirst -= 3;
            }

            // No morale gain in any band: scores of 0 and up change nothing, -1 to -2 cost 5 and
            // anything lower costs 8.
            if (myFirst > 0 && myFirst <= 11) {
                message = player.getFullName() + " accepts he needs to try harder.";
            } else if (myFirst > 11) {
                message = player.getFullName() + " admits he needed to be criticised as his performances have been below-standard. He will try his best to make amends.";
            } else if (myFirst == 0) {
                message = player.getFullName() + " has accepeted your warning without comment.";
            } else if (myFirst < 0 && myFirst >= -2) {
                player.morale -= 5;
                message = player.getFullName() + " feels your warning was underserved. He sees no problem with his performance or attitude.";
            } else {
                player.morale -= 8;
                message = player.getFullName() + " is appalled that you have given him an ultimatum, and says he will be asking his agent to look for another club for him to join.";
            }
        }
        // Closes the menu and posts the reply as a type 0 entry to clubIndex's inbox, which is the
        // user's club when called from keyPressed.
        optionsOpen = false;
        game.gameData.midlet.game.clubs[clubIndex].inbox.addEntry(0, message, "", 0, 0, 0);
    }
}
