import com.nokia.mid.ui.FullCanvas;
import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Full-screen canvas that simulates a match one random event at a time and shows each event as a
 * commentary line. The helpers draw from the field random, so that field must be set before
 * playTurn runs.
 */
public class MatchCanvas extends FullCanvas {
    boolean paused = false;
    Graphics bufferGraphics;
    Graphics screenGraphics;
    boolean redraw = true;
    int frame = 0;
    final int frameDelay;
    boolean halfTime, halfTime2;
    int awayFouls, awayFouls2, homeShotsOnTarget, awayShotsOnTarget, foulCount, assistCount;
    
    public int maxDrift, drift;
    
    
    Random random; // random object
    
    
    // Player data
    public Club teams[]; // The two teams, indexed 0 and 1.
    public int lineup[][]; // The lineup for each team. [x][y], x = team index, y = player slot.
    public int actionCounts[][]; // Counts of actions of passing/dribbling for each team. [x][y], x = team index, y = player slot.
    public int squadSize[]; // The number of players in each team. [x], x = team index.
    
    public int lastOrders[];
    /**
     * Only indexes 1 to 3 are read, so each team's row needs at least four entries. These counts
     * are passed to pickReceiver as defence, midfield and attack.
     */
    public int zones[][]; // Players per area. [x][y], x = team index. y = 1 (defence), 2 (midfield) or 3 (attack).
    /**
     * ratings2 uses the same area index as zones: 1 for defence, 2 for midfield and 3 for attack.
     */
    int ratings2[][], controlRatings[][]; // Ratings by area per team, and ratings by player slot per team.
    
    /* The areas mentioned above can be expressed as a diagram of a football field like this :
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
    int ballTeam; // The team in possession of the ball (-1 = no team).
    String commentary; // Commentary line for the current simulated event.
    String teamNames[]; // Team names, indexed by team.
    int delay; // Time delay between the updating of the commentary between events.
    boolean ready = true;
    public boolean finished;
    
    
    /** Simulates one randomly chosen match event. */
    public void playTurn() {
        // Variables
        int phrase=-1, action=-1; // 'phrase' picks a commentary text variant, 'action' is the event to run.
        String playerName = ""; // The players name.
        // This local generator shadows the field. Only the draws made in this method come from it;
        // the helper methods use the field.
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
            // squadSize[action] must be above zero, or the remainder throws ArithmeticException.
            // Slots drawn here start at 0, unlike pickReceiver's slots.
            slot = Math.abs(random.nextInt()%squadSize[action]); // get a slot number depending on how many players are in the squad.
            playerNo = lineup[action][slot]; // Find the player id in the lineup array.
            if (playerNo != -1) { // Unused lineup slots are skipped.
                char posn = teams[action].players[playerNo].position;
                playerName = teams[action].players[playerNo].getName();
                if (action == 0) {
                    // Only events for team 0 reset ballTeam here.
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
                    
                    // serviceRepaints blocks until the pending paint has run, so this line is on
                    // screen before the wait starts and before the next assignment replaces
                    // commentary.
                    this.repaint();
                    this.serviceRepaints();
                    waitSeconds(delay);
                }
                
                // A goalkeeper gets no opening line; clearBall writes its own. A position other
                // than 'g', 'd', 'm' or 'a' ends the event after the opening line.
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
            // Level 5 is outside 0 to 2, so rollContest applies no level scaling to either side
            // here.
            boolean success = rollContest(ratings2[1][3], ratings2[0][1], 1, 5, 5);
            // Each test in this chain draws a new number. On success the first branch fires one
            // time in ten, and the second fires about half of the rest.
            if (success && Math.abs(random.nextInt()%10) == 0) {
                assistCount++;
            } else if (success && Math.abs(random.nextInt()%2) == 0) {
                foulCount++;
            } else if (teams[1].squadCount != 0) {
                if (Math.abs(random.nextInt()%teams[1].squadCount) == 0) {
                    awayFouls++;
                }
            }
        } else if (action == 2 || action == 4) { // Team 0 attacks team 1.
            boolean success = rollContest(ratings2[0][3], ratings2[1][1], 1, 5, 5);
            if (success && Math.abs(random.nextInt()%10) == 0) {
                homeShotsOnTarget++;
            } else if (success && Math.abs(random.nextInt()%2) == 0) {
                awayShotsOnTarget++;
            } else if (teams[0].squadCount != 0) {
                if (Math.abs(random.nextInt()%teams[0].squadCount) == 0) {
                    awayFouls2++;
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
        teams[opposition].players[lineup[opposition][firstReceiver]].getName();
        
        if (decision == 0) {
            //Back to the keeper
            roll = Math.abs(random.nextInt()%4);
            
            // Pick an opposition attacker who may get a chance.
            temp = pickReceiver('a', zones[opposition][1], zones[opposition][2], zones[opposition][3], -1);
            
            // A negative result (-1 or -2) means no attacker. Setting decision to 3 sends the
            // later branch to the "no-one" line, because 3 is neither 0 nor 1.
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
                commentary = playerName + " has made a mess of a clearance - chance for " + teams[opposition].players[lineup[opposition][temp]].getName() + ".";
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                // Losing the ball adds drift to this slot's count. Moving the ball forward adds
                // maxDrift instead.
                actionCounts[team][slot] += drift;
                // Pass the ball to the player identified.
                attackMove(opposition, teams[opposition].players[lineup[opposition][temp]].getName(), lineup[opposition][temp], temp);
                
            } else if (roll == 1) {
                // Kick upfield.
                decision = 1;
            } else if (roll == 2) {
                // throw upfield.
                decision = 2;
            } else if (roll == 3) {
                // Dribble round forward.
                commentary = playerName + " tries to dribble round " + teams[opposition].players[lineup[opposition][temp]].getName() + "!";
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                // A fresh draw from 0 to 4, so the dribble fails one time in five.
                roll = Math.abs(random.nextInt()%5);
                if (roll == 0) {
                    // Dribble fails, forward gains it.
                    commentary = playerName + " gets caught in possesion! Chance for " + teams[opposition].players[lineup[opposition][temp]].getName() + ".";
                    this.repaint();
                    this.serviceRepaints();
                    waitSeconds(delay);
                    
                    actionCounts[team][slot] += drift;
                    // Pass the ball to the player identified.
                    attackMove(opposition, teams[opposition].players[lineup[opposition][temp]].getName(), lineup[opposition][temp], temp);
                }
                else {
                    // Dribble wins, Goalkeeper keeps the ball.
                    commentary = playerName + " gets away from " + teams[opposition].players[lineup[opposition][temp]].getName() + ".";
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
            
            // pickReceiver signals no receiver with -1 or -2, so only a value of 0 or more may
            // index lineup.
            if (temp >= 0) {
                actionCounts[team][slot] += maxDrift;
                
                if (roll == 0) {
                    commentary = playerName + " kicks the ball into midfield. " + teams[team].players[lineup[team][temp]].getName() + " picks up the ball.";
                } else if (roll == 1) {
                    commentary = playerName + " throws the ball up to the half way line. " + teams[team].players[lineup[team][temp]].getName() + " is the target.";
                } else {
                    commentary = playerName + " launches a huge kick up the field. " + teams[team].players[lineup[team][temp]].getName() + " wins the ball in the air.";
                }
                
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                // Pass to player.
                passBall(team, teams[team].players[lineup[team][temp]].getName(), lineup[team][temp], temp);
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
            // On the eighth draw (x reaches 7) the loop stops and returns -2, whatever was drawn.
            x=x+1; // Number of draws so far, minus one.
            
            //Defender
            if (area == 'd') {
                count = Math.abs(random.nextInt()%defence) + 1;
            }
            
            //Midfield
            else if (area == 'm') {
                // Midfield slots follow the defenders. For example, with 4 defenders and 4
                // midfielders this gives slots 5 to 8.
                count = (Math.abs(random.nextInt()%midfield)) + (1 + defence);
            }
            
            //Forward
            else if (area == 'a') {
                // Attack slots follow defence and midfield. For example, with 4, 4 and 2 players
                // this gives slots 9 or 10.
                count = (Math.abs(random.nextInt()%attack)) + (1 + defence + midfield);
            }
            
            // Is this the excluded option?
            if (count == exclude) {
                excluded = true;
            }
            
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
            
            // Passing 0 as exclude excludes no slot.
            mishandleReceiver = pickReceiver('a', zones[opposition][1], zones[opposition][2], zones[opposition][3], 0);
            
            if (mishandleReceiver >= 0) {
                actionCounts[team][slot] += drift;
                
                if (roll == 0) {
                    commentary = playerName + " mis-kicks the ball. " + teams[opposition].players[lineup[opposition][mishandleReceiver]].getName() + " takes advantage.";
                } else {
                    commentary = playerName + " gives the ball away cheaply. " + teams[opposition].players[lineup[opposition][mishandleReceiver]].getName() + " picks up the play.";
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
                    commentary = playerName + " heads the ball to " + teams[team].players[lineup[team][mishandleReceiver]].getName() + ".";
                } else if (roll == 1) {
                    commentary = playerName + " chips the ball toward the halfway line. " + teams[team].players[lineup[team][mishandleReceiver]].getName() + " gathers the ball.";
                } else {
                    commentary = playerName + " kicks the ball into midfield. " + teams[team].players[lineup[team][mishandleReceiver]].getName() + " picks up the ball.";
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
            // The attacker drawn here only decides whether the run happens. It is not named, and
            // the same defender carries on through passBall.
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
                passBall(team, teams[team].players[lineup[team][slot]].getName(), lineup[team][slot], slot);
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
            // lastOrders holds the slot of the midfielder whose pass last reached an attacker, and
            // -1 after a dribble or a lost ball.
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
        boolean outcome1 = rollContest(controlRatings[team][slot], ratings2[opposition][2], 1, teams[team].priceLevel, teams[opposition].priceLevel);
        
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
                        // The offside line needs an attacker. If pickReceiver returns a negative
                        // value, commentary keeps its previous text.
                        reciever1 = pickReceiver('a', zones[team][1], zones[team][2], zones[team][3], 0);
                        if (reciever1 >= 0) {
                            int offsideRoll = Math.abs(random.nextInt()%3);
                            if (offsideRoll == 0) {
                                commentary = teams[team].players[lineup[team][reciever1]].getName() + " is caught offside.";
                            } else if (offsideRoll == 1) {
                                commentary = "The linesman raises his flag. " + teams[team].players[lineup[team][reciever1]].getName() + " is offside.";
                            } else {
                                commentary = teams[team].players[lineup[team][reciever1]].getName() + " was in an offside position.";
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
                    commentary = playerName + " nutmegs " + teams[opposition].players[lineup[opposition][playerNo2]].getName() + ".";
                } else if (result == 1) {
                    commentary = playerName + " gets the breaks of the ball from " + teams[opposition].players[lineup[opposition][playerNo2]].getName() + ".";
                } else {
                    commentary = playerName + " goes past " + teams[opposition].players[lineup[opposition][playerNo2]].getName() + ".";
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
                    commentary = playerName + "'s pass finds " + teams[team].players[lineup[team][reciever1]].getName() + ".";
                } else if (result == 1) {
                    commentary = playerName + " squeezes the ball to the feet of " + teams[team].players[lineup[team][reciever1]].getName() + ".";
                } else {
                    commentary = playerName + " passes the ball up to " + teams[team].players[lineup[team][reciever1]].getName() + ".";
                }
                
                this.repaint();
                this.serviceRepaints();
                waitSeconds(delay);
                
                // This is set before attackMove runs, so attackMove can read which slot supplied
                // the pass.
                lastOrders[team] = slot;
                attackMove(team, teams[team].players[lineup[team][reciever1]].getName(), lineup[team][reciever1], reciever1);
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
            // Multiplying before dividing keeps integer precision. For example, a rating of 10
            // becomes 15 at level 0, 12 at level 1 and 11 at level 2.
            challenger = 3 * challenger / 2;
        } else if (team1Ratio == 1) {
            challenger = 5 * challenger / 4;
        } else if (team1Ratio == 2) {
            challenger = 7 * challenger / 6;
        }
        
        if (team2Ratio == 0) {
            // For example, a defending rating of 10 becomes 15 at level 0 and 11 at level 2.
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
            // The remainder is taken before Math.abs, so every draw lies in 0..range-1.
            outcome = Math.abs(random.nextInt()%range);
            
            if (outcome < challenger) { // Challenger wins the contest.
                result = true;
                retry = false;
            } else if (outcome >= challenger && outcome < challenger + (defendingPower * advantage)) { // He loses.
                result = false;
                retry = false;
            } else
                retry = true;
            // At most four draws are made. The fourth draw ends the loop with false, whatever it
            // rolled.
            if (xl == 4) {
                retry = false;
                result = false;
            } // Drop out
        } while (retry == true);
        
        // 4. Send back 'true' for the challenger winning, or 'false' for the defender successful.
        return result;
    }
    
}
