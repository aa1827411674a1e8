/*
 * Holds a private int rank, set at construction and changed only through setRank.
 */
package app.chat.event;

public class RankHolder {

    private int rank;

    public RankHolder(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

}
