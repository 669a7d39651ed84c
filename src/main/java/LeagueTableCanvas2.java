/*
 * Draws a 20-club league table on a full-screen canvas, ten rows at a time, and lets the user move
 * a highlight and open the highlighted club's squad. Each paint rebuilds a position-ordered array
 * from the game's clubs, draws the header bars and column titles, then walks the rows of the
 * current half, filling each row band, recording the highlighted club in selectedId and drawing
 * its position, short name and record. keyPressed only changes cursor, half and the reset flag and
 * asks for a repaint, so paint is what turns those fields into what is shown. The select key reads
 * selectedId as the last paint left it.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

public class LeagueTableCanvas2 extends FullCanvas {

    /**
     * Menu canvas that shows this one; its own app field supplies the fonts, background image,
     * display, game data and squad screen, and Back returns to this canvas.
     */
    public StatsMenuCanvas app;
    /**
     * Read once from app.app.squadScreen in the constructor; the select key fills in its
     * playerCount and teamIndex before showing it.
     */
    public SquadCanvas playerScreen;

    /**
     * Title anchor, recomputed on each paint: horizontal middle of the screen and one thirteenth
     * of its height.
     */
    int centerX, centerY;

    int teamIndex = -1;
    /**
     * Four corners of a full-width band. polyX spans the screen, while polyY is reset at the top
     * of each paint and then pushed down 14 pixels per drawn row so the band stays in step with
     * lineHeight.
     */
    int[] polyX, polyY;
    /**
     * Slot k holds the club whose position field is k, refilled on every paint.
     */
    Club [] teamsByPosition = new Club[20];
    /**
     * 0 shows table slots 0-9 (positions 1-10); 1 shows slots 10-19 (positions 11-20).
     */
    int half = 0;
    boolean dirty = true;
    /**
     * Set by Back and consumed by the next paint, which returns the view to the top half with the
     * first row highlighted.
     */
    boolean resetPending = false;

    /**
     * Written during paint when the cursor row is drawn; it stays -1 until a paint has drawn a
     * highlighted row.
     */
    public int selectedId = -1;
    /**
     * Slot of the highlighted row; the key handling keeps it within the visible half, 0-9 when
     * half is 0 and 10-19 when half is 1.
     */
    int cursor = 0;

    /**
     * The polygon arrays are allocated once here and reused by every paint.
     */
    public LeagueTableCanvas2(StatsMenuCanvas app) {
        this.app = app;
        playerScreen = this.app.app.squadScreen;
        polyX = new int[4];
        polyY = new int[4];
    }

    public void paint(Graphics g) {
        // The reset is done here rather than in keyPressed, so it applies to the next time this
        // canvas is drawn after Back.
        if (resetPending) {
            dirty = true;
            cursor = 0;
            resetPending = false;
            half = 0;
        }

        // Refreshed on each paint from the game's userClub.
        teamIndex = app.app.gameData.midlet.game.userClub;

        DirectGraphics dga = DirectUtils.getDirectGraphics(g);
        g.setFont(app.app.smallFont);
        polyX[0] = 0;
        polyX[1] = getWidth();
        polyX[2] = getWidth();
        polyX[3] = 0;

        dga.drawImage(app.app.footballImage, 0, 0, Graphics.TOP | Graphics.LEFT, 0);

        // Header band from y 0 to 30, filled in opaque red because the ARGB alpha byte is FF.
        polyY[0] = 0;
        polyY[1] = 0;
        polyY[2] = 30;
        polyY[3] = 30;

        centerY = getHeight() / 13;

        g.setColor(0x18, 0x45, 0x87);
        centerX = getWidth() / 2;
           String title = "English Premier League";

 dga.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFFE70000);

        // polyY becomes 30,30,44,44: a 14-pixel band behind the column headings, which are drawn
        // at y 32.
        polyY[0] += 30;
        polyY[1] += 30;
           polyY[2] += 14;
        polyY[3] += 14;
 dga.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFF330099);

        g.setColor(255, 255, 255);
        g.drawLine(0, 30, getWidth(), 30);

        // Black outer edges and white inner lines on the top, left and right give the red header a
        // bevelled look.
        g.setColor(0,0,0);
        g.drawLine(0, 0, getWidth(), 0);
        g.setColor(255, 255, 255);
        g.drawLine(0, 1, getWidth(), 1);

g.setColor(255,255,255);
        g.drawLine(getWidth()-1, 1 ,getWidth()-1,29);

        g.setColor(0,0,0);
        g.drawLine(getWidth(), 0, getWidth(), 30);

        g.setColor(255,255,255);
        g.drawLine(1, 1,1,29);

 g.setColor(0,0,0);
        g.drawLine(0, 0,0,30);

          g.setColor(255,255,255);
           g.setColor(0xFFFFFFFF);

        g.setFont(app.app.menuFont);
        // Centres the title 2 pixels right of the middle, e.g. width 176 and text 140 px wide
        // gives x = 88 - (70 - 2) = 20; the top sits half a font height above centerY.
        g.drawString(title, centerX - (g.getFont().stringWidth(title) / 2 - 2),
                centerY - g.getFont().getHeight() / 2,
                Graphics.TOP | Graphics.LEFT);

        Club selectedTeam = app.app.gameData.midlet.game.clubs[teamIndex];

        int placement;
        placement = selectedTeam.position;
        g.setFont(app.app.smallFont);

        // Despite its name this is the y coordinate of the current text row, starting at 32 inside
        // the 30-44 heading band.
        int lineHeight = 32;

        g.setColor(255, 255, 255);

          // Heading x positions match the data columns drawn per row below, with "|" separators at
          // 12, 84, 98, 112, 126, 140 and 157.
          g.drawString("#", 3, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
             g.drawString("|", 12, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
 g.drawString("Team Name", 14, lineHeight, Graphics.TOP|Graphics.LEFT);
             g.drawString("|", 157, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
              g.drawString("Pts", 159, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

               g.drawString("|", 140, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
               g.drawString("GD", 143, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

 g.drawString("|", 126, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
               g.drawString("L", 131, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

 g.drawString("|", 112, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
               g.drawString("D", 116, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

 g.drawString("|", 98, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
               g.drawString("W", 102, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

 g.drawString("|", 84, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
               g.drawString("PL", 86, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

           // polyY is now 44..58, the band of the first row, whose text is drawn at lineHeight 46,
           // 2 pixels below the band top.
           polyY[0] += 14;
        polyY[1] += 14;
           polyY[2] += 14;
        polyY[3] += 14;

        lineHeight += 14;

        g.setColor(0,0,0);

        // Toggles the stripe colour per drawn row; since it starts at 0 on each paint and skipped
        // rows never flip it, the first visible row of either half gets the blue tint.
        int lineColor = 0;

        int z = 0;

        // order the clubs by their table position
        for (z = 0; z < 20; z++) {
             // Each club's position is used as its row slot, so positions must be distinct
             // and within 0..19; a duplicate would leave another slot holding whatever club it
             // held on the previous paint.
             int id2 = app.app.gameData.midlet.game.clubs[z].position;
            teamsByPosition[id2] = app.app.gameData.midlet.game.clubs[z];
        }

        // All 20 slots are visited, but only rows of the current half draw and advance lineHeight,
        // so both halves begin at y 46.
        for (int i = 0; i < 20; i++) {
            if (half == 0) {
                if (i < 10) {
                    if (lineColor == 0) {
                        if (i == this.cursor) {
                            // The cursor row gets a translucent orange fill instead of its stripe
                            // colour, and only that row writes selectedId.
                            dga.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x50FF6600);
                        
                         // The club's name is passed to clubIndex, and the result is later used in
                         // keyPressed as an index into clubs.
                         this.selectedId = app.app.gameData.midlet.game.clubIndex(teamsByPosition[i].name);
                   
                        } else {
                        dga.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x506699FF);
                        }
                        lineColor = 1;

                    } else {
                         if (i == this.cursor) {
                            dga.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x50FF6600);
                        
                         this.selectedId = app.app.gameData.midlet.game.clubIndex(teamsByPosition[i].name);
                          
                        } else {
                        dga.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x7599FF99);
                        }
                        lineColor = 0;
                    }

                    int id = i + 1;

                    g.drawString("|", 12, lineHeight, Graphics.TOP | Graphics.LEFT);

                    // Position 10 has two digits, so it starts at x 0 to stay clear of the
                    // separator at 12.
                    if (i != 9) {
                        g.drawString(("").valueOf(id), 3, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                    } else {
                          g.drawString(("").valueOf(id), 0, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                    }

                    g.drawString(teamsByPosition[i].shortName, 14, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

                    String points = "Pts";

                    g.drawString("|", 157, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                     int point = teamsByPosition[i].points;
                    String points2 = ("").valueOf(point);

                    // Manual right alignment: one-digit points start at 161, wider values at 158.
                    if (point < 10) {
                    g.drawString(points2, 161, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                    } else {
                    g.drawString(points2, 158, lineHeight, Graphics.TOP|Graphics.LEFT);
                    }

                 int[] gf = new int[5];

                  // Record entries as placed here: [0] played, [1] won, [2] drawn, [3] lost, [4]
                  // goal difference, matching the heading columns by x position.
                  gf = teamsByPosition[i].getRecord();

                  g.drawString("|", 140, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  String nums3 = ("").valueOf(gf[4]);

                  // negative goal difference: digits without the sign, minus drawn as a short line
                  if (gf[4] < -9) {
                      // E.g. -12 gives "-12", substring(1,3) gives "12", the minus is drawn at x
                      // 142-143 and the digits at 145.
                      String nums4 = nums3.substring(1, 3);
                      g.drawLine(142, lineHeight + 5, 143, lineHeight + 5);
                      g.drawString(nums4, 145, lineHeight, Graphics.TOP | Graphics.LEFT);
                  } else if (gf[4] < 0) {
                      // E.g. -3 gives "3", the minus is drawn at x 144-145 and the digit at 147.
                      String nums4 = nums3.substring(1,2);
                      g.drawLine(144, lineHeight + 5, 145, lineHeight + 5);
                      g.drawString(nums4, 147, lineHeight, Graphics.TOP | Graphics.LEFT);
                  } else if (gf[4] < 10) {
                       // 0 to 9 starts at 148; two or more digits start at 144, so wider values
                       // reach further left.
                       g.drawString(nums3, 148, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  } else {
                      g.drawString(nums3, 144, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  }

                   g.drawString("|", 126, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  String nums2 = ("").valueOf(gf[3]);
                  g.drawString(nums2, 128, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

                   g.drawString("|", 112, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  String nums5 = ("").valueOf(gf[2]);
                  g.drawString(nums5, 114, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

                   g.drawString("|", 98, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  String nums6 = ("").valueOf(gf[1]);
                  g.drawString(nums6, 100, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

                   g.drawString("|", 84, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  String nums7 = ("").valueOf(gf[0]);
                  g.drawString(nums7, 86, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

                    // Row text and fill band move down together by the 14-pixel row pitch.
                    lineHeight += 14;
                    polyY[0] += 14;
                    polyY[1] += 14;
                    polyY[2] += 14;
                    polyY[3] += 14;
                }

                // Dashed rule of 5-pixel dashes every 9 pixels at y 58, the lower edge of the
                // first row band; it runs on each of the 20 iterations, including those for slots
                // outside the shown half.
                for (int m = 1; m < 190; m += 9) {
                     g.drawLine(m, 58, m + 5, 58);
                }

            } else if (half == 1) {
                // Same row drawing as the top half, for slots 10-19.
                if (i >= 10) {
                    if (lineColor == 0) {
                       if (i == this.cursor) {
                            dga.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x50FF6600);
                        
                            this.selectedId = app.app.gameData.midlet.game.clubIndex(teamsByPosition[i].name);
                        
                        } else {
                        dga.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x506699FF);
                        }
                        lineColor = 1;

                    } else {
                       if (i == this.cursor) {
                            dga.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x50FF6600);
                        
                        this.selectedId = app.app.gameData.midlet.game.clubIndex(teamsByPosition[i].name);
                          
                        } else {
                        dga.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0x7599FF99);
                        }
                        lineColor = 0;
                    }

                    int id = i + 1;

                g.drawString("|", 12, lineHeight, Graphics.TOP | Graphics.LEFT);
                    // Positions 11-20 are all two digits, so they always start at x 0.
                    g.drawString(("").valueOf(id), 0, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

                    g.drawString(teamsByPosition[i].shortName, 14, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

                    String points = "Pts";

                     g.drawString("|", 157, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                    int point = teamsByPosition[i].points;
                    String points2 = ("").valueOf(point);

                    if (point < 10) {
                    g.drawString(points2, 161, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                    } else {
                    g.drawString(points2, 158, lineHeight, Graphics.TOP | Graphics.LEFT);
                    }

                     int[] gf = new int[5];

                  gf = teamsByPosition[i].getRecord();

                  g.drawString("|", 140, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  String nums3 = ("").valueOf(gf[4]);
                  if (gf[4] < -9) {
                      String nums4 = nums3.substring(1, 3);
                      g.drawLine(142, lineHeight + 5, 143, lineHeight + 5);
                      g.drawString(nums4, 145, lineHeight, Graphics.TOP | Graphics.LEFT);
                  } else if (gf[4] < 0) {
                      String nums4 = nums3.substring(1,2);
                      g.drawLine(144, lineHeight + 5, 145, lineHeight + 5);
                      g.drawString(nums4, 147, lineHeight, Graphics.TOP | Graphics.LEFT);
                  } else if (gf[4] < 10) {
                       g.drawString(nums3, 148, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  } else {
                      g.drawString(nums3, 144, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  }

                   g.drawString("|", 126, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  String nums2 = ("").valueOf(gf[3]);
                  g.drawString(nums2, 128, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

                   g.drawString("|", 112, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  String nums5 = ("").valueOf(gf[2]);
                  g.drawString(nums5, 114, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

                   g.drawString("|", 98, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  String nums6 = ("").valueOf(gf[1]);
                  g.drawString(nums6, 100, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

                   g.drawString("|", 84, lineHeight,
                    Graphics.TOP | Graphics.LEFT);
                  String nums7 = ("").valueOf(gf[0]);
                  g.drawString(nums7, 86, lineHeight,
                    Graphics.TOP | Graphics.LEFT);

                    lineHeight += 14;
                    polyY[0] += 14;
                    polyY[1] += 14;
                    polyY[2] += 14;
                    polyY[3] += 14;
                }

                for (int m = 1; m < 190; m += 9) {
                    // y 142 is 44 + 7 * 14, the top of the eighth band in this half, so the rule
                    // sits above the rows for positions 18, 19 and 20.
                    g.drawLine(m, 142, m + 5, 142);
                }

            }

        }

        dirty = false;

        // Footer labels: View Squad is centred, the half toggle is flush right, and Back is
        // anchored by its right edge at x equal to its own width, so it starts at x 0.
        g.drawString("View Squad", getWidth() / 2 - app.app.smallFont.stringWidth("View Squad") / 2,
                getHeight() - app.app.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
        g.setFont(app.app.smallFont);
        g.setColor(0,0,0);
        // The right label names the half that the right soft key switches to.
        if (half == 0) {
        g.drawString("Bottom", getWidth() - app.app.smallFont.stringWidth("Bottom"), getHeight() - app.app.smallFont.getHeight() + 3, Graphics.TOP|Graphics.LEFT);
	} else {
         g.drawString("Top Half", getWidth() - app.app.smallFont.stringWidth("Top Half"), getHeight() - app.app.smallFont.getHeight() + 3, Graphics.TOP|Graphics.LEFT);
	}
        g.drawString("Back", app.app.smallFont.stringWidth("Back"), getHeight() - app.app.smallFont.getHeight() + 3, Graphics.TOP|Graphics.RIGHT);

    }

    /**
     * -6 and -7 are FullCanvas's left and right soft keys, under the Back and half-toggle labels;
     * -5 opens the squad, and -1 and -2 move the highlight up and down.
     */
    public void keyPressed(int keyCode) {
        switch (keyCode) {
            case -6:
                // Only flags the reset; cursor and half are restored by the next paint.
                resetPending = true;
                app.app.display.setCurrent(app);
                break;
            case -7:
                // Switching half also moves the cursor to the first slot of the new half (10 or 0)
                // so it stays within the visible rows.
                if (half == 0) {
                  dirty = true;
                  this.cursor = 10;
                  half++;
                  repaint();

                 } 
                else {
                  dirty = true;
                  this.cursor = 0;
                  half--;
                  repaint();
                  }

            break;
            case -5:

                // Uses selectedId from the most recent paint, so it names the highlighted club
                // only after the repaint that follows a cursor move; the club's sortLineup runs
                // before its squad is shown.
                playerScreen.playerCount = 1;
                playerScreen.teamIndex = this.selectedId;
                Club team = app.app.gameData.midlet.game.clubs[selectedId];
                team.sortLineup();
                app.app.display.setCurrent(playerScreen);
                break;
            case -1:
               // Up wraps within the half: slot 0 goes to 9, slot 10 goes to 19, and any other
               // slot moves back one.
               if (this.cursor == 0) {
                   this.cursor = 9;
                   repaint();
               } else if (this.cursor == 10) {
                   this.cursor = 19;
                   repaint();
               } else {
                   this.cursor--;
                   repaint();
               }
            break;
            case -2:
                // Down wraps within the half: slot 9 goes to 0, slot 19 goes to 10, and any other
                // slot moves on one.
                if (this.cursor == 9) {
                    this.cursor = 0;
                    repaint();
                } else if (this.cursor == 19) {
                    this.cursor = 10;
                    repaint();
                } else {
                this.cursor++;
                repaint();
                }
            break;
            default:
                break;
        }
    }

}
