/*
 * Draws and drives a team-management screen for one club, built on the Nokia full-screen canvas
 * with DirectGraphics for polygon and triangle fills. paint() chooses what to draw from the
 * current tab: a lineup and substitution table fed by the match screen's arrays, a pitch of player
 * markers laid out from the formation's row counts, a style-of-play card, or a five-step dial for
 * the aggression and gamesmanship values. keyPressed() changes tabs, steps those club settings,
 * swaps or shifts players between formation slots, and runs substitutions, then asks for a
 * repaint. The two methods share every field as state. paint() sets title and sideIndex, and the
 * key handler later branches on them, so key handling acts on whichever tab was drawn last.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * Two kinds of field live side by side. Layout scratch (bandX/bandY, slotX/slotY, text, the row
 * counts) is rewritten on every paint. Selection and substitution state (browsing, the row and
 * source flags, cursor, swapSource, benchCursor, subCursor) has to survive from one key press to
 * the next.
 */
public class FormationCanvas extends FullCanvas {
    /**
     * Owning application. Fonts, the display, the background image, the match screen and the other
     * screens this one switches to are all reached through it.
     */
    FootballCanvas app;
    /**
     * League data, taken once in the constructor from app.gameData.midlet.game. clubs[teamIndex]
     * supplies every club setting drawn and changed here.
     */
    LeagueGame game;
    /**
     * Screen opened by the right soft key when the club shown is not the user's. keyPressed sets
     * its menuIndex and teamIndex before showing it.
     */
    public ClubInfoCanvas teamMenu;
    /**
     * Four-point scratch polygon shared by every band, box, stripe and arrow in paint. Each use
     * writes all four entries of the coordinates it needs before drawing, because the previous use
     * leaves other coordinates behind. The fill calls pass bandX.length, so the arrays must keep
     * length 4.
     */
    int[] bandX;
    int[] bandY;
    /**
     * Outline of one player marker as an 11-vertex polygon, spanning x 4 to 31 and y 45 to 60.
     * Every marker on the pitch is this shape translated.
     */
    int[] slotBaseX;
    int[] slotBaseY;
    /**
     * Working copy of the marker outline. paint reloads it from the base arrays for each row, adds
     * the row offset, steps it right by rowHeight per marker and drops it 35 pixels per row. The
     * polygon calls pass slotX.length, so the working arrays must stay at 11 entries like the base
     * ones.
     */
    int[] slotX;
    int[] slotY;
    /**
     * Anchor for centred text. paint sets it to the header middle (height / 13) for the club name,
     * and later to the middle of the tab title bar (height - 19).
     */
    int centerX;
    int centerY;
    String unusedText = "";
    /**
     * Scratch string for whatever is being drawn next. The lineup rows, the pitch names and the
     * style description each overwrite it, and the word-wrap loop consumes it in place.
     */
    String text = "";
    /**
     * Index into game.clubs of the team shown.
     */
    int teamIndex = -1;
    int view = 0;                //current tab (-1=lineup, 0=formation, 1=style, 2=aggression, 3=gamesmanship)
    /**
     * True while left and right switch tabs. False while picking players on the pitch or making a
     * substitution; the arrow keys then refuse tab changes, and the bar behind the title is filled
     * in its other colour.
     */
    boolean browsing = true;
    /**
     * Set on the fire press that arms a swap source. Cleared when the swap runs, when the same
     * slot is pressed again, or when the right soft key cancels.
     */
    boolean hasSelection = false;
    /**
     * When set, the next paint puts the tab back to its first one and clears every selection flag.
     * The left soft key sets it on leaving, so the screen reopens in a clean state.
     */
    boolean needsReset = true;
    /**
     * The title doubles as the tab key. paint sets it from view, and both paint and keyPressed
     * choose their branch by comparing it with fixed strings, so those strings must match in both
     * places.
     */
    String title = "";
    String subtitle = "";
    /**
     * Number of passes of the keeper-marker loop at the bottom of the pitch. Every recognised
     * formation sets 1; the key handlers set 6 when formationName matches none of the listed
     * names.
     */
    int highlightColor = 1;
    int defenderCount = 4;       //number of defenders in current formation
    int midfielderCount = 4;     //number of midfielders in current formation
    int forwardCount = 2;        //number of forwards in current formation
    int rowHeight;               //horizontal step between slots in the current row
    int rowOffset;               //horizontal offset of the current row
    /**
     * Pixel limit handed to fitName when shortening surnames on the pitch. paint resets it per row
     * from that row's marker count, so crowded rows get shorter names.
     */
    int nameWidth = 40;
    /**
     * Holds the number drawn above each pitch marker: shirtNumbers outside a match, cellIndexes
     * during one, and a fixed 1 for the keeper outside a match.
     */
    int rating;
    /**
     * Style value last read in paint. The up and down keys step from this cached value rather than
     * rereading the club, so they depend on the Style of Play tab having been painted first.
     */
    int styleIndex;
    /**
     * Last values read from the club's styleLevel and tacticIndex. Both are kept between 0 and 4
     * by the up and down keys, and paint turns them into the dial pointer.
     */
    int aggressionLevel;
    int gamesmanshipLevel;
    /**
     * Which row the cursor is on, as paint and keyPressed use them: headSelected is the keeper,
     * midSelected the defender row, fwdSelected the midfield row and attackSelected the forward
     * row.
     */
    boolean headSelected = false;
    boolean midSelected = false;
    boolean fwdSelected = false;
    boolean attackSelected = false;
    /**
     * Swap-source flags, set by the first fire press according to the cursor's row: moveArmed for
     * the keeper, defSelected for the defender row, swapFwdPending for the midfield row and
     * swapAtkPending for the forward row.
     */
    boolean moveArmed = false;
    boolean defSelected = false;
    boolean swapFwdPending = false;
    boolean swapAtkPending = false;
    /**
     * Set by paint when the cursor rests on the armed source; keyPressed only clears it.
     */
    boolean swapDrawn = false;
    /**
     * Substitution flow during a match. subsPending is set while choosing the starter to take off
     * (benchCursor); subSelecting and subMode are set while choosing the replacement (subCursor).
     */
    boolean subsPending = false;
    /**
     * 1-based row in the starters list, 1 to 11. The row it marks is
     * allPieces[sideIndex][benchCursor - 1].
     */
    int benchCursor = 1;
    boolean subSelecting = false;
    boolean subMode = false;
    /**
     * 1-based row in the full list, 12 to 16 for the five substitutes. fallbackSub[0] later
     * receives subCursor - 12, a bench index from 0 to 4.
     */
    int subCursor = 12;
    /**
     * Match side shown. The lineup tab's paint sets it from matchScreen.activeTeam: 0 stays 0 and
     * any other value becomes 1. The injury notice, the match-mode pitch and the substitution keys
     * all read it afterwards.
     */
    public int sideIndex = -1;
    /**
     * The lineup table shows card cells and ratings when true, and position codes when false. Fire
     * toggles it while browsing the lineup tab.
     */
    boolean showRatings = true;
    /**
     * Lineup indices worked out on each fire press during a match. fromSlot is the armed source
     * and fromLineup the cursor, each counted past unavailable slots. fromOffset and fromSub hold
     * the side's second and third zone counts; they are added to reach the midfield and forward
     * parts of the lineup.
     */
    int fromSlot = -1;
    int fromLineup = -1;
    int fromOffset = -1;
    int fromSub = -1;
    /**
     * Position within the selected row, counted from 1. It is 0 on the keeper and -1 when nothing
     * is selected.
     */
    int cursor = -1;
    /**
     * Cursor value captured when a source is armed. It is -2 when none is armed; that cannot equal
     * the cleared cursor value of -1, so the source-equals-cursor tests in paint and keyPressed
     * stay false.
     */
    int swapSource = -2;
    int mode = -1;               //0-2 = screen to return to, 3 = during a match
    /**
     * When set, paint draws only the injured player's notice. The right soft key and the two tab
     * keys ignore input while it is set; the left soft key clears it during a match.
     */
    boolean showInjury = false;

    /**
     * Stores the collaborators, the club index and the mode, and fills the base marker outline.
     * Nothing here reads matchScreen; that happens in paint and keyPressed.
     */
    public FormationCanvas(FootballCanvas app, int mode, int teamIndex) {
        this.app = app;
        this.teamMenu = this.app.managerScreen;
        this.mode = mode;
        this.game = this.app.gameData.midlet.game;
        this.teamIndex = teamIndex;
        // The fixed sizes matter, because the fill calls pass bandX.length (4) and slotX.length
        // (11) as the vertex count.
        this.bandX = new int[4];
        this.bandY = new int[4];
        this.slotBaseX = new int[11];
        this.slotBaseY = new int[11];
        this.slotX = new int[11];
        this.slotY = new int[11];
        // Vertices of the marker outline in drawing order. x runs from 4 to 31 and y from 45 to
        // 60, so a text anchor at slotX[0] + 13 (4 + 13 = 17) falls near the middle of the
        // 27-pixel-wide marker.
        this.slotBaseX[0] = 4;
        this.slotBaseX[1] = 7;
        this.slotBaseX[2] = 11;
        this.slotBaseX[3] = 11;
        this.slotBaseX[4] = 24;
        this.slotBaseX[5] = 24;
        this.slotBaseX[6] = 27;
        this.slotBaseX[7] = 31;
        this.slotBaseX[8] = 24;
        this.slotBaseX[9] = 11;
        this.slotBaseX[10] = 4;
        this.slotBaseY[0] = 52;
        this.slotBaseY[1] = 55;
        this.slotBaseY[2] = 50;
        this.slotBaseY[3] = 60;
        this.slotBaseY[4] = 60;
        this.slotBaseY[5] = 50;
        this.slotBaseY[6] = 55;
        this.slotBaseY[7] = 52;
        this.slotBaseY[8] = 45;
        this.slotBaseY[9] = 45;
        this.slotBaseY[10] = 52;
        // Initial text anchors. paint recomputes both before use, so these values matter only
        // until the first paint.
        this.centerY = this.getHeight() / 13;
        this.centerX = this.getWidth() / 2;
    }

    @Override
    public void paint(Graphics g) {
        // Colours passed to the dg calls are ARGB ints, which lets some fills blend with what is
        // already drawn. Colours given to g.setColor are plain RGB.
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        dg.drawImage(this.app.footballImage, 0, 0, Graphics.LEFT | Graphics.TOP, 0);
        // The reset runs in paint, so the first paint after needsReset is set starts clean. A
        // match opens on the lineup tab (-1); every other mode opens on the formation tab (0).
        if (this.needsReset) {
            if (this.mode == 3) {
                this.view = -1;
            } else {
                this.view = 0;
            }
            this.needsReset = false;
            this.browsing = true;
            this.hasSelection = false;
            this.headSelected = false;
            this.midSelected = false;
            this.fwdSelected = false;
            this.attackSelected = false;
            this.moveArmed = false;
            this.defSelected = false;
            this.swapFwdPending = false;
            this.swapAtkPending = false;
            this.swapDrawn = false;
            this.cursor = -1;
            this.swapSource = -2;
        }
        // The pitch stripes use a band of fixed width, 4 pixels in from each side. Only the y
        // values change in the loop below.
        this.bandX[0] = 4;
        this.bandX[1] = this.getWidth() - 4;
        this.bandX[2] = this.getWidth() - 4;
        this.bandX[3] = 4;
        this.bandY[0] = 40;
        this.bandY[1] = 40;
        this.bandY[2] = 60;
        this.bandY[3] = 60;
        g.setColor(0xffffff);
        // Clears a 176 by 208 area, starting at the clip origin, with white.
        g.fillRect(g.getClipX(), g.getClipY(), 176, 208);
        // The lineup tab shows a table instead of a pitch, so the stripes and markings are skipped
        // for it.
        if (this.view != -1) {
            // Each pass fills one 20-pixel stripe, moves down 20, fills a stripe in the second
            // colour, and moves down again. Trace: first-colour stripes start at y 40, 80, 120 and
            // 160, and second-colour stripes at 60, 100 and 140. The second fill is skipped on the
            // last pass, so nothing is painted from y 180.
            for (int i = 0; i < 4; ++i) {
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -6368404);
                this.bandY[0] = this.bandY[0] + 20;
                this.bandY[1] = this.bandY[1] + 20;
                this.bandY[2] = this.bandY[2] + 20;
                this.bandY[3] = this.bandY[3] + 20;
                if (i != 3) {
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -3938402);
                }
                this.bandY[0] = this.bandY[0] + 20;
                this.bandY[1] = this.bandY[1] + 20;
                this.bandY[2] = this.bandY[2] + 20;
                this.bandY[3] = this.bandY[3] + 20;
            }
            // Pitch markings, each drawn as a pair of adjacent lines for a 2-pixel stroke. They
            // are the outer box from (7, 42) to y 176, a small box from x 48 and y 158, and a
            // larger one from x 25 and y 129. Both boxes are inset by the same amount from each
            // side and run down to the bottom line.
            g.drawLine(7, 42, this.getWidth() - 7, 42);
            g.drawLine(7, 43, this.getWidth() - 7, 43);
            g.drawLine(this.getWidth() - 8, 42, this.getWidth() - 8, 176);
            g.drawLine(this.getWidth() - 7, 42, this.getWidth() - 7, 176);
            g.drawLine(7, 175, this.getWidth() - 7, 175);
            g.drawLine(7, 176, this.getWidth() - 7, 176);
            g.drawLine(7, 42, 7, 176);
            g.drawLine(8, 42, 8, 176);
            g.drawLine(48, 158, this.getWidth() - 48, 158);
            g.drawLine(48, 159, this.getWidth() - 48, 159);
            g.drawLine(48, 158, 48, 176);
            g.drawLine(49, 158, 49, 176);
            g.drawLine(this.getWidth() - 48, 158, this.getWidth() - 48, 176);
            g.drawLine(this.getWidth() - 49, 158, this.getWidth() - 49, 176);
            g.drawLine(25, 129, this.getWidth() - 25, 129);
            g.drawLine(25, 130, this.getWidth() - 25, 130);
            g.drawLine(25, 129, 25, 176);
            g.drawLine(26, 129, 26, 176);
            g.drawLine(this.getWidth() - 25, 129, this.getWidth() - 25, 176);
            g.drawLine(this.getWidth() - 26, 129, this.getWidth() - 26, 176);
            // Three 3-pixel lines stacked at y 145 to 147 make a small centred square mark.
            g.drawLine(this.getWidth() / 2 - 1, 145, this.getWidth() / 2 + 1, 145);
            g.drawLine(this.getWidth() / 2 - 1, 146, this.getWidth() / 2 + 1, 146);
            g.drawLine(this.getWidth() / 2 - 1, 147, this.getWidth() / 2 + 1, 147);
            // Arc angles run counter-clockwise from three o'clock, so start 0 with -180 draws the
            // lower half of the ellipse and start 0 with 180 the upper half. The first three draw
            // the lower half of an 86-pixel-wide ellipse hanging from y 7; the last three draw the
            // upper half of a small one that ends just above the box line at y 129. Each is drawn
            // three times, one pixel apart, to thicken it.
            g.setColor(0xffffff);
            g.drawArc(this.getWidth() / 2 - 43, 7, 86, 71, 0, -180);
            g.drawArc(this.getWidth() / 2 - 43, 7, 86, 70, 0, -180);
            g.drawArc(this.getWidth() / 2 - 44, 7, 88, 71, 0, -180);
            g.drawArc(this.getWidth() / 2 - 18, 118, 36, 21, 0, 180);
            g.drawArc(this.getWidth() / 2 - 18, 118, 36, 20, 0, 180);
            g.drawArc(this.getWidth() / 2 - 19, 118, 38, 21, 0, 180);
        }
        // Header: the club name in upper case on a band filled with the club's primaryColour and
        // written in its accentColor. bg and fg are reused later as the fill and outline colours
        // of the pitch markers and dial circles.
        this.text = this.game.clubName(this.teamIndex);
        this.text = this.text.toUpperCase();
        int bg = this.game.clubs[this.teamIndex].primaryColour;
        this.bandX[0] = 0;
        this.bandX[1] = this.getWidth();
        this.bandX[2] = this.getWidth();
        this.bandX[3] = 0;
        this.bandY[0] = 0;
        this.bandY[1] = 0;
        this.bandY[2] = 24;
        this.bandY[3] = 24;
        dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, bg);
        // White lines on the inner top and left edges and black lines on the outer edges give the
        // band a bevelled look.
        g.setColor(0xffffff);
        g.drawLine(0, 24, this.getWidth(), 24);
        g.setColor(0);
        g.drawLine(0, 25, this.getWidth(), 25);
        g.setColor(0);
        g.drawLine(0, 0, this.getWidth(), 0);
        g.setColor(0xffffff);
        g.drawLine(0, 1, this.getWidth(), 1);
        g.setColor(0xffffff);
        g.drawLine(this.getWidth() - 1, 1, this.getWidth() - 1, 23);
        g.setColor(0);
        g.drawLine(this.getWidth(), 0, this.getWidth(), 24);
        g.setColor(0xffffff);
        g.drawLine(1, 1, 1, 23);
        g.setColor(0);
        g.drawLine(0, 0, 0, 24);
        int fg = this.game.clubs[this.teamIndex].accentColor;
        g.setColor(fg);
        g.setFont(this.app.menuFont);
        // centerY becomes height / 13, which is 16 on a 208-pixel screen. The name's top is then
        // 16 - fontHeight / 2 - 1, which centres it in the 24-pixel band.
        this.centerY = this.getHeight() / 13;
        this.centerX = this.getWidth() / 2;
        g.drawString(this.text, this.centerX - this.app.menuFont.stringWidth(this.text) / 2, this.centerY - this.app.menuFont.getHeight() / 2 - 1, Graphics.LEFT | Graphics.TOP);
        // Placeholders. line must start non-empty, because the style tab's word-wrap loop only
        // proceeds while the previous line had length.
        this.text = "X";
        String line = "Y";
        g.setColor(0);
        g.setFont(this.app.smallFont);
        // The injury notice replaces all tab content. It names the starter at
        // lineup[sideIndex][injuredIndex] and offers only Back, and it relies on sideIndex having
        // been set by an earlier paint of the lineup tab.
        if (this.showInjury) {
            this.text = this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.lineup[this.sideIndex][this.app.matchScreen.injuredIndex]].getFullName();
            g.drawString(this.text, this.getWidth() / 2 - this.app.smallFont.stringWidth(this.text) / 2, 94, Graphics.LEFT | Graphics.TOP);
            g.drawString("is injured and has to be replaced.", this.getWidth() / 2 - this.app.smallFont.stringWidth("is injured and has to be replaced.") / 2, 107, Graphics.LEFT | Graphics.TOP);
            g.setFont(this.app.headingFont);
            // Back is drawn with a RIGHT anchor at x equal to its own width, which puts its left
            // edge at 0.
            g.drawString("Back", this.app.headingFont.stringWidth("Back"), this.getHeight() - this.app.headingFont.getHeight() + 3, Graphics.RIGHT | Graphics.TOP);
        } else {
            int columnLeft = 1;
            int columnMid = this.getWidth() / 2 + 1;
            int rowTop = 24;
            int rowIndex = 0;
            int ratingColumn = this.getWidth() / 2 - 7;
            int rightColumn = this.getWidth() - 7;
            g.setColor(0x184587);
            // The left arrow is drawn only when there is a tab to the left. In a match the first
            // tab is -1, elsewhere 0, which are the same limits the left key enforces.
            if (this.mode == 3 && this.view != -1 || this.mode != 3 && this.view != 0) {
                // Each arrow is two three-point halves (two of the four points coincide) meeting
                // at the tip at x 20, plus two outline lines. The right arrow below mirrors it
                // against the other edge.
                this.bandY[0] = this.getHeight() - 20;
                this.bandY[1] = this.getHeight() - 20;
                this.bandY[2] = this.getHeight() - 20;
                this.bandY[3] = this.getHeight() - 27;
                this.bandX[0] = 35;
                this.bandX[1] = 20;
                this.bandX[2] = 20;
                this.bandX[3] = 35;
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, 1348901375);
                this.bandX[0] = 35;
                this.bandX[1] = 20;
                this.bandX[2] = 20;
                this.bandX[3] = 35;
                this.bandY[0] = this.getHeight() - 20;
                this.bandY[1] = this.getHeight() - 20;
                this.bandY[2] = this.getHeight() - 20;
                this.bandY[3] = this.getHeight() - 13;
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, 1348901375);
                g.drawLine(35, this.getHeight() - 27, 20, this.getHeight() - 20);
                g.drawLine(35, this.getHeight() - 13, 20, this.getHeight() - 20);
            }
            // The right arrow appears on every tab except the last one, view 3.
            if (this.view != 3) {
                this.bandX[0] = this.getWidth() - 35;
                this.bandX[1] = this.getWidth() - 20;
                this.bandX[2] = this.getWidth() - 20;
                this.bandX[3] = this.getWidth() - 35;
                this.bandY[0] = this.getHeight() - 20;
                this.bandY[1] = this.getHeight() - 20;
                this.bandY[2] = this.getHeight() - 20;
                this.bandY[3] = this.getHeight() - 27;
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, 1348901375);
                this.bandX[0] = this.getWidth() - 35;
                this.bandX[1] = this.getWidth() - 20;
                this.bandX[2] = this.getWidth() - 20;
                this.bandX[3] = this.getWidth() - 35;
                this.bandY[0] = this.getHeight() - 20;
                this.bandY[1] = this.getHeight() - 20;
                this.bandY[2] = this.getHeight() - 20;
                this.bandY[3] = this.getHeight() - 13;
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, 1348901375);
                g.drawLine(this.getWidth() - 35, this.getHeight() - 27, this.getWidth() - 20, this.getHeight() - 20);
                g.drawLine(this.getWidth() - 35, this.getHeight() - 13, this.getWidth() - 20, this.getHeight() - 20);
            }
            // Title bar between x 35 and width - 35, from height - 27 to height - 13. Its fill
            // depends on browsing, so picking mode shows at a glance; four lines then outline it.
            this.bandX[0] = 35;
            this.bandX[1] = this.getWidth() - 35;
            this.bandX[2] = this.getWidth() - 35;
            this.bandX[3] = 35;
            this.bandY[0] = this.getHeight() - 27;
            this.bandY[1] = this.getHeight() - 27;
            this.bandY[2] = this.getHeight() - 13;
            this.bandY[3] = this.getHeight() - 13;
            if (!this.browsing) {
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, 1973026713);
            } else {
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, 1358915072);
            }
            g.drawLine(35, this.getHeight() - 27, this.getWidth() - 35, this.getHeight() - 27);
            g.drawLine(35, this.getHeight() - 27, 35, this.getHeight() - 13);
            g.drawLine(this.getWidth() - 35, this.getHeight() - 27, this.getWidth() - 35, this.getHeight() - 13);
            g.drawLine(35, this.getHeight() - 13, this.getWidth() - 35, this.getHeight() - 13);
            // The subtitle reads the club's current value on each paint, so after a key changes a
            // setting, the repaint shows the new value.
            if (this.view == -1) {
                this.title = "Lineup";
                this.subtitle = "Lineup/Substitution Screen";
            } else if (this.view == 0) {
                this.title = "Team Formation";
                this.subtitle = new StringBuffer().append("Formation: ").append(this.game.clubs[this.teamIndex].formationName()).toString();
            } else if (this.view == 1) {
                this.title = "Style of Play";
                this.subtitle = new StringBuffer().append("Style: ").append(this.game.clubs[this.teamIndex].tactics.describeStyle()).toString();
            } else if (this.view == 2) {
                this.title = "Aggression";
                this.subtitle = new StringBuffer().append("Level: ").append(this.game.clubs[this.teamIndex].getStyleDescription()).toString();
            } else if (this.view == 3) {
                this.title = "Gamesmanship";
                this.subtitle = new StringBuffer().append("Level: ").append(this.game.clubs[this.teamIndex].getTacticDescription()).toString();
            }
            g.setFont(this.app.smallFont);
            this.centerX = this.getWidth() / 2;
            this.centerY = this.getHeight() - 19;
            // On the lineup tab the bar also says which column set is showing. Both strings are
            // centred by subtracting half their measured width.
            if (this.view == -1) {
                if (this.showRatings) {
                    g.drawString(new StringBuffer().append(this.title).append(" - Ratings").toString(), this.centerX - this.app.smallFont.stringWidth(new StringBuffer().append(this.title).append(" - Ratings").toString()) / 2, this.centerY - this.app.smallFont.getHeight() / 2 + 1, Graphics.LEFT | Graphics.TOP);
                } else {
                    g.drawString(new StringBuffer().append(this.title).append(" - Positions").toString(), this.centerX - this.app.smallFont.stringWidth(new StringBuffer().append(this.title).append(" - Positions").toString()) / 2, this.centerY - this.app.smallFont.getHeight() / 2 + 1, Graphics.LEFT | Graphics.TOP);
                }
            } else {
                g.drawString(this.title, this.centerX - this.app.smallFont.stringWidth(this.title) / 2, this.centerY - this.app.smallFont.getHeight() / 2 + 1, Graphics.LEFT | Graphics.TOP);
            }
            g.setColor(0);
            g.setFont(this.app.headingFont);
            // Subtitle row just under the header band, centred at y 27.
            g.drawString(this.subtitle, this.getWidth() / 2 - this.app.headingFont.stringWidth(this.subtitle) / 2, 27, Graphics.LEFT | Graphics.TOP);
            // The content branch is chosen by the title just set, not by view. There are branches
            // for Lineup, Team Formation, Style of Play and Aggression, and everything else takes
            // the final else, which draws the tacticIndex dial.
            if (this.title.compareTo("Lineup") == 0) {
                // Lineup layout: the left half holds the 11 starters from y 42 to 177; the lower
                // right, from y 115, holds the five substitutes; the upper right holds the score
                // box and match clock.
                this.bandX[0] = 0;
                this.bandX[1] = this.getWidth() / 2;
                this.bandX[2] = this.getWidth() / 2;
                this.bandX[3] = 0;
                this.bandY[0] = 42;
                this.bandY[1] = 42;
                this.bandY[2] = 177;
                this.bandY[3] = 177;
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, 1348901375);
                this.bandX[0] = 0;
                this.bandX[1] = this.getWidth() - 1;
                this.bandX[2] = this.getWidth() - 1;
                this.bandX[3] = 0;
                // One outline around the whole table area, right across the screen.
                dg.drawPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16777216);
                this.bandX[0] = this.getWidth() / 2 + 1;
                this.bandX[1] = this.getWidth() - 1;
                this.bandX[2] = this.getWidth() - 1;
                this.bandX[3] = this.getWidth() / 2 + 1;
                this.bandY[0] = 115;
                this.bandY[1] = 115;
                this.bandY[2] = 177;
                this.bandY[3] = 177;
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, 1973026713);
                g.setColor(0);
                g.setFont(this.app.smallFont);
                // Row layout: names start at nameX, each row is 12 pixels tall from y 44, and the
                // rating digit sits at ratingX, just left of the centre line.
                int nameX = 1;
                int subsX = this.getWidth() / 2 + 3;
                int y = 44;
                int spareRow = 0;
                int ratingX = this.getWidth() / 2 - 7;
                int subRatingX = this.getWidth() - 9;
                // sideIndex is fixed on every lineup paint and then reused by the key handler and
                // the match-mode pitch.
                if (this.app.matchScreen.activeTeam == 0) {
                    this.sideIndex = 0;
                } else {
                    this.sideIndex = 1;
                }
                int spare = 0;
                // Per-row cell flags. The lookups below set them, and each flag is cleared once
                // its cell has been painted.
                boolean yellow = false;
                boolean red = false;
                boolean injured = false;
                int spareIndex = -1;
                // One row per starter. row indexes allPieces[sideIndex]; its first 11 entries fill
                // this column and entries 11 to 15 fill the Substitutes list further down.
                for (int row = 0; row < 11; ++row) {
                    // Cursor row: outlined while choosing the replacement (subMode), filled while
                    // choosing the player to take off (subsPending). bandY is 31 + 12 *
                    // benchCursor, so benchCursor 1 gives a box from y 43 to 56 around the first
                    // row, drawn at y 44.
                    if (this.subMode && row == this.benchCursor - 1) {
                        this.bandX[0] = 2;
                        this.bandX[1] = this.getWidth() / 2 - 1;
                        this.bandX[2] = this.getWidth() / 2 - 1;
                        this.bandX[3] = 2;
                        this.bandY[0] = 31 + 12 * this.benchCursor;
                        this.bandY[1] = 31 + 12 * this.benchCursor;
                        this.bandY[2] = this.bandY[0] + 13;
                        this.bandY[3] = this.bandY[1] + 13;
                        dg.drawPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -256);
                    } else if (this.subsPending && row == this.benchCursor - 1) {
                        this.bandX[0] = 1;
                        this.bandX[1] = this.getWidth() / 2;
                        this.bandX[2] = this.getWidth() / 2;
                        this.bandX[3] = 1;
                        this.bandY[0] = 31 + 12 * this.benchCursor;
                        this.bandY[1] = 31 + 12 * this.benchCursor;
                        this.bandY[2] = this.bandY[0] + 13;
                        this.bandY[3] = this.bandY[1] + 13;
                        dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -340049);
                    }
                    g.setColor(0);
                    // A bar glyph on the centre line separates the halves on each row.
                    g.drawString("|", this.getWidth() / 2, y - 2, Graphics.LEFT | Graphics.TOP);
                    // The shirt number comes from cellLevels by row, and the name from fitName.
                    // fitName gets 47 pixels with ratings shown and 37 with positions, because the
                    // position text starts further left, at width / 2 - 32.
                    String initial = this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.allPieces[this.sideIndex][row]].firstName;
                    String surname = this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.allPieces[this.sideIndex][row]].surname;
                    int no = this.app.matchScreen.cellLevels[row];
                    if (this.showRatings) {
                        this.text = new StringBuffer().append(no).append(". ").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.allPieces[this.sideIndex][row]].fitName(initial, surname, 47)).toString();
                    } else {
                        this.text = new StringBuffer().append(no).append(". ").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.allPieces[this.sideIndex][row]].fitName(initial, surname, 37)).toString();
                    }
                    // The first lookup looks for this row's player among playerSlots entries
                    // (getSlot1). If found, its figures come from that entry; otherwise the second
                    // lookup uses the lineup arrays. Setting i to 12 ends the loop at the first
                    // match.
                    boolean checked = false;
                    int rowRating = -1;
                    // On the row being taken off during subMode, the playerSlots lookup is skipped
                    // and the colour set in the else below stays for the name.
                    if (!this.subMode || row != this.benchCursor - 1) {
                        for (int i = 0; i < 11; ++i) {
                            if (this.app.matchScreen.allPieces[this.sideIndex][row] == this.app.matchScreen.playerSlots[this.sideIndex][i].getSlot1()) {
                                g.setColor(-7177076);
                                // With ratings shown: slot6 is drawn when positive; slot3 of 1
                                // sets yellow and 2 sets red; failing both, a positive slot4 sets
                                // injured; slot2 becomes the row's rating. Only this branch sets
                                // checked, so with positions shown the lineup lookup below also
                                // runs for the row.
                                if (this.showRatings) {
                                    if (this.app.matchScreen.playerSlots[this.sideIndex][i].slot6 > 0) {
                                        g.drawString(new StringBuffer().append("").append(this.app.matchScreen.playerSlots[this.sideIndex][i].slot6).toString(), this.getWidth() / 2 - 26, y, Graphics.LEFT | Graphics.TOP);
                                    }
                                    if (this.app.matchScreen.playerSlots[this.sideIndex][i].slot3 == 1) {
                                        yellow = true;
                                    } else if (this.app.matchScreen.playerSlots[this.sideIndex][i].slot3 == 2) {
                                        red = true;
                                    } else if (this.app.matchScreen.playerSlots[this.sideIndex][i].slot4 > 0) {
                                        injured = true;
                                    }
                                    rowRating = this.app.matchScreen.playerSlots[this.sideIndex][i].slot2;
                                    checked = true;
                                } else {
                                    g.drawString(new StringBuffer().append("").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.playerSlots[this.sideIndex][i].getSlot1()].positions).toString(), this.getWidth() / 2 - 32, y, Graphics.LEFT | Graphics.TOP);
                                }
                                i = 12;
                            }
                        }
                    } else {
                        g.setColor(-3817452);
                    }
                    // The second lookup searches lineup[sideIndex] and takes the same figures from
                    // attackSkills, yellowCards, fatigueLevels and actionCounts at the matching
                    // lineup index. A match at injuredIndex rebuilds the name with a trailing
                    // asterisk and a narrower width, 42 or 32 instead of 47 or 37, to leave room
                    // for it.
                    if (!checked) {
                        for (int slot = 0; slot < 11; ++slot) {
                            if (this.app.matchScreen.allPieces[this.sideIndex][row] == this.app.matchScreen.lineup[this.sideIndex][slot]) {
                                if (this.showRatings) {
                                    if (this.app.matchScreen.injuredIndex == slot) {
                                        this.text = new StringBuffer().append(no).append(". ").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.allPieces[this.sideIndex][slot]].fitName(initial, surname, 42)).append("*").toString();
                                    }
                                    if (this.app.matchScreen.attackSkills[this.sideIndex][slot] > 0) {
                                        g.drawString(new StringBuffer().append("").append(this.app.matchScreen.attackSkills[this.sideIndex][slot]).toString(), this.getWidth() / 2 - 22, y, Graphics.LEFT | Graphics.TOP);
                                    }
                                    if (this.app.matchScreen.yellowCards[this.sideIndex][slot] == 1) {
                                        yellow = true;
                                    } else if (this.app.matchScreen.yellowCards[this.sideIndex][slot] == 2) {
                                        red = true;
                                    } else if (this.app.matchScreen.fatigueLevels[this.sideIndex][slot] > 0) {
                                        injured = true;
                                    }
                                    rowRating = this.app.matchScreen.actionCounts[this.sideIndex][slot];
                                } else {
                                    if (this.app.matchScreen.injuredIndex == slot) {
                                        this.text = new StringBuffer().append(no).append(". ").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.allPieces[this.sideIndex][slot]].fitName(initial, surname, 32)).append("*").toString();
                                    }
                                    g.drawString(new StringBuffer().append("").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.lineup[this.sideIndex][slot]].positions).toString(), this.getWidth() / 2 - 32, y, Graphics.LEFT | Graphics.TOP);
                                }
                                // Setting slot to 12 ends the search at the first lineup entry
                                // that matches.
                                slot = 12;
                            }
                        }
                    }
                    // Two-digit shirt numbers start 6 pixels further left than single digits, so
                    // the names after them line up.
                    if (no < 10) {
                        g.drawString(this.text, nameX + 4, y, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawString(this.text, nameX - 2, y, Graphics.LEFT | Graphics.TOP);
                    }
                    // Card cell just left of the centre line, 13 pixels wide and 10 tall, at 32 +
                    // 12 * (row + 1); row 0 gives y 44, level with its text. yellow takes
                    // precedence over injured. red fills the whole cell and then repaints a
                    // 4-pixel strip at its left edge in the colour of the yellow fill.
                    if (this.showRatings) {
                        this.bandX[0] = this.getWidth() / 2 - 13;
                        this.bandX[1] = this.getWidth() / 2;
                        this.bandX[2] = this.getWidth() / 2;
                        this.bandX[3] = this.getWidth() / 2 - 13;
                        this.bandY[0] = 32 + 12 * (row + 1);
                        this.bandY[1] = 32 + 12 * (row + 1);
                        this.bandY[2] = this.bandY[0] + 10;
                        this.bandY[3] = this.bandY[1] + 10;
                        if (yellow) {
                            dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -154);
                            yellow = false;
                        } else if (injured) {
                            dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -65536);
                            injured = false;
                        }
                        if (red) {
                            dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -65536);
                            this.bandX[0] = this.getWidth() / 2 - 13;
                            this.bandX[1] = this.getWidth() / 2 - 9;
                            this.bandX[2] = this.getWidth() / 2 - 9;
                            this.bandX[3] = this.getWidth() / 2 - 13;
                            dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -154);
                            red = false;
                        }
                        // The rating is shown as one digit in hundreds: 734 / 100 gives 7. Integer
                        // division truncates toward zero, so -50 gives 0; any result above 9 or
                        // below 0 is shown as 0.
                        int digit = rowRating / 100;
                        if (digit > 9) {
                            digit = 0;
                        } else if (digit < 0) {
                            digit = 0;
                        }
                        String digitText = new StringBuffer().append("").append(digit).toString();
                        if (digit < 10) {
                            g.drawString(digitText.substring(0, 1), ratingX + 1, y, Graphics.LEFT | Graphics.TOP);
                        } else {
                            g.drawString("10", ratingX - 5, y, Graphics.LEFT | Graphics.TOP);
                        }
                        // The column dividers are redrawn on every row. Their x depends on whether
                        // the rating columns or the position column is showing.
                        g.setColor(-16777216);
                        g.drawLine(this.getWidth() / 2 - 14, 42, this.getWidth() / 2 - 14, 177);
                        g.drawLine(this.getWidth() / 2 - 23, 42, this.getWidth() / 2 - 23, 177);
                    } else {
                        g.setColor(-16777216);
                        g.drawLine(this.getWidth() / 2 - 34, 42, this.getWidth() / 2 - 34, 177);
                    }
                    // Next row, 12 pixels lower. After 11 rows y is 44 + 132 = 176.
                    y += 12;
                }
                // barY is 168 after the loop, placing one more divider glyph below the last row.
                int barY = y - 8;
                g.setColor(-16777216);
                g.drawString("|", this.getWidth() / 2, barY - 2, Graphics.LEFT | Graphics.TOP);
                this.bandX[0] = this.getWidth() / 2 + 1;
                this.bandX[1] = this.getWidth() - 1;
                this.bandX[2] = this.getWidth() - 1;
                this.bandX[3] = this.getWidth() / 2 + 1;
                this.bandY[0] = 101;
                this.bandY[1] = 101;
                this.bandY[2] = 115;
                this.bandY[3] = 115;
                // Substitutes header band from y 101 to 115, with its label written inside it at
                // subsY - 13 = 103.
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -13434727);
                int headerY = 101;
                g.setColor(-16777216);
                g.drawLine(this.getWidth() / 2 + 1, headerY, this.getWidth() - 2, headerY);
                g.drawLine(this.getWidth() / 2 + 1, headerY + 13, this.getWidth() - 2, headerY + 13);
                int subsNameX = this.getWidth() / 2 + 3;
                int subsY = 116;
                g.setColor(-1);
                g.drawString("Substitutes", subsNameX, subsY - 13, Graphics.LEFT | Graphics.TOP);
                // Rows 11 to 15 of allPieces are the substitutes. subsY starts at 116 and steps by
                // 12.
                for (int row = 11; row < 16; ++row) {
                    boolean checked = false;
                    // Replacement cursor. subCursor is 1-based, so its row is subCursor - 1. bandY
                    // = 103 + 12 * (subCursor - 11); for subCursor 12 that is 115, one pixel above
                    // the first substitute at 116.
                    if (this.subMode && row == this.subCursor - 1) {
                        this.bandX[0] = this.getWidth() / 2 + 1;
                        this.bandX[1] = this.getWidth() - 2;
                        this.bandX[2] = this.getWidth() - 2;
                        this.bandX[3] = this.getWidth() / 2 + 1;
                        this.bandY[0] = 103 + 12 * (this.subCursor - 11);
                        this.bandY[1] = 103 + 12 * (this.subCursor - 11);
                        this.bandY[2] = this.bandY[0] + 13;
                        this.bandY[3] = this.bandY[1] + 13;
                        dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -340049);
                    }
                    // A substitute is drawn in the dimmer colour unless it is found among
                    // lineup[sideIndex]. Then it turns black and shows that lineup entry's
                    // figures.
                    g.setColor(-7177076);
                    for (int i = 0; i < 11; ++i) {
                        if (this.app.matchScreen.allPieces[this.sideIndex][row] == this.app.matchScreen.lineup[this.sideIndex][i]) {
                            g.setColor(-16777216);
                            if (this.showRatings) {
                                if (this.app.matchScreen.attackSkills[this.sideIndex][i] > 0) {
                                    g.drawString(new StringBuffer().append("").append(this.app.matchScreen.attackSkills[this.sideIndex][i]).toString(), this.getWidth() / 2 - 26, subsY, Graphics.LEFT | Graphics.TOP);
                                }
                                if (this.app.matchScreen.yellowCards[this.sideIndex][i] == 1) {
                                    yellow = true;
                                } else if (this.app.matchScreen.yellowCards[this.sideIndex][i] == 2) {
                                    red = true;
                                } else if (this.app.matchScreen.fatigueLevels[this.sideIndex][i] > 0) {
                                    injured = true;
                                }
                                // The same hundreds digit as for the starters, except that a value
                                // above 9 is shown as 9 here.
                                int digit = this.app.matchScreen.actionCounts[this.sideIndex][i] / 100;
                                if (digit > 9) {
                                    digit = 9;
                                } else if (digit < 0) {
                                    digit = 0;
                                }
                                String digitText = new StringBuffer().append("").append(digit).toString();
                                if (digit < 10) {
                                    g.drawString(digitText.substring(0, 1), subRatingX + 2, subsY, Graphics.LEFT | Graphics.TOP);
                                } else {
                                    g.drawString("10", subRatingX - 5, subsY, Graphics.LEFT | Graphics.TOP);
                                }
                            }
                            checked = true;
                            i = 12;
                        }
                    }
                    // A substitute not found in the lineup gets a dash instead of a rating. The
                    // card cell uses the same precedence as the starters: yellow over injured,
                    // with red drawn on top.
                    if (this.showRatings) {
                        if (!checked) {
                            g.drawString("-", subRatingX + 2, subsY, Graphics.LEFT | Graphics.TOP);
                        }
                        this.bandX[0] = this.getWidth() - 13;
                        this.bandX[1] = this.getWidth();
                        this.bandX[2] = this.getWidth();
                        this.bandX[3] = this.getWidth() - 13;
                        this.bandY[0] = 103 + 12 * (row + 1);
                        this.bandY[1] = 103 + 12 * (row + 1);
                        this.bandY[2] = this.bandY[0] + 13;
                        this.bandY[3] = this.bandY[1] + 13;
                        if (yellow) {
                            dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -154);
                            yellow = false;
                        } else if (injured) {
                            dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -65536);
                            injured = false;
                        }
                        if (red) {
                            dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -65536);
                            this.bandX[0] = this.getWidth() - 13;
                            this.bandX[1] = this.getWidth() - 9;
                            this.bandX[2] = this.getWidth() - 9;
                            this.bandX[3] = this.getWidth() - 13;
                            dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -154);
                            red = false;
                        }
                    } else {
                        // With positions shown, the substitute's position code goes in the
                        // right-hand column instead.
                        g.drawString(new StringBuffer().append("").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.allPieces[this.sideIndex][row]].positions).toString(), this.getWidth() - 32, subsY, Graphics.LEFT | Graphics.TOP);
                    }
                    String initial = this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.allPieces[this.sideIndex][row]].firstName;
                    String surname = this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.allPieces[this.sideIndex][row]].surname;
                    int no = this.app.matchScreen.cellLevels[row];
                    if (this.showRatings) {
                        this.text = new StringBuffer().append(no).append(". ").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.allPieces[this.sideIndex][row]].fitName(initial, surname, 47)).toString();
                    } else {
                        this.text = new StringBuffer().append(no).append(". ").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.allPieces[this.sideIndex][row]].fitName(initial, surname, 37)).toString();
                    }
                    // Name text is built after the figures and drawn at subsNameX - 2 whatever the
                    // number of digits.
                    g.drawString(this.text, subsNameX - 2, subsY, Graphics.LEFT | Graphics.TOP);
                    g.setColor(-16777216);
                    if (this.showRatings) {
                        g.drawLine(this.getWidth() - 14, 115, this.getWidth() - 14, 177);
                        g.drawLine(this.getWidth() - 23, 115, this.getWidth() - 23, 177);
                    } else {
                        g.drawLine(this.getWidth() - 34, 115, this.getWidth() - 34, 177);
                    }
                    subsY += 12;
                }
                // Score box: two rows starting at y 42 and 56. Each row has a shirt-coloured name
                // cell from the centre to width - 15 and a white score cell 14 pixels wide at the
                // right edge.
                this.bandX[0] = this.getWidth() / 2;
                this.bandX[1] = this.getWidth() - 15;
                this.bandX[2] = this.getWidth() - 15;
                this.bandX[3] = this.getWidth() / 2;
                this.bandY[0] = 42;
                this.bandY[1] = 42;
                this.bandY[2] = 56;
                this.bandY[3] = 56;
                int homeShirt = this.app.gameData.midlet.game.clubs[this.app.matchScreen.homeTeam].primaryColour;
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, homeShirt);
                dg.drawPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16777216);
                this.bandX[0] = this.getWidth() - 15;
                this.bandX[1] = this.getWidth() - 1;
                this.bandX[2] = this.getWidth() - 1;
                this.bandX[3] = this.getWidth() - 15;
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1);
                dg.drawPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16777216);
                g.setColor(this.app.gameData.midlet.game.clubs[this.app.matchScreen.homeTeam].accentColor);
                this.text = this.app.gameData.midlet.game.clubs[this.app.matchScreen.homeTeam].shortName;
                g.drawString(this.text, this.getWidth() / 2 + 3, 44, Graphics.LEFT | Graphics.TOP);
                String homeScore = new StringBuffer().append("").append(this.app.matchScreen.goals[0]).toString();
                g.setColor(0);
                // A score of 10 or more starts 6 pixels further left, so its second digit stays
                // inside the cell.
                if (this.app.matchScreen.goals[0] < 10) {
                    g.drawString(homeScore, this.getWidth() - 8, 44, Graphics.LEFT | Graphics.TOP);
                } else {
                    g.drawString(homeScore, this.getWidth() - 14, 44, Graphics.LEFT | Graphics.TOP);
                }
                this.bandX[0] = this.getWidth() / 2;
                this.bandX[1] = this.getWidth() - 15;
                this.bandX[2] = this.getWidth() - 15;
                this.bandX[3] = this.getWidth() / 2;
                this.bandY[0] = 56;
                this.bandY[1] = 56;
                this.bandY[2] = 70;
                this.bandY[3] = 70;
                int awayShirt;
                // When matchScreen.extended is set, the away row uses altColor and altTextColor;
                // otherwise it uses the away club's primaryColour and accentColor.
                if (this.app.matchScreen.extended) {
                    awayShirt = this.app.gameData.midlet.game.clubs[this.app.matchScreen.awayTeam].altColor;
                } else {
                    awayShirt = this.app.gameData.midlet.game.clubs[this.app.matchScreen.awayTeam].primaryColour;
                }
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, awayShirt);
                dg.drawPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16777216);
                this.bandX[0] = this.getWidth() - 15;
                this.bandX[1] = this.getWidth() - 1;
                this.bandX[2] = this.getWidth() - 1;
                this.bandX[3] = this.getWidth() - 15;
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1);
                dg.drawPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16777216);
                int awayText;
                if (this.app.matchScreen.extended) {
                    awayText = this.app.gameData.midlet.game.clubs[this.app.matchScreen.awayTeam].altTextColor;
                } else {
                    awayText = this.app.gameData.midlet.game.clubs[this.app.matchScreen.awayTeam].accentColor;
                }
                g.setColor(awayText);
                g.drawString(this.app.gameData.midlet.game.clubs[this.app.matchScreen.awayTeam].shortName, this.getWidth() / 2 + 3, 58, Graphics.LEFT | Graphics.TOP);
                String awayScore = new StringBuffer().append("").append(this.app.matchScreen.goals[1]).toString();
                g.setColor(0);
                if (this.app.matchScreen.goals[1] < 10) {
                    g.drawString(awayScore, this.getWidth() - 8, 58, Graphics.LEFT | Graphics.TOP);
                } else {
                    g.drawString(awayScore, this.getWidth() - 14, 58, Graphics.LEFT | Graphics.TOP);
                }
                // Match clock on the row at y 74. The minute value is placed after the width of
                // "2nd Half:", so it lines up under either half label.
                if (!this.app.matchScreen.firstHalf) {
                    g.drawString("2nd Half:", this.getWidth() / 2 + 2, 74, Graphics.LEFT | Graphics.TOP);
                } else {
                    g.drawString("1st Half:", this.getWidth() / 2 + 2, 74, Graphics.LEFT | Graphics.TOP);
                }
                g.drawString("Climate:", this.getWidth() / 2 + 2, 87, Graphics.LEFT | Graphics.TOP);
                g.setColor(0x184587);
                g.drawString(new StringBuffer().append(this.app.matchScreen.minute).append(" mins").toString(), this.getWidth() / 2 + 2 + this.app.smallFont.stringWidth("2nd Half:"), 74, Graphics.LEFT | Graphics.TOP);
                // The climate text is picked from poolBan by tacticcellRand and placed after the
                // width of "Climate:".
                g.drawString(this.app.matchScreen.poolBan[this.app.matchScreen.tacticcellRand], this.getWidth() / 2 + 2 + this.app.smallFont.stringWidth("Climate:"), 87, Graphics.LEFT | Graphics.TOP);
            } else if (this.title.compareTo("Team Formation") == 0) {
                // Maps the club's formation name to defender, midfielder and forward counts. A
                // name outside this list leaves the counts from the previous paint or key press in
                // place.
                String formation = this.game.clubs[this.teamIndex].formationName();
                if (formation.compareTo("226") == 0) {
                    this.highlightColor = 1;
                    this.defenderCount = 2;
                    this.midfielderCount = 2;
                    this.forwardCount = 6;
                } else if (formation.compareTo("244") == 0) {
                    this.highlightColor = 1;
                    this.defenderCount = 2;
                    this.midfielderCount = 4;
                    this.forwardCount = 4;
                } else if (formation.compareTo("352") == 0) {
                    this.highlightColor = 1;
                    this.defenderCount = 3;
                    this.midfielderCount = 5;
                    this.nameWidth = 43;
                    this.forwardCount = 2;
                } else if (formation.compareTo("343") == 0) {
                    this.highlightColor = 1;
                    this.defenderCount = 3;
                    this.midfielderCount = 4;
                    this.forwardCount = 3;
                } else if (formation.compareTo("442") == 0) {
                    this.highlightColor = 1;
                    this.defenderCount = 4;
                    this.midfielderCount = 4;
                    this.forwardCount = 2;
                } else if (formation.compareTo("433") == 0) {
                    this.highlightColor = 1;
                    this.defenderCount = 4;
                    this.midfielderCount = 3;
                    this.forwardCount = 3;
                } else if (formation.compareTo("424") == 0) {
                    this.highlightColor = 1;
                    this.defenderCount = 4;
                    this.midfielderCount = 2;
                    this.forwardCount = 4;
                } else if (formation.compareTo("532") == 0) {
                    this.highlightColor = 1;
                    this.defenderCount = 5;
                    this.midfielderCount = 3;
                    this.forwardCount = 2;
                } else if (formation.compareTo("541") == 0) {
                    this.highlightColor = 1;
                    this.defenderCount = 5;
                    this.midfielderCount = 4;
                    this.forwardCount = 1;
                } else if (formation.compareTo("631") == 0) {
                    this.highlightColor = 1;
                    this.defenderCount = 6;
                    this.midfielderCount = 3;
                    this.forwardCount = 1;
                }
                // Rows are laid out top to bottom as forwards, midfield, defenders and keeper,
                // each 35 pixels below the last. Every row starts from the base outline.
                g.setFont(this.app.smallFont);
                for (int i = 0; i < 11; ++i) {
                    this.slotY[i] = this.slotBaseY[i];
                }
                for (int i = 0; i < 11; ++i) {
                    this.slotX[i] = this.slotBaseX[i];
                }
                // Row spacing by marker count: rowOffset is the first marker's shift from the
                // base, and rowHeight the step between markers. With 4 forwards the markers start
                // at x 4 + 7 = 11, then 53, 95 and 137, and the last ends at 164 on a 176-pixel
                // screen. A single marker is shifted 70, to x 74.
                if (this.forwardCount == 6) {
                    this.rowHeight = 28;
                    this.rowOffset = 0;
                } else if (this.forwardCount == 5) {
                    this.rowHeight = 32;
                    this.rowOffset = 6;
                } else if (this.forwardCount == 4) {
                    this.rowHeight = 42;
                    this.rowOffset = 7;
                } else if (this.forwardCount == 3) {
                    this.rowHeight = 43;
                    this.rowOffset = 28;
                } else if (this.forwardCount == 2) {
                    this.rowHeight = 42;
                    this.rowOffset = 49;
                } else if (this.forwardCount == 1) {
                    this.rowHeight = 0;
                    this.rowOffset = 70;
                }
                // The offset is added to every vertex so that the whole outline moves.
                this.slotX[0] = this.slotX[0] + this.rowOffset;
                this.slotX[1] = this.slotX[1] + this.rowOffset;
                this.slotX[2] = this.slotX[2] + this.rowOffset;
                this.slotX[3] = this.slotX[3] + this.rowOffset;
                this.slotX[4] = this.slotX[4] + this.rowOffset;
                this.slotX[5] = this.slotX[5] + this.rowOffset;
                this.slotX[6] = this.slotX[6] + this.rowOffset;
                this.slotX[7] = this.slotX[7] + this.rowOffset;
                this.slotX[8] = this.slotX[8] + this.rowOffset;
                this.slotX[9] = this.slotX[9] + this.rowOffset;
                this.slotX[10] = this.slotX[10] + this.rowOffset;
                // Narrower name limits for crowded rows: 28 pixels with six markers, 35 with five,
                // 44 with three, and 40 otherwise.
                if (this.forwardCount == 6) {
                    this.nameWidth = 28;
                } else if (this.forwardCount == 5) {
                    this.nameWidth = 35;
                } else if (this.forwardCount == 3) {
                    this.nameWidth = 44;
                } else {
                    this.nameWidth = 40;
                }
                // forwards row; unavailable slots are skipped when indexing the match lineup
                int fwdSkipped = 0;
                int spareCount = 0;
                // Forward i reads club slot midfielderCount + defenderCount + i + 1. Slot 0 is the
                // keeper, followed by the defenders, midfielders and forwards in order, so in
                // 4-4-2 the forwards are slots 9 and 10. The cursor flag for this row is
                // attackSelected and the source flag is swapAtkPending.
                for (int i = 0; i < this.forwardCount; ++i) {
                    // During a match, a slot marked unavailable is drawn as an empty black
                    // outline. Otherwise the marker is filled with the club's primary colour and
                    // outlined in the cursor colour when picked, or in the accent colour.
                    if (this.mode == 3 && !this.app.matchScreen.available[this.midfielderCount + this.defenderCount + i + 1]) {
                        dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -16777216);
                    } else if (!this.browsing && this.attackSelected && this.cursor == i + 1) {
                        dg.fillPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, bg);
                        dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -256);
                    } else {
                        dg.fillPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, bg);
                        dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, fg);
                    }
                    // An armed source in this row is refilled with the selection colour. If the
                    // cursor also rests on it, it gets the cursor outline and swapDrawn is set.
                    if (this.hasSelection && this.swapAtkPending && this.swapSource == i + 1) {
                        dg.fillPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -5788748);
                        if (this.hasSelection && this.attackSelected && this.cursor == i + 1) {
                            dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -256);
                            this.swapDrawn = true;
                        } else {
                            dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -10066330);
                        }
                    }
                    boolean showNum = true;
                    if (i != this.forwardCount) {
                        // Only slots holding a player (positionPlayers not -1) get a name. The
                        // colour starts as the cursor colour or black, and the next checks
                        // override it while a selection is in progress.
                        if (this.game.clubs[this.teamIndex].positionPlayers[this.midfielderCount + this.defenderCount + i + 1] != -1) {
                            if (!this.browsing && this.attackSelected && this.cursor == i + 1) {
                                g.setColor(-3817452);
                            } else {
                                g.setColor(-16777216);
                            }
                            if (this.hasSelection && this.attackSelected && this.cursor == i + 1) {
                                g.setColor(-3817452);
                            } else if (this.hasSelection && this.swapAtkPending && this.swapSource == i + 1) {
                                g.setColor(-10066330);
                            }
                            // In a match the name comes from the side's lineup, not from the club.
                            // offset is the sum of the first three zone counts, and fwdSkipped
                            // counts the unavailable forward slots already passed, so the lineup
                            // indices stay packed. With zone counts 1, 4 and 4 and nothing
                            // skipped, forward i = 1 reads lineup entry 10.
                            if (this.mode == 3) {
                                int offset = 0;
                                for (int zone = 0; zone < 3; ++zone) {
                                    offset += this.app.matchScreen.zones[this.sideIndex][zone];
                                }
                                if (!this.app.matchScreen.available[this.midfielderCount + this.defenderCount + i + 1]) {
                                    fwdSkipped++;
                                    showNum = false;
                                } else {
                                    String surname = this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.lineup[this.sideIndex][offset + i - fwdSkipped]].surname;
                                    this.text = new StringBuffer().append("").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.lineup[this.sideIndex][offset + i - fwdSkipped]].fitName(surname, this.nameWidth)).toString();
                                    // The name is centred under the marker on slotX[0] + 13, half
                                    // a font height plus 4 below the marker's top.
                                    g.drawString(this.text, this.slotX[0] + 13 - this.app.smallFont.stringWidth(this.text) / 2, this.slotY[0] + this.app.smallFont.getHeight() / 2 + 4, Graphics.LEFT | Graphics.TOP);
                                }
                            } else {
                                String surname = this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[this.midfielderCount + this.defenderCount + i + 1]].surname;
                                this.text = new StringBuffer().append("").append(this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[this.midfielderCount + this.defenderCount + i + 1]].fitName(surname, this.nameWidth)).toString();
                                g.drawString(this.text, this.slotX[0] + 13 - this.app.smallFont.stringWidth(this.text) / 2, this.slotY[0] + this.app.smallFont.getHeight() / 2 + 4, Graphics.LEFT | Graphics.TOP);
                            }
                        }
                        // Number above the marker, hidden for unavailable match slots. Single
                        // digits start 3 pixels further right than two-digit numbers, to stay
                        // centred.
                        if (showNum) {
                            if (!this.browsing && this.attackSelected && this.cursor == i + 1) {
                                g.setColor(-3817452);
                            } else {
                                g.setColor(fg);
                            }
                            if (this.hasSelection && this.attackSelected && this.cursor == i + 1) {
                                g.setColor(-3817452);
                            } else if (this.hasSelection && this.swapAtkPending && this.swapSource == i + 1) {
                                g.setColor(-10066330);
                            }
                            if (this.mode == 3) {
                                this.rating = this.app.matchScreen.cellIndexes[this.midfielderCount + this.defenderCount + i + 1];
                            } else {
                                this.rating = this.game.clubs[this.teamIndex].shirtNumbers[this.midfielderCount + this.defenderCount + i + 1];
                            }
                            if (this.rating < 10) {
                                g.drawString(new StringBuffer().append("").append(this.rating).toString(), this.slotX[0] + 11, this.slotY[0] - 4, Graphics.LEFT | Graphics.TOP);
                            } else {
                                g.drawString(new StringBuffer().append("").append(this.rating).toString(), this.slotX[0] + 8, this.slotY[0] - 4, Graphics.LEFT | Graphics.TOP);
                            }
                        }
                        // Moves the outline right by rowHeight for the next marker in the row.
                        this.slotX[0] = this.slotX[0] + this.rowHeight;
                        this.slotX[1] = this.slotX[1] + this.rowHeight;
                        this.slotX[2] = this.slotX[2] + this.rowHeight;
                        this.slotX[3] = this.slotX[3] + this.rowHeight;
                        this.slotX[4] = this.slotX[4] + this.rowHeight;
                        this.slotX[5] = this.slotX[5] + this.rowHeight;
                        this.slotX[6] = this.slotX[6] + this.rowHeight;
                        this.slotX[7] = this.slotX[7] + this.rowHeight;
                        this.slotX[8] = this.slotX[8] + this.rowHeight;
                        this.slotX[9] = this.slotX[9] + this.rowHeight;
                        this.slotX[10] = this.slotX[10] + this.rowHeight;
                    }
                }
                // Drops the outline 35 pixels to the midfield row; x restarts from the base just
                // after.
                this.slotY[0] = this.slotY[0] + 35;
                this.slotY[1] = this.slotY[1] + 35;
                this.slotY[2] = this.slotY[2] + 35;
                this.slotY[3] = this.slotY[3] + 35;
                this.slotY[4] = this.slotY[4] + 35;
                this.slotY[5] = this.slotY[5] + 35;
                this.slotY[6] = this.slotY[6] + 35;
                this.slotY[7] = this.slotY[7] + 35;
                this.slotY[8] = this.slotY[8] + 35;
                this.slotY[9] = this.slotY[9] + 35;
                this.slotY[10] = this.slotY[10] + 35;
                for (int i = 0; i < 11; ++i) {
                    this.slotX[i] = this.slotBaseX[i];
                }
                if (this.midfielderCount == 6) {
                    this.rowHeight = 28;
                    this.rowOffset = 0;
                } else if (this.midfielderCount == 5) {
                    this.rowHeight = 33;
                    this.rowOffset = 4;
                } else if (this.midfielderCount == 4) {
                    this.rowHeight = 42;
                    this.rowOffset = 7;
                } else if (this.midfielderCount == 3) {
                    this.rowHeight = 42;
                    this.rowOffset = 28;
                } else if (this.midfielderCount == 2) {
                    this.rowHeight = 42;
                    this.rowOffset = 49;
                } else if (this.midfielderCount == 1) {
                    this.rowHeight = 0;
                    this.rowOffset = 70;
                }
                this.slotX[0] = this.slotX[0] + this.rowOffset;
                this.slotX[1] = this.slotX[1] + this.rowOffset;
                this.slotX[2] = this.slotX[2] + this.rowOffset;
                this.slotX[3] = this.slotX[3] + this.rowOffset;
                this.slotX[4] = this.slotX[4] + this.rowOffset;
                this.slotX[5] = this.slotX[5] + this.rowOffset;
                this.slotX[6] = this.slotX[6] + this.rowOffset;
                this.slotX[7] = this.slotX[7] + this.rowOffset;
                this.slotX[8] = this.slotX[8] + this.rowOffset;
                this.slotX[9] = this.slotX[9] + this.rowOffset;
                this.slotX[10] = this.slotX[10] + this.rowOffset;
                if (this.midfielderCount == 6) {
                    this.nameWidth = 28;
                } else if (this.midfielderCount == 5) {
                    this.nameWidth = 35;
                } else if (this.midfielderCount == 3) {
                    this.nameWidth = 44;
                } else {
                    this.nameWidth = 40;
                }
                // Midfield row. It uses club slots defenderCount + i + 1 and, in a match, lineup
                // entries from the sum of the first two zone counts plus i, less midSkipped. The
                // cursor flag for this row is fwdSelected and the source flag is swapFwdPending.
                int midSkipped = 0;
                for (int i = 0; i < this.midfielderCount; ++i) {
                    // An unavailable midfield slot gets only a black outline; its name and number
                    // are skipped, and midSkipped moves the next lineup index back by one.
                    if (this.mode == 3 && !this.app.matchScreen.available[this.defenderCount + i + 1]) {
                        dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -16777216);
                    } else if (!this.browsing && this.fwdSelected && this.cursor == i + 1) {
                        dg.fillPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, bg);
                        dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -256);
                    } else {
                        dg.fillPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, bg);
                        dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, fg);
                    }
                    if (this.hasSelection && this.swapFwdPending && this.swapSource == i + 1) {
                        dg.fillPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -5788748);
                        if (this.hasSelection && this.fwdSelected && this.cursor == i + 1) {
                            dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -256);
                            this.swapDrawn = true;
                        } else {
                            dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -10066330);
                        }
                    }
                    boolean showNum = true;
                    if (i != this.midfielderCount) {
                        if (this.game.clubs[this.teamIndex].positionPlayers[this.defenderCount + i + 1] != -1) {
                            if (!this.browsing && this.fwdSelected && this.cursor == i + 1) {
                                g.setColor(-3817452);
                            } else {
                                g.setColor(-16777216);
                            }
                            if (this.hasSelection && this.fwdSelected && this.cursor == i + 1) {
                                g.setColor(-3817452);
                            } else if (this.hasSelection && this.swapFwdPending && this.swapSource == i + 1) {
                                g.setColor(-10066330);
                            }
                            if (this.mode == 3) {
                                int offset = 0;
                                // Example: zone counts 1 and 4 give offset 5, so with nothing
                                // skipped the first midfielder (i = 0) reads lineup entry 5.
                                for (int zone = 0; zone < 2; ++zone) {
                                    offset += this.app.matchScreen.zones[this.sideIndex][zone];
                                }
                                if (!this.app.matchScreen.available[this.defenderCount + i + 1]) {
                                    midSkipped++;
                                    showNum = false;
                                } else {
                                    String surname = this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.lineup[this.sideIndex][offset + i - midSkipped]].surname;
                                    this.text = new StringBuffer().append("").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.lineup[this.sideIndex][offset + i - midSkipped]].fitName(surname, this.nameWidth)).toString();
                                    g.drawString(this.text, this.slotX[0] + 13 - this.app.smallFont.stringWidth(this.text) / 2, this.slotY[0] + this.app.smallFont.getHeight() / 2 + 4, Graphics.LEFT | Graphics.TOP);
                                }
                            } else {
                                String surname = this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[this.defenderCount + i + 1]].surname;
                                this.text = new StringBuffer().append("").append(this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[this.defenderCount + i + 1]].fitName(surname, this.nameWidth)).toString();
                                g.drawString(this.text, this.slotX[0] + 13 - this.app.smallFont.stringWidth(this.text) / 2, this.slotY[0] + this.app.smallFont.getHeight() / 2 + 4, Graphics.LEFT | Graphics.TOP);
                            }
                        }
                        if (showNum) {
                            if (!this.browsing && this.fwdSelected && this.cursor == i + 1) {
                                g.setColor(-3817452);
                            } else {
                                g.setColor(fg);
                            }
                            if (this.hasSelection && this.fwdSelected && this.cursor == i + 1) {
                                g.setColor(-3817452);
                            } else if (this.hasSelection && this.swapFwdPending && this.swapSource == i + 1) {
                                g.setColor(-10066330);
                            }
                            // In a match the number comes from cellIndexes at the same slot index
                            // as the club arrays use.
                            if (this.mode == 3) {
                                this.rating = this.app.matchScreen.cellIndexes[this.defenderCount + i + 1];
                            } else {
                                this.rating = this.game.clubs[this.teamIndex].shirtNumbers[this.defenderCount + i + 1];
                            }
                            if (this.rating < 10) {
                                g.drawString(new StringBuffer().append("").append(this.rating).toString(), this.slotX[0] + 11, this.slotY[0] - 4, Graphics.LEFT | Graphics.TOP);
                            } else {
                                g.drawString(new StringBuffer().append("").append(this.rating).toString(), this.slotX[0] + 8, this.slotY[0] - 4, Graphics.LEFT | Graphics.TOP);
                            }
                        }
                        this.slotX[0] = this.slotX[0] + this.rowHeight;
                        this.slotX[1] = this.slotX[1] + this.rowHeight;
                        this.slotX[2] = this.slotX[2] + this.rowHeight;
                        this.slotX[3] = this.slotX[3] + this.rowHeight;
                        this.slotX[4] = this.slotX[4] + this.rowHeight;
                        this.slotX[5] = this.slotX[5] + this.rowHeight;
                        this.slotX[6] = this.slotX[6] + this.rowHeight;
                        this.slotX[7] = this.slotX[7] + this.rowHeight;
                        this.slotX[8] = this.slotX[8] + this.rowHeight;
                        this.slotX[9] = this.slotX[9] + this.rowHeight;
                        this.slotX[10] = this.slotX[10] + this.rowHeight;
                    }
                }
                // Down another 35 pixels to the defender row.
                this.slotY[0] = this.slotY[0] + 35;
                this.slotY[1] = this.slotY[1] + 35;
                this.slotY[2] = this.slotY[2] + 35;
                this.slotY[3] = this.slotY[3] + 35;
                this.slotY[4] = this.slotY[4] + 35;
                this.slotY[5] = this.slotY[5] + 35;
                this.slotY[6] = this.slotY[6] + 35;
                this.slotY[7] = this.slotY[7] + 35;
                this.slotY[8] = this.slotY[8] + 35;
                this.slotY[9] = this.slotY[9] + 35;
                this.slotY[10] = this.slotY[10] + 35;
                for (int i = 0; i < 11; ++i) {
                    this.slotX[i] = this.slotBaseX[i];
                }
                if (this.defenderCount == 6) {
                    this.rowHeight = 28;
                    this.rowOffset = 0;
                } else if (this.defenderCount == 5) {
                    this.rowHeight = 33;
                    this.rowOffset = 4;
                } else if (this.defenderCount == 4) {
                    this.rowHeight = 42;
                    this.rowOffset = 7;
                } else if (this.defenderCount == 3) {
                    this.rowHeight = 42;
                    this.rowOffset = 28;
                } else if (this.defenderCount == 2) {
                    this.rowHeight = 42;
                    this.rowOffset = 49;
                } else if (this.defenderCount == 1) {
                    this.rowHeight = 0;
                    this.rowOffset = 70;
                }
                this.slotX[0] = this.slotX[0] + this.rowOffset;
                this.slotX[1] = this.slotX[1] + this.rowOffset;
                this.slotX[2] = this.slotX[2] + this.rowOffset;
                this.slotX[3] = this.slotX[3] + this.rowOffset;
                this.slotX[4] = this.slotX[4] + this.rowOffset;
                this.slotX[5] = this.slotX[5] + this.rowOffset;
                this.slotX[6] = this.slotX[6] + this.rowOffset;
                this.slotX[7] = this.slotX[7] + this.rowOffset;
                this.slotX[8] = this.slotX[8] + this.rowOffset;
                this.slotX[9] = this.slotX[9] + this.rowOffset;
                this.slotX[10] = this.slotX[10] + this.rowOffset;
                if (this.defenderCount == 6) {
                    this.nameWidth = 28;
                } else if (this.defenderCount == 5) {
                    this.nameWidth = 35;
                } else if (this.defenderCount == 3) {
                    this.nameWidth = 44;
                } else {
                    this.nameWidth = 40;
                }
                // Defender row. It uses club slots i + 1 and, in a match, lineup entries from 1
                // onward, less defSkipped, since entry 0 is read for the keeper below. The cursor
                // flag for this row is midSelected and the source flag is defSelected.
                int defSkipped = 0;
                for (int i = 0; i < this.defenderCount; ++i) {
                    if (this.mode == 3 && !this.app.matchScreen.available[i + 1]) {
                        dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -16777216);
                    } else if (!this.browsing && this.midSelected && this.cursor == i + 1) {
                        dg.fillPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, bg);
                        dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -256);
                    } else {
                        dg.fillPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, bg);
                        dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, fg);
                    }
                    // Here the armed-source test uses defSelected, and the cursor outline on the
                    // source needs midSelected, matching the row's flag pair.
                    if (this.hasSelection && this.defSelected && this.swapSource == i + 1) {
                        dg.fillPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -5788748);
                        if (this.hasSelection && this.midSelected && this.cursor == i + 1) {
                            dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -256);
                            this.swapDrawn = true;
                        } else {
                            dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -10066330);
                        }
                    }
                    boolean showNum = true;
                    if (i != this.defenderCount) {
                        if (this.game.clubs[this.teamIndex].positionPlayers[i + 1] != -1) {
                            if (!this.browsing && this.midSelected && this.cursor == i + 1) {
                                g.setColor(-3817452);
                            } else {
                                g.setColor(-16777216);
                            }
                            if (this.hasSelection && this.midSelected && this.cursor == i + 1) {
                                g.setColor(-3817452);
                            } else if (this.hasSelection && this.defSelected && this.swapSource == i + 1) {
                                g.setColor(-10066330);
                            }
                            // first skips lineup entry 0, so the first available defender reads
                            // entry 1.
                            int first = 1;
                            if (this.mode == 3) {
                                if (!this.app.matchScreen.available[i + 1]) {
                                    defSkipped++;
                                    showNum = false;
                                } else {
                                    String surname = this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.lineup[this.sideIndex][first + i - defSkipped]].surname;
                                    this.text = new StringBuffer().append("").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.lineup[this.sideIndex][first + i - defSkipped]].fitName(surname, this.nameWidth)).toString();
                                    g.drawString(this.text, this.slotX[0] + 13 - this.app.smallFont.stringWidth(this.text) / 2, this.slotY[0] + this.app.smallFont.getHeight() / 2 + 4, Graphics.LEFT | Graphics.TOP);
                                }
                            } else {
                                String surname = this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[i + 1]].surname;
                                this.text = new StringBuffer().append("").append(this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[i + 1]].fitName(surname, this.nameWidth)).toString();
                                g.drawString(this.text, this.slotX[0] + 13 - this.app.smallFont.stringWidth(this.text) / 2, this.slotY[0] + this.app.smallFont.getHeight() / 2 + 4, Graphics.LEFT | Graphics.TOP);
                            }
                        }
                        if (showNum) {
                            if (!this.browsing && this.midSelected && this.cursor == i + 1) {
                                g.setColor(-3817452);
                            } else {
                                g.setColor(fg);
                            }
                            if (this.hasSelection && this.midSelected && this.cursor == i + 1) {
                                g.setColor(-3817452);
                            } else if (this.hasSelection && this.defSelected && this.swapSource == i + 1) {
                                g.setColor(-10066330);
                            }
                            if (this.mode == 3) {
                                this.rating = this.app.matchScreen.cellIndexes[i + 1];
                            } else {
                                this.rating = this.game.clubs[this.teamIndex].shirtNumbers[i + 1];
                            }
                            if (this.rating < 10) {
                                g.drawString(new StringBuffer().append("").append(this.rating).toString(), this.slotX[0] + 11, this.slotY[0] - 4, Graphics.LEFT | Graphics.TOP);
                            } else {
                                g.drawString(new StringBuffer().append("").append(this.rating).toString(), this.slotX[0] + 8, this.slotY[0] - 4, Graphics.LEFT | Graphics.TOP);
                            }
                        }
                        this.slotX[0] = this.slotX[0] + this.rowHeight;
                        this.slotX[1] = this.slotX[1] + this.rowHeight;
                        this.slotX[2] = this.slotX[2] + this.rowHeight;
                        this.slotX[3] = this.slotX[3] + this.rowHeight;
                        this.slotX[4] = this.slotX[4] + this.rowHeight;
                        this.slotX[5] = this.slotX[5] + this.rowHeight;
                        this.slotX[6] = this.slotX[6] + this.rowHeight;
                        this.slotX[7] = this.slotX[7] + this.rowHeight;
                        this.slotX[8] = this.slotX[8] + this.rowHeight;
                        this.slotX[9] = this.slotX[9] + this.rowHeight;
                        this.slotX[10] = this.slotX[10] + this.rowHeight;
                    }
                }
                // Down to the keeper row. The loop below moves the outline 70 pixels right of the
                // base, to x 74 to 101.
                this.slotY[0] = this.slotY[0] + 35;
                this.slotY[1] = this.slotY[1] + 35;
                this.slotY[2] = this.slotY[2] + 35;
                this.slotY[3] = this.slotY[3] + 35;
                this.slotY[4] = this.slotY[4] + 35;
                this.slotY[5] = this.slotY[5] + 35;
                this.slotY[6] = this.slotY[6] + 35;
                this.slotY[7] = this.slotY[7] + 35;
                this.slotY[8] = this.slotY[8] + 35;
                this.slotY[9] = this.slotY[9] + 35;
                this.slotY[10] = this.slotY[10] + 35;
                for (int i = 0; i < 11; ++i) {
                    this.slotX[i] = this.slotBaseX[i];
                }
                // Keeper marker. When armed as the source it takes the selection fill and, if the
                // cursor is still on it, the cursor outline. Otherwise it has a fixed fill with
                // either the cursor outline or a plain one. The pen colour set alongside is used
                // for its number.
                for (int h = 0; h < this.highlightColor; ++h) {
                    this.slotX[0] = this.slotX[0] + 70;
                    this.slotX[1] = this.slotX[1] + 70;
                    this.slotX[2] = this.slotX[2] + 70;
                    this.slotX[3] = this.slotX[3] + 70;
                    this.slotX[4] = this.slotX[4] + 70;
                    this.slotX[5] = this.slotX[5] + 70;
                    this.slotX[6] = this.slotX[6] + 70;
                    this.slotX[7] = this.slotX[7] + 70;
                    this.slotX[8] = this.slotX[8] + 70;
                    this.slotX[9] = this.slotX[9] + 70;
                    this.slotX[10] = this.slotX[10] + 70;
                    if (!this.browsing && this.moveArmed) {
                        dg.fillPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -5788748);
                        if (this.headSelected) {
                            dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -256);
                            g.setColor(-3817452);
                            this.swapDrawn = true;
                        } else {
                            dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -10066330);
                            g.setColor(-10066330);
                        }
                    } else {
                        dg.fillPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -13408717);
                        if (this.headSelected) {
                            dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -256);
                            g.setColor(-3817452);
                        } else {
                            dg.drawPolygon(this.slotX, 0, this.slotY, 0, this.slotX.length, -16777216);
                            g.setColor(0xffffff);
                        }
                    }
                    // Outside a match the keeper's number is always 1; in a match it is
                    // cellIndexes[0]. It is drawn at a fixed y of 153, near the keeper row's top.
                    if (this.mode == 3) {
                        this.rating = this.app.matchScreen.cellIndexes[0];
                    } else {
                        this.rating = 1;
                    }
                    if (this.rating < 10) {
                        g.drawString(new StringBuffer().append("").append(this.rating).toString(), this.getWidth() / 2 - 3, 153, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawString(new StringBuffer().append("").append(this.rating).toString(), this.getWidth() / 2 - 6, 153, Graphics.LEFT | Graphics.TOP);
                    }
                    // Keeper name colour: the cursor colour while picking it, the selection colour
                    // when it is armed, black otherwise. Outside a match the name gets a 150-pixel
                    // limit because it has the row to itself; in a match it keeps the defender
                    // row's nameWidth.
                    if (this.game.clubs[this.teamIndex].positionPlayers[0] != -1) {
                        if (!this.browsing && this.headSelected) {
                            g.setColor(-3817452);
                        } else if (this.moveArmed) {
                            g.setColor(-10066330);
                        } else {
                            g.setColor(0);
                        }
                        if (this.mode == 3) {
                            String surname = this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.lineup[this.sideIndex][0]].surname;
                            this.text = new StringBuffer().append("").append(this.app.matchScreen.teams[this.sideIndex].players[this.app.matchScreen.lineup[this.sideIndex][0]].fitName(surname, this.nameWidth)).toString();
                        } else {
                            String surname = this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[0]].surname;
                            this.text = new StringBuffer().append("").append(this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[0]].fitName(surname, 150)).toString();
                        }
                        g.drawString(this.text, this.getWidth() / 2 - this.app.smallFont.stringWidth(this.text) / 2, this.slotY[0] + this.app.smallFont.getHeight() / 2 + 4, Graphics.LEFT | Graphics.TOP);
                    }
                }
                for (int i = 0; i < 11; ++i) {
                    this.slotY[i] = this.slotY[i];
                }
                // Leaves slotX at the base, as the formation branch found it.
                for (int i = 0; i < 11; ++i) {
                    this.slotX[i] = this.slotBaseX[i];
                }
            } else if (this.title.compareTo("Style of Play") == 0) {
                // Style card: a shaded panel from y 86 to 178 holds "Key Requirements:" and the
                // wrapped description. A 60 by 30 swatch at (9, 47) sits beside a heading at x 71
                // and a nickname at x 80.
                this.bandX[0] = 9;
                this.bandX[1] = this.getWidth() - 8;
                this.bandX[2] = this.getWidth() - 8;
                this.bandX[3] = 9;
                this.bandY[0] = 86;
                this.bandY[1] = 86;
                this.bandY[2] = 178;
                this.bandY[3] = 178;
                this.text = "Key Requirements:";
                int tx = 10;
                int ty = 87;
                dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, 1348901375);
                g.drawString(this.text, tx, ty, Graphics.LEFT | Graphics.TOP);
                g.setFont(this.app.headingFont);
                // styleIndex is reread on every paint. Values 0 to 8 pick their own branch, and
                // anything else falls to the last one.
                this.styleIndex = this.game.clubs[this.teamIndex].tactics.getStyle();
                if (this.styleIndex == 0) {
                    // Swatch of six vertical stripes, each 10 pixels wide, made by moving bandX
                    // right by 10 after each fill. The sixth stripe takes a different colour. Each
                    // branch leaves its description in text for the wrap loop below.
                    this.bandX[0] = 9;
                    this.bandX[1] = 19;
                    this.bandX[2] = 19;
                    this.bandX[3] = 9;
                    this.bandY[0] = 47;
                    this.bandY[1] = 47;
                    this.bandY[2] = 77;
                    this.bandY[3] = 77;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16513876);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16513876);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16513876);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16513876);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16513876);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -267772);
                    g.setFont(this.app.headingFont);
                    g.drawString("Wimbledon 1988", 71, 47, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.smallFont);
                    g.drawString("'The Crazy Gang'", 80, 60, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.headingFont);
                    this.text = "This style requires good team spirit & a 'win at all cost' mentality. The team consists of tough competitors with a leader in midfield & someone who can dish it out upfront.";
                } else if (this.styleIndex == 1) {
                    // Swatch of a full fill crossed by a 6-pixel horizontal bar (y 59 to 65) and a
                    // 6-pixel vertical bar (x 36 to 42).
                    this.bandX[0] = 9;
                    this.bandX[1] = 69;
                    this.bandX[2] = 69;
                    this.bandX[3] = 9;
                    this.bandY[0] = 47;
                    this.bandY[1] = 47;
                    this.bandY[2] = 77;
                    this.bandY[3] = 77;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1);
                    this.bandX[0] = 9;
                    this.bandX[1] = 69;
                    this.bandX[2] = 69;
                    this.bandX[3] = 9;
                    this.bandY[0] = 59;
                    this.bandY[1] = 59;
                    this.bandY[2] = 65;
                    this.bandY[3] = 65;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -3394816);
                    this.bandX[0] = 36;
                    this.bandX[1] = 42;
                    this.bandX[2] = 42;
                    this.bandX[3] = 36;
                    this.bandY[0] = 47;
                    this.bandY[1] = 47;
                    this.bandY[2] = 77;
                    this.bandY[3] = 77;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -3394816);
                    g.setFont(this.app.headingFont);
                    g.drawString("England 1966", 71, 47, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.smallFont);
                    g.drawString("'The Wingless", 80, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Wonders'", 80, 73, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.headingFont);
                    this.text = "Works best with a solid defence & midfield that soak up any pressure before counter attacking their opponents. A good striking partnership is recommended.";
                } else if (this.styleIndex == 2) {
                    // Three horizontal stripes, each 10 pixels tall, made by moving bandY down by
                    // 10 between fills. The outer two share a colour.
                    this.bandX[0] = 9;
                    this.bandX[1] = 69;
                    this.bandX[2] = 69;
                    this.bandX[3] = 9;
                    this.bandY[0] = 47;
                    this.bandY[1] = 47;
                    this.bandY[2] = 57;
                    this.bandY[3] = 57;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -8528897);
                    this.bandY[0] = this.bandY[0] + 10;
                    this.bandY[1] = this.bandY[1] + 10;
                    this.bandY[2] = this.bandY[2] + 10;
                    this.bandY[3] = this.bandY[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1);
                    this.bandY[0] = this.bandY[0] + 10;
                    this.bandY[1] = this.bandY[1] + 10;
                    this.bandY[2] = this.bandY[2] + 10;
                    this.bandY[3] = this.bandY[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -8528897);
                    g.setFont(this.app.headingFont);
                    g.drawString("Argentina 1986", 71, 47, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.smallFont);
                    g.drawString("'Albicelestes'", 80, 60, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.headingFont);
                    this.text = "Highly dependent on a hostile style of play that tends to encourage the team's fans. Hardy performers throughout, with one 'genius' who is used to pull the strings.";
                } else if (this.styleIndex == 3) {
                    // Five vertical stripes in one colour and a sixth in another, stepped like the
                    // first branch.
                    this.bandX[0] = 9;
                    this.bandX[1] = 19;
                    this.bandX[2] = 19;
                    this.bandX[3] = 9;
                    this.bandY[0] = 47;
                    this.bandY[1] = 47;
                    this.bandY[2] = 77;
                    this.bandY[3] = 77;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -13617000);
                    g.setFont(this.app.headingFont);
                    g.drawString("Real Madrid 1960", 71, 47, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.smallFont);
                    g.drawString("'Los Merengues'", 80, 60, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.headingFont);
                    this.text = "Requires highly-skilled players. There are 2/3 inspirational players that orchestrate the team's pattern of play. This style is admired across the footballing world.";
                } else if (this.styleIndex == 4) {
                    // A full fill, then a four-point diamond from (12, 62) to (66, 62), and a
                    // filled 20-pixel circle at (29, 52) on top of it. The pen is reset afterwards
                    // so the text is not drawn in the circle's colour.
                    this.bandX[0] = 9;
                    this.bandX[1] = 69;
                    this.bandX[2] = 69;
                    this.bandX[3] = 9;
                    this.bandY[0] = 47;
                    this.bandY[1] = 47;
                    this.bandY[2] = 77;
                    this.bandY[3] = 77;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16747776);
                    this.bandX[0] = 12;
                    this.bandX[1] = 39;
                    this.bandX[2] = 66;
                    this.bandX[3] = 39;
                    this.bandY[0] = 62;
                    this.bandY[1] = 50;
                    this.bandY[2] = 62;
                    this.bandY[3] = 74;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -524544);
                    g.setColor(-16758149);
                    g.fillArc(29, 52, 20, 20, 0, 360);
                    g.setColor(0);
                    g.setFont(this.app.headingFont);
                    g.drawString("Brazil 1970", 71, 47, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.smallFont);
                    g.drawString("'The Team of", 80, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("the Century'", 80, 73, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.headingFont);
                    this.text = "This style cannot be used without the right blend of outstanding players. The midfielders and attackers make the team with no two players of the same type.";
                } else if (this.styleIndex == 5) {
                    // Six vertical stripes alternating between two colours.
                    this.bandX[0] = 9;
                    this.bandX[1] = 19;
                    this.bandX[2] = 19;
                    this.bandX[3] = 9;
                    this.bandY[0] = 47;
                    this.bandY[1] = 47;
                    this.bandY[2] = 77;
                    this.bandY[3] = 77;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -14917461);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16777216);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -14917461);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16777216);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -14917461);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16777216);
                    g.setFont(this.app.headingFont);
                    g.drawString("Inter Milan 1967", 71, 47, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.smallFont);
                    g.drawString("'Internazionale'", 80, 60, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.headingFont);
                    this.text = "The key to this style is to stop your opponents from scoring. Unattractive, but success can be had from grinding out 1-0 wins. Requires aggressive, unselfish & reliable players.";
                } else if (this.styleIndex == 6) {
                    // Three horizontal stripes in three colours, stepped by 10 as in the other
                    // horizontal swatches.
                    this.bandX[0] = 9;
                    this.bandX[1] = 69;
                    this.bandX[2] = 69;
                    this.bandX[3] = 9;
                    this.bandY[0] = 47;
                    this.bandY[1] = 47;
                    this.bandY[2] = 57;
                    this.bandY[3] = 57;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -4325337);
                    this.bandY[0] = this.bandY[0] + 10;
                    this.bandY[1] = this.bandY[1] + 10;
                    this.bandY[2] = this.bandY[2] + 10;
                    this.bandY[3] = this.bandY[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1);
                    this.bandY[0] = this.bandY[0] + 10;
                    this.bandY[1] = this.bandY[1] + 10;
                    this.bandY[2] = this.bandY[2] + 10;
                    this.bandY[3] = this.bandY[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -14442938);
                    g.setFont(this.app.headingFont);
                    g.drawString("Hungary 1954", 71, 47, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.smallFont);
                    g.drawString("'The Magical", 80, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Magyars'", 80, 73, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.headingFont);
                    this.text = "With such an offensive outlook the players chosen to play in this team must be of good attacking quality and also be able to pass the ball properly and effectively.";
                } else if (this.styleIndex == 7) {
                    // Three horizontal stripes in three colours, stepped in the same way.
                    this.bandX[0] = 9;
                    this.bandX[1] = 69;
                    this.bandX[2] = 69;
                    this.bandX[3] = 9;
                    this.bandY[0] = 47;
                    this.bandY[1] = 47;
                    this.bandY[2] = 57;
                    this.bandY[3] = 57;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -3394816);
                    this.bandY[0] = this.bandY[0] + 10;
                    this.bandY[1] = this.bandY[1] + 10;
                    this.bandY[2] = this.bandY[2] + 10;
                    this.bandY[3] = this.bandY[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1);
                    this.bandY[0] = this.bandY[0] + 10;
                    this.bandY[1] = this.bandY[1] + 10;
                    this.bandY[2] = this.bandY[2] + 10;
                    this.bandY[3] = this.bandY[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16764007);
                    g.setFont(this.app.headingFont);
                    g.drawString("Holland 1974", 71, 47, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.smallFont);
                    g.drawString("'The Dutch", 80, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Masters'", 80, 73, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.headingFont);
                    this.text = "Requires a central influence throughout each area of the pitch who dictate the play to their team-mates & opponents. Each member of the team must have a hard-work ethic.";
                } else if (this.styleIndex == 8) {
                    // Six vertical stripes alternating between two colours, starting with the
                    // darker fill.
                    this.bandX[0] = 9;
                    this.bandX[1] = 19;
                    this.bandX[2] = 19;
                    this.bandX[3] = 9;
                    this.bandY[0] = 47;
                    this.bandY[1] = 47;
                    this.bandY[2] = 77;
                    this.bandY[3] = 77;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16777216);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1638400);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16777216);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1638400);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -16777216);
                    this.bandX[0] = this.bandX[0] + 10;
                    this.bandX[1] = this.bandX[1] + 10;
                    this.bandX[2] = this.bandX[2] + 10;
                    this.bandX[3] = this.bandX[3] + 10;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1638400);
                    g.setFont(this.app.headingFont);
                    g.drawString("AC Milan 1993", 71, 47, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.smallFont);
                    g.drawString("'The Rossoneri'", 80, 60, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.headingFont);
                    this.text = "Teams deploying this style of play will have a defensive outlook. As goalscoring chances will be rare, it is vital to have a striker who can take them when they come along.";
                } else {
                    // A full fill with four triangles pointing in from the edges, which leaves the
                    // fill showing along the diagonals between them.
                    this.bandX[0] = 9;
                    this.bandX[1] = 69;
                    this.bandX[2] = 69;
                    this.bandX[3] = 9;
                    this.bandY[0] = 47;
                    this.bandY[1] = 47;
                    this.bandY[2] = 77;
                    this.bandY[3] = 77;
                    dg.fillPolygon(this.bandX, 0, this.bandY, 0, this.bandX.length, -1);
                    dg.fillTriangle(9, 50, 9, 74, 35, 62, -16777114);
                    dg.fillTriangle(69, 50, 69, 74, 43, 62, -16777114);
                    dg.fillTriangle(12, 77, 66, 77, 39, 65, -16777114);
                    dg.fillTriangle(12, 47, 66, 47, 39, 59, -16777114);
                    g.setFont(this.app.headingFont);
                    g.drawString("Scotland 1872", 71, 47, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.smallFont);
                    g.drawString("'The Scottish", 80, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Professors'", 80, 73, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.headingFont);
                    this.text = "This style requires the defenders to give 100% for the team. One-touch football, meaning that the forwards must be prepared to lay-off chances as well as score them.";
                }
                // The outline goes around the swatch after it is painted, so the stripes cannot
                // cover it.
                g.drawRect(9, 47, 60, 30);
                g.setFont(this.app.smallFont);
                // word-wrap the description into lines of at most 160 pixels
                int lineY = ty + 13;
                // Loop invariant: remaining equals text.length(), because each middle pass cuts
                // line.length() characters from both. substring(line.length(), remaining) is
                // therefore the rest of the current text.
                int remaining = this.text.length();
                int spare = 0;
                String spareLine = "";
                // Each pass draws one line, 13 pixels below the last. line starts as the non-empty
                // placeholder so the first pass runs. If a pass produces an empty line, the next
                // pass sees it and sets remaining to 0, ending the loop.
                do {
                    if (line.length() != 0) {
                        String rest;
                        // Text narrower than 165 pixels is the last line. rest is set to a
                        // one-character marker so that the length test below treats the line as
                        // final.
                        if (this.app.smallFont.stringWidth(this.text) < 165) {
                            line = this.text;
                            rest = "|";
                        } else {
                            // Otherwise app.wrapText cuts a line for 160 pixels, and rest holds
                            // everything after that cut.
                            line = this.app.wrapText(this.text, 160);
                            rest = this.text.substring(line.length(), remaining);
                        }
                        // Final line: a leading space left over from the previous cut is dropped.
                        // Dropping it shortens line by one, so remaining ends at 1 instead of 0,
                        // which is why the loop continues only while remaining is above 1.
                        if (rest.length() < 2) {
                            int lineLength = line.length();
                            if (line.substring(0, 1).compareTo(" ") == 0) {
                                line = line.substring(1, lineLength);
                            }
                            g.drawString(line, tx, lineY, Graphics.LEFT | Graphics.TOP);
                        } else {
                            // Middle line: trimToWordBoundary adjusts the cut given what follows
                            // it, and text is then cut just after what was drawn.
                            line = this.app.trimToWordBoundary(line, rest);
                            g.drawString(line, tx, lineY, Graphics.LEFT | Graphics.TOP);
                            this.text = this.text.substring(line.length(), remaining);
                        }
                        // Example: for a 170-character description whose first line comes out at
                        // 40 characters, remaining becomes 130 and text holds characters 40 to
                        // 169.
                        remaining -= line.length();
                        lineY += 13;
                    } else {
                        remaining = 0;
                    }
                } while (remaining > 1);
            } else if (this.title.compareTo("Aggression") == 0) {
                // Dial with five numbered circles on an arc around (width / 2, 150): 1 at the
                // lower left, 3 at the top, 5 at the lower right. A triangular pointer runs from
                // the centre toward the circle for the current level. Level 4 points right to
                // circle 5, 3 up-right, 2 straight up and 1 up-left; 0 or any other value points
                // left to circle 1.
                g.setFont(this.app.menuFont);
                this.aggressionLevel = this.game.clubs[this.teamIndex].styleLevel;
                if (this.aggressionLevel == 4) {
                    dg.fillTriangle(this.getWidth() / 2, 157, this.getWidth() / 2, 143, this.getWidth() / 2 + 65, 150, -16777216);
                    dg.drawTriangle(this.getWidth() / 2, 157, this.getWidth() / 2, 143, this.getWidth() / 2 + 65, 150, -16777216);
                } else if (this.aggressionLevel == 3) {
                    dg.fillTriangle(this.getWidth() / 2 + 4, 155, this.getWidth() / 2 - 6, 145, this.getWidth() / 2 + 50, 100, -16777216);
                    dg.drawTriangle(this.getWidth() / 2 + 4, 155, this.getWidth() / 2 - 6, 145, this.getWidth() / 2 + 50, 100, -16777216);
                } else if (this.aggressionLevel == 2) {
                    dg.fillTriangle(this.getWidth() / 2, 85, this.getWidth() / 2 - 7, 150, this.getWidth() / 2 + 7, 150, -16777216);
                    dg.drawTriangle(this.getWidth() / 2, 85, this.getWidth() / 2 - 7, 150, this.getWidth() / 2 + 7, 150, -16777216);
                } else if (this.aggressionLevel == 1) {
                    dg.fillTriangle(this.getWidth() / 2 - 4, 155, this.getWidth() / 2 + 6, 145, this.getWidth() / 2 - 50, 100, -16777216);
                    dg.drawTriangle(this.getWidth() / 2 - 4, 155, this.getWidth() / 2 + 6, 145, this.getWidth() / 2 - 50, 100, -16777216);
                } else {
                    dg.fillTriangle(this.getWidth() / 2, 157, this.getWidth() / 2, 143, this.getWidth() / 2 - 65, 150, -16777216);
                    dg.drawTriangle(this.getWidth() / 2, 157, this.getWidth() / 2, 143, this.getWidth() / 2 - 65, 150, -16777216);
                }
                // Circles are 18 pixels across, filled with the club's primary colour and outlined
                // in its accent colour, drawn after the pointer so they sit on top of its tip.
                g.setColor(bg);
                g.fillArc(this.getWidth() / 2 - 80, 141, 18, 18, 0, 360);
                g.setColor(fg);
                g.drawArc(this.getWidth() / 2 - 80, 141, 18, 18, 0, 360);
                g.setColor(bg);
                g.fillArc(this.getWidth() / 2 - 66, 83, 18, 18, 0, 360);
                g.setColor(fg);
                g.drawArc(this.getWidth() / 2 - 66, 83, 18, 18, 0, 360);
                g.setColor(bg);
                g.fillArc(this.getWidth() / 2 - 9, 66, 18, 18, 0, 360);
                g.setColor(fg);
                g.drawArc(this.getWidth() / 2 - 9, 66, 18, 18, 0, 360);
                g.setColor(bg);
                g.fillArc(this.getWidth() / 2 + 52, 83, 18, 18, 0, 360);
                g.setColor(fg);
                g.drawArc(this.getWidth() / 2 + 52, 83, 18, 18, 0, 360);
                g.setColor(bg);
                g.fillArc(this.getWidth() / 2 + 63, 141, 18, 18, 0, 360);
                g.setColor(fg);
                g.drawArc(this.getWidth() / 2 + 63, 141, 18, 18, 0, 360);
                g.setFont(this.app.menuFont);
                // The digits sit inside their circles. "3" is centred by its width because it is
                // on the centre line.
                g.drawString("1", this.getWidth() / 2 - 75, 145, Graphics.LEFT | Graphics.TOP);
                g.drawString("2", this.getWidth() / 2 - 60, 87, Graphics.LEFT | Graphics.TOP);
                g.drawString("3", this.getWidth() / 2 - this.app.menuFont.stringWidth("3") / 2, 70, Graphics.LEFT | Graphics.TOP);
                g.drawString("4", this.getWidth() / 2 + 57, 87, Graphics.LEFT | Graphics.TOP);
                g.drawString("5", this.getWidth() / 2 + 69, 145, Graphics.LEFT | Graphics.TOP);
            } else {
                // The same dial for tacticIndex, with a different pointer colour. The key handler
                // keeps the value between 0 and 4, so each value has its own pointer.
                this.gamesmanshipLevel = this.game.clubs[this.teamIndex].tacticIndex;
                if (this.gamesmanshipLevel == 4) {
                    dg.fillTriangle(this.getWidth() / 2, 157, this.getWidth() / 2, 143, this.getWidth() / 2 + 65, 150, -13395661);
                    dg.drawTriangle(this.getWidth() / 2, 157, this.getWidth() / 2, 143, this.getWidth() / 2 + 65, 150, -13395661);
                } else if (this.gamesmanshipLevel == 3) {
                    dg.fillTriangle(this.getWidth() / 2 + 4, 155, this.getWidth() / 2 - 6, 145, this.getWidth() / 2 + 50, 100, -13395661);
                    dg.drawTriangle(this.getWidth() / 2 + 4, 155, this.getWidth() / 2 - 6, 145, this.getWidth() / 2 + 50, 100, -13395661);
                } else if (this.gamesmanshipLevel == 2) {
                    dg.fillTriangle(this.getWidth() / 2, 85, this.getWidth() / 2 - 7, 150, this.getWidth() / 2 + 7, 150, -13395661);
                    dg.drawTriangle(this.getWidth() / 2, 85, this.getWidth() / 2 - 7, 150, this.getWidth() / 2 + 7, 150, -13395661);
                } else if (this.gamesmanshipLevel == 1) {
                    dg.fillTriangle(this.getWidth() / 2 - 4, 155, this.getWidth() / 2 + 6, 145, this.getWidth() / 2 - 50, 100, -13395661);
                    dg.drawTriangle(this.getWidth() / 2 - 4, 155, this.getWidth() / 2 + 6, 145, this.getWidth() / 2 - 50, 100, -13395661);
                } else {
                    dg.fillTriangle(this.getWidth() / 2, 157, this.getWidth() / 2, 143, this.getWidth() / 2 - 65, 150, -13395661);
                    dg.drawTriangle(this.getWidth() / 2, 157, this.getWidth() / 2, 143, this.getWidth() / 2 - 65, 150, -13395661);
                }
                g.setColor(bg);
                g.fillArc(this.getWidth() / 2 - 80, 141, 18, 18, 0, 360);
                g.setColor(fg);
                g.drawArc(this.getWidth() / 2 - 80, 141, 18, 18, 0, 360);
                g.setColor(bg);
                g.fillArc(this.getWidth() / 2 - 66, 83, 18, 18, 0, 360);
                g.setColor(fg);
                g.drawArc(this.getWidth() / 2 - 66, 83, 18, 18, 0, 360);
                g.setColor(bg);
                g.fillArc(this.getWidth() / 2 - 9, 66, 18, 18, 0, 360);
                g.setColor(fg);
                g.drawArc(this.getWidth() / 2 - 9, 66, 18, 18, 0, 360);
                g.setColor(bg);
                g.fillArc(this.getWidth() / 2 + 52, 83, 18, 18, 0, 360);
                g.setColor(fg);
                g.drawArc(this.getWidth() / 2 + 52, 83, 18, 18, 0, 360);
                g.setColor(bg);
                g.fillArc(this.getWidth() / 2 + 63, 141, 18, 18, 0, 360);
                g.setColor(fg);
                g.drawArc(this.getWidth() / 2 + 63, 141, 18, 18, 0, 360);
                g.setFont(this.app.menuFont);
                g.drawString("1", this.getWidth() / 2 - 75, 145, Graphics.LEFT | Graphics.TOP);
                g.drawString("2", this.getWidth() / 2 - 60, 87, Graphics.LEFT | Graphics.TOP);
                g.drawString("3", this.getWidth() / 2 - this.app.menuFont.stringWidth("3") / 2, 70, Graphics.LEFT | Graphics.TOP);
                g.drawString("4", this.getWidth() / 2 + 57, 87, Graphics.LEFT | Graphics.TOP);
                g.drawString("5", this.getWidth() / 2 + 69, 145, Graphics.LEFT | Graphics.TOP);
            }
            // Soft key labels along the bottom. The right-hand label depends on the tab, the club
            // and the selection state; the left one shows Back or Match depending on mode.
            g.setFont(this.app.headingFont);
            g.setColor(0);
            // On the user's own formation tab, the right key switches picking mode on and off.
            // While picking, the centre prompt names what the next fire press will do: select a
            // source, unselect when the cursor is back on the armed slot, or swap.
            if (this.view == 0 && this.teamIndex == this.app.gameData.midlet.game.userClub) {
                if (this.browsing) {
                    g.drawString("Switch Positions", this.getWidth() - this.app.headingFont.stringWidth("Switch Positions"), this.getHeight() - this.app.headingFont.getHeight() + 3, Graphics.LEFT | Graphics.TOP);
                } else {
                    g.drawString("Return", this.getWidth() - this.app.headingFont.stringWidth("Return"), this.getHeight() - this.app.headingFont.getHeight() + 3, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.smallFont);
                    if (!this.hasSelection) {
                        g.drawString("Select Player", this.getWidth() / 2 - this.app.smallFont.stringWidth("Select Player") / 2, this.getHeight() - this.app.smallFont.getHeight() + 3, Graphics.LEFT | Graphics.TOP);
                    } else if (this.moveArmed && this.headSelected || this.swapSource == this.cursor && (this.defSelected && this.midSelected || this.swapFwdPending && this.fwdSelected || this.swapAtkPending && this.attackSelected)) {
                        g.drawString("Unselect Player", this.getWidth() / 2 - this.app.smallFont.stringWidth("Unselect Player") / 2, this.getHeight() - this.app.smallFont.getHeight() + 3, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawString("Swap Players", this.getWidth() / 2 - this.app.smallFont.stringWidth("Swap Players") / 2, this.getHeight() - this.app.smallFont.getHeight() + 3, Graphics.LEFT | Graphics.TOP);
                    }
                    g.setFont(this.app.headingFont);
                }
            } else if (this.mode != 3 && this.teamIndex != this.app.gameData.midlet.game.userClub) {
                g.drawString("Team Info", this.getWidth() - this.app.headingFont.stringWidth("Team Info"), this.getHeight() - this.app.headingFont.getHeight() + 3, Graphics.LEFT | Graphics.TOP);
            } else if (this.mode == 3 && this.view == -1) {
                if (this.browsing) {
                    g.setFont(this.app.smallFont);
                    g.drawString("Switch View", this.getWidth() / 2 - this.app.smallFont.stringWidth("Switch View") / 2, this.getHeight() - this.app.smallFont.getHeight() + 3, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.headingFont);
                }
                if (!this.subsPending && !this.subMode) {
                    if (this.app.matchScreen.idleTicks < 3) {
                        g.drawString("Subs", this.getWidth() - this.app.headingFont.stringWidth("Subs"), this.getHeight() - this.app.headingFont.getHeight() + 3, Graphics.LEFT | Graphics.TOP);
                    }
                } else {
                    g.drawString("Cancel", this.getWidth() - this.app.headingFont.stringWidth("Cancel"), this.getHeight() - this.app.headingFont.getHeight() + 3, Graphics.LEFT | Graphics.TOP);
                    g.setFont(this.app.smallFont);
                    if (!this.subSelecting) {
                        g.drawString("Select Player", this.getWidth() / 2 - this.app.smallFont.stringWidth("Select Player") / 2, this.getHeight() - this.app.smallFont.getHeight() + 3, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawString("Swap Players", this.getWidth() / 2 - this.app.smallFont.stringWidth("Swap Players") / 2, this.getHeight() - this.app.smallFont.getHeight() + 3, Graphics.LEFT | Graphics.TOP);
                    }
                    g.setFont(this.app.headingFont);
                }
            }
            if (this.mode != 3) {
                // Drawn with a RIGHT anchor at x equal to the label's own width, which puts its
                // left edge at 0.
                g.drawString("Back", this.app.headingFont.stringWidth("Back"), this.getHeight() - this.app.headingFont.getHeight() + 3, Graphics.RIGHT | Graphics.TOP);
            } else {
                g.drawString("Match", this.app.headingFont.stringWidth("Match"), this.getHeight() - this.app.headingFont.getHeight() + 3, Graphics.RIGHT | Graphics.TOP);
            }
        }
    }

    /**
     * Handles the Nokia full-canvas key codes: -6 and -7 are the left and right soft keys, -5 is
     * select, and -1 to -4 are up, down, left and right. Every branch that changes something asks
     * for a repaint. The fields shared with paint, above all title and the selection flags, decide
     * which branch acts.
     */
    public void keyPressed(int keyCode) {
        switch (keyCode) {
            // Right soft key. It does nothing while the injury notice shows.
            case -7: {
                if (this.showInjury) {
                    break;
                }
                // Another club's screen. Outside a match it opens teamMenu on the entry matching
                // mode, for this club; in a match it does nothing. The println calls write tracing
                // to the console.
                if (this.teamIndex != this.app.gameData.midlet.game.userClub) {
                    System.out.println(new StringBuffer().append("manteam").append(this.teamIndex).toString());
                    System.out.println(new StringBuffer().append("where").append(this.mode).toString());
                    if (this.mode == 3) {
                        break;
                    }
                    if (this.mode == 0) {
                        this.teamMenu.menuIndex = 0;
                    } else if (this.mode == 1) {
                        this.teamMenu.menuIndex = 1;
                    } else if (this.mode == 2) {
                        this.teamMenu.menuIndex = 2;
                    }
                    this.teamMenu.teamIndex = this.teamIndex;
                    System.out.println(new StringBuffer().append("manteam").append(this.teamIndex).toString());
                    this.app.display.setCurrent(this.teamMenu);
                    break;
                }
                // Starting to pick on the user's club. On the lineup tab, while idleTicks (which
                // each completed substitution increments) is under 3, it starts the take-off
                // choice. benchCursor starts at 0 so that the first pass of the loop lands on row
                // 1.
                if (this.browsing && this.teamIndex == this.app.gameData.midlet.game.userClub) {
                    if (this.view == -1 && this.app.matchScreen.idleTicks < 3) {
                        this.browsing = false;
                        this.subsPending = true;
                        int spare = 0;
                        this.benchCursor = 0;
                        boolean duplicate;
                        // Moves benchCursor forward, wrapping from 11 to 1, until it reaches a row
                        // whose player is not the getSlot1() of any playerSlots entry.
                        do {
                            duplicate = false;
                            if (this.benchCursor != 11) {
                                ++this.benchCursor;
                            } else {
                                this.benchCursor = 1;
                            }
                            for (int i = 0; i < 11; ++i) {
                                if (this.app.matchScreen.allPieces[this.sideIndex][this.benchCursor - 1] == this.app.matchScreen.playerSlots[this.sideIndex][i].getSlot1()) {
                                    duplicate = true;
                                    i = 12;
                                }
                            }
                        } while (duplicate);
                        this.repaint();
                        break;
                    }
                    // On the formation tab, picking starts on the keeper. cursor keeps its cleared
                    // value until an arrow key moves into a row.
                    if (this.view == 0) {
                        this.browsing = false;
                        this.headSelected = true;
                        this.repaint();
                    }
                    break;
                }
                // Already picking: the right key cancels. Every selection and substitution field
                // goes back to the values the reset in paint and the field initialisers use.
                if (this.teamIndex == this.app.gameData.midlet.game.userClub) {
                    this.browsing = true;
                    this.hasSelection = false;
                    this.headSelected = false;
                    this.midSelected = false;
                    this.fwdSelected = false;
                    this.attackSelected = false;
                    this.moveArmed = false;
                    this.defSelected = false;
                    this.swapFwdPending = false;
                    this.swapAtkPending = false;
                    this.swapDrawn = false;
                    this.subsPending = false;
                    this.benchCursor = 1;
                    this.subSelecting = false;
                    this.subMode = false;
                    this.subCursor = 12;
                    this.cursor = -1;
                    this.swapSource = -2;
                    this.repaint();
                }
                break;
            }
            // Left soft key. In a match it first closes the injury notice if one is shown. With no
            // injured player pending it returns to the match screen; with one pending it shows the
            // notice, so the match screen cannot come back until the injured player has been
            // replaced.
            case -6: {
                if (this.mode == 3) {
                    if (this.showInjury) {
                        this.showInjury = false;
                        this.repaint();
                        break;
                    }
                    if (this.app.matchScreen.injuredIndex == -1) {
                        // needsReset makes the next paint start on the first tab with no
                        // selection. refreshSlotAssignments runs before the match screen is shown
                        // again.
                        this.app.matchScreen.gameOver = false;
                        this.needsReset = true;
                        this.game.clubs[this.teamIndex].refreshSlotAssignments();
                        this.app.display.setCurrent(this.app.matchScreen);
                        break;
                    }
                    this.showInjury = true;
                    this.repaint();
                    break;
                }
                // Outside a match: refresh the slots, then return to the screen chosen by mode 0,
                // 1 or 2. Any other mode value stays on this screen.
                this.game.clubs[this.teamIndex].refreshSlotAssignments();
                this.needsReset = true;
                if (this.mode == 0) {
                    this.app.display.setCurrent(this.app.squadScreen);
                    break;
                }
                if (this.mode == 1) {
                    this.app.display.setCurrent(this.app.statsScreen.leagueScreen.playerScreen);
                    break;
                }
                if (this.mode == 2) {
                    this.app.display.setCurrent(this.app.statsScreen.statsScreen.teamScreen);
                }
                break;
            }
            // Fire. In a match, the side's second and third zone counts are captured first for the
            // lineup index arithmetic further down.
            case -5: {
                if (this.mode == 3) {
                    this.fromOffset = this.app.matchScreen.zones[this.sideIndex][1];
                    this.fromSub = this.app.matchScreen.zones[this.sideIndex][2];
                }
                // Lineup tab. While picking, the first press switches from choosing the player to
                // take off to choosing the replacement, and the second press completes the
                // substitution. While browsing it toggles between ratings and positions.
                if (this.view == -1) {
                    if (!this.browsing) {
                        if (!this.subSelecting) {
                            this.subSelecting = true;
                            this.subMode = true;
                            this.subsPending = false;
                            // subCursor starts at 11 so that the first pass moves it to 12. It
                            // then steps forward, wrapping from 16 to 12, until the substitute
                            // there is not already in lineup[sideIndex].
                            this.subCursor = 11;
                            int spare = 0;
                            boolean duplicate;
                            do {
                                duplicate = false;
                                if (this.subCursor != 16) {
                                    ++this.subCursor;
                                } else {
                                    this.subCursor = 12;
                                }
                                for (int i = 0; i < 11; ++i) {
                                    if (this.app.matchScreen.allPieces[this.sideIndex][this.subCursor - 1] == this.app.matchScreen.lineup[this.sideIndex][i]) {
                                        duplicate = true;
                                        i = 12;
                                    }
                                }
                            } while (duplicate);
                        } else if (this.subMode) {
                            // Finds where the player to take off sits in the lineup. outIndex
                            // stays -1 if the player is not there.
                            int outIndex = -1;
                            for (int i = 0; i < 11; ++i) {
                                if (this.app.matchScreen.allPieces[this.sideIndex][this.benchCursor - 1] == this.app.matchScreen.lineup[this.sideIndex][i]) {
                                    outIndex = i;
                                    i = 12;
                                }
                            }
                            // fallbackSub passes the choice to the match screen: [1] is the lineup
                            // index going off, [0] the bench index 0 to 4 coming on (subCursor 12
                            // gives 0). replaceInjured(sideIndex, -2) then applies it.
                            this.app.matchScreen.fallbackSub[1] = outIndex;
                            // Taking off the injured player clears injuredIndex. With idleTicks at
                            // 2 and an injury still pending, any other choice is refused and the
                            // injury notice is shown instead. Otherwise the substitution goes
                            // ahead and idleTicks rises by one.
                            if (outIndex == this.app.matchScreen.injuredIndex) {
                                this.app.matchScreen.injuredIndex = -1;
                                this.app.matchScreen.fallbackSub[0] = this.subCursor - 12;
                                this.app.matchScreen.idleTicks++;
                                this.app.matchScreen.replaceInjured(this.sideIndex, -2);
                                this.benchCursor = 1;
                                this.subSelecting = false;
                                this.subMode = false;
                                this.browsing = true;
                            } else if (this.app.matchScreen.idleTicks == 2 && this.app.matchScreen.injuredIndex != -1 && outIndex != this.app.matchScreen.injuredIndex) {
                                this.showInjury = true;
                                this.benchCursor = 1;
                                this.subSelecting = false;
                                this.subMode = false;
                                this.browsing = true;
                            } else {
                                this.app.matchScreen.fallbackSub[0] = this.subCursor - 12;
                                this.app.matchScreen.idleTicks++;
                                this.app.matchScreen.replaceInjured(this.sideIndex, -2);
                                this.benchCursor = 1;
                                this.subSelecting = false;
                                this.subMode = false;
                                this.browsing = true;
                            }
                        } else {
                            this.subSelecting = false;
                        }
                        this.repaint();
                        break;
                    }
                    // serviceRepaints makes the pending paint run before the key handler returns.
                    if (this.showRatings) {
                        this.showRatings = false;
                        this.repaint();
                        this.serviceRepaints();
                        break;
                    }
                    this.showRatings = true;
                    this.repaint();
                    this.serviceRepaints();
                    break;
                }
                // Pitch selection on the user's club. fromSlot and fromLineup are recomputed on
                // every press and are only used during a match.
                if (this.teamIndex == this.app.gameData.midlet.game.userClub) {
                    // during a match, unavailable slots are skipped when mapping the cursor to lineup entries
                    int skippedCursor = 0;
                    this.fromSlot = -1;
                    this.fromLineup = -1;
                    if (this.mode == 3) {
                        // The cursor's lineup index within its row is the cursor less the
                        // unavailable slots at or before it. Example: defenders with slot 2
                        // unavailable and cursor 3 give fromLineup 2. The keeper needs no count,
                        // because its lineup index is 0.
                        if (!this.headSelected) {
                            if (this.midSelected) {
                                for (int slot = 1; slot <= this.cursor; ++slot) {
                                    if (!this.app.matchScreen.available[slot]) {
                                        skippedCursor++;
                                    }
                                }
                                this.fromLineup = this.cursor - skippedCursor;
                            } else if (this.fwdSelected) {
                                for (int slot = this.defenderCount + 1; slot <= this.cursor + this.defenderCount; ++slot) {
                                    if (!this.app.matchScreen.available[slot]) {
                                        skippedCursor++;
                                    }
                                }
                                this.fromLineup = this.cursor - skippedCursor;
                            } else if (this.attackSelected) {
                                for (int slot = this.midfielderCount + this.defenderCount + 1; slot <= this.cursor + this.midfielderCount + this.defenderCount; ++slot) {
                                    if (!this.app.matchScreen.available[slot]) {
                                        skippedCursor++;
                                    }
                                }
                                this.fromLineup = this.cursor - skippedCursor;
                            }
                        }
                        int skippedSource = 0;
                        // The same count for the armed source, using swapSource and the source
                        // flags. It is skipped when the keeper is the source.
                        if (!this.moveArmed) {
                            if (this.defSelected) {
                                for (int slot = 1; slot <= this.swapSource; ++slot) {
                                    if (!this.app.matchScreen.available[slot]) {
                                        skippedSource++;
                                    }
                                }
                                this.fromSlot = this.swapSource - skippedSource;
                            } else if (this.swapFwdPending) {
                                for (int slot = this.defenderCount + 1; slot <= this.swapSource + this.defenderCount; ++slot) {
                                    if (!this.app.matchScreen.available[slot]) {
                                        skippedSource++;
                                    }
                                }
                                this.fromSlot = this.swapSource - skippedSource;
                            } else if (this.swapAtkPending) {
                                for (int slot = this.midfielderCount + this.defenderCount + 1; slot <= this.swapSource + this.midfielderCount + this.defenderCount; ++slot) {
                                    if (!this.app.matchScreen.available[slot]) {
                                        skippedSource++;
                                    }
                                }
                                this.fromSlot = this.swapSource - skippedSource;
                            }
                        }
                    }
                    // The first press arms the cursor's slot as the source and picks the source
                    // flag from the cursor's row.
                    if (!this.hasSelection) {
                        if (this.headSelected) {
                            this.moveArmed = true;
                        } else if (this.midSelected) {
                            this.swapSource = this.cursor;
                            this.defSelected = true;
                        } else if (this.fwdSelected) {
                            this.swapSource = this.cursor;
                            this.swapFwdPending = true;
                        } else if (this.attackSelected) {
                            this.swapSource = this.cursor;
                            this.swapAtkPending = true;
                        }
                        this.hasSelection = true;
                    } else if (!this.moveArmed && this.headSelected || this.swapSource != this.cursor && this.defSelected && this.midSelected || this.swapSource != this.cursor && this.swapFwdPending && this.fwdSelected || this.swapSource != this.cursor && this.swapAtkPending && this.attackSelected || !this.defSelected && this.midSelected || !this.swapFwdPending && this.fwdSelected || !this.swapAtkPending && this.attackSelected) {
                        // Each source and cursor is turned into a club slot number: the keeper is
                        // slot 0, defender positions are used as they are, midfield adds
                        // defenderCount, and forwards add defenderCount + midfielderCount. Outside
                        // a match, slotFilled picks the move: two filled slots swap, one filled
                        // slot shifts its player into the empty one, and two empty slots do
                        // nothing.
                        if (this.moveArmed) {
                            if (this.midSelected) {
                                if (this.mode == 3) {
                                    // matchScreen.swapPlayers takes, in order, the side, the
                                    // source's lineup index, the cursor's lineup index, the
                                    // source's slot and the cursor's slot.
                                    this.app.matchScreen.swapPlayers(this.sideIndex, 0, this.fromLineup, 0, this.cursor);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[0] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor] == 1) {
                                    // shiftPlayers(empty, filled) moves the filled slot's player
                                    // into the empty slot.
                                    this.swapPlayers(0, this.cursor);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[0] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor] == 0) {
                                    this.shiftPlayers(this.cursor, 0);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[0] == 0 && this.game.clubs[this.teamIndex].slotFilled[this.cursor] == 1) {
                                    this.shiftPlayers(0, this.cursor);
                                }
                            } else if (this.fwdSelected) {
                                if (this.mode == 3) {
                                    // Midfield cursor: the lineup index adds fromOffset and the
                                    // slot adds defenderCount. With 4 defenders, cursor 2 is slot
                                    // 6.
                                    this.app.matchScreen.swapPlayers(this.sideIndex, 0, this.fromLineup + this.fromOffset, 0, this.cursor + this.defenderCount);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[0] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] == 1) {
                                    this.swapPlayers(0, this.cursor + this.defenderCount);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[0] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] == 0) {
                                    this.shiftPlayers(this.cursor + this.defenderCount, 0);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[0] == 0 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] == 1) {
                                    this.shiftPlayers(0, this.cursor + this.defenderCount);
                                }
                            } else if (this.attackSelected) {
                                if (this.mode == 3) {
                                    // Forward cursor: the lineup index adds both zone counts, and
                                    // the slot adds defenderCount + midfielderCount.
                                    this.app.matchScreen.swapPlayers(this.sideIndex, 0, this.fromLineup + this.fromSub + this.fromOffset, 0, this.cursor + this.midfielderCount + this.defenderCount);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[0] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.midfielderCount + this.defenderCount] == 1) {
                                    this.swapPlayers(0, this.cursor + this.midfielderCount + this.defenderCount);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[0] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.midfielderCount + this.defenderCount] == 0) {
                                    this.shiftPlayers(this.cursor + this.midfielderCount + this.defenderCount, 0);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[0] == 0 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.midfielderCount + this.defenderCount] == 1) {
                                    this.shiftPlayers(0, this.cursor + this.midfielderCount + this.defenderCount);
                                }
                            }
                        } else if (this.defSelected) {
                            if (this.headSelected) {
                                if (this.mode == 3) {
                                    this.app.matchScreen.swapPlayers(this.sideIndex, this.fromSlot, 0, this.swapSource, 0);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] != 0 || this.game.clubs[this.teamIndex].slotFilled[0] != 0) {
                                    if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] == 1 && this.game.clubs[this.teamIndex].slotFilled[0] == 1) {
                                        this.swapPlayers(this.swapSource, 0);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] == 1 && this.game.clubs[this.teamIndex].slotFilled[0] == 0) {
                                        this.shiftPlayers(0, this.swapSource);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] == 0 && this.game.clubs[this.teamIndex].slotFilled[0] == 1) {
                                        this.shiftPlayers(this.swapSource, 0);
                                    }
                                }
                            } else if (this.midSelected) {
                                if (this.mode == 3) {
                                    this.app.matchScreen.swapPlayers(this.sideIndex, this.fromSlot, this.fromLineup, this.swapSource, this.cursor);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] != 0 || this.game.clubs[this.teamIndex].slotFilled[this.cursor] != 0) {
                                    if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor] == 1) {
                                        this.swapPlayers(this.swapSource, this.cursor);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor] == 0) {
                                        this.shiftPlayers(this.cursor, this.swapSource);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] == 0 && this.game.clubs[this.teamIndex].slotFilled[this.cursor] == 1) {
                                        this.shiftPlayers(this.swapSource, this.cursor);
                                    }
                                }
                            } else if (this.fwdSelected) {
                                if (this.mode == 3) {
                                    this.app.matchScreen.swapPlayers(this.sideIndex, this.fromSlot, this.fromLineup + this.fromOffset, this.swapSource, this.cursor + this.defenderCount);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] != 0 || this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] != 0) {
                                    if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] == 1) {
                                        this.swapPlayers(this.swapSource, this.cursor + this.defenderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] == 0) {
                                        this.shiftPlayers(this.cursor + this.defenderCount, this.swapSource);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] == 0 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] == 1) {
                                        this.shiftPlayers(this.swapSource, this.cursor + this.defenderCount);
                                    }
                                }
                            } else if (this.attackSelected) {
                                if (this.mode == 3) {
                                    this.app.matchScreen.swapPlayers(this.sideIndex, this.fromSlot, this.fromLineup + this.fromSub + this.fromOffset, this.swapSource, this.cursor + this.midfielderCount + this.defenderCount);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] != 0 || this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount + this.midfielderCount] != 0) {
                                    if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount + this.midfielderCount] == 1) {
                                        this.swapPlayers(this.swapSource, this.cursor + this.defenderCount + this.midfielderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount + this.midfielderCount] == 0) {
                                        this.shiftPlayers(this.cursor + this.defenderCount + this.midfielderCount, this.swapSource);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource] == 0 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount + this.midfielderCount] == 1) {
                                        this.shiftPlayers(this.swapSource, this.cursor + this.defenderCount + this.midfielderCount);
                                    } else {
                                        this.moveArmed = false;
                                        this.defSelected = false;
                                        this.swapFwdPending = false;
                                        this.swapAtkPending = false;
                                        this.hasSelection = false;
                                    }
                                }
                            }
                        } else if (this.swapFwdPending) {
                            if (this.headSelected) {
                                if (this.mode == 3) {
                                    this.app.matchScreen.swapPlayers(this.sideIndex, this.fromSlot + this.fromOffset, 0, this.swapSource + this.defenderCount, 0);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] != 0 || this.game.clubs[this.teamIndex].slotFilled[0] != 0) {
                                    if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[0] == 1) {
                                        this.swapPlayers(this.swapSource + this.defenderCount, 0);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[0] == 0) {
                                        this.shiftPlayers(0, this.swapSource + this.defenderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] == 0 && this.game.clubs[this.teamIndex].slotFilled[0] == 1) {
                                        this.shiftPlayers(this.swapSource + this.defenderCount, 0);
                                    }
                                }
                            } else if (this.midSelected) {
                                if (this.mode == 3) {
                                    this.app.matchScreen.swapPlayers(this.sideIndex, this.fromSlot + this.fromOffset, this.fromLineup, this.swapSource + this.defenderCount, this.cursor);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] != 0 || this.game.clubs[this.teamIndex].slotFilled[this.cursor] != 0) {
                                    if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor] == 1) {
                                        this.swapPlayers(this.swapSource + this.defenderCount, this.cursor);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor] == 0) {
                                        this.shiftPlayers(this.cursor, this.swapSource + this.defenderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] == 0 && this.game.clubs[this.teamIndex].slotFilled[this.cursor] == 1) {
                                        this.shiftPlayers(this.swapSource + this.defenderCount, this.cursor);
                                    }
                                }
                            } else if (this.fwdSelected) {
                                if (this.mode == 3) {
                                    this.app.matchScreen.swapPlayers(this.sideIndex, this.fromSlot + this.fromOffset, this.fromLineup + this.fromOffset, this.swapSource + this.defenderCount, this.cursor + this.defenderCount);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] != 0 || this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] != 0) {
                                    if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] == 1) {
                                        this.swapPlayers(this.swapSource + this.defenderCount, this.cursor + this.defenderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] == 0) {
                                        this.shiftPlayers(this.cursor + this.defenderCount, this.swapSource + this.defenderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] == 0 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] == 1) {
                                        this.shiftPlayers(this.swapSource + this.defenderCount, this.cursor + this.defenderCount);
                                    }
                                }
                            } else if (this.attackSelected) {
                                if (this.mode == 3) {
                                    this.app.matchScreen.swapPlayers(this.sideIndex, this.fromSlot + this.fromOffset, this.fromLineup + this.fromOffset + this.fromSub, this.swapSource + this.defenderCount, this.cursor + this.defenderCount + this.midfielderCount);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] != 0 || this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount + this.midfielderCount] != 0) {
                                    if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount + this.midfielderCount] == 1) {
                                        this.swapPlayers(this.swapSource + this.defenderCount, this.cursor + this.defenderCount + this.midfielderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount + this.midfielderCount] == 0) {
                                        this.shiftPlayers(this.cursor + this.defenderCount + this.midfielderCount, this.swapSource + this.defenderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount] == 0 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount + this.midfielderCount] == 1) {
                                        this.shiftPlayers(this.swapSource + this.defenderCount, this.cursor + this.defenderCount + this.midfielderCount);
                                    } else {
                                        this.moveArmed = false;
                                        this.defSelected = false;
                                        this.swapFwdPending = false;
                                        this.swapAtkPending = false;
                                        this.hasSelection = false;
                                    }
                                }
                            }
                        } else if (this.swapAtkPending) {
                            if (this.headSelected) {
                                if (this.mode == 3) {
                                    this.app.matchScreen.swapPlayers(this.sideIndex, this.fromSlot + this.fromOffset + this.fromSub, 0, this.swapSource + this.defenderCount + this.midfielderCount, 0);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] != 0 || this.game.clubs[this.teamIndex].slotFilled[0] != 0) {
                                    if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[0] == 1) {
                                        this.swapPlayers(this.swapSource + this.defenderCount + this.midfielderCount, 0);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[0] == 0) {
                                        this.shiftPlayers(0, this.swapSource + this.defenderCount + this.midfielderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] == 0 && this.game.clubs[this.teamIndex].slotFilled[0] == 1) {
                                        this.shiftPlayers(this.swapSource + this.defenderCount + this.midfielderCount, 0);
                                    }
                                }
                            } else if (this.midSelected) {
                                if (this.mode == 3) {
                                    this.app.matchScreen.swapPlayers(this.sideIndex, this.fromSlot + this.fromOffset + this.fromSub, this.fromLineup, this.swapSource + this.defenderCount + this.midfielderCount, this.cursor);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] != 0 || this.game.clubs[this.teamIndex].slotFilled[this.cursor] != 0) {
                                    if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor] == 1) {
                                        this.swapPlayers(this.swapSource + this.defenderCount + this.midfielderCount, this.cursor);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor] == 0) {
                                        this.shiftPlayers(this.cursor, this.swapSource + this.defenderCount + this.midfielderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] == 0 && this.game.clubs[this.teamIndex].slotFilled[this.cursor] == 1) {
                                        this.shiftPlayers(this.swapSource + this.defenderCount + this.midfielderCount, this.cursor);
                                    }
                                }
                            } else if (this.fwdSelected) {
                                if (this.mode == 3) {
                                    this.app.matchScreen.swapPlayers(this.sideIndex, this.fromSlot + this.fromOffset + this.fromSub, this.fromLineup + this.fromOffset, this.swapSource + this.defenderCount + this.midfielderCount, this.cursor + this.defenderCount);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] != 0 || this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] != 0) {
                                    if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] == 1) {
                                        this.swapPlayers(this.swapSource + this.defenderCount + this.midfielderCount, this.cursor + this.defenderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] == 0) {
                                        this.shiftPlayers(this.cursor + this.defenderCount, this.swapSource + this.defenderCount + this.midfielderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] == 0 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount] == 1) {
                                        this.shiftPlayers(this.swapSource + this.defenderCount + this.midfielderCount, this.cursor + this.defenderCount);
                                    }
                                }
                            } else if (this.attackSelected) {
                                if (this.mode == 3) {
                                    this.app.matchScreen.swapPlayers(this.sideIndex, this.fromSlot + this.fromOffset + this.fromSub, this.fromLineup + this.fromSub + this.fromOffset, this.swapSource + this.defenderCount + this.midfielderCount, this.cursor + this.midfielderCount + this.defenderCount);
                                } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] != 0 || this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount + this.midfielderCount] != 0) {
                                    if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount + this.midfielderCount] == 1) {
                                        this.swapPlayers(this.swapSource + this.defenderCount + this.midfielderCount, this.cursor + this.defenderCount + this.midfielderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] == 1 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount + this.midfielderCount] == 0) {
                                        this.shiftPlayers(this.cursor + this.defenderCount + this.midfielderCount, this.swapSource + this.defenderCount + this.midfielderCount);
                                    } else if (this.game.clubs[this.teamIndex].slotFilled[this.swapSource + this.defenderCount + this.midfielderCount] == 0 && this.game.clubs[this.teamIndex].slotFilled[this.cursor + this.defenderCount + this.midfielderCount] == 1) {
                                        this.shiftPlayers(this.swapSource + this.defenderCount + this.midfielderCount, this.cursor + this.defenderCount + this.midfielderCount);
                                    } else {
                                        this.moveArmed = false;
                                        this.defSelected = false;
                                        this.swapFwdPending = false;
                                        this.swapAtkPending = false;
                                        this.hasSelection = false;
                                    }
                                }
                            }
                        }
                        // After the move the source is released, so the next press starts a new
                        // selection. cursor and the row flag stay, so picking carries on from the
                        // same place.
                        this.moveArmed = false;
                        this.defSelected = false;
                        this.swapFwdPending = false;
                        this.swapAtkPending = false;
                        this.hasSelection = false;
                    } else if (this.moveArmed || this.defSelected || this.swapFwdPending || this.swapAtkPending) {
                        this.moveArmed = false;
                        this.defSelected = false;
                        this.swapFwdPending = false;
                        this.swapAtkPending = false;
                        this.hasSelection = false;
                    }
                    // refreshSlotAssignments runs after every fire press on the user's team, including a
                    // plain first pick.
                    this.game.clubs[this.teamIndex].refreshSlotAssignments();
                    this.repaint();
                }
                break;
            }
            // Right arrow: next tab, up to 3, only while browsing and with no injury notice.
            case -4: {
                if (this.showInjury || !this.browsing) {
                    break;
                }
                if (this.view == 3) {
                    this.view = 3;
                    break;
                }
                this.browsing = true;
                ++this.view;
                this.repaint();
                break;
            }
            // Left arrow: previous tab, stopping at -1 in a match and at 0 otherwise, so the
            // lineup tab can only be reached during a match.
            case -3: {
                if (this.showInjury || !this.browsing) {
                    break;
                }
                if (this.view == -1) {
                    this.view = -1;
                    break;
                }
                if (this.view == 0 && this.mode != 3) {
                    this.view = 0;
                    break;
                }
                this.browsing = true;
                --this.view;
                this.repaint();
                break;
            }
            // Down key. Its meaning depends on the tab drawn last (title) and on the selection
            // state, checked in this order: replacement cursor, take-off cursor, formation change
            // or slot navigation, style, aggression, then tacticIndex.
            case -2: {
                // Next substitute row, wrapping from 16 to 12 and skipping players already in the
                // lineup. Setting i to 12 ends the inner search at the first match.
                if (this.title.compareTo("Lineup") == 0 && this.subMode) {
                    int spare = 0;
                    boolean duplicate;
                    do {
                        duplicate = false;
                        if (this.subCursor != 16) {
                            ++this.subCursor;
                        } else {
                            this.subCursor = 12;
                        }
                        for (int i = 0; i < 11; ++i) {
                            if (this.app.matchScreen.allPieces[this.sideIndex][this.subCursor - 1] == this.app.matchScreen.lineup[this.sideIndex][i]) {
                                duplicate = true;
                                i = 12;
                            }
                        }
                    } while (duplicate);
                    this.repaint();
                    break;
                }
                // Next starter row, wrapping from 11 to 1 and skipping rows whose player appears
                // in playerSlots.
                if (this.title.compareTo("Lineup") == 0 && this.subsPending) {
                    int spare = 0;
                    boolean duplicate;
                    do {
                        duplicate = false;
                        if (this.benchCursor != 11) {
                            ++this.benchCursor;
                        } else {
                            this.benchCursor = 1;
                        }
                        for (int i = 0; i < 11; ++i) {
                            if (this.app.matchScreen.allPieces[this.sideIndex][this.benchCursor - 1] == this.app.matchScreen.playerSlots[this.sideIndex][i].getSlot1()) {
                                duplicate = true;
                                i = 12;
                            }
                        }
                    } while (duplicate);
                    this.repaint();
                    break;
                }
                if (this.title.compareTo("Team Formation") == 0 && this.teamIndex == this.app.gameData.midlet.game.userClub) {
                    // While browsing, down moves the formation number back by one, wrapping from 1
                    // to 10, and passes the new value to tactics.setFormation as well.
                    if (this.browsing) {
                        int pos = this.game.clubs[this.teamIndex].formation;
                        if (pos == 1) {
                            this.game.clubs[this.teamIndex].formation = 10;
                            this.game.clubs[this.teamIndex].tactics.setFormation(10);
                        } else {
                            this.game.clubs[this.teamIndex].formation = pos - 1;
                            this.game.clubs[this.teamIndex].tactics.setFormation(pos - 1);
                        }
                        int newPos = this.game.clubs[this.teamIndex].formation;
                        String formation = this.game.clubs[this.teamIndex].formationName();
                        int spare = 0;
                        // Each case sets the row counts for the new shape. In a match it also
                        // rewrites the side's zone counts 1 to 3. Written out, zone = new - (c -
                        // zone) = zone + (new - c), where c is the constant on the Diff line. For
                        // 442 the midfield zone becomes zone + (4 - 3), one more, and the forward
                        // zone zone + (2 - 3), one less; zone 1 is unchanged.
                        if (formation.compareTo("226") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 2;
                            this.midfielderCount = 2;
                            this.forwardCount = 6;
                            if (this.mode == 3) {
                                int defDiff = 2 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 2 - defDiff;
                                int midDiff = 4 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 2 - midDiff;
                                int fwdDiff = 4 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 6 - fwdDiff;
                            }
                        } else if (formation.compareTo("244") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 2;
                            this.midfielderCount = 4;
                            this.forwardCount = 4;
                            if (this.mode == 3) {
                                int defDiff = 3 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 2 - defDiff;
                                int midDiff = 5 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 4 - midDiff;
                                int fwdDiff = 2 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 4 - fwdDiff;
                            }
                        } else if (formation.compareTo("352") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 3;
                            this.midfielderCount = 5;
                            this.nameWidth = 43;
                            this.forwardCount = 2;
                            if (this.mode == 3) {
                                int defDiff = 3 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 3 - defDiff;
                                int midDiff = 4 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 5 - midDiff;
                                int fwdDiff = 3 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 2 - fwdDiff;
                            }
                        } else if (formation.compareTo("343") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 3;
                            this.midfielderCount = 4;
                            this.forwardCount = 3;
                            if (this.mode == 3) {
                                int defDiff = 4 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 3 - defDiff;
                                int midDiff = 4 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 4 - midDiff;
                                int fwdDiff = 2 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 3 - fwdDiff;
                            }
                        } else if (formation.compareTo("442") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 4;
                            this.midfielderCount = 4;
                            this.forwardCount = 2;
                            if (this.mode == 3) {
                                int defDiff = 4 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 4 - defDiff;
                                int midDiff = 3 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 4 - midDiff;
                                int fwdDiff = 3 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 2 - fwdDiff;
                            }
                        } else if (formation.compareTo("433") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 4;
                            this.midfielderCount = 3;
                            this.forwardCount = 3;
                            if (this.mode == 3) {
                                int defDiff = 4 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 4 - defDiff;
                                int midDiff = 2 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 3 - midDiff;
                                int fwdDiff = 4 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 3 - fwdDiff;
                            }
                        } else if (formation.compareTo("424") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 4;
                            this.midfielderCount = 2;
                            this.forwardCount = 4;
                            if (this.mode == 3) {
                                int defDiff = 5 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 4 - defDiff;
                                int midDiff = 3 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 2 - midDiff;
                                int fwdDiff = 2 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 4 - fwdDiff;
                            }
                        } else if (formation.compareTo("532") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 5;
                            this.midfielderCount = 3;
                            this.forwardCount = 2;
                            if (this.mode == 3) {
                                int defDiff = 5 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 5 - defDiff;
                                int midDiff = 4 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 3 - midDiff;
                                int fwdDiff = 1 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 2 - fwdDiff;
                            }
                        } else if (formation.compareTo("541") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 5;
                            this.midfielderCount = 4;
                            this.forwardCount = 1;
                            if (this.mode == 3) {
                                int defDiff = 6 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 5 - defDiff;
                                int midDiff = 3 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 4 - midDiff;
                                int fwdDiff = 1 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 1 - fwdDiff;
                            }
                        } else if (formation.compareTo("631") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 6;
                            this.midfielderCount = 3;
                            this.forwardCount = 1;
                            if (this.mode == 3) {
                                int defDiff = 2 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 6 - defDiff;
                                int midDiff = 2 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 3 - midDiff;
                                int fwdDiff = 6 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 1 - fwdDiff;
                            }
                        } else {
                            this.highlightColor = 6;
                            this.defenderCount = 0;
                            this.midfielderCount = 0;
                            this.forwardCount = 0;
                        }
                        // applyFormationToSlots runs on the club after the counts are set, then
                        // the pitch is repainted.
                        this.game.clubs[this.teamIndex].applyFormationToSlots();
                        this.repaint();
                        break;
                    }
                    // While picking, down moves the cursor backwards through the slot order: from
                    // the keeper to the last forward, from the forwards to midfield, from midfield
                    // to the defenders, and from the defenders to the keeper. Within a row the
                    // cursor counts down to 1 before moving on; the expression x - (x - 1) always
                    // reduces to 1.
                    if (this.mode == 3) {
                        // In a match, unavailable slots are stepped over. On entering a row, the
                        // cursor walks down from the row's end to the nearest available slot.
                        // Within a row it keeps stepping while the slot is unavailable, and if it
                        // reaches position 1 and that slot is unavailable too, it moves on to the
                        // next row.
                        if (this.headSelected) {
                            this.headSelected = false;
                            this.attackSelected = true;
                            this.cursor = this.forwardCount;
                            while (!this.app.matchScreen.available[this.cursor + this.defenderCount + this.midfielderCount]) {
                                --this.cursor;
                            }
                        } else if (this.midSelected) {
                            if (this.cursor != this.defenderCount - (this.defenderCount - 1)) {
                                --this.cursor;
                                while (this.cursor != this.defenderCount - (this.defenderCount - 1) && !this.app.matchScreen.available[this.cursor]) {
                                    --this.cursor;
                                }
                                if (this.cursor == this.defenderCount - (this.defenderCount - 1) && !this.app.matchScreen.available[this.cursor]) {
                                    this.midSelected = false;
                                    this.headSelected = true;
                                    this.cursor = 0;
                                }
                            } else {
                                this.midSelected = false;
                                this.headSelected = true;
                                this.cursor = 0;
                            }
                        } else if (this.fwdSelected) {
                            if (this.cursor == this.midfielderCount - (this.midfielderCount - 1)) {
                                this.fwdSelected = false;
                                this.midSelected = true;
                                this.cursor = this.defenderCount;
                                while (!this.app.matchScreen.available[this.cursor]) {
                                    --this.cursor;
                                }
                            } else {
                                --this.cursor;
                                while (this.cursor != this.midfielderCount - (this.midfielderCount - 1) && !this.app.matchScreen.available[this.cursor + this.defenderCount]) {
                                    --this.cursor;
                                }
                                if (this.cursor == this.midfielderCount - (this.midfielderCount - 1) && !this.app.matchScreen.available[this.cursor + this.defenderCount]) {
                                    this.fwdSelected = false;
                                    this.midSelected = true;
                                    this.cursor = this.defenderCount;
                                    while (!this.app.matchScreen.available[this.cursor]) {
                                        --this.cursor;
                                    }
                                }
                            }
                        } else if (this.attackSelected) {
                            if (this.cursor == this.forwardCount - (this.forwardCount - 1)) {
                                this.attackSelected = false;
                                this.fwdSelected = true;
                                this.cursor = this.midfielderCount;
                                while (!this.app.matchScreen.available[this.cursor + this.defenderCount]) {
                                    --this.cursor;
                                }
                            } else {
                                --this.cursor;
                                while (this.cursor != this.forwardCount - (this.forwardCount - 1) && !this.app.matchScreen.available[this.cursor + this.defenderCount + this.midfielderCount]) {
                                    --this.cursor;
                                }
                                if (this.cursor == this.forwardCount - (this.forwardCount - 1) && !this.app.matchScreen.available[this.cursor + this.defenderCount + this.midfielderCount]) {
                                    this.attackSelected = false;
                                    this.fwdSelected = true;
                                    this.cursor = this.midfielderCount;
                                    while (!this.app.matchScreen.available[this.cursor + this.defenderCount]) {
                                        --this.cursor;
                                    }
                                }
                            }
                        }
                    } else if (this.headSelected) {
                        this.headSelected = false;
                        this.attackSelected = true;
                        this.cursor = this.forwardCount;
                    } else if (this.attackSelected) {
                        if (this.cursor != this.forwardCount - (this.forwardCount - 1)) {
                            --this.cursor;
                        } else {
                            this.attackSelected = false;
                            this.fwdSelected = true;
                            this.cursor = this.midfielderCount;
                        }
                    } else if (this.fwdSelected) {
                        if (this.cursor != this.midfielderCount - (this.midfielderCount - 1)) {
                            --this.cursor;
                        } else {
                            this.fwdSelected = false;
                            this.midSelected = true;
                            this.cursor = this.defenderCount;
                        }
                    } else if (this.midSelected) {
                        if (this.cursor != this.defenderCount - (this.defenderCount - 1)) {
                            --this.cursor;
                        } else {
                            this.midSelected = false;
                            this.headSelected = true;
                            this.cursor = 0;
                        }
                    }
                    this.repaint();
                    break;
                }
                // Style tab: moves the style back by one, wrapping from 0 to 9. It steps from the
                // value cached in paint and writes both the club field and tactics.
                if (this.title.compareTo("Style of Play") == 0 && this.teamIndex == this.app.gameData.midlet.game.userClub) {
                    if (this.styleIndex == 0) {
                        this.game.clubs[this.teamIndex].styleIndex = 9;
                        this.game.clubs[this.teamIndex].tactics.setStyle(9);
                    } else {
                        this.game.clubs[this.teamIndex].styleIndex = this.styleIndex - 1;
                        this.game.clubs[this.teamIndex].tactics.setStyle(this.styleIndex - 1);
                    }
                    this.repaint();
                    break;
                }
                // Aggression: styleLevel goes down by one and holds at 0.
                if (this.title.compareTo("Aggression") == 0 && this.teamIndex == this.app.gameData.midlet.game.userClub) {
                    this.aggressionLevel = this.game.clubs[this.teamIndex].styleLevel;
                    if (this.aggressionLevel == 0) {
                        this.game.clubs[this.teamIndex].styleLevel = 0;
                    } else {
                        this.game.clubs[this.teamIndex].styleLevel = this.aggressionLevel - 1;
                    }
                    this.repaint();
                    break;
                }
                // Any other title on the user's club ends up here and lowers tacticIndex, holding
                // at 0. This is how the Gamesmanship tab changes its value.
                if (this.teamIndex == this.app.gameData.midlet.game.userClub) {
                    this.gamesmanshipLevel = this.game.clubs[this.teamIndex].tacticIndex;
                    if (this.gamesmanshipLevel == 0) {
                        this.game.clubs[this.teamIndex].tacticIndex = 0;
                    } else {
                        this.game.clubs[this.teamIndex].tacticIndex = this.gamesmanshipLevel - 1;
                    }
                    this.repaint();
                }
                break;
            }
            // Up key: the mirror of the down key, stepping forwards with the opposite wraps.
            case -1: {
                // Previous substitute row, wrapping from 12 to 16 and skipping players already in
                // the lineup.
                if (this.title.compareTo("Lineup") == 0 && this.subMode) {
                    int spare = 0;
                    boolean duplicate;
                    do {
                        duplicate = false;
                        if (this.subCursor != 12) {
                            --this.subCursor;
                        } else {
                            this.subCursor = 16;
                        }
                        for (int i = 0; i < 11; ++i) {
                            if (this.app.matchScreen.allPieces[this.sideIndex][this.subCursor - 1] == this.app.matchScreen.lineup[this.sideIndex][i]) {
                                duplicate = true;
                                i = 12;
                            }
                        }
                    } while (duplicate);
                    this.repaint();
                    break;
                }
                // Previous starter row, wrapping from 1 to 11 and skipping rows whose player
                // appears in playerSlots.
                if (this.title.compareTo("Lineup") == 0 && this.subsPending) {
                    int spare = 0;
                    boolean duplicate;
                    do {
                        duplicate = false;
                        if (this.benchCursor != 1) {
                            --this.benchCursor;
                        } else {
                            this.benchCursor = 11;
                        }
                        for (int i = 0; i < 11; ++i) {
                            if (this.app.matchScreen.allPieces[this.sideIndex][this.benchCursor - 1] == this.app.matchScreen.playerSlots[this.sideIndex][i].getSlot1()) {
                                duplicate = true;
                                i = 12;
                            }
                        }
                    } while (duplicate);
                    this.repaint();
                    break;
                }
                if (this.title.compareTo("Team Formation") == 0 && this.teamIndex == this.app.gameData.midlet.game.userClub) {
                    // The formation number goes up by one, wrapping from 10 to 1, and is passed to
                    // tactics.setFormation.
                    if (this.browsing) {
                        int pos = this.game.clubs[this.teamIndex].formation;
                        if (pos == 10) {
                            this.game.clubs[this.teamIndex].formation = 1;
                            this.game.clubs[this.teamIndex].tactics.setFormation(1);
                        } else {
                            this.game.clubs[this.teamIndex].formation = pos + 1;
                            this.game.clubs[this.teamIndex].tactics.setFormation(pos + 1);
                        }
                        int newPos = this.game.clubs[this.teamIndex].formation;
                        String formation = this.game.clubs[this.teamIndex].formationName();
                        int spare = 0;
                        // The zones are rewritten as for the down key, with constants for this
                        // direction. For 442: the defender zone becomes zone + (4 - 3), one more;
                        // midfield is unchanged; the forward zone becomes zone + (2 - 3), one
                        // less.
                        if (formation.compareTo("226") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 2;
                            this.midfielderCount = 2;
                            this.forwardCount = 6;
                            if (this.mode == 3) {
                                int defDiff = 6 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 2 - defDiff;
                                int midDiff = 3 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 2 - midDiff;
                                int fwdDiff = 1 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 6 - fwdDiff;
                            }
                        } else if (formation.compareTo("244") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 2;
                            this.midfielderCount = 4;
                            this.forwardCount = 4;
                            if (this.mode == 3) {
                                int defDiff = 2 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 2 - defDiff;
                                int midDiff = 2 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 4 - midDiff;
                                int fwdDiff = 6 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 4 - fwdDiff;
                            }
                        } else if (formation.compareTo("352") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 3;
                            this.midfielderCount = 5;
                            this.nameWidth = 43;
                            this.forwardCount = 2;
                            if (this.mode == 3) {
                                int defDiff = 2 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 3 - defDiff;
                                int midDiff = 4 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 5 - midDiff;
                                int fwdDiff = 4 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 2 - fwdDiff;
                            }
                        } else if (formation.compareTo("343") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 3;
                            this.midfielderCount = 4;
                            this.forwardCount = 3;
                            if (this.mode == 3) {
                                int defDiff = 3 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 3 - defDiff;
                                int midDiff = 5 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 4 - midDiff;
                                int fwdDiff = 2 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 3 - fwdDiff;
                            }
                        } else if (formation.compareTo("442") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 4;
                            this.midfielderCount = 4;
                            this.forwardCount = 2;
                            if (this.mode == 3) {
                                int defDiff = 3 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 4 - defDiff;
                                int midDiff = 4 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 4 - midDiff;
                                int fwdDiff = 3 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 2 - fwdDiff;
                            }
                        } else if (formation.compareTo("433") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 4;
                            this.midfielderCount = 3;
                            this.forwardCount = 3;
                            if (this.mode == 3) {
                                int defDiff = 4 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 4 - defDiff;
                                int midDiff = 4 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 3 - midDiff;
                                int fwdDiff = 2 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 3 - fwdDiff;
                            }
                        } else if (formation.compareTo("424") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 4;
                            this.midfielderCount = 2;
                            this.forwardCount = 4;
                            if (this.mode == 3) {
                                int defDiff = 4 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 4 - defDiff;
                                int midDiff = 3 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 2 - midDiff;
                                int fwdDiff = 3 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 4 - fwdDiff;
                            }
                        } else if (formation.compareTo("532") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 5;
                            this.midfielderCount = 3;
                            this.forwardCount = 2;
                            if (this.mode == 3) {
                                int defDiff = 4 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 5 - defDiff;
                                int midDiff = 2 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 3 - midDiff;
                                int fwdDiff = 4 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 2 - fwdDiff;
                            }
                        } else if (formation.compareTo("541") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 5;
                            this.midfielderCount = 4;
                            this.forwardCount = 1;
                            if (this.mode == 3) {
                                int defDiff = 5 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 5 - defDiff;
                                int midDiff = 3 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 4 - midDiff;
                                int fwdDiff = 2 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 1 - fwdDiff;
                            }
                        } else if (formation.compareTo("631") == 0) {
                            this.highlightColor = 1;
                            this.defenderCount = 6;
                            this.midfielderCount = 3;
                            this.forwardCount = 1;
                            if (this.mode == 3) {
                                int defDiff = 5 - this.app.matchScreen.zones[this.sideIndex][1];
                                this.app.matchScreen.zones[this.sideIndex][1] = 6 - defDiff;
                                int midDiff = 4 - this.app.matchScreen.zones[this.sideIndex][2];
                                this.app.matchScreen.zones[this.sideIndex][2] = 3 - midDiff;
                                int fwdDiff = 1 - this.app.matchScreen.zones[this.sideIndex][3];
                                this.app.matchScreen.zones[this.sideIndex][3] = 1 - fwdDiff;
                            }
                        } else {
                            this.highlightColor = 6;
                            this.defenderCount = 0;
                            this.midfielderCount = 0;
                            this.forwardCount = 0;
                        }
                        this.game.clubs[this.teamIndex].applyFormationToSlots();
                        this.repaint();
                        break;
                    }
                    // In a match the cursor moves forwards through keeper, defenders, midfield and
                    // forwards, skipping unavailable slots. From the last forward it wraps back to
                    // the keeper.
                    if (this.mode == 3) {
                        if (this.headSelected) {
                            this.headSelected = false;
                            this.midSelected = true;
                            this.cursor = this.defenderCount - (this.defenderCount - 1);
                            while (!this.app.matchScreen.available[this.cursor]) {
                                ++this.cursor;
                            }
                        } else if (this.midSelected) {
                            // At the row's last position the cursor jumps to the next row's first
                            // available slot. Otherwise it steps forward, and if it runs off an
                            // unavailable last slot it also moves to the next row.
                            if (this.cursor == this.defenderCount) {
                                this.midSelected = false;
                                this.fwdSelected = true;
                                this.cursor = this.midfielderCount - (this.midfielderCount - 1);
                                while (!this.app.matchScreen.available[this.cursor + this.defenderCount]) {
                                    ++this.cursor;
                                }
                            } else {
                                ++this.cursor;
                                while (this.cursor != this.defenderCount && !this.app.matchScreen.available[this.cursor]) {
                                    ++this.cursor;
                                }
                                if (this.cursor == this.defenderCount && !this.app.matchScreen.available[this.cursor]) {
                                    this.midSelected = false;
                                    this.fwdSelected = true;
                                    this.cursor = this.midfielderCount - (this.midfielderCount - 1);
                                    while (!this.app.matchScreen.available[this.cursor + this.defenderCount]) {
                                        ++this.cursor;
                                    }
                                }
                            }
                        } else if (this.fwdSelected) {
                            if (this.cursor == this.midfielderCount) {
                                this.fwdSelected = false;
                                this.attackSelected = true;
                                this.cursor = this.forwardCount - (this.forwardCount - 1);
                                while (!this.app.matchScreen.available[this.cursor + this.defenderCount + this.midfielderCount]) {
                                    ++this.cursor;
                                }
                            } else {
                                ++this.cursor;
                                while (this.cursor != this.midfielderCount && !this.app.matchScreen.available[this.cursor + this.defenderCount]) {
                                    ++this.cursor;
                                }
                                if (this.cursor == this.midfielderCount && !this.app.matchScreen.available[this.cursor + this.defenderCount]) {
                                    this.fwdSelected = false;
                                    this.attackSelected = true;
                                    this.cursor = this.forwardCount - (this.forwardCount - 1);
                                    while (!this.app.matchScreen.available[this.cursor + this.defenderCount + this.midfielderCount]) {
                                        ++this.cursor;
                                    }
                                }
                            }
                        } else if (this.attackSelected) {
                            if (this.cursor != this.forwardCount) {
                                ++this.cursor;
                                while (this.cursor != this.forwardCount && !this.app.matchScreen.available[this.cursor + this.defenderCount + this.midfielderCount]) {
                                    ++this.cursor;
                                }
                                if (this.cursor == this.forwardCount && !this.app.matchScreen.available[this.cursor + this.defenderCount + this.midfielderCount]) {
                                    this.attackSelected = false;
                                    this.headSelected = true;
                                    this.cursor = 0;
                                }
                            } else {
                                this.attackSelected = false;
                                this.headSelected = true;
                                this.cursor = 0;
                            }
                        }
                    } else if (this.headSelected) {
                        this.headSelected = false;
                        this.midSelected = true;
                        this.cursor = this.defenderCount - (this.defenderCount - 1);
                    } else if (this.midSelected) {
                        if (this.cursor != this.defenderCount) {
                            ++this.cursor;
                        } else {
                            this.midSelected = false;
                            this.fwdSelected = true;
                            this.cursor = this.midfielderCount - (this.midfielderCount - 1);
                        }
                    } else if (this.fwdSelected) {
                        if (this.cursor != this.midfielderCount) {
                            ++this.cursor;
                        } else {
                            this.fwdSelected = false;
                            this.attackSelected = true;
                            this.cursor = this.forwardCount - (this.forwardCount - 1);
                        }
                    } else if (this.attackSelected) {
                        if (this.cursor != this.forwardCount) {
                            ++this.cursor;
                        } else {
                            this.attackSelected = false;
                            this.headSelected = true;
                            this.cursor = 0;
                        }
                    }
                    this.repaint();
                    break;
                }
                // Style forward by one, wrapping from 9 to 0, from the value cached in paint.
                if (this.title.compareTo("Style of Play") == 0 && this.teamIndex == this.app.gameData.midlet.game.userClub) {
                    if (this.styleIndex == 9) {
                        this.game.clubs[this.teamIndex].styleIndex = 0;
                        this.game.clubs[this.teamIndex].tactics.setStyle(0);
                    } else {
                        this.game.clubs[this.teamIndex].styleIndex = this.styleIndex + 1;
                        this.game.clubs[this.teamIndex].tactics.setStyle(this.styleIndex + 1);
                    }
                    this.repaint();
                    break;
                }
                // Aggression: styleLevel goes up by one and holds at 4.
                if (this.title.compareTo("Aggression") == 0 && this.teamIndex == this.app.gameData.midlet.game.userClub) {
                    this.aggressionLevel = this.game.clubs[this.teamIndex].styleLevel;
                    if (this.aggressionLevel == 4) {
                        this.game.clubs[this.teamIndex].styleLevel = 4;
                    } else {
                        this.game.clubs[this.teamIndex].styleLevel = this.aggressionLevel + 1;
                    }
                    this.repaint();
                    break;
                }
                // tacticIndex goes up by one and holds at 4, for any title not matched above.
                if (this.teamIndex == this.app.gameData.midlet.game.userClub) {
                    this.gamesmanshipLevel = this.game.clubs[this.teamIndex].tacticIndex;
                    if (this.gamesmanshipLevel == 4) {
                        this.game.clubs[this.teamIndex].tacticIndex = 4;
                    } else {
                        this.game.clubs[this.teamIndex].tacticIndex = this.gamesmanshipLevel + 1;
                    }
                    this.repaint();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Swaps the players in two filled formation slots by telling each player object its new slot:
     * filled at the other piece, cleared at its own, and the selected slot set to the other. Both
     * lookups go through positionPlayers, which this method does not write, so the second lookup
     * still finds the original player at pieceB. The fire handler calls refreshSlotAssignments on
     * the club afterwards.
     */
    void swapPlayers(int pieceA, int pieceB) {
        this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[pieceA]].setSlotFilled(true, pieceB);
        this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[pieceA]].setSlotFilled(false, pieceA);
        this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[pieceA]].setSelectedSlot(pieceB);
        this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[pieceB]].setSlotFilled(true, pieceA);
        this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[pieceB]].setSlotFilled(false, pieceB);
        this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[pieceB]].setSelectedSlot(pieceA);
    }

    /**
     * Moves the player at toCell into fromCell; the callers pass the empty slot as fromCell. The
     * club's slot selection is set for fromCell and cleared for toCell, then the player is marked
     * out of toCell and into fromCell. Example: keeper slot 0 empty and defender slot 3 filled
     * give shiftPlayers(0, 3), which moves the defender to slot 0.
     */
    void shiftPlayers(int fromCell, int toCell) {
        this.game.clubs[this.teamIndex].setSlotSelected(fromCell, true);
        this.game.clubs[this.teamIndex].setSlotSelected(toCell, false);
        // The player is looked up through positionPlayers, which this method leaves unchanged, so
        // each lookup still finds the player who was at toCell.
        this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[toCell]].setSlotFilled(false, toCell);
        this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[toCell]].setSelectedSlot(fromCell);
        this.game.clubs[this.teamIndex].players[this.game.clubs[this.teamIndex].positionPlayers[toCell]].setSlotFilled(true, fromCell);
    }

}
