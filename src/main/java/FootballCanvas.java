/*
 * Runs a football management game's hub screen. paint draws the club's day screen, the options
 * menu, a squad warning or a one-shot continuing overlay, and keyPressed moves the highlight,
 * opens other screens or advances the day. Advancing a day resolves transfers, draws random events
 * for every club and works through the other clubs' inboxes; at a month end it also posts award
 * and mood news. startMatchDay simulates the week's other fixtures and hands the user's fixture to
 * the match screen. commandAction runs the network forms, from login and server slots to squad
 * upload and a thread that polls for the opponent.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

/**
 * The canvas is the listener for every form it builds, so one commandAction serves them all and
 * tells them apart by screenState. Key presses arrive through keyPressed, and the Pre-Match upload
 * starts a second thread that also reads and writes fields of this object.
 */
public class FootballCanvas extends FullCanvas implements CommandListener {

    /**
     * Every screen switch goes through this display, including the ones made from the upload
     * polling thread.
     */
    public Display display;

    /**
     * refreshSlots builds the slot ChoiceGroup and adds the four slot commands to connectForm only
     * while this is false, then sets it. Later logins only relabel the three entries, so the
     * commands are not added twice.
     */
    boolean slotsLoaded = false;
    /**
     * A single ranking helper that advanceDate fills for the manager and player awards and then
     * hands to announceTeamAwards and announceNationalCallUps, which rank again with it. Each
     * getRanking, getPlayerIndex or getSlotIndex call reads whatever ranking was made last.
     */
    TeamRanker selector = new TeamRanker();
    /**
     * The first Clear Slot press shows a warning and sets this. The second press clears the slot
     * and resets it, so two presses are needed for each clear.
     */
    boolean clearPending = false;
    boolean ready = false;

    /**
     * Set when the user opens the public games list and cleared when an own slot is joined. At
     * upload time it picks uploadSquad with side 0 (user at home) over createGameUpload with side
     * 1 (user away).
     */
    boolean publicMode = false;

    /**
     * These four commands are not on connectForm at first; refreshSlots adds them after the first
     * successful login, so Join Game and Clear Slot can only be pressed once slotChoice exists.
     */
    Command clearSlotCommand = new Command("Clear Slot", Command.SCREEN, 1);
    Command createGameCommand = new Command("Create Game", Command.SCREEN, 1);
    Command joinGameCommand = new Command("Join Game", Command.SCREEN, 1);
    Command uploadSquadCommand = new Command("Upload Squad", Command.SCREEN, 1);
    Command publicGamesCommand = new Command("Public Games", Command.SCREEN, 1);

    /**
     * Created by refreshSlots with three entries. Join Game, createGameUpload and clearSlot map
     * its selected index 0, 1 or 2 to slotOneName, slotTwoName or slotThreeName.
     */
    ChoiceGroup slotChoice;
    /**
     * Holds ten entries built from publicGameNames; refreshPublicGames relabels only the first
     * nine from the server response.
     */
    ChoiceGroup publicGamesChoice;

    /**
     * Shared by the clear-slot, empty-slot and slots-full warnings; each use builds a new Alert
     * and shows it over the current screen.
     */
    Alert alert = null;

    /**
     * Slot names as the server sent them, or "--(empty)--" where the server sent "0". Join Game
     * compares the chosen name with that marker before allowing the move to the Pre-Match form.
     */
    String slotOneName;
    String slotTwoName;
    String slotThreeName;

    /**
     * The polling thread swaps this for a new form on every pass, so the constructor's instance is
     * shown only until the first upload.
     */
    Form preMatchForm = null;
    // Polls for the opponent's upload after Upload Squad, while one is waiting
    Thread uploadPoll;
    /**
     * Shows publicGamesChoice with Back and Join Game; its title is the same as the Pre-Match
     * form's.
     */
    Form publicGamesForm = null;

    /**
     * Ten placeholder labels shown until refreshPublicGames has replaced them with server data.
     */
    String[] publicGameNames = {
      "-Public-", "-Public-", "-Public-", "-Public-", "-Public-",
      "-Public-", "-Public-", "-Public-", "-Public-", "-Public-"
    };

    // Pending news item
    String pendingNews = "";

    // Per-player transfer working data
    boolean[] selectedPlayers = new boolean[30];
    /**
     * selectedPlayers, playerOffers and offerProcessed are indexed by squad slot 0 to 29 and are
     * cleared by processTransferOffers for each club. playerOffers is replaced by the array
     * buildTraitMap returns, and from then on it is read by club index 0 to 19.
     */
    int[] playerOffers = new int[30];
    /**
     * completeTransfer sets the sold player's entry. The removal pass at the end of the club's
     * turn in processTransferOffers then drops those players from the selling squad.
     */
    boolean[] offerProcessed = new boolean[30];

    // Team selection warnings
    boolean invalidTeamSelection = false;
    /**
     * Set by the right soft key when the squad fails the match-day checks and cleared by the left
     * soft key or by the resetColors step in paint. While set, paint shows the warning text
     * instead of the buttons.
     */
    boolean injuredSelection = false;

    // Data objects
    public ManagerSetupCanvas gameData;

    /**
     * The sub-screens are built once in the constructor with this canvas as their parent and
     * reused; keyPressed sets their index fields before each setCurrent.
     */
    public SquadCanvas squadScreen;
    /**
     * Plays both simulated fixtures and the user's match. startMatchDay and the upload thread set
     * its home and away teams and its mode fields before startRound.
     */
    public MatchCanvas matchScreen;
    public StatsMenuCanvas statsScreen;
    /**
     * advanceDay sets the number of user inbox entries on it before showing it.
     */
    public NewsCanvas newsScreen;
    public TransferMenuCanvas optionsScreen;
    public ClubInfoCanvas managerScreen;
    public FixturesCanvas fixtureScreen;

    // Name of the form currently handled by commandAction
    String screenState = "";

    // Soft key labels
    String bottomRightLabel = "Next Day";
    /**
     * Drawn as the left soft key label on the day screen. The right label, bottomRightLabel, also
     * acts as state: "Go To Match" sends advanceDay to the fixture screen, and "Post-Match News"
     * turns off the squad warnings and checks.
     */
    String bottomLeftLabel = "Squad";

    /**
     * Drawn at the top left as the background of every normal frame; the continuing overlay does
     * not redraw it.
     */
    public Image footballImage;

    /**
     * Copied from the game's userClub at each normal paint. keyPressed and advanceDay index clubs
     * with it, so they rely on at least one normal paint having run first.
     */
    int currentTeam = -1;

    /**
     * Shared by every random choice in the class. The pattern Math.abs(random.nextInt() % n) gives
     * values from 0 to n - 1.
     */
    public Random random = new Random();

    // Header and button polygon
    int[] polyX;
    /**
     * polyX and polyY are reused for the header bar and then for each button, so paint rewrites
     * all four corners before each fill instead of relying on the last frame's values.
     */
    int[] polyY;

    // Full screen polygon
    public int[] menuPolyX;
    /**
     * A fixed 176 by 208 rectangle that the continuing overlay fills, whatever the real canvas
     * size is.
     */
    public int[] menuPolyY;

    // Text layout positions
    int centerX;
    /**
     * paint recomputes centerX and headerY in every branch; headerY also moves down 35 pixels per
     * button row while the buttons are drawn.
     */
    int headerY;

    // Exit warning already shown
    boolean exitAlertShown = false;

    // Forms
    Form saveForm = null;
    /**
     * optionsForm and connectForm have only Back at first, and connectForm later gets the slot
     * controls from refreshSlots.
     */
    Form optionsForm = null;
    Form networkForm = null;
    Form connectForm = null;

    // Input warning alerts
    Alert checkUserIdAlert = null;
    /**
     * The alerts in these fields keep FOREVER timeouts, so the user must dismiss each one before
     * the form under it takes input again.
     */
    Alert invalidPasswordAlert = null;
    Alert passwordMismatchAlert = null;
    /**
     * Shown on the first Exit Game choice only; after that exitAlertShown stays true and any later
     * Exit Game choice quits at once.
     */
    Alert exitAlert = null;

    // Fonts
    Font smallFont = null;
    /**
     * Three monospace fonts: menuFont for headers and button labels, headingFont for warnings and
     * soft key labels, smallFont for the date line.
     */
    Font menuFont = null;
    Font headingFont = null;

    // Network login fields
    TextField userIdField = null;
    /**
     * The ID and password are sent with each server request, and the confirmation is only compared
     * with the password when Next is pressed.
     */
    TextField passwordField = null;
    TextField confirmPasswordField = null;
    /**
     * Holds the upper-cased club name drawn in the header; paint refreshes it each normal frame.
     */
    String teamName = "";

    // Button colours; 0x506699ff marks the highlighted button
    int saveButtonColor = 0x506699ff;
    /**
     * Exactly one of the four colour fields holds the highlight value at any time. Up and Down
     * rotate it, and Select reads it to decide which button was chosen, in both the day screen and
     * the options menu.
     */
    int networkButtonColor = 0x50000000;
    int optionsButtonColor = 0x50000000;
    int exitButtonColor = 0x50000000;
    /**
     * Built from the game model in the constructor. advanceDay asks it for each club's daily
     * events, and postNewsEvent asks it for news items.
     */
    EventGenerator eventGenerator;

    /**
     * A one-shot request read by the next paint, which moves the highlight back to the first
     * button and clears both squad warnings.
     */
    boolean resetColors = false;
    /**
     * A one-shot request: the next paint draws the "Continuing Game..." bar and darkens the screen
     * instead of the normal layout, then clears the flag.
     */
    boolean continuing = false;
    /**
     * Chooses between the options menu and the day screen in paint, and changes what Select and
     * the left soft key do in keyPressed.
     */
    boolean inMenu = false;

    // Form commands
    Command backCommand = new Command("Back", Command.BACK, 0);
    /**
     * Back and Next are shared by several forms; commandAction tells them apart by label and
     * screenState, not by object.
     */
    Command nextCommand = new Command("Next", Command.SCREEN, 1);

    /**
     * Counts advanceDay calls since the last stop. When nothing reaches the user's inbox,
     * advanceDay keeps moving to the next date until this reaches 3 or a match day comes.
     */
    int idleDays = 0;

    /**
     * Set by startMatchDay after the other fixtures are simulated; the next paint on a match day
     * turns the right label into "Post-Match News" and clears it.
     */
    public boolean matchDayPending = false;
    /**
     * Holds the match day in its post-match state until a day without a match clears it. While it
     * is set, advanceDay does not stop on that match day again.
     */
    public boolean postMatchPending = false;
    /**
     * Set by paint when it first labels a match day "Go To Match", and used up by advanceDay,
     * which then opens the fixture screen.
     */
    public boolean goToMatchPending = false;

    // Game calendar
    public Calendar calendar;
    /**
     * Used by advanceDate to find the last day of each month. February always has 28 days here.
     */
    int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    // Random ranges per news event code: the number of variants EventGenerator writes for each
    // code (6 offers for code 9), which postNewsItem reads back as the variant
    int[] eventChances = {6, 3, 8, 0, 9, 0, 16, 3, 3, 6};

    // News sources quoted in news items
    public String[] newsSources = {
            "The Daily Bugle",
            "The Son",
            "The Hourly Record",
            "The Window",
            "The soccer.com website",
            "The shout.com website",
            "Channel F",
            "Radio UK"
    };


    /**
     * Needs gameData.midlet.game to exist already, since the event generator and later every paint
     * read the game model through it.
     */
    public FootballCanvas(Display display, ManagerSetupCanvas gameData) {
        this.display = display;
        this.gameData = gameData;

        eventGenerator = new EventGenerator(this.gameData.midlet.game);

        // The calendar starts from the current clock and then has only year, month and day set, so
        // the time of day keeps the clock's value.
        calendar = Calendar.getInstance();

        // Create required screen objects
        fixtureScreen = new FixturesCanvas(this, -1, -1);
        // The sub-screens get this canvas so that they can return to it and reach the game model
        // through it.
        managerScreen = new ClubInfoCanvas(this, -1, -1);
        squadScreen = new SquadCanvas(this, -1, -1);
        newsScreen = new NewsCanvas(this);
        statsScreen = new StatsMenuCanvas(this);
        optionsScreen = new TransferMenuCanvas(this);
        matchScreen = new MatchCanvas(this, -1, -1);

        // Season start date
        calendar.set(Calendar.YEAR, 2004);
        // The season start date is kept only in this calendar; advanceDate moves it on one day at
        // a time.
        calendar.set(Calendar.MONTH, Calendar.JULY);
        calendar.set(Calendar.DAY_OF_MONTH, 17);

        // The save form has no items; commandAction sends both Back and Next straight back to this
        // canvas.
        saveForm = new Form("Save Current Game");
        saveForm.addCommand(backCommand);
        saveForm.addCommand(nextCommand);
        saveForm.setCommandListener(this);

        // The user ID allows up to 18 characters of any kind; both password fields allow 10
        // characters and mask the input.
        userIdField = new TextField("User ID:", "", 18, TextField.ANY);
        passwordField = new TextField("Password:", "", 10, TextField.PASSWORD);
        confirmPasswordField = new TextField("Re-enter Password:", "", 10, TextField.PASSWORD);

        // Next on this form is checked in commandAction: a blank ID or password, or a confirmation
        // that does not match, shows one of the three alerts below.
        networkForm = new Form("Network Game");
        networkForm.append(userIdField);
        networkForm.append(passwordField);
        networkForm.append(confirmPasswordField);
        networkForm.addCommand(backCommand);
        networkForm.addCommand(nextCommand);
        networkForm.setCommandListener(this);

        // The options form holds only static text, and Back is its only command.
        optionsForm = new Form("Mobi-Football Options");
        optionsForm.append("Options Screen\n\n");
        optionsForm.append("Sound Level\n\n");
        optionsForm.append("Vibrate Mode");
        optionsForm.addCommand(backCommand);
        optionsForm.setCommandListener(this);

        // Until the first successful login this form shows only its text and Back.
        connectForm = new Form("Connect to Server");
        connectForm.append("Connect Screen\n\n");
        connectForm.addCommand(backCommand);
        connectForm.setCommandListener(this);

        // Shown after Join Game; Upload Squad on it starts the upload and the polling thread, and
        // Back returns to the slot list.
        preMatchForm = new Form("Pre-Match");
        preMatchForm.append("Status:\n");
        preMatchForm.append("-Your Squad:(awaiting upload)\n");
        preMatchForm.append("-Opposition Squad:(awaiting upload)\n");
        preMatchForm.addCommand(backCommand);
        preMatchForm.addCommand(uploadSquadCommand);
        preMatchForm.setCommandListener(this);

        // The public games form lets the user pick from publicGamesChoice. Join Game on it moves
        // to the Pre-Match form with publicMode still set.
        publicGamesForm = new Form("Pre-Match");
        publicGamesForm.append("Public Games:\n");
        publicGamesForm.addCommand(backCommand);
        publicGamesForm.addCommand(joinGameCommand);
        publicGamesChoice = new ChoiceGroup("Public Games:", ChoiceGroup.EXCLUSIVE, publicGameNames, null);
        publicGamesForm.append(publicGamesChoice);
        publicGamesForm.setCommandListener(this);

        // The three input alerts use the CONFIRMATION type and a FOREVER timeout, and
        // commandAction shows them over the network form.
        checkUserIdAlert = new Alert("Check User ID:");
        checkUserIdAlert.setTimeout(Alert.FOREVER);
        checkUserIdAlert.setString("Please enter a valid User ID.");
        checkUserIdAlert.setType(AlertType.CONFIRMATION);

        invalidPasswordAlert = new Alert("Invalid password:");
        invalidPasswordAlert.setTimeout(Alert.FOREVER);
        invalidPasswordAlert.setString("Please enter a valid password.");
        invalidPasswordAlert.setType(AlertType.CONFIRMATION);

        passwordMismatchAlert = new Alert("Check Password:");
        passwordMismatchAlert.setTimeout(Alert.FOREVER);
        passwordMismatchAlert.setString("The passwords you have entered do not match");
        passwordMismatchAlert.setType(AlertType.CONFIRMATION);

        // The exit alert warns that a second Exit Game choice will quit. keyPressed records that
        // it has been shown.
        exitAlert = new Alert("Exit Game");
        exitAlert.setTimeout(Alert.FOREVER);
        exitAlert.setString("Choosing this option again will exit Mobi-Football.\nMake sure that your game has been saved.");
        exitAlert.setType(AlertType.INFO);

        // Background image, or a blank image if it cannot be loaded
        try {
            // The loading failure is caught, so a missing resource gives a blank mutable image the
            // size of the canvas and paint still has an image to draw.
            footballImage = Image.createImage("/footie.png");
        } catch (IOException ioException) {
            footballImage = Image.createImage(getWidth(), getHeight());
        }

        // The fonts are created once here, so paint only has to select them.
        smallFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        headingFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

        // Each polygon has four corners, listed clockwise from the top left, for fillPolygon.
        polyX = new int[4];
        polyY = new int[4];
        menuPolyX = new int[4];
        menuPolyY = new int[4];
        // Full screen rectangle (0,0)-(176,208)
        menuPolyX[0] = 0;
        // The fixed width and height match the 176 by 208 screen the layout constants assume.
        menuPolyX[1] = 176;
        menuPolyX[2] = 176;
        menuPolyX[3] = 0;
        menuPolyY[0] = 0;
        menuPolyY[1] = 0;
        menuPolyY[2] = 208;
        menuPolyY[3] = 208;
    }


    // Draws the main screen, the options menu or a team selection warning
    public void paint(Graphics graphics) {

        // DirectGraphics fills the ARGB polygons and draws the image, and Graphics draws text and
        // lines. paint also changes game state on the day screen: it rolls the season at week 53
        // and sets the match-day labels and flags that keyPressed and advanceDay later read.
        DirectGraphics directGraphics = DirectUtils.getDirectGraphics(graphics);

        // Reset highlight to the first button and clear warnings
        if (resetColors) {
            // This runs before any drawing, so a repaint that follows leaving the menu or an
            // automatic day shows the first button highlighted and no warning.
            saveButtonColor = 0x506699ff;
            networkButtonColor = 0x50000000;
            optionsButtonColor = 0x50000000;
            exitButtonColor = 0x50000000;
            resetColors = false;
            invalidTeamSelection = false;
            injuredSelection = false;
        }

        // The blue set here is the colour for the continuing branch until that branch changes it.
        // The later branches set their own colours.
        graphics.setColor(24, 69, 135);
        // The top of the first button. The outlines at the end are drawn from it in steps of 35,
        // with boxes 30 pixels high: on a 208 pixel screen they span 52–82, 87–117, 122–152 and
        // 157–187.
        int optionTop = getHeight() / 4;

        // The continuing frame draws on top of whatever the previous frame left, without the
        // background or header. Clearing the flag here means the next repaint shows the normal
        // layout.
        if (continuing) {
            graphics.setFont(headingFont);
            graphics.setColor(0xff000000);
            // A black bar 15 pixels high and inset 25 pixels from each side, behind the message at
            // y 150.
            graphics.fillRect(25, 148, getWidth() - 50, 15);

            graphics.setColor(-1);

            calendar.get(Calendar.DAY_OF_WEEK);

            headerY = getHeight() / 13;
            centerX = getWidth() / 2;

            // The text is centred by starting it half its width left of centerX; the same centring
            // is used for every label below.
            graphics.drawString("Continuing Game...", centerX - (headingFont.stringWidth("Continuing Game...") / 2), 150, Graphics.TOP | Graphics.LEFT);

            // Darken the whole screen
            directGraphics.fillPolygon(menuPolyX, 0, menuPolyY, 0,
                    menuPolyX.length, 0x75000000);
            // The overlay is drawn once per request; advanceDay sets the flag again for each
            // automatic day.
            continuing = false;
        }
        else {
            // Each normal frame starts by drawing the background image at the top left, covering
            // the previous frame.
            directGraphics.drawImage(footballImage, 0, 0, Graphics.TOP | Graphics.LEFT, 0);

            // The user's club is read again each frame, so a change of userClub shows on the next
            // paint.
            currentTeam = gameData.midlet.game.userClub;
            teamName = gameData.midlet.game.clubName(currentTeam);
            teamName = teamName.toUpperCase();

            // The club's primary colour is passed to fillPolygon as an ARGB value, so it also sets
            // how opaque the header bar is.
            int backGroundColor = gameData.midlet.game.clubs[currentTeam].primaryColour;

            polyX[0] = 0;
            polyX[1] = getWidth();
            polyX[2] = getWidth();
            polyX[3] = 0;

            polyY[0] = 0;
            polyY[1] = 0;
            polyY[2] = 30;
            polyY[3] = 30;
            // Header bar in the club colour
            directGraphics.fillPolygon(polyX, 0, polyY, 0, polyX.length, backGroundColor);

            // The team name is drawn in the club's accent colour over the bar, vertically centred
            // on headerY, which is one thirteenth of the height.
            graphics.setColor(gameData.midlet.game.clubs[currentTeam].accentColor);
            graphics.setFont(menuFont);
            headerY = getHeight() / 13;
            centerX = getWidth() / 2;
            graphics.drawString(teamName, centerX - (menuFont.stringWidth(teamName) / 2), headerY - (menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

            String headline = "";

            // An invalid squad takes priority over an injured one. Both warnings are hidden once
            // the day is in its post-match state, so a stale flag does not block the screen.
            if (invalidTeamSelection && bottomRightLabel.compareTo("Post-Match News") != 0) {
                graphics.setFont(headingFont);
                graphics.drawString(
                        "**Invalid Team Selection**",
                        centerX - (headingFont.stringWidth("**Invalid Team Selection**") / 2),
                        85,
                        Graphics.TOP | Graphics.LEFT);

                graphics.setColor(24, 69, 135);

                // countFit is called twice, once for the text and once to measure it. The message
                // states the number of selected players against the 16 needed: 11 starters and 5
                // substitutes.
                graphics.drawString(
                        "" + gameData.midlet.game.clubs[currentTeam].countFit() + " player(s) are selected",
                        centerX - (headingFont.stringWidth("" + gameData.midlet.game.clubs[currentTeam].countFit() + " player(s) are selected") / 2),
                        100,
                        Graphics.TOP | Graphics.LEFT);

                graphics.drawString(
                        "You must select 16 players.",
                        centerX - (headingFont.stringWidth("You must select 16 players.") / 2),
                        115,
                        Graphics.TOP | Graphics.LEFT);

                graphics.drawString(
                        "(Move the joystick left/right",
                        centerX - (headingFont.stringWidth("(Move the joystick left/right") / 2),
                        130,
                        Graphics.TOP | Graphics.LEFT);

                graphics.drawString(
                        "on the highlighted player.)",
                        centerX - (headingFont.stringWidth("on the highlighted player.)") / 2),
                        145,
                        Graphics.TOP | Graphics.LEFT);

                // "Back" is drawn with a RIGHT anchor at x equal to its own width, so it ends at
                // that x and starts at the left edge above the left soft key.
                graphics.setColor(0, 0, 0);
                graphics.drawString(
                        "Back",
                        headingFont.stringWidth("Back"),
                        (getHeight() - headingFont.getHeight()) + 3,
                        Graphics.TOP | Graphics.RIGHT);

            }
            else if (injuredSelection && bottomRightLabel.compareTo("Post-Match News") != 0) {

                // The injured or suspended warning uses the same layout as the invalid squad one,
                // minus the player count line.
                graphics.setFont(headingFont);
                graphics.drawString(
                        "**Invalid Team Selection**",
                        centerX - (headingFont.stringWidth("**Invalid Team Selection**") / 2),
                        85,
                        Graphics.TOP | Graphics.LEFT);

                graphics.setColor(24, 69, 135);

                graphics.drawString(
                        "You have selected players",
                        centerX - (headingFont.stringWidth("You have selected players") / 2),
                        100,
                        Graphics.TOP | Graphics.LEFT);

                graphics.drawString(
                        "who are currently injured or",
                        centerX - (headingFont.stringWidth("who are currently injured or") / 2),
                        115,
                        Graphics.TOP | Graphics.LEFT);

                graphics.drawString(
                        "suspended & unable to play.",
                        centerX - (headingFont.stringWidth("suspended & unable to play.") / 2),
                        130,
                        Graphics.TOP | Graphics.LEFT);

                graphics.setColor(0, 0, 0);
                graphics.drawString(
                        "Back",
                        headingFont.stringWidth("Back"),
                        (getHeight() - headingFont.getHeight()) + 3,
                        Graphics.TOP | Graphics.RIGHT);

            }
            else {
                // The menu is drawn over the club header: the full-width polygon still holds the
                // header rectangle, and a fixed light-blue fill replaces the club colour.
                if (inMenu) {
                    // Game options menu
                    headline = "MOBI-FOOTBALL";
                    // polyX and polyY still hold the full-width bar from the header step, so this
                    // fill covers exactly the club header.
                    directGraphics.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xff6699ff);
                    graphics.setColor(207, 223, 255);
                    graphics.setFont(menuFont);
                    graphics.drawString(headline, centerX - (menuFont.stringWidth(headline) / 2), headerY - (menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

                    graphics.setFont(smallFont);
                    graphics.setColor(24, 69, 135);
                    graphics.drawString("GAME OPTIONS MENU", centerX - (smallFont.stringWidth("GAME OPTIONS MENU") / 2), headerY + 20, Graphics.TOP | Graphics.LEFT);

                    // headerY moves to the middle of the first 30 pixel button: a quarter of the
                    // height plus 15.
                    graphics.setFont(menuFont);
                    centerX = getWidth() / 2;
                    headerY = getHeight() / 4 + 15;

                    // The button boxes run from x 34 to 35 pixels short of the right edge, the
                    // same columns the outlines at the end of paint use.
                    polyX[0] = 34;
                    polyX[1] = getWidth() - 35;
                    polyX[2] = getWidth() - 35;
                    polyX[3] = 34;

                    polyY[0] = getHeight() / 4;
                    polyY[1] = getHeight() / 4;
                    polyY[2] = (getHeight() / 4) + 30;
                    polyY[3] = (getHeight() / 4) + 30;

                    // The four colour fields are shared with the day screen, so the menu's Save
                    // Game to Exit Game buttons follow the same highlight; resetColors puts it on
                    // the first button on entering and leaving.
                    directGraphics.fillPolygon(polyX, 0, polyY, 0, polyX.length, saveButtonColor);
                    graphics.drawString("Save Game", centerX - (menuFont.stringWidth("Save Game") / 2), headerY - (menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
                    // Each row moves both the label centre and the box down by 35 pixels: 30 for
                    // the box and 5 of gap.
                    headerY += 35;
                    polyY[0] += 35;
                    polyY[1] += 35;
                    polyY[2] += 35;
                    polyY[3] += 35;

                    directGraphics.fillPolygon(polyX, 0, polyY, 0, polyX.length, networkButtonColor);
                    graphics.drawString("Network Game", centerX - (menuFont.stringWidth("Network Game") / 2), headerY - (menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
                    headerY += 35;
                    polyY[0] += 35;
                    polyY[1] += 35;
                    polyY[2] += 35;
                    polyY[3] += 35;

                    directGraphics.fillPolygon(polyX, 0, polyY, 0, polyX.length, optionsButtonColor);
                    graphics.drawString("Options", centerX - (menuFont.stringWidth("Options") / 2), headerY - (menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
                    headerY += 35;
                    polyY[0] += 35;
                    polyY[1] += 35;
                    polyY[2] += 35;
                    polyY[3] += 35;

                    directGraphics.fillPolygon(polyX, 0, polyY, 0, polyX.length, exitButtonColor);
                    graphics.drawString("Exit Game", centerX - (menuFont.stringWidth("Exit Game") / 2), headerY - (menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

                    graphics.setFont(headingFont);
                    graphics.setColor(0, 0, 0);
                    // The left soft key label here reads "Back To Game"; the left key leaves the
                    // menu when inMenu is set.
                    graphics.drawString("Back To Game", headingFont.stringWidth("Back To Game"), (getHeight() - headingFont.getHeight()) + 3, Graphics.TOP | Graphics.RIGHT);
                }
                else {
                    // The week and season getters are called for their effects only, since their
                    // results are not kept.
                    int week = gameData.midlet.game.getWeek();
                    gameData.midlet.game.getSeason();

                    // Roll over into the next season
                    if (week == 53) {
                        // Week 53 is the roll-over point: the week is reset and the game moves to
                        // its next season before anything is drawn for it.
                        gameData.midlet.game.resetWeek();
                        gameData.midlet.game.nextSeason();
                        gameData.midlet.game.getWeek();
                        gameData.midlet.game.getSeason();
                    }

                    // The sub-label shows the start of the calendar date followed by the match-day
                    // state.
                    String subLabel = "";

                    // findFixtureForUser takes the calendar's day of the week. A result of 0 or
                    // more is the user's fixture index in the week's list, -1 is a match day
                    // without a user fixture, and -2 is a day without matches, as startMatchDay
                    // also reads it.
                    int day = calendar.get(Calendar.DAY_OF_WEEK);

                    // Check whether the user's club has a fixture today
                    int matchDay = gameData.midlet.game.findFixtureForUser(day);

                    // paint counts -1 as a match day as well, so days when only other clubs play
                    // also stop on "Go To Match".
                    if (matchDay >= -1) {

                        // On the first paint of a match day the right label becomes "Go To Match".
                        // Once startMatchDay has set matchDayPending, or a post-match state is
                        // already set, the label turns into "Post-Match News" instead.
                        if (!matchDayPending && !postMatchPending) {
                            bottomRightLabel = "Go To Match";
                            goToMatchPending = true;
                            subLabel = calendar.getTime().toString();
                            // Keeps the first 10 characters of the date's string form: day, month
                            // and day of month, e.g. "Sat Jul 17".
                            subLabel = subLabel.substring(0, 10);
                            subLabel = "" + subLabel + " - Match Day";
                        }
                        else {
                            // matchDayPending is used up here and replaced by postMatchPending,
                            // which keeps the post-match label on later repaints of the same day.
                            bottomRightLabel = "Post-Match News";
                            matchDayPending = false;
                            postMatchPending = true;
                            subLabel = calendar.getTime().toString();
                            subLabel = subLabel.substring(0, 10);
                            subLabel = "" + subLabel + " - Match Day";
                        }
                    }
                    else {
                        // Any day without a match clears the post-match state, so the next match
                        // day starts again with "Go To Match".
                        postMatchPending = false;
                        subLabel = calendar.getTime().toString();
                        subLabel = subLabel.substring(0, 10);
                        // The right label goes back to "Next Day", which makes the right key run
                        // the squad checks only when it is a match day.
                        bottomRightLabel = "Next Day";
                        subLabel = "" + subLabel + " - No Match";
                    }

                    // The header bar and name are drawn again with freshly read club values before
                    // the buttons are laid out.
                    headline = gameData.midlet.game.clubName(currentTeam).toUpperCase();
                    backGroundColor = gameData.midlet.game.clubs[currentTeam].primaryColour;

                    polyX[0] = 0;
                    polyX[1] = getWidth();
                    polyX[2] = getWidth();
                    polyX[3] = 0;

                    polyY[0] = 0;
                    polyY[1] = 0;
                    polyY[2] = 30;
                    polyY[3] = 30;

                    directGraphics.fillPolygon(polyX, 0, polyY, 0, polyX.length, backGroundColor);
                    graphics.setColor(gameData.midlet.game.clubs[currentTeam].accentColor);
                    graphics.setFont(menuFont);
                    headerY = getHeight() / 13;
                    centerX = getWidth() / 2;

                    graphics.drawString(headline, centerX - (menuFont.stringWidth(headline) / 2), headerY - (menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

                    // The date line is drawn 20 pixels below the header centre in the small font.
                    graphics.setFont(smallFont);
                    graphics.setColor(24, 69, 135);
                    graphics.drawString(subLabel, centerX - (smallFont.stringWidth(subLabel) / 2), headerY + 20, Graphics.TOP | Graphics.LEFT);

                    graphics.setFont(menuFont);

                    // Main menu buttons
                    polyX[0] = 34;
                    // The day screen's buttons, from top to bottom, use the save, network, options
                    // and exit colour fields for Manager Info, Transfers, League/Stats and
                    // Options/Exit; keyPressed Select relies on the same pairing.
                    polyX[1] = getWidth() - 35;
                    polyX[2] = getWidth() - 35;
                    polyX[3] = 34;

                    polyY[0] = getHeight() / 4;
                    polyY[1] = getHeight() / 4;
                    polyY[2] = (getHeight() / 4) + 30;
                    polyY[3] = (getHeight() / 4) + 30;

                    directGraphics.fillPolygon(polyX, 0, polyY, 0, polyX.length, saveButtonColor);
                    // centerX and headerY are recomputed because the header step above changed
                    // them.
                    centerX = getWidth() / 2;
                    headerY = (getHeight() / 4) + 15;
                    graphics.drawString("Manager Info", centerX - (menuFont.stringWidth("Manager Info") / 2), headerY - (menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

                    headerY += 35;
                    polyY[0] += 35;
                    polyY[1] += 35;
                    polyY[2] += 35;
                    polyY[3] += 35;

                    directGraphics.fillPolygon(polyX, 0, polyY, 0, polyX.length, networkButtonColor);
                    graphics.drawString("Transfers", centerX - (menuFont.stringWidth("Transfers") / 2), headerY - (menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

                    headerY += 35;
                    polyY[0] += 35;
                    polyY[1] += 35;
                    polyY[2] += 35;
                    polyY[3] += 35;

                    directGraphics.fillPolygon(polyX, 0, polyY, 0, polyX.length, optionsButtonColor);
                    graphics.drawString("League/Stats", centerX - (menuFont.stringWidth("League/Stats") / 2), headerY - (menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

                    headerY += 35;
                    polyY[0] += 35;
                    polyY[1] += 35;
                    polyY[2] += 35;
                    polyY[3] += 35;

                    directGraphics.fillPolygon(polyX, 0, polyY, 0, polyX.length, exitButtonColor);
                    graphics.drawString("Options/Exit", centerX - (menuFont.stringWidth("Options/Exit") / 2), headerY - (menuFont.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

                    graphics.setFont(headingFont);

                    graphics.setColor(0, 0, 0);
                    // The right label is placed at x = width minus its text width with a LEFT
                    // anchor, so it ends at the right edge; the left label uses the RIGHT anchor
                    // at its own width to start at the left edge.
                    graphics.drawString(bottomRightLabel, getWidth() - headingFont.stringWidth(bottomRightLabel), (getHeight() - headingFont.getHeight()) + 3, Graphics.TOP | Graphics.LEFT);
                    graphics.drawString(bottomLeftLabel, headingFont.stringWidth(bottomLeftLabel), (getHeight() - headingFont.getHeight()) + 3, Graphics.TOP | Graphics.RIGHT);

                }
            }

            // Bevel around the header bar
            graphics.setColor(255, 255, 255);
            // The bevel lines are drawn after every normal branch, giving the header bar a light
            // top and left edge and a dark bottom and right edge.
            graphics.drawLine(0, 30, getWidth(), 30);
            graphics.setColor(0, 0, 0);
            graphics.drawLine(0, 31, getWidth(), 31);
            graphics.setColor(0, 0, 0);
            graphics.drawLine(0, 0, getWidth(), 0);
            graphics.setColor(255, 255, 255);
            graphics.drawLine(0, 1, getWidth(), 1);
            graphics.setColor(255, 255, 255);
            graphics.drawLine(getWidth() - 1, 1, getWidth() - 1, 29);
            graphics.setColor(0, 0, 0);
            graphics.drawLine(getWidth(), 0, getWidth(), 30);
            graphics.setColor(255, 255, 255);
            graphics.drawLine(1, 1, 1, 29);
            graphics.setColor(0, 0, 0);
            graphics.drawLine(0, 0, 0, 30);

            // The outline colour is the same blue used for the body text.
            graphics.setColor(24, 69, 135);

            // Outline the four buttons
            if (!invalidTeamSelection && !injuredSelection) {
                // The outlines are skipped on the warning screens, whose text sits across the area
                // the buttons would use.
                graphics.drawLine(34, optionTop, getWidth() - 35, optionTop);
                graphics.drawLine(34, optionTop, 34, optionTop + 30);
                graphics.drawLine(getWidth() - 35, optionTop, getWidth() - 35, optionTop + 30);
                graphics.drawLine(34, optionTop + 30, getWidth() - 35, optionTop + 30);

                graphics.drawLine(34, optionTop + 35, getWidth() - 35, optionTop + 35);
                graphics.drawLine(34, optionTop + 35, 34, (optionTop + 35) + 30);
                graphics.drawLine(getWidth() - 35, optionTop + 35, getWidth() - 35, (optionTop + 35) + 30);
                graphics.drawLine(34, (optionTop + 35) + 30, getWidth() - 35, (optionTop + 35) + 30);

                graphics.drawLine(34, (optionTop + 70), getWidth() - 35, optionTop + 70);
                graphics.drawLine(34, (optionTop + 70), 34, (optionTop + 70) + 30);
                graphics.drawLine(getWidth() - 35, optionTop + 70, getWidth() - 35, (optionTop + 70) + 30);
                graphics.drawLine(34, (optionTop + 70) + 30, getWidth() - 35, (optionTop + 70) + 30);

                graphics.drawLine(34, (optionTop + 105), getWidth() - 35, optionTop + 105);
                graphics.drawLine(34, (optionTop + 105), 34, (optionTop + 105) + 30);
                graphics.drawLine(getWidth() - 35, optionTop + 105, getWidth() - 35, (optionTop + 105) + 30);
                graphics.drawLine(34, (optionTop + 105) + 30, getWidth() - 35, (optionTop + 105) + 30);
            }
        }
    }


    // Menu key handling
    public void keyPressed(int keyCode) {

        // Each case changes the screen state and then either repaints or moves the display to
        // another screen. Codes the switch does not list are ignored.
        switch (keyCode) {
            // Right soft key: advance to the next day
            case -7:

                // The right soft key is refused on a match day with a user fixture (index 0 or
                // more) while the squad is incomplete or has an unavailable player; otherwise it
                // runs advanceDay.
                int myClub = gameData.midlet.game.userClub;

                int date = calendar.get(Calendar.DAY_OF_WEEK);
                // The fixture index is read first, so the squad checks below are skipped on days
                // without a user fixture.
                int matchDay = gameData.midlet.game.findFixtureForUser(date);

                // The lineup is sorted before the checks, so positionPlayers and benchPlayers
                // below reflect the club's current selection.
                gameData.midlet.game.clubs[myClub].sortLineup();

                boolean suspicion = false;
                boolean injury = false;
                boolean suspicion2 = false;
                boolean injury2 = false;

                // An incomplete squad on a real fixture day only sets the warning and repaints;
                // the day does not move on until the user fixes the selection and presses again.
                if (!gameData.midlet.game.clubs[myClub].hasFullFitSquad() && matchDay >= 0) {
                    invalidTeamSelection = true;
                    repaint();
                }
                else {
                    if (matchDay >= 0) {
                        // All 11 starters and then all 5 substitutes are checked: a positive
                        // suspensionGames or a sortKey above -1 marks a player as unable to play.
                        for (int c1 = 0; c1 < 11; c1++) {
                            if (gameData.midlet.game.clubs[myClub].players[gameData.midlet.game.clubs[myClub].positionPlayers[c1]].suspensionGames > 0) {
                                suspicion = true;
                            }
                            if (gameData.midlet.game.clubs[myClub].players[gameData.midlet.game.clubs[myClub].positionPlayers[c1]].sortKey > -1) {
                                injury = true;
                            }
                        }
                        for (int c1 = 0; c1 < 5; c1++) {

                            if (gameData.midlet.game.clubs[myClub].players[gameData.midlet.game.clubs[myClub].benchPlayers[c1]].suspensionGames > 0) {
                                suspicion2 = true;
                            }
                            if (gameData.midlet.game.clubs[myClub].players[gameData.midlet.game.clubs[myClub].benchPlayers[c1]].sortKey > -1) {
                                injury2 = true;
                            }
                        }
                    }
                    // In the post-match state the checks are skipped and the day moves on, so the
                    // key that shows "Post-Match News" always advances.
                    if (matchDay >= 0 && bottomRightLabel.compareTo("Post-Match News") != 0) {
                        // Any flagged starter or substitute shows the injured warning and stops
                        // the day from advancing.
                        if (suspicion == true || injury == true || suspicion2 == true || injury2 == true) {
                            injuredSelection = true;
                            repaint();
                        }
                        else {
                            advanceDay();
                        }
                    }
                    else {
                        advanceDay();
                    }
                }
                break;

            // Left soft key: back, or show the squad
            case -6:
                // The left key first clears a warning, then leaves the menu; only on the plain day
                // screen does it open the squad.
                if (invalidTeamSelection) {
                    invalidTeamSelection = false;
                    repaint();
                }
                else if (injuredSelection) {
                    injuredSelection = false;
                    repaint();
                }
                else if (inMenu) {
                    inMenu = false;
                    resetColors = true;
                    repaint();
                }
                else {
                    // The squad screen starts from its first player and shows the user's club,
                    // with a sorted lineup as it opens.
                    squadScreen.playerCount = 0;
                    squadScreen.teamIndex = currentTeam;
                    gameData.midlet.game.clubs[currentTeam].sortLineup();
                    display.setCurrent(squadScreen);
                }
                break;

            // Select the highlighted option
            case -5:
                // Select acts on the highlighted colour. On the day screen the first three buttons
                // open Manager Info, Transfers or the stats screen, and the fourth opens the menu.
                // In the menu only Network Game and Exit Game do anything.
                if (saveButtonColor == 0x506699ff) {
                    if (!inMenu) {
                        // The manager screen opens at its first menu entry for the user's club.
                        managerScreen.menuIndex = 0;
                        managerScreen.teamIndex = currentTeam;
                        display.setCurrent(managerScreen);
                    }
                }
                else if (networkButtonColor == 0x506699ff) {
                    if (!inMenu) {
                        display.setCurrent(optionsScreen);
                    }
                    else {
                        // screenState must be set before the form shows so that commandAction
                        // handles the form's Back and Next as network form commands.
                        screenState = "NetworkForm";
                        display.setCurrent(networkForm);
                    }
                }
                else if (optionsButtonColor == 0x506699ff) {
                    if (!inMenu) {
                        // The clubs are ranked before the stats screen opens, so its tables match
                        // the current results.
                        gameData.midlet.game.rankClubs();
                        display.setCurrent(statsScreen);
                    }
                }
                else if (exitButtonColor == 0x506699ff) {
                    if (inMenu) {
                        if (!exitAlertShown) {
                            exitAlertShown = true;
                            // The alert is shown over the canvas and returns to it when dismissed;
                            // only the second Exit Game choice reaches quit.
                            display.setCurrent(exitAlert, display.getCurrent());
                        }
                        else {
                            gameData.midlet.quit();
                        }
                    }
                    else {
                        // Entering the menu also asks the next paint to put the highlight back on
                        // Save Game.
                        inMenu = true;
                        resetColors = true;
                    }
                    repaint();
                }
                break;

            // Down: highlight the next option
            case -2:
                // Down moves the highlight one button lower, and the last button wraps back to the
                // first; each branch writes all four fields so exactly one stays highlighted.
                if (saveButtonColor == 0x506699ff) {
                    exitButtonColor = 0x50000000;
                    optionsButtonColor = 0x50000000;
                    saveButtonColor = 0x50000000;
                    networkButtonColor = 0x506699ff;
                }
                else if (networkButtonColor == 0x506699ff) {
                    exitButtonColor = 0x50000000;
                    networkButtonColor = 0x50000000;
                    saveButtonColor = 0x50000000;
                    optionsButtonColor = 0x506699ff;
                }
                else if (optionsButtonColor == 0x506699ff) {
                    optionsButtonColor = 0x50000000;
                    networkButtonColor = 0x50000000;
                    saveButtonColor = 0x50000000;
                    exitButtonColor = 0x506699ff;
                }
                else if (exitButtonColor == 0x506699ff) {
                    saveButtonColor = 0x506699ff;
                    optionsButtonColor = 0x50000000;
                    exitButtonColor = 0x50000000;
                    networkButtonColor = 0x50000000;
                }
                repaint();
                break;

            // Up: highlight the previous option
            case -1:
                // Up moves the highlight one button higher, and the first button wraps round to
                // the last.
                if (saveButtonColor == 0x506699ff) {
                    optionsButtonColor = 0x50000000;
                    networkButtonColor = 0x50000000;
                    saveButtonColor = 0x50000000;
                    exitButtonColor = 0x506699ff;
                }
                else if (networkButtonColor == 0x506699ff) {
                    saveButtonColor = 0x506699ff;
                    optionsButtonColor = 0x50000000;
                    networkButtonColor = 0x50000000;
                    exitButtonColor = 0x50000000;
                }
                else if (optionsButtonColor == 0x506699ff) {
                    optionsButtonColor = 0x50000000;
                    exitButtonColor = 0x50000000;
                    saveButtonColor = 0x50000000;
                    networkButtonColor = 0x506699ff;
                }
                else if (exitButtonColor == 0x506699ff) {
                    exitButtonColor = 0x50000000;
                    networkButtonColor = 0x50000000;
                    saveButtonColor = 0x50000000;
                    optionsButtonColor = 0x506699ff;
                }
                // The repaint shows the moved highlight at once; nothing else changes state on Up
                // or Down.
                repaint();
                break;

            default:
                break;
        }
    }


    // Handles one inbox entry of a club
    public int processPlayerEvent(int club, int entry) {
        // The meaning of the price and rating fields depends on the entry type. For a type 3 reply
        // a negative rating means the bid was rejected and any other value is a game day, and for
        // a type 5 bid the rating is the player's squad slot.
        int price = gameData.midlet.game.clubs[club].inbox.getPrice(entry);
        int rating = gameData.midlet.game.clubs[club].inbox.getRating(entry);
        // The code field of an inbox entry is the entry's type, as NewsCanvas reads it. Types 1, 4,
        // 7 and 9 become news, 3 is a reply to a bid and 5 is an incoming bid.
        int type = gameData.midlet.game.clubs[club].inbox.getCode(entry);
        gameData.midlet.game.clubs[club].inbox.getCode(entry);
        // The name field holds the other club's name and the role field the player's name;
        // clubIndex and findPlayerSlot turn them back into indexes.
        String teamName = gameData.midlet.game.clubs[club].inbox.getName(entry);
        String playerName = gameData.midlet.game.clubs[club].inbox.getRole(entry);
        // newsChoice starts at 0 and is passed to postNewsEvent, which picks its own variant for
        // every code this method uses.
        int newsChoice = 0;
        // Types 0, 2, 6 and 8 lead to no action here; only 1, 3, 4, 5, 7 and 9 do.
        if (type != 0) {
            if (type == 1) {
                postNewsEvent(newsChoice, 1, club, price, rating, teamName);
            }
            else if (type != 2) {
                if (type == 3) {
                    // For a reply, the other club is the one named in the entry, and it is the one
                    // whose inbox gets the rejection or acceptance news and any new bid.
                    int otherClub = gameData.midlet.game.clubIndex(teamName);
                    // The bid price is formatted with formatMoneyShort, which only groups amounts
                    // of 6 to 8 digits.
                    String formattedPrice = formatMoneyShort(price);
                    if (rating < 0) {
                        String subText = teamName + " have rejected " + gameData.midlet.game.clubs[club].name + "'s bid of \u00A3" + formattedPrice + " for " + playerName + ".";
                        // The rejection text is stored with code 7, one of the types this method
                        // later turns into news when that club's inbox is processed.
                        gameData.midlet.game.clubs[otherClub].inbox.addEntry(0, subText, "", 0, 0, 7);
                        // A rejected bidder comes back with a higher bid half the time and
                        // withdraws its interest the other half.
                        if (Math.abs(random.nextInt() % 2) == 0) {
                            // Come back with a higher bid
                            int plan = Math.abs(random.nextInt() % 3);
                            // The new bid is 5, 10 or 20 percent above the old one, with the
                            // multiplication done before the division: 1,000,000 becomes
                            // 1,050,000, 1,100,000 or 1,200,000.
                            int newOffer;
                            if (plan == 0) {
                                newOffer = (price * 21) / 20;
                            }
                            else if (plan == 1) {
                                newOffer = (price * 11) / 10;
                            }
                            else {
                                newOffer = (price * 6) / 5;
                            }
                            // A return of -1 from findPlayerSlot means the player is no longer in
                            // that squad, so no new bid is posted.
                            int playerNumber = gameData.midlet.game.clubs[otherClub].findPlayerSlot(playerName);
                            if (playerNumber != -1) {
                                // The new bid is posted as a type 5 entry with the player's slot
                                // in the rating field, which the type 5 branch below reads back as
                                // the slot.
                                gameData.midlet.game.clubs[otherClub].inbox.addEntry(5, gameData.midlet.game.clubs[club].name, playerName, newOffer, playerNumber, -1);
                                // Flag 5 is only set on the player when the bidding club's index
                                // is below 20.
                                if (club < 20) {
                                    gameData.midlet.game.clubs[otherClub].players[playerNumber].setConditionFlag(5, true);
                                }
                            }
                        }
                        else {
                            // Withdraw interest
                            int playerNumber = gameData.midlet.game.clubs[otherClub].findPlayerSlot(playerName);
                            if (playerNumber != -1) {
                                // Withdrawing removes this club from the player's interest list;
                                // buildTraitMap then returns one count per club index 0 to 19.
                                gameData.midlet.game.clubs[otherClub].players[playerNumber].removeTrait(club);
                                int[] traitMap = gameData.midlet.game.clubs[otherClub].players[playerNumber].buildTraitMap();
                                boolean mapEmpty = true;
                                for (int c1 = 0; c1 < 20; c1++) {
                                    if (traitMap[c1] > 0) {
                                        mapEmpty = false;
                                    }
                                }
                                // Only when no club still has interest are the deadline and flags
                                // 5 and 2 cleared; otherwise flag 5 stays set because other bids
                                // are still open.
                                if (mapEmpty == true) {
                                    gameData.midlet.game.clubs[otherClub].players[playerNumber].deadlineDay = -1;
                                    gameData.midlet.game.clubs[otherClub].players[playerNumber].setConditionFlag(5, false);
                                    gameData.midlet.game.clubs[otherClub].players[playerNumber].setConditionFlag(2, false);
                                }
                                else {
                                    gameData.midlet.game.clubs[otherClub].players[playerNumber].setConditionFlag(5, true);
                                }
                            }
                        }
                    }
                    else {
                        // An accepted reply carries a game day in the rating field, which
                        // formatDate turns into a month and day for the text.
                        String decisionDate = formatDate(rating);
                        String subText;
                        if (Math.abs(random.nextInt() % 2) == 0) {
                            subText = teamName + " have accepted " + gameData.midlet.game.clubs[club].name + "'s bid of \u00A3" + formattedPrice + " for " + playerName + ". The player will decide on " + decisionDate + ".";
                        }
                        else {
                            subText = "A bid of \u00A3" + formattedPrice + " for " + playerName + " has been accepted by " + teamName + ", who has indicated he will decide on " + decisionDate + ".";
                        }
                        // The acceptance text is stored with code 8, which this method ignores
                        // when that club's inbox is processed.
                        gameData.midlet.game.clubs[otherClub].inbox.addEntry(0, subText, "", 0, 0, 8);
                    }
                }
                else if (type == 4) {
                    postNewsEvent(newsChoice, 4, club, price, rating, teamName);
                }
                else if (type == 5) {
                    int otherClub = gameData.midlet.game.clubIndex(teamName);
                    // Flag 5 is set on the player as soon as the bid arrives; a refused bid clears
                    // it again below.
                    gameData.midlet.game.clubs[club].players[rating].setConditionFlag(5, true);
                    // isOfferAcceptable checks the transfer window day, the estimated value and
                    // the buyer's level cap in that order.
                    if (isOfferAcceptable(otherClub, club, price, gameData.midlet.game.clubs[club].players[rating].ability, rating)) {
                        // registerTransferOffer returns the code sent back in the reply's rating
                        // field, which the bidder's type 3 branch reads as accepted because it is
                        // not negative.
                        int offerCode = gameData.midlet.game.clubs[club].players[rating].registerTransferOffer(gameData.midlet.game.getDay(), price, otherClub);
                        gameData.midlet.game.clubs[otherClub].inbox.addEntry(3, gameData.midlet.game.clubs[club].name, playerName, price, offerCode, -1);
                    }
                    else {
                        // A refusal is a type 3 reply with -1 in the rating field, which sends the
                        // bidder down the rejection path.
                        gameData.midlet.game.clubs[otherClub].inbox.addEntry(3, gameData.midlet.game.clubs[club].name, playerName, price, -1, -1);
                        gameData.midlet.game.clubs[club].players[rating].setConditionFlagAndLabel(5, false);
                    }
                }
                else if (type != 6) {
                    if (type == 7) {
                        postNewsEvent(newsChoice, 7, club, price, rating, teamName);
                    }
                    else if (type == 9) {
                        postNewsEvent(newsChoice, 9, club, price, rating, teamName);
                    }
                }
            }
        }
        // After a news-making type, a non-empty pendingNews reaches the user's inbox with a 1 in
        // 20 chance.
        if ((type == 9) || (type == 7) || (type == 4) || (type == 1)) {
            if (pendingNews != "") {
                if (Math.abs(random.nextInt() % 20) == 0) {
                    int userTeam = gameData.midlet.game.userClub;
                    gameData.midlet.game.clubs[userTeam].inbox.addEntry(0, pendingNews, "", 0, 0, 7);
                }
            }
        }
        // The return value is always 0 and advanceDay ignores it.
        return 0;
    }


    // Formats an amount with thousands separators, keeping the sign
    public String formatMoney(int money) {
        // Digit groups are cut from the decimal string, so the result depends only on its length.
        // For example 45000 gives "45,000", 1234567 gives "1,234,567" and -45000 gives "-45,000".
        boolean sign = false;
        String moneyString = "" + money;
        int moneySize = moneyString.length();
        // The minus sign is taken off before the length is measured, so a negative amount is
        // grouped like its absolute value and the sign is put back in front.
        if (money < 0) {
            // Strip the minus sign
            moneyString = moneyString.substring(1, moneySize);
            sign = true;
        }
        String returnString = "";
        int moneySize2 = moneyString.length();
        // Lengths 4 to 9 each have their own branch: the first group takes 1, 2 or 3 digits and
        // the rest come in threes.
        if (moneySize2 == 4) {
            returnString = moneyString.substring(0, 1) + "," + moneyString.substring(1, 4);
            if (sign == true) {
                returnString = "-" + returnString;
            }
            return returnString;
        }
        else {
            if (moneySize2 == 5) {
                returnString = moneyString.substring(0, 2) + "," + moneyString.substring(2, 5);
                if (sign == true) {
                    returnString = "-" + returnString;
                }
                return returnString;
            }
            else {
                if (moneySize2 == 6) {
                    returnString = moneyString.substring(0, 3) + "," + moneyString.substring(3, 6);
                    if (sign == true) {
                        returnString = "-" + returnString;
                    }
                    return returnString;
                }
                else {
                    if (moneySize2 == 7) {
                        returnString = moneyString.substring(0, 1) + "," + moneyString.substring(1, 4) + "," + moneyString.substring(4, 7);
                        if (sign == true) {
                            returnString = "-" + returnString;
                        }
                        return returnString;
                    }
                    else {
                        if (moneySize2 == 8) {
                            returnString = moneyString.substring(0, 2) + "," + moneyString.substring(2, 5) + "," + moneyString.substring(5, 8);
                            if (sign == true) {
                                returnString = "-" + returnString;
                            }
                            return returnString;
                        }
                        else {
                            if (moneySize2 == 9) {
                                returnString = moneyString.substring(0, 3) + "," + moneyString.substring(3, 6) + "," + moneyString.substring(6, 9);
                                if (sign == true) {
                                    returnString = "-" + returnString;
                                }
                                return returnString;
                            }
                        }
                    }
                }
            }
        }
        // Positive amounts of 1 to 3 digits, or of 10 digits, leave every branch and come back as
        // plain digits.
        return moneyString;
    }


    // Formats a 6 to 8 digit amount with separators; other lengths give ""
    public String formatMoneyShort(int money) {
        // formatMoneyShort does not strip a minus sign, so it expects a positive amount. For
        // example 250000 gives "250,000" and 12345678 gives "12,345,678", while 99999 has 5 digits
        // and gives "".
        String moneyString = "" + money;
        String returnString = "";
        int moneySize2 = moneyString.length();
        if (moneySize2 == 6) {
            returnString = moneyString.substring(0, 3) + "," + moneyString.substring(3, 6);
        }
        else if (moneySize2 == 7) {
            returnString = moneyString.substring(0, 1) + "," + moneyString.substring(1, 4) + "," + moneyString.substring(4, 7);
        }
        else if (moneySize2 == 8) {
            returnString = moneyString.substring(0, 2) + "," + moneyString.substring(2, 5) + "," + moneyString.substring(5, 8);
        }
        return returnString;
    }


    // Resolves the pending transfer offers of every club
    public void processTransferOffers() {
        // offers holds one score per club index 0 to 19. Each club of the 20 is handled in turn:
        // its players due for a decision are scored against each bidding club, and the sold
        // players are removed at the end of that club's turn.
        int[] offers = new int[20];
        for (int c1 = 0; c1 < 20; c1++) {
            // The working arrays are cleared for each club, so flags and bids from the club before
            // never carry over.
            for (int c2 = 0; c2 < 30; c2++) {
                selectedPlayers[c2] = false;
                offerProcessed[c2] = false;
                playerOffers[c2] = 0;
                if (c2 < 20) {
                    // +9999 stands for no bid; it is far above the refusal cut-off of 60, so it
                    // can never win.
                    offers[c2] = +9999;
                }
            }
            int day = gameData.midlet.game.getDay();
            // The club returns its flags for the players due to decide on today's game day; only
            // flagged players are scored below.
            selectedPlayers = gameData.midlet.game.clubs[c1].collectSlotMatches(selectedPlayers, day);
            for (int c2 = 0; c2 < 30; c2++) {
                if (selectedPlayers[c2] == true) {
                    // Flag 5 and its label are cleared before the decision, whatever the result
                    // is.
                    gameData.midlet.game.clubs[c1].players[c2].setConditionFlagAndLabel(5, false);
                    // The returned map gives each club index's bid for this player; 0 or less
                    // means that club has not bid.
                    playerOffers = gameData.midlet.game.clubs[c1].players[c2].buildTraitMap();
                    int bestMatch = +9999;
                    int bestClub = 0;
                    // Score every bidding club
                    for (int c3 = 0; c3 < 20; c3++) {
                        if (playerOffers[c3] > 0) {
                            // The level difference is the seller's price level minus the buyer's,
                            // as calculatePlayerScore expects.
                            offers[c3] = calculatePlayerScore((gameData.midlet.game.clubs[c1].priceLevel - gameData.midlet.game.clubs[c3].priceLevel), c2, c1);
                            // Buyer flag 10 adds a quarter of the score, using integer division:
                            // 40 becomes 50 and -40 becomes -50.
                            if (gameData.midlet.game.clubs[c3].tactics.flags[10] == true) {
                                offers[c3] = offers[c3] + (offers[c3] / 4);
                            }
                        }
                        // a club that has not bid for this player keeps no score from another one
                        else {
                            offers[c3] = +9999;
                        }
                    }
                    // Lowest score wins
                    for (int c3 = 0; c3 < 20; c3++) {
                        // The strict less-than keeps the lowest club index on ties, and with no
                        // bids bestMatch stays at +9999.
                        if (offers[c3] < bestMatch) {
                            bestMatch = offers[c3];
                            bestClub = c3;
                        }
                    }
                    // A best score above 60 means the player turns everyone down. The refusal
                    // text, one of four variants, goes to the user's inbox.
                    if (bestMatch > 60) {
                        // Player turns all offers down
                        int bigOffer = Math.abs(random.nextInt() % 4);
                        String newsText = "";
                        if (bigOffer == 0) {
                            newsText = gameData.midlet.game.clubs[c1].name + "'s " + gameData.midlet.game.clubs[c1].players[c2].getFullName() + " has turned down the chance to sign for any of the clubs who had placed a transfer offer in for him. He wishes to remain at " + gameData.midlet.game.clubs[c1].shortName + " for the time being.";
                        }
                        else if (bigOffer == 1) {
                            newsText = "Despite the recent transfer speculation, " + gameData.midlet.game.clubs[c1].players[c2].getFullName() + " states that he wishes to remain at " + gameData.midlet.game.clubs[c1].name + ", where he is currently happy.";
                        }
                        else if (bigOffer == 2) {
                            newsText = gameData.midlet.game.clubs[c1].players[c2].getFullName() + " has turned down a move away from " + gameData.midlet.game.clubs[c1].shortName + ". He says leaving the club would be very difficult at present.";
                        }
                        else if (bigOffer == 3) {
                            newsText = gameData.midlet.game.clubs[c1].name + "'s " + gameData.midlet.game.clubs[c1].players[c2].getFullName() + " has rejected the opportunity of joining any of the clubs who were interested in him. He wishes to remain at " + gameData.midlet.game.clubs[c1].shortName + " for the time being.";
                        }
                        gameData.midlet.game.clubs[gameData.midlet.game.userClub].inbox.addEntry(0, newsText, "", 0, 0, -1);
                    }
                    else {
                        // From here the lowest scorer's bid decides the outcome: a swap, a
                        // completed sale, a withdrawal for lack of funds or a cancellation by the
                        // chairman.
                        int bestDeal = bestClub;
                        int bestBid = playerOffers[bestDeal];
                        // The selling club never bids for its own player, so a best entry at the
                        // seller's own index is read as a coded swap bid.
                        if (bestDeal == c1) {
                            // Swap deal: the last digits encode the buyer and the entry
                            String bidString = "" + playerOffers[bestDeal];
                            System.out.println("OFFER IN CONCLUDE IS " + playerOffers[bestDeal]);
                            int bidLength = bidString.length();
                            int bidValue = playerOffers[bestDeal];
                            // The two digits before the last one become the buyer index passed to
                            // completeTransfer, and the last digit becomes the entry number. For
                            // example, a bid of 2500031 gives buyer 3, entry 1 and a fee rounded
                            // to 2,500,000.
                            int bounceType = Integer.parseInt(bidString.substring(bidLength - 3, bidLength - 1));
                            int entryNumber = Integer.parseInt(bidString.substring(bidLength - 1, bidLength));
                            completeTransfer(c1, c2, bounceType, bidValue, entryNumber);
                        }
                        else if (bestBid > 100000 && gameData.midlet.game.positionLimit(gameData.midlet.game.clubs[c1].players[c2].getPositionCode(), bestDeal) != -1)
                        {
                            // A bid over 100,000 into a position where positionLimit allows the
                            // buyer another player only goes through when the buyer's funds cover
                            // it; otherwise the seller gets a withdrawal story.
                            if (gameData.midlet.game.clubs[bestDeal].funds < bestBid) {
                                int poorPlan = Math.abs(random.nextInt() % 4);
                                String newsText = "";
                                if (poorPlan == 0) {
                                    newsText = gameData.midlet.game.clubs[bestDeal].name + " have withdrawn their transfer offer for " + gameData.midlet.game.clubs[c1].players[c2].getFullName() + ", as they cannot afford him.";
                                }
                                else if (poorPlan == 1) {
                                    newsText = gameData.midlet.game.clubs[bestDeal].name + " have pulled out of their transfer bid for " + gameData.midlet.game.clubs[c1].players[c2].getFullName() + ", stating financial reasons .";
                                }
                                else if (poorPlan == 2) {
                                    newsText = gameData.midlet.game.clubs[bestDeal].name + "'s transfer offer for " + gameData.midlet.game.clubs[c1].players[c2].getFullName() + " has fallen through, with " + randomNewsSource() + " reporting cash flow problems.";
                                }
                                else if (poorPlan == 3) {
                                    newsText = gameData.midlet.game.clubs[bestDeal].name + " have withdrawn their transfer offer for " + gameData.midlet.game.clubs[c1].name + "'s " + gameData.midlet.game.clubs[c1].players[c2].getFullName() + ", as they cannot afford him.";
                                }
                                gameData.midlet.game.clubs[c1].inbox.addEntry(0, newsText, "", 0, 0, -1);
                            }
                            else {
                                // A completed sale sets offerProcessed for the slot, so the player
                                // is removed from the seller in the pass below.
                                completeTransfer(c1, c2, bestDeal, bestBid, -1);
                            }
                        }
                        else if (gameData.midlet.game.positionLimit(gameData.midlet.game.clubs[c1].players[c2].getPositionCode(), bestDeal) == -1) {
                            // When the position limit is reached, the chairman's cancellation goes
                            // to the buying club. A bid of 100,000 or less with room in the
                            // position reaches none of the branches and nothing is posted.
                            String subText = "The club chairman has cancelled the transfer bid for " + gameData.midlet.game.clubs[c1].players[c2].getFullName() + " as he feels we have too many players in that position.";
                            gameData.midlet.game.clubs[bestDeal].inbox.addEntry(0, subText, "", 0, 0, 0x09);
                        }
                    }
                }
            }
            // Removing a player shifts the later slots down by one, so the flags are shifted the
            // same way and c2 is stepped back to look at the same index again. For example, with
            // flags at 3 and 5, slot 3 is removed, the flag at 5 moves to 4, and that player is
            // removed next.
            for (int c2 = 0; c2 < 30; c2++) {
                if (offerProcessed[c2] == true) {
                    // Remove the sold player and shift the flags down
                    gameData.midlet.game.clubs[c1].removePlayer(c2);
                    for (int c3 = c2; c3 < 29; c3++) {
                        offerProcessed[c3] = offerProcessed[c3 + 1];
                        offerProcessed[29] = false;
                    }
                    c2--;
                }
            }
        }
    }


    // Picks a random news source
    public String randomNewsSource() {
        // The index is 0 to 7, so any of the eight newsSources entries can be picked.
        String tell = newsSources[Math.abs(random.nextInt() % 8)];
        return tell;
    }


    // Tests whether a transfer offer is acceptable
    public boolean isOfferAcceptable(int buyer, int seller, int offer, int ability, int slot) {
        // The estimated value is the floor for an offer. A buyer with tactics flag 10 gets a tenth
        // off: a value of 3,000,000 becomes 2,700,000, so an offer of 2,800,000 passes that test.
        int price = estimatePlayerValue(slot, seller);
        if (gameData.midlet.game.clubs[buyer].tactics.flags[10] == true) {
            price -= price / 10;
        }
        // A player outside his transfer window for today's game day blocks every offer, whatever
        // its size.
        if (gameData.midlet.game.clubs[seller].players[slot].isTransferAllowed(gameData.midlet.game.getDay()) == false) {
            System.out.println(" OFFER BLOCKED DUE TO DAY...");
            return false;
        }

        if (offer < price) {
            return false;
        }

        // The buyer's level caps the offer: level 1 at 20,000,000 and level 5 at 5,000,000. Levels
        // outside 1 to 5 have no cap.
        int buyLevel = gameData.midlet.game.clubs[buyer].priceLevel;
        int sellLevel = gameData.midlet.game.clubs[seller].priceLevel;
        // Cap the offer by the buyer's level
        if (buyLevel == 1 && offer > 20000000) {
            return false;
        }
        if (buyLevel == 2 && offer > 10000000) {
            return false;
        }
        if (buyLevel == 3 && offer > 8000000) {
            return false;
        }
        if (buyLevel == 4 && offer > 7500000) {
            return false;
        }
        if (buyLevel == 5 && offer > 5000000) {
            return false;
        }
        // The ability argument does not take part in the decision.
        return true;
    }


    // Estimates a player's market value, rounded down to 100,000 (at least 100,000)
    public int estimatePlayerValue(int i, int j) {
        // Four multipliers are applied in turn: morale, recent rating, squad rank and board
        // mood. For example, a value of 2,000,000 at level 80 becomes 3,000,000. Rating 6 takes it
        // to 3,750,000, rank 0 to 5,625,000, and board mood 0 to 4,500,000. Each step multiplies
        // before it divides, so a value above about 300,000,000 would overflow int at the 7/4
        // step.
        int wage = gameData.midlet.game.clubs[j].players[i].marketValue;
        int level = gameData.midlet.game.clubs[j].players[i].morale;
        // Ratings stored above 10 are scaled down by 100, so 650 becomes 6; a player with no
        // matches played is given the neutral rating 5.
        int ability = gameData.midlet.game.clubs[j].players[i].recentRatings[0];
        if (ability > 10) {
            ability /= 100;
        }
        if (gameData.midlet.game.clubs[j].players[i].matchesPlayed == 0) {
            ability = 5;
        }
        // Multiplier by level
        if (level < 30) {
            // Each band multiplies before it divides, so the integer result keeps as much
            // precision as the int range allows.
            wage = wage / 2;
        }
        else if (level >= 30 && level < 45) {
            wage = wage * 2 / 3;
        }
        else if (level >= 45 && level < 60) {
            ;
        }
        else if (level >= 60 && level < 75) {
            wage = wage * 5 / 4;
        }
        else if (level >= 75 && level < 90) {
            wage = wage * 3 / 2;
        }
        else if (level >= 90) {
            wage *= 2;
        }
        // Multiplier by recent rating
        if (ability <= 2) {
            wage = wage / 2;
        }
        else if (ability >= 3 && ability < 5) {
            wage = wage * 2 / 3;
        }
        else if (ability >= 5 && ability < 6) {
            ;
        }
        else if (ability >= 6 && ability < 7) {
            wage = wage * 5 / 4;
        }
        else if (ability >= 7 && ability < 9) {
            wage = wage * 3 / 2;
        }
        else if (ability >= 9) {
            wage *= 2;
        }
        // Multiplier by squad rank
        int squadRank = gameData.midlet.game.clubs[j].getSquadRank(i);
        // Rank 1 is left unchanged; ranks 0 and 2 raise the value, and ranks 3 and higher lower it
        // step by step down to a half.
        if (squadRank == 0) {
            wage = wage * 3 / 2;
        }
        else if (squadRank == 2) {
            wage = wage * 5 / 4;
        }
        else if (squadRank == 3) {
            wage = wage * 3 / 4;
        }
        else if (squadRank == 4) {
            wage = wage * 2 / 3;
        }
        else if (squadRank > 4) {
            wage = wage * 1 / 2;
        }
        // Multiplier by board mood
        int chat = gameData.midlet.game.clubs[j].tier;
        // A tier outside -5 to 5 matches no branch and leaves the value unchanged.
        if (chat == 5) {
            wage *= 2;
        }
        else if (chat == 4) {
            wage = wage * 7 / 4;
        }
        else if (chat == 3) {
            wage = wage * 3 / 2;
        }
        else if (chat == 2) {
            wage = wage * 5 / 4;
        }
        else if (chat == 1) {
            ;
        }
        else if (chat == 0) {
            wage = wage * 4 / 5;
        }
        else if (chat == -1) {
            wage = wage * 3 / 4;
        }
        else if (chat == -2) {
            wage = wage * 2 / 3;
        }
        else if (chat == -3) {
            wage = wage * 1 / 2;
        }
        else if (chat == -4) {
            wage = wage * 1 / 4;
        }
        else if (chat == -5) {
            wage = wage * 1 / 8;
        }

        // The value is rounded down to a whole multiple of 100,000: 4,567,890 becomes 4,500,000,
        // and anything below 100,000 becomes 100,000 rather than 0.
        int number = wage / 100000;
        int used = number * 100000;
        if (used == 0) {
            used = 100000;
        }
        return used;
    }


    // Posts a news item through the event generator
    public void postNewsEvent(int choice, int eventCode, int team, int valueContract, int currentPrice, String opponent) {
        // accept ranges from 0 to eventChances[eventCode] - 1, for example 0 to 5 for code 9, and
        // tells the generator which variant to write. processPlayerEvent calls this only with
        // codes 1, 4, 7 and 9.
        int accept = Math.abs(random.nextInt() % eventChances[eventCode]);
        // The caller's choice is replaced by a random variant: 0 to 3 for code 9, and 0 to 2 for
        // codes 7, 4 and 1.
        if (eventCode == 0x09) {
            choice = Math.abs(random.nextInt() % 4);
        }
        else if (eventCode == 0x07) {
            choice = Math.abs(random.nextInt() % 3);
        }
        else if (eventCode == 4) {
            choice = Math.abs(random.nextInt() % 3);
        }
        else if (eventCode == 1) {
            choice = Math.abs(random.nextInt() % 3);
        }
        // The generator gets the team, the contract value, the price and the opponent name
        // unchanged from the inbox entry.
        eventGenerator.postNewsItem(eventCode, accept, choice, team, valueContract, currentPrice, opponent);
    }


    // Scores a move for a player; lower scores are more attractive
    public int calculatePlayerScore(int distance, int slot, int club) {
        // The score is a sum of terms that can be negative, and lower totals make a move more
        // likely. processTransferOffers refuses any move whose best score is above 60.
        int total = 0;

        // Morale, fan support and media profile are each measured from 60. For example, 70,
        // 50 and 65 give 10 - 10 + 5 = 5.
        total += (gameData.midlet.game.clubs[club].players[slot].morale - 0x3C);
        total += (gameData.midlet.game.clubs[club].players[slot].fanSupport - 0x3C);
        total += (gameData.midlet.game.clubs[club].players[slot].mediaProfile - 0x3C);

        // Both match counts belong to the selling club and the player being scored, not to the
        // buyer.
        int clubMatches = gameData.midlet.game.clubs[club].matchesPlayed;
        int playerMatches = gameData.midlet.game.clubs[club].players[slot].matchesPlayed;
        // Adds 100 when the club's match count equals the player's and that count is at least
        // 10. This alone is more than the refusal cut-off of 60.
        if (clubMatches == playerMatches && playerMatches >= 10) {
            total += 100;
        }

        // Adjust by the level difference between the clubs
        if (distance > 3) {
            // The level difference is seller minus buyer. Above 3 subtracts 50, 3 subtracts 25, 1
            // or 2 subtracts 10, 0 or -1 adds 25, -2 adds 50 and -3 or less adds 100. Lower
            // scores favour the move.
            total -= 50;
        }
        else if (distance == 3) {
            total -= 25;
        }
        else if (distance == 2) {
            total -= 10;
        }
        else if (distance == 1) {
            total -= 10;
        }
        else if (distance == 0 || distance == -1) {
            total += 25;
        }
        else if (distance == -2) {
            total += 50;
        }
        else if (distance <= -3) {
            total += 100;
        }

        // Continuing the example above: 5 with a level difference of 2 gives -5, well under the
        // cut-off of 60, while the same player with the 100 point term would score 95 and refuse.
        return total;
    }


    // Starts a match day: simulates the other fixtures and shows the results or the user's match
    public void startMatchDay() {

        // The repaint is flushed first, so the screen is up to date before the long simulation of
        // other fixtures starts.
        repaint();
        serviceRepaints();
        // menuState 1 and flag1 1 are the match screen settings for this local match day; the
        // upload thread sets 2 and 0 instead.
        matchScreen.menuState = 1;
        matchScreen.flag1 = 1;

        // The user's club is skipped when the other fixtures are simulated, and home or away is
        // decided against it.
        int userTeam = gameData.midlet.game.userClub;
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Called with the calendar's day of the week: -1 means only other clubs play, 0 or more is
        // the index of the user's home entry, and -2 means no matches.
        int fixtureIndex = gameData.midlet.game.findFixtureForUser(day);

        // day is now the game day, and day / 7 picks that week's fixture list.
        day = gameData.midlet.game.getDay();

        if (fixtureIndex == -1) {
            // A week's list holds 10 fixtures as home and away pairs at even indexes 0 to 18; a
            // home entry of -1 marks an empty pair.
            for (int c1 = 0; c1 < 20; c1 += 2) {
                int homeTeam = gameData.midlet.game.fixtures[(day / 7)].get(c1);
                int awayTeam = gameData.midlet.game.fixtures[(day / 7)]
                        .get(c1 + 1);
                // Each other fixture is simulated without showing it: startRound with side -1, a
                // run of minutes, then a reset so the next pair starts clean.
                if (homeTeam != userTeam && awayTeam != userTeam && homeTeam != -1)
                {
                    matchScreen.homeTeam = homeTeam;
                    matchScreen.awayTeam = awayTeam;
                    gameData.midlet.game.clubs[homeTeam].updateTactics(true);
                    gameData.midlet.game.clubs[awayTeam].updateTactics(true);
                    matchScreen.startRound(-1, calendar.get(Calendar.MONTH));
                    matchScreen.simulateMinutes(0, false);
                    matchScreen.resetRound();
                }
            }
            // Setting matchDayPending makes the next paint switch the right label to "Post-Match
            // News" once the user comes back from the results.
            matchDayPending = true;
            // Clubs are ranked before the results screen opens, so the table includes today's
            // results.
            matchScreen.game.gameData.midlet.game.rankClubs();
            // Fixture screen mode 4 shows the day's results for the user's club.
            fixtureScreen.mode = 4;
            fixtureScreen.selectedTeam = userTeam;
            matchScreen.game.display.setCurrent(fixtureScreen);
        }
        else if (fixtureIndex != -2) {
            // When the user has a fixture, the other pairs are simulated first so their results
            // are in before the user's match is played.
            for (int c1 = 0; c1 < 20; c1 += 2) {
                int homeTeam = gameData.midlet.game.fixtures[(day / 7)]
                .get(c1);
                int awayTeam = gameData.midlet.game.fixtures[(day / 7)]
                .get(c1 + 1);

                if (homeTeam != userTeam && awayTeam != userTeam && homeTeam != -1) {
                    matchScreen.homeTeam = homeTeam;
                    matchScreen.awayTeam = awayTeam;
                    gameData.midlet.game.clubs[homeTeam].updateTactics(true);
                    gameData.midlet.game.clubs[awayTeam].updateTactics(true);
                    matchScreen.startRound(-1, calendar.get(Calendar.MONTH));
                    matchScreen.simulateMinutes(0, false);
                    matchScreen.resetRound();
                }
            }

            // The user's own match
            int homeTeam = gameData.midlet.game.fixtures[(day / 7)]
            .get(fixtureIndex);
            // The user's pair starts at the index findFixtureForUser returned; the away club is
            // the next entry.
            int awayTeam = gameData.midlet.game.fixtures[(day / 7)]
            .get(fixtureIndex + 1);

            matchScreen.homeTeam = homeTeam;
            matchScreen.awayTeam = awayTeam;
            int userSide;
            // userSide 0 means the user plays at home and 1 away, which startRound uses to know
            // which side the user controls.
            if (homeTeam == userTeam) {
                userSide = 0;
            }
            else {
                userSide = 1;
            }
            matchScreen.startRound(userSide, calendar.get(Calendar.MONTH));
            // The user's match is shown on the match screen instead of being simulated in the
            // background.
            display.setCurrent(matchScreen);
        }
        else {
            // When there are no matches, garbage collection is the only action.
            System.gc();
        }
    }


    // Advances the game by one day
    public void advanceDay() {
        // The order matters: offers are settled and squads refreshed before events are drawn, and
        // the other clubs' inboxes are processed after the events so that today's bids and replies
        // are handled too.
        processTransferOffers();
        gameData.midlet.game.refreshSquads();

        gameData.midlet.game.scoutReport();

        // Every call counts as an idle day; the stop branches below reset the count.
        idleDays++;
        // Early in the season, before game day 14, each draw has an extra band that makes transfer
        // deals more likely.
        int dayOfSeason = gameData.midlet.game.getDay();

        // Each of the 20 clubs gets two random draws a day, and the counts are passed to the event
        // generator even when they are all zero.
        for (int c1 = 0; c1 < 20; c1++) {
            int injuries3 = 0;
            int injuries4 = 0;
            int assaults2 = 0;
            int misses2 = 0;
            int deals2 = 0;
            int rumours2 = 0;
            int news2 = 0;
            int events2 = 0;

            int limit = 0;
            // Tactics flag 0 or 3 widens the last event band from 48–52 to 48–55, that is from 5
            // of the 534 draw values to 8.
            if (gameData.midlet.game.clubs[c1].tactics.flags[0] == true
                    || gameData.midlet.game.clubs[c1].tactics.flags[3] == true) {
                limit = 55;
            }
            else {
                limit = 52;
            }

            // Two random event draws per club
            for (int c2 = 0; c2 < 2; c2++) {
                // Each draw falls on one band at most: 0–14, 15–22, 23–27, 28–42, 43–45, 46, 47
                // and 48 up to limit. The values above limit give no event, apart from the
                // early-season deal band.
                int ranEvent = Math.abs(random.nextInt() % 534);

                if (ranEvent >= 0 && ranEvent <= 14) {
                    injuries4++;
                }
                else if (ranEvent >= 15 && ranEvent <= 22) {
                    injuries3++;
                }
                else if (ranEvent >= 23 && ranEvent <= 27) {
                    assaults2++;
                }
                else if (ranEvent >= 28 && ranEvent <= 42) {
                    misses2++;
                }
                else if (ranEvent >= 43 && ranEvent <= 45) {
                    deals2++;
                }
                else if (ranEvent == 46) {
                    rumours2++;
                }
                else if (ranEvent == 47) {
                    news2++;
                }
                else if (ranEvent >= 48 && ranEvent <= limit) {
                    events2++;
                }

                // Extra chance early in the season
                if (dayOfSeason < 14 && ranEvent >= 100 && ranEvent <= 150) {
                    deals2++;
                }
            }

            int total = injuries4 + injuries3 + assaults2 + misses2 + deals2 + rumours2 + news2 + events2;
            // The generator gets the club's index, its object and all eight counts in the same
            // order as the bands.
            eventGenerator.generateEvents(c1, gameData.midlet.game.clubs[c1], injuries4, injuries3, assaults2, misses2, deals2, rumours2, news2, events2);
        }

        // Process and clear the inboxes of the other clubs
        for (int c1 = 0; c1 < 20; c1++) {
            // The user's inbox is kept for the news screen; every other club's inbox is processed
            // and then emptied.
            if (c1 != currentTeam) {
                // The count is taken before processing. Entries posted meanwhile to a club later
                // in the loop are handled today, while entries posted to a club already done wait
                // for the next day.
                int entries = gameData.midlet.game.clubs[c1].inbox.getCount();
                for (int c2 = 0; c2 < entries; c2++) {
                    processPlayerEvent(c1, c2);
                }
                // Clearing after processing means each entry of the other clubs is handled at most
                // once.
                gameData.midlet.game.clubs[c1].inbox.clearAll();
            }
        }

        // When paint has labelled the day "Go To Match", this press opens the fixture screen in
        // mode 3 for the user's club instead of moving the date on.
        if (bottomRightLabel.compareTo("Go To Match") == 0
                && true == goToMatchPending) {
            goToMatchPending = false;
            fixtureScreen.mode = 3;
            fixtureScreen.selectedTeam = currentTeam;
            display.setCurrent(fixtureScreen);
        }
        else {
            // The news screen is told how many user entries there are before any branch decides
            // whether to show it.
            int entries = gameData.midlet.game.clubs[currentTeam].inbox.getCount();
            newsScreen.setNewsCount(entries);

            int date = calendar.get(Calendar.DAY_OF_WEEK);

            // On a match day that has not reached its post-match state the chain stops here, and
            // the repaint shows the match-day labels.
            if (gameData.midlet.game.findFixtureForUser(date) >= -1 && !postMatchPending) {
                continuing = false;
                idleDays = 0;
                repaint();
            }
            else if (entries == 0 && idleDays < 3) {
                // Nothing to report: move on to the next day
                resetColors = true;
                // With no user news and fewer than 3 idle days, the date moves on, the day is
                // simulated and advanceDay calls itself. From a count of 0 the chain moves the
                // date at most twice before the count reaches 3.
                advanceDate();
                gameData.midlet.game.simulateDay(calendar);
                // continuing makes each chained step paint the "Continuing Game..." overlay
                // instead of the full day screen.
                continuing = true;
                repaint();
                advanceDay();
                repaint();
                serviceRepaints();
            }
            else if (idleDays == 3) {
                // After three idle days the chain stops on the overlay even with no news, so that
                // one key press can only run a few days.
                idleDays = 0;
                continuing = true;
                repaint();
                serviceRepaints();
            }
            else {
                // Any user news stops the chain and shows the news screen; the idle count starts
                // again from 0.
                idleDays = 0;
                continuing = true;
                resetColors = true;
                repaint();
                serviceRepaints();
                display.setCurrent(newsScreen);
            }
        }
    }


    // Advances the calendar by one day; at a month end posts the monthly awards
    public void advanceDate() {
        // The date moves on by one day; the end of each month also brings the monthly awards,
        // except when the new month has index 5, 6 or 7.
        int eventPick = 0;

        int dayOfWeek = calendar.get(Calendar.DAY_OF_MONTH);
        int monthOfYear = calendar.get(Calendar.MONTH);
        // On month index 5, day 16, the season routine runs before the date changes.
        if (dayOfWeek == 16 && monthOfYear == 5) {
            gameData.midlet.game.runSeason();
        }
        // The last day is looked up by month index in daysInMonth; any other day just moves to the
        // next day of the month at the end of the method.
        if (daysInMonth[monthOfYear] == dayOfWeek) {
            // At the end of month 11 the month goes back to -1, so that adding one below gives
            // month 0 of the next year.
            if (monthOfYear == 11) {
                monthOfYear = -1;
                int yearOfMillenium = calendar.get(Calendar.YEAR);
                calendar.set(Calendar.YEAR, yearOfMillenium + 1);
            }
            // The day of the month is set to 1 before the month changes, so setting the month
            // never meets a day the new month lacks, such as 31.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, monthOfYear + 1);

            // The new month decides the awards: months 5, 6 and 7 get none.
            if ((calendar.get(Calendar.MONTH) == Calendar.JUNE) || (calendar.get(Calendar.MONTH) == Calendar.JULY) || (calendar.get(Calendar.MONTH) == Calendar.AUGUST)) {
                // No awards in the close season
            }
            else {
                int[] criteria = new int[3];
                criteria[0] = 0;
                criteria[1] = -1;
                criteria[2] = -1;
                // Clubs are ranked by criteria 0 for the Manager of the Month. The ranking
                // position read is 0 with chance 3/6, 1 with 2/6 and 2 with 1/6.
                selector.rankByStats(criteria, false, false, false, gameData.midlet.game.clubs);

                eventPick = Math.abs(random.nextInt() % 6);
                if (eventPick == 0 || eventPick == 1 || eventPick == 2) {
                    eventPick = 0;
                }
                else if (eventPick == 3 || eventPick == 4) {
                    eventPick = 1;
                }
                else if (eventPick == 5) {
                    eventPick = 2;
                }
                int monthlyBest = selector.getRanking(eventPick);
                // A ranking of -1 means no club was found, and nothing is posted.
                if (monthlyBest == -1) {
                }
                else {
                    gameData.midlet.game.clubs[gameData.midlet.game.userClub].inbox.addEntry(0, "Manager of Month is " + gameData.midlet.game.clubs[monthlyBest].tactics.getTeam() + ".", "", 0, 0, 0);
                }

                // The criteria set here do not affect the Player of the Month. That pick reads the
                // selector's current ranking, and the next rankByRole overwrites criteria again.
                eventPick = Math.abs(random.nextInt() % 4);
                criteria[0] = 9;
                criteria[2] = 0;
                if (eventPick == 0) {
                    criteria[1] = 0;
                }
                else if (eventPick == 1) {
                    criteria[1] = 5;
                }
                else if (eventPick == 2) {
                    criteria[1] = 4;
                }
                else if (eventPick == 3) {
                    criteria[1] = 5;
                }

                // The Player of the Month comes from position 0 (3 in 10), 1 (2 in 10), or 2, 3,
                // 4, 5 or 9 (1 in 10 each), since a draw of 9 stays unchanged.
                eventPick = Math.abs(random.nextInt() % 10);
                if (eventPick == 0 || eventPick == 1 || eventPick == 2) {
                    eventPick = 0;
                }
                else if (eventPick == 3 || eventPick == 4) {
                    eventPick = 1;
                }
                else if (eventPick == 5) {
                    eventPick = 2;
                }
                else if (eventPick == 6) {
                    eventPick = 3;
                }
                else if (eventPick == 7) {
                    eventPick = 4;
                }
                else if (eventPick == 8) {
                    eventPick = 5;
                }

                int playerPick = selector.getPlayerIndex(eventPick);
                int playerSlot = selector.getSlotIndex(eventPick);
                // A slot of -1 means the ranking has no player at that position, and the award is
                // skipped.
                if (playerSlot == -1) {
                }
                else {
                    gameData.midlet.game.clubs[gameData.midlet.game.userClub].inbox.addEntry(0, "Player of Month is " + gameData.midlet.game.clubs[playerPick].players[playerSlot].getFullName() + ".", "", 0, 0, 0);
                }

                // A role from 0 to 3 is drawn for the young player ranking, and only role 0 asks
                // rankByRole to check the lineup.
                eventPick = Math.abs(random.nextInt() % 4);
                criteria[0] = 9;
                criteria[2] = 0;
                boolean checkLineup = false;
                if (eventPick == 0) {
                    criteria[1] = 0;
                    checkLineup = true;
                }
                else if (eventPick == 1) {
                    criteria[1] = 5;
                    checkLineup = false;
                }
                else if (eventPick == 2) {
                    criteria[1] = 4;
                    checkLineup = false;
                }
                else if (eventPick == 3) {
                    criteria[1] = 5;
                    checkLineup = false;
                }

                selector.rankByRole(eventPick, criteria, false, checkLineup, false, gameData.midlet.game.clubs);

                // Search the top ranked players for one under 22
                int i = -1;
                boolean noMatch = true;
                int youngPlayerClub = -1;
                int youngPlayerSlot = -1;
                // The scan stops at the first player under 22, at a club index of -1, or once i
                // passes 15. So at most positions 0 to 16 are looked at.
                while (noMatch == true) {
                    i++;
                    youngPlayerClub = selector.getPlayerIndex(i);
                    youngPlayerSlot = selector.getSlotIndex(i);
                    if (youngPlayerClub == -1 || gameData.midlet.game.clubs[youngPlayerClub].players[youngPlayerSlot].age < 22 || i > 15) {
                        noMatch = false;
                    }
                }
                if (youngPlayerClub == -1) {
                }
                else {
                    gameData.midlet.game.clubs[gameData.midlet.game.userClub].inbox.addEntry(0, "Young Player of Month is " + gameData.midlet.game.clubs[youngPlayerClub].players[youngPlayerSlot].getFullName() + ".", "", 0, 0, 0);
                }

                // The team awards, board and fan moods and the national call-up always follow the
                // player awards in the same month-end step.
                announceTeamAwards(selector);
            }
        }
        else {
            // Any day but the last moves to the next day of the same month.
            calendar.set(Calendar.DAY_OF_MONTH, dayOfWeek + 1);
        }

        return;
    }


    // Command handling for the forms
    public void commandAction(Command command, Displayable displayable) {
        // Commands are matched by their label, within the form that screenState names: "SaveForm",
        // "OptionsForm", "NetworkForm", "ConnectForm", "PreMatch" or "publicGames". Back on each
        // network form leads one step back along that chain.
        String label = command.getLabel();

        // Each screen switch below sets screenState before setCurrent, so that the next command is
        // handled by the branch for the form that is shown.
        if (screenState == "SaveForm") {
            if (label.equals("Back")) {
                display.setCurrent(this);
            }
            else if (label.equals("Next")) {
                display.setCurrent(this);
            }
        }
        else if (screenState == "OptionsForm") {
            if (label.equals("Back")) {
                display.setCurrent(this);
            }
        }
        else if (screenState == "NetworkForm") {
            if (label.equals("Back")) {
                display.setCurrent(this);
            }
            else if (label.equals("Next")) {
                // The three inputs are checked in order and the first failure shows its alert over
                // the network form: blank ID, then blank password, then passwords that do not
                // match.
                String userId = userIdField.getString();
                String password = passwordField.getString();
                String confirmPassword = confirmPasswordField.getString();

                // The ID counts as blank only when it is empty or one to five spaces; six spaces
                // or more pass this test. The password test below uses the same list.
                if (userId.compareTo("") == 0 || userId.compareTo(" ") == 0 || userId.compareTo("  ") == 0 || userId.compareTo("   ") == 0 || userId.compareTo("    ") == 0 || userId.compareTo("     ") == 0) {
                    display.setCurrent(checkUserIdAlert, display.getCurrent());
                }
                else if (password.compareTo("") == 0 || password.compareTo(" ") == 0 || password.compareTo("  ") == 0 || password.compareTo("   ") == 0 || password.compareTo("    ") == 0 || password.compareTo("     ") == 0) {
                    display.setCurrent(invalidPasswordAlert, display.getCurrent());
                }
                else if (password.compareTo(confirmPassword) != 0) {
                    display.setCurrent(passwordMismatchAlert, display.getCurrent());
                }
                else {
                    // A valid login moves to the connect form. refreshSlots logs in there and
                    // either fills the slot list or appends an error line to the form.
                    screenState = "ConnectForm";

                    refreshSlots();

                    display.setCurrent(connectForm);
                }
            }
        }
        else if (screenState == "ConnectForm") {
            if (label.equals("Back")) {
                screenState = "NetworkForm";
                display.setCurrent(networkForm);
            }
            else if (label.equals("Clear Slot")) {
                // Ask once, clear on the second request
                if (clearPending == false) {
                    // The first press only warns; clearPending makes the next Clear Slot press
                    // clear the slot.
                    alert = new Alert("Clear Game");
                    alert.setTimeout(Alert.FOREVER);
                    alert.setString("Choosing this option again will clear the current slot.");
                    alert.setType(AlertType.INFO);
                    display.setCurrent(alert, display.getCurrent());
                    clearPending = true;
                }
                else {

                    // After clearing, the slots are fetched again so the list shows the server's
                    // new names.
                    clearSlot();
                    clearPending = false;
                    refreshSlots();
                }
            }
            else if (label.equals("Create Game")) {
                // A new slot is requested and the list is refreshed; createNewSlot shows its own
                // alert when the server reports all slots full.
                createNewSlot();
                refreshSlots();
            }
            else if (label.equals("Public Games")) {
                // Opening the public list sets publicMode, so an upload after a public Join Game
                // goes through uploadSquad.
                screenState = "publicGames";
                publicMode = true;
                refreshPublicGames();
                display.setCurrent(publicGamesForm);
            }
            else if (label.equals("Join Game")) {
                // The selected index 0 to 2 picks one of the three slot names.
                String selected = "";
                if (slotChoice.getSelectedIndex() == 0) {
                    selected = slotOneName;
                }
                else if (slotChoice.getSelectedIndex() == 1) {
                    selected = slotTwoName;
                }
                else if (slotChoice.getSelectedIndex() == 2) {
                    selected = slotThreeName;
                }
                // The empty marker set by refreshSlots blocks joining and points the user to
                // Create Game.
                if (0 == selected.compareTo("--(empty)--")) {
                    alert = new Alert("Empty Slot");
                    alert.setTimeout(Alert.FOREVER);
                    alert.setString("Sorry the current slot is empty. Select 'Create Game' to create a new game.");
                    alert.setType(AlertType.INFO);
                    display.setCurrent(alert, display.getCurrent());
                }
                else {
                    // Joining an own slot uploads as its creator, also after a look at the public games
                    publicMode = false;
                    screenState = "PreMatch";
                    display.setCurrent(preMatchForm);
                }

            }

        }
        else if (screenState == "PreMatch") {
            // Back from Pre-Match also changes screenState, which makes a running poll loop stop
            // at its next check.
            if (label.equals("Back")) {
                screenState = "ConnectForm";
                display.setCurrent(connectForm);
            }
            else if (label.equals("Upload Squad") && (uploadPoll == null || !uploadPoll.isAlive())) {
                // side is sent with every server check and decides home and away: 1 for a creator
                // upload, with the user away, and 0 for a public join, with the user at home.
                int side = -1;
                if (publicMode == false) {
                    createGameUpload();
                    side = 1;
                }
                else {
                    uploadSquad();
                    side = 0;
                }

                // The side is copied into a final variable so the thread below can read it.
                final int uploadSide = side;
                // Poll on a thread of its own until the opponent has uploaded, so that Back is
                // still handled; Back ends the wait at its next poll. The form is rebuilt and
                // shown again every 5 seconds.
                uploadPoll = new Thread() {
                    // The thread polls the server, waiting about 5 seconds between checks, until
                    // the opponent has uploaded or the user has left the Pre-Match form. It then
                    // sets up the match screen and shows it.
                    public void run() {
                int side = uploadSide;
                // The loop checks screenState on every pass, so pressing Back ends the wait within
                // one poll.
                while (!isOpponentUploaded(side) && screenState == "PreMatch") {
                    // A new form with the ready status replaces the old one on each pass and is
                    // shown again, with the same commands and listener.
                    preMatchForm = null;
                    preMatchForm = new Form("Pre-Match");
                    preMatchForm.append("Status:\n");
                    preMatchForm.append("-Your Squad:(uploaded - ready)\n");
                    preMatchForm.append("-Opposition Squad:(still awaiting upload)\n");
                    preMatchForm.addCommand(backCommand);
                    preMatchForm.addCommand(uploadSquadCommand);
                    preMatchForm.setCommandListener(FootballCanvas.this);
                    display.setCurrent(preMatchForm);
                    // waitSeconds busy-waits on the clock, which holds this thread but not the key
                    // and command handling.
                    waitSeconds(5);
                    System.out.println("Looping,....");
                }
                // When the loop ended because the user left, nothing else is done.
                if (screenState != "PreMatch") {
                    return;
                }
                // flag1 0 and menuState 2 put the match screen into its network match mode before
                // the teams are set.
                matchScreen.flag1 = 0;
                matchScreen.menuState = 2;

                // For side 0 the user is at home and the server's opponent is away; for side 1 it
                // is the other way round.
                if (side == 0) {
                    matchScreen.homeTeam = gameData.midlet.game.userClub;
                    matchScreen.awayTeam = getOpponentId(side);
                }
                else {
                    int opp = getOpponentId(side);
                    matchScreen.homeTeam = opp;
                    matchScreen.awayTeam = gameData.midlet.game.userClub;
                }

                // The players are loaded once both teams are set and before the round starts.
                matchScreen.loadPlayers();
                System.out.println("Done init");

                int userSide = 1;

                if (side == 0) {
                    userSide = 0;
                }
                else {
                    userSide = 1;
                }

                // The user's side for startRound follows the upload side, as in startMatchDay: 0
                // at home, 1 away.
                matchScreen.startRound(userSide, calendar.get(Calendar.MONTH));
                display.setCurrent(matchScreen);
                System.out.println("AWAY TO GO TO START MATCH.........");
                    }
                };
                uploadPoll.start();
                // The command handler returns at once and leaves the wait to the thread.
                return;
            }
        }

        else if (screenState == "publicGames") {
            if (label.equals("Back")) {
                screenState = "ConnectForm";
                display.setCurrent(connectForm);
            }
            else if (label.equals("Join Game")) {
                // Joining from the public list keeps publicMode set, so Upload Squad there calls
                // uploadSquad with side 0. The chosen public game is not read here.
                screenState = "PreMatch";

                display.setCurrent(preMatchForm);
            }
        }
    }

    // Asks the server for the opponent's club index
    public int getOpponentId(int side) {
        // Request code 13 sends the side in the first of six fields. The reply must be a plain
        // integer club index, or parseInt throws NumberFormatException.
        String[] userData = new String[6];
        userData[0] = "" + side;
        userData[1] = "";
        userData[2] = "";
        userData[3] = "";
        userData[4] = "";
        userData[5] = "";

        ServerClient.sendRequest(userData, 13);

        System.out.println("OPP ID is" + ServerClient.response);
        int team = Integer.parseInt(ServerClient.response);
        return team;
    }

    // Asks the server whether the opponent's squad has been uploaded
    public boolean isOpponentUploaded(int side) {
        // Request code 8 asks about the opponent's upload for the given side; only the first
        // character of the reply is read, and "1" means uploaded.
        String[] userData = new String[6];
        userData[0] = "" + side;
        userData[1] = "";
        userData[2] = "";
        userData[3] = "";
        userData[4] = "";
        userData[5] = "";

        ServerClient.sendRequest(userData, 8);
        System.out.println("checkoppUpload=" + ServerClient.response);

        String check = ServerClient.response.substring(0, 1);
        System.out.println("--------" + check + "<-");

        if (check.equals("1")) {
            System.out.println("RETURING TRUE FROM FUNC");
            return true;
        }
        else {
            System.out.println("RETURING FALSE FROM FUNC");
            return false;
        }
    }

    // Uploads the user's squad to the selected slot as the game's creator
    public void createGameUpload() {
        // Request code 4 uploads the squad for the slot selected in slotChoice, together with the
        // login, the encoded team and a tactics code.
        int productCode = 4;

        System.out.println("Uploading Your Squad");

        // When nothing is selected the slot name stays empty and is sent that way.
        String slot = "";
        if (slotChoice.getSelectedIndex() == 0) {
            slot = slotOneName;
        }
        else if (slotChoice.getSelectedIndex() == 1) {
            slot = slotTwoName;
        }
        else if (slotChoice.getSelectedIndex() == 2) {
            slot = slotThreeName;
        }

        String encodeTeam = ServerClient.encodeTeam(gameData.midlet.game.clubs[gameData.midlet.game.userClub], gameData.midlet.game.userClub);

        // Pack the tactic settings into a four digit code
        int userIndex = gameData.midlet.game.userClub;
        // The tactics code packs formation - 1, style index, style level and tactic index into
        // thousands, hundreds, tens and units. For example 3, 2, 1, 4 gives 2214; each part other
        // than the formation must stay within 0 to 9 for the digits not to overlap.
        int tactics = 1000 * (gameData.midlet.game.clubs[gameData.midlet.game.userClub].formation - 1) + 100 * gameData.midlet.game.clubs[userIndex].styleIndex + 10 * gameData.midlet.game.clubs[userIndex].styleLevel + gameData.midlet.game.clubs[userIndex].tacticIndex;
        System.out.println("CODED +=" + tactics);
        String[] userData = new String[6];

        userData[0] = "" + userIdField.getString();
        userData[1] = "" + passwordField.getString();
        userData[2] = "" + slot;
        userData[3] = "" + encodeTeam;
        userData[4] = "" + tactics;
        userData[5] = "";

        // The reply is parsed but not checked; the polling thread started afterwards waits for the
        // opponent either way.
        ServerClient.sendRequest(userData, productCode);

        parseResponse(ServerClient.response);
        System.out.println("Create Game response:" + ServerClient.response + "Y");
    }

    // Uploads the user's squad when joining a public game
    public void uploadSquad() {

        // Request code 5 is the public-game upload. It sends the same fields as createGameUpload
        // but with a fixed slot value of "2".
        int productCode = 5;

        System.out.println("Uploading Your Squad");

        String slot = "2";

        String encodeTeam = ServerClient.encodeTeam(gameData.midlet.game.clubs[gameData.midlet.game.userClub], gameData.midlet.game.userClub);

        // Pack the tactic settings into a four digit code
        int userIndex = gameData.midlet.game.userClub;
        // Uses the same four-digit tactics packing as createGameUpload.
        int tactics = 1000 * (gameData.midlet.game.clubs[gameData.midlet.game.userClub].formation - 1) + 100 * gameData.midlet.game.clubs[userIndex].styleIndex + 10 * gameData.midlet.game.clubs[userIndex].styleLevel + gameData.midlet.game.clubs[userIndex].tacticIndex;
        System.out.println("CODED +=" + tactics);
        String[] userData = new String[6];

        userData[0] = "" + userIdField.getString();
        userData[1] = "" + passwordField.getString();
        userData[2] = "" + slot;
        userData[3] = "" + encodeTeam;
        userData[4] = "" + tactics;
        userData[5] = "";

        ServerClient.sendRequest(userData, productCode);

        parseResponse(ServerClient.response);
        System.out.println("Create Game response:" + ServerClient.response + "Y");
    }

    /**
     * Request code 2 asks the server for a new game slot for this login; the slot list is
     * refreshed afterwards by the caller.
     */
    public void createNewSlot() {
        int productCode = 2;
        System.out.println("creating new slot");

        String[] userData = new String[6];
        userData[0] = "" + userIdField.getString();
        userData[1] = "" + passwordField.getString();
        userData[2] = "";
        userData[3] = "";
        userData[4] = "";
        userData[5] = "";

        ServerClient.sendRequest(userData, productCode);

        String[] gameNames = parseResponse(ServerClient.response);

        System.out.println("Create Game response:" + ServerClient.response + "Y");

        // "FULL" in the first reply field means all slots are taken, and the alert tells the user
        // to clear one first.
        if (0 == gameNames[0].compareTo("FULL")) {
            alert = new Alert("Game Slots Full");
            alert.setTimeout(Alert.FOREVER);
            alert.setString("Sorry all game slots are currently full. Clear a slot first to create a new game.");
            alert.setType(AlertType.INFO);
            display.setCurrent(alert, display.getCurrent());
        }
    }

    /**
     * Request code 6 deletes the slot selected in slotChoice for this login.
     */
    public void clearSlot() {
        boolean validSlot = true;
        int productCode = 6;
        String slot = "";

        // With no selection the index matches none of 0 to 2, so validSlot stays false and no
        // request is sent.
        if (slotChoice.getSelectedIndex() == 0) {
            slot = slotOneName;
        }
        else if (slotChoice.getSelectedIndex() == 1) {
            slot = slotTwoName;
        }
        else if (slotChoice.getSelectedIndex() == 2) {
            slot = slotThreeName;
        }
        else {
            validSlot = false;
        }

        if (validSlot != false) {
            String[] userData = new String[6];
            userData[0] = "" + userIdField.getString();
            userData[1] = "" + passwordField.getString();
            userData[2] = "" + slot;
            userData[3] = "";
            userData[4] = "";
            userData[5] = "";

            ServerClient.sendRequest(userData, productCode);

            parseResponse(ServerClient.response);

            System.out.println("Delete response:" + ServerClient.response + "Y");
        }
    }

    /**
     * Request code 7 fetches the public games and writes their names into publicGamesChoice.
     */
    public void refreshPublicGames() {
        int productCode = 7;

        String[] userData = new String[6];
        userData[0] = "" + userIdField.getString();
        userData[1] = "" + passwordField.getString();
        userData[2] = "";
        userData[3] = "";
        userData[4] = "";
        userData[5] = "";

        ServerClient.sendRequest(userData, productCode);

        String[] publicGames = parseResponse(ServerClient.response);

        System.out.println("showpublicresponse:" + ServerClient.response + "Y");

        // Reply fields 1 to 9 go into list entries 0 to 8; an empty field shows "--blank--". Entry
        // 9 keeps its earlier label.
        for (int c1 = 0; c1 < 9; c1++) {
            if (0 != publicGames[c1 + 1].compareTo("")) {
                publicGamesChoice.set(c1, publicGames[c1 + 1], null);
            }
            else {
                publicGamesChoice.set(c1, "--blank--", null);
            }
        }
    }

    // Logs in and fetches the names of the three game slots
    public void refreshSlots() {
        // Request code 1 logs in with the form's ID and password and fetches the names of the
        // three slots.
        int productCode = 1;

        String[] userData = new String[6];

        userData[0] = "" + userIdField.getString();
        userData[1] = "" + passwordField.getString();
        userData[2] = "";
        userData[3] = "";
        userData[4] = "";
        userData[5] = "";


        ServerClient.sendRequest(userData, productCode);

        String[] retUser = parseResponse(ServerClient.response);

        // The first reply field is the status: "OK" fills the slots, "ERRUP" means a bad user or
        // password, and anything else counts as a general error.
        if (0 == retUser[0].compareTo("OK")) {
            System.out.println("Good response:" + ServerClient.response + "Y");

            // "0" marks an empty slot
            if (0 == retUser[1].compareTo("0")) {
                slotOneName = "--(empty)--";
            }
            else {
                slotOneName = retUser[1];
            }
            if (0 == retUser[2].compareTo("0")) {
                slotTwoName = "--(empty)--";
            }
            else {
                slotTwoName = retUser[2];
            }
            if (0 == retUser[3].compareTo("0")) {
                slotThreeName = "--(empty)--";
            }
            else {
                slotThreeName = retUser[3];
            }

            // Each entry is labelled A#, B# or C# before its slot name, in the same order as the
            // selected index that Join Game reads.
            String slotOrdinal[] = {"A#" + slotOneName,
            "B#" + slotTwoName,
            "C#" + slotThreeName};

            // The ChoiceGroup and the four commands are added to the form on the first success
            // only; later logins only relabel the entries.
            if (slotsLoaded == false) {
                slotChoice = new ChoiceGroup("GameSlots:", ChoiceGroup.EXCLUSIVE, slotOrdinal, null);
                connectForm.append(slotChoice);
                connectForm.addCommand(clearSlotCommand);
                connectForm.addCommand(createGameCommand);
                connectForm.addCommand(joinGameCommand);
                connectForm.addCommand(publicGamesCommand);
                slotsLoaded = true;

            }

            // The entries are set after the first-time setup as well, so a fresh login and a
            // refresh both end with the current names.
            slotChoice.set(0, "A#" + slotOneName, null);
            slotChoice.set(1, "B#" + slotTwoName, null);
            slotChoice.set(2, "C#" + slotThreeName, null);
        }
        else if (0 == retUser[0].compareTo("ERRUP")) {
            System.out.println("Bad user name/pass response:" + ServerClient.response + "Y");
            // Each failed login appends another line to the form, so repeated failures leave
            // several messages on it.
            connectForm.append("Invalid User Name or Password, please try again.\n");
        }
        else {
            System.out.println("Bad ERROR response:" + ServerClient.response + "Y");
            connectForm.append("Experiencing difficulties!.\n");
        }
    }

    // Splits a comma separated server response, stopping at '%', into ten fields
    public String[] parseResponse(String response) {
        // The reply is read one character at a time: a comma moves to the next field, and reading
        // stops at '%' or at the end. For example "OK,game1,0,0%" gives "OK", "game1", "0", "0"
        // and six empty fields.
        String[] inputLines = new String[10];

        // All ten fields start as empty strings, so callers can compare any field even when the
        // reply had fewer.
        for (int c1 = 0; c1 < 10; c1++) {
            inputLines[c1] = "";
        }

        int size;
        // The reply must hold at least one character, and at most nine commas before the '%', so
        // that the field index stays within the ten entries.
        size = response.length();

        boolean running = true;
        int c1 = 0;

        char charArray[] = response.toCharArray();

        int c2 = 0;
        while (running) {
            // The first character is taken before any end test, so a leading '%' ends up as text
            // instead of ending the field.
            if (charArray[c1] == ',') {
                c2++;
            }
            else {
                inputLines[c2] = inputLines[c2] + charArray[c1];
            }
            c1++;

            // The length is checked first, so the '%' test never reads past the last character.
            if (c1 == size || charArray[c1] == '%') {
                running = false;
            }
        }

        return inputLines;
    }

    // Announces the monthly team awards and board reactions
    public void announceTeamAwards(TeamRanker ranker) {
        // Criteria 11 with the first flag true ranks the clubs for the fair play award. Position 0
        // and position 19 of that ranking are the fairest and dirtiest of the 20 clubs.
        int conditions[] = new int[2];
        conditions[0] = 11;
        conditions[1] = -1;
        ranker.rankByStats(conditions, true, false, false, gameData.midlet.game.clubs);
        int topRankClub = ranker.getRanking(0);
        int bottomRankClub = ranker.getRanking(19);

        // Each award goes to the club itself, and the user gets a copy only when the user's club
        // is not the one named, so no message arrives twice.
        gameData.midlet.game.clubs[topRankClub].inbox.addEntry(0, "The fairest team is " + gameData.midlet.game.clubs[topRankClub].name, "", 0, 0, 0);
        gameData.midlet.game.clubs[bottomRankClub].inbox.addEntry(0, "The dirtiest team is " + gameData.midlet.game.clubs[bottomRankClub].name, "", 0, 0, 0);

        // Also tell the user about other clubs' awards
        if (topRankClub != gameData.midlet.game.userClub) {
            gameData.midlet.game.clubs[gameData.midlet.game.userClub].inbox.addEntry(0, "The fairest team is " + gameData.midlet.game.clubs[topRankClub].name, "", 0, 0, 0);
        }
        if (bottomRankClub != gameData.midlet.game.userClub) {
            gameData.midlet.game.clubs[gameData.midlet.game.userClub].inbox.addEntry(0, "The dirtiest team is " + gameData.midlet.game.clubs[bottomRankClub].name, "", 0, 0, 0);
        }

        int conditions3[] = new int[2];
        conditions3[0] = 2;
        conditions3[1] = -1;
        // The clubs are ranked again by criteria 2 for the supporters award, using the same first
        // and last positions.
        ranker.rankByStats(conditions3, false, false, false, gameData.midlet.game.clubs);
        int topSupportClub = ranker.getRanking(0);
        int worstSupportClub = ranker.getRanking(19);

        gameData.midlet.game.clubs[topSupportClub].inbox.addEntry(0, "The team with the best supporters is " + gameData.midlet.game.clubs[topSupportClub].name, "", 0, 0, 0);
        gameData.midlet.game.clubs[worstSupportClub].inbox.addEntry(0, "The team with the worst supporters is " + gameData.midlet.game.clubs[worstSupportClub].name, "", 0, 0, 0);

        if (topSupportClub != gameData.midlet.game.userClub) {
            gameData.midlet.game.clubs[gameData.midlet.game.userClub].inbox.addEntry(0, "The team with the best supporters is " + gameData.midlet.game.clubs[topSupportClub].name, "", 0, 0, 0);
        }
        if (worstSupportClub != gameData.midlet.game.userClub) {
            gameData.midlet.game.clubs[gameData.midlet.game.userClub].inbox.addEntry(0, "The team with the worst supporters is " + gameData.midlet.game.clubs[worstSupportClub].name, "", 0, 0, 0);
        }

        // Board and fan reactions are posted for all 20 clubs, the user's included, after the
        // awards.
        for (int c1 = 0; c1 < 20; c1++) {
            updateTeamMorale(c1);

        }

        // The national call-up is announced last with the same ranker.
        announceNationalCallUps(ranker);
        return;
    }

    // Posts board and fan reactions for a club and may sack its manager
    public void updateTeamMorale(int team) {
        // Three reactions are posted, on league position, finances and form, and each one moves
        // respect, board confidence and player respect by the same amount. The three moods
        // together then decide the chance of a sacking.
        String teamMood = "";
        // Positions 0 to 3 all count as the best band.
        int position = gameData.midlet.game.clubs[team].position;
        int positionMood = 0;

        // Mood from league position: 1 is best, 5 is worst
        if (position < 4) {
            positionMood = 1;
        }
        else if (position >= 4 && position <= 7) {
            positionMood = 2;
        }
        else if (position >= 8 && position <= 10) {
            positionMood = 3;
        }
        else if (position >= 11 && position <= 13) {
            positionMood = 4;
        }
        else if (position >= 14 && position <= 17) {
            positionMood = 5;
        }
        else if (position >= 18 && position <= 20) {
            positionMood = 6;
        }

        // Adjust by the club's level
        int priceLevel = gameData.midlet.game.clubs[team].priceLevel;
        // The club's price level shifts the mood: level 0 and 1 make the same position worse by 2
        // and 1, level 2 leaves it, and levels 3 to 5 make it better. For example, position 9
        // gives 3, which becomes 5 at level 0 and 1 at level 5.
        if (priceLevel == 0) {
            positionMood = positionMood + 2;
        }
        else if (priceLevel == 1) {
            positionMood = positionMood + 1;
        }
        else if (priceLevel == 3) {
            positionMood = positionMood - 1;
        }
        else if (priceLevel == 4) {
            positionMood = positionMood - 1;
        }
        else if (priceLevel == 5) {
            positionMood = positionMood - 2;
        }

        // Level 0 clubs at position 0, 1 or 3 are set directly to 1 or 2 instead of using the
        // shift.
        if (priceLevel == 0 && position < 2) {
            positionMood = 1;
        }
        if (priceLevel == 0 && position == 3) {
            positionMood = 2;
        }
        // The mood is clamped to 1 to 5, so position 19 at level 2 gives 6 and becomes 5.
        if (positionMood > 5) {
            positionMood = 5;
        }
        if (positionMood < 1) {
            positionMood = 1;
        }

        String outcome = "";
        String message = "";
        // The reaction is reported either from the board or from the fans, each with even chance.
        int importance = Math.abs(random.nextInt() % 2);
        String groupName = "";
        if (importance == 0) {
            groupName = "board";
        }
        else {
            groupName = "fans";
        }

        // With tactics flag 4 the mood improves by one step half the time; a result of 0 reads as
        // very happy but gets no modifier below.
        if (Math.abs(random.nextInt() % 2) == 0
                && gameData.midlet.game.clubs[team].tactics.flags[4] == true) {
            positionMood = positionMood - 1;
        }

        // Moods 1 to 4 give plain reactions; mood 5 adds a warning, worded according to whether
        // the board or the fans are reacting.
        if (positionMood <= 1) {
            outcome = "very happy";
            message = "";
        }
        else if (positionMood == 2) {
            outcome = "happy";
            message = "";
        }
        else if (positionMood == 3) {
            outcome = "content";
            message = "";
        }
        else if (positionMood == 4) {
            outcome = "disapointed";
            message = "";
        }
        else if (positionMood == 5 && importance == 0) {
            outcome = "very unhappy";
            message = "You are in danger of losing your job.";
        }
        else if (positionMood == 5 && importance == 0) {
            outcome = "very unhappy";
            message = "You have 5 games to save your job.";
        }
        else if (positionMood == 5 && importance == 1) {
            outcome = "very unhappy";
            message = "If there is no improvement soon, they will pressure the board to seek a replacement";
        }
        else if (positionMood == 5 && importance == 1) {
            outcome = "very unhappy";
            message = "They want you sacked.";
        }

        // The position modifier is +5 for mood 1, +2 for 2, 0 for 3, -2 for 4 and -7 for 5.
        int modifier = 0;
        if (positionMood == 5) {
            modifier = -7;
        }
        else if (positionMood == 4) {
            modifier = -2;
        }
        else if (positionMood == 2) {
            modifier = 2;
        }
        else if (positionMood == 1) {
            modifier = 5;
        }

        // The same modifier is added to all three tactics values; the finance and form reactions
        // below do the same with their own modifiers.
        gameData.midlet.game.clubs[team].tactics.respect += modifier;
        gameData.midlet.game.clubs[team].tactics.boardConfidence += modifier;
        gameData.midlet.game.clubs[team].tactics.playerRespect += modifier;

        teamMood = "The " + groupName + " are " + outcome + " with the clubs league position. " + message;
        gameData.midlet.game.clubs[team].inbox.addEntry(0, teamMood, "", 0, 0, 0);

        // Board reaction to the club finances
        int boardMood = gameData.midlet.game.clubs[team].tier;
        // The finance reaction uses the club's tier, the same value that scales player values in
        // estimatePlayerValue.
        outcome = "";
        message = "";
        // Tiers above 3 count as delighted, and each step down makes the reaction worse through
        // -3.
        if (boardMood > 3) {
            outcome = "delighted";
            message = "They have nominated your for the Nobel Prize for Economics";
        }
        else if (boardMood == 3) {
            outcome = "very happy";
            message = "";
        }
        else if (boardMood == 2) {
            outcome = "happy";
            message = "";
        }
        else if (boardMood == 1) {
            outcome = "content";
            message = "";
        }
        else if (boardMood == 0) {
            outcome = "satisfied";
            message = "";
        }
        else if (boardMood == -1) {
            outcome = "disappointed";
            message = "";
        }
        else if (boardMood == -2) {
            outcome = "unhappy";
            message = "They insist things improve over the coming month";
        }
        else if (boardMood == -3) {
            outcome = "furious";
            message = "If things don't improve in the next month, a new manager will be appointed.";
        }
        else if (boardMood > -3) {
            outcome = "verging on the sucidal";
            message = "";
        }

        // The finance modifier is -5 below -2, -2 for -2 and -1, 0 for 0, +2 for 1 and 2, and +5
        // above 2.
        modifier = 0;
        if (boardMood < -2) {
            modifier = -5;
        }
        else if (boardMood >= -2 && boardMood < 0) {
            modifier = -2;
        }
        else if (boardMood > 0 && boardMood <= 2) {
            modifier = 2;
        }
        else if (boardMood > 2) {
            modifier = 5;
        }

        gameData.midlet.game.clubs[team].tactics.respect += modifier;
        gameData.midlet.game.clubs[team].tactics.boardConfidence += modifier;
        gameData.midlet.game.clubs[team].tactics.playerRespect += modifier;

        teamMood = "The board are " + outcome + " with the state of the club finaces. " + message;
        gameData.midlet.game.clubs[team].inbox.addEntry(0, teamMood, "", 0, 0, 0);

        // Reaction to recent form
        int formRank = gameData.midlet.game.clubs[team].getFormScore();

        outcome = "";
        message = "";
        // The board or the fans are drawn again, so the form reaction may come from a different
        // group than the position reaction.
        importance = Math.abs(random.nextInt() % 2);
        if (importance == 0) {
            groupName = "board";
        }
        else {
            groupName = "fans";
        }
        // A form score of 15 counts as the best; lower bands give weaker reactions, down to
        // distraught below 2.
        if (formRank == 15) {
            outcome = "delighted";
            message = "";
        }
        else if (formRank >= 12 && formRank < 15) {
            outcome = "very happy";
            message = "";
        }
        else if (formRank >= 10 && formRank < 12) {
            outcome = "happy";
            message = "";
        }
        else if (formRank >= 7 && formRank < 10) {
            outcome = "content";
            message = "";
        }
        else if (formRank >= 5 && formRank < 7) {
            outcome = "disappointed";
            message = "";
        }
        else if (formRank >= 2 && formRank < 5 && importance == 0) {
            outcome = "unhappy";
            message = "They insist things improve over the coming month";
        }
        else if (formRank >= 2 && formRank < 5 && importance == 1) {
            outcome = "unhappy";
            message = "They insist things improve over the coming month or they will be asking for a new manger";
        }
        else if (formRank >= 2 && importance != 0) {
            if (formRank < 2 || importance == 0) {
                outcome = "distraught";
                message = "If things don't improve in the next month, they expect new manager to be appointed.";
            }
        }
        else {
            outcome = "distraught";
            message = "If things don't improve in the next month, a new manager will be appointed.";
        }


        // The form modifier is -5 below 3, -2 for 3 and 4, 0 for 5 and 6, +2 for 7 and 8, and +5
        // above 8.
        modifier = 0;
        if (formRank < 3) {
            modifier = -5;
        }
        else if (formRank >= 3 && formRank < 5) {
            modifier = -2;
        }
        else if (formRank > 6 && formRank <= 8) {
            modifier = 2;
        }
        else if (formRank > 8) {
            modifier = 5;
        }

        gameData.midlet.game.clubs[team].tactics.respect += modifier;
        gameData.midlet.game.clubs[team].tactics.boardConfidence += modifier;
        gameData.midlet.game.clubs[team].tactics.playerRespect += modifier;

        String creditsMessage = "The " + groupName + " are " + outcome + " with the form the club have been showing. " + message;
        gameData.midlet.game.clubs[team].inbox.addEntry(0, creditsMessage, "", 0, 0, 0);

        // Each bad factor raises the chance of a sacking
        int conditions = 0;
        // Very poor form and the worst position mood each add 2 and a furious board adds 1, so the
        // total is 0 to 5.
        if (formRank < 2) {
            conditions = conditions + 2;
        }
        if (boardMood <= -3) {
            conditions = conditions + 1;
        }
        if (positionMood == 5) {
            conditions = conditions + 2;
        }

        int sacker = 0;
        if (conditions > 0) {
            // A sacking is drawn with chance 1 in (6 - conditions): 1 in 5 for a furious board
            // alone and certain when all three apply.
            sacker = Math.abs(random.nextInt() % (6 - conditions));
            if (sacker == 0) {
                // A sacking only posts the message to the club's inbox; nothing else in the club
                // is changed here.
                gameData.midlet.game.clubs[team].inbox.addEntry(0, "You have been sacked! Please empty your desk on the way out!", "", 0, 0, 0);
                System.out.println(" ITS THE SACK FOR " + gameData.midlet.game.clubs[team].tactics.getTeam());
            }
            else {
                // Otherwise the user is told of the rumour, even when the club concerned is the
                // user's own.
                gameData.midlet.game.clubs[gameData.midlet.game.userClub].inbox.addEntry(0, gameData.midlet.game.clubs[team].name + " are rumoured to be close to sacking " + gameData.midlet.game.clubs[team].tactics.getTeam(), "", 0, 0, 0);
                System.out.println(" ITS NEARLY THE  SACK FOR " + gameData.midlet.game.clubs[team].tactics.getTeam() + " sacker" + sacker + " sack_chance " + conditions);
            }

        }

        return;
    }

    // Announces a national squad call-up for one of the top players
    public void announceNationalCallUps(TeamRanker ranker) {
        // Players are ranked in role 0 with criteria 0, and one of the top five positions gets the
        // call-up.
        int conditions[] = new int[3];
        conditions[0] = 0;
        conditions[1] = -1;
        conditions[2] = -1;
        ranker.rankByRole(0, conditions, true, false, false, gameData.midlet.game.clubs);

        int call = Math.abs(random.nextInt() % 5);
        // A club or slot of -1 means the ranking has too few players, and nothing is posted.
        int callClub = ranker.getPlayerIndex(call);
        int callSlot = ranker.getSlotIndex(call);

        if (callClub == -1) {
        }
        else if (callSlot == -1) {
        }
        else {
            // Older players sometimes turn the call-up down
            if (gameData.midlet.game.clubs[callClub].players[callSlot].age > 30 && Math.abs(random.nextInt() % 5) == 0) {
                // Players over 30 turn the call-up down with chance 1 in 5; either message goes
                // only to the player's own club.
                gameData.midlet.game.clubs[callClub].inbox.addEntry(0, gameData.midlet.game.clubs[callClub].players[callSlot].getFullName() + " has been called up to his national squad, but he's turned them down to concentrate on club commitments", "", 0, 0, 0);
            }
            else {
                gameData.midlet.game.clubs[callClub].inbox.addEntry(0, gameData.midlet.game.clubs[callClub].players[callSlot].getFullName() + " has been called up to his national squad.", "", 0, 0, 0);
            }
        }
    }


    // Cuts text down to fit the given width and drops a leading space
    public String wrapText(String textIn, int maxWidth) {
        if (textIn.length() < 2) {
        }
        // The text is cut one character at a time from the end until its width in the small
        // monospace font is below maxWidth. It then loses one leading space if it has one.
        boolean passed = false;
        // The font is the same one smallFont holds, created here so that the measure matches the
        // text drawn with it.
        Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        int textInSize = textIn.length();
        do {
            // The width must be strictly below maxWidth, so text exactly that wide is cut again.
            if (textFont.stringWidth(textIn) < maxWidth) {
                passed = true;
            }
            else {
                textInSize--;
                textIn = textIn.substring(0, textInSize);
            }
        } while (passed == false);

        int textInSizeC = textIn.length();
        // At least the first character must fit within maxWidth, since the leading-space test
        // reads the first character of the cut text.
        if (textIn.substring(0, 1).compareTo(" ") == 0) {
            textIn = textIn.substring(1, textInSizeC);
        }

        return textIn;
    }


    // Trims text back to the end of its last whole word
    public String trimToWordBoundary(String textIn, String nextText) {
        // The text is cut back so it does not end in the middle of a word. It is kept as it is
        // when it ends with a space or when nextText starts with one.
        int textInSize = textIn.length();
        // Both strings must be non-empty, because the last character of textIn and the first of
        // nextText are read.
        if (textIn.substring(textInSize - 1, textInSize).compareTo(" ") == 0) {
            return textIn;
        }

        // The next text starts with a space, so the word is complete
        String checkText2 = nextText.substring(0, 1);
        if (checkText2.compareTo(" ") == 0) {
            return textIn;
        }

        // Otherwise the scan walks back to the last space and cuts just after it. For example "the
        // quick br" followed by "own" gives "the quick ".
        int checkSize1 = textIn.length();
        String checkText = textIn.substring(checkSize1 - 1, checkSize1);
        while (checkText.compareTo(" ") != 0) {
            checkSize1--;
            // When no space is found, the scan is stopped by setting a space marker and the full
            // length, so the whole text comes back unchanged.
            if (checkSize1 < 1) {
                // No space found: keep the whole text
                checkText = " ";
                checkSize1 = textIn.length();
            }
            else {
                checkText = textIn.substring(checkSize1 - 1, checkSize1);
            }
        }
        return textIn.substring(0, checkSize1);
    }


    // Formats a game day number as a date string
    public String formatDate(int gameDay) {
        // The result is a month name and a day with an ordinal suffix; the year is not shown.
        String monthDay[] = new String[2];
        // The game day is wrapped to 366 days and shifted by 199. Game day 0 becomes day 199,
        // which is July 18th, and game day 167 becomes day 0, which is January 1st.
        int day = ((gameDay % 366) + 199) % 366;


        // The day index falls into one month band, and the day of the month is the index minus the
        // band's offset.
        if (day >= 0 && day <= 30) {
            monthDay[0] = "January";
            monthDay[1] = "" + (day + 1);
        }
        else if (day >= 31 && day <= 59) {
            monthDay[0] = "Febraury";
            monthDay[1] = "" + (day - 30);
        }

        else if (day >= 61 && day <= 90) {
            monthDay[0] = "March";
            monthDay[1] = "" + (day - 60);
        }

        else if (day >= 91 && day <= 120) {
            monthDay[0] = "April";
            monthDay[1] = "" + (day - 90);
        }

        else if (day >= 121 && day <= 151) {
            monthDay[0] = "May";
            monthDay[1] = "" + (day - 120);
        }

        else if (day >= 152 && day <= 181) {
            monthDay[0] = "June";
            monthDay[1] = "" + (day - 151);
        }

        else if (day >= 182 && day <= 212) {
            monthDay[0] = "July";
            monthDay[1] = "" + (day - 181);
        }

        else if (day >= 213 && day <= 243) {
            monthDay[0] = "August";
            monthDay[1] = "" + (day - 212);
        }

        else if (day >= 244 && day <= 275) {
            monthDay[0] = "September";
            monthDay[1] = "" + (day - 243);
        }

        else if (day >= 276 && day <= 304) {
            monthDay[0] = "October";
            monthDay[1] = "" + (day - 275);
        }

        else if (day >= 305 && day <= 334) {
            monthDay[0] = "November";
            monthDay[1] = "" + (day - 304);
        }

        else if (day >= 335 && day <= 365) {
            monthDay[0] = "Decmeber";
            monthDay[1] = "" + (day - 334);
        }

        String date = monthDay[0] + " " + monthDay[1];

        // Days 1 and 21 get "st", 2 and 22 "nd", 3 and 23 "rd", and every other day "th".
        if ("1".equals(monthDay[1]) || "21".equals(monthDay[1])) {
            date = date + "st";
        }
        else if ("2".equals(monthDay[1]) || "22".equals(monthDay[1])) {
            date = date + "nd";
        }
        else if ("3".equals(monthDay[1]) || "23".equals(monthDay[1])) {
            date = date + "rd";
        }
        else {
            date = date + "th";
        }

        return date;
    }

    // Moves a player from the selling club to the buyer; element is -1 for a normal sale
    public void completeTransfer(int seller, int slot, int buyer, int fee, int element) {
        // Round the fee down to a multiple of 1,000
        int contractAmount = (fee / 1000) * 1000;

        // The player's name is put together as first name and surname for the news text.
        String name = gameData.midlet.game.clubs[seller].players[slot].surname;
        String name2 = gameData.midlet.game.clubs[seller].players[slot].firstName;
        String fullName = name2 + " " + name;
        // The fee is formatted with formatMoney, so any length from 4 to 9 digits is grouped.
        String formattedPrice = formatMoney(contractAmount);

        // Five text variants are drawn for a normal sale; a swap uses a single text naming the
        // entry's team.
        int choice = Math.abs(random.nextInt() % 5);
        String teamName = "";
        // element -1 is a normal sale. Any other value is the entry number of a swap, and
        // getNameForIndex on the buyer turns it into the name of the team the player joins.
        if (element == -1) {
            if (choice == 0) {
                teamName = gameData.midlet.game.clubs[seller].name + "'s " + fullName + " has decided to join " + gameData.midlet.game.clubs[buyer].name + " in a \u00A3" + formattedPrice + " deal.";
            }
            else if (choice == 1) {
                teamName = fullName + " will be joining " + gameData.midlet.game.clubs[buyer].name + " in a \u00A3" + formattedPrice + " deal after the player decided it was the best move for him at this stage of his career.";
            }
            else if (choice == 2) {
                teamName = fullName + " has rejected all other options and has signed for " + gameData.midlet.game.clubs[buyer].name + " in a deal worth \u00A3" + formattedPrice + ".";
            }
            else if (choice == 3) {
                teamName = gameData.midlet.game.clubs[seller].name + "'s " + fullName + " has decided to join " + gameData.midlet.game.clubs[buyer].name + " in a \u00A3" + formattedPrice + " deal.";
            }
            else if (choice == 4) {
                teamName = gameData.midlet.game.clubs[seller].name + "'s " + fullName + " has decided to swap " + gameData.midlet.game.clubs[seller].shortName + " for " + gameData.midlet.game.clubs[buyer].shortName + " in a \u00A3" + formattedPrice + " deal.";
            }
        }
        else {
            String teamName2 = gameData.midlet.game.clubs[buyer].getNameForIndex(element);
            teamName = gameData.midlet.game.clubs[seller].name + "'s " + fullName + " has decided to join " + teamName2 + " in a \u00A3" + formattedPrice + " deal.";
        }

        // Tell the user about deals between other clubs
        if (gameData.midlet.game.userClub != buyer && gameData.midlet.game.userClub != seller) {
            gameData.midlet.game.clubs[gameData.midlet.game.userClub].inbox.addEntry(0, teamName, "", 0, 0, 0x09);
        }
        // Only a normal sale informs the buyer and adjusts the player's market value by the
        // seller's level minus the buyer's; the seller is always informed.
        if (element == -1) {
            gameData.midlet.game.clubs[buyer].inbox.addEntry(0, teamName, "", 0, 0, 0x09);

            // Adjust the player's value by the difference in club level
            int buyerPriceLevel = gameData.midlet.game.clubs[buyer].priceLevel;
            int sellerPriceLevel = gameData.midlet.game.clubs[seller].priceLevel;
            gameData.midlet.game.clubs[seller].players[slot].adjustMarketValue(sellerPriceLevel - buyerPriceLevel);
        }
        gameData.midlet.game.clubs[seller].inbox.addEntry(0, teamName, "", 0, 0, 0x09);

        // The fee leaves the buyer's funds and joins the seller's in full, and it is also passed
        // to the bonus and tactics counters of both clubs.
        gameData.midlet.game.clubs[buyer].funds = gameData.midlet.game.clubs[buyer].funds - contractAmount;
        gameData.midlet.game.clubs[seller].funds = gameData.midlet.game.clubs[seller].funds + contractAmount;

        System.out.println("OFFER IS " + contractAmount);

        gameData.midlet.game.clubs[buyer].addDefenceBonus(contractAmount);
        gameData.midlet.game.clubs[seller].addPassingBonus(contractAmount);
        gameData.midlet.game.clubs[seller].tactics.addInjuries(contractAmount);
        gameData.midlet.game.clubs[buyer].tactics.addInjuries(-contractAmount);
        gameData.midlet.game.clubs[seller].tactics.assists++;

        int priceLevel = gameData.midlet.game.clubs[seller].players[slot].morale;
        // The game day is stored as the player's transfer day, which isTransferAllowed can later
        // check against.
        gameData.midlet.game.clubs[seller].players[slot].transferDay = gameData.midlet.game.getDay();

        // The player's morale and fan values are re-rolled with the shared random before he is
        // copied to the buyer.
        gameData.midlet.game.clubs[seller].players[slot].randomiseMoraleAndFans(true, random);
        // Free the player's squad slot at the selling club
        int selectedSlot = gameData.midlet.game.clubs[seller].players[slot].selectedSlot;
        // The player's squad selection slot is freed at the seller and reset to 16 before the copy
        // is made.
        gameData.midlet.game.clubs[seller].setSlotSelected(selectedSlot, false);
        gameData.midlet.game.clubs[seller].players[slot].setSlotFilled(false, selectedSlot);
        gameData.midlet.game.clubs[seller].players[slot].setSelectedSlot(16);
        // Flag 2 is then cleared, addPlayer copies the player with his market value in units of
        // 100,000 (2,500,000 becomes 25), and offerProcessed marks the slot. The selling club only
        // loses him in the removal pass of processTransferOffers.
        gameData.midlet.game.clubs[seller].players[slot].setConditionFlagAndLabel(2, false);

        // Copy the player into the buying club's squad
        gameData.midlet.game.clubs[buyer].addPlayer(gameData.midlet.game.clubs[seller].players[slot].firstName, gameData.midlet.game.clubs[seller].players[slot].surname, gameData.midlet.game.clubs[seller].players[slot].ability, gameData.midlet.game.clubs[seller].players[slot].positions, gameData.midlet.game.clubs[seller].players[slot].age, gameData.midlet.game.clubs[seller].players[slot].nationality, gameData.midlet.game.clubs[seller].players[slot].wage, (gameData.midlet.game.clubs[seller].players[slot].marketValue / 100000), gameData.midlet.game.clubs[seller].players[slot].shirtNumber, gameData.midlet.game.getDay());

        // Mark for removal from the selling club
        offerProcessed[slot] = true;
    }


    // Busy-waits for the given number of seconds using the clock's seconds field
    public void waitSeconds(int seconds) {
        // The wait works on whole seconds read from the clock, not on elapsed milliseconds. For
        // example, starting at second 10 a 5 second wait returns once the clock reads 15.
        long startTime = System.currentTimeMillis();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date(startTime));
        // Only the seconds field of the start time is used, so waits must stay below a minute.
        int startSecond = startCalendar.get(Calendar.SECOND);

        // Near the end of a minute, count the last seconds as negative
        boolean adjust = false;
        // Seconds 52 to 56 are not remapped. Instead the in-loop remapping is switched off for
        // them, so that a 5 second wait from 52 or 53 can reach 57 or 58.
        if (startSecond == 59) {
            startSecond = -1;
        }
        else if (startSecond == 58) {
            startSecond = -2;
        }
        else if (startSecond == 57) {
            startSecond = -3;
        }
        else if (startSecond == 56) {
            adjust = true;
        }
        else if (startSecond == 55) {
            adjust = true;
        }
        else if (startSecond == 54 || startSecond == 53 || startSecond == 52) {
            adjust = true;
        }

        // From second 58, for example, the start becomes -2 and the end becomes 3. The loop maps
        // 58 and 59 to -2 and -1 until the clock passes to second 3.
        int endTime = (seconds + startSecond) % 60;
        int moveOn = 0;
        // The loop polls the clock without sleeping and ends once the current second reaches the
        // end.
        for (int c1 = startSecond; c1 < endTime;) {
            long now = System.currentTimeMillis();
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(new Date(now));
            moveOn = cal1.get(Calendar.SECOND);
            // Seconds 57 to 59 are remapped to negatives while adjust is false. With adjust set,
            // the raw seconds are compared, so a wait from 53 ends at 58.
            if (adjust == false) {
                if (moveOn == 59) {
                    moveOn = -1;
                }
                else if (moveOn == 58) {
                    moveOn = -2;
                }
                else if (moveOn == 57) {
                    moveOn = -3;
                }
            }
            // The loop variable is the last second read, not a counter.
            c1 = moveOn;
        }
    }
}
