import com.nokia.mid.ui.FullCanvas;
import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Match view that narrates play one line at a time. Each step sets commentary, repaints and then
 * waits, so these handlers block the calling thread for as long as the narration runs. The
 * opposing team is taken as 1 when the team is 0 and as 0 otherwise, so team indexes are expected
 * to be 0 or 1.
 */
public class MatchCanvas extends FullCanvas {

	boolean paused = false;
	boolean active = true;
	Graphics bufferGraphics;
	Graphics graphics;
	boolean midSlide = true;
	boolean secondSlide;
	public boolean gameOver;
	public int maxMorale;
	public int foulEnergyCost;
	public int cardEnergyCost;
	public int minRange;
	public int penaltyFoulCost;
	public boolean finished;
	int ballTeam;

	public Club[] teams;
	/**
	 * lineup[team][slot] gives the index into teams[team].players. pickReceiver returns a slot, so
	 * names are always read through lineup, while actionCounts and yellowCards are indexed by
	 * slot.
	 */
	public int[][] lineup;
	public int[][] zones;
	public int[][] actionCounts;
	int[][] ratings2;
	int[][] controlRatings;
	public int[][] yellowCards;
	public int[] goals;
	Random random;

	String commentary;

	int delay;
	public int minute;

	int awayFouls2;
	int awayFouls;

	/**
	 * Off-the-ball red card for the player in slot i of team, named s. The incoming value of k is
	 * replaced by the slot of the opponent he fouls.
	 */
	public void handleMisconduct(int team, int k, String s, char position, int j, int i){
		boolean donothing = false;

		// For 'd', 'm' and 'a' alike, the incident is dropped when zones[team][1] is 1 or less.
		// Any other position char goes ahead.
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
				
				// Mirrored position: an attacker meets defenders, a midfielder meets midfielders,
				// and a defender meets attackers.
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
					// With no opponent in that zone there is no incident and no foul is counted.
					if (k < 0){
							return;
					}
					
				commentary = "The assistant referee has has flag up!";
				// serviceRepaints forces the new line to be painted before waitSeconds blocks.
				// Without it the text might only show after the pause.
				this.repaint();
				this.serviceRepaints();

				waitSeconds(delay);

				// Taking % before Math.abs keeps the result in 0..2 even for Integer.MIN_VALUE,
				// and the three outcomes are about equally likely.
				int q = Math.abs(new Random().nextInt() % 3);
				
					if (team == 0) awayFouls++;
					else awayFouls2++;

				if (q == 0){
										commentary = s + " elbows " + teams[team2].players[lineup[team2][k]].getName() + " off the ball!";
										this.repaint();
										this.serviceRepaints();
										waitSeconds(delay);
				} else if (q == 1){
										commentary = s + " spits at " + teams[team2].players[lineup[team2][k]].getName() + "!!";
										this.repaint();
										this.serviceRepaints();
										waitSeconds(delay);
				} else if (q == 2){
										commentary = s + " stamps on " + teams[team2].players[lineup[team2][k]].getName() + "!!";
										this.repaint();
										this.serviceRepaints();
										waitSeconds(delay);
				}
				
				commentary = s + " sees red!!!";
				this.repaint();
				this.serviceRepaints();
				waitSeconds(delay);

				// The sent-off player is slot i of the offending team, not k, which now holds the
				// victim.
				makeSubstitution(team, i, position, 3);
		}
	}
	
	
	
	/**
	 * Free kick after the opposing player facing s fouls him. kind is 1 for minor, 2 for a
	 * warning, 3 for a yellow and 4 for a red. The restart depends on pos: 'a' shoots directly,
	 * 'm' feeds the attack, 'd' feeds midfield, and any other pos gets no restart.
	 */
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
		
				awayFouls2++;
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

		// If no opposing player is found the method returns, but the foul count and momentum above
		// have already been applied.
		vicim = pickReceiver(pos2, zones[team2][1], zones[team2][2], zones[team2][3], 0);
					if (vicim < 0){
							return;
					}

		// The fouled player's count rises by foulEnergyCost and the offender's by minRange.
		actionCounts[k][i] += foulEnergyCost;
		
		actionCounts[team2][vicim] += minRange;
		

								String enemy = teams[team2].players[lineup[team2][vicim]].getName();
				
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
											
						// Only a count of exactly 2 sends him off. makeSubstitution gets 1 here
						// and 3 for a straight red below.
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
						// After minute 80 with team k behind, about 1 in 10 of these free kicks
						// are taken by lineup slot 0.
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
					
		// A negative k2 means no attacker was found, and no kick is taken.
		if (k2 >= 0){
			//we've got a taker.
					
							commentary= teams[k].players[lineup[k][k2]].getName() + " is going to take the free kick.";
							this.repaint();
							this.serviceRepaints();
							waitSeconds(delay);


					// Each style is weighted by how many of the values 0..9 it covers: chip 1,
					// blast 2, swerve 3, curl 4.
					q = Math.abs(random.nextInt() % 10);
					
					enemy = teams[k].players[lineup[k][k2]].getName();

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

					// resolveShot gets 1 for a free kick, 2 for a penalty and -1 after a corner.
					resolveShot(k, teams[k].players[lineup[k][k2]].getName(), lineup[k][k2], k2, 1);
				}
				}
				else if (pos == 'm'){
					// Needs both a midfield taker and an attacker. If either is missing, play does
					// not go on from the free kick.
					k2 = pickReceiver('m', zones[k][1], zones[k][2], zones[k][3], 0);
					int k3 = pickReceiver('a', zones[k][1], zones[k][2], zones[k][3], 0);
					if (k3 >= 0 && k2 >= 0){
					
		commentary= teams[k].players[lineup[k][k2]].getName() + " takes the free kick. The ball is passed to the attack.";
		this.repaint();
		this.serviceRepaints();
		waitSeconds(delay);

commentary= teams[k].players[lineup[k][k3]].getName() + " picks up the ball.";
this.repaint();
this.serviceRepaints();
							waitSeconds(delay);

attackMove(k, teams[k].players[lineup[k][k3]].getName(), lineup[k][k3], k3);

				
				}
				}
				else if (pos == 'd'){
					// Here k3 is the defender who takes the kick and k2 the midfielder who
					// receives it, the reverse of the 'm' branch.
					k2 = pickReceiver('m', zones[k][1], zones[k][2], zones[k][3], 0);
					int k3 = pickReceiver('d', zones[k][1], zones[k][2], zones[k][3], 0);
					
					if (k3 >= 0 && k2 >= 0){
						//found someone.
		commentary= teams[k].players[lineup[k][k3]].getName() + " takes the free kick. The ball is passed into midfield.";
		this.repaint();
		this.serviceRepaints();
		waitSeconds(delay);

commentary= teams[k].players[lineup[k][k2]].getName() + " picks up the ball.";
this.repaint();
this.serviceRepaints();
							waitSeconds(delay);

passBall(k, teams[k].players[lineup[k][k2]].getName(), lineup[k][k2], k2);

						}
}
	}


	
		/**
		 * Possible penalty after s of team k is brought down in the box. kind is 5 for no card, 6
		 * for a yellow and 7 for a red. Only when the roll below is 4, about 1 in 5, is the
		 * penalty given.
		 */
		public void handlePenaltyFoul(int k, int index, String s, char pos, int kind, int i){
		//k is the team that may get the penalty, s the name of its fouled player, kind the kind of foul.
			if (k == 0){
				ballTeam = 0;
				updateMomentum(5);
				awayFouls++;
			}
			else {
				awayFouls2++;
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

		// Returning here leaves the foul count and the momentum change of 5 already applied.
		vicim = pickReceiver(pos2, zones[team2][1], zones[team2][2], zones[team2][3], 0);
			if (vicim < 0){
					return;
			}

		String enemy = teams[team2].players[lineup[team2][vicim]].getName();
				int q2;
				
										commentary = s + " charges into the box.";
										this.repaint();
										this.serviceRepaints();
										waitSeconds(delay);

				// q is read only when no penalty is given. 0 and 1 have their own lines, while 2
				// to 4 all give the play-on line.
				int q = Math.abs(random.nextInt() % 5);

										commentary = enemy + " knocks " + s + " to the ground!";
										this.repaint();
										this.serviceRepaints();
										waitSeconds(delay);

	if (Math.abs(random.nextInt() % 5) == 4){
			// The fouled player's count rises by maxMorale and the offender's by penaltyFoulCost.
			actionCounts[k][i] += maxMorale;

			
			actionCounts[team2][vicim] += penaltyFoulCost;
	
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

   // q now holds the taker's slot. With no player found in any zone, no penalty is taken.
   if (q >= 0){
	//ok we've got a taker.
				this.serviceRepaints();
													waitSeconds(delay * 2);

										q2 = Math.abs(random.nextInt() % 10);
										enemy = teams[k].players[lineup[k][q]].getName();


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
										


											resolveShot(k, teams[k].players[lineup[k][q]].getName(), lineup[k][q], q, 2);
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



	/**
	 * Corner by s for team k. About half go to a defensive clearance and half to an attacking
	 * header; r only picks the wording.
	 */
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

// A true result means the defender wins and the corner ends.
if (rollContest(controlRatings[team2][vicim], ratings2[k][3], 1, teams[team2].priceLevel, 
					teams[k].priceLevel) == true){
														
	if (r == 0){
	
		commentary = teams[team2].players[lineup[team2][vicim]].getName() + " scrambles the ball away.";
		this.repaint();
		this.serviceRepaints();

	waitSeconds(delay);
	}
	else{
		commentary = teams[team2].players[lineup[team2][vicim]].getName() + " clears the ball.";
		this.repaint();
		this.serviceRepaints();

	waitSeconds(delay);
	}

				  	return;
					
				  }
				  
				  
					if (r == 0){
					commentary = " The ball is missed by " + teams[team2].players[lineup[team2][vicim]].getName() + "...";
					this.repaint();
					this.serviceRepaints();

					waitSeconds(delay);
	}
	else{
		commentary = teams[team2].players[lineup[team2][vicim]].getName() + " can't clear the ball...";
		this.repaint();
		this.serviceRepaints();

	waitSeconds(delay);
	}
	

					//an attacker of our own team picks up the loose ball
					int k2 = pickReceiver('a', zones[k][1], zones[k][2], zones[k][3], 0);
					// If no attacker of team k is found, the ball goes out for a goal kick.
					if (k2 >= 0){
					if (r == 0){
						commentary = "The ball lands at the feet of "+ teams[k].players[lineup[k][k2]].getName() + ".";
					}
					else{
						commentary=teams[k].players[lineup[k][k2]].getName() + " gets hold of the ball.";
						
					}
					this.repaint();
					this.serviceRepaints();
					waitSeconds(delay);

		attackMove(k, teams[k].players[lineup[k][k2]].getName(), lineup[k][k2], k2);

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
					

																
// A lost contest ends the corner with no further commentary.
if (rollContest(controlRatings[k][k2], ratings2[team2][1], 1, teams[k].priceLevel, 
					teams[team2].priceLevel) == true){
							
		commentary = teams[k].players[lineup[k][k2]].getName() + " wins the ball.";
		this.repaint();
		this.serviceRepaints();
		waitSeconds(delay);
		
 resolveShot(k, teams[k].players[lineup[k][k2]].getName(), lineup[k][k2], k2, -1);
					
}else{
return;
}

		}

	}
					
}
