/*
 * Draws a four-item transfer menu with the user's club colours in the header and the club's
 * spending money beneath it, and moves a translucent highlight through the rows with up and down.
 * Four ARGB colour fields hold the highlight; keyPressed rewrites them all on each move and
 * repaints, and paint fills each row with its field. Select records the chosen row as
 * selectedOption 1 to 4 and shows the single transfer list screen for every choice. The back soft
 * key returns to the app canvas and sets resetHighlights so the next paint starts on the first
 * row.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TransferMenuCanvas extends FullCanvas {

    /**
     * Canvas returned to on back; it also supplies the background image, display, game data and
     * the money formatting used for funds.
     */
    public FootballCanvas app;
    /**
     * One list screen serves all four items; it is given this menu at construction.
     */
    public TransferListCanvas transferScreen;
    int[] xPoints;
    int[] yPoints;
    int centerX;
    int textY;
    /**
     * ARGB fills for DirectGraphics with alpha 0x50; the blue value doubles as the marker
     * keyPressed searches for.
     */
    int firstItemHighlight = 0x506699FF; // Blue
    int secondItemHighlight = 0x50000000; // Unselected
    int thirdItemHighlight = 0x50000000;
    int fourthItemHighlight = 0x50000000;
    boolean resetHighlights = false;
    /**
     * 0 until Select is first pressed, then 1 to 4 for the row chosen; it keeps its last value
     * after going back.
     */
    public int selectedOption = 0;

    public TransferMenuCanvas(FootballCanvas app) {

        this.app = app;

        // Create the transfer list screen opened from this menu
        transferScreen = new TransferListCanvas(this);

        // Create an array for polygon vertex coordinates
        xPoints = new int[4];
        yPoints = new int[4];
    }

    public void paint(Graphics g) {

        // Configure display
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);

        // Check if need to reset
        if (resetHighlights) {

            // Reset
            firstItemHighlight = 0x506699FF;
            secondItemHighlight = 0x50000000;
            thirdItemHighlight = 0x50000000;
            fourthItemHighlight = 0x50000000;
            resetHighlights = false;
        }

        // Draw background
        dg.drawImage(app.footballImage, 0, 0, Graphics.TOP | Graphics.LEFT, 0);

        int temp = app.gameData.midlet.game.userClub;

        // Header
        yPoints[0] = 0;
        yPoints[1] = 0;
        yPoints[2] = 30;
        yPoints[3] = 30;
        xPoints[0] = 0;
        xPoints[1] = getWidth();
        xPoints[2] = getWidth();
        xPoints[3] = 0;
        textY = getHeight() / 13;
        centerX = getWidth() / 2;
        String leagueString = "";
        String teamString = "TRANSFER MENU";

        int theColor = app.gameData.midlet.game.clubs[temp].primaryColour;
        dg.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, theColor);
        g.setColor(app.gameData.midlet.game.clubs[temp].accentColor);
        // MIDP font constants: face 32 is monospace, style 1 bold and style 0 plain, size 0 medium
        // and size 8 small. The bold medium font draws the title and item labels, the plain small
        // one the funds line, and both are fetched on every paint.
        Font headingFont = Font.getFont(32, 1, 0);
        Font standardFont = Font.getFont(32, 0, 8);
        g.setFont(headingFont);
        g.drawString(teamString, centerX - headingFont.stringWidth(teamString) / 2, textY - headingFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

        // Labels and row outlines share this blue.
        g.setColor(24, 69, 135);

        // The main body - Main menu items
        centerX = getWidth() / 2;
        // Rows start at a quarter of the height, are 30 pixels tall and 35 apart, and span x 16 to
        // width - 16; each label is centred 15 pixels below its row top.
        textY = getHeight() / 4 + 15;
        xPoints[0] = 16;
        xPoints[1] = getWidth() - 16;
        xPoints[2] = getWidth() - 16;
        xPoints[3] = 16;
        yPoints[0] = getHeight() / 4;
        yPoints[1] = getHeight() / 4;
        yPoints[2] = getHeight() / 4 + 30;
        yPoints[3] = getHeight() / 4 + 30;
        // Each translucent fill goes down before its label so the text is drawn over it.
        dg.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, firstItemHighlight);
        g.drawString("Transfer List", centerX - headingFont.stringWidth("Transfer List") / 2, textY - headingFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        textY += 35;
        yPoints[0] = yPoints[0] + 35;
        yPoints[1] = yPoints[1] + 35;
        yPoints[2] = yPoints[2] + 35;
        yPoints[3] = yPoints[3] + 35;
        dg.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, secondItemHighlight);
        g.drawString("Scout's Dossiers", centerX - headingFont.stringWidth("Scout's Dossiers") / 2, textY - headingFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        textY += 35;
        yPoints[0] = yPoints[0] + 35;
        yPoints[1] = yPoints[1] + 35;
        yPoints[2] = yPoints[2] + 35;
        yPoints[3] = yPoints[3] + 35;
        dg.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, thirdItemHighlight);
        g.drawString("UK-Based Players", centerX - headingFont.stringWidth("UK-Based Players") / 2, textY - headingFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        textY += 35;
        yPoints[0] = yPoints[0] + 35;
        yPoints[1] = yPoints[1] + 35;
        yPoints[2] = yPoints[2] + 35;
        yPoints[3] = yPoints[3] + 35;
        dg.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, fourthItemHighlight);
        yPoints[0] = yPoints[0] + 35;
        yPoints[1] = yPoints[1] + 35;
        yPoints[2] = yPoints[2] + 35;
        yPoints[3] = yPoints[3] + 35;
        // This label is nudged one pixel right of centre.
        g.drawString("Continental Players", centerX - headingFont.stringWidth("Continental Players") / 2 + 1, textY - headingFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

        // Title edges
        headingFont = Font.getFont(64, 1, 8);
        g.setFont(headingFont);

        // Bevel: light inner and dark outer lines frame the 30-pixel header band.
        g.setColor(255, 255, 255); // Lightest
        g.drawLine(0, 30, getWidth(), 30);
        g.setColor(0, 0, 0); // Darkest
        g.drawLine(0, 31, getWidth(), 31);

        g.setColor(0, 0, 0); // Darkest
        g.drawLine(0, 0, getWidth(), 0);
        g.setColor(255, 255, 255); // Lightest
        g.drawLine(0, 1, getWidth(), 1);

        g.setColor(255, 255, 255); // Lightest
        g.drawLine(getWidth() - 1, 1, getWidth() - 1, 29);
        g.setColor(0, 0, 0); // Darkest
        g.drawLine(getWidth(), 0, getWidth(), 30);

        g.setColor(255, 255, 255); // Lightest
        g.drawLine(1, 1, 1, 29);
        g.setColor(0, 0, 0); // Darkest
        g.drawLine(0, 0, 0, 30);

        g.setColor(24, 69, 135);

        // Outlines retrace the rows with the same bounds and 35-pixel step as the fills.
        int tempY = getHeight() / 4;
        // Top line
        g.drawLine(16, tempY, getWidth() - 16, tempY);
        // Left line
        g.drawLine(16, tempY, 16, tempY + 30);
        // Right line
        g.drawLine(getWidth() - 16, tempY, getWidth() - 16, tempY + 30);
        // Bottom line;
        g.drawLine(16, tempY + 30, getWidth() - 16, tempY + 30);

        tempY += 35;
        // Top line
        g.drawLine(16, tempY, getWidth() - 16, tempY);
        // Left line
        g.drawLine(16, tempY, 16, tempY + 30);
        // Right line
        g.drawLine(getWidth() - 16, tempY, getWidth() - 16, tempY + 30);
        // Bottom line;
        g.drawLine(16, tempY + 30, getWidth() - 16, tempY + 30);

        tempY += 35;
        // Top line
        g.drawLine(16, tempY, getWidth() - 16, tempY);
        // Left line
        g.drawLine(16, tempY, 16, tempY + 30);
        // Right line
        g.drawLine(getWidth() - 16, tempY, getWidth() - 16, tempY + 30);
        // Bottom line;
        g.drawLine(16, tempY + 30, getWidth() - 16, tempY + 30);

        tempY += 35;
        // Top line
        g.drawLine(16, tempY, getWidth() - 16, tempY);
        // Left line
        g.drawLine(16, tempY, 16, tempY + 30);
        // Right line
        g.drawLine(getWidth() - 16, tempY, getWidth() - 16, tempY + 30);
        // Bottom line;
        g.drawLine(16, tempY + 30, getWidth() - 16, tempY + 30);

        // Money available to spend
        g.setFont(standardFont);
        String availableMoneyString = "Available to Spend: \u00A3";
        // Funds of 100000 or more go through the app's formatMoney; anything less, negative funds
        // included, shows "0", so 50000 appears as "Available to Spend: £0".
        if (app.gameData.midlet.game.clubs[temp].funds >= 100000) {
            availableMoneyString = availableMoneyString + app.formatMoney(app.gameData.midlet.game.clubs[temp].funds);
        } else {
            availableMoneyString = availableMoneyString + "0";
        }
        textY = getHeight() / 13;
        centerX = getWidth() / 2;
        // Drawn 20 pixels below the header's text centre, just under the band.
        g.drawString(availableMoneyString, centerX - standardFont.stringWidth(availableMoneyString) / 2, textY + 20, Graphics.TOP | Graphics.LEFT);

        // Footer items
        g.setFont(headingFont);
        g.setColor(0, 0, 0);
        // A RIGHT anchor at x equal to the label width puts its left edge at x 0.
        g.drawString("Back", headingFont.stringWidth("Back"), getHeight() - headingFont.getHeight() + 3, Graphics.TOP | Graphics.RIGHT);
    }

    public void keyPressed(int keyCode) {

        switch (keyCode) {

            case -5: // Select key
                // The first row holding the blue marker decides selectedOption; every branch opens
                // the same transferScreen.
                if (firstItemHighlight == 0x506699FF) {
                    selectedOption = 1;
                    app.display.setCurrent(transferScreen);
                } else if (secondItemHighlight == 0x506699FF) {
                    selectedOption = 2;
                    app.display.setCurrent(transferScreen);
                } else if (thirdItemHighlight == 0x506699FF) {
                    selectedOption = 3;
                    app.display.setCurrent(transferScreen);
                } else if (fourthItemHighlight == 0x506699FF) {
                    selectedOption = 4;
                    app.display.setCurrent(transferScreen);
                }
                break;

            case -2: // Down
                // Down advances one row, wrapping from the fourth to the first, and rewrites all
                // four fields so just one stays highlighted.
                if (firstItemHighlight == 0x506699FF) {
                    firstItemHighlight = 0x50000000;
                    secondItemHighlight = 0x506699FF;
                    thirdItemHighlight = 0x50000000;
                    fourthItemHighlight = 0x50000000;
                } else if (secondItemHighlight == 0x506699FF) {
                    firstItemHighlight = 0x50000000;
                    secondItemHighlight = 0x50000000;
                    thirdItemHighlight = 0x506699FF;
                    fourthItemHighlight = 0x50000000;
                } else if (thirdItemHighlight == 0x506699FF) {
                    firstItemHighlight = 0x50000000;
                    secondItemHighlight = 0x50000000;
                    thirdItemHighlight = 0x50000000;
                    fourthItemHighlight = 0x506699FF;
                } else if (fourthItemHighlight == 0x506699FF) {
                    firstItemHighlight = 0x506699FF;
                    secondItemHighlight = 0x50000000;
                    thirdItemHighlight = 0x50000000;
                    fourthItemHighlight = 0x50000000;
                }
                this.repaint();
                break;

            case -1: // Up
                // Up goes back one row, wrapping from the first to the fourth.
                if (firstItemHighlight == 0x506699FF) {
                    firstItemHighlight = 0x50000000;
                    secondItemHighlight = 0x50000000;
                    thirdItemHighlight = 0x50000000;
                    fourthItemHighlight = 0x506699FF;
                } else if (secondItemHighlight == 0x506699FF) {
                    firstItemHighlight = 0x506699FF;
                    secondItemHighlight = 0x50000000;
                    thirdItemHighlight = 0x50000000;
                    fourthItemHighlight = 0x50000000;
                } else if (thirdItemHighlight == 0x506699FF) {
                    firstItemHighlight = 0x50000000;
                    secondItemHighlight = 0x506699FF;
                    thirdItemHighlight = 0x50000000;
                    fourthItemHighlight = 0x50000000;
                } else if (fourthItemHighlight == 0x506699FF) {
                    firstItemHighlight = 0x50000000;
                    secondItemHighlight = 0x50000000;
                    thirdItemHighlight = 0x506699FF;
                    fourthItemHighlight = 0x50000000;
                }
                this.repaint();
                break;

            case -6: // Left soft key
                // The highlight reset is deferred to the next paint.
                resetHighlights = true;
                app.display.setCurrent(app);
                break;

            default:
                break;

        }

    }

}
