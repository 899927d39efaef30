package fr.elletia.general.sealed;

/**
 * One add_iv item: its registry id, the slot it raises in the IV array and the stat's name,
 * read through the accessors getItem(), getIndex() and getName().
 */
public record IVStats(String getItem, int getIndex, String getName) {
}
