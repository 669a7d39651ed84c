/*
 * Walks the information screens under the hub (manager info, league and stats tables, transfer
 * lists and the scout) by key presses, after setting the model directly so the screens have known
 * data: results, a sponsor, transfer entries, a match record. Assertions read the drawn strings
 * through Phone.texts, with shows matching a label followed at once by its value. Tests then
 * follow a row into a squad, player or manager screen and back. press settles after each key so
 * the next key acts on the screen the last one opened.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * J14 manager info, J15 league table, J16 stats tables, J17 transfer lists, J18 scout search and bid,
 * and the rules they rest on.
 */
public class InfoTest {

    /** A new game for this club, at the hub as first drawn. */
    private static FootballCanvas hub(int club) throws Exception {
        FootballCanvas hub = Phone.newGame(club);
        // Draws the hub once, so the first key acts on a screen that has been laid out.
        Phone.texts();
        return hub;
    }

    /** What the current screen draws. */
    private static List<String> screen() throws Exception {
        return Phone.texts();
    }

    /** True when these strings are drawn one right after the other. */
    private static boolean shows(List<String> shown, String... run) {
        // The strings must be consecutive; for example, "Stadium:" followed at once by the
        // ground's name.
        return Collections.indexOfSubList(shown, Arrays.asList(run)) >= 0;
    }

    /**
     * Presses the keys one after the other, each once the screen it leads to has been drawn (the
     * drawing a new screen asks for comes after Phone.key returns).
     */
    private static void press(int... codes) throws Exception {
        for (int code : codes) {
            Phone.key(code);
            Phone.settle();
        }
    }

    /** A league result, booked as the match screen books it at full time. */
    private static void result(LeagueGame game, int home, int homeGoals, int away, int awayGoals) {
        // Each club records the score from its own side, so the goals mirror each other. For
        // example, result(game, 19, 3, 9, 0) gives club 19 three points and club 9 none.
        game.clubs[home].recordScore(homeGoals, awayGoals);
        game.clubs[away].recordScore(awayGoals, homeGoals);
        if (homeGoals > awayGoals) {
            game.clubs[home].points += 3;
        } else if (awayGoals > homeGoals) {
            game.clubs[away].points += 3;
        } else {
            game.clubs[home].points++;
            game.clubs[away].points++;
        }
    }

    @Test
    public void managerInfoShowsFixturesTeamInfoFinancesAndProfile() throws Exception {
        FootballCanvas hub = hub(6);
        LeagueGame game = Phone.midlet.game;
        press(-5);
        assertTrue(screen().contains("Personal Info"));

        press(-5);
        assertTrue(screen().contains("Season 1, Week 1"));
        // One key back from Week 1 wraps round to Week 52.
        press(-3);
        assertTrue(screen().contains("Season 1, Week 52"));

        // Back, down to the next entry, open.
        press(-6, -2, -5);
        List<String> team = screen();
        assertTrue(shows(team, "Stadium:", "Stamford Bridge"));
        assertTrue(shows(team, "League Pos:", game.clubs[6].positionText()));

        press(-6, -2, -5);
        List<String> finances = screen();
        assertTrue(finances.contains("Profit/Loss Account"));
        // Funds are drawn with the pound sign and hub.formatMoney's grouping.
        assertTrue(shows(finances, "Bank:", "\u00a3" + hub.formatMoney(game.clubs[6].funds)));

        press(-6, -2, -5);
        assertTrue(screen().contains("Alex Tester"));
        press(-7);
        assertTrue(screen().contains("Manager Attributes"));
        press(-6, -6);
        assertTrue(Phone.current() instanceof ClubInfoCanvas);
        press(-6);
        assertSame(hub, Phone.current());
    }

    @Test
    public void sponsorExpiryShowsTheTimeLeftOfTheDeal() throws Exception {
        hub(6);
        LeagueGame game = Phone.midlet.game;
        // a six-month deal signed on day 120, as the club news signs one
        game.day = 120;
        // Day 120 plus 182 puts the expiry on day 302.
        game.clubs[6].setSponsor(game.getDay() + 182, "Samsung", 2000000);
        press(-5, -2, -5);
        assertTrue(shows(screen(), "Expiry:", "6 months"));
        // The screen is redrawn without a key press: at day 250, 52 days are left and show as 2
        // months, so expiry is worked out from the current day at each drawing.
        game.day = 250;
        assertTrue(shows(screen(), "Expiry:", "2 months"));
    }

    @Test
    public void fixtureListOpensBetweenSeasons() throws Exception {
        hub(6);
        // After a full season the fixture list starts from the next season's first week.
        Phone.midlet.game.runSeason();
        press(-5, -5);
        assertTrue(screen().contains("Season 2, Week 1"));
    }

    @Test
    public void leagueTableRanksByPointsThenGoalDifferenceAndOpensASquad() throws Exception {
        hub(6);
        LeagueGame game = Phone.midlet.game;
        // The results give: club 19 on 3 points with +3, club 0 on 3 with +1, and clubs 7 and 8 on
        // 1 each with 0.
        result(game, 19, 3, 9, 0);
        result(game, 0, 1, 4, 0);
        result(game, 7, 2, 8, 2);
        press(-2, -2, -5, -5);
        List<String> top = screen();
        // Each row reads position, name, points and goal difference, split by "|" cells.
        assertTrue(shows(top, "1", "Wolves", "|", "3", "|", "3"));
        assertTrue(shows(top, "2", "Arsenal", "|", "3", "|", "1"));
        assertTrue(shows(top, "3", "Everton", "|", "1", "|", "0"));
        assertTrue(shows(top, "4", "Fulham", "|", "1", "|", "0"));
        press(-7);
        List<String> bottom = screen();
        // The two losers fill the last places, with the heavier loss (0-3) last.
        assertTrue(shows(bottom, "19", "Bolton Wdrs"));
        assertTrue(shows(bottom, "20", "Leeds United"));

        press(-7, -2, -5);
        SquadCanvas squad = (SquadCanvas) Phone.current();
        // The row opened belongs to club 0, second in the table.
        assertEquals(0, squad.teamIndex);
        assertEquals(1, squad.playerCount);
        press(-6);
        assertTrue(Phone.current() instanceof LeagueTableCanvas2);
    }

    @Test
    public void statsTablesOpenAPlayerATeamAndAManager() throws Exception {
        hub(6);
        LeagueGame game = Phone.midlet.game;
        press(-2, -2, -5, -2, -5);
        assertTrue(screen().contains("Top Players"));
        // nobody has played yet: the rows hold no player, so nothing can be chosen
        press(-2, -5);
        assertTrue(Phone.current() instanceof LeagueTableCanvas);

        press(-6);
        // Gives the player in slot 3 of club 12 a record, so that player leads the table and opens
        // in profile mode 3.
        game.clubs[12].players[3].recordMatch(900, 0, 1, 3, 1, 20, false);
        press(-5, -2, -5);
        PlayerCanvas profile = (PlayerCanvas) Phone.current();
        assertEquals(3, profile.mode);
        assertEquals(12, profile.playerIndex);
        assertEquals(3, profile.baseIndex);

        press(-6, -6, -2, -5);
        assertTrue(screen().contains("Form Guide"));
        // Three presses to the right move on to the capacities table.
        press(-4, -4, -4);
        List<String> capacities = screen();
        assertTrue(shows(capacities, "Stadium Capacities"));
        assertTrue(shows(capacities, "Manchester United", "|", "67,700"));
        press(-2, -5);
        SquadCanvas squad = (SquadCanvas) Phone.current();
        assertEquals(12, squad.teamIndex);
        assertEquals(2, squad.playerCount);

        press(-6, -6, -2, -5);
        assertTrue(screen().contains("Manager Ability"));
        press(-2, -5);
        PlayerDetailCanvas manager = (PlayerDetailCanvas) Phone.current();
        assertEquals(12, manager.playerIndex);
        // The manager screen's third string is the team name of club 12's manager.
        assertEquals(game.clubs[12].tactics.getTeam(), screen().get(2));
        press(-6);
        assertTrue(Phone.current() instanceof LeagueTableCanvas);
    }

    @Test
    public void transferAndUkListsPageAndOpenProfiles() throws Exception {
        FootballCanvas hub = hub(6);
        LeagueGame game = Phone.midlet.game;
        for (int i = 0; i < 12; i++) {
            // Twelve entries from club 12 fill 10 rows on page 1 and 2 on page 2.
            game.transferList.add(i, 12, -1);
        }
        press(-2, -5, -5);
        assertTrue(screen().contains("Page 1/2-Normal View"));
        press(-4);
        assertTrue(screen().contains("Page 2/2-Normal View"));
        press(-2, -5);
        PlayerCanvas profile = (PlayerCanvas) Phone.current();
        assertEquals(4, profile.mode);
        assertEquals(12, profile.playerIndex);
        // The first row of page 2 is entry 10.
        assertEquals(10, profile.baseIndex);
        press(-6, -6);

        // the UK list moves on a page at each drawing, so it is read from the phone's own drawing
        TransferListCanvas list = hub.optionsScreen.transferScreen;
        int players = 0;
        // The UK list covers clubs 27 to 31.
        for (int j = 27; j < 32; j++) {
            players += game.clubs[j].playerCount;
        }
        press(-2, -2, -5);
        // Ceiling division by 10 rows a page; for example, 47 players give 5 pages.
        assertEquals((players + 9) / 10, list.pageCount);
        press(-2, -5);
        profile = (PlayerCanvas) Phone.current();
        assertEquals(4, profile.mode);
        assertTrue(profile.playerIndex >= 27 && profile.playerIndex <= 31);
    }

    @Test
    public void scoutFindsTargetsAndTheBidReachesTheSellersInbox() throws Exception {
        FootballCanvas hub = hub(19);
        LeagueGame game = Phone.midlet.game;
        TransferListCanvas scout = hub.optionsScreen.transferScreen;
        press(-2, -5, -2, -5);
        // Sets the search criteria, which then show a left back with the matching description.
        press(-4, -2, -4);
        assertTrue(shows(screen(), "Left Back", "Tough tackling full back"));
        press(-7);
        assertTrue(screen().contains("SEARCH RESULTS:"));
        press(-4);
        int seller = scout.targetTeam;
        int player = scout.targetIndex;
        // The bid made is the candidate's value plus 100,000.
        int price = game.candidates[1][3] + 100000;
        press(-7);
        assertTrue(screen().contains("Make Offer"));
        TransferList inbox = game.clubs[seller].inbox;
        int before = inbox.getCount();
        press(-7);
        assertEquals(before + 1, inbox.getCount());
        // The seller's new entry has the same layout as HubTest.bid: code 5, the buying club's
        // name, the player, the price and the slot.
        assertEquals(5, inbox.getCode(before));
        assertEquals("Wolverhampton Wndrs", inbox.getName(before));
        assertEquals(game.clubs[seller].players[player].getFullName(), inbox.getRole(before));
        assertEquals(price, inbox.getPrice(before));
        assertEquals(player, inbox.getRating(before));
        assertTrue(game.clubs[seller].players[player].deadlineDay != -1);
        assertTrue(screen().contains("SCOUT'S DOSSIERS"));
    }

    @Test
    public void scoutFindsNoMatchAndABidCannotBeAfforded() throws Exception {
        FootballCanvas hub = hub(9);
        LeagueGame game = Phone.midlet.game;
        TransferListCanvas scout = hub.optionsScreen.transferScreen;
        // The club starts in debt, so any bid is beyond its means.
        assertTrue(game.clubs[9].funds < 0);
        press(-2, -5, -2, -5);
        press(-4, -2, -2, -2, -2, -3);
        // A search for £25 million or more finds no one.
        assertTrue(screen().contains("\u00a325million or Over"));
        press(-7);
        assertTrue(screen().contains("NO SEARCH MATCHES:"));
        // Back, change a criterion, search again, and now there are results.
        press(-6, -4, -7);
        assertTrue(screen().contains("SEARCH RESULTS:"));
        TransferList inbox = game.clubs[scout.targetTeam].inbox;
        int before = inbox.getCount();
        press(-7);
        List<String> offer = screen();
        assertTrue(offer.contains("UNABLE TO BUY:"));
        assertFalse(offer.contains("Make Offer"));
        press(-7);
        // With the offer refused as unaffordable, nothing reaches the seller's inbox.
        assertEquals(before, inbox.getCount());
        press(-6);
        assertTrue(screen().contains("Approach"));
    }

    @Test
    public void scoutResultsEndWithinTheTable() throws Exception {
        FootballCanvas hub = hub(6);
        LeagueGame game = Phone.midlet.game;
        TransferListCanvas scout = hub.optionsScreen.transferScreen;
        press(-2, -5, -2, -5);
        // centre backs of the fourth type: more of them than the results table holds
        press(-4, -4, -2, -4, -4, -4, -7);
        // Presses past the end of the results; browsing stops on the last row shown instead of
        // running past it.
        for (int i = 0; i < 25; i++) {
            press(-4);
        }
        List<String> last = screen();
        int shown = scout.browseIndex + 1;
        // The index stops at candidates.length - 2, so the count shown is one less than the
        // table's length.
        assertEquals(game.candidates.length - 1, shown);
        assertTrue(last.contains("Player:" + shown + "/" + shown));
        assertTrue(last.contains("<-Browse"));
    }
}
