import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

public class FixturesCanvas extends FullCanvas {

    // reference to this game object

    FootballCanvas game;
    // points for painting coloured backgrounds
    int pointsY[], pointsX[];
    int canvasHeight, canvasWidth;
    int rowHeight, centerX;
    int weekIndex;
    boolean needsRefresh = true;
    int selectedTeam = -1;
    // display mode, used for telling the MIDlet which menu item the fixtures page has come from
    int mode = -1;
    boolean simulating = false;

    /**
     * mode selects the caption, soft keys and back target. Modes 0, 1 and 2 are browsing entries,
     * 3 is the match menu and 4 the congrats screen. selectedTeam must be a valid index into
     * clubs, since paint reads its colours even in modes 3 and 4.
     */
    FixturesCanvas(FootballCanvas game, int mode, int selectedTeam) {

        canvasHeight = getHeight();
        canvasWidth = getWidth();

        this.game = game;

        this.selectedTeam = selectedTeam;
        this.mode = mode;
        // create members to hold co-ordinates wherever a rectangle is needed
        pointsY = new int[4];
        pointsX = new int[4];
        // establish rough heights/widths and central location for referencing
        rowHeight = canvasHeight / 13;
        centerX = canvasWidth / 2;
    }

    // method which paints the canvas

    public void paint(Graphics gc) {

        // gets a Direct Graphics object as a wrapper for the Graphics.

        DirectGraphics dg = DirectUtils.getDirectGraphics(gc);

        // set up window header co-ords (also used as seperator line at foot)

        pointsY[0] = 0;
        // pointsX and pointsY are shared scratch arrays overwritten for every row, so the header
        // rectangle must be set again on each paint.
        pointsY[1] = 0;
        pointsY[2] = 30;
        pointsY[3] = 30;

        // if the team is simulating a match

        if (simulating == true) {

            gc.setFont(game.headingFont);

            gc.setColor(0x000000);


            gc.fillRect(25, 148, getWidth() - 50, 15);

            gc.setColor(0xFFFFFF);
            gc.drawString("Initialising Match...", getWidth() / 2 - game.headingFont.stringWidth("Initialising Match...") / 2, 150, Graphics.TOP | Graphics.LEFT);

            // paints a transparency over the canvas

            dg.fillPolygon(game.menuPolyX, 0, game.menuPolyY, 0, game.menuPolyX.length, 0x75000000);

            // The flags are cleared before startMatchDay so a later paint draws the normal view,
            // and needsRefresh makes it re-read the current week.
            needsRefresh = true;
            simulating = false;

            game.startMatchDay();
        } else {
            // else paint the menu as normal...
            // set the colour of the canvas

            gc.setColor(24, 69, 135);

            // set the window pointers for X

            pointsX[0] = 0;
            pointsX[1] = canvasWidth;
            pointsX[2] = canvasWidth;
            pointsX[3] = 0;

            // draw the background image for menu's
            dg.drawImage(game.footballImage, 0, 0, Graphics.TOP | Graphics.LEFT, 0);

            int polyColour = game.gameData.midlet.game.clubs[selectedTeam].primaryColour;

            dg.fillPolygon(pointsX, 0, pointsY, 0, pointsX.length, polyColour);

            // draws the status bar at the top of the page.

            gc.setColor(0xFF, 0xFF, 0xFF);
            gc.drawLine(0, 30, canvasWidth, 30);

            gc.setColor(0, 0, 0);
            gc.drawLine(0, 31, canvasWidth, 31);

            gc.setColor(0, 0, 0);
            gc.drawLine(0, 0, canvasWidth, 0);

            gc.setColor(0xFF, 0xFF, 0xFF);
            gc.drawLine(0, 1, canvasWidth, 1);

            gc.setColor(0xFF, 0xFF, 0xFF);
            gc.drawLine(canvasWidth - 1, 1, canvasWidth - 1, 29);

            gc.setColor(0, 0, 0);
            gc.drawLine(canvasWidth, 0, canvasWidth, 30);

            gc.setColor(0xFF, 0xFF, 0xFF);
            gc.drawLine(1, 1, 1, 29);

            gc.setColor(0, 0, 0);
            gc.drawLine(0, 0, 0, 30);

            String text = "";
            int currentTeam = selectedTeam;
            String headingText = "";

            // if the menu has come from somewhere other than the match menu or congrats screen

            if (mode != 4 && mode != 3) {
                // get the name of the club selected

                headingText = game.gameData.midlet.game.clubs[selectedTeam].shortName.toUpperCase();

            } else {
                headingText = "English Premier League";
            }

            gc.setColor(game.gameData.midlet.game.clubs[selectedTeam].accentColor);

            gc.setFont(game.menuFont);

            // draw the club heading line

            gc.drawString(headingText, centerX - game.menuFont.stringWidth(headingText) / 2 + 1, rowHeight - (game.menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

            gc.setFont(game.headingFont);
            gc.setColor(0, 0, 0);


            // weekIndex follows the league week only after a refresh, and otherwise keeps the week
            // the user scrolled to. A league week of 5 gives index 4. runSeason leaves week 0 until
            // the first weekly tick, and that shows index 0.
            if (needsRefresh == true) {
                weekIndex = game.gameData.midlet.game.getWeek();
                if (weekIndex > 0) weekIndex--;


                needsRefresh = false;
            }

            int seasonNo = game.gameData.midlet.game.getSeason();
            int displayMode = 0;
            String captionString = "";
            int xpos = 4;
            int ypos = 37;
            String messageString = "";
            String teamOneName;
            int goals;

            // draw the caption/heading of the fixtures view depending on its mode

            if (game.gameData.midlet.game.fixtures[weekIndex].get(0) == -1) {
                captionString = "Season " + seasonNo + ", Week " + (weekIndex + 1);
                displayMode = 0;
            } else {
                if (mode == 3 || mode == 4) {
                    // Results are shown only for a week before the current one whose first goal
                    // count is recorded. A goal value of -1 means not played.
                    if (weekIndex < game.gameData.midlet.game.getWeek() && game.gameData.midlet.game.fixtures[weekIndex].getGoals(0) != -1) {
                        captionString = "Today's Results:";
                    } else {
                        captionString = "Today's Fixtures:";
                    }
                    displayMode = 1;
                } else {
                    if (weekIndex < game.gameData.midlet.game.getWeek() && game.gameData.midlet.game.fixtures[weekIndex].getGoals(0) != -1) {
                        captionString = "Season " + seasonNo + ", Week " + (weekIndex + 1) + " Results:";
                    } else {
                        captionString = "Season " + seasonNo + ", Week " + (weekIndex + 1) + " Fixtures:";
                    }
                    displayMode = 1;
                }
            }

            gc.drawString(captionString, xpos, ypos, Graphics.TOP | Graphics.LEFT);

            // move the vertical position down to the start of the fixture list

            ypos = 54;
            gc.setFont(game.smallFont);
            gc.setColor(0, 0, 0);
            int teamOne = -1;
            int teamTwo = -1;
            boolean endList = false;
            int fixtureCount = 0;

            // if we have fixtures to display, do so...
            if (displayMode == 1) {
                // Each fixture is a pair of slots, home at fixtureCount and away at fixtureCount +
                // 1, with goals stored at the same indices. Rows start at y 54 and are 14 pixels
                // apart, so ten matches end at y 194.
                do {
                    // get the current fixture pair
                    teamOne = game.gameData.midlet.game.fixtures[weekIndex].get(fixtureCount);
                    teamTwo = game.gameData.midlet.game.fixtures[weekIndex].get(fixtureCount + 1);
                    teamOneName = game.gameData.midlet.game.clubs[teamOne].shortName;
                    pointsY[0] = ypos - 2;
                    pointsY[1] = ypos - 2;
                    pointsY[2] = ypos + 14;
                    pointsY[3] = ypos + 14;
                    pointsX[0] = 1;
                    pointsX[1] = canvasWidth - 1;
                    pointsX[2] = canvasWidth - 1;
                    pointsX[3] = 1;

                    // paint the background for the row of text
                    dg.fillPolygon(pointsX, 0, pointsY, 0, pointsX.length, 0x506699FF);

                    // The highlight stops 2 pixels short of the row background, leaving a strip of
                    // the row colour between rows.
                    if (teamOne == selectedTeam) {
                        pointsY[0] = ypos - 2;
                        pointsY[1] = ypos - 2;
                        pointsY[2] = ypos + 12;
                        pointsY[3] = ypos + 12;
                        dg.fillPolygon(pointsX, 0, pointsY, 0, pointsX.length, 0xFFBDEFBB);
                    } else if (teamTwo == selectedTeam) {
                        pointsY[0] = ypos - 2;
                        pointsY[1] = ypos - 2;
                        pointsY[2] = ypos + 12;
                        pointsY[3] = ypos + 12;
                        dg.fillPolygon(pointsX, 0, pointsY, 0, pointsX.length, 0xFFBDEFBB);
                    }

                    // display the first teams name
                    gc.drawString(teamOneName, xpos - 1, ypos, Graphics.TOP | Graphics.LEFT);

                    // draw the rect on which the score is painted
                    xpos = (canvasWidth / 2) - 2;
                    // The score box spans xpos - 12 to xpos + 17. On a 176 pixel wide canvas xpos
                    // is 86, so the box covers x 74 to 103.
                    pointsX[0] = xpos - 12;
                    pointsX[1] = xpos + 17;
                    pointsX[2] = xpos + 17;
                    pointsX[3] = xpos - 12;
                    pointsY[0] = ypos - 2;
                    pointsY[1] = ypos - 2;
                    pointsY[2] = ypos + 14;
                    pointsY[3] = ypos + 14;
                    dg.fillPolygon(pointsX, 0, pointsY, 0, pointsX.length, 0xFFFFFFFF);

                    // A "v" replaces the score for current and future weeks, for every fixture in
                    // mode 3, and for any fixture with no recorded goals.
                    if (weekIndex >= game.gameData.midlet.game.getWeek() || mode == 3 || game.gameData.midlet.game.fixtures[weekIndex].getGoals(fixtureCount) == -1) {
                        gc.drawString("v", xpos, ypos, Graphics.TOP | Graphics.LEFT);
                    } else {

                        goals = game.gameData.midlet.game.fixtures[weekIndex].getGoals(fixtureCount);
                        // Two-digit scores start further left on the home side and less far right
                        // on the away side to stay inside the score box.
                        if (goals > 9) {
                            gc.drawString("" + goals + "", xpos - 11, ypos, Graphics.TOP | Graphics.LEFT);
                        } else {
                            gc.drawString("" + goals + "", xpos - 8, ypos, Graphics.TOP | Graphics.LEFT);
                        }

                        goals = game.gameData.midlet.game.fixtures[weekIndex].getGoals(fixtureCount + 1);
                        if (goals > 9) {
                            gc.drawString("" + goals + "", xpos + 5, ypos, Graphics.TOP | Graphics.LEFT);
                        } else {
                            gc.drawString("" + goals + "", xpos + 8, ypos, Graphics.TOP | Graphics.LEFT);
                        }

                        gc.drawString("-", xpos, ypos, Graphics.TOP | Graphics.LEFT);
                    }

                    // display second team's name

                    gc.drawString(game.gameData.midlet.game.clubs[teamTwo].shortName, xpos + 18, ypos, Graphics.TOP | Graphics.LEFT);

                    // move the vertical position down 1 row
                    ypos += 14;

                    // move along to the next team in the fixtures list
                    fixtureCount += 2;

                    // xpos was moved to the score column, so it returns to the left margin for the
                    // next row's home name.
                    xpos = 4;

                    // if all ten fixtures of the week are drawn, stop scanning the fixture list
                    if (fixtureCount > 19) {
                        endList = true;
                    } else {
                        // if no team in the list, the fixtures for the week are finished anyway, stop scanning them.
                        if (game.gameData.midlet.game.fixtures[weekIndex].get(fixtureCount) < 0) {
                            endList = true;
                        }
                    }

                } while (endList == false);

                // draw the box to put the fixtures in

                gc.setColor(0, 0, 0);

                // stretch a box around it (side verts)

                gc.drawLine(1, 51, 1, ypos);
                // The frame runs from y 51, just above the first row background at 52, down to the
                // ypos after the last row.
                gc.drawLine(canvasWidth - 2, 51, canvasWidth - 2, ypos);

                // top and bottom horizontal lines

                gc.drawLine(1, 51, canvasWidth - 2, 51);
                gc.drawLine(1, ypos, canvasWidth - 2, ypos);


            } else {

                // Weeks 0, 1 and 48 to 52 without fixtures count as pre-season. Any other empty
                // week shows the no fixtures message.
                if (weekIndex == 0 || weekIndex == 1 || weekIndex == 48 || weekIndex == 49 || weekIndex == 50 || weekIndex == 51 || weekIndex == 52) {
                    messageString = "PRE-SEASON";

                    // draw pre-season

                    gc.drawString(messageString, canvasWidth / 2 - game.headingFont.stringWidth(messageString) / 2, canvasHeight / 2 - game.headingFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

                } else {
                    messageString = "NO FIXTURES THIS WEEK";

                    // draw the no fixtures message

                    gc.drawString(messageString, canvasWidth / 2 - game.headingFont.stringWidth(messageString) / 2, canvasHeight / 2 - game.headingFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                }
            }

            // display different soft keys depending on where the fixtures containers has come from

            if (mode == 3) {
                gc.setFont(game.headingFont);
                gc.drawString("Go To Match", canvasWidth - gc.getFont().stringWidth("Go To Match"), canvasHeight - game.headingFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
            } else if (mode == 4) {
                gc.setFont(game.headingFont);
                gc.drawString("Main Menu", canvasWidth - gc.getFont().stringWidth("Main Menu"), canvasHeight - game.headingFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
            } else {
                gc.setFont(game.headingFont);
                gc.drawString("Back", game.headingFont.stringWidth("Back"), canvasHeight - +game.headingFont.getHeight() + 3, Graphics.TOP | Graphics.RIGHT);
                gc.setFont(game.smallFont);
                gc.drawString("<-Cycle Fixture(s)->", canvasWidth / 2 - game.smallFont.stringWidth("<-Cycle Fixture(s)->") / 2, canvasHeight - +game.smallFont.getHeight() + 3, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    // key handling method...

    public void keyPressed(int keyCode) {

        // switch on the keypress

        switch (keyCode) {
            // right soft key: go to the match or back to the main menu

            case -7:
                // The match is not started here. The repaint draws the initialising overlay first,
                // and paint then calls startMatchDay. The simulating check ignores a second press
                // while one is pending.
                if (mode == 3 && simulating == false) {
                    simulating = true;
                    repaint();
                } else if (mode == 4) {
                    // The fields are reset before leaving so this instance starts from its default
                    // state when shown again.
                    needsRefresh = true;
                    canvasHeight = getHeight();
                    canvasWidth = getWidth();

                    selectedTeam = -1;
                    mode = -1;
                    simulating = false;

                    game.display.setCurrent(game);
                }
                break;

            // left soft key (back)
            case -6:
                // needsRefresh makes the next showing re-read the league week instead of the
                // scrolled one. Modes 3 and 4 have no back target.
                needsRefresh = true;
                // go back to the appriopriate menu

                if (mode == 0) {
                    game.display.setCurrent(game.managerScreen);
                } else if (mode == 1) {
                    game.display.setCurrent(game.statsScreen.leagueScreen.playerScreen.profileScreen.teamMenu);
                } else if (mode == 2) {
                    game.display.setCurrent(game.statsScreen.statsScreen.teamScreen.profileScreen.teamMenu);
                }

                break;

            // right arrow for scrolling forward through the fixture list
            case -4:
                // Scrolling works only in the browsing modes. It wraps from 51 to 0 going forward
                // and from 0 to 51 going back, over 52 week indices.
                if (mode != 3 && mode != 4) {
                    // step weekIndex forward through the weeks in the season

                    if (weekIndex != 51) {
                        weekIndex++;
                    } else {
                        weekIndex = 0;
                    }
                    repaint();
                }
                break;

            // left arrow for scrolling back through the fixture list
            case -3:
                if (mode != 3 && mode != 4) {

                    // same as above but reversed

                    if (weekIndex != 0) {
                        weekIndex--;
                    } else {
                        weekIndex = 51;
                    }
                    repaint();
                }
                break;
        }
    }
}
