import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import mfserver.MobiServer;

/**
 * J26 log in and list the game slots, J27 create a game, J28 clear a slot, J29 host a game and wait for
 * the opponent, J30 join a public game, J31 play the network match, against the stand-in server
 * (stubs/mfserver) started here on 127.0.0.1. The other player is played by posting to the stand-in as
 * ServerClient posts.
 */
public class NetworkTest {

    MobiServer server;

    @Before
    public void startServer() throws Exception {
        server = MobiServer.start(0);
        String url = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("mf.server", url);
        // ServerClient reads the property once, when it is loaded: by another test's server, maybe
        ServerClient.serverUrl = url;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A new game for Chelsea, through the hub's "Options/Exit" menu to the "Network Game" form. */
    private static FootballCanvas networkForm() throws Exception {
        return networkForm(Phone.newGame(6));
    }

    private static FootballCanvas networkForm(FootballCanvas hub) throws Exception {
        Phone.key(-1, -5);   // up to "Options/Exit", open the options menu
        Phone.texts();       // the menu is drawn, with its first button highlighted
        Phone.key(-2, -5);   // "Network Game"
        assertSame(hub.networkForm, Phone.current());
        return hub;
    }

    /** A new game, logged in on the connect form. */
    private static FootballCanvas logIn(String user) throws Exception {
        return logIn(networkForm(), user);
    }

    private static FootballCanvas logIn(FootballCanvas hub, String user) throws Exception {
        fill(hub, user, "pw", "pw");
        Phone.command("Next");
        assertSame(hub.connectForm, Phone.current());
        return hub;
    }

    private static void fill(FootballCanvas hub, String user, String password, String again) {
        hub.userIdField.setString(user);
        hub.passwordField.setString(password);
        hub.confirmPasswordField.setString(again);
    }

    /** The other player's request, posted to the stand-in as ServerClient posts it; returns the reply. */
    private static String other(int request, String... fields) throws Exception {
        String[] all = {"", "", "", "", "", ""};
        System.arraycopy(fields, 0, all, 0, fields.length);
        return ServerClient.postRequest(ServerClient.serverUrl, all, request);
    }

    /** The other player's squad: Blackburn, three players of it, as ServerClient encodes a squad. */
    private static final String BLACKBURN = "3*Brad/Friedel/70/650/600/700/640/0^Lucas/Neill/65/600/620/580/600/1^Andy/Cole/72/700/650/690/710/7^";

    /** A new game for Chelsea with the match squad picked (J9), at the "Network Game" form. */
    private static FootballCanvas networkFormWithSquad() throws Exception {
        FootballCanvas hub = Phone.newGame(6);
        SquadTest.press(-6);
        SquadTest.pick16((SquadCanvas) Phone.current(), Phone.midlet.game.clubs[6]);
        SquadTest.press(-6);
        return networkForm(hub);
    }

    private static String alertText() {
        return ((Alert) Phone.current()).getString();
    }

    private static String text(Displayable form, int item) {
        return ((StringItem) ((Form) form).get(item)).getText();
    }

    private static String[] slots(FootballCanvas hub) {
        return new String[] {hub.slotChoice.getString(0), hub.slotChoice.getString(1), hub.slotChoice.getString(2)};
    }

    /** Fires the command on a thread of its own, as the phone's command thread would; finish fails a command that hangs. */
    private static Thread begin(final String command) {
        Thread t = new Thread() {
            public void run() {
                try {
                    Phone.command(command);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        t.setDaemon(true);
        t.start();
        return t;
    }

    private static void finish(Thread t, int seconds) throws Exception {
        t.join(seconds * 1000L);
        assertFalse("still busy after " + seconds + " s", t.isAlive());
    }

    /** The match screen shows once the wait for the opponent ends. */
    private static void awaitMatch(FootballCanvas hub) throws Exception {
        for (int i = 0; i < 200 && Phone.current() != hub.matchScreen; i++) {
            Thread.sleep(100);
        }
        assertSame(hub.matchScreen, Phone.current());
    }

    /** Bob joins Ann's public game (Ann has uploaded Blackburn's squad first) and uploads his squad. */
    private static FootballCanvas joinAnnsGame() throws Exception {
        other(1, "ann", "pw");
        String game = other(2, "ann", "pw").split("[,%]")[1];
        other(4, "ann", "pw", game, BLACKBURN, "2214");
        FootballCanvas hub = logIn(networkFormWithSquad(), "bob");
        Phone.command("Public Games");
        assertSame(hub.publicGamesForm, Phone.current());
        assertEquals(game, hub.publicGamesChoice.getString(0));
        assertEquals("--blank--", hub.publicGamesChoice.getString(1));
        Phone.command("Join Game");
        assertSame(hub.preMatchForm, Phone.current());
        finish(begin("Upload Squad"), 1);
        awaitMatch(hub);
        return hub;
    }

    @Test
    public void logInListsTheThreeSlots() throws Exception {
        FootballCanvas hub = logIn("ann");
        assertArrayEquals(new String[] {"A#--(empty)--", "B#--(empty)--", "C#--(empty)--"}, slots(hub));
        Phone.command("Back");
        assertSame(hub.networkForm, Phone.current());
    }

    @Test
    public void logInAlertsOnBadInputAndRefusesAWrongPassword() throws Exception {
        FootballCanvas hub = networkForm();
        fill(hub, "     ", "pw", "pw");
        Phone.command("Next");
        assertEquals("Please enter a valid User ID.", alertText());
        Phone.show(hub.networkForm);
        fill(hub, "ann", "", "");
        Phone.command("Next");
        assertEquals("Please enter a valid password.", alertText());
        Phone.show(hub.networkForm);
        fill(hub, "ann", "pw", "wp");
        Phone.command("Next");
        assertEquals("The passwords you have entered do not match", alertText());

        other(1, "ann", "secret");
        Phone.show(hub.networkForm);
        fill(hub, "ann", "pw", "pw");
        Phone.command("Next");
        assertSame(hub.connectForm, Phone.current());
        assertEquals("Invalid User Name or Password, please try again.\n", text(hub.connectForm, 1));
        assertNull(hub.slotChoice);
    }

    @Test
    public void createGameFillsTheSlotsUntilTheyAreFull() throws Exception {
        FootballCanvas hub = logIn("ann");
        Phone.command("Create Game");
        assertArrayEquals(new String[] {"A#ann1", "B#--(empty)--", "C#--(empty)--"}, slots(hub));
        Phone.command("Create Game");
        Phone.command("Create Game");
        assertArrayEquals(new String[] {"A#ann1", "B#ann2", "C#ann3"}, slots(hub));
        Phone.command("Create Game");
        assertEquals("Game Slots Full", ((Alert) Phone.current()).getTitle());
        assertArrayEquals(new String[] {"A#ann1", "B#ann2", "C#ann3"}, slots(hub));
    }

    @Test
    public void clearSlotWarnsFirstThenClearsTheSelectedSlot() throws Exception {
        FootballCanvas hub = logIn("ann");
        Phone.command("Create Game");
        Phone.command("Create Game");
        hub.slotChoice.setSelectedIndex(1, true);
        Phone.command("Clear Slot");
        assertEquals("Choosing this option again will clear the current slot.", alertText());
        Phone.show(hub.connectForm);
        assertArrayEquals(new String[] {"A#ann1", "B#ann2", "C#--(empty)--"}, slots(hub));
        Phone.command("Clear Slot");
        assertArrayEquals(new String[] {"A#ann1", "B#--(empty)--", "C#--(empty)--"}, slots(hub));
    }

    @Test
    public void hostUploadsTheSquadAndWaitsForTheOpponent() throws Exception {
        FootballCanvas hub = logIn(networkFormWithSquad(), "ann");
        Phone.command("Join Game");
        assertEquals("Sorry the current slot is empty. Select 'Create Game' to create a new game.", alertText());
        Phone.show(hub.connectForm);
        Phone.command("Create Game");
        Phone.command("Public Games");   // a look at the public games first does not make Ann a joiner
        Phone.command("Back");
        Phone.command("Join Game");
        assertSame(hub.preMatchForm, Phone.current());
        assertEquals("-Your Squad:(awaiting upload)\n", text(hub.preMatchForm, 1));

        Thread host = begin("Upload Squad");
        for (int i = 0; i < 100 && !text(Phone.current(), 1).contains("uploaded"); i++) {
            Thread.sleep(100);
        }
        assertEquals("-Your Squad:(uploaded - ready)\n", text(Phone.current(), 1));
        assertEquals("-Opposition Squad:(still awaiting upload)\n", text(Phone.current(), 2));
        // Back while waiting: the command thread is free, and the wait ends at its next poll
        Phone.command("Back");
        finish(host, 1);
        Thread.sleep(6000);
        assertSame(hub.connectForm, Phone.current());
        Phone.command("Join Game");
        finish(begin("Upload Squad"), 1);
        // Bob finds the game in the public list and joins it with Blackburn's squad
        other(1, "bob", "pw");
        assertEquals("OK,ann1%", other(7, "bob", "pw"));
        other(5, "bob", "pw", "2", BLACKBURN, "1302");
        awaitMatch(hub);
        assertEquals(3, hub.matchScreen.homeTeam);
        assertEquals(6, hub.matchScreen.awayTeam);
        Phone.paint();
    }

    @Test
    public void joinAPublicGameAndPlayAtHome() throws Exception {
        FootballCanvas hub = joinAnnsGame();
        assertSame(hub.matchScreen, Phone.current());
        assertEquals(6, hub.matchScreen.homeTeam);
        assertEquals(3, hub.matchScreen.awayTeam);
        Phone.paint();
    }

    @Test
    public void networkMatchShowsTheServersCommentaryUntilGameOver() throws Exception {
        final FootballCanvas hub = joinAnnsGame();
        // Ann's phone reads each round once, as Bob's does; a round moves on when both have read it
        Thread ann = new Thread() {
            public void run() {
                try {
                    for (int round = 1; round <= 7; round++) {
                        while (!other(10).startsWith("" + round)) {
                            Thread.sleep(100);
                        }
                        other(11);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        ann.setDaemon(true);
        ann.start();
        Thread bob = new Thread() {
            public void run() {
                try {
                    Phone.key(-6);   // "Start Match"
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        bob.setDaemon(true);
        bob.start();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 1800 && bob.isAlive(); i++) {
            if (!shown.contains(hub.matchScreen.commentary)) {
                shown.add(hub.matchScreen.commentary);
            }
            Thread.sleep(100);
        }
        finish(bob, 1);
        assertEquals("GAME OVER", hub.matchScreen.commentary);
        assertTrue(shown.toString(), shown.contains("Kick-off!"));
        assertTrue(shown.toString(), shown.toString().contains("bob have Cudicini in goal"));
        assertTrue(shown.toString(), shown.toString().contains("Full time: bob"));
        Phone.paint();
    }
}
