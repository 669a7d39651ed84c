/*
 * Checks the league model beneath the screens: the data load, the day-by-day run up to the first
 * match day, and how match results and ranking fill the table. Tests reach the game through Phone,
 * but read LeagueGame and Club fields directly instead of drawn text.
 */
import static org.junit.Assert.*;

import java.util.Calendar;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;

/** The league model: the load, the day run, and the results and table the jobs rest on. */
public class LeagueTest {

    /** MFMIDlet's own load (repeated, as the fixture draw is random): clubs filled, every pairing home and away. */
    @Test
    public void loadFillsTheClubsAndGivesEveryPairingHomeAndAway() throws Exception {
        // The fixture draw is random, so the load is checked ten times.
        for (int load = 0; load < 10; load++) {
            LeagueGame game = Phone.start().game;
            for (int c = 0; c < 32; c++) {
                // The 20 league clubs need more than 15 players; the other clubs need at least
                // one.
                assertTrue(game.clubs[c].playerCount > (c < 20 ? 15 : 0));
                for (int p = 0; p < game.clubs[c].playerCount; p++) {
                    assertNotNull(game.clubs[c].players[p].surname);
                }
            }
            assertTrue(new LeagueDataLoader().isComplete(game));

            // home[h][a] counts the weeks in which club h is at home to club a.
            int[][] home = new int[20][20];
            for (int week = 0; week < 52; week++) {
                boolean[] plays = new boolean[20];
                // Each week lists its matches in pairs, home then away; -1 and -1 mark an empty
                // pair.
                for (int i = 0; i < 20; i += 2) {
                    int h = game.fixtures[week].get(i), a = game.fixtures[week].get(i + 1);
                    if (h == -1 && a == -1) {
                        continue;
                    }
                    assertFalse("a club twice in week " + week, plays[h] || plays[a] || h == a);
                    plays[h] = plays[a] = true;
                    home[h][a]++;
                }
            }
            for (int h = 0; h < 20; h++) {
                for (int a = 0; a < 20; a++) {
                    // Every ordered pair plays exactly once, 20 × 19 = 380 matches, and no club
                    // ever plays itself.
                    assertEquals(h + " at home to " + a, h == a ? 0 : 1, home[h][a]);
                }
            }
        }
    }

    /** Next Day (and the news between) up to the first match day: the week turns every 7 days. */
    @Test
    public void nextDayRunsTheLeagueToTheFirstMatchDay() throws Exception {
        FootballCanvas hub = Phone.newGame(6);
        LeagueGame game = Phone.midlet.game;
        int firstDay = hub.calendar.get(Calendar.DAY_OF_YEAR);
        boolean injuries = false;
        // The cap of 100 presses stops a run that never reaches day 14.
        for (int press = 0; press < 100 && game.getDay() < 14; press++) {
            Phone.settle(); // the paint the screen is owed (it sets the hub's club and marks a transfer proposal)
            Displayable d = Phone.current();
            if (d instanceof NewsCanvas) {
                // An unanswered bid gets one -2 press, choice 0, before -6 answers it.
                if (((NewsCanvas) d).offerPending && ((NewsCanvas) d).offerChoice == -1) {
                    Phone.key(-2);
                }
                Phone.key(-6);
            } else {
                assertSame(hub, d);
                Phone.key(-7);
            }
            int day = game.getDay();
            assertEquals(firstDay + day, hub.calendar.get(Calendar.DAY_OF_YEAR));
            // For example, days 0 to 5 give week 1, day 6 gives week 2 and day 13 gives week 3.
            assertEquals("week on day " + day, 1 + (day + 1) / 7, game.week);
            for (int c = 0; c < 20; c++) {
                assertTrue(game.clubs[c].playerCount <= 30);
                for (int p = 0; p < game.clubs[c].playerCount; p++) {
                    // As the assertion reads it, sortKey is -1 for a fit player and otherwise the
                    // day he returns, which must not have passed.
                    int back = game.clubs[c].players[p].sortKey;
                    assertTrue("injured past his return day", back == -1 || back >= day);
                    injuries |= back != -1;
                }
            }
        }
        assertEquals(14, game.getDay());
        // At least one injury must appear over the run, so the return-day check is not empty.
        assertTrue(injuries);
        assertSame(hub, Phone.current());
        // The label is set while the hub is drawn, so it is read after a paint.
        Phone.paint();
        assertEquals("Go To Match", hub.bottomRightLabel);
    }

    /** The first week's other matches, played as FootballCanvas.startMatchDay plays them, then the table. */
    @Test
    public void resultsGoToBothClubsAndTheTableRanksPointsThenGoalDifference() throws Exception {
        FootballCanvas hub = Phone.newGame(6);
        LeagueGame game = Phone.midlet.game;
        MatchCanvas match = hub.matchScreen;
        for (int i = 0; i < 20; i += 2) {
            // Week index 2 holds the first matches; club 6's own match and empty pairs are
            // skipped.
            int h = game.fixtures[2].get(i), a = game.fixtures[2].get(i + 1);
            if (h == 6 || a == 6 || h == -1) {
                continue;
            }
            match.homeTeam = h;
            match.awayTeam = a;
            // Both sides' tactics are set before the round starts, as the match day does.
            game.clubs[h].updateTactics(true);
            game.clubs[a].updateTactics(true);
            match.startRound(-1, hub.calendar.get(Calendar.MONTH));
            match.simulateMinutes(0, false);
            match.resetRound();

            Club home = game.clubs[h], away = game.clubs[a];
            assertEquals(1, home.matchesPlayed);
            assertEquals(1, away.matchesPlayed);
            assertEquals(home.goalsFor, away.goalsAgainst);
            assertEquals(away.goalsFor, home.goalsAgainst);
            assertEquals(home.goalsFor - home.goalsAgainst, home.goalDifference);
            assertEquals(-home.goalDifference, away.goalDifference);
            int d = home.goalDifference;
            assertEquals(d > 0 ? 3 : d == 0 ? 1 : 0, home.points);
            assertEquals(d < 0 ? 3 : d == 0 ? 1 : 0, away.points);
        }

        // Positions start at 0, and each position must be used exactly once.
        game.rankClubs();
        Club[] table = new Club[20];
        for (int c = 0; c < 20; c++) {
            assertNull(table[game.clubs[c].position]);
            table[game.clubs[c].position] = game.clubs[c];
        }
        for (int p = 0; p < 19; p++) {
            Club above = table[p], below = table[p + 1];
            assertTrue(above.points > below.points
                    || above.points == below.points && above.goalDifference >= below.goalDifference);
        }

        // points before goal difference, goal difference before the clubs' order in the league
        game.clubs[0].points = game.clubs[19].points = 100;
        game.clubs[18].points = 99;
        game.clubs[0].goalDifference = 2;
        game.clubs[19].goalDifference = 1;
        game.clubs[18].goalDifference = 9;
        game.rankClubs();
        assertEquals(0, game.clubs[0].position);
        assertEquals(1, game.clubs[19].position);
        assertEquals(2, game.clubs[18].position);
    }
}
