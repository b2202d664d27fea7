package noppes.npcs.roles;

import java.util.stream.Stream;

import noppes.npcs.controllers.QuestController;
import noppes.npcs.controllers.data.Availability;
import noppes.npcs.controllers.data.Line;
import noppes.npcs.controllers.data.Quest;
import noppes.npcs.entity.EntityNPCInterface;

/** Plays its lines among the named NPCs every generalDelay ticks, always or with a player nearby (mode). */
public class JobConversation extends JobInterface {
    /** The quest id, -1 for none. */
    public int quest = -1;
    public final Availability availability = new Availability();
    public int generalDelay = 400;
    public int range = 20;
    public int mode;
    private final ConversationLine[] lines = Stream.generate(ConversationLine::new).limit(20).toArray(ConversationLine[]::new);

    public JobConversation(EntityNPCInterface npc) {
        super(npc, 7);
    }

    public Quest getQuest() {
        return QuestController.instance.quests.get(quest);
    }

    public boolean hasQuest() {
        return getQuest() != null;
    }

    /** Line i, 0 to 19. */
    public ConversationLine getLine(int i) {
        return lines[i];
    }

    /** A line, the NPC that says it and the ticks to wait after the line before. */
    public static class ConversationLine extends Line {
        public String npc = "";
        public int delay = 40;
    }
}
