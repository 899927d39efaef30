// Plain stand-in for Pixelmon's DenEntity: a raid den of a raid type, holding its raid.
package com.pixelmonmod.pixelmon.entities;

import com.pixelmonmod.pixelmon.battles.raids.RaidType;
import com.pixelmonmod.pixelmon.battles.raids.data.RaidData;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class DenEntity extends Entity {
    private RaidData data;

    public DenEntity(Level level, ResourceKey<RaidType> raidType, double x, double y, double z) {
        super(level);
        setPos(x, y, z);
    }

    public void setData(RaidData data) {
        this.data = data;
    }
}
