/*
 * Holds a private int score, set at construction and read or replaced only through its accessors.
 */
package app.chat.event;

public class ScoreHolder {

    private int score;

    public ScoreHolder(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

}
