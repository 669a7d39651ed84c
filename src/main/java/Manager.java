/**
 * Keeps one manager's profile, season results and four 0–99 ratings, and turns coded values into
 * display text. The full constructor builds a new profile and derives an age label from the age.
 * restore overwrites the profile and resets the ratings to 50. recordResult accumulates wins,
 * draws, losses and goal difference. The add methods shift the ratings without limits, and the
 * describe methods map each rating onto text in bands of ten.
 */
public class Manager {

	//---------------------------------------------------
	//definitions
	//---------------------------------------------------

	String team;
	String name = "";
	/**
	 * Twelve booleans; countFlags returns how many are true.
	 */
	boolean[] flags = new boolean[12];

	int age;
	int style = 5;
	int formation = 5;
	int salary;
	int budget;
	/**
	 * Six values copied from the array passed to the constructor or to restore.
	 */
	int[] skills = new int[6];

	//current state
	String ageDescription = "";
	/**
	 * Neither constructor sets these four, so they start at 0 until restore sets them to 50.
	 */
	public int respect;
	public int boardConfidence;
	public int mediaRating;
	public int playerRespect;

	String endorsement = "No endorsments";

	int season = 0;
	String seasonLabel = "";
	int losses = 0;
	String reputationLabel = "";
	int reputation = 0;

	int wins = 0;
	int draws = 0;
	int goalDifference = 0;
	int played = 0;
	int injuries = 0;

	int cleanSheets = 0;

	String teamTalk = "";
	int suspensions = 0;

	int assists = 0;

	/**
	 * Twelve entries, zeroed by both constructors; restore leaves them untouched.
	 */
	int[] matchRatings = new int[12];

	public String managerTitle = "";

	/**
	 * Three starting and six bench entries, written by setSlot.
	 */
	int[] startingSlots = new int[3];

	int[] benchSlots = new int[6];
	int spare = 0;

	int shirtNumber;

	public Manager(){

		for(int i=0; i<12; i++){
		matchRatings[i] = 0;
		flags[i] = false;
		}

		for(int i=0; i<6; i++) skills[i] = 0;

		shirtNumber = -1;
		team = "";
		budget = 0;
		salary = 0;
	}

	public Manager(boolean flags_[], int budget_, int salary_, String name_, int age_, String team_, int shirtNumber_, int style_, int formation_, int skills_[]){

		for(int i=0; i<12; i++){
		matchRatings[i] = 0;
		flags[i] = false;
		}

		// Only the first three flags are taken from flags_, so flags_ needs at least three
		// entries, and the other nine stay false.
		for(int i=0; i<3; i++) flags[i] = flags_[i];

		for(int i=0; i<3; i++) startingSlots[i] = 0;
		for(int i=0; i<6; i++) benchSlots[i] = 0;

		salary = salary_;
		budget = budget_;
		name = name_;
		age = age_;
		style = style_;
		formation = formation_;
		shirtNumber = shirtNumber_;
		team = team_;
		// skills_ must hold at least six values or this loop throws.
		for(int i=0; i<6; i++) skills[i] = skills_[i];

		// Half-open age bands, so 44 gives "Bright young manager" and 45 gives "Experienced boss";
		// every int falls into one band.
		if(age<30) ageDescription = "Unproven whippersnapper";
		else if(age>=30 && age<45) ageDescription = "Bright young manager";
		else if(age>=45 && age<60) ageDescription = "Experienced boss";
		else if(age>=60 && age<70) ageDescription = "Veteran gaffer";
		else if(age>=70 && age<85) ageDescription = "Energetic OAP";
		else if(age>=85) ageDescription = "Walking talking corpse";


	}

	public void restore(boolean flags1_[], int budget1_, int salary1_, String name1_, int age1_, String team1_, int shirtNumber1_, int style1_, int formation1_, int skills1_[]){


		// All twelve flags are copied here, so flags1_ needs at least twelve entries.
		for(int i=0; i<12; i++){
		flags[i] = flags1_[i];
		}

		salary = salary1_;
		budget = budget1_;
		name = name1_;
		age = age1_;
		style = style1_;
		formation = formation1_;
		// The four ratings are reset to the midpoint, while the result counters, match ratings and
		// slots keep their current values.
		boardConfidence = 50;
		mediaRating =50;
		respect = 50;
		playerRespect = 50;
		shirtNumber = shirtNumber1_;
		team = team1_;
		for(int i=0; i<6; i++) skills[i] = skills1_[i];

		if(age<30) ageDescription = "Unproven whippersnapper";
		else if(age>=30 && age<45) ageDescription = "Bright young manager";
		else if(age>=45 && age<60) ageDescription = "Experienced boss";
		else if(age>=60 && age<70) ageDescription = "Veteran gaffer";
		else if(age>=70 && age<85) ageDescription = "Energetic OAP";
		else if(age>=85) ageDescription = "Walking talking corpse";

	}

	public String getTeam(){
		return team;
	}

	//-------------------------------------
	//style and formation
	//-------------------------------------
	public int getStyle(){
		return style;
	}
	public void setStyle(int i){
		style = i;
	}
	/**
	 * Valid styles are 0 to 9, and any other value gives "ERROR"; the default style 5 reads "Go
	 * for 1-0 win".
	 */
	public String describeStyle(){
		if(style == 0)
			return "Long ball";
		else if(style == 1)
			return "Pressing game";
		else if(style == 2)
			return "Intimidating";
		else if(style == 3)
			return "Silky soccer";
		else if(style == 4)
			return "Brazilian style";
		else if(style == 5)
			return "Go for 1-0 win";
		else if(style == 6)
			return "Flowing football";
		else if(style == 7)
			return "Total football";
		else if(style == 8)
			return "Patient build-up";
		else if(style == 9)
			return "Pass and move";
		else return "ERROR";
	}//end of describeStyle

	public int getAge(){
		return age;
	}

	public void setTeamTalk(String s){
		teamTalk = s;
	}

	//-------------------------------------
	//results
	//-------------------------------------
	public int getWins(){
		return wins;
	}
	public int getDraws(){
		return draws;
	}
	public int getLosses(){
		return losses;
	}
	public int getPlayed(){
		return played;
	}
	public int getGoalDifference(){
		return goalDifference;
	}

	public void recordResult(int goalsFor, int goalsAgainst){
		// Goal difference accumulates over all matches, so a 3-1 result adds 2 and counts one win.
		goalDifference += goalsFor;
		goalDifference -= goalsAgainst;
		if(goalsFor == goalsAgainst) draws++;
		else if(goalsFor < goalsAgainst) losses++;
		else if(goalsFor > goalsAgainst) wins++;
		played++;
	}

	public String getEndorsement(){
		return endorsement;
	}

	public int getFormation(){
		return formation;
	}
	public void setFormation(int i){
		formation = i;
	}
	/**
	 * Valid formations are 1 to 10, and 0 or anything above 10 gives "ERROR"; the default 5 reads
	 * "442".
	 */
	public String describeFormation(){
		if(formation == 1) return "226";
		else if(formation == 2) return "244";
		else if(formation == 3) return "352";
		else if(formation == 4) return "343";
		else if(formation == 5) return "442";
		else if(formation == 6) return "433";
		else if(formation == 7) return "424";
		else if(formation == 8) return "532";
		else if(formation == 9) return "541";
		else if(formation == 10) return "631";
		else return "ERROR";
	}

	public int[] getSkills(){
		// This returns the internal array itself, so a caller's writes change this manager's
		// skills.
		return skills;
	}

	public int getPlaceholderValue(){
		return 0;
	}
	public int getPlaceholderCount(){
		return 0;
	}

	public int getBudget(){
		return budget;
	}
	public int getSalary(){
		return salary;
	}
	public void raiseSalary(){
		// Integer division rounds the 10% rise down, so 25 becomes 27 and any salary below 10
		// never rises.
		salary += (salary/10);
	}
	public String getName(){
		return name;
	}

	public void addBudget(int x){
		budget += x;
	}

	public String getAgeDescription(){
		return ageDescription;
	}

	public boolean[] getFlags(){
		// Like getSkills, this hands out the live array, not a copy.
		return flags;
	}
	public boolean isFlagged(int i){
		return flags[i];
	}

	public int countFlags(){
		int ctr=0;
		for(int i=0; i<12; i++){
		if(flags[i]==true) ctr+=1;	
		}
		return ctr;
	}

	public void addBoardConfidence(int i){//i can be negative 
		// Nothing clamps the sum, so a rating can leave the 0–99 range and then falls to the
		// describe methods' fallback text.
		boardConfidence += i;
	}
	public void addRespect(int i){
		respect += i;
	}
	public void addMediaRating(int i){
		mediaRating += i;
	}
	public void addPlayerRespect(int i){
		playerRespect += i;
	}

	public int getBoardConfidence(){
		return boardConfidence;
	}
	public String describeBoardConfidence(){
		// Bands are 0 exactly, then 1–9, 10–19 and so on up to 90–98, then 99 exactly; 55 reads
		// "Decent job so far", and a value below 0 or above 99 reads "NOT".
		int x = boardConfidence;
		if(x==0) return "P45 on the way";
		else if(x>=1 && x<10) return "On verge of sack";
		else if(x>=10 && x<20) return "Appalled by results";
		else if(x>=20 && x<30) return "Quickly losing faith";
		else if(x>=30 && x<40) return "Don't rate highly";
		else if(x>=40 && x<50) return "Need improvement";
		else if(x>=50 && x<60) return "Decent job so far";
		else if(x>=60 && x<70) return "Good for the club";
		else if(x>=70 && x<80) return "Exceptional coach";
		else if(x>=80 && x<90) return "Managerial genius";
		else if(x>=90 && x<99) return "Top boss in league";
		else if(x==99) return "Job for life";
		else return "NOT";
	}
	public int getRespect(){
		return respect;
	}
	public String describeRespect(){
		// Uses the same bands as board confidence, with 0 reading "Hated beyond belief".
		int x = respect;
		if(x==0) return "Hated beyond belief";
		else if(x>=1 && x<10) return "Worst manager ever";
		else if(x>=10 && x<20) return "Protests to sack him";
		else if(x>=20 && x<30) return "Not wanted at club";
		else if(x>=30 && x<40) return "Has let them down";
		else if(x>=40 && x<50) return "Not delivered so far";
		else if(x>=50 && x<60) return "Respected gaffer";
		else if(x>=60 && x<70) return "Positive future ahead";
		else if(x>=70 && x<80) return "Well-respected boss";
		else if(x>=80 && x<90) return "Too good for the club";
		else if(x>=90 && x<99) return "Best manager ever";
		else if(x==99) return "God-like manager";
		else return "NOT";
	}
	public int getMediaRating(){
		return mediaRating;
	}
	public String describeMediaRating(){
		// Uses the same bands, but values outside 0–99 return "NOT 0-100...?".
		int x = mediaRating;
		if(x==0) return "Not fit to manage";
		else if(x>=1 && x<10) return "Brings shame on club";
		else if(x>=10 && x<20) return "Can't handle his team";
		else if(x>=20 && x<30) return "Big-headed loudmouth";
		else if(x>=30 && x<40) return "Boring human being";
		else if(x>=40 && x<50) return "Difficult to interview";
		else if(x>=50 && x<60) return "Decent all round bloke";
		else if(x>=60 && x<70) return "Colourful personality";
		else if(x>=70 && x<80) return "Flamboyant celebrity";
		else if(x>=80 && x<90) return "Epitome of class";
		else if(x>=90 && x<99) return "Extremely well liked";
		else if(x==99) return "Want him as editor!";
		else return "NOT 0-100...?";
	}
	public int getPlayerRespect(){
		return playerRespect;
	}
	public String describePlayerRespect(){
		// Uses the same bands and the same out-of-range text as the media rating.
		int x = playerRespect;
		if(x==0) return "Won't play for him";
		else if(x>=1 && x<10) return "Want him sacked";
		else if(x>=10 && x<20) return "No longer listen";
		else if(x>=20 && x<30) return "Losing respect fast";
		else if(x>=30 && x<40) return "Can't inspire team";
		else if(x>=40 && x<50) return "Still has control";
		else if(x>=50 && x<60) return "Feared but loved";
		else if(x>=60 && x<70) return "Inspiring manager";
		else if(x>=70 && x<80) return "Good man manager";
		else if(x>=80 && x<90) return "Great gaffer/mate";
		else if(x>=90 && x<99) return "Vital to the club";
		else if(x==99) return "Would die for him";
		else return "NOT 0-100...?";
	}


	public void setSlot(int slot, int value, boolean bench)
	{
		// With bench false, slot must be 0–2; with bench true, it must be 0–5; any other index
		// throws.
		if (!bench) {
			startingSlots[slot] = value;
		} else {
			benchSlots[slot] = value;
		}
	}

	public int getInjuries(){
		return injuries;
	}
	public void addInjuries(int x ){
		injuries += x;
	}

	public void setSeason(int i, String s, int i1){
		// Each label is the decimal text of its number, for example season 3 gives "3", and
		// endorsement copies managerTitle as it stands at this call.
		season = i;
		seasonLabel = season+"";
		endorsement = managerTitle;
		reputationLabel = i1 + "";
		reputation = i1;
	}

}//end of Manager
