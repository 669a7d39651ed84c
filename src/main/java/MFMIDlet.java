import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The MIDlet class of the application. The MIDlet controls the screen displayed
 * and is responsible for loading and quitting the game. It holds the single
 * <code>LeagueGame</code> object that is the data model for the simulation, and
 * populates the league while the splash screen and progress gauge are shown.
 *
 */
public class MFMIDlet extends MIDlet {

    /**
     * The display manager for the game class.
     */

    public Display display;

    /**
     * An instance of the <code>LeagueGame</code> container class, which controls all the game
     * data. This is the only instance of the class, and is used as the data
     * model for the simulation.
     */

    public LeagueGame game;

    /**
     * An instance of the <code>ManagerSetupCanvas</code> class, which forms the first
     * screen shown once loading has finished.
     */

    ManagerSetupCanvas menuScreen;

    /**
     * Flag to store if the game has been started, so a resume does not reload the league.
     */

    boolean started = false;

    /**
     * The splash screen for the application.
     */

    Image splashImage;

    /**
     * A graphical progress display for during initial processing.
     */

    public Gauge progressGauge = null;

    /**
     * A Form which holds the splash screen and progress gauge.
     */

    Form mainForm = null;

    /**
     * Constructor for the MIDlet. This creates the display and splash image and
     * the main form, progress gauge and game data object.
     *
     */

    public MFMIDlet() {

        // create the display manager

        this.display = Display.getDisplay(this);

        // create the gauge

        progressGauge = new Gauge(null, false, 11, 0);

        // create the splash image

        try {
            splashImage = Image.createImage("/splash.png");
        } catch (IOException ioex) {
        }

        mainForm = new Form("Mobi-Football");

        // add the image to the form

        mainForm.append(new ImageItem("", splashImage, ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_NEWLINE_AFTER, null));

        // add the gauge to the form

        mainForm.append(progressGauge);

        // The form is made current before the LeagueGame is built, so the splash and gauge can
        // show while the league data is created.
        this.display.setCurrent(mainForm);

        // The gauge runs from 0 to 11 and these values mark loading stages. It reaches 11 just
        // before the menu screen replaces the form.
        progressGauge.setValue(2);

        // create the LeagueGame object

        game = new LeagueGame();

        progressGauge.setValue(3);
    }

    /**
     * Method which starts the game. This creates a new
     * <code>ManagerSetupCanvas</code> screen, populates the league data and
     * removes the splash image from memory.
     *
     */

    public void startApp() {

        // In MIDP, startApp also runs on each resume from the paused state, so the menu screen is
        // built and the league loaded only on the first call.
        if (started) {
            return;
        }
        started = true;
        menuScreen = new ManagerSetupCanvas(display, this);

        // populate the league with data and generate fixtures.

        loadLeague();

        progressGauge.setValue(8);

        progressGauge.setValue(9);

        progressGauge.setValue(10);

        // remove the image from the screen

        this.splashImage = null;
        progressGauge.setValue(11);

        // set the main menu to work.

        display.setCurrent(this.menuScreen);
    }

    /**
     * Method which pauses the application.
     */

    public void pauseApp() {
    }

    /**
     * Method which destroys/quits the MIDlet. This also removes references to
     * member objects, including the <code>LeagueGame</code> object and
     * <code>ManagerSetupCanvas</code>.
     *
     * @param unconditional whether the MIDlet must be destroyed
     */

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {

        // release the game object and menu canvas

        this.game = null;
        // References are dropped before the gc request so the league data and menu canvas can be
        // collected.
        this.menuScreen = null;

        // run garbage collection

        Runtime.getRuntime().gc();

        // call the quit command

        quit();
    }

    /**
     * Used for conducting clean exit
     *
     *
     */

    public void quit() {

        // quit goes straight to notifyDestroyed without passing through destroyApp, so callers of
        // quit skip the reference release done there.
        notifyDestroyed();
    }

    /**
     * Method which populates the league and generates fixtures. This instantiates
     * and uses an instance of <code>LeagueDataLoader</code> to populate the data.
     *
     *
     */

    public void loadLeague() {

        // create a league data loader used to populate the league with data.

        LeagueDataLoader leagueLoader = new LeagueDataLoader();

        // use it to populate the data and generate fixtures

        leagueLoader.populateLeague(game);

        boolean leagueFine = false;
        int setupCount = 0;

        // regenerate the fixtures until the league is complete

        while (leagueFine == false) {

            // Fixtures are regenerated until isComplete accepts the league. The loop has no
            // attempt limit, and clearData runs after each rejected attempt before the next
            // generateFixtures.
            leagueLoader.generateFixtures(game);

            leagueLoader.reorderSquads(game);
            leagueFine = leagueLoader.isComplete(game);

            if (leagueFine == false) {
                leagueLoader.clearData(game);
            }
        }

        // resetAll runs once, and only after a fixture set has been accepted.
        leagueLoader.resetAll(game);

        leagueLoader = null;
    }
}
