/*
 * Holds the league's state (an array of 32 clubs, 52 weekly fixture tables, day, week and season
 * counters and one shared Random) and advances it one day at a time. simulateDay drives each day:
 * every league club drops expired bids, may start a transfer pursuit and refreshes its slots; then
 * the user's club may get an offer, the bids due today are resolved, and each week boundary runs
 * updateSeasonStats for tiers, salaries, attributes and listing requests. Bids flow from
 * pursuePlayers, runTransferRound and tryBid into each buyer's boardFinances queue, dated a few
 * days ahead, and processTransfers turns the entries due today into inbox offers. Other methods
 * rank the table, price players, roll injuries and format fees, and several of them leave results
 * in shared fields (injuryName, candidates, the sort buffers, loopIndex) for the caller to read
 * afterwards.
 */
import java.util.Calendar;
import java.util.Random;

/**
 * Most club loops cover only indices 0 to 19; indices 20 and up are reached only through the
 * explicit foreign-club paths (updatePlayerRatings, runTransferRound, scoutReport, makeUserOffer
 * and the removal loop in simulateDay).
 */
public class LeagueGame
{

	/**
	 * Entries are not created here, so every method that reads a club needs this array filled
	 * first. Indices 0 to 19 are the league; updatePlayerRatings reads up to 31, and the buying
	 * paths read 20 to 27.
	 */
	public Club[] clubs = new Club[32];
	/**
	 * One table per week, indexed as day / 7 by findFixtureForUser. Each table is built with its
	 * own index, and entries are read in pairs (even, odd) as the two clubs of a match, with -1
	 * marking an empty entry.
	 */
	public KeyValueTable[] fixtures = new KeyValueTable[52];
	/**
	 * Shared by every roll in the class except runTransferRound, which uses the generator it is
	 * given. Rolls are written as Math.abs(nextInt() % n), which gives 0 to n-1.
	 */
	public Random random = new Random();
	/**
	 * Starts at 0 and is advanced only by simulateDay; runSeason sets it back to 0. Bid due dates,
	 * slot clearing and the fixture week are all derived from it.
	 */
	int day = 0;
	/**
	 * simulateDay increments this when day % 7 becomes 6. The constructor and resetWeek set it to
	 * 1, while runSeason sets it to 0.
	 */
	public int week = 1;
	int season = 1;
	/**
	 * Compared with club indices so that the AI loops skip the user's club. makeUserOffer,
	 * matchesCandidate and completeTransfer index clubs with it directly, so they need a real club
	 * index here first.
	 */
	public int userClub = -1;

	// Scratch buffers used while ranking the league table.
	int[] sortKeys = new int[20];
	/**
	 * Goal difference, the second ranking key, kept parallel to sortKeys.
	 */
	int[] sortTieKeys = new int[20];
	String[] sortNames = new String[20];
	/**
	 * Club index of each buffer entry; rankClubs reads it at the end to write each club's
	 * position.
	 */
	int[] sortOrder = new int[20];

	// Whether the buying club already has a player of each position type.
	boolean[] positionFilled = new boolean[8];

	// Name of the most recently chosen injury (filled by injuryDaysFor).
	String injuryName = "";

	// Loop index used by findFixtureForUser.
	int loopIndex = 0;

	// Day-of-week labels (index 0 unused; 1 = Sunday).
	public String[] dayNames = {"XXX", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

	// Injury types, indexed by injuryDaysFor's group number.
	public String[] injuryNames = {"hamstring injury", "broken back", "groin injury",
			"broken metatarsal", "broken wrist", "broken leg", "back strain",
			"badly injured eye", "head knock", "torn cruciate ligament",
			"twisted ankle", "broken nose", "stomach complaint", "stress problem",
			"broken rib", "dead leg"};
	// Days out for each injury type.
	public int[] injuryDays = {32, 180, 16, 24, 14, 150, 14, 7, 7, 270, 14, 7, 5, 14, 30, 7};

	// Name tables used when generating players.
	public String[] surnames = { "Smith", "Brown", "Wilson", "Thomson", "Stewart", "Campbell", "Reid", "Murrsy", "Larry", "Taylor", "Murray", "Mitchell", "Craig", "Wood", "Stevenson", "Dick","McFuddle", "Ferguson", "Aitken", "Phillips", "Bowen" };
	/**
	 * randomFirstName draws 0 to 20, which matches the 21 entries here and in surnames.
	 */
	public String[] firstNames = {"Robert", "James", "John", "William", "Richard", "Charles", "Donald", "Joesph", "Larry", "Timothy", "Roger", "Gregory", "Justin", "Ryan", "Anthony", "Jonathan", "Stuart", "Brian", "Zachary", "Cody", "Travis"};
	/**
	 * Has 19 entries, read in blocks of four per nationality code by randomForeignSurname. The
	 * last block has three entries, so that method clamps its index to the end of the array.
	 */
	public String[] foreignSurnames = { "Lee", "Chang", "Min", "Kim", "Henry", "Doubleat", "Le Dan", "Camara", "Gonzales", "Lopez", "Lombardez", "Costa", "Galliano", "Donaponi", "Maldini", "Corleone", "Ivanisavic", "Romanov", "Dbronivic" };
	/**
	 * Has 20 entries, five blocks of four, so every index that randomForeignFirstName draws (0 to
	 * 19) fits.
	 */
	public String[] foreignFirstNames = {"Min", "Ho", "Me", "Kim", "Jaque", "Frank", "Sylvian", "Didier", "Jose", "Redondo", "Joey", "Manuel", "Paulo","Gianluca", "Roberto", "Flippo", "Goran", "Savo", "Vladimir", "Milos"};

	/**
	 * Only slot 14 is used in this class, by postPlayerNews, and the entries must be created
	 * elsewhere.
	 */
	public Manager[] competitions = new Manager[15];

	// Transfer list and loan list slots.
	int[] transferSlots = new int[6];
	/**
	 * Slots hold -1 until set. setListSlot stores a value in them, and clearSlots sets to 0 any
	 * slot that equals the day it is given.
	 */
	int[] loanSlots = new int[3];

	// Players on the transfer list (player index, club index).
	public TripleList transferList = new TripleList(50);
	// Search results: club, player, value score, fee, interest rating.
	public int[][] candidates = new int[20][5];

	/**
	 * Creates the fixture tables and marks every candidate row and list slot -1 (empty). Clubs and
	 * competitions are left null and must be filled before any simulation method runs.
	 */
	public LeagueGame()
	{
		for (int index = 0; index < 52; index++)
		{
			fixtures[index] = new KeyValueTable(index);
		}
		for (int row = 0; row < 20; row++)
		{
			for (int col = 0; col < 5; col++)
			{
				// -1 in every column lets the scout screens treat a row as "no result".
				candidates[row][col] = -1;
			}
		}
		for (int slot = 0; slot < 6; slot++)
		{
			transferSlots[slot] = -1;
		}
		for (int slot = 0; slot < 3; slot++)
		{
			loanSlots[slot] = -1;
		}
		week = 1;
	}

	// Resolve a club's display name to its index; returns -5 for unknown names.
	public int clubIndex(String item) {
		// Matches are exact and case-sensitive (compareTo == 0 acts like equals here). Several
		// clubs accept both a long and a short form of the name, and the first test that matches
		// decides the result.
		if (item.compareTo("Arsenal") == 0)
			return 0;
		if (item.compareTo("Aston Villa") == 0)
			return 1;
		if (item.compareTo("Birmingham City") == 0
				|| item.compareTo("Birmingham") == 0)
			return 2;
		if (item.compareTo("Blackburn Rovers") == 0
				|| item.compareTo("Blackburn Rov") == 0)
			return 3;
		if (item.compareTo("Bolton Wanderers") == 0
				|| item.compareTo("Bolton Wdrs") == 0)
			return 4;
		if (item.compareTo("Charlton Athletic") == 0
				|| item.compareTo("Charlton Ath") == 0)
			return 5;
		if (item.compareTo("Chelsea") == 0)
			return 6;
		if (item.compareTo("Everton") == 0)
			return 7;
		if (item.compareTo("Fulham") == 0)
			return 8;
		if (item.compareTo("Leeds United") == 0)
			return 9;
		if (item.compareTo("Liverpool") == 0)
			return 10;
		if (item.compareTo("Leicester City") == 0)
			return 11;
		if (item.compareTo("Manchester United") == 0
				|| item.compareTo("Man Utd") == 0)
			return 12;
		if (item.compareTo("Manchester City") == 0
				|| item.compareTo("Man City") == 0)
			return 13;
		if (item.compareTo("Middlesbrough") == 0)
			return 14;
		if (item.compareTo("Newcastle United") == 0
				|| item.compareTo("Newcastle Utd") == 0)
			return 15;
		if (item.compareTo("Portsmouth") == 0)
			return 16;
		if (item.compareTo("Southampton") == 0)
			return 17;
		if (item.compareTo("Tottenham Hotspur") == 0
				|| item.compareTo("Tottenham=") == 0)
			return 18;
		if (item.compareTo("Wolverhampton Wndrs") == 0
				|| item.compareTo("Wolves") == 0)
			return 19;
		// Anything unmatched, including a name with extra spaces or different case, gives -5.
		return -5;
	}

	public int getDay() {
		return day;
	}

	public String clubName(int index) {
		// Throws NullPointerException if the slot at that index was never filled.
		return clubs[index].name;
	}

	/**
	 * Order matters here. Slots dated today are cleared first, each league club 0 to 19 is
	 * processed in turn, then the user offer and processTransfers run, and only then does day move
	 * on. Every step in the pass therefore sees the same day value, and processTransfers handles
	 * the bids dated today.
	 */
	public void simulateDay(Calendar clockObj) {

		clearSlots(day);
		int counter = 0, clubCounter = 0;

		// counter and clubCounter rise together, so clubCounter takes each value from 0 to 19
		// once.
		while (counter < 20) {
			counter++;

			clubs[clubCounter].removeExpiredBids(day);

			// clubs do business more often in the summer months
			int triggerValue = 0, rangeValue = 0;
			// Calendar months are zero-based constants, and comparing against the named constants
			// keeps this right. A club starts a pursuit on about 1 day in 14 from May to August
			// and about 1 in 31 in other months.
			if (clockObj.get(Calendar.MONTH) == Calendar.MAY
					|| clockObj.get(Calendar.MONTH) == Calendar.JUNE
					|| clockObj.get(Calendar.MONTH) == Calendar.JULY
					|| clockObj.get(Calendar.MONTH) == Calendar.AUGUST) {
				rangeValue = 14;
			} else
				rangeValue = 31;

			// A pursuit also needs fewer than 30 players in the squad, fewer than 10 pending
			// entries in boardFinances, and a club that is not the user's.
			if (Math.abs(random.nextInt() % rangeValue) == triggerValue) {

				// dont run out of room in the squad
				if (clubs[clubCounter].playerCount < 30) {

					// dont have too many bids already
					if (clubs[clubCounter].boardFinances.size() < 10) {

						// the user's club makes its own signings
						if (clubCounter != userClub) {
							pursuePlayers(clubCounter);
						}
					}
				}
			}

			// remove players that were sold by the foreign clubs
			for (int channel = 20; channel < 28; channel++) {
				for (int clearCounter = 0; clearCounter < clubs[channel].playerCount; clearCounter++) {

					if (clubs[channel].players[clearCounter].isCaptain) {
						clubs[channel].players[clearCounter].isCaptain = false;
						clubs[channel].removePlayer(clearCounter);
					}
				}
			}

			// Runs for every club whether or not a pursuit was rolled.
			clubs[clubCounter].clearSlot(day);

			clubs[clubCounter].refreshSlotAssignments();

			// Starting from day 0 in week 1, week becomes 2 when day reaches 6, so form first
			// updates on day 7 and then every fourteen days (21, 35, ...). Starting from
			// runSeason's week 0, the parity is shifted by one week.
			if (((week % 2) == 0) && (day % 7) == 0) {

				// update form for players
				clubs[clubCounter].updatePlayerForm();
			}
			clubCounter++;
		}

		// The user's club gets a foreign offer on about 1 day in 14, which needs userClub to be
		// set.
		if (Math.abs(random.nextInt() % 14) == 0) {
			makeUserOffer();
		}
		// Runs before day++, so countByOwner(day) here matches the bids queued for today.
		processTransfers();

		day++;
		// Runs once per seven days, at days 6, 13, 20 and so on, after the increment, so
		// updateSeasonStats sees the new week.
		if (day % 7 == 6) {
			week++;
			updateSeasonStats();
		}
	}

	/**
	 * Copies the club's tactics profile (flags, budget, name, age, team, style, formation and
	 * skills) into competitions[14] through restore, passing 0 and -1 for two fixed arguments.
	 */
	public void postPlayerNews(int cNum) {
		boolean[] tempArray = new boolean[12];
		tempArray = clubs[cNum].tactics.getFlags();
		int pSalary = clubs[cNum].tactics.getBudget();
		String pNameA = clubs[cNum].tactics.getName();
		int pAge = clubs[cNum].tactics.getAge();
		String cName = clubs[cNum].tactics.getTeam();
		int style = clubs[cNum].tactics.style;
		int formation = clubs[cNum].tactics.getFormation();
		int tempArraySkills[] = new int[6];
		tempArraySkills = clubs[cNum].tactics.getSkills();

		competitions[14].restore(tempArray, pSalary, 0, pNameA, pAge, cName, -1,
				style, formation, tempArraySkills);
	}

	/**
	 * Only values strictly inside each range get a band from 1 to 6; everything else, including
	 * the range edges and anything 200 or more, returns -1. Example: 120 gives 2.
	 */
	public int salaryBand(int salary) {
		int sVar = 0;
		if (salary > 0 && salary < 100)
			sVar = 1;
		else if (salary > 100 && salary < 150)
			sVar = 2;
		else if (salary > 150 && salary < 160)
			sVar = 3;
		else if (salary > 170 && salary < 180)
			sVar = 4;
		else if (salary > 180 && salary < 190)
			sVar = 5;
		else if (salary > 190 && salary < 200)
			sVar = 6;
		else
			sVar = -1;
		return sVar;
	}

	/**
	 * For each position type the buying club lacks, asks the other 19 league clubs for a target. A
	 * bid is queued in boardFinances, due 2 to 6 days ahead, only if a 1 in 10 roll, positionLimit
	 * and isFeeAllowed all pass. If no bid is queued, whether because nothing was missing or
	 * because every roll failed, the wider market in runTransferRound is tried. Always returns 0.
	 */
	public int pursuePlayers(int buyingClub) {

		int clubCounter = 0, rangeValue = 0, triggerValue = 0, valueA = 0, weHaveAll8 = 1,
		r1, r2;

		// Due date offset of 2 to 6 days; triggerValue is then reused as a loop index.
		triggerValue = Math.abs(random.nextInt() % 5) + 2;
		int daysFuturity = day;

		daysFuturity += triggerValue;
		triggerValue = 0;

		// check which position types the buying club already covers
		while (triggerValue < 8) {
			// positionFilled is a shared field and is overwritten on each call, so it only
			// reflects the latest buying club.
			positionFilled[triggerValue] = clubs[buyingClub]
					.hasPlayerOfType(triggerValue);
			triggerValue++;
		}

		rangeValue = 0;
		while (rangeValue < 8) {

			if (positionFilled[rangeValue] == false) {

				clubCounter = 0;
				while (clubCounter < 20) {

					// dont buy from yourself
					if (clubCounter == buyingClub) {
						clubCounter++;
						continue;
					}

					// find a player to bid for
					int targetIndex = clubs[clubCounter].findTransferTarget(clubs[buyingClub]
							.averageAbility(), clubs[buyingClub].funds, rangeValue, day);

					// only bid 10% of the time, and only if there is room in that position
					r1 = Math.abs(random.nextInt() % 10);
					if (r1 != 0)
						targetIndex = -1;
					else if (targetIndex != -1) {
						// positionGroup is compared against 'g', 'd', 'm' and 'a'; any other code
						// is never capped.
						if (positionLimit(clubs[clubCounter].players[targetIndex].positionGroup,
								buyingClub) == -1)
							targetIndex = -1;
					}

					if (targetIndex != -1) {

						r1 = Math.abs(random.nextInt() % 3) + 2;
						r2 = Math.abs(random.nextInt() % 3) + 2;
						// r1 and r2 are each 2 to 4, so the offer ranges from half to double the
						// market value. Example: a value of 1,000,000 with r1 4 and r2 2 gives
						// 2,000,000. Multiplying first keeps precision, but a value above about
						// 536 million overflows int.
						valueA = (r1 * clubs[clubCounter].players[targetIndex].marketValue) / r2;

						if (isFeeAllowed(valueA, clubs[buyingClub].priceLevel,
								clubs[buyingClub].funds, clubCounter, buyingClub,
								targetIndex) == true) {

							// Marks the player with this buyer. isFeeAllowed rejects players whose
							// trait level for a buyer is above 0, and processTransfers calls this
							// again with false for each queued entry it handles.
							clubs[clubCounter].players[targetIndex].setTraitFlagAndRefresh(buyingClub,
									true);
							// The entry stores the player index, the selling club and the due day;
							// processTransfers reads them back as thirdArray[0], [1] and the owner
							// day.
							clubs[buyingClub].boardFinances.add(targetIndex, clubCounter,
									daysFuturity);
							weHaveAll8 = 0;

						}
					}
					clubCounter++;
				}
			}
			rangeValue++;
		}

		// no bid was placed: try the wider market
		if (weHaveAll8 == 1) {
			runTransferRound(buyingClub,random);
		}
		return 0;
	}

	/**
	 * Works only when dayVar is 7. It scans the first ten pairs of this week's table (day / 7) and
	 * returns the even index of the pair that contains userClub. It returns -1 when the week has
	 * fixtures but none for the user, and -2 otherwise. Example: the user playing in entries 4 and
	 * 5 returns 4.
	 */
	public int findFixtureForUser(int dayVar) {
		loopIndex = 0;
		int carryOn = 0;

		if (dayVar == 7) {

			loopIndex = 0;
			while (loopIndex < 20) {

				// A pair is only examined when its first entry is set, so a pair whose even entry
				// is -1 is skipped.
				if (fixtures[(day / 7)].get(loopIndex) != -1) {

					carryOn = 1;
					// is the user's club playing in this fixture?
					if (fixtures[(day / 7)].get(loopIndex) == userClub
							|| fixtures[(day / 7)].get(loopIndex + 1) == userClub) {
						return loopIndex;
					}
				}
				// Steps by two because each pair is one match.
				loopIndex += 2;
			}
		}

		if (carryOn == 1)
			return -1;

		return -2;
	}

	/**
	 * Fallback market for a buyer that uses the caller's Random. Signings from foreign clubs skip
	 * the bid queue: once the price-level check passes, a 1 in 5 roll calls completeTransfer at
	 * market value immediately. League clubs are only bid for through tryBid, and every path ends
	 * by trying one transfer-listed player from findNearbyPlayer.
	 */
	public void runTransferRound(int buyingClub,Random rng)
	{
		int rangeValue = 0, triggerValue = 0, daysFuturity = day;
		triggerValue = Math.abs(rng.nextInt() % 5) + 2;
		daysFuturity += triggerValue;
		// A single roll from 0 to 49 picks the source: 0 is foreign clubs 20 to 26, 1 to 5 is club
		// 27 alone, and 6 to 49 (88%) is the other league clubs.
		triggerValue = Math.abs(rng.nextInt() % 50);

		// 2%: buy from the foreign clubs
		if (triggerValue == 0) {

			rangeValue = 20;
			while (rangeValue < 27) {

				int ability = clubs[buyingClub].averageAbility();

				// this roll is drawn but not used
				triggerValue = Math.abs(rng.nextInt() % 3);
				// The target ability lies between the buyer's average and 99; for example, an
				// average of 70 gives 70 to 99. An average of 100 or more makes the modulus zero
				// or negative, and a zero modulus throws ArithmeticException.
				ability += Math.abs(rng.nextInt() % (100 - ability));
				// Returns a player index at that club, or -1, for the target ability, the buyer's
				// funds and today.
				int targetIndex = clubs[rangeValue].findSubstitute(ability,
						clubs[buyingClub].funds, day);
				if (targetIndex != -1) {

					// canSignPlayer sets minimum ability and value by the buyer's price level.
					if (this.canSignPlayer(clubs[buyingClub].priceLevel,
							clubs[rangeValue].players[targetIndex].ability,
							clubs[rangeValue].players[targetIndex].marketValue)) {

						// 20% chance of getting him
						triggerValue = Math.abs(rng.nextInt() % 5);
						if (triggerValue == 0) {
							completeTransfer(clubs[rangeValue].players[targetIndex].marketValue,
									buyingClub, rangeValue, targetIndex);
						}
					}
				}
				rangeValue++;
			}
		}
		// 10%: buy from club 27
		else if (triggerValue >= 1 && triggerValue <= 5) {
			rangeValue = 27;

			int ability = clubs[buyingClub].averageAbility();

			// this roll is drawn but not used
			triggerValue = Math.abs(rng.nextInt() % 3);
			ability += Math.abs(rng.nextInt() % (100 - ability));
			int targetIndex = clubs[rangeValue].findSubstitute(ability,
					clubs[buyingClub].funds, day);
			if (targetIndex != -1) {

				// Club 27 uses canSignLimited instead, which adds upper limits on ability and
				// value for price levels 1 to 5.
				if (this.canSignLimited(clubs[buyingClub].priceLevel,
						clubs[rangeValue].players[targetIndex].ability,
						clubs[rangeValue].players[targetIndex].marketValue)) {

					// 20% chance of getting him
					triggerValue = Math.abs(rng.nextInt() % 5);
					if (triggerValue == 0) {
						completeTransfer(clubs[rangeValue].players[targetIndex].marketValue,
								buyingClub, rangeValue, targetIndex);
					}
				}
			}
		} else {

			// bid for a substitute at any other league club
			rangeValue = 0;
			while (rangeValue < 20) {

				if (rangeValue != buyingClub) {

					int ability = clubs[buyingClub].averageAbility();

					// this roll is drawn but not used
					triggerValue = Math.abs(rng.nextInt() % 3);
					ability += Math.abs(rng.nextInt() % (100 - ability));
					int targetIndex = clubs[rangeValue].findSubstitute(ability,
							clubs[buyingClub].funds, day);

					// tryBid makes its own 1 in 10 roll and checks position and fee, so most of
					// these calls queue nothing.
					if (targetIndex != -1)
					tryBid(targetIndex, buyingClub, rangeValue, daysFuturity);
				}
				rangeValue++;
			}
		}

		// also try a player from the transfer list
		int ability = clubs[buyingClub].averageAbility();

		// this roll is drawn but not used
		int r1 = Math.abs(rng.nextInt() % 3);
		ability += Math.abs(rng.nextInt() % (100 - ability));

		// Returns {player, club}, or {-1, -1} when no listed player fits.
		int[] nearTarget = findNearbyPlayer(ability, clubs[buyingClub].funds);
		int nTindex = nearTarget[0];
		int nTClub = nearTarget[1];

		if (nTindex != -1) {
			// A fresh due date of 2 to 6 days ahead for the listed player.
			daysFuturity = day + Math.abs(rng.nextInt() % 5) + 2;
			tryBid(nTindex, buyingClub, nTClub, daysFuturity);
		}

	}

	public Club getClub(int index) {
		return clubs[index];
	}

	/**
	 * Draws 0 to 1999 for each league club and sends a scout message only when salaryBand puts the
	 * draw in band 2, that is 101 to 149, so 49 of 2000 draws (about 2.5%). A second roll picks
	 * one of three message kinds. The return value is the band of the last club's draw only.
	 */
	public int scoutReport() {
		int reportVal = 0, reportType = 0;

		int scoutCounter = 0;
		while (scoutCounter < 20) {
			reportType = salaryBand(Math.abs(random.nextInt() % 2000));
			if (reportType == 2) {

				reportVal = Math.abs(random.nextInt() % 3);
				String cName = "", dayApart = "";
				if (reportVal == 0) {
					String firstName = randomFirstName();
					String surname = randomSurname();
					dayApart = "Your scout was very impressed with the performance of "
							+ firstName + " " + surname
							+ " in a game he went to see with his wife.";
					// Each message kind passes its own final code (7, 9 or 8) to addEntry.
					clubs[scoutCounter].inbox.addEntry(2, dayApart, "",
							scoutCounter, 0, 7);
				} else if (reportVal == 1) {
					String firstName = randomFirstName();
					String surname = randomSurname();
					dayApart = "Your scout has discovered a bright young player who was playing in a local park. His name is "
							+ firstName + " " + surname + ".";
					clubs[scoutCounter].inbox.addEntry(2, dayApart, "",
							scoutCounter, 0, 9);
				} else {

					// recommend a player from one of the foreign clubs
					reportVal = Math.abs(random.nextInt() % 7) + 20;
					String pNameB = "";
					int pIndex;

					pIndex = clubs[reportVal].playerCount;
					// Needs at least one player at that club; a playerCount of 0 makes the modulus
					// zero and throws ArithmeticException.
					pIndex = Math.abs(random.nextInt() % (pIndex));
					pNameB = clubs[reportVal].players[pIndex].getFullName();
					cName = clubs[reportVal].name;
					dayApart = "Your scout has recommended a player from the continent. He is currently based in "
							+ cName + ", his name is " + pNameB + ".";
					clubs[scoutCounter].inbox.addEntry(2, dayApart, "",
							scoutCounter, 0, 8);
				}
			}
			scoutCounter++;
		}

		return reportType;
	}

	public int getWeek() {
		return week;
	}

	public int getSeason() {
		return season;
	}

	/**
	 * Announces returns for all 20 clubs before any new injury, so a player whose injury ends
	 * today is reported back before the injury rolls. Always returns 2.
	 */
	public int refreshSquads() {
		int i, item;

		for (i = 0; i < 20; i++) {
			clubs[i].announceReturns(day);
		}

		// each club has a 1 in 14 chance of an injury
		int clubNumber = 0;
		while (clubNumber < 20) {
			i = Math.abs(random.nextInt() % 14);
			// Both rolls are drawn for every club; item lies between 0 and 99, which is always
			// inside injuryDaysFor's table.
			item = Math.abs(random.nextInt() % 100);
			if (i == 0) {
				registerInjury(clubNumber, day, item);
			}
			clubNumber++;
		}
		return 2;
	}

	/**
	 * Bubble sorts four parallel arrays ascending, so every swap must move them together or the
	 * names and indices drift from their keys. position 0 is the top of the table.
	 */
	public void rankClubs() {
		int counter = 0;

		int clubCount;
		// Loads points, goal difference, short name and index for clubs 0 to 19 into the parallel
		// buffers.
		for (clubCount = 0; clubCount < 20; clubCount++) {
			sortNames[clubCount] = clubs[clubCount].shortName;
			sortKeys[clubCount] = clubs[clubCount].points;
			sortOrder[clubCount] = clubCount;
			sortTieKeys[clubCount] = clubs[clubCount].goalDifference;
		}
		int tempVar = 0;
		String cN = "";

		// stays true while a pass still swaps something
		boolean dook = true;

		// primary sort: points
		do {
			counter = 0;

			int neutroFunk = 0;
			for (neutroFunk = 0; neutroFunk < 19; neutroFunk++) {
				// The larger key moves right, so after the passes the highest points sit at index
				// 19.
				if (sortKeys[neutroFunk] > sortKeys[neutroFunk + 1]) {

					tempVar = sortKeys[neutroFunk];
					sortKeys[neutroFunk] = sortKeys[neutroFunk + 1];
					sortKeys[neutroFunk + 1] = tempVar;
					cN = sortNames[neutroFunk];
					sortNames[neutroFunk] = sortNames[neutroFunk + 1];
					sortNames[neutroFunk + 1] = cN;
					tempVar = sortOrder[neutroFunk];
					sortOrder[neutroFunk] = sortOrder[neutroFunk + 1];
					sortOrder[neutroFunk + 1] = tempVar;
					tempVar = sortTieKeys[neutroFunk];
					sortTieKeys[neutroFunk] = sortTieKeys[neutroFunk + 1];
					sortTieKeys[neutroFunk + 1] = tempVar;
					counter++;
				}
			}
			if (counter == 0) {
				dook = false;
			}
		} while (dook);

		// secondary sort: tie breaker for equal points
		dook = true;
		do {
			counter = 0;
			int neutroFunk = 0;
			// Points are already in order, so swapping only neighbours with equal points sorts
			// each points group by goal difference without disturbing the points order.
			for (neutroFunk = 0; neutroFunk < 19; neutroFunk++) {
				if (sortKeys[neutroFunk] == sortKeys[neutroFunk + 1]) {
					if (sortTieKeys[neutroFunk] > sortTieKeys[neutroFunk + 1]) {
						cN = sortNames[neutroFunk];
						sortNames[neutroFunk] = sortNames[neutroFunk + 1];
						sortNames[neutroFunk + 1] = cN;
						counter++;
						tempVar = sortOrder[neutroFunk];
						sortOrder[neutroFunk] = sortOrder[neutroFunk + 1];
						sortOrder[neutroFunk + 1] = tempVar;
						tempVar = sortTieKeys[neutroFunk];
						sortTieKeys[neutroFunk] = sortTieKeys[neutroFunk + 1];
						sortTieKeys[neutroFunk + 1] = tempVar;
						tempVar = sortKeys[neutroFunk];
						sortKeys[neutroFunk] = sortKeys[neutroFunk + 1];
						sortKeys[neutroFunk + 1] = tempVar;
					}
				}
			}
			if (counter == 0)
				dook = false;

		} while (dook);

		// tertiary sort: name for equal points and tie breaker
		dook = true;
		do {
			counter = 0;

			int neutroFunk = 0;
			for (neutroFunk = 0; neutroFunk < 19; neutroFunk++) {
				if (sortKeys[neutroFunk] == sortKeys[neutroFunk + 1]
						&& sortTieKeys[neutroFunk] == sortTieKeys[neutroFunk + 1]) {
					// Swapping when the left name sorts first leaves names in descending order.
					// Example: two clubs level on points and goal difference, named A and B, end
					// up as B then A, so A gets the better position when the table is read from
					// the end.
					if (sortNames[neutroFunk].compareTo(sortNames[neutroFunk + 1]) < 0) {
						cN = sortNames[neutroFunk];
						sortNames[neutroFunk] = sortNames[neutroFunk + 1];
						sortNames[neutroFunk + 1] = cN;
						counter++;
						// sortKeys is not swapped here because both entries already hold equal
						// points.
						tempVar = sortOrder[neutroFunk];
						sortOrder[neutroFunk] = sortOrder[neutroFunk + 1];
						sortOrder[neutroFunk + 1] = tempVar;
						tempVar = sortTieKeys[neutroFunk];
						sortTieKeys[neutroFunk] = sortTieKeys[neutroFunk + 1];
						sortTieKeys[neutroFunk + 1] = tempVar;
					}
				}
			}
			if (counter == 0)
				dook = false;

		} while (dook);

		// the arrays are sorted ascending, so the last entry finishes first
		counter = 0;
		// Walks from the last index, so the highest points, then the highest goal difference, gets
		// position 0.
		tempVar = 19;
		while (counter < 20) {
			// Position runs 0 to 19, with 0 going to the club at index 19.
			clubs[sortOrder[tempVar]].position = counter;
			counter++;
			tempVar--;
		}
	}

	/**
	 * Run once by the new-game flow before the hub first shows: ranks the clubs so each has a
	 * table position.
	 */
	public void startSeason() {
		rankClubs();
	}

	/**
	 * listslot must be 0 to 5 for the transfer list or 0 to 2 for the loan list; anything outside
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void setListSlot(int listslot, int player, boolean isLoanList) {
		if (!isLoanList)
			transferSlots[listslot] = player;
		else
			loanSlots[listslot] = player;
	}

	public void nextSeason() {
		// runSeason also increments season, so calling both adds two.
		season++;
	}

	public void resetWeek() {
		week = 1;
	}

	/**
	 * Sets to 0 any transfer or loan slot whose value equals dayVar and leaves the rest, including
	 * -1 entries, untouched.
	 */
	public void clearSlots(int dayVar) {
		int counter = 0;
		while (counter < 6) {
			if (transferSlots[counter] == dayVar)
				transferSlots[counter] = 0;
			counter++;
		}
		counter = 0;
		while (counter < 3) {
			if (loanSlots[counter] == dayVar)
				loanSlots[counter] = 0;
			counter++;
		}
	}

	public String randomSurname() {
		// 0 to 20 matches the 21 surnames.
		int index = Math.abs(random.nextInt() % 21);
		return surnames[index];
	}

	public String randomFirstName() {
		int index = Math.abs(random.nextInt() % 21);
		return firstNames[index];
	}

	public String randomForeignSurname(int nationality) {
		// Code 0 and any unlisted code draw 0 to 3, codes 1 to 4 shift into their block of four,
		// and -1 draws from 0 to 19. Example: code 4 with a roll of 3 gives 19, which the clamp
		// turns into 18, the last entry.
		int index = Math.abs(random.nextInt() % 4);
		if (nationality == 1)
			index += 4;
		else if (nationality == 2)
			index += 8;
		else if (nationality == 3)
			index += 12;
		else if (nationality == 4)
			index += 16;
		else if (nationality == -1)
			index = Math.abs(random.nextInt() % 20);
		return foreignSurnames[Math.min(index, foreignSurnames.length - 1)];
	}

	public String randomForeignFirstName(int nationality) {
		// Uses the same blocks as randomForeignSurname; all indices from 0 to 19 exist here.
		int index = Math.abs(random.nextInt() % 4);
		if (nationality == 1)
			index += 4;
		else if (nationality == 2)
			index += 8;
		else if (nationality == 3)
			index += 12;
		else if (nationality == 4)
			index += 16;
		else if (nationality == -1)
			index = Math.abs(random.nextInt() % 20);
		return foreignFirstNames[index];
	}

	/**
	 * Tests the rules in order and the first match wins, so each later rule only sees pairs that
	 * every earlier rule rejected. Results range from -4 to 5. Example: funds of 30,000,000 with
	 * turnover of 20,000 passes the third test and gives 3; funds of 5,000,000 with turnover of
	 * -5,000 fails every test until the one requiring at least -10,000,000 and turnover between
	 * -10,000 and 0, and gives -1.
	 */
	public int clubTier(int clubMoney, int clubTurnover) {
		int clubTier = 0;

		if (clubMoney > 100000000 && clubTurnover > 100000)
			clubTier = 5;
		else if (clubMoney > 50000000 && clubTurnover > 50000)
			clubTier = 4;
		else if (clubMoney > 25000000 && clubTurnover > 10000)
			clubTier = 3;
		else if (clubMoney > 50000000 && clubTurnover <= 0
				&& clubTurnover > -25000)
			clubTier = 3;
		else if (clubMoney >= 0 && clubTurnover >= 0)
			clubTier = 2;
		else if (clubMoney > 10000000 && clubTurnover < 0
				&& clubTurnover > -25000)
			clubTier = 2;

		else if (clubMoney <= 0 && clubMoney > -2000000 && clubTurnover <= 0
				&& clubTurnover > -20000)
			clubTier = 1;
		else if (clubMoney < 1000000 && clubMoney > -2000000
				&& clubTurnover < 10000 && clubTurnover > -10000)
			clubTier = 0;
		else if (clubMoney < -15000000 && clubTurnover >= -100000)
			clubTier = -4;
		else if (clubMoney >= -15000000 && clubMoney < -2000000
				&& clubTurnover <= 0)
			clubTier = -3;
		else if (clubMoney >= -2000000 && clubMoney < 0 && clubTurnover <= 0)
			clubTier = -2;
		else if (clubMoney >= -15000000 && clubMoney < -2000000
				&& clubTurnover >= 0)
			clubTier = -2;
		else if (clubMoney >= -10000000 && clubTurnover <= 0
				&& clubTurnover > -10000)
			clubTier = -1;
		else if (clubMoney <= -1000000 && clubMoney >= -2000000
				&& clubTurnover >= 10000)
			clubTier = 2;
		else if (clubMoney > -2000000 && clubMoney <= 0 && clubTurnover <= 0
				&& clubTurnover > -2000)
			clubTier = -1;
		else if (clubMoney >= 0 && clubTurnover < 0)
			clubTier = 0;

		else
			clubTier = -2;
		return clubTier;
	}

	/**
	 * Weekly pass run at each week boundary. It develops the foreign clubs' players first, then
	 * for each league club sets the tier, pays the salary, bumps the matchRatings counters that
	 * awardAttributes later tests, updates finances and reviews every player for listing requests.
	 */
	public void updateSeasonStats() {
		System.out.println("FOR STATS....");

		updatePlayerRatings();

		int clubEvents = 0;

		while (clubEvents < 20) {
			// determine the club's financial tier
			int tier = 0;
			// The tier is computed before this week's salary comes out of funds.
			tier = clubTier(clubs[clubEvents].funds, clubs[clubEvents].netProfit);

			// The salary is added to the manager's budget and then taken from club funds.
			clubs[clubEvents].tactics.addBudget(clubs[clubEvents].tactics.getSalary());

			// pay the salary out of the club's funds
			clubs[clubEvents].funds -= clubs[clubEvents].tactics.getSalary();

			clubs[clubEvents].tier = tier;

			// Index 0 counts weeks at tier 3 or above, and awardAttributes grants Business Sense
			// at 21. Example: 21 such weeks earn it if the club is still at tier 3 or above.
			// Nothing here resets the counters.
			if (clubs[clubEvents].tier >= 3) {
				clubs[clubEvents].tactics.matchRatings[0]++;
			}

			if (clubs[clubEvents].tactics.playerRespect >= 80
					&& clubs[clubEvents].tactics.respect >= 80) {
				clubs[clubEvents].tactics.matchRatings[8]++;
			}

			// Index 5 can rise twice in one week, once for player respect of 80 or more and once
			// for media rating of 75 or more.
			if (clubs[clubEvents].tactics.playerRespect >= 80) {
				clubs[clubEvents].tactics.matchRatings[5]++;
			}

			if (clubs[clubEvents].tier >= 1) {
				clubs[clubEvents].tactics.matchRatings[10]++;
			}

			if (clubs[clubEvents].tactics.mediaRating >= 75) {
				clubs[clubEvents].tactics.matchRatings[5]++;
			}

			// week has just been incremented, so within this class it equals 1 only after
			// runSeason reset it to 0; attributes are therefore awarded at the first week boundary
			// of a new season.
			if (week == 1) {
				awardAttributes(clubEvents);
			}

			clubs[clubEvents].updateFinances();

			int newInception = 0;
			int cnt1 = 0;
			int posNumber = 0;

			// squad rank a player tolerates before asking to leave (kept from the previous player)
			int channelA = 0;
			while (cnt1 < clubs[clubEvents].playerCount) {
				posNumber = clubs[clubEvents].players[cnt1]
				                                      .getPrimaryPositionIndex();

				// unhappy players may ask to be listed
				newInception = 0;
				// isSelected marks a listed player (it is set when a player is listed). Morale
				// below 10 always asks; for unlisted players, 10 to 14 asks 1 time in 3, 15 to 24
				// 1 time in 4, and 25 to 34 1 time in 5. Each roll is only drawn when its morale
				// test passes.
				if (clubs[clubEvents].players[cnt1].morale < 10) {
					newInception = 1;

				}
				else if (clubs[clubEvents].players[cnt1].morale < 15
						&& !clubs[clubEvents].players[cnt1].isSelected
						&& (Math.abs(random.nextInt() % 3) == 0)) {
					newInception = 1;

				}
				else if (clubs[clubEvents].players[cnt1].morale < 25
						&& !clubs[clubEvents].players[cnt1].isSelected
						&& (Math.abs(random.nextInt() % 4) == 0)) {
					newInception = 1;

				}
				else if (clubs[clubEvents].players[cnt1].morale < 35
						&& !clubs[clubEvents].players[cnt1].isSelected
						&& (Math.abs(random.nextInt() % 5) == 0)) {
					newInception = 1;

				}

				// Gives the highest squad rank a player may hold before asking to leave. Example:
				// at position 2 an unlisted player ranked 5 or lower asks, while at position 0
				// rank 3 is already enough.
				if (posNumber == 0)
					channelA = 3;
				else if (posNumber == 1)
					channelA = 3;
				else if (posNumber == 2)
					channelA = 5;
				else if (posNumber == 3)
					channelA = 3;
				else if (posNumber == 4)
					channelA = 3;
				else if (posNumber == 5)
					channelA = 5;
				else if (posNumber == 6)
					channelA = 3;
				else if (posNumber == 7)
					channelA = 5;

				int rating = clubs[clubEvents].getSquadRank(cnt1);

				// too far down the pecking order for his position
				if (rating >= channelA && !clubs[clubEvents].players[cnt1].isSelected) {
					System.out.println(clubs[clubEvents].players[cnt1]
					                                             .getFullName()
					                                             + " wants to be listed! - choice for pos "
					                                             + posNumber
					                                             + " is "
					                                             + rating
					                                             + " - allowed is "
					                                             + channelA);
					newInception = 1;
				}

				// happy listed players may ask to come off the list
				if ((clubs[clubEvents].players[cnt1].morale > 60)
						&& clubs[clubEvents].players[cnt1].isSelected
						&& (Math.abs(random.nextInt() % 3) == 0)) {
					if (clubEvents != userClub) {
						clubs[clubEvents].players[cnt1].setConditionFlagAndLabel(3, false);
						clubs[clubEvents].players[cnt1].setConditionFlagAndLabel(4, false);
					} else {
						clubs[userClub].inbox
						.addEntry(
								4,
								clubs[clubEvents].players[cnt1]
								                          .getFullName()
								                          + " has requested to be removed from the transfer list as he now wished to remain at the club. Do you accept his request?",
								                          "Yes,No,", clubEvents, cnt1, -2);
					}
				}
				if (newInception == 1) {

					// other clubs list him directly, the user is asked
					if (clubEvents != userClub) {
						// The entry is the player index, the club and -1; findNearbyPlayer later
						// reads these listed players as candidates.
						transferList.add(cnt1, clubEvents, -1);
						clubs[clubEvents].players[cnt1].isSelected = true;
						if (Math.abs(random.nextInt() % 2) == 0)
							clubs[clubEvents].players[cnt1].setConditionFlagAndLabel(3, true);
						else
							clubs[clubEvents].players[cnt1].setConditionFlagAndLabel(4, true);
					} else {
						// The user is only asked about players not already listed.
						if (clubs[clubEvents].players[cnt1].isSelected == false) {
							clubs[userClub].inbox
							.addEntry(
									4,
									clubs[clubEvents].players[cnt1]
									                          .getFullName()
									                          + " has requested to be placed in the transfer list. Do you accept his request?",
									                          "Yes,No,", clubEvents, cnt1, -3);
						}
					}
				}

				cnt1++;
			}

			clubEvents++;

		}
	}

	// Returns -1 when the club already has too many players of this position group.
	public int positionLimit(char posCheck, int buyingClub) {

		if (posCheck == 'g') {
			if (clubs[buyingClub].countGoalkeepers() < 5)
				return 1;
			return -1;
		}
		if (posCheck == 'd') {
			if (clubs[buyingClub].countDefenders() < 9)
				return 1;
			return -1;
		}
		if (posCheck == 'm') {
			if (clubs[buyingClub].countMidfielders() < 9)
				return 1;
			return -1;
		}

		if (posCheck == 'a') {
			if (clubs[buyingClub].countForwards() < 7)
				return 1;
			return -1;
		}

		return 1;
	}

		// resolve pending bids against sellers and generate listing offers.
		public void processTransfers() {
			int buyingClub = 0, clubCounter = 0, r1, r2;

			while (buyingClub < 20) {
				// The user's club never bids automatically; its queue is also never emptied here.
				if(buyingClub != userClub) {
				// Number of entries in this buyer's queue that are due today; loopBreaker is the
				// position passed to getByOwner among those entries.
				clubCounter = clubs[buyingClub].boardFinances.countByOwner(day);
				int newPos = 0, tempPrice = 0;
				int[] thirdArray = new int[3];
				int loopBreaker = 0;
				while (newPos < clubCounter) {
					thirdArray = clubs[buyingClub].boardFinances.getByOwner(day,
							loopBreaker);

					// 90% of bids go ahead
					if (Math.abs(random.nextInt() % 10) != 0) {

						r1 = Math.abs(random.nextInt() % 3) + 2;
						r2 = Math.abs(random.nextInt() % 3) + 2;
						tempPrice = (r1 * clubs[thirdArray[1]].players[thirdArray[0]].marketValue)
								/ r2;
						// Prices of 100,000 or more are rounded down to a multiple of 100,000, for
						// example 1,234,567 becomes 1,200,000; smaller prices are kept as they
						// are.
						if (tempPrice >= 100000) {
							tempPrice = (tempPrice / 100000) * 100000;
						}
						if (isFeeAllowed(tempPrice, clubs[buyingClub].priceLevel,
								clubs[buyingClub].funds, thirdArray[1], buyingClub,
								thirdArray[0]) == true) {

							String firstName = clubs[thirdArray[1]].players[thirdArray[0]].firstName;
							String surname = clubs[thirdArray[1]].players[thirdArray[0]].surname;
							String pNameA = firstName + " " + surname;

							// addBid returns -1 when the bid cannot be stored, and in that case
							// the seller hears nothing.
							int slotVarA = clubs[buyingClub].addBid(tempPrice, pNameA,
									buyingClub, day);
							if (slotVarA != -1) {

								// tell the selling club about the offer
								clubs[thirdArray[1]].inbox
								.addEntry(5, clubs[buyingClub].name,
										pNameA, tempPrice, thirdArray[0],
									-1);
								clubs[thirdArray[1]].players[thirdArray[0]].setTraitFlagAndRefresh(
										buyingClub, false);
								clubs[thirdArray[1]].players[thirdArray[0]].registerTransferOffer(day,
										tempPrice, buyingClub);
							}
							loopBreaker++;
						}
					}
					else {
						loopBreaker++;
					}

					newPos++;

					// Clears this buyer's mark on the player for every entry handled, whatever the
					// outcome.
					clubs[thirdArray[1]].players[thirdArray[0]].setTraitFlagAndRefresh(buyingClub,
							false);
				}

				// All of today's entries are dropped after the loop, so a rejected or skipped bid
				// is not retried.
				clubs[buyingClub].boardFinances.removeByOwner(day);
				}

				buyingClub++;
			}
		}

	public void makeUserOffer()
	{
		// The bidder is one of clubs 20 to 26, and the offer type is 0 to 2.
		int clubNum = Math.abs(random.nextInt() % 7) + 20;
		int offerType = Math.abs(random.nextInt() % 3);
		String cName = clubs[clubNum].getNameForIndex(offerType);
		int playerIndex = clubs[userClub].randomPlayerIndex();
		// the offer type and the bidding club are carried in the low digits of the fee
		int fee = ((clubs[userClub].players[playerIndex].marketValue / 1000) * 1000) + offerType
		+ (10 * clubNum);

		// Type 0 is only sent for players worth under 7,500,000 and types 1 and 2 only for those
		// worth more; a value of exactly 7,500,000 sends nothing.
		if (offerType == 0
				&& clubs[userClub].players[playerIndex].marketValue < 7500000) {
			clubs[userClub].inbox.addEntry(5, cName, clubs[userClub].players[playerIndex].getFullName(), fee, playerIndex, 2);
		}
		else if (offerType != 0
				&& clubs[userClub].players[playerIndex].marketValue > 7500000) {
			clubs[userClub].inbox.addEntry(5, cName, clubs[userClub].players[playerIndex].getFullName(), fee, playerIndex, 2);
		}
	}

	/**
	 * Simulates one match for a foreign club's player and records it through recordMatch.
	 * basePValue must be positive, because every roll takes a modulus by it; a keeper with ability
	 * under 10, or an outfield player with ability of 120 or more, gets 0 and throws
	 * ArithmeticException.
	 */
	public void developPlayer(char pPos, int clubNum, int pNum, int basePValue) {
		int saves = 0, achievement = 0, rareAchievement = 0, offense = 0, defense = 0, shots = 0;
		// Example: an outfield basePValue of 5 gives (0 to 2 + 6) * 100, which is 600 to 800
		// points.
		int points = (Math.abs(random.nextInt() % 3) + (11 - basePValue)) * 100;

		if (pPos == 'g') {
			if (Math.abs(random.nextInt() % basePValue) == 0)
				saves++;
			if (Math.abs(random.nextInt() % basePValue) == 0)
				saves++;
			if (Math.abs(random.nextInt() % basePValue) == 0)
				saves++;

			// A keeper's points ignore the formula above: each of the three 1-in-basePValue save
			// rolls lowers 800 by 100, and the saves are also added to cleanSheets.
			points = (8 - saves) * 100;
			clubs[clubNum].players[pNum].cleanSheets += saves;
		} else if (pPos == 'd') {
			if (Math.abs(random.nextInt() % basePValue) == 0)
				defense++;
			else if (Math.abs(random.nextInt() % basePValue * 3) == 0)
				offense++;
			else if (Math.abs(random.nextInt() % basePValue * 2) == 0)
				shots++;
		} else if (pPos == 'm') {
			if (Math.abs(random.nextInt() % basePValue * 2) == 0)
				offense++;
			else if (Math.abs(random.nextInt() % basePValue * 3) == 0)
				shots++;
		} else if (pPos == 'a') {
			if (Math.abs(random.nextInt() % basePValue * 2) == 0)
				offense++;
			else if (Math.abs(random.nextInt() % basePValue) == 0)
				shots++;
		}

		// About 10% of matches give an achievement; the rare one is only tried when that fails, so
		// it comes to 9/10 * 1/25, which is 3.6%.
		if (Math.abs(random.nextInt() % 10) == 0)
			achievement++;
		else if (Math.abs(random.nextInt() % 25) == 0)
			rareAchievement++;

		// The suspension is ticked before the match is recorded.
		clubs[clubNum].players[pNum].tickSuspension();
		clubs[clubNum].players[pNum].recordMatch(points, achievement,
				rareAchievement, offense, shots, defense, true);

	}

	// Develops the players of the foreign clubs (20 to 31).
	public void updatePlayerRatings() {
		int clubCounter = 0, playerCounter = 0, basePValue = 0, rangeValue = 32;
		char pPos;
		clubCounter = 20;
		while (clubCounter < rangeValue) {

			playerCounter = 0;
			while (playerCounter < clubs[clubCounter].playerCount) {

				pPos = clubs[clubCounter].players[playerCounter].getPositionCode();
				// Example: ability 75 gives 7; an outfield player then gets 12 - 7 = 5, while a
				// keeper keeps 7.
				basePValue = clubs[clubCounter].players[playerCounter].ability / 10;
				if (pPos != 'g')
					basePValue = 12 - basePValue;
				developPlayer(pPos, clubCounter, playerCounter, basePValue);
				playerCounter++;
			}
			clubCounter++;
		}
	}

	/**
	 * Injures one random player of the club if that player is not already out. It fills injuryName
	 * through injuryDaysFor, posts an inbox message worded by the length of the absence and stores
	 * the days with val as the start. It returns the days out, or -1 when the chosen player is
	 * already injured, in which case nothing is posted.
	 */
	public int registerInjury(int clubNumber, int val, int item) {
		int r2 = 0;

		int playerCounter = clubs[clubNumber].randomPlayerIndex();

		// only a player without a current injury can be injured
		if (this.clubs[clubNumber].players[playerCounter].sortKey == -1) {
			r2 = injuryDaysFor(item);
			int days = r2;

			String firstName = this.clubs[clubNumber].players[playerCounter].firstName;
			String surname = this.clubs[clubNumber].players[playerCounter].surname;
			String pNameA = firstName + " " + surname;
			String baseText = "";

			// With the injury table's values, 7 reads "one week", 14 and 16 "two weeks", 24 "three
			// weeks", 30 and 32 "one month", 150 "five months", 180 "six months" and 270 "nine
			// months", while 5 falls to the final plain "5 days" text.
			if (days == 1) {
				baseText = " has suffered a " + injuryName
				+ " and will be out for only one day.";
			}
			else if (days >= 7 && days < 13) {
				baseText = " has suffered a " + injuryName
				+ " and will be out for one week.";
			}
			else if (days >= 13 && days < 20) {
				baseText = " has suffered a " + injuryName
				+ " and will be out for two weeks.";
			}
			else if (days >= 20 && days < 27) {
				baseText = " has suffered a " + injuryName
				+ " and will be out for three weeks.";
			}
			else if (days >= 27 && days < 36) {
				baseText = " has suffered a " + injuryName
				+ " and will be out for one month.";
			}
			else if (days >= 36 && days < 66) {
				baseText = " has suffered a " + injuryName
				+ " and will be out for two months. The match sharpness that the player had been showing in training lately will have to be slowly built up again.";
			}
			else if (days >= 66 && days < 85) {
				baseText = " has suffered a "
					+ injuryName
					+ " and will be out for three months. At such a crucial part of the season, the club did not need an injury of this nature.";
			}
			else if (days >= 85 && days < 125) {
				baseText = " has suffered a "
					+ injuryName
					+ " and will be out for four months in all. The "
					+ this.clubs[clubNumber].nickname
					+ " faithful will miss such a popular player's prescence in the side during this time.";
			}
			else if (days >= 125 && days < 165) {
				baseText = " has suffered a "
					+ injuryName
					+ " and will be out for a staggering five months. His rehabilitation will be aided by "
					+ this.clubs[clubNumber].nickname
					+ "'s excellent medical staff.";
			}
			else if (days >= 165 && days < 195) {
				baseText = " has suffered a "
					+ injuryName
					+ " and will be out for a shocking six months. Surely "
					+ this.clubs[clubNumber].tactics.getTeam()
					+ " will have to invest in a replacement in the meantime.";
			}
			else if (days >= 195 && days < 215) {
				baseText = " has suffered a "
					+ injuryName
					+ " and will be out for seven important months. The club are going to miss him greatly during this time.";
			}
			else if (days >= 215 && days < 245) {
				baseText = " has suffered a "
					+ injuryName
					+ " and will be out for eight long months. This is a shattering blow to the players career.";
			}
			else if (days >= 245 && days < 275) {
				baseText = " has suffered a "
					+ injuryName
					+ " and will be out for an unbelivable nine months. There are doubts about whether he will be able to return as the player he once was.";
			} else
				baseText = " has suffered a " + injuryName
				+ " and will be out for " + days + " days.";

			baseText = pNameA + baseText;
			this.clubs[clubNumber].inbox.addEntry(0, baseText, "", 0, 0, 6);

			// The chosen days and start day set the sort key; the summary shows the injury name,
			// and condition flag 1 is set.
			this.clubs[clubNumber].players[playerCounter].setSortKey(r2, val);
			this.clubs[clubNumber].players[playerCounter].summary = injuryName;
			this.clubs[clubNumber].players[playerCounter].setConditionFlagAndLabel(1, true);
			return r2;
		}
		return -1;
	}

	// Picks the injury type for a roll of 0 to 100 and returns its days out, or -1.
	public int injuryDaysFor(int item) {
		int i = 0, randIndex = -1;
		// Ranges split 0 to 100 into 16 groups of uneven width, so some types come from a single
		// value (11, 36, 61, 89) and others from wide bands. Example: item 40 falls in 37 to 45,
		// which is group 6, and returns 14 days.
		if (item >= 0 && item <= 10) {
			i = 0;
		}
		else if (item == 11)
			i = 1;
		else if (item >= 12 && item < 22) {
			i = 2;
		}
		else if (item >= 22 && item < 27) {
			i = 3;
		}
		else if (item >= 27 && item <= 35) {
			i = 4;
		}
		else if (item == 36) {
			i = 5;
		}
		else if (item >= 37 && item < 46) {
			i = 6;
		}
		else if (item >= 46 && item <= 49) {
			i = 7;
		}
		else if (item >= 50 && item <= 60) {
			i = 8;
		}
		else if (item == 61) {
			i = 9;
		}
		else if (item >= 62 && item <= 75) {
			i = 10;
		}
		else if (item >= 76 && item <= 80) {
			i = 11;
		}
		else if (item >= 81 && item <= 88) {
			i = 12;
		}
		else if (item == 89) {
			i = 13;
		}
		else if (item >= 90 && item <= 95) {
			i = 14;
		}
		else if (item >= 96 && item <= 100) {
			i = 15;
		}
		else
			return randIndex;

		// injuryName is a shared field that registerInjury reads right after this call; on an
		// out-of-range item the early return leaves the previous name in place.
		injuryName = injuryNames[i];
		return injuryDays[i];

	}

	/**
	 * Adds morale, fan support and media profile, each measured against 60, then 100 if the player
	 * has played every one of at least 10 club matches, then an adjustment for pricelvl. Example:
	 * morale 70, fans 50 and media 60 sum to 0, and pricelvl 0 adds 25 for a total of 25.
	 */
	public int valuePlayer(int pricelvl, int pNum, int clubNum) {
		int value = 0;

		value += (clubs[clubNum].players[pNum].morale - 60);
		value += (clubs[clubNum].players[pNum].fanSupport - 60);
		value += (clubs[clubNum].players[pNum].mediaProfile - 60);
		int matchesClubs = clubs[clubNum].matchesPlayed;
		int matchesPlayerA = clubs[clubNum].players[pNum].matchesPlayed;
		if (matchesClubs == matchesPlayerA && matchesPlayerA >= 10)
			value += 100;

		// adjust by the difference in price level between the clubs
		if (pricelvl > 3)
			value -= 50;
		else if (pricelvl == 3)
			value -= 25;
		else if (pricelvl == 2)
			value -= 10;
		else if (pricelvl == 1)
			value -= 10;
		else if (pricelvl == -1 || pricelvl == 0)
			value += 25;
		else if (pricelvl == -2)
			value += 50;
		else if (pricelvl >= -3)
			value += 100;

		return value;
	}

	/**
	 * Starts from market value and applies four multipliers in turn (morale, recent rating, squad
	 * rank and club tier), with integer division after each step, then rounds down to a multiple
	 * of 100,000 with 100,000 as the minimum. No random numbers are drawn, so repeated calls give
	 * the same fee. Example: 2,000,000 with morale 65 becomes 2,500,000, rating 7 makes it
	 * 3,750,000, rank 0 makes it 5,625,000 and tier 2 makes it 7,031,250, which rounds to
	 * 7,000,000.
	 */
	public int transferFee(int pNum, int clubNum) {
		int fee = clubs[clubNum].players[pNum].marketValue;
		int morale = clubs[clubNum].players[pNum].morale;
		int avgRating = clubs[clubNum].players[pNum].recentRatings[0];
		// Ratings stored above 10 are scaled down by 100, so 750 reads as 7; a player with no
		// matches is treated as a 5.
		if (avgRating > 10)
			avgRating = avgRating / 100;
		if (clubs[clubNum].players[pNum].matchesPlayed == 0)
			avgRating = 5;

		if (morale < 30)
			fee = fee / 2;
		else if (morale >= 30 && morale < 45)
			fee = (fee * 2) / 3;
		else if (morale >= 45 && morale < 60)
			;
		else if (morale >= 60 && morale < 75)
			fee = (fee * 5) / 4;
		else if (morale >= 75 && morale < 90)
			fee = (fee * 3) / 2;
		else if (morale >= 90)
			fee = fee * 2;

		if (avgRating <= 2)
			fee = fee / 2;
		else if (avgRating >= 3 && avgRating < 5)
			fee = (fee * 2) / 3;
		else if (avgRating >= 5 && avgRating < 6)
			;
		else if (avgRating >= 6 && avgRating < 7)
			fee = (fee * 5) / 4;
		else if (avgRating >= 7 && avgRating < 8)
			fee = (fee * 3) / 2;
		else if (avgRating >= 9)
			fee = fee * 2;

		int rank = clubs[clubNum].getSquadRank(pNum);

		if (rank == 0)
			fee = (fee * 3) / 2;
		else if (rank == 1)
			;
		else if (rank == 2)
			fee = (fee * 5) / 4;
		else if (rank == 3)
			fee = (fee * 3) / 4;
		else if (rank == 4)
			fee = (fee * 2) / 3;
		else if (rank > 4)
			fee = (fee * 1) / 2;

		int mTier = clubs[clubNum].tier;
		if (mTier == 5)
			fee = fee * 2;
		else if (mTier == 4)
			fee = (fee * 7) / 4;
		else if (mTier == 3)
			fee = (fee * 3) / 2;
		else if (mTier == 2)
			fee = (fee * 5) / 4;
		else if (mTier == 1)
			;
		else if (mTier == 0)
			fee = (fee * 4) / 5;
		else if (mTier == -1)
			fee = (fee * 3) / 4;
		else if (mTier == -2)
			fee = (fee * 2) / 3;
		else if (mTier == -3)
			fee = (fee * 1) / 2;
		else if (mTier == -4)
			fee = (fee * 1) / 4;
		else if (mTier == -5)
			fee = (fee * 1) / 8;

		// round down to a multiple of 100,000 with a minimum of 100,000
		fee = (fee / 100000) * 100000;
		if (fee == 0)
			fee = 100000;

		return fee;
	}

	/**
	 * Sets floors by buyer price level. Example: level 2 needs ability of at least 50 and a value
	 * of at least 500,000. Levels outside 0 to 4 always pass.
	 */
	public boolean canSignPlayer(int pricelvl, int ability, int pValue) {
		if (pricelvl == 0) {
			if (ability < 60)
				return false;
		}
		else if (pricelvl == 1) {
			if (ability < 55 || pValue < 1000000)
				return false;
		}
		else if (pricelvl == 2) {
			if (ability < 50 || pValue < 500000)
				return false;
		}
		else if (pricelvl == 3) {
			if (ability < 45 || pValue < 150000)
				return false;
		}
		else if (pricelvl == 4) {
			if (ability < 35)
				return false;
		}

		return true;
	}

	/**
	 * Level 0 sets only a floor; levels 1 to 5 set ceilings, and levels 1 to 3 also set floors.
	 * Example: level 3 allows ability 50 to 85 and values up to 10,000,000. Levels 4 and 5 have no
	 * floor.
	 */
	public boolean canSignLimited(int pricelvl, int ability, int pValue) {
		if (pricelvl == 0) {
			if (ability < 60)
				return false;
		}
		else if (pricelvl == 1) {
			if (ability > 92 || ability < 55 || pValue > 25000000)
				return false;
		}
		else if (pricelvl == 2) {
			if (ability < 50 || ability > 88 || pValue > 17500000)
				return false;
		}
		else if (pricelvl == 3) {
			if (ability < 50 || ability > 85 || pValue > 10000000)
				return false;
		}
		else if (pricelvl == 4) {
			if (ability > 80 || pValue > 8000000)
				return false;
		}
		else if (pricelvl == 5) {
			if (ability > 75 || pValue > 5000000)
				return false;
		}
		return true;
	}

	public void completeTransfer(int amount, int buyer, int seller, int index) {
		// Only fees above 100,000 with room in the buyer's position group go ahead; a fee of
		// 100,000 or less with room does nothing at all.
		if (amount > 100000 && (positionLimit(clubs[seller].players[index].getPositionCode(),
				buyer)) != -1) {

			if (clubs[buyer].funds < amount) {
				// the withdrawal text is built but not sent
				String newText = "";
				int RND = Math.abs(random.nextInt() % 4);
				if (RND == 0) {
					newText = clubs[buyer].name
					+ " have withdrawn their transfer offer for "
					+ clubs[seller].players[index].getFullName()
					+ ", as they cannot afford him.";
				} else if (RND == 1) {
					newText = clubs[buyer].name + " have pulled out of their transfer bid for " + clubs[seller].players[index].getFullName() + ", stating financial reasons .";
				} else if (RND == 2) {
					newText = clubs[buyer].name
					+ "'s transfer offer for "
					+ clubs[seller].players[index].getFullName()
					+ " has fallen through, with cash flow problems reported.";
				} else if (RND == 3) {
					newText = clubs[buyer].name
					+ " have withdrawn their transfer offer for "
					+ clubs[seller].players[index].getFullName()
					+ ", as they cannot afford him.";
				}

			}
			else {

				String surname = clubs[seller].players[index].surname;
				String firstName = clubs[seller].players[index].firstName;
				String sTransferStory = firstName + " " + surname;
				String cash = formatFee(amount);
				String sLeagueComment = "";

				int RND = Math.abs(random.nextInt() % 5);

				if (RND == 0) {
					sLeagueComment = sTransferStory + " has decided to join "
					+ clubs[buyer].name + " in a \u00A3" + cash
					+ " deal.";
				} else if (RND == 1)
					sLeagueComment = sTransferStory + " will be joining " + clubs[buyer].name + " in a \u00A3" + cash + " deal after the player decided it was the best move for him at this stage of his career.";
				else if (RND == 2)
					sLeagueComment = sTransferStory + " has rejected all other options and has signed for " + clubs[buyer].name + " in a deal worth \u00A3" + cash + ".";
				else if (RND == 3)
					sLeagueComment = sTransferStory + " has decided to join " + clubs[buyer].name + " in a \u00A3" + cash + " deal.";
				else if (RND == 4)
				sLeagueComment = sTransferStory + " has decided to move to " + clubs[buyer].nickname
				+ " in a \u00A3" + cash + " deal.";

				if (userClub != buyer && userClub != seller)
					clubs[userClub].inbox.addEntry(0, sLeagueComment,
							"", 0, 0, 9);
				clubs[buyer].inbox.addEntry(0, sLeagueComment, "", 0, 0, 9);

				// The buyer pays the amount and it is also fed into the tactics and defence-bonus
				// figures.
				clubs[buyer].addFunds(-amount);
				clubs[buyer].tactics.addInjuries(-amount);
				clubs[buyer].addDefenceBonus(amount);

				// adjust the market value by the difference in price level
				int newmarketValue;
				int bPrice = clubs[buyer].priceLevel, sPrice = clubs[seller].priceLevel;
				// The value is shifted by the seller's price level minus the buyer's, before the
				// copy below, so the buyer's new player gets the adjusted value.
				newmarketValue = sPrice - bPrice;
				clubs[seller].players[index].adjustMarketValue(newmarketValue);

				newmarketValue = clubs[seller].players[index].morale;
				clubs[seller].players[index].randomiseMoraleAndFans(true,random);

				// free his slot and mark him for removal from the selling club
				newmarketValue = clubs[seller].players[index].selectedSlot;
				clubs[seller].setSlotSelected(newmarketValue,false);
				clubs[seller].players[index].setSlotFilled(false,newmarketValue);
				clubs[seller].players[index].setSelectedSlot(16);
				clubs[seller].players[index].setConditionFlagAndLabel(2, false);
				clubs[seller].players[index].isCaptain = true;

				// A new player is created at the buyer from the seller's fields; the value is
				// passed as a count of 100,000s, so 2,350,000 becomes 23.
				clubs[buyer].addPlayer(
						clubs[seller].players[index].firstName,
						clubs[seller].players[index].surname,
						clubs[seller].players[index].ability,
						clubs[seller].players[index].positions,
						clubs[seller].players[index].age,
						clubs[seller].players[index].nationality,
						clubs[seller].players[index].wage,
						clubs[seller].players[index].marketValue / 100000,
						clubs[seller].players[index].shirtNumber, getDay());
			}
		} else if ((positionLimit(clubs[seller].players[index].getPositionCode(), buyer)) == -1) {
			String cash = clubs[seller].players[index].getFullName();
			String sTransferStory = "The club chairman has cancelled the transfer bid for " + cash
			+ " as he feels we have too many players in that position.";

			clubs[buyer].inbox.addEntry(0, sTransferStory, "", 0, 0, 9);
		}
	}

	// Formats an amount with thousands separators (up to 9 digits).
	public String formatFee(int amount) {
		// Adds a comma every three digits for 4 to 9 digit amounts, keeping a leading minus.
		// Example: 1234567 gives "1,234,567" and -45000 gives "-45,000". Amounts of other lengths
		// reach the final return without separators.
		String text = "";
		boolean isNegative = false;
		text = "" + amount;
		int channel = text.length();

		// strip the minus sign and add it back after formatting
		if (amount < 0) {
			text = text.substring(1, channel);
			isNegative = true;
		}

		String formated = "";
		channel = text.length();

		if (channel == 4) {

			formated = text.substring(0, 1) + "," + text.substring(1, 4);
			if (isNegative == true) {
				formated = "-" + formated;
			}
			return formated;
		}
		else if (channel == 5) {

			formated = text.substring(0, 2) + "," + text.substring(2, 5);
			if (isNegative == true) {
				formated = "-" + formated;
			}
			return formated;
		}
		else if (channel == 6) {

			formated = text.substring(0, 3) + "," + text.substring(3, 6);
			if (isNegative == true) {
				formated = "-" + formated;
			}
			return formated;
		}
		else if (channel == 7) {

			formated = text.substring(0, 1) + "," + text.substring(1, 4) + "," + text.substring(4, 7);
			if (isNegative == true) {
				formated = "-" + formated;
			}
			return formated;
		}
		else if (channel == 8) {

			formated = text.substring(0, 2) + "," + text.substring(2, 5) + "," + text.substring(5, 8);
			if (isNegative == true) {
				formated = "-" + formated;
			}
			return formated;
		} else if (channel == 9) {

			formated = text.substring(0, 3) + "," + text.substring(3, 6) + "," + text.substring(6, 9);
			if (isNegative == true) {
				formated = "-" + formated;
			}
			return formated;
		}
		return text;
	}

	/**
	 * Starts a new season: day and week go back to 0, the season count rises, and each club's
	 * season stats and the sort keys are reset. Fixtures are then generated until the loader
	 * reports a complete set. The loop has no attempt limit and clears the loader's data between
	 * tries, and resetAll runs only after success.
	 */
	public void runSeason() {
		day = 0;
		week = 0;
		season++;
		int clubCounter = 0;

		while (clubCounter < 20) {
			sortKeys[clubCounter] = 0;
			sortTieKeys[clubCounter] = 0;
			clubs[clubCounter].resetSeasonStats();
			clubCounter++;
		}

		// generate fixtures until a complete set is produced
		LeagueDataLoader dataLoader = new LeagueDataLoader();
		dataLoader.clearData(this);
		boolean NewMapper = false;

		while (true) {
			dataLoader.generateFixtures(this);
			dataLoader.reorderSquads(this);

			NewMapper = dataLoader.isComplete(this);

			if (NewMapper == false)
				dataLoader.clearData(this);
			else 
				break;

		}
		dataLoader.resetAll(this);
	}

	// Awards manager attributes earned over the season.
	public void awardAttributes(int clubNum) {
		// Attributes are held as twelve flags in tactics.flags, indexed like these names.
		String attName[] = new String[12];
		boolean attValue[] = new boolean[12];
		int sCtin = 0;

		attName[0] = "Business Sense";
		attName[1] = "Charisma";
		attName[2] = "FIFA Badge";
		attName[3] = "Flamboyant";
		attName[4] = "Inspiring";
		attName[5] = "Man Management";
		attName[6] = "Mind Games";
		attName[7] = "Multilingual";
		attName[8] = "Passion";
		attName[9] = "Tactical Nous";
		attName[10] = "Transfer Astuteness";
		attName[11] = "Well Connected";

		while (sCtin < 12) {
			attValue[sCtin] = false;
			sCtin++;
		}

		// Only indices 0, 1, 3, 5, 7, 8 and 10 have rules here; the other five flags are never set
		// by this method.
		if (clubs[clubNum].tactics.matchRatings[0] >= 21 && clubs[clubNum].tier >= 3)
			attValue[0] = true;
		if (clubs[clubNum].tactics.suspensions >= 25)
			attValue[1] = true;
		if (clubs[clubNum].tactics.matchRatings[3] >= 21
				&& clubs[clubNum].tactics.cleanSheets >= 3)
			attValue[3] = true;
		if (clubs[clubNum].tactics.matchRatings[5] >= 21)
			attValue[5] = true;

		// count happy foreign players
		sCtin = 0;
		int foreignCount = 0;
		String cNat = "";
		while (sCtin < clubs[clubNum].playerCount) {
			cNat = clubs[clubNum].players[sCtin].nationality;
			// A foreign player here is any nationality code other than the four home codes,
			// counted only with morale of 75 or more; five such players earn index 7.
			if (!cNat.equals("Sco") && !cNat.equals("Eng") && !cNat.equals("Wal") && !cNat.equals("Ire")
					&& clubs[clubNum].players[sCtin].morale >= 75)
				foreignCount++;
			sCtin++;
		}

		if (foreignCount >= 5)
			attValue[7] = true;
		if (clubs[clubNum].tactics.matchRatings[8] >= 21)
			attValue[8] = true;
		if (clubs[clubNum].tactics.matchRatings[10] >= 10
				&& clubs[clubNum].tier >= 1
				&& clubs[clubNum].tactics.injuries > 0
				&& clubs[clubNum].tactics.assists > 5)
			attValue[10] = true;

		// set attributes that are not already held
		sCtin = 0;

		int attIt = 0;
		String bString = "";
		while (sCtin < 12) {

			// Flags already held are skipped, so each attribute is announced and applied once.
			if (attValue[sCtin] && !clubs[clubNum].tactics.flags[sCtin]) {
				attIt++;
				clubs[clubNum].tactics.flags[sCtin] = true;
				bString = clubs[clubNum].tactics.getTeam();
				bString = bString + " has gained the " + attName[sCtin]
				                                                 + " attribute!";
				clubs[clubNum].inbox.addEntry(0, bString, "", 0, 0, 0);
				System.out.println(bString);

				applyAttribute(sCtin, clubNum);

			}
			sCtin++;
		}

		if (attIt == 0) {
			bString = clubs[clubNum].tactics.getTeam()
			+ " has gained no news attributes this season...";
			clubs[clubNum].inbox.addEntry(0, bString, "", 0, 0, 0);
			System.out.println(bString);
		}
	}

	// applies bonuses for achieving attributes
	public void applyAttribute(int att, int clubNum) {
		if (att == 5) {
			System.out.println("5 = true ...");
			clubs[clubNum].tactics.playerRespect += 20;
		} else if (att == 0) {
			System.out.println("0 = true ...");
			clubs[clubNum].tactics.boardConfidence += 10;
			clubs[clubNum].tactics.raiseSalary();
			clubs[clubNum].tactics.raiseSalary();
		} else if (att == 3) {
			System.out.println("3 = true ...");
			clubs[clubNum].tactics.playerRespect += 10;
			clubs[clubNum].tactics.mediaRating += 10;
		} else if (att == 8) {
			System.out.println("8 = true ...");
			clubs[clubNum].tactics.respect += 15;
			clubs[clubNum].tactics.mediaRating += 15;
		} else if (att == 7) {
			int newPos = 0;
			String nationality = "";
			// Unlike the count in awardAttributes, this raises morale by 15 for every non-home
			// player, whatever his morale.
			while (newPos < clubs[clubNum].playerCount) {
				nationality = clubs[clubNum].players[newPos].nationality;
				if (!nationality.equals("Sco")
						&& !nationality.equals("Eng")
						&& !nationality.equals("Wal")
						&& !nationality.equals("Ire")) {
					System.out.println(clubs[clubNum].players[newPos].getFullName() + " is a foreigner.. making happy...");
					clubs[clubNum].players[newPos].morale += 15;
				}
				newPos++;
			}
		}
	}

/**
 * Fills candidates with club and player indices of other league clubs' players that match the
 * filters, keeping at most 19. -1 turns a filter off, and the value, age and ability ranges are
 * inclusive. Rows after the last match stay -1.
 */
public void findCandidates(int pType, int salary, int pValue, int pValue2,
		int pAge, int pAge2, int pAbility, int pAbility2) {
	int buyer = 0;

	// clear previous results
	int crawl = 0, crawl2 = 0, crawlAbies = 0;
	// Clears every row first so old results cannot mix with new ones.
	while (crawl < 20) {
		while (crawl2 < 5) {
			candidates[crawl][crawl2] = -1;
			crawl2++;
		}
		crawl2 = 0;
		crawl++;
	}

	while (buyer < 20) {

		if (buyer != userClub) {
			int rangeValue = 0;
			while (rangeValue < clubs[buyer].playerCount) {
				// matchesCandidate fills columns 2 to 4 of row crawlAbies itself, and this loop
				// fills columns 0 and 1 only after a match.
				if (matchesCandidate(buyer, rangeValue, pType, salary, pValue,
						pValue2, pAge, pAge2, pAbility, pAbility2,
						crawlAbies) == true) {
					candidates[crawlAbies][0] = buyer;
					candidates[crawlAbies][1] = rangeValue;
					// stop one row short of a full table: the last row keeps -1, which ends the
					// list for the scout screens that read the row after the current one
					crawlAbies++;
					if (crawlAbies >= candidates.length - 1) {
						System.out.println("AWUGHA!");
						// Pushing both loop counters to their limits ends the search after this
						// player.
						rangeValue = 30;
						buyer = 20;
					}
				}
				rangeValue++;
			}
		}
		buyer++;
	}
}

/**
 * The last parameter is the candidates row to fill. The position type is always compared, so it is
 * the one filter that -1 does not switch off. A player who passes the filters but is injured
 * (sortKey not -1) or suspended returns false, and his row is not written.
 */
public boolean matchesCandidate(int clubNumber, int pnumber, int pType,
		int salary, int pValue, int pValue2, int pAge, int pAge2,
		int pAbility, int pAbility2, int dayLeft) {
	if (clubs[clubNumber].players[pnumber].getPrimaryPositionIndex() != pType)
		return false;
	if (salary != -1) {
		if (clubs[clubNumber].players[pnumber].wage != salary)
			return false;
	}
	if (pValue != -1) {
		if (clubs[clubNumber].players[pnumber].marketValue < pValue
				|| clubs[clubNumber].players[pnumber].marketValue > pValue2)
			return false;
	}
	if (pAge != -1) {
		if (clubs[clubNumber].players[pnumber].age < pAge || clubs[clubNumber].players[pnumber].age > pAge2)
			return false;
	}
	if (pAbility != -1) {
		if (clubs[clubNumber].players[pnumber].ability < pAbility
				|| clubs[clubNumber].players[pnumber].ability > pAbility2)
			return false;
	}
	// only available players are listed
	if (clubs[clubNumber].players[pnumber].sortKey == -1 && clubs[clubNumber].players[pnumber].suspensionGames == 0) {
		String valueA = "";
		// valuePlayer gets the seller's price level minus the user's, so userClub must be a real
		// club.
		int val = valuePlayer(clubs[clubNumber].priceLevel - clubs[userClub].priceLevel, pnumber, clubNumber);
		int pv = 0;

		// Buckets val into 5 for below -75, 4 for -75 to -31, 3 for -30 to -1, 2 for 0 to 29 and 0
		// for 30 or more.
		if (val < -75) {
			valueA = "very high";
			pv = 5;
		} else if (val >= -75 && val < -30) {
			valueA = "high";
			pv = 4;
		} else if (val >= -30 && val < 0) {
			valueA = "average";
			pv = 3;
		} else if (val >= 0 && val < 30) {
			valueA = "low";
			pv = 2;
		} else if (val >= 0 && val < 30) {
			valueA = "slim";
			pv = 1;
		} else if (val >= 30) {
			valueA = "near nil";
			pv = 0;
		}

		// cheaper players relative to their fee rate higher
		if (transferFee(pnumber, clubNumber) != 0) {
			// Market value divided by fee: below 1 adds 5, then 4, 3, 2, 1 and 0 for ratios 1 to
			// 5, and above 5 adds nothing. Example: val 25 gives 2, and 2,000,000 over 1,000,000
			// gives ratio 2, adding 3 for a total of 5, so the rating stored is 5 / 2 = 2.
			int pvint = clubs[clubNumber].players[pnumber].marketValue / transferFee(pnumber, clubNumber);
			if (pvint < 1)
				pv += 5;
			else if (pvint == 1)
				pv += 4;
			else if (pvint == 2)
				pv += 3;
			else if (pvint == 3)
				pv += 2;
			else if (pvint == 4)
				pv++;
			else if (pvint == 5)
				pv += 0;

		} else
			pv = 4;

		candidates[dayLeft][4] = pv / 2;

		candidates[dayLeft][2] = val;

		int fee = 0;
		fee = transferFee(pnumber, clubNumber);

		// the Transfer Astuteness attribute gives a 10% discount
		if (clubs[userClub].tactics.flags[10]) {
			// Example: a fee of 7,000,000 becomes 6,300,000.
			fee -= (fee / 10);
		}
		candidates[dayLeft][3] = fee;

		return true;
	}
	return false;
}

/**
 * Rejects a fee when the player is marked for this buyer, when the fee exceeds the balance, or
 * when it is under 10,000. Levels 1 to 5 then cap the fee at 20,000,000, 10,000,000, 8,000,000,
 * 7,500,000 and 5,000,000, and other levels have no cap. Example: level 3 with a fee of 9,000,000
 * and funds of 12,000,000 fails on the 8,000,000 cap.
 */
public boolean isFeeAllowed(int fee, int priceLevel, int bankBalance,
			                int sellingClub, int buyingClub, int player) {

		if (clubs[sellingClub].players[player].getTraitLevel(buyingClub) > 0) {
			return false;
		}

		// insufficient funds
		if (fee > bankBalance)
			return false;

		if (fee < 10000)
			return false;

		if (priceLevel == 1) {
			if (fee > 20000000)
			return false;
		} else if (priceLevel == 2) {
			if (fee > 10000000)
			return false;
		} else if (priceLevel == 3) {
			if (fee > 8000000)
			return false;
		} else if (priceLevel == 4) {
			if (fee > 7500000)
			return false;
		} else if (priceLevel == 5) {
			if (fee > 5000000)
			return false;
		}
		return true;
	}

/**
 * Returns true only when a bid is queued; the checks run in order (index, 1 in 10 roll, position
 * cap, fee), so later random draws only happen once earlier checks pass.
 */
public boolean tryBid(int playerIndex, int buyingClub, int sellingClub, int daysFuturity) {

		if (playerIndex == -1) {
			return false;
		}
		// only bid 10% of the time
		if (Math.abs(random.nextInt() % 10) != 0)
		return false;

		if (positionLimit(clubs[sellingClub].players[playerIndex].positionGroup,
			buyingClub) == -1) {
			return false;
		}
		int r1 = Math.abs(random.nextInt() % 3) + 2;
		int r2 = Math.abs(random.nextInt() % 3) + 2;
		// Offer of half to double the market value, as in pursuePlayers.
		int valueA = (r1 * clubs[sellingClub].players[playerIndex].marketValue) / r2;

		if (isFeeAllowed(valueA, clubs[buyingClub].priceLevel,
			clubs[buyingClub].funds, sellingClub, buyingClub,
			playerIndex) == true) {
			// The duplicate check passes the player's first name to hasBidFrom.
			if (clubs[buyingClub].hasBidFrom(clubs[sellingClub].players[playerIndex].firstName) == false) {
				clubs[sellingClub].players[playerIndex].setTraitFlagAndRefresh(
					buyingClub, true);
				clubs[buyingClub].boardFinances.add(playerIndex, sellingClub, daysFuturity);
				return true;
			}
			return false;
		}
		return false;

	}

/**
 * Scans transferList for players within 9 ability points of the target, counting both directions,
 * who are available and worth less than the funds, then returns one at random as {player, club}.
 * Example: a target of 78 matches abilities 69 to 87. If nothing matches, or the list is empty, it
 * returns {-1, -1}.
 */
public int[] findNearbyPlayer(int Ability, int PocketBrain) {
		// pick a random listed player within 10 ability points who is available and affordable
		int multiCounter = 0;
		int[] multi = new int[3];
		int size = transferList.size();
		// Sized to the whole list, so every match fits.
		int[][] data = new int[2][size];

		int rangeValue = 0;
		while (rangeValue < size) {
			multi = transferList.get(rangeValue);
			int maxAbility = clubs[multi[1]].players[multi[0]].ability + 10;
			int minAbility = clubs[multi[1]].players[multi[0]].ability - 10;
			// Also requires sortKey - 21 and transferDay to be before today and deadlineDay not to
			// be tomorrow.
			if (Ability < maxAbility && Ability > minAbility
					&& clubs[multi[1]].players[multi[0]].sortKey - 21 < day
					&& clubs[multi[1]].players[multi[0]].transferDay < day
					&& clubs[multi[1]].players[multi[0]].deadlineDay != day + 1
					&& clubs[multi[1]].players[multi[0]].marketValue < PocketBrain) {
				data[0][multiCounter] = multi[0];
				data[1][multiCounter] = multi[1];
				multiCounter++;
			}
			rangeValue++;
		}

		int[] rVal = new int[2];
		if (multiCounter == 0) {
			rVal[0] = -1;
			rVal[1] = -1;
			return rVal;
		}

		rangeValue = Math.abs(random.nextInt() % multiCounter);
		rVal[0] = data[0][rangeValue];
		rVal[1] = data[1][rangeValue];

		return rVal;
	}

}
