/**
 * Stores up to 20 transfer entries in parallel arrays indexed by insertion order. addEntry appends
 * at position size, the getters read a position directly, and clearAll blanks the used positions
 * and sets size back to 0. formatPrice renders a stored price with comma thousands separators.
 */
public class TransferList
{
	int currentIndex = 0;
	int size;
	int prices[] = new int[20];
	String names[] = new String[20];
	int codes[] = new int[20];

	int contractYears[] = new int[20];
	int ratings[] = new int[20];

	String roles[] = new String[20];

	public TransferList()
	{
		for(int i=0; i<20; i++){
		codes[i] = 0;
		prices[i] = 0;
		ratings[i] = 0;


		names[i] = "";
		roles[i] = "";
		}
		size = 0;
	}

	public void addEntry(int code_, String name_, String role_, int price, int rating, int years)
	{
		// Once 20 entries are held, further entries are dropped without any error.
		if(size<=19){
		codes[size] = code_;

		String temp = name_;

		names[size] = temp;

		temp = role_;
		roles[size] = temp;

		prices[size] = price;

		ratings[size] = rating;
		contractYears[size] = years;

		size++;
		}
	}

	public void refresh()
	{
		for(int i=0; i<size; i++){

		}
	}
	public int getKey(int position)
	{
		return codes[position];
	}

	public int getCount()
	{
		return size;
	}

	//price with thousands separators
	public String formatPrice(int i)
	{
		String formatted = "";
		// The split depends on digit count: 1234567 has seven digits and becomes "1,234,567",
		// while fewer than 4 or more than 9 digits come back unformatted, so 950 stays "950".
		String digits = ("" + prices[i]);
		int rawLength  = digits.length();
		if(rawLength==4){
		formatted = 		digits.substring(0,1) + "," + digits.substring(1,4);
		}
		else if(rawLength==5){
		formatted = 		digits.substring(0,2) + "," + digits.substring(2,5);
		}
		else if(rawLength==6){
		formatted = 		digits.substring(0,3) + "," + digits.substring(3,6);
		}
		else if(rawLength==7){
		formatted =		digits.substring(0,1) + "," + digits.substring(1,4) + "," + digits.substring(4,7);
		}
		else if(rawLength==8){
		formatted =		digits.substring(0,2) + "," + digits.substring(2,5) + "," + digits.substring(5,8);
		}
		else if(rawLength==9){
		formatted =		digits.substring(0,3) + "," + digits.substring(3,6) + "," + digits.substring(6,9);
		}
		else formatted = digits;
		return formatted;

	}

	public int getPrice(int i)
	{
		return prices[i];
	}
	public int getRating(int i)
	{
		return ratings[i];
	}
	public String getName(int i)
	{
		return names[i];
	}
	public String getRole(int i)
	{
		return roles[i];
	}
	public int getContractYears(int i)
	{
		return contractYears[i];
	}

	public int getCode(int i)
	{
		return codes[i];
	}

	public void clearAll()
	{
		// Only the first size positions are blanked, since addEntry never fills any beyond them.
		for(int i=0; i<size; i++){
		contractYears[i] = 0;

		ratings[i] = 0;

		prices[i] = 0;

		codes[i] = 0;

		names[i] = "";
		roles[i] = "";
		}
		size = 0;
	}

}
