import com.nokia.mid.ui.FullCanvas;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Match screen for the Nokia full-screen canvas. The whole match runs on its own thread, and
 * painting reads the shared fields that thread writes.
 */
public class MatchCanvas extends FullCanvas {

    boolean running = false;
    boolean firstPaint = true;
    boolean needsRedraw = true;
    Image buffer;
    Graphics bufferGraphics;
    Graphics screenGraphics;
    boolean drawBackground = true;
    int frames = 0;
    boolean busy = false;
    int activeTeam = -2;
    final int canvasSize;
    public FootballMidlet midlet;
    public MenuScreen menuScreen;
    int[] stats;
    public int homeTeam;
    public int awayTeam;
    boolean paused;
    boolean exiting;
    boolean matchRunning;
    boolean matchFinished;
    public boolean substituting;
    public int selection;
    public boolean showDetails;
    int homeTempo;
    int ballTeam;
    public PitchCell[][] pitch;
    /**
     * Per team, five bench positions, each holding a player index or -1 for an empty position.
     * findTakerIndex returns a position in this array.
     */
    public int[][] benchIndex;
    public Team[] teams;
    public int[][] lineup;
    public int[][] zoneStrengths;
    public int[][] positionsX;
    public int[][] positionsY;
    public int[][] ratings;
    public int[][] yellowCards;
    public int[] squadSize;
    /**
     * goals[0] belongs to the home side and goals[1] to the away side, matching the order used for
     * the result, the records and the points.
     */
    public int[] goals;
    Random random;
    String commentary;
    int delay;
    public int minute;
    public boolean firstHalf;
    int scrollOffset;
    public boolean autoPlay;
    public int[] eventCounts;
    Thread matchThread;
    public boolean[] available;
    String halfTimeScore;

    /**
     * Returns the bench position (0-4) of a replacement for lineup slot pi of team ti, or -1 when
     * all five bench positions are empty. Passes are tried in order: same position group, then the
     * neighbouring group, then any outfield player, then anyone.
     */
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
        // The char values 100 and 109 are 'd' and 'm'. The neighbours are g to d, d to m, m to a
        // and a to m. An unknown group searches for ' '.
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

    /**
     * Returns {bench position, lineup slot}. on[0] is -1 when the bench is empty, and callers must
     * check it before indexing.
     */
    public int[] pickPlayerAndSlot(int ti, int pi) {
        // with no slot given, pick the player with the smallest rating
        int[] on = new int[2];
        if (pi == (-1)) {
            int eltt = ratings[ti][0];
            int at = 0;
            // The strict < keeps the earliest slot on a tie. The scan covers squadSize[ti] entries
            // starting at slot 0.
            for (int j = 0; j < squadSize[ti]; j++) {
                if (ratings[ti][j] < eltt) {
                    eltt = ratings[ti][j];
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
        // The remainder of nextInt() % 5 lies in -4..4, so Math.abs gives 0..4 added minutes. IT
        // is 0..2 and selects one of three wordings.
        final int TO = Math.abs(this.random.nextInt() % 5);
        final int s = Math.abs(this.random.nextInt() % 5);
        final int IT = Math.abs(this.random.nextInt() % 3);

        this.matchRunning = true;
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
                // The first half runs minute 0 through 44+TO. For example, TO=3 gives 48 minutes,
                // the last being minute 47.
                while (minute < (45 + TO)) {
                    // Momentum checks fire at minutes 10, 15, 20 and so on, but not at 0 or 5.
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

                    // Each minute has three phases: attack, turn and random event. autoPlay is set
                    // only while the home name is shown during the pause, and it is cleared while
                    // each phase runs.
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
                    // Leaving in the first half simulates the rest from the current minute.
                    // Setting minute to 90 ends this loop, and the exiting test below then skips
                    // the second half.
                    if (exiting) {
                        for (int k = 0; k < 2; k++) {
                            for (int j = 0; j < 11; j++) {
                            }
                        }
                        simulateMinutes(minute, true);
                        minute = 90;
                    } else if (substituting) {
                        // Mode 3 with the user's team opens the substitution screen. This thread
                        // then spins until the other side clears substituting.
                        menuScreen.mode = 3;
                        menuScreen.teamIndex = midlet.controller.season.league.userTeam;
                        midlet.display.setCurrent(menuScreen);
                        // wait until the substitution screen is closed
                        while (substituting) {
                            Thread.yield();
                        }

                        // Lineup entries are packed in order into the slots marked available. For
                        // example, with slot 2 unavailable, slot 0 gets lineup[0], slot 1 gets
                        // lineup[1] and slot 3 gets lineup[2].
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

                    // homeTempo is never reset, so the -5 band is reached in the second half too.
                    // ballTeam is reset at half time.
                    homeTempo++;
                    ballTeam++;
                    minute++;
                }

                if (!exiting) {
                    /* Half-time Logic */
                    autoPlay = false;

                    commentary = "Half-Time!";
                    firstHalf = false;
                    // The half-time score is kept as text before play resumes and the goals
                    // change.
                    halfTimeScore = "" + goals[0] + "-" + goals[1];

                    ballTeam = 0;

                    repaint();
                    serviceRepaints();
                    // The half-time pause is three times the normal delay.
                    waitSeconds(delay * 3);
                    minute = 45;

                    // The second half runs minute 45 through 89+s. Unlike the first half, the
                    // momentum check fires at its first minute, and a home lead adds +2.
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

                        // Minute 89 is the last regulation minute, so the stoppage time is
                        // announced there.
                        if (minute == 89) {
                            commentary = " There will be " + s + " minute(s) injury time.";

                            repaint();
                            serviceRepaints();
                            waitSeconds(delay);
                        }

                        // The second half runs only the attack and turn phases, and each pause
                        // lasts delay seconds instead of one second.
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

                        // Leaving stops play at once, and the full-time bookkeeping below still
                        // runs with the current score.
                        if (exiting) {
                            minute = 90;
                            break;
                        } else if (substituting) {
                            menuScreen.mode = 3;
                            menuScreen.teamIndex = midlet.controller.season.league.userTeam;
                            midlet.display.setCurrent(menuScreen);
                            // wait until the substitution screen is closed
                            while (substituting) {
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
                // currentRound is used as 1-based here, so it must be at least 1 when the match
                // ends.
                int sindex = midlet.controller.season.league.currentRound;
                midlet.controller.season.league.rounds[sindex - 1].recordResult(homeTeam, goals[0], goals[1]);

                // Each club gets its own goals first, hence the swapped order for the away club.
                midlet.controller.season.league.clubs[homeTeam].registerResult(goals[0], goals[1]);
                midlet.controller.season.league.clubs[awayTeam].registerResult(goals[1], goals[0]);

                midlet.controller.season.league.clubs[homeTeam].record.addMatch(goals[0], goals[1]);
                midlet.controller.season.league.clubs[awayTeam].record.addMatch(goals[1], goals[0]);

                // Match ratings are written back to the players, keyed by the player index held in
                // each lineup slot.
                for (int k = 0; k < 2; k++) {
                    for (int j = 0; j < squadSize[k]; j++) {
                        setPlayerRating(k, lineup[k][j], ratings[k][j]);
                    }
                }

                for (int k = 0; k < 2; k++) {
                    for (int j = 0; j < 16; j++) {
                    }
                }

                // check suspension matches
                applyBans(0);
                applyBans(1);

                // The flags are cleared before matchFinished is set, so a reader that sees
                // matchFinished also sees exiting and substituting cleared.
                matchRunning = false;
                exiting = false;
                substituting = false;

                matchFinished = true;

                // A win is worth 3 points. A draw gives each club 1.
                if (goals[0] > goals[1]) {
                    midlet.controller.season.league.clubs[homeTeam].points += 3;
                } else if (goals[1] > goals[0]) {
                    midlet.controller.season.league.clubs[awayTeam].points += 3;
                } else {
                    midlet.controller.season.league.clubs[homeTeam].points++;
                    midlet.controller.season.league.clubs[awayTeam].points++;
                }

                // return to the league menu
                midlet.matchDayPending = true;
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
        // receiver is always 1..3, so one of 'd' (100), 'm' (109) or 'a' (97) is always chosen and
        // the initial 32 never survives.
        int receiver = Math.abs(this.random.nextInt() % 3) + 1;
        if (receiver == 1) {
            physicalCode = 100;
        } else if (receiver == 2) {
            physicalCode = 109;
        } else if (receiver == 3) {
            physicalCode = 97;
        }

        // A negative slot means no attacker was found, and the minute passes without an event.
        slotIndex = pickReceiver((char) physicalCode, zoneStrengths[physicalPowers][1], zoneStrengths[physicalPowers][2],
                zoneStrengths[physicalPowers][3], -1);
        if (slotIndex >= 0) {
            String CFN = teams[physicalPowers].players[lineup[physicalPowers][slotIndex]].firstName, CLN = teams[physicalPowers].players[lineup[physicalPowers][slotIndex]].surname;
            String FACE = CFN + " " + CLN;
            int WHATISIT;
            takerPlayerIndex = lineup[physicalPowers][slotIndex];
            WHATISIT = getSpeedKind(teams[physicalPowers].attackStyle, teams[physicalPowers].defenceStyle);
            // Results 1-4 give a free-kick foul, 5-7 a penalty foul, 8-9 an injury, 10 misconduct
            // and 11 a dive. Any other value produces no event.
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

    /**
     * Plays out a possible dive by the attacker in slotIndex of playerTeam against the opposing
     * player in the facing zone. The outcome may be no action, a free kick, a penalty or a yellow
     * card.
     */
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

        OL = pickReceiver((char) receiver, zoneStrengths[oppo][1], zoneStrengths[oppo][2], zoneStrengths[oppo][3], 0);
        // Defenders never get a dive sequence.
        if (physicalCode == 'd') {
            OL = -1;
        }
        if (OL >= 0) {
            String OLF = teams[oppo].players[lineup[oppo][OL]].getFullName();
            // In this branch the three outcomes are equally likely: no action, a free kick, or a
            // yellow card.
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
                    // The wording is split 1/2/3/4 out of 10 and only changes the text. The shot
                    // is resolved with kind 1 on this free-kick path.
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
                    // A send-off happens exactly when the count reaches 2.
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

                // In the penalty-area dive, 0-5 (60%) means no action, 6 (10%) gives a penalty,
                // and 7-9 (30%) gives a yellow card.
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
                    // Kind 2 is used on this penalty path.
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
                // Only 1 in 10 tricks earns a booking; otherwise nothing happens.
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

}
