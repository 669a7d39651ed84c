/*
 * Checks start-up, taking over a club, pause and resume, the manager forms' input checks and
 * quitting from the title, all through Phone on the shared MicroEmulator instance.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** J1 start, J2 a new manager takes over a club, J5 quit from the title. */
public class StartTest {

    @Test
    public void startLoadsTheLeagueAndShowsTheTitle() throws Exception {
        MFMIDlet midlet = Phone.start();
        assertTrue(Phone.current() instanceof ManagerSetupCanvas);
        // A completed load leaves the gauge at 11, and each of the 20 clubs with at least 16
        // players, enough to fill a squad.
        assertEquals(11, midlet.progressGauge.getValue());
        for (int i = 0; i < 20; i++) {
            assertTrue(midlet.game.clubs[i].playerCount >= 16);
        }
        Phone.paint();
    }

    @Test
    public void newManagerTakesOverTheChosenClub() throws Exception {
        FootballCanvas hub = Phone.newGame(6);
        LeagueGame game = Phone.midlet.game;
        assertEquals(6, game.userClub);
        // After the takeover, the club's tactics.getTeam() returns the manager's name.
        assertEquals("Alex Tester", game.clubs[6].tactics.getTeam());
        assertTrue(game.clubs[6].inbox.getCount() > 0);
        // Positions range from 1 to 20, one for each of the 20 clubs.
        assertTrue(game.clubs[6].position >= 1 && game.clubs[6].position <= 20);
        Phone.paint();
    }

    @Test
    public void resumeKeepsTheGameInPlay() throws Exception {
        FootballCanvas hub = Phone.newGame(6);
        // an incoming call pauses the MIDlet, and the host starts it again afterwards
        Phone.midlet.pauseApp();
        Phone.midlet.startApp();
        Phone.settle();
        // The same hub instance is still current, so this startApp resumed the game rather than
        // starting a new one.
        assertSame(hub, Phone.current());
        assertEquals("Alex Tester", Phone.midlet.game.clubs[6].tactics.getTeam());
    }

    @Test
    public void managerFormsAlertOnBadInput() throws Exception {
        MFMIDlet midlet = Phone.start();
        ManagerSetupCanvas title = midlet.menuScreen;
        Phone.key(-5);
        assertEquals("Manager Configuration", Phone.current().getTitle());
        Phone.command("Next");
        assertEquals("Please enter a manager name.", ((Alert) Phone.current()).getString());

        // Showing the form again stands for dismissing the alert; its fields keep their text.
        Phone.show(title.managerForm);
        title.nameField.setString("Alex Tester");
        title.ageField.setString("");
        Phone.command("Next");
        assertEquals("Please enter a proper manager age.", ((Alert) Phone.current()).getString());

        Phone.show(title.managerForm);
        title.ageField.setString("40");
        Phone.command("Next");
        assertEquals("Manager Attributes", Phone.current().getTitle());
        // Dropping trait 1 leaves fewer than the three required. The listener is told by hand,
        // because setting a Choice from code notifies no one.
        title.traitChoice.setSelectedIndex(1, false);
        title.itemStateChanged(title.traitChoice);
        Phone.command("Next");
        assertTrue(((Alert) Phone.current()).getString().startsWith("You must choose 3 manager traits."));
    }

    @Test
    public void exitOnTheTitleQuits() throws Exception {
        MFMIDlet midlet = Phone.start();
        // Up then fire on the title choose Exit. The destroyed MIDlet has no context afterwards,
        // which also makes the next Phone.start launch the emulator afresh.
        Phone.key(-1, -5);
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }
}
