package bramerex.ru.fitnesskit.base;

/**
 * Interactor whose answers go to its output, the presenter that owns it.
 */
public class BaseInteractor<O> {
    private O output;

    public O getOutput() {
        return output;
    }

    public void setOutput(O output) {
        this.output = output;
    }
}
