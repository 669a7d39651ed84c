/*
 * Draws one club's screen on a Nokia full canvas and turns key presses into moves between its
 * three views: a four-row menu, a team facts page and a profit/loss page. Which menu row is
 * selected is held only in the four highlight colour fields, and exactly one of them holds the
 * light blue value at a time. paint fills the rows with those colours, and keyPressed compares
 * them against the same value to decide what select and the arrows do. teamInfoMode and
 * financeMode pick the paint branch, and title is swapped along with them. All club data is read
 * again on every paint from the game's clubs array at teamIndex, so the pages always show current
 * figures.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

public class ClubInfoCanvas extends FullCanvas {

	public FootballCanvas app;
	/**
	 * Taken from app.fixtureScreen at construction; selecting the first menu row hands it the mode
	 * and the club before it is shown.
	 */
	FixturesCanvas menuScreen;
	/**
	 * Built once per canvas with -1 arguments; its backTarget and playerIndex are filled in by
	 * keyPressed just before it is shown.
	 */
	PlayerDetailCanvas infoScreen;
	
	/**
	 * Four-corner arrays shared by every fillPolygon call; paint rewrites the corners it needs
	 * before each shape, so values left from an earlier paint or branch do no harm.
	 */
	int[] polyX, polyY;

	int centerX;
	int rowY;
	// the selected menu row is filled with 0x506699ff, the others with 0x50000000
	int fixtureHighlight = 0x506699ff, teamHighlight = 0x50000000, financeHighlight = 0x50000000, managerHighlight = 0x50000000;
	/**
	 * Set when Back leaves the menu; the next paint moves the selection back to Fixture List, so
	 * the reset takes effect when this screen is shown again.
	 */
	boolean resetPending = false;

	/**
	 * Both false means the menu is shown; keyPressed never sets both true, and paint tests
	 * teamInfoMode first.
	 */
	boolean teamInfoMode = false, financeMode = false;
	
	String title = "MANAGER INFO - Game Status";
	
	/**
	 * Read once when the object is built and never again, so every layout below uses the size at
	 * construction.
	 */
	int screenHeight = getHeight(), screenWidth = getWidth();
	int teamIndex = -1, menuIndex = -1; // in gamedata team table
	
	/**
	 * clubIdx must be a valid index into the league clubs before the first paint, because every
	 * branch of paint indexes clubs with it. The default of -1 would fail.
	 */
	public ClubInfoCanvas (FootballCanvas theApp, int menuIdx, int clubIdx) {
		app = theApp;
		menuScreen = app.fixtureScreen;
		infoScreen = new PlayerDetailCanvas(app, -1, -1);
		teamIndex = clubIdx;
		menuIndex = menuIdx;
		polyX = new int[4];
		polyY = new int[4];
	}
	
	/**
	 * Draws the header band and club name, then exactly one of three bodies chosen by the mode
	 * flags, then the header bevel and the Back label over the top.
	 */
	public void paint(Graphics g) {
		DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		
		// The reset is applied here rather than on leaving, so the menu is redrawn with the first
		// row selected on return.
		if (resetPending) {
			fixtureHighlight = 0x506699ff;
			teamHighlight = 0x50000000;
			financeHighlight = 0x50000000;
			managerHighlight = 0x50000000;
			resetPending = false;
		}
		
		// Drawn first so every later fill and string lands on top of the background image.
		dg.drawImage(app.footballImage, 0, 0, Graphics.TOP | Graphics.LEFT, 0);
		// The header band covers rows 0 to 27 across the full width and is filled with the club's
		// primary colour.
		polyY[0] = 0;
		polyY[1] = 0;
		polyY[2] = 27;
		polyY[3] = 27;
		// rowY is the vertical centre for the club name; for a 208 pixel screen it is 16, and the
		// name's top goes half a font height above that.
		rowY = screenHeight / 13;
		centerX = screenWidth / 2;
		String rank = "";
		String teamName = app.gameData.midlet.game.clubName(teamIndex).toUpperCase();
		int teamColour = app.gameData.midlet.game.clubs[teamIndex].primaryColour;
		polyX[0] = 0;
		polyX[1] = screenWidth;
		polyX[2] = screenWidth;
		polyX[3] = 0;
		dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, teamColour);
		// The 34 to width-35 span is the x extent of the menu rows; it is set before the branch,
		// and the team info branch replaces it with its own panel width.
		polyX[0] = 34;
		polyX[1] = screenWidth - 35;
		polyX[2] = screenWidth - 35;
		polyX[3] = 34;
		g.setFont(app.smallFont);
		g.setColor(app.gameData.midlet.game.clubs[teamIndex].accentColor);
		g.setFont(app.menuFont);
		g.drawString(teamName, centerX - app.menuFont.stringWidth(teamName) / 2,
					 rowY - app.menuFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
		int leftMargin = 7;
		int rightMargin = 50;
		if (teamInfoMode) {
			
			// y starts at 30, just below the header bevel at rows 27 and 28, and each text line
			// adds 12.
			int myLeft = 4, y = 30, row = 0;
			g.setColor(0x00, 0x00, 0x00);
			g.setFont(app.headingFont);
			polyX[0] = 3;
			polyX[1] = screenWidth - 1;
			polyX[2] = screenWidth - 1;
			polyX[3] = 3;
			// Two translucent panels sit behind the text; the top byte 0x50 of the DirectGraphics
			// colour is its alpha, so the background shows through.
			polyY[0] = 78;
			polyY[1] = 78;
			polyY[2] = screenHeight - 91;
			polyY[3] = screenHeight - 91;
			dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x506699ff);
			polyY[0] = screenHeight - 64;
			polyY[1] = screenHeight - 64;
			polyY[2] = screenHeight - 14;
			polyY[3] = screenHeight - 14;
			dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x506699ff);
			// Each row follows one pattern: a heading-font label at myLeft, then a small-font
			// value at myLeft plus the label width plus a small gap. Where a row holds two facts,
			// len is advanced past a comma and the second label.
			g.drawString("Formed:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			// print year with smaller font
			g.setFont(app.smallFont);
			int len = app.headingFont.stringWidth("Formed:");
			// The number printed after "Formed:" is the club's fanType field, shown as it is.
			int year = app.gameData.midlet.game.clubs[teamIndex].fanType;
			String sss = new StringBuffer().append("").append(year).toString();
			g.drawString(sss, myLeft + len, y, Graphics.TOP | Graphics.LEFT);
			// len advances by a 3 pixel gap plus the value's width measured in the heading font.
			len += (leftMargin - 4) + app.headingFont.stringWidth(sss);
			g.setFont(app.headingFont);
			g.drawString(",", len, y, Graphics.TOP | Graphics.LEFT);
			len += app.headingFont.stringWidth(",");
			String pos = app.gameData.midlet.game.clubs[teamIndex].positionText();
			g.drawString("League Pos:", len, y, Graphics.TOP | Graphics.LEFT);
			len += app.headingFont.stringWidth("League Pos:");
			g.setFont(app.smallFont);
			g.drawString(pos, len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Nickname:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = myLeft + (leftMargin - 4) + app.headingFont.stringWidth("Nickname:");
			g.drawString(app.gameData.midlet.game.clubs[teamIndex].nickname, len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Shirt Sponsor:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = myLeft + (leftMargin - 4) + app.headingFont.stringWidth("Shirt Sponsor:");
			g.drawString(app.gameData.midlet.game.clubs[teamIndex].sponsorName, len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			String sqd;
			g.setFont(app.headingFont);
			g.drawString("Value:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = app.headingFont.stringWidth("Value:");
			int val = app.gameData.midlet.game.clubs[teamIndex].sponsorFee;
			// Uses this class's own formatMoney, while the other money values on both pages go
			// through app.formatMoney.
			String moo = formatMoney(val);
			g.drawString("\u00a3" + moo, myLeft + len, y, Graphics.TOP | Graphics.LEFT);
			len += (leftMargin - 4) + app.smallFont.stringWidth("\u00a3" + moo);
			g.setFont(app.headingFont);
			g.drawString(",", len, y, Graphics.TOP | Graphics.LEFT);
			len += 1 + app.headingFont.stringWidth(",");
			// sponsorSlot holds the day the deal ends (-1 without a sponsor), so the days left are
			// that day minus today.
			int exp = app.gameData.midlet.game.clubs[teamIndex].sponsorSlot - app.gameData.midlet.game.getDay();
			// Days left map to rough wording. For example, 40 days gives "2 months" and 1 gives
			// "tomorrow". Zero, 2 to 6, any negative result (as with no sponsor) and 275 or more
			// all give "N/A".
			if (exp == 1) sqd = "tomorrow";
			else if (exp >= 7 && exp < 13) sqd = "1 week";
			else if (exp >= 13 && exp < 20) sqd = "2 weeks";
			else if (exp >= 20 && exp < 27) sqd = "3 weeks";
			else if (exp >= 27 && exp < 36) sqd = "1 month";
			else if (exp >= 36 && exp < 66) sqd = "2 months";
			else if (exp >= 66 && exp < 85) sqd = "3 months";
			else if (exp >= 85 && exp < 125) sqd = "4 months";
			else if (exp >= 125 && exp < 165) sqd = "5 months";
			else if (exp >= 165 && exp < 195) sqd = "6 months";
			else if (exp >= 195 && exp < 215) sqd = "7 months";
			else if (exp >= 215 && exp < 245) sqd = "8 months";
			else if (exp >= 245 && exp < 275) sqd = "9 months";
			else sqd = "N/A";
			g.drawString("Expiry:", len, y, Graphics.TOP | Graphics.LEFT);
			len += 1 + app.headingFont.stringWidth("Expiry:");
			g.setFont(app.smallFont);
			g.drawString(sqd, len, y, Graphics.TOP | Graphics.LEFT);
			// The smaller step plus the line at y+1 and the later 3 pixel step leave room for a
			// blue separator between the sponsor and stadium groups.
			y += 11;
			g.setColor(0x184587);
			g.drawLine(myLeft - 1, y + 1, screenWidth - 2, y + 1);
			y += 3;
			g.setFont(app.headingFont);
			g.drawString("Stadium:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = app.headingFont.stringWidth("Stadium:");
			sqd = app.gameData.midlet.game.clubs[teamIndex].stadiumName;
			g.drawString(sqd, myLeft + 1 + len, y, Graphics.TOP | Graphics.LEFT);
			len += 1 + myLeft + app.smallFont.stringWidth(sqd);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Capacity:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = myLeft + 1 + app.headingFont.stringWidth("Capacity:");
			// The figure after "Capacity:" is the club's budget passed through app.formatMoney.
			sqd = app.formatMoney(app.gameData.midlet.game.clubs[teamIndex].budget);
			g.drawString(sqd, len, y + 1, Graphics.TOP | Graphics.LEFT);
			len += app.smallFont.stringWidth(sqd);
			g.setFont(app.headingFont);
			g.drawString(",", len, y, Graphics.TOP | Graphics.LEFT);
			len += 1 + app.headingFont.stringWidth(",");
			sqd = app.formatMoney(app.gameData.midlet.game.clubs[teamIndex].averageAttendance());
			g.drawString("Avg Att:", len, y, Graphics.TOP | Graphics.LEFT);
			len += app.headingFont.stringWidth("Avg Att:");
			g.setFont(app.smallFont);
			g.drawString(sqd, len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			sqd = "" + app.gameData.midlet.game.clubs[teamIndex].getFanDescription();
			g.drawString("Type of Fans:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			len = 1 + myLeft + app.headingFont.stringWidth("Type of Fans:");
			g.setFont(app.smallFont);
			g.drawString(sqd, len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.drawLine(myLeft - 1, y + 1, screenWidth - 2, y + 1);
			// The chairman group is drawn in black; the colour returns to blue at the next
			// separator and stays blue for the manager and player rows.
			g.setColor(0x000000);
			y += 3;
			g.setFont(app.headingFont);
			g.drawString("Chairman:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = 3 + app.headingFont.stringWidth("Chairman:");
			g.drawString(app.gameData.midlet.game.clubs[teamIndex].managerName, myLeft + len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Type:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = myLeft + 3 + app.headingFont.stringWidth("Type:");
			sqd = app.gameData.midlet.game.clubs[teamIndex].getPersonality();
			g.drawString(sqd, len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setColor(0x184587);
			g.drawLine(myLeft - 1, y + 1, screenWidth - 2, y + 1);
			y += 3;
			g.setFont(app.headingFont);
			g.drawString("Manager:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = myLeft + 3 + app.headingFont.stringWidth("Manager:");
			sqd = app.gameData.midlet.game.clubs[teamIndex].tactics.getName();
			g.drawString(sqd, len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("No. of players:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = myLeft + 1 + app.headingFont.stringWidth("No. of players:");
			int num = app.gameData.midlet.game.clubs[teamIndex].countStarters();
			sqd = new StringBuffer().append("").append(num).toString();
			g.drawString(sqd, len, y, Graphics.TOP | Graphics.LEFT);
			len += 1 + app.headingFont.stringWidth(sqd);
			g.setFont(app.headingFont);
			g.drawString(",", len, y, Graphics.TOP | Graphics.LEFT);
			len += 1 + app.headingFont.stringWidth(",");
			num = app.gameData.midlet.game.clubs[teamIndex].averageAge();
			sqd = new StringBuffer().append("").append(num).toString();
			String age = "Avg Age:";
			g.drawString(age, len, y, Graphics.TOP | Graphics.LEFT);
			len += 1 + app.headingFont.stringWidth(age);
			g.setFont(app.smallFont);
			g.drawString(sqd, len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Fans Favourite:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = 1 + app.headingFont.stringWidth("Fans Favourite:");
			// The index returned is used directly on players, so it must point at an existing
			// player.
			int bestIdx = app.gameData.midlet.game.clubs[teamIndex].findBestPlayerIndex();
			String first = app.gameData.midlet.game.clubs[teamIndex].players[bestIdx].firstName;
			String last = app.gameData.midlet.game.clubs[teamIndex].players[bestIdx].surname;
			// The favourite passes 80 as fitName's last argument and the boo-boy passes 90.
			sqd = app.gameData.midlet.game.clubs[teamIndex].players[bestIdx].fitName(first, last, 80);
			g.drawString(sqd, myLeft + len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Fans Boo-Boy:", myLeft, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = myLeft + 1 + app.headingFont.stringWidth("Fans Boo-Boy:");
			// bestIdx is reused here to hold the worst player's index.
			bestIdx = app.gameData.midlet.game.clubs[teamIndex].findWorstPlayerIndex();
			first = app.gameData.midlet.game.clubs[teamIndex].players[bestIdx].firstName;
			last = app.gameData.midlet.game.clubs[teamIndex].players[bestIdx].surname;
			sqd = app.gameData.midlet.game.clubs[teamIndex].players[bestIdx].fitName(first, last, 90);
			g.drawString(sqd, len, y, Graphics.TOP | Graphics.LEFT);
		} else if (financeMode) {
			g.setColor(0x000000);
			g.setFont(app.headingFont);
			// The page title is centred 15 pixels below the club name's centre line.
			g.drawString(title, centerX - app.headingFont.stringWidth(title) / 2, rowY + 15, Graphics.TOP | Graphics.LEFT);
			g.setColor(0x184587);
			int y = 45;
			int n = 0;
			g.drawString("Gate Receipts:", leftMargin, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			int len = 3 + app.headingFont.stringWidth("Gate Receipts:");
			// incomeBreakdown is read out of order: slot 1 is gate receipts, 3 is prize money, 0
			// is players sold and 2 is investments.
			n = app.gameData.midlet.game.clubs[teamIndex].incomeBreakdown[1];
			g.drawString("\u00a3" + app.formatMoney(n), leftMargin + len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Prize Money:", leftMargin, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = 3 + app.headingFont.stringWidth("Prize Money:");
			n = app.gameData.midlet.game.clubs[teamIndex].incomeBreakdown[3];
			g.drawString("\u00a3" + app.formatMoney(n), leftMargin + len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Players Sold:", leftMargin, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = leftMargin + 3 + app.headingFont.stringWidth("Players Sold:");
			n = app.gameData.midlet.game.clubs[teamIndex].incomeBreakdown[0];
			g.drawString("\u00a3" + app.formatMoney(n), len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Investments:", leftMargin, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = leftMargin + 3 + app.headingFont.stringWidth("Investments:");
			n = app.gameData.midlet.game.clubs[teamIndex].incomeBreakdown[2];
			g.drawString("\u00a3" + app.formatMoney(n), len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			// Total income is drawn in green and total expenditure in red; each separator switches
			// back to blue.
			g.setColor(0x009900);
			g.setFont(app.headingFont);
			g.drawString("Total Income:", leftMargin, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = leftMargin + 3 + app.headingFont.stringWidth("Total Income:");
			n = app.gameData.midlet.game.clubs[teamIndex].totalIncome();
			g.drawString("\u00a3" + app.formatMoney(n), len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setColor(0x184587);
			g.drawLine(leftMargin - 1, y + 1, screenWidth - (leftMargin - 1), y + 1);
			y += 3;
			g.setFont(app.headingFont);
			g.drawString("Staff Wages:", leftMargin, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = 3 + app.headingFont.stringWidth("Staff Wages:");
			// costBreakdown is shown in slot order: 0 wages, 1 fines, 2 players bought, 3 other.
			n = app.gameData.midlet.game.clubs[teamIndex].costBreakdown[0];
			g.drawString("\u00a3" + app.formatMoney(n), leftMargin + len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Club Fines:", leftMargin, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = 3 + app.headingFont.stringWidth("Club Fines:");
			n = app.gameData.midlet.game.clubs[teamIndex].costBreakdown[1];
			g.drawString("\u00a3" + app.formatMoney(n), leftMargin + len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Players Bought:", leftMargin, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = leftMargin + 3 + app.headingFont.stringWidth("Players Bought:");
			n = app.gameData.midlet.game.clubs[teamIndex].costBreakdown[2];
			g.drawString("\u00a3" + app.formatMoney(n), len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Other Expenses:", leftMargin, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = leftMargin + 3 + app.headingFont.stringWidth("Other Expenses:");
			n = app.gameData.midlet.game.clubs[teamIndex].costBreakdown[3];
			g.drawString("\u00a3" + app.formatMoney(n), len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setColor(0xff0000);
			g.setFont(app.headingFont);
			g.drawString("Total Expenditure:", leftMargin, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = 3 + app.headingFont.stringWidth("Total Expenditure:");
			len += leftMargin;
			n = app.gameData.midlet.game.clubs[teamIndex].totalExpenditure();
			g.drawString("\u00a3" + app.formatMoney(n), len, y, Graphics.TOP | Graphics.LEFT);
			y += 12;
			g.setColor(0x184587);
			g.drawLine(leftMargin - 1, y, screenWidth - (leftMargin - 1), y);
			y += 2;
			g.setFont(app.headingFont);
			g.drawString("Bank:", leftMargin, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = 1 + app.headingFont.stringWidth("Bank:");
			n = app.gameData.midlet.game.clubs[teamIndex].funds;
			// Bank is red when below zero and green otherwise, including zero.
			if (n < 0)
				g.setColor(0xff0000);
			else
				g.setColor(0x339933);
			String moo = "\u00a3" + app.formatMoney(n);
			// xx is the comma's x, taken from len plus the heading-font width of the bank amount
			// less 4; "Wkly:" follows 2 pixels after it.
			int xx = len + app.headingFont.stringWidth(moo) - 4;
			g.drawString(moo, leftMargin + len, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.headingFont);
			g.setColor(0x184587);
			g.drawString(",", xx, y, Graphics.TOP | Graphics.LEFT);
			g.drawString("Wkly:", 2 + xx, y, Graphics.TOP | Graphics.LEFT);
			len = 2 + xx + app.headingFont.stringWidth("Wkly:");
			// The weekly figure uses three colours: red for a loss, blue for exactly zero and
			// green for a profit.
			n = app.gameData.midlet.game.clubs[teamIndex].netProfit;
			if (n < 0)
				g.setColor(0xff0000);
			else if (n == 0)
				g.setColor(0x184587);
			else
				g.setColor(0x339933);
			String wkly = app.formatMoney(n);
			g.setFont(app.smallFont);
			g.drawString("\u00a3" + wkly, len, y, Graphics.TOP | Graphics.LEFT);
			g.setColor(0x184587);
			y += 12;
			g.setFont(app.headingFont);
			g.drawString("Overview:", leftMargin, y, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.smallFont);
			len = 1 + app.headingFont.stringWidth("Overview:");
			g.drawString(app.gameData.midlet.game.clubs[teamIndex].financeRating(), leftMargin + len, y, Graphics.TOP | Graphics.LEFT);
		} else {
			g.setColor(0x184587);
			g.setFont(app.smallFont);
			// The menu's title is drawn in the small font, 20 pixels below the club name's centre
			// line.
			g.drawString(title, centerX - app.smallFont.stringWidth(title) / 2, rowY + 20, Graphics.TOP | Graphics.LEFT);
			g.setFont(app.menuFont);
			centerX = screenWidth / 2;
			// rowY now marks the middle of the first 30 pixel row, which starts at a quarter of
			// the height. For a 208 pixel screen, the rows start at 52, 87, 122 and 157, and the
			// labels centre on 67, 102, 137 and 172.
			rowY = screenHeight / 4 + 15;
			polyY[0] = screenHeight / 4;
			polyY[1] = screenHeight / 4;
			polyY[2] = screenHeight / 4 + 30;
			polyY[3] = screenHeight / 4 + 30;
			// Each row is filled with its own highlight field, so the selected row shows light
			// blue and the others a faint dark tint.
			dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, fixtureHighlight);
			g.drawString("Fixture List", centerX - app.menuFont.stringWidth("Fixture List") / 2,
					rowY - app.menuFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
			rowY += 35;
			// Each following row moves down 35 pixels: its 30 pixel height plus a 5 pixel gap.
			polyY[0] += 35;
			polyY[1] += 35;
			polyY[2] += 35;
			polyY[3] += 35;
			dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, teamHighlight);
			g.drawString("Team Info", centerX - app.menuFont.stringWidth("Team Info") / 2,
					rowY - app.menuFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
			rowY += 35;
			polyY[0] += 35;
			polyY[1] += 35;
			polyY[2] += 35;
			polyY[3] += 35;
			dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, financeHighlight);
			g.drawString("Club Finances", centerX - app.menuFont.stringWidth("Club Finances") / 2,
					rowY - app.menuFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
			polyY[0] += 35;
			polyY[1] += 35;
			polyY[2] += 35;
			polyY[3] += 35;
			dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, managerHighlight);
			rowY += 35;
			// Only the fourth label changes with whether this is the user's club; selecting that
			// row does the same in both cases.
			if (teamIndex == app.gameData.midlet.game.userClub)
				g.drawString("Personal Info", centerX - app.menuFont.stringWidth("Personal Info") / 2 + 1,
						rowY - app.menuFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
			else
				g.drawString("Team Manager", centerX - app.menuFont.stringWidth("Team Manager") / 2 + 1,
						rowY - app.menuFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
			// The outlines trace the same four 30 pixel rectangles as the fills, stepping 35
			// pixels each time.
			g.setColor(0x184587);
			int y = screenHeight / 4;
			g.drawLine(34, y, screenWidth - 35, y);
			g.drawLine(34, y, 34, y + 30);
			g.drawLine(screenWidth - 35, y, screenWidth - 35, y + 30);
			g.drawLine(34, y + 30, screenWidth - 35, y + 30);
			y += 35;
			g.drawLine(34, y, screenWidth - 35, y);
			g.drawLine(34, y, 34, y + 30);
			g.drawLine(screenWidth - 35, y, screenWidth - 35, y + 30);
			g.drawLine(34, y + 30, screenWidth - 35, y + 30);
			y += 35;
			g.drawLine(34, y, screenWidth - 35, y);
			g.drawLine(34, y, 34, y + 30);
			g.drawLine(screenWidth - 35, y, screenWidth - 35, y + 30);
			g.drawLine(34, y + 30, screenWidth - 35, y + 30);
			y += 35;
			g.drawLine(34, y, screenWidth - 35, y);
			g.drawLine(34, y, 34, y + 30);
			g.drawLine(screenWidth - 35, y, screenWidth - 35, y + 30);
			g.drawLine(34, y + 30, screenWidth - 35, y + 30);
		}
		// The bevel is drawn after the body so it stays visible over the header band whatever
		// branch ran.
		g.setColor(0xffffff);
		g.drawLine(0, 27, screenWidth, 27);
		g.setColor(0x000000);
		g.drawLine(0, 28, screenWidth, 28);
		g.setColor(0);
		g.drawLine(0, 0, screenWidth, 0);
		g.setColor(0xffffff);
		g.drawLine(0, 1, screenWidth, 1);
		g.setColor(0xffffff);
		g.drawLine(screenWidth - 1, 1, screenWidth - 1, 26);
		g.setColor(0);
		g.drawLine(screenWidth, 0, screenWidth, 27);
		g.setColor(0xffffff);
		g.drawLine(1, 1, 1, 26);
		g.setColor(0);
		g.drawLine(0, 0, 0, 27);
		g.setFont(app.headingFont);
		g.setColor(0, 0, 0);
		//Left softkey
		g.drawString("Back", app.headingFont.stringWidth("Back"), screenHeight - app.headingFont.getHeight() + 3,
					 Graphics.TOP | Graphics.RIGHT);
	}
	
	
	/**
	 * Handles select, up, down and the left soft key; any other key is ignored. Arrow keys only
	 * act on the menu, while Back either leaves a detail page or leaves the screen.
	 */
	public void keyPressed(int key) {
		switch(key) {
			// The action follows whichever highlight holds the selected colour. The highlights are
			// left alone on the detail pages, so select there just re-enters the same page.
			case -5: // select key
			if (fixtureHighlight == 0x506699ff) {
				// The menu index is passed on as the fixture screen's mode.
				menuScreen.mode = menuIndex;
				menuScreen.selectedTeam = teamIndex;
				app.display.setCurrent(menuScreen);
			} else if (teamHighlight == 0x506699ff) {
				teamInfoMode = true;
				financeMode = false;
				title = "TEAM INFO - Facts & Figures";
				repaint();
			} else if (financeHighlight == 0x506699ff) {
				teamInfoMode = false;
				financeMode = true;
				title = "Profit/Loss Account";
				repaint();
			} else if (managerHighlight == 0x506699ff) {
				// menuIndex 0 and 1 keep their number, but 2 maps to 3; any other value leaves the
				// previous backTarget in place.
				if (menuIndex == 0) infoScreen.backTarget = 0;
				else if (menuIndex == 1) infoScreen.backTarget = 1;
				else if (menuIndex == 2) infoScreen.backTarget = 3;
				// The club index is what is stored into playerIndex.
				infoScreen.playerIndex = teamIndex;
				app.display.setCurrent(infoScreen);
			}
			break;
			
			// Moves the selection one row down and wraps from the fourth row back to Fixture List.
			case -2: // down arrow: next row
			// Returning here skips the repaint, so arrows have no effect on the detail pages.
			if (teamInfoMode || financeMode) return;
			if (fixtureHighlight == 0x506699ff) {
				fixtureHighlight = 0x50000000;
				teamHighlight = 0x506699ff;
				financeHighlight = 0x50000000;
				managerHighlight = 0x50000000;
			} else if (teamHighlight == 0x506699ff) {
				fixtureHighlight = 0x50000000;
				teamHighlight = 0x50000000;
				financeHighlight = 0x506699ff;
				managerHighlight = 0x50000000;
			} else if (financeHighlight == 0x506699ff) {
				fixtureHighlight = 0x50000000;
				teamHighlight = 0x50000000;
				financeHighlight = 0x50000000;
				managerHighlight = 0x506699ff;
			} else if (managerHighlight == 0x506699ff) {
				fixtureHighlight = 0x506699ff;
				teamHighlight = 0x50000000;
				financeHighlight = 0x50000000;
				managerHighlight = 0x50000000;
			}
			repaint();
			break;
			
			// Moves the selection one row up and wraps from Fixture List to the fourth row.
			case -1: // up arrow: previous row
				if (teamInfoMode || financeMode) return;
			if (fixtureHighlight == 0x506699ff) {
				fixtureHighlight = 0x50000000;
				teamHighlight = 0x50000000;
				financeHighlight = 0x50000000;
				managerHighlight = 0x506699ff;
			} else if (teamHighlight == 0x506699ff) {
				fixtureHighlight = 0x506699ff;
				teamHighlight = 0x50000000;
				financeHighlight = 0x50000000;
				managerHighlight = 0x50000000;
			} else if (financeHighlight == 0x506699ff) {
				fixtureHighlight = 0x50000000;
				teamHighlight = 0x506699ff;
				financeHighlight = 0x50000000;
				managerHighlight = 0x50000000;
			} else if (managerHighlight == 0x506699ff) {
				fixtureHighlight = 0x50000000;
				teamHighlight = 0x50000000;
				financeHighlight = 0x506699ff;
				managerHighlight = 0x50000000;
			}
			repaint();
			break;
			
			case -6: // left soft key: back
			// Leaving a detail page restores the menu title but keeps the highlight, so the row
			// that was chosen is still selected.
			if (teamInfoMode || financeMode) {
				teamInfoMode = false;
				financeMode = false;
				title = "MANAGER INFO - Game Status";
				repaint();
			} else {
				// menuIndex picks the screen to return to; for any value other than 0, 1 or 2
				// nothing is switched, and only the pending reset is recorded.
				resetPending = true;
				if (menuIndex == 0) app.display.setCurrent(app);
				else if (menuIndex == 1) app.display.setCurrent(app.statsScreen.leagueScreen.playerScreen.profileScreen);
				else if (menuIndex == 2) app.display.setCurrent(app.statsScreen.statsScreen.teamScreen.profileScreen);
			}
			break;
		}
	}	
	
// shows a value in millions, e.g. 1500000 becomes "1.5m"
public String formatMoney(int value) {
	// Zero returns "0" at once, without the "m" suffix.
	if (value == 0) return "0";
	String sss = new StringBuffer().append("").append(value).toString();
	while (sss.length() < 6) sss = "0" + sss;
	char [] rev = new char[3];
	// Ten slots are enough for any non-negative int; slots beyond the string's length stay as the
	// zero character.
	char [] tmp = new char[10];
	// Shorter values are padded above with leading zeros to six characters, since index - 6 is
	// used as an array index below. 1500000 has seven, and 99999 becomes 099999.
	int index = sss.length();
	
	for (int i = 0; i < index; ++i) {
		tmp[i] = sss.charAt(i);
	}
	rev[0] = '.';
	// The digit that follows the millions digits, the hundred-thousands place, becomes the single
	// decimal. Lower digits are dropped, so 1990000 gives "1.9m".
	rev[1] = tmp[index - 6];
	rev[2] = 'm';
	// The hundred-thousands slot becomes the point, followed by that digit and the "m", and the
	// last three slots are blanked. For 12345678 this gives "12.3m" followed by spaces.
	tmp[index - 6] = rev[0];
	tmp[index - 5] = rev[1];
	tmp[index - 4] = rev[2];
	tmp[index - 3] = ' ';
	tmp[index - 2] = ' ';
	tmp[index - 1] = ' ';
	
	sss = new String(tmp);
	// trim strips both the blanks and the unused zero characters, since it removes every character
	// at or below a space.
	sss = sss.trim();
	// Values under a million come out starting with the point, so a zero is put in front; 250000
	// gives ".2m", which becomes "0.2m".
	if (".".compareTo(sss.substring(0, 1)) == 0) sss = new StringBuffer().append("0").append(sss).toString();
	return sss;
}
}
