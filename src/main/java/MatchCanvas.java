import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * FullCanvas from the Nokia UI API takes the whole screen and delivers the soft keys to keyPressed
 * as negative key codes, which is how the -6 and -7 cases below are reached.
 */
public class MatchCanvas extends FullCanvas {
    /**
     * NONE marks open play in resolveShot's assistIdx and is the same -1 that lastOrders uses for
     * "no passer recorded", so resolveShot can test lastOrders against it.
     */
    static final int NONE = -1;
    /**
     * HOME and AWAY index the first dimension of the per-team arrays, and the role constants below
     * index roles in zones and zoneRatings.
     */
    static final int HOME = 0;
    static final int AWAY = 1;
    /**
     * GOALKEEPER is also used as slot 0 of actionCounts, the slot evaluateMoves rates as the
     * keeper.
     */
    static final int GOALKEEPER = 0;
    static final int DEFENDER = 1;
    static final int MIDFIELDER = 2;
    static final int ATTACKER = 3;
    /**
     * These three letters are the area codes pickReceiver accepts: 'd' for defence, 'a' for attack
     * and 'm' for midfield.
     */
    private static final char defender = 'd';
    private static final char attacker = 'a';
    private static final char midfielder = 'm';

    /**
     * When true, waitSeconds sets autoPlay and so skips its wait; preMatchCommentary clears it
     * once its lines are done.
     */
    boolean paused = false;
    /**
     * paintMatchView flips this on every call and scatters stand dots only while it is true, so
     * new dots are added on every second frame.
     */
    boolean active = true;
    /**
     * True until the first paintMatchView call builds pitchImage; resetRound does not set it
     * again, so a later fixture on the same canvas keeps the first stadium image.
     */
    boolean needsSetup = true;
    /**
     * Offscreen copy of the stadium; the dots scattered into it accumulate from frame to frame
     * because the image is built only once.
     */
    Image pitchImage;
    /**
     * The pitch drawing uses these fixed sizes, while the header, ticker and status bar in paint
     * use getWidth and getHeight.
     */
    int canvasWidth = 176;
    int canvasHeight = 208;
    Graphics bufferGraphics;
    Graphics g;
    /**
     * While true, drawPitch fills its background with boolcellTotal and paintMatchView skips its
     * three translucent overlays; the black background and grey band are drawn only when it is
     * false.
     */
    boolean ready = true;
    /**
     * Width of the left stand: paintMatchView replaces it with the first two seed digits,
     * drawPitch draws that many stand lines and drawCellMarksA picks its outline constants from
     * it.
     */
    int cellSizeA = 60;
    /**
     * Width of the right stand, taken from seed digits five and six; drawCellMarksB picks its
     * outline constants from it, and only multiples of 5 from 20 to 60 match an entry there.
     */
    int barHeight = 25;
    /**
     * Height of the top stand: seed digits three and four, halved. drawSpark takes a random value
     * modulo cellSizeC minus 4, so it must stay above 4.
     */
    int cellSizeC = 20;
    /**
     * Vertical offset of each stroke in drawStreaks; applyTacticEffects sets it to 0, 1 or 2 and
     * drawStreaks raises it to at least boolcellBOOKING.
     */
    int streakStart = 0;
    int boolcellBOOKING = 0; // applyTacticEffects sets this to a value in 0..3
    /**
     * When true, drawStreaks draws in white and zeroes both stroke offsets; only tactic code 0 in
     * applyTacticEffects sets it.
     */
    boolean fouls = false;
    /**
     * paintMatchView draws the streak layer only while this is true.
     */
    boolean boolcellBreach = false;
    int boolcellTotal = 1348901290; // ARGB colour chosen with the current tactic
    /**
     * currentPlayer, green and blue are scratch red, green and blue values that paintMatchView
     * fills by setting a packed colour on g and reading it back one component at a time.
     */
    int currentPlayer = 0;
    int green = 0;
    int blue = 0;
    /**
     * Side the user controls, copied from startRound's mode: -1 for neither, 0 or 1 for that side.
     * The substitution handling, available and the injury path compare sides against it.
     */
    int activeTeam = -2;
    /**
     * The STATE constants are final instance fields without initialisers, so the constructor must
     * assign each of them, which it does with 1 to 7.
     */
    final int STATE_SELECT;
    final int STATE_PLACE;
    final int STATE_RUN;
    final int STATE_WAITING;
    final int STATE_BANINJ;
    final int STATE_GAMEOVER;
    final int STATE_EVENT;
    /**
     * syncCommand raises this by one per command, and runGameLoop stops once it reaches 7.
     */
    int commNew; // server record of comms
    public FootballCanvas game; // Shortcut back to main canvas
    /**
     * Substitution screen, opened with mode 3 for the user's club when gameOver is set during the
     * match.
     */
    public FormationCanvas menuScreen;
    /**
     * Screen the right soft key opens once canReturn is set at full time.
     */
    public ScoreCanvas in;
    /**
     * maxIndex, between, fThis and fFive are written by applyExtremes: the fitHoops column of the
     * highest value, the column of the lowest positive value, the side of the highest and the side
     * of the lowest.
     */
    public int maxIndex;
    public int between;
    public int fThis;
    public int fFive;
    int[] x; // Coordinates for polygon drawing
    int[] y;
    int centreX; // Centre of the status bar text
    int centreY;
    public int homeTeam; // Club indices of the home and away teams in the match
    public int awayTeam;
    /**
     * Value pickInjury pairs with each injury name; handleInjury passes it to setSortKey together
     * with the current day.
     */
    public int pickedTarget;
    int moveX; // currently selected option (0..2): the view drawn by paint
    /**
     * The left and right keys change moveX only while this is true; the constructor and resetRound
     * set it.
     */
    boolean firstTurned;
    boolean half2;
    String statusText; // Title shown in the status bar at the bottom of the screen
    boolean exiting; // Walking to the tunnel
    boolean helpShown;
    boolean canReturn; // Match has finished - changes buttons
    public boolean gameOver; // A tactical change is pending
    /**
     * maxScore through maxDrift are signed amounts added to actionCounts, the running match rating
     * of a slot: for example maxScore goes to a scorer, toes to the conceding keeper, drift to a
     * player who loses the ball and maxDrift to a successful passer. The constructor sets them and
     * resetRound leaves them alone.
     */
    public int maxScore;
    public int heat;
    public int baseLevel;
    public int penalty;
    public int blocked;
    public int shoved;
    public int stumble;
    public int misplaced;
    public int outOfPlace;
    public int cardEnergyCost;
    public int toes;
    public int koedTeam;
    public int held;
    public int lastGoal;
    public int shotX;
    public int drift;
    public int maxDrift;
    public boolean extended; // away team is shown in its alternate colour
    public boolean gameD; // choose lastEvent again
    public int lastEvent; // Random choice (0 or 1) of the away team's header colour
    /**
     * Minutes since the last home shot: the match loop adds one each minute, resolveShot resets it
     * on a home shot, and at the five-minute checks a value above 10 lowers ambient.
     */
    int homeTempo;
    /**
     * Also grows by one per minute; home shots, home free kicks, home penalties and half time
     * reset it to 0, and playTurn sets -1 when a home player gets the ball so the minute step
     * brings it back to 0. Above 10 it lowers ambient at the five-minute checks.
     */
    int ballTeam;
    /**
     * Substitutions made per side in replaceInjured; it also indexes reserveSlots, and from 3 on
     * no bench player comes on.
     */
    public int[] slab;
    /**
     * One Lineup record per player who left the pitch, written at row subsCount by
     * makeSubstitution and replaceInjured; applyBans, paint and findStat read them back.
     */
    public Lineup[][] playerSlots;
    /**
     * Squad indices of the five bench players of each side; replaceInjured writes -1 into an entry
     * once that player comes on, and findTakerIndex skips such entries.
     */
    public int[][] benchIndex;
    /**
     * Squad indices of bench players who came on, in the order they came on, indexed by slab.
     */
    public int[][] reserveSlots;
    /**
     * Number of records stored in playerSlots per side, which is also the row the next record goes
     * to.
     */
    int[] subsCount;
    /**
     * Per side, players lost from defence, midfield and attack; computeStrengths divides the
     * matching zone rating by 2, 3 or 4 for counts of 1, 2, or 3 and more.
     */
    int[][] positionCounts;
    public Club[] teams; // The two teams, indexed 0 and 1.
    String[] teamNames; // Team names, indexed by team.
    /**
     * Squad index of the player in each lineup slot. Slots stay packed: when a player leaves,
     * later slots move down one and slot 10 becomes -1.
     */
    public int[][] lineup;
    /**
     * [0] keeper, [1..3] line counts, [4] formation id. Only indexes 1 to 3 are read by the play
     * code; these counts are passed to pickReceiver as defence, midfield and attack.
     */
    public int[][] zones;
    /**
     * tactic, attitude and styleCount copy the club's styleIndex, styleLevel and tacticIndex;
     * applyTacticModifiers and applyTacticEffects read them.
     */
    int[] tactic;
    int[] attitude;
    int[] styleCount;
    public int[][] allPieces; // starting eleven followed by the substitutes
    /**
     * Per side and allPieces column: setPlayerRating stores a player's match rating divided by 100
     * here, while computeRatings writes its full rating into the first 11 columns; applyExtremes
     * picks the highest and lowest entries.
     */
    public int[][] fitHoops;
    /**
     * Running match rating per slot: it starts at 600, events add the delta fields,
     * makeSubstitution copies it into the stored record, and applyBans clamps it to 100..999
     * before recordMatch.
     */
    public int[][] actionCounts;
    /**
     * Shirt numbers per slot, one array shared by both sides; loadPieceSet fills it,
     * replaceInjured and swapPlayers swap entries, and the stored records keep the slot's entry.
     */
    public int[] cellIndexes;
    /**
     * Copy of cellIndexes as loaded; later swaps change only cellIndexes.
     */
    public int[] cellLevels;
    /**
     * matchupBonus, tacticBonus, attitudeBonus and totalBonus share one area index: 0 keeper, 1
     * defence, 2 midfield, 3 attack. evaluateMoves sums the first three into totalBonus.
     */
    int[][] matchupBonus;
    int[][] tacticBonus;
    int[][] attitudeBonus;
    int[][] totalBonus;
    int[][] depth;
    /**
     * zoneRatings uses the same area index as zones: 1 for defence, 2 for midfield and 3 for attack.
     */
    int[][] zoneRatings;
    int[][] playerRatings; // computed ratings of each player
    /**
     * Per slot, makeSubstitution stores the reason code of a dismissal here; computeRatings
     * subtracts 100 per unit and applyBans passes it to recordMatch and updateStats.
     */
    public int[][] fatigueLevels;
    /**
     * Goals per slot; resolveShot raises it and announces a brace at 2 and a hat-trick at 3.
     */
    public int[][] attackSkills;
    /**
     * Assists per slot, raised for the passer recorded in lastOrders when the next goal of that
     * side follows.
     */
    public int[][] formStats;
    /**
     * Ball wins per slot, raised when a defender tackles a runner in attackMove and in
     * simulateMinutes.
     */
    public int[][] passmarks;
    public int[][] yellowCards; // yellow cards for players, 2 x 11
    public int[] squadSize; // The number of players in each team. [x], x = team index.
    /**
     * Slot of the last passer per side, credited with an assist if that side scores before it is
     * reset; -1 (NONE) means no passer.
     */
    public int[] lastOrders;
    /**
     * Goals per side, indexed by HOME and AWAY.
     */
    public int[] goals;
    /**
     * Goal difference, home minus away, updated after each goal in resolveShot; the crowd, manager
     * and chairman lines pick their text from it.
     */
    public int homeScore;
    Random random;
    /**
     * Bench index and lineup slot pair that replaceInjured uses when called with idx -2.
     */
    public int[] fallbackSub;
    /**
     * startRound copies its gamePart argument here, and chooseTactic reads it as a row of
     * START_CONFIG.
     */
    public int eventCount;
    /**
     * Index into poolBan for the weather line, and the branch applyTacticEffects takes;
     * chooseTactic sets it from START_CONFIG.
     */
    public int tacticcellRand;
    String commentary; // Commentary text shown above the match notes
    String injuryName;
    int delay; // Time delay between the updating of the commentary between events.
    public int minute; // Current minute of match
    public boolean firstHalf;
    int[] Spectators; // Index 10 is shown as the attendance in the second half
    int ambient; // Fan happiness in percent; updateMomentum keeps this value in 1..99.
    /* These represent home/away stats for fouls and shots */
    int homeFouls;
    int awayFouls;
    int homeShotsOnTarget; // Home/away shots on target
    int awayShotsOnTarget;
    int homeShotsOffTarget; // Home/away shots off target
    int awayShotsOffTarget;
    /**
     * Away club's priceLevel, copied in startRound; it scales the attendance and picks the
     * pre-match crowd lines for values 0 to 4.
     */
    int crowdType;
    /**
     * Side passed to setupTeam; managerComment and chairmanComment talk about the other side.
     */
    int pullCD;
    /**
     * While true, waitSeconds returns without waiting; the match loop sets it around its pauses
     * and updateMomentum clears it.
     */
    public boolean autoPlay;
    public int[] formationTable; // line counts per formation (three per formation)
    /**
     * Four tactic codes per row, 48 entries in all, so chooseTactic needs eventCount from 0 to 11.
     */
    public int[] START_CONFIG;
    /**
     * Eight weather names, so tacticcellRand must be 0..7 for preMatchCommentary to read one.
     */
    public String[] poolBan;
    public int[] tacticTable; // base bonuses per tactic (four per tactic)
    Thread matchThread;
    /**
     * handleInjury stops the match for an injury at the user's club only while this is below 3.
     */
    public int idleTicks;
    /**
     * Indexed by formation position of the active side; false marks a position whose player was
     * removed, and the substitution code skips those positions when it reassigns players.
     */
    public boolean[] available;
    String homeEvents; // Working copies of the event logs while drawing
    String awayEvents;
    String homeLine; // Represents home events!
    String awayEventLog; // Represents away events!
    String footerLine; // Result at half time can be re-displayed
    /**
     * Slot of the user's injured player waiting for a replacement; -1 when none is waiting.
     */
    public int injuredIndex;
    /**
     * Constructor's team argument: 1 makes the soft keys run the local match, 2 runs the server
     * loop.
     */
    int menuState;
    /**
     * With menuState 2, a value of 0 runs the server loop without first sending the setup request.
     */
    int flag1;

    /**
     * Builds a canvas for one match: every array gets its size and starting value and the lookup
     * tables are filled, but no club is loaded, so startRound must run before the match starts or
     * paint reads any club. game must already hold squadScreen.profileScreen, which is read here.
     */
    public MatchCanvas(FootballCanvas game, int team, int flag) {
        STATE_SELECT = 1;
        STATE_PLACE = 2;
        STATE_RUN = 3;
        STATE_WAITING = 4;
        STATE_BANINJ = 5;
        STATE_GAMEOVER = 6;
        STATE_EVENT = 7;
        commNew = 0;
        maxIndex = 0;
        between = 0;
        fThis = 0;
        fFive = 0;
        // homeTeam and awayTeam hold league club indices, so -1 means that no club has been
        // chosen.
        homeTeam = -1;
        awayTeam = -1;
        pickedTarget = -1;
        moveX = 0;
        firstTurned = true;
        half2 = true;
        statusText = "";
        exiting = false;
        helpShown = false;
        canReturn = false;
        gameOver = false;
        // These deltas are added to actionCounts as events happen; this is the only place they are
        // set.
        maxScore = 150;
        heat = 150;
        baseLevel = 100;
        penalty = 50;
        blocked = 50;
        shoved = 50;
        stumble = 40;
        misplaced = 80;
        outOfPlace = -200;
        cardEnergyCost = -75;
        toes = -150;
        koedTeam = -50;
        held = -160;
        lastGoal = 0;
        shotX = -150;
        drift = -20;
        maxDrift = 20;
        extended = false;
        gameD = true;
        lastEvent = -1;
        homeTempo = 0;
        ballTeam = 0;
        slab = new int[2];
        playerSlots = new Lineup[2][11];
        benchIndex = new int[2][5];
        reserveSlots = new int[2][3];
        subsCount = new int[2];
        positionCounts = new int[2][3];
        teams = new Club[2];
        teamNames = new String[2];
        lineup = new int[2][11];
        zones = new int[2][5];
        tactic = new int[2];
        attitude = new int[2];
        styleCount = new int[2];
        allPieces = new int[2][16];
        fitHoops = new int[2][16];
        actionCounts = new int[2][11];
        cellIndexes = new int[16];
        cellLevels = new int[16];
        matchupBonus = new int[2][5];
        tacticBonus = new int[2][5];
        attitudeBonus = new int[2][5];
        totalBonus = new int[2][5];
        depth = new int[2][5];
        zoneRatings = new int[2][5];
        playerRatings = new int[2][11];
        fatigueLevels = new int[2][11];
        attackSkills = new int[2][11];
        formStats = new int[2][11];
        passmarks = new int[2][11];
        yellowCards = new int[2][11];
        squadSize = new int[2];
        lastOrders = new int[2];
        goals = new int[2];
        homeScore = 0;
        random = new Random();
        fallbackSub = new int[2];
        eventCount = 0;
        tacticcellRand = 0;
        commentary = "";
        injuryName = " ";
        firstHalf = true;
        Spectators = new int[11];
        ambient = 50;
        homeFouls = 0;
        awayFouls = 0;
        homeShotsOnTarget = 0;
        awayShotsOnTarget = 0;
        homeShotsOffTarget = 0;
        awayShotsOffTarget = 0;
        crowdType = 0;
        pullCD = 0;
        autoPlay = false;
        // Read in threes from index (formation id - 1) * 3, so the 30 entries serve formation ids
        // 1 to 10, the same ids formationBonus knows.
        formationTable = new int[]{
          2, 2, 6, 2, 4, 4, 3, 5, 2, 3, 
          4, 3, 4, 4, 2, 4, 3, 3, 4, 2, 
          4, 5, 3, 2, 6, 2, 2, 7, 2, 1
        };
        // Twelve rows of four codes; chooseTactic reads row eventCount.
        START_CONFIG = new int[]{
          0, 1, 4, 5, 0, 1, 4, 5, 2, 3, 
          4, 5, 1, 2, 3, 6, 3, 4, 5, 6, 
          -1, -1, -1, -1, 3, 4, 6, 7, 3, 4, 
          6, 7, 3, 4, 6, 7, 2, 3, 4, 6, 
          0, 2, 4, 5, 0, 2, 4, 6
        };
        // preMatchCommentary prints the entry at tacticcellRand as the match weather.
        poolBan = new String[]{
          "snowy", "stormy", "rainy", "showers", "cloudy", "calm", "sunny", "heatwave"
        };
        // Ten rows of four per-area bonuses read at styleIndex * 4, so styleIndex must be 0..9,
        // the range preferredFormation in applyTacticModifiers also covers.
        tacticTable = new int[]{
          5, 5, -15, 8, 0, 5, 10, 5, 0, 8, 
          15, 8, -3, -3, 8, 15, -5, -5, 15, 15, 
          8, 10, 5, -8, 0, -5, 8, 10, -8, -8, 
          10, 15, 8, 8, 3, -8, 0, 0, 5, 8
        };
        matchThread = null;
        idleTicks = 0;
        homeEvents = "";
        awayEvents = "";
        homeLine = "";
        awayEventLog = "";
        footerLine = "";
        injuredIndex = -1;
        this.menuState = -1;
        this.flag1 = 0;
        this.flag1 = flag;
        this.game = game;
        this.menuState = team;
        // The profile screen reached through the squad screen is reused here as the in-match
        // substitution screen.
        menuScreen = this.game.squadScreen.profileScreen;
        in = new ScoreCanvas(this);
        subsCount[0] = 0;
        subsCount[1] = 0;
        homeScore = 0;
        for (int i = 0; i < 2; i++) {
            for (int r = 0; r < 5; r++) {
                zoneRatings[i][r] = 0;
                tacticBonus[i][r] = 0;
                matchupBonus[i][r] = 0;
                depth[i][r] = 0;
                totalBonus[i][r] = 0;
                attitudeBonus[i][r] = 0;
            }
            for (int c = 0; c < 11; c++) {
                yellowCards[i][c] = 0;
                actionCounts[i][c] = 700;
                // The Lineup objects are created only here. resetRound calls clearSlots on them and
                // so depends on this loop having run first.
                playerSlots[i][c] = new Lineup();
                // Every slot starts the match with a rating of 600, the same value resetRound
                // uses.
                actionCounts[i][c] = 600;
                attackSkills[i][c] = 0;
                formStats[i][c] = 0;
                playerRatings[i][c] = 0;
                Spectators[c] = 0;
                passmarks[i][c] = 0;
            }
            for (int s = 0; s < 3; s++) {
                // -1 marks an unused substitution slot; lastOrders uses the same marker below.
                reserveSlots[i][s] = -1;
                positionCounts[i][s] = 0;
            }
            for (int t = 0; t < 16; t++) {
                allPieces[i][t] = 0;
                fitHoops[i][t] = 0;
            }
        }
        goals[0] = 0;
        goals[1] = 0;
        slab[0] = 0;
        slab[1] = 0;
        lastOrders[0] = -1;
        lastOrders[1] = -1;
        // Eleven players per side at kick-off; each removal lowers squadSize, so loops over slots
        // stop at the players still on the pitch.
        squadSize[1] = 11;
        squadSize[0] = 11;
        // Seconds between commentary lines; most waits are delay or a multiple of it, and delay 0
        // turns waitSeconds off.
        delay = 1;
        // Four-point scratch polygons reused by paint for every box and arrow.
        x = new int[4];
        y = new int[4];
        // Both values come from the real canvas size, not from the canvasWidth and canvasHeight
        // fields. On a 176 by 208 screen, centreY is 208 / 13 = 16 and centreX is 176 / 2 = 88.
        centreY = getHeight() / 13;
        centreX = getWidth() / 2;
        // Every formation position starts as filled.
        available = new boolean[11];
        for (int i = 0; i < 11; i++) {
            available[i] = true;
        }
    }

    /**
     * Resets the per-match counters so the same canvas can run another fixture. teams, lineup,
     * zones and fitHoops are left untouched, so they must be set again or kept deliberately
     * before the next match. homeTeam and awayTeam are kept too: callers set them before
     * startRound, which calls this method before loadPlayers reads them.
     */
    public void resetRound() {
        // Same clearing as the constructor, plus fatigueLevels and the stored Lineup records.
        for (int i = 0; i < 2; i++) {
            for (int r = 0; r < 5; r++) {
                zoneRatings[i][r] = 0;
                tacticBonus[i][r] = 0;
                matchupBonus[i][r] = 0;
                depth[i][r] = 0;
                totalBonus[i][r] = 0;
                attitudeBonus[i][r] = 0;
            }
            for (int c = 0; c < 11; c++) {
                yellowCards[i][c] = 0;
                actionCounts[i][c] = 600;
                attackSkills[i][c] = 0;
                formStats[i][c] = 0;
                playerRatings[i][c] = 0;
                Spectators[c] = 0;
                passmarks[i][c] = 0;
                fatigueLevels[i][c] = 0;
                // The Lineup objects built in the constructor are cleared in place, so the same
                // records serve the next match.
                playerSlots[i][c].clearSlots();
            }
            for (int s = 0; s < 3; s++) {
                reserveSlots[i][s] = -1;
                positionCounts[i][s] = 0;
            }
            for (int t = 0; t < 16; t++) {
                // allPieces is cleared here but fitHoops is not, so values from an earlier match
                // remain in fitHoops until new ones are written.
                allPieces[i][t] = 0;
            }
        }
        moveX = 0;
        minute = 0;
        slab[1] = 0;
        slab[0] = 0;
        goals[1] = 0;
        goals[0] = 0;
        homeScore = 0;
        subsCount[1] = 0;
        subsCount[0] = 0;
        lastEvent = -1;
        lastOrders[1] = -1;
        lastOrders[0] = -1;
        // squadSize returns to 11 because removals during the previous match lowered it.
        squadSize[1] = 11;
        squadSize[0] = 11;
        delay = 1;
        extended = false;
        half2 = true;
        firstTurned = true;
        gameD = true;
        // Fan happiness restarts at 50, the middle of the 1..99 range updateMomentum keeps.
        ambient = 50;
        injuryName = " ";
        eventCount = 0;
        tacticcellRand = 0;
        commentary = "";
        firstHalf = true;
        homeFouls = 0;
        awayFouls = 0;
        homeShotsOnTarget = 0;
        awayShotsOnTarget = 0;
        homeShotsOffTarget = 0;
        awayShotsOffTarget = 0;
        crowdType = 0;
        pullCD = 0;
        idleTicks = 0;
        homeEvents = "";
        awayEvents = "";
        homeLine = "";
        awayEventLog = "";
        footerLine = "";
        injuredIndex = -1;
        maxIndex = 0;
        between = 0;
        fThis = 0;
        fFive = 0;
        pickedTarget = -1;
        moveX = 0;
        firstTurned = true;
        half2 = true;
        statusText = "";
        exiting = false;
        helpShown = false;
        gameOver = false;
    }

    /**
     * Writes one side's match into the league club: every player still on the pitch and every
     * stored departure gets recordMatch and updateStats, each ban produces an inbox line, the
     * first lineup player has the opponent's goals added to cleanSheets, and the away call also
     * runs applyExtremes. startMatch and simulateMinutes call it for side 0 and then side 1, so
     * applyExtremes runs after both sides are written.
     */
    public void applyBans(int team) {
        // The league club is found by name, so teams[team].name must match the name clubIndex
        // looks up.
        int clubIdx = game.gameData.midlet.game.clubIndex(teams[team].name);
        // Suspensions are ticked before this match's records are written, so bans issued below are
        // not shortened by the same call. The loop bound comes from teams while the players
        // come from the league club, so both must list the same squad in the same order.
        for (int p = 0; p < teams[team].playerCount; p++) {
            game.gameData.midlet.game.clubs[clubIdx].players[p].tickSuspension();
        }
        int[] stats = new int[7];
        int clubSquadCount = game.gameData.midlet.game.clubs[clubIdx].playerCount;
        // Only the squadSize slots still on the pitch are written here; players who left are
        // written from playerSlots below.
        for (int p = 0; p < squadSize[team]; p++) {
            // keep the match rating within 100..999
            if (actionCounts[team][p] > 1000) {
                actionCounts[team][p] = 999;
            }
            if (actionCounts[team][p] < 100) {
                actionCounts[team][p] = 100;
            }
            // recordMatch returns the number of games the player is now banned for, and 0 means no
            // ban.
            int banGames = game.gameData.midlet.game.clubs[clubIdx].players[lineup[team][p]]
                    .recordMatch(actionCounts[team][p], yellowCards[team][p], fatigueLevels[team][p], formStats[team][p],
                    attackSkills[team][p], passmarks[team][p], false);
            game.gameData.midlet.game.clubs[clubIdx].updateStats(yellowCards[team][p], fatigueLevels[team][p]);
            // Example: banGames 2 adds "<full name> has been banned for 2 game(s) with immediate
            // effect." to the club's inbox.
            if (banGames > 0) {
                game.gameData.midlet.game.clubs[clubIdx].inbox
                        .addEntry(0,
                        game.gameData.midlet.game.clubs[clubIdx].players[lineup[team][p]].getFullName()
                        + " has been banned for " + banGames + " game(s) with immediate effect.",
                        "", 0, 0, 0);
            }
        }
        // Only substitutes who came on are counted. Their figures live in playerSlots rather than in the
        // per-slot arrays above.
        for (int p = 0; p < subsCount[team]; p++) {
            // The slot record follows the same order as the starters' recordMatch call: player
            // index, rating, yellowCards, fatigueLevels, formStats, attackSkills, passmarks.
            int[] record = playerSlots[team][p].getSlots();
            // The same 100..999 clamp as for players on the pitch, applied to the rating entry of
            // the record.
            if (record[1] > 1000) {
                record[1] = 999;
            }
            if (record[1] < 100) {
                record[1] = 100;
            }
            // Example: after one sending-off subsCount is 1, so only row 0 is written, using the
            // squad index stored in its first entry.
            game.gameData.midlet.game.clubs[clubIdx].updateStats(record[2], record[3]);
            int banGames = game.gameData.midlet.game.clubs[clubIdx].players[record[0]]
                    .recordMatch(record[1], record[2], record[3], record[4], record[5], record[6], false);
            if (banGames > 0) {
                game.gameData.midlet.game.clubs[clubIdx].inbox
                        .addEntry(0,
                        game.gameData.midlet.game.clubs[clubIdx].players[record[0]].getFullName()
                        + " has been banned for " + banGames + " game(s) with immediate effect.",
                        "", 0, 0, 0);
            }
        }
        int opponent;
        if (team == 0) {
            opponent = 1;
        } else {
            opponent = 0;
        }
        // the first player of the lineup is charged with the opponent's score
        game.gameData.midlet.game.clubs[clubIdx].players[lineup[team][0]].cleanSheets += goals[opponent];
        if (team == 1) {
            applyExtremes();
        }
    }

    // ---- pitch drawing ----

	public void paintMatchView(Graphics g)
	{
		// Draws the pitch view: the first call builds pitchImage from the home club's seed,
		// alternate calls scatter up to 400 rounds of coloured dots into the stands, then the
		// image is copied to the screen, streaks may be laid over it, short black strokes are
		// added at random points and, when ready is false, three translucent overlays. paint
		// catches any exception, and since needsSetup stays true the setup is tried again on the
		// next paint.
		DirectGraphics dg=DirectUtils.getDirectGraphics(g); int x,y;
		int iScores3[]=new int[5], iScores4[]=new int[5];
		g.setColor(155,155,255);
		
		// The offscreen image is built only on the first paint. Later paints reuse it, so the dots
		// drawn into it persist. The seed text must hold at least six digits, or substring or
		// parseInt throws here.
		if(needsSetup)
		{
			pitchImage = Image.createImage(canvasWidth,canvasHeight);
			bufferGraphics = pitchImage.getGraphics();
			String defaultStr="";
			defaultStr=defaultStr+game.gameData.midlet.game.clubs[homeTeam].seed;
			// the home team's seed gives the stand sizes as two-digit pairs
			cellSizeA=Integer.parseInt(defaultStr.substring(0,2)); cellSizeC=Integer.parseInt(defaultStr.substring(2,4)); cellSizeC=cellSizeC/2;
			// Example: a seed of 604530 gives cellSizeA 60, cellSizeC 45 / 2 = 22 and barHeight
			// 30.
			barHeight=Integer.parseInt(defaultStr.substring(4,6));
			// The nine grey values colour the left stand, the right stand and the top stand, and
			// the last three arguments are their sizes.
			drawPitch(bufferGraphics,150,150,150,150,155,150,150,150,150,cellSizeA,cellSizeC,barHeight);
			needsSetup=false;
			}

		g.setColor(155,155,255);
		if(active){ // scatter team-coloured dots over the stands on alternate frames
		// Each pass tries home primary and accent dots in the left and top stands, away primary
		// and accent dots in the right stand, and one random warm colour in all three;
		// drawCellMarksA and drawCellMarksB drop any point outside the stand outline, so fewer
		// dots land than are tried.
		for(int i=0;i<400;i++)
			{
			// Setting a packed colour on g and reading its components back splits it into red,
			// green and blue for the helper methods; g gets a new colour before it is next used to
			// draw.
			g.setColor(game.gameData.midlet.game.clubs[homeTeam].primaryColour); 
			currentPlayer=g.getRedComponent(); green=g.getGreenComponent(); blue=g.getBlueComponent();
			drawCellMarksA(bufferGraphics,currentPlayer,green,blue,100,100,100,2); drawSpark(bufferGraphics,currentPlayer,green,blue,100,100,100,2);
			
			g.setColor(game.gameData.midlet.game.clubs[awayTeam].primaryColour); 
			currentPlayer=g.getRedComponent(); green=g.getGreenComponent(); blue=g.getBlueComponent();
			drawCellMarksB(bufferGraphics,currentPlayer,green,blue,100,100,100,1);	
			
			g.setColor(game.gameData.midlet.game.clubs[homeTeam].accentColor); 
			currentPlayer=g.getRedComponent(); green=g.getGreenComponent(); blue=g.getBlueComponent();
			drawCellMarksA(bufferGraphics,currentPlayer,green,blue,100,100,100,2); drawSpark(bufferGraphics,currentPlayer,green,blue,100,100,100,2);

			g.setColor(game.gameData.midlet.game.clubs[awayTeam].accentColor); 
			currentPlayer=g.getRedComponent(); green=g.getGreenComponent(); blue=g.getBlueComponent();
			drawCellMarksB(bufferGraphics,currentPlayer,green,blue,100,100,100,1);
			
			// (random.nextInt() >>> 1) is never negative, so the remainders give red 221..250,
			// green 151..220 and blue 111..150.
			currentPlayer=250-(random.nextInt()>>>1)%30;
			green=220-(random.nextInt()>>>1)%70;
			blue=150-(random.nextInt()>>>1)%40;
			drawCellMarksA(bufferGraphics,currentPlayer,green,blue,100,100,100,2);
			drawCellMarksB(bufferGraphics,currentPlayer,green,blue,100,100,100,1);
			drawSpark(bufferGraphics,currentPlayer,green,blue,100,100,100,2);

			}
			}

		// The image is copied before the strokes below are drawn on g, so the strokes appear only
		// on this frame and are never kept in pitchImage.
		dg.drawImage(pitchImage,0,0,Graphics.TOP|Graphics.LEFT,0);
		// Streaks go over the copied image, so they also change on every frame.
		if(boolcellBreach){drawStreaks(g);}

		// The first stroke falls in x 70..95 and y 129..138; the later ones use x 70..115 and
		// start at y 135, 140 or 150 with up to 49 added.
		x=70+(random.nextInt()>>>1)%26; y=129+(random.nextInt()>>>1)%10;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);
		
		x=70+(random.nextInt()>>>1)%46; y=135+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=135+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=135+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=135+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=135+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=140+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		x=70+(random.nextInt()>>>1)%46; y=150+(random.nextInt()>>>1)%50;
		g.setColor(0,0,0);
		g.drawLine(x,y,x,y+1);

		// The overlays use DirectGraphics fillPolygon with the alpha in the top byte of the
		// colour, so the pitch shows through; the first depends on cellSizeA, the second on
		// barHeight and the third on cellSizeC.
		if(!ready){

		iScores3[0]=10; iScores3[1]=canvasWidth-140;
		iScores3[2]=canvasWidth; 
		iScores3[3]=canvasWidth; 
		iScores3[4]=46;
		iScores4[0]=canvasHeight-cellSizeA-10; 
		iScores4[1]=canvasHeight-10; 
		iScores4[2]=canvasHeight-10; 
		iScores4[3]=canvasHeight-60;
		iScores4[4]=canvasHeight-cellSizeA/2-80; 

		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0x77ffffcc);
	
		iScores3[0]=canvasWidth-10; iScores3[1]=140;
		iScores3[2]=0; 
		iScores3[3]=0; 
		iScores3[4]=canvasWidth-46;
		iScores4[0]=canvasHeight-barHeight-10; 
		iScores4[1]=canvasHeight-10; 
		iScores4[2]=canvasHeight-10; 
		iScores4[3]=canvasHeight-60;
		iScores4[4]=canvasHeight-barHeight/2-80; 
		
		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0x77ffffcc);
		
		iScores3[0]=46; iScores3[1]=10; iScores3[2]=50; iScores3[3]=canvasWidth-10; iScores3[4]=canvasWidth-46;
		iScores4[0]=canvasHeight-cellSizeC-80; iScores4[1]=canvasHeight-4; iScores4[2]=canvasHeight-10; iScores4[3]=canvasHeight-4; iScores4[4]=canvasHeight-cellSizeC-80; 
		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0x44ffffcc);
	}

	// Flipping active here makes the dot scatter above run on every second paint.
	active=(!active);
	}

	/**
	 * Draws 200 random strokes of offset (boolcellBOOKING, streakStart). x is 0..175 and y is 20..199.
	 */
	public void drawStreaks(Graphics g)
	{
		int x,y,x1,y1;
		// Light blue strokes unless fouls switches them to white below.
		g.setColor(170,170,240);
		// streakStart never falls below boolcellBOOKING. Only fouls resets both to zero, which shrinks
		// the strokes to points.
		if(boolcellBOOKING>streakStart){streakStart=boolcellBOOKING;}
		if(fouls)
		{
			g.setColor(250,250,250);
			boolcellBOOKING=0; streakStart=0;
		}
		for(int o=0;o<200;o++){
		x=0+(random.nextInt()>>>1)%176; y=20+(random.nextInt()>>>1)%180;
		g.drawLine(x,y,x+boolcellBOOKING,y+streakStart);}
	}
	
	/**
	 * Plots one pixel of the given colour in the top stand: x from 49 to 126 and 0 to cellSizeC -
	 * 5 rows above canvasHeight - 84. With cellSizeC 22 on a 208-high canvas the pixel lands
	 * between y 107 and y 124.
	 */
	public void drawSpark(Graphics g, int red, int green, int blue, int red1, int green1, int blue1, int xDiff)
	{
		DirectGraphics dg=DirectUtils.getDirectGraphics(g);
		// The - 4 after the remainder cancels the leading 4, so y starts at 0.
		int x=1+(random.nextInt()>>>1)%78; int y=4+((random.nextInt()>>>1)%(cellSizeC-4))-4; 
		g.setColor(red,green,blue);
		g.drawLine(x+48,canvasHeight-y-84,x+48,canvasHeight-y-84);
	}

	/**
	 * Plots one dot in the right stand: it draws x in 0..45 and y in 10..107, keeps the point only
	 * if five linear tests place it inside the stand outline, then redraws the stand's grey edge
	 * and plots the dot at (canvasWidth - x, canvasHeight - y). center and ray come from
	 * barHeight; a barHeight outside the listed values leaves both at 0.
	 */
	public void drawCellMarksB(Graphics g, int red, int green, int blue, int red1, int green1, int blue1, int xDiff)
	{
		DirectGraphics dg=DirectUtils.getDirectGraphics(g);
		int y1=0,center=0,ray=0,straight=0;
		if(barHeight==20){center=15; ray=67;}
		if(barHeight==25){center=16; ray=68;}
		if(barHeight==30){center=19; ray=69;}
		if(barHeight==35){center=22; ray=71;}
		if(barHeight==40){center=27; ray=73;}
		if(barHeight==45){center=32; ray=75;}
		if(barHeight==50){center=37; ray=77;}
		if(barHeight==55){center=42; ray=79;}
		if(barHeight==60){center=47; ray=81;}
		straight=3; y1=3;
		int x=(random.nextInt()>>>1)%46;
		int y=10+((random.nextInt()>>>1)%98);
		// keep the dot inside the stand's outline
		if((10-x)<(y-10)){
			// Example: with barHeight 25 (center 16, ray 68), x 10 and y 30 pass every test and
			// the dot lands at (166, 178) on the 176 by 208 canvas, while x 20 with y 30 fails the
			// fourth test because 200 is not below 180.
			if(((center+x*100/100)>y*ray/100)||(y<(barHeight+10))){
			if((y<=(barHeight+10))||(x>=8)){
			if((x*10)<(y*6)){
			if((46-x)>(y-80)){
			g.setColor(200,200,200);
			// The barHeight terms in x cancel, so the edge runs from x canvasWidth - 6 to
			// canvasWidth - 46 (one pixel further in for the second line), with its ends raised by
			// barHeight and barHeight / 2.
			g.drawLine(canvasWidth-(6-barHeight+barHeight),canvasHeight-10-barHeight,canvasWidth-(46-barHeight/2+barHeight/2),canvasHeight-80-barHeight/2);
			g.drawLine(canvasWidth-(6-barHeight+barHeight-1),canvasHeight-10-barHeight,canvasWidth-(46-barHeight/2+barHeight/2-1),canvasHeight-80-barHeight/2);
			g.setColor(red,green,blue);
			g.drawLine(canvasWidth-x,canvasHeight-y,canvasWidth-x,canvasHeight-y);
			}}}}}	
	}

	/**
	 * Mirror of drawCellMarksB for the left stand, with cellSizeA in place of barHeight and the
	 * dot plotted at (x, canvasHeight - y).
	 */
	public void drawCellMarksA(Graphics g, int red, int green, int blue, int red1, int green1, int blue1, int xDiff)
	{
		DirectGraphics dg=DirectUtils.getDirectGraphics(g);
		int y1=0,center=0,ray=0,straight=0;
		if(cellSizeA==20){center=15; ray=67;}
		if(cellSizeA==25){center=16; ray=68;}
		if(cellSizeA==30){center=19; ray=69;}
		if(cellSizeA==35){center=22; ray=71;}
		if(cellSizeA==40){center=27; ray=73;}
		if(cellSizeA==45){center=32; ray=75;}
		if(cellSizeA==50){center=37; ray=77;}
		if(cellSizeA==55){center=42; ray=79;}
		if(cellSizeA==60){center=47; ray=81;}
		straight=3; y1=3;
		int x=(random.nextInt()>>>1)%46;
		int y=10+((random.nextInt()>>>1)%98);
		// keep the dot inside the stand's outline
		if((10-x)<(y-10)){
			if(((center+x*100/100)>y*ray/100)||(y<(cellSizeA+10))){
			if((y<=(cellSizeA+10))||(x>=8)){
			if((x*10)<(y*6)){
			if((46-x)>(y-80)){
			g.setColor(200,200,200);
			// The cellSizeA terms in x cancel, leaving the edge from x 6 to 46, and from 5 to 45
			// for the second line.
			g.drawLine(6-cellSizeA+cellSizeA,canvasHeight-10-cellSizeA,46-cellSizeA/2+cellSizeA/2,canvasHeight-80-cellSizeA/2);
			g.drawLine(6-cellSizeA+cellSizeA-1,canvasHeight-10-cellSizeA,46-cellSizeA/2+cellSizeA/2-1,canvasHeight-80-cellSizeA/2);
			g.setColor(red,green,blue);
			g.drawLine(x,canvasHeight-y,x,canvasHeight-y);
			}}}}}	
	}
	
	/**
	 * Draws the static stadium into g: background, pitch shadow and green pitch as trapezoids, the
	 * white markings, then the top, left and right stands. The three colour triples colour the
	 * left stand, right stand and top stand, and xDiff, yDiff1 and yDiff2 are the left stand
	 * width, top stand height and right stand width in lines.
	 */
	public void drawPitch(Graphics g, int red, int green, int blue, int red1, int green1, int blue1, int red2, int green2, int blue2, int xDiff, int yDiff1, int yDiff2)
	{
		DirectGraphics dg=DirectUtils.getDirectGraphics(g); int iScores3[]=new int[4], iScores4[]=new int[4];
		g.setColor(255,255,255);

		iScores3[0]=0; iScores3[1]=0; iScores3[2]=canvasWidth; iScores3[3]=canvasWidth; 
		iScores4[0]=canvasHeight-10; iScores4[1]=0; iScores4[2]=0; iScores4[3]=canvasHeight-10; 

		// With ready true the whole background is one fill of boolcellTotal; since the image is
		// built once, only the value at the first paint matters.
		if(!ready){
		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0xff000000);

		iScores3[0]=0; iScores3[1]=0; iScores3[2]=canvasWidth; iScores3[3]=canvasWidth; 

		iScores4[0]=40; iScores4[1]=0; iScores4[2]=0; iScores4[3]=40; 

		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0xffaaaaaa);
		}else{dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,boolcellTotal);}
		// On the 208-pixel height the shadow runs from y 200 up to 126 and the green pitch from y
		// 198 up to 128, narrowing from x 6..170 to 48..128 and from 10..166 to 50..126.
		iScores3[0]=6; iScores3[1]=canvasWidth-6; iScores3[2]=canvasWidth-48; iScores3[3]=48;
		iScores4[0]=canvasHeight-8; iScores4[1]=canvasHeight-8; iScores4[2]=canvasHeight-82; iScores4[3]=canvasHeight-82;
		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0x50aa0000);
		iScores3[0]=10; iScores3[1]=canvasWidth-10; iScores3[2]=canvasWidth-50; iScores3[3]=50;
		iScores4[0]=canvasHeight-10; iScores4[1]=canvasHeight-10; iScores4[2]=canvasHeight-80; iScores4[3]=canvasHeight-80;
		dg.fillPolygon(iScores3,0,iScores4,0,iScores3.length,0xaa00aa00);

		int t=0;
		g.setColor(255,255,255);
		// The white markings are fixed offsets from canvasWidth and canvasHeight, drawn over the
		// green trapezoid.
		g.drawLine(10,canvasHeight-10,50,canvasHeight-80);
		g.drawLine(canvasWidth-10,canvasHeight-10,10,canvasHeight-10);

		g.drawLine(canvasWidth-10,canvasHeight-10,canvasWidth-50,canvasHeight-80);
		g.drawLine(50,canvasHeight-80,canvasWidth-50,canvasHeight-80);
		g.drawLine(32,canvasHeight-50,canvasWidth-32,canvasHeight-50); //middle
		g.drawArc(67,canvasHeight-59,45,18,0,360);
		g.drawArc(82,canvasHeight-70,15,5,180,180);
		g.drawArc(75,canvasHeight-30,30,10,0,180);
		g.drawLine(canvasWidth-30,canvasHeight-10,canvasWidth-37,canvasHeight-25); //near box right
		g.drawLine(30,canvasHeight-10,37,canvasHeight-25); //near box left
		g.drawLine(canvasWidth-37,canvasHeight-25,37,canvasHeight-25); //near box up
		g.drawLine(canvasWidth-55,canvasHeight-10,canvasWidth-57,canvasHeight-16); //near goal area right
		g.drawLine(55,canvasHeight-10,57,canvasHeight-16); //near goal area left
		g.drawLine(canvasWidth-57,canvasHeight-16,57,canvasHeight-16); //near goal area up
		g.drawLine(canvasWidth-58,canvasHeight-68,canvasWidth-64,canvasHeight-80); //right
		g.drawLine(58,canvasHeight-68,64,canvasHeight-80); //left
		g.drawLine(58,canvasHeight-68,canvasWidth-58,canvasHeight-68); //up
		g.drawLine(canvasWidth-70,canvasHeight-75,canvasWidth-71,canvasHeight-80); //right
		g.drawLine(70,canvasHeight-75,71,canvasHeight-80); //left
		g.drawLine(70,canvasHeight-75,canvasWidth-70,canvasHeight-75); //up
		
		g.setColor(155,155,155);
		// Vertical lines on every second column from x 49 to 127, each yDiff1 pixels tall, form
		// the top stand.
		for(int u=1;u<canvasWidth-48-48;u=u+2){
		g.setColor(red2,green2,blue2);
		g.drawLine(u+48,canvasHeight-82,48+u,canvasHeight-82-yDiff1); 
		}

		// Three lighter and six darker grey lines along the top stand's base give it a shaded
		// edge.
		for(int i1=0;i1<3;i1++)
			{
			g.setColor(100+i1,100+i1,100+i1);
			g.drawLine(48+i1,canvasHeight-82-yDiff1+i1,canvasWidth-48-i1,canvasHeight-82-yDiff1+i1);	
			}
		for(int i1=0;i1<6;i1++)
			{
			g.setColor(100-i1,100-i1,100-i1);
			g.drawLine(48+i1,canvasHeight-82-yDiff1-i1,canvasWidth-48-i1,canvasHeight-82-yDiff1-i1);	
			}

		int i;
		// Each of the xDiff lines moves one pixel left and down at the near end and half a pixel
		// at the far end, so the stand widens toward the viewer.
		for(i=0;i<xDiff;i++)
			{
			g.setColor(red,green,blue);
			g.drawLine(6-i,canvasHeight-10-i,46-i/2,canvasHeight-80-i/2);
			}

		g.setColor(0,0,200);
		g.drawLine(6,canvasHeight-10,46,canvasHeight-80); 
		g.drawLine(6,canvasHeight-11,46,canvasHeight-81); 
		g.drawLine(48,canvasHeight-82,canvasWidth-48,canvasHeight-82); 
		g.drawLine(canvasWidth-6,canvasHeight-10,canvasWidth-46,canvasHeight-80); 
		g.drawLine(canvasWidth-6,canvasHeight-11,canvasWidth-46,canvasHeight-81);
		
		// i still equals xDiff from the loop above, so these grey lines start from the outer edge
		// of the left stand.
		for(int i2=0;i2<xDiff;i2++)
			{
			g.setColor(100+i2,100+i2,100+i2);
			g.drawLine(6-i+i2,canvasHeight-10-i,46-i/2+i2/2,canvasHeight-80-i/2);
			}
		// The right stand mirrors the left one with yDiff2 lines moving right instead of left.
		for(i=0;i<yDiff2;i++)
			{
			g.setColor(red1,green1,blue1);
			g.drawLine(canvasWidth-6+i,canvasHeight-10-i,canvasWidth-46+i/2,canvasHeight-80-i/2);
			}

		// i now equals yDiff2 from the loop above, so this shading starts at the right stand's
		// outer edge.
		for(int i3=0;i3<yDiff2;i3++)
			{
			g.setColor(100+i3,100+i3,100+i3);
			g.drawLine(canvasWidth-6+i-i3,canvasHeight-10-i,canvasWidth-46+i/2-i3/2,canvasHeight-80-i/2);
			}
		g.setColor(255,255,255);
		// These three lines use fixed coordinates; they sit just above the far pitch line at y 128
		// only when canvasHeight is 208.
		g.drawLine(84,126,84+9,126);
		g.drawLine(84,126,84,128);
		g.drawLine(93,126,93,128);
	}

    // ---- paint ----
    /*
     * Match screen with three views picked by moveX: 0 is the pitch, 1 is the two event columns
     * and 2 is the statistics bars. Every view shares the team header, the commentary ticker, the
     * status bar and the soft-key labels.
     */
    
    public void paint(Graphics graphics)
    {
        // The Graphics object is kept in the field g for the rest of this paint.
        g = graphics;
        
        DirectGraphics dg = DirectUtils.getDirectGraphics(g); // get DirectGraphics
        
        // moveX 0 draws the stadium; an exception from paintMatchView is printed and the rest of
        // the screen is still drawn.
        if(moveX == 0) {
        	
        	try {
        	    paintMatchView(g);
        	} catch(Exception e) {
        	    e.printStackTrace();
        	}
        	statusText = "Main Match View";
        	 
        } else {
            g.setColor(255,255,255);
            // The other views start from a white fill and the background image held by game.
            g.fillRect(g.getClipX(),g.getClipY(),176,208);
            dg.drawImage(game.footballImage,0,0,g.TOP | g.LEFT, 0);
        }
                
          // Draw little ticker above match notes
          x[0] = 7;
          x[1] = getWidth()-7;
          x[2] = getWidth()-7; 
          x[3] = 7;            
          y[0] = 35;
          y[1] = 35;
          y[2] = 76;
          y[3] = 76;
          
          // Ticker box from y 35 to 76, where the commentary lines at the end of paint are drawn
          // from y 37 downwards.
          dg.fillPolygon(x, 0, y, 0, x.length, 0xffd1ffd0);
          dg.drawPolygon(x, 0, y, 0, x.length, 0xff000000);
                 
        /* Draw team names and change color if teams the same color */
        int homeT = 0, awayT = 0;
        homeT = game.gameData.midlet.game.userClub;
        
        // Get colour for home team print
        int col = game.gameData.midlet.game.clubs[homeTeam].primaryColour;
                    
        // Home header block covers the top bar from the left edge to 14 pixels short of the
        // centre, leaving room for the score box.
        x[0] = 0;
        x[1] = getWidth()/2-14;
        x[2] = getWidth()/2-14;
        x[3] = 0;
        y[0] = 0;
        y[1] = 0;
        y[2] = 21;
        y[3] = 21;        
                    
        dg.fillPolygon(x, 0, y, 0, x.length, col);
        
        int awayCol = game.gameData.midlet.game.clubs[awayTeam].primaryColour;
                    
        x[0] = getWidth()/2 + 14;
        x[1] = getWidth();
        x[2] = getWidth();
        x[3] = getWidth()/2 + 14;
                    
        // With identical primaries the away side takes altColor and extended is set, which also
        // switches its name to altTextColor further down.
        if(awayCol == col) {
            // Same primary colours, so use the away team's alternate colour
            awayCol = game.gameData.midlet.game.clubs[awayTeam].altColor;
            dg.fillPolygon(x, 0, y, 0, x.length, awayCol);
            extended = true;
        } else {
            // gameD asks for one new random pick. Clearing it at once keeps lastEvent, and so
            // the away colour, the same on later repaints.
            if(gameD) {
                // Math.abs of nextInt() % 2 is 0 or 1, so each choice has about even odds.
                lastEvent = Math.abs(random.nextInt() % 2);
                gameD = false;
            }
            
            if(lastEvent == 0)
            {
                dg.fillPolygon(x, 0, y, 0, x.length, awayCol);
            }
            else 
            {
                // Use the alternate colour unless it clashes with the home team
                awayCol = game.gameData.midlet.game.clubs[awayTeam].altColor;
                // altColor is used only when it differs from the home primary; otherwise the away
                // primary is kept and extended stays as it was.
                if(awayCol == col) 
                {
                    awayCol = game.gameData.midlet.game.clubs[awayTeam].primaryColour;
                    dg.fillPolygon(x, 0, y, 0, x.length, awayCol);
                }
                else 
                {
                    dg.fillPolygon(x, 0, y, 0, x.length, awayCol);
                    extended = true;
                }               
            }    
        }
        
        // Draw events and stats (if desired)
        if(moveX == 1) 
        {
            // The events view parses both logs freshly on every paint.
            statusText = "Match Events";
            
            // Show match events
            g.setFont(game.smallFont);
          
            // homeY is the row top; each row is drawn at homeY + 1 and the next one 12 pixels
            // lower.
            int homeX = 2;
            int homeY = 79;
            int mins = -1, temp = 0, startIndex = 0, endIndex;
            String col2 = "", left;
            boolean fin, loop = true;
            
            // Both logs are parsed on copies, so homeLine and awayEventLog keep their contents
            // across repaints.
            homeEvents = homeLine;
            awayEvents = awayEventLog;
            
            // With both logs empty a single centred placeholder line is drawn instead of the
            // columns.
            if(homeEvents.length() == 0 && awayEvents.length() == 0) {
                g.setColor(0,0,0);
                String filler = "No major match events as of yet...";
                g.drawString(filler, getWidth()/2 - game.smallFont.stringWidth(filler)/2, homeY + 15, g.TOP | g.LEFT);
            }else {                        
                g.setColor(0xff000000);
                // Vertical divider at the centre from y 79 to 177 separates the home and away
                // columns.
                g.drawLine(getWidth()/2,homeY,getWidth()/2,177);
                
                // Each entry has the form ",<code><text>|<minute>", written by resolveShot,
                // makeSubstitution and handleInjury; codes 1 to 4 pick the colour and any other
                // code clears the rest of the column.
                if(homeEvents.length() == 0) fin = false;
                else do {
                                
                    // Each event starts with a 2-character colour code
                    col2 = homeEvents.substring(1,2);
                    homeEvents = homeEvents.substring(2,homeEvents.length());
                    
                    // Code 1 marks goals, 2 players sent off, 3 injuries and 4 missed penalties,
                    // matching the writers of the logs.
                    if(col2.compareTo("1") == 0) g.setColor(0xff000000);
                    else if(col2.compareTo("2") == 0) g.setColor(0xffff0000);
                    else if(col2.compareTo("3") == 0) g.setColor(0xff927c8c);
                    else if(col2.compareTo("4") == 0) g.setColor(0xff3344ff);
                    else {
                        homeEvents = "";
                        loop = false;
                    }
                    
                    if(loop == true) {
                        fin = false;
                        endIndex = 0;
                        // The event text runs up to the '|'
                        do {
                            // The scan stops at the first '|', so every entry must contain one and
                            // its text must not.
                            endIndex ++;
                            left = homeEvents.substring(endIndex - 1, endIndex);
                            if(left.compareTo("|") == 0) {
                                fin = true;
                            } 
                        } while (fin == false);
                              
                        // The drawn text excludes the '|'; the log then continues from the minute
                        // digits.
                        left = homeEvents.substring(0,endIndex - 1);
                        
                        g.drawString(left, homeX, homeY + 1, g.TOP | g.LEFT);
                        homeEvents = homeEvents.substring(endIndex, homeEvents.length());
                        endIndex  = 0;
                        fin = false;
                        
                        // Minute of the event: 1 or 2 digits, ended by ',' or the end of the log
                        if(homeEvents.length() == 1) {
                            // A single character left is a one-digit minute at the very end of the
                            // log.
                            mins = Integer.parseInt(homeEvents);
                            homeEvents = "";
                        } else {
                            // Example: with ",1Xy|7,2Zw - s/o|63" the first entry draws "Xy",
                            // finds ',' at endIndex 2, reads minute 7 and keeps ",2Zw - s/o|63";
                            // the final "63" reaches the end at endIndex 2 and empties the log.
                            do {
                                endIndex ++;
                                if(homeEvents.substring(endIndex - 1, endIndex).compareTo(",") == 0) fin = true;
                                else if(endIndex >= homeEvents.length()) fin = true;
                            } while(fin != true);
                            
                            if(endIndex == 2 && endIndex >= homeEvents.length()) {
                                mins = Integer.parseInt(homeEvents.substring(0,2));
                                homeEvents = "";
                            } else if(endIndex == 2) {
                                                                                
                                mins = Integer.parseInt(homeEvents.substring(0,1));
                                homeEvents = homeEvents.substring(1,homeEvents.length());
                                                                                
                            } else if(endIndex == 3) {
                                // Need to slice 2 characters (2-digit minutes)
                                mins = Integer.parseInt(homeEvents.substring(0,2));
                                homeEvents = homeEvents.substring(2,homeEvents.length());
                                           
                            }
                        }
                                
                        // Minutes are right-aligned against the divider: one digit starts 6 pixels
                        // left of it, two digits 12.
                        if(mins < 10) g.drawString("" + mins, getWidth()/2 - 6, homeY + 1, g.TOP | g.LEFT);
                        else g.drawString("" + mins, getWidth()/2 - 12, homeY + 1, g.TOP | g.LEFT);
                                        
                        // The loop repeats while more than two characters remain, enough for
                        // another code and text.
                        homeY += 12;
                    }} while(homeEvents.length() > 2);
                
                loop = true;
                homeY = 79;
                // The away column repeats the same parsing from just right of the divider, with
                // its minutes at the screen's right edge.
                homeX = getWidth()/2 + 2;
                col2 = "";
                mins = 0;
                startIndex = 0;
                
                if(awayEvents.length() == 0) fin = false;
                else do {
                                            
                    // Each event starts with a 2-character colour code
                    col2 = awayEvents.substring(1,2);
                    awayEvents = awayEvents.substring(2,awayEvents.length());
                    
                    if(col2.compareTo("1") == 0) g.setColor(0xff000000);
                    else if(col2.compareTo("2") == 0) g.setColor(0xffff0000);
                    else if(col2.compareTo("3") == 0) g.setColor(0xff927c8c);
                    else if(col2.compareTo("4") == 0) g.setColor(0xff3344ff);
                    else {
                        awayEvents = "";
                        loop = false;
                    }
                    
                    if(loop == true) {
                        fin = false;
                        endIndex = 0;
                        // The event text runs up to the '|'
                        do {
                            endIndex ++;
                            left = awayEvents.substring(endIndex - 1, endIndex);
                            if(left.compareTo("|") == 0) {
                                fin = true;
                            } 
                        } while (fin == false);
                              
                        left = awayEvents.substring(0,endIndex - 1);
                        
                        g.drawString(left, homeX, homeY + 1, g.TOP | g.LEFT);
                        awayEvents = awayEvents.substring(endIndex, awayEvents.length());
                        endIndex  = 0;
                        fin = false;
                        
                        // Minute of the event: 1 or 2 digits, ended by ',' or the end of the log
                        if(awayEvents.length() == 1) {
                            mins = Integer.parseInt(awayEvents);
                            awayEvents = "";
                        } else {
                            do {
                                endIndex ++;
                                if(awayEvents.substring(endIndex - 1, endIndex).compareTo(",") == 0) fin = true;
                                else if(endIndex >= awayEvents.length()) fin = true;
                            } while(fin != true);
                            
                            if(endIndex == 2 && endIndex >= awayEvents.length()) {
                                mins = Integer.parseInt(awayEvents.substring(0,2));
                                awayEvents = "";
                            } else if(endIndex == 2) {
                                                                                
                                mins = Integer.parseInt(awayEvents.substring(0,1));
                                awayEvents = awayEvents.substring(1,awayEvents.length());
                                                                                
                            } else if(endIndex == 3) {
                                // Need to slice 2 characters (2-digit minutes)
                                mins = Integer.parseInt(awayEvents.substring(0,2));
                                awayEvents = awayEvents.substring(2,awayEvents.length());
                                           
                            }
                        }
                                
                        if(mins < 10) g.drawString("" + mins, getWidth() - 6, homeY + 1, g.TOP | g.LEFT);
                        else g.drawString("" + mins, getWidth() - 12, homeY + 1, g.TOP | g.LEFT);
                                        
                        homeY += 12;
                    }} while(awayEvents.length() > 2);  
            }
        } else if(moveX == 2) {
            // Each statistic row is a 48-pixel bar starting 11 pixels right of centre: barLength
            // pixels in the home colour, the rest in the away colour, with the raw values printed
            // after it.
            statusText = "Match Statistics";
            g.setFont(game.headingFont);
            
            // Show statistics - home bar on the left, away bar on the right
            int barLength = 24;                      
            // AX is the bar row; each statistic moves it 12 pixels down, in step with the fixed
            // label heights.
            int AX = 79;
            
            // Possession
            g.setColor(col);         
            // Possession is drawn as a fixed even split with the label 50/50.
            g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
            g.setColor(0,0,0);
            g.drawString("Possession%:", getWidth()/2 - (game.headingFont.stringWidth("Possession%") - 8), 80, g.TOP | g.LEFT);
            
            g.drawRect(getWidth()/2 + 11,AX,barLength,10);
            
            int awayLength = 48-barLength;
                    
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    
                    g.setFont(game.smallFont);
                    g.drawString("50/50",getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);
                   
                    AX += 12;
                    g.setFont(game.headingFont);
                    
                    // Shots on target
                    if(homeShotsOnTarget == awayShotsOnTarget) barLength = 24;
                    else if(homeShotsOnTarget == 0) barLength = 0;
                    else if(awayShotsOnTarget == 0) barLength = 48;
                    else barLength = scaleValue(homeShotsOnTarget,awayShotsOnTarget);
                                        
                    // Equal values split the bar, a zero on one side gives the whole bar to the
                    // other, and otherwise scaleValue rounds the home share of 48. Example: 3 home
                    // and 1 away give 480 / 4 = 120, so 12 * 3 = 36 pixels home and 12 away.
                    g.setColor(col);
            
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(0,0,0);
                    g.drawString("Shots on target:", getWidth()/2 - (game.headingFont.stringWidth("Shots on target") - 8), 92, g.TOP | g.LEFT);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString(homeShotsOnTarget + "/" + awayShotsOnTarget,getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    
                    g.setFont(game.headingFont);
                    AX += 12;
                    
                    // Shots off target
                    if(homeShotsOffTarget == awayShotsOffTarget) barLength = 24;
                    else if(homeShotsOffTarget == 0) barLength = 0;
                    else if(awayShotsOffTarget == 0) barLength = 48;
                    else barLength = scaleValue(homeShotsOffTarget,awayShotsOffTarget);
                                                        
                    g.setColor(col);
            
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(0,0,0);
                    g.drawString("Shots off target:", getWidth()/2 - (game.headingFont.stringWidth("Shots off target") - 8), 104, g.TOP | g.LEFT);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString(homeShotsOffTarget + "/" + awayShotsOffTarget,getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    g.setFont(game.headingFont);
               
                    AX += 12;
                    
                    // Fouls
                    if(homeFouls == awayFouls) barLength = 24;
                    else if(homeFouls == 0) barLength = 0;
                    else if(awayFouls == 0) barLength = 48;
                    else barLength = scaleValue(homeFouls,awayFouls);
                                        
                    g.setColor(col);
            
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(0,0,0);
                    g.drawString("Fouls:", getWidth()/2 - (game.headingFont.stringWidth("Fouls") - 8), 116, g.TOP | g.LEFT);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString(homeFouls + "/" + awayFouls,getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    g.setFont(game.headingFont);
               
                    AX += 12;
                   
                    // Yellow cards
                    int homeCards = 0, awayCards = 0;
                    
                    // Cards are counted from the slots still on the pitch and from the slot3 field
                    // of every stored Lineup record; only 1 and 2 add anything, so the -1
                    // makeSubstitution writes into the vacated last slot counts as nothing.
                    for(int j = 0; j < 11; j++)
                    {
                        if(yellowCards[0][j] == 2) homeCards += 2;
                        else if(yellowCards[0][j] == 1) homeCards += 1;
                        
                        if(playerSlots[0][j].slot3 == 2) homeCards += 2;
                        else if(playerSlots[0][j].slot3 == 1) homeCards += 1;
                        
                        if(yellowCards[1][j] == 2) awayCards += 2;
                        else if(yellowCards[1][j] == 1) awayCards += 1;
                        
                        if(playerSlots[1][j].slot3 == 2) awayCards += 2;
                        else if(playerSlots[1][j].slot3 == 1) awayCards += 1;                                                
                    }
                    
                    if(homeCards == awayCards) barLength = 24;
                    else if(homeCards == 0) barLength = 0;
                    else if(awayCards == 0) barLength = 48;
                    else barLength = scaleValue(homeCards,awayCards);
                                        
                    g.setColor(col);
            
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(0xffe8cb00);
                    g.drawString("Yellow cards:", getWidth()/2 - (game.headingFont.stringWidth("Yellow cards") - 8), 128, g.TOP | g.LEFT);
            
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString(homeCards + "/" + awayCards,getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    g.setFont(game.headingFont);
                   
                    AX += 12;
                    
                    // Red cards
                    homeCards = 0; awayCards = 0;
                    
                    // Red cards count each stored record whose slot4 field is above 0.
                    for(int j = 0; j < 11; j++)
                    {
                        if(playerSlots[0][j].slot4 > 0) homeCards += 1;
                        if(playerSlots[1][j].slot4 > 0) awayCards += 1;
                    }
                    
                    if(homeCards == awayCards) barLength = 24;
                    else if(homeCards == 0) barLength = 0;
                    else if(awayCards == 0) barLength = 48;
                    else barLength = scaleValue(homeCards,awayCards);
                                                                                            
                    g.setColor(col);
           
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(255,0,0);
                    g.drawString("Red cards:", getWidth()/2 - (game.headingFont.stringWidth("Red cards") - 8), 140, g.TOP | g.LEFT);
            
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString(homeCards + "/" + awayCards,getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    g.setFont(game.headingFont);
               
                    AX += 12;
                                        
                    // Crowd mood
                    barLength = ambient * 1000 / 100;
                    // The happiness bar is ambient percent of 48 pixels: ambient 50 gives 500 * 48
                    // / 1000 = 24, and 99 gives 47.
                    barLength = barLength * 48;
                    barLength = barLength / 1000;
                    
                    g.setColor(col);
            
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(0xff6699ff);
                    g.drawString("Fan happiness%:", getWidth()/2 - (game.headingFont.stringWidth("Fan happiness%") - 8), 152, g.TOP | g.LEFT);
            
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString(ambient + "/" + (100 - ambient),getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    g.setFont(game.headingFont);
               
                    AX += 12;  
                    
                    // Manager anger
                    barLength = 24;
                
                    // Manager anger is drawn as a fixed even split with the label 50/50.
                    g.setColor(col);
                   
                    g.fillRect(getWidth()/2 + 11,AX,barLength,10);
            
                    g.setColor(0xff993333);
                    g.drawString("Manager anger%:", getWidth()/2 - (game.headingFont.stringWidth("Manager anger%") - 8), 164, g.TOP | g.LEFT);
               
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11,AX,barLength,10);
                    
                    awayLength = 48-barLength;
                    g.setColor(awayCol);
                    g.fillRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);
                    g.setColor(0,0,0);
                    g.drawRect(getWidth()/2 + 11 + barLength,AX,awayLength,10);  
                            
                    g.setFont(game.smallFont);
                    g.drawString("50/50",getWidth()/2 + 61,AX + 1,g.TOP | g.LEFT);  
                    
                } 
        
                // The left arrow is drawn unless moveX is 0 and the right arrow unless it is 2,
                // showing which way the views can still move.
                g.setColor(24,69,135); // Outline colour for the arrows and the status bar
                
                // moveX runs from 0 to 2. The left arrow is hidden on the first view and the
                // right arrow on the last one.
                if(moveX != 0)
                {
                    // Left arrow for menu options
                    y[0] = getHeight()-21;
                    y[1] = getHeight()-21;
                    y[2] = getHeight()-21;
                    y[3] = getHeight()-28;
                    x[0] = 35;
                    x[1] = 20;
                    x[2] = 20;
                    x[3] = 35;
                    dg.fillPolygon(x, 0, y, 0, x.length, 0xffc7d5f5);
            
                    x[0] = 35;
                    x[1] = 20;
                    x[2] = 20;
                    x[3] = 35;
                    y[0] = getHeight()-21;
                    y[1] = getHeight()-21;
                    y[2] = getHeight()-21;
                    y[3] = getHeight()-14;
                    dg.fillPolygon(x, 0, y, 0, x.length, 0xffc7d5f5);
            
                    g.drawLine(35,getHeight()-28,20,getHeight()-21);
                    g.drawLine(35,getHeight()-14,20,getHeight()-21); 
                    
                }
                
                if(moveX != 2)
                {
                    // Right arrow for menu options
                    x[0] = getWidth()-35;
                    x[1] = getWidth()-20;
                    x[2] = getWidth()-20;
                    x[3] = getWidth()-35;
                    y[0] = getHeight()-21;
                    y[1] = getHeight()-21;
                    y[2] = getHeight()-21;
                    y[3] = getHeight()-28;
                    dg.fillPolygon(x, 0, y, 0, x.length, 0xffc7d5f5);
            
                    x[0] = getWidth()-35;
                    x[1] = getWidth()-20;
                    x[2] = getWidth()-20;
                    x[3] = getWidth()-35;
                    y[0] = getHeight()-21;
                    y[1] = getHeight()-21;
                    y[2] = getHeight()-21;
                    y[3] = getHeight()-14;
                    dg.fillPolygon(x, 0, y, 0, x.length, 0xffc7d5f5);
                    
                    g.drawLine(getWidth()-35,getHeight()-28,getWidth()-20,getHeight()-21);
                    g.drawLine(getWidth()-35,getHeight()-14,getWidth()-20,getHeight()-21); 
                }                
                
                // Status box between the two arrows, 14 pixels high, with statusText centred in
                // it.
                x[0] = 35;
                x[1] = getWidth()-35;
                x[2] = getWidth()-35;
                x[3] = 35;
                y[0] = getHeight()-28;
                y[1] = getHeight()-28;
                y[2] = getHeight()-14;
                y[3] = getHeight()-14;
                dg.fillPolygon(x, 0, y, 0, x.length, 0xffffc4a1);   
                               	                
                g.drawLine(35,getHeight()-28,getWidth()-35,getHeight()-28);
                g.drawLine(35,getHeight()-28,35,getHeight()-14);
                g.drawLine(getWidth()-35,getHeight()-28,getWidth()-35,getHeight()-14);
                g.drawLine(35,getHeight()-14,getWidth()-35,getHeight()-14);
                
                // Display status text
                g.setFont(game.smallFont);
                // These overwrite the constructor's values on every paint; the commentary lines
                // below are centred on centreX as well.
                centreX = getWidth()/2;
                centreY = getHeight()-20;
                g.drawString(statusText,centreX - game.smallFont.stringWidth(statusText)/2,centreY - game.smallFont.getHeight()/2,g.TOP | g.LEFT);
        
                g.setFont(game.headingFont);
                g.setColor(0,0,0);
                // Draw buttons
                if(exiting) {
            
                    // Labels in priority order: exiting, then gameOver, then helpShown, then
                    // canReturn, then the idle label. A label anchored RIGHT at its own width
                    // starts at x 0, over the -6 soft key; one anchored LEFT at width minus its
                    // width ends at the right edge, over the -7 key.
                    g.setFont(game.smallFont);
                    g.drawString("Please Wait - Walking To Tunnel",game.smallFont.stringWidth("Please Wait - Walking To Tunnel"),getHeight()-game.smallFont.getHeight() + 3,g.TOP | g.RIGHT);
                } else if(gameOver) {
                    g.setFont(game.smallFont);
                    g.drawString("Please Wait - Tactical Change",game.smallFont.stringWidth("Please Wait - Tactical Change"),getHeight()-game.smallFont.getHeight() + 3,g.TOP | g.RIGHT);
                } else if(helpShown) {
                    // These match keyPressed: -7 sends the team to the tunnel and -6 asks for a
                    // tactical change.
                    g.drawString("Go To Tunnel",getWidth()-game.headingFont.stringWidth("Go To Tunnel"),getHeight()-game.headingFont.getHeight() + 3,g.TOP | g.LEFT);
                    g.drawString("Tactics",game.headingFont.stringWidth("Tactics"),getHeight()-game.headingFont.getHeight() + 3,g.TOP | g.RIGHT);
                } else if(canReturn) {
                    g.drawString("Match Ratings",getWidth()-game.headingFont.stringWidth("Match Ratings"),getHeight()-game.headingFont.getHeight() + 3,g.TOP | g.LEFT);
                } else {
                    g.drawString("Start Match",game.headingFont.stringWidth("Start Match"),getHeight()-game.headingFont.getHeight() + 3,g.TOP | g.RIGHT);
                }
                      
                // Score box between the two team blocks, 28 pixels wide, with a white inner band
                // from y 5 to 17 behind the score.
                x[0] = getWidth()/2 - 14;
                x[1] = getWidth()/2 + 14;
                x[2] = getWidth()/2 + 14;
                x[3] = getWidth()/2 - 14;
                
                y[0] = 0;
                y[1] = 0;
                y[2] = 21;
                y[3] = 21;                      
                
                dg.fillPolygon(x, 0, y, 0, x.length, 0xffd1ffd0);
                
                y[0] = 5;
                y[1] = 5;
                y[2] = 17;
                y[3] = 17;
                
                dg.fillPolygon(x, 0, y, 0, x.length, 0xffffffff);
                
                // A white inner line and a black outer line outline both team blocks.
                g.setColor(255,255,255);
                g.drawLine(0,1,getWidth()/2-14,1);
                g.drawLine(getWidth()/2+13,1,getWidth(),1);
                
                g.drawLine(0,20,getWidth()/2-14,20);
                g.drawLine(getWidth()/2+13,20,getWidth(),20);
                
                g.drawLine(getWidth()/2-15,0,getWidth()/2-15,20);
                g.drawLine(getWidth()/2+14,0,getWidth()/2+14,20);
                
                g.setColor(0,0,0);
                g.drawLine(getWidth()/2+13,0,getWidth(),0);
                g.drawLine(0,0,getWidth()/2-14,0);
                
                g.drawLine(0,21,getWidth()/2-14,21);
                g.drawLine(getWidth()/2+13,21,getWidth(),21);
                
                g.drawLine(getWidth()/2-14,0,getWidth()/2-14,20);
                g.drawLine(getWidth()/2+13,0,getWidth()/2+13,20);
                
                String text = "Match Screen";
                String text2 = "";
                String text3 = "";
                                
                int tx;
                
                // The home name uses its club's accent colour.
                tx = game.gameData.midlet.game.clubs[homeTeam].accentColor;

                g.setColor(tx);
                 
                g.setFont(game.smallFont);  
                
                // Draw names of teams
                text = game.gameData.midlet.game.clubs[homeTeam].name;
                text2 = game.gameData.midlet.game.clubs[awayTeam].name;
               
                // Each name is centred in its half of the bar, shifted 7 pixels away from the
                // centre.
                g.drawString(text,getWidth()/4 - 7 - game.smallFont.stringWidth(text)/2,6,g.TOP | g.LEFT);
                
                if(extended) tx = game.gameData.midlet.game.clubs[awayTeam].altTextColor;
                else tx = game.gameData.midlet.game.clubs[awayTeam].accentColor;
                
                g.setColor(tx);
                g.drawString(text2,getWidth()/4 + 7 + getWidth()/2 - game.smallFont.stringWidth(text2)/2,6,g.TOP | g.LEFT);
                
                text = "" + goals[0];  
                
                g.setColor(0,0,0);
                
                if(goals[0] < 10) g.drawString(text,getWidth()/2 - (game.smallFont.stringWidth(text)/2 + 8),6,g.TOP | g.LEFT);
                else g.drawString(text,getWidth()/2 - (game.smallFont.stringWidth(text)/2 + 9),6,g.TOP | g.LEFT);
                
                text = "-";
                g.drawString(text,getWidth()/2 - game.smallFont.stringWidth(text)/2,6,g.TOP | g.LEFT);
                text = "" + goals[1];  

                if(goals[1] < 10) g.drawString(text,getWidth()/2 - (game.smallFont.stringWidth(text)/2 - 8),6,g.TOP | g.LEFT);
                else g.drawString(text,getWidth()/2 - (game.smallFont.stringWidth(text)/2 - 7),6,g.TOP | g.LEFT);
                
                g.setColor(0,0,0);
                
                int by = 9;
                
                int bx = 23;
                
                g.setFont(game.headingFont);
                
                // Match time; in the second half also the half time score and the attendance
                if(firstHalf) {
                    String time = "First Half: " + minute + " mins";
                    g.drawString(time,by - 2,bx,g.TOP | g.LEFT);
                } else {
                    String time = "" + minute + "mins";
                    g.drawString("2nd:" + time,by - 7,bx,g.TOP | g.LEFT);
                    g.setFont(game.smallFont);
                    // The attendance shown is Spectators[10], so the array needs at least 11
                    // entries whenever the second half is shown.
                    g.drawString(",  HT:" + footerLine + ",  Att:" + game.formatMoney(Spectators[10]),by - 7 + game.headingFont.stringWidth("2nd:" + time),bx,g.TOP | g.LEFT);
                }
                 
                // Draw latest commentary on-screen
                text2 = " ";
                text3 = "";
                int y2 = 37;
                
                g.setColor(0,0,0);
                
                g.setFont(game.smallFont);           
                
                int startPos = 0, endPos = 0, minutes = 0;
                int lent;                                
                
                text3 = commentary;
                
                lent = text3.length();
                            
                int frag = 0;
                
                do {
                    
                    // Check to see if we have remaining commentary
                    if(text2.length() != 0) {
                        String remainder;
                        if(game.menuFont.stringWidth(text3) < 160) {
                            // The rest of the text fits on one line
                            text2 = text3;
                            remainder = "|";
                        } else {
                            text2 = game.wrapText(text3, 160);
                            if(text2.length() <= lent) remainder = text3.substring(text2.length(), lent);
                            else {
                                remainder = "~~1~~";
                                // Post news to inbox about crash
                                game.gameData.midlet.game.clubs[game.gameData.midlet.game.userClub].inbox.addEntry(0, "**********This news event is to inform you that there was a crash in match!. Please check system.out's for details.", "", 0, 0, 0);
                            }
                        }
                        
                        if(remainder.length() < 2) {
                            int textLen = text2.length();
                            String testy = "";
                            
                            if(textLen != 0) testy = text2.substring(0,1);
                            else testy = "~~2~~";
                            
                            // Clear blanks
                            if(testy.compareTo(" ") == 0) {
                                text2 = text2.substring(1,textLen);
                            }
                            
                            g.drawString(text2,centreX - game.smallFont.stringWidth(text2)/2,y2,g.TOP | g.LEFT);
                        } else {
                            
                            text2 = game.trimToWordBoundary(text2,remainder);
                            g.drawString(text2,centreX - game.smallFont.stringWidth(text2)/2,y2,g.TOP | g.LEFT);
                            if(text2.length() <= lent) text3 = text3.substring(text2.length(), lent);
                            else {
                                text3 = "~~3~~";
                                // Post news to inbox about crash
                                game.gameData.midlet.game.clubs[game.gameData.midlet.game.userClub].inbox.addEntry(0, "**********This news event is to inform you that there was a crash in match!. Please check system.out's for details.", "", 0, 0, 0);
                            }
                        }
                        
                        lent -= text2.length();
                        y2 += 12;
                        
                    } else lent = 0;  
                    
                } while(lent > 1);
       
    }

    // ---- rounds, keys, the network commentary loop and tactic bonuses ----

	// call this to start the process
	public void startRound(int mode, int gamePart)
	{
		this.activeTeam = mode;
		this.eventCount = gamePart;

		resetRound();

		// load clubs ratings
		loadPlayers();

		// go through updating stuff
		for(int i=0;i<2;i++)
		{
			// update for this team
			updatePieceInfo(i);
			updateSlots(i);
			updateMoveCount(i);
			updateSpeedBonus(i);
			teams[i].refreshSlotAssignments();
		}

		// move those that need to
		if(mode==-1)
		{
			teams[0].updateTactics(true);
			teams[1].updateTactics(true);
			loadPieceSet(0);
			loadPieceSet(1);
		}
		else
			if(mode==0)
		{
				teams[1].updateTactics(true);
				loadPieceSet(1);
				setupTeam(0);
		}
			else
				if(mode==1)
		{
					teams[0].updateTactics(true);
					loadPieceSet(0);
					setupTeam(1);
		}

		evaluateMoves();

		adjustRatings(0);
		adjustRatings(1);

		computeStrengths(0);
		computeStrengths(1);

		Spectators[10] = teams[0].budget;

		int fam = Math.abs(random.nextInt() % 150 ) + 50;

		Spectators[10] -= fam;

		// scale by the away club's price level
		crowdType = teams[1].priceLevel;
		if (crowdType == 1)
		{
			Spectators[10] = 9 * Spectators[10] / 10;
		}
		else
			if (crowdType == 2)
			{
				Spectators[10] = 17 * Spectators[10] / 20;
			}
			else
				if (crowdType == 3)
				{
					Spectators[10] = 8 * Spectators[10] / 10;
				}
				else
					if (crowdType == 4)
					{
						Spectators[10] = 3 * Spectators[10] / 4;
					}
					else
						if (crowdType == 4)
						{
							Spectators[10] = 2 * Spectators[10] / 3;
						}

		teams[0].addRating(Spectators[10]);

		// define the ranges
		Spectators[0+0] = Spectators[10]/2;
		Spectators[0+1] = 11*Spectators[10]/20;
		Spectators[0+2] = 13*Spectators[10]/20;
		Spectators[0+3] = 2*Spectators[10]/3;
		Spectators[0+4] = 3*Spectators[10]/4;
		Spectators[0+5] = 4*Spectators[10]/5;
		Spectators[0+6] = 9*Spectators[10]/10;
		Spectators[0+7] = 19*Spectators[10]/20;
		Spectators[0+8] = 39*Spectators[10]/40;
		Spectators[0+9] = 79*Spectators[10]/80;
	}

	public void keyPressed( int ev )
	{
		// are doing something
		if ( !gameOver && !exiting )
		{
			// get command
			switch( ev )
			{
			case(-7):
				if ( menuState == 1 )
				{
					if ( helpShown )
					{
						exiting = true;
						break;
					}
					if ( canReturn )
					{
						canReturn = false;
						game.display.setCurrent(in);
					}
					break;
				}
				if ( menuState == 2 )
				{
				}
				break;

			case(-6):			// Sort out the Menu navigation
				if ( helpShown )
				{
					gameOver = true;
					break;
				}
				if ( minute == 0 )
				{
					if ( menuState == 1 )
					{
						startMatch();
						break;
					}
					if ( menuState == 2 )
					{
						if ( flag1 == 0 )
						{
							runGameLoop(false);
							break;
						}
						runGameLoop(true);
					}
				}
				break;

			case(-4):
				if(firstTurned)
				{
					if(moveX==2)
					{
						moveX = 2;
						break;
					}
					firstTurned = true;
					moveX++;
					repaint();
				}
				break;

			case(-3):
				if(firstTurned)
				{
					if(moveX==0)
					{
						moveX = 0;
						break;
					}
					firstTurned = true;
					moveX--;
					repaint();
				}
				break;

			default:
				break;
			}
		}
	}

	// now handles command messages to server about turns
	public String syncCommand(boolean common)
	{
		if(common)
		{
			System.out.println ( "AWAY TO COMM++ THE SERVER....." );

			sendComm(commNew);
		}

		// new comms
		commNew++;

		int current;

		// wait for the server to reach the new comm number
		do
		{
			current = readCommNumber();

			System.out.println ( "CURRENT COMM IS  "+current);

			// be nice
			pause ( 1 );
		}
		while( current != commNew );

		System.out.println ( "SERVER MUST NOW BE READY...." );

		// now read the command from it
		return readComm();
	}

	public void runGameLoop(boolean UD)
	{
		// connection server
		if(UD)
		{
			System.out.println("SETTING THE SERVER...");
			sendServerSetup();
		}

		String subCommand[];

		do
		{
			// wait for the next command
			subCommand = splitCommands(syncCommand(UD));

			for(int j=0;j<10 && subCommand[j]!="";j++)
			{
				commentary = subCommand[j];

				// redraw screen
				repaint();
				serviceRepaints();

				// pause before doing the next one
				pause(2);
			}
		}
		while(commNew<7);

		commentary = "GAME OVER";

		// redraw screen
		repaint();
		serviceRepaints();
	}

	// extract up to 10 sub commands; fields are separated by commas and a '%' ends the command
	public String[] splitCommands(String command)
	{
		String buffer[] = new String[10];
		int i;

		// init
		for(i=0;i<10;i++)
		{
			buffer[i]="";
		}

		int bufferPos = 0;
		int len = command.length();
		boolean continuing = true;

		char ans[] = command.toCharArray();

		i = 0;

		do
		{
			if (ans[i] != ',')
			{
				buffer[bufferPos] = buffer[bufferPos]+ans[i];
			}
			else
			{
				bufferPos++;
			}

			i++;

			if ( i == len || ans[i] == '%' )
			{
				continuing = false;
			}
		}
		while(continuing == true);

		return buffer;
	}

	////////////////// ACTUAL COMMS //////////////////

	public void sendServerSetup()
	{
		ServerClient.sendRequest(new String[] {"" + commNew, "", "", "", "", ""}, 12);

		System.out.println ( "SetServer="+ServerClient.response);
	}

	// send this terminal's comm number
	public void sendComm(int comV)
	{
		ServerClient.sendRequest(new String[] {"" + comV, "", "", "", "", ""}, 9);

		System.out.println ( "CCCCCCCCommNew="+ServerClient.response);

		String needComms = ServerClient.response;

		System.out.println( "--------"+ needComms + "<-" );
	}

	// read a command string from the server
	public String readComm()
	{
		ServerClient.sendRequest(new String[] {"", "", "", "", "", ""}, 11);

		System.out.println ( "comm is"+ServerClient.response);

		return ServerClient.response;
	}

	// read the server's current comm number
	public int readCommNumber()
	{
		ServerClient.sendRequest(new String[] {"", "", "", "", "", ""}, 10);

		System.out.println ( "commNew="+ServerClient.response);

		// only the first digit is the comm number
		String needComms = ServerClient.response.substring(0, 0+1);

		System.out.println( "--------"+ needComms + "<-" );

		return Integer.parseInt( needComms );
	}

	//******************* TEAM SETUP **************************************

	public void loadPlayers()
	{
		teams[0] = game.gameData.midlet.game.getClub(homeTeam);
		teams[1] = game.gameData.midlet.game.getClub(awayTeam);
		teamNames[0] = teams[0].name;
		teamNames[1] = teams[1].name;
	}

	public void updatePieceInfo(int team)
	{
		int formationId = teams[team].formation;
		zones[team][4] = formationId;
		zones[team][0] = 1;
		zones[team][1] = formationTable[(formationId - 1) * 3];
		zones[team][2] = formationTable[(formationId - 1) * 3 + 1];
		zones[team][3] = formationTable[(formationId - 1) * 3 + 2];
	}

	public void updateSlots(int team)
	{
		int tacticId = teams[team].styleIndex;
		tactic[team] = tacticId;
		if (tacticId >= 0)
		{
			tacticBonus[team][0] = tacticTable[tacticId * 4];
			tacticBonus[team][1] = tacticTable[tacticId * 4 + 1];
			tacticBonus[team][2] = tacticTable[tacticId * 4 + 2];
			tacticBonus[team][3] = tacticTable[tacticId * 4 + 3];
			applyTacticModifiers(team);
		}
	}

	// adjusts the tactic bonus by how well the club suits its tactic
	public void applyTacticModifiers(int team)
	{
		int tacticId = tactic[team];
		int stat = zoneRatings[team][4];
		int bonus = 0;

		// formation best suited to each tactic
		int[] preferredFormation = {9, 6, 3, 2, 5, 8, 7, 4, 10, 2};

		if (zones[team][4] == preferredFormation[tacticId])
		{
			bonus += 15;
		}
		// Tactics 6 and 1 get +5 below attitude 3. Tactics 7 and 3 get +5 at stat 75 or more, and
		// tactic 4 gets +8 there. Tactic 5 needs a first line count of at least 4. Tactic 8 needs
		// fanScore of 65 or more, and tactic 2 needs fanScore of 35 or less. Tactics 0 and 9 get
		// nothing here.
		if (tacticId != 6 && tacticId != 1)
		{
			if (tacticId == 4)
			{
				if (stat >= 75)
				{
					bonus += 8;
				}
			}
			else if (tacticId != 7 && tacticId != 3)
			{
				if (tacticId == 5)
				{
					if (zones[team][1] >= 4)
					{
						bonus += 5;
					}
				}
				else if (tacticId == 8)
				{
					if (teams[team].fanScore >= 65)
					{
						bonus += 8;
					}
				}
				else if (tacticId == 2 && teams[team].fanScore <= 35)
				{
					bonus += 8;
				}
			}
			else if (stat >= 75)
			{
				bonus += 5;
			}
		}
		else if (attitude[team] < 3)
		{
			bonus += 5;
		}

		if (tacticId == 6)
		{
			if (!teams[team].hasRole(1, 0))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(4, 0))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(7, 2))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 1)
		{
			if (!teams[team].hasRole(2, 4))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(1, 2))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(7, 1))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 4)
		{
			if (!teams[team].hasRole(0, 2))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(1, 0))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(2, 3))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(4, 1))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(4, 3))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(5, 4))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(5, 0))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(5, 3))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(7, 4))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 5)
		{
			if (!teams[team].hasRole(0, 1))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(1, 2))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(2, 0))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(4, 2))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 7)
		{
			if (!teams[team].hasRole(0, 3))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(2, 2))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(5, 2))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(4, 0))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(7, 5))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 8)
		{
			if (!teams[team].hasRole(0, 1))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(7, 4))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(2, 2))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(2, 0))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(1, 2))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 2)
		{
			if (!teams[team].hasRole(0, 0))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(1, 1))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(2, 1))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(5, 1))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(5, 4))
			{
				bonus -= 3;
			}
			if (styleCount[team] < 1)
			{
				bonus++;
			}
			else
			{
				bonus -= 3;
			}
		}
		if (tacticId == 3)
		{
			if (!teams[team].hasRole(0, 2))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(5, 0))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 0)
		{
			if (!teams[team].hasRole(2, 4))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(1, 1))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(5, 1))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(7, 0))
			{
				bonus -= 15;
			}
		}
		if (tacticId == 9)
		{
			if (!teams[team].hasRole(0, 3))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(7, 3))
			{
				bonus -= 3;
			}
			if (!teams[team].hasRole(2, 1))
			{
				bonus -= 3;
			}
		}
		for (int k = 0; k < 4; k++)
		{
			tacticBonus[team][k] += bonus;
		}
	}

	public void updateMoveCount(int team)
	{
		styleCount[team] = teams[team].tacticIndex;
	}

	public void updateSpeedBonus(int team)
	{
		int clubAttitude = teams[team].styleLevel;
		attitude[team] = clubAttitude;
		if (clubAttitude == 0)
		{
			attitudeBonus[team][1] = -10;
			attitudeBonus[team][2] = -5;
		}
		else if (clubAttitude == 1)
		{
			attitudeBonus[team][1] = -5;
			attitudeBonus[team][2] = -3;
		}
		else if (clubAttitude == 3)
		{
			attitudeBonus[team][1] = 5;
			attitudeBonus[team][2] = 3;
		}
		else if (clubAttitude == 4)
		{
			attitudeBonus[team][1] = 10;
			attitudeBonus[team][2] = 5;
		}
	}

	// base bonus of a formation
	public int formationBonus(int formationId)
	{
		if (formationId == 1)
		{
			return -20;
		}
		if (formationId == 2)
		{
			return -15;
		}
		if (formationId == 3)
		{
			return -10;
		}
		if (formationId == 4)
		{
			return -10;
		}
		if (formationId == 5)
		{
			return 0;
		}
		if (formationId == 6)
		{
			return 0;
		}
		if (formationId == 7)
		{
			return 0;
		}
		if (formationId == 8)
		{
			return 5;
		}
		if (formationId == 9)
		{
			return 10;
		}
		if (formationId == 10)
		{
			return 20;
		}
		return -999;
	}

	// defence bonus of a formation against the opponent's attacker count
	public int defenceBonus(int formationId, int opponentCount)
	{
		if (formationId == 1)
		{
			if (opponentCount > 2)
			{
				return -25;
			}
			if (opponentCount <= 2)
			{
				return -5;
			}
		}
		else if (formationId == 2)
		{
			if (opponentCount > 2)
			{
				return -25;
			}
			if (opponentCount <= 2)
			{
				return -10;
			}
		}
		else if (formationId == 3)
		{
			if (opponentCount > 3)
			{
				return -8;
			}
			if (opponentCount == 3)
			{
				return -3;
			}
			if (opponentCount <= 2)
			{
				return 5;
			}
		}
		else if (formationId == 4)
		{
			if (opponentCount > 3)
			{
				return -15;
			}
			if (opponentCount == 3)
			{
				return -5;
			}
			if (opponentCount <= 2)
			{
				return 8;
			}
		}
		else
		{
			if (formationId == 5 || formationId == 6 || formationId == 7)
			{
				return 0;
			}
			if (formationId == 8)
			{
				if (opponentCount == 6)
				{
					return -5;
				}
				if (opponentCount == 4 || opponentCount == 5)
				{
					return -5;
				}
				if (opponentCount < 4)
				{
					return 16;
				}
			}
			else if (formationId == 9)
			{
				if (opponentCount == 6)
				{
					return 8;
				}
				if (opponentCount == 5)
				{
					return 15;
				}
				if (opponentCount < 5)
				{
					return 20;
				}
			}
			else if (formationId == 10)
			{
				if (opponentCount == 6)
				{
					return 15;
				}
				if (opponentCount <= 5)
				{
					return 25;
				}
			}
		}
		return -999;
	}

	// midfield bonus of a formation against the opponent's midfielder count
	public int midfieldBonus(int formationId, int opponentCount)
	{
		if (formationId == 1)
		{
			if (opponentCount == 3)
			{
				return -5;
			}
			if (opponentCount > 3)
			{
				return -15;
			}
		}
		else if (formationId == 2)
		{
			if (opponentCount == 4)
			{
				return 0;
			}
			if (opponentCount < 4)
			{
				return 5;
			}
			if (opponentCount > 4)
			{
				return -5;
			}
		}
		else if (formationId == 3)
		{
			if (opponentCount < 5)
			{
				return 15;
			}
		}
		else if (formationId == 4)
		{
			if (opponentCount == 4)
			{
				return 0;
			}
			if (opponentCount < 4)
			{
				return 5;
			}
			if (opponentCount > 4)
			{
				return -5;
			}
		}
		else if (formationId == 5)
		{
			if (opponentCount == 4)
			{
				return 0;
			}
			if (opponentCount < 4)
			{
				return 5;
			}
			if (opponentCount > 4)
			{
				return -5;
			}
		}
		else if (formationId == 6)
		{
			if (opponentCount >= 4)
			{
				return -15;
			}
			if (opponentCount == 2)
			{
				return 8;
			}
			if (opponentCount == 3)
			{
				return -3;
			}
		}
		else if (formationId == 7)
		{
			if (opponentCount == 3)
			{
				return -5;
			}
			if (opponentCount > 3)
			{
				return -8;
			}
		}
		else if (formationId == 8)
		{
			if (opponentCount == 3)
			{
				return -8;
			}
			if (opponentCount < 3)
			{
				return 8;
			}
			if (opponentCount >= 4)
			{
				return -15;
			}
		}
		else if (formationId == 9)
		{
			if (opponentCount == 2)
			{
				return -5;
			}
			if (opponentCount >= 3)
			{
				return -15;
			}
		}
		else if (formationId == 10)
		{
			if (opponentCount == 2)
			{
				return -8;
			}
			if (opponentCount >= 3)
			{
				return -20;
			}
		}
		return 0;
	}

	// attack bonus of a formation against the opponent's defender count
	public int attackBonus(int formationId, int opponentCount)
	{
		if (formationId == 1)
		{
			if (opponentCount == 5)
			{
				return 15;
			}
			if (opponentCount < 5)
			{
				return 25;
			}
		}
		else if (formationId == 2)
		{
			if (opponentCount < 3)
			{
				return 15;
			}
			if (opponentCount <= 4)
			{
				return 8;
			}
		}
		else
		{
			if (formationId == 3 || formationId == 8 || formationId == 5)
			{
				return 0;
			}
			if (formationId == 4)
			{
				if (opponentCount == 3)
				{
					return 10;
				}
				if (opponentCount < 3)
				{
					return 15;
				}
				return 3;
			}
			if (formationId == 6)
			{
				if (opponentCount == 3)
				{
					return 8;
				}
				if (opponentCount < 3)
				{
					return 15;
				}
				return 3;
			}
			if (formationId == 7)
			{
				if (opponentCount <= 3)
				{
					return 20;
				}
				if (opponentCount >= 4)
				{
					return 8;
				}
			}
			else
			{
				if (formationId == 9)
				{
					if (opponentCount > 2)
					{
						return -10;
					}
					return 0;
				}
				if (formationId == 10)
				{
					return -25;
				}
			}
		}
		return -999;
	}

	// compute the rating of every player for this match
	public void evaluateMoves()
	{
		int[][] previous = new int[2][11];
		for (int i = 0; i < 2; i++)
		{
			for (int k = 0; k < 11; k++)
			{
				previous[i][k] = playerRatings[i][k];
				playerRatings[i][k] = 0;
			}
		}

		matchupBonus[0][0] = formationBonus(zones[0][4]);
		matchupBonus[0][1] = defenceBonus(zones[0][4], zones[1][3]);
		matchupBonus[0][2] = midfieldBonus(zones[0][4], zones[1][2]);
		matchupBonus[0][3] = attackBonus(zones[0][4], zones[1][1]);
		matchupBonus[1][0] = formationBonus(zones[1][4]);
		matchupBonus[1][1] = defenceBonus(zones[1][4], zones[0][3]);
		matchupBonus[1][2] = midfieldBonus(zones[1][4], zones[0][2]);
		matchupBonus[1][3] = attackBonus(zones[1][4], zones[0][1]);

		for (int i = 0; i < 2; i++)
		{
			updateSpeedBonus(i);
			updateSlots(i);
			updateMoveCount(i);
			for (int k = 0; k < 4; k++)
			{
				totalBonus[i][k] = matchupBonus[i][k] + tacticBonus[i][k] + attitudeBonus[i][k];
			}
		}

		for (int i = 0; i < 2; i++)
		{
			applyTacticEffects(i);
			// Manager flags 7 and 9 each add 5 to all four lines, so a club with both gains 10.
			if (teams[i].tactics.isFlagged(7))
			{
				for (int k = 0; k < 4; k++)
				{
					totalBonus[i][k] += 5;
				}
			}
			if (teams[i].tactics.isFlagged(9))
			{
				for (int k = 0; k < 4; k++)
				{
					totalBonus[i][k] += 5;
				}
			}
		}

		// keeper, then each line gets its own bonus
		for (int team = 0; team < 2; team++)
		{
			int keeperRating = teams[team].players[lineup[team][0]].ability;
			playerRatings[team][0] = keeperRating + totalBonus[team][0];
			// Slot 0 is the keeper. The next zones[team][1] slots take totalBonus[team][1],
			// the following zones[team][2] take [2], and the rest up to squadSize take [3].
			// For line counts 4 and 4, slots 1..4 use [1], 5..8 use [2] and 9 onward use [3].
			for (int k = 1; k < zones[team][1] + 1; k++)
			{
				int baseRating = teams[team].players[lineup[team][k]].ability;
				playerRatings[team][k] = baseRating + totalBonus[team][1];
			}
			for (int k = zones[team][1] + 1; k < zones[team][2] + zones[team][1] + 1; k++)
			{
				int baseRating = teams[team].players[lineup[team][k]].ability;
				playerRatings[team][k] = baseRating + totalBonus[team][2];
			}
			for (int k = zones[team][1] + zones[team][2] + 1; k < squadSize[team]; k++)
			{
				int baseRating = teams[team].players[lineup[team][k]].ability;
				playerRatings[team][k] = baseRating + totalBonus[team][3];
			}
		}

		int position = 0;
		int adjustment = 0;
		for (int team = 0; team < 2; team++)
		{
			for (int k = 0; k < squadSize[team]; k++)
			{
				// The morale test reads lineup slot 0 for every k, so either every slot of a team
				// is adjusted or none is.
				if (teams[team].players[lineup[team][0]].morale > 0)
				{
					position = teams[team].players[lineup[team][k]].getPrimaryPositionIndex();
					adjustment = shortRangeModifier(position, playerRatings[team][k]);
					playerRatings[team][k] += adjustment;
				}
			}
		}

		for (int team = 0; team < 2; team++)
		{
			for (int k = 0; k < squadSize[team]; k++)
			{
				if (teams[team].players[lineup[team][0]].morale > 0)
				{
					int playerCondition = teams[team].players[lineup[team][k]].morale;
					adjustment = rangeModifier(playerCondition, playerRatings[team][k]);
					playerRatings[team][k] += adjustment;
				}
			}
		}

		// home advantage
		for (int k = 0; k < squadSize[0]; k++)
		{
			playerRatings[0][k] = playerRatings[0][k] + 10;
		}

		for (int team = 0; team < 2; team++)
		{
			for (int k = 0; k < squadSize[team]; k++)
			{
			}
		}
	}

	// copy the club's starting eleven and substitutes into the match
	public void loadPieceSet(int team)
	{
		for (int k = 0; k < 11; k++)
		{
			lineup[team][k] = teams[team].positionPlayers[k];
			allPieces[team][k] = teams[team].positionPlayers[k];
			// cellIndexes is shared by both sides, so whichever team is loaded last decides its
			// contents.
			cellIndexes[k] = teams[team].shirtNumbers[k];
		}
		// allPieces holds 16 entries: starters at 0..10 and substitutes at 11..15, with substitutes
		// numbered 12..16.
		for (int k = 0; k < 5; k++)
		{
			benchIndex[team][k] = teams[team].benchPlayers[k];
			allPieces[team][k + 11] = teams[team].benchPlayers[k];
			cellIndexes[k + 11] = k + 12;
		}
		for (int k = 0; k < 16; k++)
		{
			cellLevels[k] = cellIndexes[k];
		}
	}

    // ---- the match thread ----

    public int findTakerIndex(int pi, int ti) {

        char posGroup = this.teams[ti].players[this.lineup[ti][pi]].positionGroup;

        // same position, if available
        for (int j = 0; j < 5; j++) {
            if (this.benchIndex[ti][j] == -1) {
                continue;
            }
            if (this.teams[ti].players[this.benchIndex[ti][j]].positionGroup == posGroup) {
                return j;
            }
        }

        // if not, find the neighbouring position
        char findPos;
        if (posGroup == 'g') {
            findPos = 100;
        } else if (posGroup == 'd') {
            findPos = 109;
        } else if (posGroup == 'm') {
            findPos = 'a';
        } else if (posGroup == 'a') {
            findPos = 'm';
        } else {
            findPos = ' ';
        }

        for (int j = 0; j < 5; j++) {
            if (this.benchIndex[ti][j] == -1) {
                continue;
            }
            if (this.teams[ti].players[this.benchIndex[ti][j]].positionGroup == findPos) {
                return j;
            }
        }

        // if not, any outfield player
        for (int j = 0; j < 5; j++) {
            if (this.benchIndex[ti][j] == -1) {
                continue;
            }
            if (this.teams[ti].players[this.benchIndex[ti][j]].positionGroup != 'g') {
                return j;
            }
        }

        // otherwise, return any!
        for (int j = 4; j >= 0; j--) {
            if (this.benchIndex[ti][j] != -1) {
                return j;
            }
        }

        return -1;
    }

    public int[] pickPlayerAndSlot(int ti, int pi) {
        // with no slot given, pick the player with the smallest rating
        int[] on = new int[2];
        if (pi == (-1)) {
            int eltt = actionCounts[ti][0];
            int at = 0;
            for (int j = 0; j < squadSize[ti]; j++) {
                if (actionCounts[ti][j] < eltt) {
                    eltt = actionCounts[ti][j];
                    at = j;
                }
            }
            on[1] = at;
            on[0] = findTakerIndex(at, ti);
            return on;
        } else {
            on[0] = findTakerIndex(pi, ti);
            on[1] = pi;
            return on;
        }
    }

    public void startMatch() {
        final int TO = Math.abs(this.random.nextInt() % 5);
        final int s = Math.abs(this.random.nextInt() % 5);
        final int IT = Math.abs(this.random.nextInt() % 3);

        this.helpShown = true;
        final String HOME = this.teams[0].name;
        this.matchThread = new Thread() {

            public void run() {

                preMatchCommentary();

                commentary = "The game kicks-off...";
                for (int k = 0; k < 2; k++) {
                    for (int j = 0; j < 11; j++) {
                    }
                }
                repaint();
                serviceRepaints();
                minute = 0;
                while (minute < (45 + TO)) {
                    if (minute % 5 == 0 && (minute > 5)) {
                        // pressure from possession
                        if (ballTeam > 30) {
                            updateMomentum((-5));
                        } else if (ballTeam <= 30 && ballTeam > 20) {
                            updateMomentum((-2));
                        } else if (ballTeam <= 20 && ballTeam > 10) {
                            updateMomentum((-1));
                        }

                        // for home team
                        if (homeTempo > 35) {
                            updateMomentum((-5));
                        } else if (homeTempo <= 35 && homeTempo > 25) {
                            updateMomentum((-3));
                        } else if (homeTempo <= 25 && homeTempo > 10) {
                            updateMomentum((-1));
                        }
                    }

                    autoPlay = false;

                    if (minute == 44) {
                        if (IT == 0) {
                            commentary = " There will be " + TO + " minute(s) injury time.";
                        } else if (IT == 1) {
                            commentary = " The 4th official has indicated that there will be " + TO
                                    + " minute(s) injury time.";
                        } else if (IT == 2) {
                            commentary = " The referee has decided that there will be " + TO + " minute(s) injury time.";
                        }

                        repaint();
                        serviceRepaints();
                        waitSeconds(delay);
                    }

                    commentary = HOME;
                    repaint();
                    autoPlay = true;
                    serviceRepaints();
                    waitSeconds(1);
                    autoPlay = false;

                    handleAttack();

                    commentary = HOME;
                    autoPlay = true;
                    repaint();
                    serviceRepaints();
                    waitSeconds(1);
                    autoPlay = false;
                    playTurn();

                    /* Events - Dives, Fouls - off-sides */
                    commentary = HOME;
                    autoPlay = true;
                    repaint();
                    serviceRepaints();
                    waitSeconds(1);
                    autoPlay = false;
                    randomEvent();
                    autoPlay = true;
                    if (exiting) {
                        for (int k = 0; k < 2; k++) {
                            for (int j = 0; j < 11; j++) {
                            }
                        }
                        simulateMinutes(minute, true);
                        minute = 90;
                    } else if (gameOver) {
                        // Mode 3 with the user's team opens the substitution screen. This thread
                        // then spins until the other side clears gameOver.
                        menuScreen.mode = 3;
                        menuScreen.teamIndex = game.gameData.midlet.game.userClub;
                        game.display.setCurrent(menuScreen);
                        // wait until the substitution screen is closed
                        while (gameOver) {
                            Thread.yield();
                        }

                        int maxIndex = 0;
                        for (int j = 0; j < 11; j++) {
                            if (!available[j]) {
                                continue;
                            }
                            teams[activeTeam].assignPlayerToSlot(teams[activeTeam].formation, j,
                                    lineup[activeTeam][maxIndex]);
                            maxIndex++;
                        }

                        evaluateMoves();

                        // only for active team changed
                        adjustRatings(activeTeam);

                        computeStrengths(activeTeam);
                    }

                    homeTempo++;
                    ballTeam++;
                    minute++;
                }

                if (!exiting) {
                    /* Half-time Logic */
                    autoPlay = false;

                    commentary = "Half-Time!";
                    firstHalf = false;
                    footerLine = "" + goals[0] + "-" + goals[1];

                    ballTeam = 0;

                    repaint();
                    serviceRepaints();
                    waitSeconds(delay * 3);
                    minute = 45;

                    while (minute < (90 + s)) {
                        if (minute % 5 == 0) {
                            // pressure from possession
                            if (ballTeam > 30) {
                                updateMomentum((-5));
                            } else if (ballTeam <= 30 && ballTeam > 20) {
                                updateMomentum((-2));
                            } else if (ballTeam <= 20 && ballTeam > 10) {
                                updateMomentum((-1));
                            }

                            // for home team
                            if (homeTempo > 35) {
                                updateMomentum((-5));

                            } else if (homeTempo <= 35 && homeTempo > 25) {
                                updateMomentum((-3));
                            } else if (homeTempo <= 25 && homeTempo > 10) {
                                updateMomentum((-1));
                            }

                            // home team leading
                            if (goals[0] > goals[1]) {
                                updateMomentum((2));
                            }
                        }

                        if (minute == 89) {
                            commentary = " There will be " + s + " minute(s) injury time.";

                            repaint();
                            serviceRepaints();
                            waitSeconds(delay);
                        }

                        commentary = HOME;
                        autoPlay = true;
                        repaint();
                        serviceRepaints();
                        waitSeconds(delay);
                        autoPlay = false;

                        handleAttack();

                        commentary = HOME;
                        autoPlay = true;
                        repaint();
                        serviceRepaints();
                        waitSeconds(delay);
                        autoPlay = false;
                        playTurn();
                        autoPlay = true;

                        if (exiting) {
                            minute = 90;
                            break;
                        } else if (gameOver) {
                            menuScreen.mode = 3;
                            menuScreen.teamIndex = game.gameData.midlet.game.userClub;
                            game.display.setCurrent(menuScreen);
                            // wait until the substitution screen is closed
                            while (gameOver) {
                                Thread.yield();
                            }

                            int maxIndex = 0;
                            for (int j = 0; j < 11; j++) {
                                if (!available[j]) {
                                    continue;
                                }
                                teams[activeTeam].assignPlayerToSlot(teams[activeTeam].formation, j,
                                        lineup[activeTeam][maxIndex]);
                                maxIndex++;
                            }

                            evaluateMoves();

                            // only for active team changed
                            adjustRatings(activeTeam);

                            computeStrengths(activeTeam);
                        }
                        homeTempo++;
                        ballTeam++;
                        minute++;
                    }
                }

                commentary = "Full-Time!";
                repaint();
                serviceRepaints();

                waitSeconds(delay);
                // week is used as 1-based here, so it must be at least 1 when the match
                // ends.
                int sindex = game.gameData.midlet.game.week;
                game.gameData.midlet.game.fixtures[sindex - 1].setValues(homeTeam, goals[0], goals[1]);

                game.gameData.midlet.game.clubs[homeTeam].recordScore(goals[0], goals[1]);
                game.gameData.midlet.game.clubs[awayTeam].recordScore(goals[1], goals[0]);

                game.gameData.midlet.game.clubs[homeTeam].tactics.recordResult(goals[0], goals[1]);
                game.gameData.midlet.game.clubs[awayTeam].tactics.recordResult(goals[1], goals[0]);

                for (int k = 0; k < 2; k++) {
                    for (int j = 0; j < squadSize[k]; j++) {
                        setPlayerRating(k, lineup[k][j], actionCounts[k][j]);
                    }
                }

                for (int k = 0; k < 2; k++) {
                    for (int j = 0; j < 16; j++) {
                    }
                }

                // check suspension matches
                applyBans(0);
                applyBans(1);

                // The flags are cleared before canReturn is set, so a reader that sees
                // canReturn also sees exiting and gameOver cleared.
                helpShown = false;
                exiting = false;
                gameOver = false;

                canReturn = true;

                if (goals[0] > goals[1]) {
                    game.gameData.midlet.game.clubs[homeTeam].points += 3;
                } else if (goals[1] > goals[0]) {
                    game.gameData.midlet.game.clubs[awayTeam].points += 3;
                } else {
                    game.gameData.midlet.game.clubs[homeTeam].points++;
                    game.gameData.midlet.game.clubs[awayTeam].points++;
                }

                // return to the league menu
                game.matchDayPending = true;
                repaint();
            }
        };

        this.matchThread.start();
        return;
    }

    public void handleAttack() {
        // randomly choose the attacking team
        int physicalPowers = Math.abs(new Random().nextInt() % 2);

        int slotIndex = -1, takerPlayerIndex = 0;

        // randomly choose the zone of the attacking player
        int physicalCode = 32;
        int receiver = Math.abs(this.random.nextInt() % 3) + 1;
        if (receiver == 1) {
            physicalCode = 100;
        } else if (receiver == 2) {
            physicalCode = 109;
        } else if (receiver == 3) {
            physicalCode = 97;
        }

        slotIndex = pickReceiver((char) physicalCode, zones[physicalPowers][1], zones[physicalPowers][2],
                zones[physicalPowers][3], -1);
        if (slotIndex >= 0) {
            String CFN = teams[physicalPowers].players[lineup[physicalPowers][slotIndex]].firstName, CLN = teams[physicalPowers].players[lineup[physicalPowers][slotIndex]].surname;
            String FACE = CFN + " " + CLN;
            int WHATISIT;
            takerPlayerIndex = lineup[physicalPowers][slotIndex];
            WHATISIT = pickEventZone(teams[physicalPowers].styleLevel, teams[physicalPowers].tacticIndex);
            if (WHATISIT >= 1 && WHATISIT <= 4) {
                handleFreeKickFoul(physicalPowers, takerPlayerIndex, FACE, (char) physicalCode, WHATISIT, slotIndex);
            } else if (WHATISIT >= 5 && WHATISIT <= 7) {
                handlePenaltyFoul(physicalPowers, takerPlayerIndex, FACE, (char) physicalCode, WHATISIT, slotIndex);
            } else if (WHATISIT == 8 || WHATISIT == 9) {
                handleInjury(physicalPowers, slotIndex, FACE, (char) physicalCode, WHATISIT);
            } else if (WHATISIT == 10) {
                handleMisconduct(physicalPowers, takerPlayerIndex, FACE, (char) physicalCode, WHATISIT, slotIndex);
            } else if (WHATISIT == 11) {
                handleDive(physicalPowers, takerPlayerIndex, FACE, (char) physicalCode, WHATISIT, slotIndex);
            }
        }
        return;

    }

    public void handleDive(int playerTeam, int takerPlayerIndex, String FACE, char physicalCode, int WHATISIT,
            int slotIndex) {

        int quality = 0;
        int oppo;
        if (playerTeam == 0) {
            oppo = 1;
        } else {
            oppo = 0;
        }

        int physicalPowers = 0;

        // zone of the opposing defender facing the attacker
        int receiver = 32;
        if (physicalCode == 'a') {
            receiver = 100;
        } else if (physicalCode == 'm') {
            receiver = 109;
        } else if (physicalCode == 'd') {
            receiver = 97;
        }
        int physicalOrNot = 0;
        int ne = Math.abs(this.random.nextInt() % 3);
        int ne3 = 0, OL;

        OL = pickReceiver((char) receiver, zones[oppo][1], zones[oppo][2], zones[oppo][3], 0);
        if (physicalCode == 'd') {
            OL = -1;
        }
        if (OL >= 0) {
            String OLF = teams[oppo].players[lineup[oppo][OL]].getFullName();
            if (ne == 0) {
                commentary = FACE + " goes past " + OLF + ".";
                repaint();
                serviceRepaints();
                waitSeconds(delay * 2);
                commentary = FACE + " falls dramatically to the ground.";
                repaint();
                serviceRepaints();
                waitSeconds(delay * 2);
                ne3 = Math.abs(this.random.nextInt() % 3);
                if (ne3 == 0) {
                    commentary = "The referee indicates it was a dive, but takes no action.";
                    repaint();
                    serviceRepaints();
                    waitSeconds(delay * 2);
                } else if (ne3 == 1) {
                    commentary = "The referee gives " + FACE + " the free kick. " + OLF + " feel it was a dive!";
                    repaint();
                    serviceRepaints();
                    waitSeconds(delay * 2);
                    ne3 = Math.abs(this.random.nextInt() % 10);
                    String SHOOTER = FACE;

                    if (ne3 == 0) {
                        commentary = SHOOTER + " tries a delicate chip...!";
                    } else if (ne3 == 1 || ne3 == 2) {
                        commentary = SHOOTER + " looks like he's going to blast the free kick...!!!";
                    } else if (ne3 == 3 || ne3 == 4 || ne3 == 5) {
                        commentary = SHOOTER + " is attempting to swerve the ball around the wall...";
                    } else if (ne3 == 6 || ne3 == 7 || ne3 == 8 || ne3 == 9) {
                        commentary = SHOOTER + " firmly curls the free kick towards goal...";
                    }

                    repaint();
                    serviceRepaints();
                    waitSeconds(3);
                    resolveShot(playerTeam, teams[playerTeam].players[lineup[playerTeam][slotIndex]].getFullName(),
                            lineup[playerTeam][slotIndex], slotIndex, 1);

                } else if (ne3 == 2) {
                    commentary = "The referee says " + FACE + " dived! Yellow Card...";
                    yellowCards[playerTeam][slotIndex]++;
                    repaint();
                    serviceRepaints();
                    waitSeconds(3);
                    if (yellowCards[playerTeam][slotIndex] == 2) {
                        commentary = "Thats 2 yellow cards for " + FACE + "!";
                        repaint();
                        serviceRepaints();
                        waitSeconds(delay * 2);

                        commentary = "He's off!!!";
                        repaint();
                        serviceRepaints();
                        waitSeconds(delay * 2);

                        makeSubstitution(playerTeam, slotIndex, (char) receiver, 1);
                    }
                }
            } else if (ne == 1) {
                commentary = FACE + " goes past " + OLF + " and heads for the penalty area.";
                repaint();
                serviceRepaints();
                waitSeconds(delay * 2);

                commentary = FACE + " goes down like he's been shot! Surely a dive!! .";
                repaint();
                serviceRepaints();
                waitSeconds(delay * 2);

                ne3 = Math.abs(this.random.nextInt() % 10);
                if (ne3 >= 0 && ne3 < 6) {
                    commentary = "The referee indicates it was a dive, but takes no action.";
                    repaint();
                    serviceRepaints();
                    waitSeconds(delay * 2);
                } else if (ne3 == 6) {
                    commentary = "The referee gives " + FACE + " the penalty. " + OLF + " feel it was a dive!";
                    repaint();
                    serviceRepaints();
                    waitSeconds(delay * 2);

                    ne3 = Math.abs(this.random.nextInt() % 10);
                    String SHOOTER = FACE;

                    if (ne3 == 0) {
                        commentary = SHOOTER + " tries a outragous chipped penalty!!!";
                    } else if (ne3 == 1 || ne3 == 2) {
                        commentary = SHOOTER + " looks like he's going to blast the penalty...!!!";
                    } else if (ne3 == 3 || ne3 == 4 || ne3 == 5) {
                        commentary = SHOOTER + " tries to place the penalty...";
                    } else if (ne3 == 6 || ne3 == 7 || ne3 == 8 || ne3 == 9) {
                        commentary = SHOOTER + " firmly strikes the penalty towards goal...";
                    }

                    repaint();
                    serviceRepaints();
                    waitSeconds(3);
                    resolveShot(playerTeam, teams[playerTeam].players[lineup[playerTeam][slotIndex]].getFullName(),
                            lineup[playerTeam][slotIndex], slotIndex, 2);

                } else {
                    commentary = "The referee says " + FACE + " dived! Yellow Card...";
                    yellowCards[playerTeam][slotIndex]++;
                    repaint();
                    serviceRepaints();
                    waitSeconds(3);
                    if (yellowCards[playerTeam][slotIndex] == 2) {
                        commentary = "Thats 2 yellow cards for " + FACE + "!";
                        repaint();
                        serviceRepaints();
                        waitSeconds(delay * 2);

                        commentary = "He's off!!!";
                        repaint();
                        serviceRepaints();
                        waitSeconds(delay * 2);

                        makeSubstitution(playerTeam, slotIndex, (char) receiver, 1);
                    }

                }

            } else if (ne == 2) {
                commentary = FACE + " is up to every trick in the book trying to beat " + OLF + ".";
                repaint();
                serviceRepaints();
                waitSeconds(delay * 2);

                ne3 = Math.abs(this.random.nextInt() % 10);
                if (ne3 == 0) {
                    commentary = "The referee has had enough, and is going to book " + FACE + "! Yellow Card...";
                    yellowCards[playerTeam][slotIndex]++;
                    repaint();
                    serviceRepaints();
                    waitSeconds(3);
                    if (yellowCards[playerTeam][slotIndex] == 2) {
                        commentary = "Thats 2 yellow cards for " + FACE + "!";
                        repaint();
                        serviceRepaints();
                        waitSeconds(delay * 2);

                        commentary = "He's off!!!";
                        repaint();
                        serviceRepaints();
                        waitSeconds(delay * 2);

                        makeSubstitution(playerTeam, slotIndex, (char) receiver, 1);
                    }
                }
            }
        }

    }

    // ---- play ----
    
    /* The areas that zones and zoneRatings index, drawn as a diagram of a football field :
     * 
     *              ------------------------------------
     *              | Area 3                           |
     *              | Attack                           |
     *              ------------------------------------
     *              | Area 2                           |
     *              | Midfield                         |
     *              ------------------------------------
     *              | Area 1                           |
     *              | Defence                          |
     *              ------------------------------------
     * 
     * When an area is referenced in a method, a number is passed which indicates the correct area :
     * 
     * 1 = Defence
     * 2 = Midfield
     * 3 = Attack
     */
    
    /** Simulates one randomly chosen match event. */
    public void playTurn() {
        // Variables
        int phrase=-1, action=-1; // 'phrase' picks a commentary text variant, 'action' is the event to run.
        String playerName = ""; // The players name.
        Random random = new Random(); // A Java random number generator.
        
        // Sub-module variables.
        int playerNo, slot; // 'slot' is the lineup slot, 'playerNo' the player id found in that slot.
        
        // 1) Pick a commentary text variant (0 to 2).
        phrase = Math.abs(random.nextInt()%3); // We use the absolute value of the integers so we are not dependent on a positive or negative integer.
        
        
        // 2) Find an action to process (0 to 9).
        action = Math.abs(random.nextInt()%10);
        /* Possible actions are :
		 * 
		 * 0 or 1) A player of team 0 or team 1 (the action value is the team) gets the ball and acts according to his position.
		 * 2 or 4) Team 0's attack is tested against team 1's defence.
		 * 3 or 5) Team 1's attack is tested against team 0's defence.
		 * Any other value produces no event.
		 */
        
        // 3) Process the chosen action and generate a commentary.
        if (action == 0 || action == 1) {
            slot = Math.abs(random.nextInt()%squadSize[action]); // get a slot number depending on how many players are in the squad.
            playerNo = lineup[action][slot]; // Find the player id in the lineup array.
            if (playerNo != -1) { // Unused lineup slots are skipped.
                char posn = teams[action].players[playerNo].positionGroup;
                playerName = teams[action].players[playerNo].getFullName();
                if (action == 0) {
                    ballTeam = -1;
                }
                
                if (posn != 'g') { // If the player is not the goalkeeper then generate commentary text for this event.
                    if (phrase == 0) {
                        commentary = playerName + " has the ball...";
                    } else if (phrase == 1) {
                        commentary = playerName + " takes control of the ball...";
                    } else if (phrase == 2) {
                        commentary = "The ball comes to " + playerName + ".";
                    }
                    
                    this.repaint();
                    this.serviceRepaints();
                    waitSeconds(delay);
                }
                
                if (posn == 'g') {
                    clearBall(action, playerName, playerNo, slot);
                } else if (posn == 'd') {
                    mishandleBall(action, playerName, playerNo, slot);
                } else if (posn == 'm') {
                    passBall(action, playerName, playerNo, slot);
                } else if (posn == 'a') {
                    attackMove(action, playerName, playerNo, slot);
                }
            }
        } else if (action == 3 || action == 5) { // Team 1 attacks team 0.
            boolean success = rollContest(zoneRatings[1][3], zoneRatings[0][1], 1, 5, 5);
            if (success && Math.abs(random.nextInt()%10) == 0) {
                awayShotsOnTarget++;
            } else if (success && Math.abs(random.nextInt()%2) == 0) {
                awayShotsOffTarget++;
            } else if (teams[1].playerCount != 0) {
                if (Math.abs(random.nextInt()%teams[1].playerCount) == 0) {
                    awayFouls++;
                }
            }
        } else if (action == 2 || action == 4) { // Team 0 attacks team 1.
            boolean success = rollContest(zoneRatings[0][3], zoneRatings[1][1], 1, 5, 5);
            if (success && Math.abs(random.nextInt()%10) == 0) {
                homeShotsOnTarget++;
            } else if (success && Math.abs(random.nextInt()%2) == 0) {
                homeShotsOffTarget++;
            } else if (teams[0].playerCount != 0) {
                if (Math.abs(random.nextInt()%teams[0].playerCount) == 0) {
                    homeFouls++;
                }
            }
        }
    }
    
    /** This method determines what happens when the goalkeeper is in possession of the ball.
    @param team		The team who has the ball (0 or 1).
    @param playerName	The name of the player who has the ball.
    @param playerNo	The player id of the player who has the ball.
    @param slot		The lineup slot of the player who has the ball.
     */
    public void clearBall(int team, String playerName, int playerNo, int slot) {
        // Variables
        int createPlayer=0;
        int opposition, decision, roll, temp;
        int reciever1=0, reciever2=0, reciever3=0;
        int firstReceiver=0, attackerCount=0;
        
        // Work out which team is the opposition
        if (team == 0) {
            opposition = 1;
        } else {
            opposition = 0;
        }
        
        // Process Decision
        // 0 - Clear under pressure. 1 - forward pass to mid field. 2 - kick upfield.
        decision = Math.abs(random.nextInt()%3);
        
        String player = "", player2 = "";
        
        int temp1 = 0;
        
        // The name looked up here is not used.
        teams[opposition].players[lineup[opposition][firstReceiver]].getFullName();
        
        if (decision == 0) {
            //Back to the keeper
            roll = Math.abs(random.nextInt()%4);
            
            // Pick an opposition attacker who may get a chance.
            temp = pickReceiver('a', zones[opposition][1], zones[opposition][2], zones[opposition][3], -1);
            
            if (temp < 0) {
                decision = 3;
            }
            
            commentary = " The ball is passed back to " + playerName + ".";
            this.repaint();
            this.serviceRepaints();
            waitSeconds(delay);
            
            // Process generated task.
            if (roll == 0) {
                // Make a mess - opposition forward gets a chance.
                commentary = playerName + " has made a mess of a clearance - chance for " + teams[opposition].players[lineup[opposition][temp]].getFullName() + ".";
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                actionCounts[team][slot] += drift;
                // Pass the ball to the player identified.
                attackMove(opposition, teams[opposition].players[lineup[opposition][temp]].getFullName(), lineup[opposition][temp], temp);
                
            } else if (roll == 1) {
                // Kick upfield.
                decision = 1;
            } else if (roll == 2) {
                // throw upfield.
                decision = 2;
            } else if (roll == 3) {
                // Dribble round forward.
                commentary = playerName + " tries to dribble round " + teams[opposition].players[lineup[opposition][temp]].getFullName() + "!";
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                roll = Math.abs(random.nextInt()%5);
                if (roll == 0) {
                    // Dribble fails, forward gains it.
                    commentary = playerName + " gets caught in possesion! Chance for " + teams[opposition].players[lineup[opposition][temp]].getFullName() + ".";
                    this.repaint();
                    this.serviceRepaints();
                    waitSeconds(delay);
                    
                    actionCounts[team][slot] += drift;
                    // Pass the ball to the player identified.
                    attackMove(opposition, teams[opposition].players[lineup[opposition][temp]].getFullName(), lineup[opposition][temp], temp);
                }
                else {
                    // Dribble wins, Goalkeeper keeps the ball.
                    commentary = playerName + " gets away from " + teams[opposition].players[lineup[opposition][temp]].getFullName() + ".";
                    this.repaint();
                    this.serviceRepaints();
                    waitSeconds(delay);
                    
                    decision = 2;
                }
            }
            
        }
        
        if (decision == 1) {
            //Forward pass to midfield
            temp = pickReceiver('m', zones[team][1], zones[team][2], zones[team][3], -1);
            roll = Math.abs(random.nextInt()%3);
            
            if (temp >= 0) {
                actionCounts[team][slot] += maxDrift;
                
                if (roll == 0) {
                    commentary = playerName + " kicks the ball into midfield. " + teams[team].players[lineup[team][temp]].getFullName() + " picks up the ball.";
                } else if (roll == 1) {
                    commentary = playerName + " throws the ball up to the half way line. " + teams[team].players[lineup[team][temp]].getFullName() + " is the target.";
                } else {
                    commentary = playerName + " launches a huge kick up the field. " + teams[team].players[lineup[team][temp]].getFullName() + " wins the ball in the air.";
                }
                
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                // Pass to player.
                passBall(team, teams[team].players[lineup[team][temp]].getFullName(), lineup[team][temp], temp);
            } else {
                commentary = playerName + " boots the ball upfield to no-one.";
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
            }
        } else {
            //Kick/Throw upfield
            commentary = playerName + " boots the ball upfield to no-one.";
            
            this.repaint();
            this.serviceRepaints();
            waitSeconds(delay);
        }
    }
    
    
    /** Picks a random lineup slot from the requested area. Slots are numbered from 1, defenders first, then midfielders, then attackers.
    <br>
    @param area		'd' (defence), 'm' (midfield) or 'a' (attack)
    @param defence	The number of players in the defence.
    @param midfield	The number of players in the midfield.
    @param attack	The number of players in the attack.
    @param exclude	A slot that should not be picked.
    @return The slot, -1 if the requested area is empty, or -2 if no slot was found after 8 draws.
     */
    public int pickReceiver(char area, int defence, int midfield, int attack, int exclude) {
        boolean excluded = false;
        int count = 0, x = -1;
        
        // An empty requested area has no receiver.
        if (defence == 0 || midfield == 0 || attack == 0) {
            if (area == 'd' && defence == 0) {
                return -1;
            }
            if (area == 'm' && midfield == 0) {
                return -1;
            }
            if (area == 'a' && attack == 0) {
                return -1;
            }
        }
        
        // do-loop checks to see if the player number generated is the one excluded.
        do {
            x=x+1; // Number of draws so far, minus one.
            
            //Defender
            if (area == 'd') {
                count = Math.abs(random.nextInt()%defence) + 1;
            }
            
            //Midfield
            else if (area == 'm') {
                count = (Math.abs(random.nextInt()%midfield)) + (1 + defence);
            }
            
            //Forward
            else if (area == 'a') {
                count = (Math.abs(random.nextInt()%attack)) + (1 + defence + midfield);
            }
            
            // Is this the excluded option?
            excluded = (count == exclude);
            
            if (x == 7) {
                // Give up.
                excluded = false;
                count = -2;
            }
        } while (excluded == true);
        
        return count;
    }
    
    
    /** This method determines how a defender handles the ball. The options are :
         * <br>
        * 1) Lose the ball to an opposition attacker.
        * <br>
        * 2) Pass the ball forward to midfield.
        * <br>
        * 3) Run forward with the ball.
        * <br>
        * 4) Lose the ball upfield.
     */
    public void mishandleBall(int team, String playerName, int playerNo, int slot) {
        // Variables
        int opposition, createPlayer=0, decision, roll, mishandleReceiver;
        int point1=0, point2=0, mpoint=0;
        int point=0;
        
        // Work out which team is the opposition
        if (team == 0) {
            opposition = 1;
        } else {
            opposition = 0;
        }
        
        // Process Decision
        decision = Math.abs(random.nextInt()%4);
        
        // Task in turn
        if (decision == 0) {
            // Lose the ball to an opposition attacker
            roll = Math.abs(random.nextInt()%2);
            
            mishandleReceiver = pickReceiver('a', zones[opposition][1], zones[opposition][2], zones[opposition][3], 0);
            
            if (mishandleReceiver >= 0) {
                actionCounts[team][slot] += drift;
                
                if (roll == 0) {
                    commentary = playerName + " mis-kicks the ball. " + teams[opposition].players[lineup[opposition][mishandleReceiver]].getFullName() + " takes advantage.";
                } else {
                    commentary = playerName + " gives the ball away cheaply. " + teams[opposition].players[lineup[opposition][mishandleReceiver]].getFullName() + " picks up the play.";
                }
                
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                String name = " ", archivedName = " ";
                
                String firstName, surname;
                firstName = teams[opposition].players[lineup[opposition][mishandleReceiver]].firstName;
                surname = teams[opposition].players[lineup[opposition][mishandleReceiver]].surname;
                String player = firstName + " " + surname;
                
                //Pass Ball
                attackMove(opposition, player, lineup[opposition][mishandleReceiver], mishandleReceiver);
            } else {
                commentary = playerName + " can't find a team member. ";
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
            }
        } else if (decision == 1) {
            // Keep the ball - Midfield pass
            mishandleReceiver = pickReceiver('m', zones[team][1], zones[team][2], zones[team][3], 0);
            
            if (mishandleReceiver >= 0) {
                //Pass Ball
                actionCounts[team][slot] += maxDrift;
                //Generate the commentary event.
                roll = Math.abs(random.nextInt()%5);
                if (roll == 0) {
                    commentary = playerName + " heads the ball to " + teams[team].players[lineup[team][mishandleReceiver]].getFullName() + ".";
                } else if (roll == 1) {
                    commentary = playerName + " chips the ball toward the halfway line. " + teams[team].players[lineup[team][mishandleReceiver]].getFullName() + " gathers the ball.";
                } else {
                    commentary = playerName + " kicks the ball into midfield. " + teams[team].players[lineup[team][mishandleReceiver]].getFullName() + " picks up the ball.";
                }
                
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                String name = " ", archivedName = " ";
                name = teams[team].players[lineup[team][mishandleReceiver]].firstName;
                String surname = teams[team].players[lineup[team][mishandleReceiver]].surname;
                name = name + " " + surname;
                
                passBall(team, name, lineup[team][mishandleReceiver], mishandleReceiver);
            } else {
                commentary = playerName + " can't find a team mate. ";
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
            }
        } else if (decision == 2) {
            // Keep the ball - Forward run
            roll = Math.abs(random.nextInt()%2);
            mishandleReceiver = pickReceiver('a', zones[opposition][1], zones[opposition][2], zones[opposition][3], 0);
            if (mishandleReceiver >= 0) {
                if (roll == 0) {
                    commentary = playerName + " decides to run at the " + teams[opposition].name + " midfield.";
                } else {
                    commentary = playerName + " charges forward...";
                }
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                // The same player carries on into midfield.
                passBall(team, teams[team].players[lineup[team][slot]].getFullName(), lineup[team][slot], slot);
            } else {
                commentary = playerName + " loses that ball cheaply. ";
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
            }
        } else if (decision == 3) {
            // Lose the ball upfield.
            actionCounts[team][slot] += drift;
            roll = Math.abs(random.nextInt()%5);
            if (roll == 0) {
                // Defensive mistake
                commentary = playerName + " has panicked and has lost possession.";
            } else if (roll == 1) {
                // No team mate to play to.
                commentary = playerName + " can't find a team mate.";
            } else {
                // Any other reason.
                commentary = playerName + " boots the ball upfield to no-one.";
            }
            
            this.repaint();
            this.serviceRepaints();
            waitSeconds(delay);
        }
    }
    
    
    /** This method determines how a midfield player moves the ball forward, either by dribbling past the opposition midfield or by
    passing up to an attacker. The move is tested against the opposition midfield rating.
    @param team		The team who has the ball (0 or 1).
    @param playerName	The name of the player who has the ball.
    @param playerNo	The player id of the player who has the ball.
    @param slot		The lineup slot of the player who has the ball.
     */
    public void passBall(int team, String playerName, int playerNo, int slot) {
        // Variables
        int opposition;
        int playerNo2;
        int point1=0, point2=0, mpoint=0;
        int reciever1=0, reciever2=0, reciever3=0;
        
        // What play do we want to run ? 0 = dribble, 1 = forward pass.
        int decision = Math.abs(random.nextInt()%2);
        int roll = Math.abs(random.nextInt()%5);
        
        // Work out which team is the opposition
        if (team == 0) {
            opposition = 1;
        } else {
            opposition = 0;
        }
        
        if (decision == 0) {
            // Dribble through
            if (roll == 0) {
                commentary = playerName + " moves forward with the ball.";
            } else if (roll == 1) {
                commentary = playerName + " takes the ball for a dribble.";
            } else {
                commentary = playerName + " runs at the " + teamNames[opposition] + " midfield.";
            }
            
            this.repaint();
            this.serviceRepaints();
            waitSeconds(delay);
            lastOrders[team] = -1;
        } else {
            // Forward pass
            if (roll == 0) {
                commentary = "The ball is lauched forward by " + playerName + ".";
            } else if (roll == 1) {
                commentary = playerName + " tries a defence splitting pass...";
            } else {
                commentary = playerName + " tries to thread a pass up to the strikers.";
            }
            
            this.repaint();
            this.serviceRepaints();
            waitSeconds(delay);
        }
        
        // Result Table
        boolean outcome1 = rollContest(playerRatings[team][slot], zoneRatings[opposition][2], 1, teams[team].priceLevel, teams[opposition].priceLevel);
        
        int result = Math.abs(random.nextInt()%5);
        if (outcome1 == false) {
            // The opposition midfield wins.
            if (decision == 0) {
                // Dribble
                if (result == 0) {
                    commentary = "The " + teamNames[opposition] + " midfield come out on top.";
                } else if (result == 1) {
                    commentary = playerName + " forgets to take the ball with him!";
                } else {
                    commentary = playerName + " is closed down by the " + teamNames[opposition] + " midfield.";
                }
                
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                lastOrders[team] = -1;
            } else {
                // Pass
                if (result == 0) {
                    commentary = "The " + teamNames[opposition] + " midfield come out on top.";
                } else if (result == 1) {
                    commentary = playerName + "'s pass goes astray!";
                } else {
                    // Offside?
                    if (Math.abs(random.nextInt()%2) == 0) {
                        reciever1 = pickReceiver('a', zones[team][1], zones[team][2], zones[team][3], 0);
                        if (reciever1 >= 0) {
                            int offsideRoll = Math.abs(random.nextInt()%3);
                            if (offsideRoll == 0) {
                                commentary = teams[team].players[lineup[team][reciever1]].getFullName() + " is caught offside.";
                            } else if (offsideRoll == 1) {
                                commentary = "The linesman raises his flag. " + teams[team].players[lineup[team][reciever1]].getFullName() + " is offside.";
                            } else {
                                commentary = teams[team].players[lineup[team][reciever1]].getFullName() + " was in an offside position.";
                            }
                        }
                    } else {
                        commentary = playerName + "'s pass is closed down by the " + teamNames[opposition] + " midfield.";
                    }
                }
                
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                lastOrders[team] = -1;
            }
        } else if (decision == 0) {
            // The dribble beats an opposition midfielder.
            playerNo2 = pickReceiver('m', zones[opposition][1], zones[opposition][2], zones[opposition][3], 0);
            
            if (playerNo2 >= 0) {
                actionCounts[team][slot] += maxDrift;
                
                if (result == 0) {
                    commentary = playerName + " nutmegs " + teams[opposition].players[lineup[opposition][playerNo2]].getFullName() + ".";
                } else if (result == 1) {
                    commentary = playerName + " gets the breaks of the ball from " + teams[opposition].players[lineup[opposition][playerNo2]].getFullName() + ".";
                } else {
                    commentary = playerName + " goes past " + teams[opposition].players[lineup[opposition][playerNo2]].getFullName() + ".";
                }
                
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                // The same player carries on into attack.
                attackMove(team, playerName, playerNo, slot);
            } else {
                commentary = " The chance is lost. ";
                
                lastOrders[team] = -1;
                
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
            }
        } else {
            // The pass reaches an attacker.
            reciever1 = pickReceiver('a', zones[team][1], zones[team][2], zones[team][3], 0);
            
            if (reciever1 >= 0) {
                actionCounts[team][slot] += maxDrift;
                
                if (result == 0) {
                    commentary = playerName + "'s pass finds " + teams[team].players[lineup[team][reciever1]].getFullName() + ".";
                } else if (result == 1) {
                    commentary = playerName + " squeezes the ball to the feet of " + teams[team].players[lineup[team][reciever1]].getFullName() + ".";
                } else {
                    commentary = playerName + " passes the ball up to " + teams[team].players[lineup[team][reciever1]].getFullName() + ".";
                }
                
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                lastOrders[team] = slot;
                attackMove(team, teams[team].players[lineup[team][reciever1]].getFullName(), lineup[team][reciever1], reciever1);
            } else {
                commentary = " The chance is lost. ";
                
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
            }
        }
    }
    
    
    /** This method generates the outcome of a contest by comparing the rating of the challenger against the defending rating.
    @param challenger	The rating of the challenger.
    @param defendingPower	The rating of the defending side.
    @param advantage	The weight applied to the defending rating.
    @param team1Ratio	Level of the challenging team; 0, 1 and 2 raise the challenger rating.
    @param team2Ratio	Level of the defending team; 0, 1 and 2 raise the defending rating.
    @return true if the challenger wins.
     */
    public boolean rollContest(int challenger, int defendingPower, int advantage, int team1Ratio, int team2Ratio) {
        // 1. Adjust powers.
        if (team1Ratio == 0) {
            challenger = 3 * challenger / 2;
        } else if (team1Ratio == 1) {
            challenger = 5 * challenger / 4;
        } else if (team1Ratio == 2) {
            challenger = 7 * challenger / 6;
        }
        
        if (team2Ratio == 0) {
            defendingPower = 3 * defendingPower / 2;
        } else if (team2Ratio == 1) {
            defendingPower = 5 * defendingPower / 5;
        } else if (team2Ratio == 2) {
            defendingPower = 7 * defendingPower / 6;
        }
        
        // Avoid 0 rating contests.
        if (challenger <1) {
            challenger = 1;
        }
        if (defendingPower <1) {
            defendingPower = 1;
        }
        
        int range = 0;
        
        // A draw falls in the challenger's share, in the weighted defending share, or in the remaining value which is drawn again.
        range = challenger + defendingPower * advantage + 1;
        
        int outcome = 0;
        boolean result = false;
        boolean retry;
        int xl = 0;
        
        do {
            xl = xl + 1; // Number of draws so far.
            outcome = Math.abs(random.nextInt()%range);
            
            if (outcome < challenger) { // Challenger wins the contest.
                result = true;
                retry = false;
            } else if (outcome >= challenger && outcome < challenger + (defendingPower * advantage)) { // He loses.
                result = false;
                retry = false;
            } else
                retry = true;
            if (xl == 4) {
                retry = false;
                result = false;
            } // Drop out
        } while (retry == true);
        
        // 4. Send back 'true' for the challenger winning, or 'false' for the defender successful.
        return result;
    }

    // ---- attacks and shots ----
	
	public void attackMove(int team, String passer, int mode, int playerIdx)
	{
		int myIdx = team;
		int opponent;
		if (myIdx == HOME)
			opponent = 1;
		else
			opponent = 0;
		
		
		int outfielders = 0;
		int defenders = 0;
		int midfielders = 0;
		int defendersPlaying = 0;
		int midfieldersPlaying = 0;
		int outfieldersPlaying = 0;
		int attackPath = Math.abs(random.nextInt() % 2);
		int attackStyle = Math.abs(random.nextInt() % 5);
		
		if(attackPath == 0) //running at defence
		{
			if(attackStyle == 0)
			{
				commentary = passer + " tries to beat the " + teamNames[opponent] + " defence.";
			}
			
			else if(attackStyle == 1)
			{
				commentary = passer + " charges forward at the " + teamNames[opponent] + " defence.";
				
			}
			else
			{
				commentary = passer + " runs at the " + teamNames[opponent] + " defence.";
				
			}
			repaint();
			serviceRepaints();
			waitSeconds(delay);
		}
		
		else //through ball
		{
			if(attackStyle == 0)
			{
				commentary = passer + " tries a delicate chip over the " + teamNames[opponent] + " defence.";
			}
			
			else if(attackStyle == 1)
			{
				commentary = passer + " sees a gap in the " + teamNames[opponent] + " defence.";
			}
			else
			{
				commentary = passer + " plays the ball through the " + teamNames[opponent] + " defence.";
			}
			
			repaint();
			serviceRepaints();
			waitSeconds(delay);
			
			lastOrders[myIdx] = -1;
		}
		
		boolean hasBall = rollContest(playerRatings[myIdx][playerIdx], zoneRatings[opponent][DEFENDER], DEFENDER, teams[myIdx].priceLevel, teams[opponent].priceLevel);
		
		int tackleIndex = pickReceiver(defender, zones[opponent][DEFENDER], zones[opponent][MIDFIELDER], zones[opponent][ATTACKER], 0);
		int style = Math.abs(random.nextInt() % 5);
		
		if(tackleIndex != -1 && tackleIndex != -2)
		{
			if(hasBall == false)
			{
				if(attackPath == 0)
				{
					if(style == 0)
					{
						commentary = teams[opponent].players[lineup[opponent][tackleIndex]].getFullName() + " takes the ball from " + passer + " with ease.";
					}
					else if(style == 1)
					{
						commentary = teams[opponent].players[lineup[opponent][tackleIndex]].getFullName() + " takes no prisoners as he wins the ball from " + passer + ".";
						
					}
					else
					{
						commentary = teams[opponent].players[lineup[opponent][tackleIndex]].getFullName() + " wins the ball from " + passer + " with a solid tackle.";
					}
					
					actionCounts[opponent][tackleIndex] += blocked;
					passmarks[opponent][tackleIndex]++;
					
					
					repaint();
					serviceRepaints();
					waitSeconds(delay);
					
					lastOrders[myIdx] = -1;
				}
				else
				{
					if(style == 0)
					{
						commentary = passer + " can't get the ball passed " + teams[opponent].players[lineup[opponent][tackleIndex]].getFullName() + ".";
					}
					else if(style == 1)
					{
						commentary = teams[opponent].players[lineup[opponent][tackleIndex]].getFullName() + " sticks out a leg and blocks " + passer + "'s pass.";
						
					}
					else
					{
						commentary = passer + "'s pass is blocked by " + teams[opponent].players[lineup[opponent][tackleIndex]].getFullName() + ".";
					}
										
					repaint();
					serviceRepaints();
					waitSeconds(delay);
					
					lastOrders[myIdx] = -1;
				}
			}
			else //hasBall == true
			{
				if(attackPath == 0)
				{
					if(style == 0)
					{
						commentary = passer + " brushes " + teams[opponent].players[lineup[opponent][tackleIndex]].getFullName() + " aside.";
					}
					else if(style == 1)
					{
						commentary = passer + " leaves " + teams[opponent].players[lineup[opponent][tackleIndex]].getFullName() + " for dead.";
						
					}
					else
					{
						commentary = passer + " dribbles past " + teams[opponent].players[lineup[opponent][tackleIndex]].getFullName() + ".";
					}

					repaint();
					serviceRepaints();
					waitSeconds(delay);
					
					lastOrders[myIdx] = playerIdx;
										
					resolveShot(team, passer, mode, playerIdx, NONE);
				}
				else //attackPath == 1 and so pass
				{
					int pActive = pickReceiver(attacker, zones[myIdx][DEFENDER], zones[myIdx][MIDFIELDER], zones[myIdx][ATTACKER], playerIdx);
					if(pActive < 0)
					{
						commentary = "There's no one for " + passer + " to pass to!";
						lastOrders[myIdx] = -1;
						
						repaint();
						serviceRepaints();
						waitSeconds(delay);
					}
					else
					{
						actionCounts[myIdx][playerIdx] += maxDrift;
					
						if(style == 0)
						{
							commentary = passer + " sets up " + teams[myIdx].players[lineup[myIdx][pActive]].getFullName() + " with a great pass."; 
						}
						else if(style == 1)
						{
							commentary = passer + " plays an inch perfect ball to " + teams[myIdx].players[lineup[myIdx][pActive]].getFullName() + ".";
							
						}
						else
						{
							commentary = passer + " knocks the ball through to " + teams[myIdx].players[lineup[myIdx][pActive]].getFullName() + ".";
						}
						
						lastOrders[myIdx] = playerIdx;
											
						repaint();
						serviceRepaints();
						waitSeconds(delay);
						
						resolveShot(team, teams[myIdx].players[lineup[myIdx][pActive]].getFullName(), lineup[myIdx][pActive], pActive, NONE);
					}
				}
			}
		}
		else //no defender available to challenge
		{
			commentary = "The ball breaks away for a goal kick. ";

			lastOrders[myIdx] = -1;
			
			repaint();
			serviceRepaints();
			waitSeconds(delay);
		}
		
	}

	public void resolveShot(int teamIdx, String shooter, int shooterPos, int playerIndex, int assistIdx)
	{
		
		int myIdx = 0;
		int opponent;
		
		if (teamIdx == HOME)
		{
			// Home shots reset homeTempo and ballTeam and push momentum up, while away shots
			// push it down. A goal then adds a further +8 or -5.
			homeTempo = 0;
			opponent = 1;
			updateMomentum(3);
			ballTeam = 0;
		} 
		else 
		{
			updateMomentum(-1);
			opponent = 0;
		}

		int variation = 0;
		int skillIncrement = 0;
		int fatigueCost = 0;
		int excitement = 0;
		int deflection = 0;
		int saveRoll = 0;
		int style = Math.abs(random.nextInt() % 5);
		
		if(assistIdx == NONE)
		{
			if(style == 0)
			{
				commentary = shooter + " shoots..";
			}
			else if(style == 1)
			{
				commentary = shooter + " fires in a shot...";
			}
			else if(style == 2)
			{
				commentary = "" + shooter + " pings a low effort towards goal...";
			}
			else if(style == 3)
			{
				commentary = shooter + " has a go at goal...";
			}
			else if(style == 4)
			{
				commentary = "The ball is guided towards goal by " + shooter + ".";
			}
			repaint();
			serviceRepaints();
			waitSeconds(delay * 2);
		}

		// playerRatings is indexed by lineup slot and zoneRatings by role, so the shooter's slot is
		// weighed against the opposing goalkeeper's rating.
		boolean goalScored = rollContest(playerRatings[teamIdx][playerIndex], zoneRatings[opponent][GOALKEEPER], 4, teams[teamIdx].priceLevel, teams[opponent].priceLevel);
		
		
		if (goalScored) 
		{
			if(teamIdx == HOME)
			{
				homeShotsOnTarget++;
				if(assistIdx != 2)
				{
					homeLine = homeLine + ",1" + teams[teamIdx].players[lineup[teamIdx][playerIndex]].fitName(teams[teamIdx].players[lineup[teamIdx][playerIndex]].surname, 51) + "|" + minute;

				}
				else	
				{
					homeLine = homeLine + ",1" + teams[teamIdx].players[lineup[teamIdx][playerIndex]].fitName(teams[teamIdx].players[lineup[teamIdx][playerIndex]].surname, 51) + " - pen" + "|" + minute;
				}
				
			}
			else
			{
				awayShotsOnTarget++;
				if(assistIdx != 2)
				{
					awayEventLog = awayEventLog + ",1" + teams[teamIdx].players[lineup[teamIdx][playerIndex]].fitName(teams[teamIdx].players[lineup[teamIdx][playerIndex]].surname, 51) + "|" + minute;
				}
				else
				{
					awayEventLog = awayEventLog + ",1" + teams[teamIdx].players[lineup[teamIdx][playerIndex]].fitName(teams[teamIdx].players[lineup[teamIdx][playerIndex]].surname, 51) + " - pen" + "|" + minute;
				}
				
				
		
			}
			
			int key = Math.abs(random.nextInt() % 5);
			if(key == 0)
			{
				commentary = "GOOOAAAALL!";
			}
			else if(key == 1)
			{
				commentary = teams[teamIdx].players[lineup[teamIdx][playerIndex]].getFullName() + " places it into the top corner of the net - GOAALLL!";
				
			}
			else if(key == 2)
			{
				commentary = "Back of the Net!! - GOAALLL!!";
			}
			else
			{
				commentary = "In off the post!! - GOAALLL!!";
			}
			repaint();
			serviceRepaints();
			waitSeconds(delay * 2);
			
			if(lastOrders[teamIdx] != NONE && lastOrders[teamIdx] != playerIndex )
			{
				formStats[teamIdx][lastOrders[teamIdx]]++; 
				commentary = "Great assist by " + teams[teamIdx].players[lineup[teamIdx][lastOrders[teamIdx]]].getFullName() + ".";
				
			}

			repaint();
			serviceRepaints();
			waitSeconds(delay * 2);
			
			if (teamIdx == HOME)
			{
				updateMomentum(8);
			}
			else
			{
				updateMomentum(-5);
			}
		
			attackSkills[teamIdx][playerIndex]++; 
			
			if(attackSkills[teamIdx][playerIndex] == 3)
			{
				commentary = "Thats a hat-trick for " + teams[teamIdx].players[lineup[teamIdx][playerIndex]].getFullName() + "."; 
				repaint();
				serviceRepaints();
				waitSeconds(delay * 2);
			}
			
			else if(attackSkills[teamIdx][playerIndex] == 2)
			{
				commentary = "Thats a brace for " + teams[teamIdx].players[lineup[teamIdx][playerIndex]].getFullName() + "."
;				repaint();
				serviceRepaints();
				waitSeconds(delay * 2);
			}
				
			actionCounts[teamIdx][playerIndex] += maxScore;
			actionCounts[opponent][GOALKEEPER] += toes;
																			
			// Every squad slot from 0 to squadSize-1 on the scoring side gains 30, on top of the
			// scorer's maxScore.
			for (int f = 0; f < squadSize[teamIdx]; f++) 
			{
				actionCounts[teamIdx][f] += 30; 
			}
													
			// This must be updated before announceScore, which reads these tallies to choose its
			// line. homeScore is positive when HOME leads.
			goals[teamIdx]++;
			
			homeScore = goals[HOME] - goals[AWAY];
		
			repaint();
			serviceRepaints();
			waitSeconds(delay * 2);

// Announce the score update
			announceScore(teamIdx);
			lastOrders[teamIdx] = -1;
			return;
		}
		else
		{
			if(assistIdx == 2)
			{
				if(teamIdx == HOME)
				{
					homeLine = homeLine + ",4" + teams[teamIdx].players[lineup[teamIdx][playerIndex]].fitName(teams[teamIdx].players[lineup[teamIdx][playerIndex]].surname, 51) + " - m/p" + "|" + minute;
				}

				
				else	
				{
					awayEventLog = awayEventLog + ",4" + teams[teamIdx].players[lineup[teamIdx][playerIndex]].fitName(teams[teamIdx].players[lineup[teamIdx][playerIndex]].surname, 51) + " - m/p" + "|"+ minute;
				}
				
			}
			int style2 = Math.abs(random.nextInt() % 4);
					
			// Every shot that is not scored still earns the shooter lastGoal.
			actionCounts[teamIdx][playerIndex] += lastGoal;

				
					if(style2 == 0)
					{
						if(teamIdx == HOME)
						{
							homeShotsOnTarget++;
						}
						
						else
						{
							awayShotsOnTarget++;
						}
						
						commentary = teams[opponent].players[lineup[opponent][0]].getFullName() + " saves the shot and holds on to the ball with his life.";
						
						actionCounts[opponent][GOALKEEPER] += baseLevel;
						
						repaint();
						serviceRepaints();
						waitSeconds(delay + 1);
					}
					else if(style2 == 1)
					{
						if(teamIdx == HOME)
						{
							homeShotsOnTarget++;
						}
						
						else
						{
							awayShotsOnTarget++;
						}
						commentary = teams[opponent].players[lineup[opponent][0]].getFullName() + " tips the shot round the post for a corner.";
						actionCounts[opponent][GOALKEEPER] += baseLevel;
						
						repaint();
						serviceRepaints();
						waitSeconds(delay + 1);
						int k = pickReceiver(midfielder, zones[teamIdx][DEFENDER], zones[teamIdx][MIDFIELDER], zones[teamIdx][ATTACKER], 0);
						if(k < 0)
						{
							commentary = "The corner drifts away for a goal kick.";
							repaint();
							serviceRepaints();
							waitSeconds(delay + 1);
						}
						else
						{
							lastOrders[teamIdx] = k;
							
							handleCorner(teamIdx, lineup[teamIdx][k], teams[teamIdx].players[lineup[teamIdx][k]].getFullName(), midfielder, NONE);
						}
					}
					else if(style2 == 2)
					{
						if(teamIdx == HOME)
						{
							homeShotsOnTarget++;
						}
						
						else
						{
							awayShotsOnTarget++;
						}
						commentary = teams[opponent].players[lineup[opponent][0]].getFullName() + " blocks the shot...";
						actionCounts[opponent][GOALKEEPER] += baseLevel;
						lastOrders[teamIdx] = playerIndex;
						
						
						repaint();
						serviceRepaints();
						waitSeconds(delay);
						
						int fifty = Math.abs(random.nextInt() % 2);

						if(fifty == 0)
						{
							int m = pickReceiver(attacker, zones[teamIdx][DEFENDER], zones[teamIdx][MIDFIELDER], zones[teamIdx][ATTACKER], 0);
							if(m < 0)
							{
								commentary = " The ball trickles out of play for a throw in. "; 
								repaint();
								serviceRepaints();
								waitSeconds(delay);
							}
							else
							{
								commentary = teams[teamIdx].players[lineup[teamIdx][m]].getFullName() + " picks up the ball.";
								repaint();
								serviceRepaints();
								waitSeconds(delay);
								
								resolveShot(teamIdx, teams[teamIdx].players[lineup[teamIdx][m]].getFullName(), lineup[teamIdx][m], m, NONE);
							}
						}
						
						else 
						{
							int u = pickReceiver(defender, zones[opponent][DEFENDER], zones[opponent][MIDFIELDER], zones[opponent][ATTACKER], 0);
							if(u < 0)
							{
								commentary = " The ball trickles out of play for a throw in ";
								repaint();
								serviceRepaints();
								waitSeconds(delay);
							}
							else
							{
								commentary = teams[opponent].players[lineup[opponent][u]].getFullName() + " picks up the ball and clears.";
								actionCounts[opponent][u] += penalty;
								
								repaint();
								serviceRepaints();
								waitSeconds(delay);
							}
						}
						
					}
					else if(style2 == 3) //miss the target
					{
						if(teamIdx == HOME)
						{
							homeShotsOffTarget++;
						}
						
						else
						{
							awayShotsOffTarget++;
						}
						
						int style3 = Math.abs(random.nextInt() % 10);
						if(style3 == 0)
						{
							commentary = shooter+" puts the ball out for a throw in!";
						}
						else if(style3 == 1)
						{
							commentary = shooter+" nearly hit the floodlights with that effort!!";
						}
						else if(style3 == 2 || style3 == 3)
						{
							commentary = "The ball flies well over the crossbar.";
						}
						else if(style3 == 4 || style3 == 5 || style3 == 6)
						{
							commentary = shooter+" sends the ball just wide of the upright.";
						}
						else if(style3 == 7 || style3 == 8 || style3 == 9)
						{
							commentary = "The ball ends up well wide of the post.";
						}
						
						repaint();
						serviceRepaints();
						waitSeconds(delay + 1);
					}
								
		}
			
						

	}
	
	public String announceScore(int towhomItWillConcern){ //given on every goal scoring event

		if (goals[HOME] == 1 && goals[AWAY] == 0) { //first goals
			commentary = teamNames[HOME] + " have taken the lead.";
		}
		else if (goals[HOME] == 0 && goals[AWAY] == 1) {
			commentary = teamNames[AWAY] + " have taken the lead.";
		}
		else if(goals[HOME] - goals[AWAY] > 4 && towhomItWillConcern == HOME)
		{
			commentary = teamNames[HOME] + " have surely won now!!";
		}
		else if(goals[HOME] - goals[AWAY] > 3 && towhomItWillConcern == HOME)
		{
			commentary = teamNames[HOME] + " are scoring goals for fun!";
		}
		else if(goals[HOME] - goals[AWAY] > 2 && towhomItWillConcern == HOME)
		{
			commentary = teamNames[HOME] + " are running away with it.";
		}
		else if(goals[AWAY] - goals[HOME] > 4 && towhomItWillConcern == AWAY)
		{
			commentary = teamNames[AWAY] + " have surely won now!!";
		}
		else if(goals[AWAY] - goals[HOME] > 3 && towhomItWillConcern == AWAY)
		{
			commentary = teamNames[AWAY] + " are scoring goals for fun!";
		}
		else if(goals[AWAY] - goals[HOME] > 2 && towhomItWillConcern == AWAY)
		{
			commentary = teamNames[AWAY] + " are running away with it.";
		}
		else if (goals[HOME] - goals[AWAY] > 4 ) 
		{
			commentary = teamNames[AWAY] + " have surely won now!!";
		}
		else if (goals[HOME] - goals[AWAY] > 3) {
			commentary = teamNames[AWAY] + " are scoring goals for fun!";
		}
		
		else if (goals[HOME] == 0 && goals[AWAY] == 2 ) {
			commentary = teamNames[AWAY] + " extend their lead.";
		}
		
		else if (goals[AWAY] == 0 && goals[HOME] == 2) {
			commentary = teamNames[HOME] + " extend their lead.";
		}
		
		else if (goals[HOME] == goals[AWAY] && goals[HOME] != 0 && towhomItWillConcern == HOME) {
			commentary = teamNames[HOME] + " draw level.";
		}
		
		else if (goals[HOME] == goals[AWAY] && goals[HOME] != 0 && towhomItWillConcern == AWAY) {
			commentary = teamNames[AWAY] + " draw level.";
		}
		
		else if ((goals[HOME] - goals[AWAY] >= 1) && (towhomItWillConcern == AWAY)) {
			commentary = teamNames[AWAY] + " still have hope.";
		}
		
		else if ((goals[AWAY] - goals[HOME] >= 1) && (towhomItWillConcern == HOME)) {
			commentary = teamNames[HOME] + " still have hope.";
		}
		
		else if (towhomItWillConcern == 0) {
			commentary = teamNames[HOME] + " will be boosted by that goal.";
		}
		
		else if (towhomItWillConcern == 1) {
			commentary = teamNames[AWAY] + " will be boosted by that goal.";
		}
		
		else {
			commentary = "Good goal!\n";
		}
		
		repaint();
		serviceRepaints();
		waitSeconds(delay);
		
		return null;
			    	
	}

	
	// Rolls a random event type; the later bands widen with team and pens
	public int pickEventZone(int team, int pens)
	{
		int variant = 0;
		Random events = new Random();

		int chance = Math.abs(events.nextInt() % 450);
		int seed1 = 12 + team * 3 + 1;
		int seed2 = seed1 + team * 3 + 1;
		int seed3 = seed2 + team * 3 + 1;
		int seed4 = seed3 + team * 3 + 1 + pens * 3;

		 
		if (chance >= 0 && chance < 5)
			variant = 8;
			
		else if (chance >= 5 && chance < 8)
			variant = 9;
		
		else if (chance == 8)
			variant = 10;
		
		else if (chance == 9)
			variant = 5;
		
		else if (chance == 10)
			variant = 6;
		
		else if (chance == 11)
			variant = 17;										
		
		else if (chance >= 12 && chance < seed1)
			variant = 1;
		
		else if (chance >= seed1 && chance < seed2)
			variant = 2;

		else if (chance >= seed2 && chance < seed3) 
			variant = 3;
		
		else if (chance >= seed3 && chance < seed3) 
			variant = 4;
		
		else if (chance >= seed3 && chance < seed4) 
			variant = 11;
		
		else
		{
			variant = -1;
		}
		
		return variant;
	}

    // ---- fouls, penalties and corners ----

	public void handleMisconduct(int team, int k, String s, char position, int j, int i){
		boolean donothing = false;

		if (position == 'd'){
		if (zones[team][1] <= 1){
				donothing = true;
		}
		}
		else if (position == 'm'){
		if (zones[team][1] <= 1){
				donothing = true;
		}
		}		else if (position == 'a'){
		if (zones[team][1] <= 1){
				donothing = true;
		}
		}
		
		if (!donothing){
				int team2 = 0;
				if (team == 0) team2 = 1;
				else team2 = 0;

				// the opposing position that faces this player
				char pos = 32;
				
				if (position == 'a'){
					pos = 'd';
				}
				else if (position == 'm'){
					pos = 'm';
				}
				else if (position == 'd'){
					pos = 'a';
				}
				
				k = pickReceiver(pos, zones[team2][1], zones[team2][2], zones[team2][3], 0);
					if (k < 0){
							return;
					}
					
				commentary = "The assistant referee has has flag up!";
				this.repaint();
				this.serviceRepaints();

				waitSeconds(delay);

				int q = Math.abs(new Random().nextInt() % 3);
				
					if (team == 0) awayFouls++;
					else homeFouls++;

				if (q == 0){
										commentary = s + " elbows " + teams[team2].players[lineup[team2][k]].getFullName() + " off the ball!";
										this.repaint();
										this.serviceRepaints();
										waitSeconds(delay);
				} else if (q == 1){
										commentary = s + " spits at " + teams[team2].players[lineup[team2][k]].getFullName() + "!!";
										this.repaint();
										this.serviceRepaints();
										waitSeconds(delay);
				} else if (q == 2){
										commentary = s + " stamps on " + teams[team2].players[lineup[team2][k]].getFullName() + "!!";
										this.repaint();
										this.serviceRepaints();
										waitSeconds(delay);
				}
				
				commentary = s + " sees red!!!";
				this.repaint();
				this.serviceRepaints();
				waitSeconds(delay);

				makeSubstitution(team, i, position, 3);
		}
	}
	
	
	
	public void handleFreeKickFoul(int k, int index, String s, char pos, int kind, int i){
		//k is the team awarded the free kick, s the name of its fouled player, kind the kind of foul.
		String moreCommentry = "";
		int k2 = 0;
		if (k == 0){
				awayFouls++;
			updateMomentum(3);
			ballTeam = 0;
		}
		else{
		updateMomentum(-1);
		
				homeFouls++;
		}
		
		
		int vicim = 0;
		int team2 = 0;

		if (k == 0) team2 = 1;

		
		char pos2 = 32;


		if (pos == 'a'){
			pos2 = 'd';
		}
		else if (pos == 'm'){
			pos2 = 'm';
		}
		else if (pos == 'd'){
			pos2 = 'a';
		}

		vicim = pickReceiver(pos2, zones[team2][1], zones[team2][2], zones[team2][3], 0);
					if (vicim < 0){
							return;
					}

		// The fouled player's count rises by shoved and the offender's by koedTeam.
		actionCounts[k][i] += shoved;
		
		actionCounts[team2][vicim] += koedTeam;
		

								String enemy = teams[team2].players[lineup[team2][vicim]].getFullName();
				
				int q = Math.abs(random.nextInt() % 2);
				if (q == 0){
					moreCommentry = " is getting away from " + enemy + ".";
					commentary = s + moreCommentry;
					this.repaint();
					this.serviceRepaints();
					waitSeconds(delay);

				} else if (q == 1){
					moreCommentry = " goes past " + enemy + ".";
					commentary = s + moreCommentry;
					this.repaint();
					this.serviceRepaints();
					waitSeconds(delay);

				}



		commentary = "FOUL!!";
		this.repaint();
		this.serviceRepaints();
		waitSeconds(delay);

		q = Math.abs(random.nextInt() % 2);

		if (kind == 1){ //minor foul
				if (q == 0){
					commentary = enemy + " barged into " + s + ".";
					this.repaint();
					this.serviceRepaints();
					waitSeconds(delay);
				} else if (q == 1){
						
							commentary = enemy + " trips " + s + "!";
							this.repaint();
							this.serviceRepaints();
							waitSeconds(delay);
					}
				}
				else if (kind == 2){ //warning from the referee
					
								if (q == 0){
									commentary = enemy + " took the legs from " + s + "!!";
									this.repaint();
									this.serviceRepaints();
									waitSeconds(delay);
									
									
								commentary = enemy + " gets a good talking to from the referee" + ".";
								this.repaint();
								this.serviceRepaints();
								waitSeconds(delay);
								
								} else if (q == 1){
									
											commentary = enemy + " knocked down " + s + "!";
											this.repaint();
											this.serviceRepaints();
											waitSeconds(delay);
								
						
									commentary = enemy + " gets a warning from the referee" + ".";
									this.repaint();
									this.serviceRepaints();
									waitSeconds(delay);
									
								}
					}
				else if (kind == 3){	// yellow card
					
								if (q == 0){
									commentary = enemy + " scythed down " + s + "!!";
									this.repaint();
									this.serviceRepaints();
									waitSeconds(delay);
									
									
								commentary = enemy + " gets a yellow card!";
								this.repaint();
								this.serviceRepaints();
								waitSeconds(delay);
								
								} else if (q == 1){
									
					commentary = enemy + " was late on " + s + "!";
					this.repaint();
					this.serviceRepaints();
					waitSeconds(delay);
								
						
									commentary = "Thats a booking for " + enemy + "!!";
									this.repaint();
									this.serviceRepaints();
									waitSeconds(delay);

								}
								
								actionCounts[k][vicim]+=cardEnergyCost;
											
											yellowCards[team2][vicim]++;
											
						if (yellowCards[team2][vicim] == 2){
											commentary = "Thats 2 yellow cards for " + enemy + "!";
											this.repaint();
											this.serviceRepaints();
											waitSeconds(delay);
				
								
								commentary = "He's off!!!";
								this.repaint();
								this.serviceRepaints();
								waitSeconds(delay);
								makeSubstitution(team2, vicim, pos2, 1);
					}
			} else if (kind == 4){	//red card

								if (q == 0){
									commentary = enemy + " was late on " + s + " with a vicious two footed tackle!!!";
									this.repaint();
									this.serviceRepaints();
								waitSeconds(delay + 1);
						
						commentary = enemy + " is shown the red card!!";
						this.repaint();
						this.serviceRepaints();
						waitSeconds(delay);

								} else if (q == 1){
									
					commentary = enemy + " caught " + s + " with his studs in the stomach!!!";
					this.repaint();
					this.serviceRepaints();
					waitSeconds(delay + 1);
								
						
									commentary = enemy + " has to walk for that!! Red Card!!";
									this.repaint();
									this.serviceRepaints();
									waitSeconds(delay);
								}
			
								makeSubstitution(team2, vicim, pos2, 3);
					}

				if (pos == 'a'){
					if (minute > 80){
						if (goals[k] < goals[team2]){
							//if we're behind!
							if (Math.abs(random.nextInt() % 10) == 0){
											//keeper takes the free kick.
										k2 = 0;
										commentary = "The keeper is coming up to take this free kick!!!";
										this.repaint();
										this.serviceRepaints();
										waitSeconds(delay);
				
							}
							else{
								k2 = pickReceiver('a', zones[k][1], zones[k][2], zones[k][3], 0);
							}
						}
						else{
							k2 = pickReceiver('a', zones[k][1], zones[k][2], zones[k][3], 0);
						}
				}
						else{
							k2 = pickReceiver('a', zones[k][1], zones[k][2], zones[k][3], 0);
						}
					
		if (k2 >= 0){
			//we've got a taker.
					
							commentary= teams[k].players[lineup[k][k2]].getFullName() + " is going to take the free kick.";
							this.repaint();
							this.serviceRepaints();
							waitSeconds(delay);


					q = Math.abs(random.nextInt() % 10);
					
					enemy = teams[k].players[lineup[k][k2]].getFullName();

					if (q == 0){
							commentary = enemy + " tries a delicate chip...!";
						
					}
					else if ((q == 1) || (q == 2)){
							commentary = enemy + " looks like he's going to blast the free kick...!!!";

					}
					else if ((q == 3) || (q == 4) || (q == 5)){
							commentary = enemy + " is attempting to swerve the ball around the wall...";

					}
					else if ((q == 6) || (q == 7) || (q == 8) || (q == 9)){
							commentary = enemy + " firmly curls the free kick towards goal...";
					}

					this.repaint();
					this.serviceRepaints();

					waitSeconds(3);

					resolveShot(k, teams[k].players[lineup[k][k2]].getFullName(), lineup[k][k2], k2, 1);
				}
				}
				else if (pos == 'm'){
					k2 = pickReceiver('m', zones[k][1], zones[k][2], zones[k][3], 0);
					int k3 = pickReceiver('a', zones[k][1], zones[k][2], zones[k][3], 0);
					if (k3 >= 0 && k2 >= 0){
					
		commentary= teams[k].players[lineup[k][k2]].getFullName() + " takes the free kick. The ball is passed to the attack.";
		this.repaint();
		this.serviceRepaints();
		waitSeconds(delay);

commentary= teams[k].players[lineup[k][k3]].getFullName() + " picks up the ball.";
this.repaint();
this.serviceRepaints();
							waitSeconds(delay);

attackMove(k, teams[k].players[lineup[k][k3]].getFullName(), lineup[k][k3], k3);

				
				}
				}
				else if (pos == 'd'){
					k2 = pickReceiver('m', zones[k][1], zones[k][2], zones[k][3], 0);
					int k3 = pickReceiver('d', zones[k][1], zones[k][2], zones[k][3], 0);
					
					if (k3 >= 0 && k2 >= 0){
						//found someone.
		commentary= teams[k].players[lineup[k][k3]].getFullName() + " takes the free kick. The ball is passed into midfield.";
		this.repaint();
		this.serviceRepaints();
		waitSeconds(delay);

commentary= teams[k].players[lineup[k][k2]].getFullName() + " picks up the ball.";
this.repaint();
this.serviceRepaints();
							waitSeconds(delay);

passBall(k, teams[k].players[lineup[k][k2]].getFullName(), lineup[k][k2], k2);

						}
}
	}


	
		public void handlePenaltyFoul(int k, int index, String s, char pos, int kind, int i){
		//k is the team that may get the penalty, s the name of its fouled player, kind the kind of foul.
			if (k == 0){
				ballTeam = 0;
				updateMomentum(5);
				awayFouls++;
			}
			else {
				homeFouls++;
			updateMomentum(-5);
			}
			
			int vicim = 0;
			int team2 = 0;

			if (k == 0) team2 = 1;

			char pos2 = 32;


		if (pos == 'a'){
			pos2 = 'd';
		}
		else if (pos == 'm'){
			pos2 = 'm';
		}
		else if (pos == 'd'){
			pos2 = 'a';
		}

		vicim = pickReceiver(pos2, zones[team2][1], zones[team2][2], zones[team2][3], 0);
			if (vicim < 0){
					return;
			}

		String enemy = teams[team2].players[lineup[team2][vicim]].getFullName();
				int q2;
				
										commentary = s + " charges into the box.";
										this.repaint();
										this.serviceRepaints();
										waitSeconds(delay);

				int q = Math.abs(random.nextInt() % 5);

										commentary = enemy + " knocks " + s + " to the ground!";
										this.repaint();
										this.serviceRepaints();
										waitSeconds(delay);

	if (Math.abs(random.nextInt() % 5) == 4){
			// The fouled player's count rises by heat and the offender's by held.
			actionCounts[k][i] += heat;

			
			actionCounts[team2][vicim] += held;
	
					commentary = "PENALTY!!!";
					this.repaint();
					this.serviceRepaints();
					waitSeconds(delay * 2);

				if (kind == 5){ //no card
					commentary= enemy + " is furious.";
					this.repaint();
					this.serviceRepaints();
					waitSeconds(delay);

					} else if (kind == 6){//book the offender
							actionCounts[team2][vicim]+=cardEnergyCost;
							commentary= enemy + " gets a yellow card!";
							this.repaint();
							this.serviceRepaints();
							waitSeconds(delay);
							yellowCards[team2][vicim]++;

										if (yellowCards[team2][vicim] == 2){
											commentary = "Thats 2 yellow cards for " + enemy + "!";
											this.repaint();
											this.serviceRepaints();
											waitSeconds(delay);
				
								commentary = "He's off!";
								this.repaint();
								this.serviceRepaints();
								waitSeconds(delay);

									makeSubstitution(team2, vicim, pos2, 1);
														}
											

					} else if (kind == 7){		
								commentary = enemy + " is shown the red card!";
								this.repaint();
								this.serviceRepaints();
								waitSeconds(delay);

								makeSubstitution(team2, vicim, pos2, 1);
							}

																		// find a penalty taker: attacker, else midfielder, else defender
																		q = pickReceiver('a', zones[k][1], zones[k][2], zones[k][3], 0);
																		
									if (q < 0){
										q = pickReceiver('m', zones[k][1], zones[k][2], zones[k][3], 0);
										if (q < 0){
											q = pickReceiver('d', zones[k][1], zones[k][2], zones[k][3], 0);

										}
									}

   if (q >= 0){
	//ok we've got a taker.
				this.serviceRepaints();
													waitSeconds(delay * 2);

										q2 = Math.abs(random.nextInt() % 10);
										enemy = teams[k].players[lineup[k][q]].getFullName();


										if (q2 == 0){
																commentary = enemy + " tries an outrageous chipped penalty!!!";
																this.repaint();
																this.serviceRepaints();
										}else if ((q2 == 1) || (q2 == 2)){
																commentary = enemy + " looks like he's going to blast the penalty...!!!";
																this.repaint();
																this.serviceRepaints();
										}else if ((q2 == 3) || (q2 == 4) || (q2 == 5)){
																commentary = enemy + " tries to place the penalty...";
																this.repaint();
																this.serviceRepaints();
										}else if ((q2 == 6) || (q2 == 7) || (q2 == 8) || (q2 == 9)){
																commentary = enemy + " firmly strikes the penalty towards goal...";
																this.repaint();
																this.serviceRepaints();
										}
										waitSeconds(3);
										


											resolveShot(k, teams[k].players[lineup[k][q]].getFullName(), lineup[k][q], q, 2);
}

		} else{
					if (q == 0){
				commentary = "The referee wasn't looking! Play on!";
				this.repaint();
				this.serviceRepaints();
				waitSeconds(delay);

					} else if (q == 1){
											commentary = "The referee says it was a dive!";
											this.repaint();
											this.serviceRepaints();
											waitSeconds(delay);
					} else{
				commentary = "The referee waves play on!";
					}
		}
}



	public void handleCorner(int k, int index, String s, char pos, int i){
		if (k == 0){
			updateMomentum(2);
		}
		else{
		updateMomentum(-2);
		}
		
		int vicim = 0;
		int team2 = 0;

		if (k == 0) team2 = 1;

		int q = Math.abs(random.nextInt() % 2);
		if (q == 0){
		commentary = s + " fires in the corner.";
		this.repaint();
		this.serviceRepaints();

		waitSeconds(delay);
		}
		else{
			commentary = "The corner is swung into the box by " + s + ".";
			this.repaint();
			this.serviceRepaints();

			waitSeconds(delay);

		}


		q = Math.abs(random.nextInt() % 2);
		int r = Math.abs(random.nextInt() % 2);
		if (q == 0){
					//the defence tries to clear the corner
					vicim = pickReceiver('d', zones[team2][1], zones[team2][2], zones[team2][3], 0);
					
					if (vicim < 0){// no defender around
						commentary = "The ball goes behind for a goal kick. ";
						repaint();
						serviceRepaints();
		waitSeconds(delay);
						return;
					}

if (rollContest(playerRatings[team2][vicim], zoneRatings[k][3], 1, teams[team2].priceLevel, 
					teams[k].priceLevel) == true){
														
	if (r == 0){
	
		commentary = teams[team2].players[lineup[team2][vicim]].getFullName() + " scrambles the ball away.";
		this.repaint();
		this.serviceRepaints();

	waitSeconds(delay);
	}
	else{
		commentary = teams[team2].players[lineup[team2][vicim]].getFullName() + " clears the ball.";
		this.repaint();
		this.serviceRepaints();

	waitSeconds(delay);
	}

				  	return;
					
				  }
				  
				  
					if (r == 0){
					commentary = " The ball is missed by " + teams[team2].players[lineup[team2][vicim]].getFullName() + "...";
					this.repaint();
					this.serviceRepaints();

					waitSeconds(delay);
	}
	else{
		commentary = teams[team2].players[lineup[team2][vicim]].getFullName() + " can't clear the ball...";
		this.repaint();
		this.serviceRepaints();

	waitSeconds(delay);
	}
	

					//an attacker of our own team picks up the loose ball
					int k2 = pickReceiver('a', zones[k][1], zones[k][2], zones[k][3], 0);
					if (k2 >= 0){
					if (r == 0){
						commentary = "The ball lands at the feet of "+ teams[k].players[lineup[k][k2]].getFullName() + ".";
					}
					else{
						commentary=teams[k].players[lineup[k][k2]].getFullName() + " gets hold of the ball.";
						
					}
					this.repaint();
					this.serviceRepaints();
					waitSeconds(delay);

		attackMove(k, teams[k].players[lineup[k][k2]].getFullName(), lineup[k][k2], k2);

	} else{
						commentary = "The ball goes behind for a goal kick. ";
						repaint();
						serviceRepaints();
		waitSeconds(delay);

		return;
					}
					
					
					
			}
		else{
					//trying for a shot
						int k2 = pickReceiver('a', zones[k][1], zones[k][2], zones[k][3], 0);
					if (k2 < 0){
						commentary = "The ball goes behind for a goal kick. ";
						repaint();
						serviceRepaints();

					waitSeconds(delay);
														return;
					}
					

																
if (rollContest(playerRatings[k][k2], zoneRatings[team2][1], 1, teams[k].priceLevel, 
					teams[team2].priceLevel) == true){
							
		commentary = teams[k].players[lineup[k][k2]].getFullName() + " wins the ball.";
		this.repaint();
		this.serviceRepaints();
		waitSeconds(delay);
		
 resolveShot(k, teams[k].players[lineup[k][k2]].getFullName(), lineup[k][k2], k2, -1);
					
}else{
return;
}

		}

	}

    // ---- substitutions and injuries ----

    /**
     * Takes the player in slot off with no replacement. The entry ",2<name> - s/o|<minute>" goes
     * to homeLine for team 0 and to awayEventLog otherwise. His stats are stored, the gap is
     * closed and squadSize shrinks by one.
     */
    public void makeSubstitution(int teamIdx, int slot, char position, int reason)
    {
        if(teamIdx == 0)
        {
            updateMomentum(-5);
            homeLine = homeLine + ",2" + teams[teamIdx].players[lineup[teamIdx][slot]].fitName(teams[teamIdx].players[lineup[teamIdx][slot]].surname, 51) + " - s/o" + "|" + minute;
        }
        else
        {
            updateMomentum(2);
            awayEventLog = awayEventLog + ",2" + teams[teamIdx].players[lineup[teamIdx][slot]].fitName(teams[teamIdx].players[lineup[teamIdx][slot]].surname, 51) + " - s/o" + "|" + minute;
        }

        if(reason > 1)
        {
            //add subtracted minutes to total match minutes played
            actionCounts[teamIdx][slot] = actionCounts[teamIdx][slot] + outOfPlace;
        }
        fatigueLevels[teamIdx][slot] = reason;

        //set ratings calculated from match minutes played
        setPlayerRating(teamIdx,lineup[teamIdx][slot],actionCounts[teamIdx][slot]);

        if(activeTeam == teamIdx)
        {
            int j = 0;
            for(int i=0;i<slot;i++)
            {
                if(available[i] == false)
                {
                    j++;
                }
            }
            available[slot + j] = false;
            gameOver = true;
        }

        //record player stats
        playerSlots[teamIdx][subsCount[teamIdx]].setSlots(lineup[teamIdx][slot],actionCounts[teamIdx][slot],yellowCards[teamIdx][slot],fatigueLevels[teamIdx][slot],formStats[teamIdx][slot],attackSkills[teamIdx][slot],passmarks[teamIdx][slot],cellIndexes[slot]);
        // The next stored record goes to the following row of playerSlots.
        subsCount[teamIdx]++;

        //shift the remaining lineup down
        for(int h =slot;h<squadSize[teamIdx]-1;h++)
        {
            lineup[teamIdx][h] = lineup[teamIdx][h+1];
            yellowCards[teamIdx][h]= yellowCards[teamIdx][h+1];
            actionCounts[teamIdx][h] = actionCounts[teamIdx][h+1];
            fatigueLevels[teamIdx][h] = fatigueLevels[teamIdx][h+1];
            attackSkills[teamIdx][h] = attackSkills[teamIdx][h+1];
            formStats[teamIdx][h] = formStats[teamIdx][h+1];
            passmarks[teamIdx][h] = passmarks[teamIdx][h+1];

        }
        //last slot is now free
        lineup[teamIdx][10] = -1;
        yellowCards[teamIdx][10]= -1;

        shiftPosition(position,teamIdx);

        squadSize[teamIdx]--;

        boolean cont = false;

        if(position == 'd')
        {
            if(zones[teamIdx][1]<=1)
            {
             cont = true;
            }
        }
        else if(position == 'm')
        {
            if(zones[teamIdx][2]<=1)
            {
             cont = true;
            }

        }
         else if(position == 'a')
        {
            if(zones[teamIdx][3]<=1)
            {
             cont = true;
            }

        }
        //ratings are only refreshed while more than one player was left in that line
        if(cont == false)
        {
        //update ratings
        evaluateMoves();
        adjustRatings(teamIdx);

        computeStrengths(teamIdx);
        }
    }

    public void waitSeconds(int sec)
    {
        if(paused)
        {
          autoPlay = true;
        }

         if(autoPlay == false && delay != 0)
        {

        long nowMillis = System.currentTimeMillis();
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTime(new Date(nowMillis));
        int c = myCalendar.get(Calendar.SECOND);

        int toAdd = 0;

        //the last seconds of a minute count as negative so the target second does not wrap
        if(c == 59)
        {
            c =  -1;
        }
        else if(c == 58)
        {
            c = -2;

        }
         else if(c ==57)
        {
            c  = -3;

        }
        else if(c == 56)
        {
            toAdd = 1;
        }
         else if(c == 55)
        {
            toAdd = 1;
        }
         else if(c == 54)
        {
            toAdd = 1;
        }

        int destSecond = (sec + c) % 60;//implement wrap around
        int k = c;
           while(k<destSecond)
            {
                long nowMillis2 = System.currentTimeMillis();
                Calendar myCalendar2 = Calendar.getInstance();
                myCalendar2.setTime(new Date(nowMillis2));
                int e = myCalendar2.get(Calendar.SECOND);
            if(toAdd == 0)
            {
                if(e == 59)
                {
                 e =  -1;
                }
                 else if(e == 58)
                {
                e = -2;

                }
                else if(e == 57)
                {
                 e  = -3;

               }
           }
            k = e;
        }
            }

    }

    public void handleInjury(int team, int idx, String player, char position, int injuryType)
    {

        int nr = Math.abs(random.nextInt() % 3);

        if(nr == 0)
        {
           commentary =  player + " has suffered an injury!";
        }

        else if(nr == 1)
        {
           commentary =  player + " pulls up with an injury!";
        }
         else if(nr == 2)
        {
           commentary =  player + " looks to be in trouble.";
        }

        repaint();
        serviceRepaints();
        waitSeconds(delay);

        nr = Math.abs(random.nextInt() % 3);

        if(nr == 0)
        {
           commentary =  player + " gets assesed by the physio.";
        }
        else if(nr == 1)
        {
          commentary =  "The physio sprints across to the injured player";
        }
         else if(nr == 2)
        {
          commentary = "The physio runs onto the pitch";
        }

        repaint();
        serviceRepaints();
        waitSeconds(delay);

        //a player of the active team who came on as a substitute only picks up a minor knock
        if(team == activeTeam)
        {
        // Slots 11..15 of allPieces hold the bench chosen in setupTeam, so they still
        // identify substitutes after the lineup arrays have changed.
        for(int h=11;h<16;h++)
        {
            if(lineup[team][idx] == allPieces[team][h])
            {
                injuryType = 8;
                h = 17;
            }
        }
        }

        if(injuryType == 8)
        {
            String injury = pickInjury(Math.abs(random.nextInt() % 50) + 100);

            commentary = "The physio indicates that " + player + " has a " + injury + ".";
            repaint();
            serviceRepaints();
            waitSeconds(delay);

            nr = Math.abs(random.nextInt() % 3);

        if(nr == 0)
        {
          commentary = player + " can play on, he's not seriously injured";
        }

        else if(nr == 1)
        {
           commentary =  player + " gets back to his feet and continues play";
        }
         else if(nr == 2)
        {
          commentary = player + " will be able to continue.";
        }

             repaint();
            serviceRepaints();
            waitSeconds(delay);

        }

        else
        {

           if(team == 0)
            {
           homeLine = homeLine + ",3" + teams[team].players[lineup[team][idx]].fitName(teams[team].players[lineup[team][idx]].surname, 51) + " - inj" + "|" + minute;
            }
            else
            {
          awayEventLog = awayEventLog + ",3" + teams[team].players[lineup[team][idx]].fitName(teams[team].players[lineup[team][idx]].surname, 51) + " - inj" + "|" + minute;

            }
            // pickInjury also sets pickedTarget and injuryName, which setSortKey and the summary
            // field read below, so it must run first.
            String injury = pickInjury(Math.abs(random.nextInt() % 50) + 100);

            commentary = "The physio diagnoses the injury as a " + injury + ".";
            repaint();
            serviceRepaints();
            waitSeconds(3);

 nr = Math.abs(random.nextInt() % 3);

        if(nr == 0)
        {
          commentary = player + " is in trouble - he can't continue!";
        }
        else if(nr == 1)
        {
           commentary =   player + " cannot continue, he may be injured for some time!";
        }
         else if(nr == 2)
        {
          commentary = player + " will have to come off.";
        }
            repaint();
            serviceRepaints();
            waitSeconds(3);

           int k = game.gameData.midlet.game.clubIndex(teams[team].name);
            game.gameData.midlet.game.clubs[k].players[lineup[team][idx]].setSortKey(pickedTarget,game.gameData.midlet.game.getDay());

            game.gameData.midlet.game.clubs[k].players[lineup[team][idx]].summary = injuryName;
            game.gameData.midlet.game.clubs[k].players[lineup[team][idx]].setConditionFlagAndLabel(1,true);

            // For the user's club, while idleTicks is below 3, the match stops and injuredIndex
            // tells the caller which slot to fill. Otherwise the substitution is made at once.
            if(k == game.gameData.midlet.game.userClub && idleTicks < 3)
            {

               gameOver = true;
               injuredIndex = idx;
            }
            else
            {
                injuredIndex = -1;
              replaceInjured(team,idx);
            }
            repaint();
            serviceRepaints();

        }

    }

     /**
      * Maps j to an injury name and a pickedTarget value passed to setSortKey, kept in fields as
      * well as returned. Branches are tested in order. A j outside 0..150 leaves both fields as
      * set by the previous call.
      */
     public String pickInjury(int j)
    {
        if(j >= 0 && j <=10)
        {
            injuryName = "hamstring pull";
            pickedTarget = 28;
        }
         else if(j == 11)
        {
             injuryName = "shin splint problem";
            pickedTarget = 80;

        }
         else if(j >= 12 && j < 22)
        {
            injuryName = "groin injury";
                        pickedTarget = 16;

        }

         else if(j >= 22 && j < 27)
        {
             injuryName = "broken metatarsal";
            pickedTarget = 24;

        }
         else if(j >= 27 && j <=35)
        {
             injuryName = "broken wrist";
            pickedTarget = 14;

        }
         else if(j == 36)
        {
             injuryName = "broken leg";
            pickedTarget = 150;

        }
         else if(j >= 37 && j < 46)
        {
           injuryName = "back strain";
            pickedTarget = 14;

        }

         else if(j >= 46 && j <= 49)
        {
            injuryName = "badly injured eye";
            pickedTarget = 7;
        }

        else if(j >= 50 && j <=60)
        {
            injuryName = "head knock";
                        pickedTarget = 7;

        }
         else if(j == 61)
         {
          injuryName = "torn cruciate ligament";
            pickedTarget = 270;

         }
         else if(j >= 62 && j <=75)
         {
          injuryName = "twisted ankle";
            pickedTarget = 14;

         }
         else if(j >= 76 && j <=80)
         {
          injuryName = "broken nose";
            pickedTarget = 7;

         }
         else if(j >= 81 && j <= 88)
         {
          injuryName = "twisted neck";
            pickedTarget = 5;

         }
         else if(j == 89)
         {
          injuryName = "thigh strain";
            pickedTarget = 14;

         }
         else if(j >= 90 && j <=95)
         {
          injuryName = "broken rib";
            pickedTarget = 28;

         }
         else if(j>= 96 && j <=100)
         {
          injuryName = "dead leg";
            pickedTarget = 5;

         }
         else if(j >= 100 && j <=110)
         {
          injuryName = "sore shin";
            pickedTarget = 1;

         }
         else if(j > 110 && j <=120)
         {
          injuryName = "dead leg";
            pickedTarget = 1;

         }
         else if(j > 120 && j <= 130)
         {
          injuryName = "dislocated shoulder";
            pickedTarget = 6;

         }
         else if(j > 130 && j <= 140)
         {
          injuryName = "twisted ankle";
            pickedTarget = 5;

         }
         else if(j > 140 && j <=150)
         {
          injuryName = "calf strain";
            pickedTarget = 2;

         }

        return injuryName;
    }

     public void replaceInjured(int i, int idx)
     {

           if(slab[i] >= 3)
         {
             int j = 0;
             int q = 0;
             int[] replArray = new int[2];
             int c = idx;

           commentary = teamNames[i] +  " are taking off the injured " + teams[i].players[lineup[i][c]].surname + " but have no substitutes left!";

           repaint();
           serviceRepaints();
           waitSeconds(delay*2);

           //record the injured player's stats
           playerSlots[i][subsCount[i]].setSlots(lineup[i][c],actionCounts[i][c],yellowCards[i][c],fatigueLevels[i][c],formStats[i][c],attackSkills[i][c],passmarks[i][c],cellIndexes[c]);

        //shift the remaining lineup down
        for(int h =c;h<squadSize[i]-1;h++)
        {
            lineup[i][h] = lineup[i][h+1];
            yellowCards[i][h]= yellowCards[i][h+1];
            actionCounts[i][h] = actionCounts[i][h+1];
            fatigueLevels[i][h] = fatigueLevels[i][h+1];
            attackSkills[i][h] = attackSkills[i][h+1];
            formStats[i][h] = formStats[i][h+1];
            passmarks[i][h] = passmarks[i][h+1];
        }
          lineup[i][10] = -1;
        yellowCards[i][10]= -1;

             squadSize[i]--;

    //update ratings
    evaluateMoves();
    adjustRatings(i);

    computeStrengths(i);

    slab[i]++;

         }
         else
         {
           int j = 0;
           int q = 0;
           int[] replArray = new int[2];

            if(idx == -1)
            {
              replArray = pickPlayerAndSlot(i,-1);
              j = replArray[0];
              q = replArray[1];
            }
            else if(idx == -2)
            {
               j = fallbackSub[0];
               q = fallbackSub[1];
            }
            else
            {
                j = findTakerIndex(idx,i);
                q = idx;
            }

           // reserveSlots lists bench players in the order they came on, indexed by slab
           // before it is incremented below.
           reserveSlots[i][slab[i]] = benchIndex[i][j];

            commentary = teamNames[i] +  " are replacing " + teams[i].players[lineup[i][q]].getFullName() + " with " + teams[i].players[benchIndex[i][j]].getFullName() + ".";

           repaint();
           serviceRepaints();
           waitSeconds(delay*2);

           setPlayerRating(i,lineup[i][q],actionCounts[i][q]);

           //record the injured player's stats
           playerSlots[i][subsCount[i]].setSlots(lineup[i][q],actionCounts[i][q],yellowCards[i][q],fatigueLevels[i][q],formStats[i][q],attackSkills[i][q],passmarks[i][q],cellIndexes[q]);
           slab[i]++;
            subsCount[i]++;

            // The outgoing player's position is read before lineup[i][q] is overwritten.
            // Each count divides that line's rating once more in computeStrengths.
            char c =  teams[i].players[lineup[i][q]].positionGroup;

            if(c == 'd')
            {
            positionCounts[i][0]++;
            }
            else if(c == 'm')
            {
                 positionCounts[i][1]++;
            }
            else if(c == 'a')
            {
                 positionCounts[i][2]++;

            }

            //bring in player directly
            lineup[i][q] = benchIndex[i][j];
            yellowCards[i][q]= 0;
            fatigueLevels[i][q] = 0;
            formStats[i][q] = 0;
            attackSkills[i][q] = 0;

            //swap positions
            int k= 0;

            k = cellIndexes[q];

            cellIndexes[q] = cellIndexes[j+11];
            cellIndexes[j+11] = k;

            actionCounts[i][q] = 500;

            //bring on
            lineup[i][q] = benchIndex[i][j];

            //take off bench
            benchIndex[i][j] = -1;

    //update ratings
    evaluateMoves();
    adjustRatings(i);

    computeStrengths(i);

         }

     }

    public void computeStrengths(int teamIdx)
    {
       //compute average ratings of goalkeeper, defence, midfield, attack and whole team

        int j = 0;
        int k = 0;
        int c = 0;
        int e = 0;
        int r = 0;
        int p = 0;
        int o = 0;
        //use playerRatings

        //goalkeeper
        e = playerRatings[teamIdx][0];

         for(int h=1;h<zones[teamIdx][1]+1;h++)
             {
                 j = j + playerRatings[teamIdx][h];
             }

         for(int h=zones[teamIdx][1]+1;h<zones[teamIdx][1]+zones[teamIdx][2]+1;h++)
         {
             k = k+playerRatings[teamIdx][h];
         }

        for(int h=zones[teamIdx][1]+zones[teamIdx][2]+1;h<squadSize[teamIdx];h++)
        {
            c = c+playerRatings[teamIdx][h];
        }

        zoneRatings[teamIdx][0] = e;
        zoneRatings[teamIdx][1] = (j)/zones[teamIdx][1];
        zoneRatings[teamIdx][2] = (k)/zones[teamIdx][2];
        zoneRatings[teamIdx][3] = (c)/zones[teamIdx][3];
        zoneRatings[teamIdx][4] = (j+k+c+e)/squadSize[teamIdx];

        //weaken a line further for each player it has lost

        if(positionCounts[teamIdx][0] == 1)
        {
            int a =      zoneRatings[teamIdx][1];
            zoneRatings[teamIdx][1] = a/2;
        }
        else if(positionCounts[teamIdx][0] ==2)
        {
            int a =      zoneRatings[teamIdx][1];
            zoneRatings[teamIdx][1] = a/3;
        }
        else if(positionCounts[teamIdx][0]>=3)
        {
            int a =      zoneRatings[teamIdx][1];
            zoneRatings[teamIdx][1] = a/4;
        }

         if(positionCounts[teamIdx][1] == 1)
        {
            int a =      zoneRatings[teamIdx][2];
            zoneRatings[teamIdx][2] = a/2;
        }
        else if(positionCounts[teamIdx][1] ==2)
        {
            int a =      zoneRatings[teamIdx][2];
            zoneRatings[teamIdx][2] = a/3;
        }
        else if(positionCounts[teamIdx][1]>=3)
        {
            int a =      zoneRatings[teamIdx][2];
            zoneRatings[teamIdx][2] = a/4;
        }

        if(positionCounts[teamIdx][2] == 1)
        {
            int a =      zoneRatings[teamIdx][3];
            zoneRatings[teamIdx][3] = a/2;
        }
        else if(positionCounts[teamIdx][2] ==2)
        {
            int a =      zoneRatings[teamIdx][3];
            zoneRatings[teamIdx][3] = a/3;
        }
        else if(positionCounts[teamIdx][2]>=3)
        {
            int a =      zoneRatings[teamIdx][3];
            zoneRatings[teamIdx][3] = a/4;
        }

    }

    public void simulateMinutes(int startmin,boolean isFriendly)
    {

        for(int i=0;i<2;i++)
        {
            for(int h=0;h<squadSize[i];h++)
            {
            }

           for(int h=0;h<5;h++)
           {
           }
        }

           int homeAtt = zoneRatings[0][1] + zoneRatings[1][3];
              int homeMid = zoneRatings[0][2] + zoneRatings[1][2];
              int homeDef = zoneRatings[0][3] + zoneRatings[1][1];

        for(int i=startmin;i<90;i++)
       {
           int r = Math.abs(random.nextInt() % 6);

            if(r == 0)
            {
                int l = 0;

               if(homeAtt>0)
                {
                   l = Math.abs(random.nextInt() % homeAtt);
                }
               else
               {
                   l = 1;
               }

                   if(l < zoneRatings[0][1])
                   {
                    int w = Math.abs(random.nextInt() % 10);
                    if(w == 0)
                    {
                        int q  = pickReceiver('d',zones[1][1],zones[1][2],zones[1][3],-1);
                     passmarks[0][q]++;
                    }

                   }
                   else
                   {
                       recordEvent(zoneRatings[1][3],zoneRatings[0][1],1);

                   }

            }
              else if(r == 1)
            {

                int l = 0;

               if(homeAtt>0)
                {
                   l = Math.abs(random.nextInt() % homeAtt);
                }
               else
               {
                   l = 1;
               }

                   if(l < zoneRatings[0][2])
                   {
                   }

            }
            else if(r == 2)
            {
                int l = 0;

               if(homeAtt>0)
                {
                   l = Math.abs(random.nextInt() % homeAtt);
                }
               else
               {
                   l = 1;
               }

                   if(l < zoneRatings[0][3])
                   {
                         recordEvent(zoneRatings[0][3],zoneRatings[1][1],0);
                   }
                   else
                   {
                      int w = Math.abs(random.nextInt() % 10);
                    if(w == 0)
                    {
                        int q = pickReceiver('d',zones[0][1],zones[0][2],zones[0][3],-1);
                         passmarks[1][q]++;
                    }

                   }

            }

                //random booking: the player is picked from the other side's formation
                int j = Math.abs(random.nextInt() % 20);

                int f = Math.abs(random.nextInt() % 2);
                int u = Math.abs(random.nextInt() % 3);
                int h = 0;

                int q = 1;

                if(f == 0)
                {
                   q = 1;
                }
                else
                {
                    q = 0;
                }

                if(j == 0)
                {

                    if(u == 0)//d
                    {

                        h = pickReceiver('d',zones[q][1],zones[q][2],zones[q][3],-1);
                    }
                    else if(u == 1)//m
                    {
                        h = pickReceiver('m',zones[q][1],zones[q][2],zones[q][3],-1);
                    }
                    else//a
                    {
                        h = pickReceiver('a',zones[q][1],zones[q][2],zones[q][3],-1) ;
                    }

                    if(fatigueLevels[f][h] != 1)
                    {
                        yellowCards[f][h]++;

                        if(yellowCards[f][h]>1)
                        {
                           fatigueLevels[f][h]++;
                        }

                    }

                }

       }

      if(!isFriendly)
       {
           //update team points
        if(goals[0]>goals[1])
        {
            game.gameData.midlet.game.clubs[homeTeam].points = game.gameData.midlet.game.clubs[homeTeam].points+3;
        }
        else if(goals[1]>goals[0])
        {
           game.gameData.midlet.game.clubs[awayTeam].points = game.gameData.midlet.game.clubs[awayTeam].points+3;
        }
        else
        {
            game.gameData.midlet.game.clubs[homeTeam].points++;
            game.gameData.midlet.game.clubs[awayTeam].points++;
        }

        //update league stats

            game.gameData.midlet.game.clubs[homeTeam].recordScore(goals[0],goals[1]);
            game.gameData.midlet.game.clubs[awayTeam].recordScore(goals[1],goals[0]);

       //update team stats
            game.gameData.midlet.game.clubs[homeTeam].tactics.recordResult(goals[0],goals[1]);
            game.gameData.midlet.game.clubs[awayTeam].tactics.recordResult(goals[1],goals[0]);

          int round =  game.gameData.midlet.game.week;

          // week counts from 1 and fixtures from 0.
          game.gameData.midlet.game.fixtures[round-1].setValues(homeTeam, goals[0], goals[1]);

            computeRatings(0);
            computeRatings(1);

       //update injuries and bans
        applyBans(0);
        applyBans(1);

       }
        else
        {
            computeRatings(0);
            computeRatings(1);
        }

       for(int h = 0;h<2;h++)
       {
           for(int g= 0;g<11;g++)
           {
           }
       }

    }

    /**
     * getStatus 0..10 fills the lineup and 11..15 the bench. Any other value leaves the player
     * out. allPieces keeps both groups so the starting selection survives later lineup
     * changes.
     */
    public void setupTeam(int index)
    {
        //index = 0 for home - index = 1 for away

        pullCD = index;

        int k = 0;
        int h = 0;

       for(int g=0;g<teams[index].playerCount;g++)
       {
           h = teams[index].players[g].getStatus();
           if(h != -1)
           {

           if(h >= 0 && h <=10)
            {
               lineup[index][h] = g;
               allPieces[index][h] = g;
               k++;

            }
        else if(h > 10 && h <=15)
        {
               benchIndex[index][h - 11] = g;
               allPieces[index][h] = g;
        }

           }
       }

       for(int g=0;g<11;g++)
       {
       }
       for(int g=0;g<5;g++)
       {
       }

  }

    // ---- commentary and events ----

   /**
    * Method recordEvent
    * When a goal is scored.
    */
   public void recordEvent(int whichTeam, int whichEvent, int howMany) {
      int fresh=0;
      try {
         
         int opp = 0;
         if (howMany == 0) {
            opp = 1;
         }
         else {
            opp = 0;
         }
         boolean scored = rollContest(whichTeam, whichEvent, 10,
                                      teams[howMany].priceLevel,
                                      teams[opp].priceLevel);

         if (scored && (goals[howMany] < 6)) {

            // Scored
            int a = 0;
            int aa = Math.abs(random.nextInt() % 10);
            if (aa == 0) {
               a = pickReceiver('d',
                              zones[opp][1],
                              zones[opp][2],
                              zones[opp][3], -1);
            }
            else {
               if ((aa >= 1) && (aa < 4)) {
                  a = pickReceiver('m',
                                 zones[opp][1],
                                 zones[opp][2],
                                 zones[opp][3], -1);
               }
               else {
                  a = pickReceiver('a',
                                 zones[opp][1],
                                 zones[opp][2],
                                 zones[opp][3], -1);
               }
            }
            int b = 0;
            int bb = Math.abs(random.nextInt() % 10);
            if (bb == 0) {
               b = pickReceiver('d',
                              zones[opp][1],
                              zones[opp][2],
                              zones[opp][3], -1);
            }
            else {
               if ((bb >= 1) && (bb < 4)) {
                  b = pickReceiver('m',
                                 zones[opp][1],
                                 zones[opp][2],
                                 zones[opp][3], -1);
               }
               else {
                  b = pickReceiver('a',
                                 zones[opp][1],
                                 zones[opp][2],
                                 zones[opp][3], -1);
               }
            }
            // Calculate if assist exists
            
            if (b != a) {

               formStats[howMany][b] =
                  formStats[howMany][b] + 1;
            }

            goals[howMany]++;
            attackSkills[howMany][a] =
               attackSkills[howMany][a] + 1;
         }
      }
      catch(Exception ex) {
      }
   }

   /**
    * Method preMatchCommentary
    * Commentary before kick-off: weather, crowd, form,
    * league position and pressure on the managers.
    */
   public void preMatchCommentary() {
      autoPlay=false;
      // Mention the weather
      commentary =
         "Match Weather Conditions - " +
         poolBan[tacticcellRand] +
         ".";
      repaint();
      serviceRepaints();
      waitSeconds(3);
      // Talk about the crowd
      int address = Math.abs(random.nextInt() % 3);
      if (crowdType == 0) 
      {
         if (address == 0) {
            commentary =
               "It looks like a capacity crowd at " + teams[0].stadiumName + " today.";
         }
         else {
            if (address == 1) {
               commentary =
                  
                  "The away end is sold out, making a cracking atmosphere.";
            }
            else {
               if (address == 2) {
                  commentary =
                     teams[0].stadiumName + " is packed to the rafters today for this big game.";
               }
            }
         }
      }
      else {
         if (crowdType == 1) {
            if (address == 0) {
               commentary =
                  "It looks like a big crowd has turned up today.";
            }
            else {
               if (address == 1) {
                  commentary =
                     
                     "The opposition fans have travelled in numbers for the match today.";
               }
               else {
                  if (address == 2) {
                     commentary =
                        "There are few empty seats around the ground today.";
                  }
               }
            }
         }
         else {
            if (crowdType == 2) {
               if (address == 0) {
                  commentary = "There are still some spaces in the crowd today." ;
               }
               else {
                  if (address == 1) {
                     commentary =
                        "It's not a capacity crowd today at " + teams[0].stadiumName + ".";
                  }
                  else {
                     if (address == 2) {
                        commentary =
                           
                           "A solid number of away fans will add to the atmosphere at " + teams[0].stadiumName + ".";
                     }
                  }
               }
            }
            else {
               if (crowdType == 3) {
                  if (address == 0) {
                     commentary = "The crowd is looking a bit sparse." +
                                  " The " + teamNames[0] +
                                  " board will be dissapointed.";
                  }
                  else {
                     if (address == 1) {
                        commentary =
                           "The empty seats in the ground will be of concern to the " + teamNames[0] + " board.";
                     }
                     else {
                        if (address == 2) {
                           commentary =
                              "There are not many travelling fans today.";
                        }
                     }
                  }
               }
               else {
                  if (crowdType == 4) {
                     if (address == 0) {
                        commentary =
                           "It's a poor crowd today. There must be something more exciting on elsewhere...";
                     }
                     else {
                        if (address == 1) {
                           commentary =
                              "It's a dissapointing crowd at " + teams[0].stadiumName + " today.";
                        }
                        else {
                           if (address == 2) {
                              commentary =
                                 "Few away fans have made the trip to " + teams[0].stadiumName + " today.";
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      repaint();
      serviceRepaints();
      waitSeconds(delay*2);
      // Talk about important match
      int r = Math.abs(random.nextInt() % 3);
      if ((crowdType == 0) && (teams[0].priceLevel == 0)) {

                  commentary =
                  
                     "There will be viewers from all over the world for this highly anticipated clash of the titans.";
        
      }
      else {
         if ((crowdType != 0) && (teams[0].priceLevel != 0)) {
            if ((crowdType == 5) && (teams[0].priceLevel == 5)) {
               commentary = "Will this match be a relgation decider?";
            }
         }
         else {
            if (r == 0) {
               commentary =
                  
                  "There will be a lot of other teams interested in the outcome of this match.";
            }
            else {
               if (r == 1) {
                  commentary =
                     
                     "The TV cameras will be hoping for an exciting match today.";
               }
            }
         }
      }
      
      repaint();
      serviceRepaints();
      waitSeconds(delay*2);
      
      // A matchesPlayed of 0 for both sides gets the season-opening line.
      if (teams[0].matchesPlayed == 0 && teams[1].matchesPlayed == 0) {
         commentary = "Both teams will be looking to get off to a winning start for the new season.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
         
      }
      // Talk about good form
      if (teams[0].getFormScore() > 10) {
         commentary = teamNames[0] + " will be looking to keep up their good form.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
      }
      if (teams[1].getFormScore() > 10) {
         commentary = teamNames[1] + " will be looking to keep up their good form.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
      }
      // Talk about bad form
      if ( (teams[0].getFormScore() < 5)  && teams[0].matchesPlayed > 4) {
         commentary = teamNames[0] + " need to pick up their form.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
      }
      if ( (teams[1].getFormScore() < 5) && teams[1].matchesPlayed > 4) {
         commentary = teamNames[1] + " need to pick up their form.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
      }
      
      
      // Now talk about position in league
      if (teams[0].position < 6 && teams[0].position > 1) {
         commentary = teamNames[0] + "\'s form has seen them settle into a European spot";
      }
      else  if (teams[0].position >= 6 && teams[0].position < 12 && teams[0].matchesPlayed >1) {
         commentary = teamNames[0] + " will be looking to improve on their mid-table position.";
      }
      else  if (teams[0].position >= 12 && teams[0].position < 17 && teams[0].matchesPlayed >1) {
         commentary = teamNames[0] + " need to pick up points to move away from the relegation zone.";
      }
      else  if (teams[0].position > 17 && teams[0].matchesPlayed >1) {
      commentary = teamNames[0] + " will be aiming to climb out of the relegation zone asap.";
      }
      
      repaint();
      serviceRepaints();
      waitSeconds(delay*2);
      
      // Unlike the home side, any away position below 6 qualifies here, but only with matchesPlayed > 1.
      if (teams[1].position < 6 && teams[1].matchesPlayed >1) {
         commentary = teamNames[1] + "\'s form has seen them settle into a european spot";
      }
      else  if (teams[1].position >= 6 && teams[1].position < 12 && teams[1].matchesPlayed >1) {
         commentary = teamNames[1] + " will be looking to improve on their mid-table position.";
      }
      else  if (teams[1].position >= 12 && teams[1].position < 17 && teams[1].matchesPlayed >1) {
        commentary =    teamNames[1] + " need to pick up points to move away from the relegation zone.";
      }
      else  if (teams[1].position > 17 && teams[1].matchesPlayed >1) {
      commentary =    teamNames[1] + " will be aiming to climb out of the relegation zone asap.";
        }
       
      repaint();
      serviceRepaints();
      waitSeconds(delay*2);
      
      
      // Now talk about pressure
      if (teams[0].tactics.getRespect()<30) {
         commentary =
            teams[0].tactics.getTeam() + " is under pressure from the clubs fans to succeed.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
         
         
      }
     
      if (teams[0].tactics.getBoardConfidence()<30) {
         commentary =
            teams[0].tactics.getTeam() + " is under pressure from the clubs board to succeed.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);

         
      }
      
      if (teams[1].tactics.getRespect()<30) {
         commentary =
            teams[1].tactics.getTeam() + " is under pressure from the clubs fans to succeed.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
         
         
      }
     
      if (teams[1].tactics.getBoardConfidence()<30) {
         commentary =
            teams[1].tactics.getTeam() + " is under pressure from the clubs board to suceed.";
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
         
         
      }
      

      paused = false;
   }

   /**
    * Method shortRangeModifier
    * Returns an adjustment of a value for a score from 0 to 9.
    */
   public int shortRangeModifier(int score, int a) {
      if (score >= 0 && score <= 2) {
         return (-a / 4);
      } else if (score >= 3 && score <= 4) {
         return (-a / 5);
      } else if (score >= 5 && score <= 6) {
         return (0);
      } else if (score == 7) {
         return (a / 10);
      } else if (score == 8) {
         return (a / 5);
      } else if (score == 9) {
         return (a / 4);
      } else {
         return (0);
      }
   }

   /**
    * Method rangeModifier
    * Returns an adjustment of a value for a score from 0 to 99.
    */
   public int rangeModifier(int score, int a) {
      if (score >= 0 && score <= 29) {
         return (-a / 4);
      } else if (score >= 30 && score <= 39) {
         return (-a / 5);
      } else if (score >= 40 && score <= 59) {
         return (0);
      } else if (score >= 60 && score <= 69) {
         return (a / 10);
      } else if (score >= 70 && score <= 85) {
         return (a / 5);
      } else if (score >= 86 && score <= 99) {
         return (a / 4);
      } else {
         return (0);
      }
   }

   /**
    * Method adjustRatings
    * Lowers the rating of each player of a team according to
    * his ability in his match position:
    * 0 = large penalty, 1 = medium penalty, 2 = small penalty.
    */
   public void adjustRatings(int howMany) {
      int trCondition = 0;
      int trCondition_rating = 0;
      // Covers the first squadSize[howMany] entries of lineup. playerRatings is indexed by the same
      // slot h.
      for (int h = 0; h < squadSize[howMany]; h++) {
         int newR = teams[howMany].players[
             lineup[howMany][h]].
             positionIndex;
         trCondition = teams[howMany].players[
                                   lineup[howMany][h]].
             getPositionFit(newR);
         System.out.print("AFF === " + teams[howMany].players[
                          lineup[howMany][h]].getFullName() +
                          "\'s ability is " + trCondition +
                          " - his ratings was " +
                          playerRatings[howMany][h] +
                          " MatchPosInt is " + newR);

         if (trCondition == 0) {
            playerRatings[howMany][h] =
                playerRatings[howMany][h] -
                (100 - 10);
         }
         else {
            if (trCondition == 1) {
               playerRatings[howMany][h] =
                   playerRatings[howMany][h] -
                   (100 - 60);
            }
            else {
               if (trCondition == 2) {
                  playerRatings[howMany][h] =
                      playerRatings[howMany][h] -
                      (100 - 90);
               }
            }
         }
      }
   }

   /**
    * Method randomEvent
    * Picks one of the commentary events at random.
    */
   public void randomEvent() {
      int e = Math.abs(random.nextInt() % 4);
      if (e == 0) {
         homeCrowdComment();
      }
      else {
         if (e == 1) {
            managerComment();
         }
         else {
            if (e == 2) {
               chairmanComment();
            }
            else {
               if (e == 3) {
                  pitchIncident();
               }
            }
         }
      }
   }

   /**
    * Method homeCrowdComment
    * Create comments from the home crowd.
    */
   public void homeCrowdComment() {
      int temp = Math.abs(random.nextInt() % 90);
      if (temp < 10) {
         if (homeScore < -2) {
            commentary = "The home crowd are beginging to leave in droves.";
         }
         else {
            if (homeScore == -2) {
               commentary =
                      "There's obviously some discontent amonst the home fans at the scoreline.";
            }
            else {
               if (homeScore == -1) {
                  commentary =
                      "The home crowd still think theres a chance of a victory.";
               }
               else {
                  if (homeScore == 0) {
                     commentary =
                         "The home crowd are trying their hardest to spur on their team.";
                  }
                  else {
                     if (homeScore == 1) {
                        commentary =
                            "Despite the 1 goal lead, the home fans aren't confortable.";
                     }
                     else {
                        if (homeScore == 2) {
                           commentary =
                               "The home fans are looking more satisfied now.";
                        }
                        else {
                           if (homeScore > 2) {
                              commentary =
                                  
                                  "The home crowd are cheering every pass. They think it's all over!" ;
                           }
                        }
                     }
                  }
               }
            }
         }
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
      }
   }

   /**
    * Method managerComment
    * Comments upon the manager.
    */
   public void managerComment() {
      // 2 in 90 calls comment, about the manager of the side that is not pullCD.
      int temp = Math.abs(random.nextInt() % 90);
      if (temp < 2) {
         int chose = 0;
         if (pullCD == 0) {
            chose = 1;
         }
         else {
            chose = 0;
         }
         String managerT = teams[chose].tactics.getTeam();

         if (chose == 0) {
            if (homeScore < -2) {
               commentary =
                       managerT +
                      " is looking pretty distressed down on the touchline.";
            }
            else {
               if (homeScore == -2) {
                  commentary =
                          managerT +
                         " doesn't have much to smile about at the monent.";
               }
               else {
                  if (homeScore == -1) {
                     commentary =
                             managerT +
                            " is showing no emotion at the monent.";
                  }
                  else {
                     if (homeScore == 0) {
                        commentary =
                                managerT +
                               " is very animated on the touchline.";
                     }
                     else {
                        if (homeScore == 1) {
                           commentary =
                                   managerT +
                                  " is looking satisfied.";
                        }
                        else {
                           if (homeScore == 2) {
                              commentary =
                                      managerT +
                                     " is relaxing on the bench. He seems happy!";
                           }
                           else {
                              if (homeScore > 2) {
                                 commentary =
                                         managerT +
                                         "is pointing and lauging at the opposion manager!" ;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         else {
            if (homeScore < -2) {
               commentary =
                       managerT +
                      " is pointing and lauging at the opposion manager." ;
            }
            else {
               if (homeScore == -2) {
                  commentary =
                          managerT +
                         " is relaxing on the bench. He seems happy!";
               }
               else {
                  if (homeScore == -1) {
                     commentary =
                             managerT +
                            " is looking satisfied";
                  }
                  else {
                     if (homeScore == 0) {
                        commentary =
                                managerT +
                               " is very animated on the touchline";
                     }
                     else {
                        if (homeScore == 1) {
                           commentary =
                                   managerT +
                                  " is showing no emotion at the monent.";
                        }
                        else {
                           if (homeScore == 2) {
                              commentary =
                                      managerT +
                                     " doesn't have much to smile about at the monent.";
                           }
                           else {
                              if (homeScore > 2) {
                                 commentary =
                                         managerT +
                                        " is looking pretty distressed down on the touchline.";
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         repaint();
         serviceRepaints();
         waitSeconds(delay*2);
      }
   }

   /**
    * Method chairmanComment
    * Comments upon chairman.
    */
   public void chairmanComment() {
      // 2 in 360 calls, so 1 in 180, pick the side opposite pullCD.
      int temp = Math.abs(random.nextInt() % 360);
      if (temp < 2) {
         int chose = 0;
         if (pullCD == 0) {
            chose = 1;
         }
         else {
            chose = 0;
         }
         String chairman = teams[chose].managerName;
         if (chose == 0) {
            if (homeScore < -2) {
               commentary = chairman +
                   " has a face like thunder in the directors box.";
            }
            else {
               if (homeScore == -2) {
                  commentary = chairman + " looks like he is not a happy chairman.";
               }
               else {
                  if (homeScore == -1) {
                     commentary = chairman +
                         " must be hoping for a score reversal.";
                  }
                  else {
                     if (homeScore == 0) {
                        commentary = chairman + " looks quietly confident in the stand.";
                     }
                     else {
                        if (homeScore == 1) {
                           commentary = chairman +
                               " is sitting in the directors box looking relatively pleased.";
                        }
                        else {
                           if (homeScore == 2) {
                              commentary = chairman +
                                  " is laughing and joking with other directors. He seems happy!";
                           }
                           else {
                              if (homeScore > 2) {
                                 commentary = chairman + " must be absolutley delighted in the stands";
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         else {
            if (homeScore > 2) {
               commentary = chairman +
                   " has a face like thunder in the directors box .";
            }
            else {
               if (homeScore == 2) {
                  commentary = chairman + " looks like he is not a happy chairman.";
               }
               else {
                  if (homeScore == 1) {
                     commentary = chairman +
                         " must be hoping for a score reversal. ";
                  }
                  else {
                     if (homeScore == 0) {
                        commentary = chairman +
                            " looks quietly confident in the stand.";
                     }
                     else {
                        if (homeScore == -1) {
                           commentary = chairman +
                               " is sitting in the directors box looking relatively pleased. ";
                        }
                        else {
                           if (homeScore == -2) {
                              commentary = chairman +
                                  " is laughing and joking with other directors. He seems happy! ";
                           }
                           else {
                              if (homeScore < -2) {
                                 commentary = chairman +
                                     " must be absolutley delighted in the stands";
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Method pitchIncident
    * Comments upon pitch.
    */
   public void pitchIncident() {
      int temp = Math.abs(random.nextInt() % 180);
      if (temp == 0) {
         int type = Math.abs(random.nextInt() % 7);
         if (type == 0) {
            commentary = "A streaker heads onto the pitch!!!";
            repaint();
            serviceRepaints();
            waitSeconds(delay*2);
            commentary = "The stewards are giving chase...";
            repaint();
            serviceRepaints();
            waitSeconds(delay*2);
            commentary = "The streaker is removed from the pitch. The game can resume.";
            repaint();
            serviceRepaints();
            waitSeconds(delay*2);
         }
         else {
            if (type == 1) {
               commentary = "A dog heads onto the pitch. He looks visious";
               repaint();
               serviceRepaints();
               waitSeconds(delay*2);
               commentary = "The dogs bitten the referee!. ";
               repaint();
               serviceRepaints();
               waitSeconds(delay*2);
               commentary = "Hopefully the physios got a Tetnus shot handy.... ";
               repaint();
               serviceRepaints();
               waitSeconds(delay*2);
            }
            else {
               if (type == 2) {
                  commentary = "Looks like there's been a power cut in the stadium...";
                  repaint();
                  serviceRepaints();
                  waitSeconds(delay*2);
               }
               else {
                  if (type == 3) {
                     commentary = "The stadium is plunged into darkness as the floodlights fail!!";
                     repaint();
                     serviceRepaints();
                     waitSeconds(delay*2);
                  }
                  else {
                     if (type == 4) {
                        commentary = "The referee pulls up. It looks like a hamstring injury.";
                        repaint();
                        serviceRepaints();
                        waitSeconds(delay*2);
                     }
                     else {
                        if (type == 5) {
                           commentary = "Ouch! The linesman falls over and lands on his flag!";
                           repaint();
                           serviceRepaints();
                           waitSeconds(delay*2);
                        }
                        else {
                           if (type == 6) {
                              commentary = "A coin whizzes past the home managers head! Someones unhappy!";
                              repaint();
                              serviceRepaints();
                              waitSeconds(delay*2);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Method applyExtremes
    * Boosts the highest rated player and reduces the
    * lowest rated player of the match.
    */
   public void applyExtremes() {
      int highest = -1;
      int lowest = 1100;
      maxIndex = 0;
      between = 0;
      fThis = 0;
      fFive = 0;
      for (int h = 0; h < 2; h++) {
         for (int b = 0; b < 16; b++) {
            if (fitHoops[h][b] > highest) {
               highest = fitHoops[h][b];
               maxIndex = b;
               fThis = h;
            }
            if (fitHoops[h][b] < lowest &&
                fitHoops[h][b] > 0) {
               lowest = fitHoops[h][b];
               between = b;
               fFive = h;
            }
         }
      }
      // Catch error
      if (maxIndex >= 0 &&
          between >= 0 &&
          maxIndex <= 30 &&
          between <= 30 &&
          maxIndex != -1 &&
          between != -1 &&
          fFive != -1 &&
          fThis != -1) {
         // The slots of fitHoops map to squad indices through allPieces.
         teams[fThis].players[
             allPieces[fThis][maxIndex]].
             recordStart();
         teams[fFive].players[
             allPieces[fFive][between]].
             recordSubstitution();
      }
   }

   /**
    * Method shiftPosition
    */
   public void shiftPosition(char pos, int howMany) {

      
      // Removes one player from a line of the formation and counts the move in positionCounts:
      // line 'd' is zones[howMany][1] with positionCounts[howMany][0], 'm' is [2] with [1], 'a' is
      // [3] with [2]. A line never drops below 1. If the requested line is already at 1, the
      // request falls through d to m to a, and from a on to d and then m. For example, 'd' with
      // d=1 and m=4 leaves m=3 and adds one to positionCounts[howMany][1]. If every line is at 1,
      // nothing changes.
      if (pos == 'd') {
         if (zones[howMany][1] > 1) {
            zones[howMany][1]--;
            positionCounts[howMany][0]++;
         }
         else {
            pos = 'm';
         }
      }
      if (pos == 'm') {
         if (zones[howMany][2] > 1) {
            zones[howMany][2]--;
            positionCounts[howMany][1]++;
         }
         else {
            pos = 'a';
         }
      }
      if (pos == 'a') {
         if (zones[howMany][3] > 1) {
            zones[howMany][3]--;
            positionCounts[howMany][2]++;
         }
         else {
            if (zones[howMany][1] >
                1) {
               zones[howMany][1]--;
               positionCounts[howMany][0]++;
            }
            else {
               if (zones[howMany][2] >
                   1) {
                  zones[howMany][2]--;
                  positionCounts[howMany][1]++;
               }
            }
         }
      }
   }

   /**
    * Method findPlayer
    * Method finds place of a player
    * when selecting by name
    */
   public int findPlayer(String f, String l, int u) {
      
      // Players on the pitch are searched first and return their lineup slot y. Both names must
      // match exactly, with case counting.
      for (int y = 0; y < squadSize[u]; y++) {
         if ( (f.compareTo(teams[u].players[
                           lineup[u][y]].
                           firstName) == 0) &&
             (l.compareTo(teams[u].players[
                          lineup[u][y]].
                          surname) == 0)) {
            return y;
         }
      }
      int temp[] = new int[7];
      // Bench entries return the negated bench index taken from the first slot of playerSlots[u][g]. 999
      // means no match on pitch or bench.
      for (int g = 0; g < subsCount[u]; g++) {
         temp = playerSlots[u][g].getSlots();
         if ( (f.compareTo(teams[u].players[
                           temp[0]].
                           firstName) == 0) &&
             (l.compareTo(teams[u].players[
                          temp[0]].
                          surname) == 0)) {
            return - (g);
         }
      }
      return 999;
   }

    // ---- ratings and tactics ----

    public void computeRatings(int teamSide)
    {
        int oppositeSide;
        int evenNumber = 11;

        int[] plintsEvenCount = new int[evenNumber];

        if (teamSide == 0)
        {
            oppositeSide = 1;
        }
        else
        {
            oppositeSide = 0;
        }

        // Random base rating per player, adjusted by stats and the current score
        for (int o = 0; o < evenNumber; o++)
        {
            int startIndex = Math.abs(random.nextInt() % 200) + 450;
            plintsEvenCount[o] = startIndex;
            plintsEvenCount[o] += -75 * yellowCards[teamSide][o];
            plintsEvenCount[o] += -100 * fatigueLevels[teamSide][o];
            plintsEvenCount[o] += 150 * attackSkills[teamSide][o];
            plintsEvenCount[o] += 100 * formStats[teamSide][o];

            if (goals[teamSide] > goals[oppositeSide])
            {
                plintsEvenCount[o] += 150;
            }
            else
            {
                if (goals[teamSide] < goals[oppositeSide])
                {
                    plintsEvenCount[o] -= 50;
                }
            }

            if (plintsEvenCount[o] > 1000)
            {
                plintsEvenCount[o] = 999;
            }

            if (plintsEvenCount[o] < 0)
            {
                plintsEvenCount[o] = 100;
            }

            // actionCounts and fitHoops receive the same value for each of the 11 positions.
            actionCounts[teamSide][o] = plintsEvenCount[o];
            fitHoops[teamSide][o] = plintsEvenCount[o];
        }
    }
    /**
     * Swaps the per-player stats at two positions of one side. The cellIndexes entries are swapped
     * by the separate column indexes. allPieces, fitHoops, actionCounts and totalBonus stay in
     * place.
     */
    public void swapPlayers(int teamSide, int firstPos, int secondPos, int firstColumn, int secondColumn)
    {
        int counter;

        counter = lineup[teamSide][firstPos];
        lineup[teamSide][firstPos] = lineup[teamSide][secondPos];

        lineup[teamSide][secondPos] = counter;
        counter = yellowCards[teamSide][firstPos];
        yellowCards[teamSide][firstPos] = yellowCards[teamSide][secondPos];
        yellowCards[teamSide][secondPos] = counter;

        counter = fatigueLevels[teamSide][firstPos];
        fatigueLevels[teamSide][firstPos] = fatigueLevels[teamSide][secondPos];
        fatigueLevels[teamSide][secondPos] = counter;
        counter = formStats[teamSide][firstPos];
        formStats[teamSide][firstPos] = formStats[teamSide][secondPos];

        formStats[teamSide][secondPos] = counter;
        counter = attackSkills[teamSide][firstPos];
        attackSkills[teamSide][firstPos] = attackSkills[teamSide][secondPos];
        attackSkills[teamSide][secondPos] = counter;

        counter = passmarks[teamSide][firstPos];
        passmarks[teamSide][firstPos] = passmarks[teamSide][secondPos];
        passmarks[teamSide][secondPos] = counter;

        counter = cellIndexes[firstColumn];
        cellIndexes[firstColumn] = cellIndexes[secondColumn];

        cellIndexes[secondColumn] = counter;
    }
    public void setPlayerRating(int teamSide, int playerCode, int rating)
    {
        for (int i = 0; i < 16; i++)
        {
            if (playerCode == allPieces[teamSide][i])
            {
                fitHoops[teamSide][i] = rating / 100;
            }
        }
    }

    public void updateMomentum(int reps)
    {
        autoPlay              = false;
        ambient += reps;

        if (ambient >= 100)
        {
            ambient = 99;
        }
        else if (ambient <= 0)
        {
            ambient = 1;
        }

        if (Math.abs(random.nextInt() % 5) == 0)
        {
            int lockedNum   = teams[0].fanScore;
            int newNumerics = Math.abs(random.nextInt() % 100);
            int[] playRisk = {80, 70, 50, 35, 20, 10, 5, 2, 1, 0};

            // fanScore / 10 indexes a 10-entry table, so fanScore must stay in 0..99. For
            // example, fanScore 25 and ambient 40 give a threshold of 50 - 20 = 30, which is
            // roughly a 30% chance.
            if (newNumerics < playRisk[lockedNum / 10] - ambient / 2)
            {
                int reason = lockedNum + ambient;

                if (reason < 10)
                {
                    commentary    = "A full-scale riot is taking place. Supporters flee in panic.";

                }
                else if (reason < 20 && reason >= 10)
                {
                    commentary    = "The police are fighting battles with large bodies of supporters in the stands.";

                }
                else if (reason < 30 && reason >= 20)
                {
                    commentary    = "There are minor scuffles between the police and some sections of the support.";

                }
                else if (reason < 40 && reason >= 30)
                {
                    commentary    = "A few nasty incidents are taking place around the stadium.";

                }

                repaint();
                serviceRepaints();
                waitSeconds(3);
            }
        }

    }
    public void chooseTactic()
    {
        int numcellCodes  = Math.abs(random.nextInt() % 4);
        // START_CONFIG holds four tactic codes per formation, so eventCount 2 picks among
        // START_CONFIG[8..11]. The chosen code must be a valid poolBan index.
        tacticcellRand = START_CONFIG[
                                           eventCount * 4          + numcellCodes
                                       ];

        String tacticName = poolBan[tacticcellRand];
    }
    public void applyTacticEffects(int teamSide)
    {
        // The tactic's effect depends on this side's value in tactic. It may move the first four
        // match attributes by 8 either way, or leave them alone.
        int tacticForm            = tactic[teamSide];

        int speeds_inc          = 0;
        int speeds_inc2         = 0;
        // nextInt() % n keeps the sign of nextInt(), so % 2 gives -1, 0 or 1 and streakStart ends up 0,
        // 1 or 2.
        streakStart           = 1 + random.nextInt() % 2;

        if (tacticcellRand == 0)
        {
            if (tacticForm == 0
                    || tacticForm == 2
                    || tacticForm == 5
                    || tacticForm == 7)
            {
                speeds_inc = -8;
            }

            else if (tacticForm == 6
                     || tacticForm == 8)
            {
                speeds_inc = 8;
            }

            if (random.nextInt() % 10 < 7)
            {
                boolcellBreach = true;
            }
            else
            {
                boolcellBreach = false;
            }

            fouls = true;
            int bIndicator = random.nextInt() % 10;

            if (bIndicator < 2)
            {
                boolcellBOOKING = 3;
            }
            else if (bIndicator >= 2 && bIndicator < 4)
            {
                boolcellBOOKING = 2;
            }

            else if (bIndicator >= 4 && bIndicator < 6)
            {
                boolcellBOOKING = 1;
            }
            else
            {
                boolcellBOOKING = 0;
            }

            boolcellTotal = 1353362090;
        }
        else if (tacticcellRand == 1)
        {
            if (tacticForm == 0 || tacticForm == 2
                    || tacticForm == 5 || tacticForm == 3)
            {

                speeds_inc = -8;
            }
            else if (tacticForm == 6 || tacticForm == 8)
            {

                speeds_inc = 8;
            }

            if (random.nextInt() % 10 < 7)
            {

                boolcellBreach = true;
            }
            else
            {

                boolcellBreach = false;
            }

            fouls = false;
            int bIndicator = random.nextInt() % 10;

            if (bIndicator < 2)
            {

                boolcellBOOKING = 1;
            }
            else if (bIndicator >= 2 && bIndicator < 4)
            {

                boolcellBOOKING = 2;
            }

            else if (bIndicator >= 4 && bIndicator < 6)
            {

                boolcellBOOKING = 2;
            }
            else
            {

                boolcellBOOKING = 3;
            }

            boolcellTotal = 1347769685;
        }

        else if (tacticcellRand == 2)
        {
            if (tacticForm == 0 || tacticForm == 2
                    || tacticForm == 7 || tacticForm == 3)
            {

                speeds_inc = -8;
            }
            else if (tacticForm == 8)
            {

                speeds_inc = 8;
            }

            if (random.nextInt() % 10 < 9)
            {

                boolcellBreach = true;
            }
            else
            {

                boolcellBreach = false;
            }

            fouls = false;
            int bIndicator = random.nextInt() % 10;

            if (bIndicator < 2)
            {

                boolcellBOOKING = 3;
            }
            else if (bIndicator >= 2 && bIndicator < 4)
            {

                boolcellBOOKING = 2;
            }

            else if (bIndicator >= 4 && bIndicator < 6)
            {

                boolcellBOOKING = 1;
            }
            else
            {

                boolcellBOOKING = 0;
            }

            boolcellTotal = 1347769685;
        }

        else if (tacticcellRand == 3)
        {
            if (tacticForm == 0 || tacticForm == 1
                    || tacticForm == 9)
            {

                speeds_inc = 8;
            }
            else if (tacticForm == 8)
            {

                speeds_inc = -8;
            }

            if (random.nextInt() % 10 < 5)
            {

                boolcellBreach = true;
            }
            else
            {

                boolcellBreach = false;
            }

            fouls = false;
            int bIndicator = random.nextInt() % 10;

            if (bIndicator < 2)
            {

                boolcellBOOKING = 3;
            }
            else if (bIndicator >= 2 && bIndicator < 4)
            {

                boolcellBOOKING = 2;
            }

            else if (bIndicator >= 4 && bIndicator < 6)
            {

                boolcellBOOKING = 1;
            }
            else
            {

                boolcellBOOKING = 0;
            }

            boolcellTotal = 1351125145;
        }

        else if (tacticcellRand == 4)
        {
            if (tacticForm == 1 || tacticForm == 9
                    || tacticForm == 4 || tacticForm == 7)
            {

                speeds_inc = 8;
            }
            else if (tacticForm == 8)
            {

                speeds_inc = -8;
            }

            if (random.nextInt() % 10 < 3)
            {

                boolcellBreach = true;
            }
            else
            {

                boolcellBreach = false;
            }

            fouls = false;
            int bIndicator = random.nextInt() % 10;

            if (bIndicator < 2)
            {

                boolcellBOOKING = 3;
            }
            else if (bIndicator >= 2 && bIndicator < 4)
            {

                boolcellBOOKING = 2;
            }

            else if (bIndicator >= 4 && bIndicator < 6)
            {

                boolcellBOOKING = 1;
            }
            else
            {

                boolcellBOOKING = 0;
            }

            boolcellTotal = 1351125145;
        }

        else if (tacticcellRand == 5)
        {
            if (tacticForm == 1 || tacticForm == 2
                    || tacticForm == 7 || tacticForm == 4)
            {

                speeds_inc = 8;
            }
            else if (tacticForm == 8)
            {

                speeds_inc = -8;
            }

            // Tactics 5–7 leave fouls and boolcellBOOKING as the previous call set them. Codes
            // above 7 change only streakStart.
            boolcellBreach = false;
            boolcellTotal = 1352243609;
        }

        else if (tacticcellRand == 6)
        {
            if (tacticForm == 2 || tacticForm == 7
                    || tacticForm == 5)
            {

                speeds_inc = 8;
            }
            else if (tacticForm == 4)
            {

                speeds_inc = -8;
            }

            boolcellBreach = false;
            boolcellTotal = 1352243677;

        }

        else if (tacticcellRand == 7)
        {
            if (tacticForm == 1 || tacticForm == 6
                    || tacticForm == 9 || tacticForm == 4)
            {

                speeds_inc = -8;
            }
            else if (tacticForm == 8 || tacticForm == 3)
            {

                speeds_inc = 8;
            }

            boolcellBreach = false;
            boolcellTotal = 1353362175;
        }

        for (int s = 0; s < 4; s++)
        {
            totalBonus[teamSide][s]
            += speeds_inc;
        }
    }

    // Busy-waits for the given number of seconds using the clock's seconds field
    public void pause(int waitTime)
    {
        long currentTime = System.currentTimeMillis();
        Calendar myCal = Calendar.getInstance();

        myCal.setTime(new Date(currentTime));
        int backtrack = 0;
        int tens      = myCal.get(Calendar.SECOND);

        int Antes = tens;

        if (Antes == 59)
        {
            Antes = -1;
        }
        else if (Antes == 58)
        {
            Antes = -2;
        }
        else if (Antes == 57)
        {
            Antes = -3;
        }
        else if (Antes == 56)
        {
            backtrack = 1;
        }
        else if (Antes == 55)
        {
            backtrack = 1;
        }
        else if (Antes == 54)
        {
            backtrack = 1;
        }

        tens = (Antes + waitTime) % 60;

        while (Antes < tens)
        {
            currentTime = System.currentTimeMillis();
            myCal = Calendar.getInstance();
            myCal.setTime(new Date(currentTime));
            Antes = myCal.get(Calendar.SECOND);

            if (backtrack == 0)
            {
                if (Antes == 59)
                {
                    Antes = -1;
                }
                else if (Antes == 58)
                {
                    Antes = -2;
                }
                else if (Antes == 57)
                {
                    Antes = -3;
                }
            }
        }
    }

    int scaleValue(int value, int divisorFactor)
    {
        int d = 480 / (value + divisorFactor);
        int c;

        if (d % 10 < 5)
        {
            c = (d / 10) * 10;
        }
        else
        {
            c = d + 10;
        }

        return (c / 10) * value;
    }

    public int findStat(int teamSide, int playerID, int statCode)
    {
        for (int s = 0; s < squadSize[teamSide]; s++)
        {
            if (lineup[teamSide][s] == playerID)
            {
                if (statCode == 0)
                {
                    return attackSkills[teamSide][s];
                }
                else if (statCode == 1)
                {
                    return yellowCards[teamSide][s];
                }
                else if (statCode == 2)
                {
                    return fatigueLevels[teamSide][s];
                }
            }
        }

        // Not found in the squad arrays: look through the lineup entries
        int[] linealStats = new int[8];

        for (int i = 0; i < 11; i++)
        {
            if (
                playerSlots[teamSide][i].getSlot1() == playerID)
            {
                int[] attribs = playerSlots[teamSide][i].getSlots();

                if (statCode == 0)
                {
                    return attribs[5];
                }
                else if (statCode == 1)
                {
                    return attribs[2];
                }
                else if (statCode == 2)
                {
                    return attribs[3];
                }
            }
        }

        System.out.println("CANNOT FIND " + teams[teamSide].players[playerID].getFullName()
                          );

        return -1;
    }
}
