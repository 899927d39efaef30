// Plain stand-in for NeoForge's FMLCommonSetupEvent: work queued here runs on the main thread
// after every mod's setup.
package net.neoforged.fml.event.lifecycle;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> mainThreadWork;

    public FMLCommonSetupEvent(List<Runnable> mainThreadWork) {
        this.mainThreadWork = mainThreadWork;
    }

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        mainThreadWork.add(() -> {
            work.run();
            done.complete(null);
        });
        return done;
    }
}
