import com.nokia.mid.ui.FullCanvas;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Futbol match canvas

public class MatchCanvas extends FullCanvas
{
	boolean ready = true;
	boolean needSetup = true;

	Image pitch;
	Graphics buffer_gc;
	Graphics gc;

	boolean firstPaint = true;

	// animation frame
	int frame = 0;

	boolean doBreak = false;

	// the match
	int mode = -2;

	final int frameLimit;

	// server record of comms
	int commNew;

	// base
	public FootballCanvas twin;
	public ScoreCanvas gameFrame;

	int LUT[];
	int cellLevelsUsedForLUT[];

	int what;

	// home and away club IDs
	public int clubID1;
	public int clubID2;

	// currently selected option (0..2)
	int moveX;
	boolean firstTurned;

	boolean paused;
	boolean exiting;
	boolean matchEnded;
	boolean canReturn;
	public boolean gameOver;

	public int gameState;
	public boolean endOfPlay;

	int teamWithBall;

	// substitutes of each team
	public int substitutes[][];

	public Club[] Clubs;

	String teamNames[];

	// index (within the club's players) of each player in the starting eleven
	public int lineup[][];

	// [0] keeper, [1..3] line counts, [4] formation id
	public int formation[][];

	int tactic[];
	int attitude[];
	int styleCount[];

	// starting eleven followed by the substitutes
	public int squad[][];
	public int shirtNumbers[];
	public int originalShirtNumbers[];

	int matchupBonus[][];
	int tacticBonus[][];
	int attitudeBonus[][];
	int totalBonus[][];
	int teamStats[][];

	// computed ratings of each player
	int playerRatings[][];

	// size of each squad
	public int squadSize[];

	// random seed
	Random random;

	public int gamePart;

	String commentary;

	public int dialogState;

	int[] Spectators;

	int priceLevel;

	// line counts per formation (three per formation)
	public int formationTable[];

	// base bonuses per tactic (four per tactic)
	public int tacticTable[];

	int menuState;
	int menuItem;

	//******************* OBJECT FUNCTIONS **************************************

	// call this to start the process
	public void startRound(int mode, int gamePart)
	{
		this.mode = mode;
		this.gamePart = gamePart;

		resetState();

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
			Clubs[i].refreshSlotAssignments();
		}

		// move those that need to
		if(mode==-1)
		{
			// Mode -1 takes both line-ups from the clubs. Modes 0 and 1 load only the other side
			// and hand the named side to setupTeam. Other modes load neither.
			Clubs[0].updateTactics(true);
			Clubs[1].updateTactics(true);
			loadPieceSet(0);
			loadPieceSet(1);
		}
		else
			if(mode==0)
		{
				Clubs[1].updateTactics(true);
				loadPieceSet(1);
				setupTeam(0);
		}
			else
				if(mode==1)
		{
					Clubs[0].updateTactics(true);
					loadPieceSet(0);
					setupTeam(1);
		}

		// Lineups must already be loaded, because every rating is read through lineup[team][k].
		evaluateMoves();

		adjustRatings(0);
		adjustRatings(1);

		computeStrengths(0);
		computeStrengths(1);

		Spectators[10] = Clubs[0].budget;

		// nextInt() % 150 lies in -149..149 and abs maps it to 0..149, so fam is always 50..199.
		// Taking the remainder before abs keeps Integer.MIN_VALUE out of abs.
		int fam = Math.abs(random.nextInt() % 150 ) + 50;

		Spectators[10] -= fam;

		// scale by the away club's price level
		priceLevel = Clubs[1].priceLevel;
		if (priceLevel == 1)
		{
			// Multiplying before dividing keeps integer precision. For 1000: level 1 gives 900,
			// level 2 gives 850, level 3 gives 800 and level 4 gives 750. Any other level leaves
			// the value unscaled.
			Spectators[10] = 9 * Spectators[10] / 10;
		}
		else
			if (priceLevel == 2)
			{
				Spectators[10] = 17 * Spectators[10] / 20;
			}
			else
				if (priceLevel == 3)
				{
					Spectators[10] = 8 * Spectators[10] / 10;
				}
				else
					if (priceLevel == 4)
					{
						Spectators[10] = 3 * Spectators[10] / 4;
					}
					else
						if (priceLevel == 4)
						{
							Spectators[10] = 2 * Spectators[10] / 3;
						}

		// addRating receives the price-scaled value, before the ranges below are derived from it.
		Clubs[0].addRating(Spectators[10]);

		// define the ranges
		Spectators[0+0] = Spectators[10]/2;
		// The thresholds rise toward the full value in Spectators[10]. For 800 they are 400, 440,
		// 520, 533, 600, 640, 720, 760, 780 and 790, so Spectators needs at least 11 entries.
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
			// KEY_SOFTKEY2 in FullCanvas. Setting exiting here blocks all further keys through the
			// check above.
			case(-7):
				if ( menuState == 1 )
				{
					if ( matchEnded )
					{
						exiting = true;
						break;
					}
					if ( canReturn )
					{
						canReturn = false;
						twin.display.setCurrent(gameFrame);
					}
					break;
				}
				if ( menuState == 2 )
				{
				}
				break;

			// A finished match ends the game whatever the dialog or menu state. Menu item 0 runs
			// the loop without the server, and any other item runs it with the server.
			case(-6):			// Sort out the Menu navigation
				if ( matchEnded )
				{
					gameOver = true;
					break;
				}
				if ( dialogState == 0 )
				{
					if ( menuState == 1 )
					{
						startMatch();
						break;
					}
					if ( menuState == 2 )
					{
						if ( menuItem == 0 )
						{
							runGameLoop(false);
							break;
						}
						runGameLoop(true);
					}
				}
				break;

			// Right arrow moves the option up, stopping at 2. Left arrow below moves it down,
			// stopping at 0.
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

			// The bound matches the 10 slots from splitCommands. An empty field, as in "a,,b",
			// stops the display there.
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

		// The command must be non-empty and hold at most 9 commas before the '%'. The first
		// character is always copied, even a '%', and the '%' that ends the command is never
		// copied. "a,b%x" gives "a", "b" and eight empty strings.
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

			// Testing i == len first keeps ans[i] from being read past the end.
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

		// The response must start with a digit, or parseInt throws. Because only one character is
		// read, commNew must stay at 0..9 for the wait in syncCommand to end.
		return Integer.parseInt( needComms );
	}

	//******************* TEAM SETUP **************************************

	public void loadPlayers()
	{
		Clubs[0] = twin.engine.league.table.getClub(clubID1);
		Clubs[1] = twin.engine.league.table.getClub(clubID2);
		teamNames[0] = Clubs[0].name;
		teamNames[1] = Clubs[1].name;
	}

	public void updatePieceInfo(int team)
	{
		int formationId = Clubs[team].formation;
		formation[team][4] = formationId;
		// The keeper line always holds exactly one player.
		formation[team][0] = 1;
		// Formation ids start at 1 with three entries each: id 3 reads entries 6, 7 and 8.
		formation[team][1] = formationTable[(formationId - 1) * 3];
		formation[team][2] = formationTable[(formationId - 1) * 3 + 1];
		formation[team][3] = formationTable[(formationId - 1) * 3 + 2];
	}

	public void updateSlots(int team)
	{
		int tacticId = Clubs[team].tactic;
		tactic[team] = tacticId;
		if (tacticId >= 0)
		{
			// tacticBonus is refilled from the table before modifiers are added, so repeated calls
			// do not accumulate. A negative tactic id leaves the previous bonuses in place. Four
			// entries per tactic, ids from 0: tactic 2 reads entries 8..11.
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
		int stat = teamStats[team][4];
		int bonus = 0;

		// formation best suited to each tactic
		int[] preferredFormation = {9, 6, 3, 2, 5, 8, 7, 4, 10, 2};

		if (formation[team][4] == preferredFormation[tacticId])
		{
			bonus += 15;
		}
		// Tactics 6 and 1 get +5 below attitude 3. Tactics 7 and 3 get +5 at stat 75 or more, and
		// tactic 4 gets +8 there. Tactic 5 needs a first line count of at least 4. Tactic 8 needs
		// balance of 65 or more, and tactic 2 needs balance of 35 or less. Tactics 0 and 9 get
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
					if (formation[team][1] >= 4)
					{
						bonus += 5;
					}
				}
				else if (tacticId == 8)
				{
					if (Clubs[team].balance >= 65)
					{
						bonus += 8;
					}
				}
				else if (tacticId == 2 && Clubs[team].balance <= 35)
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

		// Each missing role costs 3. Tactic 4 ranges from +23 (preferred formation, stat 75 or
		// more, all roles) to -27 with all nine roles missing.
		if (tacticId == 6)
		{
			if (!Clubs[team].hasRole(1, 0))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(4, 0))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(7, 2))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 1)
		{
			if (!Clubs[team].hasRole(2, 4))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(1, 2))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(7, 1))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 4)
		{
			if (!Clubs[team].hasRole(0, 2))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(1, 0))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(2, 3))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(4, 1))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(4, 3))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(5, 4))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(5, 0))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(5, 3))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(7, 4))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 5)
		{
			if (!Clubs[team].hasRole(0, 1))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(1, 2))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(2, 0))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(4, 2))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 7)
		{
			if (!Clubs[team].hasRole(0, 3))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(2, 2))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(5, 2))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(4, 0))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(7, 5))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 8)
		{
			if (!Clubs[team].hasRole(0, 1))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(7, 4))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(2, 2))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(2, 0))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(1, 2))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 2)
		{
			if (!Clubs[team].hasRole(0, 0))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(1, 1))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(2, 1))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(5, 1))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(5, 4))
			{
				bonus -= 3;
			}
			// Tactic 2 gains 1 only when the club has no style count.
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
			if (!Clubs[team].hasRole(0, 2))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(5, 0))
			{
				bonus -= 3;
			}
		}
		if (tacticId == 0)
		{
			if (!Clubs[team].hasRole(2, 4))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(1, 1))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(5, 1))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(7, 0))
			{
				// For tactic 0 this one role weighs five times the others.
				bonus -= 15;
			}
		}
		if (tacticId == 9)
		{
			if (!Clubs[team].hasRole(0, 3))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(7, 3))
			{
				bonus -= 3;
			}
			if (!Clubs[team].hasRole(2, 1))
			{
				bonus -= 3;
			}
		}
		// The same amount shifts all four lines alike.
		for (int k = 0; k < 4; k++)
		{
			tacticBonus[team][k] += bonus;
		}
	}

	public void updateMoveCount(int team)
	{
		styleCount[team] = Clubs[team].styleCount;
	}

	public void updateSpeedBonus(int team)
	{
		int clubAttitude = Clubs[team].attitude;
		attitude[team] = clubAttitude;
		// Attitude 2, or any value outside 0..4, leaves attitudeBonus as it was. Only lines 1 and
		// 2 are set here.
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
		// Ids outside 1..10 fall through to -999.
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
		// Reached when no case matches, for example formation 8 against more than 6, or formation
		// 1 with a negative count.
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
		// Unlike the other bonus tables, an unmatched case here scores 0.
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
		// Formation 2 against 5 or more, or formation 1 against more than 5, ends here.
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

		// Each side's defence is compared with the opponent's third line count, its midfield with
		// the second, and its attack with the first. A -999 result is added into totalBonus
		// unchanged.
		matchupBonus[0][0] = formationBonus(formation[0][4]);
		matchupBonus[0][1] = defenceBonus(formation[0][4], formation[1][3]);
		matchupBonus[0][2] = midfieldBonus(formation[0][4], formation[1][2]);
		matchupBonus[0][3] = attackBonus(formation[0][4], formation[1][1]);
		matchupBonus[1][0] = formationBonus(formation[1][4]);
		matchupBonus[1][1] = defenceBonus(formation[1][4], formation[0][3]);
		matchupBonus[1][2] = midfieldBonus(formation[1][4], formation[0][2]);
		matchupBonus[1][3] = attackBonus(formation[1][4], formation[0][1]);

		for (int i = 0; i < 2; i++)
		{
			// Running updateSpeedBonus before updateSlots means applyTacticModifiers sees this
			// round's attitude. In startRound that call comes after updateSlots.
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
			applyTeamModifiers(i);
			// Traits 7 and 9 each add 5 to all four lines, so a club with both gains 10.
			if (Clubs[i].traits.has(7))
			{
				for (int k = 0; k < 4; k++)
				{
					totalBonus[i][k] += 5;
				}
			}
			if (Clubs[i].traits.has(9))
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
			int keeperRating = Clubs[team].players[lineup[team][0]].rating;
			playerRatings[team][0] = keeperRating + totalBonus[team][0];
			// Slot 0 is the keeper. The next formation[team][1] slots take totalBonus[team][1],
			// the following formation[team][2] take [2], and the rest up to squadSize take [3].
			// For line counts 4 and 4, slots 1..4 use [1], 5..8 use [2] and 9 onward use [3].
			for (int k = 1; k < formation[team][1] + 1; k++)
			{
				int baseRating = Clubs[team].players[lineup[team][k]].rating;
				playerRatings[team][k] = baseRating + totalBonus[team][1];
			}
			for (int k = formation[team][1] + 1; k < formation[team][2] + formation[team][1] + 1; k++)
			{
				int baseRating = Clubs[team].players[lineup[team][k]].rating;
				playerRatings[team][k] = baseRating + totalBonus[team][2];
			}
			for (int k = formation[team][1] + formation[team][2] + 1; k < squadSize[team]; k++)
			{
				int baseRating = Clubs[team].players[lineup[team][k]].rating;
				playerRatings[team][k] = baseRating + totalBonus[team][3];
			}
		}

		int position = 0;
		int adjustment = 0;
		for (int team = 0; team < 2; team++)
		{
			for (int k = 0; k < squadSize[team]; k++)
			{
				// The fitness test reads lineup slot 0 for every k, so either every slot of a team
				// is adjusted or none is.
				if (Clubs[team].players[lineup[team][0]].fitness > 0)
				{
					position = Clubs[team].players[lineup[team][k]].positions[0];
					adjustment = positionAdjustment(position, playerRatings[team][k]);
					playerRatings[team][k] += adjustment;
				}
			}
		}

		for (int team = 0; team < 2; team++)
		{
			for (int k = 0; k < squadSize[team]; k++)
			{
				if (Clubs[team].players[lineup[team][0]].fitness > 0)
				{
					int playerCondition = Clubs[team].players[lineup[team][k]].condition;
					conditionAdjustment(position, playerRatings[team][k]);
					playerRatings[team][k] += adjustment;
				}
			}
		}

		// home advantage
		for (int k = 0; k < squadSize[0]; k++)
		{
			// Only side 0 gets the home bonus, and it goes to every slot up to squadSize.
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
			lineup[team][k] = Clubs[team].lineup[k];
			squad[team][k] = Clubs[team].lineup[k];
			// shirtNumbers is shared by both sides, so whichever team is loaded last decides its
			// contents.
			shirtNumbers[k] = Clubs[team].shirtNumbers[k];
		}
		// squad holds 16 entries: starters at 0..10 and substitutes at 11..15, with substitutes
		// numbered 12..16.
		for (int k = 0; k < 5; k++)
		{
			substitutes[team][k] = Clubs[team].substitutes[k];
			squad[team][k + 11] = Clubs[team].substitutes[k];
			shirtNumbers[k + 11] = k + 12;
		}
		for (int k = 0; k < 16; k++)
		{
			originalShirtNumbers[k] = shirtNumbers[k];
		}
	}
}
