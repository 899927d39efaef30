package fr.elletia.general.sealed;

/**
 * One add_ev item: its registry id, the slot it raises in the EV array and the stat's name.
 */
public final class EVStats {
    private final String item;
    private final int index;
    private final String name;

    public EVStats(String item, int index, String name) {
        this.item = item;
        this.index = index;
        this.name = name;
    }

    public String getItem() {
        return item;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
