/*
 * Generates random inbox events for a club (press stories, interview questions, player incidents,
 * player reactions, club news, squad incidents, manager scandals and personal offers) and applies
 * their immediate effects to the league's clubs and players. generateEvents calls one generator at
 * a time. Each generator writes the shared eventArgs slots, and generateEvents copies them into
 * the club's inbox before the next call overwrites them. Within one batch the generators avoid
 * repeating a variant by recording draws in usedValues and usedCounts, and generateEvents clears
 * the counts at the end of the batch. postNewsItem later turns a manager's answer into a news
 * reply: scaleTransferFee picks a reaction level from the rating tables, and buildMessageText
 * writes the sentence and moves the matching rating.
 */
import java.util.Random;

public class EventGenerator
{
	/**
	 * One generator shared by every draw in the class. Most draws use Math.abs(nextInt() % n),
	 * which yields 0..n-1 because Java's remainder keeps the dividend's sign: -7 % 6 is -1, and
	 * abs gives 1.
	 */
	Random random = new Random();
	
	/**
	 * Scratch record that each generate method fills and generateEvents reads straight after. Slot
	 * 0 is the category code, 1 the message, 2 the comma-terminated answer options, 3 and 4
	 * numeric extras such as a club or player index, and 5 the variant drawn. Slots 0, 3, 4 and 5
	 * go through Integer.parseInt, so they must hold digits; a slot the current generator does not
	 * write keeps the previous event's value.
	 */
	String[] eventArgs = new String[6];
	
	/**
	 * Per-category count of variants already used in the current batch. The generators use indices
	 * 0 (press), 1 (interview), 2 (player event), 4 (reaction), 6 (club news), 7 (squad), 8
	 * (scandal) and 9 (offers); generateEvents zeroes all ten when a batch ends.
	 */
	int[] usedCounts = new int[10];
	
	/**
	 * Variants recorded per category, each written at usedValues[id][usedCounts[id]]. With an
	 * inner length of 2, a category can record at most two variants per batch, so each matching
	 * count passed to generateEvents must stay at 2 or below.
	 */
	int[][] usedValues = new int[10][2];
	
	//REFERENCE
	LeagueGame league;
	
	//TABLES
	String lastPlayerName = "";
	/**
	 * Board reaction levels. The row is the club's tacticIndex (0..7) and the column is
	 * typeScaling (0..3); scaleTransferFee subtracts the answer from the entry, for example row 2,
	 * column 0 gives a base of 2.
	 */
	int[][] ratingTableA = new int[8][];
	/**
	 * Indexed by fanScore/10 (10 rows) and typeScaling.
	 */
	int[][] ratingTableB = new int[10][];
	/**
	 * Player reaction levels. The row is the chosen player's getPositionGroup() (0..3) and the
	 * column is typeScaling; scaleTransferFee reads it on its player branch.
	 */
	int[][] ratingTableC = new int[4][];

	/**
	 * Clears the per-category bookkeeping and fills the three lookup tables. Every generator reads
	 * league.clubs, so l must be a usable league before any of them runs.
	 */
	public EventGenerator(LeagueGame l)
	{
		//initialise unique storage array
		for (int a=0;a<10;a++)
		{
			// The -1 markers are never read as data: isValueUnused scans only the first
			// usedCounts[id] slots, and each count starts at 0 here.
			usedCounts[a] = 0;
			for (int b=0;b<2;b++)
			{
				usedValues[a][b]=-1;
			}
		}
		//reference
		league = l;
		//tables
		ratingTableA[0] = new int[] {1,0,1,1};
		ratingTableA[1] = new int[] {1,0,1,1};
		ratingTableA[2] = new int[] {2,1,1,0};
		ratingTableA[3] = new int[] {0,1,1,2};
		ratingTableA[4] = new int[] {1,2,1,1};
		ratingTableA[5] = new int[] {0,0,1,0};
		ratingTableA[6] = new int[] {2,1,1,2};
		ratingTableA[7] = new int[] {1,1,1,1};
		
		ratingTableB[0] = new int[] {0,3,2,2};
		ratingTableB[1] = new int[] {0,3,2,2};
		ratingTableB[2] = new int[] {0,2,2,2};
		ratingTableB[3] = new int[] {0,2,2,2};
		ratingTableB[4] = new int[] {1,2,1,1};
		ratingTableB[5] = new int[] {1,1,1,1};
		ratingTableB[6] = new int[] {1,1,0,0};
		ratingTableB[7] = new int[] {2,1,0,0};
		ratingTableB[8] = new int[] {2,0,0,0};
		ratingTableB[9] = new int[] {2,0,0,0};
		
		ratingTableC[0] = new int[] {2,2,1,1};
		ratingTableC[1] = new int[] {1,1,0,1};
		ratingTableC[2] = new int[] {0,0,2,2};
		ratingTableC[3] = new int[] {0,0,2,0};
	}
	
	
	/**
	 * Reports whether value has not yet been recorded for category id in this batch, by scanning
	 * the first usedCounts[id] entries; with a count of 0 it returns true at once. For example,
	 * after press variants 3 and 1 are recorded, isValueUnused(1, 0) is false and isValueUnused(4,
	 * 0) is true.
	 */
	public boolean isValueUnused(int value, int id)
	{
		for (int a=0;a<usedCounts[id];a++)
		{
			if (usedValues[id][a]==value)
			{
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * Posts one batch of random events to club's inbox. Each count sets how many events of that
	 * kind to try, always in the order press, interview, player event, reaction, club news, squad,
	 * scandal, offer. The press, interview and scandal generators return nothing, so each of their
	 * calls posts; the others post only when they return true.
	 */
	public void generateEvents(int teamsID, Club club, int pressCount,int interviewCount, int playerEventCount, int reactionCount, int clubNewsCount, int squadEventCount, int scandalCount, int endorsementCount)
	{
		int temp = 0;
		for (temp=0;temp<pressCount;temp++)
		{
			generatePressStory(teamsID);
			// addEntry receives, in slot order, the parsed category, the message, the options, the
			// two parsed extras and the parsed variant.
			club.inbox.addEntry(Integer.parseInt(eventArgs[0]),
							  eventArgs[1],
							  eventArgs[2],
							  Integer.parseInt(eventArgs[3]),
							  Integer.parseInt(eventArgs[4]),
							  Integer.parseInt(eventArgs[5]));
		}
		for (temp=0;temp<interviewCount;temp++)
		{
			generateInterviewQuestion(teamsID); 
			club.inbox.addEntry(Integer.parseInt(eventArgs[0]),
							  eventArgs[1],
							  eventArgs[2],
							  Integer.parseInt(eventArgs[3]),
							  Integer.parseInt(eventArgs[4]),
							  Integer.parseInt(eventArgs[5]));
		}
		for (temp=0;temp<playerEventCount;temp++)
		{
			boolean success = generatePlayerEvent(teamsID); 
			if (success)
			{
				club.inbox.addEntry(Integer.parseInt(eventArgs[0]),
								  eventArgs[1],
								  eventArgs[2],
								  Integer.parseInt(eventArgs[3]),
								  Integer.parseInt(eventArgs[4]),
								  Integer.parseInt(eventArgs[5]));
			}
		}
		for (temp=0;temp<reactionCount;temp++)
		{
			boolean success = generatePlayerReaction(teamsID); 
			if (success)
			{
				club.inbox.addEntry(Integer.parseInt(eventArgs[0]),
								  eventArgs[1],
								  eventArgs[2],
								  Integer.parseInt(eventArgs[3]),
								  Integer.parseInt(eventArgs[4]),
								  Integer.parseInt(eventArgs[5]));
			}
		}
		for (temp=0;temp<clubNewsCount;temp++)
		{
			boolean success = generateClubNews(teamsID); 
			if (success)
			{
				club.inbox.addEntry(Integer.parseInt(eventArgs[0]),
								  eventArgs[1],
								  eventArgs[2],
								  Integer.parseInt(eventArgs[3]),
								  Integer.parseInt(eventArgs[4]),
								  Integer.parseInt(eventArgs[5]));
			}
		}
		for (temp=0;temp<squadEventCount;temp++)
		{
			boolean success = generateSquadEvent(teamsID); 
			if (success)
			{
				club.inbox.addEntry(Integer.parseInt(eventArgs[0]),
								  eventArgs[1],
								  eventArgs[2],
								  Integer.parseInt(eventArgs[3]),
								  Integer.parseInt(eventArgs[4]),
								  Integer.parseInt(eventArgs[5]));
			}
		}
		for (temp=0;temp<scandalCount;temp++)
		{
			generateManagerScandal(teamsID); 
			club.inbox.addEntry(Integer.parseInt(eventArgs[0]),
							  eventArgs[1],
							  eventArgs[2],
							  Integer.parseInt(eventArgs[3]),
							  Integer.parseInt(eventArgs[4]),
							  Integer.parseInt(eventArgs[5]));
		}
		for (temp=0;temp<endorsementCount;temp++)
		{
			boolean success = generateEndorsementOffer(teamsID); 
			if (success)
			{

				club.inbox.addEntry(Integer.parseInt(eventArgs[0]),
								  eventArgs[1],
								  eventArgs[2],
								  Integer.parseInt(eventArgs[3]),
								  Integer.parseInt(eventArgs[4]),
								  Integer.parseInt(eventArgs[5]));
			}
		}
		// Resetting only the counts lets the next batch reuse every variant, because isValueUnused
		// never looks past usedCounts[id].
		for (temp=0;temp<10;temp++)
		{
			usedCounts[temp]=0;
		}
	}
	
	
	
	/**
	 * Returns the index of a club whose priceLevel equals id, or -1. It makes 20 independent draws
	 * from clubs 0..19, with repeats possible, so it can return -1 even when a matching club
	 * exists; the more clubs share that price level, the likelier a hit.
	 */
	public int pickTeamWithId(int id)
	{
		int attempts = 0;
		int val = 0;
		int temp = 0;
		do
		{
			val = Math.abs(random.nextInt()%20);
			if (league.clubs[val].priceLevel == id)
			{
				return val;
			}
			attempts++;
		}while (attempts < 20);
		return -1;
	}
	
	
	
	/**
	 * Fills eventArgs with a press story (category 0, no options) built from a random publication
	 * and club names. Variants 2 to 5 look for a club at price level 0, 5, 1 or 3 respectively
	 * through pickTeamWithId. When none is found, they fall back to a remark about a random club
	 * and its manager. Variants 1 to 5 also mark the league's list slot for 30 days ahead.
	 */
	public void generatePressStory(int destination)
	{
		int which = 0;
		int attempts = 0;
		do
		{
			attempts++;
			// The variant 0..5 is redrawn until isValueUnused passes, so the loop ends only while
			// category 0 still has an unrecorded variant.
			which = Math.abs(random.nextInt()%6);
		}while(!isValueUnused(which, 0));
		usedValues[0][usedCounts[0]] = which;
		usedCounts[0]++;
		String sponsor = randomSponsor();
		String journoName = randomJournalistName();
		String otherTeam = randomPublication(); 
		int userClub = league.userClub;
		String teamName = league.clubs[userClub].name;
		// Any of clubs 0..19 may be drawn here, the user's club included; the fallback texts use
		// both its name and its manager's name.
		int otherTeamIndex = Math.abs(random.nextInt()%20);
		String otherManagerName = league.clubs[otherTeamIndex].name;
		eventArgs[0] = "0";
		eventArgs[2] = "";
		eventArgs[3] = "0";
		eventArgs[4] = "0";
		// The variant travels in slot 5, so the inbox entry records which story was shown.
		eventArgs[5] = "" + which;
		if (which == 0)
		{
			eventArgs[1] = otherTeam+" have reported that a manager is under suspicion for taking bungs. The FA have refused to comment";
		}
		else if (which == 1)
		{
			eventArgs[1] = otherTeam+" have reported that a manager is under suspicion for accepting bribes. The FA says it will investigate any evidence.";
		}
		else if (which == 2)
		{
			int tindex = pickTeamWithId(0);
			if (tindex !=-1)
			{
				String name = league.clubs[tindex].name;
				eventArgs[1] = otherTeam+" have said that "+name+" are dead certs to win the English Premier League. The rest may as well give up now!";
	
			}
			else
			{
				eventArgs[1] = otherTeam+" have said that " + otherManagerName + " have a bright future under "+league.clubs[otherTeamIndex].tactics.getName();
			}
		}
		else if (which == 3)
		{
			int tindex = pickTeamWithId(5);
			if (tindex !=-1)
			{
				String name = league.clubs[tindex].name;
				eventArgs[1] = "A report in "+otherTeam+" states that "+name+" are favourites for the drop. They may as well not turn up for the rest of their games.";
			}
			else
			{
				eventArgs[1] = otherTeam+" have said that " + otherManagerName + " have a bright future under "+league.clubs[otherTeamIndex].tactics.getName();
			}
		}
		else if (which == 4)
		{
			int tindex = pickTeamWithId(1);
			if (tindex !=-1)
			{
				String name = league.clubs[tindex].name;
				eventArgs[1] = journoName+" says "+name+" should win something this year.";
			}
			else
			{
				eventArgs[1] = otherTeam+" have said that " + otherManagerName + " have a hard future under "+league.clubs[otherTeamIndex].tactics.getName();
			}
		}
		else if (which == 5)
		{
			int tindex = pickTeamWithId(3);
			if (tindex !=-1)
			{
				String name = league.clubs[tindex].name;
				eventArgs[1] = "Well respected TV pundit "+journoName+" says that "+name+" should be winning more games with the squad they have.";
			}
			else
			{
				eventArgs[1] = otherTeam+" have said that " + otherManagerName + " have a bright future under "+league.clubs[otherTeamIndex].tactics.getName();
			}
		}
		int today = league.getDay();
		// Variant 0 sets no slot. For the others, the variant number is also the list slot index:
		// variant 4 on day 100 calls setListSlot(4, 130, false).
		if (which >= 1 && which <=5)
		{
			league.setListSlot(which, today+30, false);
		}
	}
	
	
	
	/**
	 * Fills eventArgs with one of three interview questions (category 1) and four answers. The
	 * three topics (squad, fans, chairman) match, in order, the texts that postNewsItem's
	 * playerRating 1 branch uses for types 0, 1 and 2.
	 */
	public void generateInterviewQuestion(int homeTeam)
	{
		int attempts = 0;
		int which = 0;
		do
		{
			attempts++;
			// The variant 0..2 is redrawn until it is unused in category 1.
			which = Math.abs(random.nextInt()%3);
		}while(!isValueUnused(which, 1));
		usedValues[1][usedCounts[1]] = which;
		usedCounts[1]++;
		String sponsor = randomSponsor();
		String journoName = randomJournalistName();
		String newspaper = randomPublication();
		int userClub = league.userClub;
		String userTeam = league.clubs[userClub].name;
		eventArgs[0] = "1";
		eventArgs[3] = "0";
		eventArgs[4] = "0";
		eventArgs[5] = "" + which;
		if (which == 0)
		{
			eventArgs[1] = "A reporter from "+newspaper+" asks what you think of your current squad. What do you say?";
			// Answers are separated and terminated by commas, the same format as every options
			// string in the class.
			eventArgs[2] = "I'm happy with it,No team is ever complete,It needs strengthening,Great bunch of guys!,";
		}
		else if (which == 1)
		{
			eventArgs[1] = "During an interview pundit "+journoName+" asks you what you think of your fans. What is your response?";
			eventArgs[2] = "They're great,They make job worthwhile,Could be more vocal,Ill-informed fools,";
		}
		else if (which == 2)
		{
			eventArgs[1] = "A reporter from "+newspaper+" asks about your relationship with your chairman. What do you say?";
			eventArgs[2] = "On same wavelength,Working relationship,Strained,Whats his name again?,";
		}
	}
	
	
	
	/**
	 * Fills eventArgs with a manager scandal (category 8, no options) and applies its rating
	 * effects at once. The variant 0..2 is drawn until it is unused in category 8. The story text
	 * always names the user's club and manager, while the rating changes go to clubs[destination].
	 */
	public void generateManagerScandal(int destination)
	{
		int which = 0;
		int attempts = 0; 
		do
		{
			attempts++;
			which = Math.abs(random.nextInt()%3);
		}while (!isValueUnused(which, 8));
		usedValues[8][usedCounts[8]] = which;
		usedCounts[8]++;
		String sponsor = randomSponsor();
		String name = randomJournalistName();
		String publication = randomPublication();
		// Only the deltas a variant sets are non-zero; the four add calls at the end run for every
		// variant, so each rating method is still called, with 0 for the deltas left unset.
		int manRating = 0, playRating = 0, boardRating = 0, fanRating = 0;
		int userClub = league.userClub;
		String userTeam = league.clubs[userClub].name;
		String managerName = league.clubs[userClub].tactics.getName();
		int otherClubIndex = Math.abs(random.nextInt()%20);
		String otherTeamName = league.clubs[otherClubIndex].tactics.getName();
		eventArgs[0] = "8";
		eventArgs[2] = "";
		eventArgs[3] = "0";
		eventArgs[4] = "0";
		eventArgs[5] = "" + which;
		if (which == 0)
		{
			eventArgs[1] = "A story in "+publication+" alledges that "+userTeam+" manager "+managerName+", has been cheating on their other half.";
			fanRating = -10;
			boardRating = 5;
		}
		else
		if (which == 1)
		{
			playRating = -5;
			manRating = 10;
			eventArgs[1] = publication+" ran a story claiming that there is interest from several continental clubs for "+userTeam+" manager "+managerName+".";
		}
		else
		if (which == 2)
		{
			playRating = -5;
			eventArgs[1] = "A story by "+publication+" alledges that "+userTeam+" manager "+managerName+" has had a serious fall-out with their chairman." ;
		}
		// The locals feed the ratings as written here: playRating goes to board confidence,
		// fanRating to respect, boardRating to media rating and manRating to player respect. So
		// variant 0 gives respect -10 and media +5, variant 1 gives board confidence -5 and player
		// respect +10, and variant 2 gives board confidence -5.
		league.clubs[destination].tactics.addBoardConfidence(playRating);
		league.clubs[destination].tactics.addRespect(fanRating);
		league.clubs[destination].tactics.addMediaRating(boardRating);
		league.clubs[destination].tactics.addPlayerRespect(manRating);
	}
	
	
	/**
	 * Offers the manager of clubs[team] a pay rise, a paid endorsement or a sponsorship (category
	 * 9). The variant 0..5 is drawn until it is unused in category 9. The offer goes ahead only if
	 * that club's benchSlots entry for the variant is 0, and only that path records the variant.
	 * The method returns true only when the 'No endorsments' test passes; that test also gates
	 * variants 3 to 5 and the setSlot call that records the offer's expiry day.
	 */
	public boolean generateEndorsementOffer(int team)
	{
		int otherClub =0;
		int attempts = 0;
		int playerCount = 0, playerIndex = 0;
		do
		{
			// Draws a club other than the user's, which needs at least one club in 0..19 besides
			// userClub.
			otherClub = Math.abs(random.nextInt()%20);
		}while (otherClub == league.userClub);
		playerCount = league.clubs[otherClub].playerCount;
		// A playerCount of 0 would make this modulo throw ArithmeticException.
		playerIndex = Math.abs(random.nextInt()%playerCount);
		int which = 0;
		do
		{
			which = Math.abs(random.nextInt()%6);
		}while (!isValueUnused(which, 9));
		// A non-zero benchSlots entry returns false with nothing recorded, so the same variant can
		// be drawn again later in the batch.
		if (league.clubs[team].tactics.benchSlots[which] == 0)
		{
			usedValues[9][usedCounts[9]] = which;
			usedCounts[9]++;
			String sponsor = randomSponsor();
			String randomJournoName = randomJournalistName();
			String randomPaper = randomPublication();
			int userClub = league.userClub;
			String homeTeam	 = league.clubs[team].name;
			String otherTeam = league.clubs[otherClub].name;
			String playerStr = league.clubs[otherClub].players[playerIndex].getFullName();
			String otherManager = league.clubs[otherClub].tactics.getName();
			do
			{
				otherClub = Math.abs(random.nextInt()%20);
			}while (otherClub == userClub);
			int today = league.getDay();
			
			eventArgs[0] = "9";
			eventArgs[3] = "0";
			// Slot 4 names the club whose manager gets the offer: postNewsItem applies an accepted
			// rise or deal to clubs[slot 4].
			eventArgs[4] = "" + team;
			eventArgs[5] = "" + which;
			if (which == 0)
			{
				eventArgs[1] = "The board have offered you a rise of 10%. Do you want to accept?";
				eventArgs[2] = "Yes,Not at the moment,No,Only 10%! No Chance,";
				// Offset for the day passed to setSlot: 178 days for the rise and 30 for every
				// other offer, so day 40 gives 218 here.
				today+=178;
			}
			else
			if (which == 1)
			{
				eventArgs[1] = sponsor+" have offered you "+ '\u00A3' +"100,000 to endorse "+randomProductFor(sponsor);
				eventArgs[2] = "Yes,Not at the moment,No,Only 100k! No Chance,";
				today+=30;
			}
			else
			if (which == 2)
			{
				eventArgs[1] = sponsor+" have offered you "+ '\u00A3' +"200,000 to endorse "+randomProductFor(sponsor);
				eventArgs[2] = "Yes,Not at the moment,No,Only 200k! No Chance,";
				today+=30;
			}
			//only allow the offer if the manager has 'no endorsments'
			if (league.clubs[team].tactics.getEndorsement()=="No endorsments")
			{
				if (which == 3)
				{
					eventArgs[1] = sponsor+" have offered you "+ '\u00A3' +"400,000 sponsorship";
					eventArgs[2] = "Yes,Not at the moment,No,Only 400k! No Chance,";
					// The sponsor becomes the manager's title as soon as the offer is made, before
					// any answer.
					league.clubs[team].tactics.managerTitle = sponsor;
					today+=30;
				}
				else
				if (which == 4)
				{
					eventArgs[1] = sponsor+" have offered you "+ '\u00A3' +"100,000 sponsorship";
					eventArgs[2] = "Yes,Not at the moment,No,Only 100k! No Chance,";
					today+=30;
					league.clubs[team].tactics.managerTitle = sponsor;
				}
				else
				if (which == 5)
				{
					eventArgs[1] = sponsor+" have offered you "+ '\u00A3' +"50,000 sponsorship";
					eventArgs[2] = "Yes,Not at the moment,No,Only 50k! No Chance,";
					league.clubs[team].tactics.managerTitle = sponsor;
					today+=30;
				}
				// Records the variant against its day: variant 4 on day 100 calls setSlot(4, 130,
				// true).
				league.clubs[team].tactics.setSlot(which, today, true);
				return true;
			}
			return false;
		}
		else
		{
			return false;
		}
	}
	
	
	
	
	/**
	 * Fills eventArgs with an event about one random player of clubs[team] (category 2) and
	 * applies its effect. Variants 0, 1, 2 and 4 set an injury through setSortKey, summary and
	 * setConditionFlagAndLabel. Variants 3 and 4 raise media profile and fan support by 15.
	 * Variants 5 and 7 add a new player through recruitPlayer, which writes the message, and
	 * variant 6 only names a discovered youngster. The variant 0..7 is drawn until it is unused in
	 * category 2, and the method always returns true.
	 */
	public boolean generatePlayerEvent(int team)
	{
		int which = 0;
		do
		{
			which = Math.abs(random.nextInt()%8);
		}while (!isValueUnused(which, 2));
		usedValues[2][usedCounts[2]] = which;
		usedCounts[2]++;
		int playerCount = league.clubs[team].playerCount;
		// The club needs at least one player; a remainder by a playerCount of 0 throws
		// ArithmeticException.
		int index = Math.abs(random.nextInt()%playerCount);
		String firstName = league.clubs[team].players[index].firstName;
		String surname = league.clubs[team].players[index].surname;
		String name = firstName+" "+surname;
		eventArgs[0] = "2";
		eventArgs[2] = "";
		// Slot 3 carries the club index and slot 4 stays 0, so the player index is not passed on
		// for this category.
		eventArgs[3] = ""+team;
		eventArgs[4] = "0";
		eventArgs[5] = ""+which;
		int date = league.getDay();
		if (which==0)
		{
			eventArgs[1] = name+" has broken his ankle while out dancing in a local nightspot.";
			league.clubs[team].players[index].setSortKey(50,league.getDay());
			league.clubs[team].players[index].summary = "broken ankle";
			league.clubs[team].players[index].setConditionFlagAndLabel(1,true);
			// date is the day handed to onInjuryEvent at the end: today plus an offset for
			// variants 0 to 2, 365 for variants 3 and 4, and -1 for variants 5 to 7.
			date+=30;
		}
		else
		if (which==1)
		{
			eventArgs[1] = name+" was rendered unconscious after banging into a door. He is currently concussed.";
			league.clubs[team].players[index].setSortKey(10,league.getDay());
			league.clubs[team].players[index].summary = "dose of concussion";
			league.clubs[team].players[index].setConditionFlagAndLabel(1,true);
			date+=60;
		}
		else
		if (which==2)
		{
			eventArgs[1] = "While fending off burglars, "+name+" sustained a broken wrist, bruised knuckles and a bruised forehead.";
			league.clubs[team].players[index].setSortKey(40,league.getDay());
			league.clubs[team].players[index].summary = "broken wrist";
			league.clubs[team].players[index].setConditionFlagAndLabel(1,true);
			date+=178;
		}
		else
		if (which==3)
		{
			eventArgs[1] = name+" has donated his life savings to charity.";
			league.clubs[team].players[index].addMediaProfile(15);
			league.clubs[team].players[index].addFanSupport(15);
			date = 365;
		}
		else
		if (which==4)
		{
			eventArgs[1] = name+" has donated his kidney to his cousin. He will now be out of action for around 10 weeks. Club not happy.";
			league.clubs[team].players[index].addMediaProfile(15);
			league.clubs[team].players[index].addFanSupport(15);
			league.clubs[team].players[index].setSortKey(70,league.getDay());
			league.clubs[team].players[index].summary = "kidney donation";
			league.clubs[team].players[index].setConditionFlagAndLabel(1,true);
			date = 365;
		}
		else
		if (which==5)
		{
			// Foreign recruit with message 2, so recruitPlayer writes the scout text naming the
			// player's country into slot 1.
			recruitPlayer(team, true, false, 2);
			date = -1;
		}
		else
		if (which==6)
		{
			eventArgs[1] = "Your scout has discovered a bright young player who was playing in a local park. His name is "+league.randomFirstName()+" "+league.randomSurname();
			date = -1;
		}
		else
		if (which==7)
		{
			// Domestic under-17 recruit with message 3, which writes the youth academy text.
			recruitPlayer(team, false, true, 3);
			date = -1;
		}
		// Runs for every variant on the player drawn above, including variants 5 to 7, where that
		// player is not the subject of the message.
		league.clubs[team].players[index].onInjuryEvent(which,date,false);
		return true;
	}
	
	
	
	
	/**
	 * Fills eventArgs with a player incident that asks for the manager's response (category 4).
	 * Each of the nine variants has answer options and an immediate change to the player's media
	 * profile and fan support. The variant is drawn until it is unused in category 4, and the
	 * player is drawn at random from clubs[team]. The nine topics, in order, are the stat2 texts
	 * postNewsItem uses for playerRating 4, where type 5, the bribe, takes its own reply path.
	 */
	public boolean generatePlayerReaction(int team)
	{
		int attempts = 0;
		int which = 0;
		int userClub = league.userClub;
		int playerCount = league.clubs[team].playerCount;
		
		do
		{
			which = Math.abs(random.nextInt()%9);
		}while (!isValueUnused(which, 4));
		usedValues[4][usedCounts[4]] = which;
		usedCounts[4]++;
		int index = Math.abs(random.nextInt()%playerCount);
		String firstName = league.clubs[team].players[index].firstName;
		String surname = league.clubs[team].players[index].surname;
		String name = firstName+" "+surname;
		eventArgs[0] = "4";
		eventArgs[3] = ""+team;
		// Slot 4 keeps the player index so a reply can name this player, as postNewsItem does
		// through players[player] for playerRating 4.
		eventArgs[4] = ""+index; 
		eventArgs[5] = "" + which;
		String sponsor = randomSponsor();
		String randomJournoName = randomJournalistName();
		String randomPaper = randomPublication();
		int date = league.getDay();
		if (which==0)
		{
			// randomPublication() is called again here, so the outlet named may differ from
			// randomPaper drawn above.
			eventArgs[1] = name+" has been ridiculed by "+randomPublication()+" today for his weird new hair cut. What comment do you give?";
			eventArgs[2] = "It's his choice,He should stop being stupid,Demand he gets rid of it,You want one like it,";
			league.clubs[team].players[index].addMediaProfile(-10);
			league.clubs[team].players[index].addFanSupport(5);
			date+=30;
		}
		else
		if (which==1)
		{
			eventArgs[1] = "A reporter from "+randomPublication()+" has claimed that "+name+" was out on the town last night. What comment do you give?";
			eventArgs[2] = "Players need nights out,You've an eye on him,He's going to be sold,I know - I was there to,";
			league.clubs[team].players[index].addMediaProfile(-10);
			league.clubs[team].players[index].addFanSupport(-10);
			date+=14;
		}
		else
		if (which==2)
		{
			eventArgs[1] = name+" has been reported by "+randomPublication()+" as saying he would like to move to a bigger club to match his ambitions. What do you tell the reporter?";
			eventArgs[2] = "It's up to him,No Comment,He's staying-no choice,";
			league.clubs[team].players[index].addMediaProfile(5);
			league.clubs[team].players[index].addFanSupport(-15);
			date+=62;
		}
		else
		if (which==3)
		{
			eventArgs[1] = "According to your assistant, "+name+" is always late for training. What action should your assistant take?";
			eventArgs[2] = "Tell him to leave it,Be on time or be fined,Fine him now,Start training later,";
			league.clubs[team].players[index].addFanSupport(-5);
			date+=15;
		}
		else
		if (which==4)
		{
			eventArgs[1] = "According to your assistant, "+name+" is not trying in training. What action should your assistant take?";
			eventArgs[2] = "Leave it,Try harder or he's out,Fine him now,Make training lighter,";
			league.clubs[team].players[index].addFanSupport(-15);
			date+=15;
		}
		else
		if (which==5)
		{
			eventArgs[1] = name+" offers you "+ '\u00A3' +"100,000 if you can guarantee him a starting place for a while. What do you say to him?";
			eventArgs[2] = "Pretend you didn't hear,Transfer list him,Inform the papers,Accept the offer,";
			date+=365;
		}
		else
		if (which==6)
		{
			eventArgs[1] = name+" reports to training with a hangover. What do you say to him?";
			eventArgs[2] = "Leave it,Buck up or he's out,Fine him now,Make training lighter,";
			league.clubs[team].players[index].addFanSupport(-5);
			date+=15;
		}
		else
		if (which==7)
		{
			eventArgs[1] = name+" is criticising your team selection in "+randomPaper+". You have just seen him drive into the ground, what will you say to him?";
			eventArgs[2] = "Nothing,Tell him to stop talking,Fine him now,You will change your team,";
			league.clubs[team].players[index].addMediaProfile(-15);
			league.clubs[team].players[index].addFanSupport(-5);
			date+=30;
		}
		else
		if (which==8)
		{
			eventArgs[1] = name+" has said how brilliant a manager you are in "+randomPaper+". He's just arrived at the stadium, what will you do?";
			eventArgs[2] = "Say he's your best player,Nothing,Tell him to stop talking,Improve his contract,";
			league.clubs[team].players[index].addMediaProfile(5);
			league.clubs[team].players[index].addFanSupport(10);
			date+=15;
		}
		// The final flag is true here and false in generatePlayerEvent. The date is today plus the
		// variant's offset: variant 1 on day 50 passes 64.
		league.clubs[team].players[index].onInjuryEvent(which,date,true);
		return true;
	}
	
	
	
	
	
	/**
	 * Fills eventArgs with club news for clubs[destination] (category 6) and applies any money,
	 * sponsor, player or rating effect. It returns false when the club's bidRounds entry for the
	 * variant is non-zero, or when a sponsor variant finds a sponsor already set, and true
	 * otherwise. Whenever the bidRounds test passes, setHistory receives the variant and whatever
	 * value is left in today.
	 */
	public boolean generateClubNews(int destination)
	{
		int today = league.getDay();
		int attempts = 0;
		int which = 0;
		boolean success = true;
		String club = league.clubs[destination].name;
		int fundsAvailable = league.clubs[destination].funds;
		String sponsor = randomSponsor();
		String randomJournoName = randomJournalistName();
		String newspaper = randomPublication();
		// Before day 14 only the sponsor variants 2..5 can occur, and this draw skips the unused
		// check, so a sponsor variant may repeat within the batch. From day 14 onward the full
		// range 0..15 is drawn until an unused variant comes up.
		if (today < 14)
		{
			which = Math.abs(random.nextInt()%4)+2;
		}
		else
		{
			do
			{
				attempts++;
				which = Math.abs(random.nextInt()%16);
			}while (!isValueUnused(which, 6));
		}
		// Recorded before the bidRounds test, so a refused variant still counts as used in this
		// batch.
		usedValues[6][usedCounts[6]] = which;
		usedCounts[6]++;
		eventArgs[0] = "6";
		eventArgs[2] = "";
		eventArgs[3] = ""+destination;
		eventArgs[4] = "0";
		eventArgs[5] = ""+which;
		// bidRounds is indexed by variant, so the club needs at least 16 entries.
		if (league.clubs[destination].bidRounds[which] == 0)
		{
			if (which==0)
			{
				eventArgs[1] = "A new tea lady has been employed.";
				// From here on, today holds the value handed to setHistory rather than the current
				// day. Depending on the variant it is -1, a fixed number such as 178 or 99999, or
				// the current day plus an offset.
				today = -1;
			}
			else
			if (which==1)
			{
				// A tenth of current funds with integer division, so 2,345,678 becomes 234,567.
				int increase = fundsAvailable/10;
				eventArgs[1] = "The club have decided to increase ticket prices. You receive a "+'\u00A3'+formatMoney(increase)+" increase in your transfer budget.";
				league.clubs[destination].addFunds(increase);
				today = 178;
			}
			else
			if (which==2)
			{
				// A sponsorSlot of -1 means no current sponsor; otherwise the variant is refused
				// through success = false.
				if (league.clubs[destination].sponsorSlot==-1)
				{
					// amount ends up in 5..49, so the boost runs from 500,000 to 4,900,000 in
					// steps of 100,000. A draw of 12 gives 17 and 1,700,000.
					int amount = Math.abs(random.nextInt()%45);
					amount += 5;
					int sum = amount*100000;
					eventArgs[1] = sponsor+" are the new sponsors of "+club+". Transfer funds are boosted by "+'\u00A3'+formatMoney(sum)+".";
					league.clubs[destination].addFunds(sum);
					// The sponsor deal is set to end 182 days from now, while the value later
					// passed to setHistory is 150 days from now.
					league.clubs[destination].setSponsor(today+182,sponsor,sum);
					today+=150;
				}
				else
				{
					success = false;
				}
			}
			else
			if (which==3)
			{
				if (league.clubs[destination].sponsorSlot==-1)
				{
					int amount = Math.abs(random.nextInt()%45);
					amount += 5;
					int sum = amount*100000;
					eventArgs[1] = sponsor+" are the new shirt sponsors of "+club+". Transfer funds are boosted by "+'\u00A3'+formatMoney(sum)+".";
					league.clubs[destination].addFunds(sum);
					league.clubs[destination].setSponsor(today+182,sponsor,sum);
					today+=150;
				}
				else
				{
					success = false;
				}
			}
			else
			if (which==4)
			{
				if (league.clubs[destination].sponsorSlot==-1)
				{
					int amount = Math.abs(random.nextInt()%45);
					amount += 5;
					int sum = amount*100000;
					// This text prints sum without formatMoney, so it shows no thousands
					// separators.
					eventArgs[1] = "'Combat Gear' are the new shirt sponsors of "+club+". Family groups are disappointed. Transfer boost of "+'\u00A3'+sum+".";
					league.clubs[destination].tactics.addRespect(-10);
					league.clubs[destination].addFunds(sum);
					league.clubs[destination].setSponsor(today+182,sponsor,sum);
					today=150;
				}
				else
				{
					success = false;
				}
			}
			else
			if (which==5)
			{
				if (league.clubs[destination].sponsorSlot==-1)
				{
					int amount = Math.abs(random.nextInt()%45);
					amount += 5;
					int sum = amount*100000;
					eventArgs[1] = "'Childline' are the proud new shirt sponsors of "+league.clubs[destination].name+". Transfer boost of "+'\u00A3'+formatMoney(sum)+". Some family groups happy.";
					league.clubs[destination].tactics.addRespect(10);
					league.clubs[destination].addFunds(sum);
					league.clubs[destination].setSponsor(today+182,"Childline",sum);
					today+=150;
				}
				else
				{
					success = false;
				}
			}
			else
			if (which==6)
			{
				// Either call may add no one when the squad is full; message 1 makes recruitPlayer
				// write no text, so slot 1 is set below.
				recruitPlayer(destination, true, false, 1);
				recruitPlayer(destination, true, false, 1);
				eventArgs[1] = "Your chairman has annouced a link up with a foreign feeder club. You receive two playes as part of the deal immediatley.";
				today+=178;
			}
			else
			if (which==7)
			{
				// Half of funds, truncated: funds of 3,000,001 lose 1,500,000.
				int lost = fundsAvailable/2;
				eventArgs[1] = "The club chairman has been arrested on fraud charges. He swindled "+'\u00A3'+formatMoney(lost)+" out of your bank balance.";
				league.clubs[destination].addFunds(-lost);
				today = 99999;
			}
			else
			if (which==8)
			{	
				eventArgs[1] = "A consortium of businessmen from Lithuania have had a possible capital injection into the club approved. It is thought to be around the "+'\u00A3'+"3,000,000 mark. They expect to see some Lithuanian talent bought with this money.";
				league.clubs[destination].addFunds(3000000);
				league.clubs[destination].incomeBreakdown[2]+=3000000;
				today+=30;
			}
			else
			if (which==9)
			{
				int offering = fundsAvailable/4;
				// Uses the player at index 6, so the club must hold at least seven players.
				league.clubs[destination].players[6].adjustMarketValue(offering);
				eventArgs[1] = "The clubs marketing dept. has ploughed "+'\u00A3' + formatMoney(offering)+" into sponsoring the next millennium dome.";
				league.clubs[destination].addFunds(-offering);
				league.clubs[destination].costBreakdown[3] += offering;
				today+=365;
			}
			else
			if (which==10)
			{
				eventArgs[1] = "A new director has been appointed to the club. Links with war criminals have been denied.";
				today+=178;
			}
			else
			if (which==11)
			{
				eventArgs[1] = "Pagan clerics have blessed your pitch and removed the evil spirits that the fans believed was bringing bad luck.";
				today+=100;
			}
			else
			if (which==12)
			{
				eventArgs[1] = "A feng shui expert has re-arranged your stadium to create more positive energy. Cost: "+'\u00A3'+"1,000,000.";
				league.clubs[destination].addFunds(-1000000);
				league.clubs[destination].costBreakdown[3] += 1000000;
				today+=365;
			}
			else
			if (which==13)
			{
				eventArgs[1] = "The Olympics are coming to town. You will receive a 100,000 seater stadium in 2 years.";
				today=99999;
			}
			else
			if (which==14)
			{
				eventArgs[1] = "A flu epidemic has hit your camp. Several players will be out of action for around two days until it has subsided.";
				// Draws 3 to 5 indices with repeats allowed. Only players whose sortKey is -1 are
				// affected, so a repeated index or an already marked player is skipped, and fewer
				// than amt players may catch the flu.
				int amt = Math.abs(random.nextInt()%3)+3;
				int size = league.clubs[destination].playerCount;
				int a = 0, index = 0;
				for (a=0;a<amt;a++)
				{
					index = Math.abs(random.nextInt()%size);	
					if (league.clubs[destination].players[index].sortKey==-1)
					{
						league.clubs[destination].players[index].setSortKey(2,league.getDay());
						league.clubs[destination].players[index].summary = "dose of the flu";
						league.clubs[destination].players[index].setConditionFlagAndLabel(1,true);
					}
				}
				today+=30;
			}
			else
			if (which==15)
			{
				eventArgs[1] = "The clubs mascot has been sacked for gross misconduct.";
				today = -1;
			}
			league.clubs[destination].setHistory(which,today,false);
			// Returns success as it stands; the history entry above was written in either case.
			if (success==false)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		else
		{
			return false;
		}
	}
	
	
	
	
	/**
	 * Fills eventArgs with a whole-squad incident asking for the manager's response (category 7).
	 * The variant 0..2 is drawn until it is unused in category 7. It goes ahead only if the club's
	 * substituteSlots entry for it is 0; then setHistory records it and true is returned. The
	 * three topics match, in order, postNewsItem's playerRating 7 texts.
	 */
	public boolean generateSquadEvent(int destination)
	{
		int attempts = 0;
		int which = 0;
		do
		{
			attempts++;
			which = Math.abs(random.nextInt()%3);
		}while (!isValueUnused(which, 7));
		usedValues[7][usedCounts[7]] = which;
		usedCounts[7]++;
		int today = league.getDay();
		eventArgs[0] = "7";
		eventArgs[3] = ""+destination;
		eventArgs[4] = "0";
		eventArgs[5] = ""+which;
		if (league.clubs[destination].substituteSlots[which]==0)
		{
			if (which == 0)
			{
				eventArgs[1] = "Several of your players have gone missing from your team hotel in the middle of the night after you imposed a curfew. What will you do?";
				eventArgs[2] = "Only match form matters,They will be fined ,They will all be sold,They went with my blessing,";
				today+=30;
			}
			else
			if (which == 1)
			{
				eventArgs[1] = "Several players have boycotted training today, in protest at your management style and discipline. What will you do?";
				eventArgs[2] = "Give all players a day off,Fine all players involved,They won't play again,Ignore it,";
				// The boycott passes yesterday to setHistory, while the other two variants pass a
				// day 30 ahead.
				today--;
			}
			else
			if (which == 2)
			{
				eventArgs[1] = "All of your players have turned up for training with the same haircut, What will you do?";
				eventArgs[2] = "Head off to the barbers,Ignore them,Tell them to change back,It's Red Nose Day!,";
				today+=30;
			}
			league.clubs[destination].setHistory(which, today, true);
			return true;
		}
		else
		{
			return false;
		}
	}
	

	
	
	
	/**
	 * Picks one of seven fixed journalist names with equal odds; the index is always 0..6, so no
	 * draw reaches the final return null.
	 */
	public String randomJournalistName()
	{
		int which= 0;
		which = Math.abs(random.nextInt()%7);
		if (which==0)
		{
			return "Ron Whatkinson";
		}
		else
		if (which==1)
		{
			return "Pally McNoist";
		}
		else
		if (which==2)
		{
			return "Les Dynham";
		}
		else
		if (which==3)
		{
			return "Gury Winiker";
		}
		else
		if (which==4)
		{
			return "Walin Ansen";
		}
		else
		if (which==5)
		{
			return "Stuart Reid";
		}
		else
		if (which==6)
		{
			return "Niall O'Gribbin";
		}
		return null;
	}




	/**
	 * Picks one of eight outlets with odds of 1 in 8 each; no draw reaches the null return.
	 */
	public String randomPublication()
	{
		int which = 0;
		which = Math.abs(random.nextInt()%8);
		if (which==0)
		{
			return "The Daily Bugle newspaper";
		}
		else
		if (which==1)
		{
			return "The Son newspaper";
		}
		else
		if (which==2)
		{
			return "The Hourly Record newspaper";
		}
		else
		if (which==3)
		{
			return "The Window newspaper";
		}
		else
		if (which==4)
		{
			return "The soccer.com website";
		}
		else
		if (which==5)
		{
			return "The shout.com website";
		}
		else
		if (which==6)
		{
			return "The Channel F news programme";
		}
		else
		if (which==7)
		{
			return "Radio UK's news bulletin";
		}
		return null;
	}
	


	/**
	 * Picks one of thirty sponsor names by index 0..29. One name sits at both index 19 and index
	 * 29, so it comes up 2 times in 30, while every other name comes up 1 in 30.
	 */
	public String randomSponsor()
	{
		int which = 0;
		which = Math.abs(random.nextInt()%30);
		if (which==0)
		{
			return "DCS";
		}
		else
		if (which==1)
		{
			return "Rexel";
		}
		else
		if (which==2)
		{
			return "Channel 6";
		}
		else
		if (which==3)
		{
			return "Kratos";
		}
		else
		if (which==4)
		{
			return "DM Games";
		}
		else
		if (which==5)
		{
			return "ADI";
		}
		else
		if (which==6)
		{
			return "HJK";
		}
		else
		if (which==7)
		{
			return "Radio 9";
		}
		else
		if (which==8)
		{
			return "UBIK";
		}
		else
		if (which==9)
		{
			return "Mr Wholesale";
		}
		else
		if (which==10)
		{
			return "WFY Watches";
		}
		else
		if (which==11)
		{
			return "SupaStapler";
		}
		else
		if (which==12)
		{
			return "Special J";
		}
		else
		if (which==13)
		{
			return "Sanktor";
		}
		else
		if (which==14)
		{
			return "Megatron";
		}
		else
		if (which==15)
		{
			return "Baynak Co";
		}
		else
		if (which==16)
		{
			return "WithersTalk";
		}
		else
		if (which==17)
		{
			return "Pedeskins";
		}
		else
		if (which==18)
		{
			return "TaylorsTiles";
		}
		else
		if (which==19)
		{
			return "Combat Gear";
		}
		else
		if (which==20)
		{
			return "JardineWorks";
		}
		else
		if (which==21)
		{
			return "RippleHost";
		}
		else
		if (which==22)
		{
			return "EatSports";
		}
		else
		if (which==23)
		{
			return "ClipClips";
		}
		else
		if (which==24)
		{
			return "Sun Hols";
		}
		else
		if (which==25)
		{
			return "Le Bouedecs";
		}
		else
		if (which==26)
		{
			return "Petes Pets";
		}
		else
		if (which==27)
		{
			return "Jet Blue";
		}
		else
		if (which==28)
		{
			return "Cash Swap";
		}
		else
		if (which==29)
		{
			return "Combat Gear";
		}
		return null;
	}

	

	/**
	 * Picks a product for an endorsement text. The index 0..2 is drawn before the name test, then
	 * an exact match on sponsor selects one of that sponsor's three products. A name with no
	 * branch gets "new", giving text ending "to endorse new". sponsor must be non-null, because
	 * compareTo is called on it.
	 */
	public String randomProductFor(String sponsor)
	{
		int which = Math.abs(random.nextInt()%3);
		if (sponsor.compareTo("DCS")==0)
		{
			if (which==0)
			{
				return "Mobi-Medic";
			}
			else
			if (which==1)
			{
				return "Mobi-Mechanic";
			}
			else
			if (which==2)
			{
				return "DCS.com";
			}
		}
		else
		if (sponsor.compareTo("Rexel")==0)
		{
			if (which==0)
			{
				return "Rexel Cones";
			}
			else
			if (which==1)
			{
				return "Rexel Saws";
			}
			else
			if (which==2)
			{
				return "Rexel Ballons";
			}
		}
		else
		if (sponsor.compareTo("Channel 6")==0)
		{
			if (which==0)
			{
				return "The Sports Column";
			}
			else
			if (which==1)
			{
				return "The Sports Guide";
			}
			else
			if (which==2)
			{
				return "Soccer Talk";
			}
		}
		else
		if (sponsor.compareTo("Kratos")==0)
		{
			if (which==0)
			{
				return "Kratos Pills";
			}
			else
			if (which==1)
			{
				return "Kratos Vitimans";
			}
			else
			if (which==2)
			{
				return "Kratos Medicine";
			}
		}
		else
		if (sponsor.compareTo("SI Games")==0)
		{
			if (which==0)
			{
				return "FM";
			}
			else
			if (which==1)
			{
				return "FM Mobile";
			}
			else
			if (which==2)
			{
				return "CM5";
			}
		}
		else
		if (sponsor.compareTo("ADI")==0)
		{
			if (which==0)
			{
				return "ADI Pro Range";
			}
			else
			if (which==1)
			{
				return "ADI Sports Range";
			}
			else
			if (which==2)
			{
				return "Sporty-ADI";
			}
		}
		else
		if (sponsor.compareTo("Radio 9")==0)
		{
			if (which==0)
			{
				return "The Radio 9 Sports Update";
			}
			else
			if (which==1)
			{
				return "Radio 9 SportsMad Show";
			}
			else
			if (which==2)
			{
				return "Radio 9 Soccer Opinions";
			}
		}
		else
		if (sponsor.compareTo("fruit-machine.net")==0)
		{
			if (which==0)
			{
				return "homepage";
			}
			else
			if (which==1)
			{
				return "forum page";
			}
			else
			if (which==2)
			{
				return "news page";
			}
		}
		else
		if (sponsor.compareTo("Kens Kid Klub")==0)
		{
			if (which==0)
			{
				return "Kens Kid Klub sports equipment";
			}
			else
			if (which==1)
			{
				return "Kens Soccer balls";
			}
			else
			if (which==2)
			{
				return "Kens Kids football team";
			}
		}
		else
		if (sponsor.compareTo("Combat Gear")==0)
		{
			if (which==0)
			{
				return "Combat Shirts";
			}
			else
			if (which==1)
			{
				return "Combat Jackets";
			}
			else
			if (which==2)
			{
				return "Combat Balclvas";
			}
		}
		return "new";
	}
	
	
	/**
	 * Creates a random player and adds it to clubs[destination] unless the squad is full. For
	 * message 2 or 3 it then writes the matching announcement into eventArgs[1]; message 1 writes
	 * nothing. forgin chooses foreign names and countries from one of four origin groups, and
	 * under17 chooses a narrower ability range with potential fixed at 17.
	 */
	public void recruitPlayer(int destination, boolean forgin, boolean under17,int message)
	{
		String firstName = "";
		String surname = "";
		int ability = 0;
		int index = 0;
		int fee = 0;
		String country = "";
		int origin = 0;
		String position = "";
		int array[] = new int[8];
		for (int x=0;x<8;x++)
		{
			array[x]=0;
		}
		if (!forgin)
		{
			firstName = league.randomFirstName();
			surname = league.randomSurname();
		}
		else
		{
			origin = Math.abs(random.nextInt()%4);
			firstName = league.randomForeignFirstName(origin);
			surname = league.randomForeignSurname(origin);
		}
		int max = 0, potential = 0, price = 0;
		if (under17)
		{
			// Under-17 ability is 45..64, giving max 5 below 50, 10 for 50..59 and 25 for 60..64.
			ability = Math.abs(random.nextInt()%20)+45;
			potential = 17;
			if (ability<50)
			{
				max = 5;
			}
			else
			if (ability>=50 && ability<60)
			{
				max = 10;
			}
			else
			{
				max = 25;
			}
		}
		else
		{
			// Senior ability is 45..94 and potential is 18..32. max steps through 5, 20, 56, 77
			// and 110 for the bands below 50, the 50s, 60s and 70s, and 80 up, so ability 73 gives
			// 77.
			ability = Math.abs(random.nextInt()%50)+45;
			potential = Math.abs(random.nextInt()%15)+18;
			if (ability<50)
			{
				max = 5;
			}
			else
			if (ability>=50 && ability<60)
			{
				max = 20;
			}
			else
			if (ability>=60 && ability<70)
			{
				max = 56;
			}
			else
			if (ability>=70 && ability<80)
			{
				max = 77;
			}
			else
			if (ability>=80)
			{
				max = 110;
			}
		}
		//determine position
		boolean squadFull = false;
		// A squad of exactly 29 counts as full without counting positions; otherwise the four
		// position counts decide.
		if (league.clubs[destination].playerCount==29)
		{
			squadFull = true;
		}
		else
		{
			int keepers = league.clubs[destination].countGoalkeepers();
			int defenders = league.clubs[destination].countDefenders();
			int midfielders = league.clubs[destination].countMidfielders();
			int forwards = league.clubs[destination].countForwards();
			// If every group held 9 or more, the total would be at least 36. Passing this test
			// therefore guarantees at least one group below 9 and a non-zero count for the draw
			// below.
			if (keepers+defenders+midfielders+forwards>=30)
			{
				squadFull = true;
			}
			else
			{
				int count = 0;
				int []posArray = new int[8];
				// Candidate position codes are 0 for goalkeeper, 1 to 3 for defenders, 4 to 6 for
				// midfield and 7 for forward; each group under 9 adds its codes. A short defence
				// or midfield therefore weighs three times as much as a short goalkeeper or
				// forward group. For example, keepers 3, defenders 10, midfielders 8 and forwards
				// 9 give {0, 4, 5, 6}, a 1-in-4 chance each.
				if (keepers < 9)
				{
					posArray[count] = 0;
					count++;
				}
				if (defenders < 9)
				{
					posArray[count] = 1;
					count++;
					posArray[count] = 2;
					count++;
					posArray[count] = 3;
					count++;
				}
				if (midfielders < 9)
				{
					posArray[count] = 4;
					count++;
					posArray[count] = 5;
					count++;
					posArray[count] = 6;
					count++;
				}
				if (forwards < 9)
				{
					posArray[count] = 7;
					count++;
				}
				int position1 = posArray[Math.abs(random.nextInt()%count)];
				array[position1]=3;
				int randomix = 0;
				if (position1==0)
				{
					position = "GK";
					randomix = 4;
				}
				else
				if (position1==1)
				{
					position = "LB";
					randomix = 3;
				}
				else
				if (position1==2)
				{
					position = "RB";
					randomix = 3;
				}
				else
				if (position1==3)
				{
					position = "CB";
					randomix = 5;
				}
				else
				if (position1==4)
				{
					position = "LM";
					randomix = 4;
				}
				else
				if (position1==5)
				{
					position = "RM";
					randomix = 4;
				}
				else
				if (position1==6)
				{
					position = "CM";
					randomix = 5;
				}
				else
				if (position1==7)
				{
					position = "CF";
					randomix = 6;
				}
				// index becomes 0..randomix-1 (0..5 for CF) and is passed to addPlayer; a full
				// squad leaves it at 0.
				int whichPlayer = Math.abs(random.nextInt()%randomix);
				index = whichPlayer;
			}
		}
		
		//pick country code
		int which = 0;
		// One draw of 0..5 serves every country table below. Domestic players get Eng for 1 to 3
		// and Sco, Wal or Nir for 0, 4 or 5. Foreign origin 0 splits the draw between Kor and Chn,
		// origin 1 always gives Fre, origin 2 splits it between Mex and Spa, and origin 3 among
		// Rus, Yug, Cro and Rom.
		which = Math.abs(random.nextInt()%6);
		country = "";
		if (!forgin)
		{
			if (which==0)
			{
				country = "Sco";
			}
			else
			if (which==1 || which==2 || which==3)
			{
				country = "Eng";
			}
			else
			if (which==4)
			{
				country = "Wal"; 
			}
			else
			if (which==5)
			{
				country = "Nir";
			}
		}
		else
		{
			if (origin==0)
			{
				if (which<1)
				{
					country = "Kor";
				}
				else
				{
					country = "Chn";
				}
			}
			else
			if (origin==1)
			{
				country = "Fre";
			}
			else
			if (origin==2)
			{
				if (which>=0 && which<=2)
				{
					country = "Mex";
				}
				else
				{
					country = "Spa";
				}
			}
			else
			if (origin==2)
			{
				country = "Ita";
			}
			else
			if (origin==3)
			{
				if (which==0)
				{
					country = "Rus";
				}
				else
				if (which==1 || which==2 || which==3)
				{
					country = "Yug";
				}
				else
				if (which==4)
				{
					country = "Cro";
				}
				else
				if (which==5)
				{
					country = "Rom";
				}
			}
		}
		
		//pick fee
		fee = 0;
		// Each (nextInt() >>> 1) % 9 is 0..8, because the unsigned shift clears the sign bit. The
		// three digits are therefore 1..9 and the fee lies between 11,100 and 99,900; digits 4, 7
		// and 2 give 47,200.
		fee = 10000*(1+(random.nextInt()>>>1)%9)+1000*(1+(random.nextInt()>>>1)%9)+100*(1+(random.nextInt()>>>1)%9);  
		
		// Nothing is added when the squad is full; the announcement below is still written for
		// messages 2 and 3.
		if (!squadFull)
		{
			pickPlayerValue(league.clubs[destination].priceLevel,max);
			league.clubs[destination].addPlayer(firstName,surname,ability,position,potential,country,index,max,fee,league.getDay());
		}
		if (message!=1)
		{
			if (message==2)
			{
				//scout has recommended a player
				eventArgs[1] = "Your scout has recommended a player from the continent. He is currently based in "+country+" his name is "+firstName+" "+surname+".";
			}
			else
			if (message==3)
			{
				//player promoted from youth ranks
				eventArgs[1] = "Your scout feels that "+firstName+" "+surname+" from your youth academy is now ready to make the step up to the first team. He has been added to your squad.";
			}
		}
	}
	
	
	/**
	 * Scales peak by a club price level and returns it with a floor of 100,000. Level 0 doubles
	 * it, 1 multiplies by 3/2, 2 by 4/3, 4 by 3/4 and 5 by 2/3, and any other level leaves it
	 * unchanged. Integer arithmetic truncates: peak 77 at level 2 gives 102, which the floor lifts
	 * to 100,000.
	 */
	public int pickPlayerValue(int priceLevel, int peak)
	{
		if (priceLevel==1)
		{
			peak = (peak*3)/2;
		}
		else
		if (priceLevel==2)
		{
			peak = (peak*4)/3;
		}
		else
		if (priceLevel==4)
		{
			peak = (peak*3)/4;
		}
		else
		if (priceLevel==5)
		{
			peak = (peak*2)/3;
		}
		else
		if (priceLevel==0)
		{
			peak = peak*2;
		}
		if (peak < 100000)
		{
			peak = 100000;
		}
		return peak;
	}
	
	
	/**
	 * Adds thousands separators for magnitudes of 4 to 9 digits and restores a leading minus:
	 * 1700000 gives "1,700,000" and -2500 gives "-2,500". Magnitudes of up to 3 digits or of 10
	 * digits come back without separators.
	 */
	public String formatMoney(int q)
	{
		String s1 = "";
		boolean neg = false;
		String s2 = "" + q;
		int length = s2.length();
		if (q < 0)
		{
			// The minus is cut off so the length tests count digits only: -2500 becomes "2500", of
			// length 4.
			s2 = s2.substring(1,length);
			neg = true;
		}
		String s3 = "";
		if (s2.length()==4)
		{
			s3 = s2.substring(0,1)+","+s2.substring(1,4);
			if (neg==true)
			{
				s3 = "-"+s3;
			}
			return s3;
		}
		else
		if (s2.length()==5)
		{
			s3 = s2.substring(0,2)+","+s2.substring(2,5);
			if (neg==true)
			{
				s3 = "-"+s3;
			}
			return s3;
		}
		else
		if (s2.length()==6)
		{
			s3 = s2.substring(0,3)+","+s2.substring(3,6);
			if (neg==true)
			{
				s3 = "-"+s3;
			}
			return s3;
		}
		else
		if (s2.length()==7)
		{
			s3 = s2.substring(0,1)+","+s2.substring(1,4)+","+s2.substring(4,7);
			if (neg==true)
			{
				s3 = "-"+s3;
			}
			return s3;
		}
		else
		if (s2.length()==8)
		{
			s3 = s2.substring(0,2)+","+s2.substring(2,5)+","+s2.substring(5,8);
			if (neg==true)
			{
				s3 = "-"+s3;
			}
			return s3;
		}
		else
		if (s2.length()==9)
		{
			s3 = s2.substring(0,3)+","+s2.substring(3,6)+","+s2.substring(6,9);
			if (neg==true)
			{
				s3 = "-"+s3;
			}
			return s3;
		}
		else
		{
			return s2;
		}
	}
	
	
	//CORE
	public void postNewsItem(int playerRating, int type, int target, int fanBase, int eventClub, int player, String s)
	{
		// Turns a manager's answer to an event into a reply posted on clubs[fanBase].newsQueue.
		// playerRating is the event category, type its variant, target the answer, and eventClub
		// and player name the subjects. A random audience reacts through scaleTransferFee and
		// buildMessageText, which also moves that audience's rating. target is raised by one here,
		// and every test below and every callee sees the raised value.
		target++;
		int a = Math.abs(random.nextInt()%25);
		int origin = 0;
		String playerName = "";
		String stat2 = "";
		String adjective1 = "";		
		int b = 0;
		int soundMoney = 0;
		// Audience for this item: 0 the board, 1 the fans, 2 a single player, 3 the media, each
		// with odds of 1 in 4.
		int originCode = Math.abs(random.nextInt()%4);
		String man = "" + playerRating+type+target+origin;
		String replyEx = "";
		// headline joins the category and variant digits, so 4 and 5 give 45. subhead appends the
		// raised target and a 0, so category 4, variant 5 and answer 2 give "4530", the id carried
		// by each newsQueue entry below.
		int headline = Integer.parseInt(""+playerRating+type);
		int subhead = Integer.parseInt(man);
		//build method call info
		int typeScaling = 0;
		// typeScaling picks both the table column and the reply style: 4 for interview answers, 1
		// for offers, 5 for the bribe reaction, and 0 for the other player and squad incidents or
		// any other category.
		if (playerRating==1)
		{
			if (type==0)
			{
				stat2 = "squad abilty question";
				typeScaling=4;
			}
			else
			if (type==1)
			{
				stat2 = "crowd question";
				typeScaling=4;
			}
			else
			if (type==2)
			{
				stat2 = "chairman relationship question";
				typeScaling=4;
			}
		}
		else
		if (playerRating==4)
		{
			// For category 4, player indexes clubs[eventClub].players; for category 9 below, it is
			// used as a club index instead.
			playerName = league.clubs[eventClub].players[player].getFullName();
			String team = league.clubs[eventClub].name;
			if (type == 0)
			{
				stat2 = "new haircut";
			}
			else
			if (type == 1)
			{
				stat2 = "late night drinking";
			}
			else
			if (type == 2)
			{
				stat2 = "unruly player who is wanting to go to a bigger club";
			}
			else
			if (type == 3)
			{
				stat2 = "being late for training";
			}
			else
			if (type == 4)
			{
				stat2 = "laziness";
			}
			else
			if (type == 5)
			{
				stat2 = "bribery";
			}
			else
			if (type == 6)
			{
				stat2 = "hangover";
			}
			else
			if (type == 7)
			{
				stat2 = "media critisism";
			}
			else
			if (type == 8)
			{
				stat2 = "media praise";
			}
			if (type==5)
			{
				typeScaling = 5;
			}
			else
			{
				typeScaling = 0;
			}
		}
		else
		if (playerRating == 7)
		{
			String man1 = league.clubs[eventClub].tactics.getName();
			String team = league.clubs[eventClub].name;
			playerName = "the players involved";
			if (type==0)
			{
				stat2 = "missing players";
			}
			else
			if (type==1)
			{
				stat2 = "training boycott";
			}
			else
			if (type==2)
			{
				stat2 = "copied haircut";
			}			
			typeScaling = 0;
		}
		else
		if (playerRating == 9)
		{
			String man1 = league.clubs[eventClub].tactics.getName();
			String team = league.clubs[eventClub].name;
			String man2 = league.clubs[player].tactics.getName();
			String team2 = league.clubs[player].name;
			playerName = "";
			// An offer's effects apply only when target is 0 at this point. Type 0 raises the
			// salary, types 1 and 2 add 100,000 or 200,000 with a cleanSheets increment, and types
			// 3 to 5 set a 178-day season deal and add 400,000, 100,000 or 50,000.
			if (type==0)
			{
				if (target==0)
				{
					league.clubs[player].tactics.raiseSalary();
				}
				stat2 = "pay rise";
			}
			else
			if (type==1)
			{
				if (target==0)
				{
					league.clubs[player].tactics.cleanSheets++;
					league.clubs[player].tactics.addBudget(100000);
				}
				stat2 = "endorsement";
			}
			else
			if (type==2)
			{
				if (target==0)
				{
					league.clubs[player].tactics.cleanSheets++;
					league.clubs[player].tactics.addBudget(200000);
				}
				stat2 = "endorsement";
			}
			else
			if (type==3)
			{
				if (target==0)
				{
					league.clubs[player].tactics.setSeason(league.getDay()+178,"",400000);
					league.clubs[player].tactics.addBudget(400000);
				}
				stat2 = "sponsorship";
			}
			else
			if (type==4)
			{
				if (target==0)
				{
					league.clubs[player].tactics.setSeason(league.getDay()+178,"",100000);
					league.clubs[player].tactics.addBudget(100000);
				}
				stat2 = "sponsorship";
			}
			else
			if (type==5)
			{
				if (target==0)
				{
					league.clubs[player].tactics.setSeason(league.getDay()+178,"",50000);
					league.clubs[player].tactics.addBudget(50000);
				}
				stat2 = "sponsorship";
			}
			typeScaling = 1;
		}
		//pick relatronship scales
		int scaledValue = scaleTransferFee(originCode,typeScaling,fanBase,target);
		String feelings1 = "";
		String scaling = "";
		if (originCode==0)
		{
			scaling = "Board";
			feelings1 = "";
		}
		else
		if (originCode==1)
		{
			scaling = "Fans";
		}
		else
		if (originCode==2)
		{
			// lastPlayerName was last written by scaleTransferFee; it names the player picked for
			// this item only when that call reached one of its player branches.
			scaling = lastPlayerName;
		}
		else
		{
			scaling = "Media";
		}
		String response = "";
		String feelings2 = "";
		// Levels 0, 1 and 2 read as a good, middling and bad reaction. Levels of 3 or more come
		// only from typeScaling 4, where scaleTransferFee returns the answer itself, and anything
		// above 3 is shown as "?-?-?".
		if (scaledValue==0)
		{
			feelings1 = "happy";
			feelings2 = "like";
		}
		else
		if (scaledValue==1)
		{
			feelings1 = "satisfied";
			feelings2 = "appreciated";
		}
		else
		if (scaledValue==2)
		{
			feelings1 = "disappointed";
			feelings2 = "dislike";
		}
		else
		{
			feelings1 = "?-?-?";
			feelings2 = "?-?-?";
		}
		// For an interview answer at level 3, the audience is disturbed with odds of 1 in 4, or 1
		// in 2 when clubs[player] has flags[1] set, and amused otherwise.
		if (typeScaling==4 && scaledValue==3)
		{
			int i = (4);
			if (league.clubs[player].tactics.flags[1]==true)
			{
				i -= 2;
			}
			int b1 = Math.abs(random.nextInt()%i);
			if (b1==0)
			{
				feelings1 = "disturbed";
				feelings2 = "dislike";
			}
			else
			{
				feelings1 = "amused";
				feelings2 = "enjoy";
			}
		}
		//build message
		String reply = "";
		// The bribe reply skips buildMessageText, so it carries no rating change. With headline
		// 45, a target of 3 reads as accepted and anything else as rejected.
		if (typeScaling == 5)
		{
			String team = league.clubs[eventClub].name;
			int b1 = Math.abs(random.nextInt()%2);
			if (headline==94 || headline==95)
			{
				if (target==0 || target==1)
				{
					reply = team+" is glad you have accepted their offer. They hope this remains confidential...";
				}
				else
				{
					reply = team+" is sorry you have rejected their offer. They hope you forget about it...";
				}
			}
			else
			if (headline==45)
			{
				if (target==3)
				{
					reply = playerName + " is glad you have accepted his offer. He hopes this remains confidential...";
				}
				else
				{
					reply = playerName + " is sorry you have rejected his offer. He hopes you forget about it...";
				}
			}
		}
		else
		{
			// The argument order differs from the parameter names: scaledValue arrives as level,
			// typeScaling as target, the answer as choice and originCode as origin.
			reply = buildMessageText(subhead, playerName, replyEx, stat2, adjective1, scaledValue, typeScaling, scaling, feelings1, target, feelings2, fanBase, originCode,false);
			//sometimes send a copy to the user when the news concerns another club
			if (fanBase!=league.userClub)
			{
				// One chance in 20 of a copy for the user's club, written in the third person.
				// That second call applies a second, separately drawn rating change to
				// clubs[fanBase].
				int num = Math.abs(random.nextInt()%20);
				if (num==0)
				{
					String reply2 = buildMessageText(subhead, playerName, replyEx, stat2, adjective1, scaledValue, typeScaling, scaling, feelings1, target, feelings2, fanBase, originCode,true);
					league.clubs[league.userClub].newsQueue.addEntry(0, reply2, "",0,0,subhead);
				}
			}
		}
		//finish the reply
		if (reply != "")
		{
			// Posted only when reply holds text; the entry carries subhead as its id.
			league.clubs[fanBase].newsQueue.addEntry(0, reply, "",0,0,subhead);
		}
	}
	
	
	/**
	 * Builds the reply sentence and applies its rating change to clubs[fanBase]. flag false
	 * addresses the user as "you", and true names the club's manager for a copy shown elsewhere.
	 * target selects the sentence pattern: 0 for incident answers, 1 for financial offers, 2 and 3
	 * for fan and tactic stances, 4 for interviews. choice selects the answer wording, level the
	 * reaction size, and origin whether a single player speaks. The sentence ends with a note such
	 * as "  FAN RATING +3.".
	 */
	public String buildMessageText(int headline, String playerName, String replyEx, String stat2, String adjective1, int level, int target, String scaling, String feelings1, int choice, String feelings2, int fanBase, int origin, boolean flag)
	{
		int ratingChange[] = new int[150];
		int rArray[] = new int[150];
		String reply = "";
		String nTeam = "";
		String nManager = "";
		if (flag==false)
		{
			nTeam = "you";
			nManager = "your";
		}
		else
		{
			nTeam = league.clubs[fanBase].tactics.getName();
			nManager = league.clubs[fanBase].tactics.getName()+"'s";
		}
		if (target==0)
		{
			//lenient, cautious, firm, unusual
			String reason = "";
			if (choice==0)
			{
				reason = "lenient";
			}
			else
			if (choice==1)
			{
				reason = "cautious";
			}
			else
			if (choice==2)
			{
				reason = "firm";
			}
			else
			if (choice==3)
			{
				reason = "'unusual'";
			}
			// Origin 2 is a single named player, so the sentence uses "has" and "He" instead of
			// "The ... are".
			if (origin!=2)
			{
				reply = "The " + scaling + " are " + feelings1 + " with " + nManager + " reaction to the " + stat2 + ". They " + feelings2 + "s " + nManager + " " + reason + " approach.";
			}
			else
			{
				reply = scaling + " has spoken out over " + nManager + "'s reaction to the " + stat2 + " incident. He " + feelings2 + "s " + nManager + "'s " + reason + " approach.";
			}
		}
		else
		if (target==1)
		{
			String reason = "";
			// Accepting reads as money grabbing above level 1 and as sound dealing otherwise.
			// Answer 1 reads as caution, answer 2 as integrity at level 1 or below, and any other
			// higher answer as financial folly.
			if (choice==0 && level > 1)
			{
				reason = "money grabbing";
			}
			else
			if (choice==0 && level <= 1)
			{
				reason = "sound financial dealing";
			}
			else
			if (choice==1)
			{
				reason = "caution";
			}
			else
			if (choice==2 && level <= 1)
			{
				reason = "integrity";
			}
			else
			if (choice>=2)
			{
				reason = "financial folly";
			}
			String accept = "";
			// Only answer 0 counts as accepted; every other answer counts as rejected.
			if (choice==0)
			{
				accept = "accepted";
			}
			else
			{
				//rejected offer
				accept = "rejected";
			}
			if (origin!=2)
			{
				reply = "The " + scaling + " are " + feelings1 + " " + nTeam + " " + accept + " the recent financial offer of " + stat2 + ". They " + feelings2 + " " + nManager + " " + reason + ".";
			}
			else
			{
				reply = scaling + " is " + feelings1 + " " + nTeam + " " + accept + " the recent financial offer of " + stat2 + ". He " + feelings2 + "s " + nManager + " " + reason + ".";
			}
		}
		else
		if (target==2)
		{
			String reason = "";
			if (choice==0 || level >= 0)
			{
				reason = "support for family groups";
			}
			else
			if (choice==1)
			{
				reason = "support for all the crowd";
			}
			else
			if (choice==1)
			{
				reason = "support for the rougher elemets of the crowd";
			}
			else
			if (choice==2)
			{
				reason = "neutral comments regarding the fans";
			}
			if (origin!=2)
			{
				reply = "After " + nManager + "  " + reason + ", the " + scaling + " are " + feelings1; 
			}
			else
			{
				reply = "After " + nManager + "  " + reason + ", " + scaling + " is " + feelings1;
			}
		}
		else
		if (target==3)
		{
			String reason = "";
			if (choice==0 || level >= 0)
			{
				reason = "support for fair play";
			}
			else
			if (choice==1)
			{
				reason = "support for different playing style";
			}
			else
			if (choice==1)
			{
				reason = "support for aggressive tactics";
			}
			else
			if (choice==2)
			{
				reason = "neutral comments regarding the tactics";
			}
			if (origin!=2)
			{
				reply = "After " + nManager + "  " + reason + ", the " + scaling + " are " + feelings1 + ".";
			}
			else
			{
				reply = "After " + nManager + "  " + reason + ", " + scaling + " is " + feelings1 + ".";
			}
		}
		else
		if (target==4)
		{
			if (origin!=2)
			{
				reply = "After " + nManager + " response to the " + stat2 + ", the " + scaling + " are " + feelings1 + ".";
			}
			else
			{
				reply = "After " + nManager + " response to the " + stat2 + ", " + scaling + " is " + feelings1 + ".";
			}
		}
		//Change ratings as required
		int num = Math.abs(random.nextInt()%4);
		// num starts at 2..5. Level 1 shifts it to 0..3 and level 2 to -5..-2. For interviews at
		// level 3, an amused audience adds 1 and any other subtracts 8, so a raw draw of 1 gives 3
		// and then 4 or -5.
		num = num +2;  
		if (level==1)
		{
			num -= 2;
		}
		else
		if (level==2)
		{
			num -= 7;
		}
		if (target==4 && level==3)
		{
			if (feelings1.equals("amused")==true)
			{
				num++;
			}
			else
			{
				num -= 8;
			}
		}
		// The audience name chooses which rating moves: Board moves board confidence, Fans respect
		// and Media the media rating. A player's name falls through to player respect when origin
		// is 2.
		if (scaling == "Board")
		{
			league.clubs[fanBase].tactics.addBoardConfidence(num);
		}
		else
		if (scaling == "Fans")
		{
			league.clubs[fanBase].tactics.addRespect(num);
		}
		else
		if (scaling == "Media")
		{
			league.clubs[fanBase].tactics.addMediaRating(num);
		}
		else
		if (origin==2)
		{
			league.clubs[fanBase].tactics.addPlayerRespect(num);
		}
		//Format Message
		if (origin==0)
		{
			// The audience is relabelled for the note only after the rating has moved, so the note
			// says BOARD, FAN, PLAYER or MEDIA.
			scaling = "BOARD";
		}
		else
		if (origin==1)
		{
			scaling = "FAN";
		}
		else
		if (origin==2)
		{
			scaling = "PLAYER";
		}
		else
		if (origin==3)
		{
			scaling = "MEDIA";
		}
		// Every message adds its num to suspensions, whichever rating it changed.
		league.clubs[fanBase].tactics.suspensions += num;
		// A negative num already carries its minus sign, so only positive changes get an explicit
		// plus, as in "  MEDIA RATING -4.".
		String change="";
		if (num<0)
		{
			change = "  " + scaling + " RATING " + num + ".";
		}
		else
		if (num==0)
		{
			change = "  " + scaling + " RATING UNCHANGED.";
		}
		else
		{
			change = "  " + scaling + " RATING +" + num + ".";
		}
		reply = reply + change;
		return reply;
	}
	
	
	/**
	 * Returns the reaction level that postNewsItem turns into feelings: 0, 1 or 2, or the answer
	 * itself for interviews. For audience codes 0 to 2 it reads the board, fan or player table at
	 * column typeScaling and subtracts the answer; for the media, a 0..2 draw is used before the
	 * subtraction. For example, board audience, tacticIndex 2, typeScaling 1: ratingTableA[2][1]
	 * is 1, answer 3 gives -2, and the absolute value 2 means disappointed.
	 */
	public int scaleTransferFee(int originCode, int typeScaling, int club, int choice)
	{
		int origin = 0;
		int teamIndex = 0;
		//also stores the name of the player used in lastPlayerName
		if (typeScaling==0 && choice==3)
		{
			// For a typeScaling 0 incident answered with 3, the level is a plain 0..2 draw and no
			// table is read.
			teamIndex = league.clubs[club].randomPlayerIndex();
			lastPlayerName = league.clubs[club].players[teamIndex].getFullName();
			return Math.abs(random.nextInt()%3);
		}
		else
		{
			// typeScaling 4 and 5 skip the tables, so origin stays 0 and lastPlayerName keeps
			// whatever an earlier call stored.
			if (typeScaling>=0 && typeScaling<=3)
			{
				if (originCode==0)
				{
					origin = 0;
					// tacticIndex selects the row; a negative index leaves the base at 0.
					teamIndex = league.clubs[club].tacticIndex;
					if (teamIndex >=0)
					{
						origin = ratingTableA[teamIndex][typeScaling];
					}
				}
				else
				if (originCode==1)
				{
					origin = 0;
					teamIndex = league.clubs[club].fanScore;
					if (teamIndex >=0)
					{
						// fanScore is divided by 10 to pick a row, so a band of 57 reads row 5.
						// Bands 0..99 cover all ten rows.
						origin = ratingTableB[teamIndex/10][typeScaling];
					}
				}
				else
				if (originCode==2)
				{
					origin = 0;
					// The picked player's name is stored before the player's position group
					// selects the row, so postNewsItem can name the speaker.
					teamIndex = league.clubs[club].randomPlayerIndex();
					if (teamIndex >=0 && teamIndex<=league.clubs[club].playerCount)
					{
						lastPlayerName = league.clubs[club].players[teamIndex].getFullName();
						teamIndex = league.clubs[club].players[teamIndex].getPositionGroup();
						if (teamIndex >=0)
						{
							origin = ratingTableC[teamIndex][typeScaling];
						}
					}
				}
				else
				{
					// The media has no table; its base is a fresh 0..2 draw.
					origin = Math.abs(random.nextInt()%3);
				}
				origin = origin - choice;
			}
			// When flags[1] is set, the answer is lowered by one about half the time, floored at
			// 0: nextInt() % 2 is -1, 0 or 1, and 0 comes up for even draws. The lowered answer
			// reaches only the interview return below, because origin has already been computed.
			if (league.clubs[club].tactics.flags[1]==true)
			{
				int var = random.nextInt()%2;
				if (var ==0)
				{
					choice--;
					if (choice<0)
					{
						choice=0;
					}
				}
			}
			if (typeScaling==4)
			{
				// For interviews the level is the possibly lowered answer, so a raised answer of 3
				// gives the level 3 that postNewsItem turns into disturbed or amused.
				return Math.abs(0-choice);
			}
			else
			{
				// Taking the absolute value gives the same level whether the base lies above or
				// below the answer by the same amount, and anything of 3 or more is capped at 2:
				// base 0 with answer 4 gives 2.
				origin = Math.abs(origin);
				if (origin>=3)
				{
					origin = 2;
				}
				return origin;
			}
		}
	}
}
