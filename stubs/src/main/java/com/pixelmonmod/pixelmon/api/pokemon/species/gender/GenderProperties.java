// Plain stand-in for Pixelmon's GenderProperties: the palettes a form has.
package com.pixelmonmod.pixelmon.api.pokemon.species.gender;

import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;

import java.util.Arrays;

public class GenderProperties {
    private final PaletteProperties[] palettes;

    public GenderProperties(PaletteProperties... palettes) {
        this.palettes = palettes;
    }

    public PaletteProperties[] getPalettes() {
        return palettes.clone();
    }

    public PaletteProperties getPalette(String name) {
        return Arrays.stream(palettes).filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
