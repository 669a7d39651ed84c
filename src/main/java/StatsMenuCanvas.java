/*
 * Draws a four-item statistics menu over the shared background image and moves a single highlight
 * through it with the up and down keys. The highlight lives in four ARGB colour fields, exactly
 * one of which holds the translucent blue value at any time; keyPressed rewrites all four on each
 * move and calls repaint, and paint reads them to fill each row. Select opens either the league
 * screen or the shared stats screen, the latter after recording the chosen statistic in
 * selectedStat and statsTitle. The back soft key returns to the app canvas and sets
 * resetHighlights, so the next paint starts again on the first item.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

public class StatsMenuCanvas extends FullCanvas {

    /**
     * Canvas this menu returns to; it also supplies the background image, fonts, display and game
     * data read while painting.
     */
    public FootballCanvas app;
    /**
     * Heading text for the stats screen, set only by the three items that open it; choosing League
     * Table leaves it and selectedStat at their previous values.
     */
    String statsTitle = "";
    /**
     * 1, 2 or 3 for player, team or manager stats once one has been chosen; -1 until then.
     */
    public int selectedStat = -1;
    /**
     * Four-vertex scratch arrays reused for the header band and each menu row, rewritten before
     * every fillPolygon.
     */
    int[] xPoints;
    int[] yPoints;
    int centerX;
    int textY;
    /**
     * Row fills in ARGB form for DirectGraphics: alpha 0x50 (80 of 255) makes both the blue
     * highlight and the dark unselected fill translucent over the background. The value 0x506699FF
     * is also the marker keyPressed tests to find the selected row.
     */
    int firstItemHighlight = 0x506699FF; // Blue
    int secondItemHighlight = 0x50000000; // Unselected
    int thirdItemHighlight = 0x50000000;
    int fourthItemHighlight = 0x50000000;
    /**
     * Set when leaving by the back key and cleared by paint once it has moved the highlight back
     * to the first row.
     */
    boolean resetHighlights = false;
    
    public LeagueTableCanvas statsScreen;
    public LeagueTableCanvas2 leagueScreen;

    /**
     * Builds both destination screens once, passing this menu to each, so later selections only
     * switch the display.
     */
    public StatsMenuCanvas(FootballCanvas app) {

        this.app = app;
        
        this.statsScreen = new LeagueTableCanvas(this);
        this.leagueScreen = new LeagueTableCanvas2(this);
        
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

        // Index of the user's club; its primary colour fills the header band and its accent colour
        // draws the club name.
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
        // The header band runs from y 0 to 30 and height / 13 is used as the text's vertical
        // centre, e.g. 16 on a 208-pixel-high screen.
        textY = getHeight() / 13;
        centerX = getWidth() / 2;
        String leagueString = "";
        String teamString = app.gameData.midlet.game.clubName(temp).toUpperCase();

        int theColor = app.gameData.midlet.game.clubs[temp].primaryColour;
        dg.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, theColor);
        g.setColor(app.gameData.midlet.game.clubs[temp].accentColor);
        g.setFont(app.menuFont);
        // Subtracting half the string width and half the font height centres the name on (centerX,
        // textY) while keeping the TOP | LEFT anchor.
        g.drawString(teamString, centerX - app.menuFont.stringWidth(teamString) / 2, textY - app.menuFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

        // The main body - Main menu items
        xPoints[0] = 34;
        // Rows span x 34 to width - 35; the outlines drawn later use the same bounds.
        xPoints[1] = getWidth() - 35;
        xPoints[2] = getWidth() - 35;
        xPoints[3] = 34;
        // This blue colours the item labels and, further down, the row outlines.
        g.setColor(24, 69, 135);
        // Rows are 30 pixels high and start 35 apart, leaving a 5-pixel gap; on a 208-pixel-high
        // screen they begin at y 52, 87, 122 and 157, and each label is centred 15 pixels below
        // its row top.
        textY = getHeight() / 4 + 15;
        yPoints[0] = getHeight() / 4;
        yPoints[1] = getHeight() / 4;
        yPoints[2] = getHeight() / 4 + 30;
        yPoints[3] = getHeight() / 4 + 30;
        // Each translucent row is filled before its label so the text stays on top.
        dg.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, firstItemHighlight);
        g.drawString("League Table", centerX - app.menuFont.stringWidth("League Table") / 2, textY - app.menuFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        // Moves the same polygon down one row rather than building a new one.
        yPoints[0] = yPoints[0] + 35;
        yPoints[1] = yPoints[1] + 35;
        yPoints[2] = yPoints[2] + 35;
        yPoints[3] = yPoints[3] + 35;
        textY += 35;
        dg.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, secondItemHighlight);
        g.drawString("Player Stats", centerX - app.menuFont.stringWidth("Player Stats") / 2, textY - app.menuFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        yPoints[0] = yPoints[0] + 35;
        yPoints[1] = yPoints[1] + 35;
        yPoints[2] = yPoints[2] + 35;
        yPoints[3] = yPoints[3] + 35;
        textY += 35;
        dg.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, thirdItemHighlight);
        g.drawString("Team Stats", centerX - app.menuFont.stringWidth("Team Stats") / 2, textY - app.menuFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        yPoints[0] = yPoints[0] + 35;
        yPoints[1] = yPoints[1] + 35;
        yPoints[2] = yPoints[2] + 35;
        yPoints[3] = yPoints[3] + 35;
        textY += 35;
        dg.fillPolygon(xPoints, 0, yPoints, 0, xPoints.length, fourthItemHighlight);
        // This label is nudged one pixel right of centre.
        g.drawString("Manager Stats", centerX - app.menuFont.stringWidth("Manager Stats") / 2 + 1, textY - app.menuFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

        // Title edges
        g.setColor(255, 255, 255); // Lightest
        // Bevel around the header: light lines on the inner edges and dark lines on the outer
        // edges, with y 30 and 31 closing the band from below.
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
        
        // Outlines retrace the four row rectangles with the same 35-pixel step so they line up
        // with the fills.
        int tempY = getHeight() / 4;
        // Top line
        g.drawLine(34, tempY, getWidth() - 35, tempY);
        // Left line
        g.drawLine(34, tempY, 34, tempY + 30);
        // Right line
        g.drawLine(getWidth() - 35, tempY, getWidth() - 35, tempY + 30);
        // Bottom line;
        g.drawLine(34, tempY + 30, getWidth() - 35, tempY + 30);

        tempY += 35;
        // Top line
        g.drawLine(34, tempY, getWidth() - 35, tempY);
        // Left line
        g.drawLine(34, tempY, 34, tempY + 30);
        // Right line
        g.drawLine(getWidth() - 35, tempY, getWidth() - 35, tempY + 30);
        // Bottom line;
        g.drawLine(34, tempY + 30, getWidth() - 35, tempY + 30);

        tempY += 35;
        // Top line
        g.drawLine(34, tempY, getWidth() - 35, tempY);
        // Left line
        g.drawLine(34, tempY, 34, tempY + 30);
        // Right line
        g.drawLine(getWidth() - 35, tempY, getWidth() - 35, tempY + 30);
        // Bottom line;
        g.drawLine(34, tempY + 30, getWidth() - 35, tempY + 30);

        tempY += 35;
        // Top line
        g.drawLine(34, tempY, getWidth() - 35, tempY);
        // Left line
        g.drawLine(34, tempY, 34, tempY + 30);
        // Right line
        g.drawLine(getWidth() - 35, tempY, getWidth() - 35, tempY + 30);
        // Bottom line;
        g.drawLine(34, tempY + 30, getWidth() - 35, tempY + 30);
        
        
        // Title
        g.setFont(app.smallFont);
        // The subtitle sits 20 pixels below the header text centre, just under the band on a
        // 208-pixel-high screen.
        textY = getHeight() / 13;
        leagueString = "STATS MENU - Manager Research";
        g.drawString(leagueString, centerX - app.smallFont.stringWidth(leagueString) / 2, textY + 20, Graphics.TOP | Graphics.LEFT);

        // Footer items
        g.setFont(app.headingFont);
        g.setColor(0, 0, 0);
        // With a RIGHT anchor at x equal to the string's own width, the label's left edge lands on
        // x 0.
        g.drawString("Back", app.headingFont.stringWidth("Back"), getHeight() - app.headingFont.getHeight() + 3, Graphics.TOP | Graphics.RIGHT);
        
    }

    public void keyPressed(int keyCode) {

        // Only the listed key codes act; any other key is ignored and nothing is repainted.
        switch (keyCode) {

            case -5: // Select key

                // The branches test the highlight colours in row order, so the row holding the
                // blue marker picks the destination.
                if (firstItemHighlight == 0x506699FF) {
                    // League Table opens its own screen and leaves selectedStat and statsTitle
                    // unchanged.
                    app.display.setCurrent(leagueScreen);
                } else if (secondItemHighlight == 0x506699FF) {
                    // The title and index are stored before the switch, on this canvas that the
                    // stats screen received at construction.
                    statsTitle = "PLAYER STATS";
                    selectedStat = 1;
                    app.display.setCurrent(statsScreen);
                } else if (thirdItemHighlight == 0x506699FF) {
                    statsTitle = "TEAM STATS";
                    selectedStat = 2;
                    app.display.setCurrent(statsScreen);
                } else if (fourthItemHighlight == 0x506699FF) {
                    statsTitle = "MANAGER STATS";
                    selectedStat = 3;
                    app.display.setCurrent(statsScreen);
                }
                break;

            case -2: // Down

                // Down moves the marker one row and wraps from the fourth row back to the first;
                // all four fields are rewritten so only one row is highlighted.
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
                // repaint only queues a paint, which then reads the new highlight fields.
                this.repaint();
                break;

            case -1: // Up

                // Up mirrors Down: from the first row it wraps to the fourth.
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

                // The highlight is not reset here but on the next paint, when this menu is shown
                // again.
                resetHighlights = true;
                app.display.setCurrent(app);
                break;

            default:
                break;

        }

    }

    /**
     * Truncates to whole thousands by dropping the last three characters of the decimal string:
     * 45999 gives "45k" and -45000 gives "-45k". The string needs at least three characters; 999
     * leaves only "k".
     */
    public String formatThousands(int value) {

        // Convert int to string
        String money = "";
        money += value;

        // Get length of string being formatted
        int length = money.length();

        // Drop the last three digits and append the thousands character
        return money.substring(0, length - 3) + "k";
    }

    /**
     * Formats with a "£" prefix in four ranges. 45000 gives "£0.04m" and 450000 gives "£0.4m"
     * (-45000 gives "£-0.04m"). Zero skips the first range and gives "£0.0m". Values below 10
     * million in magnitude are formatted by team 0's first player. Larger values keep the digits
     * before the last six, so 12500000 gives "£12m".
     */
    public String formatMoney(int value) {

        // Convert int to string
        String money = "";
        // Plain decimal text, minus sign included, which the digit slicing below reads.
        money += value;

        String result;

        // In this range the hundredths digit is value / 10000, so 9999 gives "£0.00m".
        if (value < 100000 && value > -100000 && value != 0) {
            if (value < 0) {
                // Negating the value drops the minus sign before the hundredths digit is taken.
                result = "\u00A3" + "-0.0" + (-value / 10000)
                        + "m";
            } else {
                result = "\u00A3" + "0.0" + (value / 10000)
                        + "m";
            }

        } else if (value < 1000000 && value > -1000000) {

            // The tenths digit is the first digit of the string, read after the minus sign for
            // negatives: -450000 has 4 at index 1, giving "£-0.4m". Digits are truncated, so
            // 999999 gives "£0.9m".
            if (value < 0) {
                result = "\u00A3" + "-0." + money.substring(1, 2)
                        + "m";
            } else {
                result = "\u00A3" + "0." + money.substring(0, 1)
                        + "m";
            }
        } else if (value < 10000000 && value > -10000000) {
            // Needs clubs[0].players[0] to exist whenever a value from 1 to 10 million in
            // magnitude is formatted.
            result = "\u00A3" + app.gameData.midlet.game.clubs[0].players[0].formatMillions(value);
        } else {

            // Get length of string being formatted
            int length = money.length();

            // Append million character to string and return
            result = "\u00A3" + money.substring(0, length - 6) + "m";
        }

        // In the last range the minus sign survives the slicing, so -12500000 keeps "-12" and
        // gives "£-12m".
        return result;


    }

}
