package noppes.npcs.controllers.data;

import java.util.ArrayList;
import java.util.List;

/** The mails a player has received. */
public class PlayerMailData {
    public final List<PlayerMail> playermail = new ArrayList<>();
}
