import com.nokia.mid.ui.FullCanvas;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Runs one match between team 0 (home) and team 1 (away) on a full-screen Nokia canvas. Per-player
 * arrays are indexed [team][slot], and zones[team][1..3] counts defenders, midfielders and
 * attackers.
 */
public class MatchCanvas extends FullCanvas {

    boolean paused = false;
    boolean active = true;

    Image pitchImage;

    Graphics graphics;

    boolean ready = true;
    boolean aborting = false;

    int activeTeam = -2;

    public FootballCanvas game;
    public FormationCanvas teamMenu;
    public ScoreCanvas inputHandler;

    int[] eventBuffer;

    public int homeTeam;
    public int awayTeam;
    public int pickedTarget;

    boolean halfTime;
    boolean halfTime2;
    public boolean gameOver;

    public int actionBonus;
    public int matchMinute;

    public boolean extended;
    public boolean finished;

    int activeTeam2;

    public int[] subsUsed;

    public MatchEntry[][] matches;

    public int[][] benchIds;
    public int[][] reserveSlots;

    int[] orderCounts;
    int[][] positionCounts;

    public Club[] teams;

    String[] teamNames;

    public int[][] teamIdentifiers;
    public int[][] zones;
    public int[][] preSelectedIDs;
    public int[][] matchMinutesPlayed;
    public int[] cellIndexes;

    int[][] zoneRatings;
    int[][] playerRatings;

    public int[][] fatigueLevels;
    public int[][] attackSkills;
    public int[][] formStats;
    public int[][] passmarks;
    public int[][] yellowCounts;

    public int[] squadSize;

    public int[] goals;

    Random random;

    public int[] fallbackSub;

    String injuryName;
    String commentary;
    int delay;

    public int minute;

    int homeIndex;

    public boolean autoPlay;

    public int idleTicks;

    public boolean[] available;

    String hintText;
    String awayEventLog;

    public int injuredSlot;

    /**
     * Takes the player in slot off with no replacement. The entry ",2<name> - s/o|<minute>" goes
     * to hintText for team 0 and to awayEventLog otherwise. His stats are stored, the gap is
     * closed and squadSize shrinks by one.
     */
    public void makeSubstitution(int teamIdx, int slot, char position, int reason)
    {
        if(teamIdx == 0)
        {
            adjustMomentum(-5);
            hintText = hintText + ",2" + teams[teamIdx].players[teamIdentifiers[teamIdx][slot]].formatName(teams[teamIdx].players[teamIdentifiers[teamIdx][slot]].name, 51) + " - s/o" + "|" + minute;
        }
        else
        {
            adjustMomentum(2);
            awayEventLog = awayEventLog + ",2" + teams[teamIdx].players[teamIdentifiers[teamIdx][slot]].formatName(teams[teamIdx].players[teamIdentifiers[teamIdx][slot]].name, 51) + " - s/o" + "|" + minute;
        }

        if(reason > 1)
        {
            //add subtracted minutes to total match minutes played
            matchMinutesPlayed[teamIdx][slot] = matchMinutesPlayed[teamIdx][slot] + actionBonus;
        }
        // The stored record below carries reason in its fatigueLevels column.
        fatigueLevels[teamIdx][slot] = reason;

        //set ratings calculated from match minutes played
        setPlayerRating(teamIdx,teamIdentifiers[teamIdx][slot],matchMinutesPlayed[teamIdx][slot]);

        if(activeTeam == teamIdx)
        {
            // available keeps its original positions while the lineup arrays are compacted, so
            // slot is moved right by the number of entries before it that are already unavailable.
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
        matches[teamIdx][orderCounts[teamIdx]].store(teamIdentifiers[teamIdx][slot],matchMinutesPlayed[teamIdx][slot],yellowCounts[teamIdx][slot],fatigueLevels[teamIdx][slot],formStats[teamIdx][slot],attackSkills[teamIdx][slot],passmarks[teamIdx][slot],cellIndexes[slot]);
        // The next stored record goes to the following row of matches.
        orderCounts[teamIdx]++;

        //shift the remaining lineup down
        for(int h =slot;h<squadSize[teamIdx]-1;h++)
        {
            // Every per-slot array moves together so each slot still describes one player.
            teamIdentifiers[teamIdx][h] = teamIdentifiers[teamIdx][h+1];
            yellowCounts[teamIdx][h]= yellowCounts[teamIdx][h+1];
            matchMinutesPlayed[teamIdx][h] = matchMinutesPlayed[teamIdx][h+1];
            fatigueLevels[teamIdx][h] = fatigueLevels[teamIdx][h+1];
            attackSkills[teamIdx][h] = attackSkills[teamIdx][h+1];
            formStats[teamIdx][h] = formStats[teamIdx][h+1];
            passmarks[teamIdx][h] = passmarks[teamIdx][h+1];

        }
        //last slot is now free
        teamIdentifiers[teamIdx][10] = -1;
        yellowCounts[teamIdx][10]= -1;

        // Runs before squadSize is reduced and before the zone counts are checked.
        shiftPosition(position,teamIdx);

        squadSize[teamIdx]--;

        boolean cont = false;

        // cont is tested on the zone counts after shiftPosition has run.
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
        // Once paused, autoPlay is switched on here and never switched off in this method, so
        // every later wait returns at once.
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
            // At seconds 54..56 a short wait lands on 57..59 (56 + 3 = 59). toAdd stops the loop
            // from remapping those seconds to negatives, which would keep k below the target for a
            // further minute.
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

        // Seconds 57..59 were mapped to -3..-1 above. At second 58 with sec 3, c is -2 and
        // destSecond is 1, so the loop runs until the clock reads 1. Left at 58, the loop would
        // end at once, because 58 is not below 1.
        int destSecond = (sec + c) % 60;//implement wrap around
        int k = c;
           // Busy-waits on the wall clock; this thread does nothing else until the target second
           // is read.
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

        // nextInt() % 3 lies in -2..2, so abs gives 0..2 and one of the three lines always runs.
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
        // Forces the new commentary to be painted before waitSeconds blocks this thread.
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
        // Slots 11..15 of preSelectedIDs hold the bench chosen in setupTeam, so they still
        // identify substitutes after the lineup arrays have changed.
        for(int h=11;h<16;h++)
        {
            if(teamIdentifiers[team][idx] == preSelectedIDs[team][h])
            {
                injuryType = 8;
                // Pushes h past the bound so the loop ends after the first match.
                h = 17;
            }
        }
        }

        if(injuryType == 8)
        {
            // The argument is 100..149, so only the upper part of pickInjury's table is reached.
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
           hintText = hintText + ",3" + teams[team].players[teamIdentifiers[team][idx]].formatName(teams[team].players[teamIdentifiers[team][idx]].name, 51) + " - inj" + "|" + minute;
            }
            else
            {
          awayEventLog = awayEventLog + ",3" + teams[team].players[teamIdentifiers[team][idx]].formatName(teams[team].players[teamIdentifiers[team][idx]].name, 51) + " - inj" + "|" + minute;

            }
            // pickInjury also sets pickedTarget and injuryName, which setInjury and the injury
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

           int k = game.career.season.league.indexOfClub(teams[team].id);
            game.career.season.league.clubs[k].players[teamIdentifiers[team][idx]].setInjury(pickedTarget,game.career.season.league.currentDate());

            game.career.season.league.clubs[k].players[teamIdentifiers[team][idx]].injury = injuryName;
            game.career.season.league.clubs[k].players[teamIdentifiers[team][idx]].setStatus(1,true);

            // For the user's club, while idleTicks is below 3, the match stops and injuredSlot
            // tells the caller which slot to fill. Otherwise the substitution is made at once.
            if(k == game.career.season.league.userClub && idleTicks < 3)
            {

               gameOver = true;
               injuredSlot = idx;
            }
            else
            {
                injuredSlot = -1;
              replaceInjured(team,idx);
            }
            repaint();
            serviceRepaints();

        }

    }

     /**
      * Maps j to an injury name and a pickedTarget value passed to setInjury, kept in fields as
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

     /**
      * idx is a lineup slot, -1 to let pickPlayerAndSlot choose bench player and slot, or -2 to
      * use fallbackSub. With three or more substitutions used, the player leaves with no
      * replacement and the side plays one short.
      */
     public void replaceInjured(int i, int idx)
     {

           if(subsUsed[i] >= 3)
         {
             int j = 0;
             int q = 0;
             int[] replArray = new int[2];
             int c = idx;

           commentary = teamNames[i] +  " are taking off the injured " + teams[i].players[teamIdentifiers[i][c]].name + " but have no substitutes left!";

           repaint();
           serviceRepaints();
           waitSeconds(delay*2);

           //record the injured player's stats
           matches[i][orderCounts[i]].store(teamIdentifiers[i][c],matchMinutesPlayed[i][c],yellowCounts[i][c],fatigueLevels[i][c],formStats[i][c],attackSkills[i][c],passmarks[i][c],cellIndexes[c]);

        //shift the remaining lineup down
        for(int h =c;h<squadSize[i]-1;h++)
        {
            teamIdentifiers[i][h] = teamIdentifiers[i][h+1];
            yellowCounts[i][h]= yellowCounts[i][h+1];
            matchMinutesPlayed[i][h] = matchMinutesPlayed[i][h+1];
            fatigueLevels[i][h] = fatigueLevels[i][h+1];
            attackSkills[i][h] = attackSkills[i][h+1];
            formStats[i][h] = formStats[i][h+1];
            passmarks[i][h] = passmarks[i][h+1];
        }
          teamIdentifiers[i][10] = -1;
        yellowCounts[i][10]= -1;

             squadSize[i]--;

    //update ratings
    evaluateMoves();
    adjustRatings(i);

    computeStrengths(i);

    // The removal counts as a substitution too, so later calls stay in the no-substitutes branch.
    subsUsed[i]++;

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

           // reserveSlots lists bench players in the order they came on, indexed by subsUsed
           // before it is incremented below.
           reserveSlots[i][subsUsed[i]] = benchIds[i][j];

            commentary = teamNames[i] +  " are replacing " + teams[i].players[teamIdentifiers[i][q]].displayName() + " with " + teams[i].players[benchIds[i][j]].displayName() + ".";

           repaint();
           serviceRepaints();
           waitSeconds(delay*2);

           setPlayerRating(i,teamIdentifiers[i][q],matchMinutesPlayed[i][q]);

           //record the injured player's stats
           matches[i][orderCounts[i]].store(teamIdentifiers[i][q],matchMinutesPlayed[i][q],yellowCounts[i][q],fatigueLevels[i][q],formStats[i][q],attackSkills[i][q],passmarks[i][q],cellIndexes[q]);
           subsUsed[i]++;
            orderCounts[i]++;

            // The outgoing player's position is read before teamIdentifiers[i][q] is overwritten.
            // Each count divides that line's rating once more in computeStrengths.
            char c =  teams[i].players[teamIdentifiers[i][q]].position;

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
            teamIdentifiers[i][q] = benchIds[i][j];
            // The incoming player starts with cleared bookings, fatigue, form and attack values.
            yellowCounts[i][q]= 0;
            fatigueLevels[i][q] = 0;
            formStats[i][q] = 0;
            attackSkills[i][q] = 0;

            //swap positions
            int k= 0;

            k = cellIndexes[q];

            // Bench entries use cellIndexes from 11 on, so bench index j pairs with cell j+11.
            cellIndexes[q] = cellIndexes[j+11];
            cellIndexes[j+11] = k;

            matchMinutesPlayed[i][q] = 500;

            //bring on
            teamIdentifiers[i][q] = benchIds[i][j];

            //take off bench
            benchIds[i][j] = -1;

    //update ratings
    evaluateMoves();
    adjustRatings(i);

    computeStrengths(i);

         }

     }

    /**
     * playerRatings holds the goalkeeper at 0, then zones[1] defenders, zones[2] midfielders and
     * the rest up to squadSize as attackers. zoneRatings gets keeper, the three lines and the
     * whole-team average at 0..4.
     */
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

         // With zones 4, 4, 2 and squadSize 11, defence is 1..4, midfield 5..8 and attack 9..10.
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
        // Integer averages. A zone count of zero makes these divisions throw ArithmeticException.
        zoneRatings[teamIdx][1] = (j)/zones[teamIdx][1];
        zoneRatings[teamIdx][2] = (k)/zones[teamIdx][2];
        zoneRatings[teamIdx][3] = (c)/zones[teamIdx][3];
        zoneRatings[teamIdx][4] = (j+k+c+e)/squadSize[teamIdx];

        //weaken a line further for each player it has lost

        if(positionCounts[teamIdx][0] == 1)
        {
            // One lost player halves the line, two leave a third, three or more a quarter: a
            // rating of 60 becomes 30, 20 or 15.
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

    /**
     * Plays minutes startmin..89 on ratings read once before the loop. Unless isFriendly, it then
     * awards 3 points for a win and 1 each for a draw, and stores the result.
     */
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
           // r is 0..5, so each branch is taken in about one minute of six.
           int r = Math.abs(random.nextInt() % 6);

            if(r == 0)
            {
                int l = 0;

               // Guards against % 0, which throws ArithmeticException. With no rating, l is fixed
               // at 1.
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

                // j == 0 gives a booking about once in twenty minutes. f picks the booked team and
                // q is always the other one.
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

                    // A player whose fatigueLevels is 1 is not booked. A second yellow also raises
                    // his fatigueLevels.
                    if(fatigueLevels[f][h] != 1)
                    {
                        yellowCounts[f][h]++;

                        if(yellowCounts[f][h]>1)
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
            game.career.season.league.clubs[homeTeam].points = game.career.season.league.clubs[homeTeam].points+3;
        }
        else if(goals[1]>goals[0])
        {
           game.career.season.league.clubs[awayTeam].points = game.career.season.league.clubs[awayTeam].points+3;
        }
        else
        {
            game.career.season.league.clubs[homeTeam].points++;
            game.career.season.league.clubs[awayTeam].points++;
        }

        //update league stats

            game.career.season.league.clubs[homeTeam].recordScore(goals[0],goals[1]);
            game.career.season.league.clubs[awayTeam].recordScore(goals[1],goals[0]);

       //update team stats
            game.career.season.league.clubs[homeTeam].game.addResult(goals[0],goals[1]);
            game.career.season.league.clubs[awayTeam].game.addResult(goals[1],goals[0]);

          int round =  game.career.season.league.round;

          // round counts from 1 and fixtures from 0.
          game.career.season.league.fixtures[round-1].setResult(homeTeam, goals[0], goals[1]);

            computeRatings(0);
            computeRatings(1);

       //update injuries and bans
        applyBans(0);
        applyBans(1);

       }
        else
        {
            // A friendly still updates ratings but leaves points, league stats, injuries and bans
            // alone.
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
     * squadSlot 0..10 fills the lineup and 11..15 the bench. Any other value leaves the player
     * out. preSelectedIDs keeps both groups so the starting selection survives later lineup
     * changes.
     */
    public void setupTeam(int index)
    {
        //index = 0 for home - index = 1 for away

        homeIndex = index;

        int k = 0;
        int h = 0;

       for(int g=0;g<teams[index].squadSize;g++)
       {
           h = teams[index].players[g].squadSlot();
           if(h != -1)
           {

           if(h >= 0 && h <=10)
            {
               teamIdentifiers[index][h] = g;
               preSelectedIDs[index][h] = g;
               k++;

            }
        else if(h > 10 && h <=15)
        {
               benchIds[index][h - 11] = g;
               preSelectedIDs[index][h] = g;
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

}
