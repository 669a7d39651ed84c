import com.nokia.mid.ui.FullCanvas;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Match screen state for one fixture between two sides. Every array whose first dimension is 2 is
 * indexed by side, 0 or 1. The 11-wide ones are indexed by lineup slot, so squadSize must stay at
 * most 11.
 */
public class MatchCanvas extends FullCanvas {
    boolean analyzingCrowd = false;
    boolean active = true;
    boolean visible = true;
    Image pitchImage;
    int canvasWidth = 176;
    int canvasHeight = 208;
    Graphics offscreen;
    Graphics gc;
    boolean needsRedraw = true;
    int boxWidth = 60;
    int titleH = 25;
    int rowH = 20;
    int selMatchType = 0;
    int fadeAlpha = 0;
    boolean finishing = false;
    boolean highlight = false;
    int RANDOMSEED = 1348901290;
    int winnerTeam = 0;
    int scoresIdx = 0;
    int loserTeam = 0;
    int pendingTeam = -2;
    /**
     * These blank finals are assigned once in the constructor. Any added constructor must assign
     * all seven, or the class will not compile.
     */
    final int STATE_SELECT;
    final int STATE_PLACE;
    final int STATE_RUN;
    final int STATE_WAITING;
    final int STATE_BANINJ;
    final int STATE_GAMEOVER;
    final int STATE_EVENT;
    int frame;
    public FootballCanvas game;
    public GameScreen gameScreen;
    public ScoreCanvas in;
    public int cursorX;
    public int cursorY;
    public int scrollX;
    public int scrollY;
    int[] boxX;
    int[] boxY;
    int centerX;
    int lineHeight;
    public int state;
    public int target;
    public int selected;
    int phase;
    boolean up;
    boolean half2;
    String help;
    boolean replayMode;
    boolean helpShown;
    boolean menuOpen;
    public boolean ended;
    public int maxScore;
    public int heat;
    public int bounds;
    public int penalty;
    public int blocked;
    public int shoved;
    public int stumble;
    public int misplaced;
    public int outOfPlace;
    public int foot;
    public int toes;
    public int koedTeam;
    public int held;
    public int lastGoal;
    public int shotX;
    public int fade;
    public int penX;
    public boolean finished;
    public boolean gameD;
    public int lastEvent;
    int ticks;
    int timer;
    public int[] slab;
    public Lineup[][] plays;
    public int[][] injuries;
    public int[][] subsIdx;
    int[] subsCount;
    int[][] cards;
    public Club[] teamData;
    String[] teamNick;
    public int[][] lineup;
    public int[][] rostIds;
    int[] cellPull;
    int[] teamDel;
    int[] matchPower;
    public int[][] relProg;
    public int[][] fitHoops;
    public int[][] ratings;
    public int[] artX;
    public int[] artY;
    int[][] matchDel;
    int[][] yellows;
    int[][] reds;
    int[][] woken;
    int[][] depth;
    int[][] trainGain;
    int[][] labSkill;
    public int[][] assists;
    public int[][] dismissals;
    public int[][] bookings;
    public int[][] knocks;
    public int[][] goals;
    public int[] squadSize;
    public int[] fav;
    public int[] scores;
    public int clock;
    Random gen;
    public int[] dmgFix;
    public int eventCount;
    public int eventIndex;
    String commentary;
    String scoreLine;
    int dt;
    public int stage;
    public boolean cooling;
    int[] markers;
    int speed;
    int concierge;
    int gym;
    int hotel;
    int clinic;
    int lounge;
    int mgH;
    int mgK;
    int pullCD;
    public boolean wheel;
    public int[] MASTER;
    public int[] START_CONFIG;
    public String[] poolBan;
    public int[] banResult;
    Thread reportThread;
    public int waitCount;
    public boolean[] arrows;
    String headline;
    String subline;
    String homeLine;
    String awayLine;
    String footerLine;
    public int mgHit;
    int team;
    int flag1;

    public MatchCanvas(FootballCanvas game, int team, int flag) {
        STATE_SELECT = 1;
        STATE_PLACE = 2;
        STATE_RUN = 3;
        STATE_WAITING = 4;
        STATE_BANINJ = 5;
        STATE_GAMEOVER = 6;
        STATE_EVENT = 7;
        frame = 0;
        cursorX = 0;
        cursorY = 0;
        scrollX = 0;
        scrollY = 0;
        // -1 lies below every STATE_ value (1 to 7), so no match state is active until one is
        // chosen.
        state = -1;
        target = -1;
        selected = -1;
        phase = 0;
        up = true;
        half2 = true;
        help = "";
        replayMode = false;
        helpShown = false;
        menuOpen = false;
        ended = false;
        maxScore = 150;
        heat = 150;
        bounds = 100;
        penalty = 50;
        blocked = 50;
        shoved = 50;
        stumble = 40;
        misplaced = 80;
        outOfPlace = -200;
        foot = -75;
        toes = -150;
        koedTeam = -50;
        held = -160;
        lastGoal = 0;
        shotX = -150;
        fade = -20;
        penX = 20;
        finished = false;
        gameD = true;
        lastEvent = -1;
        ticks = 0;
        timer = 0;
        slab = new int[2];
        plays = new Lineup[2][11];
        injuries = new int[2][5];
        subsIdx = new int[2][3];
        subsCount = new int[2];
        cards = new int[2][3];
        teamData = new Club[2];
        teamNick = new String[2];
        lineup = new int[2][11];
        rostIds = new int[2][5];
        cellPull = new int[2];
        teamDel = new int[2];
        matchPower = new int[2];
        relProg = new int[2][16];
        fitHoops = new int[2][16];
        ratings = new int[2][11];
        artX = new int[16];
        artY = new int[16];
        matchDel = new int[2][5];
        yellows = new int[2][5];
        reds = new int[2][5];
        woken = new int[2][5];
        depth = new int[2][5];
        trainGain = new int[2][5];
        labSkill = new int[2][11];
        assists = new int[2][11];
        dismissals = new int[2][11];
        bookings = new int[2][11];
        knocks = new int[2][11];
        goals = new int[2][11];
        squadSize = new int[2];
        fav = new int[2];
        scores = new int[2];
        clock = 0;
        gen = new Random();
        dmgFix = new int[2];
        eventCount = 0;
        eventIndex = 0;
        commentary = "";
        scoreLine = " ";
        cooling = true;
        markers = new int[11];
        speed = 50;
        concierge = 0;
        gym = 0;
        hotel = 0;
        clinic = 0;
        lounge = 0;
        mgH = 0;
        mgK = 0;
        pullCD = 0;
        wheel = false;
        MASTER = new int[]{
          2, 2, 6, 2, 4, 4, 3, 5, 2, 3, 
          4, 3, 4, 4, 2, 4, 3, 3, 4, 2, 
          4, 5, 3, 2, 6, 2, 2, 7, 2, 1
        };
        START_CONFIG = new int[]{
          0, 1, 4, 5, 0, 1, 4, 5, 2, 3, 
          4, 5, 1, 2, 3, 6, 3, 4, 5, 6, 
          -1, -1, -1, -1, 3, 4, 6, 7, 3, 4, 
          6, 7, 3, 4, 6, 7, 2, 3, 4, 6, 
          0, 2, 4, 5, 0, 2, 4, 6
        };
        poolBan = new String[]{
          "snowy", "stormy", "rainy", "showers", "cloudy", "calm", "sunny", "heatwave"
        };
        banResult = new int[]{
          5, 5, -15, 8, 0, 5, 10, 5, 0, 8, 
          15, 8, -3, -3, 8, 15, -5, -5, 15, 15, 
          8, 10, 5, -8, 0, -5, 8, 10, -8, -8, 
          10, 15, 8, 8, 3, -8, 0, 0, 5, 8
        };
        reportThread = null;
        waitCount = 0;
        headline = "";
        subline = "";
        homeLine = "";
        awayLine = "";
        footerLine = "";
        mgHit = -1;
        this.team = -1;
        this.flag1 = 0;
        this.flag1 = flag;
        this.game = game;
        this.team = team;
        // game and its menu must already exist here, since the screen is read through them; a null
        // either way throws.
        gameScreen = this.game.menu.screen;
        in = new ScoreCanvas(this);
        subsCount[0] = 0;
        subsCount[1] = 0;
        clock = 0;
        for (int i = 0; i < 2; i++) {
            for (int r = 0; r < 5; r++) {
                trainGain[i][r] = 0;
                yellows[i][r] = 0;
                matchDel[i][r] = 0;
                depth[i][r] = 0;
                woken[i][r] = 0;
                reds[i][r] = 0;
            }
            for (int c = 0; c < 11; c++) {
                goals[i][c] = 0;
                ratings[i][c] = 700;
                // The Lineup objects are created only here. loadSquad calls clearSlots on them and
                // so depends on this loop having run first.
                plays[i][c] = new Lineup();
                ratings[i][c] = 600;
                dismissals[i][c] = 0;
                bookings[i][c] = 0;
                labSkill[i][c] = 0;
                markers[c] = 0;
                knocks[i][c] = 0;
            }
            for (int s = 0; s < 3; s++) {
                // -1 marks an unused substitution slot; fav uses the same marker below.
                subsIdx[i][s] = -1;
                cards[i][s] = 0;
            }
            for (int t = 0; t < 16; t++) {
                relProg[i][t] = 0;
                fitHoops[i][t] = 0;
            }
        }
        scores[0] = 0;
        scores[1] = 0;
        slab[0] = 0;
        slab[1] = 0;
        fav[0] = -1;
        fav[1] = -1;
        squadSize[1] = 11;
        squadSize[0] = 11;
        dt = 1;
        boxX = new int[4];
        boxY = new int[4];
        // Both values come from the real canvas size, not from the canvasWidth and canvasHeight
        // fields. On a 176 by 208 screen, lineHeight is 208 / 13 = 16 and centerX is 176 / 2 = 88.
        lineHeight = getHeight() / 13;
        centerX = getWidth() / 2;
        arrows = new boolean[11];
        for (int i = 0; i < 11; i++) {
            arrows[i] = true;
        }
    }

    /**
     * Resets the per-match counters so the same canvas can run another fixture. teamData, lineup,
     * rostIds and fitHoops are left untouched, so they must be set again or kept deliberately
     * before the next match.
     */
    public void loadSquad() {
        for (int i = 0; i < 2; i++) {
            for (int r = 0; r < 5; r++) {
                trainGain[i][r] = 0;
                yellows[i][r] = 0;
                matchDel[i][r] = 0;
                depth[i][r] = 0;
                woken[i][r] = 0;
                reds[i][r] = 0;
            }
            for (int c = 0; c < 11; c++) {
                goals[i][c] = 0;
                ratings[i][c] = 600;
                dismissals[i][c] = 0;
                bookings[i][c] = 0;
                labSkill[i][c] = 0;
                markers[c] = 0;
                knocks[i][c] = 0;
                assists[i][c] = 0;
                // Reuses the Lineup objects built in the constructor instead of allocating new
                // ones.
                plays[i][c].clearSlots();
            }
            for (int s = 0; s < 3; s++) {
                subsIdx[i][s] = -1;
                cards[i][s] = 0;
            }
            for (int t = 0; t < 16; t++) {
                relProg[i][t] = 0;
            }
        }
        phase = 0;
        stage = 0;
        slab[1] = 0;
        slab[0] = 0;
        scores[1] = 0;
        scores[0] = 0;
        clock = 0;
        subsCount[1] = 0;
        subsCount[0] = 0;
        lastEvent = -1;
        fav[1] = -1;
        fav[0] = -1;
        squadSize[1] = 11;
        squadSize[0] = 11;
        dt = 1;
        finished = false;
        half2 = true;
        up = true;
        gameD = true;
        speed = 50;
        scoreLine = " ";
        eventCount = 0;
        eventIndex = 0;
        commentary = "";
        cooling = true;
        concierge = 0;
        gym = 0;
        hotel = 0;
        clinic = 0;
        lounge = 0;
        mgH = 0;
        mgK = 0;
        pullCD = 0;
        waitCount = 0;
        headline = "";
        subline = "";
        homeLine = "";
        awayLine = "";
        footerLine = "";
        mgHit = -1;
        cursorX = 0;
        cursorY = 0;
        scrollX = 0;
        scrollY = 0;
        state = -1;
        target = -1;
        selected = -1;
        phase = 0;
        up = true;
        half2 = true;
        help = "";
        replayMode = false;
        helpShown = false;
        ended = false;
    }

    /**
     * Writes one side's match results into the league club found by name, and team must be 0 or 1.
     * Each call adds to player records and club totals, so it must run exactly once per side per
     * match.
     */
    public void applyBans(int team) {
        int clubIdx = game.gameData.session.league.clubIndex(teamData[team].name);
        // Suspensions are ticked before this match's records are written, so bans issued below are
        // not shortened by the same call. The loop bound comes from teamData while the players
        // come from the league club, so both must list the same squad in the same order.
        for (int p = 0; p < teamData[team].squadCount; p++) {
            game.gameData.session.league.clubs[clubIdx].players[p].tickSuspension();
        }
        int[] stats = new int[7];
        int clubSquadCount = game.gameData.session.league.clubs[clubIdx].squadCount;
        for (int p = 0; p < squadSize[team]; p++) {
            // keep the match rating within 100..999
            if (ratings[team][p] > 1000) {
                ratings[team][p] = 999;
            }
            if (ratings[team][p] < 100) {
                ratings[team][p] = 100;
            }
            // lineup maps a slot to the player's index in the club squad. The returned count is
            // the number of games banned, and zero means no ban.
            int banGames = game.gameData.session.league.clubs[clubIdx].players[lineup[team][p]]
                    .recordMatch(ratings[team][p], goals[team][p], assists[team][p], bookings[team][p],
                    dismissals[team][p], knocks[team][p], false);
            game.gameData.session.league.clubs[clubIdx].updateStats(goals[team][p], assists[team][p]);
            if (banGames > 0) {
                game.gameData.session.league.clubs[clubIdx].inbox
                        .addMessage(0,
                        game.gameData.session.league.clubs[clubIdx].players[lineup[team][p]].getFullName()
                        + " has been banned for " + banGames + " game(s) with immediate effect.",
                        "", 0, 0, 0);
            }
        }
        // Only substitutes who came on are counted. Their figures live in plays rather than in the
        // per-slot arrays above.
        for (int p = 0; p < subsCount[team]; p++) {
            // The slot record follows the same order as the starters' recordMatch call: player
            // index, rating, goals, assists, bookings, dismissals, knocks.
            int[] record = plays[team][p].getSlots();
            // Same rating bound as for the starters.
            if (record[1] > 1000) {
                record[1] = 999;
            }
            if (record[1] < 100) {
                record[1] = 100;
            }
            game.gameData.session.league.clubs[clubIdx].updateStats(record[2], record[3]);
            int banGames = game.gameData.session.league.clubs[clubIdx].players[record[0]]
                    .recordMatch(record[1], record[2], record[3], record[4], record[5], record[6], false);
            if (banGames > 0) {
                game.gameData.session.league.clubs[clubIdx].inbox
                        .addMessage(0,
                        game.gameData.session.league.clubs[clubIdx].players[record[0]].getFullName()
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
        game.gameData.session.league.clubs[clubIdx].players[lineup[team][0]].cleanSheets += scores[opponent];
        // Runs only on the call for side 1, so when both sides are processed it happens once per
        // match, after side 1's records are written.
        if (team == 1) {
            applyExtremes();
        }
    }
}
