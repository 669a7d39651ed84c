import com.nokia.mid.ui.FullCanvas;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Match screen holding both sides' per-player stats, indexed [teamSide][position] with sides 0 and
 * 1.
 */
public class MatchCanvas extends FullCanvas
{
    boolean busy = false;
    boolean firstPaint = true;
    Graphics graphics;
    boolean needsRepaint = true;
    int faults = 0;
    /**
     * applyTacticEffects sets this to a value in 0..3.
     */
    int boolcellBOOKING = 0;
    boolean fouls = false;
    boolean boolcellBreach = false;
    // ARGB colour chosen with the current tactic
    int boolcellTotal = 1348901290;
    int[] counters;
    int[] totals;
    boolean finished;
    public boolean active;
    public Lineup[][] activeLineups;
    public Team[] teams;
    String[] messages;
    public int[][] linealIndexes;
    int[] lastRow;
    public int[][] playerCodes;
    public int[][] ratings;
    public int[][] plints;
    public int[] linearSizes;
    int[][] matchAttributes;
    public int[][] fatigueLevels;
    public int[][] attackSkills;
    public int[][] assists;
    public int[][] passes;
    public int[][] yellowCards;
    public int[] squadSize;
    public int[] goals;
    Random random;
    public int formationIndex;
    public int tacticcellRand;
    String commentary;
    /**
     * updateMomentum keeps this value in 1..99.
     */
    int ambient;
    public boolean matchOver;
    public int[] points;
    public int[] scores;
    public String[] tacticNames;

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
            // The base is 450..649. As an example, base 500, one yellow card, fatigue 1, attack 2,
            // no assists and a lead gives 500 - 75 - 100 + 300 + 150 = 775.
            int startIndex = Math.abs(random.nextInt() % 200) + 450;
            plintsEvenCount[o] = startIndex;
            plintsEvenCount[o] += -75 * yellowCards[teamSide][o];
            plintsEvenCount[o] += -100 * fatigueLevels[teamSide][o];
            plintsEvenCount[o] += 150 * attackSkills[teamSide][o];
            plintsEvenCount[o] += 100 * assists[teamSide][o];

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

            // Only values above 1000 are capped, so exactly 1000 is kept.
            if (plintsEvenCount[o] > 1000)
            {
                plintsEvenCount[o] = 999;
            }

            // A negative total becomes 100, not 0.
            if (plintsEvenCount[o] < 0)
            {
                plintsEvenCount[o] = 100;
            }

            // plints and ratings receive the same value for each of the 11 positions.
            plints[teamSide][o] = plintsEvenCount[o];
            ratings[teamSide][o] = plintsEvenCount[o];
        }
    }
    /**
     * Swaps the per-player stats at two positions of one side. The linearSizes entries are swapped
     * by the separate column indexes. playerCodes, ratings, plints and matchAttributes stay in
     * place.
     */
    public void swapPlayers(int teamSide, int firstPos, int secondPos, int firstColumn, int secondColumn)
    {
        int counter;

        counter = linealIndexes[teamSide][firstPos];
        linealIndexes[teamSide][firstPos] = linealIndexes[teamSide][secondPos];

        linealIndexes[teamSide][secondPos] = counter;
        counter = yellowCards[teamSide][firstPos];
        yellowCards[teamSide][firstPos] = yellowCards[teamSide][secondPos];
        yellowCards[teamSide][secondPos] = counter;

        counter = fatigueLevels[teamSide][firstPos];
        fatigueLevels[teamSide][firstPos] = fatigueLevels[teamSide][secondPos];
        fatigueLevels[teamSide][secondPos] = counter;
        counter = assists[teamSide][firstPos];
        assists[teamSide][firstPos] = assists[teamSide][secondPos];

        assists[teamSide][secondPos] = counter;
        counter = attackSkills[teamSide][firstPos];
        attackSkills[teamSide][firstPos] = attackSkills[teamSide][secondPos];
        attackSkills[teamSide][secondPos] = counter;

        counter = passes[teamSide][firstPos];
        passes[teamSide][firstPos] = passes[teamSide][secondPos];
        passes[teamSide][secondPos] = counter;

        counter = linearSizes[firstColumn];
        linearSizes[firstColumn] = linearSizes[secondColumn];

        linearSizes[secondColumn] = counter;
    }
    public void setPlayerRating(int teamSide, int playerCode, int rating)
    {
        for (int i = 0; i < 16; i++)
        {
            if (playerCode == playerCodes[teamSide][i])
            {
                // Integer division truncates, so a rating of 875 stores 8. Every slot among the
                // first 16 with a matching code is updated, and nothing changes if none matches.
                ratings[teamSide][i] = rating / 100;
            }
        }
    }

    public void updateMomentum(int reps)
    {
        matchOver              = false;
        ambient += reps;

        // Keeps ambient within 1..99 whatever the size or sign of reps.
        if (ambient >= 100)
        {
            ambient = 99;
        }
        else if (ambient <= 0)
        {
            ambient = 1;
        }

        // Fires on about one call in five, since the absolute remainder is 0 for one value in
        // five.
        if (Math.abs(random.nextInt() % 5) == 0)
        {
            int lockedNum   = teams[0].crowdSafety;
            int newNumerics = Math.abs(random.nextInt() % 100);
            int[] playRisk = {80, 70, 50, 35, 20, 10, 5, 2, 1, 0};

            // crowdSafety / 10 indexes a 10-entry table, so crowdSafety must stay in 0..99. For
            // example, crowdSafety 25 and ambient 40 give a threshold of 50 - 20 = 30, which is
            // roughly a 30% chance.
            if (newNumerics < playRisk[lockedNum / 10] - ambient / 2)
            {
                // Only a reason below 40 sets a message. At 40 or above, the earlier commentary
                // stays, but the screen is still repainted and the 3-second wait still happens.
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

                // serviceRepaints forces the pending paint to finish before the wait, so the
                // commentary is on screen while play pauses.
                repaint();
                serviceRepaints();
                waitSeconds(3);
            }
        }

    }
    public void chooseTactic()
    {
        int numcellCodes  = Math.abs(random.nextInt() % 4);
        // scores holds four tactic codes per formation, so formationIndex 2 picks among
        // scores[8..11]. The chosen code must be a valid tacticNames index.
        tacticcellRand = scores[
                                           formationIndex * 4          + numcellCodes
                                       ];

        String tacticName = tacticNames[tacticcellRand];
    }
    public void applyTacticEffects(int teamSide)
    {
        // The tactic's effect depends on this side's value in lastRow. It may move the first four
        // match attributes by 8 either way, or leave them alone.
        int tacticForm            = lastRow[teamSide];

        int speeds_inc          = 0;
        int speeds_inc2         = 0;
        // nextInt() % n keeps the sign of nextInt(), so % 2 gives -1, 0 or 1 and faults ends up 0,
        // 1 or 2.
        faults           = 1 + random.nextInt() % 2;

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

            // The remainder here runs from -9 to 9, and every negative value passes the test, so
            // this comparison is over 19 possible values rather than 10.
            if (random.nextInt() % 10 < 7)
            {
                boolcellBreach = true;
            }
            else
            {
                boolcellBreach = false;
            }

            fouls = true;
            // bIndicator can be negative as well, and any negative value takes the first branch.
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
            // above 7 change only faults.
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

        // Only the first four attributes are shifted, and they are shifted by 0 when the form
        // matches no listed case.
        for (int s = 0; s < 4; s++)
        {
            matchAttributes[teamSide][s]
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
            // A start at 54–56 sets backtrack, so later readings of 57–59 are not shifted and
            // still reach a target near the end of the minute. Starting at 55 with a wait of 3
            // gives target 58.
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

        // Seconds 57–59 were shifted to -3..-1, so the target does not wrap below the start.
        // Starting at 58 with a wait of 3 gives Antes -2 and target 1, and the loop runs until the
        // clock reads second 1.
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

        // The net effect multiplies value by d/10, rounded to nearest with halves rounded up. For
        // value 20 and factor 12, d is 15, c is 25, and the result is 2 * 20 = 40. For d of 12 the
        // result is 1 * value. value + divisorFactor must not be zero.
        return (c / 10) * value;
    }

    /**
     * statCode 0 is attack, 1 is yellow cards and 2 is fatigue. Any other code finds nothing and
     * ends in the -1 return.
     */
    public int findStat(int teamSide, int playerID, int statCode)
    {
        for (int s = 0; s < squadSize[teamSide]; s++)
        {
            if (linealIndexes[teamSide][s] == playerID)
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

        // All 11 lineup slots of the side must be non-null here.
        for (int i = 0; i < 11; i++)
        {
            if (
                activeLineups[teamSide][i].getLinealIndex() == playerID)
            {
                int[] attribs = activeLineups[teamSide][i].getAttributes();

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

        // playerID is also used as an index into the team's players, so it must be in range there
        // too.
        System.out.println("CANNOT FIND " + teams[teamSide].players[playerID].getName()
                          );

        // -1 tells callers that the player or stat was not found.
        return -1;
    }
}
