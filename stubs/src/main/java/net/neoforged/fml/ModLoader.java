// Plain stand-in for NeoForge's mod loading: what the host does to load mods, once per JVM.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(
            Registries.BLOCK, Registries.ARMOR_MATERIAL, Registries.ITEM, Registries.CREATIVE_MODE_TAB);
    private static final Map<Class<?>, ModContainer> LOADED = new LinkedHashMap<>();

    private ModLoader() {
    }

    /**
     * Loads the mods in this order, as NeoForge would: each @Mod class constructed with its own mod
     * bus and container, the registries filled, the configs loaded, common setup run and its queued
     * work done, the payloads registered. Mods already loaded are not loaded again.
     */
    public static synchronized List<ModContainer> load(Class<?>... modClasses) {
        Bootstrap.bootStrap();
        List<ModContainer> fresh = new ArrayList<>();
        for (Class<?> modClass : modClasses) {
            if (!LOADED.containsKey(modClass)) {
                ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value(), BusBuilder.builder().build());
                try {
                    modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(container.getEventBus(), container);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not construct mod " + modClass.getName(), e);
                }
                LOADED.put(modClass, container);
                fresh.add(container);
            }
        }
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            Registry<?> registry = BuiltInRegistries.REGISTRY.get(key.location());
            fresh.forEach(container -> container.getEventBus().post(new RegisterEvent(key, registry)));
        }
        fresh.forEach(container -> container.getConfigs().stream()
                .filter(config -> config.getType() != ModConfig.Type.CLIENT)
                .forEach(config -> config.getSpec().acceptConfig(Map.of())));
        List<Runnable> mainThreadWork = new ArrayList<>();
        fresh.forEach(container -> container.getEventBus().post(new FMLCommonSetupEvent(mainThreadWork)));
        mainThreadWork.forEach(Runnable::run);
        fresh.forEach(container -> container.getEventBus().post(new RegisterPayloadHandlersEvent()));
        return List.of(modClasses).stream().map(LOADED::get).toList();
    }
}
