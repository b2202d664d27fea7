package noppes.npcs.roles;

import noppes.npcs.controllers.TransportController;
import noppes.npcs.controllers.data.TransportCategory;
import noppes.npcs.controllers.data.TransportLocation;
import noppes.npcs.entity.EntityNPCInterface;

public class RoleTransporter extends RoleInterface {
    public int transportId = -1;

    public RoleTransporter(EntityNPCInterface npc) {
        super(npc, 4);
    }

    /**
     * The location of transportId, else a new one named after the NPC in the first category (a
     * default category is made when there is none), which becomes this transporter's.
     */
    public TransportLocation getLocation() {
        TransportController controller = TransportController.getInstance();
        TransportLocation location = controller.getTransport(transportId);
        if (location == null) {
            if (controller.categories.isEmpty()) {
                TransportCategory category = new TransportCategory();
                category.title = "Default";
                controller.saveCategory(category);
            }
            location = new TransportLocation();
            location.name = npc.display.getName();
            controller.setLocation(controller.categories.values().iterator().next(), location);
            transportId = location.id;
        }
        return location;
    }
}
