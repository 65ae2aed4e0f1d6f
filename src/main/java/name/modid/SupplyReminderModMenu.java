/*
 * Gives Mod Menu a config screen factory that builds AutoConfig's screen for SupplyReminderConfig,
 * using the calling screen as its parent.
 */
package name.modid;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import name.modid.config.SupplyReminderConfig;

public class SupplyReminderModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> AutoConfig.getConfigScreen(SupplyReminderConfig.class, parent).get();
    }
}
