/*
 * Hooks the head of class_636.method_2906, so each slot click is seen before that method's own
 * code runs; the click is logged and then handed to the claim tracker.
 */
package name.modid.mixin;

import name.modid.SupplyReminderClient;

import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_636.class)
public class MultiPlayerGameModeMixin {
  @Inject(method = "method_2906", at = @At("HEAD"))
  private void supplyreminder$logClick(int containerId, int slotId, int mouseButton, class_1713 clickType, class_1657 player, CallbackInfo ci) {
    SupplyReminderClient.LOGGER.info("[CLICK] containerId={} slotId={} button={} type={}",
      containerId, slotId, mouseButton, clickType);

    // Only the player, container id and slot id reach the tracker; the button and click type are
    // only logged.
    SupplyReminderClient.claimTracker().onSlotClick(player, containerId, slotId);
  }
}
