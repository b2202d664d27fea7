package noppes.npcs.controllers.data;

/** A line an NPC says, with the sound played with it. */
public class Line {
    private String text = "";
    private String sound = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
