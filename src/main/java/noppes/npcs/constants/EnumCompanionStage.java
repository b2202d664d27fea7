package noppes.npcs.constants;

/** A companion's stages in the order it grows through them; matureAge is the age in ticks it reaches each at. */
public enum EnumCompanionStage {
    BABY("companion.baby", 0), CHILD("companion.child", 72000), TEEN("companion.teenager", 180000),
    ADULT("companion.adult", 324000), FULLGROWN("companion.fullgrown", 450000);

    public final String name;
    public final int matureAge;

    EnumCompanionStage(String name, int matureAge) {
        this.name = name;
        this.matureAge = matureAge;
    }
}
