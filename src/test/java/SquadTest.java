/*
 * Drives the squad, profile, meeting and tactics screens of a fresh game through Phone, using raw
 * Nokia key codes, and checks the club and player state that results. The codes follow the
 * FullCanvas stub: -1 up, -2 down, -3 left, -4 right, -5 fire, -6 SOFTKEY1 and -7 SOFTKEY2. The
 * helpers chain together: otherClubsSquad walks from the hub to a rival's squad, pick16 fills the
 * user's lineup row by row, and jumpToMatchDay moves the day to the user's next fixture so that
 * the hub's match-day check runs. Every test begins with Phone.newGame, so it starts from a new
 * game on the shared MIDlet.
 */
import static org.junit.Assert.*;

import java.util.Calendar;

import org.junit.Test;

/**
 * J9 pick the match squad, J10 browse any club's squad, J11 player profile and meeting, J12 act on
 * another club's player, J13 tactics; then the rules they rest on.
 */
public class SquadTest {

    /**
     * Presses the keys one by one, each after the display has painted the current screen: the squad
     * and profile screens act on the row and player their last paint chose.
     */
    static void press(int... codes) throws Exception {
        // Phone.key only settles after a key, so the extra settle before each one lets a paint
        // queued by the previous step finish first.
        for (int code : codes) {
            Phone.settle();
            Phone.key(code);
        }
        Phone.settle();
    }

    /** From the hub: League/Stats, League Table, the club on the third row, View Squad. */
    static SquadCanvas otherClubsSquad() throws Exception {
        press(-2, -2, -5, -5, -2, -2, -5);
        SquadCanvas squad = (SquadCanvas) Phone.current();
        assertEquals(1, squad.playerCount);
        assertTrue(squad.teamIndex != Phone.midlet.game.userClub);
        return squad;
    }

    /** On the user's squad screen, Right on the rows of each tab until 16 players are picked (an injured or banned one stays out). */
    static void pick16(SquadCanvas squad, Club club) throws Exception {
        for (int tab = 0; tab < 4; tab++) {
            if (tab > 0) {
                press(-4);
            }
            int rows = club.countPosition(tab);
            // Each Down-then-Right pair picks the next row's player. The loop stops once countFit
            // reaches 16, and a row whose player cannot be picked simply stays out, so later tabs
            // make up the number.
            for (int r = 0; r < rows && club.countFit() < 16; r++) {
                press(-2, -4);
            }
            // The cursor goes down to the tab's switch button, so that the Right pressed at the
            // start of the next tab changes tabs instead of acting on a player.
            while (!squad.onSwitchButton) {
                press(-2);
            }
        }
    }

    /** Moves the game to the first Saturday on which the user's club has a fixture, and shows it on the hub. */
    static void jumpToMatchDay(FootballCanvas hub) throws Exception {
        LeagueGame game = Phone.midlet.game;
        // DAY_OF_WEEK 7 is Calendar.SATURDAY. day then steps from 0 in weeks until
        // findFixtureForUser(7) finds one, so it stays a multiple of 7; a first fixture on day 14
        // gives the runs 0, 7 and 14.
        hub.calendar.set(Calendar.DAY_OF_WEEK, 7);
        for (game.day = 0; game.findFixtureForUser(7) < 0; game.day += 7) {
        }
        Phone.paint();
    }

    static String lastEntry(Club club) {
        // The newest inbox entry sits at index count - 1.
        return club.inbox.getName(club.inbox.getCount() - 1);
    }

    @Test
    public void j9PickTheMatchSquad() throws Exception {
        FootballCanvas hub = Phone.newGame(0);
        Club club = Phone.midlet.game.clubs[0];
        // a day passes first (its refresh leaves the club's slot lists empty for the match-day
        // check to read), and the news is read
        press(-7);
        // Up to 20 SOFTKEY1 presses step through the day's news until the hub is current again;
        // one more SOFTKEY1 opens the squad from the hub.
        for (int i = 0; i < 20 && Phone.current() != hub; i++) {
            press(-6);
        }
        press(-6);
        SquadCanvas squad = (SquadCanvas) Phone.current();
        // teamIndex 0 is the user's own club, since the game came from newGame(0).
        assertEquals(0, squad.teamIndex);
        pick16(squad, club);
        assertTrue(club.hasFullFitSquad());
        // The 16 picked slots run from 0, labelled GK, to 15, labelled S5.
        assertEquals("GK", squad.getPositionLabel(0));
        assertEquals("S5", squad.getPositionLabel(15));
        Phone.paint();

        press(-6);
        assertSame(hub, Phone.current());
        jumpToMatchDay(hub);
        // SOFTKEY2 on the hub on a match day runs the squad check; with 16 fit players picked, it
        // passes and fixtures open.
        press(-7);
        assertFalse(hub.invalidTeamSelection);
        assertTrue(Phone.current() instanceof FixturesCanvas);
    }

    @Test
    public void j10BrowseAnyClubsSquad() throws Exception {
        Phone.newGame(0);
        SquadCanvas squad = otherClubsSquad();
        Phone.paint();
        assertEquals("GK's - Main View", squad.title);
        // Fire switches between the Main and Stat views, and Right changes the position tab while
        // keeping the view.
        press(-5);
        Phone.paint();
        assertEquals("GK's - Stat View", squad.title);
        press(-4, -4);
        Phone.paint();
        assertEquals("MID's - Stat View", squad.title);
        press(-4, -4, -5);
        Phone.paint();
        assertEquals("ATT's - Main View", squad.title);
        // Left goes back one tab and keeps the Main view.
        press(-3);
        Phone.paint();
        assertEquals("MID's - Main View", squad.title);
        // SOFTKEY1 returns to the league table the squad was opened from.
        press(-6);
        assertTrue(Phone.current() instanceof LeagueTableCanvas2);
    }

    @Test
    public void j11ProfileAndMakeCaptain() throws Exception {
        Phone.newGame(0);
        Club club = Phone.midlet.game.clubs[0];
        // SOFTKEY1, Down and fire open the profile of the first player in the user's squad. Mode 0
        // is an own player's profile; a rival's player gives mode 1, as in j12.
        press(-6, -2, -5);
        PlayerCanvas profile = (PlayerCanvas) Phone.current();
        assertEquals(0, profile.mode);
        // Right steps to the next squad member, from index 0 to 1.
        press(-4);
        assertEquals(1, profile.squadIndex);
        Phone.paint();

        int morale = club.players[1].morale;
        // SOFTKEY2 opens the meeting, Down moves to the second option and SOFTKEY2 confirms it.
        // Making a player captain adds 5 to his morale and posts his reply to the user's inbox.
        press(-7, -2, -7);
        assertEquals(1, club.captainIndex);
        assertEquals(morale + 5, club.players[1].morale);
        assertEquals(club.players[1].getFullName() + " is glad you have made him captain.", lastEntry(club));
        press(-6);
        assertTrue(Phone.current() instanceof SquadCanvas);
    }

    @Test
    public void j12BidForAnotherClubsPlayer() throws Exception {
        FootballCanvas hub = Phone.newGame(0);
        LeagueGame game = Phone.midlet.game;
        SquadCanvas squad = otherClubsSquad();
        Club seller = game.clubs[squad.teamIndex];
        press(-2, -5);
        PlayerCanvas profile = (PlayerCanvas) Phone.current();
        assertEquals(1, profile.mode);
        String name = seller.players[0].getFullName();

        // The third meeting option (two Downs) is the bid. It reaches the seller's inbox as a code
        // 5 entry named after the user's club, with the player as its role and a price of
        // transferFee plus 100000.
        press(-7, -2, -2, -7);
        assertEquals(5, seller.inbox.getCode(seller.inbox.getCount() - 1));
        assertEquals("Arsenal", lastEntry(seller));
        assertEquals(name, seller.inbox.getRole(seller.inbox.getCount() - 1));
        assertEquals(game.transferFee(0, squad.teamIndex) + 100000, seller.inbox.getPrice(seller.inbox.getCount() - 1));

        // the next day the seller answers the bid
        press(-6, -6, -6, -6);
        assertSame(hub, Phone.current());
        // SOFTKEY2 on a day without a fixture passes the day. The seller's answer then reaches the
        // user as a code 3 entry whose role is the player's name.
        press(-7);
        Club user = game.clubs[0];
        boolean answered = false;
        for (int i = 0; i < user.inbox.getCount(); i++) {
            answered |= user.inbox.getCode(i) == 3 && user.inbox.getRole(i).equals(name);
        }
        assertTrue(answered);
    }

    @Test
    public void twoNeighboursSoldOnOneDayBothLeaveTheSeller() throws Exception {
        FootballCanvas hub = Phone.newGame(6);
        LeagueGame game = Phone.midlet.game;
        Club seller = game.clubs[1];
        // Funds large enough that club 2 can pay for both keepers.
        game.clubs[2].funds = 100000000;
        String[] sold = new String[2];
        for (int i = 0; i < 2; i++) {
            // two keepers side by side, keen to go, take club 2's bid due today
            Player2 player = seller.players[i];
            sold[i] = player.getFullName();
            player.morale = player.fanSupport = player.mediaProfile = 0;
            player.registerTransferOffer(game.getDay(), 1000000, 2);
            // A deadline of today lets the single processTransferOffers call below settle both
            // offers without a day passing.
            player.deadlineDay = game.getDay();
        }
        hub.processTransferOffers();
        // Checked by name, because players leaving moves the rest to other indexes.
        for (int i = 0; i < seller.playerCount; i++) {
            assertFalse(sold[0].equals(seller.players[i].getFullName()) || sold[1].equals(seller.players[i].getFullName()));
        }
    }

    @Test
    public void j13SetTactics() throws Exception {
        Phone.newGame(0);
        Club club = Phone.midlet.game.clubs[0];
        // From the hub, SOFTKEY1 opens the squad and SOFTKEY2 opens tactics; mode 0 allows
        // changes.
        press(-6, -7);
        FormationCanvas tactics = (FormationCanvas) Phone.current();
        assertEquals(0, tactics.mode);
        Phone.paint();
        assertEquals("Team Formation", tactics.title);
        int formation = club.formation;
        // Up raises the formation and wraps 10 to 1: 10 % 10 + 1 = 1, while 3 gives 4. Both
        // club.formation and the tactics object hold the new value.
        press(-1);
        assertEquals(formation % 10 + 1, club.formation);
        assertEquals(club.formation, club.tactics.getFormation());

        press(-4);
        assertEquals("Style of Play", tactics.title);
        int style = club.tactics.getStyle();
        press(-1);
        // Style of play wraps 9 to 0, and both tactics and styleIndex hold the new value.
        assertEquals((style + 1) % 10, club.tactics.getStyle());
        assertEquals(club.tactics.getStyle(), club.styleIndex);

        press(-4);
        int aggression = club.styleLevel;
        press(-1);
        // Aggression stops at 4 instead of wrapping, so 4 stays 4.
        assertEquals(Math.min(aggression + 1, 4), club.styleLevel);

        press(-4);
        int gamesmanship = club.tacticIndex;
        press(-2);
        // Down lowers gamesmanship, which stops at 0.
        assertEquals(Math.max(gamesmanship - 1, 0), club.tacticIndex);
        Phone.paint();
        press(-6);
        assertTrue(Phone.current() instanceof SquadCanvas);
    }

    @Test
    public void j13SwitchPositionsSwapsTwoStarters() throws Exception {
        Phone.newGame(0);
        Club club = Phone.midlet.game.clubs[0];
        press(-6);
        pick16((SquadCanvas) Phone.current(), club);
        // SOFTKEY2 on the squad opens tactics, where the next SOFTKEY2 starts Switch Positions.
        press(-7);
        // positionPlayers maps a slot to a squad index: slot 0 is the keeper and slot 10 the last
        // starter.
        int keeper = club.positionPlayers[0];
        int forward = club.positionPlayers[10];
        // Switch Positions, select the keeper, down to the last forward, swap
        press(-7, -5, -2, -5);
        Phone.paint();
        assertEquals(forward, club.positionPlayers[0]);
        assertEquals(keeper, club.positionPlayers[10]);
        // The moved player's own selectedSlot follows the swap, so both records of the lineup stay
        // in step.
        assertEquals(10, club.players[keeper].selectedSlot);
    }

    /** Left/Right move only an available player; an unavailable one can only be dropped. */
    @Test
    public void slotMovesOnlyForAvailablePlayers() throws Exception {
        FootballCanvas hub = Phone.newGame(0);
        Club club = Phone.midlet.game.clubs[0];
        press(-6);
        SquadCanvas squad = (SquadCanvas) Phone.current();
        Player2 first = club.players[0];
        Player2 second = club.players[1];

        // Down then Left moves the first player from slot 0 back to 15. Right then steps him 15 to
        // 16 and 16 to 0, so slots cycle through 0 to 16, with 16 meaning not picked.
        press(-2, -3);
        assertEquals(15, first.selectedSlot);
        press(-4);
        assertEquals(16, first.selectedSlot);
        press(-4);
        assertEquals(0, first.selectedSlot);

        second.sortKey = 0;
        // Once sortKey is 0, the second player reports status -1, and Right leaves him at 16
        // instead of picking him.
        press(-2, -4);
        assertEquals(16, second.selectedSlot);
        assertEquals(-1, second.getStatus());

        first.suspensionGames = 1;
        // With a one-game ban, Right drops the keeper to 16 and empties slot 0, which reads -1.
        press(-1, -4);
        assertEquals(16, first.selectedSlot);
        assertFalse(first.isInLineup());
        assertEquals(-1, club.positionPlayers[0]);

        // a match day with too few players picked
        first.suspensionGames = 0;
        // With the ban lifted, Right wraps the keeper from 16 back to slot 0, leaving far fewer
        // than 16 picked; SOFTKEY1 then returns to the hub.
        press(-4, -6);
        jumpToMatchDay(hub);
        press(-7);
        // The short selection is flagged, and the hub stays current instead of opening fixtures.
        assertTrue(hub.invalidTeamSelection);
        assertSame(hub, Phone.current());
    }

    @Test
    public void meetingRules() throws Exception {
        Phone.newGame(0);
        LeagueGame game = Phone.midlet.game;
        Club club = game.clubs[0];
        // The profile of player 0, then meeting option two. He is captain afterwards, and asking
        // again only posts "already your captain".
        press(-6, -2, -5, -7, -2, -7);
        assertEquals(0, club.captainIndex);
        press(-7, -2, -7);
        assertEquals(club.players[0].getFullName() + " is already your captain.", lastEntry(club));

        int morale = club.players[0].morale;
        // Right to player 1 and making him captain instead costs the old captain 8 morale.
        press(-4, -7, -2, -7);
        assertEquals(1, club.captainIndex);
        assertEquals(morale - 8, club.players[0].morale);

        // transfer list him, then take him off the list again
        press(-7, -2, -2, -2, -2, -7);
        assertTrue(club.players[1].isSelected);
        assertEquals(1, game.transferList.size());
        press(-7, -2, -2, -2, -2, -7);
        assertFalse(club.players[1].isSelected);
        assertEquals(0, game.transferList.size());

        // leaving the meeting without a word
        press(-7, -6);
        assertTrue(lastEntry(club).endsWith("is annoyed that you have called him into your office for no reason whatsoever. He feels that you are trying to make a fool out of him."));
        assertTrue(Phone.current() instanceof PlayerCanvas);
    }

    @Test
    public void bidRefusedWithoutFundsAndShortlist() throws Exception {
        Phone.newGame(0);
        LeagueGame game = Phone.midlet.game;
        Club user = game.clubs[0];
        SquadCanvas squad = otherClubsSquad();
        Club seller = game.clubs[squad.teamIndex];
        int bids = seller.inbox.getCount();
        // With no funds, the bid never reaches the seller's inbox; the chairman's note goes to the
        // user instead.
        user.funds = 0;
        press(-2, -5, -7, -2, -2, -7);
        assertEquals(bids, seller.inbox.getCount());
        assertTrue(lastEntry(user).startsWith("Your chairman notes your interest in " + seller.players[0].getFullName()));

        int messages = user.inbox.getCount();
        int shortlist = user.boardFinances.size();
        // The first meeting option on a rival's player adds one entry to boardFinances and sends
        // no message.
        press(-7, -7);
        assertEquals(shortlist + 1, user.boardFinances.size());
        assertEquals(messages, user.inbox.getCount());
    }

    /** Another club's squad and tactics can be looked at, not changed. */
    @Test
    public void otherClubsAreViewOnly() throws Exception {
        Phone.newGame(0);
        SquadCanvas squad = otherClubsSquad();
        Club club = Phone.midlet.game.clubs[squad.teamIndex];
        // Right on a rival's row leaves his slot at 16, unpicked.
        press(-2, -4);
        assertEquals(16, club.players[0].selectedSlot);

        press(-7);
        FormationCanvas tactics = (FormationCanvas) Phone.current();
        // Mode 1 is read-only, so Down leaves the formation as it was.
        assertEquals(1, tactics.mode);
        int formation = club.formation;
        press(-2);
        assertEquals(formation, club.formation);
        // SOFTKEY2 in read-only tactics opens the club info for the same team, and SOFTKEY1 comes
        // back to the same tactics screen.
        press(-7);
        ClubInfoCanvas info = (ClubInfoCanvas) Phone.current();
        assertEquals(squad.teamIndex, info.teamIndex);
        press(-6);
        assertSame(tactics, Phone.current());
    }
}
