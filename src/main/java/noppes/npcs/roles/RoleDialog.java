package noppes.npcs.roles;

import java.util.HashMap;
import java.util.Map;

import noppes.npcs.entity.EntityNPCInterface;

/** A dialog: its start text, options 1 to 6, and the text each option answers with. */
public class RoleDialog extends RoleInterface {
    public String dialog = "";
    public final Map<Integer, String> options = new HashMap<>();
    public final Map<Integer, String> optionsTexts = new HashMap<>();

    public RoleDialog(EntityNPCInterface npc) {
        super(npc, 7);
    }
}
