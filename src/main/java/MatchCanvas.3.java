import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Match screen with three views picked by menuIndex2: 0 is the pitch, 1 is the two event columns
 * and 2 is the statistics bars. Every view shares the team header, the commentary ticker, the
 * status bar and the soft-key labels.
 */
public class MatchCanvas extends FullCanvas{
	
    boolean active = true;
	
    Image pitchImage;
    Graphics g;
    int frame = 0;
    
    int currentPlayer = 0;
    
    public FootballCanvas game; // Shortcut back to main canvas         
    int[] x, y; // Coordinates for polygon drawing
    int centreX, centreY; // Centre of the status bar text
    public int homeTeam, awayTeam; // Club indices of the home and away teams in the match
           
    int menuIndex2; // Index for drawing correct match info to screen
    
    boolean halfTime;
    String statusText; // Title shown in the status bar at the bottom of the screen
    boolean exiting; // Walking to the tunnel
    boolean halfTime2; // Half time - changes buttons
    boolean hasWinner; // Match has finished - changes buttons
    public boolean gameOver; // A tactical change is pending
    public int actionBonus;
    public boolean extended, finished; // extended: away team is shown in its alternate colour; finished: choose lastWinner again
    public int lastWinner; // Random choice (0 or 1) of the away team's header colour
    int ballTeam;
    public Lineup playerSlots[][]; // 2 x 11 array for players on field
    public int yellowCards[][]; // Double dimension array to record yellow cards for players 2 x 11 
    public int goals[]; // goals[0] = home team, goals[1] = away team         
    public int goalDifference;
    Random random; // Use for generating random numbers 
    String commentary; // Commentary text shown above the match notes   
    public int minute; // Current minute of match
    public boolean firstHalf;
    int attendance[]; // Index 10 is shown as the attendance in the second half
    int ambientLevel; // Fan happiness in percent
     
    /* These represent home/away stats for fouls and shots */
    int homeFouls, awayFouls;
    int homeShotsOnTarget, awayShotsOnTarget; // Home/away shots on target
    int homeShotsOffTarget, awayShotsOffTarget; // Home/away shots off target
    String homeEvents, awayEvents; // Working copies of the event logs while drawing
    String homeEventLog; // Represents home events!
    String awayEventLog; // Represents away events!
    String halfTimeScore; // Result at half time can be re-displayed
    
    /**
     * Draws the current view first and then the shared overlays on top of it, so the order of the
     * steps below is the layering order on screen.
     */
    public void paint(Graphics graphics)
    {
        g = graphics;
        
        DirectGraphics dg = DirectUtils.getDirectGraphics(g); // get DirectGraphics
        
        if(menuIndex2 == 0) {
        	
        	// An exception from the pitch view is only printed, so the header, ticker and status
        	// bar are still drawn on this frame.
        	try {
        	    paintMatchView(g);
        	} catch(Exception e) {
        	    e.printStackTrace();
        	}
        	// Set after the pitch view has been painted but before the status bar is drawn later
        	// in this method, so the new title shows on this same frame.
        	statusText = "Main Match View";
        	 
        } else {
            // Clears a fixed 176x208 area starting at the clip origin, then draws the background
            // image at 0,0.
            g.setColor(255,255,255);
            g.fillRect(g.getClipX(),g.getClipY(),176,208);
            dg.drawImage(game.footballImage,0,0,g.TOP | g.LEFT, 0);
        }
                
          // Draw little ticker above match notes
          x[0] = 7;
          x[1] = getWidth()-7;
          x[2] = getWidth()-7; 
          x[3] = 7;            
          y[0] = 35;
          y[1] = 35;
          y[2] = 76;
          y[3] = 76;
          
          // The ticker box spans y 35 to 76, and the commentary lines at the end of this method
          // are drawn into it starting at y 37.
          dg.fillPolygon(x, 0, y, 0, x.length, 0xffd1ffd0);
          dg.drawPolygon(x, 0, y, 0, x.length, 0xff000000);
                 
        /* Draw team names and change color if teams the same color */
        int homeT = 0, awayT = 0;
        homeT = game.gameData.seasonData.league.userClub;
        
        // Get colour for home team print
        int col = game.gameData.seasonData.league.clubs[homeTeam].primaryColor;
                    
        x[0] = 0;
        x[1] = getWidth()/2-14;
        x[2] = getWidth()/2-14;
        x[3] = 0;
        y[0] = 0;
        y[1] = 0;
        y[2] = 21;
        y[3] = 21;        
                    
        // The home half of the header always uses the home club's primary colour, and col is used
        // again below for every home statistics bar.
        dg.fillPolygon(x, 0, y, 0, x.length, col);
        
        int awayCol = game.gameData.seasonData.league.clubs[awayTeam].primaryColor;
                    
        x[0] = getWidth()/2 + 14;
        x[1] = getWidth();
        x[2] = getWidth();
        x[3] = getWidth()/2 + 14;
                    
        // The away side may never share the home colour. On a clash the alternate colour is used,
        // and extended makes the away name use altTextColor further down.
        if(awayCol == col) {
            // Same primary colours, so use the away team's alternate colour
            awayCol = game.gameData.seasonData.league.clubs[awayTeam].altColor;
            dg.fillPolygon(x, 0, y, 0, x.length, awayCol);
            extended = true;
        } else {
            // finished asks for one new random pick. Clearing it at once keeps lastWinner, and so
            // the away colour, the same on later repaints.
            if(finished) {
                // nextInt() % 2 gives -1, 0 or 1, and Math.abs turns that into 0 or 1.
                lastWinner = Math.abs(random.nextInt() % 2);
                finished = false;
            }
            
            if(lastWinner == 0)
            {
                dg.fillPolygon(x, 0, y, 0, x.length, awayCol);
            }
            else 
            {
                // Use the alternate colour unless it clashes with the home team
                awayCol = game.gameData.seasonData.league.clubs[awayTeam].altColor;
                // The alternate colour is still checked against the home colour. On a clash the
                // away side falls back to its primary colour and extended is left unchanged.
                if(awayCol == col) 
                {
                    awayCol = game.gameData.seasonData.league.clubs[awayTeam].primaryColor;
                    dg.fillPolygon(x, 0, y, 0, x.length, awayCol);
                }
                else 
                {
                    dg.fillPolygon(x, 0, y, 0, x.length, awayCol);
                    extended = true;
                }               
            }    
        }
        
        // Draw events and stats (if desired)
        if(menuIndex2 == 1) 
        {
            statusText = "Match Events";
            
            // Show match events
            g.setFont(game.smallFont);
          
            int homeX = 2;
            int homeY = 79;
            int mins = -1, temp = 0, startIndex = 0, endIndex;
            String col2 = "", left;
            boolean fin, loop = true;
            
            // Both logs are parsed on copies, so homeEventLog and awayEventLog keep their contents
            // across repaints.
            homeEvents = homeEventLog;
            awayEvents = awayEventLog;
            
            // With both logs empty only the filler line is drawn. If just one log is empty, its
            // column is left blank.
            if(homeEvents.length() == 0 && awayEvents.length() == 0) {
                g.setColor(0,0,0);
                String filler = "No major match events as of yet...";
                g.drawString(filler, getWidth()/2 - game.smallFont.stringWidth(filler)/2, homeY + 15, g.TOP | g.LEFT);
            }else {                        
                g.setColor(0xff000000);
                // This divider between the home and away columns ends at y 177, the last possible
                // row.
                g.drawLine(getWidth()/2,homeY,getWidth()/2,177);
                
                if(homeEvents.length() == 0) fin = false;
                else do {
                                
                    // Each event starts with a 2-character colour code
                    col2 = homeEvents.substring(1,2);
                    // Log format, one entry after another: a 2-character prefix whose second
                    // character is the colour digit 1 to 4, the event text, '|', then a minute of
                    // 1 or 2 digits. After a minute is read, the following ',' becomes the first
                    // character of the next prefix. For example "x1Goal|23,2Card|5" gives "Goal"
                    // in black at 23 and "Card" in red at 5.
                    homeEvents = homeEvents.substring(2,homeEvents.length());
                    
                    if(col2.compareTo("1") == 0) g.setColor(0xff000000);
                    else if(col2.compareTo("2") == 0) g.setColor(0xffff0000);
                    else if(col2.compareTo("3") == 0) g.setColor(0xff927c8c);
                    else if(col2.compareTo("4") == 0) g.setColor(0xff3344ff);
                    else {
                        // Any other colour digit clears the copy and stops all further home rows
                        // for this frame.
                        homeEvents = "";
                        loop = false;
                    }
                    
                    if(loop == true) {
                        fin = false;
                        endIndex = 0;
                        // The event text runs up to the '|'
                        do {
                            // Each event text must be ended by '|'. This scan has no other stop,
                            // so substring would throw if the '|' were missing.
                            endIndex ++;
                            left = homeEvents.substring(endIndex - 1, endIndex);
                            if(left.compareTo("|") == 0) {
                                fin = true;
                            } 
                        } while (fin == false);
                              
                        left = homeEvents.substring(0,endIndex - 1);
                        
                        g.drawString(left, homeX, homeY + 1, g.TOP | g.LEFT);
                        // Drops the text and the '|', so the copy now starts at the minute digits.
                        homeEvents = homeEvents.substring(endIndex, homeEvents.length());
                        endIndex  = 0;
                        fin = false;
                        
                        // Minute of the event: 1 or 2 digits, ended by ',' or the end of the log
                        if(homeEvents.length() == 1) {
                            // A single character left can only be a one-digit minute at the very
                            // end of the log.
                            mins = Integer.parseInt(homeEvents);
                            homeEvents = "";
                        } else {
                            // Stops at the ',' after the minute, or at the end of the log.
                            // endIndex 2 means one digit plus ',', or two digits at the end;
                            // endIndex 3 means two digits plus ','.
                            do {
                                endIndex ++;
                                if(homeEvents.substring(endIndex - 1, endIndex).compareTo(",") == 0) fin = true;
                                else if(endIndex >= homeEvents.length()) fin = true;
                            } while(fin != true);
                            
                            // Two digits with nothing after them: this is the last entry, so the
                            // copy is emptied.
                            if(endIndex == 2 && endIndex >= homeEvents.length()) {
                                mins = Integer.parseInt(homeEvents.substring(0,2));
                                homeEvents = "";
                            } else if(endIndex == 2) {
                                                                                
                                // One digit followed by ','. Only the digit is removed, so the ','
                                // stays as the first prefix character of the next entry.
                                mins = Integer.parseInt(homeEvents.substring(0,1));
                                homeEvents = homeEvents.substring(1,homeEvents.length());
                                                                                
                            } else if(endIndex == 3) {
                                // Need to slice 2 characters (2-digit minutes)
                                mins = Integer.parseInt(homeEvents.substring(0,2));
                                // Two digits followed by ','. The ',' is kept for the next prefix
                                // in the same way.
                                homeEvents = homeEvents.substring(2,homeEvents.length());
                                           
                            }
                        }
                                
                        // A two-digit minute starts 6 pixels further left, so both widths end near
                        // the divider.
                        if(mins < 10) g.drawString("" + mins, getWidth()/2 - 6, homeY + 1, g.TOP | g.LEFT);
                        else g.drawString("" + mins, getWidth()/2 - 12, homeY + 1, g.TOP | g.LEFT);
                                        
                        // Rows are 12 pixels apart from y 79. The loop runs while more than 2
                        // characters are left, because a shorter tail cannot hold another prefix
                        // and text.
                        homeY += 12;
                    }} while(homeEvents.length() > 2);
                
                // Resets the parser state so the away column starts at the same top row, in the
                // right half of the screen.
                loop = true;
                homeY = 79;
                homeX = getWidth()/2 + 2;
                col2 = "";
                mins = 0;
                startIndex = 0;
                
                // The same format and rules as the home log. Only the x positions differ: text
                // starts at the centre plus 2, and minutes are placed against the right edge.
                if(awayEvents.length() == 0) fin = false;
                else do {
                                            
                    // Each event starts with a 2-character colour code
                    col2 = awayEvents.substring(1,2);
                    awayEvents = awayEvents.substring(2,awayEvents.length());
                    
                    if(col2.compareTo("1") == 0) g.setColor(0xff000000);
                    else if(col2.compareTo("2") == 0) g.setColor(0xffff0000);
                    else if(col2.compareTo("3") == 0) g.setColor(0xff927c8c);
                    else if(col2.compareTo("4") == 0) g.setColor(0xff3344ff);
                    else {
                        awayEvents = "";
                        loop = false;
                    }
                    
                    if(loop == true) {
                        fin = false;
                        endIndex = 0;
                        // The event text runs up to the '|'
                        do {
                            endIndex ++;
                            left = awayEvents.substring(endIndex - 1, endIndex);
                            if(left.compareTo("|") == 0) {
                                fin = true;
                            } 
                        } while (fin == false);
                              
                        left = awayEvents.substring(0,endIndex - 1);
                        
                        g.drawString(left, homeX, homeY + 1, g.TOP | g.LEFT);
                        awayEvents = awayEvents.substring(endIndex, awayEvents.length());
                        endIndex  = 0;
                        fin = false;
                        
                        // Minute of the event: 1 or 2 digits, ended by ',' or the end of the log
                        if(awayEvents.length() == 1) {
                            mins = Integer.parseInt(awayEvents);
                            awayEvents = "";
                        } else {
                            do {
                                endIndex ++;
                                if(awayEvents.substring(endIndex - 1, endIndex).compareTo(",") == 0) fin = true;
                                else if(endIndex >= awayEvents.length()) fin = true;
                            } while(fin != true);
                            
                            if(endIndex == 2 && endIndex >= awayEvents.length()) {
                                mins = Integer.parseInt(awayEvents.substring(0,2));
                                awayEvents = "";
                            } else if(endIndex == 2) {
                                                                                
                                mins = Integer.parseInt(awayEvents.substring(0,1));
                                awayEvents = awayEvents.substring(1,awayEvents.length());
                                                                                
                            } else if(endIndex == 3) {
                                // Need to slice 2 characters (2-digit minutes)
                                mins = Integer.parseInt(awayEvents.substring(0,2));
                                awayEvents = awayEvents.substring(2,awayEvents.length());
                                           
                            }
                        }
                                
                        if(mins < 10) g.drawString("" + mins, getWidth() - 6, homeY + 1, g.TOP | g.LEFT);
                        else g.drawString("" + mins, getWidth() - 12, homeY + 1, g.TOP | g.LEFT);
                                        
                        homeY += 12;
                    }} while(awayEvents.length() > 2);  
            }
        } else if(menuIndex2 == 2) {
            statusText = "Match Statistics";
            g.setFont(game.headingFont);
            
            // Show statistics - home bar on the left, away bar on the right
            int barLength = 24;                      
            // Each statistic is one 48-pixel bar split at barLength. The home part is drawn in col
            // and the away part in awayCol, with rows 12 pixels apart starting at y 79.
            int AX = 79;
            
            // Possession
            g.setColor(col);         
            // Possession is always drawn as an even 24/24 split with the label "50/50".
            g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
            g.setColor(0,0,0);
            // Labels end near the centre minus 11, just left of the bars. The width is measured
            // without the ':' and then 8 is added back.
            g.drawString("Possession%:", getWidth()/2 - (game.headingFont.stringWidth("Possession%") - 8), 80, g.TOP | g.LEFT);
            
            g.drawRect(getWidth()/2 + 11,AX,barLength,10);
            
            int awayLength = 48-barLength;
                    
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    
                    g.setFont(game.smallFont);
                    g.drawString("50/50",getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);
                   
                    AX += 12;
                    g.setFont(game.headingFont);
                    
                    // Shots on target
                    if(homeShotsOnTarget == awayShotsOnTarget) barLength = 24;
                    else if(homeShotsOnTarget == 0) barLength = 0;
                    else if(awayShotsOnTarget == 0) barLength = 48;
                    else barLength = scaleValue(homeShotsOnTarget,awayShotsOnTarget);
                                        
                    // Equal counts give 24, and a zero on either side gives 0 or 48. So scaleValue
                    // is only reached with two non-zero, unequal counts.
                    g.setColor(col);
            
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(0,0,0);
                    g.drawString("Shots on target:", getWidth()/2 - (game.headingFont.stringWidth("Shots on target") - 8), 92, g.TOP | g.LEFT);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    // The away part always fills what is left of the 48 pixels.
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString(homeShotsOnTarget + "/" + awayShotsOnTarget,getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    
                    g.setFont(game.headingFont);
                    AX += 12;
                    
                    // Shots off target
                    if(homeShotsOffTarget == awayShotsOffTarget) barLength = 24;
                    else if(homeShotsOffTarget == 0) barLength = 0;
                    else if(awayShotsOffTarget == 0) barLength = 48;
                    else barLength = scaleValue(homeShotsOffTarget,awayShotsOffTarget);
                                                        
                    g.setColor(col);
            
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(0,0,0);
                    g.drawString("Shots off target:", getWidth()/2 - (game.headingFont.stringWidth("Shots off target") - 8), 104, g.TOP | g.LEFT);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString(homeShotsOffTarget + "/" + awayShotsOffTarget,getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    g.setFont(game.headingFont);
               
                    AX += 12;
                    
                    // Fouls
                    if(homeFouls == awayFouls) barLength = 24;
                    else if(homeFouls == 0) barLength = 0;
                    else if(awayFouls == 0) barLength = 48;
                    else barLength = scaleValue(homeFouls,awayFouls);
                                        
                    g.setColor(col);
            
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(0,0,0);
                    g.drawString("Fouls:", getWidth()/2 - (game.headingFont.stringWidth("Fouls") - 8), 116, g.TOP | g.LEFT);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString(homeFouls + "/" + awayFouls,getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    g.setFont(game.headingFont);
               
                    AX += 12;
                   
                    // Yellow cards
                    int homeCards = 0, awayCards = 0;
                    
                    // Cards are read for the 11 slots of each side. Only the values 1 and 2 are
                    // added; other values count nothing.
                    for(int j = 0; j < 11; j++)
                    {
                        if(yellowCards[0][j] == 2) homeCards += 2;
                        else if(yellowCards[0][j] == 1) homeCards += 1;
                        
                        // Cards stored on the player in the slot are added on top of the
                        // yellowCards array for the same slot, so both sources count.
                        if(playerSlots[0][j].yellowCards == 2) homeCards += 2;
                        else if(playerSlots[0][j].yellowCards == 1) homeCards += 1;
                        
                        if(yellowCards[1][j] == 2) awayCards += 2;
                        else if(yellowCards[1][j] == 1) awayCards += 1;
                        
                        if(playerSlots[1][j].yellowCards == 2) awayCards += 2;
                        else if(playerSlots[1][j].yellowCards == 1) awayCards += 1;                                                
                    }
                    
                    if(homeCards == awayCards) barLength = 24;
                    else if(homeCards == 0) barLength = 0;
                    else if(awayCards == 0) barLength = 48;
                    else barLength = scaleValue(homeCards,awayCards);
                                        
                    g.setColor(col);
            
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(0xffe8cb00);
                    g.drawString("Yellow cards:", getWidth()/2 - (game.headingFont.stringWidth("Yellow cards") - 8), 128, g.TOP | g.LEFT);
            
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString(homeCards + "/" + awayCards,getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    g.setFont(game.headingFont);
                   
                    AX += 12;
                    
                    // Red cards
                    homeCards = 0; awayCards = 0;
                    
                    for(int j = 0; j < 11; j++)
                    {
                        // A player counts once however many red cards he has.
                        if(playerSlots[0][j].redCards > 0) homeCards += 1;
                        if(playerSlots[1][j].redCards > 0) awayCards += 1;
                    }
                    
                    if(homeCards == awayCards) barLength = 24;
                    else if(homeCards == 0) barLength = 0;
                    else if(awayCards == 0) barLength = 48;
                    else barLength = scaleValue(homeCards,awayCards);
                                                                                            
                    g.setColor(col);
           
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(255,0,0);
                    g.drawString("Red cards:", getWidth()/2 - (game.headingFont.stringWidth("Red cards") - 8), 140, g.TOP | g.LEFT);
            
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString(homeCards + "/" + awayCards,getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    g.setFont(game.headingFont);
               
                    AX += 12;
                                        
                    // Crowd mood
                    barLength = ambientLevel * 1000 / 100;
                    // Scales a 0 to 100 percentage onto the 48-pixel bar, truncating at each step.
                    // For example 75 gives 750, then 36000, then 36 pixels, and 33 gives 330,
                    // 15840 and 15 pixels.
                    barLength = barLength * 48;
                    barLength = barLength / 1000;
                    
                    g.setColor(col);
            
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(0xff6699ff);
                    g.drawString("Fan happiness%:", getWidth()/2 - (game.headingFont.stringWidth("Fan happiness%") - 8), 152, g.TOP | g.LEFT);
            
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString(ambientLevel + "/" + (100 - ambientLevel),getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    g.setFont(game.headingFont);
               
                    AX += 12;  
                    
                    // Manager anger
                    barLength = 24;
                
                    // Manager anger is always drawn as an even 24/24 split with the label "50/50".
                    g.setColor(col);
                   
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(0xff993333);
                    g.drawString("Manager anger%:", getWidth()/2 - (game.headingFont.stringWidth("Manager anger%") - 8), 164, g.TOP | g.LEFT);
               
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString("50/50",getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    
                } 
        
                g.setColor(24,69,135); // Outline colour for the arrows and the status bar
                
                // menuIndex2 runs from 0 to 2. The left arrow is hidden on the first view and the
                // right arrow on the last one.
                if(menuIndex2 != 0)
                {
                    // Left arrow for menu options
                    y[0] = getHeight()-21;
                    y[1] = getHeight()-21;
                    y[2] = getHeight()-21;
                    y[3] = getHeight()-28;
                    x[0] = 35;
                    x[1] = 20;
                    x[2] = 20;
                    x[3] = 35;
                    // Each arrow is filled as two flat triangles meeting at the tip 21 pixels
                    // above the bottom. The two lines after them draw the arrow outline.
                    dg.fillPolygon(x, 0, y, 0, x.length, 0xffc7d5f5);
            
                    x[0] = 35;
                    x[1] = 20;
                    x[2] = 20;
                    x[3] = 35;
                    y[0] = getHeight()-21;
                    y[1] = getHeight()-21;
                    y[2] = getHeight()-21;
                    y[3] = getHeight()-14;
                    dg.fillPolygon(x, 0, y, 0, x.length, 0xffc7d5f5);
            
                    g.drawLine(35,getHeight()-28,20,getHeight()-21);
                    g.drawLine(35,getHeight()-14,20,getHeight()-21); 
                    
                }
                
                if(menuIndex2 != 2)
                {
                    // Right arrow for menu options
                    x[0] = getWidth()-35;
                    x[1] = getWidth()-20;
                    x[2] = getWidth()-20;
                    x[3] = getWidth()-35;
                    y[0] = getHeight()-21;
                    y[1] = getHeight()-21;
                    y[2] = getHeight()-21;
                    y[3] = getHeight()-28;
                    dg.fillPolygon(x, 0, y, 0, x.length, 0xffc7d5f5);
            
                    x[0] = getWidth()-35;
                    x[1] = getWidth()-20;
                    x[2] = getWidth()-20;
                    x[3] = getWidth()-35;
                    y[0] = getHeight()-21;
                    y[1] = getHeight()-21;
                    y[2] = getHeight()-21;
                    y[3] = getHeight()-14;
                    dg.fillPolygon(x, 0, y, 0, x.length, 0xffc7d5f5);
                    
                    g.drawLine(getWidth()-35,getHeight()-28,getWidth()-20,getHeight()-21);
                    g.drawLine(getWidth()-35,getHeight()-14,getWidth()-20,getHeight()-21); 
                }                
                
                // The status bar sits between the arrows, from 35 pixels in on each side, and from
                // 28 to 14 pixels above the bottom.
                x[0] = 35;
                x[1] = getWidth()-35;
                x[2] = getWidth()-35;
                x[3] = 35;
                y[0] = getHeight()-28;
                y[1] = getHeight()-28;
                y[2] = getHeight()-14;
                y[3] = getHeight()-14;
                dg.fillPolygon(x, 0, y, 0, x.length, 0xffffc4a1);   
                               	                
                g.drawLine(35,getHeight()-28,getWidth()-35,getHeight()-28);
                g.drawLine(35,getHeight()-28,35,getHeight()-14);
                g.drawLine(getWidth()-35,getHeight()-28,getWidth()-35,getHeight()-14);
                g.drawLine(35,getHeight()-14,getWidth()-35,getHeight()-14);
                
                // Display status text
                g.setFont(game.smallFont);
                // centreX is set here and also used later for centring the commentary lines, so
                // this step has to come before the commentary.
                centreX = getWidth()/2;
                centreY = getHeight()-20;
                g.drawString(statusText,centreX - game.smallFont.stringWidth(statusText)/2,centreY - game.smallFont.getHeight()/2,g.TOP | g.LEFT);
        
                g.setFont(game.headingFont);
                g.setColor(0,0,0);
                // Draw buttons
                if(exiting) {
            
                    // Only one soft-key state is drawn, in this priority order: exiting, pending
                    // tactical change, half time, finished match, then the pre-match label.
                    g.setFont(game.smallFont);
                    g.drawString("Please Wait - Walking To Tunnel",game.smallFont.stringWidth("Please Wait - Walking To Tunnel"),getHeight()-game.smallFont.getHeight() + 3,g.TOP | g.RIGHT);
                } else if(gameOver) {
                    g.setFont(game.smallFont);
                    g.drawString("Please Wait - Tactical Change",game.smallFont.stringWidth("Please Wait - Tactical Change"),getHeight()-game.smallFont.getHeight() + 3,g.TOP | g.RIGHT);
                } else if(halfTime2) {
                    g.drawString("Go To Tunnel",getWidth()-game.headingFont.stringWidth("Go To Tunnel"),getHeight()-game.headingFont.getHeight() + 3,g.TOP | g.LEFT);
                    // With a RIGHT anchor at an x equal to the text width, the text starts at the
                    // left screen edge. Labels with a LEFT anchor at the width minus the text
                    // width end at the right edge.
                    g.drawString("Tactics",game.headingFont.stringWidth("Tactics"),getHeight()-game.headingFont.getHeight() + 3,g.TOP | g.RIGHT);
                } else if(hasWinner) {
                    g.drawString("Match Ratings",getWidth()-game.headingFont.stringWidth("Match Ratings"),getHeight()-game.headingFont.getHeight() + 3,g.TOP | g.LEFT);
                } else {
                    g.drawString("Start Match",game.headingFont.stringWidth("Start Match"),getHeight()-game.headingFont.getHeight() + 3,g.TOP | g.RIGHT);
                }
                      
                // The score box is the 28-pixel gap between the two team halves of the header.
                x[0] = getWidth()/2 - 14;
                x[1] = getWidth()/2 + 14;
                x[2] = getWidth()/2 + 14;
                x[3] = getWidth()/2 - 14;
                
                y[0] = 0;
                y[1] = 0;
                y[2] = 21;
                y[3] = 21;                      
                
                dg.fillPolygon(x, 0, y, 0, x.length, 0xffd1ffd0);
                
                // A white inset from y 5 to 17 behind the score digits.
                y[0] = 5;
                y[1] = 5;
                y[2] = 17;
                y[3] = 17;
                
                dg.fillPolygon(x, 0, y, 0, x.length, 0xffffffff);
                
                // White inner lines and black outer lines give the header halves and the score box
                // a bevelled border.
                g.setColor(255,255,255);
                g.drawLine(0,1,getWidth()/2-14,1);
                g.drawLine(getWidth()/2+13,1,getWidth(),1);
                
                g.drawLine(0,20,getWidth()/2-14,20);
                g.drawLine(getWidth()/2+13,20,getWidth(),20);
                
                g.drawLine(getWidth()/2-15,0,getWidth()/2-15,20);
                g.drawLine(getWidth()/2+14,0,getWidth()/2+14,20);
                
                g.setColor(0,0,0);
                g.drawLine(getWidth()/2+13,0,getWidth(),0);
                g.drawLine(0,0,getWidth()/2-14,0);
                
                g.drawLine(0,21,getWidth()/2-14,21);
                g.drawLine(getWidth()/2+13,21,getWidth(),21);
                
                g.drawLine(getWidth()/2-14,0,getWidth()/2-14,20);
                g.drawLine(getWidth()/2+13,0,getWidth()/2+13,20);
                
                String text = "Match Screen";
                String text2 = "";
                String text3 = "";
                                
                int tx;
                
                tx = game.gameData.seasonData.league.clubs[homeTeam].txtColor;

                g.setColor(tx);
                 
                g.setFont(game.smallFont);  
                
                // Draw names of teams
                text = game.gameData.seasonData.league.clubs[homeTeam].name;
                text2 = game.gameData.seasonData.league.clubs[awayTeam].name;
               
                // Team names are centred in their own header half, 7 pixels away from the score
                // box.
                g.drawString(text,getWidth()/4 - 7 - game.smallFont.stringWidth(text)/2,6,g.TOP | g.LEFT);
                
                // extended was set while choosing the away fill, so the away name uses the text
                // colour that matches that fill.
                if(extended) tx = game.gameData.seasonData.league.clubs[awayTeam].altTextColor;
                else tx = game.gameData.seasonData.league.clubs[awayTeam].txtColor;
                
                g.setColor(tx);
                g.drawString(text2,getWidth()/4 + 7 + getWidth()/2 - game.smallFont.stringWidth(text2)/2,6,g.TOP | g.LEFT);
                
                text = "" + goals[0];  
                
                g.setColor(0,0,0);
                
                // A two-digit home score is moved one more pixel left so it clears the '-'.
                if(goals[0] < 10) g.drawString(text,getWidth()/2 - (game.smallFont.stringWidth(text)/2 + 8),6,g.TOP | g.LEFT);
                else g.drawString(text,getWidth()/2 - (game.smallFont.stringWidth(text)/2 + 9),6,g.TOP | g.LEFT);
                
                text = "-";
                g.drawString(text,getWidth()/2 - game.smallFont.stringWidth(text)/2,6,g.TOP | g.LEFT);
                text = "" + goals[1];  

                if(goals[1] < 10) g.drawString(text,getWidth()/2 - (game.smallFont.stringWidth(text)/2 - 8),6,g.TOP | g.LEFT);
                else g.drawString(text,getWidth()/2 - (game.smallFont.stringWidth(text)/2 - 7),6,g.TOP | g.LEFT);
                
                g.setColor(0,0,0);
                
                // drawString takes by as x and bx as y, so the match time line starts at y 23.
                int by = 9;
                
                int bx = 23;
                
                g.setFont(game.headingFont);
                
                // Match time; in the second half also the half time score and the attendance
                if(firstHalf) {
                    String time = "First Half: " + minute + " mins";
                    g.drawString(time,by - 2,bx,g.TOP | g.LEFT);
                } else {
                    String time = "" + minute + "mins";
                    g.drawString("2nd:" + time,by - 7,bx,g.TOP | g.LEFT);
                    g.setFont(game.smallFont);
                    // The attendance shown is attendance[10], so the array needs at least 11
                    // entries whenever the second half is shown.
                    g.drawString(",  HT:" + halfTimeScore + ",  Att:" + game.formatMoney(attendance[10]),by - 7 + game.headingFont.stringWidth("2nd:" + time),bx,g.TOP | g.LEFT);
                }
                 
                // Draw latest commentary on-screen
                text2 = " ";
                // text2 starts as a one-character string so the first loop pass always goes into
                // the wrapping branch.
                text3 = "";
                // Lines step 12 pixels from y 37, inside the ticker box.
                int y2 = 37;
                
                g.setColor(0,0,0);
                
                g.setFont(game.smallFont);           
                
                int startPos = 0, endPos = 0, minutes = 0;
                int lent;                                
                
                text3 = commentary;
                
                // lent counts the commentary characters not yet drawn. It goes down by the length
                // of each drawn line.
                lent = text3.length();
                            
                int frag = 0;
                
                do {
                    
                    // Check to see if we have remaining commentary
                    if(text2.length() != 0) {
                        String remainder;
                        // Widths are measured with menuFont against 160 pixels, while the lines
                        // themselves are drawn with smallFont.
                        if(game.menuFont.stringWidth(text3) < 160) {
                            // The rest of the text fits on one line
                            text2 = text3;
                            // A remainder shorter than 2 characters marks the final line, so this
                            // text is drawn whole with no word trimming.
                            remainder = "|";
                        } else {
                            text2 = game.wrapText(text3, 160);
                            // If wrapText returns more characters than are left, nothing is taken
                            // from text3. A notice is posted to the user club's inbox and the
                            // marker goes through word trimming.
                            if(text2.length() <= lent) remainder = text3.substring(text2.length(), lent);
                            else {
                                remainder = "~~1~~";
                                // Post news to inbox about crash
                                game.gameData.seasonData.league.clubs[game.gameData.seasonData.league.userClub].inbox.postNews(0, "**********This news event is to inform you that there was a crash in match!. Please check system.out's for details.", "", 0, 0, 0);
                            }
                        }
                        
                        // With at most one character left over, the line is drawn as it is, minus
                        // one leading space.
                        if(remainder.length() < 2) {
                            int textLen = text2.length();
                            String testy = "";
                            
                            // An empty line gets a marker instead of its first character, so the
                            // blank check below never calls substring on an empty string.
                            if(textLen != 0) testy = text2.substring(0,1);
                            else testy = "~~2~~";
                            
                            // Clear blanks
                            if(testy.compareTo(" ") == 0) {
                                text2 = text2.substring(1,textLen);
                            }
                            
                            g.drawString(text2,centreX - game.smallFont.stringWidth(text2)/2,y2,g.TOP | g.LEFT);
                        } else {
                            
                            // The wrapped line is cut back to a word boundary against what follows
                            // it. Only the characters actually drawn are removed from text3.
                            text2 = game.trimToWordBoundary(text2,remainder);
                            g.drawString(text2,centreX - game.smallFont.stringWidth(text2)/2,y2,g.TOP | g.LEFT);
                            // Same guard as for wrapText: if the trimmed line is longer than what
                            // is left, a notice is posted and a marker replaces the rest.
                            if(text2.length() <= lent) text3 = text3.substring(text2.length(), lent);
                            else {
                                text3 = "~~3~~";
                                // Post news to inbox about crash
                                game.gameData.seasonData.league.clubs[game.gameData.seasonData.league.userClub].inbox.postNews(0, "**********This news event is to inform you that there was a crash in match!. Please check system.out's for details.", "", 0, 0, 0);
                            }
                        }
                        
                        // The loop ends once one character or fewer is left. Empty commentary
                        // draws an empty line once, brings lent to 0 and stops.
                        lent -= text2.length();
                        y2 += 12;
                        
                    } else lent = 0;  
                    
                } while(lent > 1);
       
    }
}
