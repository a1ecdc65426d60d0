package net.lannerix.epicfight_edp;

import net.lannerix.epicfight_edp.utilities.ConfigManager;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

// The class Forge loads for this mod; the WoM mixins act only when WoM itself is loaded.
@Mod("epicfight_edp")
public class EpicFightEDP {

    /**
     * The WoM flag is set once per construction, from Forge's mod list at that moment.
     */
    public EpicFightEDP() {
        ConfigManager.setWoMInstance(ModList.get().isLoaded("wom"));
    }
}
