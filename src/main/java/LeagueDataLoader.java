/*
 * Builds the opening state of a league game and its season fixture lists. populateLeague fills
 * league.clubs 0 to 31 and league.competitions 0 to 14 from inline tables and addPlayer calls. It
 * then runs initialiseRandom on every player of the 20 league clubs in shuffled order and draws
 * new five-digit values for clubs 1 to 30. generateFixtures pairs the 20 league clubs into the
 * first lists of league.fixtures, reorderSquads must follow it to exchange and mirror those lists,
 * and isComplete counts the filled slots. resetAll and clearData empty the lists, and clearData
 * also zeroes the candidates pool and drops the flag rows that generateFixtures recreates.
 */
import java.util.Random;

/**
 * Two of its arrays outlive a single call. statCounts is zeroed at the start of populateLeague,
 * and candidates is refilled for every value of x in generateFixtures and zeroed by clearData.
 * runtime and random are read only inside populateLeague, so the fixture methods depend only on
 * the league passed in and on candidates.
 */
public class LeagueDataLoader
{
    /**
     * Pool of opponents still to be paired with club x in generateFixtures. Slot i starts as
     * x+1+i, so the first 19-x slots hold clubs x+1 to 19, and a drawn entry is removed by
     * shifting every later slot down one place. The twentieth slot exists so that shift can read
     * slot 19 without leaving the array.
     */
    int[] candidates;
    /**
     * Read only by populateLeague, which takes totalMemory and freeMemory in kilobytes at three
     * points around the table building and player loading.
     */
    Runtime runtime;
    /**
     * Six counters handed to all 35 calls that take them in populateLeague: 20 tactics.restore
     * calls and 15 Manager constructors. The same array object goes to each, so a count one call
     * writes is what the next call sees.
     */
    int statCounts[];
    /**
     * Passed to every one of the 32 Club constructors. The shuffle and value passes and
     * generateFixtures each make their own local Random instead, so draws made through this one do
     * not shift theirs.
     */
    Random random;

    /**
     * Sizes are fixed here: 20 candidate slots, one per league club, and 6 counters. Neither array
     * is ever replaced or grown, so the league size of 20 used in every loop bound is also built
     * into this constructor.
     */
    public LeagueDataLoader()
    {
        candidates =  new int[20];
        runtime = Runtime.getRuntime();
        statCounts = new int[6];
        random = new Random();
    }

    //
    // Builds the 20 league clubs with their tactics, colours and squads, the spare managers,
    // and the foreign, lower league and other clubs that hold the remaining players.
    //

    public void populateLeague(LeagueGame league) {
        // One row per league club, row f going to club f's tactics.restore. Every row below has 12
        // flags, so restore receives arrays of the same length for all 20 clubs.
        boolean[][] clubTactics = new boolean[20][];
        // One row per Manager built below, row i going to competitions[i]. Each row also has 12
        // flags, the same length as the club rows.
        boolean[][] managerTactics = new boolean[15][];
        // Row order must match clubTactics and clubData: row f of all three describes the same
        // club and is read together in the build loop.
        String[][] clubText = new String[20][];
        // Columns by use: clubText 0 to 4 go to the Club constructor and 5 to 6 to
        // tactics.restore. clubData 0 to 4 and 17 go to the Club constructor, 5 to 10 to
        // tactics.restore, 11 to 14 to the four colour fields, 15 to fanScore and 16 to
        // mediaScore. Every row therefore needs 7 strings and 18 ints, or the loop below throws
        // ArrayIndexOutOfBoundsException.
        int[][] clubData = new int[20][];

        // Zeroing here means each run of populateLeague starts the shared counters from nothing
        // before the first restore call receives them. Without it a second run on the same
        // instance would begin from the previous run's values.
        for (int i = 0; i < 6; i++)
            statCounts[i] = 0;

        // Each row is handed to tactics.restore as a reference. Setting clubTactics[f] to null
        // later only drops this method's own handle, so any object that keeps the row keeps it
        // intact.
        clubTactics[0] = new boolean[] {false, true, true, false, true, true, true, true, true, false, true, true};
        clubTactics[1] = new boolean[] {true, true, true, false, false, false, false, false, false, true, false, false};
        clubTactics[2] = new boolean[] {true, true, true, false, true, true, false, false, false, true, false, false};
        clubTactics[3] = new boolean[] {true, true, true, false, true, false, false, false, false, true, false, true};
        clubTactics[4] = new boolean[] {true, true, false, true, false, true, true, true, false, false, false, false};
        clubTactics[5] = new boolean[] {false, true, false, false, true, true, true, true, false, false, false, false};
        clubTactics[6] = new boolean[] {true, false, false, true, true, true, true, true, true, false, false, true};
        clubTactics[7] = new boolean[] {true, true, false, false, true, false, true, true, false, false, false, false};
        clubTactics[8] = new boolean[] {false, true, false, false, true, false, true, false, false, true, false, false};
        clubTactics[9] = new boolean[] {true, true, false, false, false, false, true, false, false, false, false, true};
        clubTactics[10] = new boolean[] {false, true, false, false, true, true, true, true, true, false, true, false};
        clubTactics[11] = new boolean[] {true, false, true, false, false, true, true, false, false, true, false, false};
        clubTactics[12] = new boolean[] {true, true, true, true, true, true, true, true, false, true, true, false};
        clubTactics[13] = new boolean[] {true, true, true, true, false, false, false, false, false, true, false, true};
        clubTactics[14] = new boolean[] {false, true, false, false, true, true, true, true, false, false, true, false};
        clubTactics[15] = new boolean[] {true, true, true, true, true, true, false, true, true, false, true, true};
        clubTactics[16] = new boolean[] {true, true, true, true, false, true, true, false, false, true, false, true};
        clubTactics[17] = new boolean[] {true, true, true, true, true, true, true, false, false, true, false, false};
        clubTactics[18] = new boolean[] {false, false, false, false, false, false, false, false, false, false, false, false};
        clubTactics[19] = new boolean[] {false, false, false, false, true, true, false, false, false, false, false, false};

        // Rows 7 to 14 carry the same 12 flags but are separate array objects, so a change made
        // through one manager's row would not show in another's.
        managerTactics[0] = new boolean[] {false, true, false, false, true, true, true, true, false, false, true, false};
        managerTactics[1] = new boolean[] {true, true, true, true, false, false, false, true, true, true, false, true};
        managerTactics[2] = new boolean[] {false, false, false, true, false, true, false, true, true, false, false, true};
        managerTactics[3] = new boolean[] {false, false, false, false, true, true, true, true, false, false, false, true};
        managerTactics[4] = new boolean[] {false, true, true, false, true, true, true, true, true, false, true, true};
        managerTactics[5] = new boolean[] {false, true, false, false, true, true, true, false, false, true, true, false};
        managerTactics[6] = new boolean[] {true, true, false, true, true, false, false, false, false, true, false, true};
        managerTactics[7] = new boolean[] {true, true, true, true, false, false, true, false, false, true, true, true};
        managerTactics[8] = new boolean[] {true, true, true, true, false, false, true, false, false, true, true, true};
        managerTactics[9] = new boolean[] {true, true, true, true, false, false, true, false, false, true, true, true};
        managerTactics[10] = new boolean[] {true, true, true, true, false, false, true, false, false, true, true, true};
        managerTactics[11] = new boolean[] {true, true, true, true, false, false, true, false, false, true, true, true};
        managerTactics[12] = new boolean[] {true, true, true, true, false, false, true, false, false, true, true, true};
        managerTactics[13] = new boolean[] {true, true, true, true, false, false, true, false, false, true, true, true};
        managerTactics[14] = new boolean[] {true, true, true, true, false, false, true, false, false, true, true, true};

        // Row pairs must stay aligned: text row f and data row f both describe club f, and the
        // player blocks further down add to league.clubs[f] by that same index. The first data
        // column is passed on unchanged even when negative, as in row 9.
        clubText[0] = new String[]{"Arsenal", "Arsenal", "Peter Hill-Wood", "Highbury", "The Gunners", "The Professor", "Arsene Wenger"};
        clubData[0] = new int[]{15000000, 5, 38900, 0, 1886, 2000000, 35000, 54, 0, 6, 5, -1638400, -1, -1447081, -14735496, 76, 90, 455035};

        clubText[1] = new String[]{"Aston Villa", "Aston Villa", "Doug Ellis", "Villa Park", "The Villans", "Spider", "David O'Leary"};
        clubData[1] = new int[]{10000000, 5, 43000, 4, 1874, 750000, 15000, 45, 1, 9, 5, -8126398, -10238977, -2231491, -16777216, 61, 45, 505050};

        clubText[2] = new String[]{"Birmingham City", "Birmingham", "David Gold", "St. Andrews", "The Blues", "Brucey", "Steve Bruce"};
        clubData[2] = new int[]{5000000, 5, 30016, 2, 1875, 150000, 10000, 42, 2, 8, 5, -16764763, -1, -14735496, 1348901375, 39, 60, 454540};

        clubText[3] = new String[]{"Blackburn Rovers", "Blackburn Rov", "Robert Coar", "Ewood Park", "The Rovers", "Souey", "Graeme Souness"};
        clubData[3] = new int[]{12000000, 5, 31367, 4, 1875, 1500000, 20000, 42, 3, 2, 6, -16764763, -1, -2904517, -16777216, 53, 56, 554045};

        clubText[4] = new String[]{"Bolton Wanderers", "Bolton Wdrs", "Phil Gartside", "The Reebok Stadium", "The Trotters", "Big Sam", "Sam Allardyce"};
        clubData[4] = new int[]{2000000, 5, 27800, 2, 1874, 250000, 10000, 44, 4, 3, 3, -1, -16768991, -8969170, 255, 50, 41, 454545};

        clubText[5] = new String[]{"Charlton Athletic", "Charlton Ath", "Martin Simons", "The Valley", "The Addicks", "Curbs", "Alan Curbishley"};
        clubData[5] = new int[]{7000000, 5, 26500, 2, 1905, 350000, 17500, 45, 5, 8, 5, -1638400, -1, -855535, -16777216, 38, 66, 554045};

        clubText[6] = new String[]{"Chelsea", "Chelsea", "Roman Abramovich", "Stamford Bridge", "The Blues", "The Tinkerman", "Claudio Ranieri"};
        clubData[6] = new int[]{60000000, 5, 42500, 0, 1905, 3000000, 25000, 51, 6, 6, 5, -16764763, -1, -1, -16764763, 88, 89, 506050};

        clubText[7] = new String[]{"Everton", "Everton", "Sir Philip Carter", "Goodison Park", "The Toffees", "Moysie", "David Moyes"};
        clubData[7] = new int[]{5000000, 5, 40260, 4, 1878, 2000000, 1300, 40, 7, 1, 5, -16764763, -1, -672970, -15714404, 42, 29, 555550};

        clubText[8] = new String[]{"Fulham", "Fulham", "Mohamed Al Fayed", "Loftus Road", "The Cottagers", "Cookie", "Chris Coleman"};
        clubData[8] = new int[]{12000000, 5, 18623, 2, 1879, 5000, 1600, 33, 8, 9, 8, -1, -16777216, -16777216, -705219, 79, 50, 353040};

        clubText[9] = new String[]{"Leeds United", "Leeds United", "Trevor Birch", "Elland Road", "The Whites", "Graysie", "Eddie Gray"};
        clubData[9] = new int[]{-2000000, 5, 35000, 4, 1919, 50000, 12000, 55, 9, 0, 8, -1, -16764763, -667624, -16764763, 7, 15, 554550};

        clubText[10] = new String[]{"Liverpool", "Liverpool", "David Moores", "Anfield", "The Reds", "Gerry", "Gerard Houllier"};
        clubData[10] = new int[]{23000000, 5, 45362, 1, 1892, 30000, 25000, 55, 10, 5, 5, -1638400, -1, -16777216, -1, 74, 80, 555555};

        clubText[11] = new String[]{"Leicester City", "Leicester City", "Jim McCahill", "The Walkers Stadium", "The Foxes", "MA", "Micky Adams"};
        clubData[11] = new int[]{1000000, 5, 32500, 5, 1884, 100000, 10000, 41, 11, 1, 5, -16764763, -1, -15262413, -8400134, 34, 26, 304035};

        clubText[12] = new String[]{"Manchester United", "Man Utd", "Sir Roy Gardner", "Old Trafford", "The Red Devils", "Fergie", "Alex Ferguson"};
        clubData[12] = new int[]{50000000, 5, 67700, 0, 1878, 50000000, 50000, 61, 12, 8, 8, -1638400, -1, -1, -16777216, 92, 94, 606060};

        clubText[13] = new String[]{"Manchester City", "Man City", "John Wardle", "City of Manchester", "City", "King Kev", "Kevin Keegan"};
        clubData[13] = new int[]{8000000, 5, 48000, 3, 1894, 15000000, 20000, 52, 13, 3, 5, -10238977, -1, -5431232, -16777216, 26, 68, 606060};

        clubText[14] = new String[]{"Middlesbrough", "Middlesbrough", "Steve Gibson", "The Riverside Stadium", "Boro", "Stone Cold", "Steve McLaren"};
        clubData[14] = new int[]{10000000, 5, 35100, 3, 1876, 15000000, 22000, 42, 14, 5, 3, -1638400, -1, -15329235, -1638400, 63, 71, 455050};

        clubText[15] = new String[]{"Newcastle United", "Newcastle Utd", "Freddy Shepherd", "St. James' Park", "The Magpies", "Uncle Bobby", "Bobby Robson"};
        clubData[15] = new int[]{15000000, 5, 52000, 1, 1881, 60000000, 30000, 71, 15, 6, 5, -16777216, -1, -5788748, -16777216, 55, 83, 604545};

        clubText[16] = new String[]{"Portsmouth", "Portsmouth", "Milan Mandaric", "Fratton Park", "Pompey", "'Arry", "Harry Redknapp"};
        clubData[16] = new int[]{3000000, 5, 19214, 5, 1898, 1500000, 20000, 56, 16, 3, 4, -16764763, -1, -1646921, -14207678, 75, 30, 354040};

        clubText[17] = new String[]{"Southampton", "Southampton", "Rupert Lowe", "St. Marys", "The Saints", "Luggy", "Paul Sturrock"};
        clubData[17] = new int[]{40000000, 5, 32251, 3, 1885, 100000, 13000, 48, 17, 1, 5, -1638400, -1, -1, -1638400, 82, 55, 455050};

        clubText[18] = new String[]{"Tottenham Hotspur", "Tottenham", "Bill Nicholson", "White Hart Lane", "Spurs", "Pleaty", "David Pleat"};
        clubData[18] = new int[]{10500000, 5, 36257, 3, 1882, 150000000, 20000, 60, 18, 3, 5, -1, -16768925, -10238977, -16777216, 24, 46, 505550};

        clubText[19] = new String[]{"Wolverhampton Wndrs", "Wolves", "Sir Jack Hayward", "Molineux", "Wolves", "Jonesy", "Dave Jones"};
        clubData[19] = new int[]{20000000, 5, 28525, 5, 1877, 150000, 15000, 27, 18, 3, 5, -36608, -16777216, -16777216, -36608, 62, 9, 253035};

        long tt = runtime.totalMemory()/1024;
        long tf = runtime.freeMemory()/1024;

        // Initialise clubs and managers

        int ff = 0;

        // Order per club matters. The constructor runs first, restore then works on the tactics
        // object reached through league.clubs[f].tactics, and only after that are the six extra
        // int fields assigned, so the club must exist before either later step.
        for (int f = 0; f < 20; f++)
        {
            // Arguments interleave the two rows: text 0, data 0, text 1, text 2, data 1, text 3,
            // data 2, data 3, data 4, text 4, data 17, then the shared Random. A column added to
            // the tables must be wired in here by its index.
            league.clubs[f] = new Club(clubText[f][0], clubData[f][0], clubText[f][1], clubText[f][2], clubData[f][1], clubText[f][3], clubData[f][2], clubData[f][3], clubData[f][4], clubText[f][4], clubData[f][17], random);
            // Argument order is the tactics row, data 5, data 6, text 5, data 7, text 6, data 8,
            // data 9, data 10 and finally the shared statCounts array zeroed above.
            league.clubs[f].tactics.restore(clubTactics[f], clubData[f][5], clubData[f][6], clubText[f][5], clubData[f][7], clubText[f][6], clubData[f][8], clubData[f][9], clubData[f][10], statCounts);
            league.clubs[f].primaryColour = clubData[f][11];
            league.clubs[f].accentColor = clubData[f][12];
            league.clubs[f].altColor = clubData[f][13];
            league.clubs[f].altTextColor = clubData[f][14];
            league.clubs[f].fanScore = clubData[f][15];
            league.clubs[f].mediaScore = clubData[f][16];
        }

        // competitions[i] is built from managerTactics[i]. Every call passes 0 third, -1 seventh
        // and statCounts last; the other ints and strings vary per entry, and several entries pass
        // an empty first string.
        league.competitions[0] = new Manager(managerTactics[0], 7500000, 0, "Stroller", 56, "George Graham", -1, 5, 5, statCounts);
        league.competitions[1] = new Manager(managerTactics[1], 7500000, 0, "El Tel", 60, "Terry Venables", -1, 9, 6, statCounts);
        league.competitions[2] = new Manager(managerTactics[2], 1500000, 0, "Luca", 46, "Gianluca Vialli", -1, 9, 5, statCounts);
        league.competitions[3] = new Manager(managerTactics[3], 200000, 0, "", 45, "Glenn Hoddle", -1, 3, 3, statCounts);
        league.competitions[4] = new Manager(managerTactics[4], 7500000, 0, "", 40, "Ruud Gullit", -1, 7, 5, statCounts);
        league.competitions[5] = new Manager(managerTactics[5], 1500000, 0, "Watty", 46, "Walter Smith", -1, 9, 5, statCounts);
        league.competitions[6] = new Manager(managerTactics[6], 7500000, 0, "", 46, "Ron Atkinson", -1, 9, 5, statCounts);
        league.competitions[7] = new Manager(managerTactics[7], 50000, 0, "", 43, "Jim Dunlop", -1, 2, 1, statCounts);
        league.competitions[8] = new Manager(managerTactics[8], 2000000, 0, "Seamo", 39, "David Seaman", -1, 0, 7, statCounts);
        league.competitions[9] = new Manager(managerTactics[9], 75000000, 0, "", 46, "Elton John", -1, 9, 8, statCounts);
        league.competitions[10] = new Manager(managerTactics[10], 120000, 0, "The Doctor", 62, "Jozef Venglos", -1, 8, 3, statCounts);
        league.competitions[11] = new Manager(managerTactics[11], 1200000, 0, "The Cat", 61, "Dino Zoff", -1, 5, 5, statCounts);
        league.competitions[12] = new Manager(managerTactics[12], 750000, 0, "", 52, "Vicente DelBosque", -1, 4, 8, statCounts);
        league.competitions[13] = new Manager(managerTactics[13], 75000, 0, "", 46, "Chris Kamara", -1, 4, 2, statCounts);
        // The last entry passes zeros and empty strings for every int and string except the shared
        // -1, so only its tactics row and statCounts carry anything.
        league.competitions[14] = new Manager(managerTactics[14], 0, 0, "", 0, "", -1, 0, 0, statCounts);

        // Drops this method's references to every row and then to each table before asking for a
        // collection. Objects built above that kept a row still hold it, since nulling a local
        // reference never clears theirs.
        for (int f = 0; f < 20; f++)
            clubTactics[f] = null;

        clubTactics = null;
        // System.gc only asks the JVM to collect and may do nothing. Nothing below depends on
        // memory having been reclaimed, so the data built here is the same whether or not a
        // collection happens.
        System.gc();

        for (int f = 0; f < 14; f++)
            managerTactics[f] = null;

        managerTactics = null;
        System.gc();

        // clubText and clubData are walked by their length, so all 20 rows of each are dropped
        // before the table itself.
        for (int f = 0; f < clubText.length; f++)
            clubText[f] = null;

        clubText = null;
        System.gc();

        for (int f = 0; f < clubData.length; f++)
            clubData[f] = null;

        clubData = null;
        System.gc();

        tt = runtime.totalMemory()/1024;
        tf = runtime.freeMemory()/1024;

        // Arsenal

        league.clubs[0].addPlayer("Graham", "Stack", 55, "GK", 21, "Ire", 0, 31, 13101, 0);
        // Every addPlayer call in this method passes, in order, two name strings, an int, a
        // position string that may join two codes with a slash, an int, a three-letter code, three
        // more ints and a final 0. All of club 0's rows carry a non-zero ninth argument, which
        // only five rows elsewhere do.
        league.clubs[0].addPlayer("Stuart", "Taylor", 63, "GK", 23, "Eng", 3, 51, 12100, 0);
        league.clubs[0].addPlayer("Kolo", "Toure", 69, "RB/CB", 22, "Ivo", 2, 75, 95400, 0);
        league.clubs[0].addPlayer("Pascal", "Cygan", 69, "CB", 29, "Fra", 0, 75, 11100, 0);
        league.clubs[0].addPlayer("Gael", "Clichy", 60, "LB", 17, "Fra", 2, 42, 11100, 0);
        league.clubs[0].addPlayer("Ashley", "Cole", 75, "LB", 22, "Eng", 0, 110, 92010, 0);
        league.clubs[0].addPlayer("Sol", "Campbell", 82, "CB", 28, "Eng", 4, 170, 92101, 0);
        league.clubs[0].addPlayer("Martin", "Keown", 70, "CB", 36, "Eng", 0, 80, 12100, 0);
        league.clubs[0].addPlayer("Etame", "Lauren", 75, "RM/RB", 26, "Cam", 2, 110, 92201, 0);
        league.clubs[0].addPlayer("Eduardo", "Edu", 75, "CM/LM", 25, "Bra", 3, 110, 14100, 0);
        league.clubs[0].addPlayer("Jermaine", "Pennant", 67, "RM/CF", 20, "Eng", 2, 66, 92101, 0);
        league.clubs[0].addPlayer("Ray", "Parlour", 68, "CM/RM", 30, "Eng", 2, 71, 13100, 0);
        league.clubs[0].addPlayer("Gilberto", "Silva", 79, "CM", 26, "Bra", 3, 141, 94101, 0);
        league.clubs[0].addPlayer("Robert", "Pires", 86, "LM/RM", 30, "Fra", 1, 219, 12410, 0);
        league.clubs[0].addPlayer("Patrick", "Vieira", 93, "CM", 27, "Fra", 1, 340, 92101, 0);
        league.clubs[0].addPlayer("Fredrik", "Ljungberg", 84, "RM/LM", 26, "Swe", 0, 193, 19100, 0);
        league.clubs[0].addPlayer("Jose Antonio", "Reyes", 80, "CF/LM", 19, "Spa", 1, 150, 12101, 0);
        league.clubs[0].addPlayer("Nwankwo", "Kanu", 65, "CF", 26, "Nig", 2, 58, 92100, 0);
        league.clubs[0].addPlayer("Dennis", "Bergkamp", 88, "CF", 34, "Hol", 5, 248, 11301, 0);
        league.clubs[0].addPlayer("Sylvain", "Wiltord", 85, "CF", 29, "Fra", 4, 206, 92000, 0);
        // Club 0 is also the one league club the value pass at the end skips, so these players
        // keep whatever shirtNumber they hold once loading is done.
        league.clubs[0].addPlayer("Thierry", "Henry", 97, "CF", 25, "Fra", 4, 437, 62201, 0);

        // A collection request between two clubs' blocks; rows added before and after it go to
        // their clubs in the same way.
        System.gc();

        // Aston Villa

        league.clubs[1].addPlayer("Wayne", "Henderson", 46, "GK", 19, "Ire", 2, 10, 0, 0);
        // Club 1 receives 18 rows. Squad sizes differ between blocks, from 18 here to 27 for club
        // 16, and both later passes size themselves from playerCount rather than from a fixed
        // number.
        league.clubs[1].addPlayer("Stefan", "Postma", 66, "GK", 26, "Hol", 0, 50, 0, 0);
        league.clubs[1].addPlayer("Thomas", "Sorensen", 65, "GK", 27, "Den", 1, 58, 0, 0);
        league.clubs[1].addPlayer("Ronny", "Johnsen", 65, "CB", 34, "Nor", 3, 58, 0, 0);
        league.clubs[1].addPlayer("Olof", "Mellberg", 77, "CB", 25, "Swe", 3, 124, 0, 0);
        league.clubs[1].addPlayer("Gareth", "Barry", 73, "LB/LM", 22, "Eng", 0, 97, 0, 0);
        league.clubs[1].addPlayer("Jlloyd", "Samuel", 60, "CB/RB", 22, "Eng", 0, 42, 0, 0);
        league.clubs[1].addPlayer("Ulises", "De la Cruz", 66, "LB/LM", 29, "Ecu", 0, 60, 0, 0);
        league.clubs[1].addPlayer("Mark", "Delaney", 65, "RB/RM", 27, "Wal", 1, 58, 0, 0);
        league.clubs[1].addPlayer("Peter", "Whittingham", 60, "LM/LB", 18, "Eng", 2, 42, 0, 0);
        league.clubs[1].addPlayer("Thomas", "Hitzlsperger", 70, "CM", 21, "Ger", 2, 80, 0, 0);
        league.clubs[1].addPlayer("Nolberto", "Solano", 76, "RM", 28, "Per", 3, 117, 0, 0);
        league.clubs[1].addPlayer("Gavin", "McCann", 71, "CM", 25, "Eng", 2, 85, 0, 0);
        league.clubs[1].addPlayer("Lee", "Hendrie", 73, "CM", 26, "Eng", 0, 97, 0, 0);
        league.clubs[1].addPlayer("Peter", "Crouch", 53, "CF", 22, "Eng", 0, 27, 0, 0);
        league.clubs[1].addPlayer("Dion", "Dublin", 75, "CF/CB", 34, "Eng", 0, 110, 0, 0);
        league.clubs[1].addPlayer("Darius", "Vassell", 79, "CF", 23, "Eng", 1, 141, 0, 0);
        league.clubs[1].addPlayer("Juan Pablo", "Angel", 82, "CF", 27, "Col", 4, 170, 0, 0);

        // Birmingham City

        league.clubs[2].addPlayer("Maik", "Taylor", 62, "GK", 31, "Nir", 3, 48, 0, 0);
        // Club 2's block, like most, lists goalkeepers first. Nothing in this class reads the
        // position strings back, so the order of rows within a block does not steer either later
        // pass.
        league.clubs[2].addPlayer("Ian", "Bennett", 54, "GK", 31, "Eng", 2, 29, 0, 0);
        league.clubs[2].addPlayer("Nico", "Vaesen", 54, "GK", 33, "Bel", 0, 29, 0, 0);
        league.clubs[2].addPlayer("Jamie", "Clapham", 70, "LB", 27, "Eng", 2, 80, 0, 0);
        league.clubs[2].addPlayer("Martin", "Taylor", 65, "CB", 23, "Eng", 2, 58, 0, 0);
        league.clubs[2].addPlayer("Matthew", "Upson", 75, "CB/LB", 24, "Eng", 0, 110, 0, 0);
        league.clubs[2].addPlayer("Jeff", "Kenna", 62, "RB", 32, "Ire", 1, 48, 0, 0);
        league.clubs[2].addPlayer("Kenny", "Cunningham", 72, "CB/RB", 32, "Ire", 1, 91, 0, 0);
        league.clubs[2].addPlayer("Damien", "Johnson", 71, "RB/RM", 24, "Nir", 0, 85, 0, 0);
        league.clubs[2].addPlayer("Olivier", "Tebily", 62, "CB", 27, "Ivo", 3, 48, 0, 0);
        league.clubs[2].addPlayer("Darren", "Purse", 72, "CB", 26, "Eng", 4, 91, 0, 0);
        league.clubs[2].addPlayer("Stan", "Lazaridis", 71, "LM", 30, "Aus", 3, 85, 0, 0);
        league.clubs[2].addPlayer("Bryan", "Hughes", 75, "RM", 27, "Eng", 2, 110, 0, 0);
        league.clubs[2].addPlayer("Stephen", "Clemence", 73, "LM/CM", 25, "Eng", 2, 97, 0, 0);
        league.clubs[2].addPlayer("Aliou", "Cisse", 69, "CM", 27, "Sen", 3, 75, 0, 0);
        league.clubs[2].addPlayer("Robbie", "Savage", 78, "CM", 28, "Wal", 1, 132, 0, 0);
        league.clubs[2].addPlayer("David", "Dunn", 80, "CM", 23, "Eng", 4, 150, 0, 0);
        league.clubs[2].addPlayer("Mikael", "Forssell", 77, "CF", 22, "Fin", 4, 124, 0, 0);
        league.clubs[2].addPlayer("Clinton", "Morrison", 74, "CF", 24, "Ire", 3, 103, 0, 0);
        league.clubs[2].addPlayer("Christophe", "Dugarry", 81, "CF", 31, "Fra", 2, 160, 0, 0);

        // Blackburn Rovers

        league.clubs[3].addPlayer("Peter", "Enckelman", 64, "GK", 26, "Fin", 0, 55, 0, 0);
        // Club 3 gets 26 rows. With that many slots the shuffle pass needs about 100 draws on
        // average to reach all of them, since 26 × (1 + 1/2 + ... + 1/26) is close to 100.
        league.clubs[3].addPlayer("Alan", "Kelly", 60, "GK", 34, "Ire", 3, 42, 0, 0);
        league.clubs[3].addPlayer("Brad", "Friedel", 80, "GK", 32, "Usa", 2, 150, 0, 0);
        league.clubs[3].addPlayer("Lucas", "Neill", 67, "RB", 25, "Aus", 1, 66, 0, 0);
        league.clubs[3].addPlayer("Markus", "Babbel", 72, "RB/CB", 30, "Ger", 2, 91, 0, 0);
        league.clubs[3].addPlayer("Nils-Eric", "Johansson", 62, "CB/LB", 23, "Swe", 3, 48, 0, 0);
        league.clubs[3].addPlayer("Lorenzo", "Amoruso", 73, "CB", 32, "Ita", 1, 97, 0, 0);
        league.clubs[3].addPlayer("Andy", "Todd", 60, "CB", 28, "Eng", 0, 42, 0, 0);
        league.clubs[3].addPlayer("Michael", "Gray", 66, "LB/LM", 28, "Eng", 2, 59, 0, 0);
        league.clubs[3].addPlayer("Craig", "Short", 73, "CB", 35, "Eng", 3, 97, 0, 0);
        league.clubs[3].addPlayer("Vratislav", "Gresko", 68, "LB", 25, "Svk", 1, 71, 0, 0);
        league.clubs[3].addPlayer("Steven", "Reid", 70, "RM/LM", 22, "Ire", 0, 80, 0, 0);
        league.clubs[3].addPlayer("Kerimoglu", "Tugay", 75, "CM", 32, "Tur", 0, 110, 0, 0);
        league.clubs[3].addPlayer("Martin", "Andresen", 63, "CM", 26, "Nor", 2, 52, 0, 0);
        league.clubs[3].addPlayer("Francisco", "De Pedro", 82, "LM/CM", 29, "Spa", 1, 170, 0, 0);
        league.clubs[3].addPlayer("Garry", "Flitcroft", 74, "CM", 30, "Eng", 2, 103, 0, 0);
        league.clubs[3].addPlayer("Barry", "Ferguson", 79, "CM", 25, "Sco", 0, 141, 0, 0);
        league.clubs[3].addPlayer("Alan", "Mahon", 69, "LM", 25, "Ire", 2, 75, 0, 0);
        league.clubs[3].addPlayer("David", "Thompson", 77, "CM/RM", 25, "Eng", 4, 124, 0, 0);
        league.clubs[3].addPlayer("Brett", "Emerton", 74, "RM", 24, "Aus", 3, 103, 0, 0);
        league.clubs[3].addPlayer("Andy", "Cole", 73, "CF", 31, "Eng", 4, 97, 0, 0);
        league.clubs[3].addPlayer("Johnathan", "Stead", 60, "CF", 20, "Eng", 3, 40, 0, 0);
        league.clubs[3].addPlayer("Paul", "Gallagher", 68, "CF", 18, "Sco", 0, 71, 0, 0);
        league.clubs[3].addPlayer("Matt", "Jansen", 76, "CF", 25, "Eng", 5, 117, 0, 0);
        league.clubs[3].addPlayer("Dwight", "Yorke", 74, "CF", 31, "Tri", 2, 103, 0, 0);
        league.clubs[3].addPlayer("Paul", "Dickov", 70, "CF", 30, "Sco", 3, 70, 0, 0);

        // Bolton Wanderers

        league.clubs[4].addPlayer("Jussi", "Jaaskelainen", 70, "GK", 28, "Fin", 1, 80, 0, 0);
        // Club 4's block has 25 rows, and its last row joins CF and CM; the two-code form is
        // passed to addPlayer as one string.
        league.clubs[4].addPlayer("Donnovan", "Ricketts", 50, "GK", 26, "Jam", 2, 22, 0, 0);
        league.clubs[4].addPlayer("Kevin", "Poole", 50, "GK", 39, "Eng", 2, 22, 0, 0);
        league.clubs[4].addPlayer("Anthony", "Barness", 57, "RB", 30, "Eng", 1, 35, 0, 0);
        league.clubs[4].addPlayer("Steve", "Howey", 66, "CB", 31, "Eng", 0, 62, 0, 0);
        league.clubs[4].addPlayer("Bruno", "N'Gotty", 69, "CB", 32, "Fra", 2, 75, 0, 0);
        league.clubs[4].addPlayer("Ivan", "Campo", 80, "CB/CM", 29, "Spa", 2, 150, 0, 0);
        league.clubs[4].addPlayer("Florent", "Laville", 70, "CB", 29, "Fra", 2, 80, 0, 0);
        league.clubs[4].addPlayer("Jon", "Otsemobor", 67, "RB", 20, "Eng", 2, 66, 0, 0);
        league.clubs[4].addPlayer("Emerson", "Thome", 66, "CB", 31, "Bra", 3, 62, 0, 0);
        league.clubs[4].addPlayer("Nicky", "Hunt", 55, "RB/CB", 19, "Eng", 1, 31, 0, 0);
        league.clubs[4].addPlayer("Simon", "Charlton", 61, "LB", 31, "Eng", 1, 45, 0, 0);
        league.clubs[4].addPlayer("Ricardo", "Gardner", 78, "LM/LB", 24, "Jam", 0, 132, 0, 0);
        league.clubs[4].addPlayer("Kevin", "Nolan", 77, "CM", 21, "Eng", 4, 124, 0, 0);
        league.clubs[4].addPlayer("Per", "Frandsen", 67, "CM", 33, "Den", 2, 66, 0, 0);
        league.clubs[4].addPlayer("Jay-Jay", "Okocha", 90, "CM", 29, "Nig", 0, 282, 0, 0);
        league.clubs[4].addPlayer("Stelios", "Giannakopoulos", 80, "LM", 29, "Gre", 3, 150, 0, 0);
        league.clubs[4].addPlayer("Gareth", "Farrelly", 60, "LM", 27, "Ire", 2, 42, 0, 0);
        league.clubs[4].addPlayer("Jermaine", "Johnson", 68, "RM", 23, "Jam", 0, 71, 0, 0);
        league.clubs[4].addPlayer("Ibrahim", "Ba", 65, "RM", 29, "Fra", 1, 58, 0, 0);
        league.clubs[4].addPlayer("Kevin", "Davies", 74, "CF", 26, "Eng", 3, 103, 0, 0);
        league.clubs[4].addPlayer("Javi", "Moreno", 81, "CF", 28, "Spa", 5, 160, 0, 0);
        league.clubs[4].addPlayer("Henrik", "Pedersen", 74, "CF", 28, "Den", 0, 103, 0, 0);
        league.clubs[4].addPlayer("Dwight", "Pezzarossi", 65, "CF", 24, "Gua", 3, 50, 0, 0);
        league.clubs[4].addPlayer("Youri", "Djorkaeff", 86, "CF/CM", 35, "Fra", 5, 219, 0, 0);

        // Charlton Athletic

        league.clubs[5].addPlayer("Dean", "Kiely", 77, "GK", 32, "Ire", 3, 124, 0, 0);
        // Club 5 receives 23 rows, the same count as clubs 9 and 17.
        league.clubs[5].addPlayer("Paul", "Rachubka", 57, "GK", 22, "Eng", 2, 35, 0, 0);
        league.clubs[5].addPlayer("Simon", "Royce", 57, "GK", 31, "Eng", 0, 35, 0, 0);
        league.clubs[5].addPlayer("Jonathan", "Fortune", 70, "CB", 22, "Eng", 0, 80, 0, 0);
        league.clubs[5].addPlayer("Luke", "Young", 72, "CB/RB", 23, "Eng", 2, 91, 0, 0);
        league.clubs[5].addPlayer("Hermann", "Hreidarsson", 69, "LB/CB", 29, "Ice", 1, 75, 0, 0);
        league.clubs[5].addPlayer("Richard", "Rufus", 70, "CB", 28, "Eng", 4, 80, 0, 0);
        league.clubs[5].addPlayer("Paul", "Konchesky", 74, "LB/LM", 22, "Eng", 1, 103, 0, 0);
        league.clubs[5].addPlayer("Radostin", "Kishishev", 67, "RB", 28, "Bul", 2, 66, 0, 0);
        league.clubs[5].addPlayer("Mark", "Fish", 66, "CB", 29, "Rsa", 1, 62, 0, 0);
        league.clubs[5].addPlayer("Chris", "Powell", 71, "LB", 33, "Eng", 2, 85, 0, 0);
        league.clubs[5].addPlayer("Matthew", "Holland", 76, "CM", 29, "Ire", 2, 117, 0, 0);
        league.clubs[5].addPlayer("Jerome", "Thomas", 66, "LM", 20, "Eng", 0, 42, 0, 0);
        league.clubs[5].addPlayer("Claus", "Jensen", 78, "CM", 26, "Den", 0, 132, 0, 0);
        league.clubs[5].addPlayer("Stephen", "Hughes", 70, "CM/LM", 26, "Eng", 4, 80, 0, 0);
        league.clubs[5].addPlayer("Graham", "Stuart", 65, "CM", 32, "Eng", 4, 58, 0, 0);
        league.clubs[5].addPlayer("Jamal", "Campbell-Rice", 65, "LM", 20, "Eng", 0, 58, 0, 0);
        league.clubs[5].addPlayer("Jonatan", "Johansson", 70, "CF", 27, "Fin", 4, 80, 0, 0);
        league.clubs[5].addPlayer("Kevin", "Lisbie", 69, "CF", 24, "Jam", 0, 75, 0, 0);
        league.clubs[5].addPlayer("Shaun", "Bartlett", 67, "CF", 30, "Rsa", 0, 66, 0, 0);
        league.clubs[5].addPlayer("Paolo", "Di Canio", 88, "CF", 35, "Ita", 5, 248, 0, 0);
        league.clubs[5].addPlayer("Jason", "Euell", 80, "CF", 26, "Eng", 3, 150, 0, 0);
        league.clubs[5].addPlayer("Carlton", "Cole", 70, "CF", 19, "Eng", 4, 80, 0, 0);

        // Chelsea

        league.clubs[6].addPlayer("Carlo", "Cudicini", 84, "GK", 29, "Ita", 1, 193, 0, 0);
        // Club 6's 25 rows are loaded in one run with no collection request inside the block.
        league.clubs[6].addPlayer("Neil", "Sullivan", 52, "GK", 33, "Sco", 0, 26, 0, 0);
        league.clubs[6].addPlayer("Jurgen", "Macho", 52, "GK", 25, "Aut", 3, 26, 0, 0);
        league.clubs[6].addPlayer("Celestine", "Babayaro", 70, "LB/LM", 24, "Nig", 0, 80, 0, 0);
        league.clubs[6].addPlayer("William", "Gallas", 79, "CB", 25, "Fra", 2, 141, 0, 0);
        league.clubs[6].addPlayer("Wayne", "Bridge", 74, "LB", 22, "Eng", 2, 103, 0, 0);
        league.clubs[6].addPlayer("Mario", "Melchiot", 71, "RB", 26, "Hol", 1, 85, 0, 0);
        league.clubs[6].addPlayer("John", "Terry", 80, "CB", 22, "Eng", 1, 150, 0, 0);
        league.clubs[6].addPlayer("Marcel", "Desailly", 79, "CB", 34, "Fra", 2, 141, 0, 0);
        league.clubs[6].addPlayer("Robert", "Huth", 65, "CB", 18, "Ger", 3, 58, 0, 0);
        league.clubs[6].addPlayer("Glen", "Johnson", 74, "RB", 18, "Eng", 0, 103, 0, 0);
        league.clubs[6].addPlayer("Ndjitap", "Geremi", 76, "RB/CM", 24, "Cam", 2, 117, 0, 0);
        league.clubs[6].addPlayer("Scott", "Parker", 85, "CM", 22, "Eng", 2, 206, 0, 0);
        league.clubs[6].addPlayer("Emmanuel", "Petit", 70, "CM", 32, "Fra", 3, 80, 0, 0);
        league.clubs[6].addPlayer("Claude", "Makelele", 77, "CM", 30, "Fra", 3, 124, 0, 0);
        league.clubs[6].addPlayer("Damien", "Duff", 89, "LM", 24, "Ire", 1, 265, 0, 0);
        league.clubs[6].addPlayer("Mario", "Stanic", 64, "RM/CM", 31, "Cro", 2, 55, 0, 0);
        league.clubs[6].addPlayer("Joe", "Cole", 79, "CM/LM", 21, "Eng", 4, 141, 0, 0);
        league.clubs[6].addPlayer("Jesper", "Gronkjaer", 70, "LM/RM", 25, "Den", 0, 80, 0, 0);
        league.clubs[6].addPlayer("Juan", "Veron", 85, "CM", 28, "Arg", 0, 206, 0, 0);
        league.clubs[6].addPlayer("Frank", "Lampard", 89, "CM", 25, "Eng", 2, 265, 0, 0);
        league.clubs[6].addPlayer("Hernan", "Crespo", 92, "CF", 27, "Arg", 1, 319, 0, 0);
        league.clubs[6].addPlayer("Eidur", "Gudjohnsen", 83, "CF", 24, "Ice", 3, 180, 0, 0);
        league.clubs[6].addPlayer("Jimmy Floyd", "Hasselbaink", 84, "CF", 31, "Hol", 4, 193, 0, 0);
        league.clubs[6].addPlayer("Adrian", "Mutu", 92, "CF", 24, "Rom", 4, 319, 0, 0);

        // Everton

        league.clubs[7].addPlayer("Richard", "Wright", 78, "GK", 25, "Eng", 3, 132, 0, 0);
        // Club 7 receives 24 rows, three of them goalkeepers, like most league blocks.
        league.clubs[7].addPlayer("Steve", "Simonsen", 49, "GK", 24, "Eng", 2, 12, 0, 0);
        league.clubs[7].addPlayer("Nigel", "Martyn", 77, "GK", 36, "Eng", 1, 124, 0, 0);
        league.clubs[7].addPlayer("Joseph", "Yobo", 79, "CB", 22, "Nig", 4, 141, 0, 0);
        league.clubs[7].addPlayer("Gary", "Naysmith", 72, "LB/LM", 24, "Sco", 0, 91, 0, 0);
        league.clubs[7].addPlayer("David", "Weir", 70, "CB", 33, "Sco", 0, 80, 0, 0);
        league.clubs[7].addPlayer("David", "Unsworth", 70, "CB/LB", 29, "Eng", 3, 80, 0, 0);
        league.clubs[7].addPlayer("Alan", "Stubbs", 65, "CB", 31, "Eng", 1, 58, 0, 0);
        league.clubs[7].addPlayer("Tony", "Hibbert", 71, "RB", 22, "Eng", 2, 85, 0, 0);
        league.clubs[7].addPlayer("Alessandro", "Pistone", 70, "RB/LB", 27, "Ita", 2, 85, 0, 0);
        league.clubs[7].addPlayer("Steve", "Watson", 72, "RB/RM", 29, "Eng", 1, 91, 0, 0);
        league.clubs[7].addPlayer("Scot", "Gemmill", 60, "CM", 32, "Sco", 3, 42, 0, 0);
        league.clubs[7].addPlayer("Kevin", "Kilbane", 70, "LM", 26, "Ire", 3, 80, 0, 0);
        league.clubs[7].addPlayer("Li", "Tie", 69, "CM", 26, "Chn", 2, 75, 0, 0);
        league.clubs[7].addPlayer("Alex", "Nyarko", 65, "CM", 29, "Gha", 3, 58, 0, 0);
        league.clubs[7].addPlayer("James", "McFadden", 82, "LM/RM", 20, "Sco", 1, 170, 0, 0);
        league.clubs[7].addPlayer("Tobias", "Linderoth", 72, "CM", 24, "Swe", 2, 91, 0, 0);
        league.clubs[7].addPlayer("Thomas", "Gravesen", 79, "CM", 27, "Den", 1, 141, 0, 0);
        league.clubs[7].addPlayer("Lee", "Carsley", 70, "CM/RM", 29, "Ire", 1, 80, 0, 0);
        league.clubs[7].addPlayer("Duncan", "Ferguson", 71, "CF", 31, "Sco", 0, 85, 0, 0);
        league.clubs[7].addPlayer("Wayne", "Rooney", 81, "CF", 17, "Eng", 1, 160, 0, 0);
        league.clubs[7].addPlayer("Tomasz", "Radzinski", 80, "CF", 29, "Can", 1, 150, 0, 0);
        league.clubs[7].addPlayer("Kevin", "Campbell", 70, "CF", 33, "Eng", 3, 80, 0, 0);
        league.clubs[7].addPlayer("Francis", "Jeffers", 71, "CF", 22, "Eng", 4, 85, 0, 0);

        // Fulham

        league.clubs[8].addPlayer("Mark", "Crossley", 60, "GK", 34, "Wal", 0, 42, 0, 0);
        // Club 8 receives 24 rows. One row passes 2 as its eighth argument, the smallest value of
        // that argument among the league blocks.
        league.clubs[8].addPlayer("Edwin", "Van der Sar", 73, "GK", 32, "Hol", 2, 97, 0, 0);
        league.clubs[8].addPlayer("Dave", "Beasant", 41, "GK", 44, "Eng", 3, 2, 0, 0);
        league.clubs[8].addPlayer("Ian", "Pearce", 67, "CB", 29, "Eng", 3, 66, 0, 0);
        league.clubs[8].addPlayer("Carlos", "Bocanegra", 55, "CB", 24, "Usa", 0, 21, 0, 0);
        league.clubs[8].addPlayer("Alain", "Goma", 67, "CB", 30, "Fra", 2, 66, 0, 0);
        league.clubs[8].addPlayer("Jerome", "Bonnissell", 65, "LB/LM", 30, "Fra", 1, 58, 0, 0);
        league.clubs[8].addPlayer("Moritz", "Volz", 69, "RB", 20, "Ger", 2, 75, 0, 0);
        league.clubs[8].addPlayer("Zatyiah", "Knight", 70, "CB", 23, "Eng", 4, 80, 0, 0);
        league.clubs[8].addPlayer("Martin", "Djetou", 72, "CB/CM", 30, "Fra", 2, 91, 0, 0);
        league.clubs[8].addPlayer("Lee", "Clark", 71, "CM", 30, "Eng", 2, 85, 0, 0);
        league.clubs[8].addPlayer("Sylvain", "Legwinski", 69, "CM/RM", 29, "Fra", 1, 75, 0, 0);
        league.clubs[8].addPlayer("Steed", "Malbranque", 75, "CM/RM", 23, "Fra", 4, 110, 0, 0);
        league.clubs[8].addPlayer("Junichi", "Inamoto", 74, "CM", 24, "Jap", 4, 103, 0, 0);
        league.clubs[8].addPlayer("Bobby", "Petta", 68, "LM", 28, "Hol", 0, 71, 0, 0);
        league.clubs[8].addPlayer("Mark", "Pembridge", 68, "LM/CM", 32, "Wal", 3, 71, 0, 0);
        league.clubs[8].addPlayer("Louis", "Boa Morte", 78, "LM", 25, "Por", 1, 132, 0, 0);
        league.clubs[8].addPlayer("Sean", "Davis", 77, "CM", 23, "Eng", 3, 124, 0, 0);
        league.clubs[8].addPlayer("Andrejs", "Stolchers", 69, "CF/RM", 28, "Lat", 2, 75, 0, 0);
        league.clubs[8].addPlayer("Steve", "Marlet", 71, "CF", 29, "Fra", 0, 85, 0, 0);
        league.clubs[8].addPlayer("Brian", "McBride", 71, "CF", 31, "Usa", 3, 55, 0, 0);
        league.clubs[8].addPlayer("Collins", "John", 71, "CF", 18, "Lib", 3, 85, 0, 0);
        league.clubs[8].addPlayer("Facundo", "Sava", 70, "CF", 27, "Arg", 2, 80, 0, 0);
        league.clubs[8].addPlayer("Barry", "Hayles", 70, "CF", 31, "Jam", 0, 80, 0, 0);

        // Leeds United

        league.clubs[9].addPlayer("Paul", "Robinson", 83, "GK", 23, "Eng", 1, 181, 0, 0);
        // Club 9's block ends with a goalkeeper row placed after its forward rows, so rows are not
        // strictly grouped by position. Its first row reappears unchanged as club 18's first row,
        // and many of its rows reappear in club 27's block.
        league.clubs[9].addPlayer("Shaun", "Allaway", 49, "GK", 20, "Eng", 2, 20, 0, 0);
        league.clubs[9].addPlayer("Scott", "Carson", 59, "GK", 17, "Eng", 0, 40, 0, 0);
        league.clubs[9].addPlayer("Michael", "Duberry", 62, "CB", 27, "Eng", 3, 48, 0, 0);
        league.clubs[9].addPlayer("Stephen", "Caldwell", 68, "CB", 22, "Sco", 0, 71, 0, 0);
        league.clubs[9].addPlayer("Dominic", "Matteo", 72, "CB/LB", 29, "Sco", 0, 91, 0, 0);
        league.clubs[9].addPlayer("Ian", "Harte", 72, "LB", 25, "Ire", 2, 91, 0, 0);
        league.clubs[9].addPlayer("Didier", "Domi", 65, "LB", 25, "Fra", 2, 58, 0, 0);
        league.clubs[9].addPlayer("Frazer", "Richardson", 65, "RB", 20, "Eng", 1, 58, 0, 0);
        league.clubs[9].addPlayer("Lucas", "Radabe", 70, "CB", 34, "Rsa", 1, 80, 0, 0);
        league.clubs[9].addPlayer("Matthew", "Kilgallon", 67, "CB", 19, "Eng", 2, 66, 0, 0);
        league.clubs[9].addPlayer("Gary", "Kelly", 71, "RB", 29, "Ire", 0, 85, 0, 0);
        league.clubs[9].addPlayer("Nick", "Barmby", 65, "RM/LM", 29, "Eng", 3, 58, 0, 0);
        league.clubs[9].addPlayer("Seth", "Johnson", 70, "CM/LB", 24, "Eng", 3, 80, 0, 0);
        league.clubs[9].addPlayer("Jason", "Wilcox", 65, "LM", 32, "Eng", 3, 58, 0, 0);
        league.clubs[9].addPlayer("David", "Batty", 64, "CM", 34, "Eng", 1, 55, 0, 0);
        league.clubs[9].addPlayer("Jody", "Morris", 65, "CM", 24, "Eng", 1, 58, 0, 0);
        league.clubs[9].addPlayer("James", "Milner", 74, "CM", 17, "Eng", 4, 103, 0, 0);
        league.clubs[9].addPlayer("Eirik", "Bakke", 76, "RM/CM", 25, "Nor", 2, 117, 0, 0);
        league.clubs[9].addPlayer("Jermaine", "Pennant", 67, "RM/CF", 20, "Eng", 2, 66, 0, 0);
        league.clubs[9].addPlayer("Alan", "Smith", 80, "CF/RM", 22, "Eng", 4, 150, 0, 0);
        league.clubs[9].addPlayer("Mark", "Viduka", 82, "CF", 27, "Aus", 2, 170, 0, 0);
        league.clubs[9].addPlayer("Paul", "Murphy", 52, "GK", 20, "Ire", 0, 20, 0, 0);

        // Leicester City

        league.clubs[11].addPlayer("Ian", "Walker", 70, "GK", 31, "Eng", 2, 80, 0, 0);
        // This block fills index 11 and the next block index 10. Each block's index follows the
        // clubText row of the same club, even though the blocks are not written in index order.
        league.clubs[11].addPlayer("Danny", "Coyne", 63, "GK", 29, "Wal", 2, 51, 0, 0);
        league.clubs[11].addPlayer("Ben", "Thatcher", 66, "LB/CB", 27, "Eng", 1, 62, 0, 0);
        league.clubs[11].addPlayer("Matthew", "Elliott", 49, "CB", 34, "Eng", 4, 21, 0, 0);
        league.clubs[11].addPlayer("Callum", "Davidson", 70, "LB", 27, "Sco", 2, 80, 0, 0);
        league.clubs[11].addPlayer("Andy", "Impey", 64, "RB", 31, "Eng", 1, 55, 0, 0);
        league.clubs[11].addPlayer("Matt", "Heath", 61, "CB", 21, "Eng", 0, 45, 0, 0);
        league.clubs[11].addPlayer("Riccardo", "Scimeca", 70, "RB/CM", 28, "Eng", 1, 80, 0, 0);
        league.clubs[11].addPlayer("Alan", "Rogers", 66, "LB", 23, "Eng", 1, 62, 0, 0);
        league.clubs[11].addPlayer("Nikos", "Dabizas", 71, "CB", 29, "Gre", 1, 85, 0, 0);
        league.clubs[11].addPlayer("Gerry", "Taggart", 65, "CB/LB", 32, "Nir", 3, 58, 0, 0);
        league.clubs[11].addPlayer("Steve", "Guppy", 49, "LM", 34, "Eng", 3, 10, 0, 0);
        league.clubs[11].addPlayer("Billy", "McKinlay", 63, "CM", 34, "Sco", 3, 51, 0, 0);
        league.clubs[11].addPlayer("Jordan", "Stewart", 69, "LM", 21, "Eng", 0, 75, 0, 0);
        league.clubs[11].addPlayer("Steffen", "Freund", 55, "CM", 34, "Ger", 1, 30, 0, 0);
        league.clubs[11].addPlayer("Peter", "Canero", 65, "RM", 23, "Sco", 2, 40, 0, 0);
        league.clubs[11].addPlayer("Matthew", "Jones", 70, "RM/LM", 22, "Wal", 2, 80, 0, 0);
        league.clubs[11].addPlayer("Craig", "Hignett", 66, "CM/RM", 33, "Eng", 4, 62, 0, 0);
        league.clubs[11].addPlayer("Muzzy", "Izzet", 75, "CM", 28, "Tur", 0, 110, 0, 0);
        league.clubs[11].addPlayer("Keith", "Gillespie", 72, "RM", 28, "Nir", 3, 91, 0, 0);
        league.clubs[11].addPlayer("James", "Scowcroft", 73, "CF", 27, "Eng", 0, 97, 0, 0);
        league.clubs[11].addPlayer("Lee", "Morris", 56, "CF", 23, "Eng", 1, 32, 0, 0);
        league.clubs[11].addPlayer("Trevor", "Benjamin", 68, "CF", 24, "Jam", 0, 71, 0, 0);
        league.clubs[11].addPlayer("Marcus", "Bent", 77, "CF", 25, "Eng", 3, 124, 0, 0);

        // Liverpool

        league.clubs[10].addPlayer("Jerzy", "Dudek", 80, "GK", 30, "Pol", 0, 150, 0, 0);
        // Club 10 receives 22 rows; its index matches clubText[10], set up in the table above.
        league.clubs[10].addPlayer("Patrice", "Luzi", 54, "GK", 23, "Fra", 3, 2, 0, 0);
        league.clubs[10].addPlayer("Chris", "Kirkland", 75, "GK", 22, "Eng", 1, 110, 0, 0);
        league.clubs[10].addPlayer("Steve", "Finnan", 72, "RB", 27, "Ire", 0, 91, 0, 0);
        league.clubs[10].addPlayer("Djimi", "Traore", 69, "LB/CB", 23, "Fra", 2, 75, 0, 0);
        league.clubs[10].addPlayer("Stephane", "Henchoz", 75, "CB", 29, "Swi", 0, 110, 0, 0);
        league.clubs[10].addPlayer("Sami", "Hyypia", 77, "CB", 30, "Fin", 4, 124, 0, 0);
        league.clubs[10].addPlayer("Igor", "Biscan", 70, "CB/CM", 25, "Cro", 3, 80, 0, 0);
        league.clubs[10].addPlayer("John Arne", "Riise", 72, "LB/LM", 23, "Nor", 0, 91, 0, 0);
        league.clubs[10].addPlayer("Jamie", "Carragher", 71, "RB/LB", 25, "Eng", 2, 85, 0, 0);
        league.clubs[10].addPlayer("Salif", "Diao", 69, "CM", 26, "Sen", 3, 75, 0, 0);
        league.clubs[10].addPlayer("Dietmar", "Hamann", 76, "CM", 29, "Ger", 3, 117, 0, 0);
        league.clubs[10].addPlayer("Bruno", "Cheyrou", 68, "CM", 25, "Fra", 4, 71, 0, 0);
        league.clubs[10].addPlayer("Anthony", "Le Tallec", 66, "CM/CF", 18, "Fra", 4, 62, 0, 0);
        league.clubs[10].addPlayer("Harry", "Kewell", 85, "LM/CF", 24, "Aus", 1, 206, 0, 0);
        league.clubs[10].addPlayer("Vladimir", "Smicer", 73, "LM/RM", 30, "Czk", 2, 97, 0, 0);
        league.clubs[10].addPlayer("Danny", "Murphy", 78, "CM/RM", 26, "Eng", 2, 132, 0, 0);
        league.clubs[10].addPlayer("Steven", "Gerrard", 85, "CM/RM", 23, "Eng", 2, 206, 0, 0);
        league.clubs[10].addPlayer("Milan", "Baros", 80, "CF", 21, "Czk", 5, 150, 0, 0);
        league.clubs[10].addPlayer("El Hadji", "Diouf", 70, "CF", 22, "Sen", 2, 80, 0, 0);
        league.clubs[10].addPlayer("Emile", "Heskey", 76, "CF", 25, "Eng", 0, 117, 0, 0);
        league.clubs[10].addPlayer("Michael", "Owen", 91, "CF", 23, "Eng", 1, 300, 0, 0);

        // Manchester City

        league.clubs[13].addPlayer("David", "James", 78, "GK", 33, "Eng", 0, 30, 11100, 0);
        // The first row of club 13 is one of the five rows outside club 0 with a non-zero ninth
        // argument.
        league.clubs[13].addPlayer("Arni Gautur", "Arsason", 70, "GK", 28, "Ice", 3, 60, 0, 0);
        league.clubs[13].addPlayer("Nicky", "Weaver", 68, "GK", 24, "Eng", 3, 71, 0, 0);
        league.clubs[13].addPlayer("Michael", "Tarnat", 71, "LB/LM", 33, "Ger", 0, 85, 0, 0);
        league.clubs[13].addPlayer("Sun", "Jihai", 69, "RB", 25, "Chn", 2, 75, 0, 0);
        league.clubs[13].addPlayer("Gerard", "Weikens", 69, "CB", 30, "Hol", 2, 75, 0, 0);
        league.clubs[13].addPlayer("Sylvain", "Distin", 71, "LB/CB", 25, "Fra", 2, 85, 0, 0);
        league.clubs[13].addPlayer("Daneal", "van Buyten", 62, "CB", 26, "Bel", 4, 28, 0, 0);
        league.clubs[13].addPlayer("Richard", "Dunne", 62, "CB/RB", 23, "Ire", 3, 48, 0, 0);
        league.clubs[13].addPlayer("Danny", "Tiatto", 70, "LM/LB", 30, "Aus", 2, 80, 0, 0);
        league.clubs[13].addPlayer("Joey", "Barton", 70, "CM", 20, "Eng", 2, 80, 0, 0);
        league.clubs[13].addPlayer("Steve", "McManaman", 75, "RM", 31, "Eng", 3, 110, 0, 0);
        league.clubs[13].addPlayer("Paul", "Bosvelt", 79, "CM/RM", 33, "Hol", 0, 141, 0, 0);
        league.clubs[13].addPlayer("Claudio", "Reyna", 74, "CM", 29, "Usa", 2, 103, 0, 0);
        league.clubs[13].addPlayer("Trevor", "Sinclair", 78, "RM/LM", 31, "Eng", 1, 132, 0, 0);
        league.clubs[13].addPlayer("Shaun", "Wright-Phillips", 74, "RM/CM", 21, "Eng", 0, 103, 0, 0);
        league.clubs[13].addPlayer("Jon", "Macken", 69, "CF", 25, "Eng", 3, 75, 0, 0);
        league.clubs[13].addPlayer("Antoine", "Sibierski", 70, "CF", 28, "Fra", 2, 80, 0, 0);
        league.clubs[13].addPlayer("Paulo", "Wanchope", 72, "CF", 26, "Crc", 2, 91, 0, 0);
        league.clubs[13].addPlayer("Robbie", "Fowler", 74, "CF", 28, "Eng", 4, 103, 0, 0);
        league.clubs[13].addPlayer("Nicolas", "Anelka", 85, "CF", 24, "Fra", 4, 206, 0, 0);

        // Manchester United

        league.clubs[12].addPlayer("Tim", "Howard", 83, "GK", 24, "Usa", 1, 181, 0, 0);
        // Club 12's rows are split by a collection request below; all 24 still belong to the same
        // club.
        league.clubs[12].addPlayer("Roy", "Carroll", 76, "GK", 25, "Nir", 1, 117, 0, 0);
        league.clubs[12].addPlayer("Lopez", "Ricardo", 72, "GK", 31, "Spa", 0, 65, 0, 0);
        league.clubs[12].addPlayer("Gary", "Neville", 72, "RB/CB", 28, "Eng", 1, 91, 0, 0);
        league.clubs[12].addPlayer("John", "O'Shea", 72, "LB/CB", 22, "Ire", 0, 91, 0, 0);
        league.clubs[12].addPlayer("Philip", "Neville", 70, "LB/RB", 26, "Eng", 2, 80, 0, 0);
        league.clubs[12].addPlayer("Wesley", "Brown", 72, "CB/RB", 23, "Eng", 3, 91, 0, 0);
        league.clubs[12].addPlayer("Mikael", "Silvestre", 83, "CB/LB", 25, "Fra", 2, 181, 0, 0);
        league.clubs[12].addPlayer("Rio", "Ferdinand", 89, "CB", 24, "Eng", 2, 265, 0, 0);
        league.clubs[12].addPlayer("Eric", "Djemba-Djemba", 71, "CM", 22, "Cam", 3, 85, 0, 0);
        league.clubs[12].addPlayer("Nicky", "Butt", 70, "CM", 28, "Eng", 3, 80, 0, 0);
        league.clubs[12].addPlayer("Darren", "Fletcher", 77, "RM/CM", 19, "Sco", 3, 124, 0, 0);
        league.clubs[12].addPlayer("Quinton", "Fortune", 70, "LM", 26, "Rsa", 0, 80, 0, 0);
        league.clubs[12].addPlayer("Jose", "Kleberson", 76, "CM", 24, "Bra", 0, 117, 0, 0);
        league.clubs[12].addPlayer("Roy", "Keane", 90, "CM", 31, "Ire", 1, 282, 0, 0);
        league.clubs[12].addPlayer("Ryan", "Giggs", 91, "LM/CF", 29, "Wal", 1, 300, 0, 0);
        league.clubs[12].addPlayer("Paul", "Scholes", 95, "CM/CF", 28, "Eng", 4, 386, 0, 0);
        league.clubs[12].addPlayer("Cristiano", "Ronaldo", 77, "RM/LM", 18, "Por", 1, 124, 0, 0);
        league.clubs[12].addPlayer("Diego", "Forlan", 69, "CF", 24, "Uru", 1, 75, 0, 0);
        league.clubs[12].addPlayer("Ole Gunnar", "Solskjaer", 82, "CF/RM", 30, "Nor", 1, 170, 0, 0);
        league.clubs[12].addPlayer("Louis", "Saha", 85, "CF", 24, "Fra", 5, 206, 0, 0);

        // Splitting club 12's rows with a collection request does not change what the club gets;
        // rows added after it still join the same club.
        System.gc();

        league.clubs[12].addPlayer("David", "Bellion", 76, "CF", 20, "Fra", 3, 117, 0, 0);
        league.clubs[12].addPlayer("Ruud", "van Nistelrooy", 97, "CF", 27, "Hol", 4, 437, 0, 0);
        // These last three rows bring club 12 to 24 rows before the shuffle pass reads its
        // playerCount.
        league.clubs[12].addPlayer("Alan", "Smith", 83, "CF/RM", 22, "Eng", 4, 200, 0, 0);

        // Middlesbrough

        league.clubs[14].addPlayer("Mark", "Schwarzer", 72, "GK", 30, "Aus", 3, 91, 0, 0);
        // Club 14 receives 24 rows with only two goalkeepers, one fewer than most blocks.
        league.clubs[14].addPlayer("Carlo", "Nash", 59, "GK", 29, "Eng", 3, 40, 0, 0);
        league.clubs[14].addPlayer("Robbie", "Stockdale", 69, "RB", 23, "Sco", 1, 75, 0, 0);
        league.clubs[14].addPlayer("Colin", "Cooper", 70, "CB", 36, "Eng", 0, 80, 0, 0);
        league.clubs[14].addPlayer("Stuart", "Parnaby", 68, "RB/RM", 20, "Eng", 0, 71, 0, 0);
        league.clubs[14].addPlayer("Danny", "Mills", 72, "RB", 26, "Eng", 1, 91, 0, 0);
        league.clubs[14].addPlayer("Franck", "Queudrue", 73, "LB/LM", 24, "Fra", 0, 97, 0, 0);
        league.clubs[14].addPlayer("Gareth", "Southgate", 81, "CB", 32, "Eng", 2, 160, 0, 0);
        league.clubs[14].addPlayer("Ugo", "Ehiogu", 80, "CB", 30, "Eng", 4, 150, 0, 0);
        league.clubs[14].addPlayer("Chris", "Riggott", 71, "CB", 22, "Eng", 3, 85, 0, 0);
        league.clubs[14].addPlayer("Luis", "Ricardinho", 71, "LM/CM", 27, "Bra", 2, 70, 0, 0);
        league.clubs[14].addPlayer("Gaizka", "Mendieta", 82, "RM/CM", 29, "Spa", 2, 170, 0, 0);
        league.clubs[14].addPlayer("Stewart", "Downing", 65, "RM/CM", 18, "Eng", 0, 58, 0, 0);
        league.clubs[14].addPlayer("Doriva", "Junior", 71, "CM", 31, "Bra", 3, 85, 0, 0);
        league.clubs[14].addPlayer("Boudewijn", "Zenden", 79, "LM", 26, "Hol", 0, 141, 0, 0);
        league.clubs[14].addPlayer("Allan", "Johnston", 70, "LM", 29, "Sco", 1, 80, 0, 0);
        league.clubs[14].addPlayer("Paulista", "Juninho", 80, "CM", 30, "Bra", 4, 150, 0, 0);
        league.clubs[14].addPlayer("George", "Boateng", 73, "CM", 27, "Hol", 1, 97, 0, 0);
        league.clubs[14].addPlayer("Jonathan", "Greening", 69, "RM/CM", 24, "Eng", 3, 75, 0, 0);
        league.clubs[14].addPlayer("Michael", "Ricketts", 73, "CF", 24, "Eng", 3, 97, 0, 0);
        league.clubs[14].addPlayer("Szilard", "Nemeth", 69, "CF", 25, "Svk", 3, 75, 0, 0);
        league.clubs[14].addPlayer("Joseph-Desire", "Job", 66, "CF", 25, "Cam", 0, 62, 0, 0);
        league.clubs[14].addPlayer("Malcolm", "Christie", 70, "CF", 24, "Eng", 4, 80, 0, 0);
        league.clubs[14].addPlayer("Massimo", "Maccarone", 71, "CF", 23, "Ita", 4, 85, 0, 0);

        // Newcastle United

        league.clubs[15].addPlayer("Shay", "Given", 83, "GK", 27, "Ire", 1, 181, 0, 0);
        // Club 15 receives 21 rows, three of them goalkeepers.
        league.clubs[15].addPlayer("Steve", "Harper", 68, "GK", 28, "Eng", 3, 71, 0, 0);
        league.clubs[15].addPlayer("Tony", "Caig", 48, "GK", 29, "Eng", 2, 65, 0, 0);
        league.clubs[15].addPlayer("Olivier", "Bernard", 71, "LB/LM", 23, "Fra", 1, 85, 0, 0);
        league.clubs[15].addPlayer("Andy", "O'Brien", 70, "CB", 24, "Ire", 1, 80, 0, 0);
        league.clubs[15].addPlayer("Titus", "Bramble", 69, "CB", 21, "Eng", 3, 75, 0, 0);
        league.clubs[15].addPlayer("Jonathan", "Woodgate", 74, "CB", 23, "Eng", 2, 103, 0, 0);
        league.clubs[15].addPlayer("Stephen", "Caldwell", 68, "CB", 22, "Sco", 0, 71, 0, 0);
        league.clubs[15].addPlayer("Robbie", "Elliott", 66, "LB", 29, "Eng", 1, 62, 0, 0);
        league.clubs[15].addPlayer("Aaron", "Hughes", 69, "LB/RB", 23, "Nir", 2, 75, 0, 0);
        league.clubs[15].addPlayer("Andrew", "Griffin", 67, "RB", 24, "Eng", 0, 66, 0, 0);
        league.clubs[15].addPlayer("Gary", "Speed", 76, "CM/LB", 33, "Wal", 3, 117, 0, 0);
        league.clubs[15].addPlayer("Hugo", "Viana", 75, "LM", 20, "Por", 3, 110, 0, 0);
        league.clubs[15].addPlayer("Lee", "Bowyer", 79, "CM/RM", 26, "Eng", 2, 141, 0, 0);
        league.clubs[15].addPlayer("Laurent", "Robert", 81, "LM", 28, "Fra", 3, 160, 0, 0);
        league.clubs[15].addPlayer("Jermaine", "Jenas", 81, "CM/RM", 20, "Eng", 2, 160, 0, 0);
        league.clubs[15].addPlayer("Kieron", "Dyer", 89, "CM/RM", 24, "Eng", 2, 265, 0, 0);
        league.clubs[15].addPlayer("Shola", "Ameobi", 77, "CF", 21, "Eng", 0, 124, 0, 0);
        league.clubs[15].addPlayer("Craig", "Bellamy", 88, "CF", 24, "Wal", 3, 248, 0, 0);
        league.clubs[15].addPlayer("Michael", "Bridges", 70, "CF", 24, "Eng", 1, 80, 0, 0);
        league.clubs[15].addPlayer("Alan", "Shearer", 96, "CF", 32, "Eng", 4, 411, 0, 0);

        // Portsmouth

        league.clubs[16].addPlayer("Harald", "Wapenaar", 70, "GK", 33, "Hol", 0, 80, 0, 0);
        // Club 16 gets 27 rows, the largest of the 20 league blocks; the shuffle pass then builds
        // a 27-slot check array for it, provided addPlayer accepts every row.
        league.clubs[16].addPlayer("Shaka", "Hislop", 69, "GK", 34, "Eng", 0, 75, 0, 0);
        league.clubs[16].addPlayer("Pavel", "Srnicek", 71, "GK", 35, "Czk", 2, 82, 0, 0);
        league.clubs[16].addPlayer("Arjan", "de Zeeuw", 70, "CB", 33, "Hol", 4, 80, 0, 0);
        league.clubs[16].addPlayer("Matthew", "Taylor", 70, "LB/LM", 21, "Eng", 2, 80, 0, 0);
        league.clubs[16].addPlayer("Petri", "Pasanen", 72, "CB", 22, "Fin", 0, 91, 0, 0);
        league.clubs[16].addPlayer("Sebastien", "Schemmel", 67, "RB", 28, "Fra", 1, 66, 0, 0);
        league.clubs[16].addPlayer("Linvoy", "Primus", 69, "CB", 29, "Eng", 0, 75, 0, 0);
        league.clubs[16].addPlayer("Lewis", "Buxton", 69, "CB", 19, "Eng", 3, 75, 0, 0);
        league.clubs[16].addPlayer("John", "Curtis", 69, "RB/CB", 24, "Eng", 1, 75, 0, 0);
        league.clubs[16].addPlayer("Hayden", "Foxe", 69, "CB", 26, "Aus", 3, 75, 0, 0);
        league.clubs[16].addPlayer("Dejan", "Stefanovic", 71, "CB", 28, "Yug", 3, 85, 0, 0);
        league.clubs[16].addPlayer("Nigel", "Quashie", 68, "CM", 24, "Eng", 2, 71, 0, 0);
        league.clubs[16].addPlayer("Steve", "Stone", 70, "RM/CM", 31, "Eng", 2, 80, 0, 0);
        league.clubs[16].addPlayer("Tim", "Sherwood", 70, "CM", 34, "Eng", 1, 80, 0, 0);
        league.clubs[16].addPlayer("Richard", "Hughes", 62, "CM/LM", 24, "Sco", 0, 48, 0, 0);
        league.clubs[16].addPlayer("Kevin", "Harper", 63, "RM", 28, "Sco", 0, 51, 0, 0);
        league.clubs[16].addPlayer("Gary", "O'Neil", 67, "CM", 20, "Eng", 2, 66, 0, 0);
        league.clubs[16].addPlayer("Alexei", "Smertin", 78, "CM", 28, "Rus", 0, 132, 0, 0);
        league.clubs[16].addPlayer("Eyal", "Berkovic", 72, "CM", 31, "Isl", 0, 91, 0, 0);
        league.clubs[16].addPlayer("Patrik", "Berger", 77, "CM/LM", 29, "Cze", 4, 124, 0, 0);
        league.clubs[16].addPlayer("Yakubu", "Ayegbeni", 71, "CF", 20, "Nig", 3, 85, 0, 0);
        league.clubs[16].addPlayer("Jason", "Roberts", 71, "CF/RM", 25, "Grn", 0, 85, 0, 0);
        league.clubs[16].addPlayer("Ivica", "Mornar", 75, "CF", 30, "Cro", 0, 50, 0, 0);
        league.clubs[16].addPlayer("Lomana", "LuaLua", 71, "CF", 22, "Cod", 2, 85, 0, 0);
        league.clubs[16].addPlayer("Deon", "Burton", 65, "CF", 26, "Jam", 3, 58, 0, 0);
        league.clubs[16].addPlayer("Svetoslav", "Todorov", 71, "CF", 24, "Bul", 1, 85, 0, 0);

        // Southampton

        league.clubs[17].addPlayer("Paul", "Smith", 60, "GK", 24, "Eng", 2, 20, 0, 0);
        // Club 17 receives 23 rows. Two of them pass 15 as the eighth argument, among the lowest
        // values of that argument in the league blocks.
        league.clubs[17].addPlayer("Scott", "Bevan", 51, "GK", 23, "Eng", 2, 15, 0, 0);
        league.clubs[17].addPlayer("Antti", "Niemi", 80, "GK", 31, "Fin", 1, 150, 0, 0);
        league.clubs[17].addPlayer("Claus", "Lundekvam", 72, "CB", 30, "Nor", 3, 91, 0, 0);
        league.clubs[17].addPlayer("Rory", "Delap", 74, "RB/RM", 27, "Ire", 0, 103, 0, 0);
        league.clubs[17].addPlayer("Jason", "Dodd", 70, "RB/CB", 32, "Eng", 2, 80, 0, 0);
        league.clubs[17].addPlayer("Paul", "Telfer", 68, "RB/RM", 31, "Sco", 1, 71, 0, 0);
        league.clubs[17].addPlayer("Darren", "Kenton", 65, "RB/CB", 24, "Eng", 2, 58, 0, 0);
        league.clubs[17].addPlayer("Graeme", "Le Saux", 71, "LB", 34, "Eng", 0, 85, 0, 0);
        league.clubs[17].addPlayer("Danny", "Higginbotham", 71, "LB/CB", 24, "Eng", 1, 85, 0, 0);
        league.clubs[17].addPlayer("Michael", "Svensson", 72, "CB", 27, "Swe", 0, 91, 0, 0);
        league.clubs[17].addPlayer("Marian", "Pahars", 75, "RM/CF", 26, "Lat", 0, 110, 0, 0);
        league.clubs[17].addPlayer("Neil", "McCann", 73, "LM/CF", 28, "Sco", 1, 97, 0, 0);
        league.clubs[17].addPlayer("David", "Prutton", 72, "RM/RB", 21, "Eng", 2, 91, 0, 0);
        league.clubs[17].addPlayer("Jo", "Tessem", 68, "RM", 31, "Nor", 2, 71, 0, 0);
        league.clubs[17].addPlayer("Anders", "Svensson", 71, "RM/CM", 26, "Swe", 3, 85, 0, 0);
        league.clubs[17].addPlayer("Matthew", "Oakley", 72, "CM", 25, "Eng", 0, 91, 0, 0);
        league.clubs[17].addPlayer("Steven", "Crainey", 59, "LB", 22, "Sco", 2, 15, 0, 0);
        league.clubs[17].addPlayer("Fabrice", "Fernandes", 73, "LM/RM", 23, "Fra", 1, 97, 0, 0);
        league.clubs[17].addPlayer("Augustin", "Delgado", 70, "CF", 28, "Ecu", 2, 80, 0, 0);
        league.clubs[17].addPlayer("Kevin", "Phillips", 78, "CF", 29, "Eng", 4, 132, 0, 0);
        league.clubs[17].addPlayer("Brett", "Ormerod", 72, "CF", 26, "Eng", 3, 91, 0, 0);
        league.clubs[17].addPlayer("James", "Beattie", 86, "CF", 25, "Eng", 4, 219, 0, 0);

        // Tottenham Hotspur

        league.clubs[18].addPlayer("Paul", "Robinson", 83, "GK", 23, "Eng", 1, 181, 0, 0);
        // This first row repeats club 9's first row argument for argument; each call adds its own
        // row, one to each club.
        league.clubs[18].addPlayer("Kasey", "Keller", 72, "GK", 33, "Usa", 3, 91, 0, 0);
        league.clubs[18].addPlayer("Rob", "Burch", 60, "GK", 19, "Eng", 2, 42, 0, 0);
        league.clubs[18].addPlayer("Stephen", "Carr", 74, "RB", 26, "Ire", 1, 103, 0, 0);
        league.clubs[18].addPlayer("Stephen", "Kelly", 62, "RB", 19, "Ire", 1, 48, 0, 0);
        league.clubs[18].addPlayer("Mauricio", "Taricco", 69, "RB/LB", 30, "Arg", 1, 75, 0, 0);
        league.clubs[18].addPlayer("Nbulelo", "Mabizela", 71, "RB/CB", 22, "Rsa", 1, 85, 0, 0);
        league.clubs[18].addPlayer("Gary", "Doherty", 69, "CB", 23, "Ire", 1, 75, 0, 0);
        league.clubs[18].addPlayer("Ledley", "King", 71, "CB", 22, "Eng", 3, 85, 0, 0);
        league.clubs[18].addPlayer("Christian", "Ziege", 73, "LB", 31, "Ger", 2, 97, 0, 0);
        league.clubs[18].addPlayer("Dean", "Richards", 75, "CB", 28, "Eng", 4, 110, 0, 0);
        league.clubs[18].addPlayer("Michael", "Brown", 75, "CM/LM", 26, "Eng", 0, 110, 0, 0);
        league.clubs[18].addPlayer("Johnnie", "Jackson", 62, "CM", 20, "Eng", 4, 48, 0, 0);
        league.clubs[18].addPlayer("Stephane", "Dalmat", 74, "CM/LM", 24, "Fra", 4, 103, 0, 0);
        league.clubs[18].addPlayer("Simon", "Davies", 74, "CM/RM", 23, "Wal", 2, 103, 0, 0);
        league.clubs[18].addPlayer("Gustavo", "Poyet", 79, "CM", 35, "Urg", 4, 141, 0, 0);
        league.clubs[18].addPlayer("Jamie", "Redknapp", 73, "CM", 30, "Eng", 0, 97, 0, 0);
        league.clubs[18].addPlayer("Frederic", "Kanoute", 80, "CF", 25, "Mli", 5, 150, 0, 0);
        league.clubs[18].addPlayer("Jermaine", "DeFoe", 75, "CF", 21, "Eng", 4, 120, 0, 0);
        league.clubs[18].addPlayer("Helder", "Postiga", 71, "CF", 20, "Por", 5, 85, 0, 0);
        league.clubs[18].addPlayer("Robbie", "Keane", 83, "CF", 23, "Ire", 4, 181, 0, 0);

        // Wolverhampton Wanderers

        league.clubs[19].addPlayer("Paul", "Jones", 71, "GK", 36, "Wal", 0, 85, 0, 0);
        // Many of club 19's rows reappear with the same arguments in club 27's block further down.
        league.clubs[19].addPlayer("Matthew", "Murray", 53, "GK", 22, "Eng", 0, 27, 0, 0);
        league.clubs[19].addPlayer("Michael", "Oakes", 64, "GK", 29, "Eng", 2, 55, 0, 0);
        league.clubs[19].addPlayer("Denis", "Irwin", 72, "LB/RB", 37, "Ire", 1, 91, 0, 0);
        league.clubs[19].addPlayer("Lee", "Naylor", 68, "LB", 23, "Eng", 2, 71, 0, 0);
        league.clubs[19].addPlayer("Oleg", "Luzhny", 65, "RB/LB", 34, "Ukr", 1, 58, 0, 0);
        league.clubs[19].addPlayer("Joleon", "Lescott", 70, "CB", 20, "Eng", 2, 80, 0, 0);
        league.clubs[19].addPlayer("Paul", "Butler", 65, "CB", 30, "Ire", 4, 58, 0, 0);
        league.clubs[19].addPlayer("Jody", "Craddock", 67, "CB", 27, "Eng", 3, 66, 0, 0);
        league.clubs[19].addPlayer("Isaac", "Okoronkwo", 68, "CB", 25, "Nig", 4, 71, 0, 0);
        league.clubs[19].addPlayer("Mark", "Kennedy", 70, "LM", 27, "Ire", 3, 80, 0, 0);
        league.clubs[19].addPlayer("Paul", "Ince", 72, "CM", 35, "Eng", 1, 91, 0, 0);
        league.clubs[19].addPlayer("Jeorge", "Silas", 70, "CM", 26, "Por", 4, 80, 0, 0);
        league.clubs[19].addPlayer("Hassan", "Kachloul", 70, "CM/LM", 30, "Mor", 3, 80, 0, 0);
        league.clubs[19].addPlayer("Alex", "Rae", 71, "CM", 33, "Sco", 2, 85, 0, 0);
        league.clubs[19].addPlayer("Henri", "Camera", 70, "RM/CF", 26, "Sen", 2, 80, 0, 0);
        league.clubs[19].addPlayer("Colin", "Cameron", 75, "CM/RM", 30, "Sco", 2, 110, 0, 0);
        league.clubs[19].addPlayer("Shaun", "Newton", 68, "RM", 28, "Eng", 3, 71, 0, 0);
        league.clubs[19].addPlayer("Ioan", "Ganea", 64, "CF", 29, "Rom", 3, 55, 0, 0);
        league.clubs[19].addPlayer("Steffen", "Iversen", 71, "CF", 26, "Nor", 4, 85, 0, 0);
        league.clubs[19].addPlayer("Nathan", "Blake", 65, "CF", 31, "Wal", 0, 58, 0, 0);
        league.clubs[19].addPlayer("Kenny", "Miller", 75, "CF", 23, "Sco", 1, 110, 0, 0);
        league.clubs[19].addPlayer("Carl", "Cort", 69, "CF", 25, "Eng", 0, 75, 0, 0);
        league.clubs[19].addPlayer("George", "Ndah", 65, "CF/LM", 28, "Eng", 4, 58, 0, 0);

        // Two collection requests in a row before the second memory reading; as elsewhere they
        // leave the loaded data as it is.
        System.gc();
        System.gc();

        tt = runtime.totalMemory()/1024;
        tf = runtime.freeMemory()/1024;

        // Clubs 20 to 31 are built without tactics, colours, fanScore or mediaScore. Their
        // arguments follow the same constructor order as the league clubs above.
        league.clubs[20]= new Club("France", 60, "French", "Marseille", 5, "Monaco", 52000, 1, 1881, "St. Etienne", 252525, random);
        // Clubs 20 to 26 pass small second arguments, 45 to 100, where league clubs pass millions,
        // while 27 to 31 pass 15000000. All twelve share the same values in places 5, 7, 8, 9 and
        // 11.
        league.clubs[21]= new Club("Germany", 70, "German", "Borussia Dortmund", 5, "Bayern Munich", 52000, 1, 1881, "Dussledorf", 252525, random);
        league.clubs[22]= new Club("Holland", 50, "Dutch", "Ajax Amsterdam", 5, "PSV Eindhoven", 52000, 1, 1881, "Roda FC", 252525, random);
        league.clubs[23]= new Club("Italy", 90, "Italian", "Inter Milan", 5, "Juventus", 52000, 1, 1881, "AC Milan", 252525, random);
        league.clubs[24]= new Club("Portugal", 45, "Portuguese", "Sporting Lisbon", 5, "Benfica", 52000, 1, 1881, "FC Porto", 252525, random);
        league.clubs[25]= new Club("Spain", 100, "Spanish", "Barcelona", 5, "Real Madrid", 52000, 1, 1881, "Valencia", 252525, random);
        league.clubs[26]= new Club("World", 55, "South American", "Boca Juniors", 5, "Corinthians", 52000, 1, 1881, "River Plate", 252525, random);

        // Club 27 receives 65 rows further down, after its setMaxPlayers call in the block for
        // club 25. Clubs 28 to 31 receive only four or five rows each.
        league.clubs[27]= new Club("Eng Div1", 15000000, "Division 1", "QPR", 5, "Plymouth", 52000, 1, 1881, "Leeds Utd", 252525, random);
        league.clubs[28]= new Club("Eng Div2", 15000000, "Division 2", "Hull City", 5, "Torquay Utd", 52000, 1, 1881, "Walsall", 252525, random);
        league.clubs[29]= new Club("Eng Div3", 15000000, "Division 3", "Bury", 5, "Bristol Rov", 52000, 1, 1881, "Cambridge", 252525, random);
        league.clubs[30]= new Club("Scotland", 15000000, "Scottish", "Dundee United", 5, "Celtic", 52000, 1, 1881, "Rangers", 252525, random);
        league.clubs[31]= new Club("Other", 15000000, "Unemployed", "Youth", 5, "Non-League", 52000, 1, 1881, "Trial", 252525, random);

        //
        // France
        //

        league.clubs[20].addPlayer("Fabien", "Barthez", 81, "GK", 33, "Fra", 0, 70, 0, 0);
        // Club 20's 20 rows are grouped by position with blank lines. One row passes 20 as its
        // ninth argument, the only small non-zero value of that argument in the method.
        league.clubs[20].addPlayer("Mickaël", "Landreau", 84, "GK", 25, "Fra", 2, 85, 0, 0);
        league.clubs[20].addPlayer("Flavio", "Roma", 70, "GK", 30, "Ita", 0, 270, 0, 0);
        league.clubs[20].addPlayer("Stéphane", "Porato", 69, "GK", 30, "Fra", 0, 25, 0, 0);
        league.clubs[20].addPlayer("Grégory", "Coupet", 64, "GK", 31, "Fra", 2, 15, 0, 0);

        league.clubs[20].addPlayer("Rigobert", "Song", 75, "RB/CB", 28, "Nig", 1, 38, 0, 0);
        league.clubs[20].addPlayer("Hassan", "El-Fakiri", 60, "LB/CB", 27, "Nor", 1, 18, 0, 0);
        league.clubs[20].addPlayer("Julien", "Rodriguez", 79, "CB", 25, "Fra", 4, 71, 0, 0);
        league.clubs[20].addPlayer("Hugo Benjamin", "Ibarra", 71, "RB/CB", 30, "Arg", 1, 28, 0, 0);
        league.clubs[20].addPlayer("Bruno", "Irles", 59, "CB", 29, "Fra", 4, 11, 0, 0);
        league.clubs[20].addPlayer("Gomes Moraes", "Edmilson", 79, "CB", 28, "Bra", 4, 101, 0, 0);
        league.clubs[20].addPlayer("Eric", "Deflandre", 70, "LB/CB", 31, "Bel", 1, 23, 0, 0);
        league.clubs[20].addPlayer("Anthony", "Reveillere", 72, "RB", 24, "Fra", 2, 60, 0, 0);
        league.clubs[20].addPlayer("Manuel", "Dos Santos", 80, "RB/CB", 30, "Fra", 1, 58, 20, 0);

        league.clubs[20].addPlayer("Jaroslav", "Plasil", 64, "RM/CM", 22, "Cze", 2, 155, 0, 0);
        league.clubs[20].addPlayer("Jérôme", "Rothen", 83, "RM/LM", 26, "Fra", 3, 120, 0, 0);
        league.clubs[20].addPlayer("Didier", "Drogba", 77, "CF/CM", 25, "Fra", 3, 65, 0, 0);
        league.clubs[20].addPlayer("Edouard", "Cisse", 61, "CF", 26, "Fra", 3, 19, 0, 0);
        league.clubs[20].addPlayer("Fernando", "Morientes", 88, "CF", 28, "Spa", 3, 134, 0, 0);
        league.clubs[20].addPlayer("Marco", "Simone", 81, "CF", 35, "Ita", 0, 80, 0, 0);
        league.clubs[20].addPlayer("Ibrahima", "Bakayoko", 63, "CF", 27, "Ivo", 3, 29, 0, 0);

        //
        // Germany
        //

        league.clubs[21].addPlayer("Oliver", "Kahn", 92, "GK", 35, "Ger", 0, 270, 0, 0);
        // Club 21 receives 26 rows in four position groups, which the later value pass reaches
        // through playerCount like any other club.
        league.clubs[21].addPlayer("Timo", "Hildebrand", 72, "GK", 25, "Ger", 0, 27, 0, 0);
        league.clubs[21].addPlayer("Dirk", "Heinen", 54, "GK", 25, "Ger", 1, 15, 0, 0);

        league.clubs[21].addPlayer("Christian", "Wörns", 77, "CB", 31, "Ger", 3, 66, 0, 0);
        league.clubs[21].addPlayer("Sunday", "Oliseh", 79, "CB", 29, "Nig", 4, 71, 0, 0);
        league.clubs[21].addPlayer("Zvonimir", "Soldo", 67, "CB/CM", 32, "Cro", 4, 18, 0, 0);
        league.clubs[21].addPlayer("Timo", "Wenzel", 62, "LB/CB", 26, "Ger", 1, 18, 0, 0);
        league.clubs[21].addPlayer("Andreas", "Hinkel", 75, "CB", 22, "Ger", 2, 80, 0, 0);
        league.clubs[21].addPlayer("Bixente", "Lizarazu", 89, "LB", 34, "Fra", 2, 110, 0, 0);
        league.clubs[21].addPlayer("Thomas", "Linke", 79, "CB", 34, "Ger", 4, 41, 0, 0);
        league.clubs[21].addPlayer("Willy", "Sagnol", 72, "RB", 27, "Fra", 2, 60, 0, 0);
        league.clubs[21].addPlayer("Robert", "Kovac", 74, "CB", 30, "Cro", 3, 56, 0, 0);

        league.clubs[21].addPlayer("Claudio", "Pizarro", 87, "CM/CF", 26, "Per", 2, 185, 0, 0);
        league.clubs[21].addPlayer("Owen", "Hargreaves", 84, "CM", 23, "Eng", 2, 155, 0, 0);
        league.clubs[21].addPlayer("Michael", "Ballack", 94, "CM", 27, "Ger", 4, 320, 0, 0);
        league.clubs[21].addPlayer("Sebastien", "Deisler", 83, "CM/RM", 24, "Ger", 4, 250, 0, 0);
        league.clubs[21].addPlayer("Lars", "Ricken", 77, "CM/RM", 27, "Ger", 1, 89, 0, 0);
        league.clubs[21].addPlayer("Jens", "Jeremies", 69, "LM/CM", 30, "Ger", 2, 65, 0, 0);
        league.clubs[21].addPlayer("Mehmet", "Scholl", 85, "CM/RM", 33, "Ger", 4, 290, 0, 0);
        league.clubs[21].addPlayer("Aliaksandr", "Hleb", 74, "RM/CM", 23, "Bls", 2, 155, 0, 0);
        league.clubs[21].addPlayer("Boris", "Zivkovic", 80, "RM/LM", 28, "Cro", 3, 82, 0, 0);

        league.clubs[21].addPlayer("Giovane", "Elber", 86, "CF", 32, "Bra", 4, 180, 0, 0);
        league.clubs[21].addPlayer("Jan", "Koller", 81, "CF", 31, "Cze", 1, 130, 0, 0);
        league.clubs[21].addPlayer("Roy", "Makaay", 92, "CF", 28, "Hol", 2, 360, 0, 0);
        league.clubs[21].addPlayer("Roque", "Santa Cruz", 80, "CF", 23, "Par", 1, 100, 0, 0);
        league.clubs[21].addPlayer("Kevin", "Kuranyi", 83, "CF", 22, "Ger", 3, 297, 0, 0);

        //
        // Holland
        //

        league.clubs[22].addPlayer("Bogdan", "Lobont", 64, "GK", 26, "Rom", 2, 18, 0, 0);
        // Club 22 receives 19 rows, only two of them goalkeepers.
        league.clubs[22].addPlayer("Rob", "Van Dijk", 49, "GK", 35, "Hol", 0, 30, 0, 0);

        league.clubs[22].addPlayer("Julien", "Escude", 78, "LB", 25, "Fra", 4, 88, 0, 0);
        league.clubs[22].addPlayer("Theo", "Lucius", 61, "RB/CB", 24, "Hol", 4, 21, 0, 0);
        league.clubs[22].addPlayer("Wilfred", "Bouma", 68, "CB", 26, "Hol", 4, 38, 0, 0);
        league.clubs[22].addPlayer("Zdenek", "Grygera", 73, "RB/CB", 24, "Cze", 4, 101, 0, 0);
        league.clubs[22].addPlayer("Ernest", "Faber", 72, "CB", 32, "Hol", 1, 28, 0, 0);

        league.clubs[22].addPlayer("Rafael", "van der Vaart", 80, "RM/LM", 21, "Hol", 3, 82, 0, 0);
        league.clubs[22].addPlayer("Mark", "Van Bommel", 84, "CM", 27, "Hol", 4, 32, 0, 0);
        league.clubs[22].addPlayer("Shinji", "Ono", 77, "CM", 25, "Jap", 2, 22, 0, 0);
        league.clubs[22].addPlayer("Patrick", "Paauwe", 70, "CM/RM", 19, "Hol", 2, 20, 0, 0);
        league.clubs[22].addPlayer("Tomas", "Galasek", 69, "CM", 31, "Cze", 4, 22, 0, 0);
        league.clubs[22].addPlayer("Steven", "Pienaar", 72, "CM/RM", 22, "Rsa", 1, 49, 0, 0);
        league.clubs[22].addPlayer("Johann", "Vogel", 77, "CM", 27, "Swi", 2, 22, 0, 0);
        league.clubs[22].addPlayer("Mateja", "Kezman", 82, "CF", 25, "Ser", 3, 85, 0, 0);
        league.clubs[22].addPlayer("Zlatan", "Ibrahimovic", 84, "CF", 23, "Swe", 3, 157, 0, 0);
        league.clubs[22].addPlayer("Wesley", "Sonck", 64, "CF", 25, "Bel", 3, 19, 0, 0);
        league.clubs[22].addPlayer("Jari", "Litmanen", 81, "CF/LM", 33, "Fin", 3, 55, 0, 0);
        league.clubs[22].addPlayer("Dennis", "Rommedahl", 86, "CF", 26, "Den", 3, 85, 0, 0);

        //
        // Italy
        //

        league.clubs[23].setMaxPlayers(70);

        // setMaxPlayers(70) on club 23 runs just before its first addPlayer. This block then adds
        // 56 rows, more than twice as many as any league club block.
        league.clubs[23].addPlayer("Gianluigi", "Buffon", 90, "GK", 26, "Ita", 0, 270, 0, 0);
        league.clubs[23].addPlayer("Angelo", "Peruzzi", 77, "GK", 34, "Ita", 0, 60, 0, 0);
        league.clubs[23].addPlayer("Matteo", "Sereni", 79, "GK", 28, "Ita", 0, 770, 0, 0);
        league.clubs[23].addPlayer("Francesco", "Toldo", 81, "GK", 32, "Ita", 0, 127, 0, 0);
        league.clubs[23].addPlayer("Antonio", "Chimenti", 69, "GK", 34, "Ita", 0, 30, 0, 0);
        league.clubs[23].addPlayer("Christian", "Abbiati", 79, "GK", 27, "Ita", 0, 60, 0, 0);
        league.clubs[23].addPlayer("Nelson", "Dida", 83, "GK", 25, "Bra", 0, 90, 0, 0);

        league.clubs[23].addPlayer("Paolo", "Maldini", 95, "LB", 36, "Ita", 1, 180, 0, 0);
        league.clubs[23].addPlayer("Lilian", "Thuram", 85, "RB/CB", 34, "Fra", 1, 58, 0, 0);
        league.clubs[23].addPlayer("Jaap", "Stam", 85, "CB", 32, "Hol", 2, 80, 0, 0);
        league.clubs[23].addPlayer("Roberto", "Ayala", 85, "CB", 30, "Arg", 4, 88, 0, 0);
        league.clubs[23].addPlayer("Ciro", "Ferrara", 80, "RB/CB", 36, "Ita", 2, 80, 0, 0);
        league.clubs[23].addPlayer("Sinisa", "Mihajlovic", 89, "CB", 32, "Cro", 2, 60, 0, 0);
        league.clubs[23].addPlayer("Daniele", "Adani", 78, "RB/CB", 29, "Ita", 2, 40, 0, 0);
        league.clubs[23].addPlayer("Francesco", "Colonnese", 65, "CB", 32, "Ita", 4, 28, 0, 0);
        league.clubs[23].addPlayer("Fernando", "Couto", 82, "RB/CB", 35, "Por", 2, 80, 0, 0);
        league.clubs[23].addPlayer("Giuseppe", "Favalli", 75, "LB", 32, "Ita", 1, 80, 0, 0);
        league.clubs[23].addPlayer("Fabio", "Cannavaro", 92, "CB", 30, "Ita", 2, 180, 0, 0);
        league.clubs[23].addPlayer("Thomas", "Helveg", 83, "RB/RM", 33, "Den", 2, 140, 0, 0);
        league.clubs[23].addPlayer("Javier", "Zanetti", 90, "RB", 30, "Arg", 1, 280, 0, 0);
        league.clubs[23].addPlayer("Ivan", "Cordoba", 87, "CB", 27, "Col", 2, 90, 0, 0);
        league.clubs[23].addPlayer("Igor", "Tudor", 79, "CB", 26, "Cro", 4, 128, 0, 0);
        league.clubs[23].addPlayer("Alessandro", "Birindelli", 80, "RB/RM", 29, "Ita", 2, 120, 0, 0);
        league.clubs[23].addPlayer("Paolo Ronald", "Montero", 89, "CB", 33, "Urg", 4, 128, 0, 0);
        league.clubs[23].addPlayer("Roque", "Junior", 89, "CB", 28, "Bra", 2, 190, 0, 0);
        league.clubs[23].addPlayer("Giuseppe", "Pancaro", 86, "RB/CB", 33, "Por", 2, 80, 0, 0);
        league.clubs[23].addPlayer("Marcos Evangelista", "Cafu", 92, "RB", 34, "Bra", 1, 280, 0, 0);
        league.clubs[23].addPlayer("Alessandro", "Nesta", 94, "CB", 28, "Ita", 2, 290, 0, 0);

        league.clubs[23].addPlayer("Kaka", "Leite", 94, "CM", 22, "Bra", 4, 510, 0, 0);
        league.clubs[23].addPlayer("Alvaro", "Recoba", 89, "LM/CF", 28, "Urg", 3, 168, 0, 0);
        league.clubs[23].addPlayer("Stefano", "Fiore", 92, "CM", 29, "Ita", 4, 140, 0, 0);
        league.clubs[23].addPlayer("Clarence", "Seedorf", 87, "CM", 28, "Hol", 4, 81, 0, 0);
        league.clubs[23].addPlayer("Andrea", "Pirlo", 88, "CM", 25, "Ita", 4, 91, 0, 0);
        league.clubs[23].addPlayer("Andy", "van der Meyde", 78, "RM", 24, "Hol", 4, 250, 0, 0);
        league.clubs[23].addPlayer("Dejan", "Stankovic", 77, "CM/RM", 25, "Ser", 2, 30, 0, 0);
        league.clubs[23].addPlayer("Pavel", "Nedved", 96, "CM/CF", 32, "Cze", 3, 590, 0, 0);
        league.clubs[23].addPlayer("Demetrio", "Albertini", 82, "CM", 32, "Ita", 4, 140, 0, 0);
        league.clubs[23].addPlayer("Kily", "Gonzalez", 89, "LM/CF", 30, "Arg", 3, 168, 0, 0);
        league.clubs[23].addPlayer("Francisco", "Farinos", 88, "CM", 26, "Spa", 4, 91, 0, 0);
        league.clubs[23].addPlayer("Gianluca", "Zambrotta", 87, "CM/RM", 27, "Ita", 2, 230, 0, 0);
        league.clubs[23].addPlayer("Alessio", "Tacchinardi", 79, "LM/CM", 29, "Ita", 3, 68, 0, 0);
        league.clubs[23].addPlayer("Ivan Gennaro", "Gattuso", 91, "CM", 26, "Ita", 4, 381, 0, 0);
        league.clubs[23].addPlayer("Fernando", "Redondo", 92, "CM", 35, "Arg", 4, 91, 0, 0);
        league.clubs[23].addPlayer("Rui", "Costa", 93, "CM/RM", 32, "Por", 2, 230, 0, 0);
        league.clubs[23].addPlayer("Claudio Santos", "Serginho", 84, "LM/LB", 33, "Bra", 3, 68, 0, 0);

        league.clubs[23].addPlayer("Christian", "Vieri", 93, "CF", 31, "Ita", 3, 500, 0, 0);
        league.clubs[23].addPlayer("David", "Trezeguet", 93, "CF", 26, "Fra", 2, 460, 0, 0);
        league.clubs[23].addPlayer("Claudio", "Lopez", 88, "CF", 30, "Arg", 3, 71, 0, 0);
        league.clubs[23].addPlayer("Andriy", "Shevchenko", 98, "CF", 27, "Ukr", 3, 500, 0, 0);
        league.clubs[23].addPlayer("Fransisco", "Totti", 71, "CF", 28, "Ita", 4, 370, 0, 0);
        league.clubs[23].addPlayer("Alessandro", "Del Piero", 87, "CF", 30, "Ita", 3, 195, 0, 0);
        league.clubs[23].addPlayer("Bernardo", "Corradi", 73, "CF", 28, "Ita", 2, 46, 0, 0);
        league.clubs[23].addPlayer("Simone", "Inzaghi", 78, "CF", 28, "Ita", 2, 100, 0, 0);
        league.clubs[23].addPlayer("Marco", "Di Vaio", 80, "CF", 28, "Ita", 3, 250, 0, 0);
        league.clubs[23].addPlayer("Filippo", "Inzaghi", 90, "CF", 31, "Ita", 3, 400, 0, 0);
        league.clubs[23].addPlayer("Jon", "Dahl Tomasson", 79, "CF", 28, "Den", 3, 100, 0, 0);

        //
        // Portugal
        //

        league.clubs[24].addPlayer("Vitor", "Baia", 89, "GK", 34, "Por", 0, 95, 0, 0);
        // Club 24 receives 10 rows, with a collection request between its goalkeeper rows and the
        // rest.
        league.clubs[24].addPlayer("Espirito", "Santo Nuno", 59, "GK", 30, "Por", 0, 10, 0, 0);

        System.gc();

        league.clubs[24].addPlayer("Paulo Rebelo", "Costinha", 80, "CM", 31, "Por", 3, 110, 0, 0);
        league.clubs[24].addPlayer("Ribeiro", "Maniche", 82, "CM", 24, "Por", 3, 110, 0, 0);
        league.clubs[24].addPlayer("Anderson", "Deco", 95, "CM", 27, "Por", 4, 302, 0, 0);

        league.clubs[24].addPlayer("Benni", "McCarthy", 79, "CF", 26, "Rsa", 3, 310, 0, 0);
        league.clubs[24].addPlayer("Sabrosa", "Simao", 66, "CF", 24, "Spa", 3, 15, 0, 0);
        league.clubs[24].addPlayer("Vanderlei", "Derlei", 63, "CF", 29, "Bra", 3, 17, 0, 0);
        league.clubs[24].addPlayer("Dmitriy", "Alenitchev", 67, "CF", 31, "Rus", 3, 17, 0, 0);
        league.clubs[24].addPlayer("Edgaras", "Jankauskas", 78, "CF", 28, "Lth", 1, 70, 0, 0);

        //
        // Spain
        //

        league.clubs[25].setMaxPlayers(70);
        // Club 27's setMaxPlayers call sits here, ahead of all of that club's rows further down.
        // Clubs 25 and 27 then receive 65 rows each, the most of any club in the method.
        league.clubs[27].setMaxPlayers(70);

        league.clubs[25].addPlayer("Iker", "Casillas", 92, "GK", 23, "Spa", 3, 205, 42310, 0);
        league.clubs[25].addPlayer("Jose Francisco", "Molina", 85, "GK", 33, "Spa", 1, 29, 11100, 0);
        league.clubs[25].addPlayer("Gustavo", "Munua", 61, "GK", 26, "Urg", 0, 27, 0, 0);
        league.clubs[25].addPlayer("Sanchez", "Cesar", 68, "GK", 33, "Spa", 0, 20, 0, 0);
        league.clubs[25].addPlayer("Pablo", "Cavallero", 72, "GK", 30, "Arg", 0, 17, 0, 0);
        league.clubs[25].addPlayer("Sander", "Westerveld", 79, "GK", 29, "Hol", 0, 37, 0, 0);
        league.clubs[25].addPlayer("Jose Francisco", "Molina", 85, "GK", 33, "Spa", 0, 29, 0, 0);
        league.clubs[25].addPlayer("Santiago", "Cañizares", 88, "GK", 35, "Spa", 2, 98, 0, 0);

        league.clubs[25].addPlayer("Roberto", "Carlos", 88, "LB", 23, "Bra", 0, 180, 53000, 0);
        league.clubs[25].addPlayer("Miguel Angel", "Nadal", 65, "RB/CB", 38, "Spa", 1, 18, 0, 0);
        league.clubs[25].addPlayer("Gabriel", "Schurrer", 79, "LB/CB", 33, "Arg", 4, 71, 0, 0);
        league.clubs[25].addPlayer("Nourredine", "Naybet", 75, "RB/CB", 33, "Mor", 1, 38, 0, 0);
        league.clubs[25].addPlayer("Goran", "Djorovic", 72, "LB/CB", 32, "Ser", 4, 32, 0, 0);
        league.clubs[25].addPlayer("Raul", "Bravo", 72, "LB/CB", 23, "Spa", 1, 38, 0, 0);

        league.clubs[25].addPlayer("Francisco", "Pavon", 78, "CB", 24, "Spa", 1, 48, 0, 0);
        league.clubs[25].addPlayer("Michel", "Salgado", 85, "RB", 28, "Spa", 2, 56, 0, 0);
        league.clubs[25].addPlayer("Garcia", "Juanfran", 79, "LB", 28, "Spa", 1, 48, 0, 0);
        league.clubs[25].addPlayer("Silvinho", "Mendes", 81, "LB/LM", 30, "Bra", 2, 50, 0, 0);
        league.clubs[25].addPlayer("Ivan", "Helguera", 92, "CB/CM", 29, "Spa", 3, 110, 0, 0);
        league.clubs[25].addPlayer("Fabian", "Ayala", 94, "CB", 31, "Arg", 3, 130, 0, 0);
        league.clubs[25].addPlayer("Carlos", "Marchena", 86, "CB/CM", 25, "Spa", 4, 78, 0, 0);
        league.clubs[25].addPlayer("Gabriel", "Milito", 88, "CB", 24, "Arg", 2, 95, 0, 0);
        league.clubs[25].addPlayer("Michael", "Reiziger", 85, "RB", 33, "Hol", 2, 78, 0, 0);
        league.clubs[25].addPlayer("Carles", "Puyol", 96, "CB/RB", 26, "Spa", 3, 290, 0, 0);

        league.clubs[25].addPlayer("Giovanni", "Van", 86, "LM/LB", 29, "Hol", 3, 128, 0, 0);
        league.clubs[25].addPlayer("Marc", "Overmars", 83, "LM", 31, "Hol", 3, 128, 0, 0);
        league.clubs[25].addPlayer("Philip", "Cocu", 82, "CM", 33, "Hol", 4, 41, 0, 0);
        league.clubs[25].addPlayer("Zinedine", "Zidane", 99, "CM", 32, "Fra", 4, 510, 0, 0);
        league.clubs[25].addPlayer("Luis", "Figo", 93, "RM/LM", 31, "Por", 3, 300, 0, 0);
        league.clubs[25].addPlayer("Mario", "Regueiro", 84, "RM", 27, "Urg", 1, 49, 0, 0);
        league.clubs[25].addPlayer("David", "Beckham", 93, "CM/RM", 29, "Eng", 2, 300, 0, 0);
        league.clubs[25].addPlayer("Ruben", "Baraja", 87, "CM", 28, "Spa", 2, 125, 0, 0);
        league.clubs[25].addPlayer("Juan Roman", "Riquelme", 89, "CM", 26, "Arg", 2, 167, 0, 0);
        league.clubs[25].addPlayer("Pablo", "Aimar", 96, "CM", 25, "Arg", 2, 410, 0, 0);
        league.clubs[25].addPlayer("Edgar", "Davids", 90, "CM", 31, "Hol", 2, 110, 0, 0);
        league.clubs[25].addPlayer("Julio", "Baptista", 83, "CM", 23, "Bra", 2, 110, 0, 0);
        league.clubs[25].addPlayer("Igor", "Gabilondo", 63, "CM/RM", 25, "Spa", 2, 30, 0, 0);
        league.clubs[25].addPlayer("Leonel", "Scaloni", 76, "RM/RB", 26, "Arg", 3, 78, 0, 0);
        league.clubs[25].addPlayer("Alexander", "Mostovoi", 82, "CM", 35, "Rus", 2, 48, 0, 0);
        league.clubs[25].addPlayer("Joaquin", "Sanchez", 90, "RM", 23, "Spa", 1, 150, 0, 0);
        league.clubs[25].addPlayer("Xavi", "Hernandez", 86, "CM", 24, "Spa", 2, 128, 0, 0);
        league.clubs[25].addPlayer("Marcos", "Assunçao", 82, "CM", 28, "Bra", 1, 90, 0, 0);
        league.clubs[25].addPlayer("Esteban", "Cambiasso", 79, "CM", 24, "Arg", 1, 75, 0, 0);
        league.clubs[25].addPlayer("Jose", "Guti", 84, "CM", 28, "Spa", 1, 88, 0, 0);
        league.clubs[25].addPlayer("Francisco", "Rufete", 80, "RM", 28, "Spa", 2, 80, 0, 0);
        league.clubs[25].addPlayer("Vicente", "Rodriguez", 93, "LM", 23, "Spa", 1, 210, 0, 0);
        league.clubs[25].addPlayer("Xavi", "Alonso", 92, "CM", 23, "Spa", 0, 180, 0, 0);
        league.clubs[25].addPlayer("Juan Carlos", "Valeron", 93, "CM", 29, "Spa", 4, 150, 0, 0);
        league.clubs[25].addPlayer("Ricardo", "Quaresma", 84, "RM", 21, "Por", 0, 88, 0, 0);
        league.clubs[25].addPlayer("Juan", "Esnaider", 76, "CF", 33, "Arg", 4, 40, 0, 0);
        league.clubs[25].addPlayer("Santiago", "Solari", 85, "LM", 28, "Arg", 0, 190, 0, 0);

        league.clubs[25].addPlayer("Rául", "Blanco", 94, "CF", 27, "Spa", 4, 260, 0, 0);
        league.clubs[25].addPlayer("Ronaldo", "de Lima", 97, "CF", 28, "Bra", 0, 460, 0, 0);
        league.clubs[25].addPlayer("Javier", "Portillo", 82, "CF", 22, "Spa", 4, 140, 0, 0);
        league.clubs[25].addPlayer("Moreira", "Ronaldinho", 97, "CF/CM", 24, "Bra", 3, 395, 0, 0);
        league.clubs[25].addPlayer("Walter", "Pandiani", 77, "CF", 30, "Urg", 3, 95, 0, 0);
        league.clubs[25].addPlayer("Raul", "Tamudo", 86, "CF", 24, "Spa", 3, 195, 0, 0);
        league.clubs[25].addPlayer("Javier", "Saviola", 90, "CF", 22, "Arg", 3, 140, 0, 0);
        league.clubs[25].addPlayer("Patrick", "Kluivert", 88, "CF", 28, "Hol", 4, 110, 0, 0);
        league.clubs[25].addPlayer("Diego", "Tristan", 86, "CF", 28, "Spa", 3, 135, 0, 0);
        league.clubs[25].addPlayer("Alberto", "Luque", 90, "CF", 25, "Spa", 5, 230, 0, 0);
        league.clubs[25].addPlayer("Ballesta", "Salva", 84, "CF", 29, "Spa", 0, 80, 0, 0);
        league.clubs[25].addPlayer("Fernando", "Torres", 93, "CF", 20, "Spa", 3, 260, 0, 0);
        league.clubs[25].addPlayer("Dario", "Silva", 85, "CF", 32, "Urg", 0, 78, 0, 0);
        league.clubs[25].addPlayer("Samuel", "Etoo", 92, "CF", 23, "Cam", 4, 140, 0, 0);

        //
        // World
        //

        league.clubs[26].addPlayer("Hector", "Lopez", 88, "LB/CB", 33, "Mex", 2, 210, 0, 0);
        // Club 26 receives five rows and no goalkeeper row.
        league.clubs[26].addPlayer("Nelson", "Cuevas", 71, "RM", 24, "Per", 1, 20, 0, 0);
        league.clubs[26].addPlayer("Marcelo", "Salas", 85, "CF", 29, "Chi", 0, 50, 0, 0);
        league.clubs[26].addPlayer("Romário", "de Souza Faria", 94, "CF", 38, "Bra", 3, 74, 0, 0);
        league.clubs[26].addPlayer("Cuauhtemoc", "Blanco", 81, "CF/LM", 31, "Mex", 1, 13, 0, 0);

        //
        // Eng Div 1
        //

        league.clubs[27].addPlayer("Paul", "Jones", 71, "GK", 36, "Wal", 0, 85, 0, 0);
        // Every row of club 27 repeats a row already given to club 9, 11 or 19 with the same
        // arguments; only one row has its two position codes in the other order.
        league.clubs[27].addPlayer("Shaun", "Allaway", 49, "GK", 20, "Eng", 2, 20, 0, 0);
        league.clubs[27].addPlayer("Scott", "Carson", 59, "GK", 17, "Eng", 0, 40, 0, 0);
        league.clubs[27].addPlayer("Matthew", "Murray", 53, "GK", 22, "Eng", 0, 27, 0, 0);
        league.clubs[27].addPlayer("Michael", "Oakes", 64, "GK", 29, "Eng", 2, 55, 0, 0);
        league.clubs[27].addPlayer("Paul", "Murphy", 52, "GK", 20, "Ire", 0, 20, 0, 0);

        league.clubs[27].addPlayer("Ian", "Walker", 70, "GK", 31, "Eng", 2, 80, 0, 0);
        league.clubs[27].addPlayer("Danny", "Coyne", 63, "GK", 29, "Wal", 2, 51, 0, 0);
        league.clubs[27].addPlayer("Lee", "Naylor", 68, "LB", 23, "Eng", 2, 71, 0, 0);
        league.clubs[27].addPlayer("Oleg", "Luzhny", 65, "RB/LB", 34, "Ukr", 1, 58, 0, 0);
        league.clubs[27].addPlayer("Joleon", "Lescott", 70, "CB", 20, "Eng", 2, 80, 0, 0);
        league.clubs[27].addPlayer("Michael", "Duberry", 62, "CB", 27, "Eng", 3, 48, 0, 0);
        league.clubs[27].addPlayer("Dominic", "Matteo", 72, "CB/LB", 29, "Sco", 0, 91, 0, 0);
        league.clubs[27].addPlayer("Ian", "Harte", 72, "LB", 25, "Ire", 2, 91, 0, 0);
        league.clubs[27].addPlayer("Didier", "Domi", 65, "LB", 25, "Fra", 2, 58, 0, 0);
        league.clubs[27].addPlayer("Frazer", "Richardson", 65, "RB", 20, "Eng", 1, 58, 0, 0);
        league.clubs[27].addPlayer("Lucas", "Radabe", 70, "CB", 34, "Rsa", 1, 80, 0, 0);
        league.clubs[27].addPlayer("Matthew", "Kilgallon", 67, "CB", 19, "Eng", 2, 66, 0, 0);
        league.clubs[27].addPlayer("Gary", "Kelly", 71, "RB", 29, "Ire", 0, 85, 0, 0);
        league.clubs[27].addPlayer("Paul", "Butler", 65, "CB", 30, "Ire", 4, 58, 0, 0);
        league.clubs[27].addPlayer("Jody", "Craddock", 67, "CB", 27, "Eng", 3, 66, 0, 0);
        league.clubs[27].addPlayer("Isaac", "Okoronkwo", 68, "CB", 25, "Nig", 4, 71, 0, 0);
        league.clubs[27].addPlayer("Ben", "Thatcher", 66, "LB/CB", 27, "Eng", 1, 62, 0, 0);
        league.clubs[27].addPlayer("Matthew", "Elliott", 49, "CB", 34, "Eng", 4, 21, 0, 0);
        league.clubs[27].addPlayer("Callum", "Davidson", 70, "LB", 27, "Sco", 2, 80, 0, 0);
        league.clubs[27].addPlayer("Andy", "Impey", 64, "RB", 31, "Eng", 1, 55, 0, 0);
        league.clubs[27].addPlayer("Matt", "Heath", 61, "CB", 21, "Eng", 0, 45, 0, 0);
        league.clubs[27].addPlayer("Riccardo", "Scimeca", 70, "RB/CM", 28, "Eng", 1, 80, 0, 0);
        league.clubs[27].addPlayer("Alan", "Rogers", 66, "LB", 23, "Eng", 1, 62, 0, 0);
        league.clubs[27].addPlayer("Nikos", "Dabizas", 71, "CB", 29, "Gre", 1, 85, 0, 0);
        league.clubs[27].addPlayer("Gerry", "Taggart", 65, "CB/LB", 32, "Nir", 3, 58, 0, 0);
        league.clubs[27].addPlayer("Mark", "Kennedy", 70, "LM", 27, "Ire", 3, 80, 0, 0);
        league.clubs[27].addPlayer("Paul", "Ince", 72, "CM", 35, "Eng", 1, 91, 0, 0);
        league.clubs[27].addPlayer("Jeorge", "Silas", 70, "CM", 26, "Por", 4, 80, 0, 0);
        league.clubs[27].addPlayer("Hassan", "Kachloul", 70, "CM/LM", 30, "Mor", 3, 80, 0, 0);
        league.clubs[27].addPlayer("Alex", "Rae", 71, "CM", 33, "Sco", 2, 85, 0, 0);
        league.clubs[27].addPlayer("Henri", "Camera", 70, "RM/CF", 26, "Sen", 2, 80, 0, 0);
        league.clubs[27].addPlayer("Colin", "Cameron", 75, "CM/RM", 30, "Sco", 2, 110, 0, 0);
        league.clubs[27].addPlayer("Shaun", "Newton", 68, "RM", 28, "Eng", 3, 71, 0, 0);
        league.clubs[27].addPlayer("Steve", "Guppy", 49, "LM", 34, "Eng", 3, 10, 0, 0);
        league.clubs[27].addPlayer("Jordan", "Stewart", 69, "LM", 21, "Eng", 0, 75, 0, 0);
        league.clubs[27].addPlayer("Steffen", "Freund", 55, "CM", 34, "Ger", 1, 30, 0, 0);
        league.clubs[27].addPlayer("Peter", "Canero", 65, "RM", 23, "Sco", 2, 40, 0, 0);
        league.clubs[27].addPlayer("Matthew", "Jones", 70, "RM/LM", 22, "Wal", 2, 80, 0, 0);
        league.clubs[27].addPlayer("Craig", "Hignett", 66, "CM/RM", 33, "Eng", 4, 62, 0, 0);
        league.clubs[27].addPlayer("Muzzy", "Izzet", 75, "CM", 28, "Tur", 0, 110, 0, 0);
        league.clubs[27].addPlayer("Keith", "Gillespie", 72, "RM", 28, "Nir", 3, 91, 0, 0);

        league.clubs[27].addPlayer("George", "Ndah", 65, "LM/CF", 28, "Eng", 4, 58, 0, 0);
        league.clubs[27].addPlayer("Nick", "Barmby", 65, "RM/LM", 29, "Eng", 3, 58, 0, 0);
        league.clubs[27].addPlayer("Seth", "Johnson", 70, "CM/LB", 24, "Eng", 3, 80, 0, 0);
        league.clubs[27].addPlayer("Jason", "Wilcox", 65, "LM", 32, "Eng", 3, 58, 0, 0);
        league.clubs[27].addPlayer("David", "Batty", 64, "CM", 34, "Eng", 1, 55, 0, 0);
        league.clubs[27].addPlayer("Jody", "Morris", 65, "CM", 24, "Eng", 1, 58, 0, 0);
        league.clubs[27].addPlayer("James", "Milner", 74, "CM", 17, "Eng", 4, 103, 0, 0);
        league.clubs[27].addPlayer("Eirik", "Bakke", 76, "RM/CM", 25, "Nor", 2, 117, 0, 0);
        league.clubs[27].addPlayer("Mark", "Viduka", 82, "CF", 27, "Aus", 2, 170, 0, 0);
        league.clubs[27].addPlayer("Ioan", "Ganea", 64, "CF", 29, "Rom", 3, 55, 0, 0);
        league.clubs[27].addPlayer("Steffen", "Iversen", 71, "CF", 26, "Nor", 4, 85, 0, 0);
        league.clubs[27].addPlayer("Nathan", "Blake", 65, "CF", 31, "Wal", 0, 58, 0, 0);
        league.clubs[27].addPlayer("Kenny", "Miller", 75, "CF", 23, "Sco", 1, 110, 0, 0);
        league.clubs[27].addPlayer("Carl", "Cort", 69, "CF", 25, "Eng", 0, 75, 0, 0);
        league.clubs[27].addPlayer("James", "Scowcroft", 73, "CF", 27, "Eng", 0, 97, 0, 0);
        league.clubs[27].addPlayer("Lee", "Morris", 56, "CF", 23, "Eng", 1, 32, 0, 0);
        league.clubs[27].addPlayer("Trevor", "Benjamin", 68, "CF", 24, "Jam", 0, 71, 0, 0);
        league.clubs[27].addPlayer("Marcus", "Bent", 77, "CF", 25, "Eng", 3, 124, 0, 0);

        //
        // Eng Div 2
        //

        league.clubs[28].addPlayer("Nobody", "Nobody", 84, "GK", 30, "Cro", 3, 19, 0, 0);

        // Three rows share every argument except the position string; each call is its own
        // addPlayer call on club 28.
        league.clubs[28].addPlayer("Zurab", "Khizanishvili", 74, "CB/CM", 30, "Geo", 3, 19, 0, 0);
        league.clubs[28].addPlayer("Zurab", "Khizanishvili", 74, "CM/CB", 30, "Geo", 3, 19, 0, 0);
        league.clubs[28].addPlayer("Zurab", "Khizanishvili", 74, "CF/CM", 30, "Geo", 3, 19, 0, 0);

        //
        // Eng Div 3
        //

        league.clubs[29].addPlayer("Nobody", "Nobody", 84, "GK", 30, "Cro", 3, 79, 0, 0);

        // Club 29 follows club 28's pattern, but its goalkeeper row passes 79 as the eighth
        // argument where club 28's passes 19, and its second row's position string differs.
        league.clubs[29].addPlayer("Zurab", "Khizanishvili", 74, "CB/CM", 30, "Geo", 3, 19, 0, 0);
        league.clubs[29].addPlayer("Zurab", "Khizanishvili", 74, "CM/CF", 30, "Geo", 3, 19, 0, 0);
        league.clubs[29].addPlayer("Zurab", "Khizanishvili", 74, "CF/CM", 30, "Geo", 3, 19, 0, 0);

        //
        // Scotland
        //

        league.clubs[30].addPlayer("Stefan", "Klos", 84, "GK", 31, "Ger", 3, 29, 0, 0);
        // Club 30 receives five rows, one of them identical to a row given to clubs 28 and 29.
        league.clubs[30].addPlayer("David", "Marshall", 74, "GK", 19, "Sco", 3, 22, 0, 0);
        league.clubs[30].addPlayer("Zurab", "Khizanishvili", 74, "CB/CM", 30, "Geo", 3, 19, 0, 0);
        league.clubs[30].addPlayer("David", "Fernandez", 67, "RM/CF", 26, "Spa", 2, 16, 0, 0);
        league.clubs[30].addPlayer("Dado", "Prso", 84, "CF", 30, "Cro", 3, 79, 0, 0);

        //
        // Others
        //

        league.clubs[31].addPlayer("Nobody", "Nobody", 84, "GK", 30, "Cro", 3, 79, 0, 0);
        // Club 31 is also outside the shuffle pass, which covers only clubs 0 to 19, so its rows
        // keep the state they have after loading.
        league.clubs[31].addPlayer("Zurab", "Khizanishvili", 59, "CB/CM", 30, "Geo", 3, 19, 0, 0);
        league.clubs[31].addPlayer("David", "Fernandez", 67, "RM/CF", 26, "Spa", 2, 16, 0, 0);
        league.clubs[31].addPlayer("Dado", "Prso", 84, "CF", 30, "Cro", 3, 79, 0, 0);

        // Randomise every player of the league clubs, visiting them in random order

        System.gc();

        int clubcount = 0;
        int pct = 0;
        boolean flag = true;
        int count;

        // A second Random, separate from the field, feeds both the shuffle and the value pass. It
        // is also handed to every initialiseRandom call, so all three draw from one sequence.
        Random r = new Random();

        // Visits each player of the 20 league clubs exactly once, in random order.
        // check marks the slots already done, and position counts them. A draw that hits a done
        // slot is simply retried, so a squad of 25 takes about 95 draws on average (25 × (1 + 1/2
        // + ... + 1/25)). top must be above zero, since nextInt() % 0 throws ArithmeticException.
        // Only the first playerCount slots hold players, so only they are visited.
        for (int f = 0; f < 20; f++)
        {
            count = 0;

            // playerCount is read once per club before any initialiseRandom call, so a change to
            // it during the pass would not alter how many slots are visited.
            int top = league.clubs[f].playerCount;
            // top is read from playerCount, so each club gets a check array of
            // matching length.
            boolean[] check = new boolean[top];

            for (int g = 0; g < top; g++)
                check[g] = false;

            int position = 0, max = 0;
            flag = true;

            // A do-while draws before testing flag. With top = 1 the first draw gives 0, marks it
            // and ends the loop; with top = 2 it ends once both distinct slots have been hit.
            do
            {
                // Math.abs comes after %, so its operand lies between -(top-1) and top-1 and
                // cannot be Integer.MIN_VALUE. r1 is then 0 to top-1, for example 0 to 20 when top
                // is 21.
                int r1 = Math.abs(r.nextInt()%top);

                if (!check[r1])
                {
                    // initialiseRandom receives the same r, so whatever it draws moves the
                    // sequence that the later slot picks and value digits come from.
                    league.clubs[f].players[r1].initialiseRandom(r);
                    check[r1] = true;
                    position++;

                    if (position == top)
                        flag = false;
                }
            }
            while (flag);
        }

        // Give the players of clubs 1 to 30 a random value made of three non-zero digits

        int tenThousands, thousands, hundreds;
        tenThousands = thousands = hundreds = 0;

        // Runs for clubs 1..30 only, so the players of club 0 and club 31 keep the values they
        // already had. Clubs 20..30 get values here without going through the loop above.
        // Only the first playerCount slots hold players, so only they are written.
        for (int f = 1; f < 31; f++)
        {
            for (int g = 0; g < league.clubs[f].playerCount; g++)
            {
                // >>>1 clears the sign bit, so the remainder mod 9 is 0 to 8 and each digit is 1
                // to 9; unlike the shuffle, this needs no Math.abs. Each digit takes its own
                // nextInt call, three per player.
                tenThousands = (1+(r.nextInt()>>>1)%9);
                thousands = (1+(r.nextInt()>>>1)%9);
                hundreds = (1+(r.nextInt()>>>1)%9);

                // Values run from 11100 to 99900 and always end in 00; digits 4, 7 and 2 give
                // 47200. The assignment replaces any shirtNumber the player already had.
                int value = 10000*tenThousands+1000*thousands+100*hundreds;
                league.clubs[f].players[g].shirtNumber = value;
            }
        }
    }

    /**
     * Pairs every league club with every other league club exactly once. Club x meets clubs
     * x+1..19 in random order, which gives 190 pairings and 380 entries in all. Each pairing goes
     * into the first fixture list whose isFree accepts it. With 20 entries per list, 380 entries
     * fill exactly 19 lists when every list is packed full.
     */
    public void generateFixtures(LeagueGame league)
    {
        // Each league club gets a fresh 32-flag row. Only club x's row is written, at the
        // opponent's index, to record which pairings club x has already placed, and candidate
        // never exceeds 19.
        for (int f = 0; f < 20; f++)
            league.clubs[f].flags = new boolean[32];

        // tf is 1 only between a draw that hit a flagged opponent and the next placement. g is the
        // index of the pool shift, and gg is the coin that orders a pair.
        int tf = 0, g, gg;
        boolean task = false;
        boolean flag = false;
        int fixture = 0;
        int candidate = 0;
        int rr = 19;

        // A fresh Random per call, so each run gives a different draw order, list placement and
        // order within pairs.
        Random r = new Random();

        // x is always the lower-numbered club of the pairings placed in its pass, so club 19 needs
        // no pass of its own: every pairing that includes it is placed while x is smaller.
        for (int x = 0; x < 19; x++)
        {
            fixture = 0;
            // xptr is x+1, the lowest club x may meet. counter counts the pairings placed for this
            // x and is compared with 19-x in the loop's end condition.
            int xptr = x + 1;
            int counter = 0;

            // Refills the whole pool as x+1, x+2, ... x+20. Only the first 19-x values, up to 19,
            // are real opponents, and draws never reach the rest because rr stays below
            // 19-x-counter. For x = 17 the pool starts 18, 19.
            for (int f = 0; f < 20; f++)
            {
                candidates[f] = f+xptr;
            }

            do
            {
                flag = false;

                // For x = 18 the pool holds only club 19, so that pairing is taken directly
                // instead of drawn.
                if (x != 18)
                {
                    // The modulus 19-x-counter equals the number of opponents still in the pool,
                    // so any remaining club can be drawn. Example: x = 2 with 5 pairings placed
                    // gives 12, so rr is 0 to 11. Math.abs follows the %, so it never sees
                    // Integer.MIN_VALUE.
                    rr = Math.abs(r.nextInt()%(19-x-counter));
                    candidate = candidates[rr];
                }
                else
                    candidate = 19;

                // flags[candidate] on club x's row marks a pairing already placed. When the drawn
                // club is flagged, tf becomes 1 and the end condition keeps the loop going even if
                // counter has reached 19-x; the next successful placement sets tf back to 0.
                if (!league.clubs[x].flags[candidate])
                {
                    league.clubs[x].flags[candidate] = true;
                    flag = false;

                    // Place the pairing in the first fixture list that can take it
                    do
                    {
                        // Lists are tried from index 0 upward until isFree accepts. fixture has
                        // no upper bound in this loop, so some list must accept every pairing.
                        if (league.fixtures[fixture].isFree(x, candidate))
                        {
                            // gg is 0 or 1: 0 adds x first and 1 adds the opponent first, so which
                            // club leads a pair changes from pairing to pairing.
                            gg = Math.abs(r.nextInt()%2);

                            if (gg == 0)
                            {
                                // Each pairing writes two consecutive entries of one list, so a
                                // packed 20-entry list holds 10 pairings.
                                league.fixtures[fixture].add(x);
                                league.fixtures[fixture].add(candidate);
                            }
                            else
                            {
                                league.fixtures[fixture].add(candidate);
                                league.fixtures[fixture].add(x);
                            }

                            // Resets the list index so the next pairing again searches from list 0
                            // upward, and clears tf so the loop can end once counter reaches 19-x.
                            fixture = 0;
                            tf = 0;
                            flag = false;
                            // counter rises once per placed pairing. For x = 0 the pass ends after
                            // 19 placements, for x = 18 after just one.
                            counter++;

                            // Removes the drawn opponent by shifting slots rr+1 to 19 down one
                            // place; a pool 1, 2, 3, 4 with rr = 1 becomes 1, 3, 4. The copy left
                            // in the top slot is never drawn, because the draw range shrinks with
                            // counter.
                            for (g = rr; g < 19; g++)
                                candidates[g] = candidates[g+1];

                            flag = false;
                            break;
                        }
                        else
                        {
                            // The refused pairing is carried to the next list rather than redrawn:
                            // x and candidate stay fixed while fixture climbs.
                            flag = true;
                            fixture++;
                        }
                    }
                    while (flag);
                }
                else
                    tf = 1;
            }
            while ((tf == 1) || (counter < (19 - x)));
        }
    }

    /**
     * Despite the name, this works on fixture lists, not squads. It exchanges lists 8/18, 10/19,
     * 12/20 and 14/21 through scratch list 50. It then repeats the leading non-empty lists directly
     * after themselves with home and away swapped, and moves lists 0 and 1 into 46 and 47. It reads
     * entries the pairing pass stored, so it has to run after generateFixtures.
     */
    public void reorderSquads(LeagueGame league)
    {
        int f, g;

        // Clearing both lists first makes their next add write slot 0 again. Slot f is read from
        // each list before step f writes over it, which is what lets the exchange work in place.
        league.fixtures[8].clear();
        league.fixtures[18].clear();

        for (f = 0; f < 20; f++)
        {
            // Step f saves list 8's slot f into list 50, copies list 18's slot f over list 8's
            // slot f, then copies the saved value into list 18's slot f. This needs list 50 to
            // write its slot f at step f, so it must start the loop from its first position.
            league.fixtures[50].add(league.fixtures[8].get(f));
            league.fixtures[8].add(league.fixtures[18].get(f));
            league.fixtures[18].add(league.fixtures[50].get(f));
        }

        // Clearing list 50 after each exchange makes the next exchange write it from slot 0 again,
        // which that step-by-step reasoning needs; sort is then called on it, as clearData does
        // after every clear.
        league.fixtures[50].clear();
        league.fixtures[50].sort();

        // The same three-step exchange, now for lists 10 and 19; the two blocks that follow repeat
        // it for 12 and 20 and for 14 and 21.
        league.fixtures[10].clear();
        league.fixtures[19].clear();

        for (f = 0; f < 20; f++)
        {
            league.fixtures[50].add(league.fixtures[10].get(f));
            league.fixtures[10].add(league.fixtures[19].get(f));
            league.fixtures[19].add(league.fixtures[50].get(f));
        }

        league.fixtures[50].clear();
        league.fixtures[50].sort();

        league.fixtures[12].clear();
        league.fixtures[20].clear();

        for (f = 0; f < 20; f++)
        {
            league.fixtures[50].add(league.fixtures[12].get(f));
            league.fixtures[12].add(league.fixtures[20].get(f));
            league.fixtures[20].add(league.fixtures[50].get(f));
        }

        league.fixtures[50].clear();
        league.fixtures[50].sort();

        league.fixtures[14].clear();
        league.fixtures[21].clear();

        for (f = 0; f < 20; f++)
        {
            league.fixtures[50].add(league.fixtures[14].get(f));
            league.fixtures[14].add(league.fixtures[21].get(f));
            league.fixtures[21].add(league.fixtures[50].get(f));
        }

        league.fixtures[50].clear();
        league.fixtures[50].sort();

        // x stops at the first empty list, so it equals the number of leading lists that hold
        // pairings (full or partly filled). If every list the loop reaches holds pairings, it runs
        // past the last list. At least one list must therefore be left empty by the pairing pass.
        int x = -1;

        // x is measured after the four exchanges, so it sees the lists as they now stand at 8, 10,
        // 12 and 14. If lists 0 to k-1 report entries and list k does not, x ends at k; the
        // pre-increment from -1 makes list 0 the first tested.
        do
            x++;
        while (league.fixtures[x].hasEntries());

        // From index x onward every list restarts adding at its first position. clear() keeps the
        // stored entries, so anything not overwritten below still counts in isComplete.
        for (f = x; f < 52; f++)
            league.fixtures[f].clear();

        // List f is copied slot by slot into list f+x, so lists x to 2x-1 repeat lists 0 to x-1 in
        // the same order. With 52 lists this stays in range for x up to 26, and from x = 24 the
        // copies reach lists 46 and 47, which the step below overwrites.
        for (f = 0; f < x; f++)
        {
            // All 20 slots of list f are copied, including any a partly filled list never wrote;
            // those carry whatever list f holds there.
            for (g = 0; g < 20; g++)
                league.fixtures[f+x].add(league.fixtures[f].get(g));
        }

        // The repeated lists x..2x-1 swap home and away in every pair, so each pairing is played
        // once at each ground.
        for (f = x; f < x + x; f++)
            league.fixtures[f].swapPairs();

        // Lists 46 and 47 take lists 0 and 1 slot for slot. The mirrored copies made above at
        // lists x and x+1 stay where they are when lists 0 and 1 are then cleared.
        league.fixtures[46].clear();
        league.fixtures[47].clear();

        for (f = 0; f < 20; f++)
        {
            // Slot f of list 0 goes to list 46 and slot f of list 1 to list 47 in the same step,
            // both written from their first position after the two clears just above.
            league.fixtures[46].add(league.fixtures[0].get(f));
            league.fixtures[47].add(league.fixtures[1].get(f));
        }

        league.fixtures[0].clear();
        league.fixtures[1].clear();

        // sort follows clear on lists 0 and 1, the same pair of calls list 50 gets after each
        // exchange.
        league.fixtures[0].sort();
        league.fixtures[1].sort();
    }

    /**
     * Calls clear on every one of lists 0..51, the same range the other fixture methods here use.
     */
    public void resetAll(LeagueGame league)
    {
        // Only clear is called, with no sort and no change to candidates or to the clubs' flag
        // rows; clearData does all three.
        for (int f = 0; f < 52; f++)
            league.fixtures[f].clear();
    }

    /**
     * Reads 20 slots in each of lists 0 to 51 through get and counts those other than -1, so -1 is
     * what marks an unused slot. A cleared list whose old entries are still stored counts them
     * too.
     */
    public boolean isComplete(LeagueGame league)
    {
        int count = 0;

        for (int f = 0; f < 52; f++)
        {
            for (int g = 0; g < 20; g++)
            {
                if (league.fixtures[f].get(g) != -1)
                    count++;
            }
        }

        // Lists 0..51 at 20 entries each give 1040 slots. The result is true only when exactly 760
        // of them hold something other than -1: each of the 190 pairings twice, as many entries as
        // 38 full lists hold, though some weeks are only partly filled. A count above 760 returns
        // false as well.
        if (count == 760)
            return true;
        else
            return false;
    }

    /**
     * Sets the fixture state back to a fresh start: each list is cleared and sorted, the 20
     * candidate slots are zeroed and the flag rows of the league clubs are dropped.
     */
    public void clearData(LeagueGame league)
    {
        for (int f = 0; f < 52; f++)
        {
            // clear then sort on each of lists 0 to 51, the same pair of calls reorderSquads uses
            // on list 50 and on lists 0 and 1.
            league.fixtures[f].clear();
            league.fixtures[f].sort();
        }

        // Zeroes the 20 candidate slots and sets the flag rows of clubs 0 to 19 to null.
        // generateFixtures allocates new rows on entry, so it can run again after this.
        for (int f = 0; f < 20; f++)
        {
            candidates[f] = 0;
            league.clubs[f].flags = null;
        }
    }
}
