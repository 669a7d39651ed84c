/**
 * Holds eight int slots for a lineup. setSlots writes them, getSlots copies them into a new array
 * in order slot1 to slot8, and clearSlots restores the starting values: -1 for slot1 and 0 for the
 * rest.
 */
public class Lineup {
	int	slot1 = -1; 
	int slot2 = 0;	
	int slot3 = 0;
	int slot6;
	int slot5;
	int slot4;
	int slot7 = 0;
		    
	int slot8;

	public Lineup(){
		slot6 = 0;
		slot5 = 0;
		slot4 = 0;
		slot8 = 0;
	}

	public void setSlots(int s1, int s2, int s3, int s4, int s5, int s6, int s7, int s8){
		slot1 = s1;
		slot2 = s2;
		slot3 = s3;
		slot6 = s6;
		slot5 = s5;
		slot4 = s4;
		slot7 = s7;
		slot8 = s8 ;	
	}
	public int[] getSlots(){
		int x[] = new int[8];
		x[0] = slot1;
		x[1] = slot2;
		x[2] = slot3;
		x[3] = slot4;
		x[4] = slot5;
		x[5] = slot6;
		x[6] = slot7;
		x[7] = slot8;

		return x;
	}
	public int getSlot1(){
		return slot1;
	}

	public void clearSlots(){
		slot1 = -1; 
		slot2 = 0;
		slot3 = 0;
		slot7 = 0;
		slot6 = 0;
		slot5 = 0;
		slot4 = 0;
		slot8 = 0;
	}
}
