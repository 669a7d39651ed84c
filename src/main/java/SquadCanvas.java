/*
 * Draws and drives a squad screen for one club. The screen has a header band with the club name, a
 * column-header strip, one row per player of the current position group, and a bottom bar with tab
 * arrows and a button that switches between a main view and a stat view. paint reaches the club's
 * players through app.gameData.midlet.game.clubs[teamIndex] and filters them by the first two
 * letters of positions. As it draws, it records rowCount and selectedRow, which keyPressed then
 * reads to move the cursor, act on the highlighted player and change screens. Focus is either on
 * the bottom button (onSwitchButton true, cursorRow -1) or on one row (cursorRow 0 to rowCount).
 * The playerCount value only picks where Back goes and which mode the list and formation screens
 * get.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * A FullCanvas subclass, so the whole display, soft-key area included, is painted here and the
 * soft keys arrive as key codes in keyPressed.
 */
public class SquadCanvas extends FullCanvas {    
    
    /**
     * Shared application object. It supplies the fonts, background image, Display and game data,
     * and is also one of the screens Back can return to.
     */
    public FootballCanvas app;
    
    /**
     * Created once in the constructor and reused: the select key fills in mode, playerIndex and
     * baseIndex just before showing it.
     */
    public PlayerCanvas listScreen;
    /**
     * Also reused: SOFTKEY2 copies mode and teamIndex onto it from this canvas before showing it.
     */
    public FormationCanvas profileScreen;   
    
    /**
     * Scratch coordinates for centring text. paint overwrites them several times, first for the
     * title, then for the header, so a value only means something within one drawing step.
     */
    int centerX;
    int centerY;

    /**
     * True shows the Pos, Value and Abl columns; false shows GP, form, rating and two
     * group-specific columns. The select key flips it while the button has focus.
     */
    boolean mainView = true;
    /**
     * Rebuilt on every paint from tabIndex and mainView; for example, tab 1 in the stat view gives
     * "DEF's - Stat View".
     */
    String title = "";
    /**
     * Index into game.clubs. Every lookup in paint, getPositionLabel and keyPressed goes through
     * it, so it must be a valid club index before the first paint.
     */
    int teamIndex = -1;
    
    /**
     * Four-point scratch buffers shared by every fillPolygon call in paint. The row loop relies on
     * their state carrying over: polyX is left spanning the full width by the header band, and
     * polyY is shifted down 14 pixels per drawn row.
     */
    int[] polyX;
    int[] polyY;

    /**
     * Position group on show: 0 goalkeepers, 1 defenders, 2 midfielders, 3 attackers. The arrow
     * handlers never move it outside 0..3.
     */
    int tabIndex = 0;
    /**
     * Set by the first Up or Down press. Rows get the highlight fill, and selectedRow is written,
     * only while this is true; tab changes and the Back reset clear it.
     */
    boolean rowSelected = false;
    /**
     * While true, paint adds one to rowCount per drawn row, and it clears the flag afterwards.
     * rowCount is therefore counted once per tab visit, and later repaints leave it alone.
     */
    boolean recountRows = true;
    /**
     * True when the bottom button has focus, false when a row does. It decides what Left, Right
     * and select do, and which caption and fill the button gets.
     */
    boolean onSwitchButton = true;
    /**
     * Set by Back. The next paint, which comes when the canvas is shown again, clears the cursor
     * and returns to tab 0 and the main view.
     */
    boolean resetPending = false;
    /**
     * Index into the club's full players array of the row paint last drew highlighted. The Left,
     * Right and select handlers read it; it is not cleared when focus moves back to the button.
     */
    public int selectedRow = -1;
    /**
     * Cursor position among the rows of the current tab, counted from 0; -1 means the bottom
     * button has focus.
     */
    int cursorRow = -1;
    int anchorRow = -1;    
    /**
     * Index of the last drawn row in the current tab, that is, rows minus one. It is -1 before
     * counting or when the tab is empty; with three goalkeepers it ends at 2.
     */
    int rowCount = -1;
    /**
     * Used only as a selector. Values 0, 1 and 2 choose Back's destination and the modes handed to
     * the formation and list screens; any other value leaves those untouched.
     */
    int playerCount = -1;
     
    /**
     * Stores the app, selector and club index, and builds the two follow-on screens and the
     * polygon buffers once, so key presses reuse them instead of creating screens.
     */
    public SquadCanvas(FootballCanvas app, int playerCount, int squadID) {
        
        this.app = app;
        this.playerCount = playerCount;
        this.teamIndex = squadID;
        
        // The -2 arguments are passed as they stand; the fields this canvas relies on are set on
        // each screen right before it is shown.
        this.listScreen = new PlayerCanvas(this.app,-2, -2, -2);
        this.profileScreen = new FormationCanvas(this.app, -2, -2);

        // Four points each, the count every fillPolygon call here passes as polyX.length.
        this.polyX = new int[4];
        this.polyY = new int[4];

    }
    
    /**
     * Paints back to front: background, bottom bar, header, column strip, player rows, then the
     * soft-key labels. Besides drawing, it updates rowCount on the first paint after a reset and
     * selectedRow whenever a row is highlighted. The key handlers depend on both, so a row action
     * only works once a repaint has highlighted that row.
     */
    public void paint(Graphics g) {

        // Deferred reset requested by Back. Doing it here rather than in the key handler means the
        // canvas reopens on the goalkeeper tab with the cursor on the button, whatever state it
        // was left in.
        if (resetPending) {
                        
            rowSelected = false;
            recountRows = true;
            onSwitchButton = true;
            cursorRow = -1;
            anchorRow = -1;
            rowCount = -1;
            resetPending = false;
            tabIndex = 0;
            mainView = true;

        }

        // group sizes, used to map the per-tab cursor onto the full player list
        int gks = this.app.gameData.midlet.game.clubs[teamIndex].countGoalkeepers();
        int defs = this.app.gameData.midlet.game.clubs[teamIndex].countDefenders();
        // No attacker count is fetched: tab 3 is the last group and only needs its start offset,
        // gks + defs + mids.
        int mids = this.app.gameData.midlet.game.clubs[teamIndex].countMidfielders();

        // DirectGraphics gives fillPolygon with an ARGB colour, so the bands, button and rows can
        // be filled with colours that carry an alpha byte over the background.
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        g.setFont(this.app.smallFont);

        // The background goes first, at the top-left with no transform, so everything else paints
        // over it.
        dg.drawImage(this.app.footballImage, 0, 0, Graphics.TOP | Graphics.LEFT , 0);
                        
        // Colour for the arrow outlines, the button outline and the title text in the bottom bar.
        g.setColor(24, 69, 135);

        // Left arrow, drawn only when a tab exists to the left. It is two filled triangles, upper
        // and lower half, meeting near the tip at (15, height-25), plus two lines along its edges.
        if (tabIndex != 0){
            
            // Three of the four points share one y, so the quad collapses into the triangle
            // (35,h-35), (35,h-26), (15,h-26): the upper half of the arrow.
            this.polyY[0] = this.getHeight() - 26;
            this.polyY[1] = this.getHeight() - 26;
            this.polyY[2] = this.getHeight() - 26;
            this.polyY[3] = this.getHeight() - 35;

            this.polyX[0] = 35;
            this.polyX[1] = 15;
            this.polyX[2] = 15;
            this.polyX[3] = 35;

            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x506699FF);
            
            // polyX is rewritten with the same values. Only polyY changes, giving the lower
            // triangle from (35,h-25) down to (35,h-15) with its tip at x 15.
            this.polyX[0] = 35;
            this.polyX[1] = 15;
            this.polyX[2] = 15;
            this.polyX[3] = 35;

            this.polyY[0] = this.getHeight() - 25;
            this.polyY[1] = this.getHeight() - 25;
            this.polyY[2] = this.getHeight() - 25;
            this.polyY[3] = this.getHeight() - 15;
            
            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x506699FF);           
            
            // Edge lines from the two back corners to the tip, drawn over both triangles.
            g.drawLine(35, this.getHeight() - 35, 15, this.getHeight() - 25);
            g.drawLine(35, this.getHeight() - 15, 15, this.getHeight() - 25);
            
        }

        // Right arrow, the mirror image measured from the right edge, drawn on every tab except
        // the last.
        if (tabIndex != 3){
                
            this.polyX[0] = this.getWidth() - 35;
            this.polyX[1] = this.getWidth() - 15;
            this.polyX[2] = this.getWidth() - 15;
            this.polyX[3] = this.getWidth() - 35;

            this.polyY[0] = this.getHeight() - 26;
            this.polyY[1] = this.getHeight() - 26;
            this.polyY[2] = this.getHeight() - 26;
            this.polyY[3] = this.getHeight() - 35;

            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x506699FF);
            
            this.polyX[0] = this.getWidth() - 35;
            this.polyX[1] = this.getWidth() - 15;
            this.polyX[2] = this.getWidth() - 15;
            this.polyX[3] = this.getWidth() - 35;

            this.polyY[0] = this.getHeight() - 25;
            this.polyY[1] = this.getHeight() - 25;
            this.polyY[2] = this.getHeight() - 25;
            this.polyY[3] = this.getHeight() - 15;

            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x506699FF);

            g.drawLine(this.getWidth() - 35, this.getHeight() - 35, this.getWidth() - 15, this.getHeight() - 25);
            g.drawLine(this.getWidth() - 35, this.getHeight() - 15, this.getWidth() - 15, this.getHeight() - 25);
            
        }
               
        // Bottom button rectangle, from x 35 to width-35 and from height-35 to height-15, so it
        // sits between the two arrows.
        this.polyX[0] = 35;
        this.polyX[1] = this.getWidth() - 35;
        this.polyX[2] = this.getWidth() - 35;
        this.polyX[3] = 35;

        this.polyY[0] = this.getHeight() - 35;
        this.polyY[1] = this.getHeight() - 35;
        this.polyY[2] = this.getHeight() - 15;
        this.polyY[3] = this.getHeight() - 15;

        // The fill marks focus. When the button has focus it takes the same fill as a highlighted
        // row; otherwise it takes one of the two row stripe fills.
        if (onSwitchButton == false){

            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x7599FF99);
            
        }else
            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x50FF6600);        
            
        // Outline drawn after the fill so the edges stay visible on top of it.
        g.drawLine(35, this.getHeight() - 35, this.getWidth() - 35, this.getHeight() - 35);
        g.drawLine(35, this.getHeight() - 35,35, this.getHeight() - 15);
        g.drawLine(this.getWidth() - 35 , this.getHeight() - 35, this.getWidth() - 35, this.getHeight() - 15);
        g.drawLine(35, this.getHeight() - 15, this.getWidth() - 35, this.getHeight() - 15);

        // The title pairs the tab's group with the current view; the branch for the current
        // tabIndex sets it before it is drawn.
        if (tabIndex == 0){

            if (mainView)
                this.title = "GK's - Main View";
            else
                this.title = "GK's - Stat View";

        }else if (tabIndex == 1){

            if (mainView)
                this.title = "DEF's - Main View";
            else
                this.title = "DEF's - Stat View";

        }else if (tabIndex == 2){

            if (mainView)
                this.title = "MID's - Main View";
            else
                this.title = "MID's - Stat View";

         }else if (tabIndex == 3){

            if (mainView)
                this.title = "ATT's - Main View";
            else
                this.title = "ATT's - Stat View";

        }

        // The title is centred horizontally, and with a TOP anchor minus half the font height its
        // middle sits at height-24, inside the button. A 60-pixel title on a 176-pixel screen
        // starts at 88 - 30 = 58.
        this.centerX = this.getWidth() / 2;
        this.centerY = this.getHeight() - 24;

        g.drawString(this.title, this.centerX - this.app.smallFont.stringWidth(this.title) / 2, this.centerY - this.app.smallFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
       
        // centerY now becomes the header line at height/13, for example 16 on a 208-pixel screen,
        // and the club name is centred on it the same way.
        this.centerY = this.getHeight() / 13;
        g.setColor(24, 69, 135);
        
        this.centerX = this.getWidth() / 2;

        String str = "";
        
        // Club name upper-cased for the header.
        str = this.app.gameData.midlet.game.clubName(teamIndex).toUpperCase();
        // The club's primaryColour is passed straight in as the ARGB fill of the 30-pixel header
        // band.
        int color = this.app.gameData.midlet.game.clubs[teamIndex].primaryColour;        

        // Header band across the full width, y 0 to 30. polyX stays at 0..width from here on,
        // which all later fills in this method rely on.
        this.polyX[0] = 0;
        this.polyX[1] = this.getWidth();
        this.polyX[2] = this.getWidth();
        this.polyX[3] = 0;

        this.polyY[0] = 0;
        this.polyY[1] = 0;
        this.polyY[2] = 30;
        this.polyY[3] = 30;

        dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, color);                
                
        // The club name is drawn in the club's accentColor over the band filled with its
        // primaryColour.
        g.setColor(this.app.gameData.midlet.game.clubs[teamIndex].accentColor);    
        
        g.setFont(this.app.menuFont);
        
        g.drawString(str, this.centerX - this.app.menuFont.stringWidth(str) / 2,
                (this.centerY - this.app.menuFont.getHeight() / 2) , Graphics.TOP | Graphics.LEFT);    

        // Loop bound for the rows: every slot of the players array is visited whichever tab is
        // shown, and the tab filter decides what is drawn.
        int slotCount = this.app.gameData.midlet.game.clubs[teamIndex].playerCount;

        boolean shaded = false;

        g.setFont(this.app.smallFont);

        int columny = 32;
        
        // Shifting the header quad gives the column-header strip: top edge 0 + 30 = 30, bottom
        // edge 30 + 14 = 44.
        this.polyY[0] = this.polyY[0] + 30;
        this.polyY[1] = this.polyY[1] + 30;
        this.polyY[2] = this.polyY[2] + 14;
        this.polyY[3] = this.polyY[3] + 14;

        dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0xFF330099);     
                                
        // These white and black lines give the header a raised edge: black on the outer top and
        // side edges, white one pixel inside, and a white line under the band at y 30.
        g.setColor(255, 255, 255);
        
        g.drawLine(0, 30, this.getWidth(), 30);
        
        g.setColor(0, 0, 0);

        g.drawLine(0, 0, this.getWidth(), 0);
            
        g.setColor(255, 255, 255);
        g.drawLine(0, 1, this.getWidth(), 1);
        
        g.setColor(255, 255, 255);
        g.drawLine(this.getWidth() - 1, 1, this.getWidth() - 1, 29);               

        g.setColor(0, 0, 0);
        g.drawLine(this.getWidth(), 0, this.getWidth(), 30);        
        
        g.setColor(255, 255, 255);
        g.drawLine(1, 1, 1, 29);
        
        g.setColor(0, 0, 0);        
        g.drawLine(0, 0, 0, 30);        
        
        // Column headers are drawn in white on the strip at y 32, two pixels below its top edge.
        g.setColor(255, 255, 255); 
        
        // The Sel column later shows each player's slot label from getPositionLabel, drawn at x 1.
        String posStr = "Sel";

        g.drawString(posStr, 1, columny, Graphics.TOP | Graphics.LEFT);
                
        // The fixed columns are offsets from a third of the width. On a 176-pixel screen that
        // third is 58, giving a separator at 17, Inf at 19, the next separator at 32 and the name
        // header at 35.
        int xPos2 = this.getWidth() / 3 - 41;        
        
        posStr = "|";
               
        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

        int xPos3 = this.getWidth() / 3 - 39 ;
        
        posStr = "Inf";

        g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

        xPos2 = this.getWidth() / 3 - 26 ;
        
        posStr = "|";
               
        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);
        
        // Right edge from which the stat view packs its columns leftwards.
        xPos3 = this.getWidth() - 1;

        int xPos4 = xPos3;
        
        String str2 = "";
        

        // Main-view headers. Abl ends flush with the right edge, and the separators, Value and Pos
        // sit 2, 32, 30, 66 and 64 pixels left of Abl's start, all measured from the width of
        // "Abl".
        if (mainView){

            g.drawString("Player Name", this.getWidth() / 3 - 23, columny, Graphics.TOP | Graphics.LEFT);

            posStr = "Abl";

            g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth(posStr) - 2, columny, Graphics.TOP | Graphics.LEFT);

            g.drawString(posStr, this.getWidth() - this.app.smallFont.stringWidth(posStr)  , columny, Graphics.TOP | Graphics.LEFT);

            g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth(posStr) - 32, columny, Graphics.TOP | Graphics.LEFT);

            g.drawString("Value", this.getWidth() - this.app.smallFont.stringWidth(posStr) - 30, columny, Graphics.TOP | Graphics.LEFT);

            g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth(posStr) - 66, columny, Graphics.TOP | Graphics.LEFT);

            g.drawString("Pos", this.getWidth() - this.app.smallFont.stringWidth(posStr) - 64, columny, Graphics.TOP | Graphics.LEFT);

        }else{

            // Stat-view headers. Name, its separator at 82 and GP at 84 have fixed x; the rest are
            // packed right to left, each label placed at the previous separator minus its own
            // width and a small gap.
            g.drawString("Name", this.getWidth() / 3 - 23, columny, Graphics.TOP | Graphics.LEFT);

            g.drawString("|", 82, columny, Graphics.TOP | Graphics.LEFT);

            g.drawString("GP", 84, columny, Graphics.TOP | Graphics.LEFT);

            posStr = "Avg";

            // For example, if "Avg" is 18 pixels wide on a 176-pixel screen, Avg starts at 175 -
            // 18 = 157, its separator at 155, and Frm at 155 minus the width of "Frm" minus 1.
            xPos4 = xPos3 - this.app.smallFont.stringWidth(posStr);

            g.drawString(posStr, xPos4, columny, Graphics.TOP | Graphics.LEFT);

            xPos2 = xPos4 - 2;
        
            posStr = "|";
               
            g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

            xPos3 = xPos2 - this.app.smallFont.stringWidth("Frm") - 1;

            posStr = "Frm";

            g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

            xPos2 = xPos3 - 2;
        
            posStr = "|";
               
            g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

            // Goalkeepers get Gls and Con as the two group-specific columns.
            if (tabIndex == 0){

                xPos3 = xPos2 - this.app.smallFont.stringWidth("Gls") - 1;

                posStr = "Gls";

                g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                xPos2 = xPos3 - 3;
        
                posStr = "|";
               
                g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                xPos3 = xPos2 - this.app.smallFont.stringWidth("Con");

                posStr = "Con";

                g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                xPos2 = xPos3 - 3;
        
                posStr = "|";
               
                g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);
            
            }else if (tabIndex == 1){

                // The defender tab places its two labels with the same widths as the goalkeeper
                // tab, and its rows print goals and cleanSheets under them, as the goalkeeper rows
                // do.
                xPos3 = xPos2 - this.app.smallFont.stringWidth("Gls") - 1;

                posStr = "Gls";

                g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                xPos2 = xPos3 - 3;
        
                posStr = "|";
               
                g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);
        
                xPos3 = xPos2 - this.app.smallFont.stringWidth("Con");

                posStr = "LGT";

                g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                xPos2 = xPos3 - 3;
        
                posStr = "|";
               
                g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

            }else{

                // Tabs 2 and 3 share this branch: Ass, then Gls further left, the order the
                // midfielder and attacker rows repeat.
                xPos3 = xPos2 - this.app.smallFont.stringWidth("Ass") - 1;

                posStr = "Ass";

                g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                xPos2 = xPos3 - 3;
        
                posStr = "|";
               
                g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);
        
                xPos3 = xPos2 - this.app.smallFont.stringWidth("Gls") - 2;

                posStr = "Gls";

                g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                xPos2 = xPos3 - 3;
        
                posStr = "|";
               
                g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

            }

        }
        
        // The quad moves below the column strip. y 44 to 58 is the first row's band, and each
        // drawn row shifts it another 14.
        this.polyY[0] = this.polyY[0] + 14;
        this.polyY[1] = this.polyY[1] + 14;
        this.polyY[2] = this.polyY[2] + 14;
        this.polyY[3] = this.polyY[3] + 14;
        
        // Row text starts at y 46, two pixels below its band's top edge, matching the 32-on-30
        // offset of the header strip.
        columny = 46;        
        g.setColor(0,0,0);
        str2 = "";
	// shaded alternates per drawn row, not per array slot, so the stripes stay regular although
	// players of other groups are skipped.
	shaded = false;
        // In the main view the local named ability is loaded with marketValue and value with
        // ability; each keeps its column placement below.
        int ability = 0;
        int value = 0;
        int goalscount = 0;
        int assistCount = 0;
        int cleanSheets = 0;
        String rowStr = "";

        // One pass over the whole squad. A player is drawn only if the first two letters of
        // positions match the tab, so a prefix outside the listed ones appears on no tab.
        // positions needs at least two characters for substring(0, 2) not to throw.
        for (int i = 0; i < slotCount; i++){

            // The first two letters decide the group; for example, a positions string beginning
            // "CB" puts the player on the defenders tab.
            str = this.app.gameData.midlet.game.clubs[teamIndex].players[i].positions.substring(0, 2);

            if (tabIndex == 0){

                // The goalkeeper tab shows a player only when positions starts with "GK".
                if (str.compareTo("GK") == 0){
                    
                    // Second row of each pair: the highlight fill if selected, else the alternate
                    // stripe fill.
                    if (shaded){
                        
                        // On tab 0 the cursor maps straight to the array index, so cursorRow 0
                        // matches players[0]. This lines up only when the goalkeepers occupy the
                        // first slots of the array.
                        if ((rowSelected == true) && (i == (cursorRow))){

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x50FF6600);
                            // Recording the full-array index here is what lets Left, Right and
                            // select act on the highlighted player.
                            this.selectedRow = i;

                        }else{

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x7599FF99);

                        }
                            
                        shaded = false;
                        
                    }else{

                        // First row of each pair: same selection test, with the other stripe fill
                        // as the default.
                        if ((rowSelected == true) && (i == (cursorRow))){
                            
                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x50FF6600);
                            this.selectedRow = i;

                        }else{

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x506699FF);

                        }                    

                        shaded = true;
                        
                    }                        
                
                    // Separators and the Sel and Inf values are drawn after the fill so they sit
                    // on top; they appear in both views.
                    g.drawString("|", this.getWidth() / 3 - 26, columny, Graphics.TOP | Graphics.LEFT);

                    g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth("Abl") - 66, columny, Graphics.TOP | Graphics.LEFT);

                    xPos2 = this.getWidth() / 3 - 41;

                    posStr = "|";

                    g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                    xPos3 = this.getWidth() / 3 - 39;

                    // The Inf column shows the player's conditionLabel as is.
                    posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].conditionLabel;

                    g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                    // The Sel column shows the label of the slot the player currently fills.
                    posStr = this.getPositionLabel(i);

                    g.drawString(posStr, 1, columny, Graphics.TOP | Graphics.LEFT);

                    // Main view: name, full positions string, value in millions, then ability
                    // right-aligned.
                    if (mainView){

                        String firstName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].firstName;
                        String lastName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].surname;

                        // fitName gets 63 here and 49 in the stat view, where the separator at x
                        // 82 leaves the name column narrower.
                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].fitName(firstName, lastName, 63);
        
                        g.drawString(posStr, this.getWidth() / 3 - 24, columny, Graphics.TOP | Graphics.LEFT);                

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].positions;

                        g.drawString(posStr, this.getWidth() - this.app.smallFont.stringWidth("Abl") - 64, columny, Graphics.TOP | Graphics.LEFT);

                        g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth("Abl") - 32, columny, Graphics.TOP | Graphics.LEFT);

                        g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth("Abl") - 2, columny, Graphics.TOP | Graphics.LEFT);

                        // The local ability receives marketValue, and formatMillions turns it into
                        // the Value column text.
                        ability = this.app.gameData.midlet.game.clubs[teamIndex].players[i].marketValue;

                        rowStr = "";
        
                        rowStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].formatMillions(ability);

                        g.drawString(rowStr, this.getWidth() - this.app.smallFont.stringWidth("Abl") - 30, columny, Graphics.TOP | Graphics.LEFT);

                        // The local value receives the ability rating, right-aligned by its own
                        // width; "87" ends 2 pixels short of the right edge.
                        value = this.app.gameData.midlet.game.clubs[teamIndex].players[i].ability;

                        rowStr = "";
        
                        rowStr += value;
        
                        g.drawString(rowStr, this.getWidth() - this.app.smallFont.stringWidth(rowStr) - 2, columny, Graphics.TOP | Graphics.LEFT);  

                    }else{

                        // Stat view: the same right-to-left packing as the header, so each number
                        // lands under its label.
                        String firstName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].firstName;
                        String lastName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].surname;

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].fitName(firstName, lastName, 49);
        
                        g.drawString(posStr, this.getWidth() / 3 - 24, columny, Graphics.TOP | Graphics.LEFT);

                        g.drawString("|", 82, columny, Graphics.TOP | Graphics.LEFT);

                        rowStr = "";
                            
                        // matchesPlayed goes under GP at the fixed x 84.
                        rowStr += String.valueOf(this.app.gameData.midlet.game.clubs[teamIndex].players[i].matchesPlayed);
        
                        g.drawString(rowStr, 84, columny, Graphics.TOP | Graphics.LEFT);

                        posStr = "Avg";

                        // The rating starts at the same x as the Avg header: right edge minus 1
                        // minus the width of "Avg".
                        xPos4 = this.getWidth() - 1 - this.app.smallFont.stringWidth(posStr);                   

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].formatAverageRating();

                        g.drawString(posStr, xPos4, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos4 - 2;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                        xPos3 = xPos2 - this.app.smallFont.stringWidth("Frm") - 1;

                        posStr = "Frm";

                        // The x was taken from the width of "Frm", so the form text starts where
                        // its header does, whatever its own width.
                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].getFormText();

                        g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos3 - 2;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                        xPos3 = xPos2 - this.app.smallFont.stringWidth("Gls") - 1;

                        // Goals are drawn one pixel left of where the Gls header starts.
                        goalscount = this.app.gameData.midlet.game.clubs[teamIndex].players[i].goals;

                        rowStr = "";
        
                        rowStr += goalscount;
        
                        g.drawString(rowStr, xPos3 - 1, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos3 - 3;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                        // cleanSheets fills the Con column for goalkeepers.
                        cleanSheets = this.app.gameData.midlet.game.clubs[teamIndex].players[i].cleanSheets;

                        xPos3 = xPos2 - this.app.smallFont.stringWidth("Con");

                        rowStr = "";
        
                        rowStr += cleanSheets;
        
                        g.drawString(rowStr, xPos3 - 1, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos3 - 3;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                    }

                    // Text position and band advance together by 14 pixels per drawn row.
                    columny = columny + 14;
                    
                    this.polyY[0] = this.polyY[0] + 14;
                    this.polyY[1] = this.polyY[1] + 14;
                    this.polyY[2] = this.polyY[2] + 14;
                    this.polyY[3] = this.polyY[3] + 14;
                            
                    // Counted only on the first paint after a reset or tab change; three
                    // goalkeepers take rowCount from -1 to 2.
                    if (recountRows)
                        rowCount = rowCount + 1;
                    
                }
                
            }else if (tabIndex == 1){

                // Defenders: prefixes LB, RB and CB.
                if ((str.compareTo("LB") == 0) ||
                    (str.compareTo("RB") == 0) ||
                    (str.compareTo("CB") == 0)){

                    if (shaded){

                        // Tab rows are offset by the goalkeeper count, so with 3 goalkeepers
                        // cursorRow 0 matches players[3]. This assumes defenders directly follow
                        // the goalkeepers in the array.
                        if ((rowSelected == true) && (i == (cursorRow) + gks)){

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x50FF6600);
                            this.selectedRow = i;
                            
                        }else{

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x7599FF99);

                        }
                            
                        shaded = false;
                        
                    }else{

                        if ((rowSelected == true) && (i == (cursorRow) + gks)){

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x50FF6600);
                            this.selectedRow = i;
                            
                        }else{

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x506699FF);


                        }

                        shaded = true;

                    }                        
                
                    // From here the row layout repeats the goalkeeper tab: separators, Inf, Sel,
                    // then the view-specific columns.
                    g.drawString("|", this.getWidth() / 3 - 26, columny, Graphics.TOP | Graphics.LEFT);

                    g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth("Abl") - 66, columny, Graphics.TOP | Graphics.LEFT);

                    xPos2 = this.getWidth() / 3 - 41;

                    posStr = "|";

                    g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                    xPos3 = this.getWidth() / 3 - 39;

                    posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].conditionLabel;

                    g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                    posStr = this.getPositionLabel(i);

                    g.drawString(posStr, 1, columny, Graphics.TOP | Graphics.LEFT);

                    if (mainView){

                        String firstName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].firstName;
                        String lastName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].surname;

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].fitName(firstName, lastName, 63);
        
                        g.drawString(posStr, this.getWidth() / 3 - 24, columny, Graphics.TOP | Graphics.LEFT);                

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].positions;

                        g.drawString(posStr, this.getWidth() - this.app.smallFont.stringWidth("Abl") - 64, columny, Graphics.TOP | Graphics.LEFT);

                        g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth("Abl") - 32, columny, Graphics.TOP | Graphics.LEFT);

                        g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth("Abl") - 2, columny, Graphics.TOP | Graphics.LEFT);

                        ability = this.app.gameData.midlet.game.clubs[teamIndex].players[i].marketValue;

                        rowStr = "";
        
                        rowStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].formatMillions(ability);

                        g.drawString(rowStr, this.getWidth() - this.app.smallFont.stringWidth("Abl") - 30, columny, Graphics.TOP | Graphics.LEFT);

                        value = this.app.gameData.midlet.game.clubs[teamIndex].players[i].ability;

                        rowStr = "";
        
                        rowStr += value;
        
                        g.drawString(rowStr, this.getWidth() - this.app.smallFont.stringWidth(rowStr) - 2, columny, Graphics.TOP | Graphics.LEFT);

                    }else{

                        String firstName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].firstName;
                        String lastName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].surname;

                        // In the stat view, defenders print goals and then cleanSheets, the same
                        // pair of values as goalkeepers.
                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].fitName(firstName, lastName, 49);
        
                        g.drawString(posStr, this.getWidth() / 3 - 24, columny, Graphics.TOP | Graphics.LEFT);

                        g.drawString("|", 82, columny, Graphics.TOP | Graphics.LEFT);

                        rowStr = "";
                            
                        rowStr += String.valueOf(this.app.gameData.midlet.game.clubs[teamIndex].players[i].matchesPlayed);
        
                        g.drawString(rowStr, 84, columny, Graphics.TOP | Graphics.LEFT);

                        posStr = "Avg";

                        xPos4 = this.getWidth() - 1 - this.app.smallFont.stringWidth(posStr);                   

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].formatAverageRating();

                        g.drawString(posStr, xPos4, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos4 - 2;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                        xPos3 = xPos2 - this.app.smallFont.stringWidth("Frm") - 1;

                        posStr = "Frm";

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].getFormText();

                        g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos3 - 2;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                        xPos3 = xPos2 - this.app.smallFont.stringWidth("Gls") - 1;

                        goalscount = this.app.gameData.midlet.game.clubs[teamIndex].players[i].goals;

                        rowStr = "";
        
                        rowStr += goalscount;
        
                        g.drawString(rowStr, xPos3 - 1, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos3 - 3;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                        cleanSheets = this.app.gameData.midlet.game.clubs[teamIndex].players[i].cleanSheets;

                        xPos3 = xPos2 - this.app.smallFont.stringWidth("Con");

                        rowStr = "";
        
                        rowStr += cleanSheets;

                        g.drawString(rowStr, xPos3 - 1, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos3 - 3;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                    }

                    // Same 14-pixel step for text and band as on the other tabs.
                    columny = columny + 14;
                    
                    this.polyY[0] = this.polyY[0] + 14;
                    this.polyY[1] = this.polyY[1] + 14;
                    this.polyY[2] = this.polyY[2] + 14;
                    this.polyY[3] = this.polyY[3] + 14;
                            
                    // Incremented only while recountRows is set, so repeat paints of this tab do
                    // not inflate the count.
                    if (recountRows)
                        rowCount = rowCount + 1;
                    
                }
                
            }else if (tabIndex == 2){

                // Midfielders: prefixes LM, RM and CM.
                if ((str.compareTo("LM") == 0) || (str.compareTo("RM") == 0) || (str.compareTo("CM") == 0)){

                    if (shaded){

                        // The offset is gks + defs: 3 goalkeepers and 6 defenders put cursorRow 0
                        // at players[9].
                        if ((rowSelected == true) && (i == (cursorRow) + gks + defs)){

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x50FF6600);
                            this.selectedRow = i;
                            
                        }else{

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x7599FF99);

                        }
                            
                        shaded = false;
                        
                    }else{

                        if ((rowSelected == true) && (i == (cursorRow) + gks + defs)){

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x50FF6600);
                            this.selectedRow = i;
                            
                        }else{

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x506699FF);


                        }

                        shaded = true;

                    }                        
                
                    g.drawString("|", this.getWidth() / 3 - 26, columny, Graphics.TOP | Graphics.LEFT);

                    g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth("Abl") - 66, columny, Graphics.TOP | Graphics.LEFT);

                    xPos2 = this.getWidth() / 3 - 41;

                    posStr = "|";

                    g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                    xPos3 = this.getWidth() / 3 - 39;

                    posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].conditionLabel;

                    g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                    posStr = this.getPositionLabel(i);

                    g.drawString(posStr, 1, columny, Graphics.TOP | Graphics.LEFT);

                    if (mainView){

                        String firstName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].firstName;
                        String lastName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].surname;

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].fitName(firstName, lastName, 63);
        
                        g.drawString(posStr, this.getWidth() / 3 - 24, columny, Graphics.TOP | Graphics.LEFT);                

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].positions;

                        g.drawString(posStr, this.getWidth() - this.app.smallFont.stringWidth("Abl") - 64, columny, Graphics.TOP | Graphics.LEFT);

                        g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth("Abl") - 32, columny, Graphics.TOP | Graphics.LEFT);

                        g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth("Abl") - 2, columny, Graphics.TOP | Graphics.LEFT);

                        ability = this.app.gameData.midlet.game.clubs[teamIndex].players[i].marketValue;

                        rowStr = "";
        
                        rowStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].formatMillions(ability);

                        g.drawString(rowStr, this.getWidth() - this.app.smallFont.stringWidth("Abl") - 30, columny, Graphics.TOP | Graphics.LEFT);

                        value = this.app.gameData.midlet.game.clubs[teamIndex].players[i].ability;

                        rowStr = "";
        
                        rowStr += value;
        
                        g.drawString(rowStr, this.getWidth() - this.app.smallFont.stringWidth(rowStr) - 2, columny, Graphics.TOP | Graphics.LEFT);  

                    }else{

                        String firstName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].firstName;
                        String lastName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].surname;

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].fitName(firstName, lastName, 49);
        
                        g.drawString(posStr, this.getWidth() / 3 - 24, columny, Graphics.TOP | Graphics.LEFT);

                        g.drawString("|", 82, columny, Graphics.TOP | Graphics.LEFT);

                        rowStr = "";
                            
                        rowStr += String.valueOf(this.app.gameData.midlet.game.clubs[teamIndex].players[i].matchesPlayed);

                        g.drawString(rowStr, 84, columny, Graphics.TOP | Graphics.LEFT);

                        posStr = "Avg";

                        xPos4 = this.getWidth() - 1 - this.app.smallFont.stringWidth(posStr);                   

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].formatAverageRating();

                        g.drawString(posStr, xPos4, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos4 - 2;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                        xPos3 = xPos2 - this.app.smallFont.stringWidth("Frm") - 1;

                        posStr = "Frm";

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].getFormText();

                        g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos3 - 2;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                        // Midfielders show assists and goals in place of goals and clean sheets.
                        xPos3 = xPos2 - this.app.smallFont.stringWidth("Ass") - 1;

                        assistCount = this.app.gameData.midlet.game.clubs[teamIndex].players[i].assists;

                        rowStr = "";
        
                        rowStr += assistCount;

                        g.drawString(rowStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos3 - 3;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                        // A gap of 2 plus a 3-pixel separator, matching the spacing used for the
                        // header labels.
                        xPos3 = xPos2 - this.app.smallFont.stringWidth("Gls") - 2;

                        goalscount = this.app.gameData.midlet.game.clubs[teamIndex].players[i].goals;

                        rowStr = "";
        
                        rowStr += goalscount;

                        g.drawString(rowStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos3 - 3;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                    }

                    columny = columny + 14;
                    
                    this.polyY[0] = this.polyY[0] + 14;
                    this.polyY[1] = this.polyY[1] + 14;
                    this.polyY[2] = this.polyY[2] + 14;
                    this.polyY[3] = this.polyY[3] + 14;
                            
                    if (recountRows)
                        rowCount = rowCount + 1;
                    
                }
                
            }else if (tabIndex == 3){

                // Attackers: only the CF prefix.
                if (str.compareTo("CF") == 0){

                    if (shaded){

                        // The offset covers all three earlier groups: 3 + 6 + 7 puts cursorRow 0
                        // at players[16].
                        if ((rowSelected == true) && (i == (cursorRow) + gks + defs + mids)){

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x50FF6600);
                            this.selectedRow = i;
                            
                        }else{

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x7599FF99);

                        }
                            
                        shaded = false;
                        
                    }else{

                        if ((rowSelected == true) && (i == (cursorRow) + gks + defs + mids)){

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x50FF6600);
                            this.selectedRow = i;
                            
                        }else{

                            dg.fillPolygon(this.polyX, 0, this.polyY, 0, this.polyX.length, 0x506699FF);


                        }

                        shaded = true;

                    }                        
                
                    g.drawString("|", this.getWidth() / 3 - 26, columny, Graphics.TOP | Graphics.LEFT);

                    g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth("Abl") - 66, columny, Graphics.TOP | Graphics.LEFT);

                    xPos2 = this.getWidth() / 3 - 41;

                    posStr = "|";

                    g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                    xPos3 = this.getWidth() / 3 - 39;

                    posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].conditionLabel;

                    g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                    posStr = this.getPositionLabel(i);

                    g.drawString(posStr, 1, columny, Graphics.TOP | Graphics.LEFT);

                    if (mainView){

                        String firstName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].firstName;
                        String lastName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].surname;

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].fitName(firstName, lastName, 63);
        
                        g.drawString(posStr, this.getWidth() / 3 - 24, columny, Graphics.TOP | Graphics.LEFT);                

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].positions;

                        g.drawString(posStr, this.getWidth() - this.app.smallFont.stringWidth("Abl") - 64, columny, Graphics.TOP | Graphics.LEFT);

                        g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth("Abl") - 32, columny, Graphics.TOP | Graphics.LEFT);

                        g.drawString("|", this.getWidth() - this.app.smallFont.stringWidth("Abl") - 2, columny, Graphics.TOP | Graphics.LEFT);

                        ability = this.app.gameData.midlet.game.clubs[teamIndex].players[i].marketValue;

                        rowStr = "";
        
                        rowStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].formatMillions(ability);

                        g.drawString(rowStr, this.getWidth() - this.app.smallFont.stringWidth("Abl") - 30, columny, Graphics.TOP | Graphics.LEFT);

                        value = this.app.gameData.midlet.game.clubs[teamIndex].players[i].ability;

                        rowStr = "";
        
                        rowStr += value;
        
                        g.drawString(rowStr, this.getWidth() - this.app.smallFont.stringWidth(rowStr) - 2, columny, Graphics.TOP | Graphics.LEFT);   

                    }else{

                        String firstName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].firstName;
                        String lastName = this.app.gameData.midlet.game.clubs[teamIndex].players[i].surname;

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].fitName(firstName, lastName, 49);
        
                        g.drawString(posStr, this.getWidth() / 3 - 24, columny, Graphics.TOP | Graphics.LEFT);

                        g.drawString("|", 82, columny, Graphics.TOP | Graphics.LEFT);

                        rowStr = "";
                            
                        rowStr += String.valueOf(this.app.gameData.midlet.game.clubs[teamIndex].players[i].matchesPlayed);

                        g.drawString(rowStr, 84, columny, Graphics.TOP | Graphics.LEFT);

                        posStr = "Avg";

                        xPos4 = this.getWidth() - 1 - this.app.smallFont.stringWidth(posStr);                   

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].formatAverageRating();

                        g.drawString(posStr, xPos4, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos4 - 2;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                        xPos3 = xPos2 - this.app.smallFont.stringWidth("Frm") - 1;

                        posStr = "Frm";

                        posStr = this.app.gameData.midlet.game.clubs[teamIndex].players[i].getFormText();

                        g.drawString(posStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos3 - 2;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                        // Attackers use the same assists-then-goals pair as midfielders.
                        xPos3 = xPos2 - this.app.smallFont.stringWidth("Ass") - 1;

                        assistCount = this.app.gameData.midlet.game.clubs[teamIndex].players[i].assists;

                        rowStr = "";
        
                        rowStr += assistCount;

                        g.drawString(rowStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos3 - 3;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                        xPos3 = xPos2 - this.app.smallFont.stringWidth("Gls") - 2;

                        goalscount = this.app.gameData.midlet.game.clubs[teamIndex].players[i].goals;

                        rowStr = "";
        
                        rowStr += goalscount;

                        g.drawString(rowStr, xPos3, columny, Graphics.TOP | Graphics.LEFT);

                        xPos2 = xPos3 - 3;
        
                        posStr = "|";
               
                        g.drawString(posStr, xPos2, columny, Graphics.TOP | Graphics.LEFT);

                    }

                    columny = columny + 14;
                    
                    this.polyY[0] = this.polyY[0] + 14;
                    this.polyY[1] = this.polyY[1] + 14;
                    this.polyY[2] = this.polyY[2] + 14;
                    this.polyY[3] = this.polyY[3] + 14;
                            
                    if (recountRows)
                        rowCount = rowCount + 1;
                    
                }
                
            }
                
        }    

        // After one full pass rowCount is final for this tab until the next tab change or Back
        // reset.
        recountRows = false;

        // The caption under the button says what select will do: toggle the view while the button
        // has focus, or open the highlighted player's screen.
        if (onSwitchButton)            
            g.drawString("Switch View", this.getWidth() / 2 - this.app.smallFont.stringWidth("Switch View") / 2, this.getHeight() - this.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
        else
            g.drawString("<-View Profile->", this.getWidth() / 2 - this.app.smallFont.stringWidth("<-View Profile->") / 2, this.getHeight() - this.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);

        // Tactics is placed flush against the right edge. Back uses a RIGHT anchor at x equal to
        // its own width, which puts it flush against the left edge.
        g.setFont(this.app.headingFont);
        g.setColor(0, 0, 0);
        g.drawString("Tactics", this.getWidth() - this.app.headingFont.stringWidth("Tactics"), this.getHeight() - this.app.headingFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
        g.drawString("Back", this.app.headingFont.stringWidth("Back"), this.getHeight() - this.app.headingFont.getHeight() + 3, Graphics.TOP | Graphics.RIGHT);

    }

    /**
     * Returns a player's slot label: the player's selectedSlot indexes the club's slotLabels
     * array, so it must be a valid index there.
     */
    public String getPositionLabel(int row){

        int slotIndex = this.app.gameData.midlet.game.clubs[teamIndex].players[row].selectedSlot;

        String slotStr = this.app.gameData.midlet.game.clubs[teamIndex].slotLabels[slotIndex];

        return slotStr;

    }

    /**
     * Handles soft keys, arrows and select. The arrows depend on focus: with the button focused,
     * Left and Right change tab; with a row focused, they act on selectedRow, the player paint
     * last highlighted.
     */
    public void keyPressed(int keyCode) {      

        switch (keyCode) {

            case FullCanvas.KEY_SOFTKEY2: 

                // Slot assignments are refreshed before the club is handed to the formation
                // screen, so it opens with current slots.
                this.app.gameData.midlet.game.clubs[teamIndex].refreshSlotAssignments();
                
                // Selector 0, 1 or 2 maps straight to the formation screen's mode; any other value
                // keeps its previous mode, but the screen is still shown.
                if (playerCount == 0)                    
                    this.profileScreen.mode = 0;
                else if (playerCount == 1)
                    this.profileScreen.mode = 1;
                else if (playerCount == 2)
                    this.profileScreen.mode = 2;
                
                this.profileScreen.teamIndex = this.teamIndex;

                // Nothing on this path resets this canvas, so cursor, tab and view are as left
                // when it is shown again.
                this.app.display.setCurrent(this.profileScreen);
                
                break;

            case FullCanvas.KEY_SOFTKEY1: 

                // Back only flags the reset; the actual clearing happens in the next paint.
                resetPending = true;
                
                // The selector picks the return screen: the app itself, the league screen or the
                // stats screen. Other values leave this canvas on display.
                if (playerCount == 0)
                    this.app.display.setCurrent(this.app);
                else if (playerCount == 1)
                    this.app.display.setCurrent(this.app.statsScreen.leagueScreen);
                else if (playerCount == 2)
                    this.app.display.setCurrent(this.app.statsScreen.statsScreen);

                break; 
                
            case FullCanvas.KEY_SOFTKEY3: 

                // With a row focused, select opens the player list screen for the highlighted
                // player.
                if (onSwitchButton == false){
                
                    // Selector 2 maps to list mode 3, while 0 and 1 map to themselves.
                    if (playerCount == 0)
                        this.listScreen.mode = 0;
                    else if (playerCount == 1)
                        this.listScreen.mode = 1;
                    else if (playerCount == 2)
                        this.listScreen.mode = 3;

                    this.listScreen.playerIndex = this.teamIndex;
                    // baseIndex gets the full-array index recorded by paint, not the per-tab
                    // cursorRow.
                    this.listScreen.baseIndex = this.selectedRow;
                    this.app.display.setCurrent(this.listScreen);
                    
                }else{
                
                    // With the button focused, select toggles the view and repaints; headers and
                    // row contents both follow mainView.
                    if (mainView){
                        
                        mainView = false;                        
                        this.repaint();
                        
                    }else{
                        
                        mainView = true;                                                
                        this.repaint();
                        
                    }

                }

                break; 

            // On the button, Right moves to the next tab. On a row, it changes the highlighted
            // player's slot or reserve state.
            case FullCanvas.KEY_RIGHT_ARROW:

                if (onSwitchButton){
                    
                    // Already on the last tab: the assignment keeps the value, so Right on the
                    // button does nothing there.
                    if (tabIndex == 3){

                        tabIndex = 3;

                    }else{

                        // Clears the cursor and count so the next paint recounts the new tab's
                        // rows; the view is kept across tab changes.
                        rowSelected = false;
                        recountRows = true;
                        onSwitchButton = true;
                        cursorRow = -1;
                        anchorRow = -1;
                        rowCount = -1;
                        tabIndex += 1;
                        this.repaint();
                                        
                    }
                    
                }else{
                
                    // Row actions apply only to the user's own club; for any other club, Right on
                    // a row changes nothing and does not repaint.
                    if (teamIndex == this.app.gameData.midlet.game.userClub){

                        // A player with sortKey -1 and no suspension games left is moved with
                        // toggleSlot, and Right passes false. Otherwise selectReserve runs, unless
                        // getStatus returns -1 or 16, in which case nothing changes.
                        if ((this.app.gameData.midlet.game.clubs[teamIndex].players[selectedRow].sortKey == -1) &&
                            (this.app.gameData.midlet.game.clubs[teamIndex].players[selectedRow].suspensionGames == 0)){

                            this.app.gameData.midlet.game.clubs[teamIndex].players[selectedRow].toggleSlot(false, this.app.gameData.midlet.game.clubs[teamIndex]);

                        }else if ((this.app.gameData.midlet.game.clubs[teamIndex].players[selectedRow].getStatus() != -1) &&
                            (this.app.gameData.midlet.game.clubs[teamIndex].players[selectedRow].getStatus() != 16)){

                            this.app.gameData.midlet.game.clubs[teamIndex].players[selectedRow].selectReserve(this.app.gameData.midlet.game.clubs[teamIndex]);

                        }
                        
                        // Repaint so the Sel column reflects the changed slot.
                        this.repaint();
                        
                    }
                    
                }

                break;

            // Mirror of Right: the previous tab when the button has focus (stopping at 0), or the
            // same player action with toggleSlot passed true.
            case FullCanvas.KEY_LEFT_ARROW:

                if (onSwitchButton){
                    
                    // Already on the first tab: tabIndex stays 0 and nothing is repainted.
                    if (tabIndex == 0){

                        tabIndex = 0;

                    }else{
                    
                        rowSelected = false;
                        recountRows = true;
                        onSwitchButton = true;
                        cursorRow = -1;
                        anchorRow = -1;
                        rowCount = -1;
                        tabIndex -= 1;
                        this.repaint();
                        
                    }

                }else{

                    // As with Right, only the user's own club can be changed here.
                    if (teamIndex == this.app.gameData.midlet.game.userClub){

                        if ((this.app.gameData.midlet.game.clubs[teamIndex].players[selectedRow].sortKey == -1) &&
                            (this.app.gameData.midlet.game.clubs[teamIndex].players[selectedRow].suspensionGames == 0)){

                            // Left passes true where Right passes false; the selectReserve branch
                            // and its status test are identical.
                            this.app.gameData.midlet.game.clubs[teamIndex].players[selectedRow].toggleSlot(true, this.app.gameData.midlet.game.clubs[teamIndex]);

                        }else if ((this.app.gameData.midlet.game.clubs[teamIndex].players[selectedRow].getStatus() != -1) &&
                            (this.app.gameData.midlet.game.clubs[teamIndex].players[selectedRow].getStatus() != 16)){

                            this.app.gameData.midlet.game.clubs[teamIndex].players[selectedRow].selectReserve(this.app.gameData.midlet.game.clubs[teamIndex]);

                        }
                        
                        this.repaint();
                        
                    }
                    
                }
                
                break;

            // Moves the cursor down through the rows and wraps back to the button after the last
            // one. With rowCount 2 it goes -1, 0, 1, 2, then back to -1 with the button focused.
            case FullCanvas.KEY_DOWN_ARROW:

                // Turns on highlighting; only from now on does paint write selectedRow.
                rowSelected = true;

                // Leaving the button; if the tab is empty, the next test hands focus straight
                // back.
                if (cursorRow == -1)
                    onSwitchButton = false;
                
                // On an empty tab cursorRow and rowCount are both -1, so focus returns to the
                // button at once.
                if (cursorRow == rowCount){
                    
                    onSwitchButton = true;
                    cursorRow = -1;
                    this.repaint();
                    
                }else{
                    
                    cursorRow++;
                    this.repaint();
                    
                }
                
                break;

            // Moves the cursor up and wraps: from the button to the last row, and from row 0 back
            // to the button.
            case FullCanvas.KEY_UP_ARROW:

                rowSelected = true;
                
                if (cursorRow == -1){

                    cursorRow = rowCount;
                    // Focus stays on the button when the tab has no rows, since rowCount and so
                    // cursorRow are then -1.
                    onSwitchButton = (rowCount == -1);
                    this.repaint();
                    
                }else if (cursorRow == 0){
                
                    onSwitchButton = true;
                    cursorRow = -1;
                    this.repaint();
                    
                }else{
                    
                    // Any row above 0 keeps row focus and steps up by one.
                    onSwitchButton = false;
                    cursorRow--;
                    this.repaint();
                    
                }                
                
                break;

            default:
                break;
                
        }
            
    }
    
}
