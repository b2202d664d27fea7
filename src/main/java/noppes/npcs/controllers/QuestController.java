package noppes.npcs.controllers;

import java.util.HashMap;
import java.util.Map;

import noppes.npcs.controllers.data.Quest;

/** The server's quests by id; empty until the world's saved quests are loaded. */
public class QuestController {
    public static final QuestController instance = new QuestController();
    public final Map<Integer, Quest> quests = new HashMap<>();
}
