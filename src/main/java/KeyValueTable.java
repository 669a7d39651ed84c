/**
 * Stores up to 20 ints in keys, filled in order by add and read back by get, with a parallel
 * values array written by setValues and read by getGoals; -1 marks an empty slot in both.
 * Positions are handled as pairs, an even slot and the odd slot after it. sortKeys orders the
 * pairs by their even element, swapPairs exchanges the two halves of every pair, and setValues
 * matches a code against even positions only.
 */
public class KeyValueTable
{

	int size;

	int values[] = new int[20];
	int keys[] = new int[20];

	public KeyValueTable()
	{
		for(int i =0; i<20; i++){
		keys[i]=-1;
		values[i]=-1;
		}
		size = 0;
	}

	public KeyValueTable(int size_)
	{
		for(int i=0; i<20; i++){
		keys[i]=-1;
		values[i]=-1;
		}
		size = 0;
	}

	public boolean isFree(int tempCode, int tempCode2){
		int ctr = 0;
	 

		for(int i=0; i<20; i++){
		if(tempCode==keys[i]){ return false;}
		if(tempCode2==keys[i]){ return false;}
		}
		return true;
	}

	public void add(int value){
		// There is no bounds check, so a 21st add without clear throws
		// ArrayIndexOutOfBoundsException.
		keys[size] = value;
		size++;
	}

	public int get(int position){
		return keys[position];
	}

	//bubble sort of the entries stored as pairs in keys, ordered by the first of each pair
	public void sortKeys(){
		int ctr1=0;
		int ctr2=0;
		int ctr3=0;
		do{
		ctr2=0;
		for(int i=0; i<size-2; i+=2){
			// A -1 in the next pair's first slot blocks the swap, so empty pairs stay behind
			// filled ones; for example, keys 7,1,3,2 become 3,2,7,1.
			if(keys[i]>keys[i+2]&& keys[i+2]!=-1 ){
				int tempKey = keys[i];
				int tempValue = keys[i+1];
				keys[i] = keys[i+2];
				keys[i+1] = keys[i+3];

				
				keys[i+2] = tempKey;
				keys[i+3] =tempValue;

				ctr2++;
			}	
		}
		}
		while(ctr2>0);
	}

	public void swapPairs(){
		int ctrz = -1;
		for(int i=0; i<19; i+=2){
			int tempKey = keys[i];
			keys[i] = keys[i+1];
			keys[i+1]=tempKey;
		}

	}
	public boolean hasEntries(){
		if(keys[0]<0) return false;
		return true;
	}

	public void clear()
	{
		// Keys stay in place until sort runs.
		size = 0;
	}

	public void sort(){
		for(int i=0; i<20; i++){
		keys[i]=-1;
		}
	}


	public void setValues(int code, int value1, int value2)
	{
		for(int i=0; i<20; i+=2){
		if(keys[i]==code){

			values[i]=value1;
			values[i+1]=value2;
		}
		}
	}

	public int getGoals(int position)
	{
		return values[position];
	}


}
