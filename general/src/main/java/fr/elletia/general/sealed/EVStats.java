package fr.elletia.general.sealed;

/**
 * One add_ev item: its registry id, the slot it raises in the EV array and the stat's name,
 * read through the accessors getItem(), getIndex() and getName().
 */
public record EVStats(String getItem, int getIndex, String getName) {
}
