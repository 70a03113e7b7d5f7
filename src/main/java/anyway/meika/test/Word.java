package anyway.meika.test;

/**
 * Holds a word, its reading and its meaning
 */
public class Word {

    public String tu;
    public String nghia;
    public String cachdoc;
    /**
     * Neither constructor sets these, so they start at 0.
     */
    public int dapan;
    public int cautraloi;

    public Word() {

    }

    public Word(String tu, String cachdoc, String nghia) {
        this.tu = tu;
        this.cachdoc = cachdoc;
        this.nghia = nghia;
    }
}
