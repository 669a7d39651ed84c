/*
 * Draws a full-screen match summary from the MatchCanvas given to the constructor: a header band
 * in both clubs' colours with short names and the score, then a striped grid listing both starting
 * elevens side by side. Each player row shows a stat number, a red or yellow cell and a one-digit
 * rating, and up to three reserves per side follow below a dashed separator. Every figure is read
 * from the match context on each paint. Two scratch corner arrays are refilled before every
 * rectangle fill, and the only value kept between calls is the user's club index taken during
 * paint. The right soft key returns to the fixtures screen after resetting the round and reranking
 * clubs.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * Built on the Nokia FullCanvas, so the whole screen is painted here and soft keys reach
 * keyPressed as negative key codes.
 */
public class ScoreCanvas extends FullCanvas {

	/**
	 * Source of everything painted (teams, line-ups, goals, stats, highlighted rows), and the
	 * route to the fonts, the background image and the display.
	 */
	MatchCanvas context;
	/**
	 * Fixtures screen taken from the match context at construction; keyPressed sets its mode and
	 * selected team before showing it.
	 */
	public FixturesCanvas menu;
	/**
	 * Scratch corners reused for every DirectGraphics fill; a block that changes only polyX draws
	 * with whatever polyY an earlier block left behind.
	 */
	int polyX[];
	int polyY[];
	int centerX;
	int rowHeight;
	/**
	 * Copied from the game's userClub in paint; it stays -1 until the first paint, and keyPressed
	 * hands it to the fixtures screen.
	 */
	int highlightRow = -1;

	public ScoreCanvas(MatchCanvas c) {
		context = c;
		menu = context.game.fixtureScreen;
		polyX = new int[4];
		polyY = new int[4];
		rowHeight = getHeight() / 17;
		centerX = getWidth() / 2;
	}

	public void paint(Graphics g) {

		// The header band runs from y 0 to 21. It is first filled full width in the home colour,
		// then overdrawn on the right in the away colour and in the centre in white, leaving home
		// only on the left.
		polyY[0] = 0;
		polyY[1] = 0;
		polyY[2] = 21;
		polyY[3] = 21;
		polyX[0] = 0;
		polyX[1] = getWidth();
		polyX[2] = getWidth();
		polyX[3] = 0;
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);

		g.setColor(0, 0, 0);
		g.drawLine(0, 30, getWidth(), 30);
		g.drawLine(0, 30, getWidth(), 30);

		g.setColor(24, 69, 135);

		// The image is drawn before the fills, so the stripes further down, whose alpha is below
		// FF, tint it instead of covering it.
		dg.drawImage(context.game.footballImage,0,0,Graphics.LEFT|Graphics.TOP,0);

		g.setFont(context.game.smallFont);
		g.setColor(0, 0, 0);
		highlightRow = context.game.gameData.midlet.game.userClub;
		// Right-aligned by subtracting the text width; the top sits one font height above the
		// bottom edge plus 3 pixels.
		g.drawString("Other Scores", getWidth()
			- context.game.smallFont.stringWidth("Other Scores"), getHeight()
			- context.game.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);

		int colorA =
			context.game.gameData.midlet.game.clubs[context.homeTeam].primaryColour;
		dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, colorA);
		int b;
		// The extended flag switches the away side to its alternative colour here and to
		// altTextColor for its name further down.
		if (context.extended) {
			b =
				context.game.gameData.midlet.game.clubs[context.awayTeam].altColor;
		} else {
			b =
				context.game.gameData.midlet.game.clubs[context.awayTeam].primaryColour;
		}

		polyX[0] = (getWidth() / 2) + 14;
		polyX[1] = getWidth();
		polyX[2] = getWidth();
		polyX[3] = (getWidth() / 2) + 14;
		dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, b);

		polyX[0] = (getWidth() / 2) - 14;
		polyX[1] = (getWidth() / 2) + 14;
		polyX[2] = (getWidth() / 2) + 14;
		polyX[3] = (getWidth() / 2) - 14;
		// A 28-pixel white box from w/2-14 to w/2+14 holds the score.
		dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFFFFFF);
		polyY[0] = 21;
		polyY[1] = 21;
		polyY[2] = 36;
		polyY[3] = 36;
		boolean flop = false;
		// Stripe 0 covers y 21 to 36 (the header's lower edge and the first player row). Stripes 1
		// to 10 are 12 pixels each from y 36. Stripe 11 spans 156 to 170, leaving room for the
		// dashed line and the first reserve. Stripes 12 and 13 end at 194, where the grid's bottom
		// line goes.
		for (int i = 0; i < 14; i++) {
			polyX[0] = 0;
			polyX[1] = getWidth();
			polyX[2] = getWidth();
			polyX[3] = 0;
			// Alternates the two translucent stripe colours; the maxIndex or between highlight
			// below is filled after the stripe and so covers half of it.
			if (flop) {
				dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x7599FF99);
				flop = false;
			} else {
				dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x506699FF);
				flop = true;
			}

			// The maxIndex row is lit on the left half when fThis is 0 and on the right half
			// otherwise. The between row is picked the same way by fFive. maxIndex wins when
			// both name the same row.
			if (context.maxIndex == i) {
				if (context.fThis == 0) {
					polyX[0] = 0;
					polyX[1] = getWidth() / 2;
					polyX[2] = getWidth() / 2;
					polyX[3] = 0;
					dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFFFFFF);
				} else {
					polyX[0] = (getWidth() / 2);
					polyX[1] = getWidth();
					polyX[2] = getWidth();
					polyX[3] = (getWidth() / 2);
					dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFFFFFF);
				}

			} else if (context.between == i) {
				if (context.fFive == 0) {
					polyX[0] = 0;
					polyX[1] = getWidth() / 2;
					polyX[2] = getWidth() / 2;
					polyX[3] = 0;
					dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
				} else {
					polyX[0] = (getWidth() / 2);
					polyX[1] = getWidth();
					polyX[2] = getWidth();
					polyX[3] = (getWidth() / 2);
					dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFACFAF);
				}
			}
			// Advances the rectangle to the next stripe. The i==10 branch gives the following
			// stripe 156..170, and the i==11 branch gives 170..182, so only stripe 11 is 14 pixels
			// tall.
			if (i == 0) {
				polyY[0] = 36;
				polyY[1] = 36;
				polyY[2] = 48;
				polyY[3] = 48;
			} else if (i == 10) {
				polyY[0] += 12;
				polyY[1] += 12;
				polyY[2] += 14;
				polyY[3] += 14;
			} else if (i == 11) {
				polyY[0] += 14;
				polyY[1] += 14;
				polyY[2] += 12;
				polyY[3] += 12;
			} else {
				polyY[0] += 12;
				polyY[1] += 12;
				polyY[2] += 12;
				polyY[3] += 12;
			}
		}

		// Light columns from y 22 to 14 pixels above the bottom are painted over the stripes just
		// left of the centre and at the right edge; the coloured cells and rating digits of each
		// side sit in them.
		polyX[0] = (getWidth() / 2);
		polyX[1] = (getWidth() / 2) - 14;
		polyX[2] = (getWidth() / 2) - 14;
		polyX[3] = (getWidth() / 2);

		polyY[0] = 22;
		polyY[1] = 22;
		polyY[2] = getHeight() - 14;
		polyY[3] = getHeight() - 14;
		dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFBECEEF);

		polyX[0] = getWidth();
		polyX[1] = getWidth() - 14;
		polyX[2] = getWidth() - 14;
		polyX[3] = getWidth();
		dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFBECEEF);

		String s = "";
		String t = "";
		// setColor(int) ignores the top byte, so this is white; white lines just inside each
		// header panel and black lines on their outer edges frame the panels.
		g.setColor(0xFFFFFFFF);
		g.drawLine(0, 1, (getWidth() / 2) - 14, 1);
		g.drawLine((getWidth() / 2) + 13, 1, getWidth(), 1);
		g.drawLine(0, 20, (getWidth() / 2) - 14, 20);
		g.drawLine((getWidth() / 2) + 13, 20, getWidth(), 20);
		g.drawLine((getWidth() / 2) - 15, 0, (getWidth() / 2) - 15, 20);
		g.drawLine((getWidth() / 2) + 14, 0, (getWidth() / 2) + 14, 20);

		g.setColor(0, 0, 0);
		g.drawLine((getWidth() / 2) + 13, 0, getWidth(), 0);
		g.drawLine(0, 0, (getWidth() / 2) - 14, 0);
		g.drawLine(0, 21, (getWidth() / 2) + 14, 21);
		g.drawLine((getWidth() / 2) + 13, 21, getWidth(), 21);
		g.drawLine((getWidth() / 2) - 14, 0, (getWidth() / 2) - 14, 20);
		g.drawLine((getWidth() / 2) + 13, 0, (getWidth() / 2) + 13, 20);

		String r = "";
		String u = "";
		g.setColor(
			context.game.gameData.midlet.game.clubs[context.homeTeam].accentColor);
		g.setFont(context.game.headingFont);
		r = context.game.gameData.midlet.game.clubs[context.homeTeam].shortName;
		u = context.game.gameData.midlet.game.clubs[context.awayTeam].shortName;
		// The left panel spans 0 to w/2-14, so its centre is w/4-7; the away name uses the right
		// panel's centre, 3w/4+7.
		g.drawString(
			r,
			(getWidth() / 4)
				- 7
				- (context.game.headingFont.stringWidth(r) / 2),
			6,
			Graphics.TOP | Graphics.LEFT);
		if (context.extended) {
			g.setColor(
				context
					.game
					.gameData
					.midlet
					.game
					.clubs[context.awayTeam]
					.altTextColor);
		} else {
			g.setColor(
				context.game.gameData.midlet.game.clubs[context.awayTeam].accentColor);
		}
		g.drawString(
			u,
			(getWidth() / 4)
				+ 7
				+ (getWidth() / 2)
				- (context.game.headingFont.stringWidth(u) / 2),
			6,
			Graphics.TOP | Graphics.LEFT);
		// The home score is centred 8 pixels left of the screen centre (9 for two digits); the
		// away score is centred 8 pixels right (7 for two digits), with the dash exactly centred.
		r = "" + context.goals[0];
		g.setColor(0, 0, 0);
		if (context.goals[0] < 10) {
			g.drawString(
				r,
				(getWidth() / 2)
					- (8 + (context.game.headingFont.stringWidth(r) / 2)),
				6,
				Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawString(
				r,
				(getWidth() / 2)
					- (9 + (context.game.headingFont.stringWidth(r) / 2)),
				6,
				Graphics.TOP | Graphics.LEFT);
		}
		u = "-";
		g.drawString(
			u,
			(getWidth() / 2) - (context.game.headingFont.stringWidth(u) / 2),
			6,
			Graphics.TOP | Graphics.LEFT);
		u = "" + context.goals[1];
		if (context.goals[1] < 10) {
			g.drawString(
				u,
				(getWidth() / 2)
					- ((context.game.headingFont.stringWidth(u) / 2) - 8),
				6,
				Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawString(
				u,
				(getWidth() / 2)
					- ((context.game.headingFont.stringWidth(u) / 2) - 7),
				6,
				Graphics.TOP | Graphics.LEFT);
		}

		g.setColor(0, 0, 0);
		g.setFont(context.game.headingFont);
		// x and x2 are the left margins of the home and away halves; rows start at y 24 and step
		// 12 pixels.
		int x = 1;
		int x2 = (getWidth() / 2) + 3;
		int y = 24;
		// last shirt number used; the reserve lists continue counting from it
		int position = 0;
		for (int i = 0; i < 11; i++) {
			g.setColor(0, 0, 0);
			g.drawString(
				"|",
				getWidth() / 2,
				(y - 2),
				Graphics.TOP | Graphics.LEFT);
			r =
				context.teams[0].players[context.allPieces[0][i]].firstName;
			s =
				context.teams[0].players[context.allPieces[0][i]].surname;
			// The player's name is fitted to a width of 47 and prefixed with its 1-based row
			// number.
			String label =
				""
					+ (i + 1)
					+ ". "
					+ context
						.teams[0]
						.players[context.allPieces[0][i]]
						.fitName(r, s, (47));

			// The home cell is a 13-pixel-wide rectangle from w/2-14 to w/2-1; the polyY set below
			// also serves the away cell in the same row.
			polyX[0] = (getWidth() / 2) - 14;
			polyX[1] = (getWidth() / 2) - 1;
			polyX[2] = (getWidth() / 2) - 1;
			polyX[3] = (getWidth() / 2) - 14;

			polyY[0] = y;
			polyY[1] = y;
			polyY[2] = y + 12;
			polyY[3] = y + 12;

			// Looks for a playerSlots entry whose slot 1 equals this player's index. On a match
			// the text colour changes for the stat number and the label, and setting h to 12 ends
			// the scan.
			for (int h = 0; h < 11; h++) {
				if (context.allPieces[0][i]
					== context.playerSlots[0][h].getSlot1()) {
					g.setColor(0xFF927C8C);
					h = 12;
				}
			}
			// A positive stat 0 is printed 21 pixels left of the centre, between the gridlines at
			// w/2-23 and w/2-14.
			if (context.findStat(0, context.allPieces[0][i], 0) > 0) {
				g.drawString(
					""
						+ context.findStat(0, context.allPieces[0][i], 0),
					(getWidth() / 2) - 21,
					y + 1,
					Graphics.TOP | Graphics.LEFT);
			}
			// A positive stat 2 fills the cell red, and a stat 1 of 2 then adds a 4-pixel yellow
			// strip on its left edge. Without stat 2, a stat 1 of 1 fills the whole cell yellow.
			if (context.findStat(0, context.allPieces[0][i], 2) > 0) {
				dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFF0000);
				if (context.findStat(0, context.allPieces[0][i], 1)
					== 2) {
					polyX[0] = (getWidth() / 2) - 14;
					polyX[1] = (getWidth() / 2) - 10;
					polyX[2] = (getWidth() / 2) - 10;
					polyX[3] = (getWidth() / 2) - 14;

					dg.fillPolygon(
						polyX,
						0,
						polyY,
						0,
						polyX.length,
						0xFFFFFF66);
				}
			} else if (context.findStat(0, context.allPieces[0][i], 1)
				== 1) {
				dg.fillPolygon(
					polyX,
					0,
					polyY,
					0,
					polyX.length,
					0xFFFFFF66);
			}
			// Numbers 1 to 9 are indented 4 pixels and 10 and 11 start 2 pixels left of the
			// margin.
			if ((i + 1) < 10) {
				g.drawString(label, x + 4, y, Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawString(label, x - 2, y, Graphics.TOP | Graphics.LEFT);
			}
			// findPlayer's result picks the rating source: 0..10 reads actionCounts, -1..-10 reads
			// slot values from playerSlots at the negated index, 999 gives -1, and any other value
			// leaves 0.
			int p = 0;
			int o = context.findPlayer(r, s, 0);
			if ((o >= 0) && (o <= 10)) {
				p = context.actionCounts[0][o];
			} else if ((o <= -1) && (o >= -10)) {
				int[] a = new int[7];
				a = context.playerSlots[0][-o].getSlots();
				p = a[1];
			} else if (o == 999)
				p = -1;
			u = "";
			// Hundreds are kept and clamped to 0..9. For example, 745 gives 7, 1230 gives 12 and
			// is clamped to 9, and -1 divides to 0.
			p = p / 100;
			if (p > 9)
				p = 9;
			else if (p < 0)
				p = 0;
			u += p;
			if (p < 10) {
				g.drawString(
					u.substring(0, 1),
					(getWidth() / 2) - 7,
					y + 1,
					Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawString(
					"10",
					(getWidth() / 2) - 7,
					y - 5,
					Graphics.TOP | Graphics.LEFT);
			}
			g.setColor(0, 0, 0);
			r =
				context.teams[1].players[context.allPieces[1][i]].firstName;
			s =
				context.teams[1].players[context.allPieces[1][i]].surname;
			// After the last row position is 11, and the home reserves are numbered on from it.
			position = i + 1;
			label =
				""
					+ position
					+ ". "
					+ context
						.teams[1]
						.players[context.allPieces[1][i]]
						.fitName(r, s, (47));

			// The away cell reuses the polyY set for the home cell of this row.
			polyX[0] = getWidth() - 14;
			polyX[1] = getWidth() - 1;
			polyX[2] = getWidth() - 1;
			polyX[3] = getWidth() - 14;

			for (int h = 0; h < 11; h++) {
				if (context.allPieces[1][i]
					== context.playerSlots[1][h].getSlot1()) {
					g.setColor(0xFF927C8C);
					h = 12;
				}
			}

			if (context.findStat(1, context.allPieces[1][i], 0) > 0) {
				g.drawString(
					""
						+ context.findStat(1, context.allPieces[1][i], 0),
					getWidth() - 21,
					y + 1,
					Graphics.TOP | Graphics.LEFT);
			}
			if (context.findStat(1, context.allPieces[1][i], 2) > 0) {
				dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFFF0000);
				if (context.findStat(1, context.allPieces[1][i], 1)
					== 2) {
					polyX[0] = getWidth() - 14;
					polyX[1] = getWidth() - 10;
					polyX[2] = getWidth() - 10;
					polyX[3] = getWidth() - 14;
					dg.fillPolygon(
						polyX,
						0,
						polyY,
						0,
						polyX.length,
						0xFFFFFF66);
				}
			} else if (context.findStat(1, context.allPieces[1][i], 1)
				== 1) {
				dg.fillPolygon(
					polyX,
					0,
					polyY,
					0,
					polyX.length,
					0xFFFFFF66);
			}
			if (position < 10) {
				g.drawString(label, x2 + 4, y, Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawString(label, x2 - 2, y, Graphics.TOP | Graphics.LEFT);
			}
			p = 0;
			o = context.findPlayer(r, s, 1);
			if ((o >= 0) && (o <= 10)) {
				p = context.actionCounts[1][o];
			} else if ((o <= -1) && (o >= -10)) {
				int[] a = new int[7];
				a = context.playerSlots[1][-o].getSlots();
				p = a[1];
			} else if (o == 999)
				p = -1;
			u = "";
			// Unlike the home side there is no clamp. 1230 gives 12, which is cut to "1", but
			// because p is 12 the "10" branch is drawn instead.
			p = p / 100;
			u += p;
			u = u.substring(0, 1);
			if (p < 10) {
				g.drawString(
					u.substring(0, 1),
					getWidth() - 7,
					y + 1,
					Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawString(
					"10",
					getWidth() - 12,
					y + 1,
					Graphics.TOP | Graphics.LEFT);
			}
			// After eleven rows y is 156, where the dashed separator is drawn.
			y += 12;
		}
		g.setColor(0, 0, 0);
		// The grid lines end at y+38 (194): three 12-pixel reserve rows starting 2 pixels below
		// the separator.
		g.drawLine(getWidth() / 2, y - 4, getWidth() / 2, y + 38);
		g.drawLine(0, y + 38, getWidth(), y + 38);
		g.drawLine((getWidth() / 2) - 14, 22, (getWidth() / 2) - 14, y + 38);
		g.drawLine(getWidth() - 14, 22, getWidth() - 14, y + 38);
		g.drawLine((getWidth() / 2) - 23, 22, (getWidth() / 2) - 23, y + 38);
		g.drawLine(getWidth() - 23, 22, getWidth() - 23, y + 38);
		// Dashes 5 pixels long every 9 pixels, from x 1 up to x 189, whatever the screen width.
		for (int dash = 1; dash < 190; dash += 9)
			g.drawLine(dash, y, dash + 5, y);
		// Each side has its own row cursor and running number. The home side counts on from
		// position and the away side from the copy x2Position, so both reserve lists start at 12.
		int xLine = y + 2;
		int x2Line = xLine;
		int x2Position = position;
		int pposition = 0;
		int ppositionMax = 0;
		g.setColor(0, 0, 0);
		for (int i = 0; i < 3; i++) {
			// A -1 slot is skipped without using a row or a number, so later reserves move up.
			if (context.reserveSlots[0][i] != -1) {
				r =
					context.teams[0].players[context.reserveSlots[0][i]].firstName;
				s =
					context.teams[0].players[context.reserveSlots[0][i]].surname;
				position++;
				g.drawString(
					""
						+ position
						+ ". "
						+ context.teams[0].players[context.reserveSlots[0][i]].fitName(
							r,
							s,
							(47)),
					x - 2,
					xLine,
					Graphics.TOP | Graphics.LEFT);
				// Same rating lookup as in the line-up, without the clamp, like the away side.
				int p = 0;
				int o = context.findPlayer(r, s, 0);
				if ((o >= 0) && (o <= 10)) {
					p = context.actionCounts[0][o];
				} else if ((o <= -1) && (o >= -10)) {
					int[] a = new int[7];
					a = context.playerSlots[0][-o].getSlots();
					p = a[1];
				} else if (o == 999)
					p = -1;
				u = "";
				p = p / 100;
				u += p;
				u = u.substring(0, 1);

				// The reserve cell starts at w/2-13, one pixel narrower than the line-up cell.
				polyX[0] = (getWidth() / 2) - 13;
				polyX[1] = (getWidth() / 2) - 1;
				polyX[2] = (getWidth() / 2) - 1;
				polyX[3] = (getWidth() / 2) - 13;

				polyY[0] = xLine;
				polyY[1] = xLine;
				polyY[2] = xLine + 12;
				polyY[3] = xLine + 12;

				// Same red and yellow rules as the line-up rows, keyed by the reserve's player
				// index.
				if (context.findStat(0, context.reserveSlots[0][i], 2) > 0) {
					dg.fillPolygon(
						polyX,
						0,
						polyY,
						0,
						polyX.length,
						0xFFFF0000);
					if (context.findStat(0, context.reserveSlots[0][i], 1) == 2) {
						polyX[0] = (getWidth() / 2) - 13;
						polyX[1] = (getWidth() / 2) - 10;
						polyX[2] = (getWidth() / 2) - 10;
						polyX[3] = (getWidth() / 2) - 13;
						dg.fillPolygon(
							polyX,
							0,
							polyY,
							0,
							polyX.length,
							0xFFFFFF66);
					}
				} else if (context.findStat(0, context.reserveSlots[0][i], 1) == 1) {
					dg.fillPolygon(
						polyX,
						0,
						polyY,
						0,
						polyX.length,
						0xFFFFFF66);
				}

				if (p < 10) {
					g.drawString(
						u.substring(0, 1),
						(getWidth() / 2) - 7,
						xLine + 1,
						Graphics.TOP | Graphics.LEFT);
				} else {
					g.drawString(
						"10",
						(getWidth() / 2) - 12,
						xLine + 1,
						Graphics.TOP | Graphics.LEFT);
				}

				xLine += 12;
			}
		}
		// Mirrors the home reserve loop for the away team, using x2, x2Line and x2Position.
		for (int i = 0; i < 3; i++) {
			if (context.reserveSlots[1][i] != -1) {
				r =
					context.teams[1].players[context.reserveSlots[1][i]].firstName;
				s =
					context.teams[1].players[context.reserveSlots[1][i]].surname;
				x2Position++;
				g.drawString(
					""
						+ x2Position
						+ ". "
						+ context.teams[1].players[context.reserveSlots[1][i]].fitName(
							r,
							s,
							(47)),
					x2 - 2,
					x2Line,
					Graphics.TOP | Graphics.LEFT);
				int p = 0;
				int o = context.findPlayer(r, s, 1);
				if ((o >= 0) && (o <= 10)) {
					p = context.actionCounts[1][o];
				} else if ((o <= -1) && (o >= -10)) {
					int[] a = new int[7];
					a = context.playerSlots[1][-o].getSlots();
					p = a[1];
				} else if (o == 999)
					p = -1;
				u = "";
				p = p / 100;
				u += p;
				u = u.substring(0, 1);

				polyX[0] = getWidth() - 13;
				polyX[1] = getWidth() - 1;
				polyX[2] = getWidth() - 1;
				polyX[3] = getWidth() - 13;

				polyY[0] = x2Line;
				polyY[1] = x2Line;
				polyY[2] = x2Line + 12;
				polyY[3] = x2Line + 12;

				if (context.findStat(1, context.reserveSlots[1][i], 2) > 0) {
					dg.fillPolygon(
						polyX,
						0,
						polyY,
						0,
						polyX.length,
						0xFFFF0000);
					if (context.findStat(1, context.reserveSlots[1][i], 1) == 2) {
						polyX[0] = getWidth() - 13;
						polyX[1] = getWidth() - 10;
						polyX[2] = getWidth() - 10;
						polyX[3] = getWidth() - 13;
						dg.fillPolygon(
							polyX,
							0,
							polyY,
							0,
							polyX.length,
							0xFFFFFF66);
					}
				} else if (context.findStat(1, context.reserveSlots[1][i], 1) == 1) {
					dg.fillPolygon(
						polyX,
						0,
						polyY,
						0,
						polyX.length,
						0xFFFFFF66);
				}
				if (p < 10) {
					g.drawString(
						u.substring(0, 1),
						getWidth() - 7,
						x2Line + 1,
						Graphics.TOP | Graphics.LEFT);
				} else {
					g.drawString(
						"10",
						getWidth() - 12,
						x2Line + 1,
						Graphics.TOP | Graphics.LEFT);
				}
				x2Line += 12;
			}
		}
	}

	/**
	 * Only -7 (FullCanvas.KEY_SOFTKEY2, the right soft key) is handled; every other key is
	 * ignored.
	 */
	public void keyPressed(int keyCode) {
		switch (keyCode) {
			case -7 :
				// The round is reset and the clubs reranked before the fixtures screen is shown in
				// mode 4.
				context.resetRound();
				context.game.gameData.midlet.game.rankClubs();
				menu.mode = 4;
				// If the screen was never painted this passes -1.
				menu.selectedTeam = highlightRow;
				context.game.display.setCurrent(menu);
				break;
			default :
				break;
		}
	}
}
