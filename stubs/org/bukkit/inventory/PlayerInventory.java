// Bukkit API stand-in, not the real server.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Iterator;

import org.bukkit.Material;

public class PlayerInventory implements Iterable<ItemStack> {
    private final ItemStack[] slots = new ItemStack[41];
    private int heldSlot;

    public ItemStack getItem(int index) { return slots[index]; }
    public void setItem(int index, ItemStack item) { slots[index] = item; }
    public void setHeldItemSlot(int slot) { heldSlot = slot; }

    public ItemStack getItemInMainHand() {
        return slots[heldSlot] != null ? slots[heldSlot] : new ItemStack(Material.AIR);
    }

    /**
     * No stacking; with slots 0 to 35 full the item is lost, not returned.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < 36; i++) {
            if (slots[i] == null) {
                slots[i] = item;
                return;
            }
        }
    }

    @Override
    public Iterator<ItemStack> iterator() { return Arrays.asList(slots).iterator(); }
}
