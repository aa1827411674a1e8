/*
 * Holds an int level in a package-private field, reached from outside the package only through
 * getter and setter.
 */
package app.chat.event;

public class LevelHolder {

    int level;

    public LevelHolder(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
