/*
 * Keeps up to a fixed number of (id, type, owner) integer triples in three parallel arrays, where
 * -1 marks an empty slot and count tracks filled slots. add fills the first empty slot, remove
 * deletes one entry by shifting later entries left, and removeByOwner clears matching slots in
 * place, leaving gaps that later adds reuse. get, getByOwner and countByOwner read entries back by
 * slot index or by owner.
 */
import java.util.Random;

public class TripleList {

    public Random random = new Random();

    // Members
    int count;
    /**
     * Parallel arrays: slot i's id, type and owner together form one entry.
     */
    int[] ids;
    int[] types;
    int[] owners;
    int capacity;

    /**
     * Default capacity is 10, with every slot marked empty.
     */
    public TripleList() {

        ids = new int[10];
        types = new int[10];
        owners = new int[10];
        count = 0;
        for (int i = 0; i < 10; i++) {
            ids[i] = -1;
            types[i] = -1;
            owners[i] = -1;
        }
        capacity = 10;
    }

    public TripleList(int capacity) {
        this.ids = new int[capacity];
        this.types = new int[capacity];
        this.owners = new int[capacity];
        count = 0;
        for (int i = 0; i < capacity; i++) {
            this.ids[i] = -1;
            this.types[i] = -1;
            this.owners[i] = -1;
        }
        this.capacity = capacity;
    }

    /**
     * Returns 0 on success and -1 when the list is full. The new entry goes in the first slot whose
     * id holds -1, which is index count unless removeByOwner has left a gap before it.
     */
    public int add(int id, int typeOrPosition, int owner) {
        int rc = 0;

        // A full list is rejected without scanning.
        if (this.count == capacity)
            return -1;

        if (rc == 0) {
            for (int i = 0; i < capacity; i++) {
                if (this.ids[i] == -1) {
                    this.ids[i] = id;
                    this.types[i] = typeOrPosition;
                    this.owners[i] = owner;
                    this.count++;
                    return rc;
                }
            }
            rc = -1;
        }

        return rc;
    }

    // Removes the first matching entry, shifting the following entries left
    public void remove(int typeOrPosition, int id) {
        // Takes the type before the id, the reverse of add's order. The scan starts at slot 0 and
        // stops after the first match or once i reaches count.
        int i = 0;
        boolean twoItemsLeft = true;

        do {
            if (this.ids[i] == id && this.types[i] == typeOrPosition) {
                this.count--;
                // Shifting left keeps entries packed: removing index 1 of 4 moves entries 2 and 3
                // down to 1 and 2, then slot 3 is marked empty.
                for (int j = i; j < this.count; j++) {
                    this.ids[j] = this.ids[j + 1];
                    this.types[j] = this.types[j + 1];
                    this.owners[j] = this.owners[j + 1];
                }
                /* Set the last position as null */
                this.owners[count] = -1;
                this.types[count] = -1;
                this.ids[count] = -1;
                twoItemsLeft = false;
            }

            i++;
            if (i >= this.count)
                twoItemsLeft = false;
        } while (twoItemsLeft);

    }

    public int size() {
        return this.count;
    }

    // Return the [id, type, owner] entry at this index
    public int[] get(int index) {
        // Returns a new array on each call, so changing it does not touch the list; an index
        // outside the arrays throws.
        int items[] = new int[3];

        items[0] = this.ids[index];
        items[1] = this.types[index];
        items[2] = this.owners[index];

        return items;
    }

    /**
     * Returns the itemNum-th matching entry, counting from 0, scanning every slot so gaps are
     * skipped; if there are not that many, it returns {0, 0, 0}.
     */
    public int[] getByOwner(int owner, int itemNum) {
        int counter = 0;
        int items[] = new int[3];
        items[2] = 0;
        items[1] = 0;
        items[0] = 0;

        for (int i = 0; i < capacity; i++) {
            if (this.owners[i] == owner) {
                if (counter == itemNum) {
                    items[0] = this.ids[i];
                    items[1] = this.types[i];
                    items[2] = this.owners[i];
                    return items;
                }

                counter++;
            }
        }

        return items;
    }

    public int countByOwner(int owner) {
        int count = 0;

        // Scans all slots rather than the first count, since removeByOwner can leave gaps.
        for (int i = 0; i < capacity; i++) {
            if (this.owners[i] == owner) {
                count++;
            }
        }

        return count;
    }

    public void removeByOwner(int owner) {
        // Clears slots without shifting, so later entries keep their indices and add refills the
        // freed slots first.
        for (int i = 0; i < capacity; i++) {
            if (this.owners[i] == owner) {
                this.ids[i] = -1;
                this.types[i] = -1;
                this.owners[i] = -1;
                this.count--;
            }
        }
    }

    public void compact() {

        for (int i = 0; i < this.count; i++) {
        }

    }

}
