package app.model;

/**
 * Any int is accepted; no ordering or range is enforced here.
 */
public class Rank {

    public int rank;

    public Rank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

}
