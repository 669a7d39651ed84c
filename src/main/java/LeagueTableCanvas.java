/*
 * Draws a full-screen ranked statistics table for one of three groups chosen by app.selectedStat
 * (1 players, 2 clubs, 3 managers), each with eleven categories chosen with left and right,
 * showing ten ranks at a time from the upper or lower half of twenty. paint applies any reset left
 * by the back key and draws the screen furniture. It then ranks the clubs through the TeamRanker,
 * at most once per category because the sorted flag guards it, and draws the rows. keyPressed
 * moves category, half and cursor, and on confirm reads that same ranking to open a detail screen.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Extends the Nokia FullCanvas so the whole display, soft-key area included, belongs to the
 * canvas. The soft keys therefore arrive as plain key codes in keyPressed, and their labels, Back
 * and Bottom or Top Half, are painted at the end of paint.
 */
public class LeagueTableCanvas extends FullCanvas
{
    /**
     * Every table indexes league.clubs with the club numbers the sorter returns, and every ranking
     * call passes this same clubs array, so the indices and the array always agree.
     */
    public LeagueGame league;
    /**
     * Parent menu canvas. Its selectedStat picks the group and statsTitle is the heading, and its
     * formatThousands and formatMoney format manager values. Through app.app it reaches the fonts,
     * the background image, the display, the root formatMoney and the other screens.
     */
    public StatsMenuCanvas app;
    /**
     * Targets of the confirm key: the player screen for player tables, managerScreen for manager
     * tables and teamScreen for club tables. All three are fetched once in the constructor, so
     * confirm opens these instances unless the public fields are reassigned elsewhere.
     */
    public PlayerCanvas playerScreen;
    public PlayerDetailCanvas managerScreen;
    public SquadCanvas teamScreen;
    /**
     * Scratch centre coordinates. paint sets them first for the title in the bottom box and then
     * again for the heading text, so their values only mean something inside one paint.
     */
    int centerX, centerY;
    /**
     * Kept between paints. paint sets it only for categories 0 to 10 when selectedStat is 1, 2 or
     * 3, so any other combination redraws whatever title was set last.
     */
    String title = "";
    /**
     * Refreshed from league.userClub on each paint and then used there to index league.clubs, so
     * it must be a valid club index whenever the canvas paints.
     */
    int teamIndex = -1;
    /**
     * Four-vertex full-width band reused for every horizontal fill. polyX spans the screen width.
     * polyY is set to 0..30 for the heading and then moved down to 30..45 for the column headers,
     * 45..58 for the first stripe, and a further 13 px for each stripe after that.
     */
    int[] polyX;
    int[] polyY;
    /**
     * Vertex buffers for the two category arrows and the title box at the bottom. Each use
     * rewrites all four entries of both arrays, so nothing carries over from one shape to the
     * next.
     */
    int[] scratchX;
    int[] scratchY;
    /**
     * Selected category, 0 to 10. The left and right keys keep it in that range, and paint uses it
     * to choose the title, the column headers, the ranking call and the values drawn.
     */
    int category = 0;
    /**
     * cursorIdle is true while the cursor is on the category bar rather than a row, and only then
     * may left and right change category. The back key sets leaving so that the next paint resets
     * the view. showingLowerHalf selects ranks 11 to 20 instead of 1 to 10.
     */
    boolean cursorIdle = true, leaving = false, showingLowerHalf = false;
    /**
     * Zero-based rank under the cursor, 0 to 19, or a sentinel meaning the bar has focus: -1 in
     * the upper half and -2 in the lower half. Up and down use the sentinel to decide which ten
     * rows to wrap into.
     */
    int selectedRow = -1;
    /**
     * Shared between drawTable and drawTeamRow to pass the club index and player slot of the rank
     * being drawn. The manager tables in paint also reuse currentPlayer as a character index and
     * to hold salary and other values; player rows overwrite it before reading it.
     */
    int currentTeam, currentPlayer;
    /**
     * True once the sorter holds a ranking for the current group and category. paint ranks only
     * while it is false. It is cleared by left, right and the back reset, so the next paint ranks
     * again. Toggling halves keeps it, so both halves come from one ranking.
     */
    boolean sorted = false;
    /**
     * Written by the confirm key from the sorter just before it switches screens; this class never
     * reads them back.
     */
    public int selectedPlayer;
    public int selectedTeam;
    /**
     * Holds the current ranking. paint fills it and keyPressed reads it back by selectedRow, so
     * the confirm key, the View Player hint and the up/down guard all see whatever the last paint
     * ranked.
     */
    TeamRanker sorter = new TeamRanker ();
    
    public LeagueTableCanvas (StatsMenuCanvas app)
    {
        // Requests garbage collection before and after allocating the vertex arrays. On the
        // platform this is only a hint to the virtual machine.
        System.gc ();
        // Everything else the canvas needs is reached from this parent: app.app gives the game
        // data, the fonts, the display and the detail screens.
        this.app = app;
        // The league reference is taken once. A different league object assigned to midlet.game
        // afterwards is not seen by this canvas.
        this.league = this.app.app.gameData.midlet.game;
        // The player screen belongs to the squad screen, while the manager screen is a child of
        // the root app's managerScreen. Both are looked up once here.
        this.playerScreen = this.app.app.squadScreen.listScreen;
        this.managerScreen = this.app.app.managerScreen.infoScreen;
        this.teamScreen = this.app.app.squadScreen;
        // Four entries each because every shape is passed to fillPolygon as four vertices; the
        // triangles in the arrows repeat one vertex.
        this.polyX = new int [4];
        this.polyY = new int [4];
        this.scratchX = new int [4];
        this.scratchY = new int [4];
        System.gc();
    }
    
    /**
     * Draws one white column-header line for the player tables and returns the y of the first data
     * row. Its x positions line up with drawTeamRow: name at 14, bar at 70, club at 73, bar at
     * 142, first stat at 144, bar at 156, second stat at 158. When condensed, every column after
     * the name moves 5 px left.
     */
    public int drawHeader (Graphics g, int topY, String header1, String header2, String header3, String header4, boolean condensed, boolean middle)
    {
        int shift = 0;
        // condensed moves everything after the name 5 px left, so the stat header at 144 is drawn
        // at 139 and the bar at 156 at 151.
        if (!condensed) {shift = 0;} else {shift = 5;}
        g.setColor (255, 255, 255);
        g.drawString (header1, 14, topY, g.TOP | g.LEFT);
        g.drawString ("|", 70 - shift, topY, g.TOP | g.LEFT);
        g.drawString (header2, 73 - shift, topY, g.TOP | g.LEFT);
        g.drawString (header3, 144 - shift, topY, g.TOP | g.LEFT);
        g.drawString ("|", 142 - shift, topY, g.TOP | g.LEFT);
        // With middle false the fourth header and its bar are drawn. With middle true that column
        // stays empty so the three form digits from drawTeamRow fit under the Form header.
        if (middle == false)
        {
            g.drawString (header4, 158 - shift, topY, g.TOP | g.LEFT);
            g.drawString ("|", 156 - shift, topY, g.TOP | g.LEFT);
        }
        // Header lines take 15 px while data rows step by 13. Starting from paint's 32 this gives
        // 47, inside the first stripe at 45..58.
        return topY + 15;
    }
    
    /**
     * Ranks the players if the ranking is stale, then draws ten of the twenty ranks, 0 to 9 or 10
     * to 19 by showingLowerHalf, through drawTeamRow. firstStat and secondStat are formatStat
     * ordinals. condensed, middle and revertColumns are passed through unchanged. Returns the y
     * below the last row drawn.
     */
    public int drawTable (boolean hasSorted, int[] orderingSet, boolean[] algorithms, int topY, Graphics g, int firstStat, int secondStat, boolean condensed, boolean middle, boolean revertColumns)
    {
        // Every caller passes this.sorted, so the flag is unchanged on entry. The println writes
        // the flag to standard output on each paint of a player table.
        this.sorted = hasSorted;
        System.out.println ("JUST SORTED = " + this.sorted);
        if (this.sorted == false)
        {
            // Player tables rank with rankByRole, passing 0 as the first argument, the category's
            // orderingSet and the clubs. In every call from paint the first entry of orderingSet
            // is the same ordinal as firstStat, so keep the two in step when a category is added
            // or changed.
            sorter.rankByRole (0, orderingSet, false, true, false, this.league.clubs);
            this.sorted = true;
        }
        // All twenty ranks are visited, but only the selected half draws, so at most ten rows
        // appear.
        for (int a = 0; a < 20; a++)
        {
            if (showingLowerHalf == false)
            {
                if (a < 10)
                {
                    // The value from getPlayerIndex is used as the club index and the value from
                    // getSlotIndex as the player slot within that club. A slot of -1 marks an
                    // empty rank, which drawTeamRow skips.
                    currentTeam = sorter.getPlayerIndex (a);
                    currentPlayer = sorter.getSlotIndex (a);
                    topY = drawTeamRow (g, topY, firstStat, secondStat, condensed, middle, revertColumns);
                }
            }
            else 
            {
                if (showingLowerHalf == true)
                {
                    if (a >= 10)
                    {
                        currentTeam = sorter.getPlayerIndex (a);
                        currentPlayer = sorter.getSlotIndex (a);
                        topY = drawTeamRow (g, topY, firstStat, secondStat, condensed, middle, revertColumns);
                    }
                }
            }
        }
        // paint ignores this value; the stripes and numbers were drawn separately, so nothing
        // depends on where the rows end.
        return topY;
    }
    
    /**
     * Draws one player row in black at topY from the currentTeam and currentPlayer fields, which
     * drawTable sets just before the call. It draws the fitted name, the club name, and then
     * either two stat columns or three rating digits. Returns topY advanced by 13, or unchanged
     * for an empty rank.
     */
    public int drawTeamRow (Graphics g, int topY, int firstStat, int secondStat, boolean condensed, boolean middle, boolean revertColumns)
    {
        int shift = 0;
        int pres = 0;
        String playerData1 = "";
        String playerData2 = "";
        g.setColor (0, 0, 0);
        // A slot of -1 draws nothing and does not advance topY, so any later rows move up one
        // stripe. paint still paints and numbers the stripe for that rank.
        if (currentPlayer != -1)
        {
            playerData1 = league.clubs[currentTeam].players[currentPlayer].firstName;
            playerData2 = league.clubs[currentTeam].players[currentPlayer].surname;
            if (condensed == false) {shift = 0;} else {shift = 5;}
            // fitName is called on the player itself with its first name, its surname and a 55 px
            // limit, which keeps the name left of the bar at 70.
            g.drawString (league.clubs[currentTeam].players[currentPlayer].fitName (playerData1, playerData2, 55), 14, topY, g.TOP | g.LEFT);
            g.drawString ("|", 70 - shift, topY, g.TOP | g.LEFT);
            g.drawString (league.clubs[currentTeam].name, 72 - shift, topY, g.TOP | g.LEFT);
            g.drawString ("|", 142 - shift, topY, g.TOP | g.LEFT);
            if (middle == false) 
            {
                playerData1 = "";
                playerData2 = "";
                // By default secondStat goes at 144 under the GP header and firstStat at 158.
                // Category 0 passes firstStat 0 and secondStat 1, giving matchesPlayed at 144 and
                // the average rating at 158. Category 7 passes them swapped, 1 and 0, with
                // revertColumns true, so matchesPlayed still lands at 144.
                if (revertColumns == false)
                {
                    playerData1 = this.formatStat (secondStat, currentTeam, currentPlayer);
                    playerData2 = this.formatStat (firstStat, currentTeam, currentPlayer);
                }
                else
                {
                    playerData1 = this.formatStat (firstStat, currentTeam, currentPlayer);
                    playerData2 = this.formatStat (secondStat, currentTeam, currentPlayer);
                }
                g.drawString (playerData1, 144 - shift, topY, g.TOP | g.LEFT);
                g.drawString ("|", 156 - shift, topY, g.TOP | g.LEFT);
                g.drawString (playerData2, 158 - shift, topY, g.TOP | g.LEFT);
            }
            else
            {
                // The form view replaces the two stat columns with recentRatings entries 3, 2 and
                // 1, left to right, at fixed x 139, 151 and 164. These positions do not apply the
                // condensed shift.
                pres = (league.clubs[currentTeam].players[currentPlayer].recentRatings[3]);
                // Only the first character of each value's decimal text is drawn, so a rating of 7
                // shows as 7 and 12 shows as 1.
                playerData1 = ("" + pres).substring (0, 1);
                g.drawString (playerData1, 139, topY, g.TOP | g.LEFT);
                pres = (league.clubs[currentTeam].players[currentPlayer].recentRatings[2]);
                playerData1 = ("" + pres).substring (0, 1);
                g.drawString (playerData1, 151, topY, g.TOP | g.LEFT);
                pres = (league.clubs[currentTeam].players[currentPlayer].recentRatings[1]);
                playerData1 = ("" + pres).substring (0, 1);
                g.drawString (playerData1, 164, topY, g.TOP | g.LEFT);
            }
            // Rows step 13 px, the same step paint uses for its stripes, so each row stays inside
            // its stripe.
            topY = topY + 13;
        }
        return topY;
    }
    
    /**
     * Returns display text for the player in slot slot of club team. The ordinals are 0 average
     * rating from formatAverageRating, 1 matchesPlayed, 2 wage, 3 assists, 4 shots, 5 passes, 6
     * cleanSheets, 7 gamesStarted, 8 timesSubbed, 9 getFormText, 10 yellowCards and 11 goals. Any
     * other ordinal returns the empty string, which draws nothing.
     */
    public String formatStat (int statOrdinal, int team, int slot)
    {
        String playerData = "";
        if (statOrdinal == 0) {playerData = "" + league.clubs[team].players[slot].formatAverageRating ();}
        else if (statOrdinal == 1) {playerData = "" + league.clubs[team].players[slot].matchesPlayed;}
        else if (statOrdinal == 2) {playerData = "" + league.clubs[team].players[slot].wage;}
        else if (statOrdinal == 3) {playerData = "" + league.clubs[team].players[slot].assists;}
        else if (statOrdinal == 4) {playerData = "" + league.clubs[team].players[slot].shots;}
        else if (statOrdinal == 5) {playerData = "" + league.clubs[team].players[slot].passes;}
        else if (statOrdinal == 6) {playerData = "" + league.clubs[team].players[slot].cleanSheets;}
        else if (statOrdinal == 7) {playerData = "" + league.clubs[team].players[slot].gamesStarted;}
        else if (statOrdinal == 8) {playerData = "" + league.clubs[team].players[slot].timesSubbed;}
        else if (statOrdinal == 9) {playerData = "" + league.clubs[team].players[slot].getFormText ();}
        else if (statOrdinal == 10) {playerData = "" + league.clubs[team].players[slot].yellowCards;}
        else if (statOrdinal == 11) {playerData = "" + league.clubs[team].players[slot].goals;}
        return playerData;
    }
    
    /**
     * Redraws the whole screen in layers: background image, category arrows and title box, heading
     * band, column-header band, rank stripes with numbers, then the chosen table's headers and
     * rows, and last the soft-key labels. Ranking also happens here, so the first paint after a
     * category change does the sorting work.
     */
    public void paint(Graphics g)
    {
        System.gc();
        // The back key only sets leaving; the reset happens here on the next paint. The canvas
        // then starts at category 0 in the upper half, with the cursor on the bar and a fresh
        // ranking.
        if (leaving == true)
        {
            cursorIdle = true;
            leaving = false;
            category = 0;
            showingLowerHalf = false;
            selectedRow = -1;
            sorted = false;
        }
        DirectGraphics dg;
        String buffer = "";
        String buffer2 = "";
        int topY = 32;
        // Read on each paint so that a change of the user's club is picked up before it is used to
        // index league.clubs below.
        teamIndex = this.league.userClub;
        // DirectGraphics supplies fillPolygon with an ARGB colour, which plain Graphics does not
        // have. The polygon fills and the background image go through dg; lines and text go
        // through g.
        dg = (DirectGraphics) DirectUtils.getDirectGraphics (g);
        g.setFont (this.app.app.smallFont);
        // Header
        polyX[0] = 0;
        // The band runs from x 0 to the full width. polyX is not changed again in paint, so every
        // fill made with it is full width.
        polyX[1] = this.getWidth ();
        polyX[2] = this.getWidth ();
        polyX[3] = 0;
        // The background is drawn first, with transform 0, so every later shape and string is
        // drawn over it.
        dg.drawImage (this.app.app.footballImage, 0, 0, g.TOP | g.LEFT, 0);
        // This colour stays set on g for the arrow outlines, the title box border and the title
        // text. The fills pass their own ARGB values and do not use it.
        g.setColor (24, 69, 135);
        // Previous-category arrow
        if (category != 0)
        {
            // Two triangles, each given as four vertices with (20, h-21) repeated, share the edge
            // at h-21. Together they form a left-pointing arrow with its tip at x 20 and its base
            // at x 35 from h-29 to h-13. The arrow is hidden on category 0, where left cannot go
            // lower.
            scratchY[0] = this.getHeight () - 21;
            scratchY[1] = this.getHeight () - 21;
            scratchY[2] = this.getHeight () - 21;
            scratchY[3] = this.getHeight () - 29;
            scratchX[0] = 35;
            scratchX[1] = 20;
            scratchX[2] = 20;
            scratchX[3] = 35;
            // The arrow fill uses the same ARGB value as the first, third and other odd rank
            // stripes.
            dg.fillPolygon (scratchX, 0, scratchY, 0, scratchX.length, 0x506699FF);
            scratchX[0] = 35;
            scratchX[1] = 20;
            scratchX[2] = 20;
            scratchX[3] = 35;
            scratchY[0] = this.getHeight () - 21;
            scratchY[1] = this.getHeight () - 21;
            scratchY[2] = this.getHeight () - 21;
            scratchY[3] = this.getHeight () - 13;
            dg.fillPolygon (scratchX, 0, scratchY, 0, scratchX.length, 0x506699FF);
            
            // Only the two slanted edges are outlined, from each base corner to the tip; the base
            // gets no line.
            g.drawLine (35, this.getHeight() - 29, 20, this.getHeight() - 21);
            g.drawLine (35, this.getHeight() - 13, 20, this.getHeight() - 21);
        }
        // Mirror image of the left arrow, measured from the right edge with the tip at width-20.
        // It is hidden on category 10, the last category the right key allows.
        if (category != 10)
        {
            scratchX[0] = this.getWidth () - 35;
            scratchX[1] = this.getWidth () - 20;
            scratchX[2] = this.getWidth () - 20;
            scratchX[3] = this.getWidth () - 35;
            scratchY[0] = this.getHeight () - 21;
            scratchY[1] = this.getHeight () - 21;
            scratchY[2] = this.getHeight () - 21;
            scratchY[3] = this.getHeight () - 29;
            dg.fillPolygon (scratchX, 0, scratchY, 0, scratchX.length, 0x506699FF);
            scratchX[0] = this.getWidth () - 35;
            scratchX[1] = this.getWidth () - 20;
            scratchX[2] = this.getWidth () - 20;
            scratchX[3] = this.getWidth () - 35;
            scratchY[0] = this.getHeight () - 21;
            scratchY[1] = this.getHeight () - 21;
            scratchY[2] = this.getHeight () - 21;
            scratchY[3] = this.getHeight () - 13;
            dg.fillPolygon (scratchX, 0, scratchY, 0, scratchX.length, 0x506699FF);
            
            g.drawLine (this.getWidth() - 35, this.getHeight() - 29, this.getWidth() - 20, this.getHeight() - 21);
            g.drawLine (this.getWidth() - 35, this.getHeight() - 13, this.getWidth() - 20, this.getHeight() - 21);
        }
        
        // Title box between the arrows, from x 35 to width-35 and y h-29 to h-13. It is filled
        // before its border and the title text are drawn over it.
        scratchX[0] = 35;
        scratchX[1] = this.getWidth () - 35;
        scratchX[2] = this.getWidth () - 35;
        scratchX[3] = 35;
        scratchY[0] = this.getHeight () - 29;
        scratchY[1] = this.getHeight () - 29;
        scratchY[2] = this.getHeight () - 13;
        scratchY[3] = this.getHeight () - 13;
        // While the bar has focus the box takes the highlight colour used for the selected row.
        // With a row selected it takes the colour of the second, fourth and other even stripes, so
        // the highlight shows where up/down focus is.
        if (cursorIdle == false)
        {
            dg.fillPolygon (scratchX, 0, scratchY, 0, scratchX.length, 0x7599FF99);
        }
        else
        {
            dg.fillPolygon (scratchX, 0, scratchY, 0, scratchX.length, 0x50FF6600);
        }
        
        // Four lines close the box, drawn after the fill so the border is not covered by it.
        g.drawLine (35, this.getHeight() - 29, this.getWidth() - 35, this.getHeight() - 29);
        g.drawLine (35, this.getHeight() - 29, 35, this.getHeight() - 13);
        g.drawLine (this.getWidth() - 35, this.getHeight() - 29, this.getWidth() - 35, this.getHeight() - 13);
        g.drawLine (35, this.getHeight() - 13, this.getWidth() - 35, this.getHeight() - 13);
        
        // The title depends on category and app.selectedStat together. selectedStat 1 gives the
        // player table names, 2 the club table names and 3 the manager table names.
        if (category == 0)
        {
            if (app.selectedStat == 1)
            {
                title = "Top Players";
            }
            else if (app.selectedStat == 2)
            {
                title = "Form Guide";
            }
            else if (app.selectedStat == 3)
            {
                title = "Manager Ability";
            }
        }
        else if (category == 1)
        {
            if (app.selectedStat == 1)
            {
                title = "Top Goalscorers";
            }
            else if (app.selectedStat == 2)
            {
                title = "Team Wealthiness";
            }
            else if (app.selectedStat == 3)
            {
                title = "Manager Wage";
            }
        }
        else if (category == 2)
        {
            if (app.selectedStat == 1)
            {
                title = "Top Playmakers";
            }
            else if (app.selectedStat == 2)
            {
                title = "Hooligan League";
            }
            else if (app.selectedStat == 3)
            {
                title = "Transfer Profit";
            }
        }
        else if (category == 3)
        {
            if (app.selectedStat == 1)
            {
                title = "Top Defenders";
            }
            else if (app.selectedStat == 2)
            {
                title = "Stadium Capacities";
            }
            else if (app.selectedStat == 3)
            {
                title = "Personal Wealth";
            }
        }
        else if (category == 4)
        {
            if (app.selectedStat == 1)
            {
                title = "Top Goalkeepers";
            }
            else if (app.selectedStat == 2)
            {
                title = "Avg. Attendances";
            }
            else if (app.selectedStat == 3)
            {
                title = "Board Confidence";
            }
        }
        else if (category == 5)
        {
            if (app.selectedStat == 1)
            {
                title = "Top Performers";
            }
            else if (app.selectedStat == 2)
            {
                title = "Avg. Age of Teams";
            }
            else if (app.selectedStat == 3)
            {
                title = "Matches Won";
            }
        }
        else if (category == 6)
        {
            if (app.selectedStat == 1)
            {
                title = "Poor Performers";
            }
            else if (app.selectedStat == 2)
            {
                title = "Number of Players";
            }
            else if (app.selectedStat == 3)
            {
                title = "Matches Drawn";
            }
        }
        else if (category == 7)
        {
            if (app.selectedStat == 1)
            {
                title = "Ever-Presents";
            }
            else if (app.selectedStat == 2)
            {
                title = "Fair Play Table";
            }
            else if (app.selectedStat == 3)
            {
                title = "Matches Lost";
            }
        }
        else if (category == 8)
        {
            if (app.selectedStat == 1)
            {
                title = "Top Players of Late";
            }
            else if (app.selectedStat == 2)
            {
                title = "Goals Scored";
            }
            else if (app.selectedStat == 3)
            {
                title = "Number of Awards";
            }
        }
        else if (category == 9)
        {
            if (app.selectedStat == 1)
            {
                title = "Bookings Table";
            }
            else if (app.selectedStat == 2)
            {
                title = "Goals Conceded";
            }
            else if (app.selectedStat == 3)
            {
                title = "Number of Bans";
            }
        }
        else if (category == 10)
        {
            if (app.selectedStat == 1)
            {
                title = "Sending-Offs Table";
            }
            else if (app.selectedStat == 2)
            {
                title = "Media Perception";
            }
            else if (app.selectedStat == 3)
            {
                title = "Manager Age";
            }
        }
        
        // The title is centred on width/2 horizontally and on h-19 vertically, using the smallFont
        // measurements. That font was set on g above, so the measured and the drawn widths agree.
        centerX = this.getWidth () / 2;
        centerY = this.getHeight () - 19;
        g.drawString (this.title, centerX - (this.app.app.smallFont.stringWidth (this.title) / 2), centerY - (this.app.app.smallFont.getHeight () / 2), g.TOP | g.LEFT);
        // polyY now describes the heading band, y 0 to 30, across the full width.
        polyY[0] = 0;
        polyY[1] = 0;
        polyY[2] = 30;
        polyY[3] = 30;
        // Heading text is centred on h/13. With integer division a 208 px screen gives 16, so a
        // font 12 px high starts at y 10.
        centerY = this.getHeight () / 13;
        g.setColor (24, 69, 135);
        centerX = this.getWidth () / 2;
        dg.fillPolygon (this.polyX, 0, this.polyY, 0, this.polyX.length, 0xFFE70000);
        g.setColor (255, 255, 255);
        // The heading uses menuFont; g switches back to smallFont right after, and everything else
        // in the body uses that font.
        g.setFont (this.app.app.menuFont);
        g.drawString (app.statsTitle, centerX - (this.app.app.menuFont.stringWidth (app.statsTitle) / 2), centerY - (this.app.app.menuFont.getHeight () / 2), g.TOP | g.LEFT);
        int userClubValue = this.league.clubs[teamIndex].sponsorFee;
        g.setFont (this.app.app.smallFont);
        // Fill title 1 background
        polyY[0] = polyY[0] + 30;
        polyY[1] = polyY[1] + 30;
        polyY[2] = polyY[2] + 15;
        polyY[3] = polyY[3] + 15;
        dg.fillPolygon (polyX, 0, polyY, 0, polyX.length, 0xFF330099);
        // Header names
        polyY[0] = polyY[0] + 15;
        polyY[1] = polyY[1] + 15;
        polyY[2] = polyY[2] + 13;
        polyY[3] = polyY[3] + 13;
        // Header surround
        g.setColor (255, 255, 255);
        g.drawLine (0, 30, this.getWidth(), 30);
        g.setColor (0, 0, 0);
        g.drawLine (0, 0, this.getWidth(), 0);
        g.setColor (255, 255, 255);
        g.drawLine (0, 1, this.getWidth(), 1);
        g.setColor (255, 255, 255);
        g.drawLine (this.getWidth() - 1, 1, this.getWidth() - 1, 29);
        g.setColor (0, 0, 0);
        g.drawLine (this.getWidth(), 0, this.getWidth(), 30);
        g.setColor (255, 255, 255);
        g.drawLine (1, 1, 1, 29);
        g.setColor (0, 0, 0);
        g.drawLine (0, 0, 0, 30);
        // The bottom-centre action hint appears only while a row is selected. For players it also
        // needs a real player at that rank (slot 0 or more), matching the test the confirm key
        // makes. The club and manager hints appear for any selected row.
        if (cursorIdle == false)
        {
            if (app.selectedStat == 1)
            {
                if (sorter.getSlotIndex (selectedRow) >= 0)
                {
                    // The hint is centred on width/2 with its top one small-font height, less 3,
                    // above the bottom edge, between the two soft-key labels.
                    g.drawString ("View Player", this.getWidth ()/ 2 - (this.app.app.smallFont.stringWidth ("View Player") / 2), this.getHeight () - (this.app.app.smallFont.getHeight ()) + 3, g.TOP | g.LEFT);
                }
            }
            else if (app.selectedStat == 2)
            {
                if (selectedRow >= 0)
                {
                    g.drawString ("View Team Info", this.getWidth ()/ 2 - (this.app.app.smallFont.stringWidth ("View Team Info") / 2), this.getHeight () - (this.app.app.smallFont.getHeight ()) + 3, g.TOP | g.LEFT);
                }
            }
            else if (app.selectedStat == 3)
            {
                if (selectedRow >= 0)
                {
                    g.drawString ("View Manager", this.getWidth ()/ 2 - (this.app.app.smallFont.stringWidth ("View Manager") / 2), this.getHeight () - (this.app.app.smallFont.getHeight ()) + 3, g.TOP | g.LEFT);
                }
            }
        }
        // Toggles between 0 and 1 to alternate the two stripe colours. It restarts at 0 on every
        // paint, so rank 1 and rank 11 both get the first colour.
        int currentRow = 0;
        g.setColor (0, 0, 0);
        // Drawing the polygons and ranking numbers
        for (int a = 0; a < 20; a++)
        {
            if (showingLowerHalf == false)
            {
                if (a < 10)
                {
                    if (currentRow == 0)
                    {
                        // The selected rank overrides the alternating colour with the highlight
                        // colour. selectedRow is compared with the absolute rank a, so in the
                        // lower half it holds 10 to 19.
                        if (a == selectedRow)
                        {
                            dg.fillPolygon (polyX, 0, polyY, 0, polyX.length, 0x50FF6600);
                        }
                        else
                        {
                            dg.fillPolygon (polyX, 0, polyY, 0, polyX.length, 0x506699FF);
                        }
                        currentRow = 1;
                    }
                    else
                    {
                        if (a == selectedRow)
                        {
                            dg.fillPolygon (polyX, 0, polyY, 0, polyX.length, 0x50FF6600);
                        }
                        else
                        {
                            dg.fillPolygon (polyX, 0, polyY, 0, polyX.length, 0x7599FF99);
                        }
                        currentRow = 0;
                    }
                    // topY is advanced before drawing, so the first number lands at 32 + 13 + 2 =
                    // 47. That is inside the 45..58 stripe and level with the first data row.
                    topY = topY + 13;
                    int row = a + 1;
                    g.drawString("|", 12, topY + 1, g.TOP | g.LEFT);
                    // Ranks 1 to 9 start at x 3. Rank 10 has two digits, so it starts at x 0 to
                    // stay left of the bar at 12.
                    if (a != 9)
                    {
                        g.drawString ("" + row, 3, topY + 2, g.TOP | g.LEFT);
                    }
                    else
                    {
                        g.drawString ("" + row, 0, topY + 2, g.TOP | g.LEFT);
                    }
                    // All four vertices move down 13 px, so the next stripe sits directly below
                    // this one with the same 13 px step as the rows.
                    polyY[0] = polyY[0] + 13;
                    polyY[1] = polyY[1] + 13;
                    polyY[2] = polyY[2] + 13;
                    polyY[3] = polyY[3] + 13;
                }
            }
            else 
            {
                if (showingLowerHalf == true)
                {
                    if (a >= 10)
                    {
                        if (currentRow == 0)
                        {
                            if (a == selectedRow)
                            {
                                dg.fillPolygon (polyX, 0, polyY, 0, polyX.length, 0x50FF6600);
                            }
                            else
                            {
                                dg.fillPolygon (polyX, 0, polyY, 0, polyX.length, 0x506699FF);
                            }
                            currentRow = 1;
                        }
                        else
                        {
                            if (a == selectedRow)
                            {
                                dg.fillPolygon (polyX, 0, polyY, 0, polyX.length, 0x50FF6600);
                            }
                            else
                            {
                                dg.fillPolygon (polyX, 0, polyY, 0, polyX.length, 0x7599FF99);
                            }
                            currentRow = 0;
                        }
                        topY = topY + 13;
                        int row = a + 1;
                        g.drawString("|", 12, topY, g.TOP | g.LEFT);
                        // Ranks 11 to 20 all have two digits, so every lower-half number starts at
                        // x 0. The bar just above is drawn at topY rather than topY + 1 as in the
                        // upper half.
                        g.drawString ("" + row, 0, topY + 2, g.TOP | g.LEFT);
                        polyY[0] = polyY[0] + 13;
                        polyY[1] = polyY[1] + 13;
                        polyY[2] = polyY[2] + 13;
                        polyY[3] = polyY[3] + 13;
                    }
                }
            }
        }
        // White is set for the header line of whichever table follows, and topY restarts at the
        // header row. Each branch switches to black before its data rows.
        g.setColor (255, 255, 255); 
        topY = 32;
        // Drawing the category header and rows
        if (app.selectedStat == 1)
        {
            g.drawString ("#", 3, topY, g.TOP | g.LEFT);
            g.drawString ("|", 12, topY, g.TOP | g.LEFT);
            if (category == 0)
            {
                topY = drawHeader (g, topY, "Player", "Team Name", "GP", "Avg", false, false);
                // drawTable's returned y is dropped, because nothing is drawn below the rows in
                // this branch.
                drawTable (this.sorted, new int[] {0, 1, 2}, new boolean[] {false, false, false}, topY, g, 0, 1, false, false, false);
            }
            else if (category == 1)
            {
                topY = drawHeader (g, topY, "Player", "Team Name", "GP", "Gls", false, false);
                drawTable (this.sorted, new int[] {3, 1, 2}, new boolean[] {false, false, false}, topY, g, 3, 1, false, false, false);
            }
            else if (category == 2)
            {
                topY = drawHeader (g, topY, "Player", "Team Name", "GP", "Ass", false, false);
                drawTable (this.sorted, new int[] {4, 1, 2}, new boolean[] {false, true, false}, topY, g, 4, 1, false, false, false);
            }
            else if (category == 3)
            {
                topY = drawHeader (g, topY, "Player", "Team Name", "GP", "LGT", false, false);
                drawTable (this.sorted, new int[] {5, 1, 2}, new boolean[] {false, true, false}, topY, g, 5, 1, false, false, false);
            }
            else if (category == 4)
            {
                topY = drawHeader (g, topY, "Player", "Team Name", "GP", "Con", false, false);
                drawTable (this.sorted, new int[] {6, 1, 2}, new boolean[] {false, false, false}, topY, g, 6, 1, false, false, false);
            }
            else if (category == 5)
            {
                // Categories 5 and 6 pass condensed to both drawHeader and drawTable, so the
                // header bars and the row bars shift 5 px left together. Passing it to only one of
                // the two would put the bars out of line.
                topY = drawHeader (g, topY, "Player", "Team Name", "GP", "MoM", true, false);
                drawTable (this.sorted, new int[] {7, 1, 2}, new boolean[] {false, true, false}, topY, g, 7, 1, true, false, false);
            }
            else if (category == 6)
            {
                topY = drawHeader (g, topY, "Player", "Team Name", "GP", "DoM", true, false);
                drawTable (this.sorted, new int[] {8, 1, 2}, new boolean[] {false, true, false}, topY, g, 8, 1, true, false, false);
            }
            else if (category == 7)
            {
                topY = drawHeader (g, topY, "Player", "Team Name", "GP", "Avg", false, false);
                // firstStat 1 and secondStat 0 are the reverse of category 0. revertColumns swaps
                // them back, so matchesPlayed stays at 144 under GP and the average rating at 158.
                drawTable (this.sorted, new int[] {1, 0, 2}, new boolean[] {false, false, false}, topY, g, 1, 0, false, false, true);
            }
            else if (category == 8)
            {
                // Form view: middle true makes drawHeader skip the fourth header and makes
                // drawTeamRow draw rating digits instead of the stat columns.
                topY = drawHeader (g, topY, "Player", "Team Name", "Form", "", true, true);
                drawTable (this.sorted, new int[] {9, 1, 1}, new boolean[] {false, false, false}, topY, g, 9, 1, true, true, false);
            }
            else if (category == 9)
            {
                topY = drawHeader (g, topY, "Player", "Team Name", "GP", "Yel", false, false);
                drawTable (this.sorted, new int[] {10, 1, 2}, new boolean[] {false, true, false}, topY, g, 10, 1, false, false, false);
            }
            else if (category == 10)
            {
                topY = drawHeader (g, topY, "Player", "Team Name", "GP", "Red", false, false);
                drawTable (this.sorted, new int[] {11, 1, 2}, new boolean[] {false, true, false}, topY, g, 11, 1, false, false, false);
            }
        }
        else if (app.selectedStat == 2)
        {
            g.drawString ("#", 3, topY, g.TOP | g.LEFT);
            g.drawString ("|", 12, topY, g.TOP | g.LEFT);
            g.drawString ("Team Name", 14, topY, g.TOP | g.LEFT);
            g.drawString ("|", 84, topY, g.TOP | g.LEFT);
            if (category == 0)
            {
                g.drawString ("Last 5 Res", 86, topY, g.TOP | g.LEFT);
                g.drawString ("Lg Pos", 144, topY, g.TOP | g.LEFT);
                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0); 
                // The header line is 15 px, so the rows start at 47, like the player tables, and
                // stay inside the stripes drawn earlier.
                topY = topY + 15;
                // Same caching rule as the player tables: the ranking runs only while sorted is
                // false, that is, on the first paint after a category change or a reset.
                if (this.sorted == false)
                {
                    // Each club category passes a different first entry to rankByStats, along with
                    // its own three flags. The values drawn below come from club fields and
                    // methods chosen separately in each branch.
                    sorter.rankByStats (new int[] {0, 6}, false, true, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            // getRanking gives the club index for rank a. On -1 this branch draws
                            // nothing and topY does not move.
                            currentTeam = sorter.getRanking (a);
                            if (currentTeam != -1)
                            {
                                g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                // The form string starts at x 82, two pixels left of the bar drawn
                                // at 84 on the same row.
                                g.drawString ("" + league.clubs[currentTeam].formString, 82, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                g.drawString (league.clubs[currentTeam].positionText (), 150, topY, g.TOP | g.LEFT);
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                // In the lower half, passes 0 to 9 draw nothing, so topY is still
                                // 47 when rank 11 is drawn in the first stripe.
                                currentTeam = sorter.getRanking (a);
                                if (currentTeam != -1)
                                {
                                    g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].formString, 82, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                    g.drawString (league.clubs[currentTeam].positionText (), 150, topY, g.TOP | g.LEFT);
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 1)
            {
                // This table has a single value column, so there is no second bar and no Lg Pos
                // header.
                g.drawString ("Finance Rating", 86, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0); 
                g.drawString ("|", 84, topY + (13 + 1), g.TOP | g.LEFT);
                g.setColor (0, 0, 0); 
                topY = topY + 15;
                if (this.sorted == false)
                {
                    // Here and in the supporter table the second array entry is -1. The tables
                    // with an Lg Pos or similar extra column pass 6 instead.
                    sorter.rankByStats (new int[] {1, -1}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getRanking (a);
                            if (currentTeam != -1)
                            {
                                g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                // financeRating is drawn as its plain text form, with no money
                                // formatting.
                                g.drawString ("" + league.clubs[currentTeam].financeRating (), 86, topY, g.TOP | g.LEFT);
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getRanking (a);
                                if (currentTeam != -1)
                                {
                                    g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].financeRating (), 86, topY, g.TOP | g.LEFT);
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 2)
            {
                g.drawString ("Supporter Type", 86, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    // The only club table that passes true as the first flag to rankByStats; every
                    // other club call passes false there.
                    sorter.rankByStats (new int[] {2, -1}, true, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getRanking (a);
                            if (currentTeam != -1)
                            {
                                g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                // getFanDescription returns the text shown for each club; the
                                // first column shows the club name as in the other tables.
                                g.drawString ("" + league.clubs[currentTeam].getFanDescription (), 86, topY, g.TOP | g.LEFT);
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getRanking (a);
                                if (currentTeam != -1)
                                {
                                    g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].getFanDescription (), 86, topY, g.TOP | g.LEFT);
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 3)
            {
                g.drawString ("Capacity", 86, topY, g.TOP | g.LEFT);
                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                g.drawString ("Lg Pos", 144, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0); 
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByStats (new int[] {3, 6}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getRanking (a);
                            if (currentTeam != -1)
                            {
                                g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                // The club's budget is formatted with the root app's formatMoney
                                // and starts at x 94, indented from the bar at 84.
                                g.drawString (this.app.app.formatMoney (league.clubs[currentTeam].budget), 94, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                buffer = league.clubs[currentTeam].positionText ();
                                // Positions below 9 are drawn at x 155 and the rest at 150, so
                                // position 3 starts at 155 and position 14 at 150.
                                if (league.clubs[currentTeam].position < 9)
                                {
                                    g.drawString (buffer, 155, topY, g.TOP | g.LEFT);
                                }
                                else 
                                {
                                    g.drawString (buffer, 150, topY, g.TOP | g.LEFT);
                                }
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getRanking (a);
                                if (currentTeam != -1)
                                {
                                    g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                    g.drawString (this.app.app.formatMoney (league.clubs[currentTeam].budget), 94, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                    buffer = league.clubs[currentTeam].positionText ();
                                    if (league.clubs[currentTeam].position < 9)
                                    {
                                        g.drawString (buffer, 155, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer, 150, topY, g.TOP | g.LEFT);
                                    }
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 4)
            {
                g.drawString ("Avg. Att", 86, topY, g.TOP | g.LEFT);
                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                g.drawString ("Lg Pos", 144, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByStats (new int[] {4, 6}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getRanking (a);
                            if (currentTeam != -1)
                            {
                                g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                // averageAttendance goes through the same formatMoney as the
                                // budget above.
                                g.drawString (this.app.app.formatMoney (league.clubs[currentTeam].averageAttendance ()), 94, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                buffer = league.clubs[currentTeam].positionText ();
                                if (league.clubs[currentTeam].position < 9)
                                {
                                    g.drawString (buffer, 155, topY, g.TOP | g.LEFT);
                                }
                                else 
                                {
                                    g.drawString (buffer, 150, topY, g.TOP | g.LEFT);
                                }
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getRanking (a);
                                if (currentTeam != -1)
                                {
                                    g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                    g.drawString (this.app.app.formatMoney (league.clubs[currentTeam].averageAttendance ()), 94, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                    buffer = league.clubs[currentTeam].positionText ();
                                    if (league.clubs[currentTeam].position < 9)
                                    {
                                        g.drawString (buffer, 155, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer, 150, topY, g.TOP | g.LEFT);
                                    }
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 5)
            {
                g.drawString ("Avg. Age", 86, topY, g.TOP | g.LEFT);
                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                g.drawString ("Lg Pos", 144, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0); 
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByStats (new int[] {5, 6}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getRanking (a);
                            if (currentTeam != -1)
                            {
                                g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                // averageAge is drawn as its plain text form at x 94.
                                g.drawString ("" + league.clubs[currentTeam].averageAge (), 94, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                buffer = league.clubs[currentTeam].positionText ();
                                if (league.clubs[currentTeam].position < 9)
                                {
                                    g.drawString (buffer, 155, topY, g.TOP | g.LEFT);
                                }
                                else 
                                {
                                    g.drawString (buffer, 150, topY, g.TOP | g.LEFT);
                                }
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getRanking (a);
                                if (currentTeam != -1)
                                {
                                    g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].averageAge (), 94, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                    buffer = league.clubs[currentTeam].positionText ();
                                    if (league.clubs[currentTeam].position < 9)
                                    {
                                        g.drawString (buffer, 155, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer, 150, topY, g.TOP | g.LEFT);
                                    }
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 6)
            {
                g.drawString ("No. Players", 86, topY, g.TOP | g.LEFT);
                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                g.drawString ("Lg Pos", 144, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByStats (new int[] {7, 6}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getRanking (a);
                            if (currentTeam != -1)
                            {
                                g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                // countStarters is drawn as its plain text form at x 94.
                                g.drawString ("" + league.clubs[currentTeam].countStarters (), 94, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                buffer = league.clubs[currentTeam].positionText ();
                                if (league.clubs[currentTeam].position < 9)
                                {
                                    g.drawString (buffer, 155, topY, g.TOP | g.LEFT);
                                }
                                else 
                                {
                                    g.drawString (buffer, 150, topY, g.TOP | g.LEFT);
                                }
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getRanking (a);
                                if (currentTeam != -1)
                                {
                                    g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].countStarters (), 94, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                    buffer = league.clubs[currentTeam].positionText ();
                                    if (league.clubs[currentTeam].position < 9)
                                    {
                                        g.drawString (buffer, 155, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer, 150, topY, g.TOP | g.LEFT);
                                    }
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 7)
            {
                // Four narrow columns with bars at 104, 127 and 154. Under them the rows draw
                // seasonPoints, winCounter, totalPoints and cleanSheetCount, in that order.
                g.drawString ("Pts", 86, topY, g.TOP | g.LEFT);
                g.drawString ("|", 104, topY, g.TOP | g.LEFT);
                g.drawString ("Y", 110, topY, g.TOP | g.LEFT);
                g.drawString ("|", 127, topY, g.TOP | g.LEFT);
                g.drawString ("Y Y", 131, topY, g.TOP | g.LEFT);
                g.drawString ("|", 154, topY, g.TOP | g.LEFT);
                g.drawString ("R", 160, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    // Categories 7, 8 and 9 pass true as the second flag to rankByStats, as
                    // category 0 does; the rest pass false.
                    sorter.rankByStats (new int[] {11, 6}, false, true, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getRanking (a);
                            // The upper-half rows of this table draw directly from getRanking's
                            // result, while the lower half tests it for -1 first.
                            g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                            g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                            g.drawString ("" + league.clubs[currentTeam].seasonPoints, 90, topY, g.TOP | g.LEFT);
                            g.drawString ("|", 104, topY, g.TOP | g.LEFT);
                            g.drawString ("" + league.clubs[currentTeam].winCounter, 110, topY, g.TOP | g.LEFT);
                            g.drawString ("|", 127, topY, g.TOP | g.LEFT);
                            g.drawString ("" + league.clubs[currentTeam].totalPoints, 133, topY, g.TOP | g.LEFT);
                            g.drawString ("|", 154, topY, g.TOP | g.LEFT);
                            g.drawString ("" + league.clubs[currentTeam].cleanSheetCount, 160, topY, g.TOP | g.LEFT);
                            topY = topY + 13;
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getRanking (a);
                                if (currentTeam != -1)
                                {
                                    g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].seasonPoints, 90, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 104, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].winCounter, 110, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 127, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].totalPoints, 133, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 154, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].cleanSheetCount, 160, topY, g.TOP | g.LEFT);
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 8)
            {
                // Columns: matchesPlayed after the bar at 84, goalsFor after the bar at 114, then
                // the position after the bar at 142.
                g.drawString ("GP", 86, topY, g.TOP | g.LEFT);
                g.drawString ("|", 114, topY, g.TOP | g.LEFT);
                g.drawString ("Gls", 116, topY, g.TOP | g.LEFT);
                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                g.drawString ("Lg Pos", 144, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByStats (new int[] {8, 6}, false, true, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getRanking (a);
                            g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                            g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                            g.drawString ("" + league.clubs[currentTeam].matchesPlayed, 90, topY, g.TOP | g.LEFT);
                            g.drawString ("|", 114, topY, g.TOP | g.LEFT);
                            g.drawString ("" + league.clubs[currentTeam].goalsFor, 120, topY, g.TOP | g.LEFT);
                            g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                            buffer = league.clubs[currentTeam].positionText ();
                            if (league.clubs[currentTeam].position < 9)
                            {
                                g.drawString (buffer, 155, topY, g.TOP | g.LEFT);
                            }
                            else 
                            {
                                g.drawString (buffer, 150, topY, g.TOP | g.LEFT);
                            }
                            topY = topY + 13;
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getRanking (a);
                                if (currentTeam != -1)
                                {
                                    g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].matchesPlayed, 90, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 114, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].goalsFor, 120, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                    buffer = league.clubs[currentTeam].positionText ();
                                    if (league.clubs[currentTeam].position < 9)
                                    {
                                        g.drawString (buffer, 155, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer, 150, topY, g.TOP | g.LEFT);
                                    }
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 9)
            {
                g.drawString ("GP", 86, topY, g.TOP | g.LEFT);
                g.drawString ("|", 114, topY, g.TOP | g.LEFT);
                g.drawString ("Con", 116, topY, g.TOP | g.LEFT);
                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                g.drawString ("Lg Pos", 144, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByStats (new int[] {9, 6}, false, true, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getRanking (a);
                            g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                            g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                            g.drawString ("" + league.clubs[currentTeam].matchesPlayed, 90, topY, g.TOP | g.LEFT);
                            g.drawString ("|", 114, topY, g.TOP | g.LEFT);
                            // Same layout as the previous table, with goalsAgainst in place of
                            // goalsFor.
                            g.drawString ("" + league.clubs[currentTeam].goalsAgainst, 120, topY, g.TOP | g.LEFT);
                            g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                            buffer = league.clubs[currentTeam].positionText ();
                            if (league.clubs[currentTeam].position < 9)
                            {
                                g.drawString (buffer, 155, topY, g.TOP | g.LEFT);
                            }
                            else 
                            {
                                g.drawString (buffer, 150, topY, g.TOP | g.LEFT);
                            }
                            topY = topY + 13;
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getRanking (a);
                                if (currentTeam != -1)
                                {
                                    g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].matchesPlayed, 90, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 114, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].goalsAgainst, 120, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                    buffer = league.clubs[currentTeam].positionText ();
                                    if (league.clubs[currentTeam].position < 9)
                                    {
                                        g.drawString (buffer, 155, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer, 150, topY, g.TOP | g.LEFT);
                                    }
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 10)
            {
                g.drawString ("Media Rating", 86, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByStats (new int[] {10, 6}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getRanking (a);
                            g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                            g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                            // mediaRating is drawn as plain text, and the table has no extra
                            // column.
                            g.drawString ("" + league.clubs[currentTeam].mediaRating (), 86, topY, g.TOP | g.LEFT);
                            topY = topY + 13;
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getRanking (a);
                                if (currentTeam != -1)
                                {
                                    g.drawString (league.clubs[currentTeam].name, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 84, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].mediaRating (), 86, topY, g.TOP | g.LEFT);
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
        }
        else if (app.selectedStat == 3)
        {
            // Manager names are split at the last space into first and last name before fitting
            g.drawString ("#", 3, topY, g.TOP | g.LEFT);
            // Manager tables rank with rankByRating and read club indices with getOrder. Each row
            // shows the name from the club's tactics object split into two parts, the club name,
            // and one value read from tactics.
            g.drawString ("|", 12, topY, g.TOP | g.LEFT);
            if (category == 0)
            {
                g.drawString ("Manager", 14, topY, g.TOP | g.LEFT);
                g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                // Layout for categories 0, 1, 4, 9 and 10: bars at 73 and 145, names fitted to 58
                // px.
                g.drawString ("Team Name", 76, topY, g.TOP | g.LEFT);
                g.drawString ("Traits", 147, topY, g.TOP | g.LEFT);
                g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    // Categories 0 to 7 pass their own number as the first array entry; 8, 9 and
                    // 10 pass 9, 10 and 11.
                    sorter.rankByRating (new int[] {0, -1}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            // getOrder gives the club index for rank a, or -1, which draws nothing
                            // and leaves topY where it is.
                            currentTeam = sorter.getOrder (a);
                            if (currentTeam != -1)
                            {
                                // Scans back from the end for a space. For a name such as Ann Lee
                                // the length is 7, and the loop stops at currentPlayer 4, where
                                // index 3 is the space. The first part is then Ann and the last
                                // part Lee. currentPlayer is only a character index here.
                                buffer = league.clubs[currentTeam].tactics.getName ();
                                currentPlayer = buffer.length ();
                                buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                // The loop stops at currentPlayer 1 without testing index 0, so a
                                // name with no space, or whose only space is at index 0, takes the
                                // fallback below.
                                while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                {
                                    currentPlayer--;
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                }
                                if (currentPlayer <= 1)
                                {
                                    // With no usable space, the whole name is cut by fitText to
                                    // under 58 px.
                                    buffer2 = this.fitText (buffer, 58);
                                }
                                else 
                                {
                                     // The last part starts just after the space and the first
                                     // part ends just before it, so the space goes into neither
                                     // part.
                                     buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                     buffer = (buffer.substring (0, currentPlayer - 1));
                                     // fitName is called on the club's players[0] entry, with the
                                     // two parts of the manager's name and the 58 px limit.
                                     buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                }
                                g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                                g.drawString (league.clubs[currentTeam].name, 75, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                                // The trait count is shown as n/12. Counts below 10 start at 153
                                // and two-digit counts at 147.
                                buffer = (league.clubs[currentTeam].tactics.countFlags ()) + "/12";
                                if (league.clubs[currentTeam].tactics.countFlags () < 10)
                                {
                                    g.drawString (buffer, 153, topY, g.TOP | g.LEFT);
                                }
                                else 
                                {
                                    g.drawString (buffer, 147, topY, g.TOP | g.LEFT);
                                }
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getOrder (a);
                                if (currentTeam != -1)
                                {
                                    // The lower half repeats the same split and layout; only the
                                    // rank range differs.
                                    buffer = league.clubs[currentTeam].tactics.getName ();
                                    currentPlayer = buffer.length ();
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                    {
                                        currentPlayer--;
                                        buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    }
                                    if (currentPlayer <= 1)
                                    {
                                        buffer2 = this.fitText (buffer, 58);
                                    }
                                    else 
                                    {
                                         buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                         buffer = (buffer.substring (0, currentPlayer - 1));
                                         buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                    }
                                    g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                                    g.drawString (league.clubs[currentTeam].name, 75, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                                    buffer = (league.clubs[currentTeam].tactics.countFlags ()) + "/12";
                                    if (league.clubs[currentTeam].tactics.countFlags () < 10)
                                    {
                                        g.drawString (buffer, 153, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer, 147, topY, g.TOP | g.LEFT);
                                    }
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 1)
            {
                g.drawString ("Manager", 14, topY, g.TOP | g.LEFT);
                g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                g.drawString ("Team Name", 76, topY, g.TOP | g.LEFT);
                g.drawString ("Wage", 147, topY, g.TOP | g.LEFT);
                g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByRating (new int[] {1, -1}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getOrder (a);
                            if (currentTeam != -1)
                            {
                                buffer = league.clubs[currentTeam].tactics.getName ();
                                currentPlayer = buffer.length ();
                                buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                {
                                    currentPlayer--;
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                }
                                if (currentPlayer <= 1)
                                {
                                    buffer2 = this.fitText (buffer, 58);
                                }
                                else 
                                {
                                     buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                     buffer = (buffer.substring (0, currentPlayer - 1));
                                     buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                }
                                g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                                g.drawString (league.clubs[currentTeam].name, 75, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                                // currentPlayer now holds the salary. The parent menu's
                                // formatThousands formats it, and a pound sign is added in front.
                                currentPlayer = league.clubs[currentTeam].tactics.getSalary ();
                                buffer = this.app.formatThousands (currentPlayer);
                                g.drawString ("\u00A3" + buffer, 147, topY, g.TOP | g.LEFT);
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getOrder (a);
                                if (currentTeam != -1)
                                {
                                    buffer = league.clubs[currentTeam].tactics.getName ();
                                    currentPlayer = buffer.length ();
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                    {
                                        currentPlayer--;
                                        buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    }
                                    if (currentPlayer <= 1)
                                    {
                                        buffer2 = this.fitText (buffer, 58);
                                    }
                                    else 
                                    {
                                         buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                         buffer = (buffer.substring (0, currentPlayer - 1));
                                         buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                    }
                                    g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                                    g.drawString (league.clubs[currentTeam].name, 75, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                                    currentPlayer = league.clubs[currentTeam].tactics.getSalary ();
                                    buffer = this.app.formatThousands (currentPlayer);
                                    g.drawString ("\u00A3" + buffer, 147, topY, g.TOP | g.LEFT);
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 2)
            {
                // Layout for categories 2, 3 and 8: bars at 65 and 137, so the name limit drops
                // from 58 to 50 px.
                g.drawString ("Manager", 14, topY, g.TOP | g.LEFT);
                g.drawString ("|", 65, topY, g.TOP | g.LEFT);
                g.drawString ("Team Name", 68, topY, g.TOP | g.LEFT);
                g.drawString ("Profit", 139, topY, g.TOP | g.LEFT);
                g.drawString ("|", 137, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByRating (new int[] {2, -1}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getOrder (a);
                            if (currentTeam != -1)
                            {
                                buffer = league.clubs[currentTeam].tactics.getName ();
                                currentPlayer = buffer.length ();
                                buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                {
                                    currentPlayer--;
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                }
                                if (currentPlayer <= 1)
                                {
                                    // The 50 px limit matches this table's narrower name column,
                                    // which ends at the bar at 65.
                                    buffer2 = this.fitText (buffer, 50);
                                }
                                else 
                                {
                                     buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                     buffer = (buffer.substring (0, currentPlayer - 1));
                                     buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 50);
                                }
                                g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 65, topY, g.TOP | g.LEFT);
                                g.drawString (league.clubs[currentTeam].name, 67, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 137, topY, g.TOP | g.LEFT);
                                currentPlayer = league.clubs[currentTeam].tactics.getInjuries ();
                                // Uses the parent menu's formatMoney, not the root app's
                                // formatMoney used by the club tables.
                                g.drawString (this.app.formatMoney (currentPlayer), 139, topY, g.TOP | g.LEFT);
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getOrder (a);
                                if (currentTeam != -1)
                                {
                                    buffer = league.clubs[currentTeam].tactics.getName ();
                                    currentPlayer = buffer.length ();
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                    {
                                        currentPlayer--;
                                        buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    }
                                    if (currentPlayer <= 1)
                                    {
                                        buffer2 = this.fitText (buffer, 50);
                                    }
                                    else 
                                    {
                                         buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                         buffer = (buffer.substring (0, currentPlayer - 1));
                                         buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 50);
                                    }
                                    g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 65, topY, g.TOP | g.LEFT);
                                    g.drawString (league.clubs[currentTeam].name, 67, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 137, topY, g.TOP | g.LEFT);
                                    currentPlayer = league.clubs[currentTeam].tactics.getInjuries ();
                                    g.drawString (this.app.formatMoney (currentPlayer), 139, topY, g.TOP | g.LEFT);
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 3)
            {
                g.drawString ("Manager", 14, topY, g.TOP | g.LEFT);
                g.drawString ("|", 65, topY, g.TOP | g.LEFT);
                g.drawString ("Team Name", 67, topY, g.TOP | g.LEFT);
                g.drawString ("Wealth", 139, topY, g.TOP | g.LEFT);
                g.drawString ("|", 137, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByRating (new int[] {3, -1}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getOrder (a);
                            if (currentTeam != -1)
                            {
                                buffer = league.clubs[currentTeam].tactics.getName ();
                                currentPlayer = buffer.length ();
                                buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                {
                                    currentPlayer--;
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                }
                                if (currentPlayer <= 1)
                                {
                                    buffer2 = this.fitText (buffer, 50);
                                }
                                else 
                                {
                                     buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                     buffer = (buffer.substring (0, currentPlayer - 1));
                                     buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 50);
                                }
                                g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 65, topY, g.TOP | g.LEFT);
                                g.drawString (league.clubs[currentTeam].name, 67, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 137, topY, g.TOP | g.LEFT);
                                currentPlayer = league.clubs[currentTeam].tactics.getBudget ();
                                // getBudget is formatted the same way as the Profit column, with
                                // the parent menu's formatMoney.
                                g.drawString (this.app.formatMoney (currentPlayer), 139, topY, g.TOP | g.LEFT);
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getOrder (a);
                                if (currentTeam != -1)
                                {
                                    buffer = league.clubs[currentTeam].tactics.getName ();
                                    currentPlayer = buffer.length ();
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                    {
                                        currentPlayer--;
                                        buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    }
                                    if (currentPlayer <= 1)
                                    {
                                        buffer2 = this.fitText (buffer, 50);
                                    }
                                    else 
                                    {
                                         buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                         buffer = (buffer.substring (0, currentPlayer - 1));
                                         buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 50);
                                    }
                                    g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 65, topY, g.TOP | g.LEFT);
                                    g.drawString (league.clubs[currentTeam].name, 67, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 137, topY, g.TOP | g.LEFT);
                                    currentPlayer = league.clubs[currentTeam].tactics.getBudget ();
                                    g.drawString (this.app.formatMoney (currentPlayer), 139, topY, g.TOP | g.LEFT);
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 4)
            {
                g.drawString ("Manager", 14, topY, g.TOP | g.LEFT);
                g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                g.drawString ("Team Name", 75, topY, g.TOP | g.LEFT);
                g.drawString ("Board", 147, topY, g.TOP | g.LEFT);
                g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByRating (new int[] {4, -1}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getOrder (a);
                            if (currentTeam != -1)
                            {
                                buffer = league.clubs[currentTeam].tactics.getName ();
                                currentPlayer = buffer.length ();
                                buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                {
                                    currentPlayer--;
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                }
                                if (currentPlayer <= 1)
                                {
                                    buffer2 = this.fitText (buffer, 58);
                                }
                                else 
                                {
                                     buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                     buffer = (buffer.substring (0, currentPlayer - 1));
                                     buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                }
                                g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                                g.drawString (league.clubs[currentTeam].name, 75, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                                buffer = "" + league.clubs[currentTeam].tactics.getBoardConfidence ();
                                // Board confidence is shown as its number followed by a percent
                                // sign.
                                g.drawString (buffer + "%", 149, topY, g.TOP | g.LEFT);
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getOrder (a);
                                if (currentTeam != -1)
                                {
                                    buffer = league.clubs[currentTeam].tactics.getName ();
                                    currentPlayer = buffer.length ();
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                    {
                                        currentPlayer--;
                                        buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    }
                                    if (currentPlayer <= 1)
                                    {
                                        buffer2 = this.fitText (buffer, 58);
                                    }
                                    else 
                                    {
                                         buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                         buffer = (buffer.substring (0, currentPlayer - 1));
                                         buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                    }
                                    g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                                    g.drawString (league.clubs[currentTeam].name, 75, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                                    buffer = "" + league.clubs[currentTeam].tactics.getBoardConfidence ();
                                    g.drawString (buffer + "%", 149, topY, g.TOP | g.LEFT);
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 5)
            {
                // Categories 5, 6 and 7 share a layout with two numeric columns after bars at 142
                // and 156: games played from getPlayed, then wins, draws or losses.
                g.drawString ("Manager", 14, topY, g.TOP | g.LEFT);
                g.drawString ("|", 70, topY, g.TOP | g.LEFT);
                g.drawString ("Team Name", 73, topY, g.TOP | g.LEFT);
                g.drawString ("GP", 144, topY, g.TOP | g.LEFT);
                g.drawString ("Won", 157, topY, g.TOP | g.LEFT);
                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                g.drawString ("|", 156, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    // These three categories pass 8 as the second array entry and true as the
                    // second flag. The other manager tables pass -1 and three false flags.
                    sorter.rankByRating (new int[] {5, 8}, false, true, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getOrder (a);
                            if (currentTeam != -1)
                            {
                                buffer = league.clubs[currentTeam].tactics.getName ();
                                currentPlayer = buffer.length ();
                                buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                {
                                    currentPlayer--;
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                }
                                if (currentPlayer <= 1)
                                {
                                    buffer2 = this.fitText (buffer, 58);
                                }
                                else 
                                {
                                     buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                     buffer = (buffer.substring (0, currentPlayer - 1));
                                     buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                }
                                g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 70, topY, g.TOP | g.LEFT);
                                g.drawString (league.clubs[currentTeam].name, 72, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                buffer = "" + league.clubs[currentTeam].tactics.getPlayed ();
                                // A one-digit count starts at 146 and a two-digit one at 144,
                                // keeping it between the bars at 142 and 156.
                                if (league.clubs[currentTeam].tactics.getPlayed () < 10)
                                {
                                    g.drawString (buffer, 146, topY, g.TOP | g.LEFT);
                                }
                                else 
                                {
                                    g.drawString (buffer, 144, topY, g.TOP | g.LEFT);
                                }
                                g.drawString ("|", 156, topY, g.TOP | g.LEFT);
                                buffer2 = "" + league.clubs[currentTeam].tactics.getWins ();
                                // Wins use the same rule in the last column: x 160 for one digit,
                                // 158 for two.
                                if (league.clubs[currentTeam].tactics.getWins () < 10)
                                {
                                    g.drawString (buffer2, 160, topY, g.TOP | g.LEFT);
                                }
                                else 
                                {
                                    g.drawString (buffer2, 158, topY, g.TOP | g.LEFT);
                                }
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getOrder (a);
                                if (currentTeam != -1)
                                {
                                    buffer = league.clubs[currentTeam].tactics.getName ();
                                    currentPlayer = buffer.length ();
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                    {
                                        currentPlayer--;
                                        buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    }
                                    if (currentPlayer <= 1)
                                    {
                                        buffer2 = this.fitText (buffer, 58);
                                    }
                                    else 
                                    {
                                         buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                         buffer = (buffer.substring (0, currentPlayer - 1));
                                         buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                    }
                                    g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 70, topY, g.TOP | g.LEFT);
                                    g.drawString (league.clubs[currentTeam].name, 72, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                    buffer = "" + league.clubs[currentTeam].tactics.getPlayed ();
                                    if (league.clubs[currentTeam].tactics.getPlayed () < 10)
                                    {
                                        g.drawString (buffer, 146, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer, 144, topY, g.TOP | g.LEFT);
                                    }
                                    g.drawString ("|", 156, topY, g.TOP | g.LEFT);
                                    buffer2 = "" + league.clubs[currentTeam].tactics.getWins ();
                                    if (league.clubs[currentTeam].tactics.getWins () < 10)
                                    {
                                        g.drawString (buffer2, 160, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer2, 158, topY, g.TOP | g.LEFT);
                                    }
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 6)
            {
                g.drawString ("Manager", 14, topY, g.TOP | g.LEFT);
                g.drawString ("|", 70, topY, g.TOP | g.LEFT);
                g.drawString ("Team Name", 73, topY, g.TOP | g.LEFT);
                g.drawString ("GP", 144, topY, g.TOP | g.LEFT);
                g.drawString ("Drn", 158, topY, g.TOP | g.LEFT);
                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                g.drawString ("|", 156, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByRating (new int[] {6, 8}, false, true, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getOrder (a);
                            if (currentTeam != -1)
                            {
                                buffer = league.clubs[currentTeam].tactics.getName ();
                                currentPlayer = buffer.length ();
                                buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                {
                                    currentPlayer--;
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                }
                                if (currentPlayer <= 1)
                                {
                                    buffer2 = this.fitText (buffer, 58);
                                }
                                else 
                                {
                                     buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                     buffer = (buffer.substring (0, currentPlayer - 1));
                                     buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                }
                                g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 70, topY, g.TOP | g.LEFT);
                                g.drawString (league.clubs[currentTeam].name, 72, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                buffer = "" + league.clubs[currentTeam].tactics.getPlayed ();
                                if (league.clubs[currentTeam].tactics.getPlayed () < 10)
                                {
                                    g.drawString (buffer, 146, topY, g.TOP | g.LEFT);
                                }
                                else 
                                {
                                    g.drawString (buffer, 144, topY, g.TOP | g.LEFT);
                                }
                                g.drawString ("|", 156, topY, g.TOP | g.LEFT);
                                buffer2 = "" + league.clubs[currentTeam].tactics.getDraws ();
                                // Same layout as the wins table, with getDraws in the last column.
                                if (league.clubs[currentTeam].tactics.getDraws () < 10)
                                {
                                    g.drawString (buffer2, 160, topY, g.TOP | g.LEFT);
                                }
                                else 
                                {
                                    g.drawString (buffer2, 158, topY, g.TOP | g.LEFT);
                                }
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getOrder (a);
                                if (currentTeam != -1)
                                {
                                    buffer = league.clubs[currentTeam].tactics.getName ();
                                    currentPlayer = buffer.length ();
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                    {
                                        currentPlayer--;
                                        buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    }
                                    if (currentPlayer <= 1)
                                    {
                                        buffer2 = this.fitText (buffer, 58);
                                    }
                                    else 
                                    {
                                         buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                         buffer = (buffer.substring (0, currentPlayer - 1));
                                         buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                    }
                                    g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 70, topY, g.TOP | g.LEFT);
                                    g.drawString (league.clubs[currentTeam].name, 72, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                    buffer = "" + league.clubs[currentTeam].tactics.getPlayed ();
                                    if (league.clubs[currentTeam].tactics.getPlayed () < 10)
                                    {
                                        g.drawString (buffer, 146, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer, 144, topY, g.TOP | g.LEFT);
                                    }
                                    g.drawString ("|", 156, topY, g.TOP | g.LEFT);
                                    buffer2 = "" + league.clubs[currentTeam].tactics.getDraws ();
                                    if (league.clubs[currentTeam].tactics.getDraws () < 10)
                                    {
                                        g.drawString (buffer2, 160, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer2, 158, topY, g.TOP | g.LEFT);
                                    }
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 7)
            {
                g.drawString ("Manager", 14, topY, g.TOP | g.LEFT);
                g.drawString ("|", 70, topY, g.TOP | g.LEFT);
                g.drawString ("Team Name", 73, topY, g.TOP | g.LEFT);
                g.drawString ("GP", 144, topY, g.TOP | g.LEFT);
                g.drawString ("Lst", 158, topY, g.TOP | g.LEFT);
                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                g.drawString ("|", 156, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByRating (new int[] {7, 8}, false, true, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getOrder (a);
                            if (currentTeam != -1)
                            {
                                buffer = league.clubs[currentTeam].tactics.getName ();
                                currentPlayer = buffer.length ();
                                buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                {
                                    currentPlayer--;
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                }
                                if (currentPlayer <= 1)
                                {
                                    buffer2 = this.fitText (buffer, 58);
                                }
                                else 
                                {
                                     buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                     buffer = (buffer.substring (0, currentPlayer - 1));
                                     buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                }
                                g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 70, topY, g.TOP | g.LEFT);
                                g.drawString (league.clubs[currentTeam].name, 72, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                buffer = "" + league.clubs[currentTeam].tactics.getPlayed ();
                                if (league.clubs[currentTeam].tactics.getPlayed () < 10)
                                {
                                    g.drawString (buffer, 146, topY, g.TOP | g.LEFT);
                                }
                                else 
                                {
                                    g.drawString (buffer, 144, topY, g.TOP | g.LEFT);
                                }
                                g.drawString ("|", 156, topY, g.TOP | g.LEFT);
                                buffer2 = "" + league.clubs[currentTeam].tactics.getLosses ();
                                // Same layout again, with getLosses in the last column.
                                if (league.clubs[currentTeam].tactics.getLosses () < 10)
                                {
                                    g.drawString (buffer2, 160, topY, g.TOP | g.LEFT);
                                }
                                else 
                                {
                                    g.drawString (buffer2, 158, topY, g.TOP | g.LEFT);
                                }
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getOrder (a);
                                if (currentTeam != -1)
                                {
                                    buffer = league.clubs[currentTeam].tactics.getName ();
                                    currentPlayer = buffer.length ();
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                    {
                                        currentPlayer--;
                                        buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    }
                                    if (currentPlayer <= 1)
                                    {
                                        buffer2 = this.fitText (buffer, 58);
                                    }
                                    else 
                                    {
                                         buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                         buffer = (buffer.substring (0, currentPlayer - 1));
                                         buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                    }
                                    g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 70, topY, g.TOP | g.LEFT);
                                    g.drawString (league.clubs[currentTeam].name, 72, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 142, topY, g.TOP | g.LEFT);
                                    buffer = "" + league.clubs[currentTeam].tactics.getPlayed ();
                                    if (league.clubs[currentTeam].tactics.getPlayed () < 10)
                                    {
                                        g.drawString (buffer, 146, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer, 144, topY, g.TOP | g.LEFT);
                                    }
                                    g.drawString ("|", 156, topY, g.TOP | g.LEFT);
                                    buffer2 = "" + league.clubs[currentTeam].tactics.getLosses ();
                                    if (league.clubs[currentTeam].tactics.getLosses () < 10)
                                    {
                                        g.drawString (buffer2, 160, topY, g.TOP | g.LEFT);
                                    }
                                    else 
                                    {
                                        g.drawString (buffer2, 158, topY, g.TOP | g.LEFT);
                                    }
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 8)
            {
                g.drawString ("Manager", 14, topY, g.TOP | g.LEFT);
                g.drawString ("|", 65, topY, g.TOP | g.LEFT);
                g.drawString ("Team Name", 68, topY, g.TOP | g.LEFT);
                g.drawString ("Awards", 139, topY, g.TOP | g.LEFT);
                g.drawString ("|", 137, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByRating (new int[] {9, -1}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getOrder (a);
                            if (currentTeam != -1)
                            {
                                buffer = league.clubs[currentTeam].tactics.getName ();
                                currentPlayer = buffer.length ();
                                buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                {
                                    currentPlayer--;
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                }
                                if (currentPlayer <= 1)
                                {
                                    buffer2 = this.fitText (buffer, 50);
                                }
                                else 
                                {
                                     buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                     buffer = (buffer.substring (0, currentPlayer - 1));
                                     // Narrow layout again, so names are fitted to 50 px, as in
                                     // categories 2 and 3.
                                     buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 50);
                                }
                                g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 65, topY, g.TOP | g.LEFT);
                                g.drawString (league.clubs[currentTeam].name, 67, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 137, topY, g.TOP | g.LEFT);
                                // getPlaceholderCount is drawn as plain text at x 145, inside the
                                // column after the bar at 137.
                                g.drawString ("" + league.clubs[currentTeam].tactics.getPlaceholderCount (), 145, topY, g.TOP | g.LEFT);
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getOrder (a);
                                if (currentTeam != -1)
                                {
                                    buffer = league.clubs[currentTeam].tactics.getName ();
                                    currentPlayer = buffer.length ();
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                    {
                                        currentPlayer--;
                                        buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    }
                                    if (currentPlayer <= 1)
                                    {
                                        buffer2 = this.fitText (buffer, 50);
                                    }
                                    else 
                                    {
                                         buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                         buffer = (buffer.substring (0, currentPlayer - 1));
                                         buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 50);
                                    }
                                    g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 65, topY, g.TOP | g.LEFT);
                                    g.drawString (league.clubs[currentTeam].name, 67, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 137, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].tactics.getPlaceholderCount (), 145, topY, g.TOP | g.LEFT);
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 9)
            {
                g.drawString ("Manager", 14, topY, g.TOP | g.LEFT);
                g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                g.drawString ("Team Name", 76, topY, g.TOP | g.LEFT);
                g.drawString ("Bans", 147, topY, g.TOP | g.LEFT);
                g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByRating (new int[] {10, -1}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getOrder (a);
                            if (currentTeam != -1)
                            {
                                buffer = league.clubs[currentTeam].tactics.getName ();
                                currentPlayer = buffer.length ();
                                buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                {
                                    currentPlayer--;
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                }
                                if (currentPlayer <= 1)
                                {
                                    buffer2 = this.fitText (buffer, 58);
                                }
                                else 
                                {
                                     buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                     buffer = (buffer.substring (0, currentPlayer - 1));
                                     buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                }
                                g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                                g.drawString (league.clubs[currentTeam].name, 75, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                                // getPlaceholderValue is drawn as plain text at x 155, after the
                                // bar at 145.
                                g.drawString ("" + league.clubs[currentTeam].tactics.getPlaceholderValue (), 155, topY, g.TOP | g.LEFT);
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getOrder (a);
                                if (currentTeam != -1)
                                {
                                    buffer = league.clubs[currentTeam].tactics.getName ();
                                    currentPlayer = buffer.length ();
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                    {
                                        currentPlayer--;
                                        buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    }
                                    if (currentPlayer <= 1)
                                    {
                                        buffer2 = this.fitText (buffer, 58);
                                    }
                                    else 
                                    {
                                         buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                         buffer = (buffer.substring (0, currentPlayer - 1));
                                         buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                    }
                                    g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                                    g.drawString (league.clubs[currentTeam].name, 75, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].tactics.getPlaceholderValue (), 155, topY, g.TOP | g.LEFT);
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
            else if (category == 10)
            {
                g.drawString ("Manager", 14, topY, g.TOP | g.LEFT);
                g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                g.drawString ("Team Name", 76, topY, g.TOP | g.LEFT);
                g.drawString ("Age", 147, topY, g.TOP | g.LEFT);
                g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                g.setColor (0, 0, 0);
                topY = topY + 15;
                if (this.sorted == false)
                {
                    sorter.rankByRating (new int[] {11, -1}, false, false, false, league.clubs);
                    this.sorted = true;
                }
                for (int a = 0; a < 20; a++)
                {
                    if (showingLowerHalf == false)
                    {
                        if (a < 10)
                        {
                            currentTeam = sorter.getOrder (a);
                            if (currentTeam != -1)
                            {
                                buffer = league.clubs[currentTeam].tactics.getName ();
                                currentPlayer = buffer.length ();
                                buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                {
                                    currentPlayer--;
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                }
                                if (currentPlayer <= 1)
                                {
                                    buffer2 = this.fitText (buffer, 58);
                                }
                                else 
                                {
                                     buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                     buffer = (buffer.substring (0, currentPlayer - 1));
                                     buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                }
                                g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                                g.drawString (league.clubs[currentTeam].name, 75, topY, g.TOP | g.LEFT);
                                g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                                // getAge is drawn as plain text at x 155.
                                g.drawString ("" + league.clubs[currentTeam].tactics.getAge (), 155, topY, g.TOP | g.LEFT);
                                topY = topY + 13;
                            }
                        }
                    }
                    else 
                    {
                        if (showingLowerHalf == true)
                        {
                            if (a >= 10)
                            {
                                currentTeam = sorter.getOrder (a);
                                if (currentTeam != -1)
                                {
                                    buffer = league.clubs[currentTeam].tactics.getName ();
                                    currentPlayer = buffer.length ();
                                    buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    while (buffer2.compareTo (" ") != 0 && currentPlayer > 1)
                                    {
                                        currentPlayer--;
                                        buffer2 = buffer.substring (currentPlayer - 1, currentPlayer);
                                    }
                                    if (currentPlayer <= 1)
                                    {
                                        buffer2 = this.fitText (buffer, 58);
                                    }
                                    else 
                                    {
                                         buffer2 = (buffer.substring (currentPlayer, buffer.length ()));
                                         buffer = (buffer.substring (0, currentPlayer - 1));
                                         buffer2 = this.league.clubs[currentTeam].players[0].fitName (buffer, buffer2, 58);
                                    }
                                    g.drawString (buffer2, 14, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 73, topY, g.TOP | g.LEFT);
                                    g.drawString (league.clubs[currentTeam].name, 75, topY, g.TOP | g.LEFT);
                                    g.drawString ("|", 145, topY, g.TOP | g.LEFT);
                                    g.drawString ("" + league.clubs[currentTeam].tactics.getAge (), 155, topY, g.TOP | g.LEFT);
                                    topY = topY + 13;
                                }
                            }
                        }
                    }
                }
            }
        }
        topY = 32;
        // The soft-key labels are drawn last, in the heading font and black, so they sit over
        // anything drawn near the bottom edge.
        g.setFont (this.app.app.headingFont);
        g.setColor (0, 0, 0);
        if (showingLowerHalf == false)
        {
            // The right label names the half the right soft key switches to. It is right-aligned
            // by subtracting its width from the screen width, and its top is one heading-font
            // height, less 3, above the bottom.
            g.drawString ("Bottom", this.getWidth () - this.app.app.headingFont.stringWidth ("Bottom"), this.getHeight () - (this.app.app.headingFont.getHeight ()) + 3, g.TOP | g.LEFT);
        }
        else 
        {
            g.drawString ("Top Half", this.getWidth () - this.app.app.headingFont.stringWidth ("Top Half"), this.getHeight () - (this.app.app.headingFont.getHeight ()) + 3, g.TOP | g.LEFT);
        }
        // A RIGHT anchor at an x equal to the text's own width puts its right edge there, so the
        // label starts at x 0.
        g.drawString ("Back", this.app.app.headingFont.stringWidth ("Back"), this.getHeight () - (this.app.app.headingFont.getHeight ()) + 3, g.TOP | g.RIGHT);
    }
    
    /**
     * Two levels of focus: while cursorIdle is true the bar has focus and left and right change
     * category. Up and down move selectedRow through the ten rows of the current half and back to
     * the bar. Changes call repaint, and confirm reads the ranking from the last paint.
     */
    public void keyPressed(int keyCode)
    {
        switch (keyCode)
        {
            case -7:// right soft key: toggle table half
                if (showingLowerHalf == false)
                {
                    showingLowerHalf = true;
                    // Switching halves puts the cursor on the bar using the new half's sentinel,
                    // -2 for the lower and -1 for the upper. sorted is kept, so both halves show
                    // one ranking.
                    selectedRow = -2;
                    cursorIdle = true;
                }
                else 
                {
                    showingLowerHalf = false;
                    selectedRow = -1;
                    cursorIdle = true;
                }
                this.repaint ();
                break;
            case -6:// go back
                // Only marks the reset, which paint applies the next time this canvas is drawn.
                // The switch back to the menu canvas happens at once.
                leaving = true;
                this.app.app.display.setCurrent (this.app);
                break;
            case -5:// confirm
                // Acts only with a row selected, selectedRow 0 to 19; on the bar it does nothing.
                // The screen opened depends on app.selectedStat.
                if (app.selectedStat == 1)
                {
                    if (selectedRow >= 0)
                    {
                        // An empty player rank has slot -1 and opens nothing. The same test,
                        // written as slot >= 0, hides the View Player hint in paint.
                        if (sorter.getSlotIndex (selectedRow) != -1)
                        {
                            selectedTeam = sorter.getPlayerIndex (selectedRow);
                            selectedPlayer = sorter.getSlotIndex (selectedRow);
                            // The club index goes into playerIndex and the slot into baseIndex,
                            // together with mode 3. Both come from the same rank of the same
                            // ranking.
                            this.playerScreen.mode = 3;
                            this.playerScreen.playerIndex = selectedTeam;
                            this.playerScreen.baseIndex = selectedPlayer;
                            this.app.app.display.setCurrent (this.playerScreen);
                        }
                    }
                }
                else if (app.selectedStat == 2)
                {
                    if (selectedRow >= 0)
                    {
                        selectedTeam = sorter.getRanking (selectedRow);
                        // The squad screen gets playerCount 2 and the club index, and sortLineup
                        // runs on that club through the midlet's game object before the screen is
                        // shown.
                        this.teamScreen.playerCount = 2;
                        this.teamScreen.teamIndex = selectedTeam;
                        this.app.app.gameData.midlet.game.clubs[selectedTeam].sortLineup ();
                        this.app.app.display.setCurrent (this.teamScreen);
                    }
                }
                else if (app.selectedStat == 3)
                {
                    if (selectedRow >= 0)
                    {
                        selectedTeam = sorter.getOrder (selectedRow);
                        // backTarget 2 and the club index are set before the manager screen is
                        // made current.
                        this.managerScreen.backTarget = 2;
                        this.managerScreen.playerIndex = selectedTeam;
                        this.app.app.display.setCurrent (this.managerScreen);
                    }
                }
                break;
            case -4:// right
                // Category changes only while the bar has focus; with a row selected, left and
                // right do nothing.
                if (cursorIdle == true)
                {
                    // Category 10 is the last. Right there leaves every field as it is and does
                    // not repaint.
                    if (category == 10)
                    {
                        category = 10;
                    }
                    else 
                    {
                        // A new category needs a new ranking, so sorted is cleared and the cursor
                        // is put on the current half's bar sentinel. The repaint then ranks and
                        // draws.
                        sorted = false;
                        cursorIdle = true;
                        category = category + 1;
                        if (showingLowerHalf == false)
                        {
                            selectedRow = -1;
                        }
                        else 
                        {
                            selectedRow = -2;
                        }
                        this.repaint ();
                    }
                }
                break;
            case -3:// left
                if (cursorIdle == true)
                {
                    if (category == 0)
                    {
                        category = 0;
                    }
                    else 
                    {
                        // Mirror of the right key: it stops at category 0, and otherwise clears
                        // sorted, returns the cursor to the bar and repaints.
                        sorted = false;
                        cursorIdle = true;
                        category = category - 1;
                        if (showingLowerHalf == false)
                        {
                            selectedRow = -1;
                        }
                        else 
                        {
                            selectedRow = -2;
                        }
                        this.repaint ();
                    }
                }
                break;
            case -2:// down
                // For player tables an empty rank 0 means no players are ranked, so the cursor
                // cannot move. Club and manager tables are never blocked here.
                if (!(app.selectedStat == 1 && sorter.getSlotIndex (0) == -1))
                {
                    // Down cycles bar, 0 to 9, bar in the upper half, and bar, 10 to 19, bar in
                    // the lower half. So -1 goes to 0 and 9 back to -1, while -2 goes to 10 and 19
                    // back to -2.
                    if (selectedRow == -1)
                    {
                        selectedRow = 0;
                        cursorIdle = false;
                        this.repaint ();
                    }
                    else if (selectedRow == -2)
                    {
                        selectedRow = 10;
                        cursorIdle = false;
                        this.repaint ();
                    }
                    else if (selectedRow == 19)
                    {
                        selectedRow = -2;
                        cursorIdle = true;
                        this.repaint ();
                    }
                    else if (selectedRow == 9)
                    {
                        selectedRow = -1;
                        cursorIdle = true;
                        this.repaint ();
                    }
                    else 
                    {
                        // Any other row moves down one rank; the cursor stays off the bar.
                        selectedRow = selectedRow + 1;
                        cursorIdle = false;
                        this.repaint ();
                    }
                }
                break;
            case -1:// up
                if (!(app.selectedStat == 1 && sorter.getSlotIndex (0) == -1))
                {
                    // Up is the reverse cycle: from the bar it enters the last row of the half, 9
                    // or 19, and from the first row, 0 or 10, it returns to the bar.
                    if (selectedRow == -1)
                    {
                        selectedRow = 9;
                        cursorIdle = false;
                        this.repaint ();
                    }
                    else if (selectedRow == -2)
                    {
                        selectedRow = 19;
                        cursorIdle = false;
                        this.repaint ();
                    }
                    else if (selectedRow == 0)
                    {
                        selectedRow = -1;
                        cursorIdle = true;
                        this.repaint ();
                    }
                    else if (selectedRow == 10)
                    {
                        selectedRow = -2;
                        cursorIdle = true;
                        this.repaint ();
                    }
                    else 
                    {
                        selectedRow = selectedRow - 1;
                        cursorIdle = false;
                        this.repaint ();
                    }
                }
                break;
        }
    }
    
    /**
     * Returns givenString cut from the end until its width is under maxSize, then with one leading
     * space removed. It measures with a small plain monospace font fetched on each call, not with
     * the smallFont used for drawing. Used for manager names with no space to split on.
     */
    public String fitText (String givenString, int maxSize)
    {
        Font font = Font.getFont (Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        int characters = 0;
        boolean done = false;
        characters = givenString.length ();
        do
        {
            // The test is strictly less than maxSize. With 6 px characters and maxSize 58, ten
            // characters measure 60 and are cut to nine, which measure 54.
            if (font.stringWidth (givenString) < maxSize)
            {
                String buffer = givenString;
                done = true;
            }
            else 
            {
                // Drops one character per pass and measures again; characters always holds the
                // current length.
                characters = characters - 1;
                givenString = givenString.substring (0, characters);
            }
        }
        while (done == false);
        characters = givenString.length ();
        // After trimming, only a single leading space is removed; any space left at the end by the
        // cut stays.
        String buffer2 = givenString.substring (0, 1);
        if (buffer2.compareTo (" ") == 0)
        {
            buffer2 = givenString.substring (1, characters);
            givenString = buffer2;
        }
        return givenString;
    }
}
