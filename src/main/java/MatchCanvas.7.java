import com.nokia.mid.ui.FullCanvas;
import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class MatchCanvas extends FullCanvas
{
	/**
	 * NONE marks an empty slot in lastOrders and a shot with no build-up line in resolveShot.
	 */
	static final int NONE = -1;
	/**
	 * HOME and AWAY index the first dimension of the per-team arrays, and the role constants below
	 * index roles in zones and ratings2.
	 */
	static final int HOME = 0;
	static final int AWAY = 1;
	static final int GOALKEEPER = 0;
	static final int DEFENDER = 1;
	static final int MIDFIELDER = 2;
	static final int ATTACKER = 3;
	/**
	 * These role codes are passed to pickReceiver and handleCorner.
	 */
	private static final char defender = 'd';
	private static final char attacker = 'a';
	private static final char midfielder = 'm';
	
	boolean paused = false;
	
	boolean active = true;
	Graphics bufferGraphics;
	Graphics graphics;
	boolean ready = true;
	int frame = 0;

	public FormationCanvas menuScreen;
	
	boolean homeTeamDefending;
	public boolean gameOver;
	public int goalBoost;
	public int baseLevel;
	public int clearBonus;
	public int tackleBonus;
	public int concedePenalty;
	public int bonus;
	public int maxDrift;
	public boolean finished;
	int lastMomentum;
	int homeTempo;
	public Club[] teams;
	String[] teamNames;
	public int[][] lineup;
	public int[][] zones;
	public int[][] actionCounts;
	int[][] ratings2;
	int[][] controlRatings;
	public int[][] attackSkills;
	public int[][] assists;
	public int[][] passes; 
	public int[] squadSize;
	public int[] lastOrders;
	public int[] goals;

	public int goalDifference;

	Random random;
	
	String commentary;
	int delay;
	public int minute;
	int homeShotsOnTarget;
	int awayShotsOnTarget;
	int fouls;
	int corners;
	String scoreSummary;
	String awayEventLog;
	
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
		// nextInt() % 2 lies in -1..1, so the absolute value is 1 twice as often as 0 and a run at
		// the defence happens about a third of the time. Every style roll in this class has the
		// same bias: 0 is half as likely as each other value.
		int attackPath = Math.abs(random.nextInt() % 2);
		// There are five outcomes but only three texts, so styles 2 to 4 share the last line.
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
			// serviceRepaints blocks until the new commentary is painted, so the text stays on
			// screen for the whole wait. Without it the old line could remain visible during the
			// pause.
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
			
			// This is cleared before the contest so a blocked through ball leaves no stale assist
			// credit. It is set again only when the pass gets through.
			lastOrders[myIdx] = -1;
		}
		
		boolean hasBall = rollContest(controlRatings[myIdx][playerIdx], ratings2[opponent][DEFENDER], DEFENDER, teams[myIdx].priceLevel, teams[opponent].priceLevel);
		
		int tackleIndex = pickReceiver(defender, zones[opponent][DEFENDER], zones[opponent][MIDFIELDER], zones[opponent][ATTACKER], 0);
		int style = Math.abs(random.nextInt() % 5);
		
		// Both negative results from pickReceiver mean no opposing player can challenge. The move
		// then ends as a goal kick, whatever hasBall says.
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
					
					actionCounts[opponent][tackleIndex] += tackleBonus;
					passes[opponent][tackleIndex]++;
					
					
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
					
					// Recording the dribbler himself means a goal from this run credits no assist,
					// because resolveShot skips the assist when lastOrders equals the scorer.
					lastOrders[myIdx] = playerIdx;
										
					resolveShot(team, passer, mode, playerIdx, NONE);
				}
				else //attackPath == 1 and so pass
				{
					// This picks a teammate of playerIdx to receive the pass. Any negative result
					// means there is no receiver and the move ends.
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
						
						// The receiver becomes the shooter while lastOrders still holds the
						// passer, so a goal here credits the passer with an assist.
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

	/**
	 * This plays out one shot by teamIdx against the other side's slot 0. When assistIdx is NONE,
	 * a build-up line is shown first. When it is 2, the event-log entry is tagged " - pen" on a
	 * goal or " - m/p" on a miss. A block can lead back into another shot by the same team.
	 */
	public void resolveShot(int teamIdx, String shooter, int shooterPos, int playerIndex, int assistIdx)
	{
		
		int myIdx = 0;
		int opponent;
		
		if (teamIdx == HOME)
		{
			// Home shots reset lastMomentum and homeTempo and push momentum up, while away shots
			// push it down. A goal then adds a further +8 or -5.
			lastMomentum = 0;
			opponent = 1;
			updateMomentum(3);
			homeTempo = 0;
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

		// controlRatings is indexed by lineup slot and ratings2 by role, so the shooter's slot is
		// weighed against the opposing goalkeeper's rating.
		boolean goalScored = rollContest(controlRatings[teamIdx][playerIndex], ratings2[opponent][GOALKEEPER], 4, teams[teamIdx].priceLevel, teams[opponent].priceLevel);
		
		
		if (goalScored) 
		{
			if(teamIdx == HOME)
			{
				homeShotsOnTarget++;
				if(assistIdx != 2)
				{
					scoreSummary = scoreSummary + ",1" + teams[teamIdx].players[lineup[teamIdx][playerIndex]].setRecentRating(teams[teamIdx].players[lineup[teamIdx][playerIndex]].surname, 51) + "|" + minute;

				}
				else	
				{
					scoreSummary = scoreSummary + ",1" + teams[teamIdx].players[lineup[teamIdx][playerIndex]].setRecentRating(teams[teamIdx].players[lineup[teamIdx][playerIndex]].surname, 51) + " - pen" + "|" + minute;
				}
				
			}
			else
			{
				awayShotsOnTarget++;
				if(assistIdx != 2)
				{
					awayEventLog = awayEventLog + ",1" + teams[teamIdx].players[lineup[teamIdx][playerIndex]].setRecentRating(teams[teamIdx].players[lineup[teamIdx][playerIndex]].surname, 51) + "|" + minute;
				}
				else
				{
					awayEventLog = awayEventLog + ",1" + teams[teamIdx].players[lineup[teamIdx][playerIndex]].setRecentRating(teams[teamIdx].players[lineup[teamIdx][playerIndex]].surname, 51) + " - pen" + "|" + minute;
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
			
			// The assist goes to the last recorded teammate. None is given when the chain was
			// cleared to NONE or when it points at the scorer.
			if(lastOrders[teamIdx] != NONE && lastOrders[teamIdx] != playerIndex )
			{
				assists[teamIdx][lastOrders[teamIdx]]++; 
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
		
			// attackSkills counts this player's goals in the match. Only the second and third get
			// a message, so a fourth goal passes silently.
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
				
			actionCounts[teamIdx][playerIndex] += goalBoost;
			actionCounts[opponent][GOALKEEPER] += concedePenalty;
																			
			// Every squad slot from 0 to squadSize-1 on the scoring side gains 30, on top of the
			// scorer's goalBoost.
			for (int f = 0; f < squadSize[teamIdx]; f++) 
			{
				actionCounts[teamIdx][f] += 30; 
			}
													
			// This must be updated before announceScore, which reads these tallies to choose its
			// line. goalDifference is positive when HOME leads.
			goals[teamIdx]++;
			
			goalDifference = goals[HOME] - goals[AWAY];
		
			repaint();
			serviceRepaints();
			waitSeconds(delay * 2);

// Announce the score update
			announceScore(teamIdx);
			// This clears the assist chain so the next attack starts with no credited passer.
			lastOrders[teamIdx] = -1;
			return;
		}
		else
		{
			if(assistIdx == 2)
			{
				if(teamIdx == HOME)
				{
					scoreSummary = scoreSummary + ",4" + teams[teamIdx].players[lineup[teamIdx][playerIndex]].setRecentRating(teams[teamIdx].players[lineup[teamIdx][playerIndex]].surname, 51) + " - m/p" + "|" + minute;
				}

				
				else	
				{
					awayEventLog = awayEventLog + ",4" + teams[teamIdx].players[lineup[teamIdx][playerIndex]].setRecentRating(teams[teamIdx].players[lineup[teamIdx][playerIndex]].surname, 51) + " - m/p" + "|"+ minute;
				}
				
			}
			// With the abs bias the four outcomes weigh 1, 2, 2 and 2 out of 7. A held save is the
			// rarest, and a corner, a block and a miss are equally likely.
			int style2 = Math.abs(random.nextInt() % 4);
					
			// Every shot that is not scored still earns the shooter the bonus.
			actionCounts[teamIdx][playerIndex] += bonus;

				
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
						
						// Lineup slot 0 is treated as the opposing goalkeeper throughout, matching
						// the GOALKEEPER index used for actionCounts.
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
							// The corner taker is stored so that a goal from the corner credits
							// him with the assist.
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
						// Keeping the shooter here means a follow-up goal by a teammate credits
						// him with the assist.
						lastOrders[teamIdx] = playerIndex;
						
						
						repaint();
						serviceRepaints();
						waitSeconds(delay);
						
						// This is an even split between the attackers recovering the ball, which
						// can lead to another shot, and a defender clearing it.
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
								actionCounts[opponent][u] += clearBonus;
								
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
							fouls++;
						}
						
						else
						{
							corners++;
						}
						
						// Across the five texts the ten values weigh 1, 2, 4, 6 and 6 out of 19.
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
	
	/**
	 * The branches are tested in order and the first match sets the line, so the first-goal checks
	 * win over everything after them. This always returns null after the pause.
	 */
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
		// This uses its own generator, so these rolls are independent of the match's random field.
		Random events = new Random();

		// The modulo keeps the sign of nextInt, so chance spans 0 to 449 with 0 half as likely as
		// any other value. The fixed bands below cover chance 0 to 11 whatever team and pens are.
		int chance = Math.abs(events.nextInt() % 450);
		// Worked bands: team 0 and pens 0 give seeds 13, 14, 15 and 16, so chance 12 maps to 1, 13
		// to 2, 14 to 3 and 15 to 11. Team 1 and pens 2 give 16, 20, 24 and 34, widening every
		// band. Anything at or past seed4 returns -1.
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
	

}
