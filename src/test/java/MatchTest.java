/*
 * Drives a league game through the emulated phone's keys to check match days: reaching one,
 * picking a fit squad, playing it, substituting, leaving early, a day without the user's club,
 * injuries, bans and the hub's squad check. The helpers chain in the order a player would go:
 * toMatchDay advances days until the hub offers the match, pickSquad fills the squad screen,
 * toMatch walks through today's fixtures into the MatchCanvas, and playOn waits until full time is
 * booked. The match runs on its own thread, so its state is checked by polling through within and
 * await rather than right after a key press.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;

/**
 * J19 play a match day, J20 in-match tactics and substitutions, J21 leave the match early, J22 a
 * fixture day without the user's club; then the rules they rest on.
 *
 * The match runs on its own thread and waits a second or more at every step (MatchCanvas.waitSeconds).
 * Where a test does not watch the ticker it sets the match's own pace, delay, to 0: every wait of
 * the match thread then returns at once, and a whole match takes a fraction of a second.
 */
public class MatchTest {

    /**
     * Forwards to SquadTest.press, so both test classes send keys the same way.
     */
    static void press(int... codes) throws Exception {
        SquadTest.press(codes);
    }

    /** True when these strings are drawn one right after the other on the current screen. */
    static boolean shows(String... run) throws Exception {
        // Phone.texts() lists the drawn strings in drawing order, and indexOfSubList needs the run
        // as consecutive elements: shows("A", "B") fails when both strings are drawn but something
        // else lies between them.
        return Collections.indexOfSubList(Phone.texts(), Arrays.asList(run)) >= 0;
    }

    /** Next Day and the news (an offer or a choice answered with the second option) until the hub offers "Go To Match". */
    static void toMatchDay(FootballCanvas hub) throws Exception {
        // Bounded at 30 days so that a season with no reachable match day fails the test instead
        // of looping forever.
        for (int day = 0; day < 30; day++) {
            // The screen is drawn before bottomRightLabel is read, the same order used before
            // every label check in these tests.
            Phone.texts();
            if (hub.bottomRightLabel.equals("Go To Match")) {
                return;
            }
            press(-7);
            // Each round of news handling moves down twice and confirms; up to 30 rounds are
            // allowed until the hub is the current screen again.
            for (int i = 0; i < 30 && Phone.current() != hub; i++) {
                press(-2, -2, -6);
            }
        }
        fail("no match day within 30 days");
    }

    /** On the squad screen: the formation's starters from each tab, then five substitutes, none injured or suspended. */
    static void pickSquad() throws Exception {
        // Starters per tab are one goalkeeper and then the three digits of the formation name, so
        // a name starting "442" gives {1, 4, 4, 2}, eleven in all.
        Club club = Phone.midlet.game.clubs[Phone.midlet.game.userClub];
        String lines = club.formationName();
        int[] starters = {1, lines.charAt(0) - '0', lines.charAt(1) - '0', lines.charAt(2) - '0'};
        press(-6);
        SquadCanvas squad = (SquadCanvas) Phone.current();
        int picked = 0;
        // The first pass walks the tabs left to right taking starters up to each tab's quota; the
        // second walks them right to left, starting on the tab the first pass ended on, and takes
        // any fit player until 16 are picked.
        for (int pass = 0; pass < 2; pass++) {
            for (int t = 0; t < 4; t++) {
                int tab = pass == 0 ? t : 3 - t;
                if (t > 0) {
                    press(pass == 0 ? -4 : -3);
                }
                int inTab = 0;
                for (int r = 0; r < club.countPosition(tab); r++) {
                    press(-2);
                    Player2 p = club.players[squad.selectedRow];
                    // Sixteen is the eleven starters plus five substitutes.
                    boolean wanted = pass == 0 ? inTab < starters[tab] : picked < 16;
                    // A player counts as fit only with status -1, sortKey -1 and no games left to
                    // serve; the same key that picks a row is used after the rows to change tab.
                    if (wanted && p.getStatus() == -1 && p.sortKey == -1 && p.suspensionGames == 0) {
                        press(-4);
                        inTab++;
                        picked++;
                    }
                }
                // The tab can only be changed from the switch button, so the cursor is moved down
                // past the last row until it lands there.
                while (!squad.onSwitchButton) {
                    press(-2);
                }
            }
        }
        // hasFullFitSquad must hold before the squad screen is left, or the hub would refuse the
        // match (see matchDayNeedsAFitSquad).
        assertTrue(club.hasFullFitSquad());
        press(-6);
    }

    /** From the hub on the user's match day: Go To Match, then Go To Match under today's fixtures. */
    static MatchCanvas toMatch(FootballCanvas hub) throws Exception {
        // The first press opens the fixtures screen in mode 3 with today's fixtures; only on the
        // user's own match day does the second press open the MatchCanvas (in j22 it stays on the
        // fixtures screen).
        press(-7);
        FixturesCanvas fixtures = (FixturesCanvas) Phone.current();
        assertEquals(3, fixtures.mode);
        assertTrue(shows("Today's Fixtures:"));
        press(-7);
        return (MatchCanvas) Phone.current();
    }

    /** Waits, at most this long, until the match thread has brought this about. */
    static boolean within(long millis, BooleanSupplier done) throws Exception {
        // Polls every 20 ms; the condition is read once more after the deadline, so one that
        // became true during the last sleep still counts. A timeout returns false rather than
        // failing, and the callers assert.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** Waits, at most 10 s, until the match thread shows this screen. */
    static Object await(Class<?> screen) throws Exception {
        assertTrue(within(10000, () -> screen.isInstance(Phone.current())));
        return Phone.current();
    }

    /** On the substitution screen: Subs, down to this lineup slot's row, Select Player, then Swap Players with the first substitute left. */
    static void substitute(MatchCanvas m, int slot) throws Exception {
        // The bench rows are 1-based over allPieces, so the row is the index of the slot's player
        // plus one: a player at allPieces index 3 is on row 4. The search stops at row 11.
        FormationCanvas screen = (FormationCanvas) Phone.current();
        int side = m.activeTeam;
        int row = 1;
        while (row < 11 && m.allPieces[side][row - 1] != m.lineup[side][slot]) {
            row++;
        }
        press(-7);
        // Moves the bench cursor down at most 11 times; the assert that follows catches a cursor
        // that never reached the row.
        for (int i = 0; i < 11 && screen.benchCursor != row; i++) {
            press(-2);
        }
        assertEquals(row, screen.benchCursor);
        press(-5, -5);
    }

    /**
     * Waits, at most 30 s, until the match thread has booked full time. A substitution screen the
     * match forces on the way (an injury, a sending-off) is answered as a player must: the injured
     * player replaced, then back to the match.
     */
    static void playOn(MatchCanvas m) throws Exception {
        // Full time counts as booked only when the canvas allows returning and the game has a
        // match day pending. A FormationCanvas appearing meant the match forced a substitution: an
        // injured slot is replaced first, and then the key returns to the match; with no injury
        // recorded, the screen is only left.
        long end = System.currentTimeMillis() + 30000;
        while (!(m.canReturn && m.game.matchDayPending) && System.currentTimeMillis() < end) {
            if (Phone.current() instanceof FormationCanvas) {
                if (m.injuredIndex != -1) {
                    substitute(m, m.injuredIndex);
                }
                press(-6);
            }
            Thread.sleep(20);
        }
        assertTrue(m.canReturn && m.game.matchDayPending);
    }

    /** The index of this club's pair in the fixture list. */
    static int pair(KeyValueTable fixtures, int club) {
        // Fixtures are stored as home, away pairs, so i - i % 2 rounds down to the even home
        // index: a club at index 7 gives pair 6. Returns -1 when the club is not among the first
        // 20 entries.
        for (int i = 0; i < 20; i++) {
            if (fixtures.get(i) == club) {
                return i - i % 2;
            }
        }
        return -1;
    }

    @Test
    public void j19PlayAMatchDay() throws Exception {
        // Club 0 is the user's club in every test that uses Phone.newGame(0).
        FootballCanvas hub = Phone.newGame(0);
        LeagueGame game = Phone.midlet.game;
        Club user = game.clubs[0];
        toMatchDay(hub);
        pickSquad();
        Player2 banned = null;
        // The search has no bound; it takes the first player with status -1.
        for (int i = 0; banned == null; i++) {
            if (user.players[i].getStatus() == -1) {
                banned = user.players[i];
            }
        }
        // The ban is set after the squad is picked. Its value of 2 lets the test see exactly one
        // game taken off at full time.
        banned.suspensionGames = 2;
        // The fixture list is indexed by week: day 14 gives fixtures[2], as j22 shows.
        KeyValueTable today = game.fixtures[game.day / 7];
        MatchCanvas m = toMatch(hub);
        Phone.paint();

        // the three views
        assertTrue(shows("Main Match View", "Start Match"));
        // One key moves right from the main view to Match Events; two more reach Match Statistics,
        // and two presses the other way return to the main view.
        press(-4);
        assertTrue(shows("Match Events", "Start Match"));
        press(-4, -4);
        assertTrue(shows("Match Statistics", "Start Match"));
        press(-3, -3);
        assertTrue(shows("Main Match View", "Start Match"));

        // The first step is watched at the normal pace, since the weather line must appear within
        // 2 s; only after that is delay set to 0 to run the rest quickly.
        press(-6);
        assertTrue(within(2000, () -> m.commentary.startsWith("Match Weather Conditions - ")));
        assertTrue(shows("Go To Tunnel", "Tactics"));
        m.delay = 0;
        playOn(m);
        int side = m.activeTeam;
        // The user's first eleven pieces are copied now, because later key presses leave the match
        // screen.
        int[] starters = Arrays.copyOf(m.allPieces[side], 11);
        int home = m.homeTeam;
        int away = m.awayTeam;
        int homeGoals = m.goals[0];
        int awayGoals = m.goals[1];
        // both halves played, the half-time score kept
        assertEquals("Full-Time!", m.commentary);
        assertTrue(m.minute >= 90);
        assertFalse(m.firstHalf);
        assertTrue(shows("Main Match View", "Match Ratings"));
        // The footer joins the minute, the half-time score from footerLine and the attendance,
        // formatted by the hub from Spectators[10].
        assertTrue(shows("2nd:" + m.minute + "mins", ",  HT:" + m.footerLine + ",  Att:" + hub.formatMoney(m.Spectators[10])));
        // A paint between the two moves lets the views redraw before the statistics screen is
        // checked.
        press(-4);
        Phone.paint();
        press(-4);
        assertTrue(shows("Possession%:"));

        // the result, booked for both clubs and in the fixture list
        int p = pair(today, home);
        assertEquals(away, today.get(p + 1));
        assertEquals(homeGoals, today.getGoals(p));
        assertEquals(awayGoals, today.getGoals(p + 1));
        assertEquals(1, game.clubs[home].matchesPlayed);
        assertEquals(1, game.clubs[away].matchesPlayed);
        assertEquals(homeGoals, game.clubs[home].goalsFor);
        assertEquals(homeGoals, game.clubs[away].goalsAgainst);
        // Three points for a win, one for a draw, none for a loss.
        int homePoints = homeGoals > awayGoals ? 3 : homeGoals == awayGoals ? 1 : 0;
        int awayPoints = awayGoals > homeGoals ? 3 : homeGoals == awayGoals ? 1 : 0;
        assertEquals(homePoints, game.clubs[home].points);
        assertEquals(awayPoints, game.clubs[away].points);
        // every starter has the match on his record, and a suspended player has served a game
        for (int starter : starters) {
            // The game is new, so one match on each starter's record can only be this one.
            assertEquals(1, user.players[starter].matchesPlayed);
        }
        // The ban of 2 set before kick-off is down to 1 after the match.
        assertEquals(1, banned.suspensionGames);

        // The next key opens Other Scores, and then the fixtures screen in mode 4 with today's
        // results.
        press(-7);
        assertTrue(Phone.current() instanceof ScoreCanvas);
        Phone.paint();
        assertTrue(shows("Other Scores"));
        press(-7);
        FixturesCanvas results = (FixturesCanvas) Phone.current();
        assertEquals(4, results.mode);
        assertTrue(shows("Today's Results:"));
        // The result row draws home short name, home goals, away goals, a dash and the away short
        // name in that order.
        assertTrue(shows(game.clubs[home].shortName, "" + homeGoals, "" + awayGoals, "-", game.clubs[away].shortName));
        // the other pairs of the day were played too
        for (int i = 0; i < 20 && today.get(i) != -1; i++) {
            assertEquals(1, game.clubs[today.get(i)].matchesPlayed);
        }
        // Only a decisive result is checked: after one round the winner must hold a lower position
        // number than the loser. A draw may leave them in either order.
        if (homePoints != awayPoints) {
            int winner = homePoints > awayPoints ? home : away;
            int loser = winner == home ? away : home;
            assertTrue(game.clubs[winner].position < game.clubs[loser].position);
        }
        // Back at the hub, the label offers the post-match news.
        press(-7);
        assertSame(hub, Phone.current());
        Phone.texts();
        assertEquals("Post-Match News", hub.bottomRightLabel);
    }

    @Test
    public void j20SubstituteAndChangeFormationDuringTheMatch() throws Exception {
        FootballCanvas hub = Phone.newGame(0);
        LeagueGame game = Phone.midlet.game;
        Club user = game.clubs[0];
        toMatchDay(hub);
        pickSquad();
        MatchCanvas m = toMatch(hub);
        // Start Match, then Tactics: the substitution screen opens at the end of the minute
        press(-6, -6);
        assertTrue(m.gameOver);
        assertTrue(shows("Please Wait - Tactical Change"));
        m.delay = 0;
        FormationCanvas tactics = (FormationCanvas) await(FormationCanvas.class);
        // Mode 3 and team index 0 are what the in-match substitution screen opens with.
        assertEquals(3, tactics.mode);
        assertEquals(0, tactics.teamIndex);
        Phone.paint();
        assertTrue(shows("Lineup/Substitution Screen"));

        // the last forward off, the first substitute on
        int side = m.activeTeam;
        // Slot 10 is the last lineup place; allPieces[side][11] is the first bench player.
        int forward = m.lineup[side][10];
        int sub = m.allPieces[side][11];
        substitute(m, 10);
        assertEquals(sub, m.lineup[side][10]);
        // The bench entry used is set to -1, so the same substitute cannot come on twice.
        assertEquals(-1, m.benchIndex[side][0]);
        assertEquals(1, m.idleTicks);

        // one formation up; the match's lines follow it
        press(-4);
        assertEquals("Team Formation", tactics.title);
        int formation = user.formation;
        press(-1);
        assertEquals(formation % 10 + 1, user.formation);
        String lines = user.formationName();
        // zones[side][1..3] must now hold the three digits of the new formation name, so the
        // players on the pitch follow the change at once.
        for (int line = 1; line < 4; line++) {
            assertEquals(lines.charAt(line - 1) - '0', m.zones[side][line]);
        }

        // Leaving the tactics screen clears gameOver and the match resumes.
        press(-6);
        assertSame(m, Phone.current());
        assertFalse(m.gameOver);
        playOn(m);
        // The forward taken off and the substitute brought on both have the match on their
        // records.
        assertEquals(1, user.players[forward].matchesPlayed);
        assertEquals(1, user.players[sub].matchesPlayed);
    }

    @Test
    public void j21LeaveTheMatchEarly() throws Exception {
        FootballCanvas hub = Phone.newGame(0);
        LeagueGame game = Phone.midlet.game;
        toMatchDay(hub);
        pickSquad();
        KeyValueTable today = game.fixtures[game.day / 7];
        MatchCanvas m = toMatch(hub);
        // Start Match, and then Go To Tunnel, which sets exiting and shows a wait notice.
        press(-6, -7);
        assertTrue(m.exiting);
        assertTrue(shows("Please Wait - Walking To Tunnel"));
        // no tactics on the way to the tunnel
        press(-6);
        assertFalse(m.gameOver);
        m.delay = 0;
        playOn(m);
        // the rest of the match is simulated at the end of the first minute; no second half is played
        assertTrue(m.minute >= 90);
        assertTrue(m.firstHalf);
        assertEquals("", m.footerLine);
        int p = pair(today, m.homeTeam);
        assertEquals(m.goals[0], today.getGoals(p));
        assertEquals(m.goals[1], today.getGoals(p + 1));
        assertEquals(1, game.clubs[m.homeTeam].matchesPlayed);
        assertEquals(1, game.clubs[m.awayTeam].matchesPlayed);
        assertTrue(shows("Match Ratings"));
        // Three presses go through the scores and the results back to the hub.
        press(-7, -7, -7);
        assertSame(hub, Phone.current());
    }

    /** A new game at the hub, for a club that has no fixture on the season's first match day. */
    static FootballCanvas newGameForAClubWithoutTheFirstFixture() throws Exception {
        // Each Phone.start() makes a new fixture list, so up to 40 starts are tried. fixtures[2]
        // is the first match day, and the first club missing from it is taken.
        for (int tries = 0; tries < 40; tries++) {
            KeyValueTable first = Phone.start().game.fixtures[2];
            boolean[] plays = new boolean[20];
            for (int i = 0; i < 20 && first.get(i) != -1; i++) {
                plays[first.get(i)] = true;
            }
            for (int club = 0; club < 20; club++) {
                if (!plays[club]) {
                    // the new-game forms, as Phone.newGame plays them, for this club
                    ManagerSetupCanvas title = Phone.midlet.menuScreen;
                    // The new game is then set up through the title forms by hand for that club
                    // index.
                    Phone.key(-5);
                    title.nameField.setString("Alex Tester");
                    Phone.command("Next");
                    title.traitChoice.setSelectedIndex(0, true);
                    // setSelectedIndex does not notify an ItemStateListener in LCDUI, so
                    // itemStateChanged is called directly, as the form would receive it from a
                    // user.
                    title.itemStateChanged(title.traitChoice);
                    Phone.command("Next");
                    title.teamChoice.setSelectedIndex(club, true);
                    Phone.command("Next");
                    Phone.command("Yes");
                    Phone.texts();
                    return (FootballCanvas) Phone.current();
                }
            }
        }
        // Reached only when all 40 starts gave every club a first-day fixture.
        throw new AssertionError("every club plays on the first match day");
    }

    @Test
    public void j22AFixtureDayWithoutTheUsersClub() throws Exception {
        FootballCanvas hub = newGameForAClubWithoutTheFirstFixture();
        LeagueGame game = Phone.midlet.game;
        toMatchDay(hub);
        // No fixture is found for the user, and the match day reached is day 14.
        assertEquals(-1, game.findFixtureForUser(7));
        assertEquals(14, game.day);
        KeyValueTable today = game.fixtures[2];

        press(-7);
        FixturesCanvas fixtures = (FixturesCanvas) Phone.current();
        assertEquals(3, fixtures.mode);
        // With no user match to open, the second press keeps the same FixturesCanvas and switches
        // it to mode 4, where every pair has been simulated.
        press(-7);
        assertSame(fixtures, Phone.current());
        assertEquals(4, fixtures.mode);
        assertTrue(shows("Today's Results:", game.clubs[today.get(0)].shortName, "" + today.getGoals(0), "" + today.getGoals(1)));
        for (int i = 0; i < 20 && today.get(i) != -1; i++) {
            assertEquals(1, game.clubs[today.get(i)].matchesPlayed);
            assertTrue(today.getGoals(i) >= 0);
        }
        // The user's club played nothing that day.
        assertEquals(0, game.clubs[game.userClub].matchesPlayed);

        press(-7);
        assertSame(hub, Phone.current());
        Phone.texts();
        assertEquals("Post-Match News", hub.bottomRightLabel);
        // the next day comes as after any day: one league day for one calendar day
        press(-7);
        for (int i = 0; i < 30 && Phone.current() != hub; i++) {
            press(-2, -2, -6);
        }
        assertEquals(Calendar.SUNDAY, hub.calendar.get(Calendar.DAY_OF_WEEK));
        assertEquals(15, game.day);
    }

    /** An injured player stops the match until he is replaced; the notice shows instead of the match. */
    @Test
    public void injuredPlayerMustBeReplacedBeforePlayGoesOn() throws Exception {
        FootballCanvas hub = Phone.newGame(0);
        LeagueGame game = Phone.midlet.game;
        Club user = game.clubs[0];
        toMatchDay(hub);
        pickSquad();
        MatchCanvas m = toMatch(hub);
        press(-6);
        int side = m.activeTeam;
        // one of the user's players is hurt while the talk before kick-off is on
        m.delay = 0;
        Player2 hurt = user.players[m.lineup[side][9]];
        // The injury is raised directly on lineup slot 9; it sets gameOver, and the match thread
        // then opens the substitution screen.
        m.handleInjury(side, 9, hurt.getFullName(), hurt.positionGroup, 0);
        assertTrue(m.gameOver);
        FormationCanvas screen = (FormationCanvas) await(FormationCanvas.class);
        // The player is read again through injuredIndex, the slot the match recorded. A sortKey
        // above -1 marks him as injured, which is what pickSquad treats as unfit.
        hurt = user.players[m.lineup[side][m.injuredIndex]];
        assertTrue(hurt.sortKey > -1);

        // Leaving the screen is refused while a replacement is due: the key shows the injury
        // notice instead, and a second press dismisses it.
        press(-6);
        assertSame(screen, Phone.current());
        assertTrue(screen.showInjury);
        assertTrue(shows(hurt.getFullName(), "is injured and has to be replaced."));
        press(-6);
        assertFalse(screen.showInjury);
        int slot = m.injuredIndex;
        int sub = m.allPieces[side][11];
        substitute(m, slot);
        // The swap clears injuredIndex, which lets play go on.
        assertEquals(-1, m.injuredIndex);
        assertEquals(sub, m.lineup[side][slot]);
        press(-6);
        assertSame(m, Phone.current());
        playOn(m);
        // The player is still injured after the match.
        assertTrue(hurt.sortKey > -1);
    }

    /** The 5th booking bans a player for a game, with news to his club; his club's next match, or a foreign club's weekly one, serves it. */
    @Test
    public void fifthBookingBansForOneGame() throws Exception {
        FootballCanvas hub = Phone.newGame(0);
        Club user = Phone.midlet.game.clubs[0];
        toMatchDay(hub);
        pickSquad();
        MatchCanvas m = toMatch(hub);
        int side = m.activeTeam;
        Player2 banned = user.players[m.lineup[side][1]];
        Player2 booked = user.players[m.lineup[side][2]];
        // Four earlier bookings plus one in this match make five, which bans for one game. Three
        // plus one make four, which does not.
        banned.yellowCards = 4;
        booked.yellowCards = 3;
        m.yellowCards[side][1] = 1;
        m.yellowCards[side][2] = 1;
        // The inbox is emptied first so that the ban news is its first entry.
        user.inbox.clearAll();
        m.applyBans(side);
        assertEquals(1, banned.suspensionGames);
        assertEquals(banned.getFullName() + " has been banned for 1 game(s) with immediate effect.", user.inbox.getName(0));
        assertTrue(banned.getConditionFlag(7));
        assertEquals(0, booked.suspensionGames);

        // the next match: the ban is served first
        m.yellowCards[side][1] = 0;
        m.yellowCards[side][2] = 0;
        m.applyBans(side);
        assertEquals(0, banned.suspensionGames);
        assertFalse(banned.getConditionFlag(7));
        assertEquals(5, banned.yellowCards);

        // a foreign club's player serves his ban in his weekly match
        Player2 foreign = Phone.midlet.game.clubs[20].players[0];
        foreign.yellowCards = 5;
        foreign.suspensionGames = 1;
        foreign.setConditionFlagAndLabel(7, true);
        Phone.midlet.game.updatePlayerRatings();
        assertEquals(0, foreign.suspensionGames);
        assertFalse(foreign.getConditionFlag(7));
    }

    /** On a match day the hub goes to the match only with 16 picked and none of them injured or suspended. */
    @Test
    public void matchDayNeedsAFitSquad() throws Exception {
        FootballCanvas hub = Phone.newGame(0);
        Club user = Phone.midlet.game.clubs[0];
        toMatchDay(hub);
        // With no squad picked, Go To Match raises the invalid selection notice, and the next key
        // clears it.
        press(-7);
        assertTrue(hub.invalidTeamSelection);
        assertTrue(shows("**Invalid Team Selection**"));
        press(-6);
        assertFalse(hub.invalidTeamSelection);

        pickSquad();
        // A starter given a sortKey of 5 counts as injured, so the hub stays put and shows the
        // three-line refusal.
        user.players[user.positionPlayers[4]].sortKey = 5;
        press(-7);
        assertSame(hub, Phone.current());
        assertTrue(shows("You have selected players", "who are currently injured or", "suspended & unable to play."));
        press(-6);
        user.players[user.positionPlayers[4]].sortKey = -1;
        // A suspended substitute blocks the match in the same way as an injured starter.
        user.players[user.benchPlayers[2]].suspensionGames = 1;
        press(-7);
        assertSame(hub, Phone.current());
        assertTrue(shows("You have selected players"));
        press(-6);
        // Once nobody picked is unfit, the hub opens the fixtures screen.
        user.players[user.benchPlayers[2]].suspensionGames = 0;
        press(-7);
        assertTrue(Phone.current() instanceof FixturesCanvas);
    }
}
