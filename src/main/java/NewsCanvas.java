/*
 * Shows the user club's news inbox one item at a time on a full-screen canvas and turns soft-key
 * and arrow presses into answers for that item. paint reads the entry at newsIndex, picks a layout
 * from the entry's key (0 to 9), word-wraps its text and shows any options with a highlight bar.
 * It also sets newsType and the pending flags that keyPressed reads. keyPressed moves the
 * highlight, opens the player profile screen, applies the chosen answer through the game model or
 * EventGenerator, and steps newsIndex on. When newsIndex reaches the count given to setNewsCount,
 * the inbox is cleared, a day is simulated and the app canvas is shown again.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Calendar;
import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Most state is kept in fields shared by paint and keyPressed. A key press acts on whatever item
 * was painted last, so each item must be painted before its keys mean anything.
 */
public class NewsCanvas extends FullCanvas {

   public FootballCanvas app;
   /**
    * Player profile screen taken from the squad screen. keyPressed fills its mode, playerIndex and
    * baseIndex before showing it, and painting a transfer offer resets those three to -1, 0 and 0.
    */
   PlayerCanvas responseScreen;
   EventGenerator newsHandler;
   /**
    * Text for the left soft key. It is rebuilt on every paint from the item type, and for type 5
    * it is chosen from profileMode.
    */
   String softKeyLabel = "More News";
   /**
    * Number of items in this session, set through setNewsCount. The left soft key ends the session
    * when newsIndex reaches it.
    */
   int newsCount = 0;
   /**
    * Zero-based position of the item on screen. Only the left soft key moves it forward, and it
    * returns to 0 when the session ends.
    */
   int newsIndex = 0;
   /**
    * Index of the user's club in the game's clubs array, read again on every paint.
    */
   int teamIndex = -1;
   /**
    * Squad index of the player last sent to the profile screen, taken from the entry's rating
    * field.
    */
   public int selectedOption         = -1;
   /**
    * Four-corner buffers used for every filled rectangle. Each use sets all corners it needs
    * first, so an earlier shape never bleeds into the next one.
    */
   int[] polyX, polyY;

   /**
    * unreadCount is newsCount minus newsIndex, so 1 means the last item is on screen. offerChoice
    * is the highlighted row of a transfer offer: -1 the player row, 0 Yes, 1 No, 2 reply tomorrow.
    */
   int centerX, titleY, unreadCount = -1, offerChoice = -1;
   /**
    * profileMode is true exactly when offerChoice is -1. offerPending and playerNewsPending are
    * set by painting a type 5 or type 4 item and unlock the soft keys for it. breakingNews marks a
    * type 1, 4, 7 or 9 item whose chosen option is sent when the left key is pressed.
    */
   boolean profileMode = true, offerPending = false, playerNewsPending = false, breakingNews;
   /**
    * selectedChoice is one less than the zero-based option row it highlights: -1 marks the first
    * option, 0 the second, and up to 2 the fourth. newsType is the key of the item last painted.
    */
   int choiceCount = 0, selectedChoice = -1, newsType = -1;
   /**
    * False means paint splits the role string into labels again on each repaint. The arrow keys
    * and the right soft key set it so later paints keep the parsed labels, and it is cleared once
    * an answer is sent.
    */
   boolean choicesParsed = false;
   /**
    * Four slots, so a role string can carry at most four comma-terminated options.
    */
   String choiceLabels[] = new String[4];
   /**
    * Bidding club index and squad slot, parsed from the last three characters of a transfer
    * offer's price string.
    */
   int offerPart = 0, offerDigit = 0;
   public Random random = new Random();

	public NewsCanvas(FootballCanvas app)
   {
      this.app = app;
      // app.squadScreen must already be built, because its list screen is stored here and reused
      // for every profile view.
      responseScreen = this.app.squadScreen.listScreen;
      
      polyX = new int[4];
      polyY = new int[4];
      // The handler is given the game model that breaking-news answers are applied to.
      newsHandler = new EventGenerator(this.app.gameData.midlet.game);

      // Worked out once from the full-screen size. On a 176 by 208 display titleY is 16 and
      // centerX is 88.
      this.titleY  = getHeight()/13;
      this.centerX = getWidth()/2;
	}

   /**
    * Redraws the whole screen from the current inbox entry. Along the way it sets newsType,
    * unreadCount, softKeyLabel, breakingNews and the pending flags, so it must run before the keys
    * for an item are handled.
    */
   public void paint(Graphics g)
   {
      String newsMessage = "";
      String tmpBuff = " ";
      String roleMessage = "", headlineText = "", newsHeader = "";
      // textY starts at 39, just under the panel's top edge at 37, and textX is the left margin
      // for every row. colorA, colorB, colorC and textCount are scratch values reused for lengths,
      // widths, x positions and colours.
      int textY = 39, textX = 9;
      int colorA = 0, colorB = 0, colorC = 0, textCount = 0;
      DirectGraphics dg = DirectUtils.getDirectGraphics(g);

      // Read again each time so the screen follows the game's current user club.
      teamIndex = app.gameData.midlet.game.userClub;

      // Draw the background and the content panel
      g.setColor(24, 69, 135);
      // The background image goes first; the translucent panel and the header are drawn over it.
      dg.drawImage(app.footballImage, 0, 0, g.TOP | g.LEFT, 0);

      polyX[0] = 7;
      polyX[1] = getWidth()-8;
      polyX[2] = getWidth()-8;
      polyX[3] = 7;
      polyY[0] = getHeight()/4-15;
      polyY[1] = getHeight()/4-15;
      polyY[2] = getHeight()/4+142;
      polyY[3] = getHeight()/4+142;
      // DirectGraphics takes ARGB colours. The 0x50 alpha byte lets the background show through a
      // panel that runs from a quarter of the height minus 15 down to 142 pixels below that.
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x506699FF);

      // textCount briefly holds the club's primary colour, which is passed to fillPolygon as an
      // ARGB value for the 30-pixel header bar.
      textCount = app.gameData.midlet.game.clubs[teamIndex].primaryColour;

      // Draw the header
      polyY[0] = 0;
      polyY[1] = 0;
      polyY[2] = 30;
      polyY[3] = 30;
      polyX[0] = 0;
      polyX[1] = getWidth();
      polyX[2] = getWidth();
      polyX[3] = 0;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, textCount);
      // White lines on the inner top and left edges and black lines on the outer and bottom edges
      // give the header bar a raised look.
      g.setColor(255, 255, 255);
      g.drawLine(0, 30, getWidth(), 30);
      g.setColor(0, 0, 0);
      g.drawLine(0, 31, getWidth(), 31);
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

      // Draw the content panel border
      g.setColor(24, 69, 135);
      // Left, right and top edges of the content area. Each type's stats box supplies the lines
      // below.
      g.drawLine(7, 37, 7, 179);
      g.drawLine(getWidth() - 8, 37, getWidth() - 8, 179);
      g.drawLine(7, 37, getWidth() - 8, 37);

      // Draw the content of each particular news type
      colorC = (app.gameData.midlet.game.clubs[teamIndex].inbox.getKey(newsIndex));
      newsType = colorC;
      if (colorC != 4)
         playerNewsPending = false;
      
      // Counts the item on screen as unread. For example, with 5 items and newsIndex 4 the header
      // reads 1 Unread.
      unreadCount = newsCount - newsIndex;
      newsHeader = "LATEST NEWS - (" + unreadCount + " Unread)";
      g.setColor(app.gameData.midlet.game.clubs[teamIndex].accentColor);
      g.setFont(app.headingFont);
      // Centred on centerX and titleY by subtracting half the text width and half the font height.
      g.drawString(newsHeader, centerX - (app.headingFont.stringWidth(newsHeader) / 2), titleY - (app.headingFont.getHeight() / 2), g.TOP | g.LEFT);

     // Type 0, general news: wrapped text followed by balance, board and league rows.
     if (newsType == 0)
     {
      headlineText = "General News";
      g.setFont(app.headingFont);
      g.setColor(0, 0, 0);
      g.drawString(headlineText, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getName(newsIndex);
      roleMessage = "";
      // textCount counts the characters still to draw and stays equal to newsMessage.length(),
      // because both shrink by the same amount for each drawn line. tmpBuff starts as a single
      // space so the first pass takes the drawing branch.
      textCount = newsMessage.length();
      textY = 39 + 13;
      do
      {
         if (tmpBuff.length() != 0)
         {
            // Width is measured with menuFont, although lines are drawn in smallFont. A remainder
            // narrower than 160 pixels is the final line, and the one-character marker in
            // roleMessage sends it to the final-line branch.
            if (app.menuFont.stringWidth(newsMessage) < (160))
            {
               tmpBuff = newsMessage;
               roleMessage = "|";
            }
            else
            {
               // wrapText returns the part of the text that fits in 160 pixels, and roleMessage
               // keeps everything after it.
               tmpBuff = app.wrapText(newsMessage, 160);
               roleMessage = newsMessage.substring(tmpBuff.length(), textCount);
            }

            // Fewer than two characters after the cut means this is the last line: a leading space
            // is dropped and the line is drawn. Otherwise trimToWordBoundary shortens the cut
            // using the remainder, and the drawn part is removed from the front of newsMessage.
            if (roleMessage.length() < 2)
            {
               colorA = tmpBuff.length();
               if (tmpBuff.substring(0, 1).compareTo(" ") == 0)
                  tmpBuff = tmpBuff.substring(1, colorA);

               // Print the string
               g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
            }
            else
            {
               tmpBuff = app.trimToWordBoundary(tmpBuff, roleMessage);

               // Print the string
               g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
               newsMessage = newsMessage.substring(tmpBuff.length(), textCount);
            }
            // The loop stops once at most one character remains. Example: a last line " abc" with
            // textCount 4 is drawn as "abc", leaving textCount at 1, which ends the loop. Without
            // the leading space it would drop to 0.
            textCount -= tmpBuff.length();
            textY += 13;
         }
         else
            textCount = 0;
      }while (textCount > 1);

      // The stats box spans y 155 to 193 under the text. Types 0, 2, 3, 5, 6 and 8 each draw this
      // same box and Bank Balance row.
      g.setColor(24, 69, 135);
      roleMessage = "Bank Balance: ";
      textY = 157;
      g.setFont(app.headingFont);
      g.drawLine(textX - 2, textY - 2, getWidth() - (textX - 1), textY - 2);
      g.drawLine(textX - 2, textY - 2, textX - 2, 193);
      g.drawLine(getWidth() - (textX - 1), textY - 2, getWidth() - (textX - 1), 193);
      g.drawLine(textX - 2, 193,getWidth() - (textX - 1), 193);
      g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      // The value is drawn just after the label, so its x offset is the label width measured in
      // the heading font that drew the label.
      textCount = app.headingFont.stringWidth(roleMessage);
      colorB = app.gameData.midlet.game.clubs[teamIndex].funds;
      // Negative funds are shown in red; zero or more in green.
      if (colorB < 0)
       g.setColor(0xFF0000);
      else
       g.setColor(0x339933);
      newsMessage = "£" + app.formatMoney(colorB);
      g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);

      g.setColor(24, 69, 135);
      textY += + 12;
      g.setFont(app.headingFont);
      // Board mood text followed by a dash, then the confidence percentage, which turns red below
      // 50.
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].tactics.describeBoardConfidence() + "-";
      roleMessage = "Board:";
      g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      // textCount becomes an x position here: margin, plus one pixel, plus the label width. It
      // then moves right by the width of the mood text.
      textCount = textX + 1 + app.headingFont.stringWidth(roleMessage);
      g.drawString(newsMessage, textCount, textY, g.TOP | g.LEFT);
      textCount += app.smallFont.stringWidth(newsMessage);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].tactics.getBoardConfidence() + "%";
      if ( app.gameData.midlet.game.clubs[teamIndex].tactics.getBoardConfidence() < 50)
       g.setColor(0xFF0000);
      else
      g.setColor(0x339933);
      g.drawString(newsMessage, textCount, textY, g.TOP | g.LEFT);

      g.setColor(24, 69, 135);
      textY += + 12;
      g.setFont(app.headingFont);
      // League position row, 12 pixels below the board row.
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].positionText();
      roleMessage = "League Position: ";
      g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      textCount = app.headingFont.stringWidth(roleMessage);
      g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);
     }
     else if (newsType == 1)
     {
      // Type 1 carries answer options in its role string. breakingNews tells the left soft key to
      // send the chosen option to the event handler.
      breakingNews = true;
      headlineText = "Breaking News";
      g.setColor(app.gameData.midlet.game.clubs[teamIndex].accentColor);
      g.setFont(app.headingFont);
      g.setColor(0, 0, 0);
      g.drawString(headlineText, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getName(newsIndex);
      roleMessage = "";
      // Same line wrapping as the general news body, starting on the row below the headline.
      textCount = newsMessage.length();
      textY = 39 + 13;
      do
      {
       if (tmpBuff.length() != 0)
       {
        if (app.menuFont.stringWidth(newsMessage) < (160))
        {
         tmpBuff = newsMessage;
         roleMessage = "|";
        }
        else
        {
         tmpBuff = app.wrapText(newsMessage, 160);
         roleMessage = newsMessage.substring(tmpBuff.length(), textCount);
        }

        if (roleMessage.length() < 2)
        {
         colorA = tmpBuff.length();
         if (tmpBuff.substring(0, 1).compareTo(" ") == 0)
          tmpBuff = tmpBuff.substring(1, colorA);

         // Print the string
         g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
        }
        else
        {
         tmpBuff = app.trimToWordBoundary(tmpBuff, roleMessage);

         // Print the string
         g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
         newsMessage = newsMessage.substring(tmpBuff.length(), textCount);
        }
        textCount -= tmpBuff.length();
        textY += 13;
       }
       else
        textCount = 0;
      }while (textCount > 1);
      // A five-pixel gap between the text and the option list.
      textY += 5;

      // Split the comma-terminated response options once per item
      if (!choicesParsed)
      {
       // colorB marks where the current label starts. Example: "Agree,Refuse," gives the labels
       // Agree and Refuse and a choiceCount of 2. Any text after the last comma is not used.
       colorB = 0; choiceCount = 0;
       newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getRole(newsIndex);
       textCount = newsMessage.length();
       for (int i = 0; i < textCount; i++)
       {
        if (newsMessage.substring(i, i + 1).compareTo(",") == 0)
        {
         choiceLabels[choiceCount] = newsMessage.substring(colorB, i);
         choiceCount++;
         colorB = i + 1;
        }
       }
      }

      // colorA walks down the option rows, 14 pixels apart, starting at textY.
      colorA = textY;
      polyX[0] = 8;
      polyX[1] = getWidth()-9;
      polyX[2] = getWidth()-9;
      polyX[3] = 8;

      // For selectedChoice k the bar starts at textY + 12 + 14k, two pixels above option row k +
      // 1; -1 puts it two pixels above row 0. Values above 2 draw no bar.
      if (selectedChoice == -1)
      {
       polyY[0] = textY - 2 + 14;
       polyY[1] = textY - 2 + 14;
       polyY[2] = textY - 2;
       polyY[3] = textY - 2;
       dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
      }
      else if (selectedChoice == 0)
      {
       polyY[0] = textY + 12 + 14;
       polyY[1] = textY + 12 + 14;
       polyY[2] = textY + 12;
       polyY[3] = textY + 12;
       dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
      }
      else if (selectedChoice == 1)
      {
       polyY[0] = textY + 26 + 14;
       polyY[1] = textY + 26 + 14;
       polyY[2] = textY + 26;
       polyY[3] = textY + 26;
       dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
      }
      else if (selectedChoice == 2)
      {
       polyY[0] = textY + 40 + 14;
       polyY[1] = textY + 40 + 14;
       polyY[2] = textY + 40;
       polyY[3] = textY + 40;
       dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
      }

      // Options are numbered from 1 and indented ten pixels from the margin.
      for (int i = 0; i < choiceCount; i++)
      {
       g.drawString("" + (i + 1) + ". " + choiceLabels[i], textX + 10, colorA, g.TOP | g.LEFT);
       colorA += 14;
      }
      g.setFont(app.headingFont);

      // For this type the bottom box at y 179 holds only the league position.
      textY = 179;
      g.setColor(24, 69, 135);
      g.setFont(app.headingFont);
      g.drawLine(textX - 2, textY - 2, getWidth() - (textX - 1), textY - 2);
      g.drawLine(textX - 2, textY - 2, textX - 2, 193);
      g.drawLine(getWidth() - (textX - 1), textY - 2, getWidth() - (textX - 1), 193);
      g.drawLine(textX - 2, 193,getWidth() - (textX - 1), 193);

      g.setFont(app.headingFont);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].positionText();
      roleMessage = "League Position: ";
      g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      textCount = app.headingFont.stringWidth(roleMessage);
      g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);
     }
     else if (newsType == 2)
     {
      // Type 2, player news: wrapped text, balance, a head count for the player's position group,
      // and league position.
      headlineText = "Player News";
      g.setColor(app.gameData.midlet.game.clubs[teamIndex].accentColor);
      g.setColor(0, 0, 0);
      g.drawString(headlineText, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      app.gameData.midlet.game.clubs[teamIndex].inbox.getPrice(newsIndex);
      app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getName(newsIndex);
      roleMessage = "";
      textCount = newsMessage.length();
      textY = 39 + 13;
      do
      {
       if (tmpBuff.length() != 0)
       {
        if (app.menuFont.stringWidth(newsMessage) < (160))
        {
         tmpBuff = newsMessage;
         roleMessage = "|";
        }
        else
        {
         tmpBuff = app.wrapText(newsMessage, 160);
         roleMessage = newsMessage.substring(tmpBuff.length(), textCount);
        }

        if (roleMessage.length() < 2)
        {
         colorA = tmpBuff.length();
         if (tmpBuff.substring(0, 1).compareTo(" ") == 0)
          tmpBuff = tmpBuff.substring(1, colorA);

         // Print the string
         g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
        }
        else
        {
         tmpBuff = app.trimToWordBoundary(tmpBuff, roleMessage);

         // Print the string
         g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
         newsMessage = newsMessage.substring(tmpBuff.length(), textCount);
        }
        textCount -= tmpBuff.length();
        textY += 13;
       }
       else
        textCount = 0;
      }while (textCount > 1);

      g.setColor(24, 69, 135);
      roleMessage = "Bank Balance: ";
      textY = 157;
      g.setFont(app.headingFont);
      g.drawLine(textX - 2, textY - 2, getWidth() - (textX - 1), textY - 2);
      g.drawLine(textX - 2, textY - 2, textX - 2, 193);
      g.drawLine(getWidth() - (textX - 1), textY - 2, getWidth() - (textX - 1), 193);
      g.drawLine(textX - 2, 193,getWidth() - (textX - 1), 193);
      g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      textCount = app.headingFont.stringWidth(roleMessage);
      colorB = app.gameData.midlet.game.clubs[teamIndex].funds;
      if (colorB < 0)
       g.setColor(0xFF0000);
      else
       g.setColor(0x339933);
      newsMessage = "£" + app.formatMoney(colorB);
      g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);

      g.setColor(24, 69, 135);
      textY += + 12;
      g.setFont(app.headingFont);
      // The entry's rating is a squad index into the user club's players, and that player's
      // position picks which head count is shown.
      colorA = app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex);
      // Only the first two characters of positions are compared. Any code other than GK, LB,
      // RB, CB, LM, RM or CM is counted as an attacker.
      roleMessage = app.gameData.midlet.game.clubs[teamIndex].players[colorA].positions.substring(0, 2);
      if (roleMessage.compareTo("GK") == 0)
      {
       g.drawString("Number of Goalkeepers: ", textX, textY, g.TOP | g.LEFT);
       g.setFont(app.smallFont);
       roleMessage = "" + app.gameData.midlet.game.clubs[teamIndex].countGoalkeepers();
       textCount = app.headingFont.stringWidth("Number of Goalkeepers: ");
      }
      else if ( (roleMessage.compareTo("LB") == 0) || (roleMessage.compareTo("RB") == 0) || (roleMessage.compareTo("CB") == 0) )
      {
       g.drawString("Number of Defenders: ", textX, textY, g.TOP | g.LEFT);
       g.setFont(app.smallFont);
       roleMessage = "" + app.gameData.midlet.game.clubs[teamIndex].countDefenders();
       textCount = app.headingFont.stringWidth("Number of Defenders: ");
      }
      else if ( (roleMessage.compareTo("LM") == 0) || (roleMessage.compareTo("RM") == 0) || (roleMessage.compareTo("CM") == 0) )
      {
       g.drawString("Number of Midfielders: ", textX, textY, g.TOP | g.LEFT);
       g.setFont(app.smallFont);
       roleMessage = "" + app.gameData.midlet.game.clubs[teamIndex].countMidfielders();
       textCount = app.headingFont.stringWidth("Number of Midfielders: ");
      }
      else
      {
       g.drawString("Number of Attackers: ", textX, textY, g.TOP | g.LEFT);
       g.setFont(app.smallFont);
       roleMessage = "" + app.gameData.midlet.game.clubs[teamIndex].countForwards();
       textCount = app.headingFont.stringWidth("Number of Attackers: ");
      }
      g.drawString(roleMessage, textX + textCount, textY, g.TOP | g.LEFT);

      textY += + 12;
      g.setFont(app.headingFont);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].positionText();
      roleMessage = "League Position: ";
      g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      textCount = app.headingFont.stringWidth(roleMessage);
      g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);
     }
     else if (newsType == 3)
     {
      // Type 3 reports the answer to a bid the user made. The entry's name is the other club, its
      // role is the player, and its rating is either negative for a rejection or a day passed to
      // formatDate.
      headlineText = "Transfer Reaction";
      g.setColor(app.gameData.midlet.game.clubs[teamIndex].accentColor);
      g.setFont(app.headingFont);
      g.setColor(0, 0, 0);
      g.drawString(headlineText, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      if (app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex) < 0)
       newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getName(newsIndex) + " have rejected your offer of £" + app.gameData.midlet.game.clubs[teamIndex].inbox.formatPrice(newsIndex) + " for " + app.gameData.midlet.game.clubs[teamIndex].inbox.getRole(newsIndex) + ".";
      else
      {
       newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getName(newsIndex) + " have accepted your offer of £" + app.gameData.midlet.game.clubs[teamIndex].inbox.formatPrice(newsIndex) + " for " + app.gameData.midlet.game.clubs[teamIndex].inbox.getRole(newsIndex) + ".";
       // Picks one of two wordings at random. nextInt() % 2 gives -1, 0 or 1, and Math.abs folds
       // -1 into 1.
       colorB = Math.abs(app.random.nextInt() % 2);
       colorA = app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex);
       roleMessage = app.formatDate(colorA);
       if (colorB == 0)
        newsMessage +=  " The player will decide on " + roleMessage + ".";
       else
        newsMessage += " He has indicated that he will make his decision on " + roleMessage + ".";
      }
      roleMessage = "";
      // Same line wrapping as the general news body, applied to the message built above.
      textCount = newsMessage.length();
      textY = 39 + 13;
      do
      {
       if (tmpBuff.length() != 0)
       {
        if (app.menuFont.stringWidth(newsMessage) < (160))
        {
         tmpBuff = newsMessage;
         roleMessage = "|";
        }
        else
        {
         tmpBuff = app.wrapText(newsMessage, 160);
         roleMessage = newsMessage.substring(tmpBuff.length(), textCount);
        }

        if (roleMessage.length() < 2)
        {
         colorA = tmpBuff.length();
         if (tmpBuff.substring(0, 1).compareTo(" ") == 0)
          tmpBuff = tmpBuff.substring(1, colorA);

         // Print the string
         g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
        }
        else
        {
         tmpBuff = app.trimToWordBoundary(tmpBuff, roleMessage);

         // Print the string
         g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
         newsMessage = newsMessage.substring(tmpBuff.length(), textCount);
        }
        textCount -= tmpBuff.length();
        textY += 13;
       }
       else
        textCount = 0;
      }while (textCount > 1);

      g.setColor(24, 69, 135);
      roleMessage = "Bank Balance: ";
      textY = 157;
      g.setFont(app.headingFont);
      g.drawLine(textX - 2, textY - 2, getWidth() - (textX - 1), textY - 2);
      g.drawLine(textX - 2, textY - 2, textX - 2, 193);
      g.drawLine(getWidth() - (textX - 1), textY - 2, getWidth() - (textX - 1), 193);
      g.drawLine(textX - 2, 193,getWidth() - (textX - 1), 193);
      g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      textCount = app.headingFont.stringWidth(roleMessage);
      colorB = app.gameData.midlet.game.clubs[teamIndex].funds;
      if (colorB < 0)
       g.setColor(0xFF0000);
      else
       g.setColor(0x339933);
      newsMessage = "£" + app.formatMoney(colorB);
      g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);

      g.setColor(24, 69, 135);
      textY += + 12;
      g.setFont(app.headingFont);
      colorA = app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex);
      g.drawString("Number of Players: ", textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      textCount = app.headingFont.stringWidth("Number of Players: ");
      // This type shows countStarters beside the Number of Players label.
      roleMessage = "" + app.gameData.midlet.game.clubs[teamIndex].countStarters();
      g.drawString(roleMessage, textX + textCount, textY, g.TOP | g.LEFT);

      textY += + 12;
      g.setFont(app.headingFont);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].positionText();
      roleMessage = "League Position: ";
      g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      textCount = app.headingFont.stringWidth(roleMessage);
      g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);
    }
    else if (newsType == 4)
    {
     // Type 4 sets playerNewsPending so the right soft key can open the named player's profile.
     // Like type 1, it also carries options.
     breakingNews = true;
     playerNewsPending = true;
     headlineText = "Breaking Player News";
     g.setColor(app.gameData.midlet.game.clubs[teamIndex].accentColor);
     g.setFont(app.menuFont);
     g.setFont(app.headingFont);
     g.setColor(0, 0, 0);
     g.drawString(headlineText, textX, textY, g.TOP | g.LEFT);
     g.setFont(app.smallFont);
     newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getName(newsIndex);
     roleMessage = "";
     // Same line wrapping as the general news body.
     textCount = newsMessage.length();
     textY = 39 + 13;
     do
     {
      if (tmpBuff.length() != 0)
      {
       if (app.menuFont.stringWidth(newsMessage) < (160))
       {
        tmpBuff = newsMessage;
        roleMessage = "|";
       }
       else
       {
        tmpBuff = app.wrapText(newsMessage, 160);
        roleMessage = newsMessage.substring(tmpBuff.length(), textCount);
       }

       if (roleMessage.length() < 2)
       {
        colorA = tmpBuff.length();
        if (tmpBuff.substring(0, 1).compareTo(" ") == 0)
         tmpBuff = tmpBuff.substring(1, colorA);

        // Print the string
        g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
       }
       else
       {
        tmpBuff = app.trimToWordBoundary(tmpBuff, roleMessage);

        // Print the string
        g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
        newsMessage = newsMessage.substring(tmpBuff.length(), textCount);
       }
       textCount -= tmpBuff.length();
       textY += 13;
      }
      else
       textCount = 0;
     }while (textCount > 1);
     textY += 5;

     // Split the comma-terminated response options once per item
     if (!choicesParsed)
     {
      colorB = 0; choiceCount = 0;
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getRole(newsIndex);
      textCount = newsMessage.length();
      for (int i = 0; i < textCount; i++)
      {
       if (newsMessage.substring(i, i + 1).compareTo(",") == 0)
       {
        choiceLabels[choiceCount] = newsMessage.substring(colorB, i);
        choiceCount++;
        colorB = i + 1;
       }
      }
     }

     // Option list and highlight follow the same layout as type 1.
     colorA = textY;
     polyX[0] = 8;
     polyX[1] = getWidth()-9;
     polyX[2] = getWidth()-9;
     polyX[3] = 8;

     if (selectedChoice == -1)
     {
      polyY[0] = textY - 2 + 14;
      polyY[1] = textY - 2 + 14;
      polyY[2] = textY - 2;
      polyY[3] = textY - 2;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }
     else if (selectedChoice == 0)
     {
      polyY[0] = textY + 12 + 14;
      polyY[1] = textY + 12 + 14;
      polyY[2] = textY + 12;
      polyY[3] = textY + 12;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }
     else if (selectedChoice == 1)
     {
      polyY[0] = textY + 26 + 14;
      polyY[1] = textY + 26 + 14;
      polyY[2] = textY + 26;
      polyY[3] = textY + 26;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }
     else if (selectedChoice == 2)
     {
      polyY[0] = textY + 40 + 14;
      polyY[1] = textY + 40 + 14;
      polyY[2] = textY + 40;
      polyY[3] = textY + 40;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }

     for (int i = 0; i < choiceCount; i++)
     {
      g.drawString("" + (i + 1) + ". " + choiceLabels[i], textX + 10, colorA, g.TOP | g.LEFT);
      colorA += 14;
     }

    // This bottom box starts at 181 and has no top line. View Profile is placed flush with the
    // right edge, over the right soft key.
    textY = 181;
    g.setColor(24, 69, 135);
    g.setFont(app.headingFont);
    g.drawLine(textX - 2, textY - 2, textX - 2, 193);
    g.drawLine(getWidth() - (textX - 1), textY - 2, getWidth() - (textX - 1), 193);
    g.drawLine(textX - 2, 193,getWidth() - (textX - 1), 193);
    g.setColor(0, 0, 0);
    g.drawString("View Profile", getWidth() - app.headingFont.stringWidth("View Profile"), getHeight() - app.headingFont.getHeight() + 3, g.TOP | g.LEFT );
    }
    else if (newsType == 5)
    {
     // Type 5, a bid from another club for one of the user's players. offerPending unlocks the
     // soft and centre keys for answering it.
     offerPending = true;
     headlineText = "Transfer Proposal";
     softKeyLabel = "View Profile";
     g.setColor(app.gameData.midlet.game.clubs[teamIndex].accentColor);
     g.setFont(app.headingFont);
     g.setColor(0, 0, 0);
     g.drawString(headlineText, textX, textY, g.TOP | g.LEFT);
     g.setFont(app.smallFont);
     // The price string ends with the bidding club and squad slot
     newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.formatPrice(newsIndex);
     textCount = newsMessage.length();
     // Example: a price string "250,012" of length 7 gives offerPart 1 from "01", offerDigit 2
     // from "2", and a shown amount of "250" plus ",000". The character just before the three
     // digits is dropped.
     offerPart = Integer.parseInt(newsMessage.substring(textCount - 3, textCount - 1));
     offerDigit = Integer.parseInt(newsMessage.substring(textCount - 1, textCount));
     roleMessage = newsMessage.substring(0, textCount - 4);
     roleMessage += ",000";
     newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getName(newsIndex) + " have offered you £" + roleMessage + " for:";
     roleMessage = "";
     // Same line wrapping as the general news body, applied to the offer sentence.
     textCount = newsMessage.length();
     textY = 39 + 13;
     do
     {
      if (tmpBuff.length() != 0)
      {
       if (app.menuFont.stringWidth(newsMessage) < (160))
       {
        tmpBuff = newsMessage;
        roleMessage = "|";
       }
       else
       {
        tmpBuff = app.wrapText(newsMessage, 160);
        roleMessage = newsMessage.substring(tmpBuff.length(), textCount);
       }

       if (roleMessage.length() < 2)
       {
        colorA = tmpBuff.length();
        if (tmpBuff.substring(0, 1).compareTo(" ") == 0)
         tmpBuff = tmpBuff.substring(1, colorA);

        // Print the string
        g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
       }
       else
       {
        tmpBuff = app.trimToWordBoundary(tmpBuff, roleMessage);

        // Print the string
        g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
        newsMessage = newsMessage.substring(tmpBuff.length(), textCount);
       }
       textCount -= tmpBuff.length();
       textY += 13;
      }
      else
       textCount = 0;
     }while (textCount > 1);

     // The role string is drawn in the heading font and is the first selectable row.
     textY += 3;
     newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getRole(newsIndex);
     polyX[0] = 8;
     polyX[1] = getWidth()-9;
     polyX[2] = getWidth()-9;
     polyX[3] = 8;

     // Bars line up with the rows drawn below: the role line at textY, Yes at textY + 33, No at
     // textY + 46 and reply tomorrow at textY + 59, each bar starting two pixels higher. Yes and
     // No get a short bar ending at x 65; the long last row gets the full width.
     if (offerChoice == -1)
     {
      polyY[0] = textY - 2 + 16;
      polyY[1] = textY - 2 + 16;
      polyY[2] = textY - 2;
      polyY[3] = textY - 2;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }
     else if (offerChoice == 0)
     {
      polyY[0] = textY + 31 + 14;
      polyY[1] = textY + 31 + 14;
      polyY[2] = textY + 31;
      polyY[3] = textY + 31;
      polyX[0] = 8;
      polyX[1] = 65;
      polyX[2] = 65;
      polyX[3] = 8;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }
     else if (offerChoice == 1)
     {
      polyY[0] = textY + 44 + 14;
      polyY[1] = textY + 44 + 14;
      polyY[2] = textY + 44;
      polyY[3] = textY + 44;
      polyX[0] = 8;
      polyX[1] = 65;
      polyX[2] = 65;
      polyX[3] = 8;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }
     else
     {
      polyY[0] = textY + 57 + 14;
      polyY[1] = textY + 57 + 14;
      polyY[2] = textY + 57;
      polyY[3] = textY + 57;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }

     g.setFont(app.headingFont);
     g.drawString(newsMessage, textX, textY, g.TOP | g.LEFT);
     g.setFont(app.smallFont);
     textY += 13;

     // The profile screen's fields are reset on each paint of an offer. keyPressed sets them again
     // before it shows that screen.
     responseScreen.mode = -1;
     responseScreen.playerIndex = 0;
     responseScreen.baseIndex = 0;
     // The rating is the squad index of the player on offer, and that player's shirtNumber drives
     // the portrait.
     colorA = app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex);
     // A shirtNumber of 0 means no appearance code, so no portrait is drawn.
     if (app.gameData.midlet.game.clubs[teamIndex].players[colorA].shirtNumber != 0)
     {
      // The appearance code holds one digit per feature
      int hairStyle, kitPattern;
      // shirtNumber is split into its first five decimal digits: two colour picks, a value passed
      // to drawBeard, a hair style and a kit pattern. Any nonzero code needs at least five digits,
      // or the substring calls throw.
      newsMessage = "";
      newsMessage += app.gameData.midlet.game.clubs[teamIndex].players[colorA].shirtNumber;
      colorA = Integer.parseInt(newsMessage.substring(0, 1));
      colorB = Integer.parseInt(newsMessage.substring(1, 2));
      colorC = Integer.parseInt(newsMessage.substring(2, 3));
      hairStyle = Integer.parseInt(newsMessage.substring(3, 4));
      kitPattern = Integer.parseInt(newsMessage.substring(4, 5));

      // Digits 1 to 9 each select a fixed ARGB value passed to drawKit; any other digit falls to
      // the default.
      if (1 == colorA)
       colorA = 0xFFFFEAA6;
      else if (2 == colorA)
       colorA = 0xFFD0B883;
      else if (3 == colorA)
       colorA = 0xFFD0AB83;
      else if (4 == colorA)
       colorA = 0xFFEAB081;
      else if (5 == colorA)
       colorA = 0xFFC98E42;
      else if (6 == colorA)
       colorA = 0xFFB1762B;
      else if (7 == colorA)
       colorA = 0xFF8B5C20;
      else if (8 == colorA)
       colorA = 0xFF815217;
      else if (9 == colorA)
       colorA = 0xFF764910;
      else
       colorA = 0xFF8B5C20;

      // Digits 1 to 9 each select a fixed ARGB value passed to drawBeard; 0 falls to a separate
      // default.
      if (1 == colorB)
       colorB = 0xFFFAF078;
      else if (2 == colorB)
       colorB = 0xFF2C2905;
      else if (3 == colorB)
       colorB = 0xFF8B5C20;
      else if (4 == colorB)
       colorB = 0xFF57350B;
      else if (5 == colorB)
       colorB = 0xFFF1740F;
      else if (6 == colorB)
       colorB = 0xFFE2D85E;
      else if (7 == colorB)
       colorB = 0xFFE7E3B4;
      else if (8 == colorB)
       colorB = 0xFFBA5B0E;
      else if (9 == colorB)
       colorB = 0xFFC98E42;
      else
       colorB = 0xFF0000FF;

      // The portrait sits 64 pixels in from the right edge, drawn as kit, then beard, then hair,
      // so each later layer covers the earlier ones.
      responseScreen.drawKit(g, getWidth() - 64, textY + 3, colorA, getWidth() - 69, textY + 3, kitPattern);
      responseScreen.drawBeard(g, getWidth() - 64, textY + 3, colorC, colorB, getWidth() - 69, textY + 3);
      responseScreen.drawHair(g, getWidth() - 64, textY + 3, hairStyle, 0x44000000);
     }
     // Answer rows follow a 15-pixel gap under the question and are 13 pixels apart, matching the
     // bar offsets above.
     textY += 5;
     g.drawString("Do you accept?", textX, textY, g.TOP | g.LEFT);
     textY += 15;
     g.drawString("-> Yes", textX + 5, textY, g.TOP | g.LEFT);
     textY += 13;
     g.drawString("-> No", textX + 5, textY, g.TOP | g.LEFT);
     textY += 13;
     g.drawString("-> Make your reply tomorrow", textX + 5, textY, g.TOP | g.LEFT);

     // Same balance, position-count and league rows as player news.
     g.setColor(24, 69, 135);
     roleMessage = "Bank Balance: ";
     textY = 157;
     g.setFont(app.headingFont);
     g.drawLine(textX - 2, textY - 2, getWidth() - (textX - 1), textY - 2);
     g.drawLine(textX - 2, textY - 2, textX - 2, 193);
     g.drawLine(getWidth() - (textX - 1), textY - 2, getWidth() - (textX - 1), 193);
     g.drawLine(textX - 2, 193,getWidth() - (textX - 1), 193);
     g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
     g.setFont(app.smallFont);
     textCount = app.headingFont.stringWidth(roleMessage);
     colorB = app.gameData.midlet.game.clubs[teamIndex].funds;
     if (colorB < 0)
      g.setColor(0xFF0000);
     else
      g.setColor(0x339933);
     newsMessage = "£" + app.formatMoney(colorB);
     g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);

     g.setColor(24, 69, 135);
     textY += + 12;
     g.setFont(app.headingFont);
     colorA = app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex);
     roleMessage = app.gameData.midlet.game.clubs[teamIndex].players[colorA].positions.substring(0, 2);
     if (roleMessage.compareTo("GK") == 0)
     {
      g.drawString("Number of Goalkeepers: ", textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      roleMessage = "" + app.gameData.midlet.game.clubs[teamIndex].countGoalkeepers();
      textCount = app.headingFont.stringWidth("Number of Goalkeepers: ");
     }
     else if ( (roleMessage.compareTo("LB") == 0) || (roleMessage.compareTo("RB") == 0) || (roleMessage.compareTo("CB") == 0) )
     {
      g.drawString("Number of Defenders: ", textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      roleMessage = "" + app.gameData.midlet.game.clubs[teamIndex].countDefenders();
      textCount = app.headingFont.stringWidth("Number of Defenders: ");
     }
     else if ( (roleMessage.compareTo("LM") == 0) || (roleMessage.compareTo("RM") == 0) || (roleMessage.compareTo("CM") == 0) )
     {
      g.drawString("Number of Midfielders: ", textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      roleMessage = "" + app.gameData.midlet.game.clubs[teamIndex].countMidfielders();
      textCount = app.headingFont.stringWidth("Number of Midfielders: ");
     }
     else
     {
      g.drawString("Number of Attackers: ", textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      roleMessage = "" + app.gameData.midlet.game.clubs[teamIndex].countForwards();
      textCount = app.headingFont.stringWidth("Number of Attackers: ");
     }
     g.drawString(roleMessage, textX + textCount, textY, g.TOP | g.LEFT);

     textY += + 12;
     g.setFont(app.headingFont);
     newsMessage = app.gameData.midlet.game.clubs[teamIndex].positionText();
     roleMessage = "League Position: ";
     g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
     g.setFont(app.smallFont);
     textCount = app.headingFont.stringWidth(roleMessage);
     g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);

     g.setFont(app.headingFont);
     g.setColor(0, 0, 0);
     // With the player row highlighted the left soft key opens the profile; once an answer is
     // highlighted it sends that answer.
     if (profileMode)
      softKeyLabel = "View Profile";
     else
      softKeyLabel = "Respond";
     // Anchored at its right edge at an x equal to its own width, so the label starts at x 0 in
     // the bottom-left corner, over the left soft key.
     g.drawString(softKeyLabel, app.headingFont.stringWidth(softKeyLabel), getHeight() - app.headingFont.getHeight() + 3, g.TOP | g.RIGHT );
    }
    else if (newsType == 6)
    {
     // Type 6, team news: wrapped text followed by balance, board and league rows, laid out like
     // type 0.
     headlineText = "Team News";
     g.setColor(app.gameData.midlet.game.clubs[teamIndex].accentColor);
     g.setFont(app.headingFont);
     g.setColor(0, 0, 0);
     g.drawString(headlineText, textX, textY, g.TOP | g.LEFT);
     g.setFont(app.smallFont);
     newsMessage =  app.gameData.midlet.game.clubs[teamIndex].inbox.getName(newsIndex);
     // Same line wrapping as the general news body.
     textCount = newsMessage.length();
     textY = 39 + 13;
     do
     {
      if (tmpBuff.length() != 0)
      {
       if (app.menuFont.stringWidth(newsMessage) < (160))
       {
        tmpBuff = newsMessage;
        roleMessage = "|";
       }
       else
       {
        tmpBuff = app.wrapText(newsMessage, 160);
        roleMessage = newsMessage.substring(tmpBuff.length(), textCount);
       }

       if (roleMessage.length() < 2)
       {
        colorA = tmpBuff.length();
        if (tmpBuff.substring(0, 1).compareTo(" ") == 0)
         tmpBuff = tmpBuff.substring(1, colorA);

        // Print the string
        g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
       }
       else
       {
        tmpBuff = app.trimToWordBoundary(tmpBuff, roleMessage);

        // Print the string
        g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
        newsMessage = newsMessage.substring(tmpBuff.length(), textCount);
       }
       textCount -= tmpBuff.length();
       textY += 13;
      }
      else
       textCount = 0;
     }while (textCount > 1);

      g.setColor(24, 69, 135);
      roleMessage = "Bank Balance: ";
      textY = 157;
      g.setFont(app.headingFont);
      g.drawLine(textX - 2, textY - 2, getWidth() - (textX - 1), textY - 2);
      g.drawLine(textX - 2, textY - 2, textX - 2, 193);
      g.drawLine(getWidth() - (textX - 1), textY - 2, getWidth() - (textX - 1), 193);
      g.drawLine(textX - 2, 193,getWidth() - (textX - 1), 193);
      g.setFont(app.headingFont);
      g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      textCount = app.headingFont.stringWidth(roleMessage);
      colorB = app.gameData.midlet.game.clubs[teamIndex].funds;
      if (colorB < 0)
       g.setColor(0xFF0000);
      else
       g.setColor(0x339933);
      newsMessage = "£" + app.formatMoney(colorB);
      g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);

      g.setColor(24, 69, 135);
      textY += + 12;
      g.setFont(app.headingFont);
      g.drawString("Board:", textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].tactics.describeBoardConfidence() + "-";
      textCount = textX + 1 + app.headingFont.stringWidth("Board:");
      g.drawString(newsMessage, textCount, textY, g.TOP | g.LEFT);
      textCount += app.smallFont.stringWidth(newsMessage);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].tactics.getBoardConfidence() + "%";
      if ( app.gameData.midlet.game.clubs[teamIndex].tactics.getBoardConfidence() < 50)
        g.setColor(0xFF0000);
      else
       g.setColor(0x339933);
      g.drawString(newsMessage, textCount, textY, g.TOP | g.LEFT);

      g.setColor(24, 69, 135);
      textY += + 12;
      g.setFont(app.headingFont);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].positionText();
      roleMessage = "League Position: ";
      g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      textCount = app.headingFont.stringWidth(roleMessage);
      g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);
    }
    else if (newsType == 7)
    {
     // Type 7, breaking team news, with options like type 1 and a team respect row in the bottom
     // box.
     breakingNews = true;
     headlineText = "Breaking Team News";
     g.setColor(app.gameData.midlet.game.clubs[teamIndex].accentColor);
     g.setFont(app.headingFont);
     g.setColor(0, 0, 0);
     g.drawString(headlineText, textX, textY, g.TOP | g.LEFT);
     g.setFont(app.smallFont);
     newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getName(newsIndex);
     // Same line wrapping as the general news body.
     textCount = newsMessage.length();
     textY = 39 + 13;
     do
     {
      if (tmpBuff.length() != 0)
      {
       if (app.menuFont.stringWidth(newsMessage) < (160))
       {
        tmpBuff = newsMessage;
        roleMessage = "|";
       }
       else
       {
        tmpBuff = app.wrapText(newsMessage, 160);
        roleMessage = newsMessage.substring(tmpBuff.length(), textCount);
       }

       if (roleMessage.length() < 2)
       {
        colorA = tmpBuff.length();
        if (tmpBuff.substring(0, 1).compareTo(" ") == 0)
         tmpBuff = tmpBuff.substring(1, colorA);

        // Print the string
        g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
       }
       else
       {
        tmpBuff = app.trimToWordBoundary(tmpBuff, roleMessage);

        // Print the string
        g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
        newsMessage = newsMessage.substring(tmpBuff.length(), textCount);
       }
       textCount -= tmpBuff.length();
       textY += 13;
      }
      else
       textCount = 0;
     }while (textCount > 1);
     textY += 5;

     // Split the comma-terminated response options once per item
     if (!choicesParsed)
     {
      colorB = 0; choiceCount = 0;
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getRole(newsIndex);
      textCount = newsMessage.length();
      for (int i = 0; i < textCount; i++)
      {
       if (newsMessage.substring(i, i + 1).compareTo(",") == 0)
       {
        choiceLabels[choiceCount] = newsMessage.substring(colorB, i);
        choiceCount++;
        colorB = i + 1;
       }
      }
     }

     // Option list and highlight follow the same layout as type 1.
     colorA = textY;
     polyX[0] = 8;
     polyX[1] = getWidth()-9;
     polyX[2] = getWidth()-9;
     polyX[3] = 8;

     if (selectedChoice == -1)
     {
      polyY[0] = textY - 2 + 14;
      polyY[1] = textY - 2 + 14;
      polyY[2] = textY - 2;
      polyY[3] = textY - 2;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }
     else if (selectedChoice == 0)
     {
      polyY[0] = textY + 12 + 14;
      polyY[1] = textY + 12 + 14;
      polyY[2] = textY + 12;
      polyY[3] = textY + 12;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }
     else if (selectedChoice == 1)
     {
      polyY[0] = textY + 26 + 14;
      polyY[1] = textY + 26 + 14;
      polyY[2] = textY + 26;
      polyY[3] = textY + 26;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }
     else if (selectedChoice == 2)
     {
      polyY[0] = textY + 40 + 14;
      polyY[1] = textY + 40 + 14;
      polyY[2] = textY + 40;
      polyY[3] = textY + 40;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }

     for (int i = 0; i < choiceCount; i++)
     {
      g.drawString("" + (i + 1) + ". " + choiceLabels[i], textX + 10, colorA, g.TOP | g.LEFT);
      colorA += 14;
     }

     // The bottom box at 181 shows the team's respect mood and percentage. It turns red below
     // zero, not below 50 as the board row does.
     textY = 181;
     g.setColor(24, 69, 135);
     g.setFont(app.headingFont);
     g.drawLine(textX - 2, textY - 2, getWidth() - (textX - 1), textY - 2);
     g.drawLine(textX - 2, textY - 2, textX - 2, 193);
     g.drawLine(getWidth() - (textX - 1), textY - 2, getWidth() - (textX - 1), 193);
     g.drawLine(textX - 2, 193,getWidth() - (textX - 1), 193);
     g.drawString("Team:", textX, textY, g.TOP | g.LEFT);
     g.setFont(app.smallFont);
     textCount = textX + 1 + app.headingFont.stringWidth("Team:");
     newsMessage = app.gameData.midlet.game.clubs[teamIndex].tactics.describePlayerRespect() + "-";
     g.drawString(newsMessage, textCount, textY, g.TOP | g.LEFT);
     textCount += app.smallFont.stringWidth(newsMessage);
     if (app.gameData.midlet.game.clubs[teamIndex].tactics.getPlayerRespect() < 0)
       g.setColor(0xFF0000);
     else
       g.setColor(0x339933);
     g.drawString("" + app.gameData.midlet.game.clubs[teamIndex].tactics.getPlayerRespect() + "%", textCount, textY, g.TOP | g.LEFT);
    }
    else if (newsType == 8)
    {
     // Type 8, manager news, laid out like type 0.
     headlineText = "Manager News";
     g.setColor(app.gameData.midlet.game.clubs[teamIndex].accentColor);
     g.setFont(app.headingFont);
     g.setColor(0, 0, 0);
     g.drawString(headlineText, textX, textY, g.TOP | g.LEFT);
     g.setFont(app.smallFont);
     newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getName(newsIndex);
     roleMessage = "";
     // Same line wrapping as the general news body.
     textCount = newsMessage.length();
     textY = 39 + 13;
     do
     {
      if (tmpBuff.length() != 0)
      {
       if (app.menuFont.stringWidth(newsMessage) < (160))
       {
        tmpBuff = newsMessage;
        roleMessage = "|";
       }
       else
       {
        tmpBuff = app.wrapText(newsMessage, 160);
        roleMessage = newsMessage.substring(tmpBuff.length(), textCount);
       }

       if (roleMessage.length() < 2)
       {
        colorA = tmpBuff.length();
        if (tmpBuff.substring(0, 1).compareTo(" ") == 0)
         tmpBuff = tmpBuff.substring(1, colorA);

        // Print the string
        g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
       }
       else
       {
        tmpBuff = app.trimToWordBoundary(tmpBuff, roleMessage);

        // Print the string
        g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
        newsMessage = newsMessage.substring(tmpBuff.length(), textCount);
       }
       textCount -= tmpBuff.length();
       textY += 13;
      }
      else
       textCount = 0;
     }while (textCount > 1);

      g.setColor(24, 69, 135);
      roleMessage = "Bank Balance: ";
      textY = 157;
      g.setFont(app.headingFont);
      g.drawLine(textX - 2, textY - 2, getWidth() - (textX - 1), textY - 2);
      g.drawLine(textX - 2, textY - 2, textX - 2, 193);
      g.drawLine(getWidth() - (textX - 1), textY - 2, getWidth() - (textX - 1), 193);
      g.drawLine(textX - 2, 193,getWidth() - (textX - 1), 193);
      g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      textCount = app.headingFont.stringWidth(roleMessage);
      colorB = app.gameData.midlet.game.clubs[teamIndex].funds;
      if (colorB < 0)
       g.setColor(0xFF0000);
      else
       g.setColor(0x339933);
      newsMessage = "£" + app.formatMoney(colorB);
      g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);

      g.setColor(24, 69, 135);
      textY += + 12;
      g.setFont(app.headingFont);
      g.drawString("Board:", textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].tactics.describeBoardConfidence() + "-";
      textCount = textX + 1 + app.headingFont.stringWidth("Board:");
      g.drawString(newsMessage, textCount, textY, g.TOP | g.LEFT);
      textCount += app.smallFont.stringWidth(newsMessage);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].tactics.getBoardConfidence() + "%";
      if ( app.gameData.midlet.game.clubs[teamIndex].tactics.getBoardConfidence() < 50)
        g.setColor(0xFF0000);
      else
       g.setColor(0x339933);
      g.drawString(newsMessage, textCount, textY, g.TOP | g.LEFT);

      g.setColor(24, 69, 135);
      textY += + 12;
      g.setFont(app.headingFont);
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].positionText();
      roleMessage = "League Position: ";
      g.drawString(roleMessage, textX, textY, g.TOP | g.LEFT);
      g.setFont(app.smallFont);
      textCount = app.headingFont.stringWidth(roleMessage);
      g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);
    }
    else if (newsType == 9)
    {
     // Type 9, breaking manager news, with options like type 1 and a wealth row in the bottom box.
     breakingNews = true;
     headlineText = "Breaking Manager News";
     g.setColor(app.gameData.midlet.game.clubs[teamIndex].accentColor);
     g.setFont(app.headingFont);
     g.setColor(0, 0, 0);
     g.drawString(headlineText, textX, textY, g.TOP | g.LEFT);
     g.setFont(app.smallFont);
     newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getName(newsIndex);
     roleMessage = "";
     // Same line wrapping as the general news body.
     textCount = newsMessage.length();
     textY = 39 + 13;
     do
     {
      if (tmpBuff.length() != 0)
      {
       if (app.menuFont.stringWidth(newsMessage) < (160))
       {
        tmpBuff = newsMessage;
        roleMessage = "|";
       }
       else
       {
        tmpBuff = app.wrapText(newsMessage, 160);
        roleMessage = newsMessage.substring(tmpBuff.length(), textCount);
       }

       if (roleMessage.length() < 2)
       {
        colorA = tmpBuff.length();
        if (tmpBuff.substring(0, 1).compareTo(" ") == 0)
         tmpBuff = tmpBuff.substring(1, colorA);

        // Print the string
        g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
       }
       else
       {
        tmpBuff = app.trimToWordBoundary(tmpBuff, roleMessage);

        // Print the string
        g.drawString(tmpBuff, textX, textY, g.TOP | g.LEFT);
        newsMessage = newsMessage.substring(tmpBuff.length(), textCount);
       }
       textCount -= tmpBuff.length();
       textY += 13;
      }
      else
       textCount = 0;
     }while (textCount > 1);
     textY += 5;

     // Split the comma-terminated response options once per item
     if (!choicesParsed)
     {
      colorB = 0; choiceCount = 0;
      newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getRole(newsIndex);
      textCount = newsMessage.length();
      for (int i = 0; i < textCount; i++)
      {
       if (newsMessage.substring(i, i + 1).compareTo(",") == 0)
       {
        choiceLabels[choiceCount] = newsMessage.substring(colorB, i);
        choiceCount++;
        colorB = i + 1;
       }
      }
     }

     // Option list and highlight follow the same layout as type 1.
     colorA = textY;
     polyX[0] = 8;
     polyX[1] = getWidth()-9;
     polyX[2] = getWidth()-9;
     polyX[3] = 8;

     if (selectedChoice == -1)
     {
      polyY[0] = textY - 2 + 14;
      polyY[1] = textY - 2 + 14;
      polyY[2] = textY - 2;
      polyY[3] = textY - 2;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }
     else if (selectedChoice == 0)
     {
      polyY[0] = textY + 12 + 14;
      polyY[1] = textY + 12 + 14;
      polyY[2] = textY + 12;
      polyY[3] = textY + 12;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }
     else if (selectedChoice == 1)
     {
      polyY[0] = textY + 26 + 14;
      polyY[1] = textY + 26 + 14;
      polyY[2] = textY + 26;
      polyY[3] = textY + 26;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }
     else if (selectedChoice == 2)
     {
      polyY[0] = textY + 40 + 14;
      polyY[1] = textY + 40 + 14;
      polyY[2] = textY + 40;
      polyY[3] = textY + 40;
      dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
     }

     for (int i = 0; i < choiceCount; i++)
     {
      g.drawString("" + (i + 1) + ". " + choiceLabels[i], textX + 10, colorA, g.TOP | g.LEFT);
      colorA += 14;
     }

     g.setFont(app.headingFont);
     textY = 181;
     g.setColor(24, 69, 135);
     g.setFont(app.headingFont);
     g.drawLine(textX - 2, textY - 2, getWidth() - (textX - 1), textY - 2);
     g.drawLine(textX - 2, textY - 2, textX - 2, 193);
     g.drawLine(getWidth() - (textX - 1), textY - 2, getWidth() - (textX - 1), 193);
     g.drawLine(textX - 2, 193,getWidth() - (textX - 1), 193);
     g.drawString("Wealthiness:", textX, textY, g.TOP | g.LEFT);
     g.setFont(app.smallFont);
     textCount = app.headingFont.stringWidth("Wealthiness:");
     // Wealthiness shows the tactics budget as money, in red when it is negative.
     colorB = app.gameData.midlet.game.clubs[teamIndex].tactics.getBudget();
     if (colorB < 0)
      g.setColor(0xFF0000);
     else
      g.setColor(0x339933);
     newsMessage = "£" + app.formatMoney(colorB);
     g.drawString(newsMessage, textX + textCount, textY, g.TOP | g.LEFT);
    }

    // Left soft key label for every type except 5, which drew its own label above.
    g.setColor(0, 0, 0);
    g.setFont(app.headingFont);
    // Every breaking item offers Make Response, drawn in the bottom-left corner like the other
    // labels.
    if ((newsType == 1) || (newsType == 4) || (newsType == 7) || (newsType == 9))
    {
         softKeyLabel = "Make Response";
         g.drawString(softKeyLabel, app.headingFont.stringWidth(softKeyLabel), getHeight() - app.headingFont.getHeight() + 3, g.TOP | g.RIGHT );
    }
    else if (newsType == 5)
     ;
    else
    {
         // findFixtureForUser gives a negative value when the current weekday has no match.
         colorA = app.calendar.get(Calendar.DAY_OF_WEEK);
         colorB = app.gameData.midlet.game.findFixtureForUser(colorA);

         // unreadCount of 1 means the last item is on screen. In that case the label is Go To
         // Match when today has a fixture and no post-match step is pending, and Main Menu
         // otherwise; earlier items show More News.
         if (unreadCount != 1)
          softKeyLabel = "More News";
         else if ((colorB >= 0) && (!app.postMatchPending))
          softKeyLabel = "Go To Match";
         else
          softKeyLabel = "Main Menu";

         g.drawString(softKeyLabel, app.headingFont.stringWidth(softKeyLabel), getHeight() - app.headingFont.getHeight() + 3, g.TOP | g.RIGHT );
    }
}

   /**
    * Must be called before the canvas is shown, because paint's unread count and the
    * end-of-session check in keyPressed both depend on newsCount.
    */
   public void setNewsCount(int newCount)
   {
      newsCount = newCount;
   }

	/**
	 * Handles the negative platform key codes for the soft keys, the centre key and the up and
	 * down arrows. Every branch relies on flags and indices set by the last paint.
	 */
	public void keyPressed(int keyCode)
	{
		switch (keyCode)
		{
			// Right soft key: open the profile of the player in the news
			case -7:
            // Only set while a type 4 item is on screen.
            if (playerNewsPending)
            {
             // Opens the profile screen in mode 2, passing the club index and the squad index
             // taken from the entry's rating.
             selectedOption = app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex);
             responseScreen.mode = 2;
             responseScreen.playerIndex = teamIndex;
             responseScreen.baseIndex = selectedOption;
             playerNewsPending = false;
             // Keeps the parsed labels for the repaint that follows the return from the profile
             // screen.
             choicesParsed = true;
             app.display.setCurrent(responseScreen);
            }
			break;

			// Left soft key: act on the current item and move to the next one
			case -6:
          // With an offer on screen and no answer highlighted, the left key only opens the
          // profile; newsIndex stays where it is.
          if ((offerChoice == -1) && offerPending)
          {
           selectedOption = app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex);
           responseScreen.mode = 2;
           responseScreen.playerIndex = teamIndex;
           responseScreen.baseIndex = selectedOption;
           app.display.setCurrent(responseScreen);
          }
          else
          {
                // The entry's fields are read before any answer is applied. colorA is the index of
                // the club whose name the entry carries.
                int bidRating = app.gameData.midlet.game.clubs[teamIndex].inbox.getPrice(newsIndex);
                int bidKey = app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex);
                String headlineText = app.gameData.midlet.game.clubs[teamIndex].inbox.getName(newsIndex);
                String roleMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.getRole(newsIndex);
                int colorA = app.gameData.midlet.game.clubIndex(headlineText);
                // mode holds the entry's contract-years field, read below as a mode code.
                int mode = app.gameData.midlet.game.clubs[teamIndex].inbox.getContractYears(newsIndex);
                int colorB;
                String newsMessage;
                if (offerPending)
                {
                 // In mode 2 only Yes acts; No and reply tomorrow leave the game unchanged apart
                 // from the state reset below.
                 if (mode == 2)
                 {
                  if (offerChoice == 1)
                  ;
                  else if (offerChoice == 0)
                  {
                   colorB = app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex);
                   // Condition flag 5 is set on the player on offer before the bid is registered.
                   app.gameData.midlet.game.clubs[teamIndex].players[colorB].setConditionFlagAndLabel(5, true);
                   newsMessage = app.gameData.midlet.game.clubs[teamIndex].inbox.formatPrice(newsIndex);
                   int priceLength = newsMessage.length();
                   // Same split of the price string as in paint, giving the bidder's club index
                   // and squad slot.
                   offerPart = Integer.parseInt(newsMessage.substring(priceLength - 3, priceLength - 1));
                   offerDigit = Integer.parseInt(newsMessage.substring(priceLength - 1, priceLength));
                   // registerTransferOffer returns -1 when no bid stands. Any other value is a day, passed to
                   // formatDate as the decision date.
                   colorB = app.gameData.midlet.game.clubs[teamIndex].players[bidKey].registerTransferOffer(app.gameData.midlet.game.getDay(), bidRating, offerPart);
                   String bidderName = app.gameData.midlet.game.clubs[offerPart].getNameForIndex(offerDigit);
                   if (colorB != -1)
                   {
                    String decisionDate = app.formatDate(colorB);
                    // The outcome is queued on newsQueue as a type 0 item, not added to the inbox
                    // being read.
                    newsMessage = app.gameData.midlet.game.clubs[teamIndex].name + " have accepted " + bidderName + "'s bid for " + roleMessage + ". The player will decide on " + decisionDate + ".";
                    app.gameData.midlet.game.clubs[teamIndex].newsQueue.addEntry(0, newsMessage, "", 0, 0, 8);
                   }
                   else
                   {
                    newsMessage = bidderName + " have withdrawn their bid for " + roleMessage + ".";
                    app.gameData.midlet.game.clubs[teamIndex].newsQueue.addEntry(0, newsMessage, "", 0, 0, 8);
                   }
                  }
                 }
                 else
                 {
                  // Other modes send the answer back to the bidding club's inbox, found by the
                  // club name on the entry.
                  if (offerChoice == 0)
                  {
                   colorB = app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex);
                   app.gameData.midlet.game.clubs[teamIndex].players[colorB].setConditionFlagAndLabel(5, true);
                   colorB = app.gameData.midlet.game.clubs[teamIndex].players[bidKey].registerTransferOffer(app.gameData.midlet.game.getDay(), bidRating, colorA);
                   // The bidding club gets a type-3 entry whose rating is registerTransferOffer's result. paint
                   // draws a negative rating on a type-3 entry as a rejection and formats any
                   // other value as the decision date, so the -1 on the next line reports "No".
                   app.gameData.midlet.game.clubs[colorA].inbox.addEntry(3, app.gameData.midlet.game.clubs[teamIndex].name, roleMessage, bidRating, colorB, -1);
                  }
                  else if (offerChoice == 1)
                   app.gameData.midlet.game.clubs[colorA].inbox.addEntry(3, app.gameData.midlet.game.clubs[teamIndex].name, roleMessage, bidRating, -1, -1);
                  else
                  {
                   // Reply tomorrow puts the same offer back on newsQueue as a type 5 item with
                   // the same name, player, price and rating, then calls markBidAccepted with the
                   // player.
                   app.gameData.midlet.game.clubs[teamIndex].newsQueue.addEntry(5, headlineText, roleMessage, bidRating, bidKey, -1);
                   app.gameData.midlet.game.clubs[teamIndex].markBidAccepted(roleMessage);
                  }
                 }
                 // Offer state is cleared whatever the answer, so the next offer starts with the
                 // player row highlighted.
                 profileMode = true;
                 offerPending = false;
                 offerChoice = -1;
                }

                // The chosen option goes out as selectedChoice, so -1 stands for the first option.
                if (breakingNews)
                {
                 if (newsType == 1)
                  newsHandler.postNewsItem(newsType, mode, selectedChoice, teamIndex, bidRating, bidKey, headlineText);
                 else if (newsType == 4)
                 {
                  // For type 4, modes -3 and -2 change the player at bidKey directly instead of
                  // going through the handler. Mode -3 with any option but the first changes
                  // nothing.
                  if (mode == -3)
                  {
                   if (selectedChoice == -1)
                   {
                    app.gameData.midlet.game.clubs[teamIndex].players[bidKey].isSelected = true;
                    app.gameData.midlet.game.clubs[teamIndex].players[bidKey].setConditionFlagAndLabel(4, true);
                   }
                  }
                  else if (mode == -2)
                  {
                   if (selectedChoice == -1)
                   {
                       app.gameData.midlet.game.clubs[teamIndex].players[bidKey].isSelected = false;
                       app.gameData.midlet.game.clubs[teamIndex].players[bidKey].setConditionFlagAndLabel(4, false);
                       app.gameData.midlet.game.clubs[teamIndex].players[bidKey].setConditionFlagAndLabel(3, false);
                   }
                   else
                   {
                    app.gameData.midlet.game.clubs[teamIndex].players[bidKey].setConditionFlagAndLabel(4, false);
                    app.gameData.midlet.game.clubs[teamIndex].players[bidKey].setConditionFlagAndLabel(3, true);
                   }
                  }
                  else
                     newsHandler.postNewsItem(newsType, mode, selectedChoice, teamIndex, bidRating, bidKey, headlineText);
                 }
                 else if (newsType == 7)
                  newsHandler.postNewsItem(newsType, mode, selectedChoice, teamIndex, bidRating, bidKey, headlineText);
                 else if (newsType == 9)
                  newsHandler.postNewsItem(newsType, mode, selectedChoice, teamIndex, bidRating, bidKey, headlineText);
                 // Reset so the next item's options are parsed afresh, with the first option
                 // highlighted.
                 breakingNews = false;
                 choiceCount = 0;
                 selectedChoice = -1;
                 choicesParsed = false;
                }
                // Every left-key press that gets this far moves to the next item, whatever its
                // type.
                newsIndex++;
                if (newsIndex == newsCount)
                {
                 // After the last item the inbox is emptied, flushNews is called, the date is
                 // moved on and a day is simulated, in that order. Then the offer state is reset.
                 app.gameData.midlet.game.clubs[teamIndex].inbox.clearAll();
                 app.gameData.midlet.game.clubs[teamIndex].flushNews();
                 app.advanceDate();
                 app.gameData.midlet.game.simulateDay(app.calendar);
                 profileMode = true;
                 offerPending = false;
                 offerChoice = -1;
                 newsIndex = 0;
                 newsCount = 0;
                 // Hands the display back to the app canvas. newsCount is now 0, so setNewsCount
                 // must run again before the next session.
                 app.display.setCurrent(app);
                }
                else
                 repaint();
          }
			break;

			// Centre key: open the profile of the player on offer
			case -5:
            // While an answer is highlighted the centre key does nothing. With the player row
            // highlighted on an offer, it opens the offered player's profile.
            if (offerChoice != -1)
             ;
            else if (offerPending)
            {
             selectedOption = app.gameData.midlet.game.clubs[teamIndex].inbox.getRating(newsIndex);
             responseScreen.mode = 2;
             responseScreen.playerIndex = teamIndex;
             responseScreen.baseIndex = selectedOption;
             app.display.setCurrent(responseScreen);
            }
			break;

			// Move down through the options
			case -2:
          // Steps selectedChoice from -1 up to choiceCount - 2 and then wraps. Example: with 3
          // options it goes -1, 0, 1, -1, covering rows one to three.
          if ((newsType == 1) || (newsType == 4) || (newsType == 7) || (newsType == 9))
          {
           // Locks the parsed labels so later paints do not split the role string again.
           choicesParsed = true;
           if (selectedChoice != (choiceCount - 2))
            selectedChoice++;
           else
            selectedChoice = -1;
          }
          else if (newsType == 5)
          {
           // On an offer the order is -1, 0, 1, 2, then back to -1.
           if (offerChoice != 2)
            offerChoice++;
           else
            offerChoice = -1;

           // The left soft key label follows this: View Profile on the player row, Respond on any
           // answer.
           if (offerChoice != -1)
            profileMode = false;
           else
            profileMode = true;
          }
          // Repaints on every Down press, whatever the item type.
          repaint();
       break;

			// Move up through the options
			case -1:
          if ((newsType == 1) || (newsType == 4) || (newsType == 7) || (newsType == 9))
          {
           choicesParsed = true;
           // Reverse of Down: from -1 it wraps to choiceCount - 2, the last option.
           if (selectedChoice != -1)
            selectedChoice--;
           else
            selectedChoice = (choiceCount - 2);
          }
          // offerChoice cycles in reverse: -1, 2, 1, 0, on an offer only (as Down does), so that
          // an answer moved on other news is not carried to the next offer.
          else if (newsType == 5)
          {
          if (offerChoice != -1)
           offerChoice--;
          else
           offerChoice = 2;

          // Keeps profileMode in step with offerChoice, as Down does.
          if (offerChoice != -1)
           profileMode = false;
          else
           profileMode = true;
          }
          repaint();
      break;

      default:
      break;
      }
   }
}
