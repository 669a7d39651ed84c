/**
 * Holds a label, score, rank and level for one entry behind getters and setters; the no-argument
 * constructor starts at score 0, rank -1, label "Mmm" and level 0.
 */
public class Player
{

	String label;
	int score;
	int rank;
	int level;

	boolean retired;

	public Player()
	{
		score = 0;
		rank = -1;
		label = "Mmm";
	}

	public Player(int score_, String label_, int rank_, int level_)
	{
		score = score_;
		label = label_;
		rank  = rank_;
		level = level_;
	}



	public String  getLabel()
	{
		return label;
	}

	public int getScore()
	{
		return score;
	}

	public int getRank()
	{
		return rank;
	}

	public void setLabel(String label_)
	{

	}


	public void setLevel(int number)
	{
		level = number ;
	}
	public void setRank(int rank_)
	{
		rank = rank_;
	}
	public void setScore(int score_)
	{
		score = score_;
	}

	public int getLevel()
	{
		return level;
	}

}
