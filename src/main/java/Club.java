/*
 * Holds one club's squad, bids, finances, news queues and league record, and runs the squad,
 * line-up and money routines on that state. Players live in players[0..playerCount-1].
 * removePlayer and swapPlayers move players by copying fields between the Player2 objects already
 * in the array, and swapPlayers passes them through the shared scratchPlayer. assignPositions
 * picks eleven starters and five bench players through findBestFit, and records each choice both
 * in positionPlayers and benchPlayers and in the player's own slot flags; refreshSlotAssignments
 * rebuilds the two arrays from those flags and then calls applyFormationToSlots. formation runs
 * from 1 to 10 while formationSlots and formationOrder are read at formation - 1. recordScore and
 * recordOutcome keep the five-entry recentResults window that updateTactics and getFormScore read.
 */
import java.util.Random;

public class Club {
	
	/**
	 * Replaced by the full constructor's last int argument.
	 */
	public int seed = 252525; 
	public String name;
	public int ratingCount=0;
	public int selectedIndex=-1;
	public String shortName;
	/**
	 * The full constructor sets all 32 entries to false.
	 */
	public boolean flags[]= new boolean[32];
	/**
	 * Room for ten bids; addBid refuses once bidCount passes 9, and removeBid shifts entries down
	 * so slots 0 to bidCount - 1 stay filled.
	 */
	public Player  bids[]= new Player[10];
	/**
	 * Fixed at 30 entries until setMaxPlayers swaps in a new array.
	 */
	public Player2 players[]= new Player2[30];
	/**
	 * Holds the position codes for the eleven starting slots. assignPositions and
	 * applyFormationToSlots point it at a formationSlots row, so writing into it would change that
	 * row too.
	 */
	int lineup[] = new int[11];
	/**
	 * Scratch flags for refreshSlotAssignments, one per slot from 0 to 16.
	 */
	boolean seen[] = new boolean[17];
	public int playerCount;
	public int bidCount;
	public int funds;
	public int  captainIndex = -1 , transferIndex=-1 , targetIndex=-1, reserveIndex=-1;
	public Manager tactics = new Manager();
	public TransferList inbox;
	/**
	 * Each row gives the position codes of the eleven starting slots for one formation. The codes
	 * index positionLabels: 0 GK, 1 LB, 2 CB, 3 RB, 4 LM, 5 CM, 6 RM, 7 CF.
	 */
	public int[][] formationSlots= new int[10][];
	/**
	 * Each row holds the numbers 1 to 11 once each, one for every starting slot.
	 * updateFormationOrder points shirtNumbers at the row for the current formation.
	 */
	public int[][] formationOrder = new int[10][];
	/**
	 * Entries 0 to 10 are rewritten from the active formation by applyFormation and
	 * applyFormationToSlots. Entries 11 to 15 label the five bench slots, and 16 is left empty.
	 */
	public String[] slotLabels={"GK","LB","CB","CB","RB","LM","CM","CM","RM","CF","CF","S1","S2","S3","S4","S5",""};
	/**
	 * The index of each label is the position code used in formationSlots and lineup.
	 */
	public String[] positionLabels={"GK","LB","CB","RB","LM","CM","RM","CF"};

	/**
	 * Read by getPersonality, so personality must stay between 0 and 7.
	 */
	public String[] personalities = {"Splashes the cash","Deep pockets, short arms","Disciplinarian","One of the lads",
			"Behind the scenes","Loves the limelight","Impatient, rash","10-year-plan-man"};
	/**
	 * getFanDescription reads this at fanScore / 10, so scores from 1 to 99 land on its ten
	 * entries.
	 */
	public String[] fanTypes = {"Constant rioting","Organised fighting","Violent tendancies","Attracts casuals","Rough and ready",
			"General mixture","Footie enthusiasts","Family Orientated","Prawn sandwich","Celebs & popstars"};
	/**
	 * mediaRating reads this at mediaScore / 10 in the same way that getFanDescription reads
	 * fanTypes.
	 */
	public String[] clubReputations = {"Laughing stock","Front page team","Poor setup","Stuck in the past",
			"Private club","Organised club","Back page team","A club on the up","Modern superclub","The club to be at"};
	public String[] financeStates ={"Wealthy superclub","Excellent finances","Healthy balance","Financially sound",
			"Solid finances","Could be improved","Losing money","Needs attention","Dire straits","Critical situation",
			"In administation"};
	/**
	 * The first five entries are read at tacticIndex (0 to 4) and the last five at 5 + styleLevel
	 * (styleLevel 0 to 4).
	 */
	public String[] tacticRemarks = {"Go for Fair Play Award","Fair and honest","Subtle tricks","Bend the rules","Win at all costs",
			"Football not fouls","Don't get involved","Give as good as you get",
			"Kick 'em off the park","Scare them into defeat"};
	
	/**
	 * 1 marks a slot that has a player, 0 an empty one. Slots 0 to 10 are starters, 11 to 15 the
	 * bench, and 16 is never set to 1 by setSlotSelected or refreshSlotAssignments.
	 */
	public int[] slotFilled = new int[17];	
	public Random random;
	/**
	 * Written by setHistory when its flag is false and zeroed entry by entry by clearSlot.
	 */
	int[] bidRounds = new int[16];
	/**
	 * Written by setHistory when its flag is true; only indices 0 to 2 exist.
	 */
	int[] substituteSlots = new int[3];
	/**
	 * recalculateValues has factors for levels 0 to 5, and updateFinances uses the level both to
	 * cut the budget and to set the ticket multiplier.
	 */
	public int priceLevel;
	public int budget;

	public String sponsorName = "No shirt sponsor";

	public int ratingSum = 0;

	public String managerName = "";
	public int personality = 0;
	public int fanType = 0;
	public String nickname = "";
	public String sponsorLevelText = "N/A";
	
	public String sponsorIdText = "N/A";
	public int sponsorSlot = -1;
	public String stadiumName = "";
	
	public TransferList newsQueue;
	public int position = -1;
	public int points =0;
	public int streakCount =0;	
	public int styleIndex = 0;
	public int formation = 0;

	public int positionPlayers[] = new int[11];
	public int benchPlayers[] = new int[5];
	public int shirtNumbers[]= new int[11];

	int sponsorFee = 0;
	public int styleLevel = 2;
	public int tacticIndex = 2;
	public int fanScore = 0;
	public int mediaScore = 0;
	// Kit colours (ARGB): home shirt, text on the home shirt, away shirt, text on the away shirt.
	public int primaryColour, accentColor, altColor, altTextColor;
	public int tier = 0;
	public int netProfit = 0;

	/**
	 * Four income buckets: addPassingBonus adds to index 0 and updateFinances adds ticket income
	 * to index 1.
	 */
	public int[] incomeBreakdown = new int[4];
	/**
	 * Four cost buckets: updateFinances adds the wage bill to index 0 and addDefenceBonus adds to
	 * index 2.
	 */
	public int[] costBreakdown = new int[4];

	public int wageBill = 0;
	public int ticketIncome = 0;
	public int goalsFor = 0;
	public int goalsAgainst = 0;
	public int matchesPlayed = 0;
	public int goalDifference = 0;
	public int wins = 0;
	public int draws = 0;
	public int losses = 0;
	public int seasonPoints = 0;
	public int totalPoints = 0;
	public int winCounter = 0;
	public int cleanSheetCount = 0;
	/**
	 * Shared holding area for swapPlayers; its fields are overwritten on every swap.
	 */
	public Player2 scratchPlayer;
	/**
	 * The five latest outcomes, oldest at index 0 and newest at 4. Codes are 0 loss, 1 goalless
	 * draw, 2 scoring draw, 3 win, and -1 for a match not yet played.
	 */
	public int recentResults[] = new int[5];
	public String formString = "";

	public TripleList boardFinances = new TripleList();
	/**
	 * Stays 0 until the full constructor or setMaxPlayers sets it, and addPlayer refuses new
	 * players while the count is at or above it.
	 */
	public int maxPlayers=0;

	/**
	 * Leaves random, inbox, newsQueue, scratchPlayer and every formationSlots row null, and
	 * maxPlayers at 0 so addPlayer refuses every player.
	 */
	public Club(){ }
	/**
	 * s is the name, i the funds, s1 the short name, s2 the manager name, k the personality, s3
	 * the stadium name, i1 the budget, l the price level, j1 the fan type, s4 the nickname and k1
	 * the seed. random1 is kept and also handed to every Player2 built here and in addPlayer.
	 */
	public Club(String s, int i, String s1, String s2, 
			int k, String s3, int i1, int l, int j1, 
			String s4, int k1,Random random1){
		random = random1;
		seed=k1 ;
		name = s;
		shortName = s1;
		budget = i1;
		priceLevel = l;
		personality = k;
		managerName = s2;
		stadiumName = s3;
		maxPlayers=30;
		bidCount = 0;
		playerCount = 0;
		funds = i;
		// Formation 5 reads formationSlots[4], the 4-4-2 row.
		formation = 5;//442
		styleIndex = 3;
		fanType = j1;
		nickname = s4;
		// A blank player used only as the temporary copy in swapPlayers.
		scratchPlayer = new Player2("", "",0, "", 0, "", 0, 0, 0, random,0);		
		
		formationSlots[0] =new int[]{0,2,2,5,5,7,7,7,7,7,7};	//	"2-2-6"
		formationSlots[1] =new int[]{0,2,2,4,6,5,5,7,7,7,7};	//	"2-4-4"
		formationSlots[2] =new int[]{0,2,2,2,4,5,5,5,6,7,7};	//	"3-5-2"
		formationSlots[3] =new int[]{0,2,2,2,4,5,5,6,7,7,7};	//	"3-4-3"
		formationSlots[4] =new int[]{0,1,2,2,3,4,5,5,6,7,7};	//	"4-4-2"
		formationSlots[5] =new int[]{0,1,2,2,3,5,5,5,7,7,7};	//	"4-3-3"
		formationSlots[6] =new int[]{0,1,2,2,3,5,5,7,7,7,7};	//	"4-2-4"
		formationSlots[7] =new int[]{0,1,2,2,2,3,5,5,5,7,7};	//	"5-3-2"
		formationSlots[8] =new int[]{0,1,2,2,2,3,5,5,5,5,7};	//	"5-4-1"
		formationSlots[9] =new int[]{0,1,2,2,2,2,3,5,5,5,7};	//	"6-3-1"
		
	
		formationOrder[0]  =new int[]{1,4,5,2,3,11,6,8,9,10, 7};	
		formationOrder[1]  =new int[]{1,4,5,3,6,8,2,11,9,10, 7};
		formationOrder[2]  =new int[]{1,4,5,6,11,3,8,2,7,9, 10};
		formationOrder[3]  =new int[]{1,2,4,3,11,5,6,7,8,9, 10};
		formationOrder[4]  =new int[]{1,3,4,5,2,11,6,8,7,9, 10};
		formationOrder[5]  =new int[]{1,3,4,5,2,11,6,7,8,9, 10};
		formationOrder[6]  =new int[]{1,3,4,5,2,6,8,11,9,10, 7};
		formationOrder[7]  =new int[]{1,3,4,5,6,2,11,8,7,9, 10};
		formationOrder[8]  =new int[]{1,3,4,5,6,2,11,8,10,7,9 };
		formationOrder[9]  =new int[]{1,3,4,5,6,8,2,11,10,7, 9};

		
		inbox = new TransferList();
		newsQueue = new TransferList();
		// One loop of 32 clears the smaller arrays too, and the guards keep each index inside its
		// array's length.
		for(int j = 0; j < 32; j++)
		{
			flags[j] = false;
			if(j < 16)
			{
				slotFilled[j] = 0;
				bidRounds[j] = 0;
			}
			if(j < 3)
			{
				substituteSlots[j] = 0;
			}
			if(j < 4)
			{
				incomeBreakdown[j] = costBreakdown[j] = 0;
			}
			if(j < 5)
			{
				// -1 marks an empty result, which recordOutcome shows as " -" in formString.
				recentResults[j] = -1;
			}
		}

	}

	/**
	 * 0 gives managerName, 1 gives stadiumName and any other value gives nickname.
	 */
	public String getNameForIndex(int i)	{
		if(i == 0)
			return managerName;
		return i != 1 ? nickname : stadiumName;
	}

	/**
	 * Replaces the array with an empty one of the new size and leaves playerCount as it was, so
	 * any players added earlier are dropped. It is meant to run before players are added.
	 */
	public void setMaxPlayers(int i)	{
		maxPlayers = i;
		players=null;
		players = new Player2[maxPlayers];
	}

	/**
	 * Keeps the slot and fee as numbers and also as text for display.
	 */
	public void setSponsor(int i, String s, int j){
		System.out.println("SPONSOR SET FOT " +  name + " to " + s + " for " + j);
		sponsorSlot = i;
		sponsorIdText = "" + sponsorSlot;
		sponsorName = s;
		sponsorLevelText =   "" + j;
		sponsorFee = j;
	}

	/**
	 * Integer mean of every rating added so far. For example, 10 and 15 give 25 / 2 = 12. It
	 * returns 0 before the first rating so it never divides by zero.
	 */
	public int averageAttendance(){
		if(ratingCount!=0)
			return ratingSum / ratingCount;
		return 0;
	}

	public void addRating(int i){
		ratingCount++;
		ratingSum += i;
	}

	/**
	 * Adds up the four cost buckets.
	 */
	public int totalExpenditure(){
		return costBreakdown[0] + costBreakdown[1] + costBreakdown[2] + costBreakdown[3];
	}

	public int totalIncome(){
		return incomeBreakdown[0] + incomeBreakdown[1] + incomeBreakdown[2] + incomeBreakdown[3];
	}

	public String getPersonality(){
		return  personalities[personality];
	}

	/**
	 * Compares s against each player's full name and returns the index of the first exact match,
	 * or -1. s must not be null, because compareTo is called on it.
	 */
	public int findPlayerSlot(String s){
		for(int i = 0; i < playerCount; i++)
			if(s.compareTo(players[i].getFullName())==0)
				return i;
		return -1;
	}
	/**
	 * 0 and 100 have their own texts. Any other score is divided by 10, so 47 gives index 4,
	 * "Rough and ready", and a score must stay between 1 and 99 to land inside the array.
	 */
	public String getFanDescription(){
		if(fanScore == 0)
			return "Taken club over";
		if(fanScore == 100)
			return "Manager is a celeb";
		return fanTypes[fanScore / 10];
	}

	/**
	 * Uses the same scheme as getFanDescription. For example, 63 gives index 6, "Back page team".
	 */
	public String mediaRating(){
		if(mediaScore == 0)
			return "Ridiculed to extinction";
		return !(mediaScore==100) ? clubReputations[mediaScore / 10] : "Paper takes over club";
	}
	public String financeRating(){
		// The index is 5 - tier, so tier must lie between -5 and 5. Example: 5
		// gives "Wealthy superclub", 0 gives "Could be improved" and -5 gives "In administation".
		return financeStates[10-(5+tier)];	
	}

	public void addPassingBonus(int i)	{
		incomeBreakdown[0] += i;
	}

	public void addDefenceBonus(int i){
		costBreakdown[2] += i;
	}

	/**
	 * The wage bill is 2500 for each whole million of total market value. Ticket income is (budget
	 * - (budget / 10) * priceLevel) * (12 - priceLevel). For example, budget 20000 and priceLevel
	 * 2 give (20000 - 4000) * 10 = 160000, and a squad worth 45,500,000 gives a wage bill of 45 *
	 * 2500 = 112500, so funds grow by 47500.
	 */
	public void updateFinances(){
		int sumValue=0;
		for(int i = 0; i < playerCount; i++) {
			sumValue+=(players[i]).marketValue;
		}
		wageBill = ((sumValue/1000000) * 2500);
		int level = 7 + (5 - priceLevel);
		int denom  = ( ( budget / 10 ) * priceLevel );
		ticketIncome =(budget-denom) * level; 
		costBreakdown[0] += wageBill;
		// The tactic flags cut the running total in costBreakdown[0] by a tenth and then by a
		// quarter, using integer division. Both can apply, so 100000 becomes 90000 and then 67500.
		// wageBill and netProfit are not changed by these cuts.
		if(tactics.flags[10]){
			System.out.println("ATT 10 + "  + costBreakdown[0] + "("+tactics.getTeam()  +")"); 
			costBreakdown[0] = costBreakdown[0] - (costBreakdown[0]/10);
		}
		if(tactics.flags[0])
			costBreakdown[0] = costBreakdown[0] - (costBreakdown[0]/4);

		incomeBreakdown[1] += ticketIncome;
		// netProfit comes from ticket income and wage bill alone, not from the other income and
		// cost buckets.
		netProfit = ticketIncome - wageBill;
		funds += netProfit;
	}

	/**
	 * positionPlayers and benchPlayers are rebuilt from each player's own slot flags. If two players
	 * hold the same slot, the later one in the array wins. Unclaimed slots get -1. Slot 16 is
	 * never scanned here, so slotFilled[16] always ends as 0.
	 */
	public void refreshSlotAssignments()	{
		int i;
		for(i = 0; i < 17; i++)
			seen[i] = false;

		for(i = 0; i < playerCount; i++)
		{
			for(int j = 0; j < 16; j++)
			{
				if(!players[i].isSlotFilled(j))
					continue; 
				// Slots 0 to 10 go to positionPlayers and 11 to 15 to benchPlayers at index slot -
				// 11.
				if(j < 11)
					positionPlayers[j] = i;
				else
				if(j >= 11 && j < 16)
					benchPlayers[j - 11] = i;
				seen[j] = true;
				slotFilled[j] = 1;
			}
		}

		for(i = 0; i < 17; i++)
		{
			if(seen[i])
				continue;
			if(i < 11)
				positionPlayers[i] = -1;
			else
			if(i >= 11 && i < 16)
				benchPlayers[i - 11] = -1;
			slotFilled[i] = 0;
		}
		// Relabels the formation slots and pushes the slot codes onto the starting players.
		applyFormationToSlots();
	}

	/**
	 * Slot 16 can be cleared here but never set to 1.
	 */
	public void setSlotSelected(int i, boolean flag){
		if(flag){
			if(i != 16)
				slotFilled[i] = 1;
		} else	{
			slotFilled[i] = 0;
		}
	}

	/**
	 * Each player scores marketValue / 2,000,000 + fanSupport * 10 + mediaProfile * 5 +
	 * recentRatings[0] * 5. For example, 10,000,000, 50, 40 and 6 give 5 + 500 + 200 + 30 = 735.
	 * The strict comparison keeps the earliest of tied players, and an empty squad returns 0.
	 */
	public int findBestPlayerIndex(){
		int[] scores = new int[30];
		int index = 0;
		for(int j = 0; j < playerCount; j++){

			scores[j] = (players[j].marketValue)/2000000 + players[j].fanSupport * 10 + players[j].mediaProfile * 5	+ players[j].recentRatings[0] * 5;
		}

		index=0;
		for(int j = 0; j < playerCount; j++){
			if(scores[j]>scores[index])
				index=j;		
		}
		return index;
	}
	/**
	 * Uses the same score as findBestPlayerIndex, doubles it for players in the 'g' group and
	 * returns the lowest. Ties go to the earliest index, and an empty squad returns 0.
	 */
	public int findWorstPlayerIndex(){
		int[] scores = new int[30];
		
		for(int j = 0; j < playerCount; j++){

			scores[j] = (players[j].marketValue)/2000000 + players[j].fanSupport * 10 + players[j].mediaProfile * 5	+ players[j].recentRatings[0] * 5;
			// goalkeepers count double so they are less likely to be picked
			if(players[j].positionGroup=='g')
				scores[j]=scores[j]*2;
			
		}
		
		int lowIndex=0;
		for(int j = 0; j < playerCount; j++){
			
			if(scores[j]<scores[lowIndex])
				lowIndex=j;		
		}
				
		return lowIndex;
	}


	/**
	 * Counts every player whose first position code is one of the eight known codes; it does not
	 * look at which players are selected.
	 */
	public int countStarters(){
		return countGoalkeepers() + countDefenders() + countMidfielders() + countForwards();
	}
	
	/**
	 * Averages the age of the first countStarters() players in array order. It throws
	 * ArithmeticException when that count is 0.
	 */
	public int averageAge(){
		int totalAge=0,c=countStarters();
		for(int i = 0; i < c; i++) {
			totalAge+=(players[i]).age;
		}
		return totalAge/c;
		
	}
	
	
	public int countGoalkeepers(){
		return countPosition(0);
	}



	public int countDefenders(){
		return countPosition(1);
	}



	public int countMidfielders(){
		return countPosition(2);
	}



	public int countForwards(){
		return countPosition(3);
	}



	/**
	 * i = 0 to 3 count a group by the first two characters of positions: GK, then LB/CB/RB, then
	 * LM/CM/RM, then CF. i = 4 to 11 count one code, positionLabels[i - 4], so 6 counts "CB". A
	 * negative i matches nothing and returns 0. Every positions string must hold at least two
	 * characters.
	 */
	public int countPosition(int i){
		String[] positions;
		String s="";
		if(i==0)
		{
			positions = new String[]{"GK","GK","GK"};
		}else
		if(i==1){
			positions = new String[]{"LB","CB","RB"};
		}else
			if(i==2){
			positions = new String[]{"LM","CM","RM"};
		}else
			if(i==3){
				positions = new String[]{"CF","CF","CF"};
		} else
		if(i > 3){
			positions = new String[]{"GK","LB","CB","RB","LM","CM","RM","CF"};
			 s = 	positions[i-4];
		}else
			positions= new String[]{"","",""};
		int count=0;
		for(int j = 0; j < playerCount; j++){
			String s3 = (players[j]).positions.substring(0,2);
			if(i<4){
			if(s3.compareTo(positions[0])==0 || s3.compareTo(positions[1])==0 || s3.compareTo(positions[2])==0)
				count++;
			}else
			if(s3.compareTo(s)==0)
				count++;
		}

		return count;
	}



	/**
	 * Returns the new playerCount, so the new player sits at that value minus 1, or -1 when the
	 * squad is full.
	 */
	public int addPlayer(String playerFirstName, String playerSurname,int playerAge, String playerNationality, 
			int playerAbility, String playerPositions, int wage, int marketValue, int fanSupport,int sortKey){
		if(playerCount > maxPlayers-1){
			return -1;
		} else{players[playerCount] = new Player2(playerFirstName, playerSurname, playerAge, 	playerNationality, playerAbility, playerPositions, wage, marketValue, fanSupport, random, sortKey);playerCount++;
			return playerCount;
		}
	}

	/**
	 * Each player's value is scaled by a position factor, then an age factor, then a price-level
	 * factor, with a floor of 100,000. Each step divides by 100 before multiplying, so anything
	 * under 100 is dropped. For example, a CB aged 20 worth 1,000,000 at priceLevel 2 becomes
	 * 660,000, then 429,000, then 300,300.
	 */
	public void recalculateValues()	{
		int newval = 0;
		for(int i = 0; i < playerCount; i++){
			String pos = (players[i]).positions;
			int age = (players[i]).age;
			int mv = (players[i]).marketValue;
			String s3 = "";
			s3 = pos.substring(0,2);
			// Full-backs and centre-backs keep 66%; goalkeepers keep 60% under 35 and half from 35
			// on.
			if(s3.compareTo("LB") == 0 || s3.compareTo("RB") == 0	|| s3.compareTo("CB") == 0){
				mv=( mv/100*66);
			} else
				if(s3.compareTo("GK") == 0){
					if(age < 35)
						mv=(mv/100*60);
					else
						mv=(mv/2);
				}
			// Age factors: 17 keeps 45%, 18 50%, 19 55%, 20 65%, 21 75%, 22 85%, 29 to 30 55%, 31
			// 35%, 32 25%, 33 15%, 34 10% and 35 or over 5%. Ages 23 to 28 keep their value.
			if(age == 17)
				mv=(mv/100*45);
			 else	
				if(age == 18)
					mv=(mv/100*50);
				 else 
				 if(age == 19) 
					 mv=(mv/100*55);
				 else 
					 if(age == 20) 
						 mv=(mv/100*65);
						else 
							if(age == 21) 
								mv=(mv/100*75);
						 else 
						if(age == 22) 
							mv=(mv/100*85);
						else 
							if(age >= 29 && age <= 30)
								mv=(mv/100*55);
							else 
								if(age == 31 ) 
									mv=(mv/100*35);
								else 
									if( age == 32)
										mv=(mv/100*25);
									else 
										if(age == 33)
											mv=(mv/100*15);
										else 
											if( age == 34)
												mv=(mv/100*10);
											else 
												if( age >= 35)
													mv=(mv/100*5);
												else 
													if(age > 36) 
														mv=(mv/100*2);
			// Price levels 0 to 5 keep 100%, 80%, 70%, 65%, 60% and 50% of the value.
			if(priceLevel == 1) 
				newval = (mv * 8)/10;
			else 
				if(priceLevel == 2) 
					newval = (mv * 7)/10;
			else 
			if(priceLevel == 3) 
				newval = (mv * 13)/20;
			else 
				if(priceLevel == 4)
					newval = (mv * 6)/10;
				else 
					if(priceLevel == 5)
						newval = (mv * 5)/10;
					else 
						if(priceLevel == 0)
							newval = mv;
			if(newval < 100000){	
					newval = 100000;
			}
			players[i].marketValue=newval;
		}

	}


	/**
	 * Scores marketValue / 100,000 + matchesPlayed * 5 + recentRatings[0] and returns the highest.
	 * Ties go to the earliest index, and an empty squad returns 0.
	 */
	public int findMostValuable()	{
		int[] scores = new int[30];
		int bIndex=0;
		for(int j = 0; j < playerCount; j++){
			scores[j] = (players[j].marketValue) /100000	+ players[j].matchesPlayed * 5 + players[j].recentRatings[0];
		}

		for(int j = 0; j < playerCount; j++){
			if(scores[j]>scores[bIndex])
				bIndex=j;		
		}
		return bIndex;
	}

	/**
	 * Math.abs after % gives an index from 0 to playerCount - 1. An empty squad throws
	 * ArithmeticException.
	 */
	public int randomPlayerIndex()	{
		int i=(Math.abs((random.nextInt()) % playerCount));
		return i;
	}

	/**
	 * Each later player's fields are copied down one place, the last object is blanked, and the
	 * count drops by one. The Player2 objects stay at their array positions, and positionPlayers
	 * and benchPlayers are not touched here.
	 */
	public void removePlayer(int index){
		int arr[] = new int[30];
		int i;
		for(i = 0; i < 30; i++)
			arr[i] = -1;

		for(i = index; i < playerCount - 1; i++)
		{
			players[i].setName(players[i+1].firstName, players[i+1].surname);
			players[i].marketValue = players[i+1].marketValue;
			players[i].positions = players[i+1].positions;
			players[i].setAbility(players[i+1].ability);
			players[i].nationality = players[i+1].nationality;
			players[i].age = players[i+1].age;
			players[i].transferDay = players[i+1].transferDay;
			players[i].morale = players[i+1].morale;
			players[i].sortKey = players[i+1].sortKey;
			players[i].summary = players[i+1].summary;

			int j;
			for(j = 0; j < 4; j++)
				players[i].setRecentRating(players[i+1].getRecentRating(j), j);

			for(j = 0; j < 17; j++)
				players[i].setSlotFilled(players[i+1].isSlotFilled(j), j);

			players[i].setCareerStats(players[i+1].yellowCards, players[i+1].goals, players[i+1].assists, players[i+1].cleanSheets, players[i+1].passes, players[i+1].shots, players[i+1].matchesPlayed);
			players[i].averageRating = players[i+1].averageRating;
			players[i].totalRating = players[i+1].totalRating;
			players[i].setMediaAndFans(players[i+1].mediaProfile, players[i+1].fanSupport);
			players[i].wage = players[i+1].wage;
			for(j = 0; j < 30; j++)
				players[i].addTraitEntry(j, players[i+1].getTraitLevel(j));

			players[i].deadlineDay = players[i+1].deadlineDay;
			players[i].setSelectedSlot(players[i+1].selectedSlot);
			players[i].shirtNumber = players[i+1].shirtNumber;
			players[i].playStyle = players[i+1].playStyle;
			players[i].isSelected = players[i+1].isSelected;
			players[i].conditionLabel = players[i+1].conditionLabel;
			players[i].gamesStarted = players[i+1].gamesStarted;
			players[i].timesSubbed = players[i+1].timesSubbed;
			players[i].suspensionGames = players[i+1].suspensionGames;
			players[i].positionIndex = players[i+1].positionIndex;

			players[i].isCaptain = players[i+1].isCaptain;
			for(j = 0; j < 20; j++)
				players[i].traitFlags[j] = players[i+1].traitFlags[j];
			for(j = 0; j < 9; j++)
				players[i].conditionFlags[j] = players[i+1].conditionFlags[j];				
		}
		// The emptied last entry gets selected slot 16 and suspensionGames -1 rather than 0.
		players[playerCount-1].setName("", "");
		players[playerCount - 1].setSelectedSlot(16);
		players[playerCount - 1].marketValue = 0;
		players[playerCount - 1].positions = "";
		players[playerCount - 1].setAbility(0);
		players[playerCount - 1].nationality = "";
		players[playerCount - 1].age = 0;
		players[playerCount - 1].transferDay = 0;
		players[playerCount - 1].morale = 0;
		players[playerCount - 1].sortKey = 0;
		players[playerCount - 1].summary = "";
		int k;
		for(k = 0; k < 4; k++)
			players[playerCount - 1].setRecentRating(0, k);

		for(k = 0; k < 17; k++)
			players[playerCount - 1].setSlotFilled(false, k);

		players[playerCount - 1].setCareerStats(0, 0, 0, 0, 0, 0, 0);
		players[playerCount - 1].averageRating = 0;
		players[playerCount - 1].totalRating = 0;
		players[playerCount - 1].setMediaAndFans(0, 0);
		players[playerCount - 1].wage = 0;
		for(k = 0; k < 7; k++)
			players[playerCount - 1].onSeasonStart(0, k);

		for(k = 0; k < 8; k++)
			players[playerCount - 1].onSeasonEnd(0, k);

		for(k = 0; k < 30; k++)
			players[playerCount - 1].addTraitEntry(k, 0);

		players[playerCount - 1].deadlineDay = 0;
		players[playerCount - 1].shirtNumber = 0;
		players[playerCount - 1].playStyle = 0;
		players[playerCount - 1].isSelected = false;
		players[playerCount - 1].conditionLabel = "";
		players[playerCount - 1].gamesStarted = 0;
		players[playerCount - 1].timesSubbed = 0;
		players[playerCount - 1].suspensionGames = -1;
		players[playerCount - 1].positionIndex = 0;
		players[playerCount - 1].isCaptain = false;
		for(k = 0; k < 20; k++)
			players[playerCount - 1].traitFlags[k] = false;

		for(k = 0; k < 9; k++)
			players[playerCount - 1].conditionFlags[k] = false;
		playerCount--;
	}



	/**
	 * Sets matchArray[i] to true for each player whose deadlineDay equals val and leaves every
	 * other entry as it was, so earlier marks survive. The array must have at least playerCount
	 * entries, and the same array is returned.
	 */
	public boolean[] collectSlotMatches(boolean[] matchArray,int val)	{
		for(int i = 0; i < playerCount; i++)
			if((players[i]).deadlineDay == val)
				matchArray[i] = true;
		return matchArray;
	}

	/**
	 * A player qualifies when isTransferAllowed(weekNum) holds, playerAbility lies strictly within
	 * 5 of their ability, sortKey - 21 < weekNum, deadlineDay is not weekNum + 1 and their value
	 * is below marketValue. One qualifying player is picked at random. For example, ability 70
	 * accepts playerAbility 66 to 74. The result is -1 when nobody qualifies.
	 */
	public int findSubstitute(int playerAbility, int marketValue, int weekNum){
		int matchCount = 0;
		int [] matches = new int[playerCount];
			for(int i = 0; i < playerCount; i++){
				int high = players[i].ability + 5;
				int low= players[i].ability - 5;
				if(!(players[i]).isTransferAllowed(weekNum))
					continue;
				if(!(playerAbility < high && playerAbility > low))
					continue;
				if(!(players[i].sortKey - 21 < weekNum))
					continue;
				if(players[i].deadlineDay == weekNum + 1)
					continue;
				if(!((players[i]).marketValue < marketValue))
					continue;
				matches[matchCount] = i;
 				matchCount++;
			}
		if(matchCount == 0)
			return -1;
			// Math.abs is applied after %, so the index always stays in 0 to matchCount - 1.
			return matches[Math.abs(random.nextInt() % matchCount)];
	}

	
	/**
	 * Integer mean of ability; an empty squad throws ArithmeticException.
	 */
	public int averageAbility(){
		int totalAbility =0;
		for(int i = 0; i < playerCount; i++) {
			totalAbility += (players[i]).ability;
		}
		return totalAbility /playerCount;
	}

	/**
	 * The four arguments go straight to the Player constructor. The method returns 0 when the bid
	 * is stored and -1 when all ten places are taken.
	 */
	public int addBid(int level, String s1, int l1, int i1){
		if(bidCount > 9){
			System.out.println("Too many bids - ERROR" + bidCount );
			return -1;
		} else{
			bids[bidCount] = new Player(level,s1,l1,i1 );
			bidCount++;
			return 0;
		}
	}

	/**
	 * True when any stored bid's label equals s exactly.
	 */
	public boolean hasBidFrom(String s1){
		for(int i = 0; i < bidCount; i++){
			String s2 = bids[i].getLabel();
			int j = bids[i].getScore();
			if(s2.compareTo(s1)==0)
				return true;
		}		
		return false;
	}

	/**
	 * i may be negative to take money away; the result is always 0.
	 */
	public int addFunds(int i){
		funds += i;
		return 0;
	}

	/**
	 * For each player whose sortKey equals j, it resets sortKey through setSortKey(-1, 0), posts a
	 * return message to inbox, clears summary and clears condition flag 1. findBestFit only scores
	 * players whose sortKey is -1, so this makes them selectable again.
	 */
	public void announceReturns(int j){
		String s,s1,s2;
		 s = "";
		 s1 = name;
		 s2 = tactics.getTeam();
		for(int k = 0; k < playerCount; k++){
			if((players[k]).sortKey == j){
				players[k].setSortKey(-1,0);
				String s4 = players[k].firstName;
				String s5 = players[k].surname;
				String s6 = s4+" "+s5;
				// A value from 0 to 4 picks one of five message templates, and each value has a
				// branch, so s is always set before it is posted.
				int i1 = Math.abs(random.nextInt() % 5);
				if(i1 == 0)
					s = s6+" has recovered from a "+players[k].summary+" and is now back in contention for a first team place.";
				else 
					if(i1 == 1)
						s = s6+" is now available for selection after recovering from a "+players[k].summary+".";
					else 
						if(i1 == 2)
							s = s1+" manager "+s2+" will have a selection headache for his teams next match now that "+s6+" has recovered from a "+players[k].summary+".";
						else 
							if(i1 == 3)
								s = s1+" manager "+s2+" has been given a much-needed boost with the timely return of "+s6+" from the sick bed.";
							else 
								if(i1 == 4)
									s =  s6+" has recovered from a "+players[k].summary+".";
				inbox.addEntry(0,s,"", 0, 0, 10);
				players[k].summary = "";
				players[k].setConditionFlagAndLabel(1, false);
			}
		}
	}

	/**
	 * position is 0-based; 3 gives "4th".
	 */
	public String positionText()	{
		if(position == 0)
			return "1st";
		return position != 1 ? position != 2 ? "" + (position+1) + "th"	: "3rd" : "2nd";
	}

	/**
	 * Moves goalkeepers to the front, defenders after them and midfielders after those, using the
	 * group counts from countPosition, and then bubble-sorts each group by surname. Every move
	 * goes through swapPlayers, so only fields are exchanged between objects.
	 */
	public void sortLineup(){
		String s = " ";
		String s1 = " ";
		String s2 = " ";
		String s3 = " ";
		String s4 = " ";
		String s5 = " ";

		int i = 0;
		int k = countGoalkeepers();
		int l = countDefenders();
		int i1 = countMidfielders();
		int j1 = countForwards();
		boolean isOk = false;
		if(  k == 0 || l == 0 || i1 == 0 || j1 == 0 )
			isOk  =true;

		// Each do-while pass scans the group's range and repeats while the last entry checked
		// fails the group test. Out-of-group entries inside the range are swapped with matching
		// players found after it.
		do
		{
			for(int k1 = 0; k1 < k; k1++){
				String str3 = players[k1].positions.substring(0, 2);
				if(str3.compareTo("GK") == 0)
					isOk = true;
				else
					isOk = false;
			}
			i = 0;
			for(int j3 = k; j3 < playerCount; j3++){
				String str4 = players[j3].positions.substring(0, 2);
				if(str4.compareTo("GK") == 0)
					for(int k3 = 0; k3 < k; k3++){
						String s6 = players[k3].positions;
						if(s6.compareTo("GK") == 0)
							continue;
						swapPlayers(k3, j3);
					}

			}

		} while(isOk == false);
		isOk = false;
		do{
			for(int l1 = k; l1 < k + l; l1++){
				String str5 = (players[l1]).positions.substring(0, 2);
				if(str5.compareTo("LB") == 0 || str5.compareTo("RB") == 0 || str5.compareTo("CB") == 0)
					isOk = true;
				else
					isOk = false;
			}

			i = 0;
			for(int l3 = k + l; l3 < playerCount; l3++){
				String str6 = (players[l3]).positions.substring(0, 2);
				if(str6.compareTo("LB") == 0 || str6.compareTo("RB") == 0 || str6.compareTo("CB") == 0)
					for(int i4 = k; i4 < k + l; i4++){
						String s8 = (players[i4]).positions;
						if(s8.compareTo("LB") == 0 || s8.compareTo("RB") == 0 || s8.compareTo("CB") == 0)
							continue;
						swapPlayers(i4, l3);
					}

			}

		} while(isOk == false);
		isOk = false;
		do{
			for(int i2 = k + l; i2 < k + l + i1; i2++){
				String str7 = (players[i2]).positions.substring(0, 2);
				if(str7.compareTo("LM") == 0 || str7.compareTo("RM") == 0 || str7.compareTo("CM") == 0)
					isOk = true;
				else
					isOk = false;
			}

			i = 0;
			for(int i4 = k + l + i1; i4 < playerCount; i4++){
				String s11 = (players[i4]).positions.substring(0, 2);
				if(s11.compareTo("LM") == 0 || s11.compareTo("RM") == 0 || s11.compareTo("CM") == 0)
					for(int l4 = k + l; l4 < k + l + i1; l4++){
						String s14 = (players[l4]).positions;
						if(s14.compareTo("LM") == 0 || s14.compareTo("RM") == 0 || s14.compareTo("CM") == 0)
							continue;
						swapPlayers(l4, i4);
					}

			}

		} while(isOk == false);
		// The four bubble sorts order each group's own range by String.compareTo on surname, which
		// is case-sensitive.
		for(int j2 = 0; j2 < k - 1; j2++){
			for(int i5 = 1; i5 < k; i5++)
			{
				String s9 = (players[i5 - 1]).surname;
				String s12 = (players[i5]).surname;
				if(s9.compareTo(s12) > 0)
					swapPlayers(i5, i5 - 1);
			}

		}

		for(int k2 = k - 1; k2 < k + l - 1; k2++){
			for(int j5 = k + 1; j5 < k + l; j5++)
			{
				String s10 = (players[j5 - 1]).surname;
				String s13 = (players[j5]).surname;
				if(s10.compareTo(s13) > 0)
					swapPlayers(j5, j5 - 1);
			}

		}

		for(int l2 = k + l - 1; l2 < k + l + i1 - 1; l2++)
		{
			for(int k5 = k + l + 1; k5 < k + l + i1; k5++)
			{
				String s11 = (players[k5 - 1]).surname;
				String s14 = (players[k5]).surname;
				if(s11.compareTo(s14) > 0)
					swapPlayers(k5, k5 - 1);
			}

		}

		for(int i3 = k + l + i1 - 1; i3 < (k + l + i1 + j1) - 1; i3++)
		{
			for(int l5 = k + l + i1 + 1; l5 < k + l + i1 + j1; l5++)
			{
				String s12 = (players[l5 - 1]).surname;
				String s15 = (players[l5]).surname;
				if(s12.compareTo(s15) > 0)
					swapPlayers(l5, l5 - 1);
			}

		}
	}

	/**
	 * Swaps two players in three steps: first into scratchPlayer, then the second over the first,
	 * then scratchPlayer over the second. Only the fields listed in each block move, so a Player2
	 * field missing from any of the three blocks is not exchanged.
	 */
	public void swapPlayers(int cycle1, int cycle2)
	{
		// copy the first player into the scratch player
		scratchPlayer.setName(players[cycle1].firstName, players[cycle1].surname);
		scratchPlayer.marketValue = players[cycle1].marketValue;
		scratchPlayer.shirtNumber = players[cycle1].shirtNumber;
		scratchPlayer.positions = players[cycle1].positions;
		scratchPlayer.setAbility(players[cycle1].ability);
		scratchPlayer.nationality = players[cycle1].nationality;
		scratchPlayer.age = players[cycle1].age;

		scratchPlayer.transferDay = players[cycle1].transferDay;
		scratchPlayer.morale = players[cycle1].morale;
		scratchPlayer.sortKey = players[cycle1].sortKey;
		scratchPlayer.summary = players[cycle1].summary; 
		
		int starSub = 0;
		for(starSub = 0; starSub < 4; starSub++)	{
			scratchPlayer.setRecentRating(players[cycle1].getRecentRating(starSub), starSub);
		}
		for(starSub = 0; starSub < 17; starSub++)	{
			scratchPlayer.setSlotFilled(players[cycle1].isSlotFilled(starSub), starSub);
		}	
		
		scratchPlayer.setCareerStats(players[cycle1].yellowCards, players[cycle1].goals, players[cycle1].assists, players[cycle1].cleanSheets, players[cycle1].passes, players[cycle1].shots, players[cycle1].matchesPlayed);

		scratchPlayer.averageRating = players[cycle1].averageRating;
		scratchPlayer.totalRating = players[cycle1].totalRating;
		scratchPlayer.setMediaAndFans(players[cycle1].mediaProfile, players[cycle1].fanSupport);
		scratchPlayer.wage =players[cycle1].wage ;
		
		for(starSub = 0; starSub < 9; starSub++)	{
			scratchPlayer.setConditionFlag(starSub, players[cycle1].getConditionFlag(starSub));
		}
		
		for(starSub = 0; starSub < 30; starSub++)	{		
			scratchPlayer.addTraitEntry(starSub, players[cycle1].getTraitLevel(starSub));
		}
		scratchPlayer.deadlineDay = players[cycle1].deadlineDay;
		
		for(starSub = 0; starSub < 20; starSub++)	{
			scratchPlayer.setTraitFlag(starSub, players[cycle1].hasTraitFlag(starSub));
		}
		
		scratchPlayer.playStyle = players[cycle1].playStyle;
		scratchPlayer.isSelected = players[cycle1].isSelected;
		scratchPlayer.gamesStarted  = players[cycle1].gamesStarted;
		scratchPlayer.timesSubbed = players[cycle1].timesSubbed;
		scratchPlayer.suspensionGames  = players[cycle1].suspensionGames ;
		scratchPlayer.isCaptain= players[cycle1].isCaptain;
		scratchPlayer.positionIndex = players[cycle1].positionIndex;
		scratchPlayer.setSelectedSlot(players[cycle1].selectedSlot);
		
		// copy the second player over the first
				players[cycle1].setName(players[cycle2].firstName, players[cycle2].surname);
				players[cycle1].marketValue = players[cycle2].marketValue;

				players[cycle1].shirtNumber = players[cycle2].shirtNumber;
				players[cycle1].positions = players[cycle2].positions;
				
				players[cycle1].setAbility(players[cycle2].ability);
				players[cycle1].nationality = players[cycle2].nationality;
				
				players[cycle1].age = players[cycle2].age;
				players[cycle1].transferDay = players[cycle2].transferDay;
				players[cycle1].morale = players[cycle2].morale;
				players[cycle1].sortKey = players[cycle2].sortKey;
				players[cycle1].summary = players[cycle2].summary;
							
				for(starSub = 0; starSub < 4; starSub++)
					players[cycle1].setRecentRating(players[cycle2].getRecentRating(starSub), starSub);
				
				for(starSub = 0; starSub < 17; starSub++)
					players[cycle1].setSlotFilled(players[cycle2].isSlotFilled(starSub), starSub);
				
				players[cycle1].setCareerStats(players[cycle2].yellowCards, players[cycle2].goals, players[cycle2].assists, players[cycle2].cleanSheets, players[cycle2].passes, players[cycle2].shots, players[cycle2].matchesPlayed);
				players[cycle1].averageRating = players[cycle2].averageRating;
				players[cycle1].totalRating = players[cycle2].totalRating;
				players[cycle1].setMediaAndFans(players[cycle2].mediaProfile, players[cycle2].fanSupport);
				players[cycle1].wage = players[cycle2].wage;
				
				for(starSub = 0; starSub < 9; starSub++)
					players[cycle1].setConditionFlag(starSub, players[cycle2].getConditionFlag(starSub));
				
				for(starSub = 0; starSub < 30; starSub++)
					players[cycle1].addTraitEntry(starSub, players[cycle2].getTraitLevel(starSub));
				
				players[cycle1].deadlineDay = players[cycle2].deadlineDay;
				players[cycle1].setSelectedSlot(players[cycle2].selectedSlot);
				for(starSub = 0; starSub < 20; starSub++)
					players[cycle1].setTraitFlag(starSub, players[cycle2].hasTraitFlag(starSub));
				
				players[cycle1].playStyle = players[cycle2].playStyle;
				players[cycle1].isSelected = players[cycle2].isSelected;
				players[cycle1].gamesStarted = players[cycle2].gamesStarted;
				players[cycle1].timesSubbed = players[cycle2].timesSubbed;
				players[cycle1].suspensionGames = players[cycle2].suspensionGames;
				players[cycle1].isCaptain = players[cycle2].isCaptain;
				players[cycle1].positionIndex = players[cycle2].positionIndex;
 
		// copy the scratch player over the second
				players[cycle2].setName(scratchPlayer.firstName, scratchPlayer.surname);
				players[cycle2].marketValue = scratchPlayer.marketValue;
				players[cycle2].positions = scratchPlayer.positions;
				players[cycle2].setAbility(scratchPlayer.ability);
				players[cycle2].nationality = scratchPlayer.nationality;
				players[cycle2].age = scratchPlayer.age;
				players[cycle2].transferDay = scratchPlayer.transferDay;
				players[cycle2].morale = scratchPlayer.morale;
				players[cycle2].sortKey = scratchPlayer.sortKey;
				players[cycle2].summary = scratchPlayer.summary;

				
				players[cycle2].shirtNumber = scratchPlayer.shirtNumber;
				
				for(starSub = 0; starSub < 4; starSub++)
					players[cycle2].setRecentRating(scratchPlayer.getRecentRating(starSub), starSub);
				
				for(starSub = 0; starSub < 17; starSub++)
					players[cycle2].setSlotFilled(scratchPlayer.isSlotFilled(starSub), starSub);
				

				players[cycle2].setCareerStats(scratchPlayer.yellowCards, scratchPlayer.goals, scratchPlayer.assists, scratchPlayer.cleanSheets, scratchPlayer.passes, scratchPlayer.shots, scratchPlayer.matchesPlayed);
				players[cycle2].averageRating = scratchPlayer.averageRating;
				players[cycle2].totalRating = scratchPlayer.totalRating;
				players[cycle2].setMediaAndFans(scratchPlayer.mediaProfile, scratchPlayer.fanSupport);
				players[cycle2].wage = scratchPlayer.wage;
				
				for(starSub = 0; starSub < 9; starSub++)
					players[cycle2].setConditionFlag(starSub, scratchPlayer.getConditionFlag(starSub));
				
				for(starSub = 0; starSub < 30; starSub++)
					players[cycle2].addTraitEntry(starSub, scratchPlayer.getTraitLevel(starSub));
				
				players[cycle2].deadlineDay = scratchPlayer.deadlineDay;


				players[cycle2].setSelectedSlot(scratchPlayer.selectedSlot);
				for(starSub = 0; starSub < 20; starSub++)
					players[cycle2].setTraitFlag(starSub, scratchPlayer.hasTraitFlag(starSub));
				
				players[cycle2].playStyle = scratchPlayer.playStyle;
				players[cycle2].isSelected = scratchPlayer.isSelected;
				players[cycle2].gamesStarted = scratchPlayer.gamesStarted;
				players[cycle2].timesSubbed = scratchPlayer.timesSubbed;
				players[cycle2].suspensionGames = scratchPlayer.suspensionGames;
				players[cycle2].isCaptain = scratchPlayer.isCaptain;
				players[cycle2].positionIndex = scratchPlayer.positionIndex;
 	}

	/**
	 * Values 1 to 10 match formationSlots rows 0 to 9; any other value gives "ERROR".
	 */
	public String formationName(){
		if(formation == 1)
			return "226";
		if(formation == 2)
			return "244";
		if(formation == 3)
			return "352";
		if(formation == 4)
			return "343";
		if(formation == 5)
			return "442";
		if(formation == 6)
			return "433";
		if(formation == 7)
			return "424";
		if(formation == 8){
			return "532";
		} else{
			if(formation == 9)
				return "541";
			if(formation == 10)
				return "631";
			else
				return "ERROR";
		}
	}

	/**
	 * Before the first match, a false flag leaves everything unchanged and returns false. If the
	 * oldest of the five results is a scoring draw (2), the current formation and style stay and
	 * only the positions are reassigned. Otherwise there is a 50% chance of taking the tactics
	 * object's formation and style. If not, the sum of the three newest results decides whether to
	 * step one place or to revert.
	 */
	public boolean updateTactics(boolean flag)	{
		if(!flag){
			if(matchesPlayed == 0)
				return false;
		}
		if(recentResults[0] != 2)
		{
			if(Math.abs(random.nextInt()) % 2 == 0)
			{
				 int i = 0;
				int k =0;
				for(int l = 0; l < 3; l++)
					i += recentResults[l + 2];
				// Sum 0 (three losses) always steps, 1 or 2 steps with chance 2/3 and 3 to 5 with
				// chance 1/4. Any other sum, including 6 and above or negative sums from -1
				// entries, leaves k at 0 and reverts. For example, a draw, a loss and a win (1, 0,
				// 3) sum to 4, a 1-in-4 chance.
				if(i == 0)
					k = 1;
				else if(i == 1 || i == 2)	{
						if(Math.abs(random.nextInt()) % 3 == 0)
							k= 0;
						else
							k = 1;
					}
				else if(i > 2 && i < 6)
					if(Math.abs(random.nextInt()) % 4 == 0)
						k = 1;
					else
						k = 0;
				if(k == 1){
					// formation and styleIndex always move one step in the same direction. The
					// checks below pull an overshoot back by two steps: formation (1 to 10) from
					// 11 or 0, styleIndex (0 to 9) from 10 or -1.
					if(Math.abs(random.nextInt()) % 2 == 0){
						formation++;
						styleIndex++;
					} else	{
						formation--;
						styleIndex--;
					}
					if(formation == 11)
						formation = 9;
					if(formation == 0)
						formation = 2;
					if(styleIndex == 10)
						styleIndex = 8;
					if(styleIndex == -1)
						styleIndex = 1;
				} else	{
					formation = tactics.getFormation();
					styleIndex = tactics.getStyle();
				}
			} else	{
				formation = tactics.getFormation();
				styleIndex = tactics.getStyle();
			}
			applyStyle(styleIndex);
		}
		// This runs in every case past the first check, so the line-up is always rebuilt.
		assignPositions();
		return true;
	}

	/**
	 * Maps styleIndex 0 to 9 onto tacticIndex and styleLevel; any other value leaves both
	 * unchanged. For example, 6 gives 4 and 4, so the tactic text is "Win at all costs" and the
	 * style text is tacticRemarks[9].
	 */
	public void applyStyle(int i){
		if(i == 0){
			tacticIndex = 1;
			styleLevel = 1;
		} else if(i == 1){
			tacticIndex = 2;
			styleLevel = 3;
		} else if(i == 2){
			tacticIndex = 2;
			styleLevel = 1;
		} else if(i == 3){
			tacticIndex = 3;
			styleLevel = 3;
		} else if(i == 4){
			tacticIndex = 2;
			styleLevel = 0;
		} else if(i == 5){
			tacticIndex = 2;
			styleLevel = 0;
		} else if(i == 6){
			tacticIndex = 4;
			styleLevel = 4;
		} else if(i == 7){
			tacticIndex = 1;
			styleLevel = 1;
		} else if(i == 8){
			tacticIndex = 3;
			styleLevel = 3;
		} else{
			if(i == 9){
				tacticIndex = 1;
				styleLevel = 1;
			}
		}
	}

	/**
	 * i is goals scored and j goals conceded. A 2-2 draw records outcome 2 and a 0-0 draw outcome
	 * 1; a win records 3 and a loss 0.
	 */
	public void recordScore(int i, int j){
		goalsFor += i;
		goalsAgainst += j;
		if(i > j){
			wins++;
			recordOutcome(3);
		}
		if(i == j){
			if(i == 0)
				recordOutcome(1);
			else
				recordOutcome(2);
			draws++;
		}
		if(i < j){
			recordOutcome(0);
			losses++;
		}
		goalDifference = goalsFor - goalsAgainst;
		matchesPlayed++;
	}

	/**
	 * Returns a new array of played, won, drawn, lost and goal difference.
	 */
	public int[] getRecord(){
		int ai[] = new int[5];
		ai[0] = matchesPlayed;
		ai[1] = wins;
		ai[2] = draws;
		ai[3] = losses;
		ai[4] = goalDifference;
		return ai;
	}

	/**
	 * Builds per-player ability, suitability rows (one value per position code) and latest rating,
	 * then fills the eleven formation slots and five bench slots in order through findBestFit.
	 */
	public void assignPositions(){
		int ai[] = new int[30];
		int ai1[][] = new int[30][8];
		int ai2[] = new int[30];

		int i2[] = new int[16];
		for(int i = 0; i < playerCount; i++)
		{
			ai[i] = (players[i]).ability;
			ai1[i] = (players[i]).getPositionSuitabilities();
			ai2[i] = (players[i]).recentRatings[0];
			(players[i]).selectReserve(this);

			// A rating of 0 is treated as 500, which findBestFit scores at -10 like any rating
			// from 400 to 649.
			if(ai2[i] == 0)
				ai2[i] = 500;
		}
		// applyFormation returns the formationSlots row itself, so lineup now aliases it.
		lineup = applyFormation(lineup, formation);
		
		for(int j = 0; j < 16; j++)
			i2[j] = 0;

		for(int k = 0; k < 11; k++) {
			(players[i2[k]]).setSlotFilled(true, 16);			
		}
		// Slot order matters: each pick sets that player's ability to -1, which pushes them down
		// for later slots without ruling them out.
		for(int i1 = 0; i1 < 11; i1++){		
			i2[i1] = findBestFit(ai, ai1, ai2, lineup[i1], i2);				
				 positionPlayers[i1] = i2[i1];
				(players[i2[i1]]).setSlotFilled(true, i1);
				(players[i2[i1]]).setSelectedSlot(i1);


				ai[i2[i1]] = -1;
		}

		// bench picks: GK, LB, RB, RM, CF
		int ai3[] = new int[5];
		ai3[0] = 0;
		ai3[1] = 1;
		ai3[2] = 3;
		ai3[3] = 6;
		ai3[4] = 7;
		// Bench slots 11 to 15 are filled after the starters and use the same lowered abilities.
		for(int j1 = 0; j1 < 5; j1++){
			i2[j1] = findBestFit(ai, ai1, ai2, ai3[j1], i2);			 
			benchPlayers[j1] = i2[j1];
			(players[i2[j1]]).setSlotFilled(true, j1 + 11);
			(players[i2[j1]]).setSelectedSlot(j1 + 11);

			ai[i2[j1]] = -1;
		}

		// Gives each player flagged in a starting slot that slot's position code.
		for(int k1 = 0; k1 < playerCount; k1++) {
			for(int l1 = 0; l1 < 11; l1++) {
				if((players[k1]).isSlotFilled(l1))
					(players[k1]).setPosition(lineup[l1]);
			}

		}

	}

	/**
	 * ai is not read; the method returns formationSlots[k - 1] itself and relabels slots 0 to 10
	 * from it. k must be 1 to 10. updateFormationOrder reads the formation field, not k, so both
	 * should agree.
	 */
	public int[] applyFormation(int ai[], int k){
		int i = k - 1;
		int[] athing = formationSlots[i];
		
			for(int i1 = 0; i1 < 11; i1++){
				if(athing[i1]==0)
					slotLabels[i1] = "GK";
				else
				if(athing[i1]==1)
					slotLabels[i1] = "LB";
				else
				if(athing[i1]==2)
					slotLabels[i1] = "CB";
				else
				if(athing[i1]==3)
					slotLabels[i1] = "RB";
				else
				if(athing[i1]==4)
					slotLabels[i1] = "LM";
				else
				if(athing[i1]==5)
					slotLabels[i1] = "CM";
				else
					if(athing[i1]==6)
					slotLabels[i1] = "RM";
				else
						if(athing[i1]==7)
					slotLabels[i1] = "CF";		
			}
			updateFormationOrder();
 		return athing;
	}

	/**
	 * True when any player has the top suitability, 3, for position code i.
	 */
	public boolean hasPlayerOfType(int i)	{
		for(int j = 0; j < playerCount; j++)
			if((players[j]).getPositionSuitability(i) == 3)
				return true;
		return false;
	}

	/**
	 * A player qualifies when i2 lies strictly within 10 of their ability, their suitability for
	 * position k3 is 3, sortKey - 21 < l3, transferDay < l3, deadlineDay is not l3 + 1 and their
	 * value is below j3. One qualifying player is picked at random, or -1 is returned when none
	 * qualifies.
	 */
	public int findTransferTarget(int i2, int j3, int k3, int l3)	{
		int al[] = new int[playerCount];
		int k = 0;
		for(int i = 0; i < playerCount; i++)
		{
			int l = players[i].ability + 10;
			int i1 = players[i].ability - 10;
			if(!(i2 < l && i2 > i1))
				continue;
			if(!((players[i]).getPositionSuitability(k3) == 3))
				continue;
			if(!(( players[i].sortKey)- 21< l3))
				continue;
			if(!((players[i]).transferDay < l3))
				continue;
			if(!((players[i]).deadlineDay != l3 + 1))
				continue;
			if(!(( players[i].marketValue) < j3))
				continue;
			al[k] = i;
 			k++;
		}

		if(k == 0)
			return -1;
		else
			return al[Math.abs(random.nextInt() % k)];
	}

	/**
	 * Drops every bid whose level is l - 5, so l = 12 drops level 7. The i-- revisits the same
	 * index after removeBid shifts the next bid into it, so back-to-back matches are both removed.
	 */
	public void removeExpiredBids(int l)	{
		for(int i = 0; i < bidCount; i++)
			if(bids[i].getLevel() == l - 5)
				removeBid(i--);
	}

	/**
	 * Copies later bids down one place instead of moving objects, then blanks the old last entry
	 * with level -1.
	 */
	public void removeBid(int i)	{
		for(int j = i; j < bidCount - 1; j++)
		{
			bids[j].setLabel(bids[j + 1].getLabel());
			bids[j].setScore(bids[j + 1].getScore());
			bids[j].setRank(bids[j +1].getRank());
			bids[j].setLevel(bids[j + 1].getLevel());
		}
		bidCount--;
		bids[bidCount].setLabel("");
		bids[bidCount].setScore(0);
		bids[bidCount].setRank( 0);
		bids[bidCount].setLevel( -1);
	}

	/**
	 * The count is read before refresh is called and bounds the copy loop. Each queued entry is
	 * added to inbox with its fields in the same order, and the queue is then cleared.
	 */
	public void flushNews(){
		int i = 0;
		int l = 0;
		int j1 = 0;
		int k1 = 0;
		int l1 = 0;
		String s = "";
		String s1 = "";
		int i2 = newsQueue.getCount();
		newsQueue.refresh();
		for(int j2 = 0; j2 < i2; j2++){
			
			 i=newsQueue.getCode(j2);
			 l1 = newsQueue.getContractYears(j2);
			 k1 = newsQueue.getPrice(j2);
			 j1=newsQueue.getRating(j2); 
			 s=newsQueue.getName(j2); 
			 s1=newsQueue.getRole(j2); 
			 
			 inbox.addEntry(i,s,s1, k1, j1, l1);

		}
		newsQueue.clearAll();
	}

	/**
	 * Index 16 and above is ignored. With flag true only i from 0 to 2 fits substituteSlots, and a
	 * negative i throws.
	 */
	public void setHistory(int i, int j, boolean flag)	{
		if(i < 16)
			if(!flag)
				bidRounds[i] = j;
			else
				substituteSlots[i] = j;
	}

	/**
	 * Zeroes every entry in bidRounds and substituteSlots that equals index.
	 */
	public void clearSlot(int index){
		for(int i = 0; i < 16; i++)
			if(bidRounds[i] == index)
				bidRounds[i] = 0;
		for(int j = 0; j < 3; j++)
			if(substituteSlots[j] == index)
				substituteSlots[j] = 0;
	}

	/**
	 * Counts players with the same primary position whose value is strictly higher, so 0 means the
	 * most valuable in that position and equal values share a rank. For example, values 5m, 3m and
	 * 3m give a 3m player rank 1. -1 returns -1.
	 */
	public int getSquadRank(int i)	{
		int ai[] = new int[playerCount];
		if(i == -1)
		{
			String s = null;
			return -1;
		}
		int j = players[i].getPrimaryPositionIndex();
		int k = 0;
		int l = players[i].marketValue;
		int i1 = 0;
		for(int j1 = 0; j1 < playerCount; j1++)
			if(players[j1].getPrimaryPositionIndex() == j)
			{
				ai[k] = players[j1].marketValue;
				k++;
			}

		int l1 = 0;
		for(int k1 = 0; k1 < k; k1++)
		{
			if(ai[k1] > l)
				l1++;
		}
		String s1 = null;
		return l1;
	}

	/**
	 * True only when exactly 16 players report isInLineup, the eleven starters plus five bench
	 * places.
	 */
	public boolean hasFullFitSquad()	{
		int count=0;
		for(int i=0;i<playerCount;i++){
			if(players[i].isInLineup())
				count++;
		}
		if(count==16)return true;		
		return false;
	}

	public int countFit()	{
		int count=0;
		for(int i=0;i<playerCount;i++){
			if(players[i].isInLineup())
				count++;
		}		
		return count;
	}

	/**
	 * Points lineup at the current formation's row, relabels slots 0 to 10 and gives each player
	 * flagged in a starting slot that slot's code.
	 */
	public void applyFormationToSlots(){
		lineup=formationSlots[formation-1];
 			
			for(int i = 0; i < 11; i++){
				if(lineup[i]==0)
					slotLabels[i] = "GK";
				else
				if(lineup[i]==1)
					slotLabels[i] = "LB";
				else
				if(lineup[i]==2)
					slotLabels[i] = "CB";
				else
				if(lineup[i]==3)
					slotLabels[i] = "RB";
				else
				if(lineup[i]==4)
					slotLabels[i] = "LM";
				else
				if(lineup[i]==5)
					slotLabels[i] = "CM";
				else
					if(lineup[i]==6)
					slotLabels[i] = "RM";
				else
						if(lineup[i]==7)
						slotLabels[i] = "CF";
			}
			updateFormationOrder();
			for(int i=0;i<playerCount;i++){
				for(int i1=0;i1<11;i1++)
					if(players[i].isSlotFilled(i1)){
						(players[i]).setPosition(lineup[i1]);
 					}
			}			
	}

	/**
	 * shirtNumbers aliases the formationOrder row rather than copying it.
	 */
	public void updateFormationOrder()	{
		shirtNumbers = formationOrder[formation - 1];
	}

	public String getTacticDescription(){
		 return tacticRemarks[tacticIndex];
	}

	public String getStyleDescription()	{
		 return  tacticRemarks[5 + styleLevel];
	}

	/**
	 * Drops the oldest result, appends i and rebuilds formString from all five. For example, -1,
	 * -1, 3, 0, 2 give " - - W L X".
	 */
	public void recordOutcome(int i){		for(int j = 0; j < 4; j++)
			recentResults[j] = recentResults[j + 1];
		recentResults[4] = i;
		formString = "";
		for(int k = 0; k < 5; k++)
			if(recentResults[k] == 0)
				formString = formString + " L";
			else	if(recentResults[k] == 1)
				formString = formString + " D";
				else	if(recentResults[k] == 2)
					formString = formString + " X";
					else	if(recentResults[k] == 3)
						formString = formString + " W";
						else	if(recentResults[k] == -1)
							formString = formString + " -";
	}

	/**
	 * Sums the five codes, then adds 2 if the newest is a win and 1 if the one before is. For
	 * example, 0, 1, 3, 2, 3 give 9 + 2 + 1 = 12. Unfilled -1 entries lower the sum.
	 */
	public int getFormScore(){
		int i = 0;
		for(int j = 0; j < 5; j++)
			i += recentResults[j];

		if(recentResults[4] == 3)
			i += 2;
		if(recentResults[3] == 3)
			i++;
		return i;
	}

	/**
	 * i goes into both seasonPoints and winCounter; any j above 0 adds 3 more and counts one in
	 * cleanSheetCount, and j equal to 1 also increments totalPoints.
	 */
	public void updateStats(int i, int j){
		seasonPoints += i;
		winCounter += i;
		if(j > 0)
		{
			seasonPoints += 3;
			cleanSheetCount++;
		}
		if(j == 1)
			totalPoints++;
	}

	/**
	 * i from 1 to 3 maps to k = 1, 4 to 6 to k = 2 and anything else to 3. Each valid starter
	 * index is checked; primary index 3 is folded into 1 and 6 into 4, and the result is true when
	 * a starter's playStyle equals j and the folded index equals k.
	 */
	public boolean hasRole(int i, int j)	{
		int k;
		if(i == 1 || i == 2 || i == 3)
			k = 1;
		else	if(i == 4 || i == 5 || i == 6)
			k = 2;
			else
				k = 3;
			int l = 0;
			
			for(int i1 = 0; i1 < 11; i1++){
				if(positionPlayers[i1] >= 0 && positionPlayers[i1] < playerCount)	{
					int j1 = players[positionPlayers[i1]].getPlayStyle();					
					int k1 = players[positionPlayers[i1]].getPrimaryPositionIndex();
					if(k1==3)k1=1;	
					if(k1==6)k1=4;
							
					if(j1 == j && k1 == k)
						return true;
				}
			}
			
		return false;
	}


	/**
	 * Morale moves by fan and media bands (under 20: -5, under 40: -2, over 80: +5, over 70: +2)
	 * and by appearances relative to the club's matches played. For example, fanSupport 85,
	 * mediaProfile 30 and 12 appearances out of 12 club matches give 5 - 2 + 5 = +8.
	 */
	public void updatePlayerForm()	{
		int k = 0;
		for(int i = 0; i < playerCount; i++)
		{
			int j = 0;
			if(players[i].fanSupport < 20)
				j -= 5;
			else if(players[i].fanSupport < 40)
				j -= 2;
			if(players[i].fanSupport > 80)
				j += 5;
			else if(players[i].fanSupport > 70)
				j += 2;
			if(players[i].mediaProfile < 20)
				j -= 5;
			else if(players[i].mediaProfile < 40)
				j -= 2;
			if(players[i].mediaProfile > 80)
				j += 5;
			else if(players[i].mediaProfile > 70)
				j += 2;
			if(matchesPlayed < 10)
			{
				if(players[i].matchesPlayed >= 6 && players[i].matchesPlayed <= 9)
					j += 2;
				else if(players[i].matchesPlayed == 0 && matchesPlayed > 3)
					j -= 3;
				if(players[i].matchesPlayed == matchesPlayed && matchesPlayed > 3)
					j += 2;
			} else if(matchesPlayed >= 10 && matchesPlayed < 20)
			{
				if(players[i].matchesPlayed == matchesPlayed)
					j += 5;
				if(players[i].matchesPlayed >= 16 && players[i].matchesPlayed	<= 19)
					j += 2;
				else if(players[i].matchesPlayed >= 6 && players[i].matchesPlayed	<= 9)
					j++;
				else if(players[i].matchesPlayed == 0)
					j -= 6;
			} else if(matchesPlayed >= 20)
			{
				if(players[i].matchesPlayed == matchesPlayed)
					j += 7;
				if(players[i].matchesPlayed >= 20)
					j += 5;
				else if(players[i].matchesPlayed >= 15 && players[i].matchesPlayed	<= 19)
					j += 3;
				else if(players[i].matchesPlayed == 0)
					j -= 8;
			}
			players[i].morale += j;
		}

	}

	/**
	 * recentResults is set to 0 here, not the constructor's -1, so the next recordOutcome shows
	 * the older entries as " L".
	 */
	public void resetSeasonStats(){
		points = 0;
		streakCount = 0;
		goalsFor = 0;
		goalsAgainst = 0;
		matchesPlayed = 0;
		goalDifference = 0;
		wins = 0;
		draws = 0;
		losses = 0;
		seasonPoints = 0;
		cleanSheetCount = 0;
		totalPoints = 0;
		winCounter = 0;
		recentResults[4] = recentResults[3] = recentResults[2] = recentResults[1] = recentResults[0] = 0;
		formString = "";
		for(int i = 0; i < playerCount; i++)
			players[i].resetSeason();

	}

	/**
	 * i is the 1-based formation, j a slot from 0 to 10 and k the player index.
	 */
	public void assignPlayerToSlot(int i, int j, int k){
		i--;
		players[k].setPosition(formationSlots[i][j]);
	}
	
	/**
	 * Sets retired on every bid whose label equals s; the bids stay in the array and bidCount is
	 * unchanged.
	 */
	public void markBidAccepted(String s){
		for(int i = 0; i < bidCount; i++)
			if((bids[i]).label.equals(s)){
				(bids[i]).retired = true;
 			}
	}
	/**
	 * This scores only players whose sortKey is -1 and who have no suspension games; the rest keep
	 * the lowest possible score. Suitability 3 costs nothing, 2 costs 10, 1 costs 45 and 0 costs 70. A rating
	 * below 650 lowers the score, and a rating from 650 to 999 raises it. Example: ability 80,
	 * suitability 1 and rating 700 give 80 - 45 + 5 = 40.
	 */
	public int findBestFit(int[] main, int[][] suitabilities, int[] ratings, int slot, int[] chosen){
		int[] scores=new int[30];

		for(int j = 0; j < playerCount; j++)
		{
			// only players that are neither injured nor suspended are scored
			scores[j] = Integer.MIN_VALUE;
			if(players[j].sortKey != -1)
				continue;
			if((players[j]).suspensionGames != 0)
				continue;
			scores[j] = main[j];
			if(suitabilities[j][slot] == 0)
				scores[j] = main[j] - 70;
			else if(suitabilities[j][slot] == 1)
				scores[j] = main[j] - 45;
			else if( suitabilities[j][slot] == 2)
				scores[j] = main[j] - 10;

			// A rating from 0 to 399 takes 20 off, 400 to 649 takes 10 off, and 650 to 999 adds 5,
			// 10 or 15. Negative ratings and ratings of 1000 or more leave the score unchanged.
			if(ratings[j] >= 0 && ratings[j] < 400)
				scores[j] = scores[j] - 20;
			else
			if(ratings[j] >= 400 && ratings[j] < 650)
				scores[j] = scores[j] - 10;
			else
			if(ratings[j] >= 650 && ratings[j] < 750)
				scores[j] = scores[j] + 5;
			else
			if(ratings[j] >= 750 && ratings[j] < 900)
				scores[j] = scores[j] + 10;
			else
			if(ratings[j] >= 900 && ratings[j] < 1000)
				scores[j] = scores[j] + 15;
		}

		// k starts below every score and the comparison is strict, so the earliest of tied players
		// wins. If no player is scored, player 0 is returned.
		int k=Integer.MIN_VALUE; 
		int x=0;
		for(int l = 0; l < playerCount; l++) if(scores[l] > k){k=scores[l];x=l;}
		
		return x;

 }
}
