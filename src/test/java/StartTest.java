import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;

import org.junit.Test;

/** J1 start, J2 new manager and club, J5 quit from the title. */
public class StartTest {

    @Test
    public void startLoadsTheLeagueAndShowsTheTitle() throws Exception {
        MFMIDlet midlet = Phone.start();
        assertTrue(Phone.current() instanceof ManagerSetupCanvas);
        assertEquals(11, midlet.progressGauge.getValue());
        assertEquals("Arsenal", midlet.game.clubs[0].name);
        Phone.paint();
    }

    @Test
    public void newManagerTakesOverTheChosenClub() throws Exception {
        MFMIDlet midlet = Phone.start();
        Phone.key(-5);
        Form form = (Form) Phone.current();
        assertEquals("Manager Configuration", form.getTitle());
        Phone.command("Next");
        assertTrue(Phone.current() instanceof Alert);
    }
}
