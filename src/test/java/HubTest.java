import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.microedition.lcdui.Alert;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * J6 advance a day and read the news, J7 answer breaking news, J8 answer a bid for one of your
 * players, J23 the game options menu and exit; then the rules they rest on.
 *
 * A breaking news item or a bid comes at random, so a test puts one into the user's inbox the way
 * the game's own sender does: EventGenerator.generateEvents itself (with dice that always roll 0,
 * so that it picks its first story), LeagueGame's transfer-list requests, or the raised bid that
 * FootballCanvas.processPlayerEvent sends after a refusal.
 */
public class HubTest {

    static void press(int... codes) throws Exception {
        SquadTest.press(codes);
    }

    /** Dice that always roll this number. */
    static Random dice(final int roll) {
        return new Random() {
            public int nextInt() {
                return roll;
            }
        };
    }

    /** Reads the news to its end: a bid is turned down, any other item gets its first answer. */
    static void readNews() throws Exception {
        for (int i = 0; i < 40 && Phone.current() instanceof NewsCanvas; i++) {
            NewsCanvas news = (NewsCanvas) Phone.current();
            if (news.offerPending && news.offerChoice == -1) {
                press(-2, -2);
            }
            press(-6);
        }
    }

    /**
     * A new game at this club, after the first day's news: the first Next Day sorts the squad (as
     * every Next Day does, before the game's own senders run), so the squad places named below
     * stay with their players. The inbox is left empty.
     */
    static FootballCanvas afterFirstDay(int club) throws Exception {
        FootballCanvas hub = Phone.newGame(club);
        press(-7);
        readNews();
        Phone.midlet.game.clubs[club].inbox.clearAll();
        return hub;
    }

    /** The bid FootballCanvas.processPlayerEvent sends when a club comes back after a refusal. */
    static void bid(Club seller, Club buyer, int slot, int fee) {
        seller.inbox.addEntry(5, buyer.name, seller.players[slot].getFullName(), fee, slot, -1);
        seller.players[slot].setConditionFlag(5, true);
    }

    static int lastCode(Club club) {
        return club.inbox.getCode(club.inbox.getCount() - 1);
    }

    /** The hub's subtitle begins with the date of its calendar, e.g. "Sat Jul 17 - No Match". */
    static void assertSubtitleShowsTheDate(FootballCanvas hub) throws Exception {
        String date = new SimpleDateFormat("EEE MMM dd", Locale.US).format(hub.calendar.getTime());
        assertTrue(date, Phone.texts().stream().anyMatch(t -> t.startsWith(date + " - ")));
    }

    @Test
    public void j6NextDayShowsTheNewsOneItemAtATime() throws Exception {
        FootballCanvas hub = Phone.newGame(6);
        assertSubtitleShowsTheDate(hub);
        LeagueGame game = Phone.midlet.game;
        Club user = game.clubs[6];
        int date = hub.calendar.get(Calendar.DAY_OF_YEAR);
        press(-7);
        NewsCanvas news = (NewsCanvas) Phone.current();
        int count = user.inbox.getCount();
        assertTrue(user.inbox.getName(0).startsWith("In an unexpected turn of events, Chelsea's chairman"));
        assertEquals("General News", Phone.texts().get(1));
        for (int unread = count; unread > 0; unread--) {
            List<String> shown = Phone.texts();
            assertEquals("LATEST NEWS - (" + unread + " Unread)", shown.get(0));
            if (news.newsType == 0) {
                assertEquals(unread == 1 ? "Main Menu" : "More News", shown.get(shown.size() - 1));
            }
            if (news.offerPending) {
                press(-2, -2);
            }
            press(-6);
        }
        // the last item ends the day; the inbox then holds only the news queue (the answers to the day's news)
        assertSame(hub, Phone.current());
        assertEquals(1, game.getDay());
        assertEquals(date + 1, hub.calendar.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, user.newsQueue.getCount());
        for (int i = 0; i < user.inbox.getCount(); i++) {
            assertFalse(user.inbox.getName(i).startsWith("In an unexpected turn of events"));
        }
        assertTrue(Phone.texts().contains("Next Day"));

        // quiet days (no club has an event) roll on without the news screen
        hub.random = dice(533);
        boolean quiet = false;
        for (int i = 0; i < 10 && !quiet; i++) {
            readNews();
            int day = game.getDay();
            date = hub.calendar.get(Calendar.DAY_OF_YEAR);
            press(-7);
            if (Phone.current() == hub) {
                quiet = true;
                // two days as a rule; one when the next day is the first match day
                assertTrue(game.getDay() == day + 2 || game.getDay() == 14);
                assertEquals(date + game.getDay() - day, hub.calendar.get(Calendar.DAY_OF_YEAR));
                assertSubtitleShowsTheDate(hub);
            }
        }
        assertTrue(quiet);
    }

    @Test(timeout = 20000)
    public void nextDaySortsAKeeperBackIntoTheKeepersPlaces() throws Exception {
        FootballCanvas hub = Phone.newGame(6);
        Club club = Phone.midlet.game.clubs[6];
        int keepers = club.countGoalkeepers();
        // a keeper just behind the keepers' places, an outfield player in the last of them
        club.swapPlayers(keepers - 1, keepers);
        press(-7);
        readNews();
        assertSame(hub, Phone.current());
        for (int i = 0; i < keepers; i++) {
            assertEquals("GK", club.players[i].positions.substring(0, 2));
        }
    }

    @Test
    public void j7AcceptThePayRise() throws Exception {
        FootballCanvas hub = Phone.newGame(6);
        LeagueGame game = Phone.midlet.game;
        Club user = game.clubs[6];
        user.inbox.clearAll();
        EventGenerator sender = new EventGenerator(game);
        sender.random = dice(0);
        sender.generateEvents(6, user, 0, 0, 0, 0, 0, 0, 0, 1);
        assertEquals(9, lastCode(user));
        int salary = user.tactics.getSalary();
        int otherSalary = game.clubs[0].tactics.getSalary();

        press(-7);
        NewsCanvas news = (NewsCanvas) Phone.current();
        List<String> shown = Phone.texts();
        assertEquals("Breaking Manager News", shown.get(1));
        assertTrue(shown.contains("1. Yes"));
        assertTrue(shown.contains("4. Only 10%! No Chance"));
        assertEquals("Make Response", shown.get(shown.size() - 1));
        assertEquals(-1, news.selectedChoice);
        press(-6);
        assertEquals(salary + salary / 10, user.tactics.getSalary());
        assertEquals(otherSalary, game.clubs[0].tactics.getSalary());

        // the board's answer is the next day's news
        readNews();
        assertSame(hub, Phone.current());
        boolean answered = false;
        for (int i = 0; i < user.inbox.getCount(); i++) {
            answered |= user.inbox.getName(i).indexOf("you accepted the recent financial offer of pay rise") >= 0;
        }
        assertTrue(answered);
    }

    static int ratings(Manager manager) {
        return manager.getBoardConfidence() + manager.respect + manager.mediaRating + manager.playerRespect;
    }

    /** An answer to a player's news changes the rating its reply names, by what the reply says. */
    @Test
    public void breakingNewsAnswerChangesTheRatingItReports() throws Exception {
        afterFirstDay(6);
        LeagueGame game = Phone.midlet.game;
        Club user = game.clubs[6];
        EventGenerator sender = new EventGenerator(game);
        sender.random = dice(0);
        sender.generateEvents(6, user, 0, 0, 0, 1, 0, 0, 0, 0);
        assertEquals(4, lastCode(user));

        press(-7);
        NewsCanvas news = (NewsCanvas) Phone.current();
        assertEquals("Breaking Player News", Phone.texts().get(1));
        // View Profile shows the player in the news, Back returns to the same item
        press(-7);
        PlayerCanvas profile = (PlayerCanvas) Phone.current();
        assertEquals(2, profile.mode);
        assertEquals(6, profile.playerIndex);
        assertEquals(0, profile.baseIndex);
        press(-6);
        assertSame(news, Phone.current());
        assertEquals("2. He should stop being stupid", Phone.texts().get(Phone.texts().indexOf("1. It's his choice") + 1));

        press(-2);
        assertEquals(0, news.selectedChoice);
        int before = ratings(user.tactics);
        press(-6);
        // the reply waits on the news queue (in the inbox if this was the day's last item)
        String reply = "";
        for (TransferList list : new TransferList[] {user.newsQueue, user.inbox}) {
            for (int i = 0; i < list.getCount(); i++) {
                reply = list.getName(i).indexOf("new haircut") >= 0 ? list.getName(i) : reply;
            }
        }
        assertTrue(reply, reply.indexOf("cautious approach") >= 0);
        int change = reply.endsWith("UNCHANGED.") ? 0
                : Integer.parseInt(reply.substring(reply.lastIndexOf("RATING ") + 7, reply.length() - 1));
        assertEquals(change, ratings(user.tactics) - before);
    }

    /**
     * LeagueGame's transfer-list requests (codes -3 and -2) act on the player's flags; the answer
     * wraps round the list both ways, and an answer chosen there is not carried to the next bid.
     */
    @Test
    public void transferListRequestsSetThePlayersFlags() throws Exception {
        afterFirstDay(6);
        LeagueGame game = Phone.midlet.game;
        Club user = game.clubs[6];
        Player2 player = user.players[4];
        String name = player.getFullName();
        user.inbox.addEntry(4, name + " has requested to be placed in the transfer list. Do you accept his request?", "Yes,No,", 6, 4, -3);
        user.inbox.addEntry(4, name + " has requested to be removed from the transfer list as he now wished to remain at the club. Do you accept his request?", "Yes,No,", 6, 4, -2);
        bid(user, game.clubs[0], 5, 1000000);

        press(-7);
        NewsCanvas news = (NewsCanvas) Phone.current();
        press(-2, -2);
        assertEquals(-1, news.selectedChoice);
        press(-6);
        assertTrue(player.isSelected);
        assertTrue(player.getConditionFlag(4));
        assertFalse(player.getConditionFlag(3));

        press(-1);
        assertEquals(0, news.selectedChoice);
        press(-6);
        assertTrue(player.isSelected);
        assertFalse(player.getConditionFlag(4));
        assertTrue(player.getConditionFlag(3));

        assertEquals(5, news.newsType);
        assertEquals(-1, news.offerChoice);
        List<String> shown = Phone.texts();
        assertEquals("View Profile", shown.get(shown.size() - 1));
    }

    @Test
    public void j8AcceptABidForYourPlayer() throws Exception {
        afterFirstDay(11);
        LeagueGame game = Phone.midlet.game;
        Club user = game.clubs[11];
        Club buyer = game.clubs[0];
        String name = user.players[0].getFullName();
        bid(user, buyer, 0, 1000000);

        press(-7);
        NewsCanvas news = (NewsCanvas) Phone.current();
        List<String> shown = Phone.texts();
        assertEquals("Transfer Proposal", shown.get(1));
        assertTrue(shown.contains(name));
        assertEquals("View Profile", shown.get(shown.size() - 1));
        // with no answer chosen the left soft key shows the player
        press(-6);
        PlayerCanvas profile = (PlayerCanvas) Phone.current();
        assertEquals(2, profile.mode);
        assertEquals(11, profile.playerIndex);
        assertEquals(0, profile.baseIndex);
        press(-6);
        assertSame(news, Phone.current());

        press(-2);
        shown = Phone.texts();
        assertEquals("Respond", shown.get(shown.size() - 1));
        int today = game.getDay();
        press(-6);
        // the club says yes; the bidder hears the day on which the player decides
        int decides = user.players[0].deadlineDay;
        assertTrue(decides > today);
        assertEquals(3, lastCode(buyer));
        assertEquals(decides, buyer.inbox.getRating(buyer.inbox.getCount() - 1));

        int sold = user.incomeBreakdown[0];
        int bought = buyer.costBreakdown[2];
        for (int i = 0; i < 20 && game.getDay() <= decides; i++) {
            readNews();
            press(-7);
        }
        readNews();
        assertEquals(-1, user.findPlayerSlot(name));
        assertTrue(buyer.findPlayerSlot(name) >= 0);
        assertEquals(sold + 1000000, user.incomeBreakdown[0]);
        assertEquals(bought + 1000000, buyer.costBreakdown[2]);
    }

    /** A refused bid registers no offer with the player; "reply tomorrow" puts the bid in the next day's news. */
    @Test
    public void bidRefusedOrPutOffTillTomorrow() throws Exception {
        FootballCanvas hub = afterFirstDay(11);
        LeagueGame game = Phone.midlet.game;
        Club user = game.clubs[11];
        Club buyer = game.clubs[0];
        Player2 refused = user.players[1];
        String putOff = user.players[2].getFullName();
        bid(user, buyer, 1, 1000000);
        bid(user, buyer, 2, 2000000);

        press(-7);
        NewsCanvas news = (NewsCanvas) Phone.current();
        // the centre key shows the player too
        press(-5);
        assertEquals(1, ((PlayerCanvas) Phone.current()).baseIndex);
        press(-6, -2, -2);
        assertEquals(1, news.offerChoice);
        press(-6);
        assertEquals(3, lastCode(buyer));
        assertEquals(-1, buyer.inbox.getRating(buyer.inbox.getCount() - 1));
        assertEquals(0, refused.buildTraitMap()[0]);
        assertEquals(-1, refused.deadlineDay);

        // Up goes straight to the last answer
        press(-1);
        assertEquals(2, news.offerChoice);
        press(-6);
        readNews();
        assertSame(hub, Phone.current());
        boolean again = false;
        for (int i = 0; i < user.inbox.getCount(); i++) {
            again |= user.inbox.getCode(i) == 5 && user.inbox.getRole(i).equals(putOff) && user.inbox.getPrice(i) == 2000000
                    && user.inbox.getRating(i) == 2 && user.inbox.getName(i).equals("Arsenal");
        }
        assertTrue(again);
        // and the next news shows it again
        press(-7);
        boolean shown = false;
        for (int i = 0; i < 20 && !shown && Phone.current() == news; i++) {
            List<String> texts = Phone.texts();
            shown = texts.get(1).equals("Transfer Proposal") && texts.contains(putOff);
            if (news.offerPending) {
                press(-2, -2);
            }
            press(-6);
        }
        assertTrue(shown);
    }

    @Test
    public void j23OptionsMenuAndExit() throws Exception {
        FootballCanvas hub = Phone.newGame(6);
        MFMIDlet midlet = Phone.midlet;
        // Up from the first button highlights Options/Exit
        press(-1, -5);
        assertTrue(hub.inMenu);
        List<String> shown = Phone.texts();
        assertTrue(shown.containsAll(java.util.Arrays.asList("GAME OPTIONS MENU", "Save Game", "Network Game", "Options", "Exit Game", "Back To Game")));
        press(-6);
        assertFalse(hub.inMenu);
        assertTrue(Phone.texts().contains("Options/Exit"));

        // in the menu the highlight starts on Save Game again: Up to Exit Game
        press(-1, -5, -1, -5);
        Alert warning = (Alert) Phone.current();
        assertEquals("Choosing this option again will exit Mobi-Football.\nMake sure that your game has been saved.", warning.getString());
        assertNotNull(MIDletBridge.getMIDletContext(midlet));
        Phone.show(hub);
        press(-5);
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }

    /** Other clubs answer their breaking news on Next Day too: the reply names the offer answered. */
    @Test
    public void otherClubsAnswerTheirOffers() throws Exception {
        FootballCanvas hub = afterFirstDay(6);
        Club other = Phone.midlet.game.clubs[0];
        // as EventGenerator.generateEndorsementOffer(0) writes it
        other.inbox.addEntry(9, "The board have offered you a rise of 10%. Do you want to accept?", "Yes,Not at the moment,No,Only 10%! No Chance,", 0, 0, 0);
        other.newsQueue.clearAll();
        // the hub's dice draw which of the six offers the club answers, and its answer: a roll
        // of 19 must still land on one of them
        hub.random = dice(19);
        press(-7);
        String reply = other.newsQueue.getName(0);
        assertTrue(reply, reply.indexOf("the recent financial offer of endorsement.") >= 0);
    }

    /** Another club's bids: today's are handled and cleared, and a bid queued then keeps the later ones. */
    @Test
    public void aNewBidLeavesTheBidsDueLaterQueued() throws Exception {
        Phone.newGame(6);
        LeagueGame game = Phone.midlet.game;
        TripleList bids = game.clubs[0].boardFinances = new TripleList();
        bids.add(3, 11, game.getDay());
        bids.add(4, 11, game.getDay() + 2);
        game.processTransfers();
        bids.add(5, 11, game.getDay() + 3);
        assertEquals(4, bids.getByOwner(game.getDay() + 2, 0)[0]);
        assertEquals(5, bids.getByOwner(game.getDay() + 3, 0)[0]);
    }

    /** A club's marketing spend (club news variant 9) is paid by that club and touches no other club's players. */
    @Test
    public void marketingSpendStaysWithItsOwnClub() throws Exception {
        FootballCanvas hub = Phone.newGame(6);
        LeagueGame game = Phone.midlet.game;
        game.day = 20;
        hub.eventGenerator.random = dice(9);
        int funds = game.clubs[0].funds;
        int value = game.clubs[6].players[6].marketValue;
        assertTrue(hub.eventGenerator.generateClubNews(0));
        assertEquals(funds - funds / 4, game.clubs[0].funds);
        assertEquals(value, game.clubs[6].players[6].marketValue);
    }
}
