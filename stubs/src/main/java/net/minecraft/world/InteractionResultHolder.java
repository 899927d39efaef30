// Plain stand-in for Minecraft's InteractionResultHolder: a result with the resulting object; no
// caller here reads either, so neither is kept.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    public InteractionResultHolder(InteractionResult result, T object) {
    }

    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean isClientSide) {
        return new InteractionResultHolder<>(InteractionResult.sidedSuccess(isClientSide), object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }

    public static <T> InteractionResultHolder<T> fail(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL, object);
    }
}
