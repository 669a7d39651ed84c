/*
 * Runs the manager setup flow: a full-screen start menu with four buttons, then a chain of forms
 * for manager details, three traits and a team, ending in a confirmation that writes the new
 * manager into the game model. keyPressed moves a highlight among the buttons by swapping four
 * colour fields, and paint reads those fields to draw the fills. Selecting New Game hands control
 * to commandAction, which works as a state machine keyed on screenState, moving forward on Next
 * after validation and backward on Back. itemStateChanged keeps traitFlags and traitsValid current
 * for the traits step. On confirmation the trait bonuses are applied to clubs 0 to 19, every club
 * is recalculated, the season starts and the display passes to the FootballCanvas built in the
 * constructor.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;

/**
 * Listens to commands from every form it builds, but to item changes only on attributesForm, where
 * traitChoice is the only item.
 */
public class ManagerSetupCanvas extends FullCanvas implements CommandListener, ItemStateListener
{
    Display display;
    /**
     * Supplies the progress gauge, the game model with its clubs, the quit call and a display
     * reference.
     */
    public MFMIDlet midlet;
    /**
     * Built in the constructor with a back reference to this canvas; its footballImage is the menu
     * background, and it becomes the current screen once setup is confirmed.
     */
    FootballCanvas menuScreen;
    /**
     * polyX and polyY are four-point scratch arrays that paint overwrites for every polygon;
     * centerX and rowY are layout values recomputed on each paint.
     */
    int polyX[], polyY[], centerX, rowY;
    // Button fill colours: 0x506699FF marks the highlighted button, 0x50000000 the others
    int newGameColor = 0x506699FF;
    /**
     * Exactly one of the four colour fields holds the highlight value at a time; every keyPressed
     * branch writes all four to keep that so. The 0x50 alpha makes each fill translucent over the
     * background image.
     */
    int loadGameColor = 0x50000000;
    int optionsColor = 0x50000000;
    int exitColor = 0x50000000;
    /**
     * One flag per trait, in the order the traits are appended to traitChoice; filled by
     * getSelectedFlags in itemStateChanged.
     */
    boolean traitFlags[] = new boolean[12];
    /**
     * Gates Next on the traits form; true only when exactly three traits were selected at the last
     * item change.
     */
    boolean traitsValid = false;

    Command backCommand = new Command("Back", Command.SCREEN, 1);
    /**
     * commandAction matches commands by their labels, not by object, so the labels "Back", "Next",
     * "Yes" and "No" must stay as they are.
     */
    Command nextCommand = new Command("Next", Command.BACK, 0);
    Command noCommand = new Command("No", Command.SCREEN, 0);
    Command yesCommand = new Command("Yes", Command.BACK, 0);

    // Create all of the option screens
    Form managerForm;
    Form attributesForm;
    Form teamForm;
    Form optionsForm;
    Form loadForm;
    Form finalForm;

    Alert nameAlert;
    Alert traitsAlert;
    Alert nicknameAlert;
    Alert ageAlert;
    TextField ageField = null;
    ChoiceGroup teamChoice = null;
    ChoiceGroup traitChoice = null;
    /**
     * Names the form whose commands commandAction is handling: "ManagerForm", "ManagerForm1",
     * "ManagerForm2" or "errorForm" for the confirmation.
     */
    String screenState = null;
    /**
     * Holds -1 until Next is pressed on the team form; afterwards it indexes midlet.game.clubs.
     */
    int selectedTeam = -1;

    TextField nameField = null;
    TextField nicknameField = null;

    /**
     * Each value equals the position of that club in teamChoice, so Liverpool is 10 and Leicester
     * 11, and Man Utd 12 before Man City 13, following the append order below.
     */
    int teamArsenal = 0; int teamAstonVilla = 1; int teamBirmingham = 2; int teamBlackburn = 3; int teamBolton = 4; int teamCharlton = 5;
    int teamChelsea = 6; int teamEverton = 7; int teamFulham = 8; int teamLeeds = 9; int teamLeicester = 11; int teamLiverpool = 10;
    int teamManCity = 13; int teamManUtd = 12; int teamMiddlesbrough = 14; int teamNewcastle = 15; int teamPortsmouth = 16;
    int teamSouthampton = 17; int teamTottenham = 18; int teamWolves = 19;

    public ManagerSetupCanvas(Display display, MFMIDlet midlet)
    {
        this.midlet = midlet;
        // The gauge steps from 4 to 7 as construction proceeds, showing loading progress.
        this.midlet.progressGauge.setValue(4);
        this.display = display;
        this.menuScreen = new FootballCanvas(display, this);
        this.midlet.progressGauge.setValue(5);
        polyX = new int[4];
        polyY = new int[4];
        this.midlet.progressGauge.setValue(6);

        // Create Manager Details Screen
        managerForm = new Form("Manager Configuration");

        // The name allows up to 18 characters, the age two digits defaulting to "25", and the
        // nickname up to 12 characters defaulting to "Nickname".
        nameField = new TextField("Manager Name:", "", 18, TextField.ANY);
        ageField = new TextField("Manager Age:", "25", 2, TextField.NUMERIC);
        nicknameField = new TextField("Manager Nickname:", "Nickname", 12, TextField.ANY);

        managerForm.append(nameField);
        managerForm.append(nicknameField);
        managerForm.append(ageField);
        managerForm.addCommand(backCommand);
        managerForm.addCommand(nextCommand);
        managerForm.setCommandListener(this);

        // Create Options Screen
        optionsForm = new Form("Mobi-Football Options");
        optionsForm.append("Options Screen");
        optionsForm.append("Diffculty Level");
        optionsForm.append("Sound Level");
        optionsForm.append("Vibrate Mode");
        optionsForm.addCommand(backCommand);
        optionsForm.setCommandListener(this);

        // Create Load Game Screen
        loadForm = new Form("Load Saved Game");
        loadForm.append("Loading Screen");
        loadForm.addCommand(backCommand);
        loadForm.setCommandListener(this);

        // Create Manager Attributes Screen
        attributesForm = new Form("Manager Attributes");
        attributesForm.addCommand(backCommand);
        attributesForm.addCommand(nextCommand);
        attributesForm.setCommandListener(this);
        // Registering the item listener here is what lets itemStateChanged see trait changes.
        attributesForm.setItemStateListener(this);

        // Add the traits
        traitChoice = new ChoiceGroup("Choose 3 Initial Traits:", Choice.MULTIPLE);
        traitChoice.append("Business Sense", null);
        traitChoice.append("Charisma/Charm", null);
        traitChoice.append("Coaching Badge", null);
        traitChoice.append("Flamboyance", null);
        traitChoice.append("Inspiring", null);
        traitChoice.append("Man Management", null);
        traitChoice.append("Mind Games", null);
        traitChoice.append("Multilingual", null);
        traitChoice.append("Passion", null);
        traitChoice.append("Tactical Nous", null);
        traitChoice.append("Transfer Wisdom", null);
        traitChoice.append("Well-Connected", null);
        // Two traits start ticked, but traitFlags and traitsValid stay at their defaults until the
        // user changes an item, so pressing Next without touching the list shows traitsAlert.
        traitChoice.setSelectedIndex(1, true);
        traitChoice.setSelectedIndex(2, true);

        // Add everything to the form
        attributesForm.append(traitChoice);

        // Create Team Selection Screen
        teamForm = new Form("Team Selection");
        teamChoice = new ChoiceGroup("Pick Your Team:", Choice.EXCLUSIVE);
        teamChoice.append("Arsenal", null);
        teamChoice.append("Aston Villa", null);
        teamChoice.append("Birmingham", null);
        teamChoice.append("Blackburn", null);
        teamChoice.append("Bolton", null);
        teamChoice.append("Charlton", null);
        teamChoice.append("Chelsea", null);
        teamChoice.append("Everton", null);
        teamChoice.append("Fulham", null);
        teamChoice.append("Leeds", null);
        teamChoice.append("Liverpool", null);
        teamChoice.append("Leicester", null);
        teamChoice.append("Man Utd", null);
        teamChoice.append("Man City", null);
        teamChoice.append("Middlesbrough", null);
        teamChoice.append("Newcastle", null);
        teamChoice.append("Portsmouth", null);
        teamChoice.append("Southampton", null);
        teamChoice.append("Tottenham", null);
        teamChoice.append("Wolves", null);
        // Preselecting index 0 makes sure the exclusive group always has a selection when Next is
        // read.
        teamChoice.setSelectedIndex(0, true);
        this.midlet.progressGauge.setValue(7);
        teamForm.append(teamChoice);
        teamForm.addCommand(backCommand);
        teamForm.addCommand(nextCommand);
        teamForm.setCommandListener(this);

        // Create the Error Alerts
        nameAlert = new Alert("Check Details:");
        // -2 is Alert.FOREVER, so each alert stays until the user dismisses it.
        nameAlert.setTimeout(-2);
        nameAlert.setString("Please enter a manager name.");
        nameAlert.setType(AlertType.CONFIRMATION);

        nicknameAlert = new Alert("Check Details:");
        nicknameAlert.setTimeout(-2);
        nicknameAlert.setString("Please enter a manager nickname.");
        nicknameAlert.setType(AlertType.CONFIRMATION);

        ageAlert = new Alert("Check Details:");
        ageAlert.setTimeout(-2);
        ageAlert.setString("Please enter a proper manager age.");
        ageAlert.setType(AlertType.CONFIRMATION);

        traitsAlert = new Alert("Check Traits:");
        traitsAlert.setTimeout(-2);
        traitsAlert.setString("You must choose 3 manager traits.");
        traitsAlert.setType(AlertType.CONFIRMATION);

        System.gc();
    }

    public void paint(Graphics g)
    {
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        // The background is drawn first so every later shape lies on top of it; the final 0 asks
        // for no image manipulation.
        dg.drawImage(this.menuScreen.footballImage, 0, 0, g.TOP | g.LEFT, 0);
        g.setColor(24, 69, 135);
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        // The title bar spans the full width from y 0 to 30, drawn opaque because the ARGB alpha
        // is 0xFF.
        polyY[0] = 0; polyY[1] = 0; polyY[2] = 30; polyY[3] = 30;
        polyX[0] = 0; polyX[1] = this.getWidth(); polyX[2] = this.getWidth(); polyX[3] = 0;

        // The title row sits at one thirteenth of the height; on a 208-pixel screen rowY is 16.
        this.rowY = this.getHeight() / 13;
        this.centerX = this.getWidth() / 2;
        String titleString = "MOBI-FOOTBALL";
        dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, 0xFF6699FF);
        g.setColor(255, 255, 255);
        // Paired white and black lines along the bar's edges give it a raised bevel.
        g.drawLine(0, 30, this.getWidth(), 30);
        g.setColor(0, 0, 0);
        g.drawLine(0, 31, this.getWidth(), 31);

        g.setColor(0, 0, 0);
        g.drawLine(0, 0, this.getWidth(), 0);
        g.setColor(255, 255, 255);
        g.drawLine(0, 1, this.getWidth(), 1);
        g.setColor(255, 255, 255);
        g.drawLine(this.getWidth() - 1, 1, this.getWidth() - 1, 29);
        g.setColor(0, 0, 0);
        g.drawLine(this.getWidth(), 0, this.getWidth(), 30);
        g.setColor(255, 255, 255);
        g.drawLine(1, 1, 1, 29);
        g.setColor(0, 0, 0);
        g.drawLine(0, 0, 0, 30);
        g.setColor(207, 223, 255);
        Font headerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        g.setFont(headerFont);
        // Subtracting half the string width from centerX centres the title horizontally, and
        // subtracting half the font height from rowY centres it vertically on that row.
        g.drawString(titleString, this.centerX - headerFont.stringWidth(titleString) / 2,rowY - headerFont.getHeight() / 2, g.TOP|g.LEFT);

        // New Game Button
        this.centerX = this.getWidth() / 2;
        // Buttons run from x 35 to width minus 35; on a 176 by 208 screen the New Game box spans x
        // 35 to 141 and y 52 to 82.
        this.polyX[0] = 35; this.polyX[1] = this.getWidth() - 35; this.polyX[2] = this.getWidth() - 35; this.polyX[3] = 35;
        this.polyY[0] = this.getHeight() / 4; polyY[1] = this.getHeight() / 4; polyY[2] = this.getHeight() / 4 + 30; polyY[3] = this.getHeight() / 4 + 30;
        dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, newGameColor);

        // Load Game Button
        this.polyY[0] = this.polyY[0] + 35; this.polyY[1] = this.polyY[1] + 35; this.polyY[2] = this.polyY[2] + 35; this.polyY[3] = this.polyY[3] + 35;
        // The outlines use the same geometry: each box is 30 pixels tall, and the 35-pixel step
        // leaves a 5-pixel gap, so boxes start at 52, 87, 122 and 157 on a 208-pixel screen.
        int boxY = this.getHeight() / 4;
        g.setColor(24, 69, 135);
        g.drawLine(35, boxY, this.getWidth() - 35, boxY);
        g.drawLine(35, boxY, 35, boxY + 30);
        g.drawLine(this.getWidth() - 35, boxY, this.getWidth() - 35, boxY + 30);
        g.drawLine(35, boxY + 30, this.getWidth() - 35, boxY + 30);
        boxY = boxY + 35;
        g.drawLine(35, boxY, this.getWidth() - 35, boxY);
        g.drawLine(35, boxY, 35, boxY + 30);
        g.drawLine(this.getWidth() - 35, boxY, this.getWidth() - 35, boxY + 30);
        g.drawLine(35, boxY + 30, this.getWidth() - 35, boxY + 30);

        // Options Button
        boxY = boxY + 35;
        g.drawLine(35, boxY, this.getWidth() - 35, boxY);
        g.drawLine(35, boxY, 35, boxY + 30);
        g.drawLine(this.getWidth() - 35, boxY, this.getWidth() - 35, boxY + 30);
        g.drawLine(35, boxY + 30, this.getWidth() - 35, boxY + 30);

        // Exit Button
        boxY = boxY + 35;
        g.drawLine(35, boxY, this.getWidth() - 35, boxY);
        g.drawLine(35, boxY, 35, boxY + 30);
        g.drawLine(this.getWidth() - 35, boxY, this.getWidth() - 35, boxY + 30);
        g.drawLine(35, boxY + 30, this.getWidth() - 35, boxY + 30);
        g.setColor(24, 69, 135);
        Font normalFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setFont(normalFont);
        // This uses the title's rowY, so it must come before rowY is reassigned on the next line.
        g.drawString("Welcome to Mobi-Football Manager", this.centerX - normalFont.stringWidth("Welcome to Mobi-Football Manager") / 2,this.rowY + 20, g.TOP|g.LEFT);
        // rowY now marks the vertical centre of the first button: height/4 plus half the 30-pixel
        // box, 67 on a 208-pixel screen.
        this.rowY = this.getHeight() / 4 + 15;
        Font buttonFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        g.setFont(buttonFont);
        g.drawString("New Game", this.centerX - buttonFont.stringWidth("New Game") / 2,this.rowY - buttonFont.getHeight() / 2, g.TOP|g.LEFT);
        this.rowY = this.rowY + 35;
        // Each remaining fill is drawn before its label so the text sits on top of the translucent
        // colour.
        dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, loadGameColor);
        g.drawString("Load Game", this.centerX - buttonFont.stringWidth("Load Game") / 2,this.rowY - buttonFont.getHeight() / 2, g.TOP|g.LEFT);
        // Another 35-pixel shift moves the scratch polygon down to the Options box, then to the
        // Exit box at the next shift.
        this.polyY[0] = this.polyY[0] + 35; this.polyY[1] = this.polyY[1] + 35; this.polyY[2] = this.polyY[2] + 35; this.polyY[3] = this.polyY[3] + 35;
        dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, optionsColor);
        this.rowY = this.rowY + 35;
        g.drawString("Options", this.centerX - buttonFont.stringWidth("Options") / 2,this.rowY - buttonFont.getHeight() / 2, g.TOP|g.LEFT);
        this.polyY[0] = this.polyY[0] + 35; this.polyY[1] = this.polyY[1] + 35; this.polyY[2] = this.polyY[2] + 35; this.polyY[3] = this.polyY[3] + 35;
        dg.fillPolygon(polyX, 0, polyY, 0, polyX.length, exitColor);
        this.rowY = this.rowY + 35;
        g.drawString("Exit", this.centerX - buttonFont.stringWidth("Exit") / 2,this.rowY - buttonFont.getHeight() / 2, g.TOP|g.LEFT);

    }

    public void keyPressed(int keyCode)
    {
        // Negative key codes are the device's navigation and select keys as reported to a
        // FullCanvas.
        switch (keyCode)
        {
            case -2: // Down: move the highlight to the next button
        // Down moves the highlight New Game, Load Game, Options, Exit and wraps from Exit back to
        // New Game.
        if (newGameColor == 0x506699FF)
        {
          newGameColor = 0x50000000;
          this.loadGameColor = 0x506699FF;
          this.optionsColor = 0x50000000;
          this.exitColor = 0x50000000;
        }
        else if (this.loadGameColor == 0x506699FF)
        {
            newGameColor = 0x50000000;
          this.loadGameColor = 0x50000000;
          this.optionsColor = 0x506699FF;
          this.exitColor = 0x50000000;
        }
        else if (this.optionsColor == 0x506699FF)
        {
            newGameColor = 0x50000000;
          this.loadGameColor = 0x50000000;
          this.optionsColor = 0x50000000;
          this.exitColor = 0x506699FF;
        }
        else if (this.exitColor == 0x506699FF)
        {
            newGameColor = 0x506699FF;
          this.loadGameColor = 0x50000000;
          this.optionsColor = 0x50000000;
          this.exitColor = 0x50000000;
        }
        // Repainting makes paint pick up the new colours; the select case below does not repaint.
        repaint();
                break;
            case -1: // Up: move the highlight to the previous button
        // Up runs the same cycle in reverse, wrapping from New Game to Exit.
        if (newGameColor == 0x506699FF)
        {
            newGameColor = 0x50000000;
          this.loadGameColor = 0x50000000;
          this.optionsColor = 0x50000000;
          this.exitColor = 0x506699FF;
        }
        else if (this.loadGameColor == 0x506699FF)
        {
            newGameColor = 0x506699FF;
          this.loadGameColor = 0x50000000;
          this.optionsColor = 0x50000000;
          this.exitColor = 0x50000000;
        }
        else if (this.optionsColor == 0x506699FF)
        {
            newGameColor = 0x50000000;
          this.loadGameColor = 0x506699FF;
          this.optionsColor = 0x50000000;
          this.exitColor = 0x50000000;
        }
        else if (this.exitColor == 0x506699FF)
        {
            newGameColor = 0x50000000;
          this.loadGameColor = 0x50000000;
          this.optionsColor = 0x506699FF;
          this.exitColor = 0x50000000;
        }
        repaint();
                break;
            case -5: // Select the highlighted button
        if (newGameColor == 0x506699FF)
        {
            // Setting screenState before showing the form routes its commands to the first branch
            // of commandAction.
            screenState = "ManagerForm";
            display.setCurrent(managerForm);
        }
        else if (this.loadGameColor == 0x506699FF)
        {
        }
        else if (this.optionsColor == 0x506699FF)
        {
        }
        else if (this.exitColor == 0x506699FF)
        {
            // Exit hands shutdown to the midlet.
            midlet.quit();
        }
                break;
        }

    }

    public void commandAction(Command c, Displayable d)
    {
        String label = c.getLabel();

        // Comparing with == works here because every value assigned to screenState is a string
        // literal, and identical literals share one interned instance.
        if (screenState == "ManagerForm")
        {
            if (label.equals("Back"))
            {
                System.gc();
                // screenState is left as "ManagerForm"; New Game sets the same value again when
                // chosen.
                midlet.display.setCurrent(this);
            }
            else if (label.equals("Next"))
            {
                System.gc();
                String managerName = nameField.getString();
                String managerAge = ageField.getString();
                String nicknameString = nicknameField.getString();

                // A name is rejected when it is empty or consists of exactly one to five spaces;
                // the nickname below follows the same rule.
                if (managerName.compareTo("") != 0 && managerName.compareTo(" ") != 0 && managerName.compareTo("  ") != 0 && managerName.compareTo("   ") != 0 && managerName.compareTo("    ") != 0 && managerName.compareTo("     ") != 0)
                { if (nicknameString.compareTo("") != 0 && nicknameString.compareTo(" ") != 0 && nicknameString.compareTo("  ") != 0 && nicknameString.compareTo("   ") != 0 && nicknameString.compareTo("    ") != 0 && nicknameString.compareTo("     ") != 0)
                  { if (managerAge.compareTo("") != 0 && Integer.parseInt(managerAge) >= 0)
                            {
                            screenState = "ManagerForm1";
                            display.setCurrent(attributesForm);
                            }
                            else
                            {
                                // Passing the current form as the next screen returns the user to
                                // the same form once the alert is dismissed.
                                display.setCurrent(ageAlert, display.getCurrent());
                            }
                  }
                  else
                  {
                      display.setCurrent(nicknameAlert, display.getCurrent());
                  }
                }
                else
                {
                    display.setCurrent(nameAlert, display.getCurrent());
                }
            }
        }
        else if (screenState == "ManagerForm1")
        {
        if (label.equals("Back"))
        {
            System.gc();
                screenState = "ManagerForm";
            display.setCurrent(managerForm);
        }
        else if (label.equals("Next"))
        {
            System.gc();
            String managerName = nameField.getString();
            String managerAge = ageField.getString();
            String nicknameString = nicknameField.getString();

            // Only the flag set by itemStateChanged decides whether the traits step is complete.
            if (traitsValid == false)
            {
                display.setCurrent(traitsAlert, display.getCurrent());
            }
            else
            {
              screenState = "ManagerForm2";
              display.setCurrent(teamForm);
            }
        }
        }
        else if (screenState == "ManagerForm2")
        {
        if (label.equals("Back"))
        {
            System.gc();
                screenState = "ManagerForm1";
            display.setCurrent(attributesForm);
        }
        else if (label.equals("Next"))
        {
            System.gc();
            // Returns the single selected position of the exclusive group, for example 6 for
            // Chelsea.
            int teamNum = teamChoice.getSelectedIndex();
            // Since each constant equals its list position, the chain leaves selectedTeam equal to
            // teamNum; choosing Liverpool at position 10 gives selectedTeam 10.
            if (teamNum == teamArsenal)
            {
                selectedTeam = teamArsenal;
            }
            else if (teamNum == teamAstonVilla) { selectedTeam = teamAstonVilla; }
            else if (teamNum == teamBirmingham) { selectedTeam = teamBirmingham; }
            else if (teamNum == teamBlackburn) { selectedTeam = teamBlackburn; }
            else if (teamNum == teamBolton) { selectedTeam = teamBolton; }
            else if (teamNum == teamCharlton) { selectedTeam = teamCharlton; }
            else if (teamNum == teamChelsea) { selectedTeam = teamChelsea; }
            else if (teamNum == teamEverton) { selectedTeam = teamEverton; }
            else if (teamNum == teamFulham) { selectedTeam = teamFulham; }
            else if (teamNum == teamLeeds) { selectedTeam = teamLeeds; }
            else if (teamNum == teamLiverpool) { selectedTeam = teamLiverpool; }
            else if (teamNum == teamLeicester) { selectedTeam = teamLeicester; }
            else if (teamNum == teamManUtd) { selectedTeam = teamManUtd; }
            else if (teamNum == teamManCity) { selectedTeam = teamManCity; }
            else if (teamNum == teamMiddlesbrough) { selectedTeam = teamMiddlesbrough; }
            else if (teamNum == teamNewcastle) { selectedTeam = teamNewcastle; }
            else if (teamNum == teamPortsmouth) { selectedTeam = teamPortsmouth; }
            else if (teamNum == teamSouthampton) { selectedTeam = teamSouthampton; }
            else if (teamNum == teamTottenham) { selectedTeam = teamTottenham; }
            else if (teamNum == teamWolves) { selectedTeam = teamWolves; }

            // A fresh form is built on every Next, so answering No and pressing Next again does
            // not add a second copy of the text.
            finalForm = new Form("Finalise Details:");
            finalForm.addCommand(yesCommand);
            finalForm.addCommand(noCommand);
            finalForm.setCommandListener(this);
            // The confirmation form's Yes and No commands are handled under this state.
            screenState = "errorForm";
            String teamDetails = nameField.getString() + "\n\nAre you sure you want to manage " + midlet.game.clubName(selectedTeam) + "?";
            finalForm.append(teamDetails);
            display.setCurrent(finalForm);
        }
        }
        else if (screenState == "errorForm")
        {
        System.gc();
            if (label.equals("Yes"))
            {
              System.gc();
              // Manager Details
              int traits[] = new int[6];
              boolean traitsFilter[] = new boolean[12];

              int superman = 5;
              int mediaHelp = 5;
              // Parsing again is possible because the details step only passed when the age field
              // held a non-empty, non-negative number.
              int age = Integer.parseInt(ageField.getString());

              // Add the manager details to the chosen team
              midlet.game.userClub = selectedTeam;
              // Built before postPlayerNews and restore run, so it reads the team's name,
              // managerName and tactics.getTeam() as they stood before the new manager is applied.
              midlet.game.clubs[selectedTeam].inbox.addEntry(0, "In an unexpected turn of events, " + midlet.game.clubs[selectedTeam].name + "'s chairman " + midlet.game.clubs[selectedTeam].managerName + " has replaced " + midlet.game.clubs[selectedTeam].tactics.getTeam() + " with an unknown rookie manager named " + nameField.getString() + ".", "", 0, 0, -1);
              midlet.game.postPlayerNews(selectedTeam);
              midlet.game.clubs[selectedTeam].tactics.restore(traitFlags, 50000, 10000, nicknameField.getString(), age, nameField.getString(), selectedTeam, mediaHelp, superman, traits);

              // Add traits to managers
              for (int i=0; i<20; i++)
              { // Apply trait effects for every team's manager
                // Man Management
                if (midlet.game.clubs[i].tactics.flags[5] == true)
                {
                  System.out.println("5 = true ...");
                  midlet.game.clubs[i].tactics.playerRespect = midlet.game.clubs[i].tactics.playerRespect + 20;
                }
                // Business Sense
                if (midlet.game.clubs[i].tactics.flags[0] == true)
                {
                  System.out.println("0 = true ...");
                  midlet.game.clubs[i].tactics.boardConfidence = midlet.game.clubs[i].tactics.boardConfidence + 10;
                  // Business Sense calls raiseSalary twice, compounding whatever a single call
                  // does.
                  midlet.game.clubs[i].tactics.raiseSalary();
                  midlet.game.clubs[i].tactics.raiseSalary();
                }
                // Flamboyance
                if (midlet.game.clubs[i].tactics.flags[3] == true)
                {
                  System.out.println("3 = true ...");
                  midlet.game.clubs[i].tactics.playerRespect = midlet.game.clubs[i].tactics.playerRespect + 10;
                  midlet.game.clubs[i].tactics.mediaRating = midlet.game.clubs[i].tactics.mediaRating + 10;
                }
                // Passion
                if (midlet.game.clubs[i].tactics.flags[8] == true)
                {
                  System.out.println("8 = true ...");
                  midlet.game.clubs[i].tactics.respect = midlet.game.clubs[i].tactics.respect + 15;
                  midlet.game.clubs[i].tactics.mediaRating = midlet.game.clubs[i].tactics.mediaRating + 15;
                }
                // MultiLingual
                if (midlet.game.clubs[i].tactics.flags[7] == true)
                {
                  // Only the first playerCount entries of players are visited.
                  for (int u=0; u<midlet.game.clubs[i].playerCount; u++)
                  {
                    String nationCode = midlet.game.clubs[i].players[u].nationality;
                    // A player gets the morale bonus unless his nationality code is exactly "Sco",
                    // "Eng", "Wal" or "Ire"; a player coded "Fra" gains 15 morale.
                    if (nationCode.equals("Sco") == false && nationCode.equals("Eng") == false && nationCode.equals("Wal") == false && nationCode.equals("Ire") == false )
                    {
                      System.out.println( midlet.game.clubs[i].players[u].getFullName() + " is a foreigner.. making happy...");
                      midlet.game.clubs[i].players[u].morale = midlet.game.clubs[i].players[u].morale + 15;
                    }
                  }
                }
              }
              // Free up memory
              managerForm = null;
              nameField = null;
              ageField = null;
              nicknameField = null;
              System.gc();
              backCommand = null;
              nextCommand = null;
              noCommand = null;
              yesCommand = null;
              System.gc();
              optionsForm = null;
              loadForm = null;
              attributesForm = null;
              teamForm = null;
              teamChoice = null;
              System.gc();
              nameAlert = null;

              System.gc();
              // Recalculate players values for all teams
              for(int i=0; i<20; i++)
              {
                midlet.game.clubs[i].recalculateValues();
                midlet.game.clubs[i].updateFinances();
                // The user's club is skipped, so the tactics set by restore above are not passed
                // through updateTactics.
                if (i != selectedTeam)
                { midlet.game.clubs[i].updateTactics(false); }
              }

              // The season is started before the display switches, so the menu canvas opens on a
              // running season.
              midlet.game.startSeason();
              display.setCurrent(this.menuScreen);
            }
            else if (label.equals("No"))
            {
              // Returning to the team form keeps the previous selection; pressing Next again
              // rebuilds the confirmation.
              screenState = "ManagerForm2";
              display.setCurrent(teamForm);
            }
        }
        else if (screenState == "OptionsForm")
        {
            if (label.equals("Back"))
            {
                display.setCurrent(this);
            }
        }
        else if (screenState == "LoadForm")
        {
            if (label.equals("Back"))
            {
                display.setCurrent(this);
            }
        }

    }

    public void itemStateChanged(Item item)
    {
        // getSelectedFlags writes one boolean per trait into traitFlags and returns how many are
        // ticked.
        int traitsValue = traitChoice.getSelectedFlags(traitFlags);
        for (int i=0; i<12; i++)
        {
            // Exactly three marks the step valid; ticking a fourth gives 4 and the message "You
            // have chosen 4", while two gives "You have only chosen 2".
            if (traitsValue == 3)
            {
                traitsValid = true;
            }
            else if (traitsValue < 3)
            {
                traitsAlert.setString("You must choose 3 manager traits. You have only chosen " + traitsValue);
                traitsValid = false;
            }
            else if (traitsValue > 3)
            {
                traitsAlert.setString("You must choose 3 manager traits only. You have chosen " + traitsValue);
                traitsValid = false;
            }
        }
    }
}
