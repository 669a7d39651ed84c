/*
 * Holds one footballer's identity, positions, season statistics, traits, morale and lineup
 * selection, and turns them into short display strings. Match results come in through recordMatch,
 * which clamps the rating, applies booking bans and passes the rating to recordRating to update
 * the average, the recent-form window and morale. Lineup selection is kept jointly with a Club:
 * toggleSlot and selectReserve change this player's slotFilled flags and the Club's slot state,
 * then call refreshSlotAssignments. The three trait entries are shared by the trait methods and
 * registerTransferOffer, so both draw on the same capacity. Display helpers fit names to a pixel
 * width with a platform Font and format ratings and market values.
 */
import java.util.Random;

import javax.microedition.lcdui.Font;

public class Player2 {

	public boolean isCaptain = false;
	public int shirtNumber = 0;
	/**
	 * Turns the x100 average into a one-decimal string from its first two digits, so 650 becomes
	 * "650   ." and then "6.5". A leading 0 digit, as for an average of 0, gives "0.0". The
	 * trailing padding keeps substring(1, 2) in range when the number has a single digit.
	 */
	public String formatAverageRating() {
		String converted = "" + averageRating + "   .";
		String minend = "";
		String maxend = "";
		minend = converted.substring(0, 1);
		maxend = converted.substring(1, 2);
		String s = minend + "." + maxend;
		if (converted.substring(0, 1).compareTo("0") == 0) {
			s = "0.0";
		}
		return s;
	}

	public void setSelectedSlot(int i) {
		selectedSlot = i;
	}

	//deselects the slot , and selects the reserve slot
	public void selectReserve(Club c) {
		// Clears the Club's selection and this player's flag for the old slot before claiming slot
		// 16, so only one slot is marked. Here slotFilled[16] is set true, whereas the forward
		// walk in toggleSlot leaves it false when it lands on 16.
		c.setSlotSelected(selectedSlot, false);
		slotFilled[selectedSlot] = false;
		slotFilled[16] = true;
		selectedSlot = 16;
		// The Club rebuilds its assignments from the flags just changed, so this call must come
		// after them.
		c.refreshSlotAssignments();
	}

	//moves the selection +/- to another player
	public void toggleSlot(boolean forward, Club c) {
		// forward steps to the next lower slot index. The walk skips slots whose Club state
		// is non-zero and wraps from 0 to the reserve slot 16.
		if (forward) {
			// From slot 0 the forward walk cannot step lower, so the else branch restarts from the
			// top: it takes slot 16 directly when the Club's value there is 0, and otherwise
			// searches from 15.
			if (selectedSlot != 0) {
				c.setSlotSelected(selectedSlot, false);
				slotFilled[selectedSlot] = false;
				// A non-zero Club value for the next lower slot sends the walk into the skip loop,
				// while a zero value lets it take that slot directly. Example: from slot 5 with
				// Club values slot 4 non-zero and slot 3 zero, the loop lands on 3.
				if (c.slotFilled[selectedSlot - 1] != 0) {
					selectedSlot = selectedSlot - 1;
					while (c.slotFilled[selectedSlot] != 0) {
						if (selectedSlot == 0)
							selectedSlot = 16;
						else
							selectedSlot = selectedSlot - 1;
					}
					c.setSlotSelected(selectedSlot, true);
					// The reserve slot is selected with slotFilled left false, so isInLineup
					// counts only slots 0 to 15.
					if (selectedSlot == 16)
						slotFilled[selectedSlot] = false;
					else
						slotFilled[selectedSlot] = true;
				} else {
					selectedSlot = selectedSlot - 1;
					c.setSlotSelected(selectedSlot, true);
					slotFilled[selectedSlot] = true;
				}
			} else {
				c.setSlotSelected(selectedSlot, false);
				slotFilled[selectedSlot] = false;
				if (c.slotFilled[16] != 0) {
					selectedSlot = 15;
					while (c.slotFilled[selectedSlot] != 0) {
						if (selectedSlot == 0)
							selectedSlot = 16;
						else
							selectedSlot = selectedSlot - 1;
					}
				} else {
					selectedSlot = 16;
				}
				c.setSlotSelected(selectedSlot, true);
				if (selectedSlot == 16)
					slotFilled[selectedSlot] = false;
				else
					slotFilled[selectedSlot] = true;
			}
		} else { //down 1 slot
			// Moving the other way steps to the next higher slot. From slot 16 it restarts at slot
			// 0 when the Club's value there is 0, and otherwise searches upward from slot 1.
			if (selectedSlot != 16) {
				c.setSlotSelected(selectedSlot, false);
				slotFilled[selectedSlot] = false;
				// Here the search runs unless the Club value for the next slot equals 16, in which
				// case that slot is taken directly. The search loop wraps from 16 back to 0.
				if (c.slotFilled[selectedSlot + 1] != 16) {
					selectedSlot = selectedSlot + 1;
					while (c.slotFilled[selectedSlot] != 0) {
						if (selectedSlot == 16)
							selectedSlot = 0;
						else
							selectedSlot = selectedSlot + 1;
					}
					c.setSlotSelected(selectedSlot, true);
					slotFilled[selectedSlot] = true;

				} else {
					selectedSlot = selectedSlot + 1;
					c.setSlotSelected(selectedSlot, true);
					slotFilled[selectedSlot] = true;
				}
			} else {
				c.setSlotSelected(selectedSlot, false);
				slotFilled[selectedSlot] = false;
				if (c.slotFilled[0] != 0) {
					selectedSlot = 1;
					// When the search reaches 16 it resets to 0 and then adds one, so the wrap
					// continues from slot 1.
					while (c.slotFilled[selectedSlot] != 0) {
						if (selectedSlot == 16)
							selectedSlot = 0;
						selectedSlot = selectedSlot + 1;
					}
				} else {
					selectedSlot = 0;
				}
				c.setSlotSelected(selectedSlot, true);
				slotFilled[selectedSlot] = true; //1st slot by default
			}
		}
		// Runs after every branch so the Club sees the new selection flags.
		c.refreshSlotAssignments();
	}

	//true when one of the first team slots (0-15) is selected
	public boolean isInLineup() {
		for (int i = 0; i < 16; i++) {
			if (slotFilled[i])
				return true;
		}
		return false;
	}

	/////////////////////////
	//transfer market        
	//////////////////////////
	public void adjustMarketValue(int beenTransferableXTimes) {
		//negative parameter lowers the value, positive raises it
		if (beenTransferableXTimes == 1)
			marketValue = (marketValue * 4) / 3;//+1
		else if (beenTransferableXTimes == 2)
			marketValue = (marketValue * 3) / 2;//+2
		else if (beenTransferableXTimes >= 3)
			marketValue = (marketValue * 4) / 2;//+3+
		else if (beenTransferableXTimes == -1)
			marketValue = (marketValue * 3) / 4;//-1
		else if (beenTransferableXTimes == -2)
			marketValue = (marketValue * 2) / 3;//-2
		else if (beenTransferableXTimes <= -3)
			marketValue = (marketValue * 1) / 2;//-3-
		// The floor applies after any scaling, including an argument of 0, which scales nothing.
		// Example: 1,000,000 at 1 becomes 1,333,333, at -3 it becomes 500,000, and 120,000 at -2
		// gives 80,000, which the floor lifts to 100,000. The product is taken in int before
		// dividing, so it stays exact only while marketValue times 4 fits in an int.
		if (marketValue < 100000)
			marketValue = 100000;//min 0.1m		
	}

	public String firstName;
	public String surname;
	public String nationality;
	public int age;

	public int wage;
	public int playStyle;

	/////////////////////
	//traits (3 of): ids and values

	private int[] traitIds = new int[3];
	/**
	 * traitIds and traitValues are parallel: entry i pairs an id with its level, and
	 * registerTransferOffer writes offer data into the same entries.
	 */
	private int[] traitValues = new int[3];//-1 they dont have this trait
	/**
	 * Number of entries in use; removeTrait and registerTransferOffer change it, and at 3 no more
	 * offers are accepted.
	 */
	private int traitCount = 0;
	public int marketValue;
	public int transferDay; //set to when s/he joined the club
	/**
	 * -1 means no offer deadline is pending; registerTransferOffer sets it only while it is -1.
	 */
	public int deadlineDay = -1;
	public boolean isSelected = false;
	public int morale;
	/**
	 * Built by setSortKey as the sum of its two arguments; -1 until then.
	 */
	public int sortKey;
	public String summary;
	/**
	 * Index 0 to 16 of the selected slot, 16 being the reserve slot; the full constructor starts
	 * it at 16.
	 */
	public int selectedSlot;

	////////////////////////////////////
	//get/set
	public int getPlayStyle() {
		return playStyle;
	}

	////////////////////////////////////
	//personal--------------------
	public String positions;//primary position first, optional second one from index 3
	public boolean[] slotFilled = new boolean[17];//the last one is reserve team slot
	/**
	 * Condition flags indexed 0 to 8. The setters rebuild conditionLabel from them by priority,
	 * with flag 1 winning over all others; flag 7 marks a suspension.
	 */
	public boolean[] conditionFlags = new boolean[9];
	public String conditionLabel;
	public int[] recentRatings = new int[4]; //[0] is the average of the last ratings, [1]-[3] the latest ratings

	/**
	 * Read by randomiseMoraleAndFans to pick the fan-support band.
	 */
	public int ability;
	public char positionGroup = ' '; //g, d, m or a

	//player rating factors:
	public int yellowCards;
	public int goals;
	public int assists;
	public int cleanSheets;
	public int passes;
	public int shots;
	public int averageRating;//x100

	//career stats only:	
	public int matchesPlayed;
	public int totalRating;
	public int mediaProfile;//0-100 how perceived by the media
	public int fanSupport;//0-100 how perceived by fans

	public int gamesStarted;
	public int timesSubbed;
	public int suspensionGames;


	/**
	 * Set by setPosition with the same 0 to 7 position index that getPositionFit uses.
	 */
	public int positionIndex = 0;
	/**
	 * Any true entry makes refreshConditionLabel switch condition flag 2 on.
	 */
	public boolean[] traitFlags = new boolean[20];

	/**
	 * Leaves positions, names and wage unset, so position-based methods need positions assigned
	 * before use.
	 */
	public Player2() {
		deadlineDay = -1;
		ability = 0;
		sortKey = -1;

		marketValue = 0;
		yellowCards = 0;
		suspensionGames = 0;
		goals = 0;
		assists = 0;
		shots = 0;
		gamesStarted = 0;
		timesSubbed = 0;
		averageRating = 0;
		totalRating = 0;
		matchesPlayed = 0;

		cleanSheets = 0;
		passes = 0;

		transferDay = -1; //set to when s/he joined the club
		for (int i = 0; i < recentRatings.length; i++) {
			recentRatings[i] = 0;
		}
		for (int i = 0; i < 9; i++) {
			conditionFlags[i] = false;
		}
		for (int i = 0; i < 20; i++) {
			traitFlags[i] = false;
		}

	}

	/**
	 * Field order matters here: positions is assigned before getPositionFit derives positionGroup,
	 * and ability is assigned before randomiseMoraleAndFans reads it. mv is in units of 100,000,
	 * so mv 25 gives a marketValue of 2,500,000.
	 */
	public Player2(String first, String last, int r, String pos, int a, String nation, int w, int mv, int n, Random rnd,
					int transferDay) {
		shirtNumber = n;
		int a2 = 0;
		firstName = first;
		surname = last;
		this.transferDay = transferDay;
		suspensionGames = 0;

		deadlineDay = -1;
		for (int i = 0; i < 3; i++) {
			traitValues[i] = -1;
			traitIds[i] = -1;
		} //when value=-1 player dont have	
		for (int i = 0; i < 9; i++) conditionFlags[i] = false;
		for (int i = 0; i < 20; i++) traitFlags[i] = false;

		positions = pos;
		age = a;
		nationality = nation;
		yellowCards = 0;
		goals = 0;
		assists = 0;
		shots = 0;
		averageRating = 0;
		totalRating = 0;
		matchesPlayed = 0;
		ability = r;
		sortKey = -1;
		conditionLabel = "";

		gamesStarted = 0;
		timesSubbed = 0;

		cleanSheets = 0;
		passes = 0;
		marketValue = mv * 100000;
		summary = "";
		wage = w;
		// When positions is "", getPositionFit returns -1, so no branch matches and positionGroup
		// stays ' '.
		if (this.getPositionFit(0) == 3) //GK				
			positionGroup = 'g';
		else if (this.getPositionFit(1) == 3 || this.getPositionFit(2) == 3 || this.getPositionFit(3) == 3)//LB CB RB
			positionGroup = 'd';
		else if (this.getPositionFit(4) == 3 || this.getPositionFit(5) == 3 || this.getPositionFit(6) == 3)//LM CM RM			
			positionGroup = 'm';
		else if (this.getPositionFit(7) == 3)//CF
			positionGroup = 'a';

		// The player starts with no slot flags set and the selection parked on the reserve slot.
		selectedSlot = 16;
		slotFilled[0] = false;
		slotFilled[1] = false;
		slotFilled[2] = false;
		slotFilled[3] = false;
		slotFilled[4] = false;
		slotFilled[5] = false;
		slotFilled[6] = false;
		slotFilled[7] = false;
		slotFilled[8] = false;
		slotFilled[9] = false;
		slotFilled[10] = false;
		slotFilled[11] = false;
		slotFilled[12] = false;
		slotFilled[13] = false;
		slotFilled[14] = false;
		slotFilled[15] = false;
		slotFilled[16] = false;
		/////////////////////
		randomiseMoraleAndFans(false, rnd);
	}

	public void initialiseRandom(Random rnd) {

	}

	public void randomiseMoraleAndFans(boolean landslide, Random rnd) {

		if (!landslide) {
			// Math.abs of a remainder by 40 lies in 0 to 39, so morale starts at 40 to 79, and by
			// the same reasoning mediaProfile starts at 50 to 79.
			morale = 40 + (Math.abs(rnd.nextInt() % 40));
			mediaProfile = 50 + (Math.abs(rnd.nextInt() % 30));
		} else {
			// A landslide adds 10 to the existing morale, and anything above 100 is set to 98, so
			// 95 becomes 98 rather than 105.
			morale += 10;
			if (morale > 100) morale = 98;

		}

		// One roll of 0 to 9 serves every band. Ability 75 with roll 4 gives 60 + 4 = 64, while an
		// ability of 40 or less gets 35 and the roll is not used.
		int roll = Math.abs(rnd.nextInt() % 10);
		if (ability <= 40) {
			fanSupport = 35;
		} else if (ability > 40 && ability <= 50) {
			fanSupport = 25 + roll;
		} else if (ability > 50 && ability <= 60) {
			fanSupport = 35 + roll;
		} else if (ability > 60 && ability <= 70) {
			fanSupport = 50 + roll;
		} else if (ability > 70 && ability <= 80) {
			fanSupport = 60 + roll;
		} else if (ability > 80 && ability <= 90) {
			fanSupport = 70 + roll;
		} else if (ability > 90 && ability <= 95) {
			fanSupport = 75 + roll;
		} else if (ability > 95) {
			fanSupport = 85 + roll;
		}

	}

	public void setAbility(int a) {
		ability = a;
	}

	public void setPosition(int p) {
		// Uses the same 0 to 7 numbering as getPositionFit; values outside it set positionIndex
		// but leave positionGroup as it was.
		positionIndex = p;

		if (p == 0) //GK				
			positionGroup = 'g';
		else if (p == 1 || p == 2 || p == 3)//LB CB RB
			positionGroup = 'd';
		else if (p == 4 || p == 5 || p == 6)//LM CM RM			
			positionGroup = 'm';
		else if (p == 7)//CF
			positionGroup = 'a';
	}

	public void onSeasonStart(int leaguecount, int cupcount) {}

	public void onSeasonEnd(int leagueCount, int cupCount) {}

	public void setName(String first, String second) {
		firstName = first;
		surname = second;
	}

	public String getFullName() {
		return firstName + " " + surname;
	}

	//registers an offer, returns the deadline day
	public int registerTransferOffer(int day, int arank, int playerRank) {
		// Offer data goes into the shared trait entries: arank into traitValues and playerRank
		// into traitIds at traitCount. Each offer therefore uses one of the three entries that
		// traits also use.
		if (traitCount == 3) //cant make more offers
			return -1;
		traitValues[traitCount] = arank;
		traitIds[traitCount] = playerRank;
		traitCount++;
		Random r = new Random();
		int time = 0;
		// Only the first offer fixes the deadline, 4 to 12 days after day, and later offers get
		// the same value back. Example: day 20 gives a deadline between 24 and 32.
		if (deadlineDay == -1)
			deadlineDay = day + (Math.abs(r.nextInt() % 9) + 4);
		r = null;
		return deadlineDay;
	}

	//clears the season stats and ages the player by a year
	public void resetSeason() {
		// Clears the form window through a local alias of recentRatings.
		int dt[] = this.recentRatings;
		dt[3] = 0;
		dt[2] = 0;
		dt[1] = 0;
		dt[0] = 0;

		age += 1;

		// passes, morale, mediaProfile and fanSupport are not reset here.
		yellowCards = 0;
		suspensionGames = 0;
		goals = 0;
		assists = 0;
		shots = 0;
		gamesStarted = 0;
		timesSubbed = 0;
		averageRating = 0;
		totalRating = 0;
		matchesPlayed = 0;
		cleanSheets = 0;
	}

	public void addTraitEntry(int traitId, int traitValue) {
		// Writes into the entry at traitCount without advancing traitCount; once all three entries
		// are counted it does nothing.
		if (traitCount < 3) {
			traitValues[traitCount] = traitValue;
			traitIds[traitCount] = traitId;
		}
	}

	public void setRecentRating(int rating, int lastMatchOrAverage) {
		recentRatings[lastMatchOrAverage] = rating;
	}

	public int getRecentRating(int i) {
		return recentRatings[i];
	}

	public void setConditionFlag(int f, boolean on) {
		conditionFlags[f] = on;
		// The label is rebuilt from all nine flags, with later checks overriding earlier ones, so
		// priority runs 1, 8, 7, 6, 5, 4, 3, 2, 0. Example: flags 0 and 7 both on give "su", and
		// no flag on leaves "".
		conditionLabel = "";
		if (conditionFlags[0]) conditionLabel = "yel";
		if (conditionFlags[2]) conditionLabel = "tg";
		if (conditionFlags[3]) conditionLabel = "Lis";
		if (conditionFlags[4]) conditionLabel = "Rq";
		if (conditionFlags[5]) conditionLabel = "bd";
		if (conditionFlags[6]) conditionLabel = "mt";
		if (conditionFlags[7]) conditionLabel = "su";
		if (conditionFlags[8]) conditionLabel = "unh";
		if (conditionFlags[1]) conditionLabel = "inj";

	}

	public boolean getConditionFlag(int f) {
		return conditionFlags[f];
	}

	public boolean isSlotFilled(int i) {
		return slotFilled[i];
	}

	public boolean hasTraitFlag(int i) {
		return traitFlags[i];
	}

	//given a traitId search and see if the player has this trait
	public boolean hasTrait(int it) {
		// An argument of -1 matches an empty entry, since empty ids hold -1.
		for (int i = 0; i < 3; i++) {
			if (traitIds[i] == it) return true;
		}
		return false;
	}

	public void setSlotFilled(boolean b, int sFilled) {
		slotFilled[sFilled] = b;
	}

	public void setTraitFlag(int t, boolean b) {
		traitFlags[t] = b;
	}

	public void setCareerStats(int ycards, int pgoals, int passists,
						int ccsheet, int ppasses, int pshots, int nmP) {
		yellowCards = ycards;
		goals = pgoals;
		assists = passists;
		cleanSheets = ccsheet;
		passes = ppasses;
		shots = pshots;
		matchesPlayed = nmP;

	}

	public void setMediaAndFans(int pmediaProfile, int ffanSupport) {
		mediaProfile = pmediaProfile;
		fanSupport = ffanSupport;
	}

	public void setSortKey(int groupNumber, int playType) {
		// Sums the arguments, so different pairs can share a key: 2 and 3 give 5, and so do 3 and
		// 2.
		sortKey = playType + groupNumber;
	}

	public void removeTrait(int t) {
		int td = -1;
		// Keeps the last matching index. Example: removing 4 from ids [4, 7, 9] shifts them to [7,
		// 9, -1] and traitCount drops by one; when nothing matches, nothing changes.
		for (int i = 0; i < 3; i++) {
			if (traitIds[i] == t)
				td = i;
		}
		if (td == 0) { //td = index to delete, shift the rest down
			traitIds[0] = traitIds[1];
			traitIds[1] = traitIds[2];
			traitValues[0] = traitValues[1];
			traitValues[1] = traitValues[2];
		} else if (td == 1) {
			traitIds[1] = traitIds[2];
			traitValues[1] = traitValues[2];
		}
		if (td != -1) {
			traitIds[2] = -1;
			traitValues[2] = -1;
			traitCount--;
		}

	}

	public int[] buildTraitMap() {
		// Ids index the array directly, so they must lie in 0 to 29; an id with no entry reads 0.
		int[] t = new int[30];
		for (int i = 0; i < 20; i++) {
			t[i] = 0;
		}
		for (int i = 0; i < 3; i++) {
			if (traitIds[i] != -1) {
				t[traitIds[i]] = traitValues[i];
			}
		}
		return t;

	}

	//level of the given trait, 0 if the player doesnt have it
	public int getTraitLevel(int whichTrait) { //whichTrait=traitid
		// Builds the same id-to-level map as buildTraitMap and returns one entry, so whichTrait
		// must also lie in 0 to 29.
		int[] t = new int[30];
		for (int i = 0; i < 20; i++) {
			t[i] = 0;
		}
		for (int i = 0; i < 3; i++) {
			if (traitIds[i] != -1) {
				t[traitIds[i]] = traitValues[i];
			}
		}
		return t[whichTrait];
	}

	public char getPositionCode() {
		// Only the primary code in the first two characters counts, so positions must hold at
		// least two characters; an unknown code gives ' '.
		String s = positions.substring(0, 2);
		if (s.compareTo("GK") == 0)
			return 'g';
		else if (s.compareTo("LB") == 0 || s.compareTo("RB") == 0 || s.compareTo("CB") == 0)
			return 'd';
		else if (s.compareTo("LM") == 0 || s.compareTo("RM") == 0 || s.compareTo("CM") == 0)
			return 'm';
		else if (s.compareTo("CF") == 0)
			return 'a';
		return ' ';
	}

	public int getPositionGroup() {
		// Groups the primary code as 0 for GK, 1 for the back line, 2 for midfield, 3 for CF, and
		// -1 for anything else.
		String s = positions.substring(0, 2);
		if (s.compareTo("GK") == 0)
			return 0;
		else if (s.compareTo("LB") == 0 || s.compareTo("RB") == 0 || s.compareTo("CB") == 0)
			return 1;
		else if (s.compareTo("LM") == 0 || s.compareTo("RM") == 0 || s.compareTo("CM") == 0)
			return 2;
		else if (s.compareTo("CF") == 0)
			return 3;
		return -1;
	}

	public int getPositionFit(int p) //p is 0-7; returns 3 for the main position, 2 for the second, else 0
	{
		// An empty string gives -1, which matches neither 3 nor 2 in the constructor's checks.
		if ("".equals(positions))
			return -1;
		int fit = 0;
		// The primary code occupies characters 0 and 1 and the secondary code 3 and 4, with one
		// character between them. Example: for a five-character string with CB then RB, p 2 gives
		// 3, p 3 gives 2 and p 0 gives 0.
		String first = positions.substring(0, 2);
		if (first.compareTo("GK") == 0 && p == 0) { //GK at GK - best match
			fit = 3;
		} else
		if (first.compareTo("LB") == 0 && p == 1) {
			fit = 3;
		} else if (first.compareTo("CB") == 0 && p == 2) {
			fit = 3;
		} else if (first.compareTo("RB") == 0 && p == 3) {
			fit = 3;
		} else if (first.compareTo("LM") == 0 && p == 4) {
			fit = 3;
		} else if (first.compareTo("CM") == 0 && p == 5) {
			fit = 3;
		} else if (first.compareTo("RM") == 0 && p == 6) {
			fit = 3;
		} else if (first.compareTo("CF") == 0 && p == 7) {
			fit = 3;
		}
		if (fit == 3)
			return fit;//cant get any better fit

		// A string shorter than three characters has no secondary code, so any p other than the
		// primary match scores 0.
		if (positions.length() < 3)
			return 0;

		String second = positions.substring(3, 5);
		if (second.compareTo("GK") == 0 && p == 0) {
			fit = 2;
		} else
		if (second.compareTo("LB") == 0 && p == 1) {
			fit = 2;
		} else if (second.compareTo("CB") == 0 && p == 2) {
			fit = 2;
		} else if (second.compareTo("RB") == 0 && p == 3) {
			fit = 2;
		} else if (second.compareTo("LM") == 0 && p == 4) {
			fit = 2;
		} else if (second.compareTo("CM") == 0 && p == 5) {
			fit = 2;
		} else if (second.compareTo("RM") == 0 && p == 6) {
			fit = 2;
		} else if (second.compareTo("CF") == 0 && p == 7) {
			fit = 2;
		}

		return fit;
	}

	public int getPrimaryPositionIndex() {
		if (positions.length() < 2) {
		}
		// Maps the primary code to the 0 to 7 index that getPositionFit and setPosition use, or to
		// -1 for an unknown code.
		String s = positions.substring(0, 2);
		if (s.compareTo("GK") == 0) return 0;
		else if (s.compareTo("LB") == 0) return 1;
		else if (s.compareTo("CB") == 0) return 2;
		else if (s.compareTo("RB") == 0) return 3;
		else if (s.compareTo("LM") == 0) return 4;
		else if (s.compareTo("CM") == 0) return 5;
		else if (s.compareTo("RM") == 0) return 6;
		else if (s.compareTo("CF") == 0) return 7;
		return -1;
	}

	public int getPositionSuitability(int p) {
		// Computes the fit for all eight positions and returns the one at p, so p must lie in 0 to
		// 7.
		int[] pos = new int[8];

		for (int i = 0; i < 8; i++) {
			pos[i] = this.getPositionFit(i);
		}
		int ndd = pos[p];
		pos = null;
		return ndd;
	}

	public int[] getPositionSuitabilities() {
		// Example: the CB-then-RB string gives [0, 0, 3, 2, 0, 0, 0, 0].
		int[] pos = new int[8];
		for (int i = 0; i < 8; i++) {
			pos[i] = this.getPositionFit(i);
		}

		return pos;
	}


////////////////////////
//morale/fans/media        

	public void addMediaProfile(int a) {
		// No clamp is applied, so this value and the fan support changed by addFanSupport can
		// leave the bands that the describe methods label.
		mediaProfile += a;
	}

	public void addFanSupport(int a) {
		fanSupport += a;
	}

	public void onInjuryEvent(int injury, int where, boolean fatal) {}

	public int getStatus() {
		// Returns the lowest selected slot index, 16 included, or -1 when none is flagged. The
		// forward walk in toggleSlot leaves slot 16 unflagged, so -1 can also occur while the
		// reserve slot is selected.
		for (int i = 0; i < 17; i++)
			if (slotFilled[i])
				return i;
		return -1;
	}

	public String describeRole(int quality, String position) {
		// Sets playStyle as a side effect of each matched quality. An unmatched quality returns
		// "General" and an unknown position returns "Typical", both leaving playStyle unchanged.
		// LB and RB share one table, and so do LM and RM.
		if (position.compareTo("GK") == 0) {
			if (quality == 0) {
				playStyle = 3;
				return "Eccentric madman,confident";
			} else if (quality == 1) {
				playStyle = 0;
				return "Safe pair of hands, inspiring";
			} else if (quality == 2) {
				playStyle = 2;
				return "Wannabe outfielder, skillful";
			} else if (quality == 3) {
				playStyle = 1;
				return "Brave shot-stopper, heroic";
			}
			return "General";
		} else if (position.compareTo("LB") == 0 || position.compareTo("RB") == 0) {
			if (quality == 0) {
				playStyle = 3;
				return "Flying wingback, determined";
			} else if (quality == 1) {
				playStyle = 3;
				return "Tough tackling full back";
			} else if (quality == 2) {
				playStyle = 3;
				return "Solid & dependable full back";
			}
			return "General";
		} else if (position.compareTo("CB") == 0) {
			if (quality == 0) {
				playStyle = 1;
				return "Offside/positional guru";
			} else if (quality == 1) {
				playStyle = 1;
				return "Big-game man marker";
			} else if (quality == 2) {
				playStyle = 2;
				return "Cultured defender, creative";
			} else if (quality == 3) {
				playStyle = 3;
				return "Risk-taker, good timing";
			} else if (quality == 4) {
				playStyle = 0;
				return "Braveheart/colossus,strong";
			}
			return "General";
		} else if (position.compareTo("LM") == 0 || position.compareTo("RM") == 0) {
			if (quality == 0) {
				playStyle = 2;
				return "Flying winger/flank player";
			} else if (quality == 1) {
				playStyle = 3;
				return "Wing wizard/expert dribbler";
			} else if (quality == 2) {
				playStyle = 0;
				return "Trusty winger/team player";
			} else if (quality == 3) {
				playStyle = 1;
				return "Cross ball/setpiece specialist";
			}
			return "General";
		} else if (position.compareTo("CM") == 0) {
			if (quality == 0) {
				playStyle = 2;
				return "Playmaker/midfield maestro";
			} else if (quality == 1) {
				playStyle = 2;
				return "Hatchetman/midfield general";
			} else if (quality == 2) {
				playStyle = 1;
				return "End-to-end workhorse";
			} else if (quality == 3) {
				playStyle = 0;
				return "Disciplined anchor man";
			} else if (quality == 4) {
				playStyle = 3;
				return "Free-roaming maverick";
			}
			return "General";
		} else if (position.compareTo("CF") == 0) {
			if (quality == 0) {
				playStyle = 3;
				return "Old-fashioned targetman";
			} else if (quality == 1) {
				playStyle = 3;
				return "Nippy goalpoacher/livewire";
			} else if (quality == 2) {
				playStyle = 3;
				return "Lackadaisical flair player";
			} else if (quality == 3) {
				playStyle = 3;
				return "Unselfish frontman,powerful";
			} else if (quality == 4) {
				playStyle = 3;
				return "Out & out striker, potent";
			} else if (quality == 5) {
				playStyle = 3;
				return "Classy forward, intelligent";
			}
			return "General";
		}
		return "Typical";
	}

	public void setConditionFlagAndLabel(int f, boolean onOff) {
		// Same flag update and priority rebuild as setConditionFlag; recordMatch, tickSuspension
		// and refreshConditionLabel use this one.
		conditionFlags[f] = onOff;
		this.conditionLabel = "";
		if (conditionFlags[0]) conditionLabel = "yel";
		if (conditionFlags[2]) conditionLabel = "tg";
		if (conditionFlags[3]) conditionLabel = "Lis";
		if (conditionFlags[4]) conditionLabel = "Rq";
		if (conditionFlags[5]) conditionLabel = "bd";
		if (conditionFlags[6]) conditionLabel = "mt";
		if (conditionFlags[7]) conditionLabel = "su";
		if (conditionFlags[8]) conditionLabel = "unh";
		if (conditionFlags[1]) conditionLabel = "inj";
	}

	public void recordStart() {
		// Morale moves by one with no clamp, here and in recordSubstitution.
		gamesStarted++;
		morale++;
	}

	public void recordSubstitution() {
		timesSubbed++;
		morale--;
	}

	//adds one match to the season stats, rating is clamped to 0-999
	public int recordMatch(int rating, int cards, int goalsScored, int shotsTaken, int assistsMade,
						int passesMade, boolean flag) {
		// Clamping keeps the rating within the 0 to 999 scale that recordRating rounds and
		// averages.
		if (rating > 999) rating = 999;
		else if (rating < 0) rating = 0;
		int result = 0;
		// the 5th, 10th and 15th booking bring a ban of 1, 2 and 3 games
		if (yellowCards < 5 && yellowCards + cards >= 5) result = 1;
		else if (yellowCards < 10 && yellowCards + cards >= 10) result = 2;
		else if (yellowCards < 15 && yellowCards + cards >= 15) result = 3;
		// Only one threshold is checked per call, the lowest one crossed. Example: 3 cards taking
		// yellowCards from 3 to 6 give 1, 2 cards from 9 to 11 give 2, and 8 cards from 3 to 11
		// give only 1.
		yellowCards += cards;
		if (result > 0) {
			suspensionGames += result;
			// Flag 7 marks the suspension; tickSuspension clears it once suspensionGames reaches
			// 0.
			setConditionFlagAndLabel(7, true);
		}
		// goals grows by one for any goalsScored above 0, while assists, shots and passes add the
		// given counts.
		if (goalsScored > 0) goals++;
		assists += assistsMade;
		shots += shotsTaken;
		passes += passesMade;
		// The clamped rating goes on to update morale, the average and the form window.
		recordRating(rating);
		return result;
	}

	public void recordRating(int rating) {
		// Ratings of 950 or more lift morale by one, 201 to 300 lower it by one, and 200 or less
		// lower it by two.
		if (rating >= 950) morale++;
		else if (rating <= 200) morale -= 2;
		else if (rating <= 300) morale--;
		// Example: 678 counts as 600.
		int r = (rating / 100) * 100; //round down to a multiple of 100
		totalRating += r;
		matchesPlayed++;

		// Integer division: 600 then 700 give an average of 650.
		averageRating = totalRating / matchesPlayed;
		// The first two matches fill slots 1 and 2 while slot 0 tracks the season average. From
		// the third match on, slot 0 becomes the mean of the three latest ratings.
		if (matchesPlayed == 1) {
			recentRatings[0] = averageRating;
			recentRatings[1] = r;
		} else if (matchesPlayed == 2) {
			recentRatings[0] = averageRating;
			recentRatings[2] = r;
		} else {
			if (matchesPlayed == 3) {
				recentRatings[3] = r;
			} else {
				// From the fourth match the window shifts left and the streak checks run: two 800s
				// or three 700s raise morale, and three 500s or two 400s lower it. Only multiples
				// of 100 are stored, so exact matches are possible.
				recentRatings[1] = recentRatings[2];
				recentRatings[2] = recentRatings[3];
				recentRatings[3] = r;
				if (recentRatings[3] == 800 && recentRatings[2] == 800) morale++;
				else
				if (recentRatings[3] == 700 && recentRatings[2] == 700 &&
					recentRatings[1] == 700) morale++;
				else if (recentRatings[3] == 500 && recentRatings[2] == 500
							&& recentRatings[1] == 500) morale--;
				else if (recentRatings[3] == 400 && recentRatings[2] == 400) morale--;
			}
			// Example: 600, 700 and 800 give 700.
			recentRatings[0] =
				(recentRatings[1] + recentRatings[2] + recentRatings[3]) / 3;

		}
	}

	public String getFormText() {
		// Same digit formatting as formatAverageRating, applied to the form value in
		// recentRatings[0], so 700 gives "7.0".
		String converted = "" + recentRatings[0] + "   .";
		String minend = "";
		String maxend = "";
		minend = converted.substring(0, 1);
		maxend = converted.substring(1, 2);
		String s = minend + "." + maxend;
		if (converted.substring(0, 1).compareTo("0") == 0) {
			s = "0.0";
		}
		return s;
	}

	public void tickSuspension() {
		// Each call serves one game. Flag 7 is cleared when the ban reaches 0 and also when no ban
		// was pending.
		if (suspensionGames > 0) {
			suspensionGames--;
			if (suspensionGames == 0) { //suspension served
				setConditionFlagAndLabel(7, false);
			}
		} else
			setConditionFlagAndLabel(7, false);
	}

	public void setTraitFlagAndRefresh(int t, boolean onOff) {
		traitFlags[t] = onOff;
		refreshConditionLabel();
	}

	public void refreshConditionLabel() {
		// Condition flag 2 follows whether any of the 20 trait flags is set; the label is then
		// rebuilt with the same priority order.
		int c = 0;
		for (int i = 0; i < 20; i++) {
			if (traitFlags[i]) c++;
		}
		if (c > 0) {
			setConditionFlagAndLabel(2, true);
		} else {
			setConditionFlagAndLabel(2, false);
		}
		if (conditionFlags[0]) conditionLabel = "yel";
		if (conditionFlags[2]) conditionLabel = "tg";
		if (conditionFlags[3]) conditionLabel = "Lis";
		if (conditionFlags[4]) conditionLabel = "Rq";
		if (conditionFlags[5]) conditionLabel = "bd";
		if (conditionFlags[6]) conditionLabel = "mt";
		if (conditionFlags[7]) conditionLabel = "su";
		if (conditionFlags[8]) conditionLabel = "unh";
		if (conditionFlags[1]) conditionLabel = "inj";
	}

	public String getSuspensionText() {
		// The counts 4, 9 and 14 are one card short of the 5, 10 and 15 thresholds in recordMatch.
		if (suspensionGames > 0)
			return " Banned for " + suspensionGames + " game(s)";
		else if (yellowCards == 4) {
			return " 1 YC from 1 match ban";
		} else if (yellowCards == 9) {
			return " 1 YC from 2 match ban";

		} else if (yellowCards == 14) {
			return " 1 YC from 3 match ban";
		}

		else
			return " None";
	}

	public String describeMorale() {
		// Bands of ten. Unclamped updates can push morale past 100 or below 0, and those values
		// fall into the end bands.
		if (morale <= 0)
			return "Retires for good";
		if (morale >= 1 && morale < 10)
			return "Thinking of retiring";
		if (morale >= 10 && morale < 20)
			return "Miserable,won't play";
		if (morale >= 20 && morale < 30)
			return "Sad, not motivated";
		if (morale >= 30 && morale < 40)
			return "Currently unhappy";
		if (morale >= 40 && morale < 50)
			return "Slightly dejected";
		if (morale >= 50 && morale < 60)
			return "Ok, content at club";
		if (morale >= 60 && morale < 70)
			return "Happy and settled";
		if (morale >= 70 && morale < 80)
			return "In high spirits";
		if (morale >= 80 && morale < 90)
			return "Couldn't be better";
		if (morale >= 90 && morale < 99)
			return "On top of the world";
		if (morale >= 99)
			return "Too happy";

		return "Changeable";
	}

	public String describeFanSupport() {
		// Values below 0 or above 99 fall through to the last string.
		if (fanSupport == 0)
			return "Terrorised in house";
		if (fanSupport >= 1 && fanSupport < 10)
			return "Harrassed in street";
		if (fanSupport >= 10 && fanSupport < 20)
			return "Hate mail campaign";
		if (fanSupport >= 20 && fanSupport < 30)
			return "Booed on pitch";
		if (fanSupport >= 30 && fanSupport < 40)
			return "Bit of a donkey";
		if (fanSupport >= 40 && fanSupport < 50)
			return "Don't love nor hate";
		if (fanSupport >= 50 && fanSupport < 60)
			return "Always tries hard";
		if (fanSupport >= 60 && fanSupport < 70)
			return "Unsung hero, loyal";
		if (fanSupport >= 70 && fanSupport < 80)
			return "Good squad member";
		if (fanSupport >= 80 && fanSupport < 90)
			return "Gives heart & soul";
		if (fanSupport >= 90 && fanSupport < 99)
			return "Exceptional talent";
		if (fanSupport == 99)
			return "Club Legend";

		return "NOT 0-100...?";
	}

	public String describeMediaProfile() {
		if (mediaProfile == 0)
			return "Slander campaign";
		if (mediaProfile >= 1 && mediaProfile < 10)
			return "Mutual dislike";
		if (mediaProfile >= 10 && mediaProfile < 20)
			return "Vain fool";
		if (mediaProfile >= 20 && mediaProfile < 30)
			return "Smarmy, 2 faced ";
		if (mediaProfile >= 30 && mediaProfile < 40)
			return "Arrogant popstar";
		if (mediaProfile >= 40 && mediaProfile < 50)
			return "Attention seeker";
		if (mediaProfile >= 50 && mediaProfile < 60)
			return "Overpaid nobody";
		if (mediaProfile >= 60 && mediaProfile < 70)
			return "Private individual";
		if (mediaProfile >= 70 && mediaProfile < 80)
			return "Respected footballer";
		if (mediaProfile >= 80 && mediaProfile < 90)
			return "Cult hero, well liked";
		// The 90 to 98 band is split by age: 20 or younger, 34 or older, or anything in between.
		if (mediaProfile >= 90 && mediaProfile < 99) {
			if (age <= 20)
				return "Wonderkid";
			else if (age >= 34)
				return "Golden oldie";
			else
				return "Top-class player";
		}
		if (mediaProfile == 99)
			return "Best in country";
		// Negative values and values above 99 fall through to "General".
		return "General";
	}

	public String abbreviateNameBold(String nFirst, String second, int maxWidth) {
		// Tries three forms, keeping each only if it is narrower than maxWidth in a bold medium
		// monospace font. These are the full name, then the first initial with a dot, a space and
		// the surname, and then the longest surname prefix that fits, or "" if none does.
		Font f = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		String name = "";
		String first = "";
		String last = "";
		name = nFirst + " " + second;
		if (f.stringWidth(name) < maxWidth) {
			name = nFirst + " " + second;
		} else {
			name = nFirst.substring(0, 1) + ". " + second;
			if (f.stringWidth(name) >= maxWidth) {
				name = "";
				int len = second.length();
				while (len > 0) {
					if (f.stringWidth(second.substring(0, len)) < maxWidth) {
						name = second.substring(0, len);
						// Setting len to 0 and then decrementing ends the loop at the first fit,
						// so the longest fitting prefix is kept.
						len = 0;
					}
					len--;
				}
			}
		}
		return name;
	}
	public String fitName(String nFirst, String second, int maxWidth) {
		// Same three-step fitting as abbreviateNameBold, measured in the small plain monospace
		// font.
		Font f = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		String name = "";
		String first = "";
		String last = "";
		name = nFirst + " " + second;
		if (f.stringWidth(name) < maxWidth) {
			name = nFirst + " " + second;
		} else {
			name = nFirst.substring(0, 1) + ". " + second;
			if (f.stringWidth(name) >= maxWidth) {
				name = "";
				int len = second.length();
				while (len > 0) {
					if (f.stringWidth(second.substring(0, len)) < maxWidth) {
						name = second.substring(0, len);
						len = 0;
					}
					len--;
				}
			}
		}
		return name;
	}
	public String fitName(String name, int maxWidth) {

		Font f = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		String first = "";
		String last = "";
		String needsTruncate = "";
		// This is the same longest-fitting-prefix search as fitName above. It returns "" when no
		// prefix is narrower than maxWidth.
		if (f.stringWidth(name) >= maxWidth) {
			int len = name.length();
			while (len > 0) {
				if (f.stringWidth(name.substring(0, len)) < maxWidth) {
					needsTruncate = name.substring(0, len);
					len = 0;
				}
				len--;
			}
			return needsTruncate;
		} else
			return name;
	}

	public String formatMillions(int mv) {
		char check = ' ';

		String ss = "";
		char[] arr = new char[3];
		char[] charr = new char[10];
		// Rewrites the decimal digits of mv as millions with one decimal, dropping lower digits
		// without rounding. Example: 2500000 has l = 7, so a '.' replaces the digit at l - 6, that
		// digit moves up one place and 'm' follows, giving "2.5m"; 2590000 also gives "2.5m". mv
		// needs at least six digits for l - 6 to be a valid index.
		ss = "" + mv;
		int l = ss.length();

		for (int i = 0; i < l; i++) {
			charr[i] = ss.charAt(i);
		}
		arr[0] = '.';
		arr[1] = charr[l - 6];
		arr[2] = 'm';

		charr[l - 6] = arr[0];
		charr[l - 5] = arr[1];
		charr[l - 4] = arr[2];
		charr[l - 3] = ' ';//cap them off
		charr[l - 2] = ' ';
		charr[l - 1] = ' ';
		ss = "";
		// Unused tail cells of charr hold '\0', and trim removes them together with the padding
		// spaces, since both are at most ' '.
		ss = String.valueOf(charr);
		ss = ss.trim();
		// A value below one million leaves the '.' first, as in ".5m" for 500000, so a 0 is
		// prefixed to give "0.5m".
		if (".".compareTo(ss.substring(0, 1)) == 0) {
			ss = "0" + ss;
		}
		return ss;
	}

	public boolean isTransferAllowed(int day) {
		// A transferDay below 1, including the -1 default, never blocks a move. Otherwise moves
		// are refused for 180 days: for a player who joined on day 10, day 150 is refused and day
		// 190 is allowed.
		if (transferDay < 1)
			return true;
		if (day - transferDay < 180) {
			System.out.println("BLOCK MOVE TRANSFER - DAY IS " + day + " MOVE WAS ON DAY " + transferDay);
			return false;
		}
		return true;
	}

}
