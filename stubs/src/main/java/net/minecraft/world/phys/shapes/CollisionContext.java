// Plain stand-in for Minecraft's CollisionContext; no entity is involved here.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() {
        return new CollisionContext() { };
    }
}
