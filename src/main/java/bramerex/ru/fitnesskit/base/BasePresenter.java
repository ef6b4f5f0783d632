/*
 * Holds an optional view and an interactor for one screen.
 */
package bramerex.ru.fitnesskit.base;

/**
 * The presenter becomes the output of the interactor it is given.
 */
@SuppressWarnings("unchecked")
public class BasePresenter<V, I> {
    private V view;
    protected I interactor;

    public BasePresenter(I interactor) {
        this.interactor = interactor;
        if (interactor instanceof BaseInteractor) {
            ((BaseInteractor<Object>) interactor).setOutput(this);
        }
    }

    public BasePresenter(V view, I interactor) {
        this(interactor);
        // The one-argument constructor runs first, so the interactor's output is set before the
        // view.
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void setView(V view) {
        // BaseFragment passes null here in onDestroyView, so getView() can return null afterwards.
        this.view = view;
    }
}
