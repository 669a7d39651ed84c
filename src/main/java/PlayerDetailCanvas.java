/*
 * Draws a full-screen profile page for one club's manager and switches between two views on the
 * same canvas. Every value is read again from app.gameData.midlet.game.clubs[playerIndex] and its
 * tactics object each time paint runs, so nothing is cached between repaints. showManager picks
 * the view: false gives the statistics page (identity rows, ratings, a played/won/drawn/lost table
 * and budget), and true gives a four-quadrant grid of twelve attribute flags. keyPressed is the
 * only code that changes showManager. From the statistics view, the left soft key hands the
 * display to one of four screens chosen by backTarget. Painting the statistics view also writes
 * the favourite player's name back into tactics through setTeamTalk.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Keeps no copy of club data; a change made to the model elsewhere shows up the next time this
 * canvas is repainted.
 */
public class PlayerDetailCanvas extends FullCanvas
{
   /**
    * Shared owner that supplies the fonts, background image, display, formatMoney and the screens
    * that Back can return to.
    */
   FootballCanvas app;

   /**
    * Four-corner scratch arrays reused for all three filled rectangles; each fill must set every
    * corner just before its call, because the previous fill's coordinates stay in the arrays.
    */
   int [] polyX;
   int [] polyY;

   /**
    * Computed once in the constructor from the canvas size and used only to centre the team name
    * in the header band; for example a 176x208 canvas gives centerX 88 and centerY 16.
    */
   int centerX;
   int centerY;

   /**
    * false shows the statistics view and true shows the attribute grid; only keyPressed changes
    * it, so a new canvas always opens on statistics.
    */
   boolean showManager=false;
   int backTarget=-1;

   /**
    * Indexes the clubs array of the game model, not a players array; every model read in paint
    * goes through it.
    */
   int playerIndex=-1;

   /**
    * target picks the screen that the left soft key returns to (0 to 3; any other value makes Back
    * do nothing). playerIndex must be a valid index into the league clubs, because paint uses it
    * without a bounds check.
    */
   public PlayerDetailCanvas(FootballCanvas app, int target,int playerIndex)
   {
      this.app=app;
      this.playerIndex=playerIndex;

      backTarget=target;
      
      // Length four because every polygon drawn here is an axis-aligned rectangle.
      polyX=new int[4];
      polyY=new int[4];

      // One thirteenth of the height places the centre of the team name inside the 27-pixel header
      // band on typical screen heights, e.g. 208/13 = 16.
      centerY=getHeight()/13;
      centerX=getWidth()/2;
   }

   public void paint(Graphics g)
   {
      // DirectGraphics supplies fillPolygon with an explicit ARGB colour, so the Graphics colour
      // set with setColor has no effect on the filled boxes.
      DirectGraphics dg = DirectUtils.getDirectGraphics(g);

      g.setColor(0x18,0x45,0x87);
      // The background goes down first so the panels, lines and text drawn afterwards sit on top
      // of it.
      dg.drawImage(app.footballImage,0,0,Graphics.TOP|Graphics.LEFT,0);
 
      //TEXTY
         g.setFont(app.headingFont);
         g.setColor(0x00,0x00,0x00);

         if(!showManager)
         {
            // Right-aligned by hand: the left anchor is placed at screen width minus the label
            // width. The label appears only in the statistics view, where the right soft key still
            // has a new view to open.
            g.drawString("Attributes",this.getWidth()-app.headingFont.stringWidth("Attributes"),this.getHeight()-app.headingFont.getHeight()+3,Graphics.LEFT|Graphics.TOP);
         }

         // Anchored RIGHT at x equal to its own width, so the label's left edge lands at x = 0.
         g.drawString("Back",app.headingFont.stringWidth("Back"),this.getHeight()-app.headingFont.getHeight()+3,Graphics.RIGHT|Graphics.TOP);

         // Light green panel from height/4-16 down to height/4+67; on a 208-pixel screen that is y
         // 36 to 119, spanning the width with a 2-pixel margin each side.
         polyY[0]=getHeight()/4-16;
         polyY[1]=getHeight()/4-16;
         polyY[2]=getHeight()/4+64+3;
         polyY[3]=getHeight()/4+64+3;
   
         polyX[0]=2;
         polyX[1]=this.getWidth()-2;
         polyX[2]=this.getWidth()-2;
         polyX[3]=2;

         dg.fillPolygon(polyX,0,polyY,0,polyX.length,0xFF99FF99);

         // The club's primaryColour goes straight to fillPolygon, which reads its top byte as
         // alpha, so that byte decides how opaque the header band is.
         int teamColor=app.gameData.midlet.game.clubs[playerIndex].primaryColour;

         // Header band covers the full width from y 0 to 27; the lines after it draw a bevelled
         // frame around it.
         polyX[0]=0;
         polyX[1]=this.getWidth();
         polyX[2]=this.getWidth();
         polyX[3]=0;
         polyY[0]=0;
         polyY[1]=0;
         polyY[2]=27;
         polyY[3]=27;

         dg.fillPolygon(polyX,0,polyY,0,polyX.length,teamColor);

         // White at row 27 and black at row 28 form the lower edge of the header band.
         g.setColor(0xFF,0xFF,0xFF);
         g.drawLine(0,27,this.getWidth(),27);
         g.setColor(0x00,0x00,0x00);
         g.drawLine(0,28,this.getWidth(),28);

         g.setColor(0x00,0x00,0x00);
         g.drawLine(0,0,this.getWidth(),0);

         // The white lines at row 1 and at columns 1 and width-1 are an inner highlight, and the
         // black lines at row 0 and at columns 0 and width are the outer edge.
         g.setColor(0xFF,0xFF,0xFF);
         g.drawLine(0,1,this.getWidth(),1);

         g.setColor(0xFF,0xFF,0xFF);
         g.drawLine(this.getWidth()-1,1,this.getWidth()-1,26);

         g.setColor(0x00,0x00,0x00);
         g.drawLine(this.getWidth(),0,this.getWidth(),27);

         g.setColor(0xFF,0xFF,0xFF);
         g.drawLine(1,1,1,26);

         g.setColor(0x00,0x00,0x00);
         g.drawLine(0,0,0,30);

         String manDescription="";
         String manTitle="";
         String matchAge="";
         String homeTeam=app.gameData.midlet.game.clubs[playerIndex].tactics.getTeam();
         // Starts just below the header's black line at 28; each text row then moves down 12
         // pixels.
         int textY=30;
         int spacing=3;

         g.setColor(app.gameData.midlet.game.clubs[playerIndex].accentColor);
         g.setFont(app.menuFont);
         // Centred on both axes by subtracting half the string width from centerX and half the
         // font height from centerY.
         g.drawString(homeTeam,centerX - app.menuFont.stringWidth(homeTeam) / 2,centerY-app.menuFont.getHeight()/2,Graphics.LEFT|Graphics.TOP);

         if(!showManager)
         {
            g.setColor(0x00,0x00,0x00);

            manTitle="";
            g.setFont(app.headingFont);
                        
            // The first three rows are indented to x = spacing+28+3 = 34, while the rows below the
            // first rule start at spacing = 3.
            g.drawString("Age:",spacing+28+3,textY,Graphics.LEFT|Graphics.TOP);
            g.setFont(app.smallFont);

            matchAge="";
            // dX walks right along the row: label start, plus label width plus one, then the
            // value's width, then the comma and a 5-pixel gap before the next label.
            int dX=spacing+28+3+(1+app.headingFont.stringWidth("Age:"));
            int age=app.gameData.midlet.game.clubs[playerIndex].tactics.getAge();
            // ageStr and matchAge hold the same text; ageStr's width is what moves dX past the
            // value before the comma.
            String ageStr=""+age;
            matchAge+=age;
            g.drawString(matchAge,dX,textY,Graphics.LEFT|Graphics.TOP);
 
            g.setFont(app.headingFont);
            dX+=app.smallFont.stringWidth(ageStr);
            g.drawString(",",dX,textY,Graphics.LEFT|Graphics.TOP);
            dX+=5;
            g.drawString("Wage:",dX,textY,Graphics.LEFT|Graphics.TOP);

            dX+=1+app.headingFont.stringWidth("Wage:");

            int playerWage=app.gameData.midlet.game.clubs[playerIndex].tactics.getSalary();
            // The wage is formatted by the owner and shown with a pound sign in front.
            String manWage=app.formatMoney(playerWage);

            g.setFont(app.smallFont);
            g.drawString("\u00a3"+manWage,dX,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.headingFont);
            textY+=12;

            g.drawString("Nickname:",28+spacing+3,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            dX=28+spacing+3;
            dX+=(1+app.headingFont.stringWidth("Nickname:"));
            g.drawString(app.gameData.midlet.game.clubs[playerIndex].tactics.getName(),dX,textY,Graphics.LEFT|Graphics.TOP);

            textY+=12;
            g.setFont(app.headingFont);

            g.drawString("Sponsor:",28+spacing+3,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            // 32 plus the label width, with spacing added in the draw call, lands at the same x as
            // the other rows' values: 32+3+w equals 34+1+w.
            dX=32;
            dX+=app.headingFont.stringWidth("Sponsor:");
            g.drawString(app.gameData.midlet.game.clubs[playerIndex].tactics.getEndorsement(),spacing+dX,textY,Graphics.LEFT|Graphics.TOP);

            textY+=12;

            g.setColor(0x18,0x45,0x87);
            // Blue rule one pixel below the row position, inset spacing-1 = 2 pixels from each
            // side.
            g.drawLine(spacing-1,textY+1,this.getWidth()-(spacing-1),textY+1);

            // The extra 3 pixels clear the rule before the next row.
            textY+=3;
            g.setFont(app.headingFont);
            // The colour is still the blue set before the rule, so the Type, Bans, Tactic and
            // Favourite Player rows and the next rule are all drawn in blue.
            g.drawString("Type:",spacing,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            dX=3+app.headingFont.stringWidth("Type:");
            g.drawString(app.gameData.midlet.game.clubs[playerIndex].tactics.getAgeDescription(),spacing+dX,textY,Graphics.LEFT|Graphics.TOP);

            textY+=12;
            g.setFont(app.headingFont);
            g.drawString("Bans:",spacing,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            // The ban text is a fixed string, not read from the model.
            g.drawString("3 match touchline ban",spacing+app.headingFont.stringWidth("Bans:"),textY,Graphics.LEFT|Graphics.TOP);

            textY+=12;
            g.setFont(app.headingFont);
            g.drawString("Tactic:",spacing,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            dX=spacing;
            dX+=1+app.headingFont.stringWidth("Tactic:");
            // manTitle is reused as scratch for each described value; its width places the comma
            // that follows the formation.
            manTitle=app.gameData.midlet.game.clubs[playerIndex].tactics.describeFormation();
            g.drawString(manTitle,dX,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.headingFont);
            dX+=app.smallFont.stringWidth(manTitle);
            g.drawString(",",dX,textY,Graphics.LEFT|Graphics.TOP);
            dX+=5;
            g.drawString("Style:",dX,textY,Graphics.LEFT|Graphics.TOP);

            dX+=1+app.headingFont.stringWidth("Style:");
            manTitle=app.gameData.midlet.game.clubs[playerIndex].tactics.describeStyle();
            g.setFont(app.smallFont);
            g.drawString(manTitle,dX,textY,Graphics.LEFT|Graphics.TOP);

            textY+=12;
            g.setFont(app.headingFont);
            g.drawString("Favourite Player:",spacing,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            dX=spacing;
            dX+=1+app.headingFont.stringWidth("Favourite Player:");

            // findMostValuable is used directly as the players index, so it must stay within
            // that array.
            int nameToShow=app.gameData.midlet.game.clubs[playerIndex].findMostValuable();
            String firstName=app.gameData.midlet.game.clubs[playerIndex].players[nameToShow].firstName;
            String lastName=app.gameData.midlet.game.clubs[playerIndex].players[nameToShow].surname;
            String favouriteName=app.gameData.midlet.game.clubs[playerIndex].players[nameToShow].fitName(firstName,lastName,75);

            // Writes into the model on every repaint of the statistics view, so the stored value
            // follows whatever findMostValuable returns at paint time.
            app.gameData.midlet.game.clubs[playerIndex].tactics.setTeamTalk(favouriteName);

            g.drawString(favouriteName,dX,textY,Graphics.LEFT|Graphics.TOP);

            textY+=12;

            g.drawLine(spacing-1,textY,this.getWidth()-(spacing-1),textY);
            // Black is restored only after the second rule, so the rating rows start in black.
            g.setColor(0x00,0x00,0x00);

            textY+=2;
            g.setFont(app.headingFont);
            g.drawString("Media:",spacing,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            // Each rating row has three parts: the label at spacing, the description with a
            // trailing hyphen at dX+spacing, and the percentage placed after the description's
            // width.
            dX=1+app.headingFont.stringWidth("Media:");
            manTitle=app.gameData.midlet.game.clubs[playerIndex].tactics.describeMediaRating();
            manTitle+="-";
               
            g.drawString(manTitle,dX+spacing,textY,Graphics.LEFT|Graphics.TOP);

            dX+=app.smallFont.stringWidth(manTitle);

            // Below 50 is red and 50 or more is green; for example 49 draws a red "49%" and 50
            // draws a green "50%".
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.getMediaRating()<50)
               g.setColor(0xFF,0x00,0x00);
            else
               g.setColor(0x33,0x99,0x33);

            g.drawString(""+app.gameData.midlet.game.clubs[playerIndex].tactics.getMediaRating()+"%",spacing+dX,textY,Graphics.LEFT|Graphics.TOP);

            // Reset to black because the percentage colour would otherwise carry over into the
            // next label.
            g.setColor(0x00,0x00,0x00);
            textY+=12;
            g.setFont(app.headingFont);
            // The Fans, Board and Team rows repeat the Media pattern with respect, board
            // confidence and player respect, each using the same 50 threshold.
            g.drawString("Fans:",spacing,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            dX=1+app.headingFont.stringWidth("Fans:");
            manTitle=app.gameData.midlet.game.clubs[playerIndex].tactics.describeRespect();
            manTitle+="-";
               
            g.drawString(manTitle,dX+spacing,textY,Graphics.LEFT|Graphics.TOP);

            dX+=app.smallFont.stringWidth(manTitle);

            if(app.gameData.midlet.game.clubs[playerIndex].tactics.getRespect()<50)
               g.setColor(0xFF,0x00,0x00);
            else
               g.setColor(0x33,0x99,0x33);

            g.drawString(""+app.gameData.midlet.game.clubs[playerIndex].tactics.getRespect()+"%",spacing+dX,textY,Graphics.LEFT|Graphics.TOP);

            g.setColor(0x00,0x00,0x00);
            textY+=12;
            g.setFont(app.headingFont);
            g.drawString("Board:",spacing,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            dX=1+app.headingFont.stringWidth("Board:");
            manTitle=app.gameData.midlet.game.clubs[playerIndex].tactics.describeBoardConfidence();
            manTitle+="-";
               
            g.drawString(manTitle,dX+spacing,textY,Graphics.LEFT|Graphics.TOP);

            dX+=app.smallFont.stringWidth(manTitle);

            if(app.gameData.midlet.game.clubs[playerIndex].tactics.getBoardConfidence()<50)
               g.setColor(0xFF,0x00,0x00);
            else
               g.setColor(0x33,0x99,0x33);

            g.drawString(""+app.gameData.midlet.game.clubs[playerIndex].tactics.getBoardConfidence()+"%",spacing+dX,textY,Graphics.LEFT|Graphics.TOP);

            g.setColor(0x00,0x00,0x00);
            textY+=12;
            g.setFont(app.headingFont);
            g.drawString("Team:",spacing,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            dX=1+app.headingFont.stringWidth("Team:");
            manTitle=app.gameData.midlet.game.clubs[playerIndex].tactics.describePlayerRespect();
            manTitle+="-";
               
            g.drawString(manTitle,dX+spacing,textY,Graphics.LEFT|Graphics.TOP);

            dX+=app.smallFont.stringWidth(manTitle);

            if(app.gameData.midlet.game.clubs[playerIndex].tactics.getPlayerRespect()<50)
               g.setColor(0xFF,0x00,0x00);
            else
               g.setColor(0x33,0x99,0x33);

            g.drawString(""+app.gameData.midlet.game.clubs[playerIndex].tactics.getPlayerRespect()+"%",spacing+dX,textY,Graphics.LEFT|Graphics.TOP);

            g.setColor(0x18,0x45,0x87);
            // Advances 11 rather than 12, so the rule drawn two pixels lower sits just under the
            // Team row.
            textY+=11;
            g.drawLine(spacing-1,textY+2,this.getWidth()-(spacing-1),textY+2);
            // Placed a fixed 27 pixels above the bottom, independent of textY, so it does not move
            // with the rows above.
            g.drawLine(spacing-1,this.getHeight()-27,this.getWidth()-(spacing-1),this.getHeight()-27);

            // width of the column separator
            int barWidth=app.smallFont.stringWidth("|");

            // Blue heading strip 12 pixels tall from textY+3, running from x 2 to a fixed x of 108
            // that does not scale with screen width.
            polyY[0]=textY+3;
            polyY[1]=textY+3;
            polyY[2]=textY+15;
            polyY[3]=textY+15;
   
            polyX[0]=spacing-1;
            polyX[1]=108;
            polyX[2]=108;
            polyX[3]=spacing-1;

            dg.fillPolygon(polyX,0,polyY,0,polyX.length,0xFF184587);

            g.setColor(0xFF,0xFF,0xFF);

            textY+=4;
            g.setFont(app.smallFont);
            g.drawString("PL",spacing+3,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            // Each numeric column is budgeted as the width of "555", and goal difference as "-555"
            // to leave room for a sign. Headings are offset 3 pixels (GD 2) after each separator.
            dX=app.smallFont.stringWidth("555")+4;
            g.drawString("|",dX,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            dX+=barWidth;
            g.drawString("W",dX+3,textY,Graphics.LEFT|Graphics.TOP);
            dX+=app.smallFont.stringWidth("555");

            g.setFont(app.smallFont);
            g.drawString("|",dX,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            dX+=barWidth;
            g.drawString("D",dX+3,textY,Graphics.LEFT|Graphics.TOP);
            dX+=app.smallFont.stringWidth("555");

            g.setFont(app.smallFont);
            g.drawString("|",dX,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            dX+=barWidth;
            g.drawString("L",dX+3,textY,Graphics.LEFT|Graphics.TOP);
            dX+=app.smallFont.stringWidth("555");

            g.setFont(app.smallFont);
            g.drawString("|",dX,textY,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            dX+=barWidth;
            g.drawString("GD",dX+2,textY,Graphics.LEFT|Graphics.TOP);
            dX+=app.smallFont.stringWidth("-555");

            g.setFont(app.smallFont);

            g.setFont(app.headingFont);
            dX+=barWidth;

            g.setColor(0x18,0x45,0x87);
            // The Wealth heading follows the GD column in blue, drawn on the same row as the white
            // column headings.
            g.drawString("Wealth:",dX,textY,Graphics.LEFT|Graphics.TOP);

            dX+=app.headingFont.stringWidth("555");

            g.setFont(app.smallFont);
            // The value row sits 13 pixels below the headings.
            textY+=13;

            g.setColor(0x18,0x45,0x87);

            g.setFont(app.smallFont);

            int manStat=app.gameData.midlet.game.clubs[playerIndex].tactics.getPlayed();
            g.drawString(""+manStat,spacing,textY,Graphics.LEFT|Graphics.TOP);

            // Restarts at the same x the headings began with, so each value lines up under its
            // heading through the same chain of column widths.
            dX=app.smallFont.stringWidth("555")+4;

            g.setFont(app.smallFont);
            // Separators on the value row are raised one pixel relative to the numbers.
            g.drawString("|",dX,textY-1,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);

            manStat=app.gameData.midlet.game.clubs[playerIndex].tactics.getWins();
            dX+=barWidth;
            g.drawString(""+manStat,dX,textY,Graphics.LEFT|Graphics.TOP);
            dX+=app.smallFont.stringWidth("555");

            g.setFont(app.smallFont);
            g.drawString("|",dX,textY-1,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);

            manStat=app.gameData.midlet.game.clubs[playerIndex].tactics.getDraws();
            dX+=barWidth;
            g.drawString(""+manStat,dX,textY,Graphics.LEFT|Graphics.TOP);
            dX+=app.smallFont.stringWidth("555");

            g.setFont(app.smallFont);
            g.drawString("|",dX,textY-1,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);

            manStat=app.gameData.midlet.game.clubs[playerIndex].tactics.getLosses();
            dX+=barWidth;
            g.drawString(""+manStat,dX,textY,Graphics.LEFT|Graphics.TOP);
            dX+=app.smallFont.stringWidth("555");

            g.setFont(app.smallFont);
            g.drawString("|",dX,textY-1,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);

            manStat=app.gameData.midlet.game.clubs[playerIndex].tactics.getGoalDifference();
            dX+=barWidth;
            g.drawString(""+manStat,dX,textY,Graphics.LEFT|Graphics.TOP);
            dX+=app.smallFont.stringWidth("-555");

            g.setFont(app.smallFont);
            g.drawString("|",dX,textY-1,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);

            manStat=app.gameData.midlet.game.clubs[playerIndex].tactics.getBudget();

            // A negative budget is red and zero or above is green; for example -500 is drawn red
            // and 0 is drawn green.
            if(manStat<0)
               g.setColor(0xFF,0x00,0x00);
            else
               g.setColor(0x33,0x99,0x33);
          
            // Placed one separator width past the last separator, with a pound sign before the
            // formatted amount.
            g.drawString("\u00a3"+app.formatMoney(manStat),barWidth+dX,textY,Graphics.LEFT|Graphics.TOP);

         }
         else
         {
            // Fixed pixel layout: a vertical line at x 85 (y 63 to 185) and a horizontal line at y
            // 125 split the page into four quadrants, and no coordinate here scales with screen
            // size.
            g.setFont(app.menuFont);
            g.setColor(0x00,0x00,0x00);
            g.drawLine(85,63,85,185);
            g.drawLine(2,125,this.getWidth()-2,125);
            g.drawString("Manager Attributes",this.getWidth()/2 - app.menuFont.stringWidth("Manager Attributes") / 2,33,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            // countFlags is shown out of 12; the same string is built a second time only to
            // measure it for centring.
            g.drawString("(gained so far by manager: "+app.gameData.midlet.game.clubs[playerIndex].tactics.countFlags()+"/12)",this.getWidth()/2 - app.smallFont.stringWidth("(gained so far by manager: "+app.gameData.midlet.game.clubs[playerIndex].tactics.countFlags()+"/12)") / 2,47,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.headingFont);
            g.setColor(0x33,0x99,0x33);
            //personality
            g.drawString("Personality:",2,65,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            // Flag indices 0 to 11 each appear in exactly one quadrant: Personality 1, 3, 11;
            // Psychological 4, 6, 7; Astuteness 0, 9, 10; Coaching 2, 5, 8. Each entry has a fixed
            // y, so an unset flag leaves a gap instead of moving later entries up.
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.isFlagged(1))
               g.drawString("Charisma/Charm",2,80,Graphics.LEFT|Graphics.TOP);
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.isFlagged(3))
               g.drawString("Flamboyance",2,95,Graphics.LEFT|Graphics.TOP);
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.isFlagged(11))
               g.drawString("Well-Connected",2,110,Graphics.LEFT|Graphics.TOP);

            //psychological
            g.setFont(app.headingFont);
            // Each quadrant has its own colour, set before its heading and kept for its entries.
            g.setColor(0xFF,0x66,0x00);
            g.drawString("Psychological:",2,130,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.isFlagged(4))
               g.drawString("Inspiring",2,145,Graphics.LEFT|Graphics.TOP);
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.isFlagged(6))
               g.drawString("Mind Games",2,160,Graphics.LEFT|Graphics.TOP);
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.isFlagged(7))
               g.drawString("Multilingual",2,175,Graphics.LEFT|Graphics.TOP);

            //astuteness
            g.setFont(app.headingFont);
            g.setColor(0xFF,0x00,0x00);
            // The right-hand quadrants start at x 88, three pixels past the vertical divider.
            g.drawString("Astuteness:",88,65,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.isFlagged(0))
               g.drawString("Business Sense",88,80,Graphics.LEFT|Graphics.TOP);
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.isFlagged(9))
               g.drawString("Tactical Nous",88,95,Graphics.LEFT|Graphics.TOP);
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.isFlagged(10))
               g.drawString("Transfer Wisdom",88,110,Graphics.LEFT|Graphics.TOP);

            //coaching
            g.setFont(app.headingFont);
            g.setColor(0x00,0x00,0xFF);
            g.drawString("Coaching:",88,130,Graphics.LEFT|Graphics.TOP);

            g.setFont(app.smallFont);
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.isFlagged(2))
               g.drawString("Coaching Badge",88,145,Graphics.LEFT|Graphics.TOP);
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.isFlagged(5))
               g.drawString("Man Management",88,160,Graphics.LEFT|Graphics.TOP);
            if(app.gameData.midlet.game.clubs[playerIndex].tactics.isFlagged(8))
               g.drawString("Passion",88,175,Graphics.LEFT|Graphics.TOP);
         }
   }

   /**
    * Only the two soft-key codes are handled; any other key is ignored and causes no repaint.
    */
   public void keyPressed(int keyCode)
   {
      switch(keyCode)
      {
         case -7: //right soft key
            // Right soft key opens the attribute view. It repaints even when that view is already
            // showing, which just redraws the same content.
            if(!showManager)
            {
               showManager=true;
            }
            repaint();
         break;
         case -6: //left soft key
            // Left soft key first leaves the attribute view; only from the statistics view does it
            // leave this canvas.
            if(showManager)
            {
               showManager=false;
               repaint();
            }
            else
            {
               // Each target reaches its screen through a chain of owner fields, so the objects on
               // that chain must exist by the time Back is pressed. A backTarget outside 0 to 3
               // changes nothing.
               if(backTarget==0)
                  app.display.setCurrent(app.managerScreen);
               else if(backTarget==1)
               {
                  app.display.setCurrent(app.statsScreen.leagueScreen.playerScreen.profileScreen.teamMenu);
               }
               else if(backTarget==2)
               {
                  app.display.setCurrent(app.statsScreen.statsScreen);
               }
               else if(backTarget==3)
               {
                  app.display.setCurrent(app.statsScreen.statsScreen.teamScreen.profileScreen.teamMenu);
               }
            }
         break;
      }
   }
}
