/*
 * Draws the reminder overlay in the top-right corner: an animated parrot icon with one text line
 * per tier below it. Once register has added render as the last HUD element, render runs each
 * frame. It reads the config and the shared SupplyState fresh, steps the ParrotAnimator, and calls
 * drawTierLine once for each of the three tiers.
 */
package name.modid.hud;

import java.time.Duration;
import java.util.Map;
import java.util.Optional;

import me.shedaniel.autoconfig.AutoConfig;

import name.modid.SupplyReminderClient;
import name.modid.SupplyState;
import name.modid.config.HudVisibility;
import name.modid.config.ParrotColor;
import name.modid.config.SupplyReminderConfig;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class SupplyReminderHud {
  /**
   * Pixel size of each color's frame textures; it is passed to the blit so the whole image scales
   * into the configured icon size.
   */
  private static final Map<ParrotColor, Integer> NATIVE_SIZE =
      Map.of(
          ParrotColor.YELLOW, 640,
          ParrotColor.BLUE, 640,
          ParrotColor.RED, 248,
          ParrotColor.GREEN, 498,
          ParrotColor.LIGHTBLUE, 498
      );

  private static final class_2960 LAYER_ID =
      class_2960.method_60655("supply-reminder", "reminder_hud");

  private static final int MARGIN = 8;
  private static final int LINE_HEIGHT = 10;

  private final ParrotAnimator animator = new ParrotAnimator();

  public void register() {
    HudElementRegistry.addLast(LAYER_ID, this::render);
  }

  private void render(class_332 guiGraphics, class_9779 deltaTracker) {
    final SupplyReminderConfig config =
        AutoConfig.getConfigHolder(SupplyReminderConfig.class).getConfig();
    final SupplyState state = SupplyReminderClient.state();

    final int iconSize = config.parrotSize;

    final boolean anyReady = state.isReady(SupplyState.Tier.HOURLY) || state.isReady(SupplyState.Tier.DAILY)
        || state.isReady(SupplyState.Tier.WEEKLY);

    // Returning here skips the animator tick, so its frame index is left where it was rather than
    // reset.
    if (config.hudVisibility == HudVisibility.ONLY_WHEN_READY && !anyReady) {
      return;
    }

    // Ticking with false resets the frame index to 0, so the next burst starts from the first
    // frame.
    this.animator.tick(anyReady);

    final class_310 client = class_310.method_1551();

    final int screenWidth = client.method_22683().method_4486();

    // Example: a screen width of 480 and parrotSize 32 give iconX 440 and iconY 8; the tier lines
    // then sit at y 44, 54 and 64.
    final int iconX = screenWidth - MARGIN - iconSize;
    final int iconY = MARGIN;

    // While nothing is ready, the icon shows frame 0 whatever the animator holds.
    final int frame = anyReady ? this.animator.currentFrame(config.parrotColor) : 0;

    final class_2960 texture = parrotFrameTexture(config.parrotColor, frame);

    final int nativeSize = NATIVE_SIZE.get(config.parrotColor);

    guiGraphics.method_25293(
        class_10799.field_56883, texture,
        iconX, iconY, 0f, 0f,
        iconSize, iconSize,
        nativeSize, nativeSize,
        nativeSize, nativeSize,
        -1);

    final int textY = iconY + iconSize + 4;

    drawTierLine(guiGraphics, client, "Hourly", state, SupplyState.Tier.HOURLY, screenWidth, textY, 0xFFFFFF55);
    drawTierLine(guiGraphics, client, "Daily", state, SupplyState.Tier.DAILY, screenWidth, textY + LINE_HEIGHT, 0xFF55FFFF);
    drawTierLine(guiGraphics, client, "Weekly", state, SupplyState.Tier.WEEKLY, screenWidth, textY + LINE_HEIGHT * 2, 0xFFFF55FF);
  }

  private void drawTierLine(
      class_332 guiGraphics, class_310 client, String label,
      SupplyState state, SupplyState.Tier tier, int screenWidth, int y, int readyColor) {

    final boolean ready = state.isReady(tier);
    final Optional<Duration> remaining = state.remaining(tier);

    final String text;
    // Ready takes precedence over any remaining time; an empty remaining value shows --:-- instead
    // of a countdown.
    if (ready) {
      text = label + " (READY!)";
    } else if (remaining.isPresent()) {
      text = label + " (" + CountdownFormatter.format(remaining.get()) + ")";
    } else {
      text = label + " (--:--)";
    }

    final int textWidth = client.field_1772.method_1727(text);
    // Each line is right-aligned on its own width.
    final int x = screenWidth - MARGIN - textWidth;

    final int color = ready ? readyColor : 0xFFFFFFFF;

    guiGraphics.method_51433(client.field_1772, text, x, y, color, true);
  }

  private static class_2960 parrotFrameTexture(ParrotColor color, int frame) {
    // E.g. LIGHTBLUE with frame 3 resolves to textures/gui/parrot_lightblue/frame_3.png in the
    // supply-reminder namespace; the frame number comes from ParrotAnimator, which wraps it within
    // the color's frame count.
    return class_2960.method_60655(
        "supply-reminder",
        "textures/gui/parrot_" + color.name().toLowerCase() + "/frame_" + frame + ".png");
  }
}
