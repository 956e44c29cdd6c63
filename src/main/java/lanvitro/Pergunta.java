package lanvitro;

/**
 * One quiz question: three wrong options and the right one, altCorreta. usada marks a question
 * already taken.
 */
public class Pergunta {

    String pergunta;
    String alt1;
    String alt2;
    String alt3;
    String altCorreta;
    boolean usada = false;

    public Pergunta(String pergunta, String alt1, String alt2, String alt3, String altCorreta) {
        this.pergunta = pergunta;
        this.alt1 = alt1;
        this.alt2 = alt2;
        this.alt3 = alt3;
        this.altCorreta = altCorreta;
    }
}
