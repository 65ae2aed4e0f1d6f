package name.modid;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import name.modid.config.SupplyReminderConfig;

import net.minecraft.class_437;

public class SupplyReminderModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // get() is called on the supplier at once; the config must already be registered by
        // onInitializeClient before this screen opens.
        return parent -> (class_437) AutoConfig.getConfigScreen(SupplyReminderConfig.class, parent).get();
    }
}
