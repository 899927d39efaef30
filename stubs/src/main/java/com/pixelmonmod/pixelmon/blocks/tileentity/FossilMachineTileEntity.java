// Plain stand-in for Pixelmon's FossilMachineTileEntity: the machine's state, kept on its base block.
package com.pixelmonmod.pixelmon.blocks.tileentity;

import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.enums.items.EnumFossils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FossilMachineTileEntity extends BlockEntity {
    public EnumFossils currentFossil = EnumFossils.NULL;
    public String currentPokemon = "";
    public PokeBall pokeball;
    public boolean pokemonOccupied;
    public boolean isShiny;
    public float fossilProgress;
    public float pokemonProgress;
    public int completionRate;

    public FossilMachineTileEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }
}
