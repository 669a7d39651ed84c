/**
 * Orders players and clubs by up to three numeric keys and keeps the results in three index arrays
 * for later lookup. Each ranking method copies the chosen values into a working int array, one
 * column per candidate, with extra rows carrying club and player indices. It then bubble-sorts on
 * the first key and runs further passes that only reorder neighbours tied on every earlier key.
 * rankByRole fills positions, rankByRating fills order and rankByStats fills ranking. Each getter
 * reads the array its method last wrote, so it gives meaningful values only after that method has
 * run.
 */
public class TeamRanker {
    /*
     * Ranks players and teams by their stats or attributes and stores the
     * resulting orders. The sorting array holds the parameters the teams
     * should be ranked on: 0: form score 1: goals 2: points 3: budget
     * 4: avg rating 5: avg age 6: goals against 7: players 8: fouls
     * 9: morale 10: cards 11: wins
     */
    int positions[][] = new int[2][20];
    /**
     * Club indices in the order produced by the last rankByRating call; all 0 until then.
     */
    int order[] = new int[20];
    /**
     * Club indices in the order produced by the last rankByStats call; all 0 until then.
     */
    int ranking[] = new int[20];

    /**
     * Sets both rows of positions to -1, so getPlayerIndex and getSlotIndex report -1 for every
     * rank until rankByRole has run.
     */
    public TeamRanker() {
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 20; j++) {
                positions[i][j] = -1;
            }
        }
    }

    /**
     * Ranks every player of the first 20 clubs who fits the role and has played. Keys are chosen
     * by sortingArr[0..2], and each key sorts descending unless its asc flag is true. The club and
     * player index of the top 20 entries are stored in positions.
     */
    public void rankByRole(int role, int[] sortingArr,boolean asc1,boolean asc2,boolean asc3, Club className[]) {
    	//Rank the players by role
    	int playerCount = 0;
    	// className must hold at least 20 clubs. The total is an upper bound on how many players
    	// pass the filter below, so it is used to size the working array.
    	for (int i = 0; i < 20; i++) //Get player count total
    	{
    		playerCount+=className[i].playerCount;
    	}//Create the array with the correct dm size
    	// Rows 0 to 2 hold the three keys, row 3 the club index and row 4 the player index within
    	// that club.
    	int[][] bigArr = new int[5][playerCount];
    	// Columns past count are never filled, so they keep player index -1 with club 0 and keys
    	// 0. The export copies them, so a -1 player index marks a rank with no player.
    	for (int j = 0; j < playerCount; j++) //Set the player indices as -1 initially
    	{
    		bigArr[4][j] = -1;
    	}
    	//0, 1,2 - parameters
    	//3 - club index
    	//4 - player index
    	boolean satReq = false;
    	int truePosition = 0;
    	int count = 0;
    	for (int i = 0; i < 20; i++)
    	{
    		for (int j = 0; j < className[i].playerCount; j++)
    		{
    			satReq = false;
    			// Role 0 accepts everyone, roles 1 to 4 accept position groups 0 to 3, and role 5
    			// accepts groups 2 and 3; any other role accepts nobody.
    			if (role == 0)
    			{//// Overall
    				satReq = true;
    			}
    			else if (role == 1)
    			{//// Goalkeeper
    				if (className[i].players[j].getPositionGroup() == 0)
    				{
    					satReq = true;
    				}
    			}
    			else if (role == 2)
    			{//// Defenders
    				if (className[i].players[j].getPositionGroup() == 1)
    				{
    					satReq = true;
    				}
    			}
    			else if (role == 3)
    			{//// Midfielders
    				if (className[i].players[j].getPositionGroup() == 2)
    				{
    					satReq = true;
    				}
    			}
    			else if (role == 4)
    			{//// Forwards
    				if (className[i].players[j].getPositionGroup() == 3)
    				{
    					satReq = true;
    				}
    			}
    			else if (role == 5)
    			{//// Attackers
    				if (className[i].players[j].getPositionGroup() == 3 || className[i].players[j].getPositionGroup() == 2)
    				{
    					satReq = true;
    				}
    			}
    			// Players with no matches are excluded whatever their role, so count can end up
    			// below playerCount.
    			if (className[i].players[j].matchesPlayed == 0)
    			{
    				satReq = false;
    			}
    			if (satReq == true)
    			{
    				// Codes 0 to 11 each pick one player statistic; code 9 takes only
    				// recentRatings[0]. Any other code stores 0, so that key never separates two
    				// players.
    				for (int k = 0; k < 3; k++)
    				{
    					//get the parameter and assign it to the array
    					if (sortingArr[k] == 0)
    					{
    						bigArr[k][count] = className[i].players[j].averageRating;
    					}
    					else if (sortingArr[k] == 1)
    					{
    						bigArr[k][count] = className[i].players[j].matchesPlayed;
    					}
    					else if (sortingArr[k] == 2)
    					{
    						bigArr[k][count] = className[i].players[j].wage;
    					}
    					else if (sortingArr[k] == 3)
    					{
    						bigArr[k][count] = className[i].players[j].assists;
    					}
    					else if (sortingArr[k] == 4)
    					{
    						bigArr[k][count] = className[i].players[j].shots;
    					}
    					else if (sortingArr[k] == 5)
    					{
    						bigArr[k][count] = className[i].players[j].passes;
    						
    					}
    					else if (sortingArr[k] == 6)
    					{
    						bigArr[k][count] = className[i].players[j].cleanSheets;;
    					}
    					else if (sortingArr[k] == 7)
    					{
    						bigArr[k][count] = className[i].players[j].gamesStarted;;
    					}
    					else if (sortingArr[k] == 8)
    					{
    						bigArr[k][count] = className[i].players[j].timesSubbed;
    					}
    					else if (sortingArr[k] == 9)
    					{
    						bigArr[k][count] = className[i].players[j].recentRatings[0];
    					}
    					else if (sortingArr[k] == 10)
    					{
    						bigArr[k][count] = className[i].players[j].yellowCards;
    					}
    					else if (sortingArr[k] == 11)
    					{//goals
    						bigArr[k][count] = className[i].players[j].goals;
    					}
    					else
    					{
    						bigArr[k][count] = 0;
    					}
    				}
    				// The indices move with the keys in every swap, so after sorting, column c
    				// still names the player whose values sit in column c.
    				bigArr[3][count] = i;
    				bigArr[4][count] = j;
    				count++;
    			}
    		}
    	}
    	boolean sorted = false;
    	//Sort with final array
    	sorted = false;
    	int tempVal=0;
    	int tempVal2=0;
		int limit = count;
		int truePosition2 = 0;
		//Now do it for the first rank
		boolean sorting = true;
		int swaps=0;
		// Bubble sort on key 0 over the filled columns only. Each sweep runs from the end toward
		// the start and swaps out-of-order neighbours, and sweeps repeat until one makes no swap.
		// For example, descending with keys 5,9,5: the swap at i=1 gives 9,5,5, the next sweep
		// swaps nothing, and the loop ends.
		do 
		{
			swaps = 0;
			//Sort in descending order unless ascending is requested
			if (asc1 == false)
			{
				for (int i = limit-1; i > 0; i--) 
				{
					// The strict comparison leaves equal keys in place, so tied players keep their
					// gathering order (club, then player) until the later passes break the tie.
					if (bigArr[0][i] > bigArr[0][i - 1]) 
					{
		
						tempVal = bigArr[0][i];
						bigArr[0][i] = bigArr[0][i - 1];
		
						bigArr[0][i - 1] = tempVal;
						tempVal = bigArr[1][i];
						bigArr[1][i] = bigArr[1][i - 1];
						bigArr[1][i - 1] = tempVal;
						tempVal = bigArr[2][i];
						bigArr[2][i] = bigArr[2][i - 1];
						bigArr[2][i - 1] = tempVal;
						tempVal = bigArr[3][i];
						bigArr[3][i] = bigArr[3][i - 1];
						bigArr[3][i - 1] = tempVal;
						tempVal = bigArr[4][i];
						bigArr[4][i] = bigArr[4][i - 1];
						bigArr[4][i - 1] = tempVal;
						swaps++;
		
					}
				}
			}
			else
			{
				
				for (int i = limit-1; i > 0; i--) 
				{
					if (bigArr[0][i] < bigArr[0][i - 1]) 
					{
		
						tempVal = bigArr[0][i];
						bigArr[0][i] = bigArr[0][i - 1];
		
						bigArr[0][i - 1] = tempVal;
						tempVal = bigArr[1][i];
						bigArr[1][i] = bigArr[1][i - 1];
						bigArr[1][i - 1] = tempVal;
						tempVal = bigArr[2][i];
						bigArr[2][i] = bigArr[2][i - 1];
						bigArr[2][i - 1] = tempVal;
						tempVal = bigArr[3][i];
						bigArr[3][i] = bigArr[3][i - 1];
						bigArr[3][i - 1] = tempVal;
						tempVal = bigArr[4][i];
						bigArr[4][i] = bigArr[4][i - 1];
						bigArr[4][i - 1] = tempVal;
						swaps++;
		
		
					}
				}
			}
			if (swaps == 0)
			{
				sorting = false;
			}
		}
		while (sorting == true);
    	sorting = true;
    	tempVal=0;
    	tempVal2=0;
		limit = count;
		truePosition2 = 0;
		tempVal = 0;
		tempVal2 = 0;
		// Breaks ties on key 1. A swap happens only between neighbours with equal key 0, so the
		// first pass's order is kept and each run of equal key 0 is sorted by key 1. For example,
		// descending: (9,1) followed by (9,4) becomes (9,4),(9,1), but (9,1) followed by (8,4)
		// stays.
		do 
		{
			swaps = 0;
			//Sort in descending order unless ascending is requested
			if (asc2 == false)
			{
				for (int i = limit-1; i > 0; i--) 
				{
					if (bigArr[0][i] == bigArr[0][i - 1]) 
					{
						if (bigArr[1][i] > bigArr[1][i - 1]) 
						{
							tempVal = bigArr[0][i];
							bigArr[0][i] = bigArr[0][i - 1];
		
							bigArr[0][i - 1] = tempVal;
							tempVal = bigArr[1][i];
							bigArr[1][i] = bigArr[1][i - 1];
							bigArr[1][i - 1] = tempVal;
							tempVal = bigArr[2][i];
							bigArr[2][i] = bigArr[2][i - 1];
							bigArr[2][i - 1] = tempVal;
							tempVal = bigArr[3][i];
							bigArr[3][i] = bigArr[3][i - 1];
							bigArr[3][i - 1] = tempVal;
							tempVal = bigArr[4][i];
							bigArr[4][i] = bigArr[4][i - 1];
							bigArr[4][i - 1] = tempVal;
							swaps++;
						}
		
					}
				}
			}
			else
			{
				
				for (int i = limit-1; i > 0; i--) 
				{
					if (bigArr[0][i] == bigArr[0][i - 1]) 
					{
						if (bigArr[1][i] < bigArr[1][i - 1]) 
						{
							tempVal = bigArr[0][i];
							bigArr[0][i] = bigArr[0][i - 1];
		
							bigArr[0][i - 1] = tempVal;
							tempVal = bigArr[1][i];
							bigArr[1][i] = bigArr[1][i - 1];
							bigArr[1][i - 1] = tempVal;
							tempVal = bigArr[2][i];
							bigArr[2][i] = bigArr[2][i - 1];
							bigArr[2][i - 1] = tempVal;
							tempVal = bigArr[3][i];
							bigArr[3][i] = bigArr[3][i - 1];
							bigArr[3][i - 1] = tempVal;
							tempVal = bigArr[4][i];
							bigArr[4][i] = bigArr[4][i - 1];
							bigArr[4][i - 1] = tempVal;
							swaps++;
						}
					}
				}
		
			}
			if (swaps == 0)
			{
				sorting = false;
			}
		}
		while (sorting == true);
    	sorting = true;
		limit = count;
		truePosition2 = 0;
		tempVal = 0;
		tempVal2 = 0;
		// Same tie-breaking one level down: neighbours are reordered by key 2 only when both key 0
		// and key 1 are equal, and asc3 chooses the direction.
		do 
		{
			swaps = 0;
			//Sort in descending order unless ascending is requested
			if (asc3 == false)
			{
				for (int i = limit-1; i > 0; i--) 
				{
					//If = first group, check 2nd, otherwise skip
					if (bigArr[0][i] == bigArr[0][i - 1]) 
					{
						//Check 2nd group etc
						if (bigArr[1][i] == bigArr[1][i - 1]) {
							if (bigArr[2][i] > bigArr[2][i - 1]) {
								tempVal = bigArr[0][i];
								bigArr[0][i] = bigArr[0][i - 1];

								bigArr[0][i - 1] = tempVal;
								tempVal = bigArr[1][i];
								bigArr[1][i] = bigArr[1][i - 1];
								bigArr[1][i - 1] = tempVal;
								tempVal = bigArr[2][i];
								bigArr[2][i] = bigArr[2][i - 1];
								bigArr[2][i - 1] = tempVal;
								tempVal = bigArr[3][i];
								bigArr[3][i] = bigArr[3][i - 1];
								bigArr[3][i - 1] = tempVal;
								tempVal = bigArr[4][i];
								bigArr[4][i] = bigArr[4][i - 1];
								bigArr[4][i - 1] = tempVal;
								swaps++;
							}
						}
					}
				}
			}
			else
			{
				
				for (int i = limit-1; i > 0; i--) 
				{
					//If = first group, check 2nd, otherwise skip
					if (bigArr[0][i] == bigArr[0][i - 1]) 
					{
						//Check 2nd group etc
						if (bigArr[1][i] == bigArr[1][i - 1]) {
							if (bigArr[2][i] < bigArr[2][i - 1]) {
								tempVal = bigArr[0][i];
								bigArr[0][i] = bigArr[0][i - 1];

								bigArr[0][i - 1] = tempVal;
								tempVal = bigArr[1][i];
								bigArr[1][i] = bigArr[1][i - 1];
								bigArr[1][i - 1] = tempVal;
								tempVal = bigArr[2][i];
								bigArr[2][i] = bigArr[2][i - 1];
								bigArr[2][i - 1] = tempVal;
								tempVal = bigArr[3][i];
								bigArr[3][i] = bigArr[3][i - 1];
								bigArr[3][i - 1] = tempVal;
								tempVal = bigArr[4][i];
								bigArr[4][i] = bigArr[4][i - 1];
								bigArr[4][i - 1] = tempVal;
								swaps++;
							}
						}
					}
				}
			}
			if (swaps == 0)
			{
				sorting = false;
			}
		}
		while (sorting == true);
		//Export player positions here, Given by iteration k - Corr to top player for role - club[bigArr[3][k]].players[bigArr[4][k]]
		for (int l = 0; l<20; l++)
		{
			// Copies exactly 20 columns whatever count is, so bigArr needs at least 20 columns,
			// which means at least 20 players across the clubs. Row 0 of positions receives the
			// club index and row 1 the player index.
			positions[0][l] = bigArr[3][l];
			positions[1][l] = bigArr[4][l];
		}
		bigArr = null;
    }
    /**
     * Ranks the first 20 clubs by two values read from each club's tactics object and writes the
     * club indices into order. sortingArr[0] is the primary key and sortingArr[1] the tie-breaker;
     * asc3 and any third entry are not read.
     */
    public void rankByRating(int [] sortingArr,boolean asc1,boolean asc2,boolean asc3,Club className[]) 
    {	
    	int[][] bigArr = new int[3][20];
    	//Current size set to the number of teams in the league(20)
    	//Get all the values of the different things to rank teams by
    	//Set the indexing as -1
    	for (int j = 0; j <20; j++)//Change this depending on the count of teams in the league
    	{
    		// Every club adds a column below, so these -1 markers are always overwritten.
    		bigArr[2][j] = -1;
    	}
    	//0,1 - parameters
    	//2 - index
    	int count = 0;
    	for (int i = 0; i < 20; i++)///Change this to match team count
    	{
    		// Codes 0 to 11 each pick one tactics getter, and any other code stores 0. For
    		// example, {5,8} ranks by wins, then by games played.
    		for (int k = 0; k < 2; k++)//Change this to match the sorting array size
    		{
    			//get the parameter and assign it to the array
    			if (sortingArr[k] == 0)
    			{
    				bigArr[k][count] = className[i].tactics.countFlags();
    			}
    			else if (sortingArr[k] == 1)
    			{
    				bigArr[k][count] = className[i].tactics.getSalary();
    			}
    			else if (sortingArr[k] == 2)
    			{
    				bigArr[k][count] = className[i].tactics.getInjuries();
    			}
    			else if (sortingArr[k] == 3)
    			{
    				bigArr[k][count] = className[i].tactics.getBudget();
    			}
    			else if (sortingArr[k] == 4)
    			{
    				bigArr[k][count] = className[i].tactics.getBoardConfidence();
    			}
    			else if (sortingArr[k] == 5)
    			{
    				bigArr[k][count] = className[i].tactics.getWins();
    			}
    			else if (sortingArr[k] == 6)
    			{
    				bigArr[k][count] = className[i].tactics.getDraws();
    			}
    			else if (sortingArr[k] == 7)
    			{
    				bigArr[k][count] = className[i].tactics.getLosses();
    			}
    			else if (sortingArr[k] == 8)
    			{
    				bigArr[k][count] = className[i].tactics.getPlayed();
    			}
    			else if (sortingArr[k] == 9)
    			{
    				bigArr[k][count] = className[i].tactics.getPlaceholderCount();

    			}
    			else if (sortingArr[k] == 10)
    			{
    				bigArr[k][count] = className[i].tactics.getPlaceholderValue();

    			}
    			else if (sortingArr[k] == 11)
    			{
    				bigArr[k][count] = className[i].tactics.getAge();

    			}
    			else
    			{
    				bigArr[k][count] = 0;
    			}
    		}
    		bigArr[2][count] = i;
    		count++;
    	}
    	
    	boolean sorted = false;
    	int tempVal=0;
    	int tempVal2=0;
		int limit = bigArr[0].length;
		int truePosition2 = 0;
		//Now do it for the first rank
		boolean sorting = true;
		int swaps=0;
		do 
		{
			swaps = 0;
			//Sort in descending order unless ascending is requested
			if (asc1 == false)
			{
				// Fixed at 19 down to 1 instead of using limit; this matches the 20 columns
				// because no club is filtered out.
				for (int i = 19; i > 0; i--) 
				{
					if (bigArr[0][i] > bigArr[0][i - 1]) 
					{
		
						tempVal = bigArr[0][i];
						bigArr[0][i] = bigArr[0][i - 1];
		
						bigArr[0][i - 1] = tempVal;
						tempVal = bigArr[1][i];
						bigArr[1][i] = bigArr[1][i - 1];
						bigArr[1][i - 1] = tempVal;
						tempVal = bigArr[2][i];
						bigArr[2][i] = bigArr[2][i - 1];
						bigArr[2][i - 1] = tempVal;
						swaps++;
		
					}
				}
			}
			else
			{
				
				for (int i = 19; i > 0; i--) 
				{
					if (bigArr[0][i] < bigArr[0][i - 1]) 
					{
		
						tempVal = bigArr[0][i];
						bigArr[0][i] = bigArr[0][i - 1];
		
						bigArr[0][i - 1] = tempVal;
						tempVal = bigArr[1][i];
						bigArr[1][i] = bigArr[1][i - 1];
						bigArr[1][i - 1] = tempVal;
						tempVal = bigArr[2][i];
						bigArr[2][i] = bigArr[2][i - 1];
						bigArr[2][i - 1] = tempVal;
						swaps++;
		
					}
				}
		
			}
			if (swaps == 0)
			{
				sorting = false;
			}
		}
		while (sorting == true);
    	sorting = true;
    	tempVal=0;
    	tempVal2=0;
		limit = bigArr[0].length;
		truePosition2 = 0;
		tempVal = 0;
		tempVal2 = 0;
		do 
		{
			swaps = 0;
			//Sort in descending order unless ascending is requested
			if (asc2 == false)
			{
				// Sorts by key 1 only inside runs of equal key 0, the same way rankByRole breaks
				// its ties.
				for (int i = 19; i > 0; i--) 
				{
					if (bigArr[0][i] == bigArr[0][i - 1]) 
					{
						if (bigArr[1][i] > bigArr[1][i - 1]) 
						{
							tempVal = bigArr[0][i];
							bigArr[0][i] = bigArr[0][i - 1];
		
							bigArr[0][i - 1] = tempVal;
							tempVal = bigArr[1][i];
							bigArr[1][i] = bigArr[1][i - 1];
							bigArr[1][i - 1] = tempVal;
							tempVal = bigArr[2][i];
							bigArr[2][i] = bigArr[2][i - 1];
							bigArr[2][i - 1] = tempVal;
							swaps++;
						}
		
					}
				}
			}
			else
			{
				
				for (int i = 19; i > 0; i--) 
				{
					if (bigArr[0][i] == bigArr[0][i - 1]) 
					{
						if (bigArr[1][i] < bigArr[1][i - 1]) 
						{
							tempVal = bigArr[0][i];
							bigArr[0][i] = bigArr[0][i - 1];
		
							bigArr[0][i - 1] = tempVal;
							tempVal = bigArr[1][i];
							bigArr[1][i] = bigArr[1][i - 1];
							bigArr[1][i - 1] = tempVal;
							tempVal = bigArr[2][i];
							bigArr[2][i] = bigArr[2][i - 1];
							bigArr[2][i - 1] = tempVal;
							swaps++;
						}
					}
				}
		
			}
			if (swaps == 0)
			{
				sorting = false;
			}
		}
		while (sorting == true);
    	
		for (int i = 0; i<20; i++)
		{
			// order[0] receives the club that ended first under the chosen keys and directions.
			order[i] = bigArr[2][i];
		}
		bigArr = null;
		
    }

    /**
     * Returns row 0 of positions, which rankByRole fills with the club index rather than a player
     * index; rank must be 0 to 19.
     */
    public int getPlayerIndex(int rank) {
        return positions[0][rank];
    }
 
    /**
     * Returns the player's index within the club that getPlayerIndex gives for the same rank, or
     * -1 if that rank holds no player.
     */
    public int getSlotIndex(int rank) {
        return positions[1][rank];
    }
    
    /**
     * pos must be 0 to 19.
     */
    public int getOrder(int pos) {
    	return order[pos];
    }
    
    /**
     * pos must be 0 to 19; every entry is 0 until rankByStats runs.
     */
    public int getRanking(int pos) {
    	//Return the team index at this position of the stats ranking
    	return ranking[pos];
    }
    /**
     * Two-key ranking of the first 20 clubs like rankByRating, with the result written to ranking.
     * Codes: 0 form score, 1 tier, 2 fanScore, 3 budget, 4 average attendance, 5 average age, 6
     * and 9 goalsAgainst, 7 playerCount, 8 goalsFor, 10 mediaScore, 11 seasonPoints; any other
     * code gives 0. asc3 and sortingArr[2] are not read.
     */
    public void rankByStats(int [] sortingArr,boolean asc1,boolean asc2,boolean asc3,Club className[]) 
    {	
    	int[][] bigArr = new int[3][20];
    	//Current size set to the number of teams in the league(20)
    	//Get all the values of the different things to rank teams by
    	//Set the indexing as -1
    	for (int j = 0; j <20; j++)//Change this depending on the count of teams in the league
    	{
    		bigArr[2][j] = -1;
    	}
    	//0,1 - parameters
    	//2 - index
    	int count = 0;
    	// Every club is taken unfiltered, so exactly 20 columns are filled and className must have
    	// at least 20 entries.
    	for (int i = 0; i < 20; i++)///Change this to match team count
    	{
    		for (int k = 0; k < 2; k++)//Change this to match the sorting array size
    		{
    			//get the parameter and assign it to the array
    			if (sortingArr[k] == 0)
    			{
    				bigArr[k][count] = className[i].getFormScore();
    			}
    			else if (sortingArr[k] == 1)
    			{//finance rating
    				bigArr[k][count] = className[i].tier;
    			}
    			else if (sortingArr[k] == 2)
    			{//supporter type
    				bigArr[k][count] = className[i].fanScore;
    			}
    			else if (sortingArr[k] == 3)
    			{
    				bigArr[k][count] = className[i].budget;
    			}
    			else if (sortingArr[k] == 4)
    			{
    				bigArr[k][count] = className[i].averageAttendance();
    			}
    			else if (sortingArr[k] == 5)
    			{
    				bigArr[k][count] = className[i].averageAge();
    				
    			}
    			else if (sortingArr[k] == 6)
    			{
    				bigArr[k][count] = className[i].goalsAgainst;
    			}
    			else if (sortingArr[k] == 7)
    			{
    				bigArr[k][count] = className[i].playerCount;
    			}
    			else if (sortingArr[k] == 8)
    			{
    				bigArr[k][count] = className[i].goalsFor;
    			}
    			else if (sortingArr[k] == 9)
    			{//goals conceded
    				// Reads the same field as code 6, so codes 6 and 9 give identical keys.
    				bigArr[k][count] = className[i].goalsAgainst;
    			}
    			else if (sortingArr[k] == 10)
    			{
    				bigArr[k][count] = className[i].mediaScore;
    			}
    			else if (sortingArr[k] == 11)
    			{
    				bigArr[k][count] = className[i].seasonPoints;
    			}
    			else
    			{
    				bigArr[k][count] = 0;
    			}
    		}
    		bigArr[2][count] = i;
    		count++;
    	}
    	
    	boolean sorted = false;
    	int tempVal=0;
    	int tempVal2=0;
		int limit = bigArr[0].length;
		int truePosition2 = 0;
		//Now do it for the first rank
		boolean sorting = true;
		int swaps=0;
		do 
		{
			swaps = 0;
			//Sort in descending order unless ascending is requested
			if (asc1 == false)
			{
				// First pass: repeated sweeps from the end swap neighbours out of order on key 0
				// until a sweep makes no swap. Equal keys are never swapped, so tied clubs stay in
				// index order.
				for (int i = 19; i > 0; i--) 
				{
					if (bigArr[0][i] > bigArr[0][i - 1]) 
					{
		
						tempVal = bigArr[0][i];
						bigArr[0][i] = bigArr[0][i - 1];
		
						bigArr[0][i - 1] = tempVal;
						tempVal = bigArr[1][i];
						bigArr[1][i] = bigArr[1][i - 1];
						bigArr[1][i - 1] = tempVal;
						tempVal = bigArr[2][i];
						bigArr[2][i] = bigArr[2][i - 1];
						bigArr[2][i - 1] = tempVal;
						swaps++;
		
					}
				}
			}
			else
			{
				
				for (int i = 19; i > 0; i--) 
				{
					if (bigArr[0][i] < bigArr[0][i - 1]) 
					{
		
						tempVal = bigArr[0][i];
						bigArr[0][i] = bigArr[0][i - 1];
		
						bigArr[0][i - 1] = tempVal;
						tempVal = bigArr[1][i];
						bigArr[1][i] = bigArr[1][i - 1];
						bigArr[1][i - 1] = tempVal;
						tempVal = bigArr[2][i];
						bigArr[2][i] = bigArr[2][i - 1];
						bigArr[2][i - 1] = tempVal;
						swaps++;
		
					}
				}
		
			}
			if (swaps == 0)
			{
				sorting = false;
			}
		}
		while (sorting == true);
    	sorting = true;
    	tempVal=0;
    	tempVal2=0;
		limit = bigArr[0].length;
		truePosition2 = 0;
		tempVal = 0;
		tempVal2 = 0;
		do 
		{
			swaps = 0;
			//Sort in descending order unless ascending is requested
			if (asc2 == false)
			{
				// Second pass: reorders only neighbours that tie on key 0, sorting each tied run
				// by key 1 without disturbing the key-0 order.
				for (int i = 19; i > 0; i--) 
				{
					if (bigArr[0][i] == bigArr[0][i - 1]) 
					{
						if (bigArr[1][i] > bigArr[1][i - 1]) 
						{
							tempVal = bigArr[0][i];
							bigArr[0][i] = bigArr[0][i - 1];
		
							bigArr[0][i - 1] = tempVal;
							tempVal = bigArr[1][i];
							bigArr[1][i] = bigArr[1][i - 1];
							bigArr[1][i - 1] = tempVal;
							tempVal = bigArr[2][i];
							bigArr[2][i] = bigArr[2][i - 1];
							bigArr[2][i - 1] = tempVal;
							swaps++;
						}
		
					}
				}
			}
			else
			{
				
				for (int i = 19; i > 0; i--) 
				{
					if (bigArr[0][i] == bigArr[0][i - 1]) 
					{
						if (bigArr[1][i] < bigArr[1][i - 1]) 
						{
							tempVal = bigArr[0][i];
							bigArr[0][i] = bigArr[0][i - 1];
		
							bigArr[0][i - 1] = tempVal;
							tempVal = bigArr[1][i];
							bigArr[1][i] = bigArr[1][i - 1];
							bigArr[1][i - 1] = tempVal;
							tempVal = bigArr[2][i];
							bigArr[2][i] = bigArr[2][i - 1];
							bigArr[2][i - 1] = tempVal;
							swaps++;
						}
					}
				}
		
			}
			if (swaps == 0)
			{
				sorting = false;
			}
		}
		while (sorting == true);
    	
		for (int i = 0; i<20; i++)
		{
			// ranking[0] is the club index at the top of this order, and ranking[19] the one at
			// the bottom.
			ranking[i] = bigArr[2][i];
		}
		bigArr = null;
		
    }
}
